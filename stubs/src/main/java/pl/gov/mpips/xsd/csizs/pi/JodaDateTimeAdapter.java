// Stand-in written from the callers for the date-time binding of the generated CSIZS/Empatia "pi" clients: xs:dateTime as a Joda DateTime.
package pl.gov.mpips.xsd.csizs.pi;

import javax.xml.bind.annotation.adapters.XmlAdapter;
import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public class JodaDateTimeAdapter extends XmlAdapter<String, DateTime> {

    @Override
    public DateTime unmarshal(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(value.trim());
    }

    @Override
    public String marshal(DateTime value) {
        return value == null ? null : ISODateTimeFormat.dateTime().print(value);
    }
}
