/*
 * Lets the logged-in employee change their own password. wyswietl shows the form. For "zapisz",
 * sprawdz first compares the bound fields haslo, noweHaslo and noweHaslo2 with the employee held
 * in the context. zapisz then stores the new password with today's date, writes a history line,
 * and removes the "zmienHaslo" session attribute.
 */
package pl.ixranix.alimenty.action.system;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.PracownikDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.utils.DateUtils;

@UrlBinding("/ZmianaHasla.action")
public class ZmianaHaslaAction extends GenericAction {

	@SpringBean
	private PracownikDAO pracownikDAO;
	
	/* Pola formularza */
	private String haslo;
	private String noweHaslo;
	private String noweHaslo2;

	public ZmianaHaslaAction() {		
	}

	@DefaultHandler
	@DontValidate
	public Resolution wyswietl(){
		
		return new ForwardResolution("/jsp/system/zmianaHasla.jsp");
	}
	
	/**
	 * The checks run in a fixed order and only the first failure is reported: current password
	 * matches, new one differs from it, both new fields have at least 6 characters, and the two
	 * new fields are equal. For example, with a correct current password and "abc12" in both new
	 * fields, the length check fails and both new fields get noweHasloError.
	 */
	@ValidationMethod(on = "zapisz")
	public void sprawdz(ValidationErrors errors) {
		
		Pracownik p = context.getPracownik();
		
		// StringUtils.equals handles null, so an empty field only passes when the stored value is
		// also null.
		if (StringUtils.equals(haslo, p.getHaslo()) == false) {			
			errors.add("haslo",	new LocalizableError("zmianaHasla.hasloError"));
		} else {	
			p.setHaslo(haslo);
			
			// Reusing the current password marks both the old and the first new field.
			if(StringUtils.equals(haslo, noweHaslo))
			{
				errors.add("haslo",	new LocalizableError("zmianaHasla.powtHasloError"));
				errors.add("noweHaslo",	new LocalizableError("zmianaHasla.powtHasloError"));
			}else
			if(StringUtils.isEmpty(noweHaslo) || noweHaslo.length() < 6 || 
					StringUtils.isEmpty(noweHaslo2) || noweHaslo2.length() < 6){				
				errors.add("noweHaslo", new LocalizableError("zmianaHasla.noweHasloError"));
				errors.add("noweHaslo2", new LocalizableError("zmianaHasla.noweHasloError"));
			}else
			if(StringUtils.equals(noweHaslo, noweHaslo2) == false){				
				errors.add("noweHaslo",	new LocalizableError("zmianaHasla.noweHaslo2Error"));
				errors.add("noweHaslo2", new LocalizableError("zmianaHasla.noweHaslo2Error"));
			}
		}
	}
	
	/**
	 * Runs only after sprawdz has added no errors. It changes the Pracownik object held in the
	 * context before the DAO call, so the in-memory employee carries the new password.
	 */
	public Resolution zapisz() throws DAOException {
		Pracownik pracownik = context.getPracownik();
		pracownik.setHaslo(noweHaslo);
		pracownik.setDataZmianyHasla(DateUtils.dzis());
		pracownikDAO.aktualizujHaslo(pracownik);
			
		// The employee changed and the acting user are the same logged-in person here.
		getHistoriaLog().info("Aktualizacja hasła dla pracownika : *" + pracownik.getImie()+" "+pracownik.getNazwisko()+ "* przez użytkownika: *"
						+ getContext().getPracownik().getLogin() + "*, należącego do grupy: *"
						+ getContext().getPracownik().getGrupa() + "*");
		
		getContext().getMessages().add(new LocalizableMessage("zmianaHasla.potwierdzenieZapisu"));		
		// The "zmiana" attribute tells the JSP that the change succeeded.
		context.setRequestAttribute("zmiana", "ok");		
		// Cleared once the new password is stored.
		context.removeSessionAttribute("zmienHaslo");
		return new ForwardResolution("/jsp/system/zmianaHasla.jsp");
	}
	
	public String getHaslo() {
		return haslo;
	}

	public void setHaslo(String haslo) {
		this.haslo = haslo;
	}

	public String getNoweHaslo() {
		return noweHaslo;
	}

	public void setNoweHaslo(String noweHaslo) {
		this.noweHaslo = noweHaslo;
	}

	public String getNoweHaslo2() {
		return noweHaslo2;
	}

	public void setNoweHaslo2(String noweHaslo2) {
		this.noweHaslo2 = noweHaslo2;
	}

}
