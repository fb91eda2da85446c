/*
 * Stores the amount from a stored KodpPobierzKwotePodatkuNaleznegoDuchownychTyp response on
 * WynikWywolaniaUslugiEpodatki, after checking that the stored class name names that type; any
 * other class throws a RuntimeException.
 */
package pl.ixranix.alimenty.empatia.service.dochody;

import java.io.StringReader;
import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;
import javax.xml.bind.JAXB;

import pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzKwotePodatkuNaleznegoDuchownychTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KwotaPodatkuNaleznegoDuchownychTyp;
import pl.ixranix.alimenty.empatia.service.PodpowiadanieDochodowISkladek.WynikWywolaniaUslugiEpodatki;
import pl.ixranix.alimenty.empatia.model.Tresc;

@ApplicationScoped
class PodatekNaleznyDuchownym {

    private static final String STATUS_UDOSTEPNIONO = "0D";

    void ustawZKwotyPodatkuNaleznegoDuchownym(Tresc duchowny, WynikWywolaniaUslugiEpodatki wynik) throws ClassNotFoundException {
        Class<?> klasa = Class.forName(duchowny.getKlasa());
        if (klasa == KodpPobierzKwotePodatkuNaleznegoDuchownychTyp.class) {
            KodpPobierzKwotePodatkuNaleznegoDuchownychTyp odpowiedz = JAXB.unmarshal(new StringReader(duchowny.getTresc()), KodpPobierzKwotePodatkuNaleznegoDuchownychTyp.class);
            KwotaPodatkuNaleznegoDuchownychTyp kwotaPodatkuNaleznegoDuchownych = odpowiedz.getKwotaPodatkuNaleznegoDuchownych();
            // Unlike the check in KwotaPodatkuZDecyzjiKP, this one tests the order status on the
            // outer response against STATUS_UDOSTEPNIONO. A different status or a missing inner
            // element leaves the earlier value untouched, and a match overwrites it.
            if (Objects.equals(odpowiedz.getStatusZlecenia(), STATUS_UDOSTEPNIONO) && kwotaPodatkuNaleznegoDuchownych != null) {
                wynik.setKwotaPodatkuNaleznegoDuchownych(kwotaPodatkuNaleznegoDuchownych.getKwotaPodatkuNaleznego());
            }
        } else {
            throw new RuntimeException("Nieobsługiwana klasa: " + klasa);
        }
    }

}
