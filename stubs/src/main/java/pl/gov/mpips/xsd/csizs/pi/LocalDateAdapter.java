// Stand-in written from the callers for the date binding of the generated CSIZS/Empatia "pi" clients: xs:date as a java.time LocalDate.
package pl.gov.mpips.xsd.csizs.pi;

import java.time.LocalDate;
import javax.xml.bind.annotation.adapters.XmlAdapter;

public class LocalDateAdapter extends XmlAdapter<String, LocalDate> {

    @Override
    public LocalDate unmarshal(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String v = value.trim();
        if (v.length() > 10) {
            v = v.substring(0, 10);
        }
        return LocalDate.parse(v);
    }

    @Override
    public String marshal(LocalDate value) {
        return value == null ? null : value.toString();
    }
}
