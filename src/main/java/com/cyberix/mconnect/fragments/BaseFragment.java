/*
 * Base for the app's screens. A subclass's onCreateView calls onCreateFragmentView, which inflates
 * the layout, injects the helper, service and typeface fields through the application's component,
 * applies fonts, calls the subclass's initialize and sets the header text. onDestroyView then
 * unbinds views and calls the onDestroyFragment hook, onStart and onDestroy open and close an
 * analytics session, and onResume reports the screen under getFragName. backPressBtn pops the back
 * stack, or on the dashboard with an empty stack builds an exit-confirmation dialog.
 */
package com.cyberix.mconnect.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.flurry.android.FlurryAgent;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.LocaleManager;
import com.cyberix.mconnect.Utility.SharedPrefsManager;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.activity.postlogin.Dashboard;
import com.cyberix.mconnect.dagger.DIImplementor;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.dialog.MessageDialog;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment implements DIImplementor {

    public static final String FRAGMENT_STACK = "stack";
    @Inject
    public HelperImplementation helper;
    @Inject
    public ServiceDetail serviceDetail;
    @Inject
    public ServiceRequest serviceCall;
    @Inject
    public UbuntuTypeFace ubuntuTypeFace;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup view, Bundle savedInstanceState) {
        return super.onCreateView(inflater, view, savedInstanceState);
    }

    abstract public void initialize(View view);

    /**
     * Injection must come before initialize because subclasses read helper and serviceCall there.
     * An exception anywhere in the try is logged and skips the later steps, and null is returned
     * if inflation itself failed. The stored language is applied afterwards whether or not the try
     * succeeded.
     */
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutRes, String headerText) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = null;

        try {
            view = inflater.inflate(layoutRes, container, false);
            ((ApplicationClass) getActivity().getApplication()).getComponent().inject(this);


            ubuntuTypeFace.overrideFonts(getActivity(), view, "");
            initialize(view);
            setHeaderText(view, headerText);
        } catch (Exception exception) {
            CustomLogger.error(getActivity(), "onCreateFragmentView " + exception.getMessage() + " \n ");
        }
        LocaleManager.setLangRecreate(SharedPrefsManager.getString("select_language", ""), getActivity());
        return view;
    }

    /**
     * Requests one inclusive pop back to the entry tagged fragTag for each entry now on the stack;
     * an empty stack requests none.
     */
    public void resetFragmentStack(String fragTag) {
        FragmentManager manager = getFragmentManager();

        String name = fragTag;

        for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
            manager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Arguments must be set; with none, getArguments() is null and this throws.
     */
    String getData(String key) {
        return getArguments().getString(key);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown, and a failure in unbinding or in the subclass hook is
        // logged instead of thrown.
        try {
            ButterKnife.unbind(this);
            onDestroyFragment();
        } catch (Exception e) {
            CustomLogger.error(e.getMessage());
        }
    }

    abstract void onDestroyFragment();

    @Override
    public void onStart() {
        super.onStart();
        Context mContext = getActivity();
        // Each start builds the Flurry agent, opens a session and logs an event named by the
        // concrete class, e.g. com.cyberix.mconnect.fragments.BranchLocator.
        new FlurryAgent.Builder().build(mContext, "YOUR_FLURRY_API_KEY");
        FlurryAgent.onStartSession(mContext);
        FlurryAgent.logEvent(getClass().getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FlurryAgent.onEndSession(getActivity());
    }

    public void backPressBtn() {
        FragmentManager fragmentManager = getFragmentManager();
        try {
            // When the stack has entries, the top one is popped at once. The dialog path applies
            // only when the stack is empty and the host is the Dashboard; its updated callback
            // finishes the activity and updateFail does nothing.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
            } else {
                if (getActivity() instanceof Dashboard) {
                    MessageDialog alertDialog = new MessageDialog(getActivity(), new UpdateDetailImplementr() {
                        @Override
                        public void updated(String title, String msg, boolean falg) {
                            getActivity().finish();
                        }

                        @Override
                        public void updateFail(String msg) {

                        }
                    }, getString(R.string.comfirm_exit).toUpperCase(), getString(R.string.want_to_exit));

                }
            }
        } catch (Exception e) {
            CustomLogger.error(getActivity(), "backPressBtn " + e.getMessage());
        }

    }

    @Override
    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    public void setHeaderText(View view, String text) {
        try {
            // A layout without txtHeaderContent yields null here, and the exception that follows
            // is logged.
            TextView txtHead = (TextView) view.findViewById(R.id.txtHeaderContent);
            txtHead.setText(text);
        } catch (Exception e) {
            CustomLogger.error(getActivity(), e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the subclass's name, so setFragName must have run before the fragment resumes.
        try {
            ((ApplicationClass) getActivity().getApplicationContext()).trackScreenView(getFragName());
        } catch (Exception e) {
            CustomLogger.error("Fragment Analytics Issue " + e.getMessage());
        }
    }

    abstract void setFragName(String fName);

    abstract String getFragName();

}
