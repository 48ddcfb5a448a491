/*
 * Binds a list of loansummary records to RecyclerView cards, one card per entry, each inflated
 * from R.layout.card. Three fields are shown as underlined, coloured HTML and act as links: the
 * LAN id, the sanction id and the loan-outstanding value. Tapping one logs an analytics event
 * through ApplicationClass and then swaps AccountInfo, LoanDetails or Payments into
 * R.id.fragContent. The sanction-id link first saves its shown text in shared preferences. The
 * plain fields show their value, or "--" when it is null or empty.
 */
package com.cyberix.mconnect.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.database.model.loansummary;
import com.cyberix.mconnect.fragments.AccountInfo;
import com.cyberix.mconnect.fragments.LoanDetails;
import com.cyberix.mconnect.fragments.Payments;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.gson.PayloadLanAccntInfoRes;

import java.util.List;

public class loansummaryadapter extends RecyclerView.Adapter<loansummaryadapter.MyViewHolder> {

        /**
         * Kept by reference from the constructor; getItemCount calls size() on it, so it must not
         * be null.
         */
        private List<loansummary> loansummaryList;
        PayloadLanAccntInfoRes lanAccntInfoRes;
        /**
         * Cast to Activity in every click handler, so the constructor must receive an Activity
         * context or a click throws ClassCastException.
         */
        private Context mContext;

        /**
         * Looks up the card's views once and attaches the click listeners once per holder, not
         * once per bind.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView lanid,sanctionid,sanctionheader,sancamt,facilitystrtdate,facilityenddate,interest,loanss,overdue;


            public MyViewHolder(View view){

                super(view);

                lanid = (TextView)view.findViewById(R.id.txtlanID);
                sanctionid = (TextView)view.findViewById(R.id.txtSanctionIDlas);
                sanctionheader = (TextView)view.findViewById(R.id.summarysanction);
                sancamt = (TextView)view.findViewById(R.id.txtTotalsnctndAmt);
                facilitystrtdate = (TextView)view.findViewById(R.id.txtstartdate);
                facilityenddate = (TextView)view.findViewById(R.id.txtloanend);
                interest = (TextView)view.findViewById(R.id.txtinterestrate);
                loanss = (TextView)view.findViewById(R.id.txtloans);
                overdue = (TextView)view.findViewById(R.id.txtunutilized);



                //Click features

                lanid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The event is logged before navigation, so it is recorded even if the
                        // fragment switch fails.
                        ApplicationClass.getStaticInstance().trackEvent("Account_info", "Text_clicked", "Track_event");
                        AccountInfo accountinfo = new AccountInfo();
                        Navigate.toFragment((Activity)mContext, accountinfo, R.id.fragContent,"stack");
                    }
                });

                sanctionid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ApplicationClass.getStaticInstance().trackEvent("Sanction_Details", "Text_clicked", "Track_event");
                        // Read at click time, so it is whatever the latest onBindViewHolder put
                        // into this recycled holder, i.e. the row the user tapped.
                        String selecLan = sanctionid.getText().toString();
                        // Written before Navigate.toFragment is called, so the value is already
                        // stored when the new fragment is created.
                        Utils.setDataInSharedPrefs(mContext, "selecFlexitLan",selecLan);

                        LoanDetails loanDetails = new LoanDetails();
                        Navigate.toFragment((Activity)mContext, loanDetails, R.id.fragContent,"stack");
                    }
                });

                loanss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ApplicationClass.getStaticInstance().trackEvent("Payment", "Text_clicked", "Track_event");
                        Payments payment = new Payments();
                        Navigate.toFragment((Activity)mContext, payment, R.id.fragContent,"stack");
                    }
                });


            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

            // attachToRoot is false because RecyclerView attaches item views itself; passing
            // parent still lets the card's layout params resolve.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card,parent,false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

        // Any exception during binding is only printed; fields not yet set keep the text from the
        // row this holder last showed.
        try {

            loansummary loansummary = loansummaryList.get(position);
            // A null entry leaves the recycled holder showing its previous row's values.
            if(loansummary != null) {
                // Built by string concatenation, so a null id appears as the text "null"; for
                // example, id L123 gives " <font color='#D26E2A'><u>L123</u></font>", rendered as
                // underlined L123 in that colour.
                String blueHeader1 = " <font color='#D26E2A'><u>" + loansummary.getLanid() + "</u></font>";
                SpannableString text1 = new SpannableString(blueHeader1);
                text1.setSpan(new UnderlineSpan(), 0, text1.length(), 0);
                // BufferType.SPANNABLE keeps the styling spans that Html.fromHtml produced.
                holder.lanid.setText(Html.fromHtml(blueHeader1), TextView.BufferType.SPANNABLE);

                String blueHeader2 = " <font color='#D26E2A'><u>" + loansummary.getSanctionid() + "</u></font>";
                SpannableString text2 = new SpannableString(blueHeader2);
                text2.setSpan(new UnderlineSpan(), 0, text2.length(), 0);
                holder.sanctionid.setText(Html.fromHtml(blueHeader2), TextView.BufferType.SPANNABLE);
                // Null and "" both map to "--"; for example, "" shows "--", while "250000" shows
                // 250000 unchanged.
                if (loansummary.getSanctionamount() != null) {
                     holder.sancamt.setText(loansummary.getSanctionamount().equals("") ? "--" : loansummary.getSanctionamount());
                } else {
                    holder.sancamt.setText("--");

                }
                if (loansummary.getFacilitystartdate() != null) {
                    holder.facilitystrtdate.setText(loansummary.getFacilitystartdate().equals("") ? "--" : loansummary.getFacilitystartdate());
                } else {
                    holder.facilitystrtdate.setText("--");
                }
                if (loansummary.getFacilityenddate() != null) {
                    holder.facilityenddate.setText(loansummary.getFacilityenddate().equals("") ? "--" : loansummary.getFacilityenddate());
                } else {
                    holder.facilityenddate.setText("--");
                }
                if (loansummary.getIntersetrate() != null) {
                    holder.interest.setText(loansummary.getIntersetrate().equals("") ? "--" : loansummary.getIntersetrate());
                } else {
                    holder.interest.setText("--");

                }

                // The outstanding value is a link like the two ids and has no "--" fallback, so
                // null shows as "null".
                String blueHeader3 = " <font color='#D26E2A'><u>" + loansummary.getLoanos() + "</u></font>";
                SpannableString text3 = new SpannableString(blueHeader3);
                text3.setSpan(new UnderlineSpan(), 0, text3.length(), 0);
                holder.loanss.setText(Html.fromHtml(blueHeader3), TextView.BufferType.SPANNABLE);

                if (loansummary.getOverdue() != null) {
                    holder.overdue.setText(loansummary.getOverdue().equals("") ? "--" : loansummary.getOverdue());
                } else {
                    holder.overdue.setText("--");
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        }


        }


        @Override
        public int getItemCount(){
            // One card per list entry, including null entries, which bind to nothing.
            return loansummaryList.size();
        }


        /**
         * Stores the caller's list without copying it; later changes to it show up only after the
         * caller notifies the adapter.
         */
        public loansummaryadapter(Context mContext, List<loansummary> loansummaryList){
            this.mContext = mContext;
            this.loansummaryList=loansummaryList;
        }
}
