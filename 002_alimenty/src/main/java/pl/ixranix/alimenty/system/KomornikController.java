/*
 * Backs a form for creating or editing a Komornik. The object comes from a request parameter or,
 * when none is given, init builds a blank one through komornik(). The type listener clears the
 * fields that do not fit the chosen typ. zapisz validates, saves through KomornikService, and then
 * either closes a dialog with the saved object or redirects to the list page, depending on
 * trybDialog.
 */
package pl.ixranix.alimenty.system;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.enums.TypAdresu;
import pl.ixranix.alimenty.model.enums.Wojewodztwo;
import pl.ixranix.alimenty.system.service.KomornikService;
import pl.ixranix.alimenty.utils.Dialog;

@Named
@ViewScoped
@Log4j2
public class KomornikController implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * When true, a successful zapisz closes the dialog and returns null instead of redirecting
     * with a success message.
     */
    @Inject
    @Param
    @Getter
    @Setter
    private boolean trybDialog;

    @Inject
    private KomornikService komornikService;

    @Inject
    private Dialog dialog;

    /**
     * Converted from the request parameter of the same name; it is null when the view opens
     * without one, and init then creates a new instance.
     */
    @Inject
    @Param
    @Getter
    @Setter
    private Komornik komornik;

    @PostConstruct
    public void init() {
        if (komornik == null) {
            komornik();
        }
    }

    /**
     * Runs when typ changes. With typ 1, imie and nazwisko are kept and nazwa is cleared. Any
     * other value keeps nazwa and clears imie and nazwisko, so only one naming style is saved. A
     * null typ throws NullPointerException.
     */
    public void typInstytucjiListener() {
        if (komornik.getTyp().shortValue() == 1) {
            komornik.setNazwa(null);
        } else {
            komornik.setNazwisko(null);
            komornik.setImie(null);
        }
    }

    public String zapisz() {
        waliduj();
        // Messages.isEmpty looks at every message queued in this request, so any error, not only
        // the one from waliduj, stops the save and keeps the form open.
        if (!Messages.isEmpty()) {
            return null;
        }
        try {
            komornikService.zapisz(komornik);
            if (trybDialog) {
                dialog.close(komornik);
                return null;
            } else {
                Messages.addFlashGlobalInfo("Instytucja prawna została zapisana");
            }
        } catch (Exception e) {
            // A failed save redirects to the list even in dialog mode; the flash scope carries the
            // error across the redirect.
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy zapisie instytucji prawnej");
        }
        return "/jsf/system/komornicy/listaKomornikow.xhtml?faces-redirect=true";
    }

    private void waliduj() {
        // adres must be non-null here, which holds for objects built by komornik().
        if (komornik.getAdres().getWojewodztwo() == Wojewodztwo.BRAK_DANYCH) {
            Messages.addGlobalError("Pole 'Województwo' jest wymagane");
        }
    }

    private void komornik() {
        komornik = new Komornik();
        // New records start with typ 1 and a POBYTU_STALEGO address, so the listener and waliduj
        // never meet a null typ or adres.
        komornik.setTyp((short) 1);
        Adres adres = new Adres();
        adres.setTypAdresu(TypAdresu.POBYTU_STALEGO);
        komornik.setAdres(adres);
    }

}
