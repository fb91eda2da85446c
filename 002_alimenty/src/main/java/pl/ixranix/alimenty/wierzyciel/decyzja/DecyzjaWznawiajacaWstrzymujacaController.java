/*
 * Base for screens that build a decision suspending or resuming benefit payments. It holds the
 * creditor and decision received as view parameters, plus the payment entries to process.
 * ustawDane loads status transitions, print templates and wording patterns, all of which read
 * decyzja. isCzyDecyzjaWstrzymujaca chooses between the two paths: the type WSTRZYMUJACA means
 * suspend, and any other type means resume. Unlike the general decision screen, templates here are
 * filtered by template type only, not by decision kind.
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

public abstract class DecyzjaWznawiajacaWstrzymujacaController {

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
     * Filled by OmniFaces from the request parameter of the same name. Subclasses may overwrite it
     * during initialisation.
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
     * One entry per benefit that the decision can suspend or resume. Subclasses fill it.
     */
    @Getter
    @Setter
    protected List<SwiadczenieWyplata> wyplaty;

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
     * A chosen pattern copies its legal basis, instruction and justification onto the decision. No
     * selection sets all three to null, discarding anything typed by hand.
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
     * True only for WSTRZYMUJACA. Any other type, including null, is treated as resuming. Throws
     * if decyzja is null.
     */
    public boolean isCzyDecyzjaWstrzymujaca() {
        return decyzja.getTypDecyzji() == TypDecyzji.WSTRZYMUJACA;
    }

    /**
     * Needs decyzja to be set first, since every loader reads it. The recipient list is not loaded
     * here; pobierzOdbiorcowSwiadczen is left for subclasses to call.
     */
    protected void ustawDane() {
        statusyDecyzji = pobierzStatusyDecyzji();
        szablonyWydruku = pobierzSzablonyWydruku();
        wzorceWydruku = pobierzWzorceWydruku();
    }

    protected List<Osoba> pobierzOdbiorcowSwiadczen() {
        return osobaDAO.listaOsobKtoreMogaOdbieracSwiadczenia(osoba.getId());
    }

    private List<StatusDecyzji> pobierzStatusyDecyzji() {
        return decyzjaStatusSM.dajMozliwePrzejscia(decyzja.getStatus());
    }

    /**
     * A decision without a template passes a null id to the mapper.
     */
    private List<SzablonWydruku> pobierzSzablonyWydruku() {
        SzablonWydruku szablonWydruku = decyzja.getSzablonWydruku();
        Integer idSzablonu = szablonWydruku == null ? null : szablonWydruku.getId();
        return szablonWydrukuMapper.listaAktywnychSzablonowByTyp(TypWzorca.SWIADCZENIE, idSzablonu);
    }

    private List<WzorzecDecyzji> pobierzWzorceWydruku() {
        return wzorzecDecyzjiMapper.listaWzorcowByTyp(TypWzorca.SWIADCZENIE);
    }

}
