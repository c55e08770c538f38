/*
 * Shows one book's reading record: its cover, the best recorded work with score and date, and a
 * list of all works, each of which can be played and shared. initInvoke forces landscape and hides
 * the system bars, initView derives scales and backgrounds, then initData asks LibraryPresenter
 * for the works of the book id passed as the "id" extra, and the answer arrives through
 * queryMyReadWorks or fail. Playback uses one queue: audioUrls holds the chosen work's clips,
 * curPos moves through them as onCompletion fires, and type records whether the best-work button
 * or a list row started it. Sharing sets shareWork, opens the dialog, and its callbacks pass a
 * channel to setShare.
 */
package com.evrilix.htsoundpaint.module.read.ui;

import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityMyReadWriterBinding;
import com.evrilix.htsoundpaint.model.bean.AudioUrlScoreRecord;
import com.evrilix.htsoundpaint.module.read.adapter.ReadWorkAdapter;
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
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.BookMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * 我的读写---个人主页
 */
public class MyReadWriterActivity extends BaseActivity<ActivityMyReadWriterBinding> implements BookMvpView.MyWorkMvpView, MediaPlayer.OnCompletionListener, SharePortraitDialog.OnItemClickListener {
    /**
     * Requests go out from initData; results come back through queryMyReadWorks and fail.
     */
    @InjectPresenter
    public LibraryPresenter presenter;
    private int playState = 0;//1是播放 0暂停

    //书本相关
    private int bookid;//书本id
    /**
     * Set by queryMyReadWorks; setShare reads its cover path, read count and name from it.
     */
    private ReadWork mReadWork;
    private int radius;//圆角
    private int itemSpace;//item间距
    /**
     * Built only in queryMyReadWorks when the book has at least one work; resetListPlayState and
     * setPlayerState walk its data.
     */
    private ReadWorkAdapter workAdapter;
    /**
     * Work shown in the best-work panel; while it is null the play and share buttons return early.
     */
    private BookWork bestWork;
    //播放相关
    private List<AudioUrlScoreRecord.AudioUrlScore> audioUrls;//播放音频的列表
    /**
     * Index into audioUrls of the clip now playing; every new play request resets it to 0 and
     * onCompletion advances it.
     */
    private int curPos;//当前播放的序号
    private float wScale, hScale;//适配参数
    private BookWork shareWork;//当前选择要分享的书籍
    /**
     * Replaced by a new instance on each showShareDialog call.
     */
    private SharePortraitDialog dialog;//分享弹窗
    //标记
    private int type = 0;//1是我的最佳 2是我的作品
    public MyReadWriterActivity() {
    }

    /**
     * Sets every row to state 0, then refreshes all rows with the MYWORK_PLAY_STATE payload so the
     * adapter gets a partial update.
     */
    private void resetListPlayState() {
        for (BookWork tempWork : workAdapter.getData()) {
            tempWork.setState(0);
        }
        workAdapter.notifyItemRangeChanged(0, workAdapter.getItemCount(), Constants.ClickType.MYWORK_PLAY_STATE);
    }

    /**
     * Play image while playState is 1, pause image otherwise; only the best-work button uses it.
     */
    private void setPlayIcon() {
       GlideUtil.intoDefault(this,playState == 1?R.mipmap.read_work_best_play:R.mipmap.read_work_best_pause,vb.ivBestPlay);
    }
    /**
     * 分享当前选择的作品
     *
     * @param type 分享渠道
     */
    private void setShare(int type) {
        // No selected work or an empty share link ends here with a toast, so no channel is opened.
        if (shareWork == null || TextUtils.isEmpty(shareWork.getWorkShareH5())) {
            ToastUtils.showToast("暂无分享内容");
            return;
        }
        // The title joins the book's read count, the work's rank and the book name; the image URL
        // is the picture base URL plus the book's relative cover path.
        ShareUtils.setShareUrl(this, type, shareWork.getWorkShareH5(), AppContext.picUrl() + mReadWork.getPicresurl(), "我在豚小蒙APP已阅读" + mReadWork.getReadBookNum() + "本,这是第" + shareWork.getWorkRankNum() + "个作品《" + mReadWork.getName() + "》", "豚小蒙-独家引进培生英文绘本和中文大奖绘本，让每个孩子都成为自信的双语阅读者", null);
    }

    /**
     * 展示分享页面
     */
    private void showShareDialog() {
        // A new dialog with this activity as listener is built each time; show is skipped while
        // finishing, because showing a dialog on a finishing activity can fail with a bad window
        // token.
        dialog = new SharePortraitDialog(mContext, mContext, 3, ScreenUtils.getScreenWidth(), 0);
        dialog.setOnItemClickListener(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_share_portrait);
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void fail(int validate, String error) {
        // Clears the loading indicator started in initData before showing the presenter's message.
        dismissLoading();
        ToastUtils.showToast(error);
    }

    @Override
    public void initClick() {
        //返回
        RxView.clicks(vb.icBack, o -> {
            // The shared player is released before leaving so audio does not go on after finish.
            MediaPlayerManager.release();
            finish();
        });
        //播放最佳作品
        RxView.clicks(vb.ivBestPlay, o -> {
            if (type == 2) {//如果是作品列表里面点击的 那么先把作品列表里面的状态都重置下
                resetListPlayState();
            }
            // From here the best work owns the queue, so completing its last clip leaves the list
            // rows alone.
            type = 1;
            // With no audio, type has already moved to 1 but playState and the icon stay as they
            // were.
            if (bestWork == null || bestWork.getAudioList() == null || bestWork.getAudioList().size() < 1) {
                return;
            }
            audioUrls = bestWork.getAudioList();
            curPos = 0;
            if (audioUrls.size() > 0) {//有音频才播放
                // Toggle: from 0 the first clip goes to playMusic, from 1 the player pauses.
                // Because curPos was reset above, pressing again after a pause also calls
                // playMusic with the first clip's URL.
                playState = playState == 1 ? 0 : 1;
                //播放第一首
                if (playState == 1) {
                    MediaPlayerManager.playMusic(AppContext.picUrl() + audioUrls.get(curPos).getAudioUrl(), MyReadWriterActivity.this);
                } else {
                    MediaPlayerManager.pause();
                }
                setPlayIcon();
            }
        });
        //分享
        RxView.clicks(vb.ivBestShare, o -> {
            if (bestWork == null) {
                return;
            }
            // shareWork decides which work setShare uses once a channel is picked.
            shareWork = bestWork;
            showShareDialog();
        });
    }

    @Override
    public void initData() {
        // Starts empty so onCompletion has a list to measure before any play request.
        audioUrls = new ArrayList<>();
        if (getIntent() != null) {
            // Falls back to 0 when the extra is absent; the query is still sent with that id.
            bookid = getIntent().getIntExtra("id", 0);
            showLoading();
            presenter.queryMyReadWorks(bookid);
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(Configuration.ORIENTATION_LANDSCAPE);
        setIsAnimator(false);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        // These two BarUtils calls run again on every system UI visibility change, not only once at
        // start-up.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(i -> {
            BarUtils.setStatusBarVisibility(getWindow(), false);
            BarUtils.setNavBarVisibility(getWindow(), false);
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (DensityUtil.isTablet(this)) {
            // Tablets use a reference height of 820, phones 374; sizes in each branch are design
            // values times hScale or wScale. With hScale 1.5 the cover radius is 45 px and the row
            // spacing 15 px.
            hScale = ViewUtils.getHeightScale(820);
            // 1.4390244 equals 1180 / 820, so this reduces to ScreenUtils.getScreenHeight() / 820. For example, 820
            // gives a wScale of 1.0.
            wScale = ScreenUtils.getScreenHeight() * 1.4390244f / 1180;
            radius = (int) (30 * hScale);
            itemSpace = (int) (10 * hScale);
            // Estimates the panel width from the landscape height plus twice 83 scaled by wScale;
            // if that exceeds the screen width the panel is sized from the real width with height
            // 0.474 of width. A real width of 2000 gives a 1644 px panel 779 px high.
            if ((int) (ViewUtils.getHeightForLand() * 0.56 * 2.108f) + 2 * (int) (83 * wScale) > ScreenUtils.getScreenWidth()) {//高度有可能放不下
                int viewBgWidth = (int) (ViewUtils.getWidthForReal(mContext) * 0.822f);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.viewBg.getLayoutParams();
                layoutParams.width = viewBgWidth;
                layoutParams.height = (int) (viewBgWidth * 0.474f);
                GradientDrawable drawableShape = ImageUtils.getDrawableShape( R.color.white, (int) (hScale * 70), 0);
                vb.viewBg.setBackground(drawableShape);
            }

            // Runs after the check above, so this white rounded shape is the background the panel
            // keeps on tablets.
            GradientDrawable drawableShape = ImageUtils.getDrawableShape( R.color.white, (int) (hScale * 70));
            vb.viewBg.setBackground(drawableShape);
            drawableShape = ImageUtils.getDrawableShape( R.color.read_work_best_bg, (int) (hScale * 31));
            vb.viewBestBg.setBackground(drawableShape);
            // Sizes are in pixels scaled by wScale alone; 38 at wScale 2 gives 76 px.
            vb.tvBestScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, wScale * 38);
            vb.tvBestScoreUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, wScale * 22);
            vb.tvBestDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, wScale * 20);
        } else {
            // With hScale 2 the phone cover radius is 32 px and the row spacing 12 px.
            hScale = ViewUtils.getHeightScale(374);
            // 2.1653333 equals 812 / 375, so this reduces to ScreenUtils.getScreenHeight() / 375. For example, 375 gives
            // a wScale of 1.0.
            wScale = ScreenUtils.getScreenHeight() * 2.1653333f / 812;
            radius = (int) (16 * hScale);
            itemSpace = (int) (6 * hScale);
            // Same width check with phone factors; a real width of 2000 gives a 1534 px panel 679
            // px high.
            if ((int) (ViewUtils.getHeightForLand() * 0.737 * 2.257f) + 2 * (int) (20 * wScale) > ScreenUtils.getScreenWidth()) {//高度有可能放不下
                int viewBgWidth = (int) (ViewUtils.getWidthForReal(mContext) * 0.767f);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.viewBg.getLayoutParams();
                layoutParams.width = viewBgWidth;
                layoutParams.height = (int) (viewBgWidth * 0.443f);
                GradientDrawable drawableShape = ImageUtils.getDrawableShape( R.color.intread_word_page_color, (int) (hScale * 18), 0);
                vb.viewBg.setBackground(drawableShape);
            }
            // As on tablets, this background replaces whatever the width check set.
            GradientDrawable drawableShape = ImageUtils.getDrawableShape( R.color.white, (int) (hScale * 34));
            vb.viewBg.setBackground(drawableShape);
            drawableShape = ImageUtils.getDrawableShape( R.color.read_work_best_bg, (int) (hScale * 20));
            vb.viewBestBg.setBackground(drawableShape);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {//音频播放完
        // With three clips, completions move curPos from 0 to 1 and from 1 to 2, each starting the
        // next clip; completion at 2 equals size minus one and stops. An empty list never matches:
        // curPos becomes 1 and the bound check below plays nothing.
        if (curPos == audioUrls.size() - 1) {//是最后一首
            if (type == 2) {//如果是作品列表里面点击的 那么先把作品列表里面的状态都重置下
                resetListPlayState();
            }
            // Ends the queue: curPos returns to 0 and the best-work icon shows paused.
            playState=0;
            curPos = 0;
            setPlayIcon();
        } else {//不是最后一首
            curPos++;
            if (curPos < audioUrls.size()) {//确保不超界
                MediaPlayerManager.playMusic(AppContext.picUrl() + audioUrls.get(curPos).getAudioUrl(), MyReadWriterActivity.this);
                playState = 1;
            }
        }
    }

    @Override
    public void onFriendClick() {
        // The work shared is whichever shareWork was set when the dialog opened.
        setShare(ShareUtils.WXCIRCLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pauses; playState and row states are left as they are, and release happens in
        // onDestroy.
        MediaPlayerManager.pause();
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy, like the back button, which releases before finish.
        MediaPlayerManager.release();
        super.onDestroy();
    }

    @Override
    public void onWxClick() {
        setShare(ShareUtils.WX);
    }

    @Override
    public void queryMyReadWorks(ReadWork readWork) {
        dismissLoading();
        mReadWork = readWork;
        //加载封面
        GlideUtil.intoCornerForPx( this, radius,AppContext.picUrl()+readWork.getPicresurl(),vb.ivPic);
        //加载最佳作品
        if (readWork.getBestBookWork() != null) {
            // The presenter's audio list replaces the work's own only when it is non-empty;
            // otherwise whatever getAudioList already returns is kept.
            bestWork = readWork.getBestBookWork();
            List<AudioUrlScoreRecord.AudioUrlScore> tempAudios = presenter.getAudioUrls(bestWork);
            if (tempAudios != null && tempAudios.size() > 0) {
                bestWork.setAudioList(tempAudios);
            }
            vb.tvBestScore.setText(bestWork.getAverageScore() + "");
            vb.tvBestDate.setText(StringUtil.initValue(bestWork.getCreatetime(), 1));
            // The best-work group is shown only when a best work exists.
            vb.groupBestBg.setVisibility(View.VISIBLE);
        } else {
            vb.groupBestBg.setVisibility(View.GONE);
        }
        //加载作品列表
        if (readWork.getBookWorks() == null || readWork.getBookWorks().size() < 1) {
            // With no works the adapter and list are not built and workAdapter is left unchanged.
            return;
        }
        List<BookWork> works = readWork.getBookWorks();
        for (BookWork tempBook : works) {
            List<AudioUrlScoreRecord.AudioUrlScore> tempAudios = presenter.getAudioUrls(tempBook);
            if (tempAudios != null && tempAudios.size() > 0) {
                tempBook.setAudioList(tempAudios);
            }
        }
        // A new adapter is created on each response, sized with wScale.
        workAdapter = new ReadWorkAdapter(R.layout.recy_item_read_work,wScale);
        workAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BookWork tempWork = (BookWork) adapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.iv_play) {
                    // List playback takes over: type 2 and playState 0 switch the best-work icon
                    // to paused before anything plays.
                    type = 2;
                    playState = 0;
                    setPlayIcon();
                    // A row without audio returns here, after the best-work icon has already been
                    // reset.
                    if (tempWork == null || tempWork.getAudioList() == null || tempWork.getAudioList().size() < 1) {
                        return;
                    }
                    audioUrls = tempWork.getAudioList();
                    curPos = 0;
                    if (curPos < audioUrls.size()) {
                        // State 1 means the row is playing and gets paused; state 0 or 2 starts
                        // its first clip. With rows A, B, C all at 0, tapping B sets B to 1 and A,
                        // C to 2; tapping B again pauses it and sets it to 2.
                        if (tempWork.getState() == 1) {//如果是播放了 那么暂停
                            MediaPlayerManager.pause();
                        } else {//播放
                            MediaPlayerManager.playMusic(AppContext.picUrl() + audioUrls.get(curPos).getAudioUrl(), MyReadWriterActivity.this);
                        }
                        setPlayerState(tempWork, position);
                    }
                } else if (id == R.id.iv_share) {
                    shareWork = tempWork;
                    showShareDialog();
                }

            }
        });
        workAdapter.setList(works);
        vb.workRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Added only once, so repeated responses do not stack the spacing.
        if (vb.workRecyclerview.getItemDecorationCount() == 0) {
            vb.workRecyclerview.addItemDecoration(new SpaceItemDecoration(itemSpace, 1));
        }
        vb.workRecyclerview.setAdapter(workAdapter);
    }

    /**
     * States: 1 playing, 2 not playing, 0 reset. Each row whose work id equals the tapped one
     * toggles between 1 and 2 (0 becomes 1), every other row is set to 2, then all rows are
     * refreshed with the MYWORK_PLAY_STATE payload.
     */
    public void setPlayerState(BookWork curPlayWork, int pos) {//按作品id匹配，不使用position
        for (BookWork tempWork : workAdapter.getData()) {
            if (curPlayWork.getWorkId() == tempWork.getWorkId()) {
                tempWork.setState(tempWork.getState() == 1 ? 2 : 1);
            } else {
                tempWork.setState(2);
            }
        }
        workAdapter.notifyItemRangeChanged(0, workAdapter.getItemCount(), Constants.ClickType.MYWORK_PLAY_STATE);
    }

    @Override
    public void onSavePicClick() {
        // Hands this activity to SharePortraitListeners for the save-picture action.
        SharePortraitListeners.bindItemClickListener(this);
    }

    /**
     * Dismissing the dialog needs no cleanup here; shareWork keeps its last value.
     */
    @Override
    public void onCancel() {

    }
}
