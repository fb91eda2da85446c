// Stand-in written from the callers for the BIG InfoMonitor BIMO document (date adapter of the generated JAXB type).
package pl.big.api.bimo.v1;

import java.time.LocalDate;
import javax.xml.bind.annotation.adapters.XmlAdapter;

public class LocalDateAdapter extends XmlAdapter<String, LocalDate> {

    @Override
    public LocalDate unmarshal(String v) {
        if (v == null || v.trim().isEmpty()) {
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
