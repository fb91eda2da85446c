/*
 * View-scoped page bean that creates a suspending or resuming decision changing an earlier
 * decision, which arrives as the decyzjaPierwotna parameter. init derives the creditor from that
 * decision, drafts a new decision of the opposite type, proposes a number, and loads applications
 * and candidate payment entries. It then loads the base reference lists. onFlowProcess validates
 * the general-data wizard step and blocks moving on while any message is queued. zapisz passes
 * only the entries whose benefit is marked to be granted to the save service matching the decision
 * type, then redirects to the creditor's decision list.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;
import org.primefaces.event.FlowEvent;

import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.SwiadczenieWyplata;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.TypDecyzji;
import pl.ixranix.alimenty.model.enums.TypSwiadczenieWyplata;
import pl.ixranix.alimenty.wierzyciel.decyzja.service.DodawanieDecyzjiWznawiajacejWstrzymujacej;

@Named
@ViewScoped
public class DodawanieDecyzjiWznawiajacejWstrzymujacejController extends DecyzjaWznawiajacaWstrzymujacaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private AutonumerMapper autonumerMapper;

    @Inject
    private DodawanieDecyzjiWznawiajacejWstrzymujacej dodawanieDecyzjiWznawiajacejWstrzymujacej;

    /**
     * The decision being changed. The page must supply it, because init reads it before anything
     * else.
     */
    @Getter
    @Setter
    @Inject
    @Param
    private Decyzja decyzjaPierwotna;

    /**
     * The order matters. osoba must exist before nowaDecyzja and proponowanyNumerDecyzji read its
     * id and file number. decyzja must exist before wyplaty and ustawDane read its type, status
     * and the id of the decision it changes.
     */
    @PostConstruct
    public void init() {
        osoba = osobaDAO.znajdzPoId(decyzjaPierwotna.getIdWierzyciela());
        decyzja = nowaDecyzja();
        proponowanyNumerDecyzji = proponowanyNumerDecyzji();
        wnioski = pobierzWnioski();
        wyplaty = wyplaty();
        ustawDane();
    }

    /**
     * Validation runs only when leaving the general-data tab. Any message queued in this request,
     * from validation or anywhere else, keeps the wizard on the old step. With no messages, it
     * moves to the requested step.
     */
    public String onFlowProcess(FlowEvent event) {
        String poprzedniKrok = event.getOldStep();
        String nastepnyKrok = event.getNewStep();
        if (poprzedniKrok.equals("daneOgolneTab")) {
            walidacjaDecyzjiService.walidujDaneOgolne(decyzja);
            if (isCzyDecyzjaWstrzymujaca()) {
                walidacjaDecyzjiService.walidujWstrzymaniaSwiadczen(wybraneWplaty(wyplaty));
            } else {
                walidacjaDecyzjiService.walidujWznowienieSwiadczen(wybraneWplaty(wyplaty));
            }
        }
        if (!Messages.isEmpty()) {
            return poprzedniKrok;
        } else {
            return nastepnyKrok;
        }
    }

    /**
     * Replaces the attached application with the one loaded for the selected id, or detaches it
     * when the selection is cleared.
     */
    public void wniosekListener() {
        if (decyzja.getIdWniosku() != null) {
            decyzja.setWniosek(wniosekDAO.znajdzPoId(decyzja.getIdWniosku()));
        } else {
            decyzja.setWniosek(null);
        }
    }

    /**
     * A failure in either save path turns the exception's message into a flash error, and the same
     * redirect follows either way. Flash messages survive the redirect, and the creditor id is
     * appended so the list page can resolve its osoba parameter.
     */
    public String zapisz() {
        try {
            if (isCzyDecyzjaWstrzymujaca()) {
                dodawanieDecyzjiWznawiajacejWstrzymujacej.zapiszWstrzymujaca(decyzja, wybraneWplaty(wyplaty));
            } else {
                dodawanieDecyzjiWznawiajacejWstrzymujacej.zapiszWznawiajaca(decyzja, wybraneWplaty(wyplaty));
            }
            Messages.addFlashGlobalInfo("Decyzja została dodana");
        } catch (Exception e) {
            Messages.addFlashGlobalError(e.getMessage());
        }
        return "/jsf/wierzyciel/decyzje/listaDecyzji.xhtml?faces-redirect=true&osoba=" + osoba.getId();
    }

    private Decyzja nowaDecyzja() {
        Decyzja decyzja = new Decyzja();
        decyzja.setIdWierzyciela(osoba.getId());
        decyzja.setRodzajDecyzji(RodzajDecyzji.ZMIENIAJACA);
        decyzja.setStatus(StatusDecyzji.PROJEKT);
        decyzja.setDataPodjecia(new Date(System.currentTimeMillis()));
        decyzja.setNrDecyzji("$auto");
        decyzja.setOkresZasilkowy(decyzjaPierwotna.getOkresZasilkowy());
        decyzja.setIdDecyzjiZmienianej(decyzjaPierwotna.getId());
        decyzja.setDecyzjaZmieniona(decyzjaPierwotna);
        // Flips the type: an original WSTRZYMUJACA yields WZNAWIAJACA, and any other type,
        // including null, yields WSTRZYMUJACA.
        decyzja.setTypDecyzji(decyzjaPierwotna.getTypDecyzji() == TypDecyzji.WSTRZYMUJACA ? TypDecyzji.WZNAWIAJACA : TypDecyzji.WSTRZYMUJACA);
        decyzja.setIdWniosku(decyzjaPierwotna.getIdWniosku());
        return decyzja;
    }

    /**
     * Evaluates the DECYZJA numbering pattern with the current date as "data" and the creditor's
     * file number as "nrKartotekiW". The result is only displayed; the draft decision keeps
     * "$auto" as its number.
     */
    private String proponowanyNumerDecyzji() {
        Autonumer autonumer = autonumerMapper.znajdzPoNazwie(Autonumer.Nazwa.DECYZJA);
        Map<String, Object> mapaAutonumer = new HashMap<>();
        mapaAutonumer.put("data", new java.util.Date(System.currentTimeMillis()));
        mapaAutonumer.put("nrKartotekiW", osoba.getNrKartoteki());
        return autonumer.getWartoscF(mapaAutonumer);
    }

    private List<Wniosek> pobierzWnioski() {
        return wniosekDAO.listaWnioskowWierzyciela(osoba.getId());
    }

    /**
     * Suspending produces one new WSTRZYMANIE entry per benefit the DAO lists for the changed
     * decision. Resuming produces one WZNOWIENIE entry per suspension found for it.
     */
    private List<SwiadczenieWyplata> wyplaty() {
        if (isCzyDecyzjaWstrzymujaca()) {
            return swiadczenieDAO.listaSwiadczenDoWstrzymania(decyzja.getIdDecyzjiZmienianej())
                    .stream()
                    .map(this::wstrzymanie)
                    .collect(Collectors.toList());
        } else {
            return swiadczenieWyplataDAO.znajdzWstrzymania(decyzja.getIdDecyzjiZmienianej())
                    .stream()
                    .map(this::wznowienie)
                    .collect(Collectors.toList());
        }
    }

    private SwiadczenieWyplata wstrzymanie(Swiadczenie swiadczenie) {
        SwiadczenieWyplata wstrzymanie = new SwiadczenieWyplata();
        wstrzymanie.setTyp(TypSwiadczenieWyplata.WSTRZYMANIE);
        wstrzymanie.setIdSwiadczenia(swiadczenie.getId());
        wstrzymanie.setSwiadczenie(swiadczenie);
        // Ends on the benefit's suspension date when it has one, otherwise on the benefit's end
        // date. For example, a benefit ending 31 May that is suspended from 10 March gets 10
        // March.
        wstrzymanie.setDataDo(swiadczenie.getDataWstrzymania() != null ? swiadczenie.getDataWstrzymania() : swiadczenie.getDataKonca());
        return wstrzymanie;
    }

    /**
     * Links back to the suspension by both id and object and inherits its benefit and end date, so
     * saving can tie the resumption to that suspension.
     */
    private SwiadczenieWyplata wznowienie(SwiadczenieWyplata wstrzymanie) {
        SwiadczenieWyplata wznowienie = new SwiadczenieWyplata();
        wznowienie.setTyp(TypSwiadczenieWyplata.WZNOWIENIE);
        wznowienie.setIdSwiadczenia(wstrzymanie.getIdSwiadczenia());
        wznowienie.setSwiadczenie(wstrzymanie.getSwiadczenie());
        wznowienie.setIdWstrzymania(wstrzymanie.getId());
        wznowienie.setWstrzymanie(wstrzymanie);
        wznowienie.setDataDo(wstrzymanie.getDataDo());
        return wznowienie;
    }

    /**
     * Keeps only entries whose benefit's getCzyPrzyznac is TRUE. For three entries marked TRUE,
     * FALSE and null, only the first is passed to validation or saving.
     */
    private List<SwiadczenieWyplata> wybraneWplaty(List<SwiadczenieWyplata> wyplaty) {
        return wyplaty.stream().filter(w -> w.getSwiadczenie().getCzyPrzyznac() != null && w.getSwiadczenie().getCzyPrzyznac()).collect(Collectors.toList());
    }

}
