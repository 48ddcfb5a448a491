/*
 * Holds a parsed post-login reply as a three-level tree. A static RESPONSE node carries customer
 * bank account details, STATUS and MESSAGE, plus an array of SANCTION_RESULTSET entries, and each
 * of those carries limit figures and its own array of LOAN_RESULTSET entries. Every leaf value is
 * a String, so amounts, rates and dates stay as text and any arithmetic or date logic must parse
 * them elsewhere. Each level implements BaseGsonBean by returning itself from getBean. Each
 * toString walks down the tree, so printing the outer object renders every sanction and loan
 * beneath it.
 */
package com.cyberix.mconnect.service.gson;

import java.util.Arrays;

public class PayloadFCPostLoginRes implements BaseGsonBean{
    /**
     * The field has the same name as the nested type RESPONSE. Java keeps type names and variable
     * names apart, so both resolve, but renaming either one means checking every place the other
     * is written. If the reply is read by reflection with default naming, the field name is also
     * the JSON key.
     */
    private RESPONSE RESPONSE;

    public RESPONSE getRESPONSE ()
    {
        return RESPONSE;
    }

    public void setRESPONSE (RESPONSE RESPONSE)
    {
        this.RESPONSE = RESPONSE;
    }

    @Override
    public String toString()
    {
        // Uses RESPONSE.toString for the nested text, so a null RESPONSE prints as RESPONSE=null
        // instead of throwing.
        return "PayloadFCPostLoginRes{RESPONSE=" + RESPONSE + "}";
    }

    @Override
    public Object getBean() {
        // Returning this makes the object its own payload for BaseGsonBean callers; no wrapper or
        // second object is produced.
        return this;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing PayloadFCPostLoginRes.
     * Code outside the class must create one with outer.new LOAN_RESULTSET(), whereas the static
     * RESPONSE needs no outer object.
     */
    public class LOAN_RESULTSET  implements BaseGsonBean{
        /**
         * All loan figures, including amounts, charges, ROI, tenure and dates, are Strings. A
         * value such as 12500.00 keeps whatever formatting was set, and a field that is never set
         * stays null rather than zero.
         */
        private String BOUNCE_CHARGES_DUE;

        private String EMI;

        private String INTEREST_DUE;

        private String INTEREST_OVERDUE;

        private String LAN_ID;

        private String LOAN_AMOUNT;

        private String LOAN_END_DATE;

        private String LOAN_START_DATE;

        private String LOAN_STATUS;

        private String OTHER_CHARGES_DUE;

        private String PENAL_CHARGE_DUE;

        private String ROI;

        private String TENURE;

        private String TOTAL_OUTSTANDING;

        /**
         * This accessor and the ones below only read or replace the field. No trimming, validation
         * or conversion happens, so a blank or malformed value passes straight through.
         */
        public String getTOTAL_OUTSTANDING ()
        {
            return TOTAL_OUTSTANDING;
        }

        public void setTOTAL_OUTSTANDING (String TOTAL_OUTSTANDING)
        {
            this.TOTAL_OUTSTANDING = TOTAL_OUTSTANDING;
        }

        public String getBOUNCE_CHARGES_DUE ()
        {
            return BOUNCE_CHARGES_DUE;
        }

        public void setBOUNCE_CHARGES_DUE (String BOUNCE_CHARGES_DUE)
        {
            this.BOUNCE_CHARGES_DUE = BOUNCE_CHARGES_DUE;
        }

        public String getEMI ()
        {
            return EMI;
        }

        public void setEMI (String EMI)
        {
            this.EMI = EMI;
        }

        public String getOTHER_CHARGES_DUE ()
        {
            return OTHER_CHARGES_DUE;
        }

        public void setOTHER_CHARGES_DUE (String OTHER_CHARGES_DUE)
        {
            this.OTHER_CHARGES_DUE = OTHER_CHARGES_DUE;
        }

        public String getINTEREST_OVERDUE ()
        {
            return INTEREST_OVERDUE;
        }

        public void setINTEREST_OVERDUE (String INTEREST_OVERDUE)
        {
            this.INTEREST_OVERDUE = INTEREST_OVERDUE;
        }

        public String getPENAL_CHARGE_DUE ()
        {
            return PENAL_CHARGE_DUE;
        }

        public void setPENAL_CHARGE_DUE (String PENAL_CHARGE_DUE)
        {
            this.PENAL_CHARGE_DUE = PENAL_CHARGE_DUE;
        }

        public String getTENURE ()
        {
            return TENURE;
        }

        public void setTENURE (String TENURE)
        {
            this.TENURE = TENURE;
        }

        public String getLOAN_STATUS ()
        {
            return LOAN_STATUS;
        }

        public void setLOAN_STATUS (String LOAN_STATUS)
        {
            this.LOAN_STATUS = LOAN_STATUS;
        }

        public String getLOAN_END_DATE ()
        {
            return LOAN_END_DATE;
        }

        public void setLOAN_END_DATE (String LOAN_END_DATE)
        {
            this.LOAN_END_DATE = LOAN_END_DATE;
        }

        public String getLOAN_START_DATE ()
        {
            return LOAN_START_DATE;
        }

        public void setLOAN_START_DATE (String LOAN_START_DATE)
        {
            this.LOAN_START_DATE = LOAN_START_DATE;
        }

        public String getLAN_ID ()
        {
            return LAN_ID;
        }

        public void setLAN_ID (String LAN_ID)
        {
            this.LAN_ID = LAN_ID;
        }

        public String getINTEREST_DUE ()
        {
            return INTEREST_DUE;
        }

        public void setINTEREST_DUE (String INTEREST_DUE)
        {
            this.INTEREST_DUE = INTEREST_DUE;
        }

        public String getLOAN_AMOUNT ()
        {
            return LOAN_AMOUNT;
        }

        public void setLOAN_AMOUNT (String LOAN_AMOUNT)
        {
            this.LOAN_AMOUNT = LOAN_AMOUNT;
        }

        public String getROI ()
        {
            return ROI;
        }

        public void setROI (String ROI)
        {
            this.ROI = ROI;
        }

        @Override
        public String toString()
        {
            // Wraps each value in single quotes, so an empty string shows as '' while an unset
            // field shows as 'null', which lets a log reader tell the two apart.
            return "LOAN_RESULTSET{TOTAL_OUTSTANDING='" + TOTAL_OUTSTANDING + "', BOUNCE_CHARGES_DUE='" + BOUNCE_CHARGES_DUE + "', EMI='" + EMI + "', OTHER_CHARGES_DUE='" + OTHER_CHARGES_DUE + "', INTEREST_OVERDUE='" + INTEREST_OVERDUE + "', PENAL_CHARGE_DUE='" + PENAL_CHARGE_DUE + "', TENURE='" + TENURE + "', LOAN_STATUS='" + LOAN_STATUS + "', LOAN_END_DATE='" + LOAN_END_DATE + "', LOAN_START_DATE='" + LOAN_START_DATE + "', LAN_ID='" + LAN_ID + "', INTEREST_DUE='" + INTEREST_DUE + "', LOAN_AMOUNT='" + LOAN_AMOUNT + "', ROI='" + ROI + "'}";
        }

        @Override
        public Object getBean() {
            return this;
        }
    }

    /**
     * Also a non-static inner class. One instance stands for a single sanction and owns the array
     * of LOAN_RESULTSET entries nested beneath it.
     */
    public class SANCTION_RESULTSET  implements BaseGsonBean{
        private String EXPIRY_DATE;

        private String SANCTION_REF_NO;

        private String LIMIT_BLOCK_FLAG;

        private String LEAD_ID;

        /**
         * AVAILABLE_LIMIT, UTILIZED_LIMIT and SANCTION_LIMIT are stored as separate strings and
         * none is derived from another here, so setting one does not update the others.
         */
        private String AVAILABLE_LIMIT;

        private String PRODUCTID;

        private String UTILIZED_LIMIT;

        private String SANCTION_CREATE_DATE;

        private String SANCTION_LIMIT;

        /**
         * Can be null when no loan list was set. Callers that iterate it should check first;
         * toString already copes through Arrays.toString.
         */
        private LOAN_RESULTSET[] LOAN_RESULTSET;

        private String APP_ID;

        public String getEXPIRY_DATE ()
        {
            return EXPIRY_DATE;
        }

        public void setEXPIRY_DATE (String EXPIRY_DATE)
        {
            this.EXPIRY_DATE = EXPIRY_DATE;
        }

        public String getSANCTION_REF_NO ()
        {
            return SANCTION_REF_NO;
        }

        public void setSANCTION_REF_NO (String SANCTION_REF_NO)
        {
            this.SANCTION_REF_NO = SANCTION_REF_NO;
        }

        public String getLIMIT_BLOCK_FLAG ()
        {
            return LIMIT_BLOCK_FLAG;
        }

        public void setLIMIT_BLOCK_FLAG (String LIMIT_BLOCK_FLAG)
        {
            this.LIMIT_BLOCK_FLAG = LIMIT_BLOCK_FLAG;
        }

        public String getLEAD_ID ()
        {
            return LEAD_ID;
        }

        public void setLEAD_ID (String LEAD_ID)
        {
            this.LEAD_ID = LEAD_ID;
        }

        public String getAVAILABLE_LIMIT ()
        {
            return AVAILABLE_LIMIT;
        }

        public void setAVAILABLE_LIMIT (String AVAILABLE_LIMIT)
        {
            this.AVAILABLE_LIMIT = AVAILABLE_LIMIT;
        }

        public String getPRODUCTID ()
        {
            return PRODUCTID;
        }

        public void setPRODUCTID (String PRODUCTID)
        {
            this.PRODUCTID = PRODUCTID;
        }

        public String getUTILIZED_LIMIT ()
        {
            return UTILIZED_LIMIT;
        }

        public void setUTILIZED_LIMIT (String UTILIZED_LIMIT)
        {
            this.UTILIZED_LIMIT = UTILIZED_LIMIT;
        }

        public String getSANCTION_CREATE_DATE ()
        {
            return SANCTION_CREATE_DATE;
        }

        public void setSANCTION_CREATE_DATE (String SANCTION_CREATE_DATE)
        {
            this.SANCTION_CREATE_DATE = SANCTION_CREATE_DATE;
        }

        public String getSANCTION_LIMIT ()
        {
            return SANCTION_LIMIT;
        }

        public void setSANCTION_LIMIT (String SANCTION_LIMIT)
        {
            this.SANCTION_LIMIT = SANCTION_LIMIT;
        }

        /**
         * Hands back the stored array itself, so writing into the returned array changes this
         * sanction's loans in place.
         */
        public LOAN_RESULTSET[] getLOAN_RESULTSET ()
        {
            return LOAN_RESULTSET;
        }

        /**
         * Keeps the caller's array reference rather than a copy, so later changes the caller makes
         * to that array show up here.
         */
        public void setLOAN_RESULTSET (LOAN_RESULTSET[] LOAN_RESULTSET)
        {
            this.LOAN_RESULTSET = LOAN_RESULTSET;
        }

        public String getAPP_ID ()
        {
            return APP_ID;
        }

        public void setAPP_ID (String APP_ID)
        {
            this.APP_ID = APP_ID;
        }

        @Override
        public String toString()
        {
            // Arrays.toString calls each LOAN_RESULTSET.toString in turn, so a sanction with two
            // loans prints LOAN_RESULTSET=[LOAN_RESULTSET{...}, LOAN_RESULTSET{...}]. An empty
            // array prints [] and a null one prints null.
            return "SANCTION_RESULTSET{EXPIRY_DATE='" + EXPIRY_DATE + "', SANCTION_REF_NO='" + SANCTION_REF_NO + "', LIMIT_BLOCK_FLAG='" + LIMIT_BLOCK_FLAG + "', LEAD_ID='" + LEAD_ID + "', AVAILABLE_LIMIT='" + AVAILABLE_LIMIT + "', PRODUCTID='" + PRODUCTID + "', UTILIZED_LIMIT='" + UTILIZED_LIMIT + "', SANCTION_CREATE_DATE='" + SANCTION_CREATE_DATE + "', SANCTION_LIMIT='" + SANCTION_LIMIT + "', LOAN_RESULTSET=" + Arrays.toString(LOAN_RESULTSET) + ", APP_ID='" + APP_ID + "'}";
        }

        @Override
        public Object getBean() {
            return this;
        }
    }

    /**
     * Static, unlike the two result-set classes, so it can be created on its own with new
     * RESPONSE() and stored through setRESPONSE without an enclosing instance.
     */
    public static class RESPONSE  implements BaseGsonBean{
        /**
         * Account numbers are Strings, which keeps any leading zeros that a numeric type would
         * drop.
         */
        private String CUSTOMER_REPAYMENT_BANK_AC_NO;

        private String MESSAGE;

        private String CUSTOMER_REPAYMENT_BANK_BRANCH_NAME;

        private String CUSTOMER_DISBURSEMENT_BANK_AC_NO;

        private String CUSTOMER_DISBURSEMENT_BANK_BRANCH_NAME;

        /**
         * Top of the nested arrays, with the same null and empty handling as LOAN_RESULTSET one
         * level down.
         */
        private SANCTION_RESULTSET[] SANCTION_RESULTSET;

        /**
         * STATUS and MESSAGE are free text. Nothing in this class interprets them, so any success
         * or failure check belongs to the caller.
         */
        private String STATUS;

        public String getCUSTOMER_REPAYMENT_BANK_AC_NO ()
        {
            return CUSTOMER_REPAYMENT_BANK_AC_NO;
        }

        public void setCUSTOMER_REPAYMENT_BANK_AC_NO (String CUSTOMER_REPAYMENT_BANK_AC_NO)
        {
            this.CUSTOMER_REPAYMENT_BANK_AC_NO = CUSTOMER_REPAYMENT_BANK_AC_NO;
        }

        public String getMESSAGE ()
        {
            return MESSAGE;
        }

        public void setMESSAGE (String MESSAGE)
        {
            this.MESSAGE = MESSAGE;
        }

        public String getCUSTOMER_REPAYMENT_BANK_BRANCH_NAME ()
        {
            return CUSTOMER_REPAYMENT_BANK_BRANCH_NAME;
        }

        public void setCUSTOMER_REPAYMENT_BANK_BRANCH_NAME (String CUSTOMER_REPAYMENT_BANK_BRANCH_NAME)
        {
            this.CUSTOMER_REPAYMENT_BANK_BRANCH_NAME = CUSTOMER_REPAYMENT_BANK_BRANCH_NAME;
        }

        public String getCUSTOMER_DISBURSEMENT_BANK_AC_NO ()
        {
            return CUSTOMER_DISBURSEMENT_BANK_AC_NO;
        }

        public void setCUSTOMER_DISBURSEMENT_BANK_AC_NO (String CUSTOMER_DISBURSEMENT_BANK_AC_NO)
        {
            this.CUSTOMER_DISBURSEMENT_BANK_AC_NO = CUSTOMER_DISBURSEMENT_BANK_AC_NO;
        }

        public String getCUSTOMER_DISBURSEMENT_BANK_BRANCH_NAME ()
        {
            return CUSTOMER_DISBURSEMENT_BANK_BRANCH_NAME;
        }

        public void setCUSTOMER_DISBURSEMENT_BANK_BRANCH_NAME (String CUSTOMER_DISBURSEMENT_BANK_BRANCH_NAME)
        {
            this.CUSTOMER_DISBURSEMENT_BANK_BRANCH_NAME = CUSTOMER_DISBURSEMENT_BANK_BRANCH_NAME;
        }

        /**
         * Returns the live array, not a copy, so edits to its elements affect this response.
         */
        public SANCTION_RESULTSET[] getSANCTION_RESULTSET ()
        {
            return SANCTION_RESULTSET;
        }

        public void setSANCTION_RESULTSET (SANCTION_RESULTSET[] SANCTION_RESULTSET)
        {
            this.SANCTION_RESULTSET = SANCTION_RESULTSET;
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
            // Prints SANCTION_RESULTSET through Arrays.toString, which goes into each sanction and
            // from there into its loans, so one call renders the full tree.
            return "RESPONSE{CUSTOMER_REPAYMENT_BANK_AC_NO='" + CUSTOMER_REPAYMENT_BANK_AC_NO + "', MESSAGE='" + MESSAGE + "', CUSTOMER_REPAYMENT_BANK_BRANCH_NAME='" + CUSTOMER_REPAYMENT_BANK_BRANCH_NAME + "', CUSTOMER_DISBURSEMENT_BANK_AC_NO='" + CUSTOMER_DISBURSEMENT_BANK_AC_NO + "', CUSTOMER_DISBURSEMENT_BANK_BRANCH_NAME='" + CUSTOMER_DISBURSEMENT_BANK_BRANCH_NAME + "', SANCTION_RESULTSET=" + Arrays.toString(SANCTION_RESULTSET) + ", STATUS='" + STATUS + "'}";
        }

        @Override
        public Object getBean() {
            return this;
        }
    }
}
