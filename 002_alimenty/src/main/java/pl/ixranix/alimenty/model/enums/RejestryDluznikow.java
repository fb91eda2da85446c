/*
 * Four debtor registries, each with a display name (returned by toString), an integer value from 0
 * to 3 and the charset name used for its files. getName returns the constant's name instead.
 */
package pl.ixranix.alimenty.model.enums;

public enum RejestryDluznikow implements HasValue {

    KRD("Krajowy rejestr dłużników KRD", 0, "UTF-8"),
    INFOMONITOR("InfoMonitor", 1, "UTF-8"),
    ERIF("ERIF", 2, "cp1250"),
    KBIG("KBIG", 3, "UTF-8");

    private String nazwa;
    private Integer value;
    private String kodowaniePliku;

    RejestryDluznikow(String nazwa, Integer value, String kodowaniePliku) {
        this.nazwa = nazwa;
        this.value = value;
        this.kodowaniePliku = kodowaniePliku;
    }

    public String getNazwa() {
        return nazwa;
    }

    /**
     * Setters change the single shared constant, so every user of the enum in the JVM sees the new
     * value.
     */
    public void setNazwa(String nazwa) {
        this.nazwa = nazwa;
    }

    @Override
    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public String getKodowaniePliku() {
        return kodowaniePliku;
    }

    public String getName() {
        return this.name();
    }

    @Override
    public String toString() {
        return nazwa;
    }

}
