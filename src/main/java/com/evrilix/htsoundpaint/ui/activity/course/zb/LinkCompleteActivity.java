/*
 * Shows the screen reached when a lesson link is finished, in landscape with the system bars
 * hidden. It sizes the card, star rows and bottom bar from the card height, plays a sound and
 * reveals three stars one after another while the card bobs. It routes the "again" and "next" taps
 * to the activity for the current or the next link. initData reads every input from intent extras.
 * intentToPage must set zipName and fodlerPath before clickItem or showDownLoadDialog reads them.
 * A next link whose files are not yet present goes through a download dialog, whose success
 * callback opens it.
 */
package com.evrilix.htsoundpaint.ui.activity.course.zb;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityLinkCompleteBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.ui.activity.course.water.AIClassActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.MagicCardActivity;
import com.evrilix.htsoundpaint.ui.dialog.ScienceDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.ScienceDownloadDialogFragment;
import com.evrilix.htsoundpaint.util.ActivityStack;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import java.io.File;

/**
 * 环节完成页面.
 */
public class LinkCompleteActivity extends BaseActivity<ActivityLinkCompleteBinding> {
    private static final String TAG = "LinkCompleteActivity";
    /**
     * Number of stars revealed; index counts the stars already animated and starts at 1 because
     * iv1 is animated first.
     */
    private int starCount = 3;
    private int index = 1;
    private AnimatorSet animatorSet;
    private ObjectAnimator transAnimation;
    /**
     * Set from the "showType" extra; 2 hides the again button and centres the next button labelled
     * as finishing the study, any other value right-aligns it.
     */
    private int showType = 1;
    /**
     * zipName and fodlerPath are written by intentToPage and then consumed by clickItem and
     * showDownLoadDialog.
     */
    private String zipName;
    private String fodlerPath;
    /**
     * Pixel amplitude of the card's bob; twice this value is also the gap between the card and the
     * bottom bar.
     */
    private int distance = 10;
    private int mPosition;
    private Link item;
    private Link nextLink;
    private Classes mClasses;
    private int courseType;
    private ScienceDownloadDialogFragment scienceDownloadDialogFragment;
    private ScienceDownloadDialog downloadDialog;
    @InjectPresenter
    public SciencePresenter mPresenter;

    @Override
    public void initInvoke(Bundle bundle) {
        super.initInvoke(bundle);
        setOriention(2);
    }

    @Override
    public void initView(Bundle bundle) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        // The listener re-hides both bars on every system UI visibility change, so they do not
        // stay visible after the system shows them.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
        setIsAnimator(false);

        int margin = ViewUtils.setWidth(0.025f);

        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) vb.layoutTitle.getLayoutParams();
        titleParams.leftMargin = margin;
        titleParams.rightMargin = margin;
        titleParams.topMargin = ViewUtils.setHeight(0.035f);

        int height = ViewUtils.setHeight(0.654f);
        // The card width follows its height at a 1.066 ratio; for example, a height of 600 gives a
        // width of 639.
        int width = (int) (height * 1.066f);

        RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) vb.ivComplete.getLayoutParams();
        ivParams.width = width;
        ivParams.height = height;
        ivParams.topMargin = ViewUtils.setHeight(0.121f);

        RelativeLayout.LayoutParams rlBottomParams = (RelativeLayout.LayoutParams) vb.rlBottom.getLayoutParams();
        rlBottomParams.width = (int) (width * 0.803f);
        // The bar sits below the card: the card's own top offset plus the card height plus 2 ×
        // distance (20 px).
        rlBottomParams.topMargin = ViewUtils.setHeight(0.121f) + height + distance * 2;

        // 以设计稿尺寸换算星星大小与间距
        float scale = height / 235.67f;
        // Worked example: a height of 471.34 gives a scale of 2, so starSize = (int) 43.34 = 43;
        // starMargin scales from a 251.33-wide design, so a width of 502.66 gives 20.
        int starSize = (int) (21.67f * scale);
        int starMargin = (int) (width / 251.33f * 10f);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) vb.iv1.getLayoutParams();
        params1.width = starSize;
        params1.height = starSize;

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) vb.iv2.getLayoutParams();
        params2.width = starSize;
        params2.height = starSize;
        params2.leftMargin = starMargin;

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) vb.iv3.getLayoutParams();
        params3.width = starSize;
        params3.height = starSize;
        params3.leftMargin = starMargin;

        // This offset places the star row within the card; the lit stars and the background slots
        // both use it, so each star lands on its slot.
        float starTop = scale * 176.67f;

        RelativeLayout.LayoutParams layoutStarParams = (RelativeLayout.LayoutParams) vb.layoutStar.getLayoutParams();
        layoutStarParams.topMargin = (int) (ViewUtils.setHeight(0.121f) + starTop);


        // The background slots get the same size and margins as iv1 to iv3, so the revealed stars
        // overlay them exactly.
        LinearLayout.LayoutParams bgParams1 = (LinearLayout.LayoutParams) vb.ivBg1.getLayoutParams();
        bgParams1.width = starSize;
        bgParams1.height = starSize;

        LinearLayout.LayoutParams bgParams2 = (LinearLayout.LayoutParams) vb.ivBg2.getLayoutParams();
        bgParams2.width = starSize;
        bgParams2.height = starSize;
        bgParams2.leftMargin = starMargin;

        LinearLayout.LayoutParams bgParams3 = (LinearLayout.LayoutParams) vb.ivBg3.getLayoutParams();
        bgParams3.width = starSize;
        bgParams3.height = starSize;
        bgParams3.leftMargin = starMargin;

        RelativeLayout.LayoutParams layoutOutStarParams = (RelativeLayout.LayoutParams) vb.layoutStarBg.getLayoutParams();
        layoutOutStarParams.topMargin = (int) (ViewUtils.setHeight(0.121f) + starTop);


    }

    @Override
    public void initClick() {
        RxView.clicks(vb.rlBack, view -> {
            //点击返回时同时关闭 MagicCardActivity 与 AIClassActivity
            ActivityStack.create().finish(MagicCardActivity.class);
            ActivityStack.create().finish(AIClassActivity.class);
            finish();
        });

        // Again reopens the current link at its own position; next opens nextLink at position + 1.
        RxView.clicks(vb.tvAgain, view -> intentToPage(1));

        RxView.clicks(vb.tvNext, view -> intentToPage(2));

    }

    @Override
    public void initData() {
        // Missing extras fall back to position 0, courseType 0 and showType 1.
        if (getIntent() != null) {
            mPosition = getIntent().getIntExtra("position", 0);
            item = (Link) getIntent().getSerializableExtra("link");
            nextLink = (Link) getIntent().getSerializableExtra("nextLink");
            mClasses = (Classes) getIntent().getSerializableExtra("classes");
            courseType = getIntent().getIntExtra("courseType", 0);
            showType = getIntent().getIntExtra("showType", 1);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.tvNext.getLayoutParams();
            if (showType == 2) {
                vb.tvAgain.setVisibility(View.GONE);
                vb.tvNext.setText("完成学习");
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
        }
        // Plays the completion sound once, with no completion listener.
        MediaPlayerManager.playMusicAssets("common_gdrhq7j.mp3", null);

        // The first star starts after 200 ms; the remaining stars are chained from scaleAni's end
        // listener.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scaleAni(vb.iv1);
            }
        }, 200);

        // The bobbing starts at once and runs alongside the star reveal.
        imgAnim();
    }

    /**
     * For val 1 this replays the current link; for any other value it moves to nextLink. The
     * folder path is built from the class name and the zip name.
     */
    private void intentToPage(int val) {

        if (val == 1) {
            zipName = FileUtils.getZipNameByUrl(item.getZipurl());
            fodlerPath = FileUtils.getCourseZipsDownloadedFolder(mClasses.getClassName() + File.separator + zipName);
            clickItem(item, mPosition);
        } else {
            // When the next link has a zip, a ".stu" status file in its folder means it is already
            // downloaded and opens directly; otherwise the download dialog is shown. An empty zip
            // URL opens the link with fodlerPath left at whatever value it already held.
            if (!TextUtils.isEmpty(nextLink.getZipurl())) {
                zipName = FileUtils.getZipNameByUrl(nextLink.getZipurl());
                fodlerPath = FileUtils.getCourseZipsDownloadedFolder(mClasses.getClassName() + File.separator + zipName);
                if (FileUtils.checkStatusExist(fodlerPath, zipName + ".stu")) {
                    clickItem(nextLink, mPosition + 1);
                } else {
                    showDownLoadDialog(nextLink, mPosition + 1);
                }
            } else {
                clickItem(nextLink, mPosition + 1);
            }
        }
    }


    private void clickItem(Link item, int position) {
        // The presenter maps the link type and courseType to a target activity; a null result
        // means nothing happens and this screen stays open.
        Class c = mPresenter.clickItem(item.getType(), courseType);
        if (c != null) {
            Intent intent = new Intent(LinkCompleteActivity.this, c);
            // Type 7 links also carry type 8 and the link's H5 URL.
            if (item.getType() == 7) {
                intent.putExtra("type", 8);
                intent.putExtra("url", item.getH5Url());
            }
            intent.putExtra("resId", item.getId());
            intent.putExtra("classId", mClasses.getClassId());
            intent.putExtra("name", item.getName());
            intent.putExtra("path", fodlerPath);
            intent.putExtra("position", position);
            intent.putExtra("classes", mClasses);
            intent.putExtra("courseId", item.getCourseId());
            intent.putExtra("classType", mClasses.getClassType());
            intent.putExtra("className", mClasses.getClassName());
            intent.putExtra("linkNo", item.getLinkNo());
            intent.putExtra("courseType", courseType);
            intent.putExtra("link", item);
            startActivity(intent);
            // Finishing here keeps the completion screen out of the back stack once the next page
            // opens.
            finish();
        }
    }

    private void imgAnim() {
        // translationY goes 0 → distance → 0 every 1500 ms at constant speed and repeats forever,
        // until onDestroy cancels it.
        transAnimation = ObjectAnimator.ofFloat(vb.container, "translationY", 0, distance, 0);
        transAnimation.setDuration(1500);
        transAnimation.setStartDelay(0);
        transAnimation.setInterpolator(new LinearInterpolator());
        transAnimation.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet = new AnimatorSet();
        animatorSet.play(transAnimation);
        animatorSet.start();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the infinite bob animation started in imgAnim.
        if (null != animatorSet) {
            animatorSet.cancel();
        }
    }

    /**
     * 动画绽放效果
     */
    public void scaleAni(View view) {
        // The view is made visible before both axes scale from 0 to 1 together over 400 ms.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", 0, 1f);
        animator1.setDuration(400);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", 0, 1f);
        animator2.setDuration(400);
        AnimatorSet set = new AnimatorSet();
        set.play(animator1).with(animator2);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Chain trace: after iv1 ends index becomes 2 and iv2 starts; after iv2 it becomes
                // 3 and iv3 starts; after iv3 it becomes 4, which exceeds starCount, so the chain
                // stops.
                index++;
                if (index <= starCount) {
                    if (index == 2) {
                        scaleAni(vb.iv2);
                    } else if (index == 3) {
                        scaleAni(vb.iv3);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void setCardMusic(String bgm) {
        // Plays the given asset and releases the player manager when playback completes.
        MediaPlayerManager.playMusicAssets(bgm, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                MediaPlayerManager.release();
            }
        });
    }

    private void showDownLoadDialog(Link item, int position) {
        // The fragment receives the link, the target folder and the zip name as arguments; on a
        // successful download it opens the same link at the same position through clickItem.
        scienceDownloadDialogFragment = new ScienceDownloadDialogFragment();
        scienceDownloadDialogFragment.setOnClickListener(new ScienceDownloadDialogFragment.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                clickItem(item, position);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", item);
        bundle.putString("fodlerPath", fodlerPath);
        bundle.putString("fileName", zipName);

        scienceDownloadDialogFragment.setArguments(bundle);
        // Shown with an empty tag on the support fragment manager.
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }


}
