package zaslepki.empatia;

import pl.gov.mrips.wsdl.csizs.pi.zgon.xsd.KodpUdostepnijDaneOZgonachType;
import pl.gov.mrips.wsdl.csizs.pi.zgon.xsd.KzadUdostepnijDaneOZgonachType;

/**
 * Stand-in for the death data service (pi.zgon v1): for each PESEL asked for, the person of the
 * store that has died, with the date of death.
 */
public class ZgonZaslepka {

    public KodpUdostepnijDaneOZgonachType udostepnijDaneOZgonach(KzadUdostepnijDaneOZgonachType zadanie) {
        KodpUdostepnijDaneOZgonachType odpowiedz = new KodpUdostepnijDaneOZgonachType();
        for (String pesel : zadanie.getPesel()) {
            Magazyn.osoba(pesel).filter(o -> o.dataZgonu != null).ifPresent(o -> {
                KodpUdostepnijDaneOZgonachType.Osoba zmarly = new KodpUdostepnijDaneOZgonachType.Osoba();
                zmarly.setPesel(o.pesel);
                zmarly.setDataZgonu(o.dataZgonu);
                odpowiedz.getOsoba().add(zmarly);
            });
        }
        return odpowiedz;
    }
}
