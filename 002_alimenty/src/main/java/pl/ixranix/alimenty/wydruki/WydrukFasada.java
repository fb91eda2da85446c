/*
 * Routes print requests to one printer bean per document type: each public method picks the
 * handler for a `TypObiektu` and hands it a `Wydruk` that carries the object id and the type. The
 * handlers are injected subclasses of `WydrukObiektu`, so the facade holds no state of its own.
 * Rendering, reuse of saved prints and saving all happen in the chosen handler.
 */
package pl.ixranix.alimenty.wydruki;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.model.enums.TypObiektu;

@ApplicationScoped
public class WydrukFasada {
    @Inject
    private WydrukHarmonogramuDecyzji wydrukHarmonogramuDecyzji;
    @Inject
    private WydrukWnioskuDoKomornika wydrukWnioskuDoKomornika;
    @Inject
    private WydrukDecyzji wydrukDecyzji;
    @Inject
    private WydrukDecyzjiWsNaleznosci wydrukDecyzjiWsNaleznosci;
    @Inject
    private WydrukDecyzjiWsDluznika wydrukDecyzjiWsDluznika;
    @Inject
    private WydrukKorespondencji wydrukKorespondencji;
    @Inject
    private WydrukWnioskuWsDluznika wydrukWnioskuWsDluznika;
    @Inject
    private WydrukUpomnieniaWierzyciela wydrukUpomnieniaWierzyciela;
    @Inject
    private WydrukWezwaniaNaWywiad wydrukWezwaniaNaWywiad;
    @Inject
    private WydrukInformacjiOTerminieWyplat wydrukInformacjiOTerminieWyplat;

    /**
     * Builds a fresh `Wydruk` from the id and type, then calls the handler's `pobierzWydruk`. That
     * method may return a previously saved file instead of a newly rendered one.
     */
    public WydrukowanyDokument pobierzWydruk(Integer idObiektu, TypObiektu typObiektu) {
        Wydruk wydruk = utworzWydruk(idObiektu, typObiektu);
        WydrukObiektu wydrukObiektu = pobierzWydrukObiektu(typObiektu);
        return wydrukObiektu.pobierzWydruk(wydruk);
    }

    /**
     * Always renders from the template through the handler, without looking for a saved file.
     */
    public WydrukowanyDokument pobierzWydrukZSzablonu(Integer idObiektu, TypObiektu typObiektu) {
        WydrukObiektu wydrukObiektu = pobierzWydrukObiektu(typObiektu);
        return wydrukObiektu.pobierzWydrukZSzablonu(utworzWydruk(idObiektu, typObiektu));
    }

    /**
     * The handler is chosen from the type stored in `wydruk`, so `wydruk.getTyp()` must be set. It
     * also fixes the subdirectory the content is written to.
     */
    public void zapisz(final Wydruk wydruk, final String tresc) {
        WydrukObiektu wydrukObiektu = pobierzWydrukObiektu(wydruk.getTyp());
        wydrukObiektu.zapisz(wydruk, tresc);
    }

    private Wydruk utworzWydruk(Integer idObiektu, TypObiektu typObiektu) {
        Wydruk wydruk = new Wydruk();
        wydruk.setId(idObiektu);
        wydruk.setTyp(typObiektu);

        return wydruk;
    }

    /**
     * Maps each of the ten listed types to its injected handler. A type with no case falls through
     * to the `IllegalArgumentException`. A null `typObiektu` throws `NullPointerException` from
     * the enum switch before any case is tried.
     */
    private WydrukObiektu pobierzWydrukObiektu(TypObiektu typObiektu) {
        switch (typObiektu) {
            case HARMONOGRAM_DO_DECYZJI:
                return wydrukHarmonogramuDecyzji;
            case WNIOSEK_DO_KOMORNIKA:
                return wydrukWnioskuDoKomornika;
            case DECYZJA:
                return wydrukDecyzji;
            case DECYZJA_WS_NALEZNOSCI:
                return wydrukDecyzjiWsNaleznosci;
            case DECYZJA_WS_DLUZNIKA:
                return wydrukDecyzjiWsDluznika;
            case KORESPONDENCJA:
                return wydrukKorespondencji;
            case WNIOSEK_WS_DLUZNIKA:
                return wydrukWnioskuWsDluznika;
            case UPOMNIENIE_WIERZYCIELA:
                return wydrukUpomnieniaWierzyciela;
            case WEZWANIE_NA_WYWIAD:
                return wydrukWezwaniaNaWywiad;
            case INFORMACJA_O_TERMINACH_WYPLAT:
                return wydrukInformacjiOTerminieWyplat;
        }
        throw new IllegalArgumentException("Nieobsługiwany rodzaj dokumentu: " + typObiektu);
    }
}
