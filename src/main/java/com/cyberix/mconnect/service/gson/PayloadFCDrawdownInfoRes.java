/*
 * Holds drawdown details: charges, dates, bank data, a rate and limit values as Strings, plus an
 * array of FlexiTenure entries that each pair an id with a tenure. Nothing is parsed, so roiValue
 * and the limits need converting before arithmetic, and unutilzedLimit is not checked against
 * totalLimit. toString prints the array through Arrays.toString, which calls each entry's
 * toString. getBean returns this same instance.
 */
package com.cyberix.mconnect.service.gson;

import java.util.Arrays;

public class PayloadFCDrawdownInfoRes implements BaseGsonBean {

    private String charges;
    private String mifinBusinessDate;

    /**
     * The array reference is stored and returned as is, so changes made through getFlexiTenure
     * affect this object; it is null until set.
     */
    private FlexiTenure[] flexiTenure;

    private String accountNo;

    private String bankName;

    private String roiValue;

    private String unutilzedLimit;

    private String totalLimit;

    private String emi_cycle_date;

    public String getEmi_cycle_date() {
        return emi_cycle_date;
    }

    public void setEmi_cycle_date(String emi_cycle_date) {
        this.emi_cycle_date = emi_cycle_date;
    }

    public String getCharges() {
        return charges;
    }

    public void setCharges(String charges) {
        this.charges = charges;
    }

    public String getMifinBusinessDate() {
        return mifinBusinessDate;
    }

    public void setMifinBusinessDate(String mifinBusinessDate) {
        this.mifinBusinessDate = mifinBusinessDate;
    }

    public FlexiTenure[] getFlexiTenure() {
        return flexiTenure;
    }

    public void setFlexiTenure(FlexiTenure[] flexiTenure) {
        this.flexiTenure = flexiTenure;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getRoiValue() {
        return roiValue;
    }

    public void setRoiValue(String roiValue) {
        this.roiValue = roiValue;
    }

    public String getUnutilzedLimit() {
        return unutilzedLimit;
    }

    public void setUnutilzedLimit(String unutilzedLimit) {
        this.unutilzedLimit = unutilzedLimit;
    }

    public String getTotalLimit() {
        return totalLimit;
    }

    public void setTotalLimit(String totalLimit) {
        this.totalLimit = totalLimit;
    }

    @Override
    public String toString() {
        // A null array prints as flexiTenure=null. For two tenures the text is
        // flexiTenure=[FlexiTenure{id='1', tenure='12'}, FlexiTenure{...}].
        return "PayloadFCDrawdownInfoRes{" +
                "charges='" + charges + '\'' +
                ", mifinBusinessDate='" + mifinBusinessDate + '\'' +
                ", flexiTenure=" + Arrays.toString(flexiTenure) +
                ", accountNo='" + accountNo + '\'' +
                ", bankName='" + bankName + '\'' +
                ", roiValue='" + roiValue + '\'' +
                ", unutilzedLimit='" + unutilzedLimit + '\'' +
                ", totalLimit='" + totalLimit + '\'' +
                ", emi_cycle_date='" + emi_cycle_date + '\'' +
                '}';
    }

    @Override
    public Object getBean() {
        return this;
    }

    /**
     * Declared without static, so under Java rules each FlexiTenure is tied to an enclosing
     * PayloadFCDrawdownInfoRes and direct creation needs outer.new FlexiTenure().
     */
    public class FlexiTenure {
        private String id;

        private String tenure;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTenure() {
            return tenure;
        }

        public void setTenure(String tenure) {
            this.tenure = tenure;
        }

        /**
         * Both values are wrapped in single quotes, so an unset id or tenure prints as 'null'.
         */
        @Override
        public String toString() {
            return "FlexiTenure{" +
                    "id='" + id + '\'' +
                    ", tenure='" + tenure + '\'' +
                    '}';
        }
    }
}
