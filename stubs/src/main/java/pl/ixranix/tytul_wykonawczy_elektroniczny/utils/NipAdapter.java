// Stand-in written from the callers: maps NIP to and from its XML text in the eTW JAXB classes.
package pl.ixranix.tytul_wykonawczy_elektroniczny.utils;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import pl.ixranix.common.model.NIP;

public class NipAdapter extends XmlAdapter<String, NIP> {

    @Override
    public NIP unmarshal(String value) {
        return value == null || value.trim().isEmpty() ? null : NIP.valueOf(value.trim());
    }

    @Override
    public String marshal(NIP value) {
        return value == null ? null : value.value();
    }
}
