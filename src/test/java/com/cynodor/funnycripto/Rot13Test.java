/*
 * Drives the Rot13 screen to check that text rotates back to itself and that a missing mode is
 * reported.
 */
package com.cynodor.funnycripto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Rot13Test {

    @Test
    public void rotatesBothWays() {
        // Each letter moves 13 places with its case kept, so applying the rotation twice restores
        // "Hello".
        Screen screen = new Screen(Rot13.class).type(R.id.valueString, "Hello");
        assertEquals("Uryyb", screen.solve("Encrypt"));
        assertEquals("Hello", screen.type(R.id.valueString, "Uryyb").solve("Decrypt"));
    }

    @Test
    public void asksForAModeWhenNoneIsChosen() {
        Screen screen = new Screen(Rot13.class).type(R.id.valueString, "Hello");
        // No mode is checked, so the result stays empty and only the toast reports the problem.
        assertEquals("", screen.solve(null));
        assertEquals("Select Your Crypt", Screen.toast());
    }
}
