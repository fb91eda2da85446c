/*
 * Registers a new creditor with their family, and updates an existing creditor. dodaj creates a
 * family record, inserts the creditor (assigning a file number if asked), their permanent address
 * and their creditor link to the family, then each other member with its own link, and finally
 * points an optional OPS intake record at the creditor. zaktualizuj saves the person, writes a
 * journal entry under the logged-in worker and saves the address. It then either closes the
 * current default family link and opens a new family, or retypes the default link as creditor.
 * Both public methods run inside a transaction.
 */
package pl.ixranix.alimenty.wierzyciel.service;

import java.util.Date;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.RodzinaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.AdresMapper;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.mapper.OsobaRodzinaMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Rodzina;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.model.enums.TypDokumentu;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.zeto.mapper.PrzyjecieOPSMapper;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;

@ApplicationScoped
public class WierzycielService {

    @Inject
    private AutonumerMapper autonumerMapper;
    @Inject
    private RodzinaDAO rodzinaDAO;
    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private AdresMapper adresMapper;
    @Inject
    private OsobaRodzinaMapper osobaRodzinaMapper;
    @Inject
    private DziennikDAO dziennikDAO;
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;
    @Inject
    private PrzyjecieOPSMapper przyjecieOPSMapper;

    @Transactional
    public void dodaj(Osoba osoba, List<Osoba> czlonkowieRodziny, ZetoPrzyjecieOPS przyjecieOPS) {
        Rodzina rodzina = new Rodzina();
        // The family is inserted before any link row is built, because the link rows read its id.
        rodzinaDAO.wstaw(rodzina);
        // The person is inserted before the address and link, since both copy osoba.getId().
        wstawOsobe(osoba);
        wstawAdresPobytuStalego(osoba);
        wstawOsobaRodzina(osoba, rodzina);
        for (Osoba czlonekRodziny : czlonkowieRodziny) {
            wstawCzlonkaRodziny(czlonekRodziny, rodzina);
        }
        // Without an intake record this step is skipped; otherwise the record is updated to refer
        // to the newly inserted creditor.
        if (przyjecieOPS != null) {
            przyjecieOPS.setOsoba(osoba);
            przyjecieOPSMapper.aktualizuj(przyjecieOPS);
        }
    }

    @Transactional
    public void zaktualizuj(Osoba osoba, boolean czyPrzeksztalcenie, boolean czyNowaRodzina) {
        // On conversion a file number is generated only when the field holds the "$auto" marker;
        // any other value is kept.
        if (czyPrzeksztalcenie) {
            nrKartoteki(osoba);
        }
        osobaDAO.aktualizuj(osoba);
        // The journal entry is written after numbering, so it records the final file number.
        dziennikDAO.dodajWpis(pracownik.getId(), osoba.getId(), TypObiektu.WIERZYCIEL, osoba.getNrKartoteki(), TypOperacji.AKTUALIZACJA);
        adresMapper.zapisz(osoba.getAdresPobytuStalego());
        // For a new family the old default link is closed first, so the person ends up with one
        // active default link, to the new family.
        if (czyNowaRodzina) {
            zaktualizujStaraOsobaRodzina(osoba);
            Rodzina rodzina = new Rodzina();
            rodzinaDAO.wstaw(rodzina);
            wstawOsobaRodzina(osoba, rodzina);
        } else {
            // The check reads the current link, but the row that is changed is the one found as
            // the default for the person id.
            if (osoba.getAktualnaOsobaRodzina().getTypOsoby() == TypOsoby.INNA_OSOBA || osoba.getAktualnaOsobaRodzina().getTypOsoby() == TypOsoby.UPRAWNIONA) {
                OsobaRodzina osobaRodzina = osobaRodzinaMapper.znajdzDomyslnaDlaOsoby(osoba.getId());
                osobaRodzina.setTypOsoby(TypOsoby.WIERZYCIEL);
                osobaRodzinaMapper.aktualizuj(osobaRodzina);
            }
        }

    }

    private void wstawOsobe(Osoba osoba) {
        nrKartoteki(osoba);
        osobaDAO.wstaw(osoba);
        dziennikDAO.dodajWpis(pracownik.getId(), osoba.getId(), TypObiektu.WIERZYCIEL, osoba.getNrKartoteki(), TypOperacji.DODAWANIE);
    }

    // Nadaje kolejny numer kartoteki, gdy w polu wpisano symbol "$auto"
    private void nrKartoteki(Osoba osoba) {
        // Surrounding spaces are ignored, so " $auto " also triggers numbering; a null number is
        // left alone.
        if (osoba.getNrKartoteki() != null && osoba.getNrKartoteki().trim().equals("$auto")) {
            // The counter is read and advanced in one mapper call, and the value is formatted
            // using the current time.
            Autonumer autonumer = autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.KARTOTEKA_WIERZYCIELA);
            Date now = new Date(System.currentTimeMillis());
            osoba.setNrKartoteki(autonumer.getWartoscF(now));
        }
    }

    private void wstawAdresPobytuStalego(Osoba osoba) {
        if (osoba.getAdresPobytuStalego() != null) {
            osoba.getAdresPobytuStalego().setIdOsoby(osoba.getId());
            adresMapper.zapisz(osoba.getAdresPobytuStalego());
        }
    }


    /**
     * Each new link is active, default, typed as creditor and starts today.
     */
    private void wstawOsobaRodzina(Osoba osoba, Rodzina rodzina) {
        OsobaRodzina osobaRodzina = new OsobaRodzina();
        osobaRodzina.setIdOsoby(osoba.getId());
        osobaRodzina.setIdRodziny(rodzina.getId());
        osobaRodzina.setTypOsoby(TypOsoby.WIERZYCIEL);
        osobaRodzina.setCzyAktywna(true);
        osobaRodzina.setCzyDomyslna(true);
        osobaRodzina.setDataOd(DateUtils.dzis());
        osobaRodzinaMapper.wstaw(osobaRodzina);
    }

    /**
     * Members always get an ID-card document type and a sex suggested from the first name; they
     * get no file number and no journal entry.
     */
    private void wstawCzlonkaRodziny(Osoba czlonekRodziny, Rodzina rodzina) {
        czlonekRodziny.setDokumentTyp(TypDokumentu.DOWOD);
        czlonekRodziny.setPlec(Plec.podpowiedzNaPodstawieImienia(czlonekRodziny.getImie()));
        osobaDAO.wstaw(czlonekRodziny);
        OsobaRodzina osobaRodzinaCzlonka = new OsobaRodzina();
        osobaRodzinaCzlonka.setIdOsoby(czlonekRodziny.getId());
        osobaRodzinaCzlonka.setIdRodziny(rodzina.getId());
        osobaRodzinaCzlonka.setCzyAktywna(true);
        osobaRodzinaCzlonka.setCzyDomyslna(true);
        osobaRodzinaCzlonka.setTypOsoby(TypOsoby.INNA_OSOBA);
        osobaRodzinaCzlonka.setDataOd(DateUtils.dzis());
        osobaRodzinaMapper.wstaw(osobaRodzinaCzlonka);
    }

    private void zaktualizujStaraOsobaRodzina(Osoba osoba) {
        OsobaRodzina osobaRodzinaStara = osobaRodzinaMapper.znajdzDomyslnaDlaOsoby(osoba.getId());
        Date dotychczasowaDataOd = osobaRodzinaStara.getDataOd();
        Date dzis = DateUtils.dzis();
        // The end date is kept from falling before the start: a link that started today ends
        // today, while one that started three days ago ends yesterday, as does one with no start
        // date.
        if (dotychczasowaDataOd != null && dzis.compareTo(dotychczasowaDataOd) == 0) {
            osobaRodzinaStara.setDataDo(dzis);
        } else {
            osobaRodzinaStara.setDataDo(DateUtils.wczoraj());
        }
        osobaRodzinaStara.setCzyDomyslna(false);
        osobaRodzinaStara.setCzyAktywna(false);
        osobaRodzinaMapper.aktualizujSkladRodziny(osobaRodzinaStara);
    }
}
