/*
 * Study-area callbacks nested under a parent that declares fail, which every nested view inherits.
 * The name setPlayHistory recurs: it takes a list of AlbumInfo.Book in two views and a ReadRecord
 * in RecordMvpView.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.BookStudy;
import com.evrilix.htsoundpaint.model.bean.CollectBean;
import com.evrilix.htsoundpaint.model.bean.ReadRecord;

import java.util.List;

public interface StudyBaseMvpView extends BaseMvpView{

    void fail(int failLevel, String failMessage);

    interface StudyMvpView extends StudyBaseMvpView{

        void setBookShelf(List<AlbumInfo> albumList);

        void setPlayHistory(List<AlbumInfo.Book> bookList);

        void setGuessLike(List<AlbumInfo> albumList);

        void getBookHouse(BookStudy bookStudy);

        /**
         * Each section has its own no-data callback, so the screen can report an empty history,
         * shelf or liked list independently.
         */
        void notDataForHistory();

        void notDataForShelf();

        void notDataLike();

    }

    interface RecentReadMvpView extends StudyBaseMvpView{

        void setPlayHistory(List<AlbumInfo.Book> bookList);


    }

    interface RecordMvpView extends StudyBaseMvpView{

        void setPlayHistory(ReadRecord readRecord);


    }

    interface CollectMvpView extends StudyBaseMvpView{

        void getFavorites(CollectBean collectBean);


    }

    interface CollectMoreMvpView extends StudyBaseMvpView{

        /**
         * This takes a list of CollectBean.Collect, the nested item type, rather than a whole
         * CollectBean.
         */
        void getFavoritesMore(List<CollectBean.Collect> collectBean);

    }
}
