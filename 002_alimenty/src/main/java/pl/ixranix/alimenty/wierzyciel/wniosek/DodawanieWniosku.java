/*
 * Persists a newly entered application together with every record that hangs off it. zapisz takes
 * one ParametryZapisu bundle and inserts the application first, since later steps read
 * wniosek.getId() after that insert. It then inserts persons, income certificates and their
 * sub-entries, the optional ineffectiveness certificate and its persons, disability rulings with
 * symbols, and optional documents. Finally it computes and stores income, updates an optional
 * intake record and creates the metrics entry. All steps run inside one MyBatis CDI transaction.
 */
package pl.ixranix.alimenty.wierzyciel.wniosek;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.OrzeczenieNiepelnosprawnoscDAO;
import pl.ixranix.alimenty.dao.SymbolNiepelnosprawnosciDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekDochodDAO;
import pl.ixranix.alimenty.dao.WniosekDokumentDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodInnyDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodUtraconyDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodUzyskanyDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieOsobaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.mapper.ZasDochodoweRyczaltMapper;
import pl.ixranix.alimenty.mapper.ZaswiadczenieBezskutecznoscMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.SymbolNiepelnosprawnosci;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekDokument;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZasDochodoweDochodInny;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUtracony;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUzyskany;
import pl.ixranix.alimenty.model.ZasDochodoweRyczalt;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.model.enums.StatusWniosku;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.service.KalkulatorDochodowy;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.zeto.AktualizatorPrzyjeciaPrzyDodawaniuWniosku;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;

@ApplicationScoped
public class DodawanieWniosku {

	@Inject
	private AutonumerMapper autonumerMapper;

	@Inject
	private WniosekDAO wniosekDAO;

	@Inject
	private WniosekOsobaDAO wniosekOsobaDAO;

	@Inject
	private ZaswiadczenieDochodoweDAO zaswiadczenieDochodoweDAO;

	@Inject
	private ZasDochodoweRyczaltMapper zasDochodoweRyczaltMapper;

	@Inject
	private ZasDochodoweDochodInnyDAO zasDochodoweDochodInnyDAO;

	@Inject
	private ZasDochodoweDochodUtraconyDAO zasDochodoweDochodUtraconyDAO;

	@Inject
	private ZasDochodoweDochodUzyskanyDAO zasDochodoweDochodUzyskanyDAO;

	@Inject
	private ZaswiadczenieBezskutecznoscMapper zaswiadczenieBezskutecznoscDAO;

	@Inject
	private ZaswiadczenieOsobaDAO zaswiadczenieOsobaDAO;

	@Inject
	private OrzeczenieNiepelnosprawnoscDAO orzeczenieNiepelnosprawnoscDAO;

	@Inject
	private SymbolNiepelnosprawnosciDAO symbolNiepelnosprawnosciDAO;

	@Inject
	private WniosekDokumentDAO wniosekDokDAO;

	@Inject
	private DziennikDAO dziennikDAO;

	/**
	 * Logged-in employee; its id is recorded as the application's creator, as the author of the
	 * status change and in the journal entry.
	 */
	@Inject
	@SecurityProducer.Zalogowany
	private Pracownik pracownik;

	@Inject
	private KalkulatorDochodowy kalkulatorDochodowy;

	@Inject
	private WniosekDochodDAO wniosekDochodDAO;

	@Inject
	protected AktualizatorPrzyjeciaPrzyDodawaniuWniosku aktualizatorPrzyjeciaPrzyDodawaniuWniosku;

	@Inject
	private MetrykaWniosku metrykaWniosku;
	
	/**
	 * Input bundle for zapisz. zaswiadczenie, kodyDokumentow and przyjecie may be null because
	 * their steps are guarded. osobyNaWniosku, dochody, orzeczeniaONiepelnosprawnosci and
	 * symboleNiepelnosprawnosciWgOsob are iterated without checks, so they must be non-null,
	 * though they may be empty. osobyZaswiadczenia must be non-null whenever zaswiadczenie is set.
	 */
	@Builder
	@Getter
	@Setter
	@AllArgsConstructor
	@NoArgsConstructor
	static class ParametryZapisu {
		private Wniosek wniosek;
		private List<WniosekOsoba> osobyNaWniosku;
		private List<ZaswiadczenieDochodowe> dochody;
		private ZaswiadczenieBezskutecznosc zaswiadczenie;
		private List<ZaswiadczenieOsoba> osobyZaswiadczenia;
		private List<OrzeczenieNiepelnosprawnosc> orzeczeniaONiepelnosprawnosci;
		/**
		 * Keyed by the ruling's person id (getIdOsoby), with disability symbol ids as values; a
		 * person absent from the map gets no symbol rows.
		 */
		private Map<Integer, List<Integer>> symboleNiepelnosprawnosciWgOsob;
		private List<String> kodyDokumentow;
		private ZetoPrzyjecieOPS przyjecie;
		
	}


	/**
	 * The order matters: every later insert needs ids produced by earlier ones, so wstawWniosek
	 * must come first and each parent must be inserted before its children.
	 */
	@Transactional
	public void zapisz(ParametryZapisu parametryZapisu) {
		wstawWniosek(parametryZapisu);
		wstawOsobyNaWniosku(parametryZapisu);
		wstawDochody(parametryZapisu);
		if (parametryZapisu.getZaswiadczenie() != null) {
			wstawZaswiadczenie(parametryZapisu);
			wstawOsobyZaswiadczenia(parametryZapisu);
		}
		wstawOrzeczeniaISymbole(parametryZapisu);
		if (parametryZapisu.getKodyDokumentow() != null) {
			wstawDokumenty(parametryZapisu);
		}
		// Runs only after all income and person rows are inserted; the calculator receives just
		// the application id, not the in-memory lists, and its result is stored against the
		// application.
		wniosekDochodDAO.zapiszDochody(kalkulatorDochodowy.wylicz(parametryZapisu.getWniosek().getId()), parametryZapisu.getWniosek());
		aktualizujPrzyjecie(parametryZapisu);
		// Created last, once the application and all its dependents exist.
		metrykaWniosku.zaloz(parametryZapisu.getWniosek());
	}

	private void wstawWniosek(ParametryZapisu parametryZapisu) {
		Wniosek wniosek = parametryZapisu.wniosek;
		ZaswiadczenieBezskutecznosc zaswiadczenie = parametryZapisu.zaswiadczenie;
		wniosek.setPracownikId(pracownik.getId());
		// A number of "$auto" (trimmed, any case, e.g. " $AUTO ") is replaced by the next value of
		// the application counter, formatted using the current time. getNr must not be null here.
		if (wniosek.getNr().trim().equalsIgnoreCase("$auto")) {
			Autonumer autonumer = autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.WNIOSEK);
			Date now = new Date(System.currentTimeMillis());
			wniosek.setNr(autonumer.getWartoscF(now));
		}

		// An application marked as submitted but saved without an ineffectiveness certificate is
		// downgraded to registered-pending-data; any other status is kept as given.
		if (StatusWniosku.ZLOZONY.getValue().equals(wniosek.getStatus()) && zaswiadczenie == null) {
			wniosek.setStatus(StatusWniosku.ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH.getValue());
		}
		
		// The status-change date and author are set on every creation, whether or not the status
		// was altered above.
		wniosek.setDataZmianyStatusu(DateUtils.dzis());
		wniosek.setKtoZmienilStatus(pracownik.getId());

		wniosekDAO.wstaw(wniosek);
		dziennikDAO.dodajWpis(pracownik.getId(), wniosek.getId(), TypObiektu.WNIOSEK, wniosek.getNr(),
				TypOperacji.DODAWANIE);
	}

	private void wstawOsobyNaWniosku(ParametryZapisu parametryZapisu) {
		// Each person is linked to the application id that the preceding insert made available.
		for (WniosekOsoba osobaNaWniosku : parametryZapisu.osobyNaWniosku) {
			osobaNaWniosku.setIdWniosku(parametryZapisu.wniosek.getId());
			wniosekOsobaDAO.wstaw(osobaNaWniosku);
		}
	}

	private void wstawDochody(ParametryZapisu parametryZapisu) {
		Wniosek wniosek = parametryZapisu.wniosek;

		for (ZaswiadczenieDochodowe dochod : parametryZapisu.dochody) {

			// Tax year is the benefit period minus one, stored as a string; e.g. "12" becomes
			// "11". A non-numeric period throws NumberFormatException, which aborts the whole
			// save.
			dochod.setRokPodatkowy(Integer.parseInt(wniosek.getOkresZasilkowy()) - 1 + "");
			dochod.setIdWniosku(wniosek.getId());

			// The certificate is inserted before its sub-entries, which take dochod.getId() as
			// their parent key.
			zaswiadczenieDochodoweDAO.wstaw(dochod);

			// Lump-sum entries only get the certificate id, while the three income lists below
			// also copy the certificate's person id.
			for (ZasDochodoweRyczalt ryczalt : dochod.getRyczalty()) {
				ryczalt.setIdZaswiadczenia(dochod.getId());
				zasDochodoweRyczaltMapper.wstaw(ryczalt);
			}

			for (ZasDochodoweDochodInny dochodInny : dochod.getDochodyInne()) {
				dochodInny.setIdOsoby(dochod.getIdOsoby());
				dochodInny.setIdZasDochodowego(dochod.getId());
				zasDochodoweDochodInnyDAO.wstaw(dochodInny);
			}

			for (ZasDochodoweDochodUzyskany dochodUzyskany : dochod.getDochodyUzyskane()) {
				dochodUzyskany.setIdOsoby(dochod.getIdOsoby());
				dochodUzyskany.setIdZasDochodowego(dochod.getId());
				zasDochodoweDochodUzyskanyDAO.wstaw(dochodUzyskany);
			}
			
			for (ZasDochodoweDochodUtracony dochodUtracony : dochod.getDochodyUtracone()) {
				dochodUtracony.setIdOsoby(dochod.getIdOsoby());
				dochodUtracony.setIdZasDochodowego(dochod.getId());
				zasDochodoweDochodUtraconyDAO.wstaw(dochodUtracony);
			}
		}
	}

	private void wstawZaswiadczenie(ParametryZapisu parametryZapisu) {
		ZaswiadczenieBezskutecznosc zaswiadczenie = parametryZapisu.zaswiadczenie;
		Wniosek wniosek = parametryZapisu.wniosek;

		// The certificate is linked to the application before insert; its id is then read by
		// wstawOsobyZaswiadczenia, so that call must follow this one.
		zaswiadczenie.setIdWniosku(wniosek.getId());
		zaswiadczenieBezskutecznoscDAO.wstaw(zaswiadczenie);
	}

	private void wstawOsobyZaswiadczenia(ParametryZapisu parametryZapisu) {
		List<ZaswiadczenieOsoba> osobyZaswiadczenia = parametryZapisu.osobyZaswiadczenia;
		ZaswiadczenieBezskutecznosc zaswiadczenie = parametryZapisu.zaswiadczenie;

		for (ZaswiadczenieOsoba osobaZaswiadczenia : osobyZaswiadczenia) {
			// Each person copies both the certificate id and the certificate's debtor id.
			osobaZaswiadczenia.setIdZaswiadczenia(zaswiadczenie.getId());
			osobaZaswiadczenia.setIdDluznika(zaswiadczenie.getIdDluznika());

			zaswiadczenieOsobaDAO.wstaw(osobaZaswiadczenia);
		}
	}

	private void wstawOrzeczeniaISymbole(ParametryZapisu parametryZapisu) {
		List<OrzeczenieNiepelnosprawnosc> orzeczeniaONiepelnosprawnosci = parametryZapisu.orzeczeniaONiepelnosprawnosci;
		Map<Integer, List<Integer>> symboleNiepelnosprawnosciWgOsob = parametryZapisu.symboleNiepelnosprawnosciWgOsob;
		Wniosek wniosek = parametryZapisu.wniosek;

		for (OrzeczenieNiepelnosprawnosc orzeczenie : orzeczeniaONiepelnosprawnosci) {
			orzeczenie.setIdWniosku(wniosek.getId());
			orzeczenieNiepelnosprawnoscDAO.wstaw(orzeczenie);
			// Symbols are matched by person, not by ruling, so two rulings for the same person
			// each receive the same symbol list.
			List<Integer> symboleNiepelnosprawnosciOsoby = symboleNiepelnosprawnosciWgOsob.get(orzeczenie.getIdOsoby());
			if (symboleNiepelnosprawnosciOsoby != null) {
				for (Integer idSymbolu : symboleNiepelnosprawnosciOsoby) {
					// A new symbol row is created for every id in the list; duplicate ids produce
					// duplicate rows.
					SymbolNiepelnosprawnosci symbol = new SymbolNiepelnosprawnosci();
					symbol.setIdOrzeczenia(orzeczenie.getId());
					symbol.setIdSymbolu(idSymbolu);

					symbolNiepelnosprawnosciDAO.wstaw(symbol);
				}
			}
		}
	}

	private void wstawDokumenty(ParametryZapisu parametryZapisu) {
		List<String> kodyDokumentow = parametryZapisu.kodyDokumentow;
		Wniosek wniosek = parametryZapisu.wniosek;

		// One document row is created per code, and every row gets today's date as its receipt
		// date; repeated codes yield repeated rows.
		for (String kodDokumentu : kodyDokumentow) {
			WniosekDokument dokument = new WniosekDokument();
			dokument.setIdWniosku(wniosek.getId());
			dokument.setKodDokumentu(kodDokumentu);
			dokument.setDataWplyniecia(DateUtils.dzis());

			wniosekDokDAO.wstaw(dokument);
		}
	}

	private void aktualizujPrzyjecie(ParametryZapisu parametryZapisu) {
		ZetoPrzyjecieOPS przyjecie = parametryZapisu.przyjecie;
		Wniosek wniosek = parametryZapisu.wniosek;

		// Only applications created from an intake record carry przyjecie; otherwise this step
		// does nothing.
		if (przyjecie != null) {
			aktualizatorPrzyjeciaPrzyDodawaniuWniosku.zaktualizuj(przyjecie, wniosek);
		}
	}
}
