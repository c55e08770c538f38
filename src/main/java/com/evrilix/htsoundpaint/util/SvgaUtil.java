/*
 * Plays SVGA animations one after another from a queue of paths, either files on disk or app
 * assets, into one SVGAImageView. initAnimator must run first because it creates the parser and
 * the queue and installs the finish callback. The start methods append a path and begin decoding
 * only when the queue was empty. A decoded head item becomes the view's drawable and starts
 * playing; a failed one is dropped and the next path is tried; a finished one is dropped by the
 * callback and the next path is decoded.
 */
package com.evrilix.htsoundpaint.util;

import android.content.Context;

import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class SvgaUtil{
    private static final String TAG = "SvgaUtil";
    private Context context;
    private SVGAImageView svgaImage;
    /**
     * Pending paths in play order; index 0 is the one being decoded or shown, so it stays in the
     * list until it finishes or fails.
     */
    private ArrayList<String> list;
    private SVGAParser parser;
    /**
     * Set by whichever start method ran last and used for every later item, so all queued paths
     * are decoded as the latest call's source type.
     */
    private boolean isAsset;

    public SvgaUtil(Context context, SVGAImageView svgaImage) {
        this.context = context;
        this.svgaImage = svgaImage;
    }

    private void parseSVGA() {
        if (list.size() > 0) {
            File file = new File(list.get(0));
            if (!file.isDirectory()) {
                FileInputStream fileInputStream = null;
                try {
                    fileInputStream = new FileInputStream(file);
                    parser.decodeFromInputStream(fileInputStream, "", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            svgaImage.setImageDrawable(drawable);
                            svgaImage.startAnimation();
                        }

                        @Override
                        public void onError() {
                            // skip the broken entry and try the next queued one
                            if (list.size() > 0) {
                                list.remove(0);
                                parseSVGA();
                            } else {
                                stopSVGA();
                            }
                        }
                    }, true,null,null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    list.remove(0);
                    parseSVGA();
                }
            }
        } else {
            stopSVGA();
        }
    }

    private void parseSVGAForAsset() {
        if (list.size() > 0) {
            parser.decodeFromAssets(list.get(0), new SVGAParser.ParseCompletion() {

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImage.setImageDrawable(drawable);
                    svgaImage.startAnimation();
                }

                @Override
                public void onError() {
                    if (list.size() > 0) {
                        list.remove(0);
                        parseSVGAForAsset();
                    } else {
                        stopSVGA();
                    }
                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(List<? extends File> list) {

                }
            });
        } else {
            stopSVGA();
        }
    }

    private void stopSVGA() {
        // Stops only when the queue is empty, so it does nothing while paths are still waiting.
        if (svgaImage.isAnimating() && list.size() == 0) {
            svgaImage.stopAnimation();
        }
    }

    public void initAnimator() {
        parser = new SVGAParser(context);
        list = new ArrayList<>();
        svgaImage.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                // drop the finished animation and play the next queued file, if any
                if (list != null && list.size() > 0) {
                    // Example: with queue [A, B], A finishing removes A, B becomes the head and is
                    // decoded; with queue [A] the list becomes empty and nothing more plays.
                    list.remove(0);
                    if (list != null && list.size() > 0) {
                        if (isAsset) {
                            parseSVGAForAsset();
                        } else {
                            parseSVGA();
                        }
                    }
                }
            }

            @Override
            public void onPause() {
                LogUtil.e(TAG, "onPause");
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    public void startAnimator(String path) {
        isAsset = false;
        list.add(path);
        // Decoding starts only when this path is the sole entry; a path added while another is
        // playing waits until onFinished reaches it.
        if (list.size() == 1) {
            parseSVGA();
        }
    }

    public void startAnimatorForAsset(String path) {
        isAsset = true;
        list.add(path);
        if (list.size() == 1) {
            parseSVGAForAsset();
        }
    }
}
