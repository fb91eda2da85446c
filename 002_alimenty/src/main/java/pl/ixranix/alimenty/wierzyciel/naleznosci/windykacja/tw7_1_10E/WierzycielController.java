/*
 * Fills the creditor section of the title held by the injected TwController. When editing, it
 * reads the wierzyciel, wnioskodawca, address and servicing organ back from tw and looks up the
 * matching statutory creditor by code. For a new title, it builds those objects from the user's
 * ETW settings and the daneOps data, then attaches them to tw. The getters hand the form the same
 * objects that sit in the tree, so form edits reach the saved document directly. init reads
 * twController.getTw(), so TwController must already be initialised.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E;

import static java.lang.Byte.valueOf;

import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import pl.gov.crd.xml.schematy.dziedzinowe.mf._2023._09._06.ed.kodykrajow.TKodKraju;
import pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TAdresPolski;
import pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TKwotePrzekazacDo;
import pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TOrganObslugujacy;
import pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TOrganObslugujacyNRB;
import pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TOsobaUpowazniona;
import pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TWierzyciel;
import pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TWnioskodawca;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.UstawieniaETW;
import pl.ixranix.alimenty.model.WierzycielUstawowy;
import pl.ixranix.common.model.kontakty.Adres;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TTW1;

@Named("wierzyciel_1_10")
@ViewScoped
public class WierzycielController implements Serializable {

	/**
	 * Byte 1, written to wniosekOWszczecie and to kwotePrzekazacDo.wierzyciel.
	 */
	private static final Byte PRAWDA = valueOf("1");
	@Inject
	@DaneUzytkownikaProducer.DaneOPS
	private DaneUzytkownika daneOps;
	
	@Inject
	private TwController twController;
	@Getter @Setter
	private TWierzyciel wierzyciel;
	@Getter
	private WierzycielUstawowy wierzycielUstawowy;
	/**
	 * Used only when editing, to find the entry whose code equals the stored kodWierzyciela.
	 */
	@Getter
	@Inject
	@Named("WIERZYCIELE_USTAWOWI")
	private List<WierzycielUstawowy> wierzycieleUstawowi;
	@Getter @Setter
	private TWnioskodawca wnioskodawca;
	@Getter @Setter
	private TOrganObslugujacyNRB organObslugujacy;
	@Getter @Setter
	private TAdresPolski adresWierzyciela;
	
	@PostConstruct
	public void init() {
		TTW1 tw = twController.getTw();
		if (twController.isEdycja()) {
			wierzyciel = tw.getWierzyciel();
			// Yields null when no listed creditor has that code.
			wierzycielUstawowy = wierzycieleUstawowi.stream().filter(w -> Objects.equals(w.getKod(), wierzyciel.getKodWierzyciela())).findFirst().orElse(null);
			wnioskodawca = wierzyciel.getWnioskodawca();
			adresWierzyciela = wierzyciel.getAdres();
			// Assumes the stored XML contains a wnioskodawca.
			organObslugujacy = wnioskodawca.getOrganObslugujacy();
		} else {
			// Needs non-null settings and a statutory creditor; walidujPrzedWejsciemNaFormularz
			// redirects away when either is missing.
			UstawieniaETW ustawieniaETW = daneOps.getUstawieniaETW();
			wierzycielUstawowy = ustawieniaETW.getWierzycielUstawowy();
			wierzyciel = new TWierzyciel();
			wierzyciel.setKodWierzyciela(wierzycielUstawowy.getKod());
			wierzyciel.setNazwa(ustawieniaETW.getNazwaWierzyciela());
			wnioskodawca = new TWnioskodawca();
			organObslugujacy = utworzOrganObslugujacy(ustawieniaETW);
			wnioskodawca.setOrganObslugujacy(organObslugujacy);
			adresWierzyciela = utworzAdresWierzyciela(ustawieniaETW);
			wierzyciel.setAdres(adresWierzyciela);
			wierzyciel.setWnioskodawca(wnioskodawca);
			// The wierzyciel is attached last, after all its parts are set, so tw holds a fully
			// built section.
			tw.setWierzyciel(wierzyciel);
		}
	}

	/**
	 * Copies the configured creditor address into the descriptive (opisowy)
	 * administrative-division form. A null postal code becomes "" instead of failing. Dashes are
	 * stripped, for example "12-345" becomes "12345".
	 */
	private TAdresPolski utworzAdresWierzyciela(UstawieniaETW ustawieniaETW) {
		TAdresPolski adres = new TAdresPolski();		
		Adres adresWierzyciela = ustawieniaETW.getAdresWierzyciela();
		adres.setNrDomu(adresWierzyciela.getBudynek());
		adres.setNrLokalu(adresWierzyciela.getLokal());
		String kod = Strings.nullToEmpty(adresWierzyciela.getKod());
		adres.setKodPocztowy(kod.replaceAll("-", ""));
		adres.setKodKraju(TKodKraju.PL);
		TAdresPolski.PodzialAdm podzialAdm = new TAdresPolski.PodzialAdm();
		TAdresPolski.PodzialAdm.Opisowy opisowy = new TAdresPolski.PodzialAdm.Opisowy();
		podzialAdm.setOpisowy(opisowy);
		adres.setPodzialAdm(podzialAdm);
		opisowy.setGmina(adresWierzyciela.getGmina());
		opisowy.setWojewodztwo(adresWierzyciela.getWojewodztwo());
		opisowy.setNazwaUlicy(adresWierzyciela.getUlica());
		opisowy.setMiejscowosc(adresWierzyciela.getMiejscowosc());
		opisowy.setPowiat(adresWierzyciela.getPowiat());
		return adres;
	}

	/**
	 * Combines the name from daneOps with NIP, REGON, account number and authorised person from
	 * the ETW settings. Setting kwotePrzekazacDo.wierzyciel to 1 together with the account number
	 * fills the section on where amounts are paid.
	 */
	private TOrganObslugujacyNRB utworzOrganObslugujacy(UstawieniaETW ustawieniaETW) {
		TOrganObslugujacyNRB organObslugujacy = new TOrganObslugujacyNRB();
		organObslugujacy.setNazwa(daneOps.getNazwa());
		organObslugujacy.setWniosekOWszczecie(PRAWDA);
		organObslugujacy.setAdres(utworzAdresOrganuObslugujacego());
		TOrganObslugujacy.AdmId admId = new TOrganObslugujacy.AdmId();
		admId.setNIP(ustawieniaETW.getNipWierzyciela());
		admId.setREGON(ustawieniaETW.getRegon());
		organObslugujacy.setAdmId(admId);
		TKwotePrzekazacDo kwotePrzekazacDo = new TKwotePrzekazacDo();
		organObslugujacy.setKwotePrzekazacDo(kwotePrzekazacDo);
		kwotePrzekazacDo.setWierzyciel(PRAWDA);
		kwotePrzekazacDo.setNrRachunkuPL(ustawieniaETW.getNumerKonta());
		TOsobaUpowazniona osobaUpowazniona = new TOsobaUpowazniona();
		osobaUpowazniona.setImie(ustawieniaETW.getImieOsobyUpowaznionej());
		osobaUpowazniona.setNazwisko(ustawieniaETW.getNazwiskoOsobyUpowaznionej());
		osobaUpowazniona.setStanowisko(ustawieniaETW.getStanowiskoOsobyUpowaznionej());
		organObslugujacy.setOsobaUpowazniona(osobaUpowazniona);
		return organObslugujacy;
	}

	/**
	 * Builds the organ's address in the simplified TERYT form, including the gmina code. Unlike
	 * the creditor address, the postal code and województwo are not null-guarded, so both must be
	 * set in daneOps.
	 */
	private TAdresPolski utworzAdresOrganuObslugujacego() {
		TAdresPolski adres = new TAdresPolski();
		adres.setKodKraju(TKodKraju.PL);
		adres.setKodPocztowy(daneOps.getKodPocztowy().replaceAll("-", ""));
		adres.setNrDomu(daneOps.getNrDomu());
		adres.setNrLokalu(daneOps.getNrLokalu());
		TAdresPolski.PodzialAdm podzialAdm = new TAdresPolski.PodzialAdm();
		TAdresPolski.PodzialAdm.UproszczonyTERYT uproszczonyTERYT = new TAdresPolski.PodzialAdm.UproszczonyTERYT();
		uproszczonyTERYT.setWojewodztwo(daneOps.getWojewodztwo().getNazwa());
		uproszczonyTERYT.setMiejscowosc(daneOps.getMiejscowosc());
		uproszczonyTERYT.setGmina(daneOps.getGmina());
		uproszczonyTERYT.setKodGminy(daneOps.getTerytGminy());
		uproszczonyTERYT.setNazwaUlicy(daneOps.getUlica());
		podzialAdm.setUproszczonyTERYT(uproszczonyTERYT);
		adres.setPodzialAdm(podzialAdm);
		return adres;
	}

}
