/*
 * Builds the tab setup for a user-order pager. The constructor creates five order fragments and
 * fills `tables` with their labels and `fragments` with the instances as two parallel lists, so
 * `tables.get(i)` labels `fragments.get(i)`. backOnClickCommand ends the screen with finish().
 */
package com.bravavo.timenode.www.function.home.model;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.function.home.view.fragment.userorder.UserCancelOrderFragment;
import com.bravavo.timenode.www.function.home.view.fragment.userorder.UserCompleteOrderFragment;
import com.bravavo.timenode.www.function.home.view.fragment.userorder.UserProgressOrderFragment;
import com.bravavo.timenode.www.function.home.view.fragment.userorder.WaitPayFragment;
import com.bravavo.timenode.www.function.home.view.fragment.userorder.WaitRecvOrderFragment;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class UserOrderPagerViewModel extends AppViewMode<AppRepository> {
    /**
     * Must stay in the same order and have the same size as fragments, since position i of each
     * describes the same tab.
     */
    public List<String> tables = new ArrayList<>() ;  // Tab文本
    public List<Fragment> fragments = new ArrayList<>() ;  // Tab对应的Fragment

    // Fragment
    public WaitPayFragment waitPayFragment ;
    public WaitRecvOrderFragment waitRecvOrderFragment ;
    public UserProgressOrderFragment userProgressOrderFragment ;
    public UserCompleteOrderFragment userCompleteOrderFragment ;
    public UserCancelOrderFragment userCancelOrderFragment ;


    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish() ;
        }
    });


    public UserOrderPagerViewModel(Context application, AppRepository model) {
        super(application, model);
        // The tabs are filled during construction, so the lists already hold five entries when the
        // view reads them.
        initFragment() ;
    }

    // 初始化Fragment
    public void initFragment(){
        // The order of the adds below sets the tab positions: waiting for payment at 0, waiting to
        // be accepted at 1, in progress at 2, completed at 3 and cancelled at 4. Each fragment is
        // also kept in its own field.
        waitPayFragment = new WaitPayFragment() ;
        tables.add("待支付");
        fragments.add(waitPayFragment) ;
        waitRecvOrderFragment = new WaitRecvOrderFragment() ;
        tables.add("待接单");
        fragments.add(waitRecvOrderFragment) ;
        userProgressOrderFragment = new UserProgressOrderFragment() ;
        tables.add("进行中");
        fragments.add(userProgressOrderFragment) ;
        userCompleteOrderFragment = new UserCompleteOrderFragment() ;
        tables.add("已完成");
        fragments.add(userCompleteOrderFragment) ;
        userCancelOrderFragment = new UserCancelOrderFragment() ;
        tables.add("已取消");
        fragments.add(userCancelOrderFragment) ;
    }
}
