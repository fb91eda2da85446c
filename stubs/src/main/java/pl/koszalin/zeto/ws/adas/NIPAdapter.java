// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (value adapter of the generated JAXB type).
package pl.koszalin.zeto.ws.adas;

import javax.xml.bind.annotation.adapters.XmlAdapter;
import pl.ixranix.common.model.NIP;

public class NIPAdapter extends XmlAdapter<String, NIP> {

    @Override
    public NIP unmarshal(String v) {
        if (v == null || v.trim().isEmpty()) {
            return null;
        }
        String s = v.trim();
        return NIP.valueOf(s);
    }

    @Override
    public String marshal(NIP v) {
        return v == null ? null : v.value();
    }
}
