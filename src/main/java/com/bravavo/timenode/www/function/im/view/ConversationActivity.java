/*
 * Shows a single chat screen by placing the chat kit's ConversationFragment into R.id.container,
 * after making the status bar transparent with dark icons and copying the "title" extra into the
 * view model's nickName. MsgListActivity and MyConversationListFragment put that title into the
 * bundle they pass when they route here.
 */
package com.bravavo.timenode.www.function.im.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.databinding.ActivityConversationBinding;
import com.bravavo.timenode.www.function.im.model.ConversationViewModel;
import com.bravavo.timenode.www.utils.LogUtil;

import io.rong.imkit.conversation.ConversationFragment;

import me.goldze.mvvmhabit.utils.Utils;

public class ConversationActivity extends AppBaseActivity<ActivityConversationBinding, ConversationViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_conversation;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ConversationViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        Utils.init(this);
        // The shared factory supplies the view model's dependencies, and ViewModelProviders keeps
        // the same instance for this activity across configuration changes.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(ConversationViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        //透明状态栏
        ImmersionBar.with(this).transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                .applySystemFits(true)         //防止view和系统bar叠加显示
                .init();
        Bundle bundle = getIntent().getExtras();
        // With no extras nickName stays unset. If there are extras but no "title" key, getString
        // returns null and null is stored.
        if (bundle != null){
            String title = bundle.getString("title");
            viewModel.nickName.set(title);
            LogUtil.e("MSG_LIST","title--nickName:"+title);
        }

        ConversationFragment fragment = new ConversationFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // replace first removes any fragment already in the container, then adds the new one.
        transaction.replace(R.id.container, fragment);

        // commit only schedules the transaction, so the fragment is attached later on the main
        // thread, not at this point.
        transaction.commit();

    }

    @Override
    public void initViewObservable() {

        // Events are observed, but the handler body is empty, so they currently have no effect.
        viewModel.Event.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                //在这监听ViewModel中统一发出的UI事件
            }
        });
    }


}
