/*
 * Shows one card_total_summary card per loansummarytotal entry, holding three aggregate text
 * fields. Below them, onBindViewHolder fills the llTop container with one R.layout.card view per
 * nested loansummary, built by hand instead of through a nested RecyclerView. Each hand-built card
 * gets the same underlined HTML links and click handlers as the per-loan list. Those handlers log
 * an analytics event, save the sanction id in shared preferences where needed, and navigate to
 * AccountInfo, LoanDetails or Payments. Values are set straight from the getters, with no "--"
 * substitution.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.database.model.loansummary;
import com.cyberix.mconnect.database.model.loansummarytotal;
import com.cyberix.mconnect.fragments.AccountInfo;
import com.cyberix.mconnect.fragments.LoanDetails;
import com.cyberix.mconnect.fragments.Payments;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.ApplicationClass;

import java.util.List;

public class loansummarytotaladapter extends RecyclerView.Adapter<loansummarytotaladapter.MyViewHolder> {

        public static int callPayment;
        /**
         * Held by reference; getItemCount calls size() on it, and each entry must return a
         * non-null nested list from getLoansummaryList.
         */
        private List<loansummarytotal> loansummarytotalslist;
        /**
         * Used both as the inflater context for the nested cards and as the Activity for
         * navigation, so it must be an Activity.
         */
        private Context mContext;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView totalsanc,totalloans,totaloverdue;
            /**
             * Container that receives one hand-inflated loan card per nested loansummary on every
             * bind.
             */
            LinearLayout llTotal;


            public MyViewHolder(View view){

                super(view);
                totalsanc = (TextView)view.findViewById(R.id.txttotalsanctionamt);
                totalloans = (TextView)view.findViewById(R.id.txttotalloans);
                totaloverdue = (TextView)view.findViewById(R.id.txttotaloverdue);
                llTotal = (LinearLayout)view.findViewById(R.id.llTop);

            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_total_summary,parent,false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            // There is no try/catch or null check in this bind, so a null entry or nested item
            // throws out of onBindViewHolder.
            loansummarytotal loansummarytotal = loansummarytotalslist.get(position);
            holder.totalsanc.setText(loansummarytotal.getTotalsanctionamt());
            holder.totalloans.setText(loansummarytotal.getTotalloans());
            holder.totaloverdue.setText(loansummarytotal.getTotaloverdue());

            // Needed because holders are recycled: without clearing, the cards from the row bound
            // before would stay and the new ones would be appended after them.
            holder.llTotal.removeAllViews();

            // Walks the nested list in order; an empty list leaves llTop with no cards under the
            // totals.
            for (int i=0;i < loansummarytotalslist.get(position).getLoansummaryList().size();i++){
                // Inflated with a null root, so the card's root layout_ attributes are not
                // applied; addView later gives it the container's default params.
                LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext)
                        .inflate(R.layout.card,null);
                // Declared final because the anonymous click listeners below capture sanctionid
                // and read it at click time.
                final TextView lanid,sanctionid,sanctionheader,sancamt,facilitystrtdate,facilityenddate,interest,loanss,overdue;
                lanid = (TextView)layout.findViewById(R.id.txtlanID);
                sanctionid = (TextView)layout.findViewById(R.id.txtSanctionIDlas);
                sanctionheader = (TextView)layout.findViewById(R.id.summarysanction);
                sancamt = (TextView)layout.findViewById(R.id.txtTotalsnctndAmt);
                facilitystrtdate = (TextView)layout.findViewById(R.id.txtstartdate);
                facilityenddate = (TextView)layout.findViewById(R.id.txtloanend);
                interest = (TextView)layout.findViewById(R.id.txtinterestrate);
                loanss = (TextView)layout.findViewById(R.id.txtloans);
                overdue = (TextView)layout.findViewById(R.id.txtunutilized);

                // The getter's element type is cast to loansummary, so a list holding any other
                // type fails here with ClassCastException.
                loansummary loansummary = (com.cyberix.mconnect.database.model.loansummary) loansummarytotalslist.get(position).getLoansummaryList().get(i);

                // Same coloured, underlined HTML as the per-loan adapter; a null id is
                // concatenated as "null".
                String blueHeader1 = " <font color='#D26E2A'><u>" + loansummary.getLanid() + "</u></font>";
                SpannableString text1 = new SpannableString(blueHeader1);
                text1.setSpan(new UnderlineSpan(), 0, text1.length(), 0);
                lanid.setText(Html.fromHtml(blueHeader1), TextView.BufferType.SPANNABLE);

                String blueHeader2 = " <font color='#D26E2A'><u>" + loansummary.getSanctionid() + "</u></font>";
                SpannableString text2 = new SpannableString(blueHeader2);
                text2.setSpan(new UnderlineSpan(), 0, text2.length(), 0);
                sanctionid.setText(Html.fromHtml(blueHeader2), TextView.BufferType.SPANNABLE);

                sancamt.setText(loansummary.getSanctionamount());
                facilitystrtdate.setText(loansummary.getFacilitystartdate());
                facilityenddate.setText(loansummary.getFacilityenddate());
                interest.setText(loansummary.getIntersetrate());

                String blueHeader3 = " <font color='#D26E2A'><u>" + loansummary.getLoanos() + "</u></font>";
                SpannableString text3 = new SpannableString(blueHeader3);
                text3.setSpan(new UnderlineSpan(), 0, text3.length(), 0);
                loanss.setText(Html.fromHtml(blueHeader3), TextView.BufferType.SPANNABLE);

                overdue.setText(loansummary.getOverdue());



                // New listeners are created for each nested card on every bind, and each captures
                // only that card's views.
                lanid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ApplicationClass.getStaticInstance().trackEvent("Account_info", "Text_clicked", "Track_event");
                        AccountInfo accountinfo = new AccountInfo();
                        Navigate.toFragment((Activity)mContext, accountinfo, R.id.fragContent,"stack");
                    }
                });

                sanctionid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ApplicationClass.getStaticInstance().trackEvent("Sanction_Details", "Text_clicked", "Track_event");
                        // Takes the text of this nested card's own sanction-id view, so each card
                        // stores its own id.
                        String selecLan = sanctionid.getText().toString();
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

                // Appended in nested-list order, so the cards stack under the totals in the same
                // order as getLoansummaryList.
                holder.llTotal.addView(layout);
            }
        }


        @Override
        public int getItemCount(){
            // One totals card per outer entry; the nested loans don't add rows to the
            // RecyclerView.
            return loansummarytotalslist.size();
        }


        /**
         * Stores the caller's list without copying it.
         */
        public loansummarytotaladapter(Context mContext, List<loansummarytotal> loansummarytotalslist){
            this.mContext = mContext;
            this.loansummarytotalslist=loansummarytotalslist;
        }
}
