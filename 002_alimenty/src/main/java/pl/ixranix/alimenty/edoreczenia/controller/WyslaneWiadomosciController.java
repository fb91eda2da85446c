/*
 * View-scoped bean listing the stored messages sent to one person. osoba and typOsoby come from
 * request parameters, and init loads the person's messages once per view. For each row the user
 * can refresh the delivery status from the e-delivery service or open a preview dialog. Another
 * dialog looks up the person's e-delivery address, and its result replaces osoba.
 */
package pl.ixranix.alimenty.edoreczenia.controller;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.primefaces.event.SelectEvent;

import pl.ixranix.alimenty.edoreczenia.MessageService;
import pl.ixranix.alimenty.edoreczenia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.edoreczenia.model.Wiadomosc;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.utils.Dialog;
import pl.ixranix.alimenty.utils.jsf.Messages;

@ViewScoped
@Named("eDoreczeniaWiadomosci")
@Log4j2
@SuppressWarnings("unused")
public class WyslaneWiadomosciController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private MessageService messageService;
    @Inject
    private Messages messages;
    @Inject
    private Dialog dialog;
    @Inject
    private WiadomoscMapper wiadomoscMapper;

    /**
     * Must be present: init looks up messages for it and wyszukajAdres reads its id.
     */
    @Getter
    @Setter
    @Inject
    @Param
    private Osoba osoba;
    /**
     * Must be present because wyszukajAdres passes its name to the dialog.
     */
    @Getter
    @Setter
    @Inject
    @Param
    private TypOsoby typOsoby;

    @Getter
    private List<Wiadomosc> wiadomosci;

    @PostConstruct
    public void init() {
        wiadomosci = wiadomoscMapper.znajdzDlaOsoby(osoba);
    }

    public void odswiezStatus(Wiadomosc wiadomosc) {
        try {
            // The status is queried by the task id (getIdZadania), not by the message id.
            Wiadomosc.Status status = messageService.getStatus(wiadomosc.getIdZadania());
            // The row object in the list is updated in place, so the table shows the new status
            // without reloading. Saving it keeps the status for later views.
            wiadomosc.setStatus(status);
            wiadomoscMapper.aktualizuj(wiadomosc);
            messages.addGlobalInfo("Status wiadmości został odświeżony");
        } catch (Exception ex) {
            log.error(ex, ex);
            messages.addGlobalError("Wystąpił błąd: {0}", ex.getMessage());
        }
    }

    /**
     * Opens the search of the person's e-delivery address; the dialog returns the person with the
     * address it stored, which a new message is sent to.
     */
    public void wyszukajAdres() {
        // Both values go to the dialog as request parameters in text form, the person by id and
        // the type by enum name.
        dialog.open("/jsf/edoreczenia/wyszukiwanieAdresuOsobyDialog.xhtml",
                new Dialog.Params().param("osoba", osoba.getId()).param("typOsoby", typOsoby.name()).setting("height", "500px"));
    }

    public void obsluzZamkniecieWyszukiwaniaAdresu(SelectEvent<Osoba> event) {
        // The dialog's selection replaces the current person, carrying the address it stored.
        osoba = event.getObject();
    }

    public void podglad(Wiadomosc wiadomosc) {
        // Only the message id is passed. The preview bean turns it back into a Wiadomosc through
        // the converter for that type.
        Dialog.Params params = new Dialog.Params().param("wiadomosc", wiadomosc.getIdWiadomosci())
                .setting("height", "500px");
        dialog.open("/jsf/edoreczenia/podgladWiadomosciDialog.xhtml", params);
    }
}
