/*
 * View-scoped bean for one imported ZetoPrzyjecieOPS record, which comes in as a request
 * parameter. init loads the newest case for the linked application and the client data fetched by
 * the contractor id. The user can pick a person in a dialog, and that person is checked against
 * the document kind before being stored. The user can also download attachments, and from the
 * document kind the bean redirects to the page that creates or edits the matching application or
 * letter.
 */
package pl.ixranix.alimenty.zeto.controller;

import java.io.Serializable;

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
import org.primefaces.event.SelectEvent;

import pl.koszalin.zeto.ws.adas.KlientOPS;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SprawaDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Sprawa;
import pl.ixranix.alimenty.utils.Dialog;
import pl.ixranix.alimenty.zeto.RepozytoriumPlikow;
import pl.ixranix.alimenty.zeto.SynchronizatorKlientaOps;
import pl.ixranix.alimenty.zeto.mapper.PrzyjecieOPSMapper;
import pl.ixranix.alimenty.zeto.model.ZalacznikDoPrzyjecia;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;
import pl.ixranix.integracja.zeto.BladUslugiZeto;

@ViewScoped
@Named
@Log4j2
public class PrzyjecieZaimportowaneController implements Serializable {

    @Inject
    private SynchronizatorKlientaOps synchronizatorKlientaOps;

    @Inject
    private PrzyjecieOPSMapper przyjecieOPSMapper;

    @Inject
    private RepozytoriumPlikow repozytoriumPlikow;

    @Inject
    private SprawaDAO metrykaSprawaDAO;

    @Inject
    private Dialog dialog;

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    @Param
    @Getter
    @Setter
    private ZetoPrzyjecieOPS przyjecie;

    /**
     * Null when the record has no linked application.
     */
    @Getter
    private Sprawa metryka;

    /**
     * Null when fetching the client failed; otherwise-null checks below depend on this.
     */
    @Getter
    private KlientOPS klientOps;

    @PostConstruct
    public void init() {
        if (przyjecie.getWniosek() != null) {
            metryka = metrykaSprawaDAO.pobierzNajnowszaSpraweDlaWniosku(przyjecie.getWniosek().getId());
        }

        try {
            // Needs a non-null contractor id. A failure only adds a message, so the view still
            // opens without client data.
            klientOps = synchronizatorKlientaOps.pobierz(przyjecie.getIdKontrahenta().toString());
        } catch (BladUslugiZeto bus) {
            Messages.addGlobalError(bus.getMessage());
        } catch (Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Wystąpił błąd: {0}", e.getMessage());
        }
    }

    /**
     * Opens the person list in a dialog 90% wide and 600px high. A PESEL is passed to it only when
     * the client was loaded and has one.
     */
    public void otworzOkienkoWyboruOsoby() {
        Dialog.Params parametry = new Dialog.Params()
                .setting("width", "90%")
                .setting("height", "600px");

        if (klientOps != null && klientOps.getPESEL_KLIENTA() != null) {
            parametry.param("pesel", klientOps.getPESEL_KLIENTA().value());
        }

        dialog.open("/jsf/listaOsobDialog.xhtml", parametry);
    }

    /**
     * The dialog's selected object is cast to Osoba; any other type throws ClassCastException.
     */
    public void obsluzZamkniecieOkienkaWyboruOsoby(SelectEvent selectEvent) {
        Osoba osoba = (Osoba) selectEvent.getObject();
        przypiszOsobe(osoba);
    }

    public void pobierzZalacznik(ZalacznikDoPrzyjecia zalacznik) {
        byte[] bajty = repozytoriumPlikow.pobierzZalacznik(zalacznik);
        // For example, name "wniosek" and extension "pdf" give "wniosek.pdf"; the true flag sends
        // the file as an attachment.
        String nazwaPliku = zalacznik.getNazwa() + "." + zalacznik.getRozszerzenie();
        Faces.sendFile(bajty, nazwaPliku, true);
    }

    public void dodajDokument() {
        // Re-reads the record so the check below uses the stored state rather than the copy loaded
        // with the view.
        przyjecie = przyjecieOPSMapper.znajdzPoId(przyjecie.getId());
        if (przyjecie.getWniosek() != null) {
            Messages.addGlobalWarn("Dla danego dokumentu wniosek został już utworzony");
            return;
        }

        // Each case passes the person id and the record id, so a person must already be assigned.
        // The three correspondence kinds share the letter page with czyDluznik=true, and unlisted
        // kinds only get an error message.
        switch (przyjecie.getRodzajWniosku()) {
            case WIERZYCIEL_SWIADCZENIE:
                Faces.redirect("jsf/wierzyciel/wnioski/dodawanieWniosku.xhtml?osoba=%s&przyjecie=%s",
                        przyjecie.getOsoba().getId().toString(),
                        przyjecie.getId().toString());
                break;
            case DLUZNIK_PODJECIE_DZIALAN:
                Faces.redirect("jsf/dluznik/wnioskiWsDluznika/wniosekWsDluznika.xhtml?osoba=%s&przyjecie=%s",
                        przyjecie.getOsoba().getId().toString(),
                        przyjecie.getId().toString());
                break;
            case DLUZNIK_KORESPODENCJA_OWW:
            case DLUZNIK_KORESPONDENCJA_OWD:
            case DLUZNIK_KORESPONDENCJA_OWW_OWD:
                Faces.redirect("jsf/korespondencja/korespondencja.xhtml?czyDluznik=true&osoba=%s&przyjecie=%s",
                        przyjecie.getOsoba().getId().toString(),
                        przyjecie.getId().toString());
                break;
            default:
                Messages.addGlobalError("Nieobsługiwany rodzaj dokumentu");
        }
    }

    /**
     * Assumes the object linked for the kind exists: the application, the debtor application or
     * the letter. Each matched case returns after redirecting, so only unlisted kinds reach the
     * exception.
     */
    public void przekierujDoEdycjiDokumentu() {
        switch (przyjecie.getRodzajWniosku()) {
            case WIERZYCIEL_SWIADCZENIE:
                Faces.redirect("jsf/wierzyciel/wnioski/edycjaWniosku.xhtml?wniosek=%s&osoba=%s",
                        przyjecie.getWniosek().getId().toString(),
                        przyjecie.getOsoba().getId().toString());
                return;
            case DLUZNIK_PODJECIE_DZIALAN:
                Faces.redirect("jsf/dluznik/wnioskiWsDluznika/wniosekWsDluznika.xhtml?wniosek=%s",
                        przyjecie.getWniosekWsDluznika().getId().toString(),
                        przyjecie.getId().toString());
                return;
            case DLUZNIK_KORESPODENCJA_OWW:
            case DLUZNIK_KORESPONDENCJA_OWD:
            case DLUZNIK_KORESPONDENCJA_OWW_OWD:
                Faces.redirect("jsf/korespondencja/korespondencja.xhtml?czyDluznik=true&korespondencja=%s&przyjecie=%s",
                        przyjecie.getKorespondencja().getId().toString(),
                        przyjecie.getId().toString());
                return;
            default:
        }

        throw new IllegalArgumentException("Błedny rodzaj dokumentu");
    }

    /**
     * A creditor-related kind requires a creditor, and a debtor-related kind requires a debtor; a
     * kind flagged for both must pass both checks. On any failure nothing is changed or saved.
     */
    private void przypiszOsobe(Osoba osoba) {
        if (przyjecie.getRodzajWniosku().isDotyczyWierzyciela() && !osobaDAO.czyWierzyciel(osoba.getId())) {
            Messages.addGlobalError("Wybrana osoba nie jest wierzycielem. Nie można przypisać jej tego dokumentu.");
            return;
        }

        if (przyjecie.getRodzajWniosku().isDotyczyDluznika() && !osobaDAO.czyDluznik(osoba.getId())) {
            Messages.addGlobalError("Wybrana osoba nie jest dłużnikiem. Nie można przypisać jej tego dokumentu.");
            return;
        }

        // Updates the in-memory record as well as the stored one, so the view shows the assigned
        // person without reloading.
        przyjecie.setOsoba(osoba);
        przyjecieOPSMapper.aktualizuj(przyjecie);
        Messages.addGlobalInfo("Klient został przypisany");
    }
}
