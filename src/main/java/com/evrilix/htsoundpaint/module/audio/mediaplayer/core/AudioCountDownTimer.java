/*
 * Extends CountDownTimer with tick and finish callbacks that do nothing; AudioController builds
 * its own anonymous timer instead.
 */
package com.evrilix.htsoundpaint.module.audio.mediaplayer.core;

import android.os.CountDownTimer;

public class AudioCountDownTimer extends CountDownTimer {


	public AudioCountDownTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);

	}

	@Override
	public void onFinish() {


	}

	@Override
	public void onTick(long millisUntilFinished) {

	}
}
