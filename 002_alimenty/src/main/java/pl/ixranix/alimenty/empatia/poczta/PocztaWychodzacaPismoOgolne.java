/*
 * Builds an outgoing general letter: it sets the message's document kind, assembles the document
 * content and stores that content in the message as marshalled XML bytes. utworzFormularz is the
 * entry point and creates the ObjectFactory that every helper uses, so the helpers only work after
 * it has run. The sender comes from the Empatia record. The recipient is chosen by whether the
 * message answers an earlier one: a reply goes to the person assigned to that earlier message, and
 * anything else goes to the parent unit that the Poczta service returns for the message's unit
 * code. The attachment names come from the superclass's `wiadomosc`, which also supplies the
 * letter text, the linked message id and the unit code.
 */
package pl.ixranix.alimenty.empatia.poczta;

import com.google.common.base.Preconditions;

import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.inject.Inject;
import javax.xml.bind.JAXB;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.LocalDate;

import pl.gov.crd.xml.schematy.adres._2009._11._09.RodzajUlicyTyp;
import pl.gov.crd.xml.schematy.adres._2009._11._09.UlicaTyp;
import pl.gov.crd.xml.schematy.struktura._2009._11._16.KodowanieTyp;
import pl.gov.crd.xml.schematy.struktura._2009._11._16.RodzajTyp;
import pl.gov.mpips.wsdl.csizs.pi.mkm.v2.Poczta;
import pl.gov.mpips.xsd.csizs.pi.mkm.dok.ogolne.v2.AdresTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.dok.ogolne.v2.DokumentTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.dok.ogolne.v2.ObjectFactory;
import pl.gov.mpips.xsd.csizs.pi.mkm.dok.ogolne.v2.TrescDokumentuTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.dok.ogolne.v2.ZalaczoneDokumentyTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KodpWyznaczAdresataDokumTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadWyznaczAdresataDokumTyp;
import pl.gov.mpips.xsd.csizs.pi.mzt.v2.JO;
import pl.gov.mpips.xsd.csizs.pi.mzt.v2.SystemDzJOTyp;
import pl.gov.mpips.xsd.csizs.pi.v2.AdresStrTerytTyp;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.model.Empatia;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.model.EmpatiaPocztaZalacznik;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;

public class PocztaWychodzacaPismoOgolne extends PocztaWychodzaca {
  /**
   * Document kind code written onto every message built here through setRodzajDok.
   */
  private static final long POCZTA_PISMO_OGOLNE = 63L;

  @Inject
  private Poczta poczta;
  @Inject
  private EmpatiaPocztaMapper empatiaPocztaDAO;
  @Inject
  private OsobaDAO osobaDAO;

  /**
   * Replaced on each utworzFormularz call and read by all builder helpers; it stays null until the
   * first call.
   */
  private ObjectFactory objectFactory;

  @Override
  void utworzFormularz(EmpatiaPoczta nowaWiadomosc) {
    nowaWiadomosc.setRodzajDok(POCZTA_PISMO_OGOLNE);
    // Must run before the helper calls below, since each of them creates its elements through this
    // factory.
    objectFactory = new ObjectFactory();
    DokumentTyp dokumentTyp = objectFactory.createDokumentTyp();
    dokumentTyp.setTrescDokumentu(utworzTrescDokumentu());
    serializujFormularz(nowaWiadomosc, dokumentTyp);
  }

  private void serializujFormularz(EmpatiaPoczta nowa, DokumentTyp dokumentTyp) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // Wrapping the content in the root Dokument element makes the bytes a complete XML document
    // rather than a bare fragment.
    JAXB.marshal(objectFactory.createDokument(dokumentTyp), baos);
    nowa.setWiadomosc(baos.toByteArray());
  }

  private TrescDokumentuTyp utworzTrescDokumentu() {
    Empatia empatia = empatiaDAO.pobierz();
    TrescDokumentuTyp trescDokumentu = utworzDaneDokumentu(empatia);
    utworzDaneOdbiorcy(trescDokumentu);
    trescDokumentu.setZalaczoneDokumenty(utworzZalacznikiDlaPismaOgolnego());
    return trescDokumentu;
  }

  private TrescDokumentuTyp utworzDaneDokumentu(Empatia empatia) {
    TrescDokumentuTyp trescDokumentu = objectFactory.createTrescDokumentuTyp();
    trescDokumentu.setMiejscowosc(empatia.getJoMiejscowosc());
    // Dated with the day the letter is built, not the date of any related message.
    trescDokumentu.setData(LocalDate.now());
    trescDokumentu.setNadawca(empatia.getJoNazwa());
    trescDokumentu.setAdresNadawcy(utworzAdresNadawcyDoPismaOgolnego(empatia));
    trescDokumentu.setKodowanie(KodowanieTyp.BASE_64);
    trescDokumentu.setRodzaj(RodzajTyp.PISMO);
    trescDokumentu.setFormat("XML");
    trescDokumentu.setTrescKorespondencji(wiadomosc.trescWiadomosci);
    return trescDokumentu;
  }

  private void utworzDaneOdbiorcy(TrescDokumentuTyp trescDokumentu) {
    // A message linked to an earlier one is treated as a reply to that message's person; any other
    // message is routed by unit code.
    if (czyOdpowiedzDoPIU()) {
      utworzOdbiorcePIU(trescDokumentu);
    } else {
      utworzDaneOdbiorcyInnaJO(trescDokumentu);
    }
  }

  private boolean czyOdpowiedzDoPIU() {
    return wiadomosc.idWiadomosciPowiazanej != null;
  }

  private void utworzOdbiorcePIU(TrescDokumentuTyp trescDokumentu) {
    EmpatiaPoczta powiazanaWiadomoscZPIU = empatiaPocztaDAO.znajdzPoId(wiadomosc.idWiadomosciPowiazanej);
    Osoba osoba = osobaDAO.znajdzPoId(powiazanaWiadomoscZPIU.getIdPrzypisanejOsoby());
    // If no person is found, the recipient name and address stay unset, and if the person has no
    // address, only the name is set.
    if (osoba != null) {
      trescDokumentu.setOdbiorca(osoba.getNazwiskoImie());
      Adres adresDomyslny = pobierzAdresOsoby(osoba);
      if (adresDomyslny != null) {
        trescDokumentu.setAdresOdbiorcy(utworzAdresTyp(adresDomyslny.getKodPocztowy(), adresDomyslny.getMiejscowosc(), adresDomyslny.getNrDomu(), adresDomyslny.getNrLokalu(), adresDomyslny.getUlica()));
      }
    }
  }

  private void utworzDaneOdbiorcyInnaJO(TrescDokumentuTyp trescDokumentu) {
    // The unit code is required only on this path; a null code throws NullPointerException before
    // the Poczta service is called.
    Preconditions.checkNotNull(wiadomosc.kodJO);
    SystemDzJOTyp systemDzJOTyp = pobierzDaneOdbiorcyInnaJO();
    // The letter is addressed to the parent unit of the returned system, not to the system itself.
    JO jo = systemDzJOTyp.getJOrodzic();
    trescDokumentu.setOdbiorca(jo.getNazwa());
    AdresStrTerytTyp adres = jo.getAdres();
    trescDokumentu.setAdresOdbiorcy(utworzAdresTyp(adres.getKodPocztowy(), adres.getMiejscowosc(), adres.getNrBudynku(), adres.getNrLokalu(), adres.getUlica()));
  }

  private AdresTyp utworzAdresNadawcyDoPismaOgolnego(Empatia empatia) {
    AdresTyp adresNadawcy = objectFactory.createAdresTyp();
    adresNadawcy.setGminaDzielnica(empatia.getJoGmina());
    adresNadawcy.setKodPocztowy(empatia.getJoKodPocztowy());
    adresNadawcy.setMiejscowosc(empatia.getJoMiejscowosc());
    adresNadawcy.setNumerDomu(empatia.getJoNrBudynku());
    adresNadawcy.setNumerLokalu(empatia.getJoNrLokalu());
    // A street element is added only for a non-empty street name, and its kind is always INNA
    // because the source holds only the name.
    if (StringUtils.isNotEmpty(empatia.getJoUlica())) {
      UlicaTyp ulica = new UlicaTyp();
      ulica.setRodzajUlicy(RodzajUlicyTyp.INNA);
      ulica.setValue(empatia.getJoUlica());
      adresNadawcy.setUlica(ulica);
    }
    return adresNadawcy;
  }

  private AdresTyp utworzAdresTyp(String kodPocztowy, String miejscowosc, String nrBudynku, String nrLokalu, String ulica) {
    AdresTyp adresOdbiorcy = objectFactory.createAdresTyp();
    adresOdbiorcy.setKodPocztowy(kodPocztowy);
    adresOdbiorcy.setMiejscowosc(miejscowosc);
    adresOdbiorcy.setNumerDomu(nrBudynku);
    adresOdbiorcy.setNumerLokalu(nrLokalu);
    // A null or empty street leaves ulica unset, so addresses without streets still marshal.
    if (StringUtils.isNotEmpty(ulica)) {
      UlicaTyp ulicaTyp = new UlicaTyp();
      ulicaTyp.setRodzajUlicy(RodzajUlicyTyp.INNA);
      ulicaTyp.setValue(ulica);
      adresOdbiorcy.setUlica(ulicaTyp);
    }
    return adresOdbiorcy;
  }

  /**
   * Fills four fixed name slots in list order: three attachments fill Zalacznik1 to Zalacznik3,
   * and a fifth throws. An empty list returns null, so no attachments element is written.
   */
  private ZalaczoneDokumentyTyp utworzZalacznikiDlaPismaOgolnego() {
    List<EmpatiaPocztaZalacznik> uzupelnioneZalaczniki = wiadomosc.zalaczniki;
    if (!uzupelnioneZalaczniki.isEmpty()) {
      ZalaczoneDokumentyTyp zalaczoneDokumentyTyp = new ZalaczoneDokumentyTyp();
      uzupelnioneZalaczniki.forEach(fileBean -> {
        final String nazwaPliku = fileBean.getNazwa();
        if (zalaczoneDokumentyTyp.getZalacznik1() == null) {
          zalaczoneDokumentyTyp.setZalacznik1(nazwaPliku);
        } else if (zalaczoneDokumentyTyp.getZalacznik2() == null) {
          zalaczoneDokumentyTyp.setZalacznik2(nazwaPliku);
        } else if (zalaczoneDokumentyTyp.getZalacznik3() == null) {
          zalaczoneDokumentyTyp.setZalacznik3(nazwaPliku);
        } else if (zalaczoneDokumentyTyp.getZalacznik4() == null) {
          zalaczoneDokumentyTyp.setZalacznik4(nazwaPliku);
        } else {
          throw new RuntimeException("Wi\u0119cej za\u0142\u0105cznik\u00f3w ni\u017c przewidziano w: " + ZalaczoneDokumentyTyp.class.getName());
        }

      });
      return zalaczoneDokumentyTyp;
    }
    return null;
  }



  private SystemDzJOTyp pobierzDaneOdbiorcyInnaJO() {
    KzadWyznaczAdresataDokumTyp in = new KzadWyznaczAdresataDokumTyp();
    in.setIdSystemuDz(wiadomosc.kodJO);
    KodpWyznaczAdresataDokumTyp kodpWyznaczAdresataDokumTyp = poczta.wyznaczAdresataDokum(in);
    // Zero recipients and more than one recipient both fail here with IllegalArgumentException.
    Preconditions.checkArgument(kodpWyznaczAdresataDokumTyp.getIloscAdresatow() == 1); //TODO implementacja sytuacji innej niż pojedynczy adresat
    // Expects the single recipient to be a SystemDzJOTyp; any other type throws
    // ClassCastException.
    return (SystemDzJOTyp) kodpWyznaczAdresataDokumTyp.getAdresaci().get(0);
  }
}
