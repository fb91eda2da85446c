// Stand-in written from the callers: maps PESEL to and from its XML text in the eTW JAXB classes.
package pl.ixranix.tytul_wykonawczy_elektroniczny.utils;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import pl.ixranix.common.model.PESEL;

public class PeselAdapter extends XmlAdapter<String, PESEL> {

    @Override
    public PESEL unmarshal(String value) {
        return value == null || value.trim().isEmpty() ? null : PESEL.valueOf(value.trim());
    }

    @Override
    public String marshal(PESEL value) {
        return value == null ? null : value.value();
    }
}
