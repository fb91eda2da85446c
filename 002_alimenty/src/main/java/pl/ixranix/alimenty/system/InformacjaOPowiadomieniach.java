/*
 * Computes, once per request, three flags about the logged-in employee's notifications: unread
 * notifications exist, failed sends exist, or either of the two.
 */
package pl.ixranix.alimenty.system;

import javax.annotation.PostConstruct;
import javax.enterprise.context.RequestScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;

import pl.ixranix.alimenty.empatia.cbb.mapper.CBBMapper;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.PowiadomienieMapper;
import pl.ixranix.alimenty.model.Pracownik;

@RequestScoped
@Named
public class InformacjaOPowiadomieniach {

    @Inject
    private PowiadomienieMapper powiadomienieMapper;

    @Inject
    private CBBMapper cbbMapper;

    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik zalogowany;

    @Getter
    private boolean saNieodczytanePowiadomienia;
    @Getter
    private boolean saBledneWysylki;
    @Getter
    private boolean saPowiadomienia;

    @PostConstruct
    public void ustawDane() {
        // A count above zero means at least one unread notification for this employee.
        saNieodczytanePowiadomienia = powiadomienieMapper.liczbaNieodczytanychPowiadomien(zalogowany.getId()) > 0;
        saBledneWysylki = cbbMapper.czySaBledneWysylki();
        // True when either source reports something, letting the view show a single indicator.
        saPowiadomienia = saNieodczytanePowiadomienia || saBledneWysylki;
    }

}
