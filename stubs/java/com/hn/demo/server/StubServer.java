/*
 * Stand-in for the SDK's server (HN_SERVER_URL): the JSON protocol of the ad state, ad configs,
 * event reports, user data, key switches, custom events and reward codes, served on 127.0.0.1
 * from the data in stubs/server.json. It keeps every request so that a run can read it back.
 */
package com.hn.demo.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    /** Each request: method, path, query, the appId and channelId headers and the body. */
    public static final List<JSONObject> received = Collections.synchronizedList(new ArrayList<>());
    private static final Set<String> usedCodes = new HashSet<>();
    private static HttpServer server;
    private static JSONObject data;

    /** Serves on the port of HN_SERVER_URL in the example's manifest. */
    public static synchronized void start() throws IOException, JSONException {
        if (server != null) {
            return;
        }
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server.json")), StandardCharsets.UTF_8));
        Matcher url = Pattern.compile("HN_SERVER_URL\"\\s+android:value=\"([^\"]+)\"")
                .matcher(new String(Files.readAllBytes(Paths.get("example/AndroidManifest.xml")), StandardCharsets.UTF_8));
        if (!url.find()) {
            throw new IOException("no HN_SERVER_URL in example/AndroidManifest.xml");
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(url.group(1)).getPort()), 0);
        server.createContext("/", StubServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The requests received on a path, oldest first. */
    public static List<JSONObject> on(String path) {
        List<JSONObject> found = new ArrayList<>();
        synchronized (received) {
            for (JSONObject request : received) {
                if (request.optString("path").equals(path)) {
                    found.add(request);
                }
            }
        }
        return found;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        URI uri = exchange.getRequestURI();
        JSONObject answer;
        try {
            received.add(new JSONObject().put("method", exchange.getRequestMethod()).put("path", uri.getPath())
                    .put("query", uri.getQuery() == null ? "" : uri.getQuery()).put("body", body)
                    .put("appId", exchange.getRequestHeaders().getFirst("appId"))
                    .put("channelId", exchange.getRequestHeaders().getFirst("channelId")));
            answer = answer(uri.getPath(), uri.getQuery(), body.isEmpty() ? new JSONObject() : new JSONObject(body));
        } catch (JSONException e) {
            answer = reply(2, "bad request: " + e.getMessage());
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private static JSONObject answer(String path, String query, JSONObject body) throws JSONException {
        switch (path) {
            case "/":
                return ok(new JSONObject().put("adIds", data.getJSONArray("adIds"))
                        .put("splashTimeoutMs", data.getInt("splashTimeoutMs")));
            case "/ad/config": {
                String posId = query != null && query.startsWith("posId=") ? query.substring(6) : "";
                JSONArray items = data.getJSONObject("positions").optJSONArray(posId);
                return items == null ? reply(1, "no ad for " + posId) : ok(new JSONObject().put("posId", posId).put("items", items));
            }
            case "/event":
                return body.optString("event").isEmpty() ? reply(1, "no event") : ok(null);
            case "/user/data":
                return body.length() == 0 ? reply(1, "no user data") : ok(null);
            case "/key/control": {
                JSONArray keys = body.getJSONArray("keys");
                JSONObject switches = new JSONObject();
                for (int i = 0; i < keys.length(); i++) {
                    switches.put(keys.getString(i), data.getJSONObject("switches").optBoolean(keys.getString(i)));
                }
                return ok(switches);
            }
            case "/custom/events": {
                JSONObject custom = data.getJSONObject("custom");
                return reply(0, "").put("params", custom.get("params")).put("events", custom.get("events"));
            }
            case "/reward/exchange": {
                String code = body.optString("code");
                String reward = data.getJSONObject("exchangeCodes").optString(code, null);
                synchronized (usedCodes) {
                    if (reward == null || !usedCodes.add(code)) {
                        return reply(1, "invalid or used code");
                    }
                }
                return ok(new JSONObject().put("reward", reward));
            }
            default:
                return reply(404, "unknown path " + path);
        }
    }

    private static JSONObject ok(Object data) throws JSONException {
        return reply(0, "").put("data", data == null ? JSONObject.NULL : data);
    }

    private static JSONObject reply(int code, String msg) {
        return new JSONObject(Map.of("code", code, "msg", msg));
    }
}
