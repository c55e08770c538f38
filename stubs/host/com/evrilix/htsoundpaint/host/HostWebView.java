package com.evrilix.htsoundpaint.host;

import android.webkit.WebView;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * The host's web view: Robolectric's, which by default tells its clients of no page load, set to load each page it is
 * given as a device's web view does: once the main looper is free after the load call (so a client set after it hears
 * it too), the web view client is told that the page started, then finished, and the chrome client of its progress.
 */
@Implements(WebView.class)
public class HostWebView extends ShadowWebView {

    public HostWebView() {
        performSuccessfulPageLoadClientCallbacks();
    }
}
