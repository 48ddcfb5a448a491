/*
 * Shows each branch from a BranchLocationListBean list as one address row in the
 * row_branch_locator1 layout, for use by a ListAdapter. getConvertView inflates a row only when no
 * recycled view is given and caches its address TextView in a Holder kept in the view's tag. It
 * then fills that TextView from the bean that getData returns for the position. Unlike the other
 * list views in this package, getApplicationClassContext hands the injected context to
 * overrideFonts.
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
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.BranchLocationListBean;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import java.util.ArrayList;

public class BranchLocatorList extends BaseList {

    Activity activity;
    ArrayList<BaseListBean> dataList;
    LayoutInflater inflater = null;
    ViewClickCallback callback;


    public BranchLocatorList(Activity mActivity,
                             ArrayList<BaseListBean> data, ViewClickCallback mCallback) {
        super(mActivity);
        activity = mActivity;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dataList = data;

        callback = mCallback;
    }

    public class Holder {

        TextView txtAddress,txtCity,txtPin;

    }

    @Override
    public View getConvertView(ListAdapter adapter, int position,
                               View convertView, ViewGroup parent) {

        View vi = convertView;
        Holder holder;
        // A null convertView means the adapter has no row to recycle, so a fresh one is inflated
        // and its Holder attached as the tag; a recycled row already carries its Holder.
        if (convertView == null) {
            holder = new Holder();
            vi = inflater.inflate(R.layout.row_branch_locator1, null);

            holder.txtAddress = (TextView) vi.findViewById(R.id.txtAddress);


            vi.setTag(holder);
        } else {
            holder = (Holder) vi.getTag();
        }

        getUbuntuTypeFace().overrideFonts(getApplicationClassContext(), vi, "");
        BranchLocationListBean bean = (BranchLocationListBean) getData(position);

        holder.txtAddress.setText(Utils.isEmptyString(bean.getAddress()));
        // The pin code is appended only when it is non-empty, e.g. pin 123456 turns the address
        // text into "<address> - 123456". getPinCode must not return null, since equals is called
        // on its result.
        if(!bean.getPinCode().equals("")) {
            holder.txtAddress.append(" - " + bean.getPinCode());
        }

        return vi;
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


}
