/*
 * Backs a view-scoped page for a debtor's DluznikZwrot of type WPLATA_US. init resolves the record
 * and debtor from the view parameters, then loads the debtor's creditors and the
 * ORGANY_EGZEKUCYJNE dictionary entries for the page. zapisz validates the record and then inserts
 * or updates it through the mapper, turning failures into page messages. podzielKwoty splits the
 * principal and the bailiff cost 60/20/20 across three recipients. Two getters expose derived
 * amounts computed from the current record for the page.
 */
package pl.ixranix.alimenty.dluznik.zwrot;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dluznik.zwrot.service.WalidatorZwrotuZUrzedu;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.MessageErrorUtil;
import pl.ixranix.alimenty.utils.NumberUtils;

@Named
@ViewScoped
public class ZwrotZUrzeduController implements Serializable {
    private static final Logger log = LogManager.getLogger(ZwrotZUrzeduController.class);
    private static final long serialVersionUID = 1L;

    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private DluznikZwrotMapper dluznikZwrotDAO;
    @Inject
    private SlowoDAO slowoDAO;
    @Inject
    private WalidatorZwrotuZUrzedu walidatorZwrotuZUrzedu;

    @Inject
    @DaneUzytkownikaProducer.DaneOPS
    @Getter
    private DaneUzytkownika daneUzytkownika;

    @Inject
    @Param
    @Getter
    @Setter
    private Osoba osoba;

    @Inject
    @Getter
    @Setter
    @Param
    private DluznikZwrot zwrot;

    /**
     * Dictionary entries loaded in init for the page to pick from.
     */
    @Getter
    private List<Slowo> instytucje;
    @Getter
    private List<Osoba> wierzycieleDluznika;
    @Getter
    private DlugDluznika dlugNaDzienZwrotu;

    @PostConstruct
    public void init() {
        // With no zwrot parameter, osoba must be present because nowyZwrot reads its id.
        if (zwrot == null) {
            zwrot = nowyZwrot();
        } else {
            osoba = osobaDAO.znajdzPoId(zwrot.getIdDluznika());
        }

        wierzycieleDluznika = osobaDAO.wierzycieleDluznika(osoba.getId());
        instytucje = slowoDAO.znajdzSlowaDlaSlownika("ORGANY_EGZEKUCYJNE");
    }

    /**
     * Validation precedes the store, so a rejected record is never written; the success message is
     * added only after insert or update returned normally.
     */
    public String zapisz() {
        try {
            walidatorZwrotuZUrzedu.waliduj(zwrot);
            // A record without an id has not been stored yet.
            if (zwrot.getId() == null) {
                dluznikZwrotDAO.wstaw(zwrot);
            } else {
                dluznikZwrotDAO.aktualizuj(zwrot);
            }

            Messages.addFlashGlobalInfo("Zwrot z urzędu skarbowego został zapisany");

        } catch (BladLogikiBiznesowej b) {
            MessageErrorUtil.dodajBledyGlobalne(b.getKomunikaty());
            return null;
        } catch (Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Wystąpił błąd przy zapisie zwrotu z urzędu skarbowego");
            return null;
        }

        return "/jsf/dluznik/dlug/dlugDluznika.xhtml?faces-redirect=true&amp;osoba=" + osoba.getId();
    }

    /**
     * Deletes by id with no validation or error handling.
     */
    public String usun() {
        dluznikZwrotDAO.kasuj(zwrot.getId());
        Messages.addFlashGlobalInfo("Zwrot z urzędu skarbowego został skasowany");
        return "/jsf/dluznik/dlug/dlugDluznika.xhtml?faces-redirect=true&amp;osoba=" + zwrot.getIdDluznika();
    }

    /**
     * Both naleznoscGlowna and odsetki must be set before the principal is split, and the two
     * blocks run independently, so whichever inputs are missing leave their fields unchanged.
     * Example: principal 1000, bailiff cost 100 with the subtract flag set to 1, and interest 15
     * give a base of 900, so kwotaBudzet is 540 + 15 = 555 and each gmina share is 180.
     */
    public void podzielKwoty() {
        if (zwrot.getNaleznoscGlowna() != null && zwrot.getOdsetki() != null) {
            Double naleznoscGlowna = getNaleznoscGlownaKosztKom();

            // Interest goes whole to the budget share and is not split.
            zwrot.setKwotaBudzet(NumberUtils.round(naleznoscGlowna * 0.6) + zwrot.getOdsetki());
            zwrot.setKwotaGminaDluznik(NumberUtils.round(naleznoscGlowna * 0.2));
            zwrot.setKwotaGminaWierzyciel(NumberUtils.round(naleznoscGlowna * 0.2));
        }
        // Commission paid is split on its own 60/20/20, e.g. 50 gives 30, 10 and 10.
        if (zwrot.getKosztKomWplacony() != null) {
            zwrot.setKosztKomBudzet(NumberUtils.round(zwrot.getKosztKomWplacony() * 0.6));
            zwrot.setKosztKomGminaDluznik(NumberUtils.round(zwrot.getKosztKomWplacony() * 0.2));
            zwrot.setKosztKomGminaWierzyciel(NumberUtils.round(zwrot.getKosztKomWplacony() * 0.2));
        }
    }

    /**
     * Subtracts the bailiff cost only when czyOdejmowacKosztKom equals 1 (a null flag counts as
     * not set) and the cost is filled in; otherwise it returns the raw principal, which may be
     * null.
     */
    public Double getNaleznoscGlownaKosztKom() {
        if (Objects.equals(zwrot.getCzyOdejmowacKosztKom(), 1) && zwrot.getKosztKomorniczy() != null) {
            return NumberUtils.kwota(zwrot.getNaleznoscGlowna()).subtract(NumberUtils.kwota(zwrot.getKosztKomorniczy())).doubleValue();
        } else {
            return zwrot.getNaleznoscGlowna();
        }
    }

    /**
     * Reverses the interest that podzielKwoty adds to the budget share, e.g. 555 - 15 = 540.
     */
    public Double getKwotaBudzetBezOdsetek() {
        return NumberUtils.kwota(zwrot.getKwotaBudzet()).subtract(NumberUtils.kwota(zwrot.getOdsetki())).doubleValue();
    }

    /**
     * Unsaved record for the current debtor with its type fixed to WPLATA_US.
     */
    private DluznikZwrot nowyZwrot() {
        DluznikZwrot zwrot = new DluznikZwrot();
        zwrot.setIdDluznika(osoba.getId());
        zwrot.setTypZwrotu(TypZwrotuDluznika.WPLATA_US);
        return zwrot;
    }
}
