// Stand-in for JPush (cn.jpush.android), a push service that no registry serves. There is no push server here:
// init connects to nothing, and the alias and badge number the app sets are only kept (alias(), badgeNumber()).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;
    private static int badgeNumber;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }

    public static String alias() {
        return alias;
    }

    public static int badgeNumber() {
        return badgeNumber;
    }
}
