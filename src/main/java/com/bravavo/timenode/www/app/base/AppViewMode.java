/*
 * Base ViewModel that builds one Api per instance from its model and itself. It exposes ready-made
 * RxJava callbacks: two Consumers for subscription start, with or without the loading dialog, and
 * two Actions for completion. It also has an error handler that closes the dialog and shows a
 * toast.
 */
package com.bravavo.timenode.www.app.base;

import android.app.Application;
import android.content.Context;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 所有ViewModel的基类，提供请求api和请求时的加载框回调
 */
public class AppViewMode<M extends BaseModel> extends BaseViewModel<M> {

    //请求api（每个ViewModel一个，请求随本ViewModel清除而取消）
    public Api api;

    //请求开始时显示加载框
    public Consumer<Disposable> progressConsumer = new Consumer<Disposable>() {
        @Override
        public void accept(Disposable disposable) throws Exception {
            showDialog();
        }
    };

    //请求开始时不显示加载框
    public Consumer<Disposable> noProgressConsumer = new Consumer<Disposable>() {
        @Override
        public void accept(Disposable disposable) throws Exception {
        }
    };

    //请求完成时关闭加载框
    public Action actionConsumer = new Action() {
        @Override
        public void run() throws Exception {
            dismissDialog();
        }
    };

    //请求完成时不做处理
    public Action noActionConsumer = new Action() {
        @Override
        public void run() throws Exception {
        }
    };

    public AppViewMode(Context context, M model) {
        // The application context is cast to Application, so a context whose application context
        // is not an Application would fail here with ClassCastException.
        super((Application) context.getApplicationContext(), model);
        api = new Api(model, this);
    }

    /**
     * 请求失败时关闭加载框并提示错误信息
     */
    public void ToastErrorMsg(Throwable throwable) {
        dismissDialog();
        // A ResponseThrowable carries its text in the public message field. Any other Throwable
        // uses getMessage(), which may be null.
        if (throwable instanceof ResponseThrowable) {
            ToastUtils.showShort(((ResponseThrowable) throwable).message);
        } else {
            ToastUtils.showShort(throwable.getMessage());
        }
    }
}
