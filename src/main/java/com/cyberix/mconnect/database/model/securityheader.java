/*
 * Plain in-memory record for one security, holding its name, total quantity, isinnumber and amount
 * as Strings plus the list of security pledge entries under it. The totals are passed in, not
 * derived from the list, so callers must keep them in step.
 */
package com.cyberix.mconnect.database.model;

import java.util.List;

public class securityheader {
    public String getSecname() {
        return secname;
    }

    public void setSecname(String secname) {
        this.secname = secname;
    }

    public String getTotalqty() {
        return totalqty;
    }

    public void setTotalqty(String totalqty) {
        this.totalqty = totalqty;
    }

    public String getIsinnumber() {
        return isinnumber;
    }

    public void setIsinnumber(String isinnumber) {
        this.isinnumber = isinnumber;
    }

    public String getAmountsec() {
        return amountsec;
    }

    public void setAmountsec(String amountsec) {
        this.amountsec = amountsec;
    }

    public String secname;
    public String totalqty;
    public String isinnumber;
    public String amountsec;



    /**
     * Private, unlike the other four fields, so the list is reached only through its getter,
     * setter or the constructor; it is stored by reference.
     */
    private List<security> securityList;

    public List<security> getSecurityList() {
        return securityList;
    }

    public void setSecurityList(List<security> securityList) {
        this.securityList = securityList;
    }

    /**
     * Leaves securityList out of the text, printing only the four scalar fields.
     */
    @Override
    public String toString() {
        return "securityheader{" +
                "secname='" + secname + '\'' +
                ", totalqty='" + totalqty + '\'' +
                ", isinnumber='" + isinnumber + '\'' +
                ", amountsec='" + amountsec + '\'' +
                '}';
    }



    public securityheader(String secname, String totalqty, String isinnumber, String amountsec, List<security> securityList) {
        this.secname = secname;
        this.totalqty = totalqty;
        this.isinnumber = isinnumber;
        this.amountsec = amountsec;
        this.securityList = securityList;
    }
}
