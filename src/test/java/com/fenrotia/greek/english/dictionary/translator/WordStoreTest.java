/*
 * Tests of the local word store through the screens: saving on TambahKata, looking words up on
 * Translate, and the result's copy, share, speak and clear actions. save fills TambahKata's two
 * fields and taps its save button. findGreek opens its own WordDatabase on the application
 * context, so checks read what was actually stored rather than what a screen shows.
 */
package com.fenrotia.greek.english.dictionary.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordStoreTest {
    @Test
    public void savingAWordStoresThePair() throws Exception {
        TambahKata addWord = Screens.fromMenu(R.id.btnAdd, TambahKata.class);
        save(addWord, "νερό", "water");

        assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());
        List<TranslationResult> found = findGreek("νερό");
        // A size of 1 pins that one click stores exactly one row for the word.
        assertEquals(1, found.size());
        assertEquals("water", found.get(0).translation);
    }

    @Test
    public void savingWithAnEmptyFieldStoresNothing() throws Exception {
        TambahKata addWord = Screens.fromMenu(R.id.btnAdd, TambahKata.class);
        // Each empty field has its own toast: an empty Greek field gives "Kata Belum diisi" and an
        // empty English field gives "Word Not filled".
        save(addWord, "", "water");
        assertEquals("Kata Belum diisi", ShadowToast.getTextOfLatestToast());
        save(addWord, "νερό", "");
        assertEquals("Word Not filled", ShadowToast.getTextOfLatestToast());

        // After both refused saves, no Greek row exists for the word.
        assertTrue(findGreek("νερό").isEmpty());
    }

    @Test
    public void aWordAddedOnTheAddWordScreenIsTranslatedFromTheStore() throws Exception {
        // The same menu starts both screens. follow consumes the next started intent, so the
        // second follow gets the Translate intent once the TambahKata one has been taken.
        Activity menu = Screens.launch();
        menu.findViewById(R.id.btnAdd).performClick();
        save(Screens.follow(menu, TambahKata.class), "σπίτι", "house");
        menu.findViewById(R.id.btnTranslate).performClick();
        Translate translate = Screens.follow(menu, Translate.class);

        // Empty input on Translate gives the same toast as on the add screen, and the card stays
        // hidden.
        Screens.translate(translate, "");
        assertEquals("Kata Belum diisi", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, translate.findViewById(R.id.cvHasil).getVisibility());

        Screens.translate(translate, "σπίτι");
        // The stored word is shown straight after the click with no idling, so no fetch is
        // involved.
        assertEquals("house", translate.resultView.getText().toString());
        assertEquals(View.VISIBLE, translate.findViewById(R.id.cvHasil).getVisibility());
    }

    @Test
    public void swapExchangesTheLanguagesAndTheHintFollows() throws Exception {
        Translate translate = Screens.fromMenu(R.id.btnTranslate, Translate.class);
        // Spinner selection callbacks arrive through the main looper, so idling lets the hint be
        // set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = translate.findViewById(R.id.etKata);
        // The hint names the from language, and after a swap it follows the new one.
        assertEquals("Greek", input.getHint().toString());

        translate.findViewById(R.id.swap).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("English", ((Spinner) translate.findViewById(R.id.fromSpin)).getSelectedItem().toString());
        assertEquals("Greek", ((Spinner) translate.findViewById(R.id.toSpin)).getSelectedItem().toString());
        assertEquals("English", input.getHint().toString());
    }

    @Test
    public void theResultCanBeCopiedSharedSpokenAndCleared() throws Exception {
        Translate translate = Screens.fromMenu(R.id.btnTranslate, Translate.class);
        // Stores the pair directly, with the leading 1, the two language names, the two words and
        // their codes "el" and "en", so the lookup below finds it without a fetch.
        new WordDatabase(translate).insertWord(1, "Greek", "English", "βιβλίο", "book", "el", "en");
        Screens.translate(translate, "βιβλίο");

        translate.findViewById(R.id.iBtnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) translate.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("book", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        translate.findViewById(R.id.iBtnShare).performClick();
        // Share wraps a plain-text ACTION_SEND intent in a chooser, and the inner intent is read
        // back from EXTRA_INTENT.
        Intent chooser = shadowOf(translate).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("book", share.getStringExtra(Intent.EXTRA_TEXT));

        translate.findViewById(R.id.iBtnVoice).performClick();
        // The voice button speaks the result text through the most recently created TextToSpeech.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("book", shadowOf(tts).getLastSpokenText());

        // Clear resets all three: the input, the result text and the card's visibility.
        assertTrue(shadowOf(translate).clickMenuItem(R.id.clear));
        assertEquals("", ((EditText) translate.findViewById(R.id.etKata)).getText().toString());
        assertEquals("", translate.resultView.getText().toString());
        assertEquals(View.INVISIBLE, translate.findViewById(R.id.cvHasil).getVisibility());
    }

    @Test
    public void backOnTheAddWordScreenReturnsToTheMenu() throws Exception {
        TambahKata addWord = Screens.fromMenu(R.id.btnAdd, TambahKata.class);
        // Only ACTION_DOWN is sent, and that alone starts utamaMenu and finishes the add screen.
        addWord.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        Intent intent = shadowOf(addWord).getNextStartedActivity();
        assertEquals(utamaMenu.class.getName(), intent.getComponent().getClassName());
        assertTrue(addWord.isFinishing());
    }

    /**
     * The Greek word goes into tvIndo and the English word into tvJawa before the save button is
     * tapped.
     */
    private static void save(TambahKata addWord, String greek, String english) {
        ((TextView) addWord.findViewById(R.id.tvIndo)).setText(greek);
        ((TextView) addWord.findViewById(R.id.tvJawa)).setText(english);
        addWord.findViewById(R.id.btnSimpan).performClick();
    }

    /**
     * Reads from a separate WordDatabase on the application context, so the rows are the ones the
     * screens wrote; "el" selects the Greek side.
     */
    private static List<TranslationResult> findGreek(String word) {
        WordDatabase store = new WordDatabase(RuntimeEnvironment.getApplication());
        store.open();
        return store.findWords(word, "el");
    }
}
