package zaslepki.empatia;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.LocalDate;

import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.DaneOsoboweZUSType;
import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.KodpPotwierdzRaportZUSType;
import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.KodpUdostepnijRaportZUSType;
import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.KzadPotwierdzRaportZUSType;
import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.KzadUdostepnijRaportZUSType;
import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.ObjectFactory;
import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.Platnik;
import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.TypIIdentyfikator;
import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.UbezpieczenieUbezpieczonegoType;

/**
 * Stand-in for the social insurance institution's group report service (pi.zus.raport v1): the
 * monthly report of the insurance titles of the persons of the store, shared until its receipt is
 * confirmed; after that there is no new report.
 */
public class ZusRaportZaslepka {

    /** Insurance titles (PESEL, title code, title name, from, payer's NIP, payer's short name). */
    private static final List<String[]> UBEZPIECZENIA = List.of(
            new String[] {"85061501237", "0110", "PRACOWNIK", "2016-05-01", "6129998877", "PRZYKŁADOWA SP. Z O.O."},
            new String[] {"87032214560", "0411", "OSOBA WYKONUJĄCA PRACĘ NA PODSTAWIE UMOWY ZLECENIA", "2024-02-01", "6125554433",
                    "SM PRZYKŁADOWO"});

    private final AtomicInteger potwierdzony = new AtomicInteger();

    public KodpUdostepnijRaportZUSType udostepnijRaportZUS(KzadUdostepnijRaportZUSType zadanie) {
        if (zadanie.getKontekst() == null) {
            throw new IllegalArgumentException("Brak kontekstu zapytania");
        }
        if (potwierdzony.get() >= 1) {
            return null;
        }
        KodpUdostepnijRaportZUSType raport = new KodpUdostepnijRaportZUSType();
        raport.setNumerRaportu(1);
        raport.setMiesiacRaportu("2025-11");
        raport.setDataUdostepnienia(new LocalDate(2025, 12, 5));
        raport.setLiczbaDecyzji(0);
        KodpUdostepnijRaportZUSType.OkresZapytania okres = new KodpUdostepnijRaportZUSType.OkresZapytania();
        okres.setDataOd(new LocalDate(2025, 11, 1));
        okres.setDataDo(new LocalDate(2025, 11, 30));
        raport.setOkresZapytania(okres);
        KodpUdostepnijRaportZUSType.Osoby osoby = new KodpUdostepnijRaportZUSType.Osoby();
        for (String[] u : UBEZPIECZENIA) {
            Magazyn.Osoba o = Magazyn.osoba(u[0]).orElseThrow();
            KodpUdostepnijRaportZUSType.Osoby.Osoba osoba = new KodpUdostepnijRaportZUSType.Osoby.Osoba();
            DaneOsoboweZUSType dane = new DaneOsoboweZUSType();
            TypIIdentyfikator identyfikator = new TypIIdentyfikator();
            identyfikator.setTypIdentyfikatora("P");
            identyfikator.setIdentyfikator(o.pesel);
            dane.setIdentyfikator(identyfikator);
            dane.setImie(o.imie);
            dane.setNazwisko(o.nazwisko);
            dane.setDataUrodzenia(o.dataUrodzenia);
            osoba.setDaneOsoby(dane);
            UbezpieczenieUbezpieczonegoType ubezpieczenie = new UbezpieczenieUbezpieczonegoType();
            ubezpieczenie.setKodTytuluUbezpieczenia(u[1]);
            ubezpieczenie.setNazwaTytuluUbezpieczenia(u[2]);
            ubezpieczenie.setDataOd(LocalDate.parse(u[3]));
            ObjectFactory fabryka = new ObjectFactory();
            Platnik platnik = new Platnik();
            TypIIdentyfikator nipPlatnika = new TypIIdentyfikator();
            nipPlatnika.setTypIdentyfikatora("N");
            nipPlatnika.setIdentyfikator(u[4]);
            platnik.setIdentyfikator(nipPlatnika);
            platnik.setNip(fabryka.createPlatnikNip(u[4]));
            platnik.setNazwaSkroconaPlatnika(fabryka.createPlatnikNazwaSkroconaPlatnika(u[5]));
            ubezpieczenie.setPlatnik(platnik);
            KodpUdostepnijRaportZUSType.Osoby.Osoba.Ubezpieczenia ubezpieczenia = new KodpUdostepnijRaportZUSType.Osoby.Osoba.Ubezpieczenia();
            ubezpieczenia.getUbezpieczenie().add(ubezpieczenie);
            osoba.setUbezpieczenia(ubezpieczenia);
            osoba.setNumeryDecyzji(new KodpUdostepnijRaportZUSType.Osoby.Osoba.NumeryDecyzji());
            osoby.getOsoba().add(osoba);
        }
        raport.setOsoby(osoby);
        return raport;
    }

    public KodpPotwierdzRaportZUSType potwierdzRaportZUS(KzadPotwierdzRaportZUSType zadanie) {
        if (zadanie.getNumerRaportu() == null || zadanie.getNumerRaportu() != 1) {
            throw new IllegalArgumentException("Nieznany raport " + zadanie.getNumerRaportu());
        }
        potwierdzony.set(1);
        return new KodpPotwierdzRaportZUSType();
    }
}
