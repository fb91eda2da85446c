// Stand-in written from the callers: the date binding the generated JAXB classes of the e-application forms use (xs:date <-> Joda LocalDate).

package pl.mpips.piu.rd;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.joda.time.LocalDate;
import org.joda.time.format.ISODateTimeFormat;

public class LocalDateAdapter extends XmlAdapter<String, LocalDate> {

    @Override
    public LocalDate unmarshal(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        // xs:date may carry a time zone (2020-01-31Z, 2020-01-31+01:00); only the date part counts
        return ISODateTimeFormat.dateElementParser().parseLocalDate(value.trim().substring(0, 10));
    }

    @Override
    public String marshal(LocalDate value) {
        return value == null ? null : value.toString();
    }
}
