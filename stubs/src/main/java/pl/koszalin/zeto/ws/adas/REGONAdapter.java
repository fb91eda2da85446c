// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (value adapter of the generated JAXB type).
package pl.koszalin.zeto.ws.adas;

import javax.xml.bind.annotation.adapters.XmlAdapter;
import pl.ixranix.common.model.REGON;

public class REGONAdapter extends XmlAdapter<String, REGON> {

    @Override
    public REGON unmarshal(String v) {
        if (v == null || v.trim().isEmpty()) {
            return null;
        }
        String s = v.trim();
        return REGON.valueOf(s);
    }

    @Override
    public String marshal(REGON v) {
        return v == null ? null : v.value();
    }
}
