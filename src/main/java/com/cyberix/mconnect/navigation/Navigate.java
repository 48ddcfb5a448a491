/*
 * Handles screen changes in two groups of helpers. The activity helpers build an Intent for a
 * target class, attach an optional string under DATA or a caller key, set task flags and start it,
 * often finishing the caller. The fragment helpers act on the support FragmentManager of a
 * FragmentActivity: they add when the manager holds no fragments and otherwise replace, reusing a
 * hidden fragment of the same class where one exists. A non-empty tag also names the back-stack
 * entry, which getActiveFragment later looks up, and several helpers log the whole back stack
 * after committing.
 */
package com.cyberix.mconnect.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.activity.prelogin.Login;
import com.cyberix.mconnect.activity.prelogin.Splash;
import com.cyberix.mconnect.fragments.BaseFragment;
import com.cyberix.mconnect.fragments.BranchLocatorMapView;
import com.cyberix.mconnect.fragments.DashboardContent;

public class Navigate {

    /**
     * Default extra key for the activity helpers, and the argument key getFragmentData reads.
     */
    public static final String DATA = "data";

    public static void toActivity(Activity context, Class<?> toActivity, String data) {

        Intent intent = new Intent(context, toActivity);

        // Null and empty data are both skipped, so the target sees no DATA extra rather than an
        // empty one; only the length is logged.
        if (data != null && !data.equals("")) {
            CustomLogger.error("Data toActivity " + data.length() + " characters");

            intent.putExtra(Navigate.DATA, "" + data);
        }
        context.startActivity(intent);
    }

    public static void toActivityNoHistory(Activity context, Class<?> toActivity,
                                           String data) {

        Intent intent = new Intent(context, toActivity);
        // ORing keeps any flags already on the Intent; NO_HISTORY keeps the started activity out
        // of the history stack once the user leaves it.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
        if (data != null && !data.equals("")) {

            intent.putExtra(Navigate.DATA, "" + data);

        }

        context.startActivity(intent);

    }

    public static void toNewTaskActivity(Activity context, Class<?> toActivity, String data) {
        Intent taskIntent = new Intent(context, toActivity);
        // CLEAR_TASK takes effect only together with NEW_TASK: the existing task is cleared and
        // the target becomes its root, then the caller is finished.
        taskIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        taskIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (data != null && !data.equals("")) {
            taskIntent.putExtra(Navigate.DATA, "" + data);
        }
        context.startActivity(taskIntent);
        context.finish();

    }

    public static void toNewTaskActivity(Activity context, Class<?> toActivity,
                                         String data, String key, String data1) {
        Intent taskIntent = new Intent(context, toActivity);
        taskIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        taskIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // TextUtils.isEmpty treats null and "" alike; data goes under the caller's key while data1
        // goes under DATA.
        if (!TextUtils.isEmpty(data)) {
            taskIntent.putExtra(key, "" + data);
        }
        if (!TextUtils.isEmpty(data1)) {
            taskIntent.putExtra(Navigate.DATA, "" + data1);
        }
        context.startActivity(taskIntent);
        context.finish();
    }

    public static void backActivity(Activity context) {
        context.finish();
    }

    public static void logout(Activity context) {
        try {
            boolean isLoginClass = context instanceof Login;
            // CLEAR_TOP returns to an existing Splash by finishing everything above it; failures
            // are only printed.
            Intent intent = new Intent(context, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            context.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getIntentData(Activity activity) {
        // Returns null when the Intent has no DATA extra; "" comes back only when reading it
        // throws.
        try {
            return activity.getIntent().getStringExtra(DATA);
        } catch (Exception e) {
            CustomLogger.error(activity, " " + e.getMessage());
        }
        return "";
    }

    public static void toActivityReorderToFront(Activity context,
                                                Class<?> toActivity, String data) {

        Intent intent = new Intent(context, toActivity);
        // CLEAR_TOP finishes activities above an existing instance of the target in the task, and
        // the caller is finished as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (data != null && !data.equals("")) {
            intent.putExtra(Navigate.DATA, "" + data);
        }
        context.startActivity(intent);
        context.finish();
    }

    public static void toFragment(Activity context, BaseFragment f,
                                  int layoutFrameId, String tag) {

        FragmentManager fm = ((FragmentActivity) context)
                .getSupportFragmentManager();


        // With no fragments yet there is nothing to replace, so the fragment is added instead.
        if (fm.getFragments() == null || fm.getFragments().size() == 0) {

            addFragment(context, f, layoutFrameId, tag);

            return;

        }

        BaseFragment baseFragment = null;

        // A hidden fragment of the same class is preferred over f; when f has arguments they are
        // moved to it, and if setArguments throws, the error is logged and the new f is used.
        baseFragment = fragmentFromStack(context, f, fm);

        Bundle args = new Bundle();
        if (f.getArguments() != null) {

            args = f.getArguments();

            if (baseFragment != null) {

                try {

                    baseFragment.setArguments(args);

                    if (baseFragment != null) {

                        f = baseFragment;
                    }

                } catch (Exception e) {
                    CustomLogger.error(context, e.getMessage());
                }
            }

        } else {
            if (baseFragment != null) {

                f = baseFragment;

            }
        }


        FragmentTransaction ft = fm.beginTransaction();

        ft.replace(layoutFrameId, f, fragTag(f, tag));

        // tag must not be null; "" commits without a back-stack entry, so Back will not undo this
        // replace.
        if (!tag.equals("")) {
            ft.addToBackStack(tag);
        }

        ft.commit();

        fragDetail(context);

    }

    private static String fragTag(BaseFragment f, String tag) {
        // An existing fragment keeps its own tag, so a reused one is not renamed; a new fragment
        // takes the given tag.
        return f.getTag() != null ? f.getTag() : tag;
    }

    public static void toDashboard(Activity context) {
        // Pops the top back-stack entry first, synchronously, so the Dashboard replace runs on the
        // popped state.
        removeFragFromStack(context);
        toFragment(context, new DashboardContent(), R.id.fragContent, "stack");
    }

    public static void toDashboardDrawdown(Activity context) {
        removeFragFromStack(context);
        toFragment(context, new DashboardContent(), R.id.fragContent, "stack");

    }

    public static String getFragmentData(BaseFragment fragment) {
        // Expects an arguments Bundle on the fragment; the DATA string is null if it was never
        // put.
        Bundle args = fragment.getArguments();
        return args.getString(DATA);
    }

    public static BaseFragment setFragmentData(BaseFragment baseFragment) {
        return baseFragment;
    }

    public static void toBranchLocatorFragment(Activity context, BaseFragment f,
                                               int layoutFrameId, String tag) {

        FragmentManager fm = ((FragmentActivity) context)
                .getSupportFragmentManager();

        if (fm.getFragments() == null || fm.getFragments().size() == 0) {

            addFragment(context, f, layoutFrameId, tag);

            return;

        }
        // Only BranchLocatorMapView replaces the container, untagged; any other fragment is added
        // over what is there.
        if (f instanceof BranchLocatorMapView) {
            FragmentTransaction ft = fm.beginTransaction();

            ft.replace(layoutFrameId, f);

            if (!tag.equals("")) {
                ft.addToBackStack(tag);
            }

            ft.commit();

            fragDetail(context);

        } else {

            addFragment(context, f, layoutFrameId, tag);

        }

    }

    public static void toFragmentAnimation(Activity context, BaseFragment f,
                                           int layoutFrameId, String tag, int animationType) {


        FragmentManager fm = ((FragmentActivity) context)
                .getSupportFragmentManager();
        BaseFragment baseFragment = null;
        baseFragment = fragmentFromStack(context, f, fm);
        if (baseFragment != null) {

            f = baseFragment;

        }
        // Custom animations apply to operations added after them, so they are set before replace;
        // any other animationType means no animation. This path has no empty-manager check and
        // moves no arguments to a reused fragment.
        FragmentTransaction ft = fm.beginTransaction();
        if (animationType == Animation.TRANSACTION_LEFT) {
            ft.setCustomAnimations(R.anim.left_in, R.anim.left_out);
        } else if (animationType == Animation.TRANSACTION_RIGHT) {
            ft.setCustomAnimations(R.anim.right_in, R.anim.right_out);
        }
        ft.replace(layoutFrameId, f);

        if (!tag.equals("")) {
            ft.addToBackStack(tag);
        }

        ft.commit();

        fragDetail(context);
    }

    private static BaseFragment fragmentFromStack(Activity context, BaseFragment f,
                                                  FragmentManager fm) {
        try {
            // Returns the first fragment whose class name equals that of f and that is not
            // visible. A fragment that is not a BaseFragment makes the cast throw, which ends the
            // search with null even if a match follows.
            for (int i = 0; i < fm.getFragments().size(); i++) {

                BaseFragment frag = (BaseFragment) fm.getFragments().get(i);

                if ((f.getClass().getName()).equals(frag.getClass().getName())
                        && !(fm.getFragments().get(i)).isVisible()) {

                    return frag;

                }

            }

        } catch (Exception e) {
            CustomLogger.error(context, e.getMessage());
        }

        return null;
    }

    public static void addFragment(Activity context, BaseFragment f,
                                   int layoutFrameId, String tag) {

        FragmentManager fm = ((FragmentActivity) context)
                .getSupportFragmentManager();

        FragmentTransaction ft = fm.beginTransaction();

        // add stacks f over fragments already in the container instead of removing them.
        ft.add(layoutFrameId, f, fragTag(f, tag));

        if (!tag.equals("")) {
            ft.addToBackStack(tag);
        }

        ft.commit();

        fragDetail(context);

    }

    public static Fragment getActiveFragment(Activity context) {
        FragmentManager fragmentManager = ((FragmentActivity) context)
                .getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() == 0) {
            return null;
        }
        // Looks up the fragment by the name of the top back-stack entry, which works only when
        // that name equals a fragment tag; otherwise null is returned.
        String tag = fragmentManager.getBackStackEntryAt(
                fragmentManager.getBackStackEntryCount() - 1).getName();
        Log.i("android", "tag is " + tag);
        return fragmentManager.findFragmentByTag(tag);
    }

    public static void replaceFragment(Activity context, BaseFragment f,
                                       int layoutFrameId, String tag) {

        FragmentManager fm = ((FragmentActivity) context)
                .getSupportFragmentManager();

        FragmentTransaction ft = fm.beginTransaction();

        if (fm.getFragments() == null || fm.getFragments().size() == 0) {

            addFragment(context, f, layoutFrameId, tag);

            return;

        }

        // The fragment is tagged but no back-stack entry is added, and the back stack is not
        // logged.
        ft.replace(layoutFrameId, f, tag);

        ft.commit();
    }

    private static void fragDetail(Activity context) {

        FragmentManager fm = ((FragmentActivity) context)
                .getSupportFragmentManager();

        // Logs every back-stack entry name, bottom first, at error level.
        for (int entry = 0; entry < fm.getBackStackEntryCount(); entry++) {
            CustomLogger.error(context, fm.getBackStackEntryAt(entry).getName());
        }

    }

    public static void removeFragFromStack(Activity context) {

        try {

            FragmentManager manager = ((FragmentActivity) context)
                    .getSupportFragmentManager();

            if (manager.getBackStackEntryCount() > 0) {

                // Pops at most one entry; exceptions, such as a pop after state has been saved,
                // are logged instead of thrown.
                manager.popBackStackImmediate();

            }

        } catch (Exception e) {

            CustomLogger.error(context, e.getMessage());

        }

    }

    public interface Animation {
        int TRANSACTION_RIGHT = 1;
        int TRANSACTION_LEFT = 2;
    }
}
