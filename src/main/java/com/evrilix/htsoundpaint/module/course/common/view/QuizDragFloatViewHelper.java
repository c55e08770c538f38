/*
 * Shows bitmap snapshots of quiz items in their own application windows above the page, so one
 * item can follow the finger or two items can be moved toward targets over a dimmed page with a
 * turning light behind them. A single dragged item uses createView or createReadView, then
 * updateView(x, y) per touch event, then removeView, and its grab offset is kept in
 * offsetX/offsetY. A two-item scene uses one of the createTopAnd... methods, which adds a dimming
 * layer, a light and the two item windows in that order. Repeated updateView, updateReadView or
 * updateIntreadView calls then move the items through topParams and bottomParams, the
 * start...Animator methods show and turn the light, and the remove... methods detach the windows.
 * The update and animator methods rely on the WindowManager, views and layout params stored by a
 * create call, so one must run first.
 */
package com.evrilix.htsoundpaint.module.course.common.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.LogUtil;

public class QuizDragFloatViewHelper {
    private static final String TAG = "QuizDragFloatViewHelper";
    /**
     * Taken from the context of the snapshotted view by each create method; every add, update and
     * remove goes through it.
     */
    private WindowManager manager;
    /**
     * 要浮动的View
     */
    private View currTouchedView;

    // 以下的坐标，是指触摸View的坐标或大小减去触摸点的相对坐标
    private int offsetX, offsetY;


    /**
     * 整个界面的背景
     */
    private View bgView;

    /**
     * item 界面的背景
     */
    private View popBgView;
    /**
     * Window holding the snapshot of the second (bottom) item, set by the createTopAnd... methods
     * and used by the update, animator and remove methods.
     */
    private View bottomView;
    private Context mContext;
    /**
     * Window holding the snapshot of the first (top) item, placed through topParams.
     */
    private View topView;
    /**
     * 默认浮动的View参数
     */
    private WindowManager.LayoutParams params;
    /**
     * The update methods change x, y and size in place and pass the same object back to
     * updateViewLayout, so each call starts from where the previous one left the window.
     */
    private WindowManager.LayoutParams bottomParams;
    private WindowManager.LayoutParams topParams;
    /**
     * Difference between the target location passed at setup and the item's screen spot at that
     * moment.
     */
    private int topOffsetX, topOffsetY;
    private int bottomOffsetX, bottomOffsetY;
    /**
     * Width of the top item at setup; updateIntreadView grows both windows from this size.
     */
    public int picSize;
    public int[] oldLocation1;// 起点
    public int[] oldLoction2;// 终点
    /**
     * distanceX1/Y1 and distanceX2/Y2 are the target minus oldLocation1 and oldLoction2, filled by
     * setDistance, so setDistance must run after createIntreadTopAndBottomView and before
     * updateIntreadView.
     */
    public int distanceX1;// 动画X运动距离
    public int distanceY1;// 动画Y运动距离
    public int distanceX2;// 动画X运动距离
    public int distanceY2;// 动画Y运动距离

    /**
     * Returns an ImageView showing a snapshot of view. A TextView first gets the selected
     * background and white text, so the snapshot shows the selected look, and the source view
     * keeps those changes. Clearing and then re-enabling the drawing cache makes getDrawingCache
     * render the view as it looks now. If no bitmap comes back, or it is recycled, the ImageView
     * is returned empty.
     */
    public View creatFloatView(View view) {
        if (view instanceof TextView) {
            view.setBackgroundResource(R.mipmap.common_sort_bg_sel);
            ((TextView) view).setTextColor(AppContext.getContext().getResources().getColor(R.color.white));
        }
        ImageView imageView = new ImageView(view.getContext());
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        // 获得View的截屏
        Bitmap viewshort = view.getDrawingCache();
        // 设置背景和大小
        if (viewshort != null && !viewshort.isRecycled()) {
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setImageBitmap(viewshort);
        }
        return imageView;
    }

    /**
     * Builds the same kind of snapshot as creatFloatView; createView uses this one for the single
     * dragged item.
     */
    public View createFloatView(View view) {
        if (view instanceof TextView) {
            view.setBackgroundResource(R.mipmap.common_sort_bg_sel);
            ((TextView) view).setTextColor(AppContext.getContext().getResources().getColor(R.color.white));
        }

        ImageView imageView = new ImageView(view.getContext());
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        // 获得View的截屏
        Bitmap viewshort = view.getDrawingCache();
        // 设置背景和大小
        if (viewshort != null && !viewshort.isRecycled()) {
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setImageBitmap(viewshort);
        }
        return imageView;
    }

    /**
     * Light for the merge quiz: a square as large as the shorter screen side, centred in a
     * RelativeLayout that is the root of the light window. On a 1080 x 1920 screen the square is
     * 1080 px on each side.
     */
    public View createIntreadPhotoBg(View view) {
        RelativeLayout relativeLayout = new RelativeLayout(view.getContext());
        ImageView imageView = new ImageView(view.getContext());
        GlideUtil.intoDefault(view.getContext(), R.mipmap.intred_quiz_light, imageView);
        int size = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        relativeLayout.setGravity(Gravity.CENTER);
        relativeLayout.addView(imageView);
        return relativeLayout;
    }

    public View createPhotoBg(View view) {
        RelativeLayout relativeLayout = new RelativeLayout(view.getContext());
        ImageView imageView = new ImageView(view.getContext());
        GlideUtil.intoDefault(view.getContext(), R.mipmap.ic_quiz_light, imageView);
        // The light side is 1.875 times the item width, so a 160 px item gets a 300 px light. The
        // view must already be laid out, or getWidth is 0 and the light has no size.
        int size = (int) (view.getWidth() * 1.875f);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        relativeLayout.setGravity(Gravity.CENTER);
        relativeLayout.addView(imageView);
        return relativeLayout;
    }

    /**
     * Wraps the snapshot in a FrameLayout with the image set to MATCH_PARENT, so it stretches to
     * whatever size the window is given, as when createReadView scales it or updateReadView
     * squares it. A non-null drawable adds a hidden border view with the id quiz_pic_border on top
     * of the snapshot. startAnimator called without colours makes that border visible.
     */
    public View createReadFloatView(View view, Drawable drawable) {// 选项框
        if (view instanceof TextView) {
            view.setBackgroundResource(R.mipmap.common_sort_bg_sel);
            ((TextView) view).setTextColor(AppContext.getContext().getResources().getColor(R.color.white));
        }
        FrameLayout frameLayout = new FrameLayout(view.getContext());
        ImageView imageView = new ImageView(view.getContext());
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        // 获得View的截屏
        Bitmap viewshort = view.getDrawingCache();
        // 设置背景和大小
        if (viewshort != null && !viewshort.isRecycled()) {
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setImageBitmap(viewshort);
        }
        frameLayout.addView(imageView);
        if (drawable != null) {
            ImageView borderView = new ImageView(view.getContext());
            borderView.setId(R.id.quiz_pic_border);
            borderView.setVisibility(View.INVISIBLE);
            borderView.setBackground(drawable);
            frameLayout.addView(borderView);
        }
        return frameLayout;
    }
    /**
     * Side length in px of the read light, set by createReadPhotoBg.
     */
    private int lightWidht;
    /**
     * The light is 2.31 times the item width, so a 200 px item gives a 462 px square. This method
     * also makes the dimming layer visible with quiz_bg_color. popBgView must therefore already
     * exist, and the page is dimmed as soon as the light is built, even while the light itself is
     * still hidden.
     */
    public View createReadPhotoBg(View view) {
        RelativeLayout relativeLayout = new RelativeLayout(view.getContext());
        ImageView imageView = new ImageView(view.getContext());
        GlideUtil.intoDefault(view.getContext(), R.mipmap.read_quiz_light, imageView);
        lightWidht = (int) (view.getWidth() * 2.31f);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(lightWidht, lightWidht));
        relativeLayout.setGravity(Gravity.CENTER);
        relativeLayout.addView(imageView);
        popBgView.setVisibility(View.VISIBLE);
        popBgView.setBackgroundColor(AppContext.getContext().getColor(R.color.quiz_bg_color));
        return relativeLayout;
    }

    /**
     * Opens a window at the item's screen spot holding a border-less read snapshot scaled by
     * scale; 0.8 turns a 200 x 100 item into 160 x 80, anchored at the item's top-left. The
     * offsets keep the touched point under the finger: a touch at (130, 420) on an item at (100,
     * 400) gives (30, 20), so a move to (300, 500) puts the window at (270, 480).
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public View createReadView(View view, float rawX, float rawY, float scale) {
        currTouchedView = createReadFloatView(view, null);
        manager = (WindowManager) currTouchedView.getContext().getSystemService(Context.WINDOW_SERVICE);
        params = initParams(currTouchedView);
        params.width = (int) (view.getWidth() * scale);
        params.height = (int) (view.getHeight() * scale);
        int[] location = getLocation(view);
        params.x = location[0];
        params.y = location[1];
        manager.addView(currTouchedView, params);

        offsetX = (int) (rawX - location[0]);
        offsetY = (int) (rawY - location[1]);
        return currTouchedView;
    }

    /**
     * Builds the read-quiz scene: a full-screen dimming layer (shown at once by
     * createReadPhotoBg), the read light (hidden until a start...Animator call), then top and
     * bottom snapshots at their current screen spots. Only the bottom item gets borderDrawable.
     */
    public void createTopAndBottomForReadView(View topView, View bottomView, int[] topLocation, int[] bottomLocation, Drawable borderDrawable) {
        this.topView = createReadFloatView(topView, null);
        manager = (WindowManager) this.topView.getContext().getSystemService(Context.WINDOW_SERVICE);

        // popBgView has to be created before createReadPhotoBg, which sets its colour and
        // visibility.
        popBgView = new View(topView.getContext());
        popBgView.setVisibility(View.GONE);
        WindowManager.LayoutParams backParams = initBgParams();
        backParams.width = ScreenUtils.getScreenWidth();
        backParams.height = ScreenUtils.getScreenHeight();
        backParams.x = 0;
        backParams.y = 0;
        manager.addView(popBgView, backParams);


        bgView = createReadPhotoBg(topView);
        // INVISIBLE here keeps the light measured and laid out while hidden; the other setup paths
        // use GONE.
        bgView.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams bgParams = initBgAddParams();
        bgParams.width = ScreenUtils.getAppScreenWidth();
        bgParams.height = ScreenUtils.getScreenHeight();
        // On tablets the light window starts at the left edge; otherwise it is shifted by BarUtils.getStatusBarHeight().
        bgParams.x = DensityUtil.isTablet(topView.getContext()) ? 0 : BarUtils.getStatusBarHeight();
        bgParams.y = 0;
        manager.addView(bgView, bgParams);

        // Each window takes the item's on-screen size and top-left, so the snapshot first appears
        // exactly over the real item.
        topParams = initParams(topView);
        topParams.width = topView.getWidth();
        topParams.height = topView.getHeight();
        int[] topLoc = getLocation(topView);
        topParams.x = topLoc[0];
        topParams.y = topLoc[1];
        topOffsetX = topLocation[0] - topLoc[0];
        topOffsetY = topLocation[1] - topLoc[1];
        manager.addView(this.topView, topParams);

        this.bottomView = createReadFloatView(bottomView, borderDrawable);
        bottomParams = initParams(this.bottomView);
        // Original bottom width, the fixed base that updateReadView grows from.
        bottomWidth = bottomView.getWidth();
        bottomParams.width = bottomView.getWidth();
        bottomParams.height = bottomView.getHeight();
        int[] bottomLoc = getLocation(bottomView);
        bottomParams.x = bottomLoc[0];
        bottomParams.y = bottomLoc[1];
        bottomOffsetX = bottomLocation[0] - bottomLoc[0];
        bottomOffsetY = bottomLocation[1] - bottomLoc[1];
        manager.addView(this.bottomView, bottomParams);
    }

    /**
     * Same scene as createTopAndBottomForReadView, but both items use creatFloatView snapshots
     * without a border view, and the read light starts GONE.
     */
    public void createTopAndBottomForView(View topView, View bottomView, int[] topLocation, int[] bottomLocation) {
        this.topView = creatFloatView(topView);
        manager = (WindowManager) this.topView.getContext().getSystemService(Context.WINDOW_SERVICE);

        popBgView = new View(topView.getContext());
        popBgView.setVisibility(View.GONE);
        WindowManager.LayoutParams backParams = initBgParams();
        backParams.width = ScreenUtils.getScreenWidth();
        backParams.height = ScreenUtils.getScreenHeight();
        backParams.x = 0;
        backParams.y = 0;
        manager.addView(popBgView, backParams);

        bgView = createReadPhotoBg(topView);
        bgView.setVisibility(View.GONE);
        WindowManager.LayoutParams bgParams = initBgAddParams();
        bgParams.width = ScreenUtils.getAppScreenWidth();
        bgParams.height = ScreenUtils.getScreenHeight();
        bgParams.x = DensityUtil.isTablet(topView.getContext()) ? 0 : BarUtils.getStatusBarHeight();
        bgParams.y = 0;
        manager.addView(bgView, bgParams);


        topParams = initParams(topView);
        bottomWidth =bottomView.getWidth();
        topParams.width = topView.getWidth();
        topParams.height = topView.getHeight();
        int[] topLoc = getLocation(topView);
        topParams.x = topLoc[0];
        topParams.y = topLoc[1];
        topOffsetX = topLocation[0] - topLoc[0];
        topOffsetY = topLocation[1] - topLoc[1];
        manager.addView(this.topView, topParams);

        // The bottom snapshot is taken after the top window is added; creatFloatView restyles a
        // TextView bottom item too.
        this.bottomView = creatFloatView(bottomView);
        bottomParams = initParams(this.bottomView);
        bottomParams.width = bottomView.getWidth();
        bottomParams.height = bottomView.getHeight();
        int[] bottomLoc = getLocation(bottomView);
        bottomParams.x = bottomLoc[0];
        bottomParams.y = bottomLoc[1];
        bottomOffsetX = bottomLocation[0] - bottomLoc[0];
        bottomOffsetY = bottomLocation[1] - bottomLoc[1];
        manager.addView(this.bottomView, bottomParams);
    }

    /**
     * Same as createReadView, but the window holds createFloatView's ImageView snapshot directly
     * instead of a FrameLayout.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public View createView(View view, float rawX, float rawY, float scale) {
        currTouchedView = createFloatView(view);
        manager = (WindowManager) currTouchedView.getContext().getSystemService(Context.WINDOW_SERVICE);
        params = initParams(currTouchedView);
        params.width = (int) (view.getWidth() * scale);
        params.height = (int) (view.getHeight() * scale);
        int[] location = getLocation(view);
        params.x = location[0];
        params.y = location[1];
        manager.addView(currTouchedView, params);

        offsetX = (int) (rawX - location[0]);
        offsetY = (int) (rawY - location[1]);
        return currTouchedView;
    }

    /**
     * Same window setup as createTopAndBottomForView, with the quiz light of createPhotoBg
     * behind the two items instead of the read light.
     */
    public void createTopAndBottomView(View topView, View bottomView, int[] topLocation, int[] bottomLocation) {
        this.topView = creatFloatView(topView);
        manager = (WindowManager) this.topView.getContext().getSystemService(Context.WINDOW_SERVICE);
        // Unlike createReadPhotoBg, createPhotoBg leaves popBgView alone, so the page stays
        // undimmed until startAnimator is called with a colour.
        addBackground(topView, createPhotoBg(topView));
        addTopAndBottom(topView, bottomView, topLocation, bottomLocation);
    }

    /**
     * Window setup for the merge quiz. oldLocation1 and oldLoction2 get the screen centres of the
     * two items and picSize their width, which updateIntreadView grows and moves around.
     */
    public void createIntreadTopAndBottomView(View topView, View bottomView, int[] topLocation, int[] bottomLocation) {
        this.topView = creatFloatView(topView);
        manager = (WindowManager) this.topView.getContext().getSystemService(Context.WINDOW_SERVICE);
        // createIntreadPhotoBg also leaves the dimming layer hidden; startAnimatorIntread shows
        // it.
        addBackground(topView, createIntreadPhotoBg(topView));
        addTopAndBottom(topView, bottomView, topLocation, bottomLocation);
        // Read from the real view; the snapshot windows were given this same size and spot.
        picSize = topView.getWidth();
        int[] topLoc = getLocation(topView);
        int[] bottomLoc = getLocation(bottomView);
        // Centre is top-left plus half the size: an 80 x 80 item at (100, 200) has its centre at
        // (140, 240).
        oldLocation1 = new int[]{topLoc[0] + topView.getWidth() / 2, topLoc[1] + topView.getHeight() / 2};
        oldLoction2 = new int[]{bottomLoc[0] + bottomView.getWidth() / 2, bottomLoc[1] + bottomView.getHeight() / 2};
    }

    /**
     * Endless rotation of the light; null when none is running.
     */
    private ObjectAnimator intreadAnimator;

    /**
     * Dims the page and keeps the light turning behind the merged items until cancelAni.
     */
    public void startAnimatorIntread() {
        // Does nothing unless a scene with a light has been built.
        if (bgView == null) {
            return;
        }
        if (popBgView != null) {
            popBgView.setBackgroundColor(AppContext.getContext().getColor(R.color.quiz_bg_color));
            popBgView.setVisibility(View.VISIBLE);
        }
        bgView.setVisibility(View.VISIBLE);
        // Cancelling any earlier rotation first keeps two animators from driving the same view's
        // rotation at once.
        cancelAni();
        intreadAnimator = ObjectAnimator.ofFloat(bgView, "rotation", 0.0f, 360f);
        intreadAnimator.setDuration(3000);
        // One full turn every 3000 ms, repeated without end.
        intreadAnimator.setRepeatCount(ValueAnimator.INFINITE);
        intreadAnimator.start();
    }

    /**
     * Stops the endless rotation only; the light stays at its current angle and visibility, and
     * every window stays attached. Setting the field to null makes repeated calls harmless.
     */
    public void cancelAni() {
        if (intreadAnimator != null) {
            intreadAnimator.cancel();
            intreadAnimator = null;
        }
    }

    // The dimming layer and the hidden light, added before the items so they stack below them.
    private void addBackground(View topView, View light) {
        popBgView = new View(topView.getContext());
        popBgView.setVisibility(View.GONE);
        WindowManager.LayoutParams backParams = initBgParams();
        backParams.width = ScreenUtils.getScreenWidth();
        backParams.height = ScreenUtils.getScreenHeight();
        backParams.x = 0;
        backParams.y = 0;
        manager.addView(popBgView, backParams);

        bgView = light;
        bgView.setVisibility(View.GONE);
        WindowManager.LayoutParams bgParams = initBgAddParams();
        bgParams.width = ScreenUtils.getAppScreenWidth();
        bgParams.height = ScreenUtils.getScreenHeight();
        bgParams.x = DensityUtil.isTablet(topView.getContext()) ? 0 : BarUtils.getStatusBarHeight();
        bgParams.y = 0;
        manager.addView(bgView, bgParams);
    }

    // Adds this.topView (already made) and a snapshot of bottomView at their current places.
    private void addTopAndBottom(View topView, View bottomView, int[] topLocation, int[] bottomLocation) {
        // this.topView and manager must be set by the caller before this runs.
        topParams = initParams(topView);
        bottomWidth = bottomView.getWidth();
        topParams.width = topView.getWidth();
        topParams.height = topView.getHeight();
        int[] topLoc = getLocation(topView);
        topParams.x = topLoc[0];
        topParams.y = topLoc[1];
        topOffsetX = topLocation[0] - topLoc[0];
        topOffsetY = topLocation[1] - topLoc[1];
        manager.addView(this.topView, topParams);

        // The bottom window takes the item's current size and top-left, just like the top one.
        this.bottomView = creatFloatView(bottomView);
        bottomParams = initParams(this.bottomView);
        bottomParams.width = bottomView.getWidth();
        bottomParams.height = bottomView.getHeight();
        int[] bottomLoc = getLocation(bottomView);
        bottomParams.x = bottomLoc[0];
        bottomParams.y = bottomLoc[1];
        bottomOffsetX = bottomLocation[0] - bottomLoc[0];
        bottomOffsetY = bottomLocation[1] - bottomLoc[1];
        manager.addView(this.bottomView, bottomParams);
    }

    /**
     * createReadFloatView without a border.
     */
    public View createReadFloatView(View view) {
        return createReadFloatView(view, null);
    }

    /**
     * createTopAndBottomForReadView without a border on the bottom item.
     */
    public void createTopAndBottomForReadView(View topView, View bottomView, int[] topLocation, int[] bottomLocation) {
        createTopAndBottomForReadView(topView, bottomView, topLocation, bottomLocation, null);
    }

    /**
     * Window of the single dragged item from createView or createReadView, or null before either
     * runs; QuizItemDragHelper reads its screen spot for the drop test.
     */
    public View getFloatView() {
        return currTouchedView;
    }

    /**
     * Top-left corner in screen pixels, x at index 0 and y at index 1; every window position in
     * this class uses these coordinates.
     */
    public int[] getLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * The dimming layer is removed along with the light, under the light's checks. A null window
     * token means the light is not attached, so a second call does nothing.
     */
    public void removeBgView() {
        if (bgView != null && manager != null && bgView.getWindowToken() != null) {
            manager.removeView(bgView);
            manager.removeView(popBgView);
        }
    }

    public void removeBottomView() {
        // The window-token check skips a view that was never added or has already been removed.
        if (bottomView != null && manager != null && bottomView.getWindowToken() != null) {
            manager.removeView(bottomView);
        }
    }

    public void removeTopView() {
        if (topView != null && manager != null && topView.getWindowToken() != null) {
            manager.removeView(topView);
        }
    }

    public void removeView() {
        if (currTouchedView != null && manager != null && currTouchedView.getWindowToken() != null) {
            manager.removeView(currTouchedView);
        }
    }

    /**
     * Stores the move from each item's centre to the shared target oldLocation. With target (500,
     * 300) and top centre (140, 240), distanceX1 is 360 and distanceY1 is 60. Needs oldLocation1
     * and oldLoction2 from createIntreadTopAndBottomView.
     */
    public void setDistance(int[] oldLocation) {
        distanceX1 = oldLocation[0] - oldLocation1[0];
        distanceY1 = oldLocation[1] - oldLocation1[1];

        distanceX2 = oldLocation[0] - oldLoction2[0];
        distanceY2 = oldLocation[1] - oldLoction2[1];
    }

    /**
     * With a colour, the dimming layer takes color[0] and shows; with none, the bottom item's
     * border view shows instead, if it has one. In both cases the light appears and turns once
     * from 0 to 150 degrees over 1500 ms, then stays at 150. bgView and, when a colour is given,
     * popBgView must already exist from a createTopAnd... call.
     */
    @SuppressLint("WrongConstant")
    public void startAnimator(int... color) {
        if (color != null && color.length > 0) {
            popBgView.setBackgroundColor(color[0]);
            popBgView.setVisibility(View.VISIBLE);
        }
        if (color == null || color.length < 1) {
            if (bottomView != null) {
                // The border exists only when createTopAndBottomForReadView was given a drawable;
                // other snapshots have no view with this id.
                View view = bottomView.findViewById(R.id.quiz_pic_border);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
        bgView.setVisibility(View.VISIBLE);
        ObjectAnimator bgAnimator = ObjectAnimator.ofFloat(bgView, "rotation", 0.0f, 150f);
        bgAnimator.setDuration(1500);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(bgAnimator);
        animSet.start();
    }

    /**
     * Shows the light and turns it from 0 to 150 degrees over 1500 ms, leaving the dimming layer
     * and the border as they are.
     */
    @SuppressLint("WrongConstant")
    public void startReadAnimator(int... color) {
        bgView.setVisibility(View.VISIBLE);
        ObjectAnimator bgAnimator = ObjectAnimator.ofFloat(bgView, "rotation", 0.0f, 150f);
        bgAnimator.setDuration(1500);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(bgAnimator);
        animSet.start();
    }

    /**
     * Moves both items in a straight line from their original centres toward the target and grows
     * them together. Size is picSize x (1 + 0.4 x progress), and each window is placed so its
     * centre sits at old centre + distance x progress. Positions come from the stored centres, so
     * each call is absolute and progress may jump. At progress 1 both windows are squares 1.4 x
     * picSize wide, centred on the target, so they overlap exactly.
     */
    public void updateIntreadView(int[] topLocation, int[] bottomLocation, float progress) {
        new StringBuilder().append("updateIntreadView: ").append(topParams.width);
        // With picSize 100, progress 0.5, centre x 140 and distanceX1 360: size is 120, and x =
        // 140 + (180 - 60) = 260; size / 2 is integer division, so an odd size rounds the half
        // down.
        int size = (int) (picSize + picSize * 0.4 * progress);
        if (topView != null) {
            LogUtil.e(TAG, "updateView: " + (topParams.x + (int) (distanceX1 * progress - size / 2)) + "," + size + "," + progress);
            topParams.x = oldLocation1[0] + (int) (distanceX1 * progress - size / 2);
            topParams.y = oldLocation1[1] + (int) (distanceY1 * progress - size / 2);
            topParams.width = size;
            topParams.height = size;
            topParams.flags = 263944;
            manager.updateViewLayout(topView, topParams);
        }
        if (bottomView != null) {
            bottomParams.x = oldLoction2[0] + (int) (distanceX2 * progress - size / 2);
            bottomParams.y = oldLoction2[1] + (int) (distanceY2 * progress - size / 2);
            bottomParams.width = size;
            bottomParams.height = size;
            manager.updateViewLayout(bottomView, bottomParams);
        }
    }

    /**
     * Each call moves both windows the fraction progress of the way from where they are now to the
     * targets, so results build on earlier calls. With x 100, target 500 and progress 0.25 the
     * window goes to 200; a following call with 0.5 moves it to 350; progress 1 lands exactly on
     * the target. The bottom item also becomes a square that grows slightly.
     */
    public void updateReadView(int[] topLocation, int[] bottomLocation, float progress) {
        if (topView != null) {
            LogUtil.e(TAG, "updateView: " + topLocation + "," + topOffsetX + "," + topOffsetY);
            topParams.x = (int) (topParams.x - (topParams.x -  topLocation[0])*progress);
            topParams.y = (int) (topParams.y - (topParams.y -  topLocation[1])*progress);
            topParams.flags = 263944;
            manager.updateViewLayout(topView, topParams);
        }
        if (bottomView != null) {
            LogUtil.e(TAG, "updateView: " + bottomLocation + "," + bottomOffsetX + "," + bottomOffsetY);
            // Grows from the current width, so growth compounds: with bottomWidth 200, progress
            // 0.5 gives 208, and a later call with progress 1 gives 200 + 16.64, cut to 216.
            int  width = (int)(bottomWidth + bottomParams.width*(0.08f*progress));
            bottomParams.x = (int) (bottomParams.x - (bottomParams.x  -  bottomLocation[0] )*progress);
            bottomParams.y = (int) (bottomParams.y - (bottomParams.y -  bottomLocation[1])*progress);
            bottomParams.width = width;
            bottomParams.height = width;
            manager.updateViewLayout(bottomView, bottomParams);

        }
    }

    /**
     * x and y are the raw screen coordinates of the touch; subtracting the grab offsets keeps the
     * touched point under the finger.
     */
    public void updateView(int x, int y) {
        if (currTouchedView != null) {
            params.x = x - offsetX;
            params.y = y - offsetY;
            manager.updateViewLayout(currTouchedView, params);
        }
    }
    /**
     * Width of the real bottom item at setup, the base for updateReadView's growth.
     */
    private int bottomWidth;
    /**
     * Same stepwise approach toward the targets as updateReadView, but the sizes stay unchanged.
     */
    public void updateView(int[] topLocation, int[] bottomLocation, float progress) {
        if (topView != null) {
            LogUtil.e(TAG, "updateView: " + topLocation + "," + topOffsetX + "," + topOffsetY);
            topParams.x = (int) (topParams.x - (topParams.x -  topLocation[0])*progress);
            topParams.y = (int) (topParams.y - (topParams.y -  topLocation[1])*progress);
            topParams.flags = 263944;
            manager.updateViewLayout(topView, topParams);
        }
        if (bottomView != null) {
            LogUtil.e(TAG, "updateView: " + bottomLocation + "," + bottomOffsetX + "," + bottomOffsetY);
            bottomParams.x = (int) (bottomParams.x - (bottomParams.x  -  bottomLocation[0] )*progress);
            bottomParams.y = (int) (bottomParams.y - (bottomParams.y -  bottomLocation[1])*progress);
            manager.updateViewLayout(bottomView, bottomParams);

        }
    }

    /**
     * Layout for item windows. LEFT | TOP gravity makes x and y offsets from the screen's
     * top-left. The translucent format lets transparent parts of the snapshot show the page below.
     * NOT_FOCUSABLE keeps key input with the activity, and LAYOUT_NO_LIMITS lets the window reach
     * past the screen edges.
     */
    private WindowManager.LayoutParams initParams(View view) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.LEFT | Gravity.TOP;

        return params;
    }

    /**
     * Layout for the dimming layer: the item flags plus NOT_TOUCH_MODAL, so touches outside its
     * bounds go to the windows behind, and TRANSLUCENT_NAVIGATION. Callers replace the
     * MATCH_PARENT size with the screen size.
     */
    private WindowManager.LayoutParams initBgParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        return params;
    }

    /**
     * Layout for the light window: the same as initBgParams but without the translucent navigation
     * flag.
     */
    private WindowManager.LayoutParams initBgAddParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        return params;
    }

    /**
     * Grows the bottom window from size to 1.1 x size over 100 ms while keeping its centre still,
     * shifting x and y back by half of each size step. With size 200 and the window already 200
     * wide, the last frame makes it 220 and moves x left by 10.
     */
    private void scaleAnim(int size) {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 1.1f);
        animator.setDuration(100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) (animation.getAnimatedValue());
                int bottomWidth = (int) (size * value);
                bottomParams.x = (int) (bottomParams.x - (bottomWidth - bottomParams.width) / 2f);
                bottomParams.y = (int) (bottomParams.y - (bottomWidth - bottomParams.height) / 2f);
                bottomParams.width = bottomWidth;
                bottomParams.height = bottomWidth;
                manager.updateViewLayout(bottomView, bottomParams);
            }
        });
        animator.start();
    }
}
