/*
 * Builds and keeps one Retrofit instance and hands out AppService implementations wrapped in a
 * dynamic proxy. The OkHttp client adds version and platform headers to each request, plus a token
 * header once a token is set. Retrofit is created lazily on first use. setToken discards it, so
 * the next service lookup rebuilds the client. Any disk cache lives in one subdirectory per
 * instance and is reused across rebuilds.
 */
package com.evrilix.htsoundpaint.network;

import android.content.Context;

import com.evrilix.htsoundpaint.model.AppService;
import com.evrilix.htsoundpaint.util.SystemUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Cache;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * REST API Access Client
 */
public class RestApiClient {
    private static final String DEVICE_TYPE = "android";

    private Retrofit mRetrofit;
    private Context mContext;
    private String mToken;
    private File mCacheLocation;
    private Cache mCache;

    public RestApiClient(Context context) {
        super();
        mContext = context;
    }

    public RestApiClient(Context context, File cacheLocation) {
        super();
        mContext = context;
        mCacheLocation = cacheLocation;
    }

    /**
     * Evicts cached responses because they were fetched under the previous token, then drops the
     * Retrofit instance so it is rebuilt on next use. An IOException from eviction is ignored, so
     * the token change still goes through.
     */
    public RestApiClient setToken(String token) {
        this.mToken = token;
        if (mCache != null) {
            try {
                mCache.evictAll();
            } catch (IOException ignored) {
            }
        }
        mRetrofit = null;
        return this;
    }

    private <T> T get(Class<T> service) {
        return getRetrofit().create(service);
    }

    @SuppressWarnings("unchecked")
    private <T> T getByProxy(Class<T> service) {
        T instance = get(service);
        // Every call on the returned object goes to ResponseErrorProxy, which holds both the real
        // Retrofit service and this client.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new ResponseErrorProxy(instance, this));
    }

    /**
     * Built once and then reused until setToken clears it. The base URL, the Gson from GsonHelper
     * and the RxJava2 call adapter are fixed here.
     */
    private Retrofit getRetrofit() {
        if (mRetrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.client(newRetrofitClient());
            builder.baseUrl("https://api.example/rdapi/");
            builder.addConverterFactory(GsonConverterFactory.create(GsonHelper.builderGson()));
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            mRetrofit = builder.build();
        }
        return mRetrofit;
    }

    private OkHttpClient newRetrofitClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (mCacheLocation != null) {
            // One random subdirectory per RestApiClient; a client rebuilt after setToken reuses
            // it once setToken has emptied it of entries cached with the earlier token.
            if (mCache == null) {
                File cacheDir = new File(mCacheLocation, UUID.randomUUID().toString());
                mCache = new Cache(cacheDir, 1024);
            }
            builder.cache(mCache);
        }
        // Connect timeout is 20 000 ms (20 s) and read timeout is 35 000 ms (35 s).
        builder.connectTimeout(20 * 1000, TimeUnit.MILLISECONDS);
        builder.readTimeout(35 * 1000, TimeUnit.MILLISECONDS);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // mToken is read each time a request runs, not when the client is built, so the
                // header carries the field's current value. With a null token the header is left
                // off.
                Request.Builder newBuilder = chain.request().newBuilder();
                newBuilder.addHeader("curVersion", SystemUtil.getAppVersionName(mContext));
                newBuilder.addHeader("Android", "Android");
                if (mToken != null) {
                    newBuilder.addHeader("token", mToken);
                }
                return chain.proceed(newBuilder.build());
            }
        });
        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
        logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(logging);
        return builder.build();
    }

    public AppService appService() {
        return getByProxy(AppService.class);
    }


}
