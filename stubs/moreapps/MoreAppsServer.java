// Stands in for the developer's more-apps web service (Displayrecord.php) that MoreAppDownloadService
// posts to: a local HTTP server answering that path with the three app arrays read from
// stubs/moreapps/apps.tsv; any other path is a 404.
package moreapps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class MoreAppsServer {

    public static final String PATH = "/sdk/SDK-2/Web-services/Displayrecord.php";
    public static final String DATA_FILE = "stubs/moreapps/apps.tsv";
    static final String[] ARRAYS = {"Cross_platform_data", "All_hotlink", "Accountwise_App"};

    public HttpServer server;

    public MoreAppsServer start() throws IOException {
        return start(0);
    }

    public MoreAppsServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The service's URL, as the app itself asks it. */
    public String url() {
        return url("com.seatechapp.mobilenumberlocation");
    }

    public String url(String packageName) {
        return baseUrl() + PATH + "?PackageName=" + packageName + "&&DAId=3";
    }

    void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        byte[] body;
        int status;
        if (PATH.equals(exchange.getRequestURI().getPath())) {
            status = 200;
            body = answer(queryParam(exchange.getRequestURI().getRawQuery(), "PackageName")).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        } else {
            status = 404;
            body = "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String queryParam(String rawQuery, String name) {
        if (rawQuery == null) return null;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** Builds {"Cross_platform_data":[...],"All_hotlink":[...],"Accountwise_App":[...]}, leaving out excludedPackage. */
    String answer(String excludedPackage) throws IOException {
        List<String> lines = Files.readAllLines(Paths.get(DATA_FILE), StandardCharsets.UTF_8);
        String[] header = lines.get(0).split("\t", -1);
        StringBuilder json = new StringBuilder("{");
        for (int a = 0; a < ARRAYS.length; a++) {
            json.append(a == 0 ? "" : ",").append(quote(ARRAYS[a])).append(":[");
            boolean first = true;
            for (String line : lines.subList(1, lines.size())) {
                if (line.isEmpty()) continue;
                String[] cols = line.split("\t", -1);
                if (!cols[0].equals(ARRAYS[a])) continue;
                StringBuilder record = new StringBuilder("{");
                boolean excluded = false;
                for (int c = 1; c < header.length; c++) {
                    String value = cols[c];
                    if (header[c].equals("PackageName") && value.equals(excludedPackage)) excluded = true;
                    // Image paths in the data point at this server.
                    if (value.startsWith("/")) value = baseUrl() + value;
                    record.append(c == 1 ? "" : ",").append(quote(header[c])).append(':').append(quote(value));
                }
                if (excluded) continue;
                json.append(first ? "" : ",").append(record).append('}');
                first = false;
            }
            json.append(']');
        }
        return json.append('}').toString();
    }

    static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') sb.append('\\').append(ch);
            else if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
            else sb.append(ch);
        }
        return sb.append('"').toString();
    }
}
