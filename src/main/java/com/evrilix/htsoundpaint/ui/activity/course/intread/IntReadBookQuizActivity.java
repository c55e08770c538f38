/*
 * Runs a landscape quiz over the quizzes of one course link, one ViewPager page and
 * IntReadBookQuizFragment per quiz, and reacts to answers that the pages post as QuizEvent
 * messages on EventBus. Selecting a page resets the current quiz and starts its audio. Each
 * event's action code picks a sound sent to PlayAssetService, adds to the correct-answer count, or
 * moves to the next page. Moving past the last page asks the game presenter to save a record, and
 * its resRecordUpdate callback opens a completion dialog that can launch the next link of the
 * class, showing a download dialog first when that link's status file is not on disk.
 */
package com.evrilix.htsoundpaint.ui.activity.course.intread;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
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
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.WriteGuideDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.ui.fragment.IntReadBookQuizFragment;
import com.evrilix.htsoundpaint.util.ActivityStack;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MediaPlayerAudioManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The presenters injected below report back through the callbacks of the two view interfaces, such
 * as fail, resRecordUpdate and savePassGameRecord.
 */
public class IntReadBookQuizActivity extends BaseActivity<ActivityIntreadPractiseBinding> implements CourseMvpView.GamePlayMvpView, CourseMvpView.ResRecordView {

    private static final String TAG = "IntReadPractiseActivity";

    @InjectPresenter
    public ScienceGamePresenter gamePresenter;

    @InjectPresenter
    public QuizPresenter mPresenter;

    /**
     * Static, so the handler and runnable are shared by every instance of this activity;
     * stopHandler clears them only when both are non-null.
     */
    private static Handler mHandler;
    private static Runnable mRunnable;

    private Link mLink;
    private int curPos;
    private Classes classes;

    /**
     * Receives an AnswerInfo for each actionId 0 and actionId 1 event, built from the event's
     * question and answer ids.
     */
    private List<AnswerInfo> infoList = new ArrayList<>();
    public QuizViewpagerAdapter mAdapter;

    public boolean isPlayBg;

    private int curPage;
    private List<Quize> mList = null;
    /**
     * Index of the page on screen; selTab and nextOperation both write it, and it is forwarded in
     * IntreadPractiseEvent.
     */
    private int mPage = 0;
    private float hScale;
    private float wScale;

    private WriteGuideDialog guideDialog;
    /**
     * Counts actionId 1 events; savePassGameRecord divides it by the quiz count to get the score.
     */
    private int rigtNum = 0;
    /**
     * Holds the parent position of the latest QuizEvent, which is passed on in
     * IntreadPractiseEvent.
     */
    public int correctCount = 0;
    private int courseType;
    private View mView;
    private Quize quize;
    private List<Quize.QuizOption> optionList;
    private int optPosition = 0;
    public int count = 0;


    /**
     * Action code of the latest QuizEvent. It starts at 1, so a MessageEvent of type 6 that
     * arrives before any answer still advances the page.
     */
    public int actionId = 1;

    @Override
    public void fail(int errorCode, String msg) {
        // The loading view is dismissed first so it does not stay on screen behind the error
        // toast.
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void getLink(Link link) {

    }

    @Override
    public void initClick() {
        // Back closes the e-book reading and strategy activities still on the stack as well as
        // this one, so the whole reading flow is left; pending callbacks and audio are stopped
        // before finishing.
        RxView.clicks(vb.ivBack, view -> {
            ActivityStack.create().finish(IntReadEBookReadActivity.class);
            ActivityStack.create().finish(IntReadStrategyActivity.class);

            stopHandler();
            MediaPlayerManager.stop();
            finish();
        });
    }

    @Override
    public void initData() {
        GlideUtil.intoDefault(this, R.mipmap.intread_book_quiz_bg, vb.ivBg);

        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        // Index of this link inside the class's course resource list; showCompleteDialog uses
        // curPos + 1 to find the next link.
        curPos = getIntent().getIntExtra("position", 0);
        courseType = getIntent().getIntExtra("courseType",0);

        // Pages are built only when the link has at least one quiz; otherwise mList stays null and
        // nextOperation and savePassGameRecord return early.
        if (mLink != null && mLink.getQuizs() != null && mLink.getQuizs().size() >= 1) {
            mList = mLink.getQuizs();
            initFragment(mList);
        }
    }

    /**
     * Each fragment gets its quiz and its page index as arguments, so page i shows mList.get(i).
     */
    private void initFragment(List<Quize> mList) {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            Quize quiz = mList.get(i);
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putSerializable("quiz", quiz);
            Fragment f1 = new IntReadBookQuizFragment();
            f1.setArguments(bundle);
            list.add(f1);
        }
        mAdapter = new QuizViewpagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, list);

        vb.viewpagerQuiz.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                selTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The limit equals the quiz count, so no page is destroyed when it goes off screen and
        // each keeps its answer state while the user pages back and forth.
        vb.viewpagerQuiz.setOffscreenPageLimit(mList.size());
        vb.viewpagerQuiz.setAdapter(mAdapter);
        // ViewPager fires no onPageSelected for the initial item, so the first quiz's audio and
        // page label are set up by hand here.
        selTab(0);
        vb.viewpagerQuiz.setCurrentItem(0);

        setViewPagerScroller();
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        // Orientation is set before the view is set up.
        setOriention(Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);//设置沉浸式
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        setIsAnimator(false);

        // Sizes are scaled from a design layout. For example, with hScale 2.0 the back button
        // below becomes 68 px square with a 40 px top margin.
        hScale = ViewUtils.getHeightScale(375);
        wScale = ScreenUtils.getScreenHeight() * 2.1653333F / 812;

        int size = (int) (hScale * 34);
        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) vb.ivBack.getLayoutParams();
        rp.width = size;
        rp.height = size;
        rp.leftMargin = (int) (wScale * 36);
        rp.topMargin = (int) (hScale * 20);

        RelativeLayout.LayoutParams rp1 = (RelativeLayout.LayoutParams) vb.tvPage.getLayoutParams();
        rp1.rightMargin = (int) (wScale * 36);
        rp1.topMargin = (int) (hScale * 20);
    }

    /**
     * 下一步操作
     */
    private void nextOperation() {
        // For example, with 5 quizzes, mPage 4 gives 5 <= 5, so the result is saved and the screen
        // stays on the last page; mPage 2 moves the pager to page 3.
        if (mList == null) return;
        int size = mList.size();
        if (size <= mPage + 1) {
            gamePresenter.resRecordUpdate(mLink.getClassId(),
                    mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 0, 1, 3);
        } else {
            // The old quiz's audio is stopped before the jump. setCurrentItem with no smooth
            // scroll still fires onPageSelected, so selTab sets mPage again and starts the new
            // quiz's audio.
            mPage = ++mPage;
            MediaPlayerManager.stop();
            vb.viewpagerQuiz.setCurrentItem(mPage, false);
        }
    }

    /**
     * 选择重置状态
     */
    private void selTab(int index) {
        // Clears the option selection for the new quiz and plays its audio unless the audio URL is
        // null or empty.
        mPage = index;
        // Runs only after initFragment, so mList is non-null here.
        quize = mList.get(index);
        optionList = quize.getQuizOptions();

        optPosition = 0;

        if(!TextUtils.isEmpty(quize.getAudiourl())) {
            startPlayVoice(AppContext.picUrl() + quize.getAudiourl(), 13);
        }

        // For example, index 0 of 5 quizzes shows "1/5".
        vb.tvPage.setText((mPage + 1) + "/" + mList.size());
    }


    /**
     * 通过反射替换 ViewPager 的 Scroller，固定翻页滚动时长
     */
    private void setViewPagerScroller() {
        // Reads the private static sInterpolator and replaces the private mScroller of ViewPager
        // through reflection. If any of this fails, the exception is printed and the default
        // scroller is kept.
        try {
            Field mScroller;
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);

            Scroller mInterpolator = new Scroller(this,(Interpolator) interpolatorField.get(vb.viewpagerQuiz)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // Any duration the pager asks for is replaced by 800 ms. This affects only
                    // animated page changes such as swipes, since nextOperation jumps without
                    // animation.
                    super.startScroll(startX, startY, dx, dy, 800);
                }
            };

            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(vb.viewpagerQuiz, mInterpolator);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        // The guide dialog is dismissed before the activity is torn down, so its window is not
        // left attached to a destroyed activity.
        if (guideDialog != null && guideDialog.isShowing()) {
            guideDialog.dismiss();
        }
        super.onDestroy();
        // The static listener is cleared so the shared player manager no longer points at this
        // activity after it is destroyed.
        MediaPlayerManager.mListener = null;
        MediaPlayerAudioManager.release();//销毁音频播放器
    }

    @Subscribe
    public void onEventMainThread(QuizEvent event) {

        int position = event.getPosition();
        correctCount = event.getParentPosition();
        actionId = event.getActionId();
        mView = event.getView();

        curPage = event.getPosition();
        // Codes 0 and 1 play a wrong or right sound and record an answer, and 1 also adds to the
        // score and shows the star. Codes 4 and 8 play another error sound with no record, and -1,
        // 6 and 7 advance the page. Code 2 is ignored, and 3, 5, 9, 10 and 11 only play sounds.
        if (actionId == 0) {
            startPlayVoice("question_error.mp3", 6);
            //添加错误记录
            AnswerInfo answerInfo = new AnswerInfo(event.getQuestionId(), event.getAnswerId(), 0);
            infoList.add(answerInfo);
        } else if (actionId == 4 || actionId == 8) {
            startPlayVoice("answer_error.mp3", 6);

        }  else if (actionId == 1) {
            rigtNum++;
            startPlayVoice("question_correct.mp3", 6);
            vb.ivStar.setVisibility(View.VISIBLE);

            //添加答题记录
            AnswerInfo answerInfo = new AnswerInfo(event.getQuestionId(), event.getAnswerId(), 0);
            infoList.add(answerInfo);

        } else if (actionId == -1) {
            nextOperation();

        } else if (actionId == 2) {
            //不做处理

        } else if (actionId == 3) {//音频
            // Any pending runnable is removed before the current quiz's second audio URL is
            // played.
            if (mHandler != null)
                mHandler.removeCallbacks(mRunnable);
            startPlayVoice(AppContext.picUrl() + quize.getAlsaudiourl(), 15);

        } else if(actionId == 5){
            startPlayVoice("common_kr08q7s_1.mp3", 6);

        } else if (actionId == 9) {
            startPlayVoice("question_correct.mp3", 6);

        } else if (actionId == 6 || actionId == 7) {
            nextOperation();

        } else if (actionId == 10) {
            startPlayVoice("ic_click_animation.mp3", 6);

        } else if (actionId == 11 && event.getItem() instanceof Quize.QuizOption) {
            Quize.QuizOption option = (Quize.QuizOption) event.getItem();
            if (!TextUtils.isEmpty(option.getAudiourl())) {
                startPlayVoice(AppContext.picUrl() + option.getAudiourl(), 6);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sound and pending callbacks stop whenever the screen loses focus, not only on exit.
        stopPlayVoice();
        stopHandler();
    }

    private void stopHandler() {
        // Both references are nulled after their callbacks are removed, so a second call does
        // nothing.
        if (mRunnable != null && mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler.removeCallbacksAndMessages(null);
            mRunnable = null;
            mHandler = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /*****************记录分数的***********************/

    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        // A null record only hides the loading view, and no completion dialog appears.
        dismissLoading();
        if (resRecord != null) {
            stopPlayVoice();
            showCompleteDialog(resRecord.getStarCount());
        }
    }

    @Override
    public void savePassGameRecord() {
        if (mList == null) return;
        int total = mList.size();
        // The float divisor avoids integer division. For example, 3 correct of 4 gives 0.75, which
        // rounds to a score of 75, while int division would give 0.
        float tmp = rigtNum / (total * 1.0f);
        int score = Math.round(tmp * 100);
        gamePresenter.resRecordUpdate(mLink.getClassId(),
                mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), score);
    }
    /*****************播放声音的***********************/

    public void startPlayVoice(String url, int type) {
        // Each call sends a new start command carrying the path and type; plain file names and
        // AppContext.picUrl()-prefixed URLs go through the same extra.
        Intent intent = new Intent();
        intent.putExtra("voicePath", url);
        intent.putExtra("type", type);
        intent.setClass(this, PlayAssetService.class);
        startService(intent);
    }

    public void stopPlayVoice() {
        Intent intent = new Intent();
        // Sent without a path; the service gets only the state extra.
        intent.putExtra("state", 11);
        intent.setClass(this, PlayAssetService.class);
        startService(intent);
    }

    /**
     * 显示做绘本测试小游戏的结果对话框
     */
    private void showCompleteDialog(int num) {
        // No dialog is shown when the class or its resource list is missing, or when this is the
        // last link. For example, with 3 links and curPos 2, index 3 is past the end, so the
        // method returns.
        if (classes == null) return;
        if (classes.getCourseResList()==null||classes.getCourseResList().size()<1) return;
        List<Link> mResList = classes.getCourseResList();
        if (curPos + 1 > mResList.size() - 1) return;

        Link nextLink = mResList.get(curPos + 1);
        LinkCommonCompleteDialog dialog = new LinkCommonCompleteDialog(this, nextLink.getName(),mLink.getStarval(), num);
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
                // Restart closes this screen with result code 106 for the caller to act on.
                setResult(106);
                finish();
            }
        });
        // The dialog is not shown on an activity that is already finishing.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    private void clickNextLink(Link nextLink) {

        // Types 6, 8 and 21 keep their files under a "readbook" folder keyed by book id, and any
        // other type uses the zip name from its URL inside the class's folder. A "<name>.stu" file
        // in that folder decides whether the link opens at once or a download is offered first. A
        // null book does nothing.
        if (nextLink.getType() == 6 || nextLink.getType() == 8 || nextLink.getType() == 21) {
            EBook book = nextLink.getBook();
            if (book != null) {
                String folderPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                String fileName = book.getBookid() + "";
                boolean isExist = FileUtils.checkStatusExist(folderPath, fileName + ".stu");
                if (isExist) {
                    clickItem(nextLink, folderPath, curPos + 1);
                } else {
                    showDownLoadDialog(nextLink, curPos + 1, folderPath, fileName);
                }
            }
        } else {
            if (!TextUtils.isEmpty(nextLink.getZipurl())) {
                String fileName = FileUtils.getZipNameByUrl(nextLink.getZipurl());
                String folderPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + fileName);
                boolean isExist = FileUtils.checkStatusExist(folderPath, fileName + ".stu");
                if (isExist) {
                    clickItem(nextLink, folderPath, curPos + 1);
                } else {
                    showDownLoadDialog(nextLink, curPos + 1, folderPath, fileName);
                }
            } else {
                // A link with no zip URL needs no files and opens with an empty path.
                clickItem(nextLink, "", curPos + 1);
            }
        }
    }

    /**
     * 点击条目
     */
    private void clickItem(Link nextLink, String folderPath, int position) {
        // The presenter maps the link to the activity class that should show it; a null result
        // leaves the user on this screen.
        Class class1 = gamePresenter.clickItem(nextLink, courseType,new int[]{classes.getReportType()});
        if(class1!=null){
            Intent intent = new Intent(this, class1);
            intent.putExtra("resId", nextLink.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", nextLink.getName());
            intent.putExtra("path", folderPath);
            intent.putExtra("position", position);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("link", nextLink);
            intent.putExtra("courseType", courseType);
            // Type 7 links also get their web URL and link number.
            if (nextLink.getType() == 7) {
                intent.putExtra("type", 8);
                intent.putExtra("url",nextLink.getH5Url());
                intent.putExtra("linkNo", nextLink.getLinkNo());
            }
            startActivity(intent);

            // This screen and the reading screens below it are closed only after the next activity
            // has been started.
            ActivityStack.create().finish(IntReadEBookReadActivity.class);
            ActivityStack.create().finish(IntReadStrategyActivity.class);
            finish();
        }
    }

    /**
     * 显示下载资源的对话框
     */
    private void showDownLoadDialog(Link item, int position, String folderPath, String fileName) {
        // Audio is stopped so it does not play under the download dialog. On success the dialog is
        // dismissed and the link opens with the same folder path and position.
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(item, folderPath, position);
            }

            @Override
            public void dimiss() {
                CommonDownloadListeners.bindClickListener(this);
            }
        });

        Bundle data = new Bundle();
        data.putSerializable("link", item);
        data.putString("fodlerPath", folderPath);
        data.putString("fileName", fileName);
        scienceDownloadDialogFragment.setArguments(data);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // Only type 6 is handled. After a correct answer it advances the page, and after action 4
        // or 5 it posts the action, parent position and current page back to the bus as
        // IntreadPractiseEvent.
        if(event.eventType == 6){
            if(actionId == 1){
                nextOperation();
            }else if(actionId == 4 || actionId == 5){
                EventBus.getDefault().post(new IntreadPractiseEvent(actionId, correctCount, mPage));
            }
        }
    }

}
