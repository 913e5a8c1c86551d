/*
 * Stand-in for the owner portal, which can't be had here: a small HTTP server on loopback that
 * answers POST /api/partner/list by paging the partners of a data file (one name a line) with the
 * form fields limit and page, as {"code":200,"status":true,"data":{"data":[{"name":...},...]}}.
 * JDK only: java stubs/OwnerPortal.java PORT [DATA_FILE] (the data file defaults to
 * stubs/partners.txt).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class OwnerPortal {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path dataFile = Path.of(args.length > 1 ? args[1] : "stubs/partners.txt");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/partner/list", exchange -> {
            try (exchange) {
                Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                int limit = Integer.parseInt(form.getOrDefault("limit", "10"));
                int page = Integer.parseInt(form.getOrDefault("page", "1"));
                List<String> names = Files.readAllLines(dataFile, StandardCharsets.UTF_8).stream()
                        .filter(line -> !line.isBlank())
                        .skip((long) (page - 1) * limit)
                        .limit(limit)
                        .collect(Collectors.toList());
                String partners = names.stream()
                        .map(name -> "{\"name\":\"" + name.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}")
                        .collect(Collectors.joining(","));
                answer(exchange, "{\"code\":200,\"status\":true,\"data\":{\"data\":[" + partners + "]}}");
            }
        });
        server.start();
        System.out.println("owner portal stand-in on loopback port " + port);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
