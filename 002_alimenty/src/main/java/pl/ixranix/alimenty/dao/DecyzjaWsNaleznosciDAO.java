/*
 * Persists and queries DecyzjaWsNaleznosci records together with their NaleznoscZaOkres periods
 * and NaleznoscPozycja items. It does so by calling named MyBatis statements in the
 * decyzjaWsNaleznosci, naleznoscZaOkres and naleznoscPozycja namespaces, through one SqlSession
 * supplied by the constructor. Each method is a thin adapter: it packs its arguments into a single
 * parameter object and returns the row count, the generated id or the mapped result. That
 * parameter object is often a HashMap whose keys must match the placeholders in the mapped SQL.
 * Only aktualizujPN and znajdzKwoteNaleznosci add logic of their own, and the latter runs an
 * update and then a query with the same parameters.
 */
package pl.ixranix.alimenty.dao;

import com.google.common.collect.ImmutableMap;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;
import lombok.NonNull;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.NaleznoscPozycja;
import pl.ixranix.alimenty.model.NaleznoscZaOkres;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.model.enums.TypNaleznosci;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumDecyzjiWsNaleznosci;

/**
 * Lombok's no-argument constructor lets CDI create a proxy for this application-scoped bean. The
 * injecting constructor below is the one that supplies sqlSession, so an instance built with no
 * arguments holds a null session.
 */
@ApplicationScoped
@NoArgsConstructor
public class DecyzjaWsNaleznosciDAO {

    private SqlSession sqlSession;

    @Inject
    public DecyzjaWsNaleznosciDAO(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    /**
     * A MyBatis insert returns only a row count, so the id is read back from the same object
     * afterwards. It is whatever the mapped statement wrote into the object, such as a generated
     * key, or the value the object already had.
     */
    public Integer wstaw(DecyzjaWsNaleznosci decyzjaWsNaleznosci) {
        sqlSession.insert("decyzjaWsNaleznosci.wstaw", decyzjaWsNaleznosci);

        return decyzjaWsNaleznosci.getId();
    }

    /**
     * selectOne returns null when no row matches and throws a MyBatis TooManyResultsException when
     * more than one does; the same holds for every selectOne call in this class.
     */
    public NaleznoscPozycja znajdzPozycjeNaleznosciPoId(Integer id) {
        return sqlSession.selectOne("naleznoscPozycja.znajdzPoId", id);
    }

    public Integer aktualizuj(DecyzjaWsNaleznosci decyzjaWsNaleznosci) {
        return sqlSession.update("decyzjaWsNaleznosci.aktualizuj", decyzjaWsNaleznosci);
    }

    public Integer aktualizujOkres(NaleznoscZaOkres nalZaOkres) {
        return sqlSession.update("naleznoscZaOkres.aktualizuj", nalZaOkres);
    }

    /**
     * The first argument is stored under idUmarzajacej and the second under idUmarzanej, the keys
     * the mapped statement reads, so swapping the arguments swaps the roles; the update count is
     * discarded.
     */
    public void umorz(Integer idDecyzjaWsNalAsUmarzajaca, Integer idDecyzjaWsNalAsUmarzana) {
        Map<String, Integer> map = new HashMap<>();
        map.put("idUmarzanej", idDecyzjaWsNalAsUmarzana);
        map.put("idUmarzajacej", idDecyzjaWsNalAsUmarzajaca);
        sqlSession.update("decyzjaWsNaleznosci.umorz", map);
    }

    public void usun(Integer idDecyzjaWsNal) {
        sqlSession.delete("decyzjaWsNaleznosci.usun", idDecyzjaWsNal);
    }

    /**
     * Same read-back pattern as wstaw: the returned id comes from the naleznoscZaOkres object
     * after the insert.
     */
    public Integer wstawZakresyDat(NaleznoscZaOkres naleznoscZaOkres) {
        sqlSession.insert("naleznoscZaOkres.wstaw", naleznoscZaOkres);

        return naleznoscZaOkres.getId();
    }

    public Integer wstawPozycjeNaleznosci(NaleznoscPozycja naleznoscPozycja) {
        sqlSession.insert("naleznoscPozycja.wstaw", naleznoscPozycja);

        return naleznoscPozycja.getId();
    }

    public Integer aktualizujPN(NaleznoscPozycja naleznoscPozycja) {
        // This mutates the caller's object before saving. Unless the repayment form is POTRACENIE,
        // including when it is null, the potracaneZeSwiadczeniaId field is cleared, so only
        // POTRACENIE items are sent to the update with that id.
        if (naleznoscPozycja.getFormaZwrotu() != TypNaleznosci.POTRACENIE) {
            naleznoscPozycja.setPotracaneZeSwiadczeniaId(null);
        }
        return sqlSession.update("naleznoscPozycja.aktualizuj", naleznoscPozycja);
    }

    public Integer umorzPN(NaleznoscPozycja naleznoscPozycja) {
        return sqlSession.update("naleznoscPozycja.umorz", naleznoscPozycja);
    }

    public List<NaleznoscPozycja> listaPozycjiNaleznosci(Integer idDecyzjiWsNaleznosci) {
        return sqlSession.selectList("naleznoscPozycja.znajdzPozycjeDecyzji", idDecyzjiWsNaleznosci);
    }

    public List<NaleznoscPozycja> listaPozycjiNaleznosciDoUmorzenia(Integer idDecyzjiWsNaleznosci) {
        return sqlSession.selectList("naleznoscPozycja.pozycjeNaleznosciDoUmorzenia", idDecyzjiWsNaleznosci);
    }

    public List<NaleznoscPozycja> listaPozycjiNaleznosciUm(Integer idDecyzjiWsUmNaleznosci) {
        return sqlSession.selectList("naleznoscPozycja.znajdzPozycjeUmorzonePrzezDecyzje", idDecyzjiWsUmNaleznosci);
    }

    public List<DecyzjaWsNaleznosci> listaDecyzjiWierzycielaORodzaju(Integer idWierzyciela,
                                                                     RodzajDecyzjiWsNaleznosci... rodzaj) {
        Map<String, Object> map = new HashMap<>();
        // The creditor id is stored in its string form, so 42 becomes "42". The rodzaj varargs
        // arrive as an array, empty when no kind is passed, and are handed to the statement
        // unchanged.
        map.put("idWierzyciela", "" + idWierzyciela);
        map.put("rodzaj", rodzaj);
        return sqlSession.selectList("decyzjaWsNaleznosci.znajdzDecyzjePoIDWierzIPoRodz", map);
    }


    public List<DecyzjaWsNaleznosci> listaDecyzjiWierzyciela(Integer idWierzyciela) {
        return sqlSession.selectList("decyzjaWsNaleznosci.znajdzDecyzje", idWierzyciela);
    }

    public List<DecyzjaWsNaleznosci> listaDecyzjiKryterium(KryteriumDecyzjiWsNaleznosci kryterium) {
        return sqlSession.selectList("decyzjaWsNaleznosci.listaDecyzjiKryterium", kryterium);
    }

    public List<NaleznoscZaOkres> listaZakresowDat(Integer idDecyzjiWsNaleznosci) {
        return sqlSession.selectList("naleznoscZaOkres.znajdzPoIdDecyzji", idDecyzjiWsNaleznosci);
    }

    public DecyzjaWsNaleznosci znajdzPoId(Integer idDecyzjiWsNaleznosci) {
        return sqlSession.selectOne("decyzjaWsNaleznosci.znajdzPoId", idDecyzjiWsNaleznosci);
    }

    /**
     * The parameters go under idDecyzjiWsNal and idPozycjiNaleznosci; the result is the count of
     * deleted rows, 0 when nothing matched.
     */
    public Integer skasujPozycjeNaleznosciNieNaLiscie(Integer idDecyzjiWsNaleznosci, List<Integer> idPozycji) {
        Map<String, Object> parametry = new HashMap<>();
        parametry.put("idDecyzjiWsNal", idDecyzjiWsNaleznosci);
        parametry.put("idPozycjiNaleznosci", idPozycji);
        return sqlSession.delete("naleznoscPozycja.skasujPozycjeNaleznosciNieNaLiscie", parametry);
    }

    /**
     * Same shape as skasujPozycjeNaleznosciNieNaLiscie, but the id list goes under the key listaId
     * for the naleznoscZaOkres statement.
     */
    public Integer skasujOkresNienaleznieNieNaLiscie(Integer idDecyzjiWsNaleznosci, List<Integer> listaId) {
        Map<String, Object> parametry = new HashMap<>();
        parametry.put("idDecyzjiWsNal", idDecyzjiWsNaleznosci);
        parametry.put("listaId", listaId);
        return sqlSession.delete("naleznoscZaOkres.skasujOkresNienaleznieNieNaLiscie", parametry);
    }

    public Integer skasujPozycjeNaleznosci(Integer idPozycjiNaleznosci) {
        return sqlSession.delete("naleznoscPozycja.skasujPozycjeNaleznosci", idPozycjiNaleznosci);
    }

    public int skasujOkresNaleznosci(int idOkresu) {
        return sqlSession.delete("naleznoscZaOkres.skasuj", idOkresu);
    }

    public int sprawdzCzySaZrealizowanePozycjeNaleznosci(
            Integer idDecyzjiWsNaleznosci) {
        // The Integer result is unboxed into the int return value, so a null from the query raises
        // a NullPointerException here rather than yielding 0.
        return sqlSession.<Integer>selectOne("naleznoscPozycja.sprawdzCzySaZrealizowanePozycjeNaleznosci", idDecyzjiWsNaleznosci);
    }

    public double znajdzKwoteNaleznosciZDecyzjiZaliczka(Date dataOd, Date dataDo, Integer idWierzyciela, Integer idDluznika) {
        Map<String, Object> params = new HashMap<>();

        params.put("idWierzyciela", idWierzyciela);
        params.put("idDluznika", idDluznika);
        // Dates are turned into strings by DateUtils.format and added only when non-null, so the
        // statement sees an absent key for an open end of the range. The Double result is unboxed,
        // so a null sum throws a NullPointerException.
        if (dataOd != null) {
            params.put("dataOd", DateUtils.format(dataOd));
        }
        if (dataDo != null) {
            params.put("dataDo", DateUtils.format(dataDo));
        }

        return sqlSession.<Double>selectOne("decyzjaWsNaleznosci.znajdzKwoteNaleznosciZDecyzjiZaliczka", params);
    }

    public List<Map<String, Object>> znajdzKwoteNaleznosciZDecyzjiFA(Date dataOd, Date dataDo, Integer idWierzyciela, Integer idDluznika, List<Integer> idDecyzjiDoWykluczenia) {
        Map<String, Object> params = new HashMap<>();

        params.put("idWierzyciela", idWierzyciela);
        params.put("idDluznika", idDluznika);
        if (dataOd != null) {
            params.put("dataOd", DateUtils.format(dataOd));
        }
        if (dataDo != null) {
            params.put("dataDo", DateUtils.format(dataDo));
        }
        // The exclusion list is stored as given, including null or empty. Each returned row is a
        // column-name-to-value map rather than a model object.
        params.put("idDecyzjiDoWykluczenia", idDecyzjiDoWykluczenia);

        return sqlSession.selectList("decyzjaWsNaleznosci.znajdzKwoteNaleznosciZDecyzjiFA", params);
    }

    public List<NaleznoscZaOkres> znajdzNaleznosciDoRozliczeniaWDlugu(Integer idWierzyciela, @NonNull Integer idDluznika) {
        Map<String, Object> params = new HashMap<>();
        params.put("idWierzyciela", idWierzyciela);
        params.put("idDluznika", idDluznika);
        return sqlSession.selectList("decyzjaWsNaleznosci.znajdzNaleznosciDoRozliczeniaWDlugu", params);
    }

    public NaleznoscZaOkres znajdzNaleznoscZaOkresPoId(Integer id) {
        return sqlSession.selectOne("naleznoscZaOkres.znajdzPoId", id);
    }

    public List<DecyzjaWsNaleznosci> znajdzDecyzjeDoRozlozeniaNaRaty(Integer idWierzyciela) {
        Map<String, Object> params = new HashMap<>();
        params.put("idWierzyciela", idWierzyciela);
        return sqlSession.selectList("decyzjaWsNaleznosci.znajdzDecyzjeDoRozlozeniaNaRaty", params);
    }

    public Integer usunUmorzenia(Integer idDecyzjiUmarzajacej) {
        return sqlSession.update("naleznoscPozycja.usunUmorzenia", idDecyzjiUmarzajacej);
    }

    public List<Map<String, Object>> znajdzKwoteNaleznosciUpomnienieTytul(Integer idDluznika, Integer idWierzyciela, Date data, List<Integer> okresyDoPominiecia) {
        Map<String, Object> params = new HashMap<>();
        params.put("idDluznika", idDluznika);
        params.put("idWierzyciela", idWierzyciela);
        // Unlike the range methods, the single date is formatted without a null check, and the
        // period ids to skip go under idOkresowDoWykluczenia.
        params.put("data", DateUtils.format(data));
        params.put("idOkresowDoWykluczenia", okresyDoPominiecia);
        return sqlSession.selectList("decyzjaWsNaleznosci.znajdzKwoteNaleznosciUpomnienieTytul", params);
    }

    /**
     * Both ids are null-checked by Lombok on entry. The dates, which may be null, are passed as
     * Date objects rather than formatted strings, and a null sum is returned as null.
     */
    public Double kwotaNaleznoscWierzycielDluznik(@NonNull Integer idWierzyciela, @NonNull Integer idDluznika, Date dataOd, Date dataDo) {
        Map<String, Object> params = new HashMap<>();
        params.put("idWierzyciela", idWierzyciela);
        params.put("idDluznika", idDluznika);
        params.put("dataOd", dataOd);
        params.put("dataDo", dataDo);
        return sqlSession.selectOne("decyzjaWsNaleznosci.kwotaNaleznoscWierzycielDluznik", params);
    }

    public int skasujOkresyDlaDecyzji(Integer idDecyzjiWsNaleznosci) {
        return sqlSession.delete("decyzjaWsNaleznosci.skasujOkresyDlaDecyzji", idDecyzjiWsNaleznosci);
    }

    public List<NaleznoscZaOkres> pobierzOkresyDoSwiadczenia(int idSwiadczenia) {
        return sqlSession.selectList("naleznoscZaOkres.pobierzOkresyDoSwiadczenia", idSwiadczenia);
    }

    public List<NaleznoscPozycja> pobierzPozycjeNaleznosciPotracaneZeSwiadczenia(int idSwiadczenia) {
        return sqlSession.selectList("naleznoscPozycja.pobierzPozycjeNaleznosciPotracaneZeSwiadczenia", idSwiadczenia);
    }

    /**
     * Należności potrącane ze świadczenia w danym miesiącu: wiąże ich pozycje z nową pozycją listy
     * wypłat i zwraca sumy {kwota rat, kwota odsetek} (zera, gdy brak).
     */
    public double[] znajdzKwoteNaleznosci(Integer idPozycji, Integer idSwiadczenia, String rok, String miesiac) {
        Map<String, Object> params = new HashMap<>();
        params.put("idPozycji", idPozycji);
        params.put("idSwiadczenia", idSwiadczenia);
        // Year and month arrive as strings and are trimmed and parsed, so " 7 " becomes 7; a null
        // or non-numeric value throws before any statement runs.
        params.put("rok", Integer.valueOf(rok.trim()));
        params.put("miesiac", Integer.valueOf(miesiac.trim()));
        // The linking update runs first, and the sum query then receives the same map, so both
        // statements see identical idPozycji, idSwiadczenia, rok and miesiac values.
        sqlSession.update("naleznoscPozycja.powiazZPozycjaListy", params);
        Map<String, Object> sumy = sqlSession.selectOne("naleznoscPozycja.sumaPotracenZeSwiadczeniaWMiesiacu", params);
        double[] kwoty = new double[2];
        if (sumy != null) {
            // Each sum is read as a Number, so any numeric type the driver returns works. For
            // example, kwotaRaty 150.00 with kwotaOdsetek null yields {150.0, 0.0}, and a missing
            // result row leaves both at 0.
            kwoty[0] = sumy.get("kwotaRaty") == null ? 0d : ((Number) sumy.get("kwotaRaty")).doubleValue();
            kwoty[1] = sumy.get("kwotaOdsetek") == null ? 0d : ((Number) sumy.get("kwotaOdsetek")).doubleValue();
        }
        return kwoty;
    }

    /**
     * Liczba pozycji należności potrącanych ze świadczenia z terminem spłaty od dataOd do dataDo,
     * z pominięciem pozycji o podanym id (null dla nowej pozycji).
     */
    public int sprawdzCzySaJuzPozycjeNaleznosci(Date dataOd, Date dataDo, Integer idSwiadczenia, Integer idPozycji) {
        Map<String, Object> params = new HashMap<>();
        params.put("dataOd", dataOd);
        params.put("dataDo", dataDo);
        params.put("idSwiadczenia", idSwiadczenia);
        params.put("idPozycji", idPozycji);
        Integer liczba = sqlSession.selectOne("naleznoscPozycja.sprawdzCzySaJuzPozycjeNaleznosci", params);
        // A null count is mapped to 0, unlike sprawdzCzySaZrealizowanePozycjeNaleznosci, which
        // unboxes directly.
        return liczba == null ? 0 : liczba;
    }

    /**
     * Pozycje należności potrącane ze świadczenia w danym roku i miesiącu terminu spłaty, poza pozycjami z listy.
     */
    public List<NaleznoscPozycja> znajdzPozycjeNaleznosciDlaSwiadczenia(Integer idSwiadczenia, List<Integer> idPozycjiDoPominiecia, int rok, int miesiac) {
        Map<String, Object> params = new HashMap<>();
        params.put("idSwiadczenia", idSwiadczenia);
        params.put("idPozycjiDoPominiecia", idPozycjiDoPominiecia);
        params.put("rok", rok);
        params.put("miesiac", miesiac);
        return sqlSession.selectList("naleznoscPozycja.znajdzPozycjeNaleznosciDlaSwiadczenia", params);
    }
}
