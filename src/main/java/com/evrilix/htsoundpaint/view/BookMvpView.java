/*
 * Book-area callbacks: the outer interface declares fail, and each nested interface extends it
 * with the success callback for one request, so every nested view must also handle failures. A
 * class implementing several nested views shares a single fail method among them.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.Book;
import com.evrilix.htsoundpaint.model.bean.BookQuizShare;
import com.evrilix.htsoundpaint.model.bean.BookShare;
import com.evrilix.htsoundpaint.model.bean.BrainChallenge;
import com.evrilix.htsoundpaint.model.bean.ConfigBean;
import com.evrilix.htsoundpaint.module.read.model.AlbumListByAlbumModelType;
import com.evrilix.htsoundpaint.module.read.model.BookEndPrize;
import com.evrilix.htsoundpaint.module.read.model.LibraryBook;
import com.evrilix.htsoundpaint.module.read.model.ReadWork;
import com.evrilix.htsoundpaint.module.read.model.TypeLabel;

import java.util.List;

public interface BookMvpView extends BaseMvpView{

    void fail(int failLevel, String failMessage);

    /**
     * banner 和 每日推荐
     */
    interface ConfigMvpView extends BookMvpView{

        void getConfigSuccess(List<ConfigBean> configList);

    }

    /**
     * 书籍详情脑王挑战接口
     */
    interface BrainChallengeMvpView extends BookMvpView{

        void getBookDetailQuizs(List<BrainChallenge> brainChallengeList);

    }


    /**
     * 查询我家书架
     */
    interface BookShelfMvpView extends BookMvpView{

        /**
         * The shelf arrives as a list of Book; how an empty list is shown is left to the
         * implementer.
         */
        void myBookShelf(List<Book> bookList);

    }

    /**
     * 书籍详情
     */
    interface BookDetailMvpView extends BookMvpView{

        void booksDetail(Book book);

    }


    /**
     * 书籍分享
     */
    interface BookShareMvpView extends BookMvpView {

        void getBookShareSuccess(BookShare bookShare);

    }

    /**
     * 书籍-脑王挑战分享
     */
    interface BookQuizShareMvpView extends BookMvpView {

        /**
         * This shares the name getBookShareSuccess with BookShareMvpView but takes BookQuizShare,
         * so a class implementing both gets two overloads rather than one method.
         */
        void getBookShareSuccess(BookQuizShare bookQuizShare);

    }

    /**
     * 查询标签接口
     */
    interface LibraryMvpView extends BookMvpView {

        /**
         * The label query and the label-based book search report through separate callbacks, each
         * with its own result type.
         */
        void querySearchLabels(TypeLabel typeLabel);

        void searchBookByLabels(LibraryBook libraryBook);
    }


    /**
     * 我的作品墙
     */
    interface MyWorkMvpView extends BookMvpView {

        void queryMyReadWorks(ReadWork readWork);

    }

    /**
     * 阅读成长墙-领取奖品状态
     */
    interface BookPrizeMvpView extends BookMvpView {

        /**
         * The prize state arrives as a single BookEndPrize object; failures still go to the
         * inherited fail.
         */
        void queryBookPrizeInfo(BookEndPrize bookEndPrize);
    }

    /**
     * 根据专辑模式查询专辑列表接口
     */
    interface BookAlbumModelMvpView extends BookMvpView {

        void getAlbumListByAlbumModelType(AlbumListByAlbumModelType albumList);
    }
}
