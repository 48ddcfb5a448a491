/*
 * Holds login response values as eight String fields and can rebuild them into a JSON string with
 * org.json. toJsonString reads each value through its getter and writes it under the field's own
 * name as the key. A field added to the class therefore appears in that output only if it is also
 * added there. getBean returns this same instance.
 */
package com.cyberix.mconnect.service.gson;

import android.util.Log;

import org.json.JSONObject;

public class PayloadDeviceLoginRes implements BaseGsonBean {

    private String account_id;

    private String cust_id;

    private String m_date;

    private String password_status;

    private String mPin_status;

    private String pin_pattern;

    private String isNote;

    private String noteText;

    public String getIsNote() {
        return isNote;
    }

    public void setIsNote(String isNote) {
        this.isNote = isNote;
    }

    public String getNoteText() {
        return noteText;
    }

    public void setNoteText(String noteText) {
        this.noteText = noteText;
    }

    public String getM_date() {
        return m_date;
    }

    public void setM_date(String m_date) {
        this.m_date = m_date;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    /**
     * JSONObject.put removes the key when the value is null, so unset fields are left out of the
     * result instead of being written as null. For example, with only account_id set the output is
     * {"account_id":"..."}. Any exception is logged through Android's Log and becomes a null
     * return, which callers must handle.
     */
    public String toJsonString() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("account_id", getAccount_id());
            jsonObject.put("cust_id", getCust_id());
            jsonObject.put("m_date", getM_date());
            jsonObject.put("password_status", getPassword_status());
            jsonObject.put("mPin_status", getmPin_status());
            jsonObject.put("pin_pattern", getPin_pattern());
            jsonObject.put("isNote", getIsNote());
            jsonObject.put("noteText", getNoteText());

            return jsonObject.toString();
        } catch (Exception e) {
            Log.e("Exception PayloadDeviceLoginRes", e.getLocalizedMessage());
            return null;
        }
    }

    public String getPassword_status() {
        return password_status;
    }

    public void setPassword_status(String password_status) {
        this.password_status = password_status;
    }

    /**
     * The getter is named getmPin_status, with the lowercase m kept right after get; it is the
     * name that toJsonString calls.
     */
    public String getmPin_status() {
        return mPin_status;
    }

    public void setmPin_status(String mPin_status) {
        this.mPin_status = mPin_status;
    }

    public String getPin_pattern() {
        return pin_pattern;
    }

    public void setPin_pattern(String pin_pattern) {
        this.pin_pattern = pin_pattern;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
