package zaslepki.rejestry;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.namespace.QName;

import org.apache.cxf.binding.soap.SoapFault;
import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.binding.soap.interceptor.AbstractSoapInterceptor;
import org.apache.cxf.headers.Header;
import org.apache.cxf.phase.Phase;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for a registry's sign-in by credentials in a SOAP header (a WS-Security UsernameToken,
 * or the registry's own header): reads the user and password of each request, takes a user met
 * for the first time on with the password given and from then on wants the same password. The
 * service reads the signed-in user from {@link #zalogowany()}.
 */
public class UzytkownikSoap extends AbstractSoapInterceptor {

    private static final ThreadLocal<String> ZALOGOWANY = new ThreadLocal<>();
    private static final ThreadLocal<String> HASLO = new ThreadLocal<>();

    private final Map<String, String> hasla;
    private final QName naglowek;
    private final String elementUzytkownika;
    private final String elementHasla;

    /** Signing in by a WS-Security UsernameToken. */
    public UzytkownikSoap() {
        this(new QName("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd", "Security"), "Username", "Password");
    }

    /** Signing in by the given header, with the user and password in the named elements. */
    public UzytkownikSoap(QName naglowek, String elementUzytkownika, String elementHasla) {
        this(naglowek, elementUzytkownika, elementHasla, true);
    }

    /** With sprawdzac false only reads the credentials; the service signs the user in by itself. */
    public UzytkownikSoap(QName naglowek, String elementUzytkownika, String elementHasla, boolean sprawdzac) {
        super(Phase.PRE_INVOKE);
        this.hasla = sprawdzac ? new ConcurrentHashMap<>() : null;
        this.naglowek = naglowek;
        this.elementUzytkownika = elementUzytkownika;
        this.elementHasla = elementHasla;
    }

    @Override
    public Set<QName> getUnderstoodHeaders() {
        return Set.of(naglowek);
    }

    public static String zalogowany() {
        return ZALOGOWANY.get();
    }

    /** The password the request came with, for a service that signs in by itself. */
    public static String haslo() {
        return HASLO.get();
    }

    @Override
    public void handleMessage(SoapMessage message) {
        String uzytkownik = null;
        String haslo = null;
        for (Header h : message.getHeaders()) {
            if (naglowek.equals(h.getName()) && h.getObject() instanceof Element) {
                uzytkownik = tekst((Element) h.getObject(), elementUzytkownika);
                haslo = tekst((Element) h.getObject(), elementHasla);
            }
        }
        ZALOGOWANY.set(uzytkownik);
        HASLO.set(haslo);
        if (hasla == null) {
            return;
        }
        if (uzytkownik == null || uzytkownik.isEmpty() || haslo == null || haslo.isEmpty()) {
            throw new SoapFault("Brak danych uwierzytelniających", new QName("http://schemas.xmlsoap.org/soap/envelope/", "Client"));
        }
        String podane = haslo;
        if (!podane.equals(hasla.computeIfAbsent(uzytkownik, u -> podane))) {
            throw new SoapFault("Niepoprawny login lub hasło", new QName("http://schemas.xmlsoap.org/soap/envelope/", "Client"));
        }
    }

    private static String tekst(Element element, String nazwa) {
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                if (nazwa.equals(n.getLocalName())) {
                    return n.getTextContent().trim();
                }
                String wewnatrz = tekst((Element) n, nazwa);
                if (wewnatrz != null) {
                    return wewnatrz;
                }
            }
        }
        return null;
    }
}
