/*
 * Builds, stores, signs and sends outgoing correspondence, and lets the user pick recipients and
 * the persons it concerns. The form is served by edycja and formularz. wyznaczOdbiorce asks the
 * Poczta service for candidate units and keeps them in the session under listaJO. zapisz, after
 * sprawdzPrzedZapisem passes, fills a new EmpatiaPoczta and picks one of three JAXB documents:
 * debtor application, ZS-6 or general letter. It then inserts the row, its attachments and a
 * signed copy in one transaction. wyslij later sends the stored signed bytes as a PIU reply, a
 * redirect or a new message, and updates statuses from the service answer.
 */
package pl.ixranix.alimenty.empatia.action;

import com.google.common.io.ByteStreams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.bind.JAXB;

import net.sourceforge.stripes.action.FileBean;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.session.SqlSession;
import org.apache.log4j.Logger;
import org.apache.shiro.util.CollectionUtils;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import pl.gov.crd.xml.schematy.adres._2009._11._09.RodzajUlicyTyp;
import pl.gov.crd.xml.schematy.adres._2009._11._09.UlicaTyp;
import pl.gov.crd.xml.schematy.osoba._2009._11._16.NazwiskoTyp;
import pl.gov.crd.xml.schematy.osoba._2009._11._16.RodzajCzlonuTyp;
import pl.gov.crd.xml.schematy.struktura._2009._11._16.KodowanieTyp;
import pl.gov.crd.xml.schematy.struktura._2009._11._16.RodzajTyp;
import pl.gov.crd.xml.schematy.struktura._2009._11._16.ZalacznikKodowanieTyp;
import pl.gov.crd.xml.schematy.struktura._2009._11._16.ZalacznikTyp;
import pl.gov.crd.xml.schematy.struktura._2009._11._16.ZalacznikiTyp;
import pl.gov.mpips.wsdl.csizs.pi.mkm.v2.BlednyPodpisCyfrowyFault;
import pl.gov.mpips.wsdl.csizs.pi.mkm.v2.BrakObiektuFault;
import pl.gov.mpips.wsdl.csizs.pi.mkm.v2.NiepoprawneParametryFault;
import pl.gov.mpips.wsdl.csizs.pi.mkm.v2.Poczta;
import pl.gov.mpips.xsd.csizs.bledy.BladParametruTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.dok.ogolne.v2.AdresTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.dok.ogolne.v2.DokumentTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.dok.ogolne.v2.ObjectFactory;
import pl.gov.mpips.xsd.csizs.pi.mkm.dok.ogolne.v2.TrescDokumentuTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.dok.ogolne.v2.ZalaczoneDokumentyTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KodpPrzekierujWiadomoscTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KodpWyslijWiadomoscTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KodpWyznaczAdresataDokumTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadPrzekierujWiadomoscTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadWyslijWiadomoscTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadWyznaczAdresataDokumTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.DaneDodatkoweAdresataTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.StatusWiadomosciEnumTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.WiadomoscPrzekierTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.WiadomoscWysTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.ZalacznikWiadomosciTyp;
import pl.gov.mpips.xsd.csizs.pi.mzt.v2.SystemDzJOTyp;
import pl.mpips.piu.rd.fa_2._1.AdresOrganuTyp;
import pl.mpips.piu.rd.fa_2._1.AdresZamieszkaniaDluznikaAlimentacyjnegoTyp;
import pl.mpips.piu.rd.fa_2._1.DaneIdentyfikacyjneTyp;
import pl.mpips.piu.rd.fa_2._1.GminaDzielnicaTyp;
import pl.mpips.piu.rd.fa_2._1.MiejscowoscTyp;
import pl.mpips.piu.rd.zs_6._1.AdresJednostkiProwadzacejPostepowanieTyp;
import pl.mpips.piu.rd.zs_6._1.AdresZamieszkaniaOsobyTyp;
import pl.mpips.piu.rd.zs_6._1.DaneIdentyfikacyjneOsobyTyp;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaMapper;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaZalacznikMapper;
import pl.ixranix.alimenty.empatia.model.Empatia;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.poczta.PocztaWychodzaca;
import pl.ixranix.alimenty.empatia.poczta.PodpisywanieWiadomosci;
import pl.ixranix.alimenty.empatia.model.EmpatiaPocztaZalacznik;
import pl.ixranix.alimenty.empatia.model.enums.PocztaStatus;
import pl.ixranix.alimenty.empatia.model.enums.TypWiadomosci;
import pl.ixranix.alimenty.empatia.util.SlownikiEmpatii;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.enums.TypDokumentu;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.utils.FileUtils;
import pl.ixranix.alimenty.utils.time.JodaLocalDateTime;

public class PocztaPismoOgolneAction extends GenericAction {

  private static final Logger log = Logger.getLogger(PocztaPismoOgolneAction.class);
  /**
   * Recipient type meaning "another organisational unit"; any other value selects the PIU-reply
   * path, and getTypOdbiorcy falls back to 2 when nothing is set.
   */
  private static final int ODBIORCA_INNA_JEDNOSTKA_JO = 1;
  private static final String FORMULARZ = "/jsp/empatia/formularzWysylkiPoczty.jsp";
  /**
   * Session key for the unit list found by wyznaczOdbiorce; usunJednostkiZSesji removes it before
   * each new search and at the end of wyslij.
   */
  private static final String JEDNOSTKI_KLUCZ = "listaJO";
  @SpringBean
  private Poczta poczta;
  @SpringBean
  private SlowoDAO slowoDAO;
  @SpringBean
  private SqlSession sqlMapClient;
  @SpringBean
  private EmpatiaPocztaZalacznikMapper empatiaPocztaZalacznikDAO;
  @SpringBean
  private EmpatiaMapper empatiaDAO;
  @SpringBean
  private WniosekWsDluznikaDAO wniosekWsDluznikaDAO;
  @SpringBean
  private OsobaDAO osobaDAO;
  @SpringBean
  protected DataSourceTransactionManager transactionManager;
  @SpringBean
  private FileUtils fileUtils;
  @SpringBean
  private PodpisywanieWiadomosci podpisywanieWiadomosci;
  /**
   * Id of the stored message being edited, downloaded, deleted or sent; it also keys the
   * attachment lookups in wstawZalacznikiDoWysylanejWiadomosci and getZalaczniki.
   */
  private Long pocztaId;
  /**
   * Required only for the zapisz event; the value 1 routes zapisz to ustawDaneInnejJO and possibly
   * zs6, everything else to ustawDanePIU and pismoOgolne.
   */
  @Validate(required = true, on = "zapisz")
  private Integer typOdbiorcy;
  @Validate(on = "zapisz", maxlength = 500)
  private String trescWiadomosci;
  /**
   * Up to four uploads; each is both saved as a row by zapiszZalacznik and named inside the XML,
   * and a null or zero-size upload is skipped in every one of those places.
   */
  private FileBean zalacznik;
  private FileBean zalacznik2;
  private FileBean zalacznik3;
  private FileBean zalacznik4;
  /**
   * Chosen unit as code to name; ustawDaneInnejJO reads only the first entry the iterators return,
   * and edycja refills it from a saved message.
   */
  private Map<String, String> jo = new HashMap<>();
  /**
   * PIU message this one answers; validation requires it whenever the recipient type is not 1, and
   * pismoOgolne reads the person assigned to it.
   */
  private Long idWiadomosciPowiazanej;
  /**
   * Message being redirected to another unit; when set, getTypOdbiorcy reports type 1 and
   * ustawDaneInnejJO copies its correlation id and document number.
   */
  private Long idWiadomosciPrzekierowanej;
  /**
   * When set, zapisz builds the debtor application regardless of recipient type, and validation no
   * longer demands message text.
   */
  private Integer idWnioskuWsDluznika;
  private boolean wymagaUrzPotwierdzenia;
  @SpringBean
  private EmpatiaPocztaMapper empatiaPocztaDAO;
  /**
   * Person that a ZS-6 letter concerns; ustawDaneOsobyNaZS6 adds the person block only when this
   * is set.
   */
  private Integer idOsoby;
  /**
   * Search phrase for creditors and debtors; the 3-character minimum is checked again in the
   * getters because they also run when other events render the form.
   */
  @Validate(required = true, minlength = 3, on = "wyszukiwanieOsob")
  private String wyszukiwanie;
  /**
   * Locality and area for wyznaczOdbiorce; both are required only for that event.
   */
  @Validate(required = true, minlength = 2, on = "wyznaczOdbiorce")
  private String wyszukiwanieMiejscowosc;
  @Validate(required = true, on = "wyznaczOdbiorce")
  private Long obszar;

  /**
   * Reloads a saved message into the form fields. typOdbiorcy is set to 1 only when the message
   * carries a unit code; otherwise it stays null and getTypOdbiorcy supplies the default. Without
   * pocztaId the empty form is shown.
   */
  public Resolution edycja() {
    if (pocztaId != null) {
      EmpatiaPoczta poczta = getWiadomosc();
      if (StringUtils.isNotEmpty(poczta.getKodJO())) {
        typOdbiorcy = ODBIORCA_INNA_JEDNOSTKA_JO;
        jo.put(poczta.getKodJO(), poczta.getNazwaJO());
      }
      trescWiadomosci = poczta.getOpisWiadomosci();
      obszar = poczta.getObszarZskod();
    }
    return new ForwardResolution(FORMULARZ);
  }

  public Resolution formularz() {
    return new ForwardResolution(FORMULARZ);
  }

  /**
   * Clears the previous unit list first, so a search that finds nothing does not leave old results
   * on the page. A non-empty answer from the service goes into the session for the JSP. A null or
   * empty one only adds a message.
   */
  public Resolution wyznaczOdbiorce() {
    usunJednostkiZSesji();
    KzadWyznaczAdresataDokumTyp in = new KzadWyznaczAdresataDokumTyp();
    in.setMiejscowosc(wyszukiwanieMiejscowosc);
    in.setObszarZSkod(obszar);
    KodpWyznaczAdresataDokumTyp wyznaczAdresataDokum = poczta.wyznaczAdresataDokum(in);
    List<SystemDzJOTyp> listaJO = wyznaczAdresataDokum.getAdresaci();
    if (listaJO == null || listaJO.size() == 0) {
      context.getMessages().add(new SimpleMessage("Nie znaleziono jednostek organizacyjnych spełniających kryteria wyszukiwania"));
    } else {
      context.setSessionAttribute(JEDNOSTKI_KLUCZ, listaJO);
    }
    return new ForwardResolution(FORMULARZ);
  }

  /**
   * PIU messages offered in the form as messages to reply to.
   */
  public List<EmpatiaPoczta> getWiadomosciPIU() {
    return empatiaPocztaDAO.znajdzWiadomosciZPIU();
  }

  @ValidationMethod(on = "zapisz")
  public void sprawdzPrzedZapisem(ValidationErrors errors) {
    if (idWnioskuWsDluznika == null) {
      if (StringUtils.isEmpty(trescWiadomosci)) {
        errors.addGlobalError(new SimpleError("Proszę uzupełnić treść wiadomości", new Object[]{}));
      }
    }

    // The comparison unboxes typOdbiorcy, so it depends on the field's required rule for zapisz
    // having supplied a value.
    if (typOdbiorcy == ODBIORCA_INNA_JEDNOSTKA_JO) {
      if (jo == null || jo.size() == 0) {
        errors.addGlobalError(new SimpleError("Proszę wybrać odbiorcę wiadomości", new Object[]{}));
      }
      // For another unit at least one of redirect, debtor application or person must be chosen, so
      // the document has someone it is about.
      if (idWiadomosciPrzekierowanej == null && idWnioskuWsDluznika == null && idOsoby == null) {
        errors.addGlobalError(new SimpleError("Proszę wybrać wierzyciela lub dłużnika, którego dotyczy korespondencja", new Object[]{}));
      }
    } else {
      if (idWiadomosciPowiazanej == null) {
        errors.addGlobalError(new SimpleError("Proszę wybrać wiadomość z PIU", new Object[]{}));
      }
    }
  }

  /**
   * Fills a new outgoing message and persists it with its attachments and signed copy inside one
   * transaction. Empatia settings are read before the transaction starts. Any exception rolls
   * everything back, logs it, shows the reason and returns to the message list. Success redirects
   * to edycja for the new id.
   */
  public Resolution zapisz() {
    EmpatiaPoczta nowa = new EmpatiaPoczta();
    Empatia empatia = empatiaDAO.pobierz();
    TransactionDefinition td = new DefaultTransactionDefinition();
    TransactionStatus ts = transactionManager.getTransaction(td);
    try {
      // A fresh random document number; later replies and redirects copy it into their
      // nrDokPowiaz.
      nowa.setNrDokumentu(UUID.randomUUID().toString());
      nowa.setTypWiadomosci(TypWiadomosci.WYCHODZACA);
      nowa.setStatus(PocztaStatus.NOWA);
      nowa.setNadawca(empatia.getJoNazwa());
      // The date uses java.time, while the XML documents use Joda dates.
      nowa.setDataWiadomosci(java.time.LocalDateTime.now());
      nowa.setOpisWiadomosci(trescWiadomosci);
      // The area code is always the FA constant here, whatever was chosen in obszar.
      nowa.setObszarZskod(PocztaWychodzaca.KOD_OBSZARU_FA);
// ustawienie pól na podstawie typu odbiorcy 
      if (typOdbiorcy == ODBIORCA_INNA_JEDNOSTKA_JO) {
        ustawDaneInnejJO(nowa);
      } else {
        ustawDanePIU(nowa);
      }
      // Must run after the recipient branch so an inherited correlation id is kept and only a
      // message with none gets a new UUID; for example, a reply to a PIU message with correlation
      // X keeps X.
      ustawIdKorelacji(nowa);
      // The debtor application takes precedence over recipient type, so an application id with
      // type 1 still yields the application, not a ZS-6.
      if (idWnioskuWsDluznika != null) {
//      to jest WS dla dłużnika
        wniosekWsDluznika(nowa);
      } else if (typOdbiorcy == ODBIORCA_INNA_JEDNOSTKA_JO) {
//      pismo ZS6
        zs6(nowa, empatia);
      } else {
        pismoOgolne(nowa, empatia);
      }
      // The insert comes first because it gives nowa the id that zapiszZalaczniki writes into each
      // attachment row and that the redirect passes on.
      empatiaPocztaDAO.wstaw(nowa);
      zapiszZalaczniki(nowa);
      // Storing the signed copy inside the same transaction means a signing failure also undoes
      // the insert and the attachments.
      podpisywanieWiadomosci.zapiszPodpisana(nowa);
      transactionManager.commit(ts);
    } catch (Exception e) {
      transactionManager.rollback(ts);
      log.error(e.getMessage(), e);
      context.getMessages().add(new SimpleMessage("Nie udało sie zapisać wiadomości powód: {0}", new Object[]{e.getMessage()}));
      return new RedirectResolution(EmpatiaPocztaAction.class, "listaWiadomosci");
    }
    // A redirect after the post, so reloading the page does not save a second message.
    return new RedirectResolution(PocztaPismoOgolneAction.class, "edycja").addParameter("pocztaId", nowa.getId());
  }

  /**
   * Zapisuje załączniki podłączone do formularza
   *
   * @param nowa
   * @throws IOException
   */
  private void zapiszZalaczniki(EmpatiaPoczta nowa) throws IOException {
    // Processes the four upload slots in fixed order; each call skips an empty slot on its own.
    zapiszZalacznik(nowa, zalacznik);
    zapiszZalacznik(nowa, zalacznik2);
    zapiszZalacznik(nowa, zalacznik3);
    zapiszZalacznik(nowa, zalacznik4);
  }

  /**
   * Stores one upload as an attachment row of the given message. The format is the extension found
   * by fileUtils, or the whole file name if that lookup throws. The file is read fully into
   * memory, and try-with-resources closes its stream. An IOException reaches zapisz and rolls the
   * transaction back.
   */
  private void zapiszZalacznik(EmpatiaPoczta nowa, FileBean zalacznik) throws IOException {
    if (zalacznik != null && zalacznik.getSize() > 0) {
      EmpatiaPocztaZalacznik epz = new EmpatiaPocztaZalacznik();
      try {
        epz.setFormat(fileUtils.pobierzRozszerzenie(zalacznik.getFileName()));
      } catch (Exception e) {
        epz.setFormat(zalacznik.getFileName());
      }
      epz.setIdPoczta(nowa.getId());
      try (InputStream strumien = zalacznik.getInputStream()) {
        epz.setZalacznik(ByteStreams.toByteArray(strumien));
      }
      epz.setNazwa(zalacznik.getFileName());
      empatiaPocztaZalacznikDAO.wstaw(epz);
    }
  }

  /**
   * Tworzy strukturę dla pisma ogólnego XML
   *
   * @param nowa
   * @param empatia
   */
  private void pismoOgolne(EmpatiaPoczta nowa, Empatia empatia) {
    nowa.setRodzajDok(63L);
    ObjectFactory objectFactory = new ObjectFactory();
    DokumentTyp dokumentTyp = objectFactory.createDokumentTyp();

    TrescDokumentuTyp trescDokumentu = objectFactory.createTrescDokumentuTyp();
    dokumentTyp.setTrescDokumentu(trescDokumentu);

    trescDokumentu.setMiejscowosc(empatia.getJoMiejscowosc());
    trescDokumentu.setData(LocalDate.now());
    trescDokumentu.setNadawca(empatia.getJoNazwa());
    trescDokumentu.setAdresNadawcy(utworzAdresNadawcyDoPismaOgolnego(empatia, objectFactory));
    /**
     * Dane odbiorcy - może być dłużnik lub wierzyciel
     */
    trescDokumentu.setKodowanie(KodowanieTyp.BASE_64);
    // Content kind and format are fixed values for every general letter.
    trescDokumentu.setRodzaj(RodzajTyp.PISMO);
    trescDokumentu.setFormat("XML");
    trescDokumentu.setTrescKorespondencji(trescWiadomosci);

    // idWiadomosciPowiazanej is present here because this builder only runs on the PIU path, where
    // validation demands it.
    EmpatiaPoczta powiazanaWiadomoscZPIU = empatiaPocztaDAO.znajdzPoId(idWiadomosciPowiazanej);
    // When the linked message has no assigned person found, recipient name and address are left
    // out of the letter.
    Osoba osoba = pobierzOsobe(powiazanaWiadomoscZPIU.getIdPrzypisanejOsoby());
    if (osoba != null) {
      trescDokumentu.setOdbiorca(osoba.getNazwiskoImie());
      // The address is chosen by whether the person is a creditor; a null result leaves the
      // recipient address out.
      Adres adresDomyslny = pobierzAdresOsoby(osoba, powiazanaWiadomoscZPIU.getIdPrzypisanejOsoby());
      if (adresDomyslny != null) {
        AdresTyp adresOdbiorcy = objectFactory.createAdresTyp();
        adresOdbiorcy.setKodPocztowy(adresDomyslny.getKodPocztowy());
        adresOdbiorcy.setMiejscowosc(adresDomyslny.getMiejscowosc());
        adresOdbiorcy.setNumerDomu(adresDomyslny.getNrDomu());
        adresOdbiorcy.setNumerLokalu(adresDomyslny.getNrLokalu());
        // A street is written only when non-empty, and its type is always INNA because the stored
        // address holds just a name.
        if (StringUtils.isNotEmpty(adresDomyslny.getUlica())) {
          UlicaTyp ulicaTyp = new UlicaTyp();
          ulicaTyp.setRodzajUlicy(RodzajUlicyTyp.INNA);
          ulicaTyp.setValue(adresDomyslny.getUlica());
          adresOdbiorcy.setUlica(ulicaTyp);
        }
        trescDokumentu.setAdresOdbiorcy(adresOdbiorcy);
      }
    }
/**
 * dodawanie nazw załączników do XML, jeżeli się jakieś pojawiły
 */

    trescDokumentu.setZalaczoneDokumenty(utworzZalacznikiDlaPismaOgolnego());
    // The marshalled bytes are the unsigned document; podpisywanieWiadomosci.zapiszPodpisana later
    // produces the signed copy from the saved message.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    JAXB.marshal(objectFactory.createDokument(dokumentTyp), baos);
    nowa.setWiadomosc(baos.toByteArray());
  }

  /**
   * Utworzenie Załączników do Pisma ogólnego
   *
   * @return
   */
  private ZalaczoneDokumentyTyp utworzZalacznikiDlaPismaOgolnego() {
    ZalaczoneDokumentyTyp zalaczoneDokumentyTyp = new ZalaczoneDokumentyTyp();
    boolean utworzono = false;
    if (getZalacznik() != null && getZalacznik().getSize() > 0) {
      zalaczoneDokumentyTyp.setZalacznik1(getZalacznik().getFileName());
      utworzono = true;
    }
    if (getZalacznik2() != null && getZalacznik2().getSize() > 0) {
      zalaczoneDokumentyTyp.setZalacznik2(getZalacznik2().getFileName());
      utworzono = true;
    }
    if (getZalacznik3() != null && getZalacznik3().getSize() > 0) {
      utworzono = true;
      zalaczoneDokumentyTyp.setZalacznik3(getZalacznik3().getFileName());
    }
    if (getZalacznik4() != null && getZalacznik4().getSize() > 0) {
      utworzono = true;
      zalaczoneDokumentyTyp.setZalacznik4(getZalacznik4().getFileName());
    }
    if (utworzono) {
      return zalaczoneDokumentyTyp;
    } else {
      return null;
    }
  }

  /**
   * Pobranie danych wybranej osoby
   *
   * @param idOsoby
   * @return
   */
  private Osoba pobierzOsobe(Integer idOsoby) {
    return osobaDAO.znajdzPoId(idOsoby);
  }

  /**
   * Pobranie adresu osoby
   *
   * @param osoba
   * @param idOsoby identyfikator tej osoby
   * @return
   */
  private Adres pobierzAdresOsoby(Osoba osoba, Integer idOsoby) {
    Adres adresDomyslny;
    boolean czyWierzyciel = osobaDAO.czyWierzyciel(idOsoby);
    if (czyWierzyciel) {
      adresDomyslny = osoba.getAdres();
    } else {
      adresDomyslny = osoba.getAdresDomyslnyDluznika();
    }
    return adresDomyslny;
  }

  /**
   * Tworzenie adresu nadawcy dla Pisma Ogólnego
   *
   * @param empatia
   * @param objectFactory
   * @return
   */
  private AdresTyp utworzAdresNadawcyDoPismaOgolnego(Empatia empatia, ObjectFactory objectFactory) {
    AdresTyp adresNadawcy = objectFactory.createAdresTyp();
    adresNadawcy.setGminaDzielnica(empatia.getJoGmina());
    adresNadawcy.setKodPocztowy(empatia.getJoKod());
    adresNadawcy.setMiejscowosc(empatia.getJoMiejscowosc());
    adresNadawcy.setNumerDomu(empatia.getJoNrBudynku());
    adresNadawcy.setNumerLokalu(empatia.getJoNrLokalu());
    if (StringUtils.isNotEmpty(empatia.getJoUlica())) {
      UlicaTyp ulica = new UlicaTyp();
      ulica.setRodzajUlicy(RodzajUlicyTyp.INNA);
      ulica.setValue(empatia.getJoUlica());
      adresNadawcy.setUlica(ulica);
    }
    return adresNadawcy;
  }

  /**
   * Jeśli nie ma id korelacji, to je generuje
   *
   * @param nowa
   */
  private void ustawIdKorelacji(EmpatiaPoczta nowa) {
    if (nowa.getIdKorelacji() == null) {
      nowa.setIdKorelacji(UUID.randomUUID().toString());
    }
  }

  /**
   * Ustawienie pól na podstawie wybranej wiadomości z PIU w szczególności:
   * IdWiadomosciZrodlowej, IdKorelacji, nrDokPowiaz
   *
   * @param nowa
   */
  private void ustawDanePIU(EmpatiaPoczta nowa) {
    nowa.setOdbiorca("PIU");
    nowa.setIdWiadomosciZrodlowej(idWiadomosciPowiazanej);
    EmpatiaPoczta poczta = getWiadomoscPowiazana();
    nowa.setIdKorelacji(poczta.getIdKorelacji());
    nowa.setNrDokPowiaz(poczta.getNrDokumentu());
  }

  /**
   * Uzupełnienie pól dla wysyłki lub przekierowania do innej JO
   *
   * @param nowa
   */
  private void ustawDaneInnejJO(EmpatiaPoczta nowa) {
    nowa.setKodJO(jo.keySet().iterator().next());
    nowa.setNazwaJO(jo.values().iterator().next());
    nowa.setOdbiorca(nowa.getNazwaJO());
    if (idWiadomosciPrzekierowanej != null) {
      nowa.setIdWiadomosciPierwotnej(idWiadomosciPrzekierowanej);
      EmpatiaPoczta wiadomoscPrzekierowywana = getWiadomoscPrzekierowywana();
      nowa.setIdKorelacji(wiadomoscPrzekierowywana.getIdKorelacji());
      nowa.setNrDokPowiaz(wiadomoscPrzekierowywana.getNrDokumentu());
    }
  }

  /**
   * Tworzenie WS dla dłużnika
   *
   * @param nowa
   */
  private void wniosekWsDluznika(EmpatiaPoczta nowa) {
    nowa.setIdWnioskuWsDluznika(idWnioskuWsDluznika);
    nowa.setRodzajDok(3L);
    pl.mpips.piu.rd.fa_2._1.ObjectFactory obf = new pl.mpips.piu.rd.fa_2._1.ObjectFactory();
//      tworzenie tresci dokumentu
    pl.mpips.piu.rd.fa_2._1.DokumentTyp dokument = obf.createDokumentTyp();
    pl.mpips.piu.rd.fa_2._1.TrescDokumentuTyp trescDokumentuTyp = obf.createTrescDokumentuTyp();
    dokument.setTrescDokumentu(trescDokumentuTyp);
    // The application is loaded by idWnioskuWsDluznika, which zapisz checked before calling this
    // method.
    WniosekWsDluznika wniosekWsDluznika = getWniosekWsDluznika();
    Osoba dluznik = wniosekWsDluznika.getDluznik();
//      dane identyfikacyjne dłużnika
    DaneIdentyfikacyjneTyp daneDluznika = obf.createDaneIdentyfikacyjneTyp();
    daneDluznika.setImie(dluznik.getImie());
    NazwiskoTyp nazwiskoTyp = new NazwiskoTyp();
    // The whole surname goes in as a single first member.
    nazwiskoTyp.setRodzajCzlonu(RodzajCzlonuTyp.PIERWSZY);
    nazwiskoTyp.setValue(dluznik.getNazwisko());
    daneDluznika.setNazwisko(nazwiskoTyp);
    daneDluznika.setPESEL(dluznik.getPesel());
    daneDluznika.setNumerDokumentu(dluznik.getDokumentNr());
    trescDokumentuTyp.setDaneIdentyfikacyjneDluznikaAlimentacyjnego(daneDluznika);
//      adres zamieszkania dłużnika
    Adres adresDluznika = dluznik.getAdresDomyslnyDluznika();
    // The address block is written only when a locality exists; an address without one is left out
    // entirely.
    if (adresDluznika != null && StringUtils.isNotEmpty(adresDluznika.getMiejscowosc())) {
      AdresZamieszkaniaDluznikaAlimentacyjnegoTyp adresZamieszkania = obf.createAdresZamieszkaniaDluznikaAlimentacyjnegoTyp();
      trescDokumentuTyp.setAdresZamieszkaniaDluznikaAlimentacyjnego(adresZamieszkania);
      adresZamieszkania.setNumerDomu(adresDluznika.getNrDomu());
      adresZamieszkania.setNumerLokalu(adresDluznika.getNrLokalu());
      adresZamieszkania.setKodPocztowy(adresDluznika.getKodPocztowy());
      MiejscowoscTyp miejscowosc = obf.createMiejscowoscTyp();
      miejscowosc.setValue(adresDluznika.getMiejscowosc());
      adresZamieszkania.setMiejscowosc(miejscowosc);
      if (StringUtils.isNotEmpty(adresDluznika.getUlica())) {
        pl.mpips.piu.rd.fa_2._1.UlicaTyp ulica = obf.createUlicaTyp();
        ulica.setValue(adresDluznika.getUlica());
        adresZamieszkania.setUlica(ulica);
      }
      if (StringUtils.isNotEmpty(adresDluznika.getGmina())) {
        GminaDzielnicaTyp gmina = obf.createGminaDzielnicaTyp();
        gmina.setValue(adresDluznika.getGmina());
        adresZamieszkania.setGminaDzielnica(gmina);
      }
    }
//      jeśli jest komornik
    trescDokumentuTyp.setNrKMP(wniosekWsDluznika.getKomornikSygnAkt());
    if (wniosekWsDluznika.getKomornik() != null) {
      Komornik komornik = wniosekWsDluznika.getKomornik();
      // The enforcement body is named by surname and first name when a surname exists, otherwise
      // by institution name, and not at all when both are empty.
      if (StringUtils.isNotEmpty(komornik.getNazwisko())) {
        trescDokumentuTyp.setOrganProwadzacyEgzekucje(komornik.getNazwiskoImie());
      } else if (StringUtils.isNotEmpty(komornik.getNazwa())) {
        trescDokumentuTyp.setOrganProwadzacyEgzekucje(komornik.getNazwa());
      }
      // The enforcement body address is written only when it has a locality.
      if (komornik.getAdres() != null && StringUtils.isNotEmpty(komornik.getAdres().getMiejscowosc())) {
        Adres adres = komornik.getAdres();
        AdresOrganuTyp createAdresOrganuTyp = obf.createAdresOrganuTyp();
        trescDokumentuTyp.setAdresOrganuProwadzacegoEgzekucje(createAdresOrganuTyp);
        createAdresOrganuTyp.setKodPocztowy(adres.getKodPocztowy());
        createAdresOrganuTyp.setNumerDomu(adres.getNrDomu());
        createAdresOrganuTyp.setNumerLokalu(adres.getNrLokalu());
        MiejscowoscTyp createMiejscowoscTyp = obf.createMiejscowoscTyp();
        createMiejscowoscTyp.setValue(adres.getMiejscowosc());
        createAdresOrganuTyp.setMiejscowosc(createMiejscowoscTyp);
        if (StringUtils.isNotEmpty(adres.getGmina())) {
          GminaDzielnicaTyp gminaDzielnicaTyp = obf.createGminaDzielnicaTyp();
          gminaDzielnicaTyp.setValue(adres.getGmina());
          createAdresOrganuTyp.setGminaDzielnica(gminaDzielnicaTyp);
        }
        // Uses isNotBlank, so a street made only of spaces is left out here, unlike the isNotEmpty
        // checks elsewhere.
        if (StringUtils.isNotBlank(adres.getUlica())) {
          pl.mpips.piu.rd.fa_2._1.UlicaTyp ulicaTyp = obf.createUlicaTyp();
          ulicaTyp.setValue(adres.getUlica());
          createAdresOrganuTyp.setUlica(ulicaTyp);
        }
      }
    }
// dodawanie nazw załączników do XML, jeżeli się jakieś pojawiły
    trescDokumentuTyp.setZalaczniki(utworzZalaczniki());

    // Serialises the application into the message's unsigned bytes.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    dokument.setTrescDokumentu(trescDokumentuTyp);
    JAXB.marshal(dokument, baos);
    nowa.setWiadomosc(baos.toByteArray());
  }

  /**
   * Tworzenie ZS-6
   *
   * @param nowa
   * @param empatia
   */
  private void zs6(EmpatiaPoczta nowa, Empatia empatia) {
    // Fixes the document kind at 35 and builds the ZS-6 letter. It takes the form text, today's
    // date and content kind PISMO, then the issuing unit, an optional person and a list of
    // attachment references. The DokumentTyp is marshalled directly into the unsigned message
    // bytes.
    nowa.setRodzajDok(35L);
    pl.mpips.piu.rd.zs_6._1.ObjectFactory objF = new pl.mpips.piu.rd.zs_6._1.ObjectFactory();
    pl.mpips.piu.rd.zs_6._1.DokumentTyp dokument = objF.createDokumentTyp();
    pl.mpips.piu.rd.zs_6._1.TrescDokumentuTyp tresc = objF.createTrescDokumentuTyp();
    tresc.setTrescKorespondencji(trescWiadomosci);
    tresc.setData(LocalDate.now());
    tresc.setRodzaj(RodzajTyp.PISMO);
    /**
     * ustawianie danych jednostki (nadawcy) w ZS
     */
    ustawDaneJednostkiNaZS6(empatia, tresc);
    /**
     * Dane osoby, którą wskazano jako dłużnika albo wierzyciela
     */
    ustawDaneOsobyNaZS6(objF, tresc);
    /**
     * Nazwy załączników - jeśli się pojawiły
     */
    tresc.setZalaczniki(utworzZalaczniki());
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    dokument.setTrescDokumentu(tresc);
    JAXB.marshal(dokument, baos);
    nowa.setWiadomosc(baos.toByteArray());
  }

  /**
   * Ustawienie danych osoby na ZS
   *
   * @param objF
   * @param tresc
   */
  private void ustawDaneOsobyNaZS6(pl.mpips.piu.rd.zs_6._1.ObjectFactory objF, pl.mpips.piu.rd.zs_6._1.TrescDokumentuTyp tresc) {
    // Adds person identity and address to the ZS-6 only when idOsoby is set; a redirect-based ZS-6
    // without a chosen person has no person block.
    if (idOsoby != null) {
      Osoba osoba = pobierzOsobe(idOsoby);
      Adres adresDomyslny = pobierzAdresOsoby(osoba, idOsoby);
      DaneIdentyfikacyjneOsobyTyp daneOsoby = objF.createDaneIdentyfikacyjneOsobyTyp();
      tresc.setDaneIdentyfikacyjneOsoby(daneOsoby);
      daneOsoby.setImie(osoba.getImie());
      NazwiskoTyp nazwiskoTyp = new NazwiskoTyp();
      nazwiskoTyp.setRodzajCzlonu(RodzajCzlonuTyp.PIERWSZY);
      nazwiskoTyp.setValue(osoba.getNazwisko());
      daneOsoby.setNazwisko(nazwiskoTyp);
      daneOsoby.setNumerDokumentu(osoba.getDokumentNr());
      daneOsoby.setPESEL(osoba.getPesel());
      TypDokumentu dokumentTyp = osoba.getDokumentTyp();
/**
 * rodzaj dokumentu: dowód => 1, cokolwiek innego => 2
 */
      if (dokumentTyp != null && StringUtils.isNotEmpty(osoba.getDokumentNr())) {
        if (dokumentTyp == TypDokumentu.DOWOD) {
          daneOsoby.setRodzajDokumentu("1");
        } else {
          daneOsoby.setRodzajDokumentu("2");
        }
      }
      // Only the citizenship code "500" is turned into a country name; any other value leaves
      // citizenship unset.
      if (StringUtils.equals(osoba.getObywatelstwo(), "500")) {
        daneOsoby.setObywatelstwo("Polska");
      }
      // The address block is written only when the chosen address has a locality; commune and
      // street are added only when non-empty.
      if (adresDomyslny != null && StringUtils.isNotEmpty(adresDomyslny.getMiejscowosc())) {
        AdresZamieszkaniaOsobyTyp adresZamieszkania = objF.createAdresZamieszkaniaOsobyTyp();
        tresc.setAdresZamieszkaniaOsoby(adresZamieszkania);
        adresZamieszkania.setKodPocztowy(adresDomyslny.getKodPocztowy());
        adresZamieszkania.setNumerDomu(adresDomyslny.getNrDomu());
        adresZamieszkania.setNumerLokalu(adresDomyslny.getNrLokalu());
        pl.mpips.piu.rd.zs_6._1.MiejscowoscTyp miejscowosc = objF.createMiejscowoscTyp();
        adresZamieszkania.setMiejscowosc(miejscowosc);
        miejscowosc.setValue(adresDomyslny.getMiejscowosc());
        if (StringUtils.isNotEmpty(adresDomyslny.getGmina())) {
          pl.mpips.piu.rd.zs_6._1.GminaDzielnicaTyp gmina = objF.createGminaDzielnicaTyp();
          gmina.setValue(adresDomyslny.getGmina());
          adresZamieszkania.setGminaDzielnica(gmina);
        }
        if (StringUtils.isNotEmpty(adresDomyslny.getUlica())) {
          pl.mpips.piu.rd.zs_6._1.UlicaTyp ulica = objF.createUlicaTyp();
          ulica.setValue(adresDomyslny.getUlica());
          adresZamieszkania.setUlica(ulica);
        }
      }
    }
  }

  /**
   * Ustawianie danych jednostki wystawiającej dokument ZS
   *
   * @param empatia
   * @param tresc
   */
  private void ustawDaneJednostkiNaZS6(Empatia empatia, pl.mpips.piu.rd.zs_6._1.TrescDokumentuTyp tresc) {
    // The issuing unit's name and address come from the Empatia settings. Locality, street and
    // commune are written only when non-empty. Postal code, house and flat numbers are copied as
    // they are.
    tresc.setJednostkaOrganizacyjnaProwadzacaPostepowanie(empatia.getJoNazwa());
    AdresJednostkiProwadzacejPostepowanieTyp adresJednostki = new AdresJednostkiProwadzacejPostepowanieTyp();
    tresc.setAdresJednostkiProwadzacejPostepowanie(adresJednostki);
    adresJednostki.setKodPocztowy(empatia.getJoKodPocztowy());
    if (StringUtils.isNotEmpty(empatia.getJoMiejscowosc())) {
      pl.mpips.piu.rd.zs_6._1.MiejscowoscTyp miejscowoscTyp = new pl.mpips.piu.rd.zs_6._1.MiejscowoscTyp();
      miejscowoscTyp.setValue(empatia.getJoMiejscowosc());
      adresJednostki.setMiejscowosc(miejscowoscTyp);
    }
    if (StringUtils.isNotEmpty(empatia.getJoUlica())) {
      pl.mpips.piu.rd.zs_6._1.UlicaTyp ulicaTyp = new pl.mpips.piu.rd.zs_6._1.UlicaTyp();
      ulicaTyp.setValue(empatia.getJoUlica());
      adresJednostki.setUlica(ulicaTyp);
    }
    if (StringUtils.isNotEmpty(empatia.getJoGmina())) {
      pl.mpips.piu.rd.zs_6._1.GminaDzielnicaTyp gminaDzielnicaTyp = new pl.mpips.piu.rd.zs_6._1.GminaDzielnicaTyp();
      gminaDzielnicaTyp.setValue(empatia.getJoGmina());
      adresJednostki.setGminaDzielnica(gminaDzielnicaTyp);
    }
    adresJednostki.setNumerDomu(empatia.getJoNrBudynku());
    adresJednostki.setNumerLokalu(empatia.getJoNrLokalu());

  }

  /**
   * Utworzenie załączników dla wiadomości
   *
   * @return
   */
  private ZalacznikiTyp utworzZalaczniki() {
    // Unlike the general letter's numbered slots, this collects present uploads into one list in
    // slot order, closing gaps. Uploads in slots 2 and 4 give a two-item list. Returns null when
    // there are none, so the element is omitted.
    ZalacznikiTyp zalacznikiWiadom = new ZalacznikiTyp();
    boolean utworzono = false;

    ZalacznikTyp zalacznikUtworzony = utworzZalacznik(zalacznik);
    if (zalacznikUtworzony != null) {
      zalacznikiWiadom.getZalacznik().add(zalacznikUtworzony);
      utworzono = true;
    }

    zalacznikUtworzony = utworzZalacznik(zalacznik2);
    if (zalacznikUtworzony != null) {
      zalacznikiWiadom.getZalacznik().add(zalacznikUtworzony);
      utworzono = true;
    }

    zalacznikUtworzony = utworzZalacznik(zalacznik3);
    if (zalacznikUtworzony != null) {
      zalacznikiWiadom.getZalacznik().add(zalacznikUtworzony);
      utworzono = true;
    }

    zalacznikUtworzony = utworzZalacznik(zalacznik4);
    if (zalacznikUtworzony != null) {
      zalacznikiWiadom.getZalacznik().add(zalacznikUtworzony);
      utworzono = true;
    }

    if (utworzono) {
      return zalacznikiWiadom;
    } else {
      return null;
    }
  }

  private ZalacznikTyp utworzZalacznik(FileBean zalacznikParametr) {
    // Builds a reference, not the content. The encoding is URI, the format is the full file name,
    // and the data is "file:" plus the file name URL-encoded as UTF-8. For example, "a b.pdf"
    // becomes "a+b.pdf". UTF-8 is always supported, so the fallback to the raw name only satisfies
    // the checked exception.
    if (zalacznikParametr != null && zalacznikParametr.getSize() > 0) {
      ZalacznikTyp zalacznikWiadom = new ZalacznikTyp();
      zalacznikWiadom.setKodowanie(ZalacznikKodowanieTyp.URI);
      zalacznikWiadom.setFormat(zalacznikParametr.getFileName());
      String nazwaPliku;
      try {
        nazwaPliku = URLEncoder.encode(zalacznikParametr.getFileName(), "UTF-8");
      } catch (UnsupportedEncodingException e) {
        log.error(e.getMessage(), e);
        nazwaPliku = zalacznikParametr.getFileName();
      }
      zalacznikWiadom.setNazwaPliku(nazwaPliku);
      zalacznikWiadom.setDaneZalacznika("file:" + nazwaPliku);
      return zalacznikWiadom;
    } else {
      return null;
    }
  }

  /**
   * Streams the stored unsigned XML as a download named dokument.xml.
   */
  public Resolution pobierzWiadomoscXML() {
    EmpatiaPoczta poczta = empatiaPocztaDAO.znajdzPoId(pocztaId);
    return new StreamingResolution("text/xml", new ByteArrayInputStream(poczta.getWiadomosc())).setFilename("dokument.xml");
  }

  /**
   * Streams the signed copy made in zapisz as dokumentPodpisany.xml.
   */
  public Resolution pobierzWiadomoscPodpisanaXML() {
    EmpatiaPoczta poczta = empatiaPocztaDAO.znajdzPoId(pocztaId);
    return new StreamingResolution("text/xml", new ByteArrayInputStream(poczta.getWiadomoscPodpisana())).setFilename("dokumentPodpisany.xml");
  }

  /**
   * Only messages still in status NOWA can be deleted. Attachment rows go before the message row.
   * A failure in either is caught and shown as a message, and every path returns to the message
   * list.
   */
  public Resolution usunWiadomosc() {
    EmpatiaPoczta poczta = empatiaPocztaDAO.znajdzPoId(pocztaId);
    if (poczta.getStatus() != PocztaStatus.NOWA) {
      context.getMessages().add(new SimpleMessage("Można kasować tylko wiadomości ze statusem NOWA", new Object[]{}));
      return new RedirectResolution(EmpatiaPocztaAction.class, "listaWiadomosci");
    } else {
      try {
        empatiaPocztaZalacznikDAO.skasujZalacznikDlaPoczty(pocztaId);
        empatiaPocztaDAO.skasuj(pocztaId);
        context.getMessages().add(new SimpleMessage("Wiadomość została skasowana", new Object[]{}));
      } catch (Exception e) {
        context.getMessages().add(new SimpleMessage("Wiadomośc nie została skasowana {0}", new Object[]{e.getMessage()}));
      }
    }

    return new RedirectResolution(EmpatiaPocztaAction.class, "listaWiadomosci");
  }

  /**
   * Sends a saved message and records the outcome. A source id means a reply to PIU. An original
   * id means a redirect of that message to another unit. Otherwise it is a new message to the
   * chosen unit. Every path sends the signed bytes and attaches the rows stored for pocztaId.
   * Service faults and other exceptions become page messages, and status updates happen only after
   * a successful call.
   */
  public Resolution wyslij() {
    pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.ObjectFactory objFactory = new pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.ObjectFactory();
    pl.gov.mpips.xsd.csizs.pi.mkm.v2.ObjectFactory obf2 = new pl.gov.mpips.xsd.csizs.pi.mkm.v2.ObjectFactory();
    WiadomoscWysTyp wiadomoscWysTyp = obf2.createWiadomoscWysTyp();
    EmpatiaPoczta wiadomosc = getWiadomosc();
    Long nadaneIdWiadomosci;
    StatusWiadomosciEnumTyp statusWiadomosci;
    // Empatia supplies the system id used as sender on every path.
    Empatia empatia = empatiaDAO.pobierz();
    try {
      if (wiadomosc.getIdWiadomosciZrodlowej() != null) {
//        odpowiedź na wiadomosc z PIU
        EmpatiaPoczta zPIU = empatiaPocztaDAO.znajdzPoId(wiadomosc.getIdWiadomosciZrodlowej());
        KzadWyslijWiadomoscTyp zadanieWyslanie = objFactory.createKzadWyslijWiadomoscTyp();
        zadanieWyslanie.setWiadomosc(wiadomoscWysTyp);
        // The reply takes the correlation id of the PIU message and the related document number
        // stored at save. Receipt confirmation is always requested.
        wiadomoscWysTyp.setIdKorelacji(zPIU.getIdKorelacji());
        // nrDokPowiaz comes from this message's own row, filled by ustawDanePIU at save time.
        wiadomoscWysTyp.setNrDokPowiaz(wiadomosc.getNrDokPowiaz());
        wiadomoscWysTyp.setNadawca(empatia.getSystemId());
        wiadomoscWysTyp.setOdbiorca("PIU");
        wiadomoscWysTyp.setRodzajDok(wiadomosc.getRodzajDok());
        wiadomoscWysTyp.setObszarZSkod(wiadomosc.getObszarZskod());
        wiadomoscWysTyp.setNrDokumentu(wiadomosc.getNrDokumentu());
        wiadomoscWysTyp.setWymagaUrzPotw(true);
        wiadomoscWysTyp.setWiadomosc(wiadomosc.getWiadomoscPodpisana());
        // Attachments come from stored rows for pocztaId, not from the current upload fields.
        wstawZalacznikiDoWysylanejWiadomosci(wiadomoscWysTyp);
        KodpWyslijWiadomoscTyp kodpWyslijWiadomoscTyp = poczta.wyslijWiadomosc(zadanieWyslanie);
        nadaneIdWiadomosci = kodpWyslijWiadomoscTyp.getIdWiadomosci();
        statusWiadomosci = kodpWyslijWiadomoscTyp.getStatusWiadomosci();
      } else if (wiadomosc.getIdWiadomosciPierwotnej() != null) {
        // przekazanie wiadomosci do innego JO
        EmpatiaPoczta przekierowywana = empatiaPocztaDAO.znajdzPoId(wiadomosc.getIdWiadomosciPierwotnej());
        WiadomoscPrzekierTyp wiadomoscPrzekier = new WiadomoscPrzekierTyp();
        // The original's unit is passed as extra sender data only when both its code and its name
        // are filled.
        if (StringUtils.isNotEmpty(przekierowywana.getKodJO()) && StringUtils.isNotEmpty(przekierowywana.getNazwaJO())) {
          DaneDodatkoweAdresataTyp daneDodatkowe = new DaneDodatkoweAdresataTyp();
          daneDodatkowe.setKodJO(przekierowywana.getKodJO());
          daneDodatkowe.setNazwaJO(przekierowywana.getNazwaJO());
          wiadomoscPrzekier.setDaneDodatkoweNadawcy(daneDodatkowe);
        }
        if (przekierowywana.getDataWiadomosci() != null) {
          // The stored java.time date is converted to the Joda type the service classes use.
          wiadomoscPrzekier.setDataWiadomosci(JodaLocalDateTime.from(przekierowywana.getDataWiadomosci()));
        }
        wiadomoscPrzekier.setDoreczenieOdp(przekierowywana.getDoreczenieOdp());
        wiadomoscPrzekier.setIdKorelacji(przekierowywana.getIdKorelacji());
        wiadomoscPrzekier.setIdWiadomosci(przekierowywana.getIdWiadomosciEmpatia());
        wiadomoscPrzekier.setNadawca(przekierowywana.getNadawca());
        wiadomoscPrzekier.setNrDokPowiaz(przekierowywana.getNrDokPowiaz());
        wiadomoscPrzekier.setNrDokumentu(przekierowywana.getNrDokumentu());
        wiadomoscPrzekier.setObszarZSkod(przekierowywana.getObszarZskod());
        wiadomoscPrzekier.setOdbiorca(przekierowywana.getOdbiorca());
        wiadomoscPrzekier.setRodzajDok(przekierowywana.getRodzajDok());
        // The redirected copy always carries status ODBIOR_POTWIERDZONY, whatever the stored
        // status is.
        wiadomoscPrzekier.setStatusWiadom(StatusWiadomosciEnumTyp.ODBIOR_POTWIERDZONY);
        // The embedded original carries its stored message bytes, while the outer message carries
        // this message's signed bytes.
        wiadomoscPrzekier.setWiadomosc(przekierowywana.getWiadomosc());
        wiadomoscPrzekier.setWymagaUrzPotw(przekierowywana.isWymagaUrzPotw());
        // załączniki
        List<EmpatiaPocztaZalacznik> zalacznikiPrzekierowywanej = empatiaPocztaZalacznikDAO.znajdzZalacznikiDlaPoczty(przekierowywana.getId());
        if (zalacznikiPrzekierowywanej != null && zalacznikiPrzekierowywanej.size() > 0) {
          for (EmpatiaPocztaZalacznik z : zalacznikiPrzekierowywanej) {
            ZalacznikWiadomosciTyp zalacznikWiadomosciTyp = new ZalacznikWiadomosciTyp();
            zalacznikWiadomosciTyp.setFormat(z.getFormat());
            zalacznikWiadomosciTyp.setNazwa(z.getNazwa());
            zalacznikWiadomosciTyp.setRodzajDok(z.getRodzajDok());
            zalacznikWiadomosciTyp.setZalacznik(z.getZalacznik());
            wiadomoscPrzekier.getZalaczniki().add(zalacznikWiadomosciTyp);
          }
        }
        KzadPrzekierujWiadomoscTyp zadaniePrzekieruj = objFactory.createKzadPrzekierujWiadomoscTyp();
        wiadomoscWysTyp.setWiadomosc(wiadomosc.getWiadomoscPodpisana());
        wiadomoscWysTyp.setNrDokumentu(wiadomosc.getNrDokumentu());
        wiadomoscWysTyp.setNadawca(empatia.getSystemId());
        wiadomoscWysTyp.setOdbiorca(wiadomosc.getKodJO());
        wiadomoscWysTyp.setIdKorelacji(wiadomosc.getIdKorelacji());
        wiadomoscWysTyp.setNrDokPowiaz(wiadomosc.getNrDokPowiaz());
        wiadomoscWysTyp.setWiadPrzekierowana(wiadomoscPrzekier);
        // The outer redirect message always has document kind 35, matching the ZS-6 built in zs6.
        wiadomoscWysTyp.setRodzajDok(35L);
        wstawZalacznikiDoWysylanejWiadomosci(wiadomoscWysTyp);

        zadaniePrzekieruj.setWiadomosc(wiadomoscWysTyp);
        // Uses the redirect operation instead of send, with the original embedded as
        // WiadPrzekierowana.
        KodpPrzekierujWiadomoscTyp kodpPrzekierujWiadomoscTyp = poczta.przekierujWiadomosc(zadaniePrzekieruj);
        nadaneIdWiadomosci = kodpPrzekierujWiadomoscTyp.getIdWiadomosci();
        statusWiadomosci = kodpPrzekierujWiadomoscTyp.getStatusWiadomosci();
      } else {
        //      wysyłka wiadomości do innego JO
        KzadWyslijWiadomoscTyp zadanieWyslanie = objFactory.createKzadWyslijWiadomoscTyp();
        zadanieWyslanie.setWiadomosc(wiadomoscWysTyp);
        wiadomoscWysTyp.setNadawca(empatia.getSystemId());
        wiadomoscWysTyp.setIdKorelacji(wiadomosc.getIdKorelacji());
        wiadomoscWysTyp.setOdbiorca(wiadomosc.getKodJO());
        wiadomoscWysTyp.setRodzajDok(wiadomosc.getRodzajDok());
        wiadomoscWysTyp.setObszarZSkod(wiadomosc.getObszarZskod());
        wiadomoscWysTyp.setNrDokumentu(wiadomosc.getNrDokumentu());
        wiadomoscWysTyp.setWymagaUrzPotw(true);
        wiadomoscWysTyp.setWiadomosc(wiadomosc.getWiadomoscPodpisana());
        wstawZalacznikiDoWysylanejWiadomosci(wiadomoscWysTyp);
        KodpWyslijWiadomoscTyp kodpWyslijWiadomoscTyp = poczta.wyslijWiadomosc(zadanieWyslanie);
        nadaneIdWiadomosci = kodpWyslijWiadomoscTyp.getIdWiadomosci();
        statusWiadomosci = kodpWyslijWiadomoscTyp.getStatusWiadomosci();
      }
      // The message is marked WYSLANA first and the rejection check runs later, so a rejected
      // answer leaves ODRZUCONA. For a redirect the original also becomes PRZEKIEROWANA.
      empatiaPocztaDAO.ustawStatus(pocztaId, PocztaStatus.WYSLANA);
      if (wiadomosc.getIdWiadomosciPierwotnej() != null) {
        empatiaPocztaDAO.ustawStatus(wiadomosc.getIdWiadomosciPierwotnej(), PocztaStatus.PRZEKIEROWANA);
      }
      // Stores the id the service assigned to the sent message, next to the local id.
      empatiaPocztaDAO.ustawIdWiadomosciNadanePrzezEmpatie(nadaneIdWiadomosci, wiadomosc.getId());
      if (statusWiadomosci != null && StatusWiadomosciEnumTyp.ODRZUCONA.equals(statusWiadomosci)) {
        empatiaPocztaDAO.ustawStatus(wiadomosc.getId(), PocztaStatus.ODRZUCONA);
      }
      context.getMessages().add(new SimpleMessage("Wiadomość została pomyślnie wysłana", new Object[]{}));
    } catch (NiepoprawneParametryFault e) {
      e.printStackTrace();
      context.getMessages().add(new SimpleMessage("Nie udało sie wysłać wiadomości", new Object[]{}));
      if (e.getFaultInfo() != null) {
        context.getMessages().add(new SimpleMessage(e.getFaultInfo().getOpis(), new Object[]{}));
        if (e.getFaultInfo().getBledy() != null) {
          for (BladParametruTyp bt : e.getFaultInfo().getBledy()) {
            context.getMessages().add(new SimpleMessage(bt.getOpis(), new Object[]{}));
          }
        }
      }
    } catch (BlednyPodpisCyfrowyFault | BrakObiektuFault e) {
      e.printStackTrace();
      context.getMessages().add(new SimpleMessage("Nie udało sie wysłać wiadomości {0}", new Object[]{e.getMessage()}));
    } catch (Exception e) {
      context.getMessages().add(new SimpleMessage("Nie udało sie wysłać wiadomości {0}", new Object[]{e.getMessage()}));
    }
    // Runs on every path, success or failure, so the next form starts without an old unit list.
    usunJednostkiZSesji();
    return new RedirectResolution(this.getClass(), "edycja").addParameter("pocztaId", pocztaId);
  }

  /**
   * Turns every attachment row stored for pocztaId into a message attachment with a URI-encoded
   * name, the stored bytes and format, and the fixed kind 52. A null or empty list adds nothing.
   */
  private void wstawZalacznikiDoWysylanejWiadomosci(WiadomoscWysTyp wiadomoscWysTyp) throws UnsupportedEncodingException {
    List<EmpatiaPocztaZalacznik> zalacznikiDlaPoczty = empatiaPocztaZalacznikDAO.znajdzZalacznikiDlaPoczty(pocztaId);
    if (!CollectionUtils.isEmpty(zalacznikiDlaPoczty)) {
      for (EmpatiaPocztaZalacznik zalacznik : zalacznikiDlaPoczty) {
        ZalacznikWiadomosciTyp zalacznikWiadomosci = new ZalacznikWiadomosciTyp();
        zalacznikWiadomosci.setNazwa(zalacznik.getNazwaPlikuURIEncoded());
        zalacznikWiadomosci.setZalacznik(zalacznik.getZalacznik());
        zalacznikWiadomosci.setFormat(zalacznik.getFormat());
        zalacznikWiadomosci.setRodzajDok(52L);
        wiadomoscWysTyp.getZalaczniki().add(zalacznikWiadomosci);
      }
    }
  }

  /**
   * Returns null when no pocztaId is bound; edycja checks for that, while wyslij uses the result
   * directly.
   */
  public EmpatiaPoczta getWiadomosc() {
    if (pocztaId != null) {
      return empatiaPocztaDAO.znajdzPoId(pocztaId);
    } else {
      return null;
    }
  }

  /**
   * Returns null when no redirect id is bound; ustawDaneInnejJO calls it only after checking that
   * id.
   */
  public EmpatiaPoczta getWiadomoscPrzekierowywana() {
    if (idWiadomosciPrzekierowanej != null) {
      return empatiaPocztaDAO.znajdzPoId(idWiadomosciPrzekierowanej);
    } else {
      return null;
    }
  }

  /**
   * Returns null when no linked id is bound; on the PIU path validation guarantees the id.
   */
  public EmpatiaPoczta getWiadomoscPowiazana() {
    if (idWiadomosciPowiazanej != null) {
      return empatiaPocztaDAO.znajdzPoId(idWiadomosciPowiazanej);
    } else {
      return null;
    }
  }

  /**
   * Area dictionary offered in the form next to the locality search.
   */
  public List<Slowo> getObszary() {
    return slowoDAO.znajdzSlowaSlownikaEmpatia(SlownikiEmpatii.OBSZARY);
  }

  /**
   * Only the form sees this; zapisz reads the field itself. A redirect or debtor application id
   * forces 1, then the bound value is used, and with neither it returns 2. Example: an empty form
   * shows 2, the PIU-reply option.
   */
  public Integer getTypOdbiorcy() {
    if (idWiadomosciPrzekierowanej != null) {
      return ODBIORCA_INNA_JEDNOSTKA_JO;
    }
    if (idWnioskuWsDluznika != null) {
      return ODBIORCA_INNA_JEDNOSTKA_JO;
    }
    if (typOdbiorcy == null) {
      return 2;
    } else {
      return typOdbiorcy;
    }
  }

  /**
   * Only redisplays the form; the creditor and debtor lists are produced by the getters while the
   * JSP renders.
   */
  public Resolution wyszukiwanieOsob() {
    return new ForwardResolution(FORMULARZ);
  }

  /**
   * Searches creditors by name with the phrase; a missing or shorter phrase gives an empty list
   * without a query.
   */
  public List<Osoba> getWierzyciele() {
    if (StringUtils.isNotEmpty(wyszukiwanie) && wyszukiwanie.length() >= 3) {
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("kogoSzukamy", TypOsoby.WIERZYCIEL.getValue());
      params.put("nazwiskoImie", wyszukiwanie);
      return osobaDAO.wyszukiwanieOsob(params);
    } else {
      return new ArrayList<Osoba>();
    }
  }

  /**
   * Same search for main debtors, using the DLUZNIK_GLOWA person type.
   */
  public List<Osoba> getDluznicy() {
    if (StringUtils.isNotEmpty(wyszukiwanie) && wyszukiwanie.length() >= 3) {
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("kogoSzukamy", TypOsoby.DLUZNIK_GLOWA.getValue());
      params.put("nazwiskoImie", wyszukiwanie);
      return osobaDAO.wyszukiwanieOsob(params);
    } else {
      return new ArrayList<Osoba>();
    }
  }

  /**
   * Returns null without an application id; wniosekWsDluznika relies on the id being set.
   */
  public WniosekWsDluznika getWniosekWsDluznika() {
    if (idWnioskuWsDluznika != null) {
      return wniosekWsDluznikaDAO.znajdzPoId(idWnioskuWsDluznika);
    } else {
      return null;
    }
  }

  /**
   * Attachment rows already stored for the current message, for display in the form.
   */
  public List<EmpatiaPocztaZalacznik> getZalaczniki() {
    return empatiaPocztaZalacznikDAO.znajdzZalacznikiDlaPoczty(pocztaId);
  }

  private void usunJednostkiZSesji() {
    context.removeSessionAttribute(JEDNOSTKI_KLUCZ);
  }

  public Long getPocztaId() {
    return pocztaId;
  }

  public void setPocztaId(Long pocztaId) {
    this.pocztaId = pocztaId;
  }

  public void setTypOdbiorcy(Integer typOdbiorcy) {
    this.typOdbiorcy = typOdbiorcy;
  }

  public String getTrescWiadomosci() {
    return trescWiadomosci;
  }

  public void setTrescWiadomosci(String trescWiadomosci) {
    this.trescWiadomosci = trescWiadomosci;
  }

  public FileBean getZalacznik() {
    return zalacznik;
  }

  public void setZalacznik(FileBean zalacznik) {
    this.zalacznik = zalacznik;
  }

  public FileBean getZalacznik2() {
    return zalacznik2;
  }

  public void setZalacznik2(FileBean zalacznik2) {
    this.zalacznik2 = zalacznik2;
  }

  public FileBean getZalacznik3() {
    return zalacznik3;
  }

  public void setZalacznik3(FileBean zalacznik3) {
    this.zalacznik3 = zalacznik3;
  }

  public FileBean getZalacznik4() {
    return zalacznik4;
  }

  public void setZalacznik4(FileBean zalacznik4) {
    this.zalacznik4 = zalacznik4;
  }

  public Map<String, String> getJo() {
    return jo;
  }

  public void setJo(Map<String, String> jo) {
    this.jo = jo;
  }

  public Long getIdWiadomosciPowiazanej() {
    return idWiadomosciPowiazanej;
  }

  public void setIdWiadomosciPowiazanej(Long idWiadomosciPowiazanej) {
    this.idWiadomosciPowiazanej = idWiadomosciPowiazanej;
  }

  public Long getIdWiadomosciPrzekierowanej() {
    return idWiadomosciPrzekierowanej;
  }

  public void setIdWiadomosciPrzekierowanej(Long idWiadomosciPrzekierowanej) {
    this.idWiadomosciPrzekierowanej = idWiadomosciPrzekierowanej;
  }

  public Integer getIdWnioskuWsDluznika() {
    return idWnioskuWsDluznika;
  }

  public void setIdWnioskuWsDluznika(Integer idWnioskuWsDluznika) {
    this.idWnioskuWsDluznika = idWnioskuWsDluznika;
  }

  public boolean isWymagaUrzPotwierdzenia() {
    return wymagaUrzPotwierdzenia;
  }

  public void setWymagaUrzPotwierdzenia(boolean wymagaUrzPotwierdzenia) {
    this.wymagaUrzPotwierdzenia = wymagaUrzPotwierdzenia;
  }

  public Integer getIdOsoby() {
    return idOsoby;
  }

  public void setIdOsoby(Integer idOsoby) {
    this.idOsoby = idOsoby;
  }

  public String getWyszukiwanie() {
    return wyszukiwanie;
  }

  public void setWyszukiwanie(String wyszukiwanie) {
    this.wyszukiwanie = wyszukiwanie;
  }

  public String getWyszukiwanieMiejscowosc() {
    return wyszukiwanieMiejscowosc;
  }

  public void setWyszukiwanieMiejscowosc(String wyszukiwanieMiejscowosc) {
    this.wyszukiwanieMiejscowosc = wyszukiwanieMiejscowosc;
  }

  public Long getObszar() {
    return obszar;
  }

  public void setObszar(Long obszar) {
    this.obszar = obszar;
  }
}
