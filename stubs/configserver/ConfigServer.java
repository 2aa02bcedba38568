package configserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Replacement for the app's config server, which can't be had here: answers POST
 * {@code api/queryConfigByKey} with form field {@code key} from a JSON data file whose top-level
 * names are the keys, each holding {@code {code, closeAd, vacation, obj:{...}}}. An unknown key is
 * answered with code 404. Listens on this machine only.
 *
 * <p>Usage: {@code ConfigServer <data.json> <port>}; port 0 picks a free one.
 */
public final class ConfigServer {
    public static final String PATH = "/api/queryConfigByKey";
    private final HttpServer server;

    public ConfigServer(JsonObject data, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, exchange -> answer(exchange, data));
        server.start();
    }

    public static ConfigServer start(String dataFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            return new ConfigServer(new Gson().fromJson(reader, JsonObject.class), port);
        }
    }

    /** The default domain to give the app, with the trailing slash. */
    public String domain() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, JsonObject data) throws IOException {
        String key = null;
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (String field : body.split("&")) {
                String[] pair = field.split("=", 2);
                if (pair.length == 2 && "key".equals(URLDecoder.decode(pair[0], StandardCharsets.UTF_8))) {
                    key = URLDecoder.decode(pair[1], StandardCharsets.UTF_8);
                }
            }
        }
        String json;
        int status = 200;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            json = "{\"code\":405,\"msg\":\"POST only\"}";
        } else if (key != null && data.has(key)) {
            json = data.get(key).toString();
        } else {
            json = "{\"code\":404,\"msg\":\"unknown key\"}";
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ConfigServer server = start(args.length > 0 ? args[0] : "stubs/config.json",
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("config server on " + server.domain());
    }
}
