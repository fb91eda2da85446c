package zaslepki.empatia;

import java.util.Optional;
import java.util.function.Predicate;

import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.AdresTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.OsobaTWyjType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4.DaneAdresoweCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4.DaneOsobyCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4.OsobaCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KodpAktualizacjaOsobyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KodpUdostepnijDaneType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KodpWynAktualizacjiBenefType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KzadAktualizacjaOsobyFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KzadWynAktualizacjiBenefType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.StanAktualizacjiBeneficjentaType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.StanKomAktualizacjiBeneficjentaType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KzadUdostepnijDaneType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ListaOsobCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ParamWyszukaniaTozsamosciType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.TozsamoscType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.WynikPobraniaTozsamosciSzczegType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ZestawIdentyfikacyjnyType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.WyroznikSDType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.ZnacznikStronyType;
import pl.gov.mpips.xsd.csizs.typy.v4.ObszarZSType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KodpWeryfWystepowaniaOsCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KzadWeryfWystepowaniaOsCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ZestawDaneOsoboweType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ZestawPESELType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ZestawIdOsobySDType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.OsobaFAType;

/**
 * Stand-in for the central beneficiaries database CBB (cbb.rb v4, beneficiary service): tells
 * whether a person of the identification set is registered there (the persons of the store, each
 * with its CBB identity id) and gives the person's CBB data; takes the office's updates of
 * beneficiaries and reports them processed. {@link V2} answers the same for the older version 2
 * of the service.
 */
public class CbbZaslepka {

    private final java.util.Set<String> przyjete = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** The PESEL of each person of the office's system (its id there) that the office's updates named. */
    private final java.util.Map<Long, String> peselOsobySD = new java.util.concurrent.ConcurrentHashMap<>();

    public KodpWeryfWystepowaniaOsCBBType weryfikujWystepowanieOsobywCBB(KzadWeryfWystepowaniaOsCBBType zadanie) {
        Predicate<Magazyn.Osoba> warunek = warunek(zadanie.getZestawIdentyfikacyjny());
        KodpWeryfWystepowaniaOsCBBType odpowiedz = new KodpWeryfWystepowaniaOsCBBType();
        Optional<Magazyn.Osoba> osoba = Magazyn.OSOBY.stream().filter(warunek).findFirst();
        osoba.ifPresent(o -> {
            DaneOsobyCBBType dane = new DaneOsobyCBBType();
            dane.setIdTozsamosciCBB(idTozsamosci(o));
            dane.setImie(o.imie);
            dane.setNazwisko(o.nazwisko);
            dane.setDataUrodzenia(o.dataUrodzenia.toString());
            dane.setPesel(o.pesel);
            odpowiedz.setDaneOsoby(dane);
        });
        return odpowiedz;
    }

    /** The persons of the identification set or of the CBB identity id, with their data and addresses, on one page. */
    public KodpUdostepnijDaneType udostepnijDaneOsobywCBB(KzadUdostepnijDaneType zadanie) {
        ParamWyszukaniaTozsamosciType parametry = zadanie.getParamPobraniaTozsamosci() == null ? null
                : zadanie.getParamPobraniaTozsamosci().getParamWyszukaniaTozsamosci();
        if (parametry == null) {
            throw new IllegalArgumentException("Brak parametrów wyszukania tożsamości");
        }
        Predicate<Magazyn.Osoba> warunek = parametry.getIdTozsamosciCBB() != null
                ? o -> parametry.getIdTozsamosciCBB() == idTozsamosci(o)
                : warunek(parametry.getKryteria() == null ? null : parametry.getKryteria().getZestawIdentyfikacyjny());
        ListaOsobCBBType osoby = new ListaOsobCBBType();
        Magazyn.OSOBY.stream().filter(warunek).forEach(o -> {
            OsobaCBBType osoba = new OsobaCBBType();
            WyroznikSDType wyroznik = new WyroznikSDType();
            wyroznik.setJednostkaTerenowaKod(Magazyn.jednostka().getKod());
            wyroznik.setObszarZabezpieczeniaSpolecznegoKod(ObszarZSType.FA);
            osoba.setWyroznikSD(wyroznik);
            osoba.setIdTozsamosciCBB(idTozsamosci(o));
            OsobaTWyjType dane = new OsobaTWyjType();
            dane.setImie(o.imie);
            dane.setNazwisko(o.nazwisko);
            dane.setPesel(o.pesel);
            dane.setDataUrodzenia(o.dataUrodzenia.toString());
            osoba.setDane(dane);
            AdresTType adres = new AdresTType();
            adres.setKodPocztowy(o.kodPocztowy);
            adres.setMiejscowosc(o.miejscowosc);
            adres.setUlica(o.ulica);
            adres.setNrDomu(o.nrDomu);
            adres.setNrLokalu(o.nrLokalu);
            DaneAdresoweCBBType daneAdresowe = new DaneAdresoweCBBType();
            daneAdresowe.setDane(adres);
            osoba.getDaneAdresowe().add(daneAdresowe);
            osoby.getOsoba().add(osoba);
        });
        ZnacznikStronyType strona = new ZnacznikStronyType();
        strona.setNrStrony(zadanie.getParamPobraniaTozsamosci().getNrStrony());
        // The page marker in the real service lets a large result span several pages. This stub
        // returns every match in one response: it echoes the requested page number and always
        // marks all data as fetched.
        strona.setPobranoWszystkieDane(true);
        osoby.setZnacznikStrony(strona);
        TozsamoscType tozsamosc = new TozsamoscType();
        tozsamosc.setOsoby(osoby);
        WynikPobraniaTozsamosciSzczegType wynik = new WynikPobraniaTozsamosciSzczegType();
        wynik.setTozsamosc(tozsamosc);
        KodpUdostepnijDaneType odpowiedz = new KodpUdostepnijDaneType();
        odpowiedz.setWynikPobraniaTozsamosciSzczeg(wynik);
        return odpowiedz;
    }

    private Predicate<Magazyn.Osoba> warunek(ZestawIdentyfikacyjnyType zestawIdentyfikacyjny) {
        Object zestaw = zestawIdentyfikacyjny == null || zestawIdentyfikacyjny.getZestawBase() == null
                ? null : zestawIdentyfikacyjny.getZestawBase().getValue();
        if (zestaw instanceof ZestawPESELType) {
            ZestawPESELType z = (ZestawPESELType) zestaw;
            return warunek(z.getPesel(), z.getNazwisko(), z.getImie(), z.getDataUrodzenia());
        } else if (zestaw instanceof ZestawDaneOsoboweType) {
            ZestawDaneOsoboweType z = (ZestawDaneOsoboweType) zestaw;
            return warunek(null, z.getNazwisko(), z.getImie(), z.getDataUrodzenia());
        } else if (zestaw instanceof ZestawIdOsobySDType) {
            // A person of the office's system is known to the CBB by the updates the office sent of it.
            ZestawIdOsobySDType z = (ZestawIdOsobySDType) zestaw;
            String pesel = z.getWyroznikOsoby() == null ? null : peselOsobySD.get(z.getWyroznikOsoby().getIdOsobySD());
            return o -> o.pesel.equals(pesel);
        }
        throw new IllegalArgumentException("Brak zestawu identyfikacyjnego osoby");
    }

    /** The persons of the store that an identification set (PESEL set or personal-data set) names. */
    static Predicate<Magazyn.Osoba> warunek(String pesel, String nazwisko, String imie, String dataUrodzenia) {
        return ZapytPeselZaslepka.tekst(pesel, o -> o.pesel).and(ZapytPeselZaslepka.tekst(nazwisko, o -> o.nazwisko))
                .and(ZapytPeselZaslepka.tekst(imie, o -> o.imie))
                .and(ZapytPeselZaslepka.tekst(dataUrodzenia, o -> o.dataUrodzenia.toString()));
    }

    /** Takes an update of a beneficiary's data (person, application, decision, benefits) sent under its message id. */
    public KodpAktualizacjaOsobyType aktualizujBeneficjentaFA(KzadAktualizacjaOsobyFAType zadanie) {
        if (zadanie.getNaglowek() == null || zadanie.getNaglowek().getIdKomunikatu() == null) {
            throw new IllegalArgumentException("Brak identyfikatora komunikatu");
        }
        przyjete.add(zadanie.getNaglowek().getIdKomunikatu());
        for (OsobaFAType osoba : zadanie.getDaneOsoby()) {
            if (osoba.getWyroznik() != null && osoba.getDane() != null && osoba.getDane().getPesel() != null) {
                peselOsobySD.put(osoba.getWyroznik().getIdOsobySD(), osoba.getDane().getPesel());
            }
        }
        return new KodpAktualizacjaOsobyType();
    }

    /** The state of each message asked about: processed when it was received, otherwise unknown. */
    public KodpWynAktualizacjiBenefType pobierzWynikAktualizacjiBeneficjenta(KzadWynAktualizacjiBenefType zadanie) {
        KodpWynAktualizacjiBenefType wynik = new KodpWynAktualizacjiBenefType();
        for (String id : zadanie.getIdKomunikatuOrg()) {
            StanKomAktualizacjiBeneficjentaType stan = new StanKomAktualizacjiBeneficjentaType();
            stan.setIdKomunikatuOrg(id);
            stan.setStan(przyjete.contains(id) ? StanAktualizacjiBeneficjentaType.PRZETWORZONY : StanAktualizacjiBeneficjentaType.BRAK);
            wynik.getStanKomunikatu().add(stan);
        }
        wynik.setKomunikat("Stan komunikatów aktualizacji beneficjentów");
        return wynik;
    }

    /** The CBB identity id of a person of the store: fixed by the position in the store. */
    static long idTozsamosci(Magazyn.Osoba osoba) {
        // The real CBB assigns its own identity ids. Here the id comes from the position in the
        // store: the first person gets 7000000 and the third 7000002. An object not in the store
        // gives indexOf -1, that is 6999999. Reordering Magazyn.OSOBY changes every id, including
        // those already handed out.
        return 7_000_000L + Magazyn.OSOBY.indexOf(osoba);
    }

    /** Version 2 of the beneficiary service (cbb.rb v2): the same persons of the store. */
    public static class V2 {

        public pl.gov.mpips.xsd.csizs.cbb.rb.v2.KodpWeryfWystepowaniaOsCBBType weryfikujWystepowanieOsobywCBB(
                pl.gov.mpips.xsd.csizs.cbb.rb.v2.KzadWeryfWystepowaniaOsCBBType zadanie) {
            pl.gov.mpips.xsd.csizs.cbb.rb.v2.KodpWeryfWystepowaniaOsCBBType odpowiedz = new pl.gov.mpips.xsd.csizs.cbb.rb.v2.KodpWeryfWystepowaniaOsCBBType();
            Magazyn.OSOBY.stream().filter(warunek(zadanie.getZestawIdentyfikacyjny())).findFirst().ifPresent(o -> {
                pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v2.DaneOsobyCBBType dane = new pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v2.DaneOsobyCBBType();
                dane.setIdTozsamosciCBB(idTozsamosci(o));
                dane.setImie(o.imie);
                dane.setNazwisko(o.nazwisko);
                dane.setDataUrodzenia(o.dataUrodzenia.toString());
                dane.setPesel(o.pesel);
                odpowiedz.setDaneOsoby(dane);
            });
            return odpowiedz;
        }

        /** Shares the data of the person the request identifies; a request that identifies no person is refused. */
        public pl.gov.mpips.xsd.csizs.cbb.rb.v2.KodpUdostepnijDaneType udostepnijDaneOsobywCBB(pl.gov.mpips.xsd.csizs.cbb.rb.v2.KzadUdostepnijDaneType zadanie)
                throws pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v2.BladIdentyfikacjiFault {
            pl.gov.mpips.xsd.csizs.cbb.rb.v2.ParamWyszukaniaTozsamosciType parametry = zadanie.getParamPobraniaTozsamosci() == null ? null
                    : zadanie.getParamPobraniaTozsamosci().getParamWyszukaniaTozsamosci();
            if (parametry == null) {
                throw new IllegalArgumentException("Brak parametrów wyszukania tożsamości");
            }
            Predicate<Magazyn.Osoba> warunek = parametry.getIdTozsamosciCBB() != null
                    ? o -> parametry.getIdTozsamosciCBB() == idTozsamosci(o)
                    : warunek(parametry.getKryteria() == null ? null : parametry.getKryteria().getZestawIdentyfikacyjny());
            if (Magazyn.OSOBY.stream().noneMatch(warunek)) {
                pl.gov.mpips.xsd.csizs.bledy.BladTyp blad = new pl.gov.mpips.xsd.csizs.bledy.BladTyp();
                blad.setOpis("Osoba o podanych danych nie występuje w CBB");
                throw new pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v2.BladIdentyfikacjiFault("Nie zidentyfikowano osoby w CBB", blad);
            }
            // The real service and the version 4 method above both share the identified person's
            // data. This stub returns an empty response even when a person matches. Its only
            // effect is to throw BladIdentyfikacjiFault when no person of the store matches.
            return new pl.gov.mpips.xsd.csizs.cbb.rb.v2.KodpUdostepnijDaneType();
        }

        private static Predicate<Magazyn.Osoba> warunek(pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawIdentyfikacyjnyType zestawIdentyfikacyjny) {
            Object zestaw = zestawIdentyfikacyjny == null || zestawIdentyfikacyjny.getZestawBase() == null
                    ? null : zestawIdentyfikacyjny.getZestawBase().getValue();
            if (zestaw instanceof pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawPESELType) {
                pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawPESELType z = (pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawPESELType) zestaw;
                return CbbZaslepka.warunek(z.getPesel(), z.getNazwisko(), z.getImie(), z.getDataUrodzenia());
            } else if (zestaw instanceof pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawDaneOsoboweType) {
                pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawDaneOsoboweType z = (pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawDaneOsoboweType) zestaw;
                return CbbZaslepka.warunek(null, z.getNazwisko(), z.getImie(), z.getDataUrodzenia());
            }
            throw new IllegalArgumentException("Brak zestawu identyfikacyjnego osoby");
        }
    }
}
