/*
 * Shows the Beaufort cipher layout and adds no behaviour of its own.
 */
package com.cynodor.funnycripto;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BeaufortCipher extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beaufort_cipher);
    }
}
