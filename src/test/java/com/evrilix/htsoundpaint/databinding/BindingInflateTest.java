/*
 * Loads every class named with a Binding suffix from the folder holding the compiled bindings and
 * calls its static inflate with a themed inflater. Where no one-argument inflate exists, it passes
 * a new FrameLayout as parent instead. Inflation errors are collected as their deepest cause and
 * reported together.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evrilix.htsoundpaint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.evrilix.htsoundpaint.host.AppRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** Every screen's binding finds the views it binds in its layout: each binding class inflates its layout. */
@RunWith(AppRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        File dir = new File(ActivitySplashBinding.class.getResource("ActivitySplashBinding.class").toURI()).getParentFile();
        // The AppTheme wrapper lets theme attributes in the layouts resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> binding = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            try {
                try {
                    binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    // Bindings without a parentless inflate need a parent to inflate into.
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class);
                    inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()));
                }
                inflated++;
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                // Stops at a cause that refers to itself, so the walk cannot loop forever.
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // A scan that found few classes would pass the empty-failures check unnoticed, so a floor
        // of 500 is also required.
        assertTrue(inflated > 500);
    }
}
