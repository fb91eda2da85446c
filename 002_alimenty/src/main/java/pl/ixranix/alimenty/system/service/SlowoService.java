/*
 * Manages dictionary entries (Slowo items that belong to a Slownik). It saves new or changed
 * entries, gives each new entry the next three-digit code, and deletes an entry only when no
 * dependent record uses its code. zapisz inserts when the id is null and updates otherwise, logs
 * the logged-in employee, then calls AktualizatorListener with the servlet context. usun reloads
 * the entry from the database before validating it, so the dictionary name and code being checked
 * come from stored data, not from the caller's object.
 */
package pl.ixranix.alimenty.system.service;

import java.util.List;
import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import org.omnifaces.util.Faces;

import pl.ixranix.alimenty.dao.DluznikSwiadczenieDAO;
import pl.ixranix.alimenty.dao.KorespondencjaDAO;
import pl.ixranix.alimenty.dao.ListaWyplatDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SlownikDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.generic.AktualizatorListener;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Slownik;
import pl.ixranix.alimenty.model.Slowo;

@ApplicationScoped
@Log4j2
public class SlowoService {
    @Inject
    private SlowoDAO slowoDAO;
    @Inject
    private SlownikDAO slownikDAO;
    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private SwiadczenieDAO swiadczenieDAO;
    @Inject
    private ListaWyplatDAO listaWyplatDAO;
    @Inject
    private KorespondencjaDAO korespondencjaDAO;
    @Inject
    private DluznikSwiadczenieDAO dluznikSwiadczenieDAO;
    /**
     * The logged-in employee, used here only for the login and group written to the log lines.
     */
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    public void zapisz(Slowo slowo) {
        if (slowo.getId() == null) {
            // A new entry gets the same generated value in both kod and kodSprawozd.
            String kod = kod(slowo);
            slowo.setKod(kod);
            slowo.setKodSprawozd(kod);
            slowoDAO.wstaw(slowo);
            log.info("Dodanie do słownika słowa  : *" + slowo.getTekst() + "* przez użytkownika: *" + pracownik.getLogin() + "*, należącego do grupy: *" + pracownik.getGrupa() + "*");
        } else {
            slowoDAO.aktualizuj(slowo);
            log.info("Aktualizacja w słowniku słowa  : *" + slowo.getTekst() + "* przez użytkownika: *" + pracownik.getLogin() + "*, należącego do grupy: *" + pracownik.getGrupa() + "*");
        }
        // Runs after both insert and update, with the servlet context taken from OmniFaces Faces.
        AktualizatorListener.dajSlownikiLokalne(Faces.getServletContext(), true);
    }

    /**
     * Looks up the dictionary by the entry's idSlownika, loads every entry of that dictionary by
     * its name, and returns the highest numeric code plus one, zero-padded to three digits. For
     * example, codes "001", "007" and "012" give a maximum of 12 and the result "013". An empty
     * dictionary, or one where every code is null, gives "001". Each non-null code must parse as
     * an integer, or parseInt throws NumberFormatException. Past 999 the format yields four
     * digits, such as "1000".
     */
    private String kod(Slowo slowo) {
        Slownik slownik = slownikDAO.znajdzPoId(slowo.getIdSlownika());
        List<Slowo> slowa = slowoDAO.znajdzSlowaDlaSlownika(slownik.getNazwa());
        int maxKod = slowa.stream()
                .map(Slowo::getKod)
                .filter(Objects::nonNull)
                .mapToInt(Integer::parseInt)
                .max()
                .orElse(0);
        return String.format("%03d", (maxKod + 1));
    }


    public void usun(Slowo slowo) {
        // Reloads the entry by id, so only the argument's id matters.
        slowo = slowoDAO.znajdzPoId(slowo.getId());
        // walidujUsuwanie throws RuntimeException when linked data exists, so kasuj is reached
        // only after the check passes.
        walidujUsuwanie(slowo); //throws exception
        slowoDAO.kasuj(slowo.getId());
    }

    private void walidujUsuwanie(Slowo slowo) {
        // Each case counts records elsewhere that use this entry's code, and a count of one or
        // more blocks deletion. Dictionaries without a case here are deleted without any check.
        switch (slowo.getSlownik().getNazwa()) {
            case "KOD_SPOSOBU_WYPLATY":
                //spos realiz w swiadczeniu
                if (swiadczenieDAO.ileZeSposRealiz(slowo.getKod()) >= 1) {
                    throw new RuntimeException("Nie można usunąć pozycji słownika, istnieją powiązane z nią dane");
                }
                if (listaWyplatDAO.getLiczbaListZeSposobemRealizacji(slowo.getKod()) >= 1) {
                    throw new RuntimeException("Nie można usunąć pozycji słownika, istnieją powiązane z nią dane");
                }
                break;
            case "NAZWY_BANKOW":
                if (osobaDAO.znajdzPoKodzieBanku(slowo.getKod()) >= 1) {
                    throw new RuntimeException("Nie można usunąć pozycji słownika, istnieją powiązane z nią dane");
                }
                break;
            case "REJONY":
                if (osobaDAO.znajdzPoRejonie(slowo.getKod()) >= 1) {
                    throw new RuntimeException("Nie można usunąć pozycji słownika, istnieją powiązane z nią dane");
                }
                break;
            case "RODZAJ_KORESPONDENCJI":
                if (korespondencjaDAO.znajdzPoRodzaju(slowo.getKod()) >= 1) {
                    throw new RuntimeException("Nie można usunąć pozycji słownika, istnieją powiązane z nią dane");
                }
                break;
            case "RODZAJ_SWIADCZENIA_DLUZNIK":
                if (dluznikSwiadczenieDAO.znajdzPoRodzaju(slowo.getKod()) >= 1) {
                    throw new RuntimeException("Nie można usunąć pozycji słownika, istnieją powiązane z nią dane");
                }
                break;
            // A payment-term code is likewise checked against both benefits and payout lists.
            case "TERMIN_WYPLATY":
                if (swiadczenieDAO.ileZTerminemWyplaty(slowo.getKod()) >= 1) {
                    throw new RuntimeException("Nie można usunąć pozycji słownika, istnieją powiązane z nią dane");
                }
                if (listaWyplatDAO.ileZTerminemWyplaty(slowo.getKod()) >= 1) {
                    throw new RuntimeException("Nie można usunąć pozycji słownika, istnieją powiązane z nią dane");
                }
                break;
        }
    }

}
