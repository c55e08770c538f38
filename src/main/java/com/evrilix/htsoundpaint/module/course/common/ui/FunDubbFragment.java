/*
 * Shows one card made of a rounded video player and a scrollable text view, scaled for phone or
 * tablet screens. initView picks the scaling path and sets the corner radius. initData reads the
 * SimpleFollow argument, fills the text and loads the video's first frame as the poster.
 * userVisibleData starts playback. The card reports over EventBus with SpellDubbEvent state 1 when
 * playback starts and state 2 with the duration in seconds, and it pauses a playing video when it
 * gets a state 4 event.
 */
package com.evrilix.htsoundpaint.module.course.common.ui;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.databinding.ViewpagerItemSongCardBinding;
import com.evrilix.htsoundpaint.model.bean.SimpleFollow;
import com.evrilix.htsoundpaint.model.event.SpellDubbEvent;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.VideoUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.player.JZMediaExo;
import com.evrilix.htsoundpaint.weight.player.SongDubbJzvdStd;
import com.evrilix.htsoundpaint.weight.player.VideoPlayListener;

import cn.jzvd.JZDataSource;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FunDubbFragment extends BaseFragment<ViewpagerItemSongCardBinding> implements VideoPlayListener {

    private static final String TAG = "SpellingDubbFragment";
    private SimpleFollow simpleFollow;
    /**
     * Multipliers from design units to pixels, set by initPhotoView or initTabletView. The layout
     * sizes, margins, text size and padding below are all computed from them.
     */
    private float wScale, hScale;
    /**
     * radius is also read by initData for the poster's rounded corners. If initView has not run
     * first, it is still 0.
     */
    private int radius, duration,position;

    /**
     * Scales from screen height first and checks whether the card fits the width. For example, a
     * 1080 px tall screen gives wScale = 1080 * 2.1653333 / 812 ≈ 2.88. The check then sums 650 *
     * 2.88 = 1872 and (43 + 77) * 2 = 240 to get 2112. On a 2000 px wide screen, 2112 ≥ 2000, so
     * both scales switch to width-based values.
     */
    private void initPhotoView() {
        hScale = ViewUtils.getHeightScale(375);
        wScale = ScreenUtils.getScreenHeight() * 2.1653333F / 812f;
        // Fall back to width-based scaling when the card would not fit
        if ((int) (650f * wScale) + ((int) (15.1f * wScale) + (int) (27f * wScale)) * 2 >= ScreenUtils.getScreenWidth()) {
            wScale = ViewUtils.getWidthScale(812);
            hScale = ScreenUtils.getScreenWidth() * 0.46182266F / 375f;
        }
        radius = (int) (15f * hScale);
        // This cast requires the player's parent to be a LinearLayout. A different parent throws
        // ClassCastException.
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) vb.jzvdStd.getLayoutParams();
        ll.width = (int) (wScale * 319);
        ll.rightMargin = (int) (12 * wScale);
        vb.jzvdStd.setRadius(radius);
        vb.layoutContainer.getLayoutParams().width = (int) (wScale * 319);
        // The white container uses the same 15-unit corner as the player, so the two rounded
        // shapes line up.
        GradientDrawable drawableShape = ImageUtils.getDrawableShape(R.color.white, (int) (15f * hScale), 1);
        vb.layoutContainer.setBackground(drawableShape);
        RelativeLayout.LayoutParams ll1 = (RelativeLayout.LayoutParams) vb.tvWord.getLayoutParams();
        ll1.height = (int) (100f * hScale);
        ll1.topMargin = (int) (29f * hScale);
        vb.tvWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f * hScale);
        vb.tvWord.setMovementMethod(ScrollingMovementMethod.getInstance());
        // setVerticalScrollbarTrackDrawable exists only from API 29. Older devices keep the
        // default track.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            GradientDrawable drawableShape1 = ImageUtils.getDrawableShape(R.color.intread_bar_bg);
            vb.tvWord.setVerticalScrollbarTrackDrawable(drawableShape1);
        }
        // setLineHeight exists only from API 28. Older devices keep the font's default spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            vb.tvWord.setLineHeight((int) (25f * hScale));
        }
        vb.tvWord.setPadding((int) (20f * wScale), 0, (int) (20f * wScale), 0);
    }


    /**
     * Works like initPhotoView but uses tablet design sizes and a simpler fit test. For example, a
     * 1600 px tall screen gives wScale ≈ 1600 * 1.4390244 / 1180 ≈ 1.951. Then 1.951 * 1106 ≈
     * 2158, which is at least a 2000 px width, so the width-based scales are used.
     */
    private void initTabletView() {
        hScale = ViewUtils.getHeightScale(820);
        wScale = ScreenUtils.getScreenHeight() * 1.4390244F / 1180f;
        // Fall back to width-based scaling when the card would not fit
        if (wScale * 1106 >= ScreenUtils.getScreenWidth()) {
            wScale = ViewUtils.getWidthScale(1180);
            hScale = ScreenUtils.getScreenWidth() * 0.69491524F / 820f;
        }
        radius = (int) (30f * hScale);
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) vb.jzvdStd.getLayoutParams();
        ll.width = (int) (wScale * 490);
        ll.rightMargin = (int) (18 * wScale);
        vb.jzvdStd.setRadius(radius);
        vb.layoutContainer.getLayoutParams().width = (int) (wScale * 490);
        GradientDrawable drawableShape = ImageUtils.getDrawableShape(R.color.white, (int) (30f * hScale), 1);
        vb.layoutContainer.setBackground(drawableShape);
        RelativeLayout.LayoutParams ll1 = (RelativeLayout.LayoutParams) vb.tvWord.getLayoutParams();
        ll1.height = (int) (180f * hScale);
        ll1.topMargin = (int) (48f * hScale);
        vb.tvWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f * hScale);
        vb.tvWord.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            GradientDrawable drawableShape1 = ImageUtils.getDrawableShape(R.color.intread_bar_bg);
            vb.tvWord.setVerticalScrollbarTrackDrawable(drawableShape1);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            vb.tvWord.setLineHeight((int) (37f * hScale));
        }
        vb.tvWord.setPadding((int) (30f * wScale), 0, (int) (30f * wScale), 0);
    }

    /**
     * Builds the stream URL from AppContext.picUrl() plus the follow's relative video path. It
     * sets up the player with the ExoPlayer-backed engine and starts playback at once.
     */
    private void playerVideo(SongDubbJzvdStd jzvdStd) {
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        JZDataSource videoDataSource = new JZDataSource(AppContext.picUrl() + simpleFollow.getVideoUrl(), "");
        // SAVE_PROGRESS is a static Jzvd flag, so this turns off saved progress for every Jzvd
        // player in the process, not just this one.
        Jzvd.SAVE_PROGRESS = false;

            jzvdStd.setUp(videoDataSource, Jzvd.SCREEN_FULLSCREEN, JZMediaExo.class);
        jzvdStd.setType(1);
        jzvdStd.startVideo();
        jzvdStd.setVideoPlayListener(this);
    }


    @Override
    public void initData() {
        // Both values come from the fragment arguments under the keys "simpleFollow" and
        // "position". A missing follow or an empty video URL skips all content setup below.
        simpleFollow = (SimpleFollow) getArguments().getSerializable("simpleFollow");
        position=getArguments().getInt("position");
        vb.tvWord.setTextColor(getResources().getColor(R.color.text_color_new));
        if ((simpleFollow != null && !TextUtils.isEmpty(simpleFollow.getVideoUrl()))) {
            vb.tvWord.setText(StringUtil.initValue(simpleFollow.getText(), 1));
            // The line count is known only after layout, so gravity is chosen in a one-time
            // pre-draw callback. The listener removes itself first so it runs once. Multi-line
            // text is left-aligned and centered vertically, and single-line text is fully
            // centered.
            vb.tvWord.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    vb.tvWord.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (vb.tvWord.getLineCount() > 1) {
                        vb.tvWord.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    } else {
                        vb.tvWord.setGravity(Gravity.CENTER);
                    }
                    vb.tvWord.setVisibility(View.VISIBLE);
                    // Returning false cancels this draw pass, so the text is first drawn with its
                    // final gravity and visibility.
                    return false;
                }
            });
            // The poster is the video's first frame. It is loaded with the radius from initView so
            // its corners match the player.
            String firstFrameUrl = VideoUtils.getVideoFirstFrameUrl(AppContext.picUrl() + simpleFollow.getVideoUrl());
            GlideUtil.intoCornerForPxNotPlaceholder(mContext, radius, firstFrameUrl, vb.jzvdStd.posterImageView);
        }
    }

    @Override
    public void initView() {

            if (DensityUtil.isTablet(mContext)) {
                initTabletView();
            } else {
                initPhotoView();
            }

    }



    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
    }

    /**
     * A state 4 event pauses the video only while it is playing. vb is checked because the binding
     * may be null when the event is delivered.
     */
    @Subscribe
    public void onEventMainThread(SpellDubbEvent event) {
        if (event.getState() == 4) {
            if (vb != null) {
                if (vb.jzvdStd.state == Jzvd.STATE_PLAYING) {
                    Jzvd.goOnPlayOnPause();
                }
            }
        }

    }

    @Override
    public void onStatePlaying() {
        // getDuration is in milliseconds and integer division truncates it, so 15800 ms is sent as
        // 15.
        duration = (int) (vb.jzvdStd.getDuration() / 1000);
        EventBus.getDefault().post(new SpellDubbEvent(2, duration));
    }

    @Override
    public void playStart() {
        // Posted before the playing state. Listeners see state 1, then state 2 with the duration.
        EventBus.getDefault().post(new SpellDubbEvent(1));
    }

    @Override
    public void onStateAutoComplete(int position) {
    }

    /**
     * The listener callbacks from here down only defer to the interface's default behaviour.
     */
    @Override
    public void showQuiz(int position) {
        VideoPlayListener.super.showQuiz(position);
    }

    @Override
    public void showRecordAudio(int position) {
        VideoPlayListener.super.showRecordAudio(position);
    }

    @Override
    public void playBack() {
        VideoPlayListener.super.playBack();
    }

    @Override
    public void getCurrentPositionWhenPlaying(int position) {
        VideoPlayListener.super.getCurrentPositionWhenPlaying(position);
    }

    @Override
    public void onClick(int position) {
        VideoPlayListener.super.onClick(position);
    }

    @Override
    public void setScreenNormal() {
        VideoPlayListener.super.setScreenNormal();
    }

    @Override
    public void setScreenFullscreen() {
        VideoPlayListener.super.setScreenFullscreen();
    }


    /**
     * Playback starts every time this is called while the binding exists and the follow has a
     * video URL. Each call sets up the player again from the start.
     */
    @Override
    public void userVisibleData() {
        super.userVisibleData();
        if (vb != null && vb.tvWord != null) {
            if (simpleFollow != null && !TextUtils.isEmpty(simpleFollow.getVideoUrl())) {
                playerVideo(vb.jzvdStd);
            }

        }
    }
}
