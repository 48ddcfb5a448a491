/*
 * Builds the rows of a drawer list, where each row shows an icon code and a name from a
 * LeftDrawerBean. An adapter passes in a position and any recycled row. getConvertView inflates a
 * new row only when none is given, and caches its two TextViews in a Holder stored as the view's
 * tag. It then fills them from getData and applies the font override to the whole row. The data
 * list, inflater and callback are set once in the constructor; the callback is stored, but no row
 * here attaches a click listener to it.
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
import com.cyberix.mconnect.list.bean.LeftDrawerBean;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import java.util.ArrayList;

public class LeftDrawerList extends BaseList {

    LayoutInflater inflater = null;
    Activity activity;
    ArrayList<BaseListBean> dataList;
    ViewClickCallback callback;

    public LeftDrawerList(Activity context, ArrayList<BaseListBean> data, ViewClickCallback callback) {
        super(context);
        this.activity = context;
        // The inflater is fetched from the activity once and reused for every later inflation, so
        // a non-null activity is required here.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dataList = data;
        this.callback = callback;
    }

    @Override
    public ApplicationClass getApplicationClassContext() {
        // Returns null, so getConvertView passes a null context to the font override.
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
            // Inflated with a null parent, so the row is not attached here; the list attaches
            // whatever getConvertView returns.
            convertView = inflater.inflate(R.layout.row_left_drawer, null);
            holder.tv = (TextView) convertView.findViewById(R.id.txtRowData);
            holder.txtRowIcon = (TextView) convertView.findViewById(R.id.txtRowIcon);
            // Keeping the Holder as the tag lets a recycled row skip the findViewById lookups on
            // later binds.
            convertView.setTag(holder);
        }
        else
            holder = (Holder) convertView.getTag();

        // The cast requires every entry in the data list to be a LeftDrawerBean; any other
        // BaseListBean subtype throws ClassCastException.
        LeftDrawerBean leftDrawerBean = (LeftDrawerBean) getData(position);
        holder.txtRowIcon.setText(leftDrawerBean.getIconCode());
        holder.tv.setText(leftDrawerBean.getName());
        getUbuntuTypeFace().overrideFonts(getApplicationClassContext(), convertView, "");

        return convertView;
    }

    @Override
    public BaseListBean getData(int position) {
        // A position outside 0 to size minus one throws IndexOutOfBoundsException from the
        // ArrayList.
        return dataList.get(position);
    }

    LeftDrawerList() {
        this(null, null, null);
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        // Returns the ubuntuTypeFace field inherited from BaseList, which every bind uses for the
        // font override.
        return ubuntuTypeFace;
    }

    public class Holder {
        TextView tv, txtRowIcon;
    }

}
