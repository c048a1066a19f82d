// Stand-in for a player's own web server on port 80 of its address: it serves the system-log
// archives the device creates (/logs/*.tgz) and album art (/art/<key>.png, drawn on request).
package com.valnovia.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPOutputStream;

final class StubHttpServer {

    private static final int PORT = 80;
    private static final Map<String, HttpServer> SERVERS = new ConcurrentHashMap<>();

    private StubHttpServer() {
    }

    /** Files a device serves live here, so a server bound by an earlier test sandbox serves them too. */
    static Path root(String address) {
        return Paths.get(System.getProperty("java.io.tmpdir"), "stub-devices", address);
    }

    /** Binds address:80 on first use. */
    static void ensure(String address) {
        SERVERS.computeIfAbsent(address, a -> {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(a, PORT), 0);
                server.createContext("/", exchange -> serve(a, exchange));
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread thread = new Thread(r, "stub-http-" + a);
                    thread.setDaemon(true);
                    return thread;
                }));
                server.start();
                return server;
            } catch (BindException e) {
                return null; // already bound in this process by an earlier sandbox; it serves the same files
            } catch (IOException e) {
                throw new IllegalStateException("cannot serve on " + a + ":" + PORT, e);
            }
        });
    }

    /** Writes the log archive and returns its path on the device's server. */
    static String publishLogs(String address, String uuid, String text) throws IOException {
        ensure(address);
        String name = "/logs/" + uuid + "-" + System.currentTimeMillis() + ".tgz";
        Path file = root(address).resolve(name.substring(1));
        Files.createDirectories(file.getParent());
        Files.write(file, tgz("system.log", text.getBytes(StandardCharsets.UTF_8)));
        return name;
    }

    private static void serve(String address, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String type = "application/octet-stream";
        if (path.startsWith("/art/") && path.endsWith(".png")) {
            body = png(path.hashCode());
            type = "image/png";
        } else if (!path.contains("..")) {
            Path file = root(address).resolve(path.substring(1));
            if (Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                type = path.endsWith(".tgz") ? "application/gzip" : type;
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A gzip-compressed tar archive holding one file. */
    static byte[] tgz(String name, byte[] content) throws IOException {
        ByteArrayOutputStream tar = new ByteArrayOutputStream();
        byte[] header = new byte[512];
        put(header, 0, name);
        put(header, 100, "0000644");
        put(header, 108, "0000000");
        put(header, 116, "0000000");
        put(header, 124, String.format("%011o", content.length));
        put(header, 136, String.format("%011o", System.currentTimeMillis() / 1000));
        header[156] = '0';
        put(header, 257, "ustar");
        put(header, 263, "00");
        for (int i = 148; i < 156; i++) {
            header[i] = ' ';
        }
        int sum = 0;
        for (byte b : header) {
            sum += b & 0xff;
        }
        put(header, 148, String.format("%06o", sum));
        header[155] = ' ';
        tar.write(header);
        tar.write(content);
        tar.write(new byte[(512 - content.length % 512) % 512 + 1024]);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(tar.toByteArray());
        }
        return out.toByteArray();
    }

    private static void put(byte[] header, int offset, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(bytes, 0, header, offset, bytes.length);
    }

    /** A 64x64 PNG in one colour chosen by seed, with a lighter diagonal band. */
    static byte[] png(int seed) throws IOException {
        int size = 64;
        int r = 64 + (seed & 0x7f);
        int g = 64 + ((seed >> 8) & 0x7f);
        int b = 64 + ((seed >> 16) & 0x7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                int light = Math.abs(x - y) < 8 ? 60 : 0;
                raw.write(Math.min(255, r + light));
                raw.write(Math.min(255, g + light));
                raw.write(Math.min(255, b + light));
            }
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(data, new Deflater(9))) {
            deflate.write(raw.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", ihdr);
        chunk(png, "IDAT", data.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        png.write(new byte[] {(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        png.write(typeBytes);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        long value = crc.getValue();
        png.write(new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value});
    }
}
