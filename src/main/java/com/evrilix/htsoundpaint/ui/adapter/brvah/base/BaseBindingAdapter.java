/*
 * Adapts BRVAH's quick adapter to view bindings. The binding class is read by reflection from the
 * subclass's second generic argument, and each item view is created by calling that class's static
 * `inflate`. Holders are BaseBindingHolder instances, and the untyped `convert` overloads cast
 * them before forwarding to the typed hooks that subclasses implement.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import androidx.viewbinding.ViewBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class BaseBindingAdapter<T, VB extends ViewBinding> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Stays null when the direct superclass is not parameterized.
     */
    private Class<?> vbClass;

    public BaseBindingAdapter(int layoutResId) {
        super(layoutResId);
        this.initVBClass();
    }

    // Resolves the binding class from the second type argument of the subclass
    private void initVBClass() {
        // Only the direct superclass is read. For ResourceRectangleAdapter<T> extends
        // BaseBindingAdapter<T, RecyItemCollectBookBinding>, index 1 yields
        // RecyItemCollectBookBinding.
        Type genType = this.getClass().getGenericSuperclass();
        if (genType instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) genType;
            this.vbClass = (Class) parameterizedType.getActualTypeArguments()[1];
        }
    }

    @Override
    public void convert(BaseViewHolder holder, T t) {
        if (holder instanceof BaseBindingHolder) {
            this.convert((BaseBindingHolder) holder, t);
        }
    }

    public abstract void convert(BaseBindingHolder<VB> holder, T item);

    public VB getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        ViewBinding binding = null;

        try {
            Method inflate = this.vbClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, Boolean.TYPE);
            // The receiver is null because `inflate` is static. Passing false lets RecyclerView
            // attach the item view itself.
            Object invoke = inflate.invoke(null, inflater, parent, false);
            binding = (ViewBinding) invoke;
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // On failure the result is null, and BaseBindingHolder then fails when it calls
            // `getRoot()`.
            e.printStackTrace();
        }

        return (VB) binding;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The item layout comes from the binding class rather than from the layout id passed to
        // the constructor.
        return new BaseBindingHolder(this.getViewBinding(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void convert(BaseViewHolder helper, T item, List<?> payloads) {
        if (helper instanceof BaseBindingHolder) {
            this.convert((BaseBindingHolder) helper, item, payloads);
        }
    }

    /**
     * Empty by default; subclasses override it to apply partial payload updates.
     */
    public void convert(BaseBindingHolder<VB> helper, T item, List<?> payloads) {
    }
}
