/*
 * Carries an offer lookup request holding offerId, accountId and lanId, all Strings passed through
 * unchanged.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadGetOfferReq implements BaseGsonBean {
    private String offerId;

    private String accountId;

    /**
     * lanId has accessors like the other two ids but is not part of the toString text, so logs
     * built from toString will not show it.
     */
    private String lanId;

    public String getLanId() {
        return lanId;
    }

    public void setLanId(String lanId) {
        this.lanId = lanId;
    }

    public String getOfferId ()
    {
        return offerId;
    }

    public void setOfferId (String offerId)
    {
        this.offerId = offerId;
    }

    public String getAccountId ()
    {
        return accountId;
    }

    public void setAccountId (String accountId)
    {
        this.accountId = accountId;
    }

    @Override
    public String toString()
    {
        // The quote and brace char literals are appended to an existing String, so they join as
        // characters: offerId 7 and accountId A1 give PayloadGetOfferReq{offerId='7',
        // accountId='A1'}.
        return "PayloadGetOfferReq{offerId='" + offerId + '\'' + ", accountId='" + accountId + '\'' + '}';
    }

    @Override
    public Object getBean() {
        return this;
    }
}
