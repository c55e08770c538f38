/*
 * Runs an interactive reading practice session. It loads the quiz list for the link passed in the
 * intent and shows one fragment per quiz in a ViewPager. Fragments report each step as a
 * QuizEvent, and sound-completion messages arrive as MessageEvent; the activity answers by playing
 * sounds through PlayAssetService and moving to the next page. After the last page it uploads a
 * resource record, then offers a completion dialog that restarts, finishes, or opens the next link
 * of the class (downloading it first when needed). mPage, actionId and rigtNum are the shared
 * state that these callbacks read and change.
 */
package com.evrilix.htsoundpaint.ui.activity.course.intread;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityIntreadPractiseBinding;
import com.evrilix.htsoundpaint.model.bean.AnswerInfo;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.event.IntreadPractiseEvent;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.presenter.QuizPresenter;
import com.evrilix.htsoundpaint.presenter.ScienceGamePresenter;
import com.evrilix.htsoundpaint.service.player.PlayAssetService;
import com.evrilix.htsoundpaint.ui.adapter.QuizViewpagerAdapter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.PayDialog;
import com.evrilix.htsoundpaint.ui.dialog.WriteGuideDialog;
import com.evrilix.htsoundpaint.ui.fragment.IntReadPracticeOrderFragment;
import com.evrilix.htsoundpaint.ui.fragment.IntReadPractiseFragment;
import com.evrilix.htsoundpaint.ui.fragment.IntReadPractiseMergeFragment;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.IseUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerAudioManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MediaPlayerQuizManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.view.QuizMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Quiz data arrives through the QuizMvpView callbacks and upload results through ResRecordView;
 * getLink and finishQuizSuccess have empty bodies here.
 */
public class IntReadPractiseActivity extends BaseActivity<ActivityIntreadPractiseBinding> implements QuizMvpView, CourseMvpView.GamePlayMvpView, CourseMvpView.ResRecordView {

    private static final String TAG = "IntReadPractiseActivity";
    public QuizViewpagerAdapter mAdapter;
    /**
     * Index of the page shown. selTab sets it on every page change, and nextOperation increments
     * it before moving the pager.
     */
    private int mPage = 0;
    /**
     * Counts actionId 1 (correct) events. savePassGameRecord turns it into a percentage, and it is
     * reset only by the restart button of showCompleteDialog.
     */
    private int rigtNum = 0;
    /**
     * Stays null until getQuizSuccess receives a non-empty list. nextOperation and
     * savePassGameRecord return early while it is null.
     */
    private List<Quize> mList = null;

    private List<AnswerInfo> infoList = new ArrayList<>();
    /**
     * Overwritten by each QuizEvent's parent position rather than accumulated, and echoed back to
     * the fragments inside IntreadPractiseEvent.
     */
    public int correctCount = 0;
    public int count = 0;
    /**
     * Last action received in a QuizEvent. The MessageEvent handler reads it to decide whether a
     * finished sound should advance the page.
     */
    public int actionId = 1;
    public boolean isPlayBg;

    @InjectPresenter
    public QuizPresenter mPresenter;
    private View mView;
    private Link mLink;
    private Classes classes;
    /**
     * Position of mLink within the class's course resource list; the link that follows it is at
     * curPos + 1.
     */
    private int curPos;
    private PayDialog helpDialog;
    private int courseType;
    private WriteGuideDialog guideDialog;
    private Quize quize;
    private List<Quize.QuizOption> optionList;
    /**
     * Cursor for playOption into optionList; selTab resets it to 0 on every page change.
     */
    private int optPosition = 0;
    private int curPage;
    /**
     * Static, so the handler and runnable outlive the instance. errorFordelay creates them lazily
     * and stopHandler nulls them.
     */
    private static Handler mHandler;
    private static Runnable mRunnable;

    /**
     * Asks gamePresenter which activity handles the link and does nothing when it returns null.
     * Otherwise it starts that activity with the class, course and link extras and finishes this
     * one, so the practice screen is replaced rather than kept on the back stack.
     */
    private void clickItem(Link link, String fileName, int i) {
        Class<?> clsAct = gamePresenter.clickItem(link, courseType, new int[]{classes.getReportType()});
        if (clsAct != null) {
            Intent intent = new Intent(this, clsAct);
            intent.putExtra("resId", link.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", link.getName());
            intent.putExtra("path", fileName);
            intent.putExtra("position", i);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("link", link);
            intent.putExtra("courseType", courseType);
            intent.putExtra("productId", getIntent().getIntExtra("productId", 0));
            // Link type 7 also gets a type of 8 plus the link's H5 URL and link number.
            if (link.getType() == 7) {
                intent.putExtra("type", 8);
                intent.putExtra("url", link.getH5Url());
                intent.putExtra("linkNo", link.getLinkNo());
            }
            startActivity(intent);
            finish();
        }
    }


    /**
     * Types 6, 8 and 21 are book resources kept in a folder keyed by book id; other types use the
     * file name from the zip URL under the class-name folder. A ".stu" status file in the folder
     * means the content is present; without it the download dialog comes first. A book-type link
     * with a null book does nothing, and a link without a zip URL opens with an empty path.
     */
    private void clickNextLink(Link link) {
        if (link.getType() == 6 || link.getType() == 8 || link.getType() == 21) {
            EBook book = link.getBook();
            if (book != null) {
                String fodlerPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                String fileName = book.getBookid() + "";
                if (FileUtils.checkStatusExist(fodlerPath, fileName + ".stu")) {
                    clickItem(link, fodlerPath, curPos + 1);
                } else {
                    showDownLoadDialog(link, curPos + 1, fodlerPath, fileName);
                }
            }
        } else {
            if (!TextUtils.isEmpty(link.getZipurl())) {
                String fileName = FileUtils.getZipNameByUrl(link.getZipurl());
                String fodlerPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + fileName);
                if (FileUtils.checkStatusExist(fodlerPath, fileName + ".stu")) {
                    clickItem(link, fodlerPath, curPos + 1);
                } else {
                    showDownLoadDialog(link, curPos + 1, fodlerPath, fileName);
                }
            } else {
                clickItem(link, "", curPos + 1);
            }
        }
    }

    /**
     * Schedules nextOperation 3000 ms later on the shared static handler. Each call posts another
     * delayed run of the same runnable, which stopHandler or actionId 3 can cancel.
     */
    private void errorFordelay() {
        if (mHandler == null) {
            mHandler = new Handler();
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    nextOperation();
                }
            };
        }

        mHandler.postDelayed(mRunnable, 3000);
    }

    @Override
    public void initClick() {
        // Cancels any pending delayed advance and stops the player before finishing, so nothing
        // fires after the screen closes.
        RxView.clicks(vb.ivBack, view -> {
            stopHandler();
            MediaPlayerManager.stop();
            finish();
        });
        RxView.clicks(vb.ivHelp, view -> {
            // Posts code -200 with correctCount and the current page to the fragments before the
            // help dialog opens; selTab shows the help icon only on type 29 pages.
            EventBus.getDefault().post(new IntreadPractiseEvent(-200, correctCount, mPage));
            showHelpDialog();
        });
    }

    /**
     * Each quiz gets its own fragment, whose arguments are its position, the quiz and courseType.
     * Types 16 and 17 use the merge fragment, type 29 uses the ordering fragment, and every other
     * type uses the standard fragment.
     */
    private void initFragment(List<Quize> quizList) {
        List<Fragment> list = new ArrayList<>();

        for (int i = 0; i < quizList.size(); i++) {
            Quize quize = quizList.get(i);
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putSerializable("quiz", quize);
            bundle.putInt("courseType", courseType);
            if (quize.getType() == 16
                    || quize.getType() == 17) {
                Fragment fragment = new IntReadPractiseMergeFragment();
                fragment.setArguments(bundle);
                list.add(fragment);
            } else if (quize.getType() == 29) {
                //排序
                Fragment fragment = new IntReadPracticeOrderFragment();
                fragment.setArguments(bundle);
                list.add(fragment);
            } else {
                Fragment fragment = new IntReadPractiseFragment();
                fragment.setArguments(bundle);
                list.add(fragment);
            }
        }
        mAdapter = new QuizViewpagerAdapter(getSupportFragmentManager(), 0, list);
        vb.viewpagerQuiz.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                selTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Setting the offscreen limit to the quiz count keeps every quiz fragment instantiated, so
        // pages do not get rebuilt when the learner moves between them.
        vb.viewpagerQuiz.setOffscreenPageLimit(quizList.size());
        vb.viewpagerQuiz.setAdapter(mAdapter);
        // The pager already sits at item 0, so setCurrentItem(0) does not report a page change;
        // selTab(0) is called directly to set up the first quiz.
        selTab(0);
        vb.viewpagerQuiz.setCurrentItem(0);
        // Applied after the adapter is set so the pager's scroller is replaced with the fixed 800
        // ms version.
        setViewPagerScroller();
    }


    @Override
    public void initData() {
        IseUtils.getInstance().init();
        courseType = getIntent().getIntExtra("courseType", 0);
        if (courseType == 10) {
            GlideUtil.intoDefault(this, R.mipmap.intread_practice_improve_bg, vb.ivBg);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.intread_practise_bg, vb.ivBg);
        }
        stopBookPlayer();
        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        curPos = getIntent().getIntExtra("position", 0);
        showGuide();
        if (mLink != null) {
            MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
            gamePresenter.setMobclickLink(curPos, classes);
            showLoading();
            mPresenter.queryResourceQuiz(mLink.getId());
        }
    }


    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }


    /**
     * Scale factors for sizing the header views. hScale comes from ViewUtils for a 375 base;
     * wScale is the screen height × 2.1653333 / 812, so an 812 px screen gives 2.165 and a 36 dp
     * margin becomes (int) 77.95 = 77 px.
     */
    private float wScale, hScale;

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        setIsAnimator(false);
        hScale = ViewUtils.getHeightScale(375);
        wScale = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() * 2.1653333f / 812;
        // The back button is a 34-unit square scaled by hScale and truncated to whole pixels.
        int with = (int) (34 * hScale);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.ivBack.getLayoutParams();
        layoutParams.width = with;
        layoutParams.height = with;
        layoutParams.leftMargin = (int) (36 * wScale);
        layoutParams.topMargin = (int) (20 * hScale);

        RelativeLayout.LayoutParams params0 = (RelativeLayout.LayoutParams) vb.tvPage.getLayoutParams();
        params0.rightMargin = (int) (36 * wScale);
        params0.topMargin = (int) (20 * hScale);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) vb.ivHelp.getLayoutParams();
        params1.width = (int) (31 * hScale);
        params1.height = (int) (31 * hScale);
        params1.rightMargin = (int) (13 * wScale);
        params1.topMargin = (int) (20 * hScale);
    }


    @InjectPresenter
    public ScienceGamePresenter gamePresenter;


    @Override
    public void getQuizSuccess(List<Quize> list) {
        dismissLoading();
        if (list == null || list.size() < 1) {
            return;
        }
        this.mList = list;
        initFragment(list);
    }

    @Override
    public void finishQuizSuccess(int correctCount) {

    }


    @Override
    public void fail(int e, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }


    /**
     * Updates mPage, the current quiz and its options, and resets the option cursor. Course type
     * 10 always uses the improve background; otherwise types 16 and 17 get one background and
     * other types a second. The page label is one-based, e.g. mPage 2 of 10 quizzes reads "3/10".
     */
    private void selTab(int curPosition) {
        mPage = curPosition;
        quize = mList.get(mPage);
        optionList = quize.getQuizOptions();
        optPosition = 0;
        if (courseType != 10) {
            GlideUtil.intoDefault(this, quize.getType() == 16
                    || quize.getType() == 17 ? R.mipmap.intread_practise_bg
                    : R.mipmap.intread_practise_bg1, vb.ivBg);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.intread_practice_improve_bg, vb.ivBg);
        }

        if (courseType == 8) {
            // Narration plays only in course type 8, and only when the URL is not null or
            // empty.
            if (!TextUtils.isEmpty(quize.getAudiourl())) {
                startPlayVoice(AppContext.picUrl() + quize.getAudiourl(), 13);
            }
        }
        vb.ivHelp.setVisibility(quize.getType() == 29 ? View.VISIBLE : View.GONE);
        vb.tvPage.setText((mPage + 1) + "/" + mList.size());
    }


    /**
     * Plays one option's audio per call, in order. An empty URL is skipped by recursing to the
     * next option, and a call made after the last option only resets the cursor to 0. With URLs a,
     * "" and c: the first call plays a, the second skips "" and plays c, and the third resets.
     */
    private void playOption() {
        if (optionList != null && optionList.size() > 0) {
            if (optPosition < optionList.size()) {
                String audiourl = optionList.get(optPosition).getAudiourl();
                optPosition++;
                if (!"".equals(audiourl)) {
                    startPlayVoice(AppContext.picUrl() + audiourl, 14);
                } else {
                    playOption();
                }
            } else {
                optPosition = 0;
            }
        }
    }


    /**
     * Opens PayDialog in mode 12; close and next both just dismiss it. The isFinishing check
     * avoids showing a window for an activity that is already closing.
     */
    private void showHelpDialog() {
        helpDialog = new PayDialog(this, 12, "精读精讲");
        helpDialog.setOnClickListener(new PayDialog.OnClickListener() {
            @Override
            public void close() {
                helpDialog.dismiss();
            }

            @Override
            public void next() {
                helpDialog.dismiss();
            }
        });
        if (!isFinishing()) {
            helpDialog.show();
        }
    }


    /**
     * 设置PagerView滑动速度
     */
    private void setViewPagerScroller() {
        try {
            // sInterpolator is a static field, so the object passed to get() is ignored.
            Field scrollerField = ViewPager.class.getDeclaredField("sInterpolator");
            scrollerField.setAccessible(true);
            Scroller mScroller = new Scroller(this, (Interpolator) scrollerField.get(vb.viewpagerQuiz)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, 800);
                }
            };
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(vb.viewpagerQuiz, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On the last page (size <= mPage + 1) it uploads the record, and the result comes back
     * through resRecordUpdate. Otherwise it increments mPage, stops the player and jumps to the
     * next page without animation. The resulting onPageSelected calls selTab, which sets mPage to
     * the same value.
     */
    private void nextOperation() {
        if (mList == null) {
            return;
        }
        int size = mList.size();
        if (size <= mPage + 1) {
            //最后一页直接做星星上传
            gamePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 0, 1, 3);
        } else {
            mPage++;
            MediaPlayerManager.stop();
            vb.viewpagerQuiz.setCurrentItem(mPage, false);
        }
    }

    @Override
    public void onDestroy() {
        if (guideDialog != null && guideDialog.isShowing()) {
            guideDialog.dismiss();
        }
        if (helpDialog != null && helpDialog.isShowing()) {
            helpDialog.dismiss();
        }
        super.onDestroy();
        MediaPlayerManager.mListener = null;
        MediaPlayerManager.release();
        MediaPlayerAudioManager.release();
    }


    @Subscribe
    public void onEventMainThread(QuizEvent event) {
        event.getPosition();
        int parentPosition = event.getParentPosition();
        // Takes the parent position from the event; it is not a running tally of correct answers.
        correctCount = parentPosition;
        actionId = event.getActionId();
        mView = event.getView();
        curPage = event.getPosition();
        if (actionId == 0) {
            startPlayVoice("listenNchoose_gdrhu.mp3", 6);
        } else if (actionId == 4 || actionId == 8) {
            startPlayVoice("answer_error.mp3", 6);
        } else if (actionId == 1) {//正确
            rigtNum++;
            Object item = event.getItem();
            // A correct option that has audio plays a short chime through MediaPlayerQuizManager
            // while the service plays the option's recording; without audio the service plays only
            // the chime.
            if (item instanceof Quize.QuizOption) {
                Quize.QuizOption option = (Quize.QuizOption) item;
                if (!TextUtils.isEmpty(option.getAudiourl())) {
                    MediaPlayerQuizManager.playMusicAssets("common_kr08q7s_1.mp3", null);
                    startPlayVoice(AppContext.picUrl() + option.getAudiourl(), 14);
                } else {
                    startPlayVoice("common_kr08q7s_1.mp3", 6);
                }
            }
        } else if (actionId == -1) {
            //下一步
            nextOperation();
        } else if (actionId == 2) {

        } else if (actionId == 3) {
            // Cancels any pending delayed advance so the explanation audio is not cut off by a
            // page change.
            if (mHandler != null) {
                mHandler.removeCallbacks(mRunnable);
            }
            startPlayVoice(AppContext.picUrl() + quize.getAlsaudiourl(), 15);
        } else if (actionId == 5) {
            startPlayVoice("common_kr08q7s_1.mp3", 6);
        } else if (actionId == 9) {
            startPlayVoice("question_correct.mp3", 6);
        } else if (actionId == 6) {
            nextOperation();
        } else if (actionId == 7) {
            nextOperation();
        } else if (actionId == 10) {
            startPlayVoice("ic_click_animation.mp3", 6);
        } else if (actionId == 11) {
            Object item = event.getItem();
            if (item instanceof Quize.QuizOption) {
                Quize.QuizOption option = (Quize.QuizOption) item;
                if (!TextUtils.isEmpty(option.getAudiourl())) {
                    startPlayVoice(AppContext.picUrl() + option.getAudiourl(), 14);
                }
            }
        } else if (actionId == 12) {
            // Returns to the first page; it does nothing when already there.
            if (mPage != 0) {
                vb.viewpagerQuiz.setCurrentItem(0, false);
            }
        } else if (actionId == 13) {
            // Returns when there are no quizzes. nextOperation repeats the same last-page check,
            // so both branches reach the upload on the final page.
            if (mList == null || mList.size() < 1) {
                return;
            }
            if (mPage < mList.size() - 1) {
                nextOperation();
            } else {
                //最后一页直接做星星上传
                gamePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 0, 1, 3);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlayVoice();
        stopHandler();
        MediaPlayerAudioManager.pause();
    }


    @Override
    public void onResume() {
        super.onResume();
        MediaPlayerAudioManager.resume();
    }

    /**
     * Sends the path and type code to PlayAssetService through startService. Bundled assets are
     * passed by bare file name, while remote audio is prefixed with AppContext.picUrl().
     */
    public void startPlayVoice(String voicePath, int type) {
        Intent intent = new Intent();
        intent.putExtra("voicePath", voicePath);
        intent.putExtra("type", type);
        intent.setClass(this, PlayAssetService.class);
        startService(intent);

    }

    /**
     * Uses the same service, but sends state 11 instead of a path to stop playback.
     */
    public void stopPlayVoice() {
        Intent intent = new Intent();
        intent.putExtra("state", 11);
        intent.setClass(this, PlayAssetService.class);
        startService(intent);
    }

    @Override
    public void getLink(Link link) {

    }

    /**
     * The guide shown depends on courseType and the link type, and the background music asset
     * starts along with it. Closing the guide posts code -100 to the fragments and sets isPlayBg.
     */
    private void showGuide() {
        guideDialog = new WriteGuideDialog(this, courseType, mLink.getType());
        guideDialog.setOnClickListener(new WriteGuideDialog.OnClickListener() {
            @Override
            public void close() {
                EventBus.getDefault().post(new IntreadPractiseEvent(-100, correctCount, mPage));
                isPlayBg = true;
            }
        });
        if (!isFinishing()) {
            guideDialog.show();
        }
        MediaPlayerAudioManager.playMusicAssets("common_gdrhq7h.mp3", null);
    }


    @Override
    public void savePassGameRecord() {
        if (mList == null) {
            return;
        }
        int total = mList.size();
        int score = Math.round(rigtNum / (total * 1f) * 100);
        gamePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), score);
    }

    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        dismissLoading();
        if (resRecord != null) {
            stopPlayVoice();
            if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1) {
                return;
            }
            List<Link> linkList = classes.getCourseResList();
            if (curPos + 1 <= linkList.size() - 1) {
                Link link = linkList.get(curPos + 1);
                showCompleteDialog(resRecord.getStarCount(), link, false);
            } else if (curPos == linkList.size() - 1) {
                showCompleteDialog(resRecord.getStarCount(), mLink, true);
            }
        }
    }

    /**
     * The dialog type is 2 for the last link and 1 otherwise. Next finishes the screen for course
     * type 10 on the last link; in other cases it opens nextLink, which on the last link is the
     * current link itself. Restart clears rigtNum and jumps back to page 0.
     */
    private void showCompleteDialog(int starCount, Link nextLink, boolean isClickRecord) {
        LinkCommonCompleteDialog dialog = new LinkCommonCompleteDialog(this, nextLink.getName(), mLink.getStarval(), starCount);
        dialog.setType(courseType, isClickRecord ? 2 : 1);
        dialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
            @Override
            public void onNext() {
                dialog.dismiss();
                if (courseType == 10) {
                    if (isClickRecord) {
                        stopHandler();
                        MediaPlayerManager.stop();
                        finish();
                    } else {
                        clickNextLink(nextLink);
                    }
                } else {
                    clickNextLink(nextLink);
                }
            }

            @Override
            public void onRestart() {
                dialog.dismiss();
                rigtNum = 0;
                vb.viewpagerQuiz.setCurrentItem(0, false);
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }


    /**
     * Stops the player first, then passes the link, folder and file name to the download dialog as
     * arguments. A successful download dismisses the dialog and opens the link at the given
     * position.
     */
    private void showDownLoadDialog(Link item, int pos, String fodlerPath, String fileName) {
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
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

    /**
     * Works like showCompleteDialog but appears only when a following link exists. Its restart
     * jumps to page 0 without clearing rigtNum.
     */
    private void showImproveCompleteDialog(int starCount) {
        List<Link> linkList = classes.getCourseResList();
        if (curPos + 1 <= linkList.size() - 1) {
            Link nextLink = linkList.get(curPos + 1);
            LinkCommonCompleteDialog dialog = new LinkCommonCompleteDialog(this, nextLink.getName(), mLink.getStarval(), starCount);
            dialog.setType(courseType);
            dialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
                @Override
                public void onNext() {
                    dialog.dismiss();
                    clickNextLink(nextLink);
                }

                @Override
                public void onRestart() {
                    dialog.dismiss();
                    vb.viewpagerQuiz.setCurrentItem(0, false);
                }
            });
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        if (event.eventType == 6) {
            if (actionId == 1) {
                nextOperation();
            } else if (actionId == 4 || actionId == 5) {
                EventBus.getDefault().post(new IntreadPractiseEvent(actionId, correctCount, mPage));
            }
        } else if (event.eventType == 14) {
            if (actionId == 1) {
                nextOperation();
            }
        }
    }

    /**
     * Appends a deep copy of the second quiz, retyped as 3, to the same list. The copy keeps the
     * retype from changing the original entry. A list with fewer than two quizzes throws
     * IndexOutOfBoundsException, which these catch blocks do not handle.
     */
    private void refrectData(List<Quize> quizList) {

        try {
            Quize quize = StringUtil.deepCopy(quizList).get(1);
            quize.setType(3);
            quizList.add(quize);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes pending callbacks and nulls both static fields, so errorFordelay builds fresh ones
     * next time. It does nothing if either field is already null.
     */
    private void stopHandler() {
        if (mRunnable != null && mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler.removeCallbacksAndMessages(null);
            mRunnable = null;
            mHandler = null;
        }
    }
}
