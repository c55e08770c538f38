/*
 * Adds view bindings to BRVAH's section adapter. Normal rows are inflated by reflection through
 * the binding class named as the subclass's second generic argument. Header rows are left to the
 * base class. The untyped `convert` forwards only binding holders to the typed hook.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.JSectionEntity;

public abstract class BaseBindingSectionAdapter<T extends JSectionEntity, VB extends androidx.viewbinding.ViewBinding> extends BaseSectionQuickAdapter<T, BaseViewHolder> {
    private Class<?> vbClass;

    public BaseBindingSectionAdapter(int layoutResId, int sectionHeadResId) {
        // The header layout goes to the super constructor. The normal item layout is set
        // afterwards with `setNormalLayout`.
        super(sectionHeadResId);
        this.setNormalLayout(layoutResId);
        this.initVBClass();
    }

    // Resolves the binding class from the second type argument of the subclass
    private void initVBClass() {
        // Reads only the direct superclass, so index 1 must be a concrete binding class there.
        Type genType = this.getClass().getGenericSuperclass();
        if (genType instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) genType;
            this.vbClass = (Class) parameterizedType.getActualTypeArguments()[1];
        }
    }

    public abstract void convert(BaseBindingHolder<VB> holder, T item);

    public VB getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        androidx.viewbinding.ViewBinding binding = null;
        try {
            Method inflate = this.vbClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, Boolean.TYPE);
            Object invoke = inflate.invoke(null, inflater, parent, false);
            binding = (androidx.viewbinding.ViewBinding) invoke;
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Returns null on failure, which makes the BaseBindingHolder constructor fail on
            // `getRoot()`.
            e.printStackTrace();
        }

        return (VB) binding;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Holders for view type -99 come from BaseSectionQuickAdapter as plain BaseViewHolders;
        // every other type is inflated through the binding.
        if (viewType == -99) {
            return super.onCreateDefViewHolder(parent, viewType);
        }
        return new BaseBindingHolder(this.getViewBinding(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
        // Holders for view type -99 are not BaseBindingHolders, so only normal rows reach the
        // typed `convert`.
        if (helper instanceof BaseBindingHolder) {
            this.convert((BaseBindingHolder) helper, item);
        }
    }
}
