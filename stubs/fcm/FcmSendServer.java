/*
 * Stand-in for Firebase Cloud Messaging's HTTP send endpoint (POST /fcm/send), which can't be had
 * here: a small server on 127.0.0.1 that takes a message, prints its recipient, title and body, and
 * answers as the endpoint does. Nothing reaches a device. See README.md.
 */
package fcm;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FcmSendServer {
    private final HttpServer server;

    /** Starts at once on the given port of 127.0.0.1 (0: any free one) and prints to out. */
    public FcmSendServer(int port, PrintStream out) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/fcm/send", exchange -> {
            String key = exchange.getRequestHeaders().getFirst("Authorization");
            int status = 200;
            String answer = "{\"success\":1,\"failure\":0}";
            if (key == null || !key.startsWith("key=")) {
                status = 401;
                answer = "Unauthorized";
            } else {
                String json = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                out.println("to=" + field(json, "to") + " title=" + field(json, "title") + " body=" + field(json, "body"));
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(bytes);
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Usage: FcmSendServer PORT. Runs until it is stopped. */
    public static void main(String[] args) throws IOException {
        FcmSendServer server = new FcmSendServer(Integer.parseInt(args[0]), System.out);
        System.out.println("FCM stand-in: http://127.0.0.1:" + server.getPort() + "/fcm/send");
    }

    /** The string value of the first "name": "..." pair in the JSON text, unescaped; null if none. */
    static String field(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        if (!matcher.find()) {
            return null;
        }
        String raw = matcher.group(1);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if (c != '\\') {
                text.append(c);
                continue;
            }
            char escaped = raw.charAt(++i);
            switch (escaped) {
                case 'n': text.append('\n'); break;
                case 'r': text.append('\r'); break;
                case 't': text.append('\t'); break;
                case 'b': text.append('\b'); break;
                case 'f': text.append('\f'); break;
                case 'u':
                    text.append((char) Integer.parseInt(raw.substring(i + 1, i + 5), 16));
                    i += 4;
                    break;
                default: text.append(escaped);
            }
        }
        return text.toString();
    }
}
