/*
 * Authenticates users against employee records and builds their roles and permissions for Shiro.
 * Login looks up the employee by username and rejects an unknown login (journaling the failed
 * attempt), an employee who no longer works, or one with more than 3 logins counted. It does not
 * compare passwords itself: it returns the stored password for Shiro's credentials matcher to
 * check. The whole Pracownik becomes the principal, so authorization can read its id and reload
 * the employee, collecting the group's roles and granting each one as a wildcard permission.
 */
package pl.ixranix.alimenty.shiro;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.authz.AuthorizationException;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.Permission;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.authz.permission.WildcardPermission;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;
import org.omnifaces.util.Beans;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.TypOperacji;

public class AlimentyRealm extends AuthorizingRealm {

	private static final Logger log = LoggerFactory.getLogger(AlimentyRealm.class);

	@Override
	protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {

		Set<String> roles = new HashSet<>();
		Set<Permission> permissions = new HashSet<>();

		// Only principals of type Pracownik are used. If there are none, authorization fails with
		// an exception instead of returning empty roles.
		Collection<Pracownik> principalsList = principals.byType(Pracownik.class);
		if (principalsList.isEmpty()) {
			throw new AuthorizationException("Empty principals list!");
		}

		// The realm has no injected fields, so the mapper is fetched from the CDI container on
		// every call.
		PracownikMapper pracownikMapper = Beans.getReference(PracownikMapper.class);
		for (Pracownik userPrincipal : principalsList) {
			try {
				// The employee is reloaded by id, so roles come from current data and not from the
				// object stored at login.
				Pracownik pracownik = pracownikMapper.znajdzPoIdLogowanie(userPrincipal.getId());
				// A DAOException for one principal is logged and skipped, so roles from the
				// remaining principals are still collected.
				roles.addAll(pracownik.getGrupa().getRole());
			} catch (DAOException e) {
				log.error("Nie udało się pobrać ról użytkownika [{}]", userPrincipal.getId(), e);
			}
		}
		// A group's rights (Uprawnienie values) are its roles; each is also granted as a permission.
		roles.forEach(rola -> permissions.add(new WildcardPermission(rola)));
		SimpleAuthorizationInfo info = new SimpleAuthorizationInfo(roles);
		info.setRoles(roles);
		info.setObjectPermissions(permissions);

		return info;
	}

	@Override
	protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token) {
		// The cast assumes username/password logins; any other token type fails here with
		// ClassCastException.
		UsernamePasswordToken upToken = (UsernamePasswordToken) token;
		PracownikMapper pracownikMapper = Beans.getReference(PracownikMapper.class);
		Pracownik pracownik;
		try {
			pracownik = pracownikMapper.znajdzPoLoginieUproszone(upToken.getUsername());
		} catch (Exception rEx) {
			// Any lookup failure is wrapped, so Shiro reports it as a failed login.
			throw new AuthenticationException(rEx);
		}
		DziennikDAO dziennikDAO = Beans.getReference(DziennikDAO.class);
		if (pracownik == null) {
			// An unknown login is journaled with only the typed username, because there is no
			// employee id.
			dziennikDAO.dodajWpis(null, null, null, upToken.getUsername(), TypOperacji.NIEUDANA_PROBA_LOGOWANIA);
			throw new AuthenticationException("Użytkownik [" + upToken.getUsername() + "] nie istnieje!");
		}
		if (!pracownik.getCzyPracuje()) {
			throw new AuthenticationException("Użytkownik [" + upToken.getUsername() + "] już nie pracuje!");
		}

		// A null count passes. The check is strictly greater than 3, so a count of 3 still logs in
		// and 4 is rejected.
		if (pracownik.getIloscLogowan() != null && pracownik.getIloscLogowan() > 3) {
			throw new AuthenticationException("Użytkownik [" + upToken.getUsername() + "] usiłował się logować więcej niż 3 razy pod rząd!");
		}

		log.info("Znaleziono użytkownika [{}]", upToken.getUsername());
		// The third argument is the realm name.
		return new SimpleAuthenticationInfo(pracownik, pracownik.getHaslo(), this.getName());
	}

}
