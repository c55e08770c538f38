/*
 * Runs a landscape, full-screen picture-book reader for one course link and plays each page's
 * audio through PlayerCourseService. initData reads the link, class list and position from the
 * launching Intent. If the book's ".stu" marker file exists in its folder, the reader opens:
 * openReader parses the page list and showViewpager puts the pages in a CardViewPager through
 * MergeAdapter. The guide dialog opens in every case, and closing it leads either to an intro
 * video or to startReadBook, which starts and binds the audio service. After that, pager
 * callbacks, the seek bar and EventBus messages from the service all move the shared zero-based
 * page index mPage and drive the play icon, subtitle highlighting and auto paging. Reaching the
 * last page opens the quiz activity, or records progress and offers the next link in a completion
 * dialog.
 */
package com.evrilix.htsoundpaint.ui.activity.course.intread;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityBookReadSingleBinding;
import com.evrilix.htsoundpaint.model.bean.BookPage;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.PointInfo;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.event.CollectEvent;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.presenter.EBookPresenter;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.service.player.PlayerCourseService;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.ui.dialog.GuideDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.WriteGuideDialog;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerAudioManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.view.EBookMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.bookview.OnReadStateChangeListener;
import com.evrilix.htsoundpaint.weight.cardview.view.CardViewPager;
import com.evrilix.htsoundpaint.weight.glide.GlideApp;
import com.evrilix.htsoundpaint.weight.player.AssertPlayListener;
import com.evrilix.htsoundpaint.weight.player.JZMediaExo;
import com.evrilix.htsoundpaint.weight.viewpagers.BookPagerChangeListener;

import androidx.core.graphics.ColorUtils;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import cn.jzvd.JZUtils;
import cn.jzvd.JZDataSource;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evrilix.htsoundpaint.util.LogUtil;

/**
 * Acts as the view for both presenters and is its own click and seek-bar listener. It is also the
 * AssertPlayListener given to the video player in playerVideo, so onCompletion runs when a video
 * ends.
 */
public class IntReadEBookReadActivity extends BaseActivity<ActivityBookReadSingleBinding> implements
        EBookMvpView.BookReadView, EBookMvpView.ReadMvpView, EBookMvpView.CollectMvpView, CourseMvpView.ResRecordView,
        View.OnClickListener, SeekBar.OnSeekBarChangeListener, AssertPlayListener {
    private static final String TAG = "EBookReadActivity";

    /**
     * Carries the page-audio commands (playMusic, pauseMusic, nextMusic, stopMusic), parses the
     * page list, changes favorites and dismisses the notification.
     */
    @InjectPresenter
    public EBookPresenter presenter;
    /**
     * Used for link analytics, for saving the link's progress at 100 on the last page, and for
     * choosing the activity class that opens the next link.
     */
    @InjectPresenter
    public SciencePresenter sciencePresenter;

    private EBook book;
    private String bookresurl;


    private Date startTime;
    /**
     * 0 means not on the shelf. setCollect sets 999 while a request is pending, and
     * operFavoritesSuccess then sets the final value of 1 or 0.
     */
    private int shelfStatus;  //书架状态
    private Date endTime;
    /**
     * Set from bindService's return value and cleared after unbindService, so release and
     * onDestroy never unbind the same connection twice.
     */
    private boolean isConnected = false;

    /**
     * Kept in a field so onDestroy can dismiss it if it is still showing.
     */
    private WriteGuideDialog guideDialog;
    /**
     * Null until openReader runs. Many methods index it with mPage without a null check, so they
     * are only meaningful once the reader has opened.
     */
    private List<BookPage> bookPageList;
    /**
     * Used as a plain prefix: page background and voice paths are appended to it directly.
     */
    private String bookFolderPath = null;
    private CardViewPager viewPager;
    private boolean againRead = false;
    private boolean isCancel = false;
    private boolean scale = false;
    /**
     * Zero-based index of the page on screen. Text shown to the user is mPage + 1.
     */
    private int mPage = 0;
    /**
     * Last value reported by onProgressChanged. onStopTrackingTouch reads it to pick the page.
     */
    private int progress = 0;
    /**
     * Starts from book.getAutopager() == 1 in initData. setAutopage toggles it, and the value is
     * also passed to the service in initService.
     */
    private boolean isAutoPage = true;
    /**
     * When true, the next changeProgressPage call only clears it and returns, skipping one
     * seek-bar and icon update.
     */
    private boolean isNotification = false;
    private Classes classes;
    private int curPos;
    private int textMarginBottom;
    private int textMarginLeft;
    private boolean isInitFirst = true;
    /**
     * Favorite operation sent to operFavorites: 0 adds the book, 1 removes it.
     * operFavoritesSuccess reads it to choose the icon and toast.
     */
    private int oper = 0;
    private int resType = 1;
    /**
     * Auto-page timer and task, created by openAutoPage and cancelled by closeAutoPage.
     */
    private Timer mAutoPageTimer;
    private TimerTask autoPageTask;
    private BookPagerChangeListener bookPagerChangeListener;
    private Link mLink;
    private boolean isTurnPage = false;
    /**
     * Decides what onCompletion does when a video ends: 1 starts reading, 2 restarts the book from
     * page 0.
     */
    private int playVideoType = 1;//1:引导视频,2.课后视频
    /**
     * Layout scale factors computed in initView and used to size the back button over the video.
     */
    private float hScale;
    private float wScale;

    /**
     * Scratch objects for createLinearGradientBitmap. bgBitmap is nulled after each use so that a
     * bitmap being displayed is not recycled.
     */
    public Bitmap bgBitmap = null;
    public Canvas mCanvas = null;
    public Paint mPaint = null;


    @Override
    public void initClick() {
        // Each view is routed to onClick, which branches on the view id.
        RxView.clicks(vb.ivBack, this);
        RxView.clicks(vb.ivQuiz, this);
        RxView.clicks(vb.ivCollect, this);
        RxView.clicks(vb.ivAutoPage, this);
        RxView.clicks(vb.ivPlay, this);
        RxView.clicks(vb.ivVoice, this);
        RxView.clicks(vb.ivEyes, this);
        RxView.clicks(vb.rlState, this);
        RxView.clicks(vb.ivBack1, this);
        RxView.clicks(vb.ivZm, this);
        RxView.clicks(vb.ivVideoBack, this);

        // Only onStopTrackingTouch moves the page, so dragging the thumb changes nothing until the
        // finger is lifted.
        vb.seekbarProcess.setOnSeekBarChangeListener(this);
    }

    /**
     * Service intent built in initService and reused by release to stop the service.
     */
    private Intent intent;
    /**
     * Forwarded to the quiz activity, the guide and completion dialogs, and the next link's
     * activity.
     */
    private int courseType;

    @Override
    public void initData() {
        // onMessageEvent and openReader return early while isCancel is true.
        isCancel = false;
        removeFloat();
        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        curPos = getIntent().getIntExtra("position", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        // The video player and its back-button layer are shown only when the link carries a video
        // URL.
        if (!TextUtils.isEmpty(mLink.getVideoUrl())) {
            vb.jzvdStd.setVisibility(View.VISIBLE);
            vb.layoutVideoBack.setVisibility(View.VISIBLE);
        } else {
            vb.jzvdStd.setVisibility(View.GONE);
            vb.layoutVideoBack.setVisibility(View.GONE);
        }
        presenter.setAction(PlayerCourseService.ACTION);
        // Everything from here needs the link's book. Without it, no reader opens and no guide is
        // shown.
        if (mLink != null && mLink.getBook() != null) {
            MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
            sciencePresenter.setMobclickLink(curPos, classes);
            book = mLink.getBook();
            subtitle = book.getSubtitle();
            // Subtitles exist only when the book's subtitle flag is 1. Because zmState starts at
            // 1, the subtitle box starts visible.
            if (subtitle == 1) {
                vb.ivZm.setVisibility(View.VISIBLE);
                vb.rlSubtitle.setVisibility(zmState == 1 ? View.VISIBLE : View.GONE);
                int lineHeight = vb.tvText.getLineHeight();
                // Limits the scroll view to exactly two text lines, so addText scrolls a two-line
                // window through the subtitle text.
                vb.scrollview.getLayoutParams().height = lineHeight * 2;
                // When the finger lifts, the listener snaps the view back to the top of
                // currentLine and consumes the event, so manual scrolling cannot leave the
                // highlighted line out of view. Other actions return false so the scroll view
                // still scrolls normally.
                vb.scrollview.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:
                                Layout layout = vb.tvText.getLayout();
                                int y = layout.getLineTop(currentLine);
                                vb.scrollview.smoothScrollTo(0, y);
                                return true;
                            case MotionEvent.ACTION_DOWN:

                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                });
            } else {
                vb.ivZm.setVisibility(View.GONE);
            }
            // Picks the auto-page or point-page icon to match the book's initial paging mode.
            isAutoPage = book.getAutopager() == 1;
            if (isAutoPage)
                GlideUtil.intoDefault(this, R.mipmap.ic_auto_page, vb.ivAutoPage);
            else
                GlideUtil.intoDefault(this, R.mipmap.ic_point_page, vb.ivAutoPage);
            if (book.getHasQuiz() == 1)
                vb.ivQuiz.setVisibility(View.VISIBLE);
            else
                vb.ivQuiz.setVisibility(View.GONE);
            // Each book's files sit in a folder keyed by its book id under "readbook".
            bookFolderPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
            // downloadBook only opens the reader if the marker file is present. showGuide runs
            // either way, and closing the guide continues to the video or to startReadBook.
            downloadBook();
            showGuide();
        }
    }

    @Override
    public void setOperationForBroad(Intent intent) {
        // Presenter callback: the intent the presenter builds is sent as a broadcast.
        sendBroadcast(intent);
    }


    /**
     * Serves one item per BookPage. Each getView loads the page background twice: once as a Bitmap
     * only to measure it and size the subtitle box, and once into the page ImageView.
     */
    public class MergeAdapter extends BaseAdapter {
        /**
         * Reassigned on every getView call, so it refers to the holder of the view bound most
         * recently.
         */
        public FriendsHolder holder;
        public List<BookPage> mList;
        public Bitmap bitmap;

        public MergeAdapter(List<BookPage> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled views carry their holder as the tag, but the child views are still looked
            // up again on every call.
            if (convertView == null) {
                holder = new FriendsHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_single_book_page, parent, false);
                convertView.setTag(holder);
            } else {
                holder = (FriendsHolder) convertView.getTag();
            }
            holder.leftAvatar = (ImageView) convertView.findViewById(R.id.first);
            holder.frameLayout = convertView.findViewById(R.id.framelayout);
            holder.itemLayout = convertView.findViewById(R.id.layout_item);
            // This request skips Glide's memory and disk caches. The callback only measures the
            // bitmap and never draws it.
            GlideApp.with(IntReadEBookReadActivity.this)
                    .asBitmap()
                    .load(bookFolderPath + mList.get(position).getBg())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .fitCenter()
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (firstCal) {
                                // Runs only for the first page loaded, since firstCal is cleared
                                // at the end. It compares the image's width/height ratio with
                                // ScreenUtils.getScreenWidth() / ScreenUtils.getScreenHeight() and adds half of the leftover space to one
                                // margin.
                                float screenRadio = ScreenUtils.getScreenWidth() * 1.0f / ScreenUtils.getScreenHeight();
                                float radio = resource.getWidth() * 1.0f / resource.getHeight();
                                // Example for the other branch: an image of 1600x900 with ScreenUtils.getScreenWidth()
                                // = 2000 and ScreenUtils.getScreenHeight() = 1000 gives 1.78 < 2.0. Then wl = 1600 *
                                // 1000 / 900 ≈ 1777.8 and the margin is (2000 - 1777.8) / 2 ≈ 111.
                                if (radio > screenRadio) {
                                    // Example for this branch: a 2000x1000 image on a 1600x900
                                    // screen gives 2.0 > 1.78, so hl = 1600 * 1000 / 2000 = 800
                                    // and the margin is (900 - 800) / 2 = 50. The compound
                                    // assignment truncates the float sum back to int.
                                    float h = resource.getHeight();  //图片高度
                                    float wg = resource.getWidth();
                                    float wl = ScreenUtils.getScreenWidth();
                                    float hl = wl * h / wg;
                                    float marginBottom = (ScreenUtils.getScreenHeight() - hl) / 2f;
                                    textMarginBottom += marginBottom;
                                } else {
                                    float w = resource.getWidth();
                                    float hg = resource.getHeight();
                                    float hl = ScreenUtils.getScreenHeight();
                                    float wl = w * hl / hg;
                                    float marginRight = (ScreenUtils.getScreenWidth() - wl) / 2f;
                                    textMarginLeft += marginRight;
                                }
                                // Both side margins use textMarginLeft, so the subtitle box stays
                                // centred over the letterboxed image.
                                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vb.rlSubtitle.getLayoutParams();
                                lp.bottomMargin = textMarginBottom;
                                lp.leftMargin = textMarginLeft;
                                lp.rightMargin = textMarginLeft;
                                // For example, with dp_46 at 100 px, dp_30 at 60 px and
                                // textMarginLeft 111, paddingLR is 149. With textMarginLeft 300 it
                                // is -40, and Math.abs turns that into 40.
                                int paddingLR = getResources().getDimensionPixelSize(R.dimen.dp_46) * 2 + getResources().getDimensionPixelSize(R.dimen.dp_30) - textMarginLeft;
                                vb.rlSubtitle.setPadding(Math.abs(paddingLR), ViewUtils.setHeight(0.02f), Math.abs(paddingLR), ViewUtils.setHeight(0.02f));
                                firstCal = false;
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
            // This second load is the one that actually shows the page image.
            GlideUtil.intoDefault(IntReadEBookReadActivity.this, bookFolderPath + mList.get(position).getBg(), holder.leftAvatar, 1);
            return convertView;
        }

        public class FriendsHolder {
            public ImageView leftAvatar;
            public FrameLayout frameLayout;
            public TextView nickName;
            public LinearLayout itemLayout;
            public List<TextView> interests = new ArrayList<TextView>();
        }
    }

    /**
     * Cleared after the first background bitmap arrives, so the subtitle margins are computed only
     * once per activity.
     */
    private boolean firstCal = true;

    /**
     * Builds a new CardViewPager each time and replaces whatever the frame held before, so calling
     * it again starts a fresh pager at mPage.
     */
    private void showViewpager(List<BookPage> bookPageList, String bookFolderPath) {
        viewPager = new CardViewPager(this, null);
        vb.framelayout.removeAllViews();
        vb.framelayout.addView(viewPager);
        // Page counter text such as "1/12".
        vb.tvPageProcess.setText((mPage + 1) + "/" + bookPageList.size());

        viewPager.setAdapter(new MergeAdapter(bookPageList), mPage, 1, bookPageList.size());
        viewPager.setOnChangePageListener(new CardViewPager.OnChangePageListener() {
            @Override
            public void onPageChanged(int pageNo, boolean isTouch) {
                // mPage is updated before the bounds check below, so even an out-of-range pageNo
                // is stored.
                mPage = pageNo;
                // For pageNo 0 or above this is pageNo + 1. A negative pageNo still shows as page
                // 1, for example -1 shows "1/12".
                vb.tvPageProcess.setText((pageNo < 1 ? 1 : pageNo + 1) + "/" + IntReadEBookReadActivity.this.bookPageList.size());
                // Stops here before changeProgressPage indexes the list with a pageNo equal to or
                // beyond the page count.
                if (pageNo >= bookPageList.size())
                    return;
                changeProgressPage(pageNo);
                // Only flips made by the user request audio for the new page: handPagePlay builds
                // the request, and it is posted 200 ms later.
                if (isTouch) {
                    //操作上一页或下一页
                    handPagePlay(pageNo);
                    // When the service is not playing, the pause icon is shown in advance because
                    // audio for the new page is about to be requested.
                    if (!PlayerCourseService.isPlaying) {
                        setPlayIcon(true);
                    }
                    mReadCompHandler.postDelayed(mReadCompRunnable, 200);
                }

            }

            @Override
            public void onPageLast() {
                // If the link has quizzes, audio is paused and the quiz activity opens with
                // request code 1. onActivityResult handles its result.
                if (mLink != null && mLink.getQuizs() != null && mLink.getQuizs().size() > 0) {
                    pausePlay();
                    Intent intent = new Intent(IntReadEBookReadActivity.this, IntReadBookQuizActivity.class);
                    intent.putExtra("classes", classes);
                    intent.putExtra("courseType", courseType);
                    intent.putExtra("link", mLink);
                    intent.putExtra("position", curPos);
                    startActivityForResult(intent, 1);
                } else {
                    // A link not yet passed has 100 saved as its progress, and the resRecordUpdate
                    // callback then shows the completion dialog. A link already passed shows the
                    // dialog at once.
                    if (mLink.getPassStatus() == 0)
                        sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 100);
                    else
                        showCompleteDialog();
                }
            }

            @Override
            public void onFlipped(int direction, MotionEvent event) {
                CardViewPager.OnChangePageListener.super.onFlipped(direction, event);
            }
        });
        // The frame's read listener reports centre taps, zoom state and auto-page changes.
        vb.framelayout.setReadListener(new ReadListener());
    }

    /**
     * Keeps the seek bar, play button and auto-page state in step with the page. Example: pageNo 1
     * of 7 gives round(200 / 7) = round(28.57) = 29, and the last page always gives 100.
     */
    private void changeProgressPage(int pageNo) {
        if (isNotification) {
            isNotification = false;
            return;
        }
        if (bookPageList == null || bookPageList.size() < 1 || pageNo < 0)
            return;
        // The cast to float comes before the division, so the fraction survives the rounding step.
        int seekProgress = Math.round((float) ((pageNo + 1) * 100) / bookPageList.size());
        vb.seekbarProcess.setProgress(seekProgress);
        // The play button appears only for pages that have a voice file.
        if (!StringUtils.isEmpty(bookPageList.get(pageNo).getVoice()))
            vb.ivPlay.setVisibility(View.VISIBLE);
        else
            vb.ivPlay.setVisibility(View.GONE);
        // Auto paging stops on the last page because there is no page after it.
        if (pageNo == bookPageList.size() - 1)
            closeAutoPage();
        mPage = pageNo;
    }


    private TimerTask task;
    private Timer mTimer;

    /**
     * Stops the timer that hides the operation bar. Cancelling the Timer also drops its scheduled
     * task, and nulling the field tells onCenterClick that nothing is pending.
     */
    private void cancelTask() {
        if (mTimer != null) {
            try {
                mTimer.cancel();
                mTimer.purge();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTimer = null;
        }
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.progress = progress;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Maps 0..100 back to a one-based page. Example: progress 29 with 7 pages gives round(203
        // / 100f) = round(2.03) = 2, so mPage becomes 1. Progress 0 rounds to 0, which is clamped
        // to the first page.
        int seekPage = Math.round(progress * bookPageList.size() / 100f);
        if (seekPage == 0)
            seekPage = 1;
        // Lifting the thumb on the page already shown requests no new audio.
        if (seekPage == mPage + 1)
            return;
        mPage = seekPage - 1;
        vb.tvPageProcess.setText((mPage < 1 ? 1 : mPage + 1) + "/" + bookPageList.size());
        // Scrolls the pager and posts the audio request for the new page 200 ms later.
        viewPager.scrollToPage(mPage);
        handPagePlay(mPage);
        mReadCompHandler.postDelayed(mReadCompRunnable, 200);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    @Override
    public void operFavoritesSuccess() {
        // oper was set by setCollect before the request. The result is broadcast as a CollectEvent
        // of type 1 carrying the new shelf status.
        if (oper == 0) {
            vb.ivCollect.setImageResource(R.mipmap.ic_read_collect);
            shelfStatus = 1;
            ToastUtils.showToast(getResources().getString(R.string.toast_collect_success));
        } else {
            vb.ivCollect.setImageResource(R.mipmap.ic_read_collect_not);
            shelfStatus = 0;
            ToastUtils.showToast(getResources().getString(R.string.toast_collect_cancel));
        }
        EventBus.getDefault().post(new CollectEvent(1, shelfStatus));
    }

    /**
     * Toggles volume itself. volice, by contrast, expects onClick to have flipped volume already,
     * so the two must not be chained.
     */
    private void setVolumeIcon() {
        if (volume == 1) {
            ToastUtils.showToast(getString(R.string.toast_mute_mode));
            GlideUtil.intoDefault(this, R.mipmap.ic_voice_close, vb.ivVoice);
            volume = 0;
        } else {
            ToastUtils.showToast(getString(R.string.toast_close_mute));
            GlideUtil.intoDefault(this, R.mipmap.ic_voice_open, vb.ivVoice);
            volume = 1;
        }
    }

    /**
     * true shows the pause icon because audio is playing; false shows the play icon.
     */
    private void setPlayIcon(boolean isPlay) {
        if (isPlay) {
            GlideUtil.intoDefault(this, R.mipmap.ic_pause, vb.ivPlay);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.ic_play, vb.ivPlay);
        }
    }

    /**
     * Pages are turned only in auto mode and never while the page is zoomed. onScale performs the
     * turn later once zoom ends.
     */
    private void turnPage() {
        if (isAutoPage && !scale) {
            function();
        }
    }

    /**
     * Once the reading index is saved, audio and the service are torn down before finishing.
     */
    @Override
    public void saveIdxSuccess(int idx, int pageNo) {
        dismissLoading();
        release();
        presenter.dimissNoticifation();
        finish();
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        hScale = ViewUtils.getHeightScale(375);
        // 2.1653333 / 812 equals 1 / 375 (812 / 375 ≈ 2.1653333), so wScale is ScreenUtils.getScreenHeight() divided by
        // 375.
        wScale = ScreenUtils.getScreenHeight() * 2.1653333f / 812.0f;
        // The back button over the video is a 34-unit square placed 36 units from the left and 20
        // from the top, all scaled.
        int width = (int) (hScale * 34);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.ivVideoBack.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        layoutParams.leftMargin = (int) (wScale * 36);
        layoutParams.topMargin = (int) (hScale * 20);

        setIsAnimator(false);
        // Keeps the screen on while the book is read aloud.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        startTime = new Date(System.currentTimeMillis());
        // Restores eye-care mode from storage. Type 1 updates the views without a toast.
        isEyes = MMKVUtils.getInstance().getEyes();
        setEyesIcon(1);
        // Both buttons start hidden. initData shows the quiz button again when the book has a
        // quiz.
        vb.ivCollect.setVisibility(View.GONE);
        vb.ivQuiz.setVisibility(View.GONE);
        // Restores the stored volume state: 1 shows the open-speaker icon.
        volume = MMKVUtils.getInstance().getVoice();
        if (volume == 1)
            GlideUtil.intoDefault(this, R.mipmap.ic_voice_open, vb.ivVoice);
        else
            GlideUtil.intoDefault(this, R.mipmap.ic_voice_close, vb.ivVoice);
    }


    /**
     * Downloads nothing itself. It only opens the reader when "<bookid>.stu" exists in the book
     * folder, and otherwise does nothing.
     */
    private void downloadBook() {
        boolean checkFileExist = FileUtils.checkStatusExist(bookFolderPath, book.getBookid() + ".stu");
        if (checkFileExist)
            showGuideView();
    }


    /**
     * Set true when a type 3 event arrives and cleared by type 10 events and by setAutopage. It
     * tells onClick and onScale whether the page's audio has already finished.
     */
    private boolean isCompleted = false;
    private Timer mZmTimer;
    private TimerTask mZmtask;
    private boolean isLast = false;
    private int subtitle;

    /**
     * Polls the player position every 200 ms from the Timer's thread and highlights each word
     * whose time range contains it. The point list is captured for the current page when the task
     * starts.
     */
    private void setZmTask() {
        isRun = true;
        setZmText();
        List<PointInfo> pointList = bookPageList.get(mPage).getPointList();
        mZmTimer = new Timer();
        mZmtask = new TimerTask() {
            @Override
            public void run() {
                if (playerService != null && playerService.mMediaPlayer != null) {
                    if (!isRun) {
                        return;
                    }
                    // A page without timing points has nothing to highlight, but the timer keeps
                    // running.
                    if (pointList == null || pointList.size() < 1)
                        return;
                    int position = playerService.mMediaPlayer.getCurrentPosition();
                    for (PointInfo pointInfo : pointList) {
                        if (position >= pointInfo.getBeginTime() && position < pointInfo.getEndTime()) {
                            addText(pointInfo);
                        }
                    }
                } else {
                    // If the service or its player is gone, polling stops itself.
                    stopZmTimer();
                }
            }
        };
        mZmTimer.schedule(mZmtask, 0, 200);
    }

    private String desc = "";

    /**
     * Joins the page's words into one string and stores each word's character range in its
     * PointInfo, so addText can colour up to that word. Example: "Hi " and "cat" get ranges 0–3
     * and 3–6 in "Hi cat".
     */
    private void setZmText() {
        List<PointInfo> pointList = bookPageList.get(mPage).getPointList();
        if (pointList == null || pointList.size() < 1) {
            vb.tvText.setText("");
            return;
        }
        vb.tvText.requestLayout();
        int i = 0;
        StringBuilder sb = new StringBuilder();
        for (PointInfo pointInfo : pointList) {
            // Escaped newline sequences become real newlines before the length is taken, so the
            // stored ranges match the displayed text.
            String word = pointInfo.getWord().replace("\\n", "\n");
            int j = word.length() + i;
            pointInfo.setStartPos(i);
            pointInfo.setEndPos(j);
            sb.append(word);
            i = j;
        }
        desc = sb.toString();
        vb.tvText.setText(desc);
        // Each new text starts at the top of the two-line window.
        vb.scrollview.smoothScrollTo(0, 0);
    }

    /**
     * Runs on the main looper and holds the activity only weakly, so queued messages do not keep
     * it reachable.
     */
    private final MyHandler handler = new MyHandler(Looper.getMainLooper(), this);

    /**
     * Rebuilds the span from desc on every call and colours everything from 0 to the word's end,
     * so earlier words stay highlighted.
     */
    private void addText(PointInfo pointInfo) {
        if (!TextUtils.isEmpty(desc)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(desc);
            // Returns when the stored range lies beyond the current text, for example when it was
            // computed for another page's words.
            if (pointInfo.getEndPos() > desc.length()) {
                return;
            }
            ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.zm_hight_color));/*这里是改变文字颜色的属性*/
            spannableStringBuilder.setSpan(mForegroundColorSpan, 0, pointInfo.getEndPos(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            vb.tvText.setText(spannableStringBuilder);
            Layout layout = vb.tvText.getLayout();
            if (layout == null) {
                return;
            }

            //遍历行，求每行的范围
            for (int line = 0; line < layout.getLineCount(); line++) {
                int lineStart = layout.getLineStart(line);
                int lineEnd = layout.getLineEnd(line);
                if (pointInfo.getStartPos() > lineStart && pointInfo.getStartPos() <= lineEnd
                        && pointInfo.getEndPos() >= lineEnd) {
                    currentLine = line + 1;
                    int y = layout.getLineTop(currentLine);
                    vb.scrollview.smoothScrollTo(0, y);
                }
            }

        }
    }


    /**
     * isRun is cleared first so that a run already in progress returns without highlighting.
     */
    private void stopZmTimer() {
        isRun = false;
        if (null != mZmtask) {
            mZmtask.cancel();
            mZmtask = null;
        }
        if (null != mZmTimer) {
            try {
                mZmTimer.cancel();
                mZmTimer.purge();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mZmTimer = null;
        }
    }

    private void goneOperation() {
    }


    /**
     * The fields stay non-null after cancelling. openAutoPage always calls this first and then
     * creates fresh objects, because a cancelled Timer cannot be reused.
     */
    private void closeAutoPage() {
        if (mAutoPageTimer != null)
            mAutoPageTimer.cancel();
        if (autoPageTask != null)
            autoPageTask.cancel();
    }


    /**
     * The guard lets mPage equal the page count through. function() then rejects that case with
     * its own check.
     */
    private void playVoiceComplete() {
        if (bookPageList == null || mPage > bookPageList.size())
            return;
        turnPage();
    }

    private Handler mReadCompHandler;
    private Runnable mReadCompRunnable;


    /**
     * Only builds the request; each caller posts it, with post or postDelayed(200). The runnable
     * captures index and asks the presenter for that page's audio. Every call replaces both
     * fields.
     */
    private void handPagePlay(int index) {
        mReadCompHandler = new Handler();
        mReadCompRunnable = new Runnable() {
            @Override
            public void run() {
                if (mReadCompHandler != null) {
                    presenter.nextMusic(index);
                    mReadCompHandler.removeCallbacks(mReadCompRunnable);
                }
            }
        };
    }

    /**
     * Stops the auto-page timer, then flips the pager to mPage and calls the frame's setScale.
     */
    private void function() {
        if (mPage >= bookPageList.size())
            return;
        BookPage bookPage = bookPageList.get(mPage);

        closeAutoPage();
        viewPager.flipToPage(mPage);
        vb.framelayout.setScale();
    }

    /**
     * Paints a top-to-bottom gradient between the two colours, both at alpha 100 of 255, into a
     * bitmap the size of the view and sets it as the view's background. Any exception is
     * swallowed, including createBitmap's when the view has no size yet.
     */
    private void createLinearGradientBitmap(ImageView view, int startColor, int endColor) {
        try {
            int[] colors = {ColorUtils.setAlphaComponent(startColor, 100), ColorUtils.setAlphaComponent(endColor, 100)};
            if (bgBitmap != null)
                bgBitmap.recycle();
            bgBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
            mCanvas = new Canvas();
            mPaint = new Paint();
            mCanvas.setBitmap(bgBitmap);
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            LinearGradient gradient = new LinearGradient(0, 0, 0, bgBitmap.getHeight(), colors, null, Shader.TileMode.CLAMP);
            mPaint.setShader(gradient);
            RectF rect = new RectF(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight());
            mCanvas.drawRect(rect, mPaint);
            view.setBackground(new BitmapDrawable(bgBitmap));
            // The drawable now owns the bitmap, so the field is nulled to keep the next call from
            // recycling a bitmap still on screen.
            bgBitmap = null;
        } catch (Exception e) {
        }
    }

    /**
     * On connection it keeps the service instance, which setZmTask polls, and sends message 1 to
     * start the dealHandler cycle. Disconnection is ignored.
     */
    public ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PlayerCourseService.PlayBinder playBinder = (PlayerCourseService.PlayBinder) service;
            playerService = playBinder.getService();
            handler.sendEmptyMessage(1);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private PlayerCourseService playerService;


    /**
     * Copies all launch extras and adds the page list, book, current page, folder, volume and
     * paging mode. The service is started before it is bound: as a foreground service from API 26,
     * and as a normal service below that.
     */
    private void initService() {
        intent = new Intent(this, PlayerCourseService.class);
        Bundle bundle = getIntent().getExtras();
        intent.putExtras(bundle);

        // putExtra needs a Serializable. The cast compiles for any List, so the list returned by
        // getBookJson must be serializable at runtime.
        intent.putExtra("pageList", (Serializable) bookPageList);
        intent.putExtra("book", book);
        intent.putExtra("pageNo", mPage);
        intent.putExtra("filePath", bookFolderPath);
        intent.putExtra("volume", volume);
        intent.putExtra("isAutoPage", isAutoPage);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        isConnected = bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }


    /**
     * Toggles paging mode, its icon and its timer. Switching to auto when the page's audio has
     * already finished turns the page at once and asks for audio for mPage. The new mode is
     * broadcast as a CollectEvent of type 4.
     */
    private void setAutopage() {
        if (isAutoPage) {
            ToastUtils.showToast(getString(R.string.toast_manual_page));
            GlideUtil.intoDefault(this, R.mipmap.ic_point_page, vb.ivAutoPage);
            isAutoPage = false;
            closeAutoPage();
        } else {
            ToastUtils.showToast(getString(R.string.toast_auto_page));
            GlideUtil.intoDefault(this, R.mipmap.ic_auto_page, vb.ivAutoPage);
            isAutoPage = true;
            openAutoPage();

            if (isCompleted) {
                turnPage();
                presenter.nextMusic(mPage);
                isCompleted = false;
            }
        }
        EventBus.getDefault().post(new CollectEvent(4, isAutoPage));
    }

    /**
     * Not on the shelf (0) sends an add (oper 0) and marks the state 999 until
     * operFavoritesSuccess sets it to 1. Any other state sends a removal (oper 1).
     */
    private void setCollect() {
        if (shelfStatus == 0) {
            oper = 0;
            shelfStatus = 999;
        } else {
            oper = 1;
            shelfStatus = 0;
        }
        presenter.operFavorites(oper, resType, book.getBookid());
    }

    /**
     * Toggles and saves eye-care mode, then broadcasts a CollectEvent of type 2.
     */
    private void setEyes() {
        isEyes = !isEyes;
        setEyesIcon(2);
        MMKVUtils.getInstance().setEyes(isEyes);
        CollectEvent collectEvent = new CollectEvent();
        collectEvent.setType(2);
        EventBus.getDefault().post(collectEvent);
    }

    /**
     * 1 means sound on and 0 means muted, matching the icons and toasts used with it.
     */
    private int volume = 1;

    private int zmState = 1;  //0关闭字幕  1打开字幕
    /**
     * Line whose top the subtitle window is scrolled to. addText sets it, initZmData resets it,
     * and the scroll view's touch listener snaps back to it.
     */
    private int currentLine = 0;

    /**
     * Only reflects a volume already flipped by onClick. It updates the icon and toast, saves the
     * value, broadcasts a CollectEvent of type 3 with it, and tells the presenter.
     */
    private void volice() {
        if (volume == 1) {
            ToastUtils.showToast(getString(R.string.toast_close_mute));
            GlideUtil.intoDefault(this, R.mipmap.ic_voice_open, vb.ivVoice);
        } else {
            ToastUtils.showToast(getString(R.string.toast_mute_mode));
            GlideUtil.intoDefault(this, R.mipmap.ic_voice_close, vb.ivVoice);
        }
        MMKVUtils.getInstance().setVoice(volume);
        CollectEvent collectEvent = new CollectEvent();
        collectEvent.setType(3);
        collectEvent.setVolume(volume);
        EventBus.getDefault().post(collectEvent);
        presenter.setVolume();
    }

    /**
     * On API 19 and later it hides both bars in sticky immersive mode, so a swipe shows them only
     * briefly. API 11 and below are left unchanged.
     */
    public void goneSystemUi() {
        int sdkInt = android.os.Build.VERSION.SDK_INT; //sdkInt是getSDKInt获取到的当前手机SDK版本号，判断当前手机版本号
        if (sdkInt > 11 && sdkInt < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Sets orientation and hides all system bars during setup.
     */
    @Override
    public void initInvoke(Bundle bundle) {
        super.initInvoke(bundle);
        setOriention(2);
        setIsAnimator(false);
        goneSystemUi();
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
    }

    /**
     * After the guide video (type 1) reading starts. After the after-quiz video (type 2) the book
     * restarts at page 0, and the audio request is posted at once instead of after 200 ms.
     */
    @Override
    public void onCompletion() {
        vb.jzvdStd.setVisibility(View.GONE);
        vb.layoutVideoBack.setVisibility(View.GONE);
        if (playVideoType == 1)
            startReadBook();
        else {
            mPage = 0;
            handPagePlay(0);
            mReadCompHandler.post(mReadCompRunnable);
            viewPager.setInitLast();
            viewPager.scrollToPage(mPage);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 106 from the quiz activity plays the link's video as the after-quiz video,
        // so its completion restarts the book.
        if (resultCode == 106) {
            vb.jzvdStd.setVisibility(View.VISIBLE);
            vb.layoutVideoBack.setVisibility(View.VISIBLE);
            playVideoType = 2;
            playerVideo(1);
        }
    }

    @Override
    public void resRecordUpdate(ResRecord bean) {
        dismissLoading();
        showCompleteDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_auto_page:
                //自动翻页
                setAutopage();
                presenter.autoPage(isAutoPage);
                break;
            case R.id.iv_back:
                //返回
                back();
                break;
            case R.id.iv_back1:
                //返回
                back();
                break;
            case R.id.iv_voice:
                //音量
                volume = volume == 1 ? 0 : 1;
                volice();
                break;
            case R.id.iv_eyes:
                //护眼模式
                setEyes();
                break;
            case R.id.iv_collect:
                //收藏图书
                setCollect();
                break;
            case R.id.iv_play:
                //播放
                if (isAutoPage || !isCompleted) {
                    play();
                } else {
                    isPlaying = !isPlaying;
                    setPlayIcon(isPlaying);
                }
                break;
            case R.id.iv_zm:
                //字幕
                setZmVisible();
                break;
            case R.id.rl_state:
                // Tapping the state layer reveals the reader content and the eye-care overlay.
                vb.rlState.setVisibility(View.GONE);
                vb.rlContent.setVisibility(View.VISIBLE);
                vb.eyeView.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_video_back:
                back();
                break;
            default:
                break;
        }
    }

    /**
     * Toggles zmState between 0 and 1 and shows or hides the subtitle box to match.
     */
    private void setZmVisible() {
        zmState = zmState == 1 ? 0 : 1; //zmState  0关闭字幕  1打开字幕
        if (zmState == 1) {
            vb.ivZm.setImageResource(R.mipmap.ic_zm_open);
            vb.rlSubtitle.setVisibility(View.VISIBLE);
            ToastUtils.showToast(getResources().getString(R.string.toast_zm_open));
        } else {
            vb.ivZm.setImageResource(R.mipmap.ic_zm_close);
            vb.rlSubtitle.setVisibility(View.GONE);
            ToastUtils.showToast(getResources().getString(R.string.toast_zm_close));
        }
    }

    /**
     * The icon comes from the service's state before the command: while it plays, the play icon is
     * shown. The audio URL is picUrl() plus the page's voice path.
     */
    private void play() {
        if (PlayerCourseService.isPlaying) {
            isPlaying = false;
            GlideUtil.intoDefault(this, R.mipmap.ic_play, vb.ivPlay);
        } else {
            isPlaying = true;
            GlideUtil.intoDefault(this, R.mipmap.ic_pause, vb.ivPlay);
        }
        presenter.playMusic(AppContext.picUrl() + bookPageList.get(mPage).getVoice(), mPage, book);
    }

    /**
     * Does nothing before any pages are loaded, so it is safe to call from onPageLast.
     */
    private void pausePlay() {
        if (bookPageList == null || bookPageList.size() < 1)
            return;
        presenter.pauseMusic(AppContext.picUrl() + bookPageList.get(mPage).getVoice(), mPage, book);
    }

    /**
     * Shows the operation bar and opens the reader. A failure to show the bar does not stop the
     * reader opening.
     */
    private void showGuideView() {
        try {
            vb.rlOperation.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        openReader();
    }


    private void dissGuideView() {
    }


    /**
     * A dialog appears only when a next link exists. Example: with 4 links, curPos 2 offers index
     * 3, while curPos 3 shows nothing. The link's star value is passed as both star arguments.
     */
    private void showCompleteDialog() {
        cancelTask();
        if (classes != null && classes.getCourseResList() != null && classes.getCourseResList().size() >= 1) {
            List<Link> courseResList = classes.getCourseResList();
            if (curPos + 1 <= courseResList.size() - 1) {
                Link nextLink = courseResList.get(curPos + 1);
                LinkCommonCompleteDialog dialog = new LinkCommonCompleteDialog(this, nextLink.getName(), mLink.getStarval(), mLink.getStarval());
                dialog.setType(courseType);
                dialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
                    @Override
                    public void onNext() {
                        dialog.dismiss();
                        clickNextLink(nextLink);
                    }

                    // Restart returns to page 0, posts that page's audio request at once and
                    // scrolls the pager back.
                    @Override
                    public void onRestart() {
                        dialog.dismiss();
                        mPage = 0;
                        handPagePlay(mPage);
                        mReadCompHandler.post(mReadCompRunnable);
                        viewPager.setInitLast();
                        viewPager.scrollToPage(mPage);
                    }
                });
                // A dialog shown on a finishing activity's window would fail, so showing is
                // skipped then.
                if (!this.isFinishing())
                    dialog.show();
            }
        }
    }

    public static class MyHandler extends Handler {
        /**
         * Raw WeakReference, so get() is cast back to the activity in handleMessage.
         */
        private final WeakReference mActivity;

        public MyHandler(Looper looper, IntReadEBookReadActivity activity) {
            super(looper);
            mActivity = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            IntReadEBookReadActivity activity = (IntReadEBookReadActivity) mActivity.get();
            activity.dealHandler(msg);
        }
    }

    /**
     * Receives callbacks from the reader frame set in showViewpager.
     */
    public class ReadListener implements OnReadStateChangeListener {
        private ReadListener() {
        }

        /**
         * Each tap toggles the operation bar and replaces any pending hide timer with a new
         * one-shot 3 s timer. The bar hides unless it is tapped again in the meantime.
         */
        @Override
        public void onCenterClick() {
            LogUtils.e("onCenterClick");
            int visibility = vb.rlOperation.getVisibility();
            vb.rlOperation.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
            if (mTimer != null)
                cancelTask();
            mTimer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            vb.rlOperation.setVisibility(View.GONE);
                            cancelTask();
                        }
                    });
                }
            };
            mTimer.schedule(task, 3000);
        }

        @Override
        public void onChapterChanged(int chapter) {
            LogUtils.e("onChapterChanged:" + chapter);
        }

        @Override
        public void onLoadChapterFailure(int chapter) {
            LogUtils.e("onLoadChapterFailure:" + chapter);
        }

        @Override
        public void onPageAuto(boolean isAuto) {
            // Auto paging is switched only for pages whose voice passes the StringUtils.isEmpty check.
            if (StringUtils.isEmpty(bookPageList.get(mPage).getVoice())) {
                if (isAuto && isAutoPage)
                    openAutoPage();
                else
                    closeAutoPage();
            }
        }

        /**
         * Records zoom state. Releasing zoom after the page's audio has finished performs the turn
         * that turnPage skipped while zoomed.
         */
        @Override
        public void onScale(boolean isScale) {
            scale = isScale;
            if (isCompleted && !isScale)
                turnPage();
        }

        @Override
        public void onFlip() {

        }

        @Override
        public void onLoadCompleted() {

        }

        @Override
        public void onPageChanged(int pos, int pageCount) {

        }
    }


    private void dealHandler(Message msg) {
        if (msg.what == 1) {
            // Message 1 always re-sends itself, so after the first send in onServiceConnected it
            // keeps cycling on the main looper until onDestroy removes all messages. When the
            // service reports completion on the last page with auto paging on, the next cycle is
            // delayed by 1500 ms.
            if (PlayerCourseService.isComplete && mPage == bookPageList.size() - 1 && isAutoPage) {
                handler.sendEmptyMessageDelayed(1, 1500);
                return;
            }
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Closes any previous timer first so only one auto-page timer runs. The work hops to the UI
     * thread because Timer tasks run on a background thread.
     */
    private void openAutoPage() {
        closeAutoPage();
        mAutoPageTimer = new Timer();
        autoPageTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // First runs after 3 s, then every 3 s. It never flips a page itself. It
                        // only cancels auto paging on the last page or when the next page's voice
                        // fails the StringUtils.isEmpty check.
                        if (mPage + 1 < bookPageList.size()) {
                            if (!StringUtils.isEmpty(bookPageList.get(mPage + 1).getVoice()))
                                closeAutoPage();
                        } else {
                            closeAutoPage();
                        }
                    }
                });
            }
        };
        mAutoPageTimer.schedule(autoPageTask, 3000, 3000);
    }


    /**
     * sciencePresenter chooses the activity for the link, and a null class means nothing happens.
     * Type 7 links also get type 8, an H5 URL and the link number. After the launch, back() tears
     * this reader down.
     */
    private void clickItem(Link linkAction, String path, int position) {
        MediaPlayerManager.stop();
        Class aClass = sciencePresenter.clickItem(linkAction, courseType, new int[]{classes.getReportType()});
        if (aClass != null) {
            Intent intent = new Intent(this, aClass);

            intent.putExtra("resId", linkAction.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", linkAction.getName());
            intent.putExtra("path", path);
            intent.putExtra("position", position);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("link", linkAction);
            intent.putExtra("courseType", courseType);
            intent.putExtra("productId", getIntent().getIntExtra("productId", 0));
            if (linkAction.getType() == 7) {
                intent.putExtra("type", 8);
                intent.putExtra("url", linkAction.getH5Url());
                intent.putExtra("linkNo", linkAction.getLinkNo());
            }
            startActivity(intent);
            back();
            finish();
        }
    }


    /**
     * Shows a download dialog for the link's files and opens the link once the download succeeds.
     * The "fodlerPath" key is spelled exactly as the dialog is given it.
     */
    private void showDownLoadDialog(Link linkAction, int position, String bookFolderPath, String bookid) {
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(linkAction, bookFolderPath, position);
            }

            @Override
            public void dimiss() {
                CommonDownloadListeners.bindClickListener(this);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", linkAction);
        bundle.putString("fodlerPath", bookFolderPath);
        bundle.putString("fileName", bookid);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Closing the guide starts the link's video as the guide video when there is one, and
     * otherwise starts reading. A short asset audio clip plays while the guide is shown.
     */
    private void showGuide() {
        guideDialog = new WriteGuideDialog(this, courseType, mLink.getType());
        guideDialog.setOnClickListener(new WriteGuideDialog.OnClickListener() {
            @Override
            public void close() {
                if (!TextUtils.isEmpty(mLink.getVideoUrl())) {
                    playVideoType = 1;
                    playerVideo(1);
                } else {
                    startReadBook();
                }
            }
        });
        if (!this.isFinishing())
            guideDialog.show();
        MediaPlayerAudioManager.playMusicAssets("common_gdrhq7h.mp3", null);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true for every back key event without calling super, so the system back key is
     * consumed here.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Teardown order: hide timer, subtitle timer, audio and service binding, the service itself,
     * then every video and its saved progress, and finally finish.
     */
    private void back() {
        cancelTask();
        stopZmTimer();
        release();
        stopVoiceService();
        if (vb.jzvdStd != null) {
            Jzvd.releaseAllVideos();
            JZUtils.clearSavedProgress(IntReadEBookReadActivity.this, null);
        }
        finish();
    }

    /**
     * Builds its own intent, so the service can be stopped even if initService never filled the
     * intent field.
     */
    public void stopVoiceService() {
        try {
            Intent intent = new Intent();
            intent.setClass(this, PlayerCourseService.class);
            stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean getShowFloat() {
        return false;
    }

    private void release(int idx) {
        int totalpage = book.getTotalpage();
    }


    /**
     * One try block covers every step, so an exception in an early step silently skips the steps
     * after it.
     */
    private void release() {
        try {
            presenter.stopMusic();
            presenter.dimissNoticifation();
            if (isConnected) {
                unbindService(conn);
                isConnected = false;
            }
            stopService(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        // The guide dialog is dismissed before the window goes away.
        if (null != guideDialog && guideDialog.isShowing()) {
            guideDialog.dismiss();
        }
        super.onDestroy();
        vb.framelayout.removeAllViews();
        presenter.dimissNoticifation();
        // Removing all messages ends the message-1 cycle that dealHandler keeps re-sending.
        handler.removeCallbacksAndMessages(null);
        closeAutoPage();
        if (isConnected) {
            unbindService(conn);
            isConnected = false;
        }

        MediaPlayerAudioManager.stop();
        MediaPlayerAudioManager.release();
    }


    /**
     * Runs on the main thread. Type 10 clears completion, shows the pause icon and resets the
     * subtitle text. Type 3 records completion and the page, then may turn the page. Type 4 stops
     * auto paging on the last page. Type 0 toggles volume. Type 11 highlights words by the event's
     * duration value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (isCancel)
            return;
        switch (event.eventType) {
            case 10:
                isCompleted = false;
                if (!PlayerCourseService.isPlaying) {
                    setPlayIcon(true);
                }
                if (subtitle == 1) {
                    initZmData();
                    setZmText();
                }
                break;
            case 3:
                stopZmTimer();
                isCompleted = true;
                // The event's page number overrides mPage before playVoiceComplete decides whether
                // to turn the page.
                mPage = event.pageNo;
                playVoiceComplete();
                break;
            case 9:
                LogUtil.e("paly_noticafition_change", "" + event.pageNo);
                break;
            case 4:
                if (mPage == bookPageList.size() - 1) {
                    closeAutoPage();
                }
                break;
            case 0:
                setVolumeIcon();
                break;
            case 11:
                List<PointInfo> pointList = bookPageList.get(mPage).getPointList();
                if (pointList == null || pointList.size() < 1) {
                    return;
                }
                for (PointInfo pointInfo : pointList) {
                    if (event.duration >= pointInfo.getBeginTime() && event.duration < pointInfo.getEndTime()) {
                        addText(pointInfo);
                    }
                }
                break;
        }
    }


    private void initZmData() {
        vb.scrollview.smoothScrollTo(0, 0);
        currentLine = 0;
    }


    /**
     * Parses the page list from the book folder using the book's analysis value and shows it in a
     * new pager.
     */
    private void openReader() {
        if (isCancel)
            return;
        bookPageList = presenter.getBookJson(bookFolderPath, book.getAnalysis());
        showViewpager(bookPageList, bookFolderPath);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    private boolean isEyes;


    /**
     * Type 2 comes from a user toggle and shows a toast. Type 1 is the silent update done during
     * setup.
     */
    private void setEyesIcon(int type) {
        if (isEyes) {
            vb.ivEyes.setImageResource(R.mipmap.ic_read_eye_open);
            vb.eyeView.setBackgroundColor(getResources().getColor(R.color.eyes_color));
            if (type == 2)
                ToastUtils.showToast(getString(R.string.toast_eye));
        } else {
            vb.ivEyes.setImageResource(R.mipmap.ic_read_eye_close);
            vb.eyeView.setBackgroundColor(getResources().getColor(R.color.transparent));
            if (type == 2)
                ToastUtils.showToast(getString(R.string.toast_eye_close));
        }
    }

    private void clickNextLink(Link linkAction) {

        // Link types 6, 8 and 21 carry a book and use its "readbook" folder. Other links with a
        // zip URL use a folder named from the class and zip file. Either way a ".stu" marker means
        // the files are ready; without it the download dialog opens, and a link with no zip URL
        // opens directly with an empty path.
        if (linkAction.getType() == 6 || linkAction.getType() == 8 || linkAction.getType() == 21) {
            EBook book = linkAction.getBook();
            if (book != null) {
                String bookFolderPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                boolean checkFileExist = FileUtils.checkStatusExist(bookFolderPath, book.getBookid() + ".stu");
                if (checkFileExist) {
                    clickItem(linkAction, bookFolderPath, curPos + 1);
                } else {
                    showDownLoadDialog(linkAction, curPos + 1, bookFolderPath, book.getBookid() + "");
                }
            }
        } else {
            if (!TextUtils.isEmpty(linkAction.getZipurl())) {
                String fileName = FileUtils.getZipNameByUrl(linkAction.getZipurl());
                String bookFolderPath = FileUtils.getCourseZipsDownloadedFolder(
                        classes.getClassName() + File.separator + fileName);
                boolean checkFileExist = FileUtils.checkStatusExist(bookFolderPath, fileName + ".stu");
                if (checkFileExist) {
                    clickItem(linkAction, bookFolderPath, curPos + 1);
                } else {
                    showDownLoadDialog(linkAction, curPos + 1, bookFolderPath, fileName);
                }
            } else {
                clickItem(linkAction, "", curPos + 1);
            }
        }
    }

    /**
     * isRun gates the subtitle polling task. isPlaying mirrors the play icon for manual mode in
     * onClick.
     */
    private boolean isRun = true;
    private boolean isPlaying = true;

    /**
     * Releases any other video, then plays the link's video from picUrl() without saved progress,
     * using JZMediaExo. Setting this activity as the listener is what makes onCompletion run.
     */
    private void playerVideo(int type) {
        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        JZDataSource vs = new JZDataSource(AppContext.picUrl() + mLink.getVideoUrl(), "");
        Jzvd.SAVE_PROGRESS = false;

        vb.jzvdStd.setUp(vs, type, JZMediaExo.class);
        vb.jzvdStd.setType(1);
        vb.jzvdStd.setPlayListener(this);
        vb.jzvdStd.startPreloading();
    }

    /**
     * Stops the guide clip. On the first run, the guide overlay is shown and its flag cleared, and
     * the service starts only when that overlay closes. Otherwise the service and auto paging
     * start here.
     */
    private void startReadBook() {
        MediaPlayerAudioManager.stop();
        if (MMKVUtils.getInstance().getIsGuide()) {
            showNewGuideView();
            MMKVUtils.getInstance().setIsGuide(false);
        } else {
            mTimer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            vb.rlOperation.setVisibility(View.GONE);
                            cancelTask();
                        }
                    });
                }
            };
            // The first run after 1 s hides the bar and cancels the timer, so the 3 s repeat never
            // fires.
            mTimer.schedule(task, 1000, 3000);
            initService();
            openAutoPage();
        }
    }


    /**
     * Needs the loaded page list, whose size it shows. Closing it starts the same hide timer, the
     * service and auto paging as startReadBook.
     */
    private void showNewGuideView() {
        if (bookPageList == null || bookPageList.size() < 1)
            return;
        GuideDialog dialog = new GuideDialog(this, bookPageList.size(), book.getHasQuiz(), 1);
        dialog.setOnClickListener(new GuideDialog.OnClickListener() {
            @Override
            public void onClose() {
                dialog.dismiss();
                mTimer = new Timer();
                task = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                vb.rlOperation.setVisibility(View.GONE);
                                cancelTask();
                            }
                        });
                    }
                };
                mTimer.schedule(task, 1000, 3000);
                initService();
                openAutoPage();
            }
        });
        if (!this.isFinishing())
            dialog.show();
    }
}
