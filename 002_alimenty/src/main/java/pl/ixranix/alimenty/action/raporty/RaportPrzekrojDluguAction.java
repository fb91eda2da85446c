/*
 * Stripes action that builds a debt breakdown for one debtor at a given date, across the chosen
 * benefit period and the periods returned by its pobierzWczesniejsze(). It loads the debtor and
 * the user data into the session first. It then fills the session list "dlugi" with one map per
 * period, pairing the period with the DlugDluznika computed for it. The first period rejected with
 * ZlyOkresSwiadczeniowyException ends the run with a global error and no pokazWynik flag.
 */
package pl.ixranix.alimenty.action.raporty;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericRaportAction;
import pl.ixranix.alimenty.generic.RaportException;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;

public class RaportPrzekrojDluguAction extends GenericRaportAction {

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;
    private Integer idDluznika;
    private String nazwiskoImie;

    @Validate(required = true)
    private Date data;

    @Validate(required = true)
    private OkresSwiadczeniowy okresSwiadczeniowy;

    @DontValidate
    public Resolution doFormatki() {
        return new ForwardResolution("/jsp/raporty/raportPrzekrojDluguFormatka.jsp");
    }

    /**
     * Runs only for the wykonajRaport event. It adds a global error when no debtor is selected, so
     * wykonajRaport never receives a null idDluznika through a normal submit.
     */
    @ValidationMethod(on = {"wykonajRaport"})
    public void sprawdzFormatke(ValidationErrors errors) {
        if (idDluznika == null) {
            errors.addGlobalError(new SimpleError("Wybierz dłużnika"));
        }
    }

    @Override
    public Resolution wykonajRaport() throws RaportException, DAOException, SQLException {
        List<Map<String, Object>> dlugi = new ArrayList<>();
        Osoba dluznik = osobaDAO.znajdzPoId(idDluznika);
        // The session gets the dlugi list before the loop fills it, so the attribute holds the
        // same list object that is populated afterwards. If a period fails, the entries already
        // added stay in the session.
        context.setSessionAttribute("ops", daneUzytkownikaMapper.pobierzDaneUzytkownika());
        context.setSessionAttribute("dluznik", dluznik);
        context.setSessionAttribute("dlugi", dlugi);
        // Iterates the periods from pobierzWczesniejsze() on the chosen period, in the order that
        // method returns them.
        for(OkresSwiadczeniowy tmp : okresSwiadczeniowy.pobierzWczesniejsze()) {
            try {
                Map<String, Object> mapa = new HashMap<>();
                mapa.put("okres", tmp);
                // Each map holds the period under "okres" and its DlugDluznika under "dlug".
                // Example: two returned periods give two maps in dlugi.
                DlugDluznika d = DlugDluznika.policzDlugDlaDluznika(idDluznika, null, data, tmp, false);
                mapa.put("dlug", d);
                dlugi.add(mapa);
            } catch (ZlyOkresSwiadczeniowyException e) {
                getContext().getValidationErrors().addGlobalError(new SimpleError("Błędna data względem okresu świadczeniowego: " + tmp));
                return new ForwardResolution("/jsp/raporty/raportPrzekrojDluguFormatka.jsp");
            }
        }

        return new ForwardResolution("/jsp/raporty/raportPrzekrojDluguFormatka.jsp").addParameter("pokazWynik", true);
    }

    public Integer getIdDluznika() {
        return idDluznika;
    }

    public void setIdDluznika(Integer idDluznika) {
        this.idDluznika = idDluznika;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public OkresSwiadczeniowy getOkresSwiadczeniowy() {
        return okresSwiadczeniowy;
    }

    public void setOkresSwiadczeniowy(OkresSwiadczeniowy okresSwiadczeniowy) {
        this.okresSwiadczeniowy = okresSwiadczeniowy;
    }

    public String getNazwiskoImie() {
        return nazwiskoImie;
    }

    public void setNazwiskoImie(String nazwiskoImie) {
        this.nazwiskoImie = nazwiskoImie;
    }
}
