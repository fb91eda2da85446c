/*
 * Opens the case record for a new application by inserting a creditor case and then its first
 * activity, which links the case to the application and to the logged-in employee. Nothing is
 * created when the activity description id is not in the dictionary.
 */
package pl.ixranix.alimenty.wierzyciel.wniosek;

import java.text.SimpleDateFormat;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.SprawaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.CzynnoscMapper;
import pl.ixranix.alimenty.mapper.OkreslenieCzynnosciMapper;
import pl.ixranix.alimenty.model.Czynnosc;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Sprawa;
import pl.ixranix.alimenty.model.Wniosek;

/**
 * Zakłada metrykę sprawy dla nowego wniosku: sprawę wierzyciela i jej pierwszą czynność
 * (przyjęcie wniosku).
 */
@ApplicationScoped
public class MetrykaWniosku {

    /**
     * Id określenia czynności "przyjęcie wniosku".
     */
    private static final int OKRESLENIE_CZYNNOSCI_WNIOSEK = 1000000;

    @Inject
    private SprawaDAO sprawaDAO;
    @Inject
    private CzynnoscMapper czynnoscMapper;
    @Inject
    private OkreslenieCzynnosciMapper okreslenieCzynnosciMapper;
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    /**
     * Sprawa i czynność powstają tylko wtedy, gdy w słowniku jest określenie czynności o tym id.
     * Wniosek musi już mieć id.
     */
    public void zaloz(Wniosek wniosek) {
        // The check is a count, so any value above zero means the description exists and the case
        // and activity may refer to it.
        if (okreslenieCzynnosciMapper.sprawdzCzyIstniejeId(OKRESLENIE_CZYNNOSCI_WNIOSEK) > 0) {
            Sprawa sprawa = new Sprawa();
            sprawa.setData(wniosek.getDataWniosku());
            sprawa.setOznaczenieSprawy(wniosek.getNr());
            sprawa.setIdOsoby(wniosek.getIdWierzyciela());
            // The title carries the application date in yyyy-MM-dd form followed by its number, so
            // both must be set.
            sprawa.setTytulSprawy("Sprawa z dnia: " + new SimpleDateFormat("yyyy-MM-dd").format(wniosek.getDataWniosku())
                    + " nr: " + wniosek.getNr());
            sprawaDAO.wstaw(sprawa);

            Czynnosc czynnosc = new Czynnosc();
            // The case is inserted first, so its id can be set on the activity here.
            czynnosc.setIdSprawy(sprawa.getId());
            czynnosc.setData(wniosek.getDataWniosku());
            czynnosc.setIdWniosku(wniosek.getId());
            czynnosc.setOkreslenieCzynnosci(OKRESLENIE_CZYNNOSCI_WNIOSEK);
            // The employee is the injected logged-in one, so the activity is recorded under
            // whoever is logged in when zaloz runs.
            czynnosc.setIdPracownika(pracownik.getId());
            czynnoscMapper.wstaw(czynnosc);
        }
    }
}
