/*
 * All lookups filter the fixed rows of Magazyn in memory instead of querying the registers, so the
 * only results possible are the two CEIDG activities and two KRS entities listed there.
 */
package zaslepki.empatia;

import java.util.function.Predicate;

import pl.gov.mpips.xsd.csizs.pi.ceidg.v3.DzialalnoscGospodarczaTyp;
import pl.gov.mpips.xsd.csizs.pi.ceidg.v3.KodpUdostepnianieDanychCeidgTyp;
import pl.gov.mpips.xsd.csizs.pi.ceidg.v3.KzadUdostepnianieDanychCeidgTyp;
import pl.gov.mpips.xsd.csizs.pi.krs.v2.KodpUdostepnianieDanychZKRSTyp;
import pl.gov.mpips.xsd.csizs.pi.krs.v2.KzadUdostepnianieDanychZKRSTyp;
import pl.gov.mpips.xsd.csizs.pi.krs.v2.PodmiotKRSTyp;

/**
 * Stand-ins for the business registers: CEIDG (pi.ceidg v3, business activities of persons, found
 * by PESEL, NIP, REGON or firm name, or by the entry's identifier for its full data) and KRS
 * (pi.krs v2, entities found by KRS number, NIP, REGON, name or town), from the store.
 */
final class RejestryGospodarczeZaslepka {

    private RejestryGospodarczeZaslepka() {
    }

    public static class Ceidg {
        public KodpUdostepnianieDanychCeidgTyp udostepnijDzialGospOsobyPodmiot(KzadUdostepnianieDanychCeidgTyp zadanie) {
            String pesel;
            String nip;
            String regon;
            String nazwa;
            Predicate<String[]> warunekWpisu = d -> true;
            if (zadanie.getKryteriaWymDaneOsoby() != null) {
                var k = zadanie.getKryteriaWymDaneOsoby();
                pesel = k.getPESEL(); nip = k.getKryteriaNip(); regon = k.getKryteriaRegon(); nazwa = k.getKryteriaNazwaFirmy();
            } else if (zadanie.getKryteriaWymDaneNip() != null) {
                var k = zadanie.getKryteriaWymDaneNip();
                pesel = k.getPESEL(); nip = k.getKryteriaNip(); regon = k.getKryteriaRegon(); nazwa = k.getKryteriaNazwaFirmy();
            } else if (zadanie.getKryteriaWymDaneRegon() != null) {
                var k = zadanie.getKryteriaWymDaneRegon();
                pesel = k.getPESEL(); nip = k.getKryteriaNip(); regon = k.getKryteriaRegon(); nazwa = k.getKryteriaNazwaFirmy();
            } else if (zadanie.getKryteriaWymDaneFirmy() != null) {
                var k = zadanie.getKryteriaWymDaneFirmy();
                pesel = k.getPESEL(); nip = k.getKryteriaNip(); regon = k.getKryteriaRegon(); nazwa = k.getKryteriaNazwaFirmy();
            } else if (zadanie.getKryteriaWymPelneDane() != null) {
                String identyfikator = zadanie.getKryteriaWymPelneDane().getIdentyfikator();
                pesel = null; nip = null; regon = null; nazwa = null;
                warunekWpisu = d -> identyfikator(d).equals(identyfikator);
            } else {
                throw new IllegalArgumentException("Brak kryteriów wyszukiwania działalności");
            }
            Predicate<String[]> warunek = warunekWpisu.and(rowne(pesel, 0)).and(rowne(nip, 2)).and(rowne(regon, 3)).and(zawiera(nazwa, 1));
            KodpUdostepnianieDanychCeidgTyp odpowiedz = new KodpUdostepnianieDanychCeidgTyp();
            Magazyn.DZIALALNOSCI.stream().filter(warunek).forEach(d -> {
                DzialalnoscGospodarczaTyp dzialalnosc = new DzialalnoscGospodarczaTyp();
                dzialalnosc.setPesel(d[0]);
                dzialalnosc.setNazwaFirmy(d[1]);
                dzialalnosc.setNip(d[2]);
                dzialalnosc.setRegon(d[3]);
                dzialalnosc.setAdres(d[4]);
                dzialalnosc.setStatus(d[5]);
                dzialalnosc.setDataRozpoczecia(d[6]);
                dzialalnosc.setIdentyfikator(identyfikator(d));
                Magazyn.osoba(d[0]).ifPresent(o -> dzialalnosc.setWlasciciel(o.nazwisko + " " + o.imie));
                odpowiedz.getDzialalnosc().add(dzialalnosc);
            });
            return odpowiedz;
        }
    }

    /** The entry's identifier in the register (asked for by the full-data query): derived from its NIP. */
    static String identyfikator(String[] dzialalnosc) {
        return java.util.UUID.nameUUIDFromBytes(("CEIDG:" + dzialalnosc[2]).getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString();
    }

    public static class Krs {
        public KodpUdostepnianieDanychZKRSTyp udostepnijDanePodmiotu(KzadUdostepnianieDanychZKRSTyp zadanie) {
            var kryteria = zadanie.getZadanie() == null ? null : zadanie.getZadanie().getKryteria();
            if (kryteria == null) {
                throw new IllegalArgumentException("Brak kryteriów wyszukiwania podmiotu");
            }
            Predicate<String[]> warunek = rowne(kryteria.getNumerKRS(), 0);
            if (kryteria.getKryteria() != null) {
                var k = kryteria.getKryteria();
                warunek = warunek.and(rowne(k.getNip(), 3)).and(rowne(k.getRegon(), 4)).and(zawiera(k.getNazwa(), 1)).and(zawiera(k.getMiejscowosc(), 5));
            }
            KodpUdostepnianieDanychZKRSTyp odpowiedz = new KodpUdostepnianieDanychZKRSTyp();
            Magazyn.PODMIOTY_KRS.stream().filter(warunek).forEach(p -> {
                PodmiotKRSTyp podmiot = new PodmiotKRSTyp();
                podmiot.setNumerKRS(p[0]);
                podmiot.setNazwa(p[1]);
                podmiot.setFormaPrawna(p[2]);
                podmiot.setNip(p[3]);
                podmiot.setRegon(p[4]);
                podmiot.setAdres(p[5]);
                podmiot.setDataRejestracji(p[6]);
                odpowiedz.getPodmiot().add(podmiot);
            });
            return odpowiedz;
        }
    }

    private static Predicate<String[]> rowne(String wartosc, int pole) {
        return r -> wartosc == null || wartosc.isBlank() || wartosc.trim().equalsIgnoreCase(r[pole]);
    }

    private static Predicate<String[]> zawiera(String wartosc, int pole) {
        return r -> wartosc == null || wartosc.isBlank() || r[pole].toUpperCase().contains(wartosc.trim().toUpperCase());
    }
}
