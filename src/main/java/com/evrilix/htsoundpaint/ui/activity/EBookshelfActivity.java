/*
 * Shows a three-column grid of albums taken from the launching Intent's "list" extra, and lets the
 * user run a favorites operation on them or open them. initData builds a BookAdapter over that
 * list. The toolbar's right button toggles a management mode, which sets the close flag on every
 * item. A click with action -1 stores the album in albumInfo and calls
 * AlbumPresenter.operFavorites. On success, operFavoritesSuccess drops that album from the adapter
 * and posts a CollectEvent; on failure, fail only clears albumInfo. Other clicks open a screen
 * chosen by the album's type, except on the last cell, which posts a FragmentSwitchEvent.
 */
package com.evrilix.htsoundpaint.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityRecyclerviewBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.EBookShare;
import com.evrilix.htsoundpaint.model.event.CollectEvent;
import com.evrilix.htsoundpaint.model.event.FragmentSwitchEvent;
import com.evrilix.htsoundpaint.presenter.AlbumPresenter;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.BookAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.view.AlbumMvpView;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

public class EBookshelfActivity extends BaseActivity<ActivityRecyclerviewBinding> implements AlbumMvpView {

    public IncludeToolbarBinding toolbarBinding;

    @InjectPresenter
    public AlbumPresenter albumPresenter;

    private WeakReference<EBookshelfActivity> mContextWeakRefer;

    private BookAdapter<AlbumInfo> adapter = null;

    /**
     * 0 is normal mode and 1 is management mode. The right toolbar button toggles it, and its
     * label mirrors the current value.
     */
    private int state = 0;
    private List<AlbumInfo> list;
    /**
     * oper and resType are passed unchanged to every operFavorites call, and nothing in this class
     * changes them.
     */
    private int oper = 1;
    private int resType = 0;
    /**
     * Holds the album whose favorites request is in flight. While it is non-null, further -1
     * clicks return early, until operFavoritesSuccess or fail sets it back to null.
     */
    private AlbumInfo albumInfo;

    @Override
    public void getAlbumSuccess(AlbumInfo mInfo) {

    }

    @Override
    public void operFavoritesSuccess() {
        // The album stored when the request started is removed here, so the grid only drops it
        // after the presenter reports success.
        adapter.delItem(albumInfo);
        albumInfo = null;
        EventBus.getDefault().post(new CollectEvent());
    }

    @Override
    public void AlbumShareSuccess(EBookShare mInfo) {

    }

    @Override
    public void fail(int code, String msg) {
        // Clearing the album here lets the user try again; otherwise every later -1 click would
        // hit the early return.
        albumInfo = null;
    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.icBack, v -> {
            setResult(0);
            finish();
        });

        RxView.clicks(toolbarBinding.tvRight, v -> {
            if (adapter != null) {
                boolean close = false;
                // Entering management mode changes the label to cancel and applies close=true to
                // every item. Leaving it restores the management label and close=false.
                if (state == 0) {
                    toolbarBinding.tvRight.setText(getString(R.string.label_cancel));
                    state = 1;
                    close = true;
                } else {
                    toolbarBinding.tvRight.setText(getString(R.string.label_management));
                    state = 0;
                }

                for (AlbumInfo info : adapter.getList()) {
                    info.setClose(close);
                }

                // A full refresh is used because every item's close flag may have changed.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        mContextWeakRefer = new WeakReference<>(this);
        if (getIntent() != null) {
            list = (List<AlbumInfo>) getIntent().getSerializableExtra("list");
            // Items arrive with whatever close flag they were serialized with. Resetting them to
            // false makes the grid start outside management mode, which matches state 0.
            for (AlbumInfo info : list) {
                info.setClose(false);
            }

            // list.size() is passed as the count, with 0 as the third argument.
            // PlayHistoryActivity passes 1 in that position.
            adapter = new BookAdapter<>(mContextWeakRefer.get(), list.size(), 0);
            adapter.setViewEventListener(new ViewEventListener<AlbumInfo>() {
                @Override
                public void onViewEvent(int action, AlbumInfo info, int pos, View view) {
                    // Only one favorites request runs at a time, because a pending albumInfo makes
                    // this branch return before calling the presenter.
                    if (action == -1) {
                        if (albumInfo != null) {
                            return;
                        }
                        albumInfo = info;
                        albumPresenter.operFavorites(oper, resType, info.getAlbumid());
                    } else {
                        // With 4 items, pos 3 takes this branch and posts the switch event, while
                        // pos 0 to 2 open their album.
                        if (list.size() > 0 && pos == list.size() - 1) {
                            // the last item switches to fragment 0
                            EventBus.getDefault().post(new FragmentSwitchEvent(0));
                        } else {
                            intentToAlbume(info);
                        }
                    }
                }
            });

            adapter.setItems(list);

            vb.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
            // This guard stops a repeated initData from stacking a second spacing decoration on
            // the same RecyclerView.
            if (vb.recyclerview.getItemDecorationCount() == 0) {
                vb.recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 10), false));
            }
            vb.recyclerview.setAdapter(adapter);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());

        toolbarBinding.toolbarTitle.setText(getString(R.string.title_bookshelf));
        toolbarBinding.tvRight.setVisibility(View.VISIBLE);
        toolbarBinding.tvRight.setText(getString(R.string.label_management));
    }

    private void intentToAlbume(AlbumInfo info) {
        Class clazz = null;
        // For type 0, more than one book opens AlbumActivity and a single book opens the landscape
        // detail screen. Type 1 opens VideoActivity and type 2 opens AudioListActivity. Each
        // target receives only the albumId extra.
        switch (info.getType()) {
            case 0:
                if (info.getBooknum() > 1) {
                    clazz = AlbumActivity.class;
                } else {
                    clazz = EBookDetailLandscapeActivity.class;
                }
                break;
            case 1:
                clazz = VideoActivity.class;
                break;
            case 2:
                clazz = AudioListActivity.class;
                break;
        }

        Intent intent = new Intent(mContext, clazz);
        intent.putExtra("albumId", info.getAlbumid());
        startActivityForResult(intent, 0);
    }
}
