// Stand-in for JPush (cn.jpush.android), which no registry serves: a custom (in-app) push message.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "'}";
    }
}
