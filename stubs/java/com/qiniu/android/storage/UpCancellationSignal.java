// Stand-in for the Qiniu upload SDK (com.qiniu.android), which no registry serves: asked whether to give up.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
