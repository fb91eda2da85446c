/*
 * Backs a view-scoped form that composes and sends one message for a person, then records it.
 * `init` checks that the person and the loaded configuration both have addresses, and fills
 * `parametry` with recipient and sender. While the view is open, upload and remove handlers change
 * the file list in `parametry`. `wyslij` then creates a draft, sends it and reads its status,
 * storing the result through `zapiszWiadomosc` before redirecting to the sent-messages view.
 */
package pl.ixranix.alimenty.edoreczenia.controller;

import static com.google.common.base.Preconditions.checkArgument;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.util.Faces;
import org.primefaces.event.FileUploadEvent;

import pl.ixranix.alimenty.edoreczenia.MessageService;
import pl.ixranix.alimenty.edoreczenia.ParametryWysylaniaWiadomosci;
import pl.ixranix.alimenty.edoreczenia.mapper.KonfiguracjaMapper;
import pl.ixranix.alimenty.edoreczenia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.edoreczenia.model.Konfiguracja;
import pl.ixranix.alimenty.edoreczenia.model.Wiadomosc;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.utils.jsf.Messages;

@Named("eDoreczeniaWysylanie")
@ViewScoped
@Log4j2
public class WysylanieWiadomosciController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private Messages messages;

    @Inject
    private KonfiguracjaMapper konfiguracjaMapper;

    @Inject
    private WiadomoscMapper wiadomoscMapper;

    @Inject
    private MessageService messageService;

    /**
     * Bound from a request parameter, and `init` dereferences it at once, so the view must be
     * opened with this parameter present.
     */
    @Param
    @Inject
    @Getter
    @Setter
    private Osoba osoba;

    /**
     * Used only to rebuild the query string of the redirect after a successful send.
     */
    @Param
    @Inject
    @Getter
    @Setter
    private TypOsoby typOsoby;

    /**
     * The logged-in employee, saved as the author of each stored message.
     */
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    /**
     * Form state, created anew in `init`; read by `wyslij` and copied field by field into the
     * stored record.
     */
    @Getter
    @Setter
    private ParametryWysylaniaWiadomosci parametry;

    @Getter
    private Konfiguracja konfiguracja;


    @PostConstruct
    public void init() {
        // `checkArgument` throws `IllegalArgumentException` here, so a person without an address
        // stops bean construction before the configuration is read.
        checkArgument(osoba.getEdoreczenia() != null && osoba.getEdoreczenia().getAdres() != null);

        konfiguracja = konfiguracjaMapper.wczytaj();
        checkArgument(konfiguracja.getAdres() != null);

        parametry = new ParametryWysylaniaWiadomosci();
        parametry.setOdbiorca(osoba.getEdoreczenia().getAdres());
        parametry.setNadawca(konfiguracja.getAdres());
    }

    /**
     * Each call feeds the next: the draft id goes to `send`, and the returned task id goes to
     * `getStatus`. Any exception skips saving and redirecting, and leaves the user on the form
     * with the error message.
     */
    public void wyslij() {
        try {
            String idWiadomosci = messageService.createDraft(parametry);
            String idZadania = messageService.send(idWiadomosci);
            Wiadomosc.Status status = messageService.getStatus(idZadania);
            zapiszWiadomosc(idWiadomosci, idZadania, status);

            // Flash scope keeps this message across the redirect that follows.
            messages.addFlashGlobalInfo("Wiadomość została wysłana");
            Faces.redirect("jsf/edoreczenia/wyslaneWiadomosci.xhtml?osoba=%s&typOsoby=%s", osoba.getId(), typOsoby.name());
        } catch (Exception e) {
            log.error(e, e);
            messages.addGlobalError("Wystąpił błąd: {0}", e.getMessage());
        }
    }

    /**
     * Builds the record from the ids, the current time, the employee, the form fields and the
     * status, then inserts it once.
     */
    private void zapiszWiadomosc(String idWiadomosci, String idZadania, Wiadomosc.Status status) {
        Wiadomosc wiadomosc = new Wiadomosc();
        wiadomosc.setIdWiadomosci(idWiadomosci);
        wiadomosc.setIdZadania(idZadania);
        wiadomosc.setDataUtworzenia(LocalDateTime.now());
        wiadomosc.setPracownik(pracownik);
        wiadomosc.setTemat(parametry.getTemat());
        wiadomosc.setTresc(parametry.getTresc());
        wiadomosc.setNotatki(parametry.getNotatki());
        wiadomosc.setNadawca(parametry.getNadawca());
        wiadomosc.setOdbiorca(parametry.getOdbiorca());
        wiadomosc.setOsoba(osoba);
        wiadomosc.setStatus(status);

        // Stores only name, content type and size for each uploaded file, not its content.
        for (ParametryWysylaniaWiadomosci.Plik plik : parametry.getPliki()) {
            Wiadomosc.Zalacznik zalacznik = new Wiadomosc.Zalacznik();
            zalacznik.setNazwa(plik.getNazwa());
            zalacznik.setContentType(plik.getContentType());
            zalacznik.setRozmiar(plik.getRozmiar());
            wiadomosc.getZalaczniki().add(zalacznik);
        }

        wiadomoscMapper.wstaw(wiadomosc);
    }

    /**
     * Upload listener; each event appends one file to `parametry`, where `wyslij` later reads it.
     */
    public void przeslijPlik(FileUploadEvent fue) {
        parametry.dodajPlik(fue.getFile());
    }

    public void usunPlik(ParametryWysylaniaWiadomosci.Plik plik) {
        parametry.usunPlik(plik);
    }
}
