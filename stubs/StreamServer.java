/*
 * Stand-in for a stream origin (PlayerActivity). It serves a WAV tone that it writes, one second
 * of 440 Hz in 16-bit mono PCM, at every path, and records each request's headers: it prints them
 * and keeps them in requests().
 *
 * Run: java stubs/StreamServer.java [port]    (default 8084)
 */
package stubs;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StreamServer {
    private static final int RATE = 8000;
    private final List<Headers> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        StreamServer stream = start(args.length > 0 ? Integer.parseInt(args[0]) : 8084);
        System.out.println("stream stand-in on http://localhost:" + stream.port() + "/tone.wav");
    }

    /** Port 0 takes a free port. */
    public static StreamServer start(int port) throws IOException {
        StreamServer stream = new StreamServer();
        byte[] tone = tone();
        stream.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        stream.server.createContext("/", exchange -> {
            stream.requests.add(exchange.getRequestHeaders());
            System.out.println("stream: " + exchange.getRequestURI() + " " + exchange.getRequestHeaders().entrySet());
            exchange.getResponseHeaders().set("Content-Type", "audio/wav");
            exchange.sendResponseHeaders(200, tone.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(tone);
            }
        });
        stream.server.start();
        return stream;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public List<Headers> requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }

    private static byte[] tone() {
        ByteBuffer wav = ByteBuffer.allocate(44 + RATE * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + RATE * 2).put("WAVE".getBytes());
        wav.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes()).putInt(RATE * 2);
        for (int i = 0; i < RATE; i++) wav.putShort((short) (Math.sin(2 * Math.PI * 440 * i / RATE) * 8000));
        return wav.array();
    }
}
