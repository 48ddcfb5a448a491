package com.sydavik.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows saved cards as three-line rows: icon, issuer and card type; customer name and card ending;
 * expiry. It marks one selected row.
 */
public final class MessageAdapter extends BaseAdapter {
    private final String className = getClass().getName();
    private JSONArray messages = null;
    private View.OnTouchListener touchListener = null;
    private Activity activity;
    private LinearLayout.LayoutParams iconParams;
    private Bitmap firstImage, masterBitmap, maestroBitmap, amexBitmap;
    /**
     * selectedIndex is -1 while no row is selected.
     */
    private int padding, selectedIndex = -1;


    /**
     * Instantiates a new Adapter.
     *
     * @param activity    UI component activity
     * @param messages    Messages to be populated to UI
     * @param touchListener   OnTouch of an view
     */
    public MessageAdapter(final Activity activity, final JSONArray messages,
                          final View.OnTouchListener touchListener) {

        this(activity, messages);

        this.touchListener = touchListener;
    }

    public MessageAdapter(final Activity activity, final JSONArray messages) {
        this.activity = activity;
        this.messages = messages;
        this.padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                activity.getResources().getDisplayMetrics());
        this.iconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Loads the quick pay list from the session data.
     */
    public void loadPayList() {
        try {
            // If the key is missing or not an array, the current list and view stay unchanged.
            this.messages = SessionData.sessionJson.getJSONArray("quick_pay_list");

            this.notifyDataSetChanged();

        } catch (JSONException e) {

        }
    }

    /**
     * Removes an item from json array.
     * @param selectedItem The item to be removed
     */
    public void removeItem(int selectedItem) {

        // Builds a new array without the given index; an index outside the list keeps every entry.
        final JSONArray newPayList = new JSONArray();

        try {

            for (int i = 0; i < this.messages.length(); i++) {

                if (i != selectedItem) {

                    newPayList.put(this.messages.get(i));

                }
            }

        } catch (Exception e) {

            e.printStackTrace();

        }

        // The view is not refreshed here, so callers must call notifyDataSetChanged after
        // removing.
        this.messages = newPayList;

    }

    /**
     * Set selected position of an item.
     *
     * @param position The index of an item
     */
    public void setSelectedPosition(int position) {

        new StringBuilder("Setting selected element as [").append(position).append("]");
        // -1 means no row is selected; the refresh repaints the row backgrounds.
        this.selectedIndex = position;

        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Needs messages to be set first, either through the constructor or loadPayList.
        return this.messages.length();
    }

    @Override
    public Object getItem(int position) {

        try {
            return this.messages.get(position);

        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        return null;

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {

        ViewHolder holder;

        // The three-line row and its holder are built only when no recycled view is given; later
        // binds reuse the views through the tag.
        if (rowView == null) {

            rowView = new LinearLayout(this.activity);

            final LinearLayout topHalf = new LinearLayout(this.activity), middleHalf =
                    new LinearLayout(this.activity), bottomHalf = new LinearLayout(this.activity);

            ((LinearLayout) rowView).setOrientation(LinearLayout.VERTICAL);
            topHalf.setOrientation(LinearLayout.HORIZONTAL);
            middleHalf.setOrientation(LinearLayout.HORIZONTAL);
            bottomHalf.setOrientation(LinearLayout.HORIZONTAL);

            topHalf.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

            topHalf.setPadding(this.padding, this.padding, this.padding,
                    this.padding);

            // The middle line has no vertical padding, so it sits directly between the padded top
            // and bottom lines.
            middleHalf.setPadding(this.padding, 0, this.padding,
                    0);

            bottomHalf.setPadding(this.padding, this.padding, this.padding,
                    this.padding);

            holder = new ViewHolder();

            holder.icon = new ImageView(this.activity);

            holder.issuerText = new TextView(this.activity);
            ViewUtils.styleTextView(holder.issuerText, true, this.activity);
            holder.issuerText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    ViewUtils.getSize("quick_pay_bank_size",
                            this.activity.getApplicationContext()));

            holder.cardTypeText = new TextView(this.activity);
            ViewUtils.styleTextView(holder.cardTypeText, false, this.activity);
            holder.cardTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.getSize(
                    "quick_pay_bank_size", this.activity.getApplicationContext()));

            holder.cardTypeText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            holder.cardTypeText.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            holder.customerNameText = new TextView(this.activity);
            ViewUtils.styleTextView(holder.customerNameText, false, this.activity);
            holder.customerNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    ViewUtils.getSize("quick_pay_bank_size",
                            this.activity.getApplicationContext()));

            holder.cardEndText = new TextView(this.activity);
            ViewUtils.styleTextView(holder.cardEndText, false, this.activity);
            holder.cardEndText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    ViewUtils.getSize("quick_pay_bank_size",
                            this.activity.getApplicationContext()));

            holder.cardEndText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            holder.cardEndText.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            holder.expiryText = new TextView(this.activity);
            ViewUtils.styleTextView(holder.expiryText, false, this.activity);
            holder.expiryText.setGravity(Gravity.RIGHT);
            holder.expiryText.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            topHalf.addView(holder.icon, this.iconParams);
            topHalf.addView(holder.issuerText);
            topHalf.addView(holder.cardTypeText);

            middleHalf.addView(holder.customerNameText);
            middleHalf.addView(holder.cardEndText);

            bottomHalf.addView(holder.expiryText);

            ((LinearLayout) rowView).addView(topHalf);
            ((LinearLayout) rowView).addView(middleHalf);
            ((LinearLayout) rowView).addView(bottomHalf);

            // The listener is attached only when a row is first built, and recycled rows keep it.
            if (this.touchListener != null)
                rowView.setOnTouchListener(this.touchListener);

            rowView.setTag(holder);

        } else {

            holder = (ViewHolder) rowView.getTag();

        }

        try {
            final JSONObject obj = (JSONObject) this.messages.get(position);

            // Network names match regardless of case, so "VISA" and "visa" both get the same icon.
            // A missing key throws JSONException, and the setters after it are skipped for this
            // row.
            holder.icon.setVisibility(View.VISIBLE);
            if (obj.get("cardnetwork").toString()
                    .equalsIgnoreCase("visa")) {

                holder.icon.setImageBitmap(this.firstImage);
            } else if (obj.get("cardnetwork").toString()
                    .equalsIgnoreCase("master")) {
                holder.icon.setImageBitmap(this.masterBitmap);
            } else if (obj.get("cardnetwork").toString()
                    .equalsIgnoreCase("maestro")) {
                holder.icon.setImageBitmap(this.maestroBitmap);
            } else if (obj.get("cardnetwork").toString()
                    .equalsIgnoreCase("amex")) {
                holder.icon.setImageBitmap(this.amexBitmap);
            } else {
                holder.icon.setVisibility(View.GONE);
            }
            // The leading space separates the issuer name from the icon beside it.
            holder.issuerText.setText(" " + obj.get("issuer").toString());

            // Any account type other than "cc", including an empty one, is shown as a debit card.
            if (obj.get("accounttype").toString()
                    .equalsIgnoreCase("cc")) {

                holder.cardTypeText.setText("Credit Card");

            } else {

                holder.cardTypeText.setText("Debit Card");
            }

            holder.customerNameText.setText(obj.get("customername").toString());
            // Only the stored ending is shown behind a mask, e.g. cardend "1234" shows as "****
            // 1234".
            holder.cardEndText.setText("**** " + obj.get("cardend").toString());
            holder.expiryText.setText("expires on " + obj.get("expdate").toString());


        } catch (JSONException exception) {

            exception.printStackTrace();

        }
        catch (NumberFormatException exception){
            exception.printStackTrace();
            holder.issuerText.setText("testingDate");
        }


        // Rows are recycled, so the background is set on every bind in both branches; otherwise a
        // reused row would keep the highlight of the position it last showed.
        if (this.selectedIndex != -1 && position == this.selectedIndex) {

            new StringBuilder("Found selected element as [").append(this.selectedIndex).append("]");

            rowView.setBackgroundColor(ViewUtils.getColor(
                    "label_bg_clicked", this.activity));

        } else {
            // Make it transparent
            rowView.setBackgroundColor(0);

        }

        return rowView;
    }
}
