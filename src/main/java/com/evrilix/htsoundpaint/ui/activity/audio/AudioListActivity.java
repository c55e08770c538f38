/*
 * Shows one album's details and its audio list, and lets the user play, favourite, share or plan
 * it. The lifecycle sets things up in order: initInvoke locks portrait, initView sizes views for
 * phone or tablet, initClick wires taps, and initData reads the intent and asks albumPresenter for
 * the album. getAlbumSuccess fills the views and builds or diffs the adapter; after the first
 * non-empty load, onResume asks again. mAlbum, audioList and favoriteNum are shared by the click
 * handlers, the presenter callbacks and the EventBus subscribers, which move the highlighted row
 * and the favourite icon. Sharing runs in steps: a share-info request, then a dialog, then a
 * platform tap that loads an image with Glide before ShareAction runs.
 */
package com.evrilix.htsoundpaint.ui.activity.audio;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityAudioListBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.EBookShare;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.event.CollectEvent;
import com.evrilix.htsoundpaint.model.event.Floating;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.model.event.PlayEvent;
import com.evrilix.htsoundpaint.module.audio.app.AudioHelper;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioSecondaryController;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioFavouriteEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioFinishEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioLoadEvent;
import com.evrilix.htsoundpaint.module.audio.model.DiffAudioCallback;
import com.evrilix.htsoundpaint.module.groupup.model.PlanAlbum;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupFormulateActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupLookPlanActivity;
import com.evrilix.htsoundpaint.presenter.AlbumPresenter;
import com.evrilix.htsoundpaint.ui.adapter.AudioAlbumAdapter;
import com.evrilix.htsoundpaint.ui.dialog.ShareDialog;
import com.evrilix.htsoundpaint.ui.dialog.ShareListeners;
import com.evrilix.htsoundpaint.util.AnimationUtil;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.AlbumMvpView;
import com.evrilix.htsoundpaint.weight.RecycleViewDivider;
import com.evrilix.htsoundpaint.weight.RxView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专辑详情
 */
public class AudioListActivity extends BaseActivity<ActivityAudioListBinding> implements AlbumMvpView, ShareDialog.OnItemClickListener {


    @InjectPresenter
    public AlbumPresenter albumPresenter;
    /**
     * toolbar
     */
    public IncludeToolbarBinding toolbarBinding;

    /**
     * 布局高度缩放比
     */
    private float hScale;
    /**
     * pad布局宽度缩放比
     */
    private float wScalePad;
    /**
     * 布局宽度缩放比
     */
    private float wScale;
    /**
     * 专辑id
     */
    private int mAlbumId;
    /**
     * 专辑信息
     */
    private AlbumInfo mAlbum;
    /**
     * 音频点击item位置
     */
    private int mPosition = 0;
    /**
     * 音频播放状态
     */
    private int playState = 0;
    /**
     * 音频列表适配器
     */
    private AudioAlbumAdapter adapter;
    /**
     * 当前专辑音频列表
     */
    private List<Audio> audioList;

    /**
     * 收藏状态
     */
    private int favoriteNum = 0;
    /**
     * 用户信息
     */
    private UserInfo user;

    /**
     * 上下文弱引用
     */
    private WeakReference<AudioListActivity> contextWeakRef;

    /**
     * 音频数量
     */
    private int albumCount;


    /**
     * 绘本教材id
     */
    private Integer sbookId;

    /**
     * 操作类型 0收藏 1取消收藏
     */
    private int oper = 0;
    /**
     * 资源类型
     */
    private int resType = 2;
    /**
     * 页码，默认为1
     */
    private int pageNum = 1;

    /**
     * 是否是第一次进入，刷新数据使用
     */
    private boolean isFirst = true;


    /**
     * 分享信息
     */
    private EBookShare shareInfo;

    /**
     * @param context         当前页面
     * @param umWeb           分享的网页
     * @param platform        分享到平台
     * @param umShareListener 分享回调
     */
    public static void startShare(Activity context, UMWeb umWeb, SHARE_MEDIA platform, UMShareListener umShareListener) {
        // Builds one ShareAction for a single platform, with the given callback and page, and
        // starts it right away; onFriendClick and onWxClick call it once their thumbnail is ready.
        new ShareAction(context)
                .setPlatform(platform)
                .setCallback(umShareListener)
                .withMedia(umWeb)
                .share();
    }


    /**
     * Makes one keyword tag for the llAudioType row: wrap-content size, an 8dp right margin only,
     * so tags sit apart in a line, 13sp text, and 13dp by 3dp padding. The caller adds it to the
     * row.
     */
    private TextView addView(String name) {

        TextView textView = new TextView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, DensityUtil.dip2px(this, 8), 0);//4个参数按顺序分别是左上右下
        textView.setLayoutParams(lp);
        textView.setText(name);
        textView.setBackground(getResources().getDrawable(R.drawable.shape_album_type_bg));
        textView.setTextColor(getResources().getColor(R.color.album_type_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setPadding(DensityUtil.dip2px(this, 13), DensityUtil.dip2px(this, 3), DensityUtil.dip2px(this, 13), DensityUtil.dip2px(this, 3));
        return textView;
    }

    /**
     * Does nothing until an album has loaded. If hasPlaned is 1 it opens the plan viewer;
     * otherwise it opens the plan editor. Both screens get the album id as belongId and 2 as
     * belongType.
     */
    private void clickPlan() {
        if (mAlbum == null) {
            return;
        }
        else if (mAlbum.getHasPlaned() == 1) {
            //规划专辑跳转
            Intent intent = new Intent(this, GrowupLookPlanActivity.class);
            intent.putExtra("belongId", mAlbum.getAlbumid());
            intent.putExtra("belongType", 2);
            startActivity(intent);
        }
        else {
            Intent intent = new Intent(this, GrowupFormulateActivity.class);
            intent.putExtra("belongId", mAlbum.getAlbumid());
            intent.putExtra("belongType", 2);
            PlanAlbum album = new PlanAlbum();
            album.setBooknum(mAlbum.getBooknum());
            // A new plan is seeded with the album's book count, cover and id, and starts with 0
            // finished.
            album.setFinishNum(0);
            album.setAlbumid(mAlbum.getAlbumid());
            album.setPicresurl(mAlbum.getPicresurl());
            intent.putExtra("album", album);
            startActivity(intent);

        }
    }

    /**
     * Only onError acts; start, result and cancel are left empty, so a successful share gives no
     * feedback here.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A toast from toast_not_install_wx appears only when the error message contains
            // "2008" and the platform is WEIXIN or WEIXIN_CIRCLE; every other error is silent.
            if (t.getMessage().contains("2008")) {
                if (platform == SHARE_MEDIA.WEIXIN_CIRCLE || platform == SHARE_MEDIA.WEIXIN) {
                    ToastUtils.showToast(getResources().getString(R.string.toast_not_install_wx));
                }
            }

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }

    };


    /**
     * Returns 3 only when the controller is inited, has a now-playing audio whose id equals the id
     * at position in audioList, and is in start or pause state; every other case gives 0. For
     * example, if row 2 holds audio id 57 and id 57 is paused, tapping row 2 gives 3, while
     * tapping row 1 gives 0.
     */
    private int intentType(int position, AlbumInfo albumInfo) {
        int type;
        if (AudioSecondaryController.getInstance().isInited() && AudioSecondaryController.getInstance().getNowPlaying() != null
                && audioList != null && audioList.size() > 0
                && AudioSecondaryController.getInstance().getNowPlaying().getAudioId() == audioList.get(position).getAudioId()) {
            if (AudioSecondaryController.getInstance().isStartState() || AudioSecondaryController.getInstance().isPauseState())
                type = 3;
            else type = 0;
        }
        else type = 0;
        // The caller passes this value to the audio detail screen as the "type" extra.
        return type;
    }

    /**
     * 刷新选中状态
     *
     * @param position 选中位置
     */
    private void setState(int position) {
        // Returns until getAlbumSuccess has created the adapter. audioList is the same list the
        // adapter was given, so the state flags set here are what the rows draw.
        if (adapter == null)
            return;
        if (audioList != null && audioList.size() > 0) {
            // Marks exactly one row with state 1 and clears the rest. A position outside the list,
            // such as the -1 fallback from onActivityResult, clears every row.
            for (int i = 0; i < audioList.size(); i++) {
                if (position == i)
                    audioList.get(i).setState(1);
                else
                    audioList.get(i).setState(0);
            }

            // A full refresh is used because two rows change at once: the old highlight and the
            // new one.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 展示vip状态
     *
     * @param user 用户信息
     */
    private void showVip(UserInfo user) {


        // Does nothing while user is null. A locked album (unlock 0) with more than one audio
        // shows the rlOpenVip row; with one audio it shows ivOpenVipSingle. An unlocked album
        // shows ivStart. Exactly one of the three ends up visible. It reads mAlbum, so it is only
        // called after getAlbumSuccess sets it.
        if (user != null) {
            if (mAlbum.getUnlock() == 0) {
                if (albumCount > 1) {
                    vb.ivStart.setVisibility(View.GONE);
                    vb.ivOpenVipSingle.setVisibility(View.GONE);
                    vb.rlOpenVip.setVisibility(View.VISIBLE);
                }
                else {
                    vb.ivStart.setVisibility(View.GONE);
                    vb.ivOpenVipSingle.setVisibility(View.VISIBLE);
                    vb.rlOpenVip.setVisibility(View.GONE);
                }
            }
            else {
                vb.ivStart.setVisibility(View.VISIBLE);
                vb.ivOpenVipSingle.setVisibility(View.GONE);
                vb.rlOpenVip.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Keeps the reply in shareInfo, which the platform handlers read later. The dialog reports
     * taps back to this activity through onFriendClick, onWxClick, onQQClick, onSavePicClick and
     * onCancel.
     */
    @Override
    public void AlbumShareSuccess(EBookShare info) {
        dismissLoading();
        shareInfo = info;
        ShareDialog dialog = new ShareDialog(mContext, mContext, 2, ViewUtils.getWidthForReal(mContext));
        dialog.setOnItemClickListener(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_selbaby);
        dialog.show();
    }


    /**
     * Shared failure path for every presenter request: closes the loading state and shows the
     * server message. isFirst is left as it is, so a failed first load is not retried by onResume.
     */
    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }


    /**
     * mAlbum is replaced even when info is null or has no audio. All rendering below runs only for
     * an album with at least one audio.
     */
    @Override
    public void getAlbumSuccess(AlbumInfo info) {
        dismissLoading();

        mAlbum = info;
        if (info != null && info.getResAudioList() != null && info.getResAudioList().size() > 0) {
            // From now on, each onResume reloads the album so the list, favourite and plan state
            // stay current.
            isFirst = false;
            vipBuyH5 = info.getVipBuyH5();
            favoriteNum = info.getShelfStatus();
            // On phones the banner and the plan button sit in the page body. On tablets the plan
            // button lives in the toolbar and the free badge is sized with wScalePad.
            if (!DensityUtil.isTablet(this)) {
                if (info.getBanner() != null) {
                    ImageViewUtil.setFreeStatusImage(this, info.getFreed(), DensityUtil.dip2px(this, 8), vb.ivFree);
                    vb.ivVip.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(this, AppContext.picUrl() + info.getBanner().getPicresurl(), vb.ivVip);
                }
                else {
                    vb.ivVip.setVisibility(View.GONE);
                }
                if (mAlbum.getHasPlaned() == 1) {
                    vb.tvAddPlan.setImageResource(R.mipmap.album_look_plan);
                }
                else {
                    vb.tvAddPlan.setImageResource(R.mipmap.album_add_plan);
                }
                vb.tvAddPlan.setVisibility(View.VISIBLE);
            }
            else {
                ImageViewUtil.setFreeStatusImage(this, info.getFreed(), (int) (30 * wScalePad), vb.ivFree);
                if (mAlbum.getHasPlaned() == 1) {
                    toolbarBinding.ivAddPlan.setImageResource(R.mipmap.album_pad_look_plan);
                }
                else {
                    toolbarBinding.ivAddPlan.setImageResource(R.mipmap.album_pad_add_plan);
                }
                toolbarBinding.ivAddPlan.setVisibility(View.VISIBLE);
            }

            // favoriteNum comes from the shelf status here, and the collect tap reads it to choose
            // between collecting and cancelling.
            if (favoriteNum == 0) {
                //没有收藏
                toolbarBinding.icCollect.setImageResource(DensityUtil.isTablet(this) ? R.mipmap.ic_book_collect_not_pad : R.mipmap.ic_collect_not);
            }
            else {
                //已收藏
                toolbarBinding.icCollect.setImageResource(DensityUtil.isTablet(this) ? R.mipmap.ic_book_collect_pad : R.mipmap.ic_collect_already);
            }

            //专辑标签，刷新时先清除旧标签
            if (info.getProps() != null && info.getProps().getKeyWords() != null) {
                vb.llAudioType.removeAllViews();
                // Split on commas: "a,b" gives two tags, "a,,b" gives three with an empty middle
                // tag, and trailing empty parts are dropped by split.
                String[] keywords = info.getProps().getKeyWords().split(",");
                for (String keyword : keywords) {
                    TextView keyWordView = addView(keyword);
                    vb.llAudioType.addView(keyWordView);
                }
            }

            /**
             * 音频标题
             */
            vb.tvAudioName.setText(info.getName());
            // The author is shown after a fixed prefix; a null author is shown as the text "null".
            vb.tvAudioAuthor.setText("作者：" + info.getAuthor());
            vb.tvAudioDes.setText(info.getDescription());

            // The cover is loaded only while the weak reference still returns this activity.
            // Tablets use a pixel corner of 30 times wScalePad; phones use a corner value of 7.
            if (contextWeakRef.get() != null) {
                if (DensityUtil.isTablet(this))
                    GlideUtil.intoCornerForPx(contextWeakRef.get(), (int) (30 * wScalePad), AppContext.picUrl() + info.getPicresurl(), vb.ivAlbumAudio);
                else
                    GlideUtil.intoCorner(contextWeakRef.get(), 7, AppContext.picUrl() + info.getPicresurl(), vb.ivAlbumAudio);
            }

            // Each audio takes the album's unlock flag, so the adapter and the item click can
            // decide locking row by row.
            audioList = info.getResAudioList();
            //给每个音频item设置上解锁标识
            if (audioList != null && audioList.size() > 0) {
                for (Audio audio : audioList) {
                    audio.setUnlock(info.getUnlock());
                }
                // albumCount must be set before showVip, which picks the single or multi open-VIP
                // button from it.
                albumCount = audioList.size();
                //更新vip状态
                showVip(user);
                // The controller's queue index is applied only if the controller's album has the
                // same id as this one. This stops the index of another album's queue from
                // highlighting a row here.
                mPosition = AudioSecondaryController.getInstance().getQueueIndex();
                //是否是同一个专辑
                if (AudioSecondaryController.getInstance().getAlbum() != null && AudioSecondaryController.getInstance().getAlbum().getAlbumid() == mAlbum.getAlbumid()) {
                    setState(mPosition);//刷新选中状态
                }
                // This runs after the comparison above; setting the album first would make the
                // check always match.
                AudioSecondaryController.getInstance().setAlbum(mAlbum);
                // The adapter is created once, with the layout manager and divider added only
                // then. Later loads diff the new list into it, so no extra decorations stack up.
                if (adapter == null) {
                    adapter = new AudioAlbumAdapter(R.layout.recy_item_audio_album);
                    adapter.setList(audioList);
                    adapter.setDiffCallback(new DiffAudioCallback());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    //设置预取item数量
                    layoutManager.setInitialPrefetchItemCount(10);
                    vb.audioRecyclerview.setLayoutManager(layoutManager);
                    vb.audioRecyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.shape_divider));
                    vb.audioRecyclerview.setAdapter(adapter);
                }
                else {
                    adapter.setDiffNewData(audioList);
                }

                //列表点击事件
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The listener is set again on every load and captures that load's info. A
                        // locked album with a non-free audio opens the VIP dialog in mode 3 with
                        // the album and audio ids. Any other tap opens the detail screen with
                        // request code 0, which onActivityResult relies on.
                        Audio audio = (Audio) adapter.getData().get(position);
                        if (mAlbum.getUnlock() == 0 && audio.getFreed() == 0) {
                            showOpenVipDialog(3, info.getAlbumid(), audio.getAudioId());
                        }
                        else {
                            int type = intentType(position, info);
                            Intent intent = new Intent(AudioListActivity.this, PageUtils.intentToAudioDetail());
                            intent.putExtra("position", position);
                            intent.putExtra("albumId", mAlbumId);
                            intent.putExtra("type", type);
                            startActivityForResult(intent, 0);
                        }
                    }

                });


                // The list has a fixed size and no nested scrolling of its own.
                vb.audioRecyclerview.setHasFixedSize(true);
                vb.audioRecyclerview.setNestedScrollingEnabled(false);
            }


        }
    }

    @Override
    public void initClick() {
        //返回
        RxView.clicks(toolbarBinding.back, o -> finish());
        //分享
        RxView.clicks(toolbarBinding.icShare, o -> {
            // The loading state is closed by either AlbumShareSuccess or fail.
            showLoading();
            albumPresenter.getAlbumShareInfo(mAlbumId);


        });
        //收藏/取消收藏
        RxView.clicks(toolbarBinding.icCollect, o -> {
            // favoriteNum follows the icon: the icon and the new value are set only in
            // operFavoritesSuccess, so after a failed request the next tap sends the same operation.
            if (favoriteNum == 0) {
                oper = 0;
            }
            else {
                oper = 1;
            }
            // The album id comes from the intent, so this request can go out before the album has
            // loaded; resType stays 2.
            albumPresenter.operFavorites(oper, resType, mAlbumId);
        });
        //播放第一首音频
        RxView.clicks(vb.ivAdventure, o -> {
            // This opens the detail screen at the first audio. The size check stops the tap before
            // any album with audio has loaded.
            if (mAlbum != null && mAlbum.getResAudioList() != null && mAlbum.getResAudioList().size() >= 1) {
                int type = intentType(0, mAlbum);
                Intent intent = new Intent(AudioListActivity.this, PageUtils.intentToAudioDetail());
                intent.putExtra("position", 0);
                intent.putExtra("albumId", mAlbumId);
                intent.putExtra("type", type);
                startActivityForResult(intent, 0);
            }

        });
        //播放第一首音频
        RxView.clicks(vb.ivStart, o -> {
            // This does the same as the ivAdventure tap: it opens the first audio with the type
            // from intentType.
            if (mAlbum != null && mAlbum.getResAudioList() != null && mAlbum.getResAudioList().size() >= 1) {
                int type = intentType(0, mAlbum);
                Intent intent = new Intent(AudioListActivity.this, PageUtils.intentToAudioDetail());
                intent.putExtra("position", 0);
                intent.putExtra("albumId", mAlbumId);
                intent.putExtra("type", type);
                startActivityForResult(intent, 0);
            }

        });

        //开通vip
        RxView.clicks(vb.ivOpenVipSingle, o -> {
            // Mode 2 with audio id 0 targets the whole album; list taps on locked audio use mode 3
            // with a real audio id.
            showOpenVipDialog(2, mAlbumId, 0);
        });

        RxView.clicks(vb.ivOpenVipMore, o -> {
            showOpenVipDialog(2, mAlbumId, 0);
        });
        //vip横幅
        if (vb.ivVip != null) {
            // The presenter turns the banner into an intent. A null result means the tap does
            // nothing.
            RxView.clicks(vb.ivVip, o -> {
                if (mAlbum != null && mAlbum.getBanner() != null) {
                    Intent intent = albumPresenter.clickIntentTo(this, mAlbum.getBanner());
                    if (intent != null) {
                        startActivityForResult(intent, 0);
                    }
                }
            });
        }

        // Both plan buttons, body and toolbar, lead to clickPlan; which one is visible is set in
        // getAlbumSuccess.
        if (vb.tvAddPlan != null) {
            RxView.clicks(vb.tvAddPlan, o -> {
                clickPlan();
            });
        }
        if (toolbarBinding.ivAddPlan != null)
            RxView.clicks(toolbarBinding.ivAddPlan, v -> {
                clickPlan();
            });

    }

    @Override
    public void initData() {
        // Must be set before the album request, because getAlbumSuccess reads contextWeakRef.get()
        // without a null check on the reference itself.
        contextWeakRef = new WeakReference<>(this);
        mAlbumId = getIntent().getIntExtra("id", -1);
        // A missing or negative sbookId extra becomes null. For example, no extra gives -1, and
        // null is passed to the presenter.
        int temp = getIntent().getIntExtra("sbookId", -1);
        sbookId = temp < 0 ? null : temp;

        showLoading();
        albumPresenter.getAlbumInfo(mAlbumId, pageNum, sbookId);
        MMKVUtils.getInstance();
        // The user is read once here, and later replaced only by a UserInfo event; showVip hides
        // nothing while it is null.
        user = MMKVUtils.getUser();
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        // The screen is locked to portrait before the views are set up, on phones and tablets
        // alike.
        setOriention(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The toolbar is bound from the activity root, so its views come from the same inflated
        // layout.
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        StatusBarUtil.setImmersionModel(AudioListActivity.this);
        BarUtils.setStatusBarLightMode(mContext, true);
        if (!DensityUtil.isTablet(this)) {
            //缩放比例
            hScale = ViewUtils.getHeightScaleForPhone(812);
            //标题适配
            LinearLayout.LayoutParams lp = ((LinearLayout.LayoutParams) toolbarBinding.toolbar.getLayoutParams());
            lp.topMargin = StatusBarUtil.getStateBarHeight(this) + DensityUtil.dip2px(this, 7);
            toolbarBinding.toolbar.setLayoutParams(lp);
            //专辑封面
            int width_album = (int) (ViewUtils.getWidthForPhone() * 0.274);
            vb.ivAlbumAudio.getLayoutParams().height = width_album;
            vb.ivAlbumAudio.getLayoutParams().width = width_album;
            //vip图片宽度比例
            int width_vip = ViewUtils.getWidthForPhone() - (int) (getResources().getDimensionPixelSize(R.dimen.main_padding) * 2);
            vb.ivVip.getLayoutParams().width = width_vip;
            vb.ivVip.getLayoutParams().height = (int) (width_vip * 0.182f);
            //免费状态图标大小，跟随专辑封面缩放
            int width_free = (int) (width_album * 0.361);
            vb.ivFree.getLayoutParams().width = width_free;
            vb.ivFree.getLayoutParams().height = (int) (width_free * 0.526f);
            //底部按钮容器关联整体缩放
            vb.layoutBottom.getLayoutParams().height = (int) (70 * hScale);
            //开通vip按钮大小，跟随屏幕宽度缩放
            vb.ivOpenVipSingle.getLayoutParams().width = width_vip;
            // The chained assignment sets the height and keeps it for ivOpenVipMore just below.
            int height_vip = vb.ivOpenVipSingle.getLayoutParams().height = (int) (width_vip * 0.121f);
            //开通vip图片宽度比例
            vb.ivOpenVipMore.getLayoutParams().width = width_vip;
            vb.ivOpenVipMore.getLayoutParams().height = height_vip;
            //冒险按钮大小，跟随屏幕宽度缩放
            int width_adventure = (int) ((width_vip - getResources().getDimensionPixelSize(R.dimen.dp_15)) * 0.301f);
            vb.ivAdventure.getLayoutParams().width = width_adventure;
            int height_adventure = vb.ivAdventure.getLayoutParams().height = (int) (width_adventure * 0.415f);
            // The ivOpenVipMore size set above is replaced here. Of width_vip minus dp_15,
            // ivAdventure takes 30.1% and ivOpenVipMore 69.8%, and both use ivAdventure's height.
            // For example, 345 minus 15 is 330, which gives 99 and 230 wide, both 41 high.
            int width_openIntegral = (int) ((width_vip - getResources().getDimensionPixelSize(R.dimen.dp_15)) * 0.698f);
            vb.ivOpenVipMore.getLayoutParams().width = width_openIntegral;
            vb.ivOpenVipMore.getLayoutParams().height = height_adventure;

        }
        else {
            int w = ScreenUtils.getScreenWidth();
            int h = ScreenUtils.getScreenHeight();
            int smallWidth = Math.min(w, h);
            int largeWidth = Math.max(w, h);
            //缩放比例
            wScalePad = ViewUtils.getWidthScaleForPad(1180);
            toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
            toolbarBinding.back.setPadding((int) (50 * wScalePad), 0, (int) (50 * wScalePad), 0);
            //左侧内容容器宽度，按屏幕宽度适配
            int width_ll_container = (int) (444 * wScalePad);
            vb.rlContainer.getLayoutParams().width = width_ll_container;
            //底部框宽度比例缩放
            vb.layoutBottom.getLayoutParams().width = width_ll_container;
            //专辑封面大小，按屏幕高度适配，不超过容器宽度
            int album = (int) (ViewUtils.getHeightForLand() * 0.353f);
            // The cover is 35.3% of the landscape height, capped at the container width. For
            // example, with a container of 444 and a height of 800, the cover is 282.
            int width_album = (album > width_ll_container) ? width_ll_container : album;
            vb.ivAlbumAudio.getLayoutParams().height = width_album;
            vb.ivAlbumAudio.getLayoutParams().width = width_album;
            //免费状态图标大小，跟随专辑封面缩放
            int width_free = (int) (width_album * 0.213);
            vb.ivFree.getLayoutParams().width = width_free;
            vb.ivFree.getLayoutParams().height = (int) (width_free * 0.564f);
            //右侧按钮容器右边距
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) vb.layoutRight.getLayoutParams();
            lp.rightMargin = (int) (50 * wScalePad);

            // These are the tablet defaults; getAlbumSuccess later picks the collect icon from the
            // shelf status.
            toolbarBinding.icCollect.setImageResource(R.mipmap.ic_book_collect_not_pad);
            toolbarBinding.icShare.setImageResource(R.mipmap.ic_book_share_pad);
        }
        //专辑标题
        toolbarBinding.llAudioTitle.setVisibility(View.VISIBLE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every startActivityForResult here uses request code 0. A result without a "position"
        // extra gives -1, which clears the highlight.
        if (requestCode == 0) {
            if (data != null) {
                mPosition = data.getIntExtra("position", -1);
                setState(mPosition);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioFavouriteEvent(AudioFavouriteEvent event) {
        // Only applied when AudioHelper.playerType equals 2. event.oper 1 shows the not-collected
        // icon and 0 shows the collected one, and favoriteNum is set to match, so the next tap
        // sends the opposite operation.
        if (AudioHelper.playerType == 2) {
            oper = event.oper;
            if (oper == 1) {
                toolbarBinding.icCollect.setImageResource(DensityUtil.isTablet(this) ? R.mipmap.ic_book_collect_not_pad : R.mipmap.ic_collect_not);
                favoriteNum = 0;
            }
            else {
                toolbarBinding.icCollect.setImageResource(DensityUtil.isTablet(this) ? R.mipmap.ic_book_collect_pad : R.mipmap.ic_book_collect);
                favoriteNum = 1;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioFinishEvent(AudioFinishEvent event) {
        if (AudioHelper.playerType == 2) {
            // Marks the finished audio as read only when the event position is within the list.
            final int position = event.position;
            if (audioList != null && audioList.size() >= 1 && position <= audioList.size() - 1) {
                    audioList.get(position).setReadStatus(1);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioLoadEvent(AudioLoadEvent event) {
        // The highlight follows the controller's queue index each time an audio loads.
        setState(AudioSecondaryController.getInstance().getQueueIndex());

    }

    @Subscribe
    public void onEventMainThread(Floating floating) {
        floating.isFlag();
    }

    @Override
    public void onFriendClick() {
        // shareInfo is the reply stored by AlbumShareSuccess. This handler shares to
        // WEIXIN_CIRCLE.
        UMWeb web = new UMWeb(shareInfo.getH5url());
        // Sharing starts in onResourceReady. If the image fails to load, onLoadFailed hands it the
        // app logo instead.
        Glide.with(this).asBitmap().load(AppContext.picUrl() + shareInfo.getPicurl()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(AudioListActivity.this.getResources(), R.mipmap.ic_logo);
                }
                MMKVUtils.getInstance();
                MMKVUtils.getChild().getChildname();
                TextUtils.isEmpty(shareInfo.getChildname());
                // Title, thumbnail and description are set on the page before startShare runs.
                web.setTitle(shareInfo.getTitle());
                UMImage image = new UMImage(AudioListActivity.this, bitmap);
                web.setThumb(image);
                web.setDescription(shareInfo.getDescription());
                startShare(AudioListActivity.this, web, SHARE_MEDIA.WEIXIN_CIRCLE, umShareListener);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // On a failed image load, the app logo is passed as the thumbnail so the share
                // still goes ahead.
                onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo), null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        // For eventType 10, pageNo is taken as the row to highlight.
        if (message.eventType == 10) {
            mPosition = message.pageNo;
            setState(mPosition);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after a first non-empty load. No loading state is shown for this refresh,
        // and getAlbumSuccess still calls dismissLoading.
        if (!isFirst) {
            albumPresenter.getAlbumInfo(mAlbumId, pageNum, sbookId);
        }

    }

    /**
     * Same flow as onFriendClick, except the page is shared to WEIXIN.
     */
    @Override
    public void onWxClick() {
        UMWeb web = new UMWeb(shareInfo.getH5url());
        Glide.with(this).asBitmap().load(AppContext.picUrl() + shareInfo.getPicurl()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(AudioListActivity.this.getResources(), R.mipmap.ic_logo);
                }
                MMKVUtils.getInstance();
                MMKVUtils.getChild().getChildname();
                TextUtils.isEmpty(shareInfo.getChildname());
                web.setTitle(shareInfo.getTitle());
                UMImage image = new UMImage(AudioListActivity.this, bitmap);
                web.setThumb(image);
                web.setDescription(shareInfo.getDescription());
                startShare(AudioListActivity.this, web, SHARE_MEDIA.WEIXIN, umShareListener);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo), null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    @Override
    public void operFavoritesSuccess() {
        // oper holds the operation that was sent: 0 shows the collect toast, the icon and its
        // animation; 1 shows the cancel toast and the not-collected icon.
        if (oper == 0) {
            ToastUtils.showToast(getResources().getString(R.string.toast_collect_success));
            //收藏成功
            toolbarBinding.icCollect.setImageResource((DensityUtil.isTablet(this)) ? R.mipmap.ic_book_collect_pad : R.mipmap.ic_book_collect);
            AnimationUtil.collectAni(toolbarBinding.icCollect);
            favoriteNum = 1;
            // mAlbum is null when the tap came before the album loaded or the load returned null;
            // a loaded album's shelf status is updated to match the icon.
            if (mAlbum != null) {
                mAlbum.setShelfStatus(1);
            }

        }
        else {
            ToastUtils.showToast(getResources().getString(R.string.toast_collect_cancel));
            //取消收藏
            toolbarBinding.icCollect.setImageResource(DensityUtil.isTablet(this) ? R.mipmap.ic_book_collect_not_pad : R.mipmap.ic_collect_not);
            favoriteNum = 0;
            if (mAlbum != null) {
                mAlbum.setShelfStatus(0);
            }
        }
        // The controller gets a loaded mAlbum after its shelf status is updated. CollectEvent is
        // posted last, so listeners see the new state.
        if (mAlbum != null) {
            AudioSecondaryController.getInstance().setAlbum(mAlbum);
        }
        EventBus.getDefault().post(new CollectEvent());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayEvent event) {
        //播放事件，刷新选中状态
        if (event.getCode() == 17) {
            if (MMKVUtils.getInstance().getAudioRecord() != null) {
                mPosition = MMKVUtils.getInstance().getAudioRecord().getPosition();
            }
            setState(mPosition);
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfo userInfo) {
        // The new user is only applied to the VIP buttons on the next getAlbumSuccess.
        user = userInfo;
    }

    /**
     * Closing the share dialog needs no work, because AlbumShareSuccess already closed the loading
     * state.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onQQClick() {
        // QQ sharing is passed to ShareListeners with this activity.
        ShareListeners.bindSecondaryListener(this);
    }

    @Override
    public void onSavePicClick() {
        // Saving the share picture is passed to ShareListeners with this activity.
        ShareListeners.bindTertiaryListener(this);

    }


}
