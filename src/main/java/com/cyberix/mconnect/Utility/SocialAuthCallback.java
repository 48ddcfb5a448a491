/*
 * Reports success with id, email and names, or failure with error text.
 */
package com.cyberix.mconnect.Utility;

public interface SocialAuthCallback {
    void success(String id, String email, String firstName, String lastName);

    void fail(String error);
}
