/*
 * Lets the user pick an audio category from a grid and hands the choice back to the calling
 * screen. initView places the grid and back button below the status bar, and on tablets it sets
 * wScalePad. initData then reads the colour, label id and label bean from the intent and builds
 * the background. It has AudioPresenter flatten the label types into title and item entries, and
 * binds them with tablet or phone span rules. Tapping a label finishes the activity with result
 * code 1.
 */
package com.evrilix.htsoundpaint.module.audio.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityAudioCateBinding;
import com.evrilix.htsoundpaint.module.audio.adapter.AudioCateAdapter;
import com.evrilix.htsoundpaint.module.audio.adapter.MultiItemCateDecoration;
import com.evrilix.htsoundpaint.module.audio.adapter.MultiItemCatePadDecoration;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioController;
import com.evrilix.htsoundpaint.module.audio.model.AudioLabel;
import com.evrilix.htsoundpaint.module.audio.model.AudioLabelBean;
import com.evrilix.htsoundpaint.module.audio.model.AudioLabelType;
import com.evrilix.htsoundpaint.module.audio.mvp.AudioPresenter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

public class AudioCateActivity extends BaseActivity<ActivityAudioCateBinding> {

    @InjectPresenter
    public AudioPresenter mPresenter;
    private List<AudioLabelType> typeList;
    private AudioCateAdapter adapter;
    private Drawable drawable;
    /**
     * Tablet scale factor. initView writes it and initData reads it for grid spacing, so initView
     * must run first or the spacing comes out as 0.
     */
    private float wScalePad;

    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, it -> finish());
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            String bgColor = getIntent().getStringExtra("bgColor");
            // A missing or negative labelId falls back to 65, which getCateList receives along
            // with the type list.
            int labelId = getIntent().getIntExtra("labelId", -1);
            if (labelId < 0) {
                labelId = 65;
            }
            // An empty colour falls back to grey. A non-empty string that Color.parseColor cannot
            // read throws IllegalArgumentException.
            if (TextUtils.isEmpty(bgColor)) {
                bgColor = "#999999";
            }
            // The gradient runs from the label colour to white, and the adapter gets the same
            // colour string.
            drawable = ImageUtils.getDrawableGadient(new int[]{Color.parseColor(bgColor), Color.parseColor("#ffffff")});
            vb.layoutContainer.setBackground(drawable);

            AudioLabelBean audioLabelBean = (AudioLabelBean) getIntent().getSerializableExtra("labelBean");
            typeList = audioLabelBean.getLabelList();
            if (typeList != null && typeList.size() > 0) {
                adapter = new AudioCateAdapter(bgColor);
                // The span lookup below indexes this same list by adapter position, so it must
                // stay in step with the adapter's data.
                List<ProviderMultiEntity> cateList = mPresenter.getCateList(typeList, labelId);
                adapter.setList(cateList);
                adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
                    @Override
                    public int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewType, int position) {
                        ProviderMultiEntity providerMultiEntity = cateList.get(position);
                        int itemType = providerMultiEntity.getItemType();
                        // title items span the full row
                        if (DensityUtil.isTablet(AudioCateActivity.this)) {
                            // The tablet grid has 4 columns: a title takes all 4 and each item
                            // takes 1, so 4 items fit in a row.
                            return itemType == Constants.ItemType.ITEM_TYPE_TITLE ? 4 : 1;
                        }
                        // The phone grid has 6 columns: a title takes all 6 and each item takes 2,
                        // so 3 items fit in a row.
                        return itemType == Constants.ItemType.ITEM_TYPE_TITLE ? 6 : 2;
                    }
                });


                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        ProviderMultiEntity providerMultiEntity = (ProviderMultiEntity) adapter.getData().get(position);
                        Object object = providerMultiEntity.getData();
                        // Entries whose data is not an AudioLabel, such as titles, do nothing when
                        // tapped.
                        if (object instanceof AudioLabel) {
                            AudioLabel audioLabel = (AudioLabel) object;
                            // Besides going out as result extras, the chosen label is stored in
                            // the AudioController singleton.
                            AudioController.getInstance().setAudioLabel(audioLabel);
                            Intent intent = new Intent();
                            intent.putExtra("labelId", audioLabel.getLabelId());
                            intent.putExtra("name",audioLabel.getName());
                            // The caller sees result code 1, not RESULT_OK.
                            setResult(1, intent);
                            finish();
                        }
                    }
                });


                // The layout manager and decoration are installed only once, because each
                // addItemDecoration call stacks more spacing.
                if (vb.cateRecyclerview.getLayoutManager() == null) {

                    if (DensityUtil.isTablet(this)) {
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
                        vb.cateRecyclerview.setLayoutManager(gridLayoutManager);
                        // Spacing is 28 scaled by wScalePad, so 0.5 gives 14 px.
                        int px = (int) (28 * wScalePad);
                        vb.cateRecyclerview.addItemDecoration(new MultiItemCatePadDecoration(px));
                    } else {
                        int spanCount = 6;
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount, LinearLayoutManager.VERTICAL, false);
                        vb.cateRecyclerview.setLayoutManager(gridLayoutManager);
                        // Phone spacing is the dp_20 dimension in pixels and does not use
                        // wScalePad.
                        int px = getResources().getDimensionPixelOffset(R.dimen.dp_20);
                        vb.cateRecyclerview.addItemDecoration(new MultiItemCateDecoration(px));
                    }
                }
                vb.cateRecyclerview.setAdapter(adapter);
            }
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtil.setImmersionModel(this);
        setIsAnimator(false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The top margin is the status bar height plus dp_10, so the grid and back button clear
        // the bar that immersion mode draws over.
        int px = StatusBarUtil.getStateBarHeight(this) + getResources().getDimensionPixelOffset(R.dimen.dp_10);
        RelativeLayout.LayoutParams recyclerLayoutParams = (RelativeLayout.LayoutParams) vb.cateRecyclerview.getLayoutParams();
        recyclerLayoutParams.topMargin = px;

        RelativeLayout.LayoutParams ivLayoutParams = (RelativeLayout.LayoutParams) vb.ivBack.getLayoutParams();
        ivLayoutParams.topMargin = px;


        // Tablets replace those margins with values scaled by wScalePad. At 0.5 the grid is 310 px
        // wide with a 37 px top margin, and the back button is 20 px square.
        if (DensityUtil.isTablet(this)) {
            wScalePad = ViewUtils.getWidthScaleForPad(1180);
            recyclerLayoutParams.width = (int) (620 * wScalePad);
            recyclerLayoutParams.topMargin = (int) (74 * wScalePad);


            ivLayoutParams.rightMargin = (int) (50 * wScalePad);
            ivLayoutParams.topMargin = (int) (34 * wScalePad);
            ivLayoutParams.width = (int) (40 * wScalePad);
            ivLayoutParams.height = (int) (40 * wScalePad);
        }


    }

    @Override
    public void onDestroy() {
        // Detaches the gradient from the container before the base teardown runs.
        vb.layoutContainer.setBackground(null);
        super.onDestroy();
    }

}
