/*
 * Builds a two-row ordering quiz inside a RelativeLayout: a centered top row of square slots, each
 * with a background chosen by its position, and below it a shuffled row of text or image option
 * cards that the user drags onto the slots. setData must supply both lists before the first
 * measure, because the first onMeasure reads the view size, computes every dimension, builds both
 * rows and only then creates the drag helper over topViews. Every touch reaches
 * dispatchTouchEvent, which offers it to the drag helper before the children. A press on a bottom
 * card starts a drag, and the helper's onDragFinish result either pins a copy of the card over the
 * target slot or restores the card. floatViewHelper is shared by the drag, the result handling and
 * the centering animation.
 */
package com.evrilix.htsoundpaint.weight.practice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.Quize.QuizOption;
import com.evrilix.htsoundpaint.module.course.common.view.QuizDragFloatViewHelper;
import com.evrilix.htsoundpaint.module.course.common.view.QuizItemDragHelper;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.practice.listener.OnItemDragListener;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LinkOrderView extends RelativeLayout {
    private static final String TAG = "LinkOrderView";
    private OnItemClickListener mItemListener;
    private Context mContext;
    /**
     * Top options give the slots, bottom options give the draggable cards; both come from setData
     * and are read only when the first measure builds the rows.
     */
    private List<QuizOption> mTopOptionList;
    private List<QuizOption> mBottomOptionList;

    private int padding;//视图间距
    private int radius; //圆角大小
    private int space;//选项间距
    private int viewWidth;
    private int viewHeight;
    private int voiceWidth;//语音视图大小
    private int voiceHeight;
    private int arrowWidth;//箭头大小
    /**
     * Side of every square item in both rows, in pixels; padding, radius, voice, arrow and text
     * sizes are all derived from it.
     */
    private int height;//选项视图大小
    private int maxTextSize;//文本最大值
    /**
     * Left offset of the first item in each row, so that the row of count items is centered
     * horizontally; it is zero when the row would not fit.
     */
    private int centerSpace;//居中目标区域
    /**
     * Selection state is public and set from outside; resetLineStatus expects both views to be
     * assigned before it runs.
     */
    public View tvTopSelected;
    public View tvBottomSelected;
    public Quize.QuizOption topOption;
    public Quize.QuizOption bottomOption;
    public boolean topSelected;
    public boolean bottomSelected;
    private int topPosition;
    private int bottomPosition;
    private int type;
    private int layout;
    /**
     * Number of items per row, used for sizing; it stays 3 unless setData receives two non-empty
     * lists, in which case it becomes the top list size.
     */
    private int count = 3;
    /**
     * Guards the one-time build in onMeasure, so later measure passes reuse the existing views and
     * the existing drag helper.
     */
    private boolean isInit = true;
    private int dragHorSpace;
    /**
     * Vertical gap between the two rows, taken as a fraction of screen height in init.
     */
    private int dragVerticalSpace;
    /**
     * Index i in topViews matches index i in the top option list, because generateTextView always
     * returns a view.
     */
    public List<View> topViews = new ArrayList<>();
    /**
     * Index i in bottomViews matches index i in the shuffled bottom list, because every bottom
     * option produces exactly one view; onDragFinish relies on this when it looks up
     * bottomClickPosition.
     */
    public List<View> bottomViews = new ArrayList<>();
    private List<View> voiceViews = new ArrayList<>();
    private List<LinkLineBean> linkLineBeanList = new ArrayList<>();
    private List<LinkLineBean> newLinkLineBeanList = new ArrayList<>();
    /**
     * 拖动
     */
    private QuizItemDragHelper dragHelper;
    private QuizDragFloatViewHelper floatViewHelper;
    /**
     * Holds the most recent centering animator so that pause, resume and cancel can reach it.
     */
    private ValueAnimator animator;

    public LinkOrderView(Context context) {
        super(context);
        init(context);
    }

    public LinkOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LinkOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LinkOrderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void drawPhoneAndTextForLine() {
        //设置间距
        if (DensityUtil.isTablet(mContext)) {
            space = ViewUtils.setWidth(0.045f);
        } else {
            space = ViewUtils.setWidth(0.058f);
        }
        // Each row gets half of the height that is left after the gap. Example: viewHeight 600 and
        // dragVerticalSpace 40 give height 280. With count 3, space 50 and viewWidth 1200, the row
        // needs 3*280 + 2*50 = 940, so centerSpace is (1200 - 940) / 2 = 130.
        height = (viewHeight - dragVerticalSpace) / 2;
        int limitWidth = viewWidth;
        //每个视图的宽度
        int itemWidth = height;
        centerSpace = (limitWidth - (itemWidth * count + (count - 1) * space)) / 2;
        // When the row is wider than the view, the item size shrinks to fit instead. With
        // viewWidth 800, the same row needs 940 > 800, so height becomes (800 - 100) / 3 = 233 and
        // centerSpace is reset from its negative value to 0.
        if (itemWidth * count + (count - 1) * space > viewWidth) {
            height = (limitWidth - (space * (count - 1))) / count;
            centerSpace = 0;
        }
        // Inner sizes scale with the final item size. On a phone with height 280, padding is 8,
        // radius 35, voice 52, arrow 14 and maxTextSize 41, each truncated to an int.
        if (DensityUtil.isTablet(mContext)) {
            padding = (int) (height * 0.030f);
            radius = (int) (height * 0.134f);
        } else {
            padding = (int) (height * 0.029f);
            radius = (int) (height * 0.126f);
        }
        voiceHeight = voiceWidth = (int) (height * 0.186f);
        arrowWidth = (int) (height * 0.050f);
        maxTextSize = (int) (height * 0.149);
        // Both rows must be built after all sizes above are final, because the item generators
        // read height, padding and maxTextSize.
        addTopView();
        mView();
    }

    private void addTopView() {
        for (int i = 0; i < mTopOptionList.size(); i++) {
            TextView localPhotoView = generateTextView(mTopOptionList.get(i), i);
            if (localPhotoView != null) {
                //左边距
                int rightMargin = getLeftMargin(i);
                LayoutParams rightParams = new LayoutParams(
                        height, height);
                rightParams.leftMargin = rightMargin;
                rightParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                addView(localPhotoView, rightParams);
                topViews.add(localPhotoView);
            }
        }
    }

    private int getLeftMargin(int position) {
        // With height 280, space 50 and centerSpace 130, position 2 sits at 2 * 330 + 130 = 790
        // px; mView uses the same formula, so each card sits directly below the slot of the same
        // index.
        int margin = (position) * (height + space) + (centerSpace);
        return margin;
    }

    private ImageView generateArrowView() {
        ImageView arrowIv = new ImageView(mContext);
        LayoutParams rightParams = new LayoutParams(
                arrowWidth, arrowWidth);
        arrowIv.setLayoutParams(rightParams);
        arrowIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        arrowIv.setImageResource(R.mipmap.read_order_arrow);
        return arrowIv;
    }

    /**
     * Builds a padded container holding the picture, cropped and drawn with rounded corners of
     * radius. It returns null when the option has no picture URL; mView only calls it when one is
     * present.
     */
    private View generateImageView(final QuizOption quizOption, final int position) {
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setPadding(padding, padding, padding, padding);
        relativeLayout.setBackgroundResource(R.mipmap.read_sort_bg_nor);
        if (!TextUtils.isEmpty(quizOption.getPicurl())) {
            ImageView localPhotoView = new ImageView(mContext);

            LayoutParams rightParams = new LayoutParams(
                    height, height);
            localPhotoView.setLayoutParams(rightParams);
            localPhotoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.intoCornerForPx(AppContext.getContext(), radius, AppContext.picUrl() + quizOption.getPicurl(), localPhotoView);
            relativeLayout.addView(localPhotoView);
            // A caption strip is added only for type 2 or 3 and a non-empty option name.
            if (!"".equals(quizOption.getOptionname()) && (type == 2 || type == 3)) {
                TextView tvname = generatePicTextView(quizOption, position);
                relativeLayout.addView(tvname);
                // The label's params are read after addView, because only then does the parent
                // assign RelativeLayout params that can be cast and given the bottom alignment
                // rule.
                RelativeLayout.LayoutParams rightParams1 = (RelativeLayout.LayoutParams) tvname.getLayoutParams();
                rightParams1.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                rightParams1.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                rightParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                tvname.setLayoutParams(rightParams1);
            }
            return relativeLayout;
        }
        return null;
    }

    /**
     * One-line caption that ends with an ellipsis and sits on a translucent rounded background
     * with the same corner radius as the picture.
     */
    private TextView generatePicTextView(final QuizOption quizOption, final int position) {
        TextView textView = new TextView(mContext);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mContext.getResources().getDimensionPixelSize(R.dimen.font_small));
        textView.setBackground(ImageUtils.getDrawableShapeBlrForPx(R.color.toast_bg_color, radius));
        textView.setTextColor(mContext.getResources().getColor(R.color.white));
        textView.setText(quizOption.getOptionname());
        textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_m));
        return textView;
    }

    /**
     * The option name is set here only for type 1; mView sets the text again for every text card.
     */
    private TextView generateBottomView(final QuizOption quizOption, final int position) {
        final TextView localPhotoView = new TextView(mContext);
        if (type == 1) {
            localPhotoView.setText(quizOption.getOptionname());
        }
        // The posted runnable runs after layout, when getLineCount is known, so wrapped text is
        // switched to left alignment while a single line stays centered. The immediate CENTER
        // gravity below is only the starting state.
        localPhotoView.post(new Runnable() {
            @Override
            public void run() {
                if (localPhotoView.getLineCount() > 1) {
                    localPhotoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                } else {
                    localPhotoView.setGravity(Gravity.CENTER);
                }
            }
        });
        setAutoSizeForTextView(localPhotoView);
        localPhotoView.setEllipsize(TextUtils.TruncateAt.END);
        localPhotoView.setGravity(Gravity.CENTER);
        localPhotoView.setPadding(padding * 2, 4, padding * 2, 4);
        localPhotoView.setWidth(height);
        localPhotoView.setHeight(height);
        localPhotoView.setBackgroundResource(R.mipmap.common_sort_bg_nor);
        localPhotoView.setTextColor(mContext.getResources().getColor(R.color.text_color_new));
        localPhotoView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_b));
        return localPhotoView;
    }

    /**
     * Top slot view: a fixed square with auto-sized text, line spacing of 1.1 and gravity that is
     * corrected after layout, as for bottom cards.
     */
    private TextView generateTextView(final QuizOption quizOption, final int position) {
        final TextView localPhotoView = new TextView(mContext);
        localPhotoView.post(new Runnable() {
            @Override
            public void run() {
                if (localPhotoView != null) {
                    if (localPhotoView.getLineCount() > 1) {
                        localPhotoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    } else {
                        localPhotoView.setGravity(Gravity.CENTER);
                    }
                }
            }
        });
        setAutoSizeForTextView(localPhotoView);
        localPhotoView.setEllipsize(TextUtils.TruncateAt.END);
        localPhotoView.setGravity(Gravity.CENTER);
        localPhotoView.setPadding(padding * 2, 4, padding * 2, 4);
        localPhotoView.setLineSpacing(0f, 1.1f);
        localPhotoView.setWidth(height);
        localPhotoView.setHeight(height);
        // The background is looked up by a name built from the 1-based position, so position 0
        // asks for common_order1_bg; only a positive id is applied, and a slot with no matching
        // resource keeps no background.
        int resId = StringUtil.getMipmapResourceId("common_order" + (position + 1) + "_bg");
        if (resId > 0)
            localPhotoView.setBackgroundResource(resId);
        localPhotoView.setTextColor(mContext.getResources().getColor(R.color.text_color_new));
        localPhotoView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_b));
        return localPhotoView;
    }

    private void setAutoSizeForTextView(TextView localPhotoView) {
        //设置TextView大小自适应
        int spMaxSize = mContext.getResources().getDimensionPixelSize(R.dimen.sp_11);
        // Sizes run from the sp_11 dimension up to maxTextSize in 1-pixel steps; the unit 0 is
        // TypedValue.COMPLEX_UNIT_PX. The maximum has to be larger than the minimum, so it is
        // kept at least one pixel above sp_11 when items are small.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(localPhotoView,
                spMaxSize,
                Math.max(maxTextSize, spMaxSize + 1), 1, 0);
    }

    /**
     * 初始化
     *
     * @param context
     */
    private void init(Context context) {
        // padding and radius set here are provisional values from screen height;
        // drawPhoneAndTextForLine replaces both once the item size is known, while
        // dragVerticalSpace is kept.
        this.mContext = context;
        floatViewHelper = new QuizDragFloatViewHelper();
        padding = ViewUtils.setHeight(0.029f);
        radius = ViewUtils.setHeight(0.053f);
        if (DensityUtil.isTablet(mContext)) {
            dragVerticalSpace = ViewUtils.setHeight(0.063f);
        } else {
            dragVerticalSpace = ViewUtils.setHeight(0.052f);
        }
    }

    /**
     * 布局
     */
    private void mView() {
        for (int i = 0; i < mBottomOptionList.size(); i++) {
            final QuizOption quizOption = mBottomOptionList.get(i);
            View view;
            // An option with a picture URL becomes an image card, and any other option becomes a
            // text card.
            if (!TextUtils.isEmpty(quizOption.getPicurl())) {
                view = generateImageView(quizOption, i);
            } else {
                view = generateBottomView(quizOption, i);
                ((TextView) view).setText(quizOption.getOptionname());
            }
            if (view != null) {
                final int finalI = i;
                //设置拖动
                view.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Only ACTION_DOWN starts the drag, passing the card, its index in the
                        // shuffled list, the option and the quiz type to the helper. Returning
                        // true keeps the touch stream on this card.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            dragHelper.startDrag(v,
                                    finalI, quizOption, type);
                            if (mItemListener != null) {
                                mItemListener.startReadDrag();
                            }
                            if (voiceViews != null && finalI < voiceViews.size()) {
                                voiceViews.get(finalI).setVisibility(GONE);
                            }
                        }
                        return true;
                    }
                });
                LayoutParams rightParams = new LayoutParams(
                        height, height);
                // Bottom cards sit one item height plus the row gap below the top edge, with the
                // same horizontal placement as the slots above.
                rightParams.leftMargin = (height + space) * i + (centerSpace);
                rightParams.topMargin = (height) + dragVerticalSpace;
                addView(view, rightParams);
                bottomViews.add(view);
            }
        }
    }

    /**
     * 获取坐标
     */
    private int[] getLocation(View paramView) {
        int[] arrayOfInt = new int[2];
        paramView.getLocationOnScreen(arrayOfInt);
        return arrayOfInt;
    }

    /**
     * Each bottom option first stores its current index through setOrder, and only then is the
     * list shuffled, so the original order is still recorded after the cards are mixed. Shuffling
     * changes the caller's list in place.
     */
    public void setData(List<QuizOption> topData, List ttttt, String[] arrays, int type, int lay) {
        this.mTopOptionList = topData;
        this.mBottomOptionList = ttttt;
        this.type = type;
        this.layout = lay;
        // count and the shuffle change only when both lists are non-empty; otherwise the lists are
        // still stored, and count keeps its earlier value.
        if (mTopOptionList != null && mTopOptionList.size() != 0) {
            if (mBottomOptionList != null && mBottomOptionList.size() != 0) {
                count = mTopOptionList.size();
                for (int i = 0; i < mBottomOptionList.size(); i++) {
                    mBottomOptionList.get(i).setOrder(i);
                }
                Collections.shuffle(mBottomOptionList);
            }
        }
    }

    public void setOnItemClick(OnItemClickListener onItemClickListener) {
        mItemListener = onItemClickListener;
    }

    /**
     * 调整页面状态
     */
    public void resetLineStatus() {
        tvTopSelected.setSelected(false);
        tvBottomSelected.setSelected(false);
        tvTopSelected.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
        tvBottomSelected.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
        if (tvBottomSelected instanceof TextView) {
            ((TextView) tvBottomSelected).setTextColor(getResources().getColor(R.color.text_color_new));
        }
        topSelected = false;
        bottomSelected = false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The drag helper sees each event first; children receive the event only when the helper
        // does not consume it.
        return dragHelper.onTouch(event) || super.dispatchTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are used whatever the measure mode, and the first pass turns them into
        // the whole layout. The drag helper is created after the rows are built because it is
        // given topViews.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isInit) {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(viewWidth, viewHeight);
            drawPhoneAndTextForLine();
            dragHelper = new QuizItemDragHelper(topViews, floatViewHelper);
            dragHelper.setOnItemDragListener(new OnBaseDragListener());
            isInit = false;
        }
    }

    public void pauseAnimator() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resumeAnimator() {
        if (animator != null) {
            animator.resume();
        }
    }

    /**
     * Removes the three floating overlays, restores both rows to their normal look, and then stops
     * any running centering animation.
     */
    public void cancelAnimation() {
        floatViewHelper.removeBgView();
        floatViewHelper.removeTopView();
        floatViewHelper.removeBottomView();
        resetTopStatus();
        resetBottomStatus();
        if (animator != null) {
            animator.cancel();
        }
    }

    public void resetBottomStatus() {
        for (View view : bottomViews) {
            view.setSelected(false);
            view.setBackgroundResource(R.mipmap.read_sort_bg_nor);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(getResources().getColor(R.color.text_color_new));
                ((TextView) view).setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_db));
            }
        }
        bottomSelected = false;
    }


    public void resetTopStatus() {
        for (View view : topViews) {
            view.setSelected(false);
            view.setBackgroundResource(R.mipmap.read_sort_bg_nor);
        }
        topSelected = false;
    }

    public void startTranslateAnimation() {
        // Hides the voice view for bottomPosition, if one exists, before the card moves.
        if (voiceViews != null && bottomPosition < voiceViews.size()) {
            voiceViews.get(bottomPosition).setVisibility(GONE);
        }
        // A 0-to-1 fraction is run over 1200 ms and passed each frame to floatViewHelper, which
        // moves the read view toward the screen-centre target.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        // Half of one value minus half the item size centers a height-wide item; tablets skip the
        // BarUtils.getStatusBarHeight() offset.
        int endX = ScreenUtils.getAppScreenWidth() / 2 - height / 2 + (DensityUtil.isTablet(mContext) ? 0 : BarUtils.getStatusBarHeight());
        // Example: a screen height of 1920 and height 280 give endY = 960 - 140 = 820.
        int endY = ScreenUtils.getScreenHeight() / 2 - height / 2;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                int[] value = new int[]{endX, endY};
                floatViewHelper.updateReadView(value, value, f);
                // At the final fraction of exactly 1, the correct callback fires and the helper's
                // own animator starts; this requires a listener to be set through setOnItemClick.
                if (f == 1) {
                    mItemListener.onAnswerCorrect();
                    floatViewHelper.startAnimator(1);
                }
            }

        });
        animator.setDuration(1200);
        animator.start();
    }

    /**
     * Receives the drag helper's result: booleans[0] tells whether the drop was correct, and
     * booleans[1] tells whether an incorrect drop should be reported.
     */
    public class OnBaseDragListener extends OnItemDragListener {

        @Override
        public void onDragFinish(boolean[] booleans, int bottomClickPosition, int topClickPosition) {
            super.onDragFinish(booleans, bottomClickPosition, topClickPosition);
            if (booleans[0]) {
                View view = bottomViews.get(bottomClickPosition);
                // On a correct drop, a floating copy of the dragged card is added using the target
                // slot's own layout params, so it lands exactly over that slot.
                View floatView = floatViewHelper.createReadFloatView(view, null);
                floatView.setVisibility(VISIBLE);
                //把拖动的View添加到上面
                View mainViewChild = topViews.get(topClickPosition);
                addView(floatView, mainViewChild.getLayoutParams());
                //正确回调
                mItemListener.onAnswerCorrect();
            } else {
                // On any other drop, the card's voice view and the card itself are made visible
                // again; text cards also get their normal background, color and font back.
                if (voiceViews != null && bottomClickPosition < voiceViews.size()) {
                    voiceViews.get(bottomClickPosition).setVisibility(VISIBLE);
                }
                View view = bottomViews.get(bottomClickPosition);
                view.setVisibility(VISIBLE);
                if (view instanceof TextView) {
                    view.setBackgroundResource(R.mipmap.common_sort_bg_nor);
                    ((TextView) view).setTextColor(AppContext.getContext().getResources().getColor(R.color.text_color_new));
                    ((TextView) view).setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_db));
                }
                // A failed drop triggers onAnswerError only when booleans[1] is set, so some
                // failed drops restore the card without reporting an error.
                if (booleans[1]) {
                    mItemListener.onAnswerError();
                }
            }
        }
    }

    /**
     * Callbacks to the host screen; this view calls onAnswerCorrect, onAnswerError and
     * startReadDrag without null checks in the drag-finish and animation paths.
     */
    public interface OnItemClickListener {
        void onAnswerCorrect();

        void onAnswerError();

        void onAnswerClick();

        void onVoiceClick(View view, int position);

        void startReadDrag();
    }
}
