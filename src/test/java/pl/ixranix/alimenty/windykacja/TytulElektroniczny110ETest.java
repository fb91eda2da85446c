/*
 * Tests the TW-1(7) v1-10E electronic title. The first test sets up TwController for a creditor
 * through its private init and fills the header, reference data and one claim item on the objects
 * init produced. It saves through Zapis, reads the title back through the mapper, and validates
 * the XML against the schema resource. The second test drives the reference-data controllers in a
 * mocked JSF context: a title kind is chosen on DaneReferencyjneController, then the kind's own
 * controller writes flags into the same reference data.
 */
package pl.ixranix.alimenty.windykacja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import javax.enterprise.inject.spi.CDI;
import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.junit.jupiter.api.Test;

import pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TNaleznosc;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.mapper.TytulWykonawczyElektronicznyMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.TytulWykonawczyElektroniczny;
import pl.ixranix.alimenty.naleznosci.Dane;
import pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E.Zapis;
import pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E.TwController;
import pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E.DTWCelWydania;
import pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E.DTWDotyczyDokumentu;
import pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E.DaneReferencyjneAdnotacjaController;
import pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E.DaneReferencyjneController;
import pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E.DaneReferencyjneDTWController;
import pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E.DaneReferencyjneZTWController;
import pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E.PierwszyDokumentWSprawie;
import pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E.RodzajTytulu;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TDaneReferencyjneTW1;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TDokument;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TKodFormularzaTW1;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TNaglowekTW1;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TTW1;

/** The TW-1(7) v1-10E title the form builds is saved as XML valid against the schema the code loads. */
class TytulElektroniczny110ETest {

    @Test
    void zapisanyTytulJestZgodnyZeSchematem() throws Exception {
        int wierzyciel = Dane.osoba("Wierzyciel");
        Osoba osoba = CDI.current().select(pl.ixranix.alimenty.dao.OsobaDAO.class).get().znajdzPoId(wierzyciel);
        TwController tw = new TwController();
        tw.setOsoba(osoba);
        // init is private, so it is reached by reflection; it has to run before getTDokument and
        // getTw return the objects the rest of the test fills.
        java.lang.reflect.Method init = TwController.class.getDeclaredMethod("init");
        init.setAccessible(true);
        init.invoke(tw);
        // Nothing is set back on the controller: the header goes into dokument, the reference data
        // and the claim go into tw1, and the number asserted after saving comes from tw1's
        // signature.
        TDokument dokument = tw.getTDokument();
        TTW1 tw1 = tw.getTw();
        // What NaglowekController, DaneReferencyjneController and NaleznoscController put on it.
        TNaglowekTW1 naglowek = new TNaglowekTW1();
        TNaglowekTW1.KodFormularza kod = new TNaglowekTW1.KodFormularza();
        kod.setValue(TKodFormularzaTW1.TW_1);
        naglowek.setKodFormularza(kod);
        naglowek.setWariantFormularza(TNaglowekTW1.WariantFormularza.WARIANT_7);
        naglowek.setKodUrzedu("1471");
        dokument.getTrescDokumentu().getWniosek().setNaglowek(naglowek);
        TDaneReferencyjneTW1 dane = new TDaneReferencyjneTW1();
        dane.setSygnatura("ETW/" + wierzyciel);
        dane.setDataWystawienia(LocalDate.of(2025, 3, 1));
        tw1.setDaneReferencyjne(dane);
        TNaleznosc naleznosc = new TNaleznosc();
        TNaleznosc.Zobowiazanie zobowiazanie = new TNaleznosc.Zobowiazanie();
        naleznosc.setZobowiazanie(zobowiazanie);
        tw1.setNaleznosc(naleznosc);

        // The claim uses the no-interest branch with one item of 350.00; no item number is set,
        // yet NrPozycji 1 is expected in the XML, so the numbering happens on save.
        zobowiazanie.setBrakOdsetek(new TNaleznosc.Zobowiazanie.BrakOdsetek());
        TNaleznosc.Zobowiazanie.BrakOdsetek.Pozycja pozycja = new TNaleznosc.Zobowiazanie.BrakOdsetek.Pozycja();
        pozycja.setKwota(new BigDecimal("350.00"));
        zobowiazanie.getBrakOdsetek().getPozycja().add(pozycja);
        CDI.current().select(Zapis.class).get().zapisz(tw.getTytulWykonawczyElektroniczny(), dokument);

        // get(0) expects the title just saved to be the first one the mapper returns for this
        // creditor.
        TytulWykonawczyElektroniczny zapisany = CDI.current().select(TytulWykonawczyElektronicznyMapper.class).get()
                .pobierzTytulyWykonawczeOsoby(osoba).get(0);
        assertEquals("ETW/" + wierzyciel, zapisany.getNumer());
        assertEquals("1-10E", zapisany.getWersjaSchemy());
        String xml = new String(zapisany.getXml(), StandardCharsets.UTF_8);
        // The file name inside the XML is the signature plus .xml; the checks match the text after
        // any namespace prefix.
        assertTrue(xml.contains("NazwaPliku>ETW/" + wierzyciel + ".xml<"), xml);
        assertTrue(xml.contains("NrPozycji>1<"), xml);
        // The schema is loaded through Zapis's classpath, and validate throws on any violation,
        // which fails the test.
        SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(Zapis.class.getResource("/TW-1(7)_v1-10E.xsd"))
                .newValidator().validate(new StreamSource(new ByteArrayInputStream(zapisany.getXml())));
    }

    /** The reference-data parts of the form for a further title, a changed title and an annotation write their choices into the title. */
    @Test
    void daneReferencyjneDalszegoIZmienionegoTytuluIAdnotacji() throws Exception {
        pl.ixranix.alimenty.Program.zaloguj("admin", "admin123");
        int wierzyciel = Dane.osoba("Wierzyciel");
        try (StronaJsf strona = new StronaJsf("osoba", String.valueOf(wierzyciel))) {
            javax.faces.context.FacesContext faces = javax.faces.context.FacesContext.getCurrentInstance();
            // With a transient view root and stubbed getContext and getSession answers, the
            // view-scoped controllers taken from CDI below get a servlet context and a session.
            faces.getViewRoot().setTransient(true);
            // these beans live in JSF's own view scope, kept in the user's session
            org.mockito.Mockito.when(faces.getExternalContext().getContext()).thenReturn(pl.ixranix.alimenty.Program.kontekst());
            org.mockito.Mockito.when(faces.getExternalContext().getSession(org.mockito.ArgumentMatchers.anyBoolean()))
                    .thenReturn(pl.ixranix.alimenty.Program.zadanie("/jsf/main.xhtml").getSession());
            // Every choice is a setter followed by its matching zmien method, and the effect is
            // always read through dane, so the kind controllers must write into dane's reference
            // data.
            DaneReferencyjneController dane = CDI.current().select(DaneReferencyjneController.class).get();
            dane.setRodzajTytulu(RodzajTytulu.DTW);
            dane.zmienRodzajTytulu();
            DaneReferencyjneDTWController dtw = CDI.current().select(DaneReferencyjneDTWController.class).get();
            dtw.setDtwDotyczyDokumentu(DTWDotyczyDokumentu.DALSZY_TW);
            dtw.zmienDTWDotyczyDokumentu();
            dtw.setPierwszyDokumentWSprawie(PierwszyDokumentWSprawie.BRAK);
            dtw.zmienPierwszyDokumentWSprawieDTW();
            dtw.setDtwCelWydania(DTWCelWydania.PONOWNE_WSZCZECIE);
            dtw.zmienCelWydaniaDTW();
            TDaneReferencyjneTW1.RodzajDokumentu.DTW wDokumencie = dane.getDaneReferencyjne().getRodzajDokumentu().getDTW();
            // A chosen option shows up as a Byte flag of 1 in the schema's types.
            assertEquals(Byte.valueOf("1"), wDokumencie.getDotyczyDokumentu().getDalszyTW().getPierwszyDokumentWSprawieDTW().getBrakPierwszegoDokumentu());
            assertEquals(Byte.valueOf("1"), wDokumencie.getCelWydania().getPonowneWszczecie());

            // The same DaneReferencyjneController is switched to ZTW, and the result is read under
            // getZTW.
            dane.setRodzajTytulu(RodzajTytulu.ZTW);
            dane.zmienRodzajTytulu();
            DaneReferencyjneZTWController ztw = CDI.current().select(DaneReferencyjneZTWController.class).get();
            ztw.setPierwszyDokumentWSprawie(PierwszyDokumentWSprawie.POZA_SYSTEMEM);
            ztw.zmienPierwszyDokumentWSprawie();
            assertEquals(Byte.valueOf("1"), dane.getDaneReferencyjne().getRodzajDokumentu().getZTW().getPierwszyDokumentWSprawieZTW().getPierwszyDokumentPozaSystemem());
            // a changed title always has a document before it
            ztw.setPierwszyDokumentWSprawie(PierwszyDokumentWSprawie.BRAK);
            // In the DTW case BRAK set a flag, but for ZTW zmienPierwszyDokumentWSprawie rejects
            // it with IllegalArgumentException.
            org.junit.jupiter.api.Assertions.assertThrows(IllegalArgumentException.class, ztw::zmienPierwszyDokumentWSprawie);

            dane.setRodzajTytulu(RodzajTytulu.ADNOTACJA);
            dane.zmienRodzajTytulu();
            DaneReferencyjneAdnotacjaController adnotacja = CDI.current().select(DaneReferencyjneAdnotacjaController.class).get();
            adnotacja.setPierwszyDokumentWSprawie(PierwszyDokumentWSprawie.W_SYSTEMIE);
            adnotacja.zmienPierwszyDokumentWSprawie();
            // For an annotation, W_SYSTEMIE creates the in-system element; only its presence is
            // checked.
            assertTrue(dane.getDaneReferencyjne().getRodzajDokumentu().getAdnotacja().getPierwszyDokumentWSprawiePTW().getPierwszyDokumentWSystemie() != null);
        }
    }
}
