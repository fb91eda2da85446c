/*
 * Asks the remote ADAS web service to change a document's status on behalf of the logged-in staff
 * member and turns the reply into an optional case. zmienStatusDokumentu builds the request
 * through utworzParametry, which reads the login from UprawnieniaPracownikaEkancelarii. It sends
 * the request and turns a positive fault code into BladUslugiZeto. When the reply carries one
 * case, it wraps the reference number and that case in WygenerowanaSprawa.
 */
package pl.ixranix.alimenty.zeto;

import java.util.Optional;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.extern.log4j.Log4j2;

import pl.koszalin.zeto.ws.adas.ADASWS;
import pl.koszalin.zeto.ws.adas.SOAPException_Exception;
import pl.koszalin.zeto.ws.adas.SprawaOPS;
import pl.koszalin.zeto.ws.adas.ZmienStatusDokumentuOPSParams;
import pl.koszalin.zeto.ws.adas.ZmienStatusDokumentuOPSWrapper;
import pl.ixranix.alimenty.zeto.model.StatusDokumentu;
import pl.ixranix.integracja.zeto.BladUslugiZeto;

@Log4j2
@NoArgsConstructor
@ApplicationScoped
public class ZmianaStatusuDokumentu {

    private ADASWS usluga;
    private UprawnieniaPracownikaEkancelarii uprawnieniaPracownikaEkancelarii;

    /**
     * Lombok's no-argument constructor lets the container create the proxy a normal-scoped CDI
     * bean needs; this constructor is the injection point that supplies both collaborators.
     */
    @Inject
    public ZmianaStatusuDokumentu(ADASWS usluga, UprawnieniaPracownikaEkancelarii uprawnieniaPracownikaEkancelarii) {
        this.usluga = usluga;
        this.uprawnieniaPracownikaEkancelarii = uprawnieniaPracownikaEkancelarii;
    }

    /**
     * Only a fault code above zero counts as failure; zero or a negative code goes on to read the
     * case list. Example: code 7 with message "x" throws BladUslugiZeto(7, "x") before the list is
     * looked at. SOAPException_Exception from the call itself propagates unchanged.
     */
    Optional<WygenerowanaSprawa> zmienStatusDokumentu(int idDokumentu, StatusDokumentu statusDokumentu) throws SOAPException_Exception {
        ZmienStatusDokumentuOPSParams parametry = utworzParametry(idDokumentu, statusDokumentu);
        ZmienStatusDokumentuOPSWrapper odpowiedz = usluga.zmienStatusDokumentuOPS(parametry);
        if (odpowiedz.getFaultCode() > 0) {
            throw new BladUslugiZeto(odpowiedz.getFaultCode(), odpowiedz.getFaultMsg());
        }
        ZmienStatusDokumentuOPSWrapper.LISTA_SPRAW listaSpraw = odpowiedz.getLISTA_SPRAW();
        // sprawa jest zwracana tylko wtedy, gdy lista zawiera dokładnie jeden element
        if (listaSpraw != null && listaSpraw.getSPRAWA() != null && !listaSpraw.getSPRAWA().isEmpty() && listaSpraw.getSPRAWA().size() <= 1) {
            WygenerowanaSprawa wygenerowanaSprawa = utworzWygenerowanaSprawe(odpowiedz);
            return Optional.of(wygenerowanaSprawa);
        }
        // Reached when the list is absent, empty or holds two or more cases; the caller then gets
        // an empty Optional, not an exception.
        log.info("Brak informacji o utworzonej sprawie przy próbie potwierdzenia przyjęcia dokumentu");
        return Optional.empty();
    }

    /**
     * Reads the first list element without checking, so it may be called only after the size check
     * in zmienStatusDokumentu has passed.
     */
    private WygenerowanaSprawa utworzWygenerowanaSprawe(ZmienStatusDokumentuOPSWrapper odpowiedz) {
        String znakPisma = odpowiedz.getZNAK_PISMA();
        SprawaOPS sprawa = odpowiedz.getLISTA_SPRAW().getSPRAWA().get(0);
        return new WygenerowanaSprawa(znakPisma, sprawa);
    }

    /**
     * The login is looked up on every call, so each request carries whoever is logged in at that
     * moment; the status is sent as the enum's code.
     */
    private ZmienStatusDokumentuOPSParams utworzParametry(int id_dokumentu, StatusDokumentu statusDokumentu) {
        ZmienStatusDokumentuOPSParams parametry = new ZmienStatusDokumentuOPSParams();
        parametry.setSTATUS_DOKUMENTU(statusDokumentu.getKodStatusu());
        parametry.setID_DOKUMENTU(id_dokumentu);
        parametry.setLOGIN_UZYTKOWNIKA(uprawnieniaPracownikaEkancelarii.pobierzLoginEKancelariiZalogowanegoPracownika());
        return parametry;
    }

    /**
     * Pairs the reference number from the top level of the reply with the single case from its
     * list.
     */
    @Getter
    @AllArgsConstructor
    static class WygenerowanaSprawa {
        private String znakPisma;
        private SprawaOPS sprawaOPS;
    }

}
