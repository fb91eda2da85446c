/*
 * Saves and deletes creditor receivable decisions. Saving follows the same insert-or-update
 * pattern as the write-off save, with a counter number for new records. Deleting branches on the
 * kind stored in the database: each branch first removes or undoes the records that depend on the
 * decision, then the decision is deleted. Every change is logged in the journal under the
 * logged-in employee.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.service;

import java.time.LocalDate;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.WydrukDecyzjiDAO;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;

/**
 * Zapis i usuwanie decyzji ws. należności wierzyciela (raty, potrącenie, uchylenie, wygaszenie,
 * umorzenie, zwrot).
 */
@ApplicationScoped
public class DecyzjaWsNaleznosciService {

    @Inject
    private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;

    @Inject
    private WydrukDecyzjiDAO wydrukDecyzjiDAO;

    @Inject
    private AutonumerMapper autonumerMapper;

    @Inject
    private ZalogowanyPracownikService zalogowanyPracownikService;

    @Inject
    private DziennikDAO dziennikDAO;

    /**
     * Nowa decyzja dostaje numer z licznika, gdy ma znacznik "${auto}", oraz zalogowanego
     * pracownika; istniejąca jest aktualizowana.
     */
    @Transactional
    public void zapisz(DecyzjaWsNaleznosci decyzja) {
        Integer idPracownika = zalogowanyPracownikService.pobierzZalogowanegoPracownika().getId();
        // A null id means insert; otherwise the whole record is updated, and its number and author
        // stay as given.
        if (decyzja.getId() == null) {
            if (decyzja.getNr() != null && Autonumer.AUTO.equalsIgnoreCase(decyzja.getNr().trim())) {
                Autonumer autonumer = autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.DECYZJA_WS_NALEZNOSCI);
                decyzja.setNr(autonumer.getWartoscF(LocalDate.now()));
            }
            decyzja.setIdPracownika(idPracownika);
            // The returned id is set on the object, so the caller can see it and the journal entry
            // uses it.
            decyzja.setId(decyzjaWsNaleznosciDAO.wstaw(decyzja));
            dziennikDAO.dodajWpis(idPracownika, decyzja.getId(), TypObiektu.DECYZJA_WS_NALEZNOSCI, decyzja.getNr(), TypOperacji.DODAWANIE);
        } else {
            decyzjaWsNaleznosciDAO.aktualizuj(decyzja);
            dziennikDAO.dodajWpis(idPracownika, decyzja.getId(), TypObiektu.DECYZJA_WS_NALEZNOSCI, decyzja.getNr(), TypOperacji.AKTUALIZACJA);
        }
    }

    /**
     * Decyzja orzekająca należność, której pozycje są zrealizowane lub uchylone, nie jest usuwana.
     * Decyzja umarzająca najpierw cofa umorzenia pozycji. Wydruki decyzji są usuwane zawsze.
     */
    @Transactional
    public void usun(DecyzjaWsNaleznosci decyzja) {
        Integer id = decyzja.getId();
        // The kind is read from the stored record, not from the passed object, so an unsaved
        // change of kind in the form cannot pick another branch.
        RodzajDecyzjiWsNaleznosci rodzaj = decyzjaWsNaleznosciDAO.znajdzPoId(id).getRodzaj();
        if (RodzajDecyzjiWsNaleznosci.ORZEKAJACE_NALEZNOSC.contains(rodzaj)) {
            // This check runs before anything is deleted. The exception stops the method, so no
            // prints or periods are removed.
            if (decyzjaWsNaleznosciDAO.sprawdzCzySaZrealizowanePozycjeNaleznosci(id) > 0) {
                throw new IllegalStateException("Nie można usunąć decyzji, ponieważ są pozycje należności, które zostały uchylone, lub są zrealizowane (znajdują się na pozycji listy, lub mają wpisaną datę faktycznej realizacji).");
            }
            wydrukDecyzjiDAO.kasujDlaDecyzjiWsNaleznosci(id);
            // The decision's periods are deleted before the decision itself.
            decyzjaWsNaleznosciDAO.skasujOkresyDlaDecyzji(id);
        } else if (rodzaj == RodzajDecyzjiWsNaleznosci.UMARZAJACA || rodzaj == RodzajDecyzjiWsNaleznosci.UMARZAJACA_31X || rodzaj == RodzajDecyzjiWsNaleznosci.UMARZAJACA_31Y) {
            // The write-offs are undone first, so the positions no longer point at a decision that
            // is about to disappear.
            decyzjaWsNaleznosciDAO.usunUmorzenia(id);
            wydrukDecyzjiDAO.kasujDlaDecyzjiWsNaleznosci(id);
        } else {
            wydrukDecyzjiDAO.kasujDlaDecyzjiWsNaleznosci(id);
        }
        // The decision is deleted only after the branch above has cleared the records that depend
        // on it.
        decyzjaWsNaleznosciDAO.usun(id);
        // The journal entry takes its number from the passed object and always uses the type
        // DECYZJA_WS_NALEZNOSCI, whatever the kind of decision.
        dziennikDAO.dodajWpis(zalogowanyPracownikService.pobierzZalogowanegoPracownika().getId(), id, TypObiektu.DECYZJA_WS_NALEZNOSCI, decyzja.getNr(), TypOperacji.USUWANIE);
    }
}
