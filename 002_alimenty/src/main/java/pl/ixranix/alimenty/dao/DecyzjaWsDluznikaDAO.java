/*
 * MyBatis-backed data access for decisions concerning a debtor. Each method hands its arguments,
 * either directly or packed into a parameter map, to a statement in the decyzjaWsDluznika
 * namespace and returns what SqlSession gives back. Creditor resolution in listaWierzycieli
 * combines this class's own lookup with two other DAOs: DecyzjaWsDluznikaUprawnionyDAO for the
 * entitled persons linked to a decision, and OsobaDAO for creditor queries. All three
 * collaborators arrive through the injected constructor and are shared by every call on the
 * application-scoped instance.
 */
package pl.ixranix.alimenty.dao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;
import lombok.NonNull;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.DecyzjaWsDluznikaUprawniony;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumDecyzjiWsDluznika;

@NoArgsConstructor
@ApplicationScoped
public class DecyzjaWsDluznikaDAO {

    private SqlSession sqlSession;
    private OsobaDAO osobaDAO;
    private DecyzjaWsDluznikaUprawnionyDAO decyzjaWsDluznikaUprawnionyDAO;

    @Inject
    public DecyzjaWsDluznikaDAO(SqlSession sqlSession, OsobaDAO osobaDAO, DecyzjaWsDluznikaUprawnionyDAO decyzjaWsDluznikaUprawnionyDAO) {
        this.sqlSession = sqlSession;
        this.osobaDAO = osobaDAO;
        this.decyzjaWsDluznikaUprawnionyDAO = decyzjaWsDluznikaUprawnionyDAO;
    }

    /**
     * Returns the id read back from the object after the insert, so the result is whatever the
     * mapped insert wrote into it, or the object's previous value if it wrote nothing.
     */
    public Integer wstaw(DecyzjaWsDluznika decyzja) {
        sqlSession.insert("decyzjaWsDluznika.wstaw", decyzja);
        return decyzja.getId();
    }

    public void aktualizuj(DecyzjaWsDluznika decyzja) {
        sqlSession.update("decyzjaWsDluznika.aktualizuj", decyzja);
    }

    public void aktualizujProjekt(DecyzjaWsDluznika decyzja) {
        sqlSession.update("decyzjaWsDluznika.aktualizujProjekt", decyzja);
    }

    public void aktualizujZatwierdzona(DecyzjaWsDluznika decyzja) {
        sqlSession.update("decyzjaWsDluznika.aktualizujZatwierdzona", decyzja);
    }

    public void aktualizujKwoty(DecyzjaWsDluznika decyzja) {
        sqlSession.update("decyzjaWsDluznika.aktualizujKwoty", decyzja);
    }

    public List<DecyzjaWsDluznika> listaDecyzji(Map<String, Object> filtr){
        return sqlSession.selectList("decyzjaWsDluznika.lista", filtr);
    }

    public List<DecyzjaWsDluznika> listaDecyzjiKryterium(KryteriumDecyzjiWsDluznika kryterium) {
        return sqlSession.selectList("decyzjaWsDluznika.listaDecyzjiKryterium", kryterium);
    }

    /**
     * MyBatis keys the returned map by each row's idDluznika property, so when several rows share
     * a debtor only one of them is kept. The kind is sent as its getValue() code, so a null kind
     * fails before the query runs.
     */
    public Map<Integer, DecyzjaWsDluznika> mapaNajnowszychDecyzjiDoRejestrowWgDluznikow(Integer plikEksportuId, RodzajDecyzjiWsDluznika rodzajDecyzji) {
        Map<String, Object> mapa = new HashMap<>();
        mapa.put("idPlikuEksportu", plikEksportuId);
        mapa.put("rodzajdecyzji", rodzajDecyzji.getValue());
        return sqlSession.selectMap("decyzjaWsDluznika.najnowszeDecWgDluznikow", mapa, "idDluznika");
    }

    /**
     * selectOne yields null when no row matches and throws when more than one does.
     */
    public DecyzjaWsDluznika znajdzPoId(Integer idDecyzji) {
        return sqlSession.selectOne("decyzjaWsDluznika.znajdzPoId", idDecyzji);
    }

    /**
     * Returns the number of rows the delete statement removed.
     */
    public Integer usun(Integer idDecyzji) {
        return sqlSession.delete("decyzjaWsDluznika.kasuj", idDecyzji);
    }

    /**
     * Resolves creditor ids in three tiers: creditors recorded for the decision itself, else
     * per-entitled-person creditor queries, else every creditor of the debtor. The decision must
     * exist, since its debtor id is read before any branch is chosen.
     */
    public List<Integer> listaWierzycieli(Integer idDecyzjiWsDluznika) {
        List<Integer> listaWierzycieli = new ArrayList<>();
        DecyzjaWsDluznika dwd = znajdzPoId(idDecyzjiWsDluznika);
        Integer idDluznika = dwd.getIdDluznika();

        List<DecyzjaWsDluznikaUprawniony> listaUprawnionychDec = decyzjaWsDluznikaUprawnionyDAO.listaUprawnionychDecyzji(idDecyzjiWsDluznika);
        List<Integer> id = decyzjaWsDluznikaUprawnionyDAO.znajdzWierzycieli(idDecyzjiWsDluznika);
        if (id != null && id.size() > 0) {
            listaWierzycieli.addAll(id);
        } else if (listaUprawnionychDec.size() > 0) {
            Map<String, Object> filtrWierzycieliDluznika = new HashMap<>();
            // The same two maps are reused on every pass. Each pass overwrites idUprawnionego, so
            // each query is filtered on the current entitled person only, wrapped as a one-element
            // array under decWsDlUpr.
            Map<String, Integer> pomocnicza = new HashMap<>();
            // The set drops ids found for more than one entitled person, so the result order
            // follows HashSet iteration rather than query order.
            Set<Integer> idWierzycieli = new HashSet<>();
            for (DecyzjaWsDluznikaUprawniony dwdu : listaUprawnionychDec) {
                pomocnicza.put("idUprawnionego", dwdu.getIdUprawnionego());
                filtrWierzycieliDluznika.put("decWsDlUpr", new Object[] { pomocnicza });
                // The period filter is added only when the decision has a benefit period;
                // otherwise the query runs without okresZasilkowy.
                if (dwd.getOkresSwiadczeniowy() != null) {
                    filtrWierzycieliDluznika.put("okresZasilkowy", dwd.getOkresSwiadczeniowy().pobierzOkresSwiadczeniowyDoWniosku());
                }
                List<Integer> w = osobaDAO.filtrIdWierzycieliDluznika(filtrWierzycieliDluznika);
                // gdy uprawniony jest wśród znalezionych wierzycieli, bierzemy tylko jego
                if (w.contains(dwdu.getIdUprawnionego())) {
                    idWierzycieli.add(dwdu.getIdUprawnionego());
                } else {
                    idWierzycieli.addAll(w);
                }
            }
            listaWierzycieli.addAll(idWierzycieli);
        } else {
            // This last resort runs when the decision has no entitled persons and takes all
            // creditors of the debtor, in the order OsobaDAO returns them.
            for (Osoba os : osobaDAO.listaWierzycieliDluznika(idDluznika)) {
                listaWierzycieli.add(os.getId());
            }
        }
        return listaWierzycieli;
    }

    /**
     * The date goes to the statement as the string from DateUtils.format rather than as a Date,
     * while okres and rodzaj are passed as enum objects.
     */
    public List<DecyzjaWsDluznika> znajdzDecyzje(OkresSwiadczeniowy okres, Date stanNaDzien, RodzajDecyzjiWsDluznika rodzaj) {
        Map<String, Object> params = new HashMap<>();
        params.put("okres", okres);
        params.put("stanNaDzien", DateUtils.format(stanNaDzien));
        params.put("rodzaj", rodzaj);
        return sqlSession.selectList("decyzjaWsDluznika.znajdzDecyzje", params);
    }

    /**
     * This uses the same string date convention as znajdzDecyzje, and selectOne requires the
     * statement to yield at most one row.
     */
    public DecyzjaWsDluznika znajdzOstatniaDecyzjeWsZwrotu(Integer idDluznika, OkresSwiadczeniowy okres, Date dataPodjecia) {
        Map<String, Object> params = new HashMap<>();
        params.put("idDluznika", idDluznika);
        params.put("okresSwiadczeniowy", okres);
        params.put("dataPodjecia", DateUtils.format(dataPodjecia));
        return sqlSession.selectOne("decyzjaWsDluznika.znajdzOstatniaDecyzjeWsZwrotu", params);
    }

    public List<DecyzjaWsDluznika> znajdzDlaDluznika(Integer idDluznika) {
        return sqlSession.selectList("decyzjaWsDluznika.znajdzDlaDluznika", idDluznika);
    }

    /**
     * Unlike the finders above, the dates here are passed as Date objects and the filters as
     * arrays. Rows come back as column-to-value maps rather than model objects.
     */
    public List<Map<String, Object>> raportDecyzjiWsDluznika(RodzajDecyzjiWsDluznika[] rodzajeDecyzji, OkresSwiadczeniowy[] okresySwiadczeniowe, Date dataOd, Date dataDo, Integer[] idSzablonu) {
        Map<String, Object> params = new HashMap<>();
        params.put("rodzajeDecyzji", rodzajeDecyzji);
        params.put("okresySwiadczeniowe", okresySwiadczeniowe);
        params.put("dataOd", dataOd);
        params.put("dataDo", dataDo);
        params.put("idSzablonu", idSzablonu);
        return sqlSession.selectList("decyzjaWsDluznika.raportDecyzjiWsDluznika", params);
    }

    /**
     * The decision kind is fixed to UZYTKOWNIKA, so the caller supplies only the debtor.
     */
    public List<DecyzjaWsDluznika> znajdzDecyzjeOZgonie(Integer idDluznika) {
        Map<String, Object> params = new HashMap<>();
        params.put("idDluznika", idDluznika);
        params.put("rodzajDecyzji", RodzajDecyzjiWsDluznika.UZYTKOWNIKA);
        return sqlSession.selectList("decyzjaWsDluznika.znajdzDecyzjeOZgonie", params);
    }

    public List<DecyzjaWsDluznika> znajdzDecyzjeDlaDluznikaZRodzajem(@NonNull Integer idDluznika, @NonNull RodzajDecyzjiWsDluznika... rodzaje) {
        if (rodzaje.length == 0) throw new IllegalArgumentException("proszę przekazać rodzaj decyzji w parametrze");
        Map<String, Object> params = new HashMap<>();
        params.put("idDluznika", idDluznika);
        params.put("rodzajeDecyzji", rodzaje);
        return sqlSession.selectList("decyzjaWsDluznika.znajdzDecyzjeDlaDluznikaZRodzajem", params);
    }

    /**
     * Only the debtor id and the kind are null-checked; the period is passed as given, null
     * included. The count returned by selectOne is unboxed to int.
     */
    public int policzDecyzjeWsDluznika(@NonNull Integer idDluznika, @NonNull RodzajDecyzjiWsDluznika rodzaj,
                                       OkresSwiadczeniowy o){
        Map<String, Object> params = new HashMap<>();
        params.put("idDluznika", idDluznika);
        params.put("rodzajDecyzji", rodzaj);
        params.put("okresSwiadczeniowy", o);
        return sqlSession.selectOne("decyzjaWsDluznika.policzDecyzjeWsDluznika", params);
    }

}
