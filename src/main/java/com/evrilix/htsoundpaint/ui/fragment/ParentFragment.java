/*
 * Shows the parent "mine" page: reading stats, the child's profile, VIP state, a banner and a grid
 * of function shortcuts, and opens the screens behind them. UserPresenter.queryMyInfo delivers a
 * MyInfo to showInfo, which keeps it in myInfo, builds the function grid the first time, and syncs
 * the cached user and child in MMKV. The click handlers, share callbacks and grid dispatch all
 * read that shared myInfo, so most of them do nothing until the first response arrives. Each time
 * the page becomes visible, the parent verification check runs as well.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.FragmentParentBinding;
import com.evrilix.htsoundpaint.model.bean.Child;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.MyInfo;
import com.evrilix.htsoundpaint.model.bean.ParentFun;
import com.evrilix.htsoundpaint.model.bean.ParentVerify;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.event.FragmentSwitchEvent;
import com.evrilix.htsoundpaint.model.event.MainBrand;
import com.evrilix.htsoundpaint.module.act.ui.EventManagementActivity;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupAdviserActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.MyMovableActivity;
import com.evrilix.htsoundpaint.module.home.dialog.ParentGuideDialog;
import com.evrilix.htsoundpaint.module.home.ui.HomeListenActivity;
import com.evrilix.htsoundpaint.module.home.ui.HomeReadActivity;
import com.evrilix.htsoundpaint.module.order.ui.CouponActivity;
import com.evrilix.htsoundpaint.module.order.ui.ExchangeActivity;
import com.evrilix.htsoundpaint.module.order.ui.OrderActivity;
import com.evrilix.htsoundpaint.presenter.UserPresenter;
import com.evrilix.htsoundpaint.ui.activity.CustomerServiceActivity;
import com.evrilix.htsoundpaint.ui.activity.EBookListActivity;
import com.evrilix.htsoundpaint.ui.activity.book.BookshelfActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.MyCourseActivity;
import com.evrilix.htsoundpaint.ui.activity.mine.BrowsingRecordsActivity;
import com.evrilix.htsoundpaint.ui.activity.mine.CollectActivity;
import com.evrilix.htsoundpaint.ui.activity.mine.EditBabyActivity;
import com.evrilix.htsoundpaint.ui.activity.mine.MedalActivity;
import com.evrilix.htsoundpaint.ui.activity.mine.SettingActivity;
import com.evrilix.htsoundpaint.ui.adapter.FunctionAdapter;
import com.evrilix.htsoundpaint.ui.adapter.ParentRecentAdapter;
import com.evrilix.htsoundpaint.ui.dialog.MyAlertDialog;
import com.evrilix.htsoundpaint.ui.dialog.ShareDialog;
import com.evrilix.htsoundpaint.ui.dialog.ShareListeners;
import com.evrilix.htsoundpaint.util.DataCleanManager;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.ShareUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.UserMvpView;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.dialog.ParentVerficationDialog;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ParentFragment extends BaseFragment<FragmentParentBinding> implements UserMvpView.MyInfoView, OnItemClickListener, ShareDialog.OnItemClickListener {
    private static final String TAG = "ParentFragment";
    @InjectPresenter
    public UserPresenter presenter;
    /**
     * Today's date as yyyy-MM-dd, filled in by initView, for example "2024-03-05" style output
     * from DateUtil.getTime.
     */
    public String curDate;

    /**
     * Cached copy of the user from MMKV; loaded in lazyLoadData or lazily in showInfo, then
     * updated with VIP fields and written back.
     */
    private UserInfo user = null;
    private ParentGuideDialog guideDialog;
    private FunctionAdapter funAdapter;
    private List<ParentFun> funList;
    /**
     * Latest server response; null until showInfo runs, which is why the handlers below check it
     * before reading URLs.
     */
    private MyInfo myInfo;
    private int[] funResIds;
    private String[] funs;
    private int[] studyResIds;
    private String[] studyFuns;
    /**
     * Child as read back from MMKV after showInfo stores the server's child info.
     */
    private Child child = null;
    private ParentRecentAdapter<EBook> adapter;

    @Override
    public void initView() {
        // Stamps the current day once at view creation, so a page left open past midnight keeps
        // the earlier date.
        curDate = DateUtil.getTime(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    @Override
    public void initData() {
        //家长功能列表
        funList = new ArrayList<>();
        funList.add(new ParentFun(5, R.mipmap.ic_parent_order, getString(R.string.lable_my_order)));
        funList.add(new ParentFun(14, R.mipmap.parent_coupon, getString(R.string.label_coupon)));
        funList.add(new ParentFun(6, R.mipmap.ic_parent_exchange, getString(R.string.label_exchange)));
        funList.add(new ParentFun(9, R.mipmap.parent_course, getString(R.string.label_my_course)));
        funList.add(new ParentFun(13, R.mipmap.mine_activity, getString(R.string.label_my_activity)));
        funList.add(new ParentFun(10, R.mipmap.main_customer_service, getString(R.string.label_contact_customer)));
        funList.add(new ParentFun(7, R.mipmap.ic_visit_gift, getString(R.string.label_visit)));
        funList.add(new ParentFun(8, R.mipmap.ic_setting, getString(R.string.label_setting)));
    }

    @Override
    public void lazyLoadData() {
        // Grid spacing is a share of the real screen width: at 1080 px this gives 97 px
        // horizontally (1080 × 0.09 = 97.2, truncated) and 51 px vertically (1080 × 0.048 =
        // 51.84). setFunData reads these, so they must be set before the first showInfo, or the
        // decoration is built with zero gaps.
        horizontalSpace = (int) (ViewUtils.getWidthForReal(mContext) * 0.09f);
        verticalSpace = (int) (ViewUtils.getWidthForReal(mContext) * 0.048f);
        user = MMKVUtils.getInstance().getUser();
        // Without a logged-in user the guide dialog is skipped and its flag stays set, so it can
        // still show on a later load.
        if (user == null) return;
        //家长引导弹窗
        if (MMKVUtils.getInstance().getIsParentGuide()) {
            guideDialog = new ParentGuideDialog(mContext);
            // Showing a dialog on a finishing activity would fail, so it is skipped; the flag is
            // still cleared below, so the guide is offered once at most.
            if (!mContext.isFinishing()) {
                guideDialog.show();
            }
            MMKVUtils.getInstance().setIsParentGuide(false);
        }

    }

    @Override
    public void initClick() {
        RxView.clicks(vb.tvBabyName, o -> {
            if (("").equals(MMKVUtils.getInstance().getToken())) {
                AppContext.finishAllActivity();
            }
        });
        RxView.clicks(vb.rlLabel1, o -> {
            startActivity(new Intent(mContext,EditBabyActivity.class));
        });
        RxView.clicks(vb.ivVip, o -> {

            // A banner tap needs a loaded response with a non-empty banner URL; PageUtils picks
            // the activity class to open for that URL.
            if (myInfo == null || TextUtils.isEmpty(myInfo.getMyBannerH5())) return;

            Class<?> classs = PageUtils.intentToH5(myInfo.getMyBannerH5());
            Intent intent = new Intent(mContext, classs);

            if (myInfo != null) {
                intent.putExtra("type", 4);
                intent.putExtra("url", myInfo.getMyBannerH5());
                // type 4 and source 1 are the same extras the VIP purchase tap sends; the target
                // activity interprets them.
                intent.putExtra("source",1);
                startActivity(intent);
            }
        });

        RxView.clicks(vb.ivShopping, o -> {

            // Unlike the banner, only a loaded response is required here; the VIP purchase URL
            // itself is not checked for emptiness.
            if (myInfo == null) return;

            Class<?> classs = PageUtils.intentToH5(myInfo.getVipBuyH5());
            Intent intent = new Intent(mContext, classs);

            intent.putExtra("type", 4);
            intent.putExtra("url", myInfo.getVipBuyH5());
            intent.putExtra("source",1);
            startActivity(intent);
        });

        RxView.clicks(vb.viewRead, o -> startActivity(new Intent(mContext, HomeReadActivity.class)));

        RxView.clicks(vb.viewListen, o -> {
            Intent intent = new Intent(mContext, HomeListenActivity.class);
            intent.putExtra("source",5);
            startActivity(intent);
        });
        RxView.clicks(vb.viewBooklist, o -> startActivity(new Intent(mContext, EBookListActivity.class)));
        RxView.clicks(vb.viewCustomerService, o -> startActivity(new Intent(mContext, GrowupAdviserActivity.class)));
    }

    @Override
    public void userVisibleData() {
        // Fetches fresh stats every time the page becomes visible; the result arrives later in
        // showInfo or fail.
        presenter.queryMyInfo();
        showVerifyDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on return from another screen, but only when this page is the visible one, to
        // avoid requests for a hidden tab.
        if (isVisibleToUser){
            presenter.queryMyInfo();
        }
    }

    @Override
    public void showInfo(MyInfo info) {
        // A null response leaves the previous myInfo and all displayed values untouched.
        if (info == null) return;
        this.myInfo = info;

        String readTime = DateUtil.getTimeDes(info.getReadTime());
        // setSize splits off the unit at the end: one character when the description contains 天,
        // otherwise two.
        setSize(readTime, readTime.contains("天") ? 1 : 2);
        setSize(info.getReadBookNum() + "本", 1);
        setSize(StringUtil.formatBigNum("" + info.getReadWordNum()), 1);
        setSize(info.getVideoRecordNum() + "个", 1);

        // The grid is built once, on the first response, because setFunData needs myInfo to decide
        // on the teacher-only entry; later responses only refresh the coupon badge.
        if (funAdapter == null) {
            setFunData();
        }
        setCouponNum(info);

        //更新用户vip信息
        if (user == null) {
            user = MMKVUtils.getInstance().getUser();
        }
        // Copies the VIP flag and expiry into the stored user so other screens reading MMKV see
        // the current state.
        if (user != null) {
            user.setVipFlag(info.getVipFlag());
            user.setVipExpire(info.getVipExpire());
            MMKVUtils.getInstance().setUser(user);
        }
        EventBus.getDefault().post(new MainBrand(1));

        //孩子信息
        if (info.getChildInfo() != null) {
            MMKVUtils.getInstance().setChild(info.getChildInfo());
            child = MMKVUtils.getInstance().getChild();
            vb.tvBabyName.setText(StringUtil.initValue(child.getChildname(), 2));
            if (user != null) {
                vb.tvPhone.setText(StringUtil.initValue(user.getMobile(), 2));
            }

            if (TextUtils.isEmpty(child.getHeadpic())) {
                GlideUtil.intoDefault(mContext, R.mipmap.ic_girl, vb.ivBabyHead);
            } else {
                GlideUtil.intoDefault(mContext, AppContext.picUrl() + child.getHeadpic(), vb.ivBabyHead);
            }
        }
        // VIP flag 1 is active, 2 is expired, anything else is treated as no VIP. For 1 and 2 the
        // phone line is replaced by the expiry text, so the mobile number set above is shown only
        // in the last branch.
        if (info.getVipFlag() == 1) {
            vb.ivHeadVip.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.ic_parent_head_vip,vb.ivHeadVip);
            vb.tvPhone.setText(info.getVipExpire() + " VIP畅读权益到期");
            GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.my_flag_vip,vb.ivShopping);
        } else if (info.getVipFlag() == 2) {
            vb.ivHeadVip.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.ic_parent_head_notdate_vip,vb.ivHeadVip);
            vb.tvPhone.setText(info.getVipExpire() + " VIP畅读权益已到期");
            GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.my_flag_vip_open,vb.ivShopping);
        } else {
            vb.ivHeadVip.setVisibility(View.GONE);
            if (user != null) {
                vb.tvPhone.setText(StringUtil.initValue(user.getMobile(), 2));
            }
            GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.my_flag_vip_open,vb.ivShopping);
        }

        // The banner is hidden when no image path is given, which also blocks the banner tap
        // because ivVip is gone.
        if (!TextUtils.isEmpty(info.getMyBannerImg())) {
            vb.ivVip.setVisibility(View.VISIBLE);
            GlideUtil.intoDefaultNotPlaceholder(AppContext.getContext(), AppContext.picUrl() + info.getMyBannerImg(), vb.ivVip, 1);
        } else {
            vb.ivVip.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the coupon count onto grid index 1, the coupon entry by the order set in initData.
     * The non-null payload makes RecyclerView rebind that row with payloads instead of a full
     * rebind. Requires funAdapter, which showInfo guarantees by calling setFunData first.
     */
    private void setCouponNum(MyInfo info) {
        funAdapter.getData().get(1).setCouponNum(info.getCouponNum());
        funAdapter.notifyItemChanged(1, 2019);
    }

    private int horizontalSpace;
    private int verticalSpace;

    /**
     * Requires myInfo to be non-null. The teacher entry (id 15) is appended to funList, so calling
     * this twice would add it twice; showInfo prevents that by calling it only while funAdapter is
     * null.
     */
    private void setFunData() {
        if (myInfo.getIsteacher() == 1) {
            funList.add(new ParentFun(15, R.mipmap.parent_activity_manage, getString(R.string.label_activity_management)));
        }
        funAdapter = new FunctionAdapter(R.layout.recy_item_fun);
        funAdapter.setList(funList);
        funAdapter.setOnItemClickListener(this);
        // Four columns; the decoration below must use the same span count so spacing lines up.
        vb.functionRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));

        // Adds the spacing decoration only once, since each added decoration would add its offsets
        // again.
        if (vb.functionRecyclerview.getItemDecorationCount() == 0) {
            vb.functionRecyclerview.addItemDecoration(new GridSpacingItemDecoration(4, horizontalSpace, verticalSpace, false));
        }
        vb.functionRecyclerview.setAdapter(funAdapter);
        vb.functionRecyclerview.setHasFixedSize(true);
        vb.functionRecyclerview.setNestedScrollingEnabled(false);
    }

    /**
     * Dispatches on the entry's id rather than its position, so reordering funList keeps each tap
     * going to the same screen. Ids with no matching case do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter.getData().get(position) instanceof ParentFun) {
            switch (((ParentFun) adapter.getData().get(position)).getId()) {
                case 1:  //浏览记录
                    Intent intent = new Intent(mContext, BrowsingRecordsActivity.class);
                    // The shop URL is passed only when a response has loaded; otherwise the extra
                    // is absent.
                    if (myInfo != null)
                        intent.putExtra("buyH5", myInfo.getShopBuyH5());
                    startActivity(intent);
                    break;
                case 2:  //收藏
                    startActivity(new Intent(mContext, CollectActivity.class));
                    break;
                case 3:  //勋章
                    startActivity(new Intent(mContext, MedalActivity.class));
                    break;
                case 4:  //绘本书架
                    startActivity(new Intent(mContext, BookshelfActivity.class));
                    break;
                case 5:  //我的订单
                    startActivity(new Intent(mContext, OrderActivity.class));
                    break;
                case 6:  //活动兑换
                    startActivity(new Intent(mContext, ExchangeActivity.class));
                    break;
                case 7:  //邀请有礼
                    // The invite page URL comes from the response, so without it the tap is
                    // ignored. Unlike the VIP taps, type is 5 and no source extra is set.
                    if (myInfo == null) return;
                    //跳转至邀请页面
                    Class<?> classs = PageUtils.intentToH5(myInfo.getInviteGift());
                    Intent intent7 = new Intent(mContext, classs);
                    intent7.putExtra("type", 5);
                    intent7.putExtra("url", myInfo.getInviteGift());
                    startActivity(intent7);
                    break;
                case 8:  //设置
                    startActivity(new Intent(mContext, SettingActivity.class));
                    break;
                case 9:
                    Intent intentCou = new Intent(mContext, MyCourseActivity.class);
                    intentCou.putExtra("source", 5);
                    // The course screen gets both a numeric source and a SourceType constant
                    // identifying this entry point.
                    intentCou.putExtra("sourceType", SourceType.C_SOURCE_MY_MYCOURSE);
                    startActivity(intentCou);
                    break;
                case 10:  //联系客服
                    startActivity(new Intent(mContext, CustomerServiceActivity.class));
                    break;
                case 11: //电子绘本
                    startActivity(new Intent(mContext, EBookListActivity.class));
                    break;
                case 12: //分享
                    shareDialog();
                    break;
                case 13: //我的活动
                    startActivity(new Intent(mContext, MyMovableActivity.class));
                    break;
                case 14: //卡券
                    startActivity(new Intent(mContext, CouponActivity.class));
                    break;
                case 15: //活动管理
                    startActivity(new Intent(mContext, EventManagementActivity.class));
                    break;
            }
        }
    }

    /*分享弹窗*/
    private void shareDialog() {
        // The dialog is given the screen width and reports taps back to this fragment through the
        // ShareDialog listener methods below.
        ShareDialog shareDialog = new ShareDialog(mContext, mContext, 2, ScreenUtils.getScreenWidth());
        shareDialog.setOnItemClickListener(this);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setContentView(R.layout.dialog_selbaby);
        shareDialog.show();
    }

    @Override
    public void onFriendClick() {
        // Both WeChat share paths need a loaded response with an app share URL; otherwise a toast
        // reports there is nothing to share.
        if (myInfo == null || TextUtils.isEmpty(myInfo.getShareAppH5())) {
            ToastUtils.showToast("暂无分享内容");
            return;
        }
        // Shares to WeChat Moments; the image path is joined to AppContext.picUrl(), and the share
        // title is used as both title and description.
        ShareUtils.setShareUrl(mContext, ShareUtils.WXCIRCLE, myInfo.getShareAppH5(), AppContext.picUrl() + myInfo.getShareAppImg(), myInfo.getShareAppTitle(), myInfo.getShareAppTitle(), null);
    }

    @Override
    public void onWxClick() {
        if (myInfo == null || TextUtils.isEmpty(myInfo.getShareAppH5())) {
            ToastUtils.showToast("暂无分享内容");
            return;
        }
        // Same content as onFriendClick, sent to a WeChat chat instead of Moments.
        ShareUtils.setShareUrl(mContext, ShareUtils.WX, myInfo.getShareAppH5(), AppContext.picUrl() + myInfo.getShareAppImg(), myInfo.getShareAppTitle(), myInfo.getShareAppTitle(), null);
    }

    @Override
    public void onQQClick() {
        ShareListeners.bindSecondaryListener(this);
    }

    @Override
    public void onSavePicClick() {
        ShareListeners.bindTertiaryListener(this);
    }

    @Override
    public void onCancel() {
    }

    /*清除缓存确认框*/
    private void clearCache() {
        MyAlertDialog myAlertDialog = new MyAlertDialog(mContext);
        // The folder size is measured before the dialog opens, so the figure shown is the size at
        // that moment, appended in brackets to the question.
        String picSize = DataCleanManager.getFormatSize(DataCleanManager.getFolderSize(FileUtils.getSdFolder()));
        String popContent = getResources().getString(R.string.label_clear_cache_question) + "(" + picSize + ")";
        myAlertDialog.setContent(getResources().getString(R.string.dialog_title_clear), popContent, getResources().getString(R.string.alert_cancel), getResources().getString(R.string.alert_confirm), new MyAlertDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                myAlertDialog.dismiss();
            }

            @Override
            public void onConfirmClick() {
                // On confirm, Glide's disk and memory image caches are cleared along with the
                // app's SD folder, and then a success toast is shown.
                myAlertDialog.dismiss();
                GlideUtil.clearImageDiskCache(mContext);
                GlideUtil.clearImageMemoryCache(mContext);
                FileUtils.clearDirorFile(FileUtils.getSdFolder());
                ToastUtils.showToast(getString(R.string.toast_clear_success));
            }
        });
        myAlertDialog.show();
    }

    @Override
    public void fail(int code, String msg) {
        // Any failed request dismisses the loading indicator and shows the server message as is.
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    /**
     * Builds large text up to the unit and small text for the unit. For "12本" with type 1, size is
     * 2, so "12" gets the large style and "本" the small one. The text must be at least 1 character
     * long for type 1 and at least 2 for type 2, or the span bounds go negative.
     */
    private SpannableString setSize(String content, int type) {
        int size = type == 1 ? content.length() - 1 : content.length() - 2;
        SpannableString ss1 = new SpannableString(content);
        ss1.setSpan(new TextAppearanceSpan(mContext, R.style.mineLargeStyle), 0, size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new TextAppearanceSpan(mContext, R.style.mineSmallStyle), size, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss1;
    }

    /**
     * Updates the name and avatar when a Child event is posted, for example after editing the
     * child's profile. The name is set as is, without the StringUtil.initValue formatting showInfo
     * applies.
     */
    @Subscribe
    public void onEventMainThread(Child info) {
        vb.tvBabyName.setText(info.getChildname());
        if (TextUtils.isEmpty(info.getHeadpic())) {
            GlideUtil.intoDefault(mContext, R.mipmap.ic_girl, vb.ivBabyHead);
        } else {
            GlideUtil.intoDefault(mContext, AppContext.picUrl() + info.getHeadpic(), vb.ivBabyHead);
        }
    }

    @Subscribe
    public void onEventMainThread(UserInfo event) {
    }

    /*未验证时弹出家长验证框*/
    private void showVerifyDialog() {
        // Once the parent has already passed verification, the stored record is refreshed with the
        // current time, true and -1, and no dialog is shown.
        if (AppContext.getVerify("parent")) {
            MMKVUtils.getInstance().setVerify(new ParentVerify(System.currentTimeMillis(), true, -1), "parent");
            return;
        }
        ParentVerficationDialog parentVerficationDialog = new ParentVerficationDialog(mContext);
        parentVerficationDialog.setOnClickListener(new ParentVerficationDialog.OnClickListener() {
            @Override
            public void next() {
                // Marks the parent as verified; dismissing the dialog is left to
                // ParentVerficationDialog itself.
                AppContext.setVerify("parent");
            }

            @Override
            public void close() {
                // Closing without verifying posts a switch to fragment index 0, moving the user
                // off this page before the dialog is dismissed.
                EventBus.getDefault().post(new FragmentSwitchEvent(0));
                parentVerficationDialog.dismiss();
            }

        });
        parentVerficationDialog.show();
    }

    @Override
    public void onDestroy() {
        // Dismisses the guide before the fragment is torn down so its window is not left attached
        // to a dead context.
        if (guideDialog != null && guideDialog.isShowing()) {
            guideDialog.dismiss();
        }
        super.onDestroy();
    }
}
