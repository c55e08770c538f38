/*
 * Provides the view-binding counterpart of a BRVAH item provider for multi-type lists. A new
 * holder is built for each created view by reflecting the binding class out of the subclass's
 * second generic argument and calling its static `inflate`. The untyped `convert` casts the holder
 * and forwards it to the typed hook.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.util.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingItemProvider<T, VB extends ViewBinding> extends com.chad.library.adapter.base.provider.BaseItemProvider<T> {
    private static final String TAG = "BaseBindingItemProvider";

    @Override
    public void convert(BaseViewHolder holder, T t) {
        if (holder instanceof BaseBindingHolder) {
            this.convert((BaseBindingHolder) holder, t);
        }
    }

    public abstract void convert(BaseBindingHolder<VB> holder, T t);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding class is resolved again on every holder creation rather than cached.
        // `getMethod` finds only public methods.
        Type genType = this.getClass().getGenericSuperclass();
        if (genType instanceof ParameterizedType) {
            ParameterizedType type = (ParameterizedType) genType;
            Class vbClass = (Class) type.getActualTypeArguments()[1];

            try {
                Method inflate = vbClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, Boolean.TYPE);
                Object invoke = inflate.invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
                // Passing false leaves attaching the view to RecyclerView.
                return new BaseBindingHolder((ViewBinding) invoke);

            } catch (NoSuchMethodException e) {
                LogUtil.e("BaseBindingItemProvider", "找不到inflater方法:" + e);
            } catch (IllegalAccessException | InvocationTargetException e) {
                LogUtil.e("BaseBindingItemProvider", "反射失败:" + e);
            }
        }
        // Returned when the superclass is not parameterized or reflection fails; reflection
        // failures are logged first.
        return null;
    }
}
