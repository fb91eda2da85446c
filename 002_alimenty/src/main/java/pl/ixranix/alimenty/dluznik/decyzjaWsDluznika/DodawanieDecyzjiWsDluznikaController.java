/*
 * Backs the wizard that creates a new decision about a debtor. When the view is created it builds
 * a fresh decision for the current person, runs the inherited setup and computes a proposed
 * number. Changing the decision type clears the type-specific fields and presets some of them.
 * Moving between wizard tabs hands the decision to the matching per-type controller and runs its
 * validation, and any queued message keeps the wizard on its current tab. Saving goes through the
 * inherited save service under a class-wide lock, then redirects either to the edit view's second
 * tab or to the debtor's decision list.
 */
package pl.ixranix.alimenty.dluznik.decyzjaWsDluznika;

import static com.google.common.base.Objects.equal;
import static java.lang.System.currentTimeMillis;
import static org.omnifaces.util.Messages.addFlashGlobalError;
import static org.omnifaces.util.Messages.addFlashGlobalInfo;
import static org.omnifaces.util.Messages.isEmpty;
import static pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.primefaces.event.FlowEvent;

import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;

@Named
@ViewScoped
@Log4j2
public class DodawanieDecyzjiWsDluznikaController extends DecyzjaWsDluznikaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private SwiadczenieUtil swiadczenieUtil;

    @Inject
    private AutonumerMapper autonumerMapper;

    @PostConstruct
    public void init() {
        // Order matters here: decyzja() reads osoba.getId() and the proposed number reads the
        // person's file number, so osoba must already be non-null when init runs.
        decyzja();
        ustawDane();
        ustawProponowanyNumerDecyzji();
    }

    /**
     * Called when the decision type changes. It first reloads the requests through the inherited
     * pobierzWnioski. It then clears every type-specific field, so values entered for the previous
     * type are not saved with the new one, and only then presets defaults for the new type. A null
     * type leaves everything cleared.
     */
    public void rodzajDecyzjiListener() {
        pobierzWnioski();
        zresetujPolaDecyzji();

        if (decyzja.getRodzajDecyzji() != null) {
            switch (decyzja.getRodzajDecyzji()) {
                case DECYZJA_O_ZWROCIE:
                    decyzja.setStanDluguNaDzien(DateUtils.dzis());
                    break;
                case UMARZAJACA_ART_30_2_ODROCZENIE:
                    // init is called before setDecyzja, the same order used for every
                    // sub-controller in this wizard.
                    decyzjaOOdroczeniuController.init();
                    decyzjaOOdroczeniuController.setDecyzja(decyzja);
                    break;
                case UMARZAJACA_ART_30_2_RATY:
                    decyzja.setTerminZwrotuOd(DateUtils.dzis());
                    break;
            }
        }
    }

    /**
     * The PrimeFaces wizard calls this with the tab being left and the tab requested, and moves to
     * whichever step id is returned. Entering daneZwrotuTab prepares the repayment sub-controller
     * and loads the entitled creditors. Entering daneWydrukuTab validates repayment and instalment
     * decisions, while all other types pass through unvalidated.
     */
    public String onFlowProcess(FlowEvent event) {
        String nastepnyKrok = event.getNewStep();

        if (equal(nastepnyKrok, "daneZwrotuTab")) {
            decyzjaOZwrotController.init();
            decyzjaOZwrotController.setDecyzja(decyzja);
            decyzjaOZwrotController.pobierzWierzycieleUprawnione();
        }

        if (equal(nastepnyKrok, "daneWydrukuTab")) {
            switch (decyzja.getRodzajDecyzji()) {
                case DECYZJA_O_ZWROCIE:
                    decyzjaOZwrotController.waliduj();
                    break;
                case UMARZAJACA_ART_30_2_RATY:
                    decyzjaORozlozeniuNaRatyController.init();
                    decyzjaORozlozeniuNaRatyController.setDecyzja(decyzja);
                    decyzjaORozlozeniuNaRatyController.waliduj();
                    break;
                default:
                    break;
            }
        }
        // isEmpty checks the whole faces context, so any message queued in this request blocks the
        // move, not only one from waliduj. For example, a failing repayment validation while
        // moving to daneWydrukuTab returns the old step and keeps the user on the previous tab.
        if (!isEmpty()) {
            return event.getOldStep();
        } else {
            return nastepnyKrok;
        }
    }

    @Override
    public String zapisz() {
        // Locking on the class object serializes saves from all instances of this controller in
        // the JVM, so two users adding decisions at once run dodaj one after the other.
        synchronized (DodawanieDecyzjiWsDluznikaController.class) {
            try {
                // Only repayment decisions also pass the creditors chosen in the repayment
                // sub-controller. A type not listed here throws, and the catch below turns that
                // into an error message.
                switch (decyzja.getRodzajDecyzji()) {
                    case DECYZJA_O_ZWROCIE:
                        zapisDecyzjiWsDluznika.dodaj(decyzja, decyzjaOZwrotController.getWybraneWierzycieleUprawnione());
                        break;
                    case UMARZAJACA_POSTEPOWANIE:
                    case UMARZAJACA_POSTEPOWANIE_5_3A:
                    case UCHYLENIE_DECYZJI_O_ZATRZYMANIU:
                    case DECYZJA_O_UZNANIU:
                    case DECYZJA_O_ZATRZYMANIU:
                    case UMARZAJACA_ART_30_1_1:
                    case UMARZAJACA_ART_30_1_2:
                    case UMARZAJACA_ART_30_1_3:
                    case UMARZAJACA_ART_30_2:
                    case UMARZAJACA_ART_30_2_RATY:
                    case UMARZAJACA_ART_30_2_ODROCZENIE:
                        zapisDecyzjiWsDluznika.dodaj(decyzja);
                        break;
                    default:
                        throw new IllegalArgumentException("Wprowadzono nieobsługiwany rodzaj decyzji");
                }
                addFlashGlobalInfo("Decyzja ws. dłużnika została dodana");
            } catch (Exception e) {
                log.error(e, e);
                addFlashGlobalError("Wystąpił błąd przy dodawaniu decyzji ws. dłużnika: " + e.getMessage());
                // Nothing was saved, so there is no decision to settle: back to the list.
                return "/jsf/dluznik/decyzjeWsDluznika/listaDecyzjiWsDluznika.xhtml?faces-redirect=true&amp;osoba=" + osoba.getId();
            }
        }

        // Runs after a successful save. The flash message is kept across the redirect, so the
        // user still sees it.
        switch (decyzja.getRodzajDecyzji()) {
            //Przypadki w których przechodzimy do zakładcki rozliczenia
            case UMARZAJACA_ART_30_2_RATY:
            case UMARZAJACA_ART_30_1_1:
            case UMARZAJACA_ART_30_1_2:
            case UMARZAJACA_ART_30_1_3:
            case UMARZAJACA_ART_30_2:
                // These types open the saved decision in the edit view with activeTab=1, which
                // EdycjaDecyzjiWsDluznikaController takes as a request parameter. The id is read
                // from the decision after dodaj has run.
                return "/jsf/dluznik/decyzjeWsDluznika/edycjaDecyzjiWsDluznika.xhtml?faces-redirect=true&amp;activeTab=1&amp;decyzja=" + decyzja.getId();
            default:
                return "/jsf/dluznik/decyzjeWsDluznika/listaDecyzjiWsDluznika.xhtml?faces-redirect=true&amp;osoba=" + osoba.getId();

        }
    }

    /**
     * Builds the blank decision the form binds to. The debtor id comes from the current person,
     * today is used as both the adoption date and the debt-state date, and the benefit period
     * comes from okresSwiadczeniowy().
     */
    private void decyzja() {
        decyzja = new DecyzjaWsDluznika();
        decyzja.setIdDluznika(osoba.getId());
        decyzja.setUrzedNr("$auto");
        decyzja.setDataPodjecia(DateUtils.dzis());
        decyzja.setOkresSwiadczeniowy(okresSwiadczeniowy());
        decyzja.setStanDluguNaDzien(DateUtils.dzis());
    }

    /**
     * Clears the amounts, the linked request, the decision subtype, the repayment term and the
     * benefit payment range. The debt-state date, adoption date and benefit period set in
     * decyzja() are kept.
     */
    private void zresetujPolaDecyzji() {
        decyzja.setKwotaZwrotu(null);
        decyzja.setKwotaOdsetek(null);
        decyzja.setKwotaWyplSwiad(null);
        decyzja.setIdWnioskuWsDluznika(null);
        decyzja.setTypDecyzji(null);
        decyzja.setTerminZwrotuOd(null);
        decyzja.setTerminZwrotuDo(null);
        decyzja.setWyplataSwiadczenOd(null);
        decyzja.setWyplataSwiadczenDo(null);
    }

    /**
     * Looks up the numbering definition for debtor decisions and evaluates it with the current
     * time under the key data and the person's file number under nrKartotekiD. The result goes
     * into the inherited proposed-number field; the decision's own urzedNr is not changed here.
     */
    private void ustawProponowanyNumerDecyzji() {
        Autonumer autonumer = autonumerMapper.znajdzPoNazwie(Autonumer.Nazwa.DECYZJA_WS_DLUZNIKA);
        Map<String, Object> mapaAutonumer = new HashMap<>();
        mapaAutonumer.put("data", new Date(currentTimeMillis()));
        mapaAutonumer.put("nrKartotekiD", osoba.getNrKartoteki());
        proponowanyNumerDecyzji = autonumer.getWartoscF(mapaAutonumer);
    }

    private OkresSwiadczeniowy okresSwiadczeniowy() {
        // Uses the period before the current one: if getAktualnyOkresZasilkowy returns N, the end
        // date of period N-1 (passed as text) is mapped to a benefit period value.
        Date dataOdniesienia = SwiadczenieUtil.getDataKoncaOkresuZasilkowego("" + (swiadczenieUtil.getAktualnyOkresZasilkowy() - 1));
        return pobierzOkresSwiadczeniowyNaPodstawieDaty(dataOdniesienia);
    }

}
