/*
 * Manages a debtor's proxies: the proxy person with a permanent address, and the date ranges in
 * which that person acts for a given debtor. Saving replaces all of a proxy's ranges for that
 * debtor with the list given. The lookups group a debtor's ranges by proxy or pick the proxies
 * whose range covers a given day. zapisz and usun each run in one transaction.
 */
package pl.ixranix.alimenty.wierzyciel.service;

import static com.google.common.collect.Iterables.getOnlyElement;
import static java.util.stream.Collectors.groupingBy;
import static java.util.stream.Collectors.toList;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PelnomocnikDluznikaDAO;
import pl.ixranix.alimenty.mapper.AdresMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PelnomocnikDluznika;

@ApplicationScoped
public class PelnomocnikService {

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private AdresMapper adresDAO;
    
    @Inject
    private PelnomocnikDluznikaDAO pelnomocnikDluznikaDAO;

    @Transactional
    public void zapisz(Osoba pelnomocnik, Integer idDluznika, List<PelnomocnikDluznika> zakresy) {
        // A null id means a new proxy: the person and address are inserted. Otherwise both are
        // updated.
        if (pelnomocnik.getId() == null) {
            wstawPelnomocnika(pelnomocnik);
        } else {
            adresDAO.aktualizuj(pelnomocnik.getAdresPobytuStalego());
            osobaDAO.aktualizuj(pelnomocnik);
        }
        
        // Deleting before inserting makes zakresy the complete new set: an empty list removes all
        // of this proxy's ranges for the debtor, and a range sent again is stored as a new row.
        usunDotychczasoweOkresy(idDluznika, pelnomocnik);
        dodajOkresy(pelnomocnik, zakresy);
    }

    /**
     * Keys are the proxy objects taken from each range. Ranges are grouped under one key only when
     * Osoba's equals and hashCode treat them as the same person.
     */
    public Map<Osoba, List<PelnomocnikDluznika>> znajdzPelnomocnictwaDluznika(Integer idDluznika) {
        return pelnomocnikDluznikaDAO.znajdzPelnomocnikaDlaDluznika(idDluznika)
                .stream()
                .collect(groupingBy(pelnomocnictwo -> pelnomocnictwo.getPelnomocnik()));
    }
    
    /**
     * Keeps every range that contains naDzien and removes duplicate persons, so a proxy with two
     * overlapping ranges appears once. Only a NoSuchElementException is turned into null; a day
     * with no proxy gives an empty list.
     */
    public List<Osoba> znajdzPelnomocnikowDluznikaNaDzien(Integer idDluznika, LocalDate naDzien) {
        try {
            return pelnomocnikDluznikaDAO.znajdzPelnomocnikaDlaDluznika(idDluznika)
                    .stream()
                    .filter(pelnomocnictwo -> pelnomocnictwo.getOkres().contains(naDzien))
                    .map(pelnomocnictwo -> pelnomocnictwo.getPelnomocnik())
                    .distinct()
                    .collect(toList());
        } catch (NoSuchElementException e) {
            return null;
        }
    }
    
    public Osoba znajdzPelnomocnikaDluznikaNaDzien(Integer idDluznika, LocalDate naDzien) {
        try {
            // An empty list gives null. With two or more proxies on that day, Guava's
            // getOnlyElement throws IllegalArgumentException, which is not caught here.
            return getOnlyElement(znajdzPelnomocnikowDluznikaNaDzien(idDluznika, naDzien));
        } catch (NoSuchElementException e) {
            return null;
        }
    }

    private void wstawPelnomocnika(Osoba pelnomocnik) {
        osobaDAO.wstaw(pelnomocnik);
        // The insert above must fill in the person's id before the address can point to it.
        pelnomocnik.getAdresPobytuStalego().setIdOsoby(pelnomocnik.getId());
        adresDAO.wstaw(pelnomocnik.getAdresPobytuStalego());
    }

    private void usunDotychczasoweOkresy(Integer idDluznika, Osoba pelnomocnik) {
        for (PelnomocnikDluznika zakres : pelnomocnikDluznikaDAO.znajdzDlaDluznikaIPelnomocnika(idDluznika, pelnomocnik.getId())) {
            pelnomocnikDluznikaDAO.skasuj(zakres);
        }
    }

    private void dodajOkresy(Osoba pelnomocnik, List<PelnomocnikDluznika> zakresy) {
        for (PelnomocnikDluznika zakres : zakresy) {
            // Each range is given the proxy's id here, which matters for a new proxy whose id
            // exists only after wstawPelnomocnika.
            zakres.setIdPelnomocnika(pelnomocnik.getId());
            pelnomocnikDluznikaDAO.wstaw(zakres);
        }
    }

    @Transactional
    public void usun(Osoba pelnomocnik) {
        // Addresses are removed before the person row they refer to.
        adresDAO.kasujAdresyOsoby(pelnomocnik.getId());
        osobaDAO.kasuj(pelnomocnik.getId());
    }
}
