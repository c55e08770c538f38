// Stand-in for the Qiniu upload SDK (com.qiniu.android), which no registry serves: an upload's progress, 0 to 1.
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
