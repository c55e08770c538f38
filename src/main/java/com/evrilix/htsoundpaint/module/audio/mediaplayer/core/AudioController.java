/*
 * Holds one process-wide play queue with a current index and drives an AudioPlayer through it,
 * registering with EventBus when the singleton is first built. next() and previous() move the
 * index according to the play mode. In ORDER and the repeat-count modes, wrapping to index 0 posts
 * an AudioNextAlbumEvent with the next recommended album id instead of returning a track. Time
 * modes either run a CountDownTimer that posts the remaining time each second and pauses at the
 * end, or count index changes in next() and stop after one, two or three. Completion events call
 * next() and start events reapply the speed, both only when AudioHelper.playerType is 1.
 */
package com.evrilix.htsoundpaint.module.audio.mediaplayer.core;

import android.os.CountDownTimer;
import android.view.View;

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
import com.evrilix.htsoundpaint.module.audio.mediaplayer.floatingview.FloatWindow;
import com.evrilix.htsoundpaint.module.audio.model.AudioLabel;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AudioController {

	private static final String TAG = "AudioController";

	/**
	 * 播放队列
	 */
	private ArrayList<Audio> mQueue = new ArrayList<>();

	/**
	 * 专辑
	 */
	private AlbumInfo mAlbum;
	/**
	 * 初始化专辑在当前列表中的位置
	 */
	private int mAlbumIndex =  - 1;
	private AudioLabel mAudioLabel;
	/**
	 * Recommended album ids copied from the album; changeAlbum cycles through them with
	 * mAlbumIndex, which starts at -1 so the first switch picks element 0.
	 */
	private List<Integer> mRecomAudioIds = new ArrayList<>();
	private float mSpeed = 1.0f;
	/**
	 * Counts index changes made by next() under PLAY_TWO and PLAY_THREE; setTimeMode resets it to
	 * 0.
	 */
	private int interval = 0;
	/**
	 * Reset to 0 by setPlayMode and when setPlayIndex moves to a different index.
	 */
	private int loopCount = 0;//记录循环次数
	private boolean isScrollNext = true;

	/**
	 * 悬浮窗是否显示状态.
	 */
	private int mainShowFloat = 1;


    /**
     * The holder class defers building the instance until the first getInstance call, and JVM
     * class initialization builds it once.
     */
    public static class SingletonHolder {
        private static final AudioController INSTANCE = new AudioController();

        private SingletonHolder() {
        }
    }

    public static AudioController getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private AudioController() {
        EventBus.getDefault().register(this);
    }

	public float getSpeed() {
		return mSpeed;
	}

	/**
	 * onAudioStartEvent reapplies this value each time a track starts.
	 */
	public void setSpeed(float speed) {
		mSpeed = speed;
		mAudioPlayer.setSpeed(mSpeed);
	}

	public AlbumInfo getAlbum() {
		return mAlbum;
	}

	public void setAlbum(AlbumInfo album) {
		mAlbum = album;
		// The id list and album position are replaced only when the new album has a non-empty
		// list; otherwise the previous ids stay in use.
		if (mAlbum != null && mAlbum.getRecommendAudioIdList() != null && mAlbum.getRecommendAudioIdList().size() > 0) {
			mRecomAudioIds.clear();
			mRecomAudioIds.addAll(mAlbum.getRecommendAudioIdList());
			mAlbumIndex =  - 1;
		}
	}

	public AudioLabel getAudioLabel() {
		return mAudioLabel;
	}

	public void setAudioLabel(AudioLabel audioLabel) {
		mAudioLabel = audioLabel;
	}

	/**
	 * 返回当前播放队列<br>
	 * 不能直接修改播放队列数据
	 */
	public ArrayList<Audio> getQueue() {
		return mQueue;
	}

	public Audio getNowPlaying() {
		return getPlaying(mQueueIndex);
	}
	/**
	 * Matches by audio id, not by equals; returns -1 for an empty queue or no match.
	 */
	public int getIndexForAudio(Audio audio) {
		if (mQueue!=null&&mQueue.size()>0) {
			for (int i=0;i<mQueue.size();i++) {
				if (mQueue.get(i).getAudioId() == audio.getAudioId()){
					return i;
				}
			}
		}
		return -1;
	}

	private Audio getCurrentPlaying() {
		return getPlaying(mQueueIndex);
	}
	public int getMainShowFloat() {
		return mainShowFloat;
	}
	public void setMainShowFloat(int mainShowFloat) {
		this.mainShowFloat = mainShowFloat;
		// Shown only when the global flag is on, the value is 1 and the index points at an audio;
		// every other case hides the view.
		if (AudioHelper.isShowFloat && mainShowFloat==1 && getCurrentPlaying()!=null) {
			FloatWindow.get().getView().setVisibility(View.VISIBLE);
		}else{
			FloatWindow.get().getView().setVisibility(View.GONE);
		}
	}
	/**
	 * Each branch moves mQueueIndex as a side effect, and all but REPEAT take it modulo the queue
	 * size, so callers need a non-empty queue, as next() checks.
	 */
	private Audio getNextPlaying() {
		switch (mPlayMode) {
		case LOOP:
			// Example: with 4 items at index 3, the index wraps to 0.
			mQueueIndex = ((mQueueIndex += 1) % mQueue.size());
			return getPlaying(mQueueIndex);


		case RANDOM:
			Random rand = new Random();
			mQueueIndex = (rand.nextInt(mQueue.size()) % mQueue.size());
			return getPlaying(mQueueIndex);

		case REPEAT:
			return getPlaying(mQueueIndex);

		case ORDER:
			int index = ((mQueueIndex += 1) % mQueue.size());
			mQueueIndex = index;
			// Index 0 means the album ran out: the index stays at 0 and null tells next() to load
			// nothing while another album is requested.
			if (index == 0) {
				//执行切换专辑音频列表;
				changeAlbum();
				return null;
			}else{
				return getPlaying(index);
			}

		default:
			// 每首重复播放若干次后再切到下一首
			loopCount++;
			// Example: if getIntValue returned 5, the index moves on every third call and
			// loopCount returns to 0.
			if (loopCount == PlayMode.getIntValue(mPlayMode)-2) {
				loopCount=0;
				mQueueIndex = ((mQueueIndex += 1) % mQueue.size());
				//执行切换专辑音频列表;
				if (mQueueIndex==0) {
					changeAlbum();
					return null;
				}
			}
			return getPlaying(mQueueIndex);
		}
	}

	private Audio getPrePlaying() {
		switch (mPlayMode) {
		case LOOP:
			// Adding size-1 before the modulo steps back one without going negative: with 4 items,
			// index 0 becomes 3.
			mQueueIndex = ((mQueueIndex += mQueue.size() - 1) % mQueue.size());
			return getPlaying(mQueueIndex);
		case RANDOM:
			Random rand = new Random();
			mQueueIndex = (rand.nextInt(mQueue.size()) % mQueue.size());
			return getPlaying(mQueueIndex);
		case REPEAT:
			return getPlaying(mQueueIndex);
		case ORDER:
		default:
			mQueueIndex = ((mQueueIndex += mQueue.size() - 1) % mQueue.size());
			return getPlaying(mQueueIndex);
		}
	}

	/**
	 * 切换专辑音频列表
	 */
	public void changeAlbum() {
		// Example with 3 ids: mAlbumIndex goes -1, 0, 1, 2, 0 over successive calls; with no ids
		// the event carries -1.
		if (mRecomAudioIds.size()>0) {
			mAlbumIndex=(mAlbumIndex+1)%mRecomAudioIds.size();
		}
		LogUtil.e(TAG, "getNextPlaying: "+mAlbumIndex );
		int nextAlbumId;
		if (mRecomAudioIds.size()>0 && mAlbumIndex>=0 && mAlbumIndex<mRecomAudioIds.size()) {
			nextAlbumId = mRecomAudioIds.get(mAlbumIndex);
		}else{
			nextAlbumId = -1;
		}
		EventBus.getDefault().post(new AudioNextAlbumEvent(nextAlbumId));
	}
	/**
	 * Returns null rather than throwing for an empty queue or an out-of-range index.
	 */
	private Audio getPlaying(int index) {
		if (mQueue.size() > 0 && index >= 0 && index < mQueue.size()) {
			return mQueue.get(index);
		} else {
			return null;
		}
	}

	private CountDownTimer mTimer;

	public void addAudio(Audio newAudio) {
		this.addAudio(0, newAudio);
	}

	/**
	 * indexOf uses Audio equality; a queued audio is switched to only if it is not the current one
	 * by id, while a new one is inserted at playIndex and played. The one-argument form inserts at
	 * the front.
	 */
	public void addAudio(int playIndex, Audio audio) {
		int idx = mQueue.indexOf(audio);
		if (idx > -1) {
			if (getCurrentPlaying().getAudioId() != audio.getAudioId()) {
				setPlayIndex(idx);
			}
		} else {
			mQueue.add(playIndex, audio);
			setPlayIndex(playIndex);
		}
	}

	/**
	 * Replaces the contents but leaves mQueueIndex unchanged and starts no playback.
	 */
	public void addAudio(List<Audio> newAudios) {
		mQueue.clear();
		mQueue.addAll(newAudios);
	}

	/**
	 * 清空播放队列,只保留当前播放音频
	 */
	public void removeAudio() {
		if (mQueue.size() <= 0)
			throw new AudioQueueEmptyException("");
		Audio current = getCurrentPlaying();
		mQueue.clear();
		mQueue.add(current);
		mQueueIndex = 0;
	}

	/**
	 * 将指定音频移除播放队列
	 */
	public void removeAudio(Audio audio) {
		if (mQueue.size() <= 0)
			throw new AudioQueueEmptyException("");
		// Index taken before removal so the current position can be corrected: with 5 items at
		// index 3, removing index 1 moves it to 2; if the index ends past the end, it wraps to 0.
		int removeIndex = mQueue.indexOf(audio);
		boolean remove = mQueue.remove(audio);
		if (remove && removeIndex < mQueueIndex)
			mQueueIndex--;
		else if (remove && mQueueIndex >= mQueue.size())
			mQueueIndex = 0;
		if (remove)
			EventBus.getDefault().post(new AudioRemoveEvent());
	}

	public void setQueue(ArrayList<Audio> audios) {
		this.setQueue(audios, 0);
	}

	/**
	 * Appends to the existing queue rather than replacing it, and sets the index without a range
	 * check.
	 */
	public void setQueue(ArrayList<Audio> audios, int startIndex) {
		mQueue.addAll(audios);
		mQueueIndex = startIndex;
	}

	private final AudioPlayer mAudioPlayer = new AudioPlayer();
	private int mQueueIndex = 0;

	public int getQueueIndex() {
		return mQueueIndex;
	}

	private PlayMode mPlayMode = PlayMode.getMode(0);

	public PlayMode getPlayMode() {
		return mPlayMode;
	}

	public void setPlayMode(PlayMode playMode) {
		mPlayMode = playMode;
		loopCount = 0;
		EventBus.getDefault().post(new AudioPlayModeEvent(mPlayMode));
		LogUtil.e(TAG, "AudioPlayModeEvent "+mPlayMode.name());
	}

	public void changePlayType() {
		pause();
		cancelTask();
		setTimeMode(TimeMode.PLAY_DEFAULT);

	}

	public TimeMode getTimeMode() {
		return mTimeMode;
	}

	/**
	 * Only the TIME_ modes give a positive duration and start a timer; count modes and
	 * PLAY_DEFAULT just cancel any running one.
	 */
	public void setTimeMode(TimeMode timeMode) {
		mTimeMode = timeMode;
		interval = 0;
		isScrollNext = true;
		long time = -1;
		switch (timeMode) {
		case TIME_20:
			time = 20L * 60 * 1000;
			break;
		case TIME_30:
			time = 30L * 60 * 1000;
			break;
		case TIME_45:
			time = 45L * 60 * 1000;
			break;
		case TIME_60:
			time = 60L * 60 * 1000;
			break;
		case TIME_10:
			time = 10L * 60 * 1000;
			break;
		case PLAY_THREE:
			break;
		case PLAY_TWO:
			break;
		case PLAY_ONE:
			break;

		case PLAY_DEFAULT:
		default:
			break;
		}

        if (time < 0) {
            cancelTask();
            return;
        }

        cancelTask();
        // Ticks every 1000 ms, each posting the remaining time formatted by DateUtil.
        mTimer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                String result = DateUtil.formatTime((int) millisUntilFinished);
                EventBus.getDefault().post(new AudioTimeModeEvent(mTimeMode, result));

            }

            @Override
            public void onFinish() {
                cancelTask();
                pause();
                setTimeMode(TimeMode.PLAY_DEFAULT);


            }
        };
        mTimer.start();


	}

	private void cancelTask() {
		if (mTimer != null) {
			mTimer.cancel();
		}

	}

	private TimeMode mTimeMode = TimeMode.getMode(0);

	public CustomMediaPlayer.Status getStatus() {
		return mAudioPlayer.getState();
	}

	
	public void seekTo(long position) {
		mAudioPlayer.seekTo(position);
	}

	public void release() {
		if (mAudioPlayer != null)
			mAudioPlayer.release();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Skips the time-mode counting and lock check that next() applies.
	 */
	public void previous() {
		Audio audio = getPrePlaying();
		mAudioPlayer.load(audio);
	}

	/**
	 * 播放完成后是否自动翻到下一页
	 */
	public boolean isScrollPage() {
		return isScrollNext;
	}

	public void next() {
		if (mQueue != null && mQueue.size() > 0) {
			// The old index lets count modes count only real moves, so REPEAT, which keeps the
			// index, never reaches the limit.
			int oldQueueIndex = mQueueIndex;
			Audio audio = getNextPlaying();
			// PLAY_ONE pauses on the first call whatever the index did; PLAY_TWO stops at the
			// second move without pausing, PLAY_THREE pauses at the third.
			if (mTimeMode == TimeMode.PLAY_ONE) {
				pause();
				isScrollNext = false;
				setTimeMode(TimeMode.PLAY_DEFAULT);
				return;
			} else if (mTimeMode == TimeMode.PLAY_TWO) {
				if (oldQueueIndex != mQueueIndex) {
					interval = interval + 1;
					if (interval == 2) {
						isScrollNext = false;
						setTimeMode(TimeMode.PLAY_DEFAULT);
						return;
					}
				}
			} else if (mTimeMode == TimeMode.PLAY_THREE) {
				if (oldQueueIndex != mQueueIndex) {
					interval = interval + 1;
					if (interval == 3) {
						isScrollNext = false;
						setTimeMode(TimeMode.PLAY_DEFAULT);
						pause();
						return;
					}
				}
			}

			if (audio != null) {
				MMKVUtils.getUser();
				// A locked album with a non-free audio steps the index back one and posts a VIP
				// prompt instead of loading.
				if (mAlbum.getUnlock() == 0 && audio.getFreed() == 0) {
					mQueueIndex--;
					EventBus.getDefault().post(new AudioOpenVipEvent(1));
					return;
				}
				mAudioPlayer.load(audio);
			}

		}

	}

	
	public boolean isStartState() {
		return CustomMediaPlayer.Status.STARTED == getStatus();
	}

	private boolean isPauseState() {
		return CustomMediaPlayer.Status.PAUSED == getStatus();
	}
	
	public void playOrPause() {
		// From IDLE, play() runs and no further status check is made.
		if (CustomMediaPlayer.Status.IDLE == getStatus()) {
			play();
			return;
		}
		// Started pauses, paused resumes, any other status reloads the current track.
		if (isStartState()) {
			pause();

		} else if (isPauseState()) {
			resume();

		} else {
			play();
		}
	}

	public void play() {
		Audio audio = getCurrentPlaying();
		if (audio != null) {

			MMKVUtils.getUser();

			mAudioPlayer.load(audio);

		}
	}

	public void pause() {
		mAudioPlayer.pause();
	}

	public void resume() {
		if (getStatus() == CustomMediaPlayer.Status.PAUSED)
			mAudioPlayer.resume();
	}

	/**
	 * No range check: an out-of-range index leaves play() with no audio to load.
	 */
	public void setPlayIndex(int index) {
		if (mQueue.size() <= 0)
			throw new AudioQueueEmptyException("当前播放队列为空,请先设置播放队列.");
		if (mQueueIndex!=index) {
			loopCount = 0;
		}
		mQueueIndex = index;
		play();
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAudioErrorEvent(AudioErrorEvent event) {
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAudioCompleteEvent(AudioCompleteEvent event) {
		LogUtil.e(TAG, "onAudioCompleteEvent");
		// Completions advance the queue only for player type 1.
		if (AudioHelper.playerType==1)	next();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAudioStartEvent(AudioStartEvent event) {
		LogUtil.e(TAG, "onAudioCompleteEvent");
		if (AudioHelper.playerType==1)	setSpeed(mSpeed);
	}

}
