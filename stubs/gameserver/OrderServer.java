/*
 * Stand-in for the game's order server, which is not part of the app: POST /service/pay/xiaomi
 * answers {"ret":0,"cpOrderId":"<a new id>"} for a positive whole amount and an openid, else
 * {"ret":1,"cpOrderId":""}. It listens on 127.0.0.1 at the port of the app's app_server_ip.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

public final class OrderServer {
    private static final AtomicLong LAST_ORDER = new AtomicLong(System.currentTimeMillis());

    /** Starts the server at the port of serverUrl, such as "http://127.0.0.1:18527". */
    public static HttpServer start(String serverUrl) throws IOException {
        int port = URI.create(serverUrl).getPort();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/service/pay/xiaomi", OrderServer::order);
        server.start();
        return server;
    }

    private static void order(HttpExchange exchange) throws IOException {
        String orderId = "";
        try {
            JSONObject request = new JSONObject(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (request.optString("amount").matches("[1-9][0-9]*") && !request.optString("openid").isEmpty()) {
                orderId = "cp" + LAST_ORDER.incrementAndGet();
            }
        } catch (JSONException e) {
            // not an order: refused below
        }
        byte[] body = String.format("{\"ret\":%d,\"cpOrderId\":\"%s\"}", orderId.isEmpty() ? 1 : 0, orderId)
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
