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

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Screen for Playfair encryption and decryption with a 5x5 letter square built from the user's
 * key, where 'i' and 'j' share a cell. The key "playfair example" gives the rows p l a y f / i r
 * e x m / b c d g h / k n o q s / t u v w z.
 */
public class PlayfairCipher extends AppCompatActivity {
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    /**
     * Shows the interstitial only once it has loaded. Otherwise it just logs, so calling this
     * early is harmless.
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
    private EditText valueString, keyString, resultString;
    private String tampungValue, tampungKey, tampungJawaban;
    private char[][] matrix_arr = new char[5][5];
    private String KeyWord = "";
    private String Key = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playfair_cipher);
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

        // Shows the interstitial as soon as it loads, so it can appear on opening the screen
        // without pressing the button.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        TextView tx = findViewById(R.id.judul_toolbar);
        tx.setText("Playfair Cipher");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        radioGroup = findViewById(R.id.radioGroup);
        solvebtn = findViewById(R.id.solve);
        valueString = findViewById(R.id.valueString);
        resultString = findViewById(R.id.resultString);
        keyString = findViewById(R.id.keyString);
        // Lets through only letters and spaces. An edit that holds any other character is dropped
        // whole, not trimmed. An empty source (a deletion) is always allowed.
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
        keyString.setFilters(new InputFilter[]{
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
        addListenerOnRadioButton();
    }
    public void addListenerOnRadioButton() {
        solvebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedId = radioGroup.getCheckedRadioButtonId();
                tampungValue = valueString.getText().toString().replaceAll("\\s","");
                tampungKey = keyString.getText().toString().replaceAll("\\s","");
                // The square is rebuilt on every press, before the input checks. With an empty key
                // it falls back to the alphabet without 'j'.
                String RemoveDups = formatKey(tampungKey);
                RemoveDups =  removeDups(RemoveDups);
                setKey(RemoveDups.toLowerCase(Locale.ROOT).replaceAll("\\s",""));
                KeyGen();
                // The case where everything is missing is checked first, so it shows all errors at
                // once. After that, only the first missing input is reported.
                if (tampungKey.length() == 0 && tampungValue.length() == 0 && selectedId == -1){
                    valueString.setError("Enter Your Text ");
                    keyString.setError("Enter Your Key ");
                    Toast.makeText(PlayfairCipher.this, "Complete Your Input", Toast.LENGTH_SHORT).show();
                }else if (tampungValue.length() == 0){
                    valueString.setError("Enter Your Text ");
                }else if (tampungKey.length() == 0){
                    keyString.setError("Enter Your Key ");
                }else if (selectedId == -1){
                    Toast.makeText(PlayfairCipher.this, "Select Your Crypt", Toast.LENGTH_SHORT).show();
                }else {
                    radioButton = findViewById(selectedId);
                    // Picks the mode by the button's label text, so the label must read exactly
                    // "Encrypt".
                    if (radioButton.getText().equals("Encrypt")) {
                        tampungJawaban = encrypt(tampungValue.toLowerCase(Locale.ROOT).replaceAll("\\s",""));
                        resultString.setText(tampungJawaban.toUpperCase(Locale.ROOT));
                        displayInterstitial();
                    } else {
                        // Decryption output keeps any 'z' padding or separators added during
                        // encryption.
                        tampungJawaban = decrypt(tampungValue.toLowerCase(Locale.ROOT));
                        resultString.setText(tampungJawaban.toUpperCase(Locale.ROOT));
                        displayInterstitial();
                    }
                }
            }
        });
    }
    /**
     * Keeps the first occurrence of each character and is case-sensitive. "Aa" stays "Aa" here,
     * which is why setKey removes repeats again after lowercasing.
     */
    public static String removeDups(String str)
    {
        Set<Character> seen = new HashSet<>();
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++)
        {
            char c = str.charAt(i);
            // If current character is not seen before. If add returns true, character is appended to sb after this if statement
            if (seen.add(c))
                sb.append(c);
        }
        return sb.toString();
    }
    /**
     * Runs before the key is lowercased, so 'J' is matched as well as 'j'.
     */
    public String formatKey(String keyword) {
        char[] key_Char = new char[keyword.length()];
        for (int i = 0; i < keyword.length(); i++) {
            key_Char[i] = keyword.charAt(i);
        }
        String key_Modified = "";
        // Every 'j' of the key is turned into an 'i'
        for (int i = 0; i < keyword.length(); i++) {
            if (Character.toLowerCase(key_Char[i]) != 'j') {
                key_Modified += key_Char[i];
            } else {
                key_Char[i] = 'i';
                key_Modified += key_Char[i];
            }
        }
        return key_Modified;
    }
    /**
     * Second pass that drops letters made equal by lowercasing. It keeps the order of first
     * appearance.
     */
    public void setKey(String keyword) {
        //Create Key out of word by removing duplicate letters
        if (keyword.length() == 0) {
            KeyWord = "";
            return;
        }
        String key = new String();
        key += keyword.charAt(0);
        for (int i = 1; i < keyword.length(); i++)//Look at each letter in word
        {
            int ok = 0;
            for (int j = 0; j < key.length(); j++)//Check if the letter is already part of the key
            {
                if (keyword.charAt(i) == key.charAt(j))
                {
                    ok = 1;
                }
            }
            if (ok == 0)
            {
                key += keyword.charAt(i); // concatenate the key with the letter if it is not already in the key
            }
        }
        KeyWord = key;
    }
    /**
     * Appends each letter from 'a' to 'z', except 'j', that the key lacks. A key with no 'j' and
     * 10 distinct letters gains 15 fillers, giving the 25 the square needs.
     */
    public void KeyGen() {
        Key = KeyWord;
        //Add the remaining letters of the alphabet to the end of the key
        for (int i = 0; i < 26; i++) {
            int ok2 = 1;
            char add = (char) (i + 97);
            if (add == 'j') {
                continue;
            }
            for (int j = 0; j < KeyWord.length(); j++) {
                if (add == KeyWord.charAt(j)) {
                    ok2 = 0;
                }
            }
            if (ok2 != 0) {
                Key += add;
            }
        }
        System.out.println(Key);
        this.matrix();
    }
    //Should print Matrix
    //The key will fill in the matrix from upper left corner going across then down
    private void matrix() {
        int count = 0;
        //matrix_arr is the 2D array that stores the key
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                // Reads the first 25 characters of Key row by row, so Key must hold at least 25.
                matrix_arr[i][j] = Key.charAt(count);
                System.out
                        .print(matrix_arr[i][j] + " ");
                count++;
            }
            System.out.println();
        }
    }
    /**
     * Spaces are already stripped by the caller. Input is expected in lowercase, since only 'j' is
     * mapped to 'i'.
     */
    private String format(String MessageText)
    {
        //Take MessageText and replace each j with an i
        String replace_js = new String();
        for (int i = 0, length = MessageText.length(); i < length; i++)
        {
            if (MessageText.charAt(i) == 'j')
            {
                replace_js += "i";
            }
            else
                replace_js += MessageText.charAt(i);
        }
        //Check for repeated letters and add an 'z' between them to facilitate Playfair
        for (int i = 0; i < replace_js.length(); i += 2)
        {
            // Only letters at even positions are compared with the next one. "balloon" becomes
            // "balzloon", which splits as ba lz lo on.
            if (i + 1 < replace_js.length() && replace_js.charAt(i + 1) == replace_js.charAt(i))
            {
                replace_js = replace_js.substring(0, i + 1) + "z"
                        + replace_js.substring(i + 1);
            }
        }
        return replace_js;
    }
    /**
     * Returns two-letter strings that cover the formatted text. "hello" becomes "helzlo", which
     * splits as he lz lo.
     */
    private String[] Divid2Pairs(String MessageText) {
        String replace_js = this.format(MessageText);
        //Make sure there is an even number of character
        //If not add a 'z' to the end of the MessageText
        int modulusAnswer = replace_js.length() % 2;
        int a = replace_js.length();

        // An odd length gets a trailing 'z' so the last letter has a partner.
        if (modulusAnswer != 0) {
            a++;
            replace_js = replace_js + "z";
        }
        //Split the MessageText into a String array of pairs
        String[] pairs = new String[a / 2];
        int strPosition = 0;
        for (int pairCount = 0; pairCount < (a / 2); pairCount++) {
            pairs[pairCount] = replace_js
                    .substring(strPosition, strPosition + 2);
            strPosition += 2;
        }

        return pairs;
    }
    /**
     * Returns {row, column}. A letter not found in the square yields {0, 0}.
     */
    public int[] GetDiminsions(char letter)// The letter is a character from a digraph of the text
    {
        // This will be the returned. dimesions[0] is the dimension of the row
        // if the letter is found. dimesions[1] is the column it is found in.
        int[] dimensions = new int[2];

        // 'j' never has a cell of its own, so it is looked up as 'i'.
        if (letter == 'j')
            letter = 'i';

        // go through each element in the matrix looking for the letter
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                if (matrix_arr[i][j] == letter) {
                    dimensions[0] = i; // row of the letter
                    dimensions[1] = j; // col of the letter
                    // Exits only the column loop. Each letter sits in one cell, so later rows
                    // cannot match again.
                    break;
                }
            }
        }

        return dimensions;
    }
    /**
     * Applies the Playfair rules pair by pair. With the square above, "he" becomes "dm": h is at
     * (2,4) and e is at (1,2), so the columns are swapped.
     */
    public String encrypt(String plainText)
    {
        //Break up the plain text in the digraphs-pairs[]
        String[] pairs = Divid2Pairs(plainText);
        String Cyphertext = new String();
        for(int i=0;i<pairs.length;i++)
        {
            int[] first;
            int[] last;
            char chF,chL;
            //Take the first char of a pair
            chF=pairs[i].charAt(0); //first char of a pair
            chL=pairs[i].charAt(1); //second char of a pair

            // get the positions of both chars in the matrix
            first = GetDiminsions(chF); //these are the dimensions of first letter in the array
            last=GetDiminsions(chL); //these are the dimensions of second letter in the array

            // If the pair is found in the same row, add one to
            // each of their columns (mod 5) to get their replacements.
            if(first[0]==last[0]) //Same Row
            {
                // Letters in the same row each move one column right, and column 4 wraps to 0.
                if(first[1]< 4)
                    first[1] = first[1] + 1;
                else
                    first[1] = 0;
                //Same thing as before first take second letter in text and increase by one(the column)
                if(last[1]< 4)
                    last[1] = last[1] +1;
                else
                    last[1] = 0;
            }
            // If the pair are in the same column, add one
            // to each of their rows (mod 5) to get their replacement.
            else if(first[1]==last[1]) //Same Col
            {
                // Letters in the same column each move one row down, and row 4 wraps to 0.
                if(first[0]< 4)
                    first[0] = first[0] +1;
                else
                    first[0] = 0;
                if(last[0]< 4)
                    last[0] = last[0] +1;
                else
                    last[0] = 0;
            }
            else //Swap the two dimensions
            {
                // Letters in different rows and columns keep their rows and trade columns, which
                // takes the other two corners of their rectangle.
                int col = first[1];
                first[1] = last[1];
                last[1] = col;
            }

            Cyphertext=Cyphertext+matrix_arr[first[0]][first[1]]+matrix_arr[last[0]][last[1]];
        }
        return Cyphertext;
    }
    /**
     * Reverses encrypt by moving left or up instead of right or down. The column swap undoes
     * itself.
     */
    public String decrypt(final String CypherText)
    {
        //Again make string for decrypted text
        String PlainText = new String();

        //Split the cypher text into pairs just like in encrypt
        String[] pairs = Divid2Pairs(CypherText);

        for(int i=0;i<pairs.length;i++)
        {
            int[] first;
            int[] last;

            char chF,chL;
            chF=pairs[i].charAt(0); //first element
            chL=pairs[i].charAt(1); //second element

            //This gets the dimensions of first element in the pair in the 5 by 5 array
            first = GetDiminsions(chF);
            //This gets the dimensions of second element in the pair in the 5 by 5 array
            last=GetDiminsions(chL);

            if(first[0]==last[0])
            {
                // Same row: each letter moves one column left, and column 0 wraps to 4.
                if(first[1]>0)
                    first[1]=first[1]-1;
                else
                    first[1]=4;

                if(last[1]>0)
                    last[1]=last[1]-1;
                else
                    last[1]=4;
            }
            else if(first[1]==last[1])
            {
                // Same column: each letter moves one row up, and row 0 wraps to 4.
                if(first[0]>0)
                    first[0]=first[0]-1;
                else
                    first[0]=4;

                if(last[0]>0)
                    last[0]=last[0]-1;
                else
                    last[0]=4;
            }
            else	//switch diminsions
            {
                int col = first[1];
                first[1] = last[1];
                last[1] = col;
            }
            PlainText=PlainText+matrix_arr[first[0]][first[1]]+matrix_arr[last[0]][last[1]];
        }
        return PlainText;
    }
}
