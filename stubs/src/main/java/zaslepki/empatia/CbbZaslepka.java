package zaslepki.empatia;

import java.util.Optional;
import java.util.function.Predicate;

import pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4.DaneOsobyCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KodpWeryfWystepowaniaOsCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KzadWeryfWystepowaniaOsCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ZestawDaneOsoboweType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ZestawPESELType;

/**
 * Stand-in for the central beneficiaries database CBB (cbb.rb v4, beneficiary service): tells
 * whether a person of the identification set is registered there (the persons of the store, each
 * with its CBB identity id) and gives the person's CBB data.
 */
public class CbbZaslepka {

    public KodpWeryfWystepowaniaOsCBBType weryfikujWystepowanieOsobywCBB(KzadWeryfWystepowaniaOsCBBType zadanie) {
        Object zestaw = zadanie.getZestawIdentyfikacyjny() == null || zadanie.getZestawIdentyfikacyjny().getZestawBase() == null
                ? null : zadanie.getZestawIdentyfikacyjny().getZestawBase().getValue();
        Predicate<Magazyn.Osoba> warunek;
        if (zestaw instanceof ZestawPESELType) {
            ZestawPESELType z = (ZestawPESELType) zestaw;
            warunek = ZapytPeselZaslepka.tekst(z.getPesel(), o -> o.pesel).and(ZapytPeselZaslepka.tekst(z.getNazwisko(), o -> o.nazwisko))
                    .and(ZapytPeselZaslepka.tekst(z.getImie(), o -> o.imie))
                    .and(ZapytPeselZaslepka.tekst(z.getDataUrodzenia(), o -> o.dataUrodzenia.toString()));
        } else if (zestaw instanceof ZestawDaneOsoboweType) {
            ZestawDaneOsoboweType z = (ZestawDaneOsoboweType) zestaw;
            warunek = ZapytPeselZaslepka.tekst(z.getNazwisko(), o -> o.nazwisko).and(ZapytPeselZaslepka.tekst(z.getImie(), o -> o.imie))
                    .and(ZapytPeselZaslepka.tekst(z.getDataUrodzenia(), o -> o.dataUrodzenia.toString()));
        } else {
            throw new IllegalArgumentException("Brak zestawu identyfikacyjnego osoby");
        }
        KodpWeryfWystepowaniaOsCBBType odpowiedz = new KodpWeryfWystepowaniaOsCBBType();
        Optional<Magazyn.Osoba> osoba = Magazyn.OSOBY.stream().filter(warunek).findFirst();
        osoba.ifPresent(o -> {
            DaneOsobyCBBType dane = new DaneOsobyCBBType();
            dane.setIdTozsamosciCBB(idTozsamosci(o));
            dane.setImie(o.imie);
            dane.setNazwisko(o.nazwisko);
            dane.setDataUrodzenia(o.dataUrodzenia.toString());
            odpowiedz.setDaneOsoby(dane);
        });
        return odpowiedz;
    }

    /** The CBB identity id of a person of the store: fixed by the position in the store. */
    static long idTozsamosci(Magazyn.Osoba osoba) {
        return 7_000_000L + Magazyn.OSOBY.indexOf(osoba);
    }
}
