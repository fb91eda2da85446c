/*
 * Prepares and validates a request to check a person against the PESEL register with comparison,
 * pre-filling its criteria from the person held in the current service-call context. Before the
 * "formularz" event runs its resolution, ustawDaneZWniosku makes sure zadanie exists and attaches
 * a freshly built criteria object. Two helpers fill that object with the PESEL, first name,
 * surname parts, birth date and document number, while the inherited util supplies birth and
 * address data. Stripes binds the submitted form into zadanie under the nested validation rules,
 * and doFormularza names the JSP that shows the form.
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

import pl.gov.mpips.xsd.csizs.pi.pesel.v2.DataOperacjaTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.ImieOperacjaTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriaWeryfikacjaOsobyWPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriaWymPeselZPorowTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriumPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KzadWeryfikacjaOsobyWPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.NazwiskoOperacjaTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.NrDokumentuOperacjaTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.RodzajOperacjiEnumTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.ZakresWyszukiwaniaEnumTyp;
import pl.ixranix.alimenty.model.Osoba;

/**
 * Adds the PESEL-specific request object and form to the shared verification action it extends,
 * relying on the inherited kontekstWywolaniaUslugService and empatiaPeselWeryfikacjaUtil fields.
 */
public class EmpatiaPesel_Weryfikacja_Pesel_Action extends EmpatiaPesel_Weryfikacja_Action {

   /**
    * Each entry is a parameter path under zadanie that Stripes binds from the request. required =
    * true marks the criteria root, the comparison criteria, pesel and every leaf value as
    * required. Optional groups such as daneAdresowe or imie1 are listed with required = false, but
    * their inner values still carry required = true. Lombok generates the getter and setter that
    * Stripes and the JSP use to reach the field.
    */
   @ValidateNestedProperties({
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.zPorownaniem"),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneAdresowe", required = false),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneAdresowe.kodPocztowy", required = false),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneAdresowe.kodPocztowy.kod", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneAdresowe.kodPocztowy.operacja", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneAdresowe.miejscowosc", required = false),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneAdresowe.miejscowosc.miejscowosc", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneAdresowe.miejscowosc.operacja", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneAdresowe.nrDomu", required = false),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneAdresowe.nrDomu.operacja", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneAdresowe.nrDomu.nrBudynku", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneAdresowe.nrLokalu", required = false),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneAdresowe.nrLokalu.operacja", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneAdresowe.nrLokalu.nrLokalu", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneAdresowe.teryt", required = false),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneAdresowe.teryt.operacja", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneAdresowe.teryt.teryt", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneAdresowe.ulica", required = false),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneAdresowe.ulica.operacja", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneAdresowe.ulica.ulica", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneAdresowe.zakresWyszukiwania", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneUrodzenia", required = false),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneUrodzenia.imieMatki", required = false),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneUrodzenia.imieMatki.imie", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneUrodzenia.imieMatki.operacja", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneUrodzenia.imieOjca", required = false),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneUrodzenia.imieOjca.imie", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneUrodzenia.imieOjca.operacja", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneUrodzenia.miejsceUrodzenia", required = false),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneUrodzenia.miejsceUrodzenia.miejscowosc", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneUrodzenia.miejsceUrodzenia.operacja", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneUrodzenia.nazwiskoRodoweMatki", required = false),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneUrodzenia.nazwiskoRodoweMatki.nazwisko", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneUrodzenia.nazwiskoRodoweMatki.operacja", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.daneUrodzenia.nazwiskoRodoweMatki.zakresWyszukiwania", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.dataUrodzenia", required = false),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.dataUrodzenia.data", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.dataUrodzenia.operacja", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.imie1", required = false),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.imie1.imie", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.imie1.operacja", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.imie2", required = false),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.imie2.imie", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.imie2.operacja", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.nazwisko1", required = false),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.nazwisko1.nazwisko", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.nazwisko1.operacja", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.nazwisko1.zakresWyszukiwania", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.nazwisko2", required = false),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.nazwisko2.nazwisko", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.nazwisko2.operacja", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.nazwisko2.zakresWyszukiwania", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.obywatelstwo", required = false),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.obywatelstwo.kod", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.obywatelstwo.operacja", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.pesel", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.pesel.pesel", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.pesel.zakresWyszukiwania", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.seriaNrDokumentu", required = false),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.seriaNrDokumentu.seriaNrDokumnetu", required = true),
      @Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow.seriaNrDokumentu.operacja", required = true),
   })
   @Getter
   @Setter

   private KzadWeryfikacjaOsobyWPeselTyp zadanie;

   /**
    * Stripes calls this only for the "formularz" event, at the resolution-execution stage, which
    * comes after binding and validation. Values taken from the context therefore replace any
    * comparison criteria submitted with that request.
    */
   @Before(on = "formularz", stages = LifecycleStage.ResolutionExecution)
   public void ustawDaneZWniosku() {
      // When the context holds no person, nothing is touched and zadanie stays as bound from the
      // request, possibly null.
      Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
      if (osoba != null) {

         // A request that bound no zadanie gets a new one here, together with its outer criteria
         // object, so the setter on the next lines has a parent to write into.
         if (zadanie == null) {
            zadanie = new KzadWeryfikacjaOsobyWPeselTyp();
            KryteriaWeryfikacjaOsobyWPeselTyp kryteriaPesel = new KryteriaWeryfikacjaOsobyWPeselTyp();
            zadanie.setKryteriaWeryfikacjaOsobyWPesel(kryteriaPesel);
         }

         // A new comparison-criteria object is attached on every call, so earlier values under
         // kryteriaWymPeselZPorow are dropped rather than merged.
         KryteriaWymPeselZPorowTyp kryteriaPesel = new KryteriaWymPeselZPorowTyp();
         zadanie.getKryteriaWeryfikacjaOsobyWPesel().setKryteriaWymPeselZPorow(kryteriaPesel);

         // The helpers fill only the fields the person actually has, so criteria left unset stay
         // null in the request.
         ustawKryteriumPesel(osoba, kryteriaPesel);
         ustawDaneOsobowe(osoba, kryteriaPesel);
         // Birth details and the address come from the shared util; the address is read through a
         // separate context call rather than from the Osoba object.
         kryteriaPesel.setDaneUrodzenia(empatiaPeselWeryfikacjaUtil.utworzDaneUrodzenia(osoba));
         kryteriaPesel.setDaneAdresowe(empatiaPeselWeryfikacjaUtil.getAdres(kontekstWywolaniaUslugService.pobierzAdresOsoby()));
      }
   }

   /**
    * StringUtils.isNotEmpty rejects both null and "", so a person without a PESEL gets no pesel
    * criterion at all. Such a request then lacks the path the validation rules mark as required.
    * When a PESEL is present, it is searched with Z_HISTORIA scope.
    */
   private void ustawKryteriumPesel(Osoba osoba, KryteriaWymPeselZPorowTyp kryteriaPesel) {
      if (StringUtils.isNotEmpty(osoba.getPesel())) {
         KryteriumPeselTyp pesel = new KryteriumPeselTyp();
         pesel.setPesel(osoba.getPesel());
         pesel.setZakresWyszukiwania(ZakresWyszukiwaniaEnumTyp.Z_HISTORIA);
         kryteriaPesel.setPesel(pesel);
      }
   }

   /**
    * The first name and the first surname part are always set with POROWNYWANIE, even when the
    * person's value is null. The surname criterion also uses Z_HISTORIA scope, matching the PESEL
    * criterion.
    */
   private void ustawDaneOsobowe(Osoba osoba, KryteriaWymPeselZPorowTyp kryteriaPesel) {
      ImieOperacjaTyp imie = new ImieOperacjaTyp();
      imie.setImie(osoba.getImie());
      imie.setOperacja(RodzajOperacjiEnumTyp.POROWNYWANIE);
      kryteriaPesel.setImie1(imie);

      NazwiskoOperacjaTyp nazwisko = new NazwiskoOperacjaTyp();
      // RozdzielaczNazwiska supplies the surname in parts: the first part always goes into
      // nazwisko1, and the second part goes into nazwisko2 only when one is returned.
      nazwisko.setNazwisko(RozdzielaczNazwiska.pierwszyCzlonNazwiska(osoba.getNazwisko()));
      nazwisko.setOperacja(RodzajOperacjiEnumTyp.POROWNYWANIE);
      nazwisko.setZakresWyszukiwania(ZakresWyszukiwaniaEnumTyp.Z_HISTORIA);
      kryteriaPesel.setNazwisko1(nazwisko);

      String drugiCzlonNazwiska = RozdzielaczNazwiska.drugiCzlonNazwiska(osoba.getNazwisko());
      // When drugiCzlonNazwiska returns null, for example for a surname the splitter treats as
      // having one part, nazwisko2 is left unset. Otherwise the util builds the second-surname
      // criterion.
      if (drugiCzlonNazwiska != null) {
         kryteriaPesel.setNazwisko2(empatiaPeselWeryfikacjaUtil.getNazwiskoOperacjaTyp(drugiCzlonNazwiska));
      }

      // The birth date is optional. A null date adds no dataUrodzenia criterion instead of failing
      // during conversion.
      if (osoba.getDataUrodzenia() != null) {
         DataOperacjaTyp dataUrodzenia = new DataOperacjaTyp();
         // Joda's LocalDate.fromDateFields reads the year, month and day fields of the
         // java.util.Date in the default time zone, so any time part is dropped.
         dataUrodzenia.setData(LocalDate.fromDateFields(osoba.getDataUrodzenia()));
         dataUrodzenia.setOperacja(RodzajOperacjiEnumTyp.POROWNYWANIE);
         kryteriaPesel.setDataUrodzenia(dataUrodzenia);
      }

      // The document number is compared only when it is neither null nor empty. The setter name
      // seriaNrDokumnetu is the same path listed in the validation rules.
      if (StringUtils.isNotEmpty(osoba.getDokumentNr())) {
         NrDokumentuOperacjaTyp nrDokumentu = new NrDokumentuOperacjaTyp();
         nrDokumentu.setOperacja(RodzajOperacjiEnumTyp.POROWNYWANIE);
         nrDokumentu.setSeriaNrDokumnetu(osoba.getDokumentNr());
         kryteriaPesel.setSeriaNrDokumentu(nrDokumentu);
      }
   }

   /**
    * Supplies the base action with the PESEL verification JSP that displays the form filled from
    * zadanie.
    */
   @Override
   protected ForwardResolution doFormularza() {
      return new ForwardResolution("/jsp/empatia/uslugi/pesel/weryfikacja/formularze/pesel.jsp");
   }
}
