package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * A stand-in for the app's page server, which can't be had here. Written from the app's callers:
 * app/network/FileService and ConfigService, app/pageedit/FetchPageAction, OnFetchedHandler and
 * SaveDelayedTask, app/library/AppConfigSupplier and the revert in app/history/HistoryDialog.
 * The pages are kept in memory while it runs.
 *
 * GET /{path}.body.json?lastModified=N answers {"lastModified": L, "changed": L > N, "body": text}, where L is
 * the time of the page's last write. The editor polls with its page's lastModified and OnFetchedHandler takes
 * the body only when changed, so a poll after its own save answers unchanged. A page never written answers
 * lastModified 0, changed false and body null: the editor keeps its text, and AppConfigSupplier reads a
 * config without content as "{}".
 * POST /{path} with the form fields text and lastModified stores the text under a new lastModified (ms,
 * strictly increasing) and answers that number as plain text, which the revert in HistoryDialog takes as
 * the page's lastUpdate. The lastModified field is not checked: no caller handles a refused save.
 * GET /{path} answers the page's text: that is the page's web address (EditPage.getFullPath) that Share sends.
 * app_config is a page like any other: POST its JSON as text to /app_config to set the app's config.
 *
 * Run: java stubs/PageServer.java [port]. The port is 8765 unless given; src/main/res/values/server.xml
 * points the app there.
 */
public final class PageServer {
    public static final int PORT = 8765;
    private static final String JSON = ".body.json";

    private record Page(String text, long lastModified) {
    }

    private final HttpServer server;
    private final Map<String, Page> pages = new HashMap<>();
    private long lastModified;

    private PageServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a page server on this machine's loopback address at the given port. */
    public static PageServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        PageServer pageServer = new PageServer(server);
        server.createContext("/", pageServer::handle);
        server.start();
        return pageServer;
    }

    public void stop() {
        server.stop(0);
    }

    // Runs on the server's one dispatcher thread, so the pages need no lock.
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String type = "text/plain; charset=utf-8";
        String answer;
        if (exchange.getRequestMethod().equals("POST")) {
            String text = fields(new String(exchange.getRequestBody().readAllBytes(), UTF_8)).getOrDefault("text", "");
            lastModified = Math.max(System.currentTimeMillis(), lastModified + 1);
            pages.put(path, new Page(text, lastModified));
            answer = String.valueOf(lastModified);
        } else if (path.endsWith(JSON)) {
            Page page = pages.get(path.substring(0, path.length() - JSON.length()));
            long since = Long.parseLong(fields(exchange.getRequestURI().getRawQuery()).getOrDefault("lastModified", "0"));
            long time = page == null ? 0 : page.lastModified;
            answer = "{\"lastModified\":" + time + ",\"changed\":" + (time > since) + ",\"body\":" + quote(page == null ? null : page.text) + "}";
            type = "application/json; charset=utf-8";
        } else {
            Page page = pages.get(path);
            answer = page == null ? "" : page.text;
        }
        byte[] bytes = answer.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(bytes);
        }
    }

    // Fields of a form body or a query string: name=value pairs joined by '&', each URL-encoded.
    private static Map<String, String> fields(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null) {
            for (String pair : encoded.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, equals), UTF_8), URLDecoder.decode(pair.substring(equals + 1), UTF_8));
                }
            }
        }
        return fields;
    }

    private static String quote(String text) {
        if (text == null) {
            return "null";
        }
        StringBuilder json = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                json.append('\\').append(c);
            } else if (c < ' ') {
                json.append(String.format("\\u%04x", (int) c));
            } else {
                json.append(c);
            }
        }
        return json.append('"').toString();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("Page server stand-in on http://localhost:" + port + "/ (Ctrl-C stops it)");
    }
}
