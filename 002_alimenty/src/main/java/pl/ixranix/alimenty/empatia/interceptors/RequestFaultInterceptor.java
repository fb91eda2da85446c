/*
 * Hands each message passing the CXF send phase, and again when a fault unwinds the chain, to the
 * logger service's zarejestruj.
 */
package pl.ixranix.alimenty.empatia.interceptors;

import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.omnifaces.util.Beans;

import pl.ixranix.alimenty.empatia.service.EmpatiaLoggerService;

public class RequestFaultInterceptor extends AbstractPhaseInterceptor<Message> {

    /**
     * Looked up through OmniFaces at construction, so a CDI container must be active when the
     * interceptor is created.
     */
    private EmpatiaLoggerService service = Beans.getReference(EmpatiaLoggerService.class);

    public RequestFaultInterceptor() {
        super("send");
    }

    @Override
    public void handleMessage(Message message) throws Fault {
        service.zarejestruj(message);
    }

    @Override
    public void handleFault(Message message) {
        service.zarejestruj(message);
    }

}
