package pl.ixranix.alimenty.empatia.poczta;

import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import pl.gov.mpips.wsdl.csizs.pi.mkm.v2.BrakObiektuFault;
import pl.gov.mpips.wsdl.csizs.pi.mkm.v2.Poczta;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadPotwierdzOdbiorTyp;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.service.EmpatiaService;

/**
 * Wysyła potwierdzenia, że wiadomość została odebrana
 */
@ApplicationScoped
@Log4j2
public class PocztaService {

    @Inject
    private EmpatiaPocztaMapper empatiaPocztaDAO;

    @Inject
    private Poczta poczta;

    @Inject
    private EmpatiaService empatiaService;

    /**
     * Sends a receipt confirmation for each message the mapper returns. It does nothing without
     * the Empatia table and a valid certificate.
     */
    public void wyslijPotwierdzenie() {
        if (!empatiaService.czyJestTabelkaEmpatiiIWaznyCertyfikat()) {
            return;
        }
        // Each message is handled on its own, so one failure does not stop the rest.
        for (Map<String, Long> wiadomosc : empatiaPocztaDAO.znajdzWiadomosciDoPotwierdzenia()) {
            Long idEmpatia = wiadomosc.get("ID_WIADOMOSCI_EMPATIA");
            Long id = wiadomosc.get("ID");
            KzadPotwierdzOdbiorTyp in = new KzadPotwierdzOdbiorTyp();
            in.setIdWiadomosci(idEmpatia);

            try {
                poczta.potwierdzOdbior(in);
                // The message is marked as confirmed only after the remote call returns.
                empatiaPocztaDAO.potwierdzWiadomosc(id);
            } catch (BrakObiektuFault e) {
                // jeśli w Empatii tego komunikatu nie widać to żadnego potwierdzenia się nie dostarczy
                // (komunikat nie istnieje po swojej stronie więc radzić sobie musimy my - patrz poniżej)
                empatiaPocztaDAO.potwierdzWiadomosc(id);
            } catch (Exception e) {
                // dotyczy to tylko innych wyjątków, które nie pozwalają na wysłanie komunikatu
                // wiadomość pozostaje niepotwierdzona i będzie ponowiona przy kolejnym wywołaniu
                log.error(e, e);
            }
        }
    }
}
