package com.evrilix.htsoundpaint;

import com.evrilix.htsoundpaint.api.AppContext;

public class URLConstant {

    /**
     * 开发环境地址
     */
    private static final String BASE_HTTP_DEBUG = "http://api-test.example/rdapi/";
    ///////////////////////////////////////////////////////////////////////////////////////////////////  域名

    /**
     * 生产环境地址
     */
    private static final String BASE_HTTP_RELEASE = "https://api.example";

    /**
     * Fixed once at class load: the "htsoundpaint.api" setting (a system property) when it is given, else
     * from AppContext.DEBUG; debug uses the plain-http test host.
     */
    public static final String BASE_URL = System.getProperty("htsoundpaint.api", AppContext.DEBUG ? BASE_HTTP_DEBUG : BASE_HTTP_RELEASE);// 网络请求地址

}
