package com.cynodor.funnycripto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class VigenereCipherTest {

    @Test
    public void repeatsTheKeyOverTheText() {
        // "LEMON" repeats over the twelve letters left once the spaces are removed.
        Screen screen = new Screen(VigenereCipher.class).type(R.id.valueString, "attack at dawn").type(R.id.keyString, "lemon");
        assertEquals("LXFOPVEFRNHR", screen.solve("Encrypt"));
        assertEquals("ATTACKATDAWN", screen.type(R.id.valueString, "LXFOPVEFRNHR").solve("Decrypt"));
    }

    @Test
    public void asksForAKey() {
        Screen screen = new Screen(VigenereCipher.class).type(R.id.valueString, "attack");
        // Without a key the result stays empty and the key field gets the error.
        assertEquals("", screen.solve("Encrypt"));
        assertEquals("Enter Your Key ", screen.error(R.id.keyString));
    }

    @Test
    @Config(qualifiers = "tr")
    public void keepsTheLetterIInATurkishLocale() {
        Screen screen = new Screen(VigenereCipher.class).type(R.id.valueString, "visit").type(R.id.keyString, "lime");
        // V+L = 32 → G, I+I = 16 → Q, S+M = 30 → E, I+E = 12 → M, T+L = 30 → E; the lowercase
        // ciphertext typed for Decrypt must be uppercased the same way.
        assertEquals("GQEME", screen.solve("Encrypt"));
        assertEquals("VISIT", screen.type(R.id.valueString, "gqeme").solve("Decrypt"));
    }
}
