/*
 * Acts as one shared gateway that implements both the HTTP and database data-source interfaces by
 * forwarding calls to the sources it was built with. Each method that returns an Observable hands
 * the call to mHttpDataSource and returns that Observable of BaseResponse unchanged, while
 * testDemoDB reads through dbDataSource. One instance is kept in the static INSTANCE field, and
 * the factory methods differ in whether they reuse, clear or replace it. The sources are final
 * fields, so switching sources means installing a new instance through getInstanceForUpload or the
 * four-argument getInstance rather than changing the existing one.
 */
package com.bravavo.timenode.www.data;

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
import com.bravavo.timenode.www.data.source.DBDataSource;
import com.bravavo.timenode.www.data.source.HttpDataSource;
import com.bravavo.timenode.www.data.source.db.manager.entity.MinimalEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * Implementing both interfaces lets this single object stand in wherever either an HttpDataSource
 * or a DBDataSource is expected.
 */
public class AppRepository extends BaseModel implements HttpDataSource, DBDataSource {

    /**
     * Target of every network call in this class; a null here surfaces as a NullPointerException
     * only when one of those methods is invoked.
     */
    private final HttpDataSource mHttpDataSource;
    private final HttpDataSource uploadHttpDataSource;
    /**
     * Backs the database side of the interface; testDemoDB is the method that reads from it.
     */
    private final DBDataSource dbDataSource;
    /**
     * volatile makes the write in the three-argument getInstance visible to threads that read
     * INSTANCE outside the synchronized block, which the double-checked locking there depends on.
     */
    private volatile static AppRepository INSTANCE = null;

    /**
     * Private, so instances come only from the static factory methods; arguments are stored
     * without null checks.
     */
    private AppRepository(HttpDataSource httpDataSource, HttpDataSource uploadHttpDataSource, DBDataSource
            dbDataSource) {
        this.mHttpDataSource = httpDataSource;
        this.dbDataSource = dbDataSource;
        this.uploadHttpDataSource = uploadHttpDataSource;
    }

    /**
     * Returns the existing instance when there is one and ignores the arguments: if a first call
     * passes sources A and a second passes sources B, both callers get the instance built on A
     * until destroyInstance clears it or another factory replaces it.
     */
    public static AppRepository getInstance(HttpDataSource httpDataSource, HttpDataSource uploadHttpDataSource,
                                            DBDataSource dbDataSource) {
        // The unsynchronized first check skips taking the lock on every call once the instance
        // exists.
        if (INSTANCE == null) {
            synchronized (AppRepository.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building and installing an instance.
                if (INSTANCE == null) {
                    INSTANCE = new AppRepository(httpDataSource, uploadHttpDataSource, dbDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Always discards the current instance first, so a call with connector 2 returns null and
     * leaves INSTANCE null, after which the next three-argument getInstance builds a fresh
     * instance from its own arguments.
     */
    public static AppRepository getInstance(HttpDataSource httpDataSource, HttpDataSource uploadHttpDataSource,
                                            DBDataSource dbDataSource, int connector) {

        // Only connector 1 recreates the instance; any other value leaves it cleared
        destroyInstance();
        if (connector == 1) {
            synchronized (AppRepository.class) {
                // The assignment is made without a null check, so concurrent calls with connector
                // 1 each create an instance and the last write wins.
                INSTANCE = new AppRepository(httpDataSource, uploadHttpDataSource, dbDataSource);
            }
        }
        return INSTANCE;
    }

    /**
     * Unlike the three-argument getInstance, this always builds and installs a new instance; code
     * that kept a reference to the previous one keeps using that object's sources.
     */
    public static AppRepository getInstanceForUpload(HttpDataSource httpDataSource, HttpDataSource uploadHttpDataSource,
                                                     DBDataSource dbDataSource) {
        synchronized (AppRepository.class) {
            INSTANCE = new AppRepository(httpDataSource, uploadHttpDataSource, dbDataSource);
        }
        return INSTANCE;
    }

    /**
     * Only clears the static reference; instances already handed out stay usable by whoever holds
     * them.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Returns the database source's list as is, with no conversion or filtering.
     */
    @Override
    public List<MinimalEntity> testDemoDB() {

        return dbDataSource.testDemoDB();
    }


    /**
     * Like every Observable method in this class, this returns the source's Observable untouched;
     * this layer adds no thread switching, caching, retry or mapping of BaseResponse.
     */
    @Override
    public Observable<BaseResponse<Object>> testDo() {
        return mHttpDataSource.testDo();
    }

    @Override
    public Observable<BaseResponse<String>> sendSms(String phone) {
        return mHttpDataSource.sendSms(phone);
    }

    @Override
    public void saveUserCar(String licensePlate, String brand) {

    }

    /**
     * Both arguments are passed through in the same order with no checks or defaults.
     */
    @Override
    public Observable<BaseResponse<UserBean>> oneKeyLogin(String token, int uploadPhone) {

        return mHttpDataSource.oneKeyLogin(token, uploadPhone);
    }

    @Override
    public Observable<BaseResponse<UserBean>> fastLogin() {
        return mHttpDataSource.fastLogin();
    }

    /**
     * The String argument reaches the source unchanged; nothing here parses or validates it.
     */
    @Override
    public Observable<BaseResponse<List<SchoolBean>>> queryNearSchool(String hashMap) {
        return mHttpDataSource.queryNearSchool(hashMap);
    }

    @Override
    public Observable<BaseResponse<String>> umMobile(String token) {
        return mHttpDataSource.umMobile(token);
    }

    @Override
    public Observable<BaseResponse<UserBean>> smsLogin(int uploadPhone, String phone, String code) {
        return mHttpDataSource.smsLogin(uploadPhone, phone, code);
    }

    /**
     * createOrder and reCreateOrder both turn an OrderInfo into an IsPayOrderBean response, each
     * through its own call on the source.
     */
    @Override
    public Observable<BaseResponse<IsPayOrderBean>> createOrder(OrderInfo orderInfo) {
        return mHttpDataSource.createOrder(orderInfo);
    }

    @Override
    public Observable<BaseResponse<RunUserDepositBean>> checkRunUserDeposit() {
        return mHttpDataSource.checkRunUserDeposit();
    }

    @Override
    public Observable<BaseResponse<String>> addAddress(int type, SelectAddressInfo addressInfo) {
        return mHttpDataSource.addAddress(type, addressInfo);
    }

    /**
     * Region, type and page index go to the source as given, with no page-number defaulting or
     * bounds check in this layer.
     */
    @Override
    public Observable<BaseResponse<PagesBase<SelectAddressInfo>>> queryUserAddress(String region, String type,
                                                                                   int pageIndex) {
        return mHttpDataSource.queryUserAddress(region, type, pageIndex);
    }

    @Override
    public Observable<BaseResponse<String>> deleteUserAddress(int id) {
        return mHttpDataSource.deleteUserAddress(id);
    }

    @Override
    public Observable<BaseResponse<String>> setDefaultUserAddress(int id) {
        return mHttpDataSource.setDefaultUserAddress(id);
    }

    @Override
    public Observable<BaseResponse<SchoolBean>> checkDistance() {
        return mHttpDataSource.checkDistance();
    }

    @Override
    public Observable<BaseResponse<HashMap<String, String>>> changeIdentity() {
        return mHttpDataSource.changeIdentity();
    }

    @Override
    public Observable<BaseResponse<UserBean>> queryUserInfo() {
        return mHttpDataSource.queryUserInfo();
    }

    @Override
    public Observable<BaseResponse<HashMap<String, String>>> checkRealUserInit(String realName, String idCard) {
        return mHttpDataSource.checkRealUserInit(realName, idCard);
    }

    @Override
    public Observable<BaseResponse<HashMap<String, String>>> checkRealUserResult(String certifyId) {
        return mHttpDataSource.checkRealUserResult(certifyId);
    }

    @Override
    public Observable<BaseResponse<String>> uploadStuCardInfo(String image) {
        return mHttpDataSource.uploadStuCardInfo(image);
    }

    @Override
    public Observable<BaseResponse<String>> submitRealUser() {
        return mHttpDataSource.submitRealUser();
    }

    /**
     * All four paging and filter values are forwarded in the same order; the repository does not
     * clamp size or page.
     */
    @Override
    public Observable<BaseResponse<PagesBase<OrderInfo>>> recvOrderList(int status, int containCurrentUser, int page
            , int size) {
        return mHttpDataSource.recvOrderList(status, containCurrentUser, page, size);
    }

    @Override
    public Observable<BaseResponse<PagesBase<OrderInfo>>> orderList(int containCurrentUser, int page, int size) {
        return mHttpDataSource.orderList(containCurrentUser, page, size);
    }

    /**
     * orderPay, payOrderQry and payResultQry each take the order id as a String, while the order
     * actions below take an int id.
     */
    @Override
    public Observable<BaseResponse<HashMap<String, String>>> orderPay(String orderId, int payType) {
        return mHttpDataSource.orderPay(orderId, payType);
    }

    @Override
    public Observable<BaseResponse<PayBean>> payOrderQry(String orderId) {
        return mHttpDataSource.payOrderQry(orderId);
    }

    @Override
    public Observable<BaseResponse<HashMap<String, String>>> payResultQry(String orderId) {
        return mHttpDataSource.payResultQry(orderId);
    }

    @Override
    public Observable<BaseResponse<String>> recvOrder(int id) {
        return mHttpDataSource.recvOrder(id);
    }

    /**
     * The request map is passed on as the same reference; this method neither copies nor filters
     * its entries.
     */
    @Override
    public Observable<BaseResponse<String>> updateUserInfo(Map<String, String> req) {
        return mHttpDataSource.updateUserInfo(req);
    }

    @Override
    public Observable<BaseResponse<String>> recvCancelOrder(int id) {
        return mHttpDataSource.recvCancelOrder(id);
    }

    @Override
    public Observable<BaseResponse<String>> recvOrderEnd(int id) {
        return mHttpDataSource.recvOrderEnd(id);
    }

    @Override
    public Observable<BaseResponse<String>> recvDelOrder(int id) {
        return mHttpDataSource.recvDelOrder(id);
    }

    @Override
    public Observable<BaseResponse<String>> cancelOrder(int id) {
        return mHttpDataSource.cancelOrder(id);
    }

    @Override
    public Observable<BaseResponse<String>> delOrder(int id) {
        return mHttpDataSource.delOrder(id);
    }

    @Override
    public Observable<BaseResponse<String>> checkComplete(int id) {
        return mHttpDataSource.checkComplete(id);
    }

    @Override
    public Observable<BaseResponse<UserCenter>> userCenter() {
        return mHttpDataSource.userCenter();
    }

    @Override
    public Observable<BaseResponse<IsPayOrderBean>> reCreateOrder(OrderInfo reCreateOrder) {
        return mHttpDataSource.reCreateOrder(reCreateOrder);
    }

    @Override
    public Observable<BaseResponse<OrderInfo>> orderDetail(int orderId) {
        return mHttpDataSource.orderDetail(orderId);
    }

    /**
     * password and confirmPassword are not compared here; any matching check is left to the
     * source.
     */
    @Override
    public Observable<BaseResponse<String>> settingWithdrawPwd(String password, String confirmPassword, int oldpassword) {
        return mHttpDataSource.settingWithdrawPwd(password, confirmPassword, oldpassword);
    }

    @Override
    public Observable<BaseResponse<WithdrawCheckBean>> withdrawCheck() {
        return mHttpDataSource.withdrawCheck();
    }

    @Override
    public Observable<BaseResponse<String>> submitAliAccount(String accountType, String account, String accountName) {
        return mHttpDataSource.submitAliAccount(accountType, account, accountName);
    }

    /**
     * The amount stays a String as given, so no numeric parsing or rounding happens in this layer.
     */
    @Override
    public Observable<BaseResponse<String>> withdraw(String amount, String withdrawCode) {
        return mHttpDataSource.withdraw(amount, withdrawCode);
    }

    @Override
    public Observable<BaseResponse<String>> refundDeposit() {
        return mHttpDataSource.refundDeposit();
    }

    @Override
    public Observable<BaseResponse<HashMap<String, String>>> depositPay(int payType) {
        return mHttpDataSource.depositPay(payType);
    }

    @Override
    public Observable<BaseResponse<UserRealStateBean>> qryUserRealState() {
        return mHttpDataSource.qryUserRealState();
    }

    /**
     * The open id and login type are forwarded unchanged; the response carries the same UserBean
     * type as the other login methods.
     */
    @Override
    public Observable<BaseResponse<UserBean>> thirdLogin(String openID, int loginType) {
        return mHttpDataSource.thirdLogin(openID, loginType);
    }

    @Override
    public Observable<BaseResponse<TokenBean>> perfectPhone(String phone,  String code) {
        return mHttpDataSource.perfectPhone(phone, code);
    }

    @Override
    public Observable<BaseResponse<UserBean>> queryUserInfoById(int userId) {
        return mHttpDataSource.queryUserInfoById(userId);
    }

    /**
     * The status value is forwarded without mapping, so its meaning is whatever the source
     * expects.
     */
    @Override
    public Observable<BaseResponse<List<CouponBean>>> queryUserCoupon(int status) {
        return mHttpDataSource.queryUserCoupon(status);
    }

    @Override
    public Observable<BaseResponse<NewUserCouponRsp>> newUserCoupon() {
        return mHttpDataSource.newUserCoupon();
    }

    @Override
    public Observable<BaseResponse<PaoActiveDataRsp>> paoUserActiveInfo(String userId) {
        return mHttpDataSource.paoUserActiveInfo(userId);
    }

    @Override
    public Observable<BaseResponse<ActiveBaseDto>> queryActive(String activeId) {
        return mHttpDataSource.queryActive(activeId);
    }

    @Override
    public Observable<BaseResponse<UserHeadRsp>> queryMyInvite(String activeId) {
        return mHttpDataSource.queryMyInvite(activeId);
    }

    /**
     * paoRecvRedPack takes the active id as an int, while queryActive and queryMyInvite take it as
     * a String.
     */
    @Override
    public Observable<BaseResponse<Object>> paoRecvRedPack(int activeId) {
        return mHttpDataSource.paoRecvRedPack(activeId);
    }

    @Override
    public Observable<BaseResponse<VersionRsp>> versionQry() {
        return mHttpDataSource.versionQry();
    }

    @Override
    public Observable<BaseResponse<Object>> bindInviteCode(String code) {
        return mHttpDataSource.bindInviteCode(code);
    }

    /**
     * The user list is handed to the source as the same reference; the repository makes no copy of
     * it.
     */
    @Override
    public Observable<BaseResponse<Object>> userRecvCoupon(String couponId, List<ActivUser> userList) {
        return mHttpDataSource.userRecvCoupon(couponId, userList);
    }

    /**
     * Returns the source's Observable directly, like the other network methods.
     */
    @Override
    public Observable<BaseResponse<SelectAddressInfo>>queryDefaultAddr(){
        return mHttpDataSource.queryDefaultAddr();
    }
}
