package pl.ixranix.alimenty.generic.integracja.cdi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.RequestScoped;
import javax.enterprise.inject.Produces;
import javax.inject.Qualifier;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;
import org.apache.shiro.authz.UnauthenticatedException;

import pl.ixranix.alimenty.model.Pracownik;

/**
 * Gives the employee logged in through Shiro as an injectable @Zalogowany Pracownik. The Shiro
 * principal is the Pracownik itself (AlimentyRealm). The value is request-scoped, so a bean of a
 * wider scope that injects it always sees the employee of the current request. Using it with no
 * one logged in ends in UnauthenticatedException.
 */
@ApplicationScoped
public class SecurityProducer {

    @Produces
    @Zalogowany
    @RequestScoped
    public Pracownik zalogowanyPracownik() {
        Object principal = SecurityUtils.getSubject().getPrincipal();
        if (principal instanceof Pracownik) {
            return (Pracownik) principal;
        }
        throw new UnauthenticatedException("Brak zalogowanego pracownika");
    }

    /**
     * The Shiro subject of the current request.
     */
    @Produces
    @RequestScoped
    public Subject subject() {
        return SecurityUtils.getSubject();
    }

    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER, ElementType.TYPE})
    public @interface Zalogowany {
    }
}
