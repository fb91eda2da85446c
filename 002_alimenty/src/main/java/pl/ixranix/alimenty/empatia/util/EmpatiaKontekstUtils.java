/*
 * Builds the request contexts and message headers sent to external social-security web services.
 * Their data comes from the case number held by KontekstWywolaniaUslugService, from the employee
 * taken from AlimentyContext or from the logged-in employee service, and from the configuration
 * record read through empatiaDAO.pobierz(). Names and case numbers pass through normalizuj, which
 * trims them, upper-cases them and turns blank text into null. The class also puts a
 * KontekstWywolaniaUslugBean, the action class name and an optional date into a JAX-WS port's
 * request context, so these must be set before the port is invoked.
 */
package pl.ixranix.alimenty.empatia.util;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.time.LocalDate;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.ws.BindingProvider;

import lombok.NonNull;
import lombok.extern.log4j.Log4j2;

import net.sourceforge.stripes.action.ActionBean;

import org.apache.commons.lang3.StringUtils;

import pl.gov.mpips.wsdl.csizs.pi.nfz.us.v1.KontekstType;
import pl.gov.mpips.wsdl.csizs.pi.nfz.us.v1.UzytkownikType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.NaglowekRBType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.WyroznikSDType;
import pl.gov.mpips.xsd.csizs.pi.ac.v3.KontekstACTyp;
import pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp;
import pl.gov.mpips.xsd.csizs.pi.v2.UzytkownikTyp;
import pl.gov.mpips.xsd.csizs.typy.v4.ObszarZSType;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaMapper;
import pl.ixranix.alimenty.empatia.model.Empatia;
import pl.ixranix.alimenty.empatia.model.Komunikat;
import pl.ixranix.alimenty.generic.AlimentyContext;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;

@Log4j2
@ApplicationScoped
public class EmpatiaKontekstUtils {

	@Inject
	private KontekstWywolaniaUslugService kontekstWywolaniaUslugService;

	@Inject
	private EmpatiaMapper empatiaDAO;

	@Inject
	private ZalogowanyPracownikService zalogowanyPracownikService;

	/**
	 * The case number comes from the shared call context service, not from the passed context;
	 * only the employee is read from context.
	 */
	public KontekstTyp kontekst(AlimentyContext context) {
		return kontekst(
			kontekstWywolaniaUslugService.numerSprawy(),
			context.getPracownik());
	}

	public KontekstTyp kontekst(String numerSprawy, Pracownik pracownik) {
		KontekstTyp kontekst = new KontekstTyp();
		kontekst.setNrSprawy(normalizuj(numerSprawy));
		// Area code 3 is fixed for every context built here and in acKontekst.
		kontekst.setObszarZSkod(3L);
		kontekst.setUzytkownik(pobierzUzytkownikTyp(pracownik));
		return kontekst; 
	}

	public UzytkownikTyp pobierzUzytkownikTyp(AlimentyContext context){
		return pobierzUzytkownikTyp(context.getPracownik());
	}

	/**
	 * Static so it works without injection; pracownik and its id must be non-null, or toString
	 * raises NullPointerException.
	 */
	public static UzytkownikTyp pobierzUzytkownikTyp(Pracownik pracownik) {
		UzytkownikTyp uzytkownikTyp = new UzytkownikTyp();
		uzytkownikTyp.setId(pracownik.getId().toString());
		uzytkownikTyp.setImie(normalizuj(pracownik.getImie()));
		uzytkownikTyp.setNazwisko(normalizuj(pracownik.getNazwisko()));
		return uzytkownikTyp;
	}
    
	public KontekstACTyp acKontekst(AlimentyContext context) throws BrakTerytPowiatuException {
		KontekstACTyp kontekst = new KontekstACTyp();
		// Unlike kontekst, the case number is set here without normalizuj.
		kontekst.setNrSprawy(kontekstWywolaniaUslugService.numerSprawy());
		kontekst.setObszarZSkod(3L);
		kontekst.setUzytkownik(pobierzUzytkownikTyp(context));
		Empatia empatia=empatiaDAO.pobierz();
		// The exception is built up front, so the empty-code branch and the catch block throw the
		// same instance, whose message names the Empatia district value.
		BrakTerytPowiatuException brakTerytPowiatu=new BrakTerytPowiatuException("Nie udało się odnaleźć kodu teryt powiadu dla kodu teryt przekazanego z empatii: "+empatia.getJoPowiat());
		try {
			if (StringUtils.isEmpty(empatia.getAcKodPowiatu())){
				throw brakTerytPowiatu;
			}
			kontekst.setKodPowiatuWgGUS(empatia.getAcKodPowiatu());
		} catch(Exception e) {
			log.error(e.getMessage(), e);
			throw brakTerytPowiatu;
		}
		return kontekst;
	}

	/**
	 * Each call gets a fresh message id from Komunikat.randomId and reads the configuration record
	 * again to get the unit code.
	 */
	public NaglowekRBType getNaglowekRBTypeV4(Pracownik pracownik) {
		NaglowekRBType naglowek = new NaglowekRBType();
		naglowek.setIdKomunikatu(Komunikat.randomId());
		naglowek.setIdUzytkownika(pracownik.getId().toString());
        naglowek.setImieUzytkownika(normalizuj(pracownik.getImie()));
        naglowek.setNazwiskoUzytkownika(normalizuj(pracownik.getNazwisko()));
		
		WyroznikSDType wyroznik = new WyroznikSDType();
		wyroznik.setJednostkaTerenowaKod(empatiaDAO.pobierz().getKodCBB());
		wyroznik.setObszarZabezpieczeniaSpolecznegoKod(ObszarZSType.FA);
		naglowek.setWyroznikSD(wyroznik);
		
		return naglowek;
	}

	/**
	 * Built the same way as getNaglowekRBTypeV4, but with the v2 schema types and with the
	 * employee taken from context.
	 */
	public pl.gov.mpips.xsd.csizs.cbb.typy.v2.NaglowekRBType cbbNaglowekV2(AlimentyContext context) {
		pl.gov.mpips.xsd.csizs.cbb.typy.v2.NaglowekRBType naglowek = new pl.gov.mpips.xsd.csizs.cbb.typy.v2.NaglowekRBType();
		naglowek.setIdKomunikatu(Komunikat.randomId());
		final Pracownik pracownik = context.getPracownik();
		naglowek.setIdUzytkownika(pracownik.getId().toString());
		naglowek.setImieUzytkownika(normalizuj(pracownik.getImie()));
		naglowek.setNazwiskoUzytkownika(normalizuj(pracownik.getNazwisko()));

		pl.gov.mpips.xsd.csizs.cbb.typy.v2.WyroznikSDType wyroznik = new pl.gov.mpips.xsd.csizs.cbb.typy.v2.WyroznikSDType();
		wyroznik.setJednostkaTerenowaKod(empatiaDAO.pobierz().getKodCBB());
		wyroznik.setObszarZabezpieczeniaSpolecznegoKod(pl.gov.mpips.xsd.csizs.typy.v2.ObszarZSType.FA);
		naglowek.setWyroznikSD(wyroznik);

		return naglowek;
	}


	/**
	 * Example: "  kowalski " becomes "KOWALSKI", while null, "" and "   " all become null.
	 */
	public static String normalizuj(String tekst) {
		return Strings.emptyToNull(Strings.nullToEmpty(tekst).trim().toUpperCase());
	}

	public void ustawKontekstWywolywaniaUslugi(@NonNull Object usluga, @NonNull Class<? extends ActionBean> akcja) {
		// Only JAX-WS proxies that implement BindingProvider are accepted; any other object raises
		// IllegalArgumentException.
		Preconditions.checkArgument(usluga instanceof BindingProvider);

        BindingProvider bindingProvider = (BindingProvider) usluga;

		KontekstWywolaniaUslugBean kontekstWywolania = kontekstWywolaniaUslugService.pobierzKontekstWywolaniaUslugBean();
		// Stores the logged-in employee id on the shared bean before the bean is placed into the
		// request context.
		ustawPracownika(kontekstWywolania);
        // The bean itself is put into the map, so changes made to it after this call are seen by
        // anything that reads this key.
        bindingProvider.getRequestContext().put(KontekstWywolaniaUslugBean.KLUCZ_KONTEKSTU_W_MAPIE_USLUG, kontekstWywolania);
        bindingProvider.getRequestContext().put(KontekstWywolaniaUslugBean.KLUCZ_KLASA_AKCJI, akcja.getName());
    }

	public Long pobierzIdOstatniejWiadomosci() {
		// Returns the id held on the current call context bean, which is null until something sets
		// it.
		return kontekstWywolaniaUslugService.pobierzKontekstWywolaniaUslugBean().getIdOstatniejWiadomosci();
    }

	/**
	 * 
	 * @param data dodatkowy atrybut daty, zostanie umieszczony w RequestContext usługi.
	 */
	public void ustawDodatkowyAtrybutDataWKontekscie(@NonNull Object usluga, LocalDate data) {
		Preconditions.checkArgument(usluga instanceof BindingProvider);

		BindingProvider bp = (BindingProvider) usluga;
		// Overwrites any earlier value stored under this key for this port.
		bp.getRequestContext().put(KontekstWywolaniaUslugBean.DODATKOWY_ATRYBUT_DATA, data);
	}

	private void ustawPracownika(KontekstWywolaniaUslugBean kontekstWywolania) {
		Pracownik pracownik = zalogowanyPracownikService.pobierzZalogowanegoPracownika();
		// With no logged-in employee, or one without an id, the bean keeps whatever employee id it
		// already had.
		if (pracownik != null && pracownik.getId() != null) {
			kontekstWywolania.setIdPracownika(pracownik.getId());
		}
	}

	/**
	 * Unlike the other builders, this one copies names without normalizuj and takes the employee
	 * from the logged-in employee service, which must return non-null.
	 */
	public KontekstType kontekstNFZ() {
		KontekstType kontekstType = new KontekstType();

		Empatia empatia = empatiaDAO.pobierz();
		kontekstType.setIdentyfikatorSd(empatia.getSystemId());

		UzytkownikType uzytkownik = new UzytkownikType();

		Pracownik pracownik = zalogowanyPracownikService.pobierzZalogowanegoPracownika();
		uzytkownik.setImie(pracownik.getImie());
		uzytkownik.setNazwisko(pracownik.getNazwisko());
		uzytkownik.setLoginSd(pracownik.getLogin());

		kontekstType.setUzytkownik(uzytkownik);
		
		return kontekstType;
	}
}
