// Stand-in written from the callers: maps REGON to and from its XML text in the eTW JAXB classes.
package pl.ixranix.tytul_wykonawczy_elektroniczny.utils;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import pl.ixranix.common.model.REGON;

public class RegonAdapter extends XmlAdapter<String, REGON> {

    @Override
    public REGON unmarshal(String value) {
        return value == null || value.trim().isEmpty() ? null : REGON.valueOf(value.trim());
    }

    @Override
    public String marshal(REGON value) {
        return value == null ? null : value.value();
    }
}
