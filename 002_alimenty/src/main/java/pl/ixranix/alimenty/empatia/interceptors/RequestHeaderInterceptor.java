/*
 * Adds a header naming the calling application, built from the application version bean, to each
 * outgoing message's protocol headers in the WRITE phase.
 */
package pl.ixranix.alimenty.empatia.interceptors;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.omnifaces.util.Beans;

import pl.ixranix.alimenty.utils.WersjaAplikacji;

public class RequestHeaderInterceptor extends AbstractPhaseInterceptor<Message> {

    private WersjaAplikacji wersja;

    public RequestHeaderInterceptor() {
        super(Phase.WRITE);
        // The bean reference is obtained once, at construction, and reused for every message.
        wersja = Beans.getReference(WersjaAplikacji.class);
    }

    @Override
    public void handleMessage(final Message message) throws Fault {
        Map<String, List<String>> outHeaders = (Map) message.get(Message.PROTOCOL_HEADERS);
        // put replaces any value already stored under this header name.
        outHeaders.put("System-Dziedzinowy", Lists.newArrayList(wersja.getPelnaNazwa()));
    }
}
