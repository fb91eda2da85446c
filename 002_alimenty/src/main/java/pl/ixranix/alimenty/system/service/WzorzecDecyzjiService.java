/*
 * Saves and deletes decision templates through WzorzecDecyzjiMapper. zapisz inserts when the id is
 * null and updates otherwise, and each case logs the template name with the logged-in employee's
 * login and group. usun deletes by id and writes no log entry.
 */
package pl.ixranix.alimenty.system.service;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.WzorzecDecyzji;

@ApplicationScoped
@Log4j2
public class WzorzecDecyzjiService {
    @Inject
    private WzorzecDecyzjiMapper wzorzecDecyzjiMapper;

    /**
     * The logged-in employee, read only for the login and group in zapisz's log messages.
     */
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    public void zapisz(WzorzecDecyzji wzorzecDecyzji) {
        if (wzorzecDecyzji.getId() == null) {
            wzorzecDecyzjiMapper.wstaw(wzorzecDecyzji);
            log.info("Dodanie wzorca decyzji : *" + wzorzecDecyzji.getNazwa() + "* przez użytkownika: *" + pracownik.getLogin() + "*, należącego do grupy: *" + pracownik.getGrupa() + "*");
        } else {
            wzorzecDecyzjiMapper.aktualizuj(wzorzecDecyzji);
            log.info("Aktualizacja wzorca decyzji : *" + wzorzecDecyzji.getNazwa() + "* przez użytkownika: *" + pracownik.getLogin() + "*, należącego do grupy: *" + pracownik.getGrupa() + "*");
        }
    }

    /**
     * Only the argument's id is used.
     */
    public void usun(WzorzecDecyzji wzorzecDecyzji) {
        wzorzecDecyzjiMapper.skasuj(wzorzecDecyzji.getId());
    }
}
