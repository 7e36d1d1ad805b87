package com.fenrotia.greek.english.dictionary.translator;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, its host: launches the manifest's MAIN/LAUNCHER activity as
 * a launcher would and prints what the screen shows. Run by the README's start command, not by
 * the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        Activity screen = Screens.launch();
        System.out.println(screen.getTitle() + " (" + screen.getLocalClassName() + ")");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped along with all its children, so hidden text is
        // never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button and EditText extend TextView, so their text prints here too, and each is treated
        // as a leaf.
        if (view instanceof TextView) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
