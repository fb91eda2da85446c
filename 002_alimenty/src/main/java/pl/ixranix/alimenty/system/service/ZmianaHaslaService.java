/*
 * Changes the logged-in employee's password and reports how often it must be changed. zapisz sets
 * the new password and today's change date on the injected employee object, then saves them with
 * aktualizujHaslo inside a @Transactional call.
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
public class ZmianaHaslaService {
    @Inject
    private PracownikMapper pracownikMapper;
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    @Transactional
    public void zapisz(String noweHaslo) {
        pracownik.setHaslo(noweHaslo);
        pracownik.setDataZmianyHasla(DateUtils.dzis());
        pracownikMapper.aktualizujHaslo(pracownik);
        log.info("Aktualizacja hasła dla pracownika : *" + pracownik.getImie() + " " + pracownik.getNazwisko() + "* przez użytkownika: *" + pracownik.getLogin() + "*, należącego do grupy: *" + pracownik.getGrupa() + "*");
    }

    /**
     * Returns the group's password validity in days, or 30 when the group has no value set. A null
     * group throws NullPointerException.
     */
    public Integer coIleDniZmieniacHaslo() {
        return pracownik.getGrupa().getCzasWaznosciHasla() != null ? pracownik.getGrupa().getCzasWaznosciHasla() : 30;
    }
}
