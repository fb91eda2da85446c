/*
 * Backs the page that creates or edits an institution. init builds a blank institution with an
 * empty address when no institution comes in as a view parameter. zapisz requires the voivodeship
 * to be chosen, then saves through InstytucjaService and redirects to the institution list with a
 * flash message on success or failure.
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
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.enums.TypAdresu;
import pl.ixranix.alimenty.model.enums.Wojewodztwo;
import pl.ixranix.alimenty.system.service.InstytucjaService;

@Named
@ViewScoped
@Log4j2
public class InstytucjaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private InstytucjaService instytucjaService;

    @Inject
    @Param
    @Getter
    @Setter
    private Instytucja instytucja;

    @PostConstruct
    public void init() {
        if (instytucja == null) {
            // Only when no view parameter was given; an edited institution keeps its own address.
            instytucja();
        }
    }

    public String zapisz() {
        waliduj();
        if (!Messages.isEmpty()) {
            // Returning null keeps the form open with the validation message.
            return null;
        }
        try {
            instytucjaService.zapisz(instytucja);
            Messages.addFlashGlobalInfo("Instytucja została zapisana");
        } catch (Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy zapisie instytucji");
        }
        return "/jsf/system/instytucje/listaInstytucji.xhtml?faces-redirect=true";
    }

    private void waliduj() {
        // BRAK_DANYCH stands for "not chosen", so it is rejected even though the field is not
        // null.
        if (instytucja.getAdres().getWojewodztwo() == Wojewodztwo.BRAK_DANYCH) {
            Messages.addGlobalError("Pole 'Województwo' jest wymagane");
        }
    }

    private void instytucja() {
        instytucja = new Instytucja();
        Adres adres = new Adres();
        // A new institution's address is always of type POBYTU_STALEGO.
        adres.setTypAdresu(TypAdresu.POBYTU_STALEGO);
        instytucja.setAdres(adres);
    }
}
