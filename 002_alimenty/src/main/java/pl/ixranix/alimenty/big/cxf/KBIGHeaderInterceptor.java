/*
 * A CXF SOAP interceptor that adds a messageContextIn header to each message it handles. The
 * header carries credentials with method PLAIN and the login and password that BIGMapper returns
 * for BIG.KBIG, which are read again on every message. The header element is built before the try
 * block, so only a JAXBException from the binding becomes a Fault. Errors from the mapper
 * propagate unwrapped. A new ObjectFactory is created for each message.
 */
package pl.ixranix.alimenty.big.cxf;

import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.binding.soap.interceptor.AbstractSoapInterceptor;
import org.apache.cxf.headers.Header;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.jaxb.JAXBDataBinding;
import org.omnifaces.util.Beans;

import pl.kbig.wsdl.v1.MessageContextIn;
import pl.kbig.wsdl.v1.ObjectFactory;
import pl.kbig.wsdl.v1.TypeCredentials;
import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.BIGDaneDoUwierzytelnienia;

public class KBIGHeaderInterceptor extends AbstractSoapInterceptor {

	private static final String NAMESPACE_URI = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0";
	private static final String LOCAL_PART = "messageContextIn";
	
	/**
	 * Sent as the credentials method value.
	 */
	private static final String PLAIN = "PLAIN";

	
	private final BIGMapper bigMapper = Beans.getReference(BIGMapper.class);

	
	public KBIGHeaderInterceptor() {
		super("post-logical");
	}

	
    @Override
    public void handleMessage(SoapMessage message) throws Fault {
		List<Header> headers = message.getHeaders();
        
		ObjectFactory objectFactory = new ObjectFactory();
        MessageContextIn messageContextIn = objectFactory.createMessageContextIn();
        TypeCredentials typeCredentials = objectFactory.createTypeCredentials();
    	typeCredentials.setMethod(PLAIN);
    	// Fetched on each call rather than cached, so a changed login or password is used by the
    	// next message.
    	BIGDaneDoUwierzytelnienia daneDoUwierzytelnienia = bigMapper.pobierzDaneDoUwierzytelnienia(BIG.KBIG);
    	typeCredentials.setUser(daneDoUwierzytelnienia.getLogin());
    	typeCredentials.setPassword(daneDoUwierzytelnienia.getHaslo());
        messageContextIn.setCredentials(typeCredentials);

        QName messageContextInQName = new QName(NAMESPACE_URI, LOCAL_PART);
        // The element is wrapped by hand in a JAXBElement with the header QName, because the
        // factory only creates the bare MessageContextIn object.
        JAXBElement<MessageContextIn> messageContextInJAXBElement = new JAXBElement<>(messageContextInQName, MessageContextIn.class, messageContextIn);
        
		try {
			// A JAXBException from the binding is wrapped in a Fault, and the header list is then
			// left unchanged.
			Header header = new Header(messageContextInQName, messageContextInJAXBElement, new JAXBDataBinding(MessageContextIn.class));
        	headers.add(header);
        	message.put(Header.HEADER_LIST, headers);
		} 
        catch (JAXBException e) {
			throw new Fault(e);
		}
    }
    
    
}
