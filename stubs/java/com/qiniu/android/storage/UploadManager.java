// Stand-in for the Qiniu upload SDK (com.qiniu.android), a cloud storage service that no registry serves. put
// sends the file to the upload server named by the system property "qiniu.upload.url" (the stand-in backend
// sets it): one HTTP POST to <url>?key=<key>&token=<token> whose body is the file's bytes (Content-Type: the
// options' MIME type when it has a slash, else application/octet-stream). The server answers 200 with a JSON
// object when it has stored the file. Without the property, or when the file can't be read or the server
// can't be reached, the completion handler gets an error ResponseInfo. The upload runs on its own thread; the
// handlers are called on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadManager {
    public static final String URL_PROPERTY = "qiniu.upload.url";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void put(String filePath, String key, String token, UpCompletionHandler completionHandler,
                    UploadOptions options) {
        put(new File(filePath), key, token, completionHandler, options);
    }

    public void put(File file, String key, String token, UpCompletionHandler completionHandler,
                    UploadOptions options) {
        new Thread(() -> upload(file, key, token, completionHandler, options), "qiniu-upload").start();
    }

    private void upload(File file, String key, String token, UpCompletionHandler completionHandler,
                        UploadOptions options) {
        String url = System.getProperty(URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            complete(completionHandler, key, new ResponseInfo(ResponseInfo.NetworkError,
                    "no upload server: the system property " + URL_PROPERTY + " is not set"), null);
            return;
        }
        if (file == null || !file.isFile()) {
            complete(completionHandler, key, new ResponseInfo(ResponseInfo.InvalidArgument,
                    "no file to upload: " + file), null);
            return;
        }
        if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
            complete(completionHandler, key, new ResponseInfo(ResponseInfo.Cancelled, "cancelled by the app"), null);
            return;
        }
        HttpUrl base = HttpUrl.parse(url);
        if (base == null) {
            complete(completionHandler, key, new ResponseInfo(ResponseInfo.InvalidArgument,
                    "not a URL: " + url), null);
            return;
        }
        String mimeType = options != null && options.mimeType != null && options.mimeType.contains("/")
                ? options.mimeType : "application/octet-stream";
        Request request = new Request.Builder()
                .url(base.newBuilder().addQueryParameter("key", key).addQueryParameter("token", token).build())
                .post(RequestBody.create(MediaType.parse(mimeType), file))
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            String body = response.body() != null ? response.body().string() : "";
            JSONObject json = null;
            try {
                json = body.isEmpty() ? null : new JSONObject(body);
            } catch (JSONException e) {
                // Not JSON: the answer is told by its status alone.
            }
            String error = response.code() == 200 ? null : "HTTP " + response.code() + ": " + body;
            if (error == null && options != null && options.progressHandler != null) {
                UpProgressHandler progress = options.progressHandler;
                mainHandler.post(() -> progress.progress(key, 1.0));
            }
            complete(completionHandler, key, new ResponseInfo(response.code(), error), json);
        } catch (IOException e) {
            complete(completionHandler, key, new ResponseInfo(ResponseInfo.NetworkError, e.toString()), null);
        }
    }

    private void complete(UpCompletionHandler handler, String key, ResponseInfo info, JSONObject response) {
        mainHandler.post(() -> handler.complete(key, info, response));
    }
}
