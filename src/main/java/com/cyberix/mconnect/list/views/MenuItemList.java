/*
 * Builds menu rows, where each row shows content text and an icon code from a MenuItemBean.
 * getConvertView reuses a recycled row's Holder from its tag, or inflates a new row and caches its
 * two TextViews. It sets both texts from the bean at the given position and then overrides the
 * fonts of the whole row. The callback given to the constructor is stored, but no listener here
 * uses it.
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
import com.cyberix.mconnect.list.bean.MenuItemBean;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import java.util.ArrayList;

public class MenuItemList extends BaseList {

    LayoutInflater inflater = null;
    Activity activity;
    ArrayList<BaseListBean> dataList;
    ViewClickCallback callback;

    public MenuItemList(Activity context, ArrayList<BaseListBean> data, ViewClickCallback callback) {
        super(context);
        this.activity = context;
        // One inflater is taken from the activity and shared by all rows, so the activity must not
        // be null.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dataList = data;
        this.callback = callback;
    }

    @Override
    public View getConvertView(final ListAdapter adapter, int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Inflated without a parent; the row is attached by the list that receives the
            // returned view.
            convertView = inflater.inflate(R.layout.row_menu_items, null);
            holder.tvContent = (TextView) convertView.findViewById(R.id.txtContent);
            holder.txtRowIcon = (TextView) convertView.findViewById(R.id.txtRowIcon);
            // The tag holds the Holder so that recycled rows reuse their cached TextViews.
            convertView.setTag(holder);
        } else
            holder = (Holder) convertView.getTag();

        // Each entry in dataList must be a MenuItemBean, or the cast throws ClassCastException.
        MenuItemBean menuItemBean = (MenuItemBean) getData(position);

        holder.tvContent.setText(menuItemBean.getContent());
        holder.txtRowIcon.setText(menuItemBean.getIconCode());
        // Runs after the texts are set, and passes the null returned by getApplicationClassContext
        // as the context.
        getUbuntuTypeFace().overrideFonts(getApplicationClassContext(), convertView, "");
        return convertView;
    }

    @Override
    public BaseListBean getData(int position) {
        // An index outside the list's bounds throws IndexOutOfBoundsException.
        return dataList.get(position);
    }

    MenuItemList() {
        this(null, null, null);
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

    public class Holder {
        TextView tvContent;
        TextView txtRowIcon;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        // Returns the inherited ubuntuTypeFace field used for every row's font override.
        return ubuntuTypeFace;
    }

}
