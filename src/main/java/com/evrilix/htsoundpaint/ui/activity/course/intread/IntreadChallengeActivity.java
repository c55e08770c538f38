/*
 * Runs a landscape quiz challenge for one course link, with a spoken-recording step scored by the
 * iFlytek speech evaluator. initData requests the link's quizzes, and getQuizSuccess builds one
 * fragment per quiz in a ViewPager whose page index is mirrored in mPage. A QuizEvent from the
 * current page supplies the text to read into record and reveals the recording row. Tapping the
 * progress button requests microphone permission, then permissionSuccess starts evaluation, and
 * the evaluator listener calls stopDubbing and parse, which plays feedback audio and flies stars
 * into their slots. Pressing next on the last page saves a completion record, whose callback opens
 * the completion dialog that leads to the report page.
 */
package com.evrilix.htsoundpaint.ui.activity.course.intread;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BasePermissionActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityIntreadChanllengeBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.bean.TargetModel;
import com.evrilix.htsoundpaint.model.event.IntreadPractiseEvent;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.model.event.SpellDubbEvent;
import com.evrilix.htsoundpaint.presenter.QuizPresenter;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.ui.activity.WebViewLandActivity;
import com.evrilix.htsoundpaint.ui.adapter.QuizViewpagerAdapter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.WriteGuideDialog;
import com.evrilix.htsoundpaint.ui.fragment.IntReadSentenceOrderFragment;
import com.evrilix.htsoundpaint.ui.fragment.IntReadWordOrderFragment;
import com.evrilix.htsoundpaint.ui.fragment.IntReadWriterOrderFragment;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.IseUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerAudioManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.view.QuizMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.ise.result.Result;
import com.iflytek.ise.result.xml.XmlResultParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class IntreadChallengeActivity extends BasePermissionActivity<ActivityIntreadChanllengeBinding> implements QuizMvpView, CourseMvpView.ResRecordView {
    private static final String TAG = "IntreadChallengeActivity";
    @InjectPresenter
    public QuizPresenter mPresenter;
    @InjectPresenter
    public SciencePresenter sciencePresenter;
    /**
     * Last action id received from a QuizEvent; only ids 1, 6 and 7 change the screen.
     */
    private int actionId;

    /**
     * Zero-based index of the shown quiz page; selTab and the arrow buttons keep it in step with
     * the pager.
     */
    private int mPage = 0;
    private QuizViewpagerAdapter mAdapter;
    /**
     * Stays null until getQuizSuccess receives a non-empty list, and the next button does nothing
     * while it is null.
     */
    private List<Quize> mList = null;
    private Quize quize;
    private List<Quize.QuizOption> optionList;

    /**
     * 1 while a recording is requested or running, 0 when idle; the progress button flips it, and
     * permissionFail and stopDubbing set it back to 0.
     */
    public int dubbingState = 0;
    /**
     * 1 while the user's own recording is playing through the user icon, 0 otherwise.
     */
    private int playState = 0;
    private Classes classes;
    private SpeechEvaluator mIse;
    /**
     * Text the evaluator scores, taken from the current page's QuizEvent; while it is null or
     * empty, startEvaluat starts nothing.
     */
    private String record;
    /**
     * Audio file path chosen by IseUtils.setPath when evaluation starts; the user icon plays it,
     * and parse shows stars only when it is set.
     */
    private String voicePath;
    public int[] playMusic = {1, 1};
    private int courseType;
    private Link mLink;
    /**
     * Pixel multipliers for design sizes, computed in initView; starAnim also uses hScale to find
     * star centres.
     */
    private float hScale;
    private float wScale;
    private WriteGuideDialog guideDialog;

    @Override
    public void initData() {
        super.initData();
        IseUtils.getInstance().init();
        GlideUtil.intoDefault(this, R.mipmap.intread_chanllege_bg, vb.ivBg);
        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        curPos = getIntent().getIntExtra("position", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        if (mLink != null) {
            showGuide();
            MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
            sciencePresenter.setMobclickLink(curPos, classes);
            showLoading();
            // Quizzes are requested by link id; getQuizSuccess receives the list, and fail
            // receives errors.
            mPresenter.queryResourceQuiz(mLink.getId());
        }
        // The evaluator is created even when no link was passed, and onDestroy destroys it.
        mIse = SpeechEvaluator.createEvaluator(this, null);
    }

    private void showGuide() {
        // On close, the guide sets isPlayBg and posts an IntreadPractiseEvent carrying -100, 0 and
        // the current page index; an asset sound starts as the dialog opens.
        guideDialog = new WriteGuideDialog(this, courseType, mLink.getType());
        guideDialog.setOnClickListener(new WriteGuideDialog.OnClickListener() {
            @Override
            public void close() {
                isPlayBg = true;
                EventBus.getDefault().post(new IntreadPractiseEvent(-100, 0, mPage));
            }
        });
        guideDialog.show();
        MediaPlayerAudioManager.playMusicAssets("common_gdrhq7h.mp3", null);
    }

    /**
     * Public flag that becomes true once the guide dialog is closed.
     */
    public boolean isPlayBg;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        setIsAnimator(false);
        // Hides both bars again each time the system UI visibility changes, so bars that reappear
        // after a swipe are hidden once more.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });

        hScale = ViewUtils.getHeightScale(375);
        // 2.1653333 is 812/375, so wScale works out to screen height / 375; a screen 750 pixels
        // tall gives a wScale of 2.
        wScale = ScreenUtils.getScreenHeight() * 2.1653333f / 812f;

        int icBackSize = (int) (34 * hScale);
        RelativeLayout.LayoutParams backLayoutParams = (RelativeLayout.LayoutParams) vb.icBack.getLayoutParams();
        backLayoutParams.width = icBackSize;
        backLayoutParams.height = icBackSize;
        backLayoutParams.leftMargin = (int) (36 * wScale);
        backLayoutParams.topMargin = (int) (20 * hScale);
        vb.icBack.setLayoutParams(backLayoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) vb.tvPage.getLayoutParams();
        layoutParams1.rightMargin = (int) (36 * wScale);
        layoutParams1.topMargin = (int) (20 * hScale);

        // Fall back to width-based scaling when the content would not fit horizontally
        if ((int) (586 * wScale) + 64 * wScale >= ScreenUtils.getScreenWidth()) {
            // Worked example: with wScale 2 the row needs 586*2 + 64*2 = 1300 pixels, so a screen
            // 1280 wide takes this branch.
            wScale = ViewUtils.getWidthScale(812);
            // This reduces to ScreenUtils.getScreenWidth() / 812. For example, 1624 gives an hScale of 2.
            hScale = ScreenUtils.getScreenWidth() * (375f / 812f) / 375f;
        }

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) vb.ivPre.getLayoutParams();
        // Both arrow buttons are 28 by 89 design units, 85 units below the top.
        layoutParams2.topMargin = (int) (85 * hScale);
        layoutParams2.width = (int) (28 * wScale);
        layoutParams2.height = (int) (89 * hScale);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) vb.ivNext.getLayoutParams();
        layoutParams3.topMargin = (int) (85 * hScale);
        layoutParams3.width = (int) (28 * wScale);
        layoutParams3.height = (int) (89 * hScale);

        RelativeLayout.LayoutParams containerLayoutParams = (RelativeLayout.LayoutParams) vb.layoutContainer.getLayoutParams();

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) vb.viewpager.getLayoutParams();
        // The pager is 476 by 340 design units, with a 28-unit margin on each side next to the
        // arrows.
        layoutParams4.width = (int) (476 * wScale);
        layoutParams4.height = (int) (340 * hScale);
        layoutParams4.leftMargin = (int) (28 * wScale);
        layoutParams4.rightMargin = (int) (28 * wScale);

        RelativeLayout.LayoutParams bLayoutParams = (RelativeLayout.LayoutParams) vb.layoutBottom.getLayoutParams();
        bLayoutParams.bottomMargin = (int) (12 * hScale);

        RelativeLayout.LayoutParams llLayoutParams = (RelativeLayout.LayoutParams) vb.layoutProgress.getLayoutParams();
        // Both sides use hScale, so the progress button stays square whichever branch set the
        // scales.
        llLayoutParams.width = (int) (47 * hScale);
        llLayoutParams.height = (int) (47 * hScale);


        RelativeLayout.LayoutParams userParams = (RelativeLayout.LayoutParams) vb.layoutUser.getLayoutParams();
        userParams.leftMargin = (int) (20 * wScale);

        vb.ivDubbBg.getLayoutParams().width = (int) (132 * hScale);
        vb.ivDubbBg.getLayoutParams().height = (int) (24 * hScale);

        vb.ivUser.getLayoutParams().width = (int) (29 * hScale);
        vb.ivUser.getLayoutParams().height = (int) (29 * hScale);

        // The fixed star slots are 15 units and the flying stars 30 units; starAnim aligns their
        // centres using half of each size.
        int starSize = (int) (15 * hScale);
        vb.ivStar1.getLayoutParams().width = starSize;
        vb.ivStar1.getLayoutParams().height = starSize;
        vb.ivStar2.getLayoutParams().width = starSize;
        vb.ivStar2.getLayoutParams().height = starSize;
        vb.ivStar3.getLayoutParams().width = starSize;
        vb.ivStar3.getLayoutParams().height = starSize;

        int animStarSize = (int) (30 * hScale);
        vb.ivAnimStar1.getLayoutParams().width = animStarSize;
        vb.ivAnimStar1.getLayoutParams().height = animStarSize;
        vb.ivAnimStar2.getLayoutParams().width = animStarSize;
        vb.ivAnimStar2.getLayoutParams().height = animStarSize;
        vb.ivAnimStar3.getLayoutParams().width = animStarSize;
        vb.ivAnimStar3.getLayoutParams().height = animStarSize;
    }

    @Override
    public void initClick() {
        super.initClick();
        RxView.clicks(vb.icBack, v -> finish());
        // Stops playback before moving; on the first page it shows a toast and stays.
        RxView.clicks(vb.ivPre, v -> {
            MediaPlayerManager.stop();
            if (mPage < 1) {
                ToastUtils.showToast("已是第一项");
                return;
            }
            mPage--;
            // Jumps without animation; onPageSelected then runs selTab for the new page.
            vb.viewpager.setCurrentItem(mPage, false);
        });
        RxView.clicks(vb.ivNext, v -> {
            MediaPlayerManager.stop();
            if (mList == null) {
                return;
            }
            // Moves forward on every page but the last; on the last page it saves a completion
            // record, and resRecordUpdate then opens the completion dialog.
            if (mPage < mList.size() - 1) {
                mPage++;
                vb.viewpager.setCurrentItem(mPage, false);
            } else {
                sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 0, 1, 3);
            }
        });
        RxView.clicks(vb.layoutProgress, v -> {
            // The state flips before the permission result is known, so permissionFail must put it
            // back to 0 when access is refused.
            dubbingState = dubbingState == 0 ? 1 : 0;
            if (dubbingState == 1) {
                // The request result arrives in permissionSuccess or permissionFail.
                requestPermission(new String[]{"android.permission.RECORD_AUDIO"}, 1);
            } else {
                stopDubbing();
            }
        });
        RxView.clicks(vb.ivUser, v -> {
            // While a recording plays, the user icon shows the play image. The completion listener
            // puts the pause image back and resets playState.
            playState = playState == 0 ? 1 : 0;
            if (playState == 1) {
                MediaPlayerManager.playMusic(voicePath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playState = 0;
                        GlideUtil.intoDefault(IntreadChallengeActivity.this, R.mipmap.intread_pause, vb.ivUser);
                    }
                });
                GlideUtil.intoDefault(this, R.mipmap.intread_play, vb.ivUser);
            } else {
                MediaPlayerManager.pause();
                GlideUtil.intoDefault(this, R.mipmap.intread_pause, vb.ivUser);
            }
        });
    }


    private void showDownLoadDialog(Link link, int position, String unZipFolder, String downloadPath) {
        // Stops playback, passes the link, folder and file name to the dialog under its argument
        // keys, and opens the item through clickItem once the download succeeds.
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(link, unZipFolder, position);
            }

            @Override
            public void dimiss() {
                CommonDownloadDialog.OnClickListener.super.dimiss();
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", link);
        bundle.putString("fodlerPath", unZipFolder);
        bundle.putString("fileName", downloadPath);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    private int curPos;

    /**
     * The presenter chooses the activity class for the link, and a null class means nothing opens;
     * this activity finishes after starting the next one, so back does not return here.
     */
    private void clickItem(Link link, String unZipFolder, int pos) {
        Class clazz = sciencePresenter.clickItem(link, courseType, new int[]{classes.getReportType()});
        if (clazz != null) {
            Intent intent = new Intent(this, clazz);
            intent.putExtra("resId", link.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", link.getName());
            intent.putExtra("path", unZipFolder);
            intent.putExtra("position", pos);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("link", link);
            intent.putExtra("courseType", courseType);
            // Type 7 links also get type 8, their H5 URL and their link number.
            if (link.getType() == 7) {
                intent.putExtra("type", 8);
                intent.putExtra("url", link.getH5Url());
                intent.putExtra("linkNo", link.getLinkNo());
            }
            startActivity(intent);
            finish();
        }
    }

    private void clickNextLink(Link link) {
        // Types 6, 8 and 21 are book links, stored by book id in a readbook folder, and a book
        // link without a book does nothing. Other links use their zip URL. A .stu file in the
        // folder marks a finished download, so the item opens at once; otherwise the download
        // dialog opens first.
        int type = link.getType();
        if (type == 6
                || type == 8
                || type == 21) {
            EBook eBook = link.getBook();
            if (eBook != null) {
                String downloadPath = FileUtils.getBookZipsDownloadedFolder(eBook.getBookid() + "", "readbook");
                String fileName = eBook.getBookid() + "";
                if (FileUtils.checkStatusExist(downloadPath, fileName + ".stu")) {
                    clickItem(link, downloadPath, curPos + 1);
                } else {
                    showDownLoadDialog(link, curPos + 1, downloadPath, fileName);
                }
            }
        } else {
            if (!TextUtils.isEmpty(link.getZipurl())) {
                String fileName = FileUtils.getZipNameByUrl(link.getZipurl());
                String linkFolder = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + fileName);
                if (FileUtils.checkStatusExist(linkFolder, fileName + ".stu")) {//下载完成
                    clickItem(link, linkFolder, curPos + 1);
                } else {
                    showDownLoadDialog(link, curPos + 1, linkFolder, fileName);
                }
            } else {
                // A link without a zip URL opens with an empty folder path.
                clickItem(link, "", curPos + 1);
            }
        }
    }

    private void clickToReport(Link link, String unZipFolder, int pos) {
        // Opens the class report URL in WebViewLandActivity with type 8; Intent extras keep the
        // last value per key, so courseId ends up as the value from mLink.
        Intent intent = new Intent(this, WebViewLandActivity.class);
        intent.putExtra("resId", link.getId());
        intent.putExtra("classId", classes.getClassId());
        intent.putExtra("courseId", classes.getCourseId());
        // productId is passed through from this activity's own intent, 0 when absent.
        intent.putExtra("productId", getIntent().getIntExtra("productId",0));
        intent.putExtra("name", link.getName());
        intent.putExtra("path", unZipFolder);
        intent.putExtra("position", pos);
        intent.putExtra("classes", classes);
        intent.putExtra("courseId", mLink.getCourseId());
        intent.putExtra("link", link);
        intent.putExtra("courseType", courseType);
        intent.putExtra("type", 8);
        intent.putExtra("url", classes.getReportUrl());
        intent.putExtra("linkNo", link.getLinkNo());
        startActivity(intent);
        finish();
    }

    @Override
    public void getQuizSuccess(List<Quize> list) {
        dismissLoading();
        // A null or empty list leaves mList null and the pager empty, so the page controls do
        // nothing.
        if (list == null || list.size() < 1) {
            return;
        }
        mList = list;
        vb.tvPage.setText("1/" + list.size());
        initFragment(list);
    }

    /**
     * Quiz types 25, 26 and 27 each map to one fragment class and get their index and quiz in the
     * arguments. selTab reads mList by pager position, so pages and quizzes line up only while
     * every quiz has one of these types.
     */
    private void initFragment(List<Quize> quizList) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < quizList.size(); i++) {
            Quize quiz = quizList.get(i);
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putSerializable("quiz", quiz);
            if (quiz.getType() == 25) {
                Fragment fragment = new IntReadSentenceOrderFragment();
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            } else if (quiz.getType() == 26) {
                Fragment fragment = new IntReadWordOrderFragment();
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            } else if (quiz.getType() == 27) {
                Fragment fragment = new IntReadWriterOrderFragment();
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
        }
        mAdapter = new QuizViewpagerAdapter(getSupportFragmentManager(), 0, fragmentList);
        vb.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stops any playing prompt audio before switching the controls to the new page.
                MediaPlayerAudioManager.stop();
                selTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Keeps every page alive off screen, so each fragment keeps its state while the user moves
        // between pages.
        vb.viewpager.setOffscreenPageLimit(quizList.size());
        vb.viewpager.setAdapter(mAdapter);
        // Sets up the first page directly instead of waiting for the listener, which covers later
        // page changes.
        selTab(0);
        vb.viewpager.setCurrentItem(0);
        setViewPagerScroller();
    }

    private void selTab(int position) {
        // For example, position 1 of 5 quizzes sets the label to 2/5. The recording row, user row
        // and stars are hidden until a new QuizEvent or recording shows them again.
        mPage = position;
        quize = mList.get(mPage);
        optionList = quize.getQuizOptions();
        vb.tvPage.setText((mPage + 1) + "/" + mList.size());
        vb.layoutBottom.setVisibility(View.GONE);
        vb.layoutUser.setVisibility(View.INVISIBLE);
        vb.ivAnimStar1.setVisibility(View.INVISIBLE);
        vb.ivAnimStar2.setVisibility(View.INVISIBLE);
        vb.ivAnimStar3.setVisibility(View.INVISIBLE);
        vb.ivStar1.setVisibility(View.INVISIBLE);
        vb.ivStar2.setVisibility(View.INVISIBLE);
        vb.ivStar3.setVisibility(View.INVISIBLE);
        GlideUtil.intoDefault(this, R.mipmap.intread_pause, vb.ivUser);
    }

    @Override
    public void finishQuizSuccess(int score) {

    }

    @Override
    public void resRecordUpdate(ResRecord record) {
        dismissLoading();
        showCompleteDialog();
    }

    private void showCompleteDialog() {
        // Needs a non-empty resource list; the dialog is built for the link at curPos.
        if (classes != null && classes.getCourseResList() != null && classes.getCourseResList().size() >= 1) {
            final Link nextLink = classes.getCourseResList().get(curPos);
            LinkCommonCompleteDialog dialog = new LinkCommonCompleteDialog(this, nextLink.getName(), 3, 3);
            dialog.setType(courseType);
            dialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
                @Override
                public void onRestart() {
                    dialog.dismiss();
                    // Restart resets mPage and jumps to page 0 without animation; next opens the
                    // report for the link at curPos.
                    mPage = 0;
                    vb.viewpager.setCurrentItem(0, false);
                }

                @Override
                public void onNext() {
                    clickToReport(nextLink, "", curPos);
                    dialog.dismiss();
                }
            });
            // Skips showing the dialog when the activity is already finishing, which would leave
            // the dialog without a live window.
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void fail(int code, String message) {
        dismissLoading();
        ToastUtils.showToast(message);
    }

    @Override
    public void onDestroy() {
        vb.timeProgress.setProgress(0f);
        if (mIse != null) {
            mIse.destroy();
        }
        super.onDestroy();
        MediaPlayerManager.release();
    }

    /**
     * Replaces the ViewPager's scroller so that every page change scrolls for 800 ms.
     */
    private void setViewPagerScroller() {
        try {
            // sInterpolator is a static field of ViewPager, so the instance passed to get is
            // ignored. If either reflective lookup fails, the exception is printed and the default
            // scroller stays.
            Field scrollerField = ViewPager.class.getDeclaredField("sInterpolator");
            scrollerField.setAccessible(true);
            Scroller mScroller = new Scroller(this, (Interpolator) scrollerField.get(vb.viewpager)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // Ignores the requested duration. The arrow buttons call setCurrentItem
                    // without smooth scrolling, so this timing applies to swipes and smooth page
                    // changes.
                    super.startScroll(startX, startY, dx, dy, 800);
                }
            };
            Field mScrollerField = ViewPager.class.getDeclaredField("mScroller");
            mScrollerField.setAccessible(true);
            mScrollerField.set(vb.viewpager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While recording, touches outside the back icon and the progress button are consumed with
        // a toast, so the page cannot change during evaluation.
        if (dubbDisableTouch) {
            if (!ViewUtils.isRect(vb.icBack, ev)
                    && !ViewUtils.isRect(vb.layoutProgress, ev)) {
                ToastUtils.showToast("录音中，请稍后再试");
                return true;
            }
        }
        // A press inside the pager stores its x position and resets isLeft before the event is
        // passed on as usual.
        if (ViewUtils.isRect(vb.viewpager, ev)
                && ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            isLeft = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    private float downX;
    private boolean isLeft = false;


    @Subscribe
    public void onEventMainThread(QuizEvent event) {
        actionId = event.getActionId();
        switch (actionId) {
            case 1:
            case 6:
            case 7:
                vb.layoutBottom.setVisibility(View.VISIBLE);
                record = ((TargetModel) event.getItem()).getNewValue();
                break;
        }
    }

    private void showStar(int grade) {
        // A grade of 1 to 3 flies that many stars into their slots; any other grade shows only the
        // user row with no stars.
        vb.layoutUser.setVisibility(View.VISIBLE);
        if (grade == 1) {
            vb.ivAnimStar1.setVisibility(View.VISIBLE);
            vb.ivAnimStar2.setVisibility(View.INVISIBLE);
            vb.ivAnimStar3.setVisibility(View.INVISIBLE);
            starAnim(vb.ivAnimStar1, vb.ivStar1);
        } else if (grade == 2) {
            vb.ivAnimStar1.setVisibility(View.VISIBLE);
            vb.ivAnimStar2.setVisibility(View.VISIBLE);
            vb.ivAnimStar3.setVisibility(View.INVISIBLE);
            starAnim(vb.ivAnimStar1, vb.ivStar1);
            starAnim(vb.ivAnimStar2, vb.ivStar2);
        } else if (grade == 3) {
            vb.ivAnimStar1.setVisibility(View.VISIBLE);
            vb.ivAnimStar2.setVisibility(View.VISIBLE);
            vb.ivAnimStar3.setVisibility(View.VISIBLE);
            starAnim(vb.ivAnimStar1, vb.ivStar1);
            starAnim(vb.ivAnimStar2, vb.ivStar2);
            starAnim(vb.ivAnimStar3, vb.ivStar3);
        }
    }

    @SuppressLint("WrongConstant")
    private void starAnim(ImageView animStar, ImageView star) {
        int[] animLocation = ViewUtils.getLocation(animStar);
        int[] startLocation = ViewUtils.getLocation(star);
        ObjectAnimator resetAX = ObjectAnimator.ofFloat(animStar, "scaleX", 1f, 0.5f);
        resetAX.setDuration(800);
        resetAX.setRepeatMode(ValueAnimator.REVERSE);
        // Each animator runs 800 ms forward, then repeats once in reverse, for 1600 ms in total.
        resetAX.setRepeatCount(1);
        ObjectAnimator resetAY = ObjectAnimator.ofFloat(animStar, "scaleY", 1f, 0.5f);
        resetAY.setDuration(800);
        resetAY.setRepeatMode(ValueAnimator.REVERSE);
        resetAY.setRepeatCount(1);
        ObjectAnimator resetTY = ObjectAnimator.ofFloat(animStar, "translationY", 0, (startLocation[1] + (int) (7.5f * hScale) - (animLocation[1] + (int) (15 * hScale))));
        resetTY.setDuration(800);
        resetTY.setRepeatMode(ValueAnimator.REVERSE);
        resetTY.setRepeatCount(1);
        ObjectAnimator resetTX = ObjectAnimator.ofFloat(animStar, "translationX", 0, startLocation[0] + (int) (7.5f * hScale) - (animLocation[0] + (int) (15 * hScale)));
        resetTX.setDuration(800);
        resetTX.setRepeatMode(ValueAnimator.REVERSE);
        resetTX.setRepeatCount(1);
        // When the Y-scale animator reaches the slot and starts its reverse half, the flying star
        // is hidden and the fixed star shown, so the return trip plays unseen.
        resetAY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                animStar.setVisibility(View.INVISIBLE);
                star.setVisibility(View.VISIBLE);
                animStar.clearAnimation();
                star.clearAnimation();
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(resetTY).with(resetTX).with(resetAY).with(resetAX);
        animatorSet.start();
    }

    public void parse(String xml_result) {
        // Does nothing for an empty result. A rejected result counts as 0 before the score is
        // turned into stars.
        if (!TextUtils.isEmpty(xml_result)) {
            XmlResultParser resultParser = new XmlResultParser();
            Result result = resultParser.parse(xml_result);
            final int score = (int) result.total_score;
            final int star = IseUtils.getStarCount(result.is_rejected ? 0 : score);
            String errorString = "goodjob.mp3";
            // The star count chooses the feedback sound; counts other than 1, 2 and 3 take the
            // default.
            switch (star) {
                case 1:
                    errorString = "goodjob.mp3";
                    break;
                case 2:
                    errorString = "great.mp3";
                    break;
                case 3:
                    errorString = "excellent.mp3";
                    break;
                default:
                    errorString = "perfect.mp3";
                    break;
            }
            MediaPlayerManager.playMusicAssets(errorString, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                }
            });
            // Stars appear only when a recording path was set when evaluation started.
            if (!TextUtils.isEmpty(voicePath)) {
                showStar(star);
            }
        }
    }

    @Override
    public void permissionSuccess() {
        stopPlayStandard();
        dubbDisableTouch = true;
        vb.layoutProgress.setVisibility(View.VISIBLE);
        vb.layoutUser.setVisibility(View.INVISIBLE);
        vb.ivStar1.setVisibility(View.INVISIBLE);
        vb.ivStar2.setVisibility(View.INVISIBLE);
        vb.ivStar3.setVisibility(View.INVISIBLE);
        GlideUtil.intoDefault(this, R.drawable.intread_spell_dubbing, vb.ivDubbBg);
        vb.ivDubbBg.setVisibility(View.VISIBLE);
        GlideUtil.intoDefault(this, R.mipmap.kply_zt_1, vb.ivEvaluator);
        vb.timeProgress.setProgress(100, 3 * 60 * 1000, new CircularProgressView.AnimatorListener() {
            @Override
            public void onAnimationUpdate(float fraction) {
                // Each progress update posts a SpellDubbEvent with 3 and the fraction cast to int.
                EventBus.getDefault().post(new SpellDubbEvent(3, (int) fraction));
            }

            @Override
            public void onAnimationEnd() {
                stopDubbing();
            }
        });
        IseUtils.setParams(this, mIse);
        startEvaluat();
    }

    @Override
    public void permissionFail() {
        // The tap already set the state to 1, so a refusal sets it back to idle.
        dubbingState = 0;
        ToastUtils.showToast("请先开启录音权限");
    }

    private void startEvaluat() {
        // Without text to score nothing is recorded, and the recording UI stays until the timer
        // ends or the button is tapped again.
        if (!TextUtils.isEmpty(record)) {
            // The path is set before evaluation starts, so playback and the star check in parse
            // have a file to refer to.
            voicePath = IseUtils.setPath(this, mIse);
            mIse.startEvaluating(record, null, mEvaluatorListener);
        }
    }

    /**
     * True from permissionSuccess until stopDubbing; dispatchTouchEvent reads it to block touches.
     */
    private boolean dubbDisableTouch;

    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onResult(EvaluatorResult evaluatorResult, boolean isLast) {
            // Any result first restores the idle UI. Only the last result, when isLast is true, is
            // scored.
            stopDubbing();
            if (isLast) {
                evaluatorResult.getResultString();
                // Resets playback state so the next tap on the user icon starts playing the new
                // recording.
                playState = 0;
                parse(evaluatorResult.getResultString());

            }
        }

        @Override
        public void onError(SpeechError speechError) {
            // On an error only the idle UI is restored; no sound plays and no stars are shown.
            stopDubbing();
        }
    };

    /**
     * Runs from a tap, the timer's end, onResult and onError, so it may run more than once. The
     * evaluator is stopped only while it is still evaluating. dubbingState is reset to 0 here.
     */
    private void stopDubbing() {
        dubbingState = 0;
        dubbDisableTouch = false;
        // Puts back the idle evaluator image in place of the one set when recording started.
        GlideUtil.intoDefault(this, R.mipmap.kply_zt_3, vb.ivEvaluator);
        vb.ivDubbBg.setVisibility(View.INVISIBLE);
        showUserRecord();
        vb.timeProgress.setProgress(0f);
        if (mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
    }

    private void stopPlayStandard() {
        // Pauses both players so no audio plays while the microphone records.
        MediaPlayerManager.pause();
        MediaPlayerAudioManager.pause();
    }

    private void resetAnimator() {

    }

    private void showUserRecord() {

    }
}
