// Stand-in written from the callers for the BIG InfoMonitor API service client (date adapter of the generated JAXB type).
package pl.big.api.bigapi.v1.types;

import java.time.LocalDateTime;
import javax.xml.bind.annotation.adapters.XmlAdapter;

public class LocalDateTimeAdapter extends XmlAdapter<String, LocalDateTime> {

    @Override
    public LocalDateTime unmarshal(String v) {
        if (v == null || v.trim().isEmpty()) {
            return null;
        }
        String s = v.trim();
        return LocalDateTime.parse(s);
    }

    @Override
    public String marshal(LocalDateTime v) {
        return v == null ? null : v.toString();
    }
}
