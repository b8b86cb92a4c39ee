/*
 * Stand-in for the payment server that Purchase talks to (Endpoints.pay()). It is billing: it
 * makes orders and reports them, and no order ever becomes paid.
 *   GET  packages  {"ok":true,"sandbox":false,"packages":[{"id","name","price"}, ...]}, from a data
 *                  file of lines "id<TAB>name<TAB>price"
 *   POST create    {package_id, token, device_id, name, number}: an order for a known package,
 *                  {"ok":true,"order":{order_id, package, total_payment, qr_string, status}}; a
 *                  token that it holds gets its order back
 *   POST status    {order_id, token}: that order
 * A refusal is {"ok":false,"message":...} with HTTP status 400.
 *
 * Run: java stubs/PaymentServer.java [port] [packages file]    (defaults 8082 and stubs/packages.tsv)
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PaymentServer {
    private static final Pattern FIELD = Pattern.compile(
            "\"(\\w+)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|(-?[\\d.]+))");

    private final Map<Integer, String[]> packages = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> byToken = new HashMap<>();
    private final Map<String, Map<String, Object>> byId = new HashMap<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8082,
                Path.of(args.length > 1 ? args[1] : "stubs/packages.tsv"));
        System.out.println("payment stand-in on http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Port 0 takes a free port. */
    public static HttpServer start(int port, Path packageFile) throws IOException {
        PaymentServer payment = new PaymentServer();
        for (String line : Files.readAllLines(packageFile)) {
            String[] cells = line.split("\t");
            if (cells.length == 3) payment.packages.put(Integer.parseInt(cells[0].trim()), cells);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", payment::handle);
        server.start();
        return server;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> body = fields(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        System.out.println("payment: " + path + " " + body);
        String reply;
        try {
            if (path.endsWith("/packages")) reply = "\"sandbox\":false,\"packages\":" + packageList();
            else if (path.endsWith("/create")) reply = "\"order\":" + json(create(body));
            else if (path.endsWith("/status")) reply = "\"order\":" + json(status(body));
            else throw new IllegalArgumentException("Alamat tidak dikenal.");
            send(exchange, 200, "{\"ok\":true," + reply + "}");
        } catch (IllegalArgumentException refusal) {
            send(exchange, 400, "{\"ok\":false,\"message\":" + quote(refusal.getMessage()) + "}");
        }
    }

    private String packageList() {
        StringBuilder list = new StringBuilder("[");
        for (String[] cells : packages.values()) {
            if (list.length() > 1) list.append(',');
            list.append("{\"id\":").append(cells[0].trim()).append(",\"name\":").append(quote(cells[1]))
                    .append(",\"price\":").append(cells[2].trim()).append('}');
        }
        return list.append(']').toString();
    }

    private Map<String, Object> create(Map<String, String> body) {
        for (String field : new String[]{"package_id", "token", "device_id", "name", "number"}) {
            if (body.getOrDefault(field, "").isEmpty()) throw new IllegalArgumentException("Data " + field + " belum diisi.");
        }
        Map<String, Object> held = byToken.get(body.get("token"));
        if (held != null) return held;
        String[] item = packages.get(Integer.parseInt(body.get("package_id")));
        if (item == null) throw new IllegalArgumentException("Paket tidak dikenal.");
        String id = "INV" + (1000 + byId.size());
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("order_id", id);
        order.put("package", item[1]);
        order.put("total_payment", Integer.parseInt(item[2].trim()));
        order.put("qr_string", "QRIS|PRILAVEL TV|" + id + "|IDR " + item[2].trim() + "|" + body.get("number"));
        order.put("status", "pending");
        byToken.put(body.get("token"), order);
        byId.put(id, order);
        return order;
    }

    private Map<String, Object> status(Map<String, String> body) {
        Map<String, Object> order = byId.get(body.get("order_id"));
        if (order == null) throw new IllegalArgumentException("Pesanan tidak ditemukan.");
        if (byToken.get(body.get("token")) != order) throw new IllegalArgumentException("Token pesanan tidak cocok.");
        return order;
    }

    /** The request bodies are flat JSON objects of strings and numbers. */
    private static Map<String, String> fields(String json) {
        Map<String, String> fields = new HashMap<>();
        Matcher matcher = FIELD.matcher(json);
        while (matcher.find()) {
            String text = matcher.group(2);
            fields.put(matcher.group(1), text != null ? text.replaceAll("\\\\(.)", "$1") : matcher.group(3));
        }
        return fields;
    }

    private static String json(Map<String, Object> order) {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, Object> entry : order.entrySet()) {
            if (out.length() > 1) out.append(',');
            Object value = entry.getValue();
            out.append(quote(entry.getKey())).append(':').append(value instanceof String ? quote((String) value) : value);
        }
        return out.append('}').toString();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
