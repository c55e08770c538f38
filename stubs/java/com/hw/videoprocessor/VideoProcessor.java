// Stand-in for the VideoProcessor library (com.hw.videoprocessor), served by no registry. Re-encoding a video
// needs the device's hardware codecs, which no served package can drive on this host, so process() writes the
// input video to the output path unchanged (the requested size and bitrate are not applied) and reports the
// share of bytes copied, 0 to 1, to the progress listener. It runs on the caller's thread, as the real one does.
package com.hw.videoprocessor;

import android.content.Context;
import android.net.Uri;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoProcessor {

    public static Processor processor(Context context) {
        return new Processor(context);
    }

    public static class Processor {
        private final Context context;
        private Uri input;
        private String output;
        private VideoProgressListener listener;

        Processor(Context context) {
            this.context = context;
        }

        public Processor input(Uri input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        public Processor outWidth(int width) {
            return this;
        }

        public Processor outHeight(int height) {
            return this;
        }

        public Processor bitrate(int bitrate) {
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public void process() throws Exception {
            if (input == null || output == null) {
                throw new IllegalArgumentException("input and output are required");
            }
            long total = size();
            long done = 0;
            try (InputStream in = open(); OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (listener != null && total > 0) {
                        listener.onProgress(Math.min(1f, (float) done / total));
                    }
                }
            }
            if (listener != null && total <= 0) {
                listener.onProgress(1f);
            }
        }

        private InputStream open() throws IOException {
            InputStream in = context.getContentResolver().openInputStream(input);
            if (in == null) {
                throw new FileNotFoundException("cannot open " + input);
            }
            return in;
        }

        private long size() {
            if ("file".equals(input.getScheme()) || input.getScheme() == null) {
                return new File(input.getPath()).length();
            }
            return -1;
        }
    }
}
