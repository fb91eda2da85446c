/*
 * Records a debtor's repayment toward an advance maintenance payment at /ZwrotNaZaliczke.action.
 * Before binding, the debtor and his active creditors are loaded from "osoba.id", and an existing
 * repayment is loaded from "zwrot.id". On save, validation checks that the amount does not exceed
 * the debtor's advance debt to the chosen creditor and, for a linked repayment, that the two
 * amounts together do not exceed the amount entered before the split. Saving inserts or updates
 * the record with a fixed type. Deleting removes the repayment and its linked one in a single
 * transaction. Both save and delete redirect to the debtor's debt view.
 */
package pl.ixranix.alimenty.action.osoba;

import java.util.List;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import pl.ixranix.alimenty.dao.DluznikZwrotDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;

@UrlBinding(value = "/ZwrotNaZaliczke.action")
public class ZwrotNaZaliczkeAction extends GenericAction {

    @Inject private DluznikZwrotDAO zwrotDAO;
    @Inject private OsobaDAO osobaDAO;
    

    @Inject protected MybatisTransaction transaction;

    /**
     * Required only for the "zapisz" event; the debtor, creditor, date and all three amounts must
     * be present.
     */
    @ValidateNestedProperties({
            @Validate(on = "zapisz", field = "idWierzyciela", required = true),
            @Validate(on = "zapisz", field = "idDluznika", required = true),
            @Validate(on = "zapisz", field = "dataWplaty", required = true),
            @Validate(on = "zapisz", field = "kwota", required = true), 
            @Validate(on = "zapisz", field = "kwotaGminaWierzyciel", required = true),
            @Validate(on = "zapisz", field = "kwotaBudzet", required = true)})
    private DluznikZwrot zwrot;

    /**
     * Only the debtor's active creditors, for choosing which creditor the repayment concerns.
     */
    private List<Osoba> wierzycieleDluznika;
    private Osoba dluznik;



    /**
     * Runs before binding, so the submitted fields are then bound onto the object prepared or
     * loaded here.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void przygotujDane() throws NumberFormatException, DAOException {

        String idDluznika = context.getRequestParameter("osoba.id");     
        String idZwrotu = context.getRequestParameter("zwrot.id");
        
        // A missing or empty id skips the debtor lookup, leaving the debtor and creditor list
        // null.
        if (idDluznika != null && idDluznika.length() > 0) {
            dluznik = osobaDAO.znajdzPoId(Integer.valueOf(idDluznika));
            wierzycieleDluznika = osobaDAO.listaWierzycieliDluznikaTylkoAktywni(dluznik.getId());
            // The repayment is normally null before binding, so a new one is created to carry the
            // debtor id.
            if (zwrot == null) zwrot = new DluznikZwrot();
            zwrot.setIdDluznika(dluznik.getId());
        }
        
        // When a repayment id is given, the stored record replaces the object prepared above, so
        // its debtor id comes from the database.
        if (idZwrotu != null && idZwrotu.length() > 0) {
            this.zwrot = zwrotDAO.znajdzPoId(Integer.valueOf(idZwrotu));
        }
    }


    public Resolution dodajEdytuj() {
        return new ForwardResolution("/jsp/dluznik/zwrotNaZaliczkeAlimentacyjna.jsp");
    }

    @ValidationMethod(on = "zapisz")
    public void walidujZwrot(ValidationErrors errors) throws DAOException, ZlyOkresSwiadczeniowyException {
        
    	DluznikZwrot powiazanyZwrot = zwrot.getPowiazanyZwrot();
    	DlugDluznika dlugDluznika = new DlugDluznika();
    	// Computes the debt between this debtor and creditor as of the payment date, for the
    	// repayment's benefit period.
    	dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(zwrot.getIdDluznika(),
                zwrot.getIdWierzyciela(), null, zwrot.getDataWplaty(), zwrot.getOkresSwiadczeniowy(), false);
        // In a Stripes SimpleError, {0} and {1} are the field name and value, so the first
        // supplied argument is {2}. Example: an advance debt of 500 and a repayment of 600 give an
        // error showing 500.
        if (dlugDluznika.getKwotaZaliczek() < zwrot.getKwota()) { 
            errors.addGlobalError(
                	new SimpleError(
                			"Kwota zwrotu przewyższa kwotę zadłużenia z zaliczki alimentacyjnej w wysokości: {2} ", 
                            NumberUtils.getProperPolishDouble(dlugDluznika.getKwotaZaliczek())
                        )
                );
        }
        
        // Both sides are rounded before comparing. Example: linked 300 plus this 250 gives 550,
        // which is more than a pre-split amount of 500, so an error is added.
        if (powiazanyZwrot != null) {
        	if (
        			NumberUtils.round(powiazanyZwrot.getKwota() + zwrot.getKwota()) > 
        			NumberUtils.round(powiazanyZwrot.getKwotaWplatyPrzedRozbiciem())) {
        		
        		errors.addGlobalError(
                    new SimpleError("Kwota zwrotu na zaliczkę alimentacyjną {2} " +
                    		"jest nieprawidłowa, ponieważ suma {3} i {4} " +
                    		"(wpłata na FA) jest większa niż kwota wprowadzona " +
                    		"przed podziałem {5}", zwrot.getKwota(), zwrot.getKwota(),
                    		powiazanyZwrot.getKwota(), powiazanyZwrot.getKwotaWplatyPrzedRozbiciem())
                );
        	}
        }
    }



    /** zapis zwrotu */
    @DefaultHandler
    public Resolution zapisz() throws DAOException {
        // The type is always set here, whatever was submitted.
        zwrot.setTypZwrotu(TypZwrotuDluznika.WPLATA_ZALICZKA);
        // A null id means a new record, which is inserted; otherwise the existing one is updated.
        if (zwrot.getId() == null) {
            zwrotDAO.wstaw(zwrot);
        } else {
            zwrotDAO.aktualizuj(zwrot);
        }
        // powrot do widoku dlugu dluznika
        return new RedirectResolution("/DlugDluznika.action?dlugDluznika=1").addParameter("osoba.id",
                zwrot.getIdDluznika());

    }

    /** usuniecie zwrotu */
    public Resolution usun() throws Exception {
        // Both deletions share one transaction; any exception rolls back both and is rethrown.
        try {
            transaction.start();
            zwrotDAO.usun(zwrot.getId());

            if (zwrot.getIdPowiazanegoZwrotu() != null) {
                zwrotDAO.usun(zwrot.getIdPowiazanegoZwrotu());
            }

            transaction.commit();
        } catch (Exception e) {
            transaction.rollback();
            throw e;
        }

        return new RedirectResolution("/DlugDluznika.action?dlugDluznika=1").addParameter("osoba.id",
                zwrot.getIdDluznika());

    }


    public DluznikZwrot getZwrot() {
        return zwrot;
    }


    public void setZwrot(DluznikZwrot zwrot) {
        this.zwrot = zwrot;
    }


	public List<Osoba> getWierzycieleDluznika() {
		return wierzycieleDluznika;
	}


	public void setWierzycieleDluznika(List<Osoba> wierzycieleDluznika) {
		this.wierzycieleDluznika = wierzycieleDluznika;
	}


	public Osoba getDluznik() {
		return dluznik;
	}


	public void setDluznik(Osoba dluznik) {
		this.dluznik = dluznik;
	}
    

}
