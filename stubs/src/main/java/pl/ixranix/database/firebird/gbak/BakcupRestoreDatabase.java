// Stand-in for the maker's library pl.ixranix.database.firebird (gbak.BakcupRestoreDatabase), written from the callers.
package pl.ixranix.database.firebird.gbak;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;

import org.firebirdsql.management.BackupManager;
import org.firebirdsql.management.FBBackupManager;

/**
 * Backup and restore of a Firebird database, run by the server's service manager through
 * Jaybird's FBBackupManager (what gbak -se does). Databases and backup files are named as for gbak,
 * "[host[/port]:]path"; the backup file is written and read by the server, on the database's host.
 * The server account is taken, as gbak takes it, from ISC_USER and ISC_PASSWORD (environment, or
 * system properties of those names). Each run's verbose report is in getGbakOutput; a failed run
 * ends it with gbak's words "Exiting before completion due to errors".
 */
public class BakcupRestoreDatabase {

    private String gbakPath;
    private String gbakOutput = "";

    /**
     * The gbak folder the caller works with; the service manager does not need it.
     */
    public void setGbakPath(String gbakPath) {
        this.gbakPath = gbakPath;
    }

    public String getGbakOutput() {
        return gbakOutput;
    }

    /**
     * Backs up baza into plikKopii; without kompresja the records are stored expanded (gbak -e).
     */
    public void backupDatabase(String baza, String plikKopii, Boolean kompresja) {
        Adres zrodlo = new Adres(baza);
        FBBackupManager manager = manager(zrodlo);
        manager.setBackupPath(new Adres(plikKopii).sciezka);
        uruchom(manager, true, Boolean.FALSE.equals(kompresja) ? BackupManager.BACKUP_EXPAND : 0, false);
    }

    /**
     * Restores plikKopii into a new database baza; an existing database file makes it fail.
     */
    public void restoreDatabase(String plikKopii, String baza, Boolean kompresja) {
        przywroc(plikKopii, baza, false);
    }

    /**
     * Restores plikKopii into baza, replacing the database if it exists (gbak -rep).
     */
    public void restoreWithReplaceDatabase(String plikKopii, String baza, Boolean kompresja) {
        przywroc(plikKopii, baza, true);
    }

    private void przywroc(String plikKopii, String baza, boolean zastap) {
        Adres cel = new Adres(baza);
        FBBackupManager manager = manager(cel);
        manager.setBackupPath(new Adres(plikKopii).sciezka);
        uruchom(manager, false, 0, zastap);
    }

    private static FBBackupManager manager(Adres baza) {
        FBBackupManager manager = new FBBackupManager();
        manager.setHost(baza.host);
        if (baza.port != null) {
            manager.setPort(baza.port);
        }
        manager.setDatabase(baza.sciezka);
        manager.setUser(ustawienie("ISC_USER"));
        manager.setPassword(ustawienie("ISC_PASSWORD"));
        manager.setVerbose(true);
        return manager;
    }

    private void uruchom(FBBackupManager manager, boolean kopia, int opcje, boolean zastap) {
        ByteArrayOutputStream raport = new ByteArrayOutputStream();
        manager.setLogger(raport);
        String blad = null;
        try {
            if (kopia) {
                manager.backupDatabase(opcje);
            } else {
                manager.setRestoreReplace(zastap);
                manager.restoreDatabase(opcje);
            }
        } catch (SQLException e) {
            blad = e.getMessage();
        }
        StringBuilder wyjscie = new StringBuilder(new String(raport.toByteArray(), StandardCharsets.UTF_8));
        if (blad != null) {
            wyjscie.append("gbak: ERROR:").append(blad).append(System.lineSeparator())
                    .append("gbak:Exiting before completion due to errors").append(System.lineSeparator());
        }
        gbakOutput = wyjscie.toString();
    }

    private static String ustawienie(String nazwa) {
        String wartosc = System.getenv(nazwa);
        return wartosc != null ? wartosc : System.getProperty(nazwa);
    }

    /**
     * "[host[/port]:]path" as gbak reads it; a one-letter prefix is a Windows drive, not a host.
     */
    private static final class Adres {
        private final String host;
        private final Integer port;
        private final String sciezka;

        private Adres(String adres) {
            int dwukropek = adres.indexOf(':');
            if (dwukropek > 1) {
                String serwer = adres.substring(0, dwukropek);
                int ukosnik = serwer.indexOf('/');
                host = ukosnik >= 0 ? serwer.substring(0, ukosnik) : serwer;
                port = ukosnik >= 0 ? Integer.valueOf(serwer.substring(ukosnik + 1)) : null;
                sciezka = adres.substring(dwukropek + 1);
            } else {
                host = "localhost";
                port = null;
                sciezka = adres;
            }
        }
    }
}
