/*
 * Screen where the user types a Greek word and its English meaning and saves the pair as one row
 * in the local WordDatabase, with a banner ad shown beside it. The database connection is opened
 * in onCreate, before the save button can be pressed, and closed in onDestroy. The ad view is
 * paused, resumed and destroyed in step with the activity lifecycle.
 */
package com.fenrotia.greek.english.dictionary.translator;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Random;

public class TambahKata extends AppCompatActivity {

    private AdView adView;
    private EditText greekInput;
    private EditText englishInput;
    private Button saveButton;
    private WordDatabase dictionary;
    /**
     * Source of row ids. nextInt can return any int, negatives included, and nothing checks an id
     * against rows already stored.
     */
    private Random random = new Random();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tambah_kata);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = findViewById(R.id.adTambah);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        dictionary = new WordDatabase(this);
        dictionary.open();
        greekInput = findViewById(R.id.tvIndo);
        englishInput = findViewById(R.id.tvJawa);
        saveButton = findViewById(R.id.btnSimpan);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // An id is drawn on every click, even when validation then rejects the input.
                int id = random.nextInt();
                // The Greek field is checked first, so with both fields empty only its toast
                // appears. Nothing is saved until both fields have text.
                if (TextUtils.isEmpty(greekInput.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "Kata Belum diisi", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(englishInput.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "Word Not filled", Toast.LENGTH_SHORT).show();
                } else {
                    // The names and codes are fixed, source el and target en. Translate finds this
                    // row when its source spinner maps to el and its input equals the Greek text.
                    // The fields are not cleared, so tapping again stores a duplicate row under a
                    // new id.
                    dictionary.insertWord(id, "Greek", "English", greekInput.getText().toString(), englishInput.getText().toString(), "el", "en");
                    Toast.makeText(getApplicationContext(), "Save Successfully", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The connection lives in a static field of WordDatabase, so closing it here closes it for
        // every instance.
        dictionary.close();
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int code, KeyEvent event) {
        if (code == KeyEvent.KEYCODE_BACK) {
            // CLEAR_TOP with CLEAR_TASK starts the menu in a fresh task, and finish removes this
            // screen. The key event is still passed on to the superclass.
            Intent i = new Intent(this, utamaMenu.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
        return super.onKeyDown(code, event);
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
