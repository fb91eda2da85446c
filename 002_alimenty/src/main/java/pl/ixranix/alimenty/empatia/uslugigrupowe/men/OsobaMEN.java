/*
 * A pupil from a MEN report, linked to that report. okresyNauki is left out of equals, hashCode
 * and toString, so pupils compare by the inherited Osoba fields alone.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.men;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import pl.gov.mpips.xsd.csizs.pi.men.raport.v1.KodpUdostepnijRaportUczniowType;
import pl.ixranix.alimenty.empatia.uslugigrupowe.Osoba;
import pl.ixranix.alimenty.empatia.uslugigrupowe.Raport;

/**
 * Osoba (uczeń) z raportu MEN wraz z okresami nauki.
 */
@Data
@NoArgsConstructor
@ToString(callSuper = true, exclude = "okresyNauki")
@EqualsAndHashCode(callSuper = true, exclude = "okresyNauki")
public class OsobaMEN extends Osoba {
    private static final long serialVersionUID = 1L;

    private List<OkresNauki> okresyNauki;

    public OsobaMEN(Raport raport, KodpUdostepnijRaportUczniowType.Osoby.Osoba osoba) {
        // Links the person to the report it came from.
        setRaport(raport);
    }
}
