// Stand-in for com.github.iielse.imageviewer.core.Photo (iielse ImageViewer, not served): one item of the viewer: its id, kind
// (1 photo, 2 large photo shown subsampled, 3 video) and its own data.
package com.github.iielse.imageviewer.core;

public interface Photo {
    long id();

    int itemType();

    Object extra();
}
