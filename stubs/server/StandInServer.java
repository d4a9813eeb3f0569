// Stand-in for the game's servers this app talks to (the publisher's config server and the report
// servers), which are not reachable here. The code's host names are pointed at 127.0.0.1 by the
// JVM's hosts file (stubs/server/hosts, -Djdk.net.hosts.file) and its certificate is trusted
// through -Djavax.net.ssl.trustStore (build/resources.sh makes the key pair); no URL in the code
// changes. It serves the package config from a JSON file and answers every other request 200,
// printing each request it gets.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    /** Each request as "host path?query", in the order they came. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    /** The package config to serve; null serves the file named by -Dstandin.conf. */
    public static volatile String packageConf;
    /** A status other than 200 to answer the report paths with; only a test sets it. */
    public static volatile int reportStatus = 200;

    private static HttpsServer sServer;

    public static synchronized void start() throws Exception {
        if (sServer != null) {
            return;
        }
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", StandInServer::handle);
        server.start();
        sServer = server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String request = exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI();
        requests.add(request);
        System.out.println("[服务器] " + exchange.getRequestMethod() + " " + request);
        int status = 200;
        String body = "{\"code\":0}";
        if (exchange.getRequestURI().getPath().equals("/v1/user/package-conf")) {
            String conf = packageConf;
            body = conf != null ? conf : new String(Files.readAllBytes(
                    Paths.get(System.getProperty("standin.conf", "stubs/server/package-conf.json"))), StandardCharsets.UTF_8);
        } else {
            status = reportStatus;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
