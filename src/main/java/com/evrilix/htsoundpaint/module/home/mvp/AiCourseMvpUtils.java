/*
 * Static helpers that take an AICourseMvpView and an untyped subject list; the final class holds
 * only static methods with empty bodies.
 */
package com.evrilix.htsoundpaint.module.home.mvp;

import java.util.List;

public final class AiCourseMvpUtils {

    public static void updateCourseList(AICourseMvpView themeCourseMvpView, List listSubject) {
    }

    public static void resetCourseList(AICourseMvpView themeCourseMvpView, List listSubject) {
    }
}
