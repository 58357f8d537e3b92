/*
 * Stands in for the maker's web service (BoxBo.HOST / HOST_PRE): a small HTTP server on loopback
 * that answers from the plain files of a data folder; nothing is built in.
 *
 * Rule, for GET and POST alike: the request /PATH?QUERY is answered with the file DATA/LANG/PATH
 * when QUERY has lang=LANG and that file exists, else with DATA/PATH (e.g. /checkNoAd.php?lang=en
 * -> en/checkNoAd.php, /img/a.png -> img/a.png). No such file: 404 for a GET, an empty 200 for a
 * POST (the body is taken all the same). requests() lists every request received, in order, as
 * "METHOD /PATH?QUERY", followed for a POST by a space and its body.
 */
package makerservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class MakerService {

    private static HttpServer server;
    private static volatile File dataDir;
    private static final List<String> requests = new ArrayList<>();

    /**
     * Starts the server on a free loopback port and sets the setting "jalnoren.host" to its
     * address. The server is started once; a later call only switches the data folder and clears
     * the request list, so an address already read stays good.
     */
    public static synchronized void start(File dir) {
        dataDir = dir;
        synchronized (requests) {
            requests.clear();
        }
        if (server == null) {
            try {
                InetAddress loopback = InetAddress.getLoopbackAddress();
                server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
                server.createContext("/", new HttpHandler() {
                    public void handle(HttpExchange ex) throws IOException {
                        answer(ex);
                    }
                });
                server.start();
                System.setProperty("jalnoren.host", "http://" + loopback.getHostAddress() + ":"
                        + server.getAddress().getPort() + "/");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public static List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private static void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean post = "POST".equals(ex.getRequestMethod());
        String line = ex.getRequestMethod() + " " + ex.getRequestURI() + (post ? " " + body : "");
        synchronized (requests) {
            requests.add(line);
        }
        System.out.println("[service] " + line);
        File file = new File(dataDir, path);
        if (query != null) {
            for (String p : query.split("&")) {
                if (p.startsWith("lang=") && new File(new File(dataDir, p.substring(5)), path).isFile()) {
                    file = new File(new File(dataDir, p.substring(5)), path);
                }
            }
        }
        byte[] out = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
        ex.sendResponseHeaders(file.isFile() || post ? 200 : 404, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }
}
