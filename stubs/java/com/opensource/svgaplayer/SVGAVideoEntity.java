// Stand-in for com.opensource.svgaplayer.SVGAVideoEntity (SVGAPlayer, not served): what the stand-in SVGAParser reads
// from an .svga file: the movie's size, frame rate and frame count, and its first image as a still frame.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;

public class SVGAVideoEntity {
    final Bitmap frame;
    final int width;
    final int height;
    final int fps;
    final int frames;

    SVGAVideoEntity(Bitmap frame, int width, int height, int fps, int frames) {
        this.frame = frame;
        this.width = width;
        this.height = height;
        this.fps = Math.max(1, fps);
        this.frames = Math.max(1, frames);
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    /** One pass of the movie, in milliseconds. */
    long getDuration() {
        return frames * 1000L / fps;
    }
}
