/*
 * Maps the DTW branch of the reference-data tree held by DaneReferencyjneController to three enum
 * choices the view binds to, and writes changed choices back into that same tree. init reads the
 * tree only when the title kind is DTW and TwController reports edit mode. It reads the purpose of
 * issue, which later title the document concerns, and how the first document in the case is
 * recorded. Each zmien method rebuilds its part of the tree from the current enum field, so the
 * enum setter has to run before the matching zmien call. The tree is changed in place, not copied.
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
@Named("daneReferencyjne_dtw_1_10")
public class DaneReferencyjneDTWController implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Flag value written into and compared with the tree's Byte indicator fields; comparisons use
     * Objects.equals, so a null flag simply counts as unset.
     */
    private static final Byte PRAWDA = Byte.valueOf("1");

    @Inject
    private DaneReferencyjneController daneReferencyjneController;
    @Inject
    private TwController twController;

    @Getter @Setter
    private DTWCelWydania dtwCelWydania;
    @Getter @Setter
    private PierwszyDokumentWSprawie pierwszyDokumentWSprawie;
    @Getter @Setter
    private DTWDotyczyDokumentu dtwDotyczyDokumentu;

    @PostConstruct
    public void init() {
        // For any other title kind, or outside edit mode, nothing is read and all three fields
        // stay null.
        if (!(daneReferencyjneController.getRodzajTytulu() == RodzajTytulu.DTW && twController.isEdycja())) {
            return;
        }

        final TDaneReferencyjneTW1 daneReferencyjne = daneReferencyjneController.getDaneReferencyjne();
        final TDaneReferencyjneTW1.RodzajDokumentu.DTW dtw = daneReferencyjne.getRodzajDokumentu().getDTW();
        final TDaneReferencyjneTW1.RodzajDokumentu.DTW.CelWydania celWydania = dtw.getCelWydania();
        final TDaneReferencyjneTW1.RodzajDokumentu.DTW.DotyczyDokumentu dotyczyDokumentu = dtw.getDotyczyDokumentu();
        inicjujCelWydania(celWydania);
        // The order matters: inicjujPierwszyDokumentWSprawie branches on dtwDotyczyDokumentu, so
        // inicjujDotyczyDokumentu must already have set it.
        inicjujDotyczyDokumentu(dotyczyDokumentu);
        inicjujPierwszyDokumentWSprawie(dotyczyDokumentu);
    }

    /**
     * Picks DALSZY_TW when the DalszyTW branch is present, otherwise DALSZY_ZTW, so DALSZY_TW wins
     * if both are present; with neither present, init fails with IllegalArgumentException.
     */
    private void inicjujDotyczyDokumentu(TDaneReferencyjneTW1.RodzajDokumentu.DTW.DotyczyDokumentu dotyczyDokumentu) {
        if (dotyczyDokumentu.getDalszyTW() != null) {
            dtwDotyczyDokumentu = DTWDotyczyDokumentu.DALSZY_TW;
        } else if (dotyczyDokumentu.getDalszyZTW() != null) {
            dtwDotyczyDokumentu = DTWDotyczyDokumentu.DALSZY_ZTW;
        } else {
            throw new IllegalArgumentException();
        }
    }

    private void inicjujPierwszyDokumentWSprawie(final TDaneReferencyjneTW1.RodzajDokumentu.DTW.DotyczyDokumentu dotyczyDokumentu) {
        if (dtwDotyczyDokumentu == DTWDotyczyDokumentu.DALSZY_TW) {
            final TDaneReferencyjneTW1.RodzajDokumentu.DTW.DotyczyDokumentu.DalszyTW.PierwszyDokumentWSprawieDTW pierwszyDokumentWSprawieDTW = dotyczyDokumentu.getDalszyTW().getPierwszyDokumentWSprawieDTW();

            // Checks run in priority order: the missing-document flag, then the outside-system
            // flag, then the in-system element. For example, BrakPierwszegoDokumentu equal to 1
            // yields BRAK even when the in-system element is also set.
            if (Objects.equals(pierwszyDokumentWSprawieDTW.getBrakPierwszegoDokumentu(), PRAWDA)) {
                pierwszyDokumentWSprawie = PierwszyDokumentWSprawie.BRAK;
            } else if (Objects.equals(pierwszyDokumentWSprawieDTW.getPierwszyDokumentPozaSystemem(), PRAWDA)) {
                pierwszyDokumentWSprawie = PierwszyDokumentWSprawie.POZA_SYSTEMEM;
            } else if (pierwszyDokumentWSprawieDTW.getPierwszyDokumentWSystemie() != null) {
                pierwszyDokumentWSprawie = PierwszyDokumentWSprawie.W_SYSTEMIE;
            } else {
                throw new IllegalArgumentException();
            }
        } else if (dtwDotyczyDokumentu == DTWDotyczyDokumentu.DALSZY_ZTW) {
            final TDaneReferencyjneTW1.RodzajDokumentu.DTW.DotyczyDokumentu.DalszyZTW.PierwszyDokumentWSprawieDZTW pierwszyDokumentWSprawieDZTW = dotyczyDokumentu.getDalszyZTW().getPierwszyDokumentWSprawieDZTW();

            // The DZTW variant has no missing-document option: any outside-system flag other than
            // 1 falls back to W_SYSTEMIE without looking at the in-system element.
            if (Objects.equals(pierwszyDokumentWSprawieDZTW.getPierwszyDokumentPozaSystemem(), PRAWDA)) {
                pierwszyDokumentWSprawie = PierwszyDokumentWSprawie.POZA_SYSTEMEM;
            } else {
                pierwszyDokumentWSprawie = PierwszyDokumentWSprawie.W_SYSTEMIE;
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * When none of the three elements is present, dtwCelWydania keeps its previous value, null on
     * a fresh bean, and nothing is thrown.
     */
    private void inicjujCelWydania(final TDaneReferencyjneTW1.RodzajDokumentu.DTW.CelWydania celWydania) {
        if (celWydania.getProwadzenieEgzekucji() != null) {
            dtwCelWydania = DTWCelWydania.PROWADZENIE_EGZEKUCJI;
        } else if (celWydania.getPonowneWszczecie() != null) {
            dtwCelWydania = DTWCelWydania.PONOWNE_WSZCZECIE;
        } else if (celWydania.getHipotekaPrzymusowa() != null) {
            dtwCelWydania = DTWCelWydania.HIPOTEKA;
        }
    }

    /**
     * The chosen branch gets a new empty object and the other branch is cleared, so exactly one
     * stays non-null as inicjujDotyczyDokumentu expects. First-document data entered under the
     * earlier branch is dropped, so zmienPierwszyDokumentWSprawieDTW has to run again afterwards.
     */
    public void zmienDTWDotyczyDokumentu() {
        final TDaneReferencyjneTW1 daneReferencyjne = daneReferencyjneController.getDaneReferencyjne();
        final TDaneReferencyjneTW1.RodzajDokumentu.DTW.DotyczyDokumentu dotyczyDokumentu = daneReferencyjne.getRodzajDokumentu().getDTW().getDotyczyDokumentu();

        if (dtwDotyczyDokumentu == DTWDotyczyDokumentu.DALSZY_TW) {
            dotyczyDokumentu.setDalszyTW(new TDaneReferencyjneTW1.RodzajDokumentu.DTW.DotyczyDokumentu.DalszyTW());
            dotyczyDokumentu.setDalszyZTW(null);
        } else if (dtwDotyczyDokumentu == DTWDotyczyDokumentu.DALSZY_ZTW) {
            dotyczyDokumentu.setDalszyZTW(new TDaneReferencyjneTW1.RodzajDokumentu.DTW.DotyczyDokumentu.DalszyZTW());
            dotyczyDokumentu.setDalszyTW(null);
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Builds a fresh CelWydania holding only the selected option and replaces the whole element,
     * so no option from an earlier choice lingers. A null dtwCelWydania makes the switch throw
     * NullPointerException before the default case is reached.
     */
    public void zmienCelWydaniaDTW() {
        final TDaneReferencyjneTW1.RodzajDokumentu.DTW.CelWydania celWydania = new TDaneReferencyjneTW1.RodzajDokumentu.DTW.CelWydania();
        switch (dtwCelWydania) {
            case PROWADZENIE_EGZEKUCJI:
                celWydania.setProwadzenieEgzekucji(PRAWDA);
                break;
            case PONOWNE_WSZCZECIE:
                celWydania.setPonowneWszczecie(PRAWDA);
                break;
            case HIPOTEKA:
                celWydania.setHipotekaPrzymusowa(new TDaneReferencyjneTW1.RodzajDokumentu.DTW.CelWydania.HipotekaPrzymusowa());
                break;
            default:
                throw new IllegalArgumentException();

        }
        final TDaneReferencyjneTW1 daneReferencyjne = daneReferencyjneController.getDaneReferencyjne();
        daneReferencyjne.getRodzajDokumentu().getDTW().setCelWydania(celWydania);
    }

    /**
     * Chooses the target by which concerned-document branch exists in the tree, not by
     * dtwDotyczyDokumentu. If neither branch exists, nothing is written.
     */
    public void zmienPierwszyDokumentWSprawieDTW() {
        final TDaneReferencyjneTW1 daneReferencyjne = daneReferencyjneController.getDaneReferencyjne();
        final TDaneReferencyjneTW1.RodzajDokumentu.DTW.DotyczyDokumentu dotyczyDokumentu = daneReferencyjne.getRodzajDokumentu().getDTW().getDotyczyDokumentu();

        final TDaneReferencyjneTW1.RodzajDokumentu.DTW.DotyczyDokumentu.DalszyTW dalszyTW = dotyczyDokumentu.getDalszyTW();
        final TDaneReferencyjneTW1.RodzajDokumentu.DTW.DotyczyDokumentu.DalszyZTW dalszyZTW = dotyczyDokumentu.getDalszyZTW();

        if (dalszyTW != null) {
            final TDaneReferencyjneTW1.RodzajDokumentu.DTW.DotyczyDokumentu.DalszyTW.PierwszyDokumentWSprawieDTW pierwszyDokumentWSprawieDTW = pobierzPierwszyDokumentWSprawieDTW();
            dalszyTW.setPierwszyDokumentWSprawieDTW(pierwszyDokumentWSprawieDTW);
        } else if (dalszyZTW != null) {
            final TDaneReferencyjneTW1.RodzajDokumentu.DTW.DotyczyDokumentu.DalszyZTW.PierwszyDokumentWSprawieDZTW pierwszyDokumentWSprawieDZTW = pobierzPierwszyDokumentWSprawieDZTW();
            dalszyZTW.setPierwszyDokumentWSprawieDZTW(pierwszyDokumentWSprawieDZTW);
        }
    }

    /**
     * On the DZTW branch BRAK has no representation and is rejected with IllegalArgumentException.
     * Any value outside the listed cases returns an empty element.
     */
    private TDaneReferencyjneTW1.RodzajDokumentu.DTW.DotyczyDokumentu.DalszyZTW.PierwszyDokumentWSprawieDZTW pobierzPierwszyDokumentWSprawieDZTW() {
        final TDaneReferencyjneTW1.RodzajDokumentu.DTW.DotyczyDokumentu.DalszyZTW.PierwszyDokumentWSprawieDZTW pierwszyDokumentWSprawieDZTW =
                new TDaneReferencyjneTW1.RodzajDokumentu.DTW.DotyczyDokumentu.DalszyZTW.PierwszyDokumentWSprawieDZTW();
        switch (pierwszyDokumentWSprawie) {
            case W_SYSTEMIE:
                pierwszyDokumentWSprawieDZTW.setPierwszyDokumentWSystemie(new TDaneReferencyjneTW1.RodzajDokumentu.DTW.DotyczyDokumentu.DalszyZTW.PierwszyDokumentWSprawieDZTW.PierwszyDokumentWSystemie());
                break;
            case POZA_SYSTEMEM:
                pierwszyDokumentWSprawieDZTW.setPierwszyDokumentPozaSystemem(PRAWDA);
                break;
            case BRAK:
                throw new IllegalArgumentException();
            default:
                break;
        }
        return pierwszyDokumentWSprawieDZTW;
    }

    /**
     * Unlike the DZTW variant, all three choices map onto this element; BRAK becomes the
     * missing-document flag set to 1.
     */
    private TDaneReferencyjneTW1.RodzajDokumentu.DTW.DotyczyDokumentu.DalszyTW.PierwszyDokumentWSprawieDTW pobierzPierwszyDokumentWSprawieDTW() {
        final TDaneReferencyjneTW1.RodzajDokumentu.DTW.DotyczyDokumentu.DalszyTW.PierwszyDokumentWSprawieDTW pierwszyDokumentWSprawieDTW = new TDaneReferencyjneTW1.RodzajDokumentu.DTW.DotyczyDokumentu.DalszyTW.PierwszyDokumentWSprawieDTW();
        switch (pierwszyDokumentWSprawie) {
            case W_SYSTEMIE:
                pierwszyDokumentWSprawieDTW.setPierwszyDokumentWSystemie(new TDaneReferencyjneTW1.RodzajDokumentu.DTW.DotyczyDokumentu.DalszyTW.PierwszyDokumentWSprawieDTW.PierwszyDokumentWSystemie());
                break;
            case POZA_SYSTEMEM:
                pierwszyDokumentWSprawieDTW.setPierwszyDokumentPozaSystemem(PRAWDA);
                break;
            case BRAK:
                pierwszyDokumentWSprawieDTW.setBrakPierwszegoDokumentu(PRAWDA);
                break;
            default:
                break;
        }
        return pierwszyDokumentWSprawieDTW;
    }
}
