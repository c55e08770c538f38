/*
 * Builds a two-column matching exercise: option rows are laid out as rounded text boxes on the
 * left and right, and the user taps one row on each side to pair them. setData must run before the
 * first measure pass, because onMeasure computes every size once from the measured size and then
 * adds the rows. When both sides hold a selection, the pair is checked against the answer entry
 * for the left row. A correct pair is disabled, flagged in topSelList/bottomSelList and stored as
 * a line segment, which dispatchDraw paints over the children; listener callbacks report each tap,
 * hit and miss.
 */
package com.evrilix.htsoundpaint.weight.practice;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.util.AnimationUtil;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.module.course.common.view.QuizDragFloatViewHelper;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class LineConnectView extends RelativeLayout{
    private int radius;

    /**
     * hScale and wScale are the measured height and width divided by a reference design size (548
     * by 1076 on tablets, 310 by 686 otherwise), so every pixel size computed in onMeasure scales
     * with the view.
     */
    private float hScale;
    private float wScale;
    private int height;
    private int padding;
    private int maxTextSize;
    private int space;
    private int lineWidth;
    private int lineStrokeWidth;
    /**
     * Top offset of the first row, chosen in drawTextForLine so the column of rows sits vertically
     * centred.
     */
    private int centerSpace;
    private int borderRadius;
    private int borderSpace;


    private int voiceWidth;
    private int voiceHeight;


    //右侧是否已经编辑过
    public boolean bottomSelected;
    /**
     * Index in bottomViews of the right row selected most recently.
     */
    private int bottomPosition;
    private int dragVerticalSpace;
    private int dragHorSpace;

    private ValueAnimator animator;


    private Context mContext;
    private static final String TAG = "LineConnectView";
    /**
     * Left column options in the order given; the right column list below is shuffled by setData.
     */
    private List<Quize.QuizOption> mTopOptionList;
    private List<Quize.QuizOption>  mBottomOptionList;
    private Drawable norDrawable;
    private Drawable selDrawable;
    //左右侧都选中了，才绘画线
    public boolean topSelected;
    /**
     * View of the current left selection, set on click and cleared to null by drawLinkLine after a
     * correct pair.
     */
    public View tvTopSelected;
    public Quize.QuizOption topOption;
    private int topPadding;
    public View tvBottomSelected;
    public Quize.QuizOption bottomOption;

    /**
     * Overwritten with the number of left options by setData when both lists are non-empty.
     */
    private int count = 3;


    /**
     * Row views are appended in the same order as the option lists, so a click's position indexes
     * both these lists and the matching selection flag list.
     */
    public List<View> topViews = new ArrayList<>();
    public List<View> bottomViews = new ArrayList<>();
    private List<View> voiceViews = new ArrayList<>();
    public List<LinearLayout> sortViews = new ArrayList<>();
    private OnItemClickListener mItemListener;
    /**
     * Stays true until the first onMeasure has sized the view and added the rows.
     */
    private boolean isInit = true;
    /**
     * linkLineBeanList holds the segments of the previous draw pass and newLinkLineBeanList those
     * of the next; dispatchDraw copies the second into the first after drawing.
     */
    private List<LinkLineBean> linkLineBeanList = new ArrayList<>();
    private List<LinkLineBean> newLinkLineBeanList = new ArrayList<>();

    /**
     * Indexed by left row position; each entry is searched for option ids to judge a pair.
     */
    private String[] answers;
    /**
     * Position of the last tapped left row; it picks the answers entry even when the pair is
     * completed from the right side.
     */
    private int order;
    private int type;
    private int layout;
    private int operationViewIndex;

    private String[] sortList;
    private int viewHeight,viewWidth;

    private int topPosition;

    /**
     * One flag per row, true once the row belongs to a correct pair, which stops resetLeftStatus
     * and resetRightStatus from clearing its highlighted background.
     */
    public List<Boolean> topSelList = new ArrayList<>();
    public List<Boolean> bottomSelList = new ArrayList<>();


    private int circleRadius;

    private ItemDragHelper dragHelper;
    private QuizDragFloatViewHelper floatViewHelper;

    /**
     * Removes the floating views held by floatViewHelper, resets both columns and cancels the
     * animator when one exists.
     */
    public void cancelAnimation(){
        floatViewHelper.removeBgView();
        floatViewHelper.removeTopView();
        floatViewHelper.removeBottomView();
        resetTopStatus();
        resetBottomStatus();
        if (animator != null){
            animator.cancel();
        }

    }

    public LineConnectView(Context context) {
        super(context);
        init(context);
    }

    public LineConnectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LineConnectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LineConnectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Called by every constructor, so floatViewHelper is set before any other method can use it.
     */
    private void init(Context context) {
        this.mContext = context;
        floatViewHelper = new QuizDragFloatViewHelper();
        radius = ViewUtils.setHeight(0.053f);
    }

    public void setOnItemClick(OnItemClickListener listener){
        mItemListener = listener;
    }




    /**
     * For each left option, builds a row view, appends a false flag to topSelList, attaches the
     * click handler and pins the row to the parent's left edge using sizes from onMeasure.
     */
    private void addLeftView() {
        for (int i = 0; i < mTopOptionList.size(); i++) {
            final Quize.QuizOption option = mTopOptionList.get(i);
            final int position = i;
            View itemView = generateShadowTextView(option, position,1);
            if (itemView != null) {
                topSelList.add(false);

                // setOnItemClick must have been called before any tap, since the handler calls the
                // listener without a null check.
                itemView.setOnClickListener(view -> {
                    mItemListener.onAnswerClick();
                    order = position;
                    // Tapping a different left row clears the highlight of every unmatched left
                    // row; matched rows keep selDrawable.
                    if (tvTopSelected != view){
                        resetLeftStatus();
                    }
                    view.setSelected(true);
                    topViews.get(position).setBackground(selDrawable);

                    topSelected = true;
                    topPosition = position;
                    tvTopSelected = view;
                    topOption = option;

                    // A right row chosen earlier stays selected after a mismatch, so each new left
                    // tap is tested against it.
                    if (bottomSelected){
                        // A pair counts as correct when the answer string for the left row
                        // contains both option ids as whole ids. On a match, both rows are disabled
                        // and marked in the selection lists.
                        if (StringUtil.containsId(answers[order], topOption.getOptionid()+"") && StringUtil.containsId(answers[order], bottomOption.getOptionid()+"")){
                            tvTopSelected.setEnabled(false);
                            tvBottomSelected.setEnabled(false);
                            topSelList.set(position,true);
                            bottomSelList.set(bottomPosition,true);
                            drawLinkLine();
                            mItemListener.onAnswerCorrect();
                        }else{
                            // On a mismatch only the tapped view shakes; both selections are kept.
                            AnimationUtil.shakeAni(view, 2).start();
                            mItemListener.onAnswerError();
                        }
                    }


                });

                LayoutParams params = new LayoutParams(lineWidth, height);
                // Worked example: on a phone with height 310, hScale is 1, height 48 and space 18;
                // with three rows centerSpace is 65, so rows start at 65, 131 and 197.
                params.topMargin = centerSpace + (space + height) * i;
                params.leftMargin = borderSpace;
                params.addRule(ALIGN_PARENT_LEFT);
                addView(itemView, params);
            }

        }
    }


    /**
     * Mirrors addLeftView for the right column, pinning each row to the parent's right edge.
     */
    private void addRightView() {
        for (int i = 0; i < mBottomOptionList.size(); i++) {
            final Quize.QuizOption option = mBottomOptionList.get(i);
            final int position = i;
            View textView = generateShadowTextView(option, position,2);
            if (textView != null) {
                bottomSelList.add(false);

                textView.setOnClickListener(view -> {
                    mItemListener.onAnswerClick();
                    if (tvBottomSelected != view){
                        resetRightStatus();
                    }
                    // Unlike the left handler, order is not updated here; the answer entry comes
                    // from the last left tap.
                    bottomPosition = position;
                    view.setSelected(true);
                    bottomViews.get(position).setBackground(selDrawable);
                    bottomSelected = true;
                    tvBottomSelected = view;
                    bottomOption = option;
                    if (topSelected){
                        if (StringUtil.containsId(answers[order], topOption.getOptionid()+"") && StringUtil.containsId(answers[order], bottomOption.getOptionid()+"")){
                            tvTopSelected.setEnabled(false);
                            tvBottomSelected.setEnabled(false);
                            topSelList.set(topPosition,true);
                            bottomSelList.set(position,true);
                            drawLinkLine();
                            mItemListener.onAnswerCorrect();
                        }else{
                            AnimationUtil.shakeAni(view, 2).start();
                            mItemListener.onAnswerError();
                        }

                    }

                });

                LayoutParams params = new LayoutParams(lineWidth,height);
                params.topMargin = centerSpace  +(height + space) * i;
                params.rightMargin = borderSpace;
                params.addRule(ALIGN_PARENT_RIGHT);
                addView(textView, params);
            }

        }

    }

    /**
     * 画线
     */
    private void drawLinkLine() {
        // Both ends must be selected; the method does nothing otherwise.
        if (tvTopSelected == null || tvBottomSelected == null){
            return;
        }
        // Worked example on a phone 686 wide (wScale 1): left rows end at 40 + 234 = 274, so with
        // stroke 4 startX is 272; right rows begin at 686 - 40 - 234 = 412, so endX is 414, each
        // end half a stroke inside its box.
        float startX = tvTopSelected.getRight() - lineStrokeWidth/2;

        // Vertical centre of the row; row 0 with centerSpace 65 and height 48 gives 89.
        float startY = (tvTopSelected.getTop() + tvTopSelected.getBottom()) / 2f;
        float endX = tvBottomSelected.getLeft() + lineStrokeWidth/2;
        float endY = (tvBottomSelected.getTop() + tvBottomSelected.getBottom()) / 2f;
        if (null == linkLineBeanList) {
            linkLineBeanList = new ArrayList<>();
        }

        // Working on a copy leaves linkLineBeanList holding the previous pass's segments until
        // dispatchDraw replaces it.
        newLinkLineBeanList = new ArrayList<>();
        for(LinkLineBean bean : linkLineBeanList){
            newLinkLineBeanList.add(bean);
        }

        // drop existing lines sharing an endpoint with the new one
        Iterator<LinkLineBean> it = newLinkLineBeanList.iterator();
        while (it.hasNext()) {
            LinkLineBean bean = it.next();
            if(null != bean){
                // Float coordinates are compared exactly; a stored segment matches when it starts
                // or ends at a row point computed from the same view bounds as the new one.
                if(startX == bean.getStartX() && startY == bean.getStartY() ||
                        startX == bean.getEndX() && startY == bean.getEndY() ||
                        endX == bean.getStartX() && endY== bean.getStartY()||
                        endX == bean.getEndX() && endY== bean.getEndY()
                        ){
                    it.remove();
                }
            }
        }
        LinkLineBean linkLineBean = new LinkLineBean(startX, startY, endX, endY);

        // leftIndex ends up equal to topPosition when that is a valid index into topViews,
        // otherwise -1; rightIndex is found the same way from bottomPosition.
        int leftIndex = -1;
        for (int i = 0; i < topViews.size(); i++) {
            if(topPosition == i){
                leftIndex = i;
                break;
            }
        }

        linkLineBean.setLeftIndex(leftIndex);

        int rightIndex = -1;
        for(int j = 0; j < bottomViews.size(); j++){
            if(bottomPosition == j){
                rightIndex = j;
                break;
            }
        }

        linkLineBean.setRightIndex(rightIndex);

        newLinkLineBeanList.add(linkLineBean);
        // Clearing both flags and views means the next pair needs a fresh tap on each side;
        // invalidate triggers dispatchDraw to paint the new list.
        topSelected = false;
        bottomSelected = false;
        tvTopSelected = null;
        tvBottomSelected = null;
        invalidate();
    }


    /**
     * Returns without adding rows when there are no left options; onMeasure still sets isInit to
     * false afterwards, so rows are not added on later passes.
     */
    private void drawTextForLine() {
        if (mTopOptionList == null || mTopOptionList.size() < 1 ){
            return;
        }

        // Tablet example: height 548 gives hScale 1, height 78 and space 34, so three rows give
        // (548 - 234 - 68) / 2 = 123.
        centerSpace = (viewHeight -
                mTopOptionList.size() * height -
                (mTopOptionList.size() - 1) * space) / 2;

        addLeftView();
        addRightView();
    }


    /**
     * direction 1 appends the view to topViews, any other value to bottomViews.
     */
    private View generateShadowTextView(Quize.QuizOption option, int index,int direction) {

        View view = generateTextView(option, index);


        if(direction == 1){
            topViews.add(view);
        }else{
            bottomViews.add(view);
        }

        return view;
    }

    /**
     * generate TextView
     */
    private TextView generateTextView(Quize.QuizOption option, int index) {
        final TextView textView = new TextView(mContext);
        textView.setText(option.getOptionname());
        // The posted runnable runs after layout, once the line count is known: wrapped text is
        // left-aligned and vertically centred, single-line text centred; the gravity set below is
        // only the starting value.
        textView.post(new Runnable() {
            @Override
            public void run() {
                if (textView != null){
                    if (textView.getLineCount() > 1) {
                        textView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                    }else {
                        textView.setGravity(Gravity.CENTER);
                    }
                }
            }
        });

        // Text shrinks within the pixel range set by setAutoSizeForTextView; at most two lines are
        // shown, with an ellipsis at the end of overflow.
        setAutoSizeForTextView(textView);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, 4,  padding, 4);
        textView.setLineSpacing(0f,1.1f);
        textView.setMaxLines(2);
        textView.setWidth(lineWidth);
        textView.setHeight(height);
        textView.setBackground(norDrawable);
        textView.setTextColor(mContext.getResources().getColor(R.color.text_color_new));
        textView.setTypeface(ResourcesCompat.getFont(mContext,R.font.fzlantyk_m));

        return textView;
    }

    /**
     * Returns the same vertical offset used for a row's topMargin: centerSpace + index * (height +
     * space).
     */
    private int getLeftMargin(int index) {

        return centerSpace + index * (height + space) ;

    }


    private void setAutoSizeForTextView(TextView textView) {
        // Minimum size is 10 * hScale px with a 1 px step; with hScale 1 the range is 10 to 16 px
        // on a phone and 10 to 26 px on a tablet.
        int g = (int)(10f * hScale);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, g, maxTextSize,1, TypedValue.COMPLEX_UNIT_PX);

    }

    /**
     * Stores all inputs first, then returns without setting count or shuffling if either list is
     * null or empty; Collections.shuffle reorders the caller's bottom list in place.
     */
    public void setData(List<Quize.QuizOption>  topOptionList, List bottomOptionList, String[] answers, int type, int layout){
        this.mTopOptionList = topOptionList;
        this.mBottomOptionList = bottomOptionList;
        this.answers = answers;
        this.type = type;
        this.layout = layout;
        if (this.mTopOptionList == null  || this.mTopOptionList.size() == 0){
            return;
        }
        if (this.mBottomOptionList == null || this.mBottomOptionList.size() == 0){
            return;
        }
        this.count = this.mTopOptionList.size();

        Collections.shuffle(this.mBottomOptionList);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes are computed only on the first measure pass; later passes with other sizes keep
        // the first values and the rows already added.
        if (isInit){
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);

            if (DensityUtil.isTablet(mContext)){
                hScale = viewHeight * 1.0f/548f;
                wScale = viewWidth * 1.0f/1076f;
                height = (int)(hScale * 78);
                lineWidth = (int)(wScale *  368);
                padding = (int)(wScale * 34);
                space = (int)(hScale * 34);
                lineStrokeWidth = (int)(hScale * 6);
                circleRadius = (int)(hScale * 8);
                borderSpace = (int)(wScale * 64);
                maxTextSize = (int)(hScale * 26);

                borderRadius = (int)(hScale * 10);
            }else{
                hScale = viewHeight * 1.0f/310f;
                wScale = viewWidth * 1.0f/686f;
                height = (int)(hScale * 48);
                lineWidth = (int)(wScale *  234);
                padding = (int)(wScale * 18);
                space = (int)(hScale * 18);
                lineStrokeWidth = (int)(hScale * 4);
                circleRadius = (int)(hScale * 6);
                borderSpace = (int)(wScale * 40);
                maxTextSize = (int)(hScale * 16);

                borderRadius = (int)(hScale * 6);
            }

            // The spec sizes are used directly, whatever the measure mode.
            setMeasuredDimension(viewWidth, viewHeight);

            // Drawables are built once borderRadius and lineStrokeWidth are known, and before
            // drawTextForLine, because generateTextView gives each row norDrawable.
            norDrawable = ImageUtils.getDrawableShape(R.color.common_line_bg, borderRadius);
            selDrawable = ImageUtils.getDrawableStrokeShapeForpx1(R.color.common_line_bg, borderRadius,lineStrokeWidth,R.color.common_line_sel_border);

            drawTextForLine();
            // Built after the rows exist, so it receives the filled topViews list.
            dragHelper = new ItemDragHelper(topViews,floatViewHelper);

            isInit = false;
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (linkLineBeanList == null) {
            linkLineBeanList = new ArrayList<>();
        }

        if (newLinkLineBeanList == null) {
            newLinkLineBeanList = new ArrayList<>();
        }

        // The first loop paints the previous pass's segments with Color.TRANSPARENT, which under
        // default blending leaves the pixels unchanged; visible lines and end dots come from the
        // second loop in the common_line_sel_border colour.
        for (LinkLineBean linkLineBean : linkLineBeanList) {
            if(null != linkLineBean){
                Paint mPaint = new Paint();
                mPaint.setAntiAlias(true);
                mPaint.setColor(Color.TRANSPARENT);
                mPaint.setStrokeWidth(lineStrokeWidth);
                canvas.drawLine(linkLineBean.getStartX(), linkLineBean.getStartY(), linkLineBean.getEndX(), linkLineBean.getEndY(), mPaint);
                //canvas.drawCircle(a, b, c, mPaint);的意思是：以（a，b）为中心点，以c为半径画圆
                canvas.drawCircle(linkLineBean.getStartX(), linkLineBean.getStartY(), circleRadius, mPaint);
                canvas.drawCircle(linkLineBean.getEndX(), linkLineBean.getEndY(), circleRadius, mPaint);
            }
        }
        for (LinkLineBean linkLineBean : newLinkLineBeanList) {
            if(null != linkLineBean){
                Paint mPaint = new Paint();
                mPaint.setAntiAlias(true);
                mPaint.setColor(getResources().getColor(R.color.common_line_sel_border));
                mPaint.setStrokeWidth(lineStrokeWidth);
                canvas.drawLine(linkLineBean.getStartX(), linkLineBean.getStartY(), linkLineBean.getEndX(), linkLineBean.getEndY(), mPaint);
                //canvas.drawCircle(a, b, c, mPaint);的意思是：以（a，b）为中心点，以c为半径画圆
                canvas.drawCircle(linkLineBean.getStartX(), linkLineBean.getStartY(), circleRadius, mPaint);
                canvas.drawCircle(linkLineBean.getEndX(), linkLineBean.getEndY(), circleRadius, mPaint);
            }
        }
        // After drawing, the previous list takes the contents of the new list, so the next
        // drawLinkLine copies the latest set.
        linkLineBeanList.clear();
        for (LinkLineBean linkLineBean : newLinkLineBeanList) {
            linkLineBeanList.add(linkLineBean);
        }
    }

    /**
     * Both methods do nothing while animator is null.
     */
    public void pauseAnimator() {
        if (animator != null){
            animator.pause();
        }
    }
    public void resumeAnimator() {
        if (animator != null){
            animator.start();
        }
    }


    public interface OnItemClickListener{
        void onAnswerClick();
        void onAnswerCorrect();
        void onAnswerError();
        void onVoiceClick(View view, int index);
        void startReadDrag();

    }

    /**
     * Requires tvTopSelected and tvBottomSelected to be non-null; drawLinkLine sets both to null
     * after a correct pair.
     */
    public void resetLineStatus(){
        tvTopSelected.setSelected(false);
        tvBottomSelected.setSelected(false);
        tvTopSelected.setBackground(norDrawable);
        tvBottomSelected.setBackground(norDrawable);
        if (tvBottomSelected instanceof TextView){
            ((TextView) tvBottomSelected).setTextColor(getResources().getColor(R.color.text_color_new));
        }
        topSelected = false;
        bottomSelected = false;
    }

    /**
     * Only ImageView items get their image reset; text rows are left as they are, then the left
     * selection flag is cleared.
     */
    public void resetTopStatus(){
        for (View item : topViews){
            if (item instanceof ImageView){
                ((ImageView) item).setImageResource(R.mipmap.vp_sy);
            }
        }

        topSelected = false;

    }

    /**
     * Resets every right row, matched ones included, to the normal background, text colour and
     * fzlantyk_db font, unlike resetRightStatus.
     */
    public void resetBottomStatus(){
        for (View item : bottomViews){
            if (type == 1 && layout == 1){
                item.setBackground(norDrawable);
                if (item instanceof TextView) {
                    ((TextView) item).setTextColor(getResources().getColor(R.color.text_color_new));
                    ((TextView) item).setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_db));
                }
            }else{
                item.setBackground(norDrawable);
                if (item instanceof TextView) {
                    ((TextView) item).setTextColor(getResources().getColor(R.color.text_color_new));
                    ((TextView) item).setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_db));
                }
            }

        }

        bottomSelected = false;

    }

    /**
     * topSelList and topViews get their entries in the same loop step of addLeftView, so an index
     * is valid in both.
     */
    public void resetLeftStatus() {
        for(int i=0; i<topSelList.size();i++) {
            if(topSelList.get(i) == false){
                topViews.get(i).setBackground(norDrawable);
            }
        }
    }

    /**
     * Clears the highlight only on right rows not yet part of a correct pair.
     */
    public void resetRightStatus() {
        for(int i=0; i<bottomSelList.size();i++) {
            if(bottomSelList.get(i) == false){
                bottomViews.get(i).setBackground(norDrawable);
            }
        }
    }


}
