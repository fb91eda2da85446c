/*
 * Builds decisions through the CDI services and checks what they store: a granting decision gets
 * benefits computed from an application, a refusing one closes them, and a changing one replaces a
 * benefit's amount from the next month and refuses a second change of the same benefit. The static
 * helpers dodajDecyzjePrzyznajaca and dodajDecyzjeZmieniajaca are also called by other decision
 * tests to get saved decisions. A serialization round trip checks that a loaded decision keeps its
 * texts, and one test checks that a high alimony gives a held amount.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.model.enums.StatusWniosku;
import pl.ixranix.alimenty.wierzyciel.decyzja.service.DodawanieDecyzji;
import pl.ixranix.alimenty.wierzyciel.decyzja.service.DodawanieDecyzjiPrzyznajacej;
import pl.ixranix.alimenty.wierzyciel.wniosek.DodawanieWnioskuTest;

/** A granting decision with the benefits computed from the application. */
public class DecyzjaTest {

    /** A granting decision on a new application whose debtor owes the child the given monthly alimony. */
    public static Decyzja dodajDecyzjePrzyznajaca(double alimenty) throws Exception {
        // Status ZATWIERDZONA, with null for both the delivery date and the way of payment.
        return dodajDecyzjePrzyznajaca(alimenty, StatusDecyzji.ZATWIERDZONA, null, null);
    }

    /** With a delivery date and a way of payment given to the benefits, as the decision's pages set them. */
    public static Decyzja dodajDecyzjePrzyznajaca(double alimenty, StatusDecyzji status, Date dataDoreczenia, String sposobRealizacji)
            throws Exception {
        // Each call makes a new application, so each decision gets its own benefits.
        Wniosek wniosek = DodawanieWnioskuTest.dodajWniosek(alimenty);
        DodawanieDecyzjiPrzyznajacej dodawanie = CDI.current().select(DodawanieDecyzjiPrzyznajacej.class).get();
        // The service proposes the benefits from the application; they are saved unchanged apart
        // from the way of payment.
        List<Swiadczenie> swiadczenia = dodawanie.getListaSwiadczenNaPodstWniosku(wniosek);
        // Set on every benefit even when it is the null the short overload passes.
        swiadczenia.forEach(s -> s.setSposobRealizacji(sposobRealizacji));

        Decyzja decyzja = new Decyzja();
        // The number is derived from the application's number.
        decyzja.setNrDecyzji("FA/" + wniosek.getNr());
        decyzja.setIdWniosku(wniosek.getId());
        decyzja.setIdWierzyciela(wniosek.getIdWierzyciela());
        decyzja.setOkresZasilkowy(wniosek.getOkresZasilkowy());
        decyzja.setRodzajDecyzji(RodzajDecyzji.PRZYZNAJACA);
        decyzja.setStatus(status);
        decyzja.setDataPodjecia(new Date());
        decyzja.setDataDoreczenia(dataDoreczenia);
        // The caller's Decyzja is the object saved, and callers read getId() from it afterwards,
        // so they rely on the save setting the id on this object.
        dodawanie.zapisz(DodawanieDecyzji.ParametryDodawaniaDecyzji.builder().decyzja(decyzja).swiadczenia(swiadczenia).build());
        return decyzja;
    }

    @Test
    void decyzjaPrzyznajacaZapisujeSwiadczeniaWyliczoneZWniosku() throws Exception {
        // With monthly alimony of 650, each stored benefit must carry exactly 650.
        Decyzja decyzja = dodajDecyzjePrzyznajaca(650);

        Decyzja zapisana = CDI.current().select(DecyzjaDAO.class).get().znajdzPoId(decyzja.getId());
        assertEquals(RodzajDecyzji.PRZYZNAJACA, zapisana.getRodzajDecyzji());
        List<Swiadczenie> swiadczenia = CDI.current().select(SwiadczenieDAO.class).get().listaSwiadczenDecyzja(decyzja.getId());
        assertTrue(!swiadczenia.isEmpty());
        for (Swiadczenie swiadczenie : swiadczenia) {
            assertEquals(650.0, swiadczenie.getKwota());
            assertEquals(StatusSwiadczenia.ZATWIERDZONE, swiadczenie.getStatus());
        }
        // The application goes on to the decision.
        assertEquals(StatusWniosku.PRZEKAZANY_DO_DECYZJI.getValue(),
                CDI.current().select(WniosekDAO.class).get().znajdzPoId(decyzja.getIdWniosku()).getStatus());
    }

    @Test
    void decyzjaOdmownaZamykaSwiadczeniaWniosku() throws Exception {
        Wniosek wniosek = DodawanieWnioskuTest.dodajWniosek(300.0);
        Decyzja decyzja = new Decyzja();
        decyzja.setNrDecyzji("FO/" + wniosek.getNr());
        decyzja.setIdWniosku(wniosek.getId());
        decyzja.setIdWierzyciela(wniosek.getIdWierzyciela());
        decyzja.setOkresZasilkowy(wniosek.getOkresZasilkowy());
        decyzja.setRodzajDecyzji(RodzajDecyzji.ODMOWNA);
        decyzja.setStatus(StatusDecyzji.ZATWIERDZONA);
        decyzja.setDataPodjecia(new Date());
        decyzja.setPowodOdmowy("brak zaświadczenia");
        pl.ixranix.alimenty.wierzyciel.decyzja.service.DodawanieDecyzjiOdmownej odmowa =
                CDI.current().select(pl.ixranix.alimenty.wierzyciel.decyzja.service.DodawanieDecyzjiOdmownej.class).get();
        // The service finds the benefits from the decision's application; the new application
        // gives exactly one.
        List<Swiadczenie> swiadczenia = odmowa.pobierzSwiadczenia(decyzja);
        assertEquals(1, swiadczenia.size());
        // Even when marked for granting, every benefit saved with a refusing decision must end as
        // ZAMKNIETE_NIE_ZREALIZOWANE.
        swiadczenia.forEach(s -> s.setCzyPrzyznac(true));
        odmowa.zapisz(DodawanieDecyzji.ParametryDodawaniaDecyzji.builder().decyzja(decyzja).swiadczenia(swiadczenia).build());
        for (Swiadczenie swiadczenie : CDI.current().select(SwiadczenieDAO.class).get().listaSwiadczenDecyzja(decyzja.getId())) {
            assertEquals(StatusSwiadczenia.ZAMKNIETE_NIE_ZREALIZOWANE, swiadczenie.getStatus());
        }
    }

    /** A changing decision giving the first benefit of the granting one the new amount from the next month. */
    static Decyzja dodajDecyzjeZmieniajaca(Decyzja przyznajaca, double kwota) throws Exception {
        pl.ixranix.alimenty.wierzyciel.decyzja.service.DodawanieDecyzjiZmieniajacej zmiana =
                CDI.current().select(pl.ixranix.alimenty.wierzyciel.decyzja.service.DodawanieDecyzjiZmieniajacej.class).get();
        Decyzja decyzja = new Decyzja();
        decyzja.setNrDecyzji("FZ/" + przyznajaca.getNrDecyzji());
        decyzja.setIdWierzyciela(przyznajaca.getIdWierzyciela());
        // Links the new decision to the granting one; pobierzSwiadczenia below is given this
        // decision, which carries that link.
        decyzja.setIdDecyzjiZmienianej(przyznajaca.getId());
        decyzja.setOkresZasilkowy(przyznajaca.getOkresZasilkowy());
        decyzja.setRodzajDecyzji(RodzajDecyzji.ZMIENIAJACA);
        decyzja.setStatus(StatusDecyzji.ZATWIERDZONA);
        decyzja.setDataPodjecia(new Date());
        // The first benefit the service returns is the one changed.
        Swiadczenie zmieniane = zmiana.pobierzSwiadczenia(decyzja).get(0);
        // The change runs from the first day of the month after the benefit starts: a start on the
        // 15th of a month gives the 1st of the next month.
        java.time.LocalDate dataZmiany = zmieniane.getDataPoczatkuLocalDate().plusMonths(1).withDayOfMonth(1);
        // The replacement copies the person ids, the code and the end date; only the start and the
        // amount differ.
        Swiadczenie nowe = new Swiadczenie();
        nowe.setIdSwiadczeniaZmienianego(zmieniane.getId());
        nowe.setIdUprawnionego(zmieniane.getIdUprawnionego());
        nowe.setIdDluznika(zmieniane.getIdDluznika());
        nowe.setKodSwiadczenia(zmieniane.getKodSwiadczenia());
        nowe.setDataPoczatku(pl.ixranix.alimenty.utils.DateUtils.asDate(dataZmiany));
        nowe.setDataKonca(zmieniane.getDataKonca());
        nowe.setKwota(kwota);
        nowe.setStatus(StatusSwiadczenia.ZATWIERDZONE);
        nowe.setCzyPrzyznac(true);
        // The change goes in swiadczeniaZmieniane, with mapaDataZmiany keyed by the old benefit,
        // rather than in swiadczenia as a grant does.
        zmiana.zapisz(DodawanieDecyzji.ParametryDodawaniaDecyzji.builder().decyzja(decyzja)
                .swiadczeniaZmieniane(List.of(nowe)).mapaDataZmiany(java.util.Map.of(zmieniane, dataZmiany)).build());
        return decyzja;
    }

    @Test
    void decyzjaZmieniajacaZmieniaKwoteOdDatyZmiany() throws Exception {
        Decyzja przyznajaca = dodajDecyzjePrzyznajaca(400);
        SwiadczenieDAO swiadczenia = CDI.current().select(SwiadczenieDAO.class).get();
        // Read before the change so its id can be looked up again afterwards.
        Swiadczenie zmieniane = swiadczenia.listaSwiadczenDecyzja(przyznajaca.getId()).get(0);
        Decyzja decyzja = dodajDecyzjeZmieniajaca(przyznajaca, 250);

        // The old benefit becomes ZMIENIONE, the granting decision ZMIENIONA, and the new
        // decision's first benefit carries 250.
        assertEquals(StatusSwiadczenia.ZMIENIONE, swiadczenia.znajdzPoId(zmieniane.getId()).getStatus());
        assertEquals(StatusDecyzji.ZMIENIONA, CDI.current().select(DecyzjaDAO.class).get().znajdzPoId(przyznajaca.getId()).getStatus());
        assertEquals(250.0, swiadczenia.listaSwiadczenDecyzja(decyzja.getId()).get(0).getKwota());
    }

    /** A second user saving a change of the same benefit, opened before the first one saved: refused, the benefit stays changed once. */
    @Test
    void drugaZmianaTegoSamegoSwiadczeniaOdrzucona() throws Exception {
        Decyzja przyznajaca = dodajDecyzjePrzyznajaca(400);
        Decyzja pierwsza = dodajDecyzjeZmieniajaca(przyznajaca, 250);
        // Both changes start from the same granting decision; the second save must throw
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> dodajDecyzjeZmieniajaca(przyznajaca, 300));
        SwiadczenieDAO swiadczenia = CDI.current().select(SwiadczenieDAO.class).get();
        Swiadczenie zmienione = swiadczenia.listaSwiadczenDecyzja(przyznajaca.getId()).get(0);
        // The benefit still points to the first changing decision, so the refused save left it as
        // it was.
        assertEquals(pierwsza.getId(), zmienione.getIdDecyzjiZmieniajacej());
    }

    /** A decision kept in a page's state comes back from its serialized form (session passivation) with its texts. */
    @Test
    void decyzjaOdtworzonaZSerializacjiMaTeksty() throws Exception {
        pl.ixranix.alimenty.Program.kontekst();
        Decyzja nowa = new Decyzja();
        nowa.setNrDecyzji("FA/" + System.nanoTime());
        nowa.setDataPodjecia(new Date());
        nowa.setStatus(StatusDecyzji.PROJEKT);
        nowa.setPodstawaPrawna("art. 10 ustawy");
        nowa.setUzasadnienie("Egzekucja bezskuteczna");
        nowa.setPouczenie("Od decyzji służy odwołanie");
        DecyzjaDAO decyzjaDAO = CDI.current().select(DecyzjaDAO.class).get();
        // Inserted and loaded again, so the object serialized is the one the DAO returns.
        decyzjaDAO.wstaw(nowa);
        Decyzja decyzja = decyzjaDAO.znajdzPoId(nowa.getId());
        java.io.ByteArrayOutputStream bajty = new java.io.ByteArrayOutputStream();
        // Closing the stream flushes its buffer before the bytes are taken; without it the array
        // could lack the end of the object.
        try (java.io.ObjectOutputStream zapis = new java.io.ObjectOutputStream(bajty)) {
            zapis.writeObject(decyzja);
        }
        // Reads a copy back from the same bytes, as a restored session would.
        Decyzja odtworzona = (Decyzja) new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(bajty.toByteArray())).readObject();
        assertEquals(List.of("art. 10 ustawy", "Egzekucja bezskuteczna", "Od decyzji służy odwołanie"),
                java.util.Arrays.asList(odtworzona.getPodstawaPrawna(), odtworzona.getUzasadnienie(), odtworzona.getPouczenie()));
    }

    @Test
    void swiadczenieNieWiekszeNizKwotaMaksymalna() throws Exception {
        // Alimony of 1400 gives 1000 per benefit, while 650 above gives 650, so the amount is held
        // at 1000.
        Decyzja decyzja = dodajDecyzjePrzyznajaca(1400);
        List<Swiadczenie> swiadczenia = CDI.current().select(SwiadczenieDAO.class).get().listaSwiadczenDecyzja(decyzja.getId());
        assertTrue(!swiadczenia.isEmpty());
        for (Swiadczenie swiadczenie : swiadczenia) {
            assertEquals(1000.0, swiadczenie.getKwota());
        }
    }
}
