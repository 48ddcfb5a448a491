/*
 * Shows a JSONArray of objects, each with a "key" label and an "is_parent" flag, in a Spinner. A
 * new TextView is built on every call instead of reusing convertView. The closed view centers the
 * label next to a drop-down arrow drawable. The dropdown rows indent non-parent entries further
 * and color parents red. getItem returns the JSONObject at a position, or null when that entry is
 * not an object.
 */
package com.cyberix.mconnect.list.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.cyberix.mconnect.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpinnerAdapter extends BaseAdapter implements android.widget.SpinnerAdapter{
    private Context mContext;
    private JSONArray mData;

    public SpinnerAdapter(Context context, JSONArray data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.length();
    }

    @Override
    public Object getItem(int position) {
        try {
            return mData.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, final ViewGroup parent) {
        String key = null;
        boolean isParent = false;

        final JSONObject json = (JSONObject) getItem(position);
        try {
            key = json.getString("key");
            // If "key" is missing, the exception skips the flag read, leaving key null and
            // isParent false. If only "is_parent" is missing, the label shows and the row is
            // treated as a child.
            isParent = json.getBoolean("is_parent");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        TextView txt = new TextView(parent.getContext());
        // Padding is in pixels: parents start 16 px from the left and children 116 px, which draws
        // a two-level tree in the dropdown.
        txt.setPadding(isParent ? 16 : 116,16,16,16);
        txt.setTextColor(Color.parseColor(isParent ? "#ff0000" : "#000000"));
        txt.setGravity(Gravity.CENTER_VERTICAL);
        txt.setText(key);
        // The listener on the row compares the shown text with two fixed labels. It shows
        // R.string.select_lan for either label and R.string.nextlevel for any other text.
        txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txt.getText().equals("Programming") || txt.getText().equals("Design")){
                    Toast.makeText(parent.getContext(), R.string.select_lan, Toast.LENGTH_LONG).show();
                } else {
                Toast.makeText(parent.getContext(), R.string.nextlevel, Toast.LENGTH_LONG).show();
            }}
        });
        return txt;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String key = null;
        boolean isParent = false;
        JSONObject json = (JSONObject) getItem(position);
        try {
            key = json.getString("key");
            isParent = json.getBoolean("is_parent");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TextView txt = new TextView(mContext);
        txt.setGravity(Gravity.CENTER);
        // In the closed view, children use a wider 150 px left indent.
        txt.setPadding(isParent ? 16 : 150, 16, 16, 16);
        txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down, 0);
        txt.setText(key);
        txt.setTextColor(Color.parseColor("#000000"));
        return txt;
    }
}
