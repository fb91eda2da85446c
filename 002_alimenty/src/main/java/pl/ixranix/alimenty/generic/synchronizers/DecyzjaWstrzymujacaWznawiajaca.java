/*
 * Maps a reason for suspending payment to the matching reason for resuming it. The mapping is a
 * static lookup with no state.
 */
package pl.ixranix.alimenty.generic.synchronizers;

import pl.ixranix.alimenty.model.enums.PowodWstrzymaniaWyplaty;
import pl.ixranix.alimenty.model.enums.PowodWznowieniaWyplaty;

public abstract class DecyzjaWstrzymujacaWznawiajaca {

    /**
     * Zwraca powód wznowienia wypłaty odpowiadający powodowi jej wstrzymania.
     *
     * @param powodWstrzymania powód wstrzymania wypłaty
     * @return odpowiadający powód wznowienia lub null, gdy brak odpowiednika
     */
    public static PowodWznowieniaWyplaty getPowodWznowienia(PowodWstrzymaniaWyplaty powodWstrzymania) {
        PowodWznowieniaWyplaty powodWznowienia = null;
        // A switch on a null enum throws NullPointerException, so a null argument skips it and
        // returns null.
        if (powodWstrzymania != null) {
            switch (powodWstrzymania) {
                case BRAK_DOKUMENTACJI:
                    powodWznowienia = PowodWznowieniaWyplaty.UZUPELNIENIE_DOKUMENTACJI;
                    break;
                case NIEPRAWDZIWE_INFORMACJE:
                    powodWznowienia = PowodWznowieniaWyplaty.PRAWDZIWE_INFORMACJE;
                    break;
                case ODMOWA_UDZIELENIA_INFORMACJI:
                    powodWznowienia = PowodWznowieniaWyplaty.UDZIELENIE_INFORMACJI;
                    break;
                case BRAK_PODJECIA_SWIADCZEN:
                    powodWznowienia = PowodWznowieniaWyplaty.ZGLOSZENIE_PO_SWIADCZENIA;
                    break;
                case INNY:
                    powodWznowienia = PowodWznowieniaWyplaty.INNY;
                    break;
                // Any constant not listed above falls through here and leaves the result null.
                default:
                    break;
            }
        }
        return powodWznowienia;
    }
}
