/*
 * Saves each outgoing request in the SEND phase and records the saved row's id in the call
 * context. On a fault it saves the response instead. The context comes from the contextual
 * property KONTEKST_USLUGI. Without it, or when the utility bean says to skip, nothing is saved
 * and a debug note is logged.
 */
package pl.ixranix.alimenty.empatia.interceptors;

import java.util.UUID;

import lombok.extern.log4j.Log4j2;

import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.omnifaces.util.Beans;

import pl.ixranix.alimenty.empatia.service.EmpatiaCXFMessageUtils;
import pl.ixranix.alimenty.empatia.service.EmpatiaZapisWiadomosciService;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugBean;

@Log4j2
public class ZapisWiadomosciInterceptor extends AbstractPhaseInterceptor<Message> {

    private EmpatiaCXFMessageUtils messageUtils;
    private EmpatiaZapisWiadomosciService empatiaZapisWiadomosciService;

    public ZapisWiadomosciInterceptor() {
        super(Phase.SEND);
        messageUtils = Beans.getReference(EmpatiaCXFMessageUtils.class);
        empatiaZapisWiadomosciService = Beans.getReference(EmpatiaZapisWiadomosciService.class);
    }

    @Override
    public void handleMessage(final Message message) throws Fault {
        KontekstWywolaniaUslugBean kontekst = (KontekstWywolaniaUslugBean) message.getContextualProperty(
                "KONTEKST_USLUGI"
        );
        if (kontekst != null && !messageUtils.czyPominacZapisWiadomosciIOdpowiedzi(message)) {
            // The id is set before saving so that the stored record and later interceptors reading
            // the exchange's out message share the same id. An existing id is kept.
            ustawMessageId(message);
            long idWiadomosci = empatiaZapisWiadomosciService.zapisz(message, kontekst);
            // Stores the new id in the shared context so that code holding the context can find
            // the last saved message.
            kontekst.setIdOstatniejWiadomosci(idWiadomosci);
        } else {
            log.debug(
                    "UWAGA! Dla wywołania uslugi : " + messageUtils.usluga(message).getLocalPart()
                            + " nie zdefiniowano kontekstu wywołania. Wywołanie nie zostanie zarejestrowane w historii."
            );
        }
    }

    private void ustawMessageId(Message message) {
        if (message.getId() == null) {
            message.setId(UUID.randomUUID().toString());
        }
    }

    @Override
    public void handleFault(final Message message) {
        // Unlike handleMessage, this path does not require a context.
        if (!messageUtils.czyPominacZapisWiadomosciIOdpowiedzi(message)) {
            empatiaZapisWiadomosciService.zapiszOdpowiedz(message);
        }
    }
}
