/*
 * Holds a response payload as plain mutable fields: three arrays of nested entries (risk grades,
 * tenures and rates) plus account, bank and limit strings. Each Roi entry carries a riskId and a
 * tenureId, the same key names that RiskGrade and Tenure entries carry, but nothing here joins or
 * checks them. getBean hands back the object itself, and each toString writes its fields and
 * nested entries in a fixed text form.
 */
package com.cyberix.mconnect.service.gson;

import java.util.Arrays;

public class PayloadFCDrawdownRes implements BaseGsonBean {
    /**
     * The setter stores the caller's array reference and the getter returns that same reference,
     * so changing an element through either side changes what this object holds. All three arrays
     * stay null until set.
     */
    private RiskGrade[] riskGrade ;
    private Tenure[] tenure ;
    /**
     * No code here checks that an Roi's riskId or tenureId appears in the riskGrade or tenure
     * arrays.
     */
    private Roi[] roi ;
    private String accountNo;

    public RiskGrade[] getRiskGrade() {
        return riskGrade;
    }

    public void setRiskGrade(RiskGrade[] riskGrade) {
        this.riskGrade = riskGrade;
    }

    public Tenure[] getTenure() {
        return tenure;
    }

    public void setTenure(Tenure[] tenure) {
        this.tenure = tenure;
    }

    public Roi[] getRoi() {
        return roi;
    }

    public void setRoi(Roi[] roi) {
        this.roi = roi;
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

    /**
     * These fields are declared after the accessors. Java resolves fields regardless of position,
     * so moving them changes nothing.
     */
    private String bankName;
    /**
     * Both limits stay strings. Nothing parses them or checks that unutilzedLimit does not exceed
     * totalLimit.
     */
    private String unutilzedLimit;
    private String totalLimit;

    /**
     * This is a non-static inner class, so code creating one with new needs an enclosing
     * PayloadFCDrawdownRes instance, as in outer.new RiskGrade(). The same holds for Tenure and
     * Roi.
     */
    public class RiskGrade {
        private String riskGrade;
        private String riskId;

        public String getRiskGrade() {
            return riskGrade;
        }

        public void setRiskGrade(String riskGrade) {
            this.riskGrade = riskGrade;
        }

        public String getRiskId() {
            return riskId;
        }

        public void setRiskId(String riskId) {
            this.riskId = riskId;
        }

        @Override
        public String toString() {
            return "RiskGrade{" +
                    "riskGrade='" + riskGrade + '\'' +
                    ", riskId='" + riskId + '\'' +
                    '}';
        }
    }
    public class Tenure {

        private String tenureMonths;
        private String tenureId;

        public String getTenureMonths() {
            return tenureMonths;
        }

        public void setTenureMonths(String tenureMonths) {
            this.tenureMonths = tenureMonths;
        }

        public String getTenureId() {
            return tenureId;
        }

        public void setTenureId(String tenureId) {
            this.tenureId = tenureId;
        }

        @Override
        public String toString() {
            return "Tenure{" +
                    "tenureMonths='" + tenureMonths + '\'' +
                    ", tenureId='" + tenureId + '\'' +
                    '}';
        }
    }
    public class Roi {
        private String riskId;

        public String getRiskId() {
            return riskId;
        }

        public void setRiskId(String riskId) {
            this.riskId = riskId;
        }

        public String getTenureId() {
            return tenureId;
        }

        public void setTenureId(String tenureId) {
            this.tenureId = tenureId;
        }

        public String getRoi() {
            return roi;
        }

        public void setRoi(String roi) {
            this.roi = roi;
        }

        private String tenureId;
        private String roi;

        @Override
        public String toString() {
            return "Roi{" +
                    "riskId='" + riskId + '\'' +
                    ", tenureId='" + tenureId + '\'' +
                    ", roi='" + roi + '\'' +
                    '}';
        }
    }

    /**
     * Arrays.toString prints null for an unset array, and otherwise each element's own toString
     * inside brackets, e.g. riskGrade=[RiskGrade{riskGrade='A', riskId='1'}]. Unset string fields
     * print as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "PayloadFCDrawdownRes{" +
                "riskGrade=" + Arrays.toString(riskGrade) +
                ", tenure=" + Arrays.toString(tenure) +
                ", roi=" + Arrays.toString(roi) +
                ", accountNo='" + accountNo + '\'' +
                ", bankName='" + bankName + '\'' +
                ", unutilzedLimit='" + unutilzedLimit + '\'' +
                ", totalLimit='" + totalLimit + '\'' +
                '}';
    }

    /**
     * Returns this object, not a copy, so callers working through BaseGsonBean read and modify the
     * same instance.
     */
    @Override
    public Object getBean() {
        return this;
    }


}
