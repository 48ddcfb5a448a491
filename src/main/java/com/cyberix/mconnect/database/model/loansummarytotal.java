/*
 * In-memory summary that pairs three total strings with the list of loansummary records they
 * cover. Nothing here computes the totals from the list, so the two stay consistent only if the
 * caller keeps them so.
 */
package com.cyberix.mconnect.database.model;

import java.util.List;

public class loansummarytotal
{
    public String Totalsanctionamt;
    public String totaloverdue;
    public String totalloans;
    /**
     * Package-private, unlike the other fields; the list is stored by reference, not copied.
     */
    List<loansummary> loansummaryList;

    public List<loansummary> getLoansummaryList() {
        return loansummaryList;
    }

    public void setLoansummaryList(List<loansummary> loansummaryList) {
        this.loansummaryList = loansummaryList;
    }

    public loansummarytotal(String totalsanctionamt, String totaloverdue, String totalloans, List<loansummary> loansummaryList) {
        // The field name is capitalised, so the parameter does not shadow it and no this. is
        // needed.
        Totalsanctionamt = totalsanctionamt;
        this.totaloverdue = totaloverdue;
        this.totalloans = totalloans;
        this.loansummaryList = loansummaryList;
    }

    public String getTotalsanctionamt() {
        return Totalsanctionamt;
    }

    public void setTotalsanctionamt(String totalsanctionamt) {
        Totalsanctionamt = totalsanctionamt;
    }

    public String getTotaloverdue() {
        return totaloverdue;
    }

    public void setTotaloverdue(String totaloverdue) {
        this.totaloverdue = totaloverdue;
    }

    public String getTotalloans() {
        return totalloans;
    }

    public void setTotalloans(String totalloans) {
        this.totalloans = totalloans;
    }

    /**
     * Prints only the three totals; the loan list is left out of the text.
     */
    @Override
    public String toString() {
        return "loansummarytotal{" +
                "Totalsanctionamt='" + Totalsanctionamt + '\'' +
                ", totaloverdue='" + totaloverdue + '\'' +
                ", totalloans='" + totalloans + '\'' +
                '}';
    }
}
