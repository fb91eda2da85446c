/*
 * Builds a refund report that splits returned amounts between the own municipality, another
 * municipality and the voivode. generuj turns the report parameters into a MyBatis parameter map
 * with parametryDoZapytania and runs one select. It then walks the rows once, summing shares into
 * local double totals. For each row that is not type "04" it looks up the debtor's institution
 * record valid on the payment date, and that record decides where the debtor municipality's share
 * goes. Totals are rounded to two places only when the Wynik is filled, and each call keeps its
 * state in locals.
 */
package pl.ixranix.alimenty.raporty.service;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.OsobaInstytucja;
import pl.ixranix.alimenty.model.enums.TypInstytucji;
import pl.ixranix.alimenty.raporty.RaportZwrotowZPodzialemController.Parametry;
import pl.ixranix.alimenty.raporty.RaportZwrotowZPodzialemController.Wynik;
import pl.ixranix.alimenty.utils.NumberUtils;

@ApplicationScoped
public class RaportZwrotowZPodzialemService {

    /**
     * Used both to keep instytucje sorted and for Collections.binarySearch on it, which needs the
     * list sorted by this same comparator.
     */
    private static final Comparator<Instytucja> KOMPARATOR = Comparator.comparing(Instytucja::getId);

    @Inject
    private SqlSession sqlSession;
    @Inject
    private OsobaInstytucjaDAO osobaInstytucjaDAO;

    public Wynik generuj(Parametry parametry) {
        Map<String, Object> parametryDoZapytania = parametryDoZapytania(parametry);
        // Each row is a column-name map. The casts below expect amounts as BigDecimal, ID_DLUZNIKA
        // as Integer and DATA_WPLATY as Date. KWOTA has no null check, unlike the other amounts.
        List<Map<String, Object>> listaZwrotow = sqlSession.selectList("raportZwrotowZPodzialem.znajdzZwroty", parametryDoZapytania);

        List<Instytucja> instytucje = new ArrayList<>();
        // Maps institution id to a map of debtor id to the fields imie, nazwisko and
        // kwotaPrzekazana. The inner TreeMap keeps debtors ordered by id.
        Map<Integer, Map<Integer, Map<String, Object>>> mapaInstytucji = new HashMap<>();
        // Totals stay in double while rows are summed and are rounded once at the end.
        double gminaWlasna = 0, gminaWlasnaFA = 0, gminaWlasnaZaliczka = 0, wojewoda = 0, wojewodaFA = 0, wojewodaZaliczka = 0, wojewodaOdsetki = 0,
                gminaObca = 0, kwotaOgolem = 0, kwotaPrzekazanaOgolem = 0, kosztKomorniczy = 0, kosztUpomnienia = 0;
        // Keeps the first row seen for each debtor, in query result order, because the map is a
        // LinkedHashMap.
        Map<Integer, Map<String, Object>> dluznicy = new LinkedHashMap<>();
        for (Map<String, Object> tmp : listaZwrotow) {
            if (dluznicy.get((Integer) tmp.get("ID_DLUZNIKA")) == null) {
                dluznicy.put((Integer) tmp.get("ID_DLUZNIKA"), tmp);
            }
            // Reminder costs are summed for every row, whatever its type or institution.
            if (tmp.get("KOSZT_UPOMNIENIA") != null) {
                kosztUpomnienia += ((BigDecimal) tmp.get("KOSZT_UPOMNIENIA")).doubleValue();
            }
            // ODSETKI_ZWROCONE takes precedence over KWOTA_ODSETKI, so each row adds at most one
            // of them: with 5.00 and 7.00 present, only 5.00 is added.
            if (tmp.get("ODSETKI_ZWROCONE") != null) {
                double kwotaOdsetek = ((BigDecimal) tmp.get("ODSETKI_ZWROCONE")).doubleValue();
                wojewodaOdsetki += kwotaOdsetek;
            } else if (tmp.get("KWOTA_ODSETKI") != null) {
                double kwotaOdsetek = ((BigDecimal) tmp.get("KWOTA_ODSETKI")).doubleValue();
                wojewodaOdsetki += kwotaOdsetek;
            }
            // A missing share column counts as 0, so rows without that part change no total.
            double kwotaGminaWierzyciel = 0;
            if (tmp.get("KWOTA_GMINA_WIERZYCIEL") != null) {
                kwotaGminaWierzyciel = ((BigDecimal) tmp.get("KWOTA_GMINA_WIERZYCIEL")).doubleValue();
            }
            double kwotaBudzet = 0;
            if (tmp.get("KWOTA_BUDZET") != null) {
                kwotaBudzet = ((BigDecimal) tmp.get("KWOTA_BUDZET")).doubleValue();
            }
            double kwotaGminaDluznik = 0;
            if (tmp.get("KWOTA_GMINA_DLUZNIK") != null) {
                kwotaGminaDluznik = ((BigDecimal) tmp.get("KWOTA_GMINA_DLUZNIK")).doubleValue();
            }
            // The kosztKomorniczy total counts every row's bailiff cost. The per-row copy reaches
            // kwotaOgolem only through the guarded blocks below.
            double kosztKomorniczyPozycji = 0;
            if (tmp.get("KOSZT_KOMORNICZY") != null) {
                kosztKomorniczy += ((BigDecimal) tmp.get("KOSZT_KOMORNICZY")).doubleValue();
                kosztKomorniczyPozycji = ((BigDecimal) tmp.get("KOSZT_KOMORNICZY")).doubleValue();
            }
            double kosztKomorniczyBudzet = 0;
            if (tmp.get("KOSZT_KOM_BUDZET") != null) {
                kosztKomorniczyBudzet = ((BigDecimal) tmp.get("KOSZT_KOM_BUDZET")).doubleValue();
            }
            double kosztKomorniczyGWierzyciel = 0;
            if (tmp.get("KOSZT_KOM_GMINA_WIERZYCIEL") != null) {
                kosztKomorniczyGWierzyciel = ((BigDecimal) tmp.get("KOSZT_KOM_GMINA_WIERZYCIEL")).doubleValue();
            }
            double kosztKomorniczyGDluznik = 0;
            if (tmp.get("KOSZT_KOM_GMINA_DLUZNIK") != null) {
                kosztKomorniczyGDluznik = ((BigDecimal) tmp.get("KOSZT_KOM_GMINA_DLUZNIK")).doubleValue();
            }
            double kwota = ((BigDecimal) tmp.get("KWOTA")).doubleValue();
            String typZwrotu = (String) tmp.get("TYP_ZWROTU");
            Integer idDluznika = (Integer) tmp.get("ID_DLUZNIKA");
            Date dataWplaty = ((Date) tmp.get("DATA_WPLATY"));
            // Type "04" rows put the budget share into wojewoda and wojewodaZaliczka, and the
            // creditor share into gminaWlasna and gminaWlasnaZaliczka. They skip the institution
            // lookup and ignore the debtor municipality and bailiff shares.
            if ("04".equals(typZwrotu)) {
                wojewoda += kwotaBudzet;
                gminaWlasna += kwotaGminaWierzyciel;
                kwotaOgolem += kwota;
                wojewodaZaliczka += kwotaBudzet;
                gminaWlasnaZaliczka += kwotaGminaWierzyciel;
            } else {
                // All rows other than "04" add their budget share to wojewodaFA here. wojewoda
                // gets the same share inside each branch below.
                OsobaInstytucja owd = osobaInstytucjaDAO.znajdzPoIdOsobyIDacie(idDluznika, dataWplaty);
                wojewodaFA += kwotaBudzet;
                // Three cases follow: an institution id with no nieustalona mark; no institution
                // id but nieustalona set; anything else, including no record at all.
                if (owd != null && owd.getIdInstytucji() != null && owd.getNieustalona() == null) {
                    Instytucja instytucja = owd.getInstytucja();
                    // For this institution type, the debtor municipality's share goes to the
                    // voivode totals rather than gminaObca. The institution is not listed in
                    // instytucje.
                    if (instytucja.getTypInstytucji() == TypInstytucji.ZAKLADKARNY) {
                        gminaWlasna += kwotaGminaWierzyciel;
                        gminaWlasnaFA += kwotaGminaWierzyciel;
                        wojewoda += kwotaBudzet;
                        wojewoda += kwotaGminaDluznik;
                        wojewodaFA += kwotaGminaDluznik;
                        kwotaOgolem += kwota;
                        // Bailiff cost shares are split only for urzędowe refunds when both the
                        // row's cost and its budget part are positive. For example, a cost of 30
                        // with a budget part of 0 adds nothing here.
                        if ((parametry.getCzyZwrotyZUrzedu()) && (kosztKomorniczyPozycji > 0D) && (kosztKomorniczyBudzet > 0D)) {
                            // przy zakladzie karnym czesc kosztu komorniczego gminy dluznika trafia do wojewody
                            gminaWlasna += kosztKomorniczyGWierzyciel;
                            gminaWlasnaFA += kosztKomorniczyGWierzyciel;
                            wojewoda += kosztKomorniczyBudzet;
                            wojewoda += kosztKomorniczyGDluznik;
                            wojewodaFA += kosztKomorniczyGDluznik;
                            kwotaOgolem += kosztKomorniczyPozycji;
                        }
                    } else {
                        // For other institutions, the debtor municipality's share counts as
                        // another municipality's money and is also recorded per institution and
                        // debtor.
                        gminaWlasna += kwotaGminaWierzyciel;
                        gminaWlasnaFA += kwotaGminaWierzyciel;
                        wojewoda += kwotaBudzet;
                        gminaObca += kwotaGminaDluznik;
                        kwotaOgolem += kwota;
                        if ((parametry.getCzyZwrotyZUrzedu()) && (kosztKomorniczyPozycji > 0D) && (kosztKomorniczyBudzet > 0D)) {
                            gminaWlasna += kosztKomorniczyGWierzyciel;
                            gminaWlasnaFA += kosztKomorniczyGWierzyciel;
                            wojewoda += kosztKomorniczyBudzet;
                            gminaObca += kosztKomorniczyGDluznik;
                            kwotaOgolem += kosztKomorniczyPozycji;
                        }
                        // A negative index means the institution id is not yet listed. Adding and
                        // re-sorting keeps the list sorted and free of duplicate ids for later
                        // searches.
                        int idx = Collections.binarySearch(instytucje, instytucja, KOMPARATOR);
                        if (idx < 0) {
                            instytucje.add(instytucja);
                            instytucje.sort(KOMPARATOR);
                        }
                        Map<Integer, Map<String, Object>> mapaDluznikow = mapaInstytucji.computeIfAbsent(instytucja.getId(), k -> new TreeMap<>());
                        Map<String, Object> mapaParametrow = mapaDluznikow.get(idDluznika);
                        if (mapaParametrow == null) {
                            mapaParametrow = new HashMap<>();
                            mapaParametrow.put("imie", tmp.get("IMIE"));
                            mapaParametrow.put("nazwisko", tmp.get("NAZWISKO"));
                            mapaParametrow.put("kwotaPrzekazana", 0.0D);
                            mapaDluznikow.put(idDluznika, mapaParametrow);
                        }
                        // kwotaPrzekazana sums only KWOTA_GMINA_DLUZNIK, not the bailiff share
                        // that gminaObca may also receive. It is passed through NumberUtils.round
                        // after each addition.
                        double kwotaTmp = (Double) mapaParametrow.get("kwotaPrzekazana");
                        kwotaTmp += kwotaGminaDluznik;
                        mapaParametrow.put("kwotaPrzekazana", NumberUtils.round(kwotaTmp));
                        // The overall total adds each share after NumberUtils.round, separately
                        // from the per-debtor sum.
                        kwotaPrzekazanaOgolem += NumberUtils.round(kwotaGminaDluznik);
                    }
                } else if (owd != null && owd.getIdInstytucji() == null && owd.getNieustalona() != null) {
                    gminaWlasna += kwotaGminaWierzyciel;
                    gminaWlasnaFA += kwotaGminaWierzyciel;
                    wojewoda += kwotaGminaDluznik;
                    wojewodaFA += kwotaGminaDluznik;
                    wojewoda += kwotaBudzet;
                    kwotaOgolem += kwota;
                    if ((parametry.getCzyZwrotyZUrzedu()) && (kosztKomorniczyPozycji > 0D) && (kosztKomorniczyBudzet > 0D)) {
                        gminaWlasna += kosztKomorniczyGWierzyciel;
                        gminaWlasnaFA += kosztKomorniczyGWierzyciel;
                        wojewoda += kosztKomorniczyGDluznik;
                        wojewodaFA += kosztKomorniczyGDluznik;
                        wojewoda += kosztKomorniczyBudzet;
                        kwotaOgolem += kosztKomorniczyPozycji;
                    }
                } else {
                    gminaWlasna += kwotaGminaWierzyciel;
                    gminaWlasnaFA += kwotaGminaWierzyciel;
                    gminaWlasna += kwotaGminaDluznik;
                    gminaWlasnaFA += kwotaGminaDluznik;
                    wojewoda += kwotaBudzet;
                    kwotaOgolem += kwota;
                    if ((parametry.getCzyZwrotyZUrzedu()) && (kosztKomorniczyPozycji > 0D) && (kosztKomorniczyBudzet > 0D)) {
                        gminaWlasna += kosztKomorniczyGWierzyciel;
                        gminaWlasnaFA += kosztKomorniczyGWierzyciel;
                        gminaWlasna += kosztKomorniczyGDluznik;
                        gminaWlasnaFA += kosztKomorniczyGDluznik;
                        wojewoda += kosztKomorniczyBudzet;
                        kwotaOgolem += kosztKomorniczyPozycji;
                    }
                }
            }
        }

        Wynik wynik = new Wynik();
        wynik.setInstytucje(instytucje);
        wynik.setMapaInstytucji(mapaInstytucji);
        wynik.setDluznicy(dluznicy);
        // BigDecimal.valueOf uses the double's decimal string and HALF_UP then rounds it, so
        // 12.345 becomes 12.35.
        wynik.setWlasna(BigDecimal.valueOf(gminaWlasna).setScale(2, RoundingMode.HALF_UP));
        wynik.setObca(BigDecimal.valueOf(gminaObca).setScale(2, RoundingMode.HALF_UP));
        wynik.setWojewoda(BigDecimal.valueOf(wojewoda).setScale(2, RoundingMode.HALF_UP));
        wynik.setOgolem(BigDecimal.valueOf(kwotaOgolem).setScale(2, RoundingMode.HALF_UP));
        wynik.setKwotaPrzekazanaOgolem(BigDecimal.valueOf(kwotaPrzekazanaOgolem).setScale(2, RoundingMode.HALF_UP));
        wynik.setGminaWlasnaFA(BigDecimal.valueOf(gminaWlasnaFA).setScale(2, RoundingMode.HALF_UP));
        wynik.setGminaWlasnaZaliczka(BigDecimal.valueOf(gminaWlasnaZaliczka).setScale(2, RoundingMode.HALF_UP));
        wynik.setWojewodaFA(BigDecimal.valueOf(wojewodaFA).setScale(2, RoundingMode.HALF_UP));
        wynik.setWojewodaZaliczka(BigDecimal.valueOf(wojewodaZaliczka).setScale(2, RoundingMode.HALF_UP));
        wynik.setWojewodaOdsetki(BigDecimal.valueOf(wojewodaOdsetki).setScale(2, RoundingMode.HALF_UP));
        wynik.setKosztKomorniczy(BigDecimal.valueOf(kosztKomorniczy).setScale(2, RoundingMode.HALF_UP));
        wynik.setKosztUpomnienia(BigDecimal.valueOf(kosztUpomnienia).setScale(2, RoundingMode.HALF_UP));

        return wynik;
    }

    /**
     * Optional date bounds are put only when set, so absent keys reach the mapper.
     * okresSwiadczeniowy is always put, even when null.
     */
    private Map<String, Object> parametryDoZapytania(Parametry parametry) {
        Map<String, Object> parametryDoZapytania = new HashMap<>();

        if (parametry.getDataZwrotowOd() != null) {
            parametryDoZapytania.put("dataOd", parametry.getDataZwrotowOd());
        }
        if (parametry.getDataZwrotowDo() != null) {
            parametryDoZapytania.put("dataDo", parametry.getDataZwrotowDo());
        }
        if (parametry.getDataKsiegowaniaOd() != null) {
            parametryDoZapytania.put("dataKsiegowaniaOd", parametry.getDataKsiegowaniaOd());
        }
        if (parametry.getDataKsiegowaniaDo() != null) {
            parametryDoZapytania.put("dataKsiegowaniaDo", parametry.getDataKsiegowaniaDo());
        }
        if (parametry.getDataWplywuOd() != null) {
            parametryDoZapytania.put("dataWplywuOd", parametry.getDataWplywuOd());
        }
        if (parametry.getDataWplywuDo() != null) {
            parametryDoZapytania.put("dataWplywuDo", parametry.getDataWplywuDo());
        }
        parametryDoZapytania.put("okresSwiadczeniowy", parametry.getOkresSwiadczeniowy());
        // Type "01" is always queried, and the flags add "04" and "06". For example, czyZaliczka
        // true and czyZwrotyZUrzedu false give ["01", "04"]. Type "06" rows then go through the
        // institution branches in generuj.
        List<String> typyZwrotow = new ArrayList<>();
        typyZwrotow.add("01");
        if (parametry.getCzyZaliczka()) {
            typyZwrotow.add("04");
        }
        if (parametry.getCzyZwrotyZUrzedu()) {
            typyZwrotow.add("06");
        }
        parametryDoZapytania.put("typyZwrotow", typyZwrotow);

        return parametryDoZapytania;
    }

}
