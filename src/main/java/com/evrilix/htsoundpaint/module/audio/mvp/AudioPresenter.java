/*
 * Fetches listen labels and audio or album lists over the network, hands the results to the
 * attached view, and flattens label groups into adapter rows. Each request subscribes with a
 * BaseObserver built on the presenter's disposables. Results are dropped when no view is attached.
 * The view is cast to ListenListMvpView, so the attached view must implement that sub-interface or
 * the callback throws.
 */
package com.evrilix.htsoundpaint.module.audio.mvp;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.subscribe.AlbumSubscribe;
import com.evrilix.htsoundpaint.model.subscribe.ListenerSubscribe;
import com.evrilix.htsoundpaint.module.audio.model.AudioLabel;
import com.evrilix.htsoundpaint.module.audio.model.AudioLabelBean;
import com.evrilix.htsoundpaint.module.audio.model.AudioLabelType;
import com.evrilix.htsoundpaint.presenter.BaseObserver;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.ListenerMvpView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudioPresenter extends BasePresenter<ListenerMvpView> {
    /**
     * 将音频标签分类转换为分组标题和标签条目，checkId 对应的标签设为选中
     */
    public List<ProviderMultiEntity> getCateList(List<AudioLabelType> labelTypeList, int checkId) {
        List<ProviderMultiEntity> list = new ArrayList<>(); //装配器list
        // Example: group A with labels 5 and 7, then group B with no labels, and checkId 7 give
        // the rows: title A, label 5 unselected, label 7 selected, title B. An empty input gives
        // an empty list, and a null input throws.
        for (AudioLabelType item : labelTypeList) {
            list.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_TITLE, item)); //分组标题
            List<AudioLabel> labelList = item.getLabelList();
            if (labelList != null && labelList.size() > 0) {
                for (AudioLabel it : labelList) {
                    // This writes the selected flag on the caller's own label objects, and every
                    // label is reset. Calling again with another checkId moves the selection, and
                    // an id that matches nothing leaves all labels unselected.
                    it.setSel(checkId == it.getLabelId());
                    list.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_THREE_COLUMN, it)); //标签条目
                }
            }
        }
        return list;
    }


    /**
     * 听读标签
     */
    public void queryTtLabelList() {
        ListenerSubscribe.newInstance().queryTtLabelList().subscribe(new BaseObserver<HttpResult<AudioLabelBean>>(disposables) {
            @Override
            public void onSuccess(HttpResult<AudioLabelBean> result) {
                if (getMvpView() == null) return;
                // Hands the label groups to the view, where getCateList can flatten them for
                // display.
                getMvpView().safeExecute(view -> ((ListenerMvpView.ListenListMvpView) view)
                        .queryTtLabelList(result.data));
            }

            @Override
            public void onFailure(int status, String msg) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> ((ListenerMvpView.ListenListMvpView) view)
                        .fail(status, msg));
            }
        });
    }

    /**
     * @param labelId 小于 0 时不按标签筛选
     */
    public void queryAudioList(int labelId) {
        Map<String, Integer> map = new HashMap<>();
        // labelId 0 is sent as a filter; -1 leaves the map empty, so the request carries no
        // labelId.
        if (labelId >= 0) map.put("labelId", labelId);
        ListenerSubscribe.newInstance().queryAudioList(map).subscribe(new BaseObserver<HttpResult<AlbumInfo>>(disposables) {
            @Override
            public void onSuccess(HttpResult<AlbumInfo> result) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> ((ListenerMvpView.ListenListMvpView) view)
                        .queryAudioList(result.data));
            }

            @Override
            public void onFailure(int status, String msg) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> ((ListenerMvpView.ListenListMvpView) view)
                        .fail(status, msg));
            }
        });
    }

    public void getAlbumInfo(int labelId, Integer albumId) {
        // Read at call time, so a child switch made before the call is reflected in the request.
        int childId = MMKVUtils.getInstance().getChildId();
        // Besides the ids, the request passes the fixed values 1 and 10000.
        AlbumSubscribe.newInstance().getAlbumInfo(labelId, childId, 1, 10000, albumId)
                .subscribe(new BaseObserver<HttpResult<AlbumInfo>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<AlbumInfo> result) {
                        if (getMvpView() == null) return;
                        // Results go to the same queryAudioList callback that queryAudioList uses,
                        // so the view cannot tell which of the two requests produced them.
                        getMvpView().safeExecute(view -> ((ListenerMvpView.ListenListMvpView) view)
                                .queryAudioList(result.data));
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((ListenerMvpView.ListenListMvpView) view)
                                .fail(status, msg));
                    }
                });
    }


}
