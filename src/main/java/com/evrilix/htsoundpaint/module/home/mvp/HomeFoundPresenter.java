/*
 * Presenter for the home "found" screen that turns server navigation parts into adapter entities
 * and fetches the head navigation group. For each part, getPartList asks getViewType for an item
 * type, then setList (and setListForPad on a tablet) to fill the shared dataList and dimens
 * fields. It then reads those fields to emit title, wrapper or per-item ProviderMultiEntity
 * objects. queryHomeNavRes loads HomeInfo through MainSubscribe and hands the first age group to
 * the attached HomeFoundView via setHeadNavData. getCount and getCountForPad map item types to
 * fixed sizes for phone and tablet.
 */
package com.evrilix.htsoundpaint.module.home.mvp;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.subscribe.MainSubscribe;
import com.evrilix.htsoundpaint.presenter.BaseObserver;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.MainMvpView;

import java.util.ArrayList;
import java.util.List;

public class HomeFoundPresenter extends BasePresenter<MainMvpView> {

    private static final String TAG = "HomeFoundPresenter";
    /**
     * Items of the part being processed, set by setList or setListForPad and read right after by
     * getPartList; it holds whatever list the NavPart getter returned, so it may be null.
     */
    private List dataList;
    /**
     * Sizes for the current part as {item width, item height, spacing}. Each setList or
     * setListForPad call assigns a new array, so entities built for earlier parts keep their own
     * sizes.
     */
    private int[] dimens;

    /*
    * 设置不同样式的viewTpe
    * */
    private int getViewType(int type) {
        // Maps a part's showtype to an adapter item type. Types 6, 8, 11, 19, 17 and every
        // unlisted showtype pick a different layout on a tablet than on a phone.
        switch (type) {
            case 2:
                return Constants.ItemType.ITEM_TYPE_ONE_COLUMN;
            case 3:
            case 7:
                return Constants.ItemType.ITEM_TYPE_HORIZONTAL_SCROLL;
            case 6:
            case 8:
            case 11:
            case 19:
                return DensityUtil.isTablet(AppContext.getContext()) ? Constants.ItemType.ITEM_TYPE_HORIZONTAL_TWO_SCROLL : Constants.ItemType.ITEM_TYPE_TWO_COLUMN;
            case 12:
                return Constants.ItemType.H_ITEM_TYPE_HORIZONTAL_SCROLL_RANK;
            case 13:
            case 21:
                return Constants.ItemType.H_ITEM_TYPE_ONE_COLUMN_ACT;
            case 14:
            case 15:
                return Constants.ItemType.H_ITEM_TYPE_SEVEN_READ;
            case 16:
                return Constants.ItemType.H_ITEM_TYPE_GIFT;
            case 17:
                return DensityUtil.isTablet(AppContext.getContext()) ? Constants.ItemType.ITEM_TYPE_HORIZONTAL_SCROLL : Constants.ItemType.H_ITEM_TYPE_COURSE;
            case 18:
                return Constants.ItemType.H_ITEM_TYPE_ADVERTISEMENT;
            case 22:
                return Constants.ItemType.H_ITEM_TYPE_OPERATE;
            default:
                // Every showtype not listed above, including 0, 1, 4, 9 and 10, lands here, so
                // they share the three-column phone layout.
                return DensityUtil.isTablet(AppContext.getContext()) ? Constants.ItemType.ITEM_TYPE_HORIZONTAL_ONE_SCROLL : Constants.ItemType.ITEM_TYPE_THREE_COLUMN;
        }
    }

    /*
    * 按showtype设置数据列表dataList和尺寸数组dimens
    * */
    private void setList(HomeInfo.NavPart part, int width) {
        // Fills dataList from the NavPart getter that matches the showtype, and sizes items from
        // the screen width. Only showtypes 0, 1, 3, 4, 6, 7, 8, 9, 10 and 11 get non-zero sizes.
        // All others use {0, 0, 0}.
        switch (part.getShowtype()) {
            case 0:
                dataList = part.getAlbums();
                int w_0 = ViewUtils.setWidth(0.285F, width);
                // Height is width times 1.177, truncated; for example, a width of 300 gives 353
                // (from 353.1).
                int h_0 = (int) (w_0 * 1.177f);
                int s_0 = 0;
                dimens = new int[]{w_0, h_0, s_0};
                break;
            case 1:
                dataList = part.getAlbums();
                int w_1 = ViewUtils.setWidth(0.285F, width);
                int h_1 = (int) (w_1 * 1.177f);
                int s_1 = 0;
                dimens = new int[]{w_1, h_1, s_1};
                break;
            case 2:
                dataList = new ArrayList<>();
                dataList.add(part.getBanner());
                // A single-item list wraps the banner, so the non-empty check in getPartList
                // passes whenever this method runs for showtype 2.
                dimens = new int[]{0, 0, 0};
                break;
            case 3:
                dataList = part.getResPics();
                // Picture cards also get a spacing value, unlike the album cases, which use 0.
                int w_3 = ViewUtils.setWidth(0.405F, width);
                int h_3 = (int) (w_3 * 0.688f);
                int s_3 = ViewUtils.setWidth(0.037F, width);
                dimens = new int[]{w_3, h_3, s_3};
                break;
            case 4:
                dataList = part.getAlbums();
                int w_4 = ViewUtils.setWidth(0.285F, width);
                int h_4 = (int) (w_4 * 1.177f);
                int s_4 = 0;
                dimens = new int[]{w_4, h_4, s_4};
                break;
            case 6:
                dataList = part.getAlbums();
                int w_5 = ViewUtils.setWidth(0.442F, width);
                int h_5 = w_5;
                int s_5 = 0;
                dimens = new int[]{w_5, h_5, s_5};
                break;
            case 7:
                dataList = part.getResVideoVOList();
                int w_7 = ViewUtils.setWidth(0.565F, width);
                // The ratio here is a double literal; a width of 400 gives a height of 222 (from
                // 222.4).
                int h_7 = (int) (w_7 * 0.556);
                int s_7 = ViewUtils.setWidth(0.037F, width);
                dimens = new int[]{w_7, h_7, s_7};
                break;
            case 8:
                dataList = part.getAlbums();
                int w_8 = ViewUtils.setWidth(0.442F, width);
                int h_8 = w_8;
                int s_8 = 0;
                dimens = new int[]{w_8, h_8, s_8};
                break;
            case 9:
                dataList = part.getResAudioVOList();
                int w_9 = ViewUtils.setWidth(0.285F, width);
                int h_9 = w_9;
                int s_9 = 0;
                dimens = new int[]{w_9, h_9, s_9};
                break;
            case 10:
                dataList = part.getResBookVOList();
                int w_10 = ViewUtils.setWidth(0.285F, width);
                int h_10 = (int) (w_10 * 1.177f);
                int s_10 = 0;
                dimens = new int[]{w_10, h_10, s_10};
                break;
            case 11:
                dataList = part.getCoursePop();
                int w_11 = ViewUtils.setWidth(0.442F, width);
                int h_11 = w_11;
                int s_11 = 0;
                dimens = new int[]{w_11, h_11, s_11};
                break;
            case 12:
                dataList = part.getAlbums();
                dimens = new int[]{0, 0, 0};
                break;
            case 14:
            case 15:
                dataList = new ArrayList<>();
                dataList.add(part.getBanner());
                dimens = new int[]{0, 0, 0};
                break;
            case 16:
                dataList = new ArrayList<>();
                dataList.add(part.getBanner());
                dimens = new int[]{0, 0, 0};
                break;
            case 17:
                dataList = part.getProducts();
                dimens = new int[]{0, 0, 0};
                break;
            case 19:
                dataList = part.getProductAlbums();
                dimens = new int[]{0, 0, 0};
                break;
            case 18:
            case 21:
                dataList = part.getHomeBanners();
                dimens = new int[]{0, 0, 0};
                break;
            case 22:
                dataList = part.getHomeBanners();
                dimens = new int[]{0, 0, 0};
                break;
            // Showtypes 5, 13 and 20 reach this branch, and so does any unknown value. The empty
            // list makes getPartList add nothing for that part.
            default:
                dataList = new ArrayList<>();
                dimens = new int[]{0, 0, 0};
                break;
        }
    }

    /*
    * 平板版本；未识别的showtype不改动dataList
    * */
    private void setListForPad(HomeInfo.NavPart part, int width) {
        // Runs only on a tablet, after setList, so its cases override phone sizes with narrower
        // widths and non-zero spacing.
        switch (part.getShowtype()) {
            case 0:
                dataList = part.getAlbums();
                int w_0 = ViewUtils.setWidth(0.141F, width);
                int h_0 = (int) (w_0 * 1.177f);
                int s_0 = ViewUtils.setWidth(0.019F, width);
                dimens = new int[]{w_0, h_0, s_0};
                break;
            case 1:
                dataList = part.getAlbums();
                int w_1 = ViewUtils.setWidth(0.141F, width);
                int h_1 = (int) (w_1 * 1.177f);
                int s_1 = ViewUtils.setWidth(0.019F, width);
                dimens = new int[]{w_1, h_1, s_1};
                break;
            case 2:
                dataList = new ArrayList<>();
                dataList.add(part.getBanner());
                // The banner spans the width minus a margin on each side; if that width is 1000,
                // the height is 258 (from 258.2).
                int w_2 = width - 2 * ViewUtils.setWidth(0.037F, width);
                int h_2 = (int) (w_2 * 0.2582f);
                int s_2 = 0;
                dimens = new int[]{w_2, h_2, s_2};
                break;
            case 3:
                dataList = part.getResPics();
                int w_3 = ViewUtils.setWidth(0.24F, width);
                int h_3 = (int) (w_3 * 0.688f);
                int s_3 = ViewUtils.setWidth(0.019F, width);
                dimens = new int[]{w_3, h_3, s_3};
                break;
            case 4:
                dataList = part.getAlbums();
                int w_4 = ViewUtils.setWidth(0.141F, width);
                int h_4 = (int) (w_4 * 1.177f);
                int s_4 = ViewUtils.setWidth(0.019F, width);
                dimens = new int[]{w_4, h_4, s_4};
                break;
            case 6:
                dataList = part.getAlbums();
                int w_5 = ViewUtils.setWidth(0.141F, width);
                int h_5 = w_5;
                int s_5 = ViewUtils.setWidth(0.019F, width);
                dimens = new int[]{w_5, h_5, s_5};
                break;
            case 7:
                dataList = part.getResVideoVOList();
                int w_7 = ViewUtils.setWidth(0.252F, width);
                int h_7 = (int) (w_7 * 0.556);
                int s_7 = ViewUtils.setWidth(0.019F, width);
                dimens = new int[]{w_7, h_7, s_7};
                break;
            case 8:
                dataList = part.getAlbums();
                int w_8 = ViewUtils.setWidth(0.141F, width);
                int h_8 = w_8;
                int s_8 = ViewUtils.setWidth(0.019F, width);
                dimens = new int[]{w_8, h_8, s_8};
                break;
            case 9:
                dataList = part.getResAudioVOList();
                int w_9 = ViewUtils.setWidth(0.141F, width);
                int h_9 = w_9;
                int s_9 = ViewUtils.setWidth(0.019F, width);
                dimens = new int[]{w_9, h_9, s_9};
                break;
            case 10:
                dataList = part.getResBookVOList();
                int w_10 = ViewUtils.setWidth(0.141F, width);
                int h_10 = (int) (w_10 * 1.177f);
                int s_10 = ViewUtils.setWidth(0.019F, width);
                dimens = new int[]{w_10, h_10, s_10};
                break;
            case 11:
                dataList = part.getCoursePop();
                int w_11 = ViewUtils.setWidth(0.141F, width);
                int h_11 = w_11;
                int s_11 = ViewUtils.setWidth(0.019F, width);
                dimens = new int[]{w_11, h_11, s_11};
                break;
            // dataList is left as setList set it, and only dimens is replaced with zeros, so
            // tablet parts such as 12 or 17 keep their data.
            default:
                dimens = new int[]{0, 0, 0};
                break;
        }
    }


    /**
     * Flattens the parts into adapter entities, keeping their order. list must not be null; an
     * empty list returns an empty result. A part whose data list is null or empty adds nothing.
     * Sizes come from setList, overridden by setListForPad on a tablet.
     */
    public List<ProviderMultiEntity> getPartList(List<HomeInfo.NavPart> list, int width) {
        // The result order follows the input part order. Inside a part, a title entity always
        // comes before that part's items.
        List<ProviderMultiEntity> providerMultiEntityList = new ArrayList<>();

        // Stays true until the first part with showtype 17 is handled. Every entity created after
        // that gets false.
        boolean isFirstGroup = true;
        for (HomeInfo.NavPart part : list) {

            // Computed before setList because some cases pass this type instead of a fixed one.
            int viewPartType = getViewType(part.getShowtype());
            setList(part, width);
            // The same tablet check appears again further down. The phone and tablet branches
            // below rely on it matching the size source chosen here.
            if (DensityUtil.isTablet(AppContext.getContext())) {
                setListForPad(part, width);
            }

            // Any part whose dataList is null or empty is skipped here, whatever its showtype,
            // including 12, whose sub-lists are checked only through albums.
            if (dataList != null && dataList.size() > 0) {
                switch (part.getShowtype()) {
                    case 2:
                        providerMultiEntityList.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_ONE_COLUMN, part, part.getShowtype(), dimens, isFirstGroup));
                        break;
                    case 3:
                    case 7:
                        // Title entity; its size array holds only the title spacing, not the {w,
                        // h, s} triple.
                        providerMultiEntityList.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_TITLE, part, part.getShowtype(), new int[]{ViewUtils.setWidth(0.042F, width)}, isFirstGroup));

                        List<ProviderMultiEntity> tmpList2 = new ArrayList<>();
                        for (Object o : dataList) {
                            tmpList2.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_HORIZONTAL_SCROLL, o, part.getShowtype(), dimens, isFirstGroup));
                        }
                        // Horizontal rows are one entity whose payload is the list of child
                        // entities, so the adapter gets one row rather than one row per item.
                        providerMultiEntityList.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_HORIZONTAL_SCROLL, tmpList2, part.getShowtype(), dimens, isFirstGroup));

                        break;
                    case 14:
                    case 15:
                        // On a tablet, showtypes 14 and 15 produce no entity at all, even with a
                        // non-empty banner list.
                        if (!DensityUtil.isTablet(AppContext.getContext())) {
                            providerMultiEntityList.add(new ProviderMultiEntity(viewPartType, part, part.getShowtype(), dimens, isFirstGroup));
                        }
                        break;
                    case 16:
                    case 18:
                        providerMultiEntityList.add(new ProviderMultiEntity(viewPartType, part, part.getShowtype(), dimens, isFirstGroup));
                        break;
                    case 17:
                        providerMultiEntityList.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_TITLE, part, part.getShowtype(), new int[]{ViewUtils.setWidth(0.042F, width)}, isFirstGroup));
                        // Flipped after the title, so this title still carries true while the
                        // product items and every later part carry false.
                        isFirstGroup = false;
                        if (DensityUtil.isTablet(AppContext.getContext())) {
                            List<ProviderMultiEntity> productList8 = new ArrayList<>();
                            for (Object o : dataList) {
                                productList8.add(new ProviderMultiEntity(viewPartType, o, part.getShowtype(), dimens, false));
                            }
                            // On a tablet, the products go in one wrapper entity; on a phone, each
                            // product is its own entity.
                            providerMultiEntityList.add(new ProviderMultiEntity(viewPartType, productList8, part.getShowtype(), dimens, false));
                        } else {
                            // j counts items so the last one can be marked; with three products,
                            // only the entity at j = 2 gets setBottom(true).
                            int j = 0;
                            for (Object o : dataList) {
                                ProviderMultiEntity entity = new ProviderMultiEntity(viewPartType, o, part.getShowtype(), dimens, false);
                                // 标记最后一项
                                entity.setBottom(j == dataList.size() - 1);
                                providerMultiEntityList.add(entity);
                                j++;
                            }
                        }
                        break;

                    case 21:
                    case 22:
                        // The whole dataList becomes one entity's payload, without per-item
                        // wrapping or a title.
                        providerMultiEntityList.add(new ProviderMultiEntity(viewPartType, dataList, part.getShowtype(), dimens, isFirstGroup));
                        break;

                    case 12:
                        // The rank row bundles courses, albums and audio albums as three child
                        // entities, in that order, even if courses or audio albums are empty.
                        List<ProviderMultiEntity> tmpApList12 = new ArrayList<>();
                        tmpApList12.add(new ProviderMultiEntity(Constants.ItemType.H_ITEM_TYPE_HORIZONTAL_SCROLL_RANK, part.getCourses(), part.getShowtype(), dimens, isFirstGroup));
                        tmpApList12.add(new ProviderMultiEntity(Constants.ItemType.H_ITEM_TYPE_HORIZONTAL_SCROLL_RANK, part.getAlbums(), part.getShowtype(), dimens, isFirstGroup));
                        tmpApList12.add(new ProviderMultiEntity(Constants.ItemType.H_ITEM_TYPE_HORIZONTAL_SCROLL_RANK, part.getAudioAlbums(), part.getShowtype(), dimens, isFirstGroup));
                        providerMultiEntityList.add(new ProviderMultiEntity(Constants.ItemType.H_ITEM_TYPE_HORIZONTAL_SCROLL_RANK, tmpApList12, part.getShowtype(), dimens, isFirstGroup));
                        break;
                    // Covers showtypes 0, 1, 4, 6, 8, 9, 10, 11 and 19: a title, then one wrapper
                    // entity on a tablet or one entity per item on a phone.
                    default:
                        if (dataList != null && dataList.size() > 0) {
                            providerMultiEntityList.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_TITLE, part, part.getShowtype(), new int[]{ViewUtils.setWidth(0.042F, width)}, isFirstGroup));
                            if (DensityUtil.isTablet(AppContext.getContext())) {
                                List<ProviderMultiEntity> tmpList = new ArrayList<>();
                                for (Object o : dataList) {
                                    tmpList.add(new ProviderMultiEntity(viewPartType, o, part.getShowtype(), dimens, isFirstGroup));
                                }
                                providerMultiEntityList.add(new ProviderMultiEntity(viewPartType, tmpList, part.getShowtype(), dimens, isFirstGroup));
                            } else {
                                for (Object o : dataList) {
                                    providerMultiEntityList.add(new ProviderMultiEntity(viewPartType, o, part.getShowtype(), dimens, isFirstGroup));
                                }
                            }
                        }
                        break;
                }
            }
        }
        return providerMultiEntityList;
    }

    /**
     * Returns 2 for three-column, 3 for two-column and 6 for every other type; the listed cases
     * return the same value as default.
     */
    public int getCount(int viewPartType) {
        int size;
        switch (viewPartType) {
            case Constants.ItemType.ITEM_TYPE_TITLE:
            case Constants.ItemType.ITEM_TYPE_HORIZONTAL_SCROLL:
            case Constants.ItemType.ITEM_TYPE_ONE_COLUMN:
            case Constants.ItemType.ITEM_TYPE_TITLE_PIC:
            case Constants.ItemType.H_ITEM_TYPE_ONE_COLUMN_ACT:
                size = 6;
                break;
            case Constants.ItemType.ITEM_TYPE_THREE_COLUMN:
                size = 2;
                break;
            case Constants.ItemType.ITEM_TYPE_TWO_COLUMN:
                size = 3;
                break;
            default:
                size = 6;
        }
        return size;
    }

    /**
     * Tablet sizes match the phone sizes except that H_ITEM_TYPE_ONE_COLUMN_ACT gets 3 here
     * instead of 6.
     */
    public int getCountForPad(int viewPartType) {
        int size;
        switch (viewPartType) {
            case Constants.ItemType.ITEM_TYPE_TITLE:
            case Constants.ItemType.ITEM_TYPE_HORIZONTAL_SCROLL:
            case Constants.ItemType.ITEM_TYPE_ONE_COLUMN:
            case Constants.ItemType.ITEM_TYPE_TITLE_PIC:
            case Constants.ItemType.H_ITEM_TYPE_OPERATE:
                size = 6;
                break;
            case Constants.ItemType.ITEM_TYPE_THREE_COLUMN:
                size = 2;
                break;
            case Constants.ItemType.ITEM_TYPE_TWO_COLUMN:
            case Constants.ItemType.H_ITEM_TYPE_ONE_COLUMN_ACT:
                size = 3;
                break;
            default:
                size = 6;
        }
        return size;
    }

    /**
     * Requests home navigation data. The subscription is registered in the presenter's disposables
     * so it can be disposed with the presenter.
     */
    public void queryHomeNavRes() {
        MainSubscribe.newInstance()
                .queryHomeNavRes()
                .subscribe(new BaseObserver<HttpResult<HomeInfo>>(disposables) {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // The view may have detached before the response arrives; without this
                        // check, getMvpView() would be dereferenced as null.
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(view -> ((MainMvpView.HomeFoundView) view).fail(errorCode, msg));
                    }

                    @Override
                    public void onSuccess(HttpResult<HomeInfo> result) {
                        if (getMvpView() == null) {
                            return;
                        }

                        HomeInfo info = result.data;
                        // A successful response without data is dropped silently, so the view gets
                        // neither success nor fail.
                        if (info == null) {
                            return;
                        }

                        // Only the age-group list is used from the response; the rest of HomeInfo
                        // is ignored here.
                        setHeadNavData(info.getAgeGroupRes());
                    }
                });
    }

    public void setHeadNavData(List<HomeInfo.AreaGroupRes> list) {
        // Only the first age group is delivered; a null or empty list sends nothing. When called
        // directly, it needs an attached view, because getMvpView() is used without a null check.
        if (list != null && list.size() > 0) {
            HomeInfo.AreaGroupRes res = list.get(0);
            getMvpView().safeExecute(view -> ((MainMvpView.HomeFoundView) view).getFoundSuccess(res));
        }
    }
}
