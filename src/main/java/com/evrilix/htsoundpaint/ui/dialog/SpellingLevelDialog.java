/*
 * Full-screen dialog that shows a level map and reports which level the user taps. onCreate builds
 * and sizes the views in initView. initData then marks the current level, forwards the map's tap
 * index to the caller's OnClickListener, and makes the container and back icon close the dialog.
 * The listener field is read at tap time, so it can be set before or after showing. show() hides
 * the status and navigation bars on the dialog window.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogSpellingLevelBinding;
import com.evrilix.htsoundpaint.model.bean.ClassLevel;
import com.evrilix.htsoundpaint.ui.adapter.ClassLevelAdapter;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.island.CustomerSpellLevelView;

import java.util.List;

/**
 * @title: 拼写闯关关卡弹窗
 */
public class SpellingLevelDialog extends Dialog
{
    private Context mContext;
    private DialogSpellingLevelBinding binding;
    /**
     * Pixel scale factors set in initView and used only for the back icon's size and margins.
     */
    private float wScale;
    private float hScale;
    private OnClickListener mOnClickListener;
    private ClassLevelAdapter adapter;
    /**
     * Levels passed to the map view; the map's tap index is an index into this list.
     */
    private List<ClassLevel> mLevelList;

    public SpellingLevelDialog(Context activity, List<ClassLevel> mLevelList)
    {
        super(activity, R.style.Widget_LazyOrder_AlertDialog);
        this.mContext = activity;
        this.mLevelList = mLevelList;
    }

    private void initData()
    {
        // Stays 0 when no entry has curStudy equal to 1. The loop stops at the first match, so
        // later entries marked 1 are ignored.
        int cur = 0;
        //找到当前关卡
        for (int i=0;i<mLevelList.size();i++)
        {
            if (mLevelList.get(i).getCurStudy() ==1)
            {
                cur = i;
                break;
            }
        }
        binding.spellView.setData(mLevelList,cur);
        // A tap is forwarded only when a listener is set and the index is inside the list, so an
        // out-of-range index from the map view is dropped.
        binding.spellView.setOnClickListener(new CustomerSpellLevelView.OnClickListener() {
            @Override
            public void onItemClick(int index) {
                if (mOnClickListener!=null){
                    if (mLevelList!=null && index<mLevelList.size()){
                        mOnClickListener.onItemClick(mLevelList.get(index));
                    }
                }
            }
        });
        // Tapping the outer container or the back icon only closes the dialog; neither calls the
        // listener.
        RxView.clicks(binding.layoutContainer,(aVoid) -> {
            dismiss();
        });
        RxView.clicks(binding.ivBack,(aVoid) -> {
            dismiss();
        });
    }

    private void initView()
    {
        binding = DialogSpellingLevelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        hScale = ViewUtils.getHeightScale(375);
        // Derived from screen height, not width: an 812-pixel-tall screen gives about 2.165, and a
        // 750-pixel one about 2.0.
        wScale = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() * 2.1653333f / 812;
        // The spell view is 1365/375 (about 3.64) times the screen height, so it is wider
        // than that value.
        binding.spellView.getLayoutParams().width = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() * 1365 / 375;
        binding.spellView.setBackgroundResource(R.mipmap.spell_level_bg);
        RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) binding.ivBack.getLayoutParams();
        // The back icon is 34 by 34 hScale units, so with hScale 2 it is 68 pixels square. Its
        // left margin uses wScale and its top margin uses hScale.
        backParams.width = (int)(hScale *  34);
        backParams.height = (int)(hScale * 34);
        backParams.leftMargin = (int)(wScale * 20);
        backParams.topMargin = (int)(hScale * 19);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The window fills the whole display, so the wide map and the dismissing container cover
        // all of it.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        // On API 28 and up the window may draw into the display cutout on short edges, and the
        // layout flags let content extend under the system bars.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // This applies the full-screen size and centred gravity to the window.
        window.setAttributes(attributes);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
            }
        });
    }

    public SpellingLevelDialog.OnClickListener getOnClickListener()
    {
        return mOnClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // initView must run before initData, because initData reads binding, which initView
        // inflates.
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    public void setOnClickListener(SpellingLevelDialog.OnClickListener onClickListener)
    {
        mOnClickListener = onClickListener;
    }

    @Override
    public void show() {
        // The window stays non-focusable while super.show() and the two BarUtils calls run, and is made
        // focusable again only afterwards. Dropping the clear below would leave the dialog unable
        // to take focus.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    super.show();
    BarUtils.setNavBarVisibility(getWindow(), false);
    BarUtils.setStatusBarVisibility(getWindow(), false);
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
}
    /**
     * Receives the ClassLevel at the tapped index rather than the index itself.
     */
    public interface OnClickListener
    {
        void onItemClick(ClassLevel level);
    }
}
