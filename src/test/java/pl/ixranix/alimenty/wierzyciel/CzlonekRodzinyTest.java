/*
 * Adds a family member to a new creditor through the member action, then checks the family list.
 * It also checks that the creditor cannot be turned into its own family member and that the added
 * member can be removed again. Family size is read each time through the listing event, which
 * leaves the list in a request attribute.
 */
package pl.ixranix.alimenty.wierzyciel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;
import java.util.List;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.osoba.CzlonekAction;
import pl.ixranix.alimenty.action.osoba.WyszukiwanieOsobAction;
import pl.ixranix.alimenty.model.Osoba;

/** Through /Czlonek.action and /WyszCzlonkRodz.action: a member added to a creditor's family and taken out of it. */
class CzlonekRodzinyTest {

    @Test
    void czlonekDodanyDoRodzinyIUsunietyZeSkladu() throws Exception {
        // The helper gives a family of two: the creditor and one child.
        Osoba wierzyciel = WierzycielTest.dodajWierzyciela("Rodzinna");
        String id = wierzyciel.getId().toString();

        CzlonekAction dodaj = Akcje.akcja(CzlonekAction.class, "/Czlonek.action", "idWierzyciela", id);
        dodaj.setIdWierzyciela(wierzyciel.getId());
        assertEquals("/jsp/osoby/czlonek.jsp", ((ForwardResolution) dodaj.dodaj()).getPath());
        Osoba czlonek = new Osoba();
        czlonek.setImie("Piotr");
        czlonek.setNazwisko("Rodzinny");
        czlonek.setDataUrodzenia(new Date(90, 1, 1));
        dodaj.setCzlonek(czlonek);
        assertEquals("/Czlonek.action", ((RedirectResolution) dodaj.zapisz()).getPath());
        // Three now: the creditor, the child and the member just saved.
        assertEquals(3, czlonkowie(id).size());

        // The only creditor cannot be turned into a family member: the code's message.
        WyszukiwanieOsobAction przeksztalc = Akcje.akcja(WyszukiwanieOsobAction.class, "/WyszCzlonkRodz.action",
                "osoba.id", id, "czlonek.id", id);
        // Both ids name the creditor, which yields exactly one validation error.
        ValidationErrors bledy = new ValidationErrors();
        przeksztalc.walidujPrzeksztalcNaCzlonkaRodz(bledy);
        assertEquals(1, bledy.size());

        // The saved member's id, filled in by zapisz, picks the person to take out; the count then
        // drops back to two.
        WyszukiwanieOsobAction usun = Akcje.akcja(WyszukiwanieOsobAction.class, "/WyszCzlonkRodz.action",
                "osoba.id", id, "czlonek.id", czlonek.getId().toString());
        usun.usuniecieOsobyZeSkladuRodziny();
        assertEquals(2, czlonkowie(id).size());
    }

    @SuppressWarnings("unchecked")
    private static List<Osoba> czlonkowie(String idWierzyciela) throws Exception {
        // Each call builds a new action, so every count comes from the store rather than from an
        // earlier object.
        CzlonekAction lista = Akcje.akcja(CzlonekAction.class, "/Czlonek.action", "osoba.id", idWierzyciela);
        lista.preBind();
        assertEquals("/jsp/osoby/listaCzlonkow.jsp", ((ForwardResolution) lista.listaCzlonkowWierzyciela()).getPath());
        return (List<Osoba>) lista.getContext().getRequest().getAttribute("listaCzlonkow");
    }
}
