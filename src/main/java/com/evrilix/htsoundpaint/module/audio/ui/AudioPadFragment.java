/*
 * Runs the tablet home audio page: it loads a label's album through AudioPresenter, gives its
 * tracks to the shared AudioController queue, and shows them twice, as a full-page pager
 * (audioRecyclerview with AudioHomeAdapter) and a side track list (audioListRecyclerview with
 * AudioListAdapter). Swipes and list taps go through playAudio, which sets the controller's play
 * index. The controller reports back through EventBus events (load, progress, start, pause,
 * subtitle, complete), and this class turns them into partial adapter refreshes at currentPage.
 * Most handlers act only while AudioHelper.playerType is 1, the value playAudio sets when this
 * page takes over playback. isGesture and isTouch record a user drag, so that page-selection and
 * load events follow the swipe.
 */
package com.evrilix.htsoundpaint.module.audio.ui;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.FragmentAudioPadBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.EBookShare;
import com.evrilix.htsoundpaint.model.bean.Timing;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.event.FragmentSwitchEvent;
import com.evrilix.htsoundpaint.module.audio.adapter.AudioHomeAdapter;
import com.evrilix.htsoundpaint.module.audio.adapter.AudioListAdapter;
import com.evrilix.htsoundpaint.module.audio.adapter.AudioLoopDialog;
import com.evrilix.htsoundpaint.module.audio.app.AudioHelper;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioGuideDialog;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioIntroDialog;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioPayDialog;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioShareDialog;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioSpeedDialog;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioTimingDialog;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioController;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioSecondaryController;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.CustomMediaPlayer;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.PlayMode;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.TimeMode;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioAlbumEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioCompleteEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioFavouriteEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioFloatEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioLoadEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioOpenVipEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioPauseEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioProgressEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioStartEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioSubtitleEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioTimeModeEvent;
import com.evrilix.htsoundpaint.module.audio.model.AudioLabelBean;
import com.evrilix.htsoundpaint.module.audio.model.AudioLabelType;
import com.evrilix.htsoundpaint.module.audio.model.AudioPadBg;
import com.evrilix.htsoundpaint.module.audio.model.DiffAudioCallback;
import com.evrilix.htsoundpaint.module.audio.mvp.AudioPresenter;
import com.evrilix.htsoundpaint.module.audio.service.AudioService;
import com.evrilix.htsoundpaint.module.audio.util.SRTParser;
import com.evrilix.htsoundpaint.module.audio.util.SrtView;
import com.evrilix.htsoundpaint.module.audio.util.Subtitle;
import com.evrilix.htsoundpaint.module.audio.util.TopSmoothScroller;
import com.evrilix.htsoundpaint.module.groupup.model.PlanTime;
import com.evrilix.htsoundpaint.module.home.ui.HomeListenActivity;
import com.evrilix.htsoundpaint.module.search.SearchActivity;
import com.evrilix.htsoundpaint.module.shop.YouzanWebViewActivity;
import com.evrilix.htsoundpaint.presenter.AlbumPresenter;
import com.evrilix.htsoundpaint.ui.activity.mine.CollectActivity;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.ShareUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.AlbumMvpView;
import com.evrilix.htsoundpaint.view.ListenerMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 主页音频
 */
public class AudioPadFragment extends BaseFragment<FragmentAudioPadBinding> implements ListenerMvpView.ListenListMvpView, AlbumMvpView, AudioShareDialog.OnItemClickListener , View.OnTouchListener {

  private static final String TAG = "AudioPadFragment";
  /**
   * Label whose album is requested; it starts at -1, is replaced by the label picked in
   * AudioCateActivity, and is sent back to that screen so it can show the current choice.
   */
  private int labelId = -1;

  @InjectPresenter
  public AudioPresenter mPresenter;
  @InjectPresenter
  public AlbumPresenter albumPresenter;

  private AlbumInfo mAlbum;
  /**
   * Tracks of the shown album. After the first load, the same list is handed to both adapters, so
   * a state change made through it reaches the side list's items too.
   */
  private List<Audio> audioList;
  private AudioListAdapter adapter;
  private AudioIntroDialog introDialog;
  private AudioShareDialog shareDialog;
  private AudioLoopDialog loopDialog;
  private SrtView srtView;
  private SeekBar sbAudio;
  private TextView tvAllTime;
  private TextView tvCurrentTime;
  private LinearLayoutManager layoutManager;
  /**
   * Built once, together with audioAdapter, and kept for later albums; only its page listener is
   * replaced on each getAudioList call.
   */
  private ViewPagerLayoutManager linearLayoutManager;
  /**
   * True after a drag on the pager or a completion event. onPageSelected starts a new track only
   * while it is true, and onAudioLoadEvent scrolls the pager to the new track only while it is
   * true; code-driven plays clear it first.
   */
  private boolean isGesture;
  /**
   * Index of the playing track in audioList; every partial refresh of either list targets this
   * position.
   */
  private int currentPage = 0;
  /**
   * Resource type sent with every favourite request from this page.
   */
  private int resType = 2;
  private EBookShare shareInfo;
  /**
   * 1 when the album was already favourited at tap time, so the request removes it; 0 adds it.
   * setCollect reads it to set the new status.
   */
  private int oper = 0;
  /**
   * Only a FragmentSwitchEvent with index 1 changes this, to 2; nothing in this class sets it back
   * to 1.
   */
  private int intentType = 1; //1 音频界面 2 听书进入
  private AudioHomeAdapter audioAdapter;
  private int mHeight;
  /**
   * Stays true until the first successful full load; while true, a failed request hides the pager
   * and shows the refresh button.
   */
  private boolean isShowRefresh = true;
  /**
   * False only for the reload triggered by a UserInfo event, so queryAudioList refreshes statuses
   * without rebuilding the pager; it is set back to true after that response or a failure.
   */
  private boolean isRefreshData = true;
  private AudioGuideDialog guideDialog;
  private AudioPayDialog payDialog;
  /**
   * Last parsed subtitle list; the subtitle screen opens only once this is non-null.
   */
  private List<Subtitle> subtitleList;
  /**
   * Set by a drag, so a forward swipe on the last track moves to the next one even before playback
   * has completed; cleared after next() is called.
   */
  private boolean isTouch;
  private AudioSpeedDialog speedDialog;
  private AudioTimingDialog timingDialog;

  @Override
  public void lazyLoadData() {
    vb.tvRecommend.setText(StringUtil.audioProcessString("推荐"));
    //播放音乐服务
    AudioService.startMusicService();
    if (AudioSecondaryController.getInstance().isStartState()) {
      AudioSecondaryController.getInstance().pause();
    }

    if (intentType == 1) {
      showLoading();
      mPresenter.queryAudioList(labelId);
    } else {
      mAlbum = AudioController.getInstance().getAlbum();
      currentPage = AudioController.getInstance().getQueueIndex();
      if (AudioController.getInstance().getAudioLabel() != null)
        vb.tvRecommend.setText(AudioController.getInstance().getAudioLabel().getName());

      getAudioList(mAlbum);
    }
  }

  @Override
  public void initView() {
    super.initView();
    BarUtils.setStatusBarVisibility(mContext, false);
    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) vb.layoutTop.getLayoutParams();
    // The top bar margin is 34 scaled by ViewUtils.getHeightScaleForPad(720), and the status bar
    // is hidden.
    lp.topMargin = (int) (ViewUtils.getHeightScaleForPad(720) * 34.0F);
    // onTouch only records drags and returns false, so the pager still scrolls normally.
    vb.audioRecyclerview.setOnTouchListener(this);
  }

  @Override
  public void initClick() {
    RxView.clicks(vb.tvRecommend, view -> {
      // When versionCompare against AppUtils.getAppVersionName() returns -1, a tap on the label title does nothing.
      if (AppContext.getContext().appVersion != null && StringUtil.versionCompare(AppContext.getContext().appVersion.getVersionCode(), AppUtils.getAppVersionName()) == -1) {
        return;
      }
      // The label list comes back in queryTtLabelList, which opens the category screen.
      mPresenter.queryTtLabelList();
    });
    //听书
    RxView.clicks(vb.tvAudio, view -> {
      Intent intent = new Intent(mContext, HomeListenActivity.class);
      intent.putExtra("source", 4);
      startActivity(intent);
    });
    //收藏
    RxView.clicks(vb.tvCollect, view -> {
      startActivity(new Intent(mContext, CollectActivity.class));
    });
    //搜索
    RxView.clicks(vb.ivSearch, view -> {
      startActivity(new Intent(mContext, SearchActivity.class));
    });

    // Retries the request for the current label after a failure.
    RxView.clicks(vb.refresh, view -> {
      showLoading();
      mPresenter.queryAudioList(labelId);
    });
    RxView.clicks(vb.layoutChangeAlbum, view -> {
      AudioController.getInstance().changeAlbum();
    });
    //开通vip
    RxView.clicks(vb.ivOpemVip, view -> {
      openVip();
    });
  }

  /**
   * 获取列表
   */
  private void getAudioList(AlbumInfo album) {
    // Builds or updates the pager for an album. Each track is stamped with the album's shelf
    // status and the controller's play mode, so every page draws the same favourite and mode
    // buttons. A null album or an empty track list leaves the views unchanged.
    dismissLoading();
    mAlbum = album;
    if (album != null) {
      audioList = album.getResAudioList();
      if (audioList != null && audioList.size() > 0) {
        for (Audio audio : audioList) {
          audio.setShelfStatus(album.getShelfStatus());
          audio.setPlayMode(PlayMode.getIntValue(AudioController.getInstance().getPlayMode()));
        }
        showListFrame();

        // The first album creates the adapter and layout manager. Later albums are diffed into the
        // existing adapter with DiffAudioCallback, so the pager is not rebuilt.
        if (audioAdapter == null) {
          audioAdapter = new AudioHomeAdapter(R.layout.recy_item_listen, album);
          audioAdapter.setList(audioList);
          audioAdapter.setDiffCallback(new DiffAudioCallback());
          linearLayoutManager = new ViewPagerLayoutManager(mContext);
          vb.audioRecyclerview.setLayoutManager(linearLayoutManager);
          vb.audioRecyclerview.setAdapter(audioAdapter);
        } else {
          audioAdapter.setDiffNewData(audioList);
        }
        vb.audioRecyclerview.setHasFixedSize(true);

        // A new listener replaces the previous one on each call, so its closure always reads the
        // current audioList.
        linearLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
          @Override
          public void onInitComplete() {
          }

          @Override
          public void onPageRelease(boolean isNext, int position) {
          }

          /**
           * 这个方法是滑动监听
           */
          @Override
          public void onPageSelected(int position, boolean isSelected, int direction) {
            // Example: with 5 tracks and currentPage 4, a forward page event after completion or a
            // drag calls next() instead of replaying index 4. Otherwise a swipe (isGesture)
            // landing on position 2 while currentPage is 4 plays track 2, and isGesture is cleared
            // first so the later load event does not scroll the pager again.
            AudioHelper.isShowFloat = true;
            //播放完成，下一首
            if (audioList.size() - 1 == currentPage && direction > 0
                && (AudioController.getInstance().getStatus() == CustomMediaPlayer.Status.COMPLETED || isTouch)) {
              AudioController.getInstance().next();
              isTouch = false;
            } else if (isGesture) {
              if (position != currentPage) {
                isGesture = false;
                playAudio(position);
              }
            }
            // Each page change copies the now-playing subtitles into the page at currentPage after
            // the next layout.
            showSubtitle();
          }
        });

        audioAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
          @Override
          public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            switch (view.getId()) {
              case R.id.layout_album:
              case R.id.iv_cover:
                //简介
                showAlbumDialog();
                break;
              case R.id.iv_list:
                //列表循环
                showLoopDialog();
                break;
              case R.id.iv_timing:
                //定时
                showTimingDialog();
                break;
              case R.id.iv_collect:
                //收藏
                if ((mAudio != null ? mAudio.getShelfStatus() : mAlbum.getShelfStatus()) == 1) {
                  // The status of the loaded track is preferred over the album's; a status of 1
                  // means already favourited, so removal is requested. operFavoritesSuccess then
                  // flips the status on every page through setCollect.
                  oper = 1;
                } else {
                  oper = 0;
                }
                albumPresenter.operFavorites(oper, resType, mAlbum.getAlbumid());
                break;
              case R.id.iv_speed:
                //速度
                showSpeedDialog();
                break;
              case R.id.iv_share:
                // Loading stays visible until AlbumShareSuccess stores the share info and opens
                // the share dialog.
                showLoading();
                albumPresenter.getAlbumShareInfo(mAlbum.getAlbumid());
                break;
              case R.id.view_srt:
                // Needs both a loaded track from an AudioLoadEvent and a parsed subtitle list;
                // otherwise the tap does nothing.
                if (mAudio != null) {
                  if (subtitleList != null) {
                    //字幕
                    Intent intent = new Intent(mContext, AudioZmActivity.class);
                    intent.putExtra("audio", mAudio);
                    intent.putExtra("subList", (Serializable) subtitleList);
                    mContext.startActivity(intent);
                    mContext.overridePendingTransition(0, 0); // 取消动画
                  }
                }
                break;
              case R.id.iv_advert:
                // The presenter builds the target for the album banner; a null result means no
                // screen is opened.
                Intent intent = mPresenter.clickIntentTo(mContext, album.getBanner());
                if (intent != null) {
                  mContext.startActivity(intent);
                }
                break;
              case R.id.iv_cloase_advert:
                // Hides the advert on every page at once by marking all tracks, then refreshes the
                // whole range with the advert payload instead of rebinding full items.
                for (Audio audio : audioAdapter.getData()) {
                  audio.setShowAdvert(1);
                }
                audioAdapter.notifyItemRangeChanged(0, audioAdapter.getItemCount(), Constants.ClickType.AUDIO_ADVERT);
                break;
            }
          }
        });
        // Posted so it runs after the pager has laid out the new adapter. The guide is shown only
        // while its MMKV flag is set and the flag is cleared right away; in that case playback
        // waits until the guide is closed.
        vb.audioRecyclerview.post(new Runnable() {
          @Override
          public void run() {
            // When versionCompare against AppUtils.getAppVersionName() returns -1, the guide is never shown and
            // playback starts at currentPage right away.
            if (AppContext.getContext().appVersion != null && StringUtil.versionCompare(AppContext.getContext().appVersion.getVersionCode(), AppUtils.getAppVersionName()) == -1) {
              isGesture = false;
              vb.audioRecyclerview.scrollToPosition(currentPage);
              playAudio(currentPage);
              showSubtitle();
              return;
            }
            if (MMKVUtils.getInstance().getIsAudioGuide()) {
              showGuideDialog();
              MMKVUtils.getInstance().setIsAudioGuide(false);
            } else {
              isGesture = false;
              vb.audioRecyclerview.scrollToPosition(currentPage);
              playAudio(currentPage);
              showSubtitle();
            }
          }
        });
      }
    }
  }

  @Override
  public void onCancel() {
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
  public void queryAudioList(AlbumInfo album) {
    // Presenter callback for an album request. A null album or an empty track list only dismisses
    // loading. Otherwise it logs exposure and click, makes this album the controller's current
    // album and adds its tracks to the queue.
    dismissLoading();
    mAlbum = album;
    if (album != null && album.getResAudioList() != null && album.getResAudioList().size() > 0) {
      MobclickAgentUtils.eventResExposure(mContext, 2, album.getAlbumid());
      MobclickAgentUtils.eventResClick(mContext, 2, album.getAlbumid(), 4);
      //设置当前播放专辑
      AudioController.getInstance().setAlbum(mAlbum);
      AudioController.getInstance().addAudio(album.getResAudioList());

      // A normal load restarts at the first track and goes through getAudioList. The user-info
      // reload only restamps statuses and rebuilds the side list, keeping the pager and
      // currentPage.
      if (isRefreshData) {
        currentPage = 0;
        isShowRefresh = false;
        vb.audioRecyclerview.setVisibility(View.VISIBLE);
        vb.refresh.setVisibility(View.GONE);
        //获取音频列表
        getAudioList(mAlbum);
      } else {
        audioList = album.getResAudioList();
        if (audioList != null && audioList.size() > 0) {
          for (Audio audio : audioList) {
            audio.setShelfStatus(album.getShelfStatus());
            audio.setPlayMode(PlayMode.getIntValue(AudioController.getInstance().getPlayMode()));
          }
          showListFrame();
        }
        isRefreshData = true;
      }
    }
  }

  @Override
  public void fail(int i, String msg) {
    // The error is shown as a toast. Before any successful load the pager is hidden behind the
    // refresh button; after one, the pager stays visible. Either way the next response is treated
    // as a full load.
    dismissLoading();
    ToastUtils.showToast(msg);
    isRefreshData = true;
    if (isShowRefresh) {
      vb.audioRecyclerview.setVisibility(View.INVISIBLE);
      vb.refresh.setVisibility(View.VISIBLE);
    } else {
      vb.audioRecyclerview.setVisibility(View.VISIBLE);
      vb.refresh.setVisibility(View.GONE);
    }
  }

  @Override
  public void queryTtLabelList(AudioLabelBean bean) {
    // The category screen opens only when labels exist and currentPage points at a track, whose
    // background colour it receives; request code 1 is handled in onActivityResult.
    dismissLoading();
    List<AudioLabelType> labelList = bean.getLabelList();
    if (labelList != null && labelList.size() > 0) {
      if (audioList != null && currentPage < audioList.size()) {
        Audio audio = audioList.get(currentPage);
        Intent intent = new Intent(mContext, AudioCateActivity.class);
        intent.putExtra("bgColor", audio.getBgColor());
        intent.putExtra("labelId", labelId);
        intent.putExtra("labelBean", bean);
        startActivityForResult(intent, 1);
        mContext.overridePendingTransition(0, 0);
      }
    }
  }

  @Override
  public void operFavoritesSuccess() {
    setCollect();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request 1 with data reloads. A missing labelId extra keeps the current label, and the
    // returned name becomes the title.
    if (requestCode == 1 && data != null) {
      labelId = data.getIntExtra("labelId", labelId);
      String name = data.getStringExtra("name");
      vb.tvRecommend.setText(name);
      showLoading();
      mPresenter.queryAudioList(labelId);
    }
  }

  /**
   * 展示隐藏列表
   */
  private void showListFrame() {
    // Updates the side panel for audioList: the VIP button is hidden when the controller's album
    // has unlock 1, and the controller's play mode is copied into AudioHelper.
    if (audioList != null && audioList.size() > 0) {
      vb.layoutChangeAlbum.setVisibility(View.VISIBLE);
      if (AudioController.getInstance().getAlbum() != null) {
        if (AudioController.getInstance().getAlbum().getUnlock() == 1) {
          vb.ivOpemVip.setVisibility(View.GONE);
        } else {
          GlideUtil.intoDefault(mContext, R.mipmap.audio_open_vip_pad, vb.ivOpemVip);
          vb.ivOpemVip.setVisibility(View.VISIBLE);
        }
      }

      // Only REPEAT and ORDER are mapped; any other mode leaves AudioHelper's mode unchanged.
      if (AudioController.getInstance().getPlayMode() == PlayMode.REPEAT) {
        setPlaySingleModeView();
      } else if (AudioController.getInstance().getPlayMode() == PlayMode.ORDER) {
        setPlayOrderModeView();
      }

      // Marks only currentPage as playing before the list adapter is rebuilt.
      setState();

      // A new adapter and layout manager are made on every call, so setPlayCurrent always scrolls
      // the list that is on screen.
      adapter = new AudioListAdapter(R.layout.recy_item_audio, 1);
      adapter.setList(audioList);
      layoutManager = new LinearLayoutManager(mContext);
      vb.audioListRecyclerview.setLayoutManager(layoutManager);
      vb.audioListRecyclerview.setAdapter(adapter);
      adapter.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
          Audio audio = (Audio) adapter.getData().get(position);
          LogUtil.e("TAG", "onItemClick: " + position);
          MMKVUtils.getUser();
          // In a locked album (unlock 0), tracks with freed 0 are refused with a toast and nothing
          // plays.
          if (mAlbum.getUnlock() == 0) {
            if (audio.getFreed() == 0) {
              ToastUtils.showToast(getResources().getString(R.string.toast_open_audio_vip));
              return;
            }
          }
          // Posted so the pager has processed the jump before playAudio changes the index;
          // isGesture is cleared so the load event does not scroll it again.
          vb.audioRecyclerview.post(new Runnable() {
            @Override
            public void run() {
              vb.audioRecyclerview.scrollToPosition(position);
              isGesture = false;
              playAudio(position);
            }
          });
        }
      });
      // Jumps to the row above the target, then smooth-scrolls the last row. For example,
      // currentPage 6 jumps to row 5 and then animates to 6.
      if (currentPage > 0)
        layoutManager.scrollToPosition(currentPage - 1);

      vb.audioListRecyclerview.post(new Runnable() {
        @Override
        public void run() {
          RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(mContext, false);
          smoothScroller.setTargetPosition(currentPage);
          layoutManager.startSmoothScroll(smoothScroller);
        }
      });
    }
  }

  private void showAlbumDialog() {
    // Does nothing without an album. The intro's link opens YouzanWebViewActivity with the given
    // url and closes the dialog.
    if (mAlbum != null) {
      introDialog = new AudioIntroDialog(mContext, mAlbum);
      introDialog.setOnClickListener(new AudioIntroDialog.OnClickListener() {
        @Override
        public void onItemClick(String url) {
          introDialog.dismiss();
          Intent intent = new Intent(mContext, YouzanWebViewActivity.class);
          intent.putExtra("url", url);
          mContext.startActivity(intent);
        }
      });
      if (!mContext.isFinishing())
        introDialog.show();
    }
  }

  private void shareDialog() {
    // The dialog's WeChat and Moments taps come back to onWxClick and onFriendClick, which call
    // setShare.
    shareDialog = new AudioShareDialog(mContext, mContext, 2, ScreenUtils.getScreenWidth());
    shareDialog.setOnItemClickListener(this);
    shareDialog.setCanceledOnTouchOutside(true);
    shareDialog.setContentView(R.layout.dialog_selbaby);
    if (!mContext.isFinishing())
      shareDialog.show();
  }

  /**
   * 列表弹窗
   */
  private void showLoopDialog() {
    loopDialog = new AudioLoopDialog(mContext, 1);
    loopDialog.setOnClickListener(new AudioLoopDialog.OnClickListener() {
      @Override
      public void onItemClick(PlanTime planTime, int index) {
        // The chosen item's length gives the new PlayMode. It is stamped on every page and
        // refreshed with the play-mode payload so all pages show the same icon.
        PlayMode mode = PlayMode.getMode(planTime.getLength());
        AudioController.getInstance().setPlayMode(mode);
        for (Audio audio : audioAdapter.getData()) {
          audio.setPlayMode(PlayMode.getIntValue(mode));
        }
        audioAdapter.notifyItemRangeChanged(0, audioAdapter.getItemCount(), Constants.ClickType.AUDIO_PLAY_MODE);
        if (loopDialog != null && loopDialog.isShowing()) {
          loopDialog.dismiss();
        }
      }
    });
    if (!mContext.isFinishing())
      loopDialog.show();
  }

  /**
   * 速度弹窗
   */
  private void showSpeedDialog() {
    speedDialog = new AudioSpeedDialog(mContext);
    speedDialog.setOnClickListener(new AudioSpeedDialog.OnClickListener() {
      @Override
      public void onItemClick(float speedValue) {
        // The chosen speed goes straight to the controller; the dialog does not close itself here.
        AudioController.getInstance().setSpeed(speedValue);
      }
    });
    if (!mContext.isFinishing()) {
      speedDialog.show();
    }
  }

  /**
   * 定时弹窗
   */
  private void showTimingDialog() {
    timingDialog = new AudioTimingDialog(mContext);
    timingDialog.setOnClickListener(new AudioTimingDialog.OnClickListener() {
      @Override
      public void onItemClick(Timing timing, int pos) {
        // The item position picks the TimeMode. Remaining-time updates come back through
        // onAudioTimeEvent while the dialog is open.
        AudioController.getInstance().setTimeMode(TimeMode.getMode(pos));
      }
    });
    if (!mContext.isFinishing()) {
      timingDialog.show();
    }
  }

  /**
   * 新手引导
   */
  private void showGuideDialog() {
    // Anchored at the on-screen location of the label title. Closing it plays track 0, which
    // starts playback when the guide was shown on the first load.
    guideDialog = new AudioGuideDialog(mContext, ViewUtils.getLocation(vb.tvRecommend));
    guideDialog.setOnClickListener(new AudioGuideDialog.OnClickListener() {
      @Override
      public void onClose() {
        playAudio(0);
      }
    });
    if (!mContext.isFinishing())
      guideDialog.show();
  }

  /**
   * 开通vip
   */
  private void openVip() {
    // Does nothing without an album or a VIP purchase URL; PageUtils.intentToH5 picks the activity
    // class from that URL.
    if (mAlbum != null) {
      if (!TextUtils.isEmpty(mAlbum.getVipBuyH5())) {
        Intent intent = new Intent(mContext, PageUtils.intentToH5(mAlbum.getVipBuyH5()));
        intent.putExtra("type", 4);
        intent.putExtra("url", mAlbum.getVipBuyH5());
        intent.putExtra("albumId", mAlbum.getAlbumid());
        intent.putExtra("source", 3);
        startActivity(intent);
      }
    }
  }

  /***
   *  播放索引
   *
   */
  private void playAudio(int index) {
    // The first play from this page takes over the player: it sets playerType to 1, turns the main
    // float off, posts an AudioFloatEvent and pauses the secondary player. Later calls skip this
    // block.
    if (AudioHelper.playerType != 1) {
      AudioHelper.playerType = 1;
      //修改浮层状态 关闭
      AudioController.getInstance().setMainShowFloat(0);
      EventBus.getDefault().post(
          new AudioFloatEvent()
      );

      if (AudioSecondaryController.getInstance().isStartState()) {
        AudioSecondaryController.getInstance().pause();
      }
    }
    // currentPage is updated before the controller switches, so the load and progress events that
    // follow refer to the new index.
    currentPage = index;
    getPageView(currentPage);
    //设置主播放切换当前音频
    AudioController.getInstance().setPlayIndex(currentPage);
  }

  public void setPlayCurrent(int index) {
    // Called for each AudioLoadEvent. It animates the side list to the index, marks that track as
    // playing and reloads the list so the marks show; it needs showListFrame to have created
    // layoutManager and adapter.
    RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(mContext, true);
    smoothScroller.setTargetPosition(index);
    layoutManager.startSmoothScroll(smoothScroller);
    setState();
    adapter.setList(audioList);
  }

  /**
   * 单曲循环
   */
  private void setPlaySingleModeView() {
    AudioHelper.setPlayMode(PlayMode.REPEAT);
  }

  /**
   * 顺序播放
   */
  private void setPlayOrderModeView() {
    AudioHelper.setPlayMode(PlayMode.ORDER);
  }

  /**
   * 设置播放状态
   */
  public void setPlayerState(int state) {
    // Callers pass 1 on start and 2 on pause. It does nothing until the side adapter exists, when
    // currentPage is out of range, or when the state is unchanged. The refresh payload depends on
    // whether state is 1.
    if (audioList != null && audioList.size() >= 1 && currentPage <= audioList.size() - 1) {
      if (adapter != null) {
        Audio audio = audioList.get(currentPage);
        if (state != audio.getState()) {
          audio.setState(state);
          adapter.getData().set(currentPage, audio);
          adapter.notifyItemChanged(currentPage, state == 1 ? 2005 : 2019);
        }
      }
    }
  }

  /**
   * 设置播放state
   */
  private void setState() {
    // Leaves exactly one track marked 1; audioList must be non-null.
    for (int i = 0; i < audioList.size(); i++) {
      if (currentPage == i) {
        audioList.get(i).setState(1);
      } else {
        audioList.get(i).setState(0);
      }
    }
  }

  /**
   * 设置分享内容
   */
  private void setShare(int placeForm) {
    //设置分享内容
    if (shareInfo == null || TextUtils.isEmpty(shareInfo.getH5url())) {
      // Sharing needs stored share info with an H5 url; the picture path is prefixed with
      // AppContext.picUrl().
      ToastUtils.showToast("暂无分享内容");
      return;
    }
    ShareUtils.setShareUrl(mContext, placeForm, shareInfo.getH5url(),
        AppContext.picUrl() + shareInfo.getPicurl(),
        shareInfo.getTitle(),
        shareInfo.getDescription(), null);
  }

  @Override
  public void AlbumShareSuccess(EBookShare shareInfo) {
    // Stores the share info before opening the dialog, because its buttons read it in setShare.
    dismissLoading();
    this.shareInfo = shareInfo;
    shareDialog();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAudioAlbumEvent(AudioAlbumEvent event) {
    // A new album from the controller restarts at its first track and rebuilds the pager through
    // getAudioList.
    if (AudioHelper.playerType != 1) return;
    if (event.getAlbumInfo() != null) {
      MobclickAgentUtils.eventResExposure(mContext, 2, event.getAlbumInfo().getAlbumid());
      MobclickAgentUtils.eventResClick(mContext, 2, event.getAlbumInfo().getAlbumid(), 4);
      currentPage = 0;
      getAudioList(event.getAlbumInfo());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAudioLoadEvent(AudioLoadEvent loadEvent) {
      if (AudioHelper.playerType != 1) return;
    // Syncs currentPage with the controller's queue index. After a user swipe or a completion, the
    // pager scrolls to it, with the recycled view pool cleared first.
    currentPage = AudioController.getInstance().getQueueIndex();
    if (isGesture && vb != null) {
      vb.audioRecyclerview.post(new Runnable() {
        @Override
        public void run() {
          vb.audioRecyclerview.getRecycledViewPool().clear();
          vb.audioRecyclerview.smoothScrollToPosition(currentPage);
        }
      });
    }
    mAudio = loadEvent.mAudioBean;
    // Keeps the loaded track, which the favourite and subtitle taps use, then moves the side list
    // to it.
    setPlayCurrent(currentPage);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAudioProgressEvent(AudioProgressEvent event) {
      if (AudioHelper.playerType != 1) return;
    CustomMediaPlayer.Status status = event.mStatus;
    // Progress is applied only while the player is STARTED.
    if (status == CustomMediaPlayer.Status.STARTED) {
      vb.audioRecyclerview.post(new Runnable() {
        @Override
        public void run() {
          if (audioList != null && audioList.size() >= 1) {
            // Skipped while the pager is scrolling, so a rebind does not disturb a drag in
            // progress. currentPage must be a valid index of audioList.
            if (vb.audioRecyclerview.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
              return;
            }
            Audio audio = audioList.get(currentPage);
            audio.setProgress(event.progress);
            audioAdapter.getData().set(currentPage, audio);
            audioAdapter.notifyItemChanged(currentPage, Constants.ClickType.AUDIO_PROGRESS);
          }
        }
      });
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAudioPauseEvent(AudioPauseEvent event) {
    if (AudioHelper.playerType == 1) {
      // State 2 is passed for a pause.
      setPlayerState(2);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAudioStartEvent(AudioStartEvent event) {
    if (AudioHelper.playerType == 1) {
      setPlayerState(1);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAudioFavouriteEvent(AudioFavouriteEvent event) {
      if (AudioHelper.playerType != 1) return;
    // Takes the favourite result from another screen and applies it to every page, as a local
    // toggle does.
    oper = event.oper;
    setCollect();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAudioOpenVipEvent(AudioOpenVipEvent event) {
      if (AudioHelper.playerType != 1) return;
    // Only type 1 opens the VIP dialog.
    if (event.getType() == 1) {
      showOpenVipDialog();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAudioFloatEvent(AudioFloatEvent event) {
    if (event.getType() == 1) {
      if (isVisibleToUser) {
        if (AudioHelper.playerType != 1) {
          return;
        }
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(FragmentSwitchEvent fragmentSwitchEvent) {
    // Only index 1 switches to intentType 2, so the next lazyLoadData reuses the controller's
    // album instead of fetching.
    if (fragmentSwitchEvent.getIndex() == 1) {
      intentType = 2;
    }
  }

  private void setCollect() {
    // oper 1 (removal) sets every page and the album to status 0, and oper 0 sets them to 1. The
    // album is then shared through AudioHelper. audioAdapter and mAlbum must both exist.
    if (oper == 1) {
      for (Audio audio : audioAdapter.getData()) {
        audio.setShelfStatus(0);
      }
      mAlbum.setShelfStatus(0);
    } else {
      for (Audio audio : audioAdapter.getData()) {
        audio.setShelfStatus(1);
      }
      mAlbum.setShelfStatus(1);
    }
    AudioHelper.setAlbum(mAlbum);
    audioAdapter.notifyItemRangeChanged(0, audioAdapter.getItemCount(), Constants.ClickType.AUDIO_COLLECT);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(AudioPadBg audioPadBg) {
    // Only type 1 with non-null colours changes the background, to a gradient built from those
    // colours.
    if (audioPadBg.getType() == 1) {
      if (audioPadBg.getColors() != null) {
        GradientDrawable gradientDrawable = ImageUtils.getDrawableGadient(audioPadBg.getColors());
        vb.layoutContainer.setBackground(gradientDrawable);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAudioSubtitle(AudioSubtitleEvent subtitleEvent) {
      if (AudioHelper.playerType != 1) return;
    // Parses the SRT file and attaches the list to the queue entry the controller finds for the
    // event's track; showSubtitle then copies the now-playing list into the current page.
    subtitleList = SRTParser.getSubtitlesFromFile(subtitleEvent.getSrtPath(), true);
    int position = AudioController.getInstance().getIndexForAudio(subtitleEvent.mAudioBean);
    Audio audio = AudioController.getInstance().getQueue().get(position);

    if (audio != null) audio.setSubtitleList(subtitleList);
    showSubtitle();
  }

  private void showSubtitle() {
    // Waits for the next layout pass and removes itself on the first callback, so it runs once per
    // call. It copies the now-playing track's subtitles into the page at currentPage.
    vb.audioRecyclerview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        //移除监听，不再自动回调
        vb.audioRecyclerview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Audio audioBean = AudioController.getInstance().getNowPlaying();
        if (audioBean != null) {
          Audio audio1 = audioList.get(currentPage);
          audio1.setSubtitleList(audioBean.getSubtitleList());
          audioAdapter.getData().set(currentPage, audio1);
          audioAdapter.notifyItemChanged(currentPage, Constants.ClickType.AUDIO_SUBTITLE);
        }
      }
    });
  }

  /**
   * 开通vip弹窗
   */
  public void showOpenVipDialog() {
    // Only one pay dialog exists at a time. Its next button starts the purchase page and leaves
    // the dialog open; onResume closes it.
    if (payDialog == null || !payDialog.isShowing()) {
      payDialog = new AudioPayDialog(mContext);
      payDialog.setOnClickListener(new AudioPayDialog.OnClickListener() {
        @Override
        public void close() {
          payDialog.dismiss();
        }

        @Override
        public void next() {
          openVip();
        }
      });
      if (!mContext.isFinishing())
        payDialog.show();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAudioTimeEvent(AudioTimeModeEvent event) {
      if (AudioHelper.playerType != 1) return;
    // Remaining-time updates are shown only while the timing dialog is open.
    if (timingDialog != null && timingDialog.isShowing()) {
      timingDialog.setTimeTile(event.mTime);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAudioCompleteEvent(AudioCompleteEvent completeEvent) {
    if (AudioHelper.playerType == 1) {
      // Marks the switch after completion as a gesture, so the next load event scrolls the pager
      // to the new track and onPageSelected plays the selected position.
      isGesture = true;
    }
  }

  private Audio mAudio;

  private void getPageView(int position) {

  }

  @Override
  public void onResume() {
    super.onResume();
    // Closes a pay dialog left open, for example when returning from the purchase page opened by
    // next().
    if (payDialog != null && payDialog.isShowing()) {
      payDialog.dismiss();
    }
  }

  @Override
  public void userVisibleData() {
    super.userVisibleData();
    if (payDialog != null && payDialog.isShowing()) {
      payDialog.dismiss();
    }
  }

  @Override
  public void visibleHint() {
    super.visibleHint();
    if (AudioHelper.playerType != 1) {
      return;
    }
    // Sets the main float flag to 1 only while this page owns the player; playAudio sets it to 0
    // when this page takes over.
    AudioController.getInstance().setMainShowFloat(1);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(UserInfo userInfo) {
    // Reloads the album with isRefreshData false, so queryAudioList only refreshes the unlock and
    // favourite data and keeps the pager position.
    if (mAlbum != null) {
      isRefreshData = false;
      mPresenter.getAlbumInfo(mAlbum.getAlbumid(), null);
    }
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Only moves count as a gesture, so a plain tap on the pager does not set the flags.
    if (event.getAction() == MotionEvent.ACTION_MOVE) {
      isGesture = true;
      isTouch = true;
    }
    return false;
  }

  @Override
  public void onDestroy() {
    // Every dialog this page may have opened is dismissed before the fragment is destroyed.
    if (speedDialog != null && speedDialog.isShowing()) {
      speedDialog.dismiss();
    }
    if (timingDialog != null && timingDialog.isShowing()) {
      timingDialog.dismiss();
    }
    if (loopDialog != null && loopDialog.isShowing()) {
      loopDialog.dismiss();
    }
    if (shareDialog != null && shareDialog.isShowing()) {
      shareDialog.dismiss();
    }
    if (introDialog != null && introDialog.isShowing()) {
      introDialog.dismiss();
    }
    if (guideDialog != null && guideDialog.isShowing()) {
      guideDialog.dismiss();
    }
    if (payDialog != null && payDialog.isShowing()) {
      payDialog.dismiss();
    }
    super.onDestroy();
  }

}
