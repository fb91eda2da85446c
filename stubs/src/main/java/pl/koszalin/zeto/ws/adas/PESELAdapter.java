// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (value adapter of the generated JAXB type).
package pl.koszalin.zeto.ws.adas;

import javax.xml.bind.annotation.adapters.XmlAdapter;
import pl.ixranix.common.model.PESEL;

public class PESELAdapter extends XmlAdapter<String, PESEL> {

    @Override
    public PESEL unmarshal(String v) {
        if (v == null || v.trim().isEmpty()) {
            return null;
        }
        String s = v.trim();
        return PESEL.valueOf(s);
    }

    @Override
    public String marshal(PESEL v) {
        return v == null ? null : v.value();
    }
}
