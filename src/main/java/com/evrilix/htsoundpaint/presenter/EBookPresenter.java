/*
 * Fetches book data through BookSubscribe and AlbumSubscribe and hands each result to the attached
 * view, cast to whichever EBookMvpView sub-interface that call targets. The book's pages, read
 * once from a zip file, are cached in mBookPageList by getBookJson or getBookJsonForRead; the
 * playback methods then pack that cached list into Intents. Every playback Intent carries the
 * current action string and an integer page_reader code, and goes to the view's
 * setOperationForBroad, so setAction should be called before any playback method. clickItem and
 * getRankTypeList map a rank type to an activity class and an icon, and the icon choice also
 * depends on the type field.
 */
package com.evrilix.htsoundpaint.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.BookEndRes;
import com.evrilix.htsoundpaint.model.bean.BookPage;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.EBookShare;
import com.evrilix.htsoundpaint.model.subscribe.AlbumSubscribe;
import com.evrilix.htsoundpaint.model.subscribe.BookSubscribe;
import com.evrilix.htsoundpaint.module.read.model.BookReadWorkDTO;
import com.evrilix.htsoundpaint.module.read.model.RankType;
import com.evrilix.htsoundpaint.module.read.ui.BookReadLinkActivity;
import com.evrilix.htsoundpaint.module.read.ui.ReadQuizActivity;
import com.evrilix.htsoundpaint.module.read.ui.ReadStoryActivity;
import com.evrilix.htsoundpaint.module.read.ui.ReadVideoActivity;
import com.evrilix.htsoundpaint.module.read.ui.ReadingAloudActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.BookReadChapterActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.BookReadDoubleActivity;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.EBookMvpView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class EBookPresenter extends BasePresenter<EBookMvpView> {

    /**
     * Put on every playback Intent as its action; it stays at the empty default until setAction is
     * called.
     */
    private String action = "";
    /**
     * Read only by getLinkIcon for rank types 2 and 4: a value of 1 picks the read_c_* icons, and
     * any other value picks the read_link_* ones.
     */
    private int type = 1;
    /**
     * Page cache shared by both loaders and the Intent builders. Null means not loaded yet. Once
     * it is non-null, neither loader rereads the zip, so a different book needs
     * setBookPageList(null) first.
     */
    private List<BookPage> mBookPageList = null;
    /**
     * Sum of word-list sizes over the cached pages. Only getBookJsonForRead counts it; getBookJson
     * resets it to 0.
     */
    private int totalAudioNum;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * The child id is read from MMKV on each call. Both callbacks cast the view to
     * BookInfoMpvView.
     */
    public void getBookInfo(int bookid, int categoryid) {
        int childId = MMKVUtils.getInstance().getChildId();
        BookSubscribe.newInstance().getBookInfo(bookid, categoryid, childId)
                .subscribe(new BaseObserver<HttpResult<EBook>>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        // The view may already be gone when the response arrives, so nothing is
                        // delivered in that case.
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(t -> ((EBookMvpView.BookInfoMpvView) t).getBookFail(code, msg));
                    }

                    @Override
                    public void onSuccess(HttpResult<EBook> result) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(t -> ((EBookMvpView.BookInfoMpvView) t).getBookSuccess(result.data));
                    }
                });
    }

    /**
     * Same pattern as getBookInfo, but the callbacks cast the view to BookShareMvpView.
     */
    public void getBookShareInfo(int bookId) {
        int childId = MMKVUtils.getInstance().getChildId();

        BookSubscribe.newInstance().getBookShareInfo(bookId, childId)
                .subscribe(new BaseObserver<HttpResult<EBookShare>>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(t -> ((EBookMvpView.BookShareMvpView) t).fail(code, msg));
                    }

                    @Override
                    public void onSuccess(HttpResult<EBookShare> result) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(t -> ((EBookMvpView.BookShareMvpView) t).getBookShareSuccess(result.data));
                    }
                });
    }

    public List<BookPage> getBookPageList() {
        return mBookPageList;
    }

    /**
     * Setting null here makes the next loader call reread the zip. A list stored here is later
     * cast to Serializable by the Intent builders, so it has to be Serializable.
     */
    public void setBookPageList(List<BookPage> mBookPageList) {
        this.mBookPageList = mBookPageList;
    }

    /**
     * Requests the end-of-book resources for a category; results go to ReadCompletedView.
     */
    public void queryBookEndRes(int cateId) {
        int childId = MMKVUtils.getInstance().getChildId();

        BookSubscribe.newInstance().queryBookEndRes(cateId, childId)
                .subscribe(new BaseObserver<HttpResult<BookEndRes>>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(t -> ((EBookMvpView.ReadCompletedView) t).fail(code, msg));
                    }

                    @Override
                    public void onSuccess(HttpResult<BookEndRes> result) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(t -> ((EBookMvpView.ReadCompletedView) t).getBookEndRes(result.data));
                    }
                });
    }

    /**
     * The zip is read only when nothing is cached. readZipFile returns a TreeMap, so pages are
     * appended in ascending key order. A null or empty map still leaves an empty list cached,
     * which blocks any reload until the list is reset.
     */
    public List<BookPage> getBookJson(String pathZip, int... bookIds) {
        // Zeroed even when the cache is reused, and never recounted here, so getTotalAudioNum
        // returns 0 after this call.
        totalAudioNum = 0;
        if (mBookPageList == null) {
            mBookPageList = new ArrayList<>();
            TreeMap<Integer, BookPage> bookMap = FileUtils.readZipFile(pathZip, bookIds);
            if (bookMap != null && bookMap.size() > 0) {
                Collection<BookPage> collection = bookMap.values();
                for (BookPage page : collection) {
                    mBookPageList.add(page);
                    LogUtil.e("TAG", "getBookJson: " + page.toString());
                }
            }
        }
        return mBookPageList;
    }

    /**
     * 专供阅读使用的，只保留有单词列表的页面并统计音频数量
     */
    public List<BookPage> getBookJsonForRead(String pathZip, int... bookIds) {
        // The count is zeroed on every call and recomputed, either while the cache is being built
        // or from the list already cached.
        totalAudioNum = 0;
        if (mBookPageList == null) {
            mBookPageList = new ArrayList<>();
            TreeMap<Integer, BookPage> bookMap = FileUtils.readZipFile(pathZip, bookIds);
            if (bookMap != null && bookMap.size() > 0) {
                Collection<BookPage> collection = bookMap.values();
                for (BookPage page : collection) {
                    // Pages with a null word list are left out of the cache. For example, word
                    // lists of sizes 2, null and 4 cache two pages and count 6.
                    if (page.getWordList() != null) {
                        totalAudioNum = totalAudioNum + page.getWordList().size();
                        mBookPageList.add(page);
                    }
                    LogUtil.e("TAG", "getBookJson: " + page.toString());
                }
            }
        } else {
            // A cache built by getBookJson can still hold pages with null word lists. These are
            // kept in the list but skipped in the count.
            for (BookPage page : mBookPageList) {
                if (page.getWordList() != null) {
                    totalAudioNum = totalAudioNum + page.getWordList().size();
                }
            }
        }
        return mBookPageList;
    }

    public int getTotalAudioNum() {
        return totalAudioNum;
    }

    public void setTotalAudioNum(int totalAudioNum) {
        this.totalAudioNum = totalAudioNum;
    }

    /**
     * On success this reports saveIdxSuccess(catetype, 0) to BookReadView, the same callback that
     * saveIdx uses.
     */
    public void insertRecentVisit(int categoryid, int catetype) {
        int childid = MMKVUtils.getInstance().getChildId();
        BookSubscribe.newInstance().insertRecentVisit(childid, categoryid, catetype)
                .subscribe(new BaseObserver<HttpResult>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() != null) {
                            getMvpView().safeExecute(t -> ((EBookMvpView.BookReadView) t).fail(code, msg));
                        }
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        if (getMvpView() != null) {
                            getMvpView().safeExecute(t -> ((EBookMvpView.BookReadView) t).saveIdxSuccess(catetype, 0));
                        }
                    }
                });
    }

    /**
     * Sends code 2 with the voice path, page number, whole cached page list and book.
     */
    public void preMusic(String voicePath, int playPosition, EBook book) {
        Intent intent = new Intent();
        intent.setAction(action);
        Bundle bundle = new Bundle();
        bundle.putInt("page_reader", 2);
        bundle.putString("voicePath", voicePath);
        bundle.putInt("pageNo", playPosition);
        bundle.putSerializable("pageList", (Serializable) mBookPageList);
        bundle.putSerializable("book", book);
        intent.putExtras(bundle);
        if (getMvpView() != null) {
            getMvpView().safeExecute(t -> ((EBookMvpView.ReadMvpView) t).setOperationForBroad(intent));
        }
    }

    /**
     * Sends code 1 with the same full set of extras as playMusic.
     */
    public void nextMusic(String voicePath, int playPosition, EBook book) {
        Intent intent = new Intent();
        intent.setAction(action);
        Bundle bundle = new Bundle();
        bundle.putInt("page_reader", 1);
        bundle.putString("voicePath", voicePath);
        bundle.putInt("pageNo", playPosition);
        bundle.putSerializable("pageList", (Serializable) mBookPageList);
        bundle.putSerializable("book", book);
        intent.putExtras(bundle);
        if (getMvpView() != null) {
            getMvpView().safeExecute(t -> ((EBookMvpView.ReadMvpView) t).setOperationForBroad(intent));
        }
    }

    /**
     * Sends code 1 with only pageNo, set to playPosition minus one (5 becomes 4). No voice path,
     * page list or book is attached.
     */
    public void nextMusic(int playPosition) {
        Intent intent = new Intent();
        intent.setAction(action);
        Bundle bundle = new Bundle();
        bundle.putInt("page_reader", 1);
        bundle.putInt("pageNo", playPosition - 1);
        intent.putExtras(bundle);
        if (getMvpView() != null) {
            getMvpView().safeExecute(t -> ((EBookMvpView.ReadMvpView) t).setOperationForBroad(intent));
        }
    }

    /**
     * Sends code 3 with the page number, page list and book, but no voice path.
     */
    public void playCurrentMusic(int playPosition, EBook book) {
        Intent intent = new Intent();
        intent.setAction(action);
        Bundle bundle = new Bundle();
        bundle.putInt("page_reader", 3);
        bundle.putInt("pageNo", playPosition);
        bundle.putSerializable("pageList", (Serializable) mBookPageList);
        bundle.putSerializable("book", book);
        intent.putExtras(bundle);
        if (getMvpView() != null) {
            getMvpView().safeExecute(t -> ((EBookMvpView.ReadMvpView) t).setOperationForBroad(intent));
        }
    }

    /**
     * Sends code 0 with the voice path, page number, page list and book.
     */
    public void playMusic(String voicePath, int playPosition, EBook book) {
        Intent intent = new Intent();
        intent.setAction(action);
        Bundle bundle = new Bundle();
        bundle.putInt("page_reader", 0);
        bundle.putString("voicePath", voicePath);
        bundle.putInt("pageNo", playPosition);
        bundle.putSerializable("pageList", (Serializable) mBookPageList);
        bundle.putSerializable("book", book);
        intent.putExtras(bundle);
        if (getMvpView() != null) {
            getMvpView().safeExecute(t -> ((EBookMvpView.ReadMvpView) t).setOperationForBroad(intent));
        }
    }

    /**
     * Sends code 4 with no other extras.
     */
    public void setVolume() {
        Intent intent = new Intent();
        intent.setAction(action);
        Bundle bundle = new Bundle();
        bundle.putInt("page_reader", 4);
        intent.putExtras(bundle);
        if (getMvpView() != null) {
            getMvpView().safeExecute(t -> ((EBookMvpView.ReadMvpView) t).setOperationForBroad(intent));
        }
    }

    /**
     * Sends code 9 with no other extras.
     */
    public void dimissNoticifation() {
        Intent intent = new Intent();
        intent.setAction(action);
        Bundle bundle = new Bundle();
        bundle.putInt("page_reader", 9);
        intent.putExtras(bundle);
        if (getMvpView() != null) {
            getMvpView().safeExecute(t -> ((EBookMvpView.ReadMvpView) t).setOperationForBroad(intent));
        }
    }

    /**
     * Sends code 12 together with the isAutoPage flag.
     */
    public void autoPage(boolean isAutoPlay) {
        Intent intent = new Intent();
        intent.setAction(action);
        Bundle bundle = new Bundle();
        bundle.putInt("page_reader", 12);
        bundle.putBoolean("isAutoPage", isAutoPlay);
        intent.putExtras(bundle);
        if (getMvpView() != null) {
            getMvpView().safeExecute(t -> ((EBookMvpView.ReadMvpView) t).setOperationForBroad(intent));
        }
    }

    /**
     * Sends code 10 with no other extras.
     */
    public void stopMusic() {
        Intent intent = new Intent();
        intent.setAction(action);
        Bundle bundle = new Bundle();
        bundle.putInt("page_reader", 10);
        intent.putExtras(bundle);
        if (getMvpView() != null) {
            getMvpView().safeExecute(t -> ((EBookMvpView.ReadMvpView) t).setOperationForBroad(intent));
        }
    }

    /**
     * For rank type 2, subjectcategoryid 1 wins over activityStyle: subjectcategoryid 1 with
     * activityStyle 1 still gives BookReadChapterActivity. Rank types other than 1 to 5 return
     * null, so callers must check before starting an activity.
     */
    @SuppressWarnings("rawtypes")
    public Class clickItem(RankType rankType, int activityStyle, int subjectcategoryid) {
        Class aClass = null;
        switch (rankType.getRankType()) {
            case 5://阅读
                aClass = ReadStoryActivity.class;
                break;
            case 3://跟读
                aClass = ReadingAloudActivity.class;
                break;
            case 1://视频
                aClass = ReadVideoActivity.class;
                break;
            case 2://联动
                if (subjectcategoryid == 1) {
                    aClass = BookReadChapterActivity.class;
                } else if (activityStyle == 1) {
                    aClass = BookReadLinkActivity.class;
                } else {
                    aClass = BookReadDoubleActivity.class;
                }
                break;
            case 4://测验
                aClass = ReadQuizActivity.class;
                break;
        }

        return aClass;
    }

    /**
     * Rank types outside the cases fall back to read_link_video, the same icon case 1 assigns.
     */
    private int getLinkIcon(int rankType) {
        int resId = R.mipmap.read_link_video;
        switch (rankType) {
            case 1:
                resId = R.mipmap.read_link_video;
                break;
            case 3:
                resId = R.mipmap.read_link_dubb;
                break;
            case 4:
                if (type == 1) {
                    resId = R.mipmap.read_c_link_quiz;
                } else {
                    resId = R.mipmap.read_link_quiz;
                }
                break;
            case 2:
                if (type == 1) {
                    resId = R.mipmap.read_c_link_book;
                } else {
                    resId = R.mipmap.read_link_book;
                }
                break;
            case 5:
                resId = R.mipmap.read_c_link_record;
                break;

        }
        return resId;
    }

    /**
     * Sets an icon on each RankType in place and returns the same list object.
     */
    public List<RankType> getRankTypeList(List<RankType> list) {
        for (RankType rankType : list) {
            rankType.setResId(getLinkIcon(rankType.getRankType()));
        }
        return list;
    }

    /**
     * Unlike the other calls, failure goes to the base fail method without a cast, while success
     * casts the view to CollectMvpView.
     */
    public void operFavorites(int cateid, int opertype, int favtype) {
        int childid = MMKVUtils.getInstance().getChildId();

        AlbumSubscribe.newInstance().operFavorites(childid, cateid, opertype, favtype)
                .subscribe(new BaseObserver<HttpResult>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(t -> t.fail(code, msg));
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(t -> ((EBookMvpView.CollectMvpView) t).operFavoritesSuccess());
                    }
                });
    }

    /**
     * Sends code 11 with the voice path, page number, page list and book.
     */
    public void pauseMusic(String voicePath, int playPosition, EBook book) {
        Intent intent = new Intent();
        intent.setAction(action);
        Bundle bundle = new Bundle();
        bundle.putInt("page_reader", 11);
        bundle.putString("voicePath", voicePath);
        bundle.putInt("pageNo", playPosition);
        bundle.putSerializable("pageList", (Serializable) mBookPageList);
        bundle.putSerializable("book", book);
        intent.putExtras(bundle);
        if (getMvpView() != null) {
            getMvpView().safeExecute(t -> ((EBookMvpView.ReadMvpView) t).setOperationForBroad(intent));
        }
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Uses the user id rather than the child id. catetype is not sent in the request; it is only
     * echoed back to saveIdxSuccess.
     */
    public void saveIdx(int cateid, int cateidx, int subidx, int catetype) {
        int userid = MMKVUtils.getInstance().getUserId();

        BookSubscribe.newInstance().saveIdx(cateid, userid, cateidx, subidx)
                .subscribe(new BaseObserver<HttpResult>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() != null) {
                            getMvpView().safeExecute(t -> ((EBookMvpView.BookReadView) t).fail(code, msg));
                        }
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        if (getMvpView() != null) {
                            getMvpView().safeExecute(t -> ((EBookMvpView.BookReadView) t).saveIdxSuccess(catetype, 0));
                        }
                    }
                });
    }

    /**
     * Delegates with a new, empty BookReadWorkDTO.
     */
    public void finishRead(Map<String, Integer> params) {
        finishRead(params, new BookReadWorkDTO());
    }


    /**
     * Writes childid into the caller's map, so the map must be modifiable. Success always reports
     * saveIdxSuccess(2, 0) and ignores the returned BookEndRes.
     */
    public void finishRead(Map<String, Integer> params, BookReadWorkDTO bookReadWorkDTO) {

        int childid = MMKVUtils.getInstance().getChildId();
        params.put("childid", childid);
        BookSubscribe.newInstance().finishRead(params, bookReadWorkDTO)
                .subscribe(new BaseObserver<HttpResult<BookEndRes>>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() != null) {
                            getMvpView().safeExecute(t -> ((EBookMvpView.BookReadView) t).fail(code, msg));
                        }
                    }

                    @Override
                    public void onSuccess(HttpResult<BookEndRes> result) {
                        if (getMvpView() != null) {
                            getMvpView().safeExecute(t -> ((EBookMvpView.BookReadView) t).saveIdxSuccess(2, 0));
                        }
                    }
                });
    }
}
