/*
 * Extends a Jzvd-based player with a replay layout, a hidden fullscreen button and timed popups at
 * chosen seconds of playback. setVideoDuration stores the second marks in durationList. While the
 * state is playing, each getCurrentPositionWhenPlaying call runs setCurrentPosition, which rounds
 * the position to whole seconds and, on a match, sets isShowDialog and asks the listener to show a
 * recording popup. isShowDialog then suspends matching until a one-second Timer in mTimer clears
 * it. type chooses between the base completion and return-from-fullscreen behaviour (0) and a
 * reduced path, and screen changes are forwarded to the VideoPlayListener.
 */
package com.evrilix.htsoundpaint.weight.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import cn.jzvd.Jzvd;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZUtils;

public class SpellVideoJzvdStd extends BaseJzvdStd
{
    private int count = 1;
    /**
     * Set true once a mark matches, so later calls while the position still rounds to that second
     * do not call showRecordAudio again; only the timer task resets it.
     */
    private boolean isShowDialog;
    /**
     * Marks are kept as strings and compared with the rounded position plus "", so entries must be
     * bare integers: "5,12" matches at 5 s and 12 s, while " 12" never matches.
     */
    private List<String> durationList;
    private VideoPlayListener videoPlayListener;
    /**
     * 0 keeps the base completion and return-from-fullscreen steps; any other value skips them.
     */
    private int type = 0;
    private Context mContext;
    public SpellVideoJzvdStd(Context context)
    {
        super(context);
        mContext = context;
    }

    public SpellVideoJzvdStd(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
    }

    
    private LinearLayout replayLayout;
    
    private ImageView ivBackSmall;
    
    public ImageView ivPoster;
    
    public RelativeLayout rlContainer;
    
    private ImageView ivFull;
    
    private SeekBar bottomSeekBar;

    @Override
    public int getLayoutId()
    {
        return R.layout.layout_jzvdstd_video;
    }

    @Override
    public void init(Context context)
    {
        // super.init runs first so the layout's views are attached before the lookups below.
        super.init(context);
        replayLayout = findViewById(R.id.replay_layout);
        ivBackSmall = findViewById(R.id.back_small);
        ivPoster = findViewById(R.id.poster);
        rlContainer = findViewById(R.id.rl_container);
        ivFull = (ImageView) findViewById(R.id.fullscreen);
        bottomSeekBar = findViewById(R.id.bottom_seek_progress);
        replayLayout.setOnClickListener(this);
        ivBackSmall.setOnClickListener(this);
        ivFull.setVisibility(GONE);
    }
    /**
     * The size argument is not used; the start button is always set to 46dp and the loading bar to
     * 50dp.
     */
    @Override
    public void changeStartButtonSize(int size) {
        ViewGroup.LayoutParams lp = startButton.getLayoutParams();
        lp.height = getResources().getDimensionPixelSize(R.dimen.dp_46);
        lp.width = getResources().getDimensionPixelSize(R.dimen.dp_46);
        lp = loadingProgressBar.getLayoutParams();
        lp.height = getResources().getDimensionPixelSize(R.dimen.dp_50);
        lp.width = getResources().getDimensionPixelSize(R.dimen.dp_50);
    }
    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.replay_layout)
        {
            // Replay only with a data source whose urlsMap is non-empty and whose getCurrentUrl() is non-null.
            if (jzDataSource != null && !jzDataSource.urlsMap.isEmpty() && jzDataSource.getCurrentUrl() != null)
            {
                startVideo();
            }
        }
        else if (i == R.id.back_small)
        {
            videoPlayListener.playBack();
        }
    }
    /**
     * Returns at once when no media interface class is set. Otherwise it registers this view as
     * the current player, builds the media interface through its constructor taking a Jzvd,
     * attaches the texture view, enters the preparing state and registers the wifi listener.
     * Reflection errors are only printed.
     */
    @Override
    public void startVideo()
    {
        if (mediaInterfaceClass == null)
        {
            return;
        }
        new StringBuilder().append("startVideo [").append(hashCode()).append("] ");
        Jzvd.setCurrentJzvd(this);
        try
        {
            mediaInterface = (JZMediaInterface) mediaInterfaceClass.getConstructor(Jzvd.class).newInstance(this);
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (InstantiationException e)
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }
        addTextureView();
        // Keeps the screen on for playback through a window flag on the Activity found from the
        // context.
        JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        onStatePreparing();
        registerWifiListener(getApplicationContext());
    }
    @Override
    public void onCompletion()
    {
        // With type 0 the base completion handling runs; any other type only cancels the timer
        // that hides the controls. The listener is told in both cases, with the current screen
        // mode.
        if (type == 0)
        {
            super.onCompletion();
        }
        else
        {
            cancelDismissControlViewTimer();
        }
        if(videoPlayListener != null){
            videoPlayListener.onStateAutoComplete(screen);
        }

    }
    @Override
    public void gotoNormalCompletion()
    {
        // Returns from fullscreen only for type 0: the view leaves the decor view, loses its
        // texture view, goes back into the last saved container at blockIndex with its saved
        // params, and that container is popped.
        if (type == 0)
        {
            gobakFullscreenTime = System.currentTimeMillis();//退出全屏的时间戳
            ((ViewGroup) (JZUtils.scanForActivity(jzvdContext).getWindow().getDecorView())).removeView(this);
            textureViewContainer.removeView(textureView);
            Jzvd.CONTAINER_LIST.getLast().removeViewAt(blockIndex);
            Jzvd.CONTAINER_LIST.getLast().addView(this, blockIndex, blockLayoutParams);
            Jzvd.CONTAINER_LIST.pop();
            setScreenNormal();
            JZUtils.showStatusBar(jzvdContext);
            // Only phones are turned back to the normal orientation; tablets keep their
            // orientation.
            if (!DensityUtil.isTablet(AppContext.getContext()))
            {
                JZUtils.setRequestedOrientation(jzvdContext, NORMAL_ORIENTATION);
            }
            JZUtils.showSystemUI(jzvdContext);
        }
    }
    @Override
    public void onError(int what, int extra)
    {
        super.onError(what, extra);
        new StringBuilder().append("onError: ").append(what).append("=>").append(extra);
    }
    @Override
    public void onInfo(int what, int extra)
    {
        super.onInfo(what, extra);
        new StringBuilder().append("onInfo: ").append(what).append("=>").append(extra);
    }
    @Override
    public void onStateAutoComplete()
    {
        super.onStateAutoComplete();
    }
    @Override
    public void updateStartImage()
    {
        // Maps the state to the controls: playing shows the play image, error hides the start
        // button, auto-complete shows the replay layout and leaves the start button as it is, and
        // any other state shows the pause image.
        if (state == STATE_PLAYING)
        {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.writing_video_play);
            replayLayout.setVisibility(GONE);
        }
        else if (state == STATE_ERROR)
        {
            startButton.setVisibility(INVISIBLE);
            replayLayout.setVisibility(GONE);
        }
        else if (state == STATE_AUTO_COMPLETE)
        {
            replayLayout.setVisibility(VISIBLE);
        }
        else
        {
            startButton.setImageResource(R.mipmap.writing_video_pause);
            replayLayout.setVisibility(GONE);
        }
    }
    /**
     * Cancels any pending one-second reset timer and clears mTimer; purge runs before cancel, and
     * errors are printed without stopping the reset.
     */
    public void cancelTask()
    {
        if (mTimer != null)
        {
            try
            {
                mTimer.purge();//移除线程已取消的任务
                mTimer.cancel();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            mTimer = null;
        }
    }
    @Override
    public void setBufferProgress(int bufferProgress)
    {
        super.setBufferProgress(bufferProgress);
        new StringBuilder().append("setBufferProgress: ").append(bufferProgress);
    }

    @Override
    public void setScreenNormal()
    {
        super.setScreenNormal();
        if (videoPlayListener != null)
        {
            videoPlayListener.setScreenNormal();
        }
        // Removes the top padding that setScreenFullscreen adds.
        topContainer.setPadding(0, 0, 0, 0);
    }
    @Override
    public void setScreenFullscreen()
    {
        super.setScreenFullscreen();
        if (videoPlayListener != null)
        {
            videoPlayListener.setScreenFullscreen();
        }
        ivBackSmall.setVisibility(GONE);
        // Fullscreen moves the top controls down by 22dp and hides the small back button.
        topContainer.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dp_22), 0, 0);
    }
    @Override
    public long getCurrentPositionWhenPlaying()
    {
        // Mark checks run only while playing. While a popup is marked active, at most one reset
        // timer exists at a time, because a new one is made only when mTimer is null. The base
        // position is returned in every case.
        if (state == STATE_PLAYING)
        {
            if (isShowDialog)
            {
                if (mTimer == null)
                {
                    // The timer is captured in a final local so the task can cancel its own timer,
                    // and it clears mTimer only if mTimer still refers to it and has not been
                    // replaced by cancelTask and a newer timer.
                    final Timer timer = new Timer();
                    mTimer = timer;
                    TimerTask timerTask = new TimerTask()
                    {
                        @Override
                        public void run()
                        {
                            isShowDialog = false;
                            timer.cancel();
                            if (mTimer == timer)
                            {
                                mTimer = null;
                            }
                        }
                    };
                    timer.schedule(timerTask, 1000);
                }
            }
            else
            {
                setCurrentPosition();
            }
        }
        return super.getCurrentPositionWhenPlaying();
    }

    private int lastSecond;
    /**
     * Rounds milliseconds to the nearest second, e.g. 4600 ms gives 4.6 and then 5, which is
     * looked up as "5". An IllegalStateException from the media interface is caught and printed,
     * so no mark fires on that call.
     */
    private void setCurrentPosition()
    {
        try
        {
            int curportion = Math.round(mediaInterface.getCurrentPosition() / 1000f);
            if (durationList != null && durationList.size() > 0)
            {
                if (durationList.contains(curportion + ""))
                {
                    isShowDialog = true;
                    if(videoPlayListener != null){
                        // indexOf gives the first occurrence, so a duplicated mark always reports
                        // its first index.
                        videoPlayListener.showRecordAudio(durationList.indexOf(curportion + ""));
                    }
                }
            }
        }
        catch (IllegalStateException e)
        {
            e.printStackTrace();
        }
    }
    private Timer mTimer;
    @Override
    public void gotoFullscreen()
    {
        // Does nothing when no Activity can be found for jzvdContext.
        if (JZUtils.scanForActivity(jzvdContext) == null){
            return;
        }
        super.gotoFullscreen();
    }
    @Override
    public void gotoNormalScreen()
    {
        // Skipped entirely when JZUtils.scanForActivity yields null for jzvdContext.
        if (JZUtils.scanForActivity(jzvdContext) == null){
            return;
        }
        // Unlike gotoNormalCompletion, this runs for every type and leaves the texture view
        // attached.
        gobakFullscreenTime = System.currentTimeMillis();//退出全屏的时间戳
        ViewGroup vg = (ViewGroup) (JZUtils.scanForActivity(jzvdContext)).getWindow().getDecorView();
        vg.removeView(this);
        Jzvd.CONTAINER_LIST.getLast().removeViewAt(blockIndex);
        Jzvd.CONTAINER_LIST.getLast().addView(this, blockIndex, blockLayoutParams);
        Jzvd.CONTAINER_LIST.pop();
        setScreenNormal();
        JZUtils.showStatusBar(jzvdContext);
        // Phones go back to the normal orientation, while tablets are set to the fullscreen
        // orientation.
        if(!DensityUtil.isTablet(AppContext.getContext())){
            JZUtils.setRequestedOrientation(jzvdContext, NORMAL_ORIENTATION);
        }else{
            JZUtils.setRequestedOrientation(jzvdContext, FULLSCREEN_ORIENTATION);

        }

        JZUtils.showSystemUI(jzvdContext);

    }

    @Override
    public void clickBack()
    {
        // The back action goes to the listener's playBack rather than to base handling.
        LogUtil.e("JZVD", "clickBack:");
        videoPlayListener.playBack();
    }

    public VideoPlayListener getVideoPlayListener()
    {
        return videoPlayListener;
    }

    public void setVideoPlayListener(VideoPlayListener videoPlayListener)
    {
        this.videoPlayListener = videoPlayListener;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setVideoDuration(String duration)
    {
        // A null or empty string leaves the previous list in place. "3,10" is split into
        // ["3","10"] through Arrays.asList, which gives a fixed-size list; a value without a comma
        // becomes a one-item ArrayList.
        if (!TextUtils.isEmpty(duration))
        {
            if (duration.contains(","))
            {
                String[] arr = duration.split(",");

                durationList = Arrays.asList(arr);
            }
            else
            {
                durationList = new ArrayList<>();
                durationList.add(duration);
            }
        }
    }
}
