/*
 * A home-screen course video player built on a base player class. It plays muted, loops on
 * completion and rounds its top corners. The player's own touch handling is bypassed and the
 * progress bar is made untouchable. The poster-click and UI-toggle callbacks both open a page for
 * the set course's buy URL. setVolume lets callers unmute and keeps the speaker icon in step.
 */
package com.evrilix.htsoundpaint.module.home.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.weight.MyDragSeekbar;
import com.evrilix.htsoundpaint.weight.player.BaseJzvdStd;
import com.evrilix.htsoundpaint.weight.player.VideoPlayListener;

import cn.jzvd.JZUtils;

public class HomeCourseJzvdStd extends BaseJzvdStd {


    private Context mContext;
    private VideoPlayListener playListener;
    private ImageView ivVoice;
    private MyDragSeekbar seekBar;
    private Course mCourse;
    private int radius;


    public HomeCourseJzvdStd(Context context) {
        super(context);
        mContext = context;
    }

    public HomeCourseJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_jzvdstd_home;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        ivVoice = findViewById(R.id.iv_voice);
        seekBar = (MyDragSeekbar)findViewById(R.id.bottom_seek_progress);
        // The progress bar is shown only as a display; setTouch(false) is called so it ignores
        // user input.
        seekBar.setTouch(false);
    }

    public VideoPlayListener getPlayListener() {
        return playListener;
    }

    public void setVideoPlayListener(VideoPlayListener playListener) {
        this.playListener = playListener;
    }

    @Override
    public void clickStart() {

    }

    @Override
    public void clickPoster() {
        if (mCourse != null) {
            // PageUtils.intentToH5 returns the activity class for this URL, which then receives
            // type 3 and the URL as extras; nothing happens while no course is set.
            Intent intent = new Intent(mContext, PageUtils.intentToH5(mCourse.getBuyUrl()));
            intent.putExtra("type", 3);
            intent.putExtra("url", mCourse.getBuyUrl());
            mContext.startActivity(intent);
        }
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int BottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro,int retryLayout) {
        // Every argument except posterImg is ignored, so only the poster's visibility follows the
        // caller and the bottom container stays visible.
        topContainer.setVisibility(INVISIBLE);
        bottomContainer.setVisibility(VISIBLE);
        startButton.setVisibility(INVISIBLE);
        loadingProgressBar.setVisibility(INVISIBLE);
        posterImageView.setVisibility(posterImg);
        bottomProgressBar.setVisibility(INVISIBLE);
        mRetryLayout.setVisibility(INVISIBLE);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false skips the base class's touch handling and leaves the event unconsumed.
        return false;
    }


    @Override
    public void changeUIToPreparingPlaying() {
        // Only for the normal and fullscreen screen modes
        if (screen == SCREEN_NORMAL || screen == SCREEN_FULLSCREEN) {
            // Given the override above, only the poster ends up visible here.
            setAllControlsVisiblity(VISIBLE, VISIBLE,
                    INVISIBLE, VISIBLE, VISIBLE,
                    INVISIBLE,INVISIBLE);
            updateStartImage();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        try{
            if(mediaInterface!=null){
                // Muting happens on every entry into the playing state, so an earlier setVolume
                // unmute lasts only until the next time playback reaches this state.
                mediaInterface.setVolume(0,0);
                ivVoice.setImageResource(R.mipmap.home_voice_close);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();

    }

    @Override
    public void onCompletion() {
        Runtime.getRuntime().gc();
        // The base completion handling is not called; playback restarts one second in instead of
        // stopping.
        mediaInterface.seekTo(1000);
        mediaInterface.start();
        // The saved progress for this URL is reset to 0 so a later load does not resume from the
        // end.
        JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), 0);
        if (playListener != null) {
            playListener.onStateAutoComplete(screen);
        }


    }

    public void setVolume(int num) {
        try{
            if(mediaInterface!=null){
                mediaInterface.setVolume(num,num);
                // For example, setVolume(0) mutes and shows the closed icon, while any nonzero
                // value such as 1 shows the open icon.
                ivVoice.setImageResource(num==0?R.mipmap.home_voice_close:R.mipmap.home_voice_open);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickUiToggle() {
        if (mCourse != null) {
            // Same navigation as clickPoster, so a tap anywhere that reaches the UI toggle opens
            // the course page.
            Intent intent = new Intent(mContext, PageUtils.intentToH5(mCourse.getBuyUrl()));
            intent.putExtra("type", 3);
            intent.putExtra("url", mCourse.getBuyUrl());
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onCLickUiToggleToClear() {

    }

    public void setCourse(Course course) {
        mCourse = course;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        // Redraws so the new clip takes effect at once.
        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        Path path = new Path();
        if (radius > 0) {
            // Radii come in x,y pairs per corner, clockwise from top-left; with radius 16 the
            // top-left and top-right corners get 16-pixel curves and the bottom corners stay
            // square.
            float[] radiusArray = new float[]{radius, radius, radius, radius,
                    0.0f, 0.0f, 0.0f, 0.0f };
            path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()),
                    radiusArray, Path.Direction.CW);
            canvas.clipPath(path);
        }
        // The clip is set before children draw so they are cut to the rounded shape; with radius 0
        // nothing is clipped.
        super.dispatchDraw(canvas);
    }

}
