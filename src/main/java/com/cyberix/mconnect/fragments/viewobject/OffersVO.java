/*
 * Shows a customer's loan-linked offers on a screen with a LAN account spinner and an offer list.
 * The constructor binds the views and starts two service requests, one for the account list and
 * one for the offer list, and every later spinner selection requests the offers again. The account
 * response is kept in a field and in the service request's response cache. The offer callback
 * reads it back from that cache to keep only offers whose contract ID matches an account. Tapping
 * an offer row, once a non-placeholder row is selected, opens a lead-creation fragment with the
 * offer's key, contract ID and LAN.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import com.cyberix.mconnect.Bot.utils.Utility;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.CustomToast;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.dialog.MessageDialog;
import com.cyberix.mconnect.fragments.CreateLeadFragment;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.LanAccountInfoBean;
import com.cyberix.mconnect.list.bean.MyOffersListBean;
import com.cyberix.mconnect.list.views.LanAccountList;
import com.cyberix.mconnect.list.views.MyOffersList;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.AccountInfoObj;
import com.cyberix.mconnect.service.gson.Offer_title;
import com.cyberix.mconnect.service.gson.PayloadCustomerOffersRes;
import com.cyberix.mconnect.service.gson.PayloadLanAccntInfoRes;
import com.cyberix.mconnect.service.gson.PayloadSRSubmitReq;
import com.cyberix.mconnect.service.gson.PayloadSRSubmitRes;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OffersVO extends FragViewObjectImplementer {
    final String LAN = "LAN : ";
    String OPENLAN = "DISBURSED";
    @Bind(R.id.lstOfferList)
    ListView lstOfferList;
    @Bind(R.id.spnLanAccount)
    Spinner spnLanAccount;
    @Bind(R.id.emptyElement)
    TextView emptyElement;
    @Bind(R.id.flexiCreditCheckbox)
    CheckBox flexiCreditCheckbox;
    @Bind(R.id.closedLans)
    LinearLayout linearLayout;
    /**
     * Holds the offers in the same order as the rows of the offer list built in
     * getCustomerOffersList, so the row index from the click callback picks the matching offer. It
     * is replaced with a new list on each offer request.
     */
    private List<PayloadCustomerOffersRes.Offer> filteredOffers = new ArrayList<>();
    final String OFFER_REQUEST_ID = "ELIGIBLE_FOR_OFFER";
    /**
     * Last account response passed to intiateAccountList, possibly null; it is reused when the
     * flexi credit checkbox is toggled, so the spinner is rebuilt without a new request.
     */
    private PayloadLanAccntInfoRes payloadLanAccntInfo;

    public OffersVO(Activity activity, View rootView) {
        super(activity);
        // Views are bound before the requests start, because their callbacks and the checkbox
        // listener below write to these fields.
        ButterKnife.bind(this, rootView);
        getAccountDetail();
        // The offer callback filters against the account response read back from the request
        // cache, not against this argument.
        getCustomerOffersList(payloadLanAccntInfo);


        // The closedLans container starts hidden.
        linearLayout.setVisibility(View.GONE);
        // Toggling the checkbox rebuilds the spinner from the stored account response. Unchecked
        // shows only accounts with one of the accepted statuses; checked shows every account.
        flexiCreditCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intiateAccountList(payloadLanAccntInfo);
            }
        });

    }

    /**
     * Every selection, including the placeholder at position 0, issues a new offer-list request.
     */
    @OnItemSelected(R.id.spnLanAccount)
    void onAccntSelection(AdapterView<?> parent, View view, int position, long id) {

        getCustomerOffersList(payloadLanAccntInfo);
    }

    /**
     * Requests LAN account info with no extra parameters. On a non-empty reply it stores the
     * parsed response in the request's response list under the service key, where
     * getCustomerOffersList later reads it, and then fills the spinner. A 401 failure logs the
     * user out; other failures are only logged.
     */
    public void getAccountDetail() {
        final String serviceLanInfo = getServiceDetail().SERVICE_LAN_ACC_INFO;
        getServiceRequest().callJSONObjService(serviceLanInfo, getActivity(),
                true, new ServiceImplementor<PayloadLanAccntInfoRes>() {
                    @Override
                    public void Success(PayloadLanAccntInfoRes res, String json, int tag) {
                        try {
                            // An empty body leaves the spinner and the cache as they were.
                            if (json == null || json.equals("")){
                                return;
                            }
                            getServiceRequest().getResponseList().put(serviceLanInfo, res);
                            intiateAccountList(res);
                        } catch (Exception ex) {
                            ex.getMessage();
                            ex.printStackTrace();

                        }
                    }

                    @Override
                    public void fail(String response, int tag) {
                        CustomLogger.error(getActivity(), response);
                        try {
                            if (tag == 401) {
                                getServiceRequest().logout(true);
                            }
                        } catch (Exception ex) {
                            CustomLogger.error(getActivity(), ex.getMessage());
                        }
                    }
                }, new HashMap<String, String>());
    }

    /**
     * Fills the spinner with a placeholder row followed by grouped account rows. Header rows and
     * the placeholder are built with a final true argument, and the headers share one empty
     * AccountInfoObj. Example: accounts 6123 (status A) and 7001 (status X) with the box unchecked
     * give placeholder, grihaShakti header, 6123. With the box checked they give placeholder,
     * fullerton header, 7001, grihaShakti header, 6123.
     */
    private void intiateAccountList(PayloadLanAccntInfoRes res) {
        // Stored before the null check, so a later checkbox toggle uses the latest response; when
        // it is null, nothing is rebuilt.
        payloadLanAccntInfo = res;
        if (payloadLanAccntInfo == null) {
            return;
        }
        final ArrayList<BaseListBean> lanLst = new ArrayList<>();
        ArrayList<BaseListBean>closedLans=new ArrayList<>();
        lanLst.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.selectlan), getActivity().getResources().getString(R.string.selectlan), 0, (String) null, null, true));
        ArrayList<BaseListBean> grihaShakti = new ArrayList<>();
        final AccountInfoObj myAccntObj = new AccountInfoObj();
        ArrayList<BaseListBean> fullerton = new ArrayList<>();
        grihaShakti.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.GrihaShakti), getActivity().getResources().getString(R.string.GrihaShakti), 0, (String) null, myAccntObj, true));
        LanAccountInfoBean fullertonlanAccount = new LanAccountInfoBean(getActivity().getResources().getString(R.string.Fullerton), getActivity().getResources().getString(R.string.Fullerton), 0, (String) null, myAccntObj, true);
        fullerton.add(fullertonlanAccount);
        closedLans.add((new LanAccountInfoBean(getActivity().getResources().getString(R.string.flexicredit), getActivity().getResources().getString(R.string.flexicredit), 0, null, myAccntObj, true) ));
        // The account array and each account's loan status and LAN are dereferenced directly, so
        // they must be non-null.
        for (int i = 0; i < payloadLanAccntInfo.getAccountInfoObj().length; i++) {
            AccountInfoObj obj = payloadLanAccntInfo.getAccountInfoObj()[i];
            payloadLanAccntInfo.getFlexi_extended();
            // Unchecked: only accounts whose status equals the disbursed string, "44" or "A" are
            // listed.
            if (!flexiCreditCheckbox.isChecked()) {
                if (obj.getLoan_status().equals(getActivity().getResources().getString(R.string.disbursed))
                        || obj.getLoan_status().equals("44")
                        || obj.getLoan_status().equals("A")) {
                    // LANs starting with "6" are grouped under Griha Shakti
                    if (obj.getLan().startsWith("6")) {
                        grihaShakti.add(new LanAccountInfoBean(obj.getLan(), obj.getLan(), i + 1, obj.getApp_ref(), obj));
                    } else {
                       // Sets the parent flag on the fullerton header once it gets an account;
                       // initiateOfferList shows the empty message when a row with that flag is
                       // selected.
                       fullertonlanAccount.setParent(true);
                        fullerton.add(new LanAccountInfoBean(obj.getLan(), obj.getLan(), i, obj.getApp_ref(), obj));
                    }
                }
            } else if(flexiCreditCheckbox.isChecked()){
                if (obj.getLan().startsWith("6")) {
                    grihaShakti.add(new LanAccountInfoBean(obj.getLan(), obj.getLan(), i + 1, obj.getApp_ref(), obj));
                } else {

                    fullertonlanAccount.setParent(true);
                    fullerton.add(new LanAccountInfoBean(obj.getLan(), obj.getLan(), i + 1, obj.getApp_ref(), obj));
                }
                    }
        }

        // When the condition holds, lanLst is rebuilt as just the placeholder row before the
        // groups are appended.
        if (grihaShakti.size() != 1 || fullerton.size() != 1 || closedLans.size() != 1) {
            lanLst.clear();
            lanLst.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.selectlan), getActivity().getResources().getString(R.string.selectlan), 0, (String) null, null, true));
        }

        // Groups are appended in the order fullerton, closedLans, grihaShakti, each only when it
        // holds more than its header row.
        if (fullerton.size() > 1) {
            lanLst.addAll(fullerton);
        }
        if (closedLans.size()>1) {
            lanLst.addAll(closedLans);
        }
        if (grihaShakti.size() > 1) {
            lanLst.addAll(grihaShakti);
        }



         String intentName = LanAccountList.class.getName();
        // Spinner rows do nothing on click; account changes arrive through onAccntSelection
        // instead.
        ViewClickCallback viewClickCallback = new ViewClickCallback() {
            @Override
            public void clicked(View v, int clickType) {
            }
        };

        ListAdapter lanAccountAdapter = new ListAdapter(intentName, getActivity(), lanLst, viewClickCallback);


        spnLanAccount.setAdapter(lanAccountAdapter);
    }

    /**
     * Requests the customer's offers with an empty parameter map. A reply with no offers or no
     * offer_fc_id shows the empty message through initiateOfferList(null, -1). Otherwise an offer
     * is kept once for every cached account whose contract ID equals the offer's, and the kept
     * offers become the list rows. A 401 failure logs the user out, and a 403 shows the empty-list
     * message.
     */
    public void getCustomerOffersList(PayloadLanAccntInfoRes payloadLanAccntInfo) {
        final String serviceOfferListCode = getServiceDetail().SERVICE_CUSTOMER_OFFER_LIST;
        final Map<String, String> mapParams = new HashMap<>();
        // A fresh list per request keeps row indices aligned with this response's offers only.
        filteredOffers = new ArrayList<>();
        getServiceRequest().callJSONObjService(serviceOfferListCode, getActivity(),
                true, new ServiceImplementor<PayloadCustomerOffersRes>() {

                    @Override
                    public void Success(PayloadCustomerOffersRes res, String json, int tag) {
                        Log.d("RoundedDrawable", "PayloadCustomerOffersRes: "+res);
                        Log.d("RoundedDrawable", "PayloadCustomerOffersRes1: "+json);
                        // Any of these conditions counts as no offers. With status -1,
                        // initiateOfferList shows the offer_list_empty text.
                        if (res == null || GsonObject.toJson(res).equals("") || res.getOffer() == null || res.getOffer().length == 0 || res.getOffer_fc_id() == null ) {
                            try {
                                initiateOfferList(null, -1);

                            } catch (Exception ex) {
                                CustomLogger.error(getActivity(), ex.getMessage());
                            }
                            return;
                        }

                        try {
                            if (res == null || GsonObject.toJson(res).equals("") || res.getOffer() == null || res.getOffer().length == 0 ) {
                                String messageNoOffer = getActivity().getString(R.string.offer_list_empty);
                                try {
                                    if (res == null || res.getOffer() == null) {
                                        messageNoOffer = getServiceDetail().getServiceErrorMessage(getServiceDetail().SERVICE_CUSTOMER_OFFER_LIST, "");

                                    } else {
                                        if (GsonObject.toJson(res).equals("") || res == null || res.getOffer() == null || res.getOffer().length == 0) {
                                            messageNoOffer = getActivity().getString(R.string.offer_list_empty);
                                        }
                                    }

                                } catch (Exception ex) {
                                    CustomLogger.error(getActivity(), "offer list " + messageNoOffer + " e " + ex.getMessage());
                                }
                                setEmptyList(messageNoOffer);
                            } else {

                                int offerListSize = res.getOffer().length;
                                final ArrayList<BaseListBean> offerList = new ArrayList<>();
                                // Captured now, so a later row tap passes the LAN that was
                                // selected when this response arrived.
                                final LanAccountInfoBean lanAccount = (LanAccountInfoBean) spnLanAccount.getSelectedItem();
                                // Reads the account response stored by getAccountDetail. Matching
                                // uses every account in it, not only the one selected in the
                                // spinner.
                                PayloadLanAccntInfoRes payloadLanAccntInfoRes=getServiceRequest().getResponse(getServiceDetail().SERVICE_LAN_ACC_INFO,PayloadLanAccntInfoRes.class);
                                Log.d("RoundedDrawable", "PayloadLanAccntInfoResSuccess: "+payloadLanAccntInfoRes);
                                for (int i = 0; i < offerListSize; i++) {
                                    final PayloadCustomerOffersRes.Offer offer = res.getOffer()[i];
                                    Utils.getDate(offer.getValid_till());
                                    offer.getOffer_title();
                                    // Example: offers A (contract C1) and B (C2) with accounts C1
                                    // and C3 give one row, A, and filteredOffers becomes [A]. An
                                    // offer whose contract ID matches two accounts appears twice.
                                    for(int j=0;j<payloadLanAccntInfoRes.getAccountInfoObj().length;j++){
                                        String contractID=payloadLanAccntInfoRes.getAccountInfoObj()[j].getContract_id();
                                        if(contractID!=null && offer.getContract_id()!=null) {


                                            if (offer.getContract_id().equals(contractID)) {
                                        // The row and the filteredOffers entry are added together,
                                        // so their indices stay equal.
                                        offerList.add(new MyOffersListBean(offer.getOffer_title(),
                                                offer.getProduct_name(), Utility.roundOfCalculationConversion(offer.getAmount()), offer.getValid_from(), offer.getValid_till(),offer.getOffer_desc()));
                                        filteredOffers.add(offer);
                                    }
                                }
                                    }

                                String intentName = MyOffersList.class.getName();
                                ViewClickCallback viewClickCallback = new ViewClickCallback() {
                                    @Override
                                    public void clicked(View v, int clickType) {
                                        try {
                                            // clickType is the tapped row index into
                                            // filteredOffers. Position 0 is the placeholder, so an
                                            // offer opens only after another spinner row is
                                            // chosen.
                                            if (spnLanAccount.getSelectedItemPosition()!=0){
                                                getOfferDetails(filteredOffers.get(clickType).getKey(),filteredOffers.get(clickType).getContract_id(), lanAccount.getLanAccount());
                                            }
                                            else
                                                CustomToast.message(getActivity(), "Please select LAN");
                                        } catch (Exception ex) {
                                            CustomLogger.error(getActivity(), ex.getMessage());
                                        }
                                    }
                                };

                                ListAdapter offerListAdapter = new ListAdapter(intentName, getActivity(), offerList, viewClickCallback);
                                lstOfferList.setAdapter(offerListAdapter);
                            }
                        }

                    }
                 catch (Exception ex) {
                    ex.printStackTrace();
                    CustomLogger.error(getActivity(), ex.getMessage());
                }
            }

        @Override
        public void fail (String response,int tag){
            CustomLogger.error(getActivity(), response);
            try {
                if (tag == 401) {
                    getServiceRequest().logout(true);
                } else if (tag == 403) {

                    String messageNoDues = getActivity().getString(R.string.offer_list_empty);
                    setEmptyList(messageNoDues);
                    try {

                        CustomLogger.error(getActivity(), "Offers list Empty");

                        PayloadCustomerOffersRes payloadDuesListRes = new PayloadCustomerOffersRes();
                        PayloadCustomerOffersRes.Offer[] offer = {new PayloadCustomerOffersRes.Offer()};
                        Offer_title offer_title=new Offer_title();
                        offer_title.setIs_empty(true);
                        payloadDuesListRes.setOffer(offer);
                    } catch (Exception ex) {
                        CustomLogger.error(getActivity(), "Offers list Empty asd " + ex.getMessage());
                    }
                }
            } catch (Exception ex) {
                CustomLogger.error(getActivity(), ex.getMessage());
            }
        }
    },mapParams);
}

    /**
     * Renders an offer response against the spinner's current row. With no offers it picks a
     * message: offer_list_empty when the response has an offers array or status is -1, otherwise
     * the service detail's error message for this service and the status. With offers, it keeps
     * those whose contract ID equals the selected account's, using the product name as the row
     * description. A selected parent row shows the empty message instead.
     */
    private void initiateOfferList(PayloadCustomerOffersRes res, int status) throws ParseException {
        final PayloadCustomerOffersRes resCustOffer = res;
        if (resCustOffer == null || GsonObject.toJson(resCustOffer).equals("") || resCustOffer.getOffer() == null
                || resCustOffer.getOffer().length == 0 ) {
            String messageNoOffer = getActivity().getString(R.string.offer_list_empty);
            try {
                if (resCustOffer != null && resCustOffer.getOffer() != null || status == -1) {
                    if (GsonObject.toJson(resCustOffer).equals("") || resCustOffer == null || resCustOffer.getOffer() == null || resCustOffer.getOffer().length == 0) {
                        messageNoOffer = getActivity().getString(R.string.offer_list_empty);
                    }
                } else {
                    messageNoOffer = getServiceDetail().getServiceErrorMessage(getServiceDetail().SERVICE_CUSTOMER_OFFER_LIST, "" + status);
                }

            } catch (Exception ex) {
                CustomLogger.error(getActivity(), "offer list " + messageNoOffer + " e " + ex.getMessage());
            }
            setEmptyList(messageNoOffer);
        } else {

            int offerListSize = resCustOffer.getOffer().length;
            ArrayList<BaseListBean> offerList = new ArrayList<>();
            // The selected spinner row decides the filter; if nothing is selected this is null and
            // the loop below cannot read it.
            LanAccountInfoBean lanAccount = (LanAccountInfoBean) spnLanAccount.getSelectedItem();

            for (int i = 0; i < offerListSize; i++) {
                PayloadCustomerOffersRes.Offer offer = resCustOffer.getOffer()[i];
                Utils.getDate(offer.getValid_till());

                if (lanAccount.getParent()) {
                    setEmptyList(getActivity().getString(R.string.offer_list_empty));

                } else {
                    try {
                        AccountInfoObj accountInfo = lanAccount.getAccountInfo();

                        if (accountInfo.getContract_id() != null && accountInfo.getContract_id().equals(offer.getContract_id())) {

                            offerList.add(new MyOffersListBean(offer.getOffer_title(),
                                    offer.getProduct_name(), Utility.roundOfCalculationConversion(offer.getAmount()), offer.getValid_from(), offer.getValid_till(),offer.getProduct_name()));

                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // This is checked after each offer, so the method clears the list, shows the
                    // empty message and returns as soon as an offer leaves the list empty. For
                    // example, if the first offer does not match, later offers are not examined.
                    if (offerList.size() == 0) {
                        lstOfferList.setAdapter(null);

                        setEmptyList(getActivity().getString(R.string.offer_list_empty));
                        return;
                    }
                }
                String intentName = MyOffersList.class.getName();
                ViewClickCallback viewClickCallback = new ViewClickCallback() {
                    @Override
                    public void clicked(View v, int clickType) {
                        try {
                            // clickType is taken as an index into the response's offers, and that
                            // offer's flexi offer code is saved to shared preferences under
                            // "offerCode".
                            String offerId = resCustOffer.getOffer()[clickType].getFlexi_specific_offer().getOffer_code();
                            Utils.setDataInSharedPrefs(getActivity(), "offerCode",offerId);
                        } catch (Exception ex) {
                            CustomLogger.error(getActivity(), ex.getMessage());
                        }
                    }
                };


                // The adapter is rebuilt on each pass of the loop, so the list ends up showing
                // every row collected up to the last offer.
                ListAdapter offerListAdapter = new ListAdapter(intentName, getActivity(), offerList, viewClickCallback);

                lstOfferList.setAdapter(offerListAdapter);

            }
        }
    }


    /**
     * The list shows this text view in place of rows whenever its adapter is null or empty.
     */
    private void setEmptyList(String messageNoDues) {
        emptyElement.setText(messageNoDues);
        lstOfferList.setEmptyView(emptyElement);
    }

    /**
     * Submits a service request that applies an offer to a LAN. The LAN, the eligibleoffer request
     * ID, the offer ID as the comment and the origin "android" are serialized to JSON and stored
     * against the submit service key before the call. Success caches the reply and shows a message
     * dialog. Failure code 402 calls logout(false), and 405 shows a toast that the request was
     * already raised.
     */
    private void applyOffer(String offerId, String lan_id) {

        LanAccountInfoBean applyOfferLanSelect = (LanAccountInfoBean) spnLanAccount.getSelectedItem();

        PayloadSRSubmitReq payloadSRCreation = new PayloadSRSubmitReq();
        payloadSRCreation.setLan_id(lan_id);
        payloadSRCreation.setRequest_id(getActivity().getResources().getString(R.string.eligibleoffer));
        payloadSRCreation.setComment(offerId);
        payloadSRCreation.setOrigin("android");

        String postSRSubmit = GsonObject.toJson(payloadSRCreation);

        final String serviceSubmitSR = getServiceDetail().SERVICE_SERVICE_REQUEST_SUBMIT;
        getServiceRequest().setPayload(serviceSubmitSR, postSRSubmit);

        getServiceRequest().callJSONObjService(serviceSubmitSR, getActivity(), true, new ServiceImplementor<PayloadSRSubmitRes>() {
            @Override
            public void Success(PayloadSRSubmitRes res, String json, int tag) {

                if (res != null) {
                    try {

                        getServiceRequest().getResponseList().put(serviceSubmitSR, res);

                        // The dialog's update callbacks do nothing; it only presents the offers
                        // title and the success text.
                        MessageDialog dialog = new MessageDialog(getActivity(), new UpdateDetailImplementr() {
                            @Override
                            public void updated(String title, String param, boolean isEmailVerified) {
                            }

                            @Override
                            public void updateFail(String msg) {
                            }
                        }, getActivity().getString(R.string.offers), getActivity().getString(R.string.successfully_applied_offer));
                    } catch (Exception ex) {
                        ex.getMessage();
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void fail(String response, int tag) {

                try {
                    if (tag == 402) {
                        getServiceRequest().logout(false);
                    } else if (tag == 405) {
                        Toast.makeText(activity, getActivity().getString(R.string.error_req_already_raised), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception ex) {
                    CustomLogger.error(getActivity(), ex.getMessage());
                }
            }
        }, new HashMap<String, String>());
    }

    /**
     * Opens a new CreateLeadFragment in the fragContent container with offerId, accountId and lan
     * as string arguments, passing "stack" as the tag to Navigate.toFragment.
     */
    private void getOfferDetails(String offerId,String accountId,String lan){
        Log.d("offerId : ",offerId);
        Log.d("accountId : ",accountId);

        Log.d("lan : ",lan);
        CreateLeadFragment fragment =new CreateLeadFragment();
        Bundle bundle=new Bundle();
        bundle .putString("offerId",offerId);
        bundle .putString("accountId",accountId);

        bundle.putString("lan",lan);
        fragment.setArguments(bundle);
        Navigate.toFragment(getActivity(), fragment , R.id.fragContent, "stack");
    }

    /**
     * This getter and the two service getters below return fields inherited from the parent class.
     */
    @Override
    Activity getActivity() {
        return activity;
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
    public void unbindView() {
        ButterKnife.unbind(this);
    }

    /**
     * This view object supplies none of these services; this getter and the four below return
     * null.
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
    public HelperImplementation getDbHelper() {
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
