package com.evrilix.htsoundpaint.ui.activity.course.water;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.LitTeacherRecord;
import com.evrilix.htsoundpaint.model.bean.WorksWall;
import com.evrilix.htsoundpaint.ui.fragment.WorkWallFragment;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.zhpan.bannerview.BannerViewPager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A class's work wall lists every child's works on its first page and only the child's own on the second;
 * a picture work's detail shows its picture and shares it.
 */
@RunWith(AppRunner.class)
public class WorkWallTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void anotherChildsWorkIsOnTheWallNotInMineAndItsDetailSharesItsPicture() throws Exception {
        app.signIn("13600003001", "Ann");
        ApiUtil.getInstance().getApiService().saveLitterTeacherRecord(
                new LitTeacherRecord(MMKVUtils.getChild().getChildid(), 101, 1, "work/1.png", 50101, "pic:work/1.png", "", 1)).blockingFirst();
        app.signIn("13600003002", "Mia");

        RecyclerView classes = app.boughtCourse(1, CourseDetailActivity.class).findViewById(R.id.class_recyclerview);
        app.until(() -> classes.findViewHolderForAdapterPosition(0) != null);
        app.tap(classes.findViewHolderForAdapterPosition(0).itemView);
        app.tap(app.follow(LinkActivity.class).findViewById(R.id.rl_wrok));
        WorkWallActivity wall = app.follow(WorkWallActivity.class);
        app.until(() -> page(wall, 1) != null
                && ((RecyclerView) page(wall, 1).findViewById(R.id.recommend_recycleview)).getChildCount() == 1);
        // the second page loads when its tab is chosen
        app.tap(wall.findViewById(R.id.tv_my_work));
        app.until(() -> page(wall, 2) != null && page(wall, 2).findViewById(R.id.rl_not_data).getVisibility() == View.VISIBLE);
        app.tap(wall.findViewById(R.id.tv_all_work));
        // the work's card shows the child's picture at a size, beside the name
        View card = ((RecyclerView) page(wall, 1).findViewById(R.id.recommend_recycleview)).getChildAt(0);
        assertTrue(card.findViewById(R.id.iv_head).getWidth() > 1 && card.findViewById(R.id.tv_name).isShown());

        app.tap(((RecyclerView) page(wall, 1).findViewById(R.id.recommend_recycleview)).getChildAt(0));
        WorkDetailActivity detail = app.follow(WorkDetailActivity.class);
        assertEquals("work/1.png", ((WorksWall) detail.getIntent().getSerializableExtra("item")).getPicUrl());
        // a picture work (handed in as the upload screens do) shows its picture, with no player over it
        BannerViewPager<?> picture = detail.findViewById(R.id.banners);
        app.until(() -> picture.getAdapter() != null && picture.getAdapter().getData().size() == 1 && picture.getHeight() > 0 && picture.isShown());
        assertFalse(detail.findViewById(R.id.jzvdStd).isShown());
        // the share buttons (moments, friend) show their pictures
        assertNotNull(((ImageView) detail.findViewById(R.id.iv_circle)).getDrawable());
        assertNotNull(((ImageView) detail.findViewById(R.id.iv_friend)).getDrawable());
        app.tap(detail.findViewById(R.id.iv_friend));
        app.until(() -> !ShareAction.recorded().isEmpty());
        assertTrue(ShareAction.recorded().get(0).getMedia() instanceof UMImage);
    }

    private static View page(WorkWallActivity wall, int type) {
        for (Fragment f : wall.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkWallFragment && f.getArguments().getInt("type") == type && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }
}
