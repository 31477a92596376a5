/*
 * Drives the Autokey screen through Screen to check an encrypt and decrypt round trip, the
 * combined error for empty input, and uppercasing under a Turkish locale.
 */
package com.cynodor.funnycripto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AutokeyCipherTest {

    @Test
    public void continuesTheKeyWithTheText() {
        // The key "K" is followed by the text itself: H+K = 7+10 = 17 → R, E+H = 11 → L, L+E = 15
        // → P, L+L = 22 → W, O+L = 25 → Z.
        Screen screen = new Screen(AutokeyCipher.class).type(R.id.valueString, "hello").type(R.id.keyString, "k");
        assertEquals("RLPWZ", screen.solve("Encrypt"));
        assertEquals("HELLO", screen.type(R.id.valueString, "RLPWZ").solve("Decrypt"));
    }

    @Test
    public void reportsAllMissingInputAtOnce() {
        Screen screen = new Screen(AutokeyCipher.class);
        // A null mode leaves every radio button unchecked, so text, key and mode are all missing.
        screen.solve(null);
        assertEquals("Enter Your Text ", screen.error(R.id.valueString));
        assertEquals("Enter Your Key ", screen.error(R.id.keyString));
        assertEquals("Complete Your Input", Screen.toast());
    }

    @Test
    @Config(qualifiers = "tr")
    public void readsTheLetterIInATurkishLocale() {
        // H+J = 7+9 = 16 → Q and I+H = 8+7 = 15 → P; lowercase "i" has to become "I" under the tr
        // qualifier for this to hold.
        assertEquals("QP", new Screen(AutokeyCipher.class).type(R.id.valueString, "hi").type(R.id.keyString, "j").solve("Encrypt"));
    }
}
