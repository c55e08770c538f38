/*
 * Bottom sheet that lists chapters in a vertical RecyclerView with the current one marked and
 * scrolled into view. onCreate hides the navigation bar, then initView sizes the window from the
 * list length, then initData marks states, fills a ChapterAdapter and forwards item taps to the
 * OnClickListener. dismiss hides the host activity's navigation bar again once the sheet is gone.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.DialogChapterListBinding;
import com.evrilix.htsoundpaint.model.bean.Chapter;
import com.evrilix.htsoundpaint.ui.adapter.ChapterAdapter;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.weight.RecycleViewDivider;

import java.util.List;

public class ChapterListDialog extends Dialog {

    private static final String TAG = "ChapterListDialog";
    private DialogChapterListBinding vb;
    private Activity mActivity;
    private OnClickListener mOnClickListener;
    private List<Chapter> chapterList;
    /**
     * Index of the current chapter, used both to set states and to scroll the list.
     */
    private int mPosition = 0;

    public ChapterListDialog(Activity activity, int pos, List<Chapter> cardList) {
        super(activity, R.style.Widget_LazyOrder_BottomDialog);
        this.mActivity = activity;
        this.chapterList = cardList;
        this.mPosition = pos;
    }

    private void initData() {
        setState();
        BaseAdapter<Chapter> mAdapter = new ChapterAdapter();
        mAdapter.addItems(chapterList);
        vb.audioRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        vb.audioRecyclerview.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL, R.drawable.shape_divider));
        vb.audioRecyclerview.setAdapter(mAdapter);
        // Forwards taps without a null check, so setOnClickListener must be called before the list
        // can be tapped.
        mAdapter.setViewEventListener((viewType, bean, position, view) -> mOnClickListener.onItemClick(bean, position));
        vb.audioRecyclerview.scrollToPosition(mPosition);
    }

    private void initView() {
        vb = DialogChapterListBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        int screenHeight = ScreenUtils.getScreenHeight();
        final int statusBarHeight = StatusBarUtil.getStateBarHeight(mActivity);
        final int dialogHeight = (screenHeight - statusBarHeight) * 2 / 3;
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(R.style.Widget_LazyOrder_BottomDialog_Animation);
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Up to seven chapters wrap their content; longer lists get a fixed height of 0.586 of the
        // screen, e.g. 1172 px on a 2000 px screen, and scroll inside it.
        if (chapterList.size() <= 7) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            lp.height = (int) ((float) screenHeight * 0.586f);
        }
        BarUtils.setNavBarVisibility(window, false);
        window.setAttributes(lp);
    }

    /**
     * Mutates the caller's Chapter objects: the one at mPosition gets state 1 and all others 0; if
     * mPosition is out of range, every chapter ends up 0.
     */
    private void setState() {
        for (int i = 0; i < chapterList.size(); i++) {
            if (mPosition == i) {
                chapterList.get(i).setState(1);
            } else {
                chapterList.get(i).setState(0);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Dismissing the dialog can bring the bar back on the activity, so it is hidden there
        // again after the window is removed.
        BarUtils.setNavBarVisibility(mActivity, false);
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setNavBarVisibility(getWindow(), false);
        initView();
        initData();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }


    public interface OnClickListener {
        void onItemClick(Chapter chapter, int position);
    }
}
