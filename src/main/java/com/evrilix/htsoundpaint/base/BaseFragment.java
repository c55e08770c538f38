/*
 * Base fragment that inflates its ViewBinding by reflection, injects @InjectPresenter fields,
 * joins the default EventBus and drives lazy loading from visibility hints. onCreate creates the
 * presenters and registers on the bus. onCreateView inflates the binding and runs the init hooks
 * only while no cached view exists. setUserVisibleHint and onViewCreated both feed lazyLoad, which
 * runs lazyLoadData once per view creation and userVisibleData once per visible episode, and only
 * after the view exists. onDestroyView resets the view flags and onDestroy detaches presenters and
 * leaves the bus.
 */
package com.evrilix.htsoundpaint.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.weight.dialog.LoadingDialog;
import com.evrilix.stateview.StateLayoutManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements BaseMvpView {


    /**
     * Held only long enough to read the activity into mContext in onCreate.
     */
    private WeakReference<Activity> mContextWeakRefer;

    public VB vb = null;
    public Activity mContext;
    public View contentView;
    /**
     * Set in onViewCreated and cleared in onDestroyView; neither load callback runs until it is
     * true.
     */
    public boolean isViewCreated;// 界面是否已创建完成
    /**
     * Mirrors the last value passed to setUserVisibleHint.
     */
    public boolean isVisibleToUser; // 是否对用户可见
    /**
     * True means lazyLoadData has not yet run for the current view; it is reset to true when the
     * view or the fragment is destroyed.
     */
    public boolean isInited = true;

    /**
     * Presenters created in onCreate, kept so onDestroy can detach each one.
     */
    private List<BasePresenter> mInjectPresenters;
    private LoadingDialog mLoadingDialog;

    private LinearLayout allLayout;
    /**
     * Set by a true hint and consumed by userVisibleLoad, so each visible episode gives at most
     * one userVisibleData call.
     */
    private boolean isUIVisible;

    /**
     * A false hint calls visibleHint first and then clears the pending visibility flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//设置是否对用户可见
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            visibleHint();
            isUIVisible = false;
        }
    }

    /**
     * lazyLoad already calls userVisibleLoad, so the second call here does nothing when the first
     * one ran. Example: a true hint before the view exists defers both callbacks, and they run
     * here once the view is created.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad(); // 视图销毁/重置后再次进行显时,恢复或刷新数据
        userVisibleLoad();
    }

    /**
     * Removes every child fragment in one transaction and does nothing when there are none.
     */
    public void clearFragments() {
        FragmentManager manager = this.getChildFragmentManager();//获取管理器时请获取ChildFragmentManager
        if (manager != null && manager.getFragments() != null && manager.getFragments().size() > 0) {
            FragmentTransaction ft = manager.beginTransaction();
            for (Fragment fragment : manager.getFragments()) {
                ft.remove(fragment);
            }
            ft.commit();
        }
    }

    /**
     * lazyLoadData needs view created, visible and not yet loaded. Example: a first visible hint
     * runs it and clears isInited, so a later visible hint only reaches userVisibleData.
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible && isInited) {
            lazyLoadData();
            //数据加载完毕,恢复标记,防止重复加载
            isInited = false;
        }
        userVisibleLoad();
    }

    /**
     * 懒加载
     */
    public void lazyLoadData() {
    }

    /**
     * Clears isUIVisible after the call so the callback does not repeat until the next true hint.
     */
    private void userVisibleLoad() {
        if (isViewCreated && isUIVisible) {
            userVisibleData();
            isUIVisible = false;
        }
    }

    /**
     * 当前fragment可见状态发生变化回调数据处理
     */
    public void visibleHint() {
    }

    /**
     * 当前fragment可见状态发生变化回调数据处理
     */
    public void userVisibleData() {
    }

    /**
     * Builds a state layout around the given content layout with the shared custom empty view,
     * using the activity captured in onCreate.
     */
    public StateLayoutManager initStatusLayout(int id) {
        return StateLayoutManager.newBuilder(mContext)
                .contentView(id)
                .emptyDataView(R.layout.custom_empty_view)
                .build();
    }

    public void initView() {
    }

    public void initRefresh() {

    }

    public void initRecyclerView() {
        ;
    }

    ;

    @CallSuper
    public void initData() {

    }

    public void initClick() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // contentView is cleared in onDestroyView, so a recreated view is inflated again and the
        // init hooks run again.
        if (null == contentView) {
            Type superClass = getClass().getGenericSuperclass();
            // Outside the try, so a subclass without a concrete binding type argument fails here
            // with ClassCastException; inflation errors inside the try are printed and leave
            // contentView null.
            Class inflate = (Class) ((ParameterizedType) superClass).getActualTypeArguments()[0];
            try {
                Method method = inflate.getMethod("inflate", LayoutInflater.class);
                vb = (VB) method.invoke(null, getLayoutInflater());
                contentView = vb.getRoot();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Hook order is refresh, recycler view, view, data, then click.
            initRefresh();
            initRecyclerView();
            initView();
            initData();
            initClick();
        }
        return contentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContextWeakRefer = new WeakReference<>(getActivity());
        mContext = mContextWeakRefer.get();
        // Registered in onCreate, not with the view, so the fragment keeps receiving events while
        // its view is destroyed.
        EventBus.getDefault().register(this);
        mInjectPresenters = new ArrayList<>();

        try {
            // getDeclaredFields sees only fields declared by the concrete class. Each presenter
            // type needs a public no-argument constructor, and any failure silently stops
            // injection, keeping the presenters created before it.
            for (Field field : getClass().getDeclaredFields()) {
                InjectPresenter annotation = field.getAnnotation(InjectPresenter.class);
                if (annotation != null) {
                    BasePresenter presenter = (BasePresenter) field.getType().newInstance();
                    presenter.attachView(this);
                    field.setAccessible(true);
                    field.set(this, presenter);
                    mInjectPresenters.add(presenter);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissLoading();
        // Resetting isInited lets lazyLoadData run again for the next view, and dropping the view
        // and binding forces onCreateView to inflate anew.
        isInited = true;
        isViewCreated = false;
        contentView = null;
        vb = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        isInited = true;
        contentView = null;

        /**
         * 对Presenter进行解绑
         */
        if (mInjectPresenters != null) {
            // Each injected presenter is detached before the list is dropped.
            for (BasePresenter presenter : mInjectPresenters) {
                presenter.detachView();
            }
            mInjectPresenters.clear();
            mInjectPresenters = null;
        }
        // Removes every sticky event on the default bus, not only those this fragment posted.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty subscriber that lets EventBus register any subclass; override to handle HomeInfo.
     */
    @Subscribe
    public void onEventMainThread(HomeInfo event) {
    }

    ;

    /**
     * loading弹窗相关
     */
    @SuppressWarnings("unused")
    public void dismissLoading() {
        // Also called from onDestroyView, so a loading dialog never outlives the fragment's view.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }

    @SuppressWarnings("unused")
    public void showLoading(String... title) {
        dismissLoading();
        mLoadingDialog = new LoadingDialog(mContext);
        // Uses the first given title, or the loading string when none is passed; any previous
        // dialog is dismissed first, so only one is ever held.
        mLoadingDialog.setTitle(title.length > 0 ? title[0] : getString(R.string.loading));
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
    }
}
