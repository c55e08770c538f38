/*
 * Binds one section of search recommendations: a title row with a "more" link above a nested list
 * of results of one kind. bind reads the section's data type from the RecycleViewItemData and maps
 * it to a SearchBookAdapter type and a title text. It then builds a new adapter over the section's
 * list, using a one-column list on phones or a two-column grid on tablets. Taps inside the nested
 * list and on the more link are both forwarded with notifyChildItemAction, tagged with the
 * dataType argument of bind.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.IncludeSearchThemeBinding;
import com.evrilix.htsoundpaint.model.bean.RecycleViewItemData;
import com.evrilix.htsoundpaint.ui.adapter.SearchBookAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

/**
 * 搜索推荐——部分资源
 * @param <T>
 */
public class SearchRecommHolder<T> extends BaseViewHolder<T> {

    public IncludeSearchThemeBinding mBinding;

    private Context mContext;

    private int mViewType;
    /**
     * Compared only with 2 in bind: for a data type 1 section, mType 2 hides the title and more
     * link, while any other value titles it 丛书.
     */
    private int mType;

    /**
     * Replaced with a new adapter at every bind, so it refers to the most recently bound section.
     */
    public SearchBookAdapter bookAdapter;

    private float wScalePad; //pad宽度的缩放比例

    public SearchRecommHolder(Context mContext, IncludeSearchThemeBinding mBinding, View view,int viewType,int type) {
        super(view);
        this.mContext = mContext;
        this.mBinding = mBinding;
        this.mViewType = viewType;
        this.mType = type;

        wScalePad = ViewUtils.getWidthScaleForPad(1180);
    }

    @Override
    public void bind(T o, int dataType) {
        // Reset on every bind because dataType 1 with mType 2 may have hidden them for an earlier
        // item.
        mBinding.tvMore.setVisibility(View.VISIBLE);
        mBinding.rlTitle.setVisibility(View.VISIBLE);
        RecycleViewItemData item = (RecycleViewItemData)o;
        // Data type to adapter type: 0 gives 0, 1 gives 2, 2 gives 3, 3 gives 4 and 4 gives 5.
        // Anything else falls back to 0 with the 电子书 title.
        int type  = 0;
        //0：电子书，1：实物书，2：有声书，3：视频，4：课程
        String partText = "电子书";
        switch (item.getDataType()){
            case 0:
                type = 0;
                break;
            case 1:
                type = 2;
                if(mType == 2){
                    mBinding.tvMore.setVisibility(View.GONE);
                    mBinding.rlTitle.setVisibility(View.GONE);
                }else {
                    partText = "丛书";
                }
                break;
            case 2:
                type = 3;
                partText = "有声书";
                break;
            case 3:
                partText = "视频";
                type = 4;
                break;
            case 4:
                type = 5;
                partText = "课程";
                break;
            default:
                type = 0;
                break;
        }
        bookAdapter = new SearchBookAdapter(mContext,type);
        // Phone rows get a width computed from 116 against 375, tablet rows from 162 against 1180.
        // Tablets also get side margins of 50 times wScalePad on both the title row and the list.
        if(!DensityUtil.isTablet(AppContext.getContext())) {
            bookAdapter.setWidth(ViewUtils.setWidthReal(mContext, 116, 375));
        }else {
            bookAdapter.setWidth(ViewUtils.setWidth(162, 1180));
            // The layout params are changed in place, so the casts require the title row's parent
            // to be a LinearLayout and the list's parent a RelativeLayout; any other parent throws
            // ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.rlTitle.getLayoutParams();
            layoutParams.leftMargin = (int)(wScalePad*50);
            layoutParams.rightMargin = (int)(wScalePad*50);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBinding.bookRecycleview.getLayoutParams();
            lp.leftMargin = (int)(wScalePad*50);
            lp.rightMargin = (int)(wScalePad*50);
        }
        // Raw List cast: the section's payload must be a list whose elements match what the chosen
        // adapter type expects.
        bookAdapter.setItems((List) item.getT());
        bookAdapter.setViewEventListener(new ViewEventListener() {
            @Override
            public void onViewEvent(int viewType, Object t, int id, View view) {
                // Forwards the bind-time dataType together with the child's view type, item, id
                // and view, so the receiver can tell which section the tap came from.
                notifyChildItemAction(viewType,t,dataType,id,view);
            }
        });
        // A new layout manager is set at every bind, but a decoration is added only when none
        // exists yet, so a recycled holder does not stack spacing.
        if(!DensityUtil.isTablet(AppContext.getContext())) {
            LinearLayoutManager manager = new LinearLayoutManager(AppContext.getContext());
            mBinding.bookRecycleview.setLayoutManager(manager);
            if (mBinding.bookRecycleview.getItemDecorationCount() == 0) {
                mBinding.bookRecycleview.addItemDecoration(new SpaceItemDecoration(AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_30)));
            }
        }else {
            GridLayoutManager manager = new GridLayoutManager(AppContext.getContext(), 2);
            mBinding.bookRecycleview.setLayoutManager(manager);
            if (mBinding.bookRecycleview.getItemDecorationCount() == 0) {
                // Two columns with spacings of 84 and 46, each scaled by wScalePad.
                mBinding.bookRecycleview.addItemDecoration(new GridSpacingItemDecoration(2,
                        (int)(wScalePad*84),
                        (int)(wScalePad*46),
                        false));
            }
        }
        mBinding.bookRecycleview.setNestedScrollingEnabled(false);//设置流畅的惯性滚动
        ((SimpleItemAnimator) mBinding.bookRecycleview.getItemAnimator()).setSupportsChangeAnimations(false);//关闭item变化动画
        // The adapter is attached last, after the layout manager, decoration and animator settings
        // are in place.
        mBinding.bookRecycleview.setAdapter(bookAdapter);

        // For data type 1 with mType 2 the title is still written, but its row is hidden.
        mBinding.tvNavPart.setText(partText);

        //点击查看更多
        RxView.clicks(mBinding.tvMore,view-> notifyChildItemAction(Constants.ClickType.CLICK_GET_MORE,item,dataType,0,view));
    }
}
