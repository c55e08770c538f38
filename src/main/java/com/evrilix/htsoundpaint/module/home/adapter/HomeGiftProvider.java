/*
 * Binds the home-screen gift card for a HomeInfo.NavPart item. It loads a banner image and fills a
 * 7-column grid with one GiftState per day. The constructor builds two rounded background
 * drawables once, and getState reuses them for every day. convert walks the sevenDayState array
 * and pairs each day's state with the next day's state, or -1 for the last day. It turns each pair
 * into a GiftState and hands the list to a nested HomeGiftAdapter, which is created on the first
 * bind and fetched back from the RecyclerView on later binds.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemGiftBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.module.home.model.GiftState;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeGiftProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemGiftBinding> {
    /**
     * Reassigned on every convert call, either to a new adapter or to the one already attached to
     * the view being bound, so it always refers to that view's nested adapter.
     */
    private HomeGiftAdapter mAdapter;

    private Drawable alreadyDrawable; //点亮后的背景
    /**
     * Background for unlit days (state 0); it shares the corner radius resource with
     * alreadyDrawable.
     */
    private Drawable norDrawable;
    public HomeGiftProvider() {
        // radius holds a dimension resource id, not a pixel value; tablets switch to the larger
        // dp_6 resource.
        int radius = R.dimen.dp_4;
        if (DensityUtil.isTablet(AppContext.getContext())) {
            radius = R.dimen.dp_6;
        }
        alreadyDrawable = ImageUtils.getDrawableShape(R.color.home_gift_sel,radius);
        norDrawable = ImageUtils.getDrawableShape(R.color.home_gift_day_color,radius);
    }
    /**
     *  @first 点亮状态
     *  @next 下一个点亮状态（最后一个为 -1）
     */
    private GiftState getState(int first, int next){
        //背景
        Drawable bgDrawable = null;
        //周数字颜色
        int weekTextColor = 0;
        //星期颜色
        int dayColor = 0;
        //送礼图标
        int ivGift =0;

        int zhouColor = 0;

        // Only states 0, 1 and 2 are mapped. Any other value leaves every color and the icon at 0
        // and the background null in the returned GiftState.
        if (first == 0){
            bgDrawable=norDrawable;
            weekTextColor = getContext().getColor(R.color.home_gift_day_color);
            zhouColor = getContext().getColor(R.color.home_gift_day_color);
            dayColor = getContext().getColor(R.color.home_gift_day_color);
            ivGift = R.mipmap.gift_state0;
        }else if (first ==1){//点亮
            bgDrawable = alreadyDrawable ;
            weekTextColor = getContext().getColor(R.color.home_gift_sel);
            zhouColor = getContext().getColor(R.color.home_gift_sel);
            // The day label falls back to the day color when the next day is unlit. For example,
            // states {1, 0} give a highlighted card whose day label is plain, while a next value
            // of -1 for the last day keeps the label highlighted.
            dayColor = next == 0 ? getContext().getColor(R.color.home_gift_day_color) :getContext().getColor(R.color.home_gift_sel) ;
            ivGift = R.mipmap.gift_state1;
        }else if (first == 2){
            bgDrawable = alreadyDrawable;
            dayColor = next == 0 ? getContext().getColor(R.color.home_gift_day_color) : getContext().getColor(R.color.home_gift_sel) ;
            weekTextColor = getContext().getColor(R.color.home_gift_sel);
            zhouColor = getContext().getColor(R.color.home_gift_sel);
            // State 2 produces the same colors and background as state 1 and differs only in its
            // icon.
            ivGift  = R.mipmap.gift_state2;
        }
        return new GiftState(first,weekTextColor,zhouColor,dayColor,bgDrawable,ivGift);
    }

    @Override
    public int getItemViewType() {
        return Constants.ItemType.H_ITEM_TYPE_GIFT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_gift;
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemGiftBinding> holder, ProviderMultiEntity data) {
        RecyItemGiftBinding viewBinding = holder.getViewBinding();
        if (viewBinding ==null) return;
        Object item = data.getData();
        if (item instanceof HomeInfo.NavPart){
            HomeInfo.NavPart navPart = (HomeInfo.NavPart) item;
            if (navPart ==null) return;
            // The banner null check returns before anything is drawn, even on tablets, which do
            // not use the banner URL.
            if (navPart.getBanner()==null) return;

            // Tablets show a bundled image, while phones load the banner's picture path appended
            // to AppContext.picUrl().
            if (DensityUtil.isTablet(getContext())){
                GlideUtil.intoDefault(getContext(),R.mipmap.home_gift_seven,viewBinding.ivPic);
            }else
                GlideUtil.intoDefault(getContext(),AppContext.picUrl() +navPart.getBanner().getPicresurl(),viewBinding.ivPic);


            // The grid manager is set once per view and kept across recycling. An array longer
            // than 7 entries wraps into a second row.
            if (viewBinding.recyclerview.getLayoutManager() == null){
                viewBinding.recyclerview.setLayoutManager(new GridLayoutManager(context,7));
            }

            List<GiftState> giftStates = new ArrayList<>();
            // For the array [1, 1, 0], the next states passed along are 1, 0 and -1.
            for (int i=0;i<navPart.getSevenDayState().length;i++){
                int dayState = navPart.getSevenDayState()[i];
                int  nextDayState = -1;
                if(i+1 < navPart.getSevenDayState().length)
                    nextDayState = navPart.getSevenDayState()[i+1];
                giftStates.add(getState(dayState ,nextDayState));
            }

            // A recycled view keeps its adapter, so only the data list is replaced and no new
            // adapter is created.
            if (viewBinding.recyclerview.getAdapter()==null){
                mAdapter = new HomeGiftAdapter(R.layout.recy_item_gift_state);
                mAdapter.setList(giftStates);
                viewBinding.recyclerview.setAdapter(mAdapter);
            }else {
                mAdapter = (HomeGiftAdapter) viewBinding.recyclerview.getAdapter();
                mAdapter.setList(giftStates);
            }

        }
    }
}
