/*
 * Prepares a batch PESEL data-sharing request covering the people of the application selected in
 * the service-call context. Before binding on "formularz" and "udostepnij", ustawDaneZWniosku
 * collects the people who have a PESEL into osobyZPeselem. After binding on "udostepnij",
 * ustawOsobyNaZadaniu turns that list and the chosen zakresWyszukiwania into a list criterion on a
 * new zadanie.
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

import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriaWymPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriumPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KzadUdostepnianieDanychPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.ZakresWyszukiwaniaEnumTyp;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;

public class EmpatiaPesel_Udostepnienie_Zbiorcze_Action extends EmpatiaPesel_Udostepnienie_Action {

    @Getter
    @Setter
    private KzadUdostepnianieDanychPeselTyp zadanie;

    @Getter
    @Setter
    @Validate(required = true)
    private ZakresWyszukiwaniaEnumTyp zakresWyszukiwania;

    @Getter
    private List<Osoba> osobyZPeselem = new ArrayList<>();

    /**
     * Running before binding fills the list for both events ahead of validation and of
     * ustawOsobyNaZadaniu; a missing application adds an error and leaves the list empty.
     */
    @Before(on = {"formularz", "udostepnij"}, stages = LifecycleStage.BindingAndValidation)
    public void ustawDaneZWniosku() {
        Wniosek wniosek = kontekstWywolaniaUslugService.pobierzWniosek();
        if (wniosek == null) {
            context.dodajBlad("Wybierz wniosek w kontekście wywołania usług: zapytanie zbiorcze obejmuje osoby wniosku");
            return;
        }
        // Keeps only people with a non-empty PESEL; an application of three people, one without a
        // PESEL, yields a list of two.
        osobyZPeselem = wniosek.getOsobyWniosek().stream()
                .map(WniosekOsoba::getOsoba)
                .filter(o -> !Strings.isNullOrEmpty(o.getPesel()))
                .collect(Collectors.toList());
    }

    @After(on = "udostepnij", stages = LifecycleStage.BindingAndValidation)
    public void ustawOsobyNaZadaniu() {
        // A fresh zadanie each time, so nothing bound from the request survives; each person
        // becomes one KryteriaWymPeselTyp, in list order, carrying only the PESEL criterion with
        // the chosen scope.
        zadanie = new KzadUdostepnianieDanychPeselTyp();
        KzadUdostepnianieDanychPeselTyp.KryteriaWymListaPesel kryteria = new KzadUdostepnianieDanychPeselTyp.KryteriaWymListaPesel();
        zadanie.setKryteriaWymListaPesel(kryteria);
        for (Osoba osoba : osobyZPeselem) {
            KryteriaWymPeselTyp kryteriaWymPeselTyp = new KryteriaWymPeselTyp();
            KryteriumPeselTyp pesel = new KryteriumPeselTyp();
            kryteriaWymPeselTyp.setPesel(pesel);
            pesel.setPesel(osoba.getPesel());
            pesel.setZakresWyszukiwania(zakresWyszukiwania);
            kryteria.getOsoba().add(kryteriaWymPeselTyp);
        }
    }

    @Override
    protected ForwardResolution doFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/pesel/udostepnienie/formularze/zbiorcze.jsp");
    }

}
