/*
 * Holds the reference data of the title being edited or created, plus the lists the view offers
 * for it. On creation init reads the already-sent titles, then either adopts the reference data of
 * TwController's existing title and works out its kind, or builds new data dated today with the TW
 * kind and attaches it to that title. zmienRodzajTytulu swaps the kind-specific part of the data
 * and ustawPodstawyPrawme refreshes the legal bases for the issue date; both expect
 * daneReferencyjne to be set.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import pl.ixranix.alimenty.mapper.TytulWykonawczyElektronicznyMapper;
import pl.ixranix.alimenty.model.PodstawaPrawna;
import pl.ixranix.alimenty.model.TytulWykonawczyElektroniczny;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TDaneReferencyjneTW1;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TDaneReferencyjneTW1.RodzajDokumentu;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TDaneReferencyjneTW1.RodzajDokumentu.DTW;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TDaneReferencyjneTW1.RodzajDokumentu.TW.PrzeksztalceniePostepowania;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TDaneReferencyjneTW1.RodzajDokumentu.ZTW.PierwszyDokumentWSprawieZTW;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TTW1;

@Named("daneReferencyjne_1_10")
@ViewScoped
public class DaneReferencyjneController implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Byte PRAWDA = 1;

    @Inject
    private TytulWykonawczyElektronicznyMapper tytulWykonawczyElektronicznyMapper;

    @Inject
    private TwController twController;

    /**
     * Currently selected kind; zmienRodzajTytulu builds the matching branch of daneReferencyjne,
     * and the annotation controller reads it to decide whether to restore its own state.
     */
    private @Getter @Setter RodzajTytulu rodzajTytulu;

    private @Getter @Setter TDaneReferencyjneTW1 daneReferencyjne;

    /**
     * Loaded once in init and not refreshed while the view lives.
     */
    private @Getter List<TytulWykonawczyElektroniczny> wyslaneTytuly;

    /**
     * Stays null until an issue date is known; recalculated only by ustawPodstawyPrawme.
     */
    private @Getter List<PodstawaPrawna> podstawyPrawne;

    @PostConstruct
    public void init() {
        wyslaneTytuly = tytulWykonawczyElektronicznyMapper.znajdzWyslane();

        final TTW1 tw = twController.getTw();
        if (twController.isEdycja()) {
            daneReferencyjne = tw.getDaneReferencyjne();
            final RodzajDokumentu rodzajDokumentu = daneReferencyjne.getRodzajDokumentu();
            // The kind comes from the first non-null branch in the order TW, DTW, ZTW, annotation;
            // stored data with none of them is rejected.
            if (rodzajDokumentu.getTW() != null) {
                rodzajTytulu = RodzajTytulu.TW;
            } else if (rodzajDokumentu.getDTW() != null) {
                rodzajTytulu = RodzajTytulu.DTW;
            } else if (rodzajDokumentu.getZTW() != null) {
                rodzajTytulu = RodzajTytulu.ZTW;
            } else if (rodzajDokumentu.getAdnotacja() != null) {
                rodzajTytulu = RodzajTytulu.ADNOTACJA;
            } else {
                throw new IllegalArgumentException("Nieznany rodzaj dokumentu");
            }
        } else {
            daneReferencyjne = new TDaneReferencyjneTW1();
            daneReferencyjne.setDataWystawienia(LocalDate.now());

            // New documents start as TW, and zmienRodzajTytulu fills in that default branch before
            // the data is attached to the title.
            rodzajTytulu = RodzajTytulu.TW;
            zmienRodzajTytulu();
            tw.setDaneReferencyjne(daneReferencyjne);
        }
        // Runs in both modes; new data is dated today, so the list is computed here, while edited
        // data without a date leaves it null.
        ustawPodstawyPrawme();
    }

    /**
     * Replaces the whole RodzajDokumentu instead of editing it, so anything entered for the
     * previous kind is discarded; a null kind fails at the switch, and the default branch only
     * catches kinds not listed here.
     */
    public void zmienRodzajTytulu() {
        switch (rodzajTytulu) {
            case TW:
                inicjujRodzajTytuluTW();
                break;
            case DTW:
                inicjujRodzajTytuluDTW();
                break;
            case ZTW:
                inicjujRodzajTytuluZTW();
                break;
            case ADNOTACJA:
                inicjujRodzajTytuluAdnotacja();
                break;
            default:
                throw new IllegalArgumentException("Nieoczekiwany rodzaj tytulu");
        }
    }

    /**
     * The ZTW branch gets an empty first-document holder from the start, unlike the annotation
     * branch.
     */
    private void inicjujRodzajTytuluZTW() {
        final RodzajDokumentu rodzajDokumentu = new RodzajDokumentu();
        final RodzajDokumentu.ZTW ztw = new RodzajDokumentu.ZTW();
        final PierwszyDokumentWSprawieZTW pierwszyDokumentWSprawieZTW = new PierwszyDokumentWSprawieZTW();
        ztw.setPierwszyDokumentWSprawieZTW(pierwszyDokumentWSprawieZTW);
        rodzajDokumentu.setZTW(ztw);
        daneReferencyjne.setRodzajDokumentu(rodzajDokumentu);
    }

    /**
     * Only an empty annotation is created; its first-document element is added later by the
     * annotation controller's zmienPierwszyDokumentWSprawie.
     */
    private void inicjujRodzajTytuluAdnotacja() {
        final RodzajDokumentu rodzajDokumentu = new RodzajDokumentu();
        final RodzajDokumentu.Adnotacja adnotacja = new RodzajDokumentu.Adnotacja();
        rodzajDokumentu.setAdnotacja(adnotacja);
        daneReferencyjne.setRodzajDokumentu(rodzajDokumentu);
    }

    private void inicjujRodzajTytuluTW() {
        final RodzajDokumentu rodzajDokumentu = new RodzajDokumentu();
        final RodzajDokumentu.TW tw = new RodzajDokumentu.TW();
        final PrzeksztalceniePostepowania przeksztalceniePostepowania = new PrzeksztalceniePostepowania();
        // Both flags start as 1, so a new TW begins marked as without conversion of proceedings
        // and without a first document until the user changes them.
        przeksztalceniePostepowania.setBezPrzeksztalcenia(PRAWDA);
        przeksztalceniePostepowania.setBrakPierwszegoDokumentu(PRAWDA);
        tw.setPrzeksztalceniePostepowania(przeksztalceniePostepowania);
        rodzajDokumentu.setTW(tw);
        daneReferencyjne.setRodzajDokumentu(rodzajDokumentu);
    }

    private void inicjujRodzajTytuluDTW() {
        final RodzajDokumentu rodzajDokumentu = new RodzajDokumentu();
        final DTW dtw = new DTW();
        // Like ZTW, the DTW branch starts with an empty nested holder rather than null.
        final DTW.DotyczyDokumentu dotyczyDokumentu = new DTW.DotyczyDokumentu();
        dtw.setDotyczyDokumentu(dotyczyDokumentu);
        rodzajDokumentu.setDTW(dtw);
        daneReferencyjne.setRodzajDokumentu(rodzajDokumentu);
    }

    /**
     * With no issue date the previous list is kept, so after the date changes this must be called
     * again for the list to follow it.
     */
    public void ustawPodstawyPrawme() {
        final LocalDate dataWystawienia = daneReferencyjne.getDataWystawienia();
        if (dataWystawienia != null) {
            podstawyPrawne = PodstawaPrawna.podstawyPrawneNaDzien(dataWystawienia);
        }
    }
}
