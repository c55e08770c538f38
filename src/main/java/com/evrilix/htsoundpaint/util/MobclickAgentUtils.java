/*
 * Reports analytics events to Umeng. Each public method builds a fresh map of named parameters and
 * passes it, with a fixed event id, to onEvent, which is the only place that calls
 * MobclickAgent.onEventObject. The methods share no state, so they can be called in any order. A
 * null string is sent as an empty string instead of leaving the key out.
 */
package com.evrilix.htsoundpaint.util;

import android.content.Context;

import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 友盟自定义事件统计
 */
public class MobclickAgentUtils {

    /**
     * Every event goes through this method, so changing the reporting call or adding a common
     * parameter only needs this one place.
     */
    private static void onEvent(Context context, String eventId, Map<String, Object> params) {
        MobclickAgent.onEventObject(context, eventId, params);
    }

    /**
     * 资源点击 type 资源类型，id 资源id，source 点击来源
     */
    public static void eventResClick(Context context, int type, int id, int source) {
        // Sends the keys type, id and source, each as an Integer value, under the event id
        // res_click.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("id", id);
        params.put("source", source);
        onEvent(context, "res_click", params);
    }

    /**
     * 资源曝光
     */
    public static void eventResExposure(Context context, int type, int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("id", id);
        onEvent(context, "res_exposure", params);
    }

    /**
     * 课程资源页点击
     */
    public static void eventResourceClick(Context context, int courseId) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        onEvent(context, "resource_click", params);
    }

    /**
     * 课程访问，sourceType 为空时来源记为空
     */
    public static void eventCourseAccess(Context context, int courseId, String courseName, SourceType sourceType) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        // A null course name is sent as an empty string, so the key is always present.
        params.put("courseName", courseName == null ? "" : courseName);
        // The source is the value from SourceType.getIntValue turned into a string; a null
        // sourceType gives an empty string.
        params.put("source", sourceType == null ? "" : String.valueOf(SourceType.getIntValue(sourceType)));
        onEvent(context, "course_access", params);
    }

    /**
     * 课时访问
     */
    public static void eventClassAccess(Context context, int courseId, String courseName, int classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("courseName", courseName == null ? "" : courseName);
        params.put("classId", classId);
        onEvent(context, "class_access", params);
    }

    /**
     * 课时完成
     */
    public static void eventClassComplete(Context context, int classId, int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        // The second id goes under the key id, while eventLinkComplete sends its id under linkId.
        params.put("id", id);
        onEvent(context, "class_complete", params);
    }

    /**
     * 环节访问
     */
    public static void eventLinkAccess(Context context, int courseId, int classId, int linkId) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("classId", classId);
        params.put("linkId", linkId);
        onEvent(context, "link_access", params);
    }

    /**
     * 环节完成
     */
    public static void eventLinkComplete(Context context, int classId, int id, int resId) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        // The parameter named id is reported under the key linkId.
        params.put("linkId", id);
        params.put("resId", resId);
        onEvent(context, "link_complete", params);
    }

    /**
     * 课程弹窗曝光
     */
    public static void eventCoursePopUp(Context context, int courseId, int classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("classId", classId);
        onEvent(context, "course_popup", params);
    }

    /**
     * 课程弹窗点击
     */
    public static void eventCoursePopUpClick(Context context, int courseId, int classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("classId", classId);
        onEvent(context, "course_popup_click", params);
    }

    /**
     * banner曝光，position 为banner所在页面
     */
    public static void eventBannerExposure(Context context, List<HomeInfo.Banner> banners, int position) {
        // A null list sends nothing, and an empty list also sends nothing because the loop never
        // runs.
        if (banners == null) {
            return;
        }
        // Sends one banner_exposure event per banner, each with its own map and the same position.
        for (HomeInfo.Banner banner : banners) {
            Map<String, Object> params = new HashMap<>();
            params.put("bannerId", banner.getBannerid());
            params.put("name", banner.getName() == null ? "" : banner.getName());
            params.put("position", position);
            onEvent(context, "banner_exposure", params);
        }
    }

    /**
     * banner点击
     */
    public static void eventBannerClick(Context context, HomeInfo.Banner banner, int position) {
        // A null banner sends no event.
        if (banner == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("bannerId", banner.getBannerid());
        params.put("name", banner.getName() == null ? "" : banner.getName());
        params.put("position", position);
        onEvent(context, "banner_click", params);
    }

    /**
     * 底部导航点击
     */
    public static void eventBottomNaviClick(Context context, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("position", position);
        onEvent(context, "bottom_navi_click", params);
    }

    /**
     * 首页金刚区点击
     */
    public static void eventQuickLinkClick(Context context, String name) {
        Map<String, Object> params = new HashMap<>();
        // A null name is sent as an empty string.
        params.put("name", name == null ? "" : name);
        onEvent(context, "quick_link_click", params);
    }
}
