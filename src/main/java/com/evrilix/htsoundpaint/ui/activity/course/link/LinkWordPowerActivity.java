/*
 * Shows one class's course links as a horizontal row of cards, with a board of word and sentence
 * labels beneath them. initView works out two scale factors from the screen height and sizes every
 * view from them. Every onResume asks the presenter for the class resources, and getLink either
 * builds the adapter or refreshes its items. Tapping an unlocked card checks for a ".stu" status
 * file in that link's folder, then calls clickItem directly or only after the download dialog
 * reports success. The tap handler stores mLink, mPosition and fodlerPath, and clickItem reads
 * them to fill the Intent for the activity the presenter picks.
 */
package com.evrilix.htsoundpaint.ui.activity.course.link;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityLinkWordpowerBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.presenter.LinkPresenter;
import com.evrilix.htsoundpaint.ui.adapter.LinkWordAdapter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MediaPlayerBgManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.FlowLayout;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import androidx.core.content.res.ResourcesCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Both LinkMvpView callbacks, getLink and fail, dismiss the loading indicator that onResume shows
 * before each request.
 */
public class LinkWordPowerActivity extends BaseActivity<ActivityLinkWordpowerBinding> implements CourseMvpView.LinkMvpView {

    /**
     * Used by onResume to request data and by clickItem to choose the target activity, so it must
     * be set before onResume runs.
     */
    @InjectPresenter
    public LinkPresenter mPresenter;
    private LinkWordAdapter adapter;
    private int levelId;
    private int classId;
    private int courseId;
    private int courseType;
    private int classType;
    private int productId;
    private List<Link> list;
    /**
     * Scale factors applied to design units: vertical sizes use hScale and horizontal sizes use
     * wScale.
     */
    private float hScale;
    private RelativeLayout.LayoutParams bordParams;
    /**
     * mPosition and mLink are set on every tap, even on locked cards, and are read later by
     * clickItem.
     */
    private int mPosition;
    private Link mLink;
    private String zipName;
    /**
     * Set by the tap handler and sent as the "path" extra by clickItem.
     */
    private String fodlerPath;
    private int itemWidth;
    private int itemHeight;
    private int itemTopBorder;
    private int picWidth;
    private int picHeight;
    private float wScale;
    private int starHeight;
    private int contentHeight;
    private int contentTop;
    private int textSize;
    private int picMaskHeight;
    private int picMaskWidth;
    private boolean itemClickFlag = true;
    private Classes mClasses;
    private int unlockWidth;
    private int unlockHeight;
    private Drawable bgDrawable;
    /**
     * Stays true until the first response with a non-empty resource list, so the background, board
     * position and labels are set only once.
     */
    private boolean isAddBrand = true;
    private int[] bgResIds;
    private int bgWidth;
    private int bgHeight;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        // Re-applies the BarUtils window calls whenever the system UI visibility changes.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
        // wScale also comes from the screen height, so widths keep a fixed ratio to height. For a
        // height of 1080, wScale is 1080 * 2.194 / 790, about 2.999, and itemWidth is (int) (2.999
        // * 84) = 251.
        hScale = ViewUtils.getHeightScale(360);
        wScale = ((float) ScreenUtils.getScreenHeight()) * 2.194f / 790f;
        // On tablets both factors shrink by a fifth, so a wScale of 2.999 becomes about 2.399 and
        // every size derived from it shrinks the same way.
        if (DensityUtil.isTablet(this)) {
            hScale *= 0.8f;
            wScale *= 0.8f;
        }
        itemWidth = (int) (wScale * 84);
        itemHeight = (int) (hScale * 94.5f);
        itemTopBorder = (int) (hScale * 4);
        picMaskWidth = (int) (wScale * 75.5f);
        picMaskHeight = (int) (hScale * 59f);
        picWidth = (int) (wScale * 80);
        picHeight = (int) (hScale * 59f);
        starHeight = (int) (hScale * 7);
        unlockWidth = (int) (wScale * 17);
        unlockHeight = (int) (hScale * 20);
        contentHeight = (int) (hScale * 25);
        contentTop = (int) (hScale * 63);
        textSize = (int) (hScale * 9f);

        // The back button is a square whose side is a fraction of the screen height, and the
        // fraction is smaller on tablets.
        int toolbarSize = ViewUtils.setHeight(0.090f);
        if (DensityUtil.isTablet(this)) {
            toolbarSize = ViewUtils.setHeight(0.078f);
        }
        int leftMargin = ViewUtils.setWidth(0.025f);
        RelativeLayout.LayoutParams lpBack = (RelativeLayout.LayoutParams) vb.ivBack.getLayoutParams();
        lpBack.leftMargin = leftMargin;
        lpBack.topMargin = ViewUtils.setHeight(0.055f);
        lpBack.width = toolbarSize;
        lpBack.height = toolbarSize;
        FrameLayout.LayoutParams rcvP = (FrameLayout.LayoutParams) vb.rcvLink.getLayoutParams();
        rcvP.topMargin = (int) (hScale * 17.5f);
        // The RecyclerView is exactly one card tall, which matches the itemHeight passed to the
        // adapter.
        rcvP.height = itemHeight;
        vb.layoutBottom.getLayoutParams().height = (int) (hScale * 120);
        bordParams = (RelativeLayout.LayoutParams) vb.layoutBulletinBord.getLayoutParams();
        bordParams.width = (int) (wScale * 142.5f);
        bordParams.height = (int) (hScale * 178f);
        // The negative bottom margin pushes the bulletin board 46 height units below the bottom of
        // its parent, so only its upper part shows.
        bordParams.bottomMargin = -(int) (hScale * 46f);
        RelativeLayout.LayoutParams rlBrand = (RelativeLayout.LayoutParams) vb.layoutBrand.getLayoutParams();
        rlBrand.topMargin = (int) (hScale * 27.5f);
        rlBrand.leftMargin = (int) (wScale * 18.5f);
        RelativeLayout.LayoutParams lpUnit1 = (RelativeLayout.LayoutParams) vb.ivUnit1.getLayoutParams();
        lpUnit1.width = (int) (wScale * 24.5f);
        lpUnit1.height = (int) (hScale * 11f);
        RelativeLayout.LayoutParams lpSroll1 = (RelativeLayout.LayoutParams) vb.scrollview1.getLayoutParams();
        lpSroll1.topMargin = (int) (hScale * 13.5f);
        lpSroll1.height = (int) (hScale * 47f);
        lpSroll1.width = (int) (wScale * 105f);
        RelativeLayout.LayoutParams lpUnit2 = (RelativeLayout.LayoutParams) vb.ivUnit2.getLayoutParams();
        lpUnit2.topMargin = (int) (hScale * 63f);
        lpUnit2.width = (int) (wScale * 24.5f);
        lpUnit2.height = (int) (hScale * 11f);
        RelativeLayout.LayoutParams lpSroll2 = (RelativeLayout.LayoutParams) vb.scrollview2.getLayoutParams();
        lpSroll2.topMargin = (int) (hScale * 76.5f);
        lpSroll2.width = (int) (wScale * 105f);
        lpSroll2.height = (int) (hScale * 18f);
        ViewGroup.LayoutParams lpBottom = vb.ivWave.getLayoutParams();
        lpBottom.height = (int) (hScale * 120);

        bgDrawable = ImageUtils.getDrawableShape(R.color.brand_txt_bg, (int) (hScale * 6), 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // For class types 7 and 8 the foreground player is stopped and released. Every other type
        // only pauses the background player, which onResume resumes.
        if (classType == 7
                || classType == 8) {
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
        // Unblocks taps when the user comes back from a launched activity or the app returns to
        // the foreground.
        itemClickFlag = true;
        //请求数据
        showLoading();
        // The data is fetched again on every resume, so the cards show the latest state whenever
        // the screen returns; the result arrives in getLink or fail.
        mPresenter.queryCourseResInfor(classId, courseId, levelId);
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // Any extra that is missing defaults to 0, except levelId, which defaults to 1.
            classId = getIntent().getIntExtra("classId", 0);
            courseId = getIntent().getIntExtra("courseId", 0);
            levelId = getIntent().getIntExtra("levelId", 1);
            courseType = getIntent().getIntExtra("courseType", 0);
            classType = getIntent().getIntExtra("classType", 0);
            productId = getIntent().getIntExtra("productId", 0);
        }
        GlideUtil.intoDefault(this, R.mipmap.ic_word_unit1, vb.ivUnit1);
        GlideUtil.intoDefault(this, R.mipmap.ic_word_unit2, vb.ivUnit2);
    }

    @Override
    public void initClick() {
        // Leaving the screen is possible only through this back icon, because onBackPressed is
        // overridden with an empty body.
        RxView.clicks(vb.ivBack, o -> finish());
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void getLink(final Classes classes) {
        dismissLoading();
        // A null class or an empty resource list leaves the adapter and the board as they were, so
        // a failed refresh keeps the previous cards on screen.
        if (classes == null) {
            return;
        }
        if (classes.getCourseResList() == null
                || classes.getCourseResList().size() < 1) {
            return;
        }
        mClasses = classes;
        // The product id from the Intent is written into the Classes object here because clickItem
        // sends the whole object as the "classes" extra.
        classes.setProductId(productId);
        list = classes.getCourseResList();
        if (isAddBrand) {
            setBg(classes);
            setBordParams();
            if (!TextUtils.isEmpty(classes.getWordText())) {
                String s = classes.getWordText();
                // Each comma-separated part becomes one label, so "cat,dog" gives two labels.
                // String.split drops trailing empty parts but keeps empty parts in the middle.
                List<String> words = Arrays.asList(s.split(","));
                addLabel(vb.flowWord, words);
            }
            if (!TextUtils.isEmpty(classes.getWordSentenceText())) {
                List<String> sentences = new ArrayList<>();
                // The sentence text is not split and becomes a single label.
                sentences.add(classes.getWordSentenceText());
                addLabel(vb.flowSentence, sentences);
            }
            isAddBrand = false;
        }
        // The adapter and its listener are built only on the first usable response, or again if
        // the RecyclerView has lost its adapter. Later responses from onResume refresh mClasses,
        // list and the adapter items but do not create a new adapter.
        if (adapter == null
                || vb.rcvLink.getAdapter() == null) {
            adapter = new LinkWordAdapter(this);
            adapter.setItems(list);
            adapter.setDimens(
                    itemWidth,
                    itemHeight,
                    itemTopBorder,
                    picWidth,
                    picHeight,
                    starHeight,
                    unlockWidth,
                    unlockHeight,
                    contentHeight,
                    contentTop,
                    textSize,
                    (int) (wScale * 36.65f),
                    picMaskWidth,
                    picMaskHeight, (int) (hScale * 18));
            adapter.setViewEventListener(new ViewEventListener<Link>() {
                @Override
                public void onViewEvent(int eventType, Link data, int position, View itemView) {
                    LogUtil.e("itemClickFlag", "onViewEvent: " + itemClickFlag);
                    mLink = data;
                    mPosition = position;
                    // A card with unlock value 0 is locked: it shows a toast and plays unlock.mp3,
                    // and nothing is downloaded or launched.
                    if (data.getUnlock() == 0) {
                        ToastUtils.showToast(getResources().getString(R.string.toast_unlock));
                        MediaPlayerManager.playMusicAssets("unlock.mp3", new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                            }
                        });
                    } else {
                        // itemClickFlag blocks repeated taps while a download or launch is
                        // pending. It is reset in onResume, when the download dialog is
                        // dismissed, and when a book link has no book. Taps on locked items never
                        // consume it.
                        if (!itemClickFlag) {
                            return;
                        }
                        itemClickFlag = false;
                        // Link types 6 and 8 are books. Their folder is keyed by book id under
                        // "readbook", and a status file named after the book id marks them as
                        // downloaded.
                        if (data.getType() == 6
                                || data.getType() == 8) {
                            EBook book = data.getBook();
                            if (book != null) {
                                fodlerPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                                if (FileUtils.checkStatusExist(fodlerPath, book.getBookid() + ".stu")) {
                                    clickItem(data);
                                } else {
                                    showDownLoadDialog(data, position, fodlerPath, zipName);
                                }
                            } else {
                                itemClickFlag = true;
                            }
                        } else {
                            // A link without a zip URL needs no download and launches at once.
                            if (TextUtils.isEmpty(data.getZipurl())) {
                                clickItem(data);
                            } else {
                                // The folder path is the class name joined with the zip name taken
                                // from the URL, and the ".stu" file with that zip name must exist
                                // before the link launches without a download.
                                zipName = FileUtils.getZipNameByUrl(data.getZipurl());
                                fodlerPath = com.evrilix.htsoundpaint.util.FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + zipName);
                                if (FileUtils.checkStatusExist(fodlerPath, zipName + ".stu")) {
                                    clickItem(data);
                                } else {
                                    showDownLoadDialog(data, position, fodlerPath, zipName);
                                }
                            }
                        }
                    }
                }
            });
            vb.rcvLink.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));//创建布局管理
            OverScrollDecoratorHelper.setUpOverScroll(vb.rcvLink, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
            vb.rcvLink.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            vb.rcvLink.addItemDecoration(new SpaceItemDecoration((int) (wScale * 32), 0));
            vb.rcvLink.setAdapter(adapter);
        } else {
            adapter.setItems(list);
        }
    }

    private void showDownLoadDialog(final Link data, final int position, String fodlerPath, String zipName) {
        // Any foreground sound, such as the unlock clip, stops before the dialog opens.
        MediaPlayerManager.stop();
        final CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void dimiss() {
                // Reached when the dialog closes, which lets taps through again whether or not the
                // download finished.
                itemClickFlag = true;
            }

            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(data);
            }
        });
        Bundle bundle = new Bundle();
        // The dialog gets the link, its target folder and the zip name through these argument
        // keys.
        bundle.putSerializable("link", data);
        bundle.putString("fodlerPath", fodlerPath);
        bundle.putString("fileName", zipName);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(this.getSupportFragmentManager(), "");
    }

    @Override
    public void fail(int msgCode, String msg) {
        dismissLoading();
        // The message text from the failure is shown to the user as it is.
        ToastUtils.showToast(msg);
    }

    private void addLabel(FlowLayout flowLayout, List<String> subLabelList) {
        // All spacing, padding and text sizes are pixel values scaled by hScale or wScale, so the
        // labels scale with the cards.
        flowLayout.setSpacing((int) (hScale * 5f), (int) (hScale * 2.5f));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, (int) (hScale * 2.5f), 0);
        // Existing children are removed first, so calling this again replaces the labels rather
        // than adding to them.
        flowLayout.removeAllViews();
        for (int i = 0; i < subLabelList.size(); i++) {
            TextView tv_tab = new TextView(this);
            tv_tab.setPadding(
                    (int) (wScale * 6),
                    (int) (hScale * 1.5f),
                    (int) (wScale * 6),
                    (int) (hScale * 1.5f));
            tv_tab.setText(subLabelList.get(i));
            tv_tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, hScale * 8.5f);
            tv_tab.setTextColor(getResources().getColor(R.color.brand_txt_color));
            // Each label stays on one line and is cut with an ellipsis at the end when it is too
            // wide.
            tv_tab.setSingleLine();
            tv_tab.setEllipsize(TextUtils.TruncateAt.END);
            tv_tab.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_m));
            flowLayout.addView(tv_tab, layoutParams);
            // Every label gets its own drawable, built the same way as bgDrawable in initView.
            tv_tab.setBackground(ImageUtils.getDrawableShape(R.color.brand_txt_bg, (int) (hScale * 6), 1));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void clickItem(Link data) {
        // The presenter chooses the target activity from the link, the course type and the class
        // report type. If it returns null, nothing starts and itemClickFlag stays false until the
        // next onResume.
        Class<?> classType = mPresenter.clickItem(data, courseType, new int[]{mClasses.getReportType()});
        if (classType != null) {
            Intent i = new Intent(this, classType);
            i.putExtra("resId", data.getId());
            i.putExtra("classId", classId);
            i.putExtra("name", data.getName());
            i.putExtra("path", fodlerPath);
            i.putExtra("position", mPosition);
            i.putExtra("classes", mClasses);
            i.putExtra("courseId", mLink.getCourseId());
            // The local variable classType hides the field here, so the field is read through
            // this.
            i.putExtra("classType", this.classType);
            i.putExtra("className", mClasses.getClassName());
            i.putExtra("linkNo", mLink.getLinkNo());
            i.putExtra("courseType", courseType);
            i.putExtra("link", data);
            // Type 7 links carry an H5 URL with type 8. Because putExtra replaces an existing key,
            // linkNo is then taken from data rather than from mLink.
            if (data.getType() == 7) {
                i.putExtra("type", 8);
                i.putExtra("url", data.getH5Url());
                i.putExtra("linkNo", data.getLinkNo());
            }
            startActivity(i);
        }
    }

    private void setBg(Classes classes) {
        String url = "";
        // Tablets use the pad background image and phones use the normal one. The relative path is
        // appended to AppContext.picUrl().
        if (DensityUtil.isTablet(this)) {
            url = classes.getPicBgPad();
        } else {
            url = classes.getPicBg();
        }
        // An empty path leaves ivBg as it is.
        if (!TextUtils.isEmpty(url)) {
            GlideUtil.intoDefaultNotPlaceholder(this, AppContext.picUrl() + url, vb.ivBg, 2);
        }
    }

    private void setBgMusic(String path, int delay) {
        // Plays the given asset through MediaPlayerManager with an empty completion listener and
        // then sets looping. The delay parameter is not read.
        MediaPlayerManager.playMusicAssets(path,
                new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                    }
                });
        MediaPlayerManager.setLooping();
    }

    private void setBordParams() {
        // Centres the bulletin board under the link row: the row spans n items of itemWidth plus
        // (n - 1) gaps of wScale * 32, and half of what remains of ScreenUtils.getScreenWidth() becomes the left
        // margin. For example, 3 items of 168 px with 64 px gaps span 632, so a value of 1000
        // gives (1000 - 632) / 2 = 184. The gap must match the SpaceItemDecoration in getLink, and
        // list must be non-empty, which getLink already ensures.
        bordParams.leftMargin = (ScreenUtils.getScreenWidth()
                - itemWidth
                * list.size() - (int) (wScale * 32) * (list.size() - 1)) / 2;
        vb.layoutBulletinBord.setVisibility(View.VISIBLE);
    }
}
