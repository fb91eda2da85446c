/*
 * Base for services that add a decision, holding the injected DAOs, mappers and logged-in employee
 * shared by subclasses, plus the steps they combine. Subclasses call uzupelnijNrDecyzji to
 * generate a number and aktualizujWniosek to move the application's status. Once the decision is
 * inserted and has an id, they call wstawCzynnoscDoSprawy and dodajKorepondencje to record a case
 * activity and correspondence. ParametryDodawaniaDecyzji carries the input of one save, built
 * through its builder and read through getters.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja.service;

import java.time.LocalDate;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import lombok.Builder;
import lombok.Getter;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.KorespondencjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SprawaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.mapper.CzynnoscMapper;
import pl.ixranix.alimenty.mapper.OkreslenieCzynnosciMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.Czynnosc;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.OkreslenieCzynnosci;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Sprawa;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.StatusWniosku;
import pl.ixranix.alimenty.service.walidacja.WalidatorNumeruDecyzjiWierzyciela;
import pl.ixranix.alimenty.utils.DecyzjaUtils;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

public abstract class DodawanieDecyzji {

    @Inject
    protected AutonumerMapper autonumerMapper;
    @Inject
    protected OsobaDAO osobaDAO;
    @Inject
    protected WniosekDAO wniosekDAO;
    @Inject
    protected WalidatorNumeruDecyzjiWierzyciela walidatorNumeruDecyzjiWierzyciela;
    @Inject
    protected OkreslenieCzynnosciMapper okreslenieCzynnosciMapper;
    @Inject
    protected SprawaDAO sprawaDAO;
    @Inject
    protected CzynnoscMapper czynnoscMapper;
    @Inject
    protected DecyzjaDAO decyzjaDAO;
    @Inject
    protected SwiadczenieDAO swiadczenieDAO;
    @Inject
    protected DecyzjaUtils decyzjaUtils;
    @Inject
    protected DziennikDAO dziennikDAO;
    @Inject
    @SecurityProducer.Zalogowany
    protected Pracownik pracownik;
    @Inject
    private KorespondencjaDAO korespondencjaDAO;

    @Getter
    @Builder(buildMethodName = "build", builderMethodName = "builder")
    public static class ParametryDodawaniaDecyzji {

        private Decyzja decyzja;
        private List<Swiadczenie> swiadczenia;
        private List<Swiadczenie> swiadczeniaZmieniane;
        private Integer idOdbiorcySwiadczen;
        private List<SzablonWydruku> szablonyKorespondencji;
        private Map<Swiadczenie, LocalDate> mapaDataZmiany;
    }

    protected void uzupelnijNrDecyzji(Decyzja decyzja) {
        // Only the marker $auto, with surrounding spaces ignored, triggers numbering. Any other
        // entered number is kept, and a null number fails here with a NullPointerException.
        if (decyzja.getNrDecyzji().trim().equals("$auto") == false) {
            return;
        }

        // The counter is fetched and incremented in one mapper call before the number is built.
        // The map supplies the values the counter's pattern can refer to by key: current date,
        // creditor file number, application and its number, employee and initials.
        Autonumer autonumer = autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.DECYZJA);
        Map<String, Object> mapaAutonumer = new HashMap<>();
        mapaAutonumer.put("data", new Date(System.currentTimeMillis()));

        Osoba osoba = osobaDAO.znajdzPoId(decyzja.getIdWierzyciela());
        mapaAutonumer.put("nrKartotekiW", osoba.getNrKartoteki());

        // Application keys are added only when the decision is linked to an application. The
        // object under "wniosek" comes from the decision, while its number comes from a fresh
        // load.
        if (decyzja.getIdWniosku() != null) {
            Wniosek wniosek = wniosekDAO.znajdzPoId(decyzja.getIdWniosku());
            mapaAutonumer.put("wniosek", decyzja.getWniosek());
            mapaAutonumer.put("wniosek.nr", wniosek.getNr());
        }
        
        mapaAutonumer.put("pracownik", decyzja.getPracownik());
        mapaAutonumer.put("pracownik.inicjaly", pracownik.getInicjaly());
        decyzja.setNrDecyzji(autonumer.getWartoscF(mapaAutonumer));
    }

    protected void aktualizujWniosek(Decyzja decyzja) {
        Wniosek wniosek = wniosekDAO.znajdzPoId(decyzja.getIdWniosku());
        // ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH goes to ZAMKNIETY_BEZ_ROZPATRZENIA; every other
        // status becomes PRZEKAZANY_DO_DECYZJI.
        if (Objects.equals(wniosek.getStatus(), StatusWniosku.ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH.getValue())) {
            wniosek.setStatus(StatusWniosku.ZAMKNIETY_BEZ_ROZPATRZENIA.getValue());
        } else {
            wniosek.setStatus(StatusWniosku.PRZEKAZANY_DO_DECYZJI.getValue());
        }
        wniosekDAO.aktualizuj(wniosek);
    }

    protected void wstawCzynnoscDoSprawy(Decyzja decyzja) {
        // sprawdzenie czy istnieje czynność z id
        if (okreslenieCzynnosciMapper.sprawdzCzyIstniejeId(OkreslenieCzynnosci.DECYZJA_NOWA) == 0) {
            return;
        }

        Sprawa sprawa = sprawaDAO.pobierzNajnowszaSpraweDlaWniosku(decyzja.getIdWniosku());
        if (sprawa == null) {
            return;
        }

        // wstawienie nowej czynności do operatu
        Czynnosc czynnosc = new Czynnosc();
        czynnosc.setOkreslenieCzynnosci(OkreslenieCzynnosci.DECYZJA_NOWA);
        czynnosc.setIdDecyzji(decyzja.getId());
        czynnosc.setIdSprawy(sprawa.getId());
        // The activity is dated with the decision's adoption date, not the current time.
        czynnosc.setData(decyzja.getDataPodjecia());
        czynnosc.setIdPracownika(pracownik.getId());
        czynnoscMapper.wstaw(czynnosc);
    }
    
    protected void dodajKorepondencje(Decyzja decyzja, List<SzablonWydruku> szablony) {
        // A null template list is skipped. Otherwise one correspondence entry per template is
        // written for the creditor, dated with the decision's adoption date and linked to the
        // decision and its application.
        if (szablony == null) {
            return;
        }

        for (SzablonWydruku szablon : szablony) {
            Korespondencja korespondencja = new Korespondencja();
            korespondencja.setDataNadania(JavaLocalDate.from(decyzja.getDataPodjecia()));
            korespondencja.setIdDecyzji(decyzja.getId());
            korespondencja.setIdWniosku(decyzja.getIdWniosku());
            korespondencja.setIdSzablonu(szablon.getId());
            korespondencja.setIdOsoby(decyzja.getIdWierzyciela());
            korespondencja.setOpis("Wygenerowane automatycznie przy dodawaniu decyzji.");
            korespondencjaDAO.wstaw(korespondencja);
        }
    }
}
