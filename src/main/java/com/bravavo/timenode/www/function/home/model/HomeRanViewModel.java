/*
 * Builds the runner home screen's tabs in the constructor as parallel title and fragment lists,
 * with matching indexes. The order is order taking, in progress and completed, and each fragment
 * is also kept in its own field.
 */
package com.bravavo.timenode.www.function.home.model;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.function.home.view.fragment.ran.CompleteOrdersFragment;
import com.bravavo.timenode.www.function.home.view.fragment.ran.ProgressOrdersFragment;
import com.bravavo.timenode.www.function.home.view.fragment.ran.ReceivingOrderHomeFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeRanViewModel extends AppViewMode<AppRepository> {
    public List<String> tables = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    public CompleteOrdersFragment completeOrdersFragment;
    public ProgressOrdersFragment progressOrdersFragment;
    public ReceivingOrderHomeFragment receivingOrderHomeFragment;

    public HomeRanViewModel(Context application, AppRepository model) {
        super(application, model);
        initFragment();
    }

    public void initFragment(){
        // The add order decides the tab positions, so order taking is index 0. The lists are not
        // cleared, so each further call appends three more entries.
        receivingOrderHomeFragment = new ReceivingOrderHomeFragment();
        tables.add("校园接单");
        fragments.add(receivingOrderHomeFragment);

        progressOrdersFragment = new ProgressOrdersFragment();
        tables.add("进行中");
        fragments.add(progressOrdersFragment);

        completeOrdersFragment = new CompleteOrdersFragment();
        tables.add("已完成");
        fragments.add(completeOrdersFragment);
    }
}
