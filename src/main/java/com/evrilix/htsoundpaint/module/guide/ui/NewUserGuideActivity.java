/*
 * Runs the first guide screen for new users. It plays a MotionLayout entry transition on
 * layoutContent and a looping SVGA animation from assets, and offers two ways onward. A tap on
 * scan or intro reverses the transition, waits for it to finish through a one-shot listener, then
 * starts ScanActivity with intentType 2 or GuideIntroActivity for a result. Any returning result
 * replays the entry transition, so the page animates in again each time the user comes back. The
 * skip icon restarts the task at MainActivity, and onDestroy stops and clears the SVGA view before
 * the base teardown.
 */
package com.evrilix.htsoundpaint.module.guide.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.motion.widget.TransitionAdapter;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.databinding.ActivityNewuserGuideBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarLoginBinding;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.book.ScanActivity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.weight.RxView;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.List;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/*
    新用户引导页
 */
public class NewUserGuideActivity extends BaseActivity<ActivityNewuserGuideBinding> {

    /**
     * Assigned in initView and read in initClick, so initView has to run first.
     */
    public IncludeToolbarLoginBinding includeToolbarBinding;


    @Override
    public void initClick() {
        // The back icon is set to GONE in initView, so this handler only fires if that visibility
        // changes.
        RxView.clicks(includeToolbarBinding.back, aVoid -> {
            this.finish();
        });
        RxView.clicks(includeToolbarBinding.ivRight, aVoid -> {
            Intent intent = new Intent();
            // Clearing the task drops this guide from the back stack once MainActivity starts.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(NewUserGuideActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        });
        RxView.clicks(vb.ivScan, aVoid -> {
            vb.layoutContent.transitionToStart();
            vb.layoutContent.setTransitionListener(new TransitionAdapter() {
                @Override
                public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                    super.onTransitionCompleted(motionLayout, currentId);
                    // Cleared first so the forward replay in onActivityResult, or a later reverse,
                    // cannot open ScanActivity again.
                    vb.layoutContent.setTransitionListener(null);
                    Intent intent = new Intent(NewUserGuideActivity.this, ScanActivity.class);
                    intent.putExtra("intentType", 2);
                    startActivityForResult(intent, 1);
                }
            });
        });
        RxView.clicks(vb.ivIntro, aVoid -> {
            vb.layoutContent.transitionToStart();
            vb.layoutContent.setTransitionListener(new TransitionAdapter() {
                @Override
                public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                    super.onTransitionCompleted(motionLayout, currentId);
                    // Same one-shot pattern as the scan button; both handlers replace the single
                    // listener, so only the target of the most recent tap opens.
                    vb.layoutContent.setTransitionListener(null);
                    Intent intent = new Intent(NewUserGuideActivity.this, GuideIntroActivity.class);
                    startActivityForResult(intent, 1);
                }
            });
        });
    }


    @Override
    public void initInvoke(Bundle savedInstanceState) {
        setOriention(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtil.setImmersionModel(this);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        vb.statusBar.getLayoutParams().height = StatusBarUtil.getStateBarHeight(this);
        includeToolbarBinding = IncludeToolbarLoginBinding.bind(vb.getRoot());
        includeToolbarBinding.ivRight.setVisibility(View.VISIBLE);
        // Only the skip icon is shown; the back icon is removed from the layout.
        includeToolbarBinding.back.setVisibility(View.GONE);
        GlideUtil.intoDefault(this, R.mipmap.guide_jump, includeToolbarBinding.ivRight);
        // Tablets load the _pad artwork for the two entry images.
        if (DensityUtil.isTablet(this)) {
            GlideUtil.intoDefault(this, R.mipmap.guide_scan_pad, vb.ivScan);
            GlideUtil.intoDefault(this, R.mipmap.guide_intro_pad, vb.ivIntro);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.guide_scan, vb.ivScan);
            GlideUtil.intoDefault(this, R.mipmap.guide_intro, vb.ivIntro);
        }
        startAnimation();

        playSvga("guide_anim1.svga");
    }

    private void playSvga(String svgaName) {
        vb.svgaAnim.setLoops(-1);
        SVGAParser parser = new SVGAParser(this);
        parser.decodeFromAssets(
                svgaName,
                new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        // Decoding reports back through this callback; passing true to stepToFrame
                        // also starts playback from frame 0.
                        if (vb.svgaAnim != null) {
                            vb.svgaAnim.setVideoItem(videoItem);
                            vb.svgaAnim.stepToFrame(0, true); //起始帧
                        }
                    }

                    // A failed decode is ignored and the animation view stays empty.
                    @Override
                    public void onError() {

                    }
                },
                new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(@NotNull List<? extends File> file) {

                    }
                });

    }

    private void startAnimation() {
        // Posting delays the transition until after the current pass, both on first display and
        // after a return.
        vb.layoutContent.post(new Runnable() {
            @Override
            public void run() {
                vb.layoutContent.transitionToEnd();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return, whatever its code, replays the entry transition that the tapped button
        // reversed.
        startAnimation();
    }

    @Override
    public void onDestroy() {
        // The looping animation is stopped and cleared before the base class teardown runs.
        vb.svgaAnim.stopAnimation();
        vb.svgaAnim.clear();
        super.onDestroy();
    }
}
