/*
 * Builds the map of print-template variables that describe the competent authority for a creditor
 * on a given day. pobierzZmienne loads the person by id and asks pobierzInstytucjeWierzyciela for
 * the institution linked to that person on the date. It then fills five keys from that
 * institution. When no link is found, the same five keys are filled from the injected ops user
 * data instead, so both branches yield the same key set. The bean is application scoped and holds
 * only its three injected collaborators between calls.
 */
package pl.ixranix.alimenty.wydruki;

import com.google.common.base.MoreObjects;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaInstytucja;
import pl.ixranix.alimenty.utils.time.UtilDate;

@NoArgsConstructor
@ApplicationScoped
public class ZmienneWydrukuOrganWlasciwyWierzyciela {
    private OsobaInstytucjaDAO osobaInstytucjaDAO;
    private OsobaDAO osobaDAO;

    /**
     * Injected with the DaneOPS qualifier and used as the fallback authority whenever the creditor
     * has no linked institution.
     */
    private DaneUzytkownika ops;

    @Inject
    public ZmienneWydrukuOrganWlasciwyWierzyciela(OsobaInstytucjaDAO osobaInstytucjaDAO, OsobaDAO osobaDAO,
            @DaneUzytkownikaProducer.DaneOPS DaneUzytkownika ops) {
        this.osobaInstytucjaDAO = osobaInstytucjaDAO;
        this.osobaDAO = osobaDAO;
        this.ops = ops;
    }

    /**
     * The first key holds the whole authority object and the others hold single fields. The two
     * address keys take elements 0 and 1 of getAdresDoDruku, giving the form two address lines. A
     * null naDzien means today, as resolved in pobierzInstytucjeWierzyciela.
     */
    public Map<String, Object> pobierzZmienne(LocalDate naDzien, Integer idWierzyciela) {
        Map<String, Object> zmienne = new HashMap<>();
        Osoba wierzyciel = osobaDAO.znajdzPoId(idWierzyciela);
        Instytucja instytucjaWierzyciela = pobierzInstytucjeWierzyciela(naDzien, wierzyciel);
        if (instytucjaWierzyciela != null) {
            zmienne.put("org_wlasciwy_wierzyciela", instytucjaWierzyciela);
            zmienne.put("org_wlasc_wierzyciela", instytucjaWierzyciela.getNazwa());
            zmienne.put("org_wlasc_wierzyciela_adres_1", instytucjaWierzyciela.getAdresDoDruku()[0]);
            zmienne.put("org_wlasc_wierzyciela_adres_2", instytucjaWierzyciela.getAdresDoDruku()[1]);
            zmienne.put("org_wlasc_wierzyciela_nr_konta", instytucjaWierzyciela.getNrKonta());
        } else {
            // brak instytucji przypisanej do wierzyciela - organem właściwym jest OPS
            zmienne.put("org_wlasciwy_wierzyciela", ops);
            zmienne.put("org_wlasc_wierzyciela", ops.getNazwa());
            zmienne.put("org_wlasc_wierzyciela_adres_1", ops.getAdresDoDruku()[0]);
            zmienne.put("org_wlasc_wierzyciela_adres_2", ops.getAdresDoDruku()[1]);
            zmienne.put("org_wlasc_wierzyciela_nr_konta", ops.getNrKonta());
        }
        return zmienne;
    }

    private Instytucja pobierzInstytucjeWierzyciela(LocalDate naDzien, Osoba wierzyciel) {
        // firstNonNull replaces a null naDzien with LocalDate.now(), so a call with null looks up
        // the link valid today. The date is converted with UtilDate.from before the query. No link
        // gives null, which pobierzZmienne turns into the ops fallback.
        OsobaInstytucja osobaInstytucja = osobaInstytucjaDAO.znajdzPoIdOsobyIDacie(wierzyciel.getId(), UtilDate.from(MoreObjects.firstNonNull(naDzien, LocalDate.now())));
        return osobaInstytucja != null ? osobaInstytucja.getInstytucja() : null;
    }
}
