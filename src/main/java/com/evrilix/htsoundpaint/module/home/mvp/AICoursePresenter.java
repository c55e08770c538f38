/*
 * Fetches AI course product groups and second-level categories, passes them to the attached view,
 * and flattens product groups into rows for a multi-type list adapter. Each query subscribes with
 * an observer registered in the presenter's disposables and returns early when no view is
 * attached. Success and failure both reach the view through safeExecute. getCount and
 * getCountForPad return fixed counts per row type.
 */
package com.evrilix.htsoundpaint.module.home.mvp;

import android.text.TextUtils;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.model.subscribe.AICourseSubscribe;
import com.evrilix.htsoundpaint.module.home.model.ProductsForCateVO;
import com.evrilix.htsoundpaint.module.order.model.CouponProduct;
import com.evrilix.htsoundpaint.presenter.BaseObserver;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;

import java.util.ArrayList;
import java.util.List;

public class AICoursePresenter extends BasePresenter<AICourseMvpView> {

    private static final String TAG = "AICoursePresenter";

    /**
     * 封装成adapter可识别的数据
     *
     * @param list
     */
    public List<ProviderMultiEntity> getPartList(List<ProductsForCateVO> list) {

        List<ProviderMultiEntity> entities = new ArrayList<>();

        // Groups are read in input order, and their rows keep that order; the list must be
        // non-null, since iterating null throws NullPointerException.
        for (ProductsForCateVO vo : list) {
            // A title row needs a name or sub-name and at least one product, so a named group with
            // no products adds nothing. Example: empty name, sub-name "x", two products gives one
            // title row, then two product rows.
            if ((!TextUtils.isEmpty(vo.getName()) || !TextUtils.isEmpty(vo.getSubName())) && vo.getProducts() != null && vo.getProducts().size() > 0) {
                entities.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_TITLE, vo));// 標題
            }
            // Product rows are added even when both names are empty, so such a group shows its
            // products with no title above them.
            if (vo.getProducts() != null && vo.getProducts().size() > 0) {
                for (CouponProduct product : vo.getProducts()) {
                    entities.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_ONE_COLUMN, product));
                }
            }

        }
        return entities;
    }

    public int getCount() {

        // The same count is returned for every row type.
        return 6;
    }

    public int getCountForPad(int type) {

        int count;
        switch (type) {
            // On a pad a single-column product row gets 3, while a title or any other type gets 6.
            case Constants.ItemType.ITEM_TYPE_ONE_COLUMN:
                count = 3;
                break;
            case Constants.ItemType.ITEM_TYPE_TITLE:
            default:
                count = 6;
                break;
        }

        return count;
    }

    /**
     * AI课程主题
     *
     * @param aiProductCategoryId
     */
    public void queryAiProductsByCate(int aiProductCategoryId) {
        AICourseSubscribe.newInstance().queryAiProductsByCate(aiProductCategoryId).subscribe(new BaseObserver<HttpResult<List<ProductsForCateVO>>>(disposables) {
            @Override
            public void onSuccess(HttpResult<List<ProductsForCateVO>> data) {
                // The view may have gone by the time the response arrives; returning here drops
                // the result.
                if (getMvpView() == null) return;
                // data.data goes to the view without a null check.
                getMvpView().safeExecute(view -> view.queryAiProductsByCate(data.data));
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> view.fail(code, msg));
            }
        });
    }

    /**
     * 查询二级分类
     * @param type
     */
    public void querySecondCatesByType(int type) {
        // Same flow as queryAiProductsByCate: the type is passed to the subscription, and failures
        // go to the same fail callback.
        AICourseSubscribe.newInstance().querySecondCatesByType(type).subscribe(new BaseObserver<HttpResult<List<CateTree>>>(disposables) {
            @Override
            public void onSuccess(HttpResult<List<CateTree>> data) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> view.querySecondCatesByType(data.data));
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> view.fail(code, msg));
            }
        });
    }
}
