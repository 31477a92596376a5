package com.cynodor.funnycripto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
