/*
 * Loads one album by id and shows its name, author, description, cover and file list in portrait.
 * initData reads the album id and an optional book id from the Intent, shows loading and asks
 * AlbumPresenter for page 1; getAlbumSuccess or fail ends the loading. Tapping a list item stores
 * it in mFile and fileType. Type-3 files with event type 1 open a preview in ivScale, which closes
 * when tapped; other taps open a ShareDialog, whose WeChat and QQ callbacks share the file through
 * ShareUtils.
 */
package com.evrilix.htsoundpaint.ui.activity.book;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityAudioListBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.EBookShare;
import com.evrilix.htsoundpaint.model.bean.FileBean;
import com.evrilix.htsoundpaint.presenter.AlbumPresenter;
import com.evrilix.htsoundpaint.ui.adapter.NiujinAlbumAdapter;
import com.evrilix.htsoundpaint.ui.dialog.ShareDialog;
import com.evrilix.htsoundpaint.ui.dialog.ShareListeners;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ShareUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.AlbumMvpView;
import com.evrilix.htsoundpaint.weight.RecycleViewDivider;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

import com.github.chrisbanes.photoview.OnViewTapListener;

public class NiujinAlbumActivity extends BaseActivity<ActivityAudioListBinding> implements AlbumMvpView, ShareDialog.OnItemClickListener {

    @InjectPresenter
    public AlbumPresenter albumPresenter;

    /**
     * Null until initView binds it to the root view. initClick dereferences it, so initView must
     * run before initClick.
     */
    public IncludeToolbarBinding toolbarBinding;
    private int mAlbumId;
    /**
     * Boxed so that null means no book id is sent with the album request.
     */
    private Integer sbookId;
    /**
     * Stays 1 in this activity, so only the first page is requested.
     */
    private int pageNum = 1;
    private AlbumInfo mAlbum;
    private NiujinAlbumAdapter adapter;
    private List<FileBean> fileList;
    /**
     * Last tapped list item, together with the fileType computed from its URL. The share callbacks
     * read both, so they reflect the most recent tap.
     */
    private FileBean mFile;
    private int fileType;

    @Override
    public void initInvoke(@Nullable Bundle savedInstanceState) {
        setOriention(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initData() {
        mAlbumId = getIntent().getIntExtra("id", -1);
        int sbook = getIntent().getIntExtra("sbookId", -1);
        // A missing extra gives -1, which becomes null. Any non-negative id, including 0, is
        // passed through.
        sbookId = sbook < 0 ? null : sbook;
        showLoading();
        albumPresenter.getAlbumInfo(mAlbumId, pageNum, sbookId);
    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, v -> finish());
        vb.ivScale.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                vb.ivScale.setVisibility(View.GONE);
                // Hiding the preview also clears the image from the view.
                GlideUtil.getInstance().clearView(NiujinAlbumActivity.this, vb.ivScale);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarLightMode(mContext, true);
        // On phones, the toolbar is moved down by the status bar height plus 7dp, and the cover is
        // sized from ViewUtils.setWidth.
        if (!DensityUtil.isTablet(this)) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) toolbarBinding.toolbar.getLayoutParams();
            linearParams.topMargin = StatusBarUtil.getStateBarHeight(this) + DensityUtil.dip2px(this, 7.0F);
            toolbarBinding.toolbar.setLayoutParams(linearParams);

            int height = ViewUtils.setWidth(103, 375);
            vb.ivAlbumAudio.getLayoutParams().height = height;
            vb.ivAlbumAudio.getLayoutParams().width = height;
        } else {

            toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
            int maxHeight = Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
            toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
            // On tablets, the square cover takes 26% (0.4 × 0.65) of the longer screen side; for
            // example, 2000 px gives 520 px, and rlContainer gets the same width.
            int height = (int) (maxHeight * 0.4 * 0.65);
            vb.rlContainer.getLayoutParams().width = height;
            vb.ivAlbumAudio.getLayoutParams().height = height;
            vb.ivAlbumAudio.getLayoutParams().width = height;
        }
        toolbarBinding.llAudioTitle.setVisibility(View.GONE);
    }

    @Override
    public void fail(int method, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void getAlbumSuccess(AlbumInfo album) {
        dismissLoading();
        mAlbum = album;
        vb.tvAudioName.setText(album.getName());
        vb.tvAudioAuthor.setText("作者：" + StringUtil.initValue(album.getAuthor(), 2));
        vb.tvAudioDes.setText(album.getDescription());// 详情介绍
        GlideUtil.intoCorner(this, 7, AppContext.picUrl() + album.getPicresurl(), vb.ivAlbumAudio);
        fileList = album.getResFileList();
        // A null or empty file list leaves the RecyclerView without an adapter, so no rows are
        // shown.
        if (fileList != null && fileList.size() > 0) {
            // The adapter is given the album's getAddBookSelf value along with the files.
            adapter = new NiujinAlbumAdapter(this, album.getAddBookSelf());
            adapter.addItems(fileList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setInitialPrefetchItemCount(10);
            vb.audioRecyclerview.setLayoutManager(layoutManager);
            vb.audioRecyclerview.addItemDecoration(
                    new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.shape_divider));
            vb.audioRecyclerview.setAdapter(adapter);
            adapter.setViewEventListener(new ViewEventListener<FileBean>() {
                @Override
                public void onViewEvent(int type, FileBean item, int position, View view) {
                    mFile = item;
                    fileType = StringUtil.getFileType(item.getFileUrl());
                    // Files of type 3 are treated as images: only an event of type 1 opens the
                    // preview, and any other event on them opens the share dialog.
                    if (fileType == 3 && type == 1) {
                        vb.ivScale.setVisibility(View.VISIBLE);
                        GlideUtil.intoCornerFitCenter(NiujinAlbumActivity.this, 10, AppContext.picUrl() + item.getFileUrl(), vb.ivScale);
                    } else {
                        vb.ivScale.setVisibility(View.GONE);
                        // Every other tap hides any open preview and offers sharing for the tapped
                        // file.
                        ShareDialog shareDialog = new ShareDialog(mContext, mContext, 2, ScreenUtils.getScreenWidth(), 3);
                        shareDialog.setOnItemClickListener(NiujinAlbumActivity.this);
                        shareDialog.setCanceledOnTouchOutside(true);
                        shareDialog.setContentView(R.layout.dialog_selbaby);
                        shareDialog.show();
                    }
                }
            });
            vb.audioRecyclerview.setHasFixedSize(true);
            vb.audioRecyclerview.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public void onQQClick() {
        // Sharing needs both a tapped file with a non-empty URL and a loaded album; otherwise a
        // toast is shown and nothing is shared.
        if (mFile == null || TextUtils.isEmpty(mFile.getFileUrl()) || mAlbum == null) {
            ToastUtils.showToast("暂无分享资源");
            return;
        }

        // Type-3 files are shared as an image from the full file address. Others are shared as a
        // link to the file, with the album cover as thumbnail, the album name as title and its
        // description as text.
        if (fileType == 3) {
            ShareUtils.setShareImage(this, ShareUtils.QQ, AppContext.picUrl() + mFile.getFileUrl(), null);
        } else {
            ShareUtils.setShareUrl(this, ShareUtils.QQ, AppContext.picUrl() + mFile.getFileUrl(),
                    AppContext.picUrl() + mAlbum.getPicresurl(), mAlbum.getName(), mAlbum.getDescription(), null);
        }
    }

    @Override
    public void onFriendClick() {
        // Moments sharing is not built here; this activity is handed to
        // ShareListeners.bindPrimaryListener.
        ShareListeners.bindPrimaryListener(this);
    }

    @Override
    public void onSavePicClick() {
        // Save-picture is delegated to ShareListeners.bindTertiaryListener.
        ShareListeners.bindTertiaryListener(this);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onWxClick() {
        // Same guard and branching as onQQClick, but it targets ShareUtils.WX.
        if (mFile == null || TextUtils.isEmpty(mFile.getFileUrl()) || mAlbum == null) {
            ToastUtils.showToast("暂无分享资源");
            return;
        }

        if (fileType == 3) {
            ShareUtils.setShareImage(this, ShareUtils.WX, AppContext.picUrl() + mFile.getFileUrl(), null);
        } else {
            ShareUtils.setShareUrl(this, ShareUtils.WX, AppContext.picUrl() + mFile.getFileUrl(),
                    AppContext.picUrl() + mAlbum.getPicresurl(), mAlbum.getName(), mAlbum.getDescription(), null);
        }
    }

    @Override
    public void AlbumShareSuccess(EBookShare eBookShare) {
    }

    @Override
    public void operFavoritesSuccess() {

    }

}
