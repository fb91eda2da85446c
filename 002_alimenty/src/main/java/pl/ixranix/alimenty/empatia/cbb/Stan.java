/*
 * CDI qualifier that selects a bean by a StanObiektuCBB value. Runtime retention lets the
 * container match an injection point to the bean carrying the same value.
 */
package pl.ixranix.alimenty.empatia.cbb;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.ElementType.PARAMETER;
import static java.lang.annotation.ElementType.TYPE;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

/**
 * Kwalifikator CDI wybierający implementację stanu obiektu przesyłanego do CBB.
 */
@Qualifier
@Retention(RUNTIME)
@Target({ TYPE, FIELD, METHOD, PARAMETER })
public @interface Stan {
	// The value is part of the match, so each state value selects its own bean.
	StanObiektuCBB value();
}
