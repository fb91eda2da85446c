/*
 * Reads logging data from an Apache CXF message: the endpoint address, the service and operation
 * names, the direction, an outcome text and the payload object marshalled to XML. The methods hold
 * no state and start from the message's Exchange, so they need a message whose exchange has an
 * endpoint, a service and a bound operation. The payload lookup chains three steps: the direction
 * picks the input or output part list, the first part's type class is taken, and the contents list
 * is searched for an object of a matching class. A fixed set of operation local names lets callers
 * skip storing request and response bodies.
 */
package pl.ixranix.alimenty.empatia.service;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableSet;

import java.net.URI;
import java.util.List;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.xml.namespace.QName;

import lombok.NonNull;

import org.apache.cxf.message.Message;
import org.apache.cxf.message.MessageContentsList;
import org.apache.cxf.service.model.MessagePartInfo;

import pl.ixranix.alimenty.empatia.logging.MessageType;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;

@ApplicationScoped
public class EmpatiaCXFMessageUtils {

    public URI adres(Message message) {
        return URI.create(message.getExchange().getEndpoint().getEndpointInfo().getAddress());
    }

    @SuppressWarnings("all")
    public QName usluga(Message message) {
        return message.getExchange().getService().getName();
    }

    @SuppressWarnings("all")
    public QName operacja(Message message) {
        return message.getExchange().getBindingOperationInfo().getName();
    }

    public MessageType typ(Message message) {
        // The inbound flag alone picks the type: an incoming message is treated as a response and
        // an outgoing one as a request, which matches the client side of a call.
        return (Boolean) message.get(Message.INBOUND_MESSAGE) ? MessageType.RESPONSE : MessageType.REQUEST;
    }

    public String tresc(Message message) {
        // Returns the exception text when the message carries an exception, otherwise the literal
        // OK.
        return MoreObjects.firstNonNull(wyjatek(message), "OK");
    }

    public Class<?> typeClassWiadomosci(Message message) {
        List<MessagePartInfo> messageParts = pobierzMessageParts(message);
        // Only the first part is used; with no parts the result is null, and trescWiadomosci then
        // finds nothing.
        if (messageParts.size() > 0) {
            return messageParts.get(0).getTypeClass();
        }
        return null;
    }

    public Object trescWiadomosci(Message message) {
        Class<?> typeClassWiadomosci = typeClassWiadomosci(message);
        MessageContentsList contentsList = MessageContentsList.getContentsList(message);
        if (contentsList != null) {
            for (Object o : contentsList) {
                // Elements are tried in list order, and the first non-null one whose own class
                // equals the part's type class or is a supertype of it is returned.
                if (o != null && typeClassWiadomosci != null && o.getClass().isAssignableFrom(typeClassWiadomosci)) {
                    return o;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("all")
    private List<MessagePartInfo> pobierzMessageParts(Message message) {
        switch (typ(message)) {
            case REQUEST:
                return message.getExchange().getBindingOperationInfo().getInput().getMessageInfo().getMessageParts();
            case RESPONSE:
                return message.getExchange().getBindingOperationInfo().getOutput().getMessageInfo().getMessageParts();
        }
        return null;
    }

    private String wyjatek(Message message) {
        Exception exception = message.getContent(Exception.class);
        // The cause's message is preferred: an exception that wraps a cause yields the cause's
        // text, and one without a cause yields its own.
        return exception != null
                ? MoreObjects.firstNonNull(exception.getCause(), exception).getMessage()
                : null;
    }

    /**
     * Nie będą zapisywane wiadomości i odpowiedzi dotyczące poniższych usług.
     */
    private static final Set<String> METODY_DO_POMINIECIA_ZAPISU_ODPOWIEDZI = ImmutableSet.of(
            "pobierzSkladkiZdrowotne",
            "pobierzWynikZleceniaSkladki",
            "aktualizujBeneficjentaSR",
            "pobierzWynikAktualizacjiBeneficjenta",
            "aktualizujBeneficjentaFA",
            "aktualizujBeneficjentaWP",
            "aktualizujBeneficjentaPS",
            "pobierzInformacjeODochodzie",
            "pobierzInformacjeOPrzychodachZwolnionych",
            "pobierzKwotePodatkuNaleznegoDuchownych",
            "pobierzKwotePodatkuZDecyzjiKP",
            "pobierzKwoteZwrotu",
            "pobierzWysokoscPrzychoduRE"
    );

    public boolean czyPominacZapisWiadomosciIOdpowiedzi(@NonNull Message message) {
        // Only the local part of the operation name is compared, so the namespace does not matter;
        // Lombok's NonNull makes a null message throw NullPointerException before this line.
        return METODY_DO_POMINIECIA_ZAPISU_ODPOWIEDZI.contains(operacja(message).getLocalPart());
    }
    public String wiadomoscToString(Message message) {
        Object trescWiadomosci = trescWiadomosci(message);
        return EmpatiaJAXBUtils.marshallToString(trescWiadomosci);
    }

}
