/*
 * Records repayments of a debtor's debt received from another municipality, at
 * /ZwrotyZInnejGminy.action. For every event, a hook that runs before binding loads the debtor
 * named by "osoba.id" into the request. dodaj prepares a new repayment dated today, edytuj loads
 * one by "zwrot.id", and both forward to the same JSP. zapisz requires a positive municipality
 * amount, fixes the type and zeroes the general amount before inserting or updating. usun deletes
 * by id, and both zapisz and usun redirect to the debtor's debt view.
 */
package pl.ixranix.alimenty.action.osoba;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.DateTypeConverter;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import pl.ixranix.alimenty.dao.DluznikZwrotDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.utils.DateUtils;

/**
 * 
 * Klasa obsluguje zwroty z innej gminy.
 */
@UrlBinding(value = "/ZwrotyZInnejGminy.action")
public class ZwrotyZInnejGminyAction extends GenericAction {

    @Inject private OsobaDAO osobaDAO;
    @Inject private DluznikZwrotDAO dluznikZwrotDAO;

    /**
     * Checked only for "zapisz": the payment date goes through the date converter and the
     * municipality amount is required.
     */
    @ValidateNestedProperties({
            @Validate(on = "zapisz", field = "dataWplaty", required = true, converter = DateTypeConverter.class ),
            @Validate(on = "zapisz", field = "kwotaGminaDluznik", required = true )
    })
    private DluznikZwrot zwrot;
    
    private Osoba osoba;
    private Osoba dluznik;

    private static final Log log = LogFactory.getLog(ZwrotyZInnejGminyAction.class);

    
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void preBind() throws DAOException {
        // Every event needs a numeric "osoba.id"; without one this throws before any handler runs.
        Integer idDluznika = new Integer(context.getRequestParameter("osoba.id"));
        dluznik = osobaDAO.znajdzPoId(idDluznika);
        context.setRequestAttribute("dluznik", dluznik);
    }

    public Resolution dodaj() {
        // Keeps an object already bound from the request; otherwise a new one is created.
        if (zwrot == null) {
            zwrot = new DluznikZwrot();
        }
        
        // Always sets the date to today, overwriting any bound date.
        zwrot.setDataWplaty(DateUtils.dzis());

        // edytuj forwards to the same JSP without this attribute, which lets the page tell adding
        // apart from editing.
        context.setRequestAttribute("dodawanie", "dodawanie");
        return new ForwardResolution("/jsp/dluznik/dodajZwrotZInnejGminy.jsp");
    }

    public Resolution edytuj() throws DAOException {
        zwrot = dluznikZwrotDAO.znajdzPoId(Integer.valueOf(context.getRequestParameter("zwrot.id")));

        return new ForwardResolution("/jsp/dluznik/dodajZwrotZInnejGminy.jsp");
    }



    @ValidationMethod(on = "zapisz")
    public void WalidujZapisz(ValidationErrors errors) {

        // Zero or negative amounts are rejected.
        if (zwrot.getKwotaGminaDluznik() <= 0) {
            errors.addGlobalError(new LocalizableError("dluznikZwrot.niskaWplata" ));
        }

    }



    /** zapis zwrotu */
    public Resolution zapisz() throws Exception {
        try {
            // The debtor id comes from the bound osoba, that is, from the "osoba.id" request
            // parameter.
            zwrot.setIdDluznika(osoba.getId());
            // Only the municipality amount carries the value for this type of repayment; the
            // general amount is set to zero.
            zwrot.setKwota(0.0);
            zwrot.setTypZwrotu(TypZwrotuDluznika.ZINNEJGMINY);
            // A null id inserts a new row; otherwise the existing row is updated.
            if (zwrot.getId() == null) {
                dluznikZwrotDAO.wstaw(zwrot);
            } else {
                dluznikZwrotDAO.aktualizuj(zwrot);
            }

            // powrot do widoku dlugu dluznika
            return new RedirectResolution("/DlugDluznika.action").addParameter("dlugDluznika").addParameter("osoba.id",
                    zwrot.getIdDluznika());
        } catch (Exception e) {
            // Logs the error and rethrows it, so the failure still reaches the caller.
            log.error(e);
            throw e;
        }
    }

    /** usuniecie zwrotu */
    public Resolution usun() throws DAOException{

        // Deletes by the raw "zwrot.id" parameter without loading the record; the redirect passes
        // the raw "osoba.id" string back unchanged.
        dluznikZwrotDAO.usun(Integer.valueOf(context.getRequestParameter("zwrot.id")));
            return new RedirectResolution("/DlugDluznika.action").addParameter("dlugDluznika").addParameter("osoba.id",
                context.getRequestParameter("osoba.id"));

    }

    public Osoba getOsoba() {
        return osoba;
    }

    public void setOsoba(Osoba osoba) {
        this.osoba = osoba;
    }

    public DluznikZwrot getZwrot() {
        return zwrot;
    }

    public void setZwrot(DluznikZwrot zwrot) {
        this.zwrot = zwrot;
    }

	public Osoba getDluznik() {
		return dluznik;
	}

	public void setDluznik(Osoba dluznik) {
		this.dluznik = dluznik;
	}

}
