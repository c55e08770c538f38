/*
 * Runs one word-practice step of a course: a swipeable pager of words whose audio plays as each
 * page is selected, followed by a hand-off to a quiz screen or a completion dialog. The incoming
 * link's word list is shared by the pager, the buttons and the touch handler. Each word's sel flag
 * records that it has been viewed, and the quiz opens only once every word has been viewed.
 * showGuide runs before setViewPager, whose final setCurrentPage(false) sets the word that the
 * guide's close callback plays. A result of 106 from the quiz, or the completion dialog's restart,
 * clears the flags so the step can be done again.
 */
package com.evrilix.htsoundpaint.ui.activity.course.intread;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BasePermissionActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityIntreadStrategyBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.IntreadWord;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.bean.SimpleFollow;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.ui.adapter.IntreadStrategyPagerAdapter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.ui.dialog.GuideWordDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.WriteGuideDialog;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MediaPlayerAudioManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 中班国培课策略字词环节
 */
public class IntReadStrategyActivity extends BasePermissionActivity<ActivityIntreadStrategyBinding> implements CourseMvpView.ResRecordView {
    private final static String TAG = "IntreadStrategyActivity";
    @InjectPresenter
    public SciencePresenter sciencePresenter;
    /**
     * hScale and wScale scale design units to the screen. pagerWScale and pagerHScale size the
     * pager, its arrows and the header images.
     */
    private float hScale, wScale, pagerWScale, pagerHScale;
    private int curPos;//当前位置
    /**
     * Index of the pager page now shown. The arrows, onPageSelected and the touch handler all read
     * and write it.
     */
    private int wordPosition;
    /**
     * Replaced in setViewPager by the link's own word list, so sel and score changes land on the
     * link's objects.
     */
    private List<SimpleFollow> list = new ArrayList<>();
    /**
     * Guards against opening the quiz twice. It is cleared once a quiz or record update starts,
     * and set again by resetData or fail.
     */
    private boolean isToNextPage = true;//是否可以跳转到习题
    /**
     * True when the current gesture last moved the finger leftward, meaning x decreased since
     * ACTION_DOWN.
     */
    private boolean isLeft = false;
    private float downX;
    private Link mLink;
    private Classes classes;
    private int courseType, scoreTotal;
    private SimpleFollow mSimpleFollow;
    private WriteGuideDialog guideDialog;
    private GuideWordDialog dialog;

    private boolean showToast = false;//是否已提示


    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        // Applies orientation mode 2 and hides both system bars.
        setOriention(2);
        setIsAnimator(false);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        // Hides the status and navigation bars again whenever the system UI visibility changes, so
        // the bars do not stay visible after they reappear.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(IntReadStrategyActivity.this.getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //根据设计图统一先缩放比例
        hScale = ViewUtils.getHeightScale(375);
        // The width scale is derived from the screen height, not the screen width, so wide screens
        // keep the design's aspect.
        wScale = 2.1653333f * ScreenUtils.getScreenHeight() / 812;
        int iw = (int) (hScale * 34);
        //返回
        ViewGroup.LayoutParams layoutParams = vb.icBack.getLayoutParams();
        layoutParams.width = iw;
        layoutParams.height = iw;
        ((RelativeLayout.LayoutParams) layoutParams).leftMargin = (int) (wScale * 36);
        ((RelativeLayout.LayoutParams) layoutParams).topMargin = (int) (hScale * 20);
        vb.icBack.setLayoutParams(layoutParams);

        // The pager row needs 582 + 2×31 margin + 2×22 arrow = 688 design units. If that row at
        // wScale fills or overflows the screen width, the pager switches to width-based scales;
        // otherwise it reuses the header scales.
        if (((int) (wScale * 582) + (int) (wScale * 31) * 2 + (int) (wScale * 22) * 2) >= ScreenUtils.getScreenWidth()) {
            pagerWScale = ViewUtils.getWidthScale(812);
            pagerHScale = 0.46182266f * ScreenUtils.getScreenWidth() / 375;
        } else {
            pagerHScale = hScale;
            pagerWScale = wScale;
        }

        ViewGroup.LayoutParams layoutParams1 = vb.icDolphin.getLayoutParams();
        ((RelativeLayout.LayoutParams) layoutParams1).width = (int) (pagerWScale *123);
        ((RelativeLayout.LayoutParams) layoutParams1).height = (int) (pagerHScale * 53);
        ((RelativeLayout.LayoutParams) layoutParams1).leftMargin = (int) (pagerWScale * 139);

        ViewGroup.LayoutParams layoutParams2 = vb.icTitle.getLayoutParams();
        ((RelativeLayout.LayoutParams) layoutParams2).width = (int) (pagerWScale * 148);
        ((RelativeLayout.LayoutParams) layoutParams2).height = (int) (pagerHScale * 31);
        ((RelativeLayout.LayoutParams) layoutParams2).rightMargin = (int) (pagerWScale * 115);
        ((RelativeLayout.LayoutParams) layoutParams2).topMargin = (int) (hScale * 10);

        ViewGroup.LayoutParams layoutParams3 = vb.viewpager.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams3).width = (int) (pagerWScale * 582);
        ((LinearLayout.LayoutParams) layoutParams3).height = (int) (pagerHScale * 280);
        ((LinearLayout.LayoutParams) layoutParams3).leftMargin = (int) (pagerWScale * 31);
        ((LinearLayout.LayoutParams) layoutParams3).rightMargin = (int) (pagerWScale * 31);

        vb.ivPre.getLayoutParams().width = (int) (pagerWScale * 22);
        vb.ivPre.getLayoutParams().height = (int) (pagerHScale * 99);
        vb.ivNext.getLayoutParams().width = (int) (pagerWScale * 22);
        vb.ivNext.getLayoutParams().height = (int) (pagerHScale * 99);
    }


    @Override
    public void initClick() {
        RxView.clicks(vb.icBack, view -> finish());
        RxView.clicks(vb.ivPre, view -> {
            // Tapping back on the first word after every word has been viewed opens the quiz.
            // Otherwise the index wraps backward: with 4 words, position 0 becomes 3.
            if (getSelCount() == list.size() && wordPosition == 0) {
                intentToQuiz();
            } else {
                if (wordPosition < 1) {
                    wordPosition = list.size() - 1;
                } else {
                    wordPosition -= 1;
                }
                vb.viewpager.setCurrentItem(wordPosition);
            }
        });
        RxView.clicks(vb.ivNext, view -> {
            // Once every word has been viewed, tapping next opens the quiz. Otherwise the index
            // wraps from the last word back to 0. With an empty list the count 0 equals the size,
            // so the quiz is requested at once.
            if (getSelCount() == list.size()) {
                intentToQuiz();
            } else {
                if (wordPosition >= list.size() - 1) {
                    wordPosition = 0;
                } else {
                    wordPosition += 1;
                }
            }
            // Runs in both branches, so the pager is also set to the current index when the quiz
            // is opened.
            vb.viewpager.setCurrentItem(wordPosition, true);
        });
    }

    @Override
    public void initData() {
        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        curPos = getIntent().getIntExtra("position", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        //背景
        GlideUtil.intoDefault(this, R.mipmap.intread_words_bg, vb.ivBg);
        // Without a link there is no guide, no pager and no analytics event.
        if (mLink == null) return;
        MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
        sciencePresenter.setMobclickLink(curPos, classes);
        // The guide is shown before the pager exists. Its close callback plays mSimpleFollow's
        // word only once a page has set it.
        showGuide();
        setViewPager();
    }

    private void showGuide() {
        guideDialog = new WriteGuideDialog(this, courseType, mLink.getType());
        guideDialog.setOnClickListener(new WriteGuideDialog.OnClickListener() {
            @Override
            public void close() {
                MediaPlayerAudioManager.stop();
                if (mSimpleFollow != null)
                    MediaPlayerManager.playMusic(AppContext.picUrl() + mSimpleFollow.getAudiourl(),null);
            }
        });

        if (!isFinishing()) {
            guideDialog.show();
        }
        MediaPlayerAudioManager.playMusicAssets("common_gdrhq7h.mp3", null);
    }

    /**
     * 滑动的方向和是否可以滑动
     * 通过手的触屏分析滑动的方向
     * @param event
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //触屏位置在viewpager范围内才对触屏点进行处理（范围外的地方不做处理）
        if (ViewUtils.isRect(vb.viewpager, event)) {
            // Handled only for touches inside the pager's bounds. Touches elsewhere go straight to
            // the normal dispatch.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A new gesture clears the direction and stores the start x for the
                    // comparisons on move and up.
                    downX = event.getX();
                    showToast = false;
                    isLeft = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (event.getX() - downX > 0) isLeft = false;
                    else if (event.getX() - downX < 0) isLeft = true;
                    // After all words have been viewed, a leftward swipe, or a rightward swipe on
                    // the first page, is consumed so the pager does not scroll. The matching
                    // ACTION_UP then opens the quiz.
                    if (getSelCount() == list.size()) {
                        if (isLeft || (!isLeft && wordPosition == 0))
                            return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap with no horizontal movement is passed on, so item clicks inside the
                    // pager still reach the adapter.
                    if (event.getX() - downX != 0) {
                        if (getSelCount() == list.size()) {
                            if (isLeft || (!isLeft && wordPosition == 0)) {
                                intentToQuiz();
                                return true;
                            }
                        }
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    //跳转到习题
    private void intentToQuiz() {
        if (isToNextPage) {
            // With no quizzes on the link, the step is recorded directly through the presenter.
            // Its resRecordUpdate or fail callback then shows the completion dialog or re-enables
            // this method.
            if (mLink == null||mLink.getQuizs()==null||mLink.getQuizs().size()<=0) {
                sciencePresenter.resRecordUpdate(this.mLink.getClassId(),this.mLink.getCourseId(), this.mLink.getLinkNo(),
                        this.mLink.getId(), 0, 1, 3);
                isToNextPage = false;
                return;
            }
            // Stops word audio before the quiz starts. Request code 1 brings the quiz's result
            // back to onActivityResult.
            MediaPlayerManager.stop();
            Intent intent = new Intent(IntReadStrategyActivity.this, IntReadBookQuizActivity.class);
            intent.putExtra("classes", classes);
            intent.putExtra("courseType", courseType);
            intent.putExtra("link", mLink);
            intent.putExtra("position", curPos);
            startActivityForResult(intent, 1);
            isToNextPage = false;
        }
    }

    /**
     * Counts words with sel == 1. Pages are marked when selected and stay marked until resetData,
     * so the count equals the number of distinct words viewed. With 4 words and pages 0, 1 and 3
     * seen, it returns 3.
     */
    private int getSelCount() {
        int i = 0;
        for (SimpleFollow simpleFollow : list) {
            if (simpleFollow.getSel() == 1) {
                i++;
            }
        }
        return i;
    }

    /**
     * Marks only the word at pos as selected and clears the rest of the given list in place.
     */
    private List<IntreadWord> refreshData(List<IntreadWord> rhymCourseWordList, int pos) {
        for (int i = 0; i < rhymCourseWordList.size(); i++) {
            rhymCourseWordList.get(i).setSel(i == pos ? 1 : 0);
        }
        return rhymCourseWordList;
    }

    //重新开始初始化
    private void resetData() {
        // Only the first word stays marked, because the pager shows it first. Scores are zeroed,
        // and the quiz can be opened again.
        isToNextPage = true;
        for (int i = 0; i < list.size(); i++) {
            SimpleFollow simpleFollow = list.get(i);
            simpleFollow.setScore(0);
            simpleFollow.setSel(i == 0 ? 1 : 0);
        }
    }

    //设置viewpager
    private void setViewPager() {
        // The link's list is used only if it has entries. Otherwise the empty field list is kept
        // and the pager is created with no pages.
        if (mLink != null && mLink.getSimpleFollows() != null && mLink.getSimpleFollows().size() > 0) {
            list = mLink.getSimpleFollows();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSel(i == 0 ? 1 : 0);
            }
        }


        IntreadStrategyPagerAdapter mHomeAdapter = new IntreadStrategyPagerAdapter();
        // The adapter gets the course type, a base size of 15 design units and the pager scales.
        mHomeAdapter.setDimens(courseType, (int) (15 * pagerHScale), pagerHScale, pagerWScale);
        mHomeAdapter.setmOnClickListener(new IntreadStrategyPagerAdapter.ClickItemListener() {
            @Override
            public void onItemClick(int pos) {
                // Plays the word in mSimpleFollow, which onPageSelected and setCurrentPage keep on
                // the page being shown, whatever pos was clicked.
                MediaPlayerManager.playMusic(AppContext.picUrl() + mSimpleFollow.getAudiourl(),null);

            }
        });
        vb.viewpager.setAutoPlay(false).setLifecycleRegistry(getLifecycle()).setIndicatorVisibility(8).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(int pos) {
                super.onPageSelected(pos);
                // Keeps wordPosition in step with swipes as well as arrow taps, marks the word as
                // viewed, and plays its audio.
                wordPosition = pos;
                list.get(wordPosition).setSel(1);
                setCurrentPage(true);
            }
        });
        vb.viewpager.setAdapter(mHomeAdapter).create(list);

        /**
         * 设置当前页
         */
        setCurrentPage(false);
    }

    /**
     * 设置当前页，是否播放声音
     * @param isPlay
     */
    private void setCurrentPage(boolean isPlay) {
        // Returns without change when the link has no words or wordPosition is past the end,
        // leaving mSimpleFollow as it was.
        if (mLink == null||mLink.getSimpleFollows()==null) return;
        if (mLink.getSimpleFollows().size() < 1) return;
        if (mLink.getSimpleFollows().size() <= wordPosition) return;
        mSimpleFollow = mLink.getSimpleFollows().get(wordPosition);

        if (isPlay) {
            MediaPlayerManager.playMusic(AppContext.picUrl() + mSimpleFollow.getAudiourl(),null);

        }
    }

    private void clickItem(Link item, String fodlerPath, int pos) {
        // The presenter chooses the next screen from the link, the course type and the class
        // report type. A null class means nothing opens and this screen stays.
        Class clas = sciencePresenter.clickItem(item, courseType, new int[]{classes.getReportType()});
        if (clas != null) {
            Intent intent = new Intent(IntReadStrategyActivity.this, clas);
            intent.putExtra("resId", item.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", item.getName());
            intent.putExtra("path", fodlerPath);
            intent.putExtra("position", pos);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("link", item);
            intent.putExtra("courseType", courseType);
            intent.putExtra("productId", getIntent().getIntExtra("productId", 0));
            // Type 7 links also carry a web URL, the link number and type 8.
            if (item.getType() == 7) {
                intent.putExtra("type", 8);
                intent.putExtra("url", item.getH5Url());
                intent.putExtra("linkNo", item.getLinkNo());
            }
            startActivity(intent);
            // This screen closes once the next one has started.
            finish();
        }
    }


    private void showDownLoadDialog(Link item, int pos, String fodlerPath, String fileName) {
        // Word audio is stopped before the download dialog opens.
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                // On a finished download the dialog closes and the next link opens with the
                // downloaded folder.
                scienceDownloadDialogFragment.dismiss();
                clickItem(item, fodlerPath, pos);
            }

            @Override
            public void dimiss() {
                CommonDownloadListeners.bindClickListener(this);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", item);
        bundle.putString("fodlerPath", fodlerPath);
        bundle.putString("fileName", fileName);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    //跳转到下个环节
    private void clickNextLink(Link item) {
        // Links of types 6, 8 and 21 use the book's download folder. A link with no book does
        // nothing.
        if (item.getType() == 6 || item.getType() == 8 || item.getType() == 21) {
            EBook book = item.getBook();
            if (book != null) {
                String fodlerPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                String fileName = book.getBookid() + "";
                // A ".stu" file named after the content in its folder marks a finished download.
                // Without it the download dialog is shown first.
                if (FileUtils.checkStatusExist(fodlerPath, fileName + ".stu")) {
                    clickItem(item, fodlerPath, curPos + 1);
                } else {
                    showDownLoadDialog(item, curPos + 1, fodlerPath, fileName);
                }
            }
        } else {
            if (!TextUtils.isEmpty(item.getZipurl())) {
                String fileName = FileUtils.getZipNameByUrl(item.getZipurl());
                String fodlerPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + fileName);
                if (FileUtils.checkStatusExist(fodlerPath, fileName + ".stu")) {
                    clickItem(item, fodlerPath, curPos + 1);
                } else {
                    showDownLoadDialog(item, curPos + 1, fodlerPath, fileName);
                }
            } else {
                // A link with no zip URL opens at once with an empty path.
                clickItem(item, "", curPos + 1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //测评页面重进重测
        if (resultCode == 106) {
            // Restarting returns to the first word with all flags and scores cleared, so every
            // word must be viewed again before the quiz.
            wordPosition = 0;
            resetData();
            vb.viewpager.setCurrentItem(0);
        }

    }

    @Override
    public void onDestroy() {
        // The guide is dismissed before the window goes away, so a showing dialog is not left
        // attached to a destroyed activity.
        if (guideDialog != null && guideDialog.isShowing()) guideDialog.dismiss();
        super.onDestroy();
        //停止音效
        MediaPlayerManager.release();
        MediaPlayerAudioManager.stop();
        MediaPlayerAudioManager.release();
    }


    /**
     * Returns the integer mean of the word scores. Scores of 80, 90 and 75 give 245 / 3 = 81.
     */
    private int getScore() {
        int sum = 0;
        for (SimpleFollow d : list) {
            sum += d.getScore();
        }
        return sum / list.size();
    }

    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        // Called after the presenter has saved the record for a link with no quizzes. It hides the
        // loading state and offers the next link.
        dismissLoading();
        showCompleteDialog();
    }

    private void showCompleteDialog() {
        MediaPlayerManager.stop();
        // No dialog is shown when the class has no course list, or when curPos is already the last
        // entry and there is no next link.
        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1)
            return;
        // This local list is the class's list of course links and hides the field holding the
        // words.
        List<Link> list = classes.getCourseResList();
        if (curPos + 1 > list.size() - 1) return;
        Link nextLink = list.get(curPos + 1);
        LinkCommonCompleteDialog dialog = new LinkCommonCompleteDialog
                (IntReadStrategyActivity.this, nextLink.getName(), 3, 3);
        dialog.setType(courseType);
        dialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {

            @Override
            public void onRestart() {
                // Restarting clears progress as the quiz's result 106 does, but first closes the
                // dialog.
                dialog.dismiss();
                wordPosition = 0;
                resetData();
                vb.viewpager.setCurrentItem(0);
            }

            @Override
            public void onNext() {
                // Opening the next link may first show a download dialog, and it finishes this
                // screen once the next screen starts.
                clickNextLink(nextLink);
                dialog.dismiss();
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void fail(int status, String msg) {
        dismissLoading();
        // After a failed record update, the next quiz attempt runs intentToQuiz again and retries
        // the update.
        isToNextPage = true;
        ToastUtils.showToast(msg);
    }
}
