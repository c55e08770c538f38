/*
 * A RelativeLayout for a picture-sorting exercise: a top row of image tiles that can be dragged
 * into labelled category boxes below. setData must come before the first measure; it stores the
 * options and labels, gives each option an order from the answer list, shuffles the options and
 * sets count. On the first onMeasure the view derives scale factors from its size against a
 * reference size (1180x496 on tablets, 812x297 otherwise), builds the tiles and boxes, and hands
 * bottomViews to a DraggableViewHelper. Touches reach that helper first, and a scroll on a tile
 * starts a drag. The drag result comes back through OnBaseDragListener, which either moves the
 * tile into the chosen box or snaps it back, then notifies the registered listener.
 */
package com.evrilix.htsoundpaint.weight.practice;

import android.content.Context;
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

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.module.course.common.view.DragRelativeLayout;
import com.evrilix.htsoundpaint.module.course.common.view.DraggableViewHelper;
import com.evrilix.htsoundpaint.module.course.common.view.GestureDetectorListener;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.practice.listener.OnItemDragListener;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图片分类
 */
public class PhotoSorView extends RelativeLayout {

    private static final String TAG = PhotoSorView.class.getSimpleName();
    /**
     * Options from setData, already shuffled; each option with a picture URL becomes one top tile.
     */
    private List<Quize.QuizOption> mTopOptionList;
    private int viewHeight;
    private Context mContext;
    /**
     * Draggable tiles in the order they were added; a tile's index here is the position the drag
     * helper reports back.
     */
    public List<View> topViews = new ArrayList<View>();//上面list

    // 底部分类
    public List<View> bottomViews = new ArrayList<View>();
    // 底部分类
    public List<LinearLayout> sortViews = new ArrayList<LinearLayout>();

    /**
     * padding
     */
    private int padding;
    /**
     * padding
     */
    private int tvTopPadding;
    /**
     * 图片top padding
     */
    private int picTopPadding;
    /**
     * 图片 sort高度
     */
    private int picSortHeight;
    /**
     * item 大小
     */
    private int height;
    /**
     * 居中时的左边距
     */
    private int centerSpace;
    /**
     * item 中间间距
     */
    private int space;
    /**
     * 视图大小
     */
    private int viewWidth;
    /**
     * 尺寸缩放比例
     */
    private float hScale;
    /**
     * Measured width divided by the reference width, paired with hScale for vertical sizes.
     */
    private float wScale;
    /**
     * 是初始
     */
    private boolean isInit = true;

    //图片圆角
    private int radius;
    /**
     * Left, top, right and bottom of the tile when its drag began, used to snap it back after a
     * rejected drop.
     */
    private int[] beginLocations;

    private int maxTextSize;
    /**
     * Created on the first measure with bottomViews as its drop targets, so it is null until then.
     */
    private DraggableViewHelper dragHelper;
    public boolean topSelected;
    public boolean bottomSelected;
    /**
     * The tile currently being dragged; while this is non-null, no new drag can start, and
     * onDragFinish clears it.
     */
    public View tvTopSelected;
    public View tvBottomSelected;
    private OnItemClickListener mItemListener;


    /**
     * Number of top tiles used to size the row; setData replaces the default 3 with the option
     * count.
     */
    private int count = 3;
    private int borderWidth;
    private int borderHeight;
    /**
     * Category labels, one bottom box per entry.
     */
    private String[] sortList;
    // 拖动时 顶部间距（相切）
    private int dragVerticalSpace;
    // 拖动时 水平间距（相切）
    private int dragHorSpace;
    /**
     * type and layout together pick the styling used by the reset methods; only type 1 with layout
     * 1 takes the first branch.
     */
    private int type;
    private int layout;

    public PhotoSorView(Context context) {
        super(context);
        init(context);
    }

    public PhotoSorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoSorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public PhotoSorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The padding and radius set here are provisional; drawSortPicture recomputes both from the
     * final tile size.
     */
    private void init(Context context) {
        mContext = context;

        padding = ViewUtils.setHeight(0.029f);
        radius = ViewUtils.setHeight(0.053f);

    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Views are built only once, because later measure passes would otherwise add a second set
        // of children.
        if (isInit) {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
            if (DensityUtil.isTablet(mContext)) {
                // Example: a tablet view 992 px high gives hScale 992/496 = 2.0, so every tablet
                // size below doubles.
                hScale = (float) viewHeight / 496;
                wScale = (float) viewWidth / 1180;
            } else {
                hScale = (float) viewHeight / 297;
                wScale = (float) viewWidth / 812;
            }

            setMeasuredDimension(viewWidth, viewHeight);
            // The boxes are built before the helper is created, so bottomViews already holds them
            // when it is handed over.
            drawSortPicture();//画事例图
            dragHelper = new DraggableViewHelper(bottomViews);
            dragHelper.setOnItemDragListener(new OnBaseDragListener());
            isInit = false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The drag helper sees each event first; if it consumes the event, the children never
        // receive it.
        if (dragHelper.onTouch(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断画图
     */
    private void drawSortPicture() {
        if (DensityUtil.isTablet(mContext)) {
            space = (int) (54 * wScale);
            height = (int) (200 * hScale);

            tvTopPadding = (int) (13 * hScale);
            picTopPadding = (int) (64 * hScale);

            picSortHeight = (int) (154 * hScale);

            maxTextSize = (int) (24 * hScale);
        } else {
            // On phones the tile gap is 4.6% of the view width, not a scaled fixed value.
            space = (int) (viewWidth * 0.046f);
            height = (int) (134 * hScale);
            tvTopPadding = (int) (8 * hScale);
            picTopPadding = (int) (40 * hScale);

            picSortHeight = (int) (90 * hScale);

            maxTextSize = (int) (16 * hScale);
        }
        // Example (tablet, both scales 1, width 1180, count 3): the row is 3*200 + 2*54 = 708
        // wide, so centerSpace = (1180-708)/2 = 236.
        centerSpace = (viewWidth - (height * count + (count - 1) * space)) / 2; //居中左边距
        // Example: with count 6 the row needs 1200 + 270 = 1470 > 1180, so height becomes
        // (1180-270)/6 = 151 and the row starts at the left edge.
        if (height * count + (count - 1) * space > viewWidth) {
            // 超过视图宽度时 缩小item
            height = (viewWidth - (count - 1) * space) / count;
            centerSpace = 0;
        }

        //如果是平板
        if (DensityUtil.isTablet(mContext)) {
            // Padding and corner radius follow the final tile height, so they are set after any
            // shrinking.
            padding = (int) (height * 0.03f);
            radius = (int) (height * 0.134f);
            // dragVerticalSpace is the top margin of the category boxes.
            dragVerticalSpace = (int) (252 * hScale);
            borderHeight = (int) (244 * hScale);

        } else {
            padding = (int) (height * 0.029f);
            radius = (int) (height * 0.126f);
            dragVerticalSpace = (int) (157 * hScale);
            borderHeight = (int) (140 * hScale);
        }

        // Tiles must be placed first: addSortView overwrites space with the box gap, and
        // getLeftMargin reads space.
        addTopView();//添加顶部view
        addSortView();//添加底部小格子view
    }

    /**
     * 添加顶部可拖动的图片view
     */
    private void addTopView() {
        // mTopOptionList must have been supplied by setData before the first measure.
        for (int i = 0; i < mTopOptionList.size(); i++) {
            final Quize.QuizOption option = mTopOptionList.get(i);
            // The index comes from topViews.size() rather than i, so skipped options leave no gaps
            // between tile positions and topViews indices.
            final int finalI = topViews.size();
            final DragRelativeLayout dragView = generateImageView(option, i);
            // Options without a picture URL get no tile.
            if (dragView == null) {
                continue;
            }
            dragView.setGestureDetectorListener(new GestureDetectorListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e, View target) {

                    // Taps are consumed with no further action.
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent downEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
                    if (downEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        // Another tile is already being dragged, so this gesture is swallowed.
                        if (tvTopSelected != null) {
                            return true;
                        }
                        beginLocations = new int[]{dragView.getLeft(), dragView.getTop(), dragView.getRight(), dragView.getBottom()};
                        // The tile shrinks to 80% while it is dragged; both finish paths restore
                        // full scale.
                        dragView.setScaleX(0.8f);
                        dragView.setScaleY(0.8f);
                        // Raises the tile above its siblings so it draws on top of them during the
                        // drag.
                        dragView.bringToFront();
                        dragHelper.startReadDrag(dragView, finalI, option, downEvent);
                        if (mItemListener != null) {
                            mItemListener.startReadDrag();
                        }

                        tvTopSelected = dragView;

                    }
                    return true;
                }

            });
            // Example (tablet, width 1180, count 3): tile 2 sits at (200+54)*2 + 236 = 744.
            int leftMargin = getLeftMargin(i);

            LayoutParams lp = new LayoutParams(height, height);
            lp.leftMargin = leftMargin;
            lp.addRule(ALIGN_PARENT_TOP);
            addView(dragView, lp);

            topViews.add(dragView);
        }
    }

    private void addSortView() {
        // With no labels, no boxes are built and bottomViews stays empty.
        if (sortList == null || sortList.length < 1) {
            return;
        }
        space = (int) (38 * wScale);
        // The boxes span the same width as the tile row. Example: (1180 - 2*236 - 2*38)/3 = 632/3
        // = 210 px per box.
        int sortViewWidth = (viewWidth - 2 * centerSpace - (sortList.length - 1) * space) / sortList.length;
        borderWidth = sortViewWidth;
        for (int i = 0; i < sortList.length; i++) {
            RelativeLayout sortView = generateSortView(sortList[i]);
            sortView.setBackgroundResource(R.mipmap.speak_sort_photo_bg);

            LayoutParams lp = new LayoutParams(borderWidth, borderHeight);
            int marginLeft = (sortViewWidth + space) * i;
            lp.leftMargin = marginLeft + centerSpace;
            lp.topMargin = dragVerticalSpace;
            addView(sortView, lp);
            bottomViews.add(sortView);
        }
    }

    /**
     * 生成单个图片view，没有图片地址时返回null
     */
    private DragRelativeLayout generateImageView(Quize.QuizOption url, int index) {
        // Background and padding are set before the URL check, so they are discarded when null is
        // returned.
        DragRelativeLayout dragRelativeLayout = new DragRelativeLayout(mContext);
        dragRelativeLayout.setPadding(padding, padding, padding, padding);
        dragRelativeLayout.setBackgroundResource(R.mipmap.read_sort_bg_nor);

        if (TextUtils.isEmpty(url.getPicurl())) {
            return null;
        }
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new LayoutParams(height, height));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.intoCornerForPx(AppContext.getContext(), radius, AppContext.picUrl() + url.getPicurl(), imageView);

        dragRelativeLayout.addView(imageView);
        return dragRelativeLayout;
    }

    /**
     * 生成分类view
     */
    private RelativeLayout generateSortView(String text) {
        // Each box holds a centred label at the top and, below it at picTopPadding, a horizontal
        // row that receives dropped tiles.
        RelativeLayout sortLayout = new RelativeLayout(mContext);
        sortLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams tvlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvlp.topMargin = tvTopPadding;

        TextView textView = new TextView(mContext);
        textView.setLayoutParams(tvlp);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(mContext.getResources().getColor(R.color.text_color_new));
        // maxTextSize is already in pixels, so the size is given in PX units.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
        textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_m));
        sortLayout.addView(textView);

        LinearLayout dragView = new LinearLayout(mContext);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, picSortHeight);
        lp.topMargin = picTopPadding;
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dragView.setLayoutParams(lp);
        dragView.setOrientation(LinearLayout.HORIZONTAL);
        dragView.setGravity(Gravity.CENTER);
        // sortViews and bottomViews are appended in the same loop, so the same index refers to the
        // same category in both lists.
        sortViews.add(dragView);
        sortLayout.addView(dragView);

        return sortLayout;
    }

    /**
     * 获取左边距
     */
    private int getLeftMargin(int pos) {
        // 宽度
        int width = height + space;
        int marginLeft = width * pos;
        return marginLeft + centerSpace;
    }

    /**
     * ok[0] means the drop was accepted, with move as the box index; otherwise ok[1] means the
     * tile landed in a box that is not its target.
     */
    public class OnBaseDragListener extends OnItemDragListener {
        @Override
        public void onDragFinish(boolean[] ok, int position, int move) {
            super.onDragFinish(ok, position, move);

            // position indexes topViews; it is the value passed to startReadDrag.
            final View view = topViews.get(position);
            if (ok[0]) {
                // 移入指定区域时
                view.setVisibility(View.VISIBLE);
                view.setEnabled(false);
                LinearLayout dragView = sortViews.get(move);
                // The tile is removed from this layout before being added to the row, because an
                // Android view can have only one parent.
                removeView(view);
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                dragView.addView(view);
                updateSortView(dragView);
                // Unlike startReadDrag, this call has no null check, so setOnItemClick must have
                // been called before a drop completes.
                mItemListener.onAnswerCorrect();
            } else {
                if (beginLocations != null && beginLocations.length > 3) {
                    // layout() moves the tile straight back to the bounds recorded when the drag
                    // began.
                    view.layout(beginLocations[0], beginLocations[1], beginLocations[2], beginLocations[3]);
                    view.setScaleX(1.0f);
                    view.setScaleY(1.0f);
                }
                if (ok[1]) {
                    // 移入不指定区域时
                    mItemListener.onAnswerError();
                }
            }
            // Clearing this lets the next drag start.
            tvTopSelected = null;
        }
    }

    /**
     * Must be called before the view is first measured. answerList must be non-null whenever
     * itemList has entries.
     */
    public void setData(List<Quize.QuizOption> itemList, String[] sort, String[] answerList, int type, int layout) {
        mTopOptionList = itemList;
        this.sortList = sort;
        this.type = type;
        this.layout = layout;
        if (mTopOptionList == null || mTopOptionList.size() == 0) {
            return;
        }
        // Each option takes the index of the first answer entry whose text contains its id as a
        // whole number, so id 1 does not match "12". Options with no match keep their
        // previous order.
        for (Quize.QuizOption item : mTopOptionList) {
            for (int i = 0; i < answerList.length; i++) {
                if (StringUtil.containsId(answerList[i], item.getOptionid() + "")) {
                    item.setOrder(i);
                    break;
                }
            }
        }

        // Each option keeps the order assigned above, so shuffling changes only the display order.
        Collections.shuffle(mTopOptionList);

        // count follows the option list size, including options that will be skipped for lacking a
        // picture.
        count = mTopOptionList.size();
    }

    private long lastClickTime;

    /**
     * Returns true when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call, and
     * records the current time on every call. The first call returns true because lastClickTime
     * starts at 0.
     */
    private boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return timeD >= MIN_CLICK_DELAY_TIME;
    }

    /**
     * Minimum gap between calls, in milliseconds.
     */
    private final int MIN_CLICK_DELAY_TIME = 1000;

    public void setOnItemClick(OnItemClickListener listener) {
        mItemListener = listener;
    }

    /**
     * Within this view, only startReadDrag, onAnswerCorrect and onAnswerError are invoked, all
     * from the drag flow.
     */
    public interface OnItemClickListener {
        void onAnswerClick();

        /*点击声音*/
        void onVoiceClick(View view, int position);

        /*开始拖拽*/
        void startReadDrag();

        /*拖拽成功*/
        void onAnswerCorrect();

        /*拖拽失败*/
        void onAnswerError();

    }

    /**
     * Both tvTopSelected and tvBottomSelected must be non-null before this is called.
     */
    public void resetLineStatus() {
        tvTopSelected.setSelected(false);
        tvBottomSelected.setSelected(false);
        if (type == 1 && layout == 1) {
            if (tvTopSelected instanceof ImageView) {
                ((ImageView) tvTopSelected).setImageResource(R.mipmap.vp_sy);
            }
            tvBottomSelected.setBackgroundResource(R.mipmap.read_sort_bg_nor);
            if (tvBottomSelected instanceof TextView) {
                ((TextView) tvBottomSelected).setTextColor(getResources().getColor(R.color.text_color_new));
            }
        } else {
            tvTopSelected.setBackgroundResource(R.drawable.shape_quiz_bg_normal);

            tvBottomSelected.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
            if (tvBottomSelected instanceof TextView) {
                ((TextView) tvBottomSelected).setTextColor(getResources().getColor(R.color.text_color_new));
            }
        }
        topSelected = false;
        bottomSelected = false;
    }

    /**
     * Only entries that are ImageViews get their image reset; the selection flag is cleared either
     * way.
     */
    public void resetTopStatus() {

        for (View view : topViews) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(R.mipmap.vp_sy);
            }
        }
        topSelected = false;
    }

    /**
     * Clears the selected state of every box and restores the normal background; TextView entries
     * also get the normal colour and font.
     */
    public void resetBottomStatus() {
        for (View view : bottomViews) {
            view.setSelected(false);
            if (type == 1 && layout == 1) {
                view.setBackgroundResource(R.mipmap.read_sort_bg_nor);
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.text_color_new));
                    ((TextView) view).setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_db));
                }
            } else {
                view.setBackgroundResource(R.mipmap.read_sort_bg_nor);
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.text_color_new));
                    ((TextView) view).setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_db));
                }
            }

        }
        bottomSelected = false;
    }

    private void updateSortView(LinearLayout dragView) {

        int childCount = dragView.getChildCount();
        // The gap between dropped tiles scales with the view width.
        int margin = (int) (6 * wScale);
        // Children become squares: an equal share of the width after margins, capped by the box
        // height. Example: width 335, two children, margin 6 plus 2 gives (335-2*8)/2=159. childCount is at
        // least 1 because a view was just added.
        int width = Math.min((dragView.getWidth() - (margin + 2) * childCount) / childCount, dragView.getHeight());


        // The cast holds because LinearLayout converts a child's layout params to its own type
        // when the child is added. setMargins sets 2 px on all sides, then the left margin is
        // replaced by the scaled gap.
        for (int j = 0; j < dragView.getChildCount(); j++) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dragView.getChildAt(j).getLayoutParams();
            lp.setMargins(2, 2, 2, 2);
            lp.leftMargin = margin;
            lp.width = width;
            lp.height = width;
        }

    }
}
