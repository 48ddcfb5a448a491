/*
 * Holds two attempt counters as long values, both 0 until set, with plain accessors and a getBean
 * that returns the instance for BaseGsonBean callers.
 */
package com.cyberix.mconnect.service.gson;

public class Otp_details  implements BaseGsonBean {
    private long attempt;
    private long regenerate_attempt;

    public long getAttempt ()
    {
        return attempt;
    }

    public void setAttempt (long attempt)
    {
        this.attempt = attempt;
    }

    public long getRegenerate_attempt ()
    {
        return regenerate_attempt;
    }

    public void setRegenerate_attempt (long regenerate_attempt)
    {
        this.regenerate_attempt = regenerate_attempt;
    }

    @Override
    public String toString()
    {
        // The printed prefix is ClassPojo, not the class name, so a search of logs for Otp_details
        // will not match this output.
        return "ClassPojo [attempt = "+attempt+", regenerate_attempt = "+regenerate_attempt+"]";
    }

    @Override
    public Object getBean() {
        return this;
    }
}
