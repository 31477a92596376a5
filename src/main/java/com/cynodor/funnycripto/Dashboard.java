/*
 * Home screen that lists the ciphers and opens the chosen one. onCreate fills a list of titles and
 * hands it to a CipherAdapter, with this activity as the click listener. onCipherListener maps the
 * clicked position back to a title in the same list and starts the matching activity.
 */
package com.cynodor.funnycripto;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynodor.funnycripto.Adapter.CipherAdapter;
import com.cynodor.funnycripto.Model.NewCipher;

import java.util.ArrayList;

public class Dashboard extends AppCompatActivity implements CipherAdapter.OnCipherListener {

    /**
     * Kept as a field so onCipherListener can read titles at the positions the adapter reports.
     */
    private ArrayList<NewCipher> ciphers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        RecyclerView recyclerView = findViewById(R.id.recyclerPilihanCipher);
        ciphers = new ArrayList<>();

        ciphers.add(new NewCipher("Caesar Cipher"));
        ciphers.add(new NewCipher("Rot-13 Cipher"));
        ciphers.add(new NewCipher("Vigenere Cipher"));
        ciphers.add(new NewCipher("Autokey Cipher"));
        ciphers.add(new NewCipher("Playfair Cipher"));
        ciphers.add(new NewCipher("Hill Cipher Text"));
        ciphers.add(new NewCipher("Hill Cipher"));

        CipherAdapter adapter = new CipherAdapter(ciphers, this );
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCipherListener(int position) {
        String titleCipher = ciphers.get(position).getTitle();

        // Titles are compared whole and without regard to case, so Hill Cipher and Hill Cipher
        // Text never match each other, whatever the order of the branches.
        if (titleCipher.equalsIgnoreCase("Caesar Cipher")) {
            startActivity(new Intent(Dashboard.this, CaesarCipher.class));

        } else if (titleCipher.equalsIgnoreCase("Rot-13 Cipher")) {
            startActivity(new Intent(Dashboard.this, Rot13.class));

        } else if (titleCipher.equalsIgnoreCase("Vigenere Cipher")) {
            startActivity(new Intent(Dashboard.this, VigenereCipher.class));

        } else if (titleCipher.equalsIgnoreCase("Autokey Cipher")) {
            startActivity(new Intent(Dashboard.this, AutokeyCipher.class));

        } else if (titleCipher.equalsIgnoreCase("Playfair Cipher")) {
            startActivity(new Intent(Dashboard.this, PlayfairCipher.class));

        } else if (titleCipher.equalsIgnoreCase("Hill Cipher")) {
            startActivity(new Intent(Dashboard.this, HillCipher.class));

        } else if (titleCipher.equalsIgnoreCase("Hill Cipher Text")) {
            startActivity(new Intent(Dashboard.this, HillCipherText.class));

        } else {
            // A title with no matching branch shows this toast instead of opening a screen.
            Toast.makeText(this, "Your Page Not Found", Toast.LENGTH_SHORT).show();
        }
    }
}
