/*
 * Screen that encrypts or decrypts text with an autokey cipher, where the keystream is the key
 * followed by the plaintext itself. onCreate loads the layout and ads, limits both text fields to
 * letters and spaces, then wires the Solve button through addListenerOnRadioButton. Each click
 * uppercases the inputs, strips their whitespace into the tampung fields, validates them and
 * passes them to the static encrypt or decrypt. Both of those look up letters through the shared
 * alpha string. After each result, an interstitial is shown if one has finished loading.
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

public class AutokeyCipher extends AppCompatActivity {

    private RadioGroup radioGroup;
    private RadioButton radioButton;
    private Button solvebtn;
    private EditText valueString, resultString, keyString;
    /**
     * Cleaned copies of the text, key and result, overwritten on each click of Solve.
     */
    private String tampungValue, tampungKey, tampungJawaban;
    private InterstitialAd mInterstitialAd;

    /**
     * Shows the interstitial only when loading has completed and otherwise just logs, so calls
     * from onAdLoaded and from each solve do no harm when no ad is ready.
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
        setContentView(R.layout.activity_autokey_cipher);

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

        // Shows the interstitial as soon as the request made above finishes loading.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
            displayInterstitial();
            }
        });

        Toolbar toolbar = findViewById(R.id.tool_bar);

        TextView judulPage = findViewById(R.id.judul_toolbar);
        judulPage.setText("Autokey Cipher");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        radioGroup=findViewById(R.id.radioGroup);
        solvebtn=findViewById(R.id.solve);

        valueString = findViewById(R.id.valueString);
        resultString = findViewById(R.id.resultString);
        keyString = findViewById(R.id.keyString);

        // for value
        valueString.setFilters(new InputFilter[] {
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence src, int start, int end, Spanned dst,
                                               int dstart, int dend) {

                        // A deletion arrives as an empty source and must pass, or backspace would
                        // stop working.
                        if (src.equals("")) { // for backspace
                            return src;
                        }
                        if (src.toString().matches("[a-zA-Z ]+")) {
                            return src;
                        }
                        // Returning an empty string drops the whole inserted chunk, so a paste
                        // holding a single digit or symbol inserts nothing.
                        return "";
                    }
                }
        });

        // for key
        keyString.setFilters(new InputFilter[] {
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence src, int start, int end, Spanned dst,
                                               int dstart, int dend) {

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
            @Override
            public void onClick(View v) {
                int selectedId=radioGroup.getCheckedRadioButtonId();

                tampungValue = valueString.getText().toString();
                tampungValue = tampungValue.toUpperCase(Locale.ROOT);
                tampungValue = tampungValue.replaceAll("\\s", "");

                tampungKey = keyString.getText().toString();
                tampungKey = tampungKey.toUpperCase(Locale.ROOT);
                tampungKey = tampungKey.replaceAll("\\s", "");

                // if key is number
                if (tampungKey.matches("[-+]?\\d*\\.?\\d+")) {
                    tampungKey = "" + alpha.charAt(Integer.parseInt(tampungKey));
                }

                // Only when text, key and mode are all missing are both errors and the toast
                // shown; otherwise just the first missing item is flagged, in the order text, key,
                // mode.
                if (tampungKey.length() == 0 && tampungValue.length() == 0 && selectedId==-1) {
                    valueString.setError("Enter Your Text ");
                    keyString.setError("Enter Your Key ");
                    Toast.makeText(AutokeyCipher.this, "Complete Your Input", Toast.LENGTH_SHORT).show();
                } else if (tampungValue.length() == 0) {
                    valueString.setError("Enter Your Text ");
                } else if (tampungKey == "" || tampungKey.length() == 0 ) {
                    keyString.setError("Enter Your Key ");
                } else if (selectedId==-1) {
                    Toast.makeText(AutokeyCipher.this, "Select Your Crypt", Toast.LENGTH_SHORT).show();
                } else {
                    radioButton=findViewById(selectedId);

                    // The mode is chosen by the checked button's label, and any label other than
                    // Encrypt decrypts.
                    if(radioButton.getText().equals("Encrypt")){
                        tampungJawaban = encrypt(tampungValue, tampungKey);
                        resultString.setText(tampungJawaban);
                        displayInterstitial();
                    } else {
                        tampungJawaban = decrypt(tampungValue, tampungKey);
                        resultString.setText(tampungJawaban);
                        displayInterstitial();
                    }
                }
            }
        });
    }

    /**
     * Adds each plaintext letter to the matching keystream letter modulo 26, expecting value and
     * key to hold only uppercase A to Z, as onClick supplies.
     */
    public static String encrypt(String value, String key) {
        int valueLength = value.length();
        String extendkey = key+value;
        // Cutting key.length characters off the end leaves exactly value.length characters: the
        // key, then the plaintext. A key longer than the text is just truncated. Example: value
        // HELLO with key K gives keystream KHELL and ciphertext RLPWZ.
        extendkey = extendkey.substring(0, extendkey.length()-key.length());
        StringBuilder tampungEncrypt = new StringBuilder();

        for(int x=0;x<valueLength;x++){
            int pos = (alpha.indexOf(value.charAt(x))+alpha.indexOf(extendkey.charAt(x)))%26;
            tampungEncrypt.append(alpha.charAt(pos));
        }
        return tampungEncrypt.toString();
    }

    /**
     * Undoes encrypt without knowing the plaintext in advance: each recovered letter is appended
     * to extendkey and supplies the keystream letter needed key.length positions later. Example:
     * RLPWZ with key K starts from K, recovers H, appends it, and ends with HELLO.
     */
    public static String decrypt(String value, String key) {
        int valueLength = value.length();
        StringBuilder extendkey = new StringBuilder(key);
        StringBuilder tampungDecrypt = new StringBuilder();

        int positionAlphabes;

        for (int x=0;x<valueLength;x++) {
            positionAlphabes = (alpha.indexOf(value.charAt(x))-alpha.indexOf(extendkey.charAt(x)))%26;
            // Java's % keeps the sign of the dividend, so a negative difference such as C(2) minus
            // K(10) = -8 is raised to 18, giving S.
            if (positionAlphabes < 0) {
                positionAlphabes = positionAlphabes + 26;
            }
            tampungDecrypt.append(alpha.charAt(positionAlphabes));
            extendkey.append(alpha.charAt(positionAlphabes));
        }
        return tampungDecrypt.toString();
    }

    /**
     * Being static, it is set when the class loads and is ready for encrypt and decrypt even
     * though it is declared last.
     */
    private static String alpha = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
}
