/*
 * Holds the gateway session secrets that MyFirebaseInstanceIDService reads back from the
 * "secret_data" preference with Gson. The fields are package-private and have no annotations, so
 * Gson maps them by their exact field names.
 */
package com.cyberix.mconnect.retrofit;

public class SecretModel {

    String secretID;
    String requestID;
    String sessionId;
    /**
     * The same key encrypts the outgoing gateway data and session id and decrypts the gateway's
     * reply.
     */
    String aesKey;
    String serverSessionId;

    public String getAesKey() {
        return aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public String getSecretID() {
        return secretID;
    }

    public void setSecretID(String secretID) {
        this.secretID = secretID;
    }

    public String getServerSessionId() {
        return serverSessionId;
    }

    public void setServerSessionId(String serverSessionId) {
        this.serverSessionId = serverSessionId;
    }
}
