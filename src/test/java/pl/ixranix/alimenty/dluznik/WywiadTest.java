/*
 * Runs the alimony interview feature against the application's real beans and page sources. The
 * first test drives the JSF controllers in order: it saves a summons, adds an interview with an
 * income source and an alimony row, adds an asset declaration, edits the interview, and then
 * prints it through the Stripes action using the parameters of the list's print link. The second
 * test walks the Stripes wizard's five steps and then the declaration form, including one rejected
 * date. The third posts the same previewed number several times and checks that each saved
 * interview gets its own number.
 */
package pl.ixranix.alimenty.dluznik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.el.ELProcessor;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.Przebieg;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.Strony;
import pl.ixranix.alimenty.action.wywiad.DodawanieWywiaduAction;
import pl.ixranix.alimenty.action.wywiad.OswiadczenieAction;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.WywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.dluznik.wywiadAlimentacyjny.DodawanieWywiaduController;
import pl.ixranix.alimenty.dluznik.wywiadAlimentacyjny.EdycjaWywiaduController;
import pl.ixranix.alimenty.dluznik.wywiadAlimentacyjny.ListaWezwanNaWywiadController;
import pl.ixranix.alimenty.dluznik.wywiadAlimentacyjny.ListaWywiadowController;
import pl.ixranix.alimenty.dluznik.wywiadAlimentacyjny.OswiadczenieMajatkoweController;
import pl.ixranix.alimenty.dluznik.wywiadAlimentacyjny.WezwanieNaWywiadController;
import pl.ixranix.alimenty.mapper.AlimentyZasadzoneMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.WywiadAlimentacyjny;

/** The alimony interview with its summons, and the asset declaration. */
class WywiadTest {

    @Test
    void wezwanieWywiadZDochodemIOswiadczenieMajatkowe() throws Exception {
        // Logging in is the first step of every test here, before any bean or DAO is looked up.
        Program.zaloguj("admin", "admin123");
        // The debtor is read back by id through OsobaDAO, so the controllers below get the stored
        // record rather than the object DaneTestowe returned.
        Osoba dluznik = CDI.current().select(OsobaDAO.class).get().znajdzPoId(DaneTestowe.dluznik("Wywiad").getId());
        // the summons page requires its debtor parameter
        try (StronaJsf strona = new StronaJsf("osoba", dluznik.getId().toString())) {
            // request-scoped: its debtor comes from the page's parameter on every request, so its form posts back to the URL with it
            for (String plik : List.of("/jsf/dluznik/wywiadAlimentacyjny/wezwanieNaWywiad.xhtml", "/jsf/dluznik/wywiadAlimentacyjny/listaWywiadow.xhtml")) {
                // This is an exact text match on the page source, so a change in the attribute
                // order or quoting of either form fails it. The file path is the assertion
                // message.
                assertTrue(Strony.tekst(plik).contains("<o:form id=\"formularz\" useRequestURI=\"true\">"), plik);
            }
            // The initializer sets nothing. The summons controller has to find its debtor by
            // itself, from the "osoba" parameter the StronaJsf was opened with, and the next line
            // checks that it did.
            WezwanieNaWywiadController wezwanie = StronaJsf.bean(WezwanieNaWywiadController.class, w -> { });
            assertEquals(dluznik.getId(), wezwanie.getWezwanie().getDluznik().getId());
            // Summons numbers are proposed with the "WW/" prefix, unlike interviews, which get
            // "WA/" (checked further down).
            assertTrue(wezwanie.getProponowanyAutonumer().startsWith("WW/"));
            wezwanie.getWezwanie().setData(LocalDate.of(2024, 5, 6));
            wezwanie.getWezwanie().setWezwanieNa(LocalDateTime.of(2024, 5, 20, 10, 0));
            wezwanie.zapisz();
            // zapisz returns nothing to check here, so success is judged by exactly one recorded
            // redirect. If the save fails, the page's messages become the assertion message.
            assertEquals(1, strona.przekierowania().size(), strona.komunikaty().toString());
            // The count of 1 holds only if this debtor has no other summons, so it relies on the
            // debtor created for this test.
            assertEquals(1, StronaJsf.bean(ListaWezwanNaWywiadController.class, l -> l.setOsoba(dluznik)).getWezwania().size());

            // Unlike the summons controller, the add controller receives its debtor through its
            // setter.
            DodawanieWywiaduController dodawanie = StronaJsf.bean(DodawanieWywiaduController.class, d -> d.setOsoba(dluznik));
            // the number's label names the placeholder the form starts with (Facelets reads the attribute as EL)
            Matcher etykieta = Pattern.compile("<p:outputLabel for=\"numer\" value=\"([^\"]*)\"/>").matcher(Strony.tekst("/jsf/dluznik/wywiadAlimentacyjny/daneWywiadu.xhtml"));
            // Group 1 is the label's value attribute, which is an EL expression. It is evaluated
            // with a bare ELProcessor that has no beans defined, so the expression has to resolve
            // without any page bean.
            assertTrue(etykieta.find());
            ELProcessor el = new ELProcessor();
            // The evaluated label text must contain the number the new interview starts with, that
            // is, the placeholder shown in the form.
            assertTrue(((String) el.getELManager().getExpressionFactory().createValueExpression(el.getELManager().getELContext(), etykieta.group(1), String.class)
                    .getValue(el.getELManager().getELContext())).contains(dodawanie.getWywiad().getNumer()), etykieta.group(1));
            dodawanie.getWywiad().setDataWywiadu(LocalDate.of(2024, 5, 20));
            dodawanie.getWywiad().setPrzyczynaNieplacenia("brak pracy");
            // The income row added here is then read at index 0.
            dodawanie.dodajZrodloDochodu();
            dodawanie.getZrodlaDochodu().get(0).setZrodlo("zasiłek");
            dodawanie.getZrodlaDochodu().get(0).setKwota(500.0);
            // No alimony row is added first, so the add form must already start with at least one
            // alimony row at index 0.
            dodawanie.getAlimenty().get(0).setImie("Ola");
            dodawanie.getAlimenty().get(0).setNazwisko("Nowak");
            dodawanie.getAlimenty().get(0).setKwotaAlim(300.0);
            // zapisz returns the navigation outcome. Only its prefix is checked, because it can
            // carry query parameters after the page path.
            assertTrue(dodawanie.zapisz().startsWith("/jsf/dluznik/wywiadAlimentacyjny/listaWywiadow.xhtml"), strona.komunikaty().toString());

            ListaWywiadowController lista = StronaJsf.bean(ListaWywiadowController.class, l -> l.setOsoba(dluznik));
            // Exactly one interview: the one just saved for this debtor. It is then used for the
            // declaration, the edit and the print.
            assertEquals(1, lista.getWywiady().size());
            WywiadAlimentacyjny wywiad = lista.getWywiady().get(0);
            assertTrue(wywiad.getNumer().startsWith("WA/"), wywiad.getNumer());

            // The declaration controller gets the interview freshly loaded by id through the DAO,
            // not the instance held in the list.
            OswiadczenieMajatkoweController oswiadczenie = StronaJsf.bean(OswiadczenieMajatkoweController.class,
                    o -> o.setWywiad(CDI.current().select(WywiadAlimentacyjnyDAO.class).get().znajdzPoId(wywiad.getId())));
            oswiadczenie.getOswiadczenie().setDataOswiadczenia(LocalDate.of(2024, 5, 20));
            oswiadczenie.getOswiadczenie().setRuchomosciSamochod("Fiat 126p");
            oswiadczenie.zapisz();

            // the interview's edit keeps its adjudged alimony (the save deletes the rows and writes those of the form again)
            EdycjaWywiaduController edycja = StronaJsf.bean(EdycjaWywiaduController.class,
                    e -> e.setWywiad(CDI.current().select(WywiadAlimentacyjnyDAO.class).get().znajdzPoId(wywiad.getId())));
            // Only the remarks change. The alimony rows are not touched, so they must survive the
            // delete-and-rewrite.
            edycja.getWywiad().setUwagi("po edycji");
            assertTrue(edycja.zapisz().startsWith("/jsf/dluznik/wywiadAlimentacyjny/listaWywiadow.xhtml"), strona.komunikaty().toString());
            // The mapper reads the alimony rows stored for the interview. Exactly one first name
            // must come back, so the rewrite neither lost the row nor wrote it twice.
            assertEquals(List.of("Ola"), CDI.current().select(AlimentyZasadzoneMapper.class).get().listaAlimentowWgWywiadu(wywiad.getId()).stream()
                    .map(pl.ixranix.alimenty.model.Alimenty::getImie).toList());
        }
        // After the page is closed, the interviews are read again through the DAO. Index 0 is the
        // only interview this debtor has.
        WywiadAlimentacyjny zOswiadczeniem = CDI.current().select(WywiadAlimentacyjnyDAO.class).get().listaWywiadowDluznika(dluznik.getId()).get(0);
        assertEquals("Fiat 126p", zOswiadczeniem.getOswiadczenieMajatkowe().getRuchomosciSamochod());

        // the interview print with its sums
        // as the list's "Drukuj" link passes them
        java.util.Map<String, String> wartosci = java.util.Map.of("#{w.id}", zOswiadczeniem.getId().toString(), "#{listaWywiadowController.osoba.id}", dluznik.getId().toString());
        java.util.List<String> parametry = new java.util.ArrayList<>();
        // Finds the print link to /Wywiad.action whose text is "Drukuj" and captures the run of
        // f:param tags that directly follows the text.
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("/Wywiad.action\"[^>]*>Drukuj((?:<f:param name=\"[^\"]+\" value=\"[^\"]*\"/>)+)")
                .matcher(pl.ixranix.alimenty.Strony.tekst("/jsf/dluznik/wywiadAlimentacyjny/listaWywiadow.xhtml"));
        assertTrue(link.find());
        java.util.regex.Matcher parametr = java.util.regex.Pattern.compile("<f:param name=\"([^\"]+)\" value=\"([^\"]*)\"/>").matcher(link.group(1));
        // Each parameter adds its name and then its value, so parametry alternates name, value,
        // which is the form AkcjeStripes.akcja takes.
        while (parametr.find()) {
            parametry.add(parametr.group(1));
            parametry.add(wartosci.getOrDefault(parametr.group(2), parametr.group(2)));
        }
        pl.ixranix.alimenty.action.wywiad.WywiadAction wydruk = AkcjeStripes.akcja(new pl.ixranix.alimenty.action.wywiad.WywiadAction(), "/Wywiad.action",
                parametry.toArray(new String[0]));
        // preBind is called by hand before the event method.
        wydruk.preBind();
        // The print event forwards to the JSP rather than writing the output itself.
        assertEquals("/jsp/wywiad/wydrukWywiadu.jsp", ((net.sourceforge.stripes.action.ForwardResolution) wydruk.wydruk()).getPath());
        // Each sum covers a single row: the one 500 income source and the one 300 alimony amount
        // saved above. A sum that is off shows up directly in these values.
        assertEquals(500.0, (Double) wydruk.getContext().getRequest().getAttribute("sumaDochody"), 0.001);
        assertEquals(300.0, (Double) wydruk.getContext().getRequest().getAttribute("sumaAlimenty"), 0.001);
        // The address is handed over as an array of lines. The first line is the residence address
        // DaneTestowe stores for the debtor.
        assertEquals("Kielce 1", ((String[]) wydruk.getContext().getRequest().getAttribute("adresZamieszkania"))[0]);
        // the print page reads the address lines the action hands it
        java.util.Map<String, Object> atrybuty = java.util.Map.of("adresZamieszkania", wydruk.getContext().getRequest().getAttribute("adresZamieszkania"));
        // wyrazenia collects the print page's EL expressions that mention adresZamieszkania. The
        // first of them must resolve to the first address line.
        java.util.List<String> adres = pl.ixranix.alimenty.StronaJsp.wyrazenia("/jsp/wywiad/wydrukWywiadu.jsp", "adresZamieszkania");
        assertEquals("Kielce 1", pl.ixranix.alimenty.StronaJsp.wartosc(adres.get(0), atrybuty));
        // The loop asserts nothing. It fails only if evaluating one of the page's address
        // expressions against that single attribute throws.
        for (String wyrazenie : adres) {
            pl.ixranix.alimenty.StronaJsp.wartosc(wyrazenie, atrybuty);
        }
    }

    /** On the Stripes forms: the interview wizard and the declaration bind their typed dates and lead to the interview list. */
    @Test
    void wywiadIOswiadczenieZFormularzyStripes() throws Exception {
        // Same login as every other test.
        Program.zaloguj("admin", "admin123");
        Integer idDluznika = DaneTestowe.dluznik("WywiadStripes").getId();
        // idDluznika is set before the first event, and the same Przebieg is reused for every step
        // that follows.
        Przebieg<DodawanieWywiaduAction> kreator = new Przebieg<>(DodawanieWywiaduAction.class, "/DodawanieWywiadu.action").pole("idDluznika", idDluznika);
        // The second argument names the page the event is posted from. After this step, akcja
        // holds the wizard with a previewed number already filled in.
        kreator.wyslij("pierwszyKrok", "/jsp/wywiad/dodawanie_1.jsp");
        // The number is posted back exactly as previewed, and the date is typed in ISO form, which
        // the date field has to bind.
        kreator.pole("wywiadAlimentacyjny.numer", kreator.akcja.getWywiadAlimentacyjny().getNumer()).pole("wywiadAlimentacyjny.zatrudnienieStatus", "bezrobotny")
                .pole("wywiadAlimentacyjny.dataWywiadu", "2024-05-20");
        // Step i is posted from dodawanie_(i+1) and must forward to dodawanie_(i+2). For example,
        // i = 0 sends drugiKrok from page 1 and expects page 2, and i = 3 sends piatyKrok from
        // page 4 and expects page 5.
        String[] kroki = {"drugiKrok", "trzeciKrok", "czwartyKrok", "piatyKrok"};
        for (int i = 0; i < kroki.length; i++) {
            if (kroki[i].equals("czwartyKrok")) {
                // The alimony row's fields are added just before czwartyKrok is sent.
                kreator.pole("alimenty[0].imie", "Ola").pole("alimenty[0].nazwisko", "Nowak").pole("alimenty[0].kwotaAlim", "300");
            }
            assertEquals("/jsp/wywiad/dodawanie_" + (i + 2) + ".jsp", ((ForwardResolution) kreator.wyslij(kroki[i], "/jsp/wywiad/dodawanie_" + (i + 1) + ".jsp")).getPath(),
                    kreator::bledy);
        }
        // zapisz from the last page redirects to the JSF interview list, with the debtor's id as
        // the "osoba" parameter.
        RedirectResolution lista = (RedirectResolution) kreator.wyslij("zapisz", "/jsp/wywiad/dodawanie_5.jsp");
        assertEquals("/jsf/dluznik/wywiadAlimentacyjny/listaWywiadow.xhtml?osoba=" + idDluznika, lista.getUrl(Locale.ROOT));
        WywiadAlimentacyjny wywiad = CDI.current().select(WywiadAlimentacyjnyDAO.class).get().listaWywiadowDluznika(idDluznika).get(0);
        // The ISO string "2024-05-20" was stored as that LocalDate.
        assertEquals(LocalDate.of(2024, 5, 20), wywiad.getDataWywiadu());

        // The declaration's date is first typed as day.month.year, a format the form must reject.
        Przebieg<OswiadczenieAction> oswiadczenie = new Przebieg<>(OswiadczenieAction.class, "/Oswiadczenie.action").pole("osoba.id", idDluznika)
                .pole("idWywiadu", wywiad.getId()).pole("oswiadczenieMajatkowe.ruchomosciSamochod", "Fiat 126p")
                .pole("oswiadczenieMajatkowe.dataOswiadczenia", "20.05.2024");
        oswiadczenie.wyslij("zapisz", "/jsp/wywiad/oswiadczenie.jsp");
        // The binding error's text contains the phrase checked here, and the full error list
        // becomes the assertion message.
        assertTrue(oswiadczenie.bledy().contains("nie jest poprawną datą"), oswiadczenie::bledy);
        // The same Przebieg is posted again with only the date changed to ISO form. The other
        // fields are sent as set before.
        oswiadczenie.pole("oswiadczenieMajatkowe.dataOswiadczenia", "2024-05-21");
        lista = (RedirectResolution) oswiadczenie.wyslij("zapisz", "/jsp/wywiad/oswiadczenie.jsp");
        assertEquals("/jsf/dluznik/wywiadAlimentacyjny/listaWywiadow.xhtml?osoba=" + idDluznika, lista.getUrl(Locale.ROOT));
        // The stored date is the second, accepted value (21 May), not the rejected one.
        assertEquals(LocalDate.of(2024, 5, 21), CDI.current().select(WywiadAlimentacyjnyDAO.class).get().listaWywiadowDluznika(idDluznika).get(0)
                .getOswiadczenieMajatkowe().getDataOswiadczenia());
    }

    @Test
    void wywiadyZTegoSamegoPodgladuNumeruZapisaneZRoznymiNumerami() throws Exception {
        Program.zaloguj("admin", "admin123");
        Integer idDluznika = DaneTestowe.dluznik("WywiadNumer").getId();
        Przebieg<DodawanieWywiaduAction> kreator = new Przebieg<>(DodawanieWywiaduAction.class, "/DodawanieWywiadu.action").pole("idDluznika", idDluznika);
        kreator.wyslij("pierwszyKrok", "/jsp/wywiad/dodawanie_1.jsp");
        String podglad = kreator.akcja.getWywiadAlimentacyjny().getNumer();
        // Posting the preview both as the number and as podpowiedzianyNumer marks the number as
        // the untouched suggestion.
        kreator.pole("wywiadAlimentacyjny.numer", podglad).pole("podpowiedzianyNumer", podglad).pole("wywiadAlimentacyjny.zatrudnienieStatus", "bezrobotny")
                .pole("wywiadAlimentacyjny.dataWywiadu", "2024-05-20");
        // two users who started the wizard together post the same previewed number
        kreator.wyslij("zapisz", "/jsp/wywiad/dodawanie_5.jsp");
        // The same form is posted a second time with the same preview.
        kreator.wyslij("zapisz", "/jsp/wywiad/dodawanie_5.jsp");
        // a number the user typed in place of the preview is kept
        kreator.pole("wywiadAlimentacyjny.numer", "WA/RECZNY/" + idDluznika).wyslij("zapisz", "/jsp/wywiad/dodawanie_5.jsp");
        List<WywiadAlimentacyjny> wywiady = CDI.current().select(WywiadAlimentacyjnyDAO.class).get().listaWywiadowDluznika(idDluznika);
        // Three interviews with three distinct numbers: the two posts of the same preview were
        // numbered apart, and the typed number makes the third.
        assertEquals(3, wywiady.stream().map(WywiadAlimentacyjny::getNumer).distinct().count());
        assertTrue(wywiady.stream().anyMatch(w -> w.getNumer().equals("WA/RECZNY/" + idDluznika)));
    }
}
