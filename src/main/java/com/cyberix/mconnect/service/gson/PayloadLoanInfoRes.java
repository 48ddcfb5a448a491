/*
 * Holds one loan-limit response: start and end dates, utilized, unutilized and total sanctioned
 * amounts, and a sanction id, all kept as strings. No parsing, arithmetic or consistency check
 * happens here, so any relation between the utilized, unutilized and total values is the
 * producer's to keep.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadLoanInfoRes implements BaseGsonBean {
    /**
     * Gson matches JSON keys to field names exactly and case-sensitively, so these capitalized
     * fields read keys such as "LimitStartDate", not "limitStartDate".
     */
    private String LimitStartDate;
    private String LimitEndDate;
    private String UnutilizedLimit;
    private String TotalSanctionedamount;
    /**
     * Unlike its neighbours, this field starts lower-case, so its JSON key is "sanctionId".
     */
    private String sanctionId;
    private String UtilizedLimit;

    public String getLimitStartDate() {
        return LimitStartDate;
    }

    public void setLimitStartDate(String limitStartDate) {
        // No "this." is needed, because the parameter's lower-case name differs from the
        // capitalized field.
        LimitStartDate = limitStartDate;
    }

    public String getLimitEndDate() {
        return LimitEndDate;
    }

    public void setLimitEndDate(String limitEndDate) {
        LimitEndDate = limitEndDate;
    }

    public String getUnutilizedLimit() {
        return UnutilizedLimit;
    }

    public void setUnutilizedLimit(String unutilizedLimit) {
        UnutilizedLimit = unutilizedLimit;
    }

    public String getTotalSanctionedamount() {
        return TotalSanctionedamount;
    }

    public void setTotalSanctionedamount(String totalSanctionedamount) {
        TotalSanctionedamount = totalSanctionedamount;
    }

    public String getSanctionId() {
        return sanctionId;
    }

    public void setSanctionId(String sanctionId) {
        this.sanctionId = sanctionId;
    }

    public String getUtilizedLimit() {
        return UtilizedLimit;
    }

    public void setUtilizedLimit(String utilizedLimit) {
        UtilizedLimit = utilizedLimit;
    }

    @Override
    public String toString() {
        return "PayloadLoanInfoRes{" +
                "LimitStartDate='" + LimitStartDate + '\'' +
                ", LimitEndDate='" + LimitEndDate + '\'' +
                ", UnutilizedLimit='" + UnutilizedLimit + '\'' +
                ", TotalSanctionedamount='" + TotalSanctionedamount + '\'' +
                ", sanctionId='" + sanctionId + '\'' +
                ", UtilizedLimit='" + UtilizedLimit + '\'' +
                '}';
    }

    @Override
    public Object getBean() {
        return this;
    }
}
