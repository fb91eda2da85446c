/*
 * View-scoped search bean for persons taken from applications. setUp builds the list of kinship
 * degrees the page offers and preselects the default degrees in new criteria. wyszukaj passes the
 * criteria to the mapper and keeps its Wynik rows in osoby.
 */
package pl.ixranix.alimenty.wyszukiwanie;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.mapper.WyszukiwanieOsobZWnioskuMapper;
import pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumOsobyZWniosku;

@Named
@ViewScoped
public class WyszukiwanieOsobZWnioskuController implements Serializable {

    @Getter
    private List<StopienPokrewienstwaZUprawnionym> pokrewienstwa;

    @Getter
    @Setter
    private KryteriumOsobyZWniosku kryterium;

    @Inject
    private WyszukiwanieOsobZWnioskuMapper wyszukiwanieOsobZWnioskuMapper;

    @Getter
    private List<WyszukiwanieOsobZWnioskuMapper.Wynik> osoby;


    @PostConstruct
    public void setUp() {
        // Copying the enum values into an ArrayList makes the list mutable, since the fixed-size
        // list from Arrays.asList would reject remove. RODZIC_WNIOSKODAWCA is then dropped, so it
        // is never offered on the page.
        pokrewienstwa = new ArrayList<>(new ArrayList<>(Arrays.asList(StopienPokrewienstwaZUprawnionym.values())));
        pokrewienstwa.remove(StopienPokrewienstwaZUprawnionym.RODZIC_WNIOSKODAWCA);

        kryterium = new KryteriumOsobyZWniosku();
        // The criteria get their own copy of getPOKREWIENSTWA_UPRAWNIONY, so edits to the
        // selection change the copy and not the list the enum getter returns.
        kryterium.setStopienPokrewienstwa(new ArrayList<>(StopienPokrewienstwaZUprawnionym.getPOKREWIENSTWA_UPRAWNIONY()));
    }

    /**
     * Overwrites osoby with the mapper's rows for the current criteria.
     */
    public void wyszukaj() {
        osoby = wyszukiwanieOsobZWnioskuMapper.wyszukaj(kryterium);
        System.out.println("test");
    }
}
