/*
 * Renders offer rows from MyOffersListBean entries, each row showing a name with its product, an
 * amount, and a valid-from and valid-till value, plus one action link. getConvertView reuses a
 * recycled row's tagged Holder or inflates a new row and caches its five TextViews. It overrides
 * the fonts, fills the texts, and wires the action link to the shared ViewClickCallback with the
 * row's position. The data list, inflater and callback are fixed at construction.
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
import com.cyberix.mconnect.list.bean.MyOffersListBean;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import java.util.ArrayList;

public class MyOffersList extends BaseList {


    LayoutInflater inflater = null;
    Activity activity;
    ArrayList<BaseListBean> dataList;
    ViewClickCallback callback;

    public MyOffersList(Activity context, ArrayList<BaseListBean> data, ViewClickCallback callback) {
        super(context);
        this.activity = context;
        // The inflater is obtained from the activity once and shared by every row, so the activity
        // must not be null.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dataList = data;
        this.callback = callback;
    }

    @Override
    public View getConvertView(final ListAdapter adapter, final int position, View convertView, ViewGroup parent) {
        MyOffersList.Holder holder;
        if (convertView == null) {
            holder = new MyOffersList.Holder();
            // Inflated with a null parent; the returned view is attached by its caller.
            convertView = inflater.inflate(R.layout.row_my_offers, null);
            holder.txtIamIntersted = (TextView) convertView.findViewById(R.id.txtIamIntersted);
            holder.txtOfferNameValue = (TextView) convertView.findViewById(R.id.txtOfferNameValue);
            holder.txtAmountValue = (TextView) convertView.findViewById(R.id.txtAmountValue);
            holder.txtValidFromValue = (TextView) convertView.findViewById(R.id.txtValidFromValue);
            holder.txtValidTillValue = (TextView) convertView.findViewById(R.id.txtValidTillValue);
            // The tagged Holder lets a recycled row reuse its five cached TextViews.
            convertView.setTag(holder);
        } else
            holder = (Holder) convertView.getTag();

        getUbuntuTypeFace().overrideFonts(getApplicationClassContext(), convertView, "");
        // Every entry must be a MyOffersListBean, or the cast throws ClassCastException.
        MyOffersListBean myOffersListBean = (MyOffersListBean) getData(position);

        holder.txtValidTillValue.setText(myOffersListBean.getValid_till());
        // The title and product are joined with the product in brackets. For example, title "Gold"
        // and product "Loan" give "Gold (Loan)", and a null product gives "Gold (null)" by Java
        // string concatenation.
        holder.txtOfferNameValue.setText(myOffersListBean.getOffer_title()+
                " ("+myOffersListBean.getProduct_name()+")");
        holder.txtAmountValue.setText(myOffersListBean.getAmount());
        holder.txtValidFromValue.setText(myOffersListBean.getValid_from());

        // The listener is replaced on each bind so the captured position follows the row's current
        // offer. The callback receives the link view and that position, and is dereferenced only
        // when the link is tapped.
        holder.txtIamIntersted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.clicked(v, position);
            }
        });
        return convertView;
    }

    @Override
    public BaseListBean getData(int position) {
        // An index outside the list's bounds throws IndexOutOfBoundsException.
        return dataList.get(position);
    }

    MyOffersList() {
        this(null, null, null);
    }


    @Override
    public Context getApplicationClassContext() {
        // Returns null, so each row's font override is given a null context.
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
        TextView txtIamIntersted;
        TextView txtAmountValue;
        TextView txtValidFromValue;
        TextView txtOfferNameValue;
        TextView txtValidTillValue;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        // Returns the ubuntuTypeFace field inherited from BaseList.
        return ubuntuTypeFace;
    }

}
