// Stand-in written from the callers: maps java.time.LocalDate to and from xs:date in the eTW JAXB classes.
package pl.ixranix.tytul_wykonawczy_elektroniczny.utils;

import java.time.LocalDate;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class LocalDateAdapter extends XmlAdapter<String, LocalDate> {

    @Override
    public LocalDate unmarshal(String value) {
        // xs:date may carry a zone suffix ("2024-05-01Z", "2024-05-01+02:00"); only the date part is kept.
        return value == null || value.trim().isEmpty() ? null : LocalDate.parse(value.trim().substring(0, 10));
    }

    @Override
    public String marshal(LocalDate value) {
        return value == null ? null : value.toString();
    }
}
