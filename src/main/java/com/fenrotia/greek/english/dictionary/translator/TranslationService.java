package com.fenrotia.greek.english.dictionary.translator;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

public class TranslationService {
    /** The online translation service's page; the system property translation.url points elsewhere. */
    private static final String SERVICE_URL = "https://translate.google.com/m";

    /**
     * Gets the service's page for the text and returns "translation+source": what follows
     * startTag and what follows endTag, each up to the next '<'. Where the page has no source
     * part, or an empty one, the source is the text as sent.
     */
    public String fetchTranslation(String text, String toCode, String fromCode, String startTag,
                                   String endTag) {
        String page = "";
        try {
            // The property is read on every call, so a change takes effect at the next fetch. Only
            // the text is URL-encoded; the language codes go in as given.
            URL url = new URL(System.getProperty("translation.url", SERVICE_URL) + "?sl=" + fromCode
                    + "&tl=" + toCode + "&q=" + URLEncoder.encode(text, "UTF-8"));
            try (InputStream in = url.openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                page = out.toString("UTF-8");
            }
        } catch (IOException e) {
            // A failed fetch leaves the page empty, so the result is "+" followed by the text,
            // e.g. "+νερό".
            Log.e("TranslationService", "fetch failed", e);
        }
        return cut(page, startTag, "") + "+" + cut(page, endTag, text);
    }

    /**
     * From <p class="t0">water</p>, the tag class="t0"> gives "water". Only the first occurrence
     * of the tag counts.
     */
    private static String cut(String page, String tag, String missing) {
        int start = page.indexOf(tag);
        if (start < 0) {
            return missing;
        }
        start += tag.length();
        int end = page.indexOf('<', start);
        String part = end < 0 ? page.substring(start) : page.substring(start, end);
        return part.isEmpty() ? missing : part;
    }
}
