/*
 * Shows SpinnerData items in a Spinner. ArrayAdapter builds the TextView rows, and then each row's
 * text is overwritten with the item's getValue() and its color set to black, for both the closed
 * view and the dropdown rows. Count and item lookup read the values field directly.
 */
package com.cyberix.mconnect.list.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyberix.mconnect.service.gson.SpinnerData;

import java.util.List;

public class SpinAdapter extends ArrayAdapter<SpinnerData> {
    // Your sent context
    private Context context;
    // Your custom values for the spinner
    private List<SpinnerData> values;

    public SpinAdapter(Context context, int textViewResourceId, List<SpinnerData> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public SpinnerData getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires textViewResourceId to be a layout whose root is a TextView; otherwise
        // ArrayAdapter or the cast fails.
        TextView label = (TextView) super.getView(position, convertView, parent);
        label.setTextColor(Color.BLACK);
        label.setText(values.get(position).getValue());

        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView label = (TextView) super.getDropDownView(position, convertView, parent);
        label.setTextColor(Color.BLACK);
        label.setText(values.get(position).getValue());
        return label;
    }
}
