/*
 * Drives the Hill cipher screen whose key is typed as four numbers, checking a round trip with
 * dash-separated pairs and the toasts for an incomplete or singular matrix.
 */
package com.cynodor.funnycripto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HillCipherTest {

    private static Screen withMatrix(String a, String b, String c, String d) {
        return new Screen(HillCipher.class).type(R.id.value_matrixa, a).type(R.id.value_matrixb, b)
                .type(R.id.value_matrixc, c).type(R.id.value_matrixd, d);
    }

    @Test
    public void multipliesPairsByTheMatrixAndItsInverse() {
        // With [[3,3],[2,5]], HE gives 3*7 + 3*4 = 33 → H and 2*7 + 5*4 = 34 → I, while LP gives
        // 78 → A and 97 → T.
        Screen screen = withMatrix("3", "3", "2", "5").type(R.id.valueString, "help");
        assertEquals("HI-AT", screen.solve("Encrypt"));
        assertEquals("HE-LP", screen.type(R.id.valueString, "HIAT").solve("Decrypt"));
    }

    @Test
    public void warnsOfAnIncompleteOrSingularMatrix() {
        withMatrix("3", "3", "2", "").type(R.id.valueString, "help").solve("Encrypt");
        assertEquals("Please Complete Your Matrix", Screen.toast());

        // [[2,4],[1,2]] has determinant 4 - 4 = 0, so no inverse exists.
        withMatrix("2", "4", "1", "2").type(R.id.valueString, "help").solve("Encrypt");
        assertEquals("invalid key matrix!", Screen.toast());
    }

    @Test
    @Config(qualifiers = "tr")
    public void readsTheLetterIInATurkishLocale() {
        // H, I = 7, 8 gives 21 + 24 = 45 → T and 14 + 40 = 54 → C.
        assertEquals("TC", withMatrix("3", "3", "2", "5").type(R.id.valueString, "hi").solve("Encrypt"));
    }
}
