package com.fenrotia.greek.english.dictionary.translator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts screens the way Android does: the launcher's activity, then each intent a screen starts. */
final class Screens {
    private Screens() {
    }

    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // This is the manifest's MAIN/LAUNCHER intent. It is null when there is none, and the next
        // line then fails.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the screen through create, start and resume and makes it visible, so its
        // views can be clicked.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches the main menu, taps one of its buttons and brings up the screen it opens. */
    static <T extends Activity> T fromMenu(int button, Class<T> type) throws ClassNotFoundException {
        Activity menu = launch();
        menu.findViewById(button).performClick();
        return follow(menu, type);
    }

    /** The screen that `from` started last, brought up from its intent. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails unless the last started screen has the expected type. getNextStartedActivity also
        // removes that intent, so each intent is followed once.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Types the word on the Translate screen and taps Translate. */
    static void translate(Translate translate, String word) {
        ((TextView) translate.findViewById(R.id.etKata)).setText(word);
        translate.findViewById(R.id.translate1).performClick();
    }
}
