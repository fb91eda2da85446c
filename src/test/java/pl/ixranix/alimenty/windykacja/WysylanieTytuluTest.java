package pl.ixranix.alimenty.windykacja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;

import javax.enterprise.inject.spi.CDI;

import org.apache.cxf.jaxrs.client.WebClient;
import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.mapper.TytulWykonawczyElektronicznyMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.UstawieniaETW;
import pl.ixranix.alimenty.naleznosci.Dane;
import pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.WysylaczTytulu;
import zaslepki.SerwerUslug;

/** An electronic title is sent, encrypted, to the tax office's eTW service, and its state is read back. */
class WysylanieTytuluTest {

    @Test
    void wyslanieIStanTytulu() throws Exception {
        // The stub server has to be running before the configured eTW address is used by either
        // sender.
        SerwerUslug.uruchom();
        Program.kontekst();
        int wierzyciel = Dane.osoba("Wierzyciel");
        // Two titles for the same creditor with different schema versions, 1-10E and 1-9E, so each
        // sent title's description can be checked for its own version.
        int pierwszy = Program.wstaw("insert into tytul_wykonawczy_elektroniczny (numer, wersja_schemy, id_osoby, xml) values ('E/1', '1-10E', ?, ?)",
                wierzyciel, "<Dokument/>".getBytes(StandardCharsets.UTF_8));
        int drugi = Program.wstaw("insert into tytul_wykonawczy_elektroniczny (numer, wersja_schemy, id_osoby, xml) values ('E/2', '1-9E', ?, ?)",
                wierzyciel, "<Dokument/>".getBytes(StandardCharsets.UTF_8));
        TytulWykonawczyElektronicznyMapper tytuly = CDI.current().select(TytulWykonawczyElektronicznyMapper.class).get();
        // The eTW address comes from the "etw.url.v1" entry of the properties that the program
        // context keeps as an attribute.
        String adres = (String) ((java.util.Properties) Program.kontekst().getAttribute("properties")).get("etw.url.v1");

        DaneUzytkownika bezKlucza = new DaneUzytkownika();
        bezKlucza.setUstawieniaETW(new UstawieniaETW());
        WysylaczTytulu bezDostepu = new WysylaczTytulu(CDI.current().select(WebClient.class).get(), tytuly, bezKlucza, adres);
        // With eTW settings but no API key, sending throws before the title is marked as sent; the
        // same first title is then sent successfully below.
        assertThrows(RuntimeException.class, () -> bezDostepu.wyslij(tytuly.znajdzPoId(pierwszy)));

        DaneUzytkownika ops = new DaneUzytkownika();
        ops.setUstawieniaETW(new UstawieniaETW());
        ops.getUstawieniaETW().setApiKey("klucz-api");
        WysylaczTytulu wysylacz = new WysylaczTytulu(CDI.current().select(WebClient.class).get(), tytuly, ops, adres);
        wysylacz.wyslij(tytuly.znajdzPoId(pierwszy));
        // The row is read again through the mapper because wyslij records the sent state and
        // description in the database, not only on the passed object.
        var wyslany = tytuly.znajdzPoId(pierwszy);
        assertTrue(wyslany.isWyslany());
        assertTrue(wyslany.getDescription().contains("1-10E"), wyslany.getDescription());

        // The UPO is fetched for the already sent title and stored on its row, which is why it is
        // checked on a fresh read.
        wysylacz.pobierzInformacje(wyslany);
        assertNotNull(tytuly.znajdzPoId(pierwszy).getUpo());

        // The next title goes to the service's address again, as a title of its own version.
        wysylacz.wyslij(tytuly.znajdzPoId(drugi));
        var drugiWyslany = tytuly.znajdzPoId(drugi);
        // Each send gets its own reference number. The final check shows that sending the second
        // title leaves the first row's number unchanged.
        assertNotEquals(wyslany.getReferenceNumber(), drugiWyslany.getReferenceNumber());
        assertTrue(drugiWyslany.getDescription().contains("1-9E"), drugiWyslany.getDescription());
        assertEquals(wyslany.getReferenceNumber(), tytuly.znajdzPoId(pierwszy).getReferenceNumber());
    }
}
