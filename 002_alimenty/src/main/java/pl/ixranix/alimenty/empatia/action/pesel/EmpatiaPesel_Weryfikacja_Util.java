/*
 * Turns fields of an Osoba or an Adres into comparison criteria objects of the PESEL registry
 * schema, each set to the comparison operation. Every builder first checks its source value and
 * returns null when there is nothing to send; getAdres returns null only for a null address.
 * Surname, PESEL and address criteria also set the search scope to include history. The class
 * keeps no state, so one application-scoped instance can serve all callers.
 */
package pl.ixranix.alimenty.empatia.action.pesel;

import javax.enterprise.context.ApplicationScoped;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.LocalDate;

import pl.gov.mpips.xsd.csizs.pi.pesel.v2.DataOperacjaTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.ImieOperacjaTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KodPocztowyOperacjaTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriaDaneAdresoweZPorowTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriaDaneUrodzeniaZPorowTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.MiejscowoscOperacjaTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.NazwiskoOperacjaTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.NrBudynkuOperacjaTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.NrDokumentuOperacjaTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.NrLokaluOperacjaTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.PeselOperacjaTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.RodzajOperacjiEnumTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.UlicaOperacjaTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.ZakresWyszukiwaniaEnumTyp;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;

@ApplicationScoped
public class EmpatiaPesel_Weryfikacja_Util {

    /**
     * Example: a person with only the father's first name set gives a criterion holding just
     * imieOjca, and a person with none of the four fields gives null; a null Osoba throws
     * NullPointerException at the first getter.
     */
    public KryteriaDaneUrodzeniaZPorowTyp utworzDaneUrodzenia(Osoba osoba) {
        // Set by any of the four checks below. The object is always built, so this flag alone
        // decides between returning it and returning null.
        boolean czyDaneUrodzenia = false;
        final KryteriaDaneUrodzeniaZPorowTyp daneUrodzenia = new KryteriaDaneUrodzeniaZPorowTyp();
        // StringUtils.isNotEmpty treats null and "" as absent but keeps whitespace, so a value of
        // " " is still sent for comparison.
        if (StringUtils.isNotEmpty(osoba.getImieMatki())) {
            ImieOperacjaTyp imieMatki = new ImieOperacjaTyp();
            imieMatki.setImie(osoba.getImieMatki());
            imieMatki.setOperacja(RodzajOperacjiEnumTyp.POROWNYWANIE);
            daneUrodzenia.setImieMatki(imieMatki);
            czyDaneUrodzenia = true;
        }
        if (StringUtils.isNotEmpty(osoba.getNazwiskoRodoweMatki())) {
            NazwiskoOperacjaTyp nazwiskoRodoweMatki = new NazwiskoOperacjaTyp();
            nazwiskoRodoweMatki.setNazwisko(osoba.getNazwiskoRodoweMatki());
            nazwiskoRodoweMatki.setOperacja(RodzajOperacjiEnumTyp.POROWNYWANIE);
            // Only the mother's maiden name gets a search scope here; the other three birth fields
            // carry just the operation.
            nazwiskoRodoweMatki.setZakresWyszukiwania(ZakresWyszukiwaniaEnumTyp.Z_HISTORIA);
            daneUrodzenia.setNazwiskoRodoweMatki(nazwiskoRodoweMatki);
            czyDaneUrodzenia = true;
        }
        if (StringUtils.isNotEmpty(osoba.getImieOjca())) {
            ImieOperacjaTyp imieOjca = new ImieOperacjaTyp();
            imieOjca.setImie(osoba.getImieOjca());
            imieOjca.setOperacja(RodzajOperacjiEnumTyp.POROWNYWANIE);
            daneUrodzenia.setImieOjca(imieOjca);
            czyDaneUrodzenia = true;
        }
        if (StringUtils.isNotEmpty(osoba.getMiejsceUrodzenia())) {
            MiejscowoscOperacjaTyp miejsceUrodzenia = new MiejscowoscOperacjaTyp();
            miejsceUrodzenia.setMiejscowosc(osoba.getMiejsceUrodzenia());
            miejsceUrodzenia.setOperacja(RodzajOperacjiEnumTyp.POROWNYWANIE);
            daneUrodzenia.setMiejsceUrodzenia(miejsceUrodzenia);
            czyDaneUrodzenia = true;
        }
        // nie przesylamy pustych danych urodzenia, jesli dana osoba ich nie ma
        if(czyDaneUrodzenia) {
            return daneUrodzenia;
        } else {
            return null;
        }
    }

    /**
     * Copies getDokumentNr unchanged. A null or empty number gives null, and a null Osoba throws
     * NullPointerException at the getter.
     */
    public NrDokumentuOperacjaTyp getNrDokumentuOperacjaTyp(Osoba osoba) {
        if (StringUtils.isNotEmpty(osoba.getDokumentNr())) {
            NrDokumentuOperacjaTyp nrDokumentu = new NrDokumentuOperacjaTyp();
            nrDokumentu.setOperacja(RodzajOperacjiEnumTyp.POROWNYWANIE);
            nrDokumentu.setSeriaNrDokumnetu(osoba.getDokumentNr());
            return nrDokumentu;
        } else {
            return null;
        }
    }

    /**
     * Takes a bare string rather than an Osoba, so any first-name field can use it. Unlike
     * getNazwiskoOperacjaTyp, it sets no search scope.
     */
    public ImieOperacjaTyp getImieOperacjaTyp(final String imie) {
        if (StringUtils.isNotEmpty(imie)) {
            ImieOperacjaTyp imieOperacjaTyp = new ImieOperacjaTyp();
            imieOperacjaTyp.setImie(imie);
            imieOperacjaTyp.setOperacja(RodzajOperacjiEnumTyp.POROWNYWANIE);
            return imieOperacjaTyp;
        } else {
            return null;
        }
    }

    public NazwiskoOperacjaTyp getNazwiskoOperacjaTyp(final String nazwisko) {
        if (StringUtils.isNotEmpty(nazwisko)) {
            NazwiskoOperacjaTyp nazwiskoOperacjaTyp = new NazwiskoOperacjaTyp();
            nazwiskoOperacjaTyp.setNazwisko(nazwisko);
            nazwiskoOperacjaTyp.setOperacja(RodzajOperacjiEnumTyp.POROWNYWANIE);
            nazwiskoOperacjaTyp.setZakresWyszukiwania(ZakresWyszukiwaniaEnumTyp.Z_HISTORIA);
            return nazwiskoOperacjaTyp;
        } else {
            return null;
        }
    }

    /**
     * Gives a PESEL criterion that searches with history for a non-empty PESEL, and null
     * otherwise. The value is passed as is, with no length or checksum check here.
     */
    public PeselOperacjaTyp getPeselOperacjaTyp(Osoba osoba) {
        if (StringUtils.isNotEmpty(osoba.getPesel())) {
            PeselOperacjaTyp pesel = new PeselOperacjaTyp();
            pesel.setPesel(osoba.getPesel());
            pesel.setOperacja(RodzajOperacjiEnumTyp.POROWNYWANIE);
            pesel.setZakresWyszukiwania(ZakresWyszukiwaniaEnumTyp.Z_HISTORIA);
            return pesel;
        } else {
            return null;
        }
    }

    public KryteriaDaneAdresoweZPorowTyp getAdres(Adres adres) {
        // A null address gives null, but a non-null one always gives a criterion. If every field
        // below is empty, that criterion carries only the search scope.
        if (adres != null) {
            KryteriaDaneAdresoweZPorowTyp kryteriaDaneAdresoweTyp = new KryteriaDaneAdresoweZPorowTyp();
            // The scope applies to the address as a whole, not to its individual fields.
            kryteriaDaneAdresoweTyp.setZakresWyszukiwania(ZakresWyszukiwaniaEnumTyp.Z_HISTORIA);
            // Each of the five fields is added on its own, so an address with only a postal code
            // gives a criterion with just that one comparison.
            if (StringUtils.isNotEmpty(adres.getMiejscowosc())) {
                MiejscowoscOperacjaTyp miejscowoscOperacja = new MiejscowoscOperacjaTyp();
                miejscowoscOperacja.setMiejscowosc(adres.getMiejscowosc());
                miejscowoscOperacja.setOperacja(RodzajOperacjiEnumTyp.POROWNYWANIE);
                kryteriaDaneAdresoweTyp.setMiejscowosc(miejscowoscOperacja);
            }
            if (StringUtils.isNotEmpty(adres.getUlica())) {
                UlicaOperacjaTyp ulica = new UlicaOperacjaTyp();
                ulica.setOperacja(RodzajOperacjiEnumTyp.POROWNYWANIE);
                ulica.setUlica(adres.getUlica());
                kryteriaDaneAdresoweTyp.setUlica(ulica);
            }
            if (StringUtils.isNotEmpty(adres.getKodPocztowy())) {
                KodPocztowyOperacjaTyp kodPocztowy = new KodPocztowyOperacjaTyp();
                kodPocztowy.setKod(adres.getKodPocztowy());
                kodPocztowy.setOperacja(RodzajOperacjiEnumTyp.POROWNYWANIE);
                kryteriaDaneAdresoweTyp.setKodPocztowy(kodPocztowy);
            }
            if (StringUtils.isNotEmpty(adres.getNrDomu())) {
                NrBudynkuOperacjaTyp nrDomu = new NrBudynkuOperacjaTyp();
                nrDomu.setNrBudynku(adres.getNrDomu());
                nrDomu.setOperacja(RodzajOperacjiEnumTyp.POROWNYWANIE);
                kryteriaDaneAdresoweTyp.setNrDomu(nrDomu);
            }
            if (StringUtils.isNotEmpty(adres.getNrLokalu())) {
                NrLokaluOperacjaTyp nrLokalu = new NrLokaluOperacjaTyp();
                nrLokalu.setNrLokalu(adres.getNrLokalu());
                nrLokalu.setOperacja(RodzajOperacjiEnumTyp.POROWNYWANIE);
                kryteriaDaneAdresoweTyp.setNrLokalu(nrLokalu);
            }
            return kryteriaDaneAdresoweTyp;
        } else {
            return null;
        }
    }

    /**
     * LocalDate.fromDateFields takes the year, month and day of the java.util.Date in the JVM
     * default time zone and drops the time of day.
     */
    public DataOperacjaTyp getDataOperacjaTyp(Osoba osoba) {
        if (osoba.getDataUrodzenia() != null) {
            DataOperacjaTyp dataUrodzenia = new DataOperacjaTyp();
            dataUrodzenia.setData(LocalDate.fromDateFields(osoba.getDataUrodzenia()));
            dataUrodzenia.setOperacja(RodzajOperacjiEnumTyp.POROWNYWANIE);
            return dataUrodzenia;
        } else {
            return null;
        }
    }
}
