/*
 * Holds the app's shared constants, grouped into nested classes by area: playback and message
 * codes, picture-book JSON key names, list item types, request and result codes, click tracking
 * ids, image sizes and ratios, HTTP paths, headers, parameter names and status codes, and storage
 * keys. Fields of an interface are implicitly public, static and final, and classes nested in an
 * interface are implicitly public static. Callers therefore reach them as
 * Constants.Path.USER_LOGIN, or use the top-level ones unqualified by implementing the interface.
 * Each final int or String set from a literal is a compile-time constant that javac copies into
 * every class reading it, so a changed value takes effect only after those classes are rebuilt.
 */
package com.evrilix.htsoundpaint.api;

/**
 * Desc: 常量
 */
public interface Constants {

    String OL_APP_ID = "YOUR_OL_APP_ID";

    String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";//微信appid


    // 播放语音结束
    String PLAY_LOCAL_AUDIO_GUIDE = "play_local_audio_guide";
    // 播放语音结束
    String PLAY_LOCAL_AUDIO = "play_local_audio";
    //播放音频图结束
    String PLAY_LINK_GUIDE_AUDIO = "link_guide_audio";
    //内部文件播放结束
    String PLAY_READER_ASSETS = "assets_audio";
    //绘本朗读界面
    String PLAY_READER_PAGE = "page_reader";

    //内部文件播放结束
    String PLAY_READER_ASSETS_TISHI = "assets_audio_tishi";

    /********** 绘本相关新增常量 ***********/
    int VIEW_DESTORY = 17;
    /**
     * These codes share one number space with PLAY_MAG (1), PAUSE (2), 3, 4, 5 and 11 below. All
     * eleven values differ, so one switch can list every one of them. PAUSE_REPLAY (15) equals
     * PlayCode.PLAY_MUSIC_ANALY, so that code and these cannot share a switch.
     */
    int PAUSE_REPLAY = 15;
    int BOOK_VIEW_DESTORY = 18;
    int QUIZ_VIEW_DESTORY = 19;
    int PLAY_VOLUME = 16;

    int PAUSE = 2;//暂停
    /** 开始进行录音评测 */
    int PLAY_MAG = 1;

    /** 开始播放内部音频 */
    int PLAY_RES_MAG = 3;
    /** 开始播放内部音频 */
    int PLAY_RES_ASSETS = 4;

    /** 绘本导读播放 */
    int PLAY_RES_ASSETS_Guide = 5;

    /** 绘本自动播放 */
    int PLAY_RES_ASSETS_NEXT = 11;

    /**
     * Single-letter JSON key strings for width and height. The second name ends in a lowercase h,
     * so refer to it by its exact name.
     */
    String PARSE_JASON_W = "w";

    String PARSE_JASON_h = "h";

    //                    绘本图片所在界面的jsao字段
    String PARSE_JASON_SCREEN = "screen";

    //                    绘本图片在集合中的下标
    String PARSE_JASON_page = "page";

    //                    绘本图片名字
    String PARSE_JASON_bg = "bg";

    //                    绘本音频名字
    String PARSE_JASON_voice = "voice";

    //                   绘本单词卡片集合
    String PARSE_JASON_WORD_CARD = "card";

    //                   绘本单词卡片对应的图片集合
    String PARSE_JASON_WORD_CARD_IMG = "cardImg";

    //                  绘本单词卡片对应的音频集合
    String PARSE_JASON_WORD_CARD_VOICE = "cardVoice";

    /**
     * Holds the same string "page" as PARSE_JASON_page, so both names look up the same JSON key.
     */
    String PARSE_JASON_page_id = "page";
    //                   绘本名字后缀
    String PARSE_FILENAME_BOOKJSON = ".json";

    /**
     * Holds ten entries of four characters each. The field is final but the array is not, so any
     * caller can overwrite an element and every other reader will see the change.
     */
    String[] words = {"七上八下", "欢声笑语", "取长补短", "春暖花开", "千真万确",
            "团结友爱", "漫山遍野", "顶天立地","阳光明媚","恩重如山"};


    /**
     * The value is a plain string tag, and whatever compares against it must use this constant so
     * the spelling matches.
     */
    String ERROR_LACKOFFREESPACE = "lackoffreespace";//存储空间不足


    /**
     * No unit is stated here. This general minimum is four times MINIMIZE_FREESPACE_OPENBOOK (200
     * against 50), so a free-space value of 100 passes the open-book check but fails this one.
     */
    int MINIMIZE_FREESPACE = 200;

    int MINIMIZE_FREESPACE_OPENBOOK = 50;// 打开绘本最小空间

    //列表条目类型
    class ItemType {
        /**
         * Apart from 1 and 3, the types run from 10001 to 10020 with no gaps and no repeats, so
         * 10021 is the next free value.
         */
        public static final int ITEM_TYPE_NAV = 1;
        public static final int ITEM_TYPE_LIST = 3;
        public static final int ITEM_TYPE_TITLE = 10001;
        public static final int ITEM_TYPE_HORIZONTAL_SCROLL = 10002;
        public static final int ITEM_TYPE_ONE_COLUMN = 10003;
        public static final int ITEM_TYPE_TWO_COLUMN = 10004;
        public static final int ITEM_TYPE_THREE_COLUMN = 10005;
        public static final int ITEM_TYPE_TITLE_PIC = 10006;
        public static final int ITEM_TYPE_HORIZONTAL_SCROLL_FOUR = 10007;
        public static final int H_ITEM_TYPE_HORIZONTAL_SCROLL_RANK = 10008;
        public static final int H_ITEM_TYPE_ONE_COLUMN_ACT = 10009;
        public static final int H_ITEM_TYPE_SEVEN_READ = 10010;
        public static final int H_ITEM_TYPE_OPEN_VIP = 10011;
        public static final int H_ITEM_TYPE_GIFT = 10012;
        public static final int H_ITEM_TYPE_COURSE = 10013;
        public static final int H_ITEM_TYPE_ADVERTISEMENT = 10014;
        public static final int H_ITEM_TYPE_ACTIVITY_SHOW = 10015;
        public static final int H_ITEM_TYPE_ACTIVITY_SHOW_STAG = 10016;
        public static final int ITEM_TYPE_HORIZONTAL_TWO_SCROLL = 10017;
        public static final int ITEM_TYPE_HORIZONTAL_ONE_SCROLL = 10018;
        public static final int R_ITEM_TYPE_COVER = 10019;
        public static final int H_ITEM_TYPE_OPERATE = 10020;
    }

    /**
     * Values here repeat: REQUEST_CAMERA and REQ_CODE_READ_QUIZ are both 1, REQUEST_CAMERA_VIDEO
     * and REQ_CODE_COLLECT are both 2, and REQUEST_PHOTO and REQ_CODE_HOME are both 3. Code that
     * checks one received code against both members of a pair cannot tell them apart, and a single
     * switch cannot hold both as case labels.
     */
    class IntenCode {
        //图片选择相关
        public static final int REQUEST_CAMERA = 1;
        public static final int REQUEST_CAMERA_VIDEO = 2;
        public static final int REQUEST_PHOTO = 3;
        public static final int H5_TO_APP = 4;
        //分享 上传图片回调
        public static int REQUEST_UPLOAD = 100;
        // web push code
        public static final int PUSH_TO_APP = 101;
        //onion登录时选择国家回调
        public static final int LOGIN_TO_SELECT_COUNTRY = 102;

        //拼读视频
        public static final int REQ_SPELLVIDEO_H5 = 103;
        /**
         * Result codes 104 and 105 follow the request code 103 above them. The 10x series
         * continues unbroken through 109 below.
         */
        public static final int RES_SPELLVIDEO_BACK = 104;
        public static final int RES_SPELLVIDEO_COMPLETE = 105;

        public static final int REQ_CODE_READ_QUIZ = 1; //外部返回阅读分组的点击id

        public static final int RES_INTREAD_QUIZE = 106;

        public static final int RES_GROW_PLAN = 107;
        public static final int REQ_ORDER_GIFT = 108;
        public static final int SPLASH_CLICK_APP = 109;

        //种树界面
        public static final int REQ_CODE_TREE_LOOP = 0;//循环循环据图
        /**
         * The request code and the result code are both 0, so they are told apart only by which
         * argument they are compared with.
         */
        public static final int RES_CODE_LOOP_TREE = 0;


        /**
         * REQ_CODE_COLLECT (2) and REQ_CODE_HOME (3) reuse values already taken in this class; see
         * the pairs noted on the class.
         */
        public static final int REQ_CODE_COLLECT = 2;//外部返回阅读分组的点击id
        public static final int REQ_CODE_HOME = 3;

    }

    //web返回类型
    class WebViewCode {
        /**
         * The values run from 0 to 25 without repeats, and 2 is not used. PUSH_TO_APP here is 12,
         * while IntenCode.PUSH_TO_APP is 101, so the class qualifier decides which one is meant.
         */
        public static final int PROTOCOL = 0;
        public static final int PRICICY = 1;
        public static final int BANNER = 3;
        public static final int OPEN_VIP = 4;
        public static final int VISIT_GIFT = 5;//领取体验课

        public static final int PARENT_OPEN_VIP = 6; //家长开通VIp
        public static final int HELP = 7;

        public static final int GAME = 8; //game

        public static final int MAIN_POP = 9; //主界面弹框

        public static final int BUY_COURSE = 10; //购买课程 来自课程分享

        public static final int ZB_ANALYSIS = 11;
        public static final int PUSH_TO_APP = 12;
        public static final int RECEIVE_GIFT = 13;
        public static final int CATALOGUE = 14;

        //上岗老师
        public static final int WORK_TEACHER = 15;
        public static final int WRITER_ADD_TEACHER = 16;//加写作老师
        public static final int NIUJIN_DOCUMENT = 17;//牛劲文件

        public static final int PHONICS_TEACHER = 18;//上岗老师

        public static final int SPELL_GAME = 19; //拼读游戏
        public static final int MY_BOOKLIST = 20;//我的书架

        public static final int SCAN_H5_CODE = 21;

        public static final int COURSE_PAIRED_READ_GIFT = 22; ////来自绘本配套课送课界面链接

        public static final int READ_TRY_FINISH = 23; //阅读试听结束链接 23
        public static final int ENGLISH_ZONE_BUY = 24; //购买英语专区 来自web题目选项
        public static final  int MAIN_COURSE_AI = 25; //AI视频课主界面（课程tab下第一个按钮）

    }

    //扫码界面，跳转类型
    class ScanIntentType {
        /**
         * A plain scan uses 1 and the new-user path uses 2. Neither value is 0, so a caller can
         * treat 0 as "not set".
         */
        public static final int SCAN_TYPE_DEFAULT = 1; //正常扫码
        public static final int SCAN_TYPE_NEW_USER = 2;
    }


    //登录页跳转类型code
    class LoginIntentCode {
        /**
         * The three entry routes take 0, 1 and 2.
         */
        public static final int LOOK_INTO = 0;
        public static final int PHONE_INTO = 1;
        public static final int WEIXIN_INTO = 2;
    }

    //统计点击id
    class ClickType {
        /**
         * Tracking ids are grouped as 1001 to 1015 and 2001 to 2023, and several repeat. 2004 is
         * shared by CLICK_H_RANK_AUDIO, CLICK_H_ITEM and COURSE_ITEM_VOICE; 2005 by
         * CLICK_H_COURSE_STUDY and AUDIO_LIST_PLAY_SEL; 2006 by CLICK_H_COURSE_VOICE and
         * AUDIO_LIST_PLAY_NORMAL; 2007 by CLICK_H_ITEM_LIKE and ACTIVITY_LIKE; and 2019 by
         * PARENT_COUPON_NUM and AUDIO_LIST_PLAY_SEL_PAUSE. Events sharing a value cannot be told
         * apart by id alone.
         */
        public static final int CLICK_H_RANK_ITEM = 2002;
        public static final int CLICK_H_RANK_ARROW = 2001;
        public static final int CLICK_H_RANK_AUDIO = 2004;
        public static final int CLICK_H_BANNER_ITEM = 2003;
        public static final int CLICK_H_ITEM = 2004;
        public static final int CLICK_SEARCH_COLLECT = 1001;
        public static final int CLICK_SEARCH_ITEM = 1002;
        public static final int CLICK_GET_MORE = 1003;
        public static final int CLICK_SLICENSE = 1004;
        public static final int CLICK_LOOK_VIDEO = 1005;
        public static final int CLICK_SEL_DATE = 1006;
        public static final int CLICK_TYPE_ITEM = 1007;
        public static final int CLICK_ANALY_ITEM_CLICKED = 1008;
        public static final int CLICK_ANALY_ELE_ITEM = 1009;
        public static final int CLICK_DEVICE_ITEM = 1010;
        /**
         * This is a click id despite its ITEM_TYPE prefix. Its value 1015 lies in this class's
         * 1001 to 1015 range, not in ItemType.
         */
        public static final int ITEM_TYPE_LISTEN_MORE = 1015;

        public static final int CLICK_START_EDIT = 1013;
        public static final int CLICK_END_EDIT = 1014;
        public static final int CLICK_SEL_DATE_START = 1011;
        public static final int CLICK_SEL_DATE_END = 1012;
        public static final int PLAN_CATE_SEL = 2015;
        public static final int PLAN_CATE_STAGE_SEL = 2016;
        public static final int PLAN_TIME_SEL = 2014;
        public static final int GROW_DATE_SEL = 2013;
        public static final int PARENT_COUPON_NUM = 2019;

        public static final int READ_LINK_STATE = 2021; //记录绘本链接打开状态


        /***************************   音频埋点   ********************************/
        public static final int COURSE_ITEM_VOICE = 2004;//首页主题列表音频播放

        public static final int CLICK_H_COURSE_STUDY = 2005;//课程列表音频学习点击（30s倒计时）
        public static final int CLICK_H_COURSE_VOICE = 2006;//课程列表音频受训（音频）

        public static final int CLICK_H_ITEM_LIKE = 2007;//课程列表点赞（主题）

        public static final int ACTIVITY_LIKE = 2007;//活动点赞 （）
        public static final int AUDIO_LIST_PLAY_SEL = 2005;//音频列表点击播放
        public static final int AUDIO_LIST_PLAY_SEL_PAUSE = 2019;//音频列表点击播放
        public static final int AUDIO_LIST_PLAY_NORMAL = 2006;//音频播放

        public static final int AUDIO_ADVERT = 2008;//播放中广告点击
        public static final int AUDIO_PROGRESS = 2009; //点击进度条快进/退
        public static final int AUDIO_SUBTITLE = 2010; //显示字幕
        public static final int AUDIO_COLLECT = 2011;//播放中喜欢
        public static final int AUDIO_OPEN_VIP = 2012;//播放中购买课程

        public static final int AUDIO_CHANGE_ALBUM = 2017;//播放中下一个专辑/跳转左右

        public static final int  AUDIO_PLAY_MODE = 2018; //播放模式

        /********************绘本埋点**************************/

        public static final int MYWORK_PLAY_STATE = 2020;//我的作品播放状态

        /**
         * 2022 and 2023 follow READ_LINK_STATE (2021), and all three are currently unused
         * elsewhere in this class.
         */
        public static final int  QUIE_OPTION_VOICE_CLICK = 2022;//题目语音点击
        public static final int  QUIE_OPTION_CLICK = 2023;//题目选项点击

    }


    /**
     * Keys are compared as strings, so matching must go through these constants rather than
     * retyped literals. Note that COURSE_BUY holds "course_by".
     */
    class Verify {
        public static final String VERSION_UPDATE = "version_update"; //版本升级提示弹窗
        public static final String MAIN_POP = "main_pop"; //主界面弹窗
        public static final String COURSE_BUY = "course_by";//音频动态新增课程购买弹窗
        public static final String SWITCH_BABY = "switch_baby";//切换宝贝
        public static final String PARENT ="parent"; //付费课程界面，未验证家长弹窗

    }


    //图片尺寸
    class ImageDimension {
        //屏幕最小宽度
        public static final int SCREEN_WIDTH = 375;
        /**
         * Integer fields are sizes and float fields are fractions; SCREEN_WIDTH is the smallest
         * base width and the landscape and tablet widths are larger.
         */
        public static final int SCREEN_WIDTH_LAND = 812;
        public static final int SCREEN_WIDTH_TABLET = 1024;//平板
        public static final int SCREEN_WIDTH_TABLET_NEW = 1180;
        /**
         * The tablet value (321) is smaller than the phone value (336), unlike most phone and
         * tablet pairs in this class.
         */
        public static final int IMG_WITH_1_4 = 336;
        public static final int IMG_WITH_1_4_TABLET = 321;
        public static final int AUDIO_IMG_W = 103; //正方形直边 列表或者4个的三列模块

        public static final int HOME_IMG_W = 147; //竖方型l列表竖方型模块
        public static final int HOME_IMG_W_TABLET = 145;
        public static final int COLLECT_IMG_W = 94; //指定宽度的方形（图片或者视频）
        public static final int COLLECT_IMG_W_TABLET = 218;
        /**
         * A fraction rather than a size. For example, 0.149 of a width of 1180 is about 176.
         */
        public static final float COLLECT_MORE_ITEM_TABLET = 0.149f;//平板单列模块
        public static final int COLLECT_MORE_IMG_W_TABLET = 203;

        public static final int ALBUM_GRIDE_IMG_W = 105; //正方形直边 列表或者4个的三列模块-专辑
        public static final int ALBUM_GRIDE_IMG_W_TABLET = 145; //正方形直边 列表或者4个的三列模块-专辑

        public static final int VIDEO_IMG_W = 151; //视频圆角
        public static final int VIDEO_IMG_W_TABLET = 188;
        public static final int VIDEO_AUDIO_W = 100; //视频直边
        public static final int NAV_IMG_W = 106; //导航
        public static final int NAV_IMG_W_TABLET = 145;
        public static final int GUOXUE_IMG_W = 160; //国学默认图片
        public static final int GUOXUE_IMG_W_TABLET = 145;
        public static final float GUOXUE_IMG_SCALE_TABLET = 0.18f;

        public static final int HISTORY_IMG_W = 116; //编辑状态
        public static final int HISTORY_IMG_W_TABLET = 218;
        public static final int HISTORY_IMG_AUDIO_W = 104; //编辑状态直边
        public static final int HISTORY_IMG_AUDIO_W_TABLET = 206; //编辑状态直边
        public static final int HISTORY_IMG_VIDEO_W = 184; //编辑状态宽边
        public static final int HISTORY_IMG_VIDEO_TABLET = 286;
        public static final int SEARCH_TOPIC_W = 160; //搜索全等轮播
        public static final int SEARCH_TOPIC_W_TABLET = 269;
        public static final float SEARCH_TOPIC_SCALE = 0.197f;

        public static final int HOME_THEME_IMG_W = 152; //主页轮播1.6的宽边
        public static final int HOME_THEME_IMG_W_TABLET = 276;
        public static final int LISTEN_TYPE_IMG_W = 94; //听分类模块

        public static final int LISTEN_TYPE_IMG_W_TABLET = 120; //听分类模块
        /**
         * The default banner is 375 by 170, the same width as SCREEN_WIDTH, giving an aspect of
         * about 2.21 to 1. Keeping that ratio, a width of 750 gives a height of 340.
         */
        public static final int HOME_BANNER_W = 375; //banner默认宽度
        public static final int HOME_BANNER_H = 170; //banner默认高度
        public static final float QUIZ_TOP_HEIGHT = 0.130f; //绘本题目首次高度比
        public static final float PARENT_LEFT_SCALE = 0.483f;//家长页左侧比例
        public static final float PARENT_LEFT_BOTTOM_SCALE = 0.483f; //家长页左侧底部比例
        public static final float PARENT_RECORD_SCALE = 0.198f;//家长页右侧播放记录比例
        public static final float QUIZ_QUESTION_W = 0.801f;//绘本题目首次宽度比
        /**
         * QUIZ_QUESTION_W and QUIZ_QUESTION_PIC_W are both 0.801, while the line width is slightly
         * wider at 0.834.
         */
        public static final float QUIZ_QUESTION_PIC_W = 0.801f;
        public static final float QUIZ_QUESTION_LINE_W = 0.834f;//绘本题目首次宽度比
        /**
         * The login background is 468 by 812, so its height matches SCREEN_WIDTH_LAND.
         */
        public static final int LOGIN_BG_W = 468; //新登录背景图宽度
        public static final int LOGIN_BG_H = 812; //新登录背景图高度
        public static final int BOOK_DETAIL_IMG_W = 198; //详情未播放的图片
        public static final int BOOK_DETAIL_IMG_H = 234; //详情未播放的图片
        /**
         * Equal to 0.573, close to BOOK_DETAIL_IMG_W divided by SCREEN_WIDTH (198 / 375 ≈ 0.528)
         * only loosely, so treat it as an independent ratio.
         */
        public static final float BOOK_DETAIL_SCALE = 0.573f;
    }

    /**
     * Paths are relative and have no leading slash, so whatever joins them to a base address
     * supplies the separator.
     */
    class Path {
        //获取验证码
        public static final String COMMON_SEND_SMS_CODE = "common/sendSMSCode";

        //用户登陆
        public static final String USER_LOGIN = "user/login";

        //用户注册
        public static final String USER_REGISTER = "user/create";

        //获取商家列表
        public static final String BUSINESS_RESTAURANTS = "business/businesses";
        //获取商家详情
        public static final String BUSINESS_DETAIL = "business/business";
        //获取推荐商家列表
        public static final String BUSINESS_STORES = "business/stores";
        //获取釀酒廠產品列表
        public static final String BUSINESS_PRODUCT = "product/products";
        //获取飲品商家
        public static final String BUSINESS_DRINKS = "business/drinks";


    }

    class Header {

        /**
         * TOKEN is a header name. HTTP_MOBILE_TYPE holds the literal value "Android" rather than a
         * name.
         */
        public static final String TOKEN = "token";

        public static final String HTTP_MOBILE_TYPE = "Android";
        public static final String HTTP_APP_VERSION = "curVersion";
    }

    class Key {

        /**
         * The first seven keys are request parameter names. The SP_ keys further down name stored
         * entries, and SP_TOKEN's stored name is "access_token".
         */
        public static final String PARAM_GRANT_TYPE = "grant_type";
        public static final String PARAM_REFRESH_TOKEN = "refresh_token";
        public static final String PARAM_CLIENT_SECRET = "client_secret";
        public static final String PARAM_CLIENT_ID = "client_id";
        public static final String PARAM_PASSWORD = "password";
        public static final String PARAM_OLDPWD = "oldPwd";
        public static final String PARAM_NEWPWD = "newPwd";
        public static final String PARAM_USER_NAME = "username";
        public static final String PARAM_USERID = "userId";
        //access_token缓存
        public static final String SP_TOKEN = "access_token";
        //用户信息
        public static final String SP_USER_INFO = "user_info";
        //登陆状态
        public static final String SP_LOGIN_STATE = "login_state";
        //cookie保存
        public static final String SP_COOKIE_FILE = "cookie_file";

    }

    class HttpCode {
        /**
         * 200, 401, 403 and 500 match standard HTTP statuses. 600, 700, 800 and 900 lie above 599,
         * the top of the HTTP status range, so they cannot clash with a real response status. 101
         * does fall in the HTTP informational range. The 8110xx and 90xx values are distinct from
         * all of those.
         */
        public static final int HTTP_SUCCESS_CODE = 200;
        public static final int HTTP_CODE_ERROR_CODE = 9017;  //错误验证码
        public static final int HTTP_CODE_TOKEN_EXPIRE = 9013; //token过期
        public static final int HTTP_CODE_SYSTEM_ERROR = 101; //系统错误
        public static final int HTTP_CODE_LOGOUT_USER = 811029;
        public static final int HTTP_CODE_RECOGNIZED_NOT_RES = 811036;
        public static final int HTTP_CODE_RECOGNIZED_NOT_CODE = 811026;
        public static final int HTTP_CODE_MORE_CODE = 811020;
        public static final int HTTP_CODE_MORE_DEVICE = 811027;
        public static final int HTTP_BABY_NOT_CODE = 811013;//用户未添加宝贝
        public static final int HTTP_USER_NOT_CODE = 811011;//宝贝不存在
        public static final int HTTP_BABY_ALREADY_CODE = 811012;//宝贝已在家长下
        public static final int HTTP_VOICE_CODE_MORE_CODE = 811031;//今日播放的录音评测已达最大次数，请明天再来吧
        public static final int HTTP_ALREADY_COMMENT_CODE = 811057;//重复打星
        public static final int HTTP_DEVICE_LOGOUT_CODE = 811039;//设备与该用户解绑
        public static final int HTTP_SERVER_ERROR = 500;//服务器内部错误
        public static final int HTTP_UNAUTHORIZED = 401; //没有认证
        public static final int HTTP_ACCESS_DENIED = 403;//拒绝访问
        public static final int HTTP_NETWORK_ERROR = 700;//网络异常
        public static final int HTTP_UNKNOWN_ERROR = 800;//未知错误
        public static final int HTTP_UNKNOWNHOST_ERROR = 900;//未知主机
        public static final int HTTP_NOT_HAVE_NETWORK = 600;//没有网络
    }

    class Persistence {
        /**
         * These strings name stored data, so changing one leaves anything saved under the old name
         * out of reach of the new one.
         */
        public static final String SHARE_FILE = "app.lazywaimai.share";
        public static final String USER_INFO = "app.bank.userinfo"; //用户信息
        public static final String RONG_TOKEN = "app.bjsdzp.app.rong_token";
        public static final String ACCESS_TOKEN = "app.bank.access_token";
        public static final String REFRESH_TOKEN = "app.lazywaimai.refresh_token";
        public static final String MSG_READ_STATE = "com.bjsdzk.app.msg.state";
        public static final String CUSTOM_MSG_STATE = "com.bjsdzk.app.customer.msg.state";
        public static final String LAST_LOGIN_PHONE = "app.bank.phone";
        public static final String APP_SETTING = "com.bjsdzk.app.setting"; //app信息设置
    }


    class RequestCode {
        /**
         * 100, 101 and 102 equal IntenCode.REQUEST_UPLOAD, IntenCode.PUSH_TO_APP and
         * IntenCode.LOGIN_TO_SELECT_COUNTRY, so codes from these two classes cannot share one
         * dispatch.
         */
        public static final int REQUEST_CODE_CUTTING = 100;
        public static final int REQUEST_CODE_PICK_PHOTO = 101;
        public static final int REQUEST_CODE_TAKE_PHOTO = 102;
    }


    class PlayCode {
        /**
         * NOTIFICATION_ACTION is a string key. The int keys below run from 0 to 15 without
         * repeats, and the asset variants use 101 to 103.
         */
        public static final String NOTIFICATION_ACTION = "notification_action";
        //播放当前状态key
        public static final int PLAY_STATE = 0;
        //播放下一首key
        public static final int NEXT_MUSIC_STATE = 1;
        //播放上一首key
        public static final int PRE_MUSIC_STATE = 2;
        //我要播放key
        public static final int CURRENT_MUSIC_STATE = 3;
        //音量key
        public static final int VOLUME = 4;
        //速度key
        public static final int SPEED = 5;
        //定时key
        public static final int TIMING = 6;
        //次序key
        public static final int ORDER = 7;
        //第一次播放
        public static final int PLAY_START_STATE = 8;
        //关闭Notification
        public static final int CLOSE_NOTIFICATION = 9;
        //播放service销毁广播
        public static final int PLAY_SERVICE_DESTORY = 10;
        //播放宝贝暂停状态
        public static final int PAUSE_STATE = 11;
        //自动播放
        public static final int PLAY_AUTO_PAGE = 12;
        //播放题目语音
        public static final int PLAY_MUSIC_QUESTION = 13;
        //播放选项语音
        public static final int PLAY_MUSIC_OPTION = 14;

        /**
         * The analysis entry follows question (13) and option (14) as 15. Its asset twin, 103,
         * likewise follows 101 and 102, so the pattern continues in both ranges.
         */
        public static final int PLAY_MUSIC_ANALY = 15;
        //播放题目语音
        public static final int PLAY_MUSIC_QUESTION_ASSET = 101;
        //播放选项语音
        public static final int PLAY_MUSIC_OPTION_ASSET = 102;

        /**
         * At 103, the largest value in the asset range.
         */
        public static final int PLAY_MUSIC_ANALY_ASSET = 103;
        //页面播放状态
        public static final String READER_PLAY_STATE = "page_reader";


    }
}
