// Stand-in for the TakePhoto library (org.devio.takephoto), served by no registry: the photos a request gave.
package org.devio.takephoto.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TResult implements Serializable {
    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
