package zaslepki.empatia;

import java.time.LocalDate;
import java.util.Set;

import pl.gov.mpips.wsdl.csizs.pi.nfz.us.v1.SprawdzStatusCWURequestType;
import pl.gov.mpips.wsdl.csizs.pi.nfz.us.v1.SprawdzStatusCWUResponseType;

/**
 * Stand-in for the health fund's insurance check CWU (pi.nfz.us v1): whether the person of the
 * PESEL is insured today, from the persons of the store and the insured among them.
 */
public class NfzZaslepka {

    private static final Set<String> UBEZPIECZENI = Set.of("85061501237", "87032214560", "14303012343");

    public SprawdzStatusCWUResponseType sprawdzStatusCWU(SprawdzStatusCWURequestType zadanie) {
        if (zadanie.getNumerPesel() == null || !zadanie.getNumerPesel().matches("\\d{11}")) {
            throw new IllegalArgumentException("Niepoprawny numer PESEL: " + zadanie.getNumerPesel());
        }
        SprawdzStatusCWUResponseType odpowiedz = new SprawdzStatusCWUResponseType();
        odpowiedz.setNumerPesel(zadanie.getNumerPesel());
        odpowiedz.setDataStatusu(LocalDate.now().toString());
        Magazyn.osoba(zadanie.getNumerPesel()).ifPresentOrElse(o -> {
            odpowiedz.setImie(o.imie);
            odpowiedz.setNazwisko(o.nazwisko);
            odpowiedz.setStatusUbezpieczenia(o.dataZgonu == null && UBEZPIECZENI.contains(o.pesel) ? "UBEZPIECZONY" : "NIEUBEZPIECZONY");
        }, () -> odpowiedz.setStatusUbezpieczenia("BRAK_OSOBY"));
        return odpowiedz;
    }
}
