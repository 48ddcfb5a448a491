/*
 * Builds and shows a single-choice dialog listing English, Hindi and Tamil, each named in its own
 * language, with the saved choice preselected. A confirmed selection stores the language code and
 * recreates the activity in that locale. When mandatory is true, the dialog cannot be dismissed
 * with back or by touching outside it.
 */
package com.cyberix.mconnect.dialog;

import android.app.Activity;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.Constant;
import com.cyberix.mconnect.Utility.LocaleManager;
import com.cyberix.mconnect.Utility.SharedPrefsManager;

import java.util.Arrays;
import java.util.Locale;

/**
 * Lets the user choose the app language. The choice is saved under "select_language" and the
 * screen is rebuilt in that language.
 */
public class LocalizeDialog {

    /**
     * The order matters: each code's index here is both its row in the dialog and the preselected
     * index.
     */
    private static final String[] LANGUAGES = {Constant.LANGUAGE.ENGLISH, Constant.LANGUAGE.HINDI,
            Constant.LANGUAGE.TAMIL};

    public LocalizeDialog(final Activity activity, boolean mandatory) {
        String[] names = new String[LANGUAGES.length];
        for (int i = 0; i < LANGUAGES.length; i++) {
            Locale locale = new Locale(LANGUAGES[i]);
            // Naming each language in its own locale shows Hindi in its own script rather than in
            // the app's current language.
            names[i] = locale.getDisplayLanguage(locale);
        }
        // If the stored code is not in LANGUAGES, indexOf returns -1 and no row is preselected.
        String current = SharedPrefsManager.getString(Constant.SELECT_LANGAUAGE, Constant.LANGUAGE.ENGLISH);
        new MaterialDialog.Builder(activity)
                .title(R.string.header_selectlang)
                .titleColor(activity.getResources().getColor(R.color.baseOrangeColor))
                .typeface("omnes-regular-webfont.ttf", "omnes-regular-webfont.ttf")
                .items((CharSequence[]) names)
                .itemsCallbackSingleChoice(Arrays.asList(LANGUAGES).indexOf(current),
                        new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // The index is -1 when no row is chosen, and then nothing is
                                // saved. Returning true accepts the selection.
                                if (which >= 0) {
                                    SharedPrefsManager.putString(Constant.SELECT_LANGAUAGE, LANGUAGES[which]);
                                    LocaleManager.setLangRecreate(LANGUAGES[which], activity);
                                }
                                return true;
                            }
                        })
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .cancelable(!mandatory)
                .show();
    }
}
