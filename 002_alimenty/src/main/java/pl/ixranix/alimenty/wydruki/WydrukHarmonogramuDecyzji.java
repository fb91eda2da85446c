/*
 * Renders the schedule printout for a decision by filling the template variable map. It draws on
 * the decision, the schedule entries from `DefinicjaHarmonogramuService`, the persons entitled and
 * the current user's data. The base class `WydrukObiektu` calls `pobierzIdSzablonuWydruku` to pick
 * the template and then `ustaw`, then renders the HTML.
 */
package pl.ixranix.alimenty.wydruki;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.model.wydrukEksport.PozycjaWydrukuHarmonogramu;
import pl.ixranix.alimenty.service.DefinicjaHarmonogramuService;

class WydrukHarmonogramuDecyzji extends WydrukObiektu {

    @Inject
    private DecyzjaDAO decyzjaDAO;
    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;
    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private DefinicjaHarmonogramuService definicjaHarmonogramuService;
    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;

    /**
     * Ignores the id. It returns the id of the single template found for `WYDRUK_HARMONOGRAMU`, so
     * every decision prints with the same template.
     */
    @Override
    int pobierzIdSzablonuWydruku(int id) {
        return szablonWydrukuMapper.znajdzJedenSzablon(TypWzorca.WYDRUK_HARMONOGRAMU).getId();
    }

    /**
     * Loads the schedule entries once and reuses that list for both `harmonogramy` and
     * `dataRozpoczeciaRealizacji`. Several keys dereference `decyzja.getWniosek()`, so the
     * decision must have an application attached. The same map instance is returned after filling.
     */
    @Override
    Map<String, Object> ustaw(int idDecyzji, Map<String, Object> mapaParametrowSzablonu) {
        List<PozycjaWydrukuHarmonogramu> pozycjeWydrukuHarmonogramu = pozycjeWydrukuHarmonogramu(idDecyzji);
        Decyzja decyzja = decyzjaDAO.znajdzPoId(idDecyzji);

        mapaParametrowSzablonu.put("decyzja", decyzja);
        mapaParametrowSzablonu.put("dluznik", decyzja.getDluznikZZaswiadczenia());
        mapaParametrowSzablonu.put("wierzyciel", decyzja.getWierzyciel());
        mapaParametrowSzablonu.put("harmonogramy", pozycjeWydrukuHarmonogramu);
        mapaParametrowSzablonu.put("wniosek", decyzja.getWniosek());
        mapaParametrowSzablonu.put("ops", daneUzytkownika());
        mapaParametrowSzablonu.put("komornik", komornikZWniosku(decyzja));
        mapaParametrowSzablonu.put("uprawnieni", osobyUprawnione(decyzja));
        // `dzisiaj` and `biezacaData` each get their own `Date` created at call time.
        mapaParametrowSzablonu.put("dzisiaj", new Date());
        mapaParametrowSzablonu.put("biezacaData", new Date());
        mapaParametrowSzablonu.put("zaswiadczenie", decyzja.getWniosek().getZaswiadczenieBezskutecznosc());
        mapaParametrowSzablonu.put("dataRozpoczeciaRealizacji", dataRozpoczeciaRealizacji(pozycjeWydrukuHarmonogramu));
        return mapaParametrowSzablonu;
    }

    private List<PozycjaWydrukuHarmonogramu> pozycjeWydrukuHarmonogramu(Integer idDecyzji) {
        return definicjaHarmonogramuService.pobierzPozycjeDoWydruku(idDecyzji);
    }

    /**
     * Takes the earliest `getDzien` among the entries; for three entries, the smallest of the
     * three days is chosen. An empty list yields null, which the template then receives as
     * `dataRozpoczeciaRealizacji`.
     */
    private Date dataRozpoczeciaRealizacji(List<PozycjaWydrukuHarmonogramu> pozycjeWydrukuHarmonogramu) {
        return pozycjeWydrukuHarmonogramu
                .stream()
                .map(PozycjaWydrukuHarmonogramu::getDzien)
                .min(Date::compareTo)
                .orElse(null);
    }

    /**
     * Loads one `Osoba` per benefit through `osobaDAO`. The result is a `Set`, so whether repeated
     * ids collapse into one entry depends on how `Osoba` defines equality.
     */
    private Set<Osoba> osobyUprawnione(Decyzja decyzja) {
        return decyzja.getSwiadczenia().stream()
                .map(Swiadczenie::getIdUprawnionego)
                .map(i -> osobaDAO.znajdzPoId(i))
                .collect(Collectors.toSet());
    }

    /**
     * Follows application, then ineffectiveness certificate, then bailiff. Each link in the chain
     * must be non-null.
     */
    private Komornik komornikZWniosku(Decyzja decyzja) {
        return decyzja.getWniosek().getZaswiadczenieBezskutecznosc().getKomornik();
    }

    private DaneUzytkownika daneUzytkownika() {
        return daneUzytkownikaMapper.pobierzDaneUzytkownika();
    }
}
