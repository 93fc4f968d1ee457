package com.bravavo.timenode.www.function.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bravavo.timenode.www.AppDriver;
import com.bravavo.timenode.www.AppTestBase;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import backend.Model;

/** Steps the customer order tests share: orders set up in the backend model, the side menu, the order tabs. */
public class CustomerOrders {

    /** An errand order of this user as the backend keeps it (5 元 errand fee, 0.5 元 platform fee), set up in the model. */
    public static Model.Order order(Model model, Model.User u, int state, String desc) {
        synchronized (model) {
            Model.Address a = new Model.Address();
            a.id = model.nextAddressId++;
            a.userId = u.userId;
            a.schoolId = 1;
            a.schoolName = "时光大学东校区";
            a.contactName = "张三";
            a.contactMobile = u.mobile;
            a.detailAddr = "3号楼101";
            model.addresses.put(a.id, a);
            Model.Order o = new Model.Order();
            o.orderId = model.nextOrderId++;
            o.orderNo = "TN" + (20240000 + o.orderId);
            o.orderUserId = u.userId;
            o.firstItem = 1;
            o.secItem = 2;
            o.sexType = 3;
            o.deliveryType = 1;
            o.taskFee = o.oriOrderAmt = o.orderAmt = 500;
            o.plateFee = 50;
            o.recvAmt = 450;
            o.taskDesc = desc;
            o.recvAddrId = a.id;
            o.recvAddr = a.detailAddr;
            o.schoolId = 1;
            o.schoolName = a.schoolName;
            o.createTime = model.now();
            o.payDeadline = o.createTime + model.payWindowMs;
            o.orderState = state;
            model.orders.put(o.orderId, o);
            return o;
        }
    }

    /** Home → side menu (tv_mine) → one of its order counters (待支付 / 待接单 / 进行中 / 已完成). */
    public static void openOrders(AppDriver app, String counter) {
        AppTestBase.openSideMenu(app);
        app.click(counter);
    }

    /** The page of the order pager that is in front. */
    private static View tab(AppDriver app) {
        ViewPager pager = (ViewPager) app.find("viewpager");
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The texts of the front order tab, joined by " | ". */
    public static String tabText(AppDriver app) {
        StringBuilder sb = new StringBuilder();
        texts(tab(app), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /**
     * What the WeChat app does when a payment ends: it answers the app's wxapi.WXPayEntryActivity
     * through the SDK's message channel (no WeChat app runs here, so the test plays its part).
     */
    public static void wechatAnswers(AppDriver app, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.current().getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = extras;
        MMessageActV2.send(app.current(), args);
        app.settle();
    }
}
