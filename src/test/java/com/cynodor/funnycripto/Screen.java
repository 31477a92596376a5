package com.cynodor.funnycripto;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives a cipher screen through its layout as a user does: types, picks a mode, taps Solve.
 */
class Screen {
    final Activity activity;

    Screen(Class<? extends Activity> screen) {
        activity = Robolectric.buildActivity(screen).setup().get();
    }

    Screen type(int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
        return this;
    }

    /**
     * Checks the radio button labelled mode (none when null), taps Solve and returns the result.
     */
    String solve(String mode) {
        RadioGroup modes = activity.findViewById(R.id.radioGroup);
        for (int i = 0; i < modes.getChildCount(); i++) {
            RadioButton button = (RadioButton) modes.getChildAt(i);
            if (button.getText().equals(mode)) {
                button.performClick();
            }
        }
        activity.findViewById(R.id.solve).performClick();
        return result();
    }

    String result() {
        return ((EditText) activity.findViewById(R.id.resultString)).getText().toString();
    }

    String error(int field) {
        CharSequence error = ((EditText) activity.findViewById(field)).getError();
        return error == null ? null : error.toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
