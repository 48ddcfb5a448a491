/*
 * Gives static access to the app's default SharedPreferences, fetched on every call from
 * ApplicationClass.getContext(), which must therefore be ready before first use. Every write opens
 * its own editor and uses commit, which writes to disk synchronously on the calling thread; its
 * boolean result is ignored. Getters return the default when the key is missing.
 */
package com.cyberix.mconnect.Utility;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyberix.mconnect.service.ApplicationClass;

import java.util.HashSet;
import java.util.Set;

public class SharedPrefsManager {

    /**
     * Clears every key in the default preferences file, including keys written by code outside
     * this class.
     */
    public static void clerAllData() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getContext());
        prefs.edit().clear().commit();
    }

    public static void putInt(String key, int value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);

        editor.commit();
    }

    /**
     * As with the other typed getters, a key stored under a different type makes SharedPreferences
     * throw ClassCastException instead of returning the default.
     */
    public static int getInt(String key, int defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getContext());
        return prefs.getInt(key, defaultValue);
    }


    public static void putLong(String key, long value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);

        editor.commit();
    }

    public static long getLong(String key, long defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getContext());

        return prefs.getLong(key, defaultValue);
    }


    public static void putBoolean(String key, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);

        editor.commit();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getContext());
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * A missing key starts from an empty set. Adding a value that is already present leaves the
     * set unchanged but still commits.
     */
    public static void addToStringSet(String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getContext());
        SharedPreferences.Editor editor = prefs.edit();
        // Copy: the set returned by SharedPreferences must not be modified in place
        Set<String> stringarray = new HashSet<String>(getStringSet(key, null));
        stringarray.add(value);
        editor.putStringSet(key, stringarray);
        editor.commit();
    }

    /**
     * The second parameter is ignored. A missing key returns a fresh empty HashSet, never null.
     */
    public static Set<String> getStringSet(String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getContext());
        return prefs.getStringSet(key, new HashSet<String>());
    }

    public static void putString(String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);

        editor.commit();
    }

    public static String getString(String key, String defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getContext());
        return prefs.getString(key, defaultValue);
    }

    /**
     * defaultValue is ignored, and the key is removed whatever type its value has.
     */
    public static void removeString(String key, String defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getContext());
        prefs.edit().remove(key).commit();
    }

    /**
     * True for a key of any stored type, not only strings.
     */
    public static boolean checkString(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getContext());
        if (prefs.contains(key)) {

            return true;
        }
        return false;
    }
}
