/*
 * A centered, full-width alert dialog whose content text is built from a four-part string array,
 * with the second and fourth parts made into clickable links. Either constructor inflates the
 * layout and caches the views. setContent then fills the title and buttons, builds the linked
 * content, wires the buttons to the caller's OnClickListener and sizes the window. Link taps reach
 * the inner MyMultiActionClickListener, which maps each span's operation type to onProtocolClick
 * or onPrivacyClick on the listener held in mOnClickListener. That listener must therefore be set
 * before a link is tapped.
 */
package com.evrilix.htsoundpaint.weight.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.ColorUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.textview.InputObject;
import com.evrilix.htsoundpaint.weight.textview.MultiActionTextView;
import com.evrilix.htsoundpaint.weight.textview.MultiActionTextviewClickListener;

/**
 * 通用的弹窗
 */
public class CustomAlertDialog extends AppCompatDialog {

    /**
     * Uses the shared alert style and leaves type at -1.
     */
    public CustomAlertDialog(@NonNull Context context) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        initDialog();
    }

    private Context context;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView btnCancel;
    private TextView btnConfirm;
    private MyMultiActionClickListener myMultiActionClickListener;

    /**
     * Operation-type tags stored on each InputObject and matched in
     * MyMultiActionClickListener.onTextClick to choose the callback.
     */
    private final int NAME_CLICKED = 1;
    private final int ACTION_CLICKED = 2;
    private final int CONTENT_CLICKED = 3;
    /**
     * Stays -1 unless the two-argument constructor supplies a value.
     */
    private int type = -1;

    public CustomAlertDialog (@NonNull Context context , int type) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        this.type = type;
        initDialog();
    }
    /**
     * Runs from both constructors, so the view fields exist before setContent is called.
     * setCanceledOnTouchOutside(false) keeps outside taps from dismissing the dialog, and the
     * transparent highlight color hides the press highlight on link spans.
     */
    private void initDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_alert_dialog, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);

        tvTitle = findViewById(R.id.alert_title);
        tvContent = findViewById(R.id.alert_content);
        btnCancel = findViewById(R.id.alert_cancel);
        btnConfirm = findViewById(R.id.alert_confirm);
        tvContent.setHighlightColor(ColorUtils.getColor(android.R.color.transparent));
        tvContent.setTextColor( ColorUtils.getColor(R.color.main_text_color) );
        myMultiActionClickListener = new MyMultiActionClickListener();
    }

    private void setAddressView(){

    }

    /**
     * Expects at least four parts. It appends them all into one builder, then marks content[1] and
     * content[3] as link spans using running offsets. For example, {"Read ", "Terms", " and ",
     * "Policy"} gives [5,10) tagged NAME_CLICKED and [15,21) tagged CONTENT_CLICKED. Fewer than
     * four elements throws ArrayIndexOutOfBoundsException, and any parts after the fourth are
     * appended as plain text.
     */
    private void multiActionTextViewWithLink(String[] content) {
        SpannableStringBuilder mStringBuilder = new SpannableStringBuilder();
        for (String text : content) {
            mStringBuilder.append(text);
        }

        InputObject inputObject1 = new InputObject();

        int startSpan1 = content[0].length();
        int endSpan1 = startSpan1 + content[1].length();

        inputObject1.setStartSpan(startSpan1);
        inputObject1.setEndSpan(endSpan1);
        inputObject1.setStringBuilder(mStringBuilder);
        inputObject1.setMultiActionTextviewClickListener(myMultiActionClickListener);
        inputObject1.setOperationType(NAME_CLICKED);
        MultiActionTextView.addActionOnTextViewWithLink(inputObject1);

        // The second span starts after the first link plus the plain third part, so it lands
        // exactly on content[3].
        int startSpan3 = content[2].length() + endSpan1;
        int endSpan3 = startSpan3 + content[3].length();
        InputObject inputObject2 = new InputObject();
        inputObject2.setStartSpan(startSpan3);
        inputObject2.setEndSpan(endSpan3);
        inputObject2.setStringBuilder(mStringBuilder);
        inputObject2.setMultiActionTextviewClickListener(myMultiActionClickListener);
        inputObject2.setOperationType(CONTENT_CLICKED);
        MultiActionTextView.addActionOnTextViewWithLink(inputObject2);

        // Puts the spanned text into tvContent, passing the alert_confirm color for the links.
        MultiActionTextView.setSpannableText(tvContent, mStringBuilder,ColorUtils.getColor(R.color.alert_confirm));

    }

    private OnClickListener mOnClickListener;
    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Call this before show so the texts, links, button handlers and window size are in place. The
     * button handlers capture the onClickListener parameter rather than the field, so a later
     * setOnClickListener changes the link callbacks but not the button callbacks.
     */
    public void setContent(String title, String[] content, String mCancel, String mConfirm, OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        tvTitle.setText(title);

        btnCancel.setText(mCancel);
        btnConfirm.setText(mConfirm);
        multiActionTextViewWithLink(content);
        multiActionTextViewWithLink(content);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onCancelClick();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onConfirmClick();
            }
        });

        // Stretches the window to full width with content height, removes the decor view padding
        // and centers the dialog.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(attributes);
    }

    /**
     * Replaces only the listener used by link taps; the button handlers keep the one given to
     * setContent.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;

    }

    @Override
    public void show() {
        super.show();
    }

    public interface OnClickListener {

        void onConfirmClick();
        void onCancelClick();

        void onProtocolClick();

        void onPrivacyClick();
    }

    public class MyMultiActionClickListener implements MultiActionTextviewClickListener {

        @Override
        public void onTextClick(@NonNull InputObject mInputObject) {
            // Operation types other than the two below do nothing. A tap with mOnClickListener
            // still null throws NullPointerException.
            switch (mInputObject.getOperationType()) {

                case NAME_CLICKED:
                    mOnClickListener.onProtocolClick();
                    break;

                case CONTENT_CLICKED:
                    mOnClickListener.onPrivacyClick();
                    break;
            }
        }
    }

}
