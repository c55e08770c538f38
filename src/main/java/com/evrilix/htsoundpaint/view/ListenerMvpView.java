/*
 * Listening-area callbacks nested under a parent that declares nothing, so each nested interface
 * declares its own fail method. ListenListMvpView supplies default bodies that forward to
 * AudioListLoader together with the view itself, so its implementers need not write the two query
 * methods.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.model.bean.CategoryAlbum;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.module.audio.model.AudioLabelBean;

import java.util.List;

public interface ListenerMvpView extends BaseMvpView{

    /**
      * 视听说-按专辑查询接口
     */
    interface ListenSortMvpView extends ListenerMvpView{

        void fail(int failLevel, String failMessage);

        void categoryAlbumListSuccess(CategoryAlbum categoryAlbum);
    }


    /**
     * 视听说-自动加载更多接口
     */
    interface ListenMoreMvpView extends ListenerMvpView{

        void fail(int failLevel, String failMessage);

        void audioAndVideoMoreSuccess(List<HomeInfo.Album> cateResList);
    }


    /**
     * dg查询标签/查询音频专辑接口
     */
    interface ListenListMvpView extends ListenerMvpView{

        void fail(int failLevel, String failMessage);


        /**
         * Passes this view and the album to AudioListLoader; override it to handle the album
         * directly.
         */
        default void queryAudioList(AlbumInfo albumInfo) {
            AudioListLoader.queryAudioList(this, albumInfo);
        }

        /**
         * Same delegation for the label map; overriding one default does not change the other.
         */
        default void queryTtLabelList(AudioLabelBean resAlbumLabelMap) {
            AudioListLoader.queryTtLabelList(this, resAlbumLabelMap);
        }
    }


    /**
     *  【0-6岁】英文磨耳朵模块分类接口
     */
    interface ListenEnglishSortMvpView extends ListenerMvpView{

        void fail(int failLevel, String failMessage);

        void queryCateTreeSuccess(List<CateTree> cateTreeList);

    }
}
