/*
 * Shows a reader's recorded works for one book, plays their audio and shares them. initData asks
 * the presenter for the works of the book whose id came in the Intent. The presenter answers
 * through queryMyReadWorks, which loads the cover, attaches each work's audio clips and fills the
 * list. A row's play button starts that work's clips in order through MediaPlayerManager, and
 * onCompletion moves on to the next clip. setPlayerState and resetListPlayState keep each row's
 * play icon in step. A row's share button stores that work and opens a dialog whose callbacks
 * reach setShare; initView sizes the views and must set radius, wScale and itemSpace before
 * queryMyReadWorks uses them.
 */
package com.evrilix.htsoundpaint.module.read.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityMyReadCWriterBinding;
import com.evrilix.htsoundpaint.model.bean.AudioUrlScoreRecord;
import com.evrilix.htsoundpaint.module.read.adapter.ReadChineseWorkAdapter;
import com.evrilix.htsoundpaint.module.read.model.BookWork;
import com.evrilix.htsoundpaint.module.read.model.ReadWork;
import com.evrilix.htsoundpaint.module.read.mvp.LibraryPresenter;
import com.evrilix.htsoundpaint.ui.dialog.SharePortraitDialog;
import com.evrilix.htsoundpaint.ui.dialog.SharePortraitListeners;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.ShareUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.BookMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

//个人阅读作品页面
public class MyReadChineseWriterActivity extends BaseActivity<ActivityMyReadCWriterBinding> implements BookMvpView.MyWorkMvpView, MediaPlayer.OnCompletionListener, SharePortraitDialog.OnItemClickListener {

    @InjectPresenter
    public LibraryPresenter presenter;

    private int playState = 0;//0未播放，1播放中
    /**
     * Index into audioUrls of the clip now playing; onCompletion advances it, and both a new play
     * tap and the end of the list reset it to 0.
     */
    private int curPos;
    private int bookid;
    private ReadChineseWorkAdapter workAdapter;
    /**
     * Clips of the work last started from a row; initData sets it to an empty list so the size
     * checks in onCompletion never see null.
     */
    private List<AudioUrlScoreRecord.AudioUrlScore> audioUrls;
    /**
     * Set to 2 by a row play tap; only then does onCompletion clear every row's state when the
     * last clip ends.
     */
    private int type;

    private float wScale, hScale;
    private Drawable borderDrawable, titleBg;
    private int radius, itemSpace;
    private SharePortraitDialog dialog;
    /**
     * Row whose share button was tapped last; setShare reads its link and rank.
     */
    private BookWork shareWork;
    /**
     * Supplies the cover URL, book name and read-book count used in the share text.
     */
    private ReadWork mReadWork;
    private BookWork bestWork;

    @Override
    public void fail(int method, String message) {
        // Shared by every presenter method that fails: hides the spinner shown by initData and
        // shows the message.
        dismissLoading();
        ToastUtils.showToast(message);
    }

    /**
     * Puts every row back to state 0 and refreshes all rows with the play-state payload, so the
     * adapter can rebind only the play icon rather than the whole row.
     */
    private void resetListPlayState() {
        for (BookWork reportCommentWork : workAdapter.getData()) {
            reportCommentWork.setState(0);
        }
        workAdapter.notifyItemRangeChanged(0, workAdapter.getItemCount(), Constants.ClickType.MYWORK_PLAY_STATE);
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.icBack, view -> {
            // Releases the player before finishing so audio does not keep playing after the page
            // closes.
            MediaPlayerManager.release();
            finish();
        });
    }

    @Override
    public void initData() {
        audioUrls = new ArrayList<>();
        if (getIntent() != null) {
            // A missing "id" extra gives 0; the spinner stays up until fail or queryMyReadWorks
            // dismisses it.
            bookid = getIntent().getIntExtra("id", 0);
            showLoading();
            presenter.queryMyReadWorks(bookid);
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
        setIsAnimator(false);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        // Hides the bars again on every system UI visibility change, so bars revealed by a swipe
        // are hidden once more.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (DensityUtil.isTablet(this)) {
            hScale = ViewUtils.getHeightScale(820);
            // On tablets the width scale comes from screen height, not width: a 1200 px screen
            // height gives 1200 × 1.4390243902 / 1180 ≈ 1.463.
            wScale = (ScreenUtils.getScreenHeight() * 1.4390243902F) / 1180;
            radius = (int) (30 * hScale);
            itemSpace = (int) (10 * hScale);
            int bgHeight = (int) (434 * hScale);
            int bgWidth = (int) (bgHeight * 2.235023F);
            int bgHMargin = (int) (105 * wScale);
            GradientDrawable press = ImageUtils.getDrawableShape(R.color.white, (int) (70 * hScale), 0);
            vb.viewBg.setBackground(press);
            GradientDrawable drawableShape = ImageUtils.getDrawableShape(R.color.white, (int) (70 * hScale));
            vb.viewBg.setBackground(drawableShape);

            borderDrawable = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, radius, (int) (7 * wScale), R.color.select_pic_border);
            vb.ivItemBorder.setBackground(borderDrawable);
            titleBg = ImageUtils.getDrawableShape(R.color.read_word_page_color, (int) (23 * hScale));
            vb.tvTitle.setBackground(titleBg);
            vb.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24 * wScale);
            vb.tvTitle.setPadding((int) (23 * wScale), 0, (int) (23 * wScale), 0);
            // If the design-width card plus both margins is wider than the screen, the width is
            // cut to fit and the height is scaled by the same ratio, so the card keeps its shape.
            if (bgWidth + 2 * bgHMargin > ScreenUtils.getScreenWidth()) {
                int bgMaxWidth = ViewUtils.getWidthForReal(mContext) - 2 * bgHMargin;
                ConstraintLayout.LayoutParams bgLpt = (ConstraintLayout.LayoutParams) vb.viewBg.getLayoutParams();
                bgLpt.width = bgMaxWidth;
                bgLpt.height = (int) (bgHeight * ((bgMaxWidth * 1.0f) / bgWidth));
            }

        } else {
            // Phone layouts are scaled from a 374 px design height and an 812 px landscape design
            // width.
            hScale = ViewUtils.getHeightScale(374);
            wScale = ViewUtils.getWidthScaleForLand(812);
            radius = (int) (16 * hScale);
            itemSpace = (int) (18 * hScale);
            int bgHeight = (int) (228 * hScale);
            int bgWidth = (int) (bgHeight * 2.4649122F);
            int bgHMargin = (int) (64 * wScale);
            GradientDrawable press = ImageUtils.getDrawableShape(R.color.intread_word_page_color, (int) (18 * hScale), 0);
            vb.viewBg.setBackground(press);
            GradientDrawable drawableShape = ImageUtils.getDrawableShape(R.color.white, (int) (34 * hScale));
            vb.viewBg.setBackground(drawableShape);
            borderDrawable = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, radius, (int) (4 * wScale), R.color.select_pic_border);
            vb.ivItemBorder.setBackground(borderDrawable);
            titleBg = ImageUtils.getDrawableShape(R.color.read_word_page_color, (int) (17 * hScale));
            vb.tvTitle.setBackground(titleBg);
            vb.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * wScale);
            vb.tvTitle.setPadding((int) (15 * wScale), 0, (int) (15 * wScale), 0);
            // Example with both scales at 1: bgWidth = (int)(228 × 2.4649122) = 561 and margins
            // 128 give 689; on a 640 px screen the width becomes 512 and the height 228 × 512 /
            // 561 ≈ 208.
            if (bgWidth + 2 * bgHMargin > ScreenUtils.getScreenWidth()) {
                int bgMaxWidth = ViewUtils.getWidthForReal(mContext) - 2 * bgHMargin;
                ConstraintLayout.LayoutParams bgLpt = (ConstraintLayout.LayoutParams) vb.viewBg.getLayoutParams();
                bgLpt.width = bgMaxWidth;
                bgLpt.height = (int) (bgHeight * ((bgMaxWidth * 1.0f) / bgWidth));
            }
        }

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // When the last clip ends, playback stops and the index goes back to 0. Otherwise the next
        // clip starts with this activity as its listener again, so a work with 3 clips plays index
        // 0, 1 and 2 and then stops. With an empty list, curPos only moves to 1 and the size check
        // skips playback.
        if (curPos == audioUrls.size() - 1) {
            if (type == 2) {
                resetListPlayState();
            }
            playState = 0;
            curPos = 0;
        } else {
            curPos++;
            if (curPos < audioUrls.size()) {
                MediaPlayerManager.playMusic(AppContext.picUrl() + audioUrls.get(curPos).getAudioUrl(), this);
                playState = 1;
            }
        }
    }

    @Override
    public void queryMyReadWorks(ReadWork readwork) {
        dismissLoading();
        mReadWork = readwork;
        GlideUtil.intoCornerForPx(this, radius, AppContext.picUrl() + readwork.getPicresurl(), vb.ivPic);
        if (readwork.getBookWorks() != null && readwork.getBookWorks().size() >= 1) {
            List<BookWork> bookWorks = readwork.getBookWorks();
            for (BookWork bookWork : bookWorks) {
                // This local list hides the field of the same name; only non-empty lists are
                // attached to a work.
                List<AudioUrlScoreRecord.AudioUrlScore> audioUrls = presenter.getAudioUrls(bookWork);
                if (audioUrls != null && audioUrls.size() > 0) {
                    bookWork.setAudioList(audioUrls);
                }
            }
            workAdapter = new ReadChineseWorkAdapter(R.layout.recy_item_read_c_work, wScale);
            workAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    BookWork bookWork = (BookWork) adapter.getData().get(position);
                    int id = view.getId();
                    // A play tap points the field audioUrls at this row's clips and restarts from
                    // clip 0, so onCompletion then chains through this work. State 1 on the row
                    // pauses playback; any other state starts the first clip. Rows without audio
                    // ignore the tap.
                    if (id == R.id.iv_play) {
                        type = 2;
                        playState = 0;
                        if (bookWork != null && bookWork.getAudioList() != null && bookWork.getAudioList().size() >= 1) {
                            audioUrls = bookWork.getAudioList();
                            curPos = 0;
                            if (curPos < audioUrls.size()) {
                                if (bookWork.getState() == 1) {
                                    MediaPlayerManager.pause();
                                } else {
                                    MediaPlayerManager.playMusic(AppContext.picUrl() + audioUrls.get(curPos).getAudioUrl(), MyReadChineseWriterActivity.this);
                                }
                                setPlayerState(bookWork, position);
                            }
                        }
                    } else if (id == R.id.iv_share) {
                        // Stored before the dialog opens because the share callbacks arrive later
                        // and have no position.
                        shareWork = bookWork;
                        showShareDialog();
                    }
                }
            });
            workAdapter.setList(bookWorks);
            vb.workRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            // The decoration is added only if none exists, so a second response does not stack
            // spacing.
            if (vb.workRecyclerview.getItemDecorationCount() == 0) {
                vb.workRecyclerview.addItemDecoration(new SpaceItemDecoration(itemSpace, RecyclerView.VERTICAL));
            }
            vb.workRecyclerview.setAdapter(workAdapter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback when the page leaves the foreground; row icons keep their current state.
        MediaPlayerManager.pause();
    }

    @Override
    public void onDestroy() {
        // The shared player is released before the base class tears the activity down.
        MediaPlayerManager.release();
        super.onDestroy();
    }

    /**
     * Rows are matched by work id, not by position. The tapped row flips 1 to 2 and any other
     * state to 1, and every other row is set to 2. Example: with row A at 1, tapping A sets it to
     * 2; tapping B then sets B to 1 and A to 2.
     */
    public void setPlayerState(BookWork playerWork, int pos) {
        for (BookWork work : workAdapter.getData()) {
            if (playerWork.getWorkId() == work.getWorkId()) {
                work.setState(work.getState() == 1 ? 2 : 1);
            } else {
                work.setState(2);
            }
        }
        workAdapter.notifyItemRangeChanged(0, workAdapter.getItemCount(), Constants.ClickType.MYWORK_PLAY_STATE);
    }

    private void showShareDialog() {
        dialog = new SharePortraitDialog(mContext, mContext, 3, ScreenUtils.getScreenWidth(), 0);
        dialog.setOnItemClickListener(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_share_portrait);
        // Skips showing the dialog if the activity is already finishing, since a dialog cannot
        // attach to a window that is going away.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWxClick() {
        // WX shares to a chat and WXCIRCLE to the friends feed; both go through setShare.
        setShare(ShareUtils.WX);
    }

    @Override
    public void onFriendClick() {
        setShare(ShareUtils.WXCIRCLE);
    }

    @Override
    public void onSavePicClick() {
        // Saving the picture is handed to SharePortraitListeners with this activity.
        SharePortraitListeners.bindItemClickListener(this);
    }

    private void setShare(int wxcircle) {
        // Sharing needs a stored work with a non-empty H5 link; otherwise a "no share content"
        // toast is shown. The title is built from the book count, the work's rank and the book
        // name.
        if (shareWork != null && !TextUtils.isEmpty(shareWork.getWorkShareH5())) {
            ShareUtils.setShareUrl(this, wxcircle, shareWork.getWorkShareH5(), AppContext.picUrl() + mReadWork.getPicresurl(),
                    "我在星光伴读APP已阅读"+mReadWork.getReadBookNum()+"本,这是第"+shareWork.getWorkRankNum()+"个作品《" + mReadWork.getName() + "》",
                    "星光伴读-独家引进培生英文绘本和中文大奖绘本，让每个孩子都成为自信的双语阅读者", null);
        } else {
            ToastUtils.showToast("暂无分享内容");
        }
    }
}
