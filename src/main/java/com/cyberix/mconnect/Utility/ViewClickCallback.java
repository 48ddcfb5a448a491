/*
 * Callback receiving a clicked view plus an int index supplied by the caller.
 */
package com.cyberix.mconnect.Utility;

import android.view.View;

public  interface ViewClickCallback {

    void clicked(View view, int which);
}
