/*
 * Declares a click callback that receives only an input string.
 */
package com.cyberix.mconnect.dialog;

public interface DialogViewClick1 {

    void onClick(String input);

}
