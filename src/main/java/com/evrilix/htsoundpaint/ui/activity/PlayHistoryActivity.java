/*
 * Loads the recent play history through RecordPresenter.getRecentReading. On success,
 * setPlayHistory shows the books in a three-column grid built from a new BookAdapter; on failure,
 * fail hides the loading indicator and shows the message. Clicking a book opens a screen through
 * intentToAlbume, chosen from the book's type, and the book count passed is always -1.
 */
package com.evrilix.htsoundpaint.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityRecyclerviewBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.presenter.RecordPresenter;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.BookAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.StudyBaseMvpView;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

public class PlayHistoryActivity extends BaseActivity<ActivityRecyclerviewBinding> implements StudyBaseMvpView.RecentReadMvpView {

    public IncludeToolbarBinding toolbarBinding;

    @InjectPresenter
    public RecordPresenter studyPresenter;


    @Override
    public void setPlayHistory(List<AlbumInfo.Book> list) {
        dismissLoading();
        // The third argument is 1 here, where EBookshelfActivity passes 0.
        BaseAdapter<AlbumInfo.Book> adapter = new BookAdapter<>(this, list.size(),1);
        adapter.setViewEventListener(new ViewEventListener<AlbumInfo.Book>() {
            @Override
            public void onViewEvent(int action, AlbumInfo.Book info, int pos, View view) {
                // Since -1 is passed as the book count, type 0 always opens
                // EBookDetailLandscapeActivity and type 2 always takes the audio-detail branch
                // with the book id.
                intentToAlbume(info.getType(), -1, info.getAlbumid(), info.getBookid());
            }
        });
        adapter.setItems(list);

        vb.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        // This guard keeps repeated results from adding another spacing decoration.
        if (vb.recyclerview.getItemDecorationCount() == 0) {
            vb.recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 10), false));
        }
        vb.recyclerview.setAdapter(adapter);
    }


    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, v -> {
            setResult(0);
            finish();
        });
    }

    @Override
    public void initData() {
        showLoading();
        studyPresenter.getRecentReading();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());

        toolbarBinding.toolbarTitle.setText(getString(R.string.title_play_history));
    }

    private void intentToAlbume(int type, int Booknum, int Albumid, int bookid) {
        // The Intent is created before the target class is known, so the audio branch can add its
        // extras; setClass fills in the target afterward.
        Intent intent = new Intent();
        Class clazz = null;
        switch (type) {
            case 0:
                if (Booknum > 1) {
                    clazz = AlbumActivity.class;
                } else {
                    clazz = EBookDetailLandscapeActivity.class;
                }
                break;
            case 1:
                clazz = VideoActivity.class;
                break;
            case 2:
                // Callers in this class pass -1, so the else branch runs. The target comes from
                // PageUtils.intentToAudioDetail, and the extras carry type 2 and bookId.
                if (Booknum != -1) {
                    clazz = AudioListActivity.class;
                } else {
                    clazz = PageUtils.intentToAudioDetail();
                    intent.putExtra("type", 2);
                    intent.putExtra("bookId", bookid);
                }
                break;
        }

        intent.setClass(mContext, clazz);
        // albumId is added for every type, on top of any branch-specific extras.
        intent.putExtra("albumId", Albumid);
        startActivityForResult(intent, 0);
    }


}
