package com.cyberix.mconnect.Utility;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Applies the language saved under "select_language" (a two-letter code, see Constant.LANGUAGE).
 */
public class LocaleManager {

    /**
     * Sets the language on the activity and recreates it, but only when the language differs
     * from the one in use, so callers may call it on every screen build.
     */
    public static void setLangRecreate(String language, Activity activity) {
        if (TextUtils.isEmpty(language) || activity == null
                || language.equals(activity.getResources().getConfiguration().locale.getLanguage())) {
            return;
        }
        setLocale(activity, language);
        activity.recreate();
    }

    /**
     * Sets the language on the context's and the application's resources without recreating.
     */
    public static void setLocale(Context context, String language) {
        if (TextUtils.isEmpty(language)) {
            return;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        update(context.getResources(), locale);
        update(context.getApplicationContext().getResources(), locale);
    }

    private static void update(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
