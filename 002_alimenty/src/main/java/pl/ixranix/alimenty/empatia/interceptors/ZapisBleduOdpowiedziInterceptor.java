/*
 * Saves the received response to the message store during the INVOKE phase, unless the utility
 * bean says this exchange should not be recorded. Both the skip decision and the saving itself
 * live in the injected beans.
 */
package pl.ixranix.alimenty.empatia.interceptors;

import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.omnifaces.util.Beans;

import pl.ixranix.alimenty.empatia.service.EmpatiaCXFMessageUtils;
import pl.ixranix.alimenty.empatia.service.EmpatiaZapisWiadomosciService;

public class ZapisBleduOdpowiedziInterceptor extends AbstractPhaseInterceptor<Message> {

    private EmpatiaCXFMessageUtils messageUtils;
    private EmpatiaZapisWiadomosciService empatiaZapisWiadomosciService;

    public ZapisBleduOdpowiedziInterceptor() {
        super(Phase.INVOKE);
        // Both beans are looked up at construction, so the interceptor must be created where the
        // CDI container is available.
        messageUtils = Beans.getReference(EmpatiaCXFMessageUtils.class);
        empatiaZapisWiadomosciService = Beans.getReference(EmpatiaZapisWiadomosciService.class);
    }

    @Override
    public void handleMessage(final Message message) throws Fault {
        if (!messageUtils.czyPominacZapisWiadomosciIOdpowiedzi(message)) {
            empatiaZapisWiadomosciService.zapiszOdpowiedz(message);
        }
    }
}
