/*
 * Handles Swiadczenie records and related queries through MyBatis statements in the swiadczenie
 * namespace, on one SqlSession supplied by the Lombok-generated injecting constructor. Inserts and
 * full updates first stamp a hash on the object through ustawHash, while zmien and napraw write
 * without touching it. Multi-argument queries build a HashMap whose keys must match the
 * statement's parameter names; statuses go in either as their getValue() codes or as whole enum
 * arrays. Methods built on selectMap key results by one property, so rows that share that key
 * collapse into a single entry.
 */
package pl.ixranix.alimenty.dao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.empatia.cbb.HasherCBB;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.utils.DateUtils;

@ApplicationScoped
@NoArgsConstructor
@AllArgsConstructor(onConstructor = @__(@Inject))
public class SwiadczenieDAO {

  /**
   * Passed as rodzajeDecyzji to listaSwiadczenZKtorychMoznaPotracacNaleznosci; the array itself
   * goes into the parameter map, so editing its contents changes that query's filter.
   */
  private static final RodzajDecyzji[] RODZAJE_DECYZJI = new RodzajDecyzji[] {
    RodzajDecyzji.PRZYZNAJACA, RodzajDecyzji.ZMIENIAJACA
  };

  /**
   * Passed as statusy in the same query; these are the enum constants themselves, not the
   * getValue() codes that the other methods of this class pass.
   */
  private static final StatusSwiadczenia[] STATUSY_SWIADCZEN_Z_KTORYCH_MOZNA_POTRACAC_NALEZNOSCI = new StatusSwiadczenia[] {
    StatusSwiadczenia.PODPISANE, StatusSwiadczenia.PROJEKT, StatusSwiadczenia.UPRAWOMOCNIONE,
    StatusSwiadczenia.UPRAWOMOCNIONE_LST_WYPL, StatusSwiadczenia.W_REALIZACJI, StatusSwiadczenia.ZATWIERDZONE
  };

  private SqlSession sqlSession;

  /**
   * The hash is set before the insert so that it is stored with the row; the returned id is read
   * from the object afterwards.
   */
  public Integer wstaw(Swiadczenie swiadczenie) {
    ustawHash(swiadczenie);
    sqlSession.insert("swiadczenie.wstaw", swiadczenie);
    return swiadczenie.getId();
  }

  /**
   * The hash is computed only when both the start and the end date are set; otherwise ostatniHash
   * keeps whatever value the object already carried.
   */
  private void ustawHash(Swiadczenie swiadczenie) {
    if (swiadczenie.getDataPoczatku() != null && swiadczenie.getDataKonca() != null) {
      swiadczenie.setOstatniHash(HasherCBB.przygotuj(swiadczenie));
    }
  }

  public void aktualizuj(Swiadczenie swiadczenie) {
    ustawHash(swiadczenie);
    sqlSession.update("swiadczenie.aktualizuj", swiadczenie);
  }

  /**
   * Passes the status codes from getValue(), not the enums; both statuses must be non-null, or
   * getValue() throws NullPointerException before any SQL runs.
   */
  public void aktualizujStatusyWgListyWypl(Integer idListy, StatusSwiadczenia statusSwiadczeniaZ, 
      StatusSwiadczenia statusSwiadczeniaNa) {
    Map<String, Object> mapa = new HashMap<String, Object>();
    mapa.put("idListy", idListy);
    mapa.put("statusSwiadZ", statusSwiadczeniaZ.getValue());
    mapa.put("statusSwiadNa", statusSwiadczeniaNa.getValue());
    sqlSession.update("swiadczenie.aktualizujStatusyWgListyWypl", mapa);
  }

  /**
   * Writes through swiadczenie.zmien without recomputing the hash, unlike aktualizuj.
   */
  public void zmien(Swiadczenie swiadczenie) {
    sqlSession.update("swiadczenie.zmien", swiadczenie);
  }

  public Integer kasuj(Integer swiadczenieId) {
    return sqlSession.delete("swiadczenie.kasuj", swiadczenieId);
  }

  public Swiadczenie znajdzPoId(Integer idSwiadczenia) {
    return sqlSession.selectOne("swiadczenie.znajdzPoId", idSwiadczenia);
  }
  /**
   * Metoda mapuje świadczenia dłużnika w postaci mapy: Mapa< idUprawnionego, swiadczenie>
   * 
   * @param idDluznika id dłużnika Swiadczenia
   * @return Mapa< idUprawnionego, swiadczenie>
   */
  public Map<Integer, Swiadczenie> mapaSwiadczenDluznika(Integer idDluznika) {
    Map<String, Object> parametry = new HashMap<>();
    parametry.put("idDluznika", idDluznika);

    // Reuses the listaSwiadczenWydrukDluznika statement and keys rows by idUprawnionego, so when
    // one entitled person has several of the debtor's benefits, the map keeps only one of them.
    return sqlSession.selectMap("swiadczenie.listaSwiadczenWydrukDluznika", parametry, "idUprawnionego");
  }

  public List<Integer> listaOsobUprawZPrzyznSwDlaWniosku(Integer idWniosku) {
    return sqlSession.selectList("swiadczenie.listaOsobZeSwiadWniosek", idWniosku);
  }

  public List<Swiadczenie> listaSwiadczenDecyzja(Integer idDecyzja) {
    return sqlSession.selectList("swiadczenie.listaSwiadczenDecyzja", idDecyzja);
  }

  public List<Swiadczenie> listaSwiadczenDoWstrzymania(Integer idDecyzja) {
    return sqlSession.selectList("swiadczenie.listaSwiadczenDoWstrzymania", idDecyzja);
  }

  public List<Swiadczenie> listaSwiadczenWstrzymanych(Integer idDecyzja) {
    return sqlSession.selectList("swiadczenie.listaSwiadczenWstrzWzn", idDecyzja);
  }

  public List<Swiadczenie> listaSwiadczenDecyzjaOStatusie(Integer idDecyzja, StatusSwiadczenia statusSwiadczen) {
    Map<String, Object> parameterMap = new HashMap<>();
    parameterMap.put("idDecyzji", idDecyzja);
    parameterMap.put("status", statusSwiadczen.getValue());
    return sqlSession.selectList("swiadczenie.listaSwiadczenDecyzjaOStatusie", parameterMap);
  }

  public List<Swiadczenie> swiadczeniaUchylone(Integer idDecyzji) {
    return sqlSession.selectList("swiadczenie.swiadczeniaUchylone", idDecyzji);
  }

  public List<Swiadczenie> swiadczeniaZmienione(Integer idDecyzji) {
    return sqlSession.selectList("swiadczenie.swiadczeniaZmienione", idDecyzji);
  }

  public Map<Integer, Swiadczenie> mapaSwiadczenDecyzja(Integer idDecyzja) {
    // Runs the same statement as listaSwiadczenDecyzja, keyed by benefit id instead of returned as
    // a list.
    return sqlSession.selectMap("swiadczenie.listaSwiadczenDecyzja", idDecyzja, "id");
  }

  public Map<Integer, Swiadczenie> swiadczeniaUchyloneMap(Integer idDecyzji) {
    return sqlSession.selectMap("swiadczenie.swiadczeniaUchylone", idDecyzji, "id");
  }

  public List<Swiadczenie> swiadczenieWyrownawcze(Integer idSwiadczenia) {
    return sqlSession.selectList("swiadczenie.swiadczenieWyrownawcze", idSwiadczenia);
  }

  public Swiadczenie swiadczenieNajwczesWyrownanie(Swiadczenie swiadczenie) {
    // Takes the whole object but sends only its id, so swiadczenie must be non-null.
    return sqlSession.selectOne("swiadczenie.swiadczenieZmienioneNaToSwiad", swiadczenie.getId());
  }

  public Swiadczenie swiadczeniePierwotneDo(Swiadczenie swiadczenie) {
    return sqlSession.selectOne("swiadczenie.swiadczeniePierwotneDla", swiadczenie.getId());
  }

  /**
   * Both dates are formatted to strings before querying; format is called even when a date is
   * null, so null handling depends on DateUtils.format.
   */
  public Double znajdzKwWyrownDlaSwiad(Integer idSwiadczenia, Date dataOd, Date dataDo) {
    Map<String, Object> paramMap = new HashMap<>();
    paramMap.put("idSwiadczenia", idSwiadczenia);
    paramMap.put("dataPoczatku", DateUtils.format(dataOd));
    paramMap.put("dataKonca", DateUtils.format(dataDo));
    return sqlSession.selectOne("swiadczenie.kwotaWyrownanDlaSwiad", paramMap);
  }

  public Integer usunPoIdDecyzji(Integer idDecyzji) {
    return sqlSession.delete("swiadczenie.usunPoIdDecyzji", idDecyzji);
  }

  public List<Swiadczenie> listaSwiadczenWgOdbiorcy(Integer idOdbiorcy) {
    return sqlSession.selectList("swiadczenie.swiadczeniaWgOdbiorcy", idOdbiorcy);
  }

  public List<Integer> listaSwiadczenWstrz(Integer idDecyzji) {
    return sqlSession.selectList("swiadczenie.swiadczeniaUchyloneZmienione", idDecyzji);
  }

  public Integer ileZeSposRealiz(String kodSposRealiz) {
    return sqlSession.selectOne("swiadczenie.ileZeSposRealiz", kodSposRealiz);
  }

  public Integer ileZTerminemWyplaty(String kodTerminuWyplaty) {
    return sqlSession.selectOne("swiadczenie.ileZTerminemWyplaty", kodTerminuWyplaty);
  }

  /**
   * Wybierane są świadczenia wierzyciela ze statusem Podpisane, Projekt, Uprawomocnione,
   * Uprawomocnione z listą wypłat, W realizacji lub Zatwierdzone,
   * z decyzji przyznających lub zmieniających.
   */
  public List<Swiadczenie> listaSwiadczenZKtorychMoznaPotracacNaleznosci(int idWierzyciela) {
    Map<String, Object> parametry = new HashMap<>();
    // The creditor id goes in under the key idOsoby, not idWierzyciela as in the neighbouring
    // query.
    parametry.put("idOsoby", idWierzyciela);
    parametry.put("statusy", STATUSY_SWIADCZEN_Z_KTORYCH_MOZNA_POTRACAC_NALEZNOSCI);
    parametry.put("rodzajeDecyzji", RODZAJE_DECYZJI);
    return sqlSession.selectList("swiadczenie.listaSwiadczenZKtorychMoznaPotracacNaleznosci", parametry);
  }

  public List<Swiadczenie> listaSwiadczenKtoreMoglyBycNienalezniePobrane(Integer idWierzyciela) {
    Map<String, Object> parametry = new HashMap<>();
    parametry.put("idWierzyciela", idWierzyciela);
    return sqlSession.selectList("swiadczenie.listaSwiadczenKtoreMoglyBycNienalezniePobrane", parametry);
  }

  /**
   * Copies the set into a list for the idSwiadczen parameter; each result element is one raw row
   * map. An empty set still reaches the query, unlike in swiadczenieWyrownawczeDla.
   */
  @SuppressWarnings("unchecked")
  public List<HashMap<String, Object>> pobierzOsobyUprawnioneDlaIdSwiadczen(Set<Integer> idSwiadczen) {
    List<Integer> ids = new ArrayList<>(idSwiadczen);
    Map<String, Object> params = new HashMap<>();
    params.put("idSwiadczen", ids);
    return sqlSession.selectList("swiadczenie.pobierzOsobyUprawnioneDlaIdSwiadczen", params);
  }

  /**
   * Dates are passed as Date objects, not formatted strings; each returned map is one result row.
   */
  public List<Map<String, Object>> liczbaWyplaconychSwiadczenWPodzialeNaRodzaj(Date dataOd, Date dataDo) {
    Map<String, Object> params = new HashMap<>();
    params.put("dataOd", dataOd);
    params.put("dataDo", dataDo);
    return sqlSession.selectList("swiadczenie.liczbaWyplaconychSwiadczenWPodzialeNaRodzaj", params);
  }

  /**
   * Świadczenia zmienione decyzją o podanym id (klucz: id świadczenia), jak swiadczeniaUchyloneMap.
   */
  public Map<Integer, Swiadczenie> swiadczeniaZmienioneMap(Integer idDecyzji) {
    return sqlSession.selectMap("swiadczenie.swiadczeniaZmienione", idDecyzji, "id");
  }

  public Integer znajdzMaxIDSwiadczenia() {
    // A null result, as MAX gives on an empty table, becomes 0.
    Integer max = sqlSession.selectOne("swiadczenie.znajdzMaxIDSwiadczenia");
    return max == null ? 0 : max;
  }

  /**
   * Świadczenia wyrównawcze do podanych świadczeń, zachodzące na okres od dataOd do dataDo.
   */
  public List<Swiadczenie> swiadczenieWyrownawczeDla(List<Swiadczenie> swiadczenia, Date dataOd, Date dataDo) {
    // Ids are collected in input order, and duplicates are kept.
    List<Integer> idSwiadczen = new ArrayList<>();
    for (Swiadczenie swiadczenie : swiadczenia) {
      idSwiadczen.add(swiadczenie.getId());
    }
    // Returns a new empty list without querying when no benefits were given, so the statement
    // never runs with an empty idSwiadczen list.
    if (idSwiadczen.isEmpty()) {
      return new ArrayList<>();
    }
    Map<String, Object> params = new HashMap<>();
    params.put("idSwiadczen", idSwiadczen);
    params.put("dataOd", dataOd);
    params.put("dataDo", dataDo);
    return sqlSession.selectList("swiadczenie.swiadczenieWyrownawczeDla", params);
  }

  /**
   * Świadczenia tej samej osoby uprawnionej z tej samej decyzji, kończące się przed początkiem
   * podanego świadczenia (części świadczenia podzielonego).
   */
  public List<Swiadczenie> swiadczeniaDzieloneWczesniejszeNiz(Integer idSwiadczenia) {
    return sqlSession.selectList("swiadczenie.swiadczeniaDzieloneWczesniejszeNiz", idSwiadczenia);
  }

  /**
   * Świadczenia z niespójnym statusem, decyzją zmieniającą/uchylającą, datami wstrzymania lub bez dłużnika.
   */
  public List<Swiadczenie> listaSwiadDoPoprStatIDat() {
    // Passes the getValue() codes of the UCHYLONE and ZMIENIONE statuses for the statement to
    // compare against.
    Map<String, Object> params = new HashMap<>();
    params.put("uchylone", StatusSwiadczenia.UCHYLONE.getValue());
    params.put("zmienione", StatusSwiadczenia.ZMIENIONE.getValue());
    return sqlSession.selectList("swiadczenie.listaSwiadDoPoprStatIDat", params);
  }

  /**
   * Zapisuje poprawiony status, decyzje zmieniającą i uchylającą, daty wstrzymania i dłużnika świadczenia.
   */
  public void napraw(Swiadczenie swiadczenie) {
    // Like zmien, this update does not recompute the hash.
    sqlSession.update("swiadczenie.napraw", swiadczenie);
  }

  /**
   * Takes the same kind of argument as ileZeSposRealiz but runs a separately named statement.
   */
  public Integer liczbaSwiadczenZeSposobemRealizacji(String kodSposobuRealizacji) {
    return sqlSession.selectOne("swiadczenie.liczbaSwiadczenZeSposobemRealizacji", kodSposobuRealizacji);
  }
}
