/*
 * Turns a stored e-Podatki response on recorded revenue (RE) into lump-sum tax entries on a
 * person's DochodySkladkiOsoby. The request that produced the response is loaded too, because the
 * PESEL comes from its search criteria; both XML texts are unmarshalled with JAXB.
 */
package pl.ixranix.alimenty.empatia.service.dochody;

import java.io.StringReader;
import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.bind.JAXB;

import lombok.NoArgsConstructor;

import pl.gov.mpips.xsd.csizs.pi.mf.v9.DaneOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzWysokoscPrzychoduRETyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujWysokoscPrzychoduRETyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.ListaPrzychodowRETyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.PrzychodRETyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.WysokoscPrzychoduRETyp;
import pl.ixranix.alimenty.empatia.mapper.TrescMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.model.enums.RodzajRyczaltu;
import pl.ixranix.alimenty.model.enums.StawkaPodatku;

/**
 * Ustawia ryczałt od przychodów ewidencjonowanych na podstawie odpowiedzi o wysokości przychodu RE.
 */
@ApplicationScoped
@NoArgsConstructor
class PrzychodyRE {

    private TrescMapper trescMapper;

    /**
     * Only responses with this status have their income list read.
     */
    private static final String RYCZALT_STATUS_UDOSTEPNIONO = "0B";

    @Inject
    PrzychodyRE(TrescMapper trescMapper) {
        this.trescMapper = trescMapper;
    }

    void ustawZWysokosciPrzychoduRE(Tresc przychodyRE, DochodySkladkiOsoby wynik) throws ClassNotFoundException {
        Class<?> aClass = Class.forName(przychodyRE.getKlasa());
        if (aClass == KodpPobierzWysokoscPrzychoduRETyp.class) {
            // Finds the request message sent for this response by the response's message id.
            Tresc tresc = trescMapper.znajdzZadanieDlaWiadomosci(przychodyRE.getIdWiadomosci());
            KzadPrzygotujWysokoscPrzychoduRETyp zadanie = JAXB.unmarshal(new StringReader(tresc.getTresc()), KzadPrzygotujWysokoscPrzychoduRETyp.class);
            KodpPobierzWysokoscPrzychoduRETyp odpowiedz = JAXB.unmarshal(new StringReader(przychodyRE.getTresc()), KodpPobierzWysokoscPrzychoduRETyp.class);
            DaneOsobyTyp osoba = zadanie.getKryteriaWyszukania().getPodatnik();
            WysokoscPrzychoduRETyp wysokoscPrzychoduRE = odpowiedz.getWysokoscPrzychoduRE();
            ListaPrzychodowRETyp listaPrzychodow = wysokoscPrzychoduRE.getListaPrzychodow();
            // Objects.equals means a null status adds nothing instead of throwing; a missing list
            // or entries also adds nothing.
            if (Objects.equals(RYCZALT_STATUS_UDOSTEPNIONO, wysokoscPrzychoduRE.getStatusOdpowiedzi()) && listaPrzychodow != null && listaPrzychodow.getPrzychod() != null) {
                for (PrzychodRETyp przychodRETyp : listaPrzychodow.getPrzychod()) {
                    // Entries are appended: two incomes add two Ryczalt with the same PESEL, each
                    // with the rate mapped from its percentage and its declared amount; the third
                    // argument stays null.
                    wynik.getRyczalt().add(new Ryczalt(
                            osoba.getPesel(),
                            RodzajRyczaltu.RYCZALT_OD_PRZYCHODOW_EWIDENCJONOWANYCH,
                            null,
                            StawkaPodatku.podajStawkeDlaProcentu(przychodRETyp.getStawka()),
                            przychodRETyp.getWysokoscWykazana()
                    ));
                }
            }
        } else {
            // Any other stored class is rejected, and the exception propagates out through the
            // caller.
            throw new RuntimeException("Nieobsługiwana klasa: " + aClass);
        }
    }
}
