/*
 * Fetches the received documents waiting for the logged-in employee. It builds call parameters
 * from that employee's login and process ids and calls the ADASWS service. A positive fault code
 * becomes BladUslugiZeto, a missing list becomes an empty one, and SOAP exceptions are rethrown
 * wrapped in RuntimeException.
 */
package pl.ixranix.alimenty.zeto;

import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import pl.koszalin.zeto.ws.adas.ADASWS;
import pl.koszalin.zeto.ws.adas.PobierzPrzyjeciaOPSParams;
import pl.koszalin.zeto.ws.adas.PobierzPrzyjeciaOPSWrapper;
import pl.koszalin.zeto.ws.adas.PrzyjecieOPS;
import pl.koszalin.zeto.ws.adas.SOAPException_Exception;
import pl.ixranix.integracja.zeto.BladUslugiZeto;

@NoArgsConstructor
@ApplicationScoped
public class OdbiorcaDokumentowPrzyjetych {

  private ADASWS usluga;
  private UprawnieniaPracownikaEkancelarii uprawnieniaPracownikaEkancelarii;

  @Inject
  public OdbiorcaDokumentowPrzyjetych(ADASWS usluga, UprawnieniaPracownikaEkancelarii uprawnieniaPracownikaEkancelarii) {
    this.usluga = usluga;
    this.uprawnieniaPracownikaEkancelarii = uprawnieniaPracownikaEkancelarii;
  }

  public List<PrzyjecieOPS> odbierz() {
    try {
      PobierzPrzyjeciaOPSParams parametry = utworzParametryWywolaniaUslugi();
      PobierzPrzyjeciaOPSWrapper wynik = usluga.pobierzPrzyjeciaOPS(parametry);

      // Only a code above zero counts as a fault; zero and negative codes fall through to reading
      // the list.
      if (wynik.getFaultCode() > 0) {
        throw new BladUslugiZeto(wynik.getFaultCode(), wynik.getFaultMsg());
      }

      if (wynik.getLISTA_PRZYJEC() == null) {
        return new ArrayList<>();
      }
      return wynik.getLISTA_PRZYJEC().getPRZYJECIE();
    } catch (SOAPException_Exception e) {
      throw new RuntimeException(e);
    }
  }

  private PobierzPrzyjeciaOPSParams utworzParametryWywolaniaUslugi() {
    PobierzPrzyjeciaOPSParams parametry = new PobierzPrzyjeciaOPSParams();

    parametry.setLOGIN_UZYTKOWNIKA(uprawnieniaPracownikaEkancelarii.pobierzLoginEKancelariiZalogowanegoPracownika());
    // The process id list is reached through its getter, so ids are appended to it rather than
    // set.
    parametry.getID_PROCESU().addAll(uprawnieniaPracownikaEkancelarii.pobierzIdProcesowDlaPracownika());

    return parametry;
  }

}
