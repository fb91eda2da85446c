/*
 * Backs a view-scoped page for one case taken from a request parameter. On construction it looks
 * up the application linked to the case and builds maps from that application's decisions and
 * letters, and from the intake person's letters, to the transfer record found for each. Three
 * actions call services with the same case. Pushing metadata and refreshing each queue a flash
 * message and redirect back to the case page, while sending the folder location stays on the page
 * with plain messages. A BladUslugiZeto error shows its own message; any other exception is logged
 * and its message shown.
 */
package pl.ixranix.alimenty.zeto.controller;

import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
import pl.ixranix.alimenty.dao.KorespondencjaDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.zeto.AtrybutySprawy;
import pl.ixranix.alimenty.zeto.OdbiorcaSprawy;
import pl.ixranix.alimenty.zeto.PrzekazanieMetrykiSprawy;
import pl.ixranix.alimenty.zeto.WysylanieLokalizacjiTeczkiSprawy;
import pl.ixranix.alimenty.zeto.mapper.PrzekazanyDokumentMapper;
import pl.ixranix.alimenty.zeto.model.PrzekazanyDokument;
import pl.ixranix.alimenty.zeto.model.Sprawa;
import pl.ixranix.integracja.zeto.BladUslugiZeto;

@Log4j2
@ViewScoped
@Named("sprawaZetoController")
public class SprawaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private DecyzjaDAO decyzjaDAO;
    @Inject
    private KorespondencjaDAO pismoDAO;
    @Inject
    private PrzekazanyDokumentMapper przekazanyDokumentMapper;
    @Inject
    private PrzekazanieMetrykiSprawy przekazanieMetrykiSprawy;
    @Inject
    private WysylanieLokalizacjiTeczkiSprawy wysylanieLokalizacjiTeczkiSprawy;
    @Inject
    private OdbiorcaSprawy odbiorcaSprawy;
    @Inject
    private AtrybutySprawy atrybutySprawy;
    /**
     * Filled by OmniFaces from the request parameter; every action and map builder reads it
     * without a null check, so the page is expected to be opened with a case id.
     */
    @Inject
    @Param
    @Getter
    @Setter
    private Sprawa sprawa;
    /**
     * Null when no application is linked to the case; a value is null when the mapper finds no
     * transfer record for that decision.
     */
    @Getter
    private Map<Decyzja, PrzekazanyDokument> mapaPrzekazanychDecyzji;
    /**
     * Built the same way as the decision map, from the application's letters and their updates;
     * also null without a linked application.
     */
    @Getter
    private Map<Korespondencja, PrzekazanyDokument> mapaPrzekazanychPism;
    @Getter
    private Map<Korespondencja, PrzekazanyDokument> mapaPrzekazanychPismOsoby;

    /**
     * The person's letters are built first and on their own, so they are available even when no
     * application is found; the two application maps are filled only when one is.
     */
    @PostConstruct
    public void init() {
        Wniosek wniosek = pobierzWniosekPowiazanyZeSprawa();
        utworzMapePrzekazanychPismOsoby();
        if (wniosek != null) {
            mapaPrzekazanychDecyzji = utworzMapePrzekazanychDecyzji(wniosek);
            mapaPrzekazanychPism = utworzMapePrzekazanychPism(wniosek);
        }
    }

    /**
     * The flash scope keeps the message alive across the redirect returned at the end, which is
     * taken whether the push succeeded or failed.
     */
    public String przekazMetrykiSprawy() {
        try {
            przekazanieMetrykiSprawy.przekaz(sprawa);
            Messages.addFlashGlobalInfo("Dane sprawy zostały przekazane do eKancelarii");
        } catch (BladUslugiZeto bus) {
            Messages.addFlashGlobalError(bus.getMessage());
        } catch (Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd: {0}", e.getMessage());
        }
        return "/jsf/zeto/sprawa.xhtml?faces-redirect=true&amp;sprawa=" + sprawa.getId();
    }

    /**
     * Follows the same pattern as the metadata push, but asks odbiorcaSprawy to update the held
     * case and then redirects to reload the page.
     */
    public String odswiezSprawe() {
        try {
            odbiorcaSprawy.zaktualizujSprawe(sprawa);
            Messages.addFlashGlobalInfo("Dane sprawy zostały odswieżone");
        } catch (BladUslugiZeto bus) {
            Messages.addFlashGlobalError(bus.getMessage());
        } catch (Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd: {0}", e.getMessage());
        }
        return "/jsf/zeto/sprawa.xhtml?faces-redirect=true&amp;sprawa=" + sprawa.getId();
    }

    /**
     * A null or empty folder location stops before any service call. Returning void keeps the
     * current view, so messages are added for this render rather than flashed.
     */
    public void wyslijLokalizacjeTeczki() {
        if (Strings.isNullOrEmpty(sprawa.getLokalizacjaTeczki())) {
            Messages.addGlobalError("Proszę podać lokalizację teczki");
            return;
        }
        try {
            wysylanieLokalizacjiTeczkiSprawy.wyslij(sprawa);
            Messages.addGlobalInfo("Lokalizacja teczki sprawy została wysłana do eKancelarii");
        } catch (BladUslugiZeto bus) {
            Messages.addGlobalError(bus.getMessage());
        } catch (Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Wystąpił błąd: {0}", e.getMessage());
        }
    }

    /**
     * Makes one mapper query per decision returned by the DAO for the application and its updates;
     * the HashMap keeps no order, unlike the LinkedHashMap used for the person's letters.
     */
    private Map<Decyzja, PrzekazanyDokument> utworzMapePrzekazanychDecyzji(Wniosek wniosek) {
        Map<Decyzja, PrzekazanyDokument> mapa = new HashMap<>();
        List<Decyzja> decyzje = decyzjaDAO.znajdzDecyzjeDlaWnioskuIJegoAktualizacji(wniosek);
        for (Decyzja decyzja : decyzje) {
            mapa.put(decyzja, przekazanyDokumentMapper.znajdzDlaDecyzji(decyzja));
        }
        return mapa;
    }

    /**
     * Makes one mapper query per letter of the application and its updates, keyed in an unordered
     * HashMap.
     */
    private Map<Korespondencja, PrzekazanyDokument> utworzMapePrzekazanychPism(Wniosek wniosek) {
        Map<Korespondencja, PrzekazanyDokument> mapa = new HashMap<>();
        List<Korespondencja> pisma = pismoDAO.znajdzDlaWnioskuIJegoAktualizacji(wniosek);
        for (Korespondencja pismo : pisma) {
            mapa.put(pismo, przekazanyDokumentMapper.znajdzDlaPisma(pismo));
        }
        return mapa;
    }

    /**
     * Without an intake, or before its client is chosen, this map stays null rather than empty. A LinkedHashMap keeps the order
     * returned by korespondencjaOsoby.
     */
    private void utworzMapePrzekazanychPismOsoby() {
        // A case of an intake with no client assigned yet has no letters of a person.
        if (sprawa.getPrzyjecie() == null || sprawa.getPrzyjecie().getOsoba() == null) {
            return;
        }
        Osoba osoba = sprawa.getPrzyjecie().getOsoba();
        mapaPrzekazanychPismOsoby = new LinkedHashMap<>();
        for (Korespondencja korespondencja : pismoDAO.korespondencjaOsoby(osoba.getId())) {
            mapaPrzekazanychPismOsoby.put(korespondencja, przekazanyDokumentMapper.znajdzDlaPisma(korespondencja));
        }
    }

    /**
     * Delegates to atrybutySprawy; a null result makes init skip both application maps.
     */
    private Wniosek pobierzWniosekPowiazanyZeSprawa() {
        return atrybutySprawy.pobierzWniosekPowiazanyZeSprawa(sprawa);
    }
}
