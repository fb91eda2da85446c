/*
 * Covers the CBB synchronisation paths: scheduling a person's CBB record and re-sending a failed
 * one, and the hash check that decides whether an application or decision is due to be sent. It
 * also covers the blocking of objects that CBB reports as already existing, and the failed-sends
 * page. The hash tests insert real rows, store a hash as a sender would, and query the mapper's id
 * lists before and after. Numbers get a System.nanoTime suffix, so repeated runs against the same
 * database do not collide.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.enterprise.inject.spi.CDI;

import org.apache.commons.beanutils.PropertyUtils;

import org.junit.jupiter.api.Test;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ObjectFactory;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.StatusBleduAktualizacjiType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDDecyzjiType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDWnioskuType;
import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.Strony;
import pl.ixranix.alimenty.empatia.action.BledneWysylkiCBBController;
import pl.ixranix.alimenty.empatia.action.EmpatiaAktualizujStatusCBBAction;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.empatia.cbb.HasherCBB;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;
import pl.ixranix.alimenty.empatia.cbb.decyzja.SynchronizatorDecyzjiCBB;
import pl.ixranix.alimenty.empatia.cbb.wniosek.SynchronizatorWnioskuCBB;
import pl.ixranix.alimenty.empatia.cbb.mapper.CBBMapper;
import pl.ixranix.alimenty.empatia.cbb.mapper.StanObiektuCBBMapper;
import pl.ixranix.alimenty.empatia.cbb.model.CBB;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusWniosku;

/** Schedule an object's synchronisation with CBB, and send a failed send again; what was sent waits for its next change. */
class StatusCbbTest {

    @Test
    void synchronizacjaIPonownaWysylka() throws Exception {
        Osoba osoba = Akcje.osoba("02231505675", "Piotr", "Nowak");
        EmpatiaAktualizujStatusCBBAction akcja = Akcje.akcja(EmpatiaAktualizujStatusCBBAction.class);
        CBB cbb = new CBB();
        cbb.setIdOsoby(osoba.getId());
        akcja.setCbb(cbb);
        // after is invoked by hand before aktualizujWCBB, and the scheduled record is left
        // NIEZSYNCHRONIZOWANE.
        akcja.after();
        akcja.aktualizujWCBB();
        assertEquals(CBB.CBBStatus.NIEZSYNCHRONIZOWANE, akcja.getCbb().getStatus());

        // The same object found again by its person; a failed send is offered again.
        CBBMapper cbbMapper = CDI.current().select(CBBMapper.class).get();
        EmpatiaAktualizujStatusCBBAction ponownie = Akcje.akcja(EmpatiaAktualizujStatusCBBAction.class);
        CBB tegoSamego = new CBB();
        tegoSamego.setIdOsoby(osoba.getId());
        ponownie.setCbb(tegoSamego);
        // Given only the person id, after finds the existing record instead of creating a second
        // one, as the id comparison below shows.
        ponownie.after();
        assertEquals(akcja.getCbb().getId(), ponownie.getCbb().getId());
        // Setting BLAD directly through the mapper makes the record appear among the failed sends.
        cbbMapper.ustawStatus(ponownie.getCbb().getId(), CBB.CBBStatus.BLAD);

        try (StronaJsf strona = new StronaJsf()) {
            BledneWysylkiCBBController bledne = Program.utworz(BledneWysylkiCBBController.class);
            // The record is picked out of the failed list by id; orElseThrow fails the test if it
            // is absent.
            CBB blad = bledne.getBledneWysylki().stream().filter(c -> c.getId().equals(akcja.getCbb().getId())).findFirst().orElseThrow();
            // Marking the record for re-sending redirects back to the failed-sends page.
            assertEquals("/jsf/empatia/bledneWysylkiCBB.xhtml?faces-redirect=true", bledne.oznaczDoPonownejWysylki(blad));
        }
        // A fresh controller no longer lists the record, so the marking changed its stored status.
        assertTrue(Program.utworz(BledneWysylkiCBBController.class).getBledneWysylki().stream()
                .noneMatch(c -> c.getId().equals(akcja.getCbb().getId())));
    }

    @Test
    void wyslanyWniosekIDecyzjaCzekajaNaZmiane() throws Exception {
        Program.kontekst();
        WniosekDAO wniosekDAO = CDI.current().select(WniosekDAO.class).get();
        Wniosek wniosek = new Wniosek();
        wniosek.setNr("CBB/" + System.nanoTime());
        wniosek.setDataWniosku(new Date());
        wniosek.setStatus(StatusWniosku.ZAREJESTROWANY.getValue());
        wniosek.setOkresZasilkowy("2024");
        wniosekDAO.wstaw(wniosek);
        Decyzja decyzja = new Decyzja();
        decyzja.setNrDecyzji(wniosek.getNr());
        decyzja.setDataPodjecia(new Date());
        decyzja.setStatus(StatusDecyzji.ZATWIERDZONA);
        decyzja.setOkresZasilkowy("2024");
        DecyzjaDAO decyzjaDAO = CDI.current().select(DecyzjaDAO.class).get();
        decyzjaDAO.wstaw(decyzja);
        CBBMapper cbbMapper = CDI.current().select(CBBMapper.class).get();
        // Before any hash is stored, the new application is among those to be sent for the filter
        // values '06' and '2024'.
        assertTrue(cbbMapper.idWnioskowDoPrzekazania(Set.of("06"), Set.of("2024")).contains(wniosek.getId()));

        // Sent: the sender stores the hash of what it sent; unchanged, neither is marked to be sent again.
        StanObiektuCBBMapper stan = CDI.current().select(StanObiektuCBBMapper.class).get();
        // The application's hash is computed from the row reloaded by id and the decision's from
        // the object in hand; once the hashes are stored, neither id appears in the lists.
        stan.zapiszHashCBBWniosku(wniosek, HasherCBB.przygotuj(wniosekDAO.znajdzPoId(wniosek.getId())));
        stan.zapiszHashCBBDecyzji(decyzja, HasherCBB.przygotuj(decyzja));
        assertFalse(cbbMapper.idWnioskowDoPrzekazania(Set.of("06"), Set.of("2024")).contains(wniosek.getId()));
        assertFalse(cbbMapper.idDecyzjiDoPrzekazania(Set.of(StatusDecyzji.ZATWIERDZONA), Set.of("2024")).contains(decyzja.getId()));

        // A sent decision's status changed by the signed decision's edit or the batch update is sent once more, then waits again.
        Map.<StatusDecyzji, Consumer<Decyzja>>of(StatusDecyzji.PODPISANA, decyzjaDAO::aktualizujPodpisana,
                StatusDecyzji.UPRAWOMOCNIONA, decyzjaDAO::aktualizujZbiorczaAktualizacja).forEach((status, zapis) -> {
            // Map.of iterates in no fixed order, so each case sets its status, saves through its
            // own DAO method, checks that the decision is due again, and stores the new hash,
            // without depending on the other case.
            decyzja.setStatus(status);
            zapis.accept(decyzja);
            assertTrue(cbbMapper.idDecyzjiDoPrzekazania(Set.of(status), Set.of("2024")).contains(decyzja.getId()));
            // The hash is taken from the reloaded decision, so it reflects what the DAO method
            // actually stored.
            stan.zapiszHashCBBDecyzji(decyzja, HasherCBB.przygotuj(decyzjaDAO.znajdzPoId(decyzja.getId())));
            assertFalse(cbbMapper.idDecyzjiDoPrzekazania(Set.of(status), Set.of("2024")).contains(decyzja.getId()));
        });
    }

    /** CBB refusing a new decision because its number is already registered blocks it, instead of sending it later as an update of the other one. */
    @Test
    void decyzjaJuzZarejestrowanaWCbbJestBlokowana() throws Exception {
        Program.kontekst();
        Decyzja decyzja = new Decyzja();
        decyzja.setNrDecyzji("CBB/" + System.nanoTime());
        decyzja.setDataPodjecia(new Date());
        decyzja.setStatus(StatusDecyzji.ZATWIERDZONA);
        CDI.current().select(DecyzjaDAO.class).get().wstaw(decyzja);
        WyroznikSDDecyzjiType wyroznik = new WyroznikSDDecyzjiType();
        // The CBB problem identifies the decision by its number, prepared with CBBUtils.
        wyroznik.setNrUrzedowy(CBBUtils.przygotujNumerDokumentu(decyzja.getNrDecyzji()));
        ProblemAktualizacjiDanychType problem = new ProblemAktualizacjiDanychType();
        problem.setStatus(StatusBleduAktualizacjiType.OBIEKT_JUZ_ISTNIEJE);
        // ObjectFactory wraps the distinguisher in its JAXB element, which is the form the
        // base-typed field accepts.
        problem.setWyroznikSDBase(new ObjectFactory().createWyroznikSDDecyzji(wyroznik));
        // The synchroniser gets null as its second argument, and only its handling of the update
        // error is exercised.
        new SynchronizatorDecyzjiCBB(decyzja, null).obsluzBladAktualizacjiDanych(List.of(problem));
        // A new synchroniser reads the state back, so the OBIEKT_JUZ_ISTNIEJE state must have been
        // stored, not just held in the first instance.
        assertEquals(StanObiektuCBB.OBIEKT_JUZ_ISTNIEJE, new SynchronizatorDecyzjiCBB(decyzja, null).getAktualnyStan().getNazwaStanu());
    }

    /** The same for a new application whose number CBB already holds. */
    @Test
    void wniosekJuzZarejestrowanyWCbbJestBlokowany() throws Exception {
        Program.kontekst();
        Wniosek wniosek = new Wniosek();
        wniosek.setNr("CBB/" + System.nanoTime());
        wniosek.setDataWniosku(new Date());
        wniosek.setStatus(StatusWniosku.ZAREJESTROWANY.getValue());
        CDI.current().select(WniosekDAO.class).get().wstaw(wniosek);
        WyroznikSDWnioskuType wyroznik = new WyroznikSDWnioskuType();
        wyroznik.setNrUrzedowy(CBBUtils.przygotujNumerDokumentu(wniosek.getNr()));
        ProblemAktualizacjiDanychType problem = new ProblemAktualizacjiDanychType();
        problem.setStatus(StatusBleduAktualizacjiType.OBIEKT_JUZ_ISTNIEJE);
        problem.setWyroznikSDBase(new ObjectFactory().createWyroznikSDWniosku(wyroznik));
        // The same flow as the decision test, using the application's distinguisher and
        // synchroniser.
        new SynchronizatorWnioskuCBB(wniosek, null).obsluzBladAktualizacjiDanych(List.of(problem));
        // The state is read back through a fresh synchroniser, as it is for the decision.
        assertEquals(StanObiektuCBB.OBIEKT_JUZ_ISTNIEJE, new SynchronizatorWnioskuCBB(wniosek, null).getAktualnyStan().getNazwaStanu());
    }

    @Test
    void bledneWysylkiPokazujaOsobeProbyITrescBleduXsd() throws Exception {
        Osoba osoba = Akcje.osoba("02231505675", "Piotr", "Nowak");
        // Inserts a failed record directly, with three failed attempts and aktualnie_przetwarzany
        // set to 1; the returned id is used to link the error row.
        int id = Program.wstaw("insert into cbb (status, id_osoby, liczba_nieudanych_prob, aktualnie_przetwarzany) values ('BLAD', ?, 3, 1)",
                osoba.getId());
        // One XSD error row is attached to that record through id_cbb.
        Program.wstaw("insert into blad_xsd (id_cbb, tresc) values (?, 'cvc-complex-type.2.4.a: Invalid content')", id);

        // The record is found in the controller's failed list by its id.
        CBB blad = Program.utworz(BledneWysylkiCBBController.class).getBledneWysylki().stream()
                .filter(c -> c.getId() == id).findFirst().orElseThrow();
        assertEquals(osoba.getId(), blad.getIdOsoby());
        assertEquals(3, blad.getLiczbaNieudanychProb());
        // The page's XSD column prints the property its repeat names of each error: the error's text.
        Matcher kolumna = Pattern.compile("var=\"b\">#\\{b\\.(\\w+)}")
                .matcher(Strony.tekst("jsf/empatia/bledneWysylkiCBB.xhtml"));
        // The pattern captures the property name after 'b.' in the element whose var is b; find
        // must succeed before group is read.
        assertTrue(kolumna.find());
        // PropertyUtils reads that property from the first XSD error, so renaming either the
        // page's expression or the getter breaks the test.
        assertEquals("cvc-complex-type.2.4.a: Invalid content", PropertyUtils.getProperty(blad.getBledyXSD().get(0), kolumna.group(1)));
    }
}
