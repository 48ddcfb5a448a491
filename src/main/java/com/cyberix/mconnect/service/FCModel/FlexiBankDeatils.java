/*
 * Holds one set of bank details as plain strings and returns itself through getBean, so it can
 * stand wherever a BaseListBean is expected. Each field is read and written only through its own
 * accessor. Nothing is validated or parsed, so an unset field stays null and toString prints it as
 * null.
 */
package com.cyberix.mconnect.service.FCModel;

import com.cyberix.mconnect.list.bean.BaseListBean;

public class FlexiBankDeatils implements BaseListBean{
    private String pan;
    private String O_bank_name;
    private String Customeraccount_no;
    private String Ifsc;
    private String Micr;
    private String hldrName;

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    /**
     * Declared below its own accessors, which Java allows. It is kept as a String, so an amount
     * keeps whatever format it was given and callers must parse it themselves.
     */
    private String amt;
    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getO_bank_name() {
        return O_bank_name;
    }

    public void setO_bank_name(String o_bank_name) {
        O_bank_name = o_bank_name;
    }

    public String getCustomeraccount_no() {
        return Customeraccount_no;
    }

    public void setCustomeraccount_no(String customeraccount_no) {
        Customeraccount_no = customeraccount_no;
    }

    public String getIfsc() {
        return Ifsc;
    }

    public void setIfsc(String ifsc) {
        Ifsc = ifsc;
    }

    public String getMicr() {
        return Micr;
    }

    public void setMicr(String micr) {
        Micr = micr;
    }

    public String getHldrName() {
        return hldrName;
    }

    public void setHldrName(String hldrName) {
        this.hldrName = hldrName;
    }




    @Override
    public String toString() {
        return "FlexiBankDeatils{" +
                "pan='" + pan + '\'' +
                ", O_bank_name='" + O_bank_name + '\'' +
                ", Customeraccount_no='" + Customeraccount_no + '\'' +
                ", Ifsc='" + Ifsc + '\'' +
                ", Micr='" + Micr + '\'' +
                ", hldrName='" + hldrName + '\'' +
                ", amt='" + amt + '\'' +
                '}';
    }

    @Override
    public Object getBean() {
        // Returns this same instance rather than a copy, so changes made through the bean show in
        // the object the list holds.
        return this;
    }
}
