// Stand-in for the Facebook SDK (not served here): the token of a signed-in account, which the
// stand-in Graph API answers "me" requests from.
package com.facebook;

import java.util.Map;

public final class AccessToken {
    private final String token;
    private final AccessTokenSource source;
    final Map<String, String> account;

    public AccessToken(String token, Map<String, String> account, AccessTokenSource source) {
        this.token = token;
        this.account = account;
        this.source = source;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return account.get("id");
    }

    public AccessTokenSource getSource() {
        return source;
    }
}
