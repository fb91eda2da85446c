/*
 * Lists CBB discrepancies with filtering, sorting and paging, and lets a user report a new
 * handling status for one of them to the CBB discrepancy web service. The list and count getters
 * both build their query parameters through parametry(), so they apply the same filters and
 * paging. ustawStatusNiezgodnosci assembles a SOAP request from three parts: a header built from
 * the logged-in employee, an identifier built from stored user data, and the selected discrepancy.
 * It then sends the request, updates the local record and redirects back to the list.
 */
package pl.ixranix.alimenty.empatia.action;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.integration.spring.SpringBean;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import pl.gov.mpips.wsdl.csizs.cbb.mon.obsluganiezgodnosciserwis.v2.ObslugaNiezgodnosciSerwisSoapPortType;
import pl.gov.mpips.xsd.csizs.cbb.mon.v2.KzadAktStatusuNiezgodnosciSDType;
import pl.gov.mpips.xsd.csizs.cbb.mon.v2.NaglowekONType;
import pl.gov.mpips.xsd.csizs.cbb.mon.v2.StatusNiezgodnosciStronyType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.ObjectFactory;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.StatusObslugiNiezgodnosciSDType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.WyroznikSDType;
import pl.gov.mpips.xsd.csizs.typy.v2.ObszarZSType;
import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.empatia.dao.NiezgodnoscDAO;
import pl.ixranix.alimenty.empatia.model.Komunikat;
import pl.ixranix.alimenty.empatia.model.Niezgodnosc;
import pl.ixranix.alimenty.empatia.model.enums.StatusNiezgodnosci;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.utils.ExternalSortingAndPaging;

public class EmpatiaNiezgodnosciAction extends GenericAction {

  private static final Logger log = Logger.getLogger(EmpatiaNiezgodnosciAction.class);
  private static final String LISTA_NIEZGODNOSCI_CBB = "/jsp/empatia/listaNiezgodnosciCBB.jsp";
  /**
   * Filter fields bound from the form. A null date or an empty description leaves its filter out
   * of parametry(), but the status is put in even when it is null.
   */
  private StatusNiezgodnosci statusNiezgodnosci;
  private String opis;
  private LocalDate dataOdebraniaOd;
  private LocalDate dataOdebraniaDo;
  private LocalDate dataWykryciaNiezgodnosciOd;
  private LocalDate dataWykryciaNiezgodnosciDo;
  @SpringBean
  private ObslugaNiezgodnosciSerwisSoapPortType niezgodnosciService;
  @SpringBean
  private DaneUzytkownikaDAO daneUzytkownikaDAO;
  @SpringBean
  private NiezgodnoscDAO niezgodnoscDAO;
  /**
   * Status sent to the service; idNiezgodnosci is the local record id, not the CBB-side id that
   * goes into the request.
   */
  private StatusObslugiNiezgodnosciSDType statusDoUstawienia;
  private Long idNiezgodnosci;

  @DefaultHandler
  public Resolution formularz() {
    return new ForwardResolution(LISTA_NIEZGODNOSCI_CBB);
  }

  /**
   * Each call rebuilds the parameter map, so the list and the count reflect the same bound
   * filters.
   */
  public List<Niezgodnosc> getNiezgodnosci() {
    return niezgodnoscDAO.lista(parametry());
  }

  public int getLiczbaNiezgodnosci() {
    return niezgodnoscDAO.policz(parametry());
  }

  private Map<String, Object> parametry() {
    Map<String, Object> parametry = new HashMap<String, Object>();
    parametry.put("status", statusNiezgodnosci);
    // The description is lower-cased and wrapped in percent signs, so "Abc" becomes "%abc%".
    if (StringUtils.isNotEmpty(opis)) {
      parametry.put("opis", "%" + opis.toLowerCase() + "%");
    }
    if (dataOdebraniaOd != null) {
      parametry.put("dataOdebraniaOd", dataOdebraniaOd.toDateTimeAtStartOfDay().toDate());
    }
    // Lower bounds use the start of the chosen day and upper bounds 23:59:59 of it, so a range
    // with the same day at both ends covers that whole day down to the second.
    if (dataOdebraniaDo != null) {
      parametry.put("dataOdebraniaDo", dataOdebraniaDo.toDateTime(LocalTime.parse("23:59:59")).toDate());
    }
    if (dataWykryciaNiezgodnosciOd != null) {
      parametry.put("dataWykryciaNiezgodnosciOd", dataWykryciaNiezgodnosciOd.toDateTimeAtStartOfDay().toDate());
    }
    if (dataWykryciaNiezgodnosciDo != null) {
      parametry.put("dataWykryciaNiezgodnosciDo", dataWykryciaNiezgodnosciDo.toDateTime(LocalTime.parse("23:59:59")).toDate());
    }
    // Sort field, order, page size and number of rows to skip are read from
    // ExternalSortingAndPaging after it is given "niezgodnosc", "odebrana" and the action context.
    ExternalSortingAndPaging paging = new ExternalSortingAndPaging();
    paging.paging("niezgodnosc", "odebrana", context);
    parametry.put("poleSort", paging.getPoleSort());
    parametry.put("porzadekSort", paging.getPorzadekSort());
    parametry.put("ileRekordow", paging.getIleRekordow());
    parametry.put("pominPierwszych", paging.getPominPierwszych());
    return parametry;
  }

  public Resolution ustawStatusNiezgodnosci() {
    KzadAktStatusuNiezgodnosciSDType zadStatusNiezgodnosci = new KzadAktStatusuNiezgodnosciSDType();
    zadStatusNiezgodnosci.setNaglowek(utworzNagloweON());
    zadStatusNiezgodnosci.setWyroznikSD(utworzWyroznikSD());
    // This lookup sits outside the try block, so an exception thrown by it escapes the handler. A
    // null result fails inside the try at getIdNiezgodnosciCBB and is reported as an error
    // message.
    Niezgodnosc niezgodnosc = niezgodnoscDAO.znajdzPoId(idNiezgodnosci);
    try {
      StatusNiezgodnosciStronyType statusNiezgodnosciStronyType = new StatusNiezgodnosciStronyType();
      statusNiezgodnosciStronyType.setIdNiezgodnosci(niezgodnosc.getIdNiezgodnosciCBB());
      // One status entry is sent per request, pairing the CBB-side id with the chosen status.
      statusNiezgodnosciStronyType.setStatusPobrania(statusDoUstawienia);
      zadStatusNiezgodnosci.getStatusNiezgodnosci().add(statusNiezgodnosciStronyType);

      zadStatusNiezgodnosci.setIdKomunikatu(Komunikat.randomId());
      niezgodnosciService.aktualizujStatusNiezgodnosciSD(zadStatusNiezgodnosci);
      // The local status changes only after the service call returns normally. Any exception,
      // including a missing record, is logged, and the redirect carries its message instead of
      // the success message.
      niezgodnoscDAO.aktualizujStatus(StatusNiezgodnosci.ROZWIAZANA, idNiezgodnosci);
      context.dodajWiadomosc("Status niezgodności został zmieniony.");
    } catch (Exception e) {
      log.error(e.getMessage(), e);
      context.dodajWiadomosc("Nie udało się zmienić statusu niezgodności: {0}", e.getMessage());
    }
    // Both outcomes redirect to the list handler, so the message added to the context is the only
    // sign of success or failure.
    return new RedirectResolution(getClass(), "formularz");
  }

  /**
   * Identifies the sender by the user's location code and the FA area.
   */
  private WyroznikSDType utworzWyroznikSD() {
    WyroznikSDType wyroznikSDType = new ObjectFactory().createWyroznikSDType();
    wyroznikSDType.setJednostkaTerenowaKod(daneUzytkownikaDAO.pobierzDaneUzytkownika().getKodLokalizacji());
    wyroznikSDType.setObszarZabezpieczeniaSpolecznegoKod(ObszarZSType.FA);
    return wyroznikSDType;
  }

  /**
   * Login, first name and surname are sent upper-cased.
   */
  private NaglowekONType utworzNagloweON() {
    NaglowekONType naglowekONType = new NaglowekONType();
    Pracownik pracownik = context.getPracownik();
    naglowekONType.setIdUzytkownika(pracownik.getLogin().toUpperCase());
    naglowekONType.setImieUzytkownika(pracownik.getImie().toUpperCase());
    naglowekONType.setNazwiskoUzytkownika(pracownik.getNazwisko().toUpperCase());
    return naglowekONType;
  }

  public void setStatusNiezgodnosci(StatusNiezgodnosci statusNiezgodnosci) {
    this.statusNiezgodnosci = statusNiezgodnosci;
  }

  public StatusNiezgodnosci getStatusNiezgodnosci() {
    return statusNiezgodnosci;
  }

  public void setOpis(String opis) {
    this.opis = opis;
  }

  public String getOpis() {
    return opis;
  }

  public void setDataOdebraniaOd(LocalDate dataOdebraniaOd) {
    this.dataOdebraniaOd = dataOdebraniaOd;
  }

  public LocalDate getDataOdebraniaOd() {
    return dataOdebraniaOd;
  }

  public void setDataOdebraniaDo(LocalDate dataOdebraniaDo) {
    this.dataOdebraniaDo = dataOdebraniaDo;
  }

  public LocalDate getDataOdebraniaDo() {
    return dataOdebraniaDo;
  }

  public void setDataWykryciaNiezgodnosciOd(LocalDate dataWykryciaNiezgodnosciOd) {
    this.dataWykryciaNiezgodnosciOd = dataWykryciaNiezgodnosciOd;
  }

  public LocalDate getDataWykryciaNiezgodnosciOd() {
    return dataWykryciaNiezgodnosciOd;
  }

  public void setDataWykryciaNiezgodnosciDo(LocalDate dataWykryciaNiezgodnosciDo) {
    this.dataWykryciaNiezgodnosciDo = dataWykryciaNiezgodnosciDo;
  }

  public LocalDate getDataWykryciaNiezgodnosciDo() {
    return dataWykryciaNiezgodnosciDo;
  }

  public void setStatusDoUstawienia(StatusObslugiNiezgodnosciSDType statusDoUstawienia) {
    this.statusDoUstawienia = statusDoUstawienia;
  }

  public StatusObslugiNiezgodnosciSDType getStatusDoUstawienia() {
    return statusDoUstawienia;
  }

  public void setIdNiezgodnosci(Long idNiezgodnosci) {
    this.idNiezgodnosci = idNiezgodnosci;
  }

  public Long getIdNiezgodnosci() {
    return idNiezgodnosci;
  }
}
