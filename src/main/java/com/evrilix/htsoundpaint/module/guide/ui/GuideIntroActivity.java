/*
 * Shows the second guide screen. On entry it posts a MotionLayout transition to its end state and
 * starts a looping SVGA animation decoded from assets, using tablet or phone artwork as
 * DensityUtil.isTablet decides. The toolbar binding is bound in initView and read by the click
 * handlers in initClick, so initView has to run first. Continue plays the transition back to its
 * start, then opens GuideInterestActivity for a result, and any returning result plays the
 * transition forward again. Back returns result code 1 and finishes, while the skip icon replaces
 * the whole task with MainActivity.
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
import com.evrilix.htsoundpaint.databinding.ActivityGuideIntroBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarLoginBinding;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.weight.RxView;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.List;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class GuideIntroActivity extends BaseActivity<ActivityGuideIntroBinding> {

    /**
     * Bound onto the page's root view in initView and null until then.
     */
    public IncludeToolbarLoginBinding includeToolbarBinding;


    @Override
    public void initClick() {
        // Result code 1 is returned, but NewUserGuideActivity replays its animation on any return,
        // whatever the code.
        RxView.clicks(includeToolbarBinding.back, aVoid -> {
            setResult(1);
            this.finish();
        });
        RxView.clicks(includeToolbarBinding.ivRight, aVoid -> {
            Intent intent = new Intent();
            // NEW_TASK with CLEAR_TASK empties the task before MainActivity starts, so back from
            // the main screen cannot reach any guide page.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(GuideIntroActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        });
        RxView.clicks(vb.tvContinue, aVoid -> {
            // The exit animation runs first, and the next screen opens only when this reverse
            // transition reports completion.
            vb.motionLayout.transitionToStart();
            vb.motionLayout.setTransitionListener(new TransitionAdapter() {
                @Override
                public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                    super.onTransitionCompleted(motionLayout, currentId);
                    // The listener removes itself before navigating, so later transitions, such as
                    // the forward replay after returning, do not start GuideInterestActivity
                    // again.
                    vb.motionLayout.setTransitionListener(null);
                    Intent intent = new Intent(GuideIntroActivity.this, GuideInterestActivity.class);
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
        // The spacer takes the status bar's height so the page content starts below the status bar
        // area.
        vb.statusBar.getLayoutParams().height = StatusBarUtil.getStateBarHeight(this);
        includeToolbarBinding = IncludeToolbarLoginBinding.bind(vb.getRoot());
        includeToolbarBinding.ivRight.setVisibility(View.VISIBLE);
        GlideUtil.intoDefault(this, R.mipmap.guide_jump, includeToolbarBinding.ivRight);
        // Tablets get the _pad variants of the four feature images.
        if (DensityUtil.isTablet(this)) {
            GlideUtil.intoDefault(this, R.mipmap.guide_read_pad, vb.ivRead);
            GlideUtil.intoDefault(this, R.mipmap.guide_listen_pad, vb.ivListen);
            GlideUtil.intoDefault(this, R.mipmap.guide_class_pad, vb.ivCourse);
            GlideUtil.intoDefault(this, R.mipmap.guide_grow_up_pad, vb.ivGrowup);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.guide_read, vb.ivRead);
            GlideUtil.intoDefault(this, R.mipmap.guide_listen, vb.ivListen);
            GlideUtil.intoDefault(this, R.mipmap.guide_class, vb.ivCourse);
            GlideUtil.intoDefault(this, R.mipmap.guide_grow_up, vb.ivGrowup);
        }
        vb.tvContinue.setSelected(true);
        startAnimation();

        playSvga("guide_anim2.svga");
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
                        // also starts playback from that frame instead of only showing it.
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
        // Posted to the view's queue so the transition starts after the current pass, not while
        // initView is still building the screen.
        vb.motionLayout.post(new Runnable() {
            @Override
            public void run() {
                vb.motionLayout.transitionToEnd();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are ignored, so returning from any launched screen replays the
        // entry transition that Continue reversed.
        startAnimation();
    }
}
