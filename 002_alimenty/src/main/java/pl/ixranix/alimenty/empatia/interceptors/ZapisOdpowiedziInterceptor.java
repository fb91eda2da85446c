/*
 * Records the incoming response of a service call in the INVOKE phase by handing the whole CXF
 * message to the save service. The save is skipped when the utility bean flags the exchange as not
 * to be recorded.
 */
package pl.ixranix.alimenty.empatia.interceptors;

import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.omnifaces.util.Beans;

import pl.ixranix.alimenty.empatia.service.EmpatiaCXFMessageUtils;
import pl.ixranix.alimenty.empatia.service.EmpatiaZapisWiadomosciService;

public class ZapisOdpowiedziInterceptor extends AbstractPhaseInterceptor<Message> {

    private EmpatiaCXFMessageUtils messageUtils;
    private EmpatiaZapisWiadomosciService empatiaZapisWiadomosciService;

    public ZapisOdpowiedziInterceptor() {
        super(Phase.INVOKE);
        // The CDI lookups happen once in the constructor, and each handled message then reuses the
        // same references.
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
