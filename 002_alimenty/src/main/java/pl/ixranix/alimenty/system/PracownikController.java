/*
 * Backs the form for adding or editing an employee account. init prepares a new employee when no
 * pracownik parameter is given. Only for centers entitled to e-kancelaria, as reported by
 * uprawnieniaZeto, it loads or creates that employee's configuration, and it also loads the
 * non-private groups for selection. zapisz checks that the login is unique, saves the employee and
 * then, under the same entitlement check, its configuration, and redirects to the employee list.
 */
package pl.ixranix.alimenty.system;

import static org.omnifaces.util.Messages.addFlashGlobalInfo;
import static org.omnifaces.util.Messages.addGlobalError;
import static org.omnifaces.util.Messages.isEmpty;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.dao.GrupaDAO;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Grupa;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.system.service.PracownikService;
import pl.ixranix.alimenty.zeto.UprawnieniaZeto;
import pl.ixranix.alimenty.zeto.mapper.KonfiguracjaPracownikaMapper;
import pl.ixranix.alimenty.zeto.model.KonfiguracjaPracownika;

@Log4j2
@Named
@ViewScoped
public class PracownikController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private PracownikMapper pracownikMapper;

    @Inject
    private GrupaDAO grupaDAO;

    @Inject
    private PracownikService pracownikService;

    @Inject
    private UprawnieniaZeto uprawnieniaZeto;

    @Inject
    private KonfiguracjaPracownikaMapper konfiguracjaPracownikaMapper;

    /**
     * This stays null when the center lacks the entitlement, and every use of it is guarded by the
     * same check.
     */
    @Getter
    @Setter
    private KonfiguracjaPracownika konfiguracjaPracownika;

    @Inject
    @Param
    @Getter
    @Setter
    private Pracownik pracownik;

    @Getter
    private List<Grupa> grupy;

    @PostConstruct
    public void init() {
        // A new employee starts as working and gets a random UUID when it is created, before the
        // first save.
        if (pracownik == null) {
            pracownik = new Pracownik();
            pracownik.setCzyPracuje(true);
            pracownik.setUuid(UUID.randomUUID());
        }

        if (uprawnieniaZeto.isOsrodekUprawnionyDoEkancelarii()) {
            // Only a saved employee, one with an id, can have a stored configuration; otherwise,
            // or when none is found, an empty one is used.
            if (pracownik.getId() != null) {
                konfiguracjaPracownika = konfiguracjaPracownikaMapper.pobierz(pracownik);
            }

            if (konfiguracjaPracownika == null) {
                konfiguracjaPracownika = new KonfiguracjaPracownika();
            }
        }

        grupy = grupaDAO.listaBezPrywatnych();
    }

    public String zapisz() {
        waliduj();

        if (!isEmpty()) return null;

        try {
            // The employee is saved first so the configuration is then linked to the saved object.
            pracownikService.zapisz(pracownik);

            if (uprawnieniaZeto.isOsrodekUprawnionyDoEkancelarii()) {
                konfiguracjaPracownika.setPracownik(pracownik);
                konfiguracjaPracownikaMapper.zapisz(konfiguracjaPracownika);
            }

            addFlashGlobalInfo("Dane pracownika zostały zapisane");
            return "/jsf/system/pracownicy/listaPracownikow.xhtml?faces-redirect=true";
        } catch (Exception e) {
            log.error(e, e);
            // Errors are logged and rethrown, so unlike validation failures they are not turned
            // into a page message here.
            throw e;
        }
    }

    private void waliduj() {
        // A new employee clashes with any account that uses the login, while an edited one clashes
        // only with a different account, so keeping one's own login passes.
        if (pracownik.getId() == null) {
            if (pracownikMapper.znajdzPoLoginie(pracownik.getLogin()) != null) {
                addGlobalError("Pracownik o takim loginie już istnieje");
            }
        } else {
            if (pracownikMapper.sprawdzCzyIstniejeInnyPracownikZLoginiem(pracownik.getLogin(), pracownik.getId())) {
                addGlobalError("Pracownik o takim loginie już istnieje");
            }
        }
    }

}
