/*
 * Takes one received document from the remote service and records it locally inside one
 * transaction. The record is stored in the database and the file repository, and each attachment
 * is downloaded, stored and written to a file. Finally the document's status is changed to
 * finished. When that change yields a generated case, its letter mark is written back to the
 * record and a case row is inserted; failures in those last two steps are only logged. The saved
 * record is returned to the caller.
 */
package pl.ixranix.alimenty.zeto;

import static lombok.AccessLevel.PRIVATE;

import com.google.common.io.BaseEncoding;

import java.util.Optional;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;
import lombok.SneakyThrows;
import lombok.experimental.FieldDefaults;
import lombok.extern.log4j.Log4j2;

import org.mybatis.cdi.Transactional;

import pl.koszalin.zeto.ws.adas.ADASWS;
import pl.koszalin.zeto.ws.adas.PobierzListeSprawDokumentuOPSParams;
import pl.koszalin.zeto.ws.adas.PobierzZalacznikOPSParams;
import pl.koszalin.zeto.ws.adas.PobierzZalacznikOPSWrapper;
import pl.koszalin.zeto.ws.adas.PrzyjecieOPS;
import pl.koszalin.zeto.ws.adas.SOAPException_Exception;
import pl.koszalin.zeto.ws.adas.Zalacznik;
import pl.ixranix.alimenty.zeto.mapper.PrzekodowanieWnioskuMapper;
import pl.ixranix.alimenty.zeto.mapper.PrzyjecieOPSMapper;
import pl.ixranix.alimenty.zeto.mapper.SprawaMapper;
import pl.ixranix.alimenty.zeto.mapper.ZalacznikDoPrzyjeciaMapper;
import pl.ixranix.alimenty.zeto.model.PrzekodowanieWniosku;
import pl.ixranix.alimenty.zeto.model.RodzajWniosku;
import pl.ixranix.alimenty.zeto.model.Sprawa;
import pl.ixranix.alimenty.zeto.model.StatusDokumentu;
import pl.ixranix.alimenty.zeto.model.ZalacznikDoPrzyjecia;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;
import pl.ixranix.integracja.zeto.BladUslugiZeto;

@ApplicationScoped
@Log4j2
@FieldDefaults(level = PRIVATE)
@NoArgsConstructor
public class OdbiorcaDokumentuPrzyjetego {

  /**
   * This prefix is followed by the process id in the info log when no mapping is found.
   */
  private static final String NIE_UDALO_SIE_ODNALEZC_PRZEKODOWANIA_WNIOSKU_DLA_IDWS = "Nie udało się odnaleźć przekodowania wniosku dla idWs: ";
  private static final String NIE_UDALO_SIE_ZAKTUALIZOWAC_ZNAKU_PISMA = "nie udało się zaktualizować znaku pisma";

  ADASWS adasws;
  UprawnieniaPracownikaEkancelarii uprawnieniaPracownikaEkancelarii;
  PrzekodowanieWnioskuMapper przekodowanieWnioskuMapper;
  PrzyjecieOPSMapper przyjecieOPSMapper;
  ZalacznikDoPrzyjeciaMapper zalacznikDoPrzyjeciaMapper;
  SprawaMapper sprawaMapper;
  RepozytoriumPlikow repozytoriumPlikow;
  ZmianaStatusuDokumentu zmianaStatusuDokumentu;

  @Inject
  public OdbiorcaDokumentuPrzyjetego(ADASWS adasws, UprawnieniaPracownikaEkancelarii uprawnieniaPracownikaEkancelarii,
      PrzekodowanieWnioskuMapper przekodowanieWnioskuMapper, PrzyjecieOPSMapper przyjecieOPSMapper,
      ZalacznikDoPrzyjeciaMapper zalacznikDoPrzyjeciaMapper, RepozytoriumPlikow repozytoriumPlikow,
      SprawaMapper sprawaMapper, ZmianaStatusuDokumentu zmianaStatusuDokumentu) {
    this.adasws = adasws;
    this.uprawnieniaPracownikaEkancelarii = uprawnieniaPracownikaEkancelarii;
    this.przekodowanieWnioskuMapper = przekodowanieWnioskuMapper;
    this.przyjecieOPSMapper = przyjecieOPSMapper;
    this.zalacznikDoPrzyjeciaMapper = zalacznikDoPrzyjeciaMapper;
    this.repozytoriumPlikow = repozytoriumPlikow;
    this.sprawaMapper = sprawaMapper;
    this.zmianaStatusuDokumentu = zmianaStatusuDokumentu;
  }

  @Transactional
  @SneakyThrows
  public ZetoPrzyjecieOPS odbierz(PrzyjecieOPS przyjecieOPS) {
    ZetoPrzyjecieOPS zetoPrzyjecieOPS = zapiszPrzyjecie(przyjecieOPS);
    zapiszZalaczniki(przyjecieOPS, zetoPrzyjecieOPS);
    potwierdzPrzyjecieDokumentu(przyjecieOPS, zetoPrzyjecieOPS);

    return zetoPrzyjecieOPS;
  }

  private ZetoPrzyjecieOPS zapiszPrzyjecie(PrzyjecieOPS przyjecieOPS) {
    // The kind is null when no mapping exists for the process id; the record is then built with a
    // null kind rather than failing.
    RodzajWniosku rodzajWniosku = pobierzRodzajWnioskuNaPodstawieIdProcesu(przyjecieOPS);

    ZetoPrzyjecieOPS zetoPrzyjecieOPS = new ZetoPrzyjecieOPS(przyjecieOPS, uprawnieniaPracownikaEkancelarii.pobierzPracownika(), rodzajWniosku);

    przyjecieOPSMapper.wstaw(zetoPrzyjecieOPS);
    repozytoriumPlikow.zapiszPrzyjecie(zetoPrzyjecieOPS, przyjecieOPS);

    return zetoPrzyjecieOPS;
  }

  private RodzajWniosku pobierzRodzajWnioskuNaPodstawieIdProcesu(PrzyjecieOPS przyjecieOPS) {
    PrzekodowanieWniosku przekodowanieWniosku = przekodowanieWnioskuMapper.znajdzPoIdWS(przyjecieOPS.getID_PROCESU());

    if (przekodowanieWniosku == null) {
      log.info(NIE_UDALO_SIE_ODNALEZC_PRZEKODOWANIA_WNIOSKU_DLA_IDWS + przyjecieOPS.getID_PROCESU());

      return null;
    } else {
      return przekodowanieWniosku.getRodzajWniosku();
    }
  }

  private void zapiszZalaczniki(PrzyjecieOPS przyjecieOPS, ZetoPrzyjecieOPS zetoPrzyjecieOPS) throws SOAPException_Exception {
    PrzyjecieOPS.LISTA_ZALACZNIKOW listaZalacznikow = przyjecieOPS.getLISTA_ZALACZNIKOW();
    // A missing outer list, a missing inner list and an empty list all mean there are no
    // attachments, so nothing is fetched.
    if (listaZalacznikow == null || listaZalacznikow.getZALACZNIK() == null || listaZalacznikow.getZALACZNIK().isEmpty()) {
      return;
    }
    // Each name triggers a separate service call. A fault on any attachment throws, leaves the
    // remaining attachments unprocessed and means the status change is never reached.
    for (String nazwa : listaZalacznikow.getZALACZNIK()) {
      Zalacznik zalacznik = pobierzZalacznik(nazwa);
      ZalacznikDoPrzyjecia zalacznikDoPrzyjecia = new ZalacznikDoPrzyjecia(nazwa, zalacznik, zetoPrzyjecieOPS);
      zalacznikDoPrzyjeciaMapper.wstaw(zalacznikDoPrzyjecia);
      zapiszZalacznikDoPliku(zalacznik, zalacznikDoPrzyjecia);
    }
  }

  private Zalacznik pobierzZalacznik(String nazwa) throws SOAPException_Exception {
    PobierzZalacznikOPSParams pobierzZalacznikOPSParams = new PobierzZalacznikOPSParams();
    pobierzZalacznikOPSParams.setNAZWA_ZALACZNIKA(nazwa);

    PobierzZalacznikOPSWrapper pobierzZalacznikOPSWrapper = adasws.pobierzZalacznikOPS(pobierzZalacznikOPSParams);
    // As with the document list, only a fault code above zero is treated as an error.
    if (pobierzZalacznikOPSWrapper.getFaultCode() > 0) {
      throw new BladUslugiZeto(pobierzZalacznikOPSWrapper.getFaultCode(), pobierzZalacznikOPSWrapper.getFaultMsg());
    } else {
      return pobierzZalacznikOPSWrapper.getZALACZNIK();
    }
  }

  private void zapiszZalacznikDoPliku(Zalacznik zalacznik, ZalacznikDoPrzyjecia zalacznikDoPrzyjecia) {
    // The content arrives as base64 text and is decoded to raw bytes before storage; invalid
    // base64 makes Guava throw IllegalArgumentException.
    byte[] trescZalacznika = BaseEncoding.base64().decode(zalacznik.getZAWARTOSC());
    repozytoriumPlikow.zapiszZalacznik(zalacznikDoPrzyjecia, trescZalacznika);
  }

  private void potwierdzPrzyjecieDokumentu(PrzyjecieOPS przyjecieOPS, ZetoPrzyjecieOPS zetoPrzyjecieOPS) throws SOAPException_Exception {
    int id_dokumentu = przyjecieOPS.getID_DOKUMENTU();
    // An empty Optional means the status change produced no case, so the record keeps no mark and
    // no case row is written.
    Optional<ZmianaStatusuDokumentu.WygenerowanaSprawa> sprawaOPSOptional =
        zmianaStatusuDokumentu.zmienStatusDokumentu(id_dokumentu, StatusDokumentu.ZAKONCZONY);
    if (sprawaOPSOptional.isPresent()) {
      aktualizujZnakPisma(zetoPrzyjecieOPS, sprawaOPSOptional.get());
      zapiszDaneSprawy(zetoPrzyjecieOPS, sprawaOPSOptional.get());
    }
  }

  private void aktualizujZnakPisma(ZetoPrzyjecieOPS zetoPrzyjecieOPS, ZmianaStatusuDokumentu.WygenerowanaSprawa odpowiedz) {
    try {
      zetoPrzyjecieOPS.setZnakPisma(odpowiedz.getZnakPisma());
      przyjecieOPSMapper.aktualizuj(zetoPrzyjecieOPS);
    } catch (Exception e) {
      log.warn(NIE_UDALO_SIE_ZAKTUALIZOWAC_ZNAKU_PISMA, e);
    }
  }

  private void zapiszDaneSprawy(ZetoPrzyjecieOPS zetoPrzyjecieOPS, ZmianaStatusuDokumentu.WygenerowanaSprawa odpowiedz) {
    try {
      PobierzListeSprawDokumentuOPSParams p = new PobierzListeSprawDokumentuOPSParams();

      p.setIDENTYFIKATOR_DOKUMENTU(zetoPrzyjecieOPS.getIdDokumentu());
      adasws.pobierzListeSprawDokumentuOPS(p);

      // The case row is built from the case returned by the status change and linked to this
      // record.
      Sprawa sprawa = new Sprawa(odpowiedz.getSprawaOPS(), zetoPrzyjecieOPS);
      sprawaMapper.wstaw(sprawa);
    } catch (Exception e) {
      log.warn("nie udało się zapisać danych sprawy", e);
    }
  }

}
