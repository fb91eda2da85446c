/*
 * Deletes or cancels an application (wniosek) given its id, inside one transaction. usun first
 * throws when there is any non-cancelled decision or any application update. It then reads the
 * message count and the application's current CBB state to choose a path. A draft with no messages
 * is deleted together with its dependent rows. One with messages, or one that was passed on or is
 * being processed, only gets the cancelled status.
 */
package pl.ixranix.alimenty.service.impl;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.OrzeczenieNiepelnosprawnoscDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekDochodDAO;
import pl.ixranix.alimenty.dao.WniosekDokumentDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodInnyDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodUtraconyDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodUzyskanyDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieOsobaDAO;
import pl.ixranix.alimenty.empatia.cbb.dao.StanObiektuCBBDAO;
import pl.ixranix.alimenty.empatia.cbb.wniosek.StanWnioskuNowy;
import pl.ixranix.alimenty.empatia.cbb.wniosek.StanWnioskuPrzekazany;
import pl.ixranix.alimenty.empatia.cbb.wniosek.StanWnioskuPrzetwarzany;
import pl.ixranix.alimenty.empatia.cbb.wniosek.StanWnioskuWCBB;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.mapper.ZaswiadczenieBezskutecznoscMapper;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusWniosku;
import pl.ixranix.alimenty.service.UsuwanieWniosku;

@ApplicationScoped
public class UsuwanieWnioskuImpl implements UsuwanieWniosku {
    @Inject
    private DecyzjaDAO decyzjaDAO;
    @Inject
    private WiadomoscMapper wiadomoscDAO;
    @Inject
    private WniosekDAO wniosekDAO;
    @Inject
    private ZaswiadczenieDochodoweDAO zaswiadczenieDAO;
    @Inject
    private ZasDochodoweDochodInnyDAO zasDochodoweDochodInnyDAO;
    @Inject
    private ZasDochodoweDochodUtraconyDAO zasDochodoweDochodUtraconyDAO;
    @Inject
    private ZasDochodoweDochodUzyskanyDAO zasDochodoweDochodUzyskanyDAO;
    @Inject
    private WniosekDochodDAO wniosekDochodDAO;
    @Inject
    private ZaswiadczenieOsobaDAO zaswiadczenieOsobaDAO;
    @Inject
    private WniosekOsobaDAO wniosekOsobaDAO;
    @Inject
    private WniosekDokumentDAO wniosekDokDAO;
    @Inject
    private OrzeczenieNiepelnosprawnoscDAO orzeczNiepDAO;
    @Inject
    private ZaswiadczenieBezskutecznoscMapper zasBezskutDAO;
    @Inject
    private StanObiektuCBBDAO stanObiektuCBBDAO;

    @Override
    @Transactional
    public void usun(Integer idWniosku) {
        // Loaded once and used twice: by the guard below, and by usunWniosekZBazyDanych, which
        // checks the list again.
        List<Decyzja> decyzje = decyzjaDAO.znajdzPoIdWniosku(idWniosku);
        // Decisions with status ANULOWANA do not block here. A single decision in any other status
        // makes the call fail before anything is written.
        if (czySaDecyzjeNieOznaczoneJakoAnulowane(decyzje)) {
            throw new RuntimeException("usuwanieWniosku.usunNajpierwDecyzje");
        }
        // Any update count above zero also stops the call, and it too throws before any write.
        if (czySaAktualizacjeWniosku(idWniosku)) {
            throw new RuntimeException("usuwanieWniosku.usunNajpierwAktualizacje");
        }
        final int liczbaWiadomosciDlaWniosku = wiadomoscDAO
                .liczbaWiadomosciDlaWniosku(idWniosku);
        StanWnioskuWCBB aktualnyStan = stanObiektuCBBDAO
                .pobierzAktualnyStanWniosku(wniosekDAO.znajdzPoId(idWniosku));
        // Path choice, for example: 0 messages in state StanWnioskuNowy deletes the rows. 3
        // messages, or 0 messages in StanWnioskuPrzekazany, cancels instead. 0 messages in any
        // other state matches neither inner branch, so nothing changes.
        if (liczbaWiadomosciDlaWniosku <= 0
                && !(aktualnyStan instanceof StanWnioskuPrzekazany) && !(aktualnyStan instanceof StanWnioskuPrzetwarzany)) {
            // jeżeli nie ma wiadomości i wniosek nie został przekazany ani nie jest przetwarzany
            if (liczbaWiadomosciDlaWniosku == 0
                    && aktualnyStan instanceof StanWnioskuNowy) {
                // możemy usunąć wniosek tylko i wyłącznie w stanie roboczym
                usunWniosekZBazyDanych(idWniosku, decyzje);
            }

        } else {
            // w przeciwnym wypadku anuluj wniosek
            anulujWniosek(idWniosku);
        }
    }

    private boolean czySaAktualizacjeWniosku(Integer idWniosku) {
        return wniosekDAO.ileAktualizacjiWniosku(idWniosku) > 0;
    }

    /**
     * The row stays in place; only its status becomes StatusWniosku.ANULOWANY, written back with
     * aktualizuj.
     */
    private void anulujWniosek(Integer idWniosku) {
        Wniosek wniosek = wniosekDAO.znajdzPoId(idWniosku);
        wniosek.setStatus(StatusWniosku.ANULOWANY.getValue());
        wniosekDAO.aktualizuj(wniosek);
    }

    /**
     * The update count is fetched again, and the decision list must be fully empty. So here even a
     * cancelled decision stops the delete, although usun lets cancelled ones through.
     */
    private void usunWniosekZBazyDanych(Integer idWniosku,
                                        List<Decyzja> decyzje) {
        try {
            Integer liczbaAktualizacjiWniosku = wniosekDAO
                    .ileAktualizacjiWniosku(idWniosku);
            if (decyzje.isEmpty() && liczbaAktualizacjiWniosku == 0) {
                // Usuwamy zaświadczenia
                List<ZaswiadczenieDochodowe> listaZas = zaswiadczenieDAO
                        .listaZaswiadczenWniosku(idWniosku);
                // Income rows of the three kinds belong to each certificate id. They are removed
                // per certificate before the certificates themselves are deleted by application
                // id.
                for (ZaswiadczenieDochodowe tmp : listaZas) {
                    zasDochodoweDochodInnyDAO
                            .usunWgZaswiadczeniaDoch(tmp.getId());
                    zasDochodoweDochodUtraconyDAO.usunWgZaswiadczeniaDoch(tmp
                            .getId());
                    zasDochodoweDochodUzyskanyDAO.usunWgZaswiadczeniaDoch(tmp
                            .getId());
                }
                zaswiadczenieDAO.usunWgWniosku(idWniosku);
                wniosekDochodDAO.usunWgWniosku(idWniosku);
                // The other dependent tables are cleared next, and the application row itself is
                // deleted last.
                zaswiadczenieOsobaDAO.skasujDlaWniosku(idWniosku);
                wniosekOsobaDAO.usunWgWniosku(idWniosku);
                wniosekDokDAO.usunWgWniosku(idWniosku);
                orzeczNiepDAO.usunWgWniosku(idWniosku);
                zasBezskutDAO.usunDlaWniosku(idWniosku);
                wniosekDAO.usun(idWniosku);
            } else {
                // When both conditions hold, the decision message is chosen over the update
                // message.
                if (!decyzje.isEmpty()) {
                    throw new RuntimeException("wniosekError.istniejeDecyzja");
                } else if (liczbaAktualizacjiWniosku != 0) {
                    throw new RuntimeException(
                            "wniosekError.istniejeAktualizacja");
                }
            }
        } catch (Exception e) {
            // Every exception from the block, including the two thrown just above, reaches the
            // caller as usuwanieWniosku.blad.
            throw new RuntimeException("usuwanieWniosku.blad");
        }
        

    }

    /**
     * Sprawdza, czy istnieje chociaż jedna aktualna decyzja.
     * <p/>
     * Decyzja jest aktualna, jeżeli jej status to nie anulowana.
     */
    private boolean czySaDecyzjeNieOznaczoneJakoAnulowane(
            List<Decyzja> decyzja) {
        // Counts the decisions whose status is not ANULOWANA; an empty list gives false.
        return decyzja.stream()
                .filter(decyzja1 -> decyzja1.getStatus() != StatusDecyzji.ANULOWANA)
                .count() > 0;
    }
}
