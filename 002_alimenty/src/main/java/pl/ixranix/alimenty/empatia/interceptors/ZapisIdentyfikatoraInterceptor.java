/*
 * Reads the order identifier that a ZUS, KRUS or MF service returns in its response body and
 * stores it as an extra attribute of the saved outgoing request. The request is matched by the id
 * of the exchange's out message, which ZapisWiadomosciInterceptor assigns before saving when it is
 * missing. pobierzIdentyfikator picks the identifier by the response's runtime type. handleMessage
 * writes it only when it is non-empty and warns when no stored message matched.
 */
package pl.ixranix.alimenty.empatia.interceptors;

import com.google.common.base.Strings;

import lombok.extern.log4j.Log4j2;

import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.omnifaces.util.Beans;

import pl.gov.mpips.xsd.csizs.pi.krus.v1.KodpPrzygotujSkladkiZdrowotneTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.WynikZleceniaTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v3.KodpZlozenieZleceniaTyp;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.service.EmpatiaCXFMessageUtils;

/**
 * Interceptor odpowiedzialny za zapis w bazie danych identyfikatora zlecenia zwróconego w odpowiedzi (ZUS, KRUS, MF)
 *
 */
@Log4j2
public class ZapisIdentyfikatoraInterceptor extends AbstractPhaseInterceptor<Message> {

    private EmpatiaCXFMessageUtils cxfMessageUtils;
    private WiadomoscMapper wiadomoscDAO;

    public ZapisIdentyfikatoraInterceptor() {
        super(Phase.INVOKE);
        this.cxfMessageUtils = Beans.getReference(EmpatiaCXFMessageUtils.class);
        this.wiadomoscDAO = Beans.getReference(WiadomoscMapper.class);
    }

    @Override
    public void handleMessage(final Message message) throws Fault {
        // The id comes from the exchange's out message, not from this response, because the stored
        // record belongs to the request.
        String messageId = message.getExchange().getOutMessage().getId();
        Object trescOdpowiedzi = cxfMessageUtils.trescWiadomosci(message);
        String identyfikator = pobierzIdentyfikator(trescOdpowiedzi);
        if (!Strings.isNullOrEmpty(identyfikator)) {
            // A result of zero or less is treated as no stored message with this id, and the
            // identifier is then dropped with only a warning.
            int i = wiadomoscDAO.ustawDodatkowyAtrybutWiadomosci(messageId, identyfikator);
            if (i <= 0) {
                log.warn("uwaga dla wiadomości o id: " + messageId + " nie znaleziono wiadomosci zapisanej w bazie danych " +
                        "nie uda sie zapisac id odpowiedzi zus");
            }
        }
    }

    private String pobierzIdentyfikator(Object trescOdpowiedzi) {
        if (trescOdpowiedzi instanceof KodpZlozenieZleceniaTyp) {
            KodpZlozenieZleceniaTyp odpowiedzZUSV3 = (KodpZlozenieZleceniaTyp) trescOdpowiedzi;
            return odpowiedzZUSV3.getIdentyfikatorZlecenia();
        } else if (trescOdpowiedzi instanceof pl.gov.mpips.xsd.csizs.pi.zus.v5.KodpZlozenieZleceniaTyp) {
            pl.gov.mpips.xsd.csizs.pi.zus.v5.KodpZlozenieZleceniaTyp odpowiedzZUSV5 =
                    (pl.gov.mpips.xsd.csizs.pi.zus.v5.KodpZlozenieZleceniaTyp) trescOdpowiedzi;
            return odpowiedzZUSV5.getIdentyfikatorZlecenia();
        } else if (trescOdpowiedzi instanceof KodpPrzygotujSkladkiZdrowotneTyp) {
            KodpPrzygotujSkladkiZdrowotneTyp odpowiedzKrus = (KodpPrzygotujSkladkiZdrowotneTyp) trescOdpowiedzi;
            // KRUS nests the value one level deeper, inside an identifier object.
            return odpowiedzKrus.getIdentyfikator().getId();
        } else if (trescOdpowiedzi instanceof pl.gov.mpips.xsd.csizs.pi.mf.v9.WynikZleceniaTyp) {
            WynikZleceniaTyp wynikZlecenia = (WynikZleceniaTyp) trescOdpowiedzi;
            return wynikZlecenia.getIdentyfikatorZlecenia();
        }
        // Any other response type yields null, which handleMessage skips, so no update is
        // attempted.
        log.warn("brak identyfikatora dla typu {}", trescOdpowiedzi.getClass().getName());
        return null;
    }
}
