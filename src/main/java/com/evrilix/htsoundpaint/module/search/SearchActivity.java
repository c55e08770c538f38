/*
 * Shows the search entry screen: a search box, the saved search history as clickable labels, and
 * ranking lists of courses, whole books and audio albums loaded through the injected presenter.
 * initData asks the presenter for the ranks, and the result comes back through getRank or fail,
 * which also end the loading indicator. Phones show one rank list that the three tabs switch
 * between using the restype index. Tablets show all three lists side by side. Submitting a
 * keyword, or tapping a history label, saves the word and opens SearchResultActivity; tapping a
 * rank entry opens the matching detail screen chosen by item type.
 */
package com.evrilix.htsoundpaint.module.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivitySearchBinding;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.SearchKeyword;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.module.search.adapter.SearchRankAdapter;
import com.evrilix.htsoundpaint.module.search.model.Rank;
import com.evrilix.htsoundpaint.presenter.SearchPresenter;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.book.ScanActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.TopicAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.SearchHistoryUtil;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.SearchMvpView;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;
import com.umeng.analytics.MobclickAgent;

import androidx.core.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import org.greenrobot.eventbus.Subscribe;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 搜索界面
 *
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding> implements SearchMvpView.RankView {


    /**
     * Filled by the InjectPresenter mechanism of the base class; the rank query and the
     * course-type lookup in clickItemForRank both go through it.
     */
    @InjectPresenter
    public SearchPresenter presenter;
    /**
     * Snapshot of the saved history taken by showHistory; history labels index into it by
     * position, so it must stay in step with the labels built from it.
     */
    private List<String> searchList;
    private WeakReference<SearchActivity> mContextWeakRefer;
    /**
     * Not read anywhere in this class.
     */
    private String[] searchs = {"培生", "李白", "床前明月光", "爷爷变成了幽灵", "艾克松", "恐龙"};

    private int restype = 0;//0 课程 1整书 2音频资源
    /**
     * Last rank result from the presenter, or null if it reported none; selTab and setRankForPad
     * read their lists from it.
     */
    private Rank mRank;
    /**
     * List shown in the single phone rank list, cut to at most ten entries by selTab or
     * setRankForPhone.
     */
    private List mRankLsit;
    /**
     * Phone rank adapter; it stays null until setRankForPhone runs, and selTab skips rebinding
     * while it is null.
     */
    private SearchRankAdapter adapter;
    private SearchRankAdapter courseAdapter;
    private SearchRankAdapter bookAdapter;
    private SearchRankAdapter listenAdapter;
    /**
     * Width scale factor for tablet layouts, computed in initView against a 1180-wide design; it
     * multiplies the design pixel values used for paddings and divider sizes.
     */
    private float wScalePad;


    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(1);
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            // Lets the caller preselect the tab, 0 when the extra is absent; the value is used
            // once the ranks arrive in getRank.
            restype = getIntent().getIntExtra("rankPos", 0);
        }
        mContextWeakRefer = new WeakReference<SearchActivity>(this);
        // The loading indicator shown here is dismissed in getRank on success or in fail on error.
        showLoading();
        presenter.queryRankList();
        // Also repeated in onResume; the history labels only need to be present here for the first
        // draw.
        showHistory();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        wScalePad = ViewUtils.getWidthScaleForPad(1180);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarLightMode(this,true);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        vb.etSearch.requestFocus();
        showKeyboard();
        // Phones get a toolbar placed below the status bar plus 7dp and a rank area sized from the
        // screen width; tablets instead get scaled paddings and a scaled top margin.
        if (!DensityUtil.isTablet(this)) {
            layoutParams.setMargins(0, StatusBarUtil.getStateBarHeight(this) + DensityUtil.dip2px(this, 7), 0, 0);
            // Rank area height is the usable width times 3.44: for a 1080px-wide screen with a
            // 48px main padding, (1080 - 96) * 3.44 = 3384.96, truncated to 3384.
            vb.layoutRank.getLayoutParams().height = (int) ((ViewUtils.getWidthForPhone() - getResources().getDimensionPixelOffset(R.dimen.main_padding) * 2) * 3.44);
        } else {
            int pxToast = (int) (wScalePad * 50);
            vb.llToolbar.setPadding(pxToast, 0, pxToast, 0);
            layoutParams.setMargins(0, (int) (wScalePad * 33), 0, 0);
            vb.layoutContainer.setPadding((int) (wScalePad * 50),0,(int) (wScalePad * 50),0);
        }

        vb.llToolbar.setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the labels on return from the result screen, so keywords saved there or by a
        // label tap show up without restarting this screen.
        showHistory();
    }

    private void showHistory() {
        searchList = SearchHistoryUtil.getSearchHistory();
        // With a null or empty history both the history header and the label flow are hidden, so
        // no empty section is left.
        if (searchList != null && searchList.size() > 0) {
            vb.rlSearch.setVisibility(View.VISIBLE);
            vb.flowSearch.setVisibility(View.VISIBLE);
            addLabel();
        } else {
            vb.rlSearch.setVisibility(View.GONE);
            vb.flowSearch.setVisibility(View.GONE);
        }
    }

    private void addLabel() {

        // One LayoutParams object is shared by every label; all labels therefore get the same
        // right margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.dp_16), 0);

        if (vb.flowSearch != null) {
            // Clears the old labels first, because showHistory runs on every resume and would
            // otherwise add the same words again.
            vb.flowSearch.removeAllViews();
        }
        for (int i = 0; i < searchList.size(); i++) {
            TextView textView = new TextView(this);
            textView.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_14), getResources().getDimensionPixelSize(R.dimen.dp_6), getResources().getDimensionPixelSize(R.dimen.dp_14), getResources().getDimensionPixelSize(R.dimen.dp_6));
            textView.setText(searchList.get(i));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DensityUtil.isTablet(this) ? 16 : 14);
            textView.setTextColor(getResources().getColor(R.color.main_gray));
            textView.setMaxEms(16);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_m));
            textView.setBackgroundResource(R.drawable.shape_search_label);
            textView.setLayoutParams(layoutParams);
            // The label keeps its index rather than its text; a tap reads searchList at that
            // index, which stays correct because each refresh replaces the list and rebuilds all
            // labels together.
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    keywordLabelClick(finalI);
                }
            });
            vb.flowSearch.setSpacing(getResources().getDimensionPixelSize(R.dimen.dp_14), getResources().getDimensionPixelSize(R.dimen.dp_14));
            vb.flowSearch.addView(textView, layoutParams);
        }
    }

    @Subscribe
    public void onEventMainThread(SearchKeyword word) {
    }

    private String keyword = "";

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, so the keyboard closes once per tap
        // outside the box, not on every move event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                closeKeyBoard();
            }
        }
        // The event is always passed on, so closing the keyboard does not swallow the tap on
        // whatever lies under the finger.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * on-screen rectangle; a touch exactly on an edge counts as outside because the bounds checks
     * are strict.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 历史搜索词点击跳转
     *
     * @param pos
     */
    private void keywordLabelClick(int pos) {
        keyword = searchList.get(pos);
        // Saves the tapped word again, so its entry in history is refreshed through the same save
        // path as a typed search.
        SearchHistoryUtil.savaSearchWord(keyword);
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("keyword", searchList.get(pos));
        startActivity(intent);
    }

    @Override
    public void initClick() {
        super.initClick();
        RxView.clicks(vb.tvSearchCancel, v -> {
            hideKeyboard();
            finish();
        });
        // Clearing the text fires the TextWatcher below, which hides this delete icon again.
        RxView.clicks(vb.ivDelete, v -> vb.etSearch.setText(""));
        RxView.clicks(vb.ivClearSearch, v -> {
            SearchHistoryUtil.clearHistory();
            // Reloads from storage so both history views are hidden once the stored list is empty.
            showHistory();
        });
        RxView.clicks(vb.ivScan, v -> {
            MobclickAgent.onEventObject(mContext, "scan_click", null);
            Intent scan = new Intent(mContext, ScanActivity.class);
            // Opens the scanner with request code 5.
            startActivityForResult(scan, 5);
        });
        RxView.clicks(vb.tab1, v -> {
            // Tab clicks for the current tab do nothing; otherwise selTab runs before restype
            // changes, so it redraws with the new index.
            if (restype != 0) {
                selTab(0);
                restype = 0;
            }
        });
        RxView.clicks(vb.tab2, v -> {
            if (restype != 1) {
                selTab(1);
                restype = 1;
            }
        });
        RxView.clicks(vb.tab3, v -> {
            if (restype != 2) {
                selTab(2);
                restype = 2;
            }
        });
        vb.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is visible only while the box holds text, covering both typing
                // and clearing.
                if (StringUtils.isEmpty(s)) {
                    vb.ivDelete.setVisibility(View.GONE);
                } else {
                    vb.ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        vb.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is consumed; other actions return false so
                // default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    keyword = vb.etSearch.getText().toString().trim();
                    // A blank or whitespace-only entry closes the keyboard but neither saves
                    // history nor opens results.
                    if (!TextUtils.isEmpty(keyword)) {
                        SearchHistoryUtil.savaSearchWord(keyword);
                        Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                        intent.putExtra("keyword", keyword);
                        startActivity(intent);
                    }

                    return true;
                }
                return false;
            }
        });
    }

    private void selTab(int pos) {
        // The chosen list and the background are set before the empty check, so the background
        // changes even when there is nothing to list.
        if (pos == 0) {//课程榜
            mRankLsit = mRank.getCourses();
            vb.layoutRank.setBackgroundResource(R.mipmap.search_course_bg);
        } else if (pos == 1) {//整书榜
            mRankLsit = mRank.getAlbums();
            vb.layoutRank.setBackgroundResource(R.mipmap.search_read_bg);
        } else if (pos == 2) {//音频专辑榜
            mRankLsit = mRank.getAudioAlbums();
            vb.layoutRank.setBackgroundResource(R.mipmap.search_listen_bg);
        }
        // Returns early while the phone adapter does not exist yet; getRank relies on this,
        // calling selTab only to choose mRankLsit before setRankForPhone builds the adapter.
        if (mRankLsit == null || mRankLsit.size() < 1 || adapter == null) {
            return;
        }
        if (mRankLsit.size() > 10) {
            // subList gives a view of the first ten entries, so a 15-item rank list shows
            // positions 0 to 9.
            mRankLsit = mRankLsit.subList(0, 10);
        }
        adapter.setList(mRankLsit);

    }


    /**
     * Fills the topic grid with six items, the strings "0" to "5", in two columns.
     */
    private void showTopic() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            list.add(i + "");
        }
        BaseAdapter adapter = new TopicAdapter<>( mContextWeakRefer.get());
        adapter.setItems(list);
        vb.topicRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The spacing decoration is added only once, so rebuilding the grid does not stack
        // spacing.
        if (vb.topicRecyclerview.getItemDecorationCount() == 0) {
            vb.topicRecyclerview.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(mContext, 12), DensityUtil.dip2px(mContext, 12), false));
        }
        vb.topicRecyclerview.setAdapter(adapter);
    }

    @Override
    public void getRank(Rank rank) {
        dismissLoading();
        mRank = rank;
        // A null result hides the whole rank area; mRank is still set to null first.
        if (rank == null) {
            vb.layoutRank.setVisibility(View.GONE);
            return;
        }
        if (DensityUtil.isTablet(this)) {
            setRankForPad();
        } else {
            // Order matters here: selTab picks mRankLsit and the background for restype, and only
            // then does setRankForPhone create the adapter and bind that list.
            selTab(restype);
            setRankForPhone();
            // The rank area is shown only for a non-empty list; it is not hidden here when the
            // list is empty.
            if (mRankLsit != null && mRankLsit.size() >= 1) {
                vb.layoutRank.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setRankForPhone() {

        // A new adapter is made on every call, so a repeated rank result replaces the old item
        // click handler and data.
        adapter = new SearchRankAdapter(R.layout.recy_item_search_rank);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Object item = adapter.getData().get(position);
                clickItemForRank(item);
            }
        });
        // The same ten-item cap as in selTab, because the first selTab call returned before
        // cutting the list.
        if (mRankLsit != null && mRankLsit.size() > 10) {
            mRankLsit = mRankLsit.subList(0, 10);
        }
        adapter.setList(mRankLsit);
        vb.topicRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        vb.topicRecyclerview.setAdapter(adapter);
    }

    private void setRankForPad() {
        // Gap between rank rows, scaled from a 346-wide design column: with wScalePad 1.0 this is
        // 346 * 0.075 = 25.95, stored as 25px.
        int divider = (int) (346 * wScalePad * 0.075f);
        vb.layoutRank.setVisibility(View.VISIBLE);
        // Each block is filled on its own, and a layer is hidden when its list is empty.
        if (mRank != null && mRank.getCourses() != null && mRank.getCourses().size() >= 1) {
            GlideUtil.intoDefault(this, R.mipmap.rank_course_pad, vb.ivCourseBg);
            vb.layerCourse.setVisibility(View.VISIBLE);
            courseAdapter = new SearchRankAdapter(R.layout.recy_item_search_rank);
            courseAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Object item = adapter.getData().get(position);
                    clickItemForRank(item);
                }
            });
            List<Course> courses = mRank.getCourses();
            if (courses.size() > 10) {
                courses = courses.subList(0, 10);
            }
            courseAdapter.setList(courses);
            vb.topicRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // Each list gets its spacing decoration only when it has none, so repeated rank
            // results do not widen the gaps.
            if (vb.topicRecyclerview.getItemDecorationCount() == 0) {
                vb.topicRecyclerview.addItemDecoration(new SpaceItemDecoration(divider, 1));
            }
            vb.topicRecyclerview.setAdapter(courseAdapter);
        } else {
            vb.layerCourse.setVisibility(View.GONE);
        }
        // From here mRank is used without a null check; getRank only calls this method after
        // returning early on a null rank.
        if (mRank.getAlbums() != null && mRank.getAlbums().size() >= 1) {
            GlideUtil.intoDefault(this, R.mipmap.rank_book_pad, vb.ivBookBg);
            vb.layerAlbum.setVisibility(View.VISIBLE);
            bookAdapter = new SearchRankAdapter(R.layout.recy_item_search_rank);
            bookAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Object item = adapter.getData().get(position);
                    clickItemForRank(item);
                }
            });
            List<HomeInfo.Album> albums = mRank.getAlbums();
            if (albums.size() > 10) {
                albums = albums.subList(0, 10);
            }
            bookAdapter.setList(albums);
            vb.topicRecyclerview2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            if (vb.topicRecyclerview2.getItemDecorationCount() == 0) {
                vb.topicRecyclerview2.addItemDecoration(new SpaceItemDecoration(divider, 1));
            }
            vb.topicRecyclerview2.setAdapter(bookAdapter);
        } else {
            vb.layerAlbum.setVisibility(View.GONE);
        }
        if (mRank.getAudioAlbums() != null && mRank.getAudioAlbums().size() >= 1) {
            GlideUtil.intoDefault(this, R.mipmap.rank_audio_pad, vb.ivAudioBg);
            vb.layerAudio.setVisibility(View.VISIBLE);
            listenAdapter = new SearchRankAdapter(R.layout.recy_item_search_rank);
            listenAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Object item = adapter.getData().get(position);
                    clickItemForRank(item);
                }
            });
            List<HomeInfo.Album> listens = mRank.getAudioAlbums();
            if (listens.size() > 10) {
                listens = listens.subList(0, 10);
            }
            listenAdapter.setList(listens);
            vb.topicRecyclerview3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            if (vb.topicRecyclerview3.getItemDecorationCount() == 0) {
                vb.topicRecyclerview3.addItemDecoration(new SpaceItemDecoration(divider, 1));
            }
            vb.topicRecyclerview3.setAdapter(listenAdapter);
        } else {
            vb.layerAudio.setVisibility(View.GONE);
        }

    }

    /**
     * 排行资源点击
     *
     * @param item
     */
    private void clickItemForRank(Object item) {
        // Course items and album items build separate Intents; an item of any other type starts
        // nothing.
        Intent intent = new Intent();
        if (item instanceof Course) {
            Course course = (Course) item;
            // The presenter maps the course type to a screen class; when it returns null the tap
            // is ignored, with no analytics event and no navigation.
            Class<?> cls = presenter.getCourseClazz(course.getCourseType());
            if (cls != null) {
                // Counts the tap as resource type 4 with source 6, before the course screen is
                // started.
                MobclickAgentUtils.eventResClick(SearchActivity.this, 4, course.getCourseId(), 6);
                intent.putExtra("id", course.getCourseId());
                intent.putExtra("courseType", course.getCourseType());
                intent.putExtra("productId", course.getProductId());
                intent.putExtra("sourceType", SourceType.C_SOURCE_SEARCH_BRAND);
                intent.setClass(mContext, cls);
                startActivityForResult(intent, 0);
            }
        } else if (item instanceof HomeInfo.Album) {
            HomeInfo.Album book = (HomeInfo.Album) item;
            int bookid = book.getAlbumid();
            Class<?> cls = null;
            Intent intent1 = new Intent();
            // Type 0 opens the landscape ebook detail for a single-book album (booknum 1) and the
            // album screen otherwise; type 1 opens video, type 2 audio; any other type leaves cls
            // null and the tap is ignored.
            switch (book.getType()) {
                case 0:
                    if (book.getBooknum() == 1) {
                        cls = EBookDetailLandscapeActivity.class;
                    } else {
                        cls = AlbumActivity.class;
                    }
                    break;
                case 1: //视频
                    cls = VideoActivity.class;
                    break;
                case 2: //音频
                    cls = AudioListActivity.class;
                    break;
            }
            if (cls == null) {
                return;
            }
            // Here the album's own type is reported as the resource type, unlike the fixed 4 used
            // for courses.
            MobclickAgentUtils.eventResClick(SearchActivity.this, book.getType(), bookid, 6);
            // Every album screen gets the same fixed "type" extra of 1 along with the album id.
            intent1.putExtra("type", 1);
            intent1.putExtra("id", bookid);
            intent1.setClass(mContext, cls);

            startActivityForResult(intent1, 0);
        }
    }

    @Override
    public void fail(int code, String msg) {
        // Error path of the rank query: it ends the loading indicator and shows the presenter's
        // message, leaving the rank views as they were.
        dismissLoading();
        ToastUtils.showToast(msg);
    }
}
