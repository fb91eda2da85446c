/*
 * Reads and writes Osoba rows through an injected MyBatis SqlSession: most methods put their
 * arguments into a parameter map or object, or pass one id, and run one mapped statement in the
 * "osoba" namespace. They return what MyBatis gives back: a list, a single row, a map keyed by id,
 * or an affected-row count. Inserts and updates first store HasherCBB.przygotuj(osoba) in the
 * entity's ostatniHash. Many filter methods pass their map to escapeSQL before querying. A few
 * methods are built from others, such as dluznicyBezDatyZgonu and
 * listaOsobKtoreMogaOdbieracSwiadczenia, and the session is the only shared state.
 */
package pl.ixranix.alimenty.dao;

import static pl.ixranix.alimenty.utils.DatabaseUtils.escapeSQL;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;
import lombok.NonNull;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.empatia.cbb.HasherCBB;
import pl.ixranix.alimenty.empatia.poczta.ParametryWyszukiwaniaOsoby;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobyUprawnione;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumOsoby;
import pl.ixranix.integracja.edoreczenia.AdresDoEdoreczen;

/**
 * Lombok adds a no-arg constructor next to the injecting one, which CDI uses to proxy this
 * application-scoped bean; in an instance built that way sqlSession stays null.
 */
@NoArgsConstructor(force = true)
@ApplicationScoped
public class OsobaDAO {

    private SqlSession sqlSession;

//    @formatter:off
    @Inject
    public OsobaDAO(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    public Integer wstaw(Osoba osoba) {
        // The hash is computed before the insert so the stored row carries it.
        osoba.setOstatniHash(HasherCBB.przygotuj(osoba));
        sqlSession.insert("osoba.wstaw", osoba);
        // Returns the id the entity holds once the insert statement has run, not the row count.
        return osoba.getId();
    }

    public Integer aktualizuj(Osoba osoba) {
        // The hash is recomputed on every update so it matches the current field values; the
        // result is the affected-row count.
        osoba.setOstatniHash(HasherCBB.przygotuj(osoba));
        return sqlSession.update("osoba.aktualizuj", osoba);
    }

    public Integer kasuj(Integer id) {
        return sqlSession.delete("osoba.kasuj", id);
    }
    
    public Osoba znajdzPoId(Integer id) {
        // MyBatis selectOne gives null when no row matches and throws when more than one does.
        return sqlSession.selectOne("osoba.znajdzPoId", id);
    }
    
    public List<Osoba> znajdzPoImINazwiskuTypie(String imie, String nazwisko, TypOsoby typosoby) {
        Map<String, Object> mapaParam = new HashMap<>();
        mapaParam.put("imie", imie);
        mapaParam.put("nazwisko", nazwisko);
        // typosoby is dereferenced here, so a null type throws NullPointerException before any
        // query runs.
        mapaParam.put("typOsoby", typosoby.getValue());
        // Called after all three keys are set, so each value goes through escapeSQL.
        escapeSQL(mapaParam);
        return sqlSession.selectList("osoba.znajdzPoImINazwTypie", mapaParam);
    }

    public List<Osoba> listaDluznikow(Map<String, Object> params) {
        // Unlike the filter methods, this overload passes the caller's map straight to the
        // statement without escapeSQL.
        return sqlSession.selectList("osoba.listaDluznikow", params);
    }
    
    public List<Osoba> listaDluznikow() {
        return sqlSession.selectList("osoba.listaDluznikow");
    }

    public List<Osoba> listaDluznikowAutoPodp(Map<String, Object> filtr) {
        // A null filter becomes an empty map, so escapeSQL and the statement always get a non-null
        // parameter; a non-null map is passed on as given, not copied.
        if (filtr == null) {
            filtr = new HashMap<>();
        }
        escapeSQL(filtr);
        return sqlSession.selectList("osoba.listaDluznikowAjax", filtr);
    }

    public List<Osoba> listaOsobAutoPodp(Map<String, Object> filtr) {
        if (filtr == null) {
            filtr = new HashMap<>();
        }
        escapeSQL(filtr);
        return sqlSession.selectList("osoba.listaOsobAjax", filtr);
    }

    public List<Osoba> listaCzlonkowRodziny(Integer idRodziny) {
        return sqlSession.selectList("osoba.listaCzlonkow", idRodziny);
    }

    /**
     * Adds a comparison date under "dataDoPorow", the same key that listaOsobDoWniosku uses.
     */
    public List<Osoba> listaCzlonkowRodziny(Integer idRodziny, LocalDate dataDoPorow) {
        Map<String, Object> mapa = new HashMap<>();
        mapa.put("idRodziny", idRodziny);
        mapa.put("dataDoPorow", dataDoPorow);
        return sqlSession.selectList("osoba.listaCzlonkowZData", mapa);
    }

    public List<Osoba> listaDluznikowRodziny(Integer idRodziny) {
        return sqlSession.selectList("osoba.listaDluznikowRodziny", idRodziny);
    }

    public List<Osoba> listaWierzycieliRodziny(Integer idRodziny) {
        return sqlSession.selectList("osoba.listaWierzycieliRodziny", idRodziny);
    }

    public List<Osoba> listaOsobDoWniosku(Integer idRodziny, LocalDate dataDoPorownania) {
        Map<String, Object> mapa = new HashMap<>();
        mapa.put("idRodziny", idRodziny);
        mapa.put("dataDoPorow", dataDoPorownania);
        return sqlSession.selectList("osoba.listaOsobDoWniosku", mapa);
    }

    public List<Osoba> listaWierzycieliRodziny(Integer idRodziny, LocalDate data) {
        Map<String, Object> mapa = new HashMap<>();
        mapa.put("idRodziny", idRodziny);
        // This statement reads the date under "data", not "dataDoPorow".
        mapa.put("data", data);
        return sqlSession.selectList("osoba.listaWierzycieliRodzinyZData", mapa);
    }
    
    public List<Integer> filtrIdWierzycieliDluznika(Map<String, Object> filtr) {
        escapeSQL(filtr);
        // selectMap keys rows by their "id" property, so rows sharing an id collapse into one
        // entry and the returned list has distinct ids, in key-set order rather than row order.
        Map<Integer,Object> mapa = sqlSession.selectMap("osoba.filtrWierzycieliDluznika", filtr, "id");
        return new ArrayList<>(mapa.keySet());
    }

    public List<Osoba> listaWierzycieliDluznika(Integer idDluznika) {
        return sqlSession.selectList("osoba.listaWierzycieliDluznika", idDluznika);
    }

    public List<Osoba> listaWierzycieliDluznikaTylkoAktywni(Integer idDluznika) {
        return sqlSession.selectList("osoba.listaWierzycieliDluznikaTylkoAktywni", idDluznika);
    }
    
    public List<Integer> listaIdWierzycieliDluznika(Integer idDluznika){
        // Same statement as listaWierzycieliDluznika, reduced to distinct ids through the
        // "id"-keyed map.
        Map<Integer,Object> mapa = sqlSession.selectMap("osoba.listaWierzycieliDluznika",idDluznika,"id");
        return new ArrayList<>(mapa.keySet());
    }

    public List<Map<String, Integer>> listaWierzycieliDluznikaTylkoId(Integer idDluznika) {
        List<Map<String, Integer>> id = sqlSession.selectList("osoba.listaWierzycieliDluznikaTylkoId", idDluznika);
        List<Integer> idWierzycieli = new ArrayList<>();
        List<Map<String, Integer>> retList = new ArrayList<>();
        // usunięcie powtarzajacych się wierzycieli
        for (Map<String, Integer> tmp : id) {
            Integer idWierzyciela = tmp.get("idOsoby");
            if (Collections.binarySearch(idWierzycieli, idWierzyciela) < 0) {
                retList.add(tmp);
                idWierzycieli.add(idWierzyciela);
                Collections.sort(idWierzycieli);
            }
        }
        return retList;
    }

    public List<Map<String, Integer>> listaWierzycieliDluznikaTylkoIdZRodziny(Integer idDluznika) {
        List<Map<String, Integer>> id = sqlSession.selectList("osoba.listaWierzycieliDluznikaTylkoIdZRodziny", idDluznika);
        List<Integer> idWierzycieli = new ArrayList<>();
        List<Map<String, Integer>> retList = new ArrayList<>();
        // usunięcie powtarzajacych się wierzycieli
        for (Map<String, Integer> tmp : id) {
            Integer idWierzyciela = tmp.get("idOsoby");
            if (Collections.binarySearch(idWierzycieli, idWierzyciela) < 0) {
                retList.add(tmp);
                idWierzycieli.add(idWierzyciela);
                Collections.sort(idWierzycieli);
            }
        }
        return retList;
    }

    public List<Osoba> wierzycieleDluznika(Integer idDluznika) {
        return sqlSession.selectList("osoba.wierzycieleDluznika", idDluznika);
    }

    public List<Osoba> listaOsobUprawnionych(Integer idZaswBesk) {
        return sqlSession.selectList("osoba.listaOsobUprawnionychDlaWniosku", idZaswBesk);
    }

    public List<Osoba> filtrWierzycieli(Map<String, Object> filtr) {
        escapeSQL(filtr);
        return sqlSession.selectList("osoba.filtrWierzyciele", filtr);
    }

    public Integer filtrWierzycieleIleWierszy(Map<String, Object> filtr) {
        escapeSQL(filtr);
        // Row-count query run on the filter after the same escapeSQL step as filtrWierzycieli.
        return sqlSession.selectOne("osoba.filtrWierzycieleIleWierszy", filtr);
    }

    public List<Osoba> filtrOsob(Map<String, Object> filtr) {
        escapeSQL(filtr);
        return sqlSession.selectList("osoba.filtrOsob", filtr);
    }

    public Integer filtrOsobIleWierszy(Map<String, Object> filtr) {
        escapeSQL(filtr);
        return sqlSession.selectOne("osoba.filtrOsobIleWierszy", filtr);
    }

    public List<Osoba> wyszukiwanieOsob(Map<String, Object> filtr) {
        escapeSQL(filtr);
        return sqlSession.selectList("osoba.wyszukiwanieOsob", filtr);
    }

    public List<Osoba> listaOsobKryterium(KryteriumOsoby kryterium) {
        return sqlSession.selectList("osoba.listaOsobKryterium", kryterium);
    }

    public List<Osoba> dluznicyBezDatyZgonu() {
        // Goes through the map overload with "martwi" set to false; the immutable map is only read
        // by the statement.
        return listaDluznikow(ImmutableMap.of("martwi", false));
    }

    public List<Osoba> wszyscyDluznicy() {
        // Passes an empty map, whereas the no-arg listaDluznikow passes no parameter at all.
        return listaDluznikow(new HashMap<>());
    }

    public List<Osoba> filtrDluznikow(Map<String, Object> filtr) {
        escapeSQL(filtr);
        return sqlSession.selectList("osoba.filtrDluznicy", filtr);
    }

    public Integer filtrDluznicyIleWierszy(Map<String, Object> filtr) {
        return sqlSession.selectOne("osoba.filtrDluznicyIleWierszy", filtr);
    }
    
    public List<Osoba> znajdzOsobyPoPeselu(String pesel) {
        return sqlSession.selectList("osoba.znajdzOsobyPoPeselu", pesel);
    }
    
    public Integer znajdzPoPeselu(Osoba osoba, Integer typOsoby) {
        Map<String, Object> mapa = new HashMap<>();
        // The whole entity goes under "osoba" so the statement can read its fields; the result is
        // null when no row matches.
        mapa.put("osoba", osoba);
        mapa.put("typOsoby", typOsoby);
        return sqlSession.selectOne("osoba.znajdzPoPeselu", mapa);
    }
    
    public List<Osoba> listaOdbiorcowRodziny(Integer idRodziny) {
        return sqlSession.selectList("osoba.listaOdbiorcow", idRodziny);
    }
    
    public List<Osoba> znajdzDluznikaDec(Integer idDecyzji){
        return sqlSession.selectList("osoba.dluznikDecyzja", idDecyzji);
    }
    
    public List<Osoba> listaOsobKtoreMogaOdbieracSwiadczenia(Integer idOsoby){
        List<Osoba> lista = new ArrayList<>();
        // Null when the id matches no row, and the next line then throws NullPointerException, so
        // idOsoby must exist.
        Osoba wierzyciel = znajdzPoId(idOsoby);        
        // Results of the three queries are appended without deduplication, so a person returned by
        // more than one query appears more than once.
        lista.addAll(listaWierzycieliRodziny(wierzyciel.getIdAktualnejRodziny()));
        lista.addAll(listaOdbiorcowRodziny(wierzyciel.getIdAktualnejRodziny()));        
        /*
         pełnoletnie dzieci wierzyciela        
         */
        List<Osoba> listaDzieci = listaCzlonkowRodziny(wierzyciel.getIdAktualnejRodziny(),LocalDate.now());
        for(Osoba tmpOsoba : listaDzieci){
            // Members without a birth date are skipped; others are added only when
            // DateUtils.latOdDo from birth to today gives 18 or more.
            if(tmpOsoba.getDataUrodzenia()!= null && DateUtils.latOdDo(tmpOsoba.getDataUrodzenia(), DateUtils.dzis()) >= 18){
                lista.add(tmpOsoba);
            }
        }        
        
        return lista;
    }
    
    public Integer znajdzPoIdInstytucji(Integer idInstytucji) {
        return sqlSession.selectOne("osoba.znajdzPoIdInstytucji", idInstytucji);
    }
    
    public Integer znajdzPoRejonie(String rejon) {
        return sqlSession.selectOne("osoba.znajdzPoRejonie", rejon);        
    }
    
    public Integer znajdzPoKodzieBanku(String kodBanku) {
        return sqlSession.selectOne("osoba.znajdzPoKodzieBanku", kodBanku);
    }
    
    public List<Osoba> listaOsobUprawnionychDlaDecyzji(Integer idDecyzji) {
        return sqlSession.selectList("osoba.listaOsobUprawnionychDlaDecyzji", idDecyzji);
    }
    
    public boolean czyWierzyciel(Integer idOsoby) {
        // The selected count is unboxed into int, so the statement must return a value; a null
        // result would throw NullPointerException.
        int liczba = sqlSession.selectOne("osoba.czyWierzyciel", idOsoby);
        return liczba > 0;
    }

    public boolean czyDluznik(Integer idOsoby) {
        int liczba = sqlSession.selectOne("osoba.czyDluznik", idOsoby);
        return liczba > 0;
    }

    public int uzupelnijNotatkiDluznika(String notatki, Integer id) {
        Map<String, Object> params = new HashMap<>();
        params.put("notatki", notatki);
        params.put("id", id);
        // Returns the affected-row count.
        return sqlSession.update("osoba.uzupelnijNotatkiDluznika", params);
    }
  
    public List<Osoba> dluznicyDoPolaczenia(String nazwisko, String imie, String pesel) {
        Map<String, Object> params = new HashMap<>();
        // Null or empty arguments are left out of the map so the statement sees no key for them;
        // with all three empty, the map is empty.
        if (!Strings.isNullOrEmpty(nazwisko)) {
            params.put("nazwisko", nazwisko);
        }
        if (!Strings.isNullOrEmpty(imie)) {
            params.put("imie", imie);
        }
        if (!Strings.isNullOrEmpty(pesel)) {
            params.put("pesel", pesel);
        }

        return sqlSession.selectList("osoba.znajdzDluznikowDoLaczenia", params);
    }
    
    public void ustawCBBID(int idOsoby, long cbbId) {
        Map<String, Object> params = new HashMap<>();
        params.put("idOsoby", idOsoby);
        params.put("cbbId", cbbId);
        // The update count is discarded.
        sqlSession.update("osoba.ustawCBBID", params);
    }
    
    public List<Osoba> znajdzOsobeDoEmpatii(ParametryWyszukiwaniaOsoby parametryWyszukiwaniaOsoby){
        return sqlSession.selectList("osoba.znajdzOsobeDoEmpatii", parametryWyszukiwaniaOsoby);
    }

    public Osoba znajdzOsobeDoEmpatii(String pesel, String nazwisko) {
        ParametryWyszukiwaniaOsoby parametryWyszukiwaniaOsoby = new ParametryWyszukiwaniaOsoby();
        parametryWyszukiwaniaOsoby.setPesel(pesel);
        parametryWyszukiwaniaOsoby.setNazwisko(nazwisko);
        // selectOne throws if more than one person matches this PESEL and surname.
        return sqlSession.selectOne("osoba.pobierzJednaOsobeDoEmpatii", parametryWyszukiwaniaOsoby);
    }

    public List<Map<String, Object>> znajdzOsobyDoKontekstuEmpatii(@NonNull String parametrWyszukiwania) {
        // Lombok's @NonNull rejects a null term with NullPointerException; the term is lowercased
        // and wrapped in % on both sides, the SQL LIKE wildcard.
        return sqlSession.selectList("osoba.znajdzOsobyDoKontekstuEmpatii", "%" + parametrWyszukiwania.toLowerCase() + "%");
    }

    public List<Osoba> znajdzOsobyPoImieniuNazwiskuPeselu(String fraza) {
        // A null or empty phrase returns an empty list without querying.
        if(Strings.isNullOrEmpty(fraza)) {
            return new ArrayList<>();
        }
        // Splits on each single whitespace character, so "ab  cd" with two spaces gives ["ab", "",
        // "cd"]; the whole phrase and its pieces go to the statement together.
        List<String> frazy = Arrays.asList(fraza.split("\\s"));
        ImmutableMap<String, Object> parametry = ImmutableMap.of("fraza", fraza, "frazy", frazy);
        return sqlSession.selectList("osoba.znajdzOsobyPoImieniuLubNazwisku", parametry);
    }
    
    public List<Osoba> znajdzOsobeDoImportuWniosku(ParametryWyszukiwaniaOsoby parametry) {
        return sqlSession.selectList("osoba.znajdzOsobyDoImportuWniosku", parametry);
    }
    
    public void aktualizujEDoreczenia(Osoba osoba, LocalDateTime now) {
        // ImmutableMap.of rejects null values, so osoba and now must both be non-null or a
        // NullPointerException is thrown before the update.
        sqlSession.update("osoba.aktualizujEDoreczeniaWeryfikacja", ImmutableMap.of("osoba", osoba, "dataCzas", now));
    }
    
    public void aktualizujEDoreczenia(Osoba osoba, AdresDoEdoreczen adresDoEdoreczen) {
        // The same non-null requirement applies to osoba and adresDoEdoreczen.
        sqlSession.update("osoba.aktualizujEDoreczeniaAdres", ImmutableMap.of("osoba", osoba, "adres", adresDoEdoreczen));
    }

    /**
     * Osoby wniosku (członkowie rodziny) z pokrewieństwem, szkołą i zaświadczeniem dochodowym.
     */
    public List<OsobyUprawnione> listaOsobWniosku(Integer idWniosku) {
        return sqlSession.selectList("osoba.listaOsobWniosku", idWniosku);
    }

    public List<Osoba> filtrCzlonkowRodziny(Map<String, Object> filtr) {
        escapeSQL(filtr);
        return sqlSession.selectList("osoba.filtrCzlonkowRodziny", filtr);
    }

    public Osoba znajdzOdbiorcePoId(Integer idOdbiorcy) {
        return sqlSession.selectOne("osoba.znajdzOdbiorcePoId", idOdbiorcy);
    }

    /**
     * Osoby uprawnione do świadczeń z decyzji: id, imie, nazwisko, pesel, dataUrodzenia.
     */
    public List<Map<String, Object>> znajdzUprawnioneDlaDecyzji(Integer idDecyzji) {
        return sqlSession.selectList("osoba.znajdzUprawnioneDlaDecyzji", idDecyzji);
    }

    /**
     * Dłużnicy, o których plik eksportu do rejestru dłużników niesie informacje.
     */
    public List<Osoba> listaDluznikowDoRejestru(Integer idPlikuEksportu) {
        return sqlSession.selectList("osoba.listaDluznikowDoRejestru", idPlikuEksportu);
    }

    public List<Osoba> znajdzWszystkieOsoby() {
        return sqlSession.selectList("osoba.znajdzWszystkieOsoby");
    }

    public List<Osoba> listaDluznikowDlaSwiadczenia(Integer idSwiadczenia) {
        return sqlSession.selectList("osoba.listaDluznikowDlaSwiadczenia", idSwiadczenia);
    }

    /**
     * Zapisuje wynik weryfikacji numeru PESEL osoby.
     */
    public void ustawZweryfikowanoPesel(boolean zweryfikowano, Integer idOsoby) {
        // idOsoby must be non-null because ImmutableMap.of rejects null values.
        sqlSession.update("osoba.ustawZweryfikowanoPesel", ImmutableMap.of("zweryfikowano", zweryfikowano, "idOsoby", idOsoby));
    }

    /**
     * Zapisuje wynik weryfikacji osoby w usłudze EKSMOON.
     */
    public void ustawZweryfikowanoEksmoon(boolean zweryfikowano, Integer idOsoby) {
        sqlSession.update("osoba.ustawZweryfikowanoEksmoon", ImmutableMap.of("zweryfikowano", zweryfikowano, "idOsoby", idOsoby));
    }

    /**
     * Dłużnicy o identyfikatorach z filtra (klucz "idDluznikow"), w mapie wg id.
     */
    public Map<Integer, Osoba> filtrDluznikowMap(Map<String, Object> filtr) {
        // Rows are keyed by their "id" property; rows with the same id keep only one entry.
        return sqlSession.selectMap("osoba.filtrDluznikowMap", filtr, "id");
    }
}
