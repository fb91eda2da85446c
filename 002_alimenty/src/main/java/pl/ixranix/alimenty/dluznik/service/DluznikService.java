/*
 * Registers a new debtor together with a fresh family, and updates an existing debtor, each in one
 * MyBatis-CDI transaction. dodaj inserts the family row first, then the debtor and addresses. It
 * then links the debtor to that family, optionally to the creditor's family, and links each
 * member. Last it records the institution membership and optionally ties an OPS intake record to
 * the debtor. Later steps read ids produced by earlier inserts, so the order matters. Inserting or
 * updating the debtor also writes a journal entry under the logged-in employee's id.
 */
package pl.ixranix.alimenty.dluznik.service;

import java.util.Date;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.dao.RodzinaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.AdresMapper;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.mapper.OsobaRodzinaMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaInstytucja;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Rodzina;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.model.enums.TypAdresu;
import pl.ixranix.alimenty.model.enums.TypDokumentu;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.zeto.mapper.PrzyjecieOPSMapper;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;

@ApplicationScoped
public class DluznikService {

    /**
     * Source of sequential file numbers; see nrKartoteki.
     */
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
    private OsobaInstytucjaDAO osobaInstytucjaDAO;

    @Inject
    private DziennikDAO dziennikDAO;

    /**
     * Logged-in employee from the Zalogowany producer; only its id is used, as the author of
     * journal entries.
     */
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    @Inject
    private PrzyjecieOPSMapper przyjecieOPSMapper;

    @Transactional
    public void dodaj(
        Osoba dluznik,
        List<Osoba> czlonkowie,
        OsobaInstytucja przynaleznoscDluznikaDoOrganu,
        ZetoPrzyjecieOPS przyjecieOPS) {
        // The family is inserted before anything else because the head and member links below read
        // rodzina.getId().
        Rodzina rodzina = new Rodzina();
        rodzinaDAO.wstaw(rodzina);
        wstawOsobe(dluznik);
        wstawAdresy(dluznik);
        wstawOsobaRodzinaDluznika(dluznik, rodzina);
        // The debtor is also linked to the creditor's family only when a creditor id is present.
        if (dluznik.getIdWierzyciela() != null) {
            wstawOsobaRodzinaWierzyciela(dluznik);
        }
        // No null check on the list; an empty list leaves the debtor as the only person in the new
        // family. Each member is inserted before its link so the link gets the member's id.
        for (Osoba czlonek : czlonkowie) {
            wstawCzlonkaRodziny(czlonek);
            wstawOsobaRodzinaCzlonkaRodziny(rodzina, czlonek);
        }
        // The membership object is dereferenced unconditionally, so callers must always pass one.
        wstawOsobaInstytucja(dluznik, przynaleznoscDluznikaDoOrganu);
        // The OPS intake record is optional; when given, it is pointed at the now-inserted debtor
        // and saved.
        if (przyjecieOPS != null) {
            przyjecieOPS.setOsoba(dluznik);
            przyjecieOPSMapper.aktualizuj(przyjecieOPS);
        }
    }

    /**
     * Adds no new family links. New memberships in the list are inserted as given, so the caller
     * must already have set their person id.
     */
    @Transactional
    public void zaktualizuj(Osoba dluznik, List<OsobaInstytucja> przynaleznosciDluznikaDoOrganu) {
        zaktualizujOsobe(dluznik);
        zaktualizujAdresy(dluznik);
        zaktualizujPrzynaleznosciDluznikaDoOrganu(przynaleznosciDluznikaDoOrganu);
    }

    /**
     * The number is resolved before the insert so that both the stored row and the journal entry
     * carry the final number; the journal entry uses the id set by the insert.
     */
    private void wstawOsobe(Osoba dluznik) {
        nrKartoteki(dluznik);
        osobaDAO.wstaw(dluznik);
        dziennikDAO.dodajWpis(pracownik.getId(), dluznik.getId(), TypObiektu.DLUZNIK, dluznik.getNrKartoteki(), TypOperacji.DODAWANIE);
    }

    /**
     * Only a value whose trimmed text is exactly "$auto" is replaced: " $auto " gets the next
     * counter value formatted for the current date, while null or "K-12" stays untouched.
     */
    private void nrKartoteki(Osoba dluznik) {
        if (dluznik.getNrKartoteki() != null && dluznik.getNrKartoteki().trim().equals("$auto")) {
            Autonumer autonumer = autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.KARTOTEKA_DLUZNIKA);
            Date now = new Date(System.currentTimeMillis());
            dluznik.setNrKartoteki(autonumer.getWartoscF(now));
        }
    }

    /**
     * The residence, temporary-stay and permanent-stay addresses are written only when their flags are set. The
     * address takes its type and owner id from here, so the debtor must already be inserted.
     */
    private void wstawAdresy(Osoba dluznik) {
        /**
         * sprawdzenie, jaki adres ma byc zapisany
         */
        if (dluznik.getZamieszkanie()) {
            dluznik.getAdresZamieszkania().setTypAdresu(TypAdresu.ZAMIESZKANIA);
            dluznik.getAdresZamieszkania().setIdOsoby(dluznik.getId());
            adresMapper.zapisz(dluznik.getAdresZamieszkania());
        }
        if (dluznik.getPobytCzasowy()) {
            dluznik.getAdresPobytuCzasowego().setTypAdresu(TypAdresu.POBYTU_CZASOWEGO);
            dluznik.getAdresPobytuCzasowego().setIdOsoby(dluznik.getId());
            adresMapper.zapisz(dluznik.getAdresPobytuCzasowego());
        }
        // Boolean.TRUE.equals treats a null permanent-stay flag as not set; the two checks above
        // unbox their flags directly.
        if (Boolean.TRUE.equals(dluznik.getPobytStaly())) {
            dluznik.getAdresPobytuStalego().setTypAdresu(TypAdresu.POBYTU_STALEGO);
            dluznik.getAdresPobytuStalego().setIdOsoby(dluznik.getId());
            adresMapper.zapisz(dluznik.getAdresPobytuStalego());
        }
    }

    /**
     * The debtor's own family link is the head role, active, default and starting today.
     */
    private void wstawOsobaRodzinaDluznika(Osoba dluznik, Rodzina rodzina) {
        OsobaRodzina osobaRodzina = new OsobaRodzina();
        osobaRodzina.setIdOsoby(dluznik.getId());
        osobaRodzina.setIdRodziny(rodzina.getId());
        osobaRodzina.setTypOsoby(TypOsoby.DLUZNIK_GLOWA);
        osobaRodzina.setCzyAktywna(true);
        osobaRodzina.setCzyDomyslna(true);
        osobaRodzina.setDataOd(DateUtils.dzis());
        osobaRodzinaMapper.wstaw(osobaRodzina);
    }

    /**
     * The creditor's family is looked up by creditor id; this link is active but not default, so
     * the debtor's own family remains the default one.
     */
    private void wstawOsobaRodzinaWierzyciela(Osoba dluznik) {
        OsobaRodzina osobaRodzina = new OsobaRodzina();
        Integer idRodzinyWierzyciela = osobaRodzinaMapper.znajdzRodzineOsoby(dluznik.getIdWierzyciela());
        osobaRodzina.setIdOsoby(dluznik.getId());
        osobaRodzina.setIdRodziny(idRodzinyWierzyciela);
        osobaRodzina.setTypOsoby(TypOsoby.DLUZNIK_U_WIERZYCIELA);
        osobaRodzina.setCzyAktywna(true);
        osobaRodzina.setCzyDomyslna(false);
        osobaRodzina.setDataOd(DateUtils.dzis());
        osobaRodzinaMapper.wstaw(osobaRodzina);
    }

    /**
     * Document type and sex are always overwritten here, sex being suggested from the first name,
     * regardless of what the caller set.
     */
    private void wstawCzlonkaRodziny(Osoba czlonek) {
        czlonek.setDokumentTyp(TypDokumentu.DOWOD);
        czlonek.setPlec(Plec.podpowiedzNaPodstawieImienia(czlonek.getImie()));
        osobaDAO.wstaw(czlonek);
    }

    /**
     * Members join the new family as INNA_OSOBA, active and default from today.
     */
    private void wstawOsobaRodzinaCzlonkaRodziny(Rodzina rodzina, Osoba czlonek) {
        OsobaRodzina osobaRodzina = new OsobaRodzina();
        osobaRodzina.setIdOsoby(czlonek.getId());
        osobaRodzina.setIdRodziny(rodzina.getId());
        osobaRodzina.setCzyAktywna(true);
        osobaRodzina.setCzyDomyslna(true);
        osobaRodzina.setTypOsoby(TypOsoby.INNA_OSOBA);
        osobaRodzina.setDataOd(DateUtils.dzis());
        osobaRodzinaMapper.wstaw(osobaRodzina);
    }

    /**
     * The owner id comes from the debtor, so this must run after wstawOsobe.
     */
    private void wstawOsobaInstytucja(Osoba dluznik, OsobaInstytucja przynaleznoscDluznikaDoOrganu) {
        przynaleznoscDluznikaDoOrganu.setIdOsoby(dluznik.getId());
        osobaInstytucjaDAO.wstaw(przynaleznoscDluznikaDoOrganu);
    }

    /**
     * Unlike wstawOsobe, no automatic numbering runs here; the journal records the file number as
     * it stands on the model.
     */
    private void zaktualizujOsobe(Osoba dluznik) {
        osobaDAO.aktualizuj(dluznik);
        dziennikDAO.dodajWpis(pracownik.getId(), dluznik.getId(), TypObiektu.DLUZNIK, dluznik.getNrKartoteki(), TypOperacji.AKTUALIZACJA);
    }

    /**
     * Per address: flag on with an id saves the existing row, flag on without an id fills type and
     * owner and saves a new one, flag off with an id deletes it, flag off without an id does
     * nothing. Each address object is read in both branches, so none may be null.
     */
    private void zaktualizujAdresy(Osoba dluznik) {

        if (dluznik.getZamieszkanie()) {
            if (dluznik.getAdresZamieszkania().getId() != null) {
                adresMapper.zapisz(dluznik.getAdresZamieszkania());
            } else {
                dluznik.getAdresZamieszkania().setTypAdresu(TypAdresu.ZAMIESZKANIA);
                dluznik.getAdresZamieszkania().setIdOsoby(dluznik.getId());
                adresMapper.zapisz(dluznik.getAdresZamieszkania());
            }
        } else {
            if (dluznik.getAdresZamieszkania().getId() != null)
                adresMapper.kasuj(dluznik.getAdresZamieszkania().getId());
        }

        if (dluznik.getPobytCzasowy()) {
            if (dluznik.getAdresPobytuCzasowego().getId() != null) {
                adresMapper.zapisz(dluznik.getAdresPobytuCzasowego());
            } else {
                dluznik.getAdresPobytuCzasowego().setTypAdresu(TypAdresu.POBYTU_CZASOWEGO);
                dluznik.getAdresPobytuCzasowego().setIdOsoby(dluznik.getId());
                adresMapper.zapisz(dluznik.getAdresPobytuCzasowego());
            }
        } else {
            if (dluznik.getAdresPobytuCzasowego().getId() != null)
                adresMapper.kasuj(dluznik.getAdresPobytuCzasowego().getId());
        }

        if (dluznik.getPobytStaly()) {
            if (dluznik.getAdresPobytuStalego().getId() != null) {
                adresMapper.zapisz(dluznik.getAdresPobytuStalego());
            } else {
                dluznik.getAdresPobytuStalego().setTypAdresu(TypAdresu.POBYTU_STALEGO);
                dluznik.getAdresPobytuStalego().setIdOsoby(dluznik.getId());
                adresMapper.zapisz(dluznik.getAdresPobytuStalego());
            }
        } else {
            if (dluznik.getAdresPobytuStalego().getId() != null)
                adresMapper.kasuj(dluznik.getAdresPobytuStalego().getId());
        }
    }

    /**
     * Upsert by id: rows with an id are updated, the rest inserted; an empty list changes nothing.
     */
    private void zaktualizujPrzynaleznosciDluznikaDoOrganu(List<OsobaInstytucja> przynaleznosciDluznikaDoOrganu) {
        for (OsobaInstytucja przynaleznoscDluznikaDoOrganu : przynaleznosciDluznikaDoOrganu) {
            if (przynaleznoscDluznikaDoOrganu.getId() != null) {
                osobaInstytucjaDAO.aktualizuj(przynaleznoscDluznikaDoOrganu);
            } else {
                osobaInstytucjaDAO.wstaw(przynaleznoscDluznikaDoOrganu);
            }
        }
    }

}
