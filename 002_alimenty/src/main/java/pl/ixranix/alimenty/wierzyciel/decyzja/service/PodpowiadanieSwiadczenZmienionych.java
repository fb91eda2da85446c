/*
 * Proposes the benefits that replace one benefit changed from a given date. It sets the changed
 * benefit's stop dates and recomputes the proposals for the application. It keeps those for the
 * same recipient and award criterion and adds the compensation entries computed against each one.
 * A proposal whose period is not fully covered by compensations is moved to start after them and
 * returned as a PROJEKT linked to the changed benefit. Both the passed benefit and the proposal
 * objects are modified in place.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja.service;

import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.Wyrownanie;

@AllArgsConstructor(onConstructor = @__(@Inject))
@NoArgsConstructor
@ApplicationScoped
public class PodpowiadanieSwiadczenZmienionych {

    private PodpowiadanieSwiadczen podpowiadanieSwiadczen;
    private WniosekDAO wniosekDAO;
    private Wyrownanie wyrownanie;

    public List<Swiadczenie> podpowiedzSwiadczenia(Wniosek wniosek, Swiadczenie zmieniane, LocalDate dataZmiany) {
        // The stop dates are set on the caller's object before it is passed to pobierzWyrownania
        // below.
        zmieniane.setDataWstrzymaniaPrzyWyrow(DateUtils.asDate(dataZmiany));
        zmieniane.setDataWstrzymania(DateUtils.asDate(dataZmiany.with(TemporalAdjusters.lastDayOfMonth())));
        List<Swiadczenie> aktualneSwiadczenia = podpowiadanieSwiadczen.podpowiedz(wniosek);

        List<Swiadczenie> aktualneSwiadczeniaDlaOsoby = aktualneSwiadczenia.stream()
                .filter(s -> Objects.equals(s.getIdUprawnionego(), zmieniane.getIdUprawnionego())
                        && s.getKodSwiadczeniaEnum().czyToSamoKryteriumPrzyznania(zmieniane.getKodSwiadczeniaEnum()))
                .collect(Collectors.toList());

        List<Swiadczenie> wygenerowane = new ArrayList<>();

        for (Swiadczenie nowe : aktualneSwiadczeniaDlaOsoby) {
            LocalDate dataPoczatkuSwiadczenia = nowe.getDataPoczatkuLocalDate();
            // A proposal starting after the changed benefit ends yields neither compensations nor
            // a replacement.
            if (dataPoczatkuSwiadczenia.isAfter(zmieniane.getDataKoncaLocalDate())) {
                continue;
            }
            List<Swiadczenie> listaWyrownan = wyrownanie.pobierzWyrownania(zmieniane, nowe);
            wygenerowane.addAll(listaWyrownan);
            // With no compensations the end date is LocalDate.MIN, so the whole-period test below
            // is false and the start date is never moved.
            LocalDate dataKoncaWyrownania = listaWyrownan.stream()
                    .map(Swiadczenie::getDataKoncaLocalDate)
                    .max(LocalDate::compareTo)
                    .orElse(LocalDate.MIN);
            // When compensations reach or pass the changed benefit's end, only the compensations
            // are returned for this proposal.
            if (czyWyrownanieCalegoOkresuSwiadczenia(zmieniane, dataKoncaWyrownania)) {
                continue;
            }
            if (!dataPoczatkuSwiadczenia.isAfter(dataKoncaWyrownania)) {
                // A start on or before the last compensation end moves to the first day of the
                // following month, e.g. compensation ending mid-May and a start in April give a
                // start on 1 June.
                nowe.setDataPoczatkuLocalDate(dataKoncaWyrownania.withDayOfMonth(1).plusMonths(1L));
            }
            nowe.setIdSwiadczeniaZmienianego(zmieniane.getId());
            nowe.setSposobRealizacji(zmieniane.getSposobRealizacji());
            nowe.setTerminWyplaty(zmieniane.getTerminWyplaty());
            nowe.setStatus(StatusSwiadczenia.PROJEKT);
            wygenerowane.add(nowe);
        }
        return wygenerowane;
    }

    /**
     * True when the changed benefit ends on or before the last compensation end date.
     */
    private boolean czyWyrownanieCalegoOkresuSwiadczenia(Swiadczenie swiadczenieZmieniane, LocalDate dataKoncaWyrownania) {
        return !swiadczenieZmieniane.getDataKoncaLocalDate().isAfter(dataKoncaWyrownania);
    }
}
