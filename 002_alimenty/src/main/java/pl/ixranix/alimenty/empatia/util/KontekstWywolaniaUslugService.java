/*
 * Resolves the person, application, debtor application, interview and disability ruling chosen
 * earlier from IDs kept in the context bean of an EmpatiaKontekstWywolaniaUslugiAction stored in
 * the HTTP session. Every getter reaches that bean through pobierzKontekstWywolaniaUslugBean,
 * which finds the action under its Stripes URL binding, and then loads the entity by ID through
 * the matching DAO. A missing action, context bean or ID yields null rather than an exception.
 * Nothing is cached, so each call reads the session and queries the database again.
 */
package pl.ixranix.alimenty.empatia.util;

import com.google.common.base.Strings;

import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;

import net.sourceforge.stripes.config.Configuration;
import net.sourceforge.stripes.controller.StripesFilter;

import pl.ixranix.alimenty.dao.OrzeczenieNiepelnosprawnoscDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.dao.WywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.empatia.action.EmpatiaKontekstWywolaniaUslugiAction;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.WywiadAlimentacyjny;

/**
 * Klasa udostępnia miejsce, w którym można pobierać informacje dotyczące adresu, numeru sprawy, osoby wybranej w poprzednim kroku.
 * Informacje te pochodzą z EmpatiaKontekstWywolaniaUslugiAction zapisanego w sesji.
 */
public class KontekstWywolaniaUslugService {

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private WniosekDAO wniosekDAO;

    @Inject
    private WniosekWsDluznikaDAO wniosekWsDluznikaDAO;

    @Inject
    private WywiadAlimentacyjnyDAO wywiadAlimentacyjnyDAO;

    @Inject
    private OrzeczenieNiepelnosprawnoscDAO orzeczenieNiepelnosprawnoscDAO;


    /**
     * Used only to reach the session. getSession() with no argument creates a session if none
     * exists, so a first lookup finds no action and returns null instead of failing.
     */
    @Inject
    private HttpServletRequest request;

    /**
     * @return Osoba z bazy danych
     */
    public Osoba pobierzOsobe() {
        KontekstWywolaniaUslugBean kontekst = pobierzKontekstWywolaniaUslugBean();
        if (kontekst != null && kontekst.getIdOsoby() != null) {
            // The query runs on every call, so a caller that needs the person several times should
            // keep the result.
            return osobaDAO.znajdzPoId(kontekst.getIdOsoby());
        } else {
            return null;
        }
    }

    /**
     * @return Wniosek z bazy danych
     */
    public Wniosek pobierzWniosek() {
        KontekstWywolaniaUslugBean kontekst = pobierzKontekstWywolaniaUslugBean();
        if (kontekst != null && kontekst.getIdWniosku() != null) {
            return wniosekDAO.znajdzPoId(kontekst.getIdWniosku());
        } else {
            return null;
        }
    }

    /**
     * @return Wniosek ws dłużnika z bazy danych
     */
    private WniosekWsDluznika pobierzWniosekWsDluznika() {
        KontekstWywolaniaUslugBean kontekst = pobierzKontekstWywolaniaUslugBean();
        if (kontekst != null && kontekst.getIdWnioskuWsDluznika() != null) {
            return wniosekWsDluznikaDAO.znajdzPoId(kontekst.getIdWnioskuWsDluznika());
        } else {
            return null;
        }
    }

    /**
     * @return Wywiad alimentacyjny z bazy danych
     */
    public WywiadAlimentacyjny pobierzWywiad() {
        KontekstWywolaniaUslugBean kontekst = pobierzKontekstWywolaniaUslugBean();
        if (kontekst != null && kontekst.getIdWywiadu() != null) {
            return wywiadAlimentacyjnyDAO.znajdzPoId(kontekst.getIdWywiadu());
        } else {
            return null;
        }
    }

    /**
     * @return Adres osoby przekazany w kontekście uslugi
     */
    public Adres pobierzAdresOsoby() {
        Osoba osoba = pobierzOsobe();

        if (osoba != null) {
            // Debtor status is checked with a separate query by ID. A debtor always gets the
            // default debtor address, even when it is null and a plain address is set.
            if (osobaDAO.czyDluznik(osoba.getId())) {
                return osoba.getAdresDomyslnyDluznika();
            } else {
                // To jest zwykła osoba - zwróć jej adres
                return osoba.getAdres();
            }
        }
        return null;
    }

    /**
     * @return Zwraca orzeczenie powiązane z Osobą i Wnioskiem przekazanymi w kontekście sesyjnym
     */
    public OrzeczenieNiepelnosprawnosc pobierzOrzeczenie() {
        Wniosek wniosek = pobierzWniosek();
        Osoba osoba = pobierzOsobe();

        // Both entities are loaded only to pass their IDs. If either ID is missing from the
        // context, no ruling is looked up and the method returns null.
        if (wniosek != null && osoba != null) {
            return orzeczenieNiepelnosprawnoscDAO.znajdzPoIdOsobyIIdWniosku(osoba.getId(), wniosek.getId());
        } else {
            return null;
        }
    }

    private EmpatiaKontekstWywolaniaUslugiAction pobierzActionBeanZUstawieniamiKontekstu() {
        Configuration configuration = StripesFilter.getConfiguration();

        // The URL binding string is the session attribute name. Whatever stores the action must
        // use the same key, so changing the action's binding changes the key.
        String urlBinding = configuration.getActionResolver().getUrlBinding(EmpatiaKontekstWywolaniaUslugiAction.class);

        // Throws ClassCastException if some other object is stored under that name.
        return (EmpatiaKontekstWywolaniaUslugiAction) request.getSession().getAttribute(urlBinding);
    }

    KontekstWywolaniaUslugBean pobierzKontekstWywolaniaUslugBean() {
        EmpatiaKontekstWywolaniaUslugiAction akcja = pobierzActionBeanZUstawieniamiKontekstu();
        if (akcja != null) {
            return akcja.getKontekstWywolaniaUslugBean();
        } else {
            return null;
        }
    }

    /**
     * Zwraca znormalizowany numer sprawy (uppercase, trim) - z wniosku, wniosku ws dłużnika lub wywiadu
     */
    public String numerSprawy() {

        // All three are loaded before the choice is made, so each call costs up to three queries
        // even when the first one applies.
        Wniosek wniosek = pobierzWniosek();
        WniosekWsDluznika wniosekWsDluznika = pobierzWniosekWsDluznika();
        WywiadAlimentacyjny wywiad = pobierzWywiad();

        // The order of precedence is application, then debtor application, then interview. An
        // application that is found but has a blank number yields null, with no fallback to the
        // other two.
        if (wniosek != null) {
            return normalizujNumerSprawy(wniosek.getNr());
        } else if (wniosekWsDluznika != null) {
            return normalizujNumerSprawy(wniosekWsDluznika.getNrWniosku());
        } else if (wywiad != null) {
            return normalizujNumerSprawy(wywiad.getNumer());
        } else {
            return null;
        }
    }

    public static String normalizujNumerSprawy(String tekst) {
        // Null becomes empty, is trimmed and upper-cased, and an empty result turns back into
        // null. For example, " ab/12 " gives "AB/12", while null or "   " gives null.
        return Strings.emptyToNull(Strings.nullToEmpty(tekst).trim().toUpperCase());
    }
}
