/*
 * Holds three strings named MID, CHECKSUMHASH and ORDERID for a transaction-status call.
 */
package com.cyberix.mconnect.service.gson;

public class PaytmtxnStatus implements BaseGsonBean {
        /**
         * Package-private fields are still read and written by Gson, and their upper-case names
         * are the exact JSON keys.
         */
        String MID;
        String CHECKSUMHASH;
        String ORDERID;

        public String getMID() {
                return MID;
        }

        public void setMID(String MID) {
                this.MID = MID;
        }

        public String getCHECKSUMHASH() {
                return CHECKSUMHASH;
        }

        public void setCHECKSUMHASH(String CHECKSUMHASH) {
                this.CHECKSUMHASH = CHECKSUMHASH;
        }

        public String getORDERID() {
                return ORDERID;
        }

        public void setORDERID(String ORDERID) {
                this.ORDERID = ORDERID;
        }

        @Override
        public Object getBean() {
                return null;
        }
}
