/*
 * Decision search built on a shared filtr map. przygotujFormatke rebuilds the form from up to
 * three filters remembered in the session. sprawdz checks the uprawomocnionaNaDzien date, swapping
 * in the session filter first if asked to. szukaj adds paging and the bound checkbox choices to
 * the map, queries the DAO and writes the map back to the session for the next form or search.
 * zapiszDatyDoreczenia stores delivery dates and redirects to szukaj with the remembered filter,
 * so the same list is shown again.
 */
package pl.ixranix.alimenty.action.wyszukiwanie;

import com.google.common.base.Strings;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.joda.time.LocalDate;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.model.enums.InstytucjaNieustalona;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.model.enums.Wojewodztwo;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.ExternalSortingAndPaging;
import pl.ixranix.utils.collections.ArraysUtils;

@UrlBinding("/WyszukiwanieDecyzji.action")
public class WyszukiwanieDecyzjiAction extends AbstractWyszukiwanieAction {

    /**
     * Filter key for the date, also used in the error field name filtr['uprawomocnionaNaDzien'] so
     * the error attaches to that form field.
     */
    public static final String UPRAWOMOCNIONA_NA_DZIEN = "uprawomocnionaNaDzien";
    @SpringBean
    private DecyzjaDAO decyzjaDAO;
    ////========== BIEżĄCE OBIEKTY ==========////
    // RODZAJ
    private List<String> rodzajeDecyzji;
    // STATUS
    private List<String> statusyDecyzji;
    // Osoby uprawnione (klucze to identyfikatory osób)
    private Map<Integer, Boolean> osUpr;
    // Pracodawcy
    private Map<Integer, Boolean> prac;
    // Stronicowanie i sortowanie
    private ExternalSortingAndPaging paging = new ExternalSortingAndPaging();
    // użycie filtru zapamiętanego w sesji
    private boolean uzyjZapamietanegoFiltru;
    // daty doręczenia decyzji
    private Map<Integer, Date> datyDoreczenia = new HashMap<Integer, Date>();

    /**
     * Przygotowuje formatkę - jakie pola maja być zaznaczone itp
     */
    @DontValidate
    public Resolution przygotujFormatke() {

        // Starts from an empty map on each call. Session filters are merged in the order persons,
        // applications, decisions, so on a shared key the later one wins.
        filtr = new HashMap<String, Object>();

        //sesyjny sygnalizator ostatniego wyszukiwania
        if (context.getSessionAttribute(__OSTATNI_UZYWANY_FILTR) != null) {
            // Tells the form which search ran last.
            filtr.put(__OSTATNI_UZYWANY_FILTR, context.getSessionAttribute(__OSTATNI_UZYWANY_FILTR));
        }

        // ----- Usunięcie z sesji wskazanego filtru
        // Osoby
        if (StringUtils.equals("__FILTR_OSOB", filtrDoUsuniecia)) {
            // filtrDoUsuniecia carries the constant's name, not its session key, so it is compared
            // against the text "__FILTR_OSOB".
            context.removeSessionAttribute(__FILTR_OSOB);
        }
        // Osoby - ->>
        if (context.getSessionAttribute(__FILTR_OSOB) != null) {
            // putAll copies entries into the new map, so the conversions below change only the
            // form's copy and the session map keeps its stored values.
            filtr.putAll((Map<String, Object>) context.getSessionAttribute(__FILTR_OSOB));
            if (!Strings.isNullOrEmpty((String) filtr.get("plec"))) {
                // The stored sex is a number in text form and is replaced by the enum name of the
                // matching Plec; a non-numeric value throws NumberFormatException.
                Plec plec = Plec.getEnumByValue(Integer.parseInt(filtr.get("plec").toString()));
                filtr.put("plec", plec.name());
            }
            if (!Strings.isNullOrEmpty((String) filtr.get("adresWojewodztwo"))) {
                Wojewodztwo wojewodztwo = Wojewodztwo.getEnumByValue(filtr.get("adresWojewodztwo").toString());
                filtr.put("adresWojewodztwo", wojewodztwo.name());
            }

            // Turns the session array into a list with the two special markers replaced by their
            // enum names. For example, [value of ADRES_NIEZNANY, "7"] becomes ["7",
            // "ADRES_NIEZNANY"], because the marker is removed and the name is appended at the
            // end.
            Object[] dluznikInstytucja = (Object[]) filtr.get("dluznikInstytucja");
            if (dluznikInstytucja != null && dluznikInstytucja.length > 0) {

                List<Object> lista = ArraysUtils.toList(dluznikInstytucja);
                //filtr dla Nieustaleni
                if (lista.contains(InstytucjaNieustalona.ADRES_NIEZNANY.getValue())) {
                    // This predicate also rejects nulls, so the list has none left after this
                    // step.
                    CollectionUtils.filter(lista, new CollectionElemNotSpecValPredicate(InstytucjaNieustalona.ADRES_NIEZNANY.getValue()));
                    //Gdy osoba zaznaczona jako nieustalona
                    lista.add("ADRES_NIEZNANY");
                }
                if (lista.contains(InstytucjaNieustalona.POBYT_ZAGRANICA.getValue())) {
                    CollectionUtils.filter(lista, new CollectionElemNotSpecValPredicate(InstytucjaNieustalona.POBYT_ZAGRANICA.getValue()));
                    lista.add("POBYT_ZAGRANICA");
                }
                // Drops nulls when neither special marker was present.
                CollectionUtils.filter(lista, new WyszukiwanieWgWnioskuAction.CollectionElemNotNullPredicate());
                // Stored as a List, not an array, and only in the form's copy.
                filtr.put("dluznikInstytucja", lista);
            }
        } // <<--
        else {
            //Gdy nie ma filtru osób - ustawienia domyślne
            filtr.put("kogoSzukamy", 4);
            //i ustawic uwzglednij bez adresow
            filtr.put("uwzglednijBezAdresow", 1);
        }

        // Wnioski
        if (StringUtils.equals("__FILTR_WNIOSKOW", filtrDoUsuniecia)) {
            context.removeSessionAttribute(__FILTR_WNIOSKOW);
        }
        // Wnioski - ->>
        if (context.getSessionAttribute(__FILTR_WNIOSKOW) != null) {
            filtr.putAll((Map<String, Object>) context.getSessionAttribute(__FILTR_WNIOSKOW));
        } // <<--
        // Decyzje
        if (StringUtils.equals("__FILTR_DECYZJI", filtrDoUsuniecia)) {
            context.removeSessionAttribute(__FILTR_DECYZJI);
        }
        // Decyzje - ->>
        if (context.getSessionAttribute(__FILTR_DECYZJI) != null) {
            filtr.putAll((Map<String, Object>) context.getSessionAttribute(__FILTR_DECYZJI));
        } // <<--

        // Forward rather than redirect, so the request attributes set after binding reach the JSP.
        return new ForwardResolution("/jsp/wyszukiwanie/decyzje/kryteriumDecyzji.jsp");
    }

    /**
     * Sprawdza, czy data uprawomocnienia w filtrze jest poprawna
     */
    @ValidationMethod(on = {"szukaj"})
    public void sprawdz(ValidationErrors errors) {

        //nadpisanie filtra tym z sesji (opcjonalnie)
        if (uzyjZapamietanegoFiltru) {
            // sprawdz runs before szukaj, so szukaj then works on the session's own map object.
            // That map may be null when nothing was saved, and szukaj replaces null with an empty
            // map.
            filtr = (Map<String, Object>) context.getSessionAttribute(__FILTR_DECYZJI);
        }

        // sprawdzenie poprawności daty uprawomocnienia
        String uprawomocnionaNaDzien = pobierzUprawomocnionaNaDzienZFiltru();
        // Only a non-empty date is checked. Any exception from DateUtils.parse records an error,
        // and a validation error keeps szukaj from running.
        if (!Strings.isNullOrEmpty(uprawomocnionaNaDzien)) {
            try {
                DateUtils.parse(uprawomocnionaNaDzien);
            } catch (Exception ex) {
                errors.add("filtr['" + UPRAWOMOCNIONA_NA_DZIEN + "']", new SimpleError("Błędna data", new Object[]{}));
            }
        }

    }

    /**
     * Wyszukuje decyzje według filtra
     */
    @Override
    public Resolution szukaj() {

        // Needed when uzyjZapamietanegoFiltru replaced the map with a missing session filter, or
        // when no filter field was posted.
        if (filtr == null) {
            filtr = new HashMap<String, Object>();
        }

        // Stronicowanie
        paging.paging("decyzja", "nrDecyzji", context);
        // dołączenie do filtra danych sortowania i stronicowania
        filtr.put("poleSort", paging.getPoleSort());
        // Sort and page values come from the paging object filled by the call above, which is
        // passed decyzja and nrDecyzji; they reach the DAO inside the same map.
        filtr.put("porzadekSort", paging.getPorzadekSort());
        filtr.put("ileRekordow", paging.getIleRekordow());
        filtr.put("pominPierwszych", paging.getPominPierwszych());

        //===== Rodzaje decyzji =====//
        if (!uzyjZapamietanegoFiltru && filtr.containsKey("rodzajeDecyzjiZawiera") && (rodzajeDecyzji == null || rodzajeDecyzji.isEmpty())) {
            // Skipped when reusing the session filter, because the redirect binds no checkbox
            // lists and the stored condition must survive. Otherwise, a condition with no types
            // chosen moves to the Poprzedni key, so it stops filtering but the form can still show
            // it.
            rodzajeDecyzji = null;
            // brak wybranych rodzajów - warunek zawierania zapamiętywany jako poprzedni
            filtr.put("rodzajeDecyzjiZawieraPoprzedni", filtr.get("rodzajeDecyzjiZawiera"));
            filtr.remove("rodzajeDecyzjiZawiera");
        }
        // A condition value of "0" is set aside the same way, e.g. rodzajeDecyzjiZawiera = "0"
        // leaves only rodzajeDecyzjiZawieraPoprzedni = "0".
        if (filtr.containsKey("rodzajeDecyzjiZawiera") && StringUtils.equalsIgnoreCase(filtr.get("rodzajeDecyzjiZawiera").toString(), "0")) {
            // wybrano wartość 0 - warunek zawierania zapamiętywany jako poprzedni
            filtr.put("rodzajeDecyzjiZawieraPoprzedni", filtr.get("rodzajeDecyzjiZawiera"));
            filtr.remove("rodzajeDecyzjiZawiera");
        }
        // The list is filtered in place, then copied into the map as an Object[].
        if (rodzajeDecyzji != null) {
            // usunięcie pustych elementów
            CollectionUtils.filter(rodzajeDecyzji, new WyszukiwanieWgWnioskuAction.CollectionElemNotNullPredicate());
            // Zmiana listy na tablicę
            filtr.put("rodzajeDecyzji", rodzajeDecyzji.toArray());
        }
        
        //===== Statusy decyzji =====//
        if (!uzyjZapamietanegoFiltru && filtr.containsKey("statusyDecyzjiZawiera") && (statusyDecyzji == null || statusyDecyzji.isEmpty())) {
            // Same rules as for decision types, applied to statuses.
            statusyDecyzji = null;
            // brak wybranych statusów - warunek zawierania zapamiętywany jako poprzedni
            filtr.put("statusyDecyzjiZawieraPoprzedni", filtr.get("statusyDecyzjiZawiera"));
            filtr.remove("statusyDecyzjiZawiera");
        }
        if (filtr.containsKey("statusyDecyzjiZawiera") && StringUtils.equalsIgnoreCase(filtr.get("statusyDecyzjiZawiera").toString(), "0")) {
            // wybrano wartość 0 - warunek zawierania zapamiętywany jako poprzedni
            filtr.put("statusyDecyzjiZawieraPoprzedni", filtr.get("statusyDecyzjiZawiera"));
            filtr.remove("statusyDecyzjiZawiera");
        }
        if (statusyDecyzji != null) {
            // usunięcie pustych elementów
            CollectionUtils.filter(statusyDecyzji, new WyszukiwanieWgWnioskuAction.CollectionElemNotNullPredicate());
            // Zmiana listy na tablicę
            filtr.put("statusyDecyzji", statusyDecyzji.toArray());
        }
       
        //===== Osoby =====//
        if (osUpr != null) {
            // Only the keys (person ids) are used, whatever their Boolean values. keySet is a
            // view, so filtering it also removes a null key from osUpr. The ids are stored as an
            // Object[] so the step after binding can cast them when the form is rebuilt.
            Set<Integer> idOsUpr = osUpr.keySet();
            CollectionUtils.filter(idOsUpr, new WyszukiwanieWgWnioskuAction.CollectionElemNotNullPredicate());
            // Zmiana zbioru na tablicę
            filtr.put("osUpr", idOsUpr.toArray());
        }

        if (!Strings.isNullOrEmpty(pobierzUprawomocnionaNaDzienZFiltru())) {
            // Parsed with Joda's ISO LocalDate.parse and moved back 14 days, e.g. the 20th of a
            // month gives the 6th; added only when a date is present.
            filtr.put("weryfikacjaUprawomocnienia", LocalDate.parse(pobierzUprawomocnionaNaDzienZFiltru()).minusDays(14).toDate());
        }

        // Wykonanie zapytania
        context.setRequestAttribute("listaDecyzji", decyzjaDAO.filtrDecyzji(filtr));

        // Wstawienie informacji
        // o ostatnim filtrze
        context.setSessionAttribute(__OSTATNI_UZYWANY_FILTR, "decyzje");
        //filtr
        context.setSessionAttribute(__FILTR_DECYZJI, filtr);

        // The session writes above, which include the paging keys, let przygotujFormatke and the
        // redirect from zapiszDatyDoreczenia reuse this filter.
        return new ForwardResolution("/jsp/wyszukiwanie/decyzje/listaDecyzji.jsp");
    }

    private String pobierzUprawomocnionaNaDzienZFiltru() {
        // filtr może być pusty, np. gdy w sesji nie ma zapamiętanego filtru
        if (filtr == null) {
            // A null filtr means no date, so sprawdz and szukaj both skip their date steps.
            return null;
        }
        return (String) filtr.get(UPRAWOMOCNIONA_NA_DZIEN);
    }

    public Resolution zapiszDatyDoreczenia() {
        // Entries with a null date are skipped, so an empty field leaves the stored date
        // unchanged. The map starts empty, so posting no dates means no updates.
        for (Integer idDecyzji : datyDoreczenia.keySet()) {
            Date dataDoreczenia = datyDoreczenia.get(idDecyzji);
            if (dataDoreczenia != null) {
                decyzjaDAO.aktualizujDateDoreczenia(idDecyzji, dataDoreczenia);
            }
        }
        // uzyjZapamietanegoFiltru=true makes sprawdz load the session filter, so szukaj repeats
        // the last search and shows the updated dates.
        return new RedirectResolution(WyszukiwanieDecyzjiAction.class, "szukaj").addParameter("uzyjZapamietanegoFiltru", true);
    }

    public List<String> getStatusyDecyzji() {
        return statusyDecyzji;
    }

    public void setStatusyDecyzji(List<String> statusyDecyzji) {
        this.statusyDecyzji = statusyDecyzji;
    }

    public Map<Integer, Boolean> getOsUpr() {
        return osUpr;
    }

    public void setOsUpr(Map<Integer, Boolean> osUpr) {
        this.osUpr = osUpr;
    }

    public Map<Integer, Boolean> getPrac() {
        return prac;
    }

    public void setPrac(Map<Integer, Boolean> prac) {
        this.prac = prac;
    }

    public List<String> getRodzajeDecyzji() {
        return rodzajeDecyzji;
    }

    public void setRodzajeDecyzji(List<String> rodzajeDecyzji) {
        this.rodzajeDecyzji = rodzajeDecyzji;
    }

    public ExternalSortingAndPaging getPaging() {
        return paging;
    }

    public void setPaging(ExternalSortingAndPaging paging) {
        this.paging = paging;
    }

    public void setUzyjZapamietanegoFiltru(boolean uzyjZapamietanegoFiltru) {
        this.uzyjZapamietanegoFiltru = uzyjZapamietanegoFiltru;
    }

    public boolean isUzyjZapamietanegoFiltru() {
        return uzyjZapamietanegoFiltru;
    }

    public void setDatyDoreczenia(Map<Integer, Date> datyDoreczenia) {
        this.datyDoreczenia = datyDoreczenia;
    }

    public Map<Integer, Date> getDatyDoreczenia() {
        return datyDoreczenia;
    }
    
}
