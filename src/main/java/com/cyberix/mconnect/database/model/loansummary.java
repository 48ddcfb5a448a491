/*
 * Plain in-memory record of one loan facility, with every value, including amounts, dates and the
 * rate, kept as a String. It does not extend Model, so ActiveAndroid does not persist it.
 * loansummarytotal groups a list of these under shared totals.
 */
package com.cyberix.mconnect.database.model;

public class loansummary
{

    public String lanid;
    public String sanctionid;
    public String sanctionamount;
    public String facilitystartdate;
    public String facilityenddate;
    public String intersetrate;
    public String loanos;


    /**
     * Takes eight values; the last, overdue, fills the field declared below the constructor, which
     * Java allows because a constructor can assign any field regardless of where it is declared.
     */
    public loansummary(String lanid, String sanctionid, String sanctionamount, String facilitystartdate, String facilityenddate, String intersetrate, String loanos, String overdue) {
        this.lanid = lanid;
        this.sanctionid = sanctionid;
        this.sanctionamount = sanctionamount;
        this.facilitystartdate = facilitystartdate;
        this.facilityenddate = facilityenddate;
        this.intersetrate = intersetrate;
        this.loanos = loanos;
        this.overdue = overdue;
    }

    /**
     * Declared after the constructor but set by it like the other seven fields.
     */
    public String overdue;

    public String getLanid() {
        return lanid;
    }

    public void setLanid(String lanid) {
        this.lanid = lanid;
    }

    public String getSanctionid() {
        return sanctionid;
    }

    public void setSanctionid(String sanctionid) {
        this.sanctionid = sanctionid;
    }

    /**
     * The amount is returned exactly as stored; no numeric parsing or formatting happens here.
     */
    public String getSanctionamount() {
        return sanctionamount;
    }

    public void setSanctionamount(String sanctionamount) {
        this.sanctionamount = sanctionamount;
    }

    public String getFacilitystartdate() {
        return facilitystartdate;
    }

    public void setFacilitystartdate(String facilitystartdate) {
        this.facilitystartdate = facilitystartdate;
    }

    public String getFacilityenddate() {
        return facilityenddate;
    }

    public void setFacilityenddate(String facilityenddate) {
        this.facilityenddate = facilityenddate;
    }

    public String getIntersetrate() {
        return intersetrate;
    }

    public void setIntersetrate(String intersetrate) {
        this.intersetrate = intersetrate;
    }

    public String getLoanos() {
        return loanos;
    }

    public void setLoanos(String loanos) {
        this.loanos = loanos;
    }

    public String getOverdue() {
        return overdue;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }



    /**
     * Prints all eight fields inside single quotes, so a null field shows as 'null'.
     */
    @Override
    public String toString() {
        return "loansummary{" +
                "lanid='" + lanid + '\'' +
                ", sanctionid='" + sanctionid + '\'' +
                ", sanctionamount='" + sanctionamount + '\'' +
                ", facilitystartdate='" + facilitystartdate + '\'' +
                ", facilityenddate='" + facilityenddate + '\'' +
                ", intersetrate='" + intersetrate + '\'' +
                ", loanos='" + loanos + '\'' +
                ", overdue='" + overdue + '\'' +
                '}';
    }
}
