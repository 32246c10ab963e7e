package homeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the shop guide's home server (a server that can't be had here, not rebuilt): a small
 * HTTP server on this machine that answers the app's calls from its data, as in home-data.json
 * beside this file. Each answer is {"Code":"000","Result":"<the record as a JSON string>"}; an
 * unknown guider or live, or a live already ended, gets Code "001".
 */
public class HomeServer {
    private final JSONObject data;
    private final HttpServer server;

    public HomeServer(JSONObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String id = query == null ? "" : query.substring(query.indexOf('=') + 1);
        JSONObject answer = new JSONObject();
        try {
            JSONObject guider = data.getJSONObject("guiders").optJSONObject(id);
            JSONObject record = null;
            switch (exchange.getRequestURI().getPath()) {
                case "/GetGuiderHome":
                    record = guider == null ? null : guider.getJSONObject("home");
                    break;
                case "/GetGuiderDetailInfo":
                    record = guider == null ? null : guider.getJSONObject("details");
                    break;
                case "/EndLive":
                    JSONObject live = data.getJSONObject("lives").optJSONObject(id);
                    if (live != null && !live.optBoolean("ended")) {
                        record = live.put("ended", true);
                    }
                    break;
            }
            if (record == null) {
                answer.put("Code", "001").put("Message", "not found: " + exchange.getRequestURI());
            } else {
                answer.put("Code", "000").put("Result", record.toString());
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
