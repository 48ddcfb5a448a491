// Stand-in for the Facebook SDK (not served here): where an access token came from.
package com.facebook;

public enum AccessTokenSource {
    TEST_USER
}
