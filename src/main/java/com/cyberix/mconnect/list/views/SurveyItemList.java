/*
 * Builds survey rows that each show a bean's content text beside a selection icon, checked or
 * unchecked according to the bean's selected flag. Views from row_survey_items are inflated once
 * and recycled. Both TextViews are cached in a Holder stored as the view tag. Selection state
 * lives in the beans, so toggling a bean and refreshing the adapter redraws the icon on the next
 * bind.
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
import com.cyberix.mconnect.list.bean.SurveyList;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import java.util.ArrayList;

public class SurveyItemList extends BaseList {
    Activity activity;
    LayoutInflater inflater = null;
    /**
     * Held by reference; a bean toggled in this list shows its new icon only when the row is bound
     * again.
     */
    ArrayList<BaseListBean> dataList;
    ViewClickCallback callback;

    /**
     * The inflater is obtained from the activity once here and shared by every row inflated later.
     */
    public SurveyItemList(Activity activity, ArrayList<BaseListBean> dataList, ViewClickCallback callback) {
        super(activity);
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dataList = dataList;
        this.callback = callback;
    }

    SurveyItemList() {
        this(null, null, null);
    }

    @Override
    public View getConvertView(ListAdapter listAdapter, int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.row_survey_items, null);
            holder.tvContent = (TextView) convertView.findViewById(R.id.txtContent);
            holder.txtRowSelected = (TextView) convertView.findViewById(R.id.txtRowSelected);
            convertView.setTag(holder);
        } else {
            // Reuses the Holder tagged at inflation, so this view must have come from this class.
            holder = (Holder) convertView.getTag();
        }
        getUbuntuTypeFace().overrideFonts(getApplicationClassContext(), convertView, "");
        // Elements at bound positions must be SurveyList beans, or the cast throws
        // ClassCastException.
        SurveyList surveyList = (SurveyList) getData(position);
        // Both branches set the icon text, so a recycled row never shows the previous bean's
        // selection.
        if (surveyList.isSelected()) {
            holder.txtRowSelected.setText(activity.getString(R.string.icon_circle_checked));
        } else {
            holder.txtRowSelected.setText(activity.getString(R.string.icon_circle_uncheck));
        }
        holder.tvContent.setText(surveyList.getContent());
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
     * Returns null, as do the helper, drawer and service accessors below; survey rows need only
     * the inflater, fonts and bean list.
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
     * Cached content and selection-icon views for one row_survey_items row.
     */
    public class Holder {
        TextView tvContent,txtRowSelected;
    }
}
