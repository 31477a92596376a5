/*
 * Runs a two-by-two Hill cipher screen, with banner and interstitial ads loaded in onCreate. The
 * solve button's listener checks the text and the four key cells, pads the text to an even length,
 * and passes it to encrypt or decrypt depending on the checked radio button. Both routines read
 * the key through getKeyMatrix and turn letters into numbers. They multiply each letter pair by
 * the key, or by its modular inverse from reverseMatrix, modulo 26. echoResult then writes the
 * letters as hyphen-separated pairs into the result field. The key checks only raise toasts, and
 * the computation carries on after them.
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

import java.util.ArrayList;
import java.util.Locale;

public class HillCipher extends AppCompatActivity {
    private RadioGroup radioGroup;
    private RadioButton radioButton;
    private Button solvebtn;
    private EditText valueString,resultString,keyMatrixA,keyMatrixB,keyMatrixC,keyMatrixD;
    private String tampungJawaban,tampungValue,tampungMatrixA,tampungMatrixB,tampungMatrixC,tampungMatrixD;
    /**
     * Created and loaded in onCreate; shown by displayInterstitial, which runs both when loading
     * finishes and after each solve.
     */
    private InterstitialAd mInterstitialAd;

    // Call this method each time you want to display the interstitial ad
    public void displayInterstitial() {
        // show() is only reached after the load has completed; before that the call just logs.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hill_cipher);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_id_interstitial_pop_up));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        AdView adView;
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The listener shows the interstitial as soon as it finishes loading, without waiting for
        // a solve.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
        Toolbar mtoolbar =  findViewById(R.id.tool_bar);
        TextView judul = findViewById(R.id.judul_toolbar);
        setSupportActionBar(mtoolbar);
        judul.setText("Hill Cipher");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        radioGroup = findViewById(R.id.radioGroup);
        solvebtn = findViewById(R.id.solve);
        valueString = findViewById(R.id.valueString);
        resultString = findViewById(R.id.resultString);
        keyMatrixA = findViewById(R.id.value_matrixa);
        keyMatrixB = findViewById(R.id.value_matrixb);
        keyMatrixC = findViewById(R.id.value_matrixc);
        keyMatrixD = findViewById(R.id.value_matrixd);
        // Restricts the plaintext box so that the cipher code later only ever sees letters, apart
        // from spaces that are stripped out.
        valueString.setFilters(new InputFilter[] { new InputFilter() {

            @Override
            public CharSequence filter(CharSequence src, int start,
                                       int end, Spanned dst, int dstart, int dend) {
                if(src.equals("")){ // for backspace
                    return src;
                }
                // Each inserted chunk, typed or pasted, is accepted whole only if it is made
                // solely of letters and spaces. Otherwise the empty string is returned, which
                // drops the whole chunk rather than just the bad characters.
                if(src.toString().matches("[a-zA-Z ]+")){
                    return src;
                }
                return "";
            }
        }});
        addListenerOnRadioButton();

    }
    public void addListenerOnRadioButton() {



        solvebtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId returns -1 when no button is checked, and the branches
                // below test for that.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                // Upper-casing with Locale.ROOT and removing all whitespace means spaces count
                // neither toward the length nor toward the letter pairs.
                tampungValue = valueString.getText().toString().toUpperCase(Locale.ROOT).replaceAll("\\s","");
                tampungMatrixA = keyMatrixA.getText().toString();
                tampungMatrixB = keyMatrixB.getText().toString();
                tampungMatrixC = keyMatrixC.getText().toString();
                tampungMatrixD = keyMatrixD.getText().toString();

                // The first branch fires only when every input is empty and no mode is picked.
                // Otherwise the checks go in order: text, then all four key cells, then the mode.
                if ( tampungValue.length() == 0 && selectedId == -1 && tampungMatrixA.length() == 0 && tampungMatrixB.length() == 0 && tampungMatrixC.length() == 0 && tampungMatrixD.length() == 0){
                    valueString.setError("Enter Your Text ");
                    Toast.makeText(HillCipher.this,"Complete Your Input",Toast.LENGTH_SHORT).show();
                }
                else if (tampungValue.length() == 0){
                    valueString.setError("Enter Your Text ");
                }else if ( tampungMatrixA.length() == 0 || tampungMatrixB.length() == 0 || tampungMatrixC.length() == 0 || tampungMatrixD.length() == 0 ){
                    Toast.makeText(HillCipher.this,"Please Complete Your Matrix",Toast.LENGTH_SHORT).show();
                }else {
                    if (selectedId == -1) {
                        Toast.makeText(HillCipher.this, "Select Your Crypt", Toast.LENGTH_SHORT).show();
                    } else {
                        // Pads odd-length text with X so each letter has a partner; for example,
                        // "ABC" becomes "ABCX". Because of this, the phrase reaches encrypt and
                        // decrypt with an even length.
                        if (tampungValue.length() % 2 == 1){
                            tampungValue += "X";
                        }
                        radioButton = findViewById(selectedId);
                        // Compares the checked button's label with "Encrypt"; any other checked
                        // button leads to decryption.
                        if (radioButton.getText().equals("Encrypt")) {
                            encrypt(tampungValue, true);
                            displayInterstitial();

                        } else {
                            decrypt(tampungValue, true);
                            displayInterstitial();
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the key as [[A,B],[C,D]] from the four cells. Integer.parseInt throws
     * NumberFormatException on text that is not an integer.
     */
    public int[][] getKeyMatrix() {
        int[][] key = new int[2][2];

        key[0][0] = Integer.parseInt(keyMatrixA.getText().toString());
        key[0][1] = Integer.parseInt(keyMatrixB.getText().toString());
        key[1][0] = Integer.parseInt(keyMatrixC.getText().toString());
        key[1][1] = Integer.parseInt(keyMatrixD.getText().toString());

        return key;
    }

    /**
     * Only a zero determinant is reported, and only with a toast; the caller continues either way.
     */
    private void isValidMatrix(int key[][]) {
        int determinant;
        determinant = (key[0][0] * key[1][1] - key[0][1] * key[1][0]);

        if (determinant == 0){
            Toast.makeText(HillCipher.this,"invalid key matrix!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Multiplies the key by the candidate inverse modulo 26 and expects the identity matrix. For
     * [[3,3],[2,5]] and [[15,17],[20,9]], the top-left entry is (45+60)%26 = 1.
     */
    private void isValidReverseMatrix(int key[][], int reversedKey[][]) {
        int[][] one = new int[2][2];

        one[0][0] = (key[0][0] * reversedKey[0][0] + key[0][1] * reversedKey[1][0]) % 26;
        one[0][1] = (key[0][0] * reversedKey[0][1] + key[0][1] * reversedKey[1][1]) % 26;
        one[1][0] = (key[1][0] * reversedKey[0][0] + key[1][1] * reversedKey[1][0]) % 26;
        one[1][1] = (key[1][0] * reversedKey[0][1] + key[1][1] * reversedKey[1][1]) % 26;

        if (one[0][0] != 1 || one[0][1] != 0 || one[1][0] != 0 || one[1][1] != 1){
            Toast.makeText(HillCipher.this,"Invalid reverse matrix found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the inverse as the adjugate matrix times the modular inverse of the determinant.
     */
    private int[][] reverseMatrix(int key[][]) {
        // normalize to 0..25 so a negative determinant still finds its modular inverse
        int determinant = ((key[0][0] * key[1][1] - key[0][1] * key[1][0]) % 26 + 26) % 26;
        int[][] reverse = new int[2][2];
        int inverseDet = 1;

        // Searches linearly for inverseDet with det*inverseDet ≡ 1 mod 26; for det 9 it stops at
        // 3, since 27%26 = 1. When no inverse exists (an even determinant or 13), the loop breaks
        // with inverseDet = 26. Every entry then becomes 0, and isValidReverseMatrix reports it.
        while((determinant * inverseDet) % 26 != 1){
            if (!(inverseDet < 26)){
                break;
            }
            inverseDet++;
        }

        reverse[0][0] = key[1][1] * inverseDet % 26;
        // 26 - b % 26 stands for -b mod 26, keeping the product non-negative for any entry. For
        // key [[3,3],[2,5]] the inverse is [[15,17],[20,9]].
        reverse[0][1] = ((26 - key[0][1] % 26)) * inverseDet % 26;
        reverse[1][0] = ((26 - key[1][0] % 26)) * inverseDet % 26;
        reverse[1][1] = key[0][0] * inverseDet % 26;

        return reverse;
    }

    /**
     * An offset of 1 maps the number 0 to 'A', while an offset of 0 maps 1 to 'A'. The loop reads
     * two numbers at a time, so result must have an even size, which encrypt and decrypt provide
     * by adding two per pair.
     */
    private void echoResult(String message, int charOffset, ArrayList<Integer> result) {
        System.out.print(message);
        tampungJawaban = "";

        for (int i = 0; i < result.size(); i += 2) {
            System.out.print(Character.toChars(result.get(i) + 64 + charOffset));
            System.out.print(Character.toChars(result.get(i + 1) + 64 + charOffset));

            /**
             * Jadi disini membuat rangkaian, karakter dari array result
             */
            tampungJawaban += new String(Character.toChars(result.get(i) + 64 + charOffset));
            tampungJawaban += new String(Character.toChars(result.get(i + 1) + 64 + charOffset));

            // Adds the hyphen only between pairs and never after the last one; for example,
            // 7,8,0,19 with offset 1 gives "HI-AT".
            if (i + 2 < result.size()) {
                System.out.print("-");
                tampungJawaban += "-";
            }
        }
        // The same text is also printed to standard output by the System.out calls above.
        resultString.setText(tampungJawaban);
        System.out.println();
    }

    /**
     * When cancelZero is true, letters map A=0 to Z=25; when it is false, they map A=1 to Z=26.
     */
    public void encrypt(String phrase, boolean cancelZero) {
        ArrayList<Integer> phraseNumbers = new ArrayList<>();
        ArrayList<Integer> result = new ArrayList<>();
        phrase = phrase.replaceAll("[^a-zA-Z]", "");
        phrase = phrase.toUpperCase();

        // Adds a Q so a letter without a partner does not make the pair loop read past the end of
        // the list.
        if (phrase.length() % 2 == 1)
            phrase += "Q";

        int[][] key = getKeyMatrix();
        this.isValidMatrix(key);

        for (int i = 0; i < phrase.length(); i++) {
            // Subtracts 65 when cancelZero is true, so 'H' (72) becomes 7.
            phraseNumbers.add(phrase.charAt(i) - (64+ (cancelZero ? 1 : 0)));
        }

        for (int i = 0; i < phraseNumbers.size(); i += 2) {
            // Worked example with key [[3,3],[2,5]] and the pair H,E = 7,4: one = (21+12)%26 = 7
            // (H) and two = (14+20)%26 = 8 (I).
            int one = (key[0][0] * phraseNumbers.get(i)
                    + key[0][1] * phraseNumbers.get(i + 1))
                    % 26;

            int two = (key[1][0] * phraseNumbers.get(i)
                    + key[1][1] * phraseNumbers.get(i+1))
                    % 26;

            // In the 1-based mapping a zero residue stands for Z, so it is stored as 26 and
            // echoResult prints it as 'Z'.
            result.add(one == 0 && !cancelZero ? 26 : one);
            result.add(two == 0 && !cancelZero ? 26 : two);
        }

        this.echoResult("Encoded phrase: ", (cancelZero ? 1 : 0), result);
    }

    /**
     * Does no padding of its own, so the pair loop depends on the phrase having an even length.
     */
    public void decrypt(String phrase, boolean cancelZero){
        ArrayList<Integer> phraseNumbers = new ArrayList<>();
        ArrayList<Integer> result = new ArrayList<>();
        phrase = phrase.replaceAll("[^a-zA-Z]", "");
        phrase = phrase.toUpperCase();

        int[][] key = getKeyMatrix();
        this.isValidMatrix(key);

        for (int i = 0; i < phrase.length(); i++) {
            phraseNumbers.add(phrase.charAt(i) - (64+ (cancelZero ? 1 : 0)));
        }

        // Decryption multiplies each pair by the inverse key instead of the key itself.
        int[][] reversedKey = reverseMatrix(key);
        isValidReverseMatrix(key, reversedKey);

        for (int i = 0; i < phraseNumbers.size(); i += 2) {
            // Worked example with the inverse [[15,17],[20,9]] and the pair H,I = 7,8: one =
            // (105+136)%26 = 7 (H) and two = (140+72)%26 = 4 (E), which gives back "HE".
            int one = (reversedKey[0][0] * phraseNumbers.get(i)
                    + reversedKey[0][1] * phraseNumbers.get(i + 1))
                    % 26;

            int two = (reversedKey[1][0] * phraseNumbers.get(i)
                    + reversedKey[1][1] * phraseNumbers.get(i+1))
                    % 26;

            // There is no 0-to-26 mapping here, unlike encrypt, so with cancelZero false a zero
            // residue is passed on as 0.
            result.add(one);
            result.add(two);
        }

        this.echoResult("Decoded phrase: ", (cancelZero ? 1 : 0), result);
    }
}
