/*
 * Backs a ViewPager with a fixed list of fragments, serving each page by its position in that
 * list.
 */
package com.bravavo.timenode.www.function.home.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页/订单页的ViewPager适配器
 * 使用BEHAVIOR_SET_USER_VISIBLE_HINT，懒加载的Fragment依靠setUserVisibleHint得知自己是否可见
 */
public class HomePageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public HomePageAdapter(FragmentManager fm, List<Fragment> fragments) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older paging behaviour, so fragments learn they
        // are shown through setUserVisibleHint rather than through their lifecycle.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        // The caller's list is stored as-is, not copied; if it changes, the pager only sees the
        // change after notifyDataSetChanged.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
