/*
 * Screen that applies a Caesar shift to text in either direction. onCreate loads the layout and
 * ads, limits the text field to letters and spaces, and wires the Solve button through
 * addListenerOnRadioButton. Each click strips whitespace from the text and the scale, validates
 * them and parses the scale. It then calls the static encrypt with the scale to encrypt, or with
 * 26 minus the scale to decrypt, so one rotation routine serves both modes. After each result, an
 * interstitial is shown if one has loaded.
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

public class CaesarCipher extends AppCompatActivity {

    private RadioGroup radioGroup;
    private RadioButton radioButton;
    private Button solvebtn;
    private EditText valueString, resultString, scaleString;
    private String tampungValue, tampungJawaban, tampungSkala;
    /**
     * Shift parsed from the scale field; only values from 1 to 25 reach encrypt.
     */
    private Integer scale;
    private InterstitialAd mInterstitialAd;

    /**
     * Shows the interstitial only once it has loaded and otherwise just logs, so it can be called
     * after every solve.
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
        setContentView(R.layout.activity_caesar_cipher);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString((R.string.ad_id_interstitial_pop_up)));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Shows the interstitial as soon as the request above finishes loading.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                displayInterstitial();
            }
        });

        Toolbar toolbar = findViewById(R.id.tool_bar);

        TextView judulPage = findViewById(R.id.judul_toolbar);
        judulPage.setText("Caesar Cipher");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        radioGroup = findViewById(R.id.radioGroup);
        solvebtn = findViewById(R.id.solve);

        valueString = findViewById(R.id.valueString);
        resultString = findViewById(R.id.resultString);
        scaleString = findViewById(R.id.scale);

        // for value
        valueString.setFilters(new InputFilter[] {
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence src, int start, int end, Spanned dst,
                                               int dstart, int dend) {

                        // An empty source is a deletion and must pass; any other chunk holding a
                        // character that is not a letter or space is dropped whole.
                        if (src.equals("")) { // for backspace
                            return src;
                        }
                        if (src.toString().matches("[a-zA-Z ]+")) {
                            return src;
                        }
                        return "";
                    }
                }
        });

        addListenerOnRadioButton();
    }

    public void addListenerOnRadioButton(){
        solvebtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int selectedId = radioGroup.getCheckedRadioButtonId();

                // Case is kept because encrypt shifts upper and lower case letters separately.
                tampungValue = valueString.getText().toString();
                tampungValue = tampungValue.replaceAll("\\s","");

                tampungSkala= scaleString.getText().toString();
                tampungSkala = tampungSkala.replaceAll("\\s","");

                 // Only when text, scale and mode are all missing are both errors and the toast
                 // shown; otherwise just the first missing item is flagged, in the order text,
                 // scale, mode.
                 if (tampungSkala.length() == 0 && tampungValue.length() == 0 && selectedId == -1 ) {
                    valueString.setError("Enter Your Text ");
                    scaleString.setError("Enter Your Scale ");
                    Toast.makeText(CaesarCipher.this, "Complete Your Input", Toast.LENGTH_SHORT).show();
                } else if (tampungValue.length() == 0) {
                    valueString.setError("Enter Your Text ");
                } else if (tampungSkala.length() == 0) {
                     scaleString.setError("Enter Your Scale ");
                } else if (selectedId==-1) {
                    Toast.makeText(CaesarCipher.this, "Select Your Crypt", Toast.LENGTH_SHORT).show();
                } else {
                    radioButton=findViewById(selectedId);

                    // Parsed only after the emptiness checks, so an empty scale field is never
                    // parsed. A number too large for an int counts as out of range.
                    try {
                        scale = Integer.parseInt(tampungSkala);
                    } catch (NumberFormatException e) {
                        scale = 0;
                    }

                    // A shift of 0 or 26 would leave the text unchanged, and encrypt needs 0 to 26
                    // for its substrings, so only 1 to 25 is accepted. Input that would not parse
                    // has already become 0 and lands in the error branch.
                    if(scale < 26 && scale > 0){
                        if(radioButton.getText().equals("Encrypt")){
                            tampungJawaban = encrypt(tampungValue,scale);
                            resultString.setText(tampungJawaban);
                            displayInterstitial();
                        } else {
                            // Shifting forward by 26 minus the scale undoes a shift by the scale:
                            // with scale 3, D moves 23 places forward and wraps to A.
                            tampungJawaban = encrypt(tampungValue,(26-scale));
                            resultString.setText(tampungJawaban);
                            displayInterstitial();
                        }
                    } else {
                        scaleString.setError("Scale Must be 1-25");
                    }
                }
            }
        });
    }

    /**
     * Replaces each letter with the one o places later in its own alphabet, wrapping past Z or z,
     * and leaves other characters untouched. o must lie between 0 and 26, or substring throws.
     */
    public static String encrypt(String s, int o) {
        StringBuilder sb = new StringBuilder(s);

        String lowercaseAlphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        lowercaseAlphabet = lowercaseAlphabet.toLowerCase(Locale.ROOT);

        // Rotated alphabet: for o = 3 it begins DEF and ends ABC, so index i holds the letter (i +
        // o) mod 26.
        String uppercaseEncryption =
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ".substring(o) +
                        "ABCDEFGHIJKLMNOPQRSTUVWXYZ".substring(0, o);

        String lowercaseEncryption =
                lowercaseAlphabet.substring(o) +
                        lowercaseAlphabet.substring(0, o);

        //Search alphabet and change to encryption alphabet
        for (int i = 0; i < sb.length(); i++) {
            char c = sb.charAt(i);

            //If char find in alphabet, sb will be changed with encryption alphabet
            if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(c) != -1) {
                sb.setCharAt(i, uppercaseEncryption.charAt("ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(c)));
            }
            // A letter just changed by the uppercase branch is still uppercase, so this check
            // cannot shift it a second time.
            if (lowercaseAlphabet.indexOf(c) != -1) {
                sb.setCharAt(i, lowercaseEncryption.charAt(lowercaseAlphabet.indexOf(c)));
            }
        }
        //return encrypted message
        return sb.toString();
    }
}
