/*
 * Searches the e-delivery address base for message recipients. znajdz turns the form parameters
 * into a SearchQuery, sends it through the injected SearchEngineApi client and maps each result
 * entry to an AdresatWiadomosci, keeping the result order. The search type decides which form
 * fields reach the query; the recipient type chooses between the institution and person kinds.
 * Nothing is cached, and each call is one remote request.
 */
package pl.ixranix.alimenty.edoreczenia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.Data;

import pl.ixranix.alimenty.edoreczenia.model.AdresatWiadomosci;
import pl.ixranix.common.model.PESEL;
import pl.ixranix.common.model.kontakty.Adres;
import pl.ixranix.integracja.edoreczenia.AdresDoEdoreczen;
import pl.ixranix.integracja.edoreczenia.cxf.se.v3_0_4.api.SearchEngineApi;
import pl.ixranix.integracja.edoreczenia.cxf.se.v3_0_4.model.SearchQuery;
import pl.ixranix.integracja.edoreczenia.cxf.se.v3_0_4.model.SearchResultEntry;

/**
 * Looks up recipients in the e-delivery address base. When nothing matches, the search engine
 * answers 404 and the client throws javax.ws.rs.NotFoundException.
 */
@ApplicationScoped
public class AdresaciWiadomosci {

    @Inject
    private SearchEngineApi searchEngineApi;

    public List<AdresatWiadomosci> znajdz(ParametryWyszukiwaniaAdresataWiadomosci parametry) {
        List<AdresatWiadomosci> adresaci = new ArrayList<>();
        // No exception is caught here, so client errors, including the NotFoundException for no
        // match, reach the caller instead of an empty list.
        for (SearchResultEntry wynik : searchEngineApi.search(utworzZapytanie(parametry)).getResults()) {
            adresaci.add(utworzAdresata(wynik));
        }
        return adresaci;
    }

    private SearchQuery utworzZapytanie(ParametryWyszukiwaniaAdresataWiadomosci parametry) {
        SearchQuery zapytanie = new SearchQuery();
        // Any value other than INSTYTUCJA, including null, searches for a person.
        zapytanie.setRecipientType(parametry.getTypAdresata() == ParametryWyszukiwaniaAdresataWiadomosci.TypAdresata.INSTYTUCJA
                ? SearchQuery.INSTITUTION : SearchQuery.PERSON);
        // A null search type makes the switch throw NullPointerException. Each branch sets only
        // its own fields and leaves the rest of the query unset.
        switch (parametry.getTypWyszukiwania()) {
            case ADRES_DO_EDORECZEN:
                // adresDoEdoreczen must be set for this search type, because its value is read
                // without a null check.
                zapytanie.setEDeliveryAddress(parametry.getAdresDoEdoreczen().value());
                break;
            case IDENTYFIKATOR:
                // A missing PESEL is sent as null while the first and last names are still set.
                zapytanie.setPesel(parametry.getPesel() != null ? parametry.getPesel().value() : null);
                zapytanie.setFirstName(parametry.getImie());
                zapytanie.setLastName(parametry.getNazwisko());
                break;
            case ADRES:
                zapytanie.setFirstName(parametry.getImie());
                zapytanie.setLastName(parametry.getNazwisko());
                Adres adres = parametry.getAdres();
                // Without an address, only the names are sent.
                if (adres != null) {
                    zapytanie.setCity(adres.getMiejscowosc());
                    zapytanie.setPostalCode(adres.getKod());
                    zapytanie.setStreet(adres.getUlica());
                    zapytanie.setBuilding(adres.getBudynek());
                    zapytanie.setApartment(adres.getLokal());
                }
                break;
        }
        return zapytanie;
    }

    private AdresatWiadomosci utworzAdresata(SearchResultEntry wynik) {
        AdresatWiadomosci adresat = new AdresatWiadomosci();
        // Identifiers are wrapped into their value types only when present; absent ones stay null.
        adresat.setAdresDoEdoreczen(wynik.getEDeliveryAddress() != null ? AdresDoEdoreczen.valueOf(wynik.getEDeliveryAddress()) : null);
        adresat.setImie(wynik.getFirstName());
        adresat.setNazwisko(wynik.getLastName());
        adresat.setPesel(wynik.getPesel() != null ? PESEL.valueOf(wynik.getPesel()) : null);
        adresat.setIdentyfikatorEU(wynik.getEuId());
        adresat.setNazwaFirmy(wynik.getCompanyName());
        // The city decides whether an address is built: an entry without a city gets no Adres,
        // even if other address fields are filled.
        if (wynik.getCity() != null) {
            Adres adres = new Adres();
            adres.setMiejscowosc(wynik.getCity());
            adres.setKod(wynik.getPostalCode());
            adres.setUlica(wynik.getStreet());
            adres.setBudynek(wynik.getBuilding());
            adres.setLokal(wynik.getApartment());
            adresat.setAdres(adres);
        }
        return adresat;
    }

    /**
     * The search form: by e-delivery address, by identifier (PESEL with the name) or by name and
     * postal address.
     */
    @Data
    public static class ParametryWyszukiwaniaAdresataWiadomosci implements Serializable {

        private static final long serialVersionUID = 1L;

        public enum TypAdresata {
            OSOBA_FIZYCZNA, INSTYTUCJA
        }

        public enum TypWyszukiwania {
            IDENTYFIKATOR, ADRES, ADRES_DO_EDORECZEN
        }

        /**
         * typAdresata and typWyszukiwania steer utworzZapytanie; each of the other fields is read
         * only by the branch that needs it.
         */
        private TypAdresata typAdresata;
        private TypWyszukiwania typWyszukiwania;
        private String imie;
        private String nazwisko;
        private PESEL pesel;
        private Adres adres;
        private AdresDoEdoreczen adresDoEdoreczen;
    }
}
