/*
 * Lays out one draggable voice button per top option in a row near the top, and one bordered sort
 * panel per bottom label below them; the user drags a voice button onto the panel whose index
 * equals that option's order. setData must run before the first measure, because the first
 * onMeasure derives scale factors from the measured size, builds every child view once and creates
 * the ItemDragHelper over bottomViews. dispatchTouchEvent offers every touch to that helper first.
 * When a drag ends, OnBaseDragListener either hides the button and marks the target panel, or
 * restores the button. Tap selection is kept in topSelected, tvTopSelected and topOption until a
 * reset method clears the flags.
 */
package com.evrilix.htsoundpaint.weight.practice;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.module.course.common.view.DragImageView;
import com.evrilix.htsoundpaint.module.course.common.view.GestureDetectorListener;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.module.course.common.view.QuizDragFloatViewHelper;
import com.evrilix.htsoundpaint.weight.practice.listener.OnItemDragListener;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AudioSortConnectView extends RelativeLayout {

    private static final String TAG = "AudioSortConnectView";

    private Context            mContext;
    private OnItemClickListener mItemListener;
    private ItemDragHelper     dragHelper;
    private QuizDragFloatViewHelper floatViewHelper;
    private ValueAnimator animator;

    public boolean   topSelected;
    public boolean   bottomSelected;
    public View      tvTopSelected;
    public View      tvBottomSelected;
    public  Quize.QuizOption topOption;
    public  Quize.QuizOption bottomOption;

    private int viewWidth;
    private int viewHeight;
    /**
     * Number of columns; setData overwrites it with the option count before layout uses it.
     */
    private int  count        = 3;   //图片列数
    private int  space;              //图片间距
    private int  height;             //图片高度
    private int  centerSpace;        //图片居中的边距
    private int  voiceWidth;         //语音按钮宽度
    private int  voiceHeight;        //语音按钮高度
    private int  padding;
    private int  radius;
    private int  topPadding;         //语音按钮顶部边距
    private int  dragVerticalSpace;  //下边框拖动位置
    private int  borderWidth;
    private int  sortSelHeight;
    private int  selTopPadding;
    private int  maxTextSize;

    private float                          hScale, wScale;

    /**
     * topViews holds one voice button per shuffled option, so a button's index here is the
     * position reported to listeners and the fromPos of a drag.
     */
    public  List<View>         topViews    = new ArrayList<>();
    public  List<View>         bottomViews = new ArrayList<>();
    private List<View>         voiceViews  = new ArrayList<>();
    /**
     * sortViews holds one mark row per sort panel, at the same index as that panel in bottomViews,
     * so a drop's toPos selects both.
     */
    public  List<LinearLayout> sortViews   = new ArrayList<>();
    public List<Boolean> topSelList = new ArrayList<>();
    public List<Boolean> bottomSelList = new ArrayList<>();

    private List<Quize.QuizOption> mTopOptionList;
    private List<Quize.QuizOption> mBottomOptionList;
    private String[] sortList;
    private int layout;
    private int type;
    /**
     * Cleared after the first measure, so children are built only once even though onMeasure runs
     * many times.
     */
    private boolean isInit = true;

    private int bottomPosition;

    public AudioSortConnectView(Context context) {
        super(context);
        init(context);
    }

    public AudioSortConnectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioSortConnectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AudioSortConnectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void init(Context context) {
        mContext = context;
        floatViewHelper = new QuizDragFloatViewHelper();
        padding = ViewUtils.setHeight(0.029f);
        radius = ViewUtils.setHeight(0.053f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Scales are measured against a design size of 1076 by 540 on tablets and 686 by 316 on
        // phones; a phone view of exactly 686 by 316 gets hScale = wScale = 1.
        if (isInit){
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
            if (DensityUtil.isTablet(mContext)) {
                hScale = viewHeight / 540.0f;
                wScale = viewWidth / 1076.0f;
            } else {
                hScale = viewHeight / 316.0f;
                wScale = viewWidth / 686.0f;
            }
            setMeasuredDimension(viewWidth, viewHeight);
            Log.d(TAG,"onMeasure: "+viewWidth+"=>"+viewHeight+"=>"+ ScreenUtils.getScreenHeight());
            drawSortPicture();
            // The helper is created only after drawSortPicture, because it keeps the bottomViews
            // list that addSortView fills.
            dragHelper = new ItemDragHelper(bottomViews,floatViewHelper);
            dragHelper.setOnItemDragListener(new OnBaseDragListener());
            isInit = false;
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Fields are assigned before the empty check, so an empty or null topList still replaces the
     * previous data. Only the first measure reads these fields.
     */
    public void setData(List<Quize.QuizOption> topList, String[] bottom, String[] orders, int type, int layout) {
        this.mTopOptionList = topList;
        this.sortList = bottom;
        this.type = type;
        this.layout = layout;

        if (topList == null || topList.size() == 0)
            return;

        // Each option's order is the index of the first orders entry whose text contains the
        // option id as a whole number. For example, id 3 with orders {"13","3"} gets order 1. Options
        // that match no entry keep their previous order.
        for (Quize.QuizOption item : this.mTopOptionList) {
            for (int i = 0; i < orders.length; i++) {
                if (StringUtil.containsId(orders[i], item.getOptionid() + "")) {
                    item.setOrder(i);
                    break;
                }
            }
        }
        // Collections.shuffle reorders the caller's list in place to randomise the button order.
        // The order values set above stay attached to each option, so the correct panel does not
        // depend on display position.
        Collections.shuffle(mTopOptionList);
        count = this.mTopOptionList.size();

    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.mItemListener = listener;
    }

    public void startTranslateAnimation(){
        // Hides the voice view at bottomPosition only when the list is long enough to hold that
        // index.
        if (voiceViews!=null&&bottomPosition<voiceViews.size())
            voiceViews.get(bottomPosition).setVisibility(View.GONE);
        animator = ValueAnimator.ofFloat(0, 1);
        // Targets put the floating view's top-left at half its size before the screen centre; on
        // phones the status bar height is added to x.
        int toX = ScreenUtils.getAppScreenWidth() / 2 - height / 2 + (DensityUtil.isTablet(mContext) ? 0 : BarUtils.getStatusBarHeight() );
        int toY = ScreenUtils.getScreenHeight() / 2 - height / 2;
        animator.addListener(new AnimatorListenerAdapter() {
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float p = (float) animation.getAnimatedValue();
                int[] position = {toX, toY};
                floatViewHelper.updateReadView(position, position, p);
                // When progress reaches 1 the listener is told the answer is correct and the
                // helper's read animation starts; this requires mItemListener to be set.
                if (p==1){
                    mItemListener.onAnswerCorrect();
                    floatViewHelper.startReadAnimator();
                }
            }
        });
        animator.setDuration(1200);
        animator.start();
    }

    public void pauseAnimator(){
        if (animator!=null)
            animator.pause();
    }

    public void resumeAnimator(){
        if (animator!=null)
            animator.resume();
    }

    /**
     * Floating views are removed and selection flags cleared before the animator is cancelled.
     */
    public void cancelAnimation(){
        floatViewHelper.removeBgView();
        floatViewHelper.removeTopView();
        floatViewHelper.removeBottomView();
        resetTopStatus();
        resetBottomStatus();
        if (animator!=null){
            animator.cancel();
        }
    }

    /**
     * 计算尺寸并添加语音按钮和排序面板
     */
    private void drawSortPicture() {
        if (DensityUtil.isTablet(mContext)){
            space = (int) (54*wScale);
            height = (int) (218*hScale);
        }else {
            space = (int) (viewWidth*0.043f);
            height = (int) (viewHeight*0.424);
        }
        // Worked phone case with a 686 by 316 view and 3 columns: space = 29, height = 133, row
        // width = 3*133 + 2*29 = 457, centerSpace = (686 - 457) / 2 = 114.
        centerSpace = (viewWidth-height*count-(count-1)*space)/2;
        // If the row is wider than the view, the column size shrinks to fit and centring is
        // dropped; for example, 6 columns at 133 need 943 px, so height becomes (686 - 145) / 6 =
        // 90.
        if ((height*count+(count-1)*space)>viewWidth){
            height = (viewWidth-(space*(count-1)))/count;
            centerSpace = 0;
        }
        // Corner radius and padding follow the final column size, so they shrink with it; the
        // voice button keeps a 2.91 width-to-height ratio on both device types.
        if (DensityUtil.isTablet(mContext)) {
            padding = (int) (height*0.03f);
            radius = (int) (height*0.134f);
            voiceHeight = (int) (70*hScale);
            voiceWidth = (int) (2.91f * voiceHeight);
            topPadding = (int) (60*hScale);
            dragVerticalSpace = (int) (270*hScale);
            sortSelHeight = (int) (28*hScale);
            selTopPadding = (int) (166*hScale);
            maxTextSize = (int) (28*hScale);
        }else {
            padding = (int) (height*0.029f);
            radius = (int) (height*0.126f);
            // On a 316 px phone view this gives voiceHeight 45 and voiceWidth 130.
            voiceHeight = (int) (viewHeight*0.145f);
            voiceWidth = (int) (2.91f * voiceHeight);
            topPadding = (int) (viewHeight*0.126);
            dragVerticalSpace = (int) (viewHeight*0.468f);
            sortSelHeight = (int) (viewHeight*0.056f);
            selTopPadding = (int) (102*hScale);
            maxTextSize = (int) (20*hScale);
        }

        addTopView();
        addSortView();
    }

    /**
     * 添加语音按钮
     */
    private void addTopView() {
        if (mTopOptionList == null || mTopOptionList.size() < 1)
            return;
        // Builds one button per option in list order, at the same left edge as the matching
        // column.
        for (int i = 0; i < mTopOptionList.size(); i++) {
            Quize.QuizOption option = mTopOptionList.get(i);
            DragImageView view = generateVoiceView();
            if (view == null)
                continue;
            // finalI is the option's index in the shuffled list and in topViews, because every
            // option adds exactly one view.
            final int finalI = i;
            view.setGestureDetectorListener(new GestureDetectorListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e, View v) {
                    // Tapping another button clears the old highlight first; tapping the same one
                    // keeps it and only reports the tap again.
                    if (tvTopSelected != v)
                        resetTopStatus();
                    mItemListener.onVoiceClick(v, finalI);

                    if (v instanceof ImageView){
                        ((ImageView) v).setImageResource(R.mipmap.vp_sy_on);
                    }
                    topSelected = true;
                    tvTopSelected = v;
                    topOption = option;

                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e, MotionEvent e1, float distanceX, float distanceY) {
                    // Starts a drag only when the first event of the scroll is a down. After the
                    // drag starts, dispatchTouchEvent sends every event to dragHelper and skips
                    // children, so this view receives no further scroll callbacks from this
                    // layout. Layout code 2 hides the button while its floating copy is dragged.
                    if (e.getAction() == MotionEvent.ACTION_DOWN) {
                        dragHelper.startReadDrag(view,finalI,option,2);
                        if (mItemListener!=null)
                            mItemListener.startReadDrag();
                    }
                    return true;
                }
            });
            int leftMargin = getLeftMargin(i);
            LayoutParams params = new LayoutParams(voiceWidth, voiceHeight);
            params.leftMargin = leftMargin;
            params.topMargin = topPadding;
            params.addRule(ALIGN_PARENT_TOP);
            addView(view, params);
            topViews.add(view);
        }
    }

    /**
     * 添加排序面板
     */
    private void addSortView() {
        if (sortList == null || sortList.length < 1)
            return;

        // Panels share the width left after an outer space on each side and a space between
        // panels; for 686 px, 29 px spacing and 3 labels, borderWidth = (686 - 58 - 58) / 3 = 190.
        borderWidth = (viewWidth - space*2 - (sortList.length-1)*space) / sortList.length;

        // One drawable instance is set as the background of every panel.
        GradientDrawable drawable = ImageUtils.getDrawableStrokeShapeForpx1(R.color.white , radius,
                (int) (viewHeight*0.018f),R.color.common_sort_border);
        for (int i = 0; i < sortList.length; i++) {
            RelativeLayout view = generateSortView(sortList[i]);
            view.setBackground(drawable);
            LayoutParams params = new LayoutParams(borderWidth, height);
            // Panel left edges fall at space + i*(borderWidth + space), which is 29, 248 and 467
            // in the case above; every panel sits dragVerticalSpace from the top and is one column
            // size tall.
            params.leftMargin = space+ i*(borderWidth+space);
            params.topMargin = dragVerticalSpace;
            addView(view, params);
            bottomViews.add(view);
        }
    }


    /**
     * 生成排序面板
     */
    private RelativeLayout generateSortView(String str) {
        // The label is centred in the panel. The horizontal row beneath it, offset by
        // selTopPadding, collects the marks added when a drop is correct.
        RelativeLayout layout = new RelativeLayout(mContext);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(params);
        textView.setText(str);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(mContext.getResources().getColor(R.color.text_color_new));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
        textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_b));
        layout.addView(textView);
        LinearLayout sortLayout = new LinearLayout(mContext);
        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params1.topMargin = selTopPadding;
        params1.addRule(CENTER_HORIZONTAL);
        sortLayout.setLayoutParams(params1);
        sortLayout.setOrientation(LinearLayout.HORIZONTAL);
        sortLayout.setGravity(Gravity.CENTER);
        sortViews.add(sortLayout);
        layout.addView(sortLayout);
        return layout;
    }

    /**
     * 生成图片排序面板
     */
    private View generateImageView(Quize.QuizOption option, final int i) {
        Log.d(TAG,  "init: "+viewHeight +"=>"+ ScreenUtils.getAppScreenHeight()+ "=>"+height);
        RelativeLayout layout = new RelativeLayout(mContext);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundResource(R.mipmap.read_sort_bg_nor);
        // Returns null when the option has no picture path; otherwise a square image of the column
        // size with corner radius is loaded from the app's picture base URL.
        if (TextUtils.isEmpty(option.getPicurl()))
            return null;

        ImageView view = new ImageView(mContext);
        RelativeLayout.LayoutParams params1 =
                new RelativeLayout.LayoutParams(height,
                      height);
        view.setLayoutParams(params1);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.intoCornerForPx(AppContext.getContext(), radius, AppContext.picUrl() + option.getPicurl(), view);
        layout.addView(view);

        return layout;
    }

    private ImageView generateSortSelView() {
        ImageView textView = new ImageView(mContext);
        // Square mark image, sortSelHeight on each side.
        textView.setLayoutParams(new LayoutParams(sortSelHeight, sortSelHeight));
        textView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.intoDefault(mContext, R.mipmap.speak_sort_sel, textView);
        return textView;
    }

    private DragImageView generateVoiceView() {
        DragImageView imageView = new DragImageView(mContext);
        imageView.setLayoutParams(new LayoutParams(voiceWidth, voiceHeight));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.intoDefault(mContext, R.mipmap.vp_sy, imageView);
        return imageView;
    }

    private int getLeftMargin(int i) {
        // Column i starts at centerSpace + i*(height + space); in the phone case, column 1 starts
        // at 114 + 162 = 276.
        return i*(height+ space)+ centerSpace;
    }

    /**
     * 重置语音按钮状态
     */
    public void resetTopStatus() {
        // Every button gets its idle icon back and topSelected is cleared, but tvTopSelected and
        // topOption keep their last values.
        for (View item : topViews) {
            if (item instanceof  ImageView){
                ((ImageView) item).setImageResource(R.mipmap.vp_sy);
            }
        }
        topSelected = false;
    }

    public void resetBottomStatus() {
        for (View item : bottomViews) {
            item.setSelected(false);
            if (type == 1 && layout == 1){
                item.setBackgroundResource(R.mipmap.read_sort_bg_nor);
                if (item instanceof TextView){
                    ((TextView) item).setTextColor(getResources().getColor(R.color.text_color_new));
                    ((TextView) item).setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_db));
                }
            }else{
                item.setBackgroundResource(R.mipmap.read_sort_bg_nor);
                if (item instanceof TextView){
                    ((TextView) item).setTextColor(getResources().getColor(R.color.text_color_new));
                    ((TextView) item).setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_db));
                }
            }
        }
        bottomSelected = false;
    }

    /**
     * 重置当前连接线
     */
    public void resetLineStatus() {
        // Both tvTopSelected and tvBottomSelected are dereferenced, so each must be set before
        // this is called.
        tvTopSelected.setSelected(false);
        tvBottomSelected.setSelected(false);
        if (type == 1 && layout == 1){
            if (tvTopSelected instanceof ImageView){
                ((ImageView) tvTopSelected).setImageResource(R.mipmap.vp_sy);
            }
            tvBottomSelected.setBackgroundResource(R.mipmap.read_sort_bg_nor);
            if (tvBottomSelected instanceof TextView){
                ((TextView) tvBottomSelected).setTextColor(getResources().getColor(R.color.text_color_new));
            }
        }else{
            tvTopSelected.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
            tvBottomSelected.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
            if (tvBottomSelected instanceof TextView){
                ((TextView) tvBottomSelected).setTextColor(getResources().getColor(R.color.text_color_new));
            }
        }
        topSelected = false;
        bottomSelected = false;
    }

    /**
     * 接口回调
     */
    public interface OnItemClickListener {
        void onVoiceClick(View v, int position);

        void onAnswerClick();

        void onAnswerCorrect();

        void onAnswerError();

        void startReadDrag();
    }

    private int[] getLocation(View v){
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        return location;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While a drag is active, the helper consumes every event, so children see none until the
        // drag ends.
        return dragHelper.onTouch(ev) || super.dispatchTouchEvent(ev);
    }

    public View getVoiceHandView(){
        if (topViews!=null&&topViews.size()>0){
            // Returns the second-to-last button when there are two or more, for example index 1 of
            // 3; returns the only button when there is one, and null when there are none.
            int position = topViews.size()>1?topViews.size()-2:topViews.size()-1;
            return topViews.get(position);
        }
        return null;
    }

    public class OnBaseDragListener extends OnItemDragListener {
        @Override
        public void onDragFinish(boolean[] result, int fromPos, int toPos) {
            super.onDragFinish(result, fromPos, toPos);
            // result[0] means the floating view overlapped the panel at the option's order. In
            // that case the button is disabled and removed from view, and a mark with a fixed 20
            // px left margin is added to that panel's row.
            if (result[0]) {
                View fromView = topViews.get(fromPos);
                fromView.setEnabled(false);
                fromView.setVisibility(View.GONE);
                LinearLayout layout = sortViews.get(toPos);
                LayoutParams params = new LayoutParams(sortSelHeight, sortSelHeight);
                params.leftMargin = 20;
                params.addRule(ALIGN_PARENT_TOP);
                layout.addView(generateSortSelView(), params);
                mItemListener.onAnswerCorrect();
            }else{
                // Otherwise the button is shown again. An error is reported only when the drop
                // overlapped some other panel; dropping outside all panels just restores the
                // button.
                topViews.get(fromPos).setVisibility(View.VISIBLE);
                if (result[1])
                    mItemListener.onAnswerError();
            }
        }
    }

}
