/*
 * Stand-in for the garrivo game server (Configs.ServerUrl), a game's sign-in and billing server that can't be had
 * here: a small HTTP server on this machine that answers the app's calls from their input and prints each call.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class GarrivoServer {
    private final HttpServer server;
    private final Map<String, String> accounts = new HashMap<>(); // channel uid -> account
    private final Map<String, String> passwords = new HashMap<>(); // account -> password
    private final Map<String, String> bills = new HashMap<>(); // game order -> bill number

    /** Starts listening on this machine's loopback at the port given, 0 for any free one. */
    public GarrivoServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String query = exchange.getRequestURI().getRawQuery();
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Map<String, String> params = parse(query == null ? body : query + "&" + body);
                String path = exchange.getRequestURI().getPath();
                System.out.println("GarrivoServer " + path + " " + params);
                String answer;
                try {
                    answer = answer(path, params, exchange.getRequestHeaders().getFirst("token"));
                } catch (JSONException e) {
                    answer = null;
                }
                byte[] bytes = (answer == null ? "{\"errcode\":1}" : answer).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(answer == null ? 400 : 200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
    }

    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized String answer(String path, Map<String, String> params, String token) throws JSONException {
        JSONObject data = new JSONObject();
        switch (path) {
            case "/V1/User/thirdParty": {
                String uid = params.get("uid");
                if (isEmpty(uid) || isEmpty(params.get("guid"))) {
                    return null;
                }
                boolean isNew = !accounts.containsKey(uid);
                if (isNew) {
                    String account = String.valueOf(100001 + accounts.size());
                    accounts.put(uid, account);
                    passwords.put(account, UUID.randomUUID().toString().substring(0, 8));
                }
                String account = accounts.get(uid);
                data.put("status", isNew ? 1 : 0).put("account", account).put("upwd", passwords.get(account))
                        .put("passport", UUID.randomUUID().toString()).put("uname", params.get("sdk") + "_" + uid)
                        .put("bindstatus", 0);
                break;
            }
            case "/V1/Pay/create": {
                String order = params.get("payinfo");
                if (isEmpty(order) || isEmpty(params.get("account")) || isEmpty(params.get("product_id"))) {
                    return null;
                }
                if (!bills.containsKey(order)) {
                    bills.put(order, "B" + params.get("appid") + "-" + (bills.size() + 1));
                }
                data.put("billno", bills.get(order)).put("product_id", params.get("product_id"))
                        .put("price", params.get("price"));
                break;
            }
            case "/V1/Log/action":
                if (isEmpty(params.get("event"))) {
                    return null;
                }
                data.put("event", params.get("event"));
                break;
            default:
                // Any other path is a file for the game, served to a caller with a token.
                if (isEmpty(token)) {
                    return null;
                }
                data.put("file", path).put("token", token);
        }
        return new JSONObject().put("errcode", 0).put("data", data).toString();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
