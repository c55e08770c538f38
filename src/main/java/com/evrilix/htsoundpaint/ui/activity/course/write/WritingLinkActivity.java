/*
 * Shows a landscape writing lesson: it loads a teacher-comment record, lists its characters in a
 * horizontal strip, and shows the selected character's animated image and text beside an upload
 * area. initData reads the launch extras in one of two modes and asks the presenter for the
 * record. getTeacherComment stores the record and builds the UI, using the scales and drawables
 * that initView sets up, so initView has to run first. The upload button opens a CameraDialog, and
 * PictureSelector captures, crops and compresses the file. MeOnResultCallbackListener passes the
 * file to UploadWriteActivity, and onActivityResult reopens the picker or reloads the record
 * depending on how that screen returns.
 */
package com.evrilix.htsoundpaint.ui.activity.course.write;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityWritingLinkBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.bean.TeacherComment;
import com.evrilix.htsoundpaint.model.bean.WriteHanzi;
import com.evrilix.htsoundpaint.module.act.util.GlideEngine;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.ui.activity.WebViewLandActivity;
import com.evrilix.htsoundpaint.ui.adapter.WriteLinkAdapter;
import com.evrilix.htsoundpaint.ui.dialog.CameraDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;

import top.zibin.luban.Luban;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 写字课界面
 */
public class WritingLinkActivity extends BaseActivity<ActivityWritingLinkBinding> implements CourseMvpView.TeacherCommentMvpView, CourseMvpView.ResRecordView {
    private  static final String TAG = "WritingLinkActivity";

    @InjectPresenter
    public SciencePresenter mPresenter;

    /**
     * Resource id sent to teacherComments; taken from mLink in mode 1 or from the "resId" extra in
     * mode 2, and 0 when neither supplies one.
     */
    private int id;
    private int size;

    /**
     * Last record with a non-empty character list; null until the first one arrives, and the
     * upload and preview clicks do nothing while it is null.
     */
    private TeacherComment teacherComment;

    private WriteLinkAdapter adapter;
    /**
     * Same list object the adapter displays; each item's isSel flag marks the highlighted
     * character, and exactly one is set to 1 after setWriteContet.
     */
    private List<WriteHanzi> mWriteList;
    /**
     * nextLink is the entry right after curPos in the class's resource list, or null when mLink is
     * the last entry; both are forwarded to the upload screen.
     */
    private Link mLink, nextLink;
    /**
     * Launch mode: 1 when opened from a class's resource list with Serializable extras, 2 when
     * opened from a work record with plain ids.
     */
    private int intentType = 1;
    private int classId, courseId;
    /**
     * Starts from the "workId" extra in mode 2, but is overwritten by every record
     * getTeacherComment accepts, so uploads and reloads use the server's value.
     */
    private int workId; //作业ID




    /**
     * selItem holds the character the student tapped most recently in the strip.
     */
    private WriteHanzi mLastSelItem, selItem;

    private int mLastPostion;

    /**
     * Rounded backgrounds built in initView, with corner radii scaled by hScale.
     */
    private Drawable rcvBgDrawable, uploadBgDrawable;

    /**
     * uploadBtnDrawable marks the upload button when uploading is allowed (states -1 and 3);
     * alUploadBtnDrawable is used for states 0 to 2.
     */
    private Drawable uploadBtnDrawable, alUploadBtnDrawable;

    /**
     * Factors from a 812 by 375 design to this screen; every size in initView is a design value
     * multiplied by one of them.
     */
    private float wScale, hScale;

    /**
     * A new dialog is created on every upload tap and replaces this reference.
     */
    private CameraDialog cameraDialog;
    private Classes classes;
    private int courseType;
    /**
     * Index of mLink in classes' resource list, used to find nextLink.
     */
    private int curPos;
    private String url;

    /**
     * 1拍照，2录像，3相册
     */
    private int type = 1;


    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private CropOptions cropOptions;

    /**
     * Error reply from the presenter: closes the loading dialog opened in initData and shows the
     * server message as it was sent.
     */
    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    /**
     * The progress report sent from getTeacherComment is fire-and-forget, so its reply is ignored.
     */
    @Override
    public void resRecordUpdate(ResRecord resRecord) {
    }


    /**
     * Builds the screen from a loaded record; a null record, or one with a null or empty character
     * list, is ignored and the current record and UI stay as they are.
     */
    @Override
    public void getTeacherComment(TeacherComment teacherComment) {
        dismissLoading();
        if (teacherComment == null || teacherComment.getCourseHanZiDTOList() == null) {
            return;
        }
        // Rejecting an empty list here is what guarantees the get(0) calls below find an element.
        if (teacherComment.getCourseHanZiDTOList().size() < 1) {
            return;
        }
        this.teacherComment = teacherComment;
        // The record's work id replaces any id from the launch intent before it is used for
        // uploads and reloads.
        this.workId=teacherComment.getWorkId();
        // When linkPassed is 0 the link is reported with a value of 100 for this class, course,
        // link number and resource.
        if (teacherComment.getLinkPassed() == 0) {
            mPresenter.resRecordUpdate(teacherComment.getClassId(),teacherComment.getCourseId(), teacherComment.getLinkNo(), teacherComment.getResId(), 100);
        }
        // setWriteState reads this.teacherComment, so it has to follow the assignment above.
        setWriteState();
        setBg(teacherComment.getPicBg(), teacherComment.getPicBgPad());
        vb.tvTitle.setText(teacherComment.getName().trim());
        vb.tvTitle.setVisibility(View.VISIBLE);
        mWriteList = teacherComment.getCourseHanZiDTOList();
        mWriteList.get(0).setIsSel(1);
        GlideUtil.intoDefault(mContext, AppContext.picUrl() + mWriteList.get(0).getHanziGif(), vb.ivPic);
        // The adapter, layout manager and overscroll are set up only on the first load; a reload
        // after an upload only swaps in the new items.
        if(adapter==null||vb.writeRecyclerview.getAdapter()==null) {
            adapter = new WriteLinkAdapter(this);
            adapter.setItems(mWriteList);
            // Item sizes in pixels come from design values, truncated to int; with both scales at
            // 2.0 they are 149, 116, 96 and 96.
            adapter.setDimens((int) (wScale * 74.5f), (int) (hScale * 58), (int) (hScale * 48f), (int) (hScale * 48f));
            vb.writeRecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            OverScrollDecoratorHelper.setUpOverScroll(vb.writeRecyclerview, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
            // The guard keeps repeated setup from stacking spacing decorations.
            if (vb.writeRecyclerview.getItemDecorationCount() == 0) {
                vb.writeRecyclerview.addItemDecoration(new SpaceItemDecoration(0, 0, (int) (wScale * 20), (int) (wScale * 20)));
            }
            vb.writeRecyclerview.setAdapter(adapter);
        }else {
            adapter.setItems(mWriteList);
        }
        // Replaced on every load so taps refer to the current list; a tap records the item and
        // redraws the selection at its position.
        adapter.setViewEventListener(new ViewEventListener<WriteHanzi>() {
            @Override
            public void onViewEvent(int type, WriteHanzi item, int position, View v) {
                selItem = item;
                setWriteContet(selItem,position);
            }
        });
        // Opens on the first character, so the image, text and highlight always start at index 0.
        setWriteContet(teacherComment.getCourseHanZiDTOList().get(0),0);
    }

    /**
     * Shows one character: loads its animated image and writing text, sets isSel to 1 only at pos
     * and 0 everywhere else, then has the adapter redraw the list.
     */
    private void setWriteContet(WriteHanzi selItem,int pos) {
        GlideUtil.intoDefault(mContext, AppContext.picUrl() + selItem.getHanziGif(), vb.ivPic);
        vb.tvContent.setText(StringUtil.initValue(selItem.getWriteMain(),1));
        for (int i = 0; i < mWriteList.size(); i++) {
            if (i == pos) {
                mWriteList.get(i).setIsSel(1);
            }else {
                mWriteList.get(i).setIsSel(0);
            }
        }
        adapter.clearAndAdd();
    }

    /**
     * Maps correctState to the upload area: -1 and 3 use the active button, -1 and 0 to 2 show the
     * uploaded work image, and 3 shows the empty placeholder. Any other value leaves the views
     * unchanged.
     */
    private void setWriteState() {
        switch (teacherComment.getCorrectState()) {
            // State -1 shows the uploaded work with the back label in its own colour, and
            // initClick still allows a new upload.
            case -1:
                vb.tvUpload.setBackground(uploadBtnDrawable);
                vb.layoutUploadUn.setVisibility(View.GONE);
                vb.ivUpload.setVisibility(View.VISIBLE);
                GlideUtil.intoDefault(this, AppContext.picUrl()+teacherComment.getWorkImgUrl(), vb.ivUpload);
                vb.tvUploadDesc.setText(getResources().getString(R.string.label_upload_back));
                vb.tvUploadDesc.setTextColor(getResources().getColor(R.color.write_back_color));
                break;
            // States 0, 1 and 2 share one look; initClick refuses a new upload in these states.
            case 0:
            case 1:
            case 2:
                vb.tvUpload.setBackground(alUploadBtnDrawable);
                vb.layoutUploadUn.setVisibility(View.GONE);
                vb.ivUpload.setVisibility(View.VISIBLE);
                GlideUtil.intoDefault(this, AppContext.picUrl()+teacherComment.getWorkImgUrl(), vb.ivUpload);
                vb.tvUploadDesc.setText(getResources().getString(R.string.label_upload_desc));
                vb.tvUploadDesc.setTextColor(getResources().getColor(R.color.write_state));
                break;
            // State 3 hides the work image and shows the placeholder, whose tap only shows a
            // toast.
            case 3:
                vb.tvUpload.setBackground(uploadBtnDrawable);
                vb.ivUpload.setVisibility(View.GONE);
                vb.layoutUploadUn.setVisibility(View.VISIBLE);
                vb.tvUploadDesc.setText(getResources().getString(R.string.label_upload_un_desc));
                vb.tvUploadDesc.setTextColor(getResources().getColor(R.color.write_state));
                break;
        }
    }
    /**
     * Tablets use the pad background image; an empty path returns early, so the current background
     * stays.
     */
    private void setBg(String bg, String pic) {
        String path = bg;
        if (DensityUtil.isTablet(this))
            path = pic;
        if (TextUtils.isEmpty(path)) {
            return;
        }
        GlideUtil.intoDefaultNotPlaceholder(this, AppContext.picUrl() + path, vb.ivBg, 2);
    }

    /**
     * Upload is allowed only once a record has loaded and its correctState is -1 or 3, matching
     * the active button look set in setWriteState.
     */
    @Override
    public void initClick() {
        RxView.clicks(vb.icBack, event -> finish());
        RxView.clicks(vb.tvUpload, event -> {
            if (teacherComment == null) {
                return;
            }
            if (teacherComment.getCorrectState() != -1 && teacherComment.getCorrectState() != 3) {
                ToastUtils.showToast(getResources().getString(R.string.toast_upload_already));
                return;
            }
            showCameraDialog();
        });
        RxView.clicks(vb.layoutUploadUn, event -> {
            ToastUtils.showToast(getResources().getString(R.string.toast_not_upload));
        });
        // Tapping the uploaded work image opens the teacher's comment page, but only when the
        // record has a non-empty comment URL.
        RxView.clicks(vb.ivUpload, event -> {
            if (teacherComment == null) {
                return;
            }
            if (TextUtils.isEmpty(teacherComment.getCommentUrl())) {
                return;
            }
            Intent intent = new Intent(this, WebViewLandActivity.class);
            intent.putExtra("workId",teacherComment.getWorkId());
            intent.putExtra("courseId",teacherComment.getCourseId());
            intent.putExtra("url", teacherComment.getCommentUrl());
            intent.putExtra("type", 15);
            startActivity(intent);


        });
    }

    /**
     * Fills id, workId, classId and courseId from the intent for the current mode, then requests
     * the record. Mode 1 also fills classes, mLink, curPos, courseType and nextLink. A mode other
     * than 1 or 2 still sends the request with the default ids.
     */
    @Override
    public void initData() {
        if (getIntent() != null) {
            intentType = getIntent().getIntExtra("intentType", 1);
            if (intentType ==1) {
                classes = (Classes) getIntent().getSerializableExtra("classes");
                mLink = (Link) getIntent().getSerializableExtra("link");
                curPos = getIntent().getIntExtra("position",0);
                courseType = getIntent().getIntExtra("courseType",0);
                id = mLink!=null?mLink.getId():0;
                classId = classes.getClassId();
                courseId = classes.getCourseId();
                // nextLink exists only when another entry follows curPos; with 5 entries, curPos 3
                // gives index 4, and curPos 4 leaves nextLink null.
                if (classes.getCourseResList().size()> curPos+1) {
                    nextLink = classes.getCourseResList().get(curPos+1);
                }
                MobclickAgentUtils.eventLinkAccess(this,mLink.getCourseId(), mLink.getClassId(), mLink.getId());
                mPresenter.setMobclickLink(curPos, classes);
            }else if (intentType==2) {
                workId = getIntent().getIntExtra("workId", 0);
                id = getIntent().getIntExtra("resId", 0);
                classId = getIntent().getIntExtra("classId",0);
                courseId = getIntent().getIntExtra("courseId",0);
            }
            // The loading dialog opened here is closed by getTeacherComment or fail.
            showLoading();
            mPresenter.teacherComments(id, workId, classId, courseId);
        }

        //取屏幕宽高较小值的90%

        size = (int) (Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) * 0.9f);
    }

    /**
     * Requests landscape through the base class during setup; the pickers below also request
     * landscape, so the lesson stays landscape after returning.
     */
    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Hides the system bars and sizes every view from the 812 by 375 design, then builds the
     * drawables that getTeacherComment and setWriteState use later.
     */
    @Override
    public void initView(Bundle saveInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        setIsAnimator(false);
        // The bars are hidden again whenever the system UI visibility changes, so they do not stay
        // on screen after being revealed.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new  View.OnSystemUiVisibilityChangeListener() {

            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
        // The tablet constant is 375/812, so hScale is screen width divided by 812. The phone
        // constant is 812/375, so wScale is screen height divided by 375; for example, a height of
        // 1080 gives about 2.88.
        if(DensityUtil.isTablet(this)) {
            wScale = ViewUtils.getWidthScale(812);
            hScale = (ScreenUtils.getScreenWidth() * 0.46182266f) / 375f;
        }else {
            hScale = ViewUtils.getHeightScale(375);
            wScale = (ScreenUtils.getScreenHeight() * 2.1653333f) / 812f;
        }

        // Resource id of the title background's corner radius, switched to dp_35 on tablets.
        int dialog = R.dimen.dp_20;
        int margin = ViewUtils.setWidth(0.024f);
        int title = ViewUtils.setHeight(0.09f);
        int tvHeight = ViewUtils.setWidth(0.029f);
        // On notched screens the status bar height is added to the side margins so the title row
        // clears the cutout.
        if (StatusBarUtil.isNotch(this)) {
            margin += BarUtils.getStatusBarHeight();

        }
        if (DensityUtil.isTablet(this)) {
            title = ViewUtils.setHeight(0.078f);
            dialog = R.dimen.dp_35;
        }
        RelativeLayout.LayoutParams titleParms = (RelativeLayout.LayoutParams) vb.layoutTitle.getLayoutParams();
        titleParms.leftMargin = margin;
        titleParms.rightMargin = margin;
        titleParms.topMargin = ViewUtils.setHeight(0.053f);
        vb.icStar.getLayoutParams().height = title;
        vb.icStar.getLayoutParams().width = title;
        vb.tvTitle.setPadding(tvHeight,0,tvHeight,0);
        vb.tvTitle.setMinHeight(title);

        RelativeLayout.LayoutParams tvParams = (RelativeLayout.LayoutParams) vb.tvTitle.getLayoutParams();
        tvParams.leftMargin = ViewUtils.setWidth(0.012f);
        tvParams.rightMargin = ViewUtils.setWidth(0.012f);
        //标题圆角背景
        GradientDrawable tagDrawable = ImageUtils.getDrawableShape(R.color.course_video_tv_bg, dialog);
        vb.tvTitle.setBackground(tagDrawable);

        // Tablets centre the main container; phones place it 68 design units down instead.
        RelativeLayout.LayoutParams layoutMp = (RelativeLayout.LayoutParams) vb.layoutContainer.getLayoutParams();
        if(DensityUtil.isTablet(this)) {
            layoutMp.addRule(RelativeLayout.CENTER_IN_PARENT);
        }else {
            layoutMp.topMargin = (int) (68 * hScale);
        }

        // Top panel is 418 by 207 design units; with both scales at 2.0 it becomes 836 by 414
        // pixels.
        LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) vb.layoutTop.getLayoutParams();
        topParams.width = (int) (418 * wScale);
        topParams.height =(int) (207 * hScale);
        topParams.bottomMargin = (int) (6 * hScale);

        RelativeLayout.LayoutParams contentParmas = (RelativeLayout.LayoutParams) vb.layoutContent.getLayoutParams();
        contentParmas.width = (int) (178 * wScale);
        contentParmas.leftMargin = (int) (15 * wScale);
        contentParmas.topMargin = (int) (23 * hScale);

        LinearLayout.LayoutParams viewParams = (LinearLayout.LayoutParams) vb.view.getLayoutParams();
        viewParams.topMargin = (int) (14 * hScale);
        viewParams.bottomMargin = (int) (18 * hScale);

        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) vb.layoutImg.getLayoutParams();
        // The character image box scales both sides by hScale so it stays square whatever the
        // aspect ratio.
        imgParams.width = (int) (166 * hScale);
        imgParams.height = (int) (166 * hScale);
        imgParams.leftMargin = (int) (233 * wScale);
        imgParams.topMargin = (int) (21 * hScale);

        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) vb.layoutRight.getLayoutParams();
        rightParams.width = (int) (247 * wScale);
        rightParams.height = (int) (282 * hScale);
        rightParams.leftMargin = (int) (20 * wScale);

        // The placeholder and the uploaded image get the same 185-unit square and top margin, so
        // swapping them in setWriteState does not shift the layout.
        LinearLayout.LayoutParams uploadUnParams = (LinearLayout.LayoutParams) vb.layoutUploadUn.getLayoutParams();
        uploadUnParams.width = (int) (185 * hScale);
        uploadUnParams.height = (int) (185 * hScale);
        uploadUnParams.topMargin = (int) (11 * hScale);
        FrameLayout.LayoutParams ivUnParams = (FrameLayout.LayoutParams) vb.ivUploadUn.getLayoutParams();
        ivUnParams.width = (int) (105 * hScale);
        ivUnParams.height = (int) (105 * hScale);

        //未上传区域背景
        uploadBgDrawable = ImageUtils.getDrawableShape(R.color.write_upload_bg, (int) (hScale * 8),
                1);
        vb.layoutUploadUn.setBackground(uploadBgDrawable);

        LinearLayout.LayoutParams uploadParams = (LinearLayout.LayoutParams) vb.ivUpload.getLayoutParams();
        uploadParams.width = (int) (185 * hScale);
        uploadParams.height = (int) (185 * hScale);
        uploadParams.topMargin = (int) (11 * hScale);

        // The button height uses wScale while its top margin uses hScale.
        LinearLayout.LayoutParams tvUploadParams = (LinearLayout.LayoutParams) vb.tvUpload.getLayoutParams();
        tvUploadParams.width = (int) (136 * wScale);
        tvUploadParams.height = (int) (26 * wScale);
        tvUploadParams.topMargin = (int) (12 * hScale);

        LinearLayout.LayoutParams uploadDescParams = (LinearLayout.LayoutParams) vb.tvUploadDesc.getLayoutParams();
        uploadDescParams.width = (int) (185 * hScale);
        uploadDescParams.topMargin = (int) (6 * hScale);

        ViewGroup.LayoutParams  rcvLayoutParams = vb.rcvLayout.getLayoutParams();
        rcvLayoutParams.height = (int) (69 * hScale);
        rcvBgDrawable = ImageUtils.getDrawableShape(R.color.write_rcv_bg, (int) (hScale * 9),
                1);
        vb.rcvLayout.setBackground(rcvBgDrawable);

        ViewGroup.LayoutParams tvParamsContent = vb.tvContent.getLayoutParams();
        tvParamsContent.height = (int) (324 * hScale);
        // Text sizes are set in raw pixels so they follow hScale instead of the system font scale.
        vb.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * hScale);
        vb.tvUpload.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * hScale);
        // Button backgrounds are prepared here and only applied once a record arrives in
        // setWriteState.
        uploadBtnDrawable = ImageUtils.getDrawableShape(R.color.tab_text_color_selected, (int)(hScale * 20), 1);
        alUploadBtnDrawable = ImageUtils.getDrawableShape(R.color.line_end_color, (int)(hScale * 20), 1);
    }

    /**
     * When the upload screen returns RESULT_OK for REQUEST_UPLOAD, the picker is reopened: the
     * gallery if the last choice was type 3, otherwise the photo camera. Result code 2 from any
     * request shows a success toast and reloads the record without the loading dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.IntenCode.REQUEST_UPLOAD && resultCode == RESULT_OK) {
            if (type == 3) {
                openStartPhoto();
            } else {
                openStartCamera();
            }
        }else if(resultCode == 2){
            ToastUtils.showToast(getResources().getString(R.string.toast_writer_upload_success));
            mPresenter.teacherComments(id, workId, classId, courseId);
        }
    }

    /**
     * Each choice closes the dialog and sets type before opening its picker, so onActivityResult
     * and the upload intent see the choice. Video capture gets only the compress engine, with no
     * crop step.
     */
    private void showCameraDialog() {
        cameraDialog = new CameraDialog(this, 1);
        cameraDialog.setOnClickListener(new CameraDialog.OnClickListener() {
            @Override
            public void startCamera() {
                cameraDialog.dismiss();
                //拍照
                type = 1;
                openStartCamera();
            }

            @Override
            public void startPhoto() {
                cameraDialog.dismiss();
                //相册
                type = 3;
                openStartPhoto();
            }

            @Override
            public void startVideo() {
                cameraDialog.dismiss();
                type = 2;
                PictureSelector.create(WritingLinkActivity.this)
                        .openCamera(SelectMimeType.ofVideo())
                        .setCompressEngine(new ImageFileCompressEngine())
                        .forResult(new MeOnResultCallbackListener());
            }
        });
        cameraDialog.setCanceledOnTouchOutside(true);
        // The dialog is shown only while the activity is not finishing.
        if (!this.isFinishing()) {
            cameraDialog.show();
        }

    }

    /**
     * Photo capture goes through cropping and compression and runs in landscape so it matches this
     * screen.
     */
    private void openStartCamera() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new ImageFileCropEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                .forResult(new MeOnResultCallbackListener());
    }

    /**
     * Gallery pick of at most one image, without the in-gallery camera tile, cropped and
     * compressed the same way as photo capture.
     */
    private void openStartPhoto() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .setCropEngine(new ImageFileCropEngine())
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .setSelectorUIStyle(new PictureSelectorStyle())
                .forResult(new MeOnResultCallbackListener());
    }

    /**
     * Crop output folder named Sandbox under the app's external files directory; it is created on
     * demand, and the returned path ends with a separator.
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
     * 配置Ucrop
     */
    private UCrop.Options buildOptions() {
        // UCrop settings for the cropper. The later setHideBottomControls(true) overrides the
        // earlier false. Both ratios are equal pairs (0.6:0.6 or 1:1), so the crop frame is square
        // on every device.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        float ratio = DensityUtil.isTablet(this)?0.6f:1.0f;
        options.withAspectRatio(ratio, ratio);
        options.setCropOutputPathDir(getSandboxPath());
        options.isCropDragSmoothToCenter(false);
        options.setAllowedGestures(1, 0, 1);
        options.setHideBottomControls(true);
        options.isForbidSkipMultipleCrop(true);
        options.setMaxScaleMultiplier(100);
        return options;
    }

    private String getVideoPath(String videoPath) {
        File file = new File(videoPath);
        File externalFilesDir = getExternalFilesDir("");
        File customFile = new File(externalFilesDir, "/temp/" + file.getName());
        if (!customFile.getParentFile().exists()) {
            customFile.getParentFile().mkdirs();
        }
        return customFile.getPath();
    }

    /**
     * Crop step the picker calls for each image, running UCrop with the options from buildOptions.
     */
    public class ImageFileCropEngine implements CropFileEngine {

        private ImageFileCropEngine() {
        }

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = buildOptions();
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Small previews load at a fixed 180 by 180 size.
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap>
                        call) {
                    // Loads the full image as a Bitmap no larger than the size UCrop asks for and
                    // hands it back; if the load is cleared, the callback receives null.
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap>
                                transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });
                }
            });
            // Started through the picker's fragment with its request code, so the crop result
            // returns to the picker rather than to this activity.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * Receives the picker's result and launches UploadWriteActivity with the file, the chosen type
     * and the lesson context.
     */
    public class MeOnResultCallbackListener implements OnResultCallbackListener<LocalMedia> {

        private MeOnResultCallbackListener() {
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // Landscape is requested again before anything else, even when the result turns out to
            // be empty.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (result == null || result.size() < 1) {
                return;
            }
            LocalMedia mMedia = result.get(0);
            Intent intent = new Intent(WritingLinkActivity.this, UploadWriteActivity.class);
            // The compressed file is preferred, falling back to the real path when no compressed
            // path is set, such as for skipped or failed compression.
            String path = mMedia.getCompressPath();
            if (TextUtils.isEmpty(path)) {
                path = mMedia.getRealPath();
            }
            intent.putExtra("path", path);
            intent.putExtra("type", type);
            // Only mode 1 has mLink and classes, so their details are sent only then; workId, the
            // record and the mode are sent in both modes.
            if (intentType == 1) {
                intent.putExtra("courseId", mLink.getCourseId());
                intent.putExtra("classId", mLink.getClassId());
                intent.putExtra("resId", mLink.getId());
                intent.putExtra("linkNo", mLink.getLinkNo());
                intent.putExtra("link", nextLink);
                intent.putExtra("item", mLink);
                intent.putExtra("position", curPos);
                intent.putExtra("classes", classes);
                intent.putExtra("courseType", courseType);
            }
            intent.putExtra("workId", workId);
            intent.putExtra("teacherComment", teacherComment);
            intent.putExtra("intentType", intentType);
            // How the upload screen returns decides what onActivityResult does: RESULT_OK for this
            // code reopens the picker, and result code 2 reloads the record.
            startActivityForResult(intent, Constants.IntenCode.REQUEST_UPLOAD);
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Compresses picked files with Luban and reports a source-to-result path pair for each one
     * back to the picker.
     */
    public static class ImageFileCompressEngine implements CompressFileEngine {

        private ImageFileCompressEngine() {
        }

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> list, OnKeyValueResultCallbackListener call) {
            // Files below Luban's ignoreBy threshold of 100 (KB) are left as they are.
            Luban.with(context).load(list).ignoreBy(100).setRenameListener(new OnRenameListener() {
                @Override
                public String rename(String filePath) {
                    // Output name is a generated "CMP_" name plus the source extension;
                    // "/x/pic.png" keeps ".png", and a path with no dot gets ".jpg".
                    int indexOf = filePath.lastIndexOf(".");
                    String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                    return DateUtils.getCreateFileName("CMP_") + postfix;
                }
            }).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    // A local image path is always compressed; any other path is compressed unless
                    // it is a GIF.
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
                    // Success maps the source to the compressed file's absolute path; an error
                    // maps it to null, which onResult covers by falling back to the real path.
                    if (call != null) {
                        call.onCallback(source, compressFile.getAbsolutePath());
                    }
                }

                @Override
                public void onError(String source, Throwable e) {
                    if (call != null) {
                        call.onCallback(source, null);
                    }
                }
            }).launch();
        }
    }
}
