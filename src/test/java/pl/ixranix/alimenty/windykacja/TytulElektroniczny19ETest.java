/*
 * Tests the TW-1(5) v1-9E electronic title controller and its pages. nowyTytul builds the
 * controller through Jsf.kontroler for a creditor made by wierzyciel(), and gives its private
 * daneOps a voivodeship and eTW settings. The tests save a title and validate the stored XML, copy
 * a reminder's delivery date into the claim, and inspect the XHTML pages' PESEL converters and
 * reminder lists. Jsf.zamknij runs after every test.
 */
package pl.ixranix.alimenty.windykacja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;

import javax.enterprise.inject.literal.NamedLiteral;
import javax.enterprise.inject.spi.CDI;
import javax.enterprise.util.TypeLiteral;
import javax.faces.context.FacesContext;
import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.UstawieniaETW;
import pl.ixranix.alimenty.model.WierzycielUstawowy;
import pl.ixranix.alimenty.model.enums.Wojewodztwo;
import pl.ixranix.alimenty.naleznosci.Jsf;
import pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.TytulWykonawczyElektroniczny_v_1_5_1_9e_Controller;

/** The TW-1(5) v1-9E title filled on its page is saved as XML valid against the schema the code loads. */
class TytulElektroniczny19ETest {

    @AfterEach
    void zamknij() throws Exception {
        Jsf.zamknij();
    }

    @Test
    void tytulZapisanyZgodnieZeSchematem() throws Exception {
        int wierzyciel = wierzyciel();
        var tytul = nowyTytul(wierzyciel);
        tytul.getTw1e().getDaneReferencyjne().setSygnatura("ETW/" + wierzyciel);
        tytul.setKodUrzeduSkarbowego("1471");
        tytul.dodajPozycjeOdsetki();
        tytul.getTw1e().getNaleznosc().getZobowiazanie().getOdsetki().getPozycja().get(0).setKwota(new BigDecimal("120.00"));
        tytul.zapisz();
        // The save is judged by its FacesMessages: in FacesMessage.Severity an ordinal of 2 or
        // more is ERROR or FATAL, so info and warnings pass, and the message list is the failure
        // text.
        assertTrue(FacesContext.getCurrentInstance().getMessageList().stream().noneMatch(m -> m.getSeverity().getOrdinal() >= 2),
                FacesContext.getCurrentInstance().getMessageList().toString());

        // The creditor was just inserted by wierzyciel(), so this person has a single 1-9E title,
        // and the single value read is its XML.
        byte[] xml = (byte[]) Program.wartosc("select xml from tytul_wykonawczy_elektroniczny where id_osoby = ? and wersja_schemy = '1-9E'", wierzyciel);
        SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(getClass().getResource("/TW-1(5)_v1-9E.xsd"))
                .newValidator().validate(new StreamSource(new ByteArrayInputStream(xml)));
        // The stored number is the signature set on the reference data before saving.
        assertEquals("ETW/" + wierzyciel, Program.wartosc("select numer from tytul_wykonawczy_elektroniczny where id_osoby = ?", wierzyciel));
    }

    /** A creditor with a Warsaw address. */
    private static int wierzyciel() throws Exception {
        // The nanoTime suffix makes the surname differ on each call; the address is linked to the
        // person through the returned id.
        int wierzyciel = Program.wstaw("insert into osoba (imie, nazwisko, pesel, data_urodzenia) values ('Anna', ?, '44051401359', '1944-05-14')", "Nowak" + System.nanoTime());
        Program.wstaw("insert into adres (id_osoby, typ_adresu, ulica, nr_domu, kod_pocztowy, miejscowosc) values (?, 1, 'Polna', '1', '00-950', 'Warszawa')",
                wierzyciel);
        return wierzyciel;
    }

    /** A new title's controller for the creditor, with the office's eTW settings as the settings page keeps them. */
    private static TytulWykonawczyElektroniczny_v_1_5_1_9e_Controller nowyTytul(int wierzyciel) throws Exception {
        var osoba = CDI.current().select(OsobaDAO.class).get().znajdzPoId(wierzyciel);
        // The statutory creditors are a CDI bean named WIERZYCIELE_USTAWOWI; the TypeLiteral keeps
        // the generic List type for the lookup, and the first entry is used.
        List<WierzycielUstawowy> wierzyciele = CDI.current().select(new TypeLiteral<List<WierzycielUstawowy>>() { }, NamedLiteral.of("WIERZYCIELE_USTAWOWI")).get();
        return Jsf.kontroler(TytulWykonawczyElektroniczny_v_1_5_1_9e_Controller.class, k -> {
            k.setOsoba(osoba);
            // daneOps is read by reflection and changed in place, so the controller sees these
            // settings in the object it already holds.
            DaneUzytkownika ops = (DaneUzytkownika) pole(k, "daneOps");
            ops.setWojewodztwo(Wojewodztwo.values()[0]);
            UstawieniaETW ustawienia = new UstawieniaETW();
            ustawienia.setWierzycielUstawowy(wierzyciele.get(0));
            ops.setUstawieniaETW(ustawienia);
        });
    }

    /** A delivered reminder chosen on a new title gives the title its delivery date alone, not also the date the new title started with. */
    @Test
    void upomnienieDoreczoneDajeTytulowiSwojaDateDoreczenia() throws Exception {
        var tytul = nowyTytul(wierzyciel());
        pl.ixranix.alimenty.model.Upomnienie upomnienie = new pl.ixranix.alimenty.model.Upomnienie();
        upomnienie.setDataDoreczenia(java.time.LocalDate.of(2024, 3, 5));
        upomnienie.setKoszt(11.60);
        tytul.getTytulWykonawczyElektroniczny().setUpomnienie(upomnienie);
        tytul.wstawDaneZUpomnienia();
        // The whole list is compared, so any second entry, such as a date the title started with,
        // fails the check.
        assertEquals(List.of(java.time.LocalDate.of(2024, 3, 5)), tytul.getTw1e().getNaleznosc().getDoreczenia().getUpomnienie().getDataDoreczenia());
    }

    /** The debtor's PESEL typed on the v1-8E and v1-9E pages reaches the controller as the PESEL it keeps (every postback sends it). */
    @Test
    void peselZobowiazanegoZeStronyJakoPesel() throws Exception {
        try (pl.ixranix.alimenty.StronaJsf jsf = new pl.ixranix.alimenty.StronaJsf()) {
            javax.faces.application.Application aplikacja = FacesContext.getCurrentInstance().getApplication();
            for (String strona : List.of("/jsf/wierzyciel/naleznosci/windykacja/tytulWykonawczyElektroniczny_v1_5_1_9e.xhtml",
                    "/jsf/wierzyciel/naleznosci/windykacja/tytulWykonawczyElektroniczny_v1_5.xhtml")) {
                String nazwa = new pl.ixranix.alimenty.StronaXhtml(strona).element("inputText", "id", "pesel").getAttribute("converter");
                // An empty converter attribute makes JSF use the converter registered for the
                // PESEL type; otherwise the named converter id is used.
                javax.faces.convert.Converter<?> konwerter = nazwa.isEmpty() ? aplikacja.createConverter(pl.ixranix.common.model.PESEL.class) : aplikacja.createConverter(nazwa);
                // The converter must exist and turn the typed digits into a PESEL object; the page
                // path is the failure message.
                assertTrue(konwerter != null && konwerter.getAsObject(null, null, "44051401359") instanceof pl.ixranix.common.model.PESEL, strona);
            }
        }
    }

    /**
     * "Wstaw dane z upomnienia" (1-9E) and "Podpowiedz pozycje z upomnienia" (1-10E) take the title's reminder: the
     * page offers the creditor's reminders the controller lists, to be chosen as the title's.
     */
    @Test
    void upomnienieTytuluDoWyboruNaStronie() throws Exception {
        // Each row gives a page, the bean holding the title's reminder field, and the bean whose
        // upomnienia list offers the choices; on the 1-10E page these are two different beans.
        String[][] strony = {
            {"/jsf/wierzyciel/naleznosci/windykacja/tytulWykonawczyElektroniczny_v1_5_1_9e.xhtml", "tw1519eController", "tw1519eController"},
            {"/jsf/wierzyciel/naleznosci/windykacja/tw7_1_10E/tw.xhtml", "tw_1_10", "naleznosc_1_10"}};
        for (String[] strona : strony) {
            // The field bound to the title's upomnienie must contain a selectItems, matched in any
            // namespace, whose value is the listing bean's upomnienia.
            org.w3c.dom.Element wybor = new pl.ixranix.alimenty.StronaXhtml(strona[0]).pole("#{" + strona[1] + ".tytulWykonawczyElektroniczny.upomnienie}");
            org.w3c.dom.Element pozycje = (org.w3c.dom.Element) wybor.getElementsByTagNameNS("*", "selectItems").item(0);
            assertEquals("#{" + strona[2] + ".upomnienia}", pozycje.getAttribute("value"), strona[0]);
        }
        Class<?>[] kontrolery = {TytulWykonawczyElektroniczny_v_1_5_1_9e_Controller.class,
            pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E.NaleznoscController.class};
        for (Class<?> kontroler : kontrolery) {
            // Introspector reports upomnienia with a read method only if a getter exists, which
            // the page's EL value needs.
            assertTrue(java.util.Arrays.stream(java.beans.Introspector.getBeanInfo(kontroler).getPropertyDescriptors())
                    .anyMatch(w -> w.getName().equals("upomnienia") && w.getReadMethod() != null), kontroler.getName());
        }
        // the 1-10E page hands the chosen reminder's delivery on to the claim, as the controller's listener does
        assertTrue(pl.ixranix.alimenty.Strony.tekst("/jsf/wierzyciel/naleznosci/windykacja/tw7_1_10E/tw.xhtml")
                .contains("<p:ajax listener=\"#{naleznosc_1_10.zmienUpomnienie}\""));
    }

    /**
     * Looks only at fields declared on the object's own class, not its superclasses, and turns
     * reflection failures into an unchecked IllegalStateException so the lambda in nowyTytul can
     * call it.
     */
    private static Object pole(Object obiekt, String nazwa) {
        try {
            Field pole = obiekt.getClass().getDeclaredField(nazwa);
            pole.setAccessible(true);
            return pole.get(obiekt);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
