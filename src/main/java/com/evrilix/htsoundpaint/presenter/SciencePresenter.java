/*
 * Picks the Activity class to open for a course step, sends that step's network requests, and
 * works out scaled sizes for items on a route map. The two clickItem overloads map a numeric step
 * type, a sub-course type and optional int arguments to a class, and return null when nothing
 * matches. Each request method builds its arguments, subscribes through CourseSubscribe with an
 * observer tied to disposables, and hands the result or failure to the attached view, cast to a
 * CourseMvpView sub-interface. The isLastLink flag is set by setLastLink or setMobclickLink and
 * read by both resRecordUpdate overloads, so it must be set before a result is uploaded.
 * setSongDimens and setWordDimens fill the BaseLand they are given, and setSongDimens also stores
 * each item's width in landWidthMap.
 */
package com.evrilix.htsoundpaint.presenter;

import android.text.TextUtils;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.BaseLand;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.CourseResLog;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.LitTeacherRecord;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.bean.SpellCourseResLog;
import com.evrilix.htsoundpaint.model.bean.TeacherComment;
import com.evrilix.htsoundpaint.model.subscribe.CourseSubscribe;
import com.evrilix.htsoundpaint.module.course.common.ui.FunDubbingActivity;
import com.evrilix.htsoundpaint.module.course.common.ui.LinkCommonVideoActivity;
import com.evrilix.htsoundpaint.module.course.common.ui.SpeakUpActivity;
import com.evrilix.htsoundpaint.ui.activity.WebViewLandActivity;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntReadEBookDubbingActivity;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntReadEBookDubbingBasicActivity;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntReadEBookReadActivity;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntReadLearnActivity;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntReadPractiseActivity;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntReadStrategyActivity;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntReadWordsActivity;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntReadWordsImproveActivity;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntreadChallengeActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.CocosGameView;
import com.evrilix.htsoundpaint.ui.activity.course.link.EBookDubbingActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.EBookReadActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.EnglishReportActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.LinkAudioActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.LinkQuizActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.LinkVideoActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.ListReportActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.SimpleRecordActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.WebViewQuizPortActivity;
import com.evrilix.htsoundpaint.ui.activity.course.song.LinkSongVideoActivity;
import com.evrilix.htsoundpaint.ui.activity.course.song.SongDubbingActivity;
import com.evrilix.htsoundpaint.ui.activity.course.spelling.SpellEBookDubbingActivity;
import com.evrilix.htsoundpaint.ui.activity.course.spelling.SpellEBookReadActivity;
import com.evrilix.htsoundpaint.ui.activity.course.spelling.SpellLinkVideoActivity;
import com.evrilix.htsoundpaint.ui.activity.course.spelling.SpellingDubbingActivity;
import com.evrilix.htsoundpaint.ui.activity.course.spelling.SpellingVideoActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.AIClassActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.CourseReportActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.MagicCardActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.ScienceGameActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.TeacherActivity;
import com.evrilix.htsoundpaint.ui.activity.course.write.LinkWriteVideoActivity;
import com.evrilix.htsoundpaint.ui.activity.course.write.WritingLinkActivity;
import com.evrilix.htsoundpaint.ui.activity.course.write.WritingReportActivity;
import com.evrilix.htsoundpaint.ui.activity.course.zb.ZbReportActivity;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：智慧学习基本逻辑
 */

public class SciencePresenter<T extends BaseMvpView> extends BasePresenter<T> {
    /**
     * Only getClassType and setClassType touch this field; nothing else in this class reads it.
     */
    private int classType;
    /**
     * Read by both resRecordUpdate overloads, which send the extra class-complete analytics event
     * only when it is true. setMobclickLink resets it on every call; setLastLink sets it directly.
     */
    private boolean isLastLink; // 是否是最后一个环节

    /**
     * Filled only by setSongDimens, keyed by item position. A later call for the same position
     * overwrites the earlier width. The map is public so callers can read the widths back.
     */
    public Map<Integer, Integer> landWidthMap = new HashMap<>();

    /**
     * 跟读录制类型：第一个跟读项带视频时为 2，否则为 1
     */
    private int getRecordType(Link link) {
        // Returns 2 only when every step passes: the link is non-null, it has a non-empty
        // simple-follow list, and the first entry has a non-empty video URL. A null link, a null
        // or empty list, or a first entry without a video all give 1.
        if (link != null && link.getSimpleFollows() != null && link.getSimpleFollows().size() > 0
                && !TextUtils.isEmpty(link.getSimpleFollows().get(0).getVideoUrl())) {
            return 2;
        }
        return 1;
    }

    /**
     * 链接类型跳转 不带参数
     */
    public Class clickItem(int type, int subType, int... str) {
        // Takes the step type as a plain int instead of a Link. The varargs str matters only for
        // type 4, where it picks the quiz style, and type 10, where str[0] picks the report. Any
        // type not listed, including 14, falls to the final null return, so callers must handle
        // null.
        switch (type) {
            case 1:
                // 学习卡
                return MagicCardActivity.class;
            case 2:
                // 动画课件
                return AIClassActivity.class;
            case 3:
                // 老师讲写
                return TeacherActivity.class;
            case 4:
                // The block-game screen is the fallback. Missing or empty str, or str[0] == 1,
                // gives ScienceGameActivity; for example str = {2} gives LinkQuizActivity.
                if (str != null && str.length > 0 && str[0] != 1) {
                    // 普通答题
                    return LinkQuizActivity.class;
                } else {
                    // 积木答题
                    return ScienceGameActivity.class;
                }
            case 5:
                // 视频播放
                if (subType == 5) {
                    return LinkWriteVideoActivity.class;
                } else {
                    return LinkVideoActivity.class;
                }
            case 6:
                // 电子书拼读流畅
                return EBookReadActivity.class;
            case 7:
                // 开放式H5游戏
                return WebViewLandActivity.class;
            case 8:
                // 电子书配音
                return EBookDubbingActivity.class;
            case 9:
                // 音频播放
                return LinkAudioActivity.class;
            case 10:
                // With arguments, str[0] picks the report screen. With none, the block-report
                // choice in the else branch is used.
                if (str != null && str.length > 0) {
                    int reportType = str[0];
                    switch (reportType) {
                        case 1:
                            // 积木报告
                            if (subType == 1) {
                                return CourseReportActivity.class;
                            } else {
                                return ZbReportActivity.class;
                            }
                        case 2:
                            // 绘本报告报告
                            return EnglishReportActivity.class;
                        case 3:
                            // 单词报告
                            return ListReportActivity.class;
                        case 4:
                            // 写话报告
                            return WritingReportActivity.class;
                    }
                } else {
                    // 积木学习报告
                    if (subType == 1) {
                        return CourseReportActivity.class;
                    } else {
                        return ZbReportActivity.class;
                    }
                }
                // Reached only when str[0] is outside 1–4. The break leaves the outer switch and
                // the method returns null.
                break;
            case 11:
                // 课程内录音
                return SimpleRecordActivity.class;
            case 12:
            // Types 12, 15, 16 and 17 all open the same game view.
            case 15:
            case 16:
            case 17:
                // 积木游戏
                return CocosGameView.class;
            case 13:
                // 美文诵读
                return WritingLinkActivity.class;
            default:
                break;
        }

        return null;
    }

    /**
     * 获取课程下链接列表信息
     *
     * @param classesId 课程id
     * @param courseId  包id
     */
    public void queryCourseResInfor(int classesId, int courseId, final int type) {
        // The child id is read from MMKV at call time, so the request is made for whichever child
        // is current then.
        int childId = MMKVUtils.getInstance().getChildId();
        // Registering the observer with disposables ties the request to this presenter's
        // disposable set.
        CourseSubscribe.newInstance().queryCourseResInfor(childId, classesId, courseId).subscribe(new BaseObserver<HttpResult<Classes>>(disposables) {
            @Override
            public void onSuccess(final HttpResult<Classes> result) {
                // The view may have detached before the response arrives; in that case the result
                // is dropped without notice.
                if (getMvpView() == null) {
                    return;
                }
                // The attached view must implement CourseMvpView.LinkMvpView, or this cast throws
                // ClassCastException.
                getMvpView().safeExecute(mvpView -> ((CourseMvpView.LinkMvpView) mvpView).getLink(result.data));
            }

            @Override
            public void onFailure(final int code, final String reason) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> ((CourseMvpView.LinkMvpView) mvpView).fail(code, reason));
            }
        });
    }

    /**
     * 提交环节打分结果
     *
     * @param id       环节id
     * @param classId  课程id
     * @param courseId 包id
     * @param resId    资源id
     * @param score    评分
     */
    public void resRecordUpdate(int id, int classId, int courseId, int resId, int score) {
        // Both ids come from MMKV; the user id is sent in the teacher-id position of CourseResLog.
        int childId = MMKVUtils.getInstance().getChildId();
        int teacherId = MMKVUtils.getInstance().getUserId();
        // 友盟统计环节完成
        MobclickAgentUtils.eventLinkComplete(AppContext.getContext(), classId, id, resId);
        // isLastLink must already be set by setMobclickLink or setLastLink. Otherwise this event
        // reflects whatever value was left from the last step.
        if (isLastLink) {
            // 友盟统计一次课完成
            MobclickAgentUtils.eventClassComplete(AppContext.getContext(), classId, id);
        }
        CourseResLog log = new CourseResLog(childId, id, classId, courseId, resId, teacherId, score);
        // A success gives the ResRecord from the response to ResRecordView; a failure passes the
        // code and reason through the same interface.
        CourseSubscribe.newInstance().resRecordUpdate(log).subscribe(new BaseObserver<HttpResult<ResRecord>>(disposables) {
            @Override
            public void onSuccess(final HttpResult<ResRecord> result) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> ((CourseMvpView.ResRecordView) mvpView).resRecordUpdate(result.data));
            }

            @Override
            public void onFailure(final int code, final String reason) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> ((CourseMvpView.ResRecordView) mvpView).fail(code, reason));
            }
        });
    }

    /**
     * 配音打分上传
     *
     * @param subCourseId 子课程id
     * @param courseId    课程id
     * @param role        类型
     * @param type        类型
     */
    public void saveLitterTeacherRecord(int subCourseId, int courseId, String role, int lessonId, String url, String info, int type) {
        int childId = MMKVUtils.getInstance().getChildId();
        // The child id is added from MMKV; all other values are put into the record exactly as the
        // caller passes them.
        LitTeacherRecord litTeacherRecord = new LitTeacherRecord(childId, subCourseId, courseId, role, lessonId, url, info, type);
        CourseSubscribe.newInstance().saveLitterTeacherRecord(litTeacherRecord)
                .subscribe(new BaseObserver<HttpResult>(disposables) {
                    @Override
                    public void onSuccess(final HttpResult result) {
                        if (getMvpView() == null) {
                            return;
                        }
                        // Success returns a fixed true; nothing from the response body is passed
                        // on.
                        getMvpView().safeExecute(mvpView -> ((CourseMvpView.UploadMvpView) mvpView).saveLitterTeacherRecord(true));
                    }

                    @Override
                    public void onFailure(final int code, final String reason) {
                        if (getMvpView() == null) {
                            return;
                        }
                        // Failure goes through ResRecordView.fail, not UploadMvpView. A view using
                        // this call must implement both interfaces to avoid a ClassCastException.
                        getMvpView().safeExecute(mvpView -> ((CourseMvpView.ResRecordView) mvpView).fail(code, reason));
                    }
                });
    }


    /**
     * 获取当前课程类型
     */
    public int getClassType() {
        return classType;
    }

    public boolean isLastLink() {
        return isLastLink;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    /**
     * 设置是否是在路线图已经是最后一个环节，点击进入的环节（包括用户点击最后环节）
     *
     * @param lastLink 是否是最后一个环节
     */
    public void setLastLink(boolean lastLink) {
        isLastLink = lastLink;
    }

    /**
     * 设置统计的课程信息
     */
    public void setMobclickLink(int position, Classes classes) {
        // The flag is cleared first so a true left from an earlier step cannot carry over. It is
        // set again only when position is the last index. For example, with 5 steps, position 4
        // gives true, position 3 gives false, and a null or empty list gives false.
        isLastLink = false;
        if (classes != null && classes.getCourseResList() != null && classes.getCourseResList().size() > 0) {
            if (position == classes.getCourseResList().size() - 1) {
                isLastLink = true;
            }
        }
    }

    /**
     * 根据位置获取布局
     *
     * @param available 宽度缩放比例
     * @param picHeight 高度缩放比例
     * @param linkSize  环节总数
     */
    public BaseLand setSongDimens(int position, BaseLand baseLand, float available, float picHeight, int linkSize) {
        // Text sizes are rounded, while the sizes below are truncated by int casts. For example,
        // available = 1.5 gives tvWidth round(201) = 201, and picHeight = 1.1 gives tvHeight
        // round(41.8) = 42.
        int tvWidth = Math.round(134 * available);
        int tvHeight = Math.round(38 * picHeight);

        // The item height is a fixed fraction, 0.187, passed to ViewUtils.setHeight, not a value
        // scaled by picHeight.
        int bottomHeight = ViewUtils.setHeight(0.187F);

        int landWidth;
        int landHeight;
        int imgWidth = (int) (148 * available);
        int imgHeight = (int) (157 * picHeight);
        int bgWidth = (int) (119 * available);
        int bgHeight = (int) (119 * picHeight);

        int startPadding;
        int bgType;
        int tvUnlockColor;
        // Positions are grouped in tens: 0–9 is group 0, and so on up to 40–49 as group 4.
        // Position 50 and above uses the default, with the first colour and zero start padding.
        int group = position / 10;
        switch (group) {
            case 0:
                bgType = 0;
                tvUnlockColor = R.color.song_tv_unlock_color1;
                // Start padding alternates 70 and 165, scaled by picHeight, so items zig-zag. Odd
                // groups swap the parity, so positions 9 and 10 both get 165; with picHeight 2
                // that is 330 each.
                startPadding = (int) (position % 2 == 0 ? 70 * picHeight : 165 * picHeight);
                break;
            case 1:
                bgType = 0;
                tvUnlockColor = R.color.song_tv_unlock_color2;
                startPadding = (int) (position % 2 == 0 ? 165 * picHeight : 70 * picHeight);
                break;
            case 2:
                bgType = 0;
                tvUnlockColor = R.color.song_tv_unlock_color3;
                startPadding = (int) (position % 2 == 0 ? 70 * picHeight : 165 * picHeight);
                break;
            case 3:
                bgType = 0;
                tvUnlockColor = R.color.song_tv_unlock_color4;
                startPadding = (int) (position % 2 == 0 ? 165 * picHeight : 70 * picHeight);
                break;
            case 4:
                bgType = 0;
                tvUnlockColor = R.color.song_tv_unlock_color5;
                startPadding = (int) (position % 2 == 0 ? 70 * picHeight : 165 * picHeight);
                break;
            default:
                bgType = 0;
                tvUnlockColor = R.color.song_tv_unlock_color1;
                startPadding = 0;
                break;
        }
        int endPadding = 0;

        int imgBottom = 0;

        // The tenth item of each group (positions 9, 19, 29…) gets the wider 395 width unless it
        // is the last step. For example, with linkSize 20, position 9 is wide and position 19
        // keeps imgWidth.
        if (position % 10 == 9 && position != (linkSize - 1)) {
            landWidth = (int) (395 * available);
        } else {
            landWidth = imgWidth;
        }
        landHeight = bottomHeight;

        // The width is saved here so callers can read each item's width later without calling this
        // method again.
        landWidthMap.put(position, landWidth);

        // Selection-marker and unlock-icon sizes use the same scale factors as the item.
        int selWidth = (int) (73 * available);
        int selHeight = (int) (54 * picHeight);
        int unLockPadding = (int) (7 * available);
        int textSize = (int) (13 * picHeight);
        int unLockSize = (int) (31 * picHeight);

        int tvColor;
        int tvBg;
        // A second pass over the same group sets text colour and background, matching the unlock
        // colour chosen above.
        switch (group) {
            case 0:
                tvColor = R.color.song_tv_color1;
                tvBg = R.mipmap.song_tv_bg1;
                break;
            case 1:
                tvColor = R.color.song_tv_color2;
                tvBg = R.mipmap.song_tv_bg2;
                break;
            case 2:
                tvColor = R.color.song_tv_color3;
                tvBg = R.mipmap.song_tv_bg3;
                break;
            case 3:
                tvColor = R.color.song_tv_color4;
                tvBg = R.mipmap.song_tv_bg4;
                break;
            case 4:
                tvColor = R.color.song_tv_color5;
                tvBg = R.mipmap.song_tv_bg5;
                break;
            default:
                tvColor = R.color.song_tv_color1;
                tvBg = R.mipmap.song_tv_bg1;
                break;
        }

        // The passed BaseLand is changed in place, and that same instance is returned.
        baseLand.setItemWidth(imgWidth);
        baseLand.setItemHeight(imgHeight);

        baseLand.setPicWidth(bgWidth);
        baseLand.setPicHeight(bgHeight);

        baseLand.setTvWidth(tvWidth);
        baseLand.setTvHeight(tvHeight);
        baseLand.setBgType(bgType);
        baseLand.setTvDrawable(tvBg);
        baseLand.setTvColor(tvColor);
        baseLand.setTvUnlockColor(tvUnlockColor);
        baseLand.setStartPadding(startPadding);
        baseLand.setEndPadding(endPadding);
        baseLand.setLandWidth(landWidth);
        baseLand.setLandHeight(landHeight);
        baseLand.setImgBottom(imgBottom);
        baseLand.setSelWidth(selWidth);
        baseLand.setSelHeight(selHeight);
        baseLand.setUnlockPadding(unLockPadding);
        baseLand.setTextSize(textSize);
        baseLand.setUnlockSize(unLockSize);
        return baseLand;
    }

    /**
     * 根据位置获取布局
     *
     * @param available 宽度缩放比例
     * @param picHeight 高度缩放比例
     */
    public BaseLand setWordDimens(int position, BaseLand baseLand, float available, float picHeight) {
        // The decimal constants are cast to float before scaling, then rounded. For example,
        // available = 1 gives round(187.67) = 188.
        int tvWidth = Math.round((float) 187.67 * available);
        int tvHeight = Math.round((float) 33.57 * picHeight);

        int bottomHeight = ViewUtils.setHeight(0.187F);

        int landWidth = 0;
        int landHeight;
        int imgWidth = (int) (178 * available);
        int imgHeight = (int) (101 * picHeight);
        int bgWidth = (int) (130 * available);
        int bgHeight = (int) (86 * picHeight);

        // Even positions start at 61 and odd ones at 209, scaled by picHeight and truncated. For
        // example, picHeight 1.5 gives 91 and 313.
        int startPadding = (int) ((position % 2 == 0 ? 61 : 209) * picHeight);

        int bgType;
        // Item shape repeats every five positions. Positions 0 and 1 share one size, and position
        // 3 uses imgWidth. The default runs only for a negative position that is not a multiple of
        // five, since Java's % keeps the sign; it leaves landWidth at 0 and uses bottomHeight.
        switch (position % 5) {
            case 0:
                bgType = 0;
                landWidth = (int) (145 * available);
                landHeight = (int) (96 * picHeight);
                break;
            case 1:
                bgType = 0;
                landWidth = (int) (145 * available);
                landHeight = (int) (96 * picHeight);
                break;
            case 2:
                bgType = 0;
                landWidth = (int) (167.5F * available);
                landHeight = (int) (76.5F * picHeight);
                break;
            case 3:
                bgType = 0;
                landWidth = imgWidth;
                landHeight = (int) (83.5F * picHeight);
                break;
            case 4:
                bgType = 0;
                landWidth = (int) (174 * available);
                landHeight = (int) (75.5F * picHeight);
                break;
            default:
                bgType = 0;
                landHeight = bottomHeight;
                break;
        }
        int endPadding = 0;

        int imgBottom = 0;

        int selWidth = (int) (91 * available);
        int selHeight = (int) (60 * picHeight);
        // Unlike setSongDimens, this does not set text width, drawable, colours, text size or
        // unlock sizes, and it does not write to landWidthMap. Those BaseLand fields keep their
        // earlier values.
        baseLand.setItemWidth(imgWidth);
        baseLand.setItemHeight(imgHeight);
        baseLand.setPicWidth(bgWidth);
        baseLand.setPicHeight(bgHeight);
        baseLand.setTvHeight(tvHeight);
        baseLand.setBgType(bgType);
        baseLand.setStartPadding(startPadding);
        baseLand.setEndPadding(endPadding);
        baseLand.setLandWidth(landWidth);
        baseLand.setLandHeight(landHeight);
        baseLand.setImgBottom(imgBottom);
        baseLand.setSelWidth(selWidth);
        baseLand.setSelHeight(selHeight);
        return baseLand;
    }

    /**
     * 分享学习墙记录
     *
     * @param id 环节id
     */
    public void shareWorksWallRecord(int id) {
        int childId = MMKVUtils.getInstance().getChildId();
        // Only the child id and the step id are sent. The String returned is passed to the view as
        // it is.
        CourseSubscribe.newInstance().shareWorksWallRecord(childId, id)
                .subscribe(new BaseObserver<HttpResult<String>>(disposables) {
                    @Override
                    public void onSuccess(final HttpResult<String> result) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(mvpView -> ((CourseMvpView.WorksWallShareMvpView) mvpView).getWorksWallShare(result.data));
                    }

                    @Override
                    public void onFailure(final int code, final String reason) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(mvpView -> ((CourseMvpView.WorksWallShareMvpView) mvpView).fail(code, reason));
                    }
                });
    }

    /**
     * 获取老师点评
     *
     * @param resId    资源id
     * @param id       作品id
     * @param classId  课程id
     * @param courseId 包id
     */
    public void teacherComments(int resId, int id, int classId, int courseId) {
        // Class and course ids are always sent. resId and id are added only when positive, with id
        // sent under the key workId. For example, resId 0 and id 12 send classId, courseId and
        // workId.
        Map<String, Integer> map = new HashMap<>();
        map.put("classId", classId);
        map.put("courseId", courseId);
        if (resId > 0) {
            map.put("resId", resId);
        }
        if (id > 0) {
            map.put("workId", id);
        }
        CourseSubscribe.newInstance().teacherComments(map)
                .subscribe(new BaseObserver<HttpResult<TeacherComment>>(disposables) {
                    @Override
                    public void onSuccess(final HttpResult<TeacherComment> result) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(mvpView -> ((CourseMvpView.TeacherCommentMvpView) mvpView).getTeacherComment(result.data));
                    }

                    @Override
                    public void onFailure(final int code, final String reason) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(mvpView -> ((CourseMvpView.TeacherCommentMvpView) mvpView).fail(code, reason));
                    }
                });
    }

    /**
     * 美文诵读上传
     *
     * @param courseId  环节id
     * @param vid       视频id
     * @param videoPath 视频地址
     * @param score     评分
     */
    public void writePushWork(int courseId, int vid, int score, String videoPath) {
        // No child id is added here; the four arguments go to the request as they are.
        CourseSubscribe.newInstance().writePushWork(courseId, vid, score, videoPath)
                .subscribe(new BaseObserver<HttpResult>(disposables) {
                    @Override
                    public void onSuccess(final HttpResult result) {
                        if (getMvpView() == null) {
                            return;
                        }
                        // Success reports a fixed true; the response body is not read.
                        getMvpView().safeExecute(mvpView -> ((CourseMvpView.UploadWriteMvpView) mvpView).writePushWork(true));
                    }

                    @Override
                    public void onFailure(final int code, final String reason) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(mvpView -> ((CourseMvpView.UploadWriteMvpView) mvpView).fail(code, reason));
                    }
                });
    }


    /**
     * 提交环节打分结果
     *
     * @param id        环节id
     * @param classId   课程id
     * @param courseId  包id
     * @param resId     资源id
     * @param score     评分
     * @param itemNum   题目数量
     * @param errorNume 错题数量
     */
    public void resRecordUpdate(int id, int classId, int courseId, int resId, int score, int itemNum, int errorNume) {
        // Works like the five-argument overload, including the analytics events before the upload.
        int childId = MMKVUtils.getInstance().getChildId();
        int teacherId = MMKVUtils.getInstance().getUserId();
        // 友盟统计环节完成
        MobclickAgentUtils.eventLinkComplete(AppContext.getContext(), classId, id, resId);
        if (isLastLink) {
            // 友盟统计一次课完成
            MobclickAgentUtils.eventClassComplete(AppContext.getContext(), classId, id);
        }

        // Adds the question count and wrong-answer count, so the result goes up as a
        // SpellCourseResLog instead of a CourseResLog.
        SpellCourseResLog log = new SpellCourseResLog(childId, id, classId, courseId, resId, teacherId, score, itemNum, errorNume);
        CourseSubscribe.newInstance().resRecordUpdate(log).subscribe(new BaseObserver<HttpResult<ResRecord>>(disposables) {
            @Override
            public void onSuccess(final HttpResult<ResRecord> result) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> ((CourseMvpView.ResRecordView) mvpView).resRecordUpdate(result.data));
            }

            @Override
            public void onFailure(final int code, final String reason) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> ((CourseMvpView.ResRecordView) mvpView).fail(code, reason));
            }
        });
    }

    /**
     * 点击事件跳转
     *
     * @param link    链接信息
     * @param subType 子课程类型
     * @param str     参数
     */
    public Class clickItem(Link link, int subType, int... str) {
        // The link must be non-null, because getType is called on it at once. Unlike the int
        // overload, type 4 here looks only at subType and ignores str.
        Class<WebViewLandActivity> v5Activity = WebViewLandActivity.class;
        switch (link.getType()) {
            case 1:
                // 学习卡
                return MagicCardActivity.class;
            case 2:
                // 动画课件
                return AIClassActivity.class;
            case 3:
                // 老师讲写
                return TeacherActivity.class;
            case 4:
                // Sub-course types are checked in order. 1 or 3 gives the block game, 8 or 10
                // gives practice, 9 gives challenge, and any other value gives the plain quiz.
                if (subType == 1 || subType == 3) {
                    // 积木做题
                    return ScienceGameActivity.class;
                } else if (subType == 8 || subType == 10) {
                    // 点读课积木
                    return IntReadPractiseActivity.class;
                } else if (subType == 9) {
                    // 点读课积木
                    return IntreadChallengeActivity.class;
                } else {
                    // 普通答题
                    return LinkQuizActivity.class;
                }
            case 5:
                // 视频播放
                if (subType == 5) {
                    // 写作课视频
                    return LinkWriteVideoActivity.class;
                } else if (subType == 7) {
                    // 拼读课视频
                    return SpellLinkVideoActivity.class;
                } else if (subType == 11) {
                    // 演唱视频
                    return LinkSongVideoActivity.class;
                } else {
                    return LinkVideoActivity.class;
                }
            case 6:
                // 电子书拼读流畅
                if (subType == 7) {
                    // 拼读电子书
                    return SpellEBookReadActivity.class;
                } else if (subType == 8) {
                    return IntReadEBookReadActivity.class;
                } else {
                    return EBookReadActivity.class;
                }
            case 7:
                // 开放式H5游戏
                if (link.getH5Url().contains("horizon")) {
                    String horizon = StringUtil.getParamByUrl(link.getH5Url(), "horizon");
                    if (StringUtil.isNumeric(horizon)) {
                        int isHorizon = Integer.parseInt(horizon);
                        // 0竖屏，1横屏
                        if (isHorizon == 0) {
                            return WebViewQuizPortActivity.class;
                        }
                    }
                }
                // The same landscape WebView class is also used for type 19.
                return v5Activity;
            case 8:
                // 电子书配音
                if (subType == 7) {
                    return SpellEBookDubbingActivity.class;
                } else if (subType == 8) {
                    return IntReadEBookDubbingActivity.class;
                } else if (subType == 9 || subType == 10) {
                    return IntReadEBookDubbingBasicActivity.class;
                } else {
                    return EBookDubbingActivity.class;
                }
            case 9:
                // 音频播放
                return LinkAudioActivity.class;
            case 10:
                // Same report choice as in the int overload. A str[0] outside 1–4 breaks out of
                // the switch and returns null.
                if (str != null && str.length > 0) {
                    int reportType = str[0];
                    switch (reportType) {
                        case 1:
                            // 积木报告
                            if (subType == 1) {
                                return CourseReportActivity.class;
                            } else {
                                return ZbReportActivity.class;
                            }
                        case 2:
                            // 绘本报告报告
                            return EnglishReportActivity.class;
                        case 3:
                            // 单词报告
                            return ListReportActivity.class;
                        case 4:
                            // 写话报告
                            return WritingReportActivity.class;
                    }
                } else {
                    // 积木学习报告
                    if (subType == 1) {
                        return CourseReportActivity.class;
                    } else {
                        return ZbReportActivity.class;
                    }
                }
                break;
            case 11:
                // 课程内录音
                if (subType == 7) {
                    // 单词拼读
                    return SpellingDubbingActivity.class;
                } else if (subType == 8 || subType == 9) {
                    // 单词配音
                    return IntReadWordsActivity.class;
                } else if (subType == 10) {
                    // 单词配音
                    return IntReadWordsImproveActivity.class;
                } else if (subType == 11) {
                    // 演唱配音
                    return SongDubbingActivity.class;
                } else {
                    return SimpleRecordActivity.class;
                }
            case 12:
                // 积木游戏
                return CocosGameView.class;
            case 13:
                // 美文诵读
                return WritingLinkActivity.class;
            // Types 12, 15, 16 and 17 open the same game view, as in the int overload.
            case 15:
                // 积木游戏
                return CocosGameView.class;
            case 16:
                // H5积木游戏
                return CocosGameView.class;
            case 17:
                // H5积木游戏
                return CocosGameView.class;
            case 18:
                // 拼读视频
                return SpellingVideoActivity.class;
            case 19:
                // H5课件
                return v5Activity;
            case 20:
                // 课件学习
                return IntReadLearnActivity.class;
            case 21:
                // 课件精读
                return IntReadEBookReadActivity.class;
            case 22:
                // 课件总结
                return IntReadStrategyActivity.class;
            case 23:
                // 做题
                return SpeakUpActivity.class;
            case 24:
                // 通用的视频播放
                return LinkCommonVideoActivity.class;
            case 25:
                // 配音课
                return FunDubbingActivity.class;
        }
        // Reached for type 10 with an unmatched report type and for any type not listed, such as
        // 14 or above 25. Callers must handle null.
        return null;
    }
}
