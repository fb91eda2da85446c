/*
 * Follows a document registered at the external office through ADASWS into the program. The
 * employee needs an office login, the intake list offers the document, receiving it stores the
 * document with its attachment and a new case, and the list then drops it. The document's sender
 * is then made a client of the office through KlientOpsController, first from the intake's person
 * and then from a person given directly, with data copied from the program. The helper wylaczony
 * evaluates a page button's disabled expression with plain EL, and zarejestruj registers the
 * document through the web service as a secretariat would.
 */
package pl.ixranix.alimenty.zeto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.List;

import javax.enterprise.inject.spi.CDI;
import javax.faces.application.FacesMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.big.Dane;
import pl.ixranix.alimenty.big.KontekstFaces;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.zeto.controller.KlientOpsController;
import pl.ixranix.alimenty.zeto.controller.ListaPrzyjecController;
import pl.ixranix.alimenty.zeto.mapper.KonfiguracjaPracownikaMapper;
import pl.ixranix.alimenty.zeto.mapper.PrzekodowanieWnioskuMapper;
import pl.ixranix.alimenty.zeto.mapper.PrzyjecieOPSMapper;
import pl.ixranix.alimenty.zeto.model.KonfiguracjaPracownika;
import pl.ixranix.alimenty.zeto.model.PrzekodowanieWniosku;
import pl.ixranix.alimenty.zeto.model.RodzajWniosku;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;
import pl.koszalin.zeto.ws.adas.ADASWS;
import pl.koszalin.zeto.ws.adas.DodajDokumentPrzychOPSParams;
import pl.koszalin.zeto.ws.adas.KlientOPS;
import pl.koszalin.zeto.ws.adas.PrzyjecieOPS;
import pl.koszalin.zeto.ws.adas.Zalacznik;
import zaslepki.SerwerUslug;

/** Documents taken in at e-kancelaria listed, received with their attachments and case; the client synchronised. */
class PrzyjeciaTest {

    /**
     * Drops the Faces context installed by the test, so messages do not carry over to other tests.
     */
    @AfterEach
    void poTescie() {
        KontekstFaces.usun();
    }

    @Test
    void odbiorDokumentuZEkancelarii() throws Exception {
        SerwerUslug.uruchom();
        Program.zaloguj("admin", "admin123");
        List<FacesMessage> komunikaty = KontekstFaces.ustaw();
        Pracownik admin = CDI.current().select(PracownikMapper.class).get().znajdzPoLoginie("admin");
        KonfiguracjaPracownikaMapper konfiguracje = CDI.current().select(KonfiguracjaPracownikaMapper.class).get();
        // Deleting the admin's office settings makes the first list page start without a login,
        // whatever earlier tests stored.
        konfiguracje.skasuj(admin);

        // Without an e-kancelaria login the employee gets the page's error.
        ListaPrzyjecController bezLoginu = KontekstFaces.strona(ListaPrzyjecController.class, s -> { });
        // The list page catches the failure and shows it as a message instead of throwing, so the
        // controller is still built.
        assertEquals(List.of("Wystąpił błąd przy pobieraniu dokumentów do odbioru: Zalogowany pracownik nie ma ustawionego loginu do eKancelarii"),
                KontekstFaces.tresci(komunikaty));

        // The employee's page sets the login (an office working with e-kancelaria has its settings stored).
        pl.ixranix.alimenty.zeto.mapper.KonfiguracjaMapper ustawieniaZeto = CDI.current().select(pl.ixranix.alimenty.zeto.mapper.KonfiguracjaMapper.class).get();
        // A configuration is created only when the database has none; an existing one is left as
        // it is.
        if (ustawieniaZeto.pobierz() == null) {
            ustawieniaZeto.zapisz(new pl.ixranix.alimenty.zeto.model.Konfiguracja());
        }
        // sprawdzZapis checks the employee page against PracownikController's save, and the text
        // checks confirm that the page binds the login and right fields.
        pl.ixranix.alimenty.Strony.sprawdzZapis("jsf/system/pracownicy/pracownik.xhtml", "pracownikController", pl.ixranix.alimenty.system.PracownikController.class);
        String stronaPracownika = pl.ixranix.alimenty.Strony.tekst("jsf/system/pracownicy/pracownik.xhtml");
        assertTrue(stronaPracownika.contains("#{pracownikController.konfiguracjaPracownika.login}")
                && stronaPracownika.contains("#{pracownikController.konfiguracjaPracownika.uprawnienieDoWniosku}"));
        pl.ixranix.alimenty.system.PracownikController pracownik = KontekstFaces.strona(pl.ixranix.alimenty.system.PracownikController.class,
                s -> s.setPracownik(admin));
        // The login and the WG_UPRAWNIEN right are set through the page's controller and must
        // reach storage through its save.
        pracownik.getKonfiguracjaPracownika().setLogin("jkowalska");
        pracownik.getKonfiguracjaPracownika().setUprawnienieDoWniosku(KonfiguracjaPracownika.RodzajUprawnieniaDoWnioskow.WG_UPRAWNIEN);
        pracownik.zapisz();
        assertEquals("jkowalska", konfiguracje.pobierz(admin).getLogin());
        PrzekodowanieWnioskuMapper przekodowania = CDI.current().select(PrzekodowanieWnioskuMapper.class).get();
        // Maps process 501 to DLUZNIK_PODJECIE_DZIALAN; removing any earlier entry for that kind
        // first leaves a single mapping.
        PrzekodowanieWniosku przekodowanie = new PrzekodowanieWniosku(RodzajWniosku.DLUZNIK_PODJECIE_DZIALAN, 501);
        przekodowania.skasujPoRodzajuWniosku(przekodowanie);
        przekodowania.wstaw(przekodowanie);

        // The secretariat registers a letter with a scan for process 501.
        byte[] skan = "skan wniosku".getBytes(StandardCharsets.UTF_8);
        // zarejestruj returns the new document's id from the service's answer.
        int idDokumentu = zarejestruj("501", skan);

        // Messages are cleared so that the emptiness check below covers only this list page.
        komunikaty.clear();
        ListaPrzyjecController lista = KontekstFaces.strona(ListaPrzyjecController.class, s -> { });
        assertTrue(komunikaty.isEmpty(), KontekstFaces.tresci(komunikaty).toString());
        // get throws if the document just registered is missing from the list, so the test fails
        // here.
        PrzyjecieOPS przyjecie = lista.getPrzyjecia().stream().filter(p -> p.getID_DOKUMENTU() == idDokumentu).findFirst().get();
        // The list maps process ids to application kinds using the translation just stored.
        assertEquals(RodzajWniosku.DLUZNIK_PODJECIE_DZIALAN, lista.getRodzajeWnioskowWgIdProcesu().get(501));

        // Receiving returns a redirect whose last parameter is the stored intake id, with the
        // ampersand written as &amp;.
        String strona = lista.odbierzPrzyjecie(przyjecie);
        assertTrue(strona.startsWith("/jsf/zeto/przyjecieZaimportowane.xhtml?faces-redirect=true&amp;przyjecie="), strona);
        // The id is read from after the last '=', so an outcome ending in przyjecie=15 gives 15.
        ZetoPrzyjecieOPS odebrane = CDI.current().select(PrzyjecieOPSMapper.class).get()
                .znajdzPoId(Integer.valueOf(strona.substring(strona.lastIndexOf('=') + 1)));
        assertEquals(idDokumentu, odebrane.getIdDokumentu());
        assertEquals(RodzajWniosku.DLUZNIK_PODJECIE_DZIALAN, odebrane.getRodzajWniosku());
        assertEquals(admin.getId(), odebrane.getPracownik().getId());
        assertNotNull(odebrane.getSprawa());
        // The letter's sign starts with its case's sign, and the case is dated in the current
        // year.
        assertTrue(odebrane.getZnakPisma().startsWith(odebrane.getSprawa().getZnak()));
        assertEquals(LocalDate.now().getYear(), odebrane.getSprawa().getRok());
        assertEquals(1, odebrane.getZalaczniki().size());
        // The attachment read back from the file repository equals the scan bytes, although it was
        // sent to the service as Base64 text.
        assertArrayEquals(skan, CDI.current().select(RepozytoriumPlikow.class).get().pobierzZalacznik(odebrane.getZalaczniki().get(0)));

        // "Utwórz dokument w programie" reads the client: it stays off until one is chosen.
        String utworz = new pl.ixranix.alimenty.StronaXhtml("jsf/zeto/przyjecieZaimportowane.xhtml")
                .element("commandButton", "action", "dodajDokument").getAttribute("disabled");
        // A freshly received intake has no person, so the disabled expression yields true.
        assertEquals(true, wylaczony(utworz, odebrane));
        // A fresh copy from storage gets a person in memory only, which is enough for the
        // expression to yield false.
        ZetoPrzyjecieOPS zKlientem = CDI.current().select(PrzyjecieOPSMapper.class).get().znajdzPoId(odebrane.getId());
        zKlientem.setOsoba(new Osoba());
        assertEquals(false, wylaczony(utworz, zKlientem));

        // Received documents are no longer offered.
        lista.pobierzPrzyjecia();
        // pobierzPrzyjecia reloads the list from the service, and the received document is no
        // longer in it.
        assertFalse(lista.getPrzyjecia().stream().anyMatch(p -> p.getID_DOKUMENTU() == idDokumentu));

        // The sender, now a client of e-kancelaria, gets the data of the person the document was given to.
        Osoba nowak = new Osoba();
        // Dane.dluznik creates a debtor and returns its id; the address row for that id is
        // inserted with plain SQL.
        nowak.setId(Dane.dluznik("Nowak", "Anna", "81020212345"));
        Dane.sql("INSERT INTO ADRES (ID_OSOBY, TYP_ADRESU, MIEJSCOWOSC, ULICA, NR_DOMU, KOD_POCZTOWY, WOJEWODZTWO) VALUES (?, 1, ?, ?, ?, ?, ?)",
                nowak.getId(), "Kraków", "Długa", "7", "30-001", "12");
        odebrane.setOsoba(nowak);
        // The intake is updated with the person and reloaded, so the client page sees what storage
        // holds.
        CDI.current().select(PrzyjecieOPSMapper.class).get().aktualizuj(odebrane);
        ZetoPrzyjecieOPS zOsoba = CDI.current().select(PrzyjecieOPSMapper.class).get().znajdzPoId(odebrane.getId());
        komunikaty.clear();
        KlientOpsController klient = KontekstFaces.strona(KlientOpsController.class, s -> s.setPrzyjecie(zOsoba));
        // Before anything is copied from the program, the client form holds the surname in upper
        // case and no PESEL.
        assertEquals("NOWAK", klient.getKlientOps().getNAZWISKO_KLIENTA());
        assertEquals(null, klient.getKlientOps().getPESEL_KLIENTA());
        // "Kopiuj wszystko z programu" takes the person's address.
        klient.skopiujWszystko();
        // Copying fills the address from the program's stored address and turns its voivodeship
        // code into a name.
        assertEquals("Kraków", klient.getKlientOps().getMIEJSCOWOSC_KLIENTA());
        assertEquals("Małopolskie", klient.getKlientOps().getWOJEWODZTWO_KLIENTA());
        // A field edited after copying is the value that gets saved, as the service's copy shows
        // below.
        klient.getKlientOps().setNR_DOMU_KLIENTA("12A");
        // Saving redirects back to the received document's page for the same intake id.
        assertEquals("/jsf/zeto/przyjecieZaimportowane.xhtml?faces-redirect=true&amp;przyjecie=" + odebrane.getId(), klient.zapisz());
        assertEquals(List.of("Dane osoby zostały zapisane do systemu eKancelaria"), KontekstFaces.tresci(komunikaty));
        // The client is read back from the service by the PESEL the copy brought in. Its client
        // number is the intake's contractor id.
        KlientOPS wEkancelarii = CDI.current().select(SynchronizatorKlientaOps.class).get()
                .pobierz("81020212345", SynchronizatorKlientaOps.RodzajIdentyfikatora.PESEL);
        assertEquals("12A", wEkancelarii.getNR_DOMU_KLIENTA());
        assertEquals(String.valueOf(odebrane.getIdKontrahenta()), wEkancelarii.getNUMER_KLIENTA());

        // The client page of the person copies everything from the program, her address having no voivodeship.
        Osoba zAdresem = new Osoba();
        zAdresem.setId(nowak.getId());
        zAdresem.setNazwisko("Nowak");
        zAdresem.setImie("Anna");
        zAdresem.setPesel("81020212345");
        pl.ixranix.alimenty.model.Adres adres = new pl.ixranix.alimenty.model.Adres();
        adres.setMiejscowosc("Radom");
        adres.setUlica("Wierzbowa");
        zAdresem.setAdres(adres);
        // This time the page starts from a person set directly instead of from an intake.
        KlientOpsController osoby = KontekstFaces.strona(KlientOpsController.class, s -> s.setOsoba(zAdresem));
        osoby.skopiujWszystko();
        assertEquals("Wierzbowa", osoby.getKlientOps().getULICA_KLIENTA());
        // With no voivodeship in the address, the copy leaves that field null.
        assertEquals(null, osoby.getKlientOps().getWOJEWODZTWO_KLIENTA());
    }

    /** The button's disabled expression, as the page's EL reads it, for the received document. */
    private static Object wylaczony(String wyrazenie, ZetoPrzyjecieOPS przyjecie) {
        // A bare controller with only the intake set is enough, and no Faces context is used.
        pl.ixranix.alimenty.zeto.controller.PrzyjecieZaimportowaneController kontroler = new pl.ixranix.alimenty.zeto.controller.PrzyjecieZaimportowaneController();
        kontroler.setPrzyjecie(przyjecie);
        javax.el.ELProcessor el = new javax.el.ELProcessor();
        el.defineBean("przyjecieZaimportowaneController", kontroler);
        // The attribute has the form #{...}; dropping the first two characters and the last one
        // leaves the bare expression that ELProcessor.eval takes, so #{a.b} becomes a.b.
        return el.eval(wyrazenie.substring(2, wyrazenie.length() - 1));
    }

    /**
     * Registers an incoming document for the given process with one text attachment through the
     * ADASWS bean from CDI, and returns the first document id of the answer.
     */
    private static int zarejestruj(String idProcesu, byte[] skan) {
        DodajDokumentPrzychOPSParams p = new DodajDokumentPrzychOPSParams();
        p.setID_PROCESU(idProcesu);
        p.setPRACOWNIK_WPISUJACY("sekretariat");
        p.setTYTUL_PISMA("Wniosek o podjęcie działań wobec dłużnika");
        p.setNAZWISKO_NADAWCY("NOWAK");
        p.setIMIE_NADAWCY("ANNA");
        p.setMIEJSCOWOSC_NADAWCY("KRAKÓW");
        Zalacznik z = new Zalacznik();
        z.setMIME("text/plain");
        z.setROZSZERZENIE("txt");
        // The size is the raw byte count, while the content is Base64 text.
        z.setROZMIAR(skan.length);
        z.setZAWARTOSC(Base64.getEncoder().encodeToString(skan));
        p.setZALACZNIKI(new DodajDokumentPrzychOPSParams.ZALACZNIKI());
        p.getZALACZNIKI().getZALACZNIK().add(z);
        try {
            return CDI.current().select(ADASWS.class).get().dodajDokumentPrzychOPS(p).getLISTA_ID_DOK().getID_DOK().get(0);
        } catch (Exception e) {
            // Service exceptions are wrapped unchecked so that callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
