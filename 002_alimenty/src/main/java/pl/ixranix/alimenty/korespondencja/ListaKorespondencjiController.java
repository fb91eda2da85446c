/*
 * Backs the correspondence list for one person in the debtor or creditor role. init resets the
 * filter and runs the search, which builds a parameter map from the base filter and four date
 * bounds. It uses that map for the person's own correspondence and for correspondence linked
 * through the debtor or creditor side. Attachments are downloaded and records deleted through
 * KorespondencjaService, and deletion redirects back to this same list.
 */
package pl.ixranix.alimenty.korespondencja;

import java.io.Serializable;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.HashMap;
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
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.KorespondencjaDAO;
import pl.ixranix.alimenty.korespondencja.service.KorespondencjaService;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.Osoba;

@Named
@ViewScoped
@Log4j2
public class ListaKorespondencjiController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private KorespondencjaDAO korespondencjaDAO;

    @Inject
    private KorespondencjaService korespondencjaService;

    @Inject
    @Param
    @Setter
    @Getter
    private Osoba osoba;

    @Inject
    @Param
    @Setter
    @Getter
    private boolean czyDluznik = false;

    @Setter
    @Getter
    private Map<String, Object> filtr;

    @Setter
    @Getter
    private LocalDate dataNadaniaOd;

    @Setter
    @Getter
    private LocalDate dataNadaniaDo;

    @Setter
    @Getter
    private LocalDate dataDoreczeniaOd;

    @Setter
    @Getter
    private LocalDate dataDoreczeniaDo;

    @Getter
    private List<Korespondencja> listaKorespondencji;

    @Getter
    private List<Korespondencja> listaKorespondencjiPowiazanej;

    @PostConstruct
    public void init() {
        // Must come first, because parametry() copies filtr, and putAll on a null map throws
        // NullPointerException.
        zresetujFiltr();
        wyszukajKorespondencje();
    }

    /**
     * Same download path as the edit view, but for the row passed in from the table.
     */
    public void pobierzZalacznik(Korespondencja korespondencja) {
        try {
            Path sciezka = korespondencjaService.pobierzSciezkeDoZalacznika(korespondencja);
            Faces.sendFile(sciezka.toFile(), true);
        } catch (Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Wystąpił błąd przy pobieraniu załącznika");
        }
    }

    /**
     * The redirect reopens this view with the same person and role, so init runs again and the
     * list shows the result of the delete.
     */
    public String usun(Korespondencja korespondencja) {
        try {
            korespondencjaService.usun(korespondencja);
            Messages.addFlashGlobalInfo("Korespondencja została usunięta");
        } catch (Exception e) {
            log.error(e, e);
            // flash, because the page is left through a redirect
            Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu korespondencji");
        }
        return "/jsf/korespondencja/listaKorespondencji.xhtml?faces-redirect=true"
                + "&osoba=" + osoba.getId()
                + "&czyDluznik=" + czyDluznik;
    }

    public void zresetujFiltr() {
        // A fresh map leaves only idOsoby, dropping any other keys the page added, and needs osoba
        // to be non-null.
        filtr = new HashMap<String, Object>();
        filtr.put("idOsoby", osoba.getId());
        dataNadaniaOd = null;
        dataNadaniaDo = null;
        dataDoreczeniaOd = null;
        dataDoreczeniaDo = null;
    }

    public void wyszukajKorespondencje() {
        Map<String, Object> parametry = parametry();

        listaKorespondencji = korespondencjaDAO.listaFiltr(parametry);
        // Both queries get the same parameters. Only the linked list changes with the role;
        // listaKorespondencji is the same query either way.
        listaKorespondencjiPowiazanej = czyDluznik ? korespondencjaDAO.listaKorespondencjiPowZDluznikiem(parametry) : korespondencjaDAO.listaKorespondencjiPowZWierzycielem(parametry);
    }

    private Map<String, Object> parametry() {
        // Copies the filter into a new map so the date keys never stick in filtr itself. Unset
        // dates go in as null values, which HashMap allows.
        Map<String, Object> parametry = new HashMap<>();
        parametry.putAll(filtr);
        parametry.put("dataNadaniaOd", dataNadaniaOd);
        parametry.put("dataNadaniaDo", dataNadaniaDo);
        parametry.put("dataDoreczeniaOd", dataDoreczeniaOd);
        parametry.put("dataDoreczeniaDo", dataDoreczeniaDo);
        return parametry;
    }

}
