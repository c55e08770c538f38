/*
 * Shows an album introduction. When an AlbumInfo arrives through EventBus, it sets the banner
 * image and fills a vertical list with the album's books. Tapping a book opens the landscape
 * e-book detail screen for it, and the Event handler only reads the event's flag.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentIntroductionBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.Event;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.AlbumIntroAdapter;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import org.greenrobot.eventbus.Subscribe;

public class IntroductionFragment extends BaseFragment<FragmentIntroductionBinding> {
    public float distance;

    @Subscribe
    public void onEventMainThread(AlbumInfo albumInfo) {
        ImageViewUtil.setImageSizeForScale(mContext,1,0,331,568,vb. ivBanner,AppContext.picUrl()+albumInfo.getPicresurl());


        BaseAdapter<AlbumInfo.Book> adapter = new AlbumIntroAdapter(mContext);
        adapter.setItems(albumInfo.getBooks());

        adapter.setViewEventListener(new ViewEventListener<AlbumInfo.Book>(){
            @Override
            public void onViewEvent(int viewEventId, AlbumInfo.Book item, int position, View view) {
                // Any view event on a book starts the detail screen with that book's album id and
                // request code 0.
                Intent intent = new Intent(mContext, EBookDetailLandscapeActivity.class);
                intent.putExtra("albumId", item.getAlbumid());
                startActivityForResult(intent, 0);
            }
        });


        vb.recommendRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
        vb. recommendRecycleview.addItemDecoration(new SpaceItemDecoration(30));
        vb. recommendRecycleview.setAdapter(adapter);

    }


    @Subscribe
    public void onEventMainThread(Event event) {
        event.isFlag();
    }
}
