/*
 * Home and navigation callbacks grouped as nested interfaces; the parent declares no methods, so
 * each nested view declares its own failure method. Most use fail(int, String), while
 * HeadNavMvpView uses getNavInfoFail and HomeMapView uses getHomeInfoFail with the same
 * parameters. SearchView is nested here but extends SearchMvpView, not MainMvpView.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.AppVersion;
import com.evrilix.htsoundpaint.model.bean.AudioAndVideoHome;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.ReadCompanyBean;
import com.evrilix.htsoundpaint.model.bean.ReadNav;
import com.evrilix.htsoundpaint.model.bean.SearchRes;
import com.evrilix.htsoundpaint.model.bean.SelectPop;
import com.evrilix.htsoundpaint.model.bean.User;

import java.util.List;

public interface  MainMvpView extends BaseMvpView {

    interface MainView extends MainMvpView {
        void getAppVersion(AppVersion appVersion);

        void getPicUrlSuccess(String imgUrl);

        /**
         * Image failure has no parameters and is separate from fail, which carries a level and
         * message.
         */
        void getPicUrlFail();

        void getSelectPopList(List<SelectPop> popList);

        void fail(int failLevel, String failMessage);
    }

    interface PairedReadView extends  MainMvpView {

        void getReadNav(List<ReadNav> readNavList);

        void fail(int failLevel, String failMessage);
    }

    interface PairedReadNavView extends  MainMvpView {

        void getReadCompany(ReadCompanyBean readCompanyBean);

        void fail(int failLevel, String failMessage);
    }

    interface HeadNavMvpView extends MainMvpView {

        void getNavInfoSuccess(HomeInfo.AreaGroupRes areaGroupRes);

        void getNavInfoFail(int failLevel, String failMessage);

        void getNavId(int navId);

        /**
         * This reports an empty result with no arguments and is separate from getNavInfoFail.
         */
        void notData();
    }

    interface HomeActivityView extends MainMvpView {

        void getNavInfoSuccess(HomeInfo.AreaGroupRes areaGroupRes);

        void fail(int failLevel, String failMessage);

        void notData();
    }

    interface HomeView extends MainMvpView {

        void setNavFragment(List<HomeInfo.AreaGroupRes> areaGroupResList);

        void getHomeSuccess(HomeInfo indexEntity);

        void fail(int failLevel, String failMessage);
    }

    interface HomeFoundView extends MainMvpView {

        void getFoundSuccess(HomeInfo.AreaGroupRes areaGroupRes);

        void fail(int failLevel, String failMessage);
    }

    interface HomeMapView extends MainMvpView {

        /**
         * The int isInitViewPager is passed alongside the data here and in setNavFragment, so both
         * calls carry a mode value from the caller.
         */
        void getHomeInfoSuccess(HomeInfo homeInfo, int isInitViewPager);

        void setNavFragment(List<HomeInfo.AreaGroupRes> areaGroupResList, int isInitViewPager);

        void setAgeSpinner(List<HomeInfo.AreaGroup> areaGroupList);

        void setUser(User user);

        void getHomeInfoFail(int failLevel, String failMessage);
    }

    interface SearchView extends SearchMvpView {
        /**
         * Unlike SearchMvpView.SearchView, the result comes together with a keyword string.
         */
        void searchResSuccess(SearchRes searchRes, String keyword);

        void fail(int failLevel, String failMessage);
    }

    interface ListenerView extends MainMvpView {
        /**
         * This reuses the name getHomeInfoSuccess from HomeMapView but with one AudioAndVideoHome
         * parameter, so the two are overloads.
         */
        void getHomeInfoSuccess(AudioAndVideoHome listenerHome);

        void fail(int failLevel, String failMessage);
    }


}
