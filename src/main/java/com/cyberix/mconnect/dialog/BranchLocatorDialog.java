/*
 * Presents a branch-locator dialog with cascading product, state and city spinners and two ways to
 * finish: a manual pick or a nearby search by GPS. The constructor builds and shows the dialog,
 * binds its views and fills the product spinner from the supplied payload. Selecting a product
 * rebuilds the state spinner from that payload, and selecting a state rebuilds the city spinner
 * from the state list cached in hasMapState. findLocation hands the chosen city as JSON to the
 * UpdateDetailImplementr. nearByLocation asks the hosting BaseActivity for a position, posts it to
 * the nearby-branch service and hands back one merged city; both paths dismiss the dialog.
 */
package com.cyberix.mconnect.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomDialog;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.CustomToast;
import com.cyberix.mconnect.Utility.GetterSetter;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.database.model.Users;
import com.cyberix.mconnect.fragments.viewobject.PayloadBranchLocatorProductRes;
import com.cyberix.mconnect.fragments.viewobject.ProCity;
import com.cyberix.mconnect.fragments.viewobject.ProState;
import com.cyberix.mconnect.fragments.viewobject.ProductBranch;
import com.cyberix.mconnect.gps.GPSTracker;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.BranchLocationSpnBean;
import com.cyberix.mconnect.list.views.BranchLocationSpnList;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.Addresses;
import com.cyberix.mconnect.service.gson.Cities;
import com.cyberix.mconnect.service.gson.Cyberix;
import com.cyberix.mconnect.service.gson.PayloadNearByBranchReq;
import com.cyberix.mconnect.service.gson.Product;
import com.cyberix.mconnect.service.gson.State_location_map;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are filled by the ButterKnife binder and stay null until intializeDialog binds
 * them.
 */
public class BranchLocatorDialog extends DialogDaggerImpltr {

    TextView txtDialogHeader;
    TextView txtSubHeading;
    TextView txtClose;
    Spinner spnState;
    Spinner spnCompany;
    Spinner spnCity;
    Button btnFindLocation;
    CustomDialog dialogBranchLocator;
    /**
     * State bean lists keyed by the R.string.Fullerton text. initializeState always stores under
     * that one key, replacing the previous list, and initializeCity reads it back using the
     * selected product bean's getId().
     */
    HashMap<String, ArrayList<BaseListBean>> hasMapState;
    /**
     * City bean lists keyed by state name. It is recreated on each initializeState call and filled
     * by initializeCity.
     */
    HashMap<String, ArrayList<BaseListBean>> hashMapCity;
    ArrayList<BaseListBean> dataListState;
    ArrayList<BaseListBean> dataListShowState;
    ArrayList<BaseListBean> dataListCompany;
    ArrayList<BaseListBean> productlist;
    /**
     * Scratch fields overwritten on each loop pass in initializeCity; they keep the last state and
     * city read.
     */
    ProState stateSelectedList;
    ProCity city;
    /**
     * When true the close text is shown; when false it is hidden.
     */
    boolean isDialogMandetory = false;
    UpdateDetailImplementr updateDetailImplementr;
    final String SELECT_STATE = "Select State";
    final String SELECT_CITY = "Select City";
    final String SELECT_COMPANY = "Select Company";

    /**
     * Product names collected by getproductList for each company. They are never cleared, so
     * repeated successful calls append the same names again.
     */
    ArrayList<String> fullertonprod = new ArrayList<>();
    ArrayList<String> grishaktiprod = new ArrayList<>();

    PayloadBranchLocatorProductRes payloadBranchLocator;
    public BranchLocatorDialog(Activity activity,
                               boolean isDialogMandetory,
                               PayloadBranchLocatorProductRes payloadBranchLocator,
                               UpdateDetailImplementr updateDetailImplementr) {
        // The payload is stored before intializeDialog runs because the later spinner callbacks
        // read this field, not the constructor argument.
        super(activity);
        this.isDialogMandetory = isDialogMandetory;
        this.updateDetailImplementr = updateDetailImplementr;
        this.payloadBranchLocator = payloadBranchLocator;
        setActivity(activity);
        intializeDialog(payloadBranchLocator);
    }

    private void intializeDialog(PayloadBranchLocatorProductRes payloadBranchLocator) {
        // Each call makes a new CustomDialog and rebinds every view field to it. A refresh through
        // the MessageDialog callback therefore replaces the previous dialog reference.
        dialogBranchLocator = new CustomDialog(getActivity(), R.layout.dialog_branch_locator, getClass().getName());
        // Binding must happen before any setText below, since the view fields are null until then.
        ButterKnife.bind(BranchLocatorDialog.this, dialogBranchLocator);
        txtDialogHeader.setText(getActivity().getString(R.string.heading_branch_locator).toUpperCase());
        txtSubHeading.setText(R.string.subheadeing_branch_location);
        try {

            if ((!isDialogMandetory)) {
                txtClose.setVisibility(View.GONE);
            } else {
                txtClose.setVisibility(View.VISIBLE);
            }
            // Showing a dialog on a finishing activity is skipped; the product spinner is still
            // filled afterwards.
            if (!getActivity().isFinishing()) {
                dialogBranchLocator.show();
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
        // This runs outside the try, so it proceeds even if showing the dialog threw.
        initializeCompany(payloadBranchLocator);
    }

    /**
     * Fetches product mappings and caches the response in getResponseList under the service URL.
     * It sorts product names by exact, case-sensitive company name, then rebuilds dataListCompany
     * with a placeholder, all fullerton products and then all grihashakti products. It sets no
     * adapter, so spnCompany keeps whatever adapter it already has.
     */
    private void getproductList() {
        final String serviceGetProductDetails = getServiceDetail().GET_PRODUCT_MAPPING;
        HashMap<String, String> params = new HashMap<>();
        getServiceRequest().callJSONObjService(serviceGetProductDetails, getActivity(), false, new ServiceImplementor<Product>() {
            @Override
            public void Success(Product payloadLoanInfoRes, String response, int flag) throws JSONException {
                Log.d("MAPPING", "PayloadLoanInfoRes: " + payloadLoanInfoRes);
                if (payloadLoanInfoRes != null) {
                    getServiceRequest().getResponseList().put(serviceGetProductDetails, payloadLoanInfoRes);
                    for (int i = 0; i < payloadLoanInfoRes.getProductMappings().size(); i++) {
                        if (payloadLoanInfoRes.getProductMappings().get(i).getCompanyName().equals("fullerton")) {
                            fullertonprod.add(payloadLoanInfoRes.getProductMappings().get(i).getProductName());
                        } if (payloadLoanInfoRes.getProductMappings().get(i).getCompanyName().equals("grihashakti")) {
                            grishaktiprod.add(payloadLoanInfoRes.getProductMappings().get(i).getProductName());
                        }
                    }
                    dataListCompany = new ArrayList<>();
                    dataListCompany.add(new BranchLocationSpnBean("Select Product", "Select Product", null));
                    for (int i = 0; i < fullertonprod.size(); i++) {
                        dataListCompany.add(new BranchLocationSpnBean(getActivity().getResources().getString(R.string.Fullerton), fullertonprod.get(i), null));
                    }
                    for (int i = 0; i < grishaktiprod.size(); i++) {
                        dataListCompany.add(new BranchLocationSpnBean(getActivity().getResources().getString(R.string.GrihaShakti), grishaktiprod.get(i), null));
                    }
                }
            }

            @Override
            public void fail(String error, int flag) {

            }
        }, params);
    }

    /**
     * Handles the find button by recording the product and city in shared preferences. If both
     * city and state are past their placeholder at index 0, it sends the city's ProCity as JSON,
     * with the state bean's id and false, to the update callback; otherwise it shows a toast. The
     * dialog is dismissed in both cases.
     */
    void findLocation() {
        RelativeLayout relativeLayout = (RelativeLayout) spnCity.getSelectedView();
        // Only position 1 maps to the Fullerton string; any other position, including the
        // placeholder 0, stores the GrihaShakti string. For example, position 3 stores
        // GrihaShakti.
        if (spnCompany.getSelectedItemPosition() == 1){
            Utils.setDataInSharedPrefs(getActivity(),  "Company", getActivity().getString(R.string.Fullerton));
        }else {
            Utils.setDataInSharedPrefs(getActivity(),  "Company", getActivity().getString(R.string.GrihaShakti));
        }

        Log.e("SAVEDCITY", " " + spnCity.getSelectedItemPosition());
        // This runs outside the try, so spnCity must already have an adapter and a selected item.
        // The stored value is whatever the bean's toString() returns, placeholder included.
        String selected = spnCity.getSelectedItem().toString();
        Log.e("SAVEDCITY", " " + selected);

        Utils.setDataInSharedPrefs(getActivity(), "city", selected);
        try {
            // Example: state at position 2 with city at position 0 fails this test and reaches the
            // toast.
            if (spnCity.getSelectedItemPosition() != 0 && spnState.getSelectedItemPosition() != 0) {
                BranchLocationSpnBean selectedCity = (BranchLocationSpnBean) spnCity.getSelectedItem();
                BranchLocationSpnBean selectedProd = (BranchLocationSpnBean) spnCompany.getSelectedItem();
                ProCity baseLocationData = selectedCity.getBaseLocationData(ProCity.class);
                String s = GsonObject.toJson(baseLocationData);
                updateDetailImplementr.updated(s, ((BranchLocationSpnBean) spnState.getSelectedItem()).getId(), false);
                String prod = selectedProd.getId();
            } else {
                CustomToast.message(getActivity(), getActivity().getString(R.string.message_select_proper_loc));
                if (getActivity() == null) {
                    return;
                } else if (dialogBranchLocator.isShowing())
                    dialogBranchLocator.dismiss();
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
        // The dismissal is repeated here so the success branch also closes the dialog. The
        // isShowing check skips it when the else branch already dismissed.
        if (getActivity() == null) {
        } else {
            try {
                if (dialogBranchLocator.isShowing())
                    dialogBranchLocator.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Dismisses first, then asks the hosting activity for a location. The activity must be a
     * BaseActivity or the cast throws.
     */
    void nearByLocation() {

        if (getActivity() == null) {
        } else {
            try {
                if (dialogBranchLocator.isShowing())
                    dialogBranchLocator.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ((BaseActivity) activity).getLocation(new LocationCallback() {
            @Override
            public void location(GPSTracker gps) {
                callNearby(gps);
            }
        });
    }

    /**
     * Sends the coordinates and the first stored user's customer id to the nearby-branch service.
     * On a response with at least one state and city, it folds every address from every city of
     * every state into one Cities object named after the first state's first city. That object
     * goes back with the first state's name and true; otherwise it closes this dialog and shows a
     * message whose callback rebuilds it.
     */
    private void callNearby(GPSTracker gps) {
        double latitude = gps.getLatitude();
        double longitude = gps.getLongitude();


        // Proceeds unless both coordinates are exactly zero. For example, latitude 0 with
        // longitude 77.2 still calls the service, while 0 and 0 shows the toast.
        if (!(latitude == 0) || !(longitude == 0)) {
            // Stays empty when no user row exists or the database read throws.
            String custId = "";
            try {
                List<Users> users = getDbHelper().getUser(getActivity());
                if (users.size() > 0) {
                    custId = getDbHelper().getUser(getActivity()).get(0).getCustId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String url = getServiceDetail().SERVICE_NEAR_BY_BRANCH;
            PayloadNearByBranchReq payloadNearByBranchReq = new PayloadNearByBranchReq();
            payloadNearByBranchReq.setLatitude(Double.toString(latitude));
            payloadNearByBranchReq.setLongitude(Double.toString(longitude));
            payloadNearByBranchReq.setCust_id(custId);
            String jsonRequest = GsonObject.toJson(payloadNearByBranchReq);
            // The JSON payload is registered with the request under the same URL that the
            // following call uses.
            getServiceRequest().setPayload(url, jsonRequest);
            Log.e("NEARBYBRANCHPAYLOAD", "" + jsonRequest);

            getServiceRequest().callJSONObjService(url, getActivity(), true, new ServiceImplementor<Cyberix>() {

                @Override
                public void Success(Cyberix product, String response, int flag) throws JSONException {
                    Log.e("NearByBranchResponse", "" + response);
                    Log.e("NearByBranchResponse", "" + product);

                    Gson gson = new Gson();
                    // The raw response text is parsed again here; the typed argument is only
                    // logged.
                    Cyberix branchLocation = gson.fromJson(response, Cyberix.class);

                    CustomLogger.error(getActivity(), response);
                    CustomLogger.error(getActivity(), GsonObject.toJson(branchLocation));


                    // This check needs at least one state entry with at least one city, because
                    // index 0 of both is read next.
                    if (branchLocation != null && branchLocation.getState_location_map() != null && !response.equals("")
                            && branchLocation.getState_location_map().length > 0
                            && branchLocation.getState_location_map()[0].getCities().length > 0) {

                        State_location_map state = branchLocation.getState_location_map()[0];
                        // The bean's id and content are both the first state's name, and that id
                        // is what the callback receives.
                        BranchLocationSpnBean spnBranchSelected = new BranchLocationSpnBean(state.getState(), state.getState(), state);
                        // Merge the addresses of every city in every state into one list
                        Addresses[] addArray = new Addresses[0];
                        for (int k = 0; k < branchLocation.getState_location_map().length; k++) {
                            State_location_map stateLoc = branchLocation.getState_location_map()[k];
                            for (int j = 0; j < stateLoc.getCities().length; j++) {
                                // The null test covers a city whose getAddresses() returned null;
                                // the next array then replaces it. Example: cities with 2, 0 and 3
                                // addresses give 2, still 2, then 5 entries.
                                if (addArray == null || addArray.length == 0) {
                                    addArray = stateLoc.getCities()[j].getAddresses();
                                } else {
                                    addArray = ArrayUtils.addAll(addArray, stateLoc.getCities()[j].getAddresses());
                                }
                            }
                        }
                        Cities city = new Cities();
                        Log.e("CITIES", " "+city);
                        // Only the first city's name is kept, while the addresses come from all
                        // cities.
                        city.setCity(state.getCities()[0].getCity());
                        city.setAddresses(addArray);
                        String js = GsonObject.toJson(city);
                        CustomLogger.error(getActivity(), "cityRes " + js);

                        updateDetailImplementr.updated(js, spnBranchSelected.getId(), true);
                        if (getActivity() == null) {
                            return;
                        } else {
                            try {
                                if (dialogBranchLocator.isShowing())
                                    dialogBranchLocator.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } else {

                        try {
                            if (dialogBranchLocator.isShowing())
                                dialogBranchLocator.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The acknowledgement callback calls intializeDialog, which builds and
                        // shows a fresh dialog with the product list from the stored payload.
                        new MessageDialog(getActivity(), new UpdateDetailImplementr() {
                            @Override
                            public void updated(String result, String selected_id, boolean isSuccess) {
                                // this is for refreshing dialog
                                intializeDialog(payloadBranchLocator);
                            }

                            @Override
                            public void updateFail(String fail) {

                            }
                        }, getActivity().getString(R.string.branch_locator), getActivity().getString(R.string.mesg_no_nearby));
                    }

                    CustomLogger.error(getActivity(), " " + response);

                }

                // Failure only logs; nearByLocation has already dismissed the dialog.
                @Override
                public void fail(String fail, int flag) {
                    Log.e("NearByBranchError", "" + fail);
                    Log.e("NearByBranchErrorCode", "" + flag);

                }
            }, new HashMap<>());
        } else {
            Toast.makeText(activity, "LAT LONG NOT FOUND", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passed to BaseActivity.getLocation; the implementation in nearByLocation forwards the
     * tracker to callNearby.
     */
    public interface LocationCallback {
        void location(GPSTracker gps);
    }

    /**
     * Fills spnCompany with a placeholder and one bean per product in the payload. It also creates
     * dataListState and hasMapState, which initializeState and initializeCity require; with a null
     * payload it returns before creating them.
     */
    private void initializeCompany(PayloadBranchLocatorProductRes payloadBranchLocator) {
        if (payloadBranchLocator == null) {
            return;
        }
        dataListCompany = new ArrayList<>();
        dataListCompany.add(new BranchLocationSpnBean(getActivity().getResources().getString(R.string.selprod), getActivity().getResources().getString(R.string.selprod), null));
        productlist = new ArrayList<>();
        for (int i = 0; i < payloadBranchLocator.getProduct().size(); i++) {
            // Every product bean gets the Fullerton string as its first argument, matching the
            // single key initializeState uses in hasMapState.
            dataListCompany.add(new BranchLocationSpnBean(getActivity().getResources().getString(R.string.Fullerton), payloadBranchLocator.getProduct().get(i).getProductName(), null));
        }
        dataListState = new ArrayList<>();
        hasMapState = new HashMap<>();
        ListAdapter companyListAdapter = new ListAdapter(BranchLocationSpnList.class.getName(), getActivity(), dataListCompany, new ViewClickCallback() {
            @Override
            public void clicked(View v, int position) {
            }
        });
        // Setting the adapter lets spnCompany report a selection, which reaches onSelectCompany
        // and builds the state spinner.
        spnCompany.setAdapter(companyListAdapter);
    }

    /**
     * Rebuilds the state spinner from the product selected in spnCompany: a placeholder first,
     * then one bean per state of each product whose name equals the selected item's content. With
     * the placeholder selected, states are added only if a product carries the placeholder's own
     * text as its name. It also resets hashMapCity and dataListShowState.
     */
    private void initializeState(PayloadBranchLocatorProductRes payloadBranchLocator) {
        if(payloadBranchLocator == null){
            return;
        }
        ArrayList<BaseListBean> list = new ArrayList<BaseListBean>();
        JSONObject reader = null;
        String jsonString = GetterSetter.getResponseJson();
        try {
            reader = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();


        dataListShowState = new ArrayList<>();
        hashMapCity = new HashMap<>();
        // Add select state more
        list.add(new BranchLocationSpnBean(getActivity().getResources().getString(R.string.selstate), getActivity().getResources().getString(R.string.selstate), null));
        for (int i = 0; i < payloadBranchLocator.getProduct().size(); i++) {
            if(((BranchLocationSpnBean) spnCompany.getSelectedItem()).getContent().equals(payloadBranchLocator.getProduct().get(i).getProductName())){
                ProductBranch productBranch = new ProductBranch();
                 productBranch = payloadBranchLocator.getProduct().get(i);
                for (int j = 0; j < productBranch.getStates().size(); j++) {
                    ProState proState = productBranch.getStates().get(j);
                    list.add(new BranchLocationSpnBean(productBranch.getStates().get(j).getStateName(), productBranch.getStates().get(j).getStateName(), proState));
                }
            }
        }

        // Overwrites the one list kept in hasMapState, which must already exist from
        // initializeCompany.
        hasMapState.put(getActivity().getResources().getString(R.string.Fullerton), list);
        ListAdapter stateSamparkListAdapter = new ListAdapter(BranchLocationSpnList.class.getName(), getActivity(), list, new ViewClickCallback() {
            @Override
            public void clicked(View v, int position) {
            }
        });
        spnState.setAdapter(stateSamparkListAdapter);
    }

    /**
     * Ignores the event arguments and reads the stored payload.
     */
    void onSelectCompany(AdapterView<?> _av, View _v, int _ix, long _id) {
        initializeState(payloadBranchLocator);
    }

    /**
     * Reads a whole asset as UTF-8 text, using available() as the buffer size. It returns null
     * when the asset cannot be opened or reports zero bytes available.
     */
    public String loadJSONFromAsset(String filename) {
        String json = null;
        InputStream is = null;
        try {
            is = getActivity().getAssets().open(filename);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            if (is != null && is.available() != 0) {

                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, "UTF-8");
            } else {

                Log.i("Json Match not found", "");
            }
        } catch (IOException e) {

            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return json;

    }

    void onSelectState(AdapterView<?> _av, View _v, int _ix, long _id) {
        initializeCity();
    }

    /**
     * Rebuilds the city spinner from a placeholder plus one bean per city of the state whose name
     * matches the selected state's content, ignoring case. An exception stops the list where it
     * was, and whatever was built still becomes the adapter. Example: a product with states A and
     * B, where B has cities X and Y, gives placeholder, X, Y when B is selected.
     */
    private void initializeCity() {
        BranchLocationSpnBean selectedState = (BranchLocationSpnBean) spnState.getSelectedItem();
        ArrayList<BaseListBean> list = new ArrayList<>();
        String content = ((BranchLocationSpnBean) spnState.getSelectedItem()).getContent().toString();
        ProState proState = new ProState();
        ProductBranch productBranch = new ProductBranch();
        list.clear();
        list.add(new BranchLocationSpnBean(getActivity().getResources().getString(R.string.selcity), getActivity().getResources().getString(R.string.selcity), null));
        BranchLocationSpnBean selectedProd = (BranchLocationSpnBean) spnCompany.getSelectedItem();
        try {
            // The lookup uses the selected product bean's getId(). initializeState stored the list
            // under the Fullerton text, so the two must agree for any cities to appear.
            if (hasMapState.get(selectedProd.getId()) != null) {
                // dataListState is the instance created in initializeCompany, refilled here with
                // the cached entries.
                dataListState.clear();
                dataListState.addAll(hasMapState.get(selectedProd.getId()));
                for (int i = 0; i < dataListState.size(); i++) {
                    stateSelectedList = ((BranchLocationSpnBean) dataListState.get(i)).getBaseLocationData(ProState.class);
                    // Entries without ProState data are skipped.
                    if (stateSelectedList != null) {
                        if (((BranchLocationSpnBean) spnState.getSelectedItem()).getContent().equalsIgnoreCase(stateSelectedList.getStateName())) {
                            for (int k = 0; k < stateSelectedList.getCity().size(); k++) {
                                city = stateSelectedList.getCity().get(k);
                                list.add(new BranchLocationSpnBean(city.getCityName(), city.getCityName(), city));
                            }
                            // A state name that appears twice in the cached list appends its
                            // cities twice to this same list.
                            hashMapCity.put(stateSelectedList.getStateName(), list);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }

        try {
            ArrayList<BaseListBean> cityList = hashMapCity.get(selectedState.getId());
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
        ListAdapter stateSamparkListAdapter = new ListAdapter(BranchLocationSpnList.class.getName(), getActivity(), list, new ViewClickCallback() {
            @Override
            public void clicked(View v, int position) {
            }
        });
        spnCity.setAdapter(stateSamparkListAdapter);

    }

    /**
     * Fetches branch locator data and, when the response message is non-empty, rebuilds the state
     * spinner from that response instead of the constructor payload. Failures only log.
     */
    public void getBranchLocation(boolean isProgress) {
        String url = getServiceDetail().SERVICE_BRANCH_LOCATOR;
        HashMap<String, String> params = new HashMap<>();
        CustomLogger.error(getActivity(), "value of " + url + " ");

        getServiceRequest().callJSONObjService(url, getActivity(), false, new ServiceImplementor<PayloadBranchLocatorProductRes>() {
                    @Override
                    public void Success(PayloadBranchLocatorProductRes response, String message, int statusCode) {
                        CustomLogger.error(getActivity(), getServiceDetail().SERVICE_LAN_ACC_INFO + " " + message);

                        try {
                            if (message != null && !message.equals("")) {
                                initializeState(response);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void fail(String fail, int flag) {
                        CustomLogger.error(getActivity(), fail);
                    }
                }

                , params);
    }

    /**
     * These three return the helper, request and detail objects held by the superclass; every
     * database and service call in this dialog goes through them.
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

    /**
     * The remaining four overrides return null, so callers through this dialog get no context,
     * dao, drawer or typeface.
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
    public NavDrawer getNavDrawer() {
        return null;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }
}
