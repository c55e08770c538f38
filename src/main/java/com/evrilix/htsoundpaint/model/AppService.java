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

import yf.l_2;

/**
 * Api接口和Params定义调用关系
 */
@SuppressWarnings("ALL")
public interface AppService {
    /*用户相关*/
    @POST("/rdapi/info/sendCode")
    l_2<HttpResult> sendCode(@Query("mobile") String mobile,
                             @Query("statesCode") String statesCode);

    /**
     * The parameters are the same as sendCode and only the path differs, so the caller picks voice
     * or text delivery by which method it calls. All paths here begin with "/", so Retrofit
     * resolves them from the host root of the base URL and drops any path segment in that base.
     * The mobile and statesCode values travel as URL query parameters even though the method is
     * POST, and a null value is left out of the query.
     */
    @POST("/rdapi/info/sendVoiceCode")
    l_2<HttpResult> sendVoiceCode(@Query("mobile") String mobile,
                                  @Query("statesCode") String statesCode);

    /**
     * This sends the same mobile and statesCode pair as sendCode, plus the code that was received.
     * The User in the result is the logged-in account.
     */
    @POST("/rdapi/info/login")
    l_2<HttpResult<User>> login(@Query("mobile") String mobile, @Query("code") String code,
                                @Query("statesCode") String statesCode);

    /**
     * This takes the same inputs as login plus the new password, and like login it replies with a
     * User.
     */
    @POST("/rdapi/info/passwordReset")
    l_2<HttpResult<User>> passwordReset(@Query("mobile") String mobile, @Query("code") String code,
                                        @Query("statesCode") String statesCode,
                                        @Query("password") String password);

    /**
     * There is no code parameter here, only mobile, statesCode and password. The reply is the same
     * User type as the code-based login.
     */
    @POST("/rdapi/info/passwordLogin")
    l_2<HttpResult<User>> passwordLogin(@Query("mobile") String mobile, @Query("statesCode") String statesCode,
                                        @Query("password") String password);


    /**
     * The int type is a primitive, so it is always sent and 0 goes out as "0". openid and
     * androidOpenId are Strings, and Retrofit drops either one from the query when it is null. The
     * result type is the same User wrapper that login, passwordLogin and oneLogin return, so every
     * login path can share one response handler.
     */
    @POST("/rdapi/info/openidLogin")
    l_2<HttpResult<User>> loginByWx(@Query("openid") String openid, @Query("type") int type,
                                    @Query("androidOpenId") String androidOpenId);


    @POST("/rdapi/info/oneLogin")
    l_2<HttpResult<User>> oneLogin(@Query("phone") String phone,
                                   @Query("process_id") String process_id,
                                   @Query("token") String token,
                                   @Query("authcode") String customstr);

    /**
     * 绑定手机号
     */
    @POST("/rdapi/info/loginBindMobile")
    l_2<HttpResult<User>> loginBindMobile(@Query("code") String code, @Query("mobile") String mobile,
                                          @Query("openid") String openid, @Query("type") int type
            , @Query("androidOpenId") String androidOpenId, @Query("statesCode") String statesCode);

    /**
     * 设置用户已登出状态
     */
    @POST("/rdapi/info/logoutStatus")
    l_2<HttpResult> logoutStatus();

    /**
     * 注销用户
     */
    @GET("/rdapi/info/logoutUser")
    l_2<HttpResult> logoutUser();

    /**
     * 获取七牛token
     */
    @POST("/rdapi/info/getQiniuToken")
    l_2<HttpResult<String>> getQnToken();

    /**
     * 获取孩子列表
     */
    @POST("/rdapi/user/childList")
    l_2<HttpResult<List<User>>> getBabyList();

    /**
     * 设置默认孩子
     */
    @POST("/rdapi/user/setDefaultChild")
    l_2<HttpResult> setDefaultChild(@Query("childid") int childId);

    /**
     * 浏览商城回调
     */
    @POST("/rdapi/activity/v2/browseMallCallback")
    l_2<HttpResult> browseMallCallback();
    /**
     * 闪屏广告弹框
     */
    @POST("/rdapi/info/selectFlashAdPop")
    l_2<HttpResult<SelectPop>> selectFlashAdPop();

    /**
     * app版本更新
     */
    @POST("/rdapi/info/checkVersion")
    l_2<HttpResult<AppVersion>> checkVersion(@Query("appName") String appName,
                                             @Query("platform") String platform,
                                             @Query("version") String version);

    /**
     * 弹框列表
     */
    @POST("/rdapi/info/selectPopList")
    l_2<HttpResult<List<SelectPop>>> selectPopList();

    /**
     * 获取配置信息
     */
    @POST("/rdapi/info/config")
    l_2<HttpResult<List<ConfigBean>>> config();

    /*绘本资源相关*/

    /**
     * 获取首页标签
     */
    @POST("/rdapi/record/readNav")
    l_2<HttpResult<List<ReadNav>>> readNav();

    /**
     * 按导航获取伴读信息
     */
    @POST("/rdapi/record/readCompany")
    l_2<HttpResult<ReadCompanyBean>> readCompany(@Query("navid") int navId);

    /**
     * 获取首页
     */
    @POST("/rdapi/res/queryHomeRes")
    l_2<HttpResult<HomeInfo>> getHomeInfo();

    /**
     * This takes no parameters and returns the same HomeInfo type as getHomeInfo. That lets both
     * paths feed the same home-page code, even though they call different endpoints.
     */
    @POST("/rdapi/res/v2/queryHomeNavRes")
    l_2<HttpResult<HomeInfo>> queryHomeNavRes();


    /**
     * 切换年龄获取对应首页信息
     */
    @POST("/rdapi/res/queryAgeGroupRes")
    l_2<HttpResult<List<HomeInfo.AreaGroupRes>>> getHomeInfoByAgeGroup(@Query("agegroup") int ageGroup);

    /**
     * 根据导航获取对应首页信息
     */
    @POST("/rdapi/res/queryHeadNavRes")
    l_2<HttpResult<HomeInfo.AreaGroupRes>> queryHeadNavRes(@Query("navid") int navId);

    /**
     * 根据导航获取对应首页信息
     */
    @POST("/rdapi/res/v2/queryHeadNavRes")
    l_2<HttpResult<HomeInfo.AreaGroupRes>> queryHeadNavRes2(@Query("navid") int navId);

    /**
     * 音频视频首页
     */
    @POST("/rdapi/record/audioAndVideoHome")
    l_2<HttpResult<AudioAndVideoHome>> audioAndVideoHome();

    /**
     * 音频视频加载更多
     */
    @POST("/rdapi/record/audioAndVideoMore")
    l_2<HttpResult<List<HomeInfo.Album>>> audioAndVideoHome(@Query("cateId") int cateId, @Query("pageNum") int pageNum);

    /**
     * 音频视频搜索
     */
    @POST("/rdapi/record/audioAndVideoSearch")
    l_2<HttpResult<List<HomeInfo.Album>>> audioAndVideoSearch(@Query("cateId") int cateId, @Query("pageNum") int pageNum
            , @Query("pageSize") int pageSize, @Query("orderType") int orderType, @Query("labelIds") String labelIds);

    /**
     * 查询音频带入的信息
     **/
    @POST("/rdapi/res/queryAudioInfo")
    l_2<HttpResult<Audio>> queryAudioInfo(@Query("childid") int childid, @Query("id") int id, @Query("type") int type);

    /**
     * 查询音频列表
     **/
    @POST("/rdapi/res/v2/queryAudioList")
    l_2<HttpResult<AlbumInfo>> queryAudioList(@QueryMap Map<String, Integer> params);

    /**
     * 查询视频带入的信息
     **/
    @POST("/rdapi/res/queryVideoInfo")
    l_2<HttpResult<Video>> queryVideoInfo(@Query("childid") int childid, @Query("id") int id, @Query("type") int type);

    /**
     * 查询选集信息
     **/
    @POST("/rdapi/res/queryAlbumInfo")
    l_2<HttpResult<AlbumInfo>> getAlbumInfo(@Query("albumId") Integer albumId, @Query("childid") Integer id,
            @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("sbookId") Integer sbookId);

    /**
     * 查询书籍带入的信息
     **/
    @POST("/rdapi/res/queryBookInfo")
    l_2<HttpResult<EBook>> getBookInfo(@Query("id") int bookId, @Query("type") int type, @Query("childid") Integer id);

    /**
     * 绘本详情
     */
    @POST("/rdapi/record/booksDetail")
    l_2<HttpResult<Book>> booksDetail(@Query("sbookId") int bookId);

    /**
     * 我的绘本书柜
     */
    @POST("/rdapi/record/myBookShelf")
    l_2<HttpResult<List<Book>>> myBookShelf(@Query("pageNum") int pageNum);

    /**
     * 我的绘本产品包
     */
    @POST("/rdapi/record/getMyProductAlbum")
    l_2<HttpResult<List<ProductAlbum>>> getMyProductAlbum(@Query("pageNum") int pageNum);

    /**
     * 我的书屋
     */
    @POST("/rdapi/record/queryBookHouse")
    l_2<HttpResult<BookStudy>> getBookHouse(@Query("childid") int childid);

    /*视听分享资源相关*/

    /**
     * 音频视频集成专辑分享信息
     */
    @POST("/rdapi/record/getAlbumShareInfo")
    l_2<HttpResult<EBookShare>> getAlbumShareInfo(@Query("albumId") int albumId, @Query("childid") Integer id);

    /**
     * 获取视频分享信息
     */
    @POST("/rdapi/record/getVideoShareInfo")
    l_2<HttpResult<EBookShare>> getVideoShareInfo(@Query("videoId") int videoId, @Query("childid") Integer id);

    /**
     * 获取绘本分享信息
     **/
    @POST("/rdapi/record/getBookShareInfo")
    l_2<HttpResult<EBookShare>> getBookShareInfo(@Query("bookid") int bookId, @Query("childid") Integer id);

    /**
     * 查询最新头像和昵称
     **/
    @POST("/rdapi/info/getUserInfo")
    l_2<HttpResult<UserInfo>> getUserInfo();

    /**
     * 获取图片基路径信息
     **/
    @POST("/rdapi/res/queryResUrlPrefix")
    l_2<HttpResult<String>> getPicUrl();


    /*浏览阅读相关*/

    /**
     * 绘本阅读闯关测验题列表
     */
    @POST("/rdapi/res/queryBookQuiz")
    l_2<HttpResult<List<Quize>>> queryBookQuiz(@Query("bookid") int bookId);

    /**
     * 提交答题结果
     */
    @POST("/rdapi/record/finishQuiz")
    l_2<HttpResult<Integer>> finishQuiz(@Query("bookid") int bookId, @Query("childid") int childid
            , @Query("rightnum") int rightNum, @Query("totalnum") int totalNum);

    /**
     * 获取书籍结束页资源
     */
    @POST("/rdapi/res/queryBookEndRes")
    l_2<HttpResult<BookEndRes>> queryBookEndRes(@Query("bookid") int bookId, @Query("childid") int childid);

    /**
     * 绘本奖励
     */
    @POST("/rdapi/record/v2/queryBookPrizeInfo")
    l_2<HttpResult<BookEndPrize>> queryBookPrizeInfo(@Query("childid") int childid, @Query("bookid") int bookId);

    /**
     * The result is a list of Medal, the same type that myBadge returns, so both lists can be
     * shown with the same item handling. childid is a primitive int and is always sent.
     */
    @POST("/rdapi/record/gainBadge")
    l_2<HttpResult<List<Medal>>> gainBadge(@Query("childid") int childid);

    /**
     * albumModelType is always sent, since a primitive cannot be null. The reply is a single
     * AlbumListByAlbumModelType object rather than a bare list.
     */
    @POST("/rdapi/res/getAlbumListByAlbumModelType")
    l_2<HttpResult<AlbumListByAlbumModelType>> getAlbumListByAlbumModelType(@Query("albumModelType") int albumModelType);

    /**
     * Both ints are always sent, so a 0 for cateId or childid reaches the server as "0" instead of
     * being omitted.
     */
    @POST("/rdapi/res/v2/queryRecommendsByCate")
    l_2<HttpResult<RecommendsForCate>> queryRecommendsByCate(@Query("cateId") int cateId, @Query("childid") int childid);

    /**
     * Only cateId is sent. Unlike queryRecommendsByCate, no childid is passed, so the result does
     * not vary by child from the client side.
     */
    @POST("/rdapi/res/v2/queryAiProductsByCate")
    l_2<HttpResult<List<ProductsForCateVO>>> queryAiProductsByCate(@Query("cateId") int cateId);


    /**
     * Paging is set by pageNum together with pageSize. All three ints are always sent, and the
     * result is a list of DevelopPlanDay.
     */
    @POST("/rdapi/development/v2/queryMyPlans")
    l_2<HttpResult<List<DevelopPlanDay>>> queryMyPlans(@Query("type") int type, @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    /**
     * 保存阅读进度
     */
    @POST("/rdapi/record/saveIdx")
    l_2<HttpResult> saveIdx(@Query("bookid") int bookid, @Query("childid") int childid, @Query("idx") int idx
            , @Query("isfinished") int isfinished);

    /**
     * 课程评论列表
     */
    @POST("/rdapi/course/commentInfors")
    l_2<HttpResult<CommentInfors>> commentInfors(@Query("courseId") int courseId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The second key is spelled "sbookid" here, in lower case, while booksDetail and scanBookShare
     * use "sbookId". Each annotation string is sent exactly as written, so keep each spelling as
     * it stands rather than unifying them. Both ids are primitive ints and are always sent.
     */
    @POST("/rdapi/record/getBookQuizShareInfo")
    l_2<HttpResult<BookQuizShare>> getBookQuizShareInfo(@Query("bookid") int bookid, @Query("sbookid") int sbookid);

    /**
     * 增加浏览记录
     */
    @POST("/rdapi/res/insertRecentVisit")
    l_2<HttpResult> insertRecentVisit(@Query("childid") int childid, @Query("resId") int resId, @Query("type") int type);

    /**
     * 获取最近浏览记录接口
     */
    @POST("/rdapi/record/queryRecentVisit")
    l_2<HttpResult<ReadRecord>> queryRecentVisit(@Query("childid") int childid);

    /**
     * 最近阅读
     */
    @POST("/rdapi/record/queryRecentReading")
    l_2<HttpResult<List<AlbumInfo.Book>>> getRecentReading(@Query("childid") int childid);

    /**
     * 查询单元下面的视频列表
     *
     * @param resid
     * @return
     */
    @POST("/rdapi/course/selectVideoByBookId")
    l_2<HttpResult<List<AudioUrlScoreRecord>>> selectVideoByBookId(@Query("resid") int resid);

    /*导航分类相关*/

    /**
     * 查询全部分类以及标签列表接口
     */
    @POST("/rdapi/res/querySearchLabels")
    l_2<HttpResult<TypeLabel>> querySearchLabels();

    /**
     * 查询全部分类以及标签列表接口
     */
    @POST("/rdapi/res/querySearchLabelsForChinese")
    l_2<HttpResult<TypeLabel>> querySearchLabelsForChinese();

    /**
     * 查询二级的分类
     */
    @POST("/rdapi/cate/querySecondCatesByType")
    l_2<HttpResult<List<CateTree>>> querySecondCatesByType(@Query("type") int type);

    /**
     * 根据分类查询标签
     */
    @POST("/rdapi/record/selectLabelByCateId")
    l_2<HttpResult<List<CateTree>>> selectLabelByCateId(@Query("cateId") int cateId);

    /**
     * 动态查询分类以及标签接口
     */
    @POST("/rdapi/cate/queryCateTree")
    l_2<HttpResult<List<CateTree>>> queryCateTree(@Query("firstcateid") int cateId);

    /**
     * 动态查询分类以及标签接口
     */
    @POST("/rdapi/cate/queryCateRes")
    l_2<HttpResult<List<AlbumInfo>>> queryCateRes(@Query("firstcateid") int cateId, @Query("pageNum") int pageNum,
            @Query("childid") int childid, @Query("orderType") int orderType,
            @Body CateResForm form);

    /**
     * 分类查询
     */
    @POST("/rdapi/cate/queryCateRes")
    l_2<HttpResult<CateRes>> getCateRes(@Query("fircateid") int cateId, @Query("orderType") Integer orderType,
            @Query("thicateids") List<Integer> labelIds);

    /**
     * 分类导航
     */
    @POST("/rdapi/cate/queryChiLibrary")
    l_2<HttpResult<ChinesePavilion>> getNavInfo(@Query("childid") Integer childId);

    /*搜索查询相关*/

    /**
     * 搜索
     */
    @POST("/rdapi/res/searchRes")
    l_2<HttpResult<SearchRes>> searchRes(@Query("childid") int childid, @Query("restype") int restType
            , @Query("keyword") String key, @Query("pageNum") int pageNum);

    /**
     * 根据分类搜索
     */
    @POST("/rdapi/res/searchBookByLabels")
    l_2<HttpResult<LibraryBook>> searchBookByLabels(@Query("childid") int childid, @Body List<List<Integer>> list);

    /**
     * 根据分类搜索
     */
    @POST("/rdapi/res/searchBookByLabelsForChineseLibray")
    l_2<HttpResult<LibraryBook>> searchBookByLabelsForChineseLibray(@Query("childid") int childid,
            @Query("levelLabelId") int levelLabelId,
            @Body List<List<Integer>> list);

    /*收藏相关*/

    /**
     * 查询我的收藏总览
     */
    @POST("/rdapi/record/getFavorites")
    l_2<HttpResult<CollectBean>> getFavorites(@Query("childid") int childid);

    /**
     * 收藏加载更多
     */
    @POST("/rdapi/record/getFavoritesMore")
    l_2<HttpResult<List<CollectBean.Collect>>> getFavoritesMore(@Query("childid") int childid, @Query("type") int type, @Query("pageNum") int pageNum);

    /**
     * 操作收藏
     */
    @POST("/rdapi/record/operFavorites")
    l_2<HttpResult> operFavorites(@Query("childid") int childid, @Query("oper") int oper
            , @Query("resType") int resType, @Query("resid") int resid);

    /*勋章获得*/

    /**
     * 获得的勋章
     */
    @POST("/rdapi/record/myBadge")
    l_2<HttpResult<List<Medal>>> myBadge(@Query("childid") int childid);

    /**
     * 获取勋章分享信息
     */
    @POST("/rdapi/record/getBadgeShareInfo")
    l_2<HttpResult<BadgeShareInfo>> getBadgeShareInfo(@Query("badgeid") int badgeId, @Query("childid") int childId);

    /*订单兑换相关*/

    /**
     * 订单列表
     */
    @POST("/rdapi/pay/orderListByUserId")
    l_2<HttpResult<List<Order>>> orderListByUserId(@Query("userId") int userId);

    /**
     * 订单详情
     */
    @POST("/rdapi/pay/orderDetail")
    l_2<HttpResult<Order>> orderDetail(@Query("orderNo") String orderNo);

    /**
     * 添加或修改地址
     */
    @POST("/rdapi/address/addAddress")
    l_2<HttpResult> addAddress(@Body AddressDTO address);

    /**
     * 订单兑换
     */
    @POST("/rdapi/pay/channel/dhOrderTrade")
    l_2<HttpResult<ExchangeCode>> dhOrderTrade(@Query("dhCode") String dhCode);


    /**
     * 我的兑换码
     */
    @POST("/rdapi/pay/channel/dhRecordList")
    l_2<HttpResult<List<RedeemCode>>> dhRecordList();

    /**
     * 我的课程
     */
    @POST("/rdapi/pay/myCourse")
    l_2<HttpResult<List<Course>>> myCourse(@Query("userId") int userId);

    /*支付相关*/

    @POST("/rdapi/pay/weixin/wxOrderTrade")
    l_2<HttpResult<WeixinPayOrder>> wxOrderTrade(@Query("productId") int productId
            , @Query("userid") int userid, @Query("source") int source
            , @Query("sourceData") String sourceData
            , @Query("addressId") int addressId, @Query("guestbook") String guestbook
            , @Query("activityId") int activityId, @Query("templateId") Integer templateId);

    /**
     * wx订单查询
     */
    @POST("/rdapi/pay/weixin/wxOrderQuery")
    l_2<HttpResult> wxOrderQuery(@Query("tradeNo") String tradeNo);

    /**
     * ali交易
     */
    @POST("/rdapi/pay/alipay/aliOrderTrade")
    l_2<HttpResult<AlipayPayOrder>> aliOrderTrade(@Query("productId") int productId
            , @Query("userid") int userid, @Query("source") int source
            , @Query("sourceData") String sourceData
            , @Query("addressId") int addressId, @Query("guestbook") String guestbook
            , @Query("activityId") int activityId, @Query("templateId") Integer templateId);

    /**
     * ali交易查询
     */
    @POST("/rdapi/pay/ali/aliOrderQuery")
    l_2<HttpResult> aliOrderQuery(@Query("tradeNo") String tradeNo);

    /**
     * 查询默认头像信息
     */
    @POST("/rdapi/user/getDefaultHeadPics")
    l_2<HttpResult<DefaultHeadPics>> getDefaultHeadPics();

    /**
     * 查询分类下面的产品包接口
     */
    @POST("/rdapi/record/categoryAlbumList")
    l_2<HttpResult<CategoryAlbum>> categoryAlbumList(@Query("cateid") int cateid, @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    /**************************客服相关******************************/

    /**
     * 查询客服信息
     **/
    @POST("/rdapi/info/getCustomService")
    l_2<HttpResult<CustomService>> getCustomService();

    /**************************读后感相关******************************/

    /**
     * 阅读伴学音频
     **/
    @POST("/rdapi/course/saveVaryBookVideo")
    l_2<HttpResult> saveVaryBookVideo(@Body() BookAudioDTO paramDTO);

    /**
     * 保存小老师录音
     **/
    @POST("/rdapi/course/saveLitterTeacherRecord")
    l_2<HttpResult> saveLitterTeacherRecord(@Body() LitTeacherRecord paramDTO);

    /**
     * 保存魔法卡记录
     **/
    @POST("/rdapi/course/saveMagicCardRecord")
    l_2<HttpResult<Boolean>> saveMagicCardRecord(@Body() MagicCardVO paramDTO);

    /**
     * 扫码绘本详情
     */
    @POST("/rdapi/record/scanBookDetail")
    l_2<HttpResult<Book>> scanBookDetail(@QueryMap Map<String, String> params);


    /**
     * 绘本脑力测试星星
     **/
    @GET("/rdapi/record/scanBookDetailQuizs")
    l_2<HttpResult<List<BrainChallenge>>> scanBookDetailQuizs(@Query("childid") int childId
            , @Query("quizbookalbumid") int quizbookalbumid);

    /**
     * 脑力星星
     **/
    @POST("/rdapi/course/savePassGameRecord")
    l_2<HttpResult> savePassGameRecord(@Body PassGameSaveDTO paramDTO);


    /**
     * 扫码绘本分享信息
     **/
    @POST("/rdapi/record/scanBookShare")
    l_2<HttpResult<BookShare>> scanBookShare(@Query("sbookId") int sbookId);

    /**
     * 树屋:成长咨询
     **/
    @POST("/rdapi/record/v2/queryGrowthAdvisor")
    l_2<HttpResult<GrowthAdvisorResult>> queryGrowthAdvisor();

    /**
     * 树屋:我的阅读任务
     **/
    @POST("/rdapi/record/v2/queryMyReadWorks")
    l_2<HttpResult<ReadWork>> queryMyReadWorks(@Query("childid") int childid, @Query("bookid") int bookid);

    /**
     * 树屋：个人信息页面
     **/
    @POST("/rdapi/record/v2/queryMyInfo")
    l_2<HttpResult<MyInfo>> queryMyInfo(@Query("childid") int childid);

    /**
     * 树屋：个人信息页面  平板
     **/
    @POST("/rdapi/record/queryMyInfoPad")
    l_2<HttpResult<MyInfo>> queryMyInfoPad(@Query("childid") int childid);

    /**
     * 树屋：完成阅读
     **/
    @POST("/rdapi/record/v2/finishRead")
    l_2<HttpResult<BookEndRes>> finishBook(@QueryMap Map<String, Integer> params, @Body BookReadWorkDTO bookReadWorkDTO);

    /****************************大课相关*****************************/

    /**
     * 大课：课程表
     **/
    @GET("/rdapi/course/courseMain")
    l_2<HttpResult<List<CourseClass>>> courseMain(@Query("childId") int childId);

    /**
     * 大课：课程
     **/
    @GET("/rdapi/course/queryCourseList")
    l_2<HttpResult<List<Course>>> queryCourseList(@Query("homeId") int courseId);


    /**
     * 大课：大课程信息
     **/
    @GET("/rdapi/course/v2/queryCourseInfor")
    l_2<HttpResult<Course>> queryCourseInfor(@QueryMap Map<String, Integer> params);

    /**
     * 大课：大课程信息写书签
     **/
    @GET("/rdapi/course/v2/queryCourseInforWriter")
    l_2<HttpResult<Course>> queryCourseInforWriter(@QueryMap Map<String, Integer> params);

    /**
     * 大课：某一节课的资源
     **/
    @GET("/rdapi/course/queryCourseResInfor")
    l_2<HttpResult<Classes>> queryCourseResInfor(@Query("childId") int childId, @Query("classId") int classId
            , @Query("courseId") int courseId);

    /**
     * This uses GET with courseId only. queryCourseResInfor, on a different path, also needs
     * childId and classId, yet both calls return the same Classes type.
     */
    @GET("/rdapi/course/v2/queryCourseResInforVideo")
    l_2<HttpResult<Classes>> queryCourseResInforVideo(@Query("courseId") int courseId);

    /**
     * 大课：记录资源状态
     **/
    @POST("/rdapi/course/resRecordUpdate")
    l_2<HttpResult<ResRecord>> resRecordUpdate(@Body CourseResLog paramsForm);

    /**
     * 写书签:实时快报和提问汇报
     **/
    @POST("/rdapi/course/queryCourseReport")
    l_2<HttpResult<CourseReportVO>> queryCourseReport(@Body CourseResParam paramsForm);

    /**
     * 写书签:实时作品墙
     **/
    @GET("/rdapi/course/queryWorksWallRecord")
    l_2<HttpResult<List<WorksWall>>> queryWorksWallRecord(@Query("childId") int childId, @Query("classId") int classId
            , @Query("courseId") int courseId, @Query("type") int type, @Query("pageNum") int pageNum);

    /**
     * 写书签:实时作品墙分享功能
     **/
    @GET("/rdapi/course/shareWorksWallRecord")
    l_2<HttpResult<String>> shareWorksWallRecord(@Query("childId") int childId, @Query("workId") int workId);

    /**
     * 写书签:我的作品
     **/
    @POST("/rdapi/course/myWorks")
    l_2<HttpResult<WriteWallInfo>> myWorks(@Query("courseId") int courseId, @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    /**
     * 写书签:实时结束读写
     **/
    @POST("/rdapi/course/writePushWork")
    l_2<HttpResult<List<CommentsInformation>>> writePushWork(@Query("classId") int classId, @Query("courseId") int courseId,
            @Query("resId") int resId, @Query("url") String url);

    /**
     * 写书签:课程字典
     **/
    @POST("/rdapi/course/queryCourseDictionary")
    l_2<HttpResult<CourseDictionary>> queryCourseDictionary(@Query("courseId") int courseId);

    /**
     * 写书签:课程专辑
     **/
    @POST("/rdapi/course/queryCourseAlbums")
    l_2<HttpResult<Map<String, List<HomeInfo.Album>>>> queryCourseAlbums(@Query("courseId") int courseId);

    /**
     * Only courseId is sent. The reply is a list of ListeningListBean, not the album map that
     * queryCourseAlbums returns for the same courseId.
     */
    @POST("/rdapi/course/queryCourseCollect")
    l_2<HttpResult<List<ListeningListBean>>> queryCourseCollect(@Query("courseId") int courseId);

    /**
     * 写书签:提问汇报
     **/
    @GET("/rdapi/course/questionReport")
    l_2<HttpResult<CourseZbReport>> questionReport(@Query("classId") int classId);

    /**
     * 写书签:修改姓名
     **/
    @GET("/rdapi/course/updateNameReport")
    l_2<HttpResult<UpdateNameReport>> updateNameReport(@Query("classId") int classId, @Query("name") String name);

    /**
     * 写书签:作品墙
     **/
    @POST("/rdapi/course/v2/queryPerusalWorkWall")
    l_2<HttpResult<PerusalWorkWall>> queryPerusalWorkWall(@Query("classId") int classId);

    /**
     * 写书签:汇报
     **/
    @POST("/rdapi/course/writerReport")
    l_2<HttpResult<WriterReport>> writerReport(@Query("classId") int classId);

    /**
     * 写书签:汇报分享
     **/
    @POST("/rdapi/course/v2/writerReportShare")
    l_2<HttpResult<VisitShareInfo>> writerReportShare(@Query("classId") int classId);

    /**
     * 写书签:分享
     **/
    @GET("/rdapi/course/shareCourse")
    l_2<HttpResult<BookShare>> shareCourse(@Query("courseId") int courseId, @Query("type") int type);

    /**
     * 写书签:记录拼读资源状态
     **/
    @POST("/rdapi/course/resRecordUpdate")
    l_2<HttpResult<ResRecord>> resRecordUpdate(@Body SpellCourseResLog paramsForm);

    /**
     * 写书签:小老师记录
     **/
    @GET("/rdapi/course/queryLitterTeacherRecord")
    l_2<HttpResult<TeacherRecord>> queryLitterTeacherRecord(@Query("childId") int childId, @Query("classId") int classId,
            @Query("resId") int resId);

    /**
     * 写书签:课程用户列表
     **/
    @GET("/rdapi/course/queryCourseUserList")
    l_2<HttpResult<List<CourseUser>>> queryCourseUserList();

    /**
     * 老师点评列表
     **/
    @POST("/rdapi/course/teacherComments")
    l_2<HttpResult<TeacherComment>> teacherComments(@QueryMap Map<String, Integer> params);

    /**生长学院**/

    /**生长学院首页**/
    @GET("/rdapi/course/growupHome")
    l_2<HttpResult<List<GrowupHome>>> growupHome();

    /**生长学院查询资源测验题**/
    @GET("/rdapi/course/queryResourceQuiz")
    l_2<HttpResult<List<Quize>>> queryResourceQuiz(@Query("resId") int resId);

    /**生长学院查询AI课**/
    @GET("/rdapi/course/queryResourceAiClass")
    l_2<HttpResult<Link>> queryResourceAiClass(@Query("childId") int childId, @Query("classId") int classId
            , @Query("resId") int resId);

    /**
     * belongId and belongType are read together as a pair and both are always sent. The result is
     * a single DevelopPlanDay. This is unlike queryPlansByDay and queryMyPlans, which return lists
     * of the same type.
     */
    @POST("/rdapi/development/v2/queryPlanInfoByIdAndType")
    l_2<HttpResult<DevelopPlanDay>> queryPlanInfoByIdAndType(@Query("belongId") int belongId,
            @Query("belongType") int belongType);

    /**生长学院查询游戏以及拼音游戏**/
    @GET("/rdapi/course/queryResourceGame")
    l_2<HttpResult<Link>> queryResourceGame(@Query("childId") int childId, @Query("classId") int classId
            , @Query("resId") int resId);

    /**生长学院查询魔法卡**/
    @GET("/rdapi/course/queryMagicCardInfor")
    l_2<HttpResult<Link>> queryMagicCardInfor(@Query("childId") int childId, @Query("classId") int classId
            , @Query("resId") int resId);

    /*******************启动页面查询******************/
    @POST("/rdapi/res/v2/queryLoginLabelList")
    l_2<HttpResult<List<LabelBean>>> queryLoginLabelList();

    /*******************每日启蒙查询******************/
    @POST("/rdapi/res/v2/queryProductAlbums")
    l_2<HttpResult<List<ProductAlbum>>> queryProductAlbums(@Query("pageNum") int pageNum);

    /*******************榜单查询******************/
    @POST("/rdapi/res/v2/queryRankList")
    l_2<HttpResult<Rank>> queryRankList();

    /*******************热门话题查询******************/
    @POST("/rdapi/res/queryHotTopics")
    l_2<HttpResult<List<Theme>>> queryHotTopics(@Query("pageNum") int pageNum);

    /**
     * 添加孩子
     ***/
    @POST("/rdapi/user/addChild")
    l_2<HttpResult> addChild(@Query("birthday") String birthday, @Query("childname") String childname,
            @Query("gender") int gender, @Query("headpic") String headpic);

    /**
     * 编辑孩子
     ***/
    @POST("/rdapi/user/editChild")
    l_2<HttpResult> editChild(@Query("birthday") String birthday, @Query("childid") int childid,
            @Query("childname") String childname, @Query("headpic") String headpic, @Query("gender") int gender);

    /**阶段:计划**/
    @POST("/rdapi/development/v2/queryPlansByCate")
    l_2<HttpResult<GrowPlan>> queryPlansByCate(@Query("cateId") int cateId);

    /**
     * The date goes out as the plain String under "forDate", with no formatting applied here. The
     * caller decides its format, and a null String makes Retrofit drop the key entirely.
     */
    @POST("/rdapi/development/v2/queryPlansByDay")
    l_2<HttpResult<List<DevelopPlanDay>>> queryPlansByDay(@Query("forDate") String date);

    /**生长学院:发展计划**/
    @POST("/rdapi/development/v2/addDevelopPlan")
    l_2<HttpResult> addDevelopPlan(@Body DevelopPlanVO paramsForm, @Query("doReset") int doReset);

    /**
     * The result is a single DevelopPlanDay, not a list, even though the method names all days.
     * Callers must unpack the days from that one object. planId is always sent.
     */
    @POST("/rdapi/development/v2/queryAllDaysByPlan")
    l_2<HttpResult<DevelopPlanDay>> queryAllDaysByPlan(@Query("planId") int planId);

    /**
     * The reply is a bare HttpResult with no payload type, so callers can only check the result
     * status and not read any returned data.
     */
    @POST("/rdapi/development/v2/deleteDevelopPlan")
    l_2<HttpResult> deleteDevelopPlan(@Query("planId") int planId);

    /**
     * Unlike addChild, which sends each field as a separate query parameter, this call sends the
     * whole Child object as the request body. The response is parsed back into a Child, so the
     * caller gets the stored record in the same type it sent.
     */
    @POST("/rdapi/user/addChildV2")
    l_2<HttpResult<Child>> addChildV2(@Body Child paramsForm);

    /**
     * Like addChildV2, this sends the Child object as the body and parses the reply as a Child.
     * The older editChild sends childid and the other fields as query parameters instead.
     */
    @POST("/rdapi/user/editChildV2")
    l_2<HttpResult<Child>> editChildV2(@Body Child paramsForm);

    /**阶段:发展轴主页**/
    @POST("/rdapi/development/v2/queryDevelopHome")
    l_2<HttpResult<DevelopHome>> queryDevelopHome();

    /**生长发展轴活动打卡**/
    @POST("/rdapi/punchActivity/v2/addUserPunch")
    l_2<HttpResult> addUserPunch(@Body UserActivityRecord paramsForm);


    /**生长发展轴活动打卡修改**/
    @POST("/rdapi/punchActivity/v2/editUserPunch")
    l_2<HttpResult> editUserPunch(@Body UserActivityRecord paramsForm);

    /**生长发展轴访问打卡加载更多**/
    @POST("/rdapi/punchActivity/v2/queryActivityRecords")
    l_2<HttpResult<List<ActivityRecord>>> queryActivityRecords(@QueryMap Map<String, Integer> paramsForm);

    /**发言活动记录列表**/
    @POST("/rdapi/punchActivity/v2/querySpeakUpActivityRecords")
    l_2<HttpResult<List<ActivityRecord>>> querySpeakUpActivityRecords(@QueryMap Map<String, Integer> paramsForm);


    /**生长学院活动列表**/
    @POST("/rdapi/punchActivity/v2/queryMyActivities")
    l_2<HttpResult<List<MyActivityBean>>> queryMyActivities(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**生长发展轴发展计划点亮**/
    @POST("/rdapi/punchActivity/v2/lightUpUserActivity")
    l_2<HttpResult> lightUpUserActivity(@Query("recordId") int recordId);



    /**发言分享孩子**/
    @POST("/rdapi/punchActivity/v2/addSpeakUpActivityRecord")
    l_2<HttpResult> addSpeakUpActivityRecord(@Body UserLinkRecord paramsForm);

    /**老师点评**/
    @POST("/rdapi/punchActivity/v2/teacherAddComment")
    l_2<HttpResult> teacherAddComment(@Body PunchComment paramsForm,@Query("activityId") int activityId
            ,@Query("recordId") int recordId,@Query("status") int status);

    /**老师查看孩子信息**/
    @POST("/rdapi/punchActivity/v2/getSpeakUpActivityRecord")
    l_2<HttpResult<CourseWork>> getSpeakUpActivityRecord(@Query("courseId") int courseId, @Query("classId") int classId
            , @Query("userid") int userid);

    /**老师已点评列表**/
    @POST("/rdapi/punchActivity/v2/teacherCommented")
    l_2<HttpResult<List<ActivityRecord>>> teacherCommented(@Query("activityId") int activityId, @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    /**老师待点评列表**/
    @POST("/rdapi/punchActivity/v2/teacherToComment")
    l_2<HttpResult<List<ActivityRecord>>> teacherToComment(@Query("activityId") int activityId, @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    /**********老师打卡管理**********/
    @POST("/rdapi/punchActivity/v2/teacherPunchManage")
    l_2<HttpResult<TeacherPunchManage>> teacherPunchManage();

    /**查询每日启蒙的类型**/
    @POST("/rdapi/res/v2/queryTtLabelList")
    l_2<HttpResult<AudioLabelBean>> queryTtLabelList();
    /**********聊天窗口优惠券**********/
    /**聊天窗口优惠券**/
    @POST("/rdapi/coupon/couponTemplateDetail")
    l_2<HttpResult<CouponTemplateDetail>> couponTemplateDetail(@Query("templateId") int templateId,
            @Query("recordId") int recordId);

    /**查询用户的优惠券**/
    @POST("/rdapi/coupon/myCoupons")
    l_2<HttpResult<MyCouponBean>> myCoupons(@Query("couponStatuss") int[] couponStatuss);



}
