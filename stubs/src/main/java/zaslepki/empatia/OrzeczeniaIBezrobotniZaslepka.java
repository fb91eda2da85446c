/*
 * Answers two lookups from Magazyn. Ac.udostepnijDaneOsoby needs a district code in the context
 * and filters persons by the first criterion set present: PESEL, then birth data, then identity
 * document. Each match is BEZROBOTNY, with details from the first Magazyn.BEZROBOTNI row holding
 * its PESEL, or else NIEZAREJESTROWANY. Eksmoon picks persons by PESEL criteria, otherwise by
 * personal data, and throws when neither is given. It returns their Magazyn.ORZECZENIA rows,
 * filtered by ruling number (ignoring case) and by degree. Verification sets czyZgodne true when
 * any ruling is found.
 */
package zaslepki.empatia;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import pl.gov.mpips.xsd.csizs.pi.ac.v3.DaneBezrobotnegoTyp;
import pl.gov.mpips.xsd.csizs.pi.ac.v3.KodpUdostepnianieDanychACTyp;
import pl.gov.mpips.xsd.csizs.pi.ac.v3.KzadUdostepnianieDanychACTyp;
import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KodpUdostepnienieDanychOrzeczeniaPSTyp;
import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KodpWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp;
import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KzadUdostepnienieDanychOrzeczeniaPSTyp;
import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp;
import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.OrzeczenieTyp;

/**
 * Stand-ins for the labour offices' register of the unemployed (pi.ac v3: the unemployed status
 * of a person found by PESEL, birth data or identity document) and the disability rulings register EKSMOoN
 * (pi.eksmoon v2: the rulings of a person, and whether a person has one), from the store.
 */
final class OrzeczeniaIBezrobotniZaslepka {

    private OrzeczeniaIBezrobotniZaslepka() {
    }

    public static class Ac {
        public KodpUdostepnianieDanychACTyp udostepnijDaneOsoby(KzadUdostepnianieDanychACTyp zadanie) {
            if (zadanie.getKontekst() == null || zadanie.getKontekst().getKodPowiatuWgGUS() == null) {
                throw new IllegalArgumentException("Brak kodu powiatu w kontekście zapytania");
            }
            Predicate<Magazyn.Osoba> warunek;
            if (zadanie.getKWymPes() != null) {
                warunek = ZapytPeselZaslepka.tekst(zadanie.getKWymPes().getPesel(), o -> o.pesel);
            } else if (zadanie.getKWymDaneUrodz() != null) {
                var k = zadanie.getKWymDaneUrodz();
                warunek = ZapytPeselZaslepka.tekst(k.getNazwisko(), o -> o.nazwisko).and(ZapytPeselZaslepka.tekst(k.getImie(), o -> o.imie))
                        .and(o -> k.getDataUrodzenia() == null || k.getDataUrodzenia().equals(o.dataUrodzenia));
            } else if (zadanie.getKWymDok() != null) {
                var k = zadanie.getKWymDok();
                warunek = ZapytPeselZaslepka.tekst(k.getNrDokTozsam(), o -> o.seriaNrDokumentu)
                        .and(ZapytPeselZaslepka.tekst(k.getNazwisko(), o -> o.nazwisko)).and(ZapytPeselZaslepka.tekst(k.getImie(), o -> o.imie));
            } else {
                throw new IllegalArgumentException("Brak kryteriów wyszukiwania osoby");
            }
            KodpUdostepnianieDanychACTyp odpowiedz = new KodpUdostepnianieDanychACTyp();
            Magazyn.OSOBY.stream().filter(warunek).forEach(o -> {
                DaneBezrobotnegoTyp dane = new DaneBezrobotnegoTyp();
                dane.setPesel(o.pesel);
                dane.setImie(o.imie);
                dane.setNazwisko(o.nazwisko);
                String[] rejestr = Magazyn.BEZROBOTNI.stream().filter(b -> b[0].equals(o.pesel)).findFirst().orElse(null);
                dane.setStatus(rejestr == null ? "NIEZAREJESTROWANY" : "BEZROBOTNY");
                if (rejestr != null) {
                    dane.setDataRejestracji(rejestr[1]);
                    dane.setPobieranyZasilek(rejestr[2]);
                    dane.setUbezpieczenieZdrowotne(rejestr[3]);
                    dane.setUrzadPracy(rejestr[4]);
                }
                odpowiedz.getOsoba().add(dane);
            });
            return odpowiedz;
        }
    }

    public static class Eksmoon {
        public KodpUdostepnienieDanychOrzeczeniaPSTyp udostepnijDaneOrzeczeniaPS(KzadUdostepnienieDanychOrzeczeniaPSTyp zadanie) {
            var osoba = zadanie.getKryteriaOsoba();
            Predicate<Magazyn.Osoba> kto = osoba == null ? null
                    : osoba.getKryteriaWymPesel() != null ? pesel(osoba.getKryteriaWymPesel()) : dane(osoba.getKryteriaWymDaneOsoby());
            var kryteria = zadanie.getKryteriaNiepelnosprawnosc();
            Predicate<String[]> ktore = o -> kryteria == null
                    || (kryteria.getNrOrzeczenia() == null || kryteria.getNrOrzeczenia().equalsIgnoreCase(o[1]))
                    && (kryteria.getStopienNiepelnosprawnosci() == null || kryteria.getStopienNiepelnosprawnosci().value().equals(o[3]));
            KodpUdostepnienieDanychOrzeczeniaPSTyp odpowiedz = new KodpUdostepnienieDanychOrzeczeniaPSTyp();
            odpowiedz.getOrzeczenie().addAll(orzeczenia(kto, ktore));
            return odpowiedz;
        }

        public KodpWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp weryfikujOrzeczeniePS(KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp zadanie) {
            var osoba = zadanie.getKryteriaOsoba();
            Predicate<Magazyn.Osoba> kto = osoba == null ? null
                    : osoba.getKryteriaWymPesel() != null ? pesel(osoba.getKryteriaWymPesel()) : dane(osoba.getKryteriaWymDaneOsoby());
            KodpWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp odpowiedz = new KodpWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp();
            odpowiedz.getOrzeczenie().addAll(orzeczenia(kto, o -> true));
            odpowiedz.setCzyZgodne(!odpowiedz.getOrzeczenie().isEmpty());
            return odpowiedz;
        }

        private static Predicate<Magazyn.Osoba> pesel(pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KryteriaWymPeselTyp k) {
            return ZapytPeselZaslepka.tekst(k.getPesel(), o -> o.pesel).and(ZapytPeselZaslepka.tekst(k.getNazwisko(), o -> o.nazwisko));
        }

        private static Predicate<Magazyn.Osoba> dane(pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KryteriaWymDaneOsobyTyp k) {
            if (k == null) {
                return null;
            }
            return ZapytPeselZaslepka.tekst(k.getNazwisko(), o -> o.nazwisko).and(ZapytPeselZaslepka.tekst(k.getImie1(), o -> o.imie))
                    .and(o -> k.getDataUrodzenia() == null || k.getDataUrodzenia().equals(o.dataUrodzenia));
        }

        private static List<OrzeczenieTyp> orzeczenia(Predicate<Magazyn.Osoba> kto, Predicate<String[]> ktore) {
            if (kto == null) {
                throw new IllegalArgumentException("Brak kryteriów wyszukiwania osoby");
            }
            List<String> pesele = Magazyn.OSOBY.stream().filter(kto).map(o -> o.pesel).collect(Collectors.toList());
            return Magazyn.ORZECZENIA.stream().filter(o -> pesele.contains(o[0])).filter(ktore).map(o -> {
                OrzeczenieTyp orzeczenie = new OrzeczenieTyp();
                orzeczenie.setPesel(o[0]);
                orzeczenie.setNrOrzeczenia(o[1]);
                orzeczenie.setRodzajOrzeczenia(o[2]);
                orzeczenie.setStopienNiepelnosprawnosci(o[3]);
                orzeczenie.setDataWniosku(o[4]);
                orzeczenie.setDataWydania(o[5]);
                orzeczenie.setDataPowstNiepelnosprawnosci(o[6]);
                orzeczenie.setOkresWaznosci(o[7]);
                orzeczenie.setWskazania(o[8]);
                return orzeczenie;
            }).collect(Collectors.toList());
        }
    }
}
