/*
 * Renders one row per OTP bean: an underlined mobile number, a checked or unchecked selection icon
 * taken from the bean's selected flag, and a block with one icon-and-address line per non-empty
 * email. Row views are recycled through a Holder kept in the view tag. The email block keeps the
 * bean that built it in its own tag, so it is rebuilt only when the row is bound to a different
 * bean instance.
 */
package com.cyberix.mconnect.list.views;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.OTPBean;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import java.util.ArrayList;

public class OtpList extends BaseList {

    Activity activity;
    LayoutInflater inflater = null;
    /**
     * Held by reference and indexed directly by position in getData, so the adapter's positions
     * must match this list.
     */
    ArrayList<BaseListBean> dataList;
    ViewClickCallback callback;

    public OtpList(Activity activity, ArrayList<BaseListBean> dataList, ViewClickCallback callback) {
        super(activity);
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dataList = dataList;
        this.callback = callback;
    }

    OtpList() {
        this(null, null, null);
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
    public View getConvertView(ListAdapter listAdapter, int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.row_otp_list, null);
            holder.tv = (TextView) convertView.findViewById(R.id.txtMobileNumber);
            holder.llEmail = (LinearLayout) convertView.findViewById(R.id.llEmail);
            holder.txtRowSelected = (TextView) convertView.findViewById(R.id.txtRowSelected);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        OTPBean otpBean = (OTPBean) getData(position);
        // The number is placed inside paragraph and underline tags and parsed by Html.fromHtml, so
        // any markup characters in the number are read as markup too.
        holder.tv.setText(Html.fromHtml("<p><u>" + otpBean.getMobileNum() + "</u></p>"));

        // Every index below this length is visited, including null and empty entries, which are
        // filtered inside the loop.
        int length = otpBean.getEmail().length;

        TextView[] tvEmail = new TextView[length];
        boolean isChecked = otpBean.isSelected();
        // Both outcomes set the icon text, so recycling never leaves a stale selection mark from
        // another bean.
        if (isChecked) {
            holder.txtRowSelected.setText(activity.getString(R.string.icon_circle_checked));
        } else if (!isChecked) {
            holder.txtRowSelected.setText(activity.getString(R.string.icon_circle_uncheck));
        }

        // Email rows are rebuilt whenever this row view is bound to a different bean
        if (holder.llEmail.getTag() != otpBean) {
            // The tag check compares references, not contents. An equal but distinct bean still
            // triggers a rebuild, while rebinding the same bean keeps the lines it built before.
            holder.llEmail.removeAllViews();
            holder.llEmail.setTag(otpBean);
            for (int count = 0; count < length; count++) {
                if (otpBean.getEmail()[count] != null && !otpBean.getEmail()[count].equals("")) {
                    LinearLayout linearLayout = new LinearLayout(activity);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));

                    TextView tvFontAwesome = new TextView(activity);
                    tvFontAwesome.setText(activity.getString(R.string.icon_circle));
                    // Padding is in pixels. Each line is this icon TextView followed by the
                    // address TextView in a horizontal wrap-content layout.
                    tvFontAwesome.setPadding(10, 0, 0, 0);
                    tvFontAwesome.setTextColor(Utils.getColor(activity, R.color.grey));
                    tvFontAwesome.setContentDescription(activity.getString(R.string.font_awesome));
                    TextView tvEmailIntialize = new TextView(activity);
                    tvEmailIntialize.setText(otpBean.getEmail()[count]);
                    tvEmailIntialize.setPadding(10, 0, 0, 0);
                    linearLayout.addView(tvFontAwesome);
                    linearLayout.addView(tvEmailIntialize);
                    holder.llEmail.addView(linearLayout);
                    tvEmail[count] = tvEmailIntialize;
                }
            }
        }
        // Runs on every bind, after any email lines have been added to the row.
        getUbuntuTypeFace().overrideFonts(getApplicationClassContext(), convertView, "");
        return convertView;
    }

    @Override
    public BaseListBean getData(int position) {
        return dataList.get(position);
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

    /**
     * Cached child views of one row_otp_list row; llEmail's own tag separately records the bean
     * its email lines were built from.
     */
    public class Holder {
        TextView tv, txtRowSelected;
        LinearLayout llEmail;
    }
}
