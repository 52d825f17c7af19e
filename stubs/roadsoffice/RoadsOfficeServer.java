/*
 * Stand-in for the roads office's server, which can't be reached from here: it serves the roads in
 * jalan.tsv (field names, then a road a row) as the app's JSON files, named as the app's HTTP proxy.
 */
package roadsoffice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class RoadsOfficeServer {

    private static final String PATH = "/simanja/json-file/";

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    /** Serves on 127.0.0.1 at the port, or a free one for 0, until stopped. */
    public static HttpServer start(int port) throws IOException {
        final List<String[]> rows = new ArrayList<String[]>();
        for (String line : Files.readAllLines(Paths.get("stubs/roadsoffice/jalan.tsv"), StandardCharsets.UTF_8)) {
            rows.add(line.split("\t"));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // A list holds each road of its kind (the first field) by kode and nama_jln.
        server.createContext(PATH + "jalan-kota.php", e -> answer(e, artikel(rows, 0, "kota", 3)));
        server.createContext(PATH + "jalan-strategis.php", e -> answer(e, artikel(rows, 0, "strategis", 3)));
        // A detail holds the road with the kode asked for, with all its fields.
        server.createContext(PATH + "detail-jalan-kota.php",
                e -> answer(e, artikel(rows, 1, e.getRequestURI().getQuery().replace("kode=", ""), rows.get(0).length)));
        server.start();
        return server;
    }

    /** {"artikel":[…]} with fields 1 to fields-1 of each row whose field at column equals value. */
    private static String artikel(List<String[]> rows, int column, String value, int fields) {
        String[] names = rows.get(0);
        StringBuilder json = new StringBuilder();
        for (String[] row : rows.subList(1, rows.size())) {
            if (!row[column].equals(value)) {
                continue;
            }
            json.append(json.length() > 0 ? ",{" : "{");
            for (int i = 1; i < fields; i++) {
                json.append(i > 1 ? "," : "").append(quote(names[i])).append(':').append(quote(row[i]));
            }
            json.append('}');
        }
        return "{\"artikel\":[" + json + "]}";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
