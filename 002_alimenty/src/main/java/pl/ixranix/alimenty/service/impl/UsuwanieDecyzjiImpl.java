/*
 * Removes a benefit decision, choosing between physical deletion and annulment from the decision's
 * current state in CBB, then writes a deletion entry to the journal. A decision still new in CBB
 * has its prints, payouts, benefits and row deleted. One being processed or handed over has its
 * benefits removed through UsuwanieSwiadczenia and its status set to ANULOWANA. Both paths restore
 * any decision this one changed or revoked, returning that decision and its affected benefits to
 * the validated state. Any other CBB state throws before the journal entry is written; all of this
 * runs inside the transaction of usun.
 */
package pl.ixranix.alimenty.service.impl;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.SwiadczenieWyplataDAO;
import pl.ixranix.alimenty.dao.WydrukDecyzjiDAO;
import pl.ixranix.alimenty.empatia.cbb.dao.StanObiektuCBBDAO;
import pl.ixranix.alimenty.empatia.cbb.decyzja.StanDecyzjiNowa;
import pl.ixranix.alimenty.empatia.cbb.decyzja.StanDecyzjiPrzekazany;
import pl.ixranix.alimenty.empatia.cbb.decyzja.StanDecyzjiPrzetwarzana;
import pl.ixranix.alimenty.empatia.cbb.decyzja.StanDecyzjiWCBB;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.service.UsuwanieDecyzji;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;

@ApplicationScoped
public class UsuwanieDecyzjiImpl implements UsuwanieDecyzji {
    @Inject
    private DecyzjaDAO decyzjaDAO;
    @Inject
    private WydrukDecyzjiDAO wydrukDecyzjiDAO;
    @Inject
    private SwiadczenieWyplataDAO swiadczenieWyplataDAO;
    @Inject
    private SwiadczenieDAO swiadczenieDAO;
    @Inject
    private DziennikDAO dziennikDAO;
    @Inject
    private ZalogowanyPracownikService zalogowanyPracownikService;
    @Inject
    private StanObiektuCBBDAO stanObiektuCBBDAO;
    @Inject
    private UsuwanieSwiadczenia usuwanieSwiadczenia;

    /**
     * The journal entry is written after either path and reads the in-memory decision, so its id
     * and number are still at hand after the row is deleted.
     */
    @Override
    @Transactional
    public void usun(int idDecyzji) {
        Decyzja decyzja = decyzjaDAO.znajdzPoId(idDecyzji);
        StanDecyzjiWCBB stanDecyzji = stanObiektuCBBDAO.pobierzAktualnyStanDecyzji(decyzja);
        if (stanDecyzji instanceof StanDecyzjiNowa) {
            usunDecyzjeZBazyDanych(decyzja);
        } else if (stanDecyzji instanceof StanDecyzjiPrzetwarzana || stanDecyzji instanceof StanDecyzjiPrzekazany) {
            oznaczDecyzjeJakoAnulowana(decyzja);
        } else {
            // The error message carries the decision id and the CBB state name.
            throw new RuntimeException(String.format("Nie udało się usunąć decyzji id: %s stan w cbb: %s", idDecyzji, stanDecyzji.getNazwaStanu()));
        }
        zapiszInformacjeOUsunieciuDecyzjiDoDziennika(decyzja);
    }

    private void oznaczDecyzjeJakoAnulowana(Decyzja decyzja) {
        // Each benefit goes through UsuwanieSwiadczenia, which throws if a benefit is on a list,
        // so the exception propagates before the status is changed.
        skasujSwiadczenia(decyzja);
        aktualizujStatusDecyzji(decyzja, StatusDecyzji.ANULOWANA);
        aktualizujDaneDecyzjiUchylonej(decyzja);
        aktualizujDaneDecyzjiZmienionej(decyzja);
    }

    private void skasujSwiadczenia(Decyzja decyzja) {
        decyzja.getSwiadczenia().forEach(swiadczenie -> usuwanieSwiadczenia.usunSwiadczenie(swiadczenie.getId()));
    }

    private void aktualizujStatusDecyzji(Decyzja decyzja, StatusDecyzji statusDecyzji) {
        decyzja.setStatus(statusDecyzji);
        decyzjaDAO.aktualizuj(decyzja);
    }

    private void usunDecyzjeZBazyDanych(Decyzja decyzja) {
        // Prints and payouts go first, and the restoring steps query by this decision's id, so
        // they run before its benefits and the decision row are deleted.
        wydrukDecyzjiDAO.usunPoIDDecyzji(decyzja.getId());
        swiadczenieWyplataDAO.usunPoIdDecyzji(decyzja.getId());
        aktualizujDaneDecyzjiZmienionej(decyzja);
        aktualizujDaneDecyzjiUchylonej(decyzja);
        swiadczenieDAO.usunPoIdDecyzji(decyzja.getId());
        decyzjaDAO.usun(decyzja.getId());
    }

    private void aktualizujDaneDecyzjiUchylonej(Decyzja decyzja) {
        // The revoked decision is taken from the first returned benefit, so all returned benefits
        // are treated as belonging to one decision; an empty list changes nothing.
        List<Swiadczenie> uchylone = swiadczenieDAO.swiadczeniaUchylone(decyzja.getId());
        if (!uchylone.isEmpty()) {
            Decyzja decUchylona = decyzjaDAO.znajdzPoId(uchylone.get(0).getIdDecyzji());
            aktualizujStatusDecyzji(decUchylona, StatusDecyzji.UPRAWOMOCNIONA);
            // Each revoked benefit returns to UPRAWOMOCNIONE with its suspension dates and its
            // links to revoking and changing decisions cleared.
            uchylone.forEach(swiadczenie -> {
                swiadczenie.setStatus(StatusSwiadczenia.UPRAWOMOCNIONE);
                swiadczenie.setDataWstrzymania(null);
                swiadczenie.setDataWstrzymaniaPrzyWyrow(null);
                swiadczenie.setIdDecyzjiUchylajacej(null);
                swiadczenie.setIdDecyzjiZmieniajacej(null);
                swiadczenieDAO.aktualizuj(swiadczenie);
            });
        }
    }

    private void aktualizujDaneDecyzjiZmienionej(Decyzja decyzja) {
        // Only a decision that points at the decision it changed has anything to restore.
        if (decyzja.getIdDecyzjiZmienianej() != null) {
            Decyzja zmieniona = decyzjaDAO.znajdzPoId(decyzja.getIdDecyzjiZmienianej());
            aktualizujStatusDecyzji(zmieniona, StatusDecyzji.UPRAWOMOCNIONA);
            List<Swiadczenie> zmienione = swiadczenieDAO.swiadczeniaZmienione(decyzja.getId());
            zmienione.forEach(swiadczenie -> {
                // Benefits already realised under the change keep ZREALIZOWANE_ZMIANA; only their
                // dates and links are cleared.
                if (StatusSwiadczenia.ZREALIZOWANE_ZMIANA != swiadczenie.getStatus()) {
                    swiadczenie.setStatus(StatusSwiadczenia.UPRAWOMOCNIONE);
                }
                swiadczenie.setDataWstrzymania(null);
                swiadczenie.setIdDecyzjiZmieniajacej(null);
                swiadczenie.setIdDecyzjiUchylajacej(null);
                swiadczenie.setDataWstrzymaniaPrzyWyrow(null);
                swiadczenieDAO.aktualizuj(swiadczenie);
            });
        }
    }

    private void zapiszInformacjeOUsunieciuDecyzjiDoDziennika(Decyzja decyzja) {
        Pracownik pracownik = zalogowanyPracownikService.pobierzZalogowanegoPracownika();

        // Maps the decision kind to the journal object type; kinds without a case add no entry.
        switch (decyzja.getRodzajDecyzji()) {
            case BEZ_ROZPATRZENIA:
                dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_BEZ_ROZPATRZENIA, decyzja.getNrDecyzji(), TypOperacji.USUWANIE);
                break;
            case ODMOWNA:
                dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_ODMOWNA, decyzja.getNrDecyzji(), TypOperacji.USUWANIE);
                break;
            case PRZYZNAJACA:
                dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_PRZYZNAJACA, decyzja.getNrDecyzji(), TypOperacji.USUWANIE);
                break;
            case UCHYLAJACA:
                dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_UCHYLAJACA, decyzja.getNrDecyzji(), TypOperacji.USUWANIE);
                break;
            case WYGASZAJACA:
                dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_WYGASZAJACA, decyzja.getNrDecyzji(), TypOperacji.USUWANIE);
                break;
            case ZMIENIAJACA:
                // A changing decision with a sub-type is logged as suspending or resuming, other
                // sub-types log nothing, and without a sub-type it is logged as a plain changing
                // decision.
                if (decyzja.getTypDecyzji() != null) {
                    switch (decyzja.getTypDecyzji()) {
                        case WSTRZYMUJACA:
                            dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_WSTRZYMUJACA, decyzja.getNrDecyzji(), TypOperacji.USUWANIE);
                            break;
                        case WZNAWIAJACA:
                            dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_WZNAWIAJACA, decyzja.getNrDecyzji(), TypOperacji.USUWANIE);
                            break;
                        default:break;
                    }
                } else {
                    dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_ZMIENIAJACA, decyzja.getNrDecyzji(), TypOperacji.USUWANIE);
                }
                break;
            default:
                break;
        }
    }
}
