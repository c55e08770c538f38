/*
 * Shows the user's recent browsing and playback history and opens an item's detail screen when it
 * is tapped. initData shows a loading state and asks RecordPresenter for recent visits. The result
 * arrives in setPlayHistory, which shows either an empty-state layout or a sectioned list. On
 * phones the list is a three-column grid built from getSectionList. On tablets it is a single
 * column built from getSectionListForPad, with a different adapter and click callback. Both click
 * paths go through intentToAlbume, which reports an analytics event and starts the matching
 * screen. Screens opened for result trigger a fresh query in onActivityResult, so the list
 * refreshes on return.
 */
package com.evrilix.htsoundpaint.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityBrowsingRecordsBinding;
import com.evrilix.htsoundpaint.databinding.IncludeTitleRecyclerBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.ReadRecord;
import com.evrilix.htsoundpaint.model.bean.Video;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.presenter.RecordPresenter;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.CoverAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.GridSectionAverageGapItemDecoration;
import com.evrilix.htsoundpaint.ui.adapter.brvah.RecordSecordAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.RecordSecordPadAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.RecordSection;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.StudyBaseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 最近浏览/播放
 *
 */
public class BrowsingRecordsActivity extends BaseActivity<ActivityBrowsingRecordsBinding> implements StudyBaseMvpView.RecordMvpView {

    /**
     * Set only on tablets in initView, as the screen's width ratio against a 1180-wide design, and
     * then used to scale the back-button padding.
     */
    private float wScalePad; //pad宽度比例

    public IncludeToolbarBinding toolbarBinding; //TitleBar标题栏
    @InjectPresenter
    public RecordPresenter recordPresenter;

    /**
     * Passed to CoverAdapter in setPart instead of the activity itself.
     */
    private WeakReference<BrowsingRecordsActivity> mContextWeakRefer;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(1);
    }

    @Override
    public void initData() {
        mContextWeakRefer = new WeakReference<>(this);
        // vipBuyH5 is replaced only when the "buyH5" extra is non-empty; otherwise it keeps its
        // previous value.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("buyH5"))) {
            vipBuyH5 = getIntent().getStringExtra("buyH5");
        }
        // The loading state shown here is dismissed in setPlayHistory or fail, whichever the
        // presenter calls.
        showLoading();
        recordPresenter.queryRecentVisit();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, true);
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_play_history));

        // On phones the back-button padding is 4.2% of the real screen width; tablets replace it
        // with 50 design units scaled by wScalePad.
        int generalSpace = ViewUtils.setWidthForReal(this, 0.042f);  //12
        if (DensityUtil.isTablet(this)) { //宽度相对设计稿比例
            wScalePad = ViewUtils.getWidthScaleForPad(1180);
            vb.layoutContainer.setBackgroundColor(getResources().getColor(R.color.home_bg));
            toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
            generalSpace = (int) (50 * wScalePad);
        }
        toolbarBinding.back.setPadding(generalSpace, 0, generalSpace, 0);
    }

    @Override
    public void initClick() {
        //返回
        RxView.clicks(toolbarBinding.back, view -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    /**
     * Routes a tapped record by kind. Type 1 (picture book) opens AlbumActivity when the album
     * holds more than one book, and the single-book detail otherwise, so booknum 1 opens
     * EBookDetailLandscapeActivity. Type 2 is audio, 3 is video and 4 is a course. Callers filter
     * out type 0 before calling.
     */
    private void intentToAlbume(int type, Object object) {
        Intent intent = new Intent();
        int albumId = -1;
        Class cla = null;
        if (type == 1) {  //绘本
            HomeInfo.Album entity = (HomeInfo.Album) object;

            albumId = entity.getAlbumid();
            if (entity.getBooknum() > 1) {
                cla = AlbumActivity.class;
            } else {
                cla = EBookDetailLandscapeActivity.class;
            }
            intent.putExtra("type", 1);
            //上报资源点击事件
            MobclickAgentUtils.eventResClick(this, 0, albumId, 3);
        } else if (type == 2) {  //音频
            Audio entity = (Audio) object;

            albumId = entity.getAlbumid();
            cla = AudioListActivity.class;
            // Books carry extra type 1 and audio carries type 4; video gets no "type" extra, only
            // "id".
            intent.putExtra("type", 4);

            //上报资源点击事件
            MobclickAgentUtils.eventResClick(this, 2, albumId, 3);
        } else if (type == 3) {  //视频
            Video entity = (Video) object;

            albumId = entity.getAlbumid();
            //上报资源点击事件
            MobclickAgentUtils.eventResClick(this, 1, albumId, 3);
            cla = VideoActivity.class;
        } else if (type == 4 && object instanceof Course) { //课程
            Course entity = (Course) object;
            // Courses are launched by clickItem with a plain startActivity, and the early return
            // skips the shared launch below. Returning from a course therefore does not trigger
            // the refresh in onActivityResult.
            clickItem(entity);
            albumId = entity.getCourseId();
            MobclickAgentUtils.eventResClick(this, 4, albumId, 3);
            return;
        }
        intent.setClass(mContext, cla);
        intent.putExtra("id", albumId);
        // Uses request code 0, but onActivityResult does not check the code or result, so any
        // return from these screens reloads the history.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every return whatever the result code, so items viewed in the opened screen
        // appear on return.
        showLoading();
        recordPresenter.queryRecentVisit();
    }

    /**
     * 向页面内部添加元素view
     */
    private void setPart(List<AlbumInfo.Book> albums, String title, int type) {
        // Each call inflates a new titled horizontal row and appends it to llContainer, so
        // repeated calls stack more rows rather than replacing any.
        IncludeTitleRecyclerBinding binding = IncludeTitleRecyclerBinding.inflate(getLayoutInflater());
        binding.tvNavPart.setText(title);
        binding.tvMore.setVisibility(View.GONE);

        // The adapter gets the width for the row's type. The event listener is empty, so taps on
        // these covers do nothing.
        CoverAdapter adapter = new CoverAdapter(mContextWeakRefer.get(), type);
        adapter.setWidth(getItemWidth(type));
        adapter.setItems(albums);
        adapter.setViewEventListener(new ViewEventListener<AlbumInfo.Book>() {
            @Override
            public void onViewEvent(int position, AlbumInfo.Book albumInfo, int type, View view) {
            }
        });

        LinearLayoutManager lm = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        binding.partRecycleview.setLayoutManager(lm);
        // The binding is freshly inflated on every call, so this check passes each time and each
        // new row gets one 3dp spacer decoration.
        if (binding.partRecycleview.getItemDecorationCount() == 0) {
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(DensityUtil.dip2px(mContext, 3), 0);
            binding.partRecycleview.addItemDecoration(spaceItemDecoration);
        }
        binding.partRecycleview.setAdapter(adapter);

        vb.llContainer.addView(binding.getRoot());
    }

    /**
     * Widths are scaled from design sizes: 104 of 375 for type 1 and 184 of 375 for type 2. Type 0
     * uses 116 of 375 on phones and 218 of 1024 on tablets. Any other type yields 0.
     */
    private int getItemWidth(int type) {
        int itemWidth = 0; //item根据比例自适应
        if (type == 1) {
            itemWidth = ViewUtils.setWidthNew(104, 375);
        } else if (type == 2) {
            itemWidth = ViewUtils.setWidthNew(184, 375);
        } else if (type == 0) {
            if (!DensityUtil.isTablet(AppContext.getContext())) {
                itemWidth = ViewUtils.setWidthNew(116, 375);
            } else {
                itemWidth = ViewUtils.setWidth(218, 1024);
            }
        }
        return itemWidth;
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void setPlayHistory(ReadRecord data) {
        dismissLoading();
        // Counts as empty when the record is null or all four lists are null or empty. For
        // example, an empty book list alongside one audio item still shows the list.
        if (data == null || (
                ((data.getBookList() == null || data.getBookList().size() <= 0) &&
                        (data.getAudioList() == null || data.getAudioList().size() <= 0) &&
                        (data.getCourseList() == null || data.getCourseList().size() <= 0) &&
                        (data.getVideoList() == null || data.getVideoList().size() <= 0)
                )
        )) {
            // The empty state hides the scroll view, so an older list is not left visible under
            // it.
            vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.ic_not_data_collect);
            vb.layoutNotData.tvDes.setText(getResources().getString(R.string.toast_not_history_data));
            vb.scrollView.setVisibility(View.GONE);
            vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
            return;
        }
        vb.layoutNotData.getRoot().setVisibility(View.GONE);

        // The tablet check picks both the section builder and the adapter, so phone and tablet
        // layouts never mix.
        if (!DensityUtil.isTablet(BrowsingRecordsActivity.this)) {
            //1 获取网络数据后，数据进行处理，组装列表数据
            List sectionList = recordPresenter.getSectionList(data, ViewUtils.getWidthForReal(this));

            //2 数据为空则不处理
            if (sectionList == null || sectionList.size() <= 0) {
                return;
            }

            //3 实例化adapter并设置adapter处理列表数据
            RecordSecordAdapter sectionAdapter = new RecordSecordAdapter(R.layout.recy_item_scroll_cover, R.layout.recy_item_header);
            sectionAdapter.setList(sectionList);

            // 三列
            vb.recyclerview.setLayoutManager(new GridLayoutManager(this, 3));

            //设置分隔缝隙
            if (vb.recyclerview.getItemDecorationCount() == 0) {
                // Gaps are 2.9% of the width between cells and 4.2% at the edges. They are added
                // only once because this RecyclerView is reused on every refresh from
                // onActivityResult.
                vb.recyclerview.addItemDecoration(new GridSectionAverageGapItemDecoration(
                        ((int) (ViewUtils.getWidthForReal(this) * 0.029f)),
                        ((int) (ViewUtils.getWidthForReal(this) * 0.029f)),
                        (int) (ViewUtils.getWidthForReal(this) * 0.042f),
                        (int) (ViewUtils.getWidthForReal(this) * 0.042f)));
            }
            //s4. 设定recy的adapter
            vb.recyclerview.setAdapter(sectionAdapter);
            sectionAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Position maps straight into sectionList because the adapter was given that
                    // same list. Entries of type 0 carry no target and are ignored.
                    RecordSection recordSection = (RecordSection) sectionList.get(position);
                    if (recordSection.getType() == 0) {
                        return;
                    }

                    //处理数据，并进行相应进行跳转-通用
                    intentToAlbume(recordSection.getType(), recordSection.getObject());
                }
            });

        } else {
            //1 获取网络数据后，数据进行处理，组装列表数据
            List <RecordSection> sectionList = recordPresenter.getSectionListForPad(data, screenWidth);

            //2 数据为空则不处理
            if (sectionList == null || sectionList.size() <= 0) {
                return;
            }

            //3 实例化adapter并设置adapter处理列表数据
            RecordSecordPadAdapter sectionAdapter = new RecordSecordPadAdapter(R.layout.recy_item_scroll_cover, R.layout.recy_item_header);
            sectionAdapter.setList(sectionList);

            // 单列
            vb.recyclerview.setLayoutManager(new GridLayoutManager(this, 1));

            //设置分隔缝隙
            if (vb.recyclerview.getItemDecorationCount() == 0) {
                // Zero gaps, but still added only once, for the same reuse reason as on phones.
                vb.recyclerview.addItemDecoration(new GridSectionAverageGapItemDecoration(0, 0, 0, 0));
            }
            //s4. 设定recy的adapter
            vb.recyclerview.setAdapter(sectionAdapter);
            // Tablet clicks arrive as child events that carry the item itself. Anything that is
            // not a RecordSection, or is a type-0 section, is ignored.
            sectionAdapter.setChildEventListener(new ViewChildEventListener() {
                @Override
                public void onItemViewEvent(int childType, Object item, int type, int position, View view) {
                    if (!(item instanceof RecordSection)) {
                        return;
                    }
                    RecordSection recordSection = (RecordSection) item;
                    if (recordSection.getType() == 0) {
                        return;
                    }

                    //处理数据，并进行相应进行跳转-通用
                    intentToAlbume(recordSection.getType(), recordSection.getObject());
                }
            });
        }
    }

    /**
     * 点击课程item的处理
     */
    private void clickItem(Course course) {
        // The presenter maps the course type to a screen. A null result means this course type has
        // no screen here, so only the upgrade toast is shown.
        Class cl = recordPresenter.getCourseClazz(course.getCourseType());
        if (cl == null) {
            ToastUtils.showToast(getResources().getString(R.string.toast_upgrade_course));
        } else {
            Intent intent = new Intent(BrowsingRecordsActivity.this, cl);
            intent.putExtra("id", course.getCourseId());
            intent.putExtra("courseType", course.getCourseType());
            intent.putExtra("name", course.getCourseName());
            intent.putExtra("productId", course.getProductId());
            //上报来源细分类型-成长记录继续学习
            intent.putExtra("sourceType", SourceType.C_SOURCE_GROW_HISTORY);
            startActivity(intent);
        }
    }

}
