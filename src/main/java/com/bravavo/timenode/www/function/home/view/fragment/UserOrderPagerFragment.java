/*
 * Shows the user-order pages as a ViewPager under a MagicIndicator strip and opens at a start tab
 * passed in the arguments. initData first makes the status bar transparent with dark icons, then
 * reads "index" from the arguments and calls initPager. initPager wires UserOrderIndexAdapter to
 * the page adapter and sets both the indicator and the pager to that index before binding them, so
 * a tab tap and a swipe each keep the other in step.
 */
package com.bravavo.timenode.www.function.home.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.databinding.FragmentUserOrderPagerBinding;
import com.bravavo.timenode.www.function.callback.HomeSortCallback;
import com.bravavo.timenode.www.function.home.model.UserOrderPagerViewModel;
import com.bravavo.timenode.www.function.home.view.adapter.HomePageAdapter;
import com.bravavo.timenode.www.function.home.view.adapter.UserOrderIndexAdapter;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.Utils;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class UserOrderPagerFragment extends BaseFragment<FragmentUserOrderPagerBinding, UserOrderPagerViewModel> {

    /**
     * Start tab; it stays 0 when there are no arguments or no "index" key, since Bundle.getInt
     * returns 0 for a missing key.
     */
    private int index;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_user_order_pager;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public UserOrderPagerViewModel initViewModel() {
        Utils.init(getActivity());
        // Scoped to this fragment and built by the app factory after Utils is set up.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity())).get(UserOrderPagerViewModel.class);
    }


    @Override
    public void initData() {
        // applySystemFits keeps content from drawing under the now transparent status bar.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Must be read before initPager, which uses it for the initial selection.
            index = bundle.getInt("index");
        }
        initPager();
    }

    public void initPager() {
        //tabbar
        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Titles come from viewModel.tables and pages from viewModel.fragments, so their positions
        // must correspond.
        UserOrderIndexAdapter mainIndexAdapter = new UserOrderIndexAdapter(viewModel.tables, binding.magicindicator, getResources().getColor(R.color.black), new HomeSortCallback<String>() {
            @Override
            public void onOpenSuccess(String productName, int index) {
                // This index is the tapped tab position from the callback, not the start-tab field
                // it shadows.
                binding.viewpager.setCurrentItem(index);
            }
        });
        commonNavigator.setAdapter(mainIndexAdapter);
        FragmentManager fm = getChildFragmentManager();
        HomePageAdapter pageAdapter = new HomePageAdapter(fm, viewModel.fragments);
        binding.viewpager.setAdapter(pageAdapter);
        // The limit equals the tab count, so no page is destroyed while swiping; with 4 tabs the
        // limit is 4.
        binding.viewpager.setOffscreenPageLimit(viewModel.tables.size());
        binding.magicindicator.setNavigator(commonNavigator);
        // Both the indicator and the pager are set by hand because the listener that keeps them in
        // sync is only attached on the next line; for example, index 2 highlights the third tab
        // and opens the third page.
        binding.magicindicator.onPageSelected(index);
        binding.viewpager.setCurrentItem(index);
        //绑定特定的viewpager
        ViewPagerHelper.bind(binding.magicindicator, binding.viewpager);
    }


}
