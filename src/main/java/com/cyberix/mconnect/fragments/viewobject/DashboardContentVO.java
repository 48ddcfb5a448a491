/*
 * Drives the dashboard screen: it binds the layout views, loads a help page into a WebView, and
 * fetches the user's loan accounts, whose types pick which drawer menu the expandable list shows
 * and whether the account pager appears. A successful account fetch caches the response, fills the
 * pager, then fetches user info, which stores contact details and registers the push token and
 * account numbers with an encrypted gateway. Menu taps go through showFragment and childClick,
 * which compare the tapped title with string resources and open a fragment, dialog or browser.
 * Fields such as the three account flags, custID, lanList and notificationDataShare carry state
 * between these callbacks.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.AppUtils;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.GetterSetter;
import com.cyberix.mconnect.Utility.LocaleManager;
import com.cyberix.mconnect.Utility.SharedPrefsManager;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr_new;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.database.model.Users;
import com.cyberix.mconnect.dialog.LocalizeDialog;
import com.cyberix.mconnect.dialog.ResetPassword;
import com.cyberix.mconnect.dialog.SocialDialog;
import com.cyberix.mconnect.dialog.UpdateContact;
import com.cyberix.mconnect.fragments.AccountInfo;
import com.cyberix.mconnect.fragments.CreateServiceRequest;
import com.cyberix.mconnect.fragments.Feedback;
import com.cyberix.mconnect.fragments.FlexiDashboard;
import com.cyberix.mconnect.fragments.MyDocuments;
import com.cyberix.mconnect.fragments.MyLeads;
import com.cyberix.mconnect.fragments.MyProfile;
import com.cyberix.mconnect.fragments.MyServiceRequestHistory;
import com.cyberix.mconnect.fragments.Offers;
import com.cyberix.mconnect.fragments.Payments;
import com.cyberix.mconnect.fragments.Settings;
import com.cyberix.mconnect.fragments.WebGeneralView;
import com.cyberix.mconnect.gateway.GateWayEncryptedResponse;
import com.cyberix.mconnect.list.adapter.DashboardAdapter;
import com.cyberix.mconnect.list.adapter.ExpandableListAdapter;
import com.cyberix.mconnect.list.bean.MenuItemBean;
import com.cyberix.mconnect.list.bean.NavigationDrawerHeader;
import com.cyberix.mconnect.list.bean.NavigationDrawerItem;
import com.cyberix.mconnect.list.views.MenuItemList;
import com.cyberix.mconnect.navdrawer.LeftDrawer;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.notifcation.LanDetailsRequest;
import com.cyberix.mconnect.notifcation.NotificationDataShare;
import com.cyberix.mconnect.notifcation.SendTokenRequest;
import com.cyberix.mconnect.notifcation.SendTokenResponse;
import com.cyberix.mconnect.retrofit.ApiClient;
import com.cyberix.mconnect.retrofit.ApiInterface;
import com.cyberix.mconnect.retrofit.GatewayReponse;
import com.cyberix.mconnect.retrofit.GatewayRequest;
import com.cyberix.mconnect.retrofit.SecretModel;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.AccountInfoObj;
import com.cyberix.mconnect.service.gson.PayloadGenericOffersRes;
import com.cyberix.mconnect.service.gson.PayloadLanAccntInfoRes;
import com.cyberix.mconnect.service.gson.PayloadLanUserInfoRes;
import com.cyberix.mconnect.service.gson.PayloadSRTypeRes;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.wfl.autolooppager.AutoLoopPager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so the previous and next arrows share the one handler at the end
 * of the class.
 */
public class DashboardContentVO extends FragViewObjectImplementer implements View.OnClickListener {

    private static final String TAG = DashboardContentVO.class.getSimpleName();

    /**
     * Customer id from the user-info response; it stays empty until lanUserInfo succeeds, so a tap
     * on llLinkAadhar before then builds its link with an empty id.
     */
    String custID = "";

    /**
     * These view fields are package-private because the generated DashboardContentVO$$ViewBinder
     * assigns them directly and nulls them on unbind.
     */
    @Bind(R.id.view_flipper)
    ViewFlipper myViewFlipper;

    @Bind(R.id.autoPager)
    AutoLoopPager autoPager;

    @Bind(R.id.view_flipper_layout)
    View llFlipperView;

    @Bind(R.id.lstMenuItem)
    ExpandableListView expandableListView;

    @Bind(R.id.webViewDocumentContent)
    WebView webViewDocumentContent;

    @Bind(R.id.txtPrev)
    TextView txtPrev;

    @Bind(R.id.txtNext)
    TextView txtNext;

    @Bind(R.id.llLinkAadhar)
    LinearLayout llLinkAadhar;

    @Bind(R.id.txtContent)
    TextView txtContent;

    @Bind(R.id.promolayout)
    LinearLayout promolayout;

    @Bind(R.id.tvPromoTxt)
    TextView tvPromoTxt;

    /**
     * Raised to true while scanning account records and never set back to false in this class, so
     * once a flag is raised it stays raised for the life of this object; both lanAccntInfo and
     * flipperView write them.
     */
    boolean isLanAvailable = false;
    boolean isLanNotAvailable = false;
    boolean lasLanAvailable = false;

    LinkedHashMap<String, NavigationDrawerHeader> drawerHeaderLinkedHashMap;

    /**
     * Index of the currently expanded drawer group, shared by the expand and click listeners from
     * setExpandableAdapter; starting at 1 means the first expansion of any other group tries to
     * collapse group 1.
     */
    int previousGroup = 1;

    ExpandableListAdapter expandableListAdapter;

    View view;

    UpdateContact updateContact;
    /**
     * Value and type handed to the UpdateContact dialog; contactValue keeps the last value read,
     * which is what the dialog gets when a later lookup fails.
     */
    String contactValue = "";
    String contactType = "";

    /**
     * Accounts shown in the pager; cleared and refilled by flipperView and read by onClick(View)
     * for the wrap-around size.
     */
    private List<AccountInfoObj> accountInfoList = new ArrayList<>();
    /**
     * Account response kept by lanAccntInfo's success callback; flipperView's second loop reads
     * this field, not its own local copy.
     */
    PayloadLanAccntInfoRes resLanAccntInfoD;
    /**
     * Account numbers sent to the gateway by sendLANInfo; flipperView appends one per account
     * record.
     */
    List<String> lanList = new ArrayList<>();

    /**
     * Push-notification JSON handed in by the caller; it is parsed into notificationDataShare only
     * when user info arrives, through sendTokenAndUpdateLan.
     */
    String notifData;
    /**
     * Once set by openNotificationFragment, its id goes into the arguments of every later
     * showFragment navigation that checks it, not just the first one.
     */
    NotificationDataShare notificationDataShare;

    /**
     * Account count captured on each arrow click before the wrap-around index is worked out.
     */
    int size;

    /**
     * Order matters: views must be bound before any method below touches a field, and the account
     * fetch starts before the menu is built. getFAQData and getSRTypeData each sit in their own
     * try so one failing does not stop the other or the account fetch.
     */
    public DashboardContentVO(Activity activity, View globalView, String notifData) {
        super(activity);
        ButterKnife.bind(this, globalView);
        this.notifData = notifData;
        try {
            getFAQData();
        } catch (Exception e) {
            CustomLogger.error(getActivity(), e.getMessage());
        }
        try {
            getSRTypeData();
        } catch (Exception e) {
            CustomLogger.error("getSRTypeData " + e.getMessage());
        }
        // The payment and drawdown screens set these static flags. When either is set, the account
        // fetch passes true as callJSONObjService's third argument, and its success callback
        // clears both so the next dashboard build passes false.
        if (FCDrawdownVO.isFCDrawdownFragment || PaymentVO.isFragmentPayment) {
            lanAccntInfo(true);
        } else {
            lanAccntInfo(false);
        }
        dashBoardContent();
        // Arrow labels; clicks on these views are handled by onClick(View) below.
        txtNext.setText(">");
        txtPrev.setText("<");

        // The user list returned here is not kept; childClick fetches it again when resetting the
        // PIN.
        getDbHelper().getUser(activity);

        // Opens the web form in a browser with custID appended as the id query value; a failure to
        // start the activity, for example when no app handles the intent, is printed and ignored.
        llLinkAadhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String urlRapyd = "http://forms.partner.example/webforms/customer-details.aspx?id="+custID;
                CustomLogger.error(getActivity(), "aadhar url is "+urlRapyd);
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlRapyd));
                    getActivity().startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        txtPrev.setOnClickListener(this);
        txtNext.setOnClickListener(this);
    }

    /**
     * Starts a background request for the service-request type list with an empty parameter map;
     * the callbacks here take no action on the result or on failure.
     */
    private void getSRTypeData() {
        String SERVICE_SR_TYPE_LIST = getServiceDetail().SERVICE_SERVICE_REQUEST_TYPE;
        getServiceRequest().callBackgroundService(getActivity(),
                SERVICE_SR_TYPE_LIST, new ServiceImplementor<PayloadSRTypeRes>() {
                    @Override
                    public void Success(PayloadSRTypeRes successObj, String json, int code) {
                    }

                    @Override
                    public void fail(String msg, int code) {

                    }
                }, new HashMap<String, String>());
    }

    /**
     * Applies the saved language first so the getString calls below return text in that language,
     * then builds one MenuItemBean per title. The las arrays are used when lasLanAvailable is set.
     * All four arrays have 15 entries and the loop is bounded by title.length, so they must stay
     * the same length.
     */
    private void dashBoardContent() {
        String language = SharedPrefsManager.getString("select_language", "");
        LocaleManager.setLangRecreate(language, activity);

        String title[] = new String[]{getActivity().getResources().getString(R.string.header_dashboard),
                getActivity().getResources().getString(R.string.header_myprofile),
                getActivity().getString(R.string.header_my_accnts), getActivity().getString(R.string.header_mydoc), getActivity().getString(R.string.offers),
                getActivity().getString(R.string.my_leads),
                getActivity().getString(R.string.header_payments),
                getActivity().getString(R.string.header_create_sr), getActivity().getString(R.string.header_my_sr),
                getActivity().getString(R.string.header_selectlang),
                getActivity().getString(R.string.settings), getActivity().getString(R.string.feedback),
                getActivity().getString(R.string.faq), getActivity().getString(R.string.terms_of_use),
                getActivity().getString(R.string.message_logout)};

        String lasTitle[] = new String[]{getActivity().getResources().getString(R.string.header_dashboard),
                getActivity().getResources().getString(R.string.header_myprofile),
                getActivity().getString(R.string.header_my_accnts), getActivity().getString(R.string.header_mydoc), getActivity().getString(R.string.offers),
                getActivity().getString(R.string.my_leads),
                getActivity().getString(R.string.header_payments),
                getActivity().getString(R.string.header_create_sr), getActivity().getString(R.string.header_my_sr),
                getActivity().getString(R.string.header_selectlang),
                getActivity().getString(R.string.settings), getActivity().getString(R.string.feedback),
                getActivity().getString(R.string.faq), getActivity().getString(R.string.terms_of_use),
                getActivity().getString(R.string.message_logout)};

        String icon[] = new String[]{getActivity().getString(R.string.icon_dashboard_cube), getActivity().getString(R.string.icon_user),
                getActivity().getString(R.string.icon_briefcase),
                getActivity().getString(R.string.icon_file),
                getActivity().getString(R.string.icon_offers),
                getActivity().getString(R.string.icon_myleads),
                getActivity().getString(R.string.icon_money),
                getActivity().getString(R.string.icon_ticket),
                getActivity().getString(R.string.icon_dashboard_sr_history),
                getActivity().getString(R.string.icon_change_lang),
                getActivity().getString(R.string.icon_cogs),
                getActivity().getString(R.string.icon_survey),
                getActivity().getString(R.string.icon_faq),
                getActivity().getString(R.string.icon_general_info),
                getActivity().getString(R.string.icon_power_off)
        };
        String lasIcon[] = new String[]{getActivity().getString(R.string.icon_dashboard_cube),
                getActivity().getString(R.string.icon_user),
                getActivity().getString(R.string.icon_briefcase),
                getActivity().getString(R.string.icon_file),
                getActivity().getString(R.string.icon_offers),
                getActivity().getString(R.string.icon_myleads),
                getActivity().getString(R.string.icon_money),
                getActivity().getString(R.string.icon_ticket),
                getActivity().getString(R.string.icon_dashboard_sr_history),
                getActivity().getString(R.string.icon_change_lang),
                getActivity().getString(R.string.icon_cogs),
                getActivity().getString(R.string.icon_survey),
                getActivity().getString(R.string.icon_faq),
                getActivity().getString(R.string.icon_general_info),
                getActivity().getString(R.string.icon_power_off)
        };

        ArrayList<MenuItemBean> menuItemList = new ArrayList<MenuItemBean>();

        // Each bean's third argument is its index i, so positions run 0 to 14 in array order.
        for (int i = 0; i < title.length; i++) {
            if(lasLanAvailable){
                menuItemList.add(new MenuItemBean(lasTitle[i], lasIcon[i], i));
            }else{
                menuItemList.add(new MenuItemBean(title[i], icon[i], i));
            }

        }
        // The menu items and callback are built here but not attached to any list view
        String menuListTag = MenuItemList.class.getName();
        ViewClickCallback menuClickCallback = new ViewClickCallback() {
            @Override
            public void clicked(View view, int position) {
            }
        };
    }

    /**
     * Wires the drawer list listeners in a variant that closes the navigation drawer before
     * navigating. Unlike setExpandableAdapter, it keeps previousGroup inside the expand listener
     * rather than in the shared field, and its group click always returns false so the list still
     * handles expansion.
     */
    private void setExpandableAdapter1() {
        try {
            if (getActivity() == null) {
                return;
            }
            if (expandableListView != null) {
                // Accordion behaviour: expanding a group collapses the one expanded before it. The
                // listener's own previousGroup starts at 1, so expanding group 3 first collapses
                // group 1 and then records 3.
                expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    int previousGroup = 1;

                    @Override
                    public void onGroupExpand(int groupPosition) {
                        if (previousGroup != -1 && groupPosition != previousGroup) {
                            expandableListView.collapseGroup(previousGroup);
                        }
                        previousGroup = groupPosition;
                    }
                });

                expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                        // Only childless groups navigate; groups with children just expand.
                        if (parent.getExpandableListAdapter().getChildrenCount(groupPosition) == 0) {
                            Log.i("android", "showFragment " + groupPosition);
                            NavigationDrawerHeader header
                                    = (NavigationDrawerHeader) parent.getExpandableListAdapter().getGroup(groupPosition);
                            getNavDrawer().closeDrawer(Gravity.LEFT);
                            showFragment(header.getTitle());
                            Log.i("android", "data is clicked");
                        }
                        return false;
                    }
                });

                expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                        NavigationDrawerItem model = ((NavigationDrawerHeader)
                                parent.getExpandableListAdapter().getGroup(groupPosition)).getItem(childPosition);
                        // The drawer is closed before navigating so the new screen is not left
                        // behind the open drawer.
                        getNavDrawer().closeDrawer(Gravity.LEFT);
                        childClick(model.getTitle().toUpperCase());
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
     * Installs the expand, group-click and child-click listeners on the drawer list, after
     * lanAccntInfo has set the adapter passed in here. The group-click listener reads child counts
     * from that adapter, so it must be the same one set on the list.
     */
    private void setExpandableAdapter(final ExpandableListAdapter expandableListAdapter) {
        try {
            if (expandableListView != null) {
                expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    @Override
                    public void onGroupExpand(int groupPosition) {
                        // Example: with group 2 expanded, expanding group 5 collapses 2 and stores
                        // 5, while expanding group 5 again leaves it alone.
                        if (previousGroup != -1 && groupPosition != previousGroup) {
                            expandableListView.collapseGroup(previousGroup);
                        }
                        previousGroup = groupPosition;
                    }
                });
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }

        try {
            if (expandableListView != null) {
                expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                        // The click path applies the same collapse rule before the list expands
                        // anything, so the shared field is already current when onGroupExpand
                        // runs.
                        try {
                            if (previousGroup != -1 && groupPosition != previousGroup) {
                                expandableListView.collapseGroup(previousGroup);
                            }
                            previousGroup = groupPosition;
                            // A childless group is a direct menu entry: it navigates and returns
                            // true to consume the click. Groups with children return false so the
                            // list expands or collapses them itself.
                            if (expandableListAdapter.getChildrenCount(groupPosition) == 0) {
                                NavigationDrawerHeader header
                                        = (NavigationDrawerHeader) parent.getExpandableListAdapter().getGroup(groupPosition);
                                showFragment(header.getTitle());
                                return true;
                            } else {
                                return false;
                            }
                        } catch (Exception e) {
                            Log.d("Exception ", e.getLocalizedMessage() + "");
                            // On any failure the click falls back to the list's default handling.
                            return false;
                        }

                    }
                });

                expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                        // Child titles are upper-cased before matching, but childClick compares
                        // ignoring case, so the conversion does not change which branch runs.
                        NavigationDrawerItem model = ((NavigationDrawerHeader)
                                parent.getExpandableListAdapter().getGroup(groupPosition)).getItem(childPosition);
                        childClick(model.getTitle().toUpperCase());
                        return false;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    /**
     * Handles the child entries of the Settings and Terms headers built in getDashboardData,
     * matching the title against string resources ignoring case. The two policy pages need a
     * connection first; without one a toast is shown and nothing opens. A title that matches no
     * branch does nothing.
     */
    public void childClick(String menuItem){
        if(menuItem.equalsIgnoreCase(getActivity().getString(R.string.privacy_policy_cap))){
            if(((BaseActivity) getActivity()).getServiceRequest().isConnectingToInternet(false)){
                WebGeneralView webGeneralView = new WebGeneralView();
                Bundle bundle = new Bundle();
                bundle.putString("title",getActivity().getResources().getString(R.string.policies));
                webGeneralView.setArguments(bundle);
                // The web fragment gets its page address through a setter, while its title travels
                // in the arguments bundle.
                webGeneralView.setmURL("https://www.lender.example/policies/index.aspx");
                Navigate.toFragment(getActivity(), webGeneralView, R.id.fragContent, "stack");
            }else{
                Toast.makeText(activity, getActivity().getString(R.string.message_feature_is_not_available), Toast.LENGTH_SHORT).show();
                return;
            }
        }else if(menuItem.equalsIgnoreCase(getActivity().getString(R.string.legal_disclaimer_Cap))){
            if(((BaseActivity) getActivity()).getServiceRequest().isConnectingToInternet(false)){
                WebGeneralView webGeneralView = new WebGeneralView();
                Bundle bundle = new Bundle();
                bundle.putString("title",getActivity().getResources().getString(R.string.legal_disc));
                webGeneralView.setArguments(bundle);
                webGeneralView.setmURL("https://lender.example/legal-disclaimers.aspx");
                Navigate.toFragment(getActivity(), webGeneralView, R.id.fragContent, "stack");
            }else{
                Toast.makeText(activity, getActivity().getString(R.string.message_feature_is_not_available), Toast.LENGTH_SHORT).show();
                return;
            }
        }else if(menuItem.equalsIgnoreCase(getActivity().getResources().getString(R.string.update_mobile))){
            contactType = "mobile";
            // Reads the user-info response cached by lanUserInfo. If that lookup yields null, the
            // getter throws, the error is logged and contactValue keeps its previous value, which
            // is empty at first.
            PayloadLanUserInfoRes resLanUserInfoDs = getServiceRequest().getResponse(getServiceDetail().SERVICE_LAN_USER_INFO, PayloadLanUserInfoRes.class);
            try {
                contactValue = resLanUserInfoDs.getMobile();
            }catch (Exception e){
                CustomLogger.error(getActivity(), e.getMessage());
            }
            // The dialog is not kept here and both callbacks are empty, so this object does not
            // react to the update's outcome.
            new UpdateContact(getActivity(), contactValue, contactType, new UpdateDetailImplementr() {

                @Override
                public void updated(String type, String mobile, boolean isUpdate) {

                }

                @Override
                public void updateFail(String errMsg) {

                }
            });
        }else if(menuItem.equalsIgnoreCase(getActivity().getResources().getString(R.string.update_email))){
            contactType = "email";
            PayloadLanUserInfoRes resLanUserInfoDs = getServiceRequest().getResponse(getServiceDetail().SERVICE_LAN_USER_INFO, PayloadLanUserInfoRes.class);
            try {
                contactValue = resLanUserInfoDs.getEmail();
            }catch (Exception e){
                CustomLogger.error(getActivity(), e.getMessage());
            }
            // Unlike the mobile branch, this dialog is kept in the updateContact field.
            updateContact = new UpdateContact(getActivity(), contactValue, contactType, new UpdateDetailImplementr() {
                @Override
                public void updated(String type, String email, boolean isUpdate) {

                }

                @Override
                public void updateFail(String errMsg) {

                }
            });
        }else if(menuItem.equalsIgnoreCase(getActivity().getResources().getString(R.string.reset_pin_cap))){
            try {

                // Takes the first stored user; an empty list throws, and the catch below logs it.
                final Users users = (Users)getDbHelper().getUser(getActivity()).get(0);
                if(users != null){
                    new ResetPassword(users.getCustId(), 2, getActivity().getString(R.string.reset_pin), getActivity(), new UpdateDetailImplementr_new() {
                        @Override
                        public void updateFail(String errMsg) {

                        }

                        @Override
                        public void updated(String type, String password, boolean isUpdate, String msg) {
                            // On success the local user row is rewritten with the returned values,
                            // keeping the id, name and existing flags from the row read above.
                            getDbHelper().updateUser(getActivity(), users.getCustId(), users.getCustName(), type, users.getmPinExist(),
                                    users.getPasswordExist(), password, msg);
                        }

                        @Override
                        public void updated(String type, String email, boolean isUpdate) {
                        }
                    });
                }
            } catch (Exception e) {
                CustomLogger.error(getActivity(), e.getMessage());
            }
        }else if(menuItem.equalsIgnoreCase(getActivity().getString(R.string.sync_social_account))){
            new SocialDialog(getActivity());
        }
    }

    /**
     * Maps a drawer header title or a notification type to a screen by comparing it with string
     * resources, ignoring case. When notificationDataShare is set, its id goes into the target's
     * arguments, under pos for the accounts screen and custID for the others. The bundle is
     * created once per call and only one branch runs, so no keys carry over between screens.
     * Unmatched titles do nothing, and any exception is printed.
     */
    private void showFragment(String title) {
        try {
            Bundle bundle = new Bundle();
            if (title.equalsIgnoreCase(getActivity().getString(R.string.header_myprofile))) {
                MyProfile flexiMyProfile = new MyProfile();
                Navigate.toFragment(getActivity(), flexiMyProfile, R.id.fragContent, "stack");
            } else if (title.equalsIgnoreCase(getActivity().getString(R.string.header_dashboard))) {
                FlexiDashboard flexiDashboard = new FlexiDashboard();
                Navigate.toFragment(getActivity(), flexiDashboard, R.id.fragContent, "stack");
            } else if (title.equalsIgnoreCase(getActivity().getString(R.string.header_my_accnts))) {
                AccountInfo accountInfo = new AccountInfo();
                // The accounts screen receives the notification id under the key pos, not custID.
                if (notificationDataShare != null) {
                    bundle.putString("pos", notificationDataShare.getId());
                    accountInfo.setArguments(bundle);
                }
                Navigate.toFragment(getActivity(), accountInfo, R.id.fragContent, "stack");
            } else if (title.equalsIgnoreCase(getActivity().getString(R.string.header_mydoc))) {
                MyDocuments myDocuments = new MyDocuments();
                if (notificationDataShare != null) {
                    bundle.putString("custID", notificationDataShare.getId());
                    myDocuments.setArguments(bundle);
                }
                Navigate.toFragment(getActivity(), myDocuments, R.id.fragContent, "stack");
            } else if (title.equalsIgnoreCase(getActivity().getString(R.string.offers))) {
                Offers flexiOffers = new Offers();
                if (notificationDataShare != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("custID", notificationDataShare.getId());
                    flexiOffers.setArguments(bundle1);
                }
                Navigate.toFragment(getActivity(), flexiOffers, R.id.fragContent, "stack");
            } else if (title.equalsIgnoreCase(getActivity().getString(R.string.my_leads))) {
                MyLeads myLeads = new MyLeads();
                if (notificationDataShare != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("custID", notificationDataShare.getId());
                    myLeads.setArguments(bundle1);
                }
                Navigate.toFragment(getActivity(), myLeads, R.id.fragContent, "stack");
            } else if (title.equalsIgnoreCase(getActivity().getString(R.string.header_payments))) {
                Payments payments = new Payments();
                if (notificationDataShare != null) {
                    bundle.putString("custID", notificationDataShare.getId());
                    payments.setArguments(bundle);
                }
                Navigate.toFragment(getActivity(), payments, R.id.fragContent, "stack");
            } else if (title.equalsIgnoreCase(getActivity().getString(R.string.header_create_sr))) {
                CreateServiceRequest createServiceRequest = new CreateServiceRequest();
                if (notificationDataShare != null) {
                    bundle.putString("custID", notificationDataShare.getId());
                    createServiceRequest.setArguments(bundle);
                }
                Navigate.toFragment(getActivity(), createServiceRequest, R.id.fragContent, "stack");
            } else if (title.equalsIgnoreCase(getActivity().getString(R.string.header_my_sr))) {
                MyServiceRequestHistory myServiceRequestHistory = new MyServiceRequestHistory();
                if (notificationDataShare != null) {
                    bundle.putString("custID", notificationDataShare.getId());
                    myServiceRequestHistory.setArguments(bundle);
                }
                Navigate.toFragment(getActivity(), myServiceRequestHistory, R.id.fragContent, "stack");
            } else if (title.equalsIgnoreCase(getActivity().getString(R.string.header_selectlang))) {
                // The dialog is only constructed here; no further call is made on it.
                LocalizeDialog localizeDialog = new LocalizeDialog(getActivity(), false);

            } else if (title.equalsIgnoreCase(getActivity().getString(R.string.settings))) {
                Settings settings = new Settings();
                Navigate.toFragment(getActivity(), settings, R.id.fragContent, "stack");
            } else if (title.equalsIgnoreCase(getActivity().getString(R.string.feedback))) {
                Feedback feedback = new Feedback();
                Navigate.toFragment(getActivity(), feedback, R.id.fragContent, "stack");
            } else if (title.equalsIgnoreCase(getActivity().getString(R.string.faq))) {
                // The FAQ page opens only when there is a connection; otherwise a short toast is
                // shown.
                if(((BaseActivity) getActivity()).getServiceRequest().isConnectingToInternet(false)) {
                    WebGeneralView webGeneralView = new WebGeneralView();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("title",getActivity().getResources().getString(R.string.faq));
                    webGeneralView.setArguments(bundle1);
                    webGeneralView.setmURL("https://online.lender.example/faq.html");
                    Navigate.toFragment(getActivity(), webGeneralView, R.id.fragContent, "stack");
                }else{
                    Toast.makeText(getActivity(), getActivity().getString(R.string.message_feature_is_not_available), Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (title.equalsIgnoreCase(getActivity().getString(R.string.message_logout))) {
                // Asks for confirmation first: only the positive button logs out, and both buttons
                // cancel the dialog. The negative text is set after the callback but still before
                // show.
                new MaterialDialog.Builder(activity)
                        .title(activity.getResources().getString(R.string.logout))
                        .titleColor(activity.getResources().getColor(R.color.baseOrangeColor))
                        .content(activity.getResources().getString(R.string.log_out_message))
                        .positiveText(getActivity().getResources().getString(R.string.yes))
                        .typeface("omnes-regular-webfont.ttf", "omnes-regular-webfont.ttf")
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                dialog.cancel();
                                // A logout the user chooses passes false, while the failed-request
                                // paths in this class pass true.
                                getServiceRequest().logout(false);

                            }

                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                super.onNegative(dialog);
                                dialog.cancel();
                            }
                        })
                        .negativeText(getActivity().getResources().getString(R.string.no))
                        .show();
            }
            else if (title.equalsIgnoreCase(getActivity().getResources().getString(R.string.link))) {
                // Reached when a notification's type matches the link string; it opens that
                // notification's link in a browser only when one is present.
                if(notificationDataShare != null && !TextUtils.isEmpty(notificationDataShare.getLink())){
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(notificationDataShare.getLink()));
                        getActivity().startActivity(browserIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the asset sample.json as UTF-8, sizing the buffer from available(); returns null if
     * the asset cannot be opened or read.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("sample.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Fills the account pager from the account response cached by lanAccntInfo, so it must run
     * after that response is stored under SERVICE_LAN_ACC_INFO. It rebuilds accountInfoList,
     * re-checks the account flags against the field copy of the response, and then either hides
     * the pager area or shows the pager with a DashboardAdapter.
     */
    private void flipperView() {
        try {
            if (getActivity() == null) {
                return;
            }

            PayloadGenericOffersRes resDGenericOffer = new PayloadGenericOffersRes();
            resDGenericOffer.setOffer(GetterSetter.getGenericOffersRes());

            PayloadGenericOffersRes resDGenericOffers = getServiceRequest().getResponse(getServiceDetail().SERVICE_GENERIC_OFFERS, PayloadGenericOffersRes.class);

            // This local shadows the field of the same name: the loop below reads the local, and
            // the next loop reads this.resLanAccntInfoD.
            PayloadLanAccntInfoRes resLanAccntInfoD = getServiceRequest().getResponse(getServiceDetail().SERVICE_LAN_ACC_INFO, PayloadLanAccntInfoRes.class);

            // The list is cleared before refilling so a repeat call does not duplicate pager
            // pages.
            accountInfoList.clear();
            for (int i = 0; i < resLanAccntInfoD.getAccountInfoObj().length; i++) {
                accountInfoList.add(resLanAccntInfoD.getAccountInfoObj()[i]);
                lanList.add(resLanAccntInfoD.getAccountInfoObj()[i].getLan());
            }

            try {
                for (int i = 0; i < this.resLanAccntInfoD.getAccountInfoObj().length; i++) {
                    // Here an LAS account counts only when it also passes the validity test,
                    // whereas lanAccntInfo raises lasLanAvailable before testing validity. For
                    // example, an LAS record with status X raises the flag there but not here.
                    if (!this.resLanAccntInfoD.getAccountInfoObj()[i].getLan().equals("")
                            && !this.resLanAccntInfoD.getAccountInfoObj()[i].getLoan_status().equals("X")
                            && !this.resLanAccntInfoD.getAccountInfoObj()[i].getLan().equals("NA0")) {
                        isLanAvailable = true;
                        if(this.resLanAccntInfoD.getAccountInfoObj()[i].getProduct_used_for().equals("LAS")){
                            lasLanAvailable = true;
                        }
                    } else {
                        isLanNotAvailable = true;
                    }
                }

                // With no usable account of either kind, the whole flipper area and both arrows
                // are hidden.
                if (!isLanAvailable && !lasLanAvailable) {
                    autoPager.setVisibility(View.GONE);
                    txtPrev.setVisibility(View.GONE);
                    txtNext.setVisibility(View.GONE);
                    llFlipperView.setVisibility(View.GONE);

                } else {

                    final DashboardAdapter adapter2 = new DashboardAdapter(accountInfoList, activity);
                    // If the pager field is null, for example after unbindView, nothing more is
                    // set.
                    if (autoPager == null) {
                        return;
                    }
                    autoPager.setAdapter(adapter2);
                    autoPager.setIndicatorAnimed(true);
                    autoPager.setAutoPlay(true);

                    // One account or none means no paging, so the arrows are hidden and the pager
                    // is disabled; two or more show both arrows.
                    if (!(accountInfoList.size() > 1)) {
                        txtPrev.setVisibility(View.GONE);
                        txtNext.setVisibility(View.GONE);
                        autoPager.setEnabled(false);
                    } else {
                        txtPrev.setVisibility(View.VISIBLE);
                        txtNext.setVisibility(View.VISIBLE);
                    }
                    autoPager.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the push token with the gateway. The request is serialised to JSON, AES-encrypted
     * with the stored key, and wrapped in a GatewayRequest carrying the key id, secret id and
     * encrypted session id from the saved secret_data. Only a full chain of success (HTTP 200,
     * non-null data, application status 200, non-null body and response data) saves the token and
     * device id and then calls sendLANInfo.
     */
    private void sendRegistrationToServer(final String token, PayloadLanUserInfoRes resLanUserInfoData) {
        String BASE_URL_GATEWAY = "https://gateway.lender.example:9443/common_gateway/api/common/gateway/";

        ApiInterface apiInterface = ApiClient.getClient(BASE_URL_GATEWAY).create(ApiInterface.class);
        SendTokenRequest sendTokenRequest = new SendTokenRequest();
        sendTokenRequest.setAppName("mConnect");
        sendTokenRequest.setToken(token);
        sendTokenRequest.setTopics("");
        // UPDATE when a token is already stored, SAVE otherwise; through sendTokenAndUpdateLan
        // this method is reached only when none is stored.
        if (SharedPrefsManager.checkString("token")) {
            sendTokenRequest.setOperationType("UPDATE");
        } else {
            sendTokenRequest.setOperationType("SAVE");
        }

        // The mobile number is set through getDevicDetails() before the device details are fetched
        // again to attach them to the request.
        Utils.getDevicDetails().setMobile(resLanUserInfoData.getMobile());

        sendTokenRequest.setDevice(Utils.getDevicDetails());

        String sendTokenReq = new Gson().toJson(sendTokenRequest);

        GatewayRequest gatewayRequest = new GatewayRequest();

        gatewayRequest.setMethod("SAVE_OR_UPDATE_DEVICE");
        gatewayRequest.setHeaders(AppUtils.getHeadrList(getActivity()));

        SecretModel resSecretModel = new Gson().fromJson(SharedPrefsManager.getString("secret_data", ""), SecretModel.class);

        // Without saved secret data, no request is sent.
        if (resSecretModel == null) {
            return;
        }

        gatewayRequest.setKeyId(resSecretModel.getRequestID());

        String aesKey = resSecretModel.getAesKey();

        // With an empty key, the payload goes out as an empty string.
        gatewayRequest.setData(!TextUtils.isEmpty(aesKey) ? AppUtils.getAESEncryptString(sendTokenReq, aesKey) : "");

        gatewayRequest.setApplication_id("3");
        gatewayRequest.setSecretKey(resSecretModel.getSecretID());
        gatewayRequest.setSessionId(AppUtils.getAESEncryptString(resSecretModel.getSessionId(), resSecretModel.getAesKey()));

        String gatewayReq = new Gson().toJson(gatewayRequest);

        Call<GatewayReponse> call = apiInterface.gatewayRequest(gatewayRequest);
        call.enqueue(new Callback<GatewayReponse>() {
            @Override
            public void onResponse(Call<GatewayReponse> call, Response<GatewayReponse> response) {
                int statusCode = response.code();
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        return;
                    }
                    if (statusCode == 200) {
                        try {
                            GatewayReponse responseData = response.body();
                            if(responseData.getData() == null){
                                return;
                            }
                            // The response is decrypted with the same key used to encrypt the
                            // request.
                            String data = AppUtils.getAESDecryptString(responseData.getData(), aesKey);

                            GateWayEncryptedResponse encyptGateWayResponse = new Gson().fromJson(data, GateWayEncryptedResponse.class);
                            // The application status inside the decrypted payload is checked
                            // separately from the HTTP status code.
                            if (encyptGateWayResponse.getAppllicationStatusCode().equalsIgnoreCase("200")) {
                                if (encyptGateWayResponse.getBody() == null) {
                                    return;
                                }
                                SendTokenResponse sendTokenResponse = new Gson().fromJson(encyptGateWayResponse.getBody(), SendTokenResponse.class);
                                if (sendTokenResponse != null && sendTokenResponse.getData() != null) {
                                    // The stored token is what later makes sendTokenAndUpdateLan
                                    // skip registration, and sendLANInfo reads the device id back
                                    // from preferences, so both are saved before that call.
                                    SharedPrefsManager.putString("token", token);
                                    SharedPrefsManager.putInt("notification_device_id", sendTokenResponse.getData().getDeviceId());
                                    sendLANInfo(resLanUserInfoData);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GatewayReponse> call, Throwable t) {
            }
        });
    }

    /**
     * Sends the customer's mobile, id, email and the account numbers in lanList, tagged LAN, to
     * the gateway under LAN_DETAILS, using the same encrypted envelope as
     * sendRegistrationToServer. The device id comes from preferences and is 0 if registration has
     * not stored one. The response is not examined.
     */
    private void sendLANInfo(PayloadLanUserInfoRes resLanUserInfoData) {
        String BASE_URL_GATEWAY = "https://gateway.lender.example:9443/common_gateway/api/common/gateway/";

        ApiInterface apiInterface = ApiClient.getClient(BASE_URL_GATEWAY).create(ApiInterface.class);
        LanDetailsRequest request = new LanDetailsRequest();
        request.setDeviceId(SharedPrefsManager.getInt("notification_device_id", 0));
        request.setMobile(resLanUserInfoData.getMobile());
        request.setCustomerId(resLanUserInfoData.getCust_id());
        request.setEmail(resLanUserInfoData.getEmail());
        request.setValues(lanList);
        request.setType("LAN");

        String loanDetailReq = new Gson().toJson(request);

        GatewayRequest gatewayRequest = new GatewayRequest();

        gatewayRequest.setMethod("LAN_DETAILS");
        gatewayRequest.setHeaders(AppUtils.getHeadrList(getActivity()));

        SecretModel resSecretModel = new Gson().fromJson(SharedPrefsManager.getString("secret_data", ""), SecretModel.class);

        if (resSecretModel == null) {
            return;
        }

        gatewayRequest.setKeyId(resSecretModel.getRequestID());

        String aesKey = resSecretModel.getAesKey();

        gatewayRequest.setData(!TextUtils.isEmpty(aesKey) ? AppUtils.getAESEncryptString(loanDetailReq, aesKey) : "");

        gatewayRequest.setApplication_id("3");
        gatewayRequest.setSecretKey(resSecretModel.getSecretID());
        gatewayRequest.setSessionId(AppUtils.getAESEncryptString(resSecretModel.getSessionId(), resSecretModel.getAesKey()));

        String gatewayReq = new Gson().toJson(gatewayRequest);

        Call<GatewayReponse> call = apiInterface.gatewayRequest(gatewayRequest);
        call.enqueue(new Callback<GatewayReponse>() {
            @Override
            public void onResponse(Call<GatewayReponse> call, Response<GatewayReponse> response) {
                int statusCode = response.code();
            }

            @Override
            public void onFailure(Call<GatewayReponse> call, Throwable t) {
            }
        });
    }

    /**
     * Parses the notification JSON and opens the screen named by its type; an empty string or a
     * message without a type opens nothing. The parsed object stays in notificationDataShare for
     * later showFragment calls.
     */
    private void openNotificationFragment(String dataJson) {
        if (!TextUtils.isEmpty(dataJson)) {
            notificationDataShare = new Gson().fromJson(dataJson, NotificationDataShare.class);
            if (notificationDataShare != null && !TextUtils.isEmpty(notificationDataShare.getType())) {
                // Upper-casing does not change the match, since showFragment compares ignoring
                // case.
                showFragment(notificationDataShare.getType().toUpperCase());
            }
        }
    }

     /**
      * Fetches the loan-account list. On success it keeps the response, sorts every account into
      * the three flags, picks the drawer menu, caches the JSON and the response, and then runs
      * flipperView and lanUserInfo in that order. A missing service URL returns before any request
      * is made.
      */
     private void lanAccntInfo(final boolean isSendNotification) {
        ExpandableListView leftDrawerListView = (ExpandableListView) getActivity().findViewById(R.id.lstViewLeftDrawer);
        final String serviceName = getServiceDetail().SERVICE_LAN_ACC_INFO;
        final String url = getServiceDetail().getServiceUrl(serviceName);
        if (url.equals("")) {
            return;
        }

        HashMap<String, String> arrayParams = new HashMap<>();
        getServiceRequest().callJSONObjService(serviceName, getActivity(), isSendNotification, new ServiceImplementor<PayloadLanAccntInfoRes>() {

            @Override
            public void Success(PayloadLanAccntInfoRes successObj, String json, int code) {
                try {
                    if (getActivity() == null) {
                        return;
                    }

                    if (successObj != null) {
                        LeftDrawer leftDrawer = new LeftDrawer(activity);
                        resLanAccntInfoD = successObj;
                        // Branch order matters: a valid non-LAS account raises isLanAvailable, any
                        // LAS account raises lasLanAvailable whatever its status, and only non-LAS
                        // accounts with an empty number, status X or the nao string raise
                        // isLanNotAvailable. For example, records [valid non-LAS account, LAS
                        // account] raise both of the first two flags.
                        for (int i = 0; i < successObj.getAccountInfoObj().length; i++) {
                            if (!successObj.getAccountInfoObj()[i].getLan().equals("")
                                    && !successObj.getAccountInfoObj()[i].getLoan_status().equals("X")
                                    && !successObj.getAccountInfoObj()[i].getLan().equals(getActivity().getResources().getString(R.string.nao))
                                    && !successObj.getAccountInfoObj()[i].getProduct_used_for().equals("LAS")) {
                                isLanAvailable = true;
                            }
                            else if(successObj.getAccountInfoObj()[i].getProduct_used_for().equals("LAS")){
                                lasLanAvailable = true;
                            }
                            else if(successObj.getAccountInfoObj()[i].getLan().equals("")
                                    || successObj.getAccountInfoObj()[i].getLoan_status().equals("X")
                                    || successObj.getAccountInfoObj()[i].getLan().equals(getActivity().getResources().getString(R.string.nao))){
                                isLanNotAvailable = true;
                            }
                        }

                        // Clears the static flags the constructor read, so the next dashboard
                        // passes false again unless those screens set them.
                        FCDrawdownVO.isFCDrawdownFragment = false;
                        PaymentVO.isFragmentPayment = false;

                        // Regular accounts take precedence: if any exists, the full menu is used
                        // even when an LAS account is also present. LAS-only users get the LAS
                        // menu, and everyone else gets the non-account menu.
                        if (isLanAvailable) {
                            ExpandableListAdapter adapter = new ExpandableListAdapter(activity, Utils.getDashboardData(activity));
                            expandableListView.setAdapter(adapter);
                            setExpandableAdapter(adapter);
                        }else if(lasLanAvailable){
                            ExpandableListAdapter adapter = new ExpandableListAdapter(activity, Utils.getlasDashboardData(activity));
                            expandableListView.setAdapter(adapter);
                            setExpandableAdapter(adapter);
                        } else {
                            ExpandableListAdapter adapter = new ExpandableListAdapter(activity, Utils.getNonLANDashboardData(activity));
                            expandableListView.setAdapter(adapter);
                            setExpandableAdapter(adapter);
                        }


                        Utils.setDataInSharedPrefs(getActivity(), "resLanAccntInfo", json);

                        if (json != null && !json.equals("")) {
                            // flipperView reads this cached response, so the put must come first;
                            // an empty JSON skips the cache and both follow-up calls.
                            getServiceRequest().getResponseList().put(serviceName, successObj);

                            flipperView();
                            lanUserInfo();
                        }
                    } else {
                        Log.d(TAG, "Success: ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }
            }

            @Override
            public void fail(String errMsg, int code) {
                // 401, 403, 500 and 501 all log out; other failure codes are ignored.
                if(code == 401){
                    getServiceRequest().logout(true);
                }else if(code == 403 | code == 500 | code == 501){
                    getServiceRequest().logout(true);
                }
            }
        }, arrayParams);
    }

    /**
     * Passes the user info to the navigation drawer so it can update its display.
     */
    private void updateUserInfo(PayloadLanUserInfoRes resLanUserInfoData){
        getNavDrawer().updateUserInfo(resLanUserInfoData);
    }

    /**
     * Fetches the user's profile. On success it first starts token registration and the
     * account-number upload, then saves the mobile and mailing address to preferences, sets
     * custID, caches the response for childClick and updates the drawer. Only a 401 failure logs
     * out.
     */
    private void lanUserInfo() {
        String serviceName = getServiceDetail().SERVICE_LAN_USER_INFO;
        HashMap<String, String> arrayParam = new HashMap<>();
        getServiceRequest().callJSONObjService(serviceName, getActivity(), true, new ServiceImplementor<PayloadLanUserInfoRes>() {
            @Override
            public void Success(PayloadLanUserInfoRes successObj, String json, int code) {
                try {
                    // Runs before the activity and null checks, so pending notification handling
                    // and the gateway calls start even when the screen is gone.
                    sendTokenAndUpdateLan(successObj);
                    if (getActivity() == null) {
                        return;
                    }
                    // Returns only when both the object and the JSON are null.
                    if(successObj == null && json == null){
                        return;
                    }
                    Utils.setDataInSharedPrefs(getActivity(), "mobile", successObj.getMobile());
                    Utils.setDataInSharedPrefs(getActivity(), "Mailing_address", successObj.getMailing_address());
                    custID = successObj.getCust_id();

                    if (json != null && !json.equals("")) {
                        // Cached under the service name so that childClick's contact-update
                        // branches can read it later.
                        getServiceRequest().getResponseList().put(serviceName, successObj);
                        updateUserInfo(successObj);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String errMsg, int code) {
                Log.d(TAG, "LanUserInfoResponse: " + errMsg);
                CustomLogger.error(getActivity(), errMsg);
                if (code == 401) {
                    getServiceRequest().logout(true);
                }

            }
        }, arrayParam);
    }

    /**
     * Configures the help WebView and loads the page named by a string resource. JavaScript is on,
     * and the cache mode uses any cached copy before going to the network. Every Exception is
     * caught inside, so the declared throws never reaches the constructor's catch.
     */
    public void getFAQData() throws Exception {
        try {
            if (getActivity() == null) {
                return;
            }
            if (webViewDocumentContent != null) {
                String url = getActivity().getString(R.string.fullerton_faq);
                webViewDocumentContent.getSettings().setJavaScriptEnabled(true);
                webViewDocumentContent.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

                WebSettings webSettings = webViewDocumentContent.getSettings();
                // Text is shrunk to 90 percent zoom and also set to the smallest text size.
                webSettings.setTextZoom(90);
                webSettings.setTextSize(WebSettings.TextSize.SMALLEST);
                // Links followed in the page load in this same WebView instead of being handed to
                // another app.
                webViewDocumentContent.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return false;
                    }
                });
                if (url != null && !url.equals("")) {
                    webViewDocumentContent.loadUrl(url);
                }
            } else {
                Log.d(TAG, "getFAQData: ");
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    /**
     * Opens any pending notification screen, then either sends the account numbers directly when a
     * push token is already saved, or gets the current Firebase token and registers it first. An
     * empty token sends nothing.
     */
    private void sendTokenAndUpdateLan(PayloadLanUserInfoRes resLanUserInfoData){
        if(notifData != null){
            openNotificationFragment(notifData);
        }
        if (SharedPrefsManager.checkString("token")) {
            sendLANInfo(resLanUserInfoData);
        } else {
            String token = FirebaseInstanceId.getInstance().getToken();

            if (!TextUtils.isEmpty(token)) {
                sendRegistrationToServer(token, resLanUserInfoData);
            }
        }
    }

    /**
     * Builds the drawer menu as an ordered map keyed by title, so entries appear in insertion
     * order; a repeated key would replace the earlier value but keep its place. Only the Settings
     * header (update mobile, update email, reset PIN, social sync) and the Terms header (privacy
     * policy, legal disclaimer) have children, and those child titles are what childClick matches.
     * A null context logs out and returns an empty map.
     */
    public final LinkedHashMap<String, NavigationDrawerHeader> getDashboardData(Activity context) {
        LinkedHashMap<String, NavigationDrawerHeader> list = new LinkedHashMap<>();
        try {
            if (context != null) {
                list.put(context.getString(R.string.header_dashboard), new NavigationDrawerHeader(context.getString(R.string.header_dashboard), context.getString(R.string.icon_dashboard_cube)));
                list.put(context.getString(R.string.header_myprofile), new NavigationDrawerHeader(context.getString(R.string.header_myprofile), context.getString(R.string.icon_user)));
                list.put(context.getString(R.string.header_my_accnts), new NavigationDrawerHeader(context.getString(R.string.header_my_accnts), context.getString(R.string.icon_briefcase)));
                list.put(context.getString(R.string.header_mydoc), new NavigationDrawerHeader(context.getString(R.string.header_mydoc), context.getString(R.string.icon_file)));
                list.put(context.getString(R.string.offers), new NavigationDrawerHeader(context.getString(R.string.offers), context.getString(R.string.icon_offers)));
                list.put(context.getString(R.string.header_payments), new NavigationDrawerHeader(context.getString(R.string.header_payments), context.getString(R.string.icon_money)));
                list.put(context.getString(R.string.header_create_sr), new NavigationDrawerHeader(context.getString(R.string.header_create_sr), context.getString(R.string.icon_ticket)));
                // A literal title, unlike the other entries, which are read from string resources.
                list.put("SECURITIES", new NavigationDrawerHeader("SECURITIES", context.getString(R.string.icon_ticket)));
                list.put(context.getString(R.string.header_my_sr), new NavigationDrawerHeader(context.getString(R.string.header_my_sr), context.getString(R.string.icon_dashboard_sr_history)));

                NavigationDrawerHeader navigationDrawerHeader = new NavigationDrawerHeader(context.getString(R.string.settings), context.getString(R.string.icon_cogs));
                navigationDrawerHeader.addItem(new NavigationDrawerItem(context.getString(R.string.update_mobile), "noIcon"));
                navigationDrawerHeader.addItem(new NavigationDrawerItem(context.getString(R.string.update_email), "noIcon"));
                navigationDrawerHeader.addItem(new NavigationDrawerItem(context.getString(R.string.reset_pin_cap), "noIcon"));
                navigationDrawerHeader.addItem(new NavigationDrawerItem(context.getString(R.string.sync_social_account), "noIcon"));
                list.put(context.getString(R.string.settings), navigationDrawerHeader);

                list.put(context.getString(R.string.feedback), new NavigationDrawerHeader(context.getString(R.string.feedback), context.getString(R.string.icon_survey)));
                list.put(context.getString(R.string.faq), new NavigationDrawerHeader(context.getString(R.string.faq), context.getString(R.string.icon_faq)));

                NavigationDrawerHeader navigationDrawerHeader2 = new NavigationDrawerHeader(context.getString(R.string.terms_of_use), context.getString(R.string.icon_general_info));
                navigationDrawerHeader2.addItem(new NavigationDrawerItem(context.getString(R.string.privacy_policy_cap), "noIcon"));
                navigationDrawerHeader2.addItem(new NavigationDrawerItem(context.getString(R.string.legal_disclaimer_Cap), "noIcon"));
                list.put(context.getString(R.string.terms_of_use), navigationDrawerHeader2);

                list.put(context.getString(R.string.log), new NavigationDrawerHeader(context.getString(R.string.log), context.getString(R.string.icon_power_off)));
            } else {
                getServiceRequest().logout(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }

        return list;
    }

    @Override
    Activity getActivity() {
        return activity;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return helperImplementation;
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return serviceCall;
    }

    @Override
    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return navDrawer;
    }

    /**
     * This and the next two overrides return null in this class.
     */
    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }

    /**
     * Target of the item-click listener the generated binder sets on lstMenuItem; it takes no
     * action.
     */
    @OnItemClick(R.id.lstMenuItem)
    void onClick(AdapterView<?> parent, View view, int position, long id){

    }

    /**
     * Runs the generated binder's unbind, which nulls every bound view field, so callbacks
     * arriving after this find those fields null.
     */
    @Override
    public void unbindView() {
        ButterKnife.unbind(this);
    }

    /**
     * Arrow clicks step the pager and wrap around at both ends. With 3 accounts, previous on page
     * 0 goes to page 2, next on page 2 goes to page 0, and any other click moves one step. The
     * llLinkAadhar case repeats the constructor's anonymous listener, which is the one set on that
     * view.
     */
    @Override
    public void onClick(View v) {
        int counter = autoPager.getCurrentItem();
        // The size is read on each click, so it follows the latest refill of the list by
        // flipperView.
        size = accountInfoList.size();
        switch (v.getId()) {
            case R.id.txtPrev:

                if (counter == 0) {
                    autoPager.scrollTo(size-1);
                } else {
                    autoPager.scrollTo(counter - 1);
                }
                break;
            case R.id.txtNext:
                if(counter == size-1){
                    autoPager.scrollTo(0);
                }else{
                    autoPager.scrollTo(counter + 1);
                }
                break;
            case R.id.llLinkAadhar:
                String urlRapyd = "http://forms.partner.example/webforms/customer-details.aspx?id="+custID;
                CustomLogger.error(getActivity(), "aadhar url is "+urlRapyd);
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlRapyd));
                    getActivity().startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
