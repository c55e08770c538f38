/*
 * Shows the books of an album in a three-column grid, rebuilt each time an AlbumInfo event arrives
 * through EventBus, and opens the landscape e-book detail screen for a tapped book.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentBookBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.GradeAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;

import org.greenrobot.eventbus.Subscribe;

/**
 * 类介绍：绘本fragment
 */

public class BookFragment extends BaseFragment<FragmentBookBinding> {
    @Subscribe
    public void onEventMainThread(AlbumInfo albumInfo) {
        // A new adapter per event replaces whatever list the previous event showed.
        GradeAdapter gradeAdapter = new GradeAdapter(mContext);
        gradeAdapter.setItems(albumInfo.getBooks());
        vb.recommendRecycleview.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Guarded so repeated events don't stack another spacing decoration on the same list.
        if (vb.recommendRecycleview.getItemDecorationCount() == 0) {
            vb.recommendRecycleview.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(mContext, 0), 0, false));
        }
        vb.recommendRecycleview.setAdapter(gradeAdapter);
        // Each tap passes the book's album id and starts the detail activity with request code 0;
        // the type and position arguments are ignored.
        gradeAdapter.setViewEventListener(new ViewEventListener<AlbumInfo.Book>() {
            @Override
            public void onViewEvent(int type, AlbumInfo.Book book, int position, View view) {
                Intent intent = new Intent(mContext,EBookDetailLandscapeActivity.class);
                intent.putExtra("albumId", book.getAlbumid());
                startActivityForResult(intent,0);
            }
        });
    }
}
