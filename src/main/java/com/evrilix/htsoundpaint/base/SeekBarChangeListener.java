/*
 * Callback pair for when the user starts and stops dragging a SeekBar.
 */
package com.evrilix.htsoundpaint.base;

import android.widget.SeekBar;

public interface SeekBarChangeListener {
    void onStartTrackingTouch(SeekBar seekBar);

    void onStopTrackingTouch(SeekBar seekBar);
}
