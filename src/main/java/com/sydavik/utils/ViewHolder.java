/*
 * Plain holder of one row's icon and five text views, as package-private fields with no logic.
 */
package com.sydavik.utils;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one MessageAdapter row.
 */
class ViewHolder {
    ImageView icon;
    TextView issuerText;
    TextView cardTypeText;
    TextView customerNameText;
    TextView cardEndText;
    TextView expiryText;
}
