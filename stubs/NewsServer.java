// Stand-in for the news service that RecyclerViewAdapter.getNews reads (http://api.example/api.svc/news_fill),
// which can't be had here: an HTTP server on 127.0.0.1 port 80 that answers GET /api.svc/news_fill with the
// entries it was started with. The test JVM's hosts file (src/test/resources/hosts) maps api.example here.
package com.turalsadiqov.unesco;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsServer {

    private final HttpServer server;

    /** entries: ID, Head and Body of each news entry in turn. */
    public NewsServer(String... entries) throws Exception {
        JSONArray news = new JSONArray();
        for (int i = 0; i < entries.length; i += 3) {
            news.put(new JSONObject().put("ID", entries[i]).put("Head", entries[i + 1]).put("Body", entries[i + 2]));
        }
        byte[] reply = new JSONObject().put("News_fillResult", new JSONArray().put(new JSONObject().put("News_statistic", news)))
                .toString().getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/api.svc/news_fill", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
