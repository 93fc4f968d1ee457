/*
 * Turns each data-source call into one request on AppApiService. The arguments are packed into a
 * JSON body, the user token stored under userToken is passed first for most endpoints, and the
 * service's Observable is returned untouched. Most bodies are built with Gson
 * JsonObject.addProperty; orders, addresses and the profile map are serialized whole by Gson.
 * Helpers build the bodies that hold only orderId or activeNo, and selectedSchoolId adds the
 * cached school. oneKeyLogin, smsLogin, sendSms, umMobile and testDo go out with no stored token.
 * One instance is shared through getInstance, and no request state is kept between calls.
 */
package com.bravavo.timenode.www.data.source.http;

import com.bravavo.timenode.www.app.base.App;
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
import com.bravavo.timenode.www.data.source.HttpDataSource;
import com.bravavo.timenode.www.data.source.http.service.AppApiService;
import com.bravavo.timenode.www.utils.SpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 网络数据源：把每个请求的参数组成 JSON 请求体，并带上本地保存的 userToken
 * 注意：参数按调用处实际传入的位置使用（接口中的参数名有几处与实际含义不符）
 */
public class HttpDataSourceImpl implements HttpDataSource {

    /**
     * Content type of every body; its charset parameter makes OkHttp encode the JSON text as
     * UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance, which double-checked locking needs.
     */
    private static volatile HttpDataSourceImpl INSTANCE = null;

    private final AppApiService apiService;
    /**
     * One Gson shared by all calls and used only to serialize; Gson instances are thread-safe.
     */
    private final Gson gson = new Gson();

    /**
     * Takes the lock only while no instance exists. The apiService argument is used only by the
     * call that creates the instance; later calls get the existing object, and their argument has
     * no effect until destroyInstance clears it.
     */
    public static HttpDataSourceImpl getInstance(AppApiService apiService) {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Drops the singleton so that the next getInstance builds a new one around the AppApiService
     * it is given; callers still holding the old object keep using it.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    private HttpDataSourceImpl(AppApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Read on every request rather than cached, so a token saved or cleared after login is picked
     * up by the very next call; the second argument is the fallback when nothing is stored under
     * userToken.
     */
    private String token() {
        return SpUtil.readString("userToken", "");
    }

    /**
     * Converts the JsonObject to compact text and encodes it right away, so changing json
     * afterwards does not alter the body.
     */
    private RequestBody body(JsonObject json) {
        return RequestBody.create(JSON, json.toString());
    }

    /**
     * Shared by every call that needs only the order id: checkComplete, orderDetail, cancelOrder,
     * delOrder and the four recv calls. Example: 42 gives {"orderId":42}.
     */
    private RequestBody orderIdBody(int orderId) {
        JsonObject json = new JsonObject();
        json.addProperty("orderId", orderId);
        return body(json);
    }

    /**
     * Used by queryMyInvite, queryActive and paoUserActiveInfo; a null activeNo is added as a JSON
     * null rather than left out.
     */
    private RequestBody activeNoBody(String activeNo) {
        JsonObject json = new JsonObject();
        json.addProperty("activeNo", activeNo);
        return body(json);
    }

    /**
     * 当前选择的学校id，未选择时为0
     */
    private int selectedSchoolId() {
        Object cache = SpUtil.readObject("userSelectSchoolCache", null);
        // Anything other than a SchoolBean under the key, including the null default, also yields
        // 0, so the request still goes out with schoolId 0.
        return cache instanceof SchoolBean ? ((SchoolBean) cache).getSchoolId() : 0;
    }

    @Override
    public Observable<BaseResponse<Object>> testDo() {
        // Passes straight through with neither a token nor a body.
        return apiService.testDo();
    }

    @Override
    public Observable<BaseResponse<SchoolBean>> checkDistance() {
        // The coordinates are read from App at the moment of the call, and schoolId comes from
        // selectedSchoolId, so it is 0 when no school is cached.
        JsonObject json = new JsonObject();
        json.addProperty("lat", App.latitude);
        json.addProperty("lng", App.longitude);
        json.addProperty("schoolId", selectedSchoolId());
        return apiService.checkDistance(token(), body(json));
    }

    @Override
    public Observable<BaseResponse<UserBean>> fastLogin() {
        // Sends the stored token as the only argument, with no body.
        return apiService.fastLogin(token());
    }

    /**
     * 一键登录：调用处传入 (一键登录token, 1)
     */
    @Override
    public Observable<BaseResponse<UserBean>> oneKeyLogin(String loginToken, int loginType) {
        // Shares registerOrLogin with smsLogin, and the loginType value tells the two apart;
        // neither passes the stored token.
        JsonObject json = new JsonObject();
        json.addProperty("loginType", loginType);
        json.addProperty("token", loginToken);
        return apiService.registerOrLogin(body(json));
    }

    /**
     * 短信登录：调用处传入 (2, 手机号, 验证码)
     */
    @Override
    public Observable<BaseResponse<UserBean>> smsLogin(int loginType, String mobile, String code) {
        JsonObject json = new JsonObject();
        json.addProperty("loginType", loginType);
        json.addProperty("mobile", mobile);
        json.addProperty("code", code);
        return apiService.registerOrLogin(body(json));
    }

    @Override
    public Observable<BaseResponse<UserBean>> thirdLogin(String token, int type) {
        // The token parameter goes into the body, while token() below still calls the method and
        // supplies the stored user token; despite the shared name they are different values.
        JsonObject json = new JsonObject();
        json.addProperty("token", token);
        json.addProperty("type", type);
        return apiService.thirdLogin(token(), body(json));
    }

    @Override
    public Observable<BaseResponse<IsPayOrderBean>> createOrder(OrderInfo orderInfo) {
        // Gson writes each non-null OrderInfo field under the name it derives for that field and
        // leaves nulls out by default. A null orderInfo becomes JsonNull, and getAsJsonObject then
        // throws IllegalStateException.
        return apiService.createOrder(token(), body(gson.toJsonTree(orderInfo).getAsJsonObject()));
    }

    /**
     * 重新下单：与下单同一接口
     */
    @Override
    public Observable<BaseResponse<IsPayOrderBean>> reCreateOrder(OrderInfo orderInfo) {
        // Because it delegates, it gets the same body and token handling, and any change to
        // createOrder applies here too.
        return createOrder(orderInfo);
    }

    @Override
    public Observable<BaseResponse<PayBean>> payOrderQry(String orderNo) {
        JsonObject json = new JsonObject();
        json.addProperty("orderNo", orderNo);
        return apiService.payOrderQry(token(), body(json));
    }

    @Override
    public Observable<BaseResponse<String>> checkComplete(int orderId) {
        return apiService.checkComplete(token(), orderIdBody(orderId));
    }

    @Override
    public Observable<BaseResponse<PagesBase<OrderInfo>>> orderList(int pageNo, int pageSize, int status) {
        // All three values are sent as JSON numbers, unlike queryUserAddress, whose paging values
        // arrive as strings.
        JsonObject json = new JsonObject();
        json.addProperty("pageNo", pageNo);
        json.addProperty("pageSize", pageSize);
        json.addProperty("status", status);
        return apiService.orderList(token(), body(json));
    }

    @Override
    public Observable<BaseResponse<OrderInfo>> orderDetail(int orderId) {
        return apiService.orderDetail(token(), orderIdBody(orderId));
    }

    @Override
    public Observable<BaseResponse<String>> cancelOrder(int orderId) {
        return apiService.cancelOrder(token(), orderIdBody(orderId));
    }

    @Override
    public Observable<BaseResponse<String>> delOrder(int orderId) {
        return apiService.delOrder(token(), orderIdBody(orderId));
    }

    /**
     * 调用处传入搜索关键字（首次进入为null）
     */
    @Override
    public Observable<BaseResponse<List<SchoolBean>>> queryNearSchool(String keyword) {
        JsonObject json = new JsonObject();
        // A null keyword is added as a JSON null rather than dropped; the coordinates come from
        // App at call time.
        json.addProperty("keyword", keyword);
        json.addProperty("lat", App.latitude);
        json.addProperty("lng", App.longitude);
        return apiService.queryNearSchool(token(), body(json));
    }

    @Override
    public Observable<BaseResponse<List<CouponBean>>> queryUserCoupon(int status) {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        return apiService.queryUserCoupon(token(), body(json));
    }

    /**
     * 调用处传入 (页码, 每页条数, 学校id)
     */
    @Override
    public Observable<BaseResponse<PagesBase<SelectAddressInfo>>> queryUserAddress(String pageNo, String pageSize, int schoolId) {
        // pageNo and pageSize are Strings, so they are sent as JSON strings: "1" becomes
        // "pageNo":"1", while schoolId stays a number.
        JsonObject json = new JsonObject();
        json.addProperty("pageNo", pageNo);
        json.addProperty("pageSize", pageSize);
        json.addProperty("schoolId", schoolId);
        return apiService.queryUserAddress(token(), body(json));
    }

    /**
     * 调用处传入 (40 新增 / 30 修改, 地址)
     */
    @Override
    public Observable<BaseResponse<String>> addAddress(int requestCode, SelectAddressInfo addressInfo) {
        // Gson writes the address field by field: the static ADDRESS_TYPE is skipped, null strings
        // are omitted and int fields always appear. "type" is then added, and since
        // SelectAddressInfo has no field of that name nothing is overwritten. Example: an address
        // from the six-argument constructor with requestCode 40 sends id 0, defaultType 0 and
        // "type":40.
        JsonObject json = gson.toJsonTree(addressInfo).getAsJsonObject();
        json.addProperty("type", requestCode);
        return apiService.addAddress(token(), body(json));
    }

    @Override
    public Observable<BaseResponse<UserHeadRsp>> queryMyInvite(String activeNo) {
        return apiService.queryMyInvite(token(), activeNoBody(activeNo));
    }

    @Override
    public Observable<BaseResponse<String>> sendSms(String phone) {
        // Sent without the stored token, like the login calls.
        JsonObject json = new JsonObject();
        json.addProperty("mobile", phone);
        return apiService.sendSms(body(json));
    }

    @Override
    public Observable<BaseResponse<SelectAddressInfo>> queryDefaultAddr() {
        JsonObject json = new JsonObject();
        // Asks for the default address of the cached school only; with no school cached, schoolId
        // is 0.
        json.addProperty("schoolId", selectedSchoolId());
        return apiService.queryDefaultAddr(token(), body(json));
    }

    @Override
    public Observable<BaseResponse<UserBean>> queryUserInfo() {
        // Sends the token alone with no body, as fastLogin, versionQry, userCenter and the other
        // calls passing only token() do.
        return apiService.queryUserInfo(token());
    }

    @Override
    public Observable<BaseResponse<UserBean>> queryUserInfoById(int id) {
        JsonObject json = new JsonObject();
        // The int parameter is sent under the key userId.
        json.addProperty("userId", id);
        return apiService.queryUserInfoById(token(), body(json));
    }

    @Override
    public Observable<BaseResponse<String>> updateUserInfo(Map<String, String> map) {
        // Each map entry becomes one top-level property of the body, so {k=v} gives {"k":"v"}; a
        // null map fails in getAsJsonObject.
        return apiService.updateUserInfo(token(), body(gson.toJsonTree(map).getAsJsonObject()));
    }

    @Override
    public Observable<BaseResponse<Object>> bindInviteCode(String code) {
        JsonObject json = new JsonObject();
        json.addProperty("inviteCode", code);
        return apiService.bindInviteCode(token(), body(json));
    }

    @Override
    public Observable<BaseResponse<String>> deleteUserAddress(int id) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        return apiService.deleteUserAddress(token(), body(json));
    }

    @Override
    public Observable<BaseResponse<String>> setDefaultUserAddress(int addressId) {
        JsonObject json = new JsonObject();
        // The address id goes under "id", the same key addAddress produces from
        // SelectAddressInfo.id.
        json.addProperty("id", addressId);
        return apiService.setDefaultUserAddress(token(), body(json));
    }

    /**
     * 调用处传入红包配置id (confId)
     */
    @Override
    public Observable<BaseResponse<Object>> paoRecvRedPack(int confId) {
        JsonObject json = new JsonObject();
        json.addProperty("confId", confId);
        return apiService.paoRecvRedPack(token(), body(json));
    }

    /**
     * 调用处传入 (密码, 短信验证码, 0 设置 / 1 修改)
     */
    @Override
    public Observable<BaseResponse<String>> settingWithdrawPwd(String pwd, String code, int type) {
        JsonObject json = new JsonObject();
        json.addProperty("pwd", pwd);
        json.addProperty("code", code);
        json.addProperty("type", type);
        return apiService.settingWithdrawPwd(token(), body(json));
    }

    @Override
    public Observable<BaseResponse<String>> withdraw(String amount, String payPwd) {
        // amount is sent as the caller's string, so its formatting reaches the server unchanged.
        JsonObject json = new JsonObject();
        json.addProperty("amount", amount);
        json.addProperty("payPwd", payPwd);
        return apiService.withdraw(token(), body(json));
    }

    @Override
    public Observable<BaseResponse<VersionRsp>> versionQry() {
        return apiService.versionQry(token());
    }

    @Override
    public Observable<BaseResponse<String>> umMobile(String token) {
        // No stored token is sent here: the token argument is the only credential, and it goes in
        // the body.
        JsonObject json = new JsonObject();
        json.addProperty("token", token);
        return apiService.umMobile(body(json));
    }

    @Override
    public Observable<BaseResponse<ActiveBaseDto>> queryActive(String activeNo) {
        return apiService.queryActive(token(), activeNoBody(activeNo));
    }

    @Override
    public Observable<BaseResponse<Object>> userRecvCoupon(String activeNo, List<ActivUser> list) {
        JsonObject json = new JsonObject();
        json.addProperty("activeNo", activeNo);
        // The list is serialized to a JSON array under users, so an empty list gives "users":[].
        json.add("users", gson.toJsonTree(list));
        return apiService.userRecvCoupon(token(), body(json));
    }

    @Override
    public Observable<BaseResponse<String>> recvOrder(int orderId) {
        // recvOrder, recvCancelOrder, recvDelOrder and recvOrderEnd all send the bare orderId body
        // and differ only in the service method they call.
        return apiService.recvOrder(token(), orderIdBody(orderId));
    }

    @Override
    public Observable<BaseResponse<String>> recvCancelOrder(int orderId) {
        return apiService.recvCancelOrder(token(), orderIdBody(orderId));
    }

    @Override
    public Observable<BaseResponse<String>> recvDelOrder(int orderId) {
        return apiService.recvDelOrder(token(), orderIdBody(orderId));
    }

    /**
     * 调用处传入 (页码, 每页条数, 学校id, 状态)
     */
    @Override
    public Observable<BaseResponse<PagesBase<OrderInfo>>> recvOrderList(int pageNo, int pageSize, int schoolId, int status) {
        JsonObject json = new JsonObject();
        json.addProperty("pageNo", pageNo);
        json.addProperty("pageSize", pageSize);
        json.addProperty("schoolId", schoolId);
        json.addProperty("status", status);
        return apiService.recvOrderList(token(), body(json));
    }

    @Override
    public Observable<BaseResponse<String>> recvOrderEnd(int orderId) {
        return apiService.recvOrderEnd(token(), orderIdBody(orderId));
    }

    /**
     * 调用处传入 (订单号, 支付方式 1 支付宝 / 2 微信)
     */
    @Override
    public Observable<BaseResponse<HashMap<String, String>>> orderPay(String orderNo, int payType) {
        JsonObject json = new JsonObject();
        json.addProperty("orderNo", orderNo);
        json.addProperty("payType", payType);
        return apiService.orderPay(token(), body(json));
    }

    @Override
    public Observable<BaseResponse<UserRealStateBean>> qryUserRealState() {
        return apiService.qryUserRealState(token());
    }

    /**
     * 调用处传入 (身份证号, 真实姓名)
     */
    @Override
    public Observable<BaseResponse<HashMap<String, String>>> checkRealUserInit(String certNo, String userName) {
        JsonObject json = new JsonObject();
        json.addProperty("certNo", certNo);
        json.addProperty("userName", userName);
        return apiService.checkRealUserInit(token(), body(json));
    }

    @Override
    public Observable<BaseResponse<HashMap<String, String>>> checkRealUserResult(String checkId) {
        JsonObject json = new JsonObject();
        json.addProperty("checkId", checkId);
        return apiService.checkRealUserResult(token(), body(json));
    }

    @Override
    public Observable<BaseResponse<String>> submitRealUser() {
        return apiService.submitRealUser(token());
    }

    /**
     * 调用处传入 (手机号, 验证码)
     */
    @Override
    public Observable<BaseResponse<TokenBean>> perfectPhone(String mobile, String code) {
        // Unlike the login calls, this sends the stored token. The TokenBean reply carries the new
        // credentials, which this class does not store, since it only reads SpUtil.
        JsonObject json = new JsonObject();
        json.addProperty("mobile", mobile);
        json.addProperty("code", code);
        return apiService.perfectPhone(token(), body(json));
    }

    @Override
    public Observable<BaseResponse<UserCenter>> userCenter() {
        return apiService.userCenter(token());
    }

    /**
     * 调用处传入 OSS 对象名
     */
    @Override
    public Observable<BaseResponse<String>> uploadStuCardInfo(String imgUrl) {
        JsonObject json = new JsonObject();
        json.addProperty("imgUrl", imgUrl);
        return apiService.uploadStuCardInfo(token(), body(json));
    }

    @Override
    public Observable<BaseResponse<PaoActiveDataRsp>> paoUserActiveInfo(String activeNo) {
        return apiService.paoUserActiveInfo(token(), activeNoBody(activeNo));
    }

    /**
     * 调用处传入 (支付宝账号, 支付宝实名, 短信验证码)
     */
    @Override
    public Observable<BaseResponse<String>> submitAliAccount(String account, String aliRealName, String code) {
        JsonObject json = new JsonObject();
        json.addProperty("account", account);
        json.addProperty("aliRealName", aliRealName);
        json.addProperty("code", code);
        return apiService.submitAliAccount(token(), body(json));
    }

    @Override
    public Observable<BaseResponse<WithdrawCheckBean>> withdrawCheck() {
        return apiService.withdrawCheck(token());
    }

    @Override
    public Observable<BaseResponse<NewUserCouponRsp>> newUserCoupon() {
        return apiService.newUserCoupon(token());
    }

    @Override
    public Observable<BaseResponse<HashMap<String, String>>> changeIdentity() {
        return apiService.changeIdentity(token());
    }

    @Override
    public Observable<BaseResponse<HashMap<String, String>>> depositPay(int payType) {
        // payType is the only body field; no amount is sent from here.
        JsonObject json = new JsonObject();
        json.addProperty("payType", payType);
        return apiService.depositPay(token(), body(json));
    }

    @Override
    public Observable<BaseResponse<HashMap<String, String>>> payResultQry(String orderNo) {
        // Same body shape as payOrderQry, but it calls a different endpoint and gets a string-map
        // reply.
        JsonObject json = new JsonObject();
        json.addProperty("orderNo", orderNo);
        return apiService.payResultQry(token(), body(json));
    }

    @Override
    public Observable<BaseResponse<String>> refundDeposit() {
        return apiService.refundDeposit(token());
    }

    @Override
    public Observable<BaseResponse<RunUserDepositBean>> checkRunUserDeposit() {
        return apiService.checkRunUserDeposit(token());
    }
}
