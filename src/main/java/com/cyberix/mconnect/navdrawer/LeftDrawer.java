/*
 * Builds and drives the app's left navigation drawer. The constructor injects its dependencies,
 * reads a cached account-info response, sorts the accounts into four flags and installs an
 * ExpandableListAdapter filled from the matching Utils drawer data set. Listeners attached by
 * setExpandableAdapter send clicks on groups without children to showFragment and clicks on
 * children to childClick; both match the clicked title against localized string resources, then
 * replace the fragment in R.id.fragContent, open a dialog or show a toast. The fingerprint dialogs
 * write a SharedPrefsManager entry and then rebuild the list through setAdapter, which reuses the
 * flags set during construction.
 */
package com.cyberix.mconnect.navdrawer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.CustomToast;
import com.cyberix.mconnect.Utility.SharedPrefsManager;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr_new;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.dagger.DIImplementor;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.database.model.Users;
import com.cyberix.mconnect.dialog.LocalizeDialog;
import com.cyberix.mconnect.dialog.ResetPassword;
import com.cyberix.mconnect.dialog.SocialDialog;
import com.cyberix.mconnect.dialog.UpdateContact;
import com.cyberix.mconnect.fragments.AccountInfo;
import com.cyberix.mconnect.fragments.BranchLocator;
import com.cyberix.mconnect.fragments.CreateServiceRequest;
import com.cyberix.mconnect.fragments.DashboardContent;
import com.cyberix.mconnect.fragments.Feedback;
import com.cyberix.mconnect.fragments.FlexiDashboard;
import com.cyberix.mconnect.fragments.FormsAndDocuments;
import com.cyberix.mconnect.fragments.MyDocuments;
import com.cyberix.mconnect.fragments.MyLeads;
import com.cyberix.mconnect.fragments.MyProfile;
import com.cyberix.mconnect.fragments.MyServiceRequestHistory;
import com.cyberix.mconnect.fragments.Offers;
import com.cyberix.mconnect.fragments.Payments;
import com.cyberix.mconnect.fragments.SecurityInfo;
import com.cyberix.mconnect.fragments.WebCustomView;
import com.cyberix.mconnect.fragments.WebGeneralView;
import com.cyberix.mconnect.list.adapter.ExpandableListAdapter;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.LeftDrawerBean;
import com.cyberix.mconnect.list.bean.NavigationDrawerHeader;
import com.cyberix.mconnect.list.bean.NavigationDrawerItem;
import com.cyberix.mconnect.list.views.LeftDrawerList;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadLanAccntInfoRes;
import com.cyberix.mconnect.service.gson.PayloadLanUserInfoRes;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.inject.Inject;

/**
 * Supplies the injected collaborators through the DIImplementor accessors at the end of the class.
 * The same instance holds the drawer state for as long as the activity keeps it.
 */
public class LeftDrawer implements DIImplementor {

    Activity activity;
    ExpandableListAdapter expandableListAdapter;
    ExpandableListView expandableListView;
    /**
     * The four flags are set only by calllasdetails and are never cleared. When the adapter is
     * built, the first true flag wins, in this order: isLanAvailable, islasLanAvailable,
     * laslanNotAvailable; if none is true, the non-LAN data is used.
     */
    boolean isLanAvailable = false;
    boolean isLanNotAvailable = false;
    boolean islasLanAvailable = false;
    boolean laslanNotAvailable = false;
    private static final String TAG = LeftDrawer.class.getSimpleName();
    /**
     * Header map currently shown in the drawer, keyed by string. The fingerprint dialogs look up
     * the "fingerprints" key in it, and every adapter rebuild replaces it.
     */
    LinkedHashMap<String, NavigationDrawerHeader> drawerHeaderLinkedHashMap;
    @Inject
    ServiceRequest serviceCalling;
    @Inject
    protected ServiceDetail serviceDetail;
    @Inject
    UbuntuTypeFace ubuntuTypeFace;
    @Inject
    NavDrawer navDrawer;
    @Inject
    HelperImplementation helperImplementation;

    UpdateContact updateContact;
    /**
     * Hold the number or address and its kind ("mobile" or "email") that childClick last passed to
     * UpdateContact.
     */
    String contactValue = "";
    String contactType = "";
    /**
     * Set to "customer_care" when showFragment opens the customer care web page.
     */
    String currentFrg = "";

    /**
     * The order of these steps matters. setActivity must run first because the inject call reads
     * activity.getApplication(). Injection must happen before calllasdetails, which uses
     * getServiceRequest(). The list view must be found before any adapter is set. The activity's
     * content view must already contain lstViewLeftDrawer; otherwise expandableListView is null
     * and calllasdetails fails inside its catch block.
     */
    public LeftDrawer(Activity activity) {
        setActivity(activity);

        ((ApplicationClass) activity.getApplication()).getComponent().inject(this);

        expandableListView = (ExpandableListView) getActivity().findViewById(R.id.lstViewLeftDrawer);
        calllasdetails();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    /**
     * Classifies every account in the cached response and then installs the adapter. The flags
     * accumulate across the loop, and an LAS account with a real LAN sets isLanAvailable back to
     * false, so account order matters. With [LAN "A1", product "HL"] followed by [LAN "B2",
     * product "LAS"], isLanAvailable ends false and islasLanAvailable ends true, which selects
     * getDrawerlasData. With the same two accounts in reverse order, both flags end true and
     * getDrawerData wins.
     */
    private void calllasdetails() {

        PayloadLanAccntInfoRes payloadLanAccntInfoRes;
        // The response comes from the service request's stored results, not from a new network
        // call. If it is absent, reading its accounts throws, the catch below handles it and no
        // adapter is set.
        payloadLanAccntInfoRes = getServiceRequest().getResponse(getServiceDetail().SERVICE_LAN_ACC_INFO, PayloadLanAccntInfoRes.class);
        try {
            for (int i = 0; i < payloadLanAccntInfoRes.getAccountInfoObj().length; i++) {
                // Covers an account with a non-empty LAN other than "NA0" whose product is not
                // "LAS".
                if ((!payloadLanAccntInfoRes.getAccountInfoObj()[i].getLan().equals("") && !(payloadLanAccntInfoRes.getAccountInfoObj()[i].getLan().equals("NA0"))) && (!payloadLanAccntInfoRes.getAccountInfoObj()[i].getProduct_used_for().equals("LAS"))) {
                    isLanAvailable = true;
                    // Calling setExpandableAdapter again on every match only replaces the three
                    // listeners, so repeated calls within the loop do no harm.
                    setExpandableAdapter();
                } else {
                    if (payloadLanAccntInfoRes.getAccountInfoObj()[i].getProduct_used_for().equals("LAS") && (!payloadLanAccntInfoRes.getAccountInfoObj()[i].getLan().equals("")) && (!payloadLanAccntInfoRes.getAccountInfoObj()[i].getLan().equals("NA0"))) {
                        islasLanAvailable = true;
                        isLanAvailable = false;
                        setExpandableAdapter();
                    } else if (payloadLanAccntInfoRes.getAccountInfoObj()[i].getProduct_used_for().equals("LAS") && (payloadLanAccntInfoRes.getAccountInfoObj()[i].getLan().equals("NA0"))) {
                        laslanNotAvailable = true;
                    } else if (payloadLanAccntInfoRes.getAccountInfoObj()[i].getLan().equals("") || (payloadLanAccntInfoRes.getAccountInfoObj()[i].getLan().equals("NA0"))) {
                        isLanNotAvailable = true;
                    }
                }
            }

            // The first two branches need no setExpandableAdapter call here, because their flags
            // are only ever set inside loop branches that already made that call. The last two
            // branches make the call themselves, so every path that installs an adapter also has
            // click listeners.
            if (isLanAvailable) {
                drawerHeaderLinkedHashMap = Utils.getDrawerData(activity);
                expandableListAdapter = new ExpandableListAdapter(activity, drawerHeaderLinkedHashMap);
                expandableListView.setAdapter(expandableListAdapter);
            } else if (islasLanAvailable) {
                drawerHeaderLinkedHashMap = Utils.getDrawerlasData(activity);
                expandableListAdapter = new ExpandableListAdapter(activity, drawerHeaderLinkedHashMap);
                expandableListView.setAdapter(expandableListAdapter);
            } else if (laslanNotAvailable) {
                drawerHeaderLinkedHashMap = Utils.getNonLANLasDrawerData(activity);
                expandableListAdapter = new ExpandableListAdapter(activity, drawerHeaderLinkedHashMap);
                expandableListView.setAdapter(expandableListAdapter);
                setExpandableAdapter();
            } else {
                drawerHeaderLinkedHashMap = Utils.getNonLanDrawerData(activity);
                expandableListAdapter = new ExpandableListAdapter(activity, drawerHeaderLinkedHashMap);
                expandableListView.setAdapter(expandableListAdapter);
                setExpandableAdapter();
            }

        } catch (Exception e) {
            // Any exception ends processing at once, for example a null response, a null account
            // array or a null LAN or product string. Flags already set stay set, and no adapter is
            // installed if the failure happened inside the loop.
            e.getMessage();
            e.printStackTrace();
        }


    }

    /**
     * Builds drawer rows from parallel arrays, pairing each title with the icon string at the same
     * index. The LAS arrays are chosen when islasLanAvailable is set; they insert the securities
     * entry at index 3, which shifts every later title.
     */
    private void implement() {
        String option[] = {activity.getString(R.string.header_dashboard), activity.getString(R.string.header_myprofile), activity.getString(R.string.header_my_accnts), activity.getString(R.string.header_mydoc), activity.getString(R.string.offers), activity.getString(R.string.my_leads), activity.getString(R.string.header_payments), activity.getString(R.string.header_create_sr), activity.getString(R.string.header_my_sr), getActivity().getString(R.string.header_selectlang), activity.getString(R.string.settings), activity.getString(R.string.feedback), activity.getString(R.string.faq_text), activity.getString(R.string.terms_of_use), activity.getString(R.string.log)};
        String ico[] = {getActivity().getString(R.string.icon_dashboard_cube), getActivity().getString(R.string.icon_user), getActivity().getString(R.string.icon_briefcase), getActivity().getString(R.string.icon_file), getActivity().getString(R.string.icon_offers), getActivity().getString(R.string.icon_offers), getActivity().getString(R.string.icon_money), getActivity().getString(R.string.icon_ticket), getActivity().getString(R.string.icon_dashboard_sr_history), getActivity().getString(R.string.icon_change_lang), getActivity().getString(R.string.icon_cogs), getActivity().getString(R.string.icon_survey), getActivity().getString(R.string.icon_faq), getActivity().getString(R.string.icon_general_info), getActivity().getString(R.string.icon_power_off)};

        String optionLas[] = {activity.getString(R.string.header_dashboard), activity.getString(R.string.header_myprofile), activity.getString(R.string.header_my_accnts), activity.getResources().getString(R.string.securities), activity.getString(R.string.header_mydoc), activity.getString(R.string.offers), activity.getString(R.string.my_leads), activity.getString(R.string.header_payments), activity.getString(R.string.header_create_sr), activity.getString(R.string.header_my_sr), getActivity().getString(R.string.header_selectlang), activity.getString(R.string.settings), activity.getString(R.string.feedback), activity.getString(R.string.faq_text), activity.getString(R.string.terms_of_use), activity.getString(R.string.log)};
        String icoLas[] = {getActivity().getString(R.string.icon_dashboard_cube), getActivity().getString(R.string.icon_user), getActivity().getString(R.string.icon_briefcase), getActivity().getString(R.string.icon_file), getActivity().getString(R.string.icon_offers), getActivity().getString(R.string.icon_offers), getActivity().getString(R.string.icon_money), getActivity().getString(R.string.icon_ticket), getActivity().getString(R.string.icon_ticket), getActivity().getString(R.string.icon_dashboard_sr_history), getActivity().getString(R.string.icon_change_lang), getActivity().getString(R.string.icon_cogs), getActivity().getString(R.string.icon_survey), getActivity().getString(R.string.icon_faq), getActivity().getString(R.string.icon_general_info), getActivity().getString(R.string.icon_power_off)};

        ArrayList<BaseListBean> st = new ArrayList<BaseListBean>();
        // The loop count comes from option, so exactly option.length rows are added for either
        // choice.
        for (int i = 0; i < option.length; i++) {
            if (islasLanAvailable){
                st.add(new LeftDrawerBean(optionLas[i], icoLas[i]));
            } else {
                st.add(new LeftDrawerBean(option[i], ico[i]));
            }

        }

        // Creates a ListAdapter for LeftDrawerList rows. Its click callback does nothing.
        new ListAdapter(LeftDrawerList.class.getName(), activity, st, new ViewClickCallback() {
            @Override
            public void clicked(View view, int position) {

            }
        });

        // Resets the header map to the default LAN drawer data, whatever the flags say.
        drawerHeaderLinkedHashMap = Utils.getDrawerData(activity);
    }

    /**
     * Handles a tap on a child row. The data argument is the child's title, which the child
     * listener upper-cases; every comparison ignores case, so titles match the resources in any
     * case. A title that matches none of the branches does nothing.
     */
    public void childClick(String data){

        if (data.equalsIgnoreCase(getActivity().getString(R.string.privacy_policy_cap))) {

            // The web pages open only when the connectivity check passes; otherwise the user sees
            // a short "feature not available" toast.
            if (((BaseActivity) getActivity()).getServiceRequest().isConnectingToInternet(false)) {
                WebGeneralView webGeneralView = new WebGeneralView();
                Bundle apdata = new Bundle();
                apdata.putString("title", getActivity().getResources().getString(R.string.policies));
                webGeneralView.setArguments(apdata);
                webGeneralView.setmURL("https://www.lender.example/policies/index.aspx");
                // Replaces the content container with the web view, using the same "stack" tag
                // that most drawer screens use.
                Navigate.toFragment(getActivity(), webGeneralView, R.id.fragContent, "stack");
            } else {
                Toast.makeText(activity, getActivity().getString(R.string.message_feature_is_not_available), Toast.LENGTH_SHORT).show();
            }


        } else if (data.equalsIgnoreCase(getActivity().getString(R.string.legal_disclaimer_Cap))) {

            if (((BaseActivity) getActivity()).getServiceRequest().isConnectingToInternet(false)) {
                WebGeneralView webGeneralView = new WebGeneralView();
                Bundle apdata = new Bundle();
                apdata.putString("title", getActivity().getResources().getString(R.string.legal_disc));
                webGeneralView.setArguments(apdata);
                webGeneralView.setmURL("https://lender.example/legal-disclaimers.aspx");
                Navigate.toFragment(getActivity(), webGeneralView, R.id.fragContent, "stack");
            } else {
                Toast.makeText(activity, getActivity().getString(R.string.message_feature_is_not_available), Toast.LENGTH_SHORT).show();
            }


        } else if (data.equalsIgnoreCase(getActivity().getString(R.string.update_mobile))) {
            // contactType is set before the dialog is built so that UpdateContact receives the
            // matching kind. The callbacks passed to it are empty, so a finished update changes
            // nothing in this class.
            contactType = "mobile";
            PayloadLanUserInfoRes payloadLanUserInfoRes;

            // If the stored response is missing or its getter throws, the error is logged and
            // contactValue is reset to "".
            payloadLanUserInfoRes = getServiceRequest().getResponse(getServiceDetail().SERVICE_LAN_USER_INFO, PayloadLanUserInfoRes.class);
            try {
                contactValue = payloadLanUserInfoRes.getMobile();
            } catch (Exception e) {
                contactValue = "";
                CustomLogger.error(getActivity(), e.getMessage());
            }


            updateContact = new UpdateContact(getActivity(), contactValue, contactType, new UpdateDetailImplementr() {
                @Override
                public void updated(String contactValue, String contactType, boolean isResendClicked) {


                }

                @Override
                public void updateFail(String contactType) {
                }
            });

        } else if (data.equalsIgnoreCase(getActivity().getString(R.string.update_email))) {


            contactType = "email";
            PayloadLanUserInfoRes payloadLanUserInfoRes;

            payloadLanUserInfoRes = getServiceRequest().getResponse(getServiceDetail().SERVICE_LAN_USER_INFO, PayloadLanUserInfoRes.class);
            try {
                // If this getter throws, contactValue is not reset and keeps whatever it held
                // before, which is "" or a value from an earlier update dialog.
                contactValue = payloadLanUserInfoRes.getEmail();
            } catch (Exception e) {
                CustomLogger.error(getActivity(), e.getMessage());
            }

            updateContact = new UpdateContact(getActivity(), contactValue, contactType, new UpdateDetailImplementr() {
                @Override
                public void updated(String contactValue, String contactType, boolean isResendClicked) {

                }

                @Override
                public void updateFail(String contactType) {
                }
            });
        } else if (data.equalsIgnoreCase(getActivity().getString(R.string.reset_pin_cap))) {
            try {

                // Takes the first user returned by the database helper. An empty result makes
                // get(0) throw, and the catch below logs it. The null check only guards against a
                // null element.
                Users users = (Users) getDbHelper().getUser(getActivity()).get(0);

                if (users != null) {
                    // Opens the reset dialog with the customer id and the reset-PIN title; the
                    // literal 2 is passed through unchanged.
                    new ResetPassword(users.getCustId(), 2, getActivity().getString(R.string.reset_pin), getActivity(), new UpdateDetailImplementr_new() {

                        @Override
                        public void updated(String firstValue, String secondValue, boolean isFirst, String vale) {

                            // On success, rewrites the stored user record. The id, name, existence
                            // flags and PIN are copied from the loaded user, and the two values
                            // returned by the dialog are placed in their two slots.
                            getDbHelper().updateUser(getActivity(), users.getCustId(), users.getCustName(), firstValue, users.getmPinExist(), users.getPasswordExist(), secondValue, users.getUserPIN());

                        }

                        @Override
                        public void updateFail(String contactType) {

                        }

                        @Override
                        public void updated(String contactValue, String contactType, boolean isResendClicked) {

                        }
                    });
                }
            } catch (Exception e) {


                CustomLogger.error(getActivity(), e.getMessage());
            }


        } else if (data.equalsIgnoreCase(getActivity().getString(R.string.sync_social_account))) {

            // Building SocialDialog is the whole action; this class keeps no reference to it.
            new SocialDialog(getActivity());

        }
    }


    /**
     * Attaches the three list listeners. Callers make sure an adapter is installed, and the click
     * handlers read groups from it at click time. It returns early if the activity is gone, and
     * any exception from the view is printed and ignored.
     */
    private void setExpandableAdapter() {

        try {

            if (getActivity() == null) {
                return;
            }

            if (expandableListView != null) {

                expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

                    // This state belongs to each new listener, so every call to
                    // setExpandableAdapter restarts it at 1. Example: expanding group 0 first
                    // calls collapseGroup(1), which is harmless if group 1 is closed, and records
                    // 0; expanding group 2 next collapses group 0.
                    int previousGroup = 1;

                    @Override
                    public void onGroupExpand(int groupPosition) {

                        // Keep only one group expanded at a time
                        if (previousGroup != -1 && groupPosition != previousGroup) {

                            expandableListView.collapseGroup(previousGroup);
                        }
                        previousGroup = groupPosition;

                    }
                });


                expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                        // Only groups without children navigate. Returning false lets the list run
                        // its default handling, so groups that have children still expand and
                        // collapse normally.
                        if (parent.getExpandableListAdapter().getChildrenCount(groupPosition) == 0) {
                            Log.i("android", "showFragment " + groupPosition);
                            NavigationDrawerHeader nav = (NavigationDrawerHeader) parent.getExpandableListAdapter().getGroup(groupPosition);
                            // The drawer is closed here, and showFragment closes it again before
                            // navigating.
                            getNavDrawer().closeDrawer(3);

                            showFragment(v, groupPosition, nav.getTitle());
                            Log.i("android", "data is clicked");
                        }


                        return false;
                    }
                });

                expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                        // The tapped child is found by its position inside its group header, and
                        // only its title is passed on.
                        NavigationDrawerHeader nav = (NavigationDrawerHeader) parent.getExpandableListAdapter().getGroup(groupPosition);
                        NavigationDrawerItem data = nav.getItem(childPosition);
                        getNavDrawer().closeDrawer(3);
                        childClick(data.getTitle().toUpperCase());

                        return false;
                    }
                });
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
    }

    /**
     * Replaces the adapter with freshly fetched drawer data, using the same priority as
     * calllasdetails(). Any exception is swallowed, and the
     * previous adapter stays.
     */
    private void setAdapter() {
        // Listeners stay attached to the view itself, so replacing the adapter here needs no call
        // to setExpandableAdapter. The drawer data is read again, so anything that changed since
        // construction is picked up.
        try {

            if (isLanAvailable) {
                drawerHeaderLinkedHashMap = Utils.getDrawerData(activity);
                expandableListAdapter = new ExpandableListAdapter(activity, drawerHeaderLinkedHashMap);
                expandableListView.setAdapter(expandableListAdapter);
            } else if (islasLanAvailable) {
                drawerHeaderLinkedHashMap = Utils.getDrawerlasData(activity);
                expandableListAdapter = new ExpandableListAdapter(activity, drawerHeaderLinkedHashMap);
                expandableListView.setAdapter(expandableListAdapter);
            } else if (laslanNotAvailable) {
                drawerHeaderLinkedHashMap = Utils.getNonLANLasDrawerData(activity);
                expandableListAdapter = new ExpandableListAdapter(activity, drawerHeaderLinkedHashMap);
                expandableListView.setAdapter(expandableListAdapter);
            } else {
                drawerHeaderLinkedHashMap = Utils.getNonLanDrawerData(activity);
                expandableListAdapter = new ExpandableListAdapter(activity, drawerHeaderLinkedHashMap);
                expandableListView.setAdapter(expandableListAdapter);
            }
        } catch (Exception ee) {

        }

    }

    /**
     * Navigates for a leaf group title. The current fragment in R.id.fragContent is read first, so
     * a screen of the same class is not pushed a second time.
     */
    private void showFragment(View v, int position, String title) {
        Log.i("android", "showFragment " + position + " " + title);

        Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragContent);


        getNavDrawer().closeDrawer(3);


        // The home and dashboard checks are separate ifs, not part of the else-if chain below. A
        // dashboard tap therefore still runs through the chain, which matches nothing unless two
        // resource strings share the same text.
        if (title.equalsIgnoreCase(getActivity().getString(R.string.header_myhome))) {
            if (!(fragment instanceof DashboardContent)) {
                DashboardContent homeFragment = new DashboardContent();
                Navigate.toFragment(getActivity(), homeFragment, R.id.fragContent, "stack");
            }
        }
        if (title.equalsIgnoreCase(getActivity().getString(R.string.header_dashboard))) {
            if (!(fragment instanceof FlexiDashboard)) {
                FlexiDashboard dashboard = new FlexiDashboard();
                Navigate.toFragment(getActivity(), dashboard, R.id.fragContent, "stack");
            }
        }
        // From here on, only the first matching title acts.
        if (title.equalsIgnoreCase(getActivity().getString(R.string.securities))) {
            if (!(fragment instanceof SecurityInfo)) {
                SecurityInfo securityInfo = new SecurityInfo();
                Navigate.toFragment(getActivity(), securityInfo, R.id.fragContent, "stack");
            }
        } else if (title.equalsIgnoreCase(getActivity().getString(R.string.header_myprofile))) {
            if (!(fragment instanceof MyProfile)) {
                MyProfile myProfi = new MyProfile();
                Navigate.toFragment(getActivity(), myProfi, R.id.fragContent, "stack");
            }
        } else if (title.equalsIgnoreCase(getActivity().getString(R.string.header_my_accnts))) {
            if (!(fragment instanceof AccountInfo)) {
                AccountInfo myAccnt = new AccountInfo();
                Navigate.toFragment(getActivity(), myAccnt, R.id.fragContent, "stack");
            }
        } else if (title.equalsIgnoreCase(getActivity().getString(R.string.header_mydoc))) {
            if (!(fragment instanceof MyDocuments)) {
                MyDocuments myDocuments = new MyDocuments();
                Navigate.toFragment(getActivity(), myDocuments, R.id.fragContent, "stack");
            }
        } else if (title.equalsIgnoreCase(getActivity().getString(R.string.offers))) {
            if (!(fragment instanceof Offers)) {
                Offers offers = new Offers();
                Navigate.toFragment(getActivity(), offers, R.id.fragContent, "stack");
            }
        } else if (title.equalsIgnoreCase(getActivity().getString(R.string.my_leads))) {
            if (!(fragment instanceof MyLeads)) {
                MyLeads myLeads = new MyLeads();
                Navigate.toFragment(getActivity(), myLeads, R.id.fragContent, "stack");
            }
        } else if (title.equalsIgnoreCase(getActivity().getString(R.string.header_payments))) {
            if (!(fragment instanceof Payments)) {
                Payments payments = new Payments();
                Navigate.toFragment(getActivity(), payments, R.id.fragContent, "stack");
            }
        } else if (title.equalsIgnoreCase(getActivity().getString(R.string.header_create_sr))) {
            if (!(fragment instanceof CreateServiceRequest)) {
                CreateServiceRequest cSr = new CreateServiceRequest();
                Navigate.toFragment(getActivity(), cSr, R.id.fragContent, "stack");
            }
        } else if (title.equalsIgnoreCase(getActivity().getString(R.string.header_my_sr))) {
            if (!(fragment instanceof MyServiceRequestHistory)) {
                MyServiceRequestHistory msr = new MyServiceRequestHistory();
                Navigate.toFragment(getActivity(), msr, R.id.fragContent, "stack");
            }

        } else if (title.equalsIgnoreCase(getActivity().getString(R.string.branch_locator_caps))) {

            if (!(fragment instanceof BranchLocator)) {
                BranchLocator locator = new BranchLocator();
                Navigate.toFragment(getActivity(), locator, R.id.fragContent, "stack");
            }

        } else if (title.equalsIgnoreCase(getActivity().getString(R.string.customer_care))) {
            // These two screens compare against Navigate.getActiveFragment rather than the
            // container lookup above, and they use their own back-stack tags instead of "stack".
            if (!(Navigate.getActiveFragment(getActivity()) instanceof WebCustomView)) {
                WebCustomView webCustomView = new WebCustomView();
                webCustomView.setmURL("https://online.lender.example/contact.html");
                Navigate.toFragment(getActivity(), webCustomView, R.id.fragContent, "customer_care");
                currentFrg = "customer_care";
            }


        } else if (title.equalsIgnoreCase(getActivity().getString(R.string.heading_forms_documents_Caps))) {

            if (!(Navigate.getActiveFragment(getActivity()) instanceof FormsAndDocuments)) {
                FormsAndDocuments forms_n_document = new FormsAndDocuments();
                Navigate.toFragment(getActivity(), forms_n_document, R.id.fragContent, "forms");
            }

        } else if (title.equalsIgnoreCase(getActivity().getString(R.string.enable_fingerprints))) {
            // Fingerprint toggles open a confirmation dialog instead of a screen; the drawer
            // rebuild happens in that dialog's callback.
            enableFingerPrint(getActivity().getString(R.string.enablefinger), position);
        } else if (title.equalsIgnoreCase(getActivity().getString(R.string.disable_fingerprints))) {
            disableFingerPrint(getActivity().getString(R.string.disablefinger), position);

        } else if (title.equalsIgnoreCase(getActivity().getString(R.string.settings))) {

            // Settings opens no screen from the drawer

        } else if (title.equalsIgnoreCase(getActivity().getString(R.string.feedback))) {

            if (!(fragment instanceof Feedback)) {
                Feedback fdBack = new Feedback();
                Navigate.toFragment(getActivity(), fdBack, R.id.fragContent, "stack");
            }
        } else if (title.equalsIgnoreCase(getActivity().getString(R.string.faq))) {
            // Same online check and fallback toast as the web pages in childClick.
            if (((BaseActivity) getActivity()).getServiceRequest().isConnectingToInternet(false)) {
                WebGeneralView webGeneralView = new WebGeneralView();
                Bundle apdata = new Bundle();
                apdata.putString("title", getActivity().getResources().getString(R.string.faq_title));
                webGeneralView.setArguments(apdata);
                webGeneralView.setmURL("https://online.lender.example/faq.html");
                Navigate.toFragment(getActivity(), webGeneralView, R.id.fragContent, "stack");
            } else {
                Toast.makeText(activity, getActivity().getString(R.string.message_feature_is_not_available), Toast.LENGTH_SHORT).show();
            }


        } else if (title.equalsIgnoreCase(getActivity().getString(R.string.header_selectlang))) {
            // The false argument is passed to the language dialog unchanged.
            new LocalizeDialog(getActivity(), false);

        } else if (title.equalsIgnoreCase(getActivity().getString(R.string.message_logout))) {
            // Logout asks for confirmation first. Only the positive button calls logout(false);
            // the negative button just closes the dialog.
            new MaterialDialog.Builder(activity)
                    .title(activity.getResources().getString(R.string.logout))
                    .titleColor(activity.getResources().getColor(R.color.baseOrangeColor))
                    .content(activity.getResources().getString(R.string.log_out_message))
                    .positiveText(activity.getResources().getString(R.string.yes))
                    .typeface("omnes-regular-webfont.ttf", "omnes-regular-webfont.ttf")
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            dialog.cancel();
                            getServiceRequest().logout(false);
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                            dialog.cancel();
                        }
                    })
                    .negativeText(activity.getResources().getString(R.string.no)).show();
        }
    }


    /**
     * autoDismiss(false) keeps the dialog open after a button press, so each callback must call
     * cancel itself.
     */
    private void enableFingerPrint(String content, final int position) {
        new MaterialDialog.Builder(activity)
                .content(content)
                .positiveText(getActivity().getString(R.string.yes))
                .negativeText(getActivity().getString(R.string.no))
                .autoDismiss(false)
                .typeface("omnes-regular-webfont.ttf", "omnes-regular-webfont.ttf")
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        dialog.cancel();
                        NavigationDrawerHeader nav = drawerHeaderLinkedHashMap.get("fingerprints");
                        // Removing the "no_fingerprint" entry before setAdapter means any drawer
                        // data that reads this preference sees the new value when it is rebuilt.
                        SharedPrefsManager.removeString("no_fingerprint", "");
                        setAdapter();
                        CustomToast.shortMessage(activity, getActivity().getString(R.string.fingerloginable));
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.cancel();
                    }
                }).show();
    }

    /**
     * Mirror of enableFingerPrint. It stores the "no_fingerprint" entry instead of removing it,
     * with the same manual dismissal.
     */
    private void disableFingerPrint(String content, final int position) {

        new MaterialDialog.Builder(activity)
                .content(content)
                .positiveText(getActivity().getString(R.string.yes))

                .autoDismiss(false)
                .negativeText(getActivity().getString(R.string.no))
                .typeface("omnes-regular-webfont.ttf", "omnes-regular-webfont.ttf")
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        dialog.cancel();
                        // Looked up before the rebuild below, so nav reflects the drawer as it was
                        // when the dialog was confirmed.
                        NavigationDrawerHeader nav = drawerHeaderLinkedHashMap.get("fingerprints");
                        CustomToast.shortMessage(activity, activity.getResources().getString(R.string.fingerlogindisable));
                        SharedPrefsManager.putString("no_fingerprint", "no_fingerprint");
                        setAdapter();
                        // If the old drawer had a "fingerprints" header, the adapter is rebuilt a
                        // second time.
                        if (nav != null) {
                            setAdapter();
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.cancel();
                    }
                }).show();
    }

    private void setAdapterinList() {

    }

    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    /**
     * Returns the activity given to the constructor. Elsewhere this class casts it to
     * FragmentActivity and BaseActivity, so the activity passed in must be both.
     */
    public Activity getActivity() {
        return activity;
    }

    @Override
    public BaseDao getBaseDao() {

        return null;
    }

    /**
     * These accessors return the injected fields; they return null if called before the
     * constructor's inject call.
     */
    @Override
    public HelperImplementation getDbHelper() {
        return helperImplementation;
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return serviceCalling;
    }

    @Override
    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return ubuntuTypeFace;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return navDrawer;
    }
}
