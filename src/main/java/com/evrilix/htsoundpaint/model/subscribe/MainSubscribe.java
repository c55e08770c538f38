/*
 * Exposes the app's home, version check, customer-service, navigation, pop-up and logout requests
 * as RxJava Observables from one shared instance. Each method gets the API service from
 * ApiUtil.getInstance().getApiService(), calls the endpoint of the same name with its arguments
 * unchanged, and passes the stream through the transformer returned by the inherited compose().
 * Every request in this class therefore gets the same handling, defined in BaseSubscribe.
 */
package com.evrilix.htsoundpaint.model.subscribe;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.AppVersion;
import com.evrilix.htsoundpaint.model.bean.AudioAndVideoHome;
import com.evrilix.htsoundpaint.model.bean.CustomService;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.ReadCompanyBean;
import com.evrilix.htsoundpaint.model.bean.ReadNav;
import com.evrilix.htsoundpaint.model.bean.SelectPop;

import java.util.List;

import io.reactivex.Observable;

public class MainSubscribe extends BaseSubscribe {

    /**
     * The private constructor leaves SingletonHolder.instance as the way to get an object, so
     * callers go through newInstance().
     */
    private MainSubscribe() {}

    /**
     * The JVM initializes this nested class, and so creates the instance, only when newInstance()
     * first touches it; class initialization is thread-safe, so concurrent first calls do not
     * build two objects.
     */
    public static class SingletonHolder {
        public static MainSubscribe instance = new MainSubscribe();

        private SingletonHolder() {}
    }

    /**
     * Returns the object held in SingletonHolder.instance, not a fresh one.
     */
    public static MainSubscribe newInstance() {
        return SingletonHolder.instance;
    }

    public Observable<HttpResult<AudioAndVideoHome>> audioAndVideoHome() {
        return ApiUtil.getInstance().getApiService().audioAndVideoHome().compose(compose());
    }

    public Observable<HttpResult<AppVersion>> checkVersion(String deviceType, String currentVersion, String osType) {
        return ApiUtil.getInstance().getApiService().checkVersion(deviceType, currentVersion, osType).compose(compose());
    }

    public Observable<HttpResult<CustomService>> getCustomService() {
        return ApiUtil.getInstance().getApiService().getCustomService()
                .compose(compose());
    }

    public Observable<HttpResult<HomeInfo>> getHomeInfo() {
        return ApiUtil.getInstance().getApiService().getHomeInfo().compose(compose());
    }

    /**
     * Takes an ageGroup argument and yields a list of HomeInfo.AreaGroupRes instead of a whole
     * HomeInfo.
     */
    public Observable<HttpResult<List<HomeInfo.AreaGroupRes>>> getHomeInfoByAgeGroup(
            int ageGroup) {
        return ApiUtil.getInstance().getApiService().getHomeInfoByAgeGroup(ageGroup)
                .compose(compose());
    }

    public Observable<HttpResult<String>> getPicUrl() {
        return ApiUtil.getInstance().getApiService().getPicUrl().compose(compose());
    }

    /**
     * Uses the raw HttpResult type, so subscribers get the result wrapper with no typed body.
     */
    public Observable<HttpResult> logoutUser() {
        return ApiUtil.getInstance().getApiService().logoutUser().compose(compose());
    }

    public Observable<HttpResult<HomeInfo.AreaGroupRes>> queryHeadNavRes(int pageNum) {
        return ApiUtil.getInstance().getApiService().queryHeadNavRes(pageNum)
                .compose(compose());
    }

    /**
     * Same shape as queryHeadNavRes but calls the separate queryHeadNavRes2 endpoint; pageNum is
     * forwarded unchanged.
     */
    public Observable<HttpResult<HomeInfo.AreaGroupRes>> queryHeadNavRes2(int pageNum) {
        return ApiUtil.getInstance().getApiService().queryHeadNavRes2(pageNum)
                .compose(compose());
    }

    public Observable<HttpResult<HomeInfo>> queryHomeNavRes() {
        return ApiUtil.getInstance().getApiService().queryHomeNavRes().compose(compose());
    }

    public Observable<HttpResult<ReadCompanyBean>> readCompany(int ageGroup) {
        return ApiUtil.getInstance().getApiService().readCompany(ageGroup)
                .compose(compose());
    }

    public Observable<HttpResult<List<ReadNav>>> readNav() {
        return ApiUtil.getInstance().getApiService().readNav().compose(compose());
    }

    public Observable<HttpResult<SelectPop>> selectFlashAdPop() {
        return ApiUtil.getInstance().getApiService().selectFlashAdPop().compose(compose());
    }

    public Observable<HttpResult<List<SelectPop>>> selectPopList() {
        return ApiUtil.getInstance().getApiService().selectPopList().compose(compose());
    }

}
