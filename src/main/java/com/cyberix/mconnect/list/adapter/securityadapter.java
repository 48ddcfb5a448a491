/*
 * Binds a list of security records to card_security views, one per entry, setting four text fields
 * straight from the getters with no null or empty handling.
 */
package com.cyberix.mconnect.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.database.model.security;

import java.util.List;

public class securityadapter extends RecyclerView.Adapter<securityadapter.MyViewHolder> {

        private Context mContext;
        private List<security> securityList;

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView namesecurity, isinsec, qtysecurity, grossvaluesec,
                    netvaluesec, dpidsec, clientidsec, pledgenosec, pledgeqty;

            /**
             * Only four of the declared view fields are looked up here; the pledge number goes
             * into the view whose id is txtunutilized.
             */
            public MyViewHolder(View view) {

                super(view);

                dpidsec = (TextView) view.findViewById(R.id.txtdpID);
                clientidsec = (TextView) view.findViewById(R.id.txtclientID);
                pledgenosec = (TextView) view.findViewById(R.id.txtunutilized);
                pledgeqty = (TextView) view.findViewById(R.id.txtpledgeqty);


            }

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_security, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            // A null entry throws NullPointerException here, because this bind has no null check
            // and no try/catch.
            security security = securityList.get(position);
            holder.dpidsec.setText(security.getDpid());
            holder.clientidsec.setText(security.getClientidsec());
            holder.pledgenosec.setText(security.getPledgeno());
            holder.pledgeqty.setText(security.getPledgeqty());
        }


        @Override
        public int getItemCount() {
            // Calls size() on the list given to the constructor, so that list must not be null.
            return securityList.size();
        }


        /**
         * Keeps the list reference as given, without copying.
         */
        public securityadapter(Context mContext, List<security> securityList) {
            this.mContext = mContext;
            this.securityList = securityList;
        }
}
