/*
 * Holds the reply to an OTP validation as three Strings: MESSAGE, PROSPECTID and STATUS, with
 * plain accessors and a toString over all three. No field is checked or converted, so callers
 * decide what a given STATUS means and must allow for null when a value was never set.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadFCValidateOtpRes implements BaseGsonBean{
    private String MESSAGE;

    private String PROSPECTID;

    private String STATUS;

    public String getMESSAGE ()
    {
        return MESSAGE;
    }

    public void setMESSAGE (String MESSAGE)
    {
        this.MESSAGE = MESSAGE;
    }

    public String getPROSPECTID ()
    {
        return PROSPECTID;
    }

    public void setPROSPECTID (String PROSPECTID)
    {
        this.PROSPECTID = PROSPECTID;
    }

    public String getSTATUS ()
    {
        return STATUS;
    }

    public void setSTATUS (String STATUS)
    {
        this.STATUS = STATUS;
    }

    @Override
    public String toString()
    {
        return "PayloadFCValidateOtpRes{MESSAGE='" + MESSAGE + "', PROSPECTID='" + PROSPECTID + "', STATUS='" + STATUS + "'}";
    }

    @Override
    public Object getBean() {
        return this;
    }
}
