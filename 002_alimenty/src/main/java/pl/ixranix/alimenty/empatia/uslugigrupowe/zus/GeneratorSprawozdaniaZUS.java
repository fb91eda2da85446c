/*
 * Builds the Z1-CBB-FA-G statistical report as a JAXB object tree from a received group report and
 * passes it to the inherited zapiszSprawozdanie for saving. generuj joins three parts under the
 * root element. The first is a metadata block with dates, report number, period, sender, recipient
 * and a suggested report number. The second is a header with the reporting unit, its municipality
 * and the person who prepared the report. The third is part A, which holds decision counts per
 * handling status. Sender, recipient and header data all come from user data read through
 * daneUzytkownikaMapper. Overrides return the schema path and the element name to the base class.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.zus;

import com.google.common.base.Strings;

import java.math.BigInteger;
import java.security.PublicKey;
import java.time.LocalDate;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;
import lombok.SneakyThrows;

import pl.ixranix.alimenty.empatia.uslugigrupowe.Decyzja;
import pl.ixranix.alimenty.empatia.uslugigrupowe.GeneratorSprawozdania;
import pl.ixranix.alimenty.empatia.uslugigrupowe.PlikiSprawozdania;
import pl.ixranix.alimenty.empatia.uslugigrupowe.Raport;
import pl.ixranix.alimenty.empatia.uslugigrupowe.SprawozdanieMapper;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.CzęśćA;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.DaneAdresowe;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.Gmina;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.Jednostka;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.Metryczka;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.Nadawca;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.Nagłówek;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.ObjectFactory;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.Odbiorca;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.Sprawozdanie;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.Wartosc;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.Z1CBBFAG;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.ZaOkres;
import pl.ixranix.alimenty.generic.numeracjasprawozdan.NumeracjaSprawozdan;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.utils.WersjaAplikacji;

@ApplicationScoped
@NoArgsConstructor
public class GeneratorSprawozdaniaZUS extends GeneratorSprawozdania {

    /**
     * JAXB factory for the form classes, created once in the injecting constructor and reused for
     * every element built here.
     */
    private ObjectFactory obf;

    /**
     * Hands all dependencies to the base class, whose fields wersjaAplikacji,
     * daneUzytkownikaMapper and numeracjaSprawozdan are read by the builders below.
     */
    @Inject
    public GeneratorSprawozdaniaZUS(WersjaAplikacji wersjaAplikacji, DaneUzytkownikaMapper daneUzytkownikaMapper, NumeracjaSprawozdan numeracjaSprawozdan, SprawozdanieMapper sprawozdanieMapper, PlikiSprawozdania pliki, KeyGenerator keygen, PublicKey mpipsKey) {
        super(wersjaAplikacji, daneUzytkownikaMapper, numeracjaSprawozdan, sprawozdanieMapper, pliki, keygen, mpipsKey);
        obf = new ObjectFactory();
    }

    @Override
    @SneakyThrows
    public synchronized void generuj(ParametryGenerowaniaSprawozdania parametry) {
        Raport raport = parametry.getRaport();
        Sprawozdanie sprawozdanie = obf.createSprawozdanie();
        Z1CBBFAG z1CBBFAG = obf.createZ1CBBFAG();
        z1CBBFAG.setDostawcaAplikacji(wersjaAplikacji.getNazwaDostawcy());
        z1CBBFAG.setNazwaAplikacji(wersjaAplikacji.getNazwaAplikacji());
        z1CBBFAG.setWersjaAplikacji(wersjaAplikacji.getWersja());
        Metryczka metryczka = utworzMetryczke(parametry);
        z1CBBFAG.setMetryczka(metryczka);
        z1CBBFAG.setNagłówek(utworzNaglowek(parametry));
        z1CBBFAG.setCzęśćA(utworzCzescA(raport));
        sprawozdanie.setZ1CBBFAG(z1CBBFAG);

        zapiszSprawozdanie(sprawozdanie, metryczka.getNumerSprawozdania(), parametry);
    }

    @Override
    protected String pobierzElementDoZaszyfrowania() {
        return "Z1-CBB-FA-G";
    }

    @Override
    protected String pobierzSchemat() {
        return "/pl/ixranix/alimenty/empatia/uslugigrupowe/sprawozdanie/Z1-CBB-FA-G_20171220.xsd";
    }

    private CzęśćA utworzCzescA(Raport raport) {
        // Counts per handling status come from the inherited generujDane.
        final Map<Decyzja.StatusObslugi, Integer> dane = generujDane(raport);
        // A1 is the sum of all counts, and 0 when the map is empty; for example, counts of 3 for
        // 701, 0 for 702 and 4 for 705 give A1 = 7.
        final Integer suma = dane.values().stream().reduce(Integer::sum).orElse(0);
        CzęśćA czescA = obf.createCzęśćA();
        czescA.setA1(utworzA1(suma));
        // A11 to A16 each take the count of one status, 701 to 706 in order; a status absent from
        // the map makes get return null, so that Wartosc holds null rather than 0.
        czescA.setA11(utworzWartosc(dane.get(Decyzja.StatusObslugi.STATUS_701)));
        czescA.setA12(utworzWartosc(dane.get(Decyzja.StatusObslugi.STATUS_702)));
        czescA.setA13(utworzWartosc(dane.get(Decyzja.StatusObslugi.STATUS_703)));
        czescA.setA14(utworzWartosc(dane.get(Decyzja.StatusObslugi.STATUS_704)));
        czescA.setA15(utworzWartosc(dane.get(Decyzja.StatusObslugi.STATUS_705)));
        czescA.setA16(utworzWartosc(dane.get(Decyzja.StatusObslugi.STATUS_706)));
        return czescA;
    }

    private CzęśćA.A1 utworzA1(Integer suma) {
        CzęśćA.A1 a1 = new CzęśćA.A1();
        a1.setWartość(suma);
        return a1;
    }

    private Wartosc utworzWartosc(Integer value) {
        Wartosc wartosc = new Wartosc();
        wartosc.setWartość(value);
        return wartosc;
    }

    private Nagłówek utworzNaglowek(ParametryGenerowaniaSprawozdania parametry) {
        // User data is read here and again in utworzNadawce and utworzOdbiorce, so one generuj
        // call reads it three times.
        DaneUzytkownika daneUzytkownika = daneUzytkownikaMapper.pobierzDaneUzytkownika();
        Nagłówek naglowek = obf.createNagłówek();
        naglowek.setDaneJednostkiOrg(utworzJednostke(daneUzytkownika));
        naglowek.setGmina(utworzGmine(daneUzytkownika));
        naglowek.setOsobaSporządzająca(utworzOsobeSporzadzajaca(parametry));
        return naglowek;
    }

    private Nagłówek.OsobaSporządzająca utworzOsobeSporzadzajaca(ParametryGenerowaniaSprawozdania parametry) {
        // The preparer's name comes from the employee in the parameters; e-mail, telephone and
        // execution date come from the parameters themselves.
        Pracownik pracownikSporzadzajacy = parametry.getPracownikSporzadzajacy();
        Nagłówek.OsobaSporządzająca osobaSporzadzajaca = obf.createNagłówekOsobaSporządzająca();
        osobaSporzadzajaca.setDataWykonania(LocalDate.now());
        osobaSporzadzajaca.setEMail(parametry.getEmail());
        osobaSporzadzajaca.setDataWykonania(parametry.getDataWykonania());
        osobaSporzadzajaca.setImięINazwisko(pracownikSporzadzajacy.getImieNazwisko());
        osobaSporzadzajaca.setTelefon(parametry.getTelefon());
        return osobaSporzadzajaca;
    }

    private Jednostka utworzJednostke(DaneUzytkownika daneUzytkownika) {
        Jednostka jednostka = obf.createJednostka();
        jednostka.setKodLokalizacji(daneUzytkownika.getKodLokalizacji());
        // The NTS code comes from the inherited pobierzKodNTS, as for the municipality and the
        // sender, so all three carry the same unit codes.
        jednostka.setKodNTS(pobierzKodNTS(daneUzytkownika));
        jednostka.setPełnaNazwa(daneUzytkownika.getNazwa());
        jednostka.setFaks(daneUzytkownika.getFaks());
        jednostka.setTelefon(daneUzytkownika.getTelefon());
        jednostka.setAdresPocztowy(utworzAdresPocztowy(daneUzytkownika));
        return jednostka;
    }

    private DaneAdresowe.AdresPocztowy utworzAdresPocztowy(DaneUzytkownika daneUzytkownika) {
        DaneAdresowe.AdresPocztowy adresPocztowy = obf.createDaneAdresoweAdresPocztowy();
        // The print address must have at least two lines: street and number first, postal code and
        // town second; a shorter array throws ArrayIndexOutOfBoundsException, and any further
        // lines are ignored.
        final String adresDoDruku[] = daneUzytkownika.getAdresDoDruku();
        adresPocztowy.setUlicaINumer(adresDoDruku[0]);
        adresPocztowy.setKodIPoczta(adresDoDruku[1]);
        return adresPocztowy;
    }

    private Gmina utworzGmine(DaneUzytkownika daneUzytkownika) {
        Gmina gmina = obf.createGmina();
        gmina.setKodLokalizacji(daneUzytkownika.getKodLokalizacji());
        gmina.setKodNTS(pobierzKodNTS(daneUzytkownika));
        // The municipality name falls back to the locality when the gmina field is null or empty.
        if (Strings.isNullOrEmpty(daneUzytkownika.getGmina())) {
            gmina.setValue(daneUzytkownika.getMiejscowosc());
        } else {
            gmina.setValue(daneUzytkownika.getGmina());
        }
        return gmina;
    }

    private Metryczka utworzMetryczke(ParametryGenerowaniaSprawozdania parametry) {
        Raport raport = parametry.getRaport();
        Metryczka metryczka = obf.createMetryczka();
        // The creation date is today's date, while the reporting period is copied from the
        // report's own start and end dates.
        metryczka.setDataUtworzenia(LocalDate.now());
        metryczka.setNumerRaportu(BigInteger.valueOf(raport.getNumerRaportu()));
        metryczka.setZaOkres(utworzZaOkres(raport));
        metryczka.setNadawca(utworzNadawce());
        metryczka.setOdbiorca(utworzOdbiorce());
        metryczka.setSymbolFormularza("Z1-CBB-FA-G");
        metryczka.setOpis(parametry.getOpis());
        // Suggested sequence number keyed by the report id as an int; generuj passes this same
        // number on to zapiszSprawozdanie.
        metryczka.setNumerSprawozdania(numeracjaSprawozdan.podpowiedz(parametry.getRaport().getId().intValue()));
        return metryczka;
    }

    private Odbiorca utworzOdbiorce() {
        DaneUzytkownika daneUzytkownika = daneUzytkownikaMapper.pobierzDaneUzytkownika();
        Odbiorca odbiorca = obf.createOdbiorca();
        // The recipient takes the WSS codes from user data, not the unit's own codes.
        odbiorca.setKodLokalizacji(daneUzytkownika.getKodLokalizacjiWSS());
        // The NTS code is held as text and parsed into BigInteger, so null throws
        // NullPointerException and non-digit text throws NumberFormatException.
        odbiorca.setKodNTS(new BigInteger(daneUzytkownika.getKodNTSWSS()));
        return odbiorca;
    }

    private Nadawca utworzNadawce() {
        DaneUzytkownika daneUzytkownika = daneUzytkownikaMapper.pobierzDaneUzytkownika();
        // The sender is created with its constructor rather than the factory and carries the
        // unit's own location and NTS codes.
        Nadawca nadawca = new Nadawca();
        nadawca.setKodLokalizacji(daneUzytkownika.getKodLokalizacji());
        nadawca.setKodNTS(pobierzKodNTS(daneUzytkownika));
        return nadawca;
    }

    private ZaOkres utworzZaOkres(Raport raport) {
        // The period is copied unchanged from the report's start and end dates.
        ZaOkres zaOkres = new ZaOkres();
        zaOkres.setDataOd(raport.getOkresOd());
        zaOkres.setDataDo(raport.getOkresDo());
        return zaOkres;
    }

}
