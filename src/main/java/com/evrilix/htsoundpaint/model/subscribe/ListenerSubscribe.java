/*
 * Wraps audio and video listening API calls, such as album lists by category, searches and label
 * lookups, as RxJava Observables behind one shared instance from newInstance. Each method gets the
 * service through ApiUtil, passes its arguments straight through in order, and applies
 * BaseSubscribe.compose typed to its HttpResult. No state is kept, and the caller subscribes.
 */
package com.evrilix.htsoundpaint.model.subscribe;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.model.bean.CategoryAlbum;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.module.audio.model.AudioLabelBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 磨耳朵Subscribe
 */
public class ListenerSubscribe extends BaseSubscribe {

    public static ListenerSubscribe newInstance() {
        return SingletonHolder.instance;
    }

    public static class SingletonHolder {
        public static ListenerSubscribe instance = new ListenerSubscribe();

        private SingletonHolder() {
        }
    }

    /**
     * Passes gradId, eleId and catId on in that order. All are int, so a misordered call site
     * still compiles.
     */
    public Observable<HttpResult<CategoryAlbum>> categoryAlbumList(int gradId, int eleId, int catId) {
        return ApiUtil.getInstance().getApiService().categoryAlbumList(gradId, eleId, catId)
                .compose(BaseSubscribe.<HttpResult<CategoryAlbum>>compose());
    }

    /**
     * Passes audioType and isHot on as given and yields a list of HomeInfo.Album.
     */
    public Observable<HttpResult<List<HomeInfo.Album>>> audioAndVideoHome(int audioType, int isHot) {
        return ApiUtil.getInstance().getApiService().audioAndVideoHome(audioType, isHot)
                .compose(BaseSubscribe.<HttpResult<List<HomeInfo.Album>>>compose());
    }

    /**
     * Takes the same first three ids as categoryAlbumList, plus audioType and the name string. The
     * name is passed through without trimming or a null check.
     */
    public Observable<HttpResult<List<HomeInfo.Album>>> audioAndVideoSearch(int gradId, int eleId, int catId, int audioType,String name) {
        return ApiUtil.getInstance().getApiService().audioAndVideoSearch(gradId, eleId, catId, audioType,name)
                .compose(BaseSubscribe.<HttpResult<List<HomeInfo.Album>>>compose());
    }

    /**
     * Passes the map of named integer parameters through unchanged and yields a single AlbumInfo.
     */
    public Observable<HttpResult<AlbumInfo>> queryAudioList(Map<String, Integer> param) {
        return ApiUtil.getInstance().getApiService().queryAudioList(param)
                .compose(BaseSubscribe.<HttpResult<AlbumInfo>>compose());

    }

    /**
     * Takes no arguments and yields AudioLabelBean.
     */
    public Observable<HttpResult<AudioLabelBean>> queryTtLabelList() {
        return ApiUtil.getInstance().getApiService().queryTtLabelList()
                .compose(BaseSubscribe.<HttpResult<AudioLabelBean>>compose());

    }

    /**
     * Passes catId on and yields a list of CateTree, the same type that queryCateTree in
     * GuoxueSubscribe returns.
     */
    public Observable<HttpResult<List<CateTree>>> selectLabelByCateId(int catId) {
        return ApiUtil.getInstance().getApiService().selectLabelByCateId(catId)
                .compose(BaseSubscribe.<HttpResult<List<CateTree>>>compose());

    }
}
