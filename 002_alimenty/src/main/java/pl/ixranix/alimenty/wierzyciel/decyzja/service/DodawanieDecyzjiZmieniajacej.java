/*
 * Saves a decision that changes an earlier one, and lists the benefits a change can start from.
 * Under a lock shared by all threads of the process, zapisz numbers the decision and runs a
 * conflict check. It then marks the earlier decision ZMIENIONA and attaches the new one to the
 * application current on its adoption date. Finally it inserts and logs the decision, closes or
 * revokes the changed benefits, inserts the granted ones and adds correspondence.
 * pobierzSwiadczenia returns the latest benefit per recipient and code from the changed decision.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja.service;

import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

@AllArgsConstructor(onConstructor = @__({@Inject}))
@NoArgsConstructor
@ApplicationScoped
public class DodawanieDecyzjiZmieniajacej extends DodawanieDecyzji {

    // Orders by recipient id, then start date; the conflict check also treats a result of 0 as
    // "same benefit", so two benefits match when recipient and start date are equal, whatever
    // their code or amount.
    public static final Comparator<Swiadczenie> KOMPARATOR_SWIADCZEN = Comparator.comparing(Swiadczenie::getIdUprawnionego)
            .thenComparing(Swiadczenie::getDataPoczatku);

    // Used only in the conflict check, to rebuild the list of benefits that follow from the
    // original application.
    private DodawanieDecyzjiPrzyznajacej dodowanieDecyzjiZmieniajacej;

    @Transactional
    public void zapisz(ParametryDodawaniaDecyzji parametry) {
        // Locking on the class object lets only one save run at a time in this JVM, so the
        // conflict check and the writes after it are not interleaved with another save here.
        synchronized (DodawanieDecyzjiZmieniajacej.class) {
            Decyzja decyzja = parametry.getDecyzja();
            List<Swiadczenie> swiadczeniaZmieniane = parametry.getSwiadczeniaZmieniane();
            Map<Swiadczenie, LocalDate> mapaDataZmiany = parametry.getMapaDataZmiany();

            uzupelnijNrDecyzji(decyzja);
            // The check runs before any write made in this method; on conflict nothing of the new
            // decision is stored here and an IllegalStateException carries the changed decision's
            // id.
            if (czyKonfliktZmianSwiadczen(decyzja.getIdDecyzjiZmienianej(), swiadczeniaZmieniane, mapaDataZmiany)) {
                throw new IllegalStateException("Konflikt zmian świadczeń decyzji " + decyzja.getIdDecyzjiZmienianej());
            }
            Decyzja decZmieniana = decyzjaDAO.znajdzPoId(decyzja.getIdDecyzjiZmienianej());
            decZmieniana.setStatus(StatusDecyzji.ZMIENIONA);
            decyzjaDAO.aktualizuj(decZmieniana);
            // The application is the one current on the new decision's adoption date, not
            // necessarily the one the changed decision was made on.
            Wniosek wniosek = wniosekDAO.znajdzAktualnyWniosekNaDzien(decZmieniana.getIdWniosku(),
                    JavaLocalDate.from(decyzja.getDataPodjecia()));
            decyzja.setIdWniosku(wniosek.getId());
            decyzja.setIdPracownika(pracownik.getId());
            // The log entry and the benefits below read decyzja.getId(), so the insert must come
            // before them.
            decyzjaDAO.wstaw(decyzja);
            dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_ZMIENIAJACA, decyzja.getNrDecyzji(), TypOperacji.DODAWANIE);
            dodajSwiadczenia(decyzja, swiadczeniaZmieniane, mapaDataZmiany);
            dodajKorepondencje(decyzja, parametry.getSzablonyKorespondencji());
        }
    }

    // Returns true when a changed benefit's id appears in the list listaSwiadczenWstrz returns for
    // the changed decision. It also returns true when a newly granted benefit (no changed-benefit
    // id) has no counterpart among the benefits built from the original application.
    private boolean czyKonfliktZmianSwiadczen(Integer idDecyzjiZmienianej, List<Swiadczenie> swiadczeniaZmieniane,
                                              Map<Swiadczenie, LocalDate> mapaDataZmiany) {
        // Benefits without idSwiadczeniaZmienianego are newly granted rather than replacing an
        // existing one.
        List<Swiadczenie> swiadczeniaNowoPrzyznane = swiadczeniaZmieniane.stream()
                .filter(s -> s.getIdSwiadczeniaZmienianego() == null)
                .collect(Collectors.toList());
        // Ids of the benefits being changed, taken from the keys of the change-date map.
        List<Integer> listaSwiadczen = mapaDataZmiany.keySet().stream().map(Swiadczenie::getId).collect(Collectors.toList());
        List<Integer> listaSwiadUchZm = swiadczenieDAO.listaSwiadczenWstrz(idDecyzjiZmienianej);
        boolean rownoleglyZapis = listaSwiadczen.stream().anyMatch(listaSwiadUchZm::contains);
        //	Nie będzie problemu, jeżeli osoba która zapisuje zmiany do decyzji nic nie przyznaje
        //	Będzie problem, gdy ktoś zmieni decyzję, a ktoś inny w międzyczasie coś przyzna.
        if (!rownoleglyZapis && !swiadczeniaNowoPrzyznane.isEmpty()) {
            Decyzja decPrzyznajaca = decyzjaDAO.znajdzPoId(idDecyzjiZmienianej);
            // Walks the chain of changed decisions back to the first one, which has no
            // predecessor; its application defines what may be granted.
            while (decPrzyznajaca.getIdDecyzjiZmienianej() != null) {
                decPrzyznajaca = decyzjaDAO.znajdzPoId(decPrzyznajaca.getIdDecyzjiZmienianej());
            }
            Wniosek wniosek = decPrzyznajaca.getWniosek();
            List<Swiadczenie> listaSwZWniosku = dodowanieDecyzjiZmieniajacej.getListaSwiadczenNaPodstWniosku(wniosek);
            for (Swiadczenie tmpNoweSwiad : swiadczeniaNowoPrzyznane) {
                boolean czySwiadczenieNaLiscie = false;
                for (Swiadczenie tmpSwiadZWniosku : listaSwZWniosku) {
                    // A match means same recipient and same start date; e.g. a new benefit for
                    // recipient 5 starting on the 1st of a month matches an application benefit
                    // for recipient 5 with that start date.
                    if (KOMPARATOR_SWIADCZEN.compare(tmpNoweSwiad, tmpSwiadZWniosku) == 0) {
                        czySwiadczenieNaLiscie = true;
                        break;
                    }
                }
                // The first new benefit without a match is enough to report a conflict, so the
                // search stops there.
                if (!czySwiadczenieNaLiscie) {
                    rownoleglyZapis = true;
                    break;
                }
            }
        }
        return rownoleglyZapis;
    }

    // Each benefit that replaces one is first written back to the old record, then every benefit
    // gets the new decision id, but only those with czyPrzyznac set are inserted.
    private void dodajSwiadczenia(Decyzja decyzja, List<Swiadczenie> swiadczenia, Map<Swiadczenie, LocalDate> mapaDataZmiany) {
        for (Swiadczenie swiadczenie : swiadczenia) {
            Integer idSwiadczeniaZmienianego = swiadczenie.getIdSwiadczeniaZmienianego();
            if (idSwiadczeniaZmienianego != null) {
                Swiadczenie zmieniane = swiadczenieDAO.znajdzPoId(idSwiadczeniaZmienianego);
                // An old benefit is marked UCHYLONE, with this decision as the revoking one, when
                // its replacement carries UCHYLONE; any other replacement status marks it
                // ZMIENIONE.
                if (swiadczenie.getStatus() == StatusSwiadczenia.UCHYLONE) {
                    zmieniane.setStatus(StatusSwiadczenia.UCHYLONE);
                    zmieniane.setIdDecyzjiUchylajacej(decyzja.getId());
                } else {
                    zmieniane.setStatus(StatusSwiadczenia.ZMIENIONE);
                }
                zmieniane.setIdDecyzjiZmieniajacej(decyzja.getId());

                // The date is looked up with the object just loaded from the DAO, so it must be
                // equal, under Swiadczenie's equals, to a key of the map; a missing entry gives
                // null and the calls below throw NullPointerException.
                LocalDate dataZmiany = mapaDataZmiany.get(zmieniane);
                zmieniane.setDataWstrzymaniaPrzyWyrow(DateUtils.asDate(dataZmiany));
                // The compensation stop date is the change date itself; the payment stop date is
                // the last day of that month, e.g. a change on the 15th of a 30-day month stops
                // payment on the 30th.
                zmieniane.setDataWstrzymania(DateUtils.asDate(dataZmiany.with(TemporalAdjusters.lastDayOfMonth())));

                swiadczenieDAO.zmien(zmieniane);
            }
            swiadczenie.setIdDecyzji(decyzja.getId());
            if (swiadczenie.getCzyPrzyznac()) {
                swiadczenieDAO.wstaw(swiadczenie);
            }
        }
    }

    // Compensation entries are dropped, the rest grouped by recipient and then by benefit code,
    // keeping the entry with the latest start date per code. For example, two entries of one code
    // for one recipient starting in January and July leave only July; the result is flattened and
    // sorted by KOMPARATOR_SWIADCZEN.
    public List<Swiadczenie> pobierzSwiadczenia(Decyzja decyzja) {
        Decyzja decyzjaZmieniana = decyzjaDAO.znajdzPoId(decyzja.getIdDecyzjiZmienianej());
        return decyzjaZmieniana.getSwiadczenia().stream()
                .filter(s -> s.getIdSwiadczeniaWyrownanego() == null)
                .collect(Collectors.groupingBy(Swiadczenie::getIdUprawnionego, Collectors.toMap(Swiadczenie::getKodSwiadczenia,
                        Function.identity(), BinaryOperator.maxBy(Comparator.comparing(Swiadczenie::getDataPoczatku))))).values().stream()
                .map(Map::values)
                .flatMap(Collection::stream)
                .sorted(KOMPARATOR_SWIADCZEN)
                .collect(Collectors.toList());

    }

}
