/*
 * Loads reading data (book house, recent visits, favorites, paged favorites, recent reading)
 * through BookSubscribe and delivers each result to the attached StudyBaseMvpView. Each success
 * callback casts the view to the sub-interface that its request expects, so the attached view must
 * implement the matching interface or a ClassCastException follows. The class also turns a
 * ReadRecord into RecordSection lists for display: one header per non-empty category, followed by
 * its items. Each item carries the width, height and gap that getDimens computes for its category
 * type.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.BookStudy;
import com.evrilix.htsoundpaint.model.bean.CollectBean;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.ReadRecord;
import com.evrilix.htsoundpaint.model.bean.Video;
import com.evrilix.htsoundpaint.model.subscribe.BookSubscribe;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.RecordSection;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.StudyBaseMvpView;

import java.util.ArrayList;
import java.util.List;

public class RecordPresenter extends BasePresenter<StudyBaseMvpView> {

    private List<AlbumInfo.Book> mHistoryList = null;
    private List<AlbumInfo> mAlbumList = null;
    /**
     * Holds the list last given to setGuessLike. The lambdas there read this field when they run,
     * not a local copy.
     */
    private List<AlbumInfo> guessList = null;

    /**
     * Item width, item height and spacing for the given section type.
     */
    public int[] getDimens(int type, int parentWidth){

        // Returns {width, height, gap} in that order. Type 1 is portrait, with height 1.177 times
        // the width, and types 2 to 4 are square. Any other type gives width and height 0 but
        // still a gap. For example, a type 1 width of 200 gives a height of (int)(200*1.177) =
        // 235.
        int bookWidth, bookHeight;

        bookWidth = 0;

        switch (type){
            case 1:
                // On a tablet the width comes from ViewUtils.setWidth without parentWidth, while
                // on a phone it uses parentWidth, so only phone sizes follow the container passed
                // in.
                bookWidth=DensityUtil.isTablet(AppContext.getContext()) ? ViewUtils.setWidth(0.137F) :
                        ViewUtils.setWidth(0.285F, parentWidth);
                bookHeight = (int) (bookWidth*1.177F);
                break;
            case 2:
            case 3:
            case 4:
                bookWidth= DensityUtil.isTablet(AppContext.getContext()) ? ViewUtils.setWidth(0.15F) : ViewUtils.setWidth(0.285F, parentWidth);
                bookHeight = bookWidth;
                break;
            default:
                bookHeight = 0;
        }

        // hGap is computed for every device, but it reaches the result only on a phone, where the
        // gap equals hGap. A tablet uses factor 0.042 of parentWidth instead of 0.019.
        int hGap = ViewUtils.setWidth(0.019F, parentWidth);
        int vGap = DensityUtil.isTablet(AppContext.getContext()) ? ViewUtils.setWidth(0.042F, parentWidth) : hGap;

        int[] dimens = new int[] {bookWidth, bookHeight, vGap};

        return dimens;
    }

    public void getBookHouse(){
        int userId = MMKVUtils.getInstance().getUserId();
        // The book house is requested by user id, while the other requests in this class use the
        // stored child id.
        BookSubscribe.newInstance().getBookHouse(userId).subscribe(new BaseObserver<HttpResult<BookStudy>>(disposables){
            @Override
            public void onFailure(int statusCode, String message) {
                if(getMvpView() == null){
                    return;
                }
                getMvpView().safeExecute(view ->view.fail(statusCode,message));
            }

            @Override
            public void onSuccess(HttpResult<BookStudy> result) {
                BookStudy data = result.data;
                if(getMvpView() == null){
                    return;
                }
                getMvpView().safeExecute(view ->{
                    // This cast requires the attached view to implement StudyMvpView; any other
                    // StudyBaseMvpView throws ClassCastException here.
                    StudyBaseMvpView.StudyMvpView dataView = (StudyBaseMvpView.StudyMvpView) view;
                    dataView.getBookHouse(data);
                });

            }
        });
    }

    public void queryRecentVisit() {
        int childId = MMKVUtils.getInstance().getChildId();
        BookSubscribe.newInstance().queryRecentVisit(childId).subscribe(new BaseObserver<HttpResult<ReadRecord>>(disposables) {
            @Override
            public void onFailure(int statusCode, String message) {
                if(getMvpView() == null){
                    return;
                }
                getMvpView().safeExecute(view ->view.fail(statusCode, message));
            }

            @Override
            public void onSuccess(HttpResult<ReadRecord> result) {
                if(getMvpView() == null){
                    return;
                }
                getMvpView().safeExecute(view ->{
                    StudyBaseMvpView.RecordMvpView dataView = (StudyBaseMvpView.RecordMvpView) view;
                    dataView.setPlayHistory(result.data);
                });

            }
        });
    }

    /**
     * record must not be null. Categories appear in a fixed order: books, audio, video, courses,
     * tagged 1 to 4 to match their getDimens type. A null or empty category adds nothing. Unlike
     * getSectionList, each non-empty category yields a header plus one RecordSection that wraps
     * all of that category's item sections. For example, a record with 3 books and nothing else
     * gives 2 entries.
     */
    public List<RecordSection> getSectionListForPad(ReadRecord record, int cWidth){

        List<RecordSection> list = new ArrayList<>();

        if (record.getBookList() != null && record.getBookList().size() > 0) {
            list.add(new RecordSection(true, "\u7535\u5b50\u4e66"));
            // The dimens array is computed once per category, and every item in that category
            // shares the same array.
            int[] dimens = getDimens(1, cWidth);
            List<RecordSection> coll = new ArrayList<>();
            for (HomeInfo.Album book : record.getBookList()) {
                coll.add(new RecordSection(false, book, dimens, 1));
            }
            list.add(new RecordSection(false, coll, dimens, 1));
        }
        if (record.getAudioList() != null && record.getAudioList().size() > 0) {
            list.add(new RecordSection(true, "\u6709\u58f0\u4e66"));
            int[] dimens = getDimens(2, cWidth);
            List<RecordSection> coll = new ArrayList<>();
            for (Audio entity : record.getAudioList()) {
                coll.add(new RecordSection(false, entity, dimens, 2));
            }
            list.add(new RecordSection(false, coll, dimens, 2));
        }

        if (record.getVideoList() != null && record.getVideoList().size() > 0) {
            list.add(new RecordSection(true, "\u89c6\u9891"));
            int[] dimens = getDimens(3, cWidth);
            List<RecordSection> coll = new ArrayList<>();
            for (Video video : record.getVideoList()) {
                coll.add(new RecordSection(false, video, dimens, 3));
            }
            list.add(new RecordSection(false, coll, dimens, 3));
        }

        if (record.getCourseList() != null && record.getCourseList().size() > 0) {
            list.add(new RecordSection(true, "\u8bfe\u7a0b"));
            int[] dimens = getDimens(4, cWidth);
            List<RecordSection> coll = new ArrayList<>();
            for (Course course : record.getCourseList()) {
                coll.add(new RecordSection(false, course, dimens, 4));
            }
            list.add(new RecordSection(false, coll, dimens, 4));
        }

        return list;
    }


    /**
     * Each item becomes its own entry after its category header. For example, 3 books and 2 videos
     * give 2 headers plus 5 items, 7 entries in all. Category order, tags and empty-category
     * skipping match getSectionListForPad.
     */
    public List<RecordSection> getSectionList(ReadRecord record, int cWidth) {
        List<RecordSection> list = new ArrayList<>();

        if (record.getBookList() != null && record.getBookList().size() > 0) {
            list.add(new RecordSection(true, "\u7535\u5b50\u4e66"));
            int[] dimens = getDimens(1, cWidth);
            for (HomeInfo.Album book : record.getBookList()) {
                list.add(new RecordSection(false, book, dimens, 1));
            }
        }
        if (record.getAudioList() != null && record.getAudioList().size() > 0) {
            list.add(new RecordSection(true, "\u6709\u58f0\u4e66"));
            int[] dimens = getDimens(2, cWidth);
            for (Audio entity : record.getAudioList()) {
                list.add(new RecordSection(false, entity, dimens, 2));
            }
        }

        if (record.getVideoList() != null && record.getVideoList().size() > 0) {
            list.add(new RecordSection(true, "\u89c6\u9891"));
            int[] dimens = getDimens(3, cWidth);
            for (Video video : record.getVideoList()) {
                list.add(new RecordSection(false, video, dimens, 3));
            }
        }

        if (record.getCourseList() != null && record.getCourseList().size() > 0) {
            list.add(new RecordSection(true, "\u8bfe\u7a0b"));
            int[] dimens = getDimens(4, cWidth);
            for (Course course : record.getCourseList()) {
                list.add(new RecordSection(false, course, dimens, 4));
            }
        }

        return list;
    }

    public void getFavorites(){
        // Favorites are fetched for the child id stored at call time.
        int childId = MMKVUtils.getInstance().getChildId();
        BookSubscribe.newInstance().getFavorites(childId)
                .subscribe(new BaseObserver<HttpResult<CollectBean>>(disposables) {
            @Override
            public void onFailure(int statusCode, String message) {
                if(getMvpView() == null){
                    return;
                }
                getMvpView().safeExecute(view ->view.fail(statusCode, message));
            }

            @Override
            public void onSuccess(HttpResult<CollectBean> result) {
                if(getMvpView() == null){
                    return;
                }
                getMvpView().safeExecute(view ->{
                    StudyBaseMvpView.CollectMvpView dataView = (StudyBaseMvpView.CollectMvpView) view;
                    dataView.getFavorites(result.data);
                });

            }
        });
    }

    public void getFavoritesMore(int page,int limit){
        int childId = MMKVUtils.getInstance().getChildId();
        // page and limit are passed to the query unchanged, and the page of results goes to a view
        // that must implement CollectMoreMvpView.
        BookSubscribe.newInstance().getFavoritesMore(childId,page,limit)
                .subscribe(new BaseObserver<HttpResult<List<CollectBean.Collect>>>(disposables) {
                    @Override
                    public void onFailure(int statusCode, String message) {
                        if(getMvpView() == null){
                            return;
                        }
                        getMvpView().safeExecute(view ->view.fail(statusCode, message));
                    }

                    @Override
                    public void onSuccess(HttpResult<List<CollectBean.Collect>> result) {
                        if(getMvpView() == null){
                            return;
                        }
                        getMvpView().safeExecute(view ->{
                            StudyBaseMvpView.CollectMoreMvpView dataView = (StudyBaseMvpView.CollectMoreMvpView) view;
                            dataView.getFavoritesMore(result.data);
                        });

                    }
                });
    }

    /**
     * 最近阅读
     */
    public void getRecentReading(){
        int childId = MMKVUtils.getInstance().getChildId();
        // The result list goes to RecentReadMvpView.setPlayHistory, a different interface from the
        // RecordMvpView that receives a ReadRecord in queryRecentVisit.
        BookSubscribe.newInstance().getRecentReading(childId)
                .subscribe(new BaseObserver<HttpResult<List<AlbumInfo.Book>>>(disposables) {
            @Override
            public void onFailure(int statusCode, String message) {
                if(getMvpView() == null){
                    return;
                }
                getMvpView().safeExecute(view ->view.fail(statusCode, message));
            }

            @Override
            public void onSuccess(HttpResult<List<AlbumInfo.Book>> result) {
                List<AlbumInfo.Book> data = result.data;
                if(getMvpView() == null){
                    return;
                }
                getMvpView().safeExecute(view ->{
                    StudyBaseMvpView.RecentReadMvpView dataView = (StudyBaseMvpView.RecentReadMvpView) view;
                    dataView.setPlayHistory(data);
                });

            }
        });
    }

    public void setGuessLike(BookStudy bookStudy){
        // bookStudy must not be null. A null or empty guess list goes to notDataLike instead of
        // setGuessLike, so the view never receives an empty list. Both branches cast the view to
        // StudyMvpView.
        guessList = bookStudy.getGuessYouLikes();
        if(guessList == null || guessList.size()<=0){
            getMvpView().safeExecute(view ->((StudyBaseMvpView.StudyMvpView) view).notDataLike());
        }else{
            getMvpView().safeExecute(view ->((StudyBaseMvpView.StudyMvpView) view).setGuessLike(guessList));
        }
    }

}
