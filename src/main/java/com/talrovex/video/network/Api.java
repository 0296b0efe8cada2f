/*
 * Builds Retrofit clients for several base URLs and wraps service interfaces in dynamic proxies
 * that add RxJava scheduling to each call. The getXInstance methods each lazily build one cached
 * Retrofit per URL from a single shared builder, so each one sets its base URL on that builder
 * right before build. The proxy factories resolve the real service anew on every method call and
 * invoke it reflectively. They then subscribe on the io scheduler and deliver on the Android main
 * thread, and the RX variants also filter through ResultFunc. The createApi, createApiESearch and
 * createApiOut methods that take a base URL skip the cache and build a fresh Retrofit with a
 * chosen OkHttp client on each call.
 */
package com.talrovex.video.network;

import androidx.annotation.NonNull;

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

public class Api {

    /**
     * Cached clients, one per base URL; each stays null until its synchronized getter first runs,
     * which builds it once and then reuses it.
     */
    public static Retrofit retrofit;
    public static Retrofit proRetrofit;
    public static Retrofit searchRetrofit;
    public static Retrofit v2Retrofit;
    /**
     * Shared by all four getters; baseUrl changes this one builder, so the URL in effect is
     * whichever was set last before build.
     */
    public static Retrofit.Builder mRetrofitBuilder;

    // Proxies each call to the v1 service; Observable results get their schedulers set, Call results pass through.
    public static <I> I create(final Class<I> serviceClass) {
        return (I) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class<?>[]{serviceClass}, new InvocationHandler() {
            @Override
            public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
                // The service is resolved on every proxied call rather than once, so each call
                // also re-runs getInstance and its side effects.
                Object api = Api.getInstance().create(serviceClass);
                Object service = null;
                if (api != null) {
                    try {
                        // Return types are compared exactly: a method declared to return
                        // Observable gets schedulers, one returning Call passes through
                        // unscheduled, and any other return type leaves service null.
                        if (method.getReturnType() == Observable.class) {
                            Observable observable = (Observable) method.invoke(api, objects);
                            if (observable != null) {
                                // Subscribing and unsubscribing happen on the io scheduler so the
                                // request stays off the main thread, while emissions are observed
                                // on the main thread.
                                service = observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            }
                        } else if (method.getReturnType() == Call.class) {
                            service = method.invoke(api, objects);
                        }
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                }
                return service;
            }

        });
    }

    /**
     * Builds a new, uncached Retrofit for the given URL with the client from OkHttpClientProvider;
     * the service is returned unproxied, so no schedulers are applied.
     */
    public static <T> T createApi(@NonNull Class<T> serviceClass,@NonNull String baseUrl) {
        OkHttpClient httpClient = com.talrovex.video.network.OkHttpClientProvider.get();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }


    /**
     * Uses the cached v1 client from getInstance, with no proxy and no scheduling.
     */
    public static <T> T createApi(@NonNull Class<T> serviceClass) {
        return getInstance().create(serviceClass);
    }

    /**
     * Same as the two-argument createApi, but uses the client from OkHttpClientProviderSearch and
     * is also rebuilt on each call.
     */
    public static <T> T createApiESearch(@NonNull Class<T> serviceClass,@NonNull String baseUrl) {
        OkHttpClient httpClient = com.talrovex.video.network.OkHttpClientProviderSearch.get();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
    /**
     * Same again, with the client from OkHttpClientProviderOut.
     */
    public static <T> T createApiOut(@NonNull Class<T> serviceClass,@NonNull String baseUrl) {
        OkHttpClient httpClient = com.talrovex.video.network.OkHttpClientProviderOut.get();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * Proxy over the client from getProInstance; every proxied method is cast to Observable, and
     * emissions pass the ResultFunc filter.
     */
    public static <I> I createProRX(final Class<I> serviceClass) {
        return (I) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class<?>[]{serviceClass}, new InvocationHandler() {
            @Override
            public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
                Object api = Api.getProInstance().create(serviceClass);
                Object service = null;
                if (api != null) {
                    try {
                        // A method whose return type is not Observable fails this cast; the
                        // ClassCastException is caught and printed, so the proxy returns null.
                        Observable observable = (Observable) method.invoke(api, objects);
                        if (observable != null) {
                            service = observable
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .filter(new ResultFunc<>());
                        }
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                }
                return service;
            }
        });
    }

    // Like create, but every call must return an Observable whose result is unwrapped by ResultFunc.
    public static <I> I createRX(final Class<I> serviceClass) {
        return (I) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class<?>[]{serviceClass}, new InvocationHandler() {
            @Override
            public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
                Object api = Api.getInstance().create(serviceClass);
                Object service = null;
                if (api != null) {
                    try {
                        Observable observable = (Observable) method.invoke(api, objects);
                        if (observable != null) {
                            // The filter is placed after observeOn, so the ResultFunc check runs
                            // on the main thread.
                            service = observable
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .filter(new ResultFunc<>());
                        }
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                }
                return service;
            }
        });
    }

    /**
     * Same wrapping as createRX, but against the client from getSearchInstance.
     */
    public static <I> I createSearchRx(final Class<I> serviceClass) {
        return (I) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class<?>[]{serviceClass}, new InvocationHandler() {
            @Override
            public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
                Object api = Api.getSearchInstance().create(serviceClass);
                Object service = null;
                if (api != null) {
                    try {
                        Observable observable = (Observable) method.invoke(api, objects);
                        if (observable != null) {
                            service = observable
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .filter(new ResultFunc<>());
                        }
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                }
                return service;
            }
        });
    }


    /**
     * Synchronized so concurrent first calls create only one builder; an OkHttp client is fetched
     * on every call, but only the first call's client is attached.
     */
    public static synchronized Retrofit.Builder getBaseRetrofit() {
        OkHttpClient httpClient = OkHttpClientProvider.get();
        if (mRetrofitBuilder == null) {
            mRetrofitBuilder = new Retrofit.Builder()
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        }
        return mRetrofitBuilder;
    }

    /**
     * Every call, not just the first, rewrites Constants.BASE_URL and turns debug mode off; the
     * cached Retrofit keeps the URL it was first built with, so later changes to BASE_URL_RELASE
     * do not reach it.
     */
    public static synchronized Retrofit getInstance() {
        Constants.BASE_URL = Constants.BASE_URL_RELASE + "v1/";
        AppPreferences.getInstance().setDebugMode(false);
        if (retrofit == null) {
            retrofit = Api.getBaseRetrofit()
                    .baseUrl(Constants.BASE_URL)
                    .build();
        }
        return retrofit;
    }


    /**
     * Passes the URL through Constants.server and stores the result in BASE_PRO_URL on each call;
     * unlike the other getters, this one leaves debug mode untouched.
     */
    public static synchronized Retrofit getProInstance() {
        Constants.BASE_PRO_URL = Constants.server("https://tbn.video-app.example/api/");

        if (proRetrofit == null) {
            proRetrofit = Api.getBaseRetrofit()
                    .baseUrl(Constants.BASE_PRO_URL)
                    .build();
        }
        return proRetrofit;
    }

    /**
     * Same lazy pattern for the search URL, which is also routed through Constants.server.
     */
    public static synchronized Retrofit getSearchInstance() {
        Constants.BASE_SEARCH_URL = Constants.server("https://esearch.video-app.example");
        AppPreferences.getInstance().setDebugMode(false);
        if (searchRetrofit == null) {
            searchRetrofit = Api.getBaseRetrofit()
                    .baseUrl(Constants.BASE_SEARCH_URL)
                    .build();
        }
        return searchRetrofit;
    }


    /**
     * Same as getInstance but for the v2 path, cached separately in v2Retrofit.
     */
    public static synchronized Retrofit getV2Instance() {
        Constants.BASE_URL_2 = Constants.BASE_URL_RELASE + "v2/";
        AppPreferences.getInstance().setDebugMode(false);
        if (v2Retrofit == null) {
            v2Retrofit = Api.getBaseRetrofit()
                    .baseUrl(Constants.BASE_URL_2)
                    .build();
        }
        return v2Retrofit;
    }

    /**
     * Unproxied v2 service with no scheduling applied.
     */
    public static <T> T createV2Api(@NonNull Class<T> serviceClass) {
        return getV2Instance().create(serviceClass);
    }

    /**
     * The v2 counterpart of createRX, resolving the service from getV2Instance on each call.
     */
    public static <I> I createV2RX(final Class<I> serviceClass) {
        return (I) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class<?>[]{serviceClass}, new InvocationHandler() {
            @Override
            public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
                Object api = Api.getV2Instance().create(serviceClass);
                Object service = null;
                if (api != null) {
                    try {
                        Observable observable = (Observable) method.invoke(api, objects);
                        if (observable != null) {
                            service = observable
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .filter(new ResultFunc<>());
                        }
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                }
                return service;
            }
        });
    }

}
