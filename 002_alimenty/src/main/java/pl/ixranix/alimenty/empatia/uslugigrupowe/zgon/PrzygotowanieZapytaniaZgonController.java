/*
 * Backing bean for preparing a death-date query by PESEL. init opens a new query for the logged-in
 * worker, the ustaw methods fill the candidate person list from different sources, and the user
 * trims or extends it. utworzZapytanie then hands the query and list to
 * WeryfikacjaZgonowNaPodstawiePESEL and redirects to the query list. Each ustaw method and
 * wyczyscListe replace the whole list rather than adding to it.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.zgon;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;
import javax.validation.constraints.NotEmpty;

import lombok.Getter;
import lombok.Setter;
import lombok.SneakyThrows;

import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.event.SelectEvent;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.raporty.RaportDluguDluznikowController;
import pl.ixranix.alimenty.raporty.service.RaportDluguDluznikaService;

/**
 *
 * Strona przygotowania zapytania o zgony osób na podstawie numeru PESEL
 * 
 * 
 */
@ViewScoped
@Named
public class PrzygotowanieZapytaniaZgonController implements Serializable {
    
    private static final long serialVersionUID = 1L;

    @Inject
    private ZgonyMapper zgonyMapper;
    
    @Inject
    private OsobaDAO osobaDAO;
    
    @Inject
    private WeryfikacjaZgonowNaPodstawiePESEL weryfikacjaZgonowNaPodstawiePESEL;
    
    @Inject
    private RaportDluguDluznikaService raportDluguDluznikaService;
    
    @Inject
    @SecurityProducer.Zalogowany
    @Getter
    private Pracownik pracownik;
    
    @NotEmpty
    @Getter @Setter
    private List<Osoba> osoby = new ArrayList<>();
    
    @Getter @Setter
    private List<Osoba> zaznaczone = new ArrayList<>();
    
    @Getter @Setter
    private Zapytanie zapytanie;
    
    @Getter
    private OkresSwiadczeniowy aktualny;
    
    @PostConstruct
    public void init() {
        zapytanie = new Zapytanie();
        zapytanie.setPracownik(pracownik);
        zapytanie.setDataCzas(LocalDateTime.now());
        // Takes the first declared OkresSwiadczeniowy constant, so this depends on the enum's
        // declaration order; ustawTylkoZAktywnaWyplata uses it as the period filter.
        aktualny = OkresSwiadczeniowy.values()[0];
        
        // The default candidates are debtors on an application, with no period filter.
        ustawTylkoZWierzycielem();
    }
    
    public void usunZaznaczone() {
        // Removal uses Osoba's equals, unlike wybierzOsobe, which compares ids.
        osoby.removeAll(zaznaczone);
    }
    
    public void utworzZapytanie() {
        weryfikacjaZgonowNaPodstawiePESEL.przygotuj(zapytanie, osoby);
        // A flash message is used so it survives the redirect.
        Messages.addFlashGlobalInfo("Zapytanie zostało przygotowane.");
        Faces.redirect("jsf/empatia/uslugigrupowe/zapytaniaZgon.xhtml");
    }

    public void ustawWszystkich() {
        osoby = zgonyMapper.znajdzDluznikowBezDatyZgonu(); 
    }
    
    public void ustawTylkoZWierzycielem() {
        osoby = zgonyMapper.znajdzDluznikowWidniejacychNaWniosku(null); 
    }

    public void ustawTylkoZAktywnaWyplata() {
        osoby = zgonyMapper.znajdzDluznikowWidniejacychNaWniosku(aktualny); 
    }

    @SneakyThrows
    public void ustawTylkoZDlugiem() {
        RaportDluguDluznikowController.Parametry parametry = new RaportDluguDluznikowController.Parametry();
        parametry.setCzyZDataZgonu(false);
        parametry.setCzyRozbijacKwoteZadluzenia(false);
        parametry.setStanNaDzien(LocalDate.now());
        parametry.setRodzajDluznikow(RaportDluguDluznikowController.RodzajDluznikow.WSZYSCY_Z_ZADLUZENIEM);

        osoby = new ArrayList<>();
        
        List<Map<String, Object>> wynik = raportDluguDluznikaService.generuj(parametry);
        for (Map<String, Object> dluznik : wynik) {
            osoby.add(osobaDAO.znajdzPoId((Integer) dluznik.get("ID")));
        }
    }
    
    public void wyczyscListe() {
        osoby = new ArrayList<>();
    }
    
    public void wybierzOsobe(SelectEvent<Osoba> se) {
        Osoba wybranaOsoba = se.getObject();
        // Skips a person whose id is already in the list, so picking the same person twice adds
        // them only once.
        if (osoby.stream().anyMatch(o -> Objects.equals(o.getId(), wybranaOsoba.getId()))) {
            return;
        }
        osoby.add(wybranaOsoba);
    }
    
    public List<Osoba> podpowiedzOsobe(String wyszukaj) {
        return osobaDAO.znajdzOsobyPoImieniuNazwiskuPeselu(wyszukaj);
    }
    
}
