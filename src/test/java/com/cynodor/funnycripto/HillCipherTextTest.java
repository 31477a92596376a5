/*
 * Drives HillCipherText through Screen to check a keyword round trip, padding of odd text, both
 * key rejections, and uppercasing under a Turkish locale.
 */
package com.cynodor.funnycripto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HillCipherTextTest {

    @Test
    public void multipliesPairsByTheKeyWordAndItsInverse() {
        // The space is removed before pairing, so twelve letters make six pairs under
        // [[7,8],[11,11]].
        Screen screen = new Screen(HillCipherText.class).type(R.id.valueString, "short example").type(R.id.keyString, "HILL");
        assertEquals("APADJTFTWLFJ", screen.solve("Encrypt"));
        assertEquals("SHORTEXAMPLE", screen.type(R.id.valueString, "APADJTFTWLFJ").solve("Decrypt"));
    }

    @Test
    public void padsAnOddTextWithX() {
        Screen screen = new Screen(HillCipherText.class).type(R.id.valueString, "abc").type(R.id.keyString, "hill");
        // Encrypts "abc" and decrypts the output, so the trailing X is expected to remain.
        assertEquals("ABCX", screen.type(R.id.valueString, screen.solve("Encrypt")).solve("Decrypt"));
    }

    @Test
    public void rejectsAKeyOfTheWrongLengthOrWithNoInverse() {
        Screen screen = new Screen(HillCipherText.class).type(R.id.valueString, "help").type(R.id.keyString, "key");
        // "key" has three letters, so nothing is written to the result.
        assertEquals("", screen.solve("Encrypt"));
        assertEquals("Key Must be 4 Letters", screen.error(R.id.keyString));

        // "ABCD" gives [[0,1],[2,3]] with determinant -2, which is even and has no inverse mod 26.
        assertEquals("", screen.type(R.id.keyString, "ABCD").solve("Encrypt"));
        assertEquals("invalid key matrix!", Screen.toast());
    }

    @Test
    @Config(qualifiers = "tr")
    public void readsTheLetterIInATurkishLocale() {
        // Lowercase "hill" under the tr qualifier must give the same output as "HILL" in the first
        // test.
        Screen screen = new Screen(HillCipherText.class).type(R.id.valueString, "short example").type(R.id.keyString, "hill");
        assertEquals("APADJTFTWLFJ", screen.solve("Encrypt"));
    }
}
