/*
 * Renders document rows and sends each row's three action links to the shared ViewClickCallback.
 * getConvertView reuses or inflates a row, applies the font override, then fills the headings from
 * a MyDocumentDetailBean according to the saved select_language preference. It switches the
 * actions on isDocViewable: a viewable document shows the view and email links and hides the
 * request link, and any other document shows only the request link. Every click handler passes the
 * clicked view and the row position, so the callback must tell the actions apart by the view it
 * receives.
 */
package com.cyberix.mconnect.list.views;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.SharedPrefsManager;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.MyDocumentDetailBean;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import java.util.ArrayList;

public class MyDocumentList extends BaseList {
    private static final String TAG = MyDocumentList.class.getSimpleName();
    LayoutInflater inflater = null;
    Activity activity;
    ArrayList<BaseListBean> dataList;
    ViewClickCallback callback;

    public MyDocumentList(Activity context, ArrayList<BaseListBean> data, ViewClickCallback callback) {
        super(context);
        this.activity = context;
        // The inflater comes from the activity once and serves every row, so a null activity fails
        // here.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dataList = data;
        this.callback = callback;
    }

    @Override
    public View getConvertView(final ListAdapter adapter, final int position, View convertView, ViewGroup parent) {
        MyDocumentList.Holder holder = null;
        if (convertView == null) {
            holder = new MyDocumentList.Holder();
            // The row is inflated without a parent, and the caller attaches the returned view.
            convertView = inflater.inflate(R.layout.row_documents, null);
            holder.tvContent = (TextView) convertView.findViewById(R.id.txtHeading);
            holder.txtRowData = (TextView) convertView.findViewById(R.id.txtRowData);
            holder.txtViewDoc = (TextView) convertView.findViewById(R.id.txtViewDoc);
            holder.txtEmailDoc = (TextView) convertView.findViewById(R.id.txtEmailDoc);
            holder.txtHeading2 = (TextView) convertView.findViewById(R.id.txtHeading2);
            holder.txtPlaceRequest = (TextView) convertView.findViewById(R.id.txtPlaceRequest);
            // The Holder kept in the tag spares recycled rows the six findViewById lookups.
            convertView.setTag(holder);
        } else
            holder = (MyDocumentList.Holder) convertView.getTag();

        // The override runs before any text is set, on the whole row including all six TextViews.
        getUbuntuTypeFace().overrideFonts(getApplicationClassContext(), convertView, "");
        // Entries must be MyDocumentDetailBean instances, or the cast throws ClassCastException.
        MyDocumentDetailBean myDocumentDetailBean = (MyDocumentDetailBean) getData(position);

        SharedPrefsManager.getString("select_language", "en");
        // Any language other than English or empty splits the content at "(" and spreads it over
        // two headings. For example, "Statement (Loan)" gives "Statement " and "(Loan)". The
        // second heading stays empty unless the content contains "(" followed by at least one
        // character. With several "(" only the first two pieces are shown, so "A (b) (c)" yields
        // "A " and "(b) ".
        if (!SharedPrefsManager.getString("select_language", "en").equals("en") &&
                !SharedPrefsManager.getString("select_language", "en").equals("")){
            String[] strings = myDocumentDetailBean.getContent().split("\\(");
            holder.tvContent.setText(strings[0]);
            holder.txtRowData.setText(myDocumentDetailBean.getSubject());
            holder.txtHeading2.setText(strings.length > 1 ? "("+strings[1] : "");
        }else {
            // For "en" or an empty language the full content is upper-cased, so "Statement (Loan)"
            // shows as "STATEMENT (LOAN)". The second heading is cleared so a recycled row does
            // not keep a split heading from another document.
            holder.tvContent.setText(myDocumentDetailBean.getContent().toUpperCase());
            holder.txtHeading2.setText("");
        }


        Log.d(TAG, "getConvertView: "+myDocumentDetailBean.isDocViewable());
        // Each branch sets all three visibilities because rows are recycled, and a branch that set
        // fewer would leave a previous document's links showing.
        if (myDocumentDetailBean.isDocViewable()) {
            holder.txtViewDoc.setVisibility(View.VISIBLE);
            holder.txtEmailDoc.setVisibility(View.VISIBLE);
            holder.txtPlaceRequest.setVisibility(View.GONE);
        } else {
            holder.txtViewDoc.setVisibility(View.GONE);
            holder.txtEmailDoc.setVisibility(View.GONE);
            holder.txtPlaceRequest.setVisibility(View.VISIBLE);
        }

        // The listeners are replaced on every bind so the position they capture matches the row's
        // current data. The final parameter lets the anonymous classes capture that position.
        holder.txtViewDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.clicked(v, position);
            }
        });
        holder.txtEmailDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.clicked(v, position);
            }
        });
        holder.txtPlaceRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.clicked(v, position);
            }
        });
        return convertView;
    }

    @Override
    public BaseListBean getData(int position) {
        // A position outside the list's bounds throws IndexOutOfBoundsException.
        return dataList.get(position);
    }

    MyDocumentList() {
        this(null, null, null);
    }

    @Override
    public Context getApplicationClassContext() {
        // Returns null, so the font override receives a null context.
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
        TextView txtViewDoc;
        TextView txtEmailDoc;
        TextView txtHeading2;
        TextView txtRowData;
        TextView txtPlaceRequest;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        // Returns the ubuntuTypeFace field inherited from BaseList.
        return ubuntuTypeFace;
    }

}
