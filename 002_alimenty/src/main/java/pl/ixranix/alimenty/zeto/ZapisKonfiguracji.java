/*
 * The four read methods go through every constant of RodzajWniosku or RodzajDecyzji in declaration
 * order and look each one up through its mapper, so each result list has exactly one entry per
 * constant, in enum order. Letter mappings are keyed by RodzajWniosku, the same as application
 * mappings. zapisz takes such lists back and writes the connection settings first, then each list
 * with its own mapper. Placeholders read here and passed back unchanged carry no value, so for
 * them zapisz only issues deletes.
 */
package pl.ixranix.alimenty.zeto;

import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.zeto.mapper.KonfiguracjaMapper;
import pl.ixranix.alimenty.zeto.mapper.PrzekodowanieDecyzjiMapper;
import pl.ixranix.alimenty.zeto.mapper.PrzekodowaniePismaMapper;
import pl.ixranix.alimenty.zeto.mapper.PrzekodowanieWnioskuMapper;
import pl.ixranix.alimenty.zeto.mapper.SposobZamknieciaSprawyMapper;
import pl.ixranix.alimenty.zeto.model.Konfiguracja;
import pl.ixranix.alimenty.zeto.model.PrzekodowanieDecyzji;
import pl.ixranix.alimenty.zeto.model.PrzekodowaniePisma;
import pl.ixranix.alimenty.zeto.model.PrzekodowanieWniosku;
import pl.ixranix.alimenty.zeto.model.RodzajDecyzji;
import pl.ixranix.alimenty.zeto.model.RodzajWniosku;
import pl.ixranix.alimenty.zeto.model.SposobZamknieciaSprawy;

/**
 * Reads and stores the eKancelaria settings: the connection settings and, per application or
 * decision kind, the eKancelaria process id and the way a case is closed. The lists hold one entry
 * per kind; a kind without a stored value gets an entry with the value empty.
 */
@ApplicationScoped
@NoArgsConstructor
public class ZapisKonfiguracji {

    /**
     * Not final, because the Lombok no-argument constructor also creates instances and leaves
     * every mapper null.
     */
    private KonfiguracjaMapper konfiguracjaMapper;
    private PrzekodowanieWnioskuMapper przekodowanieWnioskuMapper;
    private PrzekodowanieDecyzjiMapper przekodowanieDecyzjiMapper;
    private PrzekodowaniePismaMapper przekodowaniePismaMapper;
    private SposobZamknieciaSprawyMapper sposobZamknieciaSprawyMapper;

    @Inject
    public ZapisKonfiguracji(KonfiguracjaMapper konfiguracjaMapper, PrzekodowanieWnioskuMapper przekodowanieWnioskuMapper,
            PrzekodowanieDecyzjiMapper przekodowanieDecyzjiMapper, PrzekodowaniePismaMapper przekodowaniePismaMapper,
            SposobZamknieciaSprawyMapper sposobZamknieciaSprawyMapper) {
        this.konfiguracjaMapper = konfiguracjaMapper;
        this.przekodowanieWnioskuMapper = przekodowanieWnioskuMapper;
        this.przekodowanieDecyzjiMapper = przekodowanieDecyzjiMapper;
        this.przekodowaniePismaMapper = przekodowaniePismaMapper;
        this.sposobZamknieciaSprawyMapper = sposobZamknieciaSprawyMapper;
    }

    /**
     * Makes one mapper query per constant. For example, with three application kinds and one
     * stored row, the list holds that row plus two new objects whose idWS is null.
     */
    public List<PrzekodowanieWniosku> pobierzPrzekodowaniaWnioskow() {
        List<PrzekodowanieWniosku> lista = new ArrayList<>();
        for (RodzajWniosku rodzajWniosku : RodzajWniosku.values()) {
            PrzekodowanieWniosku przekodowanie = przekodowanieWnioskuMapper.znajdzPoRodzajuWniosku(rodzajWniosku);
            lista.add(przekodowanie != null ? przekodowanie : new PrzekodowanieWniosku(rodzajWniosku, null));
        }
        return lista;
    }

    /**
     * Iterates RodzajWniosku rather than a letter-kind enum, and builds placeholders with the
     * two-argument constructor, just as for applications.
     */
    public List<PrzekodowaniePisma> pobierzPrzekodowaniaPism() {
        List<PrzekodowaniePisma> lista = new ArrayList<>();
        for (RodzajWniosku rodzajWniosku : RodzajWniosku.values()) {
            PrzekodowaniePisma przekodowanie = przekodowaniePismaMapper.znajdzPoRodzajuWniosku(rodzajWniosku);
            lista.add(przekodowanie != null ? przekodowanie : new PrzekodowaniePisma(rodzajWniosku, null));
        }
        return lista;
    }

    /**
     * A missing decision mapping becomes a no-argument PrzekodowanieDecyzji with only the decision
     * kind set; every other field keeps the class's own initial value.
     */
    public List<PrzekodowanieDecyzji> pobierzPrzekodowaniaDecyzji() {
        List<PrzekodowanieDecyzji> lista = new ArrayList<>();
        for (RodzajDecyzji rodzajDecyzji : RodzajDecyzji.values()) {
            PrzekodowanieDecyzji przekodowanie = przekodowanieDecyzjiMapper.znajdzPoRodzajuDecyzji(rodzajDecyzji);
            if (przekodowanie == null) {
                przekodowanie = new PrzekodowanieDecyzji();
                przekodowanie.setRodzajDecyzji(rodzajDecyzji);
            }
            lista.add(przekodowanie);
        }
        return lista;
    }

    /**
     * A placeholder carries only its decision kind, so zapisz handles it according to its
     * sposobZamkniecia value.
     */
    public List<SposobZamknieciaSprawy> pobierzSposobyZamknieciaSprawy() {
        List<SposobZamknieciaSprawy> lista = new ArrayList<>();
        for (RodzajDecyzji rodzajDecyzji : RodzajDecyzji.values()) {
            SposobZamknieciaSprawy sposob = sposobZamknieciaSprawyMapper.znajdzPoRodzajuDecyzji(rodzajDecyzji);
            if (sposob == null) {
                sposob = new SposobZamknieciaSprawy();
                sposob.setRodzajDecyzji(rodzajDecyzji);
            }
            lista.add(sposob);
        }
        return lista;
    }

    /**
     * Everything is saved in one transaction. An entry whose value is empty removes the stored one.
     */
    @Transactional
    public void zapisz(Konfiguracja konfiguracja, List<PrzekodowanieWniosku> przekodowaniaWnioskow,
            List<PrzekodowanieDecyzji> przekodowaniaDecyzji, List<PrzekodowaniePisma> przekodowaniaPism,
            List<SposobZamknieciaSprawy> sposobyZamknieciaSpraw) {
        // Connection settings are written before any mapping. An exception from any mapper call
        // ends the method and skips the remaining writes.
        konfiguracjaMapper.zapisz(konfiguracja);
        // Each list must be non-null, or the loop throws NullPointerException. An empty list makes
        // no call for that kind.
        for (PrzekodowanieWniosku przekodowanie : przekodowaniaWnioskow) {
            // The row for this kind is deleted before the value check, so a non-null idWS replaces
            // it with a fresh insert rather than an update.
            przekodowanieWnioskuMapper.skasujPoRodzajuWniosku(przekodowanie);
            if (przekodowanie.getIdWS() != null) {
                przekodowanieWnioskuMapper.wstaw(przekodowanie);
            }
        }
        for (PrzekodowanieDecyzji przekodowanie : przekodowaniaDecyzji) {
            // Decisions use skasuj rather than a by-kind delete, followed by the same idWS check.
            przekodowanieDecyzjiMapper.skasuj(przekodowanie);
            if (przekodowanie.getIdWS() != null) {
                przekodowanieDecyzjiMapper.wstaw(przekodowanie);
            }
        }
        for (PrzekodowaniePisma przekodowanie : przekodowaniaPism) {
            // Letters follow the application pattern: delete by application kind, then insert only
            // when an idWS is set.
            przekodowaniePismaMapper.skasujPoRodzajuWniosku(przekodowanie);
            if (przekodowanie.getIdWS() != null) {
                przekodowaniePismaMapper.wstaw(przekodowanie);
            }
        }
        for (SposobZamknieciaSprawy sposob : sposobyZamknieciaSpraw) {
            // Closing methods work differently. The test is sposobZamkniecia, not idWS. A set
            // value goes through the mapper's zapisz with no delete beforehand, while a null value
            // deletes by decision kind.
            if (sposob.getSposobZamkniecia() != null) {
                sposobZamknieciaSprawyMapper.zapisz(sposob);
            } else {
                sposobZamknieciaSprawyMapper.skasujPoRodzajuDecyzji(sposob);
            }
        }
    }
}
