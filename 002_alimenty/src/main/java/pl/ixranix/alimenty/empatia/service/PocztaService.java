/*
 * Sends receipt confirmations to the remote mailbox for locally stored messages that still need
 * one, and marks each one confirmed locally once the remote side accepts it. Nothing is sent
 * unless the check on the configuration table and the certificate passes.
 */
package pl.ixranix.alimenty.empatia.service;

import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.log4j.Logger;

import pl.gov.mpips.wsdl.csizs.pi.mkm.v2.BrakObiektuFault;
import pl.gov.mpips.wsdl.csizs.pi.mkm.v2.Poczta;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadPotwierdzOdbiorTyp;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;

@ApplicationScoped
public class PocztaService {

    private static final Logger log = Logger.getLogger(PocztaService.class);

    @Inject
    private EmpatiaPocztaMapper empatiaPocztaDAO;
    @Inject
    private Poczta poczta;
    @Inject
    private EmpatiaService empatiaService;

    public void wyslijPotwierdzenie() {
        if (!empatiaService.czyJestTabelkaEmpatiiIWaznyCertyfikat()) {
            return;
        }
        // Each row maps column names to values: the service-side id is sent to the remote side,
        // the local id is marked.
        for (Map<String, Long> wiadomosc : empatiaPocztaDAO.znajdzWiadomosciDoPotwierdzenia()) {
            Long idEmpatia = wiadomosc.get("ID_WIADOMOSCI_EMPATIA");
            Long id = wiadomosc.get("ID");
            KzadPotwierdzOdbiorTyp in = new KzadPotwierdzOdbiorTyp();
            in.setIdWiadomosci(idEmpatia);
            try {
                poczta.potwierdzOdbior(in);
                empatiaPocztaDAO.potwierdzWiadomosc(id);
            } catch (BrakObiektuFault e) {
                empatiaPocztaDAO.potwierdzWiadomosc(id);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

}
