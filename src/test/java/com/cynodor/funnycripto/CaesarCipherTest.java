/*
 * Drives the Caesar screen to check a case-keeping shift that drops spaces, the range check on the
 * scale, the error for missing text, and shifting in a Turkish locale.
 */
package com.cynodor.funnycripto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CaesarCipherTest {

    @Test
    public void shiftsLettersKeepingCaseAndDroppingSpaces() {
        // A shift of 3 keeps the case of each letter and drops the space between the words.
        Screen screen = new Screen(CaesarCipher.class).type(R.id.valueString, "Hello World").type(R.id.scale, "3");
        assertEquals("KhoorZruog", screen.solve("Encrypt"));
        assertEquals("HelloWorld", screen.type(R.id.valueString, "KhoorZruog").solve("Decrypt"));
    }

    @Test
    public void rejectsAScaleOutside1To25AndMissingInput() {
        Screen screen = new Screen(CaesarCipher.class).type(R.id.valueString, "Hello").type(R.id.scale, "30");
        // With the scale 30 rejected, the result field is expected to stay empty.
        screen.solve("Encrypt");
        assertEquals("Scale Must be 1-25", screen.error(R.id.scale));
        assertEquals("", screen.result());
        // Too large for an int, so it is out of range too.
        screen.type(R.id.scale, "99999999999").solve("Encrypt");
        assertEquals("Scale Must be 1-25", screen.error(R.id.scale));

        // A valid scale alone is not enough; the text is still reported as missing.
        Screen empty = new Screen(CaesarCipher.class).type(R.id.scale, "3");
        empty.solve("Encrypt");
        assertEquals("Enter Your Text ", empty.error(R.id.valueString));
        assertEquals("", empty.result());
    }

    @Test
    @Config(qualifiers = "tr")
    public void shiftsTheLetterIInATurkishLocale() {
        // F→I, i→l, s→v, h→k: the lowercase i must shift like any other letter under the tr
        // qualifier.
        assertEquals("Ilvk", new Screen(CaesarCipher.class).type(R.id.valueString, "Fish").type(R.id.scale, "3").solve("Encrypt"));
    }
}
