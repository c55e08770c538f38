/*
 * Shows the user agreement and privacy prompt as a dialog fragment. Its message joins five string
 * resources and turns the second and fourth pieces into clickable links. initData calls
 * setContent, which creates the link listener, builds the spans and wires the agree and disagree
 * buttons. Every tap goes to an OnClickListener given through the constructor or the setter.
 * onCreate sets a frameless style, and onResume makes the window background transparent.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;

import androidx.fragment.app.DialogFragment;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseDialogFragment;
import com.evrilix.htsoundpaint.databinding.DialogProtovolBinding;
import com.evrilix.htsoundpaint.module.splash.SplashActivity;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.textview.InputObject;
import com.evrilix.htsoundpaint.weight.textview.MultiActionTextView;
import com.evrilix.htsoundpaint.weight.textview.MultiActionTextviewClickListener;

/**
 * 用户协议、隐私保护
 */
public class ProtocolDialog extends BaseDialogFragment<DialogProtovolBinding> {

    private SplashActivity context;
    private OnClickListener mOnClickListener;
    /**
     * Operation codes stored in each link's InputObject and read back in onTextClick to tell which
     * link was tapped.
     */
    private final int NAME_CLICKED = 1, ACTION_CLICKED = 2, CONTENT_CLICKED = 3;

    /**
     * This public no-argument constructor lets the framework recreate the fragment. An instance
     * made this way has no listener, and onCreate handles that case.
     */
    public ProtocolDialog() {
    }

    public ProtocolDialog(SplashActivity context, OnClickListener listener) {
        this.context = context;
        mOnClickListener = listener;
    }

    private MyMultiActionClickListener myMultiActionClickListener;

    /**
     * Expects exactly five pieces in this order: text, agreement label, text, privacy label, text.
     * Each offset is the sum of the earlier piece lengths, so pieces of length 5, 6, 3 and 6 give
     * the agreement span 5–11 and the privacy span 14–20.
     */
    private void multiActionTextViewWithLink(String[] content) {
        SpannableStringBuilder name = new SpannableStringBuilder();
        for (int i = 0; i < content.length; i++) {
            name.append(content[i]);
        }

        int nameStartSpan = content[0].length();
        int nameEndSpan = nameStartSpan + content[1].length();
        InputObject nameLink = new InputObject();
        nameLink.setStartSpan(nameStartSpan);
        nameLink.setEndSpan(nameEndSpan);
        // Both links use the same builder, so both spans land on the single text that is
        // displayed.
        nameLink.setStringBuilder(name);
        nameLink.setMultiActionTextviewClickListener(myMultiActionClickListener);
        nameLink.setOperationType(NAME_CLICKED);
        MultiActionTextView.addActionOnTextViewWithLink(nameLink);

        int contentStartSpan = nameEndSpan + content[2].length();
        int contentEndSpan = contentStartSpan + content[3].length();
        InputObject contentLink = new InputObject();
        contentLink.setStartSpan(contentStartSpan);
        contentLink.setEndSpan(contentEndSpan);
        contentLink.setStringBuilder(name);
        contentLink.setMultiActionTextviewClickListener(myMultiActionClickListener);
        contentLink.setOperationType(CONTENT_CLICKED);
        MultiActionTextView.addActionOnTextViewWithLink(contentLink);

        MultiActionTextView.setSpannableText(viewBinding.alertContent, name, getResources().getColor(R.color.alert_confirm));
        // LinkMovementMethod lets the clickable spans receive taps.
        viewBinding.alertContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public class MyMultiActionClickListener implements MultiActionTextviewClickListener {
        @Override
        public void onTextClick(InputObject obj) {
            // Dispatches on the code set when the link was built; a code without a case does
            // nothing.
            switch (obj.getOperationType()) {
                case NAME_CLICKED:
                    /*跳转用户协议页面*/
                    mOnClickListener.onProtocolClick();
                    break;
                case ACTION_CLICKED:
                    break;
                case CONTENT_CLICKED:
                    /*跳转隐私政策页面*/
                    mOnClickListener.onPrivacyClick();
                    break;
                default:
                    break;
            }
        }
    }


    private void setContent() {
        viewBinding.alertContent.setHighlightColor(getResources().getColor(android.R.color.transparent));
        viewBinding.alertContent.setTextColor(getResources().getColor(R.color.main_text_color));
        // The listener is created before multiActionTextViewWithLink runs, because that method
        // copies this reference into each link. Building the links first would give them a null
        // listener.
        myMultiActionClickListener = new MyMultiActionClickListener();
        String[] content = {
                getResources().getString(R.string.alert_content1),
                getResources().getString(R.string.label_protocol),
                getResources().getString(R.string.alert_content2),
                getResources().getString(R.string.label_privacy_policy),
                getResources().getString(R.string.alert_content3)
        };
        multiActionTextViewWithLink(content);

        RxView.clicks(viewBinding.alertConfirm, view -> {
            // Agreeing closes the dialog before the callback. Disagreeing only calls back and
            // leaves the dialog open for the caller to handle.
            dismiss();
            mOnClickListener.onConfirmClick();
        });
        RxView.clicks(viewBinding.alertCancel, view ->
                mOnClickListener.onCancelClick());
    }

    /**
     * 用于保持点击回调，操作后可以随时接入事件
     */
    public interface OnClickListener {
        /**
         * 同意
         */
        void onConfirmClick();

        /**
         * 不同意
         */
        void onCancelClick();

        /**
         * 《用户协议》链接
         */
        void onProtocolClick();

        /**
         * 《隐私政策》链接
         */
        void onPrivacyClick();
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void initData() {
        setContent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_Dialog);
        // Restored without its listener, it closes; the start screen asks again after its video.
        if (mOnClickListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after the dialog window exists, so the area behind the layout
        // stays transparent.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
