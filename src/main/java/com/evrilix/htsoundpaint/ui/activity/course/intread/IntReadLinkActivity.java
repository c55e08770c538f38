/*
 * Shows one class's course resources as a horizontal list and opens the matching screen when an
 * item is tapped. Each resume shows a loading state and asks the presenter for the class, which
 * answers through getLink or fail. getLink sizes every item, builds or diff-updates the adapter
 * and sets the report and work-wall entries. A tap checks the lock, then whether the resource's
 * download marker file exists, and either opens it through clickItem or first runs the download
 * dialog, whose success also calls clickItem. The tap handler stores mLink, mPosition and
 * fodlerPath, and clickItem reads them, so a tap must come before clickItem.
 */
package com.evrilix.htsoundpaint.ui.activity.course.intread;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityIntreadLinkBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.presenter.IntReadLinkPresenter;
import com.evrilix.htsoundpaint.ui.activity.WebViewLandActivity;
import com.evrilix.htsoundpaint.ui.adapter.brvah.IntReadLinkAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.DiffLinkCallback;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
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
import com.evrilix.htsoundpaint.weight.CenterLayoutManager;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.io.File;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Implements LinkMvpView so the injected presenter can deliver the class data or an error back to
 * this screen.
 */
public class IntReadLinkActivity extends BaseActivity<ActivityIntreadLinkBinding> implements CourseMvpView.LinkMvpView {
    @InjectPresenter
    public IntReadLinkPresenter mPresenter;

    private CenterLayoutManager centerLayoutManager;
    /**
     * Set only for zip-based resources in the tap handler, then passed to the download dialog as
     * the file name.
     */
    private String zipName;
    /**
     * Folder resolved for the tapped resource; clickItem forwards it to the next screen as the
     * "path" extra.
     */
    private String fodlerPath;
    private int type = 1;
    private int classId;
    /**
     * The last tapped item and its list index; clickItem reads mLink's course id and mPosition.
     */
    private Link mLink;
    private int mPosition;
    /**
     * Latest class from getLink; stays null until the first answer arrives, which the report click
     * guards against.
     */
    private Classes mClasses;
    /**
     * Layout scale factors; they are zero until initView runs, and getLink and initRecycler size
     * items with them.
     */
    private float hScale, wScale;
    private IntReadLinkAdapter adapter;
    private int courseId, productId;

    private int courseType;
    private int classType;

    @Override
    public void initData() {
        // Missing extras default to 0.
        courseId = getIntent().getIntExtra("courseId", 0);
        classId = getIntent().getIntExtra("classId", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        classType = getIntent().getIntExtra("classType", 0);
        productId = getIntent().getIntExtra("productId", 0);
        // The presenter is given the course type before any query, so item handling can depend on
        // it.
        mPresenter.setCourseType(courseType);
        // The prepare background is the default for course type 8 and for any unlisted type.
        int resId = R.mipmap.intread_link_prepare_bg;
        // Types 9 and 10 swap the work wall for the basic work wall and show the report entry,
        // while 8 keeps the layout's defaults.
        switch (courseType) {
            case 9://初级阅读
                resId = R.mipmap.intread_link_basic_bg;
                vb.ivWorkWall.setVisibility(View.GONE);
                vb.ivBasicWorkWall.setVisibility(View.VISIBLE);
                vb.layoutReport.setVisibility(View.VISIBLE);
                break;
            case 10://中级阅读
                resId = R.mipmap.intread_link_improve_bg;
                vb.ivWorkWall.setVisibility(View.GONE);
                vb.ivBasicWorkWall.setVisibility(View.VISIBLE);
                vb.layoutReport.setVisibility(View.VISIBLE);
                break;
            case 8://入门阅读
                resId = R.mipmap.intread_link_prepare_bg;
                break;
        }
        GlideUtil.intoDefaultNotAnimate(this, resId, vb.ivBg);
    }

    @Override
    public void initInvoke(Bundle savedInvoke) {
        super.initInvoke(savedInvoke);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedView) {
        super.initView(savedView);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        setIsAnimator(false);

        // Hides the status and navigation bars again whenever the system UI visibility changes,
        // for example after a swipe reveals them.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });

        hScale = ViewUtils.getHeightScale(375);
        // wScale is derived from screen height. For a height of 812 px it is about 2.1653, so the
        // back icon's 36 margin becomes (int) 77.95 = 77 px.
        wScale = ScreenUtils.getScreenHeight() * 2.1653333F / 812.0F;
        int contentSize = (int) (hScale * 34);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vb.icBack.getLayoutParams();
        params.width = params.height = contentSize;
        params.leftMargin = (int) (36 * wScale);
        params.topMargin = (int) (20 * hScale);

        params = (RelativeLayout.LayoutParams) vb.tvTitle.getLayoutParams();
        params.leftMargin = (int) (10 * wScale);
        params.topMargin = (int) (12 * hScale);
        params.height = (int) (51 * hScale);
        vb.tvTitle.setPadding((int) (40 * wScale), 0, (int) (40 * wScale), 0);
        // Rounded title background with a radius of 28 * hScale; the text size is set in raw
        // pixels so the scaled value is not scaled again by density.
        GradientDrawable gradientDrawable = ImageUtils.getDrawableShape(R.color.intread_link_title_bg, (int) (28 * hScale), 1);
        vb.tvTitle.setBackground(gradientDrawable);
        vb.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25 * hScale);

        params = (RelativeLayout.LayoutParams) vb.ivWorkWall.getLayoutParams();
        params.width = params.height = (int) (75 * wScale);
        params.rightMargin = (int) (105 * wScale);
        params.bottomMargin = (int) (14 * hScale);

        // The report entry and the basic work wall share a 51 x 56 scaled size and differ only in
        // their right margins, 217 and 140.
        params = (RelativeLayout.LayoutParams) vb.layoutReport.getLayoutParams();
        params.width = (int) (51 * wScale);
        params.height = (int) (56 * wScale);
        params.rightMargin = (int) (217 * wScale);

        params = (RelativeLayout.LayoutParams) vb.ivBasicWorkWall.getLayoutParams();
        params.width = (int) (51 * wScale);
        params.height = (int) (56 * wScale);
        params.rightMargin = (int) (140 * wScale);
    }

    private void setBasicAndImproveView() {
        vb.ivWorkWall.setVisibility(View.GONE);
    }

    @Override
    public void initClick() {
        // RxView.clicks wraps each click handler.
        RxView.clicks(vb.icBack, o -> finish());
        RxView.clicks(vb.ivWorkWall, o -> {
            Intent intent = new Intent(this, IntReadWorkWallActivity.class);
            intent.putExtra("classId", classId);
            intent.putExtra("productId", productId);
            startActivity(intent);
        });

        RxView.clicks(vb.ivBasicWorkWall, o -> {
            Intent intent = new Intent(this, IntReadWorkWallActivity.class);
            intent.putExtra("classId", classId);
            intent.putExtra("productId", productId);
            startActivity(intent);
        });

        // Until getLink has stored a class, taps on the report entry do nothing; the report URL
        // opens in the landscape web view with type 8.
        RxView.clicks(vb.layoutReport, o -> {
            if (mClasses == null) return;
            Intent intent = new Intent(this, WebViewLandActivity.class);
            intent.putExtra("url", mClasses.getReportUrl());
            intent.putExtra("courseId", mClasses.getCourseId());
            intent.putExtra("classId", classId);
            intent.putExtra("productId", productId);
            intent.putExtra("type", 8);
            startActivity(intent);
        });
    }

    /**
     * Runs only when a new adapter is made; the decoration-count check keeps the spacing from
     * being added twice if it runs again.
     */
    private void initRecycler() {
        centerLayoutManager = new CenterLayoutManager(IntReadLinkActivity.this, LinearLayoutManager.HORIZONTAL, false);
        centerLayoutManager.scrollToPositionWithOffset(0, 0);
        vb.recyclerView.setLayoutManager(centerLayoutManager);
        OverScrollDecoratorHelper.setUpOverScroll(vb.recyclerView, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        if (vb.recyclerView.getItemDecorationCount() == 0) {
            vb.recyclerView.addItemDecoration(new SpaceItemDecoration(0, new int[]{0, (int) (45 * wScale), (int) (45 * wScale)}));
        }
    }

    /**
     * Hides the loading state and shows the presenter's message as a toast.
     */
    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void getLink(Classes classes) {
        dismissLoading();
        this.mClasses = classes;
        if (classes != null) {
            vb.tvTitle.setText(StringUtil.initValue(classes.getClassName(), 1));
            if (classes.getCourseResList() != null && classes.getCourseResList().size() > 0) {
                List<Link> linkList = classes.getCourseResList();

                /*
                 * classType为14时，隐藏工作墙和报告入口
                 */
                if (classes.getClassType() == 14) {
                    vb.layoutReport.setVisibility(View.GONE);
                    vb.ivBasicWorkWall.setVisibility(View.GONE);
                } else {
                    // Only for types other than 8: the report shows when the last resource's
                    // passStatus is nonzero, so a last link with passStatus 0 hides it.
                    if (courseType != 8) {
                        Link link = linkList.get(linkList.size() - 1);//报告入口依赖最后一个资源的状态
                        vb.layoutReport.setVisibility(link.getPassStatus() != 0 ? View.VISIBLE : View.GONE);
                    }
                }

                // Each link gets its presenter-computed dimensions for its type before the adapter
                // binds it.
                for (Link link : linkList) {
                    link.setViewBean(mPresenter.setItemDimens(link.getType(), wScale, hScale));
                }
                // The first load, or an adapter no longer attached, builds a new adapter and sets
                // up the recycler; later loads diff against the new list so only changed items are
                // rebound.
                if (adapter == null || vb.recyclerView.getAdapter() == null) {
                    adapter = new IntReadLinkAdapter(R.layout.recy_item_intread_link, courseType);
                    adapter.setList(linkList);
                    adapter.setDiffCallback(new DiffLinkCallback());
                    initRecycler();
                    vb.recyclerView.setAdapter(adapter);
                } else {
                    adapter.setDiffNewData(linkList);
                }

                // The listener is set again on every load so it captures the latest linkList and
                // classes; position indexes into that list.
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        if (view.getId() == R.id.view_item) {
                            Link link = linkList.get(position);
                            // The repeat-click check runs before any state is stored, so a dropped
                            // tap leaves mLink and mPosition unchanged.
                            if (OneClick.check()) return;
                            mLink = link;
                            mPosition = position;

                            // An unlock value of 0 means locked: show a toast, play the unlock
                            // sound and stop.
                            if (link.getUnlock() == 0) {
                                ToastUtils.showToast(getResources().getString(R.string.toast_unlock));
                                MediaPlayerManager.playMusicAssets("unlock.mp3", new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {

                                    }
                                });
                                return;
                            }

                            // Types 6, 8 and 21 carry a book. The folder is keyed by book id under
                            // "readbook", and a file named <bookid>.stu marks it as downloaded, so
                            // book 123 checks for "123.stu".
                            if (link.getType() == 6 || link.getType() == 8 || link.getType() == 21) {
                                EBook book = link.getBook();
                                if (book == null) return;

                                fodlerPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                                if (FileUtils.checkStatusExist(fodlerPath, book.getBookid() + ".stu")) {//已经下载
                                    clickItem(link);
                                } else {
                                    showDownLoadDialog(link, position, fodlerPath, zipName);
                                }
                                return;
                            }

                            // A resource without a zip URL opens at once, with fodlerPath as it
                            // already stands.
                            if (TextUtils.isEmpty(link.getZipurl())) {
                                clickItem(link);
                            } else {
                                // Zip resources live in a folder named from the class name and zip
                                // name, and the marker file is zipName plus ".stu".
                                zipName = FileUtils.getZipNameByUrl(link.getZipurl());
                                fodlerPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + zipName);
                                if (FileUtils.checkStatusExist(fodlerPath, zipName + ".stu")) {//已经下载
                                    clickItem(link);
                                } else {
                                    showDownLoadDialog(link, position, fodlerPath, zipName);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Plays the click sound, then lets the presenter choose the target screen from the link,
     * course type and the class's report type. A null result opens nothing. It relies on mClasses
     * and mLink, which are set before every call.
     */
    private void clickItem(Link link) {
        MediaPlayerManager.playMusicAssets("link_click.mp3", null);
        Class<?> clazz = mPresenter.clickItem(link, courseType, new int[]{mClasses.getReportType()});
        if (clazz != null) {
            Intent intent = new Intent(this, clazz);
            intent.putExtra("resId", link.getId());
            intent.putExtra("classId", classId);
            intent.putExtra("name", link.getName());
            intent.putExtra("path", fodlerPath);
            intent.putExtra("position", mPosition);
            intent.putExtra("classes", mClasses);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("classType", classType);
            intent.putExtra("className", mClasses.getClassName());
            intent.putExtra("linkNo", link.getLinkNo());
            intent.putExtra("courseType", courseType);
            intent.putExtra("link", link);
            intent.putExtra("productId", productId);
            // When the link has an H5 URL, it is passed with type 8 for link type 7 and 19 for any
            // other type.
            if (!TextUtils.isEmpty(link.getH5Url())) {
                intent.putExtra("url", link.getH5Url());
                intent.putExtra("type", link.getType() == 7 ? 8 : 19);
            }
            startActivity(intent);
        }
    }

    /**
     * Stops any foreground sound, then shows the download dialog, passing the link, target folder
     * and file name in its arguments. A successful download closes the dialog and opens the
     * resource; on dismiss the listener is handed to CommonDownloadListeners.
     */
    private void showDownLoadDialog(Link link, int position, String fodter, String name) {
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(link);
            }

            @Override
            public void dimiss() {
                CommonDownloadListeners.bindClickListener(this);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", link);
        bundle.putString("fodlerPath", fodter);
        bundle.putString("fileName", name);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Background music follows the activity lifecycle, pausing here and resuming in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        MediaPlayerBgManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MediaPlayerBgManager.resume();
        // The class is reloaded on every resume, so lock and pass states refresh after returning
        // from a resource screen; repeat loads go through getLink's diff-update path.
        showLoading();
        mPresenter.queryCourseResInfor(classId, courseId, 0);
    }
}
