/*
 * Builds one bulk PESEL verification request for every person with a PESEL on the application
 * selected in the service-call context. Stripes calls ustawDaneZWniosku before binding for both
 * the form and the verify events, so the person list is ready for the form page. It calls
 * ustawOsobyNaZadaniu after binding and validation of verify, when the user's chosen search scope
 * and comparison operation are known. Each person becomes one entry in the request's list, built
 * from PESEL, birth date, first name and surname, with those two choices applied.
 */
package pl.ixranix.alimenty.empatia.action.pesel;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;

import pl.gov.mpips.xsd.csizs.pi.pesel.v2.DataOperacjaTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.ImieOperacjaTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriaWeryfikacjaOsobyWPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriaWymPeselZPorowTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriumPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KzadWeryfikacjaOsobyWPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.NazwiskoOperacjaTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.RodzajOperacjiEnumTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.ZakresWyszukiwaniaEnumTyp;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.utils.time.JodaLocalDate;

public class EmpatiaPesel_Weryfikacja_Zbiorcza_Action extends EmpatiaPesel_Weryfikacja_Action {

    /**
     * Replaced as a whole by ustawOsobyNaZadaniu, so anything bound into it earlier is discarded.
     */
    @Getter
    @Setter
    private KzadWeryfikacjaOsobyWPeselTyp zadanie;

    /**
     * Applied to both the PESEL criterion and the surname criterion of every person.
     */
    @Getter
    @Setter
    @Validate(required = true)
    private ZakresWyszukiwaniaEnumTyp zakresWyszukiwania;

    /**
     * Applied to birth date, first name and surname; the PESEL criterion carries no operation.
     */
    @Getter
    @Setter
    @Validate(required = true)
    private RodzajOperacjiEnumTyp rodzajOperacji;

    /**
     * Starts empty, so without a selected application the request gets no persons.
     */
    @Getter
    private List<Osoba> osobyZPeselem = new ArrayList<>();

    @Before(on = {"formularz", "weryfikuj"}, stages = LifecycleStage.BindingAndValidation)
    public void ustawDaneZWniosku() {
        Wniosek wniosek = kontekstWywolaniaUslugService.pobierzWniosek();
        // No application is selected: an error is recorded and the list keeps its previous value,
        // empty on a fresh action.
        if (wniosek == null) {
            context.dodajBlad("Wybierz wniosek w kontekście wywołania usług: zapytanie zbiorcze obejmuje osoby wniosku");
            return;
        }
        // Persons whose PESEL is null or "" are dropped here, so every person sent has a PESEL;
        // their other fields are not checked.
        osobyZPeselem = wniosek.getOsobyWniosek().stream()
                .map(WniosekOsoba::getOsoba)
                .filter(o -> !Strings.isNullOrEmpty(o.getPesel()))
                .collect(Collectors.toList());
    }

    @After(on = {"weryfikuj"}, stages = LifecycleStage.BindingAndValidation)
    public void ustawOsobyNaZadaniu() {
        // Each verify builds a fresh request. The nested list holder must be set before getOsoba()
        // is used, and it is read back through zadanie so entries go into that same instance.
        zadanie = new KzadWeryfikacjaOsobyWPeselTyp();
        KryteriaWeryfikacjaOsobyWPeselTyp kryteria = new KryteriaWeryfikacjaOsobyWPeselTyp();
        kryteria.setKryteriaWymListaPeselZPorow(new KryteriaWeryfikacjaOsobyWPeselTyp.KryteriaWymListaPeselZPorow());
        zadanie.setKryteriaWeryfikacjaOsobyWPesel(kryteria);
        KryteriaWeryfikacjaOsobyWPeselTyp.KryteriaWymListaPeselZPorow kryteriaWymListaPeselZPorow = zadanie.getKryteriaWeryfikacjaOsobyWPesel().getKryteriaWymListaPeselZPorow();

        for (Osoba osoba : osobyZPeselem) {
            KryteriaWymPeselZPorowTyp kryteriaWymPesel = utworzKryteriaNaPodstawie(osoba);
            kryteriaWymListaPeselZPorow.getOsoba().add(kryteriaWymPesel);
        }
    }

    /**
     * Unlike the helpers in EmpatiaPesel_Weryfikacja_Util, this always sets all four criteria,
     * even when the person's value is null or empty.
     */
    private KryteriaWymPeselZPorowTyp utworzKryteriaNaPodstawie(Osoba osoba) {
        KryteriaWymPeselZPorowTyp kryteriaWymPesel = new KryteriaWymPeselZPorowTyp();

        kryteriaWymPesel.setPesel(utworzPesel(osoba));
        kryteriaWymPesel.setDataUrodzenia(utworzDateUrodzenia(osoba));
        kryteriaWymPesel.setImie1(utworzImie(osoba));
        kryteriaWymPesel.setNazwisko1(utworzNazwisko(osoba));
        return kryteriaWymPesel;
    }

    private KryteriumPeselTyp utworzPesel(Osoba osoba) {
        KryteriumPeselTyp pesel = new KryteriumPeselTyp();
        pesel.setPesel(osoba.getPesel());
        pesel.setZakresWyszukiwania(zakresWyszukiwania);
        return pesel;
    }

    private DataOperacjaTyp utworzDateUrodzenia(Osoba osoba) {
        DataOperacjaTyp dataUrodzenia = new DataOperacjaTyp();
        dataUrodzenia.setData(JodaLocalDate.from(osoba.getDataUrodzenia()));
        dataUrodzenia.setOperacja(rodzajOperacji);
        return dataUrodzenia;
    }

    private ImieOperacjaTyp utworzImie(Osoba osoba) {
        ImieOperacjaTyp imie = new ImieOperacjaTyp();
        imie.setImie(osoba.getImie());
        imie.setOperacja(rodzajOperacji);
        return imie;
    }

    private NazwiskoOperacjaTyp utworzNazwisko(Osoba osoba) {
        NazwiskoOperacjaTyp nazwisko = new NazwiskoOperacjaTyp();
        nazwisko.setNazwisko(osoba.getNazwisko());
        nazwisko.setOperacja(rodzajOperacji);
        nazwisko.setZakresWyszukiwania(zakresWyszukiwania);
        return nazwisko;
    }

    @Override
    protected ForwardResolution doFormularza() {
        // Points the inherited form step to the bulk-verification page.
        return new ForwardResolution("/jsp/empatia/uslugi/pesel/weryfikacja/formularze/zbiorcze.jsp");
    }

}
