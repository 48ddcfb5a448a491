/*
 * Shows one lead per row, filling six TextViews from an OfferLeadDetails entry: lead id, LAN, SR
 * id, status name, created date and offer id. getConvertView reuses the Holder tagged on a
 * recycled row, or inflates a new row and caches its views. It overrides the fonts and then writes
 * all six fields. The callback given to the constructor is stored, but no row here registers a
 * click with it.
 */
package com.cyberix.mconnect.list.views;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.OfferLeadDetails;

import java.util.ArrayList;

public class MyLeadsList extends BaseList {

    LayoutInflater inflater = null;
    Activity activity;
    ArrayList<BaseListBean> dataList;
    ViewClickCallback callback;

    public MyLeadsList(Activity context, ArrayList<BaseListBean> data, ViewClickCallback callback) {
        super(context);
        this.activity = context;
        // The inflater is taken from the activity once and reused for each row, which requires a
        // non-null activity.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dataList = data;
        this.callback = callback;
    }

    @Override
    public Context getApplicationClassContext() {
        // Returns null, which is the context the font override receives in getConvertView.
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
    public ServiceDetail getServiceDetail() {
        return null;
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return null;
    }

    @Override
    public View getConvertView(final ListAdapter adapter, int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Inflated with no parent; attaching the row is left to the list that receives it.
            convertView = inflater.inflate(R.layout.row_my_leads, null);
            holder.txtOfferId = (TextView) convertView.findViewById(R.id.txtOfferId);
            holder.txtDate = (TextView) convertView.findViewById(R.id.txtDate);
            holder.txtLAN = (TextView) convertView.findViewById(R.id.txtLan);
            holder.txtStatus = (TextView) convertView.findViewById(R.id.txtLeadStatus);
            holder.txtLeadId = (TextView) convertView.findViewById(R.id.txtLeadId);
            holder.txtSR = (TextView) convertView.findViewById(R.id.txtSRNo);
            // The Holder in the tag lets later binds of this row skip the six findViewById calls.
            convertView.setTag(holder);
        } else
            holder = (Holder) convertView.getTag();

        // Fonts are overridden on the whole row before its texts are filled.
        getUbuntuTypeFace().overrideFonts(getApplicationClassContext(), convertView, "");
        // Each list entry must be an OfferLeadDetails, or the cast throws ClassCastException.
        OfferLeadDetails myLeadDetailBean = (OfferLeadDetails) getData(position);

        // All six fields are overwritten on every bind, so a recycled row keeps no text from the
        // lead it showed before.
        holder.txtLeadId.setText(myLeadDetailBean.getLead_id());
        holder.txtLAN.setText(myLeadDetailBean.getLan_id());
        holder.txtSR.setText(myLeadDetailBean.getSrId());
        holder.txtStatus.setText(myLeadDetailBean.getStatusCodeName());
        holder.txtDate.setText(myLeadDetailBean.getCreated_date());
        holder.txtOfferId.setText(myLeadDetailBean.getOffer_id());
        return convertView;
    }

    @Override
    public BaseListBean getData(int position) {
        // A position outside 0 to size minus one throws IndexOutOfBoundsException.
        return dataList.get(position);
    }

    public class Holder {
        TextView txtLeadId, txtSR, txtStatus, txtLAN, txtDate, txtOfferId;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        // Returns the inherited ubuntuTypeFace field that every bind uses.
        return ubuntuTypeFace;
    }

}
