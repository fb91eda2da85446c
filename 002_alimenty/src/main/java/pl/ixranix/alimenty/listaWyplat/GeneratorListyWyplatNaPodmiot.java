/*
 * Builds and saves one ListaWyplat for a single Podmiot in one transaction. generuj first collects
 * PozycjaListy rows for each month given by parametry.ogolne, running one DAO query per month and
 * passing each month's result through wstrzymaniaWznowieniaNaLiscie. It then inserts the list
 * header and saves every position whose kwota is positive. Finally it writes a journal entry and
 * moves the linked benefits from PROJEKT to UPRAWOMOCNIONE_LST_WYPL. BrakPozycji is thrown when
 * nothing is found or no position has a positive amount.
 */
package pl.ixranix.alimenty.listaWyplat;

import com.google.common.base.Strings;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.ListaWyplatDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Podmiot;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.StatusListyWyplat;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.utils.time.UtilDate;

@ApplicationScoped
@NoArgsConstructor
public class GeneratorListyWyplatNaPodmiot {

    /**
     * The single %s is filled with the creditor's getNazwiskoImie() in zapiszPozycjeListy.
     */
    private static final String INFORMACJA_O_BRAKU_NUMERU_KONTA = "Uwaga! %s: " +
            "orzy generowaniu listy na podmiot brak zdefiniowanego numeru " +
            "konta w obciążeniu lub podmiocie, którego dotyczy obciążenie.";

    private ListaWyplatDAO listaDAO;
    private AutonumerMapper autonumerMapper;
    private DziennikDAO dziennikDAO;
    private SwiadczenieDAO swiadczenieDAO;
    private PozycjaListyDAO pozycjaListyDAO;
    /**
     * The logged-in employee from the Zalogowany qualifier; its id is stored as idPracownika on
     * every list created here.
     */
    private Pracownik pracownik;
    private WstrzymaniaWznowieniaNaLiscie wstrzymaniaWznowieniaNaLiscie;
    private OsobaDAO osobaDAO;
    private WeryfikacjaMaksymalnejWyplatyNaLiscie weryfikacjaMaksymalnejWyplatyNaLiscie;

    @Inject
    public GeneratorListyWyplatNaPodmiot(ListaWyplatDAO listaDAO, AutonumerMapper autonumerMapper,
            DziennikDAO dziennikDAO, SwiadczenieDAO swiadczenieDAO, PozycjaListyDAO pozycjaListyDAO,
            @SecurityProducer.Zalogowany @NonNull Pracownik pracownik,
            WstrzymaniaWznowieniaNaLiscie wstrzymaniaWznowieniaNaLiscie, OsobaDAO osobaDAO,
            WeryfikacjaMaksymalnejWyplatyNaLiscie weryfikacjaMaksymalnejWyplatyNaLiscie) {
        this.listaDAO = listaDAO;
        this.autonumerMapper = autonumerMapper;
        this.dziennikDAO = dziennikDAO;
        this.swiadczenieDAO = swiadczenieDAO;
        this.pozycjaListyDAO = pozycjaListyDAO;
        this.pracownik = pracownik;
        this.wstrzymaniaWznowieniaNaLiscie = wstrzymaniaWznowieniaNaLiscie;
        this.osobaDAO = osobaDAO;
        this.weryfikacjaMaksymalnejWyplatyNaLiscie = weryfikacjaMaksymalnejWyplatyNaLiscie;
    }

    @Transactional
    public ListaWyplat generuj(Parametry parametry) {
        // Positions are fetched before anything is inserted, so an empty result throws before any
        // row is written.
        List<PozycjaListy> swiadczeniaNaListe = pobierzSwiadczeniaNaListe(parametry);
        if (swiadczeniaNaListe.isEmpty()) {
            throw new BrakPozycji();
        }

        // Each saved position takes lista.getId() as its idListy, so the list must be inserted
        // before the positions are saved.
        ListaWyplat lista = utworzListe(parametry);
        int liczbaPozycji = utworzPozycjeListy(swiadczeniaNaListe, lista);

        // Zero here means every fetched position had kwota <= 0 and was skipped by
        // utworzPozycjeListy.
        if (liczbaPozycji == 0) {
            throw new BrakPozycji();
        }

        dziennikDAO.dodajWpisZOpisem(
                lista.getId(), TypObiektu.LISTA_WYPLAT,
                lista.getNrListy(), TypOperacji.DODAWANIE);

        // Runs last, after the positions exist under lista.getId(), so the status change applies
        // to the benefits placed on this list.
        swiadczenieDAO.aktualizujStatusyWgListyWypl(
                lista.getId(), StatusSwiadczenia.PROJEKT, StatusSwiadczenia.UPRAWOMOCNIONE_LST_WYPL);


        return lista;
    }

    private List<PozycjaListy> pobierzSwiadczeniaNaListe(
            Parametry parametry) {

        List<PozycjaListy> pozycjeDoListy = new ArrayList<>();
        // Results from each month are appended in month order and are not merged, so two months
        // produce two queries and one combined list.
        for(YearMonth miesiac : parametry.ogolne.getMiesiaceZaKtoreGenerujemyListe()) {
            pozycjeDoListy.addAll(
                    znajdzPozycjeDoListy(parametry, miesiac));
        }
        return pozycjeDoListy;
    }

    /**
     * Fills the list header from ParametryOgolne and inserts it. Month and year are stored as
     * numeric strings, so Month.MARCH becomes "3".
     */
    private ListaWyplat utworzListe(Parametry parametry) {
        ListaWyplat lista = new ListaWyplat();
        ParametryOgolne ogolne = parametry.ogolne;
        lista.setDataRealizacji(UtilDate.from(ogolne.getDataRealizacji()));
        lista.setDataUtworzenia(UtilDate.from(ogolne.getDataUtworzenia()));
        lista.setIdPracownika(pracownik.getId());
        lista.setNazwa(ogolne.getNazwaListy());
        Slowo sposobRealizacji = ogolne.getSposobRealizacji();
        lista.setSposobWyplaty(sposobRealizacji.getKod());
        // Both the code and the Slowo are kept, because zapiszPozycjeListy reads the Slowo through
        // SposobRealizacji.isPrzelew.
        lista.setSposobWyplatySlowo(sposobRealizacji);
        lista.setStatusListy(StatusListyWyplat.STWORZONA);
        lista.setMiesiacListy(""+ parametry.getOgolne().getMiesiac().getValue());
        lista.setRokListy(""+ogolne.getRok().getValue());
        lista.setIdPodmiotu(parametry.getPodmiot().getId());

        ustawNumer(parametry, lista);
        listaDAO.wstaw(lista);
        return lista;
    }

    private void ustawNumer(Parametry parametry, ListaWyplat lista) {
        // The default "$auto" (set in GenerowanieListyController.init), matched in any letter
        // case, takes and increments the LISTA_WYPLAT autonumber and formats it with the current
        // date. Any other text is used as the list number verbatim.
        if ("$auto".equalsIgnoreCase(parametry.ogolne.getNumerListy())) {
            Autonumer autonumer = autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.LISTA_WYPLAT);
            lista.setNrListy(autonumer.getWartoscF(new Date()));
        } else {
            lista.setNrListy(parametry.ogolne.getNumerListy());
        }
    }

    private Collection<PozycjaListy> znajdzPozycjeDoListy(
            Parametry parametry, YearMonth zaRokMiesiac) throws DAOException {

        Map<String, Object> filtr =
                utworzParametryWyszukiwaniaSwiadczenDoListy(parametry, zaRokMiesiac);
        List<PozycjaListy> pozycje = pozycjaListyDAO.listaPozycjiDoWyplatyNaPodmiot(filtr);
        // The month's first day is passed as the reference date for the stoppages and resumptions
        // applied to this month's positions.
        wstrzymaniaWznowieniaNaLiscie.uwzglednij(pozycje, zaRokMiesiac.atDay(1));
        return pozycje;
    }

    private int utworzPozycjeListy(
            List<PozycjaListy> listaPozycji, ListaWyplat lista) {

        int utworzonychPozycji = 0;

        for (PozycjaListy pozycja : listaPozycji) {
            // Positions with zero or negative kwota are neither saved nor counted.
            if (pozycja.getKwota() <= 0) {
                continue;
            }

            // The maximum check runs before the insert, so a position that fails it is never
            // written.
            weryfikacjaMaksymalnejWyplatyNaLiscie.weryfikuj(pozycja);
            zapiszPozycjeListy(lista, pozycja);
            utworzonychPozycji++;
        }

        return utworzonychPozycji;
    }

    private void zapiszPozycjeListy(ListaWyplat lista, PozycjaListy pozycja) {
        pozycja.setIdListy(lista.getId());
        // Account numbers are kept only for transfer payouts; for any other payout method nrKonta
        // is cleared before saving.
        if (!SposobRealizacji.isPrzelew(lista.getSposobWyplatySlowo())) {
            pozycja.setNrKonta(null);
        }

        // For a transfer with a null or empty account, the creditor is looked up only to name them
        // in the message. The RuntimeException stops the whole generation, and the controllers
        // report it through their generic Exception branch.
        if (SposobRealizacji.isPrzelew(lista.getSposobWyplatySlowo()) &&
                Strings.isNullOrEmpty(pozycja.getNrKonta())) {
            Osoba wierzyciel = osobaDAO.znajdzPoId(pozycja.getIdWierzyciela());
            throw new RuntimeException(String.format(INFORMACJA_O_BRAKU_NUMERU_KONTA,
                    wierzyciel.getNazwiskoImie()));
        }

        pozycjaListyDAO.wstaw(pozycja);
    }

    /**
     * The map keys are the parameter names read by listaPozycjiDoWyplatyNaPodmiot. atEndOfMonth
     * follows the month's length, giving the 29th for February in a leap year.
     */
    private Map<String, Object> utworzParametryWyszukiwaniaSwiadczenDoListy(
            Parametry parametry, YearMonth zaRokMiesiac) {
        Map<String, Object> filtr = new HashMap<>();
        filtr.put("kodyRodzSwiadczen", parametry.ogolne.getKodRodzajuSwiadczenia());
        filtr.put("idPodmiotu", parametry.getPodmiot().getId());
        filtr.put("dataPoczatku",zaRokMiesiac.atDay(1) );
        filtr.put("dataKonca", zaRokMiesiac.atEndOfMonth() );
        filtr.put("rok",zaRokMiesiac.getYear());
        filtr.put("miesiac",zaRokMiesiac.getMonthValue());
        return filtr;
    }


    /**
     * Input to generuj. podmiot's id is read both for the query filter and for the list header, so
     * podmiot must be set. ogolne is filled by the controller from GenerowanieListyController.
     */
    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Parametry {
        @NotNull
        private Podmiot podmiot;
        private ParametryOgolne ogolne;
    }

}
