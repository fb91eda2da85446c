/*
 * Deletes and updates whole payment lists inside transactions, writing a journal entry for each
 * change under the list's number.
 */
package pl.ixranix.alimenty.listaWyplat;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.ListaWyplatDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;

@ApplicationScoped
class AktualizatorListyWyplat {
    @Inject
    private ListaWyplatDAO listaWyplatDAO;
    @Inject
    private PozycjaListyDAO pozycjaListyDAO;
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik zalogowany;
    @Inject
    private DziennikDAO dziennikDAO;

    @Transactional
    public void usun(ListaWyplat listaWyplat) {
        // Positions are removed first, then the list, all in one transaction, and the deletion is
        // journaled with the logged-in employee's id.
        pozycjaListyDAO.usunWszystkiePozycjeListy(listaWyplat.getId());
        listaWyplatDAO.usun(listaWyplat.getId());
        dziennikDAO.dodajWpis(zalogowany.getId(), listaWyplat.getId(), TypObiektu.LISTA_WYPLAT, listaWyplat.getNrListy(), TypOperacji.USUWANIE);
    }

    @Transactional
    void zapiszListe(ListaWyplat listaWyplat) {
        listaWyplatDAO.aktualizuj(listaWyplat);
        // Uses the journal overload that takes no employee id, unlike usun.
        dziennikDAO.dodajWpis(listaWyplat.getId(), TypObiektu.LISTA_WYPLAT, listaWyplat.getNrListy(), TypOperacji.AKTUALIZACJA);
    }
}
