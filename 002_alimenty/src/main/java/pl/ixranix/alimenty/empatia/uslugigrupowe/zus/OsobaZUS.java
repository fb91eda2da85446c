/*
 * Builds a person of a ZUS group report from the report's XML type. The report link is always set;
 * name, surname, birth date and one identifier are copied only when personal data is present.
 * ubezpieczenia is left out of equals, hashCode and toString, so persons compare by the inherited
 * fields alone.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.zus;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.DaneOsoboweZUSType;
import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.KodpUdostepnijRaportZUSType;
import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.TypIIdentyfikator;
import pl.ixranix.alimenty.empatia.uslugigrupowe.Osoba;
import pl.ixranix.alimenty.empatia.uslugigrupowe.Raport;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

/**
 * Osoba z raportu ZUS wraz z jej ubezpieczeniami.
 */
@Data
@NoArgsConstructor
@ToString(callSuper = true, exclude = "ubezpieczenia")
@EqualsAndHashCode(callSuper = true, exclude = "ubezpieczenia")
public class OsobaZUS extends Osoba {
    private static final long serialVersionUID = 1L;

    private List<Ubezpieczenie> ubezpieczenia;

    /**
     * Identyfikator typu "P" to PESEL, typu "D" to seria i numer dokumentu.
     */
    public OsobaZUS(Raport raport, KodpUdostepnijRaportZUSType.Osoby.Osoba osoba) {
        setRaport(raport);
        DaneOsoboweZUSType dane = osoba.getDaneOsoby();
        // Without personal data only the report is set, and every other field keeps its default.
        if (dane != null) {
            setImie(dane.getImie());
            setNazwisko(dane.getNazwisko());
            setDataUrodzenia(JavaLocalDate.fromNullable(dane.getDataUrodzenia()));
            TypIIdentyfikator identyfikator = dane.getIdentyfikator();
            if (identyfikator != null) {
                // Putting the constant first avoids a NullPointerException when the type is null.
                // Any type other than P or D leaves both the PESEL and the document number empty.
                if ("P".equals(identyfikator.getTypIdentyfikatora())) {
                    setPesel(identyfikator.getIdentyfikator());
                } else if ("D".equals(identyfikator.getTypIdentyfikatora())) {
                    setSeriaNumerDokumentu(identyfikator.getIdentyfikator());
                }
            }
        }
    }
}
