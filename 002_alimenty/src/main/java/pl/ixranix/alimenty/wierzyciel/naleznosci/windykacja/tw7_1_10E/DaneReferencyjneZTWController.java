/*
 * Maps the first-document element of the ZTW branch in the shared reference-data tree to one
 * view-bound enum, and writes the user's choice back. init reads it only for a ZTW title in edit
 * mode; otherwise the field stays null. ZTW allows only two choices, in the system or outside it,
 * with no missing-document option.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E;

import java.io.Serializable;
import java.util.Objects;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TDaneReferencyjneTW1;

@ViewScoped
@Named("daneReferencyjne_ztw_1_10")
public class DaneReferencyjneZTWController implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Byte PRAWDA = Byte.valueOf("1");

    @Inject
    private DaneReferencyjneController daneReferencyjneController;
    @Inject
    private TwController twController;

    @Getter @Setter
    private PierwszyDokumentWSprawie pierwszyDokumentWSprawie;

    @PostConstruct
    public void init() {
        if (!(daneReferencyjneController.getRodzajTytulu() == RodzajTytulu.ZTW &&  twController.isEdycja())) {
            return;
        }

        final TDaneReferencyjneTW1 daneReferencyjne = daneReferencyjneController.getDaneReferencyjne();
        final TDaneReferencyjneTW1.RodzajDokumentu.ZTW ztw = daneReferencyjne.getRodzajDokumentu().getZTW();

        final TDaneReferencyjneTW1.RodzajDokumentu.ZTW.PierwszyDokumentWSprawieZTW pierwszyDokumentWSprawieZTW = ztw.getPierwszyDokumentWSprawieZTW();
        // An outside-system flag of 1 takes priority over a present in-system element; with
        // neither set, init throws IllegalArgumentException.
        if (Objects.equals(pierwszyDokumentWSprawieZTW.getPierwszyDokumentPozaSystemem(), PRAWDA)) {
            pierwszyDokumentWSprawie = PierwszyDokumentWSprawie.POZA_SYSTEMEM;
        } else if (pierwszyDokumentWSprawieZTW.getPierwszyDokumentWSystemie() != null) {
            pierwszyDokumentWSprawie = PierwszyDokumentWSprawie.W_SYSTEMIE;
        } else {
            throw new IllegalArgumentException();
        }
    }

    public void zmienPierwszyDokumentWSprawie() {
        final TDaneReferencyjneTW1 daneReferencyjne = daneReferencyjneController.getDaneReferencyjne();
        final TDaneReferencyjneTW1.RodzajDokumentu.ZTW.PierwszyDokumentWSprawieZTW pierwszyDokumentWSprawieZTW = new TDaneReferencyjneTW1.RodzajDokumentu.ZTW.PierwszyDokumentWSprawieZTW();
        // The new element is attached before it is filled, which works because the setters below
        // act on the same object. It also means the previous element has already been replaced
        // when a BRAK or null choice throws below.
        daneReferencyjne.getRodzajDokumentu().getZTW().setPierwszyDokumentWSprawieZTW(pierwszyDokumentWSprawieZTW);
        if (pierwszyDokumentWSprawie  == PierwszyDokumentWSprawie.W_SYSTEMIE) {
            final TDaneReferencyjneTW1.RodzajDokumentu.ZTW.PierwszyDokumentWSprawieZTW.PierwszyDokumentWSystemie pierwszyDokumentWSystemie = new TDaneReferencyjneTW1.RodzajDokumentu.ZTW.PierwszyDokumentWSprawieZTW.PierwszyDokumentWSystemie();
            pierwszyDokumentWSprawieZTW.setPierwszyDokumentWSystemie(pierwszyDokumentWSystemie);
        } else if (pierwszyDokumentWSprawie == PierwszyDokumentWSprawie.POZA_SYSTEMEM) {
            pierwszyDokumentWSprawieZTW.setPierwszyDokumentPozaSystemem(PRAWDA);
        } else {
            throw new IllegalArgumentException();
        }
    }
}
