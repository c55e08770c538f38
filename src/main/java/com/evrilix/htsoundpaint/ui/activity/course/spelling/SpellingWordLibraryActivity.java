/*
 * Builds a landscape screen for one course: the words of the selected spelling rule within the
 * selected level, with the rule audio and each word's audio playable on tap. initView computes
 * per-device scale factors and sizing beans, initData asks the presenter for the course dictionary
 * by courseId, and queryCourseDictionary stores it and calls changeLevelForData. That method
 * rebuilds the rule list and the word list for levelId and rulePos. Picking a level in the popup
 * or a rule in the list changes those two fields and rebuilds. The scale fields, shortToneBean
 * and, on tablets, rcvParams must be set before any list is built.
 */
package com.evrilix.htsoundpaint.ui.activity.course.spelling;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivitySpellingWordBinding;
import com.evrilix.htsoundpaint.model.bean.ClassLevel;
import com.evrilix.htsoundpaint.model.bean.CourseDictionary;
import com.evrilix.htsoundpaint.model.bean.LevelDict;
import com.evrilix.htsoundpaint.model.bean.Rule;
import com.evrilix.htsoundpaint.model.bean.RuleDict;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.presenter.CourseDictPresenter;
import com.evrilix.htsoundpaint.ui.adapter.ShortToneAdapter;
import com.evrilix.htsoundpaint.ui.adapter.SpellWordAdpter;
import com.evrilix.htsoundpaint.ui.pop.ShortTonePopupWindow;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Presenter results arrive through the CourseDictMvpView callbacks, and the activity itself is
 * passed as the completion listener for every audio it starts.
 */
public class SpellingWordLibraryActivity extends BaseActivity<ActivitySpellingWordBinding> implements CourseMvpView.CourseDictMvpView, MediaPlayer.OnCompletionListener {

    private int courseId;

    private List<ClassLevel> levelList;
    private CourseDictionary mDictionary;

    private List<Rule> ruleList;
    private List<RuleDict> dictList;

    private float wScale;               //同比换算值
    private float hScale;               //同比换算值
    /**
     * The two landscape factors size the content area and the lists, while wScale and hScale size
     * the title bar; initPhoneView and initPadView may overwrite the landscape pair with the
     * proportional pair.
     */
    private float wScaleForW;           //横屏换算值
    private float hScaleForW;           //横屏换算值

    /**
     * Only initPadView assigns this, and only setWordListPad reads it, so the word-list placement
     * rules apply on tablets alone.
     */
    private RelativeLayout.LayoutParams rcvParams;

    /**
     * Item sizes and background shapes for the rule list, handed to each new ShortToneAdapter
     * built in setShortToneList.
     */
    private ViewBean shortToneBean;

    private Rule currentRule;           //当前选中的规则


    @InjectPresenter
    public CourseDictPresenter mPresenter;

    /**
     * The first level shown is whichever entry in levelList has this id; if none has it,
     * getLevelPos returns -1 and changeLevelForData draws nothing until the user picks a level.
     */
    private int levelId = 19;
    /**
     * Index used for both getLevels() and getLevelDicts(), so the two lists are expected to line
     * up entry for entry.
     */
    private int levelPos = 0;
    /**
     * Index into the current level's rules and into its ruleDicts array; it is reset to 0 whenever
     * the level changes.
     */
    private int rulePos = 0;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);

        // The system can show the bars again, for example after a swipe, so every visibility
        // change hides status and navigation bars once more to keep the screen full.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
        //手机与平板分别适配
        if (!DensityUtil.isTablet(this)) {
            initPhoneView();
        } else {
            initPadView();
        }
    }

    @Override
    public void initData() {
        GlideUtil.intoDefault(this, R.mipmap.spell_word_title, vb.ivTitle);
        if (getIntent() != null) {
            // A missing extra gives courseId 0, which is still sent to the presenter.
            courseId = getIntent().getIntExtra("courseId", 0);

            // The loading indicator stays up until queryCourseDictionary or fail dismisses it.
            showLoading();
            mPresenter.queryCourseDictionary(courseId);
        }
    }

    @Override
    public void initClick() {

        RxView.clicks(vb.icBack, view -> finish());

        RxView.clicks(vb.layoutLevel, view -> {
            // A new popup is made on every tap with the current levelList and levelId.
            ShortTonePopupWindow popupWindow = new ShortTonePopupWindow(SpellingWordLibraryActivity.this, levelList, levelId);
            if (!DensityUtil.isTablet(SpellingWordLibraryActivity.this)) {
                popupWindow.setWidth((int) (wScale * 170));
                // Negative offsets move the popup left and up relative to the level button, scaled
                // like the rest of the title bar.
                popupWindow.showAsDropDown(vb.layoutLevel, -(int) (wScale * 47), -(int) (hScale * 9));
            } else {
                popupWindow.setWidth((int) (wScale * 229));
                popupWindow.showAsDropDown(vb.layoutLevel, -(int) (wScale * 26), -(int) (hScale * 13));
            }
            popupWindow.setClickListener(new ShortTonePopupWindow.ClickListener() {
                @Override
                public void onItemClick(ClassLevel classLevel, int pos) {
                    popupWindow.dismiss();
                    levelId = classLevel.getLevelId();
                    // Going back to the first rule keeps rulePos valid for a level that may have
                    // fewer rules.
                    rulePos = 0;
                    changeLevelForData();
                }
            });
        });

        RxView.clicks(vb.layoutShortTone, view -> {
            // Rule audio paths are relative and are prefixed with AppContext.picUrl(); without a
            // rule or audio the user only sees a toast.
            if (currentRule != null && !TextUtils.isEmpty(currentRule.getRuleAudio())) {
                MediaPlayerManager.playMusic(AppContext.picUrl() + currentRule.getRuleAudio(), SpellingWordLibraryActivity.this);
            } else {
                ToastUtils.showToast(getResources().getString(R.string.toast_not_audio));
            }
        });

    }

    @Override
    public void queryCourseDictionary(CourseDictionary mDictionary) {
        // Dismissed before the null check so the indicator also ends when no dictionary comes
        // back.
        dismissLoading();
        this.mDictionary = mDictionary;

        if (mDictionary == null) {
            return;
        }
        levelList = mDictionary.getLevels();
        // Every later rebuild reads mDictionary, so it must be stored before this call.
        changeLevelForData();
    }

    @Override
    public void fail(int status, String msgError) {
        dismissLoading();
        ToastUtils.showToast(msgError);
    }

    private void changeLevelForData() {
        levelPos = getLevelPos();
        // Returns without touching the views when the level id was not found (-1) or the level
        // data is missing or shorter than levelList; the previous lists stay on screen.
        if (mDictionary.getLevelDicts() == null || mDictionary.getLevelDicts().size() <= 0 || levelPos >= mDictionary.getLevelDicts().size() || levelPos < 0) {
            return;
        }
        // The name is read from getLevels() at the same index as the level data, relying on both
        // lists sharing order.
        vb.tvLevel.setText(mDictionary.getLevels().get(levelPos).getName());

        ruleList = mDictionary.getLevelDicts().get(levelPos).getRules();
        setShortToneList();

        List<RuleDict>[] ruleDicts = mDictionary.getLevelDicts().get(levelPos).getRuleDicts();
        // An absent ruleDicts array or a rulePos beyond it gives an empty word list rather than an
        // exception.
        dictList = ruleDicts != null && rulePos < ruleDicts.length ? ruleDicts[rulePos] : new ArrayList<>();
        if (DensityUtil.isTablet(this)) {
            setWordListPad();
        } else {
            setWordListPhone();
        }
    }

    private void setShortToneList() {
        // Cleared first so that a level without rules leaves no stale rule selected or shown.
        currentRule = null;
        vb.tvShortTone.setText("");
        if (ruleList == null) {
            return;
        }
        // Marks the rule at rulePos as selected and sets currentRule before the adapter is built,
        // so the first draw shows the selection.
        changeRulePos();

        // A new adapter is made on each level change, and its click listener captures it for the
        // refresh below.
        ShortToneAdapter adapter = new ShortToneAdapter(this);
        adapter.setItems(ruleList);
        adapter.setBean(shortToneBean);

        adapter.setViewEventListener(new ViewEventListener<Rule>() {
            @Override
            public void onViewEvent(int type, Rule value, int position, View view) {
                rulePos = position;
                changeRulePos();
                adapter.notifyDataSetChanged();

                // Switching rules stays within the current levelPos and only rebuilds the word
                // list, which reads the currentRule that changeRulePos just set.
                dictList = mDictionary.getLevelDicts().get(levelPos).getRuleDicts()[rulePos];
                if (DensityUtil.isTablet(SpellingWordLibraryActivity.this)) {
                    setWordListPad();
                } else {
                    setWordListPhone();
                }
            }
        });

        vb.shortRecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        OverScrollDecoratorHelper.setUpOverScroll(vb.shortRecyclerview, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        // The spacing decoration is added only when none exists, because this method runs on every
        // level change and would otherwise stack gaps.
        if (vb.shortRecyclerview.getItemDecorationCount() == 0) {
            vb.shortRecyclerview.addItemDecoration(new SpaceItemDecoration((int) (16 * hScaleForW), 1));
        }
        vb.shortRecyclerview.setAdapter(adapter);
    }

    /**
     * Passed as the completion callback to MediaPlayerManager.playMusic; nothing happens when
     * playback ends.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

    /**
     * Linear search that returns the first index whose level id equals levelId, or -1 for a null,
     * empty or non-matching list.
     */
    private int getLevelPos() {
        if (levelList != null && levelList.size() > 0) {
            for (int i = 0; i < levelList.size(); i++) {
                if (levelList.get(i).getLevelId() == levelId) {
                    return i;
                }
            }
        }
        return -1;
    }

    //手机端
    private void initPhoneView() {
        hScale = ViewUtils.getHeightScale(375);                                         //高度同比系数
        wScale = ScreenUtils.getScreenHeight() * 2.1653333f / 812.0f;                               //宽度同比系数

        wScaleForW = ViewUtils.getWidthScale(812);                                      //宽度横屏系数
        hScaleForW = ScreenUtils.getScreenWidth() * 0.46182266f / 375.0f;

        // When the landscape height would make a 216-unit item taller than the proportional one,
        // both landscape factors fall back to the proportional pair. Example: hScale 2.0 and
        // hScaleForW 2.5 give 540 > 432, so wScaleForW and hScaleForW become wScale and hScale.
        if ((hScaleForW * 216) > (int) (hScale * 216)) {
            wScaleForW = wScale;
            hScaleForW = hScale;
        }

        int titleIconSize = (int) (hScale * 34);

        RelativeLayout.LayoutParams titleViewParams = (RelativeLayout.LayoutParams) vb.layoutTitle.getLayoutParams();
        titleViewParams.topMargin = (int) (hScale * 20);

        RelativeLayout.LayoutParams icBackParams = (RelativeLayout.LayoutParams) vb.icBack.getLayoutParams();
        icBackParams.width = titleIconSize;
        icBackParams.height = titleIconSize;
        icBackParams.leftMargin = (int) (wScale * 20);

        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) vb.ivTitle.getLayoutParams();
        titleParams.width = (int) (161 * wScale);
        titleParams.height = titleIconSize;
        titleParams.leftMargin = (int) (wScale * 10);
        titleParams.rightMargin = (int) (wScale * 10);

        vb.layoutLevel.setMinimumWidth((int) (141 * wScale));
        vb.layoutLevel.setPadding((int) (17 * wScale), 0, (int) (17 * wScale), 0);
        vb.layoutLevel.getLayoutParams().height = (int) (34 * hScale);

        RelativeLayout.LayoutParams layoutContainerParams = (RelativeLayout.LayoutParams) vb.layoutContainer.getLayoutParams();
        layoutContainerParams.topMargin = (int) (76 * hScaleForW);
        layoutContainerParams.leftMargin = (int) (20 * wScaleForW);
        layoutContainerParams.rightMargin = (int) (20 * wScaleForW);

        LinearLayout.LayoutParams shortToneParams = (LinearLayout.LayoutParams) vb.layoutShortTone.getLayoutParams();
        shortToneParams.width = (int) (110 * wScaleForW);
        shortToneParams.height = (int) (36 * hScaleForW);
        shortToneParams.topMargin = (int) (20 * hScaleForW);
        vb.layoutShortTone.setBackground(ImageUtils.getDrawableShape(R.color.spell_btn_bg, (int) (18 * hScaleForW), 1));

        // Phone word items start at the left edge; the tablet builder instead positions the list
        // through rcvParams.
        vb.layoutRcv.setGravity(Gravity.LEFT);

        shortToneBean = new ViewBean();
        shortToneBean.setItemWidth((int) (96 * wScaleForW));
        shortToneBean.setItemHeight((int) (39 * hScaleForW));
        shortToneBean.setItemSize((int) (20 * hScaleForW));
        shortToneBean.setNorDrawable(ImageUtils.getDrawableShape(R.color.spell_short_nor_bg, (int) (6 * hScaleForW), 1));
        shortToneBean.setSelDrawable(ImageUtils.getDrawableShape(R.color.spell_short_sel_bg, (int) (6 * hScaleForW), 1));
    }

    //平板设置
    private void initPadView() {
        hScale = ViewUtils.getHeightScale(768);                                         //高度同比系数
        wScale = ScreenUtils.getScreenHeight() * (4f / 3f) / 1024.0f;                                         //宽度同比系数

        wScaleForW = ViewUtils.getWidthScale(1024);                                  //宽度横屏系数
        hScaleForW = ScreenUtils.getScreenWidth() * (3f / 4f) / 768.0f;

        // The same fallback as on phones, tested with a 548-unit height.
        if ((hScaleForW * 548) > (int) (hScale * 548)) {
            wScaleForW = wScale;
            hScaleForW = hScale;
        }

        // Kept as a field because setWordListPad changes its vertical rules and top margin on
        // every rebuild.
        rcvParams = (RelativeLayout.LayoutParams) vb.layoutRcv.getLayoutParams();
        rcvParams.leftMargin = (int) (196 * wScaleForW);
        // The word list starts 196 landscape units in from the left, and its width is reduced by
        // the same amount so its right edge sits at ScreenUtils.getScreenWidth().
        rcvParams.width = ScreenUtils.getScreenWidth() - (int) (196 * wScaleForW);

        int titleIconSize = (int) (hScale * 60);

        RelativeLayout.LayoutParams titleViewParams = (RelativeLayout.LayoutParams) vb.layoutTitle.getLayoutParams();
        titleViewParams.topMargin = (int) (hScale * 30);

        RelativeLayout.LayoutParams icBackParams = (RelativeLayout.LayoutParams) vb.icBack.getLayoutParams();
        icBackParams.width = titleIconSize;
        icBackParams.height = titleIconSize;
        icBackParams.leftMargin = (int) (wScale * 30);

        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) vb.ivTitle.getLayoutParams();
        titleParams.width = (int) (261 * wScale);
        titleParams.height = titleIconSize;
        titleParams.leftMargin = (int) (wScale * 16);
        titleParams.rightMargin = (int) (wScale * 16);

        vb.layoutLevel.setMinimumWidth((int) (250 * wScaleForW));
        vb.layoutLevel.setPadding((int) (30 * wScaleForW), 0, (int) (30 * wScaleForW), 0);
        vb.layoutLevel.getLayoutParams().height = (int) (60 * hScaleForW);

        RelativeLayout.LayoutParams layoutContainerParams = (RelativeLayout.LayoutParams) vb.layoutContainer.getLayoutParams();
        layoutContainerParams.topMargin = (int) (108 * hScaleForW);
        layoutContainerParams.leftMargin = (int) (30 * wScaleForW);
        layoutContainerParams.rightMargin = (int) (30 * wScaleForW);

        LinearLayout.LayoutParams shortToneParams = (LinearLayout.LayoutParams) vb.layoutShortTone.getLayoutParams();
        shortToneParams.width = (int) (190 * wScaleForW);
        shortToneParams.height = (int) (54 * hScaleForW);
        shortToneParams.topMargin = (int) (20 * hScaleForW);
        vb.layoutShortTone.setBackground(ImageUtils.getDrawableShape(R.color.spell_btn_bg, (int) (27 * hScaleForW), 1));

        shortToneBean = new ViewBean();
        shortToneBean.setItemWidth((int) (166 * wScaleForW));
        shortToneBean.setItemHeight((int) (59 * hScaleForW));
        shortToneBean.setItemSize((int) (36 * hScaleForW));
        shortToneBean.setNorDrawable(ImageUtils.getDrawableShape(R.color.spell_short_nor_bg, (int) (10 * hScaleForW), 1));
        shortToneBean.setSelDrawable(ImageUtils.getDrawableShape(R.color.spell_short_sel_bg, (int) (10 * hScaleForW), 1));
    }

    /**
     * Requires a non-null ruleList. Exactly one rule is flagged when rulePos is in range; if it is
     * not, every flag is cleared and currentRule and the label keep their earlier values.
     */
    private void changeRulePos() {
        for (int i = 0; i < ruleList.size(); i++) {
            Rule rule = ruleList.get(i);
            if (rulePos == i) {
                rule.setSel(true);

                currentRule = rule;
                vb.tvShortTone.setText(StringUtil.initValue(rule.getPhoneticRule(), 1));
            } else {
                rule.setSel(false);
            }
        }
    }

    private void setWordListPad() {

        // Two columns by default; a single word gets one column so it is not pushed to one side.
        int itemSpan = 2;
        if (dictList != null) {
            // With one or two words the list is centred vertically; removing the opposite rule
            // first keeps the top and centre rules from both applying.
            if (dictList.size() == 1) {
                itemSpan = 1;
                rcvParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                rcvParams.addRule(RelativeLayout.CENTER_VERTICAL);
            } else if (dictList.size() == 2) {
                rcvParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                rcvParams.addRule(RelativeLayout.CENTER_VERTICAL);
            } else {
                // Only this branch sets the top margin, so the centred cases keep whatever margin
                // rcvParams already held.
                rcvParams.topMargin = (int) (108 * hScaleForW);
                rcvParams.removeRule(RelativeLayout.CENTER_VERTICAL);
                rcvParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            }

        }

        // Reapplied so the changed rules take effect, since rcvParams is the object read from the
        // view in initPadView.
        vb.layoutRcv.setLayoutParams(rcvParams);

        // One value serves as both horizontal and vertical gap in the grid decoration.
        int spaceSize = (int) (16 * wScaleForW);

        int itemHeight = (int) (266 * hScaleForW);

        ViewBean bean = new ViewBean();
        bean.setItemWidth((int) (376 * wScaleForW));
        bean.setItemHeight(itemHeight);
        bean.setItemPicSize((int) (166 * wScaleForW));
        bean.setItemSize((int) (32 * hScaleForW));
        bean.setTextTopMargin((int) (8 * hScaleForW));
        bean.setTextBottomMargin((int) (3 * hScaleForW));
        bean.setItemFlgWidth((int) (26 * hScaleForW));
        // The word adapter receives the selected rule's phonetic rule when one exists; otherwise
        // the bean leaves it unset.
        if (currentRule != null) {
            bean.setPhoneticRule(currentRule.getPhoneticRule());
        }
        bean.setNorDrawable(ImageUtils.getDrawableShape(R.color.white, (int) (18 * hScaleForW), 1));

        SpellWordAdpter adpter = new SpellWordAdpter(this);
        adpter.setItems(dictList);
        adpter.setBean(bean);
        adpter.setViewEventListener(new ViewEventListener<RuleDict>() {
            @Override
            public void onViewEvent(int type, RuleDict value, int position, View view) {
                if (value != null && !TextUtils.isEmpty(value.getWordAudio())) {
                    MediaPlayerManager.playMusic(AppContext.picUrl() + value.getWordAudio(), SpellingWordLibraryActivity.this);
                } else {
                    ToastUtils.showToast(getResources().getString(R.string.toast_not_audio));
                }
            }
        });
        // The span count is fixed when the manager is built, so a new manager is made for each
        // rebuild.
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(AppContext.getContext(), itemSpan);
        layoutManager.setScrollEnable(true);
        vb.wordRecyclerview.setLayoutManager(layoutManager);

        // Replaced on every call, because this method reruns on every level and rule change and the
        // span count may differ.
        while (vb.wordRecyclerview.getItemDecorationCount() > 0) {
            vb.wordRecyclerview.removeItemDecorationAt(0);
        }
        vb.wordRecyclerview.addItemDecoration(new GridSpacingItemDecoration(itemSpan, spaceSize, spaceSize, false));
        vb.wordRecyclerview.setAdapter(adpter);
    }

    private void setWordListPhone() {
        int itemWidth = (int) (154 * wScaleForW);                  //宽度
        int itemHeight = (int) (216 * hScaleForW);                 //高度

        // The width left after four items and a 15-unit margin is split into three gaps. Example:
        // with wScaleForW 1.0, 676 - 4 × 154 - 15 = 45, so spaceSize is 15.
        float itemSpace = (int) (676 * wScaleForW) - 4 * itemWidth - 15 * wScaleForW;
        int spaceSize = (int) (itemSpace / 3f);

        ViewBean bean = new ViewBean();
        bean.setItemWidth(itemWidth);
        bean.setItemHeight(itemHeight);
        bean.setItemPicSize(itemWidth);
        bean.setItemSize((int) (24 * hScaleForW));
        bean.setTextTopMargin((int) (2 * hScaleForW));
        bean.setTextBottomMargin((int) (3 * hScaleForW));
        bean.setItemFlgWidth((int) (18 * hScaleForW));
        bean.setNorDrawable(ImageUtils.getDrawableShape(R.color.white, (int) (12 * hScaleForW), 1));
        if (currentRule != null) {
            bean.setPhoneticRule(currentRule.getPhoneticRule());
        }

        SpellWordAdpter adpter = new SpellWordAdpter(this);
        adpter.setItems(dictList);
        adpter.setBean(bean);
        adpter.setViewEventListener(new ViewEventListener<RuleDict>() {
            @Override
            public void onViewEvent(int type, RuleDict value, int position, View view) {
                if (value != null && !TextUtils.isEmpty(value.getWordAudio())) {
                    MediaPlayerManager.playMusic(AppContext.picUrl() + value.getWordAudio(), SpellingWordLibraryActivity.this);
                } else {
                    ToastUtils.showToast(getResources().getString(R.string.toast_not_audio));
                }
            }
        });

        vb.wordRecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        OverScrollDecoratorHelper.setUpOverScroll(vb.wordRecyclerview, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);

        // Added only when none exists, so repeated rebuilds do not stack spacing; the first
        // spacing applied stays in effect.
        if (vb.wordRecyclerview.getItemDecorationCount() == 0) {
            vb.wordRecyclerview.addItemDecoration(new SpaceItemDecoration(spaceSize, new int[]{0, (int) (15 * wScaleForW), (int) (15 * wScaleForW)}));
        }
        vb.wordRecyclerview.setAdapter(adpter);
    }

}
