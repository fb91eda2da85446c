// Stand-in written from the callers for the date binding of the generated CSIZS/Empatia "pi" clients: xs:date as a Joda LocalDate.
package pl.gov.mpips.xsd.csizs.pi;

import javax.xml.bind.annotation.adapters.XmlAdapter;
import org.joda.time.LocalDate;

public class JodaLocalDateAdapter extends XmlAdapter<String, LocalDate> {

    @Override
    public LocalDate unmarshal(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String v = value.trim();
        // xs:date may carry a zone suffix (Z, +01:00); the calendar day is the part before it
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
