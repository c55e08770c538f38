/*
 * Shows a vertical list built from the strings "0" to "4" in a TimeMachineAdapter. Clicking any
 * row opens BookReportActivity with no extras, so every row leads to the same screen.
 */
package com.evrilix.htsoundpaint.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityTimeMachineBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.ui.activity.ebook.BookReportActivity;
import com.evrilix.htsoundpaint.ui.adapter.TimeMachineAdapter;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.ArrayList;
import java.util.List;

public class TimeMachineActivity extends BaseActivity<ActivityTimeMachineBinding> {

    public IncludeToolbarBinding toolbarBinding;

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, v -> {
            finish();
        });
    }

    @Override
    public void initData() {
        List<String > list = new ArrayList<>();
        // This adds five items, "0" through "4", in order.
        for (int i = 0; i < 5; i++) {
            list.add(i + "");
        }
        BaseAdapter<String > adapter = new TimeMachineAdapter();
        adapter.setItems(list);
        vb.timeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        vb.timeRecyclerview.setAdapter(adapter);
        adapter.setViewEventListener(new ViewEventListener<String>() {
            @Override
            public void onViewEvent(int action, String info, int pos, View view) {
                startActivity(new Intent(TimeMachineActivity.this, BookReportActivity.class));
            }
        });

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initClick attaches the back handler through toolbarBinding, so this binding must exist
        // before initClick runs.
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
    }
}
