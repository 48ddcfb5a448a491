/*
 * Holds one offer entry: strings for amount, title, dates, product, assignee and city, a nested
 * Flexi_specific_offer object, and a public is_empty flag. It implements BaseGsonBean, which
 * resolves from this same package since there is no import, and getBean hands back the instance
 * itself. Values are stored and returned without parsing or checks; only the flag has a default,
 * false.
 */
package com.cyberix.mconnect.service.gson;

public class Offer_title implements BaseGsonBean {

    /**
     * amount, the date fields and rownumber are strings, so ordering by rownumber as text puts
     * "10" before "9" unless the caller parses it first.
     */
    private String amount;
    private String offer_title;
    private String offer_desc;
    private String address;
    private String valid_from;
    private String created_on;
    private String product_name;
    /**
     * The nested offer object stays null unless set, so code that reads into it must check for
     * null first.
     */
    private Flexi_specific_offer flexi_specific_offer;
    private String contract_id;
    private String rownumber;
    private String assigned_to_name;
    private String valid_till;
    private String assigned_to_id;
    private String city;
    /**
     * is_empty is public and starts false. It can be written directly or through setIs_empty, and
     * both paths change the same field, so direct writes bypass the setter.
     */
    public boolean is_empty=false;

    public String getAmount ()
    {
        return amount;
    }

    public void setAmount (String amount)
    {
        this.amount = amount;
    }

    public String getOffer_title ()
    {
        return offer_title;
    }

    public void setOffer_title (String offer_title)
    {
        this.offer_title = offer_title;
    }

    public String getOffer_desc ()
    {
        return offer_desc;
    }

    public void setOffer_desc (String offer_desc)
    {
        this.offer_desc = offer_desc;
    }

    public String getAddress ()
    {
        return address;
    }

    public void setAddress (String address)
    {
        this.address = address;
    }

    public String getValid_from ()
    {
        return valid_from;
    }

    public void setValid_from (String valid_from)
    {
        this.valid_from = valid_from;
    }

    public String getCreated_on ()
    {
        return created_on;
    }

    public void setCreated_on (String created_on)
    {
        this.created_on = created_on;
    }

    public String getProduct_name ()
    {
        return product_name;
    }

    public void setProduct_name (String product_name)
    {
        this.product_name = product_name;
    }

    public Flexi_specific_offer getFlexi_specific_offer ()
    {
        return flexi_specific_offer;
    }

    public void setFlexi_specific_offer (Flexi_specific_offer flexi_specific_offer)
    {
        this.flexi_specific_offer = flexi_specific_offer;
    }

    public String getContract_id ()
    {
        return contract_id;
    }

    public void setContract_id (String contract_id)
    {
        this.contract_id = contract_id;
    }

    public String getRownumber ()
    {
        return rownumber;
    }

    public void setRownumber (String rownumber)
    {
        this.rownumber = rownumber;
    }

    public String getAssigned_to_name ()
    {
        return assigned_to_name;
    }

    public void setAssigned_to_name (String assigned_to_name)
    {
        this.assigned_to_name = assigned_to_name;
    }

    public String getValid_till ()
    {
        return valid_till;
    }

    public void setValid_till (String valid_till)
    {
        this.valid_till = valid_till;
    }

    public String getAssigned_to_id ()
    {
        return assigned_to_id;
    }

    public void setAssigned_to_id (String assigned_to_id)
    {
        this.assigned_to_id = assigned_to_id;
    }

    public String getCity ()
    {
        return city;
    }

    public void setCity (String city)
    {
        this.city = city;
    }

    /**
     * A field and a method may share the name is_empty because Java keeps field and method names
     * in separate namespaces. The method returns the flag as it was last set, false by default.
     */
    public boolean is_empty ()
    {
        return is_empty;
    }

    public void setIs_empty (boolean is_empty)
    {
        this.is_empty = is_empty;
    }

    @Override
    public String toString() {
        // is_empty is printed first, ahead of declaration order, and the nested offer is printed
        // through its own toString, or as null when unset.
        return "Offer_title{" +
                "is_empty=" + is_empty +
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

    /**
     * Returns this instance, not a copy, as BaseGsonBean requires a getBean.
     */
    @Override
    public Object getBean() {
        return this;
    }
}
