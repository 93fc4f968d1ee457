/*
 * Wraps each remote call exposed by AppRepository in one uniform RxJava subscription, so callers
 * pass only arguments and four callbacks. Every request method casts the stored model to
 * AppRepository and asks it for that request's observable. It then composes the scheduler and
 * exception transformers from RxUtils and hands the subscription's Disposable first to the shared
 * viewModel consumer, then to the caller's onSubscribe. Finally it subscribes with the caller's
 * onNext, onError and onComplete. getInstance caches the model in a process-wide static instance,
 * so the model given on the first successful call serves every later request, while each call's
 * viewModel serves only the instance returned to that call. Results
 * come back only through the callbacks; no request method returns anything.
 */
package com.bravavo.timenode.www.app.base;

import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.ActivUser;
import com.bravavo.timenode.www.data.bean.OrderInfo;
import com.bravavo.timenode.www.data.bean.SelectAddressInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.utils.RxUtils;

/**
 * 请求api
 */
public class Api {

    /**
     * Process-wide cache, filled by the first getInstance call that receives an AppRepository.
     * Nothing in this class clears or replaces it afterwards.
     */
    private static Api api;
    /**
     * Source of every request observable. Each request method casts it to AppRepository, so it
     * must be one for any request to run.
     */
    private BaseModel model;
    /**
     * Shared subscription hook. Every request passes its Disposable here before the per-call
     * onSubscribe, so this one consumer sees every subscription the instance starts.
     */
    private Consumer<? super Disposable> viewModel;

    /**
     * Stores both arguments without any checks and without touching the static cache. An instance
     * built here is independent of getInstance, and nothing verifies that its model is an
     * AppRepository.
     */
    public Api(BaseModel model, Consumer<? super Disposable> viewModel) {
        this.model = model;
        this.viewModel = viewModel;
    }


    /**
     * Whenever a cached instance exists, returns a new Api using its model and the given consumer,
     * ignoring the model argument; otherwise it caches the model only for an AppRepository model.
     * Example: a first call with repository R and consumer A returns an Api bound to A. A later
     * call with consumer B returns an Api on R bound to B. A first call with a model that is
     * not an AppRepository returns null and caches nothing, so a later call with an AppRepository
     * still creates the instance.
     */
    public static Api getInstance(BaseModel model, Consumer<? super Disposable> viewModel) {

        // This check runs before the model type is examined, so once an instance is cached the
        // model argument is never looked at.
        if (api != null)
            return new Api(api.model, viewModel);

        if (model instanceof AppRepository) {
            // The instanceof test just above guarantees the helper returns the cast model here,
            // never null.
            api = new Api(getAppRepositoryModel(model), null);
            return new Api(api.model, viewModel);
        }
        // Reached only when nothing is cached and the model is not an AppRepository; callers must
        // handle this null result.
        return null;
    }

    /**
     * Narrowing cast used by every request method. It yields null instead of throwing
     * ClassCastException when the model is some other BaseModel.
     */
    private static AppRepository getAppRepositoryModel(BaseModel model) {
        if (model instanceof AppRepository)
            return (AppRepository) model;
        // On this path the request method's next call on the result throws NullPointerException
        // synchronously, before any observable is built or any callback runs.
        return null;
    }

    /**
     * 测试api
     */
    public void testDo(final Consumer<? super Disposable> onSubscribe,
                       Consumer onNext,
                       Consumer<? super Throwable> onError, Action onComplete) {
        // Pipeline shared by every method below. Errors from the repository observable pass
        // through the exception transformer on their way to onError. The two doOnSubscribe steps
        // fire in order from upstream, so viewModel receives the Disposable before onSubscribe
        // does. The Disposable returned by subscribe is discarded, so the consumers that receive
        // it are the only way to cancel the request. onNext is a raw Consumer, so the type of the
        // emitted items is not checked at compile time.
        getAppRepositoryModel(model).testDo()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 用户发送验证码
     */
    public void sendSms(String phone, final Consumer<? super Disposable> onSubscribe,
                        Consumer onNext,
                        Consumer<? super Throwable> onError, Action onComplete) {
        // phone is forwarded unchanged. No format or emptiness check happens here, so an empty or
        // malformed number reaches the repository as is.
        getAppRepositoryModel(model).sendSms(phone)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 一键登录
     */
    public void oneKeyLogin(String token, int type, final Consumer<? super Disposable> onSubscribe,
                            Consumer onNext,
                            Consumer<? super Throwable> onError, Action onComplete) {
        // token and type are forwarded in that order. What each int value of type selects is
        // decided by the repository, not by this method.
        getAppRepositoryModel(model).oneKeyLogin(token, type)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * Runs the shared request pipeline for the repository's umMobile call, forwarding only the
     * token. Like every method here, it delivers results untyped to onNext.
     */
    public void umMobile(String token, final Consumer<? super Disposable> onSubscribe,
                         Consumer onNext,
                         Consumer<? super Throwable> onError, Action onComplete) {
        getAppRepositoryModel(model).umMobile(token)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 验证码登录
     */
    public void smsLogin(int type, String phone, String sms, final Consumer<? super Disposable> onSubscribe,
                         Consumer onNext,
                         Consumer<? super Throwable> onError, Action onComplete) {
        // The int type comes first, then phone and sms. Because phone and sms are both Strings,
        // swapping them still compiles and silently sends the wrong values.
        getAppRepositoryModel(model).smsLogin(type, phone, sms)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 快速登录
     */
    public void fastLogin(final Consumer<? super Disposable> onSubscribe,
                          Consumer onNext,
                          Consumer<? super Throwable> onError, Action onComplete) {
        // No argument comes from the caller; whatever the request needs must already be available
        // to the repository.
        getAppRepositoryModel(model).fastLogin()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 创建订单
     */
    public void createOrder(OrderInfo info, final Consumer<? super Disposable> onSubscribe,
                            Consumer onNext,
                            Consumer<? super Throwable> onError, Action onComplete) {
        // The OrderInfo reference goes to the repository as is; this method neither copies nor
        // validates it.
        getAppRepositoryModel(model).createOrder(info)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);


    }

    /**
     * 检测用户押金情况
     */
    public void checkRunUserDeposit(final Consumer<? super Disposable> onSubscribe,
                                    Consumer onNext,
                                    Consumer<? super Throwable> onError, Action onComplete) {
        // Sends no arguments. The caller learns the deposit state only through onNext, or learns
        // of a failure through onError.
        getAppRepositoryModel(model).checkRunUserDeposit()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);


    }

    /**
     * 查询附近的学校
     */
    public void queryNearSchool(String location, final Consumer<? super Disposable> onSubscribe,
                                Consumer onNext,
                                Consumer<? super Throwable> onError, Action onComplete) {
        // location is a single String, so any combining of coordinates into that string is the
        // caller's job.
        getAppRepositoryModel(model).queryNearSchool(location)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);


    }

    /**
     * 新增加地址
     */
    public void addAddress(int runType, SelectAddressInfo addr, final Consumer<? super Disposable> onSubscribe,
                           Consumer onNext,
                           Consumer<? super Throwable> onError, Action onComplete) {
        // runType and the SelectAddressInfo are forwarded in that order, and the address object is
        // passed without a copy.
        getAppRepositoryModel(model).addAddress(runType, addr)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);


    }

    /**
     * 查询用户地址
     */
    public void queryUserAddress(String lat, String lon, int addressType, final Consumer<? super Disposable> onSubscribe,
                                 Consumer onNext,
                                 Consumer<? super Throwable> onError, Action onComplete) {
        // Coordinates travel as Strings, so the caller must format lat and lon beforehand.
        // Swapping lat and lon compiles silently. addressType is always the third argument.
        getAppRepositoryModel(model).queryUserAddress(lat, lon, addressType)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);


    }

    /**
     * 删除用户地址
     */
    public void deleteUserAddress(int id, final Consumer<? super Disposable> onSubscribe,
                                  Consumer onNext,
                                  Consumer<? super Throwable> onError, Action onComplete) {
        // id names the address to delete. No local list is updated here, so callers refresh their
        // own state from onNext or onComplete.
        getAppRepositoryModel(model).deleteUserAddress(id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);


    }

    /**
     * 设置默认地址
     */
    public void setDefaultUserAddress(int id, final Consumer<? super Disposable> onSubscribe,
                                      Consumer onNext,
                                      Consumer<? super Throwable> onError, Action onComplete) {
        // Takes the same kind of address id as deleteUserAddress. This class keeps no record of
        // which address is the default.
        getAppRepositoryModel(model).setDefaultUserAddress(id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);


    }


    /**
     * 检测用户是否在配送范围
     */
    public void checkDistance(final Consumer<? super Disposable> onSubscribe,
                              Consumer onNext,
                              Consumer<? super Throwable> onError, Action onComplete) {
        // Sends no arguments from this layer; the range result arrives only through the callbacks.
        getAppRepositoryModel(model).checkDistance()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);


    }

    /**
     * 承运方与下单方切换
     */
    public void changeIdentity(final Consumer<? super Disposable> onSubscribe,
                               Consumer onNext,
                               Consumer<? super Throwable> onError, Action onComplete) {
        // The outcome of the identity switch is reported only through the callbacks; this class
        // keeps no record of the current identity.
        getAppRepositoryModel(model).changeIdentity()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);


    }

    /**
     * 查询用户信息
     */
    public void queryUserInfo(final Consumer<? super Disposable> onSubscribe,
                              Consumer onNext,
                              Consumer<? super Throwable> onError, Action onComplete) {
        // Takes no user id, unlike queryUserInfoById further down, which sends an explicit int id.
        getAppRepositoryModel(model).queryUserInfo()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);


    }

    /**
     * 人脸识别校验
     */
    public void checkRealUserInit(String idCard, String name, final Consumer<? super Disposable> onSubscribe,
                                  Consumer onNext,
                                  Consumer<? super Throwable> onError, Action onComplete) {
        // idCard and name are both Strings and go in that order; swapping them compiles without
        // any error.
        getAppRepositoryModel(model).checkRealUserInit(idCard, name)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);


    }

    /**
     * 上传学生信息
     */
    public void uploadStuCardInfo(String stuCardId, final Consumer<? super Disposable> onSubscribe,
                                  Consumer onNext,
                                  Consumer<? super Throwable> onError, Action onComplete) {
        // stuCardId is forwarded unchanged.
        getAppRepositoryModel(model).uploadStuCardInfo(stuCardId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);


    }

    /**
     * 用户识别结果回调
     */
    public void checkRealUserResult(String certifyId, final Consumer<? super Disposable> onSubscribe,
                                    Consumer onNext,
                                    Consumer<? super Throwable> onError, Action onComplete) {
        // certifyId is forwarded unchanged. This class stores nothing between requests, so any
        // identifier obtained from an earlier step must be kept and passed in by the caller.
        getAppRepositoryModel(model).checkRealUserResult(certifyId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);


    }

    /**
     * 用户认证信息提交
     */
    public void submitRealUser(final Consumer<? super Disposable> onSubscribe,
                               Consumer onNext,
                               Consumer<? super Throwable> onError, Action onComplete) {
        // Sends no arguments. This class carries no state across the verification requests that
        // come before this one.
        getAppRepositoryModel(model).submitRealUser()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);


    }

    /**
     * 承运方订单列表
     */
    public void recvOrderList(int page, int pageSize, int type, int status, final Consumer<? super Disposable> onSubscribe,
                              Consumer onNext,
                              Consumer<? super Throwable> onError, Action onComplete) {
        // Four ints, in the order page, pageSize, type, status. Because all four share a type, a
        // transposed argument compiles and silently asks for the wrong page or filter. None of the
        // values is range-checked here.
        getAppRepositoryModel(model).recvOrderList(page, pageSize, type, status)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);


    }

    /**
     * 订单列表
     */
    public void orderList(int page, int pageSize, int status, final Consumer<? super Disposable> onSubscribe,
                          Consumer onNext,
                          Consumer<? super Throwable> onError, Action onComplete) {
        // Like recvOrderList but without the type filter: page, pageSize and status, in that order
        // and unchecked.
        getAppRepositoryModel(model).orderList(page, pageSize, status)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);


    }

    /**
     * 订单支付
     */
    public void orderPay(String orderNo, int payMethod, final Consumer<? super Disposable> onSubscribe,
                         Consumer onNext,
                         Consumer<? super Throwable> onError, Action onComplete) {
        // orderNo and payMethod are forwarded. payOrderQry and payResultQry take the same orderNo,
        // so the caller must keep it for those follow-up queries.
        getAppRepositoryModel(model).orderPay(orderNo, payMethod)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);


    }

    /**
     * 查询支付是否回调
     */
    public void payOrderQry(String orderNo, final Consumer<? super Disposable> onSubscribe,
                            Consumer onNext,
                            Consumer<? super Throwable> onError, Action onComplete) {
        // Issues exactly one query per call. Any repeated checking must be done by the caller
        // invoking this method again.
        getAppRepositoryModel(model).payOrderQry(orderNo)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);


    }

    /**
     * 查询支付结果
     */
    public void payResultQry(String orderNo, final Consumer<? super Disposable> onSubscribe,
                             Consumer onNext,
                             Consumer<? super Throwable> onError, Action onComplete) {
        // Same single-argument shape as payOrderQry, but routed to the repository's payResultQry.
        getAppRepositoryModel(model).payResultQry(orderNo)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);


    }

    /**
     * 承运方接单
     */
    public void recvOrder(int id, final Consumer<? super Disposable> onSubscribe,
                          Consumer onNext,
                          Consumer<? super Throwable> onError, Action onComplete) {
        // id names the order to accept, as an int.
        getAppRepositoryModel(model).recvOrder(id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }


    /**
     * 更新用户信息
     */
    public void updateUserInfo(Map<String, String> params, final Consumer<? super Disposable> onSubscribe,
                               Consumer onNext,
                               Consumer<? super Throwable> onError, Action onComplete) {
        // The params map reference is handed to the repository unchanged; this method neither
        // copies nor validates its keys or values.
        getAppRepositoryModel(model).updateUserInfo(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);


    }

    /**
     * 承运方取消订单
     */
    public void recvCancelOrder(int id, final Consumer<? super Disposable> onSubscribe,
                                Consumer onNext,
                                Consumer<? super Throwable> onError, Action onComplete) {
        // Takes an int order id, the same shape as recvOrder, recvOrderEnd and recvDelOrder; only
        // the repository method called differs.
        getAppRepositoryModel(model).recvCancelOrder(id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 承运方完成订单
     */
    public void recvOrderEnd(int id, final Consumer<? super Disposable> onSubscribe,
                             Consumer onNext,
                             Consumer<? super Throwable> onError, Action onComplete) {
        // The order id is forwarded unchanged. Any order status shown by the caller must be
        // updated in the callbacks, because nothing is cached here.
        getAppRepositoryModel(model).recvOrderEnd(id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 承运方删除订单
     */
    public void recvDelOrder(int id, final Consumer<? super Disposable> onSubscribe,
                             Consumer onNext,
                             Consumer<? super Throwable> onError, Action onComplete) {
        // The order id is forwarded unchanged. This class keeps no local order list to remove the
        // entry from.
        getAppRepositoryModel(model).recvDelOrder(id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 下单方取消订单
     */
    public void cancelOrder(int id, final Consumer<? super Disposable> onSubscribe,
                            Consumer onNext,
                            Consumer<? super Throwable> onError, Action onComplete) {
        // Same int id shape as recvCancelOrder, but routed to the repository's cancelOrder.
        getAppRepositoryModel(model).cancelOrder(id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 下单方删除订单
     */
    public void delOrder(int id, final Consumer<? super Disposable> onSubscribe,
                         Consumer onNext,
                         Consumer<? super Throwable> onError, Action onComplete) {
        // Same int id shape as recvDelOrder, but routed to the repository's delOrder.
        getAppRepositoryModel(model).delOrder(id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 核实是否完成订单
     */
    public void checkComplete(int id, final Consumer<? super Disposable> onSubscribe,
                              Consumer onNext,
                              Consumer<? super Throwable> onError, Action onComplete) {
        // The order id is forwarded. The answer to the check arrives only through onNext.
        getAppRepositoryModel(model).checkComplete(id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 获取用户中心信息
     */
    public void userCenter(final Consumer<? super Disposable> onSubscribe,
                           Consumer onNext,
                           Consumer<? super Throwable> onError, Action onComplete) {
        // Sends no arguments; the returned data reaches the caller only through onNext.
        getAppRepositoryModel(model).userCenter()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 重新发起订单
     */
    public void reCreateOrder(OrderInfo orderInfo, final Consumer<? super Disposable> onSubscribe,
                              Consumer onNext,
                              Consumer<? super Throwable> onError, Action onComplete) {
        // Takes an OrderInfo just as createOrder does, but calls the repository's reCreateOrder.
        // The object is passed without a copy.
        getAppRepositoryModel(model).reCreateOrder(orderInfo)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 获取订单详情
     */
    public void orderDetail(int id, final Consumer<? super Disposable> onSubscribe,
                            Consumer onNext,
                            Consumer<? super Throwable> onError, Action onComplete) {
        // The order id is forwarded unchanged; each call issues a fresh request because nothing is
        // cached.
        getAppRepositoryModel(model).orderDetail(id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 设置提现密码
     */
    public void settingWithdrawPwd(String newPwd, String confirmPwd, int type, final Consumer<? super Disposable> onSubscribe,
                                   Consumer onNext,
                                   Consumer<? super Throwable> onError, Action onComplete) {
        // newPwd and confirmPwd are both forwarded, and this method never compares them. type is
        // sent as the third argument.
        getAppRepositoryModel(model).settingWithdrawPwd(newPwd, confirmPwd, type)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 提现前检查
     */
    public void withdrawCheck(final Consumer<? super Disposable> onSubscribe,
                              Consumer onNext,
                              Consumer<? super Throwable> onError, Action onComplete) {
        // Sends no arguments. Its result is delivered through onNext, separately from the later
        // withdraw call.
        getAppRepositoryModel(model).withdrawCheck()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 提交支付宝信息
     */
    public void submitAliAccount(String account, String phone, String name, final Consumer<? super Disposable> onSubscribe,
                                 Consumer onNext,
                                 Consumer<? super Throwable> onError, Action onComplete) {
        // account, phone and name are three Strings sent in that order; a transposed argument
        // compiles silently.
        getAppRepositoryModel(model).submitAliAccount(account, phone, name)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 提现
     */
    public void withdraw(String account, String pwd, final Consumer<? super Disposable> onSubscribe,
                         Consumer onNext,
                         Consumer<? super Throwable> onError, Action onComplete) {
        // account and pwd are forwarded as given, with no local processing of the password.
        getAppRepositoryModel(model).withdraw(account, pwd)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 退还押金
     */
    public void refundDeposit(final Consumer<? super Disposable> onSubscribe,
                              Consumer onNext,
                              Consumer<? super Throwable> onError, Action onComplete) {
        // Sends no arguments; the refund result reaches the caller only through the callbacks.
        getAppRepositoryModel(model).refundDeposit()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 缴纳押金
     */
    public void depositPay(int payType, final Consumer<? super Disposable> onSubscribe,
                           Consumer onNext,
                           Consumer<? super Throwable> onError, Action onComplete) {
        // payType is forwarded as an int. What each value selects is decided by the repository.
        getAppRepositoryModel(model).depositPay(payType)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 用户认证情况查询
     */
    public void qryUserRealState(final Consumer<? super Disposable> onSubscribe,
                                 Consumer onNext,
                                 Consumer<? super Throwable> onError, Action onComplete) {
        // Sends no arguments; the verification state is reported through onNext.
        getAppRepositoryModel(model).qryUserRealState()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 第三方登录
     */
    public void thirdLogin(String token, int type, final Consumer<? super Disposable> onSubscribe,
                           Consumer onNext,
                           Consumer<? super Throwable> onError, Action onComplete) {
        // Same token-then-type order as oneKeyLogin, but routed to the repository's thirdLogin.
        getAppRepositoryModel(model).thirdLogin(token, type)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 用户绑定手机号
     */
    public void perfectPhone(String mobile, String certify, final Consumer<? super Disposable> onSubscribe,
                             Consumer onNext,
                             Consumer<? super Throwable> onError, Action onComplete) {
        // mobile and certify are two Strings sent in that order.
        getAppRepositoryModel(model).perfectPhone(mobile, certify)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 用户ID查询详情
     */
    public void queryUserInfoById(int userId, final Consumer<? super Disposable> onSubscribe,
                                  Consumer onNext,
                                  Consumer<? super Throwable> onError, Action onComplete) {
        // userId is an int here, whereas paoUserActiveInfo, queryActive and queryMyInvite take
        // their paoUserId as a String.
        getAppRepositoryModel(model).queryUserInfoById(userId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 用户优惠券查询
     */
    public void queryUserCoupon(int couponType, final Consumer<? super Disposable> onSubscribe,
                                Consumer onNext,
                                Consumer<? super Throwable> onError, Action onComplete) {
        // couponType is forwarded as an int filter; its values are interpreted by the repository.
        getAppRepositoryModel(model).queryUserCoupon(couponType)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 新用户优惠券查询
     */
    public void newUserCoupon(final Consumer<? super Disposable> onSubscribe,
                              Consumer onNext,
                              Consumer<? super Throwable> onError, Action onComplete) {
        // Sends no arguments, unlike queryUserCoupon, which takes a coupon type.
        getAppRepositoryModel(model).newUserCoupon()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 活动详情查询
     */
    public void paoUserActiveInfo(String paoUserId, final Consumer<? super Disposable> onSubscribe,
                                  Consumer onNext,
                                  Consumer<? super Throwable> onError, Action onComplete) {
        // paoUserId is forwarded as a String, unchanged.
        getAppRepositoryModel(model).paoUserActiveInfo(paoUserId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 用户活动详细查询
     */
    public void queryActive(String paoUserId, final Consumer<? super Disposable> onSubscribe,
                            Consumer onNext,
                            Consumer<? super Throwable> onError, Action onComplete) {
        // Same String paoUserId argument as paoUserActiveInfo, but routed to the repository's
        // queryActive.
        getAppRepositoryModel(model).queryActive(paoUserId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 邀请信息查询
     */
    public void queryMyInvite(String paoUserId, final Consumer<? super Disposable> onSubscribe,
                              Consumer onNext,
                              Consumer<? super Throwable> onError, Action onComplete) {
        // Same String paoUserId argument again, routed to the repository's queryMyInvite.
        getAppRepositoryModel(model).queryMyInvite(paoUserId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 检测系统新版本
     */
    public void versionQry(final Consumer<? super Disposable> onSubscribe,
                           Consumer onNext,
                           Consumer<? super Throwable> onError, Action onComplete) {
        // Sends no arguments. Any comparison with the installed version has to be done by the
        // caller inside onNext.
        getAppRepositoryModel(model).versionQry()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 领取红包
     */
    public void paoRecvRedPack(int coupId, final Consumer<? super Disposable> onSubscribe,
                               Consumer onNext,
                               Consumer<? super Throwable> onError, Action onComplete) {
        // coupId is forwarded as an int, unchanged.
        getAppRepositoryModel(model).paoRecvRedPack(coupId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * Runs the shared request pipeline for the repository's bindInviteCode call, forwarding the
     * invite code String unchanged.
     */
    public void bindInviteCode(String paoInviteCode, final Consumer<? super Disposable> onSubscribe,
                               Consumer onNext,
                               Consumer<? super Throwable> onError, Action onComplete) {
        // No check for an empty code happens here; whatever the caller passes reaches the
        // repository.
        getAppRepositoryModel(model).bindInviteCode(paoInviteCode)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 用户领取优惠券
     */
    public void userRecvCoupon(String reclaimCode,
                               List<ActivUser> users,
                               final Consumer<? super Disposable> onSubscribe,
                               Consumer onNext,
                               Consumer<? super Throwable> onError, Action onComplete) {
        // reclaimCode and the list of ActivUser are forwarded together. The list reference is
        // passed without being copied or checked for emptiness here.
        getAppRepositoryModel(model).userRecvCoupon(reclaimCode, users)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }

    /**
     * 查询默认地址
     */
    public void queryDefaultAddr(final Consumer<? super Disposable> onSubscribe,
                                 Consumer onNext,
                                 Consumer<? super Throwable> onError, Action onComplete) {
        // Sends no arguments. Unlike queryUserAddress, it takes neither coordinates nor an address
        // type.
        getAppRepositoryModel(model).queryDefaultAddr()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(viewModel)
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError, onComplete);
    }
}
