/*
 * Shows a three-column grid of banner items passed in the launching intent under the "list" extra,
 * with a toolbar whose back button closes the screen as cancelled.
 */
package com.evrilix.htsoundpaint.ui.activity.audio;

import android.os.Bundle;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.databinding.ActivityCartoonBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.CartoonAdapter;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

public class CartoonActivity extends BaseActivity<ActivityCartoonBinding> {
    public IncludeToolbarBinding toolbarBinding;

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_cartoon));
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // The extra is read as a serializable list of banners and passed straight to the
            // adapter.
            List<HomeInfo.Banner> adverts = (List<HomeInfo.Banner>)getIntent().getSerializableExtra("list");

            CartoonAdapter cartoonAdapter = new CartoonAdapter();
            cartoonAdapter.setItems(adverts);
            // The grid has three columns on every device.
            vb.cartoonRecyclerview.setLayoutManager(new CustomGridLayoutManager(this, 3));
            vb.cartoonRecyclerview.setAdapter(cartoonAdapter);
        }
    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.icBack, view -> {
            // Back reports RESULT_CANCELED, so a caller that started this screen for a result
            // receives the cancelled code.
            setResult(RESULT_CANCELED);
            finish();
        });
    }

}
