/*
 * Builds a two-row matching quiz inside a RelativeLayout: a top row of sound buttons and a bottom
 * row of square pictures, sized from the view's own measured size. setData must run before the
 * first measure, because onMeasure adds both rows once from the stored lists. A listener must be
 * set through setOnItemClick before any tap, since the click handlers call it without a null
 * check. A tap on each row records the choice in the public selection fields. When both rows hold
 * a choice, a pair whose ids both appear in the answer entry for the top item's index is passed to
 * QuizDragFloatViewHelper and animated toward the screen centre; any other pair is reported
 * through onAnswerError.
 */
package com.evrilix.htsoundpaint.weight.practice;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.module.course.common.view.QuizDragFloatViewHelper;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AudioPhotoConnectView extends RelativeLayout {

    private static final String TAG = "AudioPhotoConnectView";
    /**
     * Top options map one-to-one onto sound buttons; their index also selects the entry in answers
     * that a pair is checked against.
     */
    private List<Quize.QuizOption> mTopOptionList;
    private List<Quize.QuizOption> mBottomOptionList;
    public boolean topSelected;
    public boolean bottomSelected;
    public View tvTopSelected;
    public View tvBottomSelected;
    public Quize.QuizOption topOption;
    public Quize.QuizOption bottomOption;

    private OnItemClickListener mItemListener;

    private int topPadding;
    private int padding;
    private int space;
    private int height;
    private int dragVerticalSpace;
    private int dragHorSpace;
    /**
     * Number of columns used for sizing; it keeps its last value unless setData receives two
     * non-empty lists.
     */
    private int count = 3;
    private int centerSpace;
    private int viewWidth;
    private int viewHeight;
    private int type;
    private Drawable voiceBgNor;
    private Drawable voiceBgSel;
    private Drawable picBorderNor;
    private Drawable picBorderSel;
    private Drawable whitBorder;
    private int voiceHeight;
    private int maxTextSize;
    private int voiceWidth;
    private int radius;
    private ValueAnimator animator;
    private String[] answers;
    /**
     * Index of the most recently tapped sound button, used as the answers index when the pair is
     * completed from the bottom row.
     */
    private int order;
    private int layout;
    /**
     * Guards onMeasure so children are created only on the first measure pass; later passes keep
     * the first size.
     */
    private boolean isInit = true;
    private Context mContext;
    private QuizDragFloatViewHelper floatViewHelper;
    public List<View> topViews = new ArrayList<>();
    public List<View> bottomViews = new ArrayList<>();
    /**
     * Index of the most recently tapped picture, read by startTranslateAnimation.
     */
    private int bottomPosition;
    private List<View> voiceViews = new ArrayList<>();

    public AudioPhotoConnectView(Context context) {
        super(context);
        init(context);
    }

    public AudioPhotoConnectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioPhotoConnectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AudioPhotoConnectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        floatViewHelper = new QuizDragFloatViewHelper();
        padding = ViewUtils.setHeight(0.029f);
        radius = ViewUtils.setHeight(0.053f);
    }

    /**
     * The bottom list is shuffled in place, so the caller's list object is reordered as well; only
     * the top list keeps its order, which keeps top indexes in step with answers.
     */
    public void setData(List<Quize.QuizOption> topOptionList, List bottomOptionList, String[] answers, int type, int layout) {
        this.mTopOptionList = topOptionList;
        this.mBottomOptionList = bottomOptionList;
        this.answers = answers;
        this.type = type;
        this.layout = layout;
        if (mTopOptionList != null && mTopOptionList.size() != 0 && mBottomOptionList != null && mBottomOptionList.size() != 0) {
            count = mTopOptionList.size();
            Collections.shuffle(mBottomOptionList);
        }
    }

    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are used whatever the measure mode, so the view needs a definite width
        // and height on its first pass.
        if (isInit) {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(viewWidth = MeasureSpec.getSize(widthMeasureSpec), viewHeight);
            new StringBuilder().append("onMeasure: ").append(viewWidth).append("=>").append(viewHeight).append("=>").append(ScreenUtils.getScreenHeight());
            drawPhoneAndTextForLine();
            isInit = false;
        }
    }

    //根据控件尺寸计算各子控件大小，并添加上下两排控件
    private void drawPhoneAndTextForLine() {
        // Worked example on a phone with a 1000 x 500 view and count 3: space = 43, height = 213,
        // the row is 3*213 + 2*43 = 725 wide, so centerSpace = (1000 - 725) / 2 = 137.
        if (DensityUtil.isTablet(mContext)) {
            space = (int) (viewWidth * 0.05f);
            height = (int) (viewHeight * 0.37);
        } else {
            space = (int) (viewWidth * 0.043f);
            height = (int) (viewHeight * 0.426);
        }

        centerSpace = (viewWidth - ((height * count + space * (count - 1)))) / 2;
        //总宽度超出控件宽度时按控件宽度重新计算高度，并取消居中边距
        if (height * count + space * (count - 1) > viewWidth) {
            height = (viewWidth - space * (count - 1)) / count;
            centerSpace = 0;
        }
        int strokeWith;
        int voiceStorkeWith;

        // On tablets the sound button is sized from the picture height; on phones it is sized from
        // the view height, with a fixed width-to-height ratio of 2.91.
        if (DensityUtil.isTablet(mContext)) {
            padding = (int) (height * 0.03f);
            radius = (int) (height * 0.15f);

            strokeWith = (int) (height * 0.12f);
            voiceHeight = (int) (height * 0.35f);
            voiceWidth = (int) (height * 0.98f);
            topPadding = (int) (viewHeight * 0.111);
            dragVerticalSpace = (int) (viewHeight * 0.5f);
        } else {
            padding = (int) (height * 0.029f);
            radius = (int) (height * 0.149f);
            strokeWith = (int) (height * (0.119f));
            voiceHeight = (int) (viewHeight * 0.145f);
            voiceWidth = (int) (voiceHeight * 2.91f);
            topPadding = (int) (viewHeight * 0.126);
            dragVerticalSpace = (int) (viewHeight * 0.449f);
        }

        voiceStorkeWith = (int) (voiceHeight * 0.086f);
        voiceBgNor = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, (int) (voiceHeight * 0.565), voiceStorkeWith, R.color.transparent);
        // The two voice drawables differ only in their last colour argument; the selected one
        // becomes the visible border of a tapped sound button.
        voiceBgSel = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, (int) (voiceHeight * 0.565), voiceStorkeWith, R.color.quiz_voice_sel_border);

        picBorderNor = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, strokeWith, (int) (height * 0.03f), R.color.quiz_pic_border_nor);
        picBorderSel = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, strokeWith, (int) (height * 0.03f), R.color.quiz_pic_border_sel);
        whitBorder = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, strokeWith, (int) (height * 0.036f), R.color.white);
        // Both rows read height, space and centerSpace, so they can only be built after the values
        // above are set.
        addTopView();
        mView();
    }

    //上方发音标题控件生成
    private void addTopView() {
        if (mTopOptionList == null || mTopOptionList.size() < 1) {
            return;
        }
        for (int i = 0; i < mTopOptionList.size(); i++) {
            final Quize.QuizOption topOption = mTopOptionList.get(i);
            RelativeLayout rlTopContain = generateVoiceView();
            if (rlTopContain != null) {
                final int position = i;

                rlTopContain.setOnClickListener(view -> {
                    // Tapping another button clears the highlight on every sound button first;
                    // tapping the same one again keeps it and just replays the callback.
                    if (tvTopSelected != view) {
                        resetTopStatus();
                    }

                    ImageView imageView = view.findViewById(R.id.tv_quiz_voice);
                    ImageView border = view.findViewById(R.id.tv_quiz_voice_border);
                    // The listener receives the inner icon view and the option's index.
                    mItemListener.onVoiceClick(imageView, position);

                    imageView.setImageResource(R.mipmap.vp_sy_on);
                    border.setVisibility(View.VISIBLE);

                    // Recording order here lets a later picture tap check against this button's
                    // answer entry.
                    order = position;
                    topSelected = true;
                    tvTopSelected = view;
                    this.topOption = topOption;
                    if (bottomSelected) {
                        // order was just set to position, so both lookups read the same answer
                        // entry. Both option ids must appear in it as whole numbers.
                        if (StringUtil.containsId(this.answers[position], this.topOption.getOptionid() + "") && StringUtil.containsId(this.answers[order], this.bottomOption.getOptionid() + "")) {
                            // Disabling the layout happens only on a match completed from this
                            // side; a match completed from the picture side leaves the layout
                            // enabled.
                            setEnabled(false);
                            tvTopSelected.setVisibility(GONE);
                            tvBottomSelected.setVisibility(GONE);
                            floatViewHelper.createTopAndBottomForReadView(tvTopSelected, tvBottomSelected, getLocation(tvTopSelected), getLocation(tvBottomSelected), whitBorder);
                            startTranslateAnimation();
                        } else {
                            mItemListener.onAnswerError();
                        }
                    }
                });
                // Sound buttons sit on the same column grid as the pictures, so button i lines up
                // with picture i; with the example above, i = 2 starts at 2*(213+43) + 137 = 649.
                int leftMargin = getLeftMargin(i);
                LayoutParams rlLp = new LayoutParams(voiceWidth, voiceHeight);
                rlLp.leftMargin = leftMargin;
                rlLp.topMargin = topPadding;
                rlLp.addRule(ALIGN_PARENT_TOP);
                this.addView(rlTopContain, rlLp);
                topViews.add(rlTopContain);
            }
        }
    }

    /**
     * The two stacked images carry fixed ids so click handlers and reset methods can find them by
     * findViewById; the border starts hidden and is shown only on selection.
     */
    private RelativeLayout generateVoiceView() {
        RelativeLayout rlTopContain = new RelativeLayout(mContext);
        LayoutParams rlTopContainLp = new LayoutParams(voiceWidth, voiceHeight);
        rlTopContain.setLayoutParams(rlTopContainLp);

        ImageView tvText = new ImageView(mContext);
        tvText.setId(R.id.tv_quiz_voice);
        LayoutParams txtLp = new LayoutParams(voiceWidth, voiceHeight);
        tvText.setLayoutParams(txtLp);
        tvText.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GlideUtil.intoDefault(mContext, R.mipmap.vp_sy, tvText);
        rlTopContain.addView(tvText);

        ImageView tvTextBg = new ImageView(mContext);
        tvTextBg.setId(R.id.tv_quiz_voice_border);
        LayoutParams txtBgLp = new LayoutParams(voiceWidth, voiceHeight);
        tvTextBg.setLayoutParams(txtBgLp);
        tvTextBg.setBackground(voiceBgSel);
        tvTextBg.setVisibility(GONE);
        rlTopContain.addView(tvTextBg);
        return rlTopContain;
    }

    //根据选项位置获得上方内容左边距
    private int getLeftMargin(int position) {
        // Columns advance by one picture height plus one gap, offset by the centring margin.
        return position * (height + space) + centerSpace;
    }

    //下方开始作答选项控件生成
    private void mView() {
        if (mBottomOptionList == null || mBottomOptionList.size() < 1) {
            return;
        }
        for (int i = 0; i < mBottomOptionList.size(); i++) {
            final Quize.QuizOption option = mBottomOptionList.get(i);
            // An option without a picture URL yields null and is skipped, but the others keep
            // index-based columns, leaving an empty slot.
            final View imgView = generateImageView(option, i);
            if (imgView != null) {
                int position = i;
                imgView.setOnClickListener(view -> {
                    mItemListener.onAnswerClick();
                    // The pause icon is set only when voiceViews holds a view at this picture's
                    // index.
                    if (voiceViews != null && position < voiceViews.size()) {
                        View tvTopBg = voiceViews.get(position);
                        if (tvTopBg instanceof ImageView) {
                            ((ImageView) tvTopBg).setImageResource(R.mipmap.read_option_pause);
                        }
                    }

                    if (tvBottomSelected != view) {
                        resetBottomStatus();
                    }

                    // The border image is looked up inside the picture container and switched to
                    // the selected drawable.
                    ImageView mView = imgView.findViewById(R.id.quiz_pic_border);
                    mView.setBackground(picBorderSel);

                    if (view instanceof TextView) {
                        TextView txtView = (TextView) view;
                        txtView.setTextColor(getResources().getColor(R.color.white));
                        txtView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_b));
                    }

                    bottomSelected = true;
                    tvBottomSelected = view;
                    bottomOption = option;
                    // Only the last tapped picture's index is kept, replacing any earlier one.
                    bottomPosition = position;

                    if (topSelected) {
                        new StringBuilder().append("mView: ").append(topOption.getOptionid()).append("=>").append(bottomOption.getOptionid()).append("=>").append(answers[order]);
                        // topSelected is set only together with topOption and order, so both are
                        // filled when this check runs; answers must have an entry for every top
                        // index.
                        if (StringUtil.containsId(this.answers[order], topOption.getOptionid() + "") && StringUtil.containsId(this.answers[order], bottomOption.getOptionid() + "")) {
                            tvTopSelected.setVisibility(GONE);
                            tvBottomSelected.setVisibility(GONE);
                            // Both chosen views are hidden before the helper builds floating
                            // copies at their current screen positions.
                            floatViewHelper.createTopAndBottomForReadView(tvTopSelected, tvBottomSelected, getLocation(tvTopSelected), getLocation(tvBottomSelected), whitBorder);
                            startTranslateAnimation();
                        } else {
                            mItemListener.onAnswerError();
                        }
                    }
                });
                // Pictures are square, one height on each side, placed dragVerticalSpace below the
                // top edge.
                LayoutParams imgLp = new LayoutParams(height, height);
                imgLp.leftMargin = (height + space) * i + centerSpace;
                imgLp.topMargin = dragVerticalSpace;
                this.addView(imgView, imgLp);
                bottomViews.add(imgView);
            }
        }
    }

    /**
     * Screen coordinates, not layout coordinates, are returned because the float helper positions
     * its copies on screen.
     */
    private int[] getLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    //取消动画并重置上下控件状态
    public void cancelAnimation() {
        // Floating copies are removed and both rows reset, but views hidden by a match stay
        // hidden.
        floatViewHelper.removeBgView();
        floatViewHelper.removeTopView();
        floatViewHelper.removeBottomView();
        resetTopStatus();
        resetBottomStatus();
        if (animator != null)
            animator.cancel();
    }

    /**
     * Does nothing before the first match, since no animator exists until then.
     */
    public void pauseAnimator() {
        if (animator != null)
            animator.pause();
    }

    /**
     * resume() continues a paused animation from where it stopped.
     */
    public void resumeAnimator() {
        if (animator != null)
            animator.resume();
    }


    //启动平移动画
    public void startTranslateAnimation() {
        // The view in voiceViews at the last picture's index is hidden when the list has one
        // there.
        if (voiceViews != null && bottomPosition < voiceViews.size()) {
            View tvTopBg = voiceViews.get(bottomPosition);
            tvTopBg.setVisibility(GONE);
        }
        // A new animator replaces any previous one on each match, running from 0 to 1 over 1200
        // ms.
        animator = ValueAnimator.ofFloat(0, 1);
        // This local height shadows the field: the end size is 8% larger than a picture.
        int height = (int) (this.height * 1.08f);
        int drawableWidth = height / 2;
        // Example with a 2000 px app width and a picture height of 213: the enlarged size is 230
        // and half of it is 115, so X moves from 1000 - 106 = 894 to 1000 - 115 = 885, with the
        // status bar height added on phones.
        final int fromStartX = ScreenUtils.getAppScreenWidth() / 2 - this.height / 2 + (DensityUtil.isTablet(mContext) ? 0 : BarUtils.getStatusBarHeight());
        final int toEndX = ScreenUtils.getAppScreenWidth() / 2 - drawableWidth + (DensityUtil.isTablet(mContext) ? 0 : BarUtils.getStatusBarHeight());
        // Y starts half a sound button above the screen centre and ends half the enlarged picture
        // above it.
        final int fromStartY = ScreenUtils.getScreenHeight() / 2 - voiceHeight / 2;
        final int toEndY = ScreenUtils.getScreenHeight() / 2 - drawableWidth;

        animator.addListener(new AnimatorListenerAdapter() {
        });

        final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                // Each frame passes both endpoints and the current fraction to the helper, which
                // moves the floating copies.
                floatViewHelper.updateReadView(new int[]{fromStartX, fromStartY}, new int[]{toEndX, toEndY}, value);
                // The correct-answer callback and the helper's follow-up animation are triggered
                // only when the animated value reaches exactly 1.
                if (value == 1) {
                    mItemListener.onAnswerCorrect();
                    floatViewHelper.startAnimator();
                    // 处理完成回调
                }
            }
        };

        animator.addUpdateListener(updateListener);

        animator.setDuration(1200);
        animator.start();
    }

    //重置上方发音控件显示状态
    public void resetTopStatus() {
        // Every sound button gets its default icon back and its border hidden; tvTopSelected and
        // topOption keep their last values.
        for (View topView : topViews) {
            ImageView imageView = topView.findViewById(R.id.tv_quiz_voice);
            ImageView border = topView.findViewById(R.id.tv_quiz_voice_border);
            imageView.setImageResource(R.mipmap.vp_sy);
            border.setVisibility(View.GONE);
        }

        topSelected = false;
    }

    //重置下方图片控件显示状态
    public void resetBottomStatus() {
        // Every picture gets its unselected border back; tvBottomSelected, bottomOption and
        // bottomPosition keep their last values.
        for (View bottomView : bottomViews) {
            bottomView.setSelected(false);
            ImageView mView = bottomView.findViewById(R.id.quiz_pic_border);
            mView.setBackground(picBorderNor);
        }
        bottomSelected = false;
    }

    //重置两个控件显示状态
    public void resetLineStatus() {
        // Needs at least one earlier tap on each row, since tvTopSelected and tvBottomSelected are
        // dereferenced here directly.
        tvTopSelected.setSelected(false);
        tvBottomSelected.setSelected(false);

        ImageView imageView = tvTopSelected.findViewById(R.id.tv_quiz_voice);
        ImageView border = tvTopSelected.findViewById(R.id.tv_quiz_voice_border);
        imageView.setImageResource(R.mipmap.vp_sy);
        border.setVisibility(View.GONE);

        ImageView mView = tvBottomSelected.findViewById(R.id.quiz_pic_border);
        // The border lookup may return null for a bottom view without a border image, so it is
        // checked before use.
        if (mView != null) {
            mView.setBackground(picBorderNor);
        }
        if (tvBottomSelected instanceof TextView) {
            TextView tvText = (TextView) tvBottomSelected;
            tvText.setTextColor(getResources().getColor(R.color.text_color_new));
        }

        topSelected = false;
        bottomSelected = false;
    }

    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    private ImageView generateVoiceBorder() {
        ImageView border = new ImageView(mContext);
        border.setLayoutParams(new LayoutParams(voiceWidth, voiceHeight));
        border.setScaleType(ImageView.ScaleType.CENTER_CROP);
        border.setBackground(voiceBgSel);
        border.setVisibility(GONE);
        return border;
    }

    /**
     * Returns a container holding the rounded picture and a border layer of the same size on top,
     * whose id lets the click handler and resets swap its drawable.
     */
    private View generateImageView(Quize.QuizOption option, int index) {
        RelativeLayout rlPicContain = new RelativeLayout(mContext);
        if (!TextUtils.isEmpty(option.getPicurl())) {
            ImageView ivImg = new ImageView(mContext);
            LayoutParams imgImgLp = new LayoutParams(height, height);
            ivImg.setLayoutParams(imgImgLp);
            ivImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The picture URL is the app's base picture address followed by the option's relative
            // path.
            GlideUtil.intoCornerForPx(AppContext.getContext(), radius, AppContext.picUrl() + option.getPicurl(), ivImg);
            rlPicContain.addView(ivImg);

            ImageView ivImgBg = new ImageView(mContext);
            ivImgBg.setId(R.id.quiz_pic_border);
            LayoutParams imgBgLp = new LayoutParams(height, height);
            ivImgBg.setLayoutParams(imgBgLp);
            ivImgBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivImgBg.setBackground(picBorderNor);
            rlPicContain.addView(ivImgBg);
            return rlPicContain;
        }
        return null;
    }

    private View generateBgView() {
        TextView tvTextBg = new TextView(mContext);
        tvTextBg.setBackground(getResources().getDrawable(R.drawable.shape_quiz_drag_bg));
        return tvTextBg;
    }

    /**
     * Needs to be called before any row item can be tapped.
     */
    public void setOnItemClick(OnItemClickListener listener) {
        this.mItemListener = listener;
    }

    /**
     * onVoiceClick fires on every sound-button tap, onAnswerClick on every picture tap,
     * onAnswerError on a wrong pair, and onAnswerCorrect when a match animation reaches its end.
     */
    public interface OnItemClickListener {
        void onAnswerClick();

        void onAnswerCorrect();

        void onAnswerError();

        void startReadDrag();

        void onVoiceClick(View view, int tag);
    }
}
