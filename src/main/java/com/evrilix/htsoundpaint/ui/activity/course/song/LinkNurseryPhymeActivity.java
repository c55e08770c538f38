/*
 * The activity shows a class's course resources as a horizontal, over-scrolling row of cards,
 * sized from screen-based scale factors, and opens the tapped card in a screen that the presenter
 * picks. On each resume it shows loading and asks LinkPresenter for the class data. getLink then
 * sets the title, loads the background once, and either refreshes the existing adapter or builds
 * and wires a new one. A tap on an unlocked card checks for a status file in that card's download
 * folder: if it is there, clickItem starts the next activity; otherwise a download dialog runs
 * first and opens the card when it succeeds. itemClickFlag is shared by the tap handler, the
 * dialog callback and onResume so that only one open runs at a time.
 */
package com.evrilix.htsoundpaint.ui.activity.course.song;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityLinkNurseryPhymeBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.presenter.LinkPresenter;
import com.evrilix.htsoundpaint.ui.adapter.LinkNurseryPhymedapter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MediaPlayerBgManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.FlowLayout;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import androidx.core.content.res.ResourcesCompat;

import java.io.File;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * The presenter reports back through the two LinkMvpView callbacks, fail and getLink, after
 * onResume calls queryCourseResInfor.
 */
public class LinkNurseryPhymeActivity extends BaseActivity<ActivityLinkNurseryPhymeBinding> implements CourseMvpView.LinkMvpView {

    /**
     * onResume uses it to load the class data, and clickItem uses it to choose the target screen.
     */
    @InjectPresenter
    public LinkPresenter mPresenter;
    /**
     * Both are set by the tap handler before any open. mLink is the tapped card and mPosition
     * holds whichOnClick, not the adapter position; clickItem reads the course id and link number
     * from mLink.
     */
    private Link mLink;
    private int mPosition;

    private List<Link> list;
    /**
     * initData reads these from the launching intent. levelId defaults to 1 and the others default
     * to 0; the first three key the presenter query in onResume.
     */
    private int classId, levelId, courseId, courseType, classType, productId;
    private int bgWidth, bgHeight;

    /**
     * Multipliers set in initView that turn design units into pixels. Both are cut to 80% on
     * tablets.
     */
    private float hScale, wScale;
    private int[] bgResIds;
    /**
     * Pixel sizes computed once in initView and handed to adapter.setDimens when the adapter is
     * first built, so later changes to them do not reach an existing adapter.
     */
    private int itemWidth, itemHeight, picWidth, picHeight, starHeight, unlockWidth, unlockHeight,
            contentHeight, contentTop, textSize, itemTopBorder;
    private int picMaskWidth, picMaskHeight;

    private RelativeLayout.LayoutParams bordParams;
    private Drawable bgDrawable;
    private LinkNurseryPhymedapter adapter;
    private boolean itemClickFlag = true;

    /**
     * Written by the tap handler and read by clickItem (as the path extra) and by the download
     * dialog. Only the zip branch assigns zipName; the book branch assigns fodlerPath alone.
     */
    private String zipName, fodlerPath;

    /**
     * Lets setBg run only on the first getLink call that has a non-empty resource list.
     */
    private boolean isAddBrand = true;
    /**
     * Holds the last class whose resource list was non-empty. clickItem reads its report type and
     * class name, so a tap can only happen after it is set.
     */
    private Classes mClasses;

    private void addLabel(FlowLayout flowLayout, List<String> labels) {
        flowLayout.setSpacing((int) (5 * hScale), (int) (2.5f * hScale));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, (int) (2.5f * hScale), 0);
        flowLayout.removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            TextView tv = new TextView(this);
            tv.setPadding((int) (6 * wScale), (int) (1.5f * hScale), (int) (6 * wScale), (int) (1.5f * hScale));
            tv.setText(labels.get(i));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 8.5f * hScale);
            tv.setTextColor(getResources().getColor(R.color.brand_txt_color));
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_m));
            flowLayout.addView(tv, params);
            tv.setBackground(bgDrawable);
        }
    }

    /**
     * The presenter maps the link, course type and a one-element report-type array to an activity
     * class. When it returns null nothing starts, and itemClickFlag stays false until the next
     * onResume.
     */
    private void clickItem(Link link) {
        Class cls = mPresenter.clickItem(link, courseType, new int[]{mClasses.getReportType()});
        if (cls != null) {
            Intent intent = new Intent(this, cls);
            intent.putExtra("resId", link.getId());
            intent.putExtra("classId", classId);
            intent.putExtra("name", link.getName());
            intent.putExtra("path", fodlerPath);
            intent.putExtra("position", mPosition);
            intent.putExtra("classes", mClasses);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("classType", classType);
            intent.putExtra("className", mClasses.getClassName());
            intent.putExtra("linkNo", mLink.getLinkNo());
            intent.putExtra("courseType", courseType);
            intent.putExtra("link", link);
            //加个h5 type区分
            if (link.getType() == 7) {
                intent.putExtra("type", 8);
                intent.putExtra("url", link.getH5Url());
                intent.putExtra("linkNo", link.getLinkNo());
            }
            startActivity(intent);
        }
    }

    /**
     * Tablets get the pad image URL and phones the regular one. An empty URL leaves the current
     * image alone; otherwise it is loaded from AppContext.picUrl() plus the relative path.
     */
    private void setBg(Classes classes) {
        String bgUrl;
        if (DensityUtil.isTablet(this)) {
            bgUrl = classes.getPicBgPad();
        } else {
            bgUrl = classes.getPicBg();
        }
        if (!TextUtils.isEmpty(bgUrl))
            GlideUtil.intoDefaultNotPlaceholder(this,
                    AppContext.picUrl() +bgUrl,
                    vb.ivBg, 2);
    }

    private void setBgMusic(String assetName, int type) {
        MediaPlayerManager.playMusicAssets(assetName, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

            }
        });
        MediaPlayerManager.setLooping();
    }

    /**
     * Any presenter failure hides the loading started in onResume and shows the server message as
     * a toast.
     */
    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    /**
     * Loading is hidden first so that every return path clears it. A null result changes nothing,
     * and the title is set even when the resource list is empty.
     */
    @Override
    public void getLink(final Classes classes) {
        dismissLoading();
        if (classes == null) {
            return;
        }
        vb.tvTitle.setText(StringUtil.initValue(classes.getClassName(), 1));
        // An empty or null list leaves the previous list, class data and adapter as they were.
        if (classes.getCourseResList() == null || classes.getCourseResList().size() < 1) {
        } else {
            mClasses = classes;
            classes.setProductId(productId);
            list = classes.getCourseResList();
            if (isAddBrand) {
                setBg(classes);
                isAddBrand = false;
            }
            // The adapter is reused only when it exists and is still attached. Each resume reaches
            // this point again, so repeat calls only swap in the new items.
            if (adapter != null && vb.rcvLink.getAdapter() != null) {
                adapter.setItems(list);
            } else {
                adapter = new LinkNurseryPhymedapter(this);
                adapter.setItems(list);
                // The last two derived values scale with width and height; at wScale 2.0, 36.65 *
                // 2.0 gives 73 px, and at hScale 2.0, 18 * 2.0 gives 36 px.
                adapter.setDimens(itemWidth, itemHeight, itemTopBorder, picWidth, picHeight,starHeight,unlockWidth,
                        unlockHeight, contentHeight, contentTop,textSize,(int) (36.65f*wScale), picMaskWidth, picMaskHeight,(int) (18f*hScale));
                adapter.setViewEventListener(new ViewEventListener<Link>() {
                    @Override
                    public void onViewEvent(int position, Link model, int whichOnClick, View v) {
                        LogUtil.e("itemClickFlag", "onViewEvent: " + itemClickFlag);
                        mLink = model;
                        mPosition = whichOnClick;
                        // An unlock value of 0 marks a locked card: it gets a toast and the unlock
                        // sound, and nothing opens.
                        if (model.getUnlock() == 0) {
                            ToastUtils.showToast(LinkNurseryPhymeActivity.this.getResources().getString(R.string.toast_unlock));
                            MediaPlayerManager.playMusicAssets("unlock.mp3", new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {

                                }
                            });
                            return;
                        }
                        // This flag blocks double taps while a link is opening or downloading. It
                        // is cleared in onResume, when the download dialog is dismissed, and when
                        // a book link has no book.
                        // Locked items return above this line, so tapping them repeats the toast
                        // without using up the flag.
                        if (!itemClickFlag) {
                            return;
                        }
                        itemClickFlag = false;
                        // Types 6 and 8 are book cards. Their folder comes from the book id under
                        // "readbook", and "<bookid>.stu" in that folder marks finished content.
                        if (model.getType() == 6 || model.getType() == 8) {
                            final EBook eBook = model.getBook();
                            if (eBook != null) {
                                fodlerPath = FileUtils.getBookZipsDownloadedFolder("" + eBook.getBookid(),
                                        "readbook");
                                if (FileUtils.checkStatusExist(fodlerPath, "" + eBook.getBookid() + ".stu")) {
                                    //文件夹已存在 进入下一个页面
                                    clickItem(model);
                                } else {
                                    //文件夹不存在 进入下载
                                    showDownLoadDialog(model, whichOnClick, fodlerPath, zipName);
                                }
                            } else {
                                // A book card with no book has nothing to open, so the flag is
                                // released at once or every later tap would be ignored.
                                itemClickFlag = true;
                            }
                        } else {
                            // With no zip URL nothing needs downloading. The card opens directly,
                            // and fodlerPath keeps whatever value an earlier tap left.
                            if (TextUtils.isEmpty(model.getZipurl())) {
                                //zip包为空的情况
                                clickItem(model);
                            } else {
                                // The zip folder is nested under the class name. For a zip named
                                // "a" in class "X", the folder is X/a and the status file is
                                // a.stu.
                                zipName = FileUtils.getZipNameByUrl(model.getZipurl());
                                fodlerPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + zipName);
                                if (FileUtils.checkStatusExist(fodlerPath, zipName + ".stu")) {
                                    //文件夹已存在 进入下一个页面
                                    clickItem(model);
                                } else {
                                    //文件夹不存在 进入下载
                                    showDownLoadDialog(model, whichOnClick, fodlerPath, zipName);
                                }
                            }
                        }
                    }
                });
                // This one-time setup happens only when the adapter is built. addItemDecoration
                // adds another decoration on every call, so running it on each refresh would stack
                // the spacing.
                vb.rcvLink.setLayoutManager(new LinearLayoutManager(this,
                        LinearLayoutManager.HORIZONTAL, false));
                OverScrollDecoratorHelper.setUpOverScroll(vb.rcvLink, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
                vb.rcvLink. getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Gap between cards: at wScale 2.0 this is 46 px.
                vb.rcvLink.addItemDecoration(new SpaceItemDecoration((int) (23 * wScale), 0));
                vb.rcvLink.setAdapter(adapter);
            }
        }
    }

    /**
     * The foreground player is stopped before the dialog appears. The dialog gets the link, folder
     * and file name through its arguments.
     */
    private void showDownLoadDialog(final Link link, final int whichOnClick, String fodlerPath, String zipName) {
        MediaPlayerManager.stop();
        final CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void dimiss() {
                // Closing the dialog releases the tap guard, so the same or another card can be
                // tapped again.
                itemClickFlag = true;
            }

            @Override
            public void downLoadSuccess() {
                // After a successful download the dialog closes and the card opens with the same
                // link.
                scienceDownloadDialogFragment.dismiss();
                clickItem(link);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", link);
        bundle.putString("fodlerPath", fodlerPath);
        bundle.putString("fileName", zipName);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void initClick() {
        // The back icon is the only way out of this screen, because onBackPressed is overridden to
        // do nothing.
        RxView.clicks(vb.ivBack, (x) -> finish());
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            classId = getIntent().getIntExtra("classId", 0);
            courseId = getIntent().getIntExtra("courseId", 0);
            levelId = getIntent().getIntExtra("levelId", 1);
            courseType = getIntent().getIntExtra("courseType", 0);
            classType = getIntent().getIntExtra("classType", 0);
            productId = getIntent().getIntExtra("productId", 0);
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Status and navigation bars are hidden here, and hidden again whenever the system UI
        // visibility changes, such as after the user swipes them into view.
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
        hScale = ViewUtils.getHeightScale(360);
        // As an example, if ScreenUtils.getScreenHeight() returns 720, wScale = 720 * 2.194 / 790 ≈ 2.0.
        wScale = ScreenUtils.getScreenHeight() * 2.194f / 790;
        int padding = ViewUtils.setWidth(0.029f);
        int radisRes = R.dimen.dp_20;
        // Tablets shrink both scales by 0.8 and use a larger corner radius for the title
        // background. At wScale 2.0, for example, this gives 1.6, and itemWidth becomes 125 * 1.6
        // = 200.
        if (DensityUtil.isTablet(this)) {
            hScale = hScale * 0.8f;
            wScale = wScale * 0.8f;
            radisRes = R.dimen.dp_35;
        }
        // Casts truncate. At wScale 2.0 and hScale 2.0, itemWidth is 250 and itemHeight is 230.
        itemWidth = (int) (125f * wScale);
        itemHeight = (int) (115f * hScale);
        itemTopBorder = (int) (4 * hScale);
        picMaskWidth = (int) (51f * wScale);
        picMaskHeight = (int) (51f * hScale);
        picWidth = (int) (80f * wScale);
        picHeight = (int) (59 * hScale);
        starHeight = (int) (10 * hScale);
        unlockWidth = (int) (17 * wScale);
        unlockHeight = (int) (20 * hScale);
        contentHeight = (int) (31 * hScale);
        contentTop = (int) (75f * hScale);
        textSize = (int) (11f * hScale);

        // One value sets both the square back button and the title's minimum height, so the two
        // line up; tablets use a smaller fraction.
        int height = ViewUtils.setHeight(0.09f);
        if (DensityUtil.isTablet(this)) {
            height = ViewUtils.setHeight(0.078f);
        }
        int marginLeft = ViewUtils.setWidth(0.025f);
        RelativeLayout.LayoutParams paramBack = (RelativeLayout.LayoutParams) vb.ivBack.getLayoutParams();
        paramBack.leftMargin = marginLeft;
        paramBack.topMargin = ViewUtils.setHeight(0.055f);
        paramBack.width = height;
        paramBack.height = height;

        vb.tvTitle.setPadding(padding, 0, padding, 0);
        vb.tvTitle.setMinHeight(height);
        RelativeLayout.LayoutParams paramTitle = (RelativeLayout.LayoutParams) vb.tvTitle.getLayoutParams();
        paramTitle.topMargin = ViewUtils.setHeight(0.055f);
        paramTitle.leftMargin = ViewUtils.setWidth(0.012f);
        paramTitle.rightMargin = ViewUtils.setWidth(0.012f);
        GradientDrawable drawable1 = ImageUtils.getDrawableShape(R.color.course_video_tv_bg, radisRes);
        vb.tvTitle.setBackground(drawable1);

        FrameLayout.LayoutParams paramCjLink = (FrameLayout.LayoutParams) vb.rcvLink.getLayoutParams();
        paramCjLink.topMargin = (int) (20f * hScale);
        paramCjLink.bottomMargin = (int) (20f * hScale);
        // The list height is pinned to one card height, so the horizontal row neither clips nor
        // stretches its cards.
        paramCjLink.height = itemHeight;

        bgDrawable = ImageUtils.getDrawableShape(R.color.brand_txt_bg, (int) (6f * hScale), 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // For class types 7 and 8 the foreground player is stopped and released. Every other type
        // only pauses the background player, which onResume resumes.
        if (classType == 7 || classType == 8)
        {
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
        // The guard is reset and the class data fetched again on every resume, so getLink re-sets
        // the items each time the user comes back from a child screen.
        itemClickFlag = true;
        showLoading();
        mPresenter.queryCourseResInfor(classId, courseId, levelId);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Empty on purpose in effect: the system back action does nothing here, and only the back icon
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {

    }
}
