// Stand-in for the Youzan shop SDK (com.youzan.androidsdk), which no registry serves: a shop page asks the app to
// share a product.
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.goods.GoodsShareModel;

public abstract class AbsShareEvent {
    public abstract void call(Context context, GoodsShareModel model);
}
