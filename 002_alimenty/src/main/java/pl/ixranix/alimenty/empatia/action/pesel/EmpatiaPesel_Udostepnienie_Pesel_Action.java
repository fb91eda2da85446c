/*
 * Prepares a PESEL data-sharing request that searches by PESEL number. After the "formularz"
 * handler and before its page renders, ustawDaneZWniosku builds a new KryteriaWymPeselTyp on
 * zadanie from the context's person. It adds, in order, the birth data, the PESEL criterion,
 * names, document number, birth date and address. The nested validation on zadanie requires the
 * PESEL, its search scope and both surname values when the form comes back.
 */
package pl.ixranix.alimenty.empatia.action.pesel;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import org.joda.time.LocalDate;

import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriaWymPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KzadUdostepnianieDanychPeselTyp;
import pl.ixranix.alimenty.model.Osoba;

public class EmpatiaPesel_Udostepnienie_Pesel_Action extends EmpatiaPesel_Udostepnienie_Action {

    /**
     * Page that doFormularza forwards to for the PESEL search form.
     */
    private static final String FORMULARZ = "/jsp/empatia/uslugi/pesel/udostepnienie/formularze/pesel.jsp";

    @Getter
    @Setter
    @ValidateNestedProperties({
        // In contrast to the document variant, pesel, pesel.pesel and the nazwisko of both
        // surnames are required here, while seriaNrDokumentu is optional.
        @Validate(field = "kryteriaWymPesel", required = true),
        @Validate(field = "kryteriaWymPesel.daneAdresowe", required = false),
        @Validate(field = "kryteriaWymPesel.daneAdresowe.kodPocztowy", required = false),
        @Validate(field = "kryteriaWymPesel.daneAdresowe.miejscowosc", required = false),
        @Validate(field = "kryteriaWymPesel.daneAdresowe.nrDomu", required = false),
        @Validate(field = "kryteriaWymPesel.daneAdresowe.nrLokalu", required = false),
        @Validate(field = "kryteriaWymPesel.daneAdresowe.teryt", required = false),
        @Validate(field = "kryteriaWymPesel.daneAdresowe.ulica", required = false),
        @Validate(field = "kryteriaWymPesel.daneAdresowe.zakresWyszukiwania", required = true),
        @Validate(field = "kryteriaWymPesel.daneUrodzenia", required = false),
        @Validate(field = "kryteriaWymPesel.daneUrodzenia.imieMatki", required = false),
        @Validate(field = "kryteriaWymPesel.daneUrodzenia.imieOjca", required = false),
        @Validate(field = "kryteriaWymPesel.daneUrodzenia.miejsceUrodzenia", required = false),
        @Validate(field = "kryteriaWymPesel.daneUrodzenia.nazwiskoRodoweMatki", required = false),
        @Validate(field = "kryteriaWymPesel.dataUrodzenia", required = false),
        @Validate(field = "kryteriaWymPesel.imie1", required = false),
        @Validate(field = "kryteriaWymPesel.imie2", required = false),
        @Validate(field = "kryteriaWymPesel.nazwisko1", required = false),
        @Validate(field = "kryteriaWymPesel.nazwisko1.nazwisko", required = true),
        @Validate(field = "kryteriaWymPesel.nazwisko1.zakresWyszukiwania", required = true),
        @Validate(field = "kryteriaWymPesel.nazwisko2", required = false),
        @Validate(field = "kryteriaWymPesel.nazwisko2.nazwisko", required = true),
        @Validate(field = "kryteriaWymPesel.nazwisko2.zakresWyszukiwania", required = true),
        @Validate(field = "kryteriaWymPesel.obywatelstwo", required = false),
        @Validate(field = "kryteriaWymPesel.pesel", required = true),
        @Validate(field = "kryteriaWymPesel.pesel.pesel", required = true),
        @Validate(field = "kryteriaWymPesel.pesel.zakresWyszukiwania", required = true),
        @Validate(field = "kryteriaWymPesel.seriaNrDokumentu", required = false),})
    private KzadUdostepnianieDanychPeselTyp zadanie;

    /**
     * Runs only for "formularz", between its handler and the execution of its resolution; without
     * a person in the context, zadanie is left as bound.
     */
    @Before(on = "formularz", stages = LifecycleStage.ResolutionExecution)
    public void ustawDaneZWniosku() {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        if (osoba != null) {
            // A bound zadanie is kept, but its PESEL criteria are rebuilt from scratch on every
            // call.
            if (zadanie == null) {
                zadanie = new KzadUdostepnianieDanychPeselTyp();
            }
            KryteriaWymPeselTyp kryteriaWymPesel = new KryteriaWymPeselTyp();
            zadanie.setKryteriaWymPesel(kryteriaWymPesel);
            // The util returns null when none of mother's name, mother's maiden name, father's
            // name or birthplace is filled.
            kryteriaWymPesel.setDaneUrodzenia(empatiaPeselUdostepnienieUtil.getDaneUrodzenia(osoba));
            ustawWymaganeKryteriumWyszukiwania(osoba, kryteriaWymPesel);
            ustawDaneOsobowe(osoba, kryteriaWymPesel);
            // Null when the context holds no address for the person.
            kryteriaWymPesel.setDaneAdresowe(empatiaPeselUdostepnienieUtil.getDaneAdresowe(kontekstWywolaniaUslugService.pobierzAdresOsoby()));
        }
    }

    /**
     * The PESEL criterion is set unconditionally with the Z_HISTORIA scope, carrying the person's
     * PESEL as it is, even when that value is null or empty.
     */
    private void ustawWymaganeKryteriumWyszukiwania(Osoba osoba, KryteriaWymPeselTyp kryteriaWymPesel) {
        kryteriaWymPesel.setPesel(empatiaPeselUdostepnienieUtil.getKryteriumPeselTyp(osoba.getPesel()));
    }

    /**
     * Handles names and birth date as the document variant does and adds the document number as an
     * optional extra; PESEL is not set here because ustawWymaganeKryteriumWyszukiwania has already
     * set it.
     */
    private void ustawDaneOsobowe(Osoba osoba, KryteriaWymPeselTyp kryteriaWymPesel) {
        kryteriaWymPesel.setImie1(osoba.getImie());
        kryteriaWymPesel.setImie2(osoba.getImieDrugie());
        String nazwisko = RozdzielaczNazwiska.pierwszyCzlonNazwiska(osoba.getNazwisko());
        kryteriaWymPesel.setNazwisko1(getKryteriumNazwiskoTyp(nazwisko));
        String drugiCzlon = RozdzielaczNazwiska.drugiCzlonNazwiska(osoba.getNazwisko());
        // The second surname is set only when the splitter finds one.
        if (drugiCzlon != null) {
            kryteriaWymPesel.setNazwisko2(getKryteriumNazwiskoTyp(drugiCzlon));
        }
        // Copied even when the person has no document number.
        kryteriaWymPesel.setSeriaNrDokumentu(osoba.getDokumentNr());
        if (osoba.getDataUrodzenia() != null) {
            kryteriaWymPesel.setDataUrodzenia(LocalDate.fromDateFields(osoba.getDataUrodzenia()));
        }
    }

    /**
     * Supplies the page for this variant to the superclass.
     */
    @Override
    protected ForwardResolution doFormularza() {
        return new ForwardResolution(FORMULARZ);
    }

}
