/*
 * A landscape screen where the user picks up to nine images or one video, reorders and deletes
 * them in a grid, and then publishes them. Items come from the camera, the gallery or video
 * recording, and the adapter list is copied back to the presenter after every add, move or delete.
 * Publishing asks the presenter for an upload token. getQnToken then uploads images directly and
 * compresses each video on a background task before uploading it. MyUpCompletionHandler counts
 * successful uploads against count and, once every upload has finished, asks the presenter to
 * record the speak-up entry. The counters and the key list must be reset before each publish,
 * which is done by the two publish paths and addComment.
 */
package com.evrilix.htsoundpaint.module.course.common.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivitySpeakUpUploadBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.module.act.adapter.GridImageAdapter;
import com.evrilix.htsoundpaint.module.act.dialog.ActAlertDialog;
import com.evrilix.htsoundpaint.module.act.dialog.ActivityCameraDialog;
import com.evrilix.htsoundpaint.module.act.util.GlideEngine;
import com.evrilix.htsoundpaint.module.act.util.ImageFileCompressEngine;
import com.evrilix.htsoundpaint.module.act.util.ImageFileCropEngine;
import com.evrilix.htsoundpaint.module.course.common.event.AddSpeakUp;
import com.evrilix.htsoundpaint.module.course.common.mvp.SpeakUploadMvpView;
import com.evrilix.htsoundpaint.module.course.common.mvp.SpeakUploadPresenter;
import com.evrilix.htsoundpaint.module.home.dialog.PreviewDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.QiniuMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;
import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The activity is the view for both the speak-up presenter and the upload callbacks, and the
 * listener for the camera/gallery/video choice dialog.
 */
public class SpeakUpUploadActivity extends BaseActivity<ActivitySpeakUpUploadBinding> implements SpeakUploadMvpView, QiniuMvpView, ActivityCameraDialog.OnClickListener {

    private static final String TAG = SpeakUpUploadActivity.class.getSimpleName();

    /**
     * Taken from the Classes extra in initData; it stays 0 when no Classes extra is present, and
     * it becomes part of every upload key.
     */
    private int courseId;

    @InjectPresenter
    public SpeakUploadPresenter mPresenter;
    /**
     * Storage keys of uploaded non-video files, in completion order rather than list order;
     * recreated empty by addComment on each publish.
     */
    private List<String> keys;
    private String qnToken;
    /**
     * Number of files that must finish before the entry is recorded. The publish paths reset it to
     * 0, and getQnToken then adds the media list size to it.
     */
    private int count;
    /**
     * Incremented only on HTTP 200 completions; publishing proceeds once it equals count.
     */
    private int uploadSuccCount;

    /**
     * Output path of the last video compression; it is empty when compression failed.
     */
    private String videoPath;

    private Classes classes;
    private Link mLink;

    // 1 图片、2 视频、3 图片视频
    private int type = 1;
    private PreviewDialog previewDialog;
    /**
     * Rounded border placed behind the video card on tablets; built in initView once upRadius is
     * known.
     */
    private Drawable videoBorderBg;

    //GridView的列数
    private int spanCount = 5;
    /**
     * The same list instance is handed to both the presenter and the adapter in initData.
     */
    private final List<LocalMedia> mData = new ArrayList<>();
    private GridImageAdapter mAdapter;
    private ActAlertDialog alertDialog;
    /**
     * Gates drag-to-delete in onChildDraw; it turns true the first time the touch helper asks for
     * an animation duration.
     */
    private boolean isHasLiftDelete;
    private float wScale;
    private float hScale;
    private int realWidth;
    /**
     * Corner radius in pixels for the upload placeholder and thumbnails, scaled from 16 units on
     * tablets or 12 on phones.
     */
    private int upRadius;


    @Override
    public void initInvoke(Bundle savedInstanceState) {
        setOriention(2);
        // 设置 沉浸式
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        // The system can show the bars again, for example after an edge swipe, so both are hidden
        // again on every visibility change.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (DensityUtil.isTablet(this)) {
            // Tablet layout: the drawing area width is derived from the landscape height and falls
            // back to a share of the real screen width when it plus its right margin would not
            // fit.
            hScale = ViewUtils.getHeightScale(820);
            // This reduces to ScreenUtils.getScreenHeight() / 820; the 1180 factors cancel.
            wScale = ScreenUtils.getScreenHeight() * (1180 / 820f) / 1180;
            float forReal = ViewUtils.getHeightForLand();
            // The width is about 0.984 times the height: a height of 800 gives 800*0.473 = 378.4,
            // then *2.08 = 787.07, truncated to 787.
            realWidth = (int) ((forReal * 0.473f) * 2.08f);
            int realRightMargin = (int) (186 * wScale);
            // Overflow fallback: with a real width of 1280 the view becomes 875 wide and 420 tall
            // (0.48 of the width).
            if (realWidth + realRightMargin > ViewUtils.getWidthForLand()) {
                int widthForReal = ViewUtils.getWidthForReal(mContext);
                realWidth = (int) (widthForReal * 0.684f);
                int realHeight = (int) (realWidth * 0.48f);
                ViewGroup.MarginLayoutParams vp = (ConstraintLayout.LayoutParams) vb.viewBg.getLayoutParams();
                vp.width = realWidth;
                vp.height = realHeight;
            }
            upRadius = (int) (16 * hScale);
            GlideUtil.intoDefault(this, R.mipmap.pad_common_link_bg, vb.ivBg);
        } else {
            hScale = ViewUtils.getHeightScale(375);
            // The 812 factors cancel, so this is simply the landscape height divided by 375.
            wScale = ViewUtils.getHeightForLand() * (812 / 375f) / 812;
            float forReal = ViewUtils.getHeightForLand();
            // On phones the width is about 1.682 times the height: a height of 375 gives
            // 277.875*2.27 = 630.8, truncated to 630.
            realWidth = (int) ((forReal * 0.741f) * 2.27f);
            int realRightMargin = (int) (50 * wScale);
            if (realWidth + realRightMargin > ViewUtils.getWidthForLand()) {
                int widthForReal = ViewUtils.getWidthForReal(mContext);
                // Phone fallback: a real width of 2000 gives 1556 wide and 683 tall (0.439 of the
                // width).
                realWidth = (int) (widthForReal * 0.778f);
                int realHeight = (int) (realWidth * 0.439f);
                ViewGroup.MarginLayoutParams vp = (ConstraintLayout.LayoutParams) vb.viewBg.getLayoutParams();
                vp.width = realWidth;
                vp.height = realHeight;
            }
            upRadius = (int) (12 * hScale);
            GlideUtil.intoDefault(this, R.mipmap.common_link_bg, vb.ivBg);
        }
        // The border radius is 2*hScale larger than the thumbnail radius, so it follows the
        // rounded picture it surrounds.
        videoBorderBg = ImageUtils.getDrawableShape(R.color.white, (int) (upRadius + 2 * hScale), 1);
        // The video card stays hidden until a selection containing a video arrives.
        vb.includeVideoImg.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void initClick() {
        // 返回
        RxView.clicks(vb.icBack, v -> {
            // With anything selected, leaving asks for confirmation first, and that dialog can
            // publish instead; with nothing selected the screen just closes.
            if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() >= 1) {
                showAlertDialog();
            } else {
                finish();
            }
        });

        // 上传图片
        RxView.clicks(vb.ivUpload, v -> showCameraDialog());

        // 上传的视频
        RxView.clicks(vb.includeVideoImg.getRoot(), v -> {
            // The card only shows in video mode, where the adapter holds the single picked video
            // at index 0. Preview type 2 means video and 1 means image.
            LocalMedia media = mAdapter.getData().get(0);
            int previewType = PictureMimeType.isHasVideo(media.getMimeType()) ? 2 : 1;
            String fullPath = media.getAvailablePath();
            showScale(previewType, fullPath);
        });

        // Removing the video empties the whole selection, restores the upload button and re-syncs
        // the presenter's list.
        RxView.clicks(vb.includeVideoImg.ivDelete, v -> {
            vb.layoutRcv.setVisibility(View.GONE);
            vb.ivUpload.setVisibility(View.VISIBLE);
            vb.includeVideoImg.getRoot().setVisibility(View.GONE);
            mAdapter.getData().clear();
            mPresenter.setMediaList(mAdapter.getData());
        });

        RxView.clicks(vb.tvAdd, v -> {
            // Both counters are zeroed before each attempt so a retry does not add to a previous
            // attempt's totals.
            count = 0;
            uploadSuccCount = 0;
            addComment();
        });

    }

    /**
     * 发布：先获取上传 token，再逐个上传已选文件
     */
    private void addComment() {
        // Keys from an earlier attempt are discarded here; with an empty presenter list nothing
        // happens and no loading indicator is shown.
        keys = new ArrayList<>();
        List<LocalMedia> mediaList = mPresenter.getMediaList();
        if (mediaList != null && mediaList.size() >= 1) {
            showLoading("正在发布");
            // Only the token is requested here; the uploads themselves start in getQnToken.
            mPresenter.getQnTokenPosition(null, 0);
        }
    }

    @Override
    public void initData() {
        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        if (classes != null) {
            courseId = classes.getCourseId();
        }
        GlideUtil.intoCornerForPx(this, upRadius, R.mipmap.act_upload, vb.ivUpload);
        CustomGridLayoutManager manager = new CustomGridLayoutManager(SpeakUpUploadActivity.this, spanCount,
                GridLayoutManager.VERTICAL, false);
        vb.gridRecyclerview.setLayoutManager(manager);
        // Change animations are turned off so notifyItemChanged calls, from progress updates and
        // clearView, redraw in place instead of cross-fading.
        RecyclerView.ItemAnimator itemAnimator = vb.gridRecyclerview.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // The check keeps the spacing from being added twice if initData runs again on the same
        // RecyclerView.
        if (vb.gridRecyclerview.getItemDecorationCount() == 0) {
            // Spacing is 1.5% of realWidth: a width of 787 gives 11.8, truncated to 11 px on each
            // side.
            float dp10 = 0.015f * realWidth;
            int padding = (int) dp10;
            vb.gridRecyclerview.addItemDecoration(new GridSpacingItemDecoration(spanCount, padding, padding,
                    false));
        }
        // The presenter and the adapter start out sharing mData; later sync calls pass the
        // adapter's current list.
        mPresenter.setMediaList(mData);
        mAdapter = new GridImageAdapter(SpeakUpUploadActivity.this, mData);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void openPicture() {
                showCameraDialog();
            }

            @Override
            public void onItemClick(View v, int position) {
                LocalMedia media = mAdapter.getData().get(position);
                int previewType = PictureMimeType.isHasVideo(media.getMimeType()) ? 2 : 1;
                showScale(previewType, media.getAvailablePath());
            }

            @Override
            public void onDeleteItem() {
                // Posted so the check runs after the adapter has finished its delete; an empty
                // list switches back to the single upload button.
                vb.gridRecyclerview.post(() -> {
                    if (mAdapter.getData().size() == 0) {
                        vb.layoutRcv.setVisibility(View.GONE);
                        vb.ivUpload.setVisibility(View.VISIBLE);
                        vb.includeVideoImg.getRoot().setVisibility(View.GONE);
                    }
                    mPresenter.setMediaList(mAdapter.getData());
                });
            }
        });

        /*
         * 长按拖拽
         */


        mAdapter.setItemLongClickListener(new GridImageAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v) {
                // Items of view type 1 never start a drag; the same test guards every touch-helper
                // callback below.
                if (holder.getItemViewType() != 1) {
                    mItemTouchHelper.startDrag(holder);
                }
            }
        });
        // The helper is attached before the adapter is set.
        mItemTouchHelper.attachToRecyclerView(vb.gridRecyclerview);
        vb.gridRecyclerview.setAdapter(mAdapter);

    }


    /**
     * These two flags alternate so the enlarge animation plays once per drag and the shrink plays
     * only after the enlarge has ended.
     */
    private boolean needScaleBig = true;
    private boolean needScaleSmall = false;

    /**
     * recyclerView 拖动效果
     */
    private final ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        /**
         * dragFlag:拖动标记，表示可以拖动，一般只用到上下左右，也就是UP，DOWN，LEFT，RIGHT，前边加一个DIRECTION_
         * （ swipeFlag ） 拖动标记， 表示可以侧滑，和拖动一样，可以选UP，DOWN，LEFT，RIGHT
         */
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // 最后一个不能拖动
            if (viewHolder.getItemViewType() != 1) {
                // A draggable item is dimmed while it is picked up; clearView restores full alpha.
                viewHolder.itemView.setAlpha(0.7f);
            }
            // Dragging is allowed in all four directions because the grid moves items both across
            // and down; swiping is disabled (0).
            int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            int swipeFlag = 0;
            return makeMovementFlags(dragFlag, swipeFlag);
        }

        @Override
        public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            // Returning the default duration is unchanged; the side effect arms drag-to-delete.
            isHasLiftDelete = true;
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        /**
         * 开启长按进行拖动
         */
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {

            try {
                // Absolute positions are used so the swaps index the adapter's whole data list.
                int fromPosition = source.getAbsoluteAdapterPosition();
                int toPosition = target.getAbsoluteAdapterPosition();
                //不能交换数据的位置
                if (target.getItemViewType() != 1) {
                    // The item bubbles one step at a time so the items in between shift by one:
                    // moving index 0 to 3 swaps (0,1), (1,2), (2,3), turning A,B,C,D into B,C,D,A.
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(mAdapter.getData(), i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(mAdapter.getData(), i, i - 1);
                        }
                    }
                    // If the target is of type 1 nothing moves, yet true is still returned.
                    // Exceptions are printed and swallowed so a bad position does not end the drag
                    // gesture with a crash.
                    mAdapter.notifyItemMoved(fromPosition, toPosition);
                    // Posted so the presenter receives the order after the move notification has
                    // been handled.
                    vb.gridRecyclerview.post(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.setMediaList(mAdapter.getData());
                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (viewHolder.getItemViewType() != 1) {
                // The enlarge to 1.1x over 50 ms runs once per drag; its end listener lets
                // clearView play the matching shrink.
                if (needScaleBig) {
                    needScaleBig = false;
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator scale1 = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.1f);
                    ObjectAnimator scale2 = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.1f);
                    animatorSet.playTogether(scale1, scale2);
                    animatorSet.setDuration(50);
                    animatorSet.setInterpolator(new LinearInterpolator());
                    animatorSet.start();
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            needScaleSmall = true;
                        }
                    });
                }

                // Delete test: the vertical drag offset is compared with the gap between the
                // publish button's bottom and the item's bottom. If tvAdd.getBottom() is 700 and
                // the item bottom is 300, dragging 400 px down deletes the item. Before the
                // threshold, super draws the normal translation.
                if (dY >= vb.tvAdd.getBottom() - viewHolder.itemView.getBottom() && isHasLiftDelete) {
                    // 删除这个图片了
                    viewHolder.itemView.setVisibility(View.INVISIBLE);
                    // The view is hidden first so it does not stay drawn at the drop point while
                    // the adapter removes it.
                    mAdapter.delete(viewHolder.getAbsoluteAdapterPosition());
                    vb.gridRecyclerview.post(() -> mPresenter.setMediaList(mAdapter.getData()));
                } else {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder.getItemViewType() != 1) {
                // Alpha and scale are restored, and then the item is rebound so any drag state
                // left on its view is redrawn from data.
                viewHolder.itemView.setAlpha(1f);
                // The shrink only runs if the enlarge had finished; its end listener re-arms the
                // enlarge for the next drag.
                if (needScaleSmall) {
                    needScaleSmall = false;
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator scale1 = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1f);
                    ObjectAnimator scale2 = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1f);
                    animatorSet.playTogether(scale1, scale2);
                    animatorSet.setInterpolator(new LinearInterpolator());
                    animatorSet.setDuration(50);
                    animatorSet.start();
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            needScaleBig = true;
                        }
                    });
                }
                super.clearView(recyclerView, viewHolder);
                mAdapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
            }

        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            // A null holder, as when a drag is released, is treated like type 1, so super is only
            // told about draggable items being picked up.
            int itemViewType = viewHolder != null ? viewHolder.getItemViewType() : 1;
            if (itemViewType != 1) {
                super.onSelectedChanged(viewHolder, actionState);
            }
        }
    });

    private void showAlertDialog() {
        // Any previous dialog still showing is closed before a new one replaces the field.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        alertDialog = new ActAlertDialog(mContext);
        alertDialog.setContent(getResources().getString(R.string.toast_upload_writer), new ActAlertDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                // Cancel, labelled as leaving, discards the selection and closes; confirm,
                // labelled as saving now, runs the same reset-and-publish as the publish button.
                alertDialog.dismiss();
                finish();
            }

            @Override
            public void onConfirmClick() {
                alertDialog.dismiss();
                count = 0;
                uploadSuccCount = 0;
                addComment();
            }
        });
        alertDialog.setBtnText("继续离开", "立即保存");
        if (!isFinishing())
            alertDialog.show();
    }

    /**
     * 特别注意需要在页面销毁的时候dismiss Popupwindow/Dialog
     * 否则会报异常：android.view.WindowLeaked
     */
    private ActivityCameraDialog cameraDialog;

    private void showCameraDialog() {
        // The dialog is told whether an image is already selected, and this activity receives its
        // three choices.
        cameraDialog = new ActivityCameraDialog(this, isHaveImage());
        cameraDialog.setOnClickListener(this);
        if (!isFinishing()) {
            cameraDialog.show();
        }
    }

    /**
     * 已选列表中是否有图片
     */
    private boolean isHaveImage() {
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            for (LocalMedia media : mAdapter.getData()) {
                // Detection relies on the real path matching an image type, not on the MIME type.
                if (PictureMimeType.isUrlHasImage(media.getRealPath())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void startCamera() {
        cameraDialog.dismiss();
        // type records the chosen source: 1 camera photo, 2 recorded video, 3 gallery.
        type = 1;
        // 单独拍照
        PictureSelector.create(SpeakUpUploadActivity.this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new ImageFileCropEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                // 设置上次数据
                .setSelectedData(mAdapter.getData())
                .forResult(new MeOnResultCallbackListener());
    }

    @Override
    public void startPhoto() {
        cameraDialog.dismiss();
        type = 3;
        // 多图选择
        PictureSelector.create(SpeakUpUploadActivity.this)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .setMaxSelectNum(9)// 设置图片/视频数量
                .setMaxVideoSelectNum(1)// 设置视频数量
                .setSelectMaxDurationSecond(120) //用户可选择视频的最大时长(单位:秒)
                .isDisplayCamera(false)
                .setSelectorUIStyle(new PictureSelectorStyle())// 设置外部样式
                .isMaxSelectEnabledMask(true)
                .setSelectedData(mAdapter.getData())
                .forResult(new MeOnResultCallbackListener());
    }

    @Override
    public void startVideo() {
        cameraDialog.dismiss();
        type = 2;
        // 录视频
        PictureSelector.create(SpeakUpUploadActivity.this)
                .openCamera(SelectMimeType.ofVideo())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                .setRecordVideoMaxSecond(120)//视图录制最大时长，单位秒
                .setCompressEngine(new ImageFileCompressEngine())
                .forResult(new MeOnResultCallbackListener());
    }


    /**
     * 功能：返回选择结果回调
     */
    public class MeOnResultCallbackListener implements OnResultCallbackListener<LocalMedia> {

        /**
         * Private constructor: only this activity creates result listeners.
         */
        private MeOnResultCallbackListener() {
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // Every result, whichever source produced it, goes through the same handling; cancel
            // leaves the selection unchanged.
            analyticalSelectResults(result);
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * 处理选择的图片
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        boolean isHaveVideo = false;
        // An empty or null result only shows the upload button again and returns without touching
        // the adapter data.
        if (result != null && result.size() >= 1) {
            vb.ivUpload.setVisibility(View.GONE);
            vb.layoutRcv.setVisibility(View.VISIBLE);
        } else {
            vb.ivUpload.setVisibility(View.VISIBLE);
            vb.layoutRcv.setVisibility(View.GONE);
            return;
        }
        for (LocalMedia media : result) {
            // Missing dimensions are read from the file itself, using the image or video size
            // reader according to the MIME type.
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(this, media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(this, media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
            // Video mode is chosen from the real path, so one video anywhere in the result
            // switches the whole screen to the single video card.
            if (PictureMimeType.isUrlHasVideo(media.getRealPath())) {
                isHaveVideo = true;
            }
            new StringBuilder().append("文件名: ").append(media.getFileName());
            new StringBuilder().append("是否压缩:").append(media.isCompressed());
            new StringBuilder().append("压缩:").append(media.getCompressPath());
            new StringBuilder().append("初始路径:").append(media.getPath());
            new StringBuilder().append("绝对路径:").append(media.getRealPath());
            new StringBuilder().append("是否裁剪:").append(media.isCut());
            new StringBuilder().append("裁剪路径:").append(media.getCutPath());
            new StringBuilder().append("是否开启原图:").append(media.isOriginal());
            new StringBuilder().append("原图路径:").append(media.getOriginalPath());
            new StringBuilder().append("沙盒路径:").append(media.getSandboxPath());
            new StringBuilder().append("水印路径:").append(media.getWatermarkPath());
            new StringBuilder().append("视频缩略图:").append(media.getVideoThumbnailPath());
            new StringBuilder().append("原始宽高: ").append(media.getWidth()).append("x").append(media.getHeight());
            new StringBuilder().append("裁剪宽高: ").append(media.getCropImageWidth()).append("x").append(media.getCropImageHeight());
            new StringBuilder().append("文件大小: ").append(PictureFileUtils.formatAccurateUnitFileSize(media.getSize()));
            new StringBuilder().append("文件时长: ").append(media.getDuration());
        }
        boolean finalIsHaveVideo = isHaveVideo;
        // UI work is queued on the main thread; the result list is captured for the Runnable.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (finalIsHaveVideo) {
                    // Video mode: the grid limit becomes 1, the grid and upload button hide, and
                    // the card shows the first result's thumbnail with a play flag if it is a
                    // video. Tablets also get the border and a 26-unit publish text size.
                    mAdapter.setSelectMax(1);
                    vb.layoutRcv.setVisibility(View.GONE);
                    vb.ivUpload.setVisibility(View.GONE);
                    vb.includeVideoImg.getRoot().setVisibility(View.VISIBLE);
                    LocalMedia media = result.get(0);
                    String fullPath = media.getAvailablePath();
                    vb.includeVideoImg.ivVideoFlag.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);
                    GlideUtil.intoCornerForPx(SpeakUpUploadActivity.this, upRadius, fullPath, vb.includeVideoImg.ivPic);
                    if (DensityUtil.isTablet(SpeakUpUploadActivity.this)) {
                        vb.includeVideoImg.viewBg.setBackground(videoBorderBg);
                        vb.tvAdd.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26 * hScale);
                    }
                } else {
                    mAdapter.setSelectMax(9);
                }
                // When the result fills the limit, one more row than the old data size is reported
                // removed. For example, 9 results with a limit of 9 and 4 old items give
                // notifyItemRangeRemoved(0, 5).
                boolean noVideo = result.size() == mAdapter.getSelectMax();
                int oldSize = mAdapter.getData().size();
                mAdapter.notifyItemRangeRemoved(0, noVideo ? oldSize + 1 : oldSize);
                // The adapter list is replaced wholesale rather than merged, then the new items
                // are reported inserted from 0.
                mAdapter.getData().clear();
                mAdapter.getData().addAll(result);
                mAdapter.notifyItemRangeInserted(0, result.size());
                // 图片展开是支持拖动排序的
                vb.gridRecyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.setMediaList(mAdapter.getData());
                    }
                });
            }
        });
    }

    private void showScale(int previewType, String fullPath) {
        // A new preview dialog is built for every tap; its reference is kept so onDestroy can
        // dismiss it.
        previewDialog = new PreviewDialog(mContext, previewType, fullPath);
        if (!mContext.isFinishing()) {
            previewDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Each dialog still showing is dismissed before super.onDestroy so none outlives the
        // window.
        if (previewDialog != null && previewDialog.isShowing()) {
            previewDialog.dismiss();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (cameraDialog != null && cameraDialog.isShowing()) {
            cameraDialog.dismiss();
        }
        super.onDestroy();
    }


    private String getUploadDirKey() {
        int userId = MMKVUtils.getInstance().getUserId();
        // Example: courseId 12 and user id 34 give "punchActivity/12/record/34/".
        String uploadDirKey = "punchActivity/" + courseId + "/record/" + userId + "/";
        return uploadDirKey;
    }

    /**
     * The compressed copy goes under the app's external files "temp" folder with the same name:
     * ".../clip.mp4" maps to "<external files>/temp/clip.mp4". The folder is created if needed.
     */
    private String getVideoPath(String url) {
        File file = new File(url);
        File externalFileDir = getExternalFilesDir("");
        File dir = new File(externalFileDir, "/temp/" + file.getName());
        if (!dir.getParentFile().exists()) {
            dir.getParentFile().mkdirs();
        }
        return dir.getPath();
    }

    private void uploadFile(String key, File videoPath, int pos) {
        // Each call creates its own UploadManager, so uploads run independently of each other.
        UploadManager uploadManager = new UploadManager();
        UpProgressHandler upProgressHandler = new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // Progress is reported to the adapter by list position; a finished upload is sent
                // as -1 instead of 1.
                mAdapter.setProgress(pos, percent >= 1 ? -1 : percent);
            }
        };
        UpCancellationSignal cancellationSignal = new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // This signal never cancels, so an upload runs to completion or failure.
                return false;
            }
        };
        UploadOptions uploadOptions = new UploadOptions(
                null, null, true, upProgressHandler, cancellationSignal);
        String suffix = "";
        // The suffix is the text after the last dot: "a.b.jpg" gives "jpg". A name without a dot,
        // or ending in one like "a.", returns before put is called, so no completion callback runs
        // for that file.
        if (videoPath != null && videoPath.getName().contains(".")) {
            String[] split = videoPath.getName().split("\\.");
            if (split != null && split.length > 1) {
                suffix = split[split.length - 1];
            } else {
                return;
            }
        } else {
            return;
        }
        // The object key is the upload folder plus the current millis, the position and the
        // suffix, e.g. ".../record/34/<millis>2.jpg". key, the upload token, is the third
        // argument.
        uploadManager.put(videoPath,
                getUploadDirKey() + System.currentTimeMillis() + pos + "." + suffix,
                key, new MyUpCompletionHandler(), uploadOptions);
    }


    /**
     * The work runs on an AsyncTask background thread; onPostExecute then uploads the result on
     * the main thread.
     */
    public class VideoCompressAsyncTask extends AsyncTask<String, String, String> {
        public Context mContext;

        public VideoCompressAsyncTask(Context context) {
            mContext = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... paths) {
            //paths[0]      需要设置的分辨率,例如原始视频高960*540  压缩的分辨率  480*270   分辨率小的话 压缩率越大
            //paths[1]  传过来的原始视频路径
            //paths[2]   压缩视频的保存路径
            String filePath = paths[2];
            try {
                Uri videoUri;
                // From Android N on, the source file is wrapped in a content Uri from this app's
                // FileProvider; earlier versions parse the path directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    videoUri = FileProvider.getUriForFile(SpeakUpUploadActivity.this, "com.evrilix.htsoundpaint" +
                            ".fileprovider", new File(paths[1]));
                } else {
                    videoUri = Uri.parse(paths[1]);
                }
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                int width;
                int height;
                int bitrate;
                try {
                    mmr.setDataSource(SpeakUpUploadActivity.this, videoUri);
                    // If any metadata value is missing, parseInt throws, and the outer catch
                    // treats this as a compression failure.
                    width = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    height = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    bitrate = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                } finally {
                    // The retriever is released even when reading metadata fails.
                    mmr.release();
                }
                // Both dimensions are halved and the bitrate cut to a tenth: 1920x1080 at
                // 10,000,000 bps becomes 960x540 at 1,000,000 bps.
                width = width / 2;
                height = height / 2;
                long videoStart = System.currentTimeMillis();
                // process() runs synchronously on this background thread and writes to filePath.
                VideoProcessor.processor(getApplicationContext())
                        .input(videoUri)
                        .output(filePath)
                        .outWidth(width)
                        .outHeight(height)
                        .bitrate(bitrate / 10)
                        .progressListener(new VideoProgressListener() {
                            @Override
                            public void onProgress(float progress) {
                                //不能在主线程里更新进度，不然打印出来是一堆,在主线程更新进度视频处理会更久
                            }
                        })
                        .process();
            } catch (Exception e) {
                dismissLoading();
                e.printStackTrace();
                // The empty path makes onPostExecute show the failure toast instead of uploading.
                filePath = "";//压缩失败的时候  防止走上传后面的代码
            }
            return filePath;
        }

        @Override
        public void onPostExecute(String res) {
            super.onPostExecute(res);
            videoPath = res;
            new StringBuilder().append("onPostExecute: ").append(videoPath);
            if (!TextUtils.isEmpty(videoPath)) {
                // Videos always upload with position 0, so their progress goes to the first grid
                // item.
                uploadFile(qnToken, new File(videoPath), 0);
            } else {
                ToastUtils.showToast("视频处理失败");
            }
        }
    }


    public class MyUpCompletionHandler implements UpCompletionHandler {
        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            new StringBuilder().append("complete: ").append(key).append("\n").append(info.statusCode).append("\n").append(info.error);
            new StringBuilder().append("complete: ").append(String.valueOf(response));
            // Only HTTP 200 counts as success; any other status closes the loading indicator and
            // shows the network toast, while other uploads still run.
            if (info.statusCode == 200) {
                uploadSuccCount++;
                // A video is recognised from its key suffix and stored separately as the video
                // URL; it is not added to the image key list.
                if (PictureMimeType.isUrlHasVideo(key)) {
                    mPresenter.setVideoUrl(key);
                } else {
                    keys.add(key);
                    // The image URLs are joined only once the key count equals the media list
                    // size. Until then this returns early, so only the final image can trigger
                    // publishing.
                    if (keys.size() == mPresenter.getMediaList().size()) {
                        String url = "";
                        // The keys are joined with commas and no trailing comma: [a, b, c] gives
                        // "a,b,c".
                        for (int i = 0; i < keys.size(); i++) {
                            if (i == keys.size() - 1) {
                                url += keys.get(i);
                            } else {
                                url = url + keys.get(i) + ",";
                            }
                        }
                        mPresenter.setPicUrlList(url);
                    } else {
                        return;
                    }
                }
                // The entry is recorded only when every expected upload, images and video alike,
                // has succeeded.
                if (uploadSuccCount == count) {
                    dismissLoading();
                    mPresenter.addSpeakUpActivityRecord(classes.getCourseId(), classes.getClassId());
                }
            } else {
                dismissLoading();
                ToastUtils.showToast(getResources().getString(R.string.toast_error_network));
            }
        }
    }

    /////////////////////////////////////////////////////
    ///////////////////SpeakUploadMvpView////////////////
    /////////////////////////////////////////////////////

    @Override
    public void getQnToken(String token, File videoPath, int pos) {
        // The token is kept for the video task, which uploads later in onPostExecute.
        qnToken = token;
        List<LocalMedia> mediaList = mPresenter.getMediaList();
        if (mediaList != null && mediaList.size() > 0) {
            // Added, not assigned; the publish paths reset count to 0 before the token is
            // requested.
            count += mediaList.size();
            for (int index = 0; index < mediaList.size(); index++) {
                LocalMedia media = mediaList.get(index);
                // A video needs a non-empty real path to be compressed; otherwise it is uploaded
                // through the image path.
                if (PictureMimeType.isHasVideo(media.getMimeType()) && !TextUtils.isEmpty(media.getRealPath())) {
                    // 压缩视频等待方案
                    new VideoCompressAsyncTask(this).execute("true", media.getRealPath(), getVideoPath(media.getRealPath()));
                } else {
                    String path = "";
                    // An image's compressed file is preferred and its real path is the fallback;
                    // the list index becomes the progress position.
                    if (!TextUtils.isEmpty(media.getCompressPath())) {
                        // 压缩图片路径
                        path = media.getCompressPath();
                    } else {
                        path = media.getRealPath();
                    }
                    uploadFile(qnToken, new File(path), index);
                }
            }
        }
    }

    @Override
    public void addSpeakUpActivityRecord() {
        dismissLoading();
        ToastUtils.showToast("发布成功");
        // Other screens learn of the new entry through the AddSpeakUp event before this one
        // closes.
        EventBus.getDefault().post(new AddSpeakUp());
        finish();
    }

    @Override
    public void fail(int code, String desc) {
        // Any presenter failure closes the loading indicator and shows the server's description as
        // a toast.
        dismissLoading();
        ToastUtils.showToast(desc);

    }


    @Override
    public void canAddCheckIn(boolean can) {
        // 修改发布按钮状态
        vb.tvAdd.setSelected(can);
        // Clickability follows the same flag, so the publish button stops taking taps while it is
        // not selected.
        vb.tvAdd.setClickable(can);
    }


}
