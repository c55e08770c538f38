// Stand-in for the VideoProcessor library (com.hw.videoprocessor), served by no registry: the progress of a
// processing run, from 0 to 1.
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
    void onProgress(float progress);
}
