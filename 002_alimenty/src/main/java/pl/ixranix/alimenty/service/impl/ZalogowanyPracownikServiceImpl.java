/*
 * Returns the logged-in employee from the current Shiro subject, or null when that subject is not
 * authenticated.
 */
package pl.ixranix.alimenty.service.impl;

import javax.enterprise.context.ApplicationScoped;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;

import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;

@ApplicationScoped
public class ZalogowanyPracownikServiceImpl implements ZalogowanyPracownikService {
    @Override
    public Pracownik pobierzZalogowanegoPracownika() {
        Subject subject = SecurityUtils.getSubject();
        if (subject.isAuthenticated()) {
            // A principal of any other type makes this cast throw ClassCastException.
            return (Pracownik) subject.getPrincipal();
        }
        return null;
    }
}
