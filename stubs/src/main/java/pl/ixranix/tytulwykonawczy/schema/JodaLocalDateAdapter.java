// Stand-in written from the callers: maps org.joda.time.LocalDate to and from xs:date in the paper TW-1 JAXB classes.
package pl.ixranix.tytulwykonawczy.schema;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.joda.time.LocalDate;

public class JodaLocalDateAdapter extends XmlAdapter<String, LocalDate> {

    @Override
    public LocalDate unmarshal(String value) {
        return value == null || value.trim().isEmpty() ? null : LocalDate.parse(value.trim().substring(0, 10));
    }

    @Override
    public String marshal(LocalDate value) {
        return value == null ? null : value.toString();
    }
}
