/*
 * Calls the NFZ sprawdzStatusCWU web service once for each person on an application who has a
 * PESEL, and sorts those people into succeeded and failed lists. For each person, wywolaj first
 * builds the request. It then writes a KontekstWywolaniaUslugBean with the person, application and
 * employee ids, plus the action class name, into the request context of the shared cwuSerwis port,
 * and only then calls the service. The request context lives on the port object, so each person's
 * values overwrite the previous person's and must be set right before the call they belong to.
 */
package pl.ixranix.alimenty.empatia.service;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.ws.BindingProvider;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.extern.log4j.Log4j2;

import pl.gov.mpips.wsdl.csizs.pi.nfz.us.v1.CWUSerwis;
import pl.gov.mpips.wsdl.csizs.pi.nfz.us.v1.SprawdzStatusCWURequestType;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.empatia.action.nfz.EmpatiaNFZ_Udostepnienie_Pesel_Action;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugBean;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Wniosek;

/**
 * Klasa służy do wywołania usługi <i>sprawdzStatusCWU</i> dla wszystkich osób biorących udział we wniosku, które
 * posiadają PESEL.
 */
@ApplicationScoped
@Log4j2
@NoArgsConstructor
public class WywolanieUdostepnieniaNFZDlaWniosku {

    private CWUSerwis cwuSerwis;

    private WniosekOsobaDAO wniosekOsobaDAO;

    private EmpatiaKontekstUtils empatiaKontekstUtils;

    /**
     * Employee injected with the Zalogowany qualifier; only its id is used, as the employee id in
     * each call context.
     */
    private Pracownik pracownik;

    @Inject
    public WywolanieUdostepnieniaNFZDlaWniosku(CWUSerwis cwuSerwis, WniosekOsobaDAO wniosekOsobaDAO, EmpatiaKontekstUtils empatiaKontekstUtils, @SecurityProducer.Zalogowany Pracownik pracownik) {
        this.cwuSerwis = cwuSerwis;

        this.wniosekOsobaDAO = wniosekOsobaDAO;

        this.empatiaKontekstUtils = empatiaKontekstUtils;

        this.pracownik = pracownik;
    }

    public WynikWywolania wywolaj(Wniosek wniosek) {
        WynikWywolania wynik = new WynikWywolania();

        // People with a null or empty PESEL are dropped here, so they appear in neither result
        // list.
        List<Osoba> osoby = wniosekOsobaDAO.wszystkieOsobyZwniosku(wniosek.getId()).stream().filter(osoba -> !Strings.isNullOrEmpty(osoba.getPesel())).collect(Collectors.toList());

        for (Osoba osoba : osoby) {
            try {
                SprawdzStatusCWURequestType zadanie = new SprawdzStatusCWURequestType();
                zadanie.setNumerPesel(osoba.getPesel());
                zadanie.setKontekst(empatiaKontekstUtils.kontekstNFZ());

                // Must run before sprawdzStatusCWU, because the call carries whatever is in the
                // port's request context at that moment.
                ustawParametryPrzedWywolaniemUslugi(wniosek, osoba);

                // The response is not kept; a call that returns without throwing counts as a
                // success.
                cwuSerwis.sprawdzStatusCWU(zadanie);

                wynik.poprawne.add(osoba);
            } catch (Exception e) {
                log.error(e, e);

                wynik.bledne.add(osoba);
            }
        }

        return wynik;
    }

    private void ustawParametryPrzedWywolaniemUslugi(Wniosek wniosek, Osoba osoba) {
        KontekstWywolaniaUslugBean kontekstWywolaniaUslugBean = utworzKontekst(wniosek, osoba);

        ustawKontekstWywolywaniaUslugi(kontekstWywolaniaUslugBean);
    }

    private KontekstWywolaniaUslugBean utworzKontekst(Wniosek wniosek, Osoba osoba) {
        KontekstWywolaniaUslugBean kontekstWywolaniaUslugBean = new KontekstWywolaniaUslugBean();
        kontekstWywolaniaUslugBean.setIdOsoby(osoba.getId());
        kontekstWywolaniaUslugBean.setIdWniosku(wniosek.getId());
        kontekstWywolaniaUslugBean.setIdPracownika(pracownik.getId());
        return kontekstWywolaniaUslugBean;
    }

    private void ustawKontekstWywolywaniaUslugi(KontekstWywolaniaUslugBean kontekstWywolania) {
        BindingProvider bindingProvider = (BindingProvider) cwuSerwis;

        bindingProvider.getRequestContext().put("KONTEKST_USLUGI", kontekstWywolania);
        bindingProvider.getRequestContext().put("KLASA_AKCJI", EmpatiaNFZ_Udostepnienie_Pesel_Action.class.getName());

    }

    @Getter
    public static class WynikWywolania {
        private List<Osoba> poprawne = new ArrayList<>();
        private List<Osoba> bledne = new ArrayList<>();
    }
}
