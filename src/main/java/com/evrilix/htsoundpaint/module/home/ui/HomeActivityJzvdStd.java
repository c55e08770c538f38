/*
 * Video player view for home activity items, built on BaseJzvdStd with the layout_jzvdstd_preview
 * layout. It hides the voice icon and forwards container clicks and UI toggles to an optional
 * VideoPlayListener. It clips its top corners to radius. When playback completes, it seeks back to
 * one second and reports the current screen mode to the listener. Start clicks and clear toggles
 * do nothing here.
 */
package com.evrilix.htsoundpaint.module.home.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.player.BaseJzvdStd;
import com.evrilix.htsoundpaint.weight.player.VideoPlayListener;

public class HomeActivityJzvdStd extends BaseJzvdStd {
    private ImageView ivVoice;
    private RelativeLayout rlContainer;
    private VideoPlayListener playListener;

    /**
     * Zero means no clipping; setRadius changes it and redraws.
     */
    private int radius = 0;

    public HomeActivityJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeActivityJzvdStd(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        rlContainer = findViewById(R.id.rl_container);
        ivVoice = findViewById(R.id.iv_voice);
        ivVoice.setVisibility(GONE);

        // Container taps are passed to the listener only when one is set.
        rlContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playListener != null) {
                    playListener.playBack();
                }
            }
        });
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        Path path = new Path();
        if (radius > 0) {
            // The first four values round the top-left and top-right corners, and the bottom
            // corners stay square; setRadius(12) rounds only the top two corners by 12 px.
            float[] radii = {radius, radius, radius, radius, 0, 0, 0, 0};
            RectF r = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
            path.addRoundRect(r, radii, Path.Direction.CW);
            canvas.clipPath(path);
        }

        super.dispatchDraw(canvas);
    }

    public VideoPlayListener getPlayListener() {
        return playListener;
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
        playListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_jzvdstd_preview;
    }

    @Override
    public void onCompletion() {
        // Seeks to 1000 ms, so a finished video rests at its one-second position before the
        // listener gets the screen mode.
        Runtime.getRuntime().gc();
        mediaInterface.seekTo(1000L);

        if (playListener != null) {
            playListener.onStateAutoComplete(screen);
        }
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        // Top, loading, progress and retry views stay hidden and the bottom bar stays visible
        // whatever is passed; only the start button and poster arguments are applied.
        topContainer.setVisibility(View.INVISIBLE);
        bottomContainer.setVisibility(View.VISIBLE);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(View.INVISIBLE);
        posterImageView.setVisibility(posterImg);
        bottomProgressBar.setVisibility(View.INVISIBLE);
        mRetryLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void changeUIToPreparingPlaying() {
        // Only normal and fullscreen modes update the controls and start image; other screen modes
        // leave them unchanged.
        switch (screen) {
            case SCREEN_NORMAL:
            case SCREEN_FULLSCREEN:
                setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE,
                        View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
                break;
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    @Override
    public void clickStart() {
    }

    @Override
    public void onClickUiToggle() {
        if (playListener != null) {
            playListener.playBack();
        }
    }

    @Override
    public void onCLickUiToggleToClear() {
    }

    public void setRadius(int r) {
        radius = r;
        // Invalidating redraws the view, so dispatchDraw clips with the new radius.
        invalidate();
    }

}
