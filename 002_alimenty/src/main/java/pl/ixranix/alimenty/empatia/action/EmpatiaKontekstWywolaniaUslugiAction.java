/*
 * Stripes action kept in the session that holds the context for calling external services. This
 * context covers the chosen person, the selections of wniosek, wniosek ws. dłużnika and wywiad
 * tied to that person, and which service index is active. osoby answers a search term with a JSON
 * list of people, and formularz forwards to the services JSP, after which init resolves the chosen
 * person's name. zmienOsobe clears the per-person selections, and usunZSesji drops the stored
 * instance so the next request gets a new one.
 */
package pl.ixranix.alimenty.empatia.action;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.servlet.http.HttpSession;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SessionScope;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.dao.WywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugBean;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.WywiadAlimentacyjny;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

/**
 * Stripes keeps one instance per session, so fields bound on one request, such as
 * kontekstWywolaniaUslugBean and usluga, persist into later requests until the bean is removed.
 */
@SessionScope
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public class EmpatiaKontekstWywolaniaUslugiAction extends GenericAction {

    /**
     * Maps each service to the index returned by getAktywnaUsluga. All eight EPODATKI services
     * share index 0, while every other service has its own index from 1 to 15. The map is filled
     * once in the static block and only read afterwards.
     */
    private static final Map<Usluga, Integer> USLUGA_NA_ZAKLADKE = new HashMap<Usluga, Integer>();

    static {
        USLUGA_NA_ZAKLADKE.put(Usluga.EPODATKI_UDOSTEPNIENIE, 0);
        USLUGA_NA_ZAKLADKE.put(Usluga.EPODATKI_UDOSTEPNIENIE_DODATKOWE, 0);
        USLUGA_NA_ZAKLADKE.put(Usluga.EPODATKI_PRZYGOTUJ_KWOTE_PODATKU_NALEZNEGO_DUCHOWNYCH, 0);
        USLUGA_NA_ZAKLADKE.put(Usluga.EPODATKI_PRZYGOTUJ_INFORMACJE_O_DOCHODZIE, 0);
        USLUGA_NA_ZAKLADKE.put(Usluga.EPODATKI_PRZYGOTUJ_WYSOKOSC_PRZYCHODU_RE, 0);
        USLUGA_NA_ZAKLADKE.put(Usluga.EPODATKI_PRZYGOTUJ_INFORMACJE_O_PRZYCHODACH_ZWOLNIONYCH, 0);
        USLUGA_NA_ZAKLADKE.put(Usluga.EPODATKI_PRZYGOTUJ_KWOTE_ZWROTU, 0);
        USLUGA_NA_ZAKLADKE.put(Usluga.EPODATKI_PRZYGOTUJ_KWOTE_PODATKU_Z_DECYZJI_KP, 0);
        USLUGA_NA_ZAKLADKE.put(Usluga.ZUS_UDOSTEPNIENIE, 1);
        USLUGA_NA_ZAKLADKE.put(Usluga.KRUS_UDOSTEPNIENIE, 2);
        USLUGA_NA_ZAKLADKE.put(Usluga.PESEL_WERYFIKACJA, 3);
        USLUGA_NA_ZAKLADKE.put(Usluga.CBB_UDOSTEPNIENIE, 4);
        USLUGA_NA_ZAKLADKE.put(Usluga.CBB_WERYFIKACJA, 5);
        USLUGA_NA_ZAKLADKE.put(Usluga.AC_UDOSTEPNIENIE, 6);
        USLUGA_NA_ZAKLADKE.put(Usluga.EKSMOON_WERYFIKACJA, 7);
        USLUGA_NA_ZAKLADKE.put(Usluga.EKSMOON_UDOSTEPNIENIE, 8);
        USLUGA_NA_ZAKLADKE.put(Usluga.CEIDG_UDOSTEPNIENIE, 9);
        USLUGA_NA_ZAKLADKE.put(Usluga.KRS_UDOSTEPNIENIE, 10);
        USLUGA_NA_ZAKLADKE.put(Usluga.NFZ_UDOSTEPNIENIE, 11);
        USLUGA_NA_ZAKLADKE.put(Usluga.PESEL_UDOSTEPNIENIE, 12);
        USLUGA_NA_ZAKLADKE.put(Usluga.MEN_UDOSTEPNIENIE, 13);
        USLUGA_NA_ZAKLADKE.put(Usluga.CEPIK_KIEROWCY_UDOSTEPNIENIE, 14);
        USLUGA_NA_ZAKLADKE.put(Usluga.CEPIK_POJAZDY_UDOSTEPNIENIE, 15);
    }

    private static final String FORMULARZ = "/jsp/empatia/uslugi.jsp";
    private static final String CONTENT_TYPE = "application/json; charset=UTF-8";

    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private WniosekDAO wniosekDAO;
    @Inject
    private WniosekWsDluznikaDAO wniosekWsDluznikaDAO;
    @Inject
    private WywiadAlimentacyjnyDAO wywiadALimentacyjnyDAO;

    @Getter
    @Setter
    private String term;

    @Getter
    @Setter
    private String imieNazwisko;

    @Getter
    @Setter
    private boolean tylkoWymaganePola;

    @Getter
    @Setter
    private Usluga usluga;

    @Getter
    @Setter
    private KontekstWywolaniaUslugBean kontekstWywolaniaUslugBean;

    /**
     * Builds a new ObjectMapper on each call and serializes the DAO rows as a JSON array of
     * objects whose fields are the row maps' keys.
     */
    public Resolution osoby() throws JsonProcessingException {
        ObjectMapper objectMapper = new ObjectMapper();
        List<Map<String, Object>> osoby = osobaDAO.znajdzOsobyDoKontekstuEmpatii(term);
        return new StreamingResolution(CONTENT_TYPE, objectMapper.writeValueAsString(osoby));
    }

    /**
     * Each of these getters requires both the context bean and its idOsoby, and returns an empty
     * list otherwise so the page renders before a person is chosen. Every call queries the DAO
     * again; nothing is cached.
     */
    public List<Wniosek> getWnioski() {
        if (kontekstWywolaniaUslugBean != null && kontekstWywolaniaUslugBean.getIdOsoby() != null) {
            return wniosekDAO.pobierzWnioskiDoKontekstuEmpatii(kontekstWywolaniaUslugBean.getIdOsoby());
        } else {
            return Collections.emptyList();
        }
    }

    public List<WniosekWsDluznika> getWnioskiWsDluznika() {
        if (kontekstWywolaniaUslugBean != null && kontekstWywolaniaUslugBean.getIdOsoby() != null) {
            return wniosekWsDluznikaDAO.listaWnioskowWgDluznika(kontekstWywolaniaUslugBean.getIdOsoby());
        } else {
            return Collections.emptyList();
        }
    }

    public List<WywiadAlimentacyjny> getWywiady() {
        if (kontekstWywolaniaUslugBean != null && kontekstWywolaniaUslugBean.getIdOsoby() != null) {
            return wywiadALimentacyjnyDAO.listaWywiadowDluznika(kontekstWywolaniaUslugBean.getIdOsoby());
        } else {
            return Collections.emptyList();
        }
    }

    @DefaultHandler
    public Resolution formularz() {
        return new ForwardResolution(FORMULARZ);
    }

    /**
     * Runs only for the formularz event, after binding and validation, so the name matches the
     * idOsoby just bound. With no person chosen, imieNazwisko keeps its earlier session value. A
     * null from znajdzPoId would throw here.
     */
    @After(stages = LifecycleStage.BindingAndValidation, on = "formularz")
    public void init() {
        if (kontekstWywolaniaUslugBean != null && kontekstWywolaniaUslugBean.getIdOsoby() != null) {
            Osoba osoba = osobaDAO.znajdzPoId(kontekstWywolaniaUslugBean.getIdOsoby());
            imieNazwisko = osoba.getImieNazwisko();
        }
    }

    /**
     * Resets only the selections that belong to a person. idOsoby is left as bound from the
     * request, so the form reopens for the new person with empty selections.
     */
    public Resolution zmienOsobe() {
        if (kontekstWywolaniaUslugBean != null) {
            kontekstWywolaniaUslugBean.setIdWniosku(null);
            kontekstWywolaniaUslugBean.setIdWnioskuWsDluznika(null);
            kontekstWywolaniaUslugBean.setIdWywiadu(null);
        }

        return new ForwardResolution(FORMULARZ);
    }

    public Integer getAktywnaUsluga() {
        // Returns null both when no service is set and, through Map.get, for a service that is
        // absent from USLUGA_NA_ZAKLADKE.
        if (usluga == null) {
            return null;
        }
        return USLUGA_NA_ZAKLADKE.get(usluga);
    }

    public static void usunZSesji(HttpSession sesja) {
        // Stripes stores a session-scoped action bean under its URL binding. This string must
        // match that binding, otherwise removeAttribute silently does nothing.
        sesja.removeAttribute("/EmpatiaKontekstWywolaniaUslugi.action");
    }
}
