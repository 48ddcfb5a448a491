/*
 * Shows one card_security_header card per securityheader entry, with name, ISIN, total quantity
 * and amount. Each of these falls back to "--" when it is null or empty. onBindViewHolder then
 * refills the llPledge container with one card_security view per nested security, using the same
 * fallback for DP id, client id, pledge number and pledge quantity. Each nested item has its own
 * try/catch, so a failure on one pledge card is printed and the loop moves on to the next.
 */
package com.cyberix.mconnect.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.database.model.security;
import com.cyberix.mconnect.database.model.securityheader;

import java.util.List;

public class securityheaderadapter extends RecyclerView.Adapter<securityheaderadapter.MyViewHolder> {

    /**
     * Set by the constructor, then replaced with the RecyclerView's context in onCreateViewHolder;
     * the nested cards are inflated with whichever value it holds at bind time.
     */
    private Context mContext;
    private List<securityheader> securityListheader;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView namesecurity, isinsec, totalqty, amountsec;
        /**
         * Container that holds the per-security pledge cards built in onBindViewHolder.
         */
        LinearLayout llPledge;

        public MyViewHolder(View view) {

            super(view);

            namesecurity = (TextView) view.findViewById(R.id.txtnamesec);
            isinsec = (TextView) view.findViewById(R.id.txtisin);
            totalqty = (TextView) view.findViewById(R.id.txtqty);
            amountsec = (TextView) view.findViewById(R.id.txtsecamt);
            llPledge = (LinearLayout)view.findViewById(R.id.llPledge);


        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_security_header, parent, false);
        // Because RecyclerView always creates a holder before binding it, every bind uses the
        // parent's context for inflation, not the constructor's.
        mContext = parent.getContext();

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Outer catch for errors outside the nested loop: they are printed, and the header fields
        // not yet set keep the previous row's text.
        try {
            if (holder != null) {
                securityheader securityheader = securityListheader.get(position);
                // A null entry leaves this recycled holder showing its last row, including its old
                // pledge cards, since removeAllViews runs only inside this branch.
                if (securityheader != null) {
                    // Null and "" both map to "--"; for example, a name of "" shows "--", while
                    // "ABC Ltd" shows unchanged.
                    if (securityheader.getSecname() != null) {
                        holder.namesecurity.setText(securityheader.getSecname().equals("") ? "--" : securityheader.getSecname());
                    } else {
                        holder.namesecurity.setText("--");
                    }
                    if (securityheader.getIsinnumber() != null) {
                        holder.isinsec.setText(securityheader.getIsinnumber().equals("") ? "--" : securityheader.getIsinnumber());
                    } else {
                        holder.isinsec.setText("--");
                    }
                    if (securityheader.getTotalqty() != null) {
                        holder.totalqty.setText(securityheader.getTotalqty().equals("") ? "--" : securityheader.getTotalqty());
                    } else {
                        holder.totalqty.setText("--");
                    }
                    if (securityheader.getAmountsec() != null) {
                        holder.amountsec.setText(securityheader.getAmountsec().equals("") ? "--" : securityheader.getAmountsec());
                    } else {
                        holder.amountsec.setText("--");
                    }
                    // Clears the pledge cards left by the row this holder showed before; without
                    // this, recycled holders would pile up cards from several rows.
                    holder.llPledge.removeAllViews();
                    // Reads the nested list again on every pass; an empty list leaves llPledge
                    // empty.
                    for (int i = 0; i < securityListheader.get(position).getSecurityList().size(); i++) {

                        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext)
                                .inflate(R.layout.card_security, null);
                        // Isolates each nested security, so an exception skips only that card: it
                        // is never added, and the loop continues.
                        try {
                            final security security = (com.cyberix.mconnect.database.model.security) securityListheader.get(position).getSecurityList().get(i);
                            final TextView dpidsec, clientidsec, pledgenosec, pledgeqty;
                            dpidsec = (TextView) layout.findViewById(R.id.txtdpID);
                            clientidsec = (TextView) layout.findViewById(R.id.txtclientID);
                            pledgenosec = (TextView) layout.findViewById(R.id.txtunutilized);
                            pledgeqty = (TextView) layout.findViewById(R.id.txtpledgeqty);

                            // A null security still causes one inflation, but its card is never
                            // added, so null entries leave no gap.
                            if (security != null) {
                                if (security.getDpid() != null) {
                                    dpidsec.setText(security.getDpid().equals("") ? "--" : security.getDpid());
                                } else {
                                    dpidsec.setText("--");
                                }
                                if (security.getClientidsec() != null) {
                                    clientidsec.setText(security.getClientidsec().equals("") ? "--" : security.getClientidsec());
                                } else {
                                    clientidsec.setText("--");
                                }
                                if (security.getPledgeno() != null) {
                                    pledgenosec.setText(security.getPledgeno().equals("") ? "--" : security.getPledgeno());
                                } else {
                                    pledgenosec.setText("--");
                                }
                                if (security.getPledgeqty() != null) {
                                    pledgeqty.setText(security.getPledgeqty().equals("") ? "--" : security.getPledgeqty());
                                } else {
                                    pledgeqty.setText("--");
                                }

                                // Added only after all four fields are set, so a card is either
                                // complete or absent.
                                holder.llPledge.addView(layout);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }catch(Exception e){
            // Printed only; the RecyclerView still shows this holder with whatever had been bound
            // before the failure.
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        // Counts header entries only; nested securities become child views, not RecyclerView rows.
        return securityListheader.size();
    }


    /**
     * Keeps the list reference as given; the context stored here is used only until
     * onCreateViewHolder replaces it.
     */
    public securityheaderadapter(Context mContext, List<securityheader> securityListheader) {
        this.mContext = mContext;
        this.securityListheader = securityListheader;
    }
}
