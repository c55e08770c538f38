/*
 * Full-screen dialog that shows class levels as a horizontal list of cards, scaled from an
 * 812-unit design width. onCreate runs initView for window flags, then initData, which builds and
 * sizes the ClassLevelAdapter and its spacing the first time and only swaps items on later calls.
 * Tapping a card reports it to the OnClickListener, and tapping the surrounding container
 * dismisses the dialog. show briefly makes the window unfocusable so the system bars can be hidden
 * as it appears.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.DialogClassLevelBinding;
import com.evrilix.htsoundpaint.model.bean.ClassLevel;
import com.evrilix.htsoundpaint.ui.adapter.ClassLevelAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

public class ClassLevelDialog extends Dialog {
    private DialogClassLevelBinding binding;
    private int type = 7;
    private Context mContext;
    private ClassLevelDialog.OnClickListener mOnClickListener;
    private List<ClassLevel> mLevelList;
    private ClassLevelAdapter adapter;

    public ClassLevelDialog(Context context, List<ClassLevel> levelList) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        this.mContext = context;
        this.mLevelList = levelList;
    }

    private void initData() {
        // The full setup runs only when no adapter is attached yet; otherwise only the items are
        // replaced, keeping sizes and decorations.
        if (adapter == null || binding.recyclerview.getAdapter() == null) {
            float scaleWidth = ViewUtils.getWidthScaleForLand(812);
            adapter = new ClassLevelAdapter(mContext);
            // Card size scales with the width factor; for example scaleWidth 1.5 gives width 199
            // (133 * 1.5 truncated), height 261 (199 * 1.315 truncated), adapter dimension 10 and
            // item spacing 51.
            int backgroundWidth = (int) (133 * scaleWidth);
            int backgroundHeight = (int) (backgroundWidth * 1.315f);
            float scale;
            float baseMargin;
            if (DensityUtil.isTablet(mContext)) {
                // Edge padding is scale * baseMargin, with separate constants for tablets and
                // phones, e.g. ScreenUtils.getScreenHeight() = 1180 on a tablet gives scale 1.439 and padding 146.
                scale = ScreenUtils.getScreenHeight() * 1.4390244f / 1180f;
                baseMargin = 102f;
            } else {
                // On a phone whose screen height is 812 the scale is 2.1653 and the padding is
                // (int) (2.1653 * 64) = 138.
                scale = ScreenUtils.getScreenHeight() * 2.1653333f / 812f;
                baseMargin = 64f;
            }
            int padding = (int) (scale * baseMargin);
            RelativeLayout.LayoutParams rvParams = (RelativeLayout.LayoutParams) binding.recyclerview.getLayoutParams();
            rvParams.height = backgroundHeight;
            // Four or fewer levels replace the computed padding with 90 * scaleWidth and let the
            // list wrap its items; longer lists fill the width and scroll between the scale-based
            // paddings.
            if (mLevelList.size() <= 4) {
                padding = (int) (90 * scaleWidth);
                rvParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            } else {
                rvParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            }
            adapter.setViewEventListener(new ViewEventListener<ClassLevel>() {
                @Override
                public void onViewEvent(int viewType, ClassLevel bean, int position, View view) {
                    // Taps are dropped if no listener has been set.
                    if (mOnClickListener != null)
                        mOnClickListener.onItemClick(bean);
                }
            });
            adapter.setDimens(backgroundWidth, backgroundHeight, (int) (7 * scaleWidth));
            adapter.setItems(mLevelList);
            binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // Prevents a second SpaceItemDecoration from stacking when the setup branch runs again
            // on the same RecyclerView.
            if (binding.recyclerview.getItemDecorationCount() == 0) {
                SpaceItemDecoration itemDecoration = new SpaceItemDecoration((int) (34 * scaleWidth), 0, padding, padding);
                binding.recyclerview.addItemDecoration(itemDecoration);
            }
            binding.recyclerview.setAdapter(adapter);
            // With no item animator, replacing items does not animate, and a fixed size lets the
            // list skip remeasuring when its content changes.
            binding.recyclerview.setItemAnimator(null);
            binding.recyclerview.setHasFixedSize(true);
        } else {
            adapter.setItems(mLevelList);
        }
        // Tapping anywhere in the container closes the dialog, in addition to canceling on touches
        // outside the window.
        RxView.clicks(binding.layoutContainer, v -> {
            dismiss();
        });
    }

    private void initView() {
        binding = DialogClassLevelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fills the whole screen so the container behind the list can catch dismiss taps.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
            //布局延伸到状态栏区域
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        window.setAttributes(params);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
            }
        });
    }


    public ClassLevelDialog.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    public void setOnClickListener(ClassLevelDialog.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void show() {
        //实现dialog全屏，全面屏显示,必须在show之前
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        BarUtils.setNavBarVisibility(getWindow(), false);
        BarUtils.setStatusBarVisibility(getWindow(), false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public interface OnClickListener {
        void onItemClick(ClassLevel screen);
    }
}
