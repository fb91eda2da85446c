/*
 * Copies the amount from a stored KodpPobierzKwoteZwrotuTyp response into
 * WynikWywolaniaUslugiEpodatki, after checking that the stored class name names that type; any
 * other class throws a RuntimeException.
 */
package pl.ixranix.alimenty.empatia.service.dochody;

import java.io.StringReader;

import javax.enterprise.context.ApplicationScoped;
import javax.xml.bind.JAXB;

import pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzKwoteZwrotuTyp;
import pl.ixranix.alimenty.empatia.service.PodpowiadanieDochodowISkladek.WynikWywolaniaUslugiEpodatki;
import pl.ixranix.alimenty.empatia.model.Tresc;

@ApplicationScoped
public class KwotaZwrotu {

    void ustawZKwotyZwrotu(Tresc kwotaZwrotu, WynikWywolaniaUslugiEpodatki wynik) throws ClassNotFoundException {
        Class<?> klasa = Class.forName(kwotaZwrotu.getKlasa());
        if (klasa == KodpPobierzKwoteZwrotuTyp.class) {
            KodpPobierzKwoteZwrotuTyp odpowiedz = JAXB.unmarshal(new StringReader(kwotaZwrotu.getTresc()), KodpPobierzKwoteZwrotuTyp.class);
            // If either nested level is missing, the method returns quietly and any earlier value
            // on wynik stays; otherwise that value is overwritten.
            if (odpowiedz.getKwotaZwrotu() == null) {
                return;
            }
            if (odpowiedz.getKwotaZwrotu().getDaneOUldze() == null) {
                return;
            }
            wynik.setKwotaZwrotu(odpowiedz.getKwotaZwrotu().getDaneOUldze().getKwotaZwrotu());
        } else {
            throw new RuntimeException("Nieobsługiwana klasa: " + klasa);
        }
    }

}
