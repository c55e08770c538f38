/*
 * Declares the app's HTTP API as a Retrofit interface: each method maps one server path under
 * /rdapi to a call that returns an RxJava Observable of HttpResult. Retrofit builds the
 * implementation from the annotations, and a request is made when the returned Observable is
 * subscribed to. Scalar arguments go into the URL query through @Query or @QueryMap. A null @Query
 * value is left out, and a List or array value repeats its key once per element. @Body arguments
 * are serialized by whatever converter the Retrofit instance has. Paths start with "/", so they
 * resolve against the base URL's host. Some paths are shared by two methods with different
 * argument shapes, such as the two resRecordUpdate overloads and queryCateRes beside getCateRes.
 */
package com.evrilix.htsoundpaint.model;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.model.bean.AddressDTO;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.AlipayPayOrder;
import com.evrilix.htsoundpaint.model.bean.AppVersion;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.AudioAndVideoHome;
import com.evrilix.htsoundpaint.model.bean.AudioUrlScoreRecord;
import com.evrilix.htsoundpaint.model.bean.BadgeShareInfo;
import com.evrilix.htsoundpaint.model.bean.Book;
import com.evrilix.htsoundpaint.model.bean.BookAudioDTO;
import com.evrilix.htsoundpaint.model.bean.BookEndRes;
import com.evrilix.htsoundpaint.model.bean.BookQuizShare;
import com.evrilix.htsoundpaint.model.bean.BookShare;
import com.evrilix.htsoundpaint.model.bean.BookStudy;
import com.evrilix.htsoundpaint.model.bean.BrainChallenge;
import com.evrilix.htsoundpaint.model.bean.CateRes;
import com.evrilix.htsoundpaint.model.bean.CateResForm;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.model.bean.CategoryAlbum;
import com.evrilix.htsoundpaint.model.bean.Child;
import com.evrilix.htsoundpaint.model.bean.ChinesePavilion;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.CollectBean;
import com.evrilix.htsoundpaint.model.bean.CommentInfors;
import com.evrilix.htsoundpaint.model.bean.CommentsInformation;
import com.evrilix.htsoundpaint.model.bean.ConfigBean;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.CourseClass;
import com.evrilix.htsoundpaint.model.bean.CourseDictionary;
import com.evrilix.htsoundpaint.model.bean.CourseReportVO;
import com.evrilix.htsoundpaint.model.bean.CourseResLog;
import com.evrilix.htsoundpaint.model.bean.CourseResParam;
import com.evrilix.htsoundpaint.model.bean.CourseUser;
import com.evrilix.htsoundpaint.model.bean.CourseZbReport;
import com.evrilix.htsoundpaint.model.bean.CustomService;
import com.evrilix.htsoundpaint.model.bean.DefaultHeadPics;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.EBookShare;
import com.evrilix.htsoundpaint.model.bean.ExchangeCode;
import com.evrilix.htsoundpaint.model.bean.GrowupHome;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.LabelBean;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ListeningListBean;
import com.evrilix.htsoundpaint.model.bean.LitTeacherRecord;
import com.evrilix.htsoundpaint.model.bean.MagicCardVO;
import com.evrilix.htsoundpaint.model.bean.Medal;
import com.evrilix.htsoundpaint.model.bean.MyInfo;
import com.evrilix.htsoundpaint.model.bean.Order;
import com.evrilix.htsoundpaint.model.bean.PassGameSaveDTO;
import com.evrilix.htsoundpaint.model.bean.PerusalWorkWall;
import com.evrilix.htsoundpaint.model.bean.ProductAlbum;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.ReadCompanyBean;
import com.evrilix.htsoundpaint.model.bean.ReadNav;
import com.evrilix.htsoundpaint.model.bean.ReadRecord;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.bean.SearchRes;
import com.evrilix.htsoundpaint.model.bean.SelectPop;
import com.evrilix.htsoundpaint.model.bean.SpellCourseResLog;
import com.evrilix.htsoundpaint.model.bean.TeacherComment;
import com.evrilix.htsoundpaint.model.bean.TeacherRecord;
import com.evrilix.htsoundpaint.model.bean.Theme;
import com.evrilix.htsoundpaint.model.bean.UpdateNameReport;
import com.evrilix.htsoundpaint.model.bean.User;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.bean.Video;
import com.evrilix.htsoundpaint.model.bean.VisitShareInfo;
import com.evrilix.htsoundpaint.model.bean.WeixinPayOrder;
import com.evrilix.htsoundpaint.model.bean.WorksWall;
import com.evrilix.htsoundpaint.model.bean.WriteWallInfo;
import com.evrilix.htsoundpaint.model.bean.WriterReport;
import com.evrilix.htsoundpaint.module.act.model.PunchComment;
import com.evrilix.htsoundpaint.module.act.model.TeacherPunchManage;
import com.evrilix.htsoundpaint.module.act.model.UserActivityRecord;
import com.evrilix.htsoundpaint.module.audio.model.AudioLabelBean;
import com.evrilix.htsoundpaint.module.course.common.model.CourseWork;
import com.evrilix.htsoundpaint.module.course.common.model.UserLinkRecord;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopHome;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanDay;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanVO;
import com.evrilix.htsoundpaint.module.groupup.model.GrowPlan;
import com.evrilix.htsoundpaint.module.groupup.model.GrowthAdvisorResult;
import com.evrilix.htsoundpaint.module.groupup.model.MyActivityBean;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendsForCate;
import com.evrilix.htsoundpaint.module.home.model.ProductsForCateVO;
import com.evrilix.htsoundpaint.module.order.model.CouponTemplateDetail;
import com.evrilix.htsoundpaint.module.order.model.MyCouponBean;
import com.evrilix.htsoundpaint.module.order.model.RedeemCode;
import com.evrilix.htsoundpaint.module.read.model.AlbumListByAlbumModelType;
import com.evrilix.htsoundpaint.module.read.model.BookEndPrize;
import com.evrilix.htsoundpaint.module.read.model.BookReadWorkDTO;
import com.evrilix.htsoundpaint.module.read.model.LibraryBook;
import com.evrilix.htsoundpaint.module.read.model.ReadWork;
import com.evrilix.htsoundpaint.module.read.model.TypeLabel;
import com.evrilix.htsoundpaint.module.search.model.Rank;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import io.reactivex.Observable;

/**
 * Api接口和Params定义调用关系
 */
@SuppressWarnings("ALL")
public interface AppService {
    /*用户相关*/
    @POST("/rdapi/info/sendCode")
    Observable<HttpResult> sendCode(@Query("mobile") String mobile,
                             @Query("statesCode") String statesCode);

    /**
     * Takes the same two query keys as sendCode, mobile and statesCode, and differs only in the
     * path it posts to. Callers can therefore switch between the two code-delivery calls without
     * changing their arguments. The result is a raw HttpResult with no type argument, so only the
     * wrapper's own fields are available to the subscriber and no typed payload is declared.
     */
    @POST("/rdapi/info/sendVoiceCode")
    Observable<HttpResult> sendVoiceCode(@Query("mobile") String mobile,
                                  @Query("statesCode") String statesCode);

    @POST("/rdapi/info/login")
    Observable<HttpResult<User>> login(@Query("mobile") String mobile, @Query("code") String code,
                                @Query("statesCode") String statesCode);

    /**
     * Sends four query values: mobile, code, statesCode and password. It returns HttpResult<User>
     * rather than a bare status, so a subscriber receives a User payload in the same shape as the
     * login calls and can handle it with the same code path.
     */
    @POST("/rdapi/info/passwordReset")
    Observable<HttpResult<User>> passwordReset(@Query("mobile") String mobile, @Query("code") String code,
                                        @Query("statesCode") String statesCode,
                                        @Query("password") String password);

    /**
     * The Java parameter order here is mobile, statesCode, password, which is not the order used
     * by login or passwordReset. Because Java arguments are positional, a caller copying a call
     * from those methods must reorder its arguments. A swapped pair of Strings would still compile
     * and would be sent under the wrong query keys.
     */
    @POST("/rdapi/info/passwordLogin")
    Observable<HttpResult<User>> passwordLogin(@Query("mobile") String mobile, @Query("statesCode") String statesCode,
                                        @Query("password") String password);


    /**
     * type is an int, so Retrofit sends it as its decimal text; this signature does not restrict
     * which values are allowed. Both openid and androidOpenId go out as separate query keys. A
     * null String for either key drops that key from the request instead of sending an empty
     * value.
     */
    @POST("/rdapi/info/openidLogin")
    Observable<HttpResult<User>> loginByWx(@Query("openid") String openid, @Query("type") int type,
                                    @Query("androidOpenId") String androidOpenId);


    @POST("/rdapi/info/oneLogin")
    Observable<HttpResult<User>> oneLogin(@Query("phone") String phone,
                                   @Query("process_id") String process_id,
                                   @Query("token") String token,
                                   @Query("authcode") String customstr);

    /**
     * 绑定手机号
     */
    @POST("/rdapi/info/loginBindMobile")
    Observable<HttpResult<User>> loginBindMobile(@Query("code") String code, @Query("mobile") String mobile,
                                          @Query("openid") String openid, @Query("type") int type
            , @Query("androidOpenId") String androidOpenId, @Query("statesCode") String statesCode);

    /**
     * 设置用户已登出状态
     */
    @POST("/rdapi/info/logoutStatus")
    Observable<HttpResult> logoutStatus();

    /**
     * 注销用户
     */
    @GET("/rdapi/info/logoutUser")
    Observable<HttpResult> logoutUser();

    /**
     * 获取七牛token
     */
    @POST("/rdapi/info/getQiniuToken")
    Observable<HttpResult<String>> getQnToken();

    /**
     * 获取孩子列表
     */
    @POST("/rdapi/user/childList")
    Observable<HttpResult<List<User>>> getBabyList();

    /**
     * 设置默认孩子
     */
    @POST("/rdapi/user/setDefaultChild")
    Observable<HttpResult> setDefaultChild(@Query("childid") int childId);

    /**
     * 浏览商城回调
     */
    @POST("/rdapi/activity/v2/browseMallCallback")
    Observable<HttpResult> browseMallCallback();
    /**
     * 闪屏广告弹框
     */
    @POST("/rdapi/info/selectFlashAdPop")
    Observable<HttpResult<SelectPop>> selectFlashAdPop();

    /**
     * app版本更新
     */
    @POST("/rdapi/info/checkVersion")
    Observable<HttpResult<AppVersion>> checkVersion(@Query("appName") String appName,
                                             @Query("platform") String platform,
                                             @Query("version") String version);

    /**
     * 弹框列表
     */
    @POST("/rdapi/info/selectPopList")
    Observable<HttpResult<List<SelectPop>>> selectPopList();

    /**
     * 获取配置信息
     */
    @POST("/rdapi/info/config")
    Observable<HttpResult<List<ConfigBean>>> config();

    /*绘本资源相关*/

    /**
     * 获取首页标签
     */
    @POST("/rdapi/record/readNav")
    Observable<HttpResult<List<ReadNav>>> readNav();

    /**
     * 按导航获取伴读信息
     */
    @POST("/rdapi/record/readCompany")
    Observable<HttpResult<ReadCompanyBean>> readCompany(@Query("navid") int navId);

    /**
     * 获取首页
     */
    @POST("/rdapi/res/queryHomeRes")
    Observable<HttpResult<HomeInfo>> getHomeInfo();

    /**
     * Takes no arguments and returns the same HomeInfo type as getHomeInfo, although it posts to a
     * v2 path. Both home-page calls can therefore feed the same parsing and display code.
     * Switching between them does not change the response type a subscriber has to handle.
     */
    @POST("/rdapi/res/v2/queryHomeNavRes")
    Observable<HttpResult<HomeInfo>> queryHomeNavRes();


    /**
     * 切换年龄获取对应首页信息
     */
    @POST("/rdapi/res/queryAgeGroupRes")
    Observable<HttpResult<List<HomeInfo.AreaGroupRes>>> getHomeInfoByAgeGroup(@Query("agegroup") int ageGroup);

    /**
     * 根据导航获取对应首页信息
     */
    @POST("/rdapi/res/queryHeadNavRes")
    Observable<HttpResult<HomeInfo.AreaGroupRes>> queryHeadNavRes(@Query("navid") int navId);

    /**
     * 根据导航获取对应首页信息
     */
    @POST("/rdapi/res/v2/queryHeadNavRes")
    Observable<HttpResult<HomeInfo.AreaGroupRes>> queryHeadNavRes2(@Query("navid") int navId);

    /**
     * 音频视频首页
     */
    @POST("/rdapi/record/audioAndVideoHome")
    Observable<HttpResult<AudioAndVideoHome>> audioAndVideoHome();

    /**
     * 音频视频加载更多
     */
    @POST("/rdapi/record/audioAndVideoMore")
    Observable<HttpResult<List<HomeInfo.Album>>> audioAndVideoHome(@Query("cateId") int cateId, @Query("pageNum") int pageNum);

    /**
     * 音频视频搜索
     */
    @POST("/rdapi/record/audioAndVideoSearch")
    Observable<HttpResult<List<HomeInfo.Album>>> audioAndVideoSearch(@Query("cateId") int cateId, @Query("pageNum") int pageNum
            , @Query("pageSize") int pageSize, @Query("orderType") int orderType, @Query("labelIds") String labelIds);

    /**
     * 查询音频带入的信息
     **/
    @POST("/rdapi/res/queryAudioInfo")
    Observable<HttpResult<Audio>> queryAudioInfo(@Query("childid") int childid, @Query("id") int id, @Query("type") int type);

    /**
     * 查询音频列表
     **/
    @POST("/rdapi/res/v2/queryAudioList")
    Observable<HttpResult<AlbumInfo>> queryAudioList(@QueryMap Map<String, Integer> params);

    /**
     * 查询视频带入的信息
     **/
    @POST("/rdapi/res/queryVideoInfo")
    Observable<HttpResult<Video>> queryVideoInfo(@Query("childid") int childid, @Query("id") int id, @Query("type") int type);

    /**
     * 查询选集信息
     **/
    @POST("/rdapi/res/queryAlbumInfo")
    Observable<HttpResult<AlbumInfo>> getAlbumInfo(@Query("albumId") Integer albumId, @Query("childid") Integer id,
            @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("sbookId") Integer sbookId);

    /**
     * 查询书籍带入的信息
     **/
    @POST("/rdapi/res/queryBookInfo")
    Observable<HttpResult<EBook>> getBookInfo(@Query("id") int bookId, @Query("type") int type, @Query("childid") Integer id);

    /**
     * 绘本详情
     */
    @POST("/rdapi/record/booksDetail")
    Observable<HttpResult<Book>> booksDetail(@Query("sbookId") int bookId);

    /**
     * 我的绘本书柜
     */
    @POST("/rdapi/record/myBookShelf")
    Observable<HttpResult<List<Book>>> myBookShelf(@Query("pageNum") int pageNum);

    /**
     * 我的绘本产品包
     */
    @POST("/rdapi/record/getMyProductAlbum")
    Observable<HttpResult<List<ProductAlbum>>> getMyProductAlbum(@Query("pageNum") int pageNum);

    /**
     * 我的书屋
     */
    @POST("/rdapi/record/queryBookHouse")
    Observable<HttpResult<BookStudy>> getBookHouse(@Query("childid") int childid);

    /*视听分享资源相关*/

    /**
     * 音频视频集成专辑分享信息
     */
    @POST("/rdapi/record/getAlbumShareInfo")
    Observable<HttpResult<EBookShare>> getAlbumShareInfo(@Query("albumId") int albumId, @Query("childid") Integer id);

    /**
     * 获取视频分享信息
     */
    @POST("/rdapi/record/getVideoShareInfo")
    Observable<HttpResult<EBookShare>> getVideoShareInfo(@Query("videoId") int videoId, @Query("childid") Integer id);

    /**
     * 获取绘本分享信息
     **/
    @POST("/rdapi/record/getBookShareInfo")
    Observable<HttpResult<EBookShare>> getBookShareInfo(@Query("bookid") int bookId, @Query("childid") Integer id);

    /**
     * 查询最新头像和昵称
     **/
    @POST("/rdapi/info/getUserInfo")
    Observable<HttpResult<UserInfo>> getUserInfo();

    /**
     * 获取图片基路径信息
     **/
    @POST("/rdapi/res/queryResUrlPrefix")
    Observable<HttpResult<String>> getPicUrl();


    /*浏览阅读相关*/

    /**
     * 绘本阅读闯关测验题列表
     */
    @POST("/rdapi/res/queryBookQuiz")
    Observable<HttpResult<List<Quize>>> queryBookQuiz(@Query("bookid") int bookId);

    /**
     * 提交答题结果
     */
    @POST("/rdapi/record/finishQuiz")
    Observable<HttpResult<Integer>> finishQuiz(@Query("bookid") int bookId, @Query("childid") int childid
            , @Query("rightnum") int rightNum, @Query("totalnum") int totalNum);

    /**
     * 获取书籍结束页资源
     */
    @POST("/rdapi/res/queryBookEndRes")
    Observable<HttpResult<BookEndRes>> queryBookEndRes(@Query("bookid") int bookId, @Query("childid") int childid);

    /**
     * 绘本奖励
     */
    @POST("/rdapi/record/v2/queryBookPrizeInfo")
    Observable<HttpResult<BookEndPrize>> queryBookPrizeInfo(@Query("childid") int childid, @Query("bookid") int bookId);

    /**
     * Sends only childid and returns a list of Medal, the same element type myBadge returns. Badge
     * lists from either call can therefore share one adapter. A call that yields no badges comes
     * back as whatever list, possibly empty, the server puts in the HttpResult.
     */
    @POST("/rdapi/record/gainBadge")
    Observable<HttpResult<List<Medal>>> gainBadge(@Query("childid") int childid);

    /**
     * albumModelType is a primitive int, so it is always sent; with a primitive there is no null
     * that would let Retrofit omit the key. The payload is a single AlbumListByAlbumModelType
     * object rather than a List.
     */
    @POST("/rdapi/res/getAlbumListByAlbumModelType")
    Observable<HttpResult<AlbumListByAlbumModelType>> getAlbumListByAlbumModelType(@Query("albumModelType") int albumModelType);

    /**
     * Sends both cateId and childid as primitive ints, so neither key can be left out of the
     * request. The payload is one RecommendsForCate object. Contrast with queryAiProductsByCate
     * just below, which sends only a category and returns a list.
     */
    @POST("/rdapi/res/v2/queryRecommendsByCate")
    Observable<HttpResult<RecommendsForCate>> queryRecommendsByCate(@Query("cateId") int cateId, @Query("childid") int childid);

    /**
     * Sends only cateId, with no childid, and returns a list of ProductsForCateVO. The result for
     * a given category is therefore requested without any child identifier, unlike
     * queryRecommendsByCate above.
     */
    @POST("/rdapi/res/v2/queryAiProductsByCate")
    Observable<HttpResult<List<ProductsForCateVO>>> queryAiProductsByCate(@Query("cateId") int cateId);


    /**
     * Pages through results with pageNum and pageSize next to a type filter, and all three are
     * primitive ints that are always sent. The element type is DevelopPlanDay, the same type
     * queryPlansByDay returns, so both lists can be displayed by the same code.
     */
    @POST("/rdapi/development/v2/queryMyPlans")
    Observable<HttpResult<List<DevelopPlanDay>>> queryMyPlans(@Query("type") int type, @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    /**
     * 保存阅读进度
     */
    @POST("/rdapi/record/saveIdx")
    Observable<HttpResult> saveIdx(@Query("bookid") int bookid, @Query("childid") int childid, @Query("idx") int idx
            , @Query("isfinished") int isfinished);

    /**
     * 课程评论列表
     */
    @POST("/rdapi/course/commentInfors")
    Observable<HttpResult<CommentInfors>> commentInfors(@Query("courseId") int courseId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The query keys are bookid and sbookid in lower case, while booksDetail and scanBookShare
     * send sbookId with a capital I. Each key is sent exactly as spelled in its annotation, so
     * code copied between these methods must keep each endpoint's own spelling.
     */
    @POST("/rdapi/record/getBookQuizShareInfo")
    Observable<HttpResult<BookQuizShare>> getBookQuizShareInfo(@Query("bookid") int bookid, @Query("sbookid") int sbookid);

    /**
     * 增加浏览记录
     */
    @POST("/rdapi/res/insertRecentVisit")
    Observable<HttpResult> insertRecentVisit(@Query("childid") int childid, @Query("resId") int resId, @Query("type") int type);

    /**
     * 获取最近浏览记录接口
     */
    @POST("/rdapi/record/queryRecentVisit")
    Observable<HttpResult<ReadRecord>> queryRecentVisit(@Query("childid") int childid);

    /**
     * 最近阅读
     */
    @POST("/rdapi/record/queryRecentReading")
    Observable<HttpResult<List<AlbumInfo.Book>>> getRecentReading(@Query("childid") int childid);

    /**
     * 查询单元下面的视频列表
     *
     * @param resid
     * @return
     */
    @POST("/rdapi/course/selectVideoByBookId")
    Observable<HttpResult<List<AudioUrlScoreRecord>>> selectVideoByBookId(@Query("resid") int resid);

    /*导航分类相关*/

    /**
     * 查询全部分类以及标签列表接口
     */
    @POST("/rdapi/res/querySearchLabels")
    Observable<HttpResult<TypeLabel>> querySearchLabels();

    /**
     * 查询全部分类以及标签列表接口
     */
    @POST("/rdapi/res/querySearchLabelsForChinese")
    Observable<HttpResult<TypeLabel>> querySearchLabelsForChinese();

    /**
     * 查询二级的分类
     */
    @POST("/rdapi/cate/querySecondCatesByType")
    Observable<HttpResult<List<CateTree>>> querySecondCatesByType(@Query("type") int type);

    /**
     * 根据分类查询标签
     */
    @POST("/rdapi/record/selectLabelByCateId")
    Observable<HttpResult<List<CateTree>>> selectLabelByCateId(@Query("cateId") int cateId);

    /**
     * 动态查询分类以及标签接口
     */
    @POST("/rdapi/cate/queryCateTree")
    Observable<HttpResult<List<CateTree>>> queryCateTree(@Query("firstcateid") int cateId);

    /**
     * 动态查询分类以及标签接口
     */
    @POST("/rdapi/cate/queryCateRes")
    Observable<HttpResult<List<AlbumInfo>>> queryCateRes(@Query("firstcateid") int cateId, @Query("pageNum") int pageNum,
            @Query("childid") int childid, @Query("orderType") int orderType,
            @Body CateResForm form);

    /**
     * 分类查询
     */
    @POST("/rdapi/cate/queryCateRes")
    Observable<HttpResult<CateRes>> getCateRes(@Query("fircateid") int cateId, @Query("orderType") Integer orderType,
            @Query("thicateids") List<Integer> labelIds);

    /**
     * 分类导航
     */
    @POST("/rdapi/cate/queryChiLibrary")
    Observable<HttpResult<ChinesePavilion>> getNavInfo(@Query("childid") Integer childId);

    /*搜索查询相关*/

    /**
     * 搜索
     */
    @POST("/rdapi/res/searchRes")
    Observable<HttpResult<SearchRes>> searchRes(@Query("childid") int childid, @Query("restype") int restType
            , @Query("keyword") String key, @Query("pageNum") int pageNum);

    /**
     * 根据分类搜索
     */
    @POST("/rdapi/res/searchBookByLabels")
    Observable<HttpResult<LibraryBook>> searchBookByLabels(@Query("childid") int childid, @Body List<List<Integer>> list);

    /**
     * 根据分类搜索
     */
    @POST("/rdapi/res/searchBookByLabelsForChineseLibray")
    Observable<HttpResult<LibraryBook>> searchBookByLabelsForChineseLibray(@Query("childid") int childid,
            @Query("levelLabelId") int levelLabelId,
            @Body List<List<Integer>> list);

    /*收藏相关*/

    /**
     * 查询我的收藏总览
     */
    @POST("/rdapi/record/getFavorites")
    Observable<HttpResult<CollectBean>> getFavorites(@Query("childid") int childid);

    /**
     * 收藏加载更多
     */
    @POST("/rdapi/record/getFavoritesMore")
    Observable<HttpResult<List<CollectBean.Collect>>> getFavoritesMore(@Query("childid") int childid, @Query("type") int type, @Query("pageNum") int pageNum);

    /**
     * 操作收藏
     */
    @POST("/rdapi/record/operFavorites")
    Observable<HttpResult> operFavorites(@Query("childid") int childid, @Query("oper") int oper
            , @Query("resType") int resType, @Query("resid") int resid);

    /*勋章获得*/

    /**
     * 获得的勋章
     */
    @POST("/rdapi/record/myBadge")
    Observable<HttpResult<List<Medal>>> myBadge(@Query("childid") int childid);

    /**
     * 获取勋章分享信息
     */
    @POST("/rdapi/record/getBadgeShareInfo")
    Observable<HttpResult<BadgeShareInfo>> getBadgeShareInfo(@Query("badgeid") int badgeId, @Query("childid") int childId);

    /*订单兑换相关*/

    /**
     * 订单列表
     */
    @POST("/rdapi/pay/orderListByUserId")
    Observable<HttpResult<List<Order>>> orderListByUserId(@Query("userId") int userId);

    /**
     * 订单详情
     */
    @POST("/rdapi/pay/orderDetail")
    Observable<HttpResult<Order>> orderDetail(@Query("orderNo") String orderNo);

    /**
     * 添加或修改地址
     */
    @POST("/rdapi/address/addAddress")
    Observable<HttpResult> addAddress(@Body AddressDTO address);

    /**
     * 订单兑换
     */
    @POST("/rdapi/pay/channel/dhOrderTrade")
    Observable<HttpResult<ExchangeCode>> dhOrderTrade(@Query("dhCode") String dhCode);


    /**
     * 我的兑换码
     */
    @POST("/rdapi/pay/channel/dhRecordList")
    Observable<HttpResult<List<RedeemCode>>> dhRecordList();

    /**
     * 我的课程
     */
    @POST("/rdapi/pay/myCourse")
    Observable<HttpResult<List<Course>>> myCourse(@Query("userId") int userId);

    /*支付相关*/

    @POST("/rdapi/pay/weixin/wxOrderTrade")
    Observable<HttpResult<WeixinPayOrder>> wxOrderTrade(@Query("productId") int productId
            , @Query("userid") int userid, @Query("source") int source
            , @Query("sourceData") String sourceData
            , @Query("addressId") int addressId, @Query("guestbook") String guestbook
            , @Query("activityId") int activityId, @Query("templateId") Integer templateId);

    /**
     * wx订单查询
     */
    @POST("/rdapi/pay/weixin/wxOrderQuery")
    Observable<HttpResult> wxOrderQuery(@Query("tradeNo") String tradeNo);

    /**
     * ali交易
     */
    @POST("/rdapi/pay/alipay/aliOrderTrade")
    Observable<HttpResult<AlipayPayOrder>> aliOrderTrade(@Query("productId") int productId
            , @Query("userid") int userid, @Query("source") int source
            , @Query("sourceData") String sourceData
            , @Query("addressId") int addressId, @Query("guestbook") String guestbook
            , @Query("activityId") int activityId, @Query("templateId") Integer templateId);

    /**
     * ali交易查询
     */
    @POST("/rdapi/pay/ali/aliOrderQuery")
    Observable<HttpResult> aliOrderQuery(@Query("tradeNo") String tradeNo);

    /**
     * 查询默认头像信息
     */
    @POST("/rdapi/user/getDefaultHeadPics")
    Observable<HttpResult<DefaultHeadPics>> getDefaultHeadPics();

    /**
     * 查询分类下面的产品包接口
     */
    @POST("/rdapi/record/categoryAlbumList")
    Observable<HttpResult<CategoryAlbum>> categoryAlbumList(@Query("cateid") int cateid, @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    /**************************客服相关******************************/

    /**
     * 查询客服信息
     **/
    @POST("/rdapi/info/getCustomService")
    Observable<HttpResult<CustomService>> getCustomService();

    /**************************读后感相关******************************/

    /**
     * 阅读伴学音频
     **/
    @POST("/rdapi/course/saveVaryBookVideo")
    Observable<HttpResult> saveVaryBookVideo(@Body() BookAudioDTO paramDTO);

    /**
     * 保存小老师录音
     **/
    @POST("/rdapi/course/saveLitterTeacherRecord")
    Observable<HttpResult> saveLitterTeacherRecord(@Body() LitTeacherRecord paramDTO);

    /**
     * 保存魔法卡记录
     **/
    @POST("/rdapi/course/saveMagicCardRecord")
    Observable<HttpResult<Boolean>> saveMagicCardRecord(@Body() MagicCardVO paramDTO);

    /**
     * 扫码绘本详情
     */
    @POST("/rdapi/record/scanBookDetail")
    Observable<HttpResult<Book>> scanBookDetail(@QueryMap Map<String, String> params);


    /**
     * 绘本脑力测试星星
     **/
    @GET("/rdapi/record/scanBookDetailQuizs")
    Observable<HttpResult<List<BrainChallenge>>> scanBookDetailQuizs(@Query("childid") int childId
            , @Query("quizbookalbumid") int quizbookalbumid);

    /**
     * 脑力星星
     **/
    @POST("/rdapi/course/savePassGameRecord")
    Observable<HttpResult> savePassGameRecord(@Body PassGameSaveDTO paramDTO);


    /**
     * 扫码绘本分享信息
     **/
    @POST("/rdapi/record/scanBookShare")
    Observable<HttpResult<BookShare>> scanBookShare(@Query("sbookId") int sbookId);

    /**
     * 树屋:成长咨询
     **/
    @POST("/rdapi/record/v2/queryGrowthAdvisor")
    Observable<HttpResult<GrowthAdvisorResult>> queryGrowthAdvisor();

    /**
     * 树屋:我的阅读任务
     **/
    @POST("/rdapi/record/v2/queryMyReadWorks")
    Observable<HttpResult<ReadWork>> queryMyReadWorks(@Query("childid") int childid, @Query("bookid") int bookid);

    /**
     * 树屋：个人信息页面
     **/
    @POST("/rdapi/record/v2/queryMyInfo")
    Observable<HttpResult<MyInfo>> queryMyInfo(@Query("childid") int childid);

    /**
     * 树屋：个人信息页面  平板
     **/
    @POST("/rdapi/record/queryMyInfoPad")
    Observable<HttpResult<MyInfo>> queryMyInfoPad(@Query("childid") int childid);

    /**
     * 树屋：完成阅读
     **/
    @POST("/rdapi/record/v2/finishRead")
    Observable<HttpResult<BookEndRes>> finishBook(@QueryMap Map<String, Integer> params, @Body BookReadWorkDTO bookReadWorkDTO);

    /****************************大课相关*****************************/

    /**
     * 大课：课程表
     **/
    @GET("/rdapi/course/courseMain")
    Observable<HttpResult<List<CourseClass>>> courseMain(@Query("childId") int childId);

    /**
     * 大课：课程
     **/
    @GET("/rdapi/course/queryCourseList")
    Observable<HttpResult<List<Course>>> queryCourseList(@Query("homeId") int courseId);


    /**
     * 大课：大课程信息
     **/
    @GET("/rdapi/course/v2/queryCourseInfor")
    Observable<HttpResult<Course>> queryCourseInfor(@QueryMap Map<String, Integer> params);

    /**
     * 大课：大课程信息写书签
     **/
    @GET("/rdapi/course/v2/queryCourseInforWriter")
    Observable<HttpResult<Course>> queryCourseInforWriter(@QueryMap Map<String, Integer> params);

    /**
     * 大课：某一节课的资源
     **/
    @GET("/rdapi/course/queryCourseResInfor")
    Observable<HttpResult<Classes>> queryCourseResInfor(@Query("childId") int childId, @Query("classId") int classId
            , @Query("courseId") int courseId);

    /**
     * Sends only courseId, while queryCourseResInfor sends childId, classId and courseId. Both
     * return the same Classes type. A caller moving from one to the other must drop or add those
     * arguments, but its response handling can stay the same.
     */
    @GET("/rdapi/course/v2/queryCourseResInforVideo")
    Observable<HttpResult<Classes>> queryCourseResInforVideo(@Query("courseId") int courseId);

    /**
     * 大课：记录资源状态
     **/
    @POST("/rdapi/course/resRecordUpdate")
    Observable<HttpResult<ResRecord>> resRecordUpdate(@Body CourseResLog paramsForm);

    /**
     * 写书签:实时快报和提问汇报
     **/
    @POST("/rdapi/course/queryCourseReport")
    Observable<HttpResult<CourseReportVO>> queryCourseReport(@Body CourseResParam paramsForm);

    /**
     * 写书签:实时作品墙
     **/
    @GET("/rdapi/course/queryWorksWallRecord")
    Observable<HttpResult<List<WorksWall>>> queryWorksWallRecord(@Query("childId") int childId, @Query("classId") int classId
            , @Query("courseId") int courseId, @Query("type") int type, @Query("pageNum") int pageNum);

    /**
     * 写书签:实时作品墙分享功能
     **/
    @GET("/rdapi/course/shareWorksWallRecord")
    Observable<HttpResult<String>> shareWorksWallRecord(@Query("childId") int childId, @Query("workId") int workId);

    /**
     * 写书签:我的作品
     **/
    @POST("/rdapi/course/myWorks")
    Observable<HttpResult<WriteWallInfo>> myWorks(@Query("courseId") int courseId, @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    /**
     * 写书签:实时结束读写
     **/
    @POST("/rdapi/course/writePushWork")
    Observable<HttpResult<List<CommentsInformation>>> writePushWork(@Query("classId") int classId, @Query("courseId") int courseId,
            @Query("resId") int resId, @Query("url") String url);

    /**
     * 写书签:课程字典
     **/
    @POST("/rdapi/course/queryCourseDictionary")
    Observable<HttpResult<CourseDictionary>> queryCourseDictionary(@Query("courseId") int courseId);

    /**
     * 写书签:课程专辑
     **/
    @POST("/rdapi/course/queryCourseAlbums")
    Observable<HttpResult<Map<String, List<HomeInfo.Album>>>> queryCourseAlbums(@Query("courseId") int courseId);

    /**
     * Posts courseId alone and expects a list of ListeningListBean. The other course-level lookups
     * next to it, such as queryCourseDictionary and queryCourseAlbums, take the same single key
     * but return different payload types.
     */
    @POST("/rdapi/course/queryCourseCollect")
    Observable<HttpResult<List<ListeningListBean>>> queryCourseCollect(@Query("courseId") int courseId);

    /**
     * 写书签:提问汇报
     **/
    @GET("/rdapi/course/questionReport")
    Observable<HttpResult<CourseZbReport>> questionReport(@Query("classId") int classId);

    /**
     * 写书签:修改姓名
     **/
    @GET("/rdapi/course/updateNameReport")
    Observable<HttpResult<UpdateNameReport>> updateNameReport(@Query("classId") int classId, @Query("name") String name);

    /**
     * 写书签:作品墙
     **/
    @POST("/rdapi/course/v2/queryPerusalWorkWall")
    Observable<HttpResult<PerusalWorkWall>> queryPerusalWorkWall(@Query("classId") int classId);

    /**
     * 写书签:汇报
     **/
    @POST("/rdapi/course/writerReport")
    Observable<HttpResult<WriterReport>> writerReport(@Query("classId") int classId);

    /**
     * 写书签:汇报分享
     **/
    @POST("/rdapi/course/v2/writerReportShare")
    Observable<HttpResult<VisitShareInfo>> writerReportShare(@Query("classId") int classId);

    /**
     * 写书签:分享
     **/
    @GET("/rdapi/course/shareCourse")
    Observable<HttpResult<BookShare>> shareCourse(@Query("courseId") int courseId, @Query("type") int type);

    /**
     * 写书签:记录拼读资源状态
     **/
    @POST("/rdapi/course/resRecordUpdate")
    Observable<HttpResult<ResRecord>> resRecordUpdate(@Body SpellCourseResLog paramsForm);

    /**
     * 写书签:小老师记录
     **/
    @GET("/rdapi/course/queryLitterTeacherRecord")
    Observable<HttpResult<TeacherRecord>> queryLitterTeacherRecord(@Query("childId") int childId, @Query("classId") int classId,
            @Query("resId") int resId);

    /**
     * 写书签:课程用户列表
     **/
    @GET("/rdapi/course/queryCourseUserList")
    Observable<HttpResult<List<CourseUser>>> queryCourseUserList();

    /**
     * 老师点评列表
     **/
    @POST("/rdapi/course/teacherComments")
    Observable<HttpResult<TeacherComment>> teacherComments(@QueryMap Map<String, Integer> params);

    /**生长学院**/

    /**生长学院首页**/
    @GET("/rdapi/course/growupHome")
    Observable<HttpResult<List<GrowupHome>>> growupHome();

    /**生长学院查询资源测验题**/
    @GET("/rdapi/course/queryResourceQuiz")
    Observable<HttpResult<List<Quize>>> queryResourceQuiz(@Query("resId") int resId);

    /**生长学院查询AI课**/
    @GET("/rdapi/course/queryResourceAiClass")
    Observable<HttpResult<Link>> queryResourceAiClass(@Query("childId") int childId, @Query("classId") int classId
            , @Query("resId") int resId);

    /**
     * Looks up one DevelopPlanDay by the pair belongId and belongType, and both are always sent
     * because they are primitive ints. The same pair of values must be supplied together for each
     * lookup.
     */
    @POST("/rdapi/development/v2/queryPlanInfoByIdAndType")
    Observable<HttpResult<DevelopPlanDay>> queryPlanInfoByIdAndType(@Query("belongId") int belongId,
            @Query("belongType") int belongType);

    /**生长学院查询游戏以及拼音游戏**/
    @GET("/rdapi/course/queryResourceGame")
    Observable<HttpResult<Link>> queryResourceGame(@Query("childId") int childId, @Query("classId") int classId
            , @Query("resId") int resId);

    /**生长学院查询魔法卡**/
    @GET("/rdapi/course/queryMagicCardInfor")
    Observable<HttpResult<Link>> queryMagicCardInfor(@Query("childId") int childId, @Query("classId") int classId
            , @Query("resId") int resId);

    /*******************启动页面查询******************/
    @POST("/rdapi/res/v2/queryLoginLabelList")
    Observable<HttpResult<List<LabelBean>>> queryLoginLabelList();

    /*******************每日启蒙查询******************/
    @POST("/rdapi/res/v2/queryProductAlbums")
    Observable<HttpResult<List<ProductAlbum>>> queryProductAlbums(@Query("pageNum") int pageNum);

    /*******************榜单查询******************/
    @POST("/rdapi/res/v2/queryRankList")
    Observable<HttpResult<Rank>> queryRankList();

    /*******************热门话题查询******************/
    @POST("/rdapi/res/queryHotTopics")
    Observable<HttpResult<List<Theme>>> queryHotTopics(@Query("pageNum") int pageNum);

    /**
     * 添加孩子
     ***/
    @POST("/rdapi/user/addChild")
    Observable<HttpResult> addChild(@Query("birthday") String birthday, @Query("childname") String childname,
            @Query("gender") int gender, @Query("headpic") String headpic);

    /**
     * 编辑孩子
     ***/
    @POST("/rdapi/user/editChild")
    Observable<HttpResult> editChild(@Query("birthday") String birthday, @Query("childid") int childid,
            @Query("childname") String childname, @Query("headpic") String headpic, @Query("gender") int gender);

    /**阶段:计划**/
    @POST("/rdapi/development/v2/queryPlansByCate")
    Observable<HttpResult<GrowPlan>> queryPlansByCate(@Query("cateId") int cateId);

    /**
     * The date is passed as a plain String under the key forDate. Retrofit URL-encodes it, but
     * nothing here checks or formats it. Whatever text the caller builds is exactly what the
     * server receives, so the date format is fixed by the caller, not by this interface.
     */
    @POST("/rdapi/development/v2/queryPlansByDay")
    Observable<HttpResult<List<DevelopPlanDay>>> queryPlansByDay(@Query("forDate") String date);

    /**生长学院:发展计划**/
    @POST("/rdapi/development/v2/addDevelopPlan")
    Observable<HttpResult> addDevelopPlan(@Body DevelopPlanVO paramsForm, @Query("doReset") int doReset);

    /**
     * Takes a planId and returns a single DevelopPlanDay, not a List, even though the path names
     * all days of a plan. Any per-day collection has to be read from inside that one object.
     */
    @POST("/rdapi/development/v2/queryAllDaysByPlan")
    Observable<HttpResult<DevelopPlanDay>> queryAllDaysByPlan(@Query("planId") int planId);

    /**
     * Sends planId and gets back a raw HttpResult, so the subscriber learns only the wrapper's
     * status and no typed payload is declared. The planId is sent as a query value, not in a body.
     */
    @POST("/rdapi/development/v2/deleteDevelopPlan")
    Observable<HttpResult> deleteDevelopPlan(@Query("planId") int planId);

    /**
     * Sends the whole Child object as the request body through the configured converter and
     * expects a Child back. addChild, by contrast, sends birthday, childname, gender and headpic
     * as separate query strings and returns an untyped result. Which fields reach the server here
     * depends on how Child is serialized.
     */
    @POST("/rdapi/user/addChildV2")
    Observable<HttpResult<Child>> addChildV2(@Body Child paramsForm);

    /**
     * Like addChildV2, this posts a Child body and returns a Child. Unlike editChild, it has no
     * separate childid query parameter, so the server sees only what the serialized Child body
     * carries. Any value that identifies the child being edited must therefore be inside that
     * body.
     */
    @POST("/rdapi/user/editChildV2")
    Observable<HttpResult<Child>> editChildV2(@Body Child paramsForm);

    /**阶段:发展轴主页**/
    @POST("/rdapi/development/v2/queryDevelopHome")
    Observable<HttpResult<DevelopHome>> queryDevelopHome();

    /**生长发展轴活动打卡**/
    @POST("/rdapi/punchActivity/v2/addUserPunch")
    Observable<HttpResult> addUserPunch(@Body UserActivityRecord paramsForm);


    /**生长发展轴活动打卡修改**/
    @POST("/rdapi/punchActivity/v2/editUserPunch")
    Observable<HttpResult> editUserPunch(@Body UserActivityRecord paramsForm);

    /**生长发展轴访问打卡加载更多**/
    @POST("/rdapi/punchActivity/v2/queryActivityRecords")
    Observable<HttpResult<List<ActivityRecord>>> queryActivityRecords(@QueryMap Map<String, Integer> paramsForm);

    /**发言活动记录列表**/
    @POST("/rdapi/punchActivity/v2/querySpeakUpActivityRecords")
    Observable<HttpResult<List<ActivityRecord>>> querySpeakUpActivityRecords(@QueryMap Map<String, Integer> paramsForm);


    /**生长学院活动列表**/
    @POST("/rdapi/punchActivity/v2/queryMyActivities")
    Observable<HttpResult<List<MyActivityBean>>> queryMyActivities(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**生长发展轴发展计划点亮**/
    @POST("/rdapi/punchActivity/v2/lightUpUserActivity")
    Observable<HttpResult> lightUpUserActivity(@Query("recordId") int recordId);



    /**发言分享孩子**/
    @POST("/rdapi/punchActivity/v2/addSpeakUpActivityRecord")
    Observable<HttpResult> addSpeakUpActivityRecord(@Body UserLinkRecord paramsForm);

    /**老师点评**/
    @POST("/rdapi/punchActivity/v2/teacherAddComment")
    Observable<HttpResult> teacherAddComment(@Body PunchComment paramsForm,@Query("activityId") int activityId
            ,@Query("recordId") int recordId,@Query("status") int status);

    /**老师查看孩子信息**/
    @POST("/rdapi/punchActivity/v2/getSpeakUpActivityRecord")
    Observable<HttpResult<CourseWork>> getSpeakUpActivityRecord(@Query("courseId") int courseId, @Query("classId") int classId
            , @Query("userid") int userid);

    /**老师已点评列表**/
    @POST("/rdapi/punchActivity/v2/teacherCommented")
    Observable<HttpResult<List<ActivityRecord>>> teacherCommented(@Query("activityId") int activityId, @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    /**老师待点评列表**/
    @POST("/rdapi/punchActivity/v2/teacherToComment")
    Observable<HttpResult<List<ActivityRecord>>> teacherToComment(@Query("activityId") int activityId, @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    /**********老师打卡管理**********/
    @POST("/rdapi/punchActivity/v2/teacherPunchManage")
    Observable<HttpResult<TeacherPunchManage>> teacherPunchManage();

    /**查询每日启蒙的类型**/
    @POST("/rdapi/res/v2/queryTtLabelList")
    Observable<HttpResult<AudioLabelBean>> queryTtLabelList();
    /**********聊天窗口优惠券**********/
    /**聊天窗口优惠券**/
    @POST("/rdapi/coupon/couponTemplateDetail")
    Observable<HttpResult<CouponTemplateDetail>> couponTemplateDetail(@Query("templateId") int templateId,
            @Query("recordId") int recordId);

    /**查询用户的优惠券**/
    @POST("/rdapi/coupon/myCoupons")
    Observable<HttpResult<MyCouponBean>> myCoupons(@Query("couponStatuss") int[] couponStatuss);



}
