package pl.ixranix.alimenty.zeto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.util.List;

import javax.enterprise.inject.spi.CDI;
import javax.faces.application.FacesMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.big.KontekstFaces;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.zeto.controller.SprawaDluznikaController;
import pl.ixranix.alimenty.zeto.mapper.KonfiguracjaPracownikaMapper;
import pl.ixranix.alimenty.zeto.mapper.SprawaMapper;
import pl.ixranix.alimenty.zeto.model.KonfiguracjaPracownika;
import pl.ixranix.alimenty.zeto.model.Sprawa;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;
import pl.koszalin.zeto.ws.adas.ADASWS;
import pl.koszalin.zeto.ws.adas.DodajDokumentPrzychOPSParams;
import pl.koszalin.zeto.ws.adas.PrzyjecieOPS;
import zaslepki.SerwerUslug;

/** J193: a case of e-kancelaria: its descriptive data and folder location sent, its data refreshed. */
class SprawaZetoTest {

    @AfterEach
    void poTescie() {
        KontekstFaces.usun();
    }

    @Test
    void daneOpisoweLokalizacjaTeczkiIOdswiezenieSprawy() throws Exception {
        SerwerUslug.uruchom();
        Program.zaloguj("admin", "admin123");
        List<FacesMessage> komunikaty = KontekstFaces.ustaw();
        Pracownik admin = CDI.current().select(PracownikMapper.class).get().znajdzPoLoginie("admin");
        KonfiguracjaPracownika konfiguracja = new KonfiguracjaPracownika();
        konfiguracja.setPracownik(admin);
        konfiguracja.setLogin("jkowalska");
        konfiguracja.setUprawnienieDoWniosku(KonfiguracjaPracownika.RodzajUprawnieniaDoWnioskow.IMIENNE);
        CDI.current().select(KonfiguracjaPracownikaMapper.class).get().zapisz(konfiguracja);

        // A document the employee registered herself, received: e-kancelaria opens its case.
        DodajDokumentPrzychOPSParams p = new DodajDokumentPrzychOPSParams();
        p.setID_PROCESU("777");
        p.setPRACOWNIK_WPISUJACY("jkowalska");
        p.setTYTUL_PISMA("Pismo dłużnika");
        ADASWS adas = CDI.current().select(ADASWS.class).get();
        int idDokumentu = adas.dodajDokumentPrzychOPS(p).getLISTA_ID_DOK().getID_DOK().get(0);
        PrzyjecieOPS przyjecie = CDI.current().select(OdbiorcaDokumentowPrzyjetych.class).get().odbierz().stream()
                .filter(d -> d.getID_DOKUMENTU() == idDokumentu).findFirst().get();
        ZetoPrzyjecieOPS odebrane = CDI.current().select(OdbiorcaDokumentuPrzyjetego.class).get().odbierz(przyjecie);
        SprawaMapper sprawy = CDI.current().select(SprawaMapper.class).get();
        Sprawa sprawa = sprawy.znajdzPoIdPrzyjecia(odebrane.getId());

        sprawa.setTytul("Egzekucja alimentów");
        sprawa.setOpis("Dłużnik zmienił miejsce pobytu");
        SprawaDluznikaController strona = KontekstFaces.strona(SprawaDluznikaController.class, s -> { });
        java.lang.reflect.Field pole = SprawaDluznikaController.class.getDeclaredField("sprawa");
        pole.setAccessible(true);
        pole.set(strona, sprawa);
        komunikaty.clear();
        strona.aktualizujDaneOpisowe();
        assertEquals(List.of("Dane opisowe zostały zmienione"), KontekstFaces.tresci(komunikaty));
        assertEquals("Dłużnik zmienił miejsce pobytu", sprawy.znajdzPoId(sprawa.getId()).getOpis());

        sprawa = sprawy.znajdzPoId(sprawa.getId());
        sprawa.setLokalizacjaTeczki("Archiwum, szafa 3");
        CDI.current().select(WysylanieLokalizacjiTeczkiSprawy.class).get().wyslij(sprawa);
        assertEquals("Archiwum, szafa 3", sprawy.znajdzPoId(sprawa.getId()).getLokalizacjaTeczki());

        // The refresh takes e-kancelaria's title of the case and keeps the folder location.
        CDI.current().select(OdbiorcaSprawy.class).get().zaktualizujSprawe(sprawy.znajdzPoId(sprawa.getId()));
        Sprawa odswiezona = sprawy.znajdzPoId(sprawa.getId());
        assertEquals("Egzekucja alimentów", odswiezona.getTytul());
        assertEquals("Archiwum, szafa 3", odswiezona.getLokalizacjaTeczki());
        assertEquals(LocalDate.now(), odswiezona.getDataZalozenia());
        assertEquals(odebrane.getId(), odswiezona.getPrzyjecie().getId());

        // A case e-kancelaria does not know: the descriptive data are refused and kept as they were.
        Sprawa obca = sprawy.znajdzPoId(sprawa.getId());
        String opisPrzed = obca.getOpis();
        obca.setIdSprawy(-1);
        obca.setOpis("zmiana");
        pole.set(strona, obca);
        komunikaty.clear();
        strona.aktualizujDaneOpisowe();
        assertEquals("Wystąpił błąd: Błąd usługi eKancelarii (6): Nie istnieje sprawa -1", KontekstFaces.tresci(komunikaty).get(0));
        assertEquals(opisPrzed, sprawy.znajdzPoId(sprawa.getId()).getOpis());
    }
}
