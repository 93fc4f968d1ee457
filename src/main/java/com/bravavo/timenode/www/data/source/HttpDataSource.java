/*
 * Declares the app's remote calls, each returning an RxJava Observable of a mvvmhabit BaseResponse
 * whose payload type names the expected result. The calls cover login, order creation and payment,
 * order lists and actions, addresses, coupons, user profile and invites, withdrawal, real-user
 * checks, deposits and version lookup. Callers subscribe to the Observable to receive the
 * BaseResponse or an error. Calls typed with String or Object give only a plain result, and
 * several payment and check calls return a HashMap of String pairs whose keys this interface does
 * not fix.
 */
package com.bravavo.timenode.www.data.source;

import com.bravavo.timenode.www.data.bean.ActivUser;
import com.bravavo.timenode.www.data.bean.ActiveBaseDto;
import com.bravavo.timenode.www.data.bean.CouponBean;
import com.bravavo.timenode.www.data.bean.IsPayOrderBean;
import com.bravavo.timenode.www.data.bean.NewUserCouponRsp;
import com.bravavo.timenode.www.data.bean.OrderInfo;
import com.bravavo.timenode.www.data.bean.PagesBase;
import com.bravavo.timenode.www.data.bean.PaoActiveDataRsp;
import com.bravavo.timenode.www.data.bean.PayBean;
import com.bravavo.timenode.www.data.bean.RunUserDepositBean;
import com.bravavo.timenode.www.data.bean.SchoolBean;
import com.bravavo.timenode.www.data.bean.SelectAddressInfo;
import com.bravavo.timenode.www.data.bean.TokenBean;
import com.bravavo.timenode.www.data.bean.UserBean;
import com.bravavo.timenode.www.data.bean.UserCenter;
import com.bravavo.timenode.www.data.bean.UserHeadRsp;
import com.bravavo.timenode.www.data.bean.UserRealStateBean;
import com.bravavo.timenode.www.data.bean.VersionRsp;
import com.bravavo.timenode.www.data.bean.WithdrawCheckBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;

/**********************************************************
 * 数据操作接口
 *********************************************************/
public interface HttpDataSource {

    Observable<BaseResponse<Object>> testDo();

    Observable<BaseResponse<SchoolBean>> checkDistance();

    Observable<BaseResponse<UserBean>> fastLogin();

    /**
     * uid is an int while phone is a String; smsLogin and thirdLogin take their own credential
     * sets, and all four login calls yield a UserBean.
     */
    Observable<BaseResponse<UserBean>> oneKeyLogin(String phone, int uid);

    Observable<BaseResponse<UserBean>> smsLogin(int did, String phone, String code);

    Observable<BaseResponse<UserBean>> thirdLogin(String token, int type);

    /**
     * createOrder and reCreateOrder take the same OrderInfo and return an IsPayOrderBean;
     * payOrderQry and orderPay then work from an order number String rather than the int order id
     * used by the list and detail calls.
     */
    Observable<BaseResponse<IsPayOrderBean>> createOrder(OrderInfo orderInfo);

    Observable<BaseResponse<IsPayOrderBean>> reCreateOrder(OrderInfo orderInfo);

    Observable<BaseResponse<PayBean>> payOrderQry(String orderNo);

    Observable<BaseResponse<String>> checkComplete(int orderId);

    /**
     * Takes pageNo then pageSize as ints and yields a PagesBase page of OrderInfo selected by the
     * int status.
     */
    Observable<BaseResponse<PagesBase<OrderInfo>>> orderList(int pageNo, int pageSize, int status);

    Observable<BaseResponse<OrderInfo>> orderDetail(int orderId);

    Observable<BaseResponse<String>> cancelOrder(int orderId);

    Observable<BaseResponse<String>> delOrder(int orderId);

    Observable<BaseResponse<List<SchoolBean>>> queryNearSchool(String location);

    Observable<BaseResponse<List<CouponBean>>> queryUserCoupon(int status);

    /**
     * Unlike orderList, the page number and size here are Strings, so callers must convert ints
     * before passing them.
     */
    Observable<BaseResponse<PagesBase<SelectAddressInfo>>> queryUserAddress(String pageNo, String pageSize, int status);

    Observable<BaseResponse<String>> addAddress(int pageNo, SelectAddressInfo addressInfo);

    Observable<BaseResponse<UserHeadRsp>> queryMyInvite(String param);

    Observable<BaseResponse<String>> sendSms(String phone);

    Observable<BaseResponse<SelectAddressInfo>> queryDefaultAddr();

    Observable<BaseResponse<UserBean>> queryUserInfo();

    Observable<BaseResponse<UserBean>> queryUserInfoById(int id);

    /**
     * Takes free-form String key and value pairs; the keys accepted are not defined by this
     * interface.
     */
    Observable<BaseResponse<String>> updateUserInfo(Map<String, String> map);

    Observable<BaseResponse<Object>> bindInviteCode(String code);

    Observable<BaseResponse<String>> deleteUserAddress(int id);

    Observable<BaseResponse<String>> setDefaultUserAddress(int addressId);

    Observable<BaseResponse<Object>> paoRecvRedPack(int type);

    Observable<BaseResponse<String>> settingWithdrawPwd(String pwd, String code, int type);

    /**
     * Both the amount and the payment password are passed as Strings, so no numeric formatting
     * happens at this layer.
     */
    Observable<BaseResponse<String>> withdraw(String amout, String payPwd);

    Observable<BaseResponse<VersionRsp>> versionQry();

    Observable<BaseResponse<String>> umMobile(String token);

    Observable<BaseResponse<ActiveBaseDto>> queryActive(String activeNo);

    Observable<BaseResponse<Object>> userRecvCoupon(String activeId, List<ActivUser> list);

    Observable<BaseResponse<String>> recvOrder(int orderId);

    Observable<BaseResponse<String>> recvCancelOrder(int orderId);

    Observable<BaseResponse<String>> recvDelOrder(int orderId);

    /**
     * Argument order is pageSize then pageNo, the reverse of orderList; both are ints, so a
     * swapped call still compiles and asks for the wrong page.
     */
    Observable<BaseResponse<PagesBase<OrderInfo>>> recvOrderList(int pageSize, int pageNo, int type, int status);

    Observable<BaseResponse<String>> recvOrderEnd(int orderId);

    /**
     * userCouponId is an int, and the result is a String-to-String map rather than a typed bean.
     */
    Observable<BaseResponse<HashMap<String, String>>> orderPay(String orderNo, int userCouponId);

    Observable<BaseResponse<UserRealStateBean>> qryUserRealState();

    Observable<BaseResponse<HashMap<String, String>>> checkRealUserInit(String userName, String certNo);

    Observable<BaseResponse<HashMap<String, String>>> checkRealUserResult(String bizNo);

    Observable<BaseResponse<String>> submitRealUser();

    Observable<BaseResponse<TokenBean>> perfectPhone(String code, String phone);

    Observable<BaseResponse<UserCenter>> userCenter();

    Observable<BaseResponse<String>> uploadStuCardInfo(String imgUrl);

    Observable<BaseResponse<PaoActiveDataRsp>> paoUserActiveInfo(String grabOrderNo);

    Observable<BaseResponse<String>> submitAliAccount(String account, String aliRealName, String realName);

    Observable<BaseResponse<WithdrawCheckBean>> withdrawCheck();

    Observable<BaseResponse<NewUserCouponRsp>> newUserCoupon();

    Observable<BaseResponse<HashMap<String, String>>> changeIdentity();

    /**
     * depositPay and payResultQry both return String-to-String maps, while refundDeposit and
     * checkRunUserDeposit take no arguments.
     */
    Observable<BaseResponse<HashMap<String, String>>> depositPay(int payType);

    Observable<BaseResponse<HashMap<String, String>>> payResultQry(String outTradeNo);

    Observable<BaseResponse<String>> refundDeposit();

    Observable<BaseResponse<RunUserDepositBean>> checkRunUserDeposit();
}
