/*
 * Backs the view that edits an existing debtor decision, with activeTab choosing which tab opens
 * first. When the view is created it loads the debtor and the related case for the decision, then
 * prepares the per-type sub-controller that holds the type's extra data. Saving validates first,
 * then updates the decision through the type-specific method of the inherited save service under a
 * class-wide lock. Once validation passes it redirects to the debtor's decision list, with a flash
 * message reporting success or failure.
 */
package pl.ixranix.alimenty.dluznik.decyzjaWsDluznika;

import static org.omnifaces.util.Messages.addFlashGlobalError;
import static org.omnifaces.util.Messages.addFlashGlobalInfo;
import static org.omnifaces.util.Messages.isEmpty;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.zeto.mapper.SprawaMapper;

@Named
@ViewScoped
@Log4j2
public class EdycjaDecyzjiWsDluznikaController extends DecyzjaWsDluznikaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private SprawaMapper sprawaMapper;

    /**
     * Filled from the request parameter activeTab; the add view sends 1 after saving certain
     * write-off and instalment types.
     */
    @Inject
    @Param
    @Getter
    @Setter
    private Integer activeTab = 0;

    @PostConstruct
    public void init() {
        // The person is looked up from the decision's debtor id, so decyzja must already be set
        // when init runs, and it is loaded before ustawDane is called.
        osoba = osobaDAO.znajdzPoId(decyzja.getIdDluznika());
        ustawDane();
        sprawa = sprawaMapper.znajdzDlaDecyzjiDluznika(decyzja);

        switch (decyzja.getRodzajDecyzji()) {
            case DECYZJA_O_ZWROCIE:
                decyzjaOZwrotController.init();
                decyzjaOZwrotController.setDecyzja(decyzja);
                decyzjaOZwrotController.pobierzWierzycieleUprawnione();
                decyzjaOZwrotController.pobierzWybraneWierzycieleUprawnione();
                break;
            // This case has no break, so a deferral decision also initializes the write-off
            // sub-controller and runs its ustawDane. Types with no case here, such as
            // UMARZAJACA_POSTEPOWANIE, prepare no sub-controller.
            case UMARZAJACA_ART_30_2_ODROCZENIE:
                decyzjaOOdroczeniuController.init();
                decyzjaOOdroczeniuController.setDecyzja(decyzja);
            case UMARZAJACA_ART_30_1_1:
            case UMARZAJACA_ART_30_1_2:
            case UMARZAJACA_ART_30_1_3:
            case UMARZAJACA_ART_30_2:
                decyzjaUmarzajacaController.init();
                decyzjaUmarzajacaController.setDecyzja(decyzja);
                decyzjaUmarzajacaController.ustawDane();
                break;
            case UMARZAJACA_ART_30_2_RATY:
                decyzjaORozlozeniuNaRatyController.init();
                decyzjaORozlozeniuNaRatyController.setDecyzja(decyzja);
                decyzjaORozlozeniuNaRatyController.ustawDane();
                break;
        }
    }

    @Override
    public String zapisz() {
        // Only repayment decisions are validated. If any message is queued, returning null
        // re-renders this view without saving.
        waliduj();
        if (!isEmpty()) {
            return null;
        }

        // As in the add controller, the class-wide lock serializes updates from all instances of
        // this controller in the JVM.
        synchronized (EdycjaDecyzjiWsDluznikaController.class) {
            try {
                switch (decyzja.getRodzajDecyzji()) {
                    case DECYZJA_O_ZWROCIE:
                        zapisDecyzjiWsDluznika.zaktualizujDecyzjeOZwrot(decyzja, decyzjaOZwrotController.getWybraneWierzycieleUprawnione());
                        break;
                    case UMARZAJACA_POSTEPOWANIE:
                    case UMARZAJACA_POSTEPOWANIE_5_3A:
                    case UCHYLENIE_DECYZJI_O_ZATRZYMANIU:
                    case DECYZJA_O_ZATRZYMANIU:
                    case DECYZJA_O_UZNANIU:
                    case UMARZAJACA_ART_30_1_1:
                    case UMARZAJACA_ART_30_1_2:
                    case UMARZAJACA_ART_30_1_3:
                    case UMARZAJACA_ART_30_2:
                    case UMARZAJACA_ART_30_2_ODROCZENIE:
                        zapisDecyzjiWsDluznika.zaktualizuj(decyzja);
                        break;
                    case UMARZAJACA_ART_30_2_RATY:
                        // Instalment decisions are saved with the instalments from the instalment
                        // sub-controller, and repayment decisions with the selected creditors; the
                        // other listed types update the decision alone.
                        zapisDecyzjiWsDluznika.zaktualizujDecyzjeRozlozeniaNaRaty(decyzja, decyzjaORozlozeniuNaRatyController.getRaty());
                        break;
                    default:
                        throw new IllegalArgumentException("Wprowadzono nieobsługiwany rodzaj decyzji");
                }
                addFlashGlobalInfo("Decyzja ws. dłużnika została zaktualizowana");
            } catch (Exception e) {
                log.error(e, e);
                addFlashGlobalError("Wystąpił błąd przy aktualizacji decyzji ws. dłużnika: " + e.getMessage());
            }
        }

        // Reached after both a successful and a failed save, so an error still leaves the edit
        // view; the flash message survives the redirect.
        return "/jsf/dluznik/decyzjeWsDluznika/listaDecyzjiWsDluznika.xhtml?faces-redirect=true&amp;osoba=" + osoba.getId();
    }

    private void waliduj() {
        switch (decyzja.getRodzajDecyzji()) {
            case DECYZJA_O_ZWROCIE:
                decyzjaOZwrotController.waliduj();
                break;
        }
    }
}
