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
 * Stand-in for a registry's sign-in by a WS-Security UsernameToken: reads the user and password
 * of each request, takes a user met for the first time on with the password given and from then
 * on wants the same password. The service reads the signed-in user from {@link #zalogowany()}.
 */
public class UzytkownikSoap extends AbstractSoapInterceptor {

    private static final ThreadLocal<String> ZALOGOWANY = new ThreadLocal<>();

    private final Map<String, String> hasla = new ConcurrentHashMap<>();

    public UzytkownikSoap() {
        super(Phase.PRE_INVOKE);
    }

    @Override
    public Set<QName> getUnderstoodHeaders() {
        return Set.of(new QName("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd", "Security"));
    }

    public static String zalogowany() {
        return ZALOGOWANY.get();
    }

    @Override
    public void handleMessage(SoapMessage message) {
        String uzytkownik = null;
        String haslo = null;
        for (Header naglowek : message.getHeaders()) {
            if ("Security".equals(naglowek.getName().getLocalPart()) && naglowek.getObject() instanceof Element) {
                uzytkownik = tekst((Element) naglowek.getObject(), "Username");
                haslo = tekst((Element) naglowek.getObject(), "Password");
            }
        }
        if (uzytkownik == null || uzytkownik.isEmpty() || haslo == null || haslo.isEmpty()) {
            throw new SoapFault("Brak danych uwierzytelniających", new QName("http://schemas.xmlsoap.org/soap/envelope/", "Client"));
        }
        String podane = haslo;
        if (!podane.equals(hasla.computeIfAbsent(uzytkownik, u -> podane))) {
            throw new SoapFault("Niepoprawny login lub hasło", new QName("http://schemas.xmlsoap.org/soap/envelope/", "Client"));
        }
        ZALOGOWANY.set(uzytkownik);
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
