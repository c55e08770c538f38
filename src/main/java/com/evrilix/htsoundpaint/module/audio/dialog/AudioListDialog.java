/*
 * Shows an album's track list as a bottom sheet, keeping its own copy of the current index, album
 * name and list, while play mode and album unlock state are read live from the controller picked
 * by type. onCreate sets up the window and adapter, then showList draws everything. setAlbumData,
 * setPlayCurrent and setPlayerState may be called before or after onCreate, and they touch views
 * only once the binding exists. Row taps, the open-VIP button and the change-album area go to the
 * OnClickListener, while the play-mode toggle writes straight to the controller.
 */
package com.evrilix.htsoundpaint.module.audio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogAudioListBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.module.audio.adapter.AudioListAdapter;
import com.evrilix.htsoundpaint.module.audio.app.AudioHelper;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioController;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioSecondaryController;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.PlayMode;
import com.evrilix.htsoundpaint.module.audio.util.TopSmoothScroller;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

/**
 * 专辑的播放列表：当前播放的一行高亮，可切换单曲循环/顺序播放、换一个专辑、开通会员。
 * type 为 1 时对应一级播放器 AudioController，其他值对应二级播放器 AudioSecondaryController。
 */
public class AudioListDialog extends Dialog {
    private final int type;
    /**
     * Index of the playing row. When it is out of range, no row is marked and no scroll happens.
     */
    private int currentPage;
    private String albumName;
    private List<Audio> audioList;
    private DialogAudioListBinding vb;
    private AudioListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private OnClickListener mOnClickListener;

    public AudioListDialog(Context context, int type, int currentPage, String albumName, List<Audio> audioList) {
        // The bottom-dialog style goes with the bottom gravity and full screen width set in
        // onCreate.
        super(context, R.style.Widget_LazyOrder_BottomDialog);
        this.type = type;
        this.currentPage = currentPage;
        this.albumName = albumName;
        this.audioList = audioList;
    }

    public interface OnClickListener {
        void onClickOpenVip();

        void onItemClick(Audio audio, int position);

        void onChangeAlbum();
    }

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb = DialogAudioListBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        Window window = getWindow();
        // The window is resized after setContentView so the sheet spans the screen width and is
        // only as tall as its content.
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setWindowAnimations(R.style.Widget_LazyOrder_BottomDialog_Animation);
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ScreenUtils.getScreenWidth();
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);

        // The adapter also receives type, so rows can be drawn for the matching player.
        adapter = new AudioListAdapter(R.layout.recy_item_audio, type);
        layoutManager = new LinearLayoutManager(getContext());
        vb.audioRecyclerview.setLayoutManager(layoutManager);
        vb.audioRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (mOnClickListener != null) {
                // The Audio is taken from the adapter's current data, which setList keeps equal to
                // audioList.
                mOnClickListener.onItemClick((Audio) a.getData().get(position), position);
            }
        });
        // viewBg is the backdrop area. Tapping it closes the sheet without notifying the listener.
        RxView.clicks(vb.viewBg, v -> dismiss());
        RxView.clicks(vb.ivOpemVip, v -> {
            if (mOnClickListener != null) mOnClickListener.onClickOpenVip();
        });
        RxView.clicks(vb.layoutChangeAlbum, v -> {
            if (mOnClickListener != null) mOnClickListener.onChangeAlbum();
        });
        RxView.clicks(vb.layerPlayMode, v -> {
            // The toggle flips between two modes only. REPEAT becomes ORDER, and any other mode,
            // ORDER included, becomes REPEAT.
            PlayMode mode = getPlayMode() == PlayMode.REPEAT ? PlayMode.ORDER : PlayMode.REPEAT;
            if (type == 1) {
                AudioController.getInstance().setPlayMode(mode);
            } else {
                AudioSecondaryController.getInstance().setPlayMode(mode);
            }
            ToastUtils.showToast(getContext().getString(mode == PlayMode.REPEAT ? R.string.toast_single_mode : R.string.toast_list_mode));
            // The icon and label are refreshed by reading the mode back from the controller, not
            // from the local value.
            showPlayMode();
        });
        showList();
    }

    private PlayMode getPlayMode() {
        // Any type other than 1 reads from AudioSecondaryController, so the two getters and the
        // toggle always use the same controller.
        return type == 1 ? AudioController.getInstance().getPlayMode() : AudioSecondaryController.getInstance().getPlayMode();
    }

    private AlbumInfo getAlbum() {
        return type == 1 ? AudioController.getInstance().getAlbum() : AudioSecondaryController.getInstance().getAlbum();
    }

    private void showPlayMode() {
        PlayMode mode = getPlayMode();
        vb.ivPlayMode.setImageResource(AudioHelper.getLoopIcon(mode));
        vb.tvPlayMode.setText(mode == PlayMode.REPEAT ? R.string.toast_single_mode : R.string.toast_list_mode);
    }

    private void showList() {
        vb.tvAlbumName.setText(albumName);
        // getAlbum may return null, in which case the open-VIP button stays visible.
        AlbumInfo album = getAlbum();
        // 已解锁的专辑不显示开通会员
        vb.ivOpemVip.setVisibility(album != null && album.getUnlock() == 1 ? View.GONE : View.VISIBLE);
        showPlayMode();
        // Row states must be written into the Audio objects before setList hands the list to the
        // adapter, so the highlighted row is right on first bind.
        setState();
        adapter.setList(audioList);
        // The first scroll uses normal speed. Later track changes in setPlayCurrent pass true for
        // a slower scroll.
        scrollToCurrent(false);
    }

    private void scrollToCurrent(boolean slow) {
        // With currentPage 5 and a list of 3 items, the method returns without scrolling.
        if (audioList == null || currentPage < 0 || currentPage >= audioList.size()) {
            return;
        }
        // Posting waits until the RecyclerView has laid out the new list, so the scroller can find
        // the target position.
        vb.audioRecyclerview.post(() -> {
            RecyclerView.SmoothScroller scroller = new TopSmoothScroller(getContext(), slow);
            scroller.setTargetPosition(currentPage);
            layoutManager.startSmoothScroll(scroller);
        });
    }

    // 只有 currentPage 这一行是播放状态
    private void setState() {
        // A null list leaves every row untouched.
        if (audioList == null) {
            return;
        }
        // Every item gets a value, so a row marked playing under an earlier index is reset to 0.
        for (int i = 0; i < audioList.size(); i++) {
            audioList.get(i).setState(i == currentPage ? 1 : 0);
        }
    }

    /**
     * 换了专辑或列表
     */
    public void setAlbumData(int currentPage, String albumName, List<Audio> audioList) {
        this.currentPage = currentPage;
        this.albumName = albumName;
        this.audioList = audioList;
        // vb is null until onCreate. Calls made before then only store the fields, and onCreate's
        // showList draws them later.
        if (vb != null) {
            showList();
        }
    }

    /**
     * 当前播放切到第 index 首
     */
    public void setPlayCurrent(int index) {
        // The index is saved even before onCreate, so the first showList highlights it.
        currentPage = index;
        if (vb != null) {
            setState();
            // The whole list is resubmitted so both the old and the new playing rows redraw.
            adapter.setList(audioList);
            scrollToCurrent(true);
        }
    }

    /**
     * @param state 1 播放中，其他为暂停
     */
    public void setPlayerState(int state) {
        // A missing binding, a null list or an out-of-range currentPage makes the call do nothing.
        if (vb == null || audioList == null || currentPage < 0 || currentPage >= audioList.size()) {
            return;
        }
        Audio audio = audioList.get(currentPage);
        // Comparing with the stored state skips redrawing when the same state is reported again.
        if (state != audio.getState()) {
            audio.setState(state);
            // Only the playing row is refreshed. The payload differs between state 1 and any other
            // state, so the adapter can update that row partially.
            adapter.notifyItemChanged(currentPage, state == 1 ? 2005 : 2019);
        }
    }
}
