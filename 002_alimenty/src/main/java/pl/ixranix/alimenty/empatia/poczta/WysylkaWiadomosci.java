/*
 * Sends one stored EmpatiaPoczta message through the Poczta service and records the outcome.
 * wyslij picks one of three request shapes. A message with a source message id becomes a reply to
 * PIU. Failing that, a message with an original message id becomes a redirection. Otherwise it is
 * a plain send to the unit in kodJO. All three shapes share utworzWiadomoscWysTyp for the common
 * fields and pobierzZalaczniki for attachments, and ustawDanePoWyslaniu then writes the status and
 * the returned message id back through EmpatiaPocztaMapper.
 */
package pl.ixranix.alimenty.empatia.poczta;

import com.google.common.base.MoreObjects;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import org.apache.commons.lang3.StringUtils;

import pl.gov.mpips.wsdl.csizs.pi.mkm.v2.Poczta;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KodpPrzekierujWiadomoscTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KodpWyslijWiadomoscTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadPrzekierujWiadomoscTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadWyslijWiadomoscTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.ObjectFactory;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.DaneDodatkoweAdresataTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.StatusWiadomosciEnumTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.WiadomoscPrzekierTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.WiadomoscWysTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.ZalacznikWiadomosciTyp;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaMapper;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaZalacznikMapper;
import pl.ixranix.alimenty.empatia.model.Empatia;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.model.EmpatiaPocztaZalacznik;
import pl.ixranix.alimenty.empatia.model.enums.PocztaStatus;
import pl.ixranix.alimenty.utils.time.JodaLocalDateTime;

@ApplicationScoped
@NoArgsConstructor
class WysylkaWiadomosci {

  /**
   * Recipient code set on every reply built by utworzZadanieWyslaniaDoPIU.
   */
  private static final String PIU = "PIU";

  private EmpatiaMapper empatiaMapper;
  private EmpatiaPocztaMapper empatiaPocztaMapper;
  private Poczta poczta;
  private EmpatiaPocztaZalacznikMapper empatiaPocztaZalacznikMapper;
  /**
   * objFactory builds the Kzad request wrappers from the pub.v2 package, and objFactoryV2 builds
   * the WiadomoscWysTyp body from the v2 package.
   */
  private pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.ObjectFactory objFactory;
  private pl.gov.mpips.xsd.csizs.pi.mkm.v2.ObjectFactory objFactoryV2;

  /**
   * Both factories are created here and not injected, so an instance made through the Lombok
   * no-arg constructor has every field null.
   */
  @Inject
  public WysylkaWiadomosci(EmpatiaMapper empatiaMapper, EmpatiaPocztaMapper empatiaPocztaMapper, Poczta poczta,
                           EmpatiaPocztaZalacznikMapper empatiaPocztaZalacznikMapper) {
    this.empatiaMapper = empatiaMapper;
    this.empatiaPocztaMapper = empatiaPocztaMapper;
    this.poczta = poczta;
    this.empatiaPocztaZalacznikMapper = empatiaPocztaZalacznikMapper;
    objFactory = new ObjectFactory();
    objFactoryV2 = new pl.gov.mpips.xsd.csizs.pi.mkm.v2.ObjectFactory();
  }

  /**
   * The order of checks matters: a message carrying both a source id and an original id goes out
   * as a PIU reply, not a redirection. An exception from the mapper or the service is thrown
   * before ustawDanePoWyslaniu runs, so the stored status stays unchanged.
   */
  public void wyslij(EmpatiaPoczta wiadomosc) throws Exception {
    if (czyDoPIU(wiadomosc)) {
      KzadWyslijWiadomoscTyp zadanie = utworzZadanieWyslaniaDoPIU(wiadomosc);
      KodpWyslijWiadomoscTyp odpowiedz = poczta.wyslijWiadomosc(zadanie);
      ustawDanePoWyslaniu(wiadomosc, odpowiedz.getIdWiadomosci(), odpowiedz.getStatusWiadomosci());
    } else if (czyPrzekierowanie(wiadomosc)) {
      KzadPrzekierujWiadomoscTyp zadanie = utworzZadaniePrzekierowanie(wiadomosc);
      KodpPrzekierujWiadomoscTyp odpowiedz = poczta.przekierujWiadomosc(zadanie);
      ustawDanePoWyslaniu(wiadomosc, odpowiedz.getIdWiadomosci(), odpowiedz.getStatusWiadomosci());
    } else {
      KzadWyslijWiadomoscTyp zadanie = utworzZadanieWyslaniaDoInnejJO(wiadomosc);
      KodpWyslijWiadomoscTyp odpowiedz = poczta.wyslijWiadomosc(zadanie);
      ustawDanePoWyslaniu(wiadomosc, odpowiedz.getIdWiadomosci(), odpowiedz.getStatusWiadomosci());
    }
  }

  private boolean czyDoPIU(EmpatiaPoczta wiadomosc) {
    return wiadomosc.getIdWiadomosciZrodlowej() != null;
  }

  private KzadWyslijWiadomoscTyp utworzZadanieWyslaniaDoPIU(EmpatiaPoczta wiadomosc) {
    // The reply takes its correlation id from the source message, and the source's document number
    // becomes nrDokPowiaz.
    EmpatiaPoczta zPIU = empatiaPocztaMapper.znajdzPoId(wiadomosc.getIdWiadomosciZrodlowej());
    WiadomoscWysTyp wiadomoscWysTyp = utworzWiadomoscWysTyp(wiadomosc);
    wiadomoscWysTyp.setIdKorelacji(zPIU.getIdKorelacji());
    wiadomoscWysTyp.setNrDokPowiaz(zPIU.getNrDokumentu());
    wiadomoscWysTyp.setOdbiorca(PIU);
    wiadomoscWysTyp.setRodzajDok(wiadomosc.getRodzajDok());
    // Official confirmation is requested for PIU replies and plain sends, while redirections leave
    // wymagaUrzPotw unset on the outer message.
    wiadomoscWysTyp.setWymagaUrzPotw(true);
    KzadWyslijWiadomoscTyp zadanieWyslanie = objFactory.createKzadWyslijWiadomoscTyp();
    zadanieWyslanie.setWiadomosc(wiadomoscWysTyp);
    // Attachments are appended to the live list returned by getZalaczniki, after the message is
    // already placed in the request.
    pobierzZalaczniki(wiadomosc).forEach(z -> wiadomoscWysTyp.getZalaczniki().add(z));
    return zadanieWyslanie;
  }

  /**
   * Holds the fields common to all three request kinds: the sender is the system id from the
   * Empatia record returned by pobierz, and the body is the signed text from
   * getWiadomoscPodpisana.
   */
  private WiadomoscWysTyp utworzWiadomoscWysTyp(EmpatiaPoczta wiadomosc) {
    Empatia empatia = empatiaMapper.pobierz();
    WiadomoscWysTyp wiadomoscWysTyp = objFactoryV2.createWiadomoscWysTyp();
    wiadomoscWysTyp.setNadawca(empatia.getSystemId());
    wiadomoscWysTyp.setObszarZSkod(wiadomosc.getObszarZskod());
    wiadomoscWysTyp.setNrDokumentu(wiadomosc.getNrDokumentu());
    wiadomoscWysTyp.setWiadomosc(wiadomosc.getWiadomoscPodpisana());
    return wiadomoscWysTyp;
  }

  /**
   * For a plain send, the correlation id and document kind come from the message itself, and the
   * recipient is its unit code kodJO.
   */
  private KzadWyslijWiadomoscTyp utworzZadanieWyslaniaDoInnejJO(EmpatiaPoczta wiadomosc) {
    WiadomoscWysTyp wiadomoscWysTyp = utworzWiadomoscWysTyp(wiadomosc);
    wiadomoscWysTyp.setIdKorelacji(wiadomosc.getIdKorelacji());
    wiadomoscWysTyp.setRodzajDok(wiadomosc.getRodzajDok());
    wiadomoscWysTyp.setWymagaUrzPotw(true);
    wiadomoscWysTyp.getZalaczniki().addAll(pobierzZalaczniki(wiadomosc));
    wiadomoscWysTyp.setOdbiorca(wiadomosc.getKodJO());
    KzadWyslijWiadomoscTyp zadanieWyslanie = objFactory.createKzadWyslijWiadomoscTyp();
    zadanieWyslanie.setWiadomosc(wiadomoscWysTyp);
    return zadanieWyslanie;
  }

  /**
   * Checked only after czyDoPIU in wyslij, and checked again in ustawDanePoWyslaniu to mark the
   * original message as redirected.
   */
  private boolean czyPrzekierowanie(EmpatiaPoczta wiadomosc) {
    return wiadomosc.getIdWiadomosciPierwotnej() != null;
  }

  /**
   * For a redirection, the recipient is this message's kodJO, the document kind is fixed at 35,
   * and the original message is embedded whole through utworzPrzekierowywana.
   */
  private KzadPrzekierujWiadomoscTyp utworzZadaniePrzekierowanie(EmpatiaPoczta wiadomosc) {
    WiadomoscWysTyp wiadomoscWysTyp = utworzWiadomoscWysTyp(wiadomosc);
    wiadomoscWysTyp.setIdKorelacji(wiadomosc.getIdKorelacji());
    wiadomoscWysTyp.setNrDokPowiaz(wiadomosc.getNrDokPowiaz());
    wiadomoscWysTyp.setOdbiorca(wiadomosc.getKodJO());
    wiadomoscWysTyp.setWiadPrzekierowana(utworzPrzekierowywana(wiadomosc));
    wiadomoscWysTyp.setRodzajDok(35L);
    wiadomoscWysTyp.getZalaczniki().addAll(pobierzZalaczniki(wiadomosc));
    KzadPrzekierujWiadomoscTyp zadanie = objFactory.createKzadPrzekierujWiadomoscTyp();
    zadanie.setWiadomosc(wiadomoscWysTyp);
    return zadanie;
  }

  /**
   * Rebuilds the original message, loaded by idWiadomosciPierwotnej, as a WiadomoscPrzekierTyp.
   * Its id is the stored idWiadomosciEmpatia, and its body comes from getWiadomosc, not the signed
   * body.
   */
  private WiadomoscPrzekierTyp utworzPrzekierowywana(EmpatiaPoczta wiadomoscZrodlowa) {
    EmpatiaPoczta przekierowywana = empatiaPocztaMapper.znajdzPoId(wiadomoscZrodlowa.getIdWiadomosciPierwotnej());
    WiadomoscPrzekierTyp wiadomosc = new WiadomoscPrzekierTyp();
    // Sender details are attached only when both the unit code and the unit name are non-empty. If
    // either is null or "", daneDodatkoweNadawcy stays unset.
    if (StringUtils.isNotEmpty(przekierowywana.getKodJO()) && StringUtils.isNotEmpty(przekierowywana.getNazwaJO())) {
      DaneDodatkoweAdresataTyp daneDodatkowe = new DaneDodatkoweAdresataTyp();
      daneDodatkowe.setKodJO(przekierowywana.getKodJO());
      daneDodatkowe.setNazwaJO(przekierowywana.getNazwaJO());
      wiadomosc.setDaneDodatkoweNadawcy(daneDodatkowe);
    }
    wiadomosc.setDataWiadomosci(JodaLocalDateTime.fromNullable(przekierowywana.getDataWiadomosci()));
    wiadomosc.setDoreczenieOdp(przekierowywana.getDoreczenieOdp());
    wiadomosc.setIdKorelacji(przekierowywana.getIdKorelacji());
    wiadomosc.setIdWiadomosci(przekierowywana.getIdWiadomosciEmpatia());
    wiadomosc.setNadawca(przekierowywana.getNadawca());
    wiadomosc.setNrDokPowiaz(przekierowywana.getNrDokPowiaz());
    wiadomosc.setNrDokumentu(przekierowywana.getNrDokumentu());
    wiadomosc.setObszarZSkod(przekierowywana.getObszarZskod());
    wiadomosc.setOdbiorca(przekierowywana.getOdbiorca());
    wiadomosc.setRodzajDok(przekierowywana.getRodzajDok());
    // The status is always sent as ODBIOR_POTWIERDZONY, whatever the original's stored status is.
    wiadomosc.setStatusWiadom(StatusWiadomosciEnumTyp.ODBIOR_POTWIERDZONY);
    wiadomosc.setWiadomosc(przekierowywana.getWiadomosc());
    wiadomosc.setWymagaUrzPotw(przekierowywana.isWymagaUrzPotw());
    // The original's own attachments, looked up by its id, travel inside the embedded message,
    // apart from the redirection's attachments added in utworzZadaniePrzekierowanie.
    wiadomosc.getZalaczniki().addAll(pobierzZalaczniki(przekierowywana));
    return wiadomosc;
  }

  private List<ZalacznikWiadomosciTyp> pobierzZalaczniki(EmpatiaPoczta wiadomosc) {
    // A null lookup result becomes an empty list, so a message with no attachments yields an empty
    // list and not a NullPointerException. Each stored attachment maps to one
    // ZalacznikWiadomosciTyp, in lookup order.
    List<EmpatiaPocztaZalacznik> zalacznikiDlaPoczty = MoreObjects.firstNonNull(empatiaPocztaZalacznikMapper.znajdzZalacznikiDlaPoczty(wiadomosc.getId()), new ArrayList<>());
    return zalacznikiDlaPoczty.stream().
        map(this::utworzZalacznikWiadomosciTyp).
        collect(Collectors.toList());
  }

  private ZalacznikWiadomosciTyp utworzZalacznikWiadomosciTyp(EmpatiaPocztaZalacznik zalacznik) {
    ZalacznikWiadomosciTyp zalacznikWiadomosci = new ZalacznikWiadomosciTyp();
    zalacznikWiadomosci.setNazwa(zalacznik.getNazwa());
    zalacznikWiadomosci.setZalacznik(zalacznik.getZalacznik());
    zalacznikWiadomosci.setFormat(zalacznik.getFormat());
    // Each attachment is sent with document kind 0, whatever the stored data holds.
    zalacznikWiadomosci.setRodzajDok(0L);
    return zalacznikWiadomosci;
  }

  /**
   * Updates run in sequence. The message becomes WYSLANA, then on a redirection its original
   * becomes PRZEKIEROWANA, then the returned id is stored. Finally an ODRZUCONA answer overwrites
   * WYSLANA with ODRZUCONA, while the original stays PRZEKIEROWANA.
   */
  private void ustawDanePoWyslaniu(EmpatiaPoczta wiadomosc, Long idWiadomosciZEmpatii, StatusWiadomosciEnumTyp statusWiadomosciZEmpatii) {
    empatiaPocztaMapper.ustawStatus(wiadomosc.getId(), PocztaStatus.WYSLANA);
    if (czyPrzekierowanie(wiadomosc)) {
      empatiaPocztaMapper.ustawStatus(wiadomosc.getIdWiadomosciPierwotnej(), PocztaStatus.PRZEKIEROWANA);
    }
    empatiaPocztaMapper.ustawIdWiadomosciNadanePrzezEmpatie(idWiadomosciZEmpatii, wiadomosc.getId());
    // Calling equals on the constant keeps a null status in the response from throwing; a null
    // status simply leaves WYSLANA in place.
    if (StatusWiadomosciEnumTyp.ODRZUCONA.equals(statusWiadomosciZEmpatii)) {
      empatiaPocztaMapper.ustawStatus(wiadomosc.getId(), PocztaStatus.ODRZUCONA);
    }
  }
}
