// Stand-in for the app's back office: the MAIN/BRANCH/upload/LMS web services the app calls, answered from data files.
// To start it alone (from the project root; port 443 needs root):
//   bash stubs/server/make-env.sh target && mkdir -p target/stub && javac -d target/stub -cp $GSON stubs/server/java/stubserver/*.java
//   java -Djdk.net.hosts.file=target/hosts -Dstub.keystore=target/stub-keystore.p12 -cp target/stub:$GSON stubserver.StubServer
// ($GSON = ~/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar). Data comes from -Dstub.data (default stubs/server/data).
package stubserver;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    /** Host names the app's code uses, by port; keep in step with make-env.sh. */
    static final List<String> HTTP_8881 = Arrays.asList("mobileapp.insurer.example", "mobileapp.example", "uploads.example", "mobileapp.company.example");
    static final List<String> HTTP_8083 = Arrays.asList("lms.company.example");
    static final List<String> HTTPS_443 = Arrays.asList("branch.insurer.example", "branch.example", "branch.company.example", "portal.example", "uploads.example", "server.example");

    private static StubServer running;

    final Data data;
    final Router router = new Router();
    private final List<HttpServer> servers = new ArrayList<>();
    // One thread: requests are answered one at a time, so areas need no locking.
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });

    /** The areas of the back office; add one line per new area class. */
    static List<Area> areas() {
        return Arrays.asList(
                new Accounts(),
                new CardPayments(), new PaymentGateways(),
                new Dashboards(),
                new Leads(),
                new ClientServices(),
                new MyBusiness(),
                new NewBusiness(), new Bancassurance(), new Claims(), new DocumentUploads());
    }

    private StubServer() {
        data = new Data(new File(System.getProperty("stub.data", "stubs/server/data")));
        for (Area a : areas()) {
            a.register(router, data);
        }
    }

    public static synchronized StubServer start() {
        if (running == null) {
            StubServer s = new StubServer();
            try {
                s.bind();
            } catch (Exception e) {
                s.stop();
                throw new IllegalStateException("stub server: " + e.getMessage(), e);
            }
            running = s;
        }
        return running;
    }

    public void stop() {
        for (HttpServer s : servers) {
            s.stop(0);
        }
        servers.clear();
        executor.shutdownNow();
        synchronized (StubServer.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    private void bind() throws Exception {
        Map<String, Boolean> ends = new LinkedHashMap<>();   // "address port" -> https
        for (String h : HTTP_8881) ends.put(address(h) + " 8881", false);
        for (String h : HTTP_8083) ends.put(address(h) + " 8083", false);
        for (String h : HTTPS_443) ends.put(address(h) + " 443", true);
        SSLContext ssl = ends.containsValue(true) ? sslContext() : null;
        for (Map.Entry<String, Boolean> e : ends.entrySet()) {
            String[] ap = e.getKey().split(" ");
            InetSocketAddress at = new InetSocketAddress(InetAddress.getByName(ap[0]), Integer.parseInt(ap[1]));
            HttpServer s;
            if (e.getValue()) {
                HttpsServer hs = HttpsServer.create(at, 0);
                hs.setHttpsConfigurator(new HttpsConfigurator(ssl));
                s = hs;
            } else {
                s = HttpServer.create(at, 0);
            }
            s.createContext("/", ex -> router.dispatch(ex));
            s.setExecutor(executor);
            s.start();
            servers.add(s);
        }
    }

    private static String address(String host) {
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            throw new IllegalStateException("cannot resolve " + host + ": start the JVM with -Djdk.net.hosts.file=<hosts file>");
        }
    }

    private static SSLContext sslContext() throws Exception {
        File f = new File(System.getProperty("stub.keystore", "target/stub-keystore.p12"));
        char[] pass = System.getProperty("stub.keystore.password", "changeit").toCharArray();
        if (!f.isFile()) {
            makeKeystore(f, new String(pass));
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(f)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    /** One self-signed key pair whose names cover every https host and localhost. */
    static void makeKeystore(File f, String pass) throws Exception {
        if (f.getAbsoluteFile().getParentFile() != null) {
            f.getAbsoluteFile().getParentFile().mkdirs();
        }
        StringBuilder san = new StringBuilder("SAN=dns:localhost");
        for (String h : HTTPS_443) san.append(",dns:").append(h);
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=stub server", "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", f.getPath(), "-storepass", pass, "-keypass", pass).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("keytool failed for " + f);
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start();
        for (HttpServer h : s.servers) {
            System.out.println("listening on " + (h instanceof HttpsServer ? "https " : "http ") + h.getAddress());
        }
        System.out.println("data from " + s.data.dir.getAbsolutePath());
        Thread.currentThread().join();
    }
}
