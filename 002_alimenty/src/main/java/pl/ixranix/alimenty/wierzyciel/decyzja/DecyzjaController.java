/*
 * Backs a screen that edits a decision for a creditor. It holds the person and decision received
 * as view parameters, along with the income data and reference lists the page offers. Subclasses
 * set osoba, decyzja and, where needed, wniosek, then call ustawDane to load status transitions,
 * changeable decisions, print templates, wording patterns and benefit recipients.
 * ustawDochodyWniosku adds the application's income rows, the income criterion and the family's
 * per-person income. wzorzecDecyzjiListener keeps the decision's legal text in step with the
 * chosen pattern.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja;

import com.google.common.base.MoreObjects;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.WniosekDochodDAO;
import pl.ixranix.alimenty.generic.stateMachines.DecyzjaStatusSM;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekDochod;
import pl.ixranix.alimenty.model.WzorzecDecyzji;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.service.KalkulatorDochodowy;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.WalidatorSwiadczenia;
import pl.ixranix.alimenty.wierzyciel.decyzja.service.WalidacjaDecyzjiService;

public abstract class DecyzjaController {

    @Inject
    protected DecyzjaDAO decyzjaDAO;

    @Inject
    protected OsobaDAO osobaDAO;

    @Inject
    protected SwiadczenieDAO swiadczenieDAO;

    @Inject
    protected WalidacjaDecyzjiService walidacjaDecyzjiService;

    @Inject
    protected WalidatorSwiadczenia walidatorSwiadczenia;

    @Inject
    private DecyzjaStatusSM decyzjaStatusSM;

    @Inject
    private WzorzecDecyzjiMapper wzorzecDecyzjiMapper;

    @Inject
    protected SzablonWydrukuMapper szablonWydrukuMapper;

    @Inject
    private WniosekDochodDAO wniosekDochodDAO;

    @Inject
    private SwiadczenieUtil swiadczenieUtil;

    @Inject
    private KalkulatorDochodowy kalkulatorDochodowy;

    /**
     * Filled by OmniFaces from the request parameter named after the field and converted to an
     * Osoba, so the page address must carry it.
     */
    @Getter
    @Setter
    @Inject
    @Param
    protected Osoba osoba;

    @Getter
    @Setter
    @Inject
    @Param
    protected Decyzja decyzja;

    /**
     * The benefits shown for the decision, read and written by the page.
     */
    @Getter
    @Setter
    protected List<Swiadczenie> swiadczenia;

    @Getter
    @Setter
    protected Integer idOdbiorcySwiadczen;

    @Getter
    @Setter
    protected Integer idOdbiorcyWyrownanSwiadczen;

    @Getter
    @Setter
    protected Integer idWzorcaWydruku;

    /**
     * Only a getter is generated, so subclasses must assign it themselves.
     */
    @Getter
    protected String proponowanyNumerDecyzji;

    @Getter
    protected Wniosek wniosek;

    @Getter
    protected List<WniosekDochod> dochodyWniosku;

    /**
     * Set only by ustawDochodyWniosku, together with dochodMiesiecznyRodziny, and null until that
     * method runs.
     */
    @Getter
    protected BigDecimal aktualneKryteriumDochodowe;

    @Getter
    protected BigDecimal dochodMiesiecznyRodziny;

    @Getter
    protected List<Decyzja> decyzjeNaWniosek;

    @Getter
    protected List<Decyzja> decyzjeDoZmiany;

    @Getter
    protected List<Wniosek> wnioski;

    @Getter
    protected List<Osoba> odbiorcySwiadczen;

    @Getter
    private List<StatusDecyzji> statusyDecyzji;

    @Getter
    protected List<SzablonWydruku> szablonyWydruku;

    @Getter
    protected List<SzablonWydruku> szablonyWydrukuKorespondencji;

    @Getter
    private List<WzorzecDecyzji> wzorceWydruku;

    /**
     * Runs when the pattern selection changes. A chosen pattern overwrites the legal basis,
     * instruction and justification. Clearing the selection sets all three to null, so text typed
     * by hand is lost in both cases.
     */
    public void wzorzecDecyzjiListener() {
        if (idWzorcaWydruku != null) {
            WzorzecDecyzji wzorzecWydrukuDecyzji = wzorzecDecyzjiMapper.znajdzPoId(idWzorcaWydruku);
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
     * Every loader here reads decyzja (its status, template and decision kind) or osoba's id, so
     * both must be set before the call. Both template lists are filtered by the decision's kind.
     */
    protected void ustawDane() {
        statusyDecyzji = pobierzStatusyDecyzji();
        decyzjeDoZmiany = decyzjaDAO.listaDecyzjiWierzycielaDoDecZmienUch(osoba.getId());
        szablonyWydruku = ustawSzablony();
        wzorceWydruku = pobierzWzorceWydruku();
        // Protected so a subclass can supply a different recipient list.
        odbiorcySwiadczen = pobierzOdbiorcowSwiadczen();
        szablonyWydrukuKorespondencji = szablonWydrukuMapper.pobierzSzablonyKorespondencjiDlaDecyzji(decyzja.getRodzajDecyzji());
    }

    protected List<Osoba> pobierzOdbiorcowSwiadczen() {
        return osobaDAO.listaOsobKtoreMogaOdbieracSwiadczenia(osoba.getId());
    }

    /**
     * Needs wniosek to be set, with its id and benefit period. Otherwise the first lines fail
     * before any field is assigned.
     */
    protected void ustawDochodyWniosku() {
        dochodyWniosku = wniosekDochodDAO.znajdzPoIdWniosku(wniosek.getId());
        // Passes through doubleValue, so an integer criterion of 674 becomes BigDecimal 674.0 with
        // a scale of 1.
        aktualneKryteriumDochodowe = BigDecimal.valueOf(swiadczenieUtil.getKryteriumDochodoweZaOkres(wniosek.getOkresSwiadczeniowy()).doubleValue());
        // Income is computed as of the decision's adoption date. If that date converts to null,
        // today's date is used instead.
        LocalDate dataDoDochodu = MoreObjects.firstNonNull(DateUtils.toLocalDate(decyzja.getDataPodjecia()), LocalDate.now());
        dochodMiesiecznyRodziny = kalkulatorDochodowy.wyliczNaDzien(wniosek.getId(), dataDoDochodu).getDochodNaOsobe();
    }

    /**
     * Offers only the statuses the state machine allows from the decision's current status.
     */
    private List<StatusDecyzji> pobierzStatusyDecyzji() {
        return decyzjaStatusSM.dajMozliwePrzejscia(decyzja.getStatus());
    }

    /**
     * The id of the template already assigned to the decision is passed along, or null when there
     * is none.
     */
    protected List<SzablonWydruku> ustawSzablony() {
        Integer idSzablonu = decyzja.getSzablonWydruku() == null ? null : decyzja.getSzablonWydruku().getId();
        return szablonWydrukuMapper.listaAktywnychSzablonowByTypIRodzajDecyzji(TypWzorca.SWIADCZENIE, idSzablonu, decyzja.getRodzajDecyzji());
    }

    private List<WzorzecDecyzji> pobierzWzorceWydruku() {
        return wzorzecDecyzjiMapper.listaWzorcowByTyp(TypWzorca.SWIADCZENIE);
    }

}
