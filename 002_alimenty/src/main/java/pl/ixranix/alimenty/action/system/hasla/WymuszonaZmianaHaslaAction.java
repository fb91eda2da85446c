/*
 * Runs a forced password change. The default handler shows the form without validation. On submit,
 * the four fields must be present, with both new entries at least 6 characters. Then sprawdzDane
 * looks up the employee by login and old password, and checks the new password. zmienHaslo then
 * looks the employee up again, stores the new password and the change date, ends the session and
 * redirects to the index page.
 */
package pl.ixranix.alimenty.action.system.hasla;

import com.google.common.collect.ImmutableMap;

import java.util.Date;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Pracownik;

@UrlBinding("/WymuszonaZmianaHasla.action")
public class WymuszonaZmianaHaslaAction extends GenericAction {
	
	@Inject
	private PracownikMapper pracownikMapper;

	
	@Validate(required = true)
	private String login;
	@Validate(required = true)
	private String stareHaslo;
	@Validate(required = true, minlength = 6)
	private String noweHaslo;
	@Validate(required = true, minlength = 6)
	private String powtorzoneNoweHaslo;


	@DefaultHandler
	@DontValidate
	public Resolution doFormatki() {
		return new ForwardResolution("/jsp/system/haslo/zmianaWymuszona.jsp");
	}
	
	
	/**
	 * If no employee matches the login and old password, it reports a single global error and
	 * returns, so the two password checks are skipped. Otherwise the mismatch error and the
	 * similarity error can both be reported in one request.
	 */
	@ValidationMethod
	public void sprawdzDane(ValidationErrors errors) {
		Pracownik pracownik = pobierzPracownika();
		if (pracownik == null) {
			errors.addGlobalError(new SimpleError("Proszę poprawnie podać aktualny login i hasło"));
			return;
		}
		if (!noweHaslo.equals(powtorzoneNoweHaslo)) {
			errors.add("powtorzoneNoweHaslo", new SimpleError("Powtórzone hasło musi być takie samo jak nowe hasło"));
		}
		// This rejects any new password that holds the old one as a substring. For example, old
		// "abc123" with new "xabc1234" is rejected, and so is a new password equal to the old one.
		if (noweHaslo.contains(stareHaslo)) {
			errors.add("noweHaslo", new SimpleError("Nowe hasło zbyt podobne do starego"));
		}
	}
	
	
	public Resolution zmienHaslo() {
		aktualizujHaslo();
		
		// Invalidating the session forces the user to log in again with the new password.
		context.getRequest().getSession().invalidate(); // logowanie ponownie
		context.dodajWiadomosc("Hasło zostało zmienione. Proszę się zalogować.");
		return new RedirectResolution("/Index.action");
	}

	
	/**
	 * It reads the employee again with the old password, so it depends on validation having
	 * already found a match for these fields.
	 */
	private void aktualizujHaslo() {
		Pracownik pracownik = pobierzPracownika();
		pracownik.setHaslo(noweHaslo);
		pracownik.setDataZmianyHasla(new Date());
		pracownikMapper.aktualizujHaslo(pracownik);
	}
	
	
	private Pracownik pobierzPracownika() {
		// The map keys "login" and "haslo" are the parameter names the mapper lookup receives.
		return pracownikMapper.znajdzPoLoginieHasle(ImmutableMap.of("login", login, "haslo", stareHaslo));
	}
	
	
	public void setLogin(String login) {
		this.login = login;
	}
	public String getLogin() {
		return login;
	}
	public void setStareHaslo(String stareHaslo) {
		this.stareHaslo = stareHaslo;
	}
	public String getStareHaslo() {
		return stareHaslo;
	}
	public void setNoweHaslo(String noweHaslo) {
		this.noweHaslo = noweHaslo;
	}
	public String getNoweHaslo() {
		return noweHaslo;
	}
	public void setPowtorzoneNoweHaslo(String powtorzoneNoweHaslo) {
		this.powtorzoneNoweHaslo = powtorzoneNoweHaslo;
	}
	public String getPowtorzoneNoweHaslo() {
		return powtorzoneNoweHaslo;
	}
}
