/*
 * Plain in-memory record of one pledge entry: a Dpid, client id, pledge number and pledge
 * quantity, all as Strings. securityheader holds lists of these under one security.
 */
package com.cyberix.mconnect.database.model;

public class security
{
    public String Dpid;
    public String clientidsec;
    public String pledgeno;
    public String pledgeqty;

    public security(String dpid, String clientidsec, String pledgeno, String pledgeqty) {
        // Dpid starts with a capital letter, so the lowercase parameter dpid is a different name
        // and the assignment needs no this.
        Dpid = dpid;
        this.clientidsec = clientidsec;
        this.pledgeno = pledgeno;
        this.pledgeqty = pledgeqty;
    }

    /**
     * Null fields print as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "security{" +
                "Dpid='" + Dpid + '\'' +
                ", clientidsec='" + clientidsec + '\'' +
                ", pledgeno='" + pledgeno + '\'' +
                ", pledgeqty='" + pledgeqty + '\'' +
                '}';
    }

    public String getDpid() {
        return Dpid;
    }

    public void setDpid(String dpid) {
        Dpid = dpid;
    }

    public String getClientidsec() {
        return clientidsec;
    }

    public void setClientidsec(String clientidsec) {
        this.clientidsec = clientidsec;
    }

    public String getPledgeno() {
        return pledgeno;
    }

    public void setPledgeno(String pledgeno) {
        this.pledgeno = pledgeno;
    }

    public String getPledgeqty() {
        return pledgeqty;
    }

    public void setPledgeqty(String pledgeqty) {
        this.pledgeqty = pledgeqty;
    }
}
