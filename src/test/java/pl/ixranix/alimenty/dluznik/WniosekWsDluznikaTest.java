/*
 * Exercises the JSF controllers for applications concerning a debtor and requests to a bailiff.
 * Each test opens a StronaJsf and fills a form controller obtained through StronaJsf.bean. It then
 * saves, reads the list controller and renders the print through a Stripes print action using a
 * template inserted by SQL. Page files are also read as text. This covers the print-edit textarea,
 * and the bailiff list's rendered condition, which is evaluated with a standalone EL processor
 * against a request object.
 */
package pl.ixranix.alimenty.dluznik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Osoba;

/** Applications concerning a debtor and requests to a bailiff. */
class WniosekWsDluznikaTest {

    /**
     * Saves an application with a generated number and checks the save messages. It then lists it,
     * prints it, saves its edited print text and deletes it.
     */
    @Test
    void wniosekOPodjecieDzialanZapisanyZNumeremPrzypominaOWywiadzieIDajeSieUsunac() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = CDI.current().select(OsobaDAO.class).get().znajdzPoId(DaneTestowe.dluznik("Wniosek").getId());
        try (StronaJsf strona = new StronaJsf()) {
            WniosekWsDluznikaController formularz = StronaJsf.bean(WniosekWsDluznikaController.class, w -> w.setOsoba(dluznik));
            // A new form defaults to kind "721", which the list resolves through its dictionary.
            assertEquals("721", formularz.getWniosek().getRodzajWniosku());
            // Template type 7 expects the number, the surname and the debtor's first address line,
            // which the print below renders as "Kielce 1".
            formularz.getWniosek().setIdSzablonu(Program.wstaw("insert into szablon_wydruku (nazwa, tresc, typ_wzorca) values ('Wniosek', ?, 7)",
                    "<p>${nr_wniosku} ${dluznik_nazwisko} ${dluznik_adres_1}</p>"));
            assertTrue(formularz.zapisz().startsWith("/jsf/dluznik/wnioskiWsDluznika/listaWnioskowWsDluznika.xhtml"));
            assertTrue(strona.komunikaty().contains("Wniosek został zapisany"), strona.komunikaty().toString());
            // Besides the save message, a reminder starting "Zgodnie z art. 4 ust. 1" is posted.
            assertTrue(strona.komunikaty().stream().anyMatch(k -> k.startsWith("Zgodnie z art. 4 ust. 1")), strona.komunikaty().toString());
            assertTrue(formularz.getWniosek().getNrWniosku().startsWith("WD/"), formularz.getWniosek().getNrWniosku());

            ListaWnioskowWsDluznikaController lista = StronaJsf.bean(ListaWnioskowWsDluznikaController.class, l -> l.setOsoba(dluznik));
            assertEquals(1, lista.getWnioski().size());
            // the list names the application's kind (the form's default) from the dictionary
            assertEquals("wniosek o podjęcie działań wobec dłużnika alimentacyjnego", lista.getMapaRodzajWniosku().get(lista.getWnioski().get(0).getRodzajWniosku()));

            // The application printed from its template, as the print link opens it
            pl.ixranix.alimenty.action.wniosek.WniosekWsDluznikaWydrukAction wydruk = AkcjeStripes.akcja(
                    new pl.ixranix.alimenty.action.wniosek.WniosekWsDluznikaWydrukAction(), "/WniosekWsDluznikaWydruk.action");
            // przedWydrukiem is declared on GenericWydrukAction and is not reached directly from
            // here, so it is run by reflection, with setAccessible, before drukuj.
            java.lang.reflect.Method przedWydrukiem = pl.ixranix.alimenty.generic.GenericWydrukAction.class.getDeclaredMethod("przedWydrukiem");
            przedWydrukiem.setAccessible(true);
            przedWydrukiem.invoke(wydruk);
            wydruk.setWniosek(lista.getWnioski().get(0));
            assertEquals("/jsp/wniosekWsDluznika/wniosekWsDluznikaWydruk.jsp", ((net.sourceforge.stripes.action.ForwardResolution) wydruk.drukuj()).getPath());
            assertEquals("<p>" + formularz.getWniosek().getNrWniosku() + " " + dluznik.getNazwisko() + " Kielce 1</p>",
                    wydruk.getContext().getRequest().getAttribute("wydruk"));
            // its edited text saved from the print edit page stays on the page (the save shows the page again)
            pl.ixranix.alimenty.Przebieg<pl.ixranix.alimenty.action.wniosek.WniosekWsDluznikaWydrukAction> tresc = new pl.ixranix.alimenty.Przebieg<>(
                    pl.ixranix.alimenty.action.wniosek.WniosekWsDluznikaWydrukAction.class, "/WniosekWsDluznikaWydruk.action")
                    .pole("wydrukWniosku.id", lista.getWnioski().get(0).getId()).pole("wydrukWniosku.idWniosku", lista.getWnioski().get(0).getId())
                    .pole("wydrukWniosku.tresc", "<p>Treść poprawiona</p>");
            String edycja = "/jsp/wniosekWsDluznika/wniosekWsDluznikaEdycjaWydruku.jsp";
            // zapiszTresc forwards back to the edit page rather than redirecting; tresc::bledy
            // supplies the message if it does not.
            assertEquals(edycja, ((net.sourceforge.stripes.action.ForwardResolution) tresc.wyslij("zapiszTresc", edycja)).getPath(), tresc::bledy);
            // a Stripes field: filled again with the text posted (the save sets no "wydruk" attribute the page's own value reads)
            assertTrue(pl.ixranix.alimenty.Strony.tekst(edycja).contains("<stripes:textarea name=\"wydrukWniosku.tresc\" value=\"${wydruk}\""));
            // The posted text stays bound on the action, while the request attribute "wydruk"
            // stays unset.
            assertEquals("<p>Treść poprawiona</p>", tresc.akcja.getWydrukWniosku().getTresc());
            assertEquals(null, tresc.akcja.getContext().getRequest().getAttribute("wydruk"));
            lista.usun(lista.getWnioski().get(0));
            // A new list controller for the debtor finds nothing after the delete.
            assertTrue(StronaJsf.bean(ListaWnioskowWsDluznikaController.class, l -> l.setOsoba(dluznik)).getWnioski().isEmpty());
        }
    }

    /**
     * Saves a bailiff request with a creditor, a period, a decision and a print template, then
     * reads it from the list and prints it. It checks that the list's print link depends on the
     * template.
     */
    @Test
    void wniosekDoKomornikaZapisanyZWierzycielamiIOkresamiNaLiscieDluznika() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("Komornik");
        int idWierzyciela = DaneTestowe.wierzyciel(dluznik);
        Osoba zBazy = CDI.current().select(OsobaDAO.class).get().znajdzPoId(dluznik.getId());
        try (StronaJsf strona = new StronaJsf()) {
            WniosekDoKomornikaController formularz = StronaJsf.bean(WniosekDoKomornikaController.class, w -> w.setOsoba(zBazy));
            // The reloaded debtor has exactly one creditor, whose id goes into the request.
            assertEquals(1, formularz.getWierzycieliDluznika().size());
            formularz.getWniosek().setTyp(pl.ixranix.alimenty.model.enums.TypWnioskuDoKomornika.WNIOSEK_O_WSZCZECIE);
            formularz.getWniosek().setNr("K/1");
            formularz.getWniosek().setIdWierzycieli(new java.util.ArrayList<>(java.util.List.of(idWierzyciela)));
            formularz.getWniosek().getOkresySwiadczeniowe().add(pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy.O_2023_2024);
            int idWniosku = Program.wstaw("insert into wniosek (id, nr, id_wierzyciela) values (next value for seq_wniosek, 'FA/1', ?)", idWierzyciela);
            int idDecyzji = Program.wstaw("insert into decyzja (id, id_wierzyciela, id_wniosku, nr_decyzji) values (next value for seq_decyzja, ?, ?, 'FA/D/1')",
                    idWierzyciela, idWniosku);
            // One October 2023 benefit of 500 links the debtor, the entitled person and the
            // decision FA/D/1 named in the print.
            Program.wstaw("insert into swiadczenie (id_decyzji, id_uprawnionego, id_dluznika, kwota, data_poczatku, data_konca) values (?, ?, ?, 500, ?, ?)",
                    idDecyzji, idWierzyciela, dluznik.getId(), java.time.LocalDate.of(2023, 10, 1), java.time.LocalDate.of(2023, 10, 31));
            formularz.getWniosek().setIdDecyzji(idDecyzji);
            // The template uses FreeMarker lists: with one decision, one entitled person and one
            // debt it renders "K/1: FA/D/1 Wierzycielka<digits> 1,00", the debt count formatted
            // with a decimal comma.
            formularz.getWniosek().setIdSzablonuWydruku(Program.wstaw("insert into szablon_wydruku (nazwa, tresc, typ_wzorca) values ('Komornik', ?, 9)",
                    "<p>${wniosek.nr}: <#list decyzje as d>${d.nrDecyzji}</#list> <#list uprawnieni as u>${u.nazwisko}</#list> ${dlugi?size}</p>"));
            assertTrue(formularz.zapisz().startsWith("/jsf/dluznik/wnioskiDoKomornika/listaWnioskowDoKomornika.xhtml"));
            assertTrue(strona.komunikaty().contains("Wniosek do komornika został zapisany"), strona.komunikaty().toString());

            ListaWnioskowDoKomornikaController lista = StronaJsf.bean(ListaWnioskowDoKomornikaController.class, l -> l.setOsoba(zBazy));
            assertEquals(1, lista.getWnioski().size());
            assertEquals(java.util.List.of(idWierzyciela), lista.getWnioski().get(0).getIdWierzycieli());
            assertEquals(java.util.List.of(pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy.O_2023_2024), lista.getWnioski().get(0).getOkresySwiadczeniowe());

            pl.ixranix.alimenty.action.wniosekDoKomornika.WydrukWnioskuDoKomornikaAction wydruk = AkcjeStripes.akcja(
                    new pl.ixranix.alimenty.action.wniosekDoKomornika.WydrukWnioskuDoKomornikaAction(), "/WydrukWnioskuDoKomornika.action");
            wydruk.setIdWnioskuDoKomornika(lista.getWnioski().get(0).getId());
            // The request print reuses the decision print page and leaves the text in the request
            // attribute "wydruk".
            assertEquals("/jsp/decyzja/wydrukDecyzji.jsp", ((net.sourceforge.stripes.action.ForwardResolution) wydruk.drukuj()).getPath());
            String tresc = (String) wydruk.getContext().getRequest().getAttribute("wydruk");
            assertTrue(tresc.matches("<p>K/1: FA/D/1 Wierzycielka\\d+ 1,00</p>"), tresc);

            // the list offers the print of a request with a print template only (the print reads the template)
            assertTrue(drukujNaLiscie(lista.getWnioski().get(0)));
            // With the template removed, the same row's rendered condition turns false.
            lista.getWnioski().get(0).setIdSzablonuWydruku(null);
            assertEquals(false, drukujNaLiscie(lista.getWnioski().get(0)));
        }
    }

    /** Whether the request list page renders the row's print link, its rendered condition read as Facelets reads it. */
    private static boolean drukujNaLiscie(pl.ixranix.alimenty.model.WniosekDoKomornika wniosek) throws Exception {
        // Captures the rendered attribute of the print link, if it has one, before its text
        // "Drukuj". With no such attribute the link always renders, so the method returns true.
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("<h:outputLink value=\"#\\{request.contextPath}/wniosekDoKomornika/WydrukWnioskuDoKomornika.action\"[^>]*?(?: rendered=\"([^\"]*)\")?>Drukuj")
                .matcher(pl.ixranix.alimenty.Strony.tekst("/jsf/dluznik/wnioskiDoKomornika/listaWnioskowDoKomornika.xhtml"));
        assertTrue(link.find());
        if (link.group(1) == null) {
            return true;
        }
        javax.el.ELProcessor el = new javax.el.ELProcessor();
        // The page's row variable is named w, so the request is bound under that name. The
        // captured #{…} expression is then evaluated and coerced to Boolean.
        el.defineBean("w", wniosek);
        return (Boolean) el.getELManager().getExpressionFactory().createValueExpression(el.getELManager().getELContext(), link.group(1), Boolean.class)
                .getValue(el.getELManager().getELContext());
    }
}
