/*
 * Builds the location-change request from the case id and folder location, the application's full
 * name and the signed-in employee's login, then calls the ADAS web service. A positive fault code
 * in the reply ends the method with BladUslugiZeto before SprawaMapper runs. The local update
 * happens only on the success path, inside the method's MyBatis transaction.
 */
package pl.ixranix.alimenty.zeto;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import org.mybatis.cdi.Transactional;

import pl.koszalin.zeto.ws.adas.ADASWS;
import pl.koszalin.zeto.ws.adas.SOAPException_Exception;
import pl.koszalin.zeto.ws.adas.ZmienLokalizacjeTeczkiSprawyOPSParams;
import pl.koszalin.zeto.ws.adas.ZmienLokalizacjeTeczkiSprawyOPSWrapper;
import pl.ixranix.alimenty.utils.WersjaAplikacji;
import pl.ixranix.alimenty.zeto.mapper.SprawaMapper;
import pl.ixranix.alimenty.zeto.model.Sprawa;
import pl.ixranix.integracja.zeto.BladUslugiZeto;

/**
 * Sends the case folder location to eKancelaria and, once accepted, stores it with the case.
 */
@ApplicationScoped
@NoArgsConstructor
public class WysylanieLokalizacjiTeczkiSprawy {

    /**
     * Not final: the Lombok no-argument constructor also creates instances and leaves these fields
     * null, and only the injecting constructor fills them.
     */
    private ADASWS adasws;
    private SprawaMapper sprawaMapper;
    private UprawnieniaPracownikaEkancelarii uprawnieniaPracownikaEkancelarii;
    private WersjaAplikacji wersjaAplikacji;

    @Inject
    public WysylanieLokalizacjiTeczkiSprawy(ADASWS adasws, SprawaMapper sprawaMapper,
            UprawnieniaPracownikaEkancelarii uprawnieniaPracownikaEkancelarii, WersjaAplikacji wersjaAplikacji) {
        this.adasws = adasws;
        this.sprawaMapper = sprawaMapper;
        this.uprawnieniaPracownikaEkancelarii = uprawnieniaPracownikaEkancelarii;
        this.wersjaAplikacji = wersjaAplikacji;
    }

    @Transactional
    public void wyslij(Sprawa sprawa) throws SOAPException_Exception {
        ZmienLokalizacjeTeczkiSprawyOPSParams parametry = new ZmienLokalizacjeTeczkiSprawyOPSParams();
        parametry.setID_SPRAWY(sprawa.getIdSprawy());
        parametry.setNAZWA_SYSTEMU(wersjaAplikacji.getPelnaNazwa());
        parametry.setLOGIN_UZYTKOWNIKA(uprawnieniaPracownikaEkancelarii.pobierzLoginEKancelariiZalogowanegoPracownika());
        parametry.setLOKALIZACJA_TECZKI(sprawa.getLokalizacjaTeczki());
        ZmienLokalizacjeTeczkiSprawyOPSWrapper odpowiedz = adasws.zmienLokalizacjeTeczkiSprawyOPS(parametry);
        // Zero or a negative code counts as success. A code of 3, for instance, is thrown together
        // with its message. BladUslugiZeto is unchecked, since the method does not declare it.
        if (odpowiedz.getFaultCode() > 0) {
            throw new BladUslugiZeto(odpowiedz.getFaultCode(), odpowiedz.getFaultMsg());
        }
        sprawaMapper.aktualizujLokalizacjeTeczki(sprawa);
    }
}
