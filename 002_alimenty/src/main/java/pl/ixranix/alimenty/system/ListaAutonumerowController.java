/*
 * Lists every Autonumer for editing and saves the whole edited list in one MyBatis transaction.
 * init loads the rows once per view, and the page edits those same objects. zapisz writes each
 * row, logs who changed it, and commits. On the first failure it rolls back everything. Either way
 * it redirects to this page with a flash message.
 */
package pl.ixranix.alimenty.system;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.Pracownik;

@Named
@ViewScoped
@Log4j2
public class ListaAutonumerowController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private AutonumerMapper autonumerMapper;

    @Inject
    private MybatisTransaction transakcja;

    /**
     * The logged-in employee; used only in the audit log line written after each saved row.
     */
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    @Getter
    @Setter
    private List<Autonumer> autonumery;

    @PostConstruct
    public void init() {
        autonumery = autonumerMapper.znajdzWszystkie();
    }

    public String zapisz() {
        // Starting before the loop lets all rows commit or roll back as one unit.
        transakcja.start();
        try {
            // An exception from any single save lands in the catch below, so every save is rolled
            // back and the success message is skipped.
            for (Autonumer autonumer : autonumery) {
                autonumerMapper.zapisz(autonumer);
                log.info("Aktualizacja autonumeru : *" + autonumer.getNazwa() + "* przez użytkownika: *" + pracownik.getLogin() + "*, należącego do grupy: *" + pracownik.getGrupa() + "*");
            }
            transakcja.commit();
            Messages.addFlashGlobalInfo("Autonumery zostały zapisane");
        } catch (Exception e) {
            log.error(e, e);
            transakcja.rollback();
            Messages.addFlashGlobalError("Wystąpił błąd przy zapisie autonumerów");
        }
        // The redirect builds a fresh view, so the rows are re-read from the database instead of
        // showing the edited objects.
        return "/jsf/system/autonumery/listaAutonumerow.xhtml?faces-redirect=true";
    }

}
