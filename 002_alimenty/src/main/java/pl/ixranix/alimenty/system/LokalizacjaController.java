/*
 * Lets a user pick a location from a four-level tree and store that choice together with its
 * matching NUTS code. On each request the bean builds the tree of województwa, podregiony, powiaty
 * and gminy with one mapper query per node below the root level. When a location is submitted,
 * zapiszKodLokalizacji looks up the single matching NUTS dictionary entry and writes both codes
 * through the mapper. It then sends the user to logout, so the new code takes effect only after
 * the next login.
 */
package pl.ixranix.alimenty.system;

import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Model;
import javax.inject.Inject;
import javax.validation.constraints.NotEmpty;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.model.DefaultTreeNode;
import org.primefaces.model.TreeNode;

import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.Slowo;

@Model
public class LokalizacjaController {

    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;

    @Inject
    private SlowoDAO slowoDAO;

    @Getter
    private TreeNode drzewoWojewodztw;

    @Getter
    @Setter
    @Inject
    @Param
    @NotEmpty
    private String kodLokalizacji;

    /**
     * Voivodeship labels map to the code passed to the podregion query; ImmutableMap keeps
     * insertion order, so the tree lists them as written here.
     */
    private static final Map<String, String> WOJEWODZTWA = ImmutableMap.<String, String>builder()
            .put("WOJ. DOLNOŚLĄSKIE", "02")
            .put("WOJ. KUJAWSKO-POMORSKIE", "04")
            .put("WOJ. LUBELSKIE", "06")
            .put("WOJ. LUBUSKIE", "08")
            .put("WOJ. ŁÓDZKIE", "10")
            .put("WOJ. MAŁOPOLSKIE", "12")
            .put("WOJ. MAZOWIECKIE", "14")
            .put("WOJ. OPOLSKIE", "16")
            .put("WOJ. PODKARPACKIE", "18")
            .put("WOJ. PODLASKIE", "20")
            .put("WOJ. POMORSKIE", "22")
            .put("WOJ. ŚLĄSKIE", "24")
            .put("WOJ. ŚWIĘTOKRZYSKIE", "26")
            .put("WOJ. WARMIŃSKO-MAZURSKIE", "28")
            .put("WOJ. WIELKOPOLSKIE", "30")
            .put("WOJ. ZACHODNIOPOMORSKIE", "32")
            .build();

    @PostConstruct
    public void init() {
        drzewoWojewodztw = new DefaultTreeNode("root", null);
        DefaultTreeNode wojewodztwoNode;
        DefaultTreeNode powiatNode;
        DefaultTreeNode podregionNode;
        for (Map.Entry<String, String> entry : WOJEWODZTWA.entrySet()) {
            wojewodztwoNode = new DefaultTreeNode("wojewodztwo", entry.getKey(), drzewoWojewodztw);
            List<Slowo> podregiony = daneUzytkownikaMapper.znajdzKodLokPodregion(entry.getValue());
            for (Slowo podregion : podregiony) {
                podregionNode = new DefaultTreeNode("podregion", podregion.getTekst(), wojewodztwoNode);
                // Powiaty are found by characters 1 to 4 of the podregion code, so for "A12345"
                // the prefix is "1234"; a code shorter than five characters throws
                // StringIndexOutOfBoundsException.
                List<Slowo> powiaty = daneUzytkownikaMapper.znajdzKodLokPowiat(podregion.getKod().substring(1, 5));
                for (Slowo powiat : powiaty) {
                    powiatNode = new DefaultTreeNode("powiat", powiat.getTekst(), podregionNode);
                    // The powiat prefix is characters 1 to 6, so "A1234567" gives "123456"; this
                    // needs at least seven characters.
                    List<Slowo> gminy = daneUzytkownikaMapper.znajdzKodLokGmina(powiat.getKod().substring(1, 7));
                    for (Slowo gmina : gminy) {
                        // Unlike the higher levels, a gmina node holds the whole Slowo rather than
                        // its text, so the page can read the gmina's code as well as its name.
                        new DefaultTreeNode("gmina", gmina, powiatNode);
                    }
                }
            }
        }
    }

    /**
     * The NUTS code is resolved first, so a failed lookup throws before anything is written. A
     * flash message is used because it must survive the redirect.
     */
    public void zapiszKodLokalizacji() {
        String kodNTS = kodNTS(kodLokalizacji);
        daneUzytkownikaMapper.aktualizujKodLokalizacjiNTS(kodLokalizacji, kodNTS);
        Messages.addFlashGlobalInfo("Kod lokalizacji został zapisany. Proszę zalogować się ponownie.");
        Faces.redirect(Faces.getRequestContextPath() + "/logout");
    }

    private String kodNTS(String kodLokalizacji) {
        List<Slowo> listaSlowaKodNuts = slowoDAO.znajdzSlowaZTekstemDlaSlownika(kodLokalizacji, "KOD_NUTS");
        // Exactly one KOD_NUTS entry must match; null, no match or several matches all end in the
        // exception.
        if (listaSlowaKodNuts != null && listaSlowaKodNuts.size() == 1) {
            return listaSlowaKodNuts.get(0).getKod();
        } else {
            throw new RuntimeException("Nie udalo się ustalic kodu nts dla kodu lokalizacji: " + kodLokalizacji);
        }
    }
}
