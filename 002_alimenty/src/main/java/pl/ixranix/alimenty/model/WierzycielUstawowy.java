/*
 * Getter-only record read from the XML element WIERZYCIEL; both dates pass through
 * LocalDateAdapter.
 */
package pl.ixranix.alimenty.model;

import java.time.LocalDate;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import lombok.Getter;

import pl.ixranix.common.xml.LocalDateAdapter;

@XmlType(name = "WIERZYCIEL")
@Getter
public class WierzycielUstawowy {

    @XmlElement(name = "LPRN")
    private String lp;

    @XmlElement(name = "NAZWA_WIERZ")
    private String nazwa;

    @XmlElement(name = "KOD_WIERZ")
    private String kod;

    @XmlElement(name = "OD_DNIA")
    @XmlJavaTypeAdapter(LocalDateAdapter.class)
    private LocalDate odDnia;

    @XmlElement(name = "DO_DNIA")
    @XmlJavaTypeAdapter(LocalDateAdapter.class)
    private LocalDate doDnia;

    /**
     * True when doDnia is null; otherwise only when doDnia is strictly after the system's current
     * date, so a doDnia equal to today already returns false.
     */
    public boolean czyAktualny() {
        return doDnia == null || doDnia.isAfter(LocalDate.now());
    }

}
