/*
 * Abstract base for debtor-decision screens. It holds the decision and the debtor taken from
 * request parameters, the four sub-controllers, and the lookup lists the form needs. Subclasses
 * implement zapisz and call ustawDane once decyzja and osoba are injected. ustawDane loads the
 * decision's resolutions, the resolution dictionary, the allowed status transitions, the matching
 * applications, print templates, supported kinds and text patterns. wzorzecDecyzjiListener copies
 * legal basis, instruction and justification text from the chosen pattern into the decision.
 */
package pl.ixranix.alimenty.dluznik.decyzjaWsDluznika;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;

import pl.ixranix.alimenty.dao.PostanowienieWsDluznikaDAO;
import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.service.ZapisDecyzjiWsDluznika;
import pl.ixranix.alimenty.generic.stateMachines.DecyzjaStatusSM;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PostanowienieWsDluznika;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.WzorzecDecyzji;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusWnioskuWsDluznika;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.zeto.model.Sprawa;

public abstract class DecyzjaWsDluznikaController {

    /**
     * Protected so that subclasses can save decisions and read resolutions directly.
     */
    @Inject protected ZapisDecyzjiWsDluznika zapisDecyzjiWsDluznika;
    @Inject protected PostanowienieWsDluznikaDAO postanowienieWsDluznikaDAO;
    @Inject private DecyzjaStatusSM decyzjaStatusSM;
    @Inject private WniosekWsDluznikaDAO wniosekWsDluznikaDAO;
    @Inject private SzablonWydrukuMapper szablonWydrukuMapper;
    @Inject private SlownikUtils slownikUtils;
    @Inject private WzorzecDecyzjiMapper wzorzecDecyzjiMapper;

    /**
     * The four sub-controllers are exposed to the view through getters so one page can host their
     * sections.
     */
    @Inject @Getter @Setter protected DecyzjaOZwrotController decyzjaOZwrotController;
    @Inject @Getter @Setter protected DecyzjaOOdroczeniuController decyzjaOOdroczeniuController;
    @Inject @Getter @Setter protected DecyzjaUmarzajacaController decyzjaUmarzajacaController;
    @Inject @Getter @Setter protected DecyzjaORozlozeniuNaRatyController decyzjaORozlozeniuNaRatyController;
    @Inject @Param @Getter @Setter protected DecyzjaWsDluznika decyzja;
    @Inject @Param @Getter @Setter protected Osoba osoba;

    /**
     * Id of the text pattern chosen in the form; read by wzorzecDecyzjiListener.
     */
    @Getter @Setter protected Integer idWzorcaWydruku;
    @Getter protected String proponowanyNumerDecyzji;
    @Getter protected List<PostanowienieWsDluznika> postanowieniaDecyzji;
    @Getter protected Map<String, String> rodzajePostanowien;
    @Getter protected List<RodzajDecyzjiWsDluznika> obslugiwaneRodzajeDecyzji;
    /**
     * Only the statuses that DecyzjaStatusSM allows from the decision's current status.
     */
    @Getter protected List<StatusDecyzji> statusyDecyzji;
    @Getter protected List<WniosekWsDluznika> wnioski;

    @Getter protected List<SzablonWydruku> szablonyWydruku;

    @Getter protected List<WzorzecDecyzji> wzorceWydruku;

    @Getter protected Sprawa sprawa;

    public abstract String zapisz();

    /**
     * Clearing the selection sets all three text fields to null, which discards any text already
     * edited in them.
     */
    public void wzorzecDecyzjiListener() {
        if (idWzorcaWydruku != null) {
            final WzorzecDecyzji wzorzecWydrukuDecyzji = wzorzecDecyzjiMapper.znajdzPoId(idWzorcaWydruku);
            decyzja.setPodstawaPrawna(wzorzecWydrukuDecyzji.getPodstawaPrawna());
            decyzja.setPouczenie(wzorzecWydrukuDecyzji.getPouczenie());
            decyzja.setUzasadnienie(wzorzecWydrukuDecyzji.getUzasadnienie());
        } else {
            decyzja.setPodstawaPrawna(null);
            decyzja.setPouczenie(null);
            decyzja.setUzasadnienie(null);
        }
    }

    /**
     * Requires a non-null decyzja. pobierzWnioski also needs osoba for the three
     * UMARZAJACA_ART_30_2 kinds.
     */
    protected void ustawDane() {
        pobierzPostanowieniaDecyzji();
        pobierRodzajePostanowien();
        statusyDecyzji = decyzjaStatusSM.dajMozliwePrzejscia(decyzja.getStatus());
        pobierzWnioski();
        pobierzSzablonyWydruku();
        pobierzObslugiwaneRodzajeDecyzji();
        pobierzWzorceWydruku();
    }

    /**
     * Fixed set of twelve kinds offered by these screens. ImmutableList rejects changes, so the
     * view cannot alter it.
     */
    private void pobierzObslugiwaneRodzajeDecyzji() {
        obslugiwaneRodzajeDecyzji = ImmutableList.of(
                RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE,
                RodzajDecyzjiWsDluznika.DECYZJA_O_UZNANIU,
                RodzajDecyzjiWsDluznika.DECYZJA_O_ZATRZYMANIU,
                RodzajDecyzjiWsDluznika.UCHYLENIE_DECYZJI_O_ZATRZYMANIU,
                RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_1,
                RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_2,
                RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_3,
                RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2,
                RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_ODROCZENIE,
                RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_RATY,
                RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE,
                RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE_5_3A
        );
    }

    private void pobierzPostanowieniaDecyzji() {
        postanowieniaDecyzji = postanowienieWsDluznikaDAO.znajdzPoIdDecyzji(decyzja.getId());
    }

    private void pobierRodzajePostanowien() {
        rodzajePostanowien = slownikUtils.mapaSlow("KOD_RODZAJU_POSTANOWIENIA_WS_DLUZNIKA");
    }

    /**
     * Each of the three UMARZAJACA_ART_30_2 kinds lists the debtor's ZAREJESTROWANY applications
     * filtered by code "1", "2" or "3" respectively. Any other kind, or no kind at all, gets an
     * empty mutable list, never null.
     */
    protected void pobierzWnioski() {
        if (decyzja.getRodzajDecyzji() != null) {
            switch (decyzja.getRodzajDecyzji()) {
                case UMARZAJACA_ART_30_2:
                    wnioski = wniosekWsDluznikaDAO.listaWnioskowDluznika(osoba.getId(), "1", StatusWnioskuWsDluznika.ZAREJESTROWANY);
                    break;
                case UMARZAJACA_ART_30_2_ODROCZENIE:
                    wnioski = wniosekWsDluznikaDAO.listaWnioskowDluznika(osoba.getId(), "2", StatusWnioskuWsDluznika.ZAREJESTROWANY);
                    break;
                case UMARZAJACA_ART_30_2_RATY:
                    wnioski = wniosekWsDluznikaDAO.listaWnioskowDluznika(osoba.getId(), "3", StatusWnioskuWsDluznika.ZAREJESTROWANY);
                    break;
                default:
                    wnioski = new ArrayList<>();
            }
        } else {
            wnioski = new ArrayList<>();
        }
    }

    /**
     * Active templates of type DLUZNIK; the decision's current template id is passed to the query
     * as well.
     */
    private void pobierzSzablonyWydruku() {
        szablonyWydruku = szablonWydrukuMapper.listaAktywnychSzablonowByTyp(TypWzorca.DLUZNIK, decyzja.getIdSzablonu());
    }

    /**
     * All text patterns of type DLUZNIK, with no active filter applied here.
     */
    private void pobierzWzorceWydruku() {
        wzorceWydruku = wzorzecDecyzjiMapper.listaWzorcowByTyp(TypWzorca.DLUZNIK);
    }

}
