/*
 * Builds a matching quiz board inside a RelativeLayout from option lists given to setData, in one
 * of three forms chosen by type and layout: tapping a top/left option and a bottom/right option to
 * pair them, dragging bottom items onto numbered top slots, or dragging top pictures into labelled
 * sort containers. The first onMeasure after setData fixes the size, computes a square item size
 * and gaps, creates and positions every child once, and wraps topViews or bottomViews in an
 * ItemDragHelper whose drop results come back through OnBaseDragListener. Taps judge a pair
 * against answers[order]; a match either adds a LinkLineBean that dispatchDraw paints over the
 * children or hands both views to QuizDragFloatViewHelper for a 1200 ms ValueAnimator. Selection
 * state lives in shared fields (topSelected, bottomSelected, tvTopSelected, tvBottomSelected,
 * order, topPosition, bottomPosition) that every click handler reads and writes. Outcomes go to
 * OnItemClickListener, which must be set before any tap.
 */
package com.evrilix.htsoundpaint.weight.practice;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.util.AnimationUtil;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.module.course.common.view.QuizDragFloatViewHelper;
import com.evrilix.htsoundpaint.weight.practice.listener.OnItemDragListener;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class LinkLineView extends RelativeLayout {

    private static final String TAG = "LinkLineView";


    /**
     * With type 1 it picks between the picture board with the float animation (1) and the two text
     * columns with drawn lines (2); resetTopStatus, resetBottomStatus and resetLineStatus also
     * read it to choose the normal background.
     */
    private int layout;//1,图片--文字   2,文字-文字

    /**
     * 数据
     **/
    private List<Quize.QuizOption> mTopOptionList;
    /**
     * The caller's list itself is stored, not a copy, so the shuffle in setData also reorders the
     * caller's list; type 3 never uses it and lays out sortList instead.
     */
    private List<Quize.QuizOption> mBottomOptionList;
    /**
     * 控件
     **/
    public  List<View> topViews = new ArrayList<>();
    /**
     * In type 3 this holds the outer sort columns that ItemDragHelper is built on, while sortViews
     * holds their inner drop containers at the same indices.
     */
    public  List<View> bottomViews = new ArrayList<>();




    /** 适配屏幕 **/
    private int viewWidth;
    /**
     * Both are set only in the first onMeasure: the height comes from the parent's measure spec,
     * the width from ViewUtils.setWidth(0.834f) whatever the spec says.
     */
    private int viewHeight;
    /**
     * Side of each square item in pixels, or the row height in the text-text board; the second row
     * starts at height + dragVerticalSpace.
     */
    private int height;
    //默认列数
    private int count = 3;
    //列间距
    private int space, centerSpace;



    /**
     * Guards the one-time build in onMeasure; later measure passes keep the children and sizes
     * from the first pass.
     */
    private boolean isInit =true;


    /**当前选中的上方/左边选项序号**/
    private int order;
    /**
     * Only the latest run from startTranslateAnimation is kept, so pause, resume and cancel act on
     * that run alone.
     */
    private ValueAnimator animator;
    /**1、点击连线  2、拖拽到上方  3、拖拽+图片或者文字**/
    private int type;

    /**
     * Every tap and drop handler calls it without a null check, so setOnItemClick has to come
     * before user input.
     */
    private OnItemClickListener mItemListener;



    /**
     * Created in the first onMeasure; the touch listeners in addTopView and mView call it, and
     * they can only fire after that build.
     */
    private               ItemDragHelper dragHelper;
    private QuizDragFloatViewHelper floatViewHelper;

    /**列表用**/
    private int dragHorSpace, dragVerticalSpace;
    /**
     * Labels of the type 3 sort containers; its length decides how many containers addSortView
     * spreads across the width.
     */
    private String[] sortList;
    /**
     * Each entry lists option ids that belong together; StringUtil.containsId tests one id against
     * one entry.
     */
    private String[] answers;




    public LinkLineView(Context context) {
        super(context);
        init(context);
    }

    public LinkLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LinkLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LinkLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor ends here; dragVerticalSpace is the gap between the top and bottom rows
     * and also enters the item-size formulas.
     */
    private void init(Context context) {
        this.mContext = context;
        floatViewHelper = new QuizDragFloatViewHelper();
        dragVerticalSpace = ViewUtils.setHeight(0.052f);
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * The first pass builds all children, so setData must run before this view is first measured;
     * setMeasuredDimension replaces the size super chose with the spec height and the ViewUtils
     * width.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isInit) {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
            viewWidth = ViewUtils.setWidth(0.834f);
            setMeasuredDimension(viewWidth, viewHeight);

            // Type 1 with layout 1 and type 2 share the two-row board of square items, type 1 with
            // layout 2 uses the left and right text columns, and type 3 puts pictures over sort
            // containers; the drag helper watches top slots in the first two branches and the sort
            // columns in the third.
            if ((type==1&&layout==1)||type==2 ) {//1,图片--文字;,文字-文字
                drawPhoneAndTextForLine();
                dragHelper = new ItemDragHelper(topViews, floatViewHelper);
            }else if (type==1&&layout==2) {
                drawTextForLine();
                dragHelper = new ItemDragHelper(topViews, floatViewHelper);
            }else if (type == 3) {//拖拽+图片
                drawSortPicture();
                dragHelper = new ItemDragHelper(bottomViews, floatViewHelper);
            }
            // Drops from the helper land in OnBaseDragListener, which branches on type again.
            dragHelper.setOnItemDragListener(new OnBaseDragListener());
            isInit = false;
        }
    }

    /**
     * Fits count square items of side height into one row with gaps of space, centred by
     * centerSpace. Example on a phone: viewHeight 400 and dragVerticalSpace 40 give height (400 -
     * 40) / 2 = 180; with viewWidth 900, space 50 and count 3 the row is 3 * 180 + 2 * 50 = 640
     * wide, so centerSpace = (900 - 640) / 2 = 130.
     */
    private void drawPhoneAndTextForLine(){
        space = ViewUtils.setWidth(0.058f);
        if (!DensityUtil.isTablet(mContext)) 
            //高度一定的情况下，根据分成2列和0.5列的间距得到
            height = (viewHeight- dragVerticalSpace) /2 ;
        else 
             height = viewHeight/2 - dragVerticalSpace;
        //用总宽度计算边距
        centerSpace = (viewWidth - (height * count + (count - 1) * space)) / 2;

        //如果图片的宽度比屏幕大，再次修正
        if (!(height * count + (count - 1) * space <= viewWidth)) {
            // The row is wider than the view, so items shrink until the row fills viewWidth with
            // no side margin: viewWidth 900, space 50 and count 5 give (900 - 200) / 5 = 140.
            height = (viewWidth - space * (count - 1)) / count;
            centerSpace = 0;
        }

        // Both rows use the same height, space and centerSpace, so column i of the bottom row sits
        // straight under column i of the top row.
        addTopView();
        mView();
    }


    /**
     * Text-text board: the row height is the fixed dp_40 dimension and space is a vertical gap
     * from ViewUtils.setHeight; centerSpace is not computed in this form, so rows start from its
     * default of 0.
     */
    private void drawTextForLine() {
        height = AppContext.getContext().getResources().getDimensionPixelSize( R.dimen.dp_40);
        space = ViewUtils.setHeight(0.058f);
        addLeftView();
        addRightView();
    }

    /**添加左边View**/
    private void addLeftView() {
        // Each left option becomes a tile 40% of viewWidth wide pinned to the left edge, and
        // topSelList gets a false entry for it.
        for (int i = 0; i < mTopOptionList.size(); i++) {
            Quize.QuizOption quizOption = mTopOptionList.get(i);
            View tvTopSelected = generateShadowTextView(quizOption, i, 1);
            // generateShadowTextView always returns a tile, so no index is skipped and topViews,
            // topSelList and the option positions stay aligned.
            if (null == tvTopSelected) continue;
            topSelList.add(false);
            final int tempI = i;
            // A left tap becomes the current left choice and sets order, which picks the answers
            // entry used to judge any pair; if a right choice is pending, the pair is judged at
            // once.
            tvTopSelected.setOnClickListener(v -> {
                mItemListener.onAnswerClick();
                order = tempI;
                if (this.tvTopSelected != v) {
                    // Only rows not yet matched get their normal background back, so drawn pairs
                    // keep their look; tapping the already chosen tile skips the reset.
                    resetLeftStatus();
                }

                v.setSelected(true);
                topViews.get(tempI).setBackgroundResource(R.drawable.shape_quiz_pic_sel_border);
                topSelected = true;
                topPosition = tempI;
                this.tvTopSelected = v;
                topOption = quizOption;
                if (bottomSelected) {
                    // The pair matches when the answer at index order contains both option ids as
                    // whole numbers. order is set only by left-side clicks, so answers is indexed
                    // by the left option's position.
                    if (StringUtil.containsId(answers[order], topOption.getOptionid()+"") && StringUtil.containsId(answers[order], bottomOption.getOptionid()+"")) {
                        // A matched pair is disabled and flagged in both selection lists so later
                        // resets skip it; drawLinkLine then reads tvTopSelected and
                        // tvBottomSelected before clearing them.
                        this.tvTopSelected.setEnabled(false);
                        tvBottomSelected.setEnabled(false);
                        topSelList.set(tempI,true);
                        bottomSelList.set(bottomPosition,true);
                        drawLinkLine();
                        mItemListener.onAnswerCorrect();
                    } else {
                        // On a mismatch both choices stay pending, so tapping another right tile
                        // retries against the same left tile.
                        AnimationUtil.shakeAni(v,2).start();
                        mItemListener.onAnswerError();
                    }
                }
            });
            // Example: viewWidth 900 gives tiles 360 wide; with height 80, space 30 and
            // centerSpace 0 the third row (i = 2) starts at (80 + 30) * 2 = 220.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (((float) viewWidth)*0.4f),height);
            //为每列位置赋值，
            layoutParams.topMargin = (height + space) * i + centerSpace;
            layoutParams.addRule(ALIGN_PARENT_LEFT);
            addView(tvTopSelected, layoutParams);//
        }
    }


    /**
     * The current top/left and bottom/right choices, or null after a drawn pair; handlers compare
     * the tapped view with them to decide whether to reset the other tiles.
     */
    public View tvTopSelected, tvBottomSelected;

    public Quize.QuizOption topOption, bottomOption;

    /**
     * Indices of the current choices in topViews and bottomViews, read by drawLinkLine and used to
     * flag the selection lists.
     */
    private int topPosition, bottomPosition;


    /**添加右边View**/
    private void addRightView() {
        // Mirrors addLeftView for the right column, pinned to the right edge with the same row
        // offsets so row i of both columns sits at the same height; here order is only read, never
        // set.
        for (int i = 0; i < mBottomOptionList.size(); i++) {
            Quize.QuizOption quizOption = mBottomOptionList.get(i);
            View tvBottomSelected = generateShadowTextView(quizOption, i, 2);
            if (null == tvBottomSelected) continue;
            bottomSelList.add(false);
            final int tempI = i;
            tvBottomSelected.setOnClickListener(v -> {
                mItemListener.onAnswerClick();
                if (this.tvBottomSelected != v) {
                    resetRightStatus();
                }
                bottomPosition = tempI;
                v.setSelected(true);
                bottomViews.get(tempI).setBackgroundResource(R.drawable.shape_quiz_pic_sel_border);
                bottomSelected = true;
                this.tvBottomSelected = v;
                bottomOption = quizOption;

                // Judged with answers[order] from the last left tap, and topOption and
                // tvTopSelected are that left choice.
                if (topSelected) {
                    if (StringUtil.containsId(answers[order], topOption.getOptionid()+"") && StringUtil.containsId(answers[order], bottomOption.getOptionid()+"")) {
                        tvTopSelected.setEnabled(false);
                        this.tvBottomSelected.setEnabled(false);
                        topSelList.set(topPosition,true);
                        bottomSelList.set(bottomPosition,true);
                        drawLinkLine();
                        mItemListener.onAnswerCorrect();
                    } else {
                        // 视觉反馈
                        AnimationUtil.shakeAni(v,2).start();
                        mItemListener.onAnswerError();
                    }
                }
            });
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (((float) viewWidth)*0.4f),height);
            layoutParams.topMargin = (height + space) * i + centerSpace;
            layoutParams.addRule(ALIGN_PARENT_RIGHT);
            addView(tvBottomSelected, layoutParams);//
        }
    }



    /**根据左右View对齐位置画线 **/
    private void drawLinkLine() {
        // Called only once both sides are chosen; if either reference is missing, no line is
        // added.
        if (tvTopSelected == null || tvBottomSelected == null) return;

        // The line runs from the middle of the left tile's right edge to the middle of the right
        // tile's left edge, in this layout's coordinates: a left tile with right 360, top 110 and
        // bottom 190 starts it at (360, 150).
        float startX = tvTopSelected.getRight();
        float startY = (tvTopSelected.getTop() + tvTopSelected.getBottom()) / 2.0f;

        float endX = tvBottomSelected.getLeft();
        float endY = (tvBottomSelected.getTop() + tvBottomSelected.getBottom()) / 2.0f;

        if (linkLineBeanList == null) linkLineBeanList=new ArrayList<>();


        // The working list starts as a copy of the lines already painted, so edits here leave the
        // stored list untouched until dispatchDraw copies the result back.
        newLinkLineBeanList =new ArrayList<>();

        for (LinkLineBean linkLineBean:linkLineBeanList){
            newLinkLineBeanList.add(linkLineBean);
        }

        //去掉与新连线共用端点的旧连线
        for (Iterator<LinkLineBean> item = newLinkLineBeanList.iterator(); item.hasNext(); ) {
            LinkLineBean linkLineBean =  item.next();
            if (linkLineBean != null && ((startX == linkLineBean.getStartX() && startY == linkLineBean.getStartY()) || (startX == linkLineBean.getEndX() && startY == linkLineBean.getEndY()) ||
                    (endX == linkLineBean.getStartX() && endY == linkLineBean.getStartY()) ||
                    (endX == linkLineBean.getEndX() && endY == linkLineBean.getEndY()))){
                item.remove();
            }
        }

        LinkLineBean linkLineBean = new LinkLineBean(startX, startY, endX, endY);

        // These loops leave leftIndex = topPosition and rightIndex = bottomPosition when that
        // position lies inside its view list, and -1 otherwise.
        int leftIndex=-1;
        for (int i = 0; i < topViews.size(); i++) {
            if (topPosition == i) {
                leftIndex = i;
                break;
            }
        }
        linkLineBean.setLeftIndex(leftIndex);


        int rightIndex=-1;
        for (int i = 0; i < bottomViews.size(); i++) {
            if (bottomPosition == i) {
                rightIndex = i;
                break;
            }
        }
        linkLineBean.setRightIndex(rightIndex);

        newLinkLineBeanList.add(linkLineBean);
        // Clearing both choices makes the next tap start a new pair; invalidate schedules
        // dispatchDraw to paint the updated list.
        topSelected = false;
        bottomSelected = false;
        tvTopSelected = null;
        tvBottomSelected = null;
        invalidate();
    }

    /**
     * True while a side has a pending choice; the reset methods and drawLinkLine clear them.
     */
    public boolean topSelected, bottomSelected;
    /**
     * One flag per row of the text-text board, set true once that row is matched; resetLeftStatus
     * and resetRightStatus skip flagged rows, so these lists must stay index-aligned with topViews
     * and bottomViews.
     */
    public List<Boolean> topSelList = new ArrayList<>();
    public List<Boolean> bottomSelList = new ArrayList<>();


    public void setOnItemClick(OnItemClickListener listener) {
        mItemListener = listener;
    }

    /**
     * Lines painted by the last dispatchDraw; newLinkLineBeanList is the working list that
     * drawLinkLine rebuilds and dispatchDraw paints and then copies back here.
     */
    private List<LinkLineBean> linkLineBeanList = new ArrayList<>();
    private List<LinkLineBean> newLinkLineBeanList = new ArrayList<>();

    /**
     * super draws the children first, so link lines and their end dots appear on top of the option
     * tiles.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (linkLineBeanList == null) linkLineBeanList=new ArrayList<>();
        if (newLinkLineBeanList == null) newLinkLineBeanList=new ArrayList<>();

        for (LinkLineBean linkLineBean:linkLineBeanList){
            if (linkLineBean == null)continue;
            // These strokes use Color.TRANSPARENT, so under the default paint mode they leave the
            // canvas as it is.
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.TRANSPARENT);
            paint.setStrokeWidth(DensityUtil.dip2px(mContext, 2));
            canvas.drawLine(linkLineBean.getStartX(), linkLineBean.getStartY(), linkLineBean.getEndX(), linkLineBean.getEndY(), paint);
            canvas.drawCircle(linkLineBean.getStartX(), linkLineBean.getStartY(), DensityUtil.dip2px(mContext, 4), paint);//,注意连线在圆圈中间
            canvas.drawCircle(linkLineBean.getEndX(), linkLineBean.getEndY(), DensityUtil.dip2px(mContext, 4), paint);
        }

        for (LinkLineBean linkLineBean : newLinkLineBeanList) {//画各个连线
            if (linkLineBean == null) continue;
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // Each line takes its colour from its LinkLineBean's string; Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            paint.setColor(Color.parseColor(linkLineBean.getColorString()));
            paint.setStrokeWidth(DensityUtil.dip2px(mContext, 2));
            canvas.drawLine(linkLineBean.getStartX(), linkLineBean.getStartY(), linkLineBean.getEndX(), linkLineBean.getEndY(), paint);
            // Line stroke is 2 dp and each end gets a dot of radius 4 dp centred on the endpoint.
            canvas.drawCircle(linkLineBean.getStartX(), linkLineBean.getStartY(), DensityUtil.dip2px(mContext, 4), paint);//,注意连线在圆圈中间
            canvas.drawCircle(linkLineBean.getEndX(), linkLineBean.getEndY(), DensityUtil.dip2px(mContext, 4), paint);
        }
        // The painted list becomes the stored list, so the next drawLinkLine starts from every
        // line now on screen.
        linkLineBeanList.clear();
        for (LinkLineBean linkLineBean:newLinkLineBeanList){
            linkLineBeanList.add(linkLineBean);
        }
    }


    // view在屏幕上的坐标
    private int[] getLocation(View view) {
        // Gives [x, y] of the view's top-left corner on the screen, which is what the matched
        // views' positions are handed to floatViewHelper as.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }


    /**
     * onAnswerClick fires on every tap before the pair is judged; onAnswerCorrect fires at once
     * for drawn lines and drops, but in the picture board only when the move animation finishes.
     */
    public interface OnItemClickListener {
        /**选项匹配正确**/
        void onAnswerCorrect();

        /**选项匹配错误**/
        void onAnswerError();

        /**选项被点击**/
        void onAnswerClick();
    }

    /**
     * Stores data for the paired and slot boards; the build waits for the first onMeasure.
     * imageTextStyle becomes type, and a null or empty list returns after the fields are set,
     * leaving count at its previous value.
     */
    public void setData(List<Quize.QuizOption> topList, List bottomList, String[] answersh,int imageTextStyle, int layout) {
        this.mTopOptionList = topList;
        this.mBottomOptionList = bottomList;
        this.answers = answersh;
        this.type=imageTextStyle;
        this.layout=layout;
        if (mTopOptionList==null||mTopOptionList.size()==0||mBottomOptionList==null||mBottomOptionList.size()==0)return;
        count = mTopOptionList.size();
        //随机数组，打乱乱序
        if (imageTextStyle == 2) {//记录原顺序后打乱
            for (int i = 0; i < mBottomOptionList.size(); i++) {
                mBottomOptionList.get(i).setOrder(i);
            }
            // Shuffling works on the caller's list in place because the reference is kept; types
            // other than 1 and 2 leave the bottom order as given.
            Collections.shuffle(mBottomOptionList);
        }else if (imageTextStyle == 1) {
            Collections.shuffle(mBottomOptionList);
        }
    }

    /**生成TextView**/
    private TextView generateTextView(Quize.QuizOption quizOption, int i) {
        // Square tile of side height: type 1 shows the option name, other types show the 1-based
        // number, so i = 0 shows "1".
        TextView textView = new TextView(mContext);
        if (type == 1) {
            textView.setText(quizOption.getOptionname());
        }else {
            textView.setText(""+(i+1));//序号
        }
        setAutoSizeForTextView(textView);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(10, 4, 10, 4);
        textView.setWidth(height);
        textView.setHeight(height);
        if (type == 1 && layout==2)//纯文字文本
            textView.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
        else //纯图
            textView.setBackgroundResource(R.drawable.shape_quiz_pic_nor_bg);
        textView.setTextColor(mContext.getResources().getColor(R.color.text_color1));
        Typeface typeface = ResourcesCompat.getFont(mContext, R.font.fzlantyk_m);
        textView.setTypeface(typeface);
        return textView;
    }

    private void setAutoSizeForTextView(TextView textView){
        // The dimension resources are read as pixel sizes, so the auto-size range is given in
        // COMPLEX_UNIT_PX and text shrinks in 1-pixel steps from font_large down to sp_11 to fit
        // the tile.
        int minSp=mContext.getResources().getDimensionPixelSize(R.dimen.sp_11);
        int maxSp=mContext.getResources().getDimensionPixelSize(R.dimen.font_large);
        int granularitySp=1;
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView,minSp,maxSp,granularitySp, TypedValue.COMPLEX_UNIT_PX);
    }


    /**生成ImageView**/
    private View generateImageView(Quize.QuizOption quizOption, int i) {
        // Returns null when the option has no picture path, and callers then skip that option;
        // otherwise a padded frame holds a height-sized, centre-cropped image loaded by
        // GlideUtil.intoCorner from AppContext.picUrl() followed by the option's path.
        RelativeLayout circleView = new RelativeLayout(mContext);
        circleView.setPadding(4,4,4,4);
        circleView.setBackgroundResource(R.drawable.shape_quiz_pic_nor_bg);
        if (TextUtils.isEmpty(quizOption.getPicurl())) return null;
        ImageView imageView = new ImageView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(height, height);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.intoCorner(AppContext.getContext(),8, AppContext.picUrl()+quizOption.getPicurl(), imageView);//加载网络图片
        circleView.addView(imageView);
        // A null name also passes this test; the caption is added only for types 2 and 3.
        if(!"".equals(quizOption.getOptionname()) ){
            //如果有文字就加上
            if (type == 2 || type == 3) {
                TextView textView = generatePicTextView(quizOption, i);
                circleView.addView(textView);
                // addView without params gave the caption the frame's default
                // RelativeLayout.LayoutParams, so the cast holds; they are widened to the frame
                // width and pinned to its bottom so the caption overlays the image.
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) textView.getLayoutParams();//注意此处应该用layout下的参数
                rlp.width=ViewGroup.LayoutParams.MATCH_PARENT;
                rlp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
                rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                textView.setLayoutParams(rlp);
            }
        }
        return circleView;
    }

    private TextView generatePicTextView(Quize.QuizOption quizOption, int i) {
        // One-line caption, cut with an ellipsis at the end, white on the shape_quiz_bg_pic_blr
        // background.
        TextView textView = new TextView(mContext);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_small));
        textView.setBackgroundResource(R.drawable.shape_quiz_bg_pic_blr);
        textView.setTextColor(mContext.getResources().getColor(R.color.white));
        textView.setText(quizOption.getOptionname());
        Typeface typeface = ResourcesCompat.getFont(mContext, R.font.fzlantyk_m);
        textView.setTypeface(typeface);
        return textView;
    }


    /**获取指示View**/
    private ImageView generateArrowView() {
        // Fixed at 30 by 30 pixels; addTopView centres it in the gap and the row with that same
        // 30.
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(30,30));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(R.mipmap.ic_order_arrow);
        return imageView;
    }


    /**添加上方View**/
    private void addTopView() {
        // Builds the top row: pictures for types 1 and 3, numbered tiles for type 2. An option
        // whose picture view is null is skipped and never enters topViews, yet column i still uses
        // getLeftMargin(i), so a skipped option leaves an empty column.
        for (int i = 0; i < mTopOptionList.size(); i++) {
            Quize.QuizOption quizOption = mTopOptionList.get(i);
            View view;
            if (type == 1 || type == 3) {
                view = generateImageView(quizOption, i);
            }else {
                view = generateTextView(quizOption, i);
            }
            if(null == view) continue;
            if (type == 1) {
                final int tempI = i;
                // Picture board tap: sets order to this option's index and, if a bottom choice is
                // pending, judges the pair against answers[order].
                view.setOnClickListener(v -> {
                    mItemListener.onAnswerClick();
                    order = tempI;
                    if (tvTopSelected != v) {
                        resetTopStatus();
                    }
                    v.setSelected(true);
                    v.setBackgroundResource(R.drawable.shape_quiz_pic_sel_bg);
                    topSelected = true;
                    tvTopSelected = v;
                    topOption = quizOption;
                    if (bottomSelected) {
                        if (StringUtil.containsId(answers[order], topOption.getOptionid()+"") && StringUtil.containsId(answers[order], bottomOption.getOptionid()+"")) {
                            setEnabled(false);//此处应该设置父容器为false,目前使用 view的setVisibility控制
                            // On a match both originals are hidden and floatViewHelper gets copies
                            // at their screen positions; startTranslateAnimation moves them and
                            // reports the answer as correct only when it finishes.
                            tvTopSelected.setVisibility(GONE);
                            tvBottomSelected.setVisibility(GONE);
                            floatViewHelper.createTopAndBottomView(tvTopSelected, tvBottomSelected, getLocation(tvTopSelected), getLocation(tvBottomSelected));
                            startTranslateAnimation();
                        } else {
                            // 视觉反馈
                            mItemListener.onAnswerError();
                        }
                    }
                });
            }else if(type == 3) {
                // topViews.size() is the index this view receives in topViews below, so the drag
                // index stays right even when earlier options were skipped.
                final int tempI = topViews.size();
                view.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Only ACTION_DOWN starts a drag; returning true consumes every event so
                        // this view keeps receiving the rest of the gesture.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        dragHelper.startDrag(v, tempI, quizOption, type);
                        }
                        return true;
                    }
                });
            }
            //为每列位置赋值，
            int left=getLeftMargin(i);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(height,height);
            lp.leftMargin=left;
            lp.addRule(ALIGN_PARENT_TOP);

            addView(view, lp);

            // Type 2 places an arrow between neighbouring slots. Example: left 130, height 180 and
            // space 50 give leftMargin 130 + 180 + 10 = 320, centring the 30-pixel arrow in the
            // 50-pixel gap, and (180 - 30) / 2 = 75 centres it vertically.
            if (type == 2 && i< mTopOptionList.size()-1) {//加上指示View 最后一个不显示
                ImageView imageView=generateArrowView();
                RelativeLayout.LayoutParams iv_lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                iv_lp.leftMargin=left+height+(space-30)/2;
                iv_lp.topMargin= view.getTop()  + (height-30)/2 ;
                addView(imageView, iv_lp);
            }

            // The arrow is added to the layout but not to topViews, so topViews holds only option
            // views and its indices match the drag indices.
            topViews.add(view);
        }
    }


    /**添加下方View**/
    private void mView() {
        // Builds the bottom row: type 1 uses name tiles; type 2 uses pictures, or a name tile when
        // an option has no picture, so generateImageView never yields null here and bottomViews
        // index equals option index.
        for (int i = 0; i < mBottomOptionList.size(); i++) {
            Quize.QuizOption quizOption = mBottomOptionList.get(i);
            View view;
            if (type == 1) {
                view = generateTextView(quizOption, i);
            } else if (type == 2 && !TextUtils.isEmpty(quizOption.getPicurl())) {
                // A null or empty picurl goes to the text branch, which shows the option
                // name instead of a number.
                view = generateImageView(quizOption, i);
            } else {
                TextView textView = generateTextView(quizOption, i);
                view = textView;
                // generateTextView shows a number for type 2, so the option name is written over
                // it.
                textView.setText(quizOption.getOptionname());
            }
            if (null == view) continue;
            if (type == 1) {
                // Mirrors the top tap without changing order; a correct pair hides both tiles and
                // starts the float animation, a wrong one only reports an error and keeps both
                // choices pending.
                view.setOnClickListener(v -> {
                    mItemListener.onAnswerClick();
                    if (tvBottomSelected != v) {
                        resetBottomStatus();
                    }
                    v.setSelected(true);
                    v.setBackgroundResource(R.drawable.shape_quiz_pic_sel_bg);
                    // The chosen tile's text turns white against the selected background;
                    // resetBottomStatus and resetLineStatus restore text_color1.
                    if (v instanceof TextView)
                        ((TextView) v).setTextColor(getResources().getColor(R.color.white));
                    bottomSelected = true;
                    tvBottomSelected = v;
                    bottomOption = quizOption;
                    if (topSelected) {
                        if (StringUtil.containsId(answers[order], topOption.getOptionid()+"") && StringUtil.containsId(answers[order], bottomOption.getOptionid()+"")) {
                            tvTopSelected.setVisibility(GONE);
                            tvBottomSelected.setVisibility(GONE);
                            floatViewHelper.createTopAndBottomView(tvTopSelected, tvBottomSelected, getLocation(tvTopSelected), getLocation(tvBottomSelected));
                            startTranslateAnimation();
                        } else {
                            mItemListener.onAnswerError();
                        }
                    }
                });
            } else if (type == 2) {
                // The drag index is i, which equals the bottomViews index because no option is
                // skipped in this row.
                final int tempI = i;
                view.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        dragHelper.startDrag(v, tempI, quizOption, type);
                        }
                        return true;
                    }
                });
            }
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(height,height);
            // Example: height 180, space 50 and centerSpace 130 put column 1 at 360, and the whole
            // row at topMargin 180 + dragVerticalSpace.
            lp.leftMargin = (space + height) * i + centerSpace;
            lp.topMargin = height + dragVerticalSpace;
            addView(view, lp);
            bottomViews.add(view);
        }
    }


    private View generateBgView1() {
        TextView textView = new TextView(mContext);
        textView.setWidth(200);
        textView.setHeight(200);
        textView.setBackgroundColor(getResources().getColor(R.color.divider_color));
        return textView;
    }


    /**
     * Position 1 registers the tile in topViews and any other value in bottomViews, before the
     * caller adds it to the layout.
     */
    private View generateShadowTextView(Quize.QuizOption quizOption, int i, int position) {
        TextView textView =null;
        textView = generateTextView(quizOption, i);
        if (position ==1)
            topViews.add(textView);
        else
            bottomViews.add(textView);
        return textView;
    }

    /**
     * Both act only on the last started animation, and resume does nothing unless that animation
     * is paused.
     */
    public void pauseAnimator() {
        if (animator != null)
            animator.pause();
    }

    public void resumeAnimator() {
        if (animator != null && animator.isPaused())
            animator.resume();
    }

    /**
     * Removes the helper's background, top and bottom float views, resets every top and bottom
     * tile, then cancels the animator; a cancelled ValueAnimator does not jump to its end value,
     * so a cancel does not reach the onAnswerCorrect call.
     */
    public void cancelAnimation() {
        floatViewHelper.removeBgView();
        floatViewHelper.removeTopView();
        floatViewHelper.removeBottomView();
        resetTopStatus();
        resetBottomStatus();

        if (animator != null)
            animator.cancel();
    }

    /**重置右边选中效果**/
    public void resetRightStatus() {
        // Every right row not yet matched gets the normal background back; flagged rows keep their
        // matched look.
        for (int i = 0; i < bottomSelList.size(); i++) {
            if (bottomSelList.get(i)) {
                continue;
            }
            bottomViews.get(i).setBackgroundResource(R.drawable.shape_quiz_bg_normal);
        }
    }
    /**重置左边选中效果**/
    public void resetLeftStatus() {
        for (int i = 0; i < topSelList.size(); i++) {
            if (topSelList.get(i)) {
                continue;
            }
            topViews.get(i).setBackgroundResource(R.drawable.shape_quiz_bg_normal);
        }
    }
    /**重置连线两端选中效果**/
    public void resetLineStatus() {
        // Both tvTopSelected and tvBottomSelected must be non-null here; it clears their selected
        // state, backgrounds and the bottom text colour, then both pending flags.
        tvTopSelected.setSelected(false);
        tvBottomSelected.setSelected(false);
        if (type == 1&&layout==1) {
            tvTopSelected.setBackgroundResource(R.drawable.shape_quiz_pic_nor_bg);
            tvBottomSelected.setBackgroundResource(R.drawable.shape_quiz_pic_nor_bg);
            if (tvBottomSelected instanceof TextView)
                ((TextView) tvBottomSelected).setTextColor(getResources().getColor(R.color.text_color1));
        }else {
            tvTopSelected.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
            tvBottomSelected.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
            if (tvBottomSelected instanceof TextView)
                ((TextView) tvBottomSelected).setTextColor(getResources().getColor(R.color.text_color1));
        }
        topSelected = false;
        bottomSelected = false;
    }
    /**重置上面View选中效果**/
    public void resetTopStatus() {
        // Resets every top view, matched or not: the picture board (type 1, layout 1) gets the
        // picture background, every other board the plain one.
        for (View child : topViews) {
            child.setSelected(false);
            if (type == 1&&layout==1) {
                child.setBackgroundResource(R.drawable.shape_quiz_pic_nor_bg);
            }else {
                child.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
            }
        }
        topSelected = false;
    }

    /**重置下面View选中效果**/
    public void resetBottomStatus() {
        // Same as resetTopStatus for the bottom row, and text tiles also get text_color1 back
        // after the white used while chosen.
        for (View child : bottomViews) {
            child.setSelected(false);
            if (type == 1&&layout==1) {
                child.setBackgroundResource(R.drawable.shape_quiz_pic_nor_bg);
                if (child instanceof TextView)
                    ((TextView) child).setTextColor(getResources().getColor(R.color.text_color1));
            }else {
                child.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
                if (child instanceof TextView)
                    ((TextView) child).setTextColor(getResources().getColor(R.color.text_color1));
            }
        }
        bottomSelected = false;
    }


    private Context mContext;


    /** 启动动画 **/
    public void startTranslateAnimation() {
         // Both floats head for one target near the screen centre for an item of side height: app
         // width 1080, height 180 and status bar 60 give toX = 540 - 90 + 60 = 510, and screen
         // height 1920 gives toY = 960 - 90 = 870.
         animator = ValueAnimator.ofFloat(0, 1);
        int toX = ScreenUtils.getAppScreenWidth() / 2 - height / 2 + BarUtils.getStatusBarHeight();
        int toY = ScreenUtils.getScreenHeight() / 2 - height / 2;
        animator.addListener(new AnimatorListenerAdapter() {
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // updateView gets the 0 to 1 progress with the same target for both views;
                // equality with 1 is met on the last frame of a run that completes, and only then
                // are onAnswerCorrect and floatViewHelper.startAnimator called.
                float currentValue = (float) animation.getAnimatedValue();
                int targetPos[] = {toX, toY};
                floatViewHelper.updateView(targetPos, targetPos, currentValue);

                if (currentValue == 1) {
                    mItemListener.onAnswerCorrect();
                    floatViewHelper.startAnimator();
                }
            }

        });
        animator.setDuration(1200);
        animator.start();
    }

    /**
     * Left edge of top column i: (180 + 50) * 2 + 130 = 590 for height 180, space 50, centerSpace
     * 130 and i = 2.
     */
    private int getLeftMargin(int i) {
        int margin = (height + space) * i + centerSpace;
        return margin;
    }


    /** 选项拖动监听 **/
    public class OnBaseDragListener extends OnItemDragListener {

        /**
         * srcPosition indexes the list the dragged view came from and destPosition the drop
         * targets; success[0] true leads to onAnswerCorrect, and when it is false success[1]
         * decides whether an error is reported.
         */
        @Override
        public void onDragFinish(boolean[] success, int srcPosition, int destPosition) {
            super.onDragFinish(success, srcPosition, destPosition);
            // A copy of the dragged bottom item is added with the target slot's own layout params,
            // so it sits exactly on that numbered slot.
            if(type == 2){
                if (success[0]) {
                    // 成功
                    View src = bottomViews.get(srcPosition);
                    View newFloatView = floatViewHelper.createFloatView(src);
                    newFloatView.setVisibility(VISIBLE);
                    addView(newFloatView, topViews.get(destPosition).getLayoutParams());
                    mItemListener.onAnswerCorrect();
                } else {
                    // A failed drop shows the dragged bottom item again, and text tiles get their
                    // normal background and text colour back.
                    View itemView = bottomViews.get(srcPosition);
                    itemView.setVisibility(VISIBLE);//
                    if (itemView instanceof TextView) {
                        itemView.setBackgroundResource(R.drawable.shape_quiz_pic_nor_bg);
                        ((TextView) itemView).setTextColor(AppContext.getContext().getResources().getColor(R.color.text_color1));
                    }

                    if (success[1]) {
                        mItemListener.onAnswerError();
                    }
                }
            }else {
                //这里的sortViews 是LinearLayout 更方便                                                                       
                if (success[0]) {
                    // 成功
                    View src = topViews.get(srcPosition);
                    // On a correct type 3 drop the original picture stays in place but disabled, a
                    // copy goes into the target container, and a drag background added afterwards
                    // with the picture's params is drawn over it.
                    src.setVisibility(VISIBLE);
                    src.setEnabled(false);
                    View newFloatView = floatViewHelper.createFloatView(src);
                    View bgView=generateBgView();//生成item底部的背景层
                    addView(bgView, src.getLayoutParams());
                    // destPosition indexes sortViews, which generateSortView fills in the same
                    // order as the columns in bottomViews that the drag helper was built on.
                    LinearLayout linearLayout = sortViews.get(destPosition);
                    linearLayout.addView(newFloatView);
                    updateSortView(linearLayout);
                    mItemListener.onAnswerCorrect();
                } else {
                    topViews.get(srcPosition).setVisibility(VISIBLE);
                    if (success[1]) {
                        mItemListener.onAnswerError();
                    }
                }
            }
        }
    }


    private View generateBgView() {
        TextView textView = new TextView(mContext);
        textView.setBackground(getResources().getDrawable(R.drawable.shape_quiz_drag_bg));
        return textView;
    }


    /**
     * A vertical column with the label on top and below it a horizontal container that fills the
     * rest and receives dropped pictures; the inner container goes into sortViews, the outer
     * column is returned for bottomViews.
     */
    private LinearLayout generateSortView(String optionName) {
        LinearLayout cv = new LinearLayout(mContext);
        cv.setOrientation(LinearLayout.VERTICAL);
        cv.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView tx = new TextView(mContext);
        tx.setPadding(0,10,0,10);
        tx.setText(optionName);
        tx.setGravity(Gravity.CENTER);
        tx.setTextColor(mContext.getResources().getColor(R.color.text_color1));
        tx.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_normal));
        tx.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_m));
        cv.addView(tx);
        //拖拽放入的容器
        LinearLayout sortView = new LinearLayout(mContext);
        sortView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        sortView.setOrientation(LinearLayout.HORIZONTAL);
        sortView.setGravity(Gravity.CENTER);
        sortViews.add(sortView);
        cv.addView(sortView);
        return cv;
    }


    public List<LinearLayout> sortViews = new ArrayList<>();
    /**按调整后容器左右排序**/
    private void updateSortView(LinearLayout linearLayout){
        // Gives every item in a container the same square side: the width split by item count
        // minus 30, capped by the height. Width 300, 2 items and height 200 give min(150 - 30,
        // 200) = 120; one item gives min(270, 200) = 200. count is at least 1 because a drop was
        // just added, and the params change in place while the layout requested by that addView is
        // still to come.
        int count = linearLayout.getChildCount();
        int width = linearLayout.getWidth();
        int height = linearLayout.getHeight();
        int layoutW1 = width / count - 30;//
        int size = Math.min(layoutW1, height);
        for (int j = 0; j < linearLayout.getChildCount(); j++) {
            LinearLayout.LayoutParams childLp = (LinearLayout.LayoutParams) linearLayout.getChildAt(j).getLayoutParams();
            childLp.setMargins(2,2,2,2);
            childLp.width = size;
            childLp.height = size;
        }
    }


    private void addSortView() {
        space = 30;
        // space is set to 30 here, after addTopView has used the computed gap. Example: viewWidth
        // 900 and 3 labels give containers 270 wide at left 0, 300 and 600, on the second row at
        // height + dragVerticalSpace.
        int listWidth=viewWidth / sortList.length - space;
        for (int i = 0; i < sortList.length; i++) {
            LinearLayout sortView = generateSortView(sortList[i]);
            sortView.setBackgroundResource(R.drawable.shape_quiz_sort_border);//给背景加边框效果
            sortView.setGravity(Gravity.CENTER_HORIZONTAL);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(listWidth, height);
            lp.leftMargin = (listWidth + space) * i;
            lp.topMargin = height + dragVerticalSpace;
            addView(sortView, lp);
            bottomViews.add(sortView);
        }
    }



    /**
     * Same sizing as drawPhoneAndTextForLine, then the picture row and the sort containers;
     * addTopView has to run first because addSortView overwrites space.
     */
    private void drawSortPicture() {
        space = ViewUtils.setWidth(0.058f);
        if (!DensityUtil.isTablet(mContext))
            //高度一定的情况下，根据分成2列和0.5列的间距得到
            height = (viewHeight- dragVerticalSpace) /2 ;
        else
            height = viewHeight/2 - dragVerticalSpace;
        //用总宽度计算边距
        centerSpace = (viewWidth - (height * count + (count - 1) * space)) / 2;

        //如果图片的宽度比屏幕大，再次修正
        if (!(height * count + (count - 1) * space <= viewWidth)) {
            height = (viewWidth - space * (count - 1)) / count;
            centerSpace = 0;
        }
        addTopView();
        addSortView();
    }

    /**
     * Overload for the sort board: stores pictures, labels and answers, and returns early after
     * setting the fields when the top list is null or empty.
     */
    public void setData(List<Quize.QuizOption> topList, String[] sortlist, String[] answerar,int imageTextStyle, int layout) {
        this.mTopOptionList = topList;
        this.answers = answerar;
        this.sortList=sortlist;
        this.type=imageTextStyle;
        this.layout=layout;
        if (mTopOptionList==null||mTopOptionList.size()==0)return;
        // Each top option's order becomes the index of the first answer containing its id as a
        // whole number; options no answer matches keep their previous order. answers must be
        // non-null here.
        if (imageTextStyle == 3) {//随机数组
            for(Quize.QuizOption quizOption:mTopOptionList){
                for(int i=0;i<answers.length;i++){
                    if(StringUtil.containsId(answers[i], quizOption.getOptionid()+"")){
                        quizOption.setOrder(i);
                        break;
                    }
                }
            }
            Collections.shuffle(mTopOptionList);//前面已经做过非空处理
        }
        // count is the option count used for the row width in the first onMeasure; the shuffle
        // above does not change it.
        count = mTopOptionList.size();
    }

}
