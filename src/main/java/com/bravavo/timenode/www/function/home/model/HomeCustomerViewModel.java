/*
 * Builds the customer home screen's tab data in the constructor as two parallel lists: the title
 * at index i labels the fragment at index i. The order is buy, pick up, deliver and all-purpose
 * help. Each fragment is also kept in its own field for direct access.
 */
package com.bravavo.timenode.www.function.home.model;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.function.home.view.fragment.customer.HelPMeBuyFragment;
import com.bravavo.timenode.www.function.home.view.fragment.customer.HelPMeCarryFragment;
import com.bravavo.timenode.www.function.home.view.fragment.customer.HelPMeDeliverFragment;
import com.bravavo.timenode.www.function.home.view.fragment.customer.OmnipotentHelpFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeCustomerViewModel extends AppViewMode<AppRepository> {
    public List<String> tables = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    public HelPMeCarryFragment helPMeCarryFragment;
    public HelPMeDeliverFragment helPMeDeliverFragment;
    public HelPMeBuyFragment helPMeBuyFragment;
    public OmnipotentHelpFragment omnipotentHelpFragment;

    public HomeCustomerViewModel(Context application, AppRepository model) {
        super(application, model);
        initFragment();
    }

    public void initFragment(){
        // The add order sets the tab order. Since the lists are never cleared, each further call
        // to initFragment would append another four entries.
        helPMeBuyFragment = new HelPMeBuyFragment();
        tables.add("帮我买");
        fragments.add(helPMeBuyFragment);

        helPMeCarryFragment = new HelPMeCarryFragment();
        tables.add("帮我取");
        fragments.add(helPMeCarryFragment);

        helPMeDeliverFragment = new HelPMeDeliverFragment();
        tables.add("帮我送");
        fragments.add(helPMeDeliverFragment);

        omnipotentHelpFragment = new OmnipotentHelpFragment();
        tables.add("万能帮");
        fragments.add(omnipotentHelpFragment);

    }
}
