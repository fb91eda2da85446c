// Stand-in written from the callers for the date-time binding of the generated CSIZS/Empatia "pi" clients: xs:dateTime as a Joda LocalDateTime.
package pl.gov.mpips.xsd.csizs.pi;

import javax.xml.bind.annotation.adapters.XmlAdapter;
import org.joda.time.LocalDateTime;
import org.joda.time.format.ISODateTimeFormat;

public class JodaLocalDateTimeAdapter extends XmlAdapter<String, LocalDateTime> {

    @Override
    public LocalDateTime unmarshal(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        // a zone suffix, if the service sends one, is read and the local date-time kept
        return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(value.trim()).toLocalDateTime();
    }

    @Override
    public String marshal(LocalDateTime value) {
        return value == null ? null : value.toString();
    }
}
