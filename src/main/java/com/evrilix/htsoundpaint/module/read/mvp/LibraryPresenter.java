/*
 * Sends book-library requests through BookSubscribe and passes each response to the attached view;
 * it also maps level label ids to drawable resources. Every request method builds a fresh
 * BookSubscribe and subscribes a BaseObserver given the presenter's disposables container. On
 * either outcome, the observer first checks that a view is still attached and then runs the
 * callback through safeExecute. Failures all go to the common fail(code, msg), while successes
 * cast the view to the sub-interface that owns the matching callback. The resource lookups and the
 * two list helpers depend only on their arguments and touch no presenter state.
 */
package com.evrilix.htsoundpaint.module.read.mvp;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.AudioUrlScoreRecord;
import com.evrilix.htsoundpaint.model.subscribe.BookSubscribe;
import com.evrilix.htsoundpaint.module.read.model.AlbumListByAlbumModelType;
import com.evrilix.htsoundpaint.module.read.model.BookEndPrize;
import com.evrilix.htsoundpaint.module.read.model.BookWork;
import com.evrilix.htsoundpaint.module.read.model.LevelLabel;
import com.evrilix.htsoundpaint.module.read.model.LibraryBook;
import com.evrilix.htsoundpaint.module.read.model.ReadWork;
import com.evrilix.htsoundpaint.module.read.model.TypeLabel;
import com.evrilix.htsoundpaint.presenter.BaseObserver;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.BookMvpView;

import java.util.ArrayList;
import java.util.List;

public class LibraryPresenter extends BasePresenter<BookMvpView> {

    /**
     * Requests the Chinese search labels without a child id. The result goes to the same
     * querySearchLabels view callback that querySearchLabels uses, so the callback alone does not
     * show which request answered.
     */
    public void querySearchLabelsForChinese() {
        BookSubscribe
                .newInstance()
                .querySearchLabelsForChinese()
                .subscribe(new BaseObserver<HttpResult<TypeLabel>>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        // The view can detach while the request is in flight. Returning here drops
                        // the response instead of calling into a view that is gone.
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.fail(code, msg));
                    }

                    @Override
                    public void onSuccess(HttpResult<TypeLabel> httpResult) {
                        if (getMvpView() == null) return;
                        // The cast requires the attached view to implement
                        // BookMvpView.LibraryMvpView; any other view type throws
                        // ClassCastException. httpResult.data is passed on as received, so a
                        // response without data reaches the view as null.
                        getMvpView().safeExecute(view -> ((BookMvpView.LibraryMvpView) view).querySearchLabels(httpResult.data));
                    }
                });
    }

    /**
     * Same flow as querySearchLabelsForChinese but through BookSubscribe.querySearchLabels, ending
     * in the same view callback.
     */
    public void querySearchLabels() {
        BookSubscribe
                .newInstance()
                .querySearchLabels()
                .subscribe(new BaseObserver<HttpResult<TypeLabel>>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.fail(code, msg));

                    }

                    @Override
                    public void onSuccess(HttpResult<TypeLabel> httpResult) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((BookMvpView.LibraryMvpView) view).querySearchLabels(httpResult.data));
                    }
                });
    }

    /**
     * The child id is read from MMKVUtils at call time, so the id stored at that moment is sent.
     * libraryType and labelIds go to the request unchanged, and the LibraryBook result reaches the
     * same searchBookByLabels view callback as searchBookByLabels.
     */
    public void searchBookByLabelsForChineseLibray(int libraryType, List<List<Integer>> labelIds) {
        int childId = MMKVUtils.getInstance().getChildId();
        BookSubscribe
                .newInstance()
                .searchBookByLabelsForChineseLibray(childId, libraryType, labelIds)
                .subscribe(new BaseObserver<HttpResult<LibraryBook>>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.fail(code, msg));
                    }

                    @Override
                    public void onSuccess(HttpResult<LibraryBook> httpResult) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((BookMvpView.LibraryMvpView) view).searchBookByLabels(httpResult.data));

                    }
                });
    }

    /**
     * Variant without libraryType. labelIds is a list of id groups, the same nested shape that
     * ReadFilterSwitch holds in thicateids.
     */
    public void searchBookByLabels(List<List<Integer>> labelIds) {
        int childId = MMKVUtils.getInstance().getChildId();
        BookSubscribe
                .newInstance()
                .searchBookByLabels(childId, labelIds)
                .subscribe(new BaseObserver<HttpResult<LibraryBook>>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.fail(code, msg));
                    }

                    @Override
                    public void onSuccess(HttpResult<LibraryBook> httpResult) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((BookMvpView.LibraryMvpView) view).searchBookByLabels(httpResult.data));
                    }
                });
    }

    /**
     * Sends the stored child id together with type, unchanged.
     */
    public void queryMyReadWorks(int type) {
        int childId = MMKVUtils.getInstance().getChildId();
        BookSubscribe
                .newInstance()
                .queryMyReadWorks(childId, type)
                .subscribe(new BaseObserver<HttpResult<ReadWork>>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.fail(code, msg));
                    }

                    @Override
                    public void onSuccess(HttpResult<ReadWork> httpResult) {
                        if (getMvpView() == null) return;
                        // This success path casts to BookMvpView.MyWorkMvpView, so a view
                        // implementing that interface must be attached when the response arrives.
                        getMvpView().safeExecute(view -> ((BookMvpView.MyWorkMvpView) view).queryMyReadWorks(httpResult.data));
                    }
                });
    }

    /**
     * Sends the stored child id with bookId. The BookEndPrize result requires a
     * BookMvpView.BookPrizeMvpView to be attached, or the cast in onSuccess throws.
     */
    public void queryBookPrizeInfo(int bookId) {
        int childId = MMKVUtils.getInstance().getChildId();
        BookSubscribe
                .newInstance()
                .queryBookPrizeInfo(childId, bookId)
                .subscribe(new BaseObserver<HttpResult<BookEndPrize>>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.fail(code, msg));
                    }

                    @Override
                    public void onSuccess(HttpResult<BookEndPrize> httpResult) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((BookMvpView.BookPrizeMvpView) view).queryBookPrizeInfo(httpResult.data));
                    }
                });
    }

    // English level label ids run from 130 (pre-level) to 141 (level 11)
    public int getResId(int levelId) {
        // Ids outside the handled range keep this fallback, which comes from the read_title family
        // rather than read_top. For example, 135 returns read_top_level5, while 142 or 0 returns
        // read_title_l1_.
        int result = R.mipmap.read_title_l1_;
        switch (levelId) {
            case 130: {
                result = R.mipmap.read_top_level1_;
                break;
            }
            case 131: {
                result = R.mipmap.read_top_level1;
                break;
            }
            case 132: {
                result = R.mipmap.read_top_level2;
                break;
            }
            case 133: {
                result = R.mipmap.read_top_level3;
                break;
            }
            case 134: {
                result = R.mipmap.read_top_level4;
                break;
            }
            case 135: {
                result = R.mipmap.read_top_level5;
                break;
            }
            case 136: {
                result = R.mipmap.read_top_level6;
                break;
            }
            case 137: {
                result = R.mipmap.read_top_level7;
                break;
            }
            case 138: {
                result = R.mipmap.read_top_level8;
                break;
            }
            case 139: {
                result = R.mipmap.read_top_level9;
                break;
            }
            case 140: {
                result = R.mipmap.read_top_level10;
                break;
            }
            case 141: {
                result = R.mipmap.read_top_level11;
                break;
            }
            default:
                break;
        }
        return result;
    }



    /**
     * Main-image counterpart of getResId. It has no case for 130, so 130 and every unmatched id
     * both return the preset read_main_level1_. For example, 137 gives read_main_level7 and 130
     * gives read_main_level1_.
     */
    public int getMainResId(int levelId) {
        int result = R.mipmap.read_main_level1_;
        switch (levelId) {
            case 131: {
                result = R.mipmap.read_main_level1;
                break;
            }
            case 132: {
                result = R.mipmap.read_main_level2;
                break;
            }
            case 133: {
                result = R.mipmap.read_main_level3;
                break;
            }
            case 134: {
                result = R.mipmap.read_main_level4;
                break;
            }
            case 135: {
                result = R.mipmap.read_main_level5;
                break;
            }
            case 136: {
                result = R.mipmap.read_main_level6;
                break;
            }
            case 137: {
                result = R.mipmap.read_main_level7;
                break;
            }
            case 138: {
                result = R.mipmap.read_main_level8;
                break;
            }
            case 139: {
                result = R.mipmap.read_main_level9;
                break;
            }
            case 140: {
                result = R.mipmap.read_main_level10;
                break;
            }
            case 141: {
                result = R.mipmap.read_main_level11;
                break;
            }
            default:
                break;
        }
        return result;
    }

    /**
     * Pad counterpart of getResId, also without a case for 130. Both 130 and any unmatched id
     * return the preset pad_read_top_level1_, and 131 to 141 map in order to pad_read_top_level1
     * through pad_read_top_level11.
     */
    public int getResIdForPad(int levelId) {
        int result = R.mipmap.pad_read_top_level1_;
        switch (levelId) {
            case 131: {
                result = R.mipmap.pad_read_top_level1;
                break;
            }
            case 132: {
                result = R.mipmap.pad_read_top_level2;
                break;
            }
            case 133: {
                result = R.mipmap.pad_read_top_level3;
                break;
            }
            case 134: {
                result = R.mipmap.pad_read_top_level4;
                break;
            }
            case 135: {
                result = R.mipmap.pad_read_top_level5;
                break;
            }
            case 136: {
                result = R.mipmap.pad_read_top_level6;
                break;
            }
            case 137: {
                result = R.mipmap.pad_read_top_level7;
                break;
            }
            case 138: {
                result = R.mipmap.pad_read_top_level8;
                break;
            }
            case 139: {
                result = R.mipmap.pad_read_top_level9;
                break;
            }
            case 140: {
                result = R.mipmap.pad_read_top_level10;
                break;
            }
            case 141: {
                result = R.mipmap.pad_read_top_level11;
                break;
            }
            default:
                break;
        }
        return result;
    }

    // Chinese level label ids: 10001 is level 1, 10255 to 10263 are levels 2 to 10
    public int getResIdForChinesePad(int levelId) {
        // The preset equals the 10001 case, so level 1 and any unmatched id (including 10002 to
        // 10254) return the same image. The switch needs no default branch because result is
        // already set. For example, 10258 gives pad_read_top_level5_c.
        int result = R.mipmap.pad_read_top_level1_c;
        switch (levelId) {
            case 10001: {
                result = R.mipmap.pad_read_top_level1_c;
                break;
            }
             case 10255: {
                result = R.mipmap.pad_read_top_level2_c;
                break;
            }
            case 10256: {
                result = R.mipmap.pad_read_top_level3_c;
                break;
            }
            case 10257: {
                result = R.mipmap.pad_read_top_level4_c;
                break;
            }
            case 10258: {
                result = R.mipmap.pad_read_top_level5_c;
                break;
            }
            case 10259: {
                result = R.mipmap.pad_read_top_level6_c;
                break;
            }
            case 10260: {
                result = R.mipmap.pad_read_top_level7_c;
                break;
            }
            case 10261: {
                result = R.mipmap.pad_read_top_level8_c;
                break;
            }
            case 10262: {
                result = R.mipmap.pad_read_top_level9_c;
                break;
            }
            case 10263: {
                result = R.mipmap.pad_read_top_level10_c;
                break;
            }

        }
        return result;
    }



    /**
     * Same id mapping as getResIdForChinesePad, but into the read_top ..._c images. For example,
     * 10263 gives read_top_level10_c and 0 falls back to read_top_level1_c.
     */
    public int getResIdForChinese(int levelId) {
        int result = R.mipmap.read_top_level1_c;
        switch (levelId) {
            case 10001: {
                result = R.mipmap.read_top_level1_c;
                break;
            }
            case 10255: {
                result = R.mipmap.read_top_level2_c;
                break;
            }
            case 10256: {
                result = R.mipmap.read_top_level3_c;
                break;
            }
            case 10257: {
                result = R.mipmap.read_top_level4_c;
                break;
            }
            case 10258: {
                result = R.mipmap.read_top_level5_c;
                break;
            }
            case 10259: {
                result = R.mipmap.read_top_level6_c;
                break;
            }
            case 10260: {
                result = R.mipmap.read_top_level7_c;
                break;
            }
            case 10261: {
                result = R.mipmap.read_top_level8_c;
                break;
            }
            case 10262: {
                result = R.mipmap.read_top_level9_c;
                break;
            }
            case 10263: {
                result = R.mipmap.read_top_level10_c;
                break;
            }

        }
        return result;
    }



    /**
     * Same id mapping again, into the read_main ..._c images, with read_main_level1_c both for
     * 10001 and for any id not listed.
     */
    public int getMainResIdForChinese(int levelId) {
        int result = R.mipmap.read_main_level1_c;
        switch (levelId) {
            case 10001: {
                result = R.mipmap.read_main_level1_c;
                break;
            }
            case 10255: {
                result = R.mipmap.read_main_level2_c;
                break;
            }
            case 10256: {
                result = R.mipmap.read_main_level3_c;
                break;
            }
            case 10257: {
                result = R.mipmap.read_main_level4_c;
                break;
            }
            case 10258: {
                result = R.mipmap.read_main_level5_c;
                break;
            }
            case 10259: {
                result = R.mipmap.read_main_level6_c;
                break;
            }
            case 10260: {
                result = R.mipmap.read_main_level7_c;
                break;
            }
            case 10261: {
                result = R.mipmap.read_main_level8_c;
                break;
            }
            case 10262: {
                result = R.mipmap.read_main_level9_c;
                break;
            }
            case 10263: {
                result = R.mipmap.read_main_level10_c;
                break;
            }

        }
        return result;
    }

    /**
     * Unlike the other requests it sends no child id, only albumModelType. The result needs a
     * BookMvpView.BookAlbumModelMvpView attached for the cast in onSuccess.
     */
    public void getAlbumListByAlbumModelType(int albumModelType) {
        BookSubscribe
                .newInstance()
                .getAlbumListByAlbumModelType(albumModelType)
                .subscribe(new BaseObserver<HttpResult<AlbumListByAlbumModelType>>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.fail(code, msg));

                    }

                    @Override
                    public void onSuccess(HttpResult<AlbumListByAlbumModelType> result) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((BookMvpView.BookAlbumModelMvpView) view).getAlbumListByAlbumModelType(result.data));
                    }
                });
    }

    /**
     * Linear scan that returns the index of the first label whose id equals levelId. It returns 0
     * when nothing matches or the list is empty, so a miss looks the same as a match at index 0.
     * For example, ids [130, 131, 132] with levelId 132 give 2, and with 141 give 0. levelLabels
     * must not be null.
     */
    public int getPosForLevelId(List<LevelLabel> levelLabels, int levelId) {
        for (int i = 0; i < levelLabels.size(); i++) {
            if (levelLabels.get(i).getLabelId() == levelId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Flattens the AudioUrlScore lists of all records in bookWork.getBookAudios() into a new list,
     * keeping record order. For example, records holding [a, b], null and [c] give [a, b, c].
     * bookWork and its getBookAudios() must be non-null, because the for-each loop dereferences
     * both.
     */
    public List<AudioUrlScoreRecord.AudioUrlScore> getAudioUrls(BookWork bookWork) {
        List<AudioUrlScoreRecord.AudioUrlScore> groups = new ArrayList<>();
        for(AudioUrlScoreRecord audioScoreRecords :bookWork.getBookAudios()){
            // The || short-circuit runs the null test before size() is called. Records with a null
            // or empty list add nothing.
            if(audioScoreRecords.getAudioUrlScoreList()==null||audioScoreRecords.getAudioUrlScoreList().size()<=0)continue;
            groups.addAll(audioScoreRecords.getAudioUrlScoreList());
        }
        return groups;
    }
}
