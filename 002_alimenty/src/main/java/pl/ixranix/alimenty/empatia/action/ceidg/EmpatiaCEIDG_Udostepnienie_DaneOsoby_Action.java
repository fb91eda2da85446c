/*
 * Person-data variant of the CEIDG sharing action: its request uses person-data criteria in which
 * PESEL is mandatory, and its form is daneOsoby.jsp. Opening the form prefills the criteria from
 * the person in the current call context.
 */
package pl.ixranix.alimenty.empatia.action.ceidg;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.gov.mpips.xsd.csizs.pi.ceidg.v3.KryteriaWymDaneOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.ceidg.v3.KzadUdostepnianieDanychCeidgTyp;
import pl.ixranix.alimenty.model.Osoba;

public class EmpatiaCEIDG_Udostepnienie_DaneOsoby_Action extends EmpatiaCEIDG_Udostepnienie_Action {

    @Setter
    @Getter
    @ValidateNestedProperties({
        // Only the criteria object and PESEL are required. The other listed fields, such as NIP,
        // REGON, KRS number, start date and paging, are declared optional.
        @Validate(field = "kryteriaWymDaneOsoby", required = true),
        @Validate(field = "kryteriaWymDaneOsoby.PESEL", required = true),
        @Validate(field = "kryteriaWymDaneOsoby.kryteriaDataRozpDzial", required = false),
        @Validate(field = "kryteriaWymDaneOsoby.kryteriaNazwaFirmy", required = false),
        @Validate(field = "kryteriaWymDaneOsoby.kryteriaNip", required = false),
        @Validate(field = "kryteriaWymDaneOsoby.kryteriaNipSpolkiCywilnej", required = false),
        @Validate(field = "kryteriaWymDaneOsoby.kryteriaNumerKrs", required = false),
        @Validate(field = "kryteriaWymDaneOsoby.kryteriaRegon", required = false),
        @Validate(field = "kryteriaWymDaneOsoby.kryteriaRegonSpolkiCywilnej", required = false),
        @Validate(field = "kryteriaWymDaneOsoby.kryteriaUwzglednijwykreslone", required = false),
        @Validate(field = "kryteriaWymDaneOsoby.pageNumber", required = false),
        @Validate(field = "kryteriaWymDaneOsoby.pageSize", required = false)
    })
    private KzadUdostepnianieDanychCeidgTyp zadanie;

    /**
     * Runs only before formularz. If a person is available, the bound request is replaced by a new
     * one; if not, it stays as bound, possibly null.
     */
    @Before(stages = LifecycleStage.ResolutionExecution, on = "formularz")
    public void ustawDaneZWniosku() {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        if (osoba != null) {
            zadanie = new KzadUdostepnianieDanychCeidgTyp();
            KryteriaWymDaneOsobyTyp kryteriaWymDaneOsobyTyp = new KryteriaWymDaneOsobyTyp();
            zadanie.setKryteriaWymDaneOsoby(kryteriaWymDaneOsobyTyp);
            // Only PESEL, REGON, company name and NIP are copied from the person. The other
            // optional criteria start empty, for the user to fill in.
            kryteriaWymDaneOsobyTyp.setPESEL(osoba.getPesel());
            kryteriaWymDaneOsobyTyp.setKryteriaRegon(osoba.getRegon());
            kryteriaWymDaneOsobyTyp.setKryteriaNazwaFirmy(osoba.getNazwaFirmy());
            kryteriaWymDaneOsobyTyp.setKryteriaNip(osoba.getNip());
        }
    }

    @Override
    protected ForwardResolution doFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/ceidg/udostepnienie/formularze/daneOsoby.jsp");
    }
}
