/*
 * Presenter behind the course screens. It fetches course home data, course details, the course
 * user list and share info, and sends favorite changes, all over the network. It also reads and
 * writes local land-state rows and computes counts, positions, backgrounds and land layout sizes.
 * Network calls subscribe with BaseObserver tied to the inherited disposables, while database
 * calls go through the local compositeDisposable. Every network callback first checks that a view
 * is still attached, then calls safeExecute, casting the view to the sub-interface that callback
 * needs. finishCount and classLevel hold results of the last setSelCurClasses and setSelCurLevel
 * calls.
 */
package com.evrilix.htsoundpaint.presenter;

import android.graphics.drawable.GradientDrawable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.AppDataBase;
import com.evrilix.htsoundpaint.model.bean.BaseLand;
import com.evrilix.htsoundpaint.model.bean.BookShare;
import com.evrilix.htsoundpaint.model.bean.ClassLevel;
import com.evrilix.htsoundpaint.model.bean.ClassUnit;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.CourseClass;
import com.evrilix.htsoundpaint.model.bean.CourseUser;
import com.evrilix.htsoundpaint.model.bean.LandState;
import com.evrilix.htsoundpaint.model.subscribe.AlbumSubscribe;
import com.evrilix.htsoundpaint.model.subscribe.CourseSubscribe;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * One presenter serves several view sub-interfaces. The attached CourseMvpView must implement
 * whichever of CourseLandMvpView, CourseDetailMvpView, CourseUserMvpView or CourseShareMvpView the
 * called method casts to, or the cast fails at delivery.
 */
public class

CourseDetailPresenter extends SciencePresenter<CourseMvpView> {

    /**
     * Collects the subscriptions made by the three addDisposable overloads, which carry the
     * database work; network subscriptions are tracked separately through the inherited
     * disposables.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The single live subscription of getLandList, kept apart so a repeated call can dispose the
     * previous one before subscribing again.
     */
    private Disposable landDisposable;
    /**
     * Last level that setSelCurLevel found matching the requested levelId.
     */
    private ClassLevel classLevel;
    /**
     * Number of passed classes counted by the last setSelCurClasses call, unless overwritten
     * through setFinishCount.
     */
    private int finishCount;

    /**
     * Runs the Flowable on the IO scheduler and hands each item to the consumer on the Android
     * main thread; only an onNext consumer is given.
     */
    public <T> void addDisposable(Flowable<T> observable, Consumer<T> consumer) {
        compositeDisposable.add(observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(consumer));
    }

    /*************************************************课程*********************************************/

    /**
     * 课程主页数据
     */
    public void courseMain() {
        // The child id stored in MMKV selects whose course home data is requested.
        int childId = MMKVUtils.getInstance().getChildId();
        // Passing disposables to BaseObserver registers this request with the base presenter; the
        // list of CourseClass goes to CourseLandMvpView.getLandList.
        CourseSubscribe.newInstance().courseMain(childId).subscribe(new BaseObserver<HttpResult<List<CourseClass>>>(disposables) {
            @Override
            public void onSuccess(final HttpResult<List<CourseClass>> result) {
                // The response can arrive after the view has detached, so a null view drops the
                // result instead of calling into it.
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(view -> ((CourseMvpView.CourseLandMvpView) view).getLandList(result.data));
            }

            @Override
            public void onFailure(final int code, final String msg) {
                if (getMvpView() == null) {
                    return;
                }
                // Failures carry the code and message unchanged to the common fail callback, which
                // every sub-view shares.
                getMvpView().safeExecute(view -> view.fail(code, msg));
            }
        });
    }


    /**
     * 根据等级设置背景
     */
    public GradientDrawable getBgDrawable(int bgLevel, int gradeHeight){
        // Levels 1 to 6 map to colors zb_bg1 to zb_bg6, and any other value falls back to zb_bg1.
        // The second argument is half of gradeHeight with integer division, so a gradeHeight of 45
        // passes 22 and a level of 0 or 7 still gives the zb_bg1 shape.
        GradientDrawable drawableShape=null;
        switch (bgLevel) {
            case 1:
                drawableShape = ImageUtils.getDrawableShape(R.color.zb_bg1, gradeHeight / 2, 1);
                break;
            case 2:
                drawableShape = ImageUtils.getDrawableShape(R.color.zb_bg2, gradeHeight / 2, 1);
                break;
            case 3:
                drawableShape = ImageUtils.getDrawableShape(R.color.zb_bg3, gradeHeight / 2, 1);
                break;
            case 4:
                drawableShape = ImageUtils.getDrawableShape(R.color.zb_bg4, gradeHeight / 2, 1);
                break;
            case 5:
                drawableShape = ImageUtils.getDrawableShape(R.color.zb_bg5, gradeHeight / 2, 1);
                break;
            case 6:
                drawableShape = ImageUtils.getDrawableShape(R.color.zb_bg6, gradeHeight / 2, 1);
                break;
            default:
                drawableShape = ImageUtils.getDrawableShape(R.color.zb_bg1, gradeHeight / 2, 1);
                break;
        }

        return drawableShape;
    }

    /**
     * 获取当前课程位置
     */
    public int getClassesPos(List<Classes> list, int currentClassId) {
        // Returns the index of the first class whose id equals currentClassId. A null list, a list
        // of one item, or no match all give 0; a single-item list skips the search because 0 is
        // its only index. For ids [5, 8, 9] and currentClassId 8 the result is 1.
        if (list != null && list.size() > 1) {
            for (int i = 0; i < list.size(); i++) {
                Classes classes = list.get(i);
                if (classes.getClassId() == currentClassId) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 获取完成课程数量
     */
    public int getCourseFinishNum(List<Classes> list) {
        // Counts classes whose passStatus is 1; a null or empty list gives 0, and any other
        // status, such as 0 or 2, is not counted.
        int count = 0;
        if (list != null && list.size() > 0) {
            for (Classes classUnit : list) {
                if (classUnit.getPassStatus() == 1) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 获取当前等级
     */
    public ClassLevel getCurrentLevel(List<ClassLevel> levels, int levelId) {
        // Linear search returning the first level with the given id, or null when none matches;
        // the list itself must not be null, since iterating it would throw NullPointerException.
        for (ClassLevel classLevel : levels){
            if (classLevel.getLevelId() == levelId){
                return classLevel;
            }
        }
        return null;

    }

    public int getFinishCount() {
        return finishCount;
    }

    /**
     * Sums passed classes across all units, skipping units whose class list is null or empty.
     * Units holding pass statuses [1, 0] and [1, 1] give 3.
     */
    public int getFinishNum(List<ClassUnit> list) {
        int count = 0;
        if (list != null && list.size() > 0) {
            for (ClassUnit classUnit : list) {
                List<Classes> classes = classUnit.getClassList();
                if (classes != null && classes.size() > 0) {
                    for (Classes clazz : classes) {
                        if (clazz.getPassStatus() == 1) {
                            count++;
                        }
                    }
                }
            }
        }
        return count;
    }


    /**
     * 读取本地land状态
     */
    public void getLandList() {
        // The user id from MMKV scopes which stored land rows are read.
        int userId = MMKVUtils.getInstance().getUserId();
        // Disposing the earlier subscription keeps at most one query delivering land state, so
        // repeated calls don't stack callbacks.
        if (landDisposable != null) {
            landDisposable.dispose();
        }
        // The DAO query runs on the IO scheduler, and each list it emits is handed over on the
        // main thread.
        landDisposable = AppDataBase.getInstance(AppContext.getContext()).getLandDao().getAll(userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LandState>>() {
                    @Override
                    public void accept(final List<LandState> landStates) throws Exception {
                        // When the view is gone, the subscription cancels itself so later
                        // emissions from the query stop reaching this presenter.
                        if (getMvpView() == null) {
                            if (landDisposable != null) {
                                landDisposable.dispose();
                            }
                            return;
                        }
                        getMvpView().safeExecute(view -> ((CourseMvpView.CourseLandMvpView) view).getLandState(landStates));
                    }
                });
    }

    public void operFavorites(int itemId, int type, int operType) {
        // The child id plus itemId, type and operType are passed through unchanged; this method
        // does not interpret type or operType.
        int childId = MMKVUtils.getInstance().getChildId();
        AlbumSubscribe.newInstance().operFavorites(childId, itemId, type, operType).subscribe(new BaseObserver<HttpResult>(disposables) {
            @Override
            public void onSuccess(HttpResult result) {
                if (getMvpView() == null) {
                    return;
                }
                // Success carries no data to the view, only the signal through
                // operFavoritesSuccess.
                getMvpView().safeExecute(view -> ((CourseMvpView.CourseDetailMvpView) view).operFavoritesSuccess());
            }

            @Override
            public void onFailure(final int code, final String msg) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(view -> view.fail(code, msg));
            }
        });


    }

    /**
     * 课程详情
     */
    public void queryCourseInfor(int courseId, final int source, final int position,final int levelId) {
        int childId = MMKVUtils.getInstance().getChildId();
        // Request parameters travel as a name-to-integer map; childId and courseId are always
        // present.
        Map<String, Integer> map = new HashMap<String, Integer>();
        map.put("childId", childId);
        map.put("courseId", courseId);
        // A levelId of 0 counts as unset, so the levelId key is left out of the map rather than
        // sent as 0.
        if(levelId!=0) {
            map.put("levelId", levelId);
        }
        CourseSubscribe.newInstance().queryCourseInfor(map).subscribe(new BaseObserver<HttpResult<Course>>(disposables) {
            @Override
            public void onSuccess(final HttpResult<Course> result) {
                if (getMvpView() == null) {
                    return;
                }
                // source is echoed back with the course so the view can tell which caller started
                // this request.
                getMvpView().safeExecute(view -> ((CourseMvpView.CourseDetailMvpView) view).getCourseDetail(result.data, source));
            }

            @Override
            public void onFailure(final int code, final String msg) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(view -> view.fail(code, msg));
            }
        });
    }

    /**
     * 课程详情
     */
    public void queryCourseInforWriter(int courseId, final int source, final int position,final int levelId) {
        int childId = MMKVUtils.getInstance().getChildId();
        // Builds the same parameters as queryCourseInfor, with levelId omitted when 0, but sends
        // them to the queryCourseInforWriter endpoint.
        Map<String, Integer> map = new HashMap<String, Integer>();
        map.put("childId", childId);
        map.put("courseId", courseId);
        if(levelId!=0) {
            map.put("levelId", levelId);
        }
        CourseSubscribe.newInstance().queryCourseInforWriter(map).subscribe(new BaseObserver<HttpResult<Course>>(disposables) {
            @Override
            public void onSuccess(final HttpResult<Course> result) {
                if (getMvpView() == null) {
                    return;
                }
                // Results land in the same getCourseDetail callback as queryCourseInfor, so source
                // is the only thing the view gets to tell the two requests apart.
                getMvpView().safeExecute(view -> ((CourseMvpView.CourseDetailMvpView) view).getCourseDetail(result.data, source));
            }

            @Override
            public void onFailure(final int code, final String msg) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(view -> view.fail(code, msg));
            }
        });
    }

    /**
     * 课程用户列表
     */
    public void queryCourseUserList() {
        // Takes no parameters; the user list goes to CourseUserMvpView.queryCourseUserList.
        CourseSubscribe.newInstance().queryCourseUserList().subscribe(new BaseObserver<HttpResult<List<CourseUser>>>(disposables) {
            @Override
            public void onSuccess(final HttpResult<List<CourseUser>> result) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(view -> ((CourseMvpView.CourseUserMvpView) view).queryCourseUserList(result.data));
            }

            @Override
            public void onFailure(final int code, final String msg) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(view -> view.fail(code, msg));
            }
        });
    }

    /**
     * 保存land
     */
    public void saveLand(LandState... land) {
        // All given rows are inserted in one insertAll call through the Completable overload of
        // addDisposable; the completion action is empty, so nothing is reported back to the view.
        addDisposable(AppDataBase.getInstance(AppContext.getContext()).getLandDao().insertAll(land),
                new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Fills the given land with layout sizes for positions 0 to 34, scaling design values by
     * ratioWidth and ratioHeight. Sizes use Math.round while paddings use an int cast, which
     * truncates: with ratioWidth 1.5, position 0 gets itemWidth round(511.5) = 512 but
     * startPadding (int) 616.5 = 616. For a position outside 0 to 34, item width and height,
     * bgType, paddings and imgBottom stay 0, and picHeight keeps its default.
     */
    public BaseLand setDimens(int position, BaseLand land, float ratioWidth, float ratioHeight) {
        int itemWidth = 0;
        int itemHeight = 0;
        int bgType = 0;
        int tvColor;
        int tvWidth;
        int tvHeight;
        int landHeight;//充满高度
        // 未单独指定时按250的设计高度缩放
        int picHeight = (int) (250 * ratioHeight);
        int startPadding = 0;
        int endPadding = 0;
        int imgBottom = 0;

        // Text width and height are the same for every position: 282 by 51 design units.
        tvWidth = Math.round(282 * ratioWidth);
        tvHeight = Math.round(51 * ratioHeight);
        // landHeight comes from ViewUtils.setHeight with the fixed factor 0.189 and does not
        // depend on position.
        landHeight = ViewUtils.setHeight((float) (0.189));
        switch (position) {
            case 0:
                bgType = 0;
                itemWidth = Math.round(341 * ratioWidth);
                itemHeight = Math.round(83 * ratioHeight);
                imgBottom = Math.round(65 * ratioHeight);
                startPadding = (int) (411 * ratioWidth);
                endPadding = 0;
                break;
            case 1:
                bgType = 0;
                itemWidth = Math.round(342 * ratioWidth);
                itemHeight = Math.round(270 * ratioHeight);
                imgBottom = Math.round(69 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 2:
                bgType = 0;
                itemWidth = Math.round(332 * ratioWidth);
                itemHeight = Math.round(165 * ratioHeight);
                imgBottom = Math.round(75 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 3:
                // This case sets no bgType or paddings, so they keep their initial 0, which
                // matches the values the neighbouring cases assign.
                itemWidth = Math.round(345 * ratioWidth);
                itemHeight = Math.round(250 * ratioHeight);
                imgBottom = Math.round(81 * ratioHeight);
                break;
            case 4:
                bgType = 0;
                itemWidth = Math.round(350 * ratioWidth);
                itemHeight = Math.round(75 * ratioHeight);
                imgBottom = Math.round(99 * ratioHeight);
                startPadding = 0;
                endPadding = 0;

                break;
            case 5:
                bgType = 0;
                itemWidth = Math.round(324 * ratioWidth);
                itemHeight = Math.round(107 * ratioHeight);
                imgBottom = Math.round(98 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 6:
                bgType = 0;
                itemWidth = Math.round(363 * ratioWidth);
                itemHeight = Math.round(255 * ratioHeight);
                imgBottom = Math.round(81 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 7:
                bgType = 0;
                itemWidth = Math.round(335 * ratioWidth);
                itemHeight = Math.round(84 * ratioHeight);
                imgBottom = Math.round(99 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 8:
                bgType = 0;
                itemWidth = Math.round(281 * ratioWidth);
                itemHeight = Math.round(257 * ratioHeight);
                imgBottom = Math.round(82 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 9:
                bgType = 0;
                // The chained assignment makes picHeight equal to itemWidth, both from 406 times
                // ratioWidth, so here the picture height follows the screen width rather than
                // ratioHeight.
                itemWidth = picHeight = Math.round(406 * ratioWidth);
                itemHeight = Math.round(160 * ratioHeight);
                // A negative imgBottom, here minus 10 design units, is used only by the 406- and
                // 383-wide positions 9, 17, 24, 28 and 34.
                imgBottom = -Math.round(10 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 10:
                bgType = 0;
                itemWidth = Math.round(353 * ratioWidth);
                itemHeight = Math.round(258 * ratioHeight);
                imgBottom = Math.round(31 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                // picHeight is taken from tvWidth, that is round(282 × ratioWidth), instead of the
                // 250-unit default.
                picHeight = tvWidth;
                break;
            case 11:
                bgType = 0;
                // The only case that sets its own picHeight from ratioHeight, at 180 design units.
                picHeight = Math.round(180 * ratioHeight);
                itemWidth = Math.round(344 * ratioWidth);
                itemHeight = Math.round(81 * ratioHeight);
                imgBottom = Math.round(114 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 12:
                bgType = 0;
                itemWidth = Math.round(338 * ratioWidth);
                itemHeight = Math.round(263 * ratioHeight);
                imgBottom = Math.round(76 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 13:
                bgType = 0;
                itemWidth = Math.round(339 * ratioWidth);
                itemHeight = Math.round(163 * ratioHeight);
                imgBottom = Math.round(84 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 14:
                bgType = 0;
                itemWidth = Math.round(361 * ratioWidth);
                itemHeight = Math.round(244 * ratioHeight);
                imgBottom = Math.round(95 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 15:
                bgType = 0;
                itemWidth = Math.round(337 * ratioWidth);
                itemHeight = Math.round(83 * ratioHeight);
                imgBottom = Math.round(92 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 16:
                bgType = 0;
                itemWidth = Math.round(281 * ratioWidth);
                itemHeight = Math.round(267 * ratioHeight);
                imgBottom = Math.round(72 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 17:
                bgType = 0;
                itemWidth = picHeight = Math.round(406 * ratioWidth);
                itemHeight = Math.round(158 * ratioHeight);
                imgBottom = -Math.round(10 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 18:
                bgType = 0;
                itemWidth = Math.round(363 * ratioWidth);
                itemHeight = Math.round(254 * ratioHeight);
                imgBottom = Math.round(85 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 19:
                bgType = 0;
                itemWidth = Math.round(338 * ratioWidth);
                itemHeight = Math.round(84 * ratioHeight);
                imgBottom = Math.round(34 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 20:
                bgType = 0;
                itemWidth = Math.round(334 * ratioWidth);
                itemHeight = Math.round(271 * ratioHeight);
                imgBottom = Math.round(68 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 21:
                bgType = 0;
                itemWidth = Math.round(345 * ratioWidth);
                itemHeight = Math.round(162 * ratioHeight);
                imgBottom = Math.round(66 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 22:
                bgType = 0;
                itemWidth = Math.round(281 * ratioWidth);
                itemHeight = Math.round(249 * ratioHeight);
                imgBottom = Math.round(89 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 23:
                // bgType 2 later turns into zb_bg2 for the text color. This case also ties
                // picHeight to the width and pads the start by 73 units.
                bgType = 2;
                itemWidth = picHeight = Math.round(362 * ratioWidth);
                itemHeight = Math.round(84 * ratioHeight);
                imgBottom = Math.round(116 * ratioHeight);
                startPadding = (int) (73 * ratioWidth);
                endPadding = 0;
                break;
            case 24:
                bgType = 0;
                itemWidth = picHeight = Math.round(383 * ratioWidth);
                itemHeight = Math.round(212 * ratioHeight);
                imgBottom = -Math.round(10 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 25:
                bgType = 0;
                itemWidth = Math.round(347 * ratioWidth);
                itemHeight = Math.round(163 * ratioHeight);
                imgBottom = Math.round(40 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 26:
                bgType = 0;
                itemWidth = Math.round(355 * ratioWidth);
                itemHeight = Math.round(256 * ratioHeight);
                imgBottom = Math.round(43 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 27:
                bgType = 0;
                itemWidth = Math.round(281 * ratioWidth);
                itemHeight = Math.round(80 * ratioHeight);
                imgBottom = Math.round(54 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 28:
                bgType = 0;
                itemWidth = picHeight = Math.round(406 * ratioWidth);
                itemHeight = Math.round(190 * ratioHeight);
                imgBottom = -Math.round(10 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 29:
                bgType = 0;
                itemWidth = Math.round(350 * ratioWidth);
                itemHeight = Math.round(158 * ratioHeight);
                imgBottom = Math.round(40 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 30:
                bgType = 0;
                itemWidth = Math.round(357 * ratioWidth);
                itemHeight = Math.round(250 * ratioHeight);
                imgBottom = Math.round(88 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 31:
                bgType = 0;
                itemWidth = Math.round(335 * ratioWidth);
                itemHeight = Math.round(84 * ratioHeight);
                imgBottom = Math.round(91 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 32:
                bgType = 0;
                itemWidth = Math.round(281 * ratioWidth);
                itemHeight = Math.round(249 * ratioHeight);
                imgBottom = Math.round(89 * ratioHeight);
                startPadding = 0;
                endPadding = 0;
                break;
            case 33:
                // bgType 2 again, with a truncated start padding of 57 units and the default
                // picHeight.
                bgType = 2;
                itemWidth = Math.round(338 * ratioWidth);
                itemHeight = Math.round(165 * ratioHeight);
                imgBottom = Math.round(118 * ratioHeight);
                startPadding = (int) (57 * ratioWidth);
                endPadding = 0;
                break;
            case 34:
                // The only position with a non-zero endPadding. Its itemWidth of 463 units is
                // wider than its width-scaled picHeight of 406 units.
                bgType = 2;
                itemWidth = Math.round(463 * ratioWidth);
                itemHeight = Math.round(190 * ratioHeight);
                imgBottom = -Math.round(10 * ratioHeight);
                picHeight = Math.round(406 * ratioWidth);
                startPadding = (int) (91 * ratioWidth);
                endPadding = (int) (97 * ratioWidth);
                break;
        }

        // setDimens only produces bgType 0 or 2, which getBgColor turns into zb_bg1 or zb_bg2.
        tvColor = getBgColor(bgType);

        land.setItemWidth(itemWidth);
        land.setItemHeight(itemHeight);
        land.setTvWidth(tvWidth);
        land.setTvHeight(tvHeight);
        land.setBgType(bgType);
        land.setTvColor(tvColor);
        land.setStartPadding(startPadding);
        land.setEndPadding(endPadding);
        land.setLandHeight(landHeight);
        land.setPicHeight(picHeight);
        land.setImgBottom(imgBottom);
        // Text size truncates 19 × ratioWidth, so a ratio of 1.5 gives 28.
        land.setTextSize((int) (19 * ratioWidth));
        // The same land object passed in is mutated and returned, not a copy.
        return land;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    /**
     * 设置当前课程
     */
    public List<Classes> setSelCurClasses(List<Classes> list, int classId) {
        // Reset before counting, so each call recounts from scratch instead of adding to the
        // previous total.
        finishCount = 0;
        // Marks every class whose id equals classId as current and clears the flag on all others,
        // while counting passed classes. The list is changed in place and the same list is
        // returned. Ids [3, 4, 5] with pass statuses [1, 1, 0] and classId 5 give curStudy [0, 0,
        // 1] and finishCount 2.
        for (int i = 0; i < list.size(); i++) {
            Classes classUnit = list.get(i);
            if (classUnit.getClassId() == classId) {
                classUnit.setCurStudy(1);
            } else {
                classUnit.setCurStudy(0);
            }
            if (classUnit.getPassStatus() == 1) {
                finishCount++;
            }
        }
        return list;
    }

    /**
     * 设置当前等级
     */
    public List<ClassLevel> setSelCurLevel(List<ClassLevel> list, int levelId) {
        // Flags the matching level as current and clears the rest, changing the list in place.
        // With duplicate ids, classLevel ends on the last match; with no match, classLevel keeps
        // whatever an earlier call stored.
        for (int i = 0; i < list.size(); i++) {
            ClassLevel classUnit = list.get(i);
            if (classUnit.getLevelId() == levelId) {
                classUnit.setCurStudy(1);
                classLevel = classUnit;
            } else {
                classUnit.setCurStudy(0);

            }
        }

        return list;
    }

    public void shareCourse(int courseId,final int shareType) {
        // shareType is sent as given with courseId; the returned BookShare goes to
        // CourseShareMvpView.getBookShareSuccess.
        CourseSubscribe.newInstance().shareCourse(courseId,shareType).subscribe(new BaseObserver<HttpResult<BookShare>>(disposables) {
            @Override
            public void onSuccess(final HttpResult<BookShare> result) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(view -> ((CourseMvpView.CourseShareMvpView) view).getBookShareSuccess(result.data));
            }

            @Override
            public void onFailure(final int code, final String msg) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(view -> view.fail(code, msg));
            }
        });
    }

    /**
     * 更新Land
     */
    public void updateLandState(LandState landState) {
        // Writes the given row through the DAO's updateLock with an empty completion action, so
        // the view is not notified.
        addDisposable(AppDataBase.getInstance(AppContext.getContext()).getLandDao().updateLock(landState),
                new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Single is used as a raw type here, so the compiler does not check that its success value
     * matches T. The value is delivered to the consumer on the main thread after the work runs on
     * IO.
     */
    public <T> void addDisposable(Single observable, Consumer<T> consumer) {
        compositeDisposable.add(observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(consumer));
    }

    /**
     * Overload used by saveLand and updateLandState: runs the Completable on IO and runs the
     * action on the main thread when it completes.
     */
    public <T> void addDisposable(Completable completable, io.reactivex.functions.Action action) {
        compositeDisposable.add(completable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(action));
    }

    /**
     * 获取背景
     */
    private int getBgColor(int bgType) {
        // Types 2 to 6 pick zb_bg2 to zb_bg6; 0, 1 and any other value keep the zb_bg1 default,
        // matching the fallback in getBgDrawable.
        int tvColor = R.color.zb_bg1;
        switch (bgType) {
            case 2:
                tvColor = R.color.zb_bg2;
                break;
            case 3:
                tvColor = R.color.zb_bg3;
                break;
            case 4:
                tvColor = R.color.zb_bg4;
                break;
            case 5:
                tvColor = R.color.zb_bg5;
                break;
            case 6:
                tvColor = R.color.zb_bg6;
                break;

        }
        return tvColor;
    }

}
