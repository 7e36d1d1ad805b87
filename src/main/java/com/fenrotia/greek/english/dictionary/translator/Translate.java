/*
 * Translates a word between the languages picked in two spinners and shows the result in a card
 * that can be copied, shared or spoken aloud. A click first looks up the input in the local
 * WordDatabase by its text and the source language code. When nothing is stored and a network is
 * available, TranslateTask fetches a translation through TranslationService off the main thread.
 * Its onPostExecute then writes the result back to the database, so the same word is found locally
 * the next time. The spinners hold display names, and languageCodes turns them into the codes used
 * by the database and the service.
 */
package com.fenrotia.greek.english.dictionary.translator;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class Translate extends AppCompatActivity {

    private Spinner fromSpinner;
    private Spinner toSpinner;
    private ImageButton copyButton;
    private ImageButton shareButton;
    private ImageButton voiceButton;
    private ImageView swapButton;
    private Button translateButton;
    public TextView resultView;
    private EditText inputView;
    private Context context;
    private TextToSpeech tts;
    private WordDatabase dictionary;
    /**
     * Marker strings handed to fetchTranslation with each request. They are assigned in onCreate
     * before any task can start.
     */
    private String startTag;
    private String endTag;
    /**
     * Maps spinner item text to a language code. A name with no entry yields null, and that null
     * is then passed on as the code.
     */
    private Map<String, String> languageCodes = new HashMap<>();
    private ArrayList<String> arrayList = new ArrayList<>(1);
    private Random random = new Random();
    /**
     * Replaced by a fresh list on every lookup.
     */
    private ArrayList<TranslationResult> results = new ArrayList<>();
    private AdView adView;
    /**
     * Kept so onDestroy can cancel a request that is still running.
     */
    private TranslateTask translateTask;

    private void initLanguageCodes() {
        languageCodes.put("English", "en");
        languageCodes.put("Greek", "el");
    }

    /**
     * Returns true only when an active network exists and is connected or connecting. With no
     * active network, getActiveNetworkInfo gives null and the result is false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baru_activity_translate);
        final CardView card = findViewById(R.id.cvHasil);
        // The result card stays hidden until a lookup shows something.
        card.setVisibility(View.INVISIBLE);
        startTag = "class=\"t0\">";
        endTag = "class=\"o1\">";
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = findViewById(R.id.ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        dictionary = new WordDatabase(this);
        dictionary.open();
        context = this;
        initLanguageCodes();
        fromSpinner = findViewById(R.id.fromSpin);
        toSpinner = findViewById(R.id.toSpin);
        inputView = findViewById(R.id.etKata);

        // The input hint follows the selected source language name.
        fromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                inputView.setHint(fromSpinner.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Both spinners share one adapter, so an index means the same language in each. Swapping
        // can then exchange positions directly.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.lang_array, R.layout.spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fromSpinner.setAdapter(adapter);
        toSpinner.setAdapter(adapter);
        // The second call wins, so the source starts at index 1 while the target keeps its default
        // of 0. With a list of two names, the two spinners therefore begin on different languages.
        fromSpinner.setSelection(0);
        fromSpinner.setSelection(1);
        resultView = findViewById(R.id.tvHasil);
        translateButton = findViewById(R.id.translate1);
        translateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Empty input only shows a toast. No lookup or request is made.
                if (TextUtils.isEmpty(inputView.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "Kata Belum diisi",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // Only the exact input text and the source code select rows. The first match's
                    // translation is shown.
                    results = dictionary.findWords(inputView.getText().toString(),
                            languageCodes.get(fromSpinner.getSelectedItem().toString()));
                    if (!results.isEmpty()) {
                        resultView.setText(results.get(0).translation);
                        card.setVisibility(View.VISIBLE);
                    } else if (isNetworkAvailable()) {
                        // not stored locally: translate online on a background thread
                        translateTask = new TranslateTask();
                        // The card is shown at once, before the task finishes, so it displays the
                        // previous text until onPostExecute replaces it.
                        translateTask.execute();
                        card.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.connection_faild,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        copyButton = findViewById(R.id.iBtnCopy);
        shareButton = findViewById(R.id.iBtnShare);
        voiceButton = findViewById(R.id.iBtnVoice);
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies whatever the result view holds, even when it is empty.
                ClipData clip = ClipData.newPlainText("text", resultView.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(view.getContext(), "Copy Text", Toast.LENGTH_SHORT).show();

            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);
                share_intent.setType("text/plain");
                share_intent.putExtra(Intent.EXTRA_TEXT, resultView.getText().toString());
                // NEW_TASK lets the chooser start in its own task.
                share_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(Intent.createChooser(share_intent, "Share Text"));
            }
        });
        // The engine initialises asynchronously, and onInit runs later. Speaking before then makes
        // speak return ERROR, which is logged.
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // Both branches call setLanguage with Locale.ENGLISH, so speech uses English
                    // whichever target is selected.
                    if (languageCodes.get(toSpinner.getSelectedItem().toString())==""){
                        int result = tts.setLanguage(Locale.ENGLISH);
                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Log.e("", "The Language is not supported!");
                        } else {
                            Log.i("", "Language Supported.");
                        }
                    }else{
                        int result = tts.setLanguage(Locale.ENGLISH);
                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Log.e("", "The Language is not supported!");
                        } else {
                            Log.i("", "Language Supported.");
                        }
                    }
                    Log.i("", "Initialization success.");
                } else {
                    Toast.makeText(context, "TTS Initialization failed!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String speakingText = resultView.getText().toString();
                Log.i("", "button clicked: " + speakingText);
                // QUEUE_FLUSH drops anything still queued, so each tap replaces earlier speech.
                int speechStatus = tts.speak(speakingText, TextToSpeech.QUEUE_FLUSH, null);
                if (speechStatus == TextToSpeech.ERROR) {
                    Log.e("", "Error in converting Text to Speech!");
                }
            }
        });
        swapButton = findViewById(R.id.swap);
        swapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The source position is saved before it is overwritten, then the two positions
                // are exchanged. The true argument animates the change.
                int from_position = fromSpinner.getSelectedItemPosition();
                fromSpinner.setSelection(toSpinner.getSelectedItemPosition(), true);
                toSpinner.setSelection(from_position, true);
            }
        });
    }

    /**
     * Background request for one translation. doInBackground fills translation and source, and
     * onPostExecute shows the result and stores it on the main thread.
     */
    private class TranslateTask extends AsyncTask<Void, Void, Void> {
        String translation;
        String source;
        @Override
        protected void onPreExecute(){
            super.onPreExecute();
        }

        protected Void doInBackground(Void... arg0) {
            TranslationService service = new TranslationService();
            // The target code is passed before the source code. The returned string is split on a
            // literal plus sign: for "abc+xyz", translation becomes "abc" and source becomes
            // "xyz". A reply without a plus sign leaves only result[0], and reading result[1]
            // throws ArrayIndexOutOfBoundsException.
            String[] result = service.fetchTranslation(inputView.getText().toString(), languageCodes.get(toSpinner.getSelectedItem().toString()),
                    languageCodes.get(fromSpinner.getSelectedItem().toString()),
                    startTag, endTag).split("\\+");
            Log.i("spliting", result[0] + " " + result[1]);
            source = result[1];
            translation = result[0];
            return null;
        }

        protected void onPostExecute(Void args) {
            String words = "";
            try {
                // If translation is null, toString throws and is caught, words stays empty, and
                // nothing is stored. A null source throws only after words has been assigned, so
                // the translation is still shown.
                words = translation.toString();
                Log.i("source", source.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            int id = random.nextInt();
            resultView.setText(words);
            // Only non-empty results are saved, with a newline appended. The from and to columns
            // take display names, while the code columns take values from languageCodes.
            if (!words.isEmpty()) {
                dictionary.insertWord(id, fromSpinner.getSelectedItem().toString(), toSpinner.getSelectedItem().toString(), inputView.getText().toString(), words + "\n", languageCodes.get(fromSpinner.getSelectedItem().toString()), languageCodes.get(toSpinner.getSelectedItem().toString()));
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.translate, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public void onDestroy() {
        // A cancelled task does not run onPostExecute, so it cannot write to the database after
        // close below.
        if (translateTask != null) {
            translateTask.cancel(true);
        }
        dictionary.close();
        // Releases the speech engine. tts is created in onCreate, so it is non-null here.
        tts.shutdown();
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        FrameLayout card = findViewById(R.id.cvHasil);
        switch (item.getItemId()) {

            // Clear empties both the input and the result and hides the card until the next
            // lookup.
            case R.id.clear:
                inputView.setText("");
                resultView.setText("");

                card.setVisibility(View.INVISIBLE);
                return true;
            default:
                // Any other item goes to the default handling.
                return super.onOptionsItemSelected(item);
        }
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
