/*
 * Reads and writes decisions through named MyBatis statements of the decyzja namespace, one
 * statement per method. Every write of a whole decision first passes it through ustawHash, so the
 * stored hash follows the number, date and status it is saved with. Narrow updates, such as the
 * delivery date, skip that step. Optional list and period filters are turned into map entries
 * before the query, so the statements get null where no filter applies.
 */
package pl.ixranix.alimenty.dao;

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
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumDecyzji;

import static pl.ixranix.alimenty.utils.DatabaseUtils.escapeSQL;

/**
 * CDI needs a no-argument constructor to proxy this application-scoped bean. An instance made with
 * it has a null sqlSession, so queries work only on the injected instance.
 */
@NoArgsConstructor(force = true)
@ApplicationScoped
public class DecyzjaDAO {

    private SqlSession sqlSession;

    @Inject
    public DecyzjaDAO(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    /**
     * Returns getId() read after the insert, so it is the new id only when the insert statement
     * writes it back into the object.
     */
    public Integer wstaw(Decyzja decyzja) {
        ustawHash(decyzja);
        sqlSession.insert("decyzja.wstaw", decyzja);
        return decyzja.getId();
    }

    /**
     * The hash is refreshed before the update, so a changed number, date or status is saved with a
     * matching hash.
     */
    public void aktualizuj(Decyzja decyzja) {
        ustawHash(decyzja);
        sqlSession.update("decyzja.aktualizuj", decyzja);
    }

    /**
     * The hash is computed only when the number, the date and the status are set. Otherwise
     * ostatniHash keeps whatever value the object already had.
     */
    private void ustawHash(Decyzja decyzja) {
        if (decyzja.getNrDecyzji() != null && decyzja.getDataPodjecia() != null && decyzja.getStatus() != null) {
            decyzja.setOstatniHash(HasherCBB.przygotuj(decyzja));
        }
    }

    /**
     * Same hash refresh as aktualizuj; only the statement used differs.
     */
    public void aktualizujPodpisana(Decyzja decyzja) {
        ustawHash(decyzja);
        sqlSession.update("decyzja.aktualizujPodpisana", decyzja);
    }

    /**
     * Same hash refresh before the statement as in the other whole-decision updates.
     */
    public void aktualizujZbiorczaAktualizacja(Decyzja decyzja) {
        ustawHash(decyzja);
        sqlSession.update("decyzja.aktualizujZbiorczaAktualizacja", decyzja);
    }

    /**
     * Only the id and the delivery date go to the statement. ustawHash is not called, so the
     * stored hash stays as it was.
     */
    public void aktualizujDateDoreczenia(Integer idDecyzji, Date dataDoreczenia) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", idDecyzji);
        params.put("dataDoreczenia", dataDoreczenia);
        sqlSession.update("decyzja.aktualizujDateDoreczenia", params);
    }

    public void usun(Integer idDecyzji) {
        sqlSession.delete("decyzja.usun", idDecyzji);
    }

    /**
     * MyBatis selectOne gives null when no row matches and throws when more than one does.
     */
    public Decyzja znajdzPoId(Integer idDecyzji) {
        return sqlSession.selectOne("decyzja.znajdzPoId", idDecyzji);
    }

    /** Decyzje wydane na wniosek; dla null decyzje bez wniosku. */
    public List<Decyzja> znajdzPoIdWniosku(Integer idWniosku) {
        return sqlSession.selectList("decyzja.znajdzPoIdWniosku", idWniosku);
    }

    public List<Decyzja> znajdzDecyzjeDlaWnioskuIJegoAktualizacji(Wniosek wniosek) {
        // Only the request id is passed to the statement, not the rest of the object.
        return sqlSession.selectList("decyzja.znajdzDecyzjeDlaWnioskuIJegoAktualizacji", wniosek.getId());
    }

    public Integer liczbaDecyzjiDlaWniosku(Integer idWniosku) {
        return sqlSession.selectOne("decyzja.liczbaDecyzjiDlaWniosku", idWniosku);
    }

    /**
     * The whole decision is the parameter, so the statement can read any of its fields. A null or
     * zero count means false; a count of 1 gives true.
     */
    public boolean czyJestInnaDecyzjaZTakimNumerem(Decyzja decyzja) {
        Integer ile = sqlSession.selectOne("decyzja.czyJestInnaDecyzjaZTakimNumerem", decyzja);
        return ile != null && ile > 0;
    }

    public List<Decyzja> listaDecyzjiWierzyciela(Integer idWierzyciela) {
        return sqlSession.selectList("decyzja.listaDecyzjiWierzyciela", idWierzyciela);
    }

    public List<Decyzja> listaDostarczonychDecyzjiWierzyciela(Integer idWierzyciela) {
        return sqlSession.selectList("decyzja.listaDostarczonychDecyzjiWierzyciela", idWierzyciela);
    }

    /** Decyzje wierzyciela, ktore mozna zmienic lub uchylic (przyznajace i zmieniajace, nie uchylone). */
    public List<Decyzja> listaDecyzjiWierzycielaDoDecZmienUch(Integer idWierzyciela) {
        return sqlSession.selectList("decyzja.listaDecyzjiWierzycielaDoDecZmienUch", idWierzyciela);
    }

    public List<Decyzja> listaDecyzjiDotDluznika(Integer idDluznika) {
        return sqlSession.selectList("decyzja.listaDecyzjiDotDluznika", idDluznika);
    }

    public List<Decyzja> listaDecyzjiDotDluznikaZWyplatami(Integer idDluznika, Date dataOd, Date dataDo,
            List<Integer> idUprawnionych, OkresSwiadczeniowy okresSwiadczeniowy, List<Integer> idWierzycieli) {
        Map<String, Object> params = new HashMap<>();
        params.put("idDluznika", idDluznika);
        params.put("dataOd", dataOd);
        params.put("dataDo", dataDo);
        // An empty list is passed as null, so the statement sees the same value for an empty list
        // as for no list.
        params.put("idUprawnionych", idUprawnionych == null || idUprawnionych.isEmpty() ? null : idUprawnionych);
        // The period is passed as the value of pobierzOkresSwiadczeniowyDoWniosku under the key
        // okresZasilkowy, which is the name the statement reads.
        params.put("okresZasilkowy", okresSwiadczeniowy == null ? null : okresSwiadczeniowy.pobierzOkresSwiadczeniowyDoWniosku());
        params.put("idWierzycieli", idWierzycieli == null || idWierzycieli.isEmpty() ? null : idWierzycieli);
        return sqlSession.selectList("decyzja.listaDecyzjiDotDluznikaZWyplatami", params);
    }

    /**
     * The caller's map goes to the statement as it is, so its keys must match what the statement
     * reads.
     */
    public List<Decyzja> listaDecyzjiWgDat(Map<String, Object> parametry) {
        return sqlSession.selectList("decyzja.listaDecyzjiWgDat", parametry);
    }

    public List<Decyzja> listaDecyzjiKryterium(KryteriumDecyzji kryterium) {
        return sqlSession.selectList("decyzja.listaDecyzjiKryterium", kryterium);
    }

    public List<Map<String, Object>> filtrDecyzji(Map<String, Object> filtr) {
        // filtr goes through escapeSQL before the query, and the same map object is then the
        // parameter. Whatever escapeSQL changes in it is what the query sees, and those changes
        // stay in the caller's map.
        escapeSQL(filtr);
        return sqlSession.selectList("decyzja.filtrDecyzji", filtr);
    }

    public List<Decyzja> listaDecDoZbiorczejAktual() {
        return sqlSession.selectList("decyzja.listaDecDoZbiorczejAktual");
    }

    public List<Decyzja> znajdzDecyzjeDoAktualizacjiStatusu(StatusDecyzji status) throws DAOException {
        return sqlSession.selectList("decyzja.znajdzDecyzjeDoAktualizacjiStatusu", status);
    }

    public List<Map<String, Object>> wyplatyDlaDecyzji(Integer idDecyzji) {
        return sqlSession.selectList("decyzja.wyplatyDlaDecyzji", idDecyzji);
    }

    public List<Osoba> uprawnieniZDecyzji(Integer idDecyzji) {
        return sqlSession.selectList("decyzja.uprawnieniZDecyzji", idDecyzji);
    }

    public List<Decyzja> znajdzUchylajaceDoDecyzji(Integer idDecyzji) {
        return sqlSession.selectList("decyzja.znajdzUchylajaceDoDecyzji", idDecyzji);
    }

    /** Decyzje zmieniajace lub uchylajace (wg rodzaju) swiadczenie. */
    public List<Decyzja> znajdzDecyzjeZmUchDoNaprawy(Integer idSwiadczenia, RodzajDecyzji rodzaj) {
        // rodzaj decides which decisions come back: changing ones or revoking ones.
        Map<String, Object> params = new HashMap<>();
        params.put("idSwiadczenia", idSwiadczenia);
        params.put("rodzaj", rodzaj);
        return sqlSession.selectList("decyzja.znajdzDecyzjeZmUchDoNaprawy", params);
    }

    public Decyzja znajdzNajwszczesniejszaDecyzjeDlaUprawnionegoWOkresie(Integer idUprawnionego, Date dataOd, Date dataDo) {
        Map<String, Object> params = new HashMap<>();
        params.put("idUprawnionego", idUprawnionego);
        params.put("dataOd", dataOd);
        params.put("dataDo", dataDo);
        // Returns a single decision; if the statement yields more than one row, selectOne throws
        // instead of picking one.
        return sqlSession.selectOne("decyzja.znajdzNajwszczesniejszaDecyzjeDlaUprawnionegoWOkresie", params);
    }

    /** Czy wierzyciel ma decyzje, z ktorej wyplacane sa swiadczenia w okresie, na wniosku z tym dluznikiem. */
    public boolean czyJestDecyzjaZKtorejBedaWyplacaneSwiadczeniaWOkresie(OkresSwiadczeniowy okresSwiadczeniowy, Integer idWierzyciela, Integer idDluznika) {
        Map<String, Object> params = new HashMap<>();
        // Same period conversion and key as in listaDecyzjiDotDluznikaZWyplatami; a null period
        // stays null.
        params.put("okresZasilkowy", okresSwiadczeniowy == null ? null : okresSwiadczeniowy.pobierzOkresSwiadczeniowyDoWniosku());
        params.put("idWierzyciela", idWierzyciela);
        params.put("idDluznika", idDluznika);
        Integer ile = sqlSession.selectOne("decyzja.czyJestDecyzjaZKtorejBedaWyplacaneSwiadczeniaWOkresie", params);
        // Any positive count means such a decision exists.
        return ile != null && ile > 0;
    }
}
