// Stand-in for the app's own back end (the API server that ApiServerPost posts to): a small HTTP server on
// 127.0.0.1 that decrypts each request body with the app's AES key and IV, records it, and answers
// {"code":0,"data":...} per endpoint. The server list comes from servers.json (plain DataBean JSON, beside this
// file) and is sent in the app's encrypted format; each entry has its own loopback address (127.0.0.2, ...), on
// whose port this server also listens (accept and close), so the app's TCP ping measures real latencies. Ports
// below 1024 are never listened on (the entry on port 1 stays unreachable). Start: ApiStubServer.start(port) in a test, or
// java -cp app/target/classes com.valtavo.ultra.stub.ApiStubServer <port>.
package com.valtavo.ultra.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ApiStubServer {
    // The same key and IV as CryptoUtils.aesKey / aesIv, as the app holds them.
    private static final byte[] AES_KEY = Base64.getDecoder().decode("clGFxEIRMtRUWVbALWO8Po==");
    private static final byte[] AES_IV = Base64.getDecoder().decode("NjNja2pHUVZqMExQZEFFUg==");
    private static final String FIELD = "uJVmFAtw";
    private static final Pattern BODY = Pattern.compile("\"" + FIELD + "\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern ENTRY = Pattern.compile("\"ip\"\\s*:\\s*\"([^\"]+)\"[^}]*?\"port\"\\s*:\\s*(\\d+)");

    /** One request received: its path and its decrypted JSON ("" when the body was empty). */
    public static final class Request {
        public final String path;
        public final String json;

        Request(String path, String json) {
            this.path = path;
            this.json = json;
        }

        @Override
        public String toString() {
            return path + " " + json;
        }
    }

    /** Every request received, in order. */
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    /** When non-zero, the next answer carries this code (and empty data) instead of 0; then it resets. */
    public volatile int failCode;

    private final HttpServer http;
    private final List<ServerSocket> listeners = new ArrayList<>();
    private volatile boolean log;

    private ApiStubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1:port (0: any free port) and the listeners of the server list's entries. */
    public static ApiStubServer start(int port) throws IOException {
        ApiStubServer server = new ApiStubServer(port);
        server.listen();
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL to give the app (system property ultra.api.base). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
        for (ServerSocket socket : listeners) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void listen() throws IOException {
        Set<InetSocketAddress> entries = new LinkedHashSet<>();
        Matcher m = ENTRY.matcher(readData("servers.json"));
        while (m.find()) entries.add(new InetSocketAddress(InetAddress.getByName(m.group(1)), Integer.parseInt(m.group(2))));
        for (InetSocketAddress entry : entries) {
            if (entry.getPort() < 1024) continue;
            ServerSocket socket;
            try {
                socket = new ServerSocket(entry.getPort(), 50, entry.getAddress());
            } catch (IOException inUse) {
                continue; // already listened on (e.g. by another stand-in in this JVM)
            }
            listeners.add(socket);
            Thread t = new Thread(() -> {
                while (!socket.isClosed()) {
                    try (Socket ignored = socket.accept()) {
                        // accept and close
                    } catch (IOException closed) {
                        return;
                    }
                }
            }, "stub-listener-" + entry);
            t.setDaemon(true);
            t.start();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String data;
        int status = 200;
        try {
            Matcher m = BODY.matcher(body);
            String json = m.find() ? decrypt(m.group(1)) : "";
            requests.add(new Request(path, json));
            if (log) System.out.println(path + " " + json);
            switch (path) {
                case "/api/v1/device/register":
                    data = readData("register.json").trim();
                    break;
                case "/api/v3/server/poov":
                    data = serverListText();
                    break;
                case "/api/v2/event/report":
                case "/api/v2/admob/event":
                case "/api/v2/admob/revenue":
                case "/api/v2/app/installReferrer":
                    data = "";
                    break;
                default:
                    data = null;
                    status = 404;
            }
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            data = null;
            status = 400;
        }
        int code = failCode;
        failCode = 0;
        String answer = data == null ? "" : "{\"code\":" + code + ",\"data\":\"" + (code == 0 ? escape(data) : "") + "\"}";
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Base64(AES/CBC/PKCS5) of a request's JSON, as CryptoUtils.encryptAes makes it, back to the JSON. */
    public static String decrypt(String base64) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY, "AES"), new IvParameterSpec(AES_IV));
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    /**
     * servers.json in the app's server list format: a random 16-character IV inserted at [117,133) into the
     * Base64 (standard, unwrapped) of AES/CBC/PKCS5 with the app's key. Also what src/main/res/raw/anim holds.
     */
    public static String serverListText() {
        try {
            String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
            SecureRandom random = new SecureRandom();
            StringBuilder iv = new StringBuilder();
            for (int i = 0; i < 16; i++) iv.append(alphabet.charAt(random.nextInt(alphabet.length())));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY, "AES"),
                    new IvParameterSpec(iv.toString().getBytes(StandardCharsets.US_ASCII)));
            String text = Base64.getEncoder().encodeToString(
                    cipher.doFinal(readData("servers.json").getBytes(StandardCharsets.UTF_8)));
            return text.substring(0, 117) + iv + text.substring(117);
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readData(String name) throws IOException {
        try (InputStream in = ApiStubServer.class.getResourceAsStream(name)) {
            if (in == null) throw new IOException(name + " is not on the classpath (build the app module)");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
    }

    public static void main(String[] args) throws IOException {
        ApiStubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.log = true;
        System.out.println("API stand-in on " + server.getBaseUrl() + " (run the app with -Dultra.api.base="
                + server.getBaseUrl() + ")");
    }
}
