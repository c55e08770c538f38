package com.evrilix.htsoundpaint.weight;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.evrilix.htsoundpaint.util.AntiShake;

/**
 * 点击防抖与输入监听
 */
public class RxView {

    /**
     * 点击事件，连续点击时只响应第一次（AntiShake）
     */
    public static void clicks(View view, View.OnClickListener listener) {
        view.setOnClickListener(v -> {
            if (AntiShake.check(v)) {
                return;
            }
            listener.onClick(v);
        });
    }

    /**
     * 输入内容变化时回调当前文本
     */
    public static void textChanges(EditText editText, OnEditListener listener) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onEdit(s.toString());
            }
        });
    }

    public interface OnClick extends View.OnClickListener {
        @Override
        void onClick(View view);
    }

    public interface OnEditListener {
        void onEdit(String content);
    }
}
