// Stand-in for com.opensource.svgaplayer.SVGAParser (SVGAPlayer, not served). It reads an .svga movie from the assets
// or a stream: a zip (SVGA 1.x) holding movie.spec (JSON: viewBox size, fps, frames) and the PNG images, or a
// zlib-deflated (SVGA 2.x) file whose first embedded PNG is taken. The first image becomes the still frame of the
// SVGAVideoEntity. Results are delivered on the main thread, like the real parser.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<? extends File> file);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Decoding runs on the calling thread and playCallback is not used; the real parser does this
     * work on its own background executor and only posts the result to the main thread.
     */
    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        try (InputStream in = context.getAssets().open(name)) {
            deliver(read(in), callback);
        } catch (IOException | RuntimeException e) {
            deliver(null, callback);
        }
    }

    /**
     * cacheKey, playCallback and alias are not used here, and decoding runs on the calling thread
     * instead of on the real parser's background executor.
     */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
            boolean closeInputStream, PlayCallback playCallback, String alias) {
        SVGAVideoEntity entity;
        try {
            entity = read(inputStream);
        } catch (IOException | RuntimeException e) {
            entity = null;
        } finally {
            if (closeInputStream) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                    // nothing left to release
                }
            }
        }
        deliver(entity, callback);
    }

    private static void deliver(SVGAVideoEntity entity, ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        MAIN.post(() -> {
            if (entity != null) {
                callback.onComplete(entity);
            } else {
                callback.onError();
            }
        });
    }

    private static SVGAVideoEntity read(InputStream in) throws IOException {
        byte[] bytes = readAll(in);
        if (bytes.length > 1 && bytes[0] == 'P' && bytes[1] == 'K') {
            return readZip(bytes);
        }
        Inflater inflater = new Inflater();
        inflater.setInput(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (java.util.zip.DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
        Bitmap frame = firstPng(out.toByteArray());
        if (frame == null) {
            throw new IOException("no image in the movie");
        }
        // For SVGA 2.x files this stub always gives 20 fps and one frame, with the image's own
        // size. The real parser reads the view box, fps and frame count from the movie's protobuf
        // data.
        return new SVGAVideoEntity(frame, frame.getWidth(), frame.getHeight(), 20, 1);
    }

    private static SVGAVideoEntity readZip(byte[] bytes) throws IOException {
        JSONObject movie = null;
        Bitmap frame = null;
        try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(bytes))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.getName().equals("movie.spec")) {
                    movie = new JSONObject(new String(readAll(zip), StandardCharsets.UTF_8)).optJSONObject("movie");
                } else if (frame == null && entry.getName().endsWith(".png")) {
                    byte[] png = readAll(zip);
                    frame = BitmapFactory.decodeByteArray(png, 0, png.length);
                }
            }
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
        if (movie == null) {
            throw new IOException("movie.spec missing");
        }
        JSONObject viewBox = movie.optJSONObject("viewBox");
        int width = viewBox != null ? viewBox.optInt("width") : frame != null ? frame.getWidth() : 0;
        int height = viewBox != null ? viewBox.optInt("height") : frame != null ? frame.getHeight() : 0;
        return new SVGAVideoEntity(frame, width, height, movie.optInt("fps", 20), movie.optInt("frames", 1));
    }

    private static Bitmap firstPng(byte[] data) {
        for (int i = 0; i + 8 <= data.length; i++) {
            if ((data[i] & 0xff) == 0x89 && data[i + 1] == 'P' && data[i + 2] == 'N' && data[i + 3] == 'G') {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, i, data.length - i);
                if (bitmap != null) {
                    return bitmap;
                }
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
