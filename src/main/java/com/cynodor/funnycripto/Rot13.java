/*
 * Applies ROT13 to text typed by the user, rotating each ASCII letter 13 places within its case.
 * Ads are set up in onCreate, and the solve button's listener checks the input and the radio
 * choice before running the rotation and showing an interstitial. Both radio options produce the
 * same output, because rotating twice by 13 gives back the original letters.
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

public class Rot13 extends AppCompatActivity {
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    /**
     * Shows the interstitial only when it has finished loading and otherwise just logs, so the
     * click handler and the load listener can call this at any time.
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
    private EditText valueString, resultString;
    private String tampungValue, tampungJawaban;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rot13);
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

        // This shows the ad as soon as its load completes, so it can appear when the screen opens,
        // not only after a result.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        TextView tx = findViewById(R.id.judul_toolbar);
        tx.setText("Rot-13 Cipher");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        radioGroup = findViewById(R.id.radioGroup);
        solvebtn = findViewById(R.id.solve);
        valueString = findViewById(R.id.valueString);
        resultString = findViewById(R.id.resultString);
        // The whole inserted chunk must be letters and spaces, or none of it is kept; pasting
        // "ab1" inserts nothing. An empty source is returned as it is, so deletions still go
        // through.
        valueString.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        if(source.equals("")){
                            return source;
                        }
                        if(source.toString().matches("[a-zA-Z ]+")){
                            return source;
                        }
                        return "";
                    }
                }
        });
        // solvebtn must already be looked up here, since this call sets its click listener.
        addListenerOnRadioButton();
    }
    public void addListenerOnRadioButton() {
        solvebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedId = radioGroup.getCheckedRadioButtonId();
                // All whitespace is stripped first, so input of only spaces counts as empty, and
                // "hello world" becomes "uryybjbeyq" with no space.
                tampungValue = valueString.getText().toString().replaceAll("\\s","");
                // The case where both are missing is tested first, so it gets both the field error
                // and the toast; later branches handle one missing input each.
                if (selectedId == -1 && tampungValue.length() == 0){
                    valueString.setError("Enter Your Text");
                    Toast.makeText(Rot13.this, "Complete Your Input", Toast.LENGTH_SHORT).show();
                }else if (tampungValue.length() == 0){
                    valueString.setError("Enter Your Text");
                }else if (selectedId == -1){
                    Toast.makeText(Rot13.this, "Select Your Crypt", Toast.LENGTH_SHORT).show();
                }else {
                    radioButton = findViewById(selectedId);
                    // Both branches call rot13, because the rotation is its own inverse:
                    // rot13("uryyb") is "hello".
                    if (radioButton.getText().equals("Encrypt")) {
                        tampungJawaban = rot13(tampungValue);
                        resultString.setText(tampungJawaban);
                        displayInterstitial();
                    } else {
                        tampungJawaban = rot13(tampungValue);
                        resultString.setText(tampungJawaban);
                        displayInterstitial();
                    }
                }
            }
        });
    }

    /**
     * Works on a char array copy and builds a new String, leaving msg unchanged.
     */
    public static String rot13(String msg) {
        char[] ret = msg.toCharArray();
        for (int i = 0; i < ret.length; ++i) {
            // Letters 'a' to 'm' move up 13 and 'n' to 'z' move down 13, so 'c' becomes 'p' and
            // 'p' becomes 'c'. Upper case uses 'M' the same way, and any other char is left as it
            // is.
            if (ret[i] >= 'a' && ret[i] <= 'z')
                ret[i] = (char) ((ret[i] <= 'm') ? ret[i] + 13 : ret[i] - 13);
            else if (ret[i] >= 'A' && ret[i] <= 'Z')
                ret[i] = (char) ((ret[i] <= 'M') ? ret[i] + 13 : ret[i] - 13);
        }
        return new String(ret);
    }
}
