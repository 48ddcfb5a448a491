/*
 * Binds a list of FlexiDashboardModel rows into a list adapter, where each row is either a section
 * header or a loan entry. getView inflates fragment_fcdashboard_model once per recycled view and
 * caches a DashboardViewHolder in its tag. Each bind updates the holder's position and calls
 * setDashboardData, which shows either the header block or the loan block and then colours the
 * row. Click handlers are attached once per holder and read the row's current LAN text and
 * position at click time. They store the chosen LAN in shared preferences and open a detail,
 * account or drawdown fragment, so the context passed in must be an Activity, since every
 * navigation casts it.
 */
package com.cyberix.mconnect.fragments.FLexiDashboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.cyberix.mconnect.Bot.utils.Utility;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.fragments.AccountInfo;
import com.cyberix.mconnect.fragments.FCDrawdown;
import com.cyberix.mconnect.fragments.LoanDetails;
import com.cyberix.mconnect.fragments.LoanSummary;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.FCModel.FlexiDashboardModel;
import com.cyberix.mconnect.service.gson.PayloadFCPostLoginRes;
import com.cyberix.mconnect.service.gson.PayloadLanAccntInfoRes;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class FlexiDashboardAdapter extends BaseAdapter implements BaseListBean {
    private static final String TAG = FlexiDashboardAdapter.class.getSimpleName();
    private Typeface fontAwesomeFont;
    /**
     * The constructor replaces this with the caller's own list, not a copy, so getCount and
     * getItem see whatever that list holds at call time.
     */
    ArrayList<FlexiDashboardModel> dashBoardList = new ArrayList<>();
    Context context;
    LayoutInflater layoutInflater;
    String lan, tenure, loanAmount, action;
    boolean isHeader;
    PayloadFCPostLoginRes fcPostLoginRes;

    PayloadLanAccntInfoRes lanAccntInfoRes;

    public FlexiDashboardAdapter(Context context, ArrayList<FlexiDashboardModel> datas, PayloadLanAccntInfoRes payloadLanAccntInfoRes) {
        this.dashBoardList = datas;
        this.context = context;
        this.lanAccntInfoRes = payloadLanAccntInfoRes;
        // Loaded once here and applied to header and row text views on every bind, so the asset
        // must exist at this path when the adapter is built.
        fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont_new.ttf");
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public int getCount() {
        return dashBoardList.size();
    }

    public Object getItem(int i) {
        return dashBoardList.get(i);
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        DashboardViewHolder dashboardViewHolder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.fragment_fcdashboard_model, parent, false);
            // The holder's position is updated on every bind, so the click handlers built for it
            // see the current item.
            dashboardViewHolder = new DashboardViewHolder(view, position);
            view.setTag(dashboardViewHolder);
        } else {
            dashboardViewHolder = (DashboardViewHolder) view.getTag();
        }
        // Set on both paths so a recycled holder carries the new row's index before binding;
        // setBackgroundColor and the action-view click handler both read it.
        dashboardViewHolder.position = position;
        dashboardViewHolder.setDashboardData((FlexiDashboardModel) getItem(position));

        return view;
    }

    private class DashboardViewHolder {
        private View mView;
        private int position;
        TextView txtHeader, txtLan, txtTenure, txtLoanAmt, txtActionDrawdown, txtActionView, viewsummary, txtActionType, txtTenureType, txtLoanAmtType, txtSanction;
        ImageView imgLantype;
        LinearLayout llFlexiDashboard, llFlexiDashboardHearder;
        /**
         * Label texts as inflated from the layout, kept so header rows can restore them after a
         * flexi or LAS header has replaced them in a recycled view.
         */
        CharSequence defaultSanction, defaultTenureType, defaultLoanAmtType;

        DashboardViewHolder(View mView, int position) {
            this.mView = mView;
            this.position = position;
            txtHeader = (TextView) mView.findViewById(R.id.txtLantype);
            txtLan = (TextView) mView.findViewById(R.id.txtLan);
            txtTenure = (TextView) mView.findViewById(R.id.txtTenure);
            txtLoanAmt = (TextView) mView.findViewById(R.id.txtLoanAmt);
            txtActionView = (TextView) mView.findViewById(R.id.txtActionView);
            txtActionDrawdown = (TextView) mView.findViewById(R.id.txtActionDrawdown);
            imgLantype = (ImageView) mView.findViewById(R.id.imgLantype);
            llFlexiDashboardHearder = (LinearLayout) mView.findViewById(R.id.llFlexiDashboardHearder);
            llFlexiDashboard = (LinearLayout) mView.findViewById(R.id.llFlexiDashboard);
            txtSanction = (TextView) mView.findViewById(R.id.txtSanction);
            txtTenureType = (TextView) mView.findViewById(R.id.txtTenureType);
            txtLoanAmtType = (TextView) mView.findViewById(R.id.txtLoanAmtType);
            txtActionType = (TextView) mView.findViewById(R.id.txtActionType);
            defaultSanction = txtSanction.getText();
            defaultTenureType = txtTenureType.getText();
            defaultLoanAmtType = txtLoanAmtType.getText();


            String addlan = txtLan.getText().toString();

            // Looks up the model at click time through the holder's current position. A Fullerton
            // or GrihaShakti row opens AccountInfo with the displayed LAN under "pos". Any other
            // row scans the accounts for one whose flexi sanction reference matches the LAN, or
            // takes the first account with flexi data if the row type is "LAS", then saves the LAN
            // as "selecFlexitLan" and opens LoanDetails. With no match, or an empty account array,
            // nothing happens.
            txtActionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApplicationClass.getStaticInstance().trackEvent("Dashboard_actionview ", "Button_pressed", "Track_event");
                    String actionlan = txtLan.getText().toString();
                    FlexiDashboardModel currentModel = (FlexiDashboardModel) getItem(DashboardViewHolder.this.position);
                    LoanDetails mViewSummery = new LoanDetails();
                    for (int i = 0; i < lanAccntInfoRes.getAccountInfoObj().length; i++) {
                        // This test does not depend on i, so for these two types the first pass
                        // decides and breaks; the account array still has to be non-empty for the
                        // click to reach here.
                        if (currentModel.getLanAccountType().equals(context.getResources().getString(R.string.Fullerton)) || currentModel.getLanAccountType().equals(context.getResources().getString(R.string.GrihaShakti))) {
                            AccountInfo accountInfo = new AccountInfo();
                            Bundle args = new Bundle();
                            args.putString("pos", actionlan);
                            accountInfo.setArguments(args);
                            Navigate.toFragment((Activity) context, accountInfo, R.id.fragContent, "stack");
                            break;


                        } else {
                            // Accounts without flexi-specific data are skipped rather than
                            // dereferenced.
                            if(lanAccntInfoRes.getAccountInfoObj()[i].getFlexi_specic()!=null){
                            if (actionlan.equals(lanAccntInfoRes.getAccountInfoObj()[i].getFlexi_specic().getSanction_ref_no()) || currentModel.getLanAccountType().equals("LAS")) {
                                Utils.setDataInSharedPrefs(context, "selecFlexitLan", actionlan);
                                Navigate.toFragment((Activity) context, mViewSummery, R.id.fragContent, "stack");
                                break;
                            }}
                        }
                    }

                }
            });
            // Passes the displayed LAN to the drawdown screen through the "selectLan" preference
            // key before opening FCDrawdown.
            txtActionDrawdown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String actionlan = txtLan.getText().toString();
                    Utils.setDataInSharedPrefs(context, "selectLan", actionlan);
                    FCDrawdown fcDrawDown = new FCDrawdown();
                    Navigate.toFragment((Activity) context, fcDrawDown, R.id.fragContent, "stack");
                }
            });

        }

        /**
         * Both branches set the visibility of the header title, icon, header block and loan block,
         * so a recycled view never keeps the previous row's block; the background is set last for
         * both kinds of row.
         */
        private void setDashboardData(FlexiDashboardModel dashboardModel) {

            if (dashboardModel.isHeader()) {
                txtHeader.setVisibility(View.VISIBLE);
                imgLantype.setVisibility(View.VISIBLE);
                llFlexiDashboardHearder.setVisibility(View.VISIBLE);
                llFlexiDashboard.setVisibility(View.GONE);
                txtHeader.setText(dashboardModel.getHeader());
                txtHeader.setTypeface(fontAwesomeFont);
                // Cleared first so a recycled header that earlier showed the LAS summary link is
                // no longer clickable; only the LAS block below attaches a listener again.
                txtHeader.setOnClickListener(null);
                txtHeader.setClickable(false);
                txtSanction.setText(defaultSanction);
                txtTenureType.setText(defaultTenureType);
                txtLoanAmtType.setText(defaultLoanAmtType);
                // Overwritten at the end by setBackgroundColor, which gives headers list_color_2.
                mView.setBackgroundColor(context.getResources().getColor(R.color.white));

                // Plain substring checks on the header text, so a header containing both the flexi
                // string and "LAS" passes through both blocks and ends with the LAS labels.
                if (dashboardModel.getHeader().contains(context.getResources().getString(R.string.flexi))) {

                    txtSanction.setText(R.string.sanction);
                    txtTenureType.setText(R.string.limit);
                    txtLoanAmtType.setText(R.string.sanclimit);
                }
                if (dashboardModel.getHeader().contains("LAS")) {
                    txtSanction.setText(R.string.sanction_id);
                    txtTenureType.setText(R.string.limit);
                    txtLoanAmtType.setText(R.string.sanclimit);

                    // The header becomes the account summary text followed by an underlined blue
                    // view-summary link rendered from HTML; a tap anywhere on the header opens
                    // LoanSummary.
                    String text = context.getResources().getString(R.string.accsummarylas) + "<font color=\"blue\"> <u>  " + context.getResources().getString(R.string.viewsummary) + "</u></font>";
                    SpannableString spannable = new SpannableString(text);
                    spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);

                    txtHeader.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
                    txtHeader.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ApplicationClass.getStaticInstance().trackEvent("Dashboard_view_Summary", "Textview_Clicked", "Track_event");
                            LoanSummary loanSummaryFragment = new LoanSummary();
                            Navigate.toFragment((Activity) context, loanSummaryFragment, R.id.fragContent, "stack");
                        }
                    });

                }
            } else {
                if (dashboardModel.getLanAccountType().startsWith(context.getResources().getString(R.string.Fullerton)) || dashboardModel.getLanAccountType().startsWith(context.getResources().getString(R.string.GrihaShakti))) {
                    txtActionDrawdown.setVisibility(View.GONE);
                } else if (dashboardModel.getLanAccountType().startsWith("LAS")) {
                    txtActionDrawdown.setVisibility(View.GONE);
                } else {
                    txtActionDrawdown.setVisibility(View.GONE);
                }

                // getLoanAmount must not return null, since isEmpty is called on it directly.
                String amnt = dashboardModel.getLoanAmount();
                // An empty amount shows a toast; the row is still bound, with an empty amount.
                if (amnt.isEmpty()) {
                    Toast.makeText(context, R.string.loanempty, Toast.LENGTH_LONG).show();
                }
                NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
                // Only a non-empty amount goes through Utility.roundOfConversion; an empty one is
                // shown as is.
                String formattedAmount = amnt.isEmpty() ? amnt : Utility.roundOfConversion(amnt);

                txtHeader.setVisibility(View.GONE);
                imgLantype.setVisibility(View.GONE);
                llFlexiDashboardHearder.setVisibility(View.GONE);
                llFlexiDashboard.setVisibility(View.VISIBLE);
                txtLan.setText(dashboardModel.getLAN());
                txtLan.setTypeface(fontAwesomeFont);
                txtTenure.setText(dashboardModel.getTenure());
                txtTenure.setTypeface(fontAwesomeFont);
                txtLoanAmt.setText(formattedAmount);
                txtLoanAmt.setTypeface(fontAwesomeFont);
                txtActionView.setText(dashboardModel.getActionView());
                txtActionView.setTypeface(fontAwesomeFont);
            }
            setBackgroundColor(dashboardModel);
        }

        /**
         * Headers get list_color_2, and loan rows alternate by adapter position: position 4 gets
         * list_color_3, position 5 gets white. Headers count toward the position, so the stripe
         * order can shift after each header.
         */
        private void setBackgroundColor(FlexiDashboardModel bean) {
            Context context = mView.getContext();
            int color = bean.isHeader() ? ActivityCompat.getColor(context, R.color.list_color_2)
                    : position % 2 == 0 ? ActivityCompat.getColor(context, R.color.list_color_3)
                    : ActivityCompat.getColor(context, R.color.white);
            mView.setBackgroundColor(color);
        }
    }

    /**
     * Satisfies BaseListBean by returning the adapter itself.
     */
    @Override
    public Object getBean() {
        return this;
    }

}
