/*
 * Drives the grow screen by fetching home data, advisor results, activities, category plans, day
 * plans and recommendations, then forwarding each result or error to the attached GrowMvpView.
 * Every query takes the same path: a new GrowupSubscribe call, a BaseObserver built with the
 * presenter's disposables, a null-view check, then safeExecute on the view. Alongside the requests
 * it offers pure lookups from plan type to fragment class and from development level to background
 * image. It also keeps the index of the selected date, which getDateList updates while it marks a
 * list of dates.
 */
package com.evrilix.htsoundpaint.module.groupup.mvp;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.subscribe.GrowupSubscribe;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopHome;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanDay;
import com.evrilix.htsoundpaint.module.groupup.model.GrowPlan;
import com.evrilix.htsoundpaint.module.groupup.model.GrowthAdvisorResult;
import com.evrilix.htsoundpaint.module.groupup.model.LocalDate;
import com.evrilix.htsoundpaint.module.groupup.model.MyActivityBean;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendsForCate;
import com.evrilix.htsoundpaint.module.groupup.ui.EnglishAudioFragment;
import com.evrilix.htsoundpaint.module.groupup.ui.EnglishBookFragment;
import com.evrilix.htsoundpaint.module.groupup.ui.EnglishCourseFragment;
import com.evrilix.htsoundpaint.module.groupup.ui.EnglishLibraryFragment;
import com.evrilix.htsoundpaint.presenter.BaseObserver;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import java.util.Date;
import java.util.List;

public class GrowPresenter extends BasePresenter<GrowMvpView> {

    /**
     * Index of the selected item in the last list passed to getDateList, also writable through
     * setCurrentDatePos; it keeps its old value when no item in that list matches.
     */
    private int currentDatePos;

    /**
     * Maps plan types 2, 3, 8 and 10 to their fragment classes; any other type yields null, so a
     * caller must check the result before instantiating it.
     */
    public Class getFragmentForType(int planType) {
        switch (planType) {
            case 2:
                return EnglishAudioFragment.class;
            case 3:
                return EnglishLibraryFragment.class;
            case 8:
                return EnglishCourseFragment.class;
            case 10:
                return EnglishBookFragment.class;
            default:
                return null;
        }
    }


    public int getCurrentDatePos() {
        return currentDatePos;
    }

    public void setCurrentDatePos(int currentDatePos) {
        this.currentDatePos = currentDatePos;
    }

    /**
     * Mutates and returns the same list: each item gets its selection flag, and today's item has
     * its week label replaced by the today text. Dates compare as strings, so item dates must use
     * the same yyyy-MM-dd form, and a null selectDate selects today. Example: for three items
     * whose second matches, the flags become false, true, false and currentDatePos becomes 1; if
     * several items match, the index of the last one wins.
     */
    public List<LocalDate> getDateList(List<LocalDate> dates, LocalDate selectDate) {
        int pos = 0;
        String today = DateUtil.getTime(new Date(), "yyyy-MM-dd");
        if (selectDate == null) {
            selectDate = new LocalDate();
            selectDate.setDate(today);
        }
        for (LocalDate item : dates) {
            if (today.equals(item.getDate())) {
                item.setWeek("今日");
            }
            if (selectDate.getDate().equals(item.getDate())) {
                item.setSel(true);
                this.currentDatePos = pos;
            } else {
                item.setSel(false);
            }
            pos++;
        }
        return dates;
    }

    /**
     * Success passes data.data to the view's matching method and failure passes the code and
     * message to view.fail; both are skipped when getMvpView returns null.
     */
    public void queryDevelopHome() {
        GrowupSubscribe.newInstance().queryDevelopHome().subscribe(new BaseObserver<HttpResult<DevelopHome>>(this.disposables) {
            @Override
            public void onSuccess(HttpResult<DevelopHome> data) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> view.queryDevelopHome(data.data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> view.fail(errorCode, errorMsg));
            }
        });
    }

    public void queryGrowthAdvisor() {
        GrowupSubscribe.newInstance().queryGrowthAdvisor().subscribe(new BaseObserver<HttpResult<GrowthAdvisorResult>>(this.disposables) {
            @Override
            public void onSuccess(HttpResult<GrowthAdvisorResult> data) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> view.queryGrowthAdvisor(data.data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> view.fail(errorCode, errorMsg));
            }
        });
    }

    /**
     * The month goes to the request together with a fixed second argument of 20.
     */
    public void queryMyActivities(int month) {
        GrowupSubscribe.newInstance().queryMyActivities(month, 20).subscribe(new BaseObserver<HttpResult<List<MyActivityBean>>>(this.disposables) {
            @Override
            public void onSuccess(HttpResult<List<MyActivityBean>> data) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> view.queryMyActivities(data.data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> view.fail(errorCode, errorMsg));
            }
        });
    }

    public void queryPlansByCate(int cateId) {
        GrowupSubscribe.newInstance().queryPlansByCate(cateId).subscribe(new BaseObserver<HttpResult<GrowPlan>>(this.disposables) {
            @Override
            public void onSuccess(HttpResult<GrowPlan> data) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> view.queryPlansByCate(data.data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> view.fail(errorCode, errorMsg));
            }
        });
    }

    /**
     * The date string is passed to the request unchanged, so it must already be in the form the
     * request expects.
     */
    public void queryPlansByDay(String date) {
        GrowupSubscribe.newInstance().queryPlansByDay(date).subscribe(new BaseObserver<HttpResult<List<DevelopPlanDay>>>(this.disposables) {
            @Override
            public void onSuccess(HttpResult<List<DevelopPlanDay>> data) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> view.queryPlansByDay(data.data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> view.fail(errorCode, errorMsg));
            }
        });
    }

    /**
     * The child id is read from MMKVUtils on every call, so a change in the stored id takes effect
     * at the next request.
     */
    public void queryRecommendsByCate(int cateId) {
        int childId = MMKVUtils.getInstance().getChildId();
        GrowupSubscribe.newInstance().queryRecommendsByCate(cateId,childId).subscribe(new BaseObserver<HttpResult<RecommendsForCate>>(this.disposables) {
            @Override
            public void onSuccess(HttpResult<RecommendsForCate> data) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> view.queryRecommendsByCate(data.data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> view.fail(errorCode, errorMsg));
            }
        });
    }

    /**
     * Levels 229, 230 and 231 select the s1, s2 and s3 backgrounds; any other level, including 0
     * or a negative value, falls back to s0. Example: 230 gives eng_bg_s2.
     */
    public int getBgResId(int developmentLevel) {
        int resId = R.mipmap.eng_bg_s0;
        switch (developmentLevel) {
            case 229:
                resId = R.mipmap.eng_bg_s1;
                break;
            case 230:
                resId = R.mipmap.eng_bg_s2;
                break;
            case 231:
                resId = R.mipmap.eng_bg_s3;
                break;
        }
        return resId;
    }

}
