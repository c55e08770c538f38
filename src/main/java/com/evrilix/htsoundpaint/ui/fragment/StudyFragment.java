/*
 * Drives the study tab, where the saved child's greeting and avatar appear above three grids: play
 * history, bookshelf and guessed likes. lazyLoadData hides the scroll view and asks
 * RecordPresenter for the book-house data. The presenter's callbacks then fill or clear each grid,
 * and getBookHouse or fail shows the content again. Tapping an item goes through intentToAlbume,
 * which picks the activity from the item type. Switching child needs a login token and a one-time
 * parent check, then runs UserPresenter.getBaby, getBabyList (which opens the dialog) and
 * setDefaultChild. EventBus Child and CollectEvent posts reload the data.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentStudyBinding;
import com.evrilix.htsoundpaint.databinding.LayoutRecyclerviewBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.BookStudy;
import com.evrilix.htsoundpaint.model.bean.Child;
import com.evrilix.htsoundpaint.model.bean.User;
import com.evrilix.htsoundpaint.model.event.AddUserEvent;
import com.evrilix.htsoundpaint.model.event.CollectEvent;
import com.evrilix.htsoundpaint.model.event.FragmentSwitchEvent;
import com.evrilix.htsoundpaint.presenter.RecordPresenter;
import com.evrilix.htsoundpaint.presenter.UserPresenter;
import com.evrilix.htsoundpaint.ui.activity.EBookshelfActivity;
import com.evrilix.htsoundpaint.ui.activity.PlayHistoryActivity;
import com.evrilix.htsoundpaint.ui.activity.UpdateListBookActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.activity.mine.EditBabyActivity;
import com.evrilix.htsoundpaint.ui.adapter.BookAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.StudyBaseMvpView;
import com.evrilix.htsoundpaint.view.UserMvpView;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.dialog.ParentVerficationDialog;
import com.evrilix.htsoundpaint.weight.dialog.SelBabyDialog;
import com.evrilix.stateview.StateLayoutManager;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StudyFragment extends BaseFragment<FragmentStudyBinding> implements UserMvpView.SelChildView, StudyBaseMvpView.StudyMvpView, SelBabyDialog.OnItemClickListener {

    /**
     * Filled by setBookShelf and sent whole to the bookshelf screen; null until that callback has
     * run.
     */
    private List<AlbumInfo> albumList;
    /**
     * Filled by setPlayHistory and passed to the play-history screen; it stays null until then, so
     * an early tap sends a null extra.
     */
    private List<AlbumInfo.Book> bookList;
    /**
     * Assigned only in getBabyList; setDefaultChild and editChild dismiss it, so they expect that
     * dialog to exist already.
     */
    private SelBabyDialog babyDialog;

    @InjectPresenter
    public UserPresenter mPresenter;
    @InjectPresenter
    public RecordPresenter studyPresenter;

    public StateLayoutManager statusLayoutManager;
    public LayoutRecyclerviewBinding recyVb;

    @Override
    public void initView() {

        StatusBarUtil.setImmersionModel(mContext);
        //沉浸状态下，改换字体颜色
        BarUtils.setStatusBarLightMode(mContext, true);
        // Sizes the spacer view to the status bar height, so content starts below the bar once the
        // immersive mode is set.
        vb.view1.getLayoutParams().height = StatusBarUtil.getStateBarHeight(mContext);
        GlideUtil.intoDefault(mContext, R.mipmap.ic_girl, vb.ivBaby);
        //设置图片位置
        Drawable left = mContext.getDrawable(R.mipmap.ic_set);
        int leftSize = mContext.getResources().getDimensionPixelSize(R.dimen.dp_12);
        // Compound drawables are not sized on their own, so the bounds are set to a square of the
        // dp_12 dimension before it is attached.
        left.setBounds(0, 0, leftSize, leftSize);
        vb.tvSet.setCompoundDrawables(left, null, null, null);

        // 初始失败重试布局
        statusLayoutManager = initStatusLayout(R.layout.layout_recyclerview);
        // The state layout is placed inside llHistory, so only the history area switches between
        // content and empty states.
        vb.llHistory.addView(statusLayoutManager.getRootLayout());
        // Binds against the whole fragment root, which now holds the inflated state layout, so
        // historyRecyclerview is found through llHistory.
        recyVb = LayoutRecyclerviewBinding.bind(vb.getRoot());

    }

    @Override
    public void lazyLoadData() {

        showLoading();
        // The scroll view stays INVISIBLE (still laid out) until getBookHouse or fail makes it
        // visible again.
        vb.scrollView.setVisibility(View.INVISIBLE);
        studyPresenter.getBookHouse();

    }

    @Override
    public void initClick() {

        //切换宝宝
        RxView.clicks(vb.llSwitchBaby, aVoid -> {
            //判断当前是否已经登录
            if ("".equals(MMKVUtils.getInstance().getToken())) {
                //未登录
                AppContext.logout();
            } else {
                //已登录
                boolean verify = AppContext.getVerify("switch_baby");
                // The "switch_baby" check is stored through AppContext.setVerify after a
                // successful parent check, so later taps skip the dialog and go straight to
                // getBaby.
                if (!verify) {
                    //未获取验证
                    ParentVerficationDialog dialog = new ParentVerficationDialog(mContext);
                    dialog.setOnClickListener(new ParentVerficationDialog.OnClickListener() {
                        @Override
                        public void close() {
                            dialog.dismiss();
                        }

                        @Override
                        public void next() {
                            AppContext.setVerify("switch_baby");
                            mPresenter.getBaby();
                        }
                    });
                    dialog.show();
                } else {
                    mPresenter.getBaby();
                }
            }
        });

        RxView.clicks(vb.tvSet, aVoid -> {
            startActivity(new Intent(mContext, UpdateListBookActivity.class));
        });

        RxView.clicks(vb.ivBaby, aVoid -> {
            //判断当前是否已经登录
            if ("".equals(MMKVUtils.getInstance().getToken())) {
                AppContext.logout();
            }
        });

        //播放历史
        RxView.clicks(vb.rlPlayHistory, aVoid -> {
            Intent intent = new Intent(mContext, PlayHistoryActivity.class);
            // Only works if the list instance is Serializable at runtime; the receiving screen
            // reads it under the "list" key.
            intent.putExtra("list", (Serializable) bookList);
            mContext.startActivityForResult(intent, 0);
        });

        //电子书架
        RxView.clicks(vb.rlBookshelf, aVoid -> {
            Intent intent = new Intent(mContext, EBookshelfActivity.class);
            intent.putExtra("list", (Serializable) albumList);
            mContext.startActivityForResult(intent, 0);
        });

    }

    /**
     * 获取到书屋信息
     *
     * @param bookStudy
     */
    @Override
    public void getBookHouse(BookStudy bookStudy) {
        // Only ends loading and reveals the content; the grids themselves are filled by the
        // separate setPlayHistory, setBookShelf and setGuessLike callbacks.
        dismissLoading();
        vb.scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void switchBaby(User user) {

        // Hides the content while the child changes, just as the first load does.
        showLoading();
        vb.scrollView.setVisibility(View.INVISIBLE);
    }

    /**
     * 获取播放记录
     */
    @Override
    public void setPlayHistory(List<AlbumInfo.Book> bookList) {

        statusLayoutManager.showContent();
        this.bookList = bookList;
        // A new adapter is built on each refresh. History items use mode 1, the same as guessed
        // likes, while the bookshelf uses 0.
        BaseAdapter myBookAdapter = new BookAdapter(mContext, bookList.size(), 1);
        myBookAdapter.setViewEventListener(new ViewEventListener<AlbumInfo.Book>() {
            @Override
            public void onViewEvent(int viewId, AlbumInfo.Book data, int position, View view) {
                // Passes -1 as booknum so an audio item (type 2) opens its detail page with its
                // bookId, not the album list.
                intentToAlbume(data.getType(), -1, data.getAlbumid(), data.getBookid());
            }
        });
        myBookAdapter.setItems(this.bookList);
        recyVb.historyRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Callbacks run again on each reload, so the decoration is added only once; without the
        // check, the 10dp spacing would stack on every refresh.
        if (recyVb.historyRecyclerview.getItemDecorationCount() == 0) {
            recyVb.historyRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 10), false));
        }
        recyVb.historyRecyclerview.setAdapter(myBookAdapter);

    }

    @Override
    public void setDefaultChild(User user) {

        dismissLoading();
        //设置默认宝宝成功后发送通知
        EventBus.getDefault().post(user);
        babyDialog.dismiss();
    }

    /**
     * 获取电子书架信息
     */
    @Override
    public void setBookShelf(List<AlbumInfo> albumList) {

        this.albumList = albumList;
        BaseAdapter bookAdapter = new BookAdapter(mContext, albumList.size(), 0);
        bookAdapter.setViewEventListener(new ViewEventListener<AlbumInfo>() {
            @Override
            public void onViewEvent(int viewId, AlbumInfo data, int position, View view) {
                // The last cell switches the main page instead of opening an album. For example,
                // with 4 albums, position 3 posts FragmentSwitchEvent(0) and positions 0–2 open
                // albums. The size check keeps an empty list from matching position -1.
                if (StudyFragment.this.albumList.size() > 0 && position == StudyFragment.this.albumList.size() - 1) {
                    //点击最后一项时切换页面
                    EventBus.getDefault().post(new FragmentSwitchEvent(0));
                } else {
                    intentToAlbume(data.getType(), data.getBooknum(), data.getAlbumid(), -1);
                }

            }
        });
        bookAdapter.setItems(this.albumList);
        vb.bookRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (vb.bookRecyclerview.getItemDecorationCount() == 0) {
            vb.bookRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 10), false));
        }
        vb.bookRecyclerview.setAdapter(bookAdapter);

    }

    @Override
    public void setGuessLike(List<AlbumInfo> albumList) {

        BaseAdapter myBookAdapter = new BookAdapter(mContext, albumList.size(), 1);
        myBookAdapter.setViewEventListener(new ViewEventListener<AlbumInfo>() {
            @Override
            public void onViewEvent(int viewId, AlbumInfo data, int position, View view) {

                intentToAlbume(data.getType(), data.getBooknum(), data.getAlbumid(), -1);
            }
        });
        myBookAdapter.setItems(albumList);
        vb.likeRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (vb.likeRecyclerview.getItemDecorationCount() == 0) {
            vb.likeRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 10), false));
        }
        vb.likeRecyclerview.setAdapter(myBookAdapter);

    }

    @Override
    public void notDataForHistory() {
        // Shows the empty state only inside the history area, while the shelf and like grids are
        // cleared by removing their adapters.
        statusLayoutManager.showEmptyData();
    }

    @Override
    public void notDataForShelf() {
        vb.bookRecyclerview.setAdapter(null);
    }

    @Override
    public void notDataLike() {
        vb.likeRecyclerview.setAdapter(null);
    }

    /**
     * 获取宝贝列表（切换宝贝）
     */
    @Override
    public void getBabyList(List<User> list) {

        // Replaces any earlier dialog reference; this fragment is both the listener and the source
        // of the dialog's context arguments.
        babyDialog = new SelBabyDialog(mContext, mContext, list);
        babyDialog.setOnItemClickListener(this);
        babyDialog.setCanceledOnTouchOutside(false);
        babyDialog.setContentView(R.layout.dialog_selbaby);
        babyDialog.show();

    }

    /**
     * 切换宝宝成功后通知
     */
    @Override
    public void updateBabyInfo() {
    }

    /**
     * 编辑宝宝信息
     */
    @Override
    public void editChild() {
        babyDialog.dismiss();
        Intent intent = new Intent(mContext, EditBabyActivity.class);
        // Flag 1 is read by EditBabyActivity; its meaning is set there.
        intent.putExtra("flag", 1);
        startActivity(intent);
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        // Reveals the content again after an error, so a failed load does not leave the screen
        // blank behind the toast.
        vb.scrollView.setVisibility(View.VISIBLE);
        ToastUtils.showToast(msg);
    }

    /**
     * 进入专辑介绍页
     */
    private void intentToAlbume(int type, int booknum, int albumId, int bookId) {

        // Chosen from type and booknum. For example, type 0 with booknum 3 opens AlbumActivity,
        // while booknum 1 or -1 opens the landscape reader. Type 1 always opens video.
        Class cl = null;
        Intent intent = new Intent();
        switch (type) {
            case 0:
                //多本进入专辑页，否则直接进入横屏阅读
                if (booknum > 1) {
                    cl = AlbumActivity.class;
                } else {
                    cl = EBookDetailLandscapeActivity.class;
                }
                break;
            case 1:
                //视频
                cl = VideoActivity.class;
                break;
            case 2:
                //音频：来自播放记录(booknum 为 -1)时直接进入音频详情，否则进入音频列表
                if (booknum != -1) {
                    cl = AudioListActivity.class;
                } else {
                    cl = PageUtils.intentToAudioDetail();
                    intent.putExtra("type", 2);
                    intent.putExtra("bookId", bookId);
                }
                break;

        }
        intent.setClass(mContext, cl);
        // albumId is added for every type. bookId is only sent on the audio-detail path.
        intent.putExtra("albumId", albumId);
        startActivityForResult(intent, 0);

    }

    /**
     * 当修改宝宝信息通知实时更新
     */
    @Subscribe
    public void onEventMainThread(Child event) {
        //更改name和头像信息
        //更新宝宝信息
        studyPresenter.getBookHouse();

        // An empty child name falls back to the default greeting text.
        if ("".equals(event.getChildname())) {
            vb.tvGreetName.setText("宝宝");
        } else {
            vb.tvGreetName.setText(event.getChildname());
        }

        String headpic = event.getHeadpic();
        // With no uploaded avatar, gender 0 gets the girl image and any other value the boy image.
        if ("".equals(headpic)) {
            //如果未上传过头像，则选择默认头像
            if (event.getGender() == 0) {
                //女
                GlideUtil.intoDefault(mContext, R.mipmap.ic_girl, vb.ivBaby);

            } else {
                //男
                GlideUtil.intoDefault(mContext, R.mipmap.ic_boy, vb.ivBaby);
            }

        } else {
            //显示头像
            int corner = getResources().getDimensionPixelSize(R.dimen.main_head_size) / 2;
            // The corner radius is half the head size, so the image is drawn as a circle. Headpic
            // is a relative path joined to AppContext.picUrl().
            GlideUtil.intoCorner(mContext, corner, AppContext.picUrl() + headpic, vb.ivBaby);
        }

    }

    /**
     * 收藏变化时刷新书屋
     */
    @Subscribe
    public void onEventMainThread(CollectEvent event) {
        // A change in favourites alters the shelf, so the whole book house is fetched again.
        studyPresenter.getBookHouse();
    }

    @Subscribe
    public void onEventMainThread(AddUserEvent event) {
    }

}
