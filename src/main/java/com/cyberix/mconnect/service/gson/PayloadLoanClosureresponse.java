/*
 * Holds one loan-closure response made of two amounts kept as text and a string array named
 * reduce.
 */
package com.cyberix.mconnect.service.gson;

import java.util.Arrays;

public class PayloadLoanClosureresponse implements BaseGsonBean {
    private String pp_amount;
    private String fc_amount;
    /**
     * Left null when the JSON has no "reduce" key.
     */
    private String[] reduce;

    public String getPp_amount() {
        return pp_amount;
    }

    public void setPp_amount(String pp_amount) {
        this.pp_amount = pp_amount;
    }

    public String getFc_amount() {
        return fc_amount;
    }

    public void setFc_amount(String fc_amount) {
        this.fc_amount = fc_amount;
    }

    public String[] getReduce() {
        return reduce;
    }

    public void setReduce(String[] reduce) {
        this.reduce = reduce;
    }

    @Override
    public String toString() {
        // Arrays.toString renders reduce as, for example, "[x, y]" for two entries, or "null" when
        // it is absent.
        return "PayloadLoanClosureresponse{" +
                "pp_amount='" + pp_amount + '\'' +
                ", fc_amount='" + fc_amount + '\'' +
                ", reduce=" + Arrays.toString(reduce) +
                '}';
    }

    @Override
    public Object getBean() {
        return this;
    }
}
