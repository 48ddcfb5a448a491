/*
 * Carries an outgoing OTP validation request. It pairs an OTP reference and value, held in the
 * nested Otp_info, with loan terms: drawdown amount, EMI value, tenure, ROI, first EMI date, net
 * disbursement, charges and a business date. Every term is a String and the accessors pass values
 * through unchanged, so each one is sent in whatever format the caller sets.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadFCValidateOtpReq implements BaseGsonBean{
    private String drawndown_amount;

    private Otp_info otp_info;

    /**
     * Declared apart from the other loan terms but handled the same way. Reflection-based
     * serialization would use this field name, not the getter name, as the key.
     */
    private String mifinBusinessDate;

    public String getMifinBusinessDate() {
        return mifinBusinessDate;
    }

    public void setMifinBusinessDate(String mifinBusinessDate) {
        this.mifinBusinessDate = mifinBusinessDate;
    }

    public String getDrawndown_amount ()
    {
        return drawndown_amount;
    }

    public void setDrawndown_amount (String drawndown_amount)
    {
        this.drawndown_amount = drawndown_amount;
    }

    public Otp_info getOtp_info ()
    {
        return otp_info;
    }

    public void setOtp_info (Otp_info otp_info)
    {
        this.otp_info = otp_info;
    }

    /**
     * These fields come after the first accessors. Declaration order does not change behaviour
     * here, and each field stays null until its setter is called.
     */
    private String emi_value;

    private String tenure;

    private String roi;

    private String first_emi_date;

    private String net_disb;

    private String charges;

    public String getEmi_value ()
    {
        return emi_value;
    }

    public void setEmi_value (String emi_value)
    {
        this.emi_value = emi_value;
    }

    public String getTenure ()
    {
        return tenure;
    }

    public void setTenure (String tenure)
    {
        this.tenure = tenure;
    }

    public String getRoi ()
    {
        return roi;
    }

    public void setRoi (String roi)
    {
        this.roi = roi;
    }

    public String getFirst_emi_date ()
    {
        return first_emi_date;
    }

    public void setFirst_emi_date (String first_emi_date)
    {
        this.first_emi_date = first_emi_date;
    }

    public String getNet_disb ()
    {
        return net_disb;
    }

    public void setNet_disb (String net_disb)
    {
        this.net_disb = net_disb;
    }

    public String getCharges ()
    {
        return charges;
    }

    public void setCharges (String charges)
    {
        this.charges = charges;
    }

    @Override
    public String toString()
    {
        // Uses Otp_info.toString for the nested part, so a null otp_info prints as otp_info=null.
        return "PayloadFCValidateOtpReq{drawndown_amount='" + drawndown_amount + "', otp_info=" + otp_info + ", emi_value='" + emi_value + "', tenure='" + tenure + "', roi='" + roi + "', first_emi_date='" + first_emi_date + "', net_disb='" + net_disb + "', charges='" + charges + "', mifinBussinessDate='" + mifinBusinessDate + "'}";
    }

    @Override
    public Object getBean() {
        return this;
    }

    /**
     * Static nested class that does not implement BaseGsonBean itself, so it travels only inside
     * the enclosing request as an id and value pair of Strings.
     */
    public static class Otp_info {
        private String otp_id;

        private String otp_value;

        public String getOtp_id ()
        {
            return otp_id;
        }

        public void setOtp_id (String otp_id)
        {
            this.otp_id = otp_id;
        }

        public String getOtp_value ()
        {
            return otp_value;
        }

        public void setOtp_value (String otp_value)
        {
            this.otp_value = otp_value;
        }

        @Override
        public String toString()
        {
            return "Otp_info{otp_id='" + otp_id + "', otp_value='" + otp_value + "'}";
        }
    }
}
