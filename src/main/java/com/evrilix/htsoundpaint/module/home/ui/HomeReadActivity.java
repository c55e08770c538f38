/*
 * Home reading screen. On start it asks MainPresenter for home data, and the presenter callbacks
 * fill the age-group label (setAgeSpinner) and build the tab pager (setNavFragment): the first tab
 * holds a HomeRecommFragment and every other tab a HomeNavFragment. Switching tabs restyles them
 * and posts NavSwitchEvent; choosing another age group reloads the data. Medal flow: confirming in
 * a MedalDialog requests share info, getShareInfoSuccess stores it in shareInfo and opens a
 * ShareDialog, and the WeChat choices render a share card to a bitmap and send it through UMeng.
 * areaGroupResList, filled by setNavFragment, is what the page listener and setSelTab index by
 * position.
 */
package com.evrilix.htsoundpaint.module.home.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityHomeReadBinding;
import com.evrilix.htsoundpaint.model.bean.BadgeShareInfo;
import com.evrilix.htsoundpaint.model.bean.Child;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.Medal;
import com.evrilix.htsoundpaint.model.bean.User;
import com.evrilix.htsoundpaint.model.event.AgeGroupEvent;
import com.evrilix.htsoundpaint.model.event.HomeRecomEvent;
import com.evrilix.htsoundpaint.model.event.MainBrand;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.model.event.NavSwitchEvent;
import com.evrilix.htsoundpaint.module.search.SearchActivity;
import com.evrilix.htsoundpaint.presenter.MainPresenter;
import com.evrilix.htsoundpaint.presenter.MedalPresenter;
import com.evrilix.htsoundpaint.service.player.PlayAssetService;
import com.evrilix.htsoundpaint.ui.activity.book.ScanActivity;
import com.evrilix.htsoundpaint.ui.dialog.HomeAgeDialog;
import com.evrilix.htsoundpaint.ui.dialog.MainPopDialog;
import com.evrilix.htsoundpaint.ui.dialog.MedalDialog;
import com.evrilix.htsoundpaint.ui.dialog.ShareDialog;
import com.evrilix.htsoundpaint.ui.dialog.ShareListeners;
import com.evrilix.htsoundpaint.ui.fragment.HomeNavFragment;
import com.evrilix.htsoundpaint.ui.fragment.HomeRecommFragment;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.MainMvpView;
import com.evrilix.htsoundpaint.view.MedalMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.evrilix.htsoundpaint.util.PopListUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class HomeReadActivity extends BaseActivity<ActivityHomeReadBinding> implements MainMvpView.HomeMapView, MedalMvpView.GainBadgeMvpView, MedalMvpView.GainBadgeShareMvpView, OnRefreshLoadMoreListener,
        View.OnClickListener, HomeAgeDialog.OnItemClickListener, ShareDialog.OnItemClickListener {
    /**
     * Nav entries from the last setNavFragment call, in page order; pager positions index straight
     * into this list.
     */
    public List<HomeInfo.AreaGroupRes> areaGroupResList;
    @InjectPresenter
    public MainPresenter mainPresenter;
    @InjectPresenter
    public MedalPresenter medalPresenter;
    /**
     * Medal dialog currently shown, or null before the first one; showMedalDialog replaces it,
     * showNextDialog(2) and onDestroy dismiss it.
     */
    public MedalDialog dialog = null;
    /**
     * Width scale used on tablets only, applied to the outer layout margins.
     */
    private float wScalePad;
    //获取年龄段列表
    private List<HomeInfo.AreaGroup> mAreaGroups;
    /**
     * Index into mAreaGroups of the selected age group; onItemClick compares against it to skip
     * reloading the same group.
     */
    private int mAgeGroupIndex = 0;
    /**
     * Set by onRefresh so that the next getHomeInfoSuccess stops the pull-to-refresh animation,
     * then cleared there.
     */
    private boolean isRefresh = false;
    private boolean isScanGuide = false;
    /**
     * Accumulates tab pages; created in initView, appended to when fromWhere is 1 and recreated
     * for other fromWhere values.
     */
    private FragmentPagerItems.Creator creator;
    private FragmentPagerItemAdapter adapter;
    private MainPopDialog mainPopDialog;

    private boolean isChild = false;
    private List<Medal> medalList;
    private int medalPos = 0;
    /**
     * Filled by getShareInfoSuccess; setShare reads its fields, so sharing must happen after that
     * callback.
     */
    BadgeShareInfo shareInfo;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        // Locks the screen to portrait and switches the status bar to immersive mode.
        setOriention(Configuration.ORIENTATION_PORTRAIT);
        StatusBarUtil.setImmersionModel(HomeReadActivity.this);
    }

    @SuppressLint({"ResourceAsColor", "RestrictedApi"})
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Phones keep the status bar and size the spacer view1 to its height so content starts
        // below it; tablets hide the bar and widen side margins instead.
        if (!DensityUtil.isTablet(mContext)) {
            BarUtils.setStatusBarVisibility(mContext, true);
            vb.view1.getLayoutParams().height = StatusBarUtil.getStateBarHeight(mContext);

            ViewUtils.setTabViewTextHorizontalPadding(vb.viewpagerTab, getResources().getDimensionPixelSize(R.dimen.dp_9));
        } else {
            wScalePad = ViewUtils.getWidthScaleForPad(1180);
            BarUtils.setStatusBarVisibility(mContext, false);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) vb.llLayout.getLayoutParams();
            // The cast truncates, e.g. wScalePad 0.85 gives 50 * 0.85 = 42.5, stored as 42 px.
            linearParams.leftMargin = (int) (50 * wScalePad);
            linearParams.rightMargin = (int) (50 * wScalePad);

            ViewUtils.setTabViewTextHorizontalPadding(vb.viewpagerTab, getResources().getDimensionPixelSize(R.dimen.dp_26));
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Created here because setNavFragment appends to it without recreating it when fromWhere
        // is 1.
        creator = FragmentPagerItems.with(mContext);
        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initClick() {
        // All four views route to onClick, which switches on the view id.
        RxView.clicks(vb.rlAge, this);
        RxView.clicks(vb.rlSearch, this);
        RxView.clicks(vb.ivScan, this);
        RxView.clicks(vb.ivBack, this);
    }

    @Override
    public void initData() {
        showLoading();
        // INVISIBLE keeps the pager's space while hiding half-built tabs; setNavFragment makes it
        // visible again.
        vb.viewpager.setVisibility(View.INVISIBLE);
        vb.refreshLayout.setVisibility(View.VISIBLE);
        // onRefresh sends the same request with the same argument 1.
        mainPresenter.getHomeInfo(1);
    }

    @SuppressLint("NewApi")
    @Override
    public void getHomeInfoSuccess(HomeInfo homeInfo, int fromWhere) {
        dismissLoading();
        vb.refreshLayout.setVisibility(View.GONE);
        // Both branches do the same thing, so the cached child is replaced by the response's child
        // on every success.
        if (MMKVUtils.getInstance().getChild()==null||!(MMKVUtils.getInstance().getChild().getChildid()!=0)){
            MMKVUtils.getInstance().setChild(homeInfo.getChildInfo());
        }else {
            MMKVUtils.getInstance().setChild(homeInfo.getChildInfo());
        }
        if (homeInfo.getUserInfo() != null) {
            MMKVUtils.getInstance().setUser(homeInfo.getUserInfo());
            EventBus.getDefault().post(new MainBrand(1));
        }

        // Only a pull-to-refresh sets the flag; load-more is re-enabled here after finishing both
        // animations.
        if (isRefresh) {
            vb.refreshLayout.finishRefresh();
            vb.refreshLayout.finishLoadMore();
            vb.refreshLayout.setEnableLoadMore(true);
            isRefresh = false;
        }
    }

    @Override
    public void getHomeInfoFail(int httpCode, String message) {
        dismissLoading();
        ToastUtils.showToast(message);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void fail(int httpCode, String message) {
        dismissLoading();
        ToastUtils.showToast(message);
    }

    @Override
    public void setAgeSpinner(List<HomeInfo.AreaGroup> array) {
        mAreaGroups = array;
        if (array != null && array.size() > 0) {
            vb.ivAgePull.setVisibility(View.VISIBLE);
            for (HomeInfo.AreaGroup ag : array) {
                if (ag.isSelected()) {
                    vb.tvAge.setText(ag.getGroupname());
                    // indexOf returns the first element equal to ag.
                    mAgeGroupIndex = array.indexOf(ag);
                    return;
                }
            }
            vb.tvAge.setText(array.get(0).getGroupname());
            array.get(0).setSelected(true);
            mAgeGroupIndex = 0;
        }
    }

    @Override
    public void setNavFragment(List<HomeInfo.AreaGroupRes> array, int fromWhere) {
        vb.viewpager.setVisibility(View.VISIBLE);
        if (fromWhere != 1) {
            dismissLoading();
            creator = null;
            creator = FragmentPagerItems.with(mContext);
            vb.viewpager.removeAllViews();
            adapter.notifyDataSetChanged();
        }
        areaGroupResList = array;
        //添加推荐页面
        for (HomeInfo.AreaGroupRes agr : array) {
            int pos = areaGroupResList.indexOf(agr);
            // Only the first entry (pos 0) becomes the recommendation page; the others carry their
            // position and navid as fragment arguments.
            if (pos == 0) {
                creator.add(StringUtil.navProcessString(agr.getName()), HomeRecommFragment.class);
            } else {
                int navId = areaGroupResList.get(pos).getNavid();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("position", pos);
                bundle1.putInt("navid", navId);
                creator.add(StringUtil.navProcessString(agr.getName()), HomeNavFragment.class, bundle1);
            }
        }
        FragmentPagerItems tabPagerData = creator.create();
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), tabPagerData);

        vb.viewpagerTab.setDistributeEvenly(false);
        // The limit equals the page count, so every tab fragment stays created while swiping
        // between tabs.
        vb.viewpager.setOffscreenPageLimit(tabPagerData.size());
        vb.viewpager.setAdapter(adapter);
        vb.viewpagerTab.setViewPager(vb.viewpager);
        vb.viewpagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the list from the last setNavFragment call; position maps directly because
                // pages were added in list order.
                int navId = areaGroupResList.get(position).getNavid();
                EventBus.getDefault().post(new NavSwitchEvent(position, navId));
                setSelTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // 设置静态导航栏为选中状态
        setSelTab(0);
        // 设置tab Banner状态
        EventBus.getDefault().post(new HomeRecomEvent(array));
    }

    /**
     * Selected tab: 20 sp on tablets or 18 sp on phones, in home_color. Others: 18 or 16 sp, in
     * main_text_color. The final setTypeface replaces the typeface set in either branch, so every
     * tab ends up in the fzlantyk_b font. Each tab view is cast to TextView.
     */
    private void setSelTab(int position) {
        for (int i = 0; i < areaGroupResList.size(); i++) {
            TextView tab = (TextView) vb.viewpagerTab.getTabAt(i);
            if (i == position) {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, DensityUtil.isTablet(mContext) ? 20 : 18);
                tab.setTextColor(getResources().getColor(R.color.home_color));
                tab.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            } else {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, DensityUtil.isTablet(mContext) ? 18 : 16);
                tab.setTextColor(getResources().getColor(R.color.main_text_color));
                tab.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
            }
            tab.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_b));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_age:
                // No age groups loaded yet, so there is nothing to show in the dialog.
                if (mAreaGroups == null || mAreaGroups.size() < 1) {
                    return;
                }

                HomeAgeDialog homeAgeDialog = new HomeAgeDialog(mContext, mContext, mAreaGroups);
                homeAgeDialog.setOnItemClickListener(this);
                //点击外部区域是否消失
                homeAgeDialog.setCanceledOnTouchOutside(true);
                //设置弹窗的xml文件
                homeAgeDialog.setContentView(R.layout.dialog_selbaby);
                //显示
                homeAgeDialog.show();

                break;

            case R.id.rl_search: {
                Intent intent = new Intent(mContext, SearchActivity.class);
                // Request codes 3 and 5 come back to onActivityResult, which only passes them to
                // the superclass.
                startActivityForResult(intent, 3);
            }
            break;
            case R.id.iv_scan: {
                // Records a "scan_click" analytics event before opening the scanner.
                MobclickAgent.onEventObject(mContext, "scan_click", null);
                Intent intent = new Intent(mContext, ScanActivity.class);
                startActivityForResult(intent, 5);
            }
            break;
            case R.id.iv_back:


                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        // Closes any medal dialog whenever the screen returns to the foreground.
        super.onResume();
        showNextDialog(2);
    }

    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        // Only event type 7 closes the medal dialog; other types are ignored here.
        if (messageEvent.eventType == 7) {
            showNextDialog(2);
        }
    }

    @Subscribe
    public void onEventMainThread(Child child) {
        isChild = true;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        mainPresenter.getHomeInfo(1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onDestroy() {

        // Dismissing before super.onDestroy avoids leaking a dialog window still attached to this
        // activity.
        if (mainPopDialog != null) {
            mainPopDialog.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(HomeInfo.AreaGroup areaGroup, int index) {
        if (mAgeGroupIndex == index) {
            return;
        }
        mAgeGroupIndex = index;
        int ageGroup = mAreaGroups.get(index).getAgegroup();
        vb.tvAge.setText(mAreaGroups.get(index).getGroupname());
        showLoading();
        vb.viewpager.setVisibility(View.INVISIBLE);
        mainPresenter.getHomeInfoByAgeGroup(ageGroup);

        EventBus.getDefault().post(new AgeGroupEvent(true));
    }

    @Override
    public void setUser(User user) {

    }

    @Override
    public void getSelectPopList(List list) {
        // Hands the list to PopListUtil, which shows it over this activity.
        PopListUtil.showPopList(this, list);
    }

    @Override
    public void getShareInfoSuccess(BadgeShareInfo shareInfo) {
        dismissLoading();
        // Stored before the dialog opens so that the share handlers in setShare can read it.
        this.shareInfo = shareInfo;
        ShareDialog shareDialog = new ShareDialog(mContext, mContext, 2, ScreenUtils.getScreenWidth());
        shareDialog.setOnItemClickListener(this);
        //点击外部区域是否消失
        shareDialog.setCanceledOnTouchOutside(true);
        //设置弹窗的xml文件
        shareDialog.setContentView(R.layout.dialog_selbaby);
        //显示
        shareDialog.show();
    }

    @Override
    public void gainBadgeSuccess(List<Medal> medalList) {
        // Stores the list even when it is null or empty. showNextDialog acts only on status 2, so
        // the call with 1 leaves dialogs unchanged.
        this.medalList = medalList;
        if (medalList == null || medalList.size() < 1) {
            return;
        }
        showNextDialog(1);
    }

    @Override
    public void gainBadgeFail(int httpCode, String message) {
        dismissLoading();
        ToastUtils.showToast(message);
    }

    @Override
    public void onWxClick() {
        // WEIXIN shares to a chat and WEIXIN_CIRCLE to the feed; both go through setShare.
        setShare(SHARE_MEDIA.WEIXIN);
    }

    @Override
    public void onFriendClick() {
        setShare(SHARE_MEDIA.WEIXIN_CIRCLE);

    }

    @Override
    public void onQQClick() {
        // QQ and save-picture are handed to ShareListeners with this activity instead of setShare.
        ShareListeners.bindSecondaryListener(this);
    }

    @Override
    public void onSavePicClick() {
        ShareListeners.bindTertiaryListener(this);
    }

    @Override
    public void onCancel() {
        // Cancelling the share dialog also closes the medal dialog.
        showNextDialog(2);
    }

    @SuppressLint("RestrictedApi")
    private void setShare(SHARE_MEDIA shareMedia) {
        View view = getLayoutInflater().inflate(R.layout.layout_share, null);
        ImageView iv_head = view.findViewById(R.id.iv_head);
        TextView tv_nickname = view.findViewById(R.id.tv_nickname);
        TextView tv_summary = view.findViewById(R.id.tv_summary);
        TextView tv_medal_name = view.findViewById(R.id.tv_medal_name);
        TextView tv_medal_des = view.findViewById(R.id.tv_medal_des);
        TextView tv_appdesc = view.findViewById(R.id.tv_appdesc);
        ImageView iv_light = view.findViewById(R.id.iv_light);
        ImageView iv_medal = view.findViewById(R.id.iv_medal);
        ImageView iv_code = view.findViewById(R.id.iv_code);
        ImageView iv_logo = view.findViewById(R.id.iv_logo);
        tv_nickname.setText(shareInfo.getChildname());
        tv_summary.setText(shareInfo.getReadSummary());
        tv_medal_name.setText(shareInfo.getName());
        tv_medal_des.setText(shareInfo.getRemark());
        tv_appdesc.setText(shareInfo.getAppDesc());
        // Light size is 250 dp minus two dp_22. At density 2 with dp_22 = 44 px: 500 - 88 = 412
        // px.
        iv_light.getLayoutParams().width = DensityUtil.dip2px(AppContext.getContext(), 250) - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_22) * 2;
        iv_light.getLayoutParams().height = DensityUtil.dip2px(AppContext.getContext(), 250) - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_22) * 2;

        // Medal size is half of 250 dp minus one dp_22, with the same numbers 250 - 44 = 206 px.
        iv_medal.getLayoutParams().width = DensityUtil.dip2px(AppContext.getContext(), 250) / 2 - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_22);
        iv_medal.getLayoutParams().height = DensityUtil.dip2px(AppContext.getContext(), 250) / 2 - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_22);
        GlideUtil.intoCorner(AppContext.getContext(), 6, R.mipmap.ic_logo, iv_logo);
        Glide.with(view.getContext()).asBitmap().load((AppContext.picUrl() + shareInfo.getResurl())).fitCenter().into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                iv_medal.setImageBitmap(bitmap);
                Glide.with(AppContext.getContext()).asBitmap().load((AppContext.picUrl() + shareInfo.getCodePicUrl())).fitCenter().into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        iv_code.setImageBitmap(bitmap);
                        Glide.with(AppContext.getContext()).asBitmap().load(AppContext.picUrl() + shareInfo.getHeadpic()).fitCenter().into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                iv_head.setImageBitmap(bitmap);
                                // Gives the detached view a first size before it is measured.
                                view.layout(0, 0, DensityUtil.dip2px(AppContext.getContext(), 250), DensityUtil.dip2px(AppContext.getContext(), 450));
                                //wrap_content参数需要这样处理
                                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(DensityUtil.dip2px(AppContext.getContext(), 250), View.MeasureSpec.EXACTLY);
                                // Width is fixed at 250 dp; AT_MOST lets wrap_content children set
                                // the height, up to 450 dp.
                                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(DensityUtil.dip2px(AppContext.getContext(), 450), View.MeasureSpec.AT_MOST);
                                view.measure(widthMeasureSpec, heightMeasureSpec);
                                // Lays out at the measured size, which loadBitmapFromView reads
                                // back through getWidth and getHeight.
                                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                                Bitmap bit = loadBitmapFromView(view);
                                UMImage image = new UMImage(mContext, bit);
                                // The shared image is its own thumbnail.
                                image.setThumb(image);
                                startShare(mContext, image, shareMedia, umShareListener);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });

    }

    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap (4 bytes per pixel,
     * so 500 x 900 px takes about 1.8 MB). createBitmap throws on a zero width or height, so the
     * view must already be laid out.
     */
    static Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    /**
     * Sends the image to the chosen platform through UMeng, reporting to the given listener.
     */
    public static void startShare(Activity context, UMImage image, SHARE_MEDIA shareMedia, UMShareListener umShareListener) {
        new ShareAction(context)
                .setPlatform(shareMedia)
                .setCallback(umShareListener)//回调监听器
                .withMedia(image)
                .share();
    }

    /**
     * Only errors get handling: when the message contains "2008" and the platform is WeChat chat
     * or feed, it shows the "WeChat not installed" toast.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            if (t.getMessage().contains("2008")) {
                if (platform == SHARE_MEDIA.WEIXIN_CIRCLE || platform == SHARE_MEDIA.WEIXIN) {
                    ToastUtils.showToast(getResources().getString(R.string.toast_not_install_wx));
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


    /**
     * Each startService call delivers a new intent to PlayAssetService; the voice path goes with
     * type 7 and state -1.
     */
    public void startPlayVoice(String voicePath) {
        Intent startIntent = new Intent();
        startIntent.putExtra("voicePath", voicePath);
        startIntent.putExtra("type", 7);
        startIntent.putExtra("state", -1);
        startIntent.setClass(HomeReadActivity.this, PlayAssetService.class);
        startService(startIntent);
    }

    /**
     * Same type 7 but state 11 and no path.
     */
    public void stopPlayVoice() {
        Intent intent = new Intent();
        intent.putExtra("type", 7);
        intent.putExtra("state", 11);
        intent.setClass(HomeReadActivity.this, PlayAssetService.class);
        startService(intent);
    }

    /**
     * Writes the scan icon's screen position into location (index 0 is x, index 1 is y), logs it,
     * then shows the current dialog.
     */
    private void showGuideScan() {
        int[] location = new int[2];
        //0位x坐标 1位y坐标
        vb.ivScan.getLocationOnScreen(location);

        LogUtil.e("TAG", "initData: " + location[0] + "=>" + location[1]);
        dialog.show();

    }

    /**
     * A null medal is ignored. Each call replaces the dialog field, so only the latest medal
     * dialog can be dismissed through it.
     */
    private void showMedalDialog(Medal medal) {
        if (medal == null) {
            return;
        }
        dialog = new MedalDialog(mContext, medal);

        dialog.setContent(new MedalDialog.OnClickListener() {
            @Override
            public void onConfirmClick(int id) {
                // Confirming closes the dialog, stops voice playback and requests share info for
                // the medal id, which getShareInfoSuccess turns into a share dialog.
                dialog.dismiss();
                stopPlayVoice();
                showLoading();
                medalPresenter.getBadgeShareInfo(id);
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // status 为 2 时关闭勋章弹窗
    private void showNextDialog(int status) {
        if (status == 2) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

}
