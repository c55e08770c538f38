// Stand-in for com.github.lzyzsd.jsbridge.BridgeWebView (JsBridge, not served), on the served X5 WebView. The page gets
// window.WebViewJavascriptBridge (callHandler / registerHandler / init / send, and the WebViewJavascriptBridgeReady
// event); its calls reach the Java handlers registered here through a JavaScript interface, and callHandler reaches
// the page's handlers through evaluateJavascript. Answers travel back the same ways. Messages sent before the page
// has loaded wait until it has.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String NATIVE = "WebViewJavascriptBridgeNative";
    private static final String PAGE_BRIDGE = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=0;"
            + "function str(d){return typeof d==='string'?d:JSON.stringify(d);}"
            + "function callHandler(name,data,cb){var id='';if(cb){id='js_cb_'+(uid++)+'_'+Date.now();callbacks[id]=cb;}"
            + NATIVE + ".send(name,data==null?'':str(data),id);}"
            + "function handle(msg){if(msg.responseId){var cb=callbacks[msg.responseId];delete callbacks[msg.responseId];"
            + "if(cb){cb(msg.responseData);}return;}"
            + "var h=handlers[msg.handlerName]||window.WebViewJavascriptBridge._messageHandler;"
            + "var respond=function(d){if(msg.callbackId){" + NATIVE + ".respond(msg.callbackId,d==null?'':str(d));}};"
            + "if(h){h(msg.data,respond);}}"
            + "window.WebViewJavascriptBridge={init:function(fn){window.WebViewJavascriptBridge._messageHandler=fn;},"
            + "callHandler:callHandler,registerHandler:function(n,fn){handlers[n]=fn;},"
            + "send:function(d,cb){callHandler('',d,cb);},_handleMessageFromNative:handle};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private List<String> startupMessages = new ArrayList<>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageCalls(), NATIVE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "java_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        dispatch(message.toString());
    }

    /** Called by BridgeWebViewClient: installs the page bridge and sends what waited for it. */
    void onBridgePageFinished() {
        evaluateJavascript(PAGE_BRIDGE, null);
        List<String> waiting = startupMessages;
        startupMessages = null;
        if (waiting != null) {
            for (String message : waiting) {
                dispatch(message);
            }
        }
    }

    private void dispatch(String messageJson) {
        if (startupMessages != null) {
            startupMessages.add(messageJson);
            return;
        }
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + messageJson + ");", null);
    }

    private void respondToPage(String callbackId, String data) {
        JSONObject message = new JSONObject();
        try {
            message.put("responseId", callbackId);
            message.put("responseData", data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        dispatch(message.toString());
    }

    /** What the page calls; JavaScript calls arrive off the main thread, so each is passed to it. */
    private class PageCalls {
        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            mainHandler.post(() -> {
                // A page message whose name has no registered handler is dropped, and its callback
                // is never answered. This includes every page send(), whose name is ''. The real
                // JsBridge hands messages with an empty name to its default handler, which answers
                // them.
                BridgeHandler handler = messageHandlers.get(handlerName);
                if (handler == null) {
                    return;
                }
                handler.handler(data, responseData -> {
                    if (callbackId != null && !callbackId.isEmpty()) {
                        respondToPage(callbackId, responseData);
                    }
                });
            });
        }

        @JavascriptInterface
        public void respond(String callbackId, String data) {
            mainHandler.post(() -> {
                CallBackFunction function = responseCallbacks.remove(callbackId);
                if (function != null) {
                    function.onCallBack(data);
                }
            });
        }
    }
}
