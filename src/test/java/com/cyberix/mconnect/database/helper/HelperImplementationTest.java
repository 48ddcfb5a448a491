/*
 * Saves one user through HelperImplementation and reads it back. It then checks that the
 * credential test accepts one PIN and rejects the same digits in another order.
 */
package com.cyberix.mconnect.database.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyberix.mconnect.database.model.Users;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The stored user: saved encrypted through the DAO into SQLite, read back, PIN checked by pattern. */
@RunWith(RobolectricTestRunner.class)
public class HelperImplementationTest {

    @Test
    public void savedUserIsReadBackAndOnlyItsPinPassesThePatternCheck() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HelperImplementation helper = new HelperImplementation();
        helper.onCreate(activity);
        // BigInteger with signum 1 keeps the digest non-negative, and %064x pads it to 64 hex
        // digits, so leading zero bytes survive in the hash text.
        String hash = String.format("%064x", new BigInteger(1,
                MessageDigest.getInstance("SHA-256").digest("351624".getBytes("UTF-8"))));

        helper.saveUser(activity, "1000001", "Asha Rao", hash + "|351624", true, false, "2026-01-01", "123456");

        List<Users> users = helper.getUser(activity);
        assertEquals(1, users.size());
        assertEquals("1000001", users.get(0).getCustId());
        assertEquals("Asha Rao", users.get(0).getCustName());
        // 123456 is the value passed last to saveUser; 123465 swaps its last two digits, so only
        // an exact match may pass.
        assertTrue(helper.checkUserCredential(activity, "123456"));
        assertFalse(helper.checkUserCredential(activity, "123465"));
    }
}
