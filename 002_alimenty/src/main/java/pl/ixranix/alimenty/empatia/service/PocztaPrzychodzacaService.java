/*
 * Receives one item per call from the remote mailbox service and stores it inside one transaction.
 * The item is either a message or a receipt confirmation. A message is saved as an incoming row
 * with its attachments, and a forwarded message it carries gets a row of its own. A confirmation
 * is saved as its own row, and the status of the earlier message it refers to is updated. The
 * caller gets Polish status texts for display; any exception rolls back everything written and is
 * reported as text rather than thrown.
 */
package pl.ixranix.alimenty.empatia.service;

import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.bind.JAXBElement;

import org.apache.log4j.Logger;

import pl.gov.mpips.wsdl.csizs.pi.mkm.v2.Poczta;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KodpOdbierzWiadomoscTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadOdbierzWiadomoscTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.DaneDodatkoweAdresataTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.PotwierdzenieOdebrTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.StatusWiadomosciEnumTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.WiadomoscOdebrTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.WiadomoscPrzekierTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.ZalacznikWiadomosciTyp;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaZalacznikMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.model.EmpatiaPocztaZalacznik;
import pl.ixranix.alimenty.empatia.model.enums.PocztaStatus;
import pl.ixranix.alimenty.empatia.model.enums.TypWiadomosci;
import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;
import pl.ixranix.alimenty.utils.time.JavaLocalDateTime;

@ApplicationScoped
public class PocztaPrzychodzacaService {
    private static final Logger log = Logger.getLogger(PocztaPrzychodzacaService.class);

    @Inject
    private MybatisTransaction transaction;
    @Inject
    Poczta poczta;
    @Inject
    EmpatiaPocztaMapper empatiaPocztaDAO;
    @Inject
    EmpatiaPocztaZalacznikMapper empatiaPocztaZalacznikDAO;

    /**
     * Usually returns one status line. A second line is added if an exception is thrown after the
     * first was added, for example by the commit.
     */
    public List<String> odbierz() {
        List<String> wiadomosci = new ArrayList<>();
        try {

            // The transaction has to be open before the remote call, so that the inserts and
            // status updates below either all commit or all roll back.
            transaction.start();

            // An empty request asks for the next queued item. The response holds a message, a
            // confirmation or neither, plus the number of items still waiting.
            KodpOdbierzWiadomoscTyp odebranaWiadomosc = poczta.odbierzWiadomosc(new KzadOdbierzWiadomoscTyp());
            JAXBElement<WiadomoscOdebrTyp> wiadomosc = odebranaWiadomosc.getWiadomosc();
            JAXBElement<PotwierdzenieOdebrTyp> potwierdzenie = odebranaWiadomosc.getPotwierdzenie();
            // The message is checked first, so if a response carried both elements only the
            // message would be stored.
            if (wiadomosc != null) {
                sprobujZapisacWiadomosc(wiadomosc);
                // The remaining count is shown as the service reports it, e.g. "W kolejce
                // pozostało jeszcze: 3".
                wiadomosci.add("Odebrano nową wiadomość. W kolejce pozostało jeszcze: " + odebranaWiadomosc
                        .getIloscWiadomDoPobrania());
            } else if (potwierdzenie != null) {
                sprobujZapisacPotwierdzenieOdebrania(potwierdzenie);
                wiadomosci.add("Odebrano nową wiadomość: " + potwierdzenie.getValue().getTypPotwierdzenia() + ". " +
                        "W kolejce pozostało jeszcze: " + odebranaWiadomosc.getIloscWiadomDoPobrania());
            } else {
                wiadomosci.add("Brak nowych wiadomości");
            }

            transaction.commit();
        } catch (Exception e) {
            transaction.rollback();
            wiadomosci.add("Nie udało się odebrać wiadomości: " + e.getMessage());
        }


        return wiadomosci;
    }

    /**
     * Stores the outer message first and then the forwarded one, so both rows and their
     * attachments are part of the same transaction.
     */
    private void sprobujZapisacWiadomosc(JAXBElement<WiadomoscOdebrTyp> wiadomosc) {
        WiadomoscOdebrTyp wiadomoscOdebranaZEmpatii = wiadomosc.getValue();
        zapiszWiadomosc(wiadomoscOdebranaZEmpatii);
        if (wiadomoscOdebranaZEmpatii.getWiadPrzekierowana() != null) {
            WiadomoscPrzekierTyp wiadPrzekierowana = wiadomoscOdebranaZEmpatii.getWiadPrzekierowana();
            zapiszWiadomoscPrzekierowana(wiadomoscOdebranaZEmpatii, wiadPrzekierowana);
        }
    }

    /**
     * Copies the header fields of the received message into a new incoming row with status
     * ODEBRANA. The sender's unit code and name are set only when additional sender data is
     * present.
     */
    private void zapiszWiadomosc(WiadomoscOdebrTyp wiadomosc) {
        EmpatiaPoczta nowa = new EmpatiaPoczta();
        nowa.setTypWiadomosci(TypWiadomosci.PRZYCHODZACA);
        nowa.setIdKorelacji(wiadomosc.getIdKorelacji());
        nowa.setWiadomosc(wiadomosc.getWiadomosc());
        nowa.setDoreczenieOdp(wiadomosc.getDoreczenieOdp());
        // A missing date makes JavaLocalDateTime.from throw, which rolls back the whole receive.
        nowa.setDataWiadomosci(JavaLocalDateTime.from(wiadomosc.getDataWiadomosci()));
        nowa.setNadawca(wiadomosc.getNadawca());
        nowa.setOdbiorca(wiadomosc.getOdbiorca());
        nowa.setIdWiadomosciEmpatia(wiadomosc.getIdWiadomosci());
        nowa.setNrDokPowiaz(wiadomosc.getNrDokPowiaz());
        nowa.setNrDokumentu(wiadomosc.getNrDokumentu());
        nowa.setStatus(PocztaStatus.ODEBRANA);
        nowa.setObszarZskod(wiadomosc.getObszarZSkod());
        nowa.setRodzajDok(wiadomosc.getRodzajDok());
        nowa.setWymagaUrzPotw(wiadomosc.isWymagaUrzPotw());
        DaneDodatkoweAdresataTyp daneDodatkoweNadawcy = wiadomosc.getDaneDodatkoweNadawcy();
        if (daneDodatkoweNadawcy != null) {
            nowa.setKodJO(daneDodatkoweNadawcy.getKodJO());
            nowa.setNazwaJO(daneDodatkoweNadawcy.getNazwaJO());
        }
        empatiaPocztaDAO.wstaw(nowa);

        // The attachments are linked through the id read from the entity after the insert, so the
        // insert has to come before this call.
        zapiszZalaczniki(wiadomosc.getZalaczniki(), nowa.getId());
    }

    /**
     * Builds the confirmation row much like a message row, but also stores the id of the message
     * being confirmed. It does not set the official-confirmation flag and does not save
     * attachments. The saved entity is returned so its id can be linked to the confirmed message.
     */
    private EmpatiaPoczta zapiszPotwierdzenieOdebrania(PotwierdzenieOdebrTyp wiadomosc) {
        EmpatiaPoczta nowa = new EmpatiaPoczta();
        nowa.setTypWiadomosci(TypWiadomosci.PRZYCHODZACA);
        nowa.setIdKorelacji(wiadomosc.getIdKorelacji());
        nowa.setWiadomosc(wiadomosc.getWiadomosc());
        nowa.setDoreczenieOdp(wiadomosc.getDoreczenieOdp());
        nowa.setDataWiadomosci(JavaLocalDateTime.from(wiadomosc.getDataWiadomosci()));
        nowa.setNadawca(wiadomosc.getNadawca());
        nowa.setOdbiorca(wiadomosc.getOdbiorca());
        nowa.setIdWiadomosciEmpatia(wiadomosc.getIdWiadomosci());
        nowa.setNrDokPowiaz(wiadomosc.getNrDokPowiaz());
        nowa.setNrDokumentu(wiadomosc.getNrDokumentu());
        nowa.setStatus(PocztaStatus.ODEBRANA);
        nowa.setObszarZskod(wiadomosc.getObszarZSkod());
        nowa.setRodzajDok(wiadomosc.getRodzajDok());
        nowa.setIdWiadomosciPotwierdzanej(wiadomosc.getIdWiadPotwierdzanej());
        DaneDodatkoweAdresataTyp daneDodatkoweNadawcy = wiadomosc.getDaneDodatkoweNadawcy();
        if (daneDodatkoweNadawcy != null) {
            nowa.setKodJO(daneDodatkoweNadawcy.getKodJO());
            nowa.setNazwaJO(daneDodatkoweNadawcy.getNazwaJO());
        }
        empatiaPocztaDAO.wstaw(nowa);

        return nowa;
    }

    /**
     * Date of the row comes from the outer message. Every other field comes from the forwarded
     * part. The attachment rows use the id returned by the insert call.
     */
    private void zapiszWiadomoscPrzekierowana(WiadomoscOdebrTyp wiadomoscOdebranaZEmpatii, WiadomoscPrzekierTyp wiadPrzekierowana) {
        EmpatiaPoczta przekierowana = new EmpatiaPoczta();
        przekierowana.setTypWiadomosci(TypWiadomosci.PRZYCHODZACA);
        //todo uzupelnic wzgledem metody z zapiszWiadomosc
        przekierowana.setDataWiadomosci(JavaLocalDateTime.from(wiadomoscOdebranaZEmpatii.getDataWiadomosci()));
        DaneDodatkoweAdresataTyp daneDodatkoweNadawcyPrzekierowana = wiadPrzekierowana.getDaneDodatkoweNadawcy();
        if (daneDodatkoweNadawcyPrzekierowana != null) {
            przekierowana.setKodJO(daneDodatkoweNadawcyPrzekierowana.getKodJO());
            przekierowana.setNazwaJO(daneDodatkoweNadawcyPrzekierowana.getNazwaJO());
        }
        przekierowana.setDoreczenieOdp(wiadPrzekierowana.getDoreczenieOdp());
        przekierowana.setIdKorelacji(wiadPrzekierowana.getIdKorelacji());
        przekierowana.setNadawca(wiadPrzekierowana.getNadawca());
        przekierowana.setIdWiadomosciEmpatia(wiadPrzekierowana.getIdWiadomosci());
        przekierowana.setNadawca(wiadPrzekierowana.getNadawca());
        przekierowana.setOdbiorca(wiadPrzekierowana.getOdbiorca());
        przekierowana.setNrDokPowiaz(wiadPrzekierowana.getNrDokPowiaz());
        przekierowana.setNrDokumentu(wiadPrzekierowana.getNrDokumentu());
        przekierowana.setObszarZskod(wiadPrzekierowana.getObszarZSkod());
        przekierowana.setRodzajDok(wiadPrzekierowana.getRodzajDok());
        przekierowana.setWymagaUrzPotw(wiadPrzekierowana.isWymagaUrzPotw());
        przekierowana.setWiadomosc(wiadPrzekierowana.getWiadomosc());
        przekierowana.setIdWiadomosciEmpatia(wiadPrzekierowana.getIdWiadomosci());
        przekierowana.setStatus(PocztaStatus.ODEBRANA);
        Long idPocztaPrzekierowana = empatiaPocztaDAO.wstaw(przekierowana);

        zapiszZalaczniki(wiadPrzekierowana.getZalaczniki(), idPocztaPrzekierowana);
    }

    /**
     * Saving comes before the status change because the confirmed message is linked by the new
     * row's id.
     */
    private void sprobujZapisacPotwierdzenieOdebrania(JAXBElement<PotwierdzenieOdebrTyp> potwierdzenie) {
        PotwierdzenieOdebrTyp potwierdzenieOdebrTyp = potwierdzenie.getValue();
        EmpatiaPoczta nowa = zapiszPotwierdzenieOdebrania(potwierdzenieOdebrTyp);
        zmienStatusPotwierdzonejWiadomosci(potwierdzenieOdebrTyp, nowa);
    }

    /**
     * Finds the earlier message by the service-side id it carried. A status of ODRZUCONA marks it
     * rejected. Any other status, including none, marks its receipt as confirmed. Either way the
     * confirmation row is linked to it.
     */
    private void zmienStatusPotwierdzonejWiadomosci(PotwierdzenieOdebrTyp potwierdzenieOdebrTyp, EmpatiaPoczta nowa) {
        EmpatiaPoczta potwierdzenieDotyczy = empatiaPocztaDAO.znajdzPoIdZempatii(potwierdzenieOdebrTyp.getIdWiadPotwierdzanej());
        if (potwierdzenieDotyczy != null && StatusWiadomosciEnumTyp.ODRZUCONA.equals(potwierdzenieOdebrTyp.getStatusWiadomosci())) {
            empatiaPocztaDAO.ustawStatus(potwierdzenieDotyczy.getId(), PocztaStatus.ODRZUCONA);
            empatiaPocztaDAO.ustawPotwierdzenieDlaWiadomosci(nowa.getId(), potwierdzenieDotyczy.getId());
        } else if (potwierdzenieDotyczy != null) {
            empatiaPocztaDAO.ustawStatus(potwierdzenieDotyczy.getId(), PocztaStatus.ODBIOR_POTWIERDZONY);
            empatiaPocztaDAO.ustawPotwierdzenieDlaWiadomosci(nowa.getId(), potwierdzenieDotyczy.getId());
        } else {
            log.info("Nie udało się odnaleźć wiadomości dla której przyszło potwierdzenie odbioru");
        }
    }

    /**
     * A null list means the message had no attachments. Each element becomes one row pointing at
     * idPoczta, in list order.
     */
    private void zapiszZalaczniki(List<ZalacznikWiadomosciTyp> zalaczniki, Long idPoczta) {
        if (zalaczniki == null) {
            return;
        }
        for (ZalacznikWiadomosciTyp zalacznik : zalaczniki) {
            EmpatiaPocztaZalacznik epz = new EmpatiaPocztaZalacznik();
            epz.setFormat(zalacznik.getFormat());
            epz.setNazwa(zalacznik.getNazwa());
            epz.setRodzajDok(zalacznik.getRodzajDok());
            epz.setZalacznik(zalacznik.getZalacznik());
            epz.setIdPoczta(idPoczta);
            empatiaPocztaZalacznikDAO.wstaw(epz);
        }
    }

}
