// Stand-in for JPush (cn.jpush.android), which no registry serves: a notification; its extras are a JSON string.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
