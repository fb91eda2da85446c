package zaslepki.empatia;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Set;

import javax.xml.namespace.QName;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.binding.soap.interceptor.AbstractSoapInterceptor;
import org.apache.cxf.headers.Header;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.apache.cxf.phase.Phase;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in: publishes one port interface of the generated clients at an address on this machine.
 * The handler needs only the operations the program calls (a method of the same name and
 * parameters); any other operation answers with a fault.
 */
final class Port {

    static final QName BEZPIECZENSTWO = new QName(
            "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd", "Security");

    /** The login of the WS-Security UsernameToken of the request being answered (null when absent). */
    static final ThreadLocal<String> UZYTKOWNIK = new ThreadLocal<>();

    private Port() {
    }

    static <T> void publikuj(String adres, Class<T> port, Object obsluga) {
        Object implementacja = Proxy.newProxyInstance(port.getClassLoader(), new Class<?>[] {port}, (proxy, metoda, argumenty) -> {
            Method wlasna;
            try {
                wlasna = obsluga.getClass().getMethod(metoda.getName(), metoda.getParameterTypes());
            } catch (NoSuchMethodException e) {
                throw new UnsupportedOperationException("Zaślepka nie obsługuje operacji " + metoda.getName());
            }
            try {
                return wlasna.invoke(obsluga, argumenty);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
        JaxWsServerFactoryBean fabryka = new JaxWsServerFactoryBean();
        fabryka.setServiceClass(port);
        fabryka.setServiceBean(implementacja);
        fabryka.setAddress(adres);
        fabryka.getInInterceptors().add(new NaglowekBezpieczenstwa());
        fabryka.create();
    }

    /** Takes the WS-Security header of the request as understood and remembers its user name. */
    static final class NaglowekBezpieczenstwa extends AbstractSoapInterceptor {
        NaglowekBezpieczenstwa() {
            super(Phase.PRE_PROTOCOL);
        }

        @Override
        public Set<QName> getUnderstoodHeaders() {
            return Collections.singleton(BEZPIECZENSTWO);
        }

        @Override
        public void handleMessage(SoapMessage wiadomosc) {
            UZYTKOWNIK.remove();
            Header naglowek = wiadomosc.getHeader(BEZPIECZENSTWO);
            if (naglowek != null && naglowek.getObject() instanceof Element) {
                NodeList nazwy = ((Element) naglowek.getObject()).getElementsByTagNameNS("*", "Username");
                if (nazwy.getLength() > 0) {
                    UZYTKOWNIK.set(nazwy.item(0).getTextContent().trim());
                }
            }
        }
    }
}
