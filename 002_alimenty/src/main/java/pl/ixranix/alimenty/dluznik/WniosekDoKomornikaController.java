/*
 * Backs a view-scoped page for creating or editing a WniosekDoKomornika for a debtor. init either
 * starts a new request dated today for the debtor passed as the osoba parameter, or reloads the
 * debtor of the request passed in. It then fills the option lists for creditors, print templates,
 * komornicy and granting decisions. decyzjaListener copies the creditor and, when available, the
 * komornik from a chosen decision into the request. zapisz hands the request to
 * WniosekKomornikaService and then redirects to the debtor's list.
 */
package pl.ixranix.alimenty.dluznik;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.mapper.WniosekDoKomornikaMapper;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.WniosekDoKomornika;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.service.WniosekKomornikaService;
import pl.ixranix.alimenty.utils.DateUtils;

@Named
@ViewScoped
@Log4j2
public class WniosekDoKomornikaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject private OsobaDAO osobaDAO;

    @Inject private WniosekDoKomornikaMapper wniosekDoKomornikaMapper;

    @Inject private KomornikDAO komornikDAO;

    @Inject private SzablonWydrukuMapper szablonWydrukuMapper;

    @Inject private DecyzjaDAO decyzjaDAO;

    @Inject private WniosekKomornikaService wniosekKomornikaService;

    @Inject @Param @Getter @Setter private Osoba osoba;

    @Inject @Param @Getter @Setter private WniosekDoKomornika wniosek;

    @Getter private List<Osoba> wierzycieliDluznika;

    @Getter private List<Komornik> komornicy;

    @Getter private List<SzablonWydruku> szablonyWydruku;

    @Getter private List<Decyzja> decyzjeWierzycieliDluznika;

    @PostConstruct
    public void init() {
        // A missing wniosek parameter makes osoba required, since its id is read here.
        if (wniosek == null) {
            wniosek = new WniosekDoKomornika();
            wniosek.setIdDluznika(osoba.getId());
            wniosek.setData(DateUtils.dzis());
        } else {
            osoba = osobaDAO.znajdzPoId(wniosek.getIdDluznika());
        }
        // The loaders run after the debtor id is set, because the creditor and decision queries
        // read it from wniosek.
        wierzycieliDluznika();
        szablonyWydruku();
        komornicy();
        decyzjeWierzycieliDluznika();
    }

    public void decyzjaListener() {
        // Choosing a decision narrows the creditors to the single creditor of that decision. The
        // komornik is copied only when the decision's application carries a
        // ZaswiadczenieBezskutecznosc; otherwise the earlier choice stays. Clearing the decision
        // resets both fields to null.
        if (wniosek.getIdDecyzji() != null) {
            final Decyzja decyzja = decyzjaDAO.znajdzPoId(wniosek.getIdDecyzji());
            wniosek.setIdWierzycieli(Lists.newArrayList(decyzja.getIdWierzyciela()));
            final ZaswiadczenieBezskutecznosc zaswiadczenieBezskutecznosc = decyzja.getWniosek().getZaswiadczenieBezskutecznosc();
            if (zaswiadczenieBezskutecznosc != null) {
                wniosek.setIdKomornika(zaswiadczenieBezskutecznosc.getIdKomornika());
            }
        } else {
            wniosek.setIdWierzycieli(null);
            wniosek.setIdKomornika(null);
        }
    }

    public String zapisz() {
        // Every exception is logged and reported by a flash message, and the redirect to the list
        // happens either way. The flash message survives the redirect, but the entered form is not
        // shown again.
        try {
            wniosekKomornikaService.zapiszWniosek(wniosek);
            Messages.addFlashGlobalInfo("Wniosek do komornika został zapisany");
        } catch (final Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy zapisie wniosku do komornika");
        }
        return "/jsf/dluznik/wnioskiDoKomornika/listaWnioskowDoKomornika.xhtml?faces-redirect=true&amp;osoba=" + osoba.getId();
    }

    private void decyzjeWierzycieliDluznika() {
        decyzjeWierzycieliDluznika = wniosekDoKomornikaMapper.znajdzDecyzjePrzyznajaceWierzycieliDluznika(wniosek.getIdDluznika());
    }

    private void wierzycieliDluznika() {
        // Only active creditors are listed; without a debtor id the list is empty and no query
        // runs.
        wierzycieliDluznika = wniosek.getIdDluznika() != null
                ? osobaDAO.listaWierzycieliDluznikaTylkoAktywni(wniosek.getIdDluznika())
                : Lists.newArrayList();
    }

    private void komornicy() {
        komornicy = komornikDAO.listaKomornikow();
    }

    /**
     * Unlike the other loaders this one is public. The template type is derived from the request's
     * type, and a null type gives an empty list.
     */
    public void szablonyWydruku() {
        szablonyWydruku = wniosek.pobierzTypWzorcaNaPodstawieTypuWniosku() != null
                ? szablonWydrukuMapper.listaSzablonowByTyp(wniosek.pobierzTypWzorcaNaPodstawieTypuWniosku())
                : Lists.newArrayList();
    }
}
