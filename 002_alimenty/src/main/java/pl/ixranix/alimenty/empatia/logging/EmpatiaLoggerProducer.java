/*
 * Picks, once per application, the EmpatiaLogger named by the EMPATIA_REJESTRATOR setting. All
 * four candidates are injected into the method, so each is created and runs its own setup, such as
 * the file logger opening its file, whichever one is returned.
 */
package pl.ixranix.alimenty.empatia.logging;

import com.google.common.base.Strings;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.inject.Qualifier;

import pl.ixranix.alimenty.empatia.logging.impl.EmpatiaConsoleLogger;
import pl.ixranix.alimenty.empatia.logging.impl.EmpatiaDatabaseLogger;
import pl.ixranix.alimenty.empatia.logging.impl.EmpatiaFileLogger;
import pl.ixranix.alimenty.empatia.logging.impl.EmpatiaNullLogger;
import pl.ixranix.alimenty.generic.integracja.cdi.UstawieniaKonfiguracyjneProducer;

public class EmpatiaLoggerProducer {

    @Produces
    @ApplicationScoped
    @EmpatiaLoggerProducer.RuntimeLogger
    public EmpatiaLogger getLogger(@UstawieniaKonfiguracyjneProducer.UstawienieKonfiguracyjne(UstawieniaKonfiguracyjneProducer.RodzajUstawienia.EMPATIA_REJESTRATOR) String rejestrator, EmpatiaDatabaseLogger empatiaDatabaseLogger, EmpatiaConsoleLogger empatiaConsoleLogger, EmpatiaFileLogger empatiaFileLogger, EmpatiaNullLogger empatiaNullLogger) {
        // Null becomes empty because a switch on a null String throws. Matching is exact and
        // case-sensitive: "EmpatiaFileLogger" picks the file logger, while "empatiaFileLogger", an
        // empty value or an unset one falls to the null logger.
        switch (Strings.nullToEmpty(rejestrator)) {
            case "EmpatiaFileLogger":
                return empatiaFileLogger;
            case "EmpatiaDatabaseLogger":
                return empatiaDatabaseLogger;
            case "EmpatiaConsoleLogger":
                return empatiaConsoleLogger;
            default:
                return empatiaNullLogger;
        }
    }

    /**
     * Marks the produced logger, so injection points can ask for the configured choice instead of
     * one of the implementation beans.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Qualifier
    @Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
    public static @interface RuntimeLogger {
    }
}
