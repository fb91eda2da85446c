/*
 * Fetches the ZPO entries for a forwarded document from the ADAS web service and stores each one
 * as a ZwrotnePotwierdzenieOdbioru record. odbierz builds the request from the document's e-office
 * id and the logged-in employee's configured login. It rejects a fault response, then hands the
 * returned list to zapiszPotwierdzenia, which inserts one record per entry inside the transaction
 * opened for odbierz.
 */
package pl.ixranix.alimenty.zeto;

import static com.google.common.base.Preconditions.checkNotNull;
import static java.time.LocalDateTime.now;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.SneakyThrows;

import org.apache.ibatis.session.SqlSession;
import org.mybatis.cdi.Transactional;

import pl.koszalin.zeto.ws.adas.ADASWS;
import pl.koszalin.zeto.ws.adas.PobierzZPOOPSParams;
import pl.koszalin.zeto.ws.adas.PobierzZPOOPSWrapper;
import pl.koszalin.zeto.ws.adas.ZpoOPS;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;
import pl.ixranix.alimenty.zeto.mapper.KonfiguracjaPracownikaMapper;
import pl.ixranix.alimenty.zeto.mapper.ZwrotnePotwierdzenieOdbioruMapper;
import pl.ixranix.alimenty.zeto.model.KonfiguracjaPracownika;
import pl.ixranix.alimenty.zeto.model.PrzekazanyDokument;
import pl.ixranix.alimenty.zeto.model.ZwrotnePotwierdzenieOdbioru;
import pl.ixranix.integracja.zeto.BladUslugiZeto;

@AllArgsConstructor(onConstructor = @__(@Inject))
@NoArgsConstructor
@ApplicationScoped
public class OdbiorcaZPO {

	private ADASWS adasws;

	private SqlSession sqlMapClient;
	
	private ZwrotnePotwierdzenieOdbioruMapper zwrotnePotwierdzenieOdbioruMapper;
	
	private ZalogowanyPracownikService zalogowanyPracownikService;
	
	private KonfiguracjaPracownikaMapper konfiguracjaPracownikaMapper;
	
	@Transactional
	@SneakyThrows
	public int odbierz(PrzekazanyDokument przekazanyDokument) {
		// Both checks fail before any remote call; the id must be non-null because it is turned
		// into a string for the request.
		checkNotNull(przekazanyDokument);
		checkNotNull(przekazanyDokument.getIdDokumentuEKancelarii());
		
		PobierzZPOOPSParams parametry = utworzParametryWywolania(przekazanyDokument);		
		PobierzZPOOPSWrapper odpowiedz = adasws.pobierzZPOOPS(parametry);
		
		// Only a positive fault code counts as an error; zero or a negative code falls through to
		// normal processing.
		if(odpowiedz.getFaultCode() > 0){
			throw new BladUslugiZeto(odpowiedz.getFaultCode(), odpowiedz.getFaultMsg());
		}
		// A missing list means nothing is inserted and 0 is returned.
		if (odpowiedz.getLISTA_ZPO() == null) {
			return 0;
		}
		
		zapiszPotwierdzenia(odpowiedz, przekazanyDokument);
		// Equals the number of inserts, e.g. three entries give three rows and a result of 3.
		return odpowiedz.getLISTA_ZPO().getZPO().size();
	}
	
	private void zapiszPotwierdzenia(PobierzZPOOPSWrapper odpowiedz, PrzekazanyDokument przekazanyDokument) {
		// The employee is fetched once and shared by every record, while now() is evaluated per
		// record.
		Pracownik zalogowanyPracownik = zalogowanyPracownikService.pobierzZalogowanegoPracownika();
		PobierzZPOOPSWrapper.LISTA_ZPO listaZpo = odpowiedz.getLISTA_ZPO();
		
		for(ZpoOPS zpo : listaZpo.getZPO()){
			ZwrotnePotwierdzenieOdbioru zwrotnePotwierdzenieOdbioru = new ZwrotnePotwierdzenieOdbioru(zpo, zalogowanyPracownik, now(), przekazanyDokument);
			zwrotnePotwierdzenieOdbioruMapper.wstaw(zwrotnePotwierdzenieOdbioru);
		}			
	}

	private PobierzZPOOPSParams utworzParametryWywolania(PrzekazanyDokument przekazanyDokument) {
		PobierzZPOOPSParams parametry = new PobierzZPOOPSParams();
		
		KonfiguracjaPracownika konfiguracjaPracownika = konfiguracjaPracownikaMapper.pobierz(zalogowanyPracownikService.pobierzZalogowanegoPracownika());
		
		parametry.setIDENTYFIKATOR(przekazanyDokument.getIdDokumentuEKancelarii().toString());
		parametry.setTYP_IDENTYFIKATORA("I");
		parametry.setLOGIN_UZYTKOWNIKA(konfiguracjaPracownika.getLogin());
		return parametry;
	}
}
