/*
 * Runs one quiz game for a course link: it fetches the questions through the presenter, shows one
 * ScienceQuizSelectFragment per question in a ViewPager, and plays question, answer and feedback
 * audio through PlayAssetService. Fragment actions arrive as QuizEvent, which stores the action in
 * actionId, plays a feedback sound and records answers. A later MessageEvent uses that stored
 * actionId to decide whether to show the next arrow, reset a view or advance. After the last
 * question the answers are saved, a star percentage is computed and sent, and then the next link
 * is offered through a dialog or a completion activity.
 */
package com.evrilix.htsoundpaint.ui.activity.course.water;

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
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityScienceGameBinding;
import com.evrilix.htsoundpaint.model.bean.AnswerInfo;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.presenter.ScienceGamePresenter;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.service.player.PlayAssetService;
import com.evrilix.htsoundpaint.ui.activity.course.zb.LinkCompleteActivity;
import com.evrilix.htsoundpaint.ui.adapter.QuizViewpagerAdapter;
import com.evrilix.htsoundpaint.ui.dialog.LinkCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.ScienceDownloadDialogFragment;
import com.evrilix.htsoundpaint.ui.dialog.LinkCompleteListeners;
import com.evrilix.htsoundpaint.ui.fragment.ScienceQuizSelectFragment;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.practice.LinkLineView;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程练习题目界面
 */
public class ScienceGameActivity extends BaseActivity<ActivityScienceGameBinding> implements CourseMvpView.GamePlayMvpView, CourseMvpView.ResRecordView {

    /**
     * Class and resource ids from the intent; both are sent with the game query and with every
     * saved record.
     */
    private int classId;
    private int resId;

    private Link mLink;
    private EBook mBook;
    private int mBookid;
    private Classes classes;
    private int courseType;

    /**
     * Index of the page on screen; selTab sets it and nextOperation increments it before paging.
     */
    private int mPage = 0;
    /**
     * Count of correct answers (actions 1, 6 and 7), later turned into the star percentage.
     */
    private int rigtNum = 0;
    /**
     * Position carried by the latest QuizEvent; nextOperation compares it with the list size to
     * detect the last question.
     */
    private int curPos = 0;
    private List<Quize> mList = null;

    private Runnable mRunnable;

    /**
     * Also selects which URL the voice button replays: the question audio (type 13) or the
     * getAlsaudiourl audio (type 15).
     */
    private int playType = 1; //1: 播放题目 2: 播放答案

    private int titleMargin;
    private List<Quize.QuizOption> optionList;

    private int optPosition = 0;
    private Handler mHandler;
    private int classType;
    private ScienceDownloadDialogFragment scienceDownloadDialogFragment;
    private Quize quize;
    /**
     * Answers collected in order of arrival, serialized to JSON when the last question is
     * finished.
     */
    private List<AnswerInfo> infoList = new ArrayList<>();

    @InjectPresenter
    public ScienceGamePresenter mPresenter;
    public int count = 0;
    /**
     * View sent with the last QuizEvent; actions 4, 5 and 6 cast it to LinkLineView.
     */
    private View mView;
    // 当前题目的交互动作类型，-1 表示进入下一题
    public int actionId = -1;

    @Override
    public void initClick() {
        // The next button follows the same path as an automatic advance, so it saves instead of
        // paging on the last question.
        RxView.clicks(vb.ivBack, o -> finish());
        // 下一题
        RxView.clicks(vb.ivNext, o -> {
            nextOperation();
        });
        // 声音
        RxView.clicks(vb.ivVoice, o -> {
            // Once a wrong answer has switched playType to 2, the button replays the answer audio,
            // and only if its URL is non-empty; otherwise it replays the question audio.
            if (playType == 2) {
                if (!TextUtils.isEmpty(quize.getAlsaudiourl())) {
                    startPlayVoice(AppContext.picUrl() + quize.getAlsaudiourl(), 15);
                }
            } else {
                startPlayVoice(AppContext.picUrl() + quize.getAudiourl(), 13);

            }
        });


    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        int eventType = event.eventType;
        // Type 6 matches the type passed with the short feedback sounds, so this branch finishes
        // the action that QuizEvent stored in actionId.
        if (eventType == 6) {

            // After a wrong answer the user can advance by hand, and the answer audio replaces the
            // question audio on the voice button.
            if (actionId == 0) { // 错误
                vb.ivNext.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(quize.getAlsaudiourl())) {
                    startPlayVoice(AppContext.picUrl() + quize.getAlsaudiourl(), 15);
                    playType = 2;
                }
            } else if (actionId == 1) {
                vb.ivStar.setVisibility(View.GONE);
                nextOperation();
            } else if (actionId == 4) {//.点击对比题回答错误
                ((LinkLineView) mView).resetLineStatus();
            } else if (actionId == 5) {
                ((LinkLineView) mView).cancelAnimation();
            } else if (actionId == 6) { //拖拽匹配题回答正确
                ((LinkLineView) mView).cancelAnimation();
                nextOperation();
            } else if (actionId == 7) { //选择题回答正确
                nextOperation();
            }

        } else if (eventType == 13
                || eventType == 14) {

            // Types 13 and 14 also advance when the stored action is a correct answer (1 or 7);
            // nextOperation resets actionId to -1, so a second event cannot skip another page.
            if (actionId == 1 || actionId == 7) {
                nextOperation();
            }
        }
    }

    @Subscribe
    public void onEventMainThread(QuizEvent event) {
        // Stores the action and position first, so the later MessageEvent and nextOperation act on
        // this event.
        int position = event.getPosition();
        actionId = event.getActionId();
        mView = event.getView();
        curPos = event.getPosition();
        AnswerInfo info = null;
        if (actionId == 0) { // 错误
            startPlayVoice("question_error.mp3", 6);
            // Both wrong (0) and correct (1) answers record the chosen answer id. Wrong answers
            // leave rigtNum unchanged, so a wrong first try still counts toward the saved answer
            // list.
            info = new AnswerInfo(event.getQuestionId(), event.getAnswerId(), 0);
            infoList.add(info);
        } else if (actionId == 4 || actionId == 8) {//.点击对比题回答错误
            startPlayVoice("answer_error.mp3", 6);
        } else if (actionId == 1) { //播放回答正确
            rigtNum++;
            startPlayVoice("start2.mp3", 6);
            info = new AnswerInfo(event.getQuestionId(), event.getAnswerId(), 0);
            infoList.add(info);
        } else if (actionId == -1) {
            nextOperation();
        } else if (actionId == 2) { // 点击题目上的喇叭
            playType = 1;
            // Uses the question at the event's position, not the field quize, so the speaker on
            // any page plays its own question.
            Quize quize = mList.get(position);
            optPosition = 0;
            if (!"".equals(quize.getAudiourl())) {
                playType = 1;
                startPlayVoice(AppContext.picUrl() + quize.getAudiourl(), 13);
            }
        } else if (actionId == 3) {
            playType = 2;
            // Drops any pending runnable before the answer audio starts.
            if (mHandler != null) {
                mHandler.removeCallbacks(mRunnable);
            }
            startPlayVoice(AppContext.picUrl() + quize.getAlsaudiourl(), 15);
        } else if (actionId == 5) {
            startPlayVoice("answer_correct.mp3", 6);
        } else if (actionId == 9) { //触摸小蜜蜂
            startPlayVoice("select.mp3", 6);
        } else if (actionId == 6 || actionId == 7) {
            rigtNum++;
            startPlayVoice("start2.mp3", 6);
            // For matching and choice answers, every option id of the question's course subjects
            // is recorded. For example, options 11, 12 and 13 give the array [11, 12, 13].
            List<Quize.QuizOption> courseSubjects = mList.get(position).getCourseSubjects();
            int[] arr = new int[courseSubjects.size()];
            for (int i = 0; i < courseSubjects.size(); i++) {
                arr[i] = courseSubjects.get(i).getOptionid();
            }
            info = new AnswerInfo(event.getQuestionId(), arr, 0);

            infoList.add(info);
        } else if (actionId == 10) {
            startPlayVoice("ic_click_animation.mp3", 6);
        }
    }

    @Override
    public void initData() {
        // The "link" extra is required: mLink is dereferenced right away and again when saving and
        // opening the next link.
        if (getIntent() != null) {
            classId = getIntent().getIntExtra("classId", 0);
            resId = getIntent().getIntExtra("resId", 0);
            mLink = (Link) getIntent().getSerializableExtra("link");

            classes = (Classes) getIntent().getSerializableExtra("classes");
            classType = getIntent().getIntExtra("classType", 0);

            courseType = getIntent().getIntExtra("courseType", courseType);
            // 计次埋点-单位
            MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(),
                    mLink.getClassId(), mLink.getId());
            // 计时埋点-单位
            mPresenter.setMobclickLink(curPos, classes);
            // The loading indicator stays up until getLink or fail answers the query.
            showLoading();
            // 获取游戏
            mPresenter.queryResourceGame(classId, resId);
        }
    }

    @Override
    public void getLink(Link link) {
        dismissLoading();
        // Pages are built only when at least one question came back; an empty or missing list
        // leaves the screen without pages.
        if (link != null && link.getGameQsList() != null && link.getGameQsList().size() >= 1) {
            mList = link.getGameQsList();
            initFragment();
        }
    }

    @Override
    public void fail(int status, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    /**
     * voicePath is either a bundled file name such as "question_error.mp3" or a full URL built
     * from AppContext.picUrl(); type tells the service which kind of sound this is.
     */
    public void startPlayVoice(String voicePath, int type) {
        Intent intent = new Intent();
        intent.putExtra("voicePath", voicePath);
        intent.putExtra("type", type);
        intent.setClass(this, PlayAssetService.class);
        startService(intent);
    }

    public void stopPlayVoice() {
        // Sends state 11 to the same service instead of a path, which is how onPause and the
        // completion step stop playback.
        Intent intent = new Intent();
        intent.putExtra("state", 11);
        intent.setClass(this, PlayAssetService.class);
        startService(intent);
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // Each fragment receives its index and question, matching the indexes used for mList in
        // selTab and the event handlers.
        List<Fragment> listFragment = new ArrayList<>();

        for (int i = 0; i < mList.size(); i++) {
            Quize Quize = mList.get(i);
            ScienceQuizSelectFragment fragment = new ScienceQuizSelectFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putSerializable("quiz", Quize);
            fragment.setArguments(bundle);
            listFragment.add(fragment);
        }
        QuizViewpagerAdapter adapter = new QuizViewpagerAdapter(getSupportFragmentManager(), 0, listFragment);
        vb.viewpagerQuiz.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        // Keeps only one neighbouring page alive on each side.
        vb.viewpagerQuiz.setOffscreenPageLimit(1);// 预加载个数
        vb.viewpagerQuiz.setAdapter(adapter);
        // Called directly because setting item 0 while it is already current does not reach
        // onPageSelected, so the first question's label and audio would otherwise be skipped.
        selTab(0);
        vb.viewpagerQuiz.setCurrentItem(0);

        // Must run after the adapter is set so the replaced scroller drives the paging started by
        // nextOperation.
        setViewPagerScroller();
    }


    @Override
    public void initView(Bundle savedInstanceState) {

        StatusBarUtil.setImmersionModel(this);
        // Hides both bars now, and the listener below hides them again whenever the system shows
        // them.
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        BarUtils.setStatusBarVisibility(getWindow(), false);
                        BarUtils.setNavBarVisibility(getWindow(), false);

                    }
                });

        // The operation bar's side and top margins are derived from screen fractions (0.114 and
        // 0.054) through ViewUtils.
        titleMargin = ViewUtils.setWidth(0.114f);
        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) vb.rlOperation.getLayoutParams();

        topParams.leftMargin = titleMargin;
        topParams.rightMargin = titleMargin;
        topParams.topMargin = ViewUtils.setHeight(0.054f);
    }

    /***
     * 下一步的操作，如果是最后一题则保存答题记录
     */
    private void nextOperation() {
        // Does nothing until questions have loaded.
        if (mList == null) return;
        // With 5 questions and curPos 4 this is the last question: the answers are saved and
        // savePassGameRecord follows as the presenter callback. Otherwise the pager moves to mPage
        // + 1, and onPageSelected runs selTab for the new page.
        if (mList.size() == curPos + 1) {
            String s = JsonUtils.toJsonFromList(infoList);
            // Reset here so later sound-completion events do not trigger another advance or save.
            actionId = -1;
            showLoading();
            mPresenter.savePassGameRecord(s, classId, mLink.getClassId(), resId, infoList.size());
            LogUtil.e("answerInfo", "nextOperation: " + s);
        } else {
            ++mPage;
            actionId = -1;
            vb.viewpagerQuiz.setCurrentItem(mPage);
        }
    }

    /**
     * Page 0 of 5 shows "1/5". The next arrow is hidden again, so each question starts without it
     * until a wrong answer shows it.
     */
    private void selTab(int page) {
        mPage = page;
        quize = mList.get(page);
        optionList = quize.getQuizOptions();
        optPosition = 0;
        vb.tvPage.setText((page + 1) + "/" + mList.size());
        // An empty audio URL hides the voice button instead of playing anything.
        if (!"".equals(quize.getAudiourl())) { // 问题上的喇叭
            playType = 1;
            startPlayVoice(AppContext.picUrl() + quize.getAudiourl(), 13);
            vb.ivVoice.setVisibility(View.VISIBLE);
        } else {
            vb.ivVoice.setVisibility(View.GONE);
        }
        vb.ivNext.setVisibility(View.GONE);
    }

    private void setViewPagerScroller() {

        try {
            // Reads ViewPager's private interpolator and private scroller by reflection, swapping
            // in a Scroller that keeps the same easing but forces every page scroll to 1000 ms. If
            // either field lookup fails, the exception is printed and the default scroller stays
            // in place.
            Field fieldInterpolator = ViewPager.class.getDeclaredField("sInterpolator");
            fieldInterpolator.setAccessible(true);

            Scroller scroller = new Scroller(this, (Interpolator) fieldInterpolator.get(vb.viewpagerQuiz)) {

                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, 1000);
                }
            };

            Field fieldScroller = ViewPager.class.getDeclaredField("mScroller");
            fieldScroller.setAccessible(true);
            fieldScroller.set(vb.viewpagerQuiz, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        dismissLoading();
        // A null record only clears the loading indicator; otherwise audio is stopped and the
        // earned stars decide the completion screen.
        if (resRecord != null) {
            stopPlayVoice();
            showCompleteDialog(resRecord.getStarCount());
        }
    }

    @Override
    public void savePassGameRecord() {
        if (mList == null) return;
        // Star value is the correct share as a rounded percentage. For example, 3 right of 4 gives
        // 0.75 * 100 = 75, and 2 of 3 gives 66.67, which rounds to 67.
        int star = Math.round(rigtNum / (mList.size() * 1.0f) * 100);
        new StringBuilder().append("savePassGameRecord: ").append(rigtNum).append("=>").append(mList.size());
        mPresenter.resRecordUpdate(classId, mLink.getCourseId(), mLink.getLinkNo(), resId, star);
    }

    /**
     * 显示完成页面
     *
     * @param starCount
     */
    private void showCompleteDialog(int starCount) {
        // This local position is the link's index in the class's resource list, read from the
        // intent. It shadows the curPos field.
        int curPos = getIntent().getIntExtra("position", 0);
        if (classes == null
                || classes.getCourseResList() == null
                || classes.getCourseResList().size() < 1) return;

        List<Link> courseResList = classes.getCourseResList();
        // Returns when there is no next link. For example, with 3 links and position 2, 3 > 2, so
        // no dialog or activity appears.
        if (curPos + 1 > courseResList.size() - 1) return;
        Link nextLink = courseResList.get(curPos + 1);
        // Course type 1 shows the in-place dialog, type 3 hands over to LinkCompleteActivity and
        // closes this screen, and any other type shows nothing.
        if (courseType == 1) {
            LinkCompleteDialog dialog = new LinkCompleteDialog(this, nextLink.getName(), mLink.getStarval(), starCount);
            dialog.setOnClickListener(new LinkCompleteDialog.OnClickListener() {
                /**
                 * 进入下一环节，未下载时先下载
                 */
                @Override
                public void onNext() {

                    // The next link's zip is treated as present when its folder holds a marker
                    // file named after the zip plus ".stu"; without the marker it is downloaded
                    // first.
                    String fileName = FileUtils.getZipNameByUrl(nextLink.getZipurl());
                    String fodlerPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName()
                            + File.separator + fileName);
                    boolean isExist = FileUtils.checkStatusExist(fodlerPath, fileName + ".stu");
                    if (!isExist) {
                        showDownLoadDialog(nextLink, curPos + 1, fodlerPath, fileName);
                    } else {
                        clickItem(nextLink, fodlerPath, curPos + 1);
                    }
                    dialog.dismiss();
                }

                @Override
                public void onRestart() {

                    LinkCompleteListeners.bindClickListener(this);
                }
            });
            dialog.show();
        } else if (courseType == 3) {
            setIsAnimator(false);
            Intent intent = new Intent(this, LinkCompleteActivity.class);
            intent.putExtra("link", mLink);
            intent.putExtra("nextLink", nextLink);
            intent.putExtra("position", curPos);
            intent.putExtra("classes", classes);
            intent.putExtra("courseType", courseType);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 显示下载对话框
     *
     * @param item
     * @param pos
     * @param fodlerPath
     * @param fileName
     */
    private void showDownLoadDialog(Link item, int pos, String fodlerPath, String fileName) {
        // Holds the dialog in a field so onStop can dismiss it; after a successful download the
        // next link opens and this activity closes.
        scienceDownloadDialogFragment = new ScienceDownloadDialogFragment();
        scienceDownloadDialogFragment.setOnClickListener(new ScienceDownloadDialogFragment.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                clickItem(item, fodlerPath, pos);
                finish();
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
     * 点击item
     *
     * @param item
     * @param filePath
     * @param position
     */
    private void clickItem(Link item, String filePath, int position) {


        // Type 7 links open a web page chosen by PageUtils from the URL. Other types ask the
        // presenter for a screen, and a null result opens nothing. Either way this activity
        // finishes.
        if (item.getType() == 7) {
            Class<? extends Object> targetClass = PageUtils.intentToH5(item.getH5Url());
            Intent intent = new Intent(this, targetClass);
            intent.putExtra("type", 8);
            intent.putExtra("url", item.getH5Url());
            intent.putExtra("resId", item.getId());
            intent.putExtra("classId", classId);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("linkNo", mLink.getLinkNo());
            intent.putExtra("courseType", courseType);
            startActivity(intent);
        } else {
            Class<? extends Object> targetClass = mPresenter.clickItem(item.getType(), courseType);
            if (targetClass != null) {
                Intent intent = new Intent(this, targetClass);
                intent.putExtra("resId", item.getId());
                intent.putExtra("classId", classId);
                intent.putExtra("name", item.getName());
                intent.putExtra("path", filePath);
                intent.putExtra("position", position);
                intent.putExtra("classes", classes);
                intent.putExtra("courseId", mLink.getCourseId());
                intent.putExtra("link", item);
                intent.putExtra("courseType", courseType);
                startActivity(intent);
            }
        }
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (scienceDownloadDialogFragment != null) {
            // Dismissing while allowing state loss avoids committing a fragment transaction after
            // the state may already have been saved.
            scienceDownloadDialogFragment.dismissAllowingStateLoss();
        }
    }

    private void stopHandler() {
        // Clears the stored runnable and every other pending message on the handler.
        if (mRunnable != null && mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground, so quiz audio does not keep
        // playing behind another screen.
        stopPlayVoice();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When focus is lost, for example while a dialog is on top, the navigation bar is hidden
        // again.
        if (!hasFocus) {
            BarUtils.setNavBarVisibility(getWindow(), false);
        }
    }

}
