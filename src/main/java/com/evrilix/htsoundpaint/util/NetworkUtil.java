/*
 * Runs one HTTP GET on a new thread and returns the body through a Handler message. The message's
 * what is the caller's code, and its data bundle holds the text under "result". Success and
 * failure each send exactly one message, so the handler must treat an empty result as failure. The
 * message is handled on the handler's own thread, not on the worker thread.
 */
package com.evrilix.htsoundpaint.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 微信接口请求：子线程 GET，返回内容放在 Message 的 "result" 中发给 handler
 */
public class NetworkUtil {

    public static void sendWxAPI(final Handler handler, final String url, final int what) {
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("GET");
                // Connect and read each time out after 10 seconds, and a timeout ends up in the
                // catch block.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                // For HTTP error statuses such as 404, getInputStream throws, so those responses
                // also arrive as an empty result.
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                // Copies the whole body in 1024-byte chunks until read returns -1 at end of
                // stream.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                in.close();
                Message msg = Message.obtain();
                msg.what = what;
                Bundle data = new Bundle();
                // The body is decoded as UTF-8 whatever charset the server declares.
                data.putString("result", out.toString("UTF-8"));
                msg.setData(data);
                handler.sendMessage(msg);
            } catch (Exception e) {
                LogUtil.e("NetworkUtil", "sendWxAPI: " + e);
                Message msg = Message.obtain();
                msg.what = what;
                Bundle data = new Bundle();
                data.putString("result", "");
                msg.setData(data);
                handler.sendMessage(msg);
            } finally {
                // Runs after both success and failure to release the connection.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }
}
