/*
 * Stripes action for the document-based PESEL verification form: it holds the request object
 * `zadanie`, which is bound from form parameters and checked by the nested validation rules on
 * that field. Before the `formularz` event runs, `ustawDaneZWniosku` fills the document criteria
 * from the person and address held by `kontekstWywolaniaUslugService`. It builds the value objects
 * with `empatiaPeselWeryfikacjaUtil` and `RozdzielaczNazwiska`. `doFormularza` supplies the JSP
 * that renders this variant. The inherited service and util fields are shared with the parent
 * action, and the prefill depends on that service already holding the person for the current call.
 */
package pl.ixranix.alimenty.empatia.action.pesel;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriaWeryfikacjaOsobyWPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriaWymDokumentZPorowTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KzadWeryfikacjaOsobyWPeselTyp;
import pl.ixranix.alimenty.model.Osoba;

/**
 * Subclass of the generic verification action that fixes the criteria type to the
 * document-with-comparison block, the validation rules for it and the form page.
 */
public class EmpatiaPesel_Weryfikacja_Dokument_Action extends EmpatiaPesel_Weryfikacja_Action {

    /**
     * Request tree for the verification call; its nested rules mark the criteria root, the
     * document block and `seriaNrDokumentu` as required, each optional sub-block (address, birth
     * data, names, surnames, citizenship, PESEL) as not required, and the leaf fields under those
     * sub-blocks as required; `zPorownaniem` is listed with no required flag.
     */
    @Getter
    @Setter
    @ValidateNestedProperties({
            // Paths here follow the getter chain from `zadanie`, so renaming a property in the
            // schema types means updating the matching strings, or binding and validation for that
            // field stop matching.
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.zPorownaniem"),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneAdresowe", required = false),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneAdresowe.kodPocztowy", required = false),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneAdresowe.kodPocztowy.kod", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneAdresowe.kodPocztowy.operacja", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneAdresowe.miejscowosc", required = false),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneAdresowe.miejscowosc.miejscowosc", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneAdresowe.miejscowosc.operacja", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneAdresowe.nrDomu", required = false),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneAdresowe.nrDomu.operacja", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneAdresowe.nrDomu.nrBudynku", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneAdresowe.nrLokalu", required = false),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneAdresowe.nrLokalu.operacja", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneAdresowe.nrLokalu.nrLokalu", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneAdresowe.teryt", required = false),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneAdresowe.teryt.operacja", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneAdresowe.teryt.teryt", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneAdresowe.ulica", required = false),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneAdresowe.ulica.operacja", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneAdresowe.ulica.ulica", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneAdresowe.zakresWyszukiwania", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneUrodzenia", required = false),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneUrodzenia.imieMatki", required = false),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneUrodzenia.imieMatki.imie", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneUrodzenia.imieMatki.operacja", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneUrodzenia.imieOjca", required = false),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneUrodzenia.imieOjca.imie", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneUrodzenia.imieOjca.operacja", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneUrodzenia.miejsceUrodzenia", required = false),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneUrodzenia.miejsceUrodzenia.miejscowosc", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneUrodzenia.miejsceUrodzenia.operacja", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneUrodzenia.nazwiskoRodoweMatki", required = false),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneUrodzenia.nazwiskoRodoweMatki.nazwisko", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneUrodzenia.nazwiskoRodoweMatki.operacja", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.daneUrodzenia.nazwiskoRodoweMatki.zakresWyszukiwania", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.dataUrodzenia", required = false),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.dataUrodzenia.data", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.dataUrodzenia.operacja", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.imie1", required = false),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.imie1.imie", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.imie1.operacja", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.imie2", required = false),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.imie2.imie", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.imie2.operacja", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.nazwisko1", required = false),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.nazwisko1.nazwisko", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.nazwisko1.operacja", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.nazwisko1.zakresWyszukiwania", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.nazwisko2", required = false),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.nazwisko2.nazwisko", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.nazwisko2.operacja", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.nazwisko2.zakresWyszukiwania", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.obywatelstwo", required = false),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.obywatelstwo.kod", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.obywatelstwo.operacja", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.pesel", required = false),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.pesel.pesel", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.pesel.operacja", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.pesel.zakresWyszukiwania", required = true),
            @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.seriaNrDokumentu", required = true)
    })
    private KzadWeryfikacjaOsobyWPeselTyp zadanie;

    /**
     * Runs only for the `formularz` event, at the resolution-execution stage, which comes after
     * binding and validation; anything it sets therefore replaces what was just bound from the
     * request.
     */
    @Before(on = "formularz", stages = LifecycleStage.ResolutionExecution)
    public void ustawDaneZWniosku() {
        // When the context has no person, nothing is prefilled and `zadanie` stays as bound from
        // the request, which can be null.
        final Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        if (osoba != null) {
            // A `zadanie` that is already bound is kept along with its criteria object, so values
            // outside the document block survive; a fresh one is created only when binding
            // produced none.
            if (zadanie == null) {
                zadanie = new KzadWeryfikacjaOsobyWPeselTyp();
                final KryteriaWeryfikacjaOsobyWPeselTyp kryteriaPesel = new KryteriaWeryfikacjaOsobyWPeselTyp();
                zadanie.setKryteriaWeryfikacjaOsobyWPesel(kryteriaPesel);
            }
            // A new document block is always attached, so any document criteria submitted with the
            // request are dropped in favour of data taken from the person.
            final KryteriaWymDokumentZPorowTyp kryteriaDokument = new KryteriaWymDokumentZPorowTyp();
            zadanie.getKryteriaWeryfikacjaOsobyWPesel().setKryteriaWymDokumentZPorow(kryteriaDokument);
            // The document series/number is copied as stored on the person, with no operation
            // wrapper, unlike the other fields.
            kryteriaDokument.setSeriaNrDokumentu(osoba.getDokumentNr());

            // Names, surnames, birth date and PESEL come from the person, birth data via the util,
            // and the address from a separate service lookup rather than from `osoba`.
            ustawDaneOsobowe(osoba, kryteriaDokument);
            kryteriaDokument.setDaneUrodzenia(empatiaPeselWeryfikacjaUtil.utworzDaneUrodzenia(osoba));
            // The address is fetched independently of `osoba`, so it reflects whatever address the
            // context currently holds for the person.
            kryteriaDokument.setDaneAdresowe(empatiaPeselWeryfikacjaUtil.getAdres(kontekstWywolaniaUslugService.pobierzAdresOsoby()));
        }
    }

    /**
     * Fills the personal-identity part of the document criteria, wrapping each value through the
     * util into its operation type; it writes only into `kryteriaDokument` and returns nothing.
     */
    private void ustawDaneOsobowe(Osoba osoba, KryteriaWymDokumentZPorowTyp kryteriaDokument) {
        kryteriaDokument.setImie1(empatiaPeselWeryfikacjaUtil.getImieOperacjaTyp(osoba.getImie()));
        // The stored surname is split into two parts; the first part always goes to `nazwisko1`,
        // even if splitting yields nothing more.
        kryteriaDokument.setNazwisko1(empatiaPeselWeryfikacjaUtil.getNazwiskoOperacjaTyp(RozdzielaczNazwiska.pierwszyCzlonNazwiska(osoba.getNazwisko())));
        final String drugiCzlonNazwiska = RozdzielaczNazwiska.drugiCzlonNazwiska(osoba.getNazwisko());
        // `nazwisko2` is set only when a second part exists, so a one-part surname leaves that
        // criterion unset rather than filled with an empty value.
        if (drugiCzlonNazwiska != null) {
            kryteriaDokument.setNazwisko2(empatiaPeselWeryfikacjaUtil.getNazwiskoOperacjaTyp(drugiCzlonNazwiska));
        }
        // Birth date and PESEL are built from the whole `osoba` object, not from a single field,
        // so the util decides which properties it reads.
        kryteriaDokument.setDataUrodzenia(empatiaPeselWeryfikacjaUtil.getDataOperacjaTyp(osoba));
        kryteriaDokument.setPesel(empatiaPeselWeryfikacjaUtil.getPeselOperacjaTyp(osoba));
    }

    /**
     * Supplies the page for this verification variant; each call returns a new forward to the
     * document form JSP.
     */
    @Override
    protected ForwardResolution doFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/pesel/weryfikacja/formularze/dokument.jsp");
    }
}
