/*
 * Exposes, under the name TERYT_GMIN, the municipality list parsed once per application from a
 * bundled TERYT XML file via JAXB.
 */
package pl.ixranix.alimenty.generic.integracja.cdi;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.inject.Named;
import javax.xml.bind.JAXB;

import pl.ixranix.alimenty.model.teryt.TerytGminXML;
import pl.ixranix.alimenty.model.teryt.TerytGminyXML;

@ApplicationScoped
public class TerytGminyXMLProducer {

    @Produces
    @ApplicationScoped
    @Named("TERYT_GMIN")
    public List<TerytGminyXML> terytyGmin() {
        return this.parsujXML().getTerytyGmin();
    }

    private TerytGminXML parsujXML() {
        // The path is resolved from the classpath root through the class loader. A read or close
        // failure is rethrown as UncheckedIOException.
        try (InputStream is = TerytGminyXMLProducer.class.getClassLoader().getResourceAsStream("xml/TERC_14-04-2024.xml")) {
            return JAXB.unmarshal(is, TerytGminXML.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
