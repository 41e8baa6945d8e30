/*
 * Builds the app's Retrofit client and hands out its HttpApi. getInstance compares the cached base
 * URL with URL.getBaseUrl on every call and rebuilds on a mismatch; an interceptor adds the stored
 * token to each request, and toSubscribe runs calls on the IO scheduler with results on the main
 * thread.
 */
package com.synovex.bhz.net.tool;

import android.text.TextUtils;

import com.synovex.bhz.base.BaseApplication;
import com.synovex.bhz.net.api.HttpApi;
import com.synovex.bhz.net.api.URL;
import com.synovex.bhz.util.SharedPreferencesUtil;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * One Retrofit for the whole app: sends the stored token with every call; rebuilt when the base
 * URL setting changes.
 */
public class RetrofitFactory {

    private static RetrofitFactory instance;
    private final String baseUrl;
    private final HttpApi httpApi;

    private RetrofitFactory(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // The token is read per request, not at build time, so a token saved or
                    // cleared later takes effect without rebuilding; an empty one sends no header.
                    String token = SharedPreferencesUtil.getSharedPreferencesData(BaseApplication.getApp(), "device_token_key");
                    if (!TextUtils.isEmpty(token)) {
                        builder.header("token", token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        // No converter factory is added, so HttpApi methods can only return ResponseBody, which
        // Retrofit handles built in; baseUrl must end in a slash or the builder throws.
        httpApi = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpApi.class);
    }

    /**
     * synchronized keeps two threads from building clients at once and returning different
     * instances.
     */
    public static synchronized RetrofitFactory getInstance() {
        if (instance == null || !instance.baseUrl.equals(URL.getBaseUrl())) {
            instance = new RetrofitFactory(URL.getBaseUrl());
        }
        return instance;
    }

    public HttpApi getHttpApi() {
        return httpApi;
    }

    public <T> void toSubscribe(Observable<T> observable, DisposableObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
