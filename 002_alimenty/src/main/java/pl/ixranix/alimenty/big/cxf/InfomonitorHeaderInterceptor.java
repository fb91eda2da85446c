/*
 * A CXF SOAP interceptor that adds a credentials header, in the bigApi v1 types namespace, to each
 * message it handles. The operator id and password are read from BIGMapper on every message, so
 * changes to the stored values apply to the next call. Only the creation of the JAXB binding is
 * expected to fail with a checked exception, and that is turned into a CXF Fault.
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

import pl.big.api.bigapi.v1.types.Credentials;
import pl.big.api.bigapi.v1.types.ObjectFactory;
import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.big.model.InfomonitorDaneDoUwierzytelnienia;

public class InfomonitorHeaderInterceptor extends AbstractSoapInterceptor {

	private static final String NAMESPACE_URI = "http://api.big.pl/bigApi/v1/types";
	private static final String LOCAL_PART = "credentials";
	private static final QName CREDENTIALS_QNAME = new QName(NAMESPACE_URI, LOCAL_PART);

	
	/**
	 * Resolved once, through OmniFaces Beans, when the interceptor is constructed. A CDI container
	 * must therefore be active at that point.
	 */
	private final BIGMapper bigMapper = Beans.getReference(BIGMapper.class);
    private ObjectFactory objectFactory = new ObjectFactory();

	
	public InfomonitorHeaderInterceptor() {
		// Registers the interceptor in CXF's "post-logical" phase.
		super("post-logical");
	}

	@Override
	public void handleMessage(SoapMessage message) throws Fault {
        try {
            // The JAXBDataBinding constructor may throw JAXBException. The catch below wraps it in
            // a Fault, which stops processing of the message.
            Header header = new Header(CREDENTIALS_QNAME, createCredentialsElement(), new JAXBDataBinding(Credentials.class));
            List<Header> headers = message.getHeaders();
            headers.add(header);
            // The list is stored back under Header.HEADER_LIST, so the message holds the list with
            // the added header under that key.
            message.put(Header.HEADER_LIST, headers);
        } 
        catch (JAXBException e) {
            throw new Fault(e);
        }
	}

	
	private JAXBElement<Credentials> createCredentialsElement() {
		// The operator id is sent as the user and haslo as the password.
		InfomonitorDaneDoUwierzytelnienia infomonitorDaneDoUwierzytelnienia = bigMapper.pobierzDaneDoUwierzytelnieniaInfomonitor();
		Credentials credentials = new Credentials();
		credentials.setUser(infomonitorDaneDoUwierzytelnienia.getIdOperatora());
        credentials.setPassword(infomonitorDaneDoUwierzytelnienia.getHaslo());

        return objectFactory.createCredentials(credentials);
	}

	
}
