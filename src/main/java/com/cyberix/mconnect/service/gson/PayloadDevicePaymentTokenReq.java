/*
 * Collects the inputs for a payment token request: thirteen String fields declared on one line
 * plus a boxed Double amount. Only amount is numeric; fc_amount and pp_amount are text, and
 * nothing here relates them to amount. The accessors store and return values without checks,
 * toString prints every field, and getBean returns this same instance.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadDevicePaymentTokenReq implements BaseGsonBean {
    /**
     * All thirteen names share one declaration and each starts as null; the accessors below follow
     * a different order than this declaration.
     */
    private String payment_gateway, lan_id, email, remark, pay_type, mobile, vpa, fc_amount, pp_amount, reduce, product, loan_type, product_used_for;
    /**
     * A Double rather than a double, so amount is null until it is set; unboxing a null
     * getAmount() into a double throws NullPointerException.
     */
    private Double amount;

    public String getFc_amount() {
        return fc_amount;
    }

    public void setFc_amount(String fc_amount) {
        this.fc_amount = fc_amount;
    }

    public String getPp_amount() {
        return pp_amount;
    }

    public void setPp_amount(String pp_amount) {
        this.pp_amount = pp_amount;
    }

    public String getReduce() {
        return reduce;
    }

    public void setReduce(String reduce) {
        this.reduce = reduce;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getLoan_type() {
        return loan_type;
    }

    public void setLoan_type(String loan_type) {
        this.loan_type = loan_type;
    }

    public String getPayment_gateway() {
        return payment_gateway;
    }

    public void setPayment_gateway(String payment_gateway) {
        this.payment_gateway = payment_gateway;
    }

    /**
     * Returns the boxed value. Compare with equals, or unbox after a null check, because == on two
     * Double objects compares references and not values.
     */
    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getLan_id() {
        return lan_id;
    }

    public void setLan_id(String lan_id) {
        this.lan_id = lan_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVpa() {
        return vpa;
    }

    public void setVpa(String vpa) {
        this.vpa = vpa;
    }

    public String getProduct_used_for() {
        return product_used_for;
    }

    public void setProduct_used_for(String product_used_for) {
        this.product_used_for = product_used_for;
    }

    /**
     * amount is printed without quotes, so a null shows as amount=null and 100.0 as amount=100.0;
     * every String field is wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "PayloadDevicePaymentTokenReq{" +
                "payment_gateway='" + payment_gateway + '\'' +
                ", amount=" + amount +
                ", lan_id='" + lan_id + '\'' +
                ", email='" + email + '\'' +
                ", remark='" + remark + '\'' +
                ", pay_type='" + pay_type + '\'' +
                ", mobile='" + mobile + '\'' +
                ", vpa='" + vpa + '\'' +
                ", fc_amount='" + fc_amount + '\'' +
                ", pp_amount='" + pp_amount + '\'' +
                ", reduce='" + reduce + '\'' +
                ", product='" + product + '\'' +
                ", loan_type='" + loan_type + '\'' +
                ", product_used_for='" + product_used_for + '\'' +
                '}';
    }

    @Override
    public Object getBean() {
        return this;
    }
}
