package stubs.backend;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.Security;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the Okta (Auth0) tenant's HTTPS host and signing key. The served Auth0 library takes
 * only HTTPS domains and checks each ID token's RS256 signature against the tenant's published keys,
 * so the backend stand-in also listens with TLS (port 8443, -Dokta.port; the app's auth0_domain and
 * base_url point there, as a real club backend answers over TLS) with one RSA key for localhost, which
 * signs the ID tokens too. The key is made once with the
 * JDK's keytool in the temporary directory; this machine trusts its certificate (the JVM's trust store
 * setting), as a device trusts a real tenant's.
 */
final class OktaTls {
    static final String KEY_ID = "stand-in-okta";
    private static final String ALIAS = "okta";
    private static final char[] PASSWORD = "stand-in".toCharArray();
    private static KeyStore keyStore;

    private OktaTls() {
    }

    /** An HTTPS listener on localhost that hands every request to the handler. */
    static HttpsServer listen(int port, HttpHandler handler) throws IOException {
        try {
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore(), PASSWORD);
            // Under Robolectric, Conscrypt is the first security provider, and the JDK's own TLS
            // can't start alongside it (its EC groups fail), so the server takes Conscrypt's TLS there.
            SSLContext tls = Security.getProvider("Conscrypt") != null
                    ? SSLContext.getInstance("TLS", "Conscrypt") : SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            server.createContext("/", handler);
            server.setExecutor(Executors.newFixedThreadPool(2, r -> {
                Thread t = new Thread(r, "okta-stand-in");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            return server;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("okta stand-in could not set up TLS", e);
        }
    }

    static RSAPrivateKey signingKey() throws Exception {
        return (RSAPrivateKey) keyStore().getKey(ALIAS, PASSWORD);
    }

    static RSAPublicKey publicKey() throws Exception {
        return (RSAPublicKey) keyStore().getCertificate(ALIAS).getPublicKey();
    }

    private static synchronized KeyStore keyStore() throws Exception {
        if (keyStore == null) {
            File file = new File(System.getProperty("java.io.tmpdir"), "club-okta-stand-in-" + System.getProperty("user.name") + ".p12");
            if (!file.isFile()) {
                File made = File.createTempFile("club-okta", ".p12", file.getParentFile());
                made.delete();
                String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
                Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048",
                        "-validity", "3650", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                        "-storetype", "PKCS12", "-keystore", made.getPath(), "-storepass", new String(PASSWORD),
                        "-keypass", new String(PASSWORD)).redirectErrorStream(true).start();
                p.getInputStream().readAllBytes();
                if (p.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
                Files.move(made.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE);
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                ks.load(in, PASSWORD);
            }
            keyStore = ks;
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        }
        return keyStore;
    }
}
