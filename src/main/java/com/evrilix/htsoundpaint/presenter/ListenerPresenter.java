/*
 * Loads audio and video course listings through ListenerSubscribe for several listening screens
 * that share one ListenerMvpView-typed presenter. Each method casts the attached view to the
 * sub-interface its screen implements (ListenMoreMvpView, ListenSortMvpView or
 * ListenEnglishSortMvpView) before calling its success or fail method. A method must therefore be
 * called only from a screen whose view implements that sub-interface, or the cast throws
 * ClassCastException. A null view means the result is dropped.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.model.bean.CategoryAlbum;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.subscribe.ListenerSubscribe;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.view.ListenerMvpView;

import java.util.List;

public class ListenerPresenter extends BasePresenter<ListenerMvpView> {

    /**
     * 音视频课程首页 更多（视频缩略图）
     */
    public void audioAndVideoHome(int pageNum, int pageSize) {
        ListenerSubscribe.newInstance().audioAndVideoHome(pageNum, pageSize)
                .subscribe(new BaseObserver<HttpResult<List<HomeInfo.Album>>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<List<HomeInfo.Album>> result) {
                        if (null == getMvpView()) {
                            return;
                        }
                        // Both paged listing methods feed the same audioAndVideoMoreSuccess
                        // callback, so the view cannot tell from the callback which request
                        // produced the page.
                        getMvpView().safeExecute(view -> ((ListenerMvpView.ListenMoreMvpView) view).audioAndVideoMoreSuccess(result.data));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null == getMvpView()) {
                            return;
                        }
                        // Failure also goes through the cast, so a mismatched view breaks on
                        // errors as well as on success.
                        getMvpView().safeExecute(view -> ((ListenerMvpView.ListenMoreMvpView) view).fail(code,msg));
                    }
                });
    }

    /**
     * 分页查询音视频(微课)课程信息  这里sortType排序 根据创建时间最新请传2
     *
     * @param pageNum  pageNum
     * @param pageSize pageSize
     * @param sortType sortType: 0 => asc, 1 => desc, 2 => 创建时间最新
     * @param tagIdList  tagIds: 传递多个ID逗号,分割
     */
    public void audioAndVideoSearch(int pageNum, int pageSize, int sortType, List<Integer> tagIdList) {
        MMKVUtils mmkvUtils = MMKVUtils.getInstance();
        int cateId = mmkvUtils.getChild().getChildid();
        // The tag id list is turned into one comma-joined string, the form the javadoc gives for
        // tagIds, before it is sent.
        String tagIds = StringUtil.join(tagIdList, ",");
        // The third argument is fixed at 15 for every search; pageNum, pageSize, sortType and the
        // joined tag string come from the caller.
        ListenerSubscribe.newInstance().audioAndVideoSearch(pageNum, pageSize, 15, sortType, tagIds)
                .subscribe(new BaseObserver<HttpResult<List<HomeInfo.Album>>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<List<HomeInfo.Album>> result) {
                        if (null == getMvpView()) {
                            return;
                        }
                        getMvpView().safeExecute(view -> ((ListenerMvpView.ListenMoreMvpView) view).audioAndVideoMoreSuccess(result.data));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null == getMvpView()) {
                            return;
                        }
                        getMvpView().safeExecute(view -> ((ListenerMvpView.ListenMoreMvpView) view).fail(code,msg));
                    }
                });
    }


    /**
     * 音视频首页按专辑
     */
    public void categoryAlbumList(int pageNum, int pageSize) {
        // The third argument is fixed at 10 on every call, so only the page number and page size
        // vary.
        ListenerSubscribe.newInstance().categoryAlbumList(pageNum, pageSize, 10)
                .subscribe(new BaseObserver<HttpResult<CategoryAlbum>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<CategoryAlbum> result) {
                        if (null == getMvpView()) {
                            return;
                        }
                        // The result is a single CategoryAlbum object rather than a list, and it
                        // goes to the sort screen's callback.
                        getMvpView().safeExecute(view -> ((ListenerMvpView.ListenSortMvpView) view).categoryAlbumListSuccess(result.data));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null == getMvpView()) {
                            return;
                        }
                        getMvpView().safeExecute(view -> ((ListenerMvpView.ListenSortMvpView) view).fail(code,msg));
                    }
                });
    }

    /**
     * 根据课程CateId查询课程标签
     */
    public void selectLabelByCateId(int cateId) {
        // The cateId here comes from the caller, unlike the searches in this package that read the
        // child id from MMKV.
        ListenerSubscribe.newInstance().selectLabelByCateId(cateId)
                .subscribe(new BaseObserver<HttpResult<List<CateTree>>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<List<CateTree>> result) {
                        if (null == getMvpView()) {
                            return;
                        }
                        // Labels arrive as CateTree nodes and reach the English sort screen
                        // through queryCateTreeSuccess.
                        getMvpView().safeExecute(view -> ((ListenerMvpView.ListenEnglishSortMvpView) view).queryCateTreeSuccess(result.data));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null == getMvpView()) {
                            return;
                        }
                        getMvpView().safeExecute(view -> ((ListenerMvpView.ListenEnglishSortMvpView) view).fail(code,msg));
                    }
                });
    }
}
