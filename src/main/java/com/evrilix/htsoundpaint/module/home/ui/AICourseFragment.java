/*
 * One page of the AI course pager, listing the products of a single category in a six-span grid.
 * Its category id comes from the arguments bundle that AICourseActivity fills. Products are
 * requested only when the page is lazily loaded. The answer arrives in queryAiProductsByCate,
 * which either shows the empty view or builds the adapter, span sizes and item spacing. Tapping a
 * coupon product opens the page that PageUtils picks for its buy URL.
 */
package com.evrilix.htsoundpaint.module.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.FragmentAiCourseBinding;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.module.home.adapter.AICourseAdapter;
import com.evrilix.htsoundpaint.module.home.adapter.AICourseMultiItemDecoration;
import com.evrilix.htsoundpaint.module.home.model.ProductsForCateVO;
import com.evrilix.htsoundpaint.module.home.mvp.AICourseMvpView;
import com.evrilix.htsoundpaint.module.home.mvp.AICoursePresenter;
import com.evrilix.htsoundpaint.module.home.mvp.AiCourseMvpUtils;
import com.evrilix.htsoundpaint.module.order.model.CouponProduct;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

public class AICourseFragment extends BaseFragment<FragmentAiCourseBinding> implements AICourseMvpView {

    private AICourseAdapter mAdapter;

    /**
     * Tablet width scale; it stays 0 on phones and is read only in tablet branches.
     */
    private float wScalePad;
    private int cateid;

    @InjectPresenter
    public AICoursePresenter mPresenter;
    private List<ProviderMultiEntity> entityList;


    @Override
    public void initData() {
        // The fragment must be created with arguments; a missing "cateid" key gives 0.
        Bundle bundle = this.getArguments();
        cateid = bundle.getInt("cateid");
    }

    @Override
    public void initView() {
        // Only tablets get the scaled side margins; phones keep the margins from the layout.
        if (DensityUtil.isTablet(mContext)) {
            wScalePad = ViewUtils.getWidthScaleForPad(1180);
            int margin = (int) (50 * wScalePad);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) vb.recyclerview.getLayoutParams();
            lp.leftMargin = margin;
            lp.rightMargin = margin;
        }
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        // The result comes back in queryAiProductsByCate, or in fail on error.
        mPresenter.queryAiProductsByCate(cateid);
    }

    /**
     * Swaps the list for the empty view and shows only its image, without the description text.
     */
    private void setNoData() {
        vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
        vb.recyclerview.setVisibility(View.GONE);
        vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.ic_bookshelf_empty);
        vb.layoutNotData.tvDes.setVisibility(View.GONE);
    }

    @Override
    public void queryAiProductsByCate(List<ProductsForCateVO> data) {
        dismissLoading();
        if (data == null || data.size() < 1) {
            setNoData();
            return;
        }

        // A new adapter is built for every response, replacing any earlier one when it is set at
        // the end.
        mAdapter = new AICourseAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ProviderMultiEntity multiEntity = (ProviderMultiEntity) adapter.getData().get(position);
                // Only entries holding a CouponProduct react to a tap; entries with no data and
                // all other kinds are ignored.
                if (multiEntity.getData() == null)
                    return;

                if (multiEntity.getData() instanceof CouponProduct) {
                    CouponProduct product = (CouponProduct) multiEntity.getData();
                    Class toClz = PageUtils.intentToH5(product.getBuyUrl());
                    Intent intent = new Intent(mContext, toClz);
                    intent.putExtra("type", 10);
                    intent.putExtra("url", product.getBuyUrl());
                    intent.putExtra("courseId", product.getCourseId());
                    intent.putExtra("source", 6);
                    startActivityForResult(intent, 1);
                }
            }
        });
        // The presenter turns products into typed entries. The span lookup and the item decoration
        // both index this same list, so it must match what the adapter shows.
        entityList = mPresenter.getPartList(data);
        mAdapter.setList(entityList);
        mAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // A negative position is clamped to 0 before the list is indexed. Phones use one
                // span count for every item, while tablets choose it by item type out of the
                // grid's six spans.
                position = position < 0 ? 0 : position;
                if (!DensityUtil.isTablet(mContext))
                    return mPresenter.getCount();

                return mPresenter.getCountForPad(entityList.get(position).getItemType());
            }
        });
        vb.recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 6, RecyclerView.VERTICAL, false));

        // Spacing passed to the decoration: a scaled 82 on tablets, or the dp_30 dimension on
        // phones.
        int px = DensityUtil.isTablet(mContext) ? (int) (82 * wScalePad) : getResources().getDimensionPixelSize(R.dimen.dp_30);

        // The decoration is added only once, so a repeat response does not stack extra spacing on
        // the list.
        if (vb.recyclerview.getItemDecorationCount() == 0)
            vb.recyclerview.addItemDecoration(new AICourseMultiItemDecoration(ViewUtils.getWidthForReal(mContext), entityList, px));
        vb.recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void querySecondCatesByType(List<CateTree> data) {
        // The category callback of the shared view interface is handed to AiCourseMvpUtils; this
        // page does not show categories.
        AiCourseMvpUtils.resetCourseList(this, data);
    }


    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }


}
