/*
 * Carries one contact_mech_id value from a social authentication response.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadSocialAuthRes implements BaseGsonBean {
  private long contact_mech_id;

    public long getContact_mech_id() {
        return contact_mech_id;
    }

    /**
     * Takes an int, widened to the long field. Gson writes the field directly, so deserialized
     * values are not limited to the int range.
     */
    public void setContact_mech_id(int contact_mech_id) {
        this.contact_mech_id = contact_mech_id;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [contact_mech_id = "+contact_mech_id+"]";
    }

    @Override
    public Object getBean() {
        return this;
    }
}
