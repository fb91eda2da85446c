/*
 * Prepares a PESEL data-sharing request whose mandatory search criterion is the identity document
 * series and number. After the "formularz" handler runs and before its page renders,
 * ustawDaneZWniosku takes the person from the service-call context. It builds a fresh
 * KryteriaWymDokumentTyp on zadanie and fills it from that person, their address and their birth
 * data, using the shared util helpers. When the form is submitted, Stripes binds it back into
 * zadanie under the nested rules declared on that field. doFormularza names the document form
 * page.
 */
package pl.ixranix.alimenty.empatia.action.pesel;

import com.google.common.base.Strings;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import org.joda.time.LocalDate;

import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriaWymDokumentTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KzadUdostepnianieDanychPeselTyp;
import pl.ixranix.alimenty.model.Osoba;

public class EmpatiaPesel_Udostepnienie_Dokument_Action extends EmpatiaPesel_Udostepnienie_Action {

    /**
     * Page that doFormularza forwards to for the document-number search form.
     */
    private static final String FORMULARZ = "/jsp/empatia/uslugi/pesel/udostepnienie/formularze/dokument.jsp";

    @Getter
    @Setter
    @ValidateNestedProperties({
            // Required paths are the criteria object itself, the document series and number, and
            // zakresWyszukiwania of daneAdresowe, nazwisko2 and pesel; every other listed path is
            // optional.
            @Validate(field = "kryteriaWymDokument", required = true),
            @Validate(field = "kryteriaWymDokument.daneAdresowe", required = false),
            @Validate(field = "kryteriaWymDokument.daneAdresowe.kodPocztowy", required = false),
            @Validate(field = "kryteriaWymDokument.daneAdresowe.miejscowosc", required = false),
            @Validate(field = "kryteriaWymDokument.daneAdresowe.nrDomu", required = false),
            @Validate(field = "kryteriaWymDokument.daneAdresowe.nrLokalu", required = false),
            @Validate(field = "kryteriaWymDokument.daneAdresowe.teryt", required = false),
            @Validate(field = "kryteriaWymDokument.daneAdresowe.ulica", required = false),
            @Validate(field = "kryteriaWymDokument.daneAdresowe.zakresWyszukiwania", required = true),
            @Validate(field = "kryteriaWymDokument.daneUrodzenia", required = false),
            @Validate(field = "kryteriaWymDokument.daneUrodzenia.imieMatki", required = false),
            @Validate(field = "kryteriaWymDokument.daneUrodzenia.imieOjca", required = false),
            @Validate(field = "kryteriaWymDokument.daneUrodzenia.miejsceUrodzenia", required = false),
            @Validate(field = "kryteriaWymDokument.daneUrodzenia.nazwiskoRodoweMatki", required = false),
            @Validate(field = "kryteriaWymDokument.dataUrodzenia", required = false),
            @Validate(field = "kryteriaWymDokument.imie1", required = false),
            @Validate(field = "kryteriaWymDokument.imie2", required = false),
            @Validate(field = "kryteriaWymDokument.nazwisko1", required = false),
            @Validate(field = "kryteriaWymDokument.nazwisko1.nazwisko", required = false),
            @Validate(field = "kryteriaWymDokument.nazwisko1.zakresWyszukiwania", required = false),
            @Validate(field = "kryteriaWymDokument.nazwisko2", required = false),
            @Validate(field = "kryteriaWymDokument.nazwisko2.nazwisko", required = false),
            @Validate(field = "kryteriaWymDokument.nazwisko2.zakresWyszukiwania", required = true),
            @Validate(field = "kryteriaWymDokument.obywatelstwo", required = false),
            @Validate(field = "kryteriaWymDokument.pesel", required = false),
            @Validate(field = "kryteriaWymDokument.pesel.pesel", required = false),
            @Validate(field = "kryteriaWymDokument.pesel.zakresWyszukiwania", required = true),
            @Validate(field = "kryteriaWymDokument.seriaNrDokumentu", required = true),
    })
    private KzadUdostepnianieDanychPeselTyp zadanie;

    /**
     * Stripes runs this after the "formularz" handler has returned its resolution and before that
     * resolution executes, so the rendered page sees the prefilled criteria; with no person in the
     * context nothing is touched and zadanie keeps whatever was bound, possibly null.
     */
    @Before(on = "formularz", stages = LifecycleStage.ResolutionExecution)
    public void ustawDaneZWniosku() {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        if (osoba != null) {
            // A zadanie already bound from the request is reused, but its document criteria are
            // replaced by the new object below.
            if (zadanie == null) {
                zadanie = new KzadUdostepnianieDanychPeselTyp();
            }
            KryteriaWymDokumentTyp kryteriaWymDokument = new KryteriaWymDokumentTyp();
            zadanie.setKryteriaWymDokument(kryteriaWymDokument);
            // The document number goes in first as the mandatory criterion; ustawDaneOsobowe then
            // adds names, birth date and PESEL.
            ustawWymaganeKryteriumWyszukiwania(osoba, kryteriaWymDokument);
            ustawDaneOsobowe(osoba, kryteriaWymDokument);
            // Both util calls may return null: the address when the context has none, the birth
            // data when the person has no mother's name, mother's maiden name, father's name or
            // birthplace, so those sections stay empty.
            kryteriaWymDokument.setDaneAdresowe(empatiaPeselUdostepnienieUtil.getDaneAdresowe(kontekstWywolaniaUslugService.pobierzAdresOsoby()));
            kryteriaWymDokument.setDaneUrodzenia(empatiaPeselUdostepnienieUtil.getDaneUrodzenia(osoba));
        }
    }

    /**
     * Copies the person's document number into seriaNrDokumentu unchanged; a null number is passed
     * through as is.
     */
    private void ustawWymaganeKryteriumWyszukiwania(Osoba osoba, KryteriaWymDokumentTyp kryteriaWymDokument) {
        kryteriaWymDokument.setSeriaNrDokumentu(osoba.getDokumentNr());
    }

    /**
     * Fills the optional identity criteria; first and second names are copied even when null,
     * while the second surname, birth date and PESEL are set only when present.
     */
    private void ustawDaneOsobowe(Osoba osoba, KryteriaWymDokumentTyp kryteriaWymDokument) {
        kryteriaWymDokument.setImie1(osoba.getImie());
        kryteriaWymDokument.setImie2(osoba.getImieDrugie());
        // The stored surname is split in two; the first part always becomes nazwisko1, wrapped by
        // the inherited getKryteriumNazwiskoTyp helper.
        String nazwisko = RozdzielaczNazwiska.pierwszyCzlonNazwiska(osoba.getNazwisko());
        kryteriaWymDokument.setNazwisko1(getKryteriumNazwiskoTyp(nazwisko));
        String drugiCzlon = RozdzielaczNazwiska.drugiCzlonNazwiska(osoba.getNazwisko());
        // nazwisko2 is set only when the splitter returns a second part, so a single-part surname
        // leaves it null.
        if (drugiCzlon != null) {
            kryteriaWymDokument.setNazwisko2(getKryteriumNazwiskoTyp(drugiCzlon));
        }
        if (osoba.getDataUrodzenia() != null) {
            // Joda's fromDateFields reads the year, month and day of the java.util.Date in the
            // default time zone.
            kryteriaWymDokument.setDataUrodzenia(LocalDate.fromDateFields(osoba.getDataUrodzenia()));
        }
        // Here PESEL is only an extra criterion, added for a non-null, non-empty value; otherwise
        // pesel stays unset.
        if (!Strings.isNullOrEmpty(osoba.getPesel())) {
            kryteriaWymDokument.setPesel(empatiaPeselUdostepnienieUtil.getKryteriumPeselTyp(osoba.getPesel()));
        }
    }

    /**
     * Overrides the superclass hook that supplies the page for this variant.
     */
    @Override
    protected ForwardResolution doFormularza() {
        return new ForwardResolution(FORMULARZ);
    }

}
