/*
 * Stand-in for the update server at https://updates.example (Updater). When it starts it makes a
 * key and a self-signed certificate for updates.example with the JDK's keytool, in a PKCS#12 store
 * (password changeit) that a run also trusts, and it serves over HTTPS:
 *   /review/update.json  the descriptor that it builds from the APK it is given: enabled, the
 *                        version_code and version_name it is told, notes, apk_url on this host
 *                        and the sha256 of the file as it was at start
 *   /review/update.apk   that file, as it is at each request
 *
 * Run (as root, for port 443), with updates.example mapped to this machine in the app's JVM:
 *   java stubs/UpdateServer.java <apk> <version code> <version name> [enabled]
 * The store is written beside the APK as updates.example.p12; the app's JVM takes
 * -Djavax.net.ssl.trustStore=<that file> -Djavax.net.ssl.trustStorePassword=changeit.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.HexFormat;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class UpdateServer {
    public static final String PASSWORD = "changeit";

    public static void main(String[] args) throws Exception {
        Path apk = Path.of(args[0]);
        Path store = apk.toAbsolutePath().resolveSibling("updates.example.p12");
        start(443, apk, Long.parseLong(args[1]), args[2], args.length < 4 || Boolean.parseBoolean(args[3]), store);
        System.out.println("update stand-in on https://updates.example/review/update.json; trust store " + store);
    }

    public static HttpsServer start(int port, Path apk, long versionCode, String versionName, boolean enabled,
                                    Path store) throws Exception {
        Files.deleteIfExists(store);
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", store.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD,
                "-alias", "updates", "-keyalg", "RSA", "-keysize", "2048", "-validity", "7",
                "-dname", "CN=updates.example", "-ext", "SAN=dns:updates.example").inheritIO().start();
        if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store.toFile())) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(managers.getKeyManagers(), null, null);

        String descriptor = "{\"enabled\":" + enabled + ",\"version_code\":" + versionCode
                + ",\"version_name\":\"" + versionName + "\",\"notes\":\"Versi " + versionName
                + " dari server pembaruan.\",\"apk_url\":\"https://updates.example/review/update.apk\""
                + ",\"sha256\":\"" + HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256")
                .digest(Files.readAllBytes(apk))) + "\"}";
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/review/update.json", exchange ->
                send(exchange, "application/json", descriptor.getBytes(StandardCharsets.UTF_8)));
        server.createContext("/review/update.apk", exchange ->
                send(exchange, "application/vnd.android.package-archive", Files.readAllBytes(apk)));
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        System.out.println("update: " + exchange.getRequestURI());
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
