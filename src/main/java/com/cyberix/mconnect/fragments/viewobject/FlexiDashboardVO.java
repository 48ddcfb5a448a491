/*
 * Builds the flexi dashboard list. The constructor binds the header TextView and ListView, then
 * reads the LAN account info response and a post-login response saved in shared preferences. It
 * sorts each account into one of four sections and hands the result to a FlexiDashboardAdapter.
 * Each section starts with a header model and is kept only if at least one account landed in it,
 * and an account that fails while being read is skipped on its own. The overridden getters return
 * state held by FragViewObjectImplementer, and unbindView releases the bound views.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.fragments.FLexiDashboard.FlexiDashboardAdapter;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.FCModel.FlexiDashboardModel;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadFCPostLoginRes;
import com.cyberix.mconnect.service.gson.PayloadLanAccntInfoRes;
import com.google.gson.Gson;

import java.util.ArrayList;

public class FlexiDashboardVO extends FragViewObjectImplementer {
    private static final String TAG = FlexiDashboardVO.class.getSimpleName();

    @Bind(R.id.listfcDashboard)
    ListView listView;

    ListAdapter adapter;
    PayloadLanAccntInfoRes payloadLanAccntInfoRes;
    PayloadFCPostLoginRes postLoginRes;

    @Bind(R.id.txtFlexiDashboardHeader)
    TextView txtFlexiDashboardHeader;

    public FlexiDashboardVO(Activity activity, View view) {
        super(activity);
        // Binding must come before initiateDashboardList, which writes to txtFlexiDashboardHeader
        // and listView; run earlier, both would still be null.
        ButterKnife.bind(this, view);
        initiateDashboardList();
    }

    private void initiateDashboardList() {

        // The header uses the icon font bundled under assets/fonts.
        Typeface miTypeFont =  Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont_new.ttf"); // icon
        txtFlexiDashboardHeader.setTypeface(miTypeFont);

        // Raw post-login JSON saved in shared preferences under the key named by
        // R.string.postLoginFlexiCreditResponse.
        String sampleData = Utils.getDataFromSharedPrefs(getActivity(), getActivity().getString(R.string.postLoginFlexiCreditResponse));

        Gson gson = new Gson();
        PayloadLanAccntInfoRes payloadLanAccntInfoRes = getServiceRequest().getResponse(getServiceDetail().SERVICE_LAN_ACC_INFO
                , PayloadLanAccntInfoRes.class);
        Log.d(TAG, "PayloadLanAccntInfoRes: "+payloadLanAccntInfoRes);
        // Gson returns null for a null input string, so a missing saved response leaves
        // postLoginRes null rather than throwing.
        PayloadFCPostLoginRes postLoginRes = gson.fromJson(sampleData, PayloadFCPostLoginRes.class);

        this.postLoginRes = postLoginRes;

        ArrayList<FlexiDashboardModel> dashboardList = new ArrayList<>();
        ArrayList<FlexiDashboardModel> flexiDashboardModelList = new ArrayList<>();
        ArrayList<String> sancRefNoList = new ArrayList<>();

        ArrayList<FlexiDashboardModel> lasList = new ArrayList<>();

        // Each section list starts with a header row: a title from resources, empty value fields,
        // header flag true and no payload. Because of this seed, a section with no accounts has
        // size 1, which the size > 1 checks below rely on.
        flexiDashboardModelList.add(new FlexiDashboardModel(getActivity().getResources().getString(R.string.flexiaccsumm),"", "", "", ""
                , "",getActivity(), true, "", null));

        ArrayList<FlexiDashboardModel> fullertonList = new ArrayList<>();
        fullertonList.add(new FlexiDashboardModel(getActivity().getResources().getString(R.string.accsummfullerton),"", "", "", ""
                , "",getActivity(), true, "", null));

        ArrayList<FlexiDashboardModel> grhashaktiList = new ArrayList<>();
        grhashaktiList.add(new FlexiDashboardModel(getActivity().getResources().getString(R.string.accsumgri),"", "", "", ""
                , "",getActivity(), true, "", null));

        lasList.add(new FlexiDashboardModel(getActivity().getResources().getString(R.string.accsummarylas),"", "", "", ""
                , "",getActivity(), true, "", null));


        // Both eye icon slots get the same glyph string.
        String eyePosFirst    = getActivity().getString(R.string.icon_eye);
        String eyePosSecond   = getActivity().getString(R.string.icon_eye);

        // An exception from any account, such as a null product or LAN, skips only that account.
        // The other accounts are still added.
        try {
            // If payloadLanAccntInfoRes itself is null, the NullPointerException lands in the
            // outer catch, every section keeps only its header, and the adapter gets an empty
            // list.
            if (payloadLanAccntInfoRes.getAccountInfoObj() != null) {

                for (int i = 0; i < payloadLanAccntInfoRes.getAccountInfoObj().length; i++) {
                    try {

                    // First branch: the product code matches neither the flexi credit code from
                    // getFlexi_extended() nor "LAS"; these accounts are shown by tenure, loan
                    // amount and LAN.
                    if (!payloadLanAccntInfoRes.getAccountInfoObj()[i].getProduct_used_for().equals(payloadLanAccntInfoRes.getFlexi_extended().getProduct_flexi_credit()) && !payloadLanAccntInfoRes.getAccountInfoObj()[i].getProduct_used_for().equals("LAS")) {

                        // LANs starting with "6" belong to Griha Shakti, the rest to Fullerton
                        if (payloadLanAccntInfoRes.getAccountInfoObj()[i].getLan().startsWith("6")) {
                            // Arguments: no title, then tenure, amount and LAN as the three value
                            // fields, the two eye icons, header flag false, the section label, and
                            // the whole account response.
                            grhashaktiList.add(new FlexiDashboardModel("", payloadLanAccntInfoRes.getAccountInfoObj()[i].getOriginal_tenure(), payloadLanAccntInfoRes.getAccountInfoObj()[i].getLoan_amount(), payloadLanAccntInfoRes.getAccountInfoObj()[i].getLan(), eyePosFirst
                                    , eyePosSecond, getActivity(), false, getActivity().getResources().getString(R.string.GrihaShakti), payloadLanAccntInfoRes));
                        } else {
                            fullertonList.add(new FlexiDashboardModel("", payloadLanAccntInfoRes.getAccountInfoObj()[i].getOriginal_tenure(), payloadLanAccntInfoRes.getAccountInfoObj()[i].getLoan_amount(), payloadLanAccntInfoRes.getAccountInfoObj()[i].getLan(), eyePosFirst
                                    , eyePosSecond, getActivity(), false, getActivity().getResources().getString(R.string.Fullerton), payloadLanAccntInfoRes));
                        }
                    } else if (payloadLanAccntInfoRes.getAccountInfoObj()[i].getProduct_used_for().equals("LAS")) {

                        // LAS accounts without a flexi_specic block are dropped; the rest show
                        // expiry date, sanction limit and sanction reference in place of tenure,
                        // amount and LAN.
                        if (payloadLanAccntInfoRes.getAccountInfoObj()[i].getFlexi_specic() != null) {
                            lasList.add(new FlexiDashboardModel("", payloadLanAccntInfoRes.getAccountInfoObj()[i].getFlexi_specic().getExpiry_date(), payloadLanAccntInfoRes.getAccountInfoObj()[i].getFlexi_specic().getSanction_limit(), payloadLanAccntInfoRes.getAccountInfoObj()[i].getFlexi_specic().getSanction_ref_no(), eyePosFirst
                                    , eyePosSecond, getActivity(), false, "LAS", payloadLanAccntInfoRes));
                        }
                    }
                    else if (payloadLanAccntInfoRes.getAccountInfoObj()[i].getProduct_used_for().equals(payloadLanAccntInfoRes.getFlexi_extended().getProduct_flexi_credit()) && !payloadLanAccntInfoRes.getAccountInfoObj()[i].getProduct_used_for().equals("LAS") && payloadLanAccntInfoRes.getAccountInfoObj()[i].getFlexi_specic() != null) {

                        String checkSancReference = payloadLanAccntInfoRes.getAccountInfoObj()[i].getFlexi_specic().getSanction_ref_no();
                        boolean checkFlagSancRef = true;

                        // skip sanction reference numbers already listed
                        if (sancRefNoList.size() != 0) {
                            // Example: accounts with references A, B, A in that order give rows A
                            // and B; the third finds A at p = 0, sets the flag false and is not
                            // added.
                            for (int p = 0; p < sancRefNoList.size(); p++) {
                                if (checkSancReference.equals(sancRefNoList.get(p))) {
                                    checkFlagSancRef = false;
                                    break;
                                }
                            }
                        }

                        if (checkFlagSancRef) {
                            // Recording the reference before adding the row is what lets later
                            // accounts with the same reference be caught above.
                            sancRefNoList.add(checkSancReference);

                            flexiDashboardModelList.add(new FlexiDashboardModel("", payloadLanAccntInfoRes.getAccountInfoObj()[i].getFlexi_specic().getExpiry_date(), payloadLanAccntInfoRes.getAccountInfoObj()[i].getFlexi_specic().getSanction_limit(), checkSancReference, eyePosFirst
                                    , eyePosSecond, getActivity(), false, getActivity().getResources().getString(R.string.flexicredit), payloadLanAccntInfoRes));
                        }
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }catch ( Exception e){
            e.printStackTrace();
        }

        if(fullertonList.size() == 1 && flexiDashboardModelList.size()  == 1 && grhashaktiList.size() == 1 && lasList.size()==1){
        }

        // a section is shown only when it has entries besides its header
        if(fullertonList.size() > 1){
            // Sections are appended in a fixed order: LANs not starting with "6", LANs starting
            // with "6", flexi credit, LAS. Example: one flexi credit and one LAS account give four
            // rows: flexi header, flexi row, LAS header, LAS row.
            dashboardList.addAll(fullertonList);
        }
        if(grhashaktiList.size() > 1){
            dashboardList.addAll(grhashaktiList);
        }
        if(flexiDashboardModelList.size() > 1){
            dashboardList.addAll(flexiDashboardModelList);
        }

        if(lasList.size() > 1){
            dashboardList.addAll(lasList);
        }

        Log.d("DataList", ""+dashboardList.size());
        // The adapter gets the same account response as the models, alongside the flattened list.
        FlexiDashboardAdapter flexiDashboardAdapter = new FlexiDashboardAdapter(getActivity(), dashboardList, payloadLanAccntInfoRes);
        listView.setAdapter(flexiDashboardAdapter);

    }


    @Override
    Activity getActivity() {
        // Returns the activity field inherited from FragViewObjectImplementer.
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
    public UbuntuTypeFace getUbuntuTypeFace() {
        return ubuntuTypeFace;
    }

    @Override
    public void unbindView() {
        // ButterKnife.unbind hands this object to its ViewBinder's unbind, which nulls listView
        // and txtFlexiDashboardHeader.
        ButterKnife.unbind(this);
    }

    @Override
    public NavDrawer getNavDrawer() {
        // This view object supplies no navigation drawer, application context or BaseDao; these
        // three getters return null.
        return null;
    }

    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }
}
