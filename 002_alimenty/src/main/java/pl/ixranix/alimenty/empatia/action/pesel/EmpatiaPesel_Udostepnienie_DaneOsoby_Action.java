/*
 * Concrete PESEL data-release form that searches for a person by personal details, always
 * returning to daneOsoby.jsp. Its zadanie field backs the abstract getter and setter of the base
 * class and carries the validation rules that udostepnij enforces. Before the formularz page
 * renders, ustawDaneZWniosku builds a fresh set of search criteria from the person in the call
 * context. Name and split surname come from ustawWymaganeKryteriumWyszukiwania, document, second
 * name and PESEL from ustawDaneOsobowe, and address and birth details from the shared util.
 */
package pl.ixranix.alimenty.empatia.action.pesel;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.LocalDate;

import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriaWymDaneOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KzadUdostepnianieDanychPeselTyp;
import pl.ixranix.alimenty.model.Osoba;

public class EmpatiaPesel_Udostepnienie_DaneOsoby_Action extends EmpatiaPesel_Udostepnienie_Action {

    private static final String FORMULARZ = "/jsp/empatia/uslugi/pesel/udostepnienie/formularze/daneOsoby.jsp";

    /**
     * Lombok's accessors implement the base class's abstract getZadanie and setZadanie. The first
     * name, the first surname with its text and range, the birth date and the address search range
     * are required. Optional blocks such as nazwisko2 and pesel still mark their inner text and
     * zakresWyszukiwania entries as required.
     */
    @Getter
    @Setter
    @ValidateNestedProperties({
            @Validate(field = "kryteriaWymDaneOsoby", required = true),
            @Validate(field = "kryteriaWymDaneOsoby.daneAdresowe", required = false),
            @Validate(field = "kryteriaWymDaneOsoby.daneAdresowe.kodPocztowy", required = false),
            @Validate(field = "kryteriaWymDaneOsoby.daneAdresowe.miejscowosc", required = false),
            @Validate(field = "kryteriaWymDaneOsoby.daneAdresowe.nrDomu", required = false),
            @Validate(field = "kryteriaWymDaneOsoby.daneAdresowe.nrLokalu", required = false),
            @Validate(field = "kryteriaWymDaneOsoby.daneAdresowe.teryt", required = false),
            @Validate(field = "kryteriaWymDaneOsoby.daneAdresowe.ulica", required = false),
            @Validate(field = "kryteriaWymDaneOsoby.daneAdresowe.zakresWyszukiwania", required = true),
            @Validate(field = "kryteriaWymDaneOsoby.daneUrodzenia", required = false),
            @Validate(field = "kryteriaWymDaneOsoby.daneUrodzenia.imieMatki", required = false),
            @Validate(field = "kryteriaWymDaneOsoby.daneUrodzenia.imieOjca", required = false),
            @Validate(field = "kryteriaWymDaneOsoby.daneUrodzenia.miejsceUrodzenia", required = false),
            @Validate(field = "kryteriaWymDaneOsoby.daneUrodzenia.nazwiskoRodoweMatki", required = false),
            @Validate(field = "kryteriaWymDaneOsoby.dataUrodzenia", required = true),
            @Validate(field = "kryteriaWymDaneOsoby.imie1", required = true),
            @Validate(field = "kryteriaWymDaneOsoby.imie2", required = false),
            @Validate(field = "kryteriaWymDaneOsoby.nazwisko1", required = true),
            @Validate(field = "kryteriaWymDaneOsoby.nazwisko1.nazwisko", required = true),
            @Validate(field = "kryteriaWymDaneOsoby.nazwisko1.zakresWyszukiwania", required = true),
            @Validate(field = "kryteriaWymDaneOsoby.nazwisko2", required = false),
            @Validate(field = "kryteriaWymDaneOsoby.nazwisko2.nazwisko", required = true),
            @Validate(field = "kryteriaWymDaneOsoby.nazwisko2.zakresWyszukiwania", required = true),
            @Validate(field = "kryteriaWymDaneOsoby.obywatelstwo", required = false),
            @Validate(field = "kryteriaWymDaneOsoby.pesel", required = false),
            @Validate(field = "kryteriaWymDaneOsoby.pesel.pesel", required = true),
            @Validate(field = "kryteriaWymDaneOsoby.pesel.zakresWyszukiwania", required = true),
            @Validate(field = "kryteriaWymDaneOsoby.seriaNrDokumentu", required = false),
    })
    private KzadUdostepnianieDanychPeselTyp zadanie;

    /**
     * Runs before the formularz forward executes. An existing zadanie, for example one bound from
     * request parameters, is reused, but its kryteriaWymDaneOsoby is replaced whole, so bound
     * criteria are lost whenever a person is available.
     */
    @Before(stages = LifecycleStage.ResolutionExecution, on = "formularz")
    public void ustawDaneZWniosku() {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        if (osoba != null) {
            if (zadanie == null) {
                zadanie = new KzadUdostepnianieDanychPeselTyp();
            }
            KryteriaWymDaneOsobyTyp kryteriaWymDaneOsoby = ustawWymaganeKryteriumWyszukiwania(osoba);
            // The criteria object is attached before the remaining setters run. They mutate the
            // same instance, so this order does not change what zadanie ends up holding.
            zadanie.setKryteriaWymDaneOsoby(kryteriaWymDaneOsoby);
            ustawDaneOsobowe(osoba, kryteriaWymDaneOsoby);
            kryteriaWymDaneOsoby.setDaneAdresowe(empatiaPeselUdostepnienieUtil.getDaneAdresowe(kontekstWywolaniaUslugService.pobierzAdresOsoby()));
            kryteriaWymDaneOsoby.setDaneUrodzenia(empatiaPeselUdostepnienieUtil.getDaneUrodzenia(osoba));
        }
    }

    /**
     * Document number and second first name are copied even when null. The PESEL criterion is
     * added only for a non-empty PESEL, leaving pesel unset otherwise.
     */
    private void ustawDaneOsobowe(Osoba osoba, KryteriaWymDaneOsobyTyp kryteriaWymDaneOsoby) {
        kryteriaWymDaneOsoby.setSeriaNrDokumentu(osoba.getDokumentNr());
        kryteriaWymDaneOsoby.setImie2(osoba.getImieDrugie());
        if (StringUtils.isNotEmpty(osoba.getPesel())) {
            kryteriaWymDaneOsoby.setPesel(EmpatiaPesel_Udostepnienie_Util.getKryteriumPeselTyp(osoba.getPesel()));
        }
    }

    private KryteriaWymDaneOsobyTyp ustawWymaganeKryteriumWyszukiwania(Osoba osoba) {
        KryteriaWymDaneOsobyTyp kryteriaWymDaneOsoby = new KryteriaWymDaneOsobyTyp();
        kryteriaWymDaneOsoby.setImie1(osoba.getImie());
        // RozdzielaczNazwiska splits the stored surname into two parts. The first part always
        // becomes nazwisko1, and nazwisko2 is set only when a second part is returned, both with
        // the range chosen by getKryteriumNazwiskoTyp.
        String nazwisko = RozdzielaczNazwiska.pierwszyCzlonNazwiska(osoba.getNazwisko());
        kryteriaWymDaneOsoby.setNazwisko1(getKryteriumNazwiskoTyp(nazwisko));
        String drugiCzlon = RozdzielaczNazwiska.drugiCzlonNazwiska(osoba.getNazwisko());
        if (drugiCzlon != null) {
            kryteriaWymDaneOsoby.setNazwisko2(getKryteriumNazwiskoTyp(drugiCzlon));
        }
        // The birth date is converted from java.util.Date by its calendar fields in the default
        // time zone. With no date, the required dataUrodzenia stays empty for the user to fill in.
        if (osoba.getDataUrodzenia() != null) {
            kryteriaWymDaneOsoby.setDataUrodzenia(LocalDate.fromDateFields(osoba.getDataUrodzenia()));
        }
        return kryteriaWymDaneOsoby;
    }

    public String getFormularz() {
        return FORMULARZ;
    }


    /**
     * Target of every base-class handler, so all events of this action return to the daneOsoby
     * form.
     */
    @Override
    protected ForwardResolution doFormularza() {
        return new ForwardResolution(FORMULARZ);
    }
}
