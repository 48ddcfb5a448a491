/*
 * Callbacks reporting whether an update for a key succeeded or failed.
 */
package com.cyberix.mconnect.Utility;

public interface UpdateDetailImplementr {
    void updated(String key, String newValue, boolean isUpdateSucessfuly);
    void updateFail(String key);
}
