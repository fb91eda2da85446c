/*
 * Prepares a collective income printout for one person of an application. It builds the income and
 * contribution suggestions for the whole bound application, picks the entry whose person id equals
 * the bound osoba's id, and forwards to the print JSP with that entry and the application as
 * request attributes.
 */
package pl.ixranix.alimenty.empatia.action.epodatki;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;

import pl.ixranix.alimenty.empatia.service.dochody.DochodySkladkiOsoby;
import pl.ixranix.alimenty.empatia.service.dochody.PodpowiadanieDochodowISkladek;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;

@UrlBinding("/WydrukZbiorczyMF.action")
public class WydrukZbiorczyAction extends GenericAction {
    @Getter @Setter private Wniosek wniosek;
    @Getter @Setter private Osoba osoba;

    @Inject private PodpowiadanieDochodowISkladek podpowiadanieDochodowISkladek;

    @DefaultHandler
    public Resolution drukuj() {
        List<DochodySkladkiOsoby> dochody = podpowiadanieDochodowISkladek.utworz(wniosek);
        // Objects.equals also matches two null ids. If several entries match, the first is taken,
        // and if none matches a RuntimeException naming the id stops the print.
        DochodySkladkiOsoby dochodySkladkiOsoby = dochody.stream()
                .filter(d -> Objects.equals(d.getOsoba().getId(), osoba.getId()))
                .findFirst()
                .orElseThrow(() -> new RuntimeException("Nie odnaleziono osoby o id: " + osoba.getId() + " w kolekcji z dochodami"));
        // The JSP reads these attribute names, so they must stay in step with it.
        context.setRequestAttribute("dochody", dochodySkladkiOsoby);
        context.setRequestAttribute("wniosek", wniosek);
        return new ForwardResolution("/jsp/empatia/uslugi/epodatki/wydrukZbiorczy.jsp");
    }
}
