/*
 * Shows the search results for one tab, picked by the "type" argument: type 0 builds up to five
 * recommendation sections (courses, books, albums, audio, video), and any other type builds a
 * single section from the e-book albums. A search goes out through the presenter on lazy load, on
 * pull-to-refresh, on a SearchKeyword event for this tab, or when the tab becomes visible after a
 * keyword change. searchResSuccess then rebuilds the adapter and wires its child events, which
 * open detail activities, post a "see more" event or toggle a favourite. A favourite toggle stores
 * oper and the tapped icon in fields during the click, and operFavoritesSuccess reads them back to
 * update the icon, the row and a posted CollectEvent.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentSearchResultBinding;
import com.evrilix.htsoundpaint.databinding.IncludeSearchThemeBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.RecycleViewItemData;
import com.evrilix.htsoundpaint.model.bean.SearchKeyword;
import com.evrilix.htsoundpaint.model.bean.SearchRes;
import com.evrilix.htsoundpaint.model.event.CollectEvent;
import com.evrilix.htsoundpaint.model.event.SearchFragmentEvent;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.presenter.SearchResultPresenter;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.SearchBookAdapter;
import com.evrilix.htsoundpaint.ui.adapter.SearchRecommAdapter;
import com.evrilix.htsoundpaint.ui.adapter.holder.SearchRecommHolder;
import com.evrilix.htsoundpaint.util.AnimationUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.SearchResultView;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 搜索结果推荐
 */
public class SearchRecommFragment extends BaseFragment<FragmentSearchResultBinding> implements SearchResultView,OnRefreshLoadMoreListener {
    /**
     * Every search, course-class lookup and favourite request in this fragment goes through this
     * presenter.
     */
    @InjectPresenter
    public SearchResultPresenter presenter;
    /**
     * True while the rocket animation runs, so the scroll listener leaves the rocket alone; it is
     * cleared when the fade-out ends.
     */
    public boolean isOpenAnim=false;
    public IncludeSearchThemeBinding bookVb;//图书
    public IncludeSearchThemeBinding audioVb;//音频
    public IncludeSearchThemeBinding videoVb;//视频

    /**
     * Latest search result; the non-recommendation branch of searchResSuccess reads its albums
     * from here.
     */
    private SearchRes searchRes;
    /**
     * Tab type read from the arguments; 0 selects the recommendation layout, and it is compared
     * with the pos of SearchKeyword events.
     */
    private int type;
    private String keyword = "";
    /**
     * Only ever set to 1 in this file, so every request asks for the first page.
     */
    private int pageNum = 1;
    /**
     * Chosen in clickCollect from the item's current shelf status, and read in
     * operFavoritesSuccess to pick the icon, toast and new status.
     */
    private int oper = 0;//0 收藏 1 取消收藏
    /**
     * Resource code sent with a favourite request: 1 for an e-book, 0 for an album, and the data
     * type itself (2 or 3) for audio or video.
     */
    private int resType = 1;
    private SearchRecommAdapter adapter;
    private boolean inited = true;
    private boolean isRefresh = false;
    //是否要刷新页面
    private boolean isChange = false;
    /**
     * Status written back after a favourite request: 1 collected, 0 not collected.
     */
    private int shelfStatus;
    private SearchBookAdapter bookAdapter;
    /**
     * Collect icon tapped last; operFavoritesSuccess casts it to ImageView to load the new icon,
     * so it must be an ImageView.
     */
    private View view;
    private float wScalePad;

    @Override
    public void initClick() {
        // A tap swaps in the second rocket image, marks the animation as running and starts the
        // fly-up.
        RxView.clicks(vb.ivRocket,view -> {
            GlideUtil.intoDefault(mContext, R.mipmap.ic_rocket2, vb.ivRocket);
            isOpenAnim=true;
            startAnimator();
        });
        // Rocket threshold of two screen heights; on a 1920 px screen it appears only after 3840
        // px of scrolling.
        int total = ScreenUtils.getScreenHeight()*2;
        // Only tab type 2 gets this listener; on other tabs the rocket's visibility is not changed
        // here.
        if (type == 2) {
            vb.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Skipped while the rocket is flying so it is not hidden or shown
                    // mid-animation.
                    if (!isOpenAnim){
                        if (scrollY < total) {
                            if (!isOpenAnim)
                                vb.ivRocket.setVisibility(View.GONE);
                        } else {
                            vb.ivRocket.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
    }

    @Override
    public void initData() {
        // Clears views left over from an earlier set-up before the arguments are read again.
        if (vb.llContainer != null) {
            vb.llContainer.removeAllViews();
        }
        // Arguments must be set, or getInt throws; a missing "keyword" leaves keyword null.
        Bundle bundle = getArguments();
        type = bundle.getInt("type", 0);
        keyword = bundle.getString("keyword");
    }

    @Override
    public void initView() {
        // Returns early when the binding is not there yet, leaving the theme bindings unset.
        if(vb==null) return;
        wScalePad = ViewUtils.getWidthScaleForPad(1180);

        // The three theme bindings are inflated against the root without being attached to it.
        bookVb=IncludeSearchThemeBinding.inflate(getLayoutInflater(),vb.getRoot(),false);
        audioVb=IncludeSearchThemeBinding.inflate(getLayoutInflater(),vb.getRoot(),false);
        videoVb=IncludeSearchThemeBinding.inflate(getLayoutInflater(),vb.getRoot(),false);
        ((DefaultItemAnimator) vb.recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    /**
     * The loading indicator stays up until searchResSuccess or fail dismisses it.
     */
    @Override
    public void lazyLoadData() {
        showLoading();
        presenter.searchRes(type, keyword, pageNum);
    }

    /**
     * Every tab gets the same event and all store the keyword; only the tab whose type equals pos
     * searches at once, the others keep isChange set and search when next shown.
     */
    @Subscribe
    public void onEventMainThread(SearchKeyword searchKeyword) {
        isChange=true;
        keyword = searchKeyword.getKeyword();
        int pos = searchKeyword.getPos();
        if (pos == type) {
            isChange=false;
            pageNum = 1;
            presenter.searchRes(type, keyword, pageNum);

        }
    }


    /**
     * A refresh always restarts at page 1 with the current keyword.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        pageNum = 1;
        presenter.searchRes(type, keyword, pageNum);
    }


    @Override
    public void searchResSuccess(SearchRes res) {
        dismissLoading();
        this.searchRes=res;
        List<RecycleViewItemData> list=new ArrayList<>();
        if (type == 0) {
            // An empty state is shown when the result or its recommendation is null, or when all
            // five lists are null or empty.
            if (res == null || res.getRecommend() == null || ((res.getRecommend().getCourses() == null || res.getRecommend().getCourses().size() <= 0) && (res.getRecommend().getBooks() == null ||
                    res.getRecommend().getBooks().size() <= 0) && (res.getRecommend().getAlbums() == null || res.getRecommend().getAlbums().size() <= 0) &&(res.getRecommend().getResAudioPageList()==null||res.getRecommend().getResAudioPageList().size()<=0)&&(res.getRecommend().getResVideoPageList()==null||res.getRecommend().getResVideoPageList().size()<=0))) {
                vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
                vb.scrollView.setVisibility(View.GONE);
                vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.ic_not_result);
                vb.layoutNotData.tvDes.setText(getResources().getString(R.string.toast_not_data));
                return;
            }
            // Sections are added in a fixed order and only when non-empty, so a result holding
            // only books and videos yields two rows: books first, then videos.
            if(res.getRecommend().getCourses()!=null&&res.getRecommend().getCourses().size()>0){
            list.add(new RecycleViewItemData(res.getRecommend().getCourses(),4,1));
            }
            if(res.getRecommend().getBooks()!=null&&res.getRecommend().getBooks().size()>0){
                list.add(new RecycleViewItemData(res.getRecommend().getBooks(),0,2));
            }
            if(res.getRecommend().getAlbums()!=null&&res.getRecommend().getAlbums().size()>0){
                list.add(new RecycleViewItemData(res.getRecommend().getAlbums(),1,3));
            }
            if(res.getRecommend().getResAudioPageList()!=null&&res.getRecommend().getResAudioPageList().size()>0){
                list.add(new RecycleViewItemData(res.getRecommend().getResAudioPageList(),2,4));
            }
            if(res.getRecommend().getResVideoPageList()!=null&&res.getRecommend().getResVideoPageList().size()>0){
                list.add(new RecycleViewItemData(res.getRecommend().getResVideoPageList(),3,5));
            }
        } else {
            // Other tabs show only the e-book albums, with the same empty state when there are
            // none.
            if(res==null||res.getEbkAlbums()==null||res.getEbkAlbums().size()<=0){
                vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
                vb.scrollView.setVisibility(View.GONE);
                vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.ic_not_result);
                vb.layoutNotData.tvDes.setText(getResources().getString(R.string.toast_not_data));
                return;
            }
            list.add(new RecycleViewItemData(searchRes.getEbkAlbums(),1));
        }
        // Restores visibility, since an earlier empty result may have hidden the scroll view.
        vb.layoutNotData.getRoot().setVisibility(View.GONE);
        vb.scrollView.setVisibility(View.VISIBLE);
        // A new adapter and layout manager are set on each success, so earlier rows are replaced,
        // not appended.
        adapter = new SearchRecommAdapter<>(mContext, type);
        adapter.setItems(list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        vb.recyclerview.setLayoutManager(manager);
        vb.recyclerview.setAdapter(adapter);
        adapter.setViewChildEventListener(new ViewChildEventListener() {
            @Override
            public void onItemViewEvent(int eventId, Object object, int position, int childPosition, View view) {
                // position indexes this call's section list, captured by the listener, so the data
                // type matches the tapped section.
                int dataType = list.get(position).getDataType();
                if (eventId == Constants.ClickType.CLICK_SEARCH_COLLECT) {
                    // The tapped icon is kept for operFavoritesSuccess, which runs after the
                    // request returns.
                    SearchRecommFragment.this.view=view;
                    clickCollect(object, position, childPosition,dataType);
                } else if (eventId == Constants.ClickType.CLICK_SEARCH_ITEM) {//点击item
                    // Data type 0 is treated as an EBook, 4 as a Course and every other type as an
                    // AlbumInfo.
                    if (dataType==0) {
                        EBook book = (EBook) object;
                        intentToAlbume(dataType, book.getBookid());
                    } else if (dataType==4){
                        Course course=(Course) object;
                        intentToCourse(course);
                    } else {
                        AlbumInfo info = (AlbumInfo) object;
                        intentToAlbume(dataType, info.getAlbumid());
                    }
                }else if(eventId==Constants.ClickType.CLICK_GET_MORE){//查看更多
                    // The section's position is posted on the event bus so a subscriber can show
                    // that section's full list.
                    RecycleViewItemData data = (RecycleViewItemData) object;
                    EventBus.getDefault().post(new SearchFragmentEvent(data.getPosition()));
                }
            }
        });
    }

    //点击item
    private void intentToAlbume(int type, int id) {
        // Maps the data type to a screen: 0 e-book detail, 1 album, 2 audio list, 3 video; the id
        // and type go along as extras, and the result is not handled here.
        Intent intent = new Intent();
        Class clazz = null;
        if (type == 0) {
            clazz = EBookDetailLandscapeActivity.class;
        } else if (type == 1) {
            clazz = AlbumActivity.class;
        } else if (type == 2) {
            clazz = AudioListActivity.class;
        } else if(type==3){
            clazz= VideoActivity.class;
        }
        // The click is logged before the activity starts.
        setMobclick(type, id);
        intent.setClass(mContext, clazz);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        startActivityForResult(intent, 0);
    }

    private void intentToCourse(Course course) {
        // The presenter picks the screen from the course type; a null class means nothing is
        // logged and nothing opens.
        Class clazz = presenter.getCourseClazz(course.getCourseType());
        if (clazz != null) {
            MobclickAgentUtils.eventResClick(mContext, 4,course.getCourseId(),6);
            Intent intent = new Intent();
            intent.putExtra("id", course.getCourseId());
            intent.putExtra("courseType", course.getCourseType());
            intent.putExtra("productId",course.getProductId());
            intent.putExtra("sourceType", SourceType.C_SOURCE_SEARCH_RESULT);
            intent.setClass(mContext, clazz);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Maps the data type to the logged click type: 0 to 0, 2 to 2, 3 to 1, and any other type,
     * album 1 included, keeps 0.
     */
    private void setMobclick(int type, int id) {
        int clickType = 0;
        switch (type){
            case 0:
                clickType = 0;
                break;
            case 2:
                clickType = 2;
                break;
            case 3:
                clickType = 1;
                break;
        }
        MobclickAgentUtils.eventResClick(mContext,clickType,id,6);
    }

    private void updateCollectItem(Object object, int shelfStatus, int position, int childPosition,int type) {
        // The new status is written into the bean, then the visible row's nested adapter refreshes
        // that one child; the row must still be bound, since its holder is looked up by adapter
        // position.
        if (type == 0) {
            EBook book = (EBook) object;
            book.setShelfStatus(shelfStatus);
            SearchRecommHolder holder= (SearchRecommHolder) vb.recyclerview.findViewHolderForAdapterPosition(position);
            holder.bookAdapter.updateItem(book, childPosition);
        } else {
            AlbumInfo info = (AlbumInfo) object;
            info.setShelfStatus(shelfStatus);
            SearchRecommHolder holder= (SearchRecommHolder) vb.recyclerview.findViewHolderForAdapterPosition(position);
            holder.bookAdapter.updateItem(info, childPosition);
        }
    }


    @Override
    public void operFavoritesSuccess(Object object, int position, int childPosition,int type) {
        // oper 0 means the item was just collected: filled icon, success toast, icon animation and
        // status 1; otherwise the plain icon, cancel toast and status 0.
        if (oper == 0) {
            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.ic_book_collect, (ImageView) view);
            ToastUtils.showToast(getResources().getString(R.string.toast_collect_success));
            AnimationUtil.collectAni(view);
            shelfStatus = 1;
        } else {
            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.ic_book_collect_not, (ImageView) view);
            ToastUtils.showToast(getResources().getString(R.string.toast_collect_cancel));
            shelfStatus = 0;
        }
        updateCollectItem(object, shelfStatus, position, childPosition,type);
        // The event carries this tab's type, not the data type passed into this method.
        CollectEvent collectEvent = new CollectEvent(this.type, shelfStatus);
        EventBus.getDefault().post(collectEvent);
    }

    @Override
    public void fail(int code, String msg) {
        // Loading is dismissed here too, so a failed search does not leave the indicator up.
        dismissLoading();
        ToastUtils.showToast(msg);
    }
    @Override
    public void userVisibleData() {
        // Searches only when a keyword arrived while this tab was hidden; the flag is cleared
        // after the request is sent.
        if(isChange){
            showLoading();
            presenter.searchRes(type, keyword, pageNum);
            isChange=false;
        }
    }


    private void clickCollect(Object object, int position, int childPosition,int dataType) {
        int id = -1;
        switch (dataType) {
            case 0://电子图书
                resType = 1;
                EBook book = (EBook) object;
                id = book.getBookid();
                // A non-zero shelf status means it is already collected, so oper becomes 1 and the
                // favourite is cancelled; an e-book with status 1 sends oper 1 with resType 1.
                oper = (book.getShelfStatus() != 0) ? 1 : 0;
                break;
            case 1://专辑
                AlbumInfo info = (AlbumInfo) object;
                resType = 0;
                id = info.getAlbumid();
                oper = (info.getShelfStatus() != 0) ? 1 : 0;
                break;
            case 2:
            case 3:
                AlbumInfo info1 = (AlbumInfo) object;
                // Audio and video send their own data type, 2 or 3, as the resource code.
                resType = dataType;
                id = info1.getAlbumid();
                oper = (info1.getShelfStatus() != 0) ? 1 : 0;
                break;
            case 4:
                break;
        }
        presenter.operFavorites(oper, resType, id, object, position, childPosition,dataType);
    }
    /**
     * 开启关闭动画
     */
    private void startAnimator() {
        // The rocket rises from its place by the screen height minus dp_160, ending that far above
        // the bottom.
        int height = ScreenUtils.getScreenHeight()-getResources().getDimensionPixelSize(R.dimen.dp_160);
        ObjectAnimator animator = ObjectAnimator.ofFloat(vb.ivRocket, "translationY", new float[]{0, -height});
        // Both animators run 1000 ms after a 500 ms delay, so the fade and the rise finish
        // together.
        animator.setDuration(1000);
        animator.setStartDelay(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Translation is reset so the rocket sits back in place for the next flight.
                vb.ivRocket.setTranslationY(0);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The list starts scrolling to the top as the rocket takes off.
                vb.scrollView.smoothScrollTo(0,0);
            }
        });
        //透明值设置为0，完全透明
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(vb.ivRocket, "alpha", new float[]{1, 0});
        animator2.setDuration(1000);
        animator2.setStartDelay(500);
        animator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
               // When the fade ends the rocket is hidden, gets its first image and full opacity
               // back, and the flag is cleared so the scroll listener works again.
               vb.ivRocket.setVisibility(View.GONE);
               GlideUtil.intoDefault(mContext, R.mipmap.ic_rocket1, vb.ivRocket);
                vb.ivRocket.setAlpha(1.0f);
                isOpenAnim=false;
            }
        });
        AnimatorSet animSet = new AnimatorSet();
        // The rise and the fade play at the same time.
        animSet.play(animator).with(animator2);
        animSet.start();

    }

}
