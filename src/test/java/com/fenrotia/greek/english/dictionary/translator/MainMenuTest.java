/*
 * Robolectric tests of the main menu as the launcher opens it. Each test starts fresh screens
 * through Screens, which launches the manifest's launcher activity or follows the intent a button
 * click started. The back-key test also idles the main looper after each dialog click, so the
 * click's effect is settled before anything is checked.
 */
package com.fenrotia.greek.english.dictionary.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Test
    public void menuOpensFromTheLauncherWithItsButtonsAndNoNativeAd() throws Exception {
        Activity menu = Screens.launch();

        // The launcher intent must resolve to utamaMenu, so changing the manifest's launcher
        // activity fails here first.
        assertTrue(menu instanceof utamaMenu);
        assertEquals("Translate", ((Button) menu.findViewById(R.id.btnTranslate)).getText().toString());
        assertEquals("Add word", ((Button) menu.findViewById(R.id.btnAdd)).getText().toString());
        // This checks for INVISIBLE, not GONE, so a layout that drops the ad slot's space would
        // fail this assertion.
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.ad_native).getVisibility());
    }

    @Test
    public void translateButtonOpensTheTranslateScreenGreekToEnglish() throws Exception {
        Translate translate = Screens.fromMenu(R.id.btnTranslate, Translate.class);

        Spinner from = translate.findViewById(R.id.fromSpin);
        Spinner to = translate.findViewById(R.id.toSpin);
        for (Spinner spinner : new Spinner[] {from, to}) {
            // Both spinners hold the same two entries in this order (English at 0, Greek at 1), so
            // the defaults checked below mean from is position 1 and to is position 0.
            assertEquals(2, spinner.getCount());
            assertEquals("English", spinner.getItemAtPosition(0).toString());
            assertEquals("Greek", spinner.getItemAtPosition(1).toString());
        }
        assertEquals("Greek", from.getSelectedItem().toString());
        assertEquals("English", to.getSelectedItem().toString());
        // The result card is hidden until a word is translated.
        assertEquals(View.INVISIBLE, translate.findViewById(R.id.cvHasil).getVisibility());
    }

    @Test
    public void addButtonOpensTheAddWordScreen() throws Exception {
        TambahKata addWord = Screens.fromMenu(R.id.btnAdd, TambahKata.class);

        assertFalse(addWord.isFinishing());
        // isShown is true only when the button and every ancestor are visible and attached, so it
        // also catches a hidden form.
        assertTrue(addWord.findViewById(R.id.btnSimpan).isShown());
    }

    @Test
    public void backAsksBeforeQuittingAndOnlyYesCloses() throws Exception {
        Activity menu = Screens.launch();

        AlertDialog dialog = pressBack(menu);
        assertEquals(menu.getString(R.string.quit), shadowOf(dialog).getTitle().toString());
        assertEquals(menu.getString(R.string.really_quit), shadowOf(dialog).getMessage().toString());
        // The click's work is posted to the main looper, and idling runs it so the dialog's
        // dismissal is settled before the asserts.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());

        // A second back press shows a new dialog, and its Yes button finishes the menu.
        pressBack(menu).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }

    /**
     * Sends a full back press, down then up as a real key delivers it, and returns the latest
     * AlertDialog, failing if it is not showing.
     */
    private static AlertDialog pressBack(Activity menu) {
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
