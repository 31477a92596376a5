package com.cynodor.funnycripto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PlayfairCipherTest {

    @Test
    public void usesTheKeySquareAndSplitsDoubledLetters() {
        Screen screen = new Screen(PlayfairCipher.class).type(R.id.keyString, "playfair example")
                .type(R.id.valueString, "hide the gold in the tree stump");
        assertEquals("BMODZBXDNABEKUDMUIMVMOUVIF", screen.solve("Encrypt"));
        assertEquals("HIDETHEGOLDINTHETREZESTUMP",
                screen.type(R.id.valueString, "BMODZBXDNABEKUDMUIMVMOUVIF").solve("Decrypt"));
    }

    @Test
    public void asksForTheText() {
        Screen screen = new Screen(PlayfairCipher.class).type(R.id.keyString, "playfair");
        assertEquals("", screen.solve("Encrypt"));
        assertEquals("Enter Your Text ", screen.error(R.id.valueString));
    }

    @Test
    public void foldsEveryJOfTheKeyIntoIAndSplitsEachRepeat() {
        // "Jam" gives the square i a m b c / d e f g h / k l n o p / q r s t u / v w x y z.
        Screen screen = new Screen(PlayfairCipher.class).type(R.id.keyString, "Jam").type(R.id.valueString, "hello");
        assertEquals("HELZLO", screen.type(R.id.valueString, screen.solve("Encrypt")).solve("Decrypt"));
        // "aaaa" is split as az az az az.
        screen.type(R.id.valueString, "aaaa");
        assertEquals("AZAZAZAZ", screen.type(R.id.valueString, screen.solve("Encrypt")).solve("Decrypt"));
    }

    @Test
    @Config(qualifiers = "tr")
    public void readsTheLetterIInATurkishLocale() {
        Screen screen = new Screen(PlayfairCipher.class).type(R.id.keyString, "playfair example")
                .type(R.id.valueString, "hide the gold in the tree stump");
        assertEquals("BMODZBXDNABEKUDMUIMVMOUVIF", screen.solve("Encrypt"));
    }
}
