/*
 * After a web-service call, reads the response body of the message. If it is a
 * KodpZlozenieZleceniaTyp, it copies the order identifier onto the message record already saved in
 * the database. That record is found by the id of the outgoing message of the same exchange.
 * Spring injects the fields, and the interceptor runs in the CXF "invoke" phase.
 */
package pl.ixranix.alimenty.empatia.interceptors;

import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

import pl.gov.mpips.xsd.csizs.pi.zus.v3.KodpZlozenieZleceniaTyp;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.service.EmpatiaCXFMessageUtils;
import pl.ixranix.alimenty.empatia.service.EmpatiaZapisWiadomosciService;

@SuppressWarnings("unused")
public class ZapisIdentyfikatoraZUSInterceptor extends AbstractPhaseInterceptor<Message> {

	private static final Logger log = Logger
			.getLogger(ZapisIdentyfikatoraZUSInterceptor.class);

	@Autowired
	private EmpatiaZapisWiadomosciService empatiaZapisWiadomosciService;

	@Autowired
	private EmpatiaCXFMessageUtils cxfMessageUtils;

	@Autowired
	private WiadomoscMapper wiadomoscDAO;

	public ZapisIdentyfikatoraZUSInterceptor() {
		// The phase name decides when CXF calls handleMessage within the chain.
		super("invoke");
	}

	@Override
	public void handleMessage(Message message) throws Fault {

		// id wiadomości wychodzącej służy do odnalezienia wiadomości zapisanej w bazie

		String messageId = message.getExchange().getOutMessage().getId();

		// wiadomość odpowiedzi jest w message
		Object trescOdpowiedzi = cxfMessageUtils.trescWiadomosci(message);

		// Any other response type, including null, is ignored and nothing is written.
		if (trescOdpowiedzi instanceof KodpZlozenieZleceniaTyp) {
			KodpZlozenieZleceniaTyp odpowiedzZus = (KodpZlozenieZleceniaTyp) trescOdpowiedzi;
			// A result of zero or below means no saved message had this id. The call is not
			// failed; only a warning is logged, and the identifier is lost.
			if (wiadomoscDAO.ustawDodatkowyAtrybutWiadomosci(messageId, odpowiedzZus.getIdentyfikatorZlecenia()) <= 0) {
				log.warn("uwaga dla wiadomo\u015bci o id: " + messageId
						+ " nie znaleziono wiadomosci zapisanej w bazie danych "
						+ "nie uda sie zapisac id odpowiedzi zus");
			}
		}
	}
}
