/*
 * Builds three variants of a debt report for a chosen year and quarter, each returned as a list of
 * maps keyed by column name. Every variant turns the year and quarter into a list of dates and
 * asks the list-position DAO for debtors as of the last date. It then walks each debtor's
 * creditors and queries payout amounts, receivables or interest for each debtor–creditor pair.
 * Interest comes from policzOdsetki, driven by the algorithm and day count held in the injected
 * user data. An optional institution code from the parameters narrows the debtor query, except in
 * the per-institution summary, which sets its own filter.
 */
package pl.ixranix.alimenty.raporty.service;

import com.google.common.base.Strings;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.InstytucjaNieustalona;
import pl.ixranix.alimenty.raporty.RaportPrzekrojowegoZadluzeniaController;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.OkresLiczeniaOdsetek;

@ApplicationScoped
public class RaportPrzekrojowegoZadluzeniaService {

    /**
     * Fixed start of every cumulative range below (payouts up to the first quarter date,
     * receivables, interest positions); the per-month amounts do not use it.
     */
    private final static Date POCZATEK_OKRESU = DateUtils.parse("2008-10-01");

    /**
     * Source of the interest algorithm number and the day count passed to policzOdsetki; both are
     * read again on each report call.
     */
    @Inject
    @DaneUzytkownikaProducer.DaneOPS
    private DaneUzytkownika ops;

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private PozycjaListyDAO pozycjaListyDAO;

    @Inject
    private InstytucjaDAO instytucjaDAO;

    @Inject
    private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;

    /**
     * Generuje raport przekrojowego zadłużenia.
     * Grupa 1 - Naliczone odsetki
     *
     * @param parametry - kwartał i rok za jaki generowany jest raport
     * @return listę rekordów
     */
    public List<Map<String, Object>> generujNaliczoneOdsetki(RaportPrzekrojowegoZadluzeniaController.Parametry parametry) {
        List<Map<String, Object>> wynik = new ArrayList<>();
        // The code reads indices 0 to 3, so this list must hold at least four dates; here only
        // index 0 and index 3 are used, as the two "as of" dates.
        List<Date> listaDat = DateUtils.pobierzDatyKwartalnie(parametry.getRok(), parametry.getKwartal());
        Map<String, Object> parametryZapytania = parametryZapytania(parametry);

        // Each returned row must carry "ID" as an Integer, plus "NAZWISKO" and "IMIE"; a debtor
        // with no creditors adds no row.
        List<Map<String, Object>> dluznicyZWyplatami = pozycjaListyDAO.dluznicyDoRaportuDlugu(listaDat.get(3), false, parametryZapytania);
        for (Map<String, Object> dluznik : dluznicyZWyplatami) {
            Integer idDluznika = (Integer) dluznik.get("ID");
            List<Osoba> wierzycieleDluznika = osobaDAO.wierzycieleDluznika(idDluznika);
            for (Osoba wierzyciel : wierzycieleDluznika) {
                Map<String, Object> pozycja = new HashMap<>();
                // String concatenation turns a missing name part into the text "null" rather than
                // failing.
                pozycja.put("nazwiskoImieDluznika", dluznik.get("NAZWISKO") + " " + dluznik.get("IMIE"));
                pozycja.put("nazwiskoImieWierzyciela", wierzyciel.getNazwiskoImie());

                List<Map<String, Object>> pozycje1 = pozycjaListyDAO.listaPozycjiWyplatWgDluznika(idDluznika, wierzyciel.getId(), POCZATEK_OKRESU, listaDat.get(0), null);
                // Interest on payouts from POCZATEK_OKRESU through date 0, computed as of date 0.
                double odsetki1 = policzOdsetki(pozycje1, ops.getAlgorytmLiczeniaDlugu(), listaDat.get(0), ops.getOdsetkiDni());
                pozycja.put("odsetki1", odsetki1);

                // The range again starts at POCZATEK_OKRESU, so odsetki2 covers everything in
                // odsetki1 plus later payouts; it is not the difference between the two dates.
                List<Map<String, Object>> pozycje2 = pozycjaListyDAO.listaPozycjiWyplatWgDluznika(idDluznika, wierzyciel.getId(), POCZATEK_OKRESU, listaDat.get(3), null);
                double odsetki2 = policzOdsetki(pozycje2, ops.getAlgorytmLiczeniaDlugu(), listaDat.get(3), ops.getOdsetkiDni());
                pozycja.put("odsetki2", odsetki2);

                wynik.add(pozycja);
            }

        }

        return wynik;
    }

    /**
     * Generuje raport przekrojowego zadłużenia.
     * Grupa 2 - Podsumowanie zadłużenia
     *
     * @param parametry - kwartał i rok za jaki generowany jest raport
     * @return listę rekordów
     */
    public List<Map<String, Object>> generujPodsumowanieZadluzenia(RaportPrzekrojowegoZadluzeniaController.Parametry parametry) {
        List<Map<String, Object>> wynik = new ArrayList<>();
        List<Date> listaDat = DateUtils.pobierzDatyKwartalnie(parametry.getRok(), parametry.getKwartal());
        // Produces one summary row per institution, so the amounts here are totals over all of
        // that institution's debtors and their creditors.
        List<Instytucja> instytucje = instytucjaDAO.listaInstytucjiDluznika();
        // One map reused for every institution; put replaces "idInstytucji" each pass, so each
        // query sees only the current institution and the report's own institution code is
        // ignored.
        Map<String, Object> params = new HashMap<>();
        for (Instytucja i : instytucje) {
            params.put("idInstytucji", i.getId());
            List<Map<String, Object>> dluznicyZWyplatami = pozycjaListyDAO.dluznicyDoRaportuDlugu(listaDat.get(3), false, params);
            // Accumulators reset per institution, so an institution with no matching debtors still
            // yields a row of zeros.
            double kwota1 = 0;
            double kwota2 = 0;
            double kwota3 = 0;
            double kwota4 = 0;
            double naleznosci = 0;
            for (Map<String, Object> dluznik : dluznicyZWyplatami) {
                Integer idDluznika = (Integer) dluznik.get("ID");
                List<Osoba> wierzycieleDluznika = osobaDAO.wierzycieleDluznika(idDluznika);
                for (Osoba wierzyciel : wierzycieleDluznika) {
                    // kwota1 is cumulative from POCZATEK_OKRESU to date 0, while kwota2–kwota4
                    // each cover one full calendar month, from the first to the last day of the
                    // month holding dates 1, 2 and 3.
                    kwota1 += pozycjaListyDAO.kwotaWyplaconychSwiadczeniZNaleznosciami(idDluznika, wierzyciel.getId(), POCZATEK_OKRESU, listaDat.get(0));
                    kwota2 += pozycjaListyDAO.kwotaWyplaconychSwiadczeniZNaleznosciami(idDluznika, wierzyciel.getId(), DateUtils.pierwszyDzienMiesiaca(listaDat.get(1)), DateUtils.ostatniDzienMiesiaca(listaDat.get(1)));
                    kwota3 += pozycjaListyDAO.kwotaWyplaconychSwiadczeniZNaleznosciami(idDluznika, wierzyciel.getId(), DateUtils.pierwszyDzienMiesiaca(listaDat.get(2)), DateUtils.ostatniDzienMiesiaca(listaDat.get(2)));
                    kwota4 += pozycjaListyDAO.kwotaWyplaconychSwiadczeniZNaleznosciami(idDluznika, wierzyciel.getId(), DateUtils.pierwszyDzienMiesiaca(listaDat.get(3)), DateUtils.ostatniDzienMiesiaca(listaDat.get(3)));
                    // Receivables are summed over the whole range from POCZATEK_OKRESU to date 3.
                    naleznosci += decyzjaWsNaleznosciDAO.kwotaNaleznoscWierzycielDluznik(idDluznika, wierzyciel.getId(), POCZATEK_OKRESU, listaDat.get(3));
                }
            }
            Map<String, Object> pozycja = new HashMap<>();
            pozycja.put("kwota1", kwota1);
            pozycja.put("kwota2", kwota2);
            pozycja.put("kwota3", kwota3);
            pozycja.put("kwota4", kwota4);
            pozycja.put("kwotaNaleznosci", naleznosci);
            pozycja.put("instytucja", i.getNazwa());
            wynik.add(pozycja);
        }

        return wynik;
    }

    /**
     * Generuje raport przekrojowego zadłużenia.
     * Grupa 3 - Naliczenie zadłużenia Gminy
     *
     * @param parametry - kwartał i rok za jaki generowany jest raport
     * @return listę rekordów
     */
    public List<Map<String, Object>> generujNaliczenieZadluzeniaGminy(RaportPrzekrojowegoZadluzeniaController.Parametry parametry) {
        List<Map<String, Object>> wynik = new ArrayList<>();
        List<Date> listaDat = DateUtils.pobierzDatyKwartalnie(parametry.getRok(), parametry.getKwartal());

        // Same debtor filter as the interest report; unlike the summary, each debtor–creditor pair
        // becomes its own row with unsummed amounts.
        List<Map<String, Object>> dluznicyZWyplatami = pozycjaListyDAO.dluznicyDoRaportuDlugu(listaDat.get(3), false, parametryZapytania(parametry));
        for (Map<String, Object> dluznik : dluznicyZWyplatami) {
            Integer idDluznika = (Integer) dluznik.get("ID");
            List<Osoba> wierzycieleDluznika = osobaDAO.wierzycieleDluznika(idDluznika);
            for (Osoba wierzyciel : wierzycieleDluznika) {
                Map<String, Object> pozycja = new HashMap<>();
                pozycja.put("nazwiskoImieDluznika", dluznik.get("NAZWISKO") + " " + dluznik.get("IMIE"));
                pozycja.put("nazwiskoImieWierzyciela", wierzyciel.getNazwiskoImie());

                // Cumulative payouts up to date 0; kwota2–kwota4 below are single calendar months
                // around dates 1 to 3.
                double kwota1 = pozycjaListyDAO.kwotaWyplaconychSwiadczeniZNaleznosciami(idDluznika, wierzyciel.getId(), POCZATEK_OKRESU, listaDat.get(0));
                pozycja.put("kwota1", kwota1);

                double kwota2 = pozycjaListyDAO.kwotaWyplaconychSwiadczeniZNaleznosciami(idDluznika, wierzyciel.getId(), DateUtils.pierwszyDzienMiesiaca(listaDat.get(1)), DateUtils.ostatniDzienMiesiaca(listaDat.get(1)));
                pozycja.put("kwota2", kwota2);

                double kwota3 = pozycjaListyDAO.kwotaWyplaconychSwiadczeniZNaleznosciami(idDluznika, wierzyciel.getId(), DateUtils.pierwszyDzienMiesiaca(listaDat.get(2)), DateUtils.ostatniDzienMiesiaca(listaDat.get(2)));
                pozycja.put("kwota3", kwota3);

                double kwota4 = pozycjaListyDAO.kwotaWyplaconychSwiadczeniZNaleznosciami(idDluznika, wierzyciel.getId(), DateUtils.pierwszyDzienMiesiaca(listaDat.get(3)), DateUtils.ostatniDzienMiesiaca(listaDat.get(3)));
                pozycja.put("kwota4", kwota4);

                double kwotaNaleznosci = decyzjaWsNaleznosciDAO.kwotaNaleznoscWierzycielDluznik(idDluznika, wierzyciel.getId(), POCZATEK_OKRESU, listaDat.get(3));
                pozycja.put("kwotaNaleznosci", kwotaNaleznosci);

                wynik.add(pozycja);
            }

        }

        return wynik;
    }

    /**
     * Mapuje kod instytucji z parametrów raportu na parametry zapytania
     * @param parametry - parametry raportu z kodem instytucji
     */
    private Map<String, Object> parametryZapytania(RaportPrzekrojowegoZadluzeniaController.Parametry parametry) {
        // A null or empty code leaves the map empty, so the debtor query gets no institution
        // filter.
        Map<String, Object> parametryZapytania = new HashMap<>();
        if (!Strings.isNullOrEmpty(parametry.getKodInstytucji())) {
            switch (parametry.getKodInstytucji()) {
                // Fixed codes map to marker entries instead of an id: "0" adds the "domyslna" key,
                // and the three named codes add "nieustalona" with the matching enum value,
                // returning at once.
                case "0":
                    parametryZapytania.put("domyslna", "domyslna");
                    return parametryZapytania;
                case "ADRES_NIEZNANY":
                    parametryZapytania.put("nieustalona", InstytucjaNieustalona.ADRES_NIEZNANY.getValue());
                    return parametryZapytania;
                case "POBYT_ZAGRANICA":
                    parametryZapytania.put("nieustalona", InstytucjaNieustalona.POBYT_ZAGRANICA.getValue());
                    return parametryZapytania;
                case "ARCHIWUM":
                    parametryZapytania.put("nieustalona", InstytucjaNieustalona.ARCHIWUM.getValue());
                    return parametryZapytania;
                default:
                    break;
            }

            // Any other code is read as a numeric institution id, e.g. "17" gives
            // {idInstytucji=17}; a non-numeric code throws NumberFormatException.
            parametryZapytania.put("idInstytucji", Integer.parseInt(parametry.getKodInstytucji()));
        }
        return parametryZapytania;
    }

    /**
     * Liczy odsetki ustawowe od wypłat zależnie od ustawionego algorytmu,
     *  w okresie od dnia po realizacji wypłaty do odsetkiNaDzien
     * @param pozycje - lista mapowanych wyników
     * @param algorytm - algorytm liczenia odsetek
     * @param odsetkiNaDzien - zadana data "na dzień"
     * @return kwote odsetek [double]
     */
    public double policzOdsetki(List<Map<String, Object>> pozycje, int algorytm, Date odsetkiNaDzien, int odsetkiDni) {
        // Each position map must carry "DATA_REALIZACJI" as a Date and "KWOTA" as a BigDecimal; an
        // empty list skips both loops and yields the rounded zero.
        double sumaOdsetek = 0;
        // Algorithm 1 charges interest on a running balance: each period starts the day after a
        // payout and ends at the next payout's date, and the last ends at odsetkiNaDzien. E.g. 100
        // paid on day A and 50 on day B gives a period A+1..B on 100 and a period
        // B+1..odsetkiNaDzien on 150. The periods chain as intended only when positions come in
        // ascending date order.
        if (algorytm == 1) {
            double kwota = 0;
            for (int i = 0; i < pozycje.size(); i++) {
                Map<String, Object> pozycja = pozycje.get(i);
                Date data = (Date) pozycja.get("DATA_REALIZACJI");
                Date nastepnyDzien = DateUtils.dodajDni(data, 1);
                // A null KWOTA fails with a NullPointerException at doubleValue.
                BigDecimal kwotaPozycji = (BigDecimal) pozycja.get("KWOTA");

                // kwota is never reset, so each period's base is the sum of all payouts so far.
                kwota += kwotaPozycji.doubleValue();

                OkresLiczeniaOdsetek od;
                if (i == pozycje.size() - 1) {
                    od = new OkresLiczeniaOdsetek(nastepnyDzien, odsetkiNaDzien, kwota, odsetkiDni);
                    sumaOdsetek += od.getOdsetkiUstawowe();
                } else {
                    Map<String, Object> nastepnaPozycja = pozycje.get(i + 1);
                    od = new OkresLiczeniaOdsetek(nastepnyDzien, (Date) nastepnaPozycja.get("DATA_REALIZACJI"), kwota, odsetkiDni);
                    sumaOdsetek += od.getOdsetkiUstawowe();
                }
            }
        } else {
            // Any algorithm value other than 1 charges each payout on its own, from the day after
            // its realization up to odsetkiNaDzien, then sums the results.
            for (Map<String, Object> pozycja : pozycje) {
                Date dataRealizacji = DateUtils.dodajDni((Date) pozycja.get("DATA_REALIZACJI"), 1);
                BigDecimal kwota = (BigDecimal) pozycja.get("KWOTA");
                OkresLiczeniaOdsetek od = new OkresLiczeniaOdsetek(dataRealizacji, odsetkiNaDzien, kwota.doubleValue(), odsetkiDni);
                sumaOdsetek += od.getOdsetkiUstawowe();
            }
        }

        // Only the final total is rounded, so per-period amounts keep full precision until this
        // point.
        return NumberUtils.round(sumaOdsetek);
    }

}
