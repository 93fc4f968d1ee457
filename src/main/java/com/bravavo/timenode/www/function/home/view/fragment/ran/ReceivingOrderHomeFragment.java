/*
 * Hosts one child fragment at a time in flContainer and chooses it from the state returned by the
 * deposit and authentication check. checkRunUserDeposit runs on lazy load, on every resume after
 * the first one, and whenever the page becomes visible. Its result arrives through stateEvent and
 * goes to selectFragment, which maps the state to a child and passes it to replace. replace adds
 * each child the first time and afterwards only hides and shows children, tracking the visible one
 * in baseFragment. Visibility changes are also forwarded to the order-taking child.
 */
package com.bravavo.timenode.www.function.home.view.fragment.ran;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppLazyBaseFragment;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.data.bean.RunUserDepositBean;
import com.bravavo.timenode.www.databinding.FragmentReceivingOrderHomeBinding;
import com.bravavo.timenode.www.function.home.model.ReceivingOrderHomeViewModel;
import com.bravavo.timenode.www.function.setting.view.ApplyRanAuthenticationFragment;
import com.bravavo.timenode.www.function.setting.view.RanAuthenticationResultFragment;
import com.bravavo.timenode.www.utils.LogUtil;

import me.goldze.mvvmhabit.utils.Utils;

    /**
     * 接单首页的Fragment
     * 根据authentication切换首页
     */
    public class ReceivingOrderHomeFragment extends AppLazyBaseFragment<FragmentReceivingOrderHomeBinding, ReceivingOrderHomeViewModel> {

        /**
         * Also cleared by every stateEvent, so the first onResume after a state arrives skips the
         * check once.
         */
        private boolean isResume = false;//避免第一次打开应用就刷新

        /**
         * The child currently shown. It is null until the first replace and compared by identity,
         * so selecting the same child again does nothing.
         */
        private AppLazyBaseFragment baseFragment;//fragment的切换

        public ApplyRanAuthenticationFragment applyRanAuthenticationFragment;//去申请接单的
        public RanAuthenticationResultFragment ranAuthenticationResultFragment;//申请成功//审核成功的

        /**
         * Created eagerly in initData, so setUserVisibleHint can forward visibility to it even
         * before any state has selected it.
         */
        public ReceivingOrdersFragment receivingOrdersFragment;//接单的界面

        @Override
        public ReceivingOrderHomeViewModel initViewModel() {
            Utils.init(getActivity());
            return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity())).get(ReceivingOrderHomeViewModel.class);
        }

        @Override
        public void initData() {
            LogUtil.e("FRAGMENT", "接单Home-initData");
            receivingOrdersFragment = new ReceivingOrdersFragment();

        }

        @Override
        protected void onLazyLoad() {
            LogUtil.e("FRAGMENT", "接单Home-onLazyLoad");
            viewModel.checkRunUserDeposit();//放在这里检测认证情况

        }

        @Override
        public void initViewObservable() {
            //检验认证情况后，选择首页
            viewModel.stateEvent.observe(this, new Observer<RunUserDepositBean>() {
                @Override
                public void onChanged(RunUserDepositBean runUserDepositBean) {
                    //避免检验认证成功后，restart重新展示
                    isResume = false;
                    //选择首页
                    selectFragment(runUserDepositBean.getState());

                }
            });

        }


        /**
         * 根据接单用的认证，选择要显示的界面
         * state -1无状态    0申请  1审核中   2审核拒绝    3已审核  4交保证金中   5已缴纳保证金
         */
        public void selectFragment(int state) {
            // States not listed, such as -1, match no case and leave the current child in place.
            // For example, state 2 reuses the result fragment with its state set to 2, and state 4
            // shows the order-taking screen.
            switch (state) {
                case 0:
                    //申请
                    if (applyRanAuthenticationFragment == null) {
                        applyRanAuthenticationFragment = new ApplyRanAuthenticationFragment();
                    }
                    replace(applyRanAuthenticationFragment);
                    break;
                case 1:
                case 2:
                    //审核拒绝--查看原因
                    //审核中--展示情况
                    if (ranAuthenticationResultFragment == null) {
                        ranAuthenticationResultFragment = new RanAuthenticationResultFragment();
                    }
                    // Set on every selection, because one instance serves both state 1 and state
                    // 2.
                    ranAuthenticationResultFragment.setState(state);
                    replace(ranAuthenticationResultFragment);
                    break;
                case 3:
                case 4:
                case 5:
                    //已认证待交保证金/交保证金中/保证金交完----接单界面
                    if (receivingOrdersFragment == null) {
                        receivingOrdersFragment = new ReceivingOrdersFragment();
                    }
                    replace(receivingOrdersFragment);
                    break;
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            LogUtil.e("FRAGMENT", "接单Home-onResume");
            //避免进入认证审核页面，重复加载
            if (isResume) {
                // Trace: the first resume only sets the flag, then a stateEvent clears it, the
                // next resume skips the check and sets it again, and the resume after that runs
                // the check.
                viewModel.checkRunUserDeposit();
            }
            isResume = true;
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            // While the order fragment does not exist, for example before initData, nothing here
            // runs, including the deposit check.
            if (receivingOrdersFragment != null) {
                //控制子Fragment
                receivingOrdersFragment.setUserVisibleHint(isVisibleToUser);
                if (isVisibleToUser) {
                    //当前页面可见时调用
                    LogUtil.e("FRAGMENT", "接单Home-可见");

                    viewModel.checkRunUserDeposit();//放在这里检测认证情况
                } else {
                    //当前页面不可见调用
                    LogUtil.e("FRAGMENT", "接单Home-不可见");
                }
            }
        }

        private void replace(AppLazyBaseFragment fragment) {
            // Returning early keeps a repeated state from building a new transaction for the child
            // already shown.
            if (fragment == baseFragment) return;
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Trace: state 0 then 3 first adds the apply screen, then adds the order screen and
            // hides the apply screen. Returning to 0 finds the apply screen already added and only
            // swaps which child is visible.
            if (!fragment.isAdded()) {
                if (baseFragment == null) {
                    ft.add(R.id.flContainer, fragment).show(fragment);
                } else {
                    if (baseFragment != fragment) {
                        ft.add(R.id.flContainer, fragment).hide(baseFragment).show(fragment);
                    }
                }
            } else {
                ft.hide(baseFragment).show(fragment);
            }
            // Recorded before the commit, so the next call compares against the child just shown.
            baseFragment = fragment;
            ft.commit();
        }

        @Override
        public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return R.layout.fragment_receiving_order_home;
        }

        @Override
        public int initVariableId() {
            return BR.viewModel;
        }
    }
