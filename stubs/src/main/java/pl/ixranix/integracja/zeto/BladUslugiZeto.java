// Stand-in written from the callers for the maker's e-kancelaria integration library (error answer of the ADAS service).
package pl.ixranix.integracja.zeto;

/**
 * Thrown when an ADAS answer carries a fault code above zero. The message shows the code and the
 * service's own text.
 */
public class BladUslugiZeto extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final int kodBledu;

    public BladUslugiZeto(int kodBledu, String opisBledu) {
        super("Błąd usługi eKancelarii (" + kodBledu + "): " + opisBledu);
        this.kodBledu = kodBledu;
    }

    public int getKodBledu() {
        return kodBledu;
    }
}
