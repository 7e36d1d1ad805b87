/*
 * Tests of online translation: a word that is not stored is fetched, the offline case, how
 * TranslationService cuts a page, and fetches that fail or finish after the screen is gone. Each
 * test points the system property translation.url, which fetchTranslation reads on every call, at
 * a local server on a free port. The first test starts a separate server process and reads its
 * port from its first output line; the others use serve on an in-process HttpServer. Fetched
 * results come back through the main looper, so tests idle it before checking.
 */
package com.fenrotia.greek.english.dictionary.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class OnlineTranslationTest {
    @Test
    public void aWordNotStoredIsFetchedShownAndStored() throws Exception {
        // Runs the server's single source file with the current JDK's java launcher. Port 0 lets
        // the system pick a free port, and stderr is merged into the one stream read below.
        Process service = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/translation-server/TranslationServer.java", "0").redirectErrorStream(true).start();
        try {
            // readLine blocks until the server has started. Stripping the prefix leaves the port,
            // so "listening on 41234" gives "41234".
            String port = new BufferedReader(new InputStreamReader(service.getInputStream())).readLine()
                    .replace("listening on ", "");
            System.setProperty("translation.url", "http://127.0.0.1:" + port + "/m");
            Translate translate = Screens.fromMenu(R.id.btnTranslate, Translate.class);

            Screens.translate(translate, "νερό");
            assertEquals(View.VISIBLE, translate.findViewById(R.id.cvHasil).getVisibility());
            // Polls for up to 20 seconds (20_000_000_000 ns). Each round sleeps 20 ms and idles
            // the main looper, so a result posted back from the fetch gets applied.
            for (long deadline = System.nanoTime() + 20_000_000_000L; translate.resultView.length() == 0; ) {
                assertTrue("no translation came", System.nanoTime() < deadline);
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("water", translate.resultView.getText().toString());

            // With the server stopped, the second lookup can only come from what the first one
            // stored. It is checked without idling, and the stored path shows "water\n" with a
            // trailing newline, unlike the fetched "water".
            service.destroy();
            service.waitFor();
            translate.resultView.setText("");
            Screens.translate(translate, "νερό");
            assertEquals("water\n", translate.resultView.getText().toString());
        } finally {
            // This runs again in finally so a failed assertion can't leave the server process
            // running; destroying a process that has already ended does nothing.
            service.destroy();
        }
    }

    @Test
    public void withoutNetworkAWordNotStoredGivesTheConnectionToast() throws Exception {
        Translate translate = Screens.fromMenu(R.id.btnTranslate, Translate.class);
        // With no active network, the screen takes the device as offline.
        shadowOf(translate.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        Screens.translate(translate, "νερό");
        shadowOf(Looper.getMainLooper()).idle();

        // Offline, a word that is not stored gives only the toast, and the result card stays
        // hidden and empty.
        assertEquals(translate.getString(R.string.connection_faild), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, translate.findViewById(R.id.cvHasil).getVisibility());
        assertEquals("", translate.resultView.getText().toString());
    }

    @Test
    public void fetchTranslationCutsTheTranslationAndTheSourceFromThePage() throws Exception {
        HttpServer pages = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // cut() starts after each tag and stops at the next '<'. "/both" yields "water" and
        // "nero"; "/no-source" has no o1 tag, so the source falls back to the text sent.
        serve(pages, "/both", "<p class=\"t0\">water</p><p class=\"o1\">nero</p>");
        serve(pages, "/no-source", "<p class=\"t0\">water</p>");
        pages.start();
        try {
            String base = "http://127.0.0.1:" + pages.getAddress().getPort();
            TranslationService service = new TranslationService();
            System.setProperty("translation.url", base + "/both");
            // indexOf finds the t0 tag, skips its length and reads up to "</p>", which gives
            // "water". It is joined by '+' to "nero".
            assertEquals("water+nero", service.fetchTranslation("νερό", "en", "el", "class=\"t0\">", "class=\"o1\">"));
            System.setProperty("translation.url", base + "/no-source");
            assertEquals("water+νερό", service.fetchTranslation("νερό", "en", "el", "class=\"t0\">", "class=\"o1\">"));
        } finally {
            pages.stop(0);
        }
    }

    @Test
    public void aFetchThatFailsOrOutlivesTheScreenStoresNothing() throws Exception {
        HttpServer pages = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        serve(pages, "/m", "<p class=\"t0\">water</p><p class=\"o1\">nero</p>");
        pages.start();
        try {
            String base = "http://127.0.0.1:" + pages.getAddress().getPort();
            // Runs AsyncTask background work on the calling thread, so a fetch finishes inside the
            // click and only its result waits on the main looper.
            ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
            ActivityController<Translate> screen = Robolectric.buildActivity(Translate.class).setup();

            // No context serves "/none", so HttpServer answers 404 and openStream throws.
            // fetchTranslation logs the error and cuts an empty page, giving "+νερό". The next
            // lookup still fetches "water", which shows the failure stored nothing.
            System.setProperty("translation.url", base + "/none");
            Screens.translate(screen.get(), "νερό");
            shadowOf(Looper.getMainLooper()).idle();
            System.setProperty("translation.url", base + "/m");
            Screens.translate(screen.get(), "νερό");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("water", screen.get().resultView.getText().toString());

            screen.get().resultView.setText("");
            // The φως fetch runs during the click, but its result is only delivered after destroy,
            // and the view stays empty.
            Screens.translate(screen.get(), "φως");
            screen.destroy();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("", screen.get().resultView.getText().toString());
        } finally {
            pages.stop(0);
        }
    }

    /**
     * Answers every request under path with page. The Content-Length is the UTF-8 byte count,
     * which can exceed the character count for non-ASCII text.
     */
    private static void serve(HttpServer server, String path, String page) {
        server.createContext(path, exchange -> {
            byte[] body = page.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }
}
