/*
 * Builds a SIO-FA-G statistical report as a tree of XML-bound objects and passes it to the
 * inherited zapiszSprawozdanie. generuj puts together the top-level element from application
 * version data, a metryczka (creation date, report number, period, sender, receiver, form symbol,
 * sprawozdanie number), a header (unit, gmina, preparing employee) and part A with counts per
 * service status. Unit data comes from daneUzytkownikaMapper, which is queried separately for the
 * sender, the receiver and the header. The two overridden hooks give the base class the element
 * name to encrypt and the classpath location of the XSD schema.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.men;

import com.google.common.base.Strings;

import java.math.BigInteger;
import java.security.PublicKey;
import java.time.LocalDate;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import pl.ixranix.alimenty.empatia.uslugigrupowe.Decyzja;
import pl.ixranix.alimenty.empatia.uslugigrupowe.GeneratorSprawozdania;
import pl.ixranix.alimenty.empatia.uslugigrupowe.PlikiSprawozdania;
import pl.ixranix.alimenty.empatia.uslugigrupowe.Raport;
import pl.ixranix.alimenty.empatia.uslugigrupowe.SprawozdanieMapper;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.sio_20171220.CzęśćA;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.sio_20171220.DaneAdresowe;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.sio_20171220.Gmina;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.sio_20171220.Jednostka;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.sio_20171220.Metryczka;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.sio_20171220.Nadawca;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.sio_20171220.Nagłówek;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.sio_20171220.ObjectFactory;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.sio_20171220.Odbiorca;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.sio_20171220.SIOFAG;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.sio_20171220.Sprawozdanie;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.sio_20171220.Wartosc;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.sio_20171220.ZaOkres;
import pl.ixranix.alimenty.generic.numeracjasprawozdan.NumeracjaSprawozdan;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.utils.WersjaAplikacji;

@ApplicationScoped
@NoArgsConstructor
public class GeneratorSprawozdaniaMEN extends GeneratorSprawozdania {

    /**
     * Only the injecting constructor creates the factory; the Lombok no-args constructor leaves it
     * null, so generuj works only on an instance built through injection.
     */
    private ObjectFactory obf;

    @Inject
    public GeneratorSprawozdaniaMEN(WersjaAplikacji wersjaAplikacji, DaneUzytkownikaMapper daneUzytkownikaMapper, NumeracjaSprawozdan numeracjaSprawozdan, SprawozdanieMapper sprawozdanieMapper, PlikiSprawozdania pliki, KeyGenerator keygen, PublicKey mpipsKey) {
        super(wersjaAplikacji, daneUzytkownikaMapper, numeracjaSprawozdan, sprawozdanieMapper, pliki, keygen, mpipsKey);
        obf = new ObjectFactory();
    }

    @Override
    public void generuj(ParametryGenerowaniaSprawozdania parametry) {
        Sprawozdanie sprawozdanie = obf.createSprawozdanie();
        Raport raport = parametry.getRaport();
        // Szczególy generowania dla SIO-FA-G
        SIOFAG siofag = obf.createSIOFAG();
        siofag.setDostawcaAplikacji(this.wersjaAplikacji.getNazwaDostawcy());
        siofag.setNazwaAplikacji(this.wersjaAplikacji.getNazwaAplikacji());
        siofag.setWersjaAplikacji(this.wersjaAplikacji.getWersja());
        // The metryczka is kept in a local variable because its sprawozdanie number is needed
        // again when saving.
        Metryczka metryczka = utworzMetryczke(parametry);
        siofag.setMetryczka(metryczka);
        siofag.setNagłówek(utworzNaglowek(parametry));
        siofag.setCzęśćA(utworzCzescA(raport));
        sprawozdanie.setSIOFAG(siofag);
        // Passing the same number that was written into the metryczka keeps the saved file and its
        // content consistent.
        zapiszSprawozdanie(sprawozdanie, metryczka.getNumerSprawozdania(), parametry);
    }

    private Metryczka utworzMetryczke(ParametryGenerowaniaSprawozdania parametry) {
        Raport raport = parametry.getRaport();
        Metryczka metryczka = obf.createMetryczka();
        metryczka.setDataUtworzenia(LocalDate.now());
        metryczka.setNumerRaportu(BigInteger.valueOf(raport.getNumerRaportu()));
        metryczka.setZaOkres(utworzZaOkres(raport));
        metryczka.setNadawca(utworzNadawce());
        metryczka.setOdbiorca(utworzOdbiorce());
        metryczka.setSymbolFormularza("SIO-FA-G");
        metryczka.setOpis(parametry.getOpis());
        // The report id is narrowed to int before numeracjaSprawozdan is asked for the number, so
        // an id beyond the int range would be cut down.
        metryczka.setNumerSprawozdania(numeracjaSprawozdan.podpowiedz(parametry.getRaport().getId().intValue()));
        return metryczka;
    }

    @Override
    protected String pobierzElementDoZaszyfrowania() {
        // Matches the form symbol set in the metryczka and the SIOFAG element name.
        return "SIO-FA-G";
    }

    @Override
    protected String pobierzSchemat() {
        return "/pl/ixranix/alimenty/empatia/uslugigrupowe/sprawozdanie/SIO-FA-G_20171220.xsd";
    }

    private Odbiorca utworzOdbiorce() {
        // TODO: sprawdzic prawidlowosc danych
        DaneUzytkownika daneUzytkownika = daneUzytkownikaMapper.pobierzDaneUzytkownika();
        Odbiorca odbiorca = obf.createOdbiorca();
        odbiorca.setKodLokalizacji(daneUzytkownika.getKodLokalizacjiWSS());
        // The string code is parsed into a BigInteger; a null value throws NullPointerException,
        // and text that is not a number throws NumberFormatException.
        odbiorca.setKodNTS(new BigInteger(daneUzytkownika.getKodNTSWSS()));
        return odbiorca;
    }

    private Nadawca utworzNadawce() {
        DaneUzytkownika daneUzytkownika = daneUzytkownikaMapper.pobierzDaneUzytkownika();
        Nadawca nadawca = new Nadawca();
        nadawca.setKodLokalizacji(daneUzytkownika.getKodLokalizacji());
        // The sender, the unit and the gmina all take the NTS code from the same inherited
        // pobierzKodNTS, so they always match.
        nadawca.setKodNTS(pobierzKodNTS(daneUzytkownika));
        return nadawca;
    }

    private ZaOkres utworzZaOkres(Raport raport) {
        ZaOkres zaOkres = new ZaOkres();
        zaOkres.setDataOd(raport.getOkresOd());
        zaOkres.setDataDo(raport.getOkresDo());
        return zaOkres;
    }

    private Nagłówek utworzNaglowek(ParametryGenerowaniaSprawozdania parametry) {
        DaneUzytkownika daneUzytkownika = daneUzytkownikaMapper.pobierzDaneUzytkownika();
        Nagłówek naglowek = obf.createNagłówek();
        naglowek.setDaneJednostkiOrg(utworzJednostke(daneUzytkownika));
        naglowek.setGmina(utworzGmine(daneUzytkownika));
        naglowek.setOsobaSporządzająca(utworzOsobeSporzadzajaca(parametry));
        return naglowek;
    }

    private Jednostka utworzJednostke(DaneUzytkownika daneUzytkownika) {
        Jednostka jednostka = obf.createJednostka();
        jednostka.setKodLokalizacji(daneUzytkownika.getKodLokalizacji());
        jednostka.setKodNTS(pobierzKodNTS(daneUzytkownika));
        jednostka.setPełnaNazwa(daneUzytkownika.getNazwa());
        jednostka.setFaks(daneUzytkownika.getFaks());
        jednostka.setTelefon(daneUzytkownika.getTelefon());
        jednostka.setAdresPocztowy(utworzAdresPocztowy(daneUzytkownika));
        return jednostka;
    }

    private DaneAdresowe.AdresPocztowy utworzAdresPocztowy(DaneUzytkownika daneUzytkownika) {
        DaneAdresowe.AdresPocztowy adresPocztowy = obf.createDaneAdresoweAdresPocztowy();
        // Element 0 is read as street and number, and element 1 as postal code and town; an array
        // shorter than two throws ArrayIndexOutOfBoundsException.
        String[] adresDoDruku = daneUzytkownika.getAdresDoDruku();
        adresPocztowy.setUlicaINumer(adresDoDruku[0]);
        adresPocztowy.setKodIPoczta(adresDoDruku[1]);
        return adresPocztowy;
    }
    
    private Gmina utworzGmine(DaneUzytkownika daneUzytkownika) {
        Gmina gmina = obf.createGmina();
        gmina.setKodLokalizacji(daneUzytkownika.getKodLokalizacji());
        gmina.setKodNTS(pobierzKodNTS(daneUzytkownika));
        // When the gmina name is null or empty, the town name is used instead, for example an
        // empty gmina with miejscowosc set to a given town gives that town.
        if (Strings.isNullOrEmpty(daneUzytkownika.getGmina())) {
            gmina.setValue(daneUzytkownika.getMiejscowosc());
        } else {
            gmina.setValue(daneUzytkownika.getGmina());
        }
        return gmina;
    }

    private Nagłówek.OsobaSporządzająca utworzOsobeSporzadzajaca(ParametryGenerowaniaSprawozdania parametry) {
        Pracownik pracownikSporzadzajacy = parametry.getPracownikSporzadzajacy();
        Nagłówek.OsobaSporządzająca osobaSporzadzajaca = obf.createNagłówekOsobaSporządzająca();
        osobaSporzadzajaca.setDataWykonania(LocalDate.now());
        osobaSporzadzajaca.setEMail(parametry.getEmail());
        // This second set call replaces the current date set above, so the value from parametry is
        // the one written.
        osobaSporzadzajaca.setDataWykonania(parametry.getDataWykonania());
        osobaSporzadzajaca.setImięINazwisko(pracownikSporzadzajacy.getImieNazwisko());
        osobaSporzadzajaca.setTelefon(parametry.getTelefon());
        return osobaSporzadzajaca;
    }

    private CzęśćA utworzCzescA(Raport raport) {
        Map<Decyzja.StatusObslugi, Integer> dane = generujDane(raport);
        // Part A total is the sum of all per-status counts, and it is 0 for an empty map; for
        // example 701=3 and 702=2 give A1=5.
        Integer suma = dane.values().stream()
                .reduce(Integer::sum)
                .orElse(0);
        
        CzęśćA czescA = obf.createCzęśćA();
        czescA.setA1(utworzA1(suma));
        // Each subsection reads one status directly, so a status missing from the map gives a
        // Wartosc holding null, not zero.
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

}
