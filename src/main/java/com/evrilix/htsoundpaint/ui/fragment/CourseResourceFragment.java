/*
 * Shows a grid of albums handed over in the fragment's arguments and makes no request of its own.
 * initData reads the resource type and the album list. initView hides the included toolbar and
 * sets the list's side margins from a screen-width scale. lazyLoadData then builds a rectangular
 * grid for type 0 or a square grid for any other type. Both grid builders use the same column
 * count, spacing and click path, and show an empty-state view when the list is null or empty.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityRecyclerviewBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.presenter.RecordPresenter;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.book.NiujinAlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.adapter.brvah.ResourceRectangleAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.ResourceSquareAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class CourseResourceFragment extends BaseFragment<ActivityRecyclerviewBinding> {
    public IncludeToolbarBinding toolbarBinding;

    private int type=0;//0:图文  1：视频  2：音频 3 :通识
    /**
     * Album list from the "list" argument; it stays null when no arguments were supplied, which
     * leads to the empty-state view.
     */
    private List<HomeInfo.Album> mAlbumList;
    /**
     * Stays 0 until initView sets it, and a grid built while it is 0 gets zero margins and zero
     * spacing.
     */
    private float wscale;
    private float hscale;
    private int space;
    private int verticalSpace;
    private ResourceRectangleAdapter rectangleAdapter;
    private ResourceSquareAdapter squareAdapter;
    private int coverType=1;
    @InjectPresenter
    public RecordPresenter studyPresenter;
    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if(arguments!=null){
            // getInt returns 0 when the key is absent, so a missing type falls back to the
            // rectangular layout.
            type= arguments.getInt("type");
            mAlbumList = (List<HomeInfo.Album>) arguments.getSerializable("list");
        }
    }

    @Override
    public void initView() {
        // Binds the included toolbar from the layout root only so it can be hidden here.
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbar.setVisibility(View.GONE);

        // The cast requires the list's parent to be a RelativeLayout; the margins below are
        // written into this params object in place.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.recyclerview.getLayoutParams();
        if(DensityUtil.isTablet(mContext)){
            wscale = ViewUtils.getWidthScaleForPad(1180);
            layoutParams.leftMargin=(int)(50*wscale);
            layoutParams.rightMargin=(int)(50*wscale);
        }else{
            // The phone scale is the real screen width over a 375-unit design width: a 750 px
            // screen gives 2.0, so each side margin is 40 px and the grid gaps become 42 and 32
            // px.
            wscale = ViewUtils.getWidthForReal(mContext)/375f;
            layoutParams.leftMargin=(int)(20*wscale);
            layoutParams.rightMargin=(int)(20*wscale);
        }
    }

    @Override
    public void initClick() {


    }
    @Override
    public void lazyLoadData() {

        // Only type 0 gets the rectangular layout; types 1, 2, 3 and any other value use the
        // square layout.
        if(type==0){
            //长方形布局
            seRectangledapter(mAlbumList);
        }else{
            //正方形布局
            setSquareAdapter(mAlbumList);
        }
    }

    /**
     * 跳转到分类下的列表
     * @param album 专辑
     */
    private void intentToAlbume(int type, HomeInfo.Album album){
        // Only the ebook and general-knowledge branches add extras of their own; the album id is
        // added after the switch for all four types.
        Intent intent=new Intent();
        Class activityClass=null;
        switch (type){
            case 0://电子书
                activityClass= AlbumActivity.class;
                intent.putExtra("type",1);
                MobclickAgentUtils.eventResClick(mContext,0,album.getAlbumid(),9);
                break;
            case 1://视频
                activityClass= VideoActivity.class;
                MobclickAgentUtils.eventResClick(mContext,1,album.getAlbumid(),9);
                break;
            case 2://音频
                activityClass = AudioListActivity.class;
                MobclickAgentUtils.eventResClick(mContext,2,album.getAlbumid(),9);
                break;
            case 3://通识
                activityClass = NiujinAlbumActivity.class;
                intent.putExtra("sbookId","");
                MobclickAgentUtils.eventResClick(mContext,3,album.getAlbumid(),9);
                break;
        }
        intent.setClass(mContext,activityClass);
        intent.putExtra("id",album.getAlbumid());

        // Request code 2 tags results coming back from any of these screens.
        startActivityForResult(intent,2);
    }





    //加载长方形布局
    private void seRectangledapter(List<HomeInfo.Album> mAlbumList) {
        // Ends any running pull-to-refresh before the list is checked, so the spinner stops even
        // when the empty state is shown.
        vb.refreshLayout.finishRefresh();
        if (mAlbumList != null && mAlbumList.size() >= 1) {
            rectangleAdapter = new ResourceRectangleAdapter<HomeInfo.Album>(R.layout.recy_item_collect_book);
            rectangleAdapter.setList(mAlbumList);

            rectangleAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Indexes the same list that was given to the adapter, so the position maps
                    // straight to the tapped album.
                    intentToAlbume(type,mAlbumList.get(position));
                }
            });

            // Two columns on phones, six on tablets.
            int column = 2;
            if (DensityUtil.isTablet(mContext)) {
                column = 6;
            }
            CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(mContext, column);
            layoutManager.setScrollEnable(true);
            // A decoration is added only when none exists, so building the grid again does not
            // stack extra spacing.
            if (vb.recyclerview.getItemDecorationCount() == 0) {
                vb.recyclerview.addItemDecoration(new GridSpacingItemDecoration(column, (int) (21 * wscale), (int) (16 * wscale), false));
            }
            vb.recyclerview.setLayoutManager(layoutManager);
            vb.recyclerview.setAdapter(rectangleAdapter);
        } else {
            setNoData();
        }

    }

    /**
     * Swaps the list for the empty-state layout; the refresh layout is hidden rather than cleared.
     */
    private void setNoData() {
        vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
        vb.refreshLayout.setVisibility(View.GONE);
        vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.ic_not_data_collect);
        vb.layoutNotData.tvDes.setText("暂时还没有资源");
    }


    private void setSquareAdapter(List<HomeInfo.Album> mAlbumList) {
        // Same null-or-empty rule as the rectangular builder, but no refresh is finished first.
        if (mAlbumList == null || mAlbumList.size() < 1) {
            setNoData();
            return;
        }
        squareAdapter = new ResourceSquareAdapter<HomeInfo.Album>(R.layout.recy_item_cover_audio);

        squareAdapter.setList(mAlbumList);

        squareAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                intentToAlbume(type,mAlbumList.get(position));
            }
        });

        int column = 2;
        if (DensityUtil.isTablet(mContext)) {
            column = 6;
        }
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(mContext, column);
        layoutManager.setScrollEnable(true);
        if (vb.recyclerview.getItemDecorationCount() == 0) {
            vb.recyclerview.addItemDecoration(new GridSpacingItemDecoration(column, (int) (21 * wscale), (int) (16 * wscale), false));

        }
        vb.recyclerview.setLayoutManager(layoutManager);
        vb.recyclerview.setAdapter(squareAdapter);
    }


}
