/*
 * Backs a multi-step wizard that creates a new application (Wniosek) for the current creditor,
 * either from defaults or as a copy of an existing application whose id arrives as a request
 * parameter. init builds the application first, then either copies the source's persons, income
 * certificates, certificate, disability rulings and chosen documents with their ids cleared, or
 * builds fresh lists from the current family. onFlowProcess validates the step being left and
 * keeps the user on it while any faces message is queued. Both save methods pack the gathered
 * state into DodawanieWniosku.ParametryZapisu, then redirect to the application list with a flash
 * message.
 */
package pl.ixranix.alimenty.wierzyciel.wniosek;

import static java.util.stream.Collectors.groupingBy;
import static java.util.stream.Collectors.mapping;
import static java.util.stream.Collectors.toList;

import com.google.common.base.Objects;

import java.io.Serializable;
import java.time.Year;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;
import org.primefaces.event.FlowEvent;
import org.primefaces.event.SelectEvent;

import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.SymbolNiepelnosprawnosci;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.enums.RodzajBeneficjenta;
import pl.ixranix.alimenty.model.enums.StawkaPodatku;
import pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.Dialog;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;

/**
 * View-scoped, so the copied or new state lives across the wizard's requests until the user leaves
 * the page.
 */
@Named
@ViewScoped
@Log4j2
public class DodawanieWnioskuController extends WniosekController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private AutonumerMapper autonumerMapper;

	@Inject
	private DodawanieWniosku dodawanieWniosku;

	/**
	 * Read from the request; null means a new application, otherwise the id of the application to
	 * copy.
	 */
	@Getter
	@Setter
	@Param
	@Inject
	private Integer idWnioskuDoKopiowania;

	/**
	 * Passed through unchanged to every save call.
	 */
	@Getter
	@Setter
	@Param
	@Inject
	private ZetoPrzyjecieOPS przyjecie;

	@Inject
	private Dialog dialog;

	@PostConstruct
	public void init() {
		// Must run first: the later steps read the application's date and applicant type, and copy
		// mode reads its certificates.
		wniosek();
		ustawDane();
		ustawSlowaNaDzien(wniosek.getDataWniosku());

		if (idWnioskuDoKopiowania != null) { // kopiowanie danych istniejącego wniosku z wyzerowaniem identyfikatorów

			if (czyAktualizacja) {
				osobyNaWniosku = wniosekOsobaDAO.aktualneOsobyWniosku(idWnioskuDoKopiowania, osoba.getIdAktualnejRodziny(), DateUtils.dzis());
			} else {
				osobyNaWniosku = wniosekOsobaDAO.listaOsobDlaWniosku(idWnioskuDoKopiowania);
			}
			// Ids are cleared so the copied rows are saved as new records rather than overwriting
			// the source.
			osobyNaWniosku.forEach(ow -> ow.setId(null));

			if (czyAktualizacja) {
				dochody = zaswiadczenieDochodoweDAO.aktualneOsobyDochod(osoba.getIdAktualnejRodziny(), idWnioskuDoKopiowania, DateUtils.dzis());
			} else {
				dochody = zaswiadczenieDochodoweDAO.listaZaswiadczenWniosku(idWnioskuDoKopiowania);
			}

			// The flat lists are collected before ids are reset; the same objects stay linked to
			// their parent certificates.
			dochodyUzyskane = dochody.stream().flatMap(d -> d.getDochodyUzyskane().stream()).collect(toList());
			dochodyUtracone = dochody.stream().flatMap(d -> d.getDochodyUtracone().stream()).collect(toList());
			dochody.forEach(d -> d.setId(null));
			dochodyUzyskane.forEach(d -> d.setId(null));
			dochodyUtracone.forEach(d -> d.setId(null));

			// Only the first ineffectiveness certificate of the source is copied; with none, the
			// certificate step is treated as postponed.
			if (!wniosek.getZaswiadczeniaBezskutecznosc().isEmpty()) {
				zaswiadczenie = zaswiadczenieBezskutecznoscDAO.znajdzPoId(wniosek.getZaswiadczeniaBezskutecznosc().get(0).getId());

				osobyZaswiadczenia = zaswiadczenieOsobaDAO.listaOsobZaswiadczenie(this.zaswiadczenie.getId());
				zaswiadczenie.setId(null);
				osobyZaswiadczenia.forEach(oz -> oz.setId(null));
			} else {
				czyDodacZaswiadczeniePozniej = true;
			}
			orzeczeniaONiepelnosprawnosci = orzeczenieNiepelnosprawnoscDAO.listaOrzeczenWniosku(idWnioskuDoKopiowania);
			// Keyed by person id, so a later ruling for the same person replaces the earlier
			// symbol list.
			symboleNiepelnosprawnosciWgOsob = new HashMap<>();
			for (OrzeczenieNiepelnosprawnosc orzeczenie : orzeczeniaONiepelnosprawnosci) {
				List<Integer> symboleOrzeczenia = symbolNiepelnosprawnosciDAO.znajdzDlaOrzeczenia(orzeczenie.getId())
						.stream().map(SymbolNiepelnosprawnosci::getIdSymbolu).collect(toList());
				symboleNiepelnosprawnosciWgOsob.put(orzeczenie.getIdOsoby(), symboleOrzeczenia);
			}
			// Ids are nulled only after the loop because the symbol lookup above needs each
			// ruling's stored id.
			orzeczeniaONiepelnosprawnosci.forEach(o -> o.setId(null));
			// Grouping yields only categories that have documents, e.g. {A:[x]}; the loop below
			// adds the rest as empty lists, giving {A:[x], B:[]}.
			wybraneDokumentyWgKategorii = slowoDAO.znajdzDokumentyWniosek(idWnioskuDoKopiowania).stream()
					.collect(groupingBy(Slowo::getKategoriaDokumentu,
							mapping(Slowo::getKod, toList())));
			for (Slowo kategoria : kategoriiDokumentow) {
				wybraneDokumentyWgKategorii.putIfAbsent(kategoria.getKod(), new ArrayList<>());
			}
		} else {
			noweOsobyNaWniosku();
			noweDochody();
			noweZaswiadczenie();
			osobyZaswiadczenia = new ArrayList<>();
			orzeczeniaONiepelnosprawnosci = new ArrayList<>();
			symboleNiepelnosprawnosciWgOsob = new HashMap<>();
			wybraneDokumentyWgKategorii = new HashMap<>();
			for (Slowo kategoria : kategoriiDokumentow) {
				wybraneDokumentyWgKategorii.put(kategoria.getKod(), new ArrayList<>());
			}
		}
	}

	/**
	 * Returns the step to show: the new one, or the old one when validation queued any message.
	 */
	public String onFlowProcess(FlowEvent event) {
		String poprzedniKrok = event.getOldStep();
		String nastepnyKrok = event.getNewStep();
		// Leaving the first tab is validated whichever step comes next; the other checks run only
		// for the forward transition named.
		if (Objects.equal(poprzedniKrok, "daneOgolneTab")) {
			walidacjaWniosku.walidujDaneOgolne(wniosek);
		}
		if (Objects.equal(poprzedniKrok, "osobyNaWnioskuTab") && Objects.equal(nastepnyKrok, "zaswiadczeniaODochodachTab")) {
			walidacjaWniosku.walidujOsobNaWniosku(osobyNaWniosku);
		}
		if (Objects.equal(poprzedniKrok, "zaswiadczeniaODochodachTab") && Objects.equal(nastepnyKrok, "zaswiadczenieTab")) {
			// The earned and lost income lists are rebuilt before the income check so it sees the
			// current entries.
			ustawDochodyUzyskaneUtracone();
			walidacjaWniosku.walidujDochody(dochody, wniosek);
		}
		if (Objects.equal(poprzedniKrok, "zaswiadczenieTab") && Objects.equal(nastepnyKrok, "orzeczeniaONiepelnosprawnosciTab") && !czyDodacZaswiadczeniePozniej) {
			walidacjaWniosku.walidujZaswiadcznie(zaswiadczenie);
		}
		if (Objects.equal(poprzedniKrok, "orzeczeniaONiepelnosprawnosciTab") && Objects.equal(nastepnyKrok, "zalacznikiTab")) {
			walidacjaWniosku.walidujOrzeczeniaONiepelnosprawnosci(orzeczeniaONiepelnosprawnosci);
		}
		// Runs on entering the income tab from either direction and before the message check, so
		// parameters are refreshed even when the move is rejected.
		if (Objects.equal(nastepnyKrok, "zaswiadczeniaODochodachTab")) {
			ustawDochodyNaWniosku();
		}
		if (!Messages.isEmpty()) {
			return poprzedniKrok;
		}
		return nastepnyKrok;
	}

	/**
	 * Exceptions are logged and reported as a flash error; the redirect to the list happens in
	 * both cases, so flash messages survive it.
	 */
	public String zapisz() {
		try {
			if (!czyDodacZaswiadczeniePozniej) {
				// The debtor is updated only when an identifier was entered, and only when the
				// certificate is not postponed.
				if (pesel != null || nrDokumentuCudzoziemca != null) {
					zaktualizujDluznika();
				}
				dodawanieWniosku.zapisz(
						new DodawanieWniosku.ParametryZapisu(
								wniosek,
								osobyNaWniosku,
								dochody,
								zaswiadczenie,
								osobyZaswiadczenia,
								orzeczeniaONiepelnosprawnosci,
								symboleNiepelnosprawnosciWgOsob,
								kodyDokumentow(),
								przyjecie));

			} else {
				// With the certificate postponed, the certificate and its persons are passed as
				// null.
				dodawanieWniosku.zapisz(
						new DodawanieWniosku.ParametryZapisu(
								wniosek,
								osobyNaWniosku,
								dochody,
								null,
								null,
								orzeczeniaONiepelnosprawnosci,
								symboleNiepelnosprawnosciWgOsob,
								kodyDokumentow(),
								przyjecie));
			}

			Messages.addFlashGlobalInfo("Wniosek został dodany");
		} catch (Exception e) {
			log.error(e, e);
			Messages.addFlashGlobalError("Wystąpił błąd przy dodawaniu wniosku: " + e.getMessage());
		}

		return "/jsf/wierzyciel/wnioski/listaWnioskow.xhtml?faces-redirect=true&osoba=" + osoba.getId();
	}

	/**
	 * This path skips the attachments step, so the rulings check that the flow would run on
	 * leaving the rulings tab is done here; null keeps the current view to show the messages.
	 */
	public String zapiszBezZalacznikow() {
		walidacjaWniosku.walidujOrzeczeniaONiepelnosprawnosci(orzeczeniaONiepelnosprawnosci);

		if (!Messages.isEmpty()) {
			return null;
		}

		try {
			if (!czyDodacZaswiadczeniePozniej) {
				if (pesel != null || nrDokumentuCudzoziemca != null) {
					zaktualizujDluznika();
				}
				dodawanieWniosku.zapisz(
						new DodawanieWniosku.ParametryZapisu(
								wniosek,
								osobyNaWniosku,
								dochody,
								zaswiadczenie,
								osobyZaswiadczenia,
								orzeczeniaONiepelnosprawnosci,
								symboleNiepelnosprawnosciWgOsob,
								null,
								przyjecie));

			} else {
				dodawanieWniosku.zapisz(
						new DodawanieWniosku.ParametryZapisu(
								wniosek,
								osobyNaWniosku,
								dochody,
								null,
								null,
								orzeczeniaONiepelnosprawnosci,
								symboleNiepelnosprawnosciWgOsob,
								null,
								przyjecie));
			}

			Messages.addFlashGlobalInfo("Wniosek został dodany");
		} catch (Exception e) {
			log.error(e, e);
			Messages.addFlashGlobalError("Wystąpił błąd przy dodawaniu wniosku: " + e.getMessage());
		}

		return "/jsf/wierzyciel/wnioski/listaWnioskow.xhtml?faces-redirect=true&osoba=" + osoba.getId();
	}

	/**
	 * Builds the application to edit: defaults for a new one, or the loaded source with its id
	 * cleared.
	 */
	private void wniosek() {
		if (idWnioskuDoKopiowania == null) {
			wniosek = new Wniosek();
			wniosek.setRodzajWnioskodawcy("702");
			wniosek.setTyp("1");
			wniosek.setRodzaj("711");
			wniosek.setTypBeneficjenta("701");
			wniosek.setRodzajBeneficjenta(RodzajBeneficjenta.OBYWATEL_POLSKI);
			wniosek.setTypRodziny("1");
			wniosek.setNr("$auto");
		} else {
			wniosek = wniosekDAO.znajdzPoId(idWnioskuDoKopiowania);
			// An update keeps the source's number and links back to it; a plain copy gets the
			// automatic-number marker instead.
			if (czyAktualizacja) {
				wniosek.setIdAktualizWniosku(idWnioskuDoKopiowania);
				wniosek.setAktulizowanyWniosek(wniosekDAO.znajdzPoId(idWnioskuDoKopiowania));
				sposobNumeracji = 0;
			} else {
				wniosek.setIdAktualizWniosku(null);
				wniosek.setNr("$auto");
			}
			wniosek.setId(null);
		}
		// Both modes get today's dates, status "01" and the current creditor, overwriting values
		// copied from the source.
		wniosek.setDataWniosku(DateUtils.dzis());
		wniosek.setDataWplyniecia(DateUtils.dzis());
		wniosek.setStatus("01");
		wniosek.setIdWierzyciela(osoba.getId());
		Autonumer autonumer = autonumerMapper.znajdzPoNazwie(Autonumer.Nazwa.WNIOSEK);
		// The number shown as a proposal comes from the application autonumber evaluated at the
		// current time.
		proponowanyNumerWniosku = autonumer.getWartoscF(new java.util.Date(System.currentTimeMillis()));
	}

	private void noweOsobyNaWniosku() {
		osobyNaWniosku = new ArrayList<>();
		// Family members are listed as of tomorrow; each becomes one application entry.
		List<Osoba> listaCzlonkowRodziny = osobaDAO.listaOsobDoWniosku(osoba.getIdAktualnejRodziny(), java.time.LocalDate.now().plusDays(1));
		for (Osoba czlonek : listaCzlonkowRodziny) {
			WniosekOsoba osobaNaWniosku = new WniosekOsoba();
			osobaNaWniosku.setIdOsoby(czlonek.getId());
			osobaNaWniosku.setOsoba(czlonek);
			// Only the creditor's own entry gets a relationship: with the default applicant type
			// "702" set in wniosek(), that is RODZIC_WNIOSKODAWCA.
			if (czlonek.getId().equals(osoba.getId())) {
				osobaNaWniosku.setStopienPokrewienstwa("701".equals(wniosek.getRodzajWnioskodawcy()) ?
					StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY_WNIOSKODAWCA : StopienPokrewienstwaZUprawnionym.RODZIC_WNIOSKODAWCA);
			}
			osobyNaWniosku.add(osobaNaWniosku);
		}
	}

	/**
	 * One certificate per person in the same order, so osobyNaWniosku must already be filled.
	 */
	private void noweDochody() {
		dochody = new ArrayList<>();
		for (WniosekOsoba wo : osobyNaWniosku) {
			ZaswiadczenieDochodowe dochod = nowyDochod(wo.getOsoba());
			dochody.add(dochod);
		}
	}

	/**
	 * Requires a benefit period on the application; its income year, as a string, fills all five
	 * year fields and selects that year's tax rates.
	 */
	private void ustawDochodyNaWniosku() {
		parametryDochodu = parametryObliczDAO.ustaw(wniosek);
		kryteriumDochodowy = swiadczenieUtil.getKryteriumDochodoweZaOkres(wniosek.getOkresSwiadczeniowy());
		String rokDochodu = "" + wniosek.getOkresSwiadczeniowy().getRokDochodowy();
		wniosek.setOplataInstytucjeZaRok(rokDochodu);
		wniosek.setAlimentySwiadczoneZaRok(rokDochodu);
		wniosek.setDochodUzyskanyZaRok(rokDochodu);
		wniosek.setDochodUtraconyZaRok(rokDochodu);
		wniosek.setDochodRokZaswiadczenia(rokDochodu);
		stawkiPodatku = StawkaPodatku.podajStawkiDlaRoku(Year.parse(rokDochodu));
	}

	/**
	 * Opens the bailiff dialog in dialog mode; its result is handled by
	 * obsluzZamkniecieOkienkaKomornika.
	 */
	public void otworzOkienkoDodawaniaKomornika() {
		dialog.open("/jsf/system/komornicy/komornikDialog.xhtml",
				new Dialog.Params()
						.setting("height", "600px")
						.param("trybDialog", true));
	}

	/**
	 * A close without a selection changes nothing; otherwise the certificate takes the chosen
	 * bailiff and the list is reloaded so it includes that bailiff.
	 */
	public void obsluzZamkniecieOkienkaKomornika(SelectEvent<Komornik> event) {
		if (event.getObject() != null) {
			Komornik komornik = event.getObject();
			zaswiadczenie.setIdKomornika(komornik.getId());
			komornicy = komornikDAO.listaKomornikow();
		}
	}
}
