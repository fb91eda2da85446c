/*
 * Builds the description-change request from the case id, title, description and annotation, adds
 * the application's full name and the signed-in employee's login, and calls the ADAS web service.
 * A positive fault code ends the method with BladUslugiZeto before SprawaMapper runs. Otherwise
 * the case is passed to zaktualizuj inside the MyBatis transaction.
 */
package pl.ixranix.alimenty.zeto;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import org.mybatis.cdi.Transactional;

import pl.koszalin.zeto.ws.adas.ADASWS;
import pl.koszalin.zeto.ws.adas.SOAPException_Exception;
import pl.koszalin.zeto.ws.adas.ZmienDaneOpisoweSprawyOPSParams;
import pl.koszalin.zeto.ws.adas.ZmienDaneOpisoweSprawyOPSWrapper;
import pl.ixranix.alimenty.utils.WersjaAplikacji;
import pl.ixranix.alimenty.zeto.mapper.SprawaMapper;
import pl.ixranix.alimenty.zeto.model.Sprawa;
import pl.ixranix.integracja.zeto.BladUslugiZeto;

/**
 * Sends the case title, description and annotation to eKancelaria and, once accepted, stores them
 * with the case.
 */
@ApplicationScoped
@NoArgsConstructor
public class ZmianaDanychOpisowychSprawy {

    /**
     * Left non-final, since the Lombok no-argument constructor also builds instances with all four
     * fields null; only the injecting constructor sets them.
     */
    private ADASWS adasws;
    private SprawaMapper sprawaMapper;
    private UprawnieniaPracownikaEkancelarii uprawnieniaPracownikaEkancelarii;
    private WersjaAplikacji wersjaAplikacji;

    @Inject
    public ZmianaDanychOpisowychSprawy(ADASWS adasws, SprawaMapper sprawaMapper,
            UprawnieniaPracownikaEkancelarii uprawnieniaPracownikaEkancelarii, WersjaAplikacji wersjaAplikacji) {
        this.adasws = adasws;
        this.sprawaMapper = sprawaMapper;
        this.uprawnieniaPracownikaEkancelarii = uprawnieniaPracownikaEkancelarii;
        this.wersjaAplikacji = wersjaAplikacji;
    }

    @Transactional
    public void zmienDaneOpisowe(Sprawa sprawa) throws SOAPException_Exception {
        ZmienDaneOpisoweSprawyOPSParams parametry = new ZmienDaneOpisoweSprawyOPSParams();
        parametry.setID_SPRAWY(sprawa.getIdSprawy());
        parametry.setNAZWA_SYSTEMU(wersjaAplikacji.getPelnaNazwa());
        parametry.setLOGIN_UZYTKOWNIKA(uprawnieniaPracownikaEkancelarii.pobierzLoginEKancelariiZalogowanegoPracownika());
        parametry.setTYTUL_SPRAWY(sprawa.getTytul());
        parametry.setOPIS_SPRAWY(sprawa.getOpis());
        parametry.setADNOTACJA_SPRAWY(sprawa.getAdnotacja());
        ZmienDaneOpisoweSprawyOPSWrapper odpowiedz = adasws.zmienDaneOpisoweSprawyOPS(parametry);
        // Zero or a negative code means success. Any code above zero, for example 1, is thrown
        // together with the service's message.
        if (odpowiedz.getFaultCode() > 0) {
            throw new BladUslugiZeto(odpowiedz.getFaultCode(), odpowiedz.getFaultMsg());
        }
        // Passes the whole Sprawa object, as this method received it, to the mapper, not only the
        // three values sent above.
        sprawaMapper.zaktualizuj(sprawa);
    }
}
