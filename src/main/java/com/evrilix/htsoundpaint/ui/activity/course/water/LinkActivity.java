/*
 * Shows the stages ("links") of one class as a horizontal list and opens the screen for a stage
 * when it is tapped. On every resume the presenter is asked for the class data, and the answer
 * comes back through getLink or fail. getLink gives each stage an icon by its type and builds the
 * adapter the first time, then only swaps the items on later loads. A tap on a locked stage shows
 * a toast. A stage with a zip URL opens only once a ".stu" marker exists in its download folder,
 * and otherwise shows a download dialog first. For class types 7 and 8, looping background music
 * starts on resume and is stopped and released on pause.
 */
package com.evrilix.htsoundpaint.ui.activity.course.water;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityLinkBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.presenter.LinkPresenter;
import com.evrilix.htsoundpaint.ui.adapter.LinkAdapter;
import com.evrilix.htsoundpaint.ui.dialog.ScienceDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.ScienceDownloadDialogFragment;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.io.File;
import java.util.List;

/**课程环节
 */
public class LinkActivity extends BaseActivity<ActivityLinkBinding> implements CourseMvpView.LinkMvpView {

    private static final String TAG = "LinkActivity";

    /**
     * onResume and clickItem call this with no null check, so it must be set before the activity
     * resumes.
     */
    @InjectPresenter
    public LinkPresenter mPresenter;

    /**
     * Read from the launching intent in initData, each defaulting to 0 when the extra is missing;
     * courseType 3 hides the laboratory entry and classType 7 or 8 turns on the background music.
     */
    private int classId,courseId,courseType,classType,productId;

    private List<Link> list;

    private LinkAdapter adapter;

    /**
     * Set only when a stage with a zip URL is tapped; clickItem still passes fodlerPath for stages
     * without one, so it then holds the last zip stage's folder or null.
     */
    private String zipName;//zip包名称
    private String fodlerPath;

    /**
     * mClasses is stored by getLink; mLink and mPosition are overwritten on each tap, before the
     * lock check, and clickItem reads them.
     */
    private Classes mClasses;
    private Link mLink;
    private int mPosition;

    /**
     * Computed once in initView from screen fractions and passed to the adapter only when it is
     * first created.
     */
    private int imgWidth;
    private int imgHeight;
    private int textPddding;
    private int startWidth,titleMargin;
    private ScienceDownloadDialog downloadDialog;

    @Override
    public void initInvoke(Bundle pSavedInstanceState) {
        super.initInvoke(pSavedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this,false);
        BarUtils.setNavBarVisibility(this,false);
        // Hides the bars again whenever the system UI visibility changes, for example after a
        // swipe reveals them.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(),false);
                BarUtils.setNavBarVisibility(getWindow(),false);
            }
        });
        titleMargin = ViewUtils.setWidth(0.024f);
        // On notched screens the side margin of the title grows by BarUtils.getStatusBarHeight(). The list decoration
        // uses the same titleMargin.
        if (StatusBarUtil.isNotch(this)){
            titleMargin += BarUtils.getStatusBarHeight();
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vb.layoutTitle.getLayoutParams();
        params.leftMargin = params.rightMargin =titleMargin;
        params.topMargin = ViewUtils.setHeight(0.055f);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) vb.llRefresh.getLayoutParams();
        params1.topMargin = ViewUtils.setHeight(0.223f);
        // The stage image is square, with a side of 0.375 of the value ViewUtils.setHeight scales;
        // if that gives 300, startWidth is (int)(300 * 0.22f) = 66.
        imgHeight = imgWidth = ViewUtils.setHeight(0.375f);
        textPddding = ViewUtils.setHeight(0.046f);
        startWidth = (int) (imgWidth * 0.22f);
    }

    @Override
    public void initData() {
        // Without a "name" extra the title text is set to null.
        if (getIntent() != null) {
            classId = getIntent().getIntExtra("classId", 0);
            courseId = getIntent().getIntExtra("courseId", 0);
            courseType = getIntent().getIntExtra("courseType", 0);
            classType = getIntent().getIntExtra("classType", 0);
            productId = getIntent().getIntExtra("productId",0);
            String title = getIntent().getStringExtra("name");
            vb.tvTitle.setText(title);
            // Course type 3 gets its own background and has no laboratory entry.
            if (courseType == 3) {
                GlideUtil.intoDefault(this, R.mipmap.zb_link_bg, vb.ivBg);
                vb.rlLaboratory.setVisibility(View.GONE);
            }else {
                GlideUtil.intoDefault(this, R.mipmap.ic_link_bg, vb.ivBg);
            }
        }
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.rlBack, v -> finish());
        RxView.clicks(vb.rlLaboratory, v -> {//实验室入口
            // Taps are ignored until getLink has stored a non-empty class result.
            if (mClasses == null) {
                return;
            }
            Intent intent = new Intent(this, LaboratoryActivity.class);
            intent.putExtra("url",mClasses.getExperimentUrl());
            startActivity(intent);
        });

        RxView.clicks(vb.rlWrok, v -> {//作品墙入口
            Intent intent = new Intent(this, WorkWallActivity.class);
            intent.putExtra("classId",classId);
            intent.putExtra("courseId",courseId);
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The music restarts on every resume, so coming back from a stage screen starts it again
        // after onPause released it.
        if(classType == 7 || classType == 8){//播放背景音乐
            setBgMusic("ic_zb_bg.mp3",1);
        }
        // The query runs on every resume, so unlock states refresh after returning from a stage;
        // both getLink and fail dismiss the loading view.
        showLoading();
        mPresenter.queryCourseResInfor(classId, courseId,1);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(classType == 7 || classType == 8){//结束背景音乐
            MediaPlayerManager.stop();
            MediaPlayerManager.release();
        }
    }

    private void setBgMusic(String bgUrl,int startTime){
        // The completion callback is empty; looping is switched on after playback has been
        // started.
        MediaPlayerManager.playMusicAssets(bgUrl, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
            }
        });
        MediaPlayerManager.setLooping();
    }


    /**
     * 课程环节加载成功
     */
    @Override
    public void getLink(Classes classes) {
        dismissLoading();
        // A null or empty result only hides the loading view and leaves the previous list and
        // adapter as they were.
        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1) {

        }else {
            vb.tvStarCount.setText(""+classes.getStarcount());
            mClasses = classes;
            // The productId from the intent is copied into the class object so it travels with the
            // "classes" extra sent by clickItem.
            mClasses.setProductId(productId);
            list = classes.getCourseResList();
            for (Link link : list) {
                // Chooses each stage's icon from its type; any type not listed gets drawable id 0.
                switch (link.getType()) {
                    case 1:
                        link.setDrawableId(R.mipmap.ic_link_magic_card);
                        break;
                    case 2:
                        link.setDrawableId(R.mipmap.ic_link_ai);
                        break;
                    case 4:
                        link.setDrawableId(R.mipmap.ic_link_teacher);
                        break;
                    case 3:
                        link.setDrawableId(R.mipmap.ic_link_game);
                        break;
                    case 18:
                        link.setDrawableId(R.mipmap.ic_link_report);
                        break;
                    default:
                        link.setDrawableId(0);
                        break;
                }
            }
            // After the first load only the items are replaced, so the tap listener, layout
            // manager and decoration are set up once.
            if (adapter != null && vb.classRecyclerview.getAdapter() != null) {
                adapter.setItems(list);
            } else{
                adapter = new LinkAdapter(this);
                adapter.setItems(list);
                adapter.setDimens(imgWidth, imgHeight, textPddding, startWidth);
                adapter.setViewEventListener(new ViewEventListener<Link>() {
                    @Override
                    public void onViewEvent(int type, Link value, int position, View itemView) {
                        // Stored before the lock check, so even a tap on a locked stage updates
                        // mLink and mPosition.
                        mLink = value;
                        mPosition = position;
                        // An unlock value of 0 blocks the stage: only the toast is shown.
                        if (value.getUnlock() == 0) {
                            ToastUtils.showToast("请学完上一环节");
                            return;
                        }
                        if(!TextUtils.isEmpty(value.getZipurl())){
                            //压缩包课程，点击判断是否下载
                            zipName = FileUtils.getZipNameByUrl(value.getZipurl());
                            // The folder is built from the class name plus the zip name; if
                            // getZipNameByUrl gives "abc", the stage counts as downloaded when
                            // "abc.stu" exists in the folder for className/abc.
                            fodlerPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator +zipName);//根据路径查找是否存在改文件夹
                            if(FileUtils.checkStatusExist(fodlerPath , zipName+ ".stu")){//1.判断是否下载
                                clickItem(value);
                            }else{//需要下载
                                showDownLoadDialog(value,position,fodlerPath,zipName);
                            }
                        }else{//不需要下载跳转
                            clickItem(value);
                        }
                    }
                });
                vb.classRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                if (vb.classRecyclerview.getItemDecorationCount() == 0) {
                    vb.classRecyclerview.addItemDecoration(new SpaceItemDecoration(ViewUtils.setWidth(0.018f), 0,
                            titleMargin,DensityUtil.dip2px(this,10f)));
                }
                vb.classRecyclerview.setAdapter(adapter);
            }
        }
    }

    private void clickItem(Link value){
        // The presenter maps the stage type and course type to a target activity; a null class
        // makes the tap do nothing.
        Class<?> cls = mPresenter.clickItem(value.getType(), courseType);
        if(cls != null){
            Intent intent = new Intent(LinkActivity.this, cls);
            intent.putExtra("resId", value.getId());
            intent.putExtra("classId", classId);
            intent.putExtra("name", value.getName());
            intent.putExtra("path", fodlerPath);
            intent.putExtra("position", mPosition);
            intent.putExtra("classes",mClasses);
            // courseId and the first linkNo come from mLink, the last tapped stage, while resId,
            // name and link come from the value passed in.
            intent.putExtra("courseId",mLink.getCourseId());
            intent.putExtra("classType",classType);
            intent.putExtra("className",mClasses.getClassName());
            intent.putExtra("linkNo",mLink.getLinkNo());
            intent.putExtra("courseType",courseType);
            intent.putExtra("link",value);
            // For type 7, a type of 8 and the H5 URL are added, and linkNo is written again from
            // value.
            if (value.getType() == 7) {
                intent.putExtra("type", 8);
                intent.putExtra("url", value.getH5Url());
                intent.putExtra("linkNo",value.getLinkNo());
            }
            startActivity(intent);
        }
    }

    /**
     * 下载弹框
     * @param link
     */
    private void showDownLoadDialog(Link link, int layoutPosition, String fodlerPath, String zipName) {
        // Any playing music is stopped before the dialog shows and is not restarted here.
        MediaPlayerManager.stop();
        ScienceDownloadDialogFragment fragment = new ScienceDownloadDialogFragment();
        fragment.setOnClickListener(new ScienceDownloadDialogFragment.OnClickListener() {

            @Override
            public void downLoadSuccess() {
                // After a successful download the dialog closes and the stage opens through the
                // same path as an already downloaded one.
                fragment.dismiss();
                clickItem(link);
            }
        });
        Bundle arguments = new Bundle();
        // The dialog receives the stage, its folder and the zip name through its arguments rather
        // than through setters.
        arguments.putSerializable("link",link);
        arguments.putString("fodlerPath",fodlerPath);
        arguments.putString("fileName",zipName);
        fragment.setArguments(arguments);
        fragment.show(getSupportFragmentManager(),"");
    }

    @Override
    public void fail(int requestCode, String result) {
        // A failed query hides the loading view, shows the message as a toast and keeps the
        // current list.
        dismissLoading();
        ToastUtils.showToast(result);
    }
}
