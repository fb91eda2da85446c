/*
 * Maps the TW branch of the shared reference-data tree to two view-bound enums and writes the
 * first-document choice back into it. init runs whenever DaneReferencyjneController reports a TW
 * title, without checking edit mode. It reads the conversion element to get both the conversion
 * mode and the first-document choice. zmienPiewszyDokumentWSprawie then changes that same element
 * in place, based on the enum the view has set.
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
@Named("daneReferencyjne_tw_1_10")
public class DaneReferencyjneTWController implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Byte PRAWDA = Byte.valueOf("1");

    @Inject
    private DaneReferencyjneController daneReferencyjneController;
    @Inject
    private TwController twController;

    @Getter @Setter
    private PierwszyDokumentWSprawie pierwszyDokumentWSprawie;
    @Getter @Setter
    private PrzeksztalceniePostepowania przeksztalceniePostepowania;

    @PostConstruct
    public void init() {
        // For any other title kind both fields stay null.
        if (daneReferencyjneController.getRodzajTytulu() != RodzajTytulu.TW) {
            return;
        }

        final TDaneReferencyjneTW1 daneReferencyjne = daneReferencyjneController.getDaneReferencyjne();
        final TDaneReferencyjneTW1.RodzajDokumentu.TW tw = daneReferencyjne.getRodzajDokumentu().getTW();
        final TDaneReferencyjneTW1.RodzajDokumentu.TW.PrzeksztalceniePostepowania przeksztalcenie = tw.getPrzeksztalceniePostepowania();
        inicjujPrzeksztalcenie(przeksztalcenie);
        inicjujPierwszyDokumentWSprawie(przeksztalcenie);
    }

    /**
     * Only an explicit flag of 1 in BezPrzeksztalcenia means no conversion; a null or any other
     * value maps to PRZEKSZTALCENIE_POSTEPOWANIA.
     */
    private void inicjujPrzeksztalcenie(final TDaneReferencyjneTW1.RodzajDokumentu.TW.PrzeksztalceniePostepowania przeksztalcenie) {
        if (Objects.equals(przeksztalcenie.getBezPrzeksztalcenia(), PRAWDA)) {
            przeksztalceniePostepowania = PrzeksztalceniePostepowania.BEZ_PRZEKSZTALCENIA;
        } else {
            przeksztalceniePostepowania = PrzeksztalceniePostepowania.PRZEKSZTALCENIE_POSTEPOWANIA;
        }
    }

    private void inicjujPierwszyDokumentWSprawie(final TDaneReferencyjneTW1.RodzajDokumentu.TW.PrzeksztalceniePostepowania przeksztalcenie) {
        final TDaneReferencyjneTW1.RodzajDokumentu.TW.PrzeksztalceniePostepowania.PierwszyDokumentWSprawieTW pierwszyDokumentWSprawieTW = przeksztalcenie.getPierwszyDokumentWSprawieTW();
        // The missing-document flag is tested before the nested element is dereferenced, so a BRAK
        // tree may lack PierwszyDokumentWSprawieTW entirely. Otherwise that element must exist,
        // and with neither of its options set the method throws IllegalArgumentException.
        if (Objects.equals(przeksztalcenie.getBrakPierwszegoDokumentu(), PRAWDA)) {
            pierwszyDokumentWSprawie = PierwszyDokumentWSprawie.BRAK;
        } else if (Objects.equals(pierwszyDokumentWSprawieTW.getPierwszyDokumentPozaSystemem(), PRAWDA)) {
            pierwszyDokumentWSprawie = PierwszyDokumentWSprawie.POZA_SYSTEMEM;
        } else if (pierwszyDokumentWSprawieTW.getPierwszyDokumentWSystemie() != null) {
            pierwszyDokumentWSprawie = PierwszyDokumentWSprawie.W_SYSTEMIE;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * For W_SYSTEMIE and POZA_SYSTEMEM a new nested element replaces the old one and the
     * missing-document flag is cleared. BRAK only sets the flag and leaves the nested element as
     * it was; this still reads back as BRAK because init checks the flag first. A null choice
     * throws IllegalArgumentException.
     */
    public void zmienPiewszyDokumentWSprawie() {
        final TDaneReferencyjneTW1 daneReferencyjne = daneReferencyjneController.getDaneReferencyjne();

        if (pierwszyDokumentWSprawie == PierwszyDokumentWSprawie.W_SYSTEMIE) {
            final TDaneReferencyjneTW1.RodzajDokumentu.TW.PrzeksztalceniePostepowania.PierwszyDokumentWSprawieTW pierwszyDokumentWSprawieTW = new TDaneReferencyjneTW1.RodzajDokumentu.TW.PrzeksztalceniePostepowania.PierwszyDokumentWSprawieTW();
            pierwszyDokumentWSprawieTW.setPierwszyDokumentWSystemie(new TDaneReferencyjneTW1.RodzajDokumentu.TW.PrzeksztalceniePostepowania.PierwszyDokumentWSprawieTW.PierwszyDokumentWSystemie());
            daneReferencyjne.getRodzajDokumentu().getTW().getPrzeksztalceniePostepowania().setPierwszyDokumentWSprawieTW(pierwszyDokumentWSprawieTW);
            daneReferencyjne.getRodzajDokumentu().getTW().getPrzeksztalceniePostepowania().setBrakPierwszegoDokumentu(null);
        } else if (pierwszyDokumentWSprawie == PierwszyDokumentWSprawie.POZA_SYSTEMEM) {
            final TDaneReferencyjneTW1.RodzajDokumentu.TW.PrzeksztalceniePostepowania.PierwszyDokumentWSprawieTW pierwszyDokumentWSprawieTW = new TDaneReferencyjneTW1.RodzajDokumentu.TW.PrzeksztalceniePostepowania.PierwszyDokumentWSprawieTW();
            pierwszyDokumentWSprawieTW.setPierwszyDokumentPozaSystemem(PRAWDA);
            daneReferencyjne.getRodzajDokumentu().getTW().getPrzeksztalceniePostepowania().setPierwszyDokumentWSprawieTW(pierwszyDokumentWSprawieTW);
            daneReferencyjne.getRodzajDokumentu().getTW().getPrzeksztalceniePostepowania().setBrakPierwszegoDokumentu(null);
        } else if (pierwszyDokumentWSprawie == PierwszyDokumentWSprawie.BRAK) {
            daneReferencyjne.getRodzajDokumentu().getTW().getPrzeksztalceniePostepowania().setBrakPierwszegoDokumentu(PRAWDA);
        } else {
            throw new IllegalArgumentException();
        }
    }
}
