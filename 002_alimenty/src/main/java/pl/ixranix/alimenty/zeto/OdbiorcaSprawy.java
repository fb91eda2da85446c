/*
 * Refreshes a stored case from the remote service. The document id comes from AtrybutySprawy and
 * must not be null, and the call parameters pair it with the login from the logged-in employee's
 * configuration. The service must return exactly one case, which is rebuilt against the stored
 * case's application or received record and written over the stored row.
 */
package pl.ixranix.alimenty.zeto;

import com.google.common.base.Preconditions;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import pl.koszalin.zeto.ws.adas.ADASWS;
import pl.koszalin.zeto.ws.adas.PobierzListeSprawDokumentuOPSParams;
import pl.koszalin.zeto.ws.adas.PobierzListeSprawDokumentuOPSWrapper;
import pl.koszalin.zeto.ws.adas.SOAPException_Exception;
import pl.koszalin.zeto.ws.adas.SprawaOPS;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;
import pl.ixranix.alimenty.zeto.mapper.KonfiguracjaPracownikaMapper;
import pl.ixranix.alimenty.zeto.mapper.SprawaMapper;
import pl.ixranix.alimenty.zeto.model.KonfiguracjaPracownika;
import pl.ixranix.alimenty.zeto.model.Sprawa;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;

@NoArgsConstructor
@ApplicationScoped
public class OdbiorcaSprawy {

  private ADASWS adasws;
  private SprawaMapper sprawaMapper;
  private KonfiguracjaPracownikaMapper konfiguracjaPracownikaMapper;
  private ZalogowanyPracownikService zalogowanyPracownikService;
  private AtrybutySprawy atrybutySprawy;

  @Inject
  public OdbiorcaSprawy(ADASWS adasws, SprawaMapper sprawaMapper,
      KonfiguracjaPracownikaMapper konfiguracjaPracownikaMapper,
      ZalogowanyPracownikService zalogowanyPracownikService, AtrybutySprawy atrybutySprawy) {
    this.adasws = adasws;
    this.sprawaMapper = sprawaMapper;
    this.konfiguracjaPracownikaMapper = konfiguracjaPracownikaMapper;
    this.zalogowanyPracownikService = zalogowanyPracownikService;
    this.atrybutySprawy = atrybutySprawy;
  }

  public void zaktualizujSprawe(Sprawa sprawa) throws SOAPException_Exception {
    // A null id stops the refresh early, with the case id in the message, for example when the
    // case has neither an application nor a received record.
    Integer idDokumentu = Preconditions.checkNotNull(
        atrybutySprawy.pobierzIdDokumentuDlaSprawy(sprawa),
        "nie udało się ustalić id dokumentu dla sprawy %s", sprawa.getId()
    );

    PobierzListeSprawDokumentuOPSParams parametry = utworzParametry(idDokumentu);
    PobierzListeSprawDokumentuOPSWrapper wynik = adasws.pobierzListeSprawDokumentuOPS(parametry);

    PobierzListeSprawDokumentuOPSWrapper.LISTA_SPRAW listaSpraw = wynik.getLISTA_SPRAW();
    // Exactly one case is accepted. A missing list, an empty list or a list of two or more entries
    // all throw; a list of 2 fails just like an empty one.
    if (listaSpraw == null || listaSpraw.getSPRAWA() == null || listaSpraw.getSPRAWA().isEmpty() || listaSpraw.getSPRAWA().size() > 1) {
      throw new RuntimeException("Brak informacji o utworzonej sprawie przy próbie potwierdzenia przyjęcia dokumentu");
    }

    SprawaOPS sprawaOPS = listaSpraw.getSPRAWA().get(0);
    Sprawa aktualnaSprawa = utworzAktualnaSprawe(sprawaOPS, sprawa);
    // The id and folder location are taken from the stored case: the id identifies the row to
    // update, and the folder location is kept across the refresh.
    aktualnaSprawa.setId(sprawa.getId());
    aktualnaSprawa.setLokalizacjaTeczki(sprawa.getLokalizacjaTeczki());

    sprawaMapper.zaktualizuj(aktualnaSprawa);
  }

  private Sprawa utworzAktualnaSprawe(SprawaOPS sprawaOPS, Sprawa sprawa) {
    Wniosek wniosek = sprawa.getWniosek();
    ZetoPrzyjecieOPS przyjecie = sprawa.getPrzyjecie();

    // The application takes precedence over the received record, the same order AtrybutySprawy
    // uses to pick the document id.
    if (wniosek != null) {
      return new Sprawa(sprawaOPS, wniosek);
    }

    if (przyjecie != null) {
      return new Sprawa(sprawaOPS, przyjecie);
    }

    throw new RuntimeException("Sprawa nie jest powiązana z wnioskiem lub przyjęciem");
  }

  private PobierzListeSprawDokumentuOPSParams utworzParametry(Integer idDokumentu) {
    PobierzListeSprawDokumentuOPSParams parametry = new PobierzListeSprawDokumentuOPSParams();

    parametry.setIDENTYFIKATOR_DOKUMENTU(idDokumentu);

    // The login comes from the per-employee configuration row, not from
    // UprawnieniaPracownikaEkancelarii as when fetching received documents.
    KonfiguracjaPracownika konfiguracjaPracownika = konfiguracjaPracownikaMapper.pobierz(zalogowanyPracownikService.pobierzZalogowanegoPracownika());
    parametry.setLOGIN_UZYTKOWNIKA(konfiguracjaPracownika.getLogin());

    return parametry;
  }

}
