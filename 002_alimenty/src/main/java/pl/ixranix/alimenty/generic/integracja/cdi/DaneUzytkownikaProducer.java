package pl.ixranix.alimenty.generic.integracja.cdi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;
import javax.inject.Qualifier;

import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;

/**
 * Gives the office's settings (the single dane_uzytkownika row, "OPS") as an injectable
 * {@code @DaneOPS DaneUzytkownika}. It is read anew for each injection, so saved changes show in
 * beans created afterwards.
 */
@ApplicationScoped
public class DaneUzytkownikaProducer {

    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;

    @Produces
    @DaneOPS
    public DaneUzytkownika daneOPS() {
        return daneUzytkownikaMapper.pobierzDaneUzytkownika();
    }

    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER, ElementType.TYPE})
    public @interface DaneOPS {
    }
}
