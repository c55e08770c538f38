/*
 * Base dialog fragment that inflates its ViewBinding by reflection and controls for itself how the
 * dialog gets dismissed. onCreateView inflates the binding once from the subclass's generic type
 * argument, registers on the default EventBus and runs initView, initClick and initData in that
 * order. onActivityCreated then attaches that view to the dialog, turns off the dialog's own
 * cancel handling and installs a touch listener and a key listener in its place. Outside taps
 * dismiss only while mCancelable is true, back and escape always dismiss, and onDestroy
 * unregisters from the bus.
 */
package com.evrilix.htsoundpaint.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.evrilix.htsoundpaint.model.bean.HomeInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * fragment基类
 */

public abstract class BaseDialogFragment<VB extends ViewBinding> extends DialogFragment implements View.OnTouchListener, BaseMvpView {

    /**
     * Filled in onCreateView from the subclass's binding class; stays null if inflation fails.
     */
    public VB viewBinding = null;
    public Activity mContext;
    public View contentView;
    /**
     * Read only by onTouch; true by default, so outside taps dismiss until setCancelable(false) is
     * called.
     */
    private boolean mCancelable = true; //调用setCancelable 方法 禁止默认行为

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // 临时关闭showsDialog，内容视图由下方自行设置
        boolean showsDialog = getShowsDialog();
        // With showsDialog off, the superclass call skips its own dialog setup, and the flag is
        // put back right after so the fragment still shows as a dialog.
        setShowsDialog(false);
        super.onActivityCreated(savedInstanceState);
        setShowsDialog(showsDialog);

        View view = getView();
        if (view != null){  // 获取到根视图
            if (view.getParent() == null){ //没有设置过parent
                // A view that already has a parent cannot be set as content again, so it is
                // attached only when it has none.
                getDialog().setContentView(view);
            }
        }

        mContext = getActivity();
        FragmentActivity activity = getActivity(); //获取所在activity
        if (activity != null){
            getDialog().setOwnerActivity(activity);
        }
        // Cancel is off on the dialog itself, so the dialog never closes on its own; the touch and
        // key listeners below decide dismissal instead.
        getDialog().setCancelable(false);
        //点击外围就自动消失 比cancelable优先
        getDialog().getWindow().getDecorView().setOnTouchListener(this);
        // Back and escape dismiss whatever mCancelable says, and returning true consumes the key
        // so the dialog does not handle it again.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE){
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        // Restores the dialog state under the key DialogFragment saves it with, because the
        // superclass setup that would do this was skipped above.
        if (savedInstanceState != null){
            Bundle dialogState = savedInstanceState.getBundle("android:savedDialogState");
            if (dialogState != null){
                getDialog().onRestoreInstanceState(dialogState);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches land on the window's decor view; any touch outside the content bounds dismisses
        // a showing dialog while mCancelable is true.
        if (mCancelable && !isInsideContent(event)){ //点击外围隐藏  优先级较高  如果设置过mCancelable参数
            if (getDialog().isShowing()){ //弹框显示
                dismiss();
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the raw screen point with the content view's screen rectangle; with content at
     * (100, 200) sized 300 by 400, x must be in [100, 400) and y in [200, 600). With no view it
     * returns false, so every touch counts as outside.
     */
    private boolean isInsideContent(MotionEvent event) {
        View content = getView();
        if (content == null) {
            return false;
        }
        int[] location = new int[2];
        content.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x < location[0] + content.getWidth()
                && y >= location[1] && y < location[1] + content.getHeight();
    }

    /**
     * The call is never passed to DialogFragment, so the dialog's own cancelable state stays false
     * as set in onActivityCreated.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        // 只记录是否允许点击外围关闭，不交给父类处理
        mCancelable = cancelable;
    }


    /**
     * Sets DialogFragment's private mDismissed to false and mShownByMe to true by reflection, then
     * adds the fragment with commitAllowingStateLoss. That commit also works after the host has
     * saved its state. If either field lookup fails, the exception is printed and the fragment is
     * never added.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            //显示前通过反射把标记位 mDismissed 设置为false
            Field mDismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissedField.setAccessible(true);
            mDismissedField.setBoolean(this, false); //设置弹框显示前 ,把标记位mDimissed设置为false
            Field mShowByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            mShowByMeField.setAccessible(true);
            mShowByMeField.setBoolean(this, true);
            FragmentTransaction  transaction = manager.beginTransaction();
            transaction.add(this,tag);
            transaction.commitAllowingStateLoss();

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    public void initView() {

    }

    public void initData() {

    }

    public void initClick() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only once; later calls return the cached contentView.
        if (null == contentView) {
            Type superClass = getClass().getGenericSuperclass();
            // Throws ClassCastException unless the concrete subclass directly extends this class
            // with a concrete binding class as its type argument.
            Class inflate = (Class) ((ParameterizedType) superClass).getActualTypeArguments()[0];
            try {
                Method method = inflate.getMethod("inflate", LayoutInflater.class);
                viewBinding = (VB) method.invoke(null, getLayoutInflater());
                contentView = viewBinding.getRoot();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Registration succeeds because onEventMainThread below gives every subclass at least
            // one subscriber method.
            EventBus.getDefault().register(this);
            initView();
            initClick();
            initData();
        }
        return contentView;
    }

    /**
     * Empty subscriber for subclasses to override; its presence is what lets register accept any
     * subclass.
     */
    @Subscribe
    public void onEventMainThread(HomeInfo event){
    };
}
