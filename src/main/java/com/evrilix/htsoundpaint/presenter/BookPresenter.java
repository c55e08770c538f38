/*
 * Loads book data for the book screens. Each request method gets an Observable from a new
 * BookSubscribe, subscribes a BaseObserver that shares the presenter's disposables, and forwards
 * the outcome to the attached view. Successes go through a narrower view interface nested in
 * BookMvpView, chosen per request, while failures all go to the common fail(code, msg). Both paths
 * first check that a view is attached and then run inside safeExecute. getDrawableId is a plain
 * lookup from an item type to an icon.
 */
package com.evrilix.htsoundpaint.presenter;

import android.text.TextUtils;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.Book;
import com.evrilix.htsoundpaint.model.bean.BookQuizShare;
import com.evrilix.htsoundpaint.model.bean.BookShare;
import com.evrilix.htsoundpaint.model.bean.BrainChallenge;
import com.evrilix.htsoundpaint.model.bean.ConfigBean;
import com.evrilix.htsoundpaint.model.subscribe.BookSubscribe;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.BookMvpView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookPresenter extends BasePresenter<BookMvpView> {
    /**
     * Requests the shelf for the given child. On success the view must implement BookShelfMvpView,
     * since the cast inside the lambda throws ClassCastException otherwise.
     */
    public void myBookShelf(int childId) {
        BookSubscribe.newInstance().myBookShelf(childId).subscribe(new BaseObserver<HttpResult<List<Book>>>(disposables) {
            @Override
            public void onSuccess(HttpResult<List<Book>> response) {
                if (getMvpView() != null) {
                    getMvpView().safeExecute(bookMvpView -> ((BookMvpView.BookShelfMvpView)bookMvpView).myBookShelf(response.data));
                }
            }

            @Override public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    // Failures need only the base BookMvpView, so they reach the view without any
                    // cast.
                    getMvpView().safeExecute(bookMvpView -> bookMvpView.fail(code, msg));
                }
            }
        });
    }

    /**
     * Fetches one book by id and reports it through BookDetailMvpView.booksDetail. scanBookDetail
     * uses the same callback, so the detail view cannot tell which request produced the book.
     */
    public void booksDetail(int id){
        BookSubscribe.newInstance().booksDetail(id).subscribe(new BaseObserver<HttpResult<Book>>(disposables) {
            @Override
            public void onSuccess(HttpResult<Book> response) {
                if (getMvpView() != null) {
                    getMvpView().safeExecute(bookMvpView -> ((BookMvpView.BookDetailMvpView)bookMvpView).booksDetail(response.data));
                }
            }

            @Override public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().safeExecute(bookMvpView -> bookMvpView.fail(code, msg));
                }

            }
        });
    }

    public void scanBookDetail(String scanText, String shortLink){
        // Only a non-empty shortLink is sent, while scanText is always put, even when it is null
        // or empty.
        Map<String, String> mp = new HashMap<>();
        mp.put("scanText", scanText);
        if(!TextUtils.isEmpty(shortLink)){
            mp.put("shortLink", shortLink);
        }
        BookSubscribe.newInstance().scanBookDetail(mp).subscribe(new BaseObserver<HttpResult<Book>>(disposables) {
            @Override
            public void onSuccess(HttpResult<Book> response) {
                if (getMvpView() != null) {
                    getMvpView().safeExecute(bookMvpView -> ((BookMvpView.BookDetailMvpView)bookMvpView).booksDetail(response.data));
                }
            }

            @Override public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().safeExecute(bookMvpView -> bookMvpView.fail(code, msg));
                }

            }
        });
    }

    public void scanBookDetailQuizs(int scanBookId){
        // The child id comes from MMKVUtils storage rather than from the caller, so it reflects
        // whichever child is stored when this runs.
        int childId = MMKVUtils.getInstance().getChildId();
        BookSubscribe.newInstance().scanBookDetailQuizs(childId,scanBookId).subscribe(new BaseObserver<HttpResult<List<BrainChallenge>>>(disposables) {
            @Override
            public void onSuccess(HttpResult<List<BrainChallenge>> response) {
                if (getMvpView() != null) {
                    getMvpView().safeExecute(bookMvpView -> ((BookMvpView.BrainChallengeMvpView)bookMvpView).getBookDetailQuizs(response.data));
                }
            }

            @Override public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().safeExecute(bookMvpView -> bookMvpView.fail(code, msg));
                }

            }
        });
    }

    /**
     * The initial value is always overwritten, because the default branch catches every type not
     * listed. For example, type 1 or 0 gives tingyinpin, 3 gives lianyilian, and 5 and 6 share
     * huodongshouce.
     */
    public int getDrawableId(int type){
        int drawableId=R.mipmap.huodongshouce;
        switch (type){
            default://音频
                drawableId=R.mipmap.tingyinpin;
                break;
            case 2://视频
                drawableId=R.mipmap.kanshipin;
                break;
            case 3://答题
                drawableId=R.mipmap.lianyilian;
                break;
            case 4://游戏
                drawableId=R.mipmap.wanyouxi;
                break;
            case 6://手册
                drawableId=R.mipmap.huodongshouce;
                break;
            case 5://活动
                drawableId=R.mipmap.huodongshouce;
                break;
        }
        return drawableId;
    }

    /**
     * Fetches share data for a scanned book and hands it to BookShareMvpView.getBookShareSuccess.
     */
    public void getBookShareInfo(int scanBookId) {
        BookSubscribe.newInstance().scanBookShare(scanBookId).subscribe(new BaseObserver<HttpResult<BookShare>>(disposables) {

            @Override
            public void onSuccess(HttpResult<BookShare> response) {
                if (getMvpView() != null) {
                    getMvpView().safeExecute(bookMvpView -> ((BookMvpView.BookShareMvpView)bookMvpView).getBookShareSuccess(response.data));
                }
            }

            @Override public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().safeExecute(bookMvpView -> bookMvpView.fail(code, msg));
                }

            }
        });
    }

    /**
     * Overrides the BasePresenter config request. The result list goes to ConfigMvpView, so the
     * attached view must implement that interface.
     */
    @Override
    public void getConifg(){
        BookSubscribe.newInstance().config().subscribe(new BaseObserver<HttpResult<List<ConfigBean>>>(disposables) {
            @Override
            public void onSuccess(HttpResult<List<ConfigBean>> response) {
                if (getMvpView() != null) {
                    getMvpView().safeExecute(bookMvpView -> ((BookMvpView.ConfigMvpView)bookMvpView).getConfigSuccess(response.data));
                }

            }

            @Override public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().safeExecute(bookMvpView -> bookMvpView.fail(code, msg));
                }


            }
        });
    }

    /**
     * Works like getBookShareInfo but for one quiz of the book. Its success callback has the same
     * name but belongs to the separate BookQuizShareMvpView interface.
     */
    public void getBookQuizShareInfo(int scanBookId, int quizId) {
        BookSubscribe.newInstance().getBookQuizShareInfo(scanBookId,quizId).subscribe(new BaseObserver<HttpResult<BookQuizShare>>(disposables) {

            @Override
            public void onSuccess(HttpResult<BookQuizShare> response) {
                if (getMvpView() != null) {
                    getMvpView().safeExecute(bookMvpView -> ((BookMvpView.BookQuizShareMvpView)bookMvpView).getBookShareSuccess(response.data));
                }
            }

            @Override public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().safeExecute(bookMvpView -> bookMvpView.fail(code, msg));
                }
            }
        });
    }
}
