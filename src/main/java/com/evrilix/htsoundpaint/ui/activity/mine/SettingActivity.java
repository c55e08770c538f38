/*
 * Settings screen that shows the cached data size, the user's phone number and ID, the app version
 * and the child's avatar, and offers cache clearing, logout, web pages, customer service, account
 * deletion and an update check. Clicks wired in initClick either open other activities, show
 * confirm dialogs or call UserPresenter, whose results come back through the
 * UserMvpView.ServiceView callbacks further down. The download manager created in initData is
 * shared by the upgrade dialog and the pause/resume hooks. The permission explain dialog is shared
 * by the permission callbacks, which close it once a result arrives.
 */
package com.evrilix.htsoundpaint.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.AppUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BasePermissionActivity;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivitySettingBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.AppVersion;
import com.evrilix.htsoundpaint.model.bean.Child;
import com.evrilix.htsoundpaint.model.bean.CustomService;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.presenter.UserPresenter;
import com.evrilix.htsoundpaint.ui.activity.CustomerServiceActivity;
import com.evrilix.htsoundpaint.ui.activity.WebViewActivity;
import com.evrilix.htsoundpaint.ui.dialog.ContactAlertDialog;
import com.evrilix.htsoundpaint.ui.dialog.CustomAlertDialog;
import com.evrilix.htsoundpaint.ui.dialog.PermissionExplainDialog;
import com.evrilix.htsoundpaint.ui.dialog.VersionUpgradeDialog;
import com.evrilix.htsoundpaint.util.AppDownloadManager;
import com.evrilix.htsoundpaint.util.DataCleanManager;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.UserMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;

public class SettingActivity extends BasePermissionActivity<ActivitySettingBinding> implements UserMvpView.ServiceView {

    @InjectPresenter
    public UserPresenter presenter;

    public IncludeToolbarBinding toolbarBinding;

    private UserInfo userInfo;
    /**
     * Created in initData; until then it is null, which is why onPause and onResume check it
     * before use.
     */
    private AppDownloadManager mDownloadManager;
    /**
     * Upgrade dialog kept across calls so that repeated version checks reuse one instance and
     * onDestroy can dismiss it.
     */
    private VersionUpgradeDialog dialog;
    /**
     * Held so that permissionFail, permissionSuccess and onDestroy can close whichever explain
     * dialog is currently showing.
     */
    private PermissionExplainDialog explainDialog;
    private Child child;

    /**
     * 清除缓存
     */
    private void clearCache() {
        CustomAlertDialog dialog = new CustomAlertDialog(mContext);
        dialog.setContent(getResources().getString(R.string.toast_clear_cache_ques), getResources().getString(R.string.label_cancel), getResources().getString(R.string.label_confirm), new CustomAlertDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick() {
                // On confirm, this wipes Glide's disk and memory caches, the app's SD and course
                // folders, the app cache directory and the two WebView databases.
                dialog.dismiss();
                GlideUtil.clearImageDiskCache(mContext);
                GlideUtil.clearImageMemoryCache(mContext);
                File sdFolder = FileUtils.getSdFolder();
                File courseFolder = FileUtils.getCourseFolder();
                FileUtils.clearDirorFile(sdFolder);
                FileUtils.clearDirorFile(courseFolder);
                FileUtils.clearDirorFile(getCacheDir());
                deleteDatabase("webview.db");
                deleteDatabase("webviewCache.db");
                // The label is set straight to "0K" rather than measured again with
                // DataCleanManager as initData does.
                vb.tvTotal.setText("0K");
                ToastUtils.showToast(getString(R.string.toast_clear_cache));
            }
        });
        dialog.show();
    }

    /**
     * 退出登录
     */
    private void exitLogin() {
        CustomAlertDialog dialog = new CustomAlertDialog(mContext);
        dialog.setContent(getResources().getString(R.string.toast_exit_login), getResources().getString(R.string.label_cancel), getResources().getString(R.string.label_confirm), new CustomAlertDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick() {
                dialog.dismiss();
                // Only asks the presenter; the session is actually ended in the logoutStatus or
                // logoutSuccess callbacks.
                presenter.logoutStatus();
            }
        });
        dialog.show();
    }

    private void helpCenter() {
        Intent intent = new Intent(this, CustomerServiceActivity.class);
        startActivity(intent);
    }

    /**
     * 注销用户
     */
    private void logout() {
        Intent intent = new Intent(this, LogoutUserActivity.class);
        startActivity(intent);
    }

    /**
     * 联系我们
     */
    private void showContactDialog(CustomService service) {
        ContactAlertDialog dialog = new ContactAlertDialog(mContext, 1, service);
        getResources().getString(R.string.toast_logout);
        dialog.setContent(new ContactAlertDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick() {
                dialog.dismiss();
            }

        });
        dialog.show();
    }

    /**
     * 权限提示
     */
    private void showPermission() {
        explainDialog = new PermissionExplainDialog(mContext);
        String title = getResources().getString(R.string.title_phone_desc);
        String content = getResources().getString(R.string.toast_permission_phone);
        explainDialog.setContent(title, content);
        // Showing a dialog on a finishing activity would fail, so the explain dialog is only shown
        // while the screen is still alive.
        if (!isFinishing()) {
            explainDialog.show();
        }
    }

    /**
     * 更新版本提示
     */
    private void showVersionUpgrade(AppVersion version) {
        // The dialog and its listener are built on the first call only; later calls just show the
        // existing dialog, whose listener keeps the version passed the first time.
        if (dialog == null) {
            dialog = new VersionUpgradeDialog(mContext, version, mDownloadManager);
            dialog.setOnClickListener(new VersionUpgradeDialog.OnClickListener() {
                @Override
                public void close() {
                    dialog.dismiss();
                }

                @Override
                public void next() {

                    // Storage permission is requested before downloading, because the downloaded
                    // APK has to be written and installed.
                    presenter.checkStoragePermission(SettingActivity.this, new BasePresenter.PermissionCheckListener() {
                        @Override
                        public void failed() {
                            ToastUtils.showToast("授权失败，无法安装应用");
                        }

                        @Override
                        public void onSuccess() {
                            // The version URL is treated as a path and joined to the
                            // AppContext.picUrl() base before download.
                            mDownloadManager.downloadApk(AppContext.picUrl() + version.getUrl(), "", "");
                        }
                    });

                }
            });
        }
        dialog.show();
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void getAppVersion(AppVersion s) {

        // Only a compare result of 1 opens the upgrade dialog; any other value, such as equal
        // versions, shows the "already latest" toast.
        int state = StringUtil.versionCompare(s.getVersionCode(), AppUtils.getAppVersionName());
        if (state == 1) {
            showVersionUpgrade(s);
        } else {
            ToastUtils.showToast(getResources().getString(R.string.toast_version_new));
        }

    }

    @Override
    public void getCustomService(CustomService s) {
        // Hides the loading indicator, then opens the contact dialog filled with the service
        // details returned by the presenter.
        dismissLoading();
        showContactDialog(s);
    }

    /**
     * Binds every clickable row to its action; several rows share a target, e.g. help and report
     * both open customer service.
     */
    @Override
    public void initClick() {

        //返回
        RxView.clicks(toolbarBinding.back, v -> finish());
        //清除缓存
        RxView.clicks(vb.rlClearCache, v -> clearCache());
        //退出登录
        RxView.clicks(vb.tvExitLogin, v -> exitLogin());
        //个人信息
        RxView.clicks(vb.rlEdit, v -> {
            Intent intent = new Intent(this, EditBabyActivity.class);
            startActivity(intent);
        });
        //隐私
        RxView.clicks(vb.rlPrivacy, v -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            // WebViewActivity picks its page from the "type" extra: 1 here and for tvPrivacy, 0
            // for the user agreement.
            intent.putExtra("type", 1);
            startActivity(intent);
        });
        //用户协议
        RxView.clicks(vb.tvUserAgree, v -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        });
        //隐私
        RxView.clicks(vb.tvPrivacy, v -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        });
        //帮助
        RxView.clicks(vb.rlHelp, v -> helpCenter());
        //提建议
        RxView.clicks(vb.rlReport, v -> helpCenter());
        //注销
        RxView.clicks(vb.rlLogout, v -> logout());
        //更新版本
        RxView.clicks(vb.rlUpdateVersion, v -> presenter.checkVersion());
    }

    @Override
    public void initData() {
        File sdFolder = FileUtils.getSdFolder();
        File courseFolder = FileUtils.getCourseFolder();

        // Total size covers the app context plus the SD and course folders, the same folders
        // clearCache later empties.
        String totalCacheSize = DataCleanManager.getTotalCacheSize(AppContext.getContext(), sdFolder, courseFolder);
        vb.tvTotal.setText(totalCacheSize);

        userInfo = MMKVUtils.getInstance().getUser();
        child = MMKVUtils.getInstance().getChild();
        vb.tvPhone.setText(userInfo.getMobile());
        // Concatenating with an empty string turns the user ID into text for setText, which would
        // otherwise read an int as a resource ID.
        vb.tvId.setText(userInfo.getUserid() + "");
        // Debug builds append a test-environment suffix so testers can tell the build apart.
        vb.tvVersion.setText("版本 " + AppUtils.getAppVersionName() + (AppContext.DEBUG ? "-测试环境" : ""));

        // Without a stored head picture the bundled girl avatar is shown; otherwise the stored
        // path is joined to the picUrl base.
        if (TextUtils.isEmpty(child.getHeadpic())) {
            GlideUtil.intoDefault(mContext, R.mipmap.ic_girl, vb.ivHead);
        } else {
            GlideUtil.intoDefault(mContext, AppContext.picUrl() + child.getHeadpic(), vb.ivHead);
        }

        // Created last; showVersionUpgrade passes this instance to the upgrade dialog and uses it
        // for the APK download.
        mDownloadManager = new AppDownloadManager(this);

    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        // Fixes the screen orientation through the base class before the view is built.
        setOriention(1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_setting));

        GlideUtil.intoDefault(this, R.mipmap.main_back, toolbarBinding.icBack);
        // On phones the back icon's height is set to the 24dp dimension; tablets keep the layout's
        // own size.
        if (!DensityUtil.isTablet(mContext)) {
            ViewGroup.LayoutParams layoutParams = toolbarBinding.icBack.getLayoutParams();
            layoutParams.height = (int) getResources().getDimensionPixelSize(R.dimen.dp_24);
        }
        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));

    }

    @Override
    public void logoutStatus() {
        removeFloat();
        AppContext.logout();
    }

    /**
     * Same teardown as logoutStatus, but it also hides the loading indicator started for the
     * request.
     */
    @Override
    public void logoutSuccess() {
        dismissLoading();
        removeFloat();
        AppContext.logout();
    }

    /**
     * Open dialogs are dismissed before super.onDestroy, because a dialog still showing on a
     * destroyed activity leaks its window.
     */
    @Override
    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (explainDialog != null && explainDialog.isShowing()) {
            explainDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * EventBus subscriber: when a Child object is posted, for example after the profile is edited,
     * the avatar is redrawn with the same rule used in initData.
     */
    @Subscribe
    public void onEventMainThread(Child child) {
        if (TextUtils.isEmpty(child.getHeadpic())) {
            GlideUtil.intoDefault(mContext, R.mipmap.ic_girl, vb.ivHead);
        } else {
            GlideUtil.intoDefault(mContext, AppContext.picUrl() + child.getHeadpic(), vb.ivHead);
        }
    }

    /**
     * Forwards lifecycle to the download manager so an update download in progress can react to
     * the screen going into the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mDownloadManager != null)
            mDownloadManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDownloadManager != null)
            mDownloadManager.resume();
    }

    /**
     * Called when the permission flow needs an explanation; the request code is ignored and the
     * phone-permission text is always shown.
     */
    @Override
    public void permissionExplain(int requestCode) {
        showPermission();
    }

    @Override
    public void permissionFail() {
        if (explainDialog != null && explainDialog.isShowing()) {
            explainDialog.dismiss();
        }
    }

    /**
     * Closes any explain dialog, then places a call straight away with ACTION_CALL to the number
     * stored in the phone string resource.
     */
    @Override
    public void permissionSuccess() {
        if (explainDialog != null && explainDialog.isShowing()) {
            explainDialog.dismiss();
        }
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + getResources().getString(R.string.phone));
        intent.setData(data);
        startActivity(intent);

    }
}
