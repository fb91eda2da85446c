/*
 * View-scoped JSF bean that holds the logged-in employee's unread notifications and marks them as
 * read. init loads the list once after injection. odczytaj stamps the reader and the current time
 * on one notification, saves it through the mapper and reloads the list, so the read item drops
 * out.
 */
package pl.ixranix.alimenty.action.powiadomienie;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;

import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.PowiadomienieMapper;
import pl.ixranix.alimenty.model.Powiadomienie;
import pl.ixranix.alimenty.model.Pracownik;

@ViewScoped
@Named
public class PowiadomieniaController implements Serializable {

    @Inject
    private PowiadomienieMapper powiadomienieMapper;

    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    @Getter
    private List<Powiadomienie> powiadomienia;

    @PostConstruct
    public void init() {
        powiadomienia = powiadomienieMapper.znajdzNieodczytane(pracownik.getId());
    }

    public void odczytaj(Powiadomienie powiadomienie) {
        powiadomienie.setOdczytal(pracownik);
        powiadomienie.setOdczytano(LocalDateTime.now());

        powiadomienieMapper.zaznaczJakoOdczytane(powiadomienie);

        // Re-querying rather than removing the item keeps the list equal to what the mapper
        // reports as unread.
        init();
    }
}
