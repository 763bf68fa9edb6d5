// Stand-in for the app's config server (not served): a small HTTP server on this machine that answers
// POST <base>/api/queryConfigByKey (form field "key") with the config stored under that key in its
// data file, read at start, and with code 0 and a message for an unknown key.
package configserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

public class ConfigServer {
    private final Map<String, JsonObject> configs;
    private final HttpServer server;

    /**
     * Starts serving on 127.0.0.1; port 0 takes a free one.
     */
    public ConfigServer(int port, Path dataFile) throws IOException {
        configs = new Gson().fromJson(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8),
                new TypeToken<Map<String, JsonObject>>() { }.getType());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The base URL for the app's api.baseUrl setting.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/m/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().endsWith("/api/queryConfigByKey")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String key = null;
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String field : form.split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2 && "key".equals(URLDecoder.decode(pair[0], "UTF-8"))) {
                key = URLDecoder.decode(pair[1], "UTF-8");
            }
        }
        JsonObject reply = configs.get(key);
        if (reply == null) {
            reply = new JsonObject();
            reply.addProperty("code", 0);
            reply.addProperty("msg", "no config for key " + key);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Settings: configserver.port (default 8089) and configserver.file (default stubs/server/config.json).
     */
    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("configserver.port", 8089);
        Path dataFile = Paths.get(System.getProperty("configserver.file", "stubs/server/config.json"));
        System.out.println("config server at " + new ConfigServer(port, dataFile).baseUrl() + " serving " + dataFile);
    }
}
