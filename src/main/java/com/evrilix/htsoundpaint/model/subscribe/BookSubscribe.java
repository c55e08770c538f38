/*
 * Gathers the picture-book endpoints behind one shared instance. These cover configuration,
 * favorites, bookshelf, reading progress, quizzes, sharing, reading works, label search and prize
 * info. Every method obtains the API service from ApiUtil when called and passes its arguments
 * through without checks. It then applies compose(), so the request is subscribed on an io thread
 * and results arrive on the main thread. Nothing is cached between calls.
 */
package com.evrilix.htsoundpaint.model.subscribe;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.Book;
import com.evrilix.htsoundpaint.model.bean.BookEndRes;
import com.evrilix.htsoundpaint.model.bean.BookQuizShare;
import com.evrilix.htsoundpaint.model.bean.BookShare;
import com.evrilix.htsoundpaint.model.bean.BookStudy;
import com.evrilix.htsoundpaint.model.bean.BrainChallenge;
import com.evrilix.htsoundpaint.model.bean.CollectBean;
import com.evrilix.htsoundpaint.model.bean.ConfigBean;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.EBookShare;
import com.evrilix.htsoundpaint.model.bean.ProductAlbum;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.ReadRecord;
import com.evrilix.htsoundpaint.module.read.model.AlbumListByAlbumModelType;
import com.evrilix.htsoundpaint.module.read.model.BookEndPrize;
import com.evrilix.htsoundpaint.module.read.model.BookReadWorkDTO;
import com.evrilix.htsoundpaint.module.read.model.LibraryBook;
import com.evrilix.htsoundpaint.module.read.model.ReadWork;
import com.evrilix.htsoundpaint.module.read.model.TypeLabel;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 绘本订阅类
 */

public class BookSubscribe extends BaseSubscribe {

    //==============Instance================
    public static class SingletonHolder {

        public static BookSubscribe instance = new BookSubscribe();

        private SingletonHolder() {}
    }

    /**
     * Returns the instance built once when SingletonHolder is first loaded.
     */
    public static BookSubscribe newInstance() {

        return SingletonHolder.instance;
    }

    public Observable<HttpResult<List<ConfigBean>>> config() {
        return ApiUtil.getInstance().getApiService().config().compose(compose());
    }

    /**
     * getFavorites returns a CollectBean summary, while getFavoritesMore pages through
     * CollectBean.Collect entries using page and pageSize.
     */
    public Observable<HttpResult<CollectBean>> getFavorites(int userId) {
        return ApiUtil.getInstance().getApiService().getFavorites(userId).compose(compose());
    }

    /**
     * Yields AlbumInfo.Book entries rather than the top-level Book type that myBookShelf returns.
     */
    public Observable<HttpResult<List<AlbumInfo.Book>>> getRecentReading(int userId) {
        return ApiUtil.getInstance().getApiService().getRecentReading(userId).compose(compose());
    }

    public Observable<HttpResult<List<Book>>> myBookShelf(int userId) {
        return ApiUtil.getInstance().getApiService().myBookShelf(userId).compose(compose());
    }

    public Observable<HttpResult<Book>> booksDetail(int bookId) {
        return ApiUtil.getInstance().getApiService().booksDetail(bookId).compose(compose());
    }

    public Observable<HttpResult<List<ProductAlbum>>> getMyProductAlbum(int userId) {
        return ApiUtil.getInstance().getApiService().getMyProductAlbum(userId).compose(compose());
    }

    /**
     * Takes the same userId and returns the same List<ProductAlbum> type as getMyProductAlbum, but
     * calls a separate endpoint.
     */
    public Observable<HttpResult<List<ProductAlbum>>> queryProductAlbums(int userId) {
        return ApiUtil.getInstance().getApiService().queryProductAlbums(userId).compose(compose());
    }

    public Observable<HttpResult<List<CollectBean.Collect>>> getFavoritesMore(int userId, int page, int pageSize) {
        return ApiUtil.getInstance().getApiService().getFavoritesMore(userId, page, pageSize).compose(compose());
    }

    public Observable<HttpResult<ReadRecord>> queryRecentVisit(int userId) {
        return ApiUtil.getInstance().getApiService().queryRecentVisit(userId).compose(compose());
    }

    /**
     * The parameter map is forwarded as-is, so its keys must match what the scan endpoint reads;
     * no key is added here.
     */
    public Observable<HttpResult<Book>> scanBookDetail(Map<String, String> parameters) {
        return ApiUtil.getInstance().getApiService().scanBookDetail(parameters).compose(compose());
    }

    public Observable<HttpResult<List<BrainChallenge>>> scanBookDetailQuizs(int userId, int bookId) {
        return ApiUtil.getInstance().getApiService().scanBookDetailQuizs(userId, bookId).compose(compose());
    }

    /**
     * Returns a raw HttpResult, so no typed payload comes back with the saved position.
     */
    public Observable<HttpResult> saveIdx(int userId, int bookId, int albumId, int idx) {
        return ApiUtil.getInstance().getApiService().saveIdx(userId, bookId, albumId, idx).compose(compose());
    }

    public Observable<HttpResult<EBook>> getBookInfo(int bookId, int albumId, int userId) {
        return ApiUtil.getInstance().getApiService().getBookInfo(bookId, albumId, userId).compose(compose());
    }

    /**
     * Unlike queryRecentVisit, this call takes no userId; it sends only the book, album and page
     * number.
     */
    public Observable<HttpResult> insertRecentVisit(int bookId, int albumId, int pageNo) {
        return ApiUtil.getInstance().getApiService().insertRecentVisit(bookId, albumId, pageNo).compose(compose());
    }

    public Observable<HttpResult<EBookShare>> getBookShareInfo(int bookId, int userId) {
        return ApiUtil.getInstance().getApiService().getBookShareInfo(bookId, userId).compose(compose());
    }

    public Observable<HttpResult<BookShare>> scanBookShare(int bookId) {
        return ApiUtil.getInstance().getApiService().scanBookShare(bookId).compose(compose());
    }

    public Observable<HttpResult<BookQuizShare>> getBookQuizShareInfo(int quizId, int userId) {
        return ApiUtil.getInstance().getApiService().getBookQuizShareInfo(quizId, userId).compose(compose());
    }

    public Observable<HttpResult<ReadWork>> queryMyReadWorks(int userId, int pageNo) {
        return ApiUtil.getInstance().getApiService().queryMyReadWorks(userId, pageNo).compose(compose());
    }

    /**
     * The payload is a boxed Integer; if it is null, auto-unboxing it into an int throws
     * NullPointerException.
     */
    public Observable<HttpResult<Integer>> finishQuiz(int bookId, int albumId, int userId, int likeNums) {
        return ApiUtil.getInstance().getApiService().finishQuiz(bookId, albumId, userId, likeNums).compose(compose());
    }

    public Observable<HttpResult<BookEndRes>> queryBookEndRes(int bookId, int userId) {
        return ApiUtil.getInstance().getApiService().queryBookEndRes(bookId, userId).compose(compose());
    }

    /**
     * Although named finishRead here, it forwards to the service's finishBook, sending the Integer
     * map together with the reading-work DTO.
     */
    public Observable<HttpResult<BookEndRes>> finishRead(Map<String, Integer> parameters, BookReadWorkDTO bookReadWorkDTO) {
        return ApiUtil.getInstance().getApiService().finishBook(parameters, bookReadWorkDTO).compose(compose());
    }

    public Observable<HttpResult<List<Quize>>> queryBookQuiz(int bookId) {
        return ApiUtil.getInstance().getApiService().queryBookQuiz(bookId).compose(compose());
    }

    /**
     * Takes an id named bookId and returns List<Quize> like queryBookQuiz, but calls the
     * resource-quiz endpoint.
     */
    public Observable<HttpResult<List<Quize>>> queryResourceQuiz(int bookId) {
        return ApiUtil.getInstance().getApiService().queryResourceQuiz(bookId).compose(compose());
    }

    /**
     * params is a nested List<List<Integer>> passed unchanged, so its grouping is whatever the
     * endpoint defines. The Chinese-library variant inserts a probeId between pageSize and params.
     */
    public Observable<HttpResult<LibraryBook>> searchBookByLabels(int pageSize, List<List<Integer>> params) {
        return ApiUtil.getInstance().getApiService().searchBookByLabels(pageSize, params).compose(compose());
    }

    public Observable<HttpResult<TypeLabel>> querySearchLabels() {
        return ApiUtil.getInstance().getApiService().querySearchLabels().compose(compose());
    }

    public Observable<HttpResult<AlbumListByAlbumModelType>> getAlbumListByAlbumModelType(int type) {
        return ApiUtil.getInstance().getApiService().getAlbumListByAlbumModelType(type).compose(compose());
    }

    /**
     * Returns the same TypeLabel type as querySearchLabels, from a separate endpoint.
     */
    public Observable<HttpResult<TypeLabel>> querySearchLabelsForChinese() {
        return ApiUtil.getInstance().getApiService().querySearchLabelsForChinese().compose(compose());
    }

    public Observable<HttpResult<LibraryBook>> searchBookByLabelsForChineseLibray(int pageSize, int probeId, List<List<Integer>> params) {
        return ApiUtil.getInstance().getApiService().searchBookByLabelsForChineseLibray(pageSize, probeId, params).compose(compose());
    }

    /**
     * queryBookPrizeInfo and queryBookEndRes take the same bookId and userId but return different
     * types from different endpoints.
     */
    public Observable<HttpResult<BookEndPrize>> queryBookPrizeInfo(int bookId, int userId) {
        return ApiUtil.getInstance().getApiService().queryBookPrizeInfo(bookId, userId).compose(compose());
    }

    public Observable<HttpResult<BookStudy>> getBookHouse(int userId) {
        return ApiUtil.getInstance().getApiService().getBookHouse(userId).compose(compose());
    }
}
