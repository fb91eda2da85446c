/*
 * Shows the details of one stored CBB discrepancy. getNiezgodnosc loads the record by
 * idNiezgodnosci and unmarshals its XML. The two list getters each call it again and turn the
 * parties of the discrepancy and the participants of the anomaly into rows of string-keyed maps.
 * For every row, czyNaszSD checks whether the entry's jednostkaTerenowaKod and area match the
 * current user's data. On a match the person's name is looked up locally; otherwise the other
 * codes are shown instead.
 */
package pl.ixranix.alimenty.empatia.action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.integration.spring.SpringBean;

import org.apache.log4j.Logger;

import pl.gov.mpips.xsd.csizs.cbb.mon.nzg.v2.DaneNiezgodnosciSDType;
import pl.gov.mpips.xsd.csizs.cbb.mon.nzg.v2.OsobaNiezgodnoscType;
import pl.gov.mpips.xsd.csizs.cbb.mon.nzg.v2.UczestnicyAnomaliiType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrcbb.v2.WyroznikCBBDaneAdresoweType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrcbb.v2.WyroznikCBBDokumentuTozsamosciType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrcbb.v2.WyroznikCBBOsobyType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.WyroznikSDType;
import pl.gov.mpips.xsd.csizs.typy.v2.ObszarZSType;
import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.empatia.dao.NiezgodnoscDAO;
import pl.ixranix.alimenty.empatia.model.Niezgodnosc;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.empatia.util.SlownikiEmpatii;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.SlownikUtils;

public class EmpatiaPodgladNiezgodnosciAction extends GenericAction {

  private static final Logger log = Logger.getLogger(EmpatiaPodgladNiezgodnosciAction.class);
  /**
   * Map keys used in the rows: OSOBA holds the person label and DOTYCZY what the entry concerns.
   */
  private static final String OSOBA = "OSOBA";
  private static final String DOTYCZY = "DOTYCZY";
  @SpringBean
  private NiezgodnoscDAO niezgodnoscDAO;
  @SpringBean
  private DaneUzytkownikaDAO daneUzytkownikaDAO;
  @SpringBean
  private OsobaDAO osobaDAO;
  @SpringBean
  private SlownikUtils slownikUtils;
  private Long idNiezgodnosci;

  @DefaultHandler
  public Resolution formularz() {
    return new ForwardResolution("/jsp/empatia/podgladNiezgodnosci.jsp");
  }

  /**
   * Returns null both when no record has the id and when unmarshalling fails, in which case the
   * failure is only logged. Each call queries and unmarshals again.
   */
  public DaneNiezgodnosciSDType getNiezgodnosc() {
    Niezgodnosc niezgodnosc = niezgodnoscDAO.znajdzPoId(idNiezgodnosci);
    if (niezgodnosc != null) {
      try {
        return EmpatiaJAXBUtils.unmarshal(niezgodnosc.getXml(), DaneNiezgodnosciSDType.class);
      } catch (Exception e) {
        log.error(e.getMessage(), e);
      }
    }
    return null;
  }

  /**
   * Field codes are translated through the CBB_TYPY_POL dictionary to fill the POLE entry.
   */
  public List<Map<String, Object>> getStronyNiezgodnosci() {
    DaneUzytkownika daneUzytkownika = pobierzDaneUzytkownika();
    List<Map<String, Object>> pozycje = new ArrayList<Map<String, Object>>();
    Map<String, String> slownikPol = slownikUtils.mapaSlowSlownikaEmpatiiKodJakoString(SlownikiEmpatii.CBB_TYPY_POL);
    DaneNiezgodnosciSDType niezgodnosc = getNiezgodnosc();
    if (niezgodnosc != null && niezgodnosc.getStronyNiezgodnosci() != null) {
      for (OsobaNiezgodnoscType pozycja : niezgodnosc.getStronyNiezgodnosci()) {
        Map<String, Object> pozycjaNiezgodnosci = new HashMap<String, Object>();
        pozycjaNiezgodnosci.put("POLE", slownikPol.get(pozycja.getPole()));
        // The row is added before it is filled; the later puts still show because the list holds
        // the same map.
        pozycje.add(pozycjaNiezgodnosci);
        WyroznikCBBOsobyType wyroznikOsoby = pozycja.getWyroznikOsoby();
        WyroznikCBBDaneAdresoweType wyroznikAdresu = pozycja.getWyroznikAdresu();
        WyroznikCBBDokumentuTozsamosciType wyroznikDokumentuTozsamosci = pozycja.getWyroznikDokumentuTozsamosci();
        // Only the first non-null identifier is used, checked in the order person, address,
        // identity document; if all three are null the row carries only POLE.
        if (wyroznikOsoby != null) {
          pozycjaNiezgodnosci.put(DOTYCZY, "Danych osoby");
          if (czyNaszSD(wyroznikOsoby.getWyroznikSD(), daneUzytkownika)) {
            ustalOsobe(pozycjaNiezgodnosci, wyroznikOsoby.getIdOsobySD());
          } else {
            osobaZInnegoSD(pozycjaNiezgodnosci, wyroznikOsoby.getWyroznikSD());
          }
        } else if (wyroznikAdresu != null) {
          pozycjaNiezgodnosci.put(DOTYCZY, "Danych adresowych " + wyroznikAdresu.getTypAdresu().getWartosc());
          if (czyNaszSD(wyroznikAdresu.getWyroznikSD(), daneUzytkownika)) {
            ustalOsobe(pozycjaNiezgodnosci, wyroznikAdresu.getIdOsobySD());
          } else {
            osobaZInnegoSD(pozycjaNiezgodnosci, wyroznikAdresu.getWyroznikSD());
          }
        } else if (wyroznikDokumentuTozsamosci != null) {
          pozycjaNiezgodnosci.put(DOTYCZY, "Dokumentu tożsamości " + wyroznikDokumentuTozsamosci.getRodzajDokumentu().getWartosc()
              + " " + wyroznikDokumentuTozsamosci.getSeriaNumer());
          if (czyNaszSD(wyroznikDokumentuTozsamosci.getWyroznikSD(), daneUzytkownika)) {
            ustalOsobe(pozycjaNiezgodnosci, wyroznikDokumentuTozsamosci.getIdOsobySD());
          } else {
            osobaZInnegoSD(pozycjaNiezgodnosci, wyroznikDokumentuTozsamosci.getWyroznikSD());
          }
        }
      }
    }
    return pozycje;
  }

  /**
   * Fetched once per list getter and shared by all rows of that list.
   */
  private DaneUzytkownika pobierzDaneUzytkownika() {
    return daneUzytkownikaDAO.pobierzDaneUzytkownika();
  }

  public List<Map<String, Object>> getUczestnicyAnomalii() {
    List<Map<String, Object>> uczestnicy = new ArrayList<Map<String, Object>>();
    DaneNiezgodnosciSDType niezgodnosc = getNiezgodnosc();
    DaneUzytkownika daneUzytkownika = pobierzDaneUzytkownika();
    if (niezgodnosc != null && niezgodnosc.getUczestnicyAnomalii() != null) {
      for (UczestnicyAnomaliiType uczestnik : niezgodnosc.getUczestnicyAnomalii()) {
        Map<String, Object> pozycja = new HashMap<String, Object>();
        uczestnicy.add(pozycja);
        // Every participant is expected to have a person identifier, since getWyroznikOsoby is
        // dereferenced without a null check.
        if (czyNaszSD(uczestnik.getWyroznikOsoby().getWyroznikSD(), daneUzytkownika)) {
          ustalOsobe(pozycja, uczestnik.getWyroznikOsoby().getIdOsobySD());
        } else {
          osobaZInnegoSD(pozycja, uczestnik.getWyroznikOsoby().getWyroznikSD());
        }
      }
    }
    return uczestnicy;
  }

  /**
   * The long id is narrowed to int for the lookup; when no person is found the row gets a fixed
   * message instead of a name.
   */
  private void ustalOsobe(Map<String, Object> pozycjaNiezgodnosci, long idOsoby) {
    Osoba osoba = osobaDAO.znajdzPoId((int) idOsoby);
    if (osoba != null) {
      pozycjaNiezgodnosci.put(OSOBA, osoba.getNazwiskoImie());
    } else {
      pozycjaNiezgodnosci.put(OSOBA, "Nie udało się ustalic osoby");
    }
  }

  /**
   * Labels the entry with the other jednostkaTerenowaKod and area instead of a looked-up name.
   */
  private void osobaZInnegoSD(Map<String, Object> pozycjaNiezgodnosci, WyroznikSDType wyroznikSD) {
    pozycjaNiezgodnosci.put(OSOBA, "Osoba z innego sd: " + wyroznikSD.getJednostkaTerenowaKod() + " "
        + wyroznikSD.getObszarZabezpieczeniaSpolecznegoKod());
  }

  /**
   * True only when the area is FA and jednostkaTerenowaKod equals the user's location code. For
   * example, FA with a different code, or a matching code in another area, gives false. The code
   * must not be null, since equals is called on it.
   */
  private boolean czyNaszSD(WyroznikSDType wyroznikSD, DaneUzytkownika daneUzytkownika) {
    String jednostkaTerenowaKod = wyroznikSD.getJednostkaTerenowaKod();
    ObszarZSType obszar = wyroznikSD.getObszarZabezpieczeniaSpolecznegoKod();
    if (obszar == ObszarZSType.FA && jednostkaTerenowaKod.equals(daneUzytkownika.getKodLokalizacji())) {
      return true;
    }
    return false;
  }

  public void setIdNiezgodnosci(Long idNiezgodnosci) {
    this.idNiezgodnosci = idNiezgodnosci;
  }

  public Long getIdNiezgodnosci() {
    return idNiezgodnosci;
  }
}
