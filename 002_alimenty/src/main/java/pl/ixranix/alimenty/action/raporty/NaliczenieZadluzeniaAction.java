/*
 * Builds three variants of a quarterly debt report behind a Stripes form. doFormatki shows the
 * form, and wykonajRaport, the default handler, takes the validated quarter, year, report type and
 * optional institution filter. It loads debtors and their creditors through the DAOs and builds
 * rows per debtor–creditor pair or per institution. Each variant stores its rows and the quarter's
 * dates in the session under the same two keys, then forwards to the form page with a parameter
 * naming the result sub-page. Variant 1 gets its interest from policzOdsetki.
 */
package pl.ixranix.alimenty.action.raporty;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericRaportAction;
import pl.ixranix.alimenty.generic.RaportException;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.InstytucjaNieustalona;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.OkresLiczeniaOdsetek;

public class NaliczenieZadluzeniaAction extends GenericRaportAction {

  private final static String FORMATKA = "/jsp/raporty/naliczenieZadluzeniaFormatka.jsp";

  @Inject
  private InstytucjaDAO instytucjaDAO;
  @Inject
  private PozycjaListyDAO pozycjaListyDAO;
  @Inject
  private OsobaDAO osobaDAO;
  @Inject
  private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;
  @Inject
  private DaneUzytkownikaMapper daneUzytkownikaMapper;

  /**
   * Quarter and year are required; rok below 2008 fails validation before any handler runs.
   */
  @Validate(required = true)
  public Integer kwartal;
  @Validate(required = true, minvalue = 2008)
  public Integer rok;
  /**
   * Optional filter, decoded in wykonajRaport: "0", one of two enum names, or a numeric
   * institution id.
   */
  public String kodInstytucji;
  /**
   * Chooses the variant: 1 interest, 2 sums per institution, 3 sums per pair; any other value
   * throws.
   */
  @Validate(required = true)
  public Integer rodzajRaportu;

  /**
   * Runs before binding and validation, so the institution list is in the request whichever page
   * is rendered next.
   */
  @Before(stages = LifecycleStage.BindingAndValidation)
  public void prebind() throws DAOException {
    List<Instytucja> listaInstytucjiDluznika = instytucjaDAO.listaInstytucjiDluznika();
    context.setRequestAttribute("listaInstytucjiDluznika", listaInstytucjiDluznika);
  }

  @DontValidate
  public Resolution doFormatki() {
    return new ForwardResolution(FORMATKA);
  }

  @Override
  @DefaultHandler
  public Resolution wykonajRaport() throws RaportException, DAOException, SQLException {
    // The handler reads indexes 0 to 3, so the helper must return at least four dates. Index 0
    // ends the first cumulative range, indexes 1–3 are each widened to a whole calendar month, and
    // index 3 also limits the debtor query and the second range.
    List<Date> listaDat = DateUtils.pobierzDatyKwartalnie(rok, kwartal);

    Map<String, Object> param = new HashMap<String, Object>();
    // A null or empty code adds no key, so no institution filter is passed to the debtor query.
    if (StringUtils.isNotEmpty(kodInstytucji)) {
      if ("0".equals(kodInstytucji)) {
        param.put("domyslna", "domyslna");
      } else if ("ADRES_NIEZNANY".equals(kodInstytucji)) {
        param.put("nieustalona", InstytucjaNieustalona.ADRES_NIEZNANY.getValue());
      } else if ("POBYT_ZAGRANICA".equals(kodInstytucji)) {
        param.put("nieustalona", InstytucjaNieustalona.POBYT_ZAGRANICA.getValue());
      } else {
        // A code that is not a number is swallowed here and likewise leaves the filter empty.
        try {
          int idInstytucji = Integer.parseInt(kodInstytucji);
          param.put("idInstytucji", idInstytucji);
        } catch (NumberFormatException ex) {
        }
      }
    }

    // Variants 1 and 3 use this filtered list; variant 2 replaces it with one query per
    // institution.
    List<Map<String, Object>> dluznicyZWyplatami = pozycjaListyDAO.dluznicyDoRaportuDlugu(listaDat.get(3), false, param);
    // The user's settings supply the interest algorithm and the odsetkiDni value passed to every
    // interest period.
    DaneUzytkownika ops = daneUzytkownikaMapper.pobierzDaneUzytkownika();
    // Fixed start date shared by every cumulative range below.
    Date poczatekOkresu = DateUtils.parse("2008-10-01");

    // The Integer is unboxed here; the required validation keeps it from being null.
    if (rodzajRaportu == 1) {

      List<Map<String, Object>> listaWynikowa = new ArrayList<>();

      // Only debtors that have at least one creditor produce rows; each creditor adds one row.
      for (Map<String, Object> dluznik : dluznicyZWyplatami) {
        Integer idDluznika = (Integer) dluznik.get("ID");
        List<Osoba> wierzycieleDluznika = osobaDAO.wierzycieleDluznika(idDluznika);
        for (Osoba wierzyciel : wierzycieleDluznika) {

          Map<String, Object> pozycja = new HashMap<>();
          pozycja.put("nazwiskoImieDluznika", dluznik.get("NAZWISKO") + " " + dluznik.get("IMIE"));
          pozycja.put("nazwiskoImieWierzyciela", wierzyciel.getNazwiskoImie());

          // liczymy odsetki w pierwszym okresie

          List<Map<String, Object>> pozycje1 = pozycjaListyDAO.listaPozycjiWyplatWgDluznika(idDluznika, wierzyciel.getId(), poczatekOkresu, listaDat.get(0), null);
          // Both interest figures start at the same date, so odsetki2 also covers the payments
          // counted in odsetki1, plus those up to index 3.
          double odsetki1 = policzOdsetki(pozycje1, ops.getAlgorytmLiczeniaDlugu(), listaDat.get(0), ops.getOdsetkiDni());

          pozycja.put("odsetki1", odsetki1);

          // liczymy w drugim okresie

          List<Map<String, Object>> pozycje2 = pozycjaListyDAO.listaPozycjiWyplatWgDluznika(idDluznika, wierzyciel.getId(), poczatekOkresu, listaDat.get(3), null);
          double odsetki2 = policzOdsetki(pozycje2, ops.getAlgorytmLiczeniaDlugu(), listaDat.get(3), ops.getOdsetkiDni());

          pozycja.put("odsetki2", odsetki2);

          listaWynikowa.add(pozycja);
        }
      }

      // Session keys are shared by all variants, so each run replaces the previous report's data.
      context.setSessionAttribute("listaWynikowa", listaWynikowa);
      context.setSessionAttribute("listaDat", listaDat);

      return new ForwardResolution(FORMATKA).
              addParameter("pokazWynik", true).
              addParameter("strona", "naliczoneOdsetkiWynik.jsp");
    } else if (rodzajRaportu == 2) {

      // Variant 2 ignores kodInstytucji and emits one row for every institution, with all sums 0.0
      // when it has no debtors.
      List<Instytucja> instytucje = instytucjaDAO.listaInstytucjiDluznika();
      List<Map<String, Object>> listaWynikowa = new ArrayList<Map<String, Object>>();

      // The map is reused; its only key is overwritten on each pass, so no filter carries over
      // between institutions.
      Map<String, Object> params = new HashMap<String, Object>();

      for (Instytucja i : instytucje) {
        params.put("idInstytucji", i.getId());
        dluznicyZWyplatami = pozycjaListyDAO.dluznicyDoRaportuDlugu(listaDat.get(3), false, params);
        double kwota1 = 0.0;
        double kwota2 = 0.0;
        double kwota3 = 0.0;
        double kwota4 = 0.0;
        double naleznosci = 0.0;
        for (Map<String, Object> dluznik : dluznicyZWyplatami) {
          Integer idDluznika = (Integer) dluznik.get("ID");
          List<Osoba> wierzycieleDluznika = osobaDAO.wierzycieleDluznika(idDluznika);
          for (Osoba wierzyciel : wierzycieleDluznika) {

            // kwota1 is cumulative from the start date to index 0, while kwota2–kwota4 each total
            // a single month.
            kwota1 += pozycjaListyDAO.kwotaWyplaconychSwiadczeniZNaleznosciami(idDluznika, wierzyciel.getId(), poczatekOkresu, listaDat.get(0));
            kwota2 += pozycjaListyDAO.kwotaWyplaconychSwiadczeniZNaleznosciami(idDluznika, wierzyciel.getId(), DateUtils.pierwszyDzienMiesiaca(listaDat.get(1)), DateUtils.ostatniDzienMiesiaca(listaDat.get(1)));
            kwota3 += pozycjaListyDAO.kwotaWyplaconychSwiadczeniZNaleznosciami(idDluznika, wierzyciel.getId(), DateUtils.pierwszyDzienMiesiaca(listaDat.get(2)), DateUtils.ostatniDzienMiesiaca(listaDat.get(2)));
            kwota4 += pozycjaListyDAO.kwotaWyplaconychSwiadczeniZNaleznosciami(idDluznika, wierzyciel.getId(), DateUtils.pierwszyDzienMiesiaca(listaDat.get(3)), DateUtils.ostatniDzienMiesiaca(listaDat.get(3)));
            // Amounts due are summed over the whole range from the start date to index 3.
            naleznosci += decyzjaWsNaleznosciDAO.kwotaNaleznoscWierzycielDluznik(idDluznika, wierzyciel.getId(), poczatekOkresu, listaDat.get(3));
          }
        }

        Map<String, Object> pozycja = new HashMap<String, Object>();
        pozycja.put("kwota1", kwota1);
        pozycja.put("kwota2", kwota2);
        pozycja.put("kwota3", kwota3);
        pozycja.put("kwota4", kwota4);
        pozycja.put("kwotaNaleznosci", naleznosci);
        pozycja.put("instytucja", i.getNazwa());

        listaWynikowa.add(pozycja);
      }
      context.setSessionAttribute("listaWynikowa", listaWynikowa);
      context.setSessionAttribute("listaDat", listaDat);

      return new ForwardResolution(FORMATKA).
              addParameter("pokazWynik", true).
              addParameter("strona", "naliczenieZadluzeniaObce.jsp");

    } else if (rodzajRaportu == 3) {
      // Same figures as variant 2, but one row per debtor–creditor pair, and the kodInstytucji
      // filter applies.
      List<Map<String, Object>> listaWynikowa = new ArrayList<Map<String, Object>>();
      for (Map<String, Object> dluznik : dluznicyZWyplatami) {
        Integer idDluznika = (Integer) dluznik.get("ID");
        List<Osoba> wierzycieleDluznika = osobaDAO.wierzycieleDluznika(idDluznika);
        for (Osoba wierzyciel : wierzycieleDluznika) {

          Map<String, Object> pozycja = new HashMap<String, Object>();
          pozycja.put("nazwiskoImieDluznika", dluznik.get("NAZWISKO") + " " + dluznik.get("IMIE"));
          pozycja.put("nazwiskoImieWierzyciela", wierzyciel.getNazwiskoImie());

          double kwota1 = pozycjaListyDAO.kwotaWyplaconychSwiadczeniZNaleznosciami(idDluznika, wierzyciel.getId(), poczatekOkresu, listaDat.get(0));
          pozycja.put("kwota1", kwota1);
          double kwota2 = pozycjaListyDAO.kwotaWyplaconychSwiadczeniZNaleznosciami(idDluznika, wierzyciel.getId(), DateUtils.pierwszyDzienMiesiaca(listaDat.get(1)), DateUtils.ostatniDzienMiesiaca(listaDat.get(1)));
          pozycja.put("kwota2", kwota2);
          double kwota3 = pozycjaListyDAO.kwotaWyplaconychSwiadczeniZNaleznosciami(idDluznika, wierzyciel.getId(), DateUtils.pierwszyDzienMiesiaca(listaDat.get(2)), DateUtils.ostatniDzienMiesiaca(listaDat.get(2)));
          pozycja.put("kwota3", kwota3);
          double kwota4 = pozycjaListyDAO.kwotaWyplaconychSwiadczeniZNaleznosciami(idDluznika, wierzyciel.getId(), DateUtils.pierwszyDzienMiesiaca(listaDat.get(3)), DateUtils.ostatniDzienMiesiaca(listaDat.get(3)));
          pozycja.put("kwota4", kwota4);
          double kwotaNaleznosci = decyzjaWsNaleznosciDAO.kwotaNaleznoscWierzycielDluznik(idDluznika, wierzyciel.getId(), poczatekOkresu, listaDat.get(3));
          pozycja.put("kwotaNaleznosci", kwotaNaleznosci);

          listaWynikowa.add(pozycja);
        }
      }

      context.setSessionAttribute("listaWynikowa", listaWynikowa);
      context.setSessionAttribute("listaDat", listaDat);

      return new ForwardResolution(FORMATKA).
              addParameter("pokazWynik", true).
              addParameter("strona", "naliczenieZadluzeniaWlasna.jsp");
    } else {
      // Reached for any value other than 1, 2 or 3.
      throw new RaportException("Podano zły rodzaj raportu");
    }
  }

  /**
   * Liczy odsetki ustawowe od wypłaconych pozycji, zaokrąglone.
   */
  public double policzOdsetki(List<Map<String, Object>> pozycje, int algorytm, Date odsetkiNaDzien, int odsetkiDni) {
    // The list is treated as being in payment date order; the DAO call that builds it decides that
    // order.
    double sumaOdsetek = 0.0;
    // Algorithm 1 accrues interest on a running total. Payments of 100 on 10 Jan and 50 on 10 Feb,
    // with the end date 31 Mar, give interest on 100 from 11 Jan to 10 Feb plus interest on 150
    // from 11 Feb to 31 Mar.
    if (algorytm == 1) {
      double kwota = 0.0;

      for (int i = 0; i < pozycje.size(); ++i) {

        Map<String, Object> pozycja = pozycje.get(i);
        Date data = (Date) pozycja.get("DATA_REALIZACJI");
        Date nastepnyDzien = DateUtils.dodajDni(data, 1);
        BigDecimal kwotaPozycji = (BigDecimal) pozycja.get("KWOTA");

        // The amount accumulates across iterations, so every later range includes all earlier
        // payments.
        kwota += kwotaPozycji.doubleValue();

        // Only the last payment's range runs to odsetkiNaDzien; the others stop at the next
        // payment's date.
        if (i == (pozycje.size() - 1)) {
          OkresLiczeniaOdsetek od = new OkresLiczeniaOdsetek(nastepnyDzien, odsetkiNaDzien, kwota, odsetkiDni);
          sumaOdsetek += od.getOdsetkiUstawowe();
        } else {
          Map<String, Object> nastepnaPozycja = pozycje.get(i + 1);
          OkresLiczeniaOdsetek od = new OkresLiczeniaOdsetek(nastepnyDzien, (Date) nastepnaPozycja.get("DATA_REALIZACJI"), kwota, odsetkiDni);
          sumaOdsetek += od.getOdsetkiUstawowe();
        }
      }
    } else {
      // Any other algorithm value charges each payment on its own, from the day after it was made
      // to odsetkiNaDzien.
      for (Map<String, Object> pozycja : pozycje) {
        Date dataRealizacji = DateUtils.dodajDni((Date)pozycja.get("DATA_REALIZACJI"), 1 );
        BigDecimal kwota = (BigDecimal) pozycja.get("KWOTA");
        OkresLiczeniaOdsetek od = new OkresLiczeniaOdsetek(dataRealizacji, odsetkiNaDzien, kwota.doubleValue(), odsetkiDni);
        sumaOdsetek += od.getOdsetkiUstawowe();
      }
    }
    // An empty list skips both loops and returns the rounded 0.0.
    return NumberUtils.round(sumaOdsetek);
  }

}
