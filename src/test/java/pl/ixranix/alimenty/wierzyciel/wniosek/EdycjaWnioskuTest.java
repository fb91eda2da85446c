/*
 * Covers saving an edited application, both through EdycjaWniosku and through the JSF edit form's
 * controller. The first test raises the income and changes the status, then checks the per-person
 * income and who changed the status. The second test binds each document category's checkboxes to
 * the controller through the page's own EL expression and decodes the ticked codes into the model.
 * It then saves and compares the stored documents. The third test saves an application whose child
 * has a valid ruling.
 */
package pl.ixranix.alimenty.wierzyciel.wniosek;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.mockito.Mockito.when;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.el.StandardELContext;
import javax.enterprise.inject.spi.CDI;


import org.junit.jupiter.api.Test;
import org.primefaces.component.selectmanycheckbox.SelectManyCheckbox;
import org.primefaces.component.selectmanycheckbox.SelectManyCheckboxRenderer;

import com.sun.faces.renderkit.html_basic.SelectManyCheckboxListRenderer;

import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.StronaXhtml;
import pl.ixranix.alimenty.dao.OrzeczenieNiepelnosprawnoscDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.WniosekDokumentDAO;

import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekDochodDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekDokument;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.enums.StatusWniosku;
import pl.ixranix.alimenty.model.enums.StopienNiepelnosprawnosci;

/** An edited application keeps its people, replaces its income and records who changed its status. */
class EdycjaWnioskuTest {

    @Test
    void edycjaPrzeliczaDochodIZapisujeZmianeStatusu() throws Exception {
        Wniosek dodany = DodawanieWnioskuTest.dodajWniosek();
        WniosekDAO wniosekDAO = CDI.current().select(WniosekDAO.class).get();
        Wniosek wniosek = wniosekDAO.znajdzPoId(dodany.getId());
        // The application's income statements; the first one is raised from 24 000 to 36 000.
        List<ZaswiadczenieDochodowe> dochody = CDI.current().select(ZaswiadczenieDochodoweDAO.class).get().listaZaswiadczenWniosku(wniosek.getId());
        dochody.get(0).setKwotaZasOgolne(new BigDecimal("36000"));
        // A status different from the stored one, so the save has a status change to record.
        wniosek.setStatus(StatusWniosku.ZAREJESTROWANY.getValue());

        // The remaining arguments are passed as null or as empty collections.
        CDI.current().select(EdycjaWniosku.class).get().zapisz(wniosek, dochody,
                CDI.current().select(WniosekOsobaDAO.class).get().listaOsobDlaWniosku(wniosek.getId()),
                null, null, new ArrayList<>(), new HashMap<>(), null);

        Wniosek zapisany = wniosekDAO.znajdzPoId(wniosek.getId());
        assertEquals(StatusWniosku.ZAREJESTROWANY.getValue(), zapisany.getStatus());
        assertNotNull(zapisany.getKtoZmienilStatus());
        BigDecimal dochodNaOsobe = CDI.current().select(WniosekDochodDAO.class).get().znajdzPoIdWniosku(wniosek.getId()).get(0).getDochod();
        // 36 000 a year over 12 months and 2 people: 3000 a month divided by 2 is 1500.00.
        // compareTo ignores scale.
        assertEquals(0, new BigDecimal("1500.00").compareTo(dochodNaOsobe), dochodNaOsobe.toString());
    }

    /**
     * The JSF edit form's save of an application holding one document, with that box unticked and
     * one ticked in each of two categories: each category's checkboxes, bound to a map entry,
     * decoded by PrimeFaces and Mojarra with the EL resolvers of faces-config.xml on Tomcat's EL.
     */
    @Test
    void zapisFormularzaJsfZapisujeZaznaczoneDokumenty() throws Exception {
        Wniosek dodany = DodawanieWnioskuTest.dodajWniosek();
        Wniosek wniosek = CDI.current().select(WniosekDAO.class).get().znajdzPoId(dodany.getId());
        // The income year the JSF wizard sets; the form reads its tax rates by it.
        wniosek.setDochodRokZaswiadczenia("2025");
        try (StronaJsf strona = new StronaJsf()) {
            // The first controller only supplies the categories and their documents, read before
            // any document is stored.
            EdycjaWnioskuController przed = StronaJsf.bean(EdycjaWnioskuController.class, e -> e.setWniosek(wniosek));
            Map<String, List<Slowo>> dokumenty = przed.getDokumentyWgKategorii();
            // The first two categories are used; subList throws IndexOutOfBoundsException if fewer
            // than two exist.
            List<Slowo> kategorie = przed.getKategoriiDokumentow().subList(0, 2);
            List<Slowo> pierwszaKategoria = dokumenty.get(kategorie.get(0).getKod());
            WniosekDokument dolaczony = new WniosekDokument();
            dolaczony.setIdWniosku(wniosek.getId());
            dolaczony.setKodDokumentu(pierwszaKategoria.get(0).getKod());
            // The document is stored before the second controller is built, so that controller
            // loads it as already held.
            CDI.current().select(WniosekDokumentDAO.class).get().wstaw(dolaczony);

            EdycjaWnioskuController edycja = StronaJsf.bean(EdycjaWnioskuController.class, e -> e.setWniosek(wniosek));
            // The value expression is taken from the page's own checkbox element, so the test
            // follows the page's binding.
            String wyrazenie = new StronaXhtml("jsf/wierzyciel/wnioski/edycjaWniosku.xhtml")
                    .element("selectManyCheckbox", "value", "wybraneDokumentyWgKategorii").getAttribute("value");
            StandardELContext el = strona.el("edycjaWnioskuController", edycja);
            // The mocked render kit returns Mojarra's checkbox renderer for the standard
            // SelectMany/Checkbox family and type.
            when(strona.faces.getRenderKit().getRenderer("javax.faces.SelectMany", "javax.faces.Checkbox")).thenReturn(new SelectManyCheckboxListRenderer());
            // One code per category: the second document of the first category, which leaves the
            // stored first one unticked, and the first document of the second category.
            String[][] zaznaczone = {{pierwszaKategoria.get(1).getKod()}, {dokumenty.get(kategorie.get(1).getKod()).get(0).getKod()}};
            for (int i = 0; i < 2; i++) {
                // Binds the page's loop variable kat to category i before the expression is built,
                // so each box writes to its own category's entry.
                el.getVariableMapper().setVariable("kat", StronaJsf.WYRAZENIA.createValueExpression(kategorie.get(i), Object.class));
                SelectManyCheckbox pole = new SelectManyCheckbox();
                pole.setValueExpression("value", StronaJsf.WYRAZENIA.createValueExpression(el, wyrazenie, Object.class));
                // The submitted codes are converted and set as the component's local value;
                // updateModel then writes them through the expression into the controller's map.
                pole.setValue(new SelectManyCheckboxRenderer().getConvertedValue(strona.faces, pole, zaznaczone[i]));
                pole.updateModel(strona.faces);
            }

            // A successful save returns a redirect to the application list, carrying the
            // creditor's id.
            assertEquals("/jsf/wierzyciel/wnioski/listaWnioskow.xhtml?faces-redirect=true&osoba=" + wniosek.getIdWierzyciela(), edycja.zapisz());
            assertEquals("Wniosek został zapisany", strona.teksty());
            // The unticked document is gone, the ticked ones stored.
            assertEquals(Set.of(zaznaczone[0][0], zaznaczone[1][0]), CDI.current().select(SlowoDAO.class).get()
                    .znajdzDokumentyWniosek(wniosek.getId()).stream().map(Slowo::getKod).collect(Collectors.toSet()));
        }
    }

    /** The JSF edit form saves an application whose child has a ruling of lasting incapacity still valid. */
    @Test
    void zapisFormularzaJsfZWaznymOrzeczeniem() throws Exception {
        Wniosek dodany = DodawanieWnioskuTest.dodajWniosek();
        Wniosek wniosek = CDI.current().select(WniosekDAO.class).get().znajdzPoId(dodany.getId());
        wniosek.setDochodRokZaswiadczenia("2025");
        OrzeczenieNiepelnosprawnosc orzeczenie = new OrzeczenieNiepelnosprawnosc();
        orzeczenie.setIdWniosku(wniosek.getId());
        // The first entitled person on the application, which is the child added by dodajWniosek.
        orzeczenie.setIdOsoby(CDI.current().select(WniosekOsobaDAO.class).get().listaOsobUprawnionychDlaWniosku(wniosek.getId()).get(0).getIdOsoby());
        orzeczenie.setStopienNiepelnospr(StopienNiepelnosprawnosci.STALA_LUB_DLUGOTRWALA_NIEZDOLNOSC);
        // Issued a year ago and valid until a year from now, so the ruling covers today.
        orzeczenie.setDataOrzeczenia(LocalDate.now().minusYears(1));
        orzeczenie.setWazneDo(LocalDate.now().plusYears(1));
        CDI.current().select(OrzeczenieNiepelnosprawnoscDAO.class).get().wstaw(orzeczenie);
        try (StronaJsf strona = new StronaJsf()) {
            EdycjaWnioskuController edycja = StronaJsf.bean(EdycjaWnioskuController.class, e -> e.setWniosek(wniosek));
            // The controller loads the one ruling stored for this application.
            assertEquals(1, edycja.getOrzeczeniaONiepelnosprawnosci().size());
            // strona::teksty provides the collected messages as the failure text if the save does
            // not redirect.
            assertEquals("/jsf/wierzyciel/wnioski/listaWnioskow.xhtml?faces-redirect=true&osoba=" + wniosek.getIdWierzyciela(), edycja.zapisz(), strona::teksty);
        }
    }
}
