/*
 * A student from a MNiSW report, linked to that report. okresyNieStudent is left out of equals,
 * hashCode and toString, so two persons compare by the inherited Osoba fields alone.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.mnisw;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import pl.gov.mpips.xsd.csizs.pi.mnisw.raport.v1.KodpUdostepnijRaportStudentowType;
import pl.ixranix.alimenty.empatia.uslugigrupowe.Osoba;
import pl.ixranix.alimenty.empatia.uslugigrupowe.Raport;

/**
 * Osoba (student) z raportu MNiSW wraz z okresami, w których nie była studentem.
 */
@Data
@NoArgsConstructor
@ToString(callSuper = true, exclude = "okresyNieStudent")
@EqualsAndHashCode(callSuper = true, exclude = "okresyNieStudent")
public class OsobaMNISW extends Osoba {
    private static final long serialVersionUID = 1L;

    private List<OkresNieStudent> okresyNieStudent;

    public OsobaMNISW(Raport raport, KodpUdostepnijRaportStudentowType.Osoby.Osoba osoba) {
        // Links the person to the report it came from.
        setRaport(raport);
    }
}
