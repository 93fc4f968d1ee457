/*
 * Calls onLazyLoad once per created view: the first time the fragment has a view, is not hidden
 * and has the visible hint set. setUserVisibleHint, onHiddenChanged and onResume each retry after
 * their super call, and onDestroyView clears the flag so a rebuilt view loads again.
 */
package com.bravavo.timenode.www.app.base;

import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 懒加载Fragment：界面创建后第一次对用户可见时调用onLazyLoad()
 * 可见的情况：ViewPager切换（setUserVisibleHint），FragmentTransaction的show（onHiddenChanged），
 * 以及未隐藏且可见时的onResume
 */
public abstract class AppLazyBaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {

    //当前界面是否已懒加载
    private boolean isLazyLoaded = false;

    /**
     * 第一次可见时加载数据
     */
    protected void onLazyLoad() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //界面重建后重新懒加载
        isLazyLoaded = false;
    }

    private void lazyLoad() {
        // getView() is null before the view exists and after it is destroyed, so a hint set early
        // waits until onResume. The flag is set before onLazyLoad, so a nested call cannot load
        // twice.
        if (!isLazyLoaded && getView() != null && !isHidden() && getUserVisibleHint()) {
            isLazyLoaded = true;
            onLazyLoad();
        }
    }
}
