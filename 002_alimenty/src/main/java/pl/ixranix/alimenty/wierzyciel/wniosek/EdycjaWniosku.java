/*
 * Saves an edited wniosek and all its dependent records in one transaction: the wniosek row, its
 * people, its income certificates with their four kinds of child rows, an optional
 * ZaswiadczenieBezskutecznosc with its people, disability rulings with their symbols, and document
 * codes. zapisz runs the private steps in a fixed order and ends by running KalkulatorDochodowy on
 * the wniosek id and storing the result. Each child set is synchronised in one of two ways:
 * deleted and reinserted wholesale (income certificates, rulings), or compared with what the
 * database holds (people by idOsoby, documents by code). The employee injected with the Zalogowany
 * qualifier is stamped on status changes and on the journal entry.
 */
package pl.ixranix.alimenty.wierzyciel.wniosek;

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
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieOsobaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.ZasDochodoweRyczaltMapper;
import pl.ixranix.alimenty.mapper.ZaswiadczenieBezskutecznoscMapper;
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
    private ZaswiadczenieBezskutecznoscMapper zaswiadczenieBezskutecznoscDAO;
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
     * Injected with the Zalogowany qualifier; its id is written as the status changer and as the
     * author of the journal entry in zaktualizujWniosek.
     */
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;
    @Inject
    private WniosekDochodDAO wniosekDochodDAO;
    @Inject
    private KalkulatorDochodowy kalkulatorDochodowy;

    /**
     * A null zaswiadczenie deletes any stored one for this wniosek, but a null kodyDokumentow
     * leaves stored documents untouched. The income calculation runs last so it reads every row
     * written earlier in the same transaction.
     */
    @Transactional
    public void zapisz(@NotNull Wniosek wniosek, @NotNull List<ZaswiadczenieDochodowe> dochody, @NotNull List<WniosekOsoba> osobyNaWniosku, @Nullable ZaswiadczenieBezskutecznosc zaswiadczenie, @Nullable List<ZaswiadczenieOsoba> osobyZaswiadczenia, @NotNull List<OrzeczenieNiepelnosprawnosc> orzeczeniaONiepelnosprawnosci, @NotNull Map<Integer, List<Integer>> symboleNiepelnosprawnosciWgOsob, @Nullable List<String> kodyDokumentow) {
        zaktualizujWniosek(wniosek);
        zaktualizujOsobyNaWniosku(osobyNaWniosku, wniosek);
        zaktualizujDochody(dochody, wniosek);
        if (zaswiadczenie != null) {
            zapiszZaswiadczenie(zaswiadczenie, wniosek);
            zapiszOsobyZaswiadczenia(osobyZaswiadczenia, zaswiadczenie);
        } else {
            zaswiadczenieBezskutecznoscDAO.usunDlaWniosku(wniosek.getId());
        }
        zapiszOrzeczeniaISymbole(orzeczeniaONiepelnosprawnosci, symboleNiepelnosprawnosciWgOsob, wniosek);
        if (kodyDokumentow != null) {
            zapiszDokumenty(kodyDokumentow, wniosek);
        }
        // The calculator gets only the wniosek id, so it works from the rows just saved in this
        // transaction.
        wniosekDochodDAO.zapiszDochody(kalkulatorDochodowy.wylicz(wniosek.getId()), wniosek);
    }

    /**
     * The incoming status is compared with the stored one by calling equals on the incoming value,
     * so it must not be null, and a stored row must exist for the id. Only a real change stamps
     * the employee and today's date; otherwise the incoming fields are written as given.
     */
    private void zaktualizujWniosek(Wniosek wniosek) {
        Wniosek wniosekZapisywanyZBazy = wniosekDAO.znajdzPoId(wniosek.getId());
        if (!wniosek.getStatus().equals(wniosekZapisywanyZBazy.getStatus())) {
            wniosek.setKtoZmienilStatus(pracownik.getId());
            wniosek.setDataZmianyStatusu(DateUtils.dzis());
        }
        wniosekDAO.aktualizuj(wniosek);
        dziennikDAO.dodajWpis(pracownik.getId(), wniosek.getId(), TypObiektu.WNIOSEK, wniosek.getNr(), TypOperacji.AKTUALIZACJA);
    }

    /**
     * Stale people are removed first. Then entries without an id are inserted under this wniosek
     * and entries with an id are updated in place.
     */
    private void zaktualizujOsobyNaWniosku(List<WniosekOsoba> osobyNaWniosku, Wniosek wniosek) {
        usunOsobyKtorychNieMaJuzNaWniosku(osobyNaWniosku, wniosek);
        for (WniosekOsoba osobaNaWniosku : osobyNaWniosku) {
            if (osobaNaWniosku.getId() == null) {
                osobaNaWniosku.setIdWniosku(wniosek.getId());
                wniosekOsobaDAO.wstaw(osobaNaWniosku);
            } else {
                wniosekOsobaDAO.aktualizuj(osobaNaWniosku);
            }
        }
    }

    /**
     * Matching uses idOsoby, not the row id. Example: stored rows for idOsoby 5 and 7 and incoming
     * idOsoby 5 and 9 delete the row for 7. Person 9 is inserted afterwards by the caller if its
     * id is null.
     */
    private void usunOsobyKtorychNieMaJuzNaWniosku(List<WniosekOsoba> osobyNaWniosku, Wniosek wniosek) {
        List<WniosekOsoba> osobyNaWnioskuDotychczasowe = wniosekOsobaDAO.listaOsobDlaWniosku(wniosek.getId());
        final Set<Integer> identyfikatoryAktualnychOsobNaWniosku = osobyNaWniosku.stream().map(WniosekOsoba::getIdOsoby).collect(Collectors.toSet());
        osobyNaWnioskuDotychczasowe.stream()
            .filter(o -> !identyfikatoryAktualnychOsobNaWniosku.contains(o.getIdOsoby()))
            .forEach(o -> wniosekOsobaDAO.kasuj(o));
    }

    /**
     * Every certificate for the wniosek is deleted and each incoming one is inserted again,
     * together with all its child rows.
     */
    private void zaktualizujDochody(@NotNull List<ZaswiadczenieDochodowe> dochody, @NotNull Wniosek wniosek) {
        zaswiadczenieDochodoweDAO.usunWgWniosku(wniosek.getId());
        for (ZaswiadczenieDochodowe dochod : dochody) {
            // Child rows are cleared only for incoming certificates that already carry an id. New
            // certificates have no stored children to clear.
            if (dochod.getId() != null) {
                zasDochodoweRyczaltMapper.usunWgZaswiadczenia(dochod.getId());
                zasDochodoweDochodInnyDAO.usunWgZaswiadczeniaDoch(dochod.getId());
                zasDochodoweDochodUzyskanyDAO.usunWgZaswiadczeniaDoch(dochod.getId());
                zasDochodoweDochodUtraconyDAO.usunWgZaswiadczeniaDoch(dochod.getId());
            }
        }
        for (ZaswiadczenieDochodowe dochod : dochody) {
            // okresZasilkowy must parse as an integer, or NumberFormatException aborts the save.
            // Example: "15" becomes rokPodatkowy "14".
            dochod.setRokPodatkowy(new Integer(wniosek.getOkresZasilkowy()) - 1 + "");
            dochod.setIdWniosku(wniosek.getId());
            // The loops below link children through dochod.getId() as it stands after this insert.
            zaswiadczenieDochodoweDAO.wstaw(dochod);
            for (ZasDochodoweRyczalt ryczalt : dochod.getRyczalty()) {
                ryczalt.setIdZaswiadczenia(dochod.getId());
                zasDochodoweRyczaltMapper.wstaw(ryczalt);
            }
            for (ZasDochodoweDochodInny dochodInny : dochod.getDochodyInne()) {
                // Each child row copies idOsoby from its certificate, so the person set on the
                // certificate applies to all of its rows.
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

    /**
     * The id decides between insert and update. Only a new record gets the wniosek id set here.
     */
    private void zapiszZaswiadczenie(ZaswiadczenieBezskutecznosc zaswiadczenie, Wniosek wniosek) {
        if (zaswiadczenie.getId() == null) {
            zaswiadczenie.setIdWniosku(wniosek.getId());
            zaswiadczenieBezskutecznoscDAO.wstaw(zaswiadczenie);
        } else {
            zaswiadczenieBezskutecznoscDAO.aktualizuj(zaswiadczenie);
        }
    }

    /**
     * This runs after zapiszZaswiadczenie, so the certificate id used for the delete and for
     * linking is the one left by that step. Its stored people are replaced wholesale, and each new
     * row takes the certificate's id and idDluznika.
     */
    private void zapiszOsobyZaswiadczenia(List<ZaswiadczenieOsoba> osobyZaswiadczenia, ZaswiadczenieBezskutecznosc zaswiadczenie) {
        if (zaswiadczenie.getId() != null) {
            zaswiadczenieOsobaDAO.usunWgZasBezsk(zaswiadczenie.getId());
        }
        for (ZaswiadczenieOsoba osobaZaswiadczenia : osobyZaswiadczenia) {
            osobaZaswiadczenia.setIdZaswiadczenia(zaswiadczenie.getId());
            osobaZaswiadczenia.setIdDluznika(zaswiadczenie.getIdDluznika());

            zaswiadczenieOsobaDAO.wstaw(osobaZaswiadczenia);
        }
    }

    /**
     * All rulings for the wniosek are deleted and each incoming one is reinserted. Symbols come
     * from the map keyed by the ruling's idOsoby. Example: map {3: [1, 4]} and a ruling for person
     * 3 insert two symbol rows with ids 1 and 4. Two rulings for the same person each get the same
     * symbols.
     */
    private void zapiszOrzeczeniaISymbole(List<OrzeczenieNiepelnosprawnosc> orzeczeniaONiepelnosprawnosci, Map<Integer, List<Integer>> symboleNiepelnosprawnosciWgOsob, Wniosek wniosek) {
        orzeczenieNiepelnosprawnoscDAO.usunWgWniosku(wniosek.getId());
        for (OrzeczenieNiepelnosprawnosc orzeczenie : orzeczeniaONiepelnosprawnosci) {
            // Symbols of a ruling that had an id are cleared before the reinsert so they are not
            // duplicated. A person absent from the map gets no symbols.
            if (orzeczenie.getId() != null) {
                symbolNiepelnosprawnosciDAO.skasujDlaOrzeczenia(orzeczenie.getId());
            }
            orzeczenie.setIdWniosku(wniosek.getId());
            orzeczenieNiepelnosprawnoscDAO.wstaw(orzeczenie);
            List<Integer> symboleNiepelnosprawnosciOsoby = symboleNiepelnosprawnosciWgOsob.get(orzeczenie.getIdOsoby());
            if (symboleNiepelnosprawnosciOsoby != null) {
                for (Integer idSymbolu : symboleNiepelnosprawnosciOsoby) {
                    SymbolNiepelnosprawnosci symbol = new SymbolNiepelnosprawnosci();
                    symbol.setIdOrzeczenia(orzeczenie.getId());
                    symbol.setIdSymbolu(idSymbolu);
                    symbolNiepelnosprawnosciDAO.wstaw(symbol);
                }
            }
        }
    }

    /**
     * Documents are matched by code. Example: stored A, B and incoming B, C delete A, insert C
     * with today's date, and leave B with its original date.
     */
    private void zapiszDokumenty(List<String> kodyDokumentow, Wniosek wniosek) {
        List<WniosekDokument> dokumentyZBazy = wniosekDokDAO.znajdzPoIdWniosku(wniosek.getId());
        dokumentyZBazy.stream()
            .filter(d -> !kodyDokumentow.contains(d.getKodDokumentu()))
            .forEach(d -> wniosekDokDAO.kasuj(d.getId()));
        // The set is built from the list read before the deletions, so codes that stay are not
        // inserted again.
        final Set<String> kodyDokumentowZBazy = dokumentyZBazy.stream().map(WniosekDokument::getKodDokumentu).collect(Collectors.toSet());
        // Only stored codes are filtered out, so a code repeated in kodyDokumentow and not yet
        // stored is inserted once per occurrence.
        kodyDokumentow.stream()
            .filter(kodDokumentu -> !kodyDokumentowZBazy.contains(kodDokumentu))
            .forEach(kodDokumentu -> {
                WniosekDokument dokument = new WniosekDokument();
                dokument.setIdWniosku(wniosek.getId());
                dokument.setKodDokumentu(kodDokumentu);
                dokument.setDataWplyniecia(DateUtils.dzis());
                wniosekDokDAO.wstaw(dokument);
            });
    }

}
