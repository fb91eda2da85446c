/*
 * Builds a payout list from the benefits that match the given filters over one or more months, all
 * within one transaction. The generuj method first gathers candidate positions for each month,
 * with suspensions and resumptions applied. It then inserts the list header, numbered either
 * automatically or from the given value. For each position it deducts the charges that apply to
 * its month, optionally checks the maximum payout, skips non-positive amounts, and inserts the
 * rest before passing them to the receivables generator. Last, it writes a journal entry and moves
 * the list's benefits from PROJEKT to UPRAWOMOCNIONE_LST_WYPL.
 */
package pl.ixranix.alimenty.listaWyplat;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.ListaWyplatDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.mapper.ObciazenieMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.Obciazenie;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.StatusListyWyplat;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.utils.time.UtilDate;
import pl.ixranix.alimenty.wierzyciel.naleznosci.GeneratorNaleznosciNaListe;

/**
 * Every dependency comes in through the injecting constructor. The no-argument constructor exists
 * only so the container can create the application-scoped bean, and it leaves every field null.
 */
@ApplicationScoped
@NoArgsConstructor
public class GeneratorListyWyplatNaOsoby {

    private ListaWyplatDAO listaDAO;
    private AutonumerMapper autonumerMapper;
    private DziennikDAO dziennikDAO;
    private SwiadczenieDAO swiadczenieDAO;
    private PozycjaListyDAO pozycjaListyDAO;
    private Pracownik pracownik;
    private GeneratorNaleznosciNaListe generatorNaleznosciNaListe;
    private ObciazenieMapper obciazenieMapper;
    private WstrzymaniaWznowieniaNaLiscie wstrzymaniaWznowieniaNaLiscie;
    private WeryfikacjaMaksymalnejWyplatyNaLiscie weryfikacjaMaksymalnejWyplatyNaLiscie;

    @Inject
    public GeneratorListyWyplatNaOsoby(ListaWyplatDAO listaDAO, AutonumerMapper autonumerMapper, DziennikDAO dziennikDAO, SwiadczenieDAO swiadczenieDAO, PozycjaListyDAO pozycjaListyDAO, @SecurityProducer.Zalogowany @NonNull Pracownik pracownik, GeneratorNaleznosciNaListe generatorNaleznosciNaListe, ObciazenieMapper obciazenieMapper, WstrzymaniaWznowieniaNaLiscie wstrzymaniaWznowieniaNaLiscie, WeryfikacjaMaksymalnejWyplatyNaLiscie weryfikacjaMaksymalnejWyplatyNaLiscie) {
        this.listaDAO = listaDAO;
        this.autonumerMapper = autonumerMapper;
        this.dziennikDAO = dziennikDAO;
        this.swiadczenieDAO = swiadczenieDAO;
        this.pozycjaListyDAO = pozycjaListyDAO;
        this.pracownik = pracownik;
        this.wstrzymaniaWznowieniaNaLiscie = wstrzymaniaWznowieniaNaLiscie;
        this.generatorNaleznosciNaListe = generatorNaleznosciNaListe;
        this.obciazenieMapper = obciazenieMapper;
        this.weryfikacjaMaksymalnejWyplatyNaLiscie = weryfikacjaMaksymalnejWyplatyNaLiscie;
    }

    /**
     * Candidates are queried before anything is inserted, so an empty search throws before any row
     * is written. The second check covers the case where candidates existed but every one ended
     * with kwota of zero or less; by then the header has already been inserted.
     */
    @Transactional
    public ListaWyplat generuj(Parametry parametry) {

        List<PozycjaListy> swiadczeniaNaListe = pobierzSwiadczeniaNaListe(parametry);

        if (swiadczeniaNaListe.isEmpty()) {
            throw new BrakPozycji();
        }

        ListaWyplat lista = utworzListe(parametry);

        int liczbaPozycji = utworzPozycjeListy(swiadczeniaNaListe, lista, parametry);
        if (liczbaPozycji == 0) {
            throw new BrakPozycji();
        }

        dziennikDAO.dodajWpisZOpisem(lista.getId(), TypObiektu.LISTA_WYPLAT, lista.getNrListy(), TypOperacji.DODAWANIE);

        // The status update is keyed by the list id, so it has to run after every position has
        // been saved with that id.
        swiadczenieDAO.aktualizujStatusyWgListyWypl(lista.getId(), StatusSwiadczenia.PROJEKT, StatusSwiadczenia.UPRAWOMOCNIONE_LST_WYPL);

        return lista;
    }

    /**
     * Results from each month are appended in the order the months are supplied, with no
     * de-duplication. A benefit found for two months gives two separate positions.
     */
    private List<PozycjaListy> pobierzSwiadczeniaNaListe(Parametry parametry) {
        List<PozycjaListy> pozycjeDoListy = new ArrayList<>();
        for (YearMonth miesiac : parametry.ogolne.getMiesiaceZaKtoreGenerujemyListe()) {
            pozycjeDoListy.addAll(znajdzPozycjeDoListy(parametry, miesiac));
        }
        return pozycjeDoListy;
    }

    private ListaWyplat utworzListe(Parametry parametry) {
        ListaWyplat lista = new ListaWyplat();
        ParametryOgolne ogolne = parametry.ogolne;
        lista.setDataRealizacji(UtilDate.from(ogolne.getDataRealizacji()));
        lista.setDataUtworzenia(UtilDate.from(ogolne.getDataUtworzenia()));
        lista.setIdPracownika(pracownik.getId());
        lista.setNazwa(ogolne.getNazwaListy());
        lista.setSposobWyplaty(ogolne.getSposobRealizacji().getKod());
        lista.setSposobWyplatySlowo(ogolne.getSposobRealizacji());
        // The payment term is optional; a null term leaves terminWyplaty null instead of failing.
        Slowo terminRealizacji = parametry.getTerminRealizacji();
        lista.setTerminWyplaty(terminRealizacji != null ? terminRealizacji.getKod() : null);
        lista.setStatusListy(StatusListyWyplat.STWORZONA);
        // The month is turned into text by concatenation, so there is no zero padding; a value of
        // 3 is stored as "3".
        lista.setMiesiacListy("" + parametry.getOgolne().getMiesiac().getValue());
        lista.setRokListy("" + ogolne.getRok().getValue());
        ustawNumer(parametry, lista);
        // The postage algorithm is stored only for postal-order payouts; other payment methods
        // leave it unset.
        if (SposobRealizacji.isPrzekaz(ogolne.getSposobRealizacji())) {
            lista.setAlgorytmOplatyPocztowej(parametry.getAlgorytmOplatyPocztowej());
        }
        listaDAO.wstaw(lista);

        return lista;
    }

    private void ustawNumer(Parametry parametry, ListaWyplat lista) {
        // The literal "$auto", in any letter case, draws the next value from the list counter,
        // which is fetched and incremented in one call and formatted using the current date. Any
        // other value, including null, is used as the number as it is.
        if ("$auto".equalsIgnoreCase(parametry.ogolne.getNumerListy())) {
            Autonumer autonumer = autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.LISTA_WYPLAT);
            lista.setNrListy(autonumer.getWartoscF(new Date()));
        } else {
            lista.setNrListy(parametry.ogolne.getNumerListy());
        }
    }

    private Collection<PozycjaListy> znajdzPozycjeDoListy(Parametry parametry, YearMonth zaRokMiesiac) throws DAOException {

        Map<String, Object> filtr = utworzParametryWyszukiwaniaSwiadczenDoListy(parametry, zaRokMiesiac);

        // Only the values of the map returned by the DAO are kept; its keys are dropped.
        List<PozycjaListy> pozycje = new ArrayList<>(pozycjaListyDAO.listaPozycjiDoWyplaty(filtr).values());
        // Suspensions and resumptions are evaluated against the first day of the month being
        // processed.
        wstrzymaniaWznowieniaNaLiscie.uwzglednij(pozycje, zaRokMiesiac.atDay(1));
        return pozycje;
    }

    private int utworzPozycjeListy(List<PozycjaListy> listaPozycji, ListaWyplat lista, Parametry parametry) {
        int utworzonychPozycji = 0;
        // The flag is read once, so the setting holds for every position in this run.
        final boolean pominWalidacjeMaksKwoty = parametry.getOgolne().isPominWalidacjeMaksKwoty();
        for (PozycjaListy pozycja : listaPozycji) {
            // Charges are deducted before the maximum check and the amount test run, so both of
            // them see the position after deduction.
            uwzglednijObciazenia(pozycja);
            if (!pominWalidacjeMaksKwoty) {
                weryfikacjaMaksymalnejWyplatyNaLiscie.weryfikuj(pozycja);
            }
            // Skipped positions are neither saved nor counted, and no receivables are generated
            // for them.
            if (pozycja.getKwota() <= 0) {
                continue;
            }
            zapiszPozycjeListy(lista, pozycja);
            generatorNaleznosciNaListe.uwzgledniNaleznosciNaPozycjiListy(pozycja);
            utworzonychPozycji++;
        }
        return utworzonychPozycji;
    }

    private void zapiszPozycjeListy(ListaWyplat lista, PozycjaListy pozycja) {
        pozycja.setIdListy(lista.getId());

        // An account number is kept only for bank-transfer lists; for any other payment method it
        // is cleared before the insert.
        if (!SposobRealizacji.isPrzelew(lista.getSposobWyplatySlowo())) {
            pozycja.setNrKonta(null);
        }

        pozycjaListyDAO.wstaw(pozycja);
    }

    /**
     * A Swiadczenie holding only the id is built as the lookup key. Only charges whose range
     * contains the position's payout month are summed. For example, charges of 50 and 30 with only
     * the 50 in range turn kwotaSwiad 400 into 350. The BigDecimal total is converted to double
     * for the subtraction.
     */
    private void uwzglednijObciazenia(PozycjaListy pozycja) {
        Swiadczenie swiadczenie = new Swiadczenie();
        swiadczenie.setId(pozycja.getIdSwiadczenia());

        List<Obciazenie> obciazenia = obciazenieMapper.znajdzDlaSwiadczenia(swiadczenie);
        BigDecimal kwotaObciazen = obciazenia.stream()
                .filter(o -> o.zakres().contains(pozycja.getWyplataZaMiesiac()))
                .map(Obciazenie::getKwota)
                .reduce(BigDecimal::add)
                .orElse(BigDecimal.ZERO);

        // When no charge matches, the total is zero and the amount is left unchanged; a negative
        // total is ignored as well.
        if (kwotaObciazen.signum() > 0) {
            pozycja.setKwotaSwiad(pozycja.getKwotaSwiad() - kwotaObciazen.doubleValue());
        }
    }

    /**
     * The map keys must match the parameter names the DAO query expects. Criteria that are not set
     * go in as null values, which HashMap accepts.
     */
    private Map<String, Object> utworzParametryWyszukiwaniaSwiadczenDoListy(Parametry parametry, YearMonth zaRokMiesiac) {
        Map<String, Object> filtr = new HashMap<>();
        filtr.put("sposobRealizacji", parametry.ogolne.getSposobRealizacji().getKod());
        filtr.put("kodyRodzSwiadczen", parametry.ogolne.getKodRodzajuSwiadczenia());
        filtr.put("terminWyplaty", parametry.getTerminRealizacji() != null ? parametry.getTerminRealizacji().getKod() : null);
        filtr.put("kodBanku", parametry.getKodBanku());
        // The month bounds cover the whole calendar month, so February of a leap year runs from
        // day 1 to day 29.
        filtr.put("dataPoczatku", zaRokMiesiac.atDay(1));
        filtr.put("dataKonca", zaRokMiesiac.atEndOfMonth());
        filtr.put("odLitery", parametry.getNazwiskoOd());
        filtr.put("doLitery", parametry.getNazwiskoDo());
        filtr.put("odLiteryImie", parametry.getImieOd());
        filtr.put("doLiteryImie", parametry.getImieDo());
        filtr.put("dataWnioskuOd", parametry.getDataWnioskuOd());
        filtr.put("dataWnioskuDo", parametry.getDataWnioskuDo());
        filtr.put("dataDecyzjiOd", parametry.getDataDecyzjiOd());
        filtr.put("dataDecyzjiDo", parametry.getDataDecyzjiDo());
        filtr.put("pesel", parametry.getPesel());
        filtr.put("rejon", parametry.getRejon());
        filtr.put("rok", zaRokMiesiac.getYear());
        filtr.put("miesiac", zaRokMiesiac.getMonthValue());
        filtr.put("miejscowosc", parametry.getMiejscowosc());
        return filtr;
    }

    /**
     * Input for generuj. The ogolne field is dereferenced without a null check, so it has to be
     * set. The remaining fields are optional filters passed straight into the search map, and
     * terminRealizacji may be null.
     */
    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Parametry {
        private ParametryOgolne ogolne;
        private OplataPocztowa.AlgorytmOplatyPocztowej algorytmOplatyPocztowej;
        private LocalDate dataWnioskuOd;
        private LocalDate dataWnioskuDo;
        private LocalDate dataDecyzjiOd;
        private LocalDate dataDecyzjiDo;
        private Slowo terminRealizacji;
        private String kodBanku;
        private String rejon;
        private String miejscowosc;
        private String nazwiskoOd;
        private String nazwiskoDo;
        private String imieOd;
        private String imieDo;
        private String pesel;

    }
}
