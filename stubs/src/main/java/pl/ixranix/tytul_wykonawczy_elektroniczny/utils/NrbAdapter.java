// Stand-in written from the callers: maps NRB to and from its XML text in the eTW JAXB classes.
package pl.ixranix.tytul_wykonawczy_elektroniczny.utils;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import pl.ixranix.common.model.NRB;

public class NrbAdapter extends XmlAdapter<String, NRB> {

    @Override
    public NRB unmarshal(String value) {
        return value == null || value.trim().isEmpty() ? null : NRB.valueOf(value.trim());
    }

    @Override
    public String marshal(NRB value) {
        return value == null ? null : value.value();
    }
}
