/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps to one endpoint under
 * api/v1 and returns an RxJava Observable that sends the request when subscribed and emits the
 * server's reply wrapped in BaseResponse. Every method except testDo is a POST with a JSON
 * Content-Type header. Calls that need a login pass the token as the Authorization header.
 * Parameters come as a prebuilt okhttp RequestBody, so the caller decides the JSON shape. Paths
 * fall into user, order, runUser, active, index, common, version and test groups.
 */
package com.bravavo.timenode.www.data.source.http.service;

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

import me.goldze.mvvmhabit.http.BaseResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <pre>
 *     desc   : 获取服务器数据Retrofit接口
 * </pre>
 */
public interface AppApiService {



    /**
     * A relative prefix joined into every path; for example, BASE_PATH+"/user/umMobile" gives
     * api/v1/user/umMobile. Without a leading slash, Retrofit resolves it against the base URL's
     * path, so changing it here moves every endpoint at once. It must remain a compile-time
     * constant because annotation values require one.
     */
    String BASE_PATH = "api/v1";

    /**
     * umMobile 校验手机
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/user/umMobile")
    Observable<BaseResponse<String>> umMobile(@Body RequestBody requestBody);

    /**
     * 短信发送
     * @return
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST(BASE_PATH+"/common/sendSms")
    Observable<BaseResponse<String>> sendSms(@Body RequestBody requestBody);

    /**
     * 一键登录
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/user/fastLogin")
    Observable<BaseResponse<UserBean>> fastLogin(@Header("Authorization")String token);

    /**
     * 注册/登录同接口
     * @param requestBody
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/user/registerOrLogin")
    Observable<BaseResponse<UserBean>> registerOrLogin(@Body RequestBody requestBody);

    /**
     * 获取用户信息
     * @param token
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/user/queryUserInfo")
    Observable<BaseResponse<UserBean>> queryUserInfo(@Header("Authorization")String token);


    /**
     * 获取用户信息
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/user/queryUserInfoWithIds")
    Observable<BaseResponse<UserBean>> queryUserInfoById(@Header("Authorization")String token, @Body RequestBody body);



    /**
     * 切换用户身份
     * @param token
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/user/changeIdentity")
    Observable<BaseResponse<HashMap<String,String>>> changeIdentity(@Header("Authorization")String token);

    /**
     * 更新用户信息
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/user/updateUserInfo")
    Observable<BaseResponse<String>> updateUserInfo(@Header("Authorization")String token,@Body RequestBody body);

    /**
     * 第三方登陆
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/user/thirdLogin")
    Observable<BaseResponse<UserBean>> thirdLogin(@Header("Authorization")String token,@Body RequestBody body);



    /**
     * 首页下单
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/order/createOrder")
    Observable<BaseResponse<IsPayOrderBean>> createOrder(@Header("Authorization")String token, @Body RequestBody body);


    /**
     * 支付订单查询
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/order/payOrderQry")
    Observable<BaseResponse<PayBean>> payOrderQry(@Header("Authorization")String token, @Body RequestBody body);


    /**
     * 支付结果查询
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/order/payResultQry")
    Observable<BaseResponse<HashMap<String,String>>> payResultQry(@Header("Authorization")String token,@Body RequestBody body);

    /**
     * 订单支付
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/order/orderPay")
    Observable<BaseResponse<HashMap<String,String>>> orderPay(@Header("Authorization")String token,@Body RequestBody body);


    /**
     * 优惠券发放
     * @param token
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/index/newUserCoupon")
    Observable<BaseResponse<NewUserCouponRsp>> newUserCoupon(@Header("Authorization")String token);

    /**
     * 版本号请求
     * @param token
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/version/versionQry")
    Observable<BaseResponse<VersionRsp>> versionQry(@Header("Authorization")String token);

    /**
     * 查询附近学校
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/index/queryNearSchool")
    Observable<BaseResponse<List<SchoolBean>>> queryNearSchool(@Header("Authorization")String token,@Body RequestBody body);

    /**
     * 获取跑腿小弟实名认证
     * @param token
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/runUser/qryUserRealState")
    Observable<BaseResponse<UserRealStateBean>> qryUserRealState(@Header("Authorization") String token);

    /**
     * 跑腿小弟提交实名请求
     * @param token
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/runUser/submitRealUser")
    Observable<BaseResponse<String>> submitRealUser(@Header("Authorization") String token);

    /**
     * 跑腿小弟请求实名认证
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/runUser/checkRealUserInit")
    Observable<BaseResponse<HashMap<String,String>>> checkRealUserInit(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 跑腿小弟请求实名认证结果
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/runUser/checkRealUserResult")
    Observable<BaseResponse<HashMap<String,String>>> checkRealUserResult(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 跑腿小弟提交支付宝账户
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/runUser/submitAliAccount")
    Observable<BaseResponse<String>> submitAliAccount(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 用户绑定邀请码
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/user/bindInviteCode")
    Observable<BaseResponse<Object>> bindInviteCode(@Header("Authorization") String token, @Body RequestBody body);


    /**
     * 用户 检测配送距离
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/order/checkDistance")
    Observable<BaseResponse<SchoolBean>> checkDistance(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 订单列表-接单
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/runUser/recvOrderList")
    Observable<BaseResponse<PagesBase<OrderInfo>>> recvOrderList(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 跑腿小弟确认接单
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/runUser/recvOrder")
    Observable<BaseResponse<String>> recvOrder(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 跑腿小弟订单完成
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/runUser/recvOrderEnd")
    Observable<BaseResponse<String>> recvOrderEnd(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 订单详情
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/order/orderDetail")
    Observable<BaseResponse<OrderInfo>> orderDetail(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 跑腿小弟校验充值押金
     * @param token
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/runUser/checkRunUserDeposit")
    Observable<BaseResponse<RunUserDepositBean>> checkRunUserDeposit(@Header("Authorization") String token);

    /**
     * 跑腿小弟充值押金
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/runUser/depositPay")
    Observable<BaseResponse<HashMap<String,String>>> depositPay(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 跑腿小弟用户提交学生证
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/runUser/uploadStuCardInfo")
    Observable<BaseResponse<String>> uploadStuCardInfo(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 查询用户优惠券
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/user/queryUserCoupon")
    Observable<BaseResponse<List<CouponBean>>> queryUserCoupon(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 订单列表-发单
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/user/orderList")
    Observable<BaseResponse<PagesBase<OrderInfo>>> orderList(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 跑腿小弟提现
     * @param token
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/runUser/withdraw")
    Observable<BaseResponse<String>> withdraw(@Header("Authorization") String token,@Body RequestBody body);


    /**
     * 用户订单取消
     * @param token
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/user/cancelOrder")
    Observable<BaseResponse<String>> cancelOrder(@Header("Authorization") String token,@Body RequestBody body);

    /**
     * 用户个人中心数据
     * @param token
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/user/userCenter")
    Observable<BaseResponse<UserCenter>> userCenter(@Header("Authorization") String token);

    /**
     * 跑腿小弟处理取消订单
     * @param token
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/runUser/recvCancelOrder")
    Observable<BaseResponse<String>> recvCancelOrder(@Header("Authorization") String token,@Body RequestBody body);

    /**
     * 用户删除订单
     * @param token
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/user/delOrder")
    Observable<BaseResponse<String>> delOrder(@Header("Authorization") String token,@Body RequestBody body);

    /**
     * 测试接口
     * @return
     */
    @GET(BASE_PATH+"/test/do")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> testDo();

    /**
     * 跑腿小弟删除单
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/runUser/delOrder")
    Observable<BaseResponse<String>> recvDelOrder(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 查询用户地址列表
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/user/userAddrList")
    Observable<BaseResponse<PagesBase<SelectAddressInfo>>> queryUserAddress(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 添加用户地址
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/user/addAddr")
    Observable<BaseResponse<String>> addAddress(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 删除用户某个地址
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/user/delUserAddr")
    Observable<BaseResponse<String>> deleteUserAddress(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 查询默认地址
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/user/queryDefaultAddr")
    Observable<BaseResponse<SelectAddressInfo>> queryDefaultAddr(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 设置默认地址
     * @param token
     * @param body
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/user/setDefaultAddr")
    Observable<BaseResponse<String>> setDefaultUserAddress(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 判断充值押金提现是否可以继续
     * @param token
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/runUser/withdrawCheck")
    Observable<BaseResponse<WithdrawCheckBean>> withdrawCheck(@Header("Authorization") String token);

    /**
     * 查询邀请其他用户列表
     * @param token
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/active/queryMyInvite")
    Observable<BaseResponse<UserHeadRsp>> queryMyInvite(@Header("Authorization") String token,@Body RequestBody body);

    /**
     * 退还押金
     * @param token
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/runUser/refundDeposit")
    Observable<BaseResponse<String>> refundDeposit(@Header("Authorization") String token);

    /**
     * 用户完善手机号
     * @param token
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/user/perfectPhone")
    Observable<BaseResponse<TokenBean>> perfectPhone(@Header("Authorization") String token,@Body RequestBody body);

    /**
     * 检查是否完成
     * @param token
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/user/checkComplete")
    Observable<BaseResponse<String>> checkComplete(@Header("Authorization") String token,@Body RequestBody body);

    /**
     * 设置跑腿提现密码
     * @param token
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/runUser/settingWithdrawPwd")
    Observable<BaseResponse<String>> settingWithdrawPwd(@Header("Authorization") String token,@Body RequestBody body);

    /**
     * 查询活动
     * @param token
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/active/queryActive")
    Observable<BaseResponse<ActiveBaseDto>> queryActive(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 用户领取优惠券
     * @param token
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/active/userRecvCoupon")
    Observable<BaseResponse<Object>> userRecvCoupon(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 跑腿领取红包
     * @param token
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/active/paoRecvRedPack")
    Observable<BaseResponse<Object>> paoRecvRedPack(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 跑腿小弟数据查询
     * @param token
     * @return
     */
    @Headers(value = {"Content-Type:application/json"})
    @POST(BASE_PATH+"/active/paoUserActiveInfo")
    Observable<BaseResponse<PaoActiveDataRsp>> paoUserActiveInfo(@Header("Authorization") String token, @Body RequestBody body);


}
