/*
 * Shows a captured or chosen writing image and, once the user confirms, uploads it to Qiniu cloud
 * storage and submits it as a course work. initData reads the image path and a TeacherComment from
 * the Intent. The upload button opens WriteUploadDialog, and its next() hands the file to the
 * presenter's getQnToken. From there the callbacks getQnToken, MyUpCompletionHandler.complete,
 * writePushWork and, for the course-link flow, resRecordUpdate carry the upload forward in that
 * order. When intentType is 1, the finished work records progress 100 and offers to open the next
 * course link, downloading its package first when needed; otherwise the activity returns result 2
 * and closes.
 */
package com.evrilix.htsoundpaint.ui.activity.course.write;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityUploadWritingBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.bean.TeacherComment;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkWriteCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.WriteUploadDialog;
import com.evrilix.htsoundpaint.util.ActivityStack;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.SystemUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.view.QiniuMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import java.io.File;
import java.util.List;

import com.qiniu.android.http.ResponseInfo;

import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

/**
 * The view callbacks below form one chain of steps. Fields are filled once in initData and only
 * read by those callbacks afterwards.
 */
public class UploadWriteActivity extends BaseActivity<ActivityUploadWritingBinding> implements QiniuMvpView, CourseMvpView.UploadWriteMvpView, CourseMvpView.ResRecordView{
    private int useId;//用户id
    private int classId;//班级id
    private int courseId;//课程id
    private String videoUrl;
    private String picUrl;

    @InjectPresenter
    public SciencePresenter mPresenter;
    /**
     * Index of the current link in classes' course resource list. The next link is looked up at
     * curPos + 1, and that same position is passed on to the next screen.
     */
    private int curPos;
    /**
     * Local image path from the Intent, read by both the preview and the upload. It stays null
     * when initData returns early.
     */
    private String path;
    //拍照 1  重选 2
    private int type;
    //缩放比例
    private float wScale;
    /**
     * Button widths and margins use wScale; heights, the image size and the corner radius use
     * hScale.
     */
    private float hScale;
    /**
     * nextLink is the link opened from the completion dialog, and mLink supplies the star value
     * and courseId. Both are only read from the Intent when intentType is 1.
     */
    private Link nextLink;
    private Link mLink;
    private Classes classes;
    private int courseType;
    /**
     * Part of the upload key path; it is 0 when the extra is absent or intentType is not 1.
     */
    private int workId;

    /**
     * resId and linkNo come from the TeacherComment and are sent with the work push and the record
     * update.
     */
    private int resId;
    private int linkNo;

    /**
     * A value of 1 selects the course-link flow (record update, then the next-link dialog). Any
     * other value finishes with result 2 after the work is pushed.
     */
    private int intentType;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SystemUtil.setDefaultDisplay(this);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);

        setIsAnimator(false);
        // The BarUtils window calls run again every time the system UI visibility changes, not just
        // once.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(),false);
                BarUtils.setNavBarVisibility(getWindow(),false);
            }
        });
        setIsAnimator(false);

        //这是默认高宽
        hScale = ViewUtils.getHeightScale(375);
        //适配屏幕
        wScale = ScreenUtils.getScreenHeight() *2.1653333f / 812;

        int margin = ViewUtils.setWidth(0.024f);
        int backWidth = ViewUtils.setHeight(0.09f);

        // On notched screens the back button margin grows by BarUtils.getStatusBarHeight() on both sides.
        if(StatusBarUtil.isNotch(this)){
            margin += BarUtils.getStatusBarHeight();
        }

        // Tablets replace the back size with the smaller 0.078 factor.
        if(DensityUtil.isTablet(this)){
            backWidth = ViewUtils.setHeight(0.078f);
        }
        //返回
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)vb.icBack.getLayoutParams();
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        layoutParams.topMargin = ViewUtils.setHeight(0.053f);
        layoutParams.width = backWidth;
        layoutParams.height = backWidth;

        //图片
        RelativeLayout.LayoutParams paramsPic = (RelativeLayout.LayoutParams)vb.ivUpload.getLayoutParams();
        // The preview is square; with hScale 2 it is 472 × 472 px with an 80 px top margin.
        paramsPic.width = (int)(236 * hScale);
        paramsPic.height = (int)(236 * hScale);
        paramsPic.topMargin = (int)(40*hScale);

        //按钮
        RelativeLayout.LayoutParams paramsBtn = (RelativeLayout.LayoutParams)vb.layoutBtn.getLayoutParams();
        paramsBtn.topMargin = (int)(19* hScale);

        //重选
        LinearLayout.LayoutParams paramsAgainUpload = (LinearLayout.LayoutParams)vb.tvAgainUpload.getLayoutParams();
        paramsAgainUpload.width = (int)(140 * wScale);
        paramsAgainUpload.height = (int)(34 * hScale);
        paramsAgainUpload.rightMargin = (int)(20*wScale);

        //上传
        vb.tvUpload.getLayoutParams().width = (int)(140*wScale);
        vb.tvUpload.getLayoutParams().height = (int)(34*hScale);

        //设置圆角边框
        GradientDrawable shapeAgain = ImageUtils.getDrawableShape(R.color.upload_again_color, (int)(17 * hScale), 1);
        GradientDrawable shape = ImageUtils.getDrawableShape(R.color.upload_color, (int)(17 * hScale), 1);

        vb.tvUpload.setBackground(shape);
        vb.tvAgainUpload.setBackground(shapeAgain);

    }

    @Override
    public void initData() {
        // With no TeacherComment extra the method returns early: the ids stay 0, path stays null,
        // and neither the preview nor the background is loaded.
        if(getIntent() != null){
            useId = MMKVUtils.getInstance().getUserId();
            type = getIntent().getIntExtra("type",1);
            intentType = getIntent().getIntExtra("intentType", 1);
            TeacherComment teacherComment = (TeacherComment)getIntent().getSerializableExtra("teacherComment");
            if(teacherComment == null){
                return;
            }
            classId = teacherComment.getClassId();
            courseId = teacherComment.getCourseId();
            resId = teacherComment.getResId();
            linkNo = teacherComment.getLinkNo();
            // Only the course-link flow carries the link, class, position and workId extras. In
            // other flows mLink and classes stay null, and setCompleteDialog never reads them
            // there because it takes its else branch.
            if(intentType == 1){
                mLink = (Link)getIntent().getSerializableExtra("item");
                nextLink = (Link)getIntent().getSerializableExtra("link");
                classes = (Classes) getIntent().getSerializableExtra("classes");
                courseType = getIntent().getIntExtra("courseType",0);
                workId = getIntent().getIntExtra("workId", 0);
                curPos = getIntent().getIntExtra("position",0);
            }

            path = getIntent().getStringExtra("path");
            GlideUtil.intoDefault(this,new File(path),vb.ivUpload);

            setBg(teacherComment.getPicBg(), teacherComment.getPicBgPad());

            vb.tvAgainUpload.setText(type == 1?"重拍":"重选");
        }
    }

    /**
     * Tablets use the pad image name. A null or empty name leaves ivBg unloaded; otherwise the
     * name is appended to AppContext.picUrl().
     */
    private void setBg(String pic, String pad){
        String target = pic;
        if(DensityUtil.isTablet(this)){
            target = pad;
        }

        if(!TextUtils.isEmpty(target)){
            GlideUtil.intoDefaultNotPlaceholder(this,AppContext.picUrl() + target,vb.ivBg,2);
        }
    }

    @Override
    public void initClick() {
        //返回
        RxView.clicks(vb.icBack, v -> {
            finish();
        });
        //重选
        RxView.clicks(vb.tvAgainUpload, v -> {
            // RESULT_OK is returned when the user wants to retake or reselect the image.
            setResult(RESULT_OK);
            finish();
        });

        //上传
        RxView.clicks(vb.tvUpload, v -> {
            showUploadDialog();
        });
    }

    /**
     * Asks for confirmation first; close() just dismisses. Only next() starts the upload, showing
     * a loading overlay that the failure paths and writePushWork later dismiss.
     */
    private void showUploadDialog(){
        //上传
        WriteUploadDialog writeUploadDialog = new WriteUploadDialog(this, 1, "");
        writeUploadDialog.setOnClickListener(new WriteUploadDialog.OnClickListener() {
            @Override
            public void close() {
                writeUploadDialog.dismiss();
            }

            @Override
            public void next() {
                writeUploadDialog.dismiss();
                showLoading("上传中...");
                mPresenter.getQnToken(new File(path));
            }
        });
        writeUploadDialog.show();
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void getQnToken(String token, File path) {
        UploadManager uploadManager = new UploadManager();
        UpProgressHandler partialHandler = new UpProgressHandler() {
            public void progress(String key, double percent) {
            }
        };

        UpCancellationSignal cancellationSignal = new UpCancellationSignal() {
            public boolean isCancelled() {
                return false;
            }
        };

        //上传数据的可选参数
        UploadOptions uploadOptions = new UploadOptions(null, null, true, partialHandler, cancellationSignal);
        // The extension is the text after the last dot. For "IMG_1.jpg", split gives ["IMG_1",
        // "jpg"]. For "a." the trailing empty part is dropped, giving one element, which falls
        // through to the failure toast.
        if(path != null && path.getName().contains(".")){
            String[] split = path.getName().split("\\.");
            if(split.length > 1){
                String type = split[split.length - 1];
                LogUtil.e("TAG", "getQnToken: " + workId);
                // Example key with courseId 12 and workId 5: "course/12/work/5/<current
                // millis>.jpg". The millisecond timestamp keeps repeated uploads of the same work
                // apart.
                uploadManager.put(path, "course/"+courseId+"/"+"work"+"/" +workId+"/"+ System.currentTimeMillis() + "." + type, token, new MyUpCompletionHandler(), uploadOptions);
                return;
            }
        }
        // Reached when the file is null or has no usable extension.
        dismissLoading();
        ToastUtils.showToast("上传失败");
    }


    /**
     * On HTTP 200 the storage key, not a full URL, is kept in videoUrl and pushed with the class,
     * course and resource ids. Any other status ends the chain with a failure toast.
     */
    public class MyUpCompletionHandler implements UpCompletionHandler {
        @Override
        public void complete(String key, ResponseInfo info, JSONObject res) {

            LogUtil.e("TAG", "complete: " + key + "\n" + info.statusCode + "\n" + info.error);

            if (info.statusCode == 200) {
                videoUrl = key;
                LogUtil.e("TAG","complete: " + key);
                mPresenter.writePushWork(classId,courseId,resId,videoUrl);
            }else{
                dismissLoading();
                ToastUtils.showToast("上传失败");
            }
        }
    }

    @Override
    public void writePushWork(boolean status){
        dismissLoading();
        if(intentType == 1){
            mPresenter.resRecordUpdate(classId,courseId,linkNo,resId,100);
        }else{
            setCompleteDialog();
        }
    }

    @Override
    public void resRecordUpdate(ResRecord resRecord){
        dismissLoading();
        setCompleteDialog();
    }

    /**
     * In flow 1 the dialog appears only when a later item exists. With 3 links and curPos 1, index
     * 2 is valid and shown; with curPos 2 nothing is shown and the screen stays open. Other flows
     * set result 2 and close.
     */
    private void setCompleteDialog(){
        if(intentType == 1){
            if(classes != null){
                if(classes.getCourseResList() != null && classes.getCourseResList().size() >= 1){
                    List<Link> links = classes.getCourseResList();
                    if(curPos + 1 <= links.size() - 1){
                        // The dialog names the list entry after curPos and receives mLink's star
                        // value in both star positions.
                        LinkWriteCompleteDialog linkWriteCompleteDialog = new LinkWriteCompleteDialog(this, links.get(curPos + 1).getName(), mLink.getStarval(), mLink.getStarval());
                        linkWriteCompleteDialog.setType(2);
                        linkWriteCompleteDialog.setOnClickListener(new LinkWriteCompleteDialog.OnClickListener() {
                            @Override
                            public void onNext() {
                                linkWriteCompleteDialog.dismiss();
                                // onNext opens nextLink from the Intent; onRestart only closes the
                                // dialog and leaves this screen open.
                                clickNextLink(nextLink);
                            }

                            @Override
                            public void onRestart() {
                                linkWriteCompleteDialog.dismiss();
                            }
                        });
                        linkWriteCompleteDialog.show();
                    }
                }
            }
        }else{
            setResult(2);
            finish();
        }
    }

    /**
     * 下个环节
     * @param link
     */
    private void clickNextLink(Link link){
        // Types 6 and 8 go through the link's EBook, with its folder keyed by book id, and a null
        // book does nothing. Other links with a zip URL use a folder under the class name. In both
        // cases, a ".stu" file in the folder lets the link open directly; without it the download
        // dialog runs first.
        if(link.getType() == 6 || link.getType() == 8){
            EBook book = link.getBook();
            if(book != null){
                String bookZipsDownloadedFolder = FileUtils.getBookZipsDownloadedFolder(book.getBookid()+"","readbook");
                String fileName = book.getBookid()+"";
                if(!FileUtils.checkStatusExist(bookZipsDownloadedFolder,fileName + ".stu")){
                    showDownLoadDialog(link,curPos+1,bookZipsDownloadedFolder,fileName);
                }else{
                    clickItem(link,bookZipsDownloadedFolder, curPos+1);
                }
            }
        }else{
            //下载或者不下载
            if(!TextUtils.isEmpty(link.getZipurl())){
                String zipUrl = link.getZipurl();
                String fileName = FileUtils.getZipNameByUrl(zipUrl);
                String folderPath = FileUtils.getCourseZipsDownloadedFolder(
                        classes.getClassName() + File.separator + fileName);
                if(!FileUtils.checkStatusExist(folderPath,fileName+ ".stu")){
                    showDownLoadDialog(link, curPos +1, folderPath,fileName);
                }else{
                    clickItem(link, folderPath, curPos +1);
                }
            }else{
                // 其他点击事件
                clickItem(link,"", curPos +1);
            }
        }
    }


    /**
     * 显示下载对话框
     */
    private void showDownLoadDialog(Link item, int pos, String folderPath, String fileName) {
        // Playback is stopped before the download dialog is shown.
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                // After a successful download the same link, folder and position continue into
                // clickItem.
                scienceDownloadDialogFragment.dismiss();
                clickItem(item, folderPath, pos);
            }
        });

        Bundle bundle = new Bundle();
        bundle.putSerializable("link", item);
        // The folder argument key is spelled "fodlerPath".
        bundle.putString("fodlerPath", folderPath);
        bundle.putString("fileName", fileName);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * 点击环节或者图书的事件
     */
    private void clickItem(Link item, String folderPath, int pos) {

        // The presenter maps the link, course type and the class report type to the Activity class
        // to start. A null result means nothing opens and this screen stays.
        Class entity = mPresenter.clickItem(item,courseType,new int[]{classes.getReportType()});

        if(entity == null)return;

        Intent intent = new Intent(this, entity);
        intent.putExtra("resId",item.getId());
        intent.putExtra("classId",classes.getClassId());
        intent.putExtra("name",item.getName());
        intent.putExtra("path",folderPath);
        intent.putExtra("position", pos);
        intent.putExtra("classes",classes);
        // courseId comes from mLink, so this path needs the course-link flow's Intent extras.
        intent.putExtra("courseId",mLink.getCourseId());
        intent.putExtra("link",item);
        intent.putExtra("courseType", courseType);

        // Type 7 links also get type 8, the link's H5 URL and its linkNo.
        if(item.getType() == 7){
            intent.putExtra("type", 8);
            intent.putExtra("url", item.getH5Url());
            intent.putExtra("linkNo", item.getLinkNo());
        }

        startActivity(intent);
        // After starting the next screen, this finishes any WritingLinkActivity tracked by
        // ActivityStack as well as this screen.
        ActivityStack.create().finish(WritingLinkActivity.class);
        finish();
    }
}
