/*
 * Backs the print-template editor. init loads the global variables, the global functions and the
 * user-data variables. It then calls ustawZmienneTypuWzorca to build the variables specific to the
 * template's type: variables outside blocks are grouped by header, and each FTL block of that type
 * gets its own variables. The view can run this again when the type changes. Users add and remove
 * FTL blocks in memory, and zapisz validates the template, records the logged-in employee, saves
 * through SzablonWydrukuService and reopens the saved template.
 */
package pl.ixranix.alimenty.system;

import static org.omnifaces.util.Faces.redirect;
import static org.omnifaces.util.Messages.addFlashGlobalInfo;
import static org.omnifaces.util.Messages.addGlobalError;
import static org.omnifaces.util.Messages.isEmpty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.dao.BlokiFtlWydrukuDAO;
import pl.ixranix.alimenty.dao.ZmienneWydrukuDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.BlokFtl;
import pl.ixranix.alimenty.model.BlokiFtlWydruku;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.ZmienneWydruku;
import pl.ixranix.alimenty.model.enums.NaglowekZmiennych;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.model.enums.TypWzorcaZmienne;
import pl.ixranix.alimenty.system.service.SzablonWydrukuService;

@Named
@ViewScoped
@Log4j2
public class SzablonWydrukuController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;

    @Inject
    private SzablonWydrukuService szablonWydrukuService;

    @Inject
    private ZmienneWydrukuDAO zmienneWydrukuDAO;

    @Inject
    private BlokiFtlWydrukuDAO blokiFtlWydrukuDAO;

    @Getter
    @Setter
    @Inject
    @Param
    private SzablonWydruku szablonWydruku;

    @Getter
    private List<ZmienneWydruku> zmienneGlobalne;

    @Getter
    private List<ZmienneWydruku> funkcjeGlobalne;

    @Getter
    private List<ZmienneWydruku> zmienneDaneUzytkownika;

    /**
     * Keyed by header so the view can show the type's non-block variables in sections.
     */
    @Getter
    private Map<NaglowekZmiennych, List<ZmienneWydruku>> mapaZmiennychTypuWzorca;

    /**
     * Holds one entry per FTL block defined for the current template type, each with that block's
     * variables.
     */
    @Getter
    private Map<BlokiFtlWydruku, List<ZmienneWydruku>> mapaZmiennychBlokuTypuWzorca;

    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    @PostConstruct
    public void init() {
        if (szablonWydruku == null) {
            szablonWydruku = new SzablonWydruku();
        }

        zmienneGlobalne = zmienneWydrukuDAO.znajdzPoTypie(TypWzorcaZmienne.ZMIENNE_GLOBALNE.getValue());
        funkcjeGlobalne = zmienneWydrukuDAO.znajdzPoTypie(TypWzorcaZmienne.FUNKCJE_GLOBALNE.getValue());
        zmienneDaneUzytkownika = zmienneWydrukuDAO.znajdzPoTypie(TypWzorcaZmienne.DANE_UZYTKOWNIKA.getValue());

        ustawZmienneTypuWzorca();
    }

    public void ustawZmienneTypuWzorca() {

        // Without a type both maps become empty rather than null, so the view can still iterate
        // them on a new template.
        if (szablonWydruku.getTypWzorca() != null) {

            List<ZmienneWydruku> zmienneTypuSzablonu = zmienneWydrukuDAO.znajdzPoTypieBezBlokowych(szablonWydruku.getTypWzorca().getValue());

            mapaZmiennychTypuWzorca = zmienneTypuSzablonu.stream().collect(Collectors.groupingBy(ZmienneWydruku::getNaglowek));
            mapaZmiennychBlokuTypuWzorca = new HashMap<>();

            List<BlokiFtlWydruku> listaBlokowFtlWydruku = blokiFtlWydrukuDAO.znajdzPoTypie(szablonWydruku.getTypWzorca().getValue());
            // This makes one DAO query per block: for example, a type with three blocks runs three
            // queries after the block list is loaded.
            for (BlokiFtlWydruku blokiFtlWydruku : listaBlokowFtlWydruku) {
                List<ZmienneWydruku> listaZmiennychBlokuFtl = zmienneWydrukuDAO.znajdzPoTypieIBloku(szablonWydruku.getTypWzorca().getValue(), blokiFtlWydruku.getId());
                mapaZmiennychBlokuTypuWzorca.put(blokiFtlWydruku, listaZmiennychBlokuFtl);
            }

        } else {
            mapaZmiennychTypuWzorca = new HashMap<>();
            mapaZmiennychBlokuTypuWzorca = new HashMap<>();
        }

    }

    public void dodajBlokFtl() {
        // The block list may be null on a new template, so it is created on the first add.
        if (szablonWydruku.getBlokiFtl() == null) {
            szablonWydruku.setBlokiFtl(new ArrayList<>());
        }

        szablonWydruku.getBlokiFtl().add(new BlokFtl());
    }

    public void usunBlokFtl(BlokFtl blokFtl) {
        // A stored block, one with an id, is deleted through the service at once, before the
        // template is saved; a block added in this view only leaves the list. Removal from the
        // list relies on BlokFtl's equality.
        if (blokFtl.getId() != null) {
            szablonWydrukuService.usunBlokFtl(blokFtl);
        }

        szablonWydruku.getBlokiFtl().remove(blokFtl);
    }

    public void zapisz() {
        waliduj();

        if (!isEmpty()) return;

        try {
            // The logged-in employee is recorded on the template at every save.
            szablonWydruku.setPracownik(pracownik);
            szablonWydrukuService.zapisz(szablonWydruku);

            // The redirect uses the id the template has after the save.
            redirect("jsf/system/szablonyWydruku/szablonWydruku.xhtml?szablonWydruku=%s", szablonWydruku.getId());
            addFlashGlobalInfo("Szablon wydruku został zapisany");
        } catch (Exception e) {
            log.error(e, e);
            addGlobalError("Wystąpił błąd przy zapisie szablonu wydruku");
        }

    }

    private void waliduj() {
        // Only one template may exist for each type listed in UNIKALNE_SZABLONY_WYDRUKOW; on a
        // clash the method returns early and skips the block check.
        if (TypWzorca.UNIKALNE_SZABLONY_WYDRUKOW.contains(szablonWydruku.getTypWzorca())) {
            if (szablonWydrukuMapper.czyJestJuzInnySzablonOTakimTypie(szablonWydruku)) {
                addGlobalError("Nie można dodać kolejnego szablonu wydruku dla rodzaju " + szablonWydruku.getTypWzorca());
                return;
            }
        }

        if (szablonWydruku.getBlokiFtl() != null) {
            // Duplicate sequence numbers shrink the distinct count: numbers 1, 2, 2 give a size of
            // 3 against 2 distinct values and raise the error, and two blocks without a number
            // also count as one distinct value.
            if (szablonWydruku.getBlokiFtl().size() != szablonWydruku.getBlokiFtl().stream().map(BlokFtl::getNumerPorzadkowy).distinct().count()) {
                addGlobalError("Zduplikowane numery porządkowe bloków FTL");
            }
        }
    }
}
