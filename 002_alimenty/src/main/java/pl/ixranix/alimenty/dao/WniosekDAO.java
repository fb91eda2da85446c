/*
 * Data access for applications (Wniosek) and the data linked to them: people on the application,
 * their incomes, the chain of updating applications and required documents. Each method runs one
 * or more statements from the wniosek namespace on the injected SqlSession. Inserts and full
 * updates first refresh the object's hash through HasherCBB, so the hash goes into the same write.
 * Free-form parameter maps for the two search methods pass through escapeSQL before the query
 * runs; the other maps are built here from typed arguments.
 */
package pl.ixranix.alimenty.dao;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.empatia.cbb.HasherCBB;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.enums.StatusWniosku;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumWniosku;

import static pl.ixranix.alimenty.utils.DatabaseUtils.escapeSQL;

@NoArgsConstructor(force = true)
@ApplicationScoped
public class WniosekDAO {

    private SqlSession sqlSession;

    /**
     * CDI injects the session through this constructor; the Lombok-generated no-argument
     * constructor leaves sqlSession null, so an instance made with it cannot run queries.
     */
    @Inject
    public WniosekDAO(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    /**
     * The hash is set before the insert so that the row carries it; the returned id is read back
     * from the object after the insert.
     */
    public Integer wstaw(Wniosek wniosek) {
        ustawHash(wniosek);
        sqlSession.insert("wniosek.wstaw", wniosek);
        return wniosek.getId();
    }

    public void aktualizuj(Wniosek wniosek) {
        ustawHash(wniosek);
        sqlSession.update("wniosek.aktualizuj", wniosek);
    }

    /**
     * The hash is computed only when the number and a date (of arrival or of the application) are set.
     * Otherwise ostatniHash keeps whatever value the object already had.
     */
    private void ustawHash(Wniosek wniosek) {
        if (wniosek.getNr() != null && (wniosek.getDataWplyniecia() != null || wniosek.getDataWniosku() != null)) {
            wniosek.setOstatniHash(HasherCBB.przygotuj(wniosek));
        }
    }

    public void aktualizujStatus(Wniosek wniosek) throws DAOException {
        sqlSession.update("wniosek.aktualizujStatus", wniosek);
    }

    /**
     * The number is also set on the passed object, so the caller's instance matches the row after
     * the update.
     */
    public void aktualizujNrObieguDokumentow(Wniosek wniosek, String nrObiegDokumentow) {
        wniosek.setNrObiegDokumentow(nrObiegDokumentow);
        sqlSession.update("wniosek.aktualizujNrObieguDokumentow", wniosek);
    }

    public void usun(Integer idWniosku) {
        sqlSession.delete("wniosek.usun", idWniosku);
    }

    public Wniosek znajdzPoId(Integer idWniosku) {
        return sqlSession.selectOne("wniosek.znajdzPoId", idWniosku);
    }

    public List<Wniosek> listaWnioskowWierzyciela(Integer idWierzyciela) {
        // The cast selects the String overload explicitly; a null status puts a null statusy entry
        // into the parameters.
        return listaWnioskowWierzyciela(idWierzyciela, (String) null);
    }

    public List<Wniosek> listaWnioskowWierzyciela(Integer idWierzyciela, String status) {
        Map<String, Object> params = new HashMap<>();
        params.put("idWierzyciela", idWierzyciela);
        params.put("statusy", status == null ? null : Arrays.asList(status));
        return sqlSession.selectList("wniosek.listaWnioskowWierzyciela", params);
    }

    /**
     * The first status is required and must not be null, because its value is read directly; the
     * varargs add more. Example: (7, A, B) sends idWierzyciela 7 and statusy holding the values of
     * A then B, to the same statement the String overload uses.
     */
    public List<Wniosek> listaWnioskowWierzyciela(Integer idWierzyciela, StatusWniosku status, StatusWniosku... statusy) {
        List<String> kody = new ArrayList<>();
        kody.add(status.getValue());
        for (StatusWniosku s : statusy) {
            kody.add(s.getValue());
        }
        Map<String, Object> params = new HashMap<>();
        params.put("idWierzyciela", idWierzyciela);
        params.put("statusy", kody);
        return sqlSession.selectList("wniosek.listaWnioskowWierzyciela", params);
    }

    public Integer ileWnioskowWierzyciela(Integer idWierzyciela) {
        return sqlSession.selectOne("wniosek.ileWnioskowWierzyciela", idWierzyciela);
    }

    public List<Wniosek> ostatnieWnioskiWierzyciela(Integer idWierzyciela, Integer idWniosku) {
        Map<String, Object> params = new HashMap<>();
        params.put("idWierzyciela", idWierzyciela);
        params.put("idWniosku", idWniosku);
        return sqlSession.selectList("wniosek.ostatnieWnioskiWierzyciela", params);
    }

    public List<Wniosek> listaWnioskowDluznika(Integer idDluznika) {
        return sqlSession.selectList("wniosek.listaWnioskowDluznika", idDluznika);
    }

    /**
     * Null or empty input returns before the statement runs, so the mapped query is only ever
     * given at least one id.
     */
    public List<Wniosek> znajdzWnioskiDlaWierzycieli(List<Integer> idWierzycieli) {
        if (idWierzycieli == null || idWierzycieli.isEmpty()) {
            return new ArrayList<>();
        }
        return sqlSession.selectList("wniosek.znajdzWnioskiDlaWierzycieli", idWierzycieli);
    }

    public List<Wniosek> pobierzWnioskiDoKontekstuEmpatii(Integer idOsoby) {
        return sqlSession.selectList("wniosek.pobierzWnioskiDoKontekstuEmpatii", idOsoby);
    }

    /**
     * status must be non-null; the query parameter is its value, not the enum.
     */
    public List<Wniosek> znajdzWnioskiDoAktualStatusow(StatusWniosku status) throws DAOException {
        return sqlSession.selectList("wniosek.znajdzWnioskiDoAktualStatusow", status.getValue());
    }

    /**
     * The map goes through escapeSQL, and then the same map object goes to the query, so any
     * escaping has to happen inside that map.
     */
    public List<Wniosek> znajdzWnioski(Map<String, Object> parametry) {
        escapeSQL(parametry);
        return sqlSession.selectList("wniosek.znajdzWnioski", parametry);
    }

    public List<Wniosek> listaWnioskowKryterium(KryteriumWniosku kryterium) {
        return sqlSession.selectList("wniosek.listaWnioskowKryterium", kryterium);
    }

    /**
     * Uses the same escaping step as znajdzWnioski; each result row is a column-to-value map
     * rather than a Wniosek.
     */
    public List<Map<String, Object>> filtrWnioskow(Map<String, Object> filtr) {
        escapeSQL(filtr);
        return sqlSession.selectList("wniosek.filtrWnioskow", filtr);
    }

    public Integer liczbaWnioskowWRoku(int rok) {
        return sqlSession.selectOne("wniosek.liczbaWnioskowWRoku", rok);
    }

    /**
     * Returns the raw value from the query, which may be null, unlike the two boolean checks
     * below.
     */
    public Integer czyJestTakiWniosek(Map<String, Object> params) {
        return sqlSession.selectOne("wniosek.czyJestTakiWniosek", params);
    }

    /**
     * Both existence checks turn a null count (no row) or zero into false; any positive count
     * gives true.
     */
    public boolean czyJestWniosekZDataIOkresemDlaWierzyciela(Map<String, Object> params) {
        Integer ile = sqlSession.selectOne("wniosek.czyJestWniosekZDataIOkresemDlaWierzyciela", params);
        return ile != null && ile > 0;
    }

    public boolean czyJestInnyWniosekZTakimNumerem(Wniosek wniosek) {
        Integer ile = sqlSession.selectOne("wniosek.czyJestInnyWniosekZTakimNumerem", wniosek);
        return ile != null && ile > 0;
    }

    /** Zwraca wniosek aktualny na dzien: ostatnia aktualizacje wniosku zlozona nie pozniej niz dzien albo sam wniosek. */
    public Wniosek znajdzAktualnyWniosekNaDzien(Integer idWniosku, LocalDate naDzien) {
        Map<String, Object> params = new HashMap<>();
        params.put("idWniosku", idWniosku);
        // Null and LocalDate.MAX both become a null parameter, so MAX acts as "no date" instead of
        // being converted; any other day becomes a java.sql.Date at local midnight.
        params.put("naDzien", naDzien == null || LocalDate.MAX.equals(naDzien) ? null : java.sql.Date.valueOf(naDzien));
        return sqlSession.selectOne("wniosek.znajdzAktualnyWniosekNaDzien", params);
    }

    /**
     * Sends the Date unchanged to the same statement as the LocalDate variant, so no null or MAX
     * mapping happens here.
     */
    public Wniosek znajdzAktualnyWniosek(Integer idWniosku, Date naDzien) {
        Map<String, Object> params = new HashMap<>();
        params.put("idWniosku", idWniosku);
        params.put("naDzien", naDzien);
        return sqlSession.selectOne("wniosek.znajdzAktualnyWniosekNaDzien", params);
    }

    public Wniosek znajdzAktualnyWniosek(Integer idWniosku, LocalDate naDzien) {
        return znajdzAktualnyWniosekNaDzien(idWniosku, naDzien);
    }

    /** Aktualizacje wniosku zlozone nie pozniej niz dzien, od najnowszej. */
    public List<Wniosek> znajdzAktualizacjeWniosku(Integer idWniosku, LocalDate naDzien) {
        Map<String, Object> params = new HashMap<>();
        params.put("idWniosku", idWniosku);
        // Null and LocalDate.MAX are handled the same way as in znajdzAktualnyWniosekNaDzien.
        params.put("naDzien", naDzien == null || LocalDate.MAX.equals(naDzien) ? null : java.sql.Date.valueOf(naDzien));
        return sqlSession.selectList("wniosek.znajdzAktualizacjeWniosku", params);
    }

    public Integer ileAktualizacjiWniosku(Integer idWniosku) {
        return sqlSession.selectOne("wniosek.ileAktualizacjiWniosku", idWniosku);
    }

    /** Wniosek, od ktorego zaczela sie sprawa: idac po idAktualizWniosku do wniosku, ktory niczego nie aktualizuje. */
    public Wniosek wniosekRozpoczynajacySprawe(Integer idWniosku) {
        Wniosek wniosek = znajdzPoId(idWniosku);
        // Follows idAktualizWniosku links until there is none, the link points back to the
        // application itself, or a lookup finds no row. Example: 30 links to 20, 20 links to 10
        // and 10 has no link, so 10 is returned; if 20 were missing, the result would be null.
        while (wniosek != null && wniosek.getIdAktualizWniosku() != null && !wniosek.getIdAktualizWniosku().equals(wniosek.getId())) {
            wniosek = znajdzPoId(wniosek.getIdAktualizWniosku());
        }
        return wniosek;
    }

    public List<Osoba> znajdzOsobyZWniosku(Integer idWniosku) {
        return sqlSession.selectList("wniosek.znajdzOsobyZWniosku", idWniosku);
    }

    public List<Osoba> znajdzDluznikowNaWniosku(Integer idWniosku) {
        return sqlSession.selectList("wniosek.znajdzDluznikowNaWniosku", idWniosku);
    }

    public List<Osoba> znajdzOsobyUprawnioneDlaWniosku(Integer idWniosku) {
        return sqlSession.selectList("wniosek.znajdzOsobyUprawnioneDlaWniosku", idWniosku);
    }

    /** Osoby z wniosku, ktore w dniu wniosku ukonczyly 18 lat (bez daty urodzenia: pomijane). */
    public List<Osoba> pobierzOsobyPelnoletnieNaDzienWniosku(Wniosek wniosek) {
        Map<String, Object> params = new HashMap<>();
        params.put("idWniosku", wniosek.getId());
        // The application's own date is the reference day; wniosek must not be null.
        params.put("naDzien", wniosek.getDataWniosku());
        return sqlSession.selectList("wniosek.pobierzOsobyPelnoletnieNaDzienWniosku", params);
    }

    public List<Map<String, Object>> znajdzDaneOsobWniosku(Integer idWniosku) {
        return sqlSession.selectList("wniosek.znajdzDaneOsobWniosku", idWniosku);
    }

    public Map<String, Object> znajdzDochodOsobWniosku(Integer idWniosku, Integer idOsoby) {
        Map<String, Object> params = new HashMap<>();
        params.put("idWniosku", idWniosku);
        params.put("idOsoby", idOsoby);
        return sqlSession.selectOne("wniosek.znajdzDochodOsobWniosku", params);
    }

    public List<Map<String, Object>> zmianyWDochodachZysk(Integer idWniosku, Integer idOsoby) {
        Map<String, Object> params = new HashMap<>();
        params.put("idWniosku", idWniosku);
        params.put("idOsoby", idOsoby);
        return sqlSession.selectList("wniosek.zmianyWDochodachZysk", params);
    }

    public List<Map<String, Object>> zmianyWDochodachStrata(Integer idWniosku, Integer idOsoby) {
        Map<String, Object> params = new HashMap<>();
        params.put("idWniosku", idWniosku);
        params.put("idOsoby", idOsoby);
        return sqlSession.selectList("wniosek.zmianyWDochodachStrata", params);
    }

    /**
     * Wypelnia listaDokumentow slowami dokumentow wymaganych do wniosku (zaznaczone te, ktore dolaczono)
     * i zwraca kody dokumentow wymaganych, ktorych nie dolaczono.
     */
    public List<String> dajBrakujaceDokumenty(List<Slowo> listaDokumentow, Wniosek wniosek,
            ZaswiadczenieBezskutecznosc zasOBezskutecznosci, Map<Integer, ZaswiadczenieBezskutecznosc> dluznicy,
            Map<Integer, WniosekOsoba> osobyWniosek, Map<String, Slowo> dokumentyWniosek) {
        // A null application sends null rodzaj and typ, and null maps count as zero entries. Only
        // the sizes of dluznicy and osobyWniosek, and only whether zasOBezskutecznosci is set,
        // reach the query.
        Map<String, Object> params = new HashMap<>();
        params.put("rodzaj", wniosek != null ? wniosek.getRodzaj() : null);
        params.put("typ", wniosek != null ? wniosek.getTyp() : null);
        params.put("czyZaswiadczenie", zasOBezskutecznosci != null);
        params.put("liczbaDluznikow", dluznicy != null ? dluznicy.size() : 0);
        params.put("liczbaOsob", osobyWniosek != null ? osobyWniosek.size() : 0);
        List<Slowo> wymagane = sqlSession.selectList("wniosek.dokumentyWymagane", params);
        List<String> brakujace = new ArrayList<>();
        // Documents are matched by kod against the keys of dokumentyWniosek. Example: required A
        // and B with only A attached appends A marked active and B marked inactive to
        // listaDokumentow, and returns [B]. listaDokumentow must be non-null; it is appended to,
        // not cleared.
        for (Slowo dokument : wymagane) {
            boolean dolaczony = dokumentyWniosek != null && dokumentyWniosek.containsKey(dokument.getKod());
            dokument.setAktywny(dolaczony);
            listaDokumentow.add(dokument);
            if (!dolaczony) {
                brakujace.add(dokument.getKod());
            }
        }
        return brakujace;
    }
}
