/*
 * Shows a grid of magic cards for one course link, lets the user flip each card open and page
 * through their contents in a dialog, and moves on to the next link once every card has been seen.
 * initData reads the intent and asks the presenter for the card data. getMagicCard then builds the
 * grid. Tapping an unseen card runs a fixed chain: setTranslate flies a mask to the centre,
 * setTurnAnim plays the flip, svgaCallback.onFinished marks the card and opens showCardDialog.
 * Completion goes through setComplete, then either the presenter's resRecordUpdate callback or
 * showCompleteDialog directly, which opens the next link.
 */
package com.evrilix.htsoundpaint.ui.activity.course.water;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityMagicCardBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.MagicCard;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.presenter.MagicCardPresenter;
import com.evrilix.htsoundpaint.ui.activity.course.zb.LinkCompleteActivity;
import com.evrilix.htsoundpaint.ui.adapter.MagicCardAdapter;
import com.evrilix.htsoundpaint.ui.dialog.CardDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkCompleteListeners;
import com.evrilix.htsoundpaint.ui.dialog.ScienceDownloadDialogFragment;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.SceneAnimation;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.io.File;
import java.util.List;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * 魔法卡片页面
 */
public class MagicCardActivity extends BaseActivity<ActivityMagicCardBinding>
        implements CourseMvpView.MagicCardMvpView, CourseMvpView.ResRecordView {

    private static final String TAG = "MagicCardActivity";

    // 动画
    private ObjectAnimator animatorX, animatorY;

    /**
     * Receives this activity's callbacks (getMagicCard, resRecordUpdate, fail) through the
     * implemented view interfaces.
     */
    @InjectPresenter
    public MagicCardPresenter mPresenter;
    // ================== 变量 ====================
    private int lookCount, resId, classId, passStatus, titleMargin;
    // 卡片宽度，卡片高度
    private int imgWidth, imgHeight;
    /**
     * waitAnim loops the card background frames; it is built in initView and started and stopped
     * with onResume and onPause.
     */
    private SceneAnimation waitAnim, turnAnim;
    /**
     * Starts as the link from the intent, then is replaced by the fetched link in getMagicCard,
     * which keeps the intent's pass status.
     */
    private Link mLink;
    /**
     * Grid column count; getMagicCard replaces this starting value with half the card count,
     * rounded.
     */
    private int count = 4;
    private MagicCardAdapter adapter;
    /**
     * Cards of the current link, set in getMagicCard and shared with the adapter and CardDialog.
     */
    private List<MagicCard> list;
    /**
     * Card last tapped; svgaCallback and setComplete read it after the flip.
     */
    private MagicCard magicCard;
    /**
     * Current card dialog; showCardDialog creates a new one on each call, and setComplete
     * dismisses it.
     */
    private CardDialog dialog;
    private String videoPath;
    private int classType;
    private ScienceDownloadDialogFragment scienceDownloadDialogFragment;
    private Classes classes;
    private int courseType;
    /**
     * Index of the card shown in the dialog, set on tap and moved by the dialog's next and
     * previous buttons.
     */
    private int position;
    /**
     * Index of this link within classes' resource list, taken from the intent extra "position".
     */
    private int curPos;

    /**
     * Receives the flip animation's events; only onFinished acts, turning the flip into a seen
     * card and its dialog.
     */
    private SVGACallback svgaCallback = new SVGACallback() {
        @Override
        public void onPause() {
        }

        // Relies on magicCard and position set by the tap handler; the item is redrawn as seen
        // before the dialog opens over it.
        @Override
        public void onFinished() {
            vb.ivTurnGif.setVisibility(View.GONE);
            magicCard.setHaslook(1);
            adapter.updateItem(magicCard, position);
            // 打开显示弹窗
            showCardDialog();
        }

        @Override
        public void onRepeat() {
        }

        @Override
        public void onStep(int i, double v) {
        }
    };

    /**
     * Opens the activity the presenter chooses for this link's type and course type, passing along
     * the class, course and link context. When the presenter returns null, nothing opens and this
     * page stays.
     */
    private void clickItem(Link link, String path, int pos) {

        Class<?> cls = mPresenter.clickItem(link.getType(), courseType);

        if (cls != null) {

            Intent intent = new Intent(this, cls);

            intent.putExtra("resId", link.getId());
            intent.putExtra("classId", classId);
            intent.putExtra("name", link.getName());
            intent.putExtra("path", path);
            intent.putExtra("position", pos);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("link", link);
            intent.putExtra("courseType", courseType);
            // Type 7 links are web pages: the target gets type 8 plus the link's H5 URL and link
            // number on top of the usual extras.
            if (link.getType() == 7) {  // 网页
                intent.putExtra("type", 8);
                intent.putExtra("url", link.getH5Url());
                intent.putExtra("linkNo", link.getLinkNo());
            }

            // This page finishes so that going back from the next link does not return to the
            // cards.
            startActivity(intent);
            finish();
        }

    }// clickItem end

    /**
     * Counts cards already marked seen (haslook 1) and adds them to lookCount, which the tap
     * handler increases by one for each newly flipped card.
     */
    private void getLookCount() {
        for (MagicCard magicCard : list) {
            if (magicCard.getHaslook() == 1) {
                lookCount++;
            }
        }

        // passStatus is 1 only when every card was already seen at load time, e.g. 8 of 8; 7 of 8
        // gives 0. It is not updated when later cards are flipped.
        passStatus = (lookCount == list.size()) ? 1 : 0;
    }

    /**
     * Ten background frames played in order by SceneAnimation on vb.ivBgGif.
     */
    private void initBgAnim() {
        int[] pics = new int[]{
                R.drawable.card_bg_1,
                R.drawable.card_bg_2,
                R.drawable.card_bg_3,
                R.drawable.card_bg_4,
                R.drawable.card_bg_5,
                R.drawable.card_bg_6,
                R.drawable.card_bg_7,
                R.drawable.card_bg_8,
                R.drawable.card_bg_9,
                R.drawable.card_bg_10,
        };
        waitAnim = new SceneAnimation(vb.ivBgGif, pics, 150);
    }

    /**
     * Plays a sound from assets through the shared MediaPlayerManager and releases the player once
     * the sound ends.
     */
    private void setCardMusic(String name) {
        MediaPlayerManager.playMusicAssets(name, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                MediaPlayerManager.release();
            }
        });
    }

    /**
     * Does nothing until lookCount equals the card count. With all cards seen, a link not yet
     * passed is first recorded at 100 through the presenter, and the completion dialog waits for
     * the resRecordUpdate callback. An already passed link shows the dialog at once.
     */
    private void setComplete() {
        if (lookCount == list.size()) {
            dialog.dismiss();

            if (mLink.getPassStatus() == 0) {
                mPresenter.resRecordUpdate(classId, magicCard.getCourseId(), mLink.getLinkNo(), magicCard.getResId(), 100);
            } else {
                showCompleteDialog();
            }
        }
    }

    /**
     * Flies the card mask from the tapped card to the point (ScreenUtils.getScreenWidth() - imgWidth) / 2, (ScreenUtils.getScreenHeight() -
     * imgHeight) / 2, e.g. x 100, ScreenUtils.getScreenWidth() 2000, imgWidth 400 gives offsetX -700 and an end x of
     * 800.
     */
    private void setTranslate(int[] location) {
        vb.layoutMaskTranslate.setVisibility(View.VISIBLE);
        // 当前点击item顶点坐标和放大后顶点的差值
        int offsetX = location[0] - (ScreenUtils.getScreenWidth() - imgWidth) / 2;
        int offsetY = location[1] - (ScreenUtils.getScreenHeight() - imgHeight) / 2;

        // Both animators start at the card's own screen position and end at the centred position,
        // running together for 1000 ms.
        animatorX = ObjectAnimator.ofFloat(vb.ivMaskTranslate, "translationX", location[0], location[0] - offsetX);
        animatorY = ObjectAnimator.ofFloat(vb.ivMaskTranslate, "translationY", location[1], location[1] - offsetY);
        animatorX.setDuration(1000);
        animatorY.setDuration(1000);
        AnimatorSet set = new AnimatorSet();
        set.play(animatorX).with(animatorY);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                vb.layoutMaskTranslate.setVisibility(View.GONE);
                // The flip starts only after the mask has reached the centre. The turn sound is
                // delayed a further 1000 ms after this point.
                animation.cancel();
                setTurnAnim();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setCardMusic("card_turn.mp3");
                    }
                }, 1000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        set.start();
    }

    /**
     * Shows the flip view and plays magic_card.svga from assets once; playback starts only after
     * the asynchronous decode completes.
     */
    private void setTurnAnim() {
        vb.ivTurnGif.setVisibility(View.VISIBLE);
        // One loop means onFinished in svgaCallback fires after a single play, which opens the
        // dialog.
        vb.ivTurnGif.setLoops(1);
        SVGAParser mSVGAParser = new SVGAParser(mContext);
        mSVGAParser.decodeFromAssets("magic_card.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {
            }

            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // The decode finishes later, so the binding view is checked before the video item
                // is set.
                if (vb.ivTurnGif != null) {
                    vb.ivTurnGif.setVideoItem(videoItem);
                    // Moves to frame 0 and starts playing.
                    vb.ivTurnGif.stepToFrame(0, true);
                }
            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(List<? extends File> file) {

            }
        });
        vb.ivTurnGif.setCallback(svgaCallback);
    }

    /**
     * Builds a fresh CardDialog over the whole list, opened at position. Its buttons move position
     * in place and let the dialog switch between picture-and-text and video for each card.
     */
    private void showCardDialog() {
        dialog = new CardDialog(this, list, videoPath, position, passStatus);
        dialog.setOnClickListener(new CardDialog.OnClickListener() {
            @Override
            public void onCancel() {
                // Closing the dialog tries to complete the link only when not every card was seen
                // at load time. It dismisses either way.
                if (passStatus == 0) {
                    setComplete();
                }
                dialog.dismiss();
            }

            @Override
            public void onNext() {
                // Moves forward while a card remains. On the last card, e.g. position 3 of 4, Next
                // calls setComplete instead.
                if (position + 1 < list.size()) {
                    position++;
                    if (dialog != null) {
                        // A card with an empty video URL is shown as picture and text; otherwise
                        // its video starts.
                        if (android.text.TextUtils.isEmpty(list.get(position).getVideoUrl())) {
                            dialog.showPicAndText(position);
                        } else {
                            dialog.startVideo(position);
                        }
                    }
                } else {
                    setComplete();
                }
            }

            @Override
            public void onPre() {
                // At the first card the position stays at 0 and a toast is shown instead.
                if (position - 1 < 0) {
                    ToastUtils.showToast("已到第一页");
                } else {
                    position = position - 1;
                    if (dialog != null) {
                        if (android.text.TextUtils.isEmpty(list.get(position).getVideoUrl())) {
                            dialog.showPicAndText(position);
                        } else {
                            dialog.startVideo(position);
                        }
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Offers the next link in classes' resource list after this one is done. Nothing happens when
     * this is the last link, when the list is missing or empty, or when courseType is neither 1
     * nor 3.
     */
    private void showCompleteDialog(){

        // Reads the intent's position afresh into a local that hides the curPos field.
        int curPos = getIntent().getIntExtra("position", 0);

        if (classes != null && classes.getCourseResList() != null && classes.getCourseResList().size() >= 1) {
            List<Link> linkList = classes.getCourseResList();
            // A next link exists only when curPos + 1 is a valid index, e.g. curPos 2 in a list of
            // 4 opens index 3, while curPos 3 stops here.
            if (curPos + 1 <= linkList.size() - 1) {
                final Link nextLink = linkList.get(curPos + 1);

                // Course type 1 asks in a dialog; course type 3 jumps straight to
                // LinkCompleteActivity.
                if (courseType == 1) {
                    LinkCompleteDialog mLinkCompleteDialog = new LinkCompleteDialog(this, nextLink.getName(), 3, 3);
                    mLinkCompleteDialog.setOnClickListener(new LinkCompleteDialog.OnClickListener() {
                        @Override
                        public void onNext() {
                            // The next link's folder is named after the class and the zip name
                            // taken from its URL.
                            String fileName = nextLink.getZipurl();
                            String zipImageName = FileUtils.getZipNameByUrl(fileName);
                            String fodlerPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + zipImageName);
                            // The link counts as downloaded when FileUtils.checkStatusExist finds
                            // "<zip name>.stu" in its folder. Otherwise the download dialog runs
                            // first and opens the link on success.
                            if (FileUtils.checkStatusExist(fodlerPath, zipImageName + ".stu")) {
                                clickItem(nextLink, fodlerPath, curPos + 1);
                            } else {
                                showDownLoadDialog(nextLink, curPos + 1, fodlerPath, zipImageName);
                            }
                            mLinkCompleteDialog.dismiss();
                        }

                        @Override
                        public void onRestart() {
                            LinkCompleteListeners.bindClickListener(this);
                        }
                    });
                    mLinkCompleteDialog.show();
                }
                else if (courseType == 3) {
                    // Passes the finished link, the next link and this link's index to
                    // LinkCompleteActivity, and closes this page.
                    setIsAnimator(false);

                    Intent intent1 = new Intent(this, LinkCompleteActivity.class);
                    intent1.putExtra("link", mLink);
                    intent1.putExtra("nextLink", nextLink);
                    intent1.putExtra("position", curPos);
                    intent1.putExtra("classes", this.classes);
                    intent1.putExtra("courseType", this.courseType);
                    startActivity(intent1);
                    finish();
                }

            }
        }


    }

    /**
     * Shows the download fragment for a link not yet on disk, giving it the link, target folder
     * and zip name through its arguments. It opens the link via clickItem only when the download
     * reports success.
     */
    private void showDownLoadDialog(Link item, int pos, String fodlerPath, String zipName) {
        scienceDownloadDialogFragment = new ScienceDownloadDialogFragment();
        scienceDownloadDialogFragment.setOnClickListener(new ScienceDownloadDialogFragment.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                clickItem(item, fodlerPath, pos);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", item);
        bundle.putString("fodlerPath", fodlerPath);
        bundle.putString("fileName", zipName);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Any presenter failure clears the loading state and shows the server message as a toast.
     */
    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    /**
     * Builds the card grid from the fetched link. A null link or an empty card list leaves the
     * page empty after hiding the loading view.
     */
    @Override
    public void getMagicCard(Link link) {
        dismissLoading();
        if (link == null || link.getMagicCardList() == null || link.getMagicCardList().size() < 1) {
            return;
        }
        // Keeps the pass status that came with the intent's link, which setComplete checks later.
        link.setPassStatus(mLink.getPassStatus());
        mLink = link;
        vb.tvStarCount.setText(link.getStarcount() + "");
        list = link.getMagicCardList();

        getLookCount();

        // Card height uses ViewUtils.setHeight with ratio 0.354. Width is 0.788 of that, e.g.
        // height 354 gives width 278, and the horizontal gap is 0.22 of the width, 61.
        float bgRatio = 0.354f;
        imgHeight = ViewUtils.setHeight(bgRatio);
        imgWidth = (int) (imgHeight * 0.788f);

        int vertical = ViewUtils.setHeight(0.046f);
        int horizontal = (int) (imgWidth * 0.22f);

        vb.ivMaskTranslate.getLayoutParams().width = imgWidth;
        vb.ivMaskTranslate.getLayoutParams().height = imgHeight;

        int itemMarginH = ViewUtils.setWidth(0.085f);
        int itemMarginV = ViewUtils.setHeight(0.045f);

        adapter = new MagicCardAdapter(this);
        adapter.setItems(list);
        adapter.setDimens(imgWidth, imgHeight, vertical, horizontal);

        // Columns are half the card count rounded, so cards fill two rows: 8 cards give 4 columns,
        // and 5 cards give 2.5, rounded to 3.
        count = Math.round(list.size() / 2f);

        adapter.setViewEventListener(new ViewEventListener<MagicCard>() {
            @Override
            public void onViewEvent(int viewId, MagicCard item, int pos, View view) {
                // Stores the tapped card and its index for the flip callback and the dialog.
                magicCard = item;
                position = pos;
                // An unseen card is counted, saved through the presenter and flown to the centre
                // from its on-screen position. A card already seen opens the dialog directly.
                if (item.getHaslook() == 0) {
                    lookCount++;
                    mPresenter.saveMagicCardRecord(item.getId(), item.getClassId(), item.getCourseId(), item.getResId());

                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    setTranslate(location);
                } else {
                    showCardDialog();
                }
            }
        });

        // Scrolling is turned off, so the grid shows as laid out with no scrolling.
        CustomGridLayoutManager mCustomGridLayoutManager = new CustomGridLayoutManager(AppContext.getContext(), count);
        mCustomGridLayoutManager.setScrollEnable(false);
        vb.cardRecyclerview.setLayoutManager(mCustomGridLayoutManager);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation
                (this, R.anim.grid_layout_animation);
        vb.cardRecyclerview.setLayoutAnimation(controller);
        // Spacing is added only when the list has no decoration yet, so a repeat load does not
        // stack gaps.
        if (vb.cardRecyclerview.getItemDecorationCount() == 0) {
            int spacing = itemMarginH;
            vb.cardRecyclerview.addItemDecoration(new GridSpacingItemDecoration(
                    count, spacing, itemMarginV, false));
        }
        vb.cardRecyclerview.setAdapter(adapter);


    }

    /**
     * Tapping the title area closes the page.
     */
    @Override
    public void initClick() {
        RxView.clicks(vb.layoutTitle, o -> finish());
    }

    /**
     * Reads the course context from the intent, sets the title and starts loading the cards. A
     * missing "link" extra fails at the analytics call, since mLink is used before any check.
     */
    @Override
    public void initData() {
        if (getIntent() != null) {
            classId = getIntent().getIntExtra("classId", 0);
            resId = getIntent().getIntExtra("resId", 0);
            videoPath = getIntent().getStringExtra("path");
            classType = getIntent().getIntExtra("classType", 0);
            mLink = (Link) getIntent().getSerializableExtra("link");
            classes = (Classes) getIntent().getSerializableExtra("classes");
            courseType = getIntent().getIntExtra("courseType", 0);
            String gameName = getIntent().getStringExtra("name");
            curPos = getIntent().getIntExtra("position", 0);

            // Reports access to this link through the analytics helper, then lets the presenter
            // handle its own tracking for curPos within classes.
            MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
            mPresenter.setMobclickLink(curPos, classes);

            vb.tvTitle.setText(gameName);

            showLoading();
            mPresenter.queryMagicCardInfor(classId, resId);
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    /**
     * Hides the status and navigation bars, sizes the title and grid margins from the screen,
     * prepares the looping background and plays the opening sound.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        // Runs the same BarUtils calls on the window again each time system UI visibility changes.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
        setIsAnimator(false);

        // Title side margins use ViewUtils.setWidth with ratio 0.114; top margins use setHeight
        // with 0.055 for the title and 0.075 for the grid.
        titleMargin = ViewUtils.setWidth(0.114f);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vb.layoutTitle.getLayoutParams();
        params.leftMargin = titleMargin;
        params.rightMargin = titleMargin;
        params.topMargin = ViewUtils.setHeight(0.055f);
        int topMargin = ViewUtils.setHeight(0.075f);
        ((RelativeLayout.LayoutParams) vb.cardRecyclerview.getLayoutParams()).topMargin = topMargin;

        vb.ivBg.setBackgroundResource(R.mipmap.ic_magic_card_bg);
        initBgAnim();
        setCardMusic("card_start.mp3");
    }

    /**
     * Frees the background frame animation's resources when the page is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        waitAnim.recycle();
    }

    /**
     * Stops the background loop while the page is hidden; onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (waitAnim != null) {
            waitAnim.stopPlay();
        }
        // The start or flip sound stops with the page; released here, before the screen shown
        // next resumes, so music that screen starts on the shared player keeps playing.
        if (isFinishing()) {
            MediaPlayerManager.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (waitAnim != null) {
            waitAnim.playConstant();
        }
    }

    /**
     * The download fragment is dismissed allowing state loss, because after onStop the state may
     * already be saved, and a plain dismiss would then throw.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Only set once a download has been offered, hence the null check.
        if (scienceDownloadDialogFragment != null) {
            scienceDownloadDialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Runs after setComplete recorded the link as passed; a null record shows no completion
     * dialog.
     */
    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        if (resRecord != null) {
            showCompleteDialog();
        }
    }

    /**
     * Called after a card view is saved; the result is not used.
     */
    @Override
    public void saveMagicCardRecord(boolean boo) {

    }
}
