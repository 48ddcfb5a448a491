/*
 * Renders a list of CoBorrowerBean entries as rows that show only the co-borrower's name, using
 * the coborrower_list layout. When the adapter has no row to recycle, getConvertView inflates one
 * and caches the name TextView in a Holder stored in the view's tag; otherwise it reuses that
 * Holder. It then looks up the bean with getData and sets the text. Of the DIImplementor accessors
 * implemented here, only getUbuntuTypeFace returns a field; the others return null.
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
import com.cyberix.mconnect.list.bean.CoBorrowerBean;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import java.util.ArrayList;

public class Coborrowerlist extends BaseList {

    Activity activity;
    ArrayList<BaseListBean> dataList;
    LayoutInflater inflater = null;
    ViewClickCallback callback;


    public Coborrowerlist(Activity mActivity,
                          ArrayList<BaseListBean> data, ViewClickCallback mCallback) {
        super(mActivity);
        activity = mActivity;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dataList = data;
        callback = mCallback;
    }

    public class Holder {

        TextView txtCoborrower;

    }

    /**
     * The name is set on every call because a recycled row still shows the text of whichever
     * position it displayed last.
     */
    @Override
    public View getConvertView(ListAdapter adapter, int position,
                               View convertView, ViewGroup parent) {
        View vi = convertView;
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            vi = inflater.inflate(R.layout.coborrower_list, null);

            holder.txtCoborrower = (TextView) vi.findViewById(R.id.txtcoborrowername);
            vi.setTag(holder);
        } else {
            holder = (Holder) vi.getTag();
        }

        getUbuntuTypeFace().overrideFonts(getApplicationClassContext(), vi, "");
        // getData must return a CoBorrowerBean here; any other BaseListBean at this position fails
        // the cast with ClassCastException.
        CoBorrowerBean bean = (CoBorrowerBean) getData(position);
        holder.txtCoborrower.setText(bean.getName());

        return vi;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return ubuntuTypeFace;
    }

    @Override
    public BaseListBean getData(int position) {
        return dataList.get(position);

    }

    @Override
    public Context getApplicationClassContext() {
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
}
