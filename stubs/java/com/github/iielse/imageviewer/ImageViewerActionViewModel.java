// Stand-in for com.github.iielse.imageviewer.ImageViewerActionViewModel (iielse ImageViewer, not served): activity-scoped; dismiss() closes the open viewer.
package com.github.iielse.imageviewer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ImageViewerActionViewModel extends ViewModel {
    static final String ACTION_DISMISS = "dismiss";
    final MutableLiveData<String> actionEvent = new MutableLiveData<>();

    public void dismiss() {
        actionEvent.setValue(ACTION_DISMISS);
    }
}
