// Stand-in written from the callers for the generated JAXB client classes of the public CSIZS/Empatia shared types.
package pl.gov.mpips.xsd.csizs.typy;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.joda.time.LocalDateTime;

/**
 * Maps xs:dateTime to Joda LocalDateTime, as the client's binding customisation does. A value with
 * a zone is moved to the local zone; values are written in ISO form without a zone.
 */
public class JodaLocalDateTimeAdapter extends XmlAdapter<String, LocalDateTime> {

    @Override
    public LocalDateTime unmarshal(String v) {
        if (v == null) {
            return null;
        }
        return new LocalDateTime(DatatypeConverter.parseDateTime(v.trim()).getTimeInMillis());
    }

    @Override
    public String marshal(LocalDateTime v) {
        return v == null ? null : v.toString();
    }
}
