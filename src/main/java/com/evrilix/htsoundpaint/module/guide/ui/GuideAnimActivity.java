/*
 * Plays a looping asset animation under fixed title text, then reveals a continue button three
 * seconds later. The continue button and the toolbar's skip icon both clear the task and start
 * MainActivity, so Back cannot return to the guide screens. The delayed reveal is posted in
 * initData and removed in onDestroy.
 */
package com.evrilix.htsoundpaint.module.guide.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.databinding.ActivityGuideAnimBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarLoginBinding;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

import java.io.File;
import java.util.List;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * 注册 选择兴趣动画界面
 */
public class GuideAnimActivity extends BaseActivity<ActivityGuideAnimBinding> {

    public IncludeToolbarLoginBinding includeToolbarBinding;//标题栏布局

    private Handler mHandler;
    /**
     * Posted once, 3000 ms after initData, to show the continue button.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            vb.tvContinue.setVisibility(View.VISIBLE);
        }
    };
    @Override
    public void initInvoke(Bundle savedInstanceState) {
        setOriention(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The toolbar is an included layout, so it is bound from the root view.
        includeToolbarBinding = IncludeToolbarLoginBinding.bind(vb.getRoot());
        includeToolbarBinding.ivRight.setVisibility(View.VISIBLE);
        GlideUtil.intoDefault(this, R.mipmap.guide_jump, includeToolbarBinding.ivRight);
        includeToolbarBinding.back.setVisibility(View.GONE);

        vb.tvContinue.setSelected(true);

    }

    @Override
    public void initData() {
        super.initData();
        vb.tvTitle.setText("成长计划生成中…");
        vb.tvInfo.setText("千万小伙伴在这里阅读、学习和成长\n欢迎加入豚小蒙！");
        playSvga("guide_anim.svga");

        // The Handler is kept in a field so that onDestroy can cancel the pending reveal.
        mHandler = new Handler();
        mHandler.postDelayed(mRunnable,3000);

    }
    /**
     * 播放SVGA动画
     */
    private void playSvga(String url) {

        vb.svgaAnim.setLoops(-1);
        SVGAParser parser = new SVGAParser(this);
        parser.decodeFromAssets(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // The parse callback arrives after decoding finishes, so the view is checked
                // before use; stepToFrame(0, true) starts playback from the first frame.
                if (vb.svgaAnim != null) {
                    vb.svgaAnim.setVideoItem(videoItem);
                    vb.svgaAnim.stepToFrame(0, true);
                }
            }

            // Decode errors are ignored, which leaves the animation area empty while the rest of
            // the screen still works.
            @Override
            public void onError() {
            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(List<? extends File> list) {
            }
        });
    }
    @Override
    public void initClick() {
        // The back icon is hidden in initView; if it is clicked, this handler returns result code
        // 1 to the caller before finishing.
        RxView.clicks(includeToolbarBinding.back, (v) -> {
            setResult(1);
            finish();
        });

        RxView.clicks(includeToolbarBinding.ivRight, (v) -> {
            Intent intent = new Intent();
            // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
            // MainActivity becomes its only screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
            finish();
        });
        RxView.clicks(vb.tvContinue, (v) -> {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
            finish();
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Removing the callback keeps the runnable from touching views after destruction; the null
        // check covers a destroy that happens before initData ran.
        if (mHandler != null){
            mHandler.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }


}
