// Stand-in for JPush (cn.jpush.android), which no registry serves: the result of a command to the push service.
package cn.jpush.android.api;

public class CmdMessage {
}
