/*
 * Implements the ZUS report service interface locally as a CDI @Alternative, building responses in
 * memory. potwierdzRaportZUS returns an empty response. udostepnijRaportZUS builds a report for
 * the current month from the decisions that DecyzjaDAO returns for an empty criterion. It adds one
 * entry per distinct creditor PESEL, holding that person's data, the number of the first decision
 * found for them, and one fixed insurance record with a fixed payer. The private helpers each
 * build one part of that structure from their arguments alone; the injected DAO is the only field.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.zus;

import com.google.common.base.Strings;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import javax.enterprise.inject.Alternative;
import javax.inject.Inject;

import org.joda.time.LocalDate;

import pl.gov.mpips.wsdl.csizs.pi.zus.raport.v1.ZUSSerwis;
import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.DaneOsoboweZUSType;
import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.KodpPotwierdzRaportZUSType;
import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.KodpUdostepnijRaportZUSType;
import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.KzadPotwierdzRaportZUSType;
import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.KzadUdostepnijRaportZUSType;
import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.ObjectFactory;
import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.Platnik;
import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.TypIIdentyfikator;
import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.UbezpieczenieUbezpieczonegoType;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.time.JodaLocalDate;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumDecyzji;

@Alternative
public class ZUSSerwisFalszywka implements ZUSSerwis {

    @Inject
    private DecyzjaDAO decyzjaDAO;

    @Override
    public KodpPotwierdzRaportZUSType potwierdzRaportZUS(KzadPotwierdzRaportZUSType parameters) {
        // The argument is ignored and the response has no fields set.
        return new KodpPotwierdzRaportZUSType();
    }

    @Override
    public KodpUdostepnijRaportZUSType udostepnijRaportZUS(KzadUdostepnijRaportZUSType parameters) {
        KodpUdostepnijRaportZUSType kodpUdostepnijRaportZUSType = new KodpUdostepnijRaportZUSType();
        Random random = new Random();
        // The report number is a random int of any value, negative ones included, so separate
        // calls usually give different numbers.
        kodpUdostepnijRaportZUSType.setNumerRaportu(random.nextInt());
        LocalDate teraz = LocalDate.now();
        kodpUdostepnijRaportZUSType.setDataUdostepnienia(teraz);
        // The decision count is fixed at 2, whatever number of people the loop adds.
        kodpUdostepnijRaportZUSType.setLiczbaDecyzji(2);
        KodpUdostepnijRaportZUSType.OkresZapytania okresZapytania = new KodpUdostepnijRaportZUSType.OkresZapytania();
        // The query period covers the whole current month: in a 30-day month it runs from day 1 to
        // day 30, and in a leap-year February from day 1 to day 29.
        okresZapytania.setDataOd(teraz.withDayOfMonth(1));
        okresZapytania.setDataDo(teraz.dayOfMonth().withMaximumValue());
        kodpUdostepnijRaportZUSType.setOkresZapytania(okresZapytania);
        KodpUdostepnijRaportZUSType.Osoby osoby = new KodpUdostepnijRaportZUSType.Osoby();
        Set<String> pesele = new HashSet<>();
        // A new criterion with no field set is passed to the DAO query.
        KryteriumDecyzji kryterium = new KryteriumDecyzji();
        for (Decyzja decyzja : decyzjaDAO.listaDecyzjiKryterium(kryterium)) {
            Osoba wierzyciel = decyzja.getWierzyciel();
            // Each decision must have a non-null creditor. Creditors with a null or empty PESEL
            // are skipped. When several decisions share a creditor PESEL, only the first one in
            // list order makes an entry, so only that decision's number is reported for the
            // person.
            if(!Strings.isNullOrEmpty(wierzyciel.getPesel()) && !pesele.contains(wierzyciel.getPesel())) {
                pesele.add(wierzyciel.getPesel());
                KodpUdostepnijRaportZUSType.Osoby.Osoba osoba = new KodpUdostepnijRaportZUSType.Osoby.Osoba();
                osoby.getOsoba().add(osoba);
                osoba.setDaneOsoby(utworzDaneOsobe(wierzyciel));
                osoba.setNumeryDecyzji(utworzNumeryDecyzji(decyzja));
                KodpUdostepnijRaportZUSType.Osoby.Osoba.Ubezpieczenia ubezpieczenia = new KodpUdostepnijRaportZUSType.Osoby.Osoba.Ubezpieczenia();
                UbezpieczenieUbezpieczonegoType ubezpieczenie = utworzUbezpieczenie();
                ubezpieczenia.getUbezpieczenie().add(ubezpieczenie);
                osoba.setUbezpieczenia(ubezpieczenia);
                // The same Osoby object is set again on each accepted decision. If no decision
                // passes the check, setOsoby is never called and the response carries no Osoby
                // element.
                kodpUdostepnijRaportZUSType.setOsoby(osoby);
            }

        }
        return kodpUdostepnijRaportZUSType;
    }

    /**
     * Every person gets an identical record: a fixed full-year period, a fixed title code and
     * name, and the payer from utworzPlatnika.
     */
    private UbezpieczenieUbezpieczonegoType utworzUbezpieczenie() {
        UbezpieczenieUbezpieczonegoType ubezpieczenie = new UbezpieczenieUbezpieczonegoType();
        ubezpieczenie.setDataOd(LocalDate.parse("2019-01-01"));
        ubezpieczenie.setDataDo(LocalDate.parse("2019-12-31"));
        ubezpieczenie.setKodTytuluUbezpieczenia("KOD");
        ubezpieczenie.setNazwaTytuluUbezpieczenia("Nazwa");
        ubezpieczenie.setPlatnik(utworzPlatnika());
        return ubezpieczenie;
    }

    /**
     * Optional payer fields are wrapped through ObjectFactory, which is the form
     * Ubezpieczenie.Platnik unwraps with getValue. The identifier has type "P", so that
     * constructor stores it as pesel.
     */
    private Platnik utworzPlatnika() {
        Platnik platnik = new Platnik();
        ObjectFactory obf = new ObjectFactory();
        platnik.setImie(obf.createPlatnikImie("Imie"));
        platnik.setNazwisko(obf.createPlatnikNazwisko("Nazwisko"));
        TypIIdentyfikator identyfikator = new TypIIdentyfikator();
        identyfikator.setTypIdentyfikatora("P");
        identyfikator.setIdentyfikator("00000000000");
        platnik.setIdentyfikator(identyfikator);
        platnik.setNip(obf.createPlatnikNip("0000000000"));
        platnik.setNazwaSkroconaPlatnika(obf.createPlatnikNazwaSkroconaPlatnika("Testowy płatnik"));
        return platnik;
    }

    /**
     * The list holds only the one decision number passed in.
     */
    private KodpUdostepnijRaportZUSType.Osoby.Osoba.NumeryDecyzji utworzNumeryDecyzji(Decyzja decyzja) {
        KodpUdostepnijRaportZUSType.Osoby.Osoba.NumeryDecyzji numeryDecyzji = new KodpUdostepnijRaportZUSType.Osoby.Osoba.NumeryDecyzji();
        numeryDecyzji.getNumerDecyzji().add(decyzja.getNrDecyzji());
        return numeryDecyzji;
    }

    private DaneOsoboweZUSType utworzDaneOsobe(Osoba wierzyciel) {
        DaneOsoboweZUSType daneOsoboweZUSType = new DaneOsoboweZUSType();
        // The creditor's birth date is converted with JodaLocalDate.from. The identifier is always
        // of type "P" and carries the creditor's PESEL, which the loop has already checked is
        // non-empty.
        daneOsoboweZUSType.setDataUrodzenia(JodaLocalDate.from(wierzyciel.getDataUrodzenia()));
        daneOsoboweZUSType.setImie(wierzyciel.getImie());
        daneOsoboweZUSType.setNazwisko(wierzyciel.getNazwisko());
        TypIIdentyfikator identyfikator = new TypIIdentyfikator();
        identyfikator.setTypIdentyfikatora("P");
        identyfikator.setIdentyfikator(wierzyciel.getPesel());
        daneOsoboweZUSType.setIdentyfikator(identyfikator);
        return daneOsoboweZUSType;
    }

}
