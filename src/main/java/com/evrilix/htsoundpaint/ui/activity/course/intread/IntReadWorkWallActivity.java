/*
 * Shows a wall of recorded readings for one class and product. initData asks the presenter for the
 * wall, and queryPerusalWorkWall fills a left panel (picture, class name, play button) and a
 * two-column grid of works. The left button plays the wall's own voice through
 * MediaPlayerAudioManager, while grid rows play through MediaPlayerManager, and starting either
 * one pauses the other. While a row plays, a Timer posts message 1 every 50 ms to MyHandler, whose
 * dealHandler copies the player's duration, position and state into that row and redraws it. The
 * fields playState, type, curWork/curPos and lastWork/lastPos are shared by these paths, and
 * setItemView sizes rows from the scales that initView leaves behind.
 */
package com.evrilix.htsoundpaint.ui.activity.course.intread;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.SeekBarChangeListener;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityIntreadWorkwallBinding;
import com.evrilix.htsoundpaint.model.bean.PerusalWorkWall;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.presenter.IntreadWallPresenter;
import com.evrilix.htsoundpaint.ui.adapter.IntReadWallAdapter;
import com.evrilix.htsoundpaint.ui.dialog.SharePortraitDialog;
import com.evrilix.htsoundpaint.ui.dialog.SharePortraitListeners;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerAudioManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.PlayListenerHelper;
import com.evrilix.htsoundpaint.util.ShareUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 界面：朗读作品墙
 */

public class IntReadWorkWallActivity extends BaseActivity<ActivityIntreadWorkwallBinding>
                                        implements CourseMvpView.IntreadWallMvpView,
        MediaPlayer.OnCompletionListener,SeekBarChangeListener, SharePortraitDialog.OnItemClickListener{

    @InjectPresenter
    public IntreadWallPresenter presenter;
    /**
     * Read from the intent in initData, with 0 when the extra is absent, and passed unchanged to
     * the presenter query.
     */
    private int productId = 0;

    private int classId = 0;
    /**
     * The whole wall returned by the presenter; null until the first successful result, and the
     * left play button does nothing while it is null.
     */
    private PerusalWorkWall mWork;
    /**
     * State of the left-panel voice only: 1 means playing, 2 means stopped. Grid rows keep their
     * own state on each PerusalWork.
     */
    private int playState = 2;
    /**
     * Which player last started: 1 for the left voice, 2 for a grid row. onPrepared only starts
     * the progress timer when this is 2, so a row that finishes preparing after the left button
     * was pressed gets no timer.
     */
    private int type = 1;

    private IntReadWallAdapter adapter;
    private List<PerusalWorkWall.PerusalWork> workList;
    /**
     * curWork is the row most recently tapped for either playing or sharing, so setShare uses that
     * row's share link. lastWork is the row that played before it, reset when another row or the
     * left voice starts.
     */
    private PerusalWorkWall.PerusalWork curWork,lastWork;

    //定时更新
    private TimerTask task;
    private Timer timer;
    private int curPos;
    /**
     * Created in initData; the Timer thread sends it messages, and it runs dealHandler on the
     * looper of the thread that created it.
     */
    private MyHandler handler;

    /**
     * -1 means no row has been played yet, so the first row tap skips resetLastWork.
     */
    private int lastPos = -1;
    private float hScale,wScale;
    /**
     * Kept so the white background built in initView stays referenced by the activity.
     */
    private Drawable leftDrawable;
    /** 滑动条是否正在拖动 */
    private boolean isSeekBarChanging;

    @Override
    public void initData() {
        GlideUtil.intoDefaultNotAnimate(this,R.mipmap.intread_workwall_bg,vb.ivBg);
        if (getIntent() != null){
            productId = getIntent().getIntExtra("productId",0);
            classId = getIntent().getIntExtra("classId",0);
            showLoading();
            presenter.queryPerusalWorkWall(classId,productId);
            handler = new MyHandler(this);
        }
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.icBack, v -> finish());
        RxView.clicks(vb.ivPlay, v -> {
            // Nothing to play until queryPerusalWorkWall has stored a non-null wall.
            if (mWork == null){
                return;
            }

            //先停止定时器
            cancelTask();
            // Marks the left voice as the active source and silences any grid row before toggling.
            type = 1;
                MediaPlayerManager.pause();
            if (playState == 1){
                //正在播放，需要停止
                MediaPlayerAudioManager.pause();
                playState = 2;
                setPlayState();
            }else {

                //开始播放
                playState = 1;
                setPlayState();

                //先重置上一条
                resetLastWork();

                MediaPlayerAudioManager.playMusic(AppContext.picUrl()+mWork.getLeftVoiceUrl(),
                        new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Sets the field and the stopped icon directly rather than through
                                // setPlayState; both lead to the same picture.
                                playState = 2;
                                GlideUtil.intoDefault(mContext,R.mipmap.intread_wall_pic_pause,vb.ivPlay);
                            }
                        });
            }
        });
        RxView.clicks(vb.ivFollowRead, v -> finish());
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
        setIsAnimator(false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this,false);
        BarUtils.setNavBarVisibility(this,false);

        //监听系统栏显示状态变化
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        BarUtils.setStatusBarVisibility(getWindow(),false);
                        BarUtils.setNavBarVisibility(getWindow(),false);
                    }
                });

        // Back-icon example: if hScale is 2.0, icSize is (int)(34 * 2.0) = 68 px for both width
        // and height.
        hScale = ViewUtils.getHeightScale(375);
        // 2.1653333 is 812/375, so this equals ScreenUtils.getScreenHeight() / 375. This first scale pair only sizes the
        // back icon; both values are reassigned below.
        wScale = (ScreenUtils.getScreenHeight() * 2.1653333F) / 812;

        int icSize = (int) (34 * hScale);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.icBack.getLayoutParams();
        layoutParams.width = icSize;
        layoutParams.height = icSize;
        layoutParams.leftMargin = (int) (wScale * 36 );
        layoutParams.topMargin = (int) (hScale * 20);

        // The scales are replaced here. 0.46182266 is 375/812, so hScale becomes ScreenUtils.getScreenWidth() / 812.
        // Everything sized after this point, including setItemView, uses the new pair, so code
        // that moves above this line would get the back-icon scales.
        wScale = ViewUtils.getWidthScale(812);
        hScale = (ScreenUtils.getScreenWidth() * 0.46182266F) / 375;

        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) vb.layoutLeft.getLayoutParams();
        // Left panel width: with wScale 1.5 this is (int)(208 * 1.5) = 312 px, with a 31 px right
        // margin.
        llParams.width = (int) (208 * wScale);
        llParams.rightMargin =(int) (21 * wScale);

        FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) vb.layoutLeftContent.getLayoutParams();
        flParams.width = (int) (164 * wScale);
        vb.layoutLeftContent.setPadding((int) (9 * wScale),
                                        (int) (8 * hScale),
                                        (int) (13 * wScale),
                                        (int) (14 * wScale));
        leftDrawable = ImageUtils.getDrawableShape(R.color.white, (int) (10 * hScale),1);
        vb.layoutLeftContent.setBackground(leftDrawable);

        vb.layoutPic.getLayoutParams().height = (int) (182 * hScale);
        vb.ivPlay.getLayoutParams().width = (int) (44 * hScale);
        vb.ivPlay.getLayoutParams().height = (int) (44 * hScale);

        vb.ivNotData.getLayoutParams().width = (int) (161 * wScale);
        vb.ivNotData.getLayoutParams().height = (int) (127 * hScale);

        vb.ivFollowRead.getLayoutParams().width = (int) (124 * wScale);
        vb.ivFollowRead.getLayoutParams().height = (int) (39 * hScale);
    }

    @Override
    public void onSavePicClick() {
        SharePortraitListeners.bindItemClickListener(this);
    }

    @Override
    public void onWxClick() {
        setShare(ShareUtils.WX);
    }

    @Override
    public void onFriendClick() {
        setShare(ShareUtils.WXCIRCLE);
    }

    @Override
    public void onCancel() {

    }

    private void setShare(int share){
        if (curWork != null && !TextUtils.isEmpty(curWork.getShareUrl())){
            ShareUtils.setShareUrl(this,
                    share,curWork.getShareUrl(),
                    AppContext.picUrl()+mWork.getPicSmall(),
                    mWork.getUserName(),mWork.getClassName(),null);
        }else {
            ToastUtils.showToast("暂无分享内容");
        }
    }

    @Override
    public void fail(int requestCode, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void queryPerusalWorkWall(PerusalWorkWall result) {
        dismissLoading();
        vb.layoutLeft.setVisibility(View.VISIBLE);
        // The left panel is made visible even when the result is null, so the loading state always
        // ends with the panel shown.
        if (result == null){
            return;
        }
        mWork = result;

        GlideUtil.intoCornerCropForPx(this,(int) (8 * hScale),
                                        AppContext.picUrl()+result.getPicSmall(),vb.ivPic);
        vb.tvSentence.setText(StringUtil.initValue(result.getClassName(),1));

        // An empty or missing work list shows the no-data layout instead of the grid; mWork is
        // already set, so the left voice can still be played.
        if(result.getPerusalWorks() == null || result.getPerusalWorks().size() < 1){
            vb.layoutNotData.setVisibility(View.VISIBLE);
            vb.recyclerview.setVisibility(View.GONE);
            return;
        }

        vb.layoutNotData.setVisibility(View.GONE);
        vb.recyclerview.setVisibility(View.VISIBLE);

        ViewBean viewBean = setItemView();

        workList = result.getPerusalWorks();
        // An existing adapter is reused only while it is still attached to the RecyclerView;
        // otherwise a new adapter and layout manager are installed.
        if (adapter == null || vb.recyclerview.getAdapter() == null) {
            adapter = new IntReadWallAdapter(this, result,this);
            adapter.setItems(workList);
            adapter.setViewBean(viewBean);

            CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(mContext, 2);
            layoutManager.setScrollEnable(true);
            vb.recyclerview.setLayoutManager(layoutManager);
            // Guarding on the count keeps repeated results from stacking another spacing
            // decoration, which would widen the gaps each time.
            if (vb.recyclerview.getItemDecorationCount() == 0) {
                vb.recyclerview.addItemDecoration(
                        new GridSpacingItemDecoration(2, (int) (10* wScale),0, false));
            }
            vb.recyclerview.setAdapter(adapter);
        } else {
            adapter.setItems(workList);
            adapter.setViewBean(viewBean);
        }

        // The listener is set again on every result; eventCode 0 is the play/pause control of a
        // row and any other code opens the share dialog.
        adapter.setViewEventListener(new ViewEventListener<PerusalWorkWall.PerusalWork>() {
            @Override
            public void onViewEvent(int eventCode, PerusalWorkWall.PerusalWork data, int position, View target) {
                curPos = position;
                curWork = data;

                //暂停其他声音
                if (eventCode == 0) {
                    // Stops the left voice so only one source sounds at a time.
                    if (playState == 1){
                        //正在播放，需要停止
                        MediaPlayerAudioManager.pause();
                        playState = 2;
                        setPlayState();
                    }

                    type = 2;

                    //停止定时器
                    cancelTask();

                    if (data.getPlayState() != MediaPlayerManager.PLAYING){
                        //开始播放
                        startMusic(AppContext.picUrl()+data.getVoiceUrl());
                    }else {
                        //暂停播放
                        MediaPlayerManager.pause();
                        curWork.setPlayState(MediaPlayerManager.STOPSTATE);
                        adapter.updateItem(curWork,curPos);
                    }

                    //先重置上一条
                    if (lastPos >= 0){
                        resetLastWork();
                    }

                    lastPos = position;
                    lastWork = curWork;

                } else {
                    //分享框
                    SharePortraitDialog optionDialog = new SharePortraitDialog(mContext, mContext, 3, ScreenUtils.getScreenWidth(), 0);
                    optionDialog.setOnItemClickListener(IntReadWorkWallActivity.this);
                    optionDialog.setCanceledOnTouchOutside(true);
                    optionDialog.setContentView(R.layout.dialog_share_portrait);
                    optionDialog.show();
                }
            }
        });
    }

    private void startMusic(String path){
        // The listener is stored in a static field of MediaPlayerManager, so only the most recent
        // startMusic call receives onPrepared.
        MediaPlayerManager.mListener = new MediaPlayerManager.PlayListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (type == 2){
                    // Progress polling starts only after the player is prepared, when getDuration
                    // can report the track length.
                    setSchedule();
                }
            }

            @Override
            public void onCompletion() {
                PlayListenerHelper.registerListener(this);
            }

            @Override
            public void onError() {
                PlayListenerHelper.unregisterListener(this);
            }
        };
        // This activity is passed as the completion listener, so the end of a row's audio reaches
        // onCompletion below.
        MediaPlayerManager.playMusic(path,this);
    }

    /**
     * 设置播放按钮状态
     */
    private void setPlayState() {
        // Playing (1) shows the play image and stopped (2) shows the pause image.
        GlideUtil.intoDefault(mContext,playState == 2 ?
                R.mipmap.intread_wall_pic_pause : R.mipmap.intread_wall_pic_play,vb.ivPlay);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        //停止定时器
        cancelTask();

        //结束播放，需要切换图片
        curWork.setPlayState(-1);
        curWork.setDuration(0);
        curWork.setCurrentpPosition(0);
        //刷新界面
        adapter.updateItem(curWork,curPos);
    }

    /**
     * Row dimensions are derived from the scales set at the end of initView: widths and text sizes
     * use wScale, heights and vertical margins use hScale. Example: with wScale 1.5 and hScale 1.2
     * a row is (int)(204 * 1.5) = 306 px wide and (int)(107 * 1.2) = 128 px high.
     */
    private ViewBean setItemView(){
        ViewBean viewBean = new ViewBean();
        viewBean.setItemWidth((int) (204 * wScale));
        viewBean.setItemHeight((int) (107 * hScale));
        viewBean.setItemPicSize((int) (35 * wScale));

        viewBean.setTextSize1((int) (16 * wScale));
        viewBean.setTextSize2((int) (11 * wScale));
        viewBean.setTextTopMargin((int) (18 * hScale));
        viewBean.setProgressTopMargin((int) (12 * hScale));
        viewBean.setPlaySize((int) (16 * hScale));
        viewBean.setShareWidth((int)(19 * wScale));
        viewBean.setShareHeight((int)(19 * hScale));
        viewBean.setItemMarginLeft((int) (8 * wScale));
        viewBean.setItemMarginTop((int) (10 * hScale));
        viewBean.setStarLeftMargin((int)(5 * wScale));

        return viewBean;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // While true, dealHandler leaves the row untouched so timer ticks do not move the thumb
        // under the user's finger.
        isSeekBarChanging = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isSeekBarChanging = false;
        // Seeks the grid player to the dropped position; the next tick then reports the new
        // position.
        MediaPlayerManager.setSeekto(seekBar.getProgress());
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止定时器
        cancelTask();
        // Both players are paused because either may be sounding when the activity leaves the
        // foreground.
        MediaPlayerManager.pause();
        MediaPlayerAudioManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止定时器
        cancelTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing both players here frees the media resources once the screen is gone; onPause
        // has already paused them.
        MediaPlayerManager.release();
        MediaPlayerAudioManager.release();
    }

    private void resetLastWork(){
        // Nothing to reset when no row has played; otherwise the row is redrawn at lastPos with
        // cleared progress.
        if (lastWork != null){
            lastWork.setPlayState(-1);
            lastWork.setCurrentpPosition(0);
            lastWork.setDuration(0);
            adapter.updateItem(lastWork,lastPos);
        }
    }

    //定时更新音乐播放进度
    private void setSchedule() {
        // A new Timer is created on each call; callers run cancelTask first so only one timer
        // posts updates.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
        this.task = task;
        // No initial delay and a 50 ms period, so the row refreshes about 20 times per second.
        timer.schedule(task, 0, 50);
    }

    private void cancelTask() {
        // Guarded on timer so the method can be called repeatedly from clicks, completion and
        // lifecycle callbacks; both references are nulled so the next setSchedule starts clean.
        if (timer != null) {
            try {
                timer.cancel();
                timer.purge();
            } catch (Exception e) {
                e.printStackTrace();
            }
            task.cancel();
            task = null;
            timer = null;
        }
    }

    public static class MyHandler extends Handler {

        /**
         * A weak reference lets a pending message not keep a finished activity reachable.
         */
        private final WeakReference mActivity;

        public MyHandler(IntReadWorkWallActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        //接收到消息后处理
        @Override
        public void handleMessage(Message msg) {
            (( IntReadWorkWallActivity) mActivity.get()).dealHandler(msg);
        }
    }

    private void dealHandler(Message msg){
        // What 1 is the only message setSchedule's task sends.
        if (msg.what == 1) {
            if (!isSeekBarChanging && curWork != null) {
                // Duration, position and state come from the shared grid player and are copied
                // onto curWork, so only the row at curPos changes on each tick.
                int durProgress = MediaPlayerManager.getDuration();
                curWork.setDuration(durProgress);

                int curProgress = MediaPlayerManager.getCurrentPosition();
                curWork.setCurrentpPosition(curProgress);
                curWork.setPlayState(MediaPlayerManager.playState);
                //刷新单条数据
                adapter.updateItem(curWork,curPos);
            }
        }
    }

}
