/*
 * Runs a 2x2 Hill cipher screen driven by one Solve listener, which reads the text and the
 * four-letter key, removes whitespace, uppercases both and validates them in a fixed order.
 * getKeyMatrix builds the key and reverseMatrix must find its inverse mod 26 before any output is
 * produced. Encrypt passes letter pairs through multiply with the key, Decrypt with the inverse,
 * and the result goes to the result field. onCreate binds every view before
 * addListenerOnRadioButton runs, because the listener reads those fields. A banner and an
 * interstitial are requested in onCreate, and the interstitial is shown only when it reports
 * loaded.
 */
package com.cynodor.funnycripto;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Locale;

/**
 * Screen for the Hill cipher keyed by a four-letter word, which fills the 2x2 key matrix row by
 * row with A=0 to Z=25: "HILL" gives [[7,8],[11,11]].
 */
public class HillCipherText extends AppCompatActivity {
    private RadioGroup radioGroup;
    private RadioButton radioButton;
    private Button solvebtn;
    private EditText valueString, resultString, keyString;
    /**
     * Working copies of the cleaned text, the cleaned key and the output, overwritten on each
     * Solve tap.
     */
    private String tampungValue, tampungKey, tampungJawaban;
    private InterstitialAd mInterstitialAd;

    /**
     * Shows the interstitial only when it reports loaded; otherwise it logs and returns, so both
     * callers can call it at any time.
     */
    public void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hill_cipher_text);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_id_interstitial_pop_up));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        // Shows the interstitial as soon as it finishes loading, in addition to the call after
        // each solve.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
        Toolbar mtoolbar = findViewById(R.id.tool_bar);
        TextView judul = findViewById(R.id.judul_toolbar);
        setSupportActionBar(mtoolbar);
        judul.setText("Hill Cipher Text");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        radioGroup = findViewById(R.id.radioGroup);
        solvebtn = findViewById(R.id.solve);
        valueString = findViewById(R.id.valueString);
        resultString = findViewById(R.id.resultString);
        keyString = findViewById(R.id.keyString);
        // Both fields take only letters and spaces; an edit holding anything else is dropped.
        InputFilter lettersOnly = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence src, int start,
                                       int end, Spanned dst, int dstart, int dend) {
                if (src.equals("")) { // for backspace
                    return src;
                }
                // The whole inserted chunk must match, so pasting "ab1" keeps none of its three
                // characters rather than keeping "ab".
                if (src.toString().matches("[a-zA-Z ]+")) {
                    return src;
                }
                return "";
            }
        };
        // Both fields share one filter instance, which keeps no state, so sharing it is fine.
        valueString.setFilters(new InputFilter[] { lettersOnly });
        keyString.setFilters(new InputFilter[] { lettersOnly });
        // Runs after the views are bound, since the click listener reads radioGroup, solvebtn and
        // the text fields.
        addListenerOnRadioButton();
    }

    public void addListenerOnRadioButton() {
        solvebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId gives -1 when no mode is checked.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                // Locale.ROOT maps "i" to "I" even in a Turkish locale, which would otherwise give
                // a dotted capital outside A-Z; removing whitespace turns "short example" into
                // "SHORTEXAMPLE".
                tampungValue = valueString.getText().toString().toUpperCase(Locale.ROOT).replaceAll("\\s","");
                tampungKey = keyString.getText().toString().toUpperCase(Locale.ROOT).replaceAll("\\s","");

                // Only when all three inputs are missing are both field errors and the toast shown
                // together; otherwise just the first missing item, in the order text, key, mode,
                // is reported.
                if (tampungValue.length() == 0 && tampungKey.length() == 0 && selectedId == -1) {
                    valueString.setError("Enter Your Text ");
                    keyString.setError("Enter Your Key ");
                    Toast.makeText(HillCipherText.this, "Complete Your Input", Toast.LENGTH_SHORT).show();
                } else if (tampungValue.length() == 0) {
                    valueString.setError("Enter Your Text ");
                } else if (tampungKey.length() == 0) {
                    keyString.setError("Enter Your Key ");
                } else if (selectedId == -1) {
                    Toast.makeText(HillCipherText.this, "Select Your Crypt", Toast.LENGTH_SHORT).show();
                } else if (tampungKey.length() != 4) {
                    keyString.setError("Key Must be 4 Letters");
                } else {
                    int[][] key = getKeyMatrix(tampungKey);
                    // The inverse is computed for Encrypt too, so a key with no inverse is refused
                    // in both modes and every ciphertext made here can be decrypted.
                    int[][] reversedKey = reverseMatrix(key);
                    if (reversedKey == null) {
                        Toast.makeText(HillCipherText.this, "invalid key matrix!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Pads an odd-length text with "X" so it splits into pairs.
                    if (tampungValue.length() % 2 == 1) {
                        // The pad is not removed on Decrypt, so "ABC" encrypts and then decrypts
                        // back to "ABCX".
                        tampungValue += "X";
                    }
                    radioButton = findViewById(selectedId);
                    // Any label other than "Encrypt" takes the decrypt branch.
                    if (radioButton.getText().equals("Encrypt")) {
                        tampungJawaban = multiply(tampungValue, key);
                    } else {
                        tampungJawaban = multiply(tampungValue, reversedKey);
                    }
                    resultString.setText(tampungJawaban);
                    displayInterstitial();
                }
            }
        });
    }

    /**
     * Reads the first four characters, putting character i at row i / 2 and column i % 2, so
     * "ABCD" gives [[0,1],[2,3]]. The caller passes exactly four uppercase letters, which keeps
     * each entry within 0..25.
     */
    public static int[][] getKeyMatrix(String key) {
        int[][] matrix = new int[2][2];
        for (int i = 0; i < 4; i++) {
            matrix[i / 2][i % 2] = key.charAt(i) - 'A';
        }
        return matrix;
    }

    /**
     * Returns the key's inverse mod 26, or null when its determinant has no inverse mod 26 (it is
     * even or 13).
     */
    public static int[][] reverseMatrix(int[][] key) {
        // Java's % keeps the sign of the dividend, so adding 26 and taking % 26 again brings the
        // value into 0..25: "HILL" gives 77 - 88 = -11, which becomes 15.
        int determinant = ((key[0][0] * key[1][1] - key[0][1] * key[1][0]) % 26 + 26) % 26;
        // Tries every candidate for the multiplicative inverse of the determinant. For 15 it finds
        // 7, since 15 * 7 = 105 = 4 * 26 + 1.
        for (int inverseDet = 1; inverseDet < 26; inverseDet++) {
            // Builds the adjugate scaled by the inverse determinant; for "HILL" this gives
            // [[25,22],[1,23]], whose product with the key is the identity mod 26.
            if (determinant * inverseDet % 26 == 1) {
                // 26 - b stands for -b mod 26; entries are 0..25.
                return new int[][] {
                        { key[1][1] * inverseDet % 26, (26 - key[0][1]) * inverseDet % 26 },
                        { (26 - key[1][0]) * inverseDet % 26, key[0][0] * inverseDet % 26 } };
            }
        }
        // Returned for an even determinant or 13, which share a factor with 26; the caller checks
        // for null before using the result.
        return null;
    }

    /**
     * Multiplies each pair of letters by the matrix mod 26. The text is A-Z of even length.
     */
    public static String multiply(String text, int[][] matrix) {
        StringBuilder result = new StringBuilder();
        // Steps two letters at a time; an odd length would make charAt(i + 1) throw, which is why
        // the caller pads with X first.
        for (int i = 0; i < text.length(); i += 2) {
            int one = text.charAt(i) - 'A';
            int two = text.charAt(i + 1) - 'A';
            // The pair times the matrix rows gives the output pair. With the "HILL" key, "SH" (18,
            // 7) gives 7*18 + 8*7 = 182 → 0 → A and 11*18 + 11*7 = 275 → 15 → P, so "AP". Sums
            // reach at most 2 * 25 * 25 = 1250 and are never negative, so % 26 stays within 0..25.
            result.append((char) ((matrix[0][0] * one + matrix[0][1] * two) % 26 + 'A'));
            result.append((char) ((matrix[1][0] * one + matrix[1][1] * two) % 26 + 'A'));
        }
        return result.toString();
    }
}
