/*
 * Backs the form for one electronic enforcement title. On construction it either unmarshals the
 * stored XML of an existing title into tDokument, or builds an empty document tree around a new
 * TTW1. In both cases tw points into that tree, so beans that fill tw in place, such as
 * WierzycielController, change what zapisz later hands to Zapis. zapisz checks the title's
 * positions, saves, and redirects back to the collection page for osoba.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E;

import static java.lang.Byte.parseByte;
import static java.util.Objects.nonNull;
import static javax.xml.bind.JAXB.unmarshal;

import java.io.ByteArrayInputStream;
import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.util.Faces;

import pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TNaleznosc;
import pl.gov.crd.xml.schematy.struktura._2009._11._16.DaneDokumentuTyp;
import pl.gov.crd.xml.schematy.struktura._2009._11._16.KodowanieTyp;
import pl.gov.crd.xml.schematy.struktura._2009._11._16.OpisDokumentuTyp;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.TytulWykonawczyElektroniczny;
import pl.ixranix.alimenty.model.UstawieniaETW;
import pl.ixranix.alimenty.utils.jsf.Messages;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TDokument;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TTW1;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TTrescDokumentu;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TWniosek;

@Named("tw_1_10")
@ViewScoped
@Log4j2
public class TwController implements Serializable {

	/**
	 * Byte value 1, written as pouczenie on every new title.
	 */
	private static final byte PRAWDA = parseByte("1");
	private static final long serialVersionUID = 1L;
	private static final String FORMAT_XML = "XML";

	private static final String KOMUNIKAT_BRAK_POZYCJI_NA_TYTULE = "Brak pozycji na tytule";

	@Getter
	@Setter
	@Inject
	private Messages messages;

	@Getter
	@Setter
	@Inject
	private Zapis zapis;

	@Getter
	@Setter
	@Inject
	@DaneUzytkownikaProducer.DaneOPS
	private DaneUzytkownika daneUzytkownika;

	@Getter
	@Setter
	@Inject
	@Param
	private TytulWykonawczyElektroniczny tytulWykonawczyElektroniczny;

	@Getter
	@Setter
	@Inject
	@Param
	private Osoba osoba;

	@Getter
	@Setter
	private TDokument tDokument;

	@Getter
	@Setter
	private TTW1 tw;

	@PostConstruct
	void init() {
		// When a title arrives as a view parameter, osoba is replaced by the title's own person,
		// so redirects use that person's id.
		if (tytulWykonawczyElektroniczny != null) {
			// Assumes the stored bytes hold a TDokument with a TreśćDokumentu, Wniosek and TW1
			// present; a missing node fails at the next line.
			tDokument = unmarshal(new ByteArrayInputStream(tytulWykonawczyElektroniczny.getXml()), TDokument.class);
			tw = tDokument.getTrescDokumentu().getWniosek().getTW1();
			osoba = tytulWykonawczyElektroniczny.getOsoba();
		} else {
			// A new title has no id, so isEdycja stays false until Zapis assigns one.
			tytulWykonawczyElektroniczny = new TytulWykonawczyElektroniczny();
			tytulWykonawczyElektroniczny.setOsoba(osoba);
			tDokument = new TDokument();
			tDokument.setOpisDokumentu(new OpisDokumentuTyp());
			tDokument.setDaneDokumentu(new DaneDokumentuTyp());
			// Wiring treść, wniosek and TW1 into tDokument is what lets edits made through tw
			// reach the saved document.
			TTrescDokumentu trescDokumentu = new TTrescDokumentu();
			trescDokumentu.setFormat(FORMAT_XML);
			trescDokumentu.setKodowanie(KodowanieTyp.BASE_64);
			TWniosek wniosek = new TWniosek();
			tw = new TTW1();
			wniosek.setTW1(tw);
			trescDokumentu.setWniosek(wniosek);
			tDokument.setTrescDokumentu(trescDokumentu);
			tw.setPouczenie(PRAWDA);
		}
	}

	/**
	 * When ETW settings or their statutory creditor are missing, it queues a flash error, which
	 * survives the redirect, and sends the user to the collection page; WierzycielController.init
	 * needs both values for a new title.
	 */
	public void walidujPrzedWejsciemNaFormularz() {
		UstawieniaETW ustawieniaETW = daneUzytkownika.getUstawieniaETW();
		if (ustawieniaETW == null || ustawieniaETW.getWierzycielUstawowy() == null) {
			messages.addFlashGlobalError("Proszę skonfigurować ustawienia elektronicznych tytułów wykonawczych."
					+ " Menu System -> Ustawienia - zakładka 'Windykacja'.");
			Faces.redirect("jsf/wierzyciel/naleznosci/windykacja/windykacja.xhtml?wierzyciel=%s", osoba.getId());
		}
	}

	/**
	 * An empty position list on odsetki is checked first, then one on brakOdsetek; the else-if
	 * adds one message at most. If neither section is set, the method throws instead of adding a
	 * message.
	 */
	public void zapisz() {
		TNaleznosc.Zobowiazanie zobowiazanie = tw.getNaleznosc().getZobowiazanie();
		if (nonNull(zobowiazanie.getOdsetki()) || nonNull(zobowiazanie.getBrakOdsetek())) {
			if (nonNull(zobowiazanie.getOdsetki()) && zobowiazanie.getOdsetki().getPozycja().isEmpty()) {
				messages.addGlobalError(KOMUNIKAT_BRAK_POZYCJI_NA_TYTULE);
			} else if (nonNull(zobowiazanie.getBrakOdsetek()) && zobowiazanie.getBrakOdsetek().getPozycja().isEmpty()) {
				messages.addGlobalError(KOMUNIKAT_BRAK_POZYCJI_NA_TYTULE);
			}
		} else {
			throw new IllegalArgumentException();
		}
		// Any queued error stops the method here, before Zapis is called.
		if (!messages.isEmpty()) {
			return;
		}
		// On success the info message is flashed so it shows after the redirect. Any exception,
		// from saving or from redirecting, is logged and shown, and the user stays on the form.
		try {
			zapis.zapisz(tytulWykonawczyElektroniczny, tDokument);
			messages.addFlashGlobalInfo("Tytuł wykonawczy został zapisany");
			Faces.redirect("jsf/wierzyciel/naleznosci/windykacja/windykacja.xhtml?wierzyciel=%s", osoba.getId());
		} catch (Exception e) {
			log.error(e, e);
			messages.addGlobalError("Błąd podczas zapisu {0}, więcej informacji w logach aplikacji", e.getMessage());
		}
	}

	public boolean isEdycja() {
		return tytulWykonawczyElektroniczny != null && tytulWykonawczyElektroniczny.getId() != null;
	}

	/**
	 * A signed, persisted title is shown read-only; a new title never is.
	 */
	public boolean isWylaczonaEdycja() {
		return (isEdycja() && tytulWykonawczyElektroniczny.isPodpisany());
	}
}
