/*
 * Holds the playback queue, current queue index, the album's recommended-album ids, play mode,
 * time mode and speed in one singleton, and drives an AudioPlayer from that state. Control arrives
 * through public calls such as play, next, previous and setPlayIndex, and through EventBus, since
 * the constructor registers the instance. When AudioHelper.playerType is 2, a completion event
 * leads to next() and a start event re-applies the stored speed. next() asks getNextPlaying for
 * the new index from the play mode, then applies the time-mode stop rules and the album unlock
 * check before loading. When the ORDER sequence wraps to index 0, no track is loaded and an
 * AudioNextAlbumEvent carrying the next recommended id is posted instead.
 */
package com.evrilix.htsoundpaint.module.audio.mediaplayer.core;

import android.os.CountDownTimer;

import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.module.audio.app.AudioHelper;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioCompleteEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioErrorEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioNextAlbumEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioOpenVipEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioPlayModeEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioRemoveEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioStartEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioTimeModeEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.exception.AudioQueueEmptyException;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioSecondaryController {
    private static final String TAG = "AudioSecondaryController";
    /**
     * The JVM builds INSTANCE once, on the first getInstance call that loads this holder class,
     * and class initialisation is thread-safe.
     */
    public static class SingletonHolder {
        private static final AudioSecondaryController INSTANCE = new AudioSecondaryController();

        private SingletonHolder() {}
    }

    /**
     * getQueue hands out this same list, so changes made by callers alter what plays next.
     */
    private ArrayList<Audio> mQueue = new ArrayList<>(); //当前播放队列
    private AlbumInfo mAlbum;
    /**
     * Starts at -1 so the first changeAlbum call moves to index 0.
     */
    private int mAlbumIndex=-1;//当前专辑轮播下标
    private List<Integer> mRecomAudioIds=new ArrayList<>();//推荐下一个专辑的audioIds
    private final AudioPlayer mAudioPlayer;
    private float mSpeed=1.0f;
    private CountDownTimer mTimer;
    /**
     * Counts real index advances while in PLAY_TWO or PLAY_THREE; setTimeMode resets it to 0.
     */
    private int interval = 0; //播放类型计数器
    /**
     * Counts repeats in the play modes handled by the default branch of getNextPlaying; it is
     * reset when the index changes or the play mode is set.
     */
    private int loopCount=0;//单曲循环计数器
    /**
     * Cleared when a PLAY_ONE, PLAY_TWO or PLAY_THREE limit stops playback; setTimeMode sets it
     * back to true.
     */
    private boolean isScrollNext=true;
    private boolean isInited;//是否已触发播放
    private PlayMode mPlayMode;
    private TimeMode mTimeMode;
    private int mQueueIndex = 0;//当前播放队列下标

    /**
     * The EventBus registration made here is only undone by release().
     */
    private AudioSecondaryController() {
        mAudioPlayer = new AudioPlayer();
        mPlayMode = PlayMode.getMode(0);
        mTimeMode = TimeMode.getMode(0);
        EventBus.getDefault().register(this);
    }

    public static AudioSecondaryController getInstance() {
        return AudioSecondaryController.SingletonHolder.INSTANCE;
    }

    public boolean isInited() {
        return isInited;
    }

    public void setInited(boolean inited) {
        isInited = inited;
    }

    /**
     * isInited is set even when the index is out of range or the queue is empty, in which case
     * nothing is loaded.
     */
    public void play() {
        isInited=true;
        Audio audio = getCurrentPlaying();
        if (audio != null) {
            mAudioPlayer.load(audio);
        }
    }

    /**
     * IDLE is tested first. STARTED then pauses and PAUSED resumes. Any other state, including a
     * null status, reloads the current track.
     */
    public void playOrPause() {
        if (CustomMediaPlayer.Status.IDLE==getStatus()){
            play();
            return;
        }
        if (isStartState()) {
            pause();
        } else if (isPauseState()) {
            resume();
        } else {
            play();
        }
    }

    public void setQueue(ArrayList<Audio> queue) {
        setQueue(queue,0);
    }
    /**
     * Unlike addAudio(List), this also moves the index.
     */
    public void setQueue(ArrayList<Audio> queue,int playIndex) {
        // This replaces the existing queue. playIndex is not
        // range-checked; getPlaying returns null for any index outside the queue.
        mQueue.clear();
        mQueue.addAll(queue);
        mQueueIndex=playIndex;
   }
    public void addAudio(Audio music) {
        addAudio(0,music);
    }
    /**
     * Cycles through the recommended ids without loading anything. With three ids, mAlbumIndex
     * goes -1, 0, 1, 2, 0. Other code reacts to the posted event.
     */
    public void changeAlbum() {
        if(mRecomAudioIds==null||mRecomAudioIds.size()<1){
            return;
        }

        mAlbumIndex = (mAlbumIndex + 1) % mRecomAudioIds.size();
        LogUtil.e(TAG, "getNextPlaying: "+mAlbumIndex );
        int recomAudioId = -1;
        if (mRecomAudioIds.size()> 0 && (mAlbumIndex >= 0 && mAlbumIndex < mRecomAudioIds.size())) {
            recomAudioId = mRecomAudioIds.get(mAlbumIndex);
            EventBus.getDefault().post(new AudioNextAlbumEvent(recomAudioId));
        }
    }
    public void changePlayType() {
        pause();
        cancelTask();
        setTimeMode(TimeMode.PLAY_DEFAULT);
    }
    public AlbumInfo getAlbum() {
        return mAlbum;
    }
    /**
     * Matches by audio id, whereas addAudio(int, Audio) uses equals through indexOf. Returns the
     * first match, or -1.
     */
    public int getIndexForAudio(Audio audio) {
        if (mQueue != null && mQueue.size() > 0) {
            for (int index = 0; index < mQueue.size(); index++) {
                if (mQueue.get(index).getAudioId() == audio.getAudioId()) {
                    return index;
                }
            }
        }
        return -1;
    }
    public Audio getNowPlaying() {
        return getPlaying(mQueueIndex);
    }

    public PlayMode getPlayMode() {
        return mPlayMode;
    }
    public ArrayList<Audio> getQueue() {
        return mQueue;
    }

    public int getQueueIndex() {
        return mQueueIndex;
    }

    public float getSpeed() {
        return mSpeed;
    }
    public TimeMode getTimeMode() {
        return mTimeMode;
    }
    public boolean isPauseState() {
        return null != getStatus() && CustomMediaPlayer.Status.PAUSED == getStatus();
    }
    public boolean isScrollPage(){
        return isScrollNext;
    }
    public boolean isStartState() {
        return null != getStatus() && CustomMediaPlayer.Status.STARTED == getStatus();
    }
    /**
     * Clearing isInited here is what lets isInited() tell whether playback was last triggered or
     * paused.
     */
    public void pause() {
        isInited=false;
        mAudioPlayer.pause();
    }
    /**
     * The empty check must come before getPrePlaying, whose modulo by size would throw on an empty
     * queue.
     */
    public void previous() {
        if (mQueue==null||mQueue.size()<=0){
            return;
        }
        mAudioPlayer.load(getPrePlaying());
    }

    public void next() {
        if (mQueue==null||mQueue.size()<=0){
            return;
        }
        // Saved so that PLAY_TWO and PLAY_THREE count only calls that actually moved the index. A
        // REPEAT step, or a loop step that has not advanced, does not count.
        int oldIndex=mQueueIndex;
        Audio audio=getNextPlaying();
        // getNextPlaying has already moved mQueueIndex before these checks. So a stop here leaves
        // the index on the track that would have played. For example, with PLAY_TWO in ORDER from
        // index 0, the first call loads index 1 with interval 1. The second moves to 2, reaches 2
        // and returns without loading.
        switch (mTimeMode){
            case PLAY_DEFAULT://播放所有
                break;
            case PLAY_ONE://只播放本曲
                pause();
                isScrollNext=false;
                setTimeMode(TimeMode.PLAY_DEFAULT);
                return;
            case PLAY_TWO://播放两首
                if((oldIndex!=mQueueIndex)&&(++interval)==2){
                    isScrollNext=false;
                    setTimeMode(TimeMode.PLAY_DEFAULT);
                    return;
                }
                break;
            case PLAY_THREE://播放三首
                if((oldIndex!=mQueueIndex)&&(++interval)==3){
                    isScrollNext=false;
                    setTimeMode(TimeMode.PLAY_DEFAULT);
                    return;
                }
                break;
        }
        // A null audio here means ORDER wrapped to 0 or the index is out of range, so nothing is
        // loaded.
        if (audio!=null){
            //已经解锁或免费可试听
            MMKVUtils.getUser();
            // mAlbum must be set before this point. When the album is locked and the track is not
            // free, the index is stepped back one place and AudioOpenVipEvent(2) is posted instead
            // of loading.
            if (mAlbum.getUnlock() == 0 && audio.getFreed() == 0) {
                mQueueIndex--;
                EventBus.getDefault().post(new AudioOpenVipEvent(2));
                return;
            }
            mAudioPlayer.load(audio);
        }
    }

    /**
     * An entry that is already queued is only jumped to when it is not the current track. A new
     * entry is inserted and played, and position must lie in 0..size as ArrayList.add requires.
     */
    public void addAudio(int position, Audio music) {
        int index = mQueue.indexOf(music);
        if (index > -1) {
            if (getCurrentPlaying().getAudioId() != music.getAudioId()) {
                setPlayIndex(index);
            }
        } else {
            mQueue.add(position, music);
            setPlayIndex(position);
        }
    }

    /**
     * Replaces the contents but leaves mQueueIndex as it was.
     */
    public void addAudio(List<Audio> list) {
        mQueue.clear();
        mQueue.addAll(list);
    }

    /**
     * mQueueIndex is not adjusted, so removing an earlier entry changes which track the index
     * names. An empty queue throws.
     */
    public void removeAudio(Audio music) {
        if (mQueue.size() > 0){
            if (mQueue.remove(music)) {
                EventBus.getDefault().post(new AudioRemoveEvent());
            }
            return;
        }
        throw new AudioQueueEmptyException("");

    }

    /**
     * Shrinks the queue to just the current track at index 0. An empty queue throws.
     */
    public void removeAudio() {
        if (mQueue.size() > 0){
            Audio currPlaying=getCurrentPlaying();
            mQueue.clear();
            mQueue.add(currPlaying);
            mQueueIndex=0;
            return;
        }
        throw new AudioQueueEmptyException("");
    }

    /**
     * Only a PAUSED player is resumed; other states are ignored.
     */
    public void resume() {
        if (getStatus()==CustomMediaPlayer.Status.PAUSED){
            mAudioPlayer.resume();
        }
    }
    public void seekTo(long msec) {
        mAudioPlayer.seekTo(msec);
    }
    /**
     * The recommendation list and its index are replaced only when the new album has a non-empty
     * list. Otherwise the previous ids and position are kept, even when album is null.
     */
    public void setAlbum(AlbumInfo album) {
        this.mAlbum = album;

        if (mAlbum!=null&&mAlbum.getRecommendAudioIdList()!=null&&mAlbum.getRecommendAudioIdList().size()>0){
            mRecomAudioIds.clear();
            mRecomAudioIds.addAll(mAlbum.getRecommendAudioIdList());
            mAlbumIndex=-1;
        }

    }

    /**
     * The index is not range-checked, and a changed index restarts the repeat count before play()
     * loads the track.
     */
    public void setPlayIndex(int index) {
        if (mQueue.size() > 0) {
            if (mQueueIndex!=index){
                loopCount=0;
            }
            mQueueIndex = index;
            play();
             return ;
        }
        throw new AudioQueueEmptyException("当前播放队列为空,请先设置播放队列.");

    }

    public void setPlayMode(PlayMode playMode) {
        this.mPlayMode = playMode;
        loopCount=0;
        EventBus.getDefault().post(new AudioPlayModeEvent(mPlayMode));
        LogUtil.e(TAG, "AudioPlayModeEvent "+mPlayMode.name());
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        mAudioPlayer.setSpeed(speed);
    }

    /**
     * Every call resets interval and isScrollNext, so the track-count modes always start counting
     * from zero. TIME_45 gives 45 × 60 × 1000 = 2,700,000 ms. The other modes only cancel any
     * running timer.
     */
    public void setTimeMode(TimeMode timeMode) {
        this.mTimeMode = timeMode;
        this.interval=0;
        isScrollNext=true;
        long millis;
        switch (timeMode) {
            case TIME_10:
                millis = 10 * 60 * 1000;
                break;
            case TIME_20:
                millis = 20 * 60 * 1000;
                break;
            case TIME_30:
                millis = 30 * 60 * 1000;
                break;
            case TIME_45:
                millis = 45 * 60 * 1000;
                break;
            case TIME_60:
                millis = 60 * 60 * 1000;
                break;
            default:
                cancelTask();
                return;
        }
        cancelTask();
        // Ticks every 1000 ms. At the end it pauses and switches to PLAY_DEFAULT, whose default
        // branch cancels again.
        mTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onFinish() {
                cancelTask();
                pause();
                setTimeMode(TimeMode.PLAY_DEFAULT);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The largest value, 3,600,000 ms, fits in an int, so the cast loses nothing.
                String timeStr = DateUtil.formatTime((int) millisUntilFinished);
                EventBus.getDefault().post(new AudioTimeModeEvent(mTimeMode,timeStr));
            }
        }.start();
    }

    /**
     * The cancelled timer stays referenced and is replaced by the next timed mode.
     */
    private void cancelTask(){
        if (mTimer!=null){
            mTimer.cancel();
        }
    }

    public void release(){
        if (mAudioPlayer != null){
            mAudioPlayer.release();
        }
        EventBus.getDefault().unregister(this);

    }

    /**
     * Returns null for an empty queue or an index outside 0..size-1 instead of throwing.
     */
    private Audio getPlaying(int index) {
        return mQueue.size() > 0 && index >= 0 && index < mQueue.size() ? mQueue.get(index) : null;
    }

    private Audio getPrePlaying() {
        // ORDER and the default modes share the same wrapping step back, and REPEAT stays on the
        // same track.
        switch (mPlayMode) {
            case ORDER:
            default: {
                // Adding size before subtracting 1 keeps the result non-negative. With 4 tracks,
                // index 0 becomes 3. An empty queue makes the modulo throw ArithmeticException,
                // so previous() checks for that first.
                mQueueIndex = (mQueueIndex + mQueue.size() - 1) % mQueue.size();
                return getPlaying(mQueueIndex);
            }
            case LOOP: {
                mQueueIndex = (mQueueIndex + mQueue.size() - 1) % mQueue.size();
                return getPlaying(mQueueIndex);
            }
            case REPEAT: {
                return getPlaying(mQueueIndex);
            }
            case RANDOM: {
                // nextInt(size) already lies in 0..size-1, so the modulo leaves it unchanged, and
                // the same track may be picked again.
                mQueueIndex = new Random().nextInt(mQueue.size()) % mQueue.size();
                return getPlaying(mQueueIndex);
            }
        }
    }

    /**
     * Moves mQueueIndex as a side effect before returning the track, and next() relies on that.
     */
    private Audio getNextPlaying() {
        switch (mPlayMode) {
            case ORDER: {
                // With 3 tracks at index 2, the index becomes 0. The album change is requested and
                // null is returned, so the queue is not replayed from the start.
                mQueueIndex = (mQueueIndex + 1) % mQueue.size();
                if (mQueueIndex == 0) {
                    changeAlbum();
                    return null;
                }
                return getPlaying(mQueueIndex);
            }
            case LOOP: {
                // Wraps to the start and keeps playing, with no album change.
                mQueueIndex = (mQueueIndex + 1) % mQueue.size();
                return getPlaying(mQueueIndex);
            }
            case REPEAT: {
                return getPlaying(mQueueIndex);
            }
            case RANDOM: {
                mQueueIndex = new Random().nextInt(mQueue.size()) % mQueue.size();
                return getPlaying(mQueueIndex);
            }
            // Replays the current track until loopCount reaches the limit, then advances. If the
            // computed limit is 3, the first two calls return the same track and the third moves
            // on.
            default: {
                loopCount++;
                int loop= PlayMode.getIntValue(mPlayMode)-2;//计算最大循环次数

                if (loopCount==loop){//获取下一首
                    loopCount=0;
                    mQueueIndex = (mQueueIndex + 1) % mQueue.size();
                    if (mQueueIndex == 0) {
                        changeAlbum();
                        return null;
                    }
                }
                return getPlaying(mQueueIndex);
            }
        }
    }

    private Audio getCurrentPlaying(){
        return getPlaying(mQueueIndex);
    }

    private CustomMediaPlayer.Status getStatus() {
        return mAudioPlayer.getState();
    }

    /**
     * Runs on the main thread, and only player type 2 advances through this controller.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioCompleteEvent(AudioCompleteEvent event){
        LogUtil.e(TAG,"onAudioCompleteEvent");
        if (AudioHelper.playerType==2){
            next();
        }

    }
    /**
     * Pushes the stored mSpeed to the player each time playback starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStartEvent(AudioStartEvent event){
        LogUtil.e(TAG,"onAudioCompleteEvent");
        if (AudioHelper.playerType==2){
            setSpeed(mSpeed);
        }
    }

    /**
     * Errors are received but cause no change in state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioErrorEvent(AudioErrorEvent event){
    }
}
