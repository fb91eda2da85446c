/*
 * Takes one item per call from the incoming queue of the `Poczta` web service and saves it as
 * `EmpatiaPoczta` rows, all inside one `MybatisTransaction`. A response carries a message, a
 * receipt confirmation or neither. A message becomes a row with status ODEBRANA plus one row per
 * attachment, and a forwarded message embedded in it becomes a second row with its own
 * attachments. A confirmation becomes a row of its own and changes the status of the message it
 * refers to, found by its Empatia id. Any exception rolls back every insert of the call and comes
 * back as a text line, not a thrown exception.
 */
package pl.ixranix.alimenty.empatia.poczta;

import static pl.ixranix.alimenty.utils.time.JavaLocalDateTime.fromNullable;

import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.bind.JAXBElement;

import lombok.extern.log4j.Log4j2;
import lombok.val;

import pl.gov.mpips.wsdl.csizs.pi.mkm.v2.Poczta;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadOdbierzWiadomoscTyp;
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
@Log4j2
public class PocztaPrzychodzacaService {

    /**
     * Shared by `odbierz` only: every DAO insert made by the private methods below runs between
     * its `start` and its `commit` or `rollback`.
     */
    @Inject
    private MybatisTransaction transaction;

    @Inject
    Poczta poczta;

    @Inject
    EmpatiaPocztaMapper empatiaPocztaDAO;

    @Inject
    EmpatiaPocztaZalacznikMapper empatiaPocztaZalacznikDAO;

    /**
     * Odbiera jedną wiadomość z kolejki i zapisuje ją w bazie.
     *
     * @return Listę komunikatów o wyniku odbioru.
     */
    public List<String> odbierz() {
        // Usually holds one line. If `commit` throws after a success line was added, the failure
        // line is appended too, so the list then holds two.
        val wiadomosci = new ArrayList<String>();
        try {
            // The transaction is started before the web-service call, so a failure in the call
            // itself also ends in `rollback`.
            transaction.start();
            // The request object is empty; each call of `odbierz` takes at most one item, so
            // emptying a queue of N items needs N calls.
            val odebranaWiadomosc = poczta.odbierzWiadomosc(new KzadOdbierzWiadomoscTyp());
            val wiadomosc = odebranaWiadomosc.getWiadomosc();
            val potwierdzenie = odebranaWiadomosc.getPotwierdzenie();
            // The message is checked first, so if a response carried both a message and a
            // confirmation, only the message would be stored.
            if (wiadomosc != null) {
                sprobujZapisacWiadomosc(wiadomosc);
                // The count is what is left after this item; for example, a value of 3 means three
                // more calls are needed to empty the queue.
                wiadomosci.add("Odebrano nową wiadomość. W kolejce pozostało jeszcze: " + odebranaWiadomosc.getIloscWiadomDoPobrania());
            } else if (potwierdzenie != null) {
                sprobujZapisacPotwierdzenieOdebrania(potwierdzenie);
                wiadomosci.add("Odebrano nową wiadomość: " + potwierdzenie.getValue().getTypPotwierdzenia() + ". W kolejce pozostało jeszcze: " + odebranaWiadomosc.getIloscWiadomDoPobrania());
            } else {
                wiadomosci.add("Brak nowych wiadomości");
            }
            // Commit comes only after all inserts, so a message, its attachments and its forwarded
            // copy are saved together or not at all.
            transaction.commit();
        } catch (Exception e) {
            // Rolls back rows inserted before the failure; the exception is logged and turned into
            // the returned text, so the caller never sees it.
            transaction.rollback();
            log.error(e, e);
            wiadomosci.add("Nie udało się odebrać wiadomości: " + e.getMessage());
        }
        return wiadomosci;
    }

    /**
     * Stores the outer message first, then the forwarded message, if present, as a separate row;
     * both are left to the caller's transaction.
     */
    private void sprobujZapisacWiadomosc(JAXBElement<WiadomoscOdebrTyp> wiadomosc) {
        val wiadomoscOdebranaZEmpatii = wiadomosc.getValue();
        zapiszWiadomosc(wiadomoscOdebranaZEmpatii);
        if (wiadomoscOdebranaZEmpatii.getWiadPrzekierowana() != null) {
            val wiadPrzekierowana = wiadomoscOdebranaZEmpatii.getWiadPrzekierowana();
            zapiszWiadomoscPrzekierowana(wiadomoscOdebranaZEmpatii, wiadPrzekierowana);
        }
    }

    /**
     * Copies the received fields one to one. `kodJO` and `nazwaJO` stay unset when the sender's
     * additional data is absent.
     */
    private void zapiszWiadomosc(WiadomoscOdebrTyp wiadomosc) {
        EmpatiaPoczta nowa = new EmpatiaPoczta();
        nowa.setTypWiadomosci(TypWiadomosci.PRZYCHODZACA);
        nowa.setIdKorelacji(wiadomosc.getIdKorelacji());
        nowa.setWiadomosc(wiadomosc.getWiadomosc());
        nowa.setDoreczenieOdp(wiadomosc.getDoreczenieOdp());
        nowa.setDataWiadomosci(fromNullable(wiadomosc.getDataWiadomosci()));
        nowa.setNadawca(wiadomosc.getNadawca());
        nowa.setOdbiorca(wiadomosc.getOdbiorca());
        //ID_WIADOMOSCI z empatii
        nowa.setIdWiadomosciEmpatia(wiadomosc.getIdWiadomosci());
        nowa.setNrDokPowiaz(wiadomosc.getNrDokPowiaz());
        nowa.setNrDokumentu(wiadomosc.getNrDokumentu());
        nowa.setStatus(PocztaStatus.ODEBRANA);
        nowa.setObszarZskod(wiadomosc.getObszarZSkod());
        nowa.setRodzajDok(wiadomosc.getRodzajDok());
        nowa.setWymagaUrzPotw(wiadomosc.isWymagaUrzPotw());
        val daneDodatkoweNadawcy = wiadomosc.getDaneDodatkoweNadawcy();
        if (daneDodatkoweNadawcy != null) {
            nowa.setKodJO(daneDodatkoweNadawcy.getKodJO());
            nowa.setNazwaJO(daneDodatkoweNadawcy.getNazwaJO());
        }
        // zapisz dokument
        empatiaPocztaDAO.wstaw(nowa);
        // Uses the id read from `nowa` after `wstaw` as the attachments' link, so the insert has
        // to fill that id on the object.
        zapiszZalaczniki(wiadomosc.getZalaczniki(), nowa.getId());
    }

    /**
     * Differs from `zapiszWiadomosc` in three ways: it stores the id of the confirmed message, it
     * sets no `wymagaUrzPotw` and it saves no attachments. It returns the saved row so its id can
     * be linked to the confirmed message.
     */
    private EmpatiaPoczta zapiszPotwierdzenieOdebrania(PotwierdzenieOdebrTyp wiadomosc) {
        EmpatiaPoczta nowa = new EmpatiaPoczta();
        nowa.setTypWiadomosci(TypWiadomosci.PRZYCHODZACA);
        nowa.setIdKorelacji(wiadomosc.getIdKorelacji());
        nowa.setWiadomosc(wiadomosc.getWiadomosc());
        nowa.setDoreczenieOdp(wiadomosc.getDoreczenieOdp());
        nowa.setDataWiadomosci(fromNullable(wiadomosc.getDataWiadomosci()));
        nowa.setNadawca(wiadomosc.getNadawca());
        nowa.setOdbiorca(wiadomosc.getOdbiorca());
        //ID_WIADOMOSCI z empatii
        nowa.setIdWiadomosciEmpatia(wiadomosc.getIdWiadomosci());
        nowa.setNrDokPowiaz(wiadomosc.getNrDokPowiaz());
        nowa.setNrDokumentu(wiadomosc.getNrDokumentu());
        nowa.setStatus(PocztaStatus.ODEBRANA);
        nowa.setObszarZskod(wiadomosc.getObszarZSkod());
        nowa.setRodzajDok(wiadomosc.getRodzajDok());
        nowa.setIdWiadomosciPotwierdzanej(wiadomosc.getIdWiadPotwierdzanej());
        val daneDodatkoweNadawcy = wiadomosc.getDaneDodatkoweNadawcy();
        if (daneDodatkoweNadawcy != null) {
            nowa.setKodJO(daneDodatkoweNadawcy.getKodJO());
            nowa.setNazwaJO(daneDodatkoweNadawcy.getNazwaJO());
        }
        empatiaPocztaDAO.wstaw(nowa);
        return nowa;
    }

    /**
     * The date comes from the outer message; every other field, the JO data and the attachments
     * come from the forwarded part. The attachments are linked to the id of this new row, not to
     * the outer row.
     */
    private void zapiszWiadomoscPrzekierowana(WiadomoscOdebrTyp wiadomoscOdebranaZEmpatii, WiadomoscPrzekierTyp wiadPrzekierowana) {
        EmpatiaPoczta przekierowana = new EmpatiaPoczta();
        przekierowana.setTypWiadomosci(TypWiadomosci.PRZYCHODZACA);
        przekierowana.setDataWiadomosci(JavaLocalDateTime.from(wiadomoscOdebranaZEmpatii.getDataWiadomosci()));
        val daneDodatkoweNadawcyPrzekierowana = wiadPrzekierowana.getDaneDodatkoweNadawcy();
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
        empatiaPocztaDAO.wstaw(przekierowana);
        zapiszZalaczniki(wiadPrzekierowana.getZalaczniki(), przekierowana.getId());
    }

    private void sprobujZapisacPotwierdzenieOdebrania(JAXBElement<PotwierdzenieOdebrTyp> potwierdzenie) {
        PotwierdzenieOdebrTyp potwierdzenieOdebrTyp = potwierdzenie.getValue();
        // The confirmation is inserted before the status change because its id is needed for
        // `ustawPotwierdzenieDlaWiadomosci`.
        EmpatiaPoczta nowa = zapiszPotwierdzenieOdebrania(potwierdzenieOdebrTyp);
        zmienStatusPotwierdzonejWiadomosci(potwierdzenieOdebrTyp, nowa);
    }

    private void zmienStatusPotwierdzonejWiadomosci(PotwierdzenieOdebrTyp potwierdzenieOdebrTyp, EmpatiaPoczta nowa) {
        // Looks the target up by its Empatia message id, the value stored in
        // `setIdWiadomosciEmpatia` when the message was saved.
        val potwierdzenieDotyczy = empatiaPocztaDAO.znajdzPoIdZempatii(potwierdzenieOdebrTyp.getIdWiadPotwierdzanej());
        // Only the ODRZUCONA status leads to ODRZUCONA. Every other value leads to
        // ODBIOR_POTWIERDZONY, including a null status, since `ODRZUCONA.equals(null)` is false.
        // Both branches link the confirmation to the target.
        if (potwierdzenieDotyczy != null &&
                StatusWiadomosciEnumTyp.ODRZUCONA.equals(potwierdzenieOdebrTyp.getStatusWiadomosci())) {
            // status jest odrzucona tylko, jeśli o tym mowa
            empatiaPocztaDAO.ustawStatus(potwierdzenieDotyczy.getId(), PocztaStatus.ODRZUCONA);
            empatiaPocztaDAO.ustawPotwierdzenieDlaWiadomosci(nowa.getId(), potwierdzenieDotyczy.getId());
        } else if (potwierdzenieDotyczy != null) {
            empatiaPocztaDAO.ustawStatus(potwierdzenieDotyczy.getId(), PocztaStatus.ODBIOR_POTWIERDZONY);
            empatiaPocztaDAO.ustawPotwierdzenieDlaWiadomosci(nowa.getId(), potwierdzenieDotyczy.getId());
        } else {
            // Only logs, without throwing, so the confirmation row is still committed even though
            // it is linked to nothing.
            log.info("Nie udało się odnaleźć wiadomości dla której przyszło potwierdzenie odbioru");
        }
    }

    /**
     * A null or empty list saves nothing. Otherwise each attachment becomes one row pointing at
     * `idPoczta`.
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
