/*
 * Hosts the tabbed ViewPager of the errand-running page and tracks which tab was last picked, so
 * that visibility changes can drive the page at position 2. initPager wires a MainIndexAdapter
 * strip to a HomePageAdapter over viewModel.fragments, starts on tab 0 and binds the two. When the
 * fragment is shown again while mIndex is 2, onHiddenChangedAutoRefresh is called on that page.
 * Whenever the fragment is hidden, stopTimerTask is called on position 2, which is cast to
 * CompleteOrdersFragment.
 */
package com.bravavo.timenode.www.function.home.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.databinding.FragmentHomeRanBinding;
import com.bravavo.timenode.www.function.callback.HomeSortCallback;
import com.bravavo.timenode.www.function.home.model.HomeRanViewModel;
import com.bravavo.timenode.www.function.home.view.adapter.HomePageAdapter;
import com.bravavo.timenode.www.function.home.view.adapter.MainIndexAdapter;
import com.bravavo.timenode.www.function.home.view.fragment.ran.CompleteOrdersFragment;
import com.bravavo.timenode.www.utils.LogUtil;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.Utils;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 我要跑腿
 */
public class HomeRanFragment extends BaseFragment<FragmentHomeRanBinding, HomeRanViewModel> {

    /**
     * Last tab chosen: -1 before initPager, 0 after it, and then the position of each tab tap.
     */
    private int mIndex=-1;


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home_ran;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public HomeRanViewModel initViewModel() {
        Utils.init(getActivity());
        // Fragment-scoped view model from the app factory, created after Utils is initialized with
        // the activity.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity())).get(HomeRanViewModel.class);
    }


    @Override
    public void initData() {
        // Builds the tabs and pages once the base fragment is ready.
        initPager();
    }

    public void initPager() {
        //tabbar
        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        MainIndexAdapter mainIndexAdapter = new MainIndexAdapter(viewModel.tables, binding.magicindicator, getResources().getColor(R.color.black), new HomeSortCallback<String>() {
            @Override
            public void onOpenSuccess(String productName, int index) {
                // Records the tapped position before moving the pager, so onHiddenChanged knows
                // which tab was picked.
                mIndex=index;
                binding.viewpager.setCurrentItem(index);
            }
        });
        commonNavigator.setAdapter(mainIndexAdapter);
        FragmentManager fm = getChildFragmentManager();
        HomePageAdapter pageAdapter = new HomePageAdapter(fm, viewModel.fragments);
        binding.viewpager.setAdapter(pageAdapter);
        // A limit equal to the tab count keeps every page in memory, including position 2, which
        // onHiddenChanged reaches through viewModel.fragments.
        binding.viewpager.setOffscreenPageLimit(viewModel.tables.size());
        binding.magicindicator.setNavigator(commonNavigator);
        // Matches the indicator's initial selection on the next line.
        mIndex=0;
        binding.magicindicator.onPageSelected(0);
        //绑定特定的viewpager
        ViewPagerHelper.bind(binding.magicindicator, binding.viewpager);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Called when this fragment is shown or hidden through a fragment transaction, not on
        // pager swipes.
        super.onHiddenChanged(hidden);
        if (!hidden) {//判断这个fragment在前端
            LogUtil.e("FRAGMENT", "onHiddenChanged---跑跑page-可见");
            // Only the page at position 2 gets a refresh call, and only when it was the last tab
            // picked.
            if(mIndex==2)
            {
                LogUtil.e("FRAGMENT", "onHiddenChanged---跑跑已完成页面可见");
                ((CompleteOrdersFragment)viewModel.fragments.get(mIndex)).onHiddenChangedAutoRefresh();
            }
        } else {
            // On hide, position 2 always gets stopTimerTask, whichever tab is current.
            LogUtil.e("FRAGMENT", "onHiddenChanged---跑跑page-不可见");
            //关闭定时器
            ((CompleteOrdersFragment)viewModel.fragments.get(2)).stopTimerTask();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only logs the hint; nothing else depends on it.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogUtil.e("FRAGMENT", "setUserVisibleHint---跑跑page-可见");
        } else {
            LogUtil.e("FRAGMENT", "setUserVisibleHint---跑跑page-不可见");
        }
    }


}
