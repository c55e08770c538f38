package com.evrilix.htsoundpaint.ui.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.WebViewActivity;
import com.evrilix.htsoundpaint.ui.activity.WebViewLandActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.CourseDetailActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.LinkActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 24: each course type opens its detail screen with the course; a trial class opens, a locked one leads to the buy page. */
@RunWith(AppRunner.class)
public class CourseDetailTest {

    @Rule
    public final AppFlow app = new AppFlow();

    static final String[] NAMES = {"科学小水滴", "动物视频课", "品牌专区·英语启蒙", "绘本精读课", "写作小达人", "单词力量", "自然拼读",
            "点读英语·基础", "点读英语·挑战", "点读英语·提高", "快乐儿歌课"};

    /** Opens a course's screen the way MyCourseActivity.clickItem does. */
    static <T extends Activity> T open(AppFlow app, int courseId) {
        @SuppressWarnings("unchecked")
        Class<T> screen = new BasePresenter<>().getCourseClazz(courseId);
        Intent it = new Intent(RuntimeEnvironment.getApplication(), screen);
        it.putExtra("id", courseId);
        it.putExtra("courseType", courseId);
        it.putExtra("name", NAMES[courseId - 1]);
        it.putExtra("productId", 6000 + courseId);
        return app.start(it, screen);
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void everyCourseTypeShowsItsCourse() throws Exception {
        app.signIn("13600002401", "Mia");
        for (int type = 1; type <= 11; type++) {
            AppContext.getContext().courseName = null;
            open(app, type);
            String name = NAMES[type - 1];
            app.until(() -> name.equals(AppContext.getContext().courseName));
        }
    }

    @Test
    public void aTrialClassOpensItsStepsAndALockedOneTheBuyPage() throws Exception {
        app.signIn("13600002402", "Mia");
        CourseDetailActivity detail = open(app, 1);
        RecyclerView classes = detail.findViewById(R.id.class_recyclerview);
        app.until(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 2);

        classes.scrollToPosition(1);
        app.idle(200);
        app.tap(classes.findViewHolderForAdapterPosition(1).itemView);
        Intent buy = app.opening(WebViewActivity.class) != null ? app.opening(WebViewActivity.class) : app.opening(WebViewLandActivity.class);
        assertNotNull(buy);
        assertTrue(buy.getStringExtra("url").contains("productId=6001"));

        classes.scrollToPosition(0);
        app.idle(200);
        app.tap(classes.findViewHolderForAdapterPosition(0).itemView);
        LinkActivity steps = app.follow(LinkActivity.class);
        assertEquals(101, steps.getIntent().getIntExtra("classId", 0));
    }
}
