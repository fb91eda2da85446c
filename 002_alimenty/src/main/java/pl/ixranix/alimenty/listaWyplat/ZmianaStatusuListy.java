/*
 * Moves a payroll list between the created and approved statuses. Each method sets the status on
 * the given object, saves the list through the DAO and adds an update entry to the journal under
 * the list's id and number. Both writes run in one MyBatis-CDI transaction, so they commit
 * together.
 */
package pl.ixranix.alimenty.listaWyplat;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.ListaWyplatDAO;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.enums.StatusListyWyplat;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;

/**
 * Klasa zajmująca się zmianami statusów listy wypłat.
 */
@ApplicationScoped
class ZmianaStatusuListy {

    @Inject
    private ListaWyplatDAO listaWyplatDAO;
    
    @Inject
    private DziennikDAO dziennikDAO;

    @Transactional
    void zatwierdz(ListaWyplat listaWyplat) {
        listaWyplat.setStatusListy(StatusListyWyplat.ZATWIERDZONA);
        listaWyplatDAO.aktualizuj(listaWyplat);
        dziennikDAO.dodajWpis(listaWyplat.getId(), TypObiektu.LISTA_WYPLAT, listaWyplat.getNrListy(), TypOperacji.AKTUALIZACJA);
    }

    @Transactional
    void przywrocZZatwierdzonych(ListaWyplat listaWyplat) {
        // Undoes zatwierdz by returning the list to STWORZONA. Neither method checks the current
        // status first, so any list can be switched either way.
        listaWyplat.setStatusListy(StatusListyWyplat.STWORZONA);
        listaWyplatDAO.aktualizuj(listaWyplat);
        dziennikDAO.dodajWpis(listaWyplat.getId(), TypObiektu.LISTA_WYPLAT, listaWyplat.getNrListy(), TypOperacji.AKTUALIZACJA);
    }
}
