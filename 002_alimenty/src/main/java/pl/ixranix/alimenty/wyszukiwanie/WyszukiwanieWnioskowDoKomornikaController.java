/*
 * Holds the state of one view's search for applications to bailiffs, with the bailiff list and
 * print templates the page needs. init builds one template list covering two template types and
 * loads the bailiffs once. wyszukaj passes the bound criteria to the mapper and shows an info
 * message on an empty result. zresetujFiltr resets the criteria and results but keeps the lookups.
 */
package pl.ixranix.alimenty.wyszukiwanie;

import static org.omnifaces.util.Messages.addGlobalInfo;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.mapper.WniosekDoKomornikaMapper;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.WniosekDoKomornika;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumWnioskuDoKomornika;

@Named
@ViewScoped
public class WyszukiwanieWnioskowDoKomornikaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private WniosekDoKomornikaMapper wniosekDoKomornikaMapper;

    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;

    @Inject
    private KomornikDAO komornikDAO;

    @Getter
    @Setter
    private KryteriumWnioskuDoKomornika kryterium;

    @Getter
    private List<WniosekDoKomornika> wnioski;

    @Getter
    private List<SzablonWydruku> szablonyWydruku;

    @Getter
    private List<Komornik> komornicy;

    @PostConstruct
    public void init() {
        kryterium = new KryteriumWnioskuDoKomornika();
        szablonyWydruku = szablonWydrukuMapper.listaSzablonowByTyp(TypWzorca.WNIOSEK_O_PRZYLACZENIE);
        // addAll appends to the list returned by the first call. One list then serves both types,
        // with the first type's templates before the second's.
        szablonyWydruku.addAll(szablonWydrukuMapper.listaSzablonowByTyp(TypWzorca.WNIOSEK_O_WSZCZECIE));
        // The bailiffs load once here and are not refreshed by later searches or resets.
        komornicy = komornikDAO.listaKomornikow();
    }

    public void zresetujFiltr() {
        kryterium = new KryteriumWnioskuDoKomornika();
        // Null restores the state before any search; after a search that found nothing the list is
        // empty, not null.
        wnioski = null;
    }

    public void wyszukaj() {
        // Each call replaces the previous results.
        wnioski = wniosekDoKomornikaMapper.listaWnioskowKryterium(kryterium);
        if (wnioski.isEmpty()) {
            addGlobalInfo("Nie znaleziono wniosków wg kryterium");
        }
    }

}
