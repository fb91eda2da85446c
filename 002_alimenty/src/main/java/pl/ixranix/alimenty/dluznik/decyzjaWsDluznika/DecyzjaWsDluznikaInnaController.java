/*
 * Backs the form for a debtor decision of kind UCHYLAJACA, ODMOWNA or UMARZAJACA, which either
 * creates a new decision or edits an existing one. init decides the mode from the decyzja
 * parameter. In edit mode it loads the debtor, the earlier decision and any linked application
 * from the stored ids. Two listeners react to form changes: one reloads the earlier decisions the
 * user may pick from, and one fills the decision texts from a template. zapisz hands the decision
 * to the save service and sends the user back to the debtor's decision list.
 */
package pl.ixranix.alimenty.dluznik.decyzjaWsDluznika;

import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.service.ZapisDecyzjiWsDluznikaInna;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.WzorzecDecyzji;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.utils.DateUtils;

/**
 * View-scoped, so the decision being edited and the loaded lists persist across the requests of
 * one page view.
 */
@Named
@ViewScoped
@Log4j2
public class DecyzjaWsDluznikaInnaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;

    @Inject
    private WniosekWsDluznikaDAO wniosekWsDluznikaDAO;

    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;

    @Inject
    private AutonumerMapper autonumerMapper;

    @Inject
    private WzorzecDecyzjiMapper wzorzecDecyzjiMapper;

    @Inject
    private ZapisDecyzjiWsDluznikaInna zapisDecyzjiWsDluznikaInna;

    /**
     * Taken from the request parameter; when absent, init builds a new decision, otherwise its ids
     * drive loading of the debtor, earlier decision and application.
     */
    @Inject
    @Param
    @Getter
    @Setter
    private DecyzjaWsDluznika decyzja;

    /**
     * Required as a parameter only for a new decision; in edit mode init replaces it with the
     * person found by the decision's debtor id.
     */
    @Inject
    @Param
    @Getter
    @Setter
    private Osoba osoba;

    @Getter
    @Setter
    private Integer idWzorcaWydruku;

    /**
     * Set only for a new decision, whose own office number stays "$auto".
     */
    @Getter
    private String proponowanyNumerDecyzji;

    @Getter
    private DecyzjaWsDluznika decyzjaPierwotna;

    @Getter
    private WniosekWsDluznika wniosek;

    @Getter
    private List<RodzajDecyzjiWsDluznika> obslugiwaneRodzajeDecyzji;

    @Getter
    private List<DecyzjaWsDluznika> decyzjePierwotne;

    @Getter
    private List<WniosekWsDluznika> wnioski;

    @Getter
    private List<SzablonWydruku> szablonyWydruku;

    @Getter
    private List<WzorzecDecyzji> wzorceWydruku;

    /**
     * Kinds of earlier decisions offered when the new decision is UCHYLAJACA; the arrays for
     * ODMOWNA and UMARZAJACA below are the same list, except that ODMOWNA omits DECYZJA_O_UZNANIU.
     */
    private static RodzajDecyzjiWsDluznika[] DECYZJE_MOZLIWE_DO_UCHYLENIA = {
        RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE,       
        RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_1,
        RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_2,
        RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_3,
        RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2,
        RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_RATY,
        RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_ODROCZENIE,
        RodzajDecyzjiWsDluznika.DECYZJA_O_UZNANIU};

    private static RodzajDecyzjiWsDluznika[] DECYZJE_MOZLIWE_DO_ODMOWY = {
        RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE,       
        RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_1,
        RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_2,
        RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_3,
        RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2,
        RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_RATY,
        RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_ODROCZENIE};

    private static RodzajDecyzjiWsDluznika[] DECYZJE_MOZLIWE_DO_UMORZENIA = {
        RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE,      
        RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_1,
        RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_2,
        RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_3,
        RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2,
        RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_RATY,
        RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_ODROCZENIE,
        RodzajDecyzjiWsDluznika.DECYZJA_O_UZNANIU};

    @PostConstruct
    public void init() {
        // utworzDecyzje reads osoba, so a new decision needs the osoba parameter, while an
        // existing decision derives osoba from its debtor id.
        if (decyzja == null) {
            utworzDecyzje();
            wnioski = wniosekWsDluznikaDAO.listaWnioskowWgDluznika(osoba.getId());
        } else {
            osoba = osobaDAO.znajdzPoId(decyzja.getIdDluznika());
            decyzjaPierwotna = decyzjaWsDluznikaDAO.znajdzPoId(decyzja.getIdDecyzjaPoprzednia());
            // The application link is optional, so wniosek stays null when the decision has none.
            if (decyzja.getIdWnioskuWsDluznika() != null) {
                wniosek = wniosekWsDluznikaDAO.znajdzPoId(decyzja.getIdWnioskuWsDluznika());
            }
        }
        // rodzajDecyzjiListener handles exactly these three kinds and throws for any other.
        obslugiwaneRodzajeDecyzji = ImmutableList.of(
                RodzajDecyzjiWsDluznika.UCHYLAJACA,
                RodzajDecyzjiWsDluznika.ODMOWNA,
                RodzajDecyzjiWsDluznika.UMARZAJACA
        );
        // Runs after both branches, so decyzja is set here; its template id is passed along with
        // the type.
        szablonyWydruku = szablonWydrukuMapper.listaAktywnychSzablonowByTyp(TypWzorca.DLUZNIK, decyzja.getIdSzablonu());
        wzorceWydruku = wzorzecDecyzjiMapper.listaWzorcowByTyp(TypWzorca.DLUZNIK);

    }

    /**
     * Reloads the debtor's earlier decisions each time the kind changes, e.g. ODMOWNA queries with
     * the seven kinds in DECYZJE_MOZLIWE_DO_ODMOWY; a cleared kind gives an empty list rather than
     * null.
     */
    public void rodzajDecyzjiListener() {
        if (decyzja.getRodzajDecyzji() != null) {
            switch (decyzja.getRodzajDecyzji()) {
                case ODMOWNA:
                    decyzjePierwotne = decyzjaWsDluznikaDAO.znajdzDecyzjeDlaDluznikaZRodzajem(decyzja.getIdDluznika(), DECYZJE_MOZLIWE_DO_ODMOWY);
                    break;
                case UCHYLAJACA:
                    decyzjePierwotne = decyzjaWsDluznikaDAO.znajdzDecyzjeDlaDluznikaZRodzajem(decyzja.getIdDluznika(), DECYZJE_MOZLIWE_DO_UCHYLENIA);
                    break;
                case UMARZAJACA:
                    decyzjePierwotne = decyzjaWsDluznikaDAO.znajdzDecyzjeDlaDluznikaZRodzajem(decyzja.getIdDluznika(), DECYZJE_MOZLIWE_DO_UMORZENIA);
                    break;
                default:
                    throw new IllegalArgumentException("Nieobsługiwany rodzaj decyzji");
            }            
        } else {
            decyzjePierwotne = new ArrayList<>();
        }
    }

    /**
     * Copies the legal basis, instruction and justification of the chosen template into the
     * decision, overwriting any manual edits; deselecting the template clears all three.
     */
    public void wzorzecDecyzjiListener() {
        if (idWzorcaWydruku != null) {
            WzorzecDecyzji wzorzecWydrukuDecyzji = wzorzecDecyzjiMapper.znajdzPoId(idWzorcaWydruku);
            decyzja.setPodstawaPrawna(wzorzecWydrukuDecyzji.getPodstawaPrawna());
            decyzja.setPouczenie(wzorzecWydrukuDecyzji.getPouczenie());
            decyzja.setUzasadnienie(wzorzecWydrukuDecyzji.getUzasadnienie());    
        } else {
            decyzja.setPodstawaPrawna(null);
            decyzja.setPouczenie(null);
            decyzja.setUzasadnienie(null);
        }
    }

    /**
     * Errors from the service are logged and shown as a message instead of propagating, and the
     * redirect to the debtor's list happens in both cases; flash messages are used so they survive
     * the redirect.
     */
    public String zapisz() {
        try {
            zapisDecyzjiWsDluznikaInna.zapisz(decyzja);
            Messages.addFlashGlobalInfo("Decyzja ws. dłużnika została zapisana");
        } catch (Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy dodawaniu decyzji ws. dłużnika: " + e.getMessage());
        }
        return "/jsf/dluznik/decyzjeWsDluznika/listaDecyzjiWsDluznika.xhtml?faces-redirect=true&amp;osoba=" + osoba.getId();
    }

    /**
     * Fills the defaults for a new decision: "$auto" as office number, today's date, the debtor's
     * id and status PODPISANA, then computes the proposed number.
     */
    private void utworzDecyzje() {
        decyzja = new DecyzjaWsDluznika();
        decyzja.setUrzedNr("$auto");
        decyzja.setDataPodjecia(DateUtils.dzis());
        decyzja.setIdDluznika(osoba.getId());
        decyzja.setStatus(StatusDecyzji.PODPISANA);
        ustawProponowanyNumerDecyzji();
    }

    private void ustawProponowanyNumerDecyzji() {
        // The number pattern is evaluated with the current time under "data" and the debtor's file
        // number under "nrKartotekiD".
        Autonumer autonumer = autonumerMapper.znajdzPoNazwie(Autonumer.Nazwa.DECYZJA_WS_DLUZNIKA);
        Map<String, Object> mapaAutonumer = new HashMap<>();
        mapaAutonumer.put("data", new java.util.Date(System.currentTimeMillis()));
        mapaAutonumer.put("nrKartotekiD", osoba.getNrKartoteki());
        proponowanyNumerDecyzji = autonumer.getWartoscF(mapaAutonumer);
    }
}
