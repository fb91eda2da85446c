/*
 * Builds a month-by-month benefit card for one creditor over a chosen benefit period. formularz
 * shows the input form. generuj walks each calendar month of the period, asks PozycjaListyDAO for
 * the list items due that month and totals them. It then puts into the session parallel lists of
 * month labels and amounts, the persons linked to every benefit id found, the creditor and the
 * period, and forwards to the printout JSP.
 */
package pl.ixranix.alimenty.action.osoba;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.validation.Validate;

import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DateUtils;

public class KartaSwiadczenAction extends GenericAction {

    /**
     * Required only for the generuj event, so formularz can open without a period; idWierzyciela
     * below has no event limit and is required for every event.
     */
    @Validate(on = "generuj", required = true)
    private OkresSwiadczeniowy okresSwiadczeniowy;
    @Validate(required = true)
    private Integer idWierzyciela;
    @Inject
    private PozycjaListyDAO pozycjaListyDAO;
    @Inject
    private SwiadczenieDAO swiadczenieDAO;
    @Inject
    private OsobaDAO osobaDAO;

    public Resolution formularz() {
        return new ForwardResolution("/jsp/wierzyciel/kartaSwiadczen.jsp");
    }

    public Resolution generuj() {
        Date dataOd = okresSwiadczeniowy.getDataOd();
        final Date dataDo = okresSwiadczeniowy.getDataDo();
        final Calendar cal = Calendar.getInstance();
        cal.setTime(dataOd);
        // One map is reused for every month: idWierzyciela stays, while the four date keys are
        // overwritten on each pass before the DAO call.
        final Map<String, Object> parametry = new HashMap<>();
        parametry.put("idWierzyciela", idWierzyciela);
        List<String> daty = new ArrayList<>();
        List<BigDecimal> kwoty = new ArrayList<>();
        // Produces labels of a Polish month name followed by the year.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyy", new Locale("PL"));
        // Collects the keys of every month's result, so a benefit paid in several months is kept
        // once.
        Set<Integer> idSwiadczen = new HashSet<>();
        // cal keeps the start day of the month, and Calendar.add clamps it in shorter months, so a
        // period starting on day 31 steps to the last day of the next month and no month is
        // skipped. The loop ends once the stepped date passes dataDo.
        while (dataOd.compareTo(dataDo) <= 0) {
            Date pierwszyDzienMiesiaca = DateUtils.pierwszyDzienMiesiaca(dataOd);
            Date ostatniDzienMiesiaca = DateUtils.ostatniDzienMiesiaca(dataOd);
            parametry.put("dataPoczatku", pierwszyDzienMiesiaca);
            parametry.put("dataKonca", ostatniDzienMiesiaca);
            parametry.put("rok", cal.get(Calendar.YEAR));
            parametry.put("miesiac", cal.get(Calendar.MONTH) + 1);
            Map<Integer, PozycjaListy> pozycjeDoWyplaty = pozycjaListyDAO.listaPozycjiDoWyplaty(parametry);
            idSwiadczen.addAll(pozycjeDoWyplaty.keySet());
            BigDecimal sumaZaMiesiac = new BigDecimal("0");
            for (PozycjaListy plb : pozycjeDoWyplaty.values()) {
                sumaZaMiesiac = sumaZaMiesiac.add(BigDecimal.valueOf(plb.getKwotaSwiad().doubleValue()));
            }
            daty.add(sdf.format(pierwszyDzienMiesiaca));
            // Index i of kwoty matches index i of daty. HALF_UP to two places turns a sum of
            // 10.005 into 10.01, and a month with no items gives 0.00.
            kwoty.add(sumaZaMiesiac.setScale(2, RoundingMode.HALF_UP));
            cal.add(Calendar.MONTH, 1);
            dataOd = cal.getTime();
        }
        // Skipped when nothing was found, so the DAO never gets an empty set. Any earlier
        // osobyUprawnione value in the session is then cleared.
        if (idSwiadczen.size() > 0) {
            context.setSessionAttribute("osobyUprawnione", swiadczenieDAO.pobierzOsobyUprawnioneDlaIdSwiadczen(idSwiadczen));
        } else {
            context.setSessionAttribute("osobyUprawnione", null);
        }
        context.setSessionAttribute("kwoty", kwoty);
        context.setSessionAttribute("daty", daty);
        context.setSessionAttribute("wierzyciel", osobaDAO.znajdzPoId(idWierzyciela));
        context.setSessionAttribute("okresSwiadczeniowy", okresSwiadczeniowy);
        return new ForwardResolution("/jsp/wierzyciel/kartaSwiadczenWydruk.jsp");
    }

    public OkresSwiadczeniowy getOkresSwiadczeniowy() {
        return okresSwiadczeniowy;
    }

    public void setOkresSwiadczeniowy(OkresSwiadczeniowy okresSwiadczeniowy) {
        this.okresSwiadczeniowy = okresSwiadczeniowy;
    }

    public Integer getIdWierzyciela() {
        return idWierzyciela;
    }

    public void setIdWierzyciela(Integer idWierzyciela) {
        this.idWierzyciela = idWierzyciela;
    }
}
