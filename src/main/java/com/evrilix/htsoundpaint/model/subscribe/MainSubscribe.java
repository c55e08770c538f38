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

import yf.l_2;

/**
 * Request facade for home, version, popup and logout calls. Every method forwards its arguments
 * unchanged and passes the result through compose() from BaseSubscribe, so all calls share one
 * transformer.
 */
public class MainSubscribe extends BaseSubscribe {

    /**
     * Private, so the holder's instance is the only one.
     */
    private MainSubscribe() {}

    /**
     * Holder idiom: instance is built when newInstance() first touches this class, and JVM class
     * initialization runs that exactly once, even across threads.
     */
    public static class SingletonHolder {
        public static MainSubscribe instance = new MainSubscribe();

        private SingletonHolder() {}
    }

    public static MainSubscribe newInstance() {
        return SingletonHolder.instance;
    }

    public l_2<HttpResult<AudioAndVideoHome>> audioAndVideoHome() {
        return ApiUtil.getInstance().getApiService().audioAndVideoHome().compose(compose());
    }

    /**
     * The three strings go to the service in this order; swapping them here changes what is sent.
     */
    public l_2<HttpResult<AppVersion>> checkVersion(String deviceType, String currentVersion, String osType) {
        return ApiUtil.getInstance().getApiService().checkVersion(deviceType, currentVersion, osType).compose(compose());
    }

    public l_2<HttpResult<CustomService>> getCustomService() {
        return ApiUtil.getInstance().getApiService().getCustomService()
                .compose(compose());
    }

    public l_2<HttpResult<HomeInfo>> getHomeInfo() {
        return ApiUtil.getInstance().getApiService().getHomeInfo().compose(compose());
    }

    public l_2<HttpResult<List<HomeInfo.AreaGroupRes>>> getHomeInfoByAgeGroup(
            int ageGroup) {
        return ApiUtil.getInstance().getApiService().getHomeInfoByAgeGroup(ageGroup)
                .compose(compose());
    }

    public l_2<HttpResult<String>> getPicUrl() {
        return ApiUtil.getInstance().getApiService().getPicUrl().compose(compose());
    }

    /**
     * Raw HttpResult: callers get no typed payload from logout.
     */
    public l_2<HttpResult> logoutUser() {
        return ApiUtil.getInstance().getApiService().logoutUser().compose(compose());
    }

    /**
     * pageNum is forwarded as given; no paging default is applied here.
     */
    public l_2<HttpResult<HomeInfo.AreaGroupRes>> queryHeadNavRes(int pageNum) {
        return ApiUtil.getInstance().getApiService().queryHeadNavRes(pageNum)
                .compose(compose());
    }

    /**
     * Same shape as queryHeadNavRes but hits a separate service method; keep their callers
     * distinct.
     */
    public l_2<HttpResult<HomeInfo.AreaGroupRes>> queryHeadNavRes2(int pageNum) {
        return ApiUtil.getInstance().getApiService().queryHeadNavRes2(pageNum)
                .compose(compose());
    }

    public l_2<HttpResult<HomeInfo>> queryHomeNavRes() {
        return ApiUtil.getInstance().getApiService().queryHomeNavRes().compose(compose());
    }

    public l_2<HttpResult<ReadCompanyBean>> readCompany(int ageGroup) {
        return ApiUtil.getInstance().getApiService().readCompany(ageGroup)
                .compose(compose());
    }

    public l_2<HttpResult<List<ReadNav>>> readNav() {
        return ApiUtil.getInstance().getApiService().readNav().compose(compose());
    }

    public l_2<HttpResult<SelectPop>> selectFlashAdPop() {
        return ApiUtil.getInstance().getApiService().selectFlashAdPop().compose(compose());
    }

    public l_2<HttpResult<List<SelectPop>>> selectPopList() {
        return ApiUtil.getInstance().getApiService().selectPopList().compose(compose());
    }

}
