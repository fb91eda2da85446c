/*
 * View-scoped bean that loads two lists once, when the view is built: the decisions returned by
 * the mapper's parameterless znajdz, and the active SWIADCZENIE-type print templates. The page
 * then picks one template into szablonWydruku. Nothing here reloads the lists afterwards, so they
 * reflect the data at view creation.
 */
package pl.ixranix.alimenty.wyszukiwanie;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.mapper.WyszukiwanieDecyzjiDoWyrownianiaMapper;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.TypWzorca;

@ViewScoped
@Named
public class WyszukiwanieDecyzjiDoWyrownaniaController implements Serializable {
    @Inject
    private WyszukiwanieDecyzjiDoWyrownianiaMapper wyszukiwanieDecyzjiDoWyrownianiaMapper;
    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;

    @Getter
    @Setter
    private List<Decyzja> decyzje;
    @Getter
    private List<SzablonWydruku> szablony;
    @Getter
    @Setter
    private SzablonWydruku szablonWydruku;

    @PostConstruct
    public void init() {
        // Runs again for each new view, so reopening the page re-queries both lists.
        decyzje = wyszukiwanieDecyzjiDoWyrownianiaMapper.znajdz();
        szablony = szablonWydrukuMapper.listaAktywnychSzablonowByTyp(TypWzorca.SWIADCZENIE, null);
    }

}
