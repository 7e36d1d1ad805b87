// Stand-in for the online translation service, which can't be reached here: it answers the same
// kind of page from a small word list of its own. Not compiled into the app; start it with
//   java stubs/translation-server/TranslationServer.java [port]
// (port 0 takes a free one); it prints the port it listens on.
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TranslationServer {
    /** Greek words with their English words. */
    private static final String[][] WORDS = {
            {"νερό", "water"}, {"σπίτι", "house"}, {"βιβλίο", "book"}, {"ήλιος", "sun"},
            {"καλημέρα", "good morning"}, {"ευχαριστώ", "thank you"},
    };

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
            String text = query.getOrDefault("q", "");
            String page = "<html><body><div class=\"t0\">"
                    + translate(text, query.get("sl"), query.get("tl"))
                    + "</div><div class=\"o1\">" + text + "</div></body></html>";
            byte[] body = page.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("listening on " + server.getAddress().getPort());
    }

    /** The word in the other language, Greek to English or English to Greek; else the text as given. */
    static String translate(String text, String from, String to) {
        for (String[] pair : WORDS) {
            if ("el".equals(from) && "en".equals(to) && pair[0].equalsIgnoreCase(text)) {
                return pair[1];
            }
            if ("en".equals(from) && "el".equals(to) && pair[1].equalsIgnoreCase(text)) {
                return pair[0];
            }
        }
        // This stub returns an unlisted word unchanged as its translation, where the real service
        // would translate it.
        return text;
    }
}
