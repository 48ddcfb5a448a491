/*
 * Update-result callbacks, with an overload of updated that also carries an error code string.
 */
package com.cyberix.mconnect.Utility;

public interface UpdateDetailImplementr_new {
    void updated(String key, String newValue, boolean isUpdateSucessfuly);
    void updated(String key, String newValue, boolean isUpdateSucessfuly,String errorCode);
    void updateFail( String key);
}
