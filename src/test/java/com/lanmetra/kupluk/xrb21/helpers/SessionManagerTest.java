/*
 * Checks that a login written through one SessionManager is read back by a new instance on the
 * same application context, so the session lives in shared storage and not in the object.
 * logoutUser then clears it: a later instance sees no login, a null username, and the step back at
 * 1.
 */
package com.lanmetra.kupluk.xrb21.helpers;

import com.lanmetra.kupluk.KuplukTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(KuplukTestRunner.class)
public class SessionManagerTest {

    @Test
    public void sessionIsKeptAcrossInstancesAndClearedOnLogout() {
        new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession("siti", "Siti", "Aminah");

        SessionManager read = new SessionManager(RuntimeEnvironment.getApplication());
        assertTrue(read.isLoggedIn());
        assertEquals("siti", read.getUsername());
        // KEY_NAME in the details map holds the username "siti", not the first name "Siti".
        assertEquals("siti", read.getUserDetails().get(SessionManager.KEY_NAME));
        assertEquals("Aminah", read.getLastName());

        // Step 3 is set before logout so that the reset to 1 afterwards is visible.
        read.setStep(3);
        read.logoutUser();
        SessionManager cleared = new SessionManager(RuntimeEnvironment.getApplication());
        assertFalse(cleared.isLoggedIn());
        assertNull(cleared.getUsername());
        assertEquals(1, cleared.getStep());
    }
}
