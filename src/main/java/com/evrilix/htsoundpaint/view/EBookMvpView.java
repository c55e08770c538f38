/*
 * E-book callbacks nested under a parent that declares fail. Most nested views extend that parent,
 * but CollectMvpView and ReadMvpView extend BaseMvpView directly and so have no fail method. Some
 * nested views redeclare fail with @Override, which adds nothing to the contract.
 */
package com.evrilix.htsoundpaint.view;

import android.content.Intent;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.AudioUrlScoreRecord;
import com.evrilix.htsoundpaint.model.bean.BookAudioDTO;
import com.evrilix.htsoundpaint.model.bean.BookEndRes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.EBookShare;
import com.evrilix.htsoundpaint.model.bean.ProductAlbum;

import java.util.List;

public interface EBookMvpView extends BaseMvpView {

    void fail(int failLevel, String failMessage);

    interface BookInfoMpvView extends EBookMvpView {
        /**
         * Besides the inherited fail, this view has a separate getBookFail with the same
         * parameters, so it must implement both.
         */
        void getBookSuccess(EBook productAlbum);

        void getBookFail(int failLevel, String failMessage);
    }

    interface BookListMvpView extends EBookMvpView {
        void queryProductAlbums(List<ProductAlbum> productAlbums);

        void getMyProductAlbum(List<ProductAlbum> productAlbums);
    }


    interface BookShareMvpView extends EBookMvpView {
        void getBookShareSuccess(EBookShare eBookShare);

        @Override
        void fail(int failLevel, String failMessage);
    }

    interface BookReadView extends EBookMvpView {
        /**
         * Reports which page index was saved for which book id.
         */
        void saveIdxSuccess(int bookId, int pageIdx);

        @Override
        void fail(int failLevel, String failMessage);
    }

    interface CollectMvpView extends BaseMvpView {

        void operFavoritesSuccess();

    }

    interface DubbingRecordView extends EBookMvpView {

        /**
         * The boolean flag and the audio DTO arrive together in one callback.
         */
        void saveVaryBookVideo(boolean isB, BookAudioDTO bookAudioDTO);

        void selectVideoByBookId(List<AudioUrlScoreRecord> audioList);

    }

    interface ReadMvpView extends BaseMvpView {
        /**
         * Same signature as AudioMvpView.setOperationForBroad.
         */
        void setOperationForBroad(Intent intent);
    }

    interface ReadCompletedView extends EBookMvpView {

        void getBookEndRes(BookEndRes bookEndRes);

        @Override
        void fail(int failLevel, String failMessage);
    }
}
