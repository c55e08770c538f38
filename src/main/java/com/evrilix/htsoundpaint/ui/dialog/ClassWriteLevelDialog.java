/*
 * Shows a full-screen dialog with a horizontal, scaled list of ClassLevel entries and passes a
 * tapped entry to OnClickListener.onItemClick. onCreate runs initView first, which inflates the
 * binding and makes the window fill the screen, then initData, which builds the adapter and sizes
 * items from a landscape width scale. A tap on layoutContainer dismisses the dialog. show() hides
 * the navigation and status bars while the window is still unfocusable.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.DialogClassLevelBinding;
import com.evrilix.htsoundpaint.model.bean.ClassLevel;
import com.evrilix.htsoundpaint.ui.adapter.ClassWriteLevelAdapter;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

public class ClassWriteLevelDialog extends Dialog {
    private Context mContext;
    /**
     * May stay null, in which case item taps do nothing.
     */
    private OnClickListener mOnClickListener;
    private DialogClassLevelBinding binding;
    private ClassWriteLevelAdapter adapter;
    private int type = 7;
    /**
     * Kept by reference and read in initData; size() is called on it, so it must not be null.
     */
    private List<ClassLevel> mLevelList;

    public ClassWriteLevelDialog(Context context, List<ClassLevel> levels) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        mContext = context;
        mLevelList = levels;
    }

    private void initData() {
        // Builds the adapter only when there is none or the freshly inflated RecyclerView has
        // none; otherwise it only reloads the items.
        if (adapter == null || binding.recyclerview.getAdapter() == null) {
            // Scale against an 812 design width. For example, with scale 1.5: width = (int) 256.5
            // = 256, height = (int) (256 × 1.23) = 314, and the inner sizes are (int) (256 × 0.93)
            // = 238 and (int) (314 × 0.783) = 245.
            float scale = ViewUtils.getWidthScaleForLand(812);
            adapter = new ClassWriteLevelAdapter(mContext);
            int width = (int) (171 * scale);
            int height = (int) (width * 1.23f);
            adapter.setViewEventListener(new ViewEventListener<ClassLevel>() {
                @Override
                public void onViewEvent(int position, ClassLevel item, int type, View view) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(item);
                    }
                }
            });
            adapter.setDimens(width, height, (int) (width * 0.93f), (int) (height * 0.783f));
            adapter.setItems(mLevelList);
            binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // Adds the decoration only once, so repeated runs do not stack extra spacing.
            if (binding.recyclerview.getItemDecorationCount() == 0) {
                int margin = (int) (40 * scale);
                // With four or fewer levels, the side margin grows from 40 to 90 scaled units and
                // the list wraps its content instead of filling the width.
                if (mLevelList.size() <= 4) {
                    margin = (int) (90 * scale);
                    binding.recyclerview.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    binding.recyclerview.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                binding.recyclerview.addItemDecoration(new SpaceItemDecoration((int) (scale * 30), 0, margin, margin));
            }
            binding.recyclerview.setAdapter(adapter);
        } else {
            adapter.setItems(mLevelList);
        }
        RxView.clicks(binding.layoutContainer, view -> {
            dismiss();
        });
    }


    /**
     * Creates the binding, so it must run before initData, which reads binding.recyclerview.
     */
    private void initView() {
        binding = DialogClassLevelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        final Window window = getWindow();
        // Makes the window fill the screen with centered gravity; lp is written back at the end,
        // after the API 28+ cutout and system-UI settings.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        window.setAttributes(lp);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {

            }
        });
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * The order matters: initView creates the binding and initData uses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void show() {
        // The window is shown unfocusable and becomes focusable again only after the BarUtils calls, so
        // those calls run before the dialog can take input focus.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        // Both bars are hidden again each time the dialog is shown.
        BarUtils.setNavBarVisibility(getWindow(), false);
        BarUtils.setStatusBarVisibility(getWindow(), false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Receives the ClassLevel of the tapped list item.
     */
    public interface OnClickListener {

        void onItemClick(ClassLevel item);
    }
}
