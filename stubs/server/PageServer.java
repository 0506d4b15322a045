package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the page-image storage the app downloads chapter pages from
 * (https://storage.example/books/... and the display host https://storage.yandexcloud.net/bible/...).
 * It serves HTTPS on 127.0.0.1:443: GET /<path> answers the file <root>/<path>, or 404. Its key pair
 * is the key store named by javax.net.ssl.keyStore, keyStorePassword and keyStoreType. A JVM reaches
 * it under the storage host names through -Djdk.net.hosts.file and trusts it through
 * -Djavax.net.ssl.trustStore (scripts/android.sh makes target/hosts and target/pages.p12; pom.xml's
 * surefire argLine sets all of these).
 */
public final class PageServer {
    private final HttpsServer server;

    private PageServer(HttpsServer server) {
        this.server = server;
    }

    public static PageServer start(File root) throws IOException, GeneralSecurityException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", exchange -> serve(root, exchange));
        server.start();
        return new PageServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves the folder given as the argument until the process ends. */
    public static void main(String[] args) throws Exception {
        start(new File(args[0]));
        System.out.println("Serving " + args[0] + " on https://127.0.0.1:443");
    }

    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        char[] password = System.getProperty("javax.net.ssl.keyStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance(System.getProperty("javax.net.ssl.keyStoreType", "PKCS12"));
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.keyStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    private static void serve(File root, HttpExchange exchange) throws IOException {
        try {
            File file = new File(root, exchange.getRequestURI().getPath());
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String type = URLConnection.guessContentTypeFromName(file.getName());
            exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
            exchange.sendResponseHeaders(200, file.length());
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file.toPath(), out);
            }
        } finally {
            exchange.close();
        }
    }
}
