/*
 * After Shiro finishes a successful login, writes a POPRAWNE_LOGOWANIE journal entry with the
 * employee's id and login. It relies on the realm storing the whole Pracownik as the primary
 * principal.
 */
package pl.ixranix.alimenty.shiro;

import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.subject.Subject;
import org.apache.shiro.web.mgt.DefaultWebSecurityManager;
import org.omnifaces.util.Beans;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.TypOperacji;

public class AlimentySecurityManager extends DefaultWebSecurityManager {
 	@Override
	protected void onSuccessfulLogin(AuthenticationToken token, AuthenticationInfo info, Subject subject) {
		// Shiro's own success handling, such as remember-me, runs before the journal write.
		super.onSuccessfulLogin(token, info, subject);
		DziennikDAO dziennikDAO = Beans.getReference(DziennikDAO.class);
		// This cast holds only because AlimentyRealm returns Pracownik as the principal.
		Pracownik pracownik = (Pracownik) subject.getPrincipal();
		dziennikDAO.dodajWpis(pracownik.getId(), null, null, pracownik.getLogin(), TypOperacji.POPRAWNE_LOGOWANIE);
	}

}
