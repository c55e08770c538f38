/*
 * Centered modal that loads the current album's cover from AudioHelper and forwards its two
 * buttons to the OnClickListener. Neither button dismisses the dialog here, so the listener
 * decides when it closes.
 */
package com.evrilix.htsoundpaint.module.audio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogAudioPayBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.module.audio.app.AudioHelper;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * 试听结束后的开通会员弹窗：显示当前专辑封面，“开通”回调 next，关闭按钮回调 close。
 */
public class AudioPayDialog extends Dialog {
    private DialogAudioPayBinding vb;
    private OnClickListener mOnClickListener;

    public AudioPayDialog(Context context) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
    }

    public interface OnClickListener {
        void close();

        void next();
    }

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb = DialogAudioPayBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        // Only outside touches are disabled, so a back press still cancels the dialog.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        // With no current album, the cover view keeps its layout default.
        AlbumInfo album = AudioHelper.getAlbum();
        if (album != null) {
            // The album's cover path is appended to AppContext.picUrl() and drawn with 10 as the
            // corner value.
            GlideUtil.intoCorner(getContext(), 10, AppContext.picUrl() + album.getPicresurl(), vb.ivCover);
        }
        // The listener is read at click time, so setOnClickListener works whether it is called
        // before or after show.
        RxView.clicks(vb.ivClose, v -> {
            if (mOnClickListener != null) mOnClickListener.close();
        });
        RxView.clicks(vb.ivOpenVip, v -> {
            if (mOnClickListener != null) mOnClickListener.next();
        });
    }
}
