/*
 * Builds one shared Retrofit AppService whose OkHttp client adds a "ua" header to every request it
 * sends, holding a slash-separated device and app descriptor. getInstance creates the single
 * instance through the holder class, and the constructor sets the timeouts, debug logging or
 * direct connections, the header interceptor and the converters. setUa builds the descriptor,
 * keeps it in the static ua field and stores it through MMKVUtils. The interceptor calls setUa
 * only while ua is still empty, so the token read at that moment stays in the header until setUa
 * is called again.
 */
package com.evrilix.htsoundpaint;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.BuglyException;
import com.evrilix.htsoundpaint.model.AppService;
import com.evrilix.htsoundpaint.network.GsonHelper;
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

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiUtil {

    /**
     * Empty until setUa runs; the interceptor treats the empty string as not yet built.
     */
    public static String ua = "";

    private static final int DEFAULT_CONNECT_TIMEOUT = 10;
    private static final int DEFAULT_READ_TIMEOUT = 10;
    private static final int DEFAULT_WRITE_TIMEOUT = 10;
    private AppService appService;

    /**
     * The holder class, and with it the constructor, is initialised only on the first call, and
     * class initialisation runs it once.
     */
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
     * Joins sixteen fields with "/": thirteen each followed by a slash, then the device ID, the
     * token and a final 0 with slashes only between them, giving fifteen slashes in total.
     */
    public static String setUa() {
        StringBuilder deviceStrBuilder = new StringBuilder();
        deviceStrBuilder
                .append(0).append("/") // 系统类型
                .append(DeviceUtils.getModel()).append("/") // 手机型号
                .append(1).append("/") // 设备类型
                .append(DeviceUtils.getSDKVersionName()).append("/") // android系统版本
                .append(DeviceUtils.getSDKVersionCode()).append("/") // 设备版本Code android版本号
                .append(0).append("/") // 终端类型
                .append(1).append("/") // 设备类型
                .append(AppCommonUtils.getChannelCode(AppContext.getContext())).append("/") // 设备渠道
                .append("com.evrilix.htsoundpaint").append("/") // 包名
                .append(AppUtils.getAppVersionCode()).append("/") // 版本Code
                .append(AppUtils.getAppVersionName()).append("/")// 版本名
                .append(0).append("/")// 是否取值缓存 （1：是，0：否）
                .append(0).append("/"); // 时间戳
        LogUtil.e("deviceId", "setUa: " + DeviceUtils.getUniqueDeviceId());

        String deviceId = DeviceUtils.getUniqueDeviceId();
        // An empty device ID is only reported to Bugly; building continues, leaving an empty slot
        // ("//") in the string.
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
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        // Debug builds log full request and response bodies, while other builds force direct
        // connections and ignore any system proxy.
        if (AppContext.DEBUG) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(httpLoggingInterceptor);
        } else {
            builder.proxy(Proxy.NO_PROXY);
            // The selector returns NO_PROXY for every URI and ignores connection failures.
            builder.proxySelector(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return Collections.singletonList(Proxy.NO_PROXY);
                }

                @Override
                public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                }
            });
        }

        // Runs for each call made through this client and sends a rebuilt copy of the request with
        // the header added.
        builder.addInterceptor(chain -> {
            Request oldRequest = chain.request();
            long timestamp = System.currentTimeMillis();
            Request.Builder newBuilder = oldRequest
                    .newBuilder();
            // addHeader appends rather than replaces, so a "ua" header already on the request
            // would be sent alongside this one.
            newBuilder.addHeader("ua", "".equals(ua) ? setUa() : ua);
            // The ua carries the user token, so it is not written to the log
            LogUtil.e("TAG", "ApiUtil: ua header added");
            Request newRequest = newBuilder
                    .build();

            return chain.proceed(newRequest);
        });

        // Retrofit asks converter factories in the order they are added, so StringConverterFactory
        // gets the first chance at each type and Gson takes the rest. The RxJava 2 adapter lets
        // AppService methods return RxJava 2 types.
        appService = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonHelper.builderGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(URLConstant.BASE_URL)
                .build()
                .create(AppService.class);
    }
}
