/*
 * Base controller for screens that edit a Decyzja which either suspends or resumes (WSTRZYMUJACA
 * or otherwise), with osoba and decyzja taken from request parameters. Subclasses call ustawDane
 * once decyzja carries a status, which fills the three lists offered in the view: allowed next
 * statuses, print templates and decision patterns. When a pattern is picked,
 * wzorzecDecyzjiListener copies its legal basis, instruction and justification texts into decyzja.
 * The protected DAOs and fields are there for subclasses to load payments and applications.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja;

import java.util.List;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.SwiadczenieWyplataDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.generic.stateMachines.DecyzjaStatusSM;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.SwiadczenieWyplata;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WzorzecDecyzji;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.TypDecyzji;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.wierzyciel.decyzja.service.WalidacjaDecyzjiService;

public abstract class DecyzjaWznawiajacaWztrzymujacaController {

    @Inject
    protected DecyzjaDAO decyzjaDAO;
    @Inject
    protected OsobaDAO osobaDAO;
    @Inject
    protected SwiadczenieDAO swiadczenieDAO;
    @Inject
    protected SwiadczenieWyplataDAO swiadczenieWyplataDAO;
    @Inject
    protected WniosekDAO wniosekDAO;
    @Inject
    protected WalidacjaDecyzjiService walidacjaDecyzjiService;
    @Inject
    private DecyzjaStatusSM decyzjaStatusSM;
    @Inject
    private WzorzecDecyzjiMapper wzorzecDecyzjiMapper;
    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;

    /**
     * Filled by OmniFaces from request parameters; the methods below dereference osoba and decyzja
     * without null checks, so both must be resolved first.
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

    @Getter
    @Setter
    protected List<SwiadczenieWyplata> wyplaty;
    /**
     * Id of the pattern chosen in the view; null means no pattern, which the listener treats as a
     * request to clear the texts.
     */
    @Getter
    @Setter
    protected Integer idWzorcaWydruku;
    @Getter
    protected String proponowanyNumerDecyzji;
    @Getter
    protected Wniosek wniosek;
    @Getter
    protected List<Wniosek> wnioski;

    @Getter
    private List<StatusDecyzji> statusyDecyzji;
    @Getter
    private List<SzablonWydruku> szablonyWydruku;
    @Getter
    private List<WzorzecDecyzji> wzorceWydruku;

    /**
     * Copies all three text fields as a set, or nulls all three when the selection is removed, so
     * no text from an earlier pattern is left behind.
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

    public boolean isCzyDecyzjaWstrzymujaca() {
        // Only the WSTRZYMUJACA type gives true; any other type, or a null type, gives false.
        return decyzja.getTypDecyzji() == TypDecyzji.WSTRZYMUJACA;
    }

    /**
     * Needs decyzja with a status set; the print template may still be null.
     */
    protected void ustawDane() {
        // Each list is read from the current decyzja, so this must run again if its status or
        // template changes.
        statusyDecyzji = pobierzStatusyDecyzji();
        szablonyWydruku = pobierzSzablonyWydruku();
        wzorceWydruku = pobierzWzorceWydruku();
    }

    protected List<Osoba> pobierzOdbiorcowSwiadczen() {
        // Filters by the id of the osoba taken from the request.
        return osobaDAO.listaOsobKtoreMogaOdbieracSwiadczenia(osoba.getId());
    }

    private List<StatusDecyzji> pobierzStatusyDecyzji() {
        // The state machine returns only the statuses reachable from the current one, so the view
        // cannot offer an illegal transition.
        return decyzjaStatusSM.dajMozliwePrzejscia(decyzja.getStatus());
    }

    private List<SzablonWydruku> pobierzSzablonyWydruku() {
        // The current template's id is passed along, or null when no template is chosen yet.
        return szablonWydrukuMapper.listaAktywnychSzablonowByTyp(TypWzorca.SWIADCZENIE,
                decyzja.getSzablonWydruku() != null ? decyzja.getSzablonWydruku().getId() : null);
    }

    private List<WzorzecDecyzji> pobierzWzorceWydruku() {
        // Unlike the templates, the patterns are listed by type alone, without the current
        // selection.
        return wzorzecDecyzjiMapper.listaWzorcowByTyp(TypWzorca.SWIADCZENIE);
    }

}
