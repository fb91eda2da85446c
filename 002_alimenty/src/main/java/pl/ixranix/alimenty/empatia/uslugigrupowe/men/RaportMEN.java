/*
 * A report received from the MEN service, filled from the service response and tagged with its own
 * service kind and log object type. It holds the persons loaded with it.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.men;

import java.time.LocalDate;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import pl.gov.mpips.xsd.csizs.pi.men.raport.v1.KodpUdostepnijRaportUczniowType;
import pl.ixranix.alimenty.empatia.uslugigrupowe.Raport;
import pl.ixranix.alimenty.empatia.uslugigrupowe.RodzajUslugi;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class RaportMEN extends Raport {

    /**
     * Left out of equality and `toString`, so comparing or printing a report does not walk through
     * its persons.
     */
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private List<OsobaMEN> osoby;

    /**
     * Sets the fields from the response and the receiving employee. It also stores the whole
     * response marshalled to XML as the content, so the raw data is kept alongside the parsed
     * fields.
     */
    public RaportMEN(Pracownik pracownik, KodpUdostepnijRaportUczniowType odpowiedz) {
        setPracownik(pracownik);
        // These dates use `from`, not `fromNullable` as in `OkresNauki`.
        setDataUdostepnienia(JavaLocalDate.from(odpowiedz.getDataUdostepnienia()));
        setLiczbaDecyzji(odpowiedz.getLiczbaDecyzji());
        setNumerRaportu(odpowiedz.getNumerRaportu());

        KodpUdostepnijRaportUczniowType.OkresZapytania okresZapytania = odpowiedz.getOkresZapytania();
        setOkresOd(JavaLocalDate.from(okresZapytania.getDataOd()));
        setOkresDo(JavaLocalDate.from(okresZapytania.getDataDo()));

        // A report is marked as received on the day it is built, using the system clock.
        setStatus(StatusRaportu.ODEBRANY);
        setDataOdbioru(LocalDate.now());
        setTresc(EmpatiaJAXBUtils.marshall(odpowiedz));
    }

    @Override
    public RodzajUslugi getRodzajUslugi() {
        return RodzajUslugi.MEN_SIO;
    }

    @Override
    public TypObiektu getTypObiektuDoDziennika() {
        return TypObiektu.RAPORT_GRUPOWY_MEN;
    }
}
