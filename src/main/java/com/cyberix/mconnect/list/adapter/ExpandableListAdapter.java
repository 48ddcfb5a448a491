/*
 * Feeds a navigation-drawer ExpandableListView from an ordered map of title keys to
 * NavigationDrawerHeader groups. The constructor copies the map's keys into a list, so group
 * positions follow the LinkedHashMap's insertion order. Every group lookup goes from position to
 * key to header. Child counts and children come from each header's getItemSize and getItem. Group
 * rows show either a text icon or an image icon depending on the title, and each child row carries
 * its NavigationDrawerItem as its tag.
 */
package com.cyberix.mconnect.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.list.bean.NavigationDrawerHeader;
import com.cyberix.mconnect.list.bean.NavigationDrawerItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private final static String TAG = ExpandableListAdapter.class.getSimpleName();
    private Context mContext;
    private LinkedHashMap<String, NavigationDrawerHeader> mExpandableListDetail;
    private ArrayList<String> mExpandableListTitle;
    private LayoutInflater mLayoutInflater;

    public ExpandableListAdapter(Context context, LinkedHashMap<String, NavigationDrawerHeader> expandableListDetail) {

        Log.d(TAG, "ExpandableListAdapter: " + expandableListDetail);

        mContext = context;
        mExpandableListDetail = expandableListDetail;
        // The key list is a snapshot taken once, so keys added to the map later never change
        // getGroupCount. Changes inside existing headers do show, because headers are read from
        // the map on every call.
        mExpandableListTitle = new ArrayList<>(mExpandableListDetail.keySet());
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A groupPosition past the key list throws IndexOutOfBoundsException, and a key mapped to
        // null throws NullPointerException on getItemSize.
        return mExpandableListDetail.get(mExpandableListTitle.get(groupPosition)).getItemSize();
    }

    @Override
    public Object getGroup(int position) {
        return mExpandableListDetail.get(mExpandableListTitle.get(position));
    }

    @Override
    public int getGroupCount() {
        return mExpandableListTitle.size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mExpandableListDetail.get(mExpandableListTitle.get(groupPosition)).getItem(childPosition);
    }

    /**
     * Ids are plain positions, and hasStableIds returns false, so the list does not rely on ids
     * surviving data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // Return group view object
        NavigationDrawerHeader groupHeader = (NavigationDrawerHeader) getGroup(groupPosition);
        String headerTitle = groupHeader.getTitle();
        String iconMenu = groupHeader.getIcon();

        // A recycled convertView is reused as is, so the title and icon text are rewritten on
        // every call.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.row_menu_items, null);
        }

        TextView txtRowIcon = (TextView) convertView.findViewById(R.id.txtRowIcon);
        TextView txtContent = (TextView) convertView.findViewById(R.id.txtContent);
        ImageView imgViewIcon = (ImageView) convertView.findViewById(R.id.imgICon);

        if (!TextUtils.isEmpty(headerTitle)) {
            txtContent.setText(headerTitle);

            // Titles are compared, ignoring case, against localized resource strings. Either
            // fingerprint title or the language header swaps the text icon for an image:
            // worlwide_orange for language, and fingerprint2 for both fingerprint titles.
            if (headerTitle.equalsIgnoreCase(mContext.getString(R.string.disable_fingerprints)) ||
                    headerTitle.equalsIgnoreCase(mContext.getString(R.string.enable_fingerprints)) ||
                    headerTitle.equalsIgnoreCase(mContext.getString(R.string.header_selectlang))) {

                imgViewIcon.setVisibility(View.VISIBLE);
                txtRowIcon.setVisibility(View.GONE);

                if (headerTitle.equalsIgnoreCase(mContext.getString(R.string.header_selectlang))) {
                    imgViewIcon.setImageResource(R.drawable.worlwide_orange);
                } else {
                    imgViewIcon.setImageResource(R.drawable.fingerprint2);
                }
            } else {
                imgViewIcon.setVisibility(View.GONE);
                txtRowIcon.setVisibility(View.VISIBLE);
            }

        } else {
            txtContent.setText("");
        }

        // The header's icon is a string set as text on txtRowIcon. It is cleared when empty, so a
        // reused row does not keep another group's icon.
        if (!TextUtils.isEmpty(iconMenu)) {
            txtRowIcon.setText(iconMenu);
        } else {
            txtRowIcon.setText("");
        }

        // A failure while overriding fonts here is printed and ignored.
        try {
            new UbuntuTypeFace(mContext).overrideFonts(mContext, convertView, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        new UbuntuTypeFace(mContext).overrideFonts(mContext, convertView, "");

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child Items get set from here

        NavigationDrawerItem groupChild = (NavigationDrawerItem) getChild(groupPosition, childPosition);
        // The child row shows only the title of the item returned by getChild.
        String headerTitle = groupChild.getTitle();

        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.expandable_list_item, null);
        }

        TextView txtSubcontent = (TextView) convertView.findViewById(R.id.txtSubcontent);

        new UbuntuTypeFace(mContext).overrideFonts(mContext, convertView, "");

        txtSubcontent.setText(headerTitle);

        // The item itself is stored as the row's tag, so a child-click handler can recover it from
        // the view without going back through positions.
        convertView.setTag(groupChild);
        return convertView;
    }

    /**
     * Returning true lets child clicks reach the list's child-click listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
