/*
 * Backs the page that creates or edits a permission group, stored as a set of role strings on the
 * group. A new group starts with only the "user" role. Four checkbox listeners each add or remove
 * a whole category of permission values, using the flag the checkbox has just set. zapisz rejects
 * a name already used by another group, then saves through GrupaService and redirects to the group
 * list.
 */
package pl.ixranix.alimenty.system;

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

import pl.ixranix.alimenty.dao.GrupaDAO;
import pl.ixranix.alimenty.model.Grupa;
import pl.ixranix.alimenty.model.enums.Uprawnienie;
import pl.ixranix.alimenty.system.service.GrupaService;

@Named
@ViewScoped
@Log4j2
public class GrupaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private GrupaDAO grupaDAO;

    @Inject
    private GrupaService grupaService;

    @Inject
    @Param
    @Getter
    @Setter
    private Grupa grupa;

    /**
     * Checkbox flags bound in the view; each is read only by its own listener and is not derived
     * from the group's current roles.
     */
    @Getter
    @Setter
    private boolean zaznaczUprawnienia = false;

    @Getter
    @Setter
    private boolean zaznaczUprawnieniaMenu = false;

    @Getter
    @Setter
    private boolean zaznaczUprawnieniaUslugGrupowych = false;

    @Getter
    @Setter
    private boolean zaznaczUprawnieniaUslugEKancelaria = false;

    @PostConstruct
    public void init() {
        if (grupa == null) {
            grupa = new Grupa();
            // Every newly created group starts with the base "user" role.
            grupa.getRole().add("user");
        }
    }

    public void zaznaczUprawnieniaListener() {
        // The result is changed by removeAll below, so the categories that have their own checkbox
        // are left out of the general toggle.
        List<String> uprawnienia = Uprawnienie.getWszystkieUprawnieniaValues();
        uprawnienia.removeAll(Uprawnienie.getUprawnieniaKategoriiValues("Uprawnienia menu system"));
        uprawnienia.removeAll(Uprawnienie.getUprawnieniaKategoriiValues("Usługi grupowe"));
        if (zaznaczUprawnienia) {
            grupa.getRole().addAll(uprawnienia);
        } else {
            // Unchecking removes these values even if they were ticked one by one.
            grupa.getRole().removeAll(uprawnienia);
        }
    }

    public void zaznaczUprawnieniaMenuListener() {
        List<String> uprawnieniaMenu = Uprawnienie.getUprawnieniaKategoriiValues("Uprawnienia menu system");
        if (zaznaczUprawnieniaMenu) {
            grupa.getRole().addAll(uprawnieniaMenu);
        } else {
            grupa.getRole().removeAll(uprawnieniaMenu);
        }
    }

    public void zaznaczUprawnieniaUslugGrupowychListener() {
        List<String> uprawnieniaUslugGrupowych = Uprawnienie.getUprawnieniaKategoriiValues("Usługi grupowe");
        if (zaznaczUprawnieniaUslugGrupowych) {
            grupa.getRole().addAll(uprawnieniaUslugGrupowych);
        } else {
            grupa.getRole().removeAll(uprawnieniaUslugGrupowych);
        }
    }

    public void zaznaczUprawnieniaEKancelariiListener() {
        List<String> uprawnieniaEKancelarii = Uprawnienie.getUprawnieniaKategoriiValues("ZETO eKancelaria");
        if (zaznaczUprawnieniaUslugEKancelaria) {
            grupa.getRole().addAll(uprawnieniaEKancelarii);
        } else {
            grupa.getRole().removeAll(uprawnieniaEKancelarii);
        }
    }

    public String zapisz() {
        waliduj();
        if (!Messages.isEmpty()) {
            // Returning null keeps the user on the same view so the validation message is shown.
            return null;
        }
        try {
            grupaService.zapisz(grupa);
            Messages.addFlashGlobalInfo("Grupa uprawnień została zapisana");
        } catch(Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił bład przy zapisie grupy uprawnień");
        }
        // Redirects after both success and failure; the flash message carries the outcome to the
        // list page.
        return "/jsf/system/pracownicy/listaGrup.xhtml?faces-redirect=true";
    }

    private void waliduj() {
        // The name must be unique. When updating, the group being edited itself is not counted.
        if (grupaDAO.czyNazwaZajeta(grupa.getNazwa(), grupa.getId())) {
            Messages.addGlobalError("Grupa o takiej nazwie już istnieje");
        }
    }

}
