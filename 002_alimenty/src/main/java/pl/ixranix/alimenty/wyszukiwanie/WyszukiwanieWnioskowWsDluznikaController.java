/*
 * Holds the state of one view's search for debtor-related applications. init loads these lookups
 * once: kinds, statuses, case-settlement methods, print templates, institutions and bailiffs. The
 * kinds combine dictionary entries with fixed ones, and the statuses come from the enum. wyszukaj
 * runs a named MyBatis statement with the bound criteria and adds an info message when nothing
 * matches. zresetujFiltr resets the criteria and results.
 */
package pl.ixranix.alimenty.wyszukiwanie;

import static org.omnifaces.util.Messages.addGlobalInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.apache.ibatis.session.SqlSession;
import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.enums.StatusWnioskuWsDluznika;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumWnioskuWsDluznika;

@Named
@ViewScoped
public class WyszukiwanieWnioskowWsDluznikaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private SqlSession sqlSession;

    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;

    @Inject
    private InstytucjaDAO instytucjaDAO;

    @Inject
    private SlownikUtils slownikUtils;

    @Inject
    private SlowoDAO slowoDAO;

    @Inject
    private KomornikDAO komornikDAO;

    @Getter
    @Setter
    private KryteriumWnioskuWsDluznika kryterium;

    @Getter
    private List<WniosekWsDluznika> wnioski;

    @Getter
    private Map<String, String> mapaRodzajowWniosku;

    @Getter
    private Map<String, String> mapaStatusowWniosku;

    @Getter
    private List<SzablonWydruku> szablonyWydruku;

    @Getter
    private List<Instytucja> obceGminy;

    @Getter
    private List<Slowo> sposobyZalatwieniaSprawy;

    @Getter
    private List<Komornik> komornicy;

    @PostConstruct
    public void init() {
        kryterium = new KryteriumWnioskuWsDluznika();
        // This calls the private helper below, which needs the injected slownikUtils, so it can
        // only run after injection, as here.
        mapaRodzajowWniosku = mapaRodzajowWniosku();
        // Statuses come from the enum, not from a dictionary table.
        mapaStatusowWniosku = StatusWnioskuWsDluznika.mapaStatusow();
        // These words are fetched as objects by dictionary name, not as a code-to-label map like
        // the kinds.
        sposobyZalatwieniaSprawy = slowoDAO.znajdzSlowaDlaSlownika("SPOSOB_ZALATWIENIA_SPRAWY_WS_DLUZNIKA");
        szablonyWydruku = szablonWydrukuMapper.listaSzablonowByTyp(TypWzorca.WNIOSEK_WS_DLUZNIKA);
        obceGminy = instytucjaDAO.listaInstytucjiDluznika();
        komornicy = komornikDAO.listaKomornikow();
    }

    public void zresetujFiltr() {
        kryterium = new KryteriumWnioskuWsDluznika();
        // Null is the state before any search; a search with no matches leaves an empty list
        // instead.
        wnioski = null;
    }

    public void wyszukaj() {
        // MyBatis selectList returns an empty list, not null, when no rows match, so the check
        // below always gets a list.
        wnioski = sqlSession.selectList("wyszukiwanieWnioskowWsDluznika.listaWnioskowKryterium", kryterium);
        if (wnioski.isEmpty()) {
            addGlobalInfo("Nie znaleziono wniosków ws. dłużnika wg kryterium");
        }
    }
    
    /**
     * Builds the kind options from dictionary entries that match the pattern, then adds three
     * fixed entries under keys 1, 2 and 3. Map.put replaces any value already stored under the
     * same key. So if the dictionary returned code 1, the label shown would be the fixed one.
     */
    private Map<String, String> mapaRodzajowWniosku() {
        Map<String, String> mapaRodzajWniosku = slownikUtils.podslownikMapa("KOD_RODZ_WN_SWIAD", "72_%");
        mapaRodzajWniosku.put("1", "wniosek dłużnika o umorzenie w części/całości należności z tyt. wypł. świad. z F.A.");
        mapaRodzajWniosku.put("2", "wniosek dłużnika o odroczenie terminu należności z tyt. wypł. świad. z F.A.");
        mapaRodzajWniosku.put("3", "wniosek dłużnika o rozłożenie na raty należności z tyt. wypł. świad. z F.A.");
        return mapaRodzajWniosku;
    }

}
