/*
 * Builds a payout list for a chosen month plus a number of earlier arrears months, in one
 * transaction. generuj first gathers candidate positions month by month from the DAO, dropping
 * benefits with withholding records or already on a list. It then inserts the list header and
 * inserts each position after a monthly cap check, adding receivables for every inserted one.
 * Finally it writes a journal entry and moves benefit statuses. BrakPozycji is thrown when nothing
 * is found or nothing gets inserted. PrzekroczonaKwotaSwiadczeniaNaLiscie aborts the run when the
 * cap is exceeded.
 */
package pl.ixranix.alimenty.listaWyplat;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NonNull;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.AutonumerDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.ListaWyplatDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.SwiadczenieWyplataDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.SwiadczenieWyplata;
import pl.ixranix.alimenty.model.enums.StatusListyWyplat;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.alimenty.utils.time.UtilDate;
import pl.ixranix.alimenty.wierzyciel.naleznosci.GeneratorNaleznosciNaListe;

@ApplicationScoped
public class GeneratorListyWyplat {
    private static final Logger log = Logger.getLogger(GeneratorListyWyplat.class);
    /**
     * Passed unchanged to the position query under the key statusySwiadczen for every month
     * searched.
     */
    public static final String[] STATUSY_SWIADCZEN_NIE_DO_WYPLATY =
            {StatusSwiadczenia.ANULOWANE.getValue(), StatusSwiadczenia.ZAWIESZONA_REALIZACJA.getValue(),
                    StatusSwiadczenia.WYGASZONE.getValue(),
                    StatusSwiadczenia.ZREALIZOWANE_ZMIANA.getValue()};
    /**
     * Compared, after rounding and with a strict greater-than, against what one benefit gets for a
     * single month and year; the error message states 500 as literal text, so the two must change
     * together.
     */
    private static final int MAX_MIESIECZNA_KWOTA_SWIADCZENIA = 500;
    private ListaWyplatDAO listaDAO;
    private AutonumerDAO autonumerDAO;
    private DziennikDAO dziennikDAO;
    private SwiadczenieDAO swiadczenieDAO;
    private PozycjaListyDAO pozycjaListyDAO;
    private Pracownik pracownik;
    private SwiadczenieWyplataDAO swiadczenieWyplataDAO;
    private GeneratorNaleznosciNaListe generatorNaleznosciNaListe;

    @Inject
    public GeneratorListyWyplat(ListaWyplatDAO listaDAO, AutonumerDAO autonumerDAO, DziennikDAO dziennikDAO, SwiadczenieDAO swiadczenieDAO, PozycjaListyDAO pozycjaListyDAO, @SecurityProducer.Zalogowany @NonNull Pracownik pracownik, SwiadczenieWyplataDAO swiadczenieWyplataDAO, GeneratorNaleznosciNaListe generatorNaleznosciNaListe) {
        this.listaDAO = listaDAO;
        this.autonumerDAO = autonumerDAO;
        this.dziennikDAO = dziennikDAO;
        this.swiadczenieDAO = swiadczenieDAO;
        this.pozycjaListyDAO = pozycjaListyDAO;
        this.pracownik = pracownik;
        this.swiadczenieWyplataDAO = swiadczenieWyplataDAO;
        this.generatorNaleznosciNaListe = generatorNaleznosciNaListe;
    }

    @Transactional
    public ListaWyplat generuj(ParametryGenerowaniaListy parametryGenerowaniaListy) {
        List<PozycjaListy> swiadczeniaNaListe = pobierzSwiadczeniaNaListe(parametryGenerowaniaListy);
        if (swiadczeniaNaListe.isEmpty()) {
            throw new BrakPozycji();
        }
        ListaWyplat lista = utworzListe(parametryGenerowaniaListy);
        int liczbaPozycji = utworzPozycjeListy(swiadczeniaNaListe, lista);
        if(liczbaPozycji == 0){
            throw new BrakPozycji();
        }
        dziennikDAO.dodajWpisZOpisem(lista.getId(), TypObiektu.LISTA_WYPLAT, lista.getNrListy(), TypOperacji.DODAWANIE);
        // Runs last, once every inserted position carries the new list id, moving the list's
        // benefits from PROJEKT to UPRAWOMOCNIONE_LST_WYPL.
        swiadczenieDAO.aktualizujStatusyWgListyWypl(lista.getId(), StatusSwiadczenia.PROJEKT,
                    StatusSwiadczenia.UPRAWOMOCNIONE_LST_WYPL);
        return lista;
    }

    private List<PozycjaListy> pobierzSwiadczeniaNaListe(ParametryGenerowaniaListy parametryGenerowaniaListy) {
        List<PozycjaListy> pozycjeDoListy = new ArrayList<>();
        // The search starts liczbaMiesiecy months before the chosen month and walks forward. With
        // month M and liczbaMiesiecy 2, the loop queries M-2, M-1 and M. A null count becomes 0,
        // which queries only M. A negative count runs no iteration and ends in BrakPozycji.
        YearMonth wyplataZaMiesiac = YearMonth.of(parametryGenerowaniaListy.getRok().getValue(),
                parametryGenerowaniaListy.getMiesiac().getValue());
        int zaIleMiesiecyWyrownac = MoreObjects.firstNonNull(parametryGenerowaniaListy.getLiczbaMiesiecy(), 0);
        wyplataZaMiesiac = wyplataZaMiesiac.minusMonths(zaIleMiesiecyWyrownac);
        for (int i = 0; i < zaIleMiesiecyWyrownac + 1; i++) {
            pozycjeDoListy.addAll(znajdzPozycjeDoListy(parametryGenerowaniaListy, wyplataZaMiesiac));
            wyplataZaMiesiac = wyplataZaMiesiac.plusMonths(1L);
        }
        return pozycjeDoListy;
    }

    /**
     * Month and year are stored as unpadded strings, so month 3 is stored as "3". generuj relies
     * on lista.getId() being available after the insert at the end.
     */
    private ListaWyplat utworzListe(ParametryGenerowaniaListy parametryGenerowaniaListy) {
        ListaWyplat lista = new ListaWyplat();
        lista.setDataRealizacji(UtilDate.from(parametryGenerowaniaListy.getDataRealizacji()));
        lista.setDataUtworzenia(UtilDate.from(parametryGenerowaniaListy.getDataUtworzenia()));
        lista.setIdPracownika(pracownik.getId());
        lista.setNazwa(parametryGenerowaniaListy.getNazwaListy());
        lista.setSposobWyplaty(parametryGenerowaniaListy.getSposobRealizacji().getKod());
        lista.setSposobWyplatySlowo(parametryGenerowaniaListy.getSposobRealizacji());
        Slowo terminRealizacji = parametryGenerowaniaListy.getTerminRealizacji();
        lista.setTerminWyplaty(terminRealizacji != null ? terminRealizacji.getKod() : null);
        lista.setStatusListy(StatusListyWyplat.STWORZONA);
        lista.setMiesiacListy("" + parametryGenerowaniaListy.getMiesiac().getValue());
        lista.setRokListy("" + parametryGenerowaniaListy.getRok().getValue());
        // "$auto" in any letter case takes the next value of the LISTA_WYPLAT counter, formatted
        // with the current date; any other text is used verbatim as the list number.
        if ("$auto".equalsIgnoreCase(parametryGenerowaniaListy.getNumerListy())) {
            Autonumer autonumer = autonumerDAO.pobierzIZwieksz(Autonumer.Nazwa.LISTA_WYPLAT);
            lista.setNrListy(autonumer.getWartoscF(new Date()));
        } else {
            lista.setNrListy(parametryGenerowaniaListy.getNumerListy());
        }
        // The postal fee algorithm is recorded only for the przekaz payment method and is left
        // unset otherwise.
        if (SposobRealizacji.isPrzekaz(parametryGenerowaniaListy.getSposobRealizacji())) {
            lista.setAlgorytmOplatyPocztowej(parametryGenerowaniaListy.getAlgorytmOplatyPocztowej());
        }
        listaDAO.wstaw(lista);
        return lista;
    }

    /**
     * The map's keys are treated as benefit ids, so the later pruning can drop a benefit by
     * removing its key.
     */
    private Collection<PozycjaListy> znajdzPozycjeDoListy(ParametryGenerowaniaListy parametryGenerowaniaListy, YearMonth zaRokMiesiac) throws DAOException {
        Map<String, Object> filtr = utworzParametryWyszukiwaniaSwiadczenDoListy(parametryGenerowaniaListy, zaRokMiesiac);
        Map<Integer, PozycjaListy> mapaSwiadczen = pozycjaListyDAO.listaPozycjiDoWyplaty(filtr);
        uwzglednijWstrzymaniaIWznowienia(mapaSwiadczen, zaRokMiesiac.atDay(1));
        return mapaSwiadczen.values();
    }

    /**
     * Returns how many positions the DAO actually accepted, not how many were passed in. Account
     * numbers are cleared unless the list is paid by przelew.
     */
    private int utworzPozycjeListy(List<PozycjaListy> listaPozycji, ListaWyplat lista) {
        int utworzonychPozycji = 0;
        boolean listaNaPrzelew = SposobRealizacji.isPrzelew(lista.getSposobWyplatySlowo());
        for (PozycjaListy pozycja : listaPozycji) {
            pozycja.setIdListy(lista.getId());
            if (!listaNaPrzelew) {
                pozycja.setNrKonta(null);
            }
            Date dataWstrzymania = pozycja.getDataWstrzymania();
            // A position is skipped when its withholding date falls inside the position's own
            // month. A date in the middle of that month skips it, while a date in the following
            // month keeps it.
            if (dataWstrzymania != null) {
                LocalDate dataWstrzymaniaLocalDate = JavaLocalDate.from(dataWstrzymania);
                // rok and miesiac are strings, so a non-numeric value throws NumberFormatException
                // here.
                LocalDate dataOd = LocalDate.of(Integer.parseInt(pozycja.getRok()), Integer.parseInt(pozycja.getMiesiac()), 1);
                LocalDate dataDo = dataOd.with(TemporalAdjusters.lastDayOfMonth());
                if (dataWstrzymaniaLocalDate.compareTo(dataOd) >= 0 && dataWstrzymaniaLocalDate.compareTo(dataDo) <= 0) {
                    continue;
                }
            }
            // The cap check runs before the insert, and its exception stops the whole loop, so a
            // single offending benefit fails the entire list.
            weryfikujMaksymalnaKwoteWyplatyDlaSwiadczenia(pozycja);
            Integer idPozycjiListy = wstawPozycje(pozycja);
            // Receivables are added, and the counter incremented, only when the insert returned a
            // positive id.
            if (idPozycjiListy > 0) {
                generatorNaleznosciNaListe.uwzgledniNaleznosciNaPozycjiListy(pozycja);
                utworzonychPozycji++;
            }
        }
        return utworzonychPozycji;
    }

    /**
     * The id is copied onto the position only when positive, since the receivables step that
     * follows needs it.
     */
    private Integer wstawPozycje(PozycjaListy pozycja) {
        Integer idPozycjiListy = pozycjaListyDAO.wstawPozycjeListy(pozycja);
        if (idPozycjiListy > 0) {
            pozycja.setId(idPozycjiListy);
        }
        return idPozycjiListy;
    }

    /**
     * Adds this position's amount to what the DAO already sums for the same benefit, year and
     * month, rounds the total, and compares it with the cap. 340 already paid plus 160 gives
     * exactly 500, which passes. 350 plus 160 gives 510, which throws with the beneficiary name
     * and decision number.
     */
    private void weryfikujMaksymalnaKwoteWyplatyDlaSwiadczenia(PozycjaListy pozycja) {
        double kwotaJuzWyplacona = pozycjaListyDAO.sumaWyplatDlaUprawnionegoZaMiesiacIRok(pozycja.getIdSwiadczenia(), Integer.valueOf(pozycja.getRok()), Integer.valueOf(pozycja.getMiesiac()));
        double sumaPoWyplacie = NumberUtils.round(kwotaJuzWyplacona + pozycja.getKwotaSwiad().doubleValue());
        if (sumaPoWyplacie > MAX_MIESIECZNA_KWOTA_SWIADCZENIA) {
            Swiadczenie swiadczenieInfo = swiadczenieDAO.znajdzPoId(pozycja.getIdSwiadczenia());
            throw new PrzekroczonaKwotaSwiadczeniaNaLiscie("Uwaga! Nie udało się wygenerować listy wypłat, ponieważ podczas generowania zostało uwzględnione świadczenie dla osoby %s z decyzji numer %s. " +
                    "Uwzględnienie tego świadczenia powoduje przekroczenie wypłaty za miesiąc/rok %s/%s dozwolonej maksymalnej kwoty 500 zł dla tej osoby. " +
                    "Proszę zweryfikować decyzje na których występuje ta osoba.",
                    swiadczenieInfo.getUprawniony().getNazwiskoImie(),
                    swiadczenieInfo.getDecyzja().getNrDecyzji(),
                    pozycja.getMiesiac(),
                    pozycja.getRok());
        }
    }

    /**
     * Name-range letters, rejon and the payment term are always put into the filter, even when
     * null. First-name bounds and pesel are put only when non-empty. Date bounds span the whole
     * month from its first to its last day.
     */
    private Map<String, Object> utworzParametryWyszukiwaniaSwiadczenDoListy(ParametryGenerowaniaListy parametryGenerowaniaListy, YearMonth zaRokMiesiac) {
        Map<String, Object> filtr = new HashMap<>();
        filtr.put("sposobRealizacji", parametryGenerowaniaListy.getSposobRealizacji().getKod());
        filtr.put("kodyRodzSwiadczen", parametryGenerowaniaListy.getKodRodzajuSwiadczenia());
        filtr.put("statusySwiadczen", STATUSY_SWIADCZEN_NIE_DO_WYPLATY);
        filtr.put("terminWyplaty", parametryGenerowaniaListy.getTerminRealizacji() != null ? parametryGenerowaniaListy.getTerminRealizacji().getKod() : null);
        filtr.put("kodBanku", parametryGenerowaniaListy.getKodBanku());
        filtr.put("dataPoczatku", zaRokMiesiac.atDay(1));
        filtr.put("dataKonca", zaRokMiesiac.atEndOfMonth());
        filtr.put("odLitery", parametryGenerowaniaListy.getNazwiskoOd());
        filtr.put("doLitery", parametryGenerowaniaListy.getNazwiskoDo());
        if (StringUtils.isNotEmpty(parametryGenerowaniaListy.getImieOd())) {
            filtr.put("odLiteryImie", parametryGenerowaniaListy.getImieOd());
        }
        if (StringUtils.isNotEmpty(parametryGenerowaniaListy.getImieDo())) {
            filtr.put("doLiteryImie", parametryGenerowaniaListy.getImieDo());
        }
        if (StringUtils.isNotEmpty(parametryGenerowaniaListy.getPesel())) {
            filtr.put("pesel", parametryGenerowaniaListy.getPesel());
        }
        filtr.put("rejon", parametryGenerowaniaListy.getRejon());
        filtr.put("rok", zaRokMiesiac.getYear());
        filtr.put("miesiac", zaRokMiesiac.getMonthValue());
        // The locality becomes a lowercase prefix pattern, so "Ab" is sent as "ab%", and it is
        // used only when the flag is set and the text is non-empty.
        if (parametryGenerowaniaListy.isNaWierzycieliZMiejscowosci() && !Strings.isNullOrEmpty(parametryGenerowaniaListy.getMiejscowosc())) {
            filtr.put("miejscowosc", StringUtils.lowerCase(parametryGenerowaniaListy.getMiejscowosc()) + "%");
        }
        return filtr;
    }

    /**
     * Withholding records for the month are fetched once for all benefits (null id), then matched
     * per benefit. A benefit is dropped if it has any such record, or if the DAO returns any list
     * position for it and that date. The loop walks a copy of the key set because entries are
     * removed from the map while iterating.
     */
    private void uwzglednijWstrzymaniaIWznowienia(Map<Integer, PozycjaListy> mapaPozycjiWyplat, LocalDate dataWyplaty) throws DAOException {
        if ((mapaPozycjiWyplat == null) || (mapaPozycjiWyplat.isEmpty()))
            return;
        HashSet<Integer> idSwiadczen = new HashSet<>(mapaPozycjiWyplat.keySet());
        Map<Integer, Collection<SwiadczenieWyplata>> wstrzymaniaSwiadczenWMiesiacu = swiadczenieWyplataDAO
                .znajdzPoIdSwiadczeniaIZaMiesiacWyplaty(null, dataWyplaty);
        for (Integer idSwiadczenia : idSwiadczen) {
            for (SwiadczenieWyplata tmpWstrzymanie :
                    wstrzymaniaSwiadczenWMiesiacu.getOrDefault(idSwiadczenia, new ArrayList<>())) {
                mapaPozycjiWyplat.remove(tmpWstrzymanie.getIdSwiadczenia());
            }
            for (PozycjaListy pozycjaListy : pozycjaListyDAO.czySwiadczenieNaLiscieDlaGenListy(idSwiadczenia, dataWyplaty)) {
                mapaPozycjiWyplat.remove(pozycjaListy.getIdSwiadczenia());
            }
        }
    }

    /**
     * CDI needs a non-private no-argument constructor to proxy a normal-scoped bean; every field
     * stays null in an instance created through it.
     */
    public GeneratorListyWyplat() {}
}
