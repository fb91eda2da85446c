/*
 * Request-scoped bean that lists the people of a wniosek passed as a request parameter and prints
 * one person's income and contribution data. init fills the list through the mapper once injection
 * is done. drukuj rebuilds the data for the whole wniosek, picks the entry for the chosen person,
 * stores it on the request and forwards to a JSP printout.
 */
package pl.ixranix.alimenty.wierzyciel.wniosek;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Model;
import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.omnifaces.cdi.Param;

import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.service.dochody.DochodySkladkiOsoby;
import pl.ixranix.alimenty.empatia.service.dochody.PodpowiadanieDochodowISkladek;
import pl.ixranix.alimenty.generic.JSFDispatcher;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;

@Model
public class WydrukZbiorczyMFController {

    private static final Logger log = LogManager.getLogger(WydrukZbiorczyMFController.class);
    @Inject
    @Param
    private Wniosek wniosek;
    @Inject
    private PodpowiadanieDochodowISkladek podpowiadanieDochodowISkladek;
    @Inject
    private WiadomoscMapper wiadomoscMapper;
    @Inject
    private HttpServletRequest request;
    private List<Osoba> osoby = new ArrayList<>();

    @PostConstruct
    public void init() {
        // Runs after injection, so the parameter-bound wniosek is already set here.
        osoby = wiadomoscMapper.znajdzOsobyZWnioskuZOdpowiedziaMF(wniosek);
    }

    public void drukuj(Osoba osoba) {
        List<DochodySkladkiOsoby> dochody = podpowiadanieDochodowISkladek.utworz(wniosek);
        DochodySkladkiOsoby dochodySkladkiOsoby = dochody
                .stream()
                .filter(d -> Objects.equals(d.getOsoba().getId(), osoba.getId()))
                .findFirst()
                .orElseThrow(() -> new RuntimeException("Nie odnaleziono osoby o id: " + osoba.getId() + " w kolekcji z dochodami"));

        // Set before dispatching so the forwarded page can read it within the same request.
        request.setAttribute("dochody", dochodySkladkiOsoby);

        JSFDispatcher.dispatch("/jsp/empatia/uslugi/epodatki/wydrukZbiorczy.jsp");
    }

    public List<Osoba> getOsoby() {
        return osoby;
    }
}
