/*
 * Holds a student report received through the ministry's group service. The constructor builds it
 * from a KodpUdostepnijRaportStudentowType response, and the two overrides tell shared Raport code
 * which service and journal object type it belongs to. The person list is left out of equals and
 * toString.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.mnisw;

import java.time.LocalDate;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import pl.gov.mpips.xsd.csizs.pi.mnisw.raport.v1.KodpUdostepnijRaportStudentowType;
import pl.ixranix.alimenty.empatia.uslugigrupowe.Raport;
import pl.ixranix.alimenty.empatia.uslugigrupowe.RodzajUslugi;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

/**
 * Raport studentów udostępniony przez MNISW.
 *
 */
@Getter
@Setter
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class RaportMNISW extends Raport {
    
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private List<OsobaMNISW> osoby;

    /**
     * Copies the response's header and converts its dates with JavaLocalDate. It marks the report
     * as received with today's date and keeps the whole response, marshalled back to XML, as its
     * content. The query period is read without a null check.
     */
    public RaportMNISW(Pracownik pracownik, KodpUdostepnijRaportStudentowType odpowiedz) {
        super();
        setPracownik(pracownik);
        setDataUdostepnienia(JavaLocalDate.from(odpowiedz.getDataUdostepnienia()));
        setLiczbaDecyzji(odpowiedz.getLiczbaDecyzji());
        setNumerRaportu(odpowiedz.getNumerRaportu());
        KodpUdostepnijRaportStudentowType.OkresZapytania okresZapytania = odpowiedz.getOkresZapytania();
        setOkresOd(JavaLocalDate.from(okresZapytania.getDataOd()));
        setOkresDo(JavaLocalDate.from(okresZapytania.getDataDo()));
        setStatus(StatusRaportu.ODEBRANY);
        setDataOdbioru(LocalDate.now());
        setTresc(EmpatiaJAXBUtils.marshall(odpowiedz)); 
    }

    @Override
    public RodzajUslugi getRodzajUslugi() {
        return RodzajUslugi.MNISW_POLON;
    }

    @Override
    public TypObiektu getTypObiektuDoDziennika() {
        return TypObiektu.RAPORT_GRUPOWY_MNISW;
    }

}
