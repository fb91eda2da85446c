/*
 * Handles splitting one debtor repayment into per-period parts and saving them. The form posts the
 * total payment in zwrotDoPodzielenia, and getPodzialy offers a suggested split once its creditor,
 * date and amount are filled in. The user's parts come back in zwrotyDoZapisu. sprawdzPrzedZapisem
 * checks them against the total before zapiszZwroty hands both to Zwrot4060Service and redirects
 * to the debtor's debt page.
 */
package pl.ixranix.alimenty.action.dlug;

import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import pl.ixranix.alimenty.action.osoba.DlugDluznikaAction;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.service.RozdzielaczZwrotuDluznikaNaOkresy;
import pl.ixranix.alimenty.service.Zwrot4060Service;
import pl.ixranix.alimenty.service.walidacja.WalidatorZwrotu4060;
import pl.ixranix.alimenty.utils.NumberUtils;

public class Zwrot4060ZPodzialemAction extends GenericAction {
    @Inject
    private RozdzielaczZwrotuDluznikaNaOkresy rozdzielaczZwrotuDluznikaNaOkresy;

    @Inject
    private Zwrot4060Service zwrot4060Service;

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private WalidatorZwrotu4060 walidatorZwrotu4060;

    @Inject
    private KomornikDAO komornikDAO;

    /**
     * The whole payment being split, bound from request parameters. On any event other than the
     * default one, the four listed fields must be present.
     */
    @ValidateNestedProperties({
            @Validate(field = "idDluznika", required = true),
            @Validate(field = "idWierzyciela", required = true),
            @Validate(field = "dataWplaty", required = true),
            @Validate(field = "kwota", required = true)
    })
    private DluznikZwrot zwrotDoPodzielenia;

    /**
     * The per-period parts to save. Every listed field is required on each element of the list,
     * not only on the first one.
     */
    @ValidateNestedProperties({
            @Validate(field = "okresSwiadczeniowy", required = true),
            @Validate(field = "kwota", required = true),
            @Validate(field = "odsetki", required = true),
            @Validate(field = "kwotaNaleznosciGlownejNaDzien", required = true),
            @Validate(field = "kwotaOdsetekNaDzien", required = true),
            @Validate(field = "kwotaGminaWierzyciel", required = true),
            @Validate(field = "kwotaBudzet", required = true)
    })
    private List<DluznikZwrot> zwrotyDoZapisu;

    /**
     * Opening the form skips validation, so an empty first request shows the page instead of
     * required-field errors.
     */
    @DontValidate
    @DefaultHandler
    public Resolution formularz() {
        return new ForwardResolution("/jsp/dlug/dodawanieZwrotu4060ZPodzialem.jsp");
    }

    /**
     * All checks run and add to the context's global errors, so one failed save can report a wrong
     * date, an excess amount, a sum mismatch and bad components together.
     */
    @ValidationMethod(on = "zapiszZwroty")
    public void sprawdzPrzedZapisem(ValidationErrors errors) {
        if (!walidatorZwrotu4060.czyDataZwrotuJestPoprawna(zwrotDoPodzielenia)) {
            context.getValidationErrors().addGlobalError(new LocalizableError("zlaDataZwrotu4060"));
        }
        if (!walidatorZwrotu4060.czyKwotaZwrotuNiePrzekraczaKwotyZadluzenia(zwrotDoPodzielenia)) {
            context.getValidationErrors().addGlobalError(new SimpleError("Kwota zwrotu przekracza całościową kwotę zadłużenia na dzień zwrotu"));
        }
        double suma = sumujZwroty();
        // In a Stripes SimpleError, indexes 0 and 1 hold the field name and value, so the two
        // extra arguments are referenced as {2} and {3}.
        if (suma != zwrotDoPodzielenia.getKwota()) {
            context.getValidationErrors().addGlobalError(
                    new SimpleError("Suma poszczególnych zwrotów: {2} nie równa się kwocie zwrotu: {3}", suma, zwrotDoPodzielenia.getKwota()));
        }
        // Each part is checked on its own, and one message is added per failing part.
        for (DluznikZwrot nowyZwrot : zwrotyDoZapisu) {
            if (!walidatorZwrotu4060.czySumaSkladowychZwrotuJestTakaJakKwotaZwrotu(nowyZwrot)) {
                context.getValidationErrors().addGlobalError(new LocalizableError("zwrot4060SumaSkladowych"));
            }
        }
    }

    /**
     * An empty list gives 0.0. The sum is rounded before the exact comparison in the validation
     * method, because raw sums of doubles carry residue, for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double sumujZwroty() {
        double suma = 0.0;
        for (DluznikZwrot dluznikZwrot : zwrotyDoZapisu) {
            suma += dluznikZwrot.getKwota();
        }
        return NumberUtils.round(suma);
    }

    public Resolution zapiszZwroty() {
        zwrot4060Service.zapiszZwrotyZPodzialem(zwrotyDoZapisu, zwrotDoPodzielenia);
        context.dodajWiadomosc("Zwroty zostały zapisane");
        // Redirecting after the save means refreshing the resulting page does not post the parts
        // again.
        return new RedirectResolution(DlugDluznikaAction.class).addParameter("osoba.id", zwrotDoPodzielenia.getIdDluznika());
    }

    public List<Osoba> getWierzycieleDluznika() {
        // Before anything is bound, zwrotDoPodzielenia is null, so the creditor list is empty
        // rather than queried.
        return zwrotDoPodzielenia == null ? Lists.newArrayList() : osobaDAO.listaWierzycieliDluznikaTylkoAktywni(zwrotDoPodzielenia.getIdDluznika());
    }

    /**
     * The split is recomputed on every call. It stays empty until the creditor, date and amount
     * have all been bound, because the splitter needs them to pick periods.
     */
    public List<DluznikZwrot> getPodzialy() {
        if (czyUzupelnionoWszystkieDanePotrzebneDoOkresleniaPodzialu()) {
            return rozdzielaczZwrotuDluznikaNaOkresy.podzielZwrot(zwrotDoPodzielenia);
        } else {
            return Lists.newArrayList();
        }
    }

    private boolean czyUzupelnionoWszystkieDanePotrzebneDoOkresleniaPodzialu() {
        return zwrotDoPodzielenia != null &&
               zwrotDoPodzielenia.getIdWierzyciela() != null &&
               zwrotDoPodzielenia.getDataWplaty() != null &&
               zwrotDoPodzielenia.getKwota() != null;
    }

    public List<Komornik> getKomornicy(){
        return komornikDAO.listaKomornikow();
    }

    public void setZwrotDoPodzielenia(DluznikZwrot zwrotDoPodzielenia) {
        this.zwrotDoPodzielenia = zwrotDoPodzielenia;
    }

    public DluznikZwrot getZwrotDoPodzielenia() {
        return zwrotDoPodzielenia;
    }

    public void setZwrotyDoZapisu(List<DluznikZwrot> zwrotyDoZapisu) {
        this.zwrotyDoZapisu = zwrotyDoZapisu;
    }

    public List<DluznikZwrot> getZwrotyDoZapisu() {
        return zwrotyDoZapisu;
    }

}
