/*
 * Shows the course links of one class as a horizontal list in a full-screen activity with hidden
 * system bars. onResume asks LinkPresenter for the class. The presenter answers through getLink or
 * fail. getLink fills the header and builds the list adapter on the first load only. A tapped link
 * is first checked for its lock state and for a local ".stu" marker file. It then opens right away
 * through clickItem, or after CommonDownloadDialog reports a finished download. The tap handler
 * stores mLink, mPosition and fodlerPath before clickItem runs, because clickItem reads them back
 * from these fields.
 */
package com.evrilix.htsoundpaint.ui.activity.course.write;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityLinkCommonBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.presenter.LinkPresenter;
import com.evrilix.htsoundpaint.ui.activity.WebViewLandActivity;
import com.evrilix.htsoundpaint.ui.adapter.LinkWritingAdapter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.ui.dialog.ScienceDownloadDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerBgManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.OneClick;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.io.File;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Receives the presenter's results through the LinkMvpView callbacks getLink and fail.
 */
public class LinkWritingActivity extends BaseActivity<ActivityLinkCommonBinding> implements CourseMvpView.LinkMvpView {
    /**
     * Sends the class query in onResume and, in clickItem, chooses which activity a link opens.
     */
    @InjectPresenter
    public LinkPresenter mPresenter;
    private static final String TAG = "LinkCommonActivity";
    /**
     * Holds the resource links of the last class that had any; each one gets its icon id before
     * the adapter sees it.
     */
    private List<Link> list;
    private LinkWritingAdapter adapter;
    /**
     * Set only when a response carries at least one resource, so the comment button does nothing
     * until then.
     */
    private Classes mClasses;
    private int classId;
    private int courseId;
    private int courseType;
    private int levelId;
    private int classType;
    private int productId;
    /**
     * Adapter position of the last tapped link, sent on as the "position" extra.
     */
    private int mPosition;
    /**
     * Scale factors worked out once in initView and used for every item size passed to the
     * adapter.
     */
    private float wScale, hScale;
    /**
     * Pixel sizes derived in initView; five of them reach the adapter through setDimens in
     * getLink.
     */
    private int itemWidth, itemHeight, imgWidth, imgHeight, textPddding, lineMargin, starPadding, titleMargin, leftMargin;
    /**
     * The last tapped link together with its resource folder and zip name; clickItem and the
     * download dialog read these fields.
     */
    private Link mLink;
    private String fodlerPath;
    private String zipName;
    private ScienceDownloadDialog downloadDialog;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        // Runs after the base setup with orientation mode 2.
        setOriention(2);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        // Hides the status and navigation bars again on every system UI visibility change, so a
        // swipe that shows them does not leave them showing.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(LinkWritingActivity.this.getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
        wScale = ViewUtils.getWidthScale(812);
        // Height scale factor. For example, ScreenUtils.getScreenWidth() = 1000 gives 1000 * 0.46182266 / 375 ≈ 1.23.
        hScale = ScreenUtils.getScreenWidth() * 0.46182266F / 375.0F;

        // The back and star icons are squares with side iewHeight, which is also the title's
        // minimum height; tablets use other height and width fractions.
        int iewHeight = ViewUtils.setHeight(0.09f);
        int dp_3 = ViewUtils.setWidth(0.22f);
        // Holds a dimension resource id rather than a pixel value; ImageUtils.getDrawableShape
        // uses it for the title background, and tablets swap in the larger resource.
        int dp_35 = R.dimen.dp_20;
        if (DensityUtil.isTablet(this)) {
            dp_35 = R.dimen.dp_35;
            iewHeight = ViewUtils.setHeight(0.078f);
            dp_3 = ViewUtils.setWidth(0.312f);
        }
        titleMargin = ViewUtils.setWidth(0.024f);
        leftMargin = ViewUtils.setWidth(0.07f);
        // On notched screens BarUtils.getStatusBarHeight() is added to both margins.
        if (StatusBarUtil.isNotch(this)) {
            titleMargin += BarUtils.getStatusBarHeight();
            leftMargin += BarUtils.getStatusBarHeight();
        }
        // The title row gets equal left and right margins of titleMargin, which already include
        // any notch offset.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.layoutTitle.getLayoutParams();
        layoutParams.rightMargin = layoutParams.leftMargin = titleMargin;
        layoutParams.topMargin = ViewUtils.setHeight(0.055f);

        vb.icStar.getLayoutParams().height = iewHeight;
        vb.icStar.getLayoutParams().width = iewHeight;
        int tvTitlePadding = ViewUtils.setWidth(0.029f);
        vb.icBack.getLayoutParams().height = iewHeight;
        vb.icBack.getLayoutParams().width = iewHeight;
        vb.tvTitle.setPadding(tvTitlePadding, 0, tvTitlePadding, 0);
        vb.tvTitle.setMinHeight(iewHeight);
        RelativeLayout.LayoutParams stvDescribeParams = (RelativeLayout.LayoutParams) vb.tvTitle.getLayoutParams();

        stvDescribeParams.leftMargin = ViewUtils.setWidth(0.012f);
        stvDescribeParams.rightMargin = ViewUtils.setWidth(0.012f);
        GradientDrawable gradientDrawable = ImageUtils.getDrawableShape(R.color.course_video_tv_bg, dp_35);
        vb.tvTitle.setBackground(gradientDrawable);


        // Side of the square comment button. The badge on it is 29.4% of this side, so a 100 px
        // side gives (int)(29.4) = 29 px.
        int width = ViewUtils.setHeight(0.096f);
        vb.ivComment.getLayoutParams().width = width;
        vb.ivComment.getLayoutParams().height = width;
        RelativeLayout.LayoutParams commentParams = (RelativeLayout.LayoutParams) vb.layoutComment.getLayoutParams();
        commentParams.width = width;
        commentParams.rightMargin = titleMargin;
        commentParams.bottomMargin = ViewUtils.setHeight(0.037f);
        width = (int) (width * 0.294f);
        vb.ivMsgToast.getLayoutParams().width = width;
        vb.ivMsgToast.getLayoutParams().height = width;
        // The corner radius is half the button width, so a 100 px button gets a 50 px radius.
        GradientDrawable gradientDrawable1 = ImageUtils.getDrawableShape(R.color.course_video_tv_bg, commentParams.width / 2, 0);
        vb.tvComment.setBackground(gradientDrawable1);
        // With wScale 1.0 and hScale 1.23: itemWidth = 186, imgWidth = 140, imgHeight =
        // (int)215.25 = 215, textPddding = 166, lineMargin = 22, starPadding = (int)(215 * 0.736)
        // = 158.
        itemWidth = (int) (186 * wScale);
        imgWidth = (int) (140 * wScale);
        imgHeight = (int) (175 * hScale);
        textPddding = (int) (135 * hScale);
        lineMargin = (int) (18 * hScale);
        starPadding = (int) (imgHeight * 0.736f);
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.icBack, view -> {
            finish();
        });
        // A tap does nothing before any class has loaded and shows a toast when correctState is 1.
        // It also does nothing without a comment URL. Otherwise it opens WebViewLandActivity with
        // the work id, course id, URL and type 15.
        RxView.clicks(vb.layoutComment, view -> {
            if (mClasses == null) {
                return;
            }
            if (mClasses.getCorrectState() == 1) {
                ToastUtils.showToast(getResources().getString(R.string.toast_not_commit));
                return;
            }
            if (TextUtils.isEmpty(mClasses.getCommentUrl())) {
                return;
            }
            Intent intent = new Intent(LinkWritingActivity.this, WebViewLandActivity.class);
            intent.putExtra("workId", mClasses.getWorkId());
            intent.putExtra("courseId", mClasses.getCourseId());
            intent.putExtra("url", mClasses.getCommentUrl());
            intent.putExtra("type",15);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        GlideUtil.intoDefault(this, R.mipmap.ic_course_comment, vb.ivComment);
        if (null != getIntent()) {
            classId = getIntent().getIntExtra("classId", 0);
            courseId = getIntent().getIntExtra("courseId", 0);
            levelId = getIntent().getIntExtra("levelId", 1);
            courseType = getIntent().getIntExtra("courseType", 0);
            classType = getIntent().getIntExtra("classType", 0);
            productId = getIntent().getIntExtra("productId", 0);
            getIntent().getStringExtra("name");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (classType == 7 || classType == 8) {
            MediaPlayerManager.stop();
            MediaPlayerManager.release();
        } else {
            MediaPlayerBgManager.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MediaPlayerBgManager.resume();
        showLoading();
        mPresenter.queryCourseResInfor(classId, courseId, levelId);
    }


    @Override
    public void onDestroy() {
        ToastUtils.cancelToast();
        releasePlayer();
        MediaPlayerManager.release();
        super.onDestroy();
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void getLink(final Classes classes) {
        dismissLoading();
        if (classes == null) {
            return;
        }
        vb.tvTitle.setText(StringUtil.initValue(classes.getClassName(), 1));
        vb.tvTitle.setVisibility(View.VISIBLE);
        vb.tvStarCount.setText(classes.getStarcount() + "");
        vb.rlStar.setVisibility(View.VISIBLE);
        setBg(classes);
        setCommentState(classes.getCorrectState());
        if (classes.getCourseResList() == null || classes.getCourseResList().size() < 1) {
            return;
        }
        mClasses = classes;
        classes.setProductId(productId);
        list = classes.getCourseResList();
        // Assigns icons before the adapter gets the items, so the first bind already has the
        // drawable ids.
        for (Link link : list) {
            setLinkIcon(link);
        }
        // Later loads only swap the items. The layout manager, the over-scroll effect and the
        // spacing decoration are set up once, on the first load.
        if (adapter != null && vb.classRecyclerview.getAdapter() != null) {
            adapter.setItems(list);
        } else {
            adapter = new LinkWritingAdapter(this);
            adapter.setItems(list);
            adapter.setDimens(imgWidth, imgHeight, textPddding, lineMargin, itemWidth, (int) (22 * hScale));
            adapter.setViewEventListener(new ViewEventListener<Link>() {
                @Override
                public void onViewEvent(int eventType, Link obj, int position, View parent) {
                    // A tap is dropped when OneClick.check() returns true.
                    if (OneClick.check()) {
                        return;
                    }
                    // Stops any playing sound before the tap is handled, including taps on locked
                    // links.
                    releasePlayer();
                    mLink = obj;
                    mPosition = position;
                    // An unlock value of 0 shows the unlock toast, plays unlock.mp3 and opens
                    // nothing.
                    if (obj.getUnlock() == 0) {
                        //锁住播放锁住音乐
                        ToastUtils.showToast(getResources().getString(R.string.toast_unlock));
                        MediaPlayerManager.playMusicAssets("unlock.mp3", new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                            }
                        });
                        return;
                    } else {
                        // Types 6 and 8 are checked by book id: the folder comes from the book id
                        // under "readbook", and the marker file is "<bookid>.stu". A link of these
                        // types without a book does nothing.
                        if (obj.getType() == 6 || obj.getType() == 8) {
                            if (obj.getBook() != null) {
                                EBook book = obj.getBook();
                                fodlerPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                                boolean isBookExist = FileUtils.checkStatusExist(fodlerPath, book.getBookid() + ".stu");
                                if (isBookExist) {
                                    clickItem(obj);
                                } else {
                                    showDownLoadDialog(obj, position, fodlerPath, zipName);
                                }
                            }
                            return;
                        }
                        // A link without a zip URL opens directly. Otherwise the zip name from the
                        // URL gives the folder "<className>/<zipName>", and the marker
                        // "<zipName>.stu" decides between opening and downloading.
                        if (TextUtils.isEmpty(obj.getZipurl())) {
                            clickItem(obj);
                        } else {
                            zipName = FileUtils.getZipNameByUrl(obj.getZipurl());
                            fodlerPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + zipName);
                            boolean isExist = FileUtils.checkStatusExist(fodlerPath, zipName + ".stu");
                            if (isExist) {
                                clickItem(obj);
                            } else {
                                showDownLoadDialog(obj, position, fodlerPath, zipName);
                            }
                        }
                    }

                }
            });
            vb.classRecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            OverScrollDecoratorHelper.setUpOverScroll(vb.classRecyclerview, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
            // The item count is zero only before the first decoration is added, so spacing is
            // never stacked.
            if (vb.classRecyclerview.getItemDecorationCount() == 0) {
                int dp20 = leftMargin;
                // Four items or fewer wrap their content. On notched screens the edge spacing then
                // uses BarUtils.getStatusBarHeight() in place of leftMargin.
                if (list.size() <= 4) {
                    vb.classRecyclerview.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    if (StatusBarUtil.isNotch(this)) {
                        dp20 = BarUtils.getStatusBarHeight();
                    }
                } else {
                    vb.classRecyclerview.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
                }
                // Edge spacing for example: leftMargin 70 and wScale 1.0 give 70 - 23 = 47 px on
                // each side.
                int space = (int) (dp20 - 23 * wScale);
                vb.classRecyclerview.addItemDecoration(new SpaceItemDecoration(0, 0, space, space));
            }
            vb.classRecyclerview.setAdapter(adapter);
        }

    }

    private void clickItem(final Link obj) {
        // The presenter maps the link, the course type and the array {4} to a target activity. A
        // null result opens nothing.
        Class clazz = mPresenter.clickItem(obj, courseType, new int[]{4});
        if (clazz != null) {
            Intent intent = new Intent(this, clazz);
            intent.putExtra("resId", obj.getId());
            intent.putExtra("classId", classId);
            intent.putExtra("name", obj.getName());
            intent.putExtra("path", fodlerPath);
            intent.putExtra("position", mPosition);
            // Passes the whole class and, from mLink, the course id and link number; the tap
            // handler set mLink to this same link.
            intent.putExtra("classes", mClasses);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("classType", classType);
            intent.putExtra("className", mClasses.getClassName());
            intent.putExtra("linkNo", mLink.getLinkNo());
            intent.putExtra("courseType", courseType);
            intent.putExtra("link", obj);
            // Type 7 links also carry type 8 and their H5 URL; linkNo is written again with the
            // same link's value.
            if (obj.getType() == 7) {
                intent.putExtra("type", 8);
                intent.putExtra("url", obj.getH5Url());
                intent.putExtra("linkNo", obj.getLinkNo());
            }
            startActivity(intent);
        }
    }

    /**
     * Only stops playback; the player is released in onPause for class types 7 and 8 and in
     * onDestroy.
     */
    private void releasePlayer() {
        MediaPlayerManager.stop();
    }

    private void setBg(Classes classes) {
        // Tablets use the pad background path. The image URL is AppContext.picUrl() followed by
        // that path, and an empty path keeps the current background.
        String picBgPad = classes.getPicBg();
        if (DensityUtil.isTablet(this)) {
            picBgPad = classes.getPicBgPad();
        }
        if (!TextUtils.isEmpty(picBgPad)) {
            GlideUtil.intoDefaultNotPlaceholder(this, AppContext.picUrl() + picBgPad, vb.ivBg, 2);
        }
    }

    /**
     * State 1 shows the "not commented" icon and state 2 the normal icon; state 3 also shows the
     * message badge. Any other value keeps the current icon and badge, and the button is made
     * visible in every case.
     */
    private void setCommentState(int commentState) {
        if (commentState == 1) {
            GlideUtil.intoDefault(this, R.mipmap.ic_course_comment_not, vb.ivComment);
            vb.ivMsgToast.setVisibility(View.GONE);
        } else if (commentState == 2) {
            GlideUtil.intoDefault(this, R.mipmap.ic_course_comment, vb.ivComment);
            vb.ivMsgToast.setVisibility(View.GONE);
        } else if (commentState == 3) {
            GlideUtil.intoDefault(this, R.mipmap.ic_course_comment, vb.ivComment);
            vb.ivMsgToast.setVisibility(View.VISIBLE);
        }
        vb.layoutComment.setVisibility(View.VISIBLE);
    }

    /**
     * Plays a sound from the assets and then sets the foreground player to loop.
     */
    private void setBgMusic(String musicName, int type) {
        MediaPlayerManager.playMusicAssets(musicName, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
        MediaPlayerManager.setLooping();
    }

    private void setLinkIcon(Link link) {
        // Types 1, 2, 3, 4 and 18 get their own icon. Every other type, including the book types 6
        // and 8, gets 0.
        int resId = 0;
        switch (link.getType()) {
            case 1:
                resId = R.mipmap.ic_link_magic_card;
                break;
            case 2:
                resId = R.mipmap.ic_link_ai;
                break;
            case 3:
                resId = R.mipmap.ic_link_game;
                break;
            case 4:
                resId = R.mipmap.ic_link_teacher;
                break;
            case 18:
                resId = R.mipmap.ic_link_report;
                break;
            default:
                resId = 0;
                break;

        }
        link.setDrawableId( resId);
    }

    private void showDownLoadDialog(Link obj, int pos, String folder, String zipName) {
        // Stops sound before the dialog opens. The dialog gets the link, folder and file name as
        // arguments. On success it dismisses itself and calls clickItem, which reads fodlerPath
        // from the field the tap handler set, not from the folder argument.
        MediaPlayerManager.stop();
        final CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void dimiss() {
                CommonDownloadListeners.bindClickListener(this);
            }

            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(obj);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", obj);
        bundle.putString("fodlerPath", folder);
        bundle.putString("fileName", zipName);
        scienceDownloadDialogFragment.setArguments(bundle);
        // The dialog is shown with an empty fragment tag.
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

}
