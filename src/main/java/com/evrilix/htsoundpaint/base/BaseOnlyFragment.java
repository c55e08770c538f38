/*
 * Base fragment that builds its view binding by reflection, injects presenters into annotated
 * fields and schedules subclass loading hooks. onCreate registers with EventBus and creates the
 * presenters. onCreateView inflates the binding once per view and runs the init hooks in a fixed
 * order. onViewCreated and onResume drive a one-time lazy load per view and a load on each resume.
 * onDestroyView and onDestroy reset the flags, detach the presenters and unregister from EventBus.
 */
package com.evrilix.htsoundpaint.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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

public abstract class BaseOnlyFragment<VB extends androidx.viewbinding.ViewBinding> extends Fragment implements BaseMvpView {

    //加载布局
    public View contentView;
    /**
     * Filled in onCreate and kept so that onDestroy can detach each presenter.
     */
    private List<BasePresenter> mInjectPresenters;
    private WeakReference<Activity> mContextWeakRefer;
    public Activity mContext;
    public boolean isVisibleToUser;
    public boolean isViewCreated;
    /**
     * Set by onResume and cleared after userVisibleData runs, so that hook fires once per resume.
     */
    private boolean isUIVisible;
    private LoadingDialog mLoadingDialog;

    // 由泛型参数指定的布局绑定类，在onCreateView中通过反射调用inflate创建
    public VB vb = null;


    /**
     * 是否初始化第一次显示
     */
    public boolean isInited = true;

    private LinearLayout allLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContextWeakRefer = new WeakReference<>(getActivity());
        mContext = mContextWeakRefer.get();
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        mInjectPresenters = new ArrayList<>();
        try {
            //通过注解初始化mvp的p层
            Field[] declaredFields = getClass().getDeclaredFields();
            // Only fields declared on the concrete class are scanned, not fields inherited from
            // intermediate superclasses.
            for (Field field : declaredFields) {
                InjectPresenter annotation = field.getAnnotation(InjectPresenter.class);
                if (annotation != null) {
                    // The field's declared type must be a concrete BasePresenter subclass with a
                    // public no-argument constructor.
                    BasePresenter basePresenter = (BasePresenter) field.getType().newInstance();
                    // Attached before the field is set, so the presenter already has its view when
                    // the subclass first reads it.
                    basePresenter.attachView(this);
                    field.setAccessible(true);
                    field.set(this, basePresenter);
                    this.mInjectPresenters.add(basePresenter);
                }

            }
        } catch (Exception e) {
            // MVP初始注入的异常
        }
    }

    /**
     * 显示加载框
     */
    public void showLoading(String... titles) {
        // Dismissing first means a second call cannot leave an earlier dialog open with no
        // reference to close it.
        dismissLoading();
        mLoadingDialog = new LoadingDialog(mContext);
        String desc;
        // Only the first title is used. With none given, the shared loading string is shown.
        if (titles.length > 0) {
            desc = titles[0];
        } else {
            desc = getString(R.string.loading);
        }
        mLoadingDialog.setTitle(desc);
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
    }

    /**
     * 关闭加载框
     */
    public void dismissLoading() {
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next showLoading always builds a
        // fresh dialog.
        mLoadingDialog = null;
    }

    /**
     * 创建view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onDestroyView clears contentView, so a new binding and a fresh run of the init hooks
        // happen for each new view.
        if (contentView == null) {
            // Reads the first type argument of the direct superclass. The concrete fragment must
            // therefore extend BaseOnlyFragment directly and name a concrete binding class.
            Type vbClass = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            try {
                Class<?> tClass = (Class<?>) vbClass;
                // Calls the binding's static inflate(LayoutInflater) with the fragment's own
                // inflater. The passed inflater and container go unused.
                Method tMethod = tClass.getMethod("inflate", LayoutInflater.class);
                vb = (VB) tMethod.invoke(null, getLayoutInflater());
                contentView = vb.getRoot();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The hooks run after vb is set, so each one can read the binding. If inflation
            // failed, they still run with vb null.
            initRefresh();
            initRecyclerView();
            initView();
            initData();
            initClick();
        }
        return contentView;
    }

    public void clearFragments() {
        FragmentManager fm = getChildFragmentManager();
        if (fm != null && fm.getFragments() != null
                && fm.getFragments().size() > 0) {
            // All child fragments are removed in one transaction. commit is asynchronous, so the
            // fragments are still listed right after this returns.
            FragmentTransaction trans = fm.beginTransaction();
            for (Fragment fg : fm.getFragments()) {
                trans.remove(fg);
            }
            trans.commit();
        }
    }

    public void lazyLoadData() {
    }

    public void visibleHint() {
    }

    /**
     * Wraps the given layout together with the shared empty-data view.
     */
    public StateLayoutManager initStatusLayout(int layoutId) {
        return StateLayoutManager.newBuilder(mContext)
                .contentView(layoutId)
                .emptyDataView(R.layout.custom_empty_view)
                .build();
    }

    private void lazyLoad() {
        // On a first show, onViewCreated calls lazyLoadData once and sets isInited to false, while
        // userVisibleData waits because isUIVisible is false. onResume then sets isUIVisible,
        // skips lazyLoadData and runs userVisibleData. Each later resume runs only
        // userVisibleData.
        if (isViewCreated && isInited) {
            lazyLoadData();
            isInited = false;
        }
        userVisibleLoad();
    }

    private void userVisibleLoad() {
        if (isViewCreated && isUIVisible) {
            userVisibleData();
            isUIVisible = false;
        }
    }

    public void userVisibleData() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
        userVisibleLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        isUIVisible = true;
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissLoading();
        // Resetting isInited makes lazyLoadData run again when the view is recreated, for example
        // on return from the back stack.
        isInited = true;
        contentView = null;
        vb = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isInited = true;
        contentView = null;
        if (mInjectPresenters != null) {
            // Each presenter is detached before the list is dropped.
            for (BasePresenter basePresenter : mInjectPresenters) {
                basePresenter.detachView();
            }
            mInjectPresenters.clear();
            this.mInjectPresenters = null;
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Empty defaults; subclasses override only the steps they need.
     */
    public void initRefresh() {

    }

    public void initRecyclerView() {

    }

    public void initView() {
    }

    public void initData() {
    }

    public void initClick() {
    }

    /**
     * 接收EventBus事件，子类按需重写
     */
    @Subscribe
    public void onEventMainThread(HomeInfo something) {

    }
}
