/*
 * Saves and deletes resolutions concerning a debtor decision, logging each through Log4j2 with the
 * employee's login and group. A new resolution is inserted and logged. A resolution of kind "033"
 * also has its parent decision flagged and updated, and every insert then advances the resolution
 * counter. An existing resolution is only updated and logged. Both zapisz and usun read the parent
 * decision's number for the log, so the model must carry a non-null decision.
 */
package pl.ixranix.alimenty.dluznik.service;

import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.PostanowienieWsDluznikaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.PostanowienieWsDluznika;
import pl.ixranix.alimenty.model.Pracownik;

@Log4j2
@ApplicationScoped
public class PostanowienieWsDluznikaService {

    @Inject
    private PostanowienieWsDluznikaDAO postanowienieWsDluznikaDAO;

    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;

    @Inject
    private AutonumerMapper autonumerMapper;

    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    @Transactional
    public void zapisz(PostanowienieWsDluznika model) {
        // Read once up front because both branches log its number.
        final DecyzjaWsDluznika decyzja = model.getDecyzja();
        if (model.getId() == null) {
            postanowienieWsDluznikaDAO.wstaw(model);
            log.info("Dodanie postanowienia ws dłużnika nr.: *" + model.getNr() + "* w decyzji nr.:" + decyzja.getNr() + " przez użytkownika: *" + pracownik.getLogin() + "*, należącego do grupy: *" + pracownik.getGrupa() + "*");
            // postanowienie rodzaju "033" oznacza decyzję jako skierowaną do egzekucji
            if (Objects.equals(model.getRodzaj(), "033")) {
                // The decision object from the model is modified in place and written back in the
                // same transaction, so the caller's copy also shows the flag.
                decyzja.setSkierowanoDoEgzekucji(true);
                decyzjaWsDluznikaDAO.aktualizuj(decyzja);
                log.info("Aktualizacja decyzji ws dłużnika nr.: *" + decyzja.getUrzedNr() + "* przez użytkownika: *" + pracownik.getLogin() + "*, należącego do grupy: *" + pracownik.getGrupa() + "*");
            }
            // Advanced on every insert whatever the kind; the returned value is not read here.
            autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.POSTANOWIENIE_WS_DLUZNIKA);
        } else {
            postanowienieWsDluznikaDAO.aktualizuj(model);
            log.info("Aktualizacja postanowienia ws dłużnika nr.: *" + model.getNr() + "* w decyzji nr.:" + decyzja.getNr() + " przez użytkownika: *" + pracownik.getLogin() + "*, należącego do grupy: *" + pracownik.getGrupa() + "*");
        }
    }

    /**
     * Deletes by id, then logs using the number and decision number still held by the passed
     * model.
     */
    public void usun(PostanowienieWsDluznika model) {
        postanowienieWsDluznikaDAO.kasuj(model.getId());
        log.info("Usunięcie postanowienia ws dłużnika nr.: *" + model.getNr() + "* w decyzji nr.:" + model.getDecyzja().getNr() + " przez użytkownika: *" + pracownik.getLogin() + "*, należącego do grupy: *" + pracownik.getGrupa() + "*");
    }
}
