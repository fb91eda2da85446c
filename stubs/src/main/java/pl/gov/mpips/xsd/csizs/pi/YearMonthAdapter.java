// Stand-in written from the callers for the month binding of the generated CSIZS/Empatia "pi" clients: xs:gYearMonth as a YearMonth.
package pl.gov.mpips.xsd.csizs.pi;

import java.time.YearMonth;
import javax.xml.bind.annotation.adapters.XmlAdapter;

public class YearMonthAdapter extends XmlAdapter<String, YearMonth> {

    @Override
    public YearMonth unmarshal(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String v = value.trim();
        // xs:gYearMonth may carry a zone suffix; the month is the first seven characters
        if (v.length() > 7) {
            v = v.substring(0, 7);
        }
        return YearMonth.parse(v);
    }

    @Override
    public String marshal(YearMonth value) {
        return value == null ? null : value.toString();
    }
}
