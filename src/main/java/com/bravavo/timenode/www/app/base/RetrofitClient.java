/*
 * Lazily builds one Retrofit instance through double-checked locking. It sits on an OkHttp client
 * with 20-second connect, read and write timeouts, Gson body conversion and RxJava2 call adapters.
 * create() turns a service interface into a working implementation.
 */
package com.bravavo.timenode.www.app.base;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 网络请求客户端
 * 服务器地址取系统属性 timenode.baseUrl，默认 http://localhost:18080/ ，必须以 "/" 结尾
 */
public class RetrofitClient {

    private static final int DEFAULT_TIMEOUT = 20;

    /**
     * Read once when the class loads. Retrofit's builder throws if the URL path does not end in
     * '/'. Assigning a new value after the first getInstance() has no effect, because the Retrofit
     * object is already built.
     */
    public static String baseUrl = System.getProperty("timenode.baseUrl", "http://localhost:18080/");

    private static volatile RetrofitClient INSTANCE;

    private final Retrofit retrofit;

    private RetrofitClient() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitClient getInstance() {
        if (INSTANCE == null) {
            synchronized (RetrofitClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RetrofitClient();
                }
            }
        }
        return INSTANCE;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
