package pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie;

import java.time.LocalDate;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Zamienia daty sprawozdań usług grupowych na xs:date (np. 2017-12-20) i z powrotem.
 */
public class LocalDateAdapter extends XmlAdapter<String, LocalDate> {

    @Override
    public LocalDate unmarshal(String value) {
        return value == null ? null : LocalDate.parse(value.trim());
    }

    @Override
    public String marshal(LocalDate value) {
        return value == null ? null : value.toString();
    }
}
