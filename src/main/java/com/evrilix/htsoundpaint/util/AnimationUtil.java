/*
 * Static helpers that run property animations on a given View, either starting them at once or
 * returning an unstarted ObjectAnimator for the caller to start. Each helper builds its own
 * animators on every call, so nothing is shared between calls. The helpers that start animations
 * themselves (collectAni, rotateAni, scaleAni, translateAni, translateZbAni) wrap their animators
 * in an AnimatorSet and start it before returning. The helpers that return an animator (nope,
 * shakeAni) only set up keyframes and a duration, so the caller must call start().
 */
package com.evrilix.htsoundpaint.util;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.evrilix.htsoundpaint.R;

/**
 * Description: 动画工具类
 */
public class AnimationUtil {

    /**
     * View的缩放弹出动画
     */
    public static void collectAni(View view) {
        // Each axis passes through 0.5, then 1.2, then 1 over 600 ms, giving an overshoot before
        // settling at normal size; play(a1).with(a2) keeps X and Y in step so the view keeps its
        // proportions.
        ObjectAnimator a1 = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1.2f, 1f);
        a1.setDuration(600);
        ObjectAnimator a2 = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1.2f, 1f);
        a2.setDuration(600);


        AnimatorSet as = new AnimatorSet();
        as.play(a1).with(a2);
        as.start();
    }

    /**
     * View的左右抖动动画
     */
    public static ObjectAnimator nope(View view) {
        // The shake distance comes from a dimension resource in pixels; the keyframes below swing
        // between -delta and +delta six times and return to 0 at fraction 1, so the view ends
        // where it started.
        int delta = view.getResources().getDimensionPixelOffset(R.dimen.dp_3);
        PropertyValuesHolder pvhTranslateX = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                Keyframe.ofFloat(0f, 0),
                Keyframe.ofFloat(.1f, -delta),
                Keyframe.ofFloat(.26f, delta),
                Keyframe.ofFloat(.42f, -delta),
                Keyframe.ofFloat(.58f, delta),
                Keyframe.ofFloat(.74f, -delta),
                Keyframe.ofFloat(.90f, delta),
                Keyframe.ofFloat(1f, 0)
        );
        // The animator is returned unstarted after 500 ms is set; the caller must start it.
        return ObjectAnimator.ofPropertyValuesHolder(view, pvhTranslateX).setDuration(500);
    }

    /**
     * View的旋转动画
     */
    @SuppressLint("WrongConstant")
    public static void rotateAni(View view) {
        ObjectAnimator a2 = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
        a2.setDuration(1000);
        // With INFINITE repeats and RESTART mode, each turn starts again from 0 degrees, so the
        // spin never ends on its own; the linear interpolator keeps the speed even across the
        // 0/360 seam.
        a2.setRepeatCount(ValueAnimator.INFINITE);//循环
        a2.setStartDelay(0);//延迟
        a2.setRepeatMode(ValueAnimator.RESTART);//重新开始
        a2.setInterpolator(new LinearInterpolator());//匀速

        AnimatorSet animatorSetsuofang = new AnimatorSet();
        animatorSetsuofang.play(a2);
        animatorSetsuofang.start();
    }

    /**
     * View的缩放动画
     */
    public static void scaleAni(View mBtnCar) {
        // A quick 100 ms pulse that grows to 1.1 and back to 1 on both axes together.
        ObjectAnimator a1 = ObjectAnimator.ofFloat(mBtnCar, "scaleX", 1f, 1.1f, 1);
        a1.setDuration(100);
        ObjectAnimator a2 = ObjectAnimator.ofFloat(mBtnCar, "scaleY", 1f, 1.1f, 1);
        a2.setDuration(100);


        AnimatorSet animatorSetsuofang = new AnimatorSet();
        animatorSetsuofang.play(a1).with(a2);
        animatorSetsuofang.start();
    }

    public static ObjectAnimator shakeAni(View view, float customValue) {
        PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0, 1f),
                Keyframe.ofFloat(.1f, .9f),
                Keyframe.ofFloat(.2f, .9f),
                Keyframe.ofFloat(.3f, 1.1f),
                Keyframe.ofFloat(.4f, 1.1f),
                Keyframe.ofFloat(.5f, 1.1f),
                Keyframe.ofFloat(.6f, 1.1f),
                Keyframe.ofFloat(.7f, 1.1f),
                Keyframe.ofFloat(.8f, 1.1f),
                Keyframe.ofFloat(.9f, 1.1f),
                Keyframe.ofFloat(1f, 1f));

        PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0, 1f),
                Keyframe.ofFloat(.1f, .9f),
                Keyframe.ofFloat(.2f, .9f),
                Keyframe.ofFloat(.3f, 1.1f),
                Keyframe.ofFloat(.4f, 1.1f),
                Keyframe.ofFloat(.5f, 1.1f),
                Keyframe.ofFloat(.6f, 1.1f),
                Keyframe.ofFloat(.7f, 1.1f),
                Keyframe.ofFloat(.8f, 1.1f),
                Keyframe.ofFloat(.9f, 1.1f),
                Keyframe.ofFloat(1f, 1f));


        // Only this rotation holder is used by the returned animator; customValue scales a 3
        // degree swing, so 2 gives tilts of ±6 degrees alternating every tenth of the run and
        // ending at 0.
        PropertyValuesHolder pvhRotateX = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0),
                Keyframe.ofFloat(.1f, -3f * customValue),
                Keyframe.ofFloat(.2f, -3f * customValue),
                Keyframe.ofFloat(.3f, 3f * customValue),
                Keyframe.ofFloat(.4f, -3f * customValue),
                Keyframe.ofFloat(.5f, 3f * customValue),
                Keyframe.ofFloat(.6f, -3f * customValue),
                Keyframe.ofFloat(.7f, 3f * customValue),
                Keyframe.ofFloat(.8f, -3f * customValue),
                Keyframe.ofFloat(.9f, 3f * customValue),
                Keyframe.ofFloat(1f, 0));
        // The animator runs for 1000 ms but is returned unstarted, so the caller decides when it
        // plays.
        return ObjectAnimator.ofPropertyValuesHolder(view, pvhRotateX).setDuration(1000);
    }

    /**
     * View 平移动画
     */
    public static void translateAni(View view, int mWindowHeight) {
        // Moves the view down by mWindowHeight pixels at a steady rate over one second; the view
        // keeps the final translation once the animation ends.
        ObjectAnimator a1 = ObjectAnimator.ofFloat(view, "translationY", 0, mWindowHeight);
        a1.setDuration(1000);
        a1.setStartDelay(0);//延迟
        a1.setInterpolator(new LinearInterpolator());//匀速

        AnimatorSet as = new AnimatorSet();
        as.play(a1);
        as.start();
    }

    /**
     * View 左右平移动画
     */
    public static void translateZbAni(View view, int mWindowWidth) {
        // Same as translateAni but along X, moving the view right by mWindowWidth pixels and
        // leaving it there.
        ObjectAnimator a1 = ObjectAnimator.ofFloat(view, "translationX", 0, mWindowWidth);
        a1.setDuration(1000);
        a1.setStartDelay(0);//延迟
        a1.setInterpolator(new LinearInterpolator());//匀速

        AnimatorSet as = new AnimatorSet();
        as.play(a1);
        as.start();
    }


}
