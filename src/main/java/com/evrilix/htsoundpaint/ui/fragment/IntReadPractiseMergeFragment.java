/*
 * Runs one page of a pair-matching practice. Each quiz option appears twice on a grid, and the
 * player taps two cells whose entries share an option id. userVisibleData builds the board from
 * the first four options, keeps the rest as a pool, sizes the cells and wires the tap handler.
 * Each tap plays a click sound and then the option's audio, and the second tap is judged after the
 * next layout pass. A match hides both cells, flies float views toward the screen centre, and
 * after the audio ends mergeCorrect swaps in the next pool option; a mismatch posts QuizEvent
 * action 4, and an IntreadPractiseEvent action 4 for this page clears the selection.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentIntreadPractiseMergeBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.model.event.IntreadPractiseEvent;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntReadPractiseActivity;
import com.evrilix.htsoundpaint.ui.adapter.IntreadPractiseMergeAdapter;
import com.evrilix.htsoundpaint.ui.dialog.GuidePracticeDialog;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerAudioManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.module.course.common.view.QuizDragFloatViewHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IntReadPractiseMergeFragment extends BaseFragment<FragmentIntreadPractiseMergeBinding> {
    private View firstView;
    private View secondView; // 选中的两个视图
    /**
     * Read from the arguments and not edited here; quize is parsed back from its JSON each time
     * the page becomes visible, and all later edits go to quize.
     */
    private Quize quizeData;
    private int[] dimens;
    /**
     * After userVisibleData this holds only the pool of options not yet on the board, and
     * mergeCorrect draws from its head.
     */
    private List<Quize.QuizOption> list;
    /**
     * Page index from the arguments; IntreadPractiseEvents for other pages are ignored, and it is
     * sent with QuizEvent actions 5 and 6.
     */
    private int position;
    private int flag = 1;
    private float hScale;
    private float wScale;
    private CustomGridLayoutManager layoutManager;
    private IntreadPractiseMergeAdapter adapter;
    private GuidePracticeDialog dialog;
    private LinearLayout.LayoutParams contentParams;
    private FrameLayout.LayoutParams recyParams;
    private RelativeLayout.LayoutParams sortVoiceParams;
    /**
     * Counts matched pairs; when it equals optionCount, mergeCorrect posts action 6.
     */
    private int correctCount = 0;//正确个数
    private ValueAnimator animator;
    private QuizDragFloatViewHelper floatViewHelper;
    /**
     * Board entries in adapter order, two per option in play, shuffled; every position the tap
     * handler reports indexes this list.
     */
    private List<Quize.QuizOption> optionList;
    private int secondPosition;
    private int optionCount;
    private Quize quize;
    /**
     * Taps in the pair under way, from 0 to 2; mergeCorrect and resetSelItem set it back to 0.
     */
    private int clickCount;
    private int containerWidth;
    /**
     * -1 means no first tap yet; methods that read it treat a negative value as 0.
     */
    private int firstPosition = -1;
    private static final String TAG = "IntReadPractiseMergeFragment";

    @Override
    public void initData() {
        quizeData = (Quize) getArguments().getSerializable("quiz");
        position = getArguments().getInt("position");
    }

    @Override
    public void initView() {
        hScale = ViewUtils.getHeightScale(375);
        // (812 / 375) / 812 is 1 / 375, so a ScreenUtils.getScreenHeight() of 750 gives 2.0.
        wScale = ScreenUtils.getScreenHeight() * (812f / 375) / 812;
        recyParams = (FrameLayout.LayoutParams) vb.quizRecyclerview.getLayoutParams();
        floatViewHelper = new QuizDragFloatViewHelper();
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // Message events are not handled on this page.
    }

    @Override
    public void onPause() {
        // Stops music and any flight animation so neither keeps running on a hidden page.
        super.onPause();
        MediaPlayerManager.stop();
        cancelAnimation();
    }

    /**
     * Makes the grid tappable again and tears down the float views and both animations; it also
     * runs before every merge and on a playback error.
     */
    public void cancelAnimation() {
        vb.quizRecyclerview.setEnabled(true);
        if (floatViewHelper != null) {
            floatViewHelper.removeBgView();
            floatViewHelper.removeTopView();
            floatViewHelper.removeBottomView();
            floatViewHelper.cancelAni();
        }
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Runs when the second tap's audio ends. With six options the board starts with options 1–4
     * (eight entries) and a pool of 5 and 6; each merge replaces the matched pair with the next
     * pool option. Once the pool is empty, matched entries stay in optionList, hidden by
     * setVisibleSelItem.
     */
    private void mergeCorrect() {
        cancelAnimation();
        if (list.size() > 0) {
            if (firstPosition < 0) {
                firstPosition = 0;
            }
            Quize.QuizOption quizOption = optionList.get(firstPosition);
            Quize.QuizOption quizOption1 = optionList.get(secondPosition);
            // Removal is by object rather than by index, so the second remove does not depend on
            // where the first one shifted entries; when one object fills both cells, each call
            // removes one occurrence.
            optionList.remove(quizOption);
            optionList.remove(quizOption1);
            optionList.add(list.get(0));
            Quize.QuizOption quizOption2 = list.get(0);
            if (quize.getType() == 17) {
                // The Gson round trip builds a separate object, so viewType 1 marks only the
                // second cell of the pair.
                Quize.QuizOption dragOption = GsonUtils.fromJson(GsonUtils.toJson(quizOption2), Quize.QuizOption.class);
                dragOption.setViewType(1);
                optionList.add(dragOption);
            } else {
                optionList.add(quizOption2);
            }
            list.remove(0);
            // The whole board is reshuffled, not just the new pair.
            Collections.shuffle(optionList);
            adapter.setItems(optionList);
        }
        clickCount = 0;
        firstPosition = -1;
        // This check runs even when the pool was empty, so the last match still reports
        // completion.
        if (correctCount == optionCount) {//拖拽所有选项完成
            notifyChildItemAction(6, null, correctCount, position, null);
        }
    }

    private void notifyChildItemAction(int id, Object data, int correctCount, int position, View view) {
        LogUtil.e("TAG", "notifyChildItemAction: " + position);
        EventBus.getDefault().post(new QuizEvent(id, data, correctCount, position, view));
    }

    private void notifyChildItemAction(int id, Object data, int correctCount, int position, View view, int width, int height) {
        EventBus.getDefault().post(new QuizEvent(id, data, correctCount, position, view, width, height));
    }

    /**
     * Clears the highlight on both tapped cells after a mismatch.
     */
    private void resetSelItem() {
        if (firstPosition < 0) {
            firstPosition = 0;
        }
        Quize.QuizOption secondQuize = optionList.get(firstPosition);
        secondQuize.setSelected(false);
        Quize.QuizOption threeQuize = optionList.get(secondPosition);
        threeQuize.setSelected(false);
        adapter.updateItem(secondQuize, firstPosition);
        adapter.updateItem(threeQuize, secondPosition);

        // The tap counters are cleared only after the updated items are laid out, so the layout
        // callback of the last tap sees the old counts.
        vb.quizRecyclerview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                vb.quizRecyclerview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                clickCount = 0;
                firstPosition = -1;
            }
        });
    }

    /**
     * The theme track plays only when the activity's isPlayBg is set (type 16 gets practise1, any
     * other type practise3). The given url always plays through the second audio manager, which is
     * released when playback completes.
     */
    private void setBgMusic(String url) {
        if (((IntReadPractiseActivity) mContext).isPlayBg) {
            String audioUrl = "intread_practise1.mp3";
            if (quize.getType() == 16) {
                audioUrl = "intread_practise1.mp3";
            } else {
                audioUrl = "intread_practise3.mp3";
            }
            MediaPlayerManager.playMusicAssets(audioUrl, null);
        }
        MediaPlayerAudioManager.playMusicAssets(url, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                MediaPlayerAudioManager.release();
            }
        });
        MediaPlayerAudioManager.setLooping();
    }

    /**
     * Finds the partner of the entry at index 0. For ids [3, 5, 3, 7] it returns 2; with no
     * partner it returns 0.
     */
    public int getSamePositionForId(List<Quize.QuizOption> optionList) {
        int firstOptionId = optionList.get(0).getOptionid();
        for (int i = 0; i < optionList.size(); i++) {
            int optionid = optionList.get(i).getOptionid();
            if (i != 0 && optionid == firstOptionId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Hides both matched cells without removing their entries.
     */
    private void setVisibleSelItem() {
        if (firstPosition < 0) {
            firstPosition = 0;
        }
        Quize.QuizOption secondQuize = optionList.get(firstPosition);
        secondQuize.setVisible(false);
        Quize.QuizOption threeQuize = optionList.get(secondPosition);
        threeQuize.setVisible(false);
        adapter.updateItem(secondQuize, firstPosition);
        adapter.updateItem(threeQuize, secondPosition);
    }

    /**
     * The guide points at cell 0 and its partner, and is shown only when both views are currently
     * laid out.
     */
    private void showGuidePractice() {
        View oneView = layoutManager.findViewByPosition(0);
        View twoView = layoutManager.findViewByPosition(getSamePositionForId(optionList));
        if (oneView != null && twoView != null) {
            dialog = new GuidePracticeDialog(mContext, oneView, twoView);
            dialog.setOnClickListener(new GuidePracticeDialog.OnClickListener() {
                @Override
                public void onClose() {
                    // Clears the guide flag on close, so action -100 does not show the guide
                    // again.
                    MMKVUtils.getInstance();
                    MMKVUtils.setIsPracticeGuide(false);
                }
            });
            dialog.show();
        }
    }

    private ViewBean viewBean;

    @Override
    public void userVisibleData() {
        if (quizeData == null) return;
        quize = (Quize) JsonUtils.toObject(JsonUtils.toJsonFromObject(quizeData), Quize.class);
        setBgMusic("ui/game_hear/beat_mole_gdrh12_1.mp3");
        list = quize.getQuizOptions();
        // An empty or missing option list leaves the page without an adapter.
        if (list != null && list.size() >= 1) {
            correctCount = 0;
            optionCount = list.size();
            optionList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Quize.QuizOption data = list.get(i);
                data.setEnable(true);
                data.setSelected(false);
                data.setVisible(true);
                // Only the first four options go on the board, each as two entries: with six
                // options optionList gets eight entries and optionCount is 6.
                if (i < 4) {
                    optionList.add(data);
                    if (quize.getType() == 17) {
                        Quize.QuizOption dragOption = GsonUtils.fromJson(GsonUtils.toJson(data), Quize.QuizOption.class);
                        dragOption.setViewType(1);
                        optionList.add(dragOption);
                    } else {
                        optionList.add(data);
                    }
                }
            }
            Collections.shuffle(optionList);
            int size = list.size();
            // Removes the head min(size, 4) times, leaving the pool: six options leave two, three
            // leave none.
            for (int i = 0; i < size; i++) {
                if (i < 4) {
                    list.remove(0);
                }
            }
            // With wScale 1.0 the row needs 141 * 4 + 10 * 5 = 614; if that reaches ScreenUtils.getScreenWidth(), both
            // scales are taken from the other axis instead.
            if ((int) (wScale * 141) * 4 + ((int) (wScale * 10) * (4 + 1)) >= ScreenUtils.getScreenWidth()) {
                wScale = ViewUtils.getWidthScale(812);
                // Reduces to ScreenUtils.getScreenWidth() / 812, just as wScale in initView reduces to ScreenUtils.getScreenHeight() / 375.
                hScale = ScreenUtils.getScreenWidth() * (375f / 812) / 375;
            }
            // Cells are square at 141 * wScale; with wScale 2.0 that is 282 px, text width 200,
            // and font bounds 24 to 40.
            viewBean = new ViewBean();
            viewBean.setItemWidth((int) (wScale * 141));
            viewBean.setItemHeight((int) (wScale * 141));
            viewBean.setItemTopMargin((int) (wScale * 5));
            viewBean.setTextWidth((int) (wScale * 100));
            viewBean.setMaxSize((int) (wScale * 20));
            viewBean.setMinSize((int) (wScale * 12));
            adapter = new IntreadPractiseMergeAdapter(2, 2, viewBean);
            adapter.setItems(optionList);
            adapter.setViewEventListener(new ViewEventListener() {
                @Override
                public void onViewEvent(int action, Object item, final int position, final View view) {
                    // Tapping the cell already chosen first does nothing.
                    if (position == firstPosition) return;
                    // A third tap is ignored until the pair is resolved and clickCount is reset.
                    if (clickCount >= 2) return;
                    clickCount++;
                    final Quize.QuizOption data = (Quize.QuizOption) item;
                    data.setSelected(true);
                    // Makes a playback error cancel the animation and re-enable the grid.
                    MediaPlayerManager.mListener = playListener;
                    MediaPlayerManager.playMusicAssets("common_eswdq88.mp3", new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            String path = AppContext.picUrl() + data.getAudiourl();
                            MediaPlayerManager.playMusic(path, new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    // If action 4 has already reset clickCount, this returns
                                    // without merging.
                                    if (position == firstPosition) return;
                                    if (clickCount != 2) return;
                                    mergeCorrect();
                                }
                            });
                        }
                    });
                    adapter.updateItem(data, position);
                    // The tap is recorded, and the pair judged, only on the layout pass after
                    // updateItem, so ViewUtils.getLocation reads the views after that update.
                    vb.quizRecyclerview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {

                            vb.quizRecyclerview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            if (clickCount == 1) {
                                firstPosition = position;
                                firstView = view;
                            } else if (clickCount == 2) {
                                secondPosition = position;
                                secondView = view;
                                // Both positions fall back to 0 when negative.
                                if (firstPosition < 0) {
                                    firstPosition = 0;
                                }
                                if (secondPosition < 0) {
                                    secondPosition = 0;
                                }
                                // The grid stays disabled until cancelAnimation or an action 4
                                // event re-enables it.
                                vb.quizRecyclerview.setEnabled(false);
                                if (optionList.get(firstPosition).getOptionid() == optionList.get(secondPosition).getOptionid()) {//ID相同
                                    correctCount++;
                                    setVisibleSelItem();
                                    // When the first tapped entry has viewType 1, the views are
                                    // swapped so the other entry's view is passed first.
                                    if (optionList.get(firstPosition).getViewType() == 1) {
                                        floatViewHelper.createIntreadTopAndBottomView(secondView, firstView,
                                                ViewUtils.getLocation(secondView), ViewUtils.getLocation(firstView));
                                    } else {
                                        floatViewHelper.createIntreadTopAndBottomView(firstView, secondView,
                                                ViewUtils.getLocation(firstView), ViewUtils.getLocation(secondView));
                                    }
                                    startTranslateAnimation();
                                } else {//ID不相同
                                    // On a mismatch the tapped position, not the page index, goes
                                    // into the event.
                                    notifyChildItemAction(4, null, correctCount, position, view);
                                }
                            }
                        }
                    });
                }
            });
            // Eight or more entries give four columns, otherwise three: three options make six
            // entries and three columns.
            layoutManager = new CustomGridLayoutManager(mContext,
                    optionList.size() >= 8 ? 4 : 3);
            layoutManager.setScrollEnable(false);
            vb.quizRecyclerview.setLayoutManager(layoutManager);
            // The guard stops spacing from stacking each time the page becomes visible again.
            if (vb.quizRecyclerview.getItemDecorationCount() == 0) {
                vb.quizRecyclerview.addItemDecoration(new GridSpacingItemDecoration(optionList.size() >= 8 ? 4 : 3,
                        optionList.size() >= 8 ? (int) (wScale * 10) : (int) (wScale * 30), (int) (wScale * 13), false));
            }
            vb.quizRecyclerview.setAdapter(adapter);
            // Without an item animator, updateItem and setItems redraw cells without change
            // animations.
            vb.quizRecyclerview.setItemAnimator(null);
        }
    }

    /**
     * Only onError acts; the other callbacks keep the interface's default behaviour.
     */
    private MediaPlayerManager.PlayListener playListener = new MediaPlayerManager.PlayListener() {
        @Override
        public void onError() {
            cancelAnimation();
        }

        @Override
        public void onCompletion() {
            MediaPlayerManager.PlayListener.super.onCompletion();
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            MediaPlayerManager.PlayListener.super.onPrepared(mp);
        }
    };

    @Subscribe
    public void onEventMainThread(IntreadPractiseEvent event) {
        // Each page instance handles only events whose page equals its own index.
        if (event.getPage() != position) return;
        switch (event.getActionId()) {
            // Page start: plays the theme for the quiz type and, while the guide flag is set,
            // shows the pairing guide.
            case -100:
                String audioUrl = "intread_practise1.mp3";
                if (quize.getType() == 16) {
                    audioUrl = "intread_practise1.mp3";
                } else {
                    audioUrl = "intread_practise3.mp3";
                }
                MediaPlayerManager.playMusicAssets(audioUrl, null);
                MMKVUtils.getInstance();
                if (MMKVUtils.getIsPracticeGuide()) {
                    showGuidePractice();
                }
                break;
            // Response to a mismatch: clears the selection and makes the grid tappable again.
            case 4:
                resetSelItem();
                vb.quizRecyclerview.setEnabled(true);
                break;
        }
    }

    /**
     * Marks only the entry at selPosition as selected and disables every entry in the given list.
     */
    public void resetData(List<Quize.QuizOption> list, int selPosition) {
        for (int i = 0; i < list.size(); i++) {
            if (i == selPosition) {
                list.get(i).setSelected(true);
            } else {
                list.get(i).setSelected(false);
            }
            list.get(i).setEnable(false);
        }
    }

    public void showOtherSelectView() {
        contentParams.height = (int) ((378 - 60) * hScale);
        contentParams.topMargin = (int) ((97 - 60) * hScale);
        sortVoiceParams.topMargin = (int) (hScale * (80 - 60));
    }

    /**
     * Drives the float views from their cell positions toward one fixed point over 500 ms.
     */
    public void startTranslateAnimation() {
        animator = ValueAnimator.ofFloat(0, 1);
        // With an app width of 1080, a 60 px status bar and a screen height of 2340, the target is
        // (600, 1170).
        int startWidth = ScreenUtils.getAppScreenWidth() / 2 + BarUtils.getStatusBarHeight();
        int startHeight = ScreenUtils.getScreenHeight() / 2;

        //拖拽完成,启动移动动画
        final int[] location = new int[]{startWidth, startHeight};
        floatViewHelper.setDistance(location);
        animator.addListener(new AnimatorListenerAdapter() {
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                floatViewHelper.updateIntreadView(location, location, animatedValue);
                // On the frame where the value reaches 1, posts action 5 and hands off to the
                // helper's own animation.
                if (animatedValue == 1) {
                    notifyChildItemAction(5, null, correctCount, position, null);
                    floatViewHelper.startAnimatorIntread();
                }

            }
        });
        animator.setDuration(500);
        animator.start();
    }

    private void removeAndResetList() {
    }
}
