/*
 * Shows a list of ImagePreviewBean entries as a grid of ImageViews and leaves image loading and
 * tap handling to a subclass through abstract callbacks. setDataList copies the data; the first
 * onLayout records the width, computes the cell size and posts refresh, and later setDataList
 * calls post refresh themselves. refresh rebuilds the children: one entry takes a single-item path
 * (a video with a centred play button, or an image the subclass may resize), and two or more
 * entries get rows and columns from generateChildrenLayout, a height from layoutParams, and a cell
 * from findPosition. Children are placed with explicit layout() calls during refresh, because
 * onLayout here does not position them.
 */
package com.evrilix.htsoundpaint.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.module.act.model.ImagePreviewBean;

import java.util.ArrayList;
import java.util.List;

public abstract class NineGridLayout extends ViewGroup {
    /**
     * Cells shown when mIsShowAll is false; entries past this count appear as a "+n" overlay on
     * the ninth cell.
     */
    private static final int MAX_COUNT = 9;
    private static final float DEFUALT_SPACING = 3f;
    /**
     * Gap in pixels between cells, both across and down; the XML constructor and setSpacing can
     * replace it.
     */
    private float mSpacing = DEFUALT_SPACING;
    /**
     * mColumns and mRows are set by generateChildrenLayout and read by findPosition and
     * layoutParams.
     */
    private int mColumns;

    private int mRows;
    //九宫格的总宽度
    private int mTotalWidth;
    //单个图片的宽度
    private int mSingleWidth;
    //true 显示全部图片，否则最多显示九张，多余的显示+
    private boolean mIsShowAll = false;
    /**
     * Stays true until the first onLayout; until then setDataList only stores data, so the first
     * refresh waits until the width is known.
     */
    private boolean mIsFirst=true;

    public Context mContext;
    /**
     * Private copy filled by setDataList and passed to the click callbacks.
     */
    private List<ImagePreviewBean> mDataList = new ArrayList<>();
    /**
     * Views collected by refresh, in list order, handed to onClickImage and getImageViews.
     */
    private List<ImageView> mImageViews=new ArrayList<>();

    /**
     * Called for each grid cell after it has been placed and added.
     */
    public abstract void displayImage(ImageView imageView, ImagePreviewBean bean, boolean isOne, int index);
    /**
     * A false result makes refresh add the view at square cell size; a true result sends it
     * through layoutOneImageView.
     */
    public abstract boolean displayOneImage(ImageView imageView, String url, int totalWidth);
    public abstract boolean displayOneVideo(ImageView imageView, ImageView ivBtn, String url, int totalWidth);
    /**
     * Chosen by createImageView's listener when the entry's URL contains no "mp4".
     */
    public abstract void onClickImage(int index, View view, String url, List<ImagePreviewBean> urlList,List<ImageView> imageViews);
    public abstract void onClickVideo(int index, String url, List<ImagePreviewBean> urlList);


    public NineGridLayout(Context context) {
        super(context);
        init(context);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 is the first attribute of the NineGridLayout styleable, read as a pixel
        // dimension; the array must be recycled after reading.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        mSpacing = typedArray.getDimension(0, DEFUALT_SPACING);
        typedArray.recycle();

        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // mDataList is still empty here, so the view starts GONE and is first laid out only after
        // setDataList makes it VISIBLE.
        if (getListSize(mDataList) == 0) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default measuring; the height this view ends up with comes from the layout params that
        // refresh sets.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void layoutParams() {
        int singleWidth = mSingleWidth;
        ViewGroup.LayoutParams params = getLayoutParams();
        // Rows of cells plus the gaps between them, e.g. a 300 px cell, 3 px spacing and 2 rows
        // give 603 px.
        int i = (int) (singleWidth * mRows + mSpacing * (mRows - 1));
        params.height = i;
        setLayoutParams(params);
    }

    /**
     * 对每一个ImageView进行位置布局
     *
     */
    private void layoutImageView(ImageView imageView,int i,ImagePreviewBean bean, boolean isNeed9, boolean isOne) {
        // The same cell width onLayout computes, e.g. (906 - 2 × 3) / 3 = 300 for a 906 px wide
        // view.
        int singleWidth = (int) ((mTotalWidth - mSpacing * 2) / 3);
        int[] position = findPosition(i);

        // For index 4 with 3 columns, findPosition gives row 1, column 1, so left = top = 303 with
        // 300 px cells and 3 px spacing.
        int left = (int) ((singleWidth + mSpacing) * position[1]);
        int top = (int) ((singleWidth + mSpacing) * position[0]);

        int right = left + singleWidth;
        int bottom = top + singleWidth;

        imageView.layout(left, top, right, bottom);
        addView(imageView);

        // True only for the ninth cell when more than nine entries exist and not all are shown; 12
        // entries give "+3".
        if (isNeed9) {
            int moreNum = getListSize(mDataList) - MAX_COUNT;
            if (moreNum > 0) {
                TextView tv = new TextView(mContext);
                tv.setText("+" + String.valueOf(moreNum));
                tv.setTextColor(Color.WHITE);
                // Pushes the text toward the middle of the cell using the height of a 30-pixel
                // Paint's font.
                tv.setPadding(0, singleWidth / 2 - getFontHeight(30), 0, 0);
                tv.setTextSize(30);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundColor(Color.BLACK);
                tv.getBackground().setAlpha(120);
                // Covers the same rectangle as the image and is added after it, so it draws on
                // top.
                tv.layout(left, top, right, bottom);
                addView(tv);
            }
        }

        displayImage(imageView, bean, isOne,i);
    }

    /**
     * 对单张九宫格图片的形状进行重新设定
     */
    public void setOneImageLayoutParams(ImageView imageView,int width,int height){
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width,height));
        imageView.layout(0,0, width, height);

        LayoutParams params=getLayoutParams();
        params.height=height;
        setLayoutParams(params);

    }

    /**
     * 对单张九宫格视频的形状进行重新设定
     */
    public void setOneVideoLayoutParams(ImageView imageView, ImageView ivBtn,
                                        int width, int height){
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width,height));
        imageView.layout(0, 0, width, height);

        LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);

        // Play button is 17.3% of the width and centred, e.g. width 400 gives a 69 px button at
        // left 165.
        int singleWidth = (int) (width * 0.173f);
        int left = (width - singleWidth) / 2;
        int top = (height - singleWidth) / 2;
        ivBtn.setLayoutParams(new ViewGroup.LayoutParams(singleWidth, singleWidth));

        LayoutParams params3= getLayoutParams();
        params3.height=height;
        ivBtn.layout(left,top, left + singleWidth, top + singleWidth);
        setLayoutParams(params3);
    }


    /**
     * The listener keeps the index and URL; any URL containing "mp4" is treated as a video on tap.
     */
    private ImageView createImageView(int i,final String url){
        ImageView imageView=new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (url.contains("mp4"))
                onClickVideo(i,url,mDataList);
                else
                onClickImage(i,v,url,mDataList,mImageViews);
            }
        });
        return imageView;
    }


    /**
     * 确定每个条目的位置
     */
    private int[] findPosition(int childNum) {
        int[] position = new int[2];
        for (int i = 0; i < mRows; i++) {
            for (int j = 0; j < mColumns; j++) {
                if ((i * mColumns + j) == childNum) {
                    position[0] = i;//行
                    position[1] = j;//列
                    break;
                }
            }
        }
        return position;
    }

    private int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Line height as descent minus ascent, rounded up.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * 确定行数和列数
     * @param length
     */
    private void generateChildrenLayout(int length) {
        // 1–3 entries make one row of that many columns, 4 a 2×2 grid, 5–6 a 2×3 grid; 7 or more
        // use 3 columns and either 3 rows or, when showing all, rounded-up length / 3 rows (10
        // entries give 4).
        if (length <= 3) {
            mRows = 1;
            mColumns = length;
        } else if (length <= 6) {
            mRows = 2;
            mColumns = 3;
            if (length == 4) {
                mColumns = 2;
            }
        } else {
            mColumns = 3;
            if (mIsShowAll) {
                mRows = length / 3;
                if (length % 3 > 0) {
                    mRows++;
                }
            } else {
                mRows = 3;
            }
        }
    }


    public List<ImageView> getImageViews(){
            return mImageViews;
    }

    /**
     * Runs refresh on a later turn of the UI thread's message queue, so when called from onLayout
     * the children are rebuilt after the current layout pass.
     */
    public void notifyDataSetChanged() {
        post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    private void refresh() {
        // Previous children and view list are dropped before rebuilding.
        removeAllViews();
        mImageViews.clear();
        int length = getListSize(mDataList);
        if (length > 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        // The single entry starts as one square cell; the subclass callbacks may resize it later.
        if (length == 1) {
            final String url = mDataList.get(0).getUrl();
            if (url.contains(".mp4")) {
                ImageView iv = createImageView(0, url);
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = mSingleWidth;
                setLayoutParams(params);
                iv.layout(0, 0, mSingleWidth, mSingleWidth);

                ImageView iv_btn = new ImageView(mContext);
                iv_btn.setImageResource(R.mipmap.ic_course_stop);
                int singleWidth = (int) (mSingleWidth * 0.173f);
                int left = (mSingleWidth - singleWidth) / 2;
                int top = (mSingleWidth - singleWidth) / 2;
                iv_btn.setLayoutParams(new ViewGroup.LayoutParams(singleWidth, singleWidth));
                iv_btn.layout(left, top, left + singleWidth, top + singleWidth);

                // The return value is not used, and the video view is not added to mImageViews.
                displayOneVideo(iv, iv_btn, url, mTotalWidth);
                addView(iv);
                addView(iv_btn);
            } else {
                ImageView imageView = createImageView(0, url);
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = mSingleWidth;
                setLayoutParams(params);
                imageView.layout(0, 0, mSingleWidth, mSingleWidth);

                boolean isShow = displayOneImage(imageView, url, mTotalWidth);
                if (!isShow) {
                    addView(imageView);
                } else {
                    layoutOneImageView(imageView,0,url,false,true);
                }
                mImageViews.add(imageView);
            }
        } else {
            // For two or more entries the height is set from the grid before any cell is placed.
            generateChildrenLayout(length);
            layoutParams();
            for (int i = 0; i < length; i++) {
                ImagePreviewBean imagePreviewBean = mDataList.get(i);
                ImageView imageView;
                if (mIsShowAll) {
                    imageView=createImageView(i,imagePreviewBean.getUrl());
                    layoutImageView(imageView,i, imagePreviewBean, false, false);
                } else {
                    // Without show-all, indices 0–7 are plain cells; index 8 is plain when there
                    // are exactly nine entries, or gets the "+n" overlay and ends the loop when
                    // there are more.
                    if (i < 8) {
                        imageView=createImageView(i,imagePreviewBean.getUrl());
                        layoutImageView(imageView,i, imagePreviewBean, false, false);
                    } else {
                        if (length > 9) {
                            imageView=createImageView(i,imagePreviewBean.getUrl());
                            layoutImageView(imageView,i, imagePreviewBean, true, false);
                            break;
                        }
                        imageView=createImageView(i,imagePreviewBean.getUrl());
                        layoutImageView(imageView,i, imagePreviewBean, false, false);
                    }
                }
                mImageViews.add(imageView);
            }
        }
    }

    private void layoutOneImageView(ImageView imageView, int i, String url,
                                      boolean isNeed9,boolean isOne) {
       // Adds the view with whatever size refresh or the subclass has already given it.
       addView(imageView);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the width is recorded; children keep the bounds refresh gave them.
        mTotalWidth = r - l;
        // Cell width is a third of the width left after two gaps, e.g. (906 - 6) / 3 = 300.
        mSingleWidth = (int) ((mTotalWidth - mSpacing * 2) / 3);
        if (mIsFirst){
            notifyDataSetChanged();
            mIsFirst=false;
        }
    }

    private int getListSize(List<ImagePreviewBean> list) {
        // Treats null as an empty list.
        return list == null || list.size() == 0 ? 0 : list.size();
    }

    /**
     * A null or empty list hides the view and keeps the old entries; otherwise the entries are
     * copied, and the rebuild is left to the first onLayout when layout has not yet happened.
     */
    public void setDataList(List<ImagePreviewBean> list) {
        if (getListSize(list) == 0) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        mDataList.clear();
        mDataList.addAll(list);
        if(!mIsFirst)
            notifyDataSetChanged();
    }

    /**
     * Takes effect at the next refresh; nothing is redrawn here.
     */
    public void setIsShowAll(boolean isShowAll) {
        this.mIsShowAll = isShowAll;
    }

    public void setSpacing(float spacing) {
        // Used by the next onLayout and layoutImageView calls; no refresh is triggered.
        mSpacing = spacing;
    }

}
