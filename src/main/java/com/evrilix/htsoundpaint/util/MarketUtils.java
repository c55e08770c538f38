package com.evrilix.htsoundpaint.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

/**
 * Holds no state apart from the shared instance returned by getTools.
 */
public class MarketUtils {

    private static final String schemaUrl = "market://details?id=";

    /**
     * Web page used by jumpToApp when no store can be opened; the package name is appended as the
     * pkgname query value.
     */
    private static final String tencentUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=";

    private static MarketUtils tools;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static MarketUtils getTools() {
        if (tools == null) {
            tools = new MarketUtils();
        }
        return tools;
    }

    /**
     * 根据品牌名获取该手机厂商的包名
     *
     * @param brandName
     * @return
     */
    private String getBrandName(String brandName) {
        // Expects an upper-case brand, as startMarket passes; only five brands map to a store, and
        // HONOR_BRAND shares HUAWEI_PACKAGE_NAME.
        if (brandName.equals(BRAND.HUAWEI_BRAND)) {
            return PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        } else if (brandName.equals(BRAND.OPPO_BRAND)) {
            return PACKAGE_NAME.OPPO_PACKAGE_NAME;
        } else if (brandName.equals(BRAND.VIVO_BRAND)) {
            return PACKAGE_NAME.VIVO_PACKAGE_NAME;
        } else if (brandName.equals(BRAND.XIAOMI_BRAND)) {
            return PACKAGE_NAME.XIAOMI_PACKAGE_NAME;
        } else if (brandName.equals(BRAND.HONOR_BRAND)) {
            return PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        } else {
            // An empty string marks an unmapped brand, GOOGLE_BRAND and MEIZU_BRAND included,
            // which sends startMarket on to the TENCENT_PACKAGE_NAME check.
            return "";
        }
    }

    /**
     * 判断是否安装了该商城
     *
     * @param context
     * @param marketPackage
     * @return
     */
    private boolean isCheckBaiduOrYYB(Context context, String marketPackage) {
        // Only forwards to isInstalled, with the arguments swapped into its order.
        return isInstalled(marketPackage, context);
    }

    /**
     * 检查包名
     * 判断当前应用是否安装
     *
     * @param name
     * @param context
     * @return
     */
    private boolean isInstalled(String name, Context context) {
        // An empty name is reported as not installed without querying PackageManager.
        if ("".equals(name) || name.length() <= 0) {
            return false;
        }
        PackageInfo packageInfo = null;

        PackageManager packageManager = context.getPackageManager();

        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed; the
            // empty catch leaves packageInfo null, so the method returns false.
            packageInfo = packageManager.getPackageInfo(name, 0);
        } catch (PackageManager.NameNotFoundException e) {

        }
        return packageInfo != null;
    }

    /**
     * 检查应用所在包名
     * 跳转到应用详情页
     *
     * @param context
     * @param packageName
     * @param marketPkg   应用市场包名
     */
    public static void launchAppDetail(Context context, String packageName, String marketPkg) {

        try {
            // An empty package name returns without starting anything.
            if (TextUtils.isEmpty(packageName))
                return;

            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);

            // NEW_TASK is required to start an activity from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Every failure, a missing handler included, is printed and swallowed, so callers get
            // no result back.
            e.printStackTrace();
        }
    }


    /**
     * 打开应用
     *
     * @param mContext
     * @param packageName
     */
    private void openApp(Context mContext, String packageName) {
        PackageManager packageManager = mContext.getPackageManager();
        // Null when the package has no launchable activity, in which case nothing is started.
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.putExtra("type", "110");
            // setFlags replaces any flags the launch intent already carried with NEW_TASK alone.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }


    /**
     * 打开应用商城
     *
     * @param context
     * @param packageName
     * @param markerPackageName
     */
    private void openMarket(Context context, String packageName, String markerPackageName) {
        try {
            Uri uri = Uri.parse(schemaUrl + packageName);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            // Limits the intent to that store. If the store is not installed, startActivity throws
            // ActivityNotFoundException, which is logged here and rethrown so callers can fall
            // back.
            it.setPackage(markerPackageName); // 关键是这个包名
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(this.getClass().getSimpleName(), "要跳转的应用市场不存在!");
            throw e;
        } catch (Exception e) {
            // Other failures stop here and are only logged, so a caller such as startMarket still
            // reports true after them.
            LogUtil.e(this.getClass().getSimpleName(), "其他错误：" + e.getMessage());
        }
    }


    /**
     * 跳转到市场并安装应用
     *
     * @param context
     * @param packageName
     */
    public void jumpToApp(Context context, String packageName) {
        // An installed package is opened directly; otherwise the store is tried, and only a false
        // result falls through to the web page.
        if (isInstalled(packageName, context)) {
            openApp(context, packageName);
        } else {
            if (!startMarket(context, packageName)) {
                openBrowser(context,tencentUrl + packageName);
            }
        }
    }

    public void openBrowser(Context context, String url){
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // Starts nothing when no activity can handle the URL; otherwise the user picks a browser
        // from a chooser titled "请选择浏览器".
        if(intent.resolveActivity(context.getPackageManager())!=null){
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent,"请选择浏览器"));
        }
    }


    /**
     * 根据包名，跳转到对应的应用市场
     *
     * @param context
     */
    public void startMarket(Context context) {
        // Targets this app's own package.
        startMarket(context, context.getPackageName());
    }

    /**
     * 根据包名，跳转到对应的应用市场
     *
     * @param context
     * @param packageName
     */
    public boolean startMarket(Context context, String packageName) {
        // Returns false when the brand is empty, no store is available, or the chosen store
        // cannot be started. Otherwise it returns true.
        try {
            String brandName = getDeviceBrand();
            if (TextUtils.isEmpty(brandName)) {
                LogUtil.e(this.getClass().getSimpleName(), "没有读取到手机厂商~~");
                return false;
            } else {
                // Upper-casing lets a mixed-case Build.BRAND value still match the upper-case
                // BRAND constants.
                String marketPackageName = getBrandName(brandName.toUpperCase());
                // A known brand store is used when there is one. Otherwise TENCENT_PACKAGE_NAME is
                // used only when that store is installed, and if it is not, false is returned.
                if (marketPackageName != null && !"".equals(marketPackageName)) {
                    openMarket(context, packageName, marketPackageName);
                    return true;
                }
                if (!isCheckBaiduOrYYB(context, PACKAGE_NAME.TENCENT_PACKAGE_NAME)) {
                    return false;
                }
                openMarket(context, packageName, PACKAGE_NAME.TENCENT_PACKAGE_NAME);
                return true;
            }
        } catch (ActivityNotFoundException e) {
            // openMarket rethrows this when the chosen store is absent, so it ends here as a false
            // result.
            LogUtil.e(this.getClass().getSimpleName(), "要跳转的应用市场不存在!");
        } catch (Exception e) {
            LogUtil.e(this.getClass().getSimpleName(), "其他错误：" + e.getMessage());
        }
        return false;
    }

    /**
     * 根据包名，跳转到对应的应用市场
     *
     * @param context
     * @param packageName
     */
    public void startMarket(Context context, String packageName, String marketPackageName) {
        // Uses the given store package directly, with no brand lookup or installed check; failures
        // are logged and nothing is returned to the caller.
        try {
            openMarket(context, packageName, marketPackageName);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(this.getClass().getSimpleName(), "要跳转的应用市场不存在!");
        } catch (Exception e) {
            LogUtil.e(this.getClass().getSimpleName(), "其他错误：" + e.getMessage());
        }
    }

    /**
     * 获取手机厂商
     *
     * @return
     */
    private String getDeviceBrand() {
        // Raw Build.BRAND value; startMarket upper-cases it before the lookup.
        return Build.BRAND;
    }


    /**
     * 品牌名称
     */
    public static class BRAND {
        /* 谷歌品牌 */
        public static final String GOOGLE_BRAND = "GOOGLE";
        /* 华为品牌 */
        public static final String HUAWEI_BRAND = "HUAWEI";
        /* 华为荣耀品牌 */
        public static final String HONOR_BRAND = "HONOR";
        /* OPPO品牌 */
        public static final String OPPO_BRAND = "OPPO";
        /* VIVO品牌 */
        public static final String VIVO_BRAND = "VIVO";
        /* 小米品牌 */
        public static final String XIAOMI_BRAND = "XIAOMI";
        /* 360品牌 */
        public static final String QH360_BRAND = "360";
        /* 魅族品牌 */
        public static final String MEIZU_BRAND = "MEIZU";
        /* HTC品牌 */
        public static final String HTC_BRAND = "HTC";
        /* 美图品牌 */
        public static final String MEITU_BRAND = "MEITU";
        /* 联想品牌 */
        public static final String LENOVO_BRAND = "LENOVO";
        /* 一加品牌 */
        public static final String ONE_PLUS_BRAND = "ONEPLUS";
        /* 努比亚品牌 */
        public static final String NIUBIA_BRAND = "NUBIA";
        /* 索尼品牌 */
        public static final String SONY_BRAND = "SONY";
        /* 小辣椒品牌 */
        public static final String XIAOLAJIAO_BRAND = "XIAOLAJIAO";
        /* 中兴品牌 */
        public static final String ZTE_BRAND = "ZTE";
        /* ZUK品牌 */
        public static final String ZUK_BRAND = "ZUK";
    }

    /**
     * 包名称
     */
    public static class PACKAGE_NAME {
        /* 百度 */
        public static final String BAIDU_PACKAGE_NAME = "com.baidu.appsearch";
        /* 360 */
        public static final String QH360_PACKAGE_NAME = "com.qihoo.appstore";
        /* 上海安智 */
        public static final String ANZHI_PACKAGE_NAME = "com.goapk.market";
        /* 小米 */
        public static final String XIAOMI_PACKAGE_NAME = "com.xiaomi.market";
        /* 豌豆荚 */
        public static final String WANDOUJIA_PACKAGE_NAME = "com.wandoujia.phonenix2";
        /* 华为*/
        public static final String HUAWEI_PACKAGE_NAME = "com.huawei.appmarket";
        /* OPPO */
        public static final String OPPO_PACKAGE_NAME = "com.oppo.market";
        /* 联想 */
        public static final String LIANXIANG_PACKAGE_NAME = "com.lenovo.leos.appstore";
        /* VIVO */
        public static final String VIVO_PACKAGE_NAME = "com.bbk.appstore";
        /* 应用宝 */
        public static final String TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader";
        /* 魅族 */
        public static final String MEIZU_PACKAGE_NAME = "com.meizu.mstore";
        /* PP助手 */
        public static final String PPZHUSHOU_PACKAGE_NAME = "com.pp.assistant";
        /* 美图应用商店 */
        public static final String MEITU_PACKAGE_NAME = "com.android.mobile.appstore";
        /* 中兴市场 */
        public static final String ZTE_PACKAGE_NAME = "zte.com.market";
        /* 卓乙 */
        public static final String ZHUOYI_PACKAGE_NAME = "com.zhuoyi.market";
        /* 谷歌商店 */
        public static final String GOOGLE_PACKAGE_NAME = "com.android.vending";
        /* 努比亚 */
        public static final String NIUBIA_PACKAGE_NAME = "com.nubia.neostore";
    }
}
