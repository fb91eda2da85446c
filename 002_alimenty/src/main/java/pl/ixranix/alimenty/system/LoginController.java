/*
 * Request-scoped login form. zaloguj authenticates the login and password with Shiro, loads the
 * logged-in employee, calls resetujLogowania for their id and copies their settings into
 * guestPreferences. It then redirects either to a forced password change or to session setup. A
 * failed authentication shows a wrong-credentials message; any other failure logs the subject out
 * again, so no half-finished login remains.
 */
package pl.ixranix.alimenty.system;

import static com.google.common.base.MoreObjects.firstNonNull;
import static pl.ixranix.alimenty.utils.DateUtils.dniOdDo;
import static pl.ixranix.alimenty.utils.DateUtils.dzis;

import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Grupa;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;
import pl.ixranix.alimenty.utils.jsf.GuestPreferences;

@Model
@Log4j2
public class LoginController {

	@Setter
	@Getter
	private String login;

	@Setter
	@Getter
	private String haslo;

	@Inject
	private GuestPreferences guestPreferences;

	@Inject
	private PracownikMapper pracownikMapper;

	@Inject
	private ZalogowanyPracownikService zalogowanyPracownikService;

	public void zaloguj() {
		try {
			SecurityUtils.getSubject().login(new UsernamePasswordToken(login, haslo));
			Pracownik pracownik = zalogowanyPracownikService.pobierzZalogowanegoPracownika();
			pracownikMapper.resetujLogowania(pracownik.getId());
			guestPreferences.ustawZPracownika(pracownik);
			if (wymusicZmianeHasla(pracownik)) {
				Faces.redirect("jsf/system/zmianaHasla.xhtml?czyWymuszonaZmiana=true");
			} else {
				// As after the Stripes login: IndexAction builds the session first and leads on to main.xhtml.
				Faces.redirect("Index.action?ustawSesje");
			}
		} catch (AuthenticationException e) {
			// Logged as a warning, not an error, since wrong credentials are an expected user
			// mistake.
			log.warn(e, e);
			Messages.addGlobalError("Błędny login lub hasło");
		} catch (Exception e) {
			log.error(e, e);
			// Shiro's login may already have succeeded before the failing step, so without this
			// logout the subject could stay authenticated.
			SecurityUtils.getSubject().logout();
			Messages.addGlobalError("Błąd podczas logowania");
		}
	}

	private boolean wymusicZmianeHasla(Pracownik pracownik) {
		Grupa grupaPracownika = pracownik.getGrupa();
		// A null flag counts as false, so a group without the setting never forces a password
		// change.
		if (!firstNonNull(grupaPracownika.getWymuszanieZmianyHasla(), false)) {
			return false;
		}
		// The validity period is 30 days when the group does not set one.
		int coIleDniZmieniacHaslo = grupaPracownika.getCzasWaznosciHasla() != null ? grupaPracownika.getCzasWaznosciHasla() : 30;
		// A change is forced when no change date is recorded or when dniOdDo from that date to
		// today is greater than the period; with 30, a result of 31 forces a change and 30 does
		// not.
		return pracownik.getDataZmianyHasla() == null || dniOdDo(pracownik.getDataZmianyHasla(), dzis()) > coIleDniZmieniacHaslo;
	}
}
