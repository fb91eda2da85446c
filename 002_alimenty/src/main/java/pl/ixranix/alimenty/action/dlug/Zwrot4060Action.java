/*
 * Drives the form for entering, refreshing, saving, editing and deleting a 4060 repayment
 * (DluznikZwrot). przed() loads an existing record by zwrot.id before binding and copies its
 * stored principal and interest as of the day. odswiez() recomputes the split and the debt on the
 * payment date. For zapisz, the required-field rules run first, then sprawdzPrzedZapisem() checks
 * the date, the amounts against the debt and the sum of the parts, in that order. Saving, editing
 * and deleting redirect, saving and editing to this action with zwrot.id and deleting to the
 * debtor's debt page.
 */
package pl.ixranix.alimenty.action.dlug;

import com.google.common.base.Strings;

import java.util.List;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationMethod;

import pl.ixranix.alimenty.action.osoba.DlugDluznikaAction;
import pl.ixranix.alimenty.dao.DluznikZwrotDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.service.KalkulatorPodzialu4060Service;
import pl.ixranix.alimenty.service.Zwrot4060Service;
import pl.ixranix.alimenty.service.walidacja.WalidatorZwrotu4060;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.NumberUtils;

/**
 * Wprowadzanie i edycja zwrotu 4060
 */
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public class Zwrot4060Action extends GenericAction {
	
	/**
	 * View for a new repayment. formularz() and odswiez() forward here.
	 */
	public static final String FORMULARZ = "/jsp/dlug/zwrot4060.jsp";
	/**
	 * View used by formularz() once the repayment has an id.
	 */
	public static final String FORMULARZ_EDYCJI = "/jsp/dlug/zwrot4060Edycja.jsp";
	
	@Inject
	private DluznikZwrotDAO dluznikZwrotDAO;
	@Inject
	private OsobaDAO osobaDAO;
	@Inject
	private KalkulatorPodzialu4060Service kalkulatorPodzialu4060Service;
	@Inject
	private Zwrot4060Service zwrot4060Service;
	@Inject
	private KomornikDAO komornikDAO;
	
	/**
	 * Principal and interest owed on the payment date, as shown on the form. They are required
	 * only for zapisz, which copies them onto the record.
	 */
	@Validate(required=true, on="zapisz")
	private Double kwotaNaleznosciGlownejNaDzien;
	@Validate(required=true, on="zapisz")
	private Double kwotaOdsetekNaDzien;
	
	/**
	 * Every nested rule is limited to zapisz, so edytuj runs none of them and no validation method
	 * either.
	 */
	@ValidateNestedProperties(value={
			@Validate(field="idWierzyciela", required=true, on="zapisz"), 
			@Validate(field="dataWplaty", required=true, on="zapisz"), 
			@Validate(field="kwota", required=true, on="zapisz"), 
			@Validate(field="kwotaGminaWierzyciel", required=true, on="zapisz"), 
			@Validate(field="kwotaBudzet", required=true,on="zapisz"),
			@Validate(field="sposobRozliczeniaOdsetek", required=true,on="zapisz")
	})
	private DluznikZwrot zwrot;	

	@Inject
	private WalidatorZwrotu4060 walidatorZwrotu4060;
	
	/**
	 * When zwrot.id is present, the stored record and its as-of-day amounts are loaded before
	 * binding. Submitted values then overwrite only the fields that were sent.
	 */
	@Before(stages = LifecycleStage.BindingAndValidation)
	public void przed() {
		if (!Strings.isNullOrEmpty(idZwrotuZParametrow())) {
			zwrot = dluznikZwrotDAO.znajdzPoId(Integer.valueOf(idZwrotuZParametrow()));
			kwotaNaleznosciGlownejNaDzien = zwrot.getKwotaNaleznosciGlownejNaDzien();
			kwotaOdsetekNaDzien = zwrot.getKwotaOdsetekNaDzien();
		}
	}
	
	private String idZwrotuZParametrow() {
		return context.getRequestParameter("zwrot.id");
	}

	@DontValidate
	@DefaultHandler
	public Resolution formularz() {
		// A record that already has an id opens in the edit view. Anything else is treated as new.
		if(zwrot.getId()!=null){
			return new ForwardResolution(FORMULARZ_EDYCJI);
		}
		return new ForwardResolution(FORMULARZ);
	}

	@DontValidate
	public Resolution odswiez() {
		// A failed split calculation is ignored, so the user still gets the form with whatever
		// amounts were bound.
		try {
			kalkulatorPodzialu4060Service.ustawKwotyNaZwrocie(zwrot);
		} catch (Exception e) {
			// nie udało się ustawić kwot na zwrocie - formularz pokazujemy dalej
		}
		// The as-of-day fields are overwritten only when the debt could be built, which requires a
		// payment date and a creditor. Otherwise they keep their bound values.
		DlugDluznika dlugNaDzienZwrotu=getDlugNaDzienZwrotu();
		if(dlugNaDzienZwrotu!=null){
			kwotaNaleznosciGlownejNaDzien=dlugNaDzienZwrotu.getDlugFA();
			kwotaOdsetekNaDzien=dlugNaDzienZwrotu.getKwotaOdsetek();
		}
		return new ForwardResolution(FORMULARZ);
	}
	
	/**
	 * Each step returns once errors exist, so later checks never see data an earlier one rejected.
	 * For example, if the date is wrong, the amounts and the sum are not checked.
	 */
	@ValidationMethod(on="zapisz")
	public void sprawdzPrzedZapisem() {
		sprawdzDateZwrotu();
		if(!context.getValidationErrors().isEmpty())
		{
			return;
		}
		sprawdzKwotyZwrotu();
		if(!context.getValidationErrors().isEmpty())
		{
			return;
		}
		sprawdzSumeSkladowychZwrotu();
	}

	private void sprawdzDateZwrotu() {
		if (!walidatorZwrotu4060.czyDataZwrotuJestPoprawna(zwrot)) {
			context.getValidationErrors().addGlobalError(
					new LocalizableError("zlaDataZwrotu4060"));
		}
	}

	private void sprawdzSumeSkladowychZwrotu() {
		if(!walidatorZwrotu4060.czySumaSkladowychZwrotuJestTakaJakKwotaZwrotu(zwrot)){
			context.getValidationErrors().addGlobalError(
					new LocalizableError("zwrot4060SumaSkladowych"));
		}
	}

	/**
	 * In Stripes SimpleError, {2} and {3} are the first and second extra arguments. The first
	 * message therefore shows only the repaid interest.
	 */
	private void sprawdzKwotyZwrotu() {
		DlugDluznika dlugNaDzienZwrotu=getDlugNaDzienZwrotu();
		if(dlugNaDzienZwrotu!=null){
			if(dlugNaDzienZwrotu.getKwotaOdsetek()<zwrot.getOdsetki()){
				context.getValidationErrors().add(
						"zwrot.odsetki",
						new SimpleError(
								"Kwota odsetek spłaconych zwrotem {2}, nie może być wyższa niż kwota odsetek na dzień zwrotu",zwrot.getOdsetki(),dlugNaDzienZwrotu.getKwotaOdsetek()));
			}
			// The limit is interest plus principal, rounded with NumberUtils.round. Example:
			// interest 50.00 and principal 1000.00 give 1050.00, so a kwota of 1060 is rejected on
			// zwrot.kwota. The message shows the unrounded sum.
			if(zwrot.getKwota() > NumberUtils.round(dlugNaDzienZwrotu.getKwotaOdsetek()+dlugNaDzienZwrotu.getDlugFA())){
				context.getValidationErrors().add(
						"zwrot.kwota",
						new SimpleError(
								"Kwota zwrotu {2}, nie może przewyższać kwoty zadłużenia (odsetki + należnośc główna) {3}",zwrot.getKwota(),dlugNaDzienZwrotu.getKwotaOdsetek()+dlugNaDzienZwrotu.getDlugFA()));
			}
		}
		else {
			// Reached when the payment date or the creditor is missing, because
			// getDlugNaDzienZwrotu() then returns null.
			context.dodajBlad("Proszę wprowadzić prawidłowe parametry zwrotu.");
		}
		
	}

	@DontValidate
	public Resolution usun() {		
		// The debtor id for the redirect is read from the in-memory record after deletion. The
		// message goes to the debtor's debt page.
		zwrot4060Service.skasujZwrot(zwrot);
		context.dodajWiadomosc("Zwrot został skasowany");
		return new RedirectResolution(DlugDluznikaAction.class, "dlugDluznika").addParameter("osoba.id", zwrot.getIdDluznika());
	}
	
	public Resolution zapisz() {		
		context.dodajWiadomosc("Zwrot został zapisany");
		// Every record saved here is stored with type WPLATA, whatever type was bound, and carries
		// the as-of-day amounts from the form.
		zwrot.setTypZwrotu(TypZwrotuDluznika.WPLATA);
		zwrot.setKwotaOdsetekNaDzien(kwotaOdsetekNaDzien);
		zwrot.setKwotaNaleznosciGlownejNaDzien(kwotaNaleznosciGlownejNaDzien);
		dluznikZwrotDAO.wstaw(zwrot);
		// The redirect passes the id read after wstaw, so the next request loads the record in
		// przed() and formularz() shows the edit view.
		return new RedirectResolution(Zwrot4060Action.class).addParameter("zwrot.id", zwrot.getId());
	}
	
	public Resolution edytuj(){
		zwrot4060Service.aktualizujZwrot(zwrot);
		context.dodajWiadomosc("Dane zwrotu zostały zaktualizowane");
		return new RedirectResolution(Zwrot4060Action.class).addParameter("zwrot.id", zwrot.getId());
	}
	
	/**
	 * Only active creditors of the record's debtor. The DAO is queried on every call, including
	 * each call from the view.
	 */
	public List<Osoba> getWierzycieleDluznika() {
		return osobaDAO.listaWierzycieliDluznikaTylkoAktywni(zwrot.getIdDluznika());
	}
	
	/**
	 * Returns null without a payment date or a creditor. The debt is computed as of the payment
	 * date for the record's creditor and benefit period, with null as the third argument. A
	 * calculation error is swallowed, and the object is returned without a computed debt. Every
	 * call computes the debt again.
	 */
	public DlugDluznika getDlugNaDzienZwrotu() {
		if(zwrot.getDataWplaty()!=null && zwrot.getIdWierzyciela()!=null){
			DlugDluznika dlugDluznika=new DlugDluznika();
			try {
				dlugDluznika.policzDlug(zwrot.getIdDluznika(), zwrot.getIdWierzyciela(), null, zwrot.getDataWplaty(), zwrot.getOkresSwiadczeniowy());
			} catch (Exception e) {
				//nie udało się przeliczyć stanu długu, zwracamy obiekt bez przeliczonego długu
			}
			return dlugDluznika;
		}
		return null;
	}

	/**
	 * Records the DAO treats as related to this one, queried again on every call.
	 */
	public List<DluznikZwrot> getZwrotyPowiazane(){
		return dluznikZwrotDAO.znajdzZwrotyPowiazane(zwrot);		
	}

	public List<Komornik> getKomornicy() {
		return komornikDAO.listaKomornikow();
	}
		
	
	public void setKwotaNaleznosciGlownejNaDzien(
			Double kwotaNaleznosciGlownejNaDzien) {
		this.kwotaNaleznosciGlownejNaDzien = kwotaNaleznosciGlownejNaDzien;
	}

	public Double getKwotaNaleznosciGlownejNaDzien() {
		return kwotaNaleznosciGlownejNaDzien;
	}

	public void setKwotaOdsetekNaDzien(Double kwotaOdsetekNaDzien) {
		this.kwotaOdsetekNaDzien = kwotaOdsetekNaDzien;
	}

	public Double getKwotaOdsetekNaDzien() {
		return kwotaOdsetekNaDzien;
	}

	public void setZwrot(DluznikZwrot zwrot) {
		this.zwrot = zwrot;
	}

	public DluznikZwrot getZwrot() {
		return zwrot;
	}
	
}
