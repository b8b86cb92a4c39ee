/*
 * Stand-in for the activation server, the app's licence server (ApiClient, ApiService
 * .loginAndGetPlaylist). It reads the code (username) and the password that the app posts, and
 * always refuses: it answers {"status":false,"message":...}, the message naming the code, encrypted
 * as SecurityUtil.decryptAES reads it (Base64 of a 16-byte IV and the AES/CBC/PKCS5Padding cipher
 * text, under the SHA-256 digest of the shared key). No code, key or setting makes it accept.
 *
 * Run: java stubs/ActivationServer.java [port] [key]    (defaults 8081 and prilavel-dev-key)
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ActivationServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081,
                args.length > 1 ? args[1] : "prilavel-dev-key");
        System.out.println("activation stand-in on http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Port 0 takes a free port. */
    public static HttpServer start(int port, String key) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String code = form.getOrDefault("username", "");
            System.out.println("activation: code=" + code + " password=" + form.get("password"));
            String reply = "{\"status\":false,\"message\":\"Kode " + escape(code)
                    + " tidak terdaftar atau sudah kedaluwarsa.\"}";
            byte[] body;
            try {
                body = encrypt(reply, key).getBytes(StandardCharsets.UTF_8);
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static String escape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.toString();
    }

    static String encrypt(String text, String key) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256")
                .digest(key.getBytes(StandardCharsets.UTF_8)), "AES"), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = Arrays.copyOf(iv, 16 + sealed.length);
        System.arraycopy(sealed, 0, out, 16, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }
}
