package com.bravavo.timenode.www.function.home;

import com.bravavo.timenode.www.AppTestBase;
import com.bravavo.timenode.www.utils.SpUtil;

import backend.Model;

/** What the runner tests share: starting as a given user, the side menu's identity switch, paid orders. */
public abstract class RunnerTestBase extends AppTestBase {

    /** Starts the app as this user, logged in before, and closes the new-user coupon pop-up. */
    protected void launchAs(Model.User u) {
        String token;
        synchronized (model) {
            token = model.login(u);
        }
        SpUtil.writeString("userToken", token);
        app.launch().advance(5);
        if (app.findByText("我知道了") != null) {
            app.click("我知道了");
        }
    }

    /** A user the backend has approved as a runner, holding the given deposit (cents), last seen as runner. */
    protected Model.User runner(String mobile, long deposit) {
        Model.User u = newUser(mobile);
        synchronized (model) {
            u.realState = 1;
            u.stuUploadState = 1;
            u.applyRunUser = 3;
            u.lastUserType = 2;
            u.surDepositAmt = deposit;
        }
        return u;
    }

    /** The side menu's switch-identity button. */
    protected void switchIdentity() {
        openSideMenu(app);
        app.click("iv_switch_identity");
    }

    /** An errand a customer posted at this school and paid (payment is marked by the test). */
    protected Model.Order paidOrder(Model.User customer, int schoolId, String desc) {
        synchronized (model) {
            Model.School s = model.schools.get(schoolId);
            Model.Order o = new Model.Order();
            o.orderId = model.nextOrderId++;
            o.orderNo = "TN" + o.orderId;
            o.orderUserId = customer.userId;
            o.firstItem = 1;
            o.sexType = 3;
            o.deliveryType = 1;
            o.deliveryTime = Model.format(model.now(), "yyyyMMddHHmmss");
            o.taskFee = 500;
            o.oriOrderAmt = 500;
            o.orderAmt = 500;
            o.plateFee = 50;
            o.recvAmt = 450;
            o.taskDesc = desc;
            o.schoolId = schoolId;
            o.schoolName = s.schoolName;
            o.recvAddr = "1号楼101";
            o.createTime = model.now();
            o.payDeadline = o.createTime + model.payWindowMs;
            o.paid = true;
            model.orders.put(o.orderId, o);
            return o;
        }
    }

    /** A paid order this runner has already taken. */
    protected Model.Order takenOrder(Model.User customer, Model.User runner, String desc) {
        Model.Order o = paidOrder(customer, 1, desc);
        synchronized (model) {
            o.orderState = 2;
            o.payTime = model.now();
            o.recvUserId = runner.userId;
            o.acceptTime = model.now();
        }
        return o;
    }
}
