/*
 * AC data-sharing action that searches by identity document. The document number is required,
 * while the document kind and the person's names are optional. When the form opens,
 * ustawDaneZWniosku fills the criterion from the person in the call context.
 */
package pl.ixranix.alimenty.empatia.action.ac;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.gov.mpips.xsd.csizs.pi.ac.v3.KryteriaWymDokumentTyp;
import pl.gov.mpips.xsd.csizs.pi.ac.v3.KzadUdostepnianieDanychACTyp;
import pl.ixranix.alimenty.model.Osoba;

public class EmpatiaAC_Udostepnienie_Dokument_Action extends EmpatiaAC_Udostepnienie_Action {

	/**
	 * Only KWymDok and nrDokTozsam are required. The kind, first name and last name may be left
	 * empty.
	 */
	@ValidateNestedProperties({
            @Validate(field = "KWymDok", required = true),
            @Validate(field = "KWymDok.kodSlRodzajDokumentuTozsamosci", required = false),
            @Validate(field = "KWymDok.nrDokTozsam", required = true),
            @Validate(field = "KWymDok.imie", required = false),
			@Validate(field = "KWymDok.nazwisko", required = false)
	})
    @Getter
    @Setter
    private KzadUdostepnianieDanychACTyp zadanie;

    /**
     * Runs before the formularz handler, after binding. With no person in the context, the bound
     * zadanie is kept.
     */
    @Before(on = "formularz", stages = LifecycleStage.ResolutionExecution)
    public void ustawDaneZWniosku() {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        if (osoba != null) {
            zadanie = new KzadUdostepnianieDanychACTyp();
            KryteriaWymDokumentTyp kryterium = new KryteriaWymDokumentTyp();
            zadanie.setKWymDok(kryterium);
            kryterium.setImie(osoba.getImie());
            kryterium.setNazwisko(osoba.getNazwisko());
            // The document kind is not filled in here, so the user chooses it on the form.
            kryterium.setNrDokTozsam(osoba.getDokumentNr());
        }
	}

	@Override
    protected ForwardResolution doFormularza() {
        return new ForwardResolution("/jsp/empatia/uslugi/ac/udostepnienie/formularze/dokument.jsp");
    }

}
