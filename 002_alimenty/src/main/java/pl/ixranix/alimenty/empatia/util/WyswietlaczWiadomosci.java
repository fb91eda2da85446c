/*
 * Declares one method that returns a Stripes Resolution and may throw IOException.
 */
package pl.ixranix.alimenty.empatia.util;

import java.io.IOException;

import net.sourceforge.stripes.action.Resolution;

public interface WyswietlaczWiadomosci {

    Resolution wyswietlWiadomosc() throws IOException;
}
