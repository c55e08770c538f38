/*
 * Builds a check-in post from a title, text and up to nine images or one video, then uploads the
 * media and submits the post. A dialog chooses camera, video recording or gallery through
 * PictureSelector, and results replace the grid adapter's list. The grid supports long-press
 * reordering and dragging an item down to the publish button to delete it. After each change the
 * adapter's list is pushed to the presenter. On publish each file gets a token from the presenter
 * and is uploaded through getQnToken; the upload handler collects image keys in count and keys and
 * calls the presenter's addUserPunch.
 */
package com.evrilix.htsoundpaint.module.act.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.BuglyException;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityCheckinBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.module.act.adapter.GridImageAdapter;
import com.evrilix.htsoundpaint.module.act.dialog.ActivityCameraDialog;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityUploadMvpView;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityUploadPresenter;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityUploadViewActions;
import com.evrilix.htsoundpaint.module.act.util.GlideEngine;
import com.evrilix.htsoundpaint.module.home.dialog.PreviewDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.QiniuMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.RxView;
import com.hw.videoprocessor.VideoProcessor;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import com.evrilix.htsoundpaint.view.QiniuMvpViewDefaults;

import top.zibin.luban.Luban;

import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import com.hw.videoprocessor.util.VideoProgressListener;

public class ActivityCheckInActivity extends BaseActivity<ActivityCheckinBinding>
    implements QiniuMvpView, ActivityUploadMvpView, ActivityCameraDialog.OnClickListener {

  private static final String TAG = "ActivityCheckInActivity";
  private ActivityCameraDialog cameraDialog;
  private PreviewDialog previewDialog;
  /**
   * Read from the launching intent (default 0); used in the upload key prefix, in addUserPunch and
   * in the intent for the result screen.
   */
  private int activityId;
  public IncludeToolbarBinding toolbarBinding;
  @InjectPresenter
  public ActivityUploadPresenter mPresenter;
  private GridImageAdapter mAdapter;
  /**
   * The same list instance is given to the presenter and the adapter in initData, so both start
   * from one shared list.
   */
  private final List<LocalMedia> mData = new ArrayList<>();
  /**
   * Keys of finished image uploads, in completion order, joined with commas once all images are
   * done; cleared by fail so a retry starts empty.
   */
  private List<String> keys;
  /**
   * Number of successful image uploads, compared with the presenter's media list size to detect
   * the last one; reset by fail.
   */
  private int count;
  private int size;
  private String videoPath;
  /**
   * Together with needScaleSmall this forms a handshake: onChildDraw enlarges only while this is
   * true, and clearView shrinks only after the enlarge animation has ended.
   */
  private boolean needScaleBig = true;
  private boolean needScaleSmall = false;
  /**
   * Set when ItemTouchHelper asks for a release animation duration, so a drag below the publish
   * button deletes only after the finger lifts; cleared in clearView and when a delete fires.
   */
  private boolean isHasLiftDelete;
  /**
   * 1 for camera photo, 2 for video recording, 3 for gallery, set by the three dialog callbacks.
   */
  private int type = 1;
  /**
   * Grid columns: 3 on phones and 5 on tablets, chosen in initView and read by initData for the
   * layout manager and the spacing decoration.
   */
  private int spanCount = 3;

  /**
   * Locks the screen to portrait and tints the status bar to the activity background colour.
   */
  @Override public void initInvoke(Bundle savedInstanceState) {
    super.initInvoke(savedInstanceState);
    setOriention(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    BarUtils.setStatusBarColor(this, getColor(R.color.act_bg));
  }

  @Override public void initClick() {
    RxView.clicks(toolbarBinding.back, v -> {
      finish();
    });

    // Publish: each video with a real path is first compressed off the main thread, and every
    // other item is uploaded at once, using the compressed path when there is one. The loop index
    // becomes the upload position used for progress.
    RxView.clicks(vb.tvAdd, v -> {
      // Disabling the button blocks a second submit while uploads run; an upload error re-enables
      // it through canAddCheckIn(true).
      vb.tvAdd.setClickable(false);
      vb.tvAdd.setSelected(false);
      showLoading("正在发布");

      List<LocalMedia> data = mPresenter.getMediaList();
      for (int i = 0; i < data.size(); i++) {
        LocalMedia localMedia = data.get(i);
        if(PictureMimeType.isHasVideo(localMedia.getMimeType()) && !TextUtils.isEmpty(localMedia.getRealPath())) {
          // Arguments are source path at index 1 and output path at index 2, the output placed in
          // the temp folder by getVideoPath.
          new VideoCompressAsyncTask(this).execute("true", localMedia.getRealPath(), getVideoPath(localMedia.getRealPath()));
        } else {
          String path = "";
          if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
            path = localMedia.getCompressPath();
          } else {
            path = localMedia.getRealPath();
          }
          File file = new File(path);
          mPresenter.getQnTokenPosition(file, i);
        }
      }
    });

    // Title and content are pushed to the presenter on every edit, so it always holds the current
    // text when the post is submitted.
    RxView.textChanges(vb.etTitle, new RxView.OnEditListener() {
      @Override public void onEdit(String s) {
        mPresenter.setTitle(s);
      }
    });

    RxView.textChanges(vb.etContent, new RxView.OnEditListener() {
      @Override public void onEdit(String s) {
        mPresenter.setContent(s);
      }
    });
  }

  @Override public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    // The toolbar is bound from the activity's root view, so the layout must include the toolbar
    // views.
    toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
    toolbarBinding.toolbarTitle.setText(getString(R.string.title_checkin));
    GlideUtil.intoDefault(this, R.mipmap.main_back, toolbarBinding.icBack);
    boolean isTablet = DensityUtil.isTablet(this);
    if (isTablet) {
      spanCount = 5;
      // On tablets the scale factor for a 1180-wide design is multiplied by 50 to get the back
      // button's horizontal padding.
      float dp30 = ViewUtils.getWidthScaleForPad(1180);
      int dp50 = (int) (dp30 * 50f);
      toolbarBinding.back.setPadding(dp50, 0, dp50, 0);
    } else {
      ViewGroup.LayoutParams layoutParams = toolbarBinding.icBack.getLayoutParams();
      // On phones the back icon height is set to the dp_24 dimension instead.
      int dp30 = getResources().getDimensionPixelSize(R.dimen.dp_24);
      layoutParams.height = dp30;
      spanCount = 3;
    }
  }

  @Override public void initData() {
    super.initData();
    if (getIntent() != null) {
      activityId = getIntent().getIntExtra("activityId", 0);
      keys = new ArrayList<>();

      CustomGridLayoutManager gridLayoutManager =
          new CustomGridLayoutManager(this, spanCount, RecyclerView.VERTICAL, false);
      vb.gridRecyclerview.setLayoutManager(gridLayoutManager);
      // Turning off change animations lets notifyItemChanged calls, such as the one in clearView,
      // redraw an item in place without a cross-fade.
      RecyclerView.ItemAnimator itemAnimator = vb.gridRecyclerview.getItemAnimator();
      if (itemAnimator != null) {
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
      }

      // Guard so that running initData again does not stack a second spacing decoration.
      if (vb.gridRecyclerview.getItemDecorationCount() == 0) {
        boolean isTablet = DensityUtil.isTablet(this);
        int dp = 0;
        if (isTablet) {
          float dp8call = ViewUtils.getWidthScaleForPad(1180);
          // Tablet spacing is the same scale factor times 12; phones use 8 dp converted to pixels.
          dp = (int) (dp8call * 12f);
        } else {
          dp = com.luck.picture.lib.utils.DensityUtil.dip2px(this, 8);
        }
        vb.gridRecyclerview.addItemDecoration(new GridSpacingItemDecoration(spanCount, dp, false));
      }

      mPresenter.setMediaList(mData);
      mAdapter = new GridImageAdapter(this, mData);
      mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
        @Override public void openPicture() {
          showCameraDialog();
        }

        @Override public void onDeleteItem() {
          // The presenter sync is posted so it runs after the adapter has finished its removal in
          // the current frame.
          vb.gridRecyclerview.post(new Runnable() {
            @Override public void run() {
              mPresenter.setMediaList(mAdapter.getData());
            }
          });
        }

        @Override public void onItemClick(View v, int position) {
          LocalMedia localMedia = mAdapter.getData().get(position);
          String availablePath = localMedia.getAvailablePath();
          // Preview mode 2 is passed for videos and 1 for anything else, with the item's available
          // path.
          int mimeType = PictureMimeType.isHasVideo(localMedia.getMimeType()) ? 2 : 1;
          showScale(mimeType, availablePath);
        }
      });

      mAdapter.setItemLongClickListener(new GridImageAdapter.OnItemLongClickListener() {

        @Override public void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v) {
          //如果item不是最后一个，则执行拖拽
          if (holder.getItemViewType() != MODEL_ADD) {
            // The add tile is never dragged; any other item starts a drag on long press.
            mItemTouchHelper.startDrag(holder);
          }
        }
      });

      mItemTouchHelper.attachToRecyclerView(vb.gridRecyclerview);
      vb.gridRecyclerview.setAdapter(mAdapter);
    }
  }

  /**
   * Being a field initializer, the helper exists from construction, before initData attaches it
   * and the long-click listener uses it.
   */
  private final ItemTouchHelper mItemTouchHelper =
      new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override public boolean isLongPressDragEnabled() {
          return true;
        }

        @Override public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
          // 拖拽的标志
          if (viewHolder.getItemViewType() != MODEL_ADD) {
            viewHolder.itemView.setAlpha(0.7f);
          }
          return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN //上下移动
              | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT //左右移动
              , 0); //不支持侧滑
        }

        /**
         * 拖动viewHolder移动到目标位置的回调
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
          // Moves by swapping neighbours one step at a time so the items in between keep their
          // order: moving from 0 to 2 in A,B,C swaps (0,1) then (1,2), giving B,C,A. A drop on the
          // add tile changes nothing, and the method returns true in every case.
          try {
            int fromPosition = viewHolder.getAbsoluteAdapterPosition();//得到拖动ViewHolder的position
            int toPosition = target.getAbsoluteAdapterPosition();//得到目标ViewHolder的position
            if (target.getItemViewType() != MODEL_ADD) {
              if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                  Collections.swap(mAdapter.getData(), i, i + 1);
                }
              } else {
                for (int i = fromPosition; i > toPosition; i--) {
                  Collections.swap(mAdapter.getData(), i, i - 1);
                }
              }
              mAdapter.notifyItemMoved(fromPosition, toPosition);
              // The new order reaches the presenter after the move has been applied, so upload
              // positions follow the grid order.
              vb.gridRecyclerview.post(new Runnable() {
                @Override public void run() {
                  mPresenter.setMediaList(mAdapter.getData());
                }
              });
            }
          } catch (Exception e) {
            e.printStackTrace();
          }

          return true;
        }

        // Empty because getMovementFlags gives no swipe directions.
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
          // Selection changes for the add tile, and the null holder passed when a drag ends, never
          // reach the default handling.
          if (viewHolder != null) {
            //如果Item类型为最后一个
            final int viewType = viewHolder.getItemViewType();
            if (viewType != MODEL_ADD) {
              super.onSelectedChanged(viewHolder, actionState);
            }
          }
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
            int actionState, boolean isCurrentlyActive) {
          if (viewHolder.getItemViewType() != MODEL_ADD) {
            // Enlarges the item to 1.1 in 50 ms once per drag; needScaleSmall turns true only when
            // that animation ends.
            if (needScaleBig) {
              needScaleBig = false;
              AnimatorSet set = new AnimatorSet();
              ObjectAnimator animatorX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.1f);
              ObjectAnimator animatorY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.1f);
              set.playTogether(animatorX, animatorY);
              set.setDuration(50);
              set.setInterpolator(new LinearInterpolator());
              set.start();
              set.addListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationEnd(Animator animation) {
                  needScaleSmall = true;
                }
              });
            }
            // Distance from the dragged item's bottom down to the publish button's bottom. With
            // the button's bottom at 1800 px and the item's at 600 px, a downward drag of 1200 px
            // or more counts as a drop on the delete zone.
            int bottom = vb.tvAdd.getBottom() - viewHolder.itemView.getBottom();
            if (dY >= bottom) {
              if (isHasLiftDelete) {  //拖动到删除处
                isHasLiftDelete = false;
                // The item is hidden and removed instead of drawn, and returning early skips the
                // default drawing so it does not animate back into place.
                viewHolder.itemView.setVisibility(View.INVISIBLE);
                mAdapter.delete(viewHolder.getAbsoluteAdapterPosition());
                vb.gridRecyclerview.post(new Runnable() {
                  @Override public void run() {
                    mPresenter.setMediaList(mAdapter.getData());
                  }
                });
                return;
              }
            }
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
          }
        }

        @Override
        public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
          // ItemTouchHelper asks for this duration when the finger lifts, which arms the delete
          // check in onChildDraw.
          isHasLiftDelete = true;
          return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
          // Ending the interaction disarms the delete, restores alpha, undoes the enlargement if
          // it finished, and rebinds the item so its view state is refreshed.
          isHasLiftDelete = false;
          if (viewHolder.getItemViewType() != MODEL_ADD) {
            viewHolder.itemView.setAlpha(1.0f);
            if (needScaleSmall) {
              needScaleSmall = false;
              AnimatorSet set = new AnimatorSet();
              ObjectAnimator animatorX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1f);
              ObjectAnimator animatorY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1f);
              set.playTogether(animatorX, animatorY);
              set.setInterpolator(new LinearInterpolator());
              set.setDuration(50);
              set.start();
              set.addListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationEnd(Animator animation) {
                  needScaleBig = true;
                }
              });
            }
            super.clearView(recyclerView, viewHolder);
            mAdapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
          }
        }
      });

  /**
   * 添加按钮的item类型
   */
  private static final int MODEL_ADD = 1;

  /**
   * Crop settings for camera photos; cropped files are written into the directory from
   * getSandboxPath, and skipping a crop in multi-crop is forbidden.
   */
  private UCrop.Options buildOptions() {
    UCrop.Options options = new UCrop.Options();
    options.setHideBottomControls(false);
    options.setFreeStyleCropEnabled(false);
    options.setShowCropFrame(true);
    options.setShowCropGrid(true);
    options.setCircleDimmedLayer(false);
    options.withAspectRatio(-1, -1);
    options.setCropOutputPathDir(getSandboxPath());
    options.isCropDragSmoothToCenter(false);
    options.isForbidSkipMultipleCrop(true);
    options.setMaxScaleMultiplier(100);
    return options;
  }

  /**
   * Creates the "Sandbox" folder under the app's external files directory on first use and returns
   * it with a trailing separator.
   */
  private String getSandboxPath() {
    File externalFilesDir = getExternalFilesDir("");
    File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
    if (!customFile.exists()) {
      customFile.mkdirs();
    }
    return customFile.getAbsolutePath() + File.separator;
  }

  /**
   * Inner class so it can reach buildOptions; only the camera path uses it.
   */
  public class ImageFileCropEngine implements CropFileEngine {

    private ImageFileCropEngine() {
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri,
        ArrayList<String> dataSource, int requestCode) {
      UCrop.Options options = buildOptions();

      UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
      uCrop.withOptions(options);
      uCrop.setImageEngine(new UCropImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
          // Thumbnails in the crop screen are loaded by Glide at 180 by 180.
          Glide.with(context).load(url).override(180, 180).into(imageView);
        }

        @Override public void loadImage(Context context, Uri url, int maxWidth, int maxHeight,
            OnCallbackListener<Bitmap> call) {
          Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(
              new CustomTarget<Bitmap>() {
                @Override public void onResourceReady(@NonNull Bitmap resource,
                    @Nullable Transition<? super Bitmap> transition) {
                  if (call != null) {
                    call.onCall(resource);
                  }
                }

                // When Glide clears the target, the crop screen's callback receives null instead
                // of a bitmap.
                @Override public void onLoadCleared(@Nullable Drawable placeholder) {
                  if (call != null) {
                    call.onCall(null);
                  }
                }
              });
        }
      });
      uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }
  }

  public static class ImageFileCompressEngine implements CompressFileEngine {

    private ImageFileCompressEngine() {
    }

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
      // Luban skips files under 100 KB, per the ignoreBy threshold.
      Luban.with(context).load(source)
          .ignoreBy(100)//设置压缩大小
          .setRenameListener(new OnRenameListener() {
        @Override
        public String rename(String filePath) {
          // Keeps the source's last extension, or ".jpg" when there is no dot: "photo.png" becomes
          // a CMP_ name ending in ".png".
          int indexOf = filePath.lastIndexOf(".");
          String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
          return DateUtils.getCreateFileName("CMP_") + postfix;
        }
      }).filter(new CompressionPredicate() {
        @Override
        public boolean apply(String path) {
          // Local image paths are always compressed; anything else is compressed unless it is a
          // GIF.
          if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
            return true;
          }
          return !PictureMimeType.isUrlHasGif(path);
        }
      }).setCompressListener(new OnNewCompressListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(String source, File compressFile) {
          if (call != null) {
            call.onCallback(source, compressFile.getAbsolutePath());
          }
        }

        @Override
        public void onError(String source, Throwable e) {
          // A failed compression is reported with a null path for that source.
          if (call != null) {
            call.onCallback(source, null);
          }
        }
      }).launch();
    }
  }

  @Override public void onDestroy() {
    // Dismissing open dialogs before the window goes away avoids leaking their windows.
    if (cameraDialog != null && cameraDialog.isShowing()) {
      cameraDialog.dismiss();
    }
    if (previewDialog != null && previewDialog.isShowing()) {
      previewDialog.dismiss();
    }
    super.onDestroy();
  }

  @Override
  public void canAddCheckIn(boolean can) {
    // Selected state and clickability are kept in step, so the button looks enabled only when it
    // can be pressed.
    vb.tvAdd.setSelected(can);
    vb.tvAdd.setClickable(can);
  }

  @Override public void addUserPunch() {
    dismissLoading();
    ToastUtils.showToast("发布成功");
    // After a successful post, the activity's show screen is opened on tab 1 and this screen
    // closes.
    Intent intent = new Intent(mContext, ActivityShowActivity.class);
    intent.putExtra("activityId", activityId);
    intent.putExtra("tabPosition", 1);
    startActivity(intent);
    finish();
  }

  @Override public void fail(int code, String msg) {
    // Resets the upload counters so a later publish starts counting from zero; it does not
    // re-enable the publish button itself.
    count = 0;
    keys.clear();
    dismissLoading();
    ToastUtils.showToast(msg);
  }

  @Override public void editUserPunch() {
    ActivityUploadViewActions.notifyEditUserPunch(this);
  }

  @Override public void startCamera() {
    cameraDialog.dismiss();
    type = 1;
    PictureSelector.create(this)
        .openCamera(SelectMimeType.ofImage())
        .setCropEngine(new ImageFileCropEngine())
        .setCompressEngine(new ImageFileCompressEngine())
        .setSelectedData(mAdapter.getData())
        .forResult(new MeOnResultCallbackListener());
  }

  /**
   * Records a video with no crop and no preselection, so the result replaces the grid with just
   * that video.
   */
  @Override public void startVideo() {
    cameraDialog.dismiss();
    type = 2;
    PictureSelector.create(this)
        .openCamera(SelectMimeType.ofVideo())
        .setCompressEngine(new ImageFileCompressEngine())
        .forResult(new MeOnResultCallbackListener());
  }

  @Override public void startPhoto() {
    cameraDialog.dismiss();
    type = 3;
    // Gallery allows up to nine items with at most one video and preselects the current items, so
    // the result is the complete new selection.
    PictureSelector.create(this)
        .openGallery(SelectMimeType.ofAll())
        .setImageEngine(GlideEngine.createGlideEngine())
        .setCompressEngine(new ImageFileCompressEngine())
        .setMaxSelectNum(9)
        .setMaxVideoSelectNum(1)
        .isDisplayCamera(false)
        .setSelectorUIStyle(new PictureSelectorStyle())
        .isMaxSelectEnabledMask(true)
        .setSelectedData(mAdapter.getData())
        .forResult(new MeOnResultCallbackListener());
  }

  /**
   * True when any item's real path looks like an image; the dialog is built with this value.
   */
  private boolean isHaveImage() {
    if (mAdapter != null) {
      if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
        for (LocalMedia localMedia : mAdapter.getData()) {
          if (PictureMimeType.isUrlHasImage(localMedia.getRealPath())) {
            return true;
          }
        }
      }
    }
    return false;
  }

  public class MeOnResultCallbackListener implements OnResultCallbackListener<LocalMedia> {

    private MeOnResultCallbackListener() {
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
      analyticalSelectResults(result);
    }

    @Override
    public void onCancel() {
    }
  }

  /**
   * 解析选择结果
   */
  private void analyticalSelectResults(ArrayList<LocalMedia> result) {
    boolean isHaveVideo = false;
    for (LocalMedia media : result) {
      // Missing width or height is filled in by reading the image or video file's size.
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
      if (PictureMimeType.isUrlHasVideo(media.getRealPath())) {
        isHaveVideo = true;
      }
      StringBuilder sb = new StringBuilder();
      sb.append("文件名: ").append(media.getFileName());
      sb.append("\n").append("是否压缩:").append(media.isCompressed());
      sb.append("\n").append("压缩:").append(media.getCompressPath());
      sb.append("\n").append("初始路径:").append(media.getPath());
      sb.append("\n").append("绝对路径:").append(media.getRealPath());
      sb.append("\n").append("是否裁剪:").append(media.isCut());
      sb.append("\n").append("裁剪路径:").append(media.getCutPath());
      sb.append("\n").append("是否开启原图:").append(media.isOriginal());
      sb.append("\n").append("原图路径:").append(media.getOriginalPath());
      sb.append("\n").append("沙盒路径:").append(media.getSandboxPath());
      sb.append("\n").append("水印路径:").append(media.getWatermarkPath());
      sb.append("\n").append("视频缩略图:").append(media.getVideoThumbnailPath());
      sb.append("\n").append("原始宽高: ").append(media.getWidth()).append("x").append(media.getHeight());
      sb.append("\n").append("裁剪宽高: ").append(media.getCropImageWidth()).append("x")
          .append(media.getCropImageHeight());
      sb.append("\n").append("文件大小: ").append(PictureFileUtils.formatAccurateUnitFileSize(media.getSize()));
      sb.append("\n").append("文件时长: ").append(media.getDuration());
    }
    boolean finalIsHaveVideo = isHaveVideo;
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // A video in the result limits the grid to 1 item, otherwise to 9.
        if (finalIsHaveVideo) {
          mAdapter.setSelectMax(1);
        } else {
          mAdapter.setSelectMax(9);
        }
        // When the result fills the limit, the add tile disappears too, so one extra row is
        // removed. With 3 old items and 9 new ones, 4 rows are removed and 9 inserted; with 3 old
        // and 5 new, 3 are removed and 5 inserted.
        boolean isAddSameImp = result.size() == mAdapter.getSelectMax();
        int oldSize = mAdapter.getData().size();
        mAdapter.notifyItemRangeRemoved(0, isAddSameImp ? oldSize + MODEL_ADD : oldSize);
        mAdapter.getData().clear();
        mAdapter.getData().addAll(result);
        mAdapter.notifyItemRangeInserted(0, result.size());
        vb.gridRecyclerview.post(new Runnable() {
          @Override public void run() {
            mPresenter.setMediaList(mAdapter.getData());
          }
        });
      }
    });
  }

  private void showCameraDialog() {
    cameraDialog = new ActivityCameraDialog(this, isHaveImage());
    cameraDialog.setOnClickListener(this);
    if (!isFinishing()) {
      cameraDialog.show();
    }
  }

  private void showScale(int previewStatus, String resUrl) {
    previewDialog = new PreviewDialog(mContext, previewStatus, resUrl);
    if (!mContext.isFinishing()) {
      previewDialog.show();
    }
  }

  /**
   * Runs once per uploaded file: a video key is stored and the post is submitted at once; image
   * keys are counted and submitted together after the last image.
   */
  public class MyUpCompletionHandler implements UpCompletionHandler {

    @Override
    public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
      // Any status other than 200 resets the counters, shows a network error and re-enables
      // publishing.
      if (responseInfo.statusCode == 200) {
        if (PictureMimeType.isUrlHasVideo(s)) {
          mPresenter.setVideoUrl(s);
        } else {
          /*根据返回的key生成图片url*/
          count++;
          keys.add(s);
          // Until every item in the presenter's list has come back, only the key is recorded.
          if (count != mPresenter.getMediaList().size()) {
            return;
          }
          String picUrlList = "";
          // Joins keys with commas and no trailing comma: keys k1, k2, k3 give "k1,k2,k3".
          for (int j = 0; j < keys.size(); j++) {
            String key = keys.get(j);
            if (j == keys.size() - 1) {
              picUrlList = picUrlList + key;
            } else {
              picUrlList = picUrlList + key + ",";
            }
          }

          mPresenter.setPicUrlList(picUrlList);
        }
        mPresenter.addUserPunch(activityId);
      } else {
        fail(responseInfo.statusCode, getResources().getString(R.string.toast_error_network));
        canAddCheckIn(true);
      }
    }
  }

  @Override
  public void getQnToken(String qctoken, File file, int position) {
    // Each upload uses its own UploadManager; the put call returns at once and the completion
    // handler runs later.
    UploadManager uploadManager = new UploadManager();
    UpProgressHandler upProgressHandler = new UpProgressHandler() {
      @Override
      public void progress(String key, double percent) {
        // Progress is shown on the grid item at this position; a finished upload (1.0 or more) is
        // passed as -1.
        mAdapter.setProgress(position, percent >= 1.0 ? -1.0 : percent);
      }
    };

    UpCancellationSignal upCancellationSignal = new UpCancellationSignal() {
      @Override
      public boolean isCancelled() {
        // Uploads are never cancelled once started.
        return false;
      }
    };

    // CRC checking is on, with no extra parameters or MIME type.
    UploadOptions options = new UploadOptions(null, null, true, upProgressHandler, upCancellationSignal);
    // The key is the upload directory, then the current millis and the position, then the last
    // extension. E.g. activity 7, user 42, position 1 and "clip.v2.mp4" give
    // "punchActivity/7/record/42/" + millis + "1.mp4". A
    // file with no dot is not uploaded, and no completion fires for it.
    if (file != null && file.getName().contains(".")) {
      String[] split = file.getName().split("\\.");
      if (split.length > 1) {
        String fileType = split[split.length - 1];
        String fileName = getUploadDirKey() + System.currentTimeMillis() + position + "." + fileType;
        ActivityCheckInActivity.MyUpCompletionHandler myUpCompletionHandler =
            new MyUpCompletionHandler();
        uploadManager.put(file, fileName, qctoken, myUpCompletionHandler, options);
      }
    }
  }

  private String getUploadDirKey() {
    // The user id comes from MMKV storage, so each user's files fall under a separate folder per
    // activity.
    int userId = MMKVUtils.getInstance().getUserId();
    return "punchActivity/" + activityId + "/record/" + userId + "/";
  }

  @Override
  public void getQnToken(String qctoken, File file) {
    // The two-argument form is delegated to the shared default handling.
    QiniuMvpViewDefaults.getQnToken(this, qctoken, file);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Compresses one video in the background and then requests an upload token for the resulting
   * file.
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

      // Defaults to the output path; on any failure it switches to the source path, so the
      // original video is uploaded instead.
      String filePath = paths[2];
      try {
        String inPath = paths[1];
        String outPath = paths[2];
        Uri videoUri;
        // From API 24 a FileProvider content Uri under the app's ".fileprovider" authority is
        // used; older versions parse the path directly.
        if (Build.VERSION.SDK_INT >= 24) {
          videoUri = FileProvider.getUriForFile(ActivityCheckInActivity.this, "com.evrilix.htsoundpaint" + ".fileprovider", new File(inPath));
        } else {
          videoUri = Uri.parse(inPath);
        }

        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        int originalWidth;
        int originalHeight;
        int bitrate;
        try {
          metadataRetriever.setDataSource(ActivityCheckInActivity.this, videoUri);

          // A missing metadata value makes parseInt throw, which lands in the outer catch and
          // uploads the original.
          originalWidth = Integer.parseInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));

          originalHeight = Integer.parseInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
          bitrate = Integer.parseInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        } finally {
          // The retriever is released even when reading metadata fails.
          try {
            metadataRetriever.release();
          } catch (Exception ignored) {
          }
        }
        System.currentTimeMillis();
        // Output is half the width and height at a tenth of the bitrate: 1920x1080 at 10,000,000
        // bps becomes 960x540 at 1,000,000 bps.
        VideoProcessor.processor(getApplicationContext()).input(videoUri).output(outPath)   //输出视频文件
            .outWidth(originalWidth / 2)  //输出视频宽度
            .outHeight(originalHeight / 2)  //输出视频高度
            .bitrate(bitrate / 10)  //输出视频比特率
            .progressListener(new VideoProgressListener() {  //压缩的进度监听
              @Override
              public void onProgress(final float v) {
              }
            }).process();
      } catch (Exception e) {
        e.printStackTrace();
        filePath = paths[1];
        //上传Bugly异常
        BuglyException buglyException = new BuglyException(
            "--error log::视频解压失败->path"+filePath+"=>"+e.toString() + ",message:" + e.getMessage());
        // The failure is reported to Bugly with the source path and the exception text.
        CrashReport.postCatchedException(buglyException);
      }
      return filePath;
    }

    @Override
    public void onPostExecute(String compressedFilePath) {
      super.onPostExecute(compressedFilePath);
      // Runs on the main thread; the video is uploaded at position 0, the only slot when a video
      // limits the grid to one item.
      videoPath = compressedFilePath;
      if (!TextUtils.isEmpty(videoPath)) {
        mPresenter.getQnTokenPosition(new File(videoPath), 0);
      }
    }
  }

  /**
   * 获取压缩过后的视频的路径
   */
  private String getVideoPath(String oriPath) {
    // The output keeps the source file name inside a "temp" folder under the external files
    // directory: ".../DCIM/a.mp4" maps to "<external files>/temp/a.mp4".
    File oriFile = new File(oriPath);

    File fileN = new File(getExternalFilesDir(""), "/temp/" + oriFile.getName());

    // The temp folder is created if needed so the processor can write its output there.
    if (!fileN.getParentFile().exists()) {
      fileN.getParentFile().mkdirs();
    }

    return fileN.getPath();
  }
}
