/*
 * Holds one period in which a person was not a student, copied from the service reply and linked
 * to its owner. Lombok generates accessors, equals and hashCode, and the constructor leaves the id
 * unset.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.mnisw;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.joda.time.LocalDate;

import pl.gov.mpips.xsd.csizs.pi.mnisw.raport.v1.OkresNieStudentType;

@Data
@NoArgsConstructor
public class OkresNieStudent {

    private Integer id;

    private LocalDate dataOd;

    private LocalDate dataDo;

    private OsobaMNISW osoba;

    public OkresNieStudent(OsobaMNISW osoba, OkresNieStudentType okresNieStudentType) {
        this.osoba = osoba;
        this.dataOd = okresNieStudentType.getDataOd();
        this.dataDo = okresNieStudentType.getDataDo();
    }
}
