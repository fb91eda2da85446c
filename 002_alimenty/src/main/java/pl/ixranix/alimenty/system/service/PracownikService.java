/*
 * Inserts or updates an employee depending on whether it has an id, logging each change with the
 * login and group of the logged-in employee.
 */
package pl.ixranix.alimenty.system.service;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.utils.DateUtils;

@ApplicationScoped
@Log4j2
public class PracownikService {

    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik zalogowany;

    @Inject
    private PracownikMapper pracownikMapper;

    @Transactional
    public void zapisz(Pracownik pracownik) {
        if (pracownik.getId() == null) {
            // A new employee's password-change date starts at today; the update path keeps
            // whatever date the object carries.
            pracownik.setDataZmianyHasla(DateUtils.dzis());
            pracownikMapper.wstaw(pracownik);
            log.info("Dodanie pracownika : *" + pracownik.getImie() + " " + pracownik.getNazwisko() + "* przez użytkownika: *" + zalogowany.getLogin() + "*, należącego do grupy: *" + zalogowany.getGrupa() + "*");
        } else {
            // The object is written as the caller filled it; this path sets no fields of its own.
            pracownikMapper.aktualizuj(pracownik);
            log.info("Aktualizacja pracownika : *" + pracownik.getImie() + " " + pracownik.getNazwisko() + "* przez użytkownika: *" + zalogowany.getLogin() + "*, należącego do grupy: *" + zalogowany.getGrupa() + "*");
        }
    }

}
