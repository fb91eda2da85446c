/*
 * Tests the program's case records for the external office. In the first test, receiving a
 * document opens a case; its descriptive data and folder location are sent, and its data are then
 * refreshed from the office. In the second test, a case's metric built from an application's
 * activities is sent, updated and withdrawn entry by entry. Both tests start the service server,
 * log in, install a Faces message context and set the admin's office login through
 * pracownikEkancelarii, which PrzekazanieDokumentuTest also calls. Messages are cleared before
 * each action so that each check sees only that action's messages.
 */
package pl.ixranix.alimenty.zeto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.time.LocalDate;
import java.util.List;

import javax.enterprise.inject.spi.CDI;
import javax.faces.application.FacesMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.big.Dane;
import pl.ixranix.alimenty.big.KontekstFaces;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.zeto.controller.SprawaController;
import pl.ixranix.alimenty.zeto.controller.SprawaDluznikaController;
import pl.ixranix.alimenty.zeto.mapper.KonfiguracjaPracownikaMapper;
import pl.ixranix.alimenty.zeto.mapper.PozycjaMetrykiMapper;
import pl.ixranix.alimenty.zeto.mapper.SprawaMapper;
import pl.ixranix.alimenty.zeto.model.KonfiguracjaPracownika;
import pl.ixranix.alimenty.zeto.model.OperacjaNaMetryce;
import pl.ixranix.alimenty.zeto.model.PozycjaMetryki;
import pl.ixranix.alimenty.zeto.model.Sprawa;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;
import pl.koszalin.zeto.ws.adas.ADASWS;
import pl.koszalin.zeto.ws.adas.DodajDokumentPrzychOPSParams;
import pl.koszalin.zeto.ws.adas.DodajDokumentWychFAOPSParams;
import pl.koszalin.zeto.ws.adas.PrzyjecieOPS;
import zaslepki.SerwerUslug;

/** A case of e-kancelaria: its descriptive data and folder location sent, its data refreshed. */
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
        // IMIENNE gives the admin a named right to applications together with the office login.
        Pracownik admin = pracownikEkancelarii(KonfiguracjaPracownika.RodzajUprawnieniaDoWnioskow.IMIENNE);

        // A document the employee registered herself, received: e-kancelaria opens its case.
        DodajDokumentPrzychOPSParams p = new DodajDokumentPrzychOPSParams();
        p.setID_PROCESU("777");
        // The registering employee is the admin's office login, so the document counts as one the
        // employee registered herself.
        p.setPRACOWNIK_WPISUJACY("jkowalska");
        p.setTYTUL_PISMA("Pismo dłużnika");
        ADASWS adas = CDI.current().select(ADASWS.class).get();
        int idDokumentu = adas.dodajDokumentPrzychOPS(p).getLISTA_ID_DOK().getID_DOK().get(0);
        // The receiver lists the documents waiting for pickup. The one just registered is chosen
        // by id, and get fails the test if it is missing.
        PrzyjecieOPS przyjecie = CDI.current().select(OdbiorcaDokumentowPrzyjetych.class).get().odbierz().stream()
                .filter(d -> d.getID_DOKUMENTU() == idDokumentu).findFirst().get();
        ZetoPrzyjecieOPS odebrane = CDI.current().select(OdbiorcaDokumentuPrzyjetego.class).get().odbierz(przyjecie);
        SprawaMapper sprawy = CDI.current().select(SprawaMapper.class).get();
        // The case opened on receipt is found through the intake's id.
        Sprawa sprawa = sprawy.znajdzPoIdPrzyjecia(odebrane.getId());
        // The case page opens while the intake has no client chosen yet.
        Sprawa bezKlienta = sprawa;
        // With no client on the intake, the map of the person's handed-over letters is null and
        // building the page does not fail.
        assertNull(KontekstFaces.strona(SprawaController.class, s -> s.setSprawa(bezKlienta)).getMapaPrzekazanychPismOsoby());

        sprawa.setTytul("Egzekucja alimentów");
        sprawa.setOpis("Dłużnik zmienił miejsce pobytu");
        // The debtor's case page reads its case from the request (@Param) and writes only the case's descriptive fields.
        pl.ixranix.alimenty.Strony.sprawdzZapis("jsf/zeto/sprawaDluznika.xhtml", "sprawaDluznikaController", SprawaDluznikaController.class);
        SprawaDluznikaController strona = KontekstFaces.strona(SprawaDluznikaController.class, s -> { });
        // The case field is set by reflection because the page normally fills it from the request
        // parameter. The same Field is reused below for the unknown case.
        java.lang.reflect.Field pole = SprawaDluznikaController.class.getDeclaredField("sprawa");
        pole.setAccessible(true);
        pole.set(strona, sprawa);
        komunikaty.clear();
        // The check reads the description back from storage, not from the object just edited.
        strona.aktualizujDaneOpisowe();
        assertEquals(List.of("Dane opisowe zostały zmienione"), KontekstFaces.tresci(komunikaty));
        assertEquals("Dłużnik zmienił miejsce pobytu", sprawy.znajdzPoId(sprawa.getId()).getOpis());

        sprawa = sprawy.znajdzPoId(sprawa.getId());
        sprawa.setLokalizacjaTeczki("Archiwum, szafa 3");
        // Sending the folder location also stores it in the program, as the reread shows.
        CDI.current().select(WysylanieLokalizacjiTeczkiSprawy.class).get().wyslij(sprawa);
        assertEquals("Archiwum, szafa 3", sprawy.znajdzPoId(sprawa.getId()).getLokalizacjaTeczki());

        // The refresh takes e-kancelaria's title of the case and keeps the folder location.
        CDI.current().select(OdbiorcaSprawy.class).get().zaktualizujSprawe(sprawy.znajdzPoId(sprawa.getId()));
        Sprawa odswiezona = sprawy.znajdzPoId(sprawa.getId());
        assertEquals("Egzekucja alimentów", odswiezona.getTytul());
        assertEquals("Archiwum, szafa 3", odswiezona.getLokalizacjaTeczki());
        // The founding date is today, and the intake link survives the refresh.
        assertEquals(LocalDate.now(), odswiezona.getDataZalozenia());
        assertEquals(odebrane.getId(), odswiezona.getPrzyjecie().getId());

        // A case e-kancelaria does not know: the descriptive data are refused and kept as they were.
        Sprawa obca = sprawy.znajdzPoId(sprawa.getId());
        String opisPrzed = obca.getOpis();
        // -1 is an id the service has no case for, so its error reaches the page after the generic
        // prefix.
        obca.setIdSprawy(-1);
        obca.setOpis("zmiana");
        pole.set(strona, obca);
        komunikaty.clear();
        strona.aktualizujDaneOpisowe();
        assertEquals("Wystąpił błąd: Błąd usługi eKancelarii (6): Nie istnieje sprawa -1", KontekstFaces.tresci(komunikaty).get(0));
        // The refusal leaves the stored description as it was instead of the attempted change.
        assertEquals(opisPrzed, sprawy.znajdzPoId(sprawa.getId()).getOpis());
    }

    /**
     * The case's metric is the record's activities on its application: sent as new entries, then an
     * entry whose activity was deleted is withdrawn and the other updated; a withdrawn entry is not sent again.
     */
    @Test
    void przekazanieMetrykiSprawy() throws Exception {
        SerwerUslug.uruchom();
        Program.zaloguj("admin", "admin123");
        List<FacesMessage> komunikaty = KontekstFaces.ustaw();
        pracownikEkancelarii(null);

        // The application's record with two activities.
        int idWniosku = ((Number) Program.wartosc("insert into wniosek (id, nr, data_wniosku) values (next value for seq_wniosek, 'W/193', current_date) returning id")).intValue();
        int idOkreslenia = ((Number) Program.wartosc("insert into okreslenie_czynnosci (tekst, czego_dotyczy) values ('Przyjęto wniosek', null) returning id")).intValue();
        int idMetryki = ((Number) Program.wartosc("insert into sprawa (znak, data) values ('FA.193', current_date) returning id")).intValue();
        int idPierwszej = ((Number) Program.wartosc("insert into czynnosc (id_sprawy, id_wniosku, data, okreslenie_czynnosci) values (?, ?, current_date, ?) returning id",
                idMetryki, idWniosku, idOkreslenia)).intValue();
        // The second activity matches the first in everything but its id, which gives the metric
        // two entries.
        Dane.sql("insert into czynnosc (id_sprawy, id_wniosku, data, okreslenie_czynnosci) values (?, ?, current_date, ?)", idMetryki, idWniosku, idOkreslenia);

        // Its case in e-kancelaria, opened there with an outgoing document.
        DodajDokumentWychFAOPSParams p = new DodajDokumentWychFAOPSParams();
        p.setSYMBOL_KOM_SPRAWY("FA");
        p.setSYMBOL_RWA_SPRAWY("5311");
        p.setTYTUL_PISMA("Wniosek W/193");
        Sprawa sprawa = new Sprawa();
        // Adding an outgoing document with cell and RWA symbols makes the service open a case. The
        // id of the first case in the answer links the program's case to it.
        sprawa.setIdSprawy(CDI.current().select(ADASWS.class).get().dodajDokumentWychFAOPS(p).getLISTA_SPRAW().getSPRAWA().get(0).getID_SPRAWY());
        sprawa.setTytul("Wniosek W/193");
        Wniosek wniosek = new Wniosek();
        wniosek.setId(idWniosku);
        sprawa.setWniosek(wniosek);
        SprawaMapper sprawy = CDI.current().select(SprawaMapper.class).get();
        sprawy.wstaw(sprawa);
        PozycjaMetrykiMapper pozycje = CDI.current().select(PozycjaMetrykiMapper.class).get();

        SprawaController strona = KontekstFaces.strona(SprawaController.class, s -> s.setSprawa(sprawy.znajdzPoId(sprawa.getId())));
        // Sending redirects back to the case page with the case's id.
        assertEquals("/jsf/zeto/sprawa.xhtml?faces-redirect=true&amp;sprawa=" + sprawa.getId(), strona.przekazMetrykiSprawy());
        assertEquals(List.of("Dane sprawy zostały przekazane do eKancelarii"), KontekstFaces.tresci(komunikaty));
        List<PozycjaMetryki> wyslane = pozycje.znajdzDlaSprawy(sprawa);
        assertEquals(2, wyslane.size());
        // A first send inserts every entry and keeps the office's entry id on each. The entries
        // follow activity order, so the first belongs to the first activity.
        wyslane.forEach(m -> assertEquals(OperacjaNaMetryce.WSTAWIENIE, m.getOstatniaOperacja()));
        assertNotNull(wyslane.get(0).getIdPozMetryki());
        assertEquals(idPierwszej, wyslane.get(0).getCzynnosc().getId());

        // Deleting the first activity turns its entry into one to withdraw on the next send.
        Dane.sql("delete from czynnosc where id = ?", idPierwszej);
        komunikaty.clear();
        strona.przekazMetrykiSprawy();
        assertEquals(List.of("Dane sprawy zostały przekazane do eKancelarii"), KontekstFaces.tresci(komunikaty));
        // The deleted activity's entry is marked as deleted. The other entry is marked as updated
        // and keeps the same office entry id.
        assertEquals(OperacjaNaMetryce.USUNIECIE, pozycje.znajdzPoId(wyslane.get(0).getId()).getOstatniaOperacja());
        assertEquals(OperacjaNaMetryce.AKTUALIZACJA, pozycje.znajdzPoId(wyslane.get(1).getId()).getOstatniaOperacja());
        assertEquals(wyslane.get(1).getIdPozMetryki(), pozycje.znajdzPoId(wyslane.get(1).getId()).getIdPozMetryki());

        // e-kancelaria refuses a withdrawn entry, so a third run passes only if it is not sent again.
        komunikaty.clear();
        strona.przekazMetrykiSprawy();
        assertEquals(List.of("Dane sprawy zostały przekazane do eKancelarii"), KontekstFaces.tresci(komunikaty));

        // A case with no application (nor an intake's): there is no metric to pass, and the page says why.
        Sprawa bezWniosku = new Sprawa();
        // The case reuses the office case id but has no application, so no metric can be built for
        // it.
        bezWniosku.setIdSprawy(sprawa.getIdSprawy());
        bezWniosku.setTytul("Sprawa bez wniosku");
        sprawy.wstaw(bezWniosku);
        SprawaController bez = KontekstFaces.strona(SprawaController.class, s -> s.setSprawa(sprawy.znajdzPoId(bezWniosku.getId())));
        komunikaty.clear();
        bez.przekazMetrykiSprawy();
        // The error reaches the page as a message, not as an exception.
        assertEquals(List.of("Wystąpił błąd: Sprawa nie ma powiązanego wniosku"), KontekstFaces.tresci(komunikaty));
    }

    /** The administrator as the employee "jkowalska" of e-kancelaria, with the given right to applications (or none). */
    static Pracownik pracownikEkancelarii(KonfiguracjaPracownika.RodzajUprawnieniaDoWnioskow uprawnienie) {
        Pracownik admin = CDI.current().select(PracownikMapper.class).get().znajdzPoLoginie("admin");
        KonfiguracjaPracownika konfiguracja = new KonfiguracjaPracownika();
        konfiguracja.setPracownik(admin);
        konfiguracja.setLogin("jkowalska");
        konfiguracja.setUprawnienieDoWniosku(uprawnienie);
        CDI.current().select(KonfiguracjaPracownikaMapper.class).get().zapisz(konfiguracja);
        return admin;
    }
}
