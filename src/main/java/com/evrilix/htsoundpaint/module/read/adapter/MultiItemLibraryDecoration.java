/*
 * Lays out a grid RecyclerView whose items span 2, 3 or 6 columns. getItemOffsets asks
 * getItemDecorationParams for values per span size and copies two of them into the shared fields
 * firstSpace and padding. It then sets space to the constructor's itemSpace and spanCount to 10,
 * and offsets span-2 items so that five share each row evenly. hasLastLine looks back along
 * adapter positions to decide whether an item gets a top gap. onDraw reads the same spanCount
 * field, so its check depends on getItemOffsets having already run for a span size of 2, 3 or 6.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import java.util.List;

public class MultiItemLibraryDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "MultiItemLibraryDecoration";
    private int width;
    private int space;
    /**
     * padding and firstSpace are overwritten on each getItemOffsets call with span size 2, 3 or 6,
     * and the span-6 branch of getItemDecorationParams hands back their previous values.
     */
    private int padding;
    private int firstSpace;

    /**
     * Starts at 0 and becomes 10 once getItemOffsets has seen a known span size; getItemOffsets
     * and onDraw both compare span sizes against it.
     */
    private int spanCount;
    private List<ProviderMultiEntity> mList;

    public MultiItemLibraryDecoration(int width,List<ProviderMultiEntity> mList,int itemSpace) {
        this.width = width;
        this.mList = mList;
        this.itemSpace = itemSpace;
    }

    /**
     * Looks back from pos over earlier adapter positions. A span-2 item needs the five before it
     * to span 2, a span-3 item needs the two before it to span 3, and any other size needs the one
     * before it to span 6. groupPos is only logged. In getItemOffsets a true result leaves the top
     * offset at zero.
     */
    private boolean hasLastLine(GridLayoutManager.SpanSizeLookup lookup, int pos, int groupPos,int spanSize) {
        switch (spanSize){
            case 2:
                for (int i = 1; i <=5; i++) {
                    if (lookup.getSpanSize(pos -i) != 2) {
                        return false;
                    }
                }
                return true;
            case 3:
                for (int i = 1; i <=2; i++) {
                    LogUtil.e(TAG, "hasLastLine: "+groupPos+"=>"+(pos-i)+"=>"+lookup.getSpanSize(pos -i) );
                    if (lookup.getSpanSize(pos -i) != 3) {
                        return false;
                    }
                }
                return true;
            default:
                return lookup.getSpanSize(pos - 1) == 6;
        }
    }

    /**
     * Scans forward up to spanCount - 1 positions for the first item in a different span group and
     * reports whether that item spans 2. If every scanned item shares pos's group, it returns
     * true; the StringBuilder is built and dropped without effect.
     */
    private boolean hasNextLine(GridLayoutManager.SpanSizeLookup lookup, int pos,int spanCount) {
        int groupIndex = lookup.getSpanGroupIndex(pos, spanCount);
        new StringBuilder()
                .append("hasNextLine:position=> ")
                .append(pos)
                .append("=>")
                .append(groupIndex)
                .append("=>")
                .append(lookup.getSpanSize(pos));
        for (int i = 1; i < spanCount; i++) {
            int curIndex = lookup.getSpanGroupIndex(pos + i, spanCount);
            if (curIndex != groupIndex) {
                return lookup.getSpanSize(pos+i)==2;
            }
        }
        return true;
    }

    /**
     * Returns false at position 0. When the previous item's span size differs from spanSize, it
     * records this item's span group in firstSpanGroupIndex and returns true; later items return
     * true only while in that recorded group, so calls must arrive in position order.
     */
    private boolean isFirstByGroup(GridLayoutManager.SpanSizeLookup lookup, int pos,int spanCount,int spanSize) {
        int spanGroupIndex = lookup.getSpanGroupIndex(pos, spanCount);
        int prev = pos - 1;
        if (prev >= 0) {
            if (lookup.getSpanSize(prev) != spanSize) {
                firstSpanGroupIndex = spanGroupIndex;
                return true;
            }
            return firstSpanGroupIndex == spanGroupIndex;
        }
        return false;
    }

    private int itemSpace;
    private int firstSpanGroupIndex;

    /**
     * Returns {itemSpace, padding, space, 6}, or null for span sizes other than 2, 3 and 6. For
     * span 2, padding is what a third of width leaves after one item: with width 1080, size 300
     * and itemSpace 40, padding = 360 - 300 = 60 and space = (1080 - 900 - 80) / 2 = 50. Span 3
     * works from halves. Span 6 returns a dp_24 dimension as its third value, with the current
     * firstSpace and padding fields.
     */
    public int[] getItemDecorationParams(int spanSize,int width){
        switch (spanSize){
            case 2:
                int size = (int) ViewUtils.setWidth(0.285f, width);
                int itemSpace = (int) ViewUtils.setWidth(0.042f, width);
                int padding = width / 3 - size;
                int space = (width - size * 3 - itemSpace * 2) / 2;
                LogUtil.e("MultiItemLibraryDecoration", "getNavInfoSuccess: "+space+"=>"+padding+"=>"+itemSpace);
                return new int[]{itemSpace,padding,space,6};
            case 3:
                size = (int) ViewUtils.setWidth(0.442f, width);
                itemSpace = (int) ViewUtils.setWidth(0.042f, width);
                padding = width / 2- size;
                space = width-size*2-itemSpace*2;
                return new int[]{itemSpace,padding,space,6};
            case 6:
                size = AppContext.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_24);
                return new int[]{firstSpace,this.padding,size,6};
            default:
                return null;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanSize = layoutParams.getSpanSize();
        int column = layoutParams.getSpanIndex();
        int position = parent.getChildAdapterPosition(view);
        LogUtil.e(TAG, "getItemOffsets: "+spanSize +"=>"+spanCount+"=>"+column+"=>"+layoutManager.getSpanCount()+"=>"+firstSpace+"=>"+position);
        int[] param = getItemDecorationParams(spanSize, width);
        // The array's third value is not used here; space always becomes the constructor's
        // itemSpace.
        if (param!=null){
            this.firstSpace = param[0];
            this.padding =  param[1];
            this.space =  itemSpace;
            this.spanCount =  10;
        }
        // Only span-2 items receive offsets; every other span size leaves outRect at whatever it
        // held on entry.
        if (spanSize!=spanCount){
            if (spanSize == 2){
                // Left and right shares keep each row's gaps equal. With space 40, five items per
                // row and item column 1: left = 8, right = 40 - 16 = 24.
                column = column / spanSize ;
                int itemsPerRow = spanCount / spanSize;
                outRect.left =column * space / itemsPerRow;
                outRect.right = space - (column + 1) * space / itemsPerRow;
                // The 8 reaches hasLastLine only as its logged group value.
                if (!hasLastLine(layoutManager.getSpanSizeLookup(), position,8,spanSize)) {
                    outRect.top = (int) (space * 0.8f);
                }
                outRect.bottom = space;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Fills the whole canvas white, beneath the items, whenever a visible child's span
            // size differs from spanCount; the fill repeats once per such child with the same
            // result.
            if (((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanSize(position)!=spanCount){
                c.drawColor(Color.WHITE);
            }
        }
    }
}
