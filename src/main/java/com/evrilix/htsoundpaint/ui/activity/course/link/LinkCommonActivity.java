/*
 * Shows one class's lesson links as a horizontal card list in landscape. Ids and the title come
 * from the launching Intent, and the title bar and card sizes are computed for either tablet or
 * phone. Every onResume asks LinkPresenter for the course resources, and the presenter answers
 * through getLink or fail. Tapping an unlocked card looks for a ".stu" marker in that item's
 * download folder. If the marker exists, the item opens the activity the presenter picks; if not,
 * a download dialog opens it after the download succeeds. The click handler writes mLink,
 * mPosition, fodlerPath and zipName before clickItem reads them.
 */
package com.evrilix.htsoundpaint.ui.activity.course.link;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.evrilix.htsoundpaint.ui.adapter.LinkCommonAdapter;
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
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.io.File;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class LinkCommonActivity extends BaseActivity<ActivityLinkCommonBinding> implements CourseMvpView.LinkMvpView {

    private static final String TAG = "LinkCommonActivity";
    @InjectPresenter
    public LinkPresenter mPresenter;
    private int classId;
    private int courseId;
    private int levelId;
    private int courseType;
    private int classType;
    private List<Link> list;
    private LinkCommonAdapter adapter;
    private int imgWidth;
    private int imgHeight;
    /**
     * Scale factors for the phone layout; initTabletView computes its own local copies and leaves
     * these fields untouched.
     */
    private float wScale, hScale;
    /**
     * Card text offset, star size and star offset, each derived from imgHeight and handed to the
     * adapter through setDimens.
     */
    private int textPddding, startWidth, starPadding;
    /**
     * Download folder of the most recently tapped item, forwarded to the next activity as the
     * "path" extra.
     */
    private String fodlerPath;
    private int productId;
    private int leftMargin;
    private int titleMargin;
    /**
     * Position and item of the last accepted tap, read by clickItem when it fills the Intent.
     */
    private int mPosition;
    private Link mLink;
    private Classes mClasses;
    private String zipName;
    private ScienceDownloadDialog downloadDialog;

    @Override
    public void initData() {
        // Missing extras fall back to 0, except levelId, which falls back to 1.
        if (getIntent() != null) {
            classId = getIntent().getIntExtra("classId", 0);
            courseId = getIntent().getIntExtra("courseId", 0);
            levelId = getIntent().getIntExtra("levelId", 1);
            courseType = getIntent().getIntExtra("courseType", 0);
            classType = getIntent().getIntExtra("classType", 0);
            productId = getIntent().getIntExtra("productId", 0);
            String title = getIntent().getStringExtra("name");
            vb.tvTitle.setText(title);
            vb.tvTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        // Hides the status and navigation bars again whenever the system UI visibility changes, so
        // bars the user swipes in do not stay shown.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
        if (DensityUtil.isTablet(this)){
            initTabletView();
        }else {
            initPhotoView();
        }
    }

    private void initPhotoView(){
        // Worked example: a landscape height of 750 gives hScale 2.0, so the title text is 32px. A
        // screen height of 812 gives wScale 2.1653333, so the padding is 43 and leftMargin is 116.
        hScale = ViewUtils.getHeightForLand() / 375f;
        wScale = ScreenUtils.getScreenHeight() * 2.1653333f / 812f;
        float scale = wScale;
        int setHeight = ViewUtils.setHeight(0.09f);
        ViewUtils.setWidth(0.22f);
        int resourid = R.dimen.dp_20;
        if (DensityUtil.isTablet(this)) {
            setHeight = ViewUtils.setHeight(0.078f);
            ViewUtils.setWidth(0.312f);
            resourid = R.dimen.dp_35;
        }
        // titleMargin and leftMargin are kept in fields because getLink later uses leftMargin as
        // the list's start and end item offset.
        int padding = (int) (scale * 20);
        titleMargin = padding;
        leftMargin = (int) (54*scale);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.layoutTitle.getLayoutParams();
        layoutParams.leftMargin = padding;
        layoutParams.rightMargin = padding;
        layoutParams.topMargin = ViewUtils.setHeight(0.055f);
        int padding2 = ViewUtils.setWidth(0.029f);
        vb.icBack.getLayoutParams().height = setHeight;
        vb.icBack.getLayoutParams().width = setHeight;
        vb.tvTitle.setPadding(padding2, 0, padding2, 0);
        vb.tvTitle.setMinHeight(setHeight);
        RelativeLayout.LayoutParams tvlayout = (RelativeLayout.LayoutParams) vb.tvTitle.getLayoutParams();
        tvlayout.leftMargin = ViewUtils.setWidth(0.012f);
        tvlayout.rightMargin = ViewUtils.setWidth(0.012f);
        GradientDrawable titleBg = ImageUtils.getDrawableShape(R.color.course_common_title_bg, resourid);
        vb.tvTitle.setBackground(titleBg);
        vb.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16f * hScale);
        // Card dimensions scale from imgWidth. For example, imgWidth 200 gives imgHeight 271,
        // textPddding 143, startWidth 42 and starPadding 199.
        imgWidth = ViewUtils.setWidth(0.172f);
        imgHeight = (int) (imgWidth * 1.357f);
        textPddding = (int) (imgHeight * 0.531f);
        startWidth = (int) (imgHeight * 0.157f);
        starPadding = (int) (imgHeight * 0.736f);
    }
    private void initTabletView(){
        // These locals shadow the hScale and wScale fields. With a screen height of 1180, wScale
        // is about 1.439, which gives titleMargin 43, leftMargin 123 and imgWidth 296.
        float hScale = ViewUtils.getHeightScaleForLand(820);
        float wScale = ScreenUtils.getScreenHeight() * 1.4390244f / 1180;
        titleMargin = (int) (wScale * 30);
        leftMargin = (int) (wScale * 86);
        int titleHeight = (int) (56 * hScale);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.layoutTitle.getLayoutParams();
        layoutParams.leftMargin = titleMargin;
        layoutParams.rightMargin = titleMargin;
        layoutParams.topMargin = (int) (40f * hScale);
        int titlePadding = (int) (wScale * 34);
        vb.icBack.getLayoutParams().height = titleHeight;
        vb.icBack.getLayoutParams().width = titleHeight;
        vb.tvTitle.setPadding(titlePadding, 0, titlePadding, 0);
        vb.tvTitle.setMinHeight(titleHeight);
        RelativeLayout.LayoutParams tvlayout = (RelativeLayout.LayoutParams) vb.tvTitle.getLayoutParams();
        tvlayout.leftMargin = tvlayout.rightMargin = (int) (20f*wScale);
        GradientDrawable titleBg = ImageUtils.getDrawableShape(R.color.course_common_title_bg, (int) (28f*hScale));
        vb.tvTitle.setBackground(titleBg);
        vb.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, hScale * 26f);
        // Tablet cards use a fixed 206 base width instead of a screen fraction, and the same
        // height ratio as the phone layout.
        imgWidth = (int) (206 * wScale);
        imgHeight = (int) (imgWidth * 1.357f);
        textPddding = (int) (imgHeight * 0.532f);
        startWidth = (int) (imgHeight * 0.157f);
        starPadding = (int) (imgHeight * 0.736f);
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.icBack, view -> finish());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Audio is stopped whenever any child activity returns, whatever the request or result
        // code.
        MediaPlayerManager.stop();
    }

    @Override
    public void onDestroy() {
        ToastUtils.cancelToast();
        MediaPlayerManager.stop();
        // Stopping comes before releasing so the player is halted before its resources are freed.
        MediaPlayerManager.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Class types 7 and 8 use the looping MediaPlayerManager player started in onResume and
        // fully release it here; other types only pause the shared MediaPlayerBgManager player.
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
        if (classType == 7 || classType == 8) {
            setBgMusic("", 1);
        } else {
            MediaPlayerBgManager.resume();
        }
        // The query runs on every resume, so a return from a child screen reloads the list through
        // getLink.
        showLoading();
        mPresenter.queryCourseResInfor(classId, courseId, levelId);
    }

    @Override
    public void getLink(Classes classes) {
        // Loading is dismissed before the null check, so the indicator is cleared even when no
        // data arrives.
        dismissLoading();
        if (classes == null) return;
        setBg(classes);
        if (classes.getCourseResList() != null) {
            // An empty resource list returns after the background is set, leaving any earlier
            // adapter contents in place.
            if (classes.getCourseResList().size() < 1) return;
            vb.tvStarCount.setText("" + classes.getStarcount());
            mClasses = classes;
            classes.setProductId(productId);
            list = classes.getCourseResList();
            // Icons are assigned to every item before the adapter receives the list.
            for (Link link : list) {
                setLinkIcon(link);
            }
            // On later reloads only the items are replaced; the listener, layout manager,
            // overscroll and decoration are set up just once below.
            if ((adapter != null && vb.classRecyclerview.getAdapter() != null)) {
                adapter.setItems(list);
                return;
            }
            adapter = new LinkCommonAdapter(this);
            adapter.setItems(list);
            adapter.setDimens(imgWidth, imgHeight, textPddding, startWidth, starPadding);
            adapter.setViewEventListener(new ViewEventListener<Link>() {
                @Override
                public void onViewEvent(int code, Link item, int pos, View v) {
                    // Returns early when OneClick.check() reports true, dropping the tap.
                    if (OneClick.check()) {
                        return;
                    }

                    // Stored before branching because clickItem, possibly called later from the
                    // download dialog, reads mLink and mPosition.
                    mLink = item;
                    mPosition = pos;
                    MediaPlayerManager.stop();
                    // An unlock value of 0 means the item is locked: a toast and a sound play, and
                    // nothing opens.
                    if (item.getUnlock() == 0) {
                        ToastUtils.showToast(getResources().getString(R.string.toast_unlock));
                        MediaPlayerManager.playMusicAssets("unlock.mp3", new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {

                            }
                        });
                        return;
                    }

                    // Types 6 and 8 are books, kept per book id under the "readbook" folder with
                    // "<bookid>.stu" as the marker file; a null book makes the tap do nothing.
                    if (item.getType() == 6 || item.getType() == 8) {
                        EBook book = item.getBook();
                        if (book != null) {
                            fodlerPath = FileUtils.getBookZipsDownloadedFolder("" + book.getBookid(), "readbook");
                            if (FileUtils.checkStatusExist(fodlerPath, book.getBookid() + ".stu")) {
                                clickItem(item);
                            } else {
                                showDownLoadDialog(item, pos, fodlerPath, zipName);
                            }
                        }
                    } else {
                        // Items without a zip URL have nothing to download and open directly.
                        if (TextUtils.isEmpty(item.getZipurl())) {
                            clickItem(item);
                        } else {
                            // Zip items live in a folder named by the class name plus the zip name
                            // taken from the URL, and the download is complete once
                            // "<zipName>.stu" exists there.
                            zipName = FileUtils.getZipNameByUrl(item.getZipurl());
                            fodlerPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + zipName);

                            if (FileUtils.checkStatusExist(fodlerPath, zipName + ".stu")) {
                                clickItem(item);
                            } else {
                                showDownLoadDialog(item, pos, fodlerPath, zipName);
                            }
                        }
                    }
                }
            });
            vb.classRecyclerview.setLayoutManager(new LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false));
            OverScrollDecoratorHelper.setUpOverScroll(vb.classRecyclerview, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
            // Checking the decoration count keeps repeated setup from stacking spacing
            // decorations.
            if (vb.classRecyclerview.getItemDecorationCount() == 0) {
                int itemoffset = leftMargin;
                // Four or fewer cards wrap their content, while more cards fill the parent so the
                // list can scroll horizontally.
                if (list.size() <= 4) {
                    vb.classRecyclerview.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    vb.classRecyclerview.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                vb.classRecyclerview.addItemDecoration(new SpaceItemDecoration(ViewUtils.setWidth(0.056f), 0, itemoffset, itemoffset));
            }
            vb.classRecyclerview.setAdapter(adapter);
        }
    }

    private void setBg(Classes classes) {
        String url;
        // Tablets load the pad-specific background image, phones the regular one, and either path
        // is prefixed with the picture base URL.
        if (DensityUtil.isTablet(this)) {
            url = classes.getPicBgPad();
        } else {
            url = classes.getPicBg();
        }
        if (!TextUtils.isEmpty(url)) {
            GlideUtil.intoDefaultNotPlaceholder(this, AppContext.picUrl() + url, vb.ivBg, 2);
        }
    }

    private void setBgMusic(String path, int classType) {
        MediaPlayerManager.playMusicAssets(path, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

            }
        });
        // Looping is switched on after playback starts, so the track repeats until onPause stops
        // it.
        MediaPlayerManager.setLooping();
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    /**
     * Maps a link type to its card icon; any other type, including 6, 7 and 8, gets 0.
     */
    private void setLinkIcon(Link link) {
        int drawableId = 0;
        switch (link.getType()) {
            case 1:
                drawableId = R.mipmap.ic_link_magic_card;
                break;
            case 2:
                drawableId = R.mipmap.ic_link_ai;
                break;
            case 3:
                drawableId = R.mipmap.ic_link_game;
                break;
            case 4:
                drawableId = R.mipmap.ic_link_teacher;
                break;
            case 18:
                drawableId = R.mipmap.ic_link_report;
                break;
            default:
                break;
        }
        link.setDrawableId(drawableId);
    }

    private void clickItem(Link link) {
        // The presenter chooses the target activity class from the link, the course type and the
        // class's report type; a null result means no screen is opened.
        Class cl = mPresenter.clickItem(link, courseType, new int[]{mClasses.getReportType()});
        if (cl != null) {
            Intent intent = new Intent(this, cl);
            intent.putExtra("resId", link.getId());
            intent.putExtra("classId", classId);
            intent.putExtra("name", link.getName());
            intent.putExtra("path", fodlerPath);
            intent.putExtra("position", mPosition);
            intent.putExtra("classes", mClasses);
            // courseId and linkNo come from mLink, which the click handler set to the same item
            // passed in as link.
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("classType", classType);
            intent.putExtra("className", mClasses.getClassName());
            intent.putExtra("linkNo", mLink.getLinkNo());
            intent.putExtra("courseType", courseType);
            // Type 7 items also get type 8 and the H5 URL, and the link's own linkNo overwrites
            // the one set above.
            if (link.getType() == 7) {
                intent.putExtra("type", 8);
                intent.putExtra("url", link.getH5Url());
                intent.putExtra("linkNo", link.getLinkNo());
            }
            intent.putExtra("link", link);
            // Request code 1 routes the return through onActivityResult, which stops audio.
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Audio is stopped first, then the dialog receives the link, folder and zip name in its
     * arguments bundle. A successful download dismisses the dialog and opens the item through
     * clickItem.
     */
    private void showDownLoadDialog(Link link, int position, String fodlerPath, String zipname) {
        MediaPlayerManager.stop();
        CommonDownloadDialog downDialog = new CommonDownloadDialog();
        downDialog.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                downDialog.dismiss();
                clickItem(link);
            }

            @Override
            public void dimiss() {
                CommonDownloadListeners.bindClickListener(this);
            }
        });
        Bundle bd = new Bundle();
        bd.putSerializable("link", link);
        bd.putString("fodlerPath", fodlerPath);
        bd.putString("fileName", zipname);
        downDialog.setArguments(bd);
        downDialog.show(getSupportFragmentManager(), "");
    }

}
