/*
 * View-scoped JSF bean that supplies the header part of the TW1 form. On creation it loads the set
 * of tax offices from Jednostki. In edit mode it reuses the header already held in twController's
 * document; otherwise it builds a new header with form code TW_1 and variant WARIANT_7 and
 * attaches it to that document. The header is shared by reference, so edits made through the
 * getter and setter change the document directly.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.SneakyThrows;

import pl.ixranix.alimenty.model.WierzycielUstawowy;
import pl.ixranix.tezaurus.administracja_skarbowa.Jednostka;
import pl.ixranix.tezaurus.administracja_skarbowa.Jednostki;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TKodFormularzaTW1;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TNaglowekTW1;

@Named("naglowek_1_10")
@ViewScoped
public class NaglowekController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private TwController twController;

    @Getter
    private Set<Jednostka> urzedySkarbowe;
    @Getter
    @Inject
    @Named("WIERZYCIELE_USTAWOWI")
    private List<WierzycielUstawowy> wierzycieleUstawowi;
    @Getter
    @Setter
    private TNaglowekTW1 naglowek;

    @PostConstruct
    @SneakyThrows
    public void init() {
        urzedySkarbowe = Jednostki.wczytaj();

        // Edit mode takes the header by reference, so it needs the document's wniosek to already
        // hold one. The new-header branch must attach its object to the document, or the form
        // would edit a header the document never contains.
        if (twController.isEdycja()) {
            naglowek = twController.getTDokument().getTrescDokumentu().getWniosek().getNaglowek();
        } else {
            naglowek = new TNaglowekTW1();
            TNaglowekTW1.KodFormularza kodFormularza = new TNaglowekTW1.KodFormularza();
            kodFormularza.setValue(TKodFormularzaTW1.TW_1);
            naglowek.setKodFormularza(kodFormularza);

            naglowek.setWariantFormularza(TNaglowekTW1.WariantFormularza.WARIANT_7);
            twController.getTDokument().getTrescDokumentu().getWniosek().setNaglowek(naglowek);

        }
    }

}
