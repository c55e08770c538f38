package com.evrilix.htsoundpaint;

import a5.b_2;

import android.text.TextUtils;

import com.blankj.utilcode.util.d_2;
import com.blankj.utilcode.util.g_2;
import com.blankj.utilcode.util.v_2;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.BuglyException;
import com.evrilix.htsoundpaint.model.AppService;
import com.evrilix.htsoundpaint.retrofit.StringConverterFactory;
import com.evrilix.htsoundpaint.util.AppCommonUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mj.d0_2;
import mj.g0_2;

import nj.a_2;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Singleton holding one Retrofit service whose client adds a "ua" header to every request.
 */
public class ApiUtil {

    /**
     * Empty until the first request or a setUa call builds it; after that the interceptor reuses
     * it, so a token change takes effect only through another setUa call.
     */
    public static String ua = "";

    private static final int DEFAULT_CONNECT_TIMEOUT = 10;
    private static final int DEFAULT_READ_TIMEOUT = 10;
    private static final int DEFAULT_WRITE_TIMEOUT = 10;
    private AppService appService;

    public static ApiUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    // 单例
    public static class SingletonHolder {
        private static final ApiUtil INSTANCE = new ApiUtil();

        private SingletonHolder() {
        }
    }

    /**
     * Builds a slash-separated header value of fixed fields, then device id, stored token and a
     * trailing 0, and saves it to MMKV.
     */
    public static String setUa() {
        StringBuilder deviceStrBuilder = new StringBuilder();
        deviceStrBuilder
                .append(0).append("/") // 系统类型
                .append(d_2.d()).append("/") // 手机型号
                .append(1).append("/") // 设备类型
                .append(g_2.b()).append("/") // android系统版本
                .append(g_2.a()).append("/") // 设备版本Code android版本号
                .append(0).append("/") // 终端类型
                .append(1).append("/") // 设备类型
                .append(AppCommonUtils.getChannelCode(AppContext.getContext())).append("/") // 设备渠道
                .append("com.evrilix.htsoundpaint").append("/") // 包名
                .append(v_2.c()).append("/") // 版本Code
                .append(v_2.d()).append("/")// 版本名
                .append(0).append("/")// 是否取值缓存 （1：是，0：否）
                .append(0).append("/"); // 时间戳
        LogUtil.e("deviceId", "setUa: " + b_2.a());

        String deviceId = b_2.a();
        // A missing device id is only reported; the header is still built with an empty field in
        // its place.
        if (TextUtils.isEmpty(deviceId)) {
            CrashReport.postCatchedException(new BuglyException("--error log::无法获取设备唯一标识"));
        }

        deviceStrBuilder
                .append(deviceId).append("/") // 设备ID
                .append(MMKVUtils.getInstance().getToken()).append("/")
                .append(0);
        ua = deviceStrBuilder.toString();
        MMKVUtils.getInstance().setUa(ua);
        return ua;
    }

    public AppService getApiService() {
        return appService;
    }

    private ApiUtil() {
        d0_2.a_2 builder = new d0_2.a_2()
                .d(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .Q(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
                .T(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .R(true);
        // Debug logs full request and response bodies; this interceptor is added before the ua
        // one.
        if (AppContext.DEBUG) {
            a_2 httpLoggingInterceptor = new a_2();
            httpLoggingInterceptor.c(a_2.a_3.BODY);
            builder.a(httpLoggingInterceptor);
        } else {
            // Release builds ignore any system or user proxy: every URI resolves to a direct
            // connection.
            builder.O(Proxy.NO_PROXY);
            builder.P(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return Collections.singletonList(Proxy.NO_PROXY);
                }

                @Override
                public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                }
            });
        }

        builder.a(chain -> {
            g0_2 oldRequest = chain.request();
            long timestamp = System.currentTimeMillis();
            g0_2.a_2 newBuilder = oldRequest
                    .i();
            // The first request builds the header lazily, so ua need not be set before the service
            // is used.
            newBuilder.a("ua", "".equals(ua) ? setUa() : ua);
            // The ua carries the user token, so it is not written to the log
            LogUtil.e("TAG", "ApiUtil: ua header added");
            g0_2 newRequest = newBuilder
                    .b();

            return chain.proceed(newRequest);
        });

        // The String converter is registered before Gson, so it gets the first chance at each
        // response type.
        appService = new Retrofit.Builder()
                .client(builder.b())
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(mb.a_2.b()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(URLConstant.BASE_URL)
                .build()
                .create(AppService.class);
    }
}
