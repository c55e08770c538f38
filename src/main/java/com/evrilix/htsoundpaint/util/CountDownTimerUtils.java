/*
 * Countdown timer that drives a TextView while it runs, for example the button that asks for a
 * code again. Each tick shows the remaining seconds, disables clicks and sets the disabled
 * background. onFinish restores the clickable state, background and "重新获取" text.
 */
package com.evrilix.htsoundpaint.util;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.evrilix.htsoundpaint.R;

/**
 * Description: 倒计时
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public CountDownTimerUtils(TextView mTextView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = mTextView;
    }

    // 倒计时完成
    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setTextColor(ColorUtils.getColor(R.color.white));
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(R.drawable.shape_code_bg);
    }

    @Override    // 倒计时间隔
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, so 59400 ms remaining shows "59 s".
        mTextView.setText(millisUntilFinished / 1000 + " s");
        mTextView.setBackgroundResource(R.drawable.shape_code_bg_disabled);
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        //前面颜色
        ForegroundColorSpan span = new ForegroundColorSpan(ColorUtils.getColor(R.color.primary_dark));
        // The span covers the first two characters, which are the digits for "59 s" but are "5 "
        // for "5 s"; the text is always at least three characters, so the range is valid.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
        mTextView.setTextColor(ColorUtils.getColor(R.color.primary_dark));
    }

}
