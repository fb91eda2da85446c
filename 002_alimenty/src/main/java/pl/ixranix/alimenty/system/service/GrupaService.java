/*
 * Adds, updates and deletes user groups, logging each change with the login and group of the
 * logged-in employee.
 */
package pl.ixranix.alimenty.system.service;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.GrupaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.Grupa;
import pl.ixranix.alimenty.model.Pracownik;

@ApplicationScoped
@Log4j2
public class GrupaService {

    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik zalogowany;

    @Inject
    private GrupaDAO grupaDAO;

    @Transactional
    public void zapisz(Grupa grupa) {
        // A null id marks a new group; the two paths differ only in the DAO call and the wording
        // of the log line.
        if (grupa.getId() == null) {
            grupaDAO.dodaj(grupa);
            log.info("Dodanie grupy : *" + grupa.getNazwa() + "* przez użytkownika: *" + zalogowany.getLogin() + "*, należącego do grupy: *" + zalogowany.getGrupa() + "*");
        } else {
            grupaDAO.aktualizuj(grupa);
            log.info("Aktualizacja grupy : *" + grupa.getNazwa() + "* przez użytkownika: *" + zalogowany.getLogin() + "*, należącego do grupy: *" + zalogowany.getGrupa() + "*");
        }
    }

    /**
     * Not transactional; the log line is written after the delete, so a delete that throws leaves
     * no log entry.
     */
    public void usun(Grupa grupa) {
        grupaDAO.usun(grupa.getId());
        log.info("Usunięcię grupy : *" + grupa.getNazwa() + "* przez użytkownika: *" + zalogowany.getLogin() + "*, należącego do grupy: *" + zalogowany.getGrupa() + "*");
    }
}
