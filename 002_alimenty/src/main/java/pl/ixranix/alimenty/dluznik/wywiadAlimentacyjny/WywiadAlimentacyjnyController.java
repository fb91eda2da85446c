/*
 * Serves as a shared base for view controllers that edit an alimony interview for a person. It
 * holds the person and interview received as request parameters, plus the editable lists of
 * alimony entries, income sources and benefits, and offers add and remove actions for those lists.
 * It also builds the option lists for marital status and degree of kinship of each interviewed
 * person. Each list is narrowed by the person's sex and by the value already chosen in the other
 * field, so picking one narrows the other. Saving is left to subclasses through zapisz.
 */
package pl.ixranix.alimenty.dluznik.wywiadAlimentacyjny;

import static com.google.common.base.Predicates.alwaysTrue;
import static com.google.common.base.Strings.isNullOrEmpty;
import static java.util.stream.Collectors.toList;

import java.util.List;
import java.util.function.Predicate;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;

import pl.ixranix.alimenty.dao.DluznikSwiadczenieDAO;
import pl.ixranix.alimenty.dao.DochodDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.WywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.dluznik.service.WywiadAlimentacyjnyService;
import pl.ixranix.alimenty.mapper.AlimentyZasadzoneMapper;
import pl.ixranix.alimenty.model.Alimenty;
import pl.ixranix.alimenty.model.DluznikSwiadczenie;
import pl.ixranix.alimenty.model.Dochod;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaWywiadAlimentacyjny;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.WywiadAlimentacyjny;
import pl.ixranix.alimenty.service.StanyCywilneService;
import pl.ixranix.alimenty.service.StopniePokrewienstwaService;
import pl.ixranix.alimenty.utils.zaleznosci.StanyCywilne;
import pl.ixranix.alimenty.utils.zaleznosci.StopniePokrewienstwa;

public abstract class WywiadAlimentacyjnyController {

    @Inject
    protected OsobaDAO osobaDAO;

    @Inject
    protected WywiadAlimentacyjnyDAO wywiadAlimentacyjnyDAO;

    @Inject
    protected StanyCywilneService stanyCywilneService;
    
    @Inject
    protected StopniePokrewienstwaService stopniePokrewienstwaService;

    @Inject
    protected WywiadAlimentacyjnyService wywiadAlimentacyjnyService;

    @Inject
    protected DochodDAO dochodDAO;

    @Inject
    protected DluznikSwiadczenieDAO dluznikSwiadczenieDAO;

    @Inject
    protected AlimentyZasadzoneMapper alimentyZasadzoneMapper;

    @Inject
    @Param
    @Getter
    @Setter
    protected Osoba osoba;

    @Inject
    @Param
    @Getter
    @Setter
    protected WywiadAlimentacyjny wywiad;

    /**
     * None of these lists is created here, and the add and remove actions below change them in
     * place, so whatever populates the view must assign them first.
     */
    @Getter
    @Setter
    protected List<OsobaWywiadAlimentacyjny> osobyWywiady;

    @Getter
    @Setter
    protected List<Alimenty> alimenty;

    @Getter
    @Setter
    protected List<Dochod> zrodlaDochodu;

    @Getter
    @Setter
    protected List<DluznikSwiadczenie> swiadczenia;

    public void dodajAlimenty() {
        alimenty.add(new Alimenty());
    }

    /**
     * Removal uses List.remove(Object): it drops the first element equal to the argument and does
     * nothing if none matches.
     */
    public void usunAlimenty(Alimenty alimentyOsoba) {
        alimenty.remove(alimentyOsoba);
    }

    public void dodajZrodloDochodu() {
        zrodlaDochodu.add(new Dochod());
    }

    public void usunZrodloDochodu(Dochod zrodloDochodu) {
        this.zrodlaDochodu.remove(zrodloDochodu);
    }

    public void dodajSwiadczenie() {
        swiadczenia.add(new DluznikSwiadczenie());
    }

    public void usunSwiadczenie(DluznikSwiadczenie swiadczenie) {
        this.swiadczenia.remove(swiadczenie);
    }

    /**
     * Implemented by each concrete controller; the returned String is used as the JSF navigation
     * outcome.
     */
    public abstract String zapisz();

    public List<Slowo> stanyCywilne(final OsobaWywiadAlimentacyjny osobaWywiad) {
        // Requires getOsoba() to be non-null. A null sex and a null or empty kinship degree each
        // fall back to a predicate that accepts everything, so a person with neither set gets the
        // full list from wszystkieStanyCywilne.
        Predicate<String> filtrPlci = osobaWywiad.getOsoba().getPlec() != null
                ? StanyCywilne.zgodneZPlcia(osobaWywiad.getOsoba().getPlec()) : alwaysTrue();
        Predicate<String> filtrStopnia = !isNullOrEmpty(osobaWywiad.getStopienPokrewienstwa())
                ? StanyCywilne.zgodneZeStopniemPokrewienstwa(osobaWywiad.getStopienPokrewienstwa()) : alwaysTrue();
        return stanyCywilneService.wszystkieStanyCywilne().stream()
                .filter(slowa(filtrPlci))
                .filter(slowa(filtrStopnia))
                .collect(toList());
    }
    
    /**
     * Mirrors stanyCywilne, but here the marital status already chosen narrows the kinship
     * degrees, so the two pickers constrain each other.
     */
    public List<Slowo> stopniePokrewienstwa(final OsobaWywiadAlimentacyjny osobaWywiad) {
        Predicate<String> filtrPlci = osobaWywiad.getOsoba().getPlec() != null
                ? StopniePokrewienstwa.zgodneZPlcia(osobaWywiad.getOsoba().getPlec()) : alwaysTrue();
        Predicate<String> filtrStanuCywilnego = !isNullOrEmpty(osobaWywiad.getStanCywilny())
                ? StopniePokrewienstwa.zgodneZeStanemCywilnym(osobaWywiad.getStanCywilny()) : alwaysTrue();
        return stopniePokrewienstwaService.wszystkieStopniePokrewienstwa().stream()
                .filter(slowa(filtrPlci))
                .filter(slowa(filtrStanuCywilnego))
                .collect(toList());
    }

    /**
     * Adapts a predicate over dictionary codes to whole Slowo entries by testing only getKod().
     */
    private Predicate<Slowo> slowa(final Predicate<String> kody) {
        return new Predicate<Slowo>() {

            public boolean test(Slowo slowo) {
                return kody.test(slowo.getKod());
            }
        };
    }

}
