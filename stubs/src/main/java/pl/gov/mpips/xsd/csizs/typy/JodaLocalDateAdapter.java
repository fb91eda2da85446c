// Stand-in written from the callers for the generated JAXB client classes of the public CSIZS/Empatia shared types.
package pl.gov.mpips.xsd.csizs.typy;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.joda.time.LocalDate;

/**
 * Maps xs:date to Joda LocalDate, as the client's binding customisation does. A zone suffix on the
 * incoming date (e.g. "2020-01-31+01:00") is dropped; dates are written as yyyy-MM-dd.
 */
public class JodaLocalDateAdapter extends XmlAdapter<String, LocalDate> {

    @Override
    public LocalDate unmarshal(String v) {
        if (v == null) {
            return null;
        }
        String s = v.trim();
        return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
    }

    @Override
    public String marshal(LocalDate v) {
        return v == null ? null : v.toString();
    }
}
