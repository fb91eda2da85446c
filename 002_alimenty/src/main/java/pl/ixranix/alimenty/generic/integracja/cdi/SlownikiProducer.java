/*
 * Produces dictionary contents for injection points marked @NazwaSlownika, either as a
 * code-to-value map or as a word list. The dictionary name is taken from the annotation at the
 * injection point itself.
 */
package pl.ixranix.alimenty.generic.integracja.cdi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.enterprise.inject.spi.InjectionPoint;
import javax.enterprise.util.Nonbinding;
import javax.inject.Inject;
import javax.inject.Qualifier;

import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.utils.SlownikUtils;

@ApplicationScoped
public class SlownikiProducer {

    @Inject
    private SlownikUtils slownikUtils;

    @Produces
    @NazwaSlownika("")
    public Map<String, String> getMapaKodWartosc(InjectionPoint injectionPoint) {
        String nazwaSlownika = getNazwaSlownika(injectionPoint);
        return slownikUtils.mapaSlow(nazwaSlownika);
    }

    @Produces
    @NazwaSlownika("")
    public List<Slowo> listaSlow(InjectionPoint injectionPoint) {
        String nazwaSlownika = getNazwaSlownika(injectionPoint);
        return slownikUtils.listaSlow(nazwaSlownika);
    }

    private String getNazwaSlownika(InjectionPoint injectionPoint) {
        // Example: @NazwaSlownika("X") Map<String, String> resolves to slownikUtils.mapaSlow("X").
        return injectionPoint.getAnnotated().getAnnotation(NazwaSlownika.class).value();
    }

    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
    public static @interface NazwaSlownika {
        // Non-binding, so one producer per type serves every dictionary name.
        @Nonbinding
        String value();
    }

}
