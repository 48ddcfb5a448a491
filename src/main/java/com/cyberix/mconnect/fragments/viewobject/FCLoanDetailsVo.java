/*
 * Fills a loan details screen from service data and wires its labels and buttons to navigation.
 * The constructor binds the views, then reads the cached account-info response to choose the
 * utilized-limit label wording for each account. For a LAS account it also shows extra sections,
 * fills bank fields from cached user info and starts a relation request. It then requests loan
 * info, whose callback writes amounts and limit dates. Click listeners each open another fragment
 * in R.id.fragContent. The bound fields are shared by the constructor and the callbacks, and they
 * are valid only until unbindView.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyberix.mconnect.Bot.utils.Utility;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.fragments.AccountInfo;
import com.cyberix.mconnect.fragments.FCDrawdown;
import com.cyberix.mconnect.fragments.FlexiDashboard;
import com.cyberix.mconnect.fragments.MyDocuments;
import com.cyberix.mconnect.fragments.Payments;
import com.cyberix.mconnect.fragments.SecurityInfo;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.CoBorrowerBean;
import com.cyberix.mconnect.list.views.Coborrowerlist;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.CoborrowerList;
import com.cyberix.mconnect.service.gson.PayloadLanAccntInfoRes;
import com.cyberix.mconnect.service.gson.PayloadLanUserInfoRes;
import com.cyberix.mconnect.service.gson.PayloadLoanInfoRes;
import com.cyberix.mconnect.service.gson.PayloadRelationRes;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;

public class FCLoanDetailsVo extends FragViewObjectImplementer {

    private static final String TAG = FCLoanDetailsVo.class.getSimpleName();
    /**
     * This is the cached account-info response, read once in the constructor. lanuserinfo also
     * reads its flexi-extended bank fields.
     */
    private final PayloadLanAccntInfoRes lanInfo;
    @Bind(R.id.txtSanctionID)
    TextView txtSanctionID;
    @Bind(R.id.txtlanno)
    TextView txtlanno;
    @Bind(R.id.txtTotalsnctndAmt)
    TextView txtTotalsnctndAmt;
    @Bind(R.id.txtgurrantorname)
    TextView txtgurrantorname;
    @Bind(R.id.txtborrowername)
    TextView txtborrowername;
    @Bind(R.id.txtUtilizedLimit)
    TextView txtUtilizedLimit;
    @Bind(R.id.txtUnUtilizedLimit)
    TextView txtUnUtilizedLimit;
    @Bind(R.id.txtLimitStartDate)
    TextView txtLimitStartDate;
    @Bind(R.id.txtLimitEndDate)
    TextView txtLimitEndDate;

    @Bind(R.id.txtcontactname)
    TextView txtcontactname;
    @Bind(R.id.txtbankname)
    TextView txtbankname;
    @Bind(R.id.txtbankacc)
    TextView txtbankacc;
    @Bind(R.id.txtdisbursementname)
    TextView txtdisbursementname;
    @Bind(R.id.txtdisbursementaccno)
    TextView txtdisbursementaccno;

    @Bind(R.id.btnLonDetailsSubmit)
    Button btnLonDetailsSubmit;
    @Bind(R.id.llsanctionlimit2)
    LinearLayout llsanctionlimit2;
    @Bind(R.id.btnsecurityDetailsSubmit)
    Button btnsecurityDetailsSubmit;
    @Bind(R.id.btnpaymentviewSubmit)
    Button btnpaymentviewSubmit;
    @Bind(R.id.UtilizedLimit)
    TextView UtilizedLimit;
    @Bind(R.id.llsanctionlimitsub2)
    LinearLayout llsanctionlimitsub2;
    @Bind(R.id.lllanlas)
    LinearLayout lllanlas;
    /**
     * This is set only by lanuserinfo, so it stays null unless the account loop reached the LAS
     * branch.
     */
    public PayloadLanUserInfoRes lanUserInfoRes;
    ListAdapter coborrowerAdapter;
    /**
     * The list is rebuilt from scratch on each relation response and holds one CoBorrowerBean per
     * co-borrower name.
     */
    ArrayList<BaseListBean> coborrowerlist;
    ListView lstViewcoborrower;
    /**
     * This holds the label text for the UtilizedLimit view. Each account in the loop overwrites
     * it, so the last account decides the text. It stays empty when the response has no account
     * array.
     */
    String deatils = "";

    public FCLoanDetailsVo(Activity activity, View transactionView) {
        super(activity);
        // This has to come first, because every @Bind field used below is null until this call
        // fills it.
        ButterKnife.bind(this, transactionView);
        lstViewcoborrower = (ListView) transactionView.findViewById(R.id.lstViewcoborrower);

        // The value is taken from a response the service request already holds, not from a new
        // call. A null result makes the next line throw, and the catch below turns that into an
        // error toast.
        lanInfo = getServiceRequest().getResponse(getServiceDetail().SERVICE_LAN_ACC_INFO, PayloadLanAccntInfoRes.class);
        try {

            if (lanInfo.getAccountInfoObj() != null) {

                // Example: with accounts [empty LAN, LAS account], the first sets the plain label
                // and the second runs the LAS branch, so the label ends as the parenthesised link
                // text. In the reverse order the label ends as plain text while the LAS sections
                // stay visible.
                for (int i = 0; i <= lanInfo.getAccountInfoObj().length - 1; i++) {

                    // Plain text with no markup is chosen when the LAN is null or empty, or is NA0
                    // on a non-LAS product. An NA0 account whose product is LAS takes the else
                    // branch. A null product on an NA0 account throws here and lands in the catch.
                    if (lanInfo.getAccountInfoObj()[i].getLan() == null || lanInfo.getAccountInfoObj()[i].getLan().equals("") || (lanInfo.getAccountInfoObj()[i].getLan().equals("NA0") && !lanInfo.getAccountInfoObj()[i].getProduct_used_for().equals("LAS"))) {
                        deatils = "Utilized Limit";

                    } else {
                        // guarrantorinfo only starts a request, and its callback fills the
                        // borrower views. lanuserinfo fills the bank fields at once from cached
                        // data.
                        if (lanInfo.getAccountInfoObj()[i].getProduct_used_for().equals("LAS")) {
                            guarrantorinfo();
                            llsanctionlimit2.setVisibility(View.VISIBLE);
                            btnsecurityDetailsSubmit.setVisibility(View.VISIBLE);
                            btnpaymentviewSubmit.setVisibility(View.VISIBLE);
                            lllanlas.setVisibility(View.VISIBLE);

                            txtlanno.setText(lanInfo.getAccountInfoObj()[i].getLan());

                            // The drawdown button is hidden for every account that reaches the
                            // else branch, whether it is LAS or not.
                            btnLonDetailsSubmit.setVisibility(View.GONE);
                            // The markup wraps the details word in a coloured, underlined font
                            // tag. This LAS version also puts it in parentheses, which is the only
                            // difference from the other branch.
                            deatils = "" + getActivity().getResources().getString(R.string.utilized_limit) + " <font color='#D26E2A'><u>(" + getActivity().getResources().getString(R.string.details) + ")</u></font>";
                            lanuserinfo();

                        } else {
                            btnLonDetailsSubmit.setVisibility(View.GONE);
                            deatils = "" + getActivity().getResources().getString(R.string.utilized_limit) + " <font color='#D26E2A'><u>" + getActivity().getResources().getString(R.string.details) + "</u></font>";

                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure in the loop, such as a null response or a null field, is only printed
            // and shown as a toast. Views changed before the failure keep their new state, and the
            // loan-info request below still runs.
            e.getMessage();
            e.printStackTrace();
            Toast.makeText(getActivity(), getActivity().getString(R.string.someerror), Toast.LENGTH_LONG).show();
        }
        // The loan-info request is sent with an empty parameter map. Its success callback fills
        // the sanction ID, the amounts and the limit dates.
        String url = getServiceDetail().GET_LOAN_INFO;
        HashMap<String, String> params = new HashMap<String, String>();

        getServiceRequest().callJSONObjService(url, getActivity(), false, new ServiceImplementor<PayloadLoanInfoRes>() {
            @Override
            public void Success(PayloadLoanInfoRes response, String requestUrl, int statusCode) throws JSONException {
                Log.d(TAG, "PayloadLoanInfoRes: " + response);

                // A null response shows the generic error toast and leaves the text views as they
                // were.
                if (response != null) {
                    NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
                    {
                        String stringLimitStartDate = response.getLimitStartDate();
                        String stringLimitEndDate = response.getLimitEndDate();

                        // A null date makes the StringBuilder constructor throw
                        // NullPointerException, and a string shorter than ten characters makes
                        // delete throw. This callback catches neither.
                        StringBuilder sb = new StringBuilder(stringLimitStartDate);
                        StringBuilder sb1 = new StringBuilder(stringLimitEndDate);

                        // keep only the yyyy-MM-dd part of the timestamps
                        stringLimitStartDate = sb.delete(10, 21).toString();
                        // delete(10, 21) removes indexes 10 to 20 and clamps the end to the
                        // length. A value of exactly 21 characters keeps its first ten, and a
                        // 23-character value keeps its first ten plus its last two.
                        stringLimitEndDate = sb1.delete(10, 21).toString();
                        Log.d(TAG, "Success: " + stringLimitEndDate);

                        try {
                            // parse reads only a leading date and ignores any leftover characters.
                            // format then reorders year-month-day into day-month-year. On a
                            // ParseException the string keeps its cut-down yyyy-MM-dd form.
                            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(stringLimitEndDate);
                            stringLimitEndDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // The start date gets the same conversion on its own, so one date failing
                        // to parse leaves the other one formatted.
                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(stringLimitStartDate);
                            stringLimitStartDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        String UtilizedLimit = response.getUtilizedLimit();
                        String Actual_amt_disbursement = response.getTotalSanctionedamount();
                        // The sanctioned amount and both limits are shown exactly as
                        // Utility.roundOfConversion returns them.
                        Actual_amt_disbursement = Utility.roundOfConversion(Actual_amt_disbursement);
                        UtilizedLimit = Utility.roundOfConversion(UtilizedLimit);
                        String UnUtilizedLimit = response.getUnutilizedLimit();
                        UnUtilizedLimit = Utility.roundOfConversion(UnUtilizedLimit);
                        txtSanctionID.setText(response.getSanctionId());
                        txtTotalsnctndAmt.setText(Actual_amt_disbursement);
                        txtUtilizedLimit.setText(UtilizedLimit);
                        txtLimitStartDate.setText(stringLimitStartDate);
                        txtLimitEndDate.setText(stringLimitEndDate);
                        txtUnUtilizedLimit.setText(UnUtilizedLimit);
                    }

                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.someerror), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void fail(String requestUrl, int statusCode) {
                // A failed loan-info request leaves this screen and opens FlexiDashboard in the
                // same container, under the same "stack" tag used by every navigation here.
                FlexiDashboard fcFragment = new FlexiDashboard();
                Navigate.toFragment(getActivity(), fcFragment, R.id.fragContent, "stack");
            }
        }, params);

        SpannableString spanString = new SpannableString(deatils);
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);

        // Html.fromHtml turns the font and u tags of the chosen label into spans. The plain label
        // has no tags and is shown as it is.
        UtilizedLimit.setText(Html.fromHtml(deatils), TextView.BufferType.SPANNABLE);

        // The label opens AccountInfo, while the utilized-limit value view below opens
        // MyDocuments.
        UtilizedLimit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AccountInfo accountInfo = new AccountInfo();
                Navigate.toFragment(getActivity(), accountInfo, R.id.fragContent, "stack");
            }
        });


        txtUtilizedLimit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                MyDocuments mydoc = new MyDocuments();
                Navigate.toFragment(getActivity(), mydoc, R.id.fragContent, "stack");
            }
        });


        btnLonDetailsSubmit.setOnClickListener(new View.OnClickListener()

                                               {
                                                   @Override
                                                   public void onClick(View v) {
                                                       // Copies the value stored under selecFlexitLan into
                                                       // the selectLan key before FCDrawdown opens.
                                                       Utils.setDataInSharedPrefs(getActivity(), "selectLan", Utils.getDataFromSharedPrefs(getActivity(), "selecFlexitLan"));
                                                       FCDrawdown fcFragment = new FCDrawdown();
                                                       Navigate.toFragment(getActivity(), fcFragment, R.id.fragContent, "stack");
                                                   }
                                               }

        );
        // This button and the payments button below are made visible only in the LAS branch of the
        // constructor.
        btnsecurityDetailsSubmit.setOnClickListener(new View.OnClickListener()

                                                    {
                                                        @Override
                                                        public void onClick(View v) {

                                                            SecurityInfo securityInfo = new SecurityInfo();
                                                            Navigate.toFragment(getActivity(), securityInfo, R.id.fragContent, "stack");
                                                        }
                                                    }

        );
        btnpaymentviewSubmit.setOnClickListener(new View.OnClickListener()

                                                {
                                                    @Override
                                                    public void onClick(View v) {

                                                        Payments payments = new Payments();
                                                        Navigate.toFragment(getActivity(), payments, R.id.fragContent, "stack");
                                                    }
                                                }

        );
    }

    /**
     * Requests relation info. A non-null response shows the borrower section with borrower and
     * guarantor names, using -- for a null name, and fills the co-borrower list. A null response
     * hides the section, and a failed request changes nothing. It runs once per LAS account, so
     * several LAS accounts send several requests.
     */
    private void guarrantorinfo() {
        String url1 = getServiceDetail().GET_RELATION_INFO;
        HashMap<String, String> params1 = new HashMap<String, String>();

        getServiceRequest().callJSONObjService(url1, getActivity(), false, new ServiceImplementor<PayloadRelationRes>() {
            @Override
            public void Success(PayloadRelationRes response, String requestUrl, int statusCode) throws JSONException {
                Log.d(TAG, "PayloadLoanInfoRes: " + response);

                if (response != null) {
                    llsanctionlimitsub2.setVisibility(View.VISIBLE);
                    if (response.getBorrower() != null) {
                        txtborrowername.setText(response.getBorrower());
                    } else {
                        txtborrowername.setText("--");
                    }
                    if (response.getGaurantor() != null) {
                        txtgurrantorname.setText(response.getGaurantor());
                    } else {
                        txtgurrantorname.setText("--");
                    }
                    coborrowerlist = new ArrayList<BaseListBean>();
                    // size is called on the co-borrower list directly, so a null list throws after
                    // the names are already set, while an empty list gives an empty adapter. Each
                    // element is cast to CoborrowerList.
                    for (int i = 0; i < response.getCoborrowerList().size(); i++) {


                        coborrowerlist.add(new CoBorrowerBean(((CoborrowerList) response.getCoborrowerList().get(i)).getCoborrowerName()));
                    }


                    String name = Coborrowerlist.class.getName();
                    ViewClickCallback clickCallback = new ViewClickCallback() {
                        @Override
                        public void clicked(View view, int action) {
                        }
                    };


                    // A new adapter on every response, so it always holds the current list. The list
                    // height is recomputed each time.
                    coborrowerAdapter = new ListAdapter(name, getActivity(), coborrowerlist, clickCallback);
                    lstViewcoborrower.setAdapter(coborrowerAdapter);
                    Utils.setListViewHeightBasedOnChildren(lstViewcoborrower, coborrowerAdapter);


                } else {
                    llsanctionlimitsub2.setVisibility(View.GONE);
                }

            }

            @Override
            public void fail(String requestUrl, int statusCode) {
            }
        }, params1);
    }

    /**
     * Fills the contact and bank fields at once from cached responses: the mobile number from user
     * info, and branch names and account numbers from lanInfo's flexi-extended data. Only null
     * becomes --, so an empty string is shown empty. It is called only inside the constructor's
     * try, so a missing response or flexi-extended object ends in that catch's toast.
     */
    private void lanuserinfo() {
        lanUserInfoRes = getServiceRequest().getResponse(getServiceDetail().SERVICE_LAN_USER_INFO, PayloadLanUserInfoRes.class);


        if (lanUserInfoRes.getMobile() != null) {
            txtcontactname.setText(lanUserInfoRes.getMobile());
        } else {
            txtcontactname.setText("--");
        }
        if (lanInfo.getFlexi_extended().getCustomer_repay_bankbranchname() != null) {
            txtbankname.setText(lanInfo.getFlexi_extended().getCustomer_repay_bankbranchname());
        } else {
            txtbankname.setText("--");
        }
        if (lanInfo.getFlexi_extended().getCustomer_repayment_bankaccno() != null) {
            txtbankacc.setText(lanInfo.getFlexi_extended().getCustomer_repayment_bankaccno());
        } else {
            txtbankacc.setText("--");
        }
        if (lanInfo.getFlexi_extended().getCustomer_disburse_bankbranchname() != null) {
            txtdisbursementname.setText(lanInfo.getFlexi_extended().getCustomer_disburse_bankbranchname());
        } else {
            txtdisbursementname.setText("--");
        }
        if (lanInfo.getFlexi_extended().getCustomer_disburse_bankaccno() != null) {
            txtdisbursementaccno.setText(lanInfo.getFlexi_extended().getCustomer_disburse_bankaccno());
        } else {
            txtdisbursementaccno.setText("--");
        }

    }

    /**
     * No DAO, application context or nav drawer is supplied: those three getters return null. The
     * other getters return fields inherited from FragViewObjectImplementer.
     */
    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return helperImplementation;
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return serviceCall;
    }

    /**
     * The constructor and every callback above resolve resources, show toasts and navigate through
     * this activity.
     */
    @Override
    Activity getActivity() {

        return activity;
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
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public void unbindView() {
        ButterKnife.unbind(this);
    }

    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }
}
