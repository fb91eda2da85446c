/*
 * Exposes, under a CDI name usable in JSF expressions, a method that shortens text to a character
 * limit via OmniFaces abbreviate.
 */
package pl.ixranix.alimenty.utils.jsf;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Named;

import org.omnifaces.el.functions.Strings;

@ApplicationScoped
@Named
public class StringUtils {
    public String skroc(String tekst, int maxLiczbaZnakow) {
        return Strings.abbreviate(tekst, maxLiczbaZnakow);
    }
}
