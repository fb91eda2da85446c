// Stand-in written from the callers: schema version of a title sent to eTW (the form and version it declares).
package pl.ixranix.tytul_wykonawczy_elektroniczny.model;

public enum WersjaEtw {

    V_1_9E("TW-1(5)", "1-9E"),
    V_1_10E("TW-1(7)", "1-10E");

    private final String kodFormularza;
    private final String wersjaSchemy;

    WersjaEtw(String kodFormularza, String wersjaSchemy) {
        this.kodFormularza = kodFormularza;
        this.wersjaSchemy = wersjaSchemy;
    }

    public String getKodFormularza() {
        return kodFormularza;
    }

    public String getWersjaSchemy() {
        return wersjaSchemy;
    }
}
