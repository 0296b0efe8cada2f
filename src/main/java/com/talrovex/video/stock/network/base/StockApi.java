/*
 * Builds one shared Retrofit client with Gson conversion and RxJava call adapters, and hands out
 * reflective proxies for service interfaces. Each proxy call goes through getInstance, asks
 * Retrofit for a real service and invokes the same method on it. For Observable results, the
 * subscription moves to the io scheduler and delivery moves to the Android main thread. The
 * builder and the Retrofit instance are cached in static fields behind synchronized getters, so
 * the first call fixes the client and base URL.
 */
package com.talrovex.video.stock.network.base;

import com.talrovex.video.network.OkHttpClientProvider;
import com.talrovex.video.util.AppPreferences;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class StockApi {
    public static Retrofit retrofit;
    public static Retrofit.Builder mRetrofitBuilder;

    /**
     * Fetches the OkHttp client on every call, but only the first call uses it; later calls get
     * the same cached builder.
     */
    public static synchronized Retrofit.Builder getBaseRetrofit() {
        OkHttpClient mClient = OkHttpClientProvider.get();
        if (mRetrofitBuilder == null) {
            mRetrofitBuilder = new Retrofit.Builder()
                    .client(mClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        }
        return mRetrofitBuilder;
    }

    /**
     * Debug mode is switched off and the base URL is computed on every call, yet only the first
     * call builds the instance with that URL.
     */
    public static synchronized Retrofit getInstance() {
        AppPreferences.getInstance().setDebugMode(false);

        String baseUrl =  com.talrovex.video.network.Constants.server("https://api-java-dataservice.example");

        if (retrofit == null) {
            retrofit = getBaseRetrofit().baseUrl(baseUrl).build();
        }
        return retrofit;
    }

    public static <I> I create(final Class<I> service) {
        return (I) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // A service implementation is requested from Retrofit on every proxied call rather
                // than kept.
                I api = getInstance().create(service);
                if (api != null) {
                    try {
                        if (method.getReturnType() == Observable.class) {
                            final Observable observable = (Observable) method.invoke(api, args);
                            if (observable != null) {
                                // Subscribing and unsubscribing run on the io scheduler and
                                // results arrive on the main thread, so subscribers can touch
                                // views.
                                return observable.subscribeOn(Schedulers.io())
                                        .unsubscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread());
                            }
                        } else if (method.getReturnType() == Call.class) {
                            // Call results are returned as they are; any other return type falls
                            // through to null.
                            return method.invoke(api, args);
                        }
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        });
    }
}
