// Stand-in for the wallpaper feed server behind WaterfallGallery's URL, a server that can't be had
// here: serves the feed's path over HTTPS as a JSON object whose "Wallpapers" array links each
// image in a folder, and serves those images under /img/. stubs/hosts points the feed's host at
// this machine, and stubs/feed.p12 holds its certificate (the tests' trust store).
// Start it from the project's root, as root for port 443:
//   java -cp target/classes feed.FeedServer src/main/res/drawable
package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class FeedServer {
    public static final String FEED_PATH = "/wallcies/main/waterfall";

    public static void main(String[] args) throws Exception {
        start(new File(args[0]), 443);
    }

    public static HttpsServer start(File folder, int port) throws Exception {
        char[] password = "feedpass".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/feed.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext(FEED_PATH, exchange -> {
            String base = "https://" + exchange.getRequestHeaders().getFirst("Host") + "/img/";
            String[] names = folder.list();
            Arrays.sort(names);
            List<String> links = new ArrayList<>();
            for (String name : names) {
                links.add("\"" + base + name + "\"");
            }
            String feed = "{\"Wallpapers\":[" + String.join(",", links) + "]}";
            send(exchange, "application/json", feed.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/img/", exchange -> {
            File image = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
            if (image.isFile()) {
                send(exchange, URLConnection.guessContentTypeFromName(image.getName()), Files.readAllBytes(image.toPath()));
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
