/*
 * Every fetch returns the same two discrepancies, ids 9001 and 9002, for the first two persons of
 * Magazyn.OSOBY, with identities from CbbZaslepka.idTozsamosci. Status updates accept only those
 * two ids and are kept in the map. An unknown id throws BladKomunikatuFault, but statuses earlier
 * in the same request are already stored.
 */
package zaslepki.empatia;

import java.util.GregorianCalendar;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pl.gov.mpips.wsdl.csizs.cbb.mon.obsluganiezgodnosciserwis.v2.BladKomunikatuFault;
import pl.gov.mpips.xsd.csizs.bledy.BladTyp;
import pl.gov.mpips.xsd.csizs.cbb.mon.nzg.v2.DaneNiezgodnosciSDType;
import pl.gov.mpips.xsd.csizs.cbb.mon.v2.KodpPobranieNiezgodnosciSDType;
import pl.gov.mpips.xsd.csizs.cbb.mon.v2.KzadAktStatusuNiezgodnosciSDType;
import pl.gov.mpips.xsd.csizs.cbb.mon.v2.KzadPobranieNiezgodnosciSDType;

/**
 * Stand-in for the CBB discrepancy service (cbb.mon v2): the discrepancies found in the CBB data of
 * the persons of the store, and the status the office sets for each of them.
 */
public class NiezgodnosciZaslepka {

    private final Map<Long, String> statusy = new ConcurrentHashMap<>();

    public KodpPobranieNiezgodnosciSDType pobierzNiezgodnosciDanychSD(KzadPobranieNiezgodnosciSDType zadanie) throws BladKomunikatuFault {
        if (zadanie.getWyroznikSD() == null) {
            throw new BladKomunikatuFault("Brak wyróżnika systemu", blad("Brak wyróżnika systemu dziedzinowego"));
        }
        KodpPobranieNiezgodnosciSDType odpowiedz = new KodpPobranieNiezgodnosciSDType();
        odpowiedz.getNiezgodnosc().add(niezgodnosc(9001L, Magazyn.OSOBY.get(0), "ADR", "Niezgodność adresu zamieszkania",
                "Adres osoby w CBB różni się od adresu w rejestrze PESEL", 2025, 10, 3));
        odpowiedz.getNiezgodnosc().add(niezgodnosc(9002L, Magazyn.OSOBY.get(1), "SWD", "Świadczenie w dwóch jednostkach",
                "Świadczenie z funduszu alimentacyjnego wypłacane w dwóch gminach za ten sam okres", 2025, 11, 14));
        return odpowiedz;
    }

    public void aktualizujStatusNiezgodnosciSD(KzadAktStatusuNiezgodnosciSDType zadanie) throws BladKomunikatuFault {
        for (var status : zadanie.getStatusNiezgodnosci()) {
            if (status.getIdNiezgodnosci() != 9001L && status.getIdNiezgodnosci() != 9002L) {
                throw new BladKomunikatuFault("Nieznana niezgodność", blad("Brak niezgodności " + status.getIdNiezgodnosci()));
            }
            statusy.put(status.getIdNiezgodnosci(), String.valueOf(status.getStatusPobrania()));
        }
    }

    private static DaneNiezgodnosciSDType niezgodnosc(long id, Magazyn.Osoba osoba, String kod, String nazwa, String opis, int rok, int miesiac, int dzien) {
        DaneNiezgodnosciSDType niezgodnosc = new DaneNiezgodnosciSDType();
        niezgodnosc.setIdNiezgodnosci(id);
        niezgodnosc.setIdTozsamoscCBB(CbbZaslepka.idTozsamosci(osoba));
        niezgodnosc.setRodzajNiezgodnosciKod(kod);
        niezgodnosc.setRodzajNiezgodnosciNazwa(nazwa);
        niezgodnosc.setOpis(opis);
        niezgodnosc.setDataWykryciaNiezgodnosci(new GregorianCalendar(rok, miesiac - 1, dzien));
        return niezgodnosc;
    }

    private static BladTyp blad(String opis) {
        BladTyp blad = new BladTyp();
        blad.setKod("BLAD");
        blad.setOpis(opis);
        return blad;
    }
}
