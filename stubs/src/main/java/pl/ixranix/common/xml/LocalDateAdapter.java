// Stand-in for the maker's library pl.ixranix.common (xml.LocalDateAdapter), written from the callers.
package pl.ixranix.common.xml;

import java.time.LocalDate;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Maps an xsd:date text (yyyy-MM-dd) to LocalDate and back. A time or zone part after the date is
 * ignored on reading; empty text reads as null.
 */
public class LocalDateAdapter extends XmlAdapter<String, LocalDate> {

    @Override
    public LocalDate unmarshal(String tekst) {
        if (tekst == null || tekst.trim().isEmpty()) {
            return null;
        }
        String data = tekst.trim();
        return LocalDate.parse(data.length() > 10 ? data.substring(0, 10) : data);
    }

    @Override
    public String marshal(LocalDate data) {
        return data == null ? null : data.toString();
    }
}
