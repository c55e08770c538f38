// Stand-in for com.github.iielse.imageviewer.core.SimpleDataProvider (iielse ImageViewer, not served): the viewer's items, and the one it opens on.
package com.github.iielse.imageviewer.core;

import java.util.ArrayList;
import java.util.List;

public class SimpleDataProvider {
    private final Photo init;
    private final List<Photo> list;

    public SimpleDataProvider(Photo init, List<? extends Photo> list) {
        this.init = init;
        this.list = new ArrayList<>(list);
    }

    public List<Photo> loadInitial() {
        return list;
    }

    public Photo getInit() {
        return init;
    }
}
