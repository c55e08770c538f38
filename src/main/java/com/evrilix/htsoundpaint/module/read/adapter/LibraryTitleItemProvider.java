/*
 * Binds section-title rows whose entity data is a LevelBook, showing a level badge image, a plan
 * button image and a description. Two things choose the badge lookup, giving four mapping methods:
 * the type passed at construction (1 uses the getResIdForChinese tables, any other value uses
 * getResId) and whether the device is a tablet. The constructor fixes the text size and paddings
 * from the supplied scale and registers iv_plan for child clicks. The padding of a row depends on
 * its position in the hosting adapter.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.util.TypedValue;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemLibraryTitleBinding;
import com.evrilix.htsoundpaint.module.read.model.LevelBook;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;

public class LibraryTitleItemProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemLibraryTitleBinding> {

    private static final String TAG = "LibraryTitleItemProvider";
    /**
     * The scale is supplied by the caller rather than computed here; it sets every size this
     * provider uses.
     */
    private float wScale;
    /**
     * type selects the label table; firstPadding is for the row at position 0 and topPadding for
     * every other row.
     */
    private int type, firstPadding, topPadding, tvSize;

    public LibraryTitleItemProvider(float wScale, int type) {
        this.wScale = wScale;
        this.type = type;
        // Phones give the first row double the top padding, e.g. wScale 1.5 gives 24 for the first
        // row and 12 for the rest; on tablets the two values are the same.
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            tvSize = (int) (wScale * 14);
            topPadding = (int) (wScale * 8);
            firstPadding = (int) (wScale * 16);
        } else {
            tvSize = (int) (wScale * 20);
            topPadding = (int) (wScale * 12);
            firstPadding=topPadding;
        }
        // Registering the id makes taps on the plan image reach the adapter's child click handling
        // instead of the row click.
        addChildClickViewIds(R.id.iv_plan);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemLibraryTitleBinding> helper, ProviderMultiEntity item) {
        // Returns early with nothing bound when there is no holder or binding.
        if (helper == null || helper.getViewBinding() == null) {
            return;
        }

        RecyItemLibraryTitleBinding binding = helper.getViewBinding();
        // The position is looked up in the adapter's data each bind, so the first-row padding
        // follows the item even after the list changes.
        int position = getAdapter().getItemPosition(item);
        binding.layoutItem.setPadding(0, position == 0 ? firstPadding : topPadding, 0, 0);
        Object obj = item.getData();
        // Rows with any other data type only get the padding.
        if (obj instanceof LevelBook) {
            LevelBook data = (LevelBook) obj;
            // The device check is repeated here with the provider's context so the badge and plan
            // images come from the same phone or pad set as the sizes.
            if (!DensityUtil.isTablet(getContext())) {
                // data.getLevelLabel() must not be null; its labelId picks the badge through the
                // table chosen by type.
                int resId = type==1?getResIdForChinese(data.getLevelLabel().getLabelId()):getResId(data.getLevelLabel().getLabelId());
                GlideUtil.intoDefault(getContext(), resId, binding.ivLevel);
                // A hasPlaned value of 0 shows the add-plan image; any other value shows the
                // look-plan image.
                GlideUtil.intoDefault(getContext(), (data.getHasPlaned() == 0) ? R.mipmap.read_add_plan : R.mipmap.read_look_plan, binding.ivPlan);
            } else {
                int resId = type==1?getResIdForChinesePad(data.getLevelLabel().getLabelId()):getResIdForPad(data.getLevelLabel().getLabelId());
                GlideUtil.intoDefault(getContext(), resId, binding.ivLevel);
                GlideUtil.intoDefault(getContext(), (data.getHasPlaned() == 0) ? R.mipmap.pad_read_add_plan : R.mipmap.pad_read_look_plan, binding.ivPlan);
            }
            binding.tvDes.setText(StringUtil.initValue(data.getLevelLabel().getLabelDesc(), 1));
            // The px unit is used because tvSize is already scaled.
            binding.tvDes.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) tvSize);
        }
    }

    /**
     * Maps ids 131 to 141 onto levels l1 to l11, e.g. 135 gives read_title_l5. Any other id falls
     * back to read_title_l1_, a resource separate from read_title_l1.
     */
    private int getResId(int labelId) {
        int resid = R.mipmap.read_title_l1_;
        switch (labelId) {
            case 131:
                resid = R.mipmap.read_title_l1;
                break;
            case 132:
                resid = R.mipmap.read_title_l2;
                break;
            case 133:
                resid = R.mipmap.read_title_l3;
                break;
            case 134:
                resid = R.mipmap.read_title_l4;
                break;
            case 135:
                resid = R.mipmap.read_title_l5;
                break;
            case 136:
                resid = R.mipmap.read_title_l6;
                break;
            case 137:
                resid = R.mipmap.read_title_l7;
                break;
            case 138:
                resid = R.mipmap.read_title_l8;
                break;
            case 139:
                resid = R.mipmap.read_title_l9;
                break;
            case 140:
                resid = R.mipmap.read_title_l10;
                break;
            case 141:
                resid = R.mipmap.read_title_l11;
                break;
            default:
                break;
        }
        return resid;
    }

    /**
     * Maps 10001 to l1_c and 10255 to 10263 onto l2_c to l10_c, e.g. 10258 gives l5_c. The default
     * is also l1_c, so an unknown id looks the same as 10001.
     */
    private int getResIdForChinese(int labelId) {
        int resid = R.mipmap.read_title_l1_c;
        switch (labelId) {
            case 10001:
                resid = R.mipmap.read_title_l1_c;
                break;
            case 10255:
                resid = R.mipmap.read_title_l2_c;
                break;
            case 10256:
                resid = R.mipmap.read_title_l3_c;
                break;
            case 10257:
                resid = R.mipmap.read_title_l4_c;
                break;
            case 10258:
                resid = R.mipmap.read_title_l5_c;
                break;
            case 10259:
                resid = R.mipmap.read_title_l6_c;
                break;
            case 10260:
                resid = R.mipmap.read_title_l7_c;
                break;
            case 10261:
                resid = R.mipmap.read_title_l8_c;
                break;
            case 10262:
                resid = R.mipmap.read_title_l9_c;
                break;
            case 10263:
                resid = R.mipmap.read_title_l10_c;
                break;
            default:
                break;
        }
        return resid;
    }

    /**
     * Pad counterpart of getResIdForChinese with the same ids. Unknown ids also fall back to
     * pad_read_title_l1_c.
     */
    private int getResIdForChinesePad(int labelId) {
        int resid = R.mipmap.pad_read_title_l1_c;
        switch (labelId) {
            case 10001:
                resid = R.mipmap.pad_read_title_l1_c;
                break;
            case 10255:
                resid = R.mipmap.pad_read_title_l2_c;
                break;
            case 10256:
                resid = R.mipmap.pad_read_title_l3_c;
                break;
            case 10257:
                resid = R.mipmap.pad_read_title_l4_c;
                break;
            case 10258:
                resid = R.mipmap.pad_read_title_l5_c;
                break;
            case 10259:
                resid = R.mipmap.pad_read_title_l6_c;
                break;
            case 10260:
                resid = R.mipmap.pad_read_title_l7_c;
                break;
            case 10261:
                resid = R.mipmap.pad_read_title_l8_c;
                break;
            case 10262:
                resid = R.mipmap.pad_read_title_l9_c;
                break;
            case 10263:
                resid = R.mipmap.pad_read_title_l10_c;
                break;
            default:
                break;
        }
        return resid;
    }

    /**
     * Pad counterpart of getResId: 131 to 141 map onto pad l1 to l11, e.g. 140 gives
     * pad_read_title_l10. Other ids get pad_read_title_l1_.
     */
    private int getResIdForPad(int labelId) {
        int resid = R.mipmap.pad_read_title_l1_;
        switch (labelId) {
            case 131:
                resid = R.mipmap.pad_read_title_l1;
                break;
            case 132:
                resid = R.mipmap.pad_read_title_l2;
                break;
            case 133:
                resid = R.mipmap.pad_read_title_l3;
                break;
            case 134:
                resid = R.mipmap.pad_read_title_l4;
                break;
            case 135:
                resid = R.mipmap.pad_read_title_l5;
                break;
            case 136:
                resid = R.mipmap.pad_read_title_l6;
                break;
            case 137:
                resid = R.mipmap.pad_read_title_l7;
                break;
            case 138:
                resid = R.mipmap.pad_read_title_l8;
                break;
            case 139:
                resid = R.mipmap.pad_read_title_l9;
                break;
            case 140:
                resid = R.mipmap.pad_read_title_l10;
                break;
            case 141:
                resid = R.mipmap.pad_read_title_l11;
                break;
            default:
                break;
        }
        return resid;
    }

    @Override
    public int getItemViewType() {
        // Entities with this type are drawn by this provider.
        return Constants.ItemType.ITEM_TYPE_TITLE;
    }

    @Override
    public int getLayoutId() {
        // The layout holds layoutItem, ivLevel, ivPlan and tvDes used in convert.
        return R.layout.recy_item_library_title;
    }

}
