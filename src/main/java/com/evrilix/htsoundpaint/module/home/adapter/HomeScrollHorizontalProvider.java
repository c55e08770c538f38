/*
 * Binds one home-list row into a horizontal strip of course cards. convert reads the row's list
 * and sets the strip's side margins. On the first bind of a RecyclerView it installs a horizontal
 * LinearLayoutManager and a HomeCourseAdapter; later binds only refresh the list. Card taps and
 * child taps become numeric event codes, which go with the tapped item and position to the
 * child-event listener of the parent HomeFoundAdapter; a voice tap also flips the course volume
 * between 0 and 1. A scroll listener passes visible positions to AutoPlayUtils, so card videos are
 * started when the strip settles and released while it moves.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.RecyItemScrollBinding;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioFloatEvent;
import com.evrilix.htsoundpaint.module.home.util.AutoPlayUtils;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class HomeScrollHorizontalProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemScrollBinding> {

    /**
     * The binding, list and adapter fields are reassigned during each convert, so they refer to
     * the row bound most recently, not to a particular holder.
     */
    private RecyItemScrollBinding binding;
    private List dataList = null;
    private HomeCourseAdapter courseAdapter;
    /**
     * Assigned only when a RecyclerView gets its first manager; the scroll listener uses a manager
     * captured from its own RecyclerView instead.
     */
    private LinearLayoutManager layoutManager = null;
    //宽度
    private int width = (int) (ViewUtils.getWidthForDiff(AppContext.getContext()) * 0.293f);
    //左右两边距离
    private int leftSpace;
    //item间隔
    private int space;
    //高度
    private int height = (int) (width * 1.209);
    //图片高度
    private int coverHeight;

    /**
     * Each spacing is a design-pixel value times the pad width scale, truncated by the int cast;
     * with a scale of 0.8, leftSpace is 40, space is 16 and coverHeight is 164 (206 × 0.8 =
     * 164.8).
     */
    public HomeScrollHorizontalProvider() {
        float scale = ViewUtils.getWidthScaleForPad(1180);
        leftSpace = (int) (50 * scale);
        space = (int) (20 * scale);
        coverHeight = (int) (206 * scale);
    }

    @Override
    public int getItemViewType() {
        return Constants.ItemType.ITEM_TYPE_HORIZONTAL_SCROLL;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_scroll;
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemScrollBinding> helper, ProviderMultiEntity item) {
        //设置 View Binding
        binding = helper.getViewBinding();
        dataList = item.getList();

        // The background is cleared on every bind, before the empty check, so even an empty row is
        // drawn without it.
        binding.layoutItem.setBackground(null);
        // The cast assumes the strip sits in a LinearLayout; leftSpace is written into the
        // existing params on both sides.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.partRecycleview.getLayoutParams();
        params.leftMargin = leftSpace;
        params.rightMargin = leftSpace;

        // A null or empty list stops here, after the margins are set but before any manager,
        // adapter or listener is installed or changed.
        if (dataList == null || dataList.size() < 1) return;
        // Holders are reused, so the manager is created only once per RecyclerView. The scroll
        // listener reads the manager of its own RecyclerView, not the newest strip's.
        if (null == binding.partRecycleview.getLayoutManager()) {
            // Horizontal and not reversed. Recycling children on detach returns their views to the
            // pool when the strip is detached, and six cards are prefetched when the strip first
            // comes into view.
            layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            layoutManager.setRecycleChildrenOnDetach(true);
            layoutManager.setInitialPrefetchItemCount(6);
            binding.partRecycleview.setLayoutManager(layoutManager);
            binding.partRecycleview.setHasFixedSize(true);
            binding.partRecycleview.setNestedScrollingEnabled(true);

            // The count check keeps a second SpaceItemDecoration, built from space, from being
            // stacked on the same RecyclerView.
            if (binding.partRecycleview.getItemDecorationCount() == 0) {
                binding.partRecycleview.addItemDecoration(new SpaceItemDecoration(space, 0, 0, 0));
            }
        }
        // A fresh RecyclerView gets a new HomeCourseAdapter; a reused one keeps its adapter and
        // only receives this row's list.
        if (binding.partRecycleview.getAdapter() == null) {
            courseAdapter = new HomeCourseAdapter(R.layout.recy_item_home_course);
            courseAdapter.setList(dataList);
            binding.partRecycleview.setAdapter(courseAdapter);
        } else if (binding.partRecycleview.getAdapter() instanceof HomeCourseAdapter) {
            courseAdapter = (HomeCourseAdapter) binding.partRecycleview.getAdapter();
            courseAdapter.setList(dataList);
        }

        // Both listeners are set again on each bind, and each set replaces the previous one, so an
        // adapter has one listener of each kind.
        courseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Event code by child id: the buy button gives 2005, voice gives 2006 after
                // toggling, and any other child gives 2004, the same code as a plain card tap.
                int eventCode;
                if (view.getId() == R.id.iv_buy) {
                    eventCode = 2005;
                } else if (view.getId() == R.id.iv_voice) {
                    // The entity is read from the adapter data and its payload is cast to Course.
                    // Volume 0 becomes 1 and posts AudioFloatEvent(1); any other value becomes 0
                    // without posting.
                    ProviderMultiEntity courseEntity = (ProviderMultiEntity) adapter.getData().get(position);
                    Course course = ((Course) courseEntity.getData());
                    if (course.getVolume() == 0) {
                        course.setVolume(1);
                        EventBus.getDefault().post(new AudioFloatEvent(1));
                    } else {
                        course.setVolume(0);
                    }
                    // The entity is written back at the same position, then notifyItemChanged with
                    // payload 2004 asks the card for a partial rebind instead of a full one.
                    courseEntity.setData(course);
                    ((HomeCourseAdapter) adapter).getData().set(position, courseEntity);
                    adapter.notifyItemChanged(position, 2004);
                    eventCode = 2006;
                } else {
                    eventCode = 2004;
                }
                // The listener is fetched from the parent adapter at tap time, so whichever
                // listener is registered then gets the event; with none registered, only the local
                // volume change happens.
                ViewChildEventListener listener = ((HomeFoundAdapter) getAdapter()).getChildEventListener();
                if (listener != null) {
                    listener.onItemViewEvent(
                            eventCode,
                            adapter.getData().get(position),
                            position,
                            0, view);
                }
            }
        });

        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every card tap reports 2004 with the tapped entity and 0 as the extra index.
                ViewChildEventListener listener = ((HomeFoundAdapter) getAdapter()).getChildEventListener();
                if (listener != null) {
                    listener.onItemViewEvent(
                            2004,
                            adapter.getData().get(position),
                            position,
                            0, view);
                }
            }
        });

        //播放视频
        // A reused holder still holds the listener of its earlier bind, which is dropped first.
        binding.partRecycleview.clearOnScrollListeners();
        final LinearLayoutManager stripManager = (LinearLayoutManager) binding.partRecycleview.getLayoutManager();
        binding.partRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // courseAdapter is the provider-wide field, so this check passes once any strip
                // has been bound.
                if (null == courseAdapter) return;
                if (stripManager == null) return;
                // Playback is decided only when scrolling stops. If card 2 is half shown, cards 3
                // and 4 are whole and card 5 is cut off, first is 2 and last is 4.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    /*
                     * scrollState有三种类型： * 1.SCROLL_STATE_IDLE 当屏幕停止滚动时为0； * 2.SCROLL_STATE_DRAGGING 当屏幕滚动且用户使用的触碰或手指还在屏幕上时为1； *
                     * 3.SCROLL_STATE_SETTLING由于用户的操作，屏幕产生惯性滑动时为2 当滑动停止的时候
                     */
                    int firstPosition = stripManager.findFirstVisibleItemPosition();
                    int lastPosition = stripManager.findLastCompletelyVisibleItemPosition();
                    AutoPlayUtils.onScrollPlayVideoForPad(recyclerView, R.id.jzvdStd, firstPosition, lastPosition);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //移动
                super.onScrolled(recyclerView, dx, dy);
                if (null == courseAdapter) return;
                if (stripManager == null) return;
                // The release runs only for a non-zero dy; movement with dy of 0 skips it. Both
                // ends here are partly visible positions, passed with 0.2f.
                if (dy != 0) { //屏幕发生滚动
                    int firstPosition = stripManager.findFirstVisibleItemPosition();
                    int lastPosition = stripManager.findLastVisibleItemPosition();
                    AutoPlayUtils.onScrollReleaseAllVideos(firstPosition, lastPosition, 0.2f);
                }

            }
        });
    }

}
