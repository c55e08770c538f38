/*
 * Landscape course screen that lays a course's classes out as a horizontally scrolling island map,
 * with one tab per category and a course list dialog. Each resume asks the presenter for course
 * data; getLandList flattens the categories into one class list, builds a tab per category and a
 * BaseLand per class, then binds or refreshes the adapter. Tapping an island plays a click sound,
 * and only when it ends does clickItem open the class or the purchase page. A background
 * RecyclerView scrolls in step with the island list, and a single timer hides the tab bar after a
 * delay.
 */
package com.evrilix.htsoundpaint.ui.activity.course.zb;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityZhongbaiBinding;
import com.evrilix.htsoundpaint.model.bean.BaseLand;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.CourseClass;
import com.evrilix.htsoundpaint.model.bean.Land;
import com.evrilix.htsoundpaint.model.bean.LandState;
import com.evrilix.htsoundpaint.model.bean.TabTag;
import com.evrilix.htsoundpaint.model.event.PayCourseVideoEvent;
import com.evrilix.htsoundpaint.presenter.CourseDetailPresenter;
import com.evrilix.htsoundpaint.ui.activity.course.water.LinkActivity;
import com.evrilix.htsoundpaint.ui.adapter.IsLandAdapter;
import com.evrilix.htsoundpaint.ui.dialog.ZbListDialog;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.CenterLayoutManager;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ZhongbaiActivity extends BaseActivity<ActivityZhongbaiBinding> implements CourseMvpView.CourseLandMvpView {
    private static final String TAG = "ZhongbaiActivity";

    @InjectPresenter
    public CourseDetailPresenter mPresenter;
    /**
     * Read from the launching Intent in initData, and passed on to the class page and purchase
     * page.
     */
    private int courseId; // 课程id
    private int courseType;
    private String courseName;
    private String buyUrl; //购买课程url

    private IsLandAdapter adapter;
    /**
     * Kept parallel to classList: entry j here is built from classList entry j, so adapter
     * positions index both lists.
     */
    private List<BaseLand> list;
    private List<Classes> classList;
    private CenterLayoutManager centerLayoutManager;


    /**
     * Adapter position of the last item event, recorded before the action is handled.
     */
    private int position;
    /**
     * Class picked by the last tap; read later by clickItem when the click sound finishes.
     */
    private Classes mClasses;
    private BaseLand clickItem;
    /**
     * These three lists come from the Intent and feed the course list dialog; the first two are
     * also marked unlocked on a purchase event.
     */
    private List<Classes> firstList; //课程一级
    private List<Classes> secondList; //课程二级
    private List<Classes> thridList; //课程三级

    /**
     * Directory prefix for the per-island animation files built in getLandList.
     */
    private String path; //基础路径

    private int userId;
    private boolean tabClickFlag = true;

    /**
     * 5 * 1000 = 5000 ms before the tab bar is hidden.
     */
    private long delaytTime = 5 * 1000;
    /**
     * The pending hide timer and its task; both are cancelled before setTimer schedules a new one,
     * so only the latest schedule should fire.
     */
    private Timer mTimer;
    private TimerTask task;

    // 背景列表图片资源id
    private List<Integer> bgResIdList;

    /**
     * Scale factors worked out in initView from the screen height and passed to the presenter to
     * size each island.
     */
    private float wScale, hScale;


    /**
     * Horizontal offset from initView, applied once when the adapter is first attached.
     */
    private int rcvScrollStart = 0;

    /**
     * Picked by index in the flattened class list; there are 25 entries, so classes at index 25
     * and above get no image set.
     */
    private int[] imgIds = {
            R.mipmap.ic_land_unlock1,
            R.mipmap.ic_land_unlock2,
            R.mipmap.ic_land_unlock3,
            R.mipmap.ic_land_unlock4,
            R.mipmap.ic_land_unlock5,
            R.mipmap.ic_land_unlock6,
            R.mipmap.ic_land_unlock6,
            R.mipmap.ic_land_unlock7,
            R.mipmap.ic_land_unlock8,
            R.mipmap.ic_land_unlock9,
            R.mipmap.ic_land_unlock6,
            R.mipmap.ic_land_unlock10,
            R.mipmap.ic_land_unlock11,
            R.mipmap.ic_land_unlock12,
            R.mipmap.ic_land_unlock13,
            R.mipmap.ic_land_unlock6,
            R.mipmap.ic_land_unlock14,
            R.mipmap.ic_land_unlock15,
            R.mipmap.ic_land_unlock16,
            R.mipmap.ic_land_unlock6,
            R.mipmap.ic_land_unlock17,
            R.mipmap.ic_land_unlock18,
            R.mipmap.ic_land_unlock19,
            R.mipmap.ic_land_unlock20,
            R.mipmap.ic_land_unlock6,
    };

    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The TabTag set in getLandList carries this tab's index and the flat index of its
            // first class.
            TabTag tag = (TabTag) v.getTag();
            TabLayout.Tab targetTab = vb.tabLayout.getTabAt(tag.getPos());
            if (targetTab != null) {
                tabClickFlag = true;
                if (centerLayoutManager != null) {
                    // Scrolls the islands to the tab's first class before the tab is selected; for
                    // categories of 3 and 4 classes, the second tab scrolls to item 3.
                    centerLayoutManager.smoothScrollToPosition(vb.recyclerview, new RecyclerView.State(), tag.getTag());
                }
                targetTab.select();
            }
        }
    };

    @Override
    public void fail(int code, String message) {
        // Stops the loading indicator and shows the message passed in for the failed call.
        dismissLoading();
        ToastUtils.showToast(message);
    }

    @Override
    public void getLandList(List<CourseClass> courseClassList) {
        dismissLoading();
        // A null or empty result is ignored, leaving the current tabs and islands in place.
        if (courseClassList != null && courseClassList.size() >= 1) {
            list = new ArrayList<>();
            classList = new ArrayList<>();

            int itemCount = 0;
            if (vb.tabLayout != null) {
                // Clears tabs from an earlier load; this runs on every resume, so tabs would
                // otherwise pile up.
                vb.tabLayout.removeAllTabs();
            }
            int i = 0;
            for (CourseClass course : courseClassList) {
                List<Classes> classesList = course.getCourseClassVOList();
                TabLayout.Tab tab = vb.tabLayout.newTab().setCustomView(makeTabView(course.getName()));
                vb.tabLayout.addTab(tab);
                if (tab.getCustomView() != null) {
                    // The click listener goes on the custom view's parent, the tab's own view, so
                    // a tap runs mTabOnClickListener and scrolls the list as well as selecting the
                    // tab.
                    View tabView = (View) tab.getCustomView().getParent();
                    // itemCount has not yet been increased for this category, so it is the flat
                    // index of the category's first class; sizes 3, 0, 4 give first indexes 0, 3,
                    // 3.
                    tabView.setTag(new TabTag(itemCount, i));
                    tabView.setOnClickListener(mTabOnClickListener);
                }
                itemCount += classesList.size();
                if (classesList.size() > 0) {
                    List<Classes> list = course.getCourseClassVOList();
                    for (Classes item : list) {
                        // Records on each class which category (tab index) it belongs to.
                        item.setTag(i);
                    }

                    classList.addAll(list);
                }
                i++;
            }

            for (int j = 0; j < classList.size(); j++) {
                Classes item = classList.get(j);
                String name = item.getClassName();
                BaseLand baseLand = new BaseLand();

                Land land = new Land();
                land.setClassId(item.getClassId());
                land.setStatus(item.getStatus());
                land.setUnlock(item.getUnlock());
                land.setName(name);
                if (j < imgIds.length) {
                    land.setImgUrl(imgIds[j]);
                }
                StringBuilder sb = new StringBuilder();
                sb.append(path + File.separator);
                sb.append(".n_zb_anim");
                // The two placeholder names share animation 0; any other class uses its one-based
                // index, so j = 4 gives path + separator + ".n_zb_anim5.svga".
                if ("开采中".equals(name) || "开发中".equals(name)) {
                    sb.append(0);
                } else {
                    sb.append(j + 1);
                }

                sb.append(".svga");

                land.setGifUrl(sb.toString());
                baseLand.setLand(land);
                // The presenter sets the item's size and place from its index and the two scale
                // factors.
                BaseLand tempLand = mPresenter.setDimens(j, baseLand, wScale, hScale);
                list.add(tempLand);
            }

            // At least one category was added above, so tab 0 exists.
            vb.tabLayout.getTabAt(0).select();
            vb.layoutTab.setVisibility(View.VISIBLE);
            // Builds the adapter and scroll listener only on the first load, or after the back
            // button cleared the adapter; later loads just swap items, so listeners are not added
            // twice.
            if (adapter == null || vb.recyclerview.getAdapter() == null) {
                adapter = new IsLandAdapter(this);
                adapter.setItems(list);
                adapter.setViewEventListener(new ViewEventListener<BaseLand>() {
                    @Override
                    public void onViewEvent(int action, BaseLand item, int position, View view) {
                        ZhongbaiActivity.this.position = position;

                        // A tap does not navigate at once: the click sound plays first and its
                        // completion listener calls clickItem.
                        if (action == 1) {   // 点击item
                            mClasses = classList.get(position);
                            setBgMusic("ic_zb_click.mp3", 2);

                        } else { // 其他
                            // Any other item event toggles the tab bar and restarts the hide
                            // timer.
                            vb.layoutTab.setVisibility(vb.layoutTab.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                            if (mTimer != null) {
                                task.cancel();
                                mTimer.cancel();
                            }
                            setTimer();
                        }
                    }
                });

                vb.recyclerview.setAdapter(adapter);
                vb.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Moves the background list by the same delta, so it tracks the islands.
                        vb.rcvBg.scrollBy(dx, dy);
                    }
                });
                // Runs after the scroll listener is added, so the starting offset shifts the
                // background list too.
                vb.recyclerview.scrollBy(rcvScrollStart, 0);
            } else {
                adapter.setItems(list);
            }
            // Each load restarts the hide countdown.
            if (mTimer != null) {
                task.cancel();
                mTimer.cancel();
            }
            setTimer();
        }
    }

    private void buyCourse() {
        // PageUtils chooses which activity class opens the purchase URL.
        Class intentToClass = PageUtils.intentToH5(buyUrl);
        Intent intent = new Intent(mContext, intentToClass);
        intent.putExtra("type", 10);  //课程
        intent.putExtra("url", buyUrl);  //课程
        intent.putExtra("courseId", courseId);  //课程id
        intent.putExtra("source", 6);
        startActivity(intent);
    }

    /**
     * 点击item
     */
    private void clickItem() {
        // Checks run in order: no tap yet, placeholder island, class offline (status 0, shows a
        // toast), not bought (unlock 0, opens purchase); only then is the class opened.
        if (mClasses == null) {
            return;
        }
        if ("开采中".equals(mClasses.getClassName()) || "开发中".equals(mClasses.getClassName())) {
            return;
        }
        if (mClasses.getStatus() == 0) {
            ToastUtils.showToast(getResources().getString(R.string.toast_online));
            return;
        }
        if (mClasses.getUnlock() == 0) {  // 未购买课程
            buyCourse();
        } else {
            // Logs the class access before opening the class page.
            MobclickAgentUtils.eventClassAccess(this, courseId, courseName, mClasses.getClassId());
            Intent intentCourse = new Intent(ZhongbaiActivity.this, LinkActivity.class);
            intentCourse.putExtra("classId", mClasses.getClassId());
            intentCourse.putExtra("courseId", courseId);
            intentCourse.putExtra("courseType", courseType);
            intentCourse.putExtra("name", mClasses.getClassName());
            intentCourse.putExtra("classType", mClasses.getClassType());
            startActivity(intentCourse);
        }
    }

    @Override
    public void getLandState(List<LandState> landStateList) {


    }

    @Override
    public void initClick() {
        RxView.clicks(vb.rlBack, view -> {
            // Clears the list and detaches the adapter before finishing.
            vb.recyclerview.removeAllViews();
            vb.recyclerview.setAdapter(null);
            finish();
        });
        RxView.clicks(vb.ivShowAll, view -> showListDialog());
        vb.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab's text turns white; the unselected-tab listener below sets
                // zb_tab_sel_color.
                if (tab.getCustomView() != null && tab.getCustomView() instanceof TextView) {
                    ((TextView) tab.getCustomView()).setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null && tab.getCustomView() instanceof TextView) {
                    ((TextView) tab.getCustomView()).setTextColor(getResources().getColor(R.color.zb_tab_sel_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null && tab.getCustomView() instanceof TextView) {
                    ((TextView) tab.getCustomView()).setTextColor(getResources().getColor(R.color.white));
                }
            }
        });


    }

    @Override
    public void initData() {
        super.initData();
        vb.recyclerview.setImgPath("ic_island_bg.jpg");
        if (getIntent() != null) {
            courseId = getIntent().getIntExtra("courseId", 0);
            courseType = getIntent().getIntExtra("courseType", 0);
            buyUrl = getIntent().getStringExtra("buyUrl");
            firstList = (List<Classes>) getIntent().getSerializableExtra("firstList");
            secondList = (List<Classes>) getIntent().getSerializableExtra("secondList");
            thridList = (List<Classes>) getIntent().getSerializableExtra("thridList");
            path = getIntent().getStringExtra("path");
            userId = MMKVUtils.getInstance().getUserId();
            // Read via getSerializableExtra and cast, so it must have been put as a String.
            courseName = (String) getIntent().getSerializableExtra("courseName");

        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.setImmersionModel(this);
        // Hides both system bars; the listener below hides them again whenever the system UI
        // visibility changes.
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });


        int y = ViewUtils.setWidth(0.07f);
        vb.rlBack.setPadding(y, 0, y, 0);
        int width = ViewUtils.setWidth(0.7f);
        vb.rlLayout.getLayoutParams().width = width;
        // x is 8.3% of the layout width, e.g. width 1000 gives x = 83; it pads both sides, and the
        // show-all button gets a left margin of -2x = -166.
        int x = (int) (width * 0.083f);
        vb.rlLayout.setPadding(x, 0, x, 0);
        rcvScrollStart = ViewUtils.setWidth(0.15f);
        RelativeLayout.LayoutParams nsf = (RelativeLayout.LayoutParams) vb.ivShowAll.getLayoutParams();
        nsf.leftMargin = -2 * x;


        // Integer arithmetic truncates before rounding, so wScale can differ slightly from hScale.
        // If ScreenUtils.getScreenHeight() returns 720, hScale is 720/640 = 1.125, tempWidth is 9078480/640 = 14185
        // (fraction dropped), and wScale is 14185/12609 = 1.124990.
        hScale = new BigDecimal((float) ScreenUtils.getScreenHeight() / 640).setScale(6, BigDecimal.ROUND_HALF_UP).floatValue();
        int tempWidth = Math.round(12609 * ScreenUtils.getScreenHeight() / 640);
        wScale = new BigDecimal((float) tempWidth / 12609).setScale(6, BigDecimal.ROUND_HALF_UP).floatValue();
        initRecycler();
    }

    private void initRecycler() {
        centerLayoutManager = new CenterLayoutManager(this, LinearLayout.HORIZONTAL, false);
        vb.recyclerview.setLayoutManager(centerLayoutManager);
        // Adds the zero-spacing decoration only when none is present, so repeated setup does not
        // stack decorations.
        if (vb.recyclerview.getItemDecorationCount() == 0) {
            vb.recyclerview.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        }
    }

    private View makeTabView(String text) {
        // Inflated without a parent; the tab it is set on holds it.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_tab_zb_item, null);
        TextView textView = view.findViewById(R.id.tv_name);
        textView.setText(text);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending hide so its task cannot touch views after the screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        MediaPlayerManager.release();
    }

    @Subscribe
    public void onEventMainThread(PayCourseVideoEvent event) {   //付费课程
        // Marks the first- and second-level classes as unlocked, so the list dialog opens them
        // rather than the purchase page.
        if (firstList != null && firstList.size() > 0) {
            for (Classes classes : firstList) {
                classes.setUnlock(1);
            }
        }
        if (secondList != null && secondList.size() > 0) {
            for (Classes classes : secondList) {
                classes.setUnlock(1);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and frees the player so no sound carries on while the screen is hidden.
        MediaPlayerManager.stop();
        MediaPlayerManager.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests course data on every resume and restarts the background music.
        mPresenter.courseMain();
        setBgMusic("ic_zb_bg.mp3", 1);
    }

    // type 1: 循环播放背景音乐，2: 播放完成后打开点击的item
    private void setBgMusic(String name, int type) {
        // On completion the player is released first; for a click sound (type 2) clickItem then
        // runs, so navigation waits until the sound ends.
        MediaPlayerManager.playMusicAssets(name, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                MediaPlayerManager.release();
                if (type == 2) {
                    clickItem();
                }
            }
        });
        // Looping is set after playback starts, and only for background music.
        if (type == 1) {
            MediaPlayerManager.setLooping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // 延时隐藏tab栏
    private void setTimer() {
        // The task cancels this local Timer rather than mTimer, so it shuts down its own thread
        // even if mTimer has been replaced since.
        final Timer timer = new Timer();
        mTimer = timer;
        task = new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on a background thread, so the view change is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        vb.layoutTab.setVisibility(View.GONE);
                        timer.cancel();
                    }
                });
            }
        };

        timer.schedule(task, delaytTime);
    }

    /**
     * 显示课程列表弹窗
     */
    private void showListDialog() {
        // The dialog is built from the three class lists taken from the Intent.
        ZbListDialog dialog = new ZbListDialog(this, firstList, secondList, thridList);
        dialog.setOnClickListener(new ZbListDialog.OnClickListener() {
            @Override
            public void onItemClick(Classes classes) {
                // A null pick is ignored; a locked class (unlock not 1) goes to purchase, and an
                // unlocked one opens with its own course id, not this screen's.
                if (classes != null) {
                    if (classes.getUnlock() == 1) {
                        MobclickAgentUtils.eventClassAccess(ZhongbaiActivity.this, classes.getCourseId(), courseName, classes.getClassId());
                        Intent intent = new Intent(mContext, LinkActivity.class);
                        intent.putExtra("classId", classes.getClassId());
                        intent.putExtra("courseId", classes.getCourseId());
                        intent.putExtra("courseType", courseType);
                        intent.putExtra("name", classes.getClassName());
                        intent.putExtra("classType", classes.getClassType());
                        startActivity(intent);
                    } else {
                        buyCourse();
                    }
                }
            }
        });
        dialog.show();
    }

    // 获取tab位置
    private int getTab(int position) {
        // Walks the tabs in order and stops at the first whose first-item index is past position,
        // then returns the tab before it; with first indexes 0, 3, 7 and position 5, it stops at i
        // = 2 and returns 1.
        int postion = 0;
        for (int i = 0; i < vb.tabLayout.getTabCount(); i++) {
            View tabView = (View) vb.tabLayout.getTabAt(i).getCustomView().getParent();
            StringBuilder sb = new StringBuilder();
            sb.append("getTab: ").append(i);
            if (tabView != null) {
                if (tabView.getTag() != null) {

                    TabTag tabTag = (TabTag) tabView.getTag();
                    sb.append("getTab: ").append(tabTag.toString()).append("=>").append(position);
                    if (tabTag.getTag() > position) {
                        postion = i;
                        break;
                    }
                }
            }
        }
        return postion != 0 ? postion - 1 : 0;
    }
}
