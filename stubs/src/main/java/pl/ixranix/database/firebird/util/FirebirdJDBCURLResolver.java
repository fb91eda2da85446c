// Stand-in for the maker's library pl.ixranix.database.firebird (util.FirebirdJDBCURLResolver), written from the callers.
package pl.ixranix.database.firebird.util;

/**
 * Splits a Jaybird JDBC URL into the server and the database path, in the forms
 * jdbc:firebirdsql://host[:port]/path, jdbc:firebirdsql:host[/port]:path and
 * jdbc:firebirdsql:path (also with jdbc:firebird: and the java:, native:, local: and embedded:
 * types). Connection properties after ? or ; are dropped.
 */
public class FirebirdJDBCURLResolver {

    private static final String DOMYSLNY_PORT = "3050";

    private String host;
    private final String databasePath;

    public FirebirdJDBCURLResolver(String url) {
        if (url == null) {
            throw new IllegalArgumentException("Brak adresu JDBC bazy danych");
        }
        String reszta = url.trim();
        int koniec = indeksWlasciwosci(reszta);
        reszta = reszta.substring(0, koniec);
        if (reszta.startsWith("jdbc:firebirdsql:")) {
            reszta = reszta.substring("jdbc:firebirdsql:".length());
        } else if (reszta.startsWith("jdbc:firebird:")) {
            reszta = reszta.substring("jdbc:firebird:".length());
        } else {
            throw new IllegalArgumentException("To nie jest adres JDBC bazy Firebird: " + url);
        }
        boolean lokalna = false;
        for (String typ : new String[]{"java:", "native:", "local:", "embedded:"}) {
            if (reszta.startsWith(typ)) {
                lokalna = typ.equals("local:") || typ.equals("embedded:");
                reszta = reszta.substring(typ.length());
                break;
            }
        }
        if (lokalna) {
            databasePath = reszta;
        } else if (reszta.startsWith("//")) {
            int ukosnik = reszta.indexOf('/', 2);
            if (ukosnik < 0) {
                throw new IllegalArgumentException("Brak ścieżki bazy w adresie: " + url);
            }
            String serwer = reszta.substring(2, ukosnik);
            int dwukropek = serwer.lastIndexOf(':');
            if (dwukropek >= 0 && !serwer.endsWith("]")) {
                ustawHost(serwer.substring(0, dwukropek), serwer.substring(dwukropek + 1));
            } else {
                ustawHost(serwer, null);
            }
            databasePath = reszta.substring(ukosnik + 1);
        } else {
            int dwukropek = reszta.indexOf(':');
            // "C:\..." or "C:/..." is a Windows path on the local machine, not a host.
            if (dwukropek > 1) {
                String serwer = reszta.substring(0, dwukropek);
                int ukosnik = serwer.indexOf('/');
                if (ukosnik >= 0) {
                    ustawHost(serwer.substring(0, ukosnik), serwer.substring(ukosnik + 1));
                } else {
                    ustawHost(serwer, null);
                }
                databasePath = reszta.substring(dwukropek + 1);
            } else {
                databasePath = reszta;
            }
        }
    }

    private static int indeksWlasciwosci(String url) {
        int pytajnik = url.indexOf('?');
        int srednik = url.indexOf(';');
        int koniec = url.length();
        if (pytajnik >= 0) {
            koniec = pytajnik;
        }
        if (srednik >= 0 && srednik < koniec) {
            koniec = srednik;
        }
        return koniec;
    }

    private void ustawHost(String nazwa, String port) {
        host = port == null || port.isEmpty() || DOMYSLNY_PORT.equals(port) ? nazwa : nazwa + "/" + port;
    }

    /**
     * The server in the form gbak takes before the colon: "host", or "host/port" for a port other
     * than 3050. null for a database opened locally.
     */
    public String getHost() {
        return host;
    }

    /**
     * The database file path (or alias) on the server.
     */
    public String getDatabasePath() {
        return databasePath;
    }
}
