/*
 * Asks the ADAS service whether an outgoing document's domain id is already registered in
 * eKancelaria, and throws if it is or if the service reports an error. Each request carries the
 * logged-in employee's eKancelaria login and the application's full name.
 */
package pl.ixranix.alimenty.zeto;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import pl.koszalin.zeto.ws.adas.ADASWS;
import pl.koszalin.zeto.ws.adas.SOAPException_Exception;
import pl.koszalin.zeto.ws.adas.SprawdzIdDziedzinowyOPSParams;
import pl.koszalin.zeto.ws.adas.SprawdzIdDziedzinowyOPSWrapper;
import pl.ixranix.alimenty.utils.WersjaAplikacji;
import pl.ixranix.integracja.zeto.BladUslugiZeto;

@ApplicationScoped
@NoArgsConstructor(force = true)
class SprawdzenieDokumentu {

    private static final String PISMO_WYCHODZACE = "W";

    private ADASWS adasws;

    private WersjaAplikacji wersjaAplikacji;

    private UprawnieniaPracownikaEkancelarii uprawnieniaPracownikaEkancelarii;

    @Inject
    public SprawdzenieDokumentu(ADASWS adasws, WersjaAplikacji wersjaAplikacji,
            UprawnieniaPracownikaEkancelarii uprawnieniaPracownikaEkancelarii) {
        this.adasws = adasws;
        this.wersjaAplikacji = wersjaAplikacji;
        this.uprawnieniaPracownikaEkancelarii = uprawnieniaPracownikaEkancelarii;
    }

    /**
     * Returns normally for the fault code defined in PrzekazanieDokumentu, or when the service
     * returns no positive fault and no positive ID_DOK. That code is tested before the generic
     * positive-fault branch, so it never becomes BladUslugiZeto. Any other positive fault becomes
     * BladUslugiZeto, and a positive ID_DOK means the document was already handed over.
     */
    public void sprawdz(int idDokumetu) throws SOAPException_Exception {
        SprawdzIdDziedzinowyOPSParams parametryWeryfikacji = utworzParametrySprawdzeniaDokumentu(idDokumetu);
        SprawdzIdDziedzinowyOPSWrapper odpowiedz = adasws.sprawdzIdDziedzinowyOPS(parametryWeryfikacji);
        if (odpowiedz.getFaultCode() == PrzekazanieDokumentu.KOD_BLEDU_DECYZJA_O_ID_NIE_WYSTEPUJE_W_EKANCELARII) {
            return;
        }
        if (odpowiedz.getFaultCode() > 0) {
            throw new BladUslugiZeto(odpowiedz.getFaultCode(), odpowiedz.getFaultMsg());
        }
        if (odpowiedz.getID_DOK() > 0) {
            throw new RuntimeException("Decyzja/Pismo zostało już przekazane do eKancelarii");
        }
    }

    private SprawdzIdDziedzinowyOPSParams utworzParametrySprawdzeniaDokumentu(int idDokumetu) {
        SprawdzIdDziedzinowyOPSParams sprawdzIdDziedzinowyOPSParams = new SprawdzIdDziedzinowyOPSParams();
        sprawdzIdDziedzinowyOPSParams.setLOGIN_UZYTKOWNIKA(uprawnieniaPracownikaEkancelarii.pobierzLoginEKancelariiZalogowanegoPracownika());
        sprawdzIdDziedzinowyOPSParams.setNAZWA_SYSTEMU(wersjaAplikacji.getPelnaNazwa());
        sprawdzIdDziedzinowyOPSParams.setID_DZIEDZINOWY(idDokumetu);
        // Direction is fixed to "W", so only outgoing letters are looked up.
        sprawdzIdDziedzinowyOPSParams.setKIERUNEK_PISMA(PISMO_WYCHODZACE);
        return sprawdzIdDziedzinowyOPSParams;
    }
}
