/*
 * Lets the user pick interests from eight fixed tag views. Each tag is paired with a decorative
 * view at the same index in views and mViews, and the server's label list fills the tags by that
 * same index. Tapping a tag toggles both views and the matching label, then asks GuidePresenter to
 * recompute the selection, which comes back through canEdit to enable the continue button.
 * Continue saves the selection on the child profile and, on success, opens GuideAnimActivity. Once
 * the list arrives, the tags fade in one after another and bob up and down.
 */
package com.evrilix.htsoundpaint.module.guide.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityGuideInterestBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarLoginBinding;
import com.evrilix.htsoundpaint.model.bean.Child;
import com.evrilix.htsoundpaint.model.bean.LabelBean;
import com.evrilix.htsoundpaint.module.guide.mvp.GuidePresenter;
import com.evrilix.htsoundpaint.module.guide.mvp.GuideView;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import java.io.File;
import java.util.List;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * 选择兴趣宝贝点位
 */
public class GuideInterestActivity extends BaseActivity<ActivityGuideInterestBinding> implements GuideView  {

    public IncludeToolbarLoginBinding includeToolbarBinding;//标题栏布局
    @InjectPresenter
    public GuidePresenter mPresenter;

    /**
     * Labels from the server, where index i belongs to views[i] and mViews[i]; it is null until
     * the list loads, which setClickView checks.
     */
    private List<LabelBean> labelList;
    private TextView[] views;
    private View[] mViews;
    /**
     * Index of the most recently tapped tag, from 0 to 7.
     */
    private int position = 0;


    @Override
    public void initInvoke(Bundle savedInstanceState) {
        setOriention(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtil.setImmersionModel(this);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Sizes the spacer view to the status bar height reported by StatusBarUtil, to go with the
        // immersion mode set in initInvoke.
        vb.statusBar.getLayoutParams().height = StatusBarUtil.getStateBarHeight(this);
        includeToolbarBinding = IncludeToolbarLoginBinding.bind(vb.getRoot());
        includeToolbarBinding.ivRight.setVisibility(View.VISIBLE);
        GlideUtil.intoDefault(this, R.mipmap.guide_jump, includeToolbarBinding.ivRight);
        // The order here fixes each tag's index. It must match the position values set in
        // initClick and the order of labels from the server.
        views = new TextView[]{vb.tvMathematical,vb.tvBilingualReading,vb.tvEnglishStudy,vb.tvPlayScience,vb.tvFamilyEducation
        ,vb.tvAncientPoetry,vb.tvLiteracyWriting,vb.tvOther};
        mViews = new View[]{vb.view1,vb.view2,vb.view3,vb.view4,vb.view5,vb.view6,vb.view7,vb.view8};
        playSvga("guide_anim3.svga");
        // The fade-in chain and the tag texts both wait until queryLoginLabelList returns.
        mPresenter.queryLoginLabelList();

    }

    @Override
    public void fail(int code, String msg) {
        // Ends the loading shown by the continue tap and shows the server message; the current
        // selection is kept, so the user can tap continue again.
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void canEdit(boolean canEdit) {
        // The selected state drives the button's appearance, and clickable stops taps while no
        // label is chosen.
        vb.tvContinue.setSelected(canEdit);
        vb.tvContinue.setClickable(canEdit);
    }

    @Override
    public void editChildSuccess(Child t) {
        // After saving, the flow moves to the animation screen, and finish removes this screen
        // from the back stack.
        dismissLoading();
        Intent intent = new Intent();
        intent.setClass(GuideInterestActivity.this, GuideAnimActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void queryLoginLabelList(List<LabelBean> labelBeanList) {
        dismissLoading();
        // A null or empty list leaves the tags untouched and starts no animation.
        if (labelBeanList != null && labelBeanList.size() >=1){
            this.labelList = labelBeanList;

            // Starting index 0 in both arrays begins the chain; each finished fade then starts the
            // next index.
            int delay = 0;
            startAlphaAnimation(views[delay],delay);
            startAlphaAnimation(mViews[delay],delay);

            for (int i=0;i<labelBeanList.size();i++){
                LabelBean bean = labelBeanList.get(i);
                views[i].setText(bean.getName());
            }
        }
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
                if (vb.svgaAnim != null) {
                    vb.svgaAnim.setVideoItem(videoItem);
                    vb.svgaAnim.stepToFrame(0, true);
                }
            }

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
        RxView.clicks(includeToolbarBinding.back, (v) -> {
            finish();
        });

        RxView.clicks(includeToolbarBinding.ivRight, (v) -> {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
            finish();
        });
        RxView.clicks(vb.tvMathematical, (v) ->
        {
            position = 0;
            setClickView(position);
        });
        RxView.clicks(vb.tvBilingualReading, (v) ->    {
            position = 1;
            setClickView(position);
        });
        RxView.clicks(vb.tvEnglishStudy, (v) ->  {
            position = 2;
            setClickView(position);
        });
        RxView.clicks(vb.tvPlayScience, (v) ->  {
            position = 3;
            setClickView(position);
        });
        RxView.clicks(vb.tvFamilyEducation, (v) ->  {
            position = 4;
            setClickView(position);
        });
        RxView.clicks(vb.tvAncientPoetry, (v) ->   {
            position = 5;
            setClickView(position);
        });
        RxView.clicks(vb.tvLiteracyWriting, (v) -> {
            position = 6;
            setClickView(position);
        });
        RxView.clicks(vb.tvOther, (v) ->     {
            position = 7;
            setClickView(position);
        });
        // Loading is shown before the save, and either editChildSuccess or fail dismisses it.
        RxView.clicks(vb.tvContinue, (v) ->   {
            showLoading();
            mPresenter.editChildV2();
        });
    }

    /**
     * 点击兴趣
     */
    private void setClickView(int position){
        // The new state is the inverse of the decorative view's current state, and the tag view is
        // set to match so that the pair stays in step.
        boolean selected = !mViews[position].isSelected();

        mViews[position].setSelected(selected);
        views[position].setSelected(selected);

        // A tag past the end of the list changes only visually. Otherwise the label's flag flips,
        // and the presenter rebuilds the id string and the button state.
        if (labelList!= null && position < labelList.size()){
            labelList.get(position).setSelect(selected);
            mPresenter.canAddCheckIn(labelList);
        }
        // Rotation plays only when the item becomes selected, not when it is deselected.
        if (mViews[position].isSelected()){
            startRotateAnimation(mViews[position]);
        }
    }

    /**
     * 兴趣点位依次闪入动画
     */
    private void startAlphaAnimation(View view,int  end) {
        // Fades in over 300 ms; when it ends, the listener starts the same fade at index pos+1,
        // until the last of the eight tags.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        alphaAnimator.setDuration(300);
        final int pos = end;
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (pos+1<views.length)
                {
                    startAlphaAnimation(views[pos+1],pos+1);
                    startAlphaAnimation(mViews[pos+1],pos+1);
                }
            }
        });
        alphaAnimator.start();
        // The next index starts bobbing right away, so it is already moving when its own fade
        // begins; index 0 is never passed to startMoveAnimation.
        int now = end+1;
        if (now<views.length)
        {
            startMoveAnimation(views[now] ,now);
            startMoveAnimation(mViews[now] ,now);
        }


    }

    /**
     * 兴趣点位依次上下移动动画
     */
    private void startMoveAnimation(View view,int end) {
        float ratio = 1;
        // The amplitude grows with the index: index 1 swings 4 pixels each way, and index 7 swings
        // 10.
        float distance = 3 + end * ratio;
        // Moves up, down and back up over 2500 ms, repeating without end.
        ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(view, "translationY", -distance, distance, -distance);
        moveAnimator.setDuration(2500);
        moveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        moveAnimator.start();

    }

    /**
     * 点击兴趣效果
     */
    private void startRotateAnimation(View view) {
        // One full turn in 1.5 seconds, starting from 0 degrees each time.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        rotateAnimator.setDuration(1500);
        rotateAnimator.start();
    }
}
