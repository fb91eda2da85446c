/*
 * Validates and stores a charge (Obciazenie) against a benefit. zapisz runs the date check, then
 * the monthly amount check, then inserts or updates. Either check throws BladLogikiBiznesowej with
 * a message key, so nothing is written when a check fails. The amount check reads, through the
 * mapper, every charge already stored for the same benefit and adds up their amounts month by
 * month together with the charge being saved.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja;

import com.google.common.collect.ContiguousSet;
import com.google.common.collect.Range;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import pl.ixranix.alimenty.mapper.ObciazenieMapper;
import pl.ixranix.alimenty.model.Obciazenie;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.common.collect.ExtraContiguousSets;

@ApplicationScoped
@NoArgsConstructor
class ZapisObciazenia {

    static final String PRZEKROCZONA_KWOTA_W_OKRESIE = "ZapisObciazenia.przekroczonaKwotaWOkresie";
    static final String BLEDNA_DATA = "ZapisObciazenia.blednaData";
    /**
     * Fills one entry of the over-limit message with the month and the amount by which it is
     * exceeded.
     */
    static final String FORMAT_INFORMACJI = "%s - o %s zł";

    private ObciazenieMapper obciazenieMapper;

    @Inject
    ZapisObciazenia(ObciazenieMapper obciazenieMapper) {
        this.obciazenieMapper = obciazenieMapper;
    }

    void zapisz(Obciazenie obciazenie) {
        walidujDatyObciazenia(obciazenie);
        walidujKwoteObciazenia(obciazenie);
        zapiszDane(obciazenie);
    }

    private void walidujDatyObciazenia(Obciazenie obciazenie) {
        Swiadczenie swiadczenie = obciazenie.getSwiadczenie();

        LocalDate dataPoczatku = JavaLocalDate.from(swiadczenie.getDataPoczatku());
        LocalDate dataKonca = JavaLocalDate.from(swiadczenie.getDataKonca());
        // Both ends are inclusive. The charge's first month is tested by its first day and its
        // last month by its last day, so a benefit that ends mid-month rejects a charge covering
        // that whole month.
        Range<LocalDate> zakresPrzyznania = Range.closed(dataPoczatku, dataKonca);

        if (!(zakresPrzyznania.contains(obciazenie.getMiesiacOd().atDay(1))
                && zakresPrzyznania.contains(obciazenie.getMiesiacDo().atEndOfMonth()))) {
            throw new BladLogikiBiznesowej(BLEDNA_DATA);
        }
    }

    private void walidujKwoteObciazenia(Obciazenie obciazenie) {
        Map<YearMonth, BigDecimal> kwotyObciazenZgrupowaneMiesiecznie = pobierzKwotyPogrupowanePoMiesiacach(obciazenie);

        // The amount is converted through double. compareTo below ignores scale, so 500 against
        // 500.00 counts as equal, not exceeded.
        BigDecimal kwotaSwiadczenia = BigDecimal.valueOf(obciazenie.getSwiadczenie().getKwota().doubleValue());

        Set<Map.Entry<YearMonth, BigDecimal>> miesiaceZPrzekroczonaKwota = kwotyObciazenZgrupowaneMiesiecznie.entrySet().stream()
                .filter(e -> e.getValue().compareTo(kwotaSwiadczenia) > 0)
                .collect(Collectors.toSet());

        if (!miesiaceZPrzekroczonaKwota.isEmpty()) {
            // Example: a benefit of 500 and a month whose charges sum to 650 give that month with
            // "o 150 zł". The months come from a set, so their order in the text is not fixed.
            String informacjaOKwociePrzekroczenia = miesiaceZPrzekroczonaKwota.stream()
                    .map(m -> String.format(FORMAT_INFORMACJI, m.getKey().toString(), m.getValue().subtract(kwotaSwiadczenia)))
                    .collect(Collectors.joining(", "));
            throw new BladLogikiBiznesowej(PRZEKROCZONA_KWOTA_W_OKRESIE, informacjaOKwociePrzekroczenia);
        }

    }

    private Map<YearMonth, BigDecimal> pobierzKwotyPogrupowanePoMiesiacach(Obciazenie obciazenie) {
        // The stored copy of the charge being saved is dropped by id and the in-memory version is
        // added, so an update counts its new amount once rather than old plus new.
        List<Obciazenie> obciazenia = obciazenieMapper.znajdzDlaSwiadczenia(obciazenie.getSwiadczenie()).stream()
                .filter(o -> !Objects.equals(o.getId(), obciazenie.getId()))
                .collect(Collectors.toList());
        obciazenia.add(obciazenie);

        // The TreeMap keeps months in order. Each month a charge covers accumulates that charge's
        // full amount, starting from zero.
        Map<YearMonth, BigDecimal> kwotyObciazenWPodzialeNaMiesiace = new TreeMap<>();

        for (Obciazenie o : obciazenia) {
            ContiguousSet<YearMonth> miesiace = ExtraContiguousSets.closed(o.getMiesiacOd(), o.getMiesiacDo());
            for (YearMonth miesiac : miesiace) {
                BigDecimal kwota = kwotyObciazenWPodzialeNaMiesiace.getOrDefault(miesiac, BigDecimal.ZERO);
                kwotyObciazenWPodzialeNaMiesiace.put(miesiac, kwota.add(o.getKwota()));
            }
        }

        return kwotyObciazenWPodzialeNaMiesiace;
    }

    private void zapiszDane(Obciazenie obciazenie) {
        // A null id means the charge was never stored, so it is inserted; otherwise the existing
        // row is updated.
        if (obciazenie.getId() == null) {
            obciazenieMapper.wstaw(obciazenie);
        } else {
            obciazenieMapper.aktualizuj(obciazenie);
        }
    }
}
