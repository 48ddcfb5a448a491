/*
 * Binds one service-request bean to each list row for a ListAdapter. It inflates row_my_sr only
 * when no recycled view is passed in, and keeps the row's TextViews in a Holder stored as the view
 * tag. It then fills in the request number, type, dates, subject and origin from the bean at the
 * given position. The bean's status sets the colour of the status icon and picks the close-date
 * label. Taps on the complaint view go to the ViewClickCallback along with the row position.
 */
package com.cyberix.mconnect.list.views;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.MyServiceRequestBean;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import java.util.ArrayList;

public class MyServiceRequestList extends BaseList {

    Activity activity;
    LayoutInflater inflater = null;
    /**
     * Held by reference, so changes the caller makes to this list show up on the next bind; a
     * position outside it makes get throw.
     */
    ArrayList<BaseListBean> dataList;
    ViewClickCallback callback;

    /**
     * The inflater is resolved from the activity once here and reused for every new row, so
     * activity must be non-null on this path.
     */
    public MyServiceRequestList(Activity activity, ArrayList<BaseListBean> dataList, ViewClickCallback callback) {
        super(activity);
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dataList = dataList;
        this.callback = callback;
    }

    MyServiceRequestList() {
        this(null, null, null);
    }

    @Override
    public View getConvertView(final ListAdapter listAdapter, final int position, View convertView, ViewGroup parent) {
        // A Holder is created on every call, but on the recycled path it is replaced by the one
        // already tagged on the view.
        Holder holder = new Holder();
        if (convertView == null) {
            try {
                convertView = inflater.inflate(R.layout.row_my_sr, null);
                holder.txtSRNumber = (TextView) convertView.findViewById(R.id.txtSRNumber);
                holder.txtStatusIcon = (TextView) convertView.findViewById(R.id.txtStatusIcon);
                holder.txtRequestType = (TextView) convertView.findViewById(R.id.txtRequestType);
                holder.txtStartDate = (TextView) convertView.findViewById(R.id.txtStartDate);
                holder.txtSubject = (TextView) convertView.findViewById(R.id.txtSubject);
                holder.txtCloseDate = (TextView) convertView.findViewById(R.id.txtCloseDate);
                holder.txtSource = (TextView) convertView.findViewById(R.id.txtSource);
                holder.txtRowData = (TextView) convertView.findViewById(R.id.txtRowData);
                holder.txtlblClosedDate = (TextView) convertView.findViewById(R.id.txtlblClosedDate);
                holder.txtComplaint = (TextView) convertView.findViewById(R.id.txtComplaint);
                // Tagging the holder lets later binds of this recycled view skip all ten
                // findViewById lookups.
                convertView.setTag(holder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                holder = (Holder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every lookup and setText below shares one catch, so a failure part way leaves the rest
        // of the row as it was from its previous bind.
        try {
            getUbuntuTypeFace().overrideFonts(getApplicationClassContext(), convertView, "");
            MyServiceRequestBean myServiceRequestBean = (MyServiceRequestBean) getData(position);
            holder.txtSRNumber.setText("SR-ID. " + Utils.isEmptyString(myServiceRequestBean.getRequestNumber()));
            holder.txtRequestType.setText("" + Utils.isEmptyString(myServiceRequestBean.getRequestType()));
            holder.txtStartDate.setText(Utils.isEmptyString(myServiceRequestBean.getStartDate()));
            holder.txtSubject.setText(Utils.isEmptyString(myServiceRequestBean.getRequestSubject()));
            holder.txtCloseDate.setText(Utils.isEmptyString(myServiceRequestBean.getCloseDate()));
            holder.txtSource.setText(Utils.isEmptyString(myServiceRequestBean.getOriginName()));
            // The match is exact and case-sensitive, and only the resource string is trimmed. A
            // null status, or one with different case or extra spaces, takes the else branch.
            if (activity.getResources().getString(R.string.in_progress).trim().equals(myServiceRequestBean.getStatus())) {
                holder.txtStatusIcon.setTextColor(ContextCompat.getColor(context, R.color.green));
                holder.txtlblClosedDate.setText(R.string.expected_close_date);
            } else {
                // Both branches set the label and the colour, so a recycled row never keeps the
                // look of the request it showed before.
                holder.txtlblClosedDate.setText(R.string.close_date);
                holder.txtStatusIcon.setTextColor(ContextCompat.getColor(context, R.color.baseOrangeColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new listener replaces the old one on each bind, and it captures the final position
        // parameter. A recycled row therefore reports the position it was last bound to, and a
        // failing callback is caught and printed here.
        holder.txtComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    callback.clicked(v, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return convertView;
    }

    @Override
    public BaseListBean getData(int position) {
        return dataList.get(position);
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return ubuntuTypeFace;
    }

    @Override
    public Context getApplicationClassContext() {
        return context;
    }

    /**
     * Returns null, like the helper, drawer and service accessors below; these rows use only the
     * inflater, fonts and bean list.
     */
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

    /**
     * Cached child views of one row_my_sr row, created once per inflated view and kept as its tag.
     */
    public class Holder {
        TextView txtSRNumber, txtStatusIcon, txtRequestType, txtStartDate, txtSubject, txtCloseDate, txtSource, txtRowData, txtlblClosedDate, txtComplaint;
    }
}
