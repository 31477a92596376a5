/*
 * Starts the app from its manifest launcher and checks that the list rows keep a fixed order of
 * titles. Each row tap is expected to start the matching cipher screen, whose toolbar shows that
 * title and whose Up target is the list. Beaufort is checked separately because the list does not
 * include it.
 */
package com.cynodor.funnycripto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void listsTheCiphersAndEachTapOpensItsScreenWhoseUpLeadsBack() throws Exception {
        // StartApp.launch resolves the launcher from the manifest, so this also checks that the
        // list screen is the app's entry point.
        Activity dashboard = StartApp.launch();
        assertEquals(Dashboard.class, dashboard.getClass());
        RecyclerView list = dashboard.findViewById(R.id.recyclerPilihanCipher);
        List<String> titles = Arrays.asList("Caesar Cipher", "Rot-13 Cipher", "Vigenere Cipher",
                "Autokey Cipher", "Playfair Cipher", "Hill Cipher Text", "Hill Cipher");
        List<Class<?>> screens = Arrays.asList(CaesarCipher.class, Rot13.class, VigenereCipher.class,
                AutokeyCipher.class, PlayfairCipher.class, HillCipherText.class, HillCipher.class);
        // getChildCount counts only the rows laid out, so all seven must fit on the Robolectric
        // screen.
        assertEquals(titles.size(), list.getChildCount());

        for (int i = 0; i < titles.size(); i++) {
            TextView item = list.getChildAt(i).findViewById(R.id.pilihan_cipher);
            assertEquals(titles.get(i), item.getText().toString());
            list.getChildAt(i).performClick();
            // The click only records the intent; the screen is then built from that same intent so
            // it gets the same extras and component.
            Intent started = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), started.getComponent().getClassName());

            Activity screen = Robolectric.buildActivity(
                    screens.get(i).asSubclass(Activity.class), started).setup().get();
            assertEquals(titles.get(i),
                    ((TextView) screen.findViewById(R.id.judul_toolbar)).getText().toString());
            // The toolbar's own title is expected to be empty, because the title is shown in the
            // judul_toolbar TextView instead.
            assertTrue(TextUtils.isEmpty(((Toolbar) screen.findViewById(R.id.tool_bar)).getTitle()));
            // NavUtils reads the parent from the manifest, so this checks that Up from each screen
            // returns to the list.
            assertEquals(Dashboard.class.getName(),
                    NavUtils.getParentActivityIntent(screen).getComponent().getClassName());
        }
    }

    @Test
    public void beaufortOpensWithItsLayout() {
        // Only checks that the screen is created and that its layout root is a FrameLayout.
        Activity beaufort = Robolectric.buildActivity(BeaufortCipher.class).setup().get();
        ViewGroup content = beaufort.findViewById(android.R.id.content);
        assertEquals(FrameLayout.class, content.getChildAt(0).getClass());
    }
}
