/*
 * Loads one existing application with its people, income certificates, income ranges, disability
 * rulings, chosen document codes and any linked mail item, keeps them for the life of the view,
 * then validates and saves the edits. init gathers all this state, mostly into fields inherited
 * from WniosekController. zapisz checks the data group by group, using the JSF message queue as
 * its error signal, and only then hands everything to EdycjaWniosku. A dialog can return incomes
 * from the Empatia service, which are merged into the loaded certificates.
 */
package pl.ixranix.alimenty.wierzyciel.wniosek;

import static java.util.stream.Collectors.toList;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.Year;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;
import org.primefaces.event.SelectEvent;

import pl.ixranix.alimenty.dao.WniosekDochodDAO;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaZalacznikMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.model.EmpatiaPocztaZalacznik;
import pl.ixranix.alimenty.empatia.service.dochody.DochodySkladkiOsoby;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.SymbolNiepelnosprawnosci;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekDochod;
import pl.ixranix.alimenty.model.enums.StawkaPodatku;
import pl.ixranix.alimenty.utils.Dialog;

/**
 * OmniFaces view scope keeps this state across requests on the same view, which is why the bean is
 * Serializable.
 */
@Named
@ViewScoped
@Log4j2
public class EdycjaWnioskuController extends WniosekController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private Dialog dialog;
	@Inject
	private EdycjaWniosku edycjaWniosku;
	@Inject
	@Param
	@Getter @Setter
	private Integer idWnioskuDoKopiowania;
	@Getter @Setter
	private List<Wniosek> aktualizacjeWniosku;
	@Getter @Setter
	private List<WniosekDochod> przedzialyDochodowe = new ArrayList<>();
	@Inject
	private WniosekDochodDAO wniosekDochodDAO;
	@Inject
	private UstawianieDochoduZEmpatii ustawianieDochoduZEmpatii;
	@Inject
	private EmpatiaPocztaMapper empatiaPocztaMapper;
	@Inject
	private EmpatiaPocztaZalacznikMapper empatiaPocztaZalacznikMapper;
	@Getter @Setter
	private Integer activeTab = 0;
	@Getter
	private EmpatiaPoczta empatiaPoczta;
	@Getter
	private List<EmpatiaPocztaZalacznik> empatiaPocztaZalaczniki;

	@PostConstruct
	public void init() {
		osoba = osobaDAO.znajdzPoId(wniosek.getIdWierzyciela());
		aktualizacjeWniosku = wniosekDAO.znajdzAktualizacjeWniosku(wniosek.getId(), LocalDate.MAX);
		ustawDane();
		osobyNaWniosku = wniosekOsobaDAO.listaOsobDlaWniosku(wniosek.getId());
		dochody = zaswiadczenieDochodoweDAO.listaZaswiadczenWniosku(wniosek.getId());
		// Each certificate holds its own gained and lost incomes; they are flattened into single
		// lists here.
		dochodyUzyskane = dochody.stream().flatMap(d -> d.getDochodyUzyskane().stream()).collect(toList());
		dochodyUtracone = dochody.stream().flatMap(d -> d.getDochodyUtracone().stream()).collect(toList());
		przedzialyDochodowe = wniosekDochodDAO.znajdzPoIdWniosku(wniosek.getId());
		parametryDochodu = parametryObliczDAO.ustaw(wniosek);
		kryteriumDochodowy = swiadczenieUtil.getKryteriumDochodoweZaOkres(wniosek.getOkresSwiadczeniowy());
		// Runs only after incomes, income ranges, parameters and the criterion above are loaded.
		obliczDochody();
		// Only the first linked certificate of ineffectiveness is edited; with none, a blank one
		// is prepared and the flag makes saving skip it.
		if (!wniosek.getZaswiadczeniaBezskutecznosc().isEmpty()) {
			zaswiadczenie = zaswiadczenieBezskutecznoscDAO.znajdzPoId(wniosek.getZaswiadczeniaBezskutecznosc().get(0).getId());
			osobyZaswiadczenia = zaswiadczenieOsobaDAO.listaOsobZaswiadczenie(zaswiadczenie.getId());
		} else {
			czyDodacZaswiadczeniePozniej = true;
			noweZaswiadczenie();
			ustawOsobyZaswiadczenia();
		}

		orzeczeniaONiepelnosprawnosci = orzeczenieNiepelnosprawnoscDAO.listaOrzeczenWniosku(wniosek.getId());
		symboleNiepelnosprawnosciWgOsob = new HashMap<>();

		for (OrzeczenieNiepelnosprawnosc orzeczenie : orzeczeniaONiepelnosprawnosci) {
			List<Integer> symboleOrzeczenia = symbolNiepelnosprawnosciDAO.znajdzDlaOrzeczenia(orzeczenie.getId()).stream()
					.map(SymbolNiepelnosprawnosci::getIdSymbolu).collect(toList());

			// HashMap.put keeps only the last ruling's symbols when one person has two rulings.
			symboleNiepelnosprawnosciWgOsob.put(orzeczenie.getIdOsoby(), symboleOrzeczenia);
		}

		wybraneDokumentyWgKategorii = slowoDAO.znajdzDokumentyWniosek(wniosek.getId()).stream()
				.collect(Collectors.groupingBy(Slowo::getKategoriaDokumentu, Collectors.mapping(Slowo::getKod, Collectors.toList())));

		// Every category gets a list, even an empty one, so none maps to null.
		for (Slowo kategoria : kategoriiDokumentow) {
			wybraneDokumentyWgKategorii.putIfAbsent(kategoria.getKod(), new ArrayList<>());
		}
		ustawSlowaNaDzien(wniosek.getDataWniosku());
		// Year.parse throws DateTimeParseException if the stored year text is not a valid year.
		stawkiPodatku = StawkaPodatku.podajStawkiDlaRoku(Year.parse(wniosek.getDochodRokZaswiadczenia()));
		empatiaPoczta = empatiaPocztaMapper.znajdzDlaWniosku(wniosek);

		// With no linked mail item the attachment list stays null.
		if (empatiaPoczta != null) {
			empatiaPocztaZalaczniki = empatiaPocztaZalacznikMapper.znajdzZalacznikiDlaPoczty(empatiaPoczta.getId());
		}
	}

	public String zapisz() {
		// Incomes are rebuilt before validation so the checks see current data.
		ustawDochodyUzyskaneUtracone();
		waliduj();
		// Any queued message aborts the save; returning null keeps the user on the same page.
		if (!Messages.isEmpty()) {
			return null;
		}
		try {
			if (!czyDodacZaswiadczeniePozniej) {
				// The debtor is updated only when a PESEL or a foreigner's document number was
				// entered.
				if (pesel != null || nrDokumentuCudzoziemca != null) {
					zaktualizujDluznika();
				}
				edycjaWniosku.zapisz(wniosek, dochody, osobyNaWniosku, zaswiadczenie, osobyZaswiadczenia, orzeczeniaONiepelnosprawnosci, symboleNiepelnosprawnosciWgOsob, kodyDokumentow());
			} else {
				edycjaWniosku.zapisz(wniosek, dochody, osobyNaWniosku, null, null, orzeczeniaONiepelnosprawnosci, symboleNiepelnosprawnosciWgOsob, kodyDokumentow());
			}
			// Flash messages survive the redirect to the list page.
			Messages.addFlashGlobalInfo("Wniosek został zapisany");
		} catch (Exception e) {
			log.error(e, e);
			Messages.addFlashGlobalError("Wystąpił błąd przy dodawaniu wniosku: " + e.getMessage());
		}
		return "/jsf/wierzyciel/wnioski/listaWnioskow.xhtml?faces-redirect=true&osoba=" + osoba.getId();
	}

	/**
	 * Groups are checked in tab order and checking stops at the first group that queues a message.
	 * Messages.isEmpty looks at the whole queue, so a message from any earlier step also counts.
	 */
	private void waliduj() {
		walidacjaWniosku.walidujDaneOgolne(wniosek);
		if (!Messages.isEmpty()) {
			activeTab = 0;
			return;
		}
		walidacjaWniosku.walidujOsobNaWniosku(osobyNaWniosku);
		if (!Messages.isEmpty()) {
			activeTab = 1;
			return;
		}

		walidacjaWniosku.walidujDochody(dochody, wniosek);
		if (!Messages.isEmpty()) {
			activeTab = 2;
			return;
		}

		// When the certificate is deferred it is not validated, matching zapisz passing null for
		// it.
		if (!czyDodacZaswiadczeniePozniej) {
			walidacjaWniosku.walidujZaswiadcznie(zaswiadczenie);
			if (!Messages.isEmpty()) {
				activeTab = 3;
				return;
			}
		}

		walidacjaWniosku.walidujOrzeczeniaONiepelnosprawnosci(orzeczeniaONiepelnosprawnosci);
		if (!Messages.isEmpty()) {
			activeTab = 4;
			return;
		}
	}

	public void otworzOkienkoPodpowiadaniaDochoduZWniosku() {
		// The dialog gets the application id and an 800 by 550 size.
		Dialog.Params parametry = new Dialog.Params().param("wniosek", wniosek.getId())
			.setting("width", "800")
			.setting("height", "550");
		dialog.open("podpowiadanieDochoduZEmpatiiDialog.xhtml", parametry);
	}

	public void zamkniecieOkienkaDochodu(SelectEvent selectEvent) {
		Object dane = selectEvent.getObject();
		// A null object means the dialog closed without a choice, and the incomes stay unchanged.
		if (dane == null) {
			return;
		}
		// Unchecked cast: the dialog is expected to return a list of DochodySkladkiOsoby, which is
		// merged into the loaded certificates.
		List<DochodySkladkiOsoby> dochodyZEmpatii = (List<DochodySkladkiOsoby>) dane;
		ustawianieDochoduZEmpatii.ustaw(dochody, dochodyZEmpatii, wniosek);
	}
}
