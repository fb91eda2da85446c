/*
 * Backs a multi-step wizard that adds a new wierzyciel and optional family members, starting
 * either blank or from a ZetoPrzyjecieOPS import. init prepares osoba, the proposed file number
 * and the institutions through members inherited from WierzycielController. onFlowProcess blocks
 * leaving krok1 while any message exists. zapisz checks the family members' PESEL numbers for
 * duplicates, then calls wierzycielService.dodaj and redirects.
 */
package pl.ixranix.alimenty.wierzyciel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.SneakyThrows;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.event.FlowEvent;

import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.TypAdresu;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.zeto.SynchronizatorKlientaOps;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;

@Named
@ViewScoped
@Log4j2
public class DodawanieWierzycielaController extends WierzycielController implements Serializable {
	
	private static final long serialVersionUID = 1L;

	@Getter
	@Setter
	@Inject
	@Param
	private ZetoPrzyjecieOPS przyjecie;
	
	@Getter
	@Setter
	private List<Osoba> czlonkowieRodziny = new ArrayList<>();

	@Inject
	private SynchronizatorKlientaOps synchronizatorKlientaOps;

	@PostConstruct
	@SneakyThrows
	public void init() {
		if (przyjecie == null) {
			osoba();

		} else {
			// With an import, the Osoba is fetched by the import's idKontrahenta in string form
			// instead of being built blank.
			osoba = synchronizatorKlientaOps.pobierzOsobeNaPodstawieIdentyfikatoraZETO(przyjecie.getIdKontrahenta().toString());
		}
		proponowanyNumerKartoteki();
		instytucje();
	}

	public String onFlowProcess(FlowEvent event) {
		String krok = event.getOldStep();
		if (krok.equals("krok1")) {
			walidujKrok1();
			// Any message already present in the current request, not only one from these
			// validators, keeps the wizard on krok1.
			if (!Messages.isEmpty()) {
				return krok;
			}
		}
		return event.getNewStep();
	}

	public void dodajCzlonkaRodziny() {
		czlonkowieRodziny.add(new Osoba());
	}

	public void usunCzlonkaRodziny(Osoba czlonekRodziny) {
		czlonkowieRodziny.remove(czlonekRodziny);
	}

	@Override
	public void zapisz() {
		walidujKrok2();
		if (!Messages.isEmpty()) {
			return;
		}
		try {
			wierzycielService.dodaj(osoba, czlonkowieRodziny, przyjecie);
			// The redirect target follows the mode chosen in init: the new wierzyciel's options
			// page, or the import's page.
			if(przyjecie == null) {
				Faces.redirect("jsf/wierzyciel/wierzycielOpcje.xhtml?osoba=%s", osoba.getId().toString());
			} else {
				Faces.redirect("jsf/zeto/przyjecieZaimportowane.xhtml?przyjecie=%s", przyjecie.getId().toString());
			}
		} catch (Exception e) {
			log.error(e, e);
			Messages.addFlashGlobalError("Wystąpił błąd przy dodawaniu wierzyciela.");
		}
	}

	private void osoba() {
		osoba = new Osoba();
		// The same "$auto" marker is set by EdycjaWierzycielaController when czyPrzeksztalcenie is
		// true.
		osoba.setNrKartoteki("$auto");
		osoba.setAdresPobytuStalego(adres());
	}

	private Adres adres() {
		Adres adres = new Adres();
		adres.setPanstwo(Adres.KOD_PANSTWA_POLSKA);
		adres.setTypAdresu(TypAdresu.POBYTU_STALEGO);
		adres.setWojewodztwo(daneUzytkownika.getWojewodztwo());
		adres.setKodPocztowy(daneUzytkownika.getKodPocztowy());
		return adres;
	}

	private void walidujKrok1() {
		walidujDuplikacjePeselu();
		walidujPeselNumerDokumentu();
		walidujDokumentCudzoziemca();
		walidujDateUrodzenia();
	}
	
	private void walidujKrok2() {
		for (Osoba czlonekRodziny : czlonkowieRodziny) {
	        // Every family member is checked and each duplicate adds its own error, so zapisz
	        // stops if even one is found.
	        if(osobaWalidator.czyDuplikacjaPeselu(czlonekRodziny, TypOsoby.INNA_OSOBA)) {
	        	Messages.addGlobalError("Osoba z podanym numerem PESEL " + czlonekRodziny.getPesel() + " istnieje już w bazie danych");
	        }
		}
	}
}
