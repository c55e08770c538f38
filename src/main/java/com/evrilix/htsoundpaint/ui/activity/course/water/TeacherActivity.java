/*
 * A landscape lesson screen shows one course link's title, text and picture. From it the user can
 * take a photo or video, or pick up to nine gallery images, and the result is handed to
 * UploadWorkActivity. Intent extras supply the ids, the link and the class. A missing link is
 * taken from the class's resource list, and zero ids are taken from the link. The presenter's
 * teacher-record query decides whether the work-wall button appears. The chosen capture mode is
 * kept in type between the dialog tap and the picker callback, where ResultListener reads it to
 * build the upload intent.
 */
package com.evrilix.htsoundpaint.ui.activity.course.water;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityTeacherBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.TeacherRecord;
import com.evrilix.htsoundpaint.module.act.util.GlideEngine;
import com.evrilix.htsoundpaint.module.act.util.ImageFileCompressEngine;
import com.evrilix.htsoundpaint.presenter.TeacherPresenter;
import com.evrilix.htsoundpaint.ui.dialog.CameraDialog;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.util.ArrayList;

/**
 * 老师讲写环节：显示题目图片和说明，点图片放大查看；点老师拍照、录像或从相册选图后进入上传作品页；
 * 做过的环节可以去作品墙看作品。
 */
public class TeacherActivity extends BaseActivity<ActivityTeacherBinding> implements CourseMvpView.TeacherMvpView {

    @InjectPresenter
    public TeacherPresenter mPresenter;

    private Link mLink;
    /**
     * This is the link after position in the class list, sent on to the upload page as link. It
     * stays null on the last link.
     */
    private Link nextLink;
    private Classes classes;
    private int classId;
    private int courseId;
    private int resId;
    private int linkNo;
    private int courseType;
    /**
     * This is the index of the current link in the resource list of classes.
     */
    private int position;
    // 1 拍照，2 录像，3 相册多图，与上传页的 type 一致
    private int type;
    /**
     * A new dialog is created on every tap of ivPeople.
     */
    private CameraDialog cameraDialog;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initData() {
        if (getIntent() == null) {
            return;
        }
        classId = getIntent().getIntExtra("classId", 0);
        courseId = getIntent().getIntExtra("courseId", 0);
        resId = getIntent().getIntExtra("resId", 0);
        linkNo = getIntent().getIntExtra("linkNo", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        position = getIntent().getIntExtra("position", 0);
        mLink = (Link) getIntent().getSerializableExtra("link");
        classes = (Classes) getIntent().getSerializableExtra("classes");
        // size() > position + 1 ensures a next item exists. For example, with 4 links and position
        // 3, nextLink stays null.
        if (classes != null && classes.getCourseResList() != null && classes.getCourseResList().size() > position + 1) {
            nextLink = classes.getCourseResList().get(position + 1);
        }
        // 从上一环节进入时只带了位置，环节取自课时列表
        if (mLink == null && classes != null && classes.getCourseResList() != null && classes.getCourseResList().size() > position) {
            mLink = classes.getCourseResList().get(position);
        }
        if (mLink != null) {
            // Zero ids from the intent fall back to the link's own values, so the query and the
            // upload use real ids.
            if (resId == 0) {
                resId = mLink.getId();
            }
            if (linkNo == 0) {
                linkNo = mLink.getLinkNo();
            }
            vb.tvTitle.setText(StringUtil.initValue(mLink.getName(), 1));
            vb.tvDesc.setText(StringUtil.initValue(mLink.getTextContent(), 1));
            if (!TextUtils.isEmpty(mLink.getPicUrl())) {
                GlideUtil.intoDefault(this, AppContext.picUrl() + mLink.getPicUrl(), vb.ivPic);
                // The same image goes into both the inline view and ivScale. Tapping the inline
                // view shows ivScale, and tapping ivScale hides it.
                GlideUtil.intoDefault(this, AppContext.picUrl() + mLink.getPicUrl(), vb.ivScale);
            }
        }
        // The button stays hidden until getTeacherRecord finds a picture or video.
        vb.tvLookWork.setVisibility(View.GONE);
        // The query uses resId after the fallback above.
        mPresenter.queryLitterTeacherRecord(classId, resId);
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.rlBack, v -> finish());
        RxView.clicks(vb.ivBack, v -> finish());
        RxView.clicks(vb.ivPic, v -> vb.ivScale.setVisibility(View.VISIBLE));
        RxView.clicks(vb.ivScale, v -> vb.ivScale.setVisibility(View.GONE));
        RxView.clicks(vb.ivPeople, v -> showCameraDialog());
        RxView.clicks(vb.tvLookWork, v -> {
            Intent intent = new Intent(this, WorkWallActivity.class);
            intent.putExtra("classId", classId);
            intent.putExtra("courseId", courseId);
            startActivity(intent);
        });
    }

    @Override
    public void getTeacherRecord(TeacherRecord teacherRecord) {
        // A record counts as existing work only with a non-empty picture or video URL. A null
        // record hides the button.
        boolean hasWork = teacherRecord != null
                && (!TextUtils.isEmpty(teacherRecord.getPicUrl()) || !TextUtils.isEmpty(teacherRecord.getVideoUrl()));
        vb.tvLookWork.setVisibility(hasWork ? View.VISIBLE : View.GONE);
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
    }

    private void showCameraDialog() {
        cameraDialog = new CameraDialog(this, 1);
        cameraDialog.setOnClickListener(new CameraDialog.OnClickListener() {
            @Override
            public void startCamera() {
                cameraDialog.dismiss();
                // type is set before the picker opens because ResultListener reads it only when
                // the result arrives. The same holds for the other two modes.
                type = 1;
                PictureSelector.create(TeacherActivity.this)
                        .openCamera(SelectMimeType.ofImage())
                        .setCompressEngine(new ImageFileCompressEngine())
                        .forResult(new ResultListener());
            }

            @Override
            public void startVideo() {
                cameraDialog.dismiss();
                type = 2;
                PictureSelector.create(TeacherActivity.this)
                        .openCamera(SelectMimeType.ofVideo())
                        .forResult(new ResultListener());
            }

            @Override
            public void startPhoto() {
                cameraDialog.dismiss();
                type = 3;
                PictureSelector.create(TeacherActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCompressEngine(new ImageFileCompressEngine())
                        .setMaxSelectNum(9)
                        .isDisplayCamera(false)
                        .forResult(new ResultListener());
            }
        });
        cameraDialog.setCanceledOnTouchOutside(true);
        // The dialog is not shown on an activity that is already finishing.
        if (!isFinishing()) {
            cameraDialog.show();
        }
    }

    /**
     * 拍到或选到作品后打开上传页：图片放在 result 里，视频给 path
     */
    private class ResultListener implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // An empty or null result opens no upload page.
            if (result == null || result.isEmpty()) {
                return;
            }
            Intent intent = new Intent(TeacherActivity.this, UploadWorkActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("classId", classId);
            intent.putExtra("courseId", courseId);
            intent.putExtra("resId", resId);
            intent.putExtra("linkNo", linkNo);
            // The current link travels as item, while link carries the next one.
            intent.putExtra("item", mLink);
            intent.putExtra("link", nextLink);
            intent.putExtra("classes", classes);
            intent.putExtra("courseType", courseType);
            intent.putExtra("position", position);
            if (type == 2) {
                // In video mode only the first item's real path is passed, and no TResult is
                // built.
                intent.putExtra("path", result.get(0).getRealPath());
            } else {
                ArrayList<TImage> images = new ArrayList<>();
                for (LocalMedia media : result) {
                    // Each image pairs its real path with the compressed path. When compression
                    // left no path, the real path is used for both.
                    String compressPath = TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath();
                    images.add(new TImage(media.getRealPath(), compressPath));
                }
                intent.putExtra("result", new TResult(images));
            }
            startActivity(intent);
        }

        /**
         * Cancelling the picker leaves the screen as it is and keeps the last type.
         */
        @Override
        public void onCancel() {
        }
    }
}
