/*
 * Loads one area's home navigation data, reports it to the home activity view, and turns its parts
 * into rows for a multi-type list adapter. queryHeadNavRes casts the attached view to
 * MainMvpView.HomeActivityView, so this presenter must be attached to that kind of view.
 * getPartList maps each part's show type to a row type but emits rows only for show types 13 and
 * 20, using the dataList field as scratch storage inside the loop. getCount and getCountForPad
 * return per-row-type counts for phones and pads.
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

public class HomeActivityPresenter extends BasePresenter<MainMvpView> {

    /**
     * Overwritten for each part of type 13 or 20 in getPartList and left holding the last list
     * read; raw-typed so it can take either getActivitys or getActivityRecords.
     */
    private List dataList;

    /**
     * Maps a server show type to an adapter row type. Example: 6, 8, 11 and 19 all give two-column
     * rows, 14 and 15 give the seven-read type, and any unlisted value such as 1, 4, 5, 9 or 10
     * falls to three columns.
     */
    private int getViewType(int showType){
        int viewType;
        switch (showType){
            case 2:
                viewType = Constants.ItemType.ITEM_TYPE_ONE_COLUMN;
                break;
            case 3:
            case 7:
                viewType = Constants.ItemType.ITEM_TYPE_HORIZONTAL_SCROLL;
                break;
            case 6:
            case 8:
            case 11:
            case 19:
                viewType = Constants.ItemType.ITEM_TYPE_TWO_COLUMN;
                break;
            case 12:
                viewType = Constants.ItemType.H_ITEM_TYPE_HORIZONTAL_SCROLL_RANK;
                break;
            case 13:
                viewType = Constants.ItemType.H_ITEM_TYPE_ONE_COLUMN_ACT;
                break;
            case 14:
            case 15:
                viewType = Constants.ItemType.H_ITEM_TYPE_SEVEN_READ;
                break;
            case 16:
                viewType = Constants.ItemType.H_ITEM_TYPE_GIFT;
                break;
            case 17:
                viewType = Constants.ItemType.H_ITEM_TYPE_COURSE;
                break;
            case 18:
                viewType = Constants.ItemType.H_ITEM_TYPE_ADVERTISEMENT;
                break;
            case 20:
                // Tablets get the staggered activity type and phones the plain one; getPartList
                // runs the same tablet test, so the row layout matches the data grouping.
                viewType = DensityUtil.isTablet(AppContext.getContext()) ? Constants.ItemType.H_ITEM_TYPE_ACTIVITY_SHOW_STAG : Constants.ItemType.H_ITEM_TYPE_ACTIVITY_SHOW;
                break;
            default:
                viewType = Constants.ItemType.ITEM_TYPE_THREE_COLUMN;
                break;
        }
        return viewType;
    }

    /**
     * 封装成adapter可识别的数据
     *
     * @param list
     */
    public List<ProviderMultiEntity> getPartList(List<HomeInfo.NavPart> list, int width) {

        int viewType;
        List<ProviderMultiEntity> entities = new ArrayList<>();

        // Parts of any type other than 13 or 20 have their view type computed and then produce no
        // rows.
        for (HomeInfo.NavPart part : list) {
            viewType = getViewType(part.getShowtype());

            if (part.getShowtype() == 13) {
                dataList = part.getActivitys();
                // An empty or null list skips this part; later parts are still read.
                if (dataList == null || dataList.size() < 1) {
                    continue;
                }
                // The title row carries the part and a one-element int array from
                // ViewUtils.setWidth with factor 0.042 and the given width; item rows carry null
                // there.
                entities.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_TITLE, part, part.getShowtype(), new int[]{ViewUtils.setWidth(0.042f, width)}));
                for (Object o : dataList) {
                    // Each activity becomes its own row of the one-column act type, in list order.
                    entities.add(new ProviderMultiEntity(viewType, o, part.getShowtype(), null));
                }
            } else if (part.getShowtype() == 20) {
                // Show type 20 reads activity records instead of activities, with the same empty
                // check and the same title row.
                dataList = part.getActivityRecords();
                if (dataList == null || dataList.size() < 1) {
                    continue;
                }
                entities.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_TITLE, part, part.getShowtype(), new int[]{ViewUtils.setWidth(0.042f, width)}));
                // On a tablet all records are wrapped into one row whose payload is a list of
                // per-record entities; on a phone each record is its own row. Example: three
                // records give a title plus one row on a tablet, or a title plus three rows on a
                // phone.
                if (DensityUtil.isTablet(AppContext.getContext())){
                    List group = new ArrayList();
                    for (Object o : dataList) {
                        group.add(new ProviderMultiEntity(viewType, o, part.getShowtype(), null));
                    }
                    entities.add(new ProviderMultiEntity(viewType, group, part.getShowtype(), null));
                }else {
                    for (Object o : dataList) {
                        entities.add(new ProviderMultiEntity(viewType, o, part.getShowtype(), null));
                    }
                }
            }
        }
        return entities;
    }

    /**
     * A success with null data calls notData instead of getNavInfoSuccess, and failures pass code
     * and message to fail; all three calls cast the view to HomeActivityView.
     */
    public void queryHeadNavRes(int areaId) {
        MainSubscribe.newInstance().queryHeadNavRes2(areaId).subscribe(new BaseObserver<HttpResult<HomeInfo.AreaGroupRes>>(disposables) {
            @Override
            public void onSuccess(HttpResult<HomeInfo.AreaGroupRes> data) {
                // Drops the response if no view is attached any more.
                if (getMvpView() == null) return;
                HomeInfo.AreaGroupRes info = data.data;
                if(info==null){
                    getMvpView().safeExecute(view -> ((MainMvpView.HomeActivityView) view).notData());
                }else {
                    getMvpView().safeExecute(view -> ((MainMvpView.HomeActivityView) view).getNavInfoSuccess(info));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> ((MainMvpView.HomeActivityView) view).fail(code, msg));
            }
        });
    }

    /**
     * Phone counts: with these values, two-column rows (2 × 3) or three-column rows (3 × 2) both
     * add up to 6, the value every other type gets on its own.
     */
    public int getCount(int type) {

        int count;
        switch (type) {
            case Constants.ItemType.ITEM_TYPE_TWO_COLUMN:
                count = 3;
                break;
            case Constants.ItemType.ITEM_TYPE_THREE_COLUMN:
                count = 2;
                break;
            default:
                count = 6;
                break;
        }

        return count;
    }

    /**
     * Same as getCount, except that the one-column act type gets 3 instead of 6, so two act rows
     * add up to 6.
     */
    public int getCountForPad(int type) {

        int count;
        switch (type) {
            case Constants.ItemType.ITEM_TYPE_TWO_COLUMN:
            case Constants.ItemType.H_ITEM_TYPE_ONE_COLUMN_ACT:
                count = 3;
                break;
            case Constants.ItemType.ITEM_TYPE_THREE_COLUMN:
                count = 2;
                break;
            default:
                count = 6;
                break;
        }

        return count;
    }
}
