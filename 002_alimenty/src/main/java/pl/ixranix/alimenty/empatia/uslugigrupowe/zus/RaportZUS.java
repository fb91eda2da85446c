/*
 * Group report entity for a ZUS reply, filled from the service response in its constructor; it
 * reports Z1_CBB as its service kind and RAPORT_GRUPOWY_ZUS as its journal object type.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.zus;

import java.time.LocalDate;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.KodpUdostepnijRaportZUSType;
import pl.ixranix.alimenty.empatia.uslugigrupowe.Raport;
import pl.ixranix.alimenty.empatia.uslugigrupowe.RodzajUslugi;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

@Data
@ToString(callSuper = true, exclude = "osoby")
@EqualsAndHashCode(callSuper = true, exclude = "osoby")
@NoArgsConstructor
public class RaportZUS extends Raport {

    private String miesiacRaportu;
    /**
     * Excluded from toString, equals and hashCode, so those methods never walk the person list.
     */
    private List<OsobaZUS> osoby;

    public RaportZUS(Pracownik pracownik, KodpUdostepnijRaportZUSType odpowiedz) {
        setPracownik(pracownik);
        // The receipt date is today's date, while the release date and period are converted from
        // the response; okresZapytania must be present or a NullPointerException follows. The
        // whole response is marshalled to XML into tresc, and the status starts as ODEBRANY.
        setDataOdbioru(LocalDate.now());
        setDataUdostepnienia(JavaLocalDate.from(odpowiedz.getDataUdostepnienia()));
        setLiczbaDecyzji(odpowiedz.getLiczbaDecyzji());
        setNumerRaportu(odpowiedz.getNumerRaportu());
        this.miesiacRaportu = odpowiedz.getMiesiacRaportu();
        KodpUdostepnijRaportZUSType.OkresZapytania okresZapytania = odpowiedz.getOkresZapytania();
        setOkresOd(JavaLocalDate.from(okresZapytania.getDataOd()));
        setOkresDo(JavaLocalDate.from(okresZapytania.getDataDo()));
        setStatus(StatusRaportu.ODEBRANY);
        setTresc(EmpatiaJAXBUtils.marshall(odpowiedz));
    }

    @Override
    public RodzajUslugi getRodzajUslugi() {
        return RodzajUslugi.Z1_CBB;
    }

    @Override
    public TypObiektu getTypObiektuDoDziennika() {
        return TypObiektu.RAPORT_GRUPOWY_ZUS;
    }
}
