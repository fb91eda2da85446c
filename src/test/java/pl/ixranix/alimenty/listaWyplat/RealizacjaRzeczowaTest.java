/*
 * Generates a list for a decision of 290 and opens RealizacjaRzeczowaAction for the list's first
 * position, passing its id as a request parameter. It fills the in-kind realisation with an
 * amount, a description, one entity and one document, and saves them. A second action instance for
 * the same position, after its own before() step, must show the saved description, entity and
 * document. This proves they were stored and not only kept in the first instance.
 */
package pl.ixranix.alimenty.listaWyplat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.osoba.RealizacjaRzeczowaAction;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.DokumentRealizacjiRzeczowej;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.PodmiotRealizacjiRzeczowej;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.wierzyciel.Akcje;
import pl.ixranix.alimenty.wierzyciel.decyzja.DecyzjaTest;

/** The in-kind realisation of a payment list position keeps its amount, entities and documents. */
class RealizacjaRzeczowaTest {

    @Test
    void realizacjaRzeczowaZPodmiotemIDokumentem() throws Exception {
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(290, StatusDecyzji.PODPISANA,
                new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000), "3");
        ListaWyplat lista = ListaWyplatTest.generujListe(
                CDI.current().select(OsobaDAO.class).get().znajdzPoId(decyzja.getIdWierzyciela()).getPesel());
        // The position id goes in as text because it is passed as a request parameter.
        String idPozycji = CDI.current().select(PozycjaListyDAO.class).get().listaPozycjiWyplat(lista.getId()).get(0).getId().toString();

        RealizacjaRzeczowaAction akcja = Akcje.akcja(RealizacjaRzeczowaAction.class, "/RealizacjaRzeczowa.action", "idPozycji", idPozycji);
        // before() runs before the realisation fields are touched, as it would ahead of a handler.
        akcja.before();
        // The amount equals the position's full 290.
        akcja.realizacjaRzeczowa.setKwota(290.0);
        akcja.realizacjaRzeczowa.setOpis("Opał na zimę");
        PodmiotRealizacjiRzeczowej podmiot = new PodmiotRealizacjiRzeczowej();
        podmiot.setNazwa("Skład opału");
        // The entity and the document are put straight into the action's fields, not bound from a
        // request.
        akcja.podmiot = podmiot;
        DokumentRealizacjiRzeczowej dokument = new DokumentRealizacjiRzeczowej();
        dokument.setNazwa("Faktura 1/2026");
        dokument.setData(new Date());
        akcja.dokument = dokument;
        akcja.zapisz();

        RealizacjaRzeczowaAction ponownie = Akcje.akcja(RealizacjaRzeczowaAction.class, "/RealizacjaRzeczowa.action", "idPozycji", idPozycji);
        // A new action instance has to load the saved data through before(), since nothing is
        // carried over from the first one.
        ponownie.before();
        assertEquals("Opał na zimę", ponownie.realizacjaRzeczowa.getOpis());
        // Index 0 is the only entity and the only document that were saved.
        assertEquals("Skład opału", ponownie.getPodmioty().get(0).getNazwa());
        assertEquals("Faktura 1/2026", ponownie.getDokumenty().get(0).getNazwa());
    }
}
