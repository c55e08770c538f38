/*
 * Drives the main, listening, reading and search screens. Each network method subscribes to a
 * MainSubscribe or SearchSubscribe call through a BaseObserver tied to the shared disposables. On
 * success or failure it casts the attached view to the sub-interface that screen implements and
 * hands it the response through safeExecute. A second group of methods flattens home-page sections
 * and reading-company groups into lists of ProviderMultiEntity rows for a multi-type adapter,
 * sizing each row from the screen width. setList and setListForPad leave their results in the
 * dataList and dimens fields, which getPartList and getPartListForPad read right after each call,
 * so that pairing must stay in order on one thread.
 */
package com.evrilix.htsoundpaint.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.AppVersion;
import com.evrilix.htsoundpaint.model.bean.AudioAndVideoHome;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.ReadCompanyBean;
import com.evrilix.htsoundpaint.model.bean.ReadNav;
import com.evrilix.htsoundpaint.model.bean.SearchRes;
import com.evrilix.htsoundpaint.model.bean.SelectPop;
import com.evrilix.htsoundpaint.model.subscribe.MainSubscribe;
import com.evrilix.htsoundpaint.model.subscribe.SearchSubscribe;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.MainMvpView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainPresenter extends BasePresenter<MainMvpView> {

    private static final String TAG = "MainPresenter";
    /**
     * Items of the section being converted, replaced by setList or setListForPad and read
     * immediately afterwards by getPartList or getPartListForPad.
     */
    private List dataList;
    /**
     * Pixel sizes for the section being converted: item width, item height and decoration spacing,
     * with a fourth value on pad. A new array is built for each section and handed by reference to
     * every entity of that section.
     */
    private int[] dimens;
    /**
     * Created lazily by setHomeInfoAreaRes; while it is null, isContainerNav reports no nav id as
     * recorded.
     */
    private Map<Integer, HomeInfo.AreaGroupRes> homeInfoAreaRes = null;//记录一级导航多个区域
    private List<Integer> levelPosition;

    /**
     * <p>
     * @description 获取首页信息
     */
    public void getHomeInfo(int ageId) {

        // ageId is not sent with the request; it is only passed back to the view together with the
        // result.
        MainSubscribe.newInstance().getHomeInfo().subscribe(new BaseObserver<HttpResult<HomeInfo>>(disposables) {
            @Override
            public void onFailure(int code, String msg) {
                // Results are dropped when getMvpView returns null, since the response can arrive
                // after the screen has gone.
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> ((MainMvpView.HomeMapView) mvpView).getHomeInfoFail(code, msg));
            }

            @Override
            public void onSuccess(HttpResult<HomeInfo> homeInfoHttpResult) {
                HomeInfo homeInfo = homeInfoHttpResult.data;
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> {
                    MainMvpView.HomeMapView homeMapView = (MainMvpView.HomeMapView) mvpView;
                    homeMapView.getHomeInfoSuccess(homeInfo, ageId);
                    // getHomeInfoSuccess is called even when data is null, so the view must accept
                    // a null HomeInfo; the spinner and nav fragments are only set for non-null
                    // data.
                    if (homeInfo != null) {
                        homeMapView.setAgeSpinner(homeInfo.getAgeGroups());
                        homeMapView.setNavFragment(homeInfo.getAgeGroupRes(),ageId);
                    }
                });
            }
        });
    }

    /**
     * <p>
     * @description 获取音视频首页信息
     */
    public void audioAndVideoHome() {
        // Listening screen: both outcomes go to a ListenerView, and null data is forwarded
        // unchanged.
        MainSubscribe.newInstance().audioAndVideoHome().subscribe(new BaseObserver<HttpResult<AudioAndVideoHome>>(disposables) {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> ((MainMvpView.ListenerView) mvpView).fail(code, msg));

            }

            @Override
            public void onSuccess(HttpResult<AudioAndVideoHome> audioAndVideoHomeHttpResult) {
                AudioAndVideoHome homeInfo = audioAndVideoHomeHttpResult.data;
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> ((MainMvpView.ListenerView) mvpView).getHomeInfoSuccess(homeInfo));

            }
        });
    }

    /**
     * <p>
     * @description 获取版本更新内容
     */
    public void checkVersion() {
        // Sends the app name, the fixed platform string "android" and the installed version name,
        // both read through AppUtils; failures go to the general fail of MainView.
        MainSubscribe.newInstance().checkVersion(AppUtils.getAppName(), "android", AppUtils.getAppVersionName()).subscribe(new BaseObserver<HttpResult<AppVersion>>(disposables) {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> ((MainMvpView.MainView) mvpView).fail(code, msg));
            }

            @Override
            public void onSuccess(HttpResult<AppVersion> appVersionHttpResult) {
                AppVersion appVersion = appVersionHttpResult.data;
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> ((MainMvpView.MainView) mvpView).getAppVersion(appVersion));
            }
        });
    }

    /**
     * <p>
     * @description 获取阅读 区域下的内容
     */
    public void readNav() {
        // Reading navigation: the list from the response is passed on as is, null included.
        MainSubscribe.newInstance().readNav().subscribe(new BaseObserver<HttpResult<List<ReadNav>>>(disposables) {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> ((MainMvpView.PairedReadView) mvpView).fail(code, msg));
            }

            @Override
            public void onSuccess(HttpResult<List<ReadNav>> listHttpResult) {
                List<ReadNav> readNavs = listHttpResult.data;
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> ((MainMvpView.PairedReadView) mvpView).getReadNav(readNavs));

            }
        });
    }

    /**
     * <p>
     *
     * @description 配对 阅读 企业号
     */
    public void readCompany(int id) {
        // id is forwarded to the request; the result, possibly null, goes to a PairedReadNavView.
        MainSubscribe.newInstance().readCompany(id).subscribe(new BaseObserver<HttpResult<ReadCompanyBean>>(disposables) {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> ((MainMvpView.PairedReadNavView) mvpView).fail(code, msg));
            }

            @Override
            public void onSuccess(HttpResult<ReadCompanyBean> readCompanyResultHttpResult) {
                ReadCompanyBean readCompanyResult = readCompanyResultHttpResult.data;
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> ((MainMvpView.PairedReadNavView) mvpView).getReadCompany(readCompanyResult));
            }
        });
    }

    /**
     * <p>
     *
     * @description 搜索资源
     */
    public void searchRes(int type, String keyword, int page) {
        // The child id is read from MMKV at call time, so a search always uses the child selected
        // when it was started.
        int childId = MMKVUtils.getInstance().getChildId();
        SearchSubscribe.newInstance().searchRes(childId, type, keyword, page).subscribe(new BaseObserver<HttpResult<SearchRes>>(disposables) {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> ((MainMvpView.SearchView) mvpView).fail(code, msg));
            }

            @Override
            public void onSuccess(HttpResult<SearchRes> searchResHttpResult) {
                if (getMvpView() == null) {
                    return;
                }
                // The keyword captured when the search began is passed back with the result, so a
                // late response still arrives with the query that produced it.
                getMvpView().safeExecute(mvpView -> ((MainMvpView.SearchView) mvpView).searchResSuccess(searchResHttpResult.data, keyword));
            }
        });
    }

    /**
     * <p>
     *
     * @description 选择弹出列表
     */
    public void selectPopList() {
        // Pop-up choices are forwarded as a list; errors share MainView's fail with checkVersion.
        MainSubscribe.newInstance().selectPopList().subscribe(new BaseObserver<HttpResult<List<SelectPop>>>(disposables) {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> ((MainMvpView.MainView) mvpView).fail(code, msg));
            }

            @Override
            public void onSuccess(HttpResult<List<SelectPop>> listHttpResult) {
                List<SelectPop> selectPops = listHttpResult.data;
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> ((MainMvpView.MainView) mvpView).getSelectPopList(selectPops));
            }
        });
    }

    /**
     * <p>
     *
     * @description 获取图片路径
     */
    public void getPicUrl() {
        MainSubscribe.newInstance().getPicUrl().subscribe(new BaseObserver<HttpResult<String>>(disposables) {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() == null) {
                    return;
                }
                // This failure callback gives the view no code or message.
                getMvpView().safeExecute(mvpView -> ((MainMvpView.MainView) mvpView).getPicUrlFail());
            }

            @Override
            public void onSuccess(HttpResult<String> stringHttpResult) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> ((MainMvpView.MainView) mvpView).getPicUrlSuccess(stringHttpResult.data));
            }
        });
    }


    /**
     * Only the first area group is shown and recorded; a null or empty list sends the view to its
     * no-data state. There is no null-view check here, so it must be called while a view is
     * attached.
     */
    public void setHeadNavData(List<HomeInfo.AreaGroupRes> areaGroupRes) {
        if (areaGroupRes != null && areaGroupRes.size() > 0) {
            HomeInfo.AreaGroupRes areaDto=areaGroupRes.get(0);
            setAreaGroupRes(areaDto);
        } else {
            getMvpView().safeExecute(mvpView -> ((MainMvpView.HeadNavMvpView) mvpView).notData());
        }
    }

    /**
     * <p>
     * @description 记录带区域，AREA_GROUP导航对应的数据集合
     */
    public void setHomeInfoAreaRes(Integer nacId, HomeInfo.AreaGroupRes areaGroupRes) {
        // A second put for the same nav id replaces the earlier group.
        if (homeInfoAreaRes == null) {
            homeInfoAreaRes = new HashMap<>();
        }
        homeInfoAreaRes.put(nacId, areaGroupRes);
    }

    /**
     * Re-shows a cached area group; nav ids not recorded are ignored without notifying the view.
     */
    public void getHomeInfoAreaRes(Integer nacId) {
        if (isContainerNav(nacId)) {
            setAreaGroupRes(homeInfoAreaRes.get(nacId));
        }
    }

    /**
     * <p>
     * @description 是否是带区域的导航栏
     */
    public boolean isContainerNav(int nacId) {
        // The int argument is boxed to an Integer key, matching how setHomeInfoAreaRes stores
        // entries.
        if (homeInfoAreaRes != null && homeInfoAreaRes.containsKey(nacId)) {
            return true;
        }
        return false;
    }

    /**
     * <p>
     * @description 设置一级导航多个区域
     */
    private void setAreaGroupRes(HomeInfo.AreaGroupRes areaGroupRes) {
        // Records the group under its own navid, which makes a group shown through setHeadNavData
        // reachable later through getHomeInfoAreaRes. The argument must not be null, because
        // getNavid is called on it directly.
        int navId = areaGroupRes.getNavid();
        setHomeInfoAreaRes(navId, areaGroupRes);
        // The view is given the nav id first and the group data second, in two separate
        // safeExecute calls.
        getMvpView().safeExecute(mvpView -> ((MainMvpView.HeadNavMvpView) mvpView).getNavId(navId));
        getMvpView().safeExecute(mvpView -> ((MainMvpView.HeadNavMvpView) mvpView).getNavInfoSuccess(areaGroupRes));
    }

    /**
     * <p>
     * @description 通过一级大菜单获取区域及相关信息
     */
    public void getHomeInfoByAgeGroup(int ageId) {
        // On success this passes the fixed value 2 to setNavFragment instead of ageId; null data
        // is forwarded unchanged.
        MainSubscribe.newInstance().getHomeInfoByAgeGroup(ageId).subscribe(new BaseObserver<HttpResult<List<HomeInfo.AreaGroupRes>>>(disposables) {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> ((MainMvpView.HomeMapView) mvpView).getHomeInfoFail(code, msg));
            }

            @Override
            public void onSuccess(HttpResult<List<HomeInfo.AreaGroupRes>> homeInfoHttpResult) {
                List<HomeInfo.AreaGroupRes> homeInfo = homeInfoHttpResult.data;
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> ((MainMvpView.HomeMapView) mvpView).setNavFragment(homeInfo, 2));
            }
        });
    }

    /**
     * <p>
     *
     * @description 通过一级导航获取区域信息
     */
    public void getHomeInfoByNavid(int navid) {
        // The group fetched here is shown but not stored in homeInfoAreaRes. The view check runs
        // before the data is read, and a null group triggers notData instead of getNavInfoSuccess.
        MainSubscribe.newInstance().queryHeadNavRes(navid).subscribe(new BaseObserver<HttpResult<HomeInfo.AreaGroupRes>>(disposables) {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> ((MainMvpView.HeadNavMvpView) mvpView).getNavInfoFail(code, msg));
            }

            @Override
            public void onSuccess(HttpResult<HomeInfo.AreaGroupRes> homeInfoHttpResult) {
                if (getMvpView() == null) {
                    return;
                }
                HomeInfo.AreaGroupRes areaGroupRes = homeInfoHttpResult.data;
                if (areaGroupRes == null) {
                    getMvpView().safeExecute(mvpView -> ((MainMvpView.HeadNavMvpView) mvpView).notData());
                    return;
                }
                getMvpView().safeExecute(mvpView -> ((MainMvpView.HeadNavMvpView) mvpView).getNavInfoSuccess(areaGroupRes));
            }
        });
    }

    /**
     * Phone layout: picks the item list for a section's show type and computes its pixel sizes
     * from the screen width. Show types with no case leave the sizes at zero.
     */
    private void setList(HomeInfo.NavPart navPart, int width) {
        int itemWidth = 0;
        int itemHeight = 0;
        int itemDecorator = 0;

        switch (navPart.getShowtype()) {
            case 3://单排 类型
                // Picture row: height is 0.688 of the width, e.g. itemWidth 437 gives (int)300.656
                // = 300.
                dataList = navPart.getResPics();
                itemWidth = ViewUtils.setWidth(0.405f, width);
                itemHeight = (int) (itemWidth * 0.688f);
                itemDecorator = ViewUtils.setWidth(0.037f, width);
                break;

            // Album row in portrait shape: height is 1.177 of the width, e.g. 308 gives
            // (int)362.516 = 362. No spacing is set, so it stays 0.
            case 0://单排
            case 1://单排
                dataList = navPart.getAlbums();
                itemWidth = ViewUtils.setWidth(0.285f, width);
                itemHeight = (int) (itemWidth * 1.177f);
                break;

            // The banner is wrapped in a one-item list so the emptiness check in getPartList
            // treats it like other sections; a null banner still makes the size one. Width is the
            // full width minus a 0.037 margin on each side, and height is 0.2582 of that, e.g.
            // 1000 gives 258.
            case 2://单个
                dataList = new ArrayList();
                dataList.add(navPart.getBanner());
                itemWidth = width - ViewUtils.setWidth(0.037f, width) * 2;
                itemHeight = (int) (itemWidth * 0.2582f);
                break;


            // Video row: 0.556 is a double, so the product is computed in double before
            // truncation, e.g. 610 gives (int)339.16 = 339.
            case 7://视频
                dataList = navPart.getResVideoVOList();
                itemWidth = ViewUtils.setWidth(0.565f, width);
                itemHeight = (int) (itemWidth * 0.556);
                itemDecorator = ViewUtils.setWidth(0.037f, width);
                break;

            // Show types 6 and 8 use square album tiles, with height equal to width.
            case 6:
            case 8:
                dataList = navPart.getAlbums();
                itemWidth = ViewUtils.setWidth(0.442f, width);
                itemHeight = itemWidth;
                break;

            // Same sizes as show types 0 and 1, kept as its own case.
            case 4://单排 类型
                dataList = navPart.getAlbums();
                itemWidth = ViewUtils.setWidth(0.285f, width);
                itemHeight = (int) (itemWidth * 1.177f);
                break;
            // Audio items use square tiles at the narrow album width.
            case 9:
                dataList = navPart.getResAudioVOList();
                itemWidth = ViewUtils.setWidth(0.285f, width);
                itemHeight = itemWidth;
                break;
            // Books use the portrait 1.177 ratio of the album row.
            case 10://图书
                dataList = navPart.getResBookVOList();
                itemWidth = ViewUtils.setWidth(0.285f, width);
                itemHeight = (int) (itemWidth * 1.177f);
                break;
            // Course items use the same square tile as show types 6 and 8.
            case 11:
                dataList = navPart.getCoursePop();
                itemWidth = ViewUtils.setWidth(0.442f, width);
                itemHeight = itemWidth;
                break;
        }

        // Three values are stored here; getPartList passes this same array to every entity built
        // for the section.
        dimens = new int[]{itemWidth, itemHeight, itemDecorator};
    }

    /**
     * Pad layout: the same show-type mapping with narrower tile ratios. It produces a four-value
     * dimens whose last entry is the 0.019 spacing.
     */
    private void setListForPad(HomeInfo.NavPart navPart, int width) {

        int itemWidth = 0;
        int itemHeight = 0;
        int itemDecorator = 0;
        // Computed before the switch, so even show types with no case get this spacing while the
        // other three sizes stay 0.
        int itemPop = ViewUtils.setWidth(0.019f, width);

        switch (navPart.getShowtype()) {
            case 3://单排 类型
                dataList = navPart.getResPics();
                itemWidth = ViewUtils.setWidth(0.208f, width);
                itemHeight = (int) (itemWidth * 0.688f);
                itemDecorator = ViewUtils.setWidth(0.042f, width);
                break;

            // On pad these albums are later grouped five at a time by getOneAddFour.
            case 1://单排 类型
                dataList = navPart.getAlbums();
                itemWidth = ViewUtils.setWidth(0.122f, width);
                itemHeight = (int) (itemWidth * 1.177f);
                itemDecorator = ViewUtils.setWidth(0.042f, width);
                break;

            case 0:
                dataList = navPart.getAlbums();
                itemWidth = ViewUtils.setWidth(0.122f, width);
                itemHeight = (int) (itemWidth * 1.177f);
                itemDecorator = ViewUtils.setWidth(0.042f, width);
                break;

            // The banner keeps the phone margins of 0.037 per side and has no decoration spacing.
            case 2://单个
                dataList = new ArrayList();
                dataList.add(navPart.getBanner());
                itemWidth = width - ViewUtils.setWidth(0.037f, width) * 2;
                itemHeight = (int) (itemWidth * 0.2582f);
                break;

            case 6:
            case 8:
                dataList = navPart.getAlbums();
                itemWidth = ViewUtils.setWidth(0.122f, width);
                itemDecorator = ViewUtils.setWidth(0.042f, width);
                itemHeight = itemWidth;
                break;

            case 11:
                dataList = navPart.getCoursePop();
                itemWidth = ViewUtils.setWidth(0.122f, width);
                itemDecorator = ViewUtils.setWidth(0.042f, width);
                itemHeight = itemWidth;
                break;

            case 4:
                dataList = navPart.getAlbums();
                itemWidth = ViewUtils.setWidth(0.122f, width);
                itemHeight = (int) (itemWidth * 1.177f);
                itemDecorator = ViewUtils.setWidth(0.042f, width);
                break;
            case 9:
                dataList = navPart.getResAudioVOList();
                itemWidth = ViewUtils.setWidth(0.122f, width);
                itemDecorator = ViewUtils.setWidth(0.042f, width);
                itemHeight = itemWidth;
                break;
            case 10://图书
                dataList = navPart.getResBookVOList();
                itemWidth = ViewUtils.setWidth(0.122f, width);
                itemHeight = (int) (itemWidth * 1.177f);
                itemDecorator = ViewUtils.setWidth(0.042f, width);
                break;
            // Pad video tiles take 0.218 of the width, with height 0.556 of that.
            case 7:
                dataList = navPart.getResVideoVOList();
                itemWidth = ViewUtils.setWidth(0.218f, width);
                itemHeight = (int) (itemWidth * 0.556);
                itemDecorator = ViewUtils.setWidth(0.042f, width);
                break;
        }

        dimens = new int[]{itemWidth, itemHeight, itemDecorator, itemPop};
    }

    /**
     * 带数据转换的
     */
    public List<ProviderMultiEntity> getPartList(List<HomeInfo.NavPart> navParts, int width) {
        // Builds the phone home list: for each section with items, one title row followed by
        // content rows. Sections whose list is null or empty are dropped entirely, title included.
        // navParts must not be null, and an empty list returns an empty result.
        List<ProviderMultiEntity> list = new ArrayList<>();
        for (HomeInfo.NavPart navPart : navParts) {

            int viewType = getViewType(navPart.getShowtype());//获取adapter类型

            // Must run before the check below, because it fills the dataList and dimens that the
            // check and the rows depend on.
            setList(navPart, width);//获取dataList 和 dimens

            if (dataList != null && dataList.size() > 0) {
                switch (navPart.getShowtype()) {
                    // Show types 3 and 7 become a title plus a single row whose payload is the
                    // list of per-item entities, so the whole section scrolls sideways as one row.
                    // Four pictures give two rows: the title, and a scroll row holding four
                    // entities.
                    case 3:
                    case 7:
                        // The title's only size value is a 0.042-of-width spacing, independent of
                        // the section sizes.
                        list.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_TITLE, navPart, navPart.getShowtype(), new int[]{ViewUtils.setWidth(0.042f, width)}));
                        List<ProviderMultiEntity> lists = new ArrayList<>();
                        for (Object obj : dataList) {
                            lists.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_HORIZONTAL_SCROLL, obj, navPart.getShowtype(), dimens));
                        }
                        list.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_HORIZONTAL_SCROLL, lists, navPart.getShowtype(), dimens));

                        break;
                    // The single row carries the whole navPart, not the banner placed in dataList,
                    // and no title is added.
                    case 2:
                        list.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_ONE_COLUMN, navPart, navPart.getShowtype(), dimens));
                        break;

                    // Every other show type gives one title plus one row per item, typed by
                    // getViewType. For example, show type 6 with five albums yields six rows, five
                    // of them two-column.
                    default:

                        list.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_TITLE, navPart, navPart.getShowtype(), new int[]{ViewUtils.setWidth(0.042f, width)}));

                        for (Object obj : dataList) {
                            list.add(new ProviderMultiEntity(viewType, obj, navPart.getShowtype(), dimens));
                        }
                        break;
                }
            }
        }
        return list;
    }

    /**
     * 带数据转换的
     */
    public List<ProviderMultiEntity> getPartListForPad(List<HomeInfo.NavPart> navParts, int width) {
        // Builds the pad home list. Show type 1 groups albums into rows of up to five, show type 2
        // is a single row, and every other show type becomes a title plus one sideways-scrolling
        // row. Empty sections are dropped as on phone.
        List<ProviderMultiEntity> list = new ArrayList<>();
        for (HomeInfo.NavPart navPart : navParts) {

            getViewType(navPart.getShowtype());
            setListForPad(navPart, width);

            if (dataList != null && dataList.size() > 0) {
                switch (navPart.getShowtype()) {
                    case 1:
                        // Pad titles use a 0.019-of-width spacing instead of the phone's 0.042.
                        list.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_TITLE, navPart, navPart.getShowtype(), new int[]{ViewUtils.setWidth(0.019f, width)}));
                        // For example, twelve albums give one title and one row holding three
                        // groups of 5, 5 and 2.
                        list.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_HORIZONTAL_SCROLL_FOUR, getOneAddFour(navPart), navPart.getShowtype(), dimens));
                        break;
                    case 2:
                        list.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_ONE_COLUMN, navPart, navPart.getShowtype(), dimens));
                        break;

                    default:

                        list.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_TITLE, navPart, navPart.getShowtype(), new int[]{ViewUtils.setWidth(0.019f, width)}));
                        List<ProviderMultiEntity> lists = new ArrayList<>();
                        for (Object obj : dataList) {
                            lists.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_HORIZONTAL_SCROLL, obj, navPart.getShowtype(), dimens));
                        }
                        list.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_HORIZONTAL_SCROLL, lists, navPart.getShowtype(), dimens));
                        break;
                }
            }
        }
        return list;
    }

    /**
     * Splits the section's albums into consecutive chunks of five, with the last chunk shorter.
     * subList returns views backed by the album list, not copies, so that list must not change
     * structurally while the chunks are in use. Example: 12 albums give [0,5), [5,10) and [10,12);
     * an empty list gives no chunks.
     */
    private List<List<HomeInfo.Album>> getOneAddFour(HomeInfo.NavPart navPart) {
        List<HomeInfo.Album> dataList = navPart.getAlbums();
        List<List<HomeInfo.Album>> lists = new ArrayList<>();
        for (int initPos = 0; initPos < dataList.size(); initPos += 5) {
            if (dataList.size() - initPos < 5) {
                lists.add(dataList.subList(initPos, dataList.size()));
            } else {
                lists.add(dataList.subList(initPos, initPos + 5));
            }
        }
        return lists;
    }

    /**
     * @return 获取内嵌 RV 一行显示个数
     */
    public int getCount(int viewType) {
        // The returned numbers all divide 6, the total that getItemDecorationParams also returns
        // last: 3 fits two items per 6, 2 fits three, and 6 fits one.
        switch (viewType) {
            case Constants.ItemType.ITEM_TYPE_TWO_COLUMN:
                return 3;
            case Constants.ItemType.ITEM_TYPE_THREE_COLUMN:
                return 2;
            default:
                return 6;
        }
    }

    /**
     * Spacing for grids of three (v == 3) or two (v == 2) tiles. Other values return null, so
     * callers must check for it. Integer division truncates throughout.
     */
    public int[] getItemDecorationParams(int v, int width) {
        if (v == 3) {
            int itemWidth = ViewUtils.setWidth(0.320f, width);
            int itemHeight = ViewUtils.setWidth(0.020f, width);
            // Slack in each third of the width beyond the tile itself, e.g. width 1000 and tile
            // 320 give 333 - 320 = 13.
            int itemDecorator = width / 3 - itemWidth;
            // Half of what remains after three tiles and two gaps, e.g. (1000 - 960 - 40) / 2 = 0
            // with a gap of 20.
            int endPadding = (width - itemWidth * 3 - itemHeight * 2) / 2;
            LogUtil.e(TAG, "getNavInfoSuccess: " + endPadding + "=>" + itemDecorator + "=>" + itemHeight);
            // Order: gap, per-column slack, end padding, then 6.
            return new int[]{itemHeight, itemDecorator, endPadding, 6};
        } else if (v == 2) {
            int itemWidth = ViewUtils.setWidth(0.477f, width);
            int itemHeight = ViewUtils.setWidth(0.020f, width);
            // Same order as the three-column case, with the slack measured against half the width.
            return new int[]{itemHeight, width / 2 - itemWidth, width - itemWidth * 2 - itemHeight * 2, 6};
        }
        return null;
    }

    /**
     * For each category with albums, adds a title row and then one three-column row per album.
     * Categories with a null or empty album list are skipped, and no sizes are attached.
     */
    public List<ProviderMultiEntity> getListenList(List<AudioAndVideoHome.CategoryColumn> audioAndVideo) {
        List<ProviderMultiEntity> list = new ArrayList<>();
        for (AudioAndVideoHome.CategoryColumn categoryColumn : audioAndVideo) {
            if (categoryColumn.getAlbumList() != null && categoryColumn.getAlbumList().size() > 0) {
                list.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_TITLE, categoryColumn));
                for (HomeInfo.Album result : categoryColumn.getAlbumList()) {
                    list.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_THREE_COLUMN, result));
                }
            }
        }

        return list;
    }

    public List<ProviderMultiEntity> getPariedReadList(List<ReadCompanyBean.ReadCompanyResult> readCompanys, int width) {
        // itemHeight derives from the wide width, e.g. width 1000 gives itemRight 916 and height
        // (int)301.364 = 301.
        int itemWidth = ViewUtils.setWidth(0.400f, width);
        int itemRight = ViewUtils.setWidth(0.916f, width);
        int itemHeight = (int) (itemRight * 0.329f);
        List<ProviderMultiEntity> list = new ArrayList<>();


        // itemWidth carries over between groups, so a group with neither picture nor name gets no
        // header and keeps the width left by the previous group.
        for (ReadCompanyBean.ReadCompanyResult readCompanyResult : readCompanys) {
            int spanCount = 1;

            // Groups with a null or empty company list add nothing, header included.
            if (readCompanyResult.getReadCompanys() == null || readCompanyResult.getReadCompanys().size() < 1) {
                continue;
            }


            // A picture header takes precedence over a name and makes every child in the group use
            // span count 2, with width 0.400. A name-only header leaves span count 1 and widens
            // the tiles to 0.434.
            if (!TextUtils.isEmpty(readCompanyResult.getPicUrl())) {
                spanCount = 2;
                itemWidth = ViewUtils.setWidth(0.400f, width);
                list.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_TITLE_PIC, readCompanyResult, readCompanyResult.getShowtype(), new int[]{0, itemRight, itemHeight}));
            } else if (!TextUtils.isEmpty(readCompanyResult.getName())) {
                itemWidth = ViewUtils.setWidth(0.434f, width);
                list.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_TITLE, readCompanyResult, readCompanyResult.getShowtype(), new int[]{0}));
            }


            for (ReadCompanyBean.ReadCompanyResult landReadCompany : readCompanyResult.getReadCompanys()) {

                // Each child gets its own array: width twice, then height and the wide width.
                int[] dimens = new int[]{itemWidth, itemWidth, itemHeight, itemRight};
                list.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_TWO_COLUMN, landReadCompany, landReadCompany.getShowtype(), dimens, spanCount));

            }

        }
        return list;
    }

    /**
     * Index in the list built by getPariedReadList of each group's header row (10006 with a
     * picture, 10001 with a name), in order: the start of each section that a level tab scrolls to.
     */
    public List<Integer> getLevelPostition(List<ProviderMultiEntity> list) {
        // An empty list gives no positions.
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            int itemType = list.get(i).getItemType();
            if (itemType == Constants.ItemType.ITEM_TYPE_TITLE_PIC || itemType == Constants.ItemType.ITEM_TYPE_TITLE) {
                positions.add(i);
            }
        }
        return positions;
    }

    public List<ProviderMultiEntity> getPariedReadListForPad(List<ReadCompanyBean.ReadCompanyResult> readCompanys, int width) {


        // These sizes are computed once and shared by every group and child in the pad list.
        int itemWidth = ViewUtils.setWidth(0.166f, width);
        int itemHeight = ViewUtils.setWidth(0.029f, width);
        int itemTop = ViewUtils.setWidth(0.021f, width);
        int[] dimens = new int[]{itemWidth, itemHeight, itemTop};


        List<ProviderMultiEntity> list = new ArrayList<>();


        // Each non-empty group gives a text title, even when it has a picture, followed by one
        // sideways-scrolling row that holds its companies.
        for (ReadCompanyBean.ReadCompanyResult readCompanyResult : readCompanys) {

            if (readCompanyResult.getReadCompanys() == null || readCompanyResult.getReadCompanys().size() < 1) {
                continue;
            }
            // The title's only size value is the 0.029-of-width height.
            list.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_TITLE, readCompanyResult, readCompanyResult.getShowtype(), new int[]{itemHeight}));


            List<ProviderMultiEntity> lists = new ArrayList<>();
            for (ReadCompanyBean.ReadCompanyResult landReadCompany : readCompanyResult.getReadCompanys()) {
                lists.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_HORIZONTAL_SCROLL, landReadCompany, landReadCompany.getShowtype(), dimens, 1));
            }
            list.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_HORIZONTAL_SCROLL, lists, readCompanyResult.getShowtype(), dimens));
        }
        return list;
    }

    /**
     * Maps a show type to the adapter row type used by getPartList. Types 3 and 7 both scroll
     * sideways; 6, 8 and 11 are two-column; every other value, including 0, 1, 4, 9, 10 and
     * unknown types, falls to three-column.
     */
    private int getViewType(int type) {
        switch (type) {
            case 2:
                return Constants.ItemType.ITEM_TYPE_ONE_COLUMN;
            case 3:
                return Constants.ItemType.ITEM_TYPE_HORIZONTAL_SCROLL;
            case 6:
            case 8:
            case 11:
                return Constants.ItemType.ITEM_TYPE_TWO_COLUMN;
            case 7:
                return Constants.ItemType.ITEM_TYPE_HORIZONTAL_SCROLL;
        }
        return Constants.ItemType.ITEM_TYPE_THREE_COLUMN;
    }

}
