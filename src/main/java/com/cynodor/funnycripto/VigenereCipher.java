/*
 * Runs a Vigenere cipher on typed letters and shows a banner ad and an interstitial ad. onCreate
 * loads the ads, restricts both text fields to letters and spaces, and then attaches the solve
 * handler through addListenerOnRadioButton. Each tap strips whitespace, validates the inputs,
 * picks encrypt or decrypt from the checked radio button and writes the result. encrypt and
 * decrypt share one key-cycling scheme, so decrypting with the same key restores the uppercased
 * letters that were encrypted.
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

public class VigenereCipher extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;

    /**
     * Shows the interstitial only once it has finished loading and otherwise just logs. That is
     * why both the ad listener and each solve can call it without checking state first.
     */
    public void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    private RadioGroup radioGroup;
    private RadioButton radioButton;
    private Button solvebtn;
    private EditText resultString, valueString, keyString;

    private String tampungJawaban, tampungValue, tampungKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vigenere_cipher);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(this.getResources()
                .getString(R.string.ad_id_interstitial_pop_up));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener()
        {

            @Override
            public void onAdLoaded() {
                displayInterstitial();

            }
        });

        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);

        TextView toolbar_judul = findViewById(R.id.judul_toolbar);
        toolbar_judul.setText("Vigenere Cipher");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        radioGroup = findViewById(R.id.radioGroup);
        solvebtn = findViewById(R.id.solve);
        valueString = findViewById(R.id.valueString);
        resultString = findViewById(R.id.resultString);
        keyString = findViewById(R.id.keyString);

        // Both fields accept only chunks made entirely of ASCII letters and spaces. A chunk with
        // any other character, such as pasted text containing a digit, is rejected whole, which
        // keeps the key letter-only for the arithmetic in encrypt and decrypt.
        valueString.setFilters(new InputFilter[] { new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (source.equals("")) { // for backspace
                    return source;
                }
                if (source.toString().matches("[a-zA-Z ]+")) {
                    return source;
                }
                return "";
            }
        } });

        keyString.setFilters(new InputFilter[] { new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (source.equals("")) { // for backspace
                    return source;
                }
                if (source.toString().matches("[a-zA-Z ]+")) {
                    return source;
                }
                return "";
            }
        } });

        addListenerOnRadioButton();

    }

    public void addListenerOnRadioButton() {
        solvebtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // get selected radio button from radioGroup
                int selectedId = radioGroup.getCheckedRadioButtonId();
                //read from Edit Text
                tampungValue = valueString.getText().toString().replaceAll("\\s","");
                // Spaces are removed from both inputs, so a key typed as "KE Y" becomes "KEY", and
                // an input made only of spaces counts as empty below.
                tampungKey = keyString.getText().toString().replaceAll("\\s","");
                // All three missing gives both field errors and a toast. Otherwise only the first
                // problem among empty text, empty key or no checked button (id -1) is reported.
                // For example, empty text and key with a button checked shows only the text error.
                if(tampungKey.length() == 0 && tampungValue.length()== 0 && selectedId == -1) {
                    valueString.setError("Enter Your Text ");
                    keyString.setError("Enter Your Key ");
                    Toast.makeText(VigenereCipher.this, "Complete Your Input", Toast.LENGTH_SHORT).show();
                }
                else if (tampungValue.length()== 0) {
                    valueString.setError("Enter Your Text ");
                } else if (tampungKey.length() == 0){
                    keyString.setError("Enter Your Key ");
                } else
                if(selectedId == -1) {
                    Toast.makeText(VigenereCipher.this, "Select Your Crypt",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // find the radiobutton by returned id
                    radioButton = findViewById(selectedId);

                    // The choice rests on the button label: a checked button reading Encrypt
                    // encrypts, and any other checked button decrypts.
                    if (radioButton.getText().equals("Encrypt")) {
                        tampungJawaban = encrypt(tampungValue, tampungKey);
                        resultString.setText(tampungJawaban);
                        displayInterstitial();
                    } else {
                        tampungJawaban = decrypt(tampungValue,tampungKey);
                        resultString.setText(tampungJawaban);
                        displayInterstitial();
                    }

                }
            }
        });
    }

    /**
     * Needs a non-empty key whenever msg contains a letter, since key.charAt(z) is read with z
     * starting at 0. Both strings are uppercased first, so the output is all capitals.
     */
    public static String encrypt(String msg, String key) {
        msg = msg.toUpperCase(Locale.ROOT);
        key = key.toUpperCase(Locale.ROOT);

        int msgLen = msg.length();
        int keyLen = key.length();

        String result = "";

        // z indexes the key and advances only when a letter is encoded, so dropped characters use
        // up no key letters.
        int z = 0;

        for (int i = 0; i < msgLen; i++) {

            // only letters A-Z are shifted, others are dropped
            char currMsg = msg.charAt(i);
            if (currMsg >= 65 && currMsg <= 90) {

                // Subtracting 130 removes the 65 ('A') offset from both chars, leaving a 0-50
                // shift sum. For example, 'H' (72) with key 'K' (75): 147 - 130 = 17, 17 % 26 =
                // 17, 17 + 65 = 82, which gives 'R'.
                char c = (char) (((currMsg + key.charAt(z)) - 130) % 26 + 65);
                result += c;

                // Wrapping by keyLen cycles the key, so for a 3-letter key z runs 0, 1, 2, 0, 1,
                // and so on.
                z++;
//                for continuing the key string
                z = z % keyLen;
            }
        }

        return result;
    }

    /**
     * Mirrors encrypt with the same key cycling and the same non-empty-key requirement, but
     * subtracts the key shift instead of adding it.
     */
    public static String decrypt(String msg, String key) {

        msg = msg.toUpperCase(Locale.ROOT);
        key = key.toUpperCase(Locale.ROOT);

        // length of msg and key
        int msgLen = msg.length();
        int keyLen = key.length();


        String result = "";
        int z = 0;


        for (int i = 0; i < msgLen; i++) {

            // get current value on test
            char currMsg = msg.charAt(i);
            // For example, 'R' (82) with key 'K' (75): 82 - 75 = 7, 7 + 26 = 33, 33 % 26 = 7, 7 +
            // 65 = 72, which restores the 'H' from the encrypt example.
            if (currMsg >= 65 && currMsg <= 90) {

                // adding 26 keeps the difference positive
                char c = (char) (((currMsg - key.charAt(z)) + 26) % 26 + 65);
                result += c;

//               continuing the key string
                z++;
                z = z % keyLen;
            }

        }
        return result;

    }

}
