/*
 * Adds a Ryczalt entry of kind KARTA_PODATKOWA, taken from a stored
 * KodpPobierzKwotePodatkuZDecyzjiKPTyp response, to a person's DochodySkladkiOsoby, where
 * getRyczaltKartaPodatkowa later returns it. The stored class name must name that type, or a
 * RuntimeException is thrown.
 */
package pl.ixranix.alimenty.empatia.service.dochody;

import java.io.StringReader;
import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;
import javax.xml.bind.JAXB;

import pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzKwotePodatkuZDecyzjiKPTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KwotaPodatkuZDecyzjiKPTyp;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.RodzajRyczaltu;

@ApplicationScoped
public class KwotaPodatkuZDecyzjiKP {

    private static final String KARTA_PODATKOWA_STATUS_UDOSTEPNIONO = "0C";

    void ustawZKwotyPodatkuDecyzjiKP(Tresc decyzjaKP, DochodySkladkiOsoby wynik) throws ClassNotFoundException {
        Class<?> klasa = Class.forName(decyzjaKP.getKlasa());
        if (klasa == KodpPobierzKwotePodatkuZDecyzjiKPTyp.class) {
            KodpPobierzKwotePodatkuZDecyzjiKPTyp odpowiedz = JAXB.unmarshal(new StringReader(decyzjaKP.getTresc()), KodpPobierzKwotePodatkuZDecyzjiKPTyp.class);
            // The person must already be set on wynik, because its PESEL is copied into the new
            // entry.
            Osoba osoba = wynik.getOsoba();
            KwotaPodatkuZDecyzjiKPTyp kwotaPodatkuZDecyzjiKP = odpowiedz.getKwotaPodatkuZDecyzjiKP();
            // An entry is appended only when the inner response status equals
            // KARTA_PODATKOWA_STATUS_UDOSTEPNIONO and an amount is present; otherwise wynik is
            // left unchanged.
            if (Objects.equals(KARTA_PODATKOWA_STATUS_UDOSTEPNIONO, kwotaPodatkuZDecyzjiKP.getStatusOdpowiedzi()) && kwotaPodatkuZDecyzjiKP.getKwotaPodatkuZDecyzji() != null) {
                wynik.getRyczalt().add(new Ryczalt(osoba.getPesel(), RodzajRyczaltu.KARTA_PODATKOWA, kwotaPodatkuZDecyzjiKP.getKwotaPodatkuZDecyzji(), kwotaPodatkuZDecyzjiKP.getLiczbaMiesiecyDlaKwoty()));
            }
        } else {
            throw new RuntimeException("Nieobsługiwana klasa: " + klasa);
        }
    }

}
