/*
 * Declares a click callback that receives an input string and a view.
 */
package com.cyberix.mconnect.dialog;

import android.view.View;

public interface DialogViewClick {

    void onClick(String input, View etcomment);
}
