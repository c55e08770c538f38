/*
 * Single callback through which a presenter passes an Intent to the audio view.
 */
package com.evrilix.htsoundpaint.view;

import android.content.Intent;

import com.evrilix.htsoundpaint.base.BaseMvpView;

public interface AudioMvpView extends BaseMvpView {

    void setOperationForBroad(Intent intent);

}
