/*
 * Wraps the app's default SharedPreferences in static getters and setters, and stores objects and
 * lists as Gson JSON strings. init must run first, since every method reads the static preferences
 * and Gson fields it sets. The typed setters write with commit, so they block until the write ends
 * and report whether it succeeded; the JSON setters go through the String setter and drop that
 * result.
 */
package com.evrilix.htsoundpaint.util;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.List;
import java.util.Set;

import com.google.gson.Gson;

public class PreferenceUtil {

    /**
     * Null until init runs, so any get or set before then throws.
     */
    private static SharedPreferences mPreferences;

    private static Gson mGson;

    private PreferenceUtil() {
        // To prevent someone from accidentally instantiating the class,
        // give it an empty constructor.
    }

    public static void init(Application context, Gson gson) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        PreferenceUtil.mGson = gson;
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public static long getLong(String key) {
        return getLong(key, 0);
    }

    public static long getLong(String key, long defaultValue) {
        return mPreferences.getLong(key, defaultValue);
    }

    /**
     * Defaults to null when the key is absent, which getObject then parses to a null object.
     */
    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    /**
     * Returns null when the key is missing or the stored text cannot be parsed into clz; parse
     * errors are printed, not thrown.
     */
    public static <T> T getObject(String key, Class<T> clz) {
        T obj = null;
        try {
            String value = getString(key);
            obj = mGson.fromJson(value, clz);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return obj;
    }

    /**
     * Returns null, not an empty set, when the key is absent.
     */
    public static Set<String> getStringSet(String key) {
        return mPreferences.getStringSet(key, null);
    }

    /**
     * commit writes synchronously; the returned flag is false if the write failed.
     */
    public static boolean set(String key, boolean value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean set(String key, int value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean set(String key, long value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public static boolean set(String key, String value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public static boolean set(String key, Set<String> value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putStringSet(key, value);
        return editor.commit();
    }

    /**
     * A String argument binds to the String overload at compile time, so only other types are
     * serialized here; nothing is written if Gson throws.
     */
    public static void set(String key, Object value) {
        try {
            String stringJsonData = mGson.toJson(value);
            set(key, stringJsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stored as one JSON array string under the key, replacing any earlier value.
     */
    public static <T> void set(String key, List<T> value) {
        try {
            String stringJsonData = mGson.toJson(value);
            set(key, stringJsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
