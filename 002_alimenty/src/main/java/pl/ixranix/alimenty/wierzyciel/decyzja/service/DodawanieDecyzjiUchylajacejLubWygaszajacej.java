/*
 * Records a decision that ends an earlier one, marking the earlier decision WYGASZONA or UCHYLONA.
 * zapisz numbers the new decision and checks that no chosen benefit is already listed by
 * listaSwiadczenWstrz for the earlier decision. It updates the earlier decision, attaches the new
 * one to the application current on its adoption date, inserts and logs it, then stops each chosen
 * benefit from its change date. The map from benefit to change date drives both validation,
 * through its keys, and the updates, through its values. pobierzSwiadczenia supplies the earlier
 * decision's benefits to choose from.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja.service;

import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.common.time.Dates;

@ApplicationScoped
public class DodawanieDecyzjiUchylajacejLubWygaszajacej extends DodawanieDecyzji {

    @Transactional
    public void zapisz(ParametryDodawaniaDecyzji parametry) {
        synchronized (DodawanieDecyzjiUchylajacejLubWygaszajacej.class) {
            Decyzja decyzja = parametry.getDecyzja();
            Map<Swiadczenie, LocalDate> mapaDataZmiany = parametry.getMapaDataZmiany();
            List<Swiadczenie> swiadczenia = parametry.getSwiadczenia();
            uzupelnijNrDecyzji(decyzja);
            // Only the map's keys are validated; a benefit that is in the list but absent from the
            // map is neither checked nor changed.
            waliduj(decyzja, mapaDataZmiany.keySet());
            Decyzja decyzjaUchylanaWygaszana = decyzjaDAO.znajdzPoId(decyzja.getIdDecyzjiUchylanej());
            aktualizujDecyzjeUchylanaWygaszana(decyzja, decyzjaUchylanaWygaszana);
            // The new decision is tied to the application that znajdzAktualnyWniosekNaDzien
            // returns for its adoption date, starting from the earlier decision's application.
            decyzja.setIdWniosku(wniosekDAO.znajdzAktualnyWniosekNaDzien(decyzjaUchylanaWygaszana.getIdWniosku(), JavaLocalDate.from(decyzja.getDataPodjecia())).getId());
            decyzja.setIdPracownika(pracownik.getId());
            decyzjaDAO.wstaw(decyzja);
            // Any kind other than WYGASZAJACA is logged under DECYZJA_ODMOWNA.
            TypObiektu typObiektu = decyzja.getRodzajDecyzji().equals(RodzajDecyzji.WYGASZAJACA) ? TypObiektu.DECYZJA_WYGASZAJACA : TypObiektu.DECYZJA_ODMOWNA;
            dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), typObiektu, decyzja.getNrDecyzji(), TypOperacji.DODAWANIE);
            dodajSwiadczenia(decyzja, swiadczenia, mapaDataZmiany);
            dodajKorepondencje(decyzja, parametry.getSzablonyKorespondencji());
        }
    }

    private void waliduj(Decyzja decyzja, Set<Swiadczenie> swiadczenia) {
        czyKonfliktZmianSwiadczen(swiadczenia, decyzja.getIdDecyzjiUchylanej());
        walidatorNumeruDecyzjiWierzyciela.waliduj(decyzja);
    }

    private void aktualizujDecyzjeUchylanaWygaszana(Decyzja decyzja, Decyzja decUchylanaWygaszana) {
        // WYGASZAJACA marks the earlier decision WYGASZONA, and every other kind marks it
        // UCHYLONA. This update runs before the new decision is inserted.
        if (decyzja.getRodzajDecyzji().equals(RodzajDecyzji.WYGASZAJACA)) {
            decUchylanaWygaszana.setStatus(StatusDecyzji.WYGASZONA);
        } else {
            decUchylanaWygaszana.setStatus(StatusDecyzji.UCHYLONA);
        }
        decyzjaDAO.aktualizuj(decUchylanaWygaszana);
    }

    private void dodajSwiadczenia(Decyzja decyzja, List<Swiadczenie> swiadczenia, Map<Swiadczenie, LocalDate> mapaDataZmiany) {
        for (Swiadczenie swiadczenie : swiadczenia) {
            // The lookup relies on Swiadczenie equality, so list elements must match the map's
            // keys. A missing or null date skips the benefit.
            if (mapaDataZmiany.get(swiadczenie) != null) {
                // The stored row is reloaded and updated, so only the fields set here are written,
                // not other edits on the passed-in object.
                Swiadczenie swTemp = swiadczenieDAO.znajdzPoId(swiadczenie.getId());
                LocalDate dataWstrzymania = mapaDataZmiany.get(swiadczenie);
                // The payment stop date is rounded to the month's last day, while the second date
                // keeps the exact day. A change date on the 14th of a 30-day month gives the 30th
                // and the 14th.
                swTemp.setDataWstrzymania(Dates.from(dataWstrzymania.with(TemporalAdjusters.lastDayOfMonth())));
                swTemp.setDataWstrzymaniaPrzyWyrow(Dates.from(dataWstrzymania));
                swTemp.setIdDecyzjiUchylajacej(decyzja.getId());
                if (decyzja.getRodzajDecyzji().equals(RodzajDecyzji.WYGASZAJACA)) {
                    swTemp.setStatus(StatusSwiadczenia.WYGASZONE);
                } else {
                    swTemp.setStatus(StatusSwiadczenia.UCHYLONE);
                }
                swiadczenieDAO.aktualizuj(swTemp);
            }
        }
    }

    public List<Swiadczenie> pobierzSwiadczenia(Decyzja decyzja) {
        return swiadczenieDAO.listaSwiadczenDecyzja(decyzja.getIdDecyzjiUchylanej());
    }

    private void czyKonfliktZmianSwiadczen(Set<Swiadczenie> swiadczenia, Integer idDecyzji) {
        List<Integer> listaSwiadUchZm = swiadczenieDAO.listaSwiadczenWstrz(idDecyzji);
        // Throws when any chosen benefit id appears in the stored list. For example, chosen ids 5
        // and 9 against a stored list holding 9 fail.
        if (swiadczenia.stream().anyMatch(s -> listaSwiadUchZm.contains(s.getId()))) {
            throw new RuntimeException("Wykryto konflikt przy zapisie decyzji zmieniajacych, uchylajacych i wygaszających");
        }
    }
}
