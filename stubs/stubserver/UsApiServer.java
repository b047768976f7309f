// Stand-in for the company's REST server (not reachable here): answers the POST paths of the app's
// utilies/UsApiInterface on this machine, from a data file it loads and the writes it receives.
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Starts and stops the server. Tests call {@link #start(int)} in-process; many test classes may
 * do so: a second start on the same port returns the server already running there, even when it
 * was started from another class loader of the process (each Robolectric sandbox has its own).
 * After {@link #stop()} the next start loads the data file afresh.
 */
public class UsApiServer {

    public static final int PORT = 8089;
    public static final String DATA_FILE = "stubs/stubserver/data.json";

    private final int port;

    private UsApiServer(int port) {
        this.port = port;
    }

    public static UsApiServer start(int port) throws IOException {
        return start(port, DATA_FILE);
    }

    /**
     * @param dataFile path of the data file, relative to the working directory (the project root)
     */
    public static synchronized UsApiServer start(int port, String dataFile) throws IOException {
        if (!(System.getProperties().get(key(port)) instanceof HttpServer)) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", new UsApi(dataFile));
            server.start();
            System.getProperties().put(key(port), server);
        }
        return new UsApiServer(port);
    }

    public synchronized void stop() {
        Object server = System.getProperties().remove(key(port));
        if (server instanceof HttpServer) {
            ((HttpServer) server).stop(0);
        }
    }

    private static String key(int port) {
        return "stubserver.UsApiServer:" + port;
    }

    /**
     * Arguments: [port [data file]].
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        String dataFile = args.length > 1 ? args[1] : DATA_FILE;
        start(port, dataFile);
        System.out.println("Server stand-in on http://localhost:" + port + "/ with data from " + dataFile);
    }
}
