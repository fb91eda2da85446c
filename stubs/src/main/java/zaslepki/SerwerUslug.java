package zaslepki;

import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in: starts on this machine the small servers that answer the remote services the program
 * calls (the public registries through uslugi.xml, e-kancelaria, e-Doręczenia), at the address the
 * settings name (uslugi.adres of alimenty.properties). scripts/start.sh runs it beside Tomcat; the
 * tests start it in their own JVM.
 */
public final class SerwerUslug {

    private static boolean uruchomiony;

    private SerwerUslug() {
    }

    public static void main(String[] args) throws Exception {
        uruchom();
        Thread.currentThread().join();
    }

    public static synchronized void uruchom() throws Exception {
        if (uruchomiony) {
            return;
        }
        Properties ustawienia = new Properties();
        try (InputStream in = SerwerUslug.class.getResourceAsStream("/alimenty.properties")) {
            ustawienia.load(in);
        }
        zaslepki.empatia.SerwerEmpatii.publikuj(ustawienia);
        zaslepki.rejestry.SerwerRejestrow.publikuj(ustawienia);
        zaslepki.etw.SerwerEtw.publikuj(ustawienia);
        uruchomiony = true;
    }
}
