/*
 * Loads lists of ProductAlbum items through BookSubscribe for the book list view: either the
 * albums of a course or the albums for a user id. Each request has its own success method on the
 * view, queryProductAlbums or getMyProductAlbum, but both report errors through the same fail
 * method. Every callback checks for an attached view before calling it through safeExecute.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.ViewRunnable;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.ProductAlbum;
import com.evrilix.htsoundpaint.model.subscribe.BookSubscribe;
import com.evrilix.htsoundpaint.view.EBookMvpView;

import java.util.List;

public class EBookListPresenter extends BasePresenter<EBookMvpView.BookListMvpView> {

    /**
     * 根据课程id获取电子绘本列表
     * @param courseId  课程ID
     */
    public void queryProductAlbums(int courseId) {
        // courseId is forwarded unchanged, and the observer is given the presenter's disposables
        // container.
        BookSubscribe.newInstance().queryProductAlbums(courseId).subscribe(new BaseObserver<HttpResult<List<ProductAlbum>>>(disposables) {
            @Override
            public void onSuccess(HttpResult<List<ProductAlbum>> httpResult) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(new ViewRunnable<EBookMvpView.BookListMvpView>() {
                    @Override
                    public void run(EBookMvpView.BookListMvpView view) {
                        view.queryProductAlbums(httpResult.data);
                    }
                });
            }

            @Override
            public void onFailure(final int code, final String message) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(new ViewRunnable<EBookMvpView.BookListMvpView>() {
                    @Override
                    public void run(EBookMvpView.BookListMvpView view) {
                        view.fail(code, message);
                    }
                });
            }
        });
    }

    /**
     * 获取用户购买的电子绘本
     * @param userId    用户ID
     */
    public void getMyProductAlbum(int userId) {
        // Unlike CourseListPresenter.myCourse, the user id is a parameter here rather than read
        // from MMKVUtils, so the caller decides whose albums are fetched.
        BookSubscribe.newInstance().getMyProductAlbum(userId).subscribe(new BaseObserver<HttpResult<List<ProductAlbum>>>(disposables) {
            @Override
            public void onSuccess(HttpResult<List<ProductAlbum>> httpResult) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(new ViewRunnable<EBookMvpView.BookListMvpView>() {
                    @Override
                    public void run(EBookMvpView.BookListMvpView view) {
                        view.getMyProductAlbum(httpResult.data);
                    }
                });
            }

            @Override
            public void onFailure(final int code, final String message) {
                // Because fail is shared with queryProductAlbums, a view that runs both requests
                // cannot tell from the callback which one failed.
                if (getMvpView() == null) return;
                getMvpView().safeExecute(new ViewRunnable<EBookMvpView.BookListMvpView>() {
                    @Override
                    public void run(EBookMvpView.BookListMvpView view) {
                        view.fail(code, message);
                    }
                });
            }
        });
    }
}
