/*
 * Shows one pager card with a text block beside a video player, sized from the screen dimensions,
 * and plays the card's video whenever the card becomes visible. initView computes the two scale
 * factors and lays out the player, container and text. initData reads the SimpleFollow argument,
 * fills the text and loads a rounded first-frame poster sized with the height scale from initView.
 * userVisibleData starts playback through playerVideo, and the player calls back into the
 * VideoPlayListener methods, which post SpellDubbEvent state 1 on start and state 2 with the
 * duration in seconds; a state 4 event from the bus pauses a playing player.
 */
package com.evrilix.htsoundpaint.ui.fragment;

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

/**
 * Describe: 文案配音
 */
public class SongDubbFragment extends BaseFragment<ViewpagerItemSongCardBinding> implements VideoPlayListener {

    private static final String TAG = "SpellingDubbFragment";
    //歌词卡片
    private SimpleFollow simpleFollow;
    private int position;
    /**
     * Video length in whole seconds, refreshed on each playing callback and carried in the state 2
     * event.
     */
    private int duration;
    /**
     * Pixel multipliers for design sizes: hScale drives radii, text size, line height and vertical
     * spacing, wScale drives widths and horizontal padding; both are assigned in initView.
     */
    private float hScale;
    private float wScale;

    @Override
    public void initData() {
        // Arguments must be present or this throws; a missing simpleFollow entry yields null,
        // which skips all content setup below.
        simpleFollow = (SimpleFollow) getArguments().getSerializable("simpleFollow");
        position = getArguments().getInt("position");
        vb.tvWord.setTextColor(getResources().getColor(R.color.song_dubb_text));
        if (null != simpleFollow && !TextUtils.isEmpty(simpleFollow.getVideoUrl())) {
            vb.tvWord.setText(StringUtil.initValue(simpleFollow.getText(), 1));
            // The line count is only known after layout, so gravity is chosen in a pre-draw
            // listener that removes itself and runs once: several lines are left-aligned and
            // vertically centred, a single line is fully centred, and the text is shown only after
            // gravity is set.
            vb.tvWord.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            vb.tvWord.getViewTreeObserver().removeOnPreDrawListener(this);
                            if (vb.tvWord.getLineCount() > 1) {
                                vb.tvWord.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                            } else {
                                vb.tvWord.setGravity(Gravity.CENTER);
                            }
                            vb.tvWord.setVisibility(View.VISIBLE);
                            // Returning false cancels this frame, so the text is first drawn with
                            // its final gravity.
                            return false;
                        }
                    });
            // The poster's corner radius uses hScale from initView, so it becomes 0 if this runs
            // before initView.
            String url = VideoUtils.getVideoFirstFrameUrl(AppContext.picUrl() + simpleFollow.getVideoUrl());
            GlideUtil.intoCornerForPxNotPlaceholder(mContext, (int)(15 * hScale), url, vb.jzvdStd.posterImageView);
        }
    }

    @Override
    public void initView() {
        hScale = ViewUtils.getHeightScale(375);
        // Width scale from screen height; for an 812 px tall screen wScale ≈ 2.165, content width
        // is (int)(650×2.165)=1407 and each side margin is 32+58=90, so the layout needs 1587 px
        // of screen width.
        wScale = ScreenUtils.getScreenHeight() * 2.1653333f / 812;
        int contentWidth = (int) (650 * wScale);
        int sideMargin = (int) (15.1f * wScale) + (int) (27 * wScale);
        //内容超出屏幕时改用宽度比例
        if (contentWidth + sideMargin * 2 >= ScreenUtils.getScreenWidth()) {
            wScale = ViewUtils.getWidthScale(812);
            hScale = ScreenUtils.getScreenWidth() * 0.46182266f / 375;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vb.jzvdStd.getLayoutParams();
        lp.width = (int) (319 * wScale);
        lp.rightMargin = (int) (12 * wScale);
        vb.jzvdStd.setRadius((int) (15 * hScale));
        vb.layoutContainer.getLayoutParams().width = (int) (319 * wScale);

        GradientDrawable drawable = ImageUtils.getDrawableShape(R.color.white, (int) (15 * hScale), 1);
        vb.layoutContainer.setBackground(drawable);
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) vb.tvWord.getLayoutParams();
        rlp.height = (int) (100 * hScale);
        rlp.topMargin = (int) (29 * hScale);
        // Size is in raw pixels, so it follows hScale and ignores the system font scale.
        vb.tvWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * hScale);
        // Lets the fixed-height text box scroll when its lines exceed the 100-unit height.
        vb.tvWord.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The scrollbar track and line-height setters exist only from API 29 and 28, so older
        // devices keep their defaults.
        if (Build.VERSION.SDK_INT >= 29) {
            GradientDrawable track = ImageUtils.getDrawableShape(R.color.intread_bar_bg);
            vb.tvWord.setVerticalScrollbarTrackDrawable(track);
        }
        if (Build.VERSION.SDK_INT >= 28) {
            vb.tvWord.setLineHeight((int) (25 * hScale)); //设置行距
        }

        vb.tvWord.setPadding((int) (20 * wScale), 0, (int) (20 * wScale), 0);
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
    }

    @Subscribe
    public void onEventMainThread(SpellDubbEvent event) {
        // Only state 4 matters here, and it pauses only when this card's player is playing.
        if (event.getState() == 4 && vb != null) {
            if (vb.jzvdStd.state == Jzvd.STATE_PLAYING)
                Jzvd.goOnPlayOnPause();
        }
    }

    //设置播放内容
    private void playerVideo(SongDubbJzvdStd jzvd) {
        // Display type and SAVE_PROGRESS are static player settings shared by every player; with
        // saving off, playback does not resume from a stored position.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        JZDataSource source = new JZDataSource(AppContext.picUrl() + simpleFollow.getVideoUrl(), "");
        Jzvd.SAVE_PROGRESS = false;
        // Builds a new source from picUrl plus the card's path and starts it at once; the listener
        // is attached after startVideo.
        jzvd.setUp(source, Jzvd.SCREEN_FULLSCREEN, JZMediaExo.class);
        jzvd.setType(1);
        jzvd.startVideo();
        jzvd.setVideoPlayListener(this);
    }

    @Override
    public void onStatePlaying() {
        // getDuration is in milliseconds and integer division truncates, e.g. 15800 becomes 15.
        duration = (int) (vb.jzvdStd.getDuration() / 1000);
        EventBus.getDefault().post(new SpellDubbEvent(2, duration));//播放中
    }

    @Override
    public void playStart() {
        EventBus.getDefault().post(new SpellDubbEvent(1));//播放开始记录
    }

    @Override
    public void onStateAutoComplete(int time) {

    }

    /**
     * This and the following overrides only forward to the interface's default methods.
     */
    @Override
    public void playBack() {
        VideoPlayListener.super.playBack();
    }

    @Override
    public void setScreenFullscreen() {
        VideoPlayListener.super.setScreenFullscreen();
    }

    @Override
    public void setScreenNormal() {
        VideoPlayListener.super.setScreenNormal();
    }

    @Override
    public void showQuiz(int currentPosition) {
        VideoPlayListener.super.showQuiz(currentPosition);
    }

    @Override
    public void getCurrentPositionWhenPlaying(int currentPosition) {
        VideoPlayListener.super.getCurrentPositionWhenPlaying(currentPosition);
    }

    @Override
    public void showRecordAudio(int currentPosition) {
        VideoPlayListener.super.showRecordAudio(currentPosition);
    }

    @Override
    public void onClick(int currentPosition) {
        VideoPlayListener.super.onClick(currentPosition);
    }

    @Override
    public void userVisibleData() {
        super.userVisibleData();
        //视频播放中
        if (null != vb && vb.tvWord != null && null != simpleFollow && !TextUtils.isEmpty(simpleFollow.getVideoUrl())) {
            playerVideo(vb.jzvdStd);
        }
    }
}
