/*
 * Saves an edited application and everything attached to it in one transaction, then stores the
 * income figures recalculated from the saved data. zapisz is the only entry point and calls the
 * private steps in a fixed order: the application row, its persons, income certificates with their
 * detail rows, the optional ineffectiveness certificate with its persons, disability rulings with
 * their symbols, and the document list. Persons, the ineffectiveness certificate and documents are
 * reconciled against stored rows. Income certificates and disability rulings are deleted per
 * application and inserted again from the lists passed in. The logged-in employee is stamped on
 * status changes and on each journal entry.
 */
package pl.ixranix.alimenty.wierzyciel.wniosek.service;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nullable;
import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.validation.constraints.NotNull;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.OrzeczenieNiepelnosprawnoscDAO;
import pl.ixranix.alimenty.dao.SymbolNiepelnosprawnosciDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekDochodDAO;
import pl.ixranix.alimenty.dao.WniosekDokumentDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodInnyDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodUtraconyDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodUzyskanyDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieBezskutecznoscDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieOsobaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.ZasDochodoweRyczaltMapper;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.SymbolNiepelnosprawnosci;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekDokument;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZasDochodoweDochodInny;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUtracony;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUzyskany;
import pl.ixranix.alimenty.model.ZasDochodoweRyczalt;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.service.KalkulatorDochodowy;
import pl.ixranix.alimenty.utils.DateUtils;

@ApplicationScoped
public class EdycjaWniosku {

    @Inject
    private WniosekDAO wniosekDAO;
    @Inject
    private WniosekOsobaDAO wniosekOsobaDAO;
    @Inject
    private ZaswiadczenieDochodoweDAO zaswiadczenieDochodoweDAO;
    @Inject
    private ZasDochodoweRyczaltMapper zasDochodoweRyczaltMapper;
    @Inject
    private ZasDochodoweDochodInnyDAO zasDochodoweDochodInnyDAO;
    @Inject
    private ZasDochodoweDochodUtraconyDAO zasDochodoweDochodUtraconyDAO;
    @Inject
    private ZasDochodoweDochodUzyskanyDAO zasDochodoweDochodUzyskanyDAO;
    @Inject
    private ZaswiadczenieBezskutecznoscDAO zaswiadczenieBezskutecznoscDAO;
    @Inject
    private ZaswiadczenieOsobaDAO zaswiadczenieOsobaDAO;
    @Inject
    private OrzeczenieNiepelnosprawnoscDAO orzeczenieNiepelnosprawnoscDAO;
    @Inject
    private SymbolNiepelnosprawnosciDAO symbolNiepelnosprawnosciDAO;
    @Inject
    private WniosekDokumentDAO wniosekDokDAO;
    @Inject
    private DziennikDAO dziennikDAO;
    /**
     * Logged-in employee; its id is recorded as the author of the journal entry and, when the
     * status changes, as the one who changed it.
     */
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;
    @Inject
    private WniosekDochodDAO wniosekDochodDAO;
    @Inject
    private KalkulatorDochodowy kalkulatorDochodowy;

    @Transactional
    public void zapisz(@NotNull Wniosek wniosek, @NotNull List<ZaswiadczenieDochodowe> dochody,
                       @NotNull List<WniosekOsoba> osobyNaWniosku, @Nullable ZaswiadczenieBezskutecznosc zaswiadczenie,
                       @Nullable List<ZaswiadczenieOsoba> osobyZaswiadczenia, @NotNull List<OrzeczenieNiepelnosprawnosc> orzeczeniaONiepelnosprawnosci,
                       @NotNull Map<Integer, List<Integer>> symboleNiepelnosprawnosciWgOsob, @Nullable List<String> kodyDokumentow) {
        // Must run before any overwrite of the stored application, because zaktualizujWniosek
        // compares the incoming status with the one still in the database.
        zaktualizujWniosek(wniosek);
        zaktualizujOsobyNaWniosku(osobyNaWniosku, wniosek);
        zaktualizujDochody(dochody, wniosek);
        if (zaswiadczenie != null) {
            zapiszZaswiadczenie(zaswiadczenie, wniosek);
            zapiszOsobyZaswiadczenia(osobyZaswiadczenia, zaswiadczenie);
        } else {
            // A null certificate means the application no longer has one, so any stored
            // certificate for it is removed.
            zaswiadczenieBezskutecznoscDAO.usunDlaWniosku(wniosek.getId());
        }
        zapiszOrzeczeniaISymbole(orzeczeniaONiepelnosprawnosci, symboleNiepelnosprawnosciWgOsob, wniosek);
        // A null list leaves the stored documents untouched, while an empty list removes them all
        // in zapiszDokumenty.
        if (kodyDokumentow != null) {
            zapiszDokumenty(kodyDokumentow, wniosek);
        }
        // The calculator receives only the application id, so this step comes after every write
        // above and its result is saved for the same application.
        wniosekDochodDAO.zapiszDochody(kalkulatorDochodowy.wylicz(wniosek.getId()), wniosek);
    }

    private void zaktualizujWniosek(Wniosek wniosek) {
        final Wniosek wniosekZapisywanyZBazy = wniosekDAO.znajdzPoId(wniosek.getId());
        // Status change is found by comparing with the stored row; only then are the changing
        // employee and today's date set, otherwise the incoming values are saved as they are.
        if (!wniosek.getStatus().equals(wniosekZapisywanyZBazy.getStatus())) {
            wniosek.setKtoZmienilStatus(pracownik.getId());
            wniosek.setDataZmianyStatusu(DateUtils.dzis());
        }
        wniosekDAO.aktualizuj(wniosek);
        // A journal entry with operation AKTUALIZACJA is added on every save, whether or not
        // anything changed.
        dziennikDAO.dodajWpis(pracownik.getId(), wniosek.getId(), TypObiektu.WNIOSEK, wniosek.getNr(), TypOperacji.AKTUALIZACJA);
    }

    private void zaktualizujOsobyNaWniosku(List<WniosekOsoba> osobyNaWniosku, Wniosek wniosek) {
        final List<WniosekOsoba> osobyNaWnioskuDotychczasowe = wniosekOsobaDAO.listaOsobDlaWniosku(wniosek.getId());
        for (WniosekOsoba osobaNaWniosku : osobyNaWnioskuDotychczasowe) {
            // Whether a stored person counts as still present is decided by WniosekOsoba.equals
            // through List.contains, so that equality chooses which stored rows are deleted.
            if (!osobyNaWniosku.contains(osobaNaWniosku)) {
                wniosekOsobaDAO.kasuj(osobaNaWniosku);
            }
        }
        for (WniosekOsoba osobaNaWniosku : osobyNaWniosku) {
            // A person without an id is new and is tied to this application before insertion;
            // persons with an id are updated in place.
            if (osobaNaWniosku.getId() == null) {
                osobaNaWniosku.setIdWniosku(wniosek.getId());
                wniosekOsobaDAO.wstaw(osobaNaWniosku);
            } else {
                wniosekOsobaDAO.aktualizuj(osobaNaWniosku);
            }
        }
    }

    private void zaktualizujDochody(@NotNull List<ZaswiadczenieDochodowe> dochody, @NotNull Wniosek wniosek) {
        // All income certificates of the application are deleted first and every entry in the list
        // is inserted again below, including those that already had an id.
        zaswiadczenieDochodoweDAO.usunWgWniosku(wniosek.getId());
        for (ZaswiadczenieDochodowe dochod : dochody) {
            // Only certificates that were stored before can have detail rows, so only for these
            // are lump-sum, other, gained and lost income rows removed by certificate id.
            if (dochod.getId() != null) {
                zasDochodoweRyczaltMapper.usunWgZaswiadczenia(dochod.getId());
                zasDochodoweDochodInnyDAO.usunWgZaswiadczeniaDoch(dochod.getId());
                zasDochodoweDochodUzyskanyDAO.usunWgZaswiadczeniaDoch(dochod.getId());
                zasDochodoweDochodUtraconyDAO.usunWgZaswiadczeniaDoch(dochod.getId());
            }
        }
        for (ZaswiadczenieDochodowe dochod : dochody) {
            // Tax year is the benefit period minus one, kept as text; for example a period of 2020
            // gives "2019".
            dochod.setRokPodatkowy(new Integer(wniosek.getOkresZasilkowy()) - 1 + "");
            dochod.setIdWniosku(wniosek.getId());
            zaswiadczenieDochodoweDAO.wstaw(dochod);
            // Detail rows are linked by dochod.getId() read after the certificate insert, so the
            // certificate must be inserted before its children.
            for (ZasDochodoweRyczalt ryczalt : dochod.getRyczalty()) {
                ryczalt.setIdZaswiadczenia(dochod.getId());
                zasDochodoweRyczaltMapper.wstaw(ryczalt);
            }
            for (ZasDochodoweDochodInny dochodInny : dochod.getDochodyInne()) {
                // Other, gained and lost income rows take the person of their certificate as well
                // as its id.
                dochodInny.setIdOsoby(dochod.getIdOsoby());
                dochodInny.setIdZasDochodowego(dochod.getId());
                zasDochodoweDochodInnyDAO.wstaw(dochodInny);
            }
            for (ZasDochodoweDochodUzyskany dochodUzyskany : dochod.getDochodyUzyskane()) {
                dochodUzyskany.setIdOsoby(dochod.getIdOsoby());
                dochodUzyskany.setIdZasDochodowego(dochod.getId());
                zasDochodoweDochodUzyskanyDAO.wstaw(dochodUzyskany);
            }
            for (ZasDochodoweDochodUtracony dochodUtracony : dochod.getDochodyUtracone()) {
                dochodUtracony.setIdOsoby(dochod.getIdOsoby());
                dochodUtracony.setIdZasDochodowego(dochod.getId());
                zasDochodoweDochodUtraconyDAO.wstaw(dochodUtracony);
            }
        }
    }

    private void zapiszZaswiadczenie(ZaswiadczenieBezskutecznosc zaswiadczenie, Wniosek wniosek) {
        // No id means a new certificate, inserted under this application; otherwise the stored
        // certificate is updated.
        if (zaswiadczenie.getId() == null) {
            zaswiadczenie.setIdWniosku(wniosek.getId());
            zaswiadczenieBezskutecznoscDAO.wstaw(zaswiadczenie);
        } else {
            zaswiadczenieBezskutecznoscDAO.aktualizuj(zaswiadczenie);
        }
    }

    private void zapiszOsobyZaswiadczenia(List<ZaswiadczenieOsoba> osobyZaswiadczenia, ZaswiadczenieBezskutecznosc zaswiadczenie) {
        // Runs after zapiszZaswiadczenie, and stored persons are removed only when the certificate
        // has an id, before every person in the list is inserted again.
        if (zaswiadczenie.getId() != null) {
            zaswiadczenieOsobaDAO.usunWgZasBezsk(zaswiadczenie.getId());
        }
        for (ZaswiadczenieOsoba osobaZaswiadczenia : osobyZaswiadczenia) {
            osobaZaswiadczenia.setIdZaswiadczenia(zaswiadczenie.getId());
            // Each person row receives the certificate id and the debtor id from the certificate,
            // overwriting any values it carried.
            osobaZaswiadczenia.setIdDluznika(zaswiadczenie.getIdDluznika());
            zaswiadczenieOsobaDAO.wstaw(osobaZaswiadczenia);
        }
    }

    private void zapiszOrzeczeniaISymbole(List<OrzeczenieNiepelnosprawnosc> orzeczeniaONiepelnosprawnosci,
                                          Map<Integer, List<Integer>> symboleNiepelnosprawnosciWgOsob, Wniosek wniosek) {
        // All rulings of the application are deleted and each one in the list is inserted again;
        // symbols of rulings that were stored before are deleted by ruling id.
        orzeczenieNiepelnosprawnoscDAO.usunWgWniosku(wniosek.getId());
        for (OrzeczenieNiepelnosprawnosc orzeczenie : orzeczeniaONiepelnosprawnosci) {
            if (orzeczenie.getId() != null) {
                symbolNiepelnosprawnosciDAO.skasujDlaOrzeczenia(orzeczenie.getId());
            }
            orzeczenie.setIdWniosku(wniosek.getId());
            orzeczenieNiepelnosprawnoscDAO.wstaw(orzeczenie);
            // Symbols are looked up by the ruling's person id, so two rulings for the same person
            // both receive that person's full symbol list; a person with no entry gets no symbols.
            final List<Integer> symboleNiepelnosprawnosciOsoby = symboleNiepelnosprawnosciWgOsob.get(orzeczenie.getIdOsoby());
            if (symboleNiepelnosprawnosciOsoby != null) {
                for (Integer idSymbolu : symboleNiepelnosprawnosciOsoby) {
                    final SymbolNiepelnosprawnosci symbol = new SymbolNiepelnosprawnosci();
                    symbol.setIdOrzeczenia(orzeczenie.getId());
                    symbol.setIdSymbolu(idSymbolu);
                    symbolNiepelnosprawnosciDAO.wstaw(symbol);
                }
            }
        }
    }

    /**
     * Reconciles documents by code: for example, stored codes A and B with incoming B and C delete
     * A, insert C dated today, and keep B with its original receipt date.
     */
    private void zapiszDokumenty(List<String> kodyDokumentow, Wniosek wniosek) {
        final List<WniosekDokument> dokumentyZBazy = wniosekDokDAO.znajdzPoIdWniosku(wniosek.getId());
        dokumentyZBazy.stream()
                .filter(d -> !kodyDokumentow.contains(d.getKodDokumentu()))
                .forEach(d -> wniosekDokDAO.kasuj(d.getId()));
        // Codes are taken from the rows read before the deletions above, so codes that were just
        // deleted are still in this set; a deleted code is never in the incoming list anyway.
        final Set<String> kodyDokumentowZBazy = dokumentyZBazy.stream()
                .map(WniosekDokument::getKodDokumentu)
                .collect(Collectors.toSet());
        // Incoming codes are not deduplicated, so a new code listed twice is inserted twice.
        kodyDokumentow.stream()
                .filter(kodDokumentu -> !kodyDokumentowZBazy.contains(kodDokumentu))
                .forEach(kodDokumentu -> {
                    final WniosekDokument dokument = new WniosekDokument();
                    dokument.setIdWniosku(wniosek.getId());
                    dokument.setKodDokumentu(kodDokumentu);
                    dokument.setDataWplyniecia(DateUtils.dzis());
                    wniosekDokDAO.wstaw(dokument);
                });
    }
}
