/*
 * Carries a request payload as fourteen string fields plus one nested Flexi_specific_offer object,
 * all set and read through plain accessors with no validation or conversion. Amounts, dates and
 * identifiers all stay strings, so whatever a caller supplies, including null or empty values, is
 * kept exactly as given. getBean returns the instance itself for BaseListBean callers. The two
 * toString methods print every field, with the outer one embedding the nested object's text.
 */
package com.cyberix.mconnect.service.gson;

import com.cyberix.mconnect.list.bean.BaseListBean;

/**
 * Field names are snake_case and carry no annotations, so any mapper that works from field names
 * by reflection sees these exact spellings. Renaming a field changes that key.
 */
public class PayloadFCEligibleLimitReq implements BaseListBean{
    /**
     * Its accessors sit near the end of the class rather than with the others, yet toString prints
     * it first. It gets no special handling beyond that.
     */
    private String token;
    /**
     * Kept as text: a value such as 50000.00 or an empty string is stored unchanged, and nothing
     * here parses or range-checks it.
     */
    private String amount;
    private String offer_title;
    private String offer_desc;
    private String assigned_to_name;
    private String address;
    /**
     * valid_from, created_on and valid_till are plain strings with no date parsing, so no order
     * between them (such as valid_from before valid_till) is enforced here.
     */
    private String valid_from;
    private String created_on;
    /**
     * This is separate from Flexi_specific_offer.productname and product_id. Setting one never
     * updates the others.
     */
    private String product_name;
    /**
     * Stays null until setFlexi_specific_offer is called. Until then toString prints
     * flexi_specific_offer=null instead of the nested text.
     */
    private Flexi_specific_offer flexi_specific_offer;
    private String contract_id;
    /**
     * rownumber is a string, so comparing two values as strings puts 10 before 9.
     */
    private String rownumber;
    private String valid_till;
    private String assigned_to_id;
    private String city;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOffer_title() {
        return offer_title;
    }

    public void setOffer_title(String offer_title) {
        this.offer_title = offer_title;
    }

    public String getOffer_desc() {
        return offer_desc;
    }

    public void setOffer_desc(String offer_desc) {
        this.offer_desc = offer_desc;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getValid_from() {
        return valid_from;
    }

    public void setValid_from(String valid_from) {
        this.valid_from = valid_from;
    }

    public String getCreated_on() {
        return created_on;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public Flexi_specific_offer getFlexi_specific_offer() {
        return flexi_specific_offer;
    }

    public void setFlexi_specific_offer(Flexi_specific_offer flexi_specific_offer) {
        this.flexi_specific_offer = flexi_specific_offer;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getRownumber() {
        return rownumber;
    }

    public void setRownumber(String rownumber) {
        this.rownumber = rownumber;
    }

    public String getAssigned_to_name() {
        return assigned_to_name;
    }

    public void setAssigned_to_name(String assigned_to_name) {
        this.assigned_to_name = assigned_to_name;
    }

    public String getValid_till() {
        return valid_till;
    }

    public void setValid_till(String valid_till) {
        this.valid_till = valid_till;
    }

    public String getAssigned_to_id() {
        return assigned_to_id;
    }

    public void setAssigned_to_id(String assigned_to_id) {
        this.assigned_to_id = assigned_to_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Prints every field, token included, in its own order: assigned_to_name comes after rownumber
     * here though it is declared fourth, so the output does not follow the declarations. An unset
     * string field prints as 'null' inside its quotes.
     */
    @Override
    public String toString() {
        return "PayloadFCEligibleLimitReq{" +
                "token='" + token + '\'' +
                ", amount='" + amount + '\'' +
                ", offer_title='" + offer_title + '\'' +
                ", offer_desc='" + offer_desc + '\'' +
                ", address='" + address + '\'' +
                ", valid_from='" + valid_from + '\'' +
                ", created_on='" + created_on + '\'' +
                ", product_name='" + product_name + '\'' +
                ", flexi_specific_offer=" + flexi_specific_offer +
                ", contract_id='" + contract_id + '\'' +
                ", rownumber='" + rownumber + '\'' +
                ", assigned_to_name='" + assigned_to_name + '\'' +
                ", valid_till='" + valid_till + '\'' +
                ", assigned_to_id='" + assigned_to_id + '\'' +
                ", city='" + city + '\'' +
                '}';
    }

    public String getToken() {
        return token;
    }
    public void setToken(String token) {
        this.token = token;
    }
    /**
     * Returns the same object, not a copy, so changes made through the returned reference show up
     * here and the reverse.
     */
    @Override
    public Object getBean() {
        return this;
    }
    /**
     * This class is static, unlike the inner classes in PayloadFCDrawdownRes, so it can be created
     * with new Flexi_specific_offer() without an outer instance.
     */
    public static class Flexi_specific_offer {

        /**
         * All twenty-eight fields are strings with matching getter and setter pairs, and none is
         * computed from another. Spellings such as comapny_name repeat in the accessor names, so a
         * rename must touch the field, both accessors and toString together.
         */
        private String currentownerid;
        private String o_grossincome;
        private String o_customer_type;
        private String o_loan_tenure;
        private String product_id;
        private String o_yrsbusiness;
        private String zipcode;
        private String customer_name;
        /**
         * This riskgrade is its own string and is not linked by any code here to the RiskGrade
         * entries of PayloadFCDrawdownRes.
         */
        private String riskgrade;
        private String o_gender;
        private String o_prefix;
        private String tier;
        private String offer_code;
        private String o_bank_name;
        private String comapny_name;
        private String pan;
        private String productkey;
        private String o_organization_type;
        private String o_yrs_at_current_add;
        /**
         * Values such as o_sanction_limit, o_grossincome and o_net_monthly_income stay text, so
         * any arithmetic needs the caller to parse them and handle null or non-numeric content
         * first.
         */
        private String o_sanction_limit;
        private String currentownername;
        /**
         * No code here ties customeraccount_no to accountNo in PayloadFCDrawdownRes, and ifsc and
         * micr are likewise stored without any format check.
         */
        private String customeraccount_no;
        private String micr;
        private String o_marital_status;
        private String o_net_monthly_income;
        private String o_qualification;
        private String ifsc;
        private String productname;

        public String getCurrentownerid() {
            return currentownerid;
        }

        public void setCurrentownerid(String currentownerid) {
            this.currentownerid = currentownerid;
        }

        public String getO_grossincome() {
            return o_grossincome;
        }

        public void setO_grossincome(String o_grossincome) {
            this.o_grossincome = o_grossincome;
        }

        public String getO_customer_type() {
            return o_customer_type;
        }

        public void setO_customer_type(String o_customer_type) {
            this.o_customer_type = o_customer_type;
        }

        public String getO_loan_tenure() {
            return o_loan_tenure;
        }

        public void setO_loan_tenure(String o_loan_tenure) {
            this.o_loan_tenure = o_loan_tenure;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getO_yrsbusiness() {
            return o_yrsbusiness;
        }

        public void setO_yrsbusiness(String o_yrsbusiness) {
            this.o_yrsbusiness = o_yrsbusiness;
        }

        public String getZipcode() {
            return zipcode;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getRiskgrade() {
            return riskgrade;
        }

        public void setRiskgrade(String riskgrade) {
            this.riskgrade = riskgrade;
        }

        public String getO_gender() {
            return o_gender;
        }

        public void setO_gender(String o_gender) {
            this.o_gender = o_gender;
        }

        public String getO_prefix() {
            return o_prefix;
        }

        public void setO_prefix(String o_prefix) {
            this.o_prefix = o_prefix;
        }

        public String getTier() {
            return tier;
        }

        public void setTier(String tier) {
            this.tier = tier;
        }

        public String getOffer_code() {
            return offer_code;
        }

        public void setOffer_code(String offer_code) {
            this.offer_code = offer_code;
        }

        public String getO_bank_name() {
            return o_bank_name;
        }

        public void setO_bank_name(String o_bank_name) {
            this.o_bank_name = o_bank_name;
        }

        public String getComapny_name() {
            return comapny_name;
        }

        public void setComapny_name(String comapny_name) {
            this.comapny_name = comapny_name;
        }

        public String getPan() {
            return pan;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }

        public String getProductkey() {
            return productkey;
        }

        public void setProductkey(String productkey) {
            this.productkey = productkey;
        }

        public String getO_organization_type() {
            return o_organization_type;
        }

        public void setO_organization_type(String o_organization_type) {
            this.o_organization_type = o_organization_type;
        }

        public String getO_yrs_at_current_add() {
            return o_yrs_at_current_add;
        }

        public void setO_yrs_at_current_add(String o_yrs_at_current_add) {
            this.o_yrs_at_current_add = o_yrs_at_current_add;
        }

        public String getO_sanction_limit() {
            return o_sanction_limit;
        }

        public void setO_sanction_limit(String o_sanction_limit) {
            this.o_sanction_limit = o_sanction_limit;
        }

        public String getCurrentownername() {
            return currentownername;
        }

        public void setCurrentownername(String currentownername) {
            this.currentownername = currentownername;
        }

        public String getCustomeraccount_no() {
            return customeraccount_no;
        }

        public void setCustomeraccount_no(String customeraccount_no) {
            this.customeraccount_no = customeraccount_no;
        }

        public String getMicr() {
            return micr;
        }

        public void setMicr(String micr) {
            this.micr = micr;
        }

        public String getO_marital_status() {
            return o_marital_status;
        }

        public void setO_marital_status(String o_marital_status) {
            this.o_marital_status = o_marital_status;
        }

        public String getO_net_monthly_income() {
            return o_net_monthly_income;
        }

        public void setO_net_monthly_income(String o_net_monthly_income) {
            this.o_net_monthly_income = o_net_monthly_income;
        }

        public String getO_qualification() {
            return o_qualification;
        }

        public void setO_qualification(String o_qualification) {
            this.o_qualification = o_qualification;
        }

        public String getIfsc() {
            return ifsc;
        }

        public void setIfsc(String ifsc) {
            this.ifsc = ifsc;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        /**
         * Prints all twenty-eight fields in declaration order, each quoted. An unset field appears
         * as 'null' inside the quotes, e.g. pan='null', which cannot be told apart from the
         * literal text null.
         */
        @Override
        public String toString() {
            return "Flexi_specific_offer{" +
                    "currentownerid='" + currentownerid + '\'' +
                    ", o_grossincome='" + o_grossincome + '\'' +
                    ", o_customer_type='" + o_customer_type + '\'' +
                    ", o_loan_tenure='" + o_loan_tenure + '\'' +
                    ", product_id='" + product_id + '\'' +
                    ", o_yrsbusiness='" + o_yrsbusiness + '\'' +
                    ", zipcode='" + zipcode + '\'' +
                    ", customer_name='" + customer_name + '\'' +
                    ", riskgrade='" + riskgrade + '\'' +
                    ", o_gender='" + o_gender + '\'' +
                    ", o_prefix='" + o_prefix + '\'' +
                    ", tier='" + tier + '\'' +
                    ", offer_code='" + offer_code + '\'' +
                    ", o_bank_name='" + o_bank_name + '\'' +
                    ", comapny_name='" + comapny_name + '\'' +
                    ", pan='" + pan + '\'' +
                    ", productkey='" + productkey + '\'' +
                    ", o_organization_type='" + o_organization_type + '\'' +
                    ", o_yrs_at_current_add='" + o_yrs_at_current_add + '\'' +
                    ", o_sanction_limit='" + o_sanction_limit + '\'' +
                    ", currentownername='" + currentownername + '\'' +
                    ", customeraccount_no='" + customeraccount_no + '\'' +
                    ", micr='" + micr + '\'' +
                    ", o_marital_status='" + o_marital_status + '\'' +
                    ", o_net_monthly_income='" + o_net_monthly_income + '\'' +
                    ", o_qualification='" + o_qualification + '\'' +
                    ", ifsc='" + ifsc + '\'' +
                    ", productname='" + productname + '\'' +
                    '}';
        }
    }
}
