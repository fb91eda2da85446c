/*
 * Imports one electronic application message into the benefit database. It parses the main form
 * and collects every person from it and from its FA1_Z and ZFA_06 attachments. Each person is
 * matched to an existing Osoba or inserted as a new one, and attached to the creditor's family or,
 * for debtors, to a family of their own. It then creates the application, one income-certificate
 * row and one application-person link per person, and the ineffectiveness certificates from
 * ZFA_06. Income figures from the ZFA_02–ZFA_05 attachments are copied onto those certificates.
 * Instance fields carry results from one step to the next, so the steps must run in the order the
 * public method calls them.
 */
package pl.ixranix.alimenty.empatia.poczta;

import static pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY;
import static pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY_WNIOSKODAWCA;
import static pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym.RODZIC_WNIOSKODAWCA;
import static pl.ixranix.alimenty.model.enums.TypOsoby.DLUZNIK_GLOWA;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;
import javax.xml.bind.JAXB;

import lombok.NonNull;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.joda.time.LocalDate;
import org.mybatis.cdi.Transactional;

import pl.mpips.piu.rd.fa_1._3.DokumentTyp;
import pl.mpips.piu.rd.fa_1._3.OsobyUprawnioneDoSwiadczeniaTyp;
import pl.mpips.piu.rd.fa_1z._2.DaneCzlonkowRodzinyTyp;
import pl.mpips.piu.rd.zfa_03._2.OswiadczenieOUzyskanymDochodzieTyp;
import pl.mpips.piu.rd.zfa_05._2.DaneIdentyfikacyjneCzlonkaRodzinyTyp;
import pl.mpips.piu.rd.zfa_05._2.OswiadczenieTyp;
import pl.mpips.piu.rd.zfa_06._2.DaneOsobyKtorejPrzyznanoAlimentyTyp;
import pl.mpips.piu.rd.zfa_06._2.TrescDokumentuTyp;
import pl.ixranix.alimenty.dao.AdresDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaRodzinaDAO;
import pl.ixranix.alimenty.dao.RodzinaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodInnyDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieBezskutecznoscDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieOsobaDAO;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaZalacznikMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.model.EmpatiaPocztaZalacznik;
import pl.ixranix.alimenty.empatia.poczta.formularzempatii.AdresZFormularza;
import pl.ixranix.alimenty.empatia.poczta.formularzempatii.OsobaZFormularza;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.Rodzina;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZasDochodoweDochodInny;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym;
import pl.ixranix.alimenty.model.enums.TypAdresu;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;
import pl.ixranix.empatia_formularze.utils.FormularzEmpatiiUtil;
import pl.ixranix.empatia_formularze.utils.TypFormularza;

public class ImporterWnioskuOSwiadczenieV3 implements Serializable {
	private static final Logger log = LogManager.getLogger(ImporterWnioskuOSwiadczenieV3.class);
	private static final long serialVersionUID = 1L;
	
	@Inject
	private EmpatiaPocztaZalacznikMapper empatiaPocztaZalacznikDAO;
	@Inject
	private OsobaDAO osobaDAO;
	@Inject
	private OsobaRodzinaDAO osobaRodzinaDAO;
	@Inject
	private RodzinaDAO rodzinaDAO;
	@Inject
	private AdresDAO adresDAO;
	@Inject
	private WniosekDAO wniosekDAO;
	@Inject
	private ZaswiadczenieDochodoweDAO zaswiadczenieDochodoweDAO;
	@Inject
	private WniosekOsobaDAO wniosekOsobaDAO;
	@Inject
	private ZaswiadczenieBezskutecznoscDAO zaswiadczenieBezskutecznoscDAO;
	@Inject
	private ZaswiadczenieOsobaDAO zaswiadczenieOsobaDAO;
	@Inject
	private ZasDochodoweDochodInnyDAO zasDochodoweDochodInnyDAO;
	@Inject
	private EmpatiaPocztaMapper empatiaPocztaDAO;
	@Inject
	private ImportPocztyUtils importPocztyUtils;

	@Inject
	private ZalogowanyPracownikService zalogowanyPracownikService;
	
	private EmpatiaPoczta poczta;
	
	/**
	 * Maps each form person to the database Osoba chosen for it. Later steps, such as the ZFA_06
	 * lookup that rebuilds a debtor object, find an entry only if the new OsobaZFormularza equals
	 * the stored key.
	 */
	private Map<OsobaZFormularza, Osoba> osobyZamapowane = new HashMap<>();
	/**
	 * Records which Osoba already has an application-person link, so each person gets at most one
	 * link even when they appear under several types.
	 */
	private Map<Osoba, WniosekOsoba> ustawionePowiazaniaWniosekOsoba = new HashMap<>();
	/**
	 * Holds one income certificate per Osoba, so a second link request reuses the certificate
	 * instead of inserting another.
	 */
	private Map<Osoba, ZaswiadczenieDochodowe> ustawionePowiazaniaZZaswiadczeniami  = new HashMap<>();
	/**
	 * Duplicate persons collapse here by OsobaZFormularza equality. When an equal person is added
	 * again, the entry added first stays.
	 */
	private Set<OsobaZFormularza> osobyZFormularza = new HashSet<>();
	
	/**
	 * Assigned inside the creditor loop, so if several creditors were collected, the last one
	 * processed remains here and in idRodzinyWierzyciela.
	 */
	private Osoba wierzyciel;
	private Wniosek nowyWniosek;
	/**
	 * Target family for entitled persons and other family members. It must be set before
	 * mapujOsobe runs.
	 */
	private Integer idRodzinyWierzyciela;

	/**
	 * Kept separately so the entitled-person collectors can flag the applicant when an equal
	 * person is listed as entitled.
	 */
	private OsobaZFormularza wnioskodawca;

	@Transactional
	public Osoba zaimportujWniosekOSwiadczenie(EmpatiaPoczta poczta) {
		// Later attachment lookups read the message id from this field.
		this.poczta = poczta;
		Object formularz = FormularzEmpatiiUtil.wczytaj(poczta.getWiadomosc());
		// This check is outside the try block, so an unsupported document type surfaces as
		// IllegalArgumentException and is not wrapped.
		Preconditions.checkArgument(formularz instanceof DokumentTyp, "Nieobsługiwany typ dokumentu %s", formularz.getClass());
		DokumentTyp dokument = (DokumentTyp) formularz;
		try{
			// Order matters: persons must exist before mapping, mapping sets the creditor used by
			// the application, and the application id is needed by every link, certificate and
			// attachment step.
			ustawOsobyZFormularza(dokument);
			mapujOsobyZFormularzaNaOsobyZBazyDanych();
			utworzWniosek(poczta, dokument);
			utworzPowiazaniaOsobZWnioskiem();
			utworzDaneNaPodstawieZaswiadczeniaOBezskutecznosci();
			// Runs after the links because the attachment handlers only update income certificates
			// that utworzPowiazaniaOsobZWnioskiem has already inserted.
			utworzDaneNaPodstawieZalacznikow();
			empatiaPocztaDAO.przypiszOsobeDoPoczty(poczta.getId(), wierzyciel.getId());
			// For an application dated 2021-03-15 this stores "2020" and saves the application a
			// second time.
			ustawRokPodatkowyNaWniosku(nowyWniosek);
			return wierzyciel;
		}
		catch(Exception e) {
			log.error(e.getMessage(), e);
			// Any failure inside the steps is logged and rethrown unchecked, with the original
			// exception as the cause.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Links people to the application by type, creditors first. Because a person already linked is
	 * skipped, the first role assigned to an Osoba is the one kept.
	 */
	private void utworzPowiazaniaOsobZWnioskiem() {
		osobyZTypem(TypOsoby.WIERZYCIEL).forEach(wierzycielZFormularza ->{
			Osoba wierzyciel = osobyZamapowane.get(wierzycielZFormularza);
			// A self-applying creditor always gets the child-entitled-applicant relation.
			// Otherwise the form's relation is used, falling back to the parent-applicant
			// relation.
			if(czyWnioskujeSamNaSiebie(wierzycielZFormularza)){
				utworzPowiazanieOsobyZWnioskiem(wierzyciel, DZIECKO_UPRAWNIONY_WNIOSKODAWCA);
			}
			else{
				utworzPowiazanieOsobyZWnioskiem(wierzyciel, MoreObjects.firstNonNull(wierzycielZFormularza.getStopienPokrewienstwaZUprawnionym(), RODZIC_WNIOSKODAWCA));
			}
		});
		osobyZTypem(TypOsoby.UPRAWNIONA).forEach(uprawnionyZFormularza ->{
			Osoba uprawniony = osobyZamapowane.get(uprawnionyZFormularza);
			utworzPowiazanieOsobyZWnioskiem(uprawniony, DZIECKO_UPRAWNIONY);
		});
		osobyZTypem(TypOsoby.INNA_OSOBA).forEach(czlonekRodzinyZFormularza ->{
			Osoba czlonekRodziny = osobyZamapowane.get(czlonekRodzinyZFormularza);
			// The relation comes straight from the form. If it is null, the Lombok @NonNull
			// parameter check throws NullPointerException and the import fails.
			utworzPowiazanieOsobyZWnioskiem(czlonekRodziny, czlonekRodzinyZFormularza.getStopienPokrewienstwaZUprawnionym());
		});
	}

	/**
	 * Objects.equals treats two null PESELs as equal. A creditor without PESEL therefore counts as
	 * self-applying only when an entitled person without PESEL also has the same name.
	 */
	private boolean czyWnioskujeSamNaSiebie(OsobaZFormularza wierzyciel) {
		// First pass: a creditor with a non-empty PESEL is self-applying when any entitled person
		// has the same PESEL.
		List<OsobaZFormularza> uprawnione = osobyZTypem(TypOsoby.UPRAWNIONA).collect(Collectors.toList());
		long count = uprawnione
				.stream()
				.filter(u -> !Strings.isNullOrEmpty(wierzyciel.getPesel()) && Objects.equals(u.getPesel(), wierzyciel.getPesel()))
				.count();
		if(count > 0) {
			return true;
		}
		// Second pass: names are compared ignoring case and the PESELs must also be equal. With a
		// non-empty creditor PESEL this pass therefore adds no match beyond the first.
		return uprawnione
				.stream()
				.anyMatch(u -> u.getImie().equalsIgnoreCase(wierzyciel.getImie())
						&& u.getNazwisko().equalsIgnoreCase(wierzyciel.getNazwisko())
						&& Objects.equals(u.getPesel(), wierzyciel.getPesel())
				);
	}

	/**
	 * The creditor is mapped first because resolving his family id sets idRodzinyWierzyciela,
	 * which mapujOsobe needs for entitled persons and other members. Debtors get their own family.
	 */
	private void mapujOsobyZFormularzaNaOsobyZBazyDanych() {
		osobyZTypem(TypOsoby.WIERZYCIEL).forEach(wierzycielZFormularza ->{
			wierzyciel = mapujWierzyciela(wierzycielZFormularza);
			idRodzinyWierzyciela = mapujIdRodzinyWierzyciela(wierzyciel);
			osobyZamapowane.put(wierzycielZFormularza, wierzyciel);
		});
		osobyZTypem(TypOsoby.DLUZNIK_GLOWA).forEach(dluznikZFormularza ->
			osobyZamapowane.put(dluznikZFormularza, mapujDluznika(dluznikZFormularza)));
		osobyZTypem(TypOsoby.UPRAWNIONA).forEach(uprawnionyZFormularza ->
				osobyZamapowane.put(uprawnionyZFormularza, mapujOsobe(uprawnionyZFormularza)));
		osobyZTypem(TypOsoby.INNA_OSOBA).forEach(czlonekRodzinyZFormularza ->
			osobyZamapowane.put(czlonekRodzinyZFormularza, mapujOsobe(czlonekRodzinyZFormularza)));
	}
	
	/**
	 * An existing person is linked to the creditor's family when they have no family, or when the
	 * family returned differs from the creditor's. Any other family link is left in place. A new
	 * person is always inserted and then linked.
	 */
	private Osoba mapujOsobe(OsobaZFormularza osobaZFormularza) {
		Optional<Osoba> osobaOptional = znajdzOsobeWBazieDanych(osobaZFormularza);
		if(osobaOptional.isPresent()){
			Osoba osoba = osobaOptional.get();
			OsobaRodzina osobaRodzina = osobaRodzinaDAO.znajdzRodzineDlaOsoby(osoba.getId());
			// Both ids are Integer, so equals compares values rather than references.
			if(osobaRodzina == null || !osobaRodzina.getIdRodziny().equals(idRodzinyWierzyciela)){
				utworzPowiazanieOsobyZRodzinaWierzyciela(osobaZFormularza, osoba);
			}
			return osoba;
		}
		Osoba osoba = utworzNowaOsobe(osobaZFormularza);
		utworzPowiazanieOsobyZRodzinaWierzyciela(osobaZFormularza, osoba);
		return osoba;
	}
	
	/**
	 * The link is inserted as active and default, with the person's type taken from the form.
	 */
	private void utworzPowiazanieOsobyZRodzinaWierzyciela(OsobaZFormularza osobaZFormularza, Osoba osoba) {
		OsobaRodzina osobaRodzinaCzlonkaRodziny = new OsobaRodzina();
		osobaRodzinaCzlonkaRodziny.setCzyAktywna(true);
		osobaRodzinaCzlonkaRodziny.setCzyDomyslna(true);
		osobaRodzinaCzlonkaRodziny.setIdOsoby(osoba.getId());
		osobaRodzinaCzlonkaRodziny.setIdRodziny(idRodzinyWierzyciela);
		osobaRodzinaCzlonkaRodziny.setTypOsoby(osobaZFormularza.getTyp());
		osobaRodzinaDAO.wstaw(osobaRodzinaCzlonkaRodziny);
	}
	
	/**
	 * Unlike debtors and creditors, family members get no birth date from PESEL here. A form
	 * without a birth date aborts the import before anything is inserted for this person.
	 */
	private Osoba utworzNowaOsobe(OsobaZFormularza osobaZFormularza) {
		Osoba osoba = new Osoba();
		if(osobaZFormularza.getDataUrodzenia()!=null) {
			osoba.setDataUrodzenia(osobaZFormularza.getDataUrodzenia().toDate());
		}
		osoba.setImie(osobaZFormularza.getImie());
		osoba.setNazwisko(osobaZFormularza.getNazwisko());
		osoba.setPesel(osobaZFormularza.getPesel());
		// Gender comes from the PESEL when one is given. Otherwise it defaults to KOBIETA.
		if(!Strings.isNullOrEmpty(osobaZFormularza.getPesel())){
			osoba.setPlec(Plec.getEnumByPesel(osobaZFormularza.getPesel()));
		} else{
			osoba.setPlec(Plec.KOBIETA);
		}
		if(osoba.getDataUrodzenia() == null){
			throw new RuntimeException("UWAGA! Nie udało się ustalić daty urodzenia dla osoby {0} która występuje na wniosku! Ten wniosek nie może zostać zaimportowany ponieważ data urodzenia jest wymagana dla członków rodziny!");
		}
		osobaDAO.wstaw(osoba);
		return osoba;
	}
	
	/**
	 * Builds a new stream on each call, so callers may consume the result without affecting one
	 * another.
	 */
	private Stream<OsobaZFormularza> osobyZTypem(TypOsoby typOsoby) {
		return osobyZFormularza.stream().filter(osobaZFormularza -> osobaZFormularza.getTyp() == typOsoby);
	}
	
	/**
	 * An existing person is accepted as debtor only if they have no current family or one of their
	 * current families is a default DLUZNIK_GLOWA link. A person with no family gets a new one. A
	 * new debtor is inserted with his own family and a residence address.
	 */
	private Osoba mapujDluznika(OsobaZFormularza dluznikZFormularza) {
		Optional<Osoba> dluznikOptional = znajdzOsobeWBazieDanych(dluznikZFormularza);
		if(dluznikOptional.isPresent()){
			Osoba dluznik = dluznikOptional.get();
			List<OsobaRodzina> rodzinyDluznika = osobaRodzinaDAO.pobierzAktualneRodzinyOsoby(dluznik.getId());
			// Example: a person whose only current link is a default creditor link makes this
			// condition true, and the import stops with the message below.
			if(!rodzinyDluznika.isEmpty() && rodzinyDluznika.stream().noneMatch(osobaRodzina -> osobaRodzina.getCzyDomyslna() && osobaRodzina.getTypOsoby() == DLUZNIK_GLOWA)){
				throw new RuntimeException(String.format("Uwaga! Osoba która widnieje na wniosku jako dłużnik %s występuje już w bazie danych jako Wierzyciel Lub Członek Rodziny, proszę uporządkować dane i uruchomić import ponownie.", dluznik.getNazwiskoImie()));
			}
			if(rodzinyDluznika.isEmpty()){
				wstawPowiazanieOsobyZNowaRodzina(dluznik.getId(), DLUZNIK_GLOWA);
			}
			return dluznik;
		} else {
			Osoba dluznik = utworzNowegoDluznika(dluznikZFormularza);
			wstawPowiazanieOsobyZNowaRodzina(dluznik.getId(), DLUZNIK_GLOWA);
			utworzNowyAdres(dluznikZFormularza, dluznik, TypAdresu.ZAMIESZKANIA);
			return dluznik;
		}
	}
	
	/**
	 * The birth date comes from the form, and from the PESEL only when the form has none. Without
	 * a PESEL, gender defaults to MEZCZYZNA and the birth date may stay empty.
	 */
	private Osoba utworzNowegoDluznika(OsobaZFormularza dluznikZFormularza) {
		Osoba dluznik = new Osoba();
		dluznik.setImie(dluznikZFormularza.getImie());
		dluznik.setNazwisko(dluznikZFormularza.getNazwisko());
		if(dluznikZFormularza.getDataUrodzenia()!=null) {
			dluznik.setDataUrodzenia(dluznikZFormularza.getDataUrodzenia().toDate());
		}
		if(!Strings.isNullOrEmpty(dluznikZFormularza.getPesel())){
			dluznik.setPlec(Plec.getEnumByPesel(dluznikZFormularza.getPesel()));
			if(dluznikZFormularza.getDataUrodzenia() == null) {
				importPocztyUtils.ustawDateUrodzeniaNaPodstawiePesela(dluznik, dluznikZFormularza.getPesel());
			}
		} else{
			dluznik.setPlec(Plec.MEZCZYZNA);
		}
		dluznik.setPesel(dluznikZFormularza.getPesel());
		dluznik.setDokumentNr(dluznikZFormularza.getNumerDokumentu());
		osobaDAO.wstaw(dluznik);
		return dluznik;
	}

	/**
	 * Creates an empty family and uses the id returned by rodzinaDAO.wstaw for the new default,
	 * active link.
	 */
	private void wstawPowiazanieOsobyZNowaRodzina(Integer idOsoby, TypOsoby typOsoby) {
		Rodzina r = new Rodzina();
		Integer idRodziny = rodzinaDAO.wstaw(r);

		OsobaRodzina osobaRodzinaDluznika = new OsobaRodzina();
		osobaRodzinaDluznika.setCzyAktywna(true);
		osobaRodzinaDluznika.setCzyDomyslna(true);
		osobaRodzinaDluznika.setIdRodziny(idRodziny);
		osobaRodzinaDluznika.setIdOsoby(idOsoby);
		osobaRodzinaDluznika.setTypOsoby(typOsoby);
		osobaRodzinaDAO.wstaw(osobaRodzinaDluznika);
	}

	private void ustawRokPodatkowyNaWniosku(Wniosek nowyWniosek) {
		nowyWniosek.setDochodRokZaswiadczenia(""+ LocalDate.fromDateFields(nowyWniosek.getDataWniosku()).minusYears(1).getYear());
		wniosekDAO.aktualizuj(nowyWniosek);
	}

	/**
	 * Dispatches each document attachment by its numeric kind. Kinds other than ZFA_02–ZFA_05 are
	 * ignored, and a null list means there is nothing to do.
	 */
	private void utworzDaneNaPodstawieZalacznikow() {
		List<EmpatiaPocztaZalacznik> zalaczniki = empatiaPocztaZalacznikDAO.znajdzZalacznikiDlaPocztyTylkoDokumenty(poczta.getId());
		if(zalaczniki != null) {
			for(EmpatiaPocztaZalacznik zalacznik: zalaczniki) {
				if(zalacznik.getRodzajDok().longValue() == TypFormularza.ZFA_02.getKod()) {
					utworzZalacznikZFA_02(nowyWniosek, zalacznik);
				} else if(zalacznik.getRodzajDok().longValue() == TypFormularza.ZFA_03.getKod()) {
					utworzZalacznikZFA_03(nowyWniosek, zalacznik);
				} else if(zalacznik.getRodzajDok().longValue() == TypFormularza.ZFA_04.getKod()) {
					utworzZalacznikZFA_04(nowyWniosek, zalacznik);
				} else if(zalacznik.getRodzajDok().longValue() == TypFormularza.ZFA_05.getKod()) {
					utworzZalacznikZFA_05(nowyWniosek, zalacznik);
				}
			}
		}
	}

	/**
	 * The farm area replaces the zero default set when the certificate was created. Persons not
	 * found by name, or without a certificate for this application, are skipped.
	 */
	private void utworzZalacznikZFA_05(Wniosek nowyWniosek, EmpatiaPocztaZalacznik zalacznik) {
		pl.mpips.piu.rd.zfa_05._2.DokumentTyp zalacznikDokument = JAXB.unmarshal(new ByteArrayInputStream(zalacznik.getZalacznik()),
				pl.mpips.piu.rd.zfa_05._2.DokumentTyp.class);
		DaneIdentyfikacyjneCzlonkaRodzinyTyp daneCzlonkaRodziny = zalacznikDokument.getTrescDokumentu().getDaneIdentyfikacyjneCzlonkaRodziny();
		znajdzOsobe(daneCzlonkaRodziny.getImie(), daneCzlonkaRodziny.getNazwisko().getValue()).ifPresent(osoba -> {
			ZaswiadczenieDochodowe zaswiadczenieDochodowe = zaswiadczenieDochodoweDAO.znajdzDlaOsobyIWniosku(osoba.getId(), nowyWniosek.getId());
			if(zaswiadczenieDochodowe == null) return;
			OswiadczenieTyp oswiadczenie = zalacznikDokument.getTrescDokumentu().getOswiadczenie();
			zaswiadczenieDochodowe.setLiczbaHektarow(oswiadczenie.getPowierzchniaGospodarstwaRolnego());
			zaswiadczenieDochodoweDAO.aktualizuj(zaswiadczenieDochodowe);
		});

	}

	/**
	 * Stores the health-insurance contribution. ZFA_02 writes the same field, so whichever
	 * attachment comes later in the list wins.
	 */
	private void utworzZalacznikZFA_04(Wniosek nowyWniosek, EmpatiaPocztaZalacznik zalacznik) {
		pl.mpips.piu.rd.zfa_04._2.DokumentTyp zalacznikDokument = JAXB.unmarshal(new ByteArrayInputStream(zalacznik.getZalacznik()),
				pl.mpips.piu.rd.zfa_04._2.DokumentTyp.class);
		pl.mpips.piu.rd.zfa_04._2.DaneIdentyfikacyjneCzlonkaRodzinyTyp daneCzlonkaRodziny = zalacznikDokument.getTrescDokumentu().getDaneIdentyfikacyjneCzlonkaRodziny();
		znajdzOsobe(daneCzlonkaRodziny.getImie(), daneCzlonkaRodziny.getNazwisko().getValue()).ifPresent(osoba -> {
			ZaswiadczenieDochodowe zaswiadczenieDochodowe = zaswiadczenieDochodoweDAO.znajdzDlaOsobyIWniosku(osoba.getId(), nowyWniosek.getId());
			if(zaswiadczenieDochodowe == null) return;
			zaswiadczenieDochodowe.setKwotaSklZdrOplacone(zalacznikDokument.getTrescDokumentu().getOswiadczenie().getWysokoscSkladkiNaUbezpieczenieZdrowotne());
			zaswiadczenieDochodoweDAO.aktualizuj(zaswiadczenieDochodowe);
		});

	}

	/**
	 * Each ZFA_03 attachment with an income statement inserts a new other-income row under the
	 * person's certificate. Two such attachments for one person give two rows.
	 */
	private void utworzZalacznikZFA_03(Wniosek nowyWniosek, EmpatiaPocztaZalacznik zalacznik) {
		pl.mpips.piu.rd.zfa_03._2.DokumentTyp zalacznikDokument = JAXB.unmarshal(new ByteArrayInputStream(zalacznik.getZalacznik()),
				pl.mpips.piu.rd.zfa_03._2.DokumentTyp.class);
		pl.mpips.piu.rd.zfa_03._2.DaneIdentyfikacyjneCzlonkaRodzinyTyp daneCzlonkaRodziny = zalacznikDokument.getTrescDokumentu().getDaneIdentyfikacyjneCzlonkaRodziny();
		znajdzOsobe(daneCzlonkaRodziny.getImie(), daneCzlonkaRodziny.getNazwisko().getValue()).ifPresent(osoba -> {
			ZaswiadczenieDochodowe zaswiadczenieDochodowe = zaswiadczenieDochodoweDAO.znajdzDlaOsobyIWniosku(osoba.getId(), nowyWniosek.getId());
			if(zaswiadczenieDochodowe == null) return;
			OswiadczenieOUzyskanymDochodzieTyp oswiadczenieOUzyskanymDochodzie = zalacznikDokument.getTrescDokumentu().getOswiadczenieOUzyskanymDochodzie();
			if(oswiadczenieOUzyskanymDochodzie != null) {
				ZasDochodoweDochodInny zas = new ZasDochodoweDochodInny();
				zas.setIdZasDochodowego(zaswiadczenieDochodowe.getId());
				zas.setIdOsoby(osoba.getId());
				zas.setRodzajDochodu("799");
				zas.setKwota(oswiadczenieOUzyskanymDochodzie.getWysokoscDochodu());
				zasDochodoweDochodInnyDAO.wstaw(zas);
			}
		});
	}

	/**
	 * Each amount is converted separately. If building a BigDecimal from one value throws, that
	 * field keeps its previous value and the others are still applied before the update.
	 */
	private void utworzZalacznikZFA_02(Wniosek nowyWniosek, EmpatiaPocztaZalacznik zalacznik) {
		pl.mpips.piu.rd.zfa_02._1.DokumentTyp zalacznikDokument = JAXB.unmarshal(new ByteArrayInputStream(zalacznik.getZalacznik()),
				pl.mpips.piu.rd.zfa_02._1.DokumentTyp.class);
		pl.mpips.piu.rd.zfa_02._1.DaneIdentyfikacyjneCzlonkaRodzinyTyp daneCzlonkaRodziny = zalacznikDokument.getTrescDokumentu().getDaneIdentyfikacyjneCzlonkaRodziny();
		znajdzOsobe(daneCzlonkaRodziny.getImie(), daneCzlonkaRodziny.getNazwisko().getValue()).ifPresent(osoba -> {
			ZaswiadczenieDochodowe zaswiadczenieDochodowe = zaswiadczenieDochodoweDAO.znajdzDlaOsobyIWniosku(osoba.getId(), nowyWniosek.getId());
			if(zaswiadczenieDochodowe != null){
				try{ zaswiadczenieDochodowe.setKwotaRyczalt(new BigDecimal(zalacznikDokument.getTrescDokumentu().getOsiagnietyDochod())); } catch(Exception e){}
				try{ zaswiadczenieDochodowe.setKwotaPodatku(new BigDecimal(zalacznikDokument.getTrescDokumentu().getPodatekZryczaltowanyNalezny())); }catch(Exception e){}
				try{ zaswiadczenieDochodowe.setKwotaSklSpoleczne(new BigDecimal(zalacznikDokument.getTrescDokumentu().getUbezpieczenieSpoleczne())); }catch(Exception e){}
				try{ zaswiadczenieDochodowe.setKwotaSklZdrOplacone(new BigDecimal(zalacznikDokument.getTrescDokumentu().getUbezpieczenieZdrowotne())); }catch(Exception e){}
				zaswiadczenieDochodoweDAO.aktualizuj(zaswiadczenieDochodowe);
			}
		});
	}

	/**
	 * Matches by first and last name ignoring case. If two form persons share a name, findFirst
	 * over a HashSet returns one of them in unspecified order. An unmapped match yields empty.
	 */
	private Optional<Osoba> znajdzOsobe(String imie, String nazwisko) {
		Stream<OsobaZFormularza> osobyStream = osobyZFormularza.stream()
				.filter(osobaZFormularza -> osobaZFormularza.getImie().equalsIgnoreCase(imie) && osobaZFormularza.getNazwisko().equalsIgnoreCase(nazwisko));

		Optional<OsobaZFormularza> osoba = osobyStream.findFirst();
		if(osoba.isPresent()){
			return Optional.ofNullable(osobyZamapowane.get(osoba.get()));
		}
		return Optional.empty();
	}

	/**
	 * Each ZFA_06 attachment adds a link between one entitled person and a debtor's certificate.
	 * At most one certificate is created per debtor id in this call. Example: two attachments for
	 * the same debtor with two children give one certificate and two link rows.
	 */
	private void utworzDaneNaPodstawieZaswiadczeniaOBezskutecznosci() {
		Map<Integer, ZaswiadczenieBezskutecznosc> zaswiadczenieDluznika = new HashMap<>();
		List<EmpatiaPocztaZalacznik> zaswiadczenia = empatiaPocztaZalacznikDAO.znajdzZalacznikPoTypieDlaPoczty(poczta.getId(), TypFormularza.ZFA_06.getKod());
		for(EmpatiaPocztaZalacznik tmpZas: zaswiadczenia) {
			pl.mpips.piu.rd.zfa_06._2.DokumentTyp zalacznikDokument = JAXB.unmarshal(new ByteArrayInputStream(tmpZas.getZalacznik()),
					pl.mpips.piu.rd.zfa_06._2.DokumentTyp.class);
			TrescDokumentuTyp trescDokumentu = zalacznikDokument.getTrescDokumentu();
			// The debtor is rebuilt from the attachment the same way the collector built it, and
			// checkNotNull throws NullPointerException if no mapped entry equals it.
			Osoba dluznik = Preconditions.checkNotNull(osobyZamapowane.get(OsobaZFormularza.utworzDluznika(
					trescDokumentu.getDaneOsobyZobowiazanej(),
					trescDokumentu.getAdresZamieszkaniaZobowiazanego())));
			ZaswiadczenieBezskutecznosc zaswiadczenie = zaswiadczenieDluznika.computeIfAbsent(dluznik.getId(), k -> utworzZaswiadczenieOBezskutecznosci(trescDokumentu, dluznik));
			DaneOsobyKtorejPrzyznanoAlimentyTyp daneOsobyKtorejPrzyznanoAlimenty = trescDokumentu.getDaneOsobyKtorejPrzyznanoAlimenty();
			Optional<OsobaZFormularza> uprawnionyZZaswiadczeniaOptional = osobyZTypem(TypOsoby.UPRAWNIONA)
					.filter(osobaZFormularza ->
							osobaZFormularza.getImie().equalsIgnoreCase(daneOsobyKtorejPrzyznanoAlimenty.getImie()) &&
							osobaZFormularza.getNazwisko().equalsIgnoreCase(daneOsobyKtorejPrzyznanoAlimenty.getNazwisko().getValue()))
					.findFirst();
			// The entitled person must be a mapped UPRAWNIONA form person with the same name,
			// ignoring case. Otherwise the import fails.
			Osoba uprawniona = osobyZamapowane.get(uprawnionyZZaswiadczeniaOptional.orElseThrow(() -> new RuntimeException(
					String.format("Nie odnaleziono osoby z załącznika o bezskuteczności %s %s na liście osób: ",
							daneOsobyKtorejPrzyznanoAlimenty.getNazwisko(), daneOsobyKtorejPrzyznanoAlimenty.getImie())
			)));
			utworzPowiazanieOsobyUprawnionejZZaswiadczeniemOBezskutecznosci(trescDokumentu, dluznik, zaswiadczenie, uprawniona);
		}
	}

	/**
	 * The court date and monthly amount are optional and are set only when present. The amount is
	 * converted to double.
	 */
	private void utworzPowiazanieOsobyUprawnionejZZaswiadczeniemOBezskutecznosci(TrescDokumentuTyp trescDokumentu, Osoba dluznik, ZaswiadczenieBezskutecznosc zaswiadczenie, Osoba uprawniona) {
		ZaswiadczenieOsoba zaswiadczenieOsoba = new ZaswiadczenieOsoba();
		zaswiadczenieOsoba.setIdZaswiadczenia(zaswiadczenie.getId());
		zaswiadczenieOsoba.setIdDluznika(dluznik.getId());
		zaswiadczenieOsoba.setIdOsoby(uprawniona.getId());
		zaswiadczenieOsoba.setSygnaturaSprawy(trescDokumentu.getSygnaturaAkt());
		if(trescDokumentu.getDataOrzeczeniaSadu()!=null) {
			zaswiadczenieOsoba.setDataWyroku(trescDokumentu.getDataOrzeczeniaSadu().toDate());
		}
		if(trescDokumentu.getWysokoscAlimentow()!=null) {
			zaswiadczenieOsoba.setKwotaMiesAlim(trescDokumentu.getWysokoscAlimentow().doubleValue());
		}
		zaswiadczenieOsobaDAO.wstaw(zaswiadczenieOsoba);
	}

	/**
	 * Requires nowyWniosek to be set. The receipt date is the document's own date if present,
	 * otherwise the application date.
	 */
	private ZaswiadczenieBezskutecznosc utworzZaswiadczenieOBezskutecznosci(TrescDokumentuTyp trescDokumentu, Osoba dluznik) {
		ZaswiadczenieBezskutecznosc zaswiadczenie = new ZaswiadczenieBezskutecznosc();
		zaswiadczenie.setCzyBezskuteczna((short)1);
		zaswiadczenie.setIdDluznika(dluznik.getId());
		zaswiadczenie.setIdWniosku(nowyWniosek.getId());
		if(trescDokumentu.getData() != null) {
			zaswiadczenie.setDataWplyniecia(trescDokumentu.getData().toDate());
		} else {
			zaswiadczenie.setDataWplyniecia(nowyWniosek.getDataWniosku());
		}
		zaswiadczenieBezskutecznoscDAO.wstaw(zaswiadczenie);
		return zaswiadczenie;
	}

	/**
	 * Tworzy powiązanie między osobą a wnioskiem
	 * @param osoba  osoba
	 * @param stopienPokrewienstwa stopień pokrewienstwa z uprawnionym
	 */
	private void utworzPowiazanieOsobyZWnioskiem(Osoba osoba, @NonNull StopienPokrewienstwaZUprawnionym stopienPokrewienstwa) {
		// The income certificate is obtained first so its id can be stored on the link row. A
		// second call for the same Osoba does nothing.
		if(ustawionePowiazaniaWniosekOsoba.get(osoba) == null) {
			ZaswiadczenieDochodowe zaswiadczenie = utworzZaswiadczenieDochodoweDlaOsobyNaWiosku(osoba);
			WniosekOsoba wniosekOsoba = new WniosekOsoba();
			wniosekOsoba.setIdZasDochodowego(zaswiadczenie.getId());
			wniosekOsoba.setIdOsoby(osoba.getId());
			wniosekOsoba.setIdWniosku(nowyWniosek.getId());
			wniosekOsoba.setStopienPokrewienstwa(stopienPokrewienstwa);
			wniosekOsobaDAO.wstaw(wniosekOsoba);
			ustawionePowiazaniaWniosekOsoba.put(osoba, wniosekOsoba);
		}
	}

	/**
	 * New certificates start counted, without contributions and with zero hectares. Attachment
	 * handlers may later overwrite these values.
	 */
	private ZaswiadczenieDochodowe utworzZaswiadczenieDochodoweDlaOsobyNaWiosku(Osoba osoba) {
		ZaswiadczenieDochodowe zaswiadczenie = ustawionePowiazaniaZZaswiadczeniami.get(osoba);
		if(zaswiadczenie == null) {
			zaswiadczenie = new ZaswiadczenieDochodowe();
			zaswiadczenie.setIdOsoby(osoba.getId());
			zaswiadczenie.setIdWniosku(nowyWniosek.getId());
			zaswiadczenie.setCzyUwzgledniac(true);
			zaswiadczenie.setCzyLiczycSkl(false);
			zaswiadczenie.setLiczbaHektarow(BigDecimal.ZERO);
			zaswiadczenieDochodoweDAO.wstaw(zaswiadczenie);
			ustawionePowiazaniaZZaswiadczeniami.put(osoba, zaswiadczenie);
		}
		return zaswiadczenie;
	}

	/**
	 * Reuses a matching person as-is. Only a newly created creditor gets an address inserted.
	 */
	private Osoba mapujWierzyciela(OsobaZFormularza osoba) {
		return znajdzOsobeWBazieDanych(osoba).orElseGet(() -> utworzNowegoWierzyciela(osoba));
	}

	/**
	 * Jeżeli PESEL jest podany to wyszukiwanie następuje w pierwszej kolejności po <b>PESELU</b>, w przypadku braku lub pustego PESELU pod <b>{ImięNazwisko,datą urodzenia}</b>
	 *
	 * @param osoba osoba z formularza empatii
	 * @return <b>{@link Optional osoba}</b> z bazy lub {@link Optional#empty()} gdy żadnej nie znaleziono.
	 */
	private Optional<Osoba> znajdzOsobeWBazieDanych(OsobaZFormularza osoba) {
		// The name and birth-date search is always added after the PESEL search. A PESEL with no
		// match therefore still falls back to name and date, and the first row of the first
		// non-empty result wins.
		List<ParametryWyszukiwaniaOsoby> zestawParametrow = new ArrayList<>();
		if(!Strings.isNullOrEmpty(osoba.getPesel())){
			zestawParametrow.add(new ParametryWyszukiwaniaOsoby(osoba.getPesel()));
		}
		zestawParametrow.add(new ParametryWyszukiwaniaOsoby(osoba.getImie(), osoba.getNazwisko(), osoba.getDataUrodzenia()));
		for(ParametryWyszukiwaniaOsoby parametryWyszukiwaniaOsoby: zestawParametrow) {
			List<Osoba> osoby = osobaDAO.znajdzOsobeDoEmpatii(parametryWyszukiwaniaOsoby);
			if (!osoby.isEmpty()) {
				return Optional.of(osoby.get(0));
			}
		}
		return Optional.empty();
	}
	
	/**
	 * Reads the creditor's current family links in the order the DAO returns them. A default
	 * debtor link met first aborts, a default creditor link met first returns its family, and no
	 * default creditor link at all aborts. A person with no links gets a new family.
	 */
	private Integer mapujIdRodzinyWierzyciela(Osoba wierzyciel) {
		List<OsobaRodzina> rodzinyWierzyciela = osobaRodzinaDAO.pobierzAktualneRodzinyOsoby(wierzyciel.getId());
		if(rodzinyWierzyciela.isEmpty()) {
			return utworzNowaRodzineWierzyciela(wierzyciel.getId());
		} else {
			for(OsobaRodzina osr: rodzinyWierzyciela) {
				if(osr.getCzyDomyslna() && TypOsoby.DLUZNIK_GLOWA == osr.getTypOsoby()) {
					throw new RuntimeException(String.format("Uwaga! Osoba która jest wnioskodawcą %s na importowanym wniosku, widnieje w bazie danych jako dłużnik, automatyczny import takiego wniosku jest niemożliwy.", wierzyciel.getNazwiskoImie()));
				}
				if(osr.getCzyDomyslna() && TypOsoby.WIERZYCIEL == osr.getTypOsoby()) {
					return osr.getIdRodziny();
				} 
			}
			throw new RuntimeException(String.format("Uwaga! Osoba, która jest wnioskodawcą %s na importowanym wniosku widnieje w bazie danych jednak nie udało sie zaimportować wniosku prawdopodobnie osoba nie jest wierzycielem, proszę uporządkować dane i uruchomić import ponownie.", wierzyciel.getNazwiskoImie()));
		}
	}
	
	/**
	 * The birth date is derived from PESEL only. Without a PESEL, gender defaults to KOBIETA and
	 * no birth date is set. The id returned by the insert is stored before the address is created
	 * because the address needs it.
	 */
	private Osoba utworzNowegoWierzyciela(OsobaZFormularza zrodlo) {
		Osoba wierzyciel = new Osoba();
		wierzyciel.setImie(zrodlo.getImie());
		wierzyciel.setNazwisko(zrodlo.getNazwisko());
		wierzyciel.setPesel(zrodlo.getPesel());
		wierzyciel.setDokumentNr(zrodlo.getNumerDokumentu());
		if(!Strings.isNullOrEmpty(zrodlo.getPesel())){
			wierzyciel.setPlec(Plec.getEnumByPesel(zrodlo.getPesel()));
			importPocztyUtils.ustawDateUrodzeniaNaPodstawiePesela(wierzyciel,zrodlo.getPesel());
		} else{
			wierzyciel.setPlec(Plec.KOBIETA);
		}
		Integer idWierzyciela = osobaDAO.wstaw(wierzyciel);
		wierzyciel.setId(idWierzyciela);
		utworzNowyAdres(zrodlo, wierzyciel, TypAdresu.POBYTU_STALEGO);
		return wierzyciel;
	}

	/**
	 * When the form has no address, no address row is inserted. The postal code passes through
	 * importPocztyUtils before storing.
	 */
	private void utworzNowyAdres(OsobaZFormularza zrodlo, Osoba osoba, TypAdresu typAdresu) {
		Adres adres = new Adres();
		AdresZFormularza zrodloAdresu = zrodlo.getAdres();
		if (zrodloAdresu != null) {
			adres.setGmina(zrodloAdresu.getGminaDzielnicaWartosc());
			adres.setMiejscowosc(zrodloAdresu.getMiejscowoscWartosc());
			adres.setUlica(zrodloAdresu.getUlicaWartosc());
			adres.setKodPocztowy(importPocztyUtils.pobierzKodPocztowy(zrodloAdresu.getKodPocztowy()));
			adres.setNrDomu(zrodloAdresu.getNrDomu());
			adres.setNrLokalu(zrodloAdresu.getNrLokalu());
			adres.setTelefon(zrodloAdresu.getNumerTelefonu());
			adres.setTypAdresu(typAdresu);
			adres.setIdOsoby(osoba.getId());
			adresDAO.wstaw(adres);
		}
	}
	
	/**
	 * Differs from wstawPowiazanieOsobyZNowaRodzina only in using the WIERZYCIEL type and stamping
	 * dataOd with the current time.
	 */
	private Integer utworzNowaRodzineWierzyciela(Integer idWierzyciela) {
		Rodzina r = new Rodzina();
		Integer idNowejRodziny = rodzinaDAO.wstaw(r);

		OsobaRodzina osobaRodzinaWierzyciela = new OsobaRodzina();
		osobaRodzinaWierzyciela.setCzyAktywna(true);
		osobaRodzinaWierzyciela.setCzyDomyslna(true);
		osobaRodzinaWierzyciela.setIdOsoby(idWierzyciela);
		osobaRodzinaWierzyciela.setIdRodziny(idNowejRodziny);
		osobaRodzinaWierzyciela.setTypOsoby(TypOsoby.WIERZYCIEL);
		osobaRodzinaWierzyciela.setDataOd(new Date());
		osobaRodzinaDAO.wstaw(osobaRodzinaWierzyciela);
		return idNowejRodziny;
	}


	/**
	 * Requires wierzyciel to be set by the mapping step. The receipt date equals the document
	 * date, and the number comes from the message.
	 */
	private void utworzWniosek(EmpatiaPoczta poczta, DokumentTyp dokument) {
		nowyWniosek = new Wniosek();    
		nowyWniosek.setCzyEmpatia(true);
		nowyWniosek.setRodzajWnioskodawcy("702");
		nowyWniosek.setTyp("1");
		nowyWniosek.setRodzaj("711"); // -> rodzaj Wniosku
		nowyWniosek.setStatus("01");
		nowyWniosek.setCzyEmpatia(true); // Jest z Empatii
		nowyWniosek.setTypBeneficjenta("701");
		nowyWniosek.setRodzajBeneficjenta(pl.ixranix.alimenty.model.enums.RodzajBeneficjenta.OBYWATEL_POLSKI);
		nowyWniosek.setTypRodziny("3");
		nowyWniosek.setDataWniosku(dokument.getTrescDokumentu().getData().toDate());
		nowyWniosek.setDataWplyniecia(nowyWniosek.getDataWniosku());
		nowyWniosek.setNr(poczta.getNrDokumentu());
		nowyWniosek.setIdWierzyciela(wierzyciel.getId());
		nowyWniosek.setPracownikId(zalogowanyPracownikService.pobierzZalogowanegoPracownika().getId());
		// When no benefit period matches the application date, okresZasilkowy stays unset.
		OkresSwiadczeniowy swiadczeniowyNaPodstawieDaty = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(nowyWniosek.getDataWniosku());
		if(swiadczeniowyNaPodstawieDaty!=null) {
			nowyWniosek.setOkresZasilkowy(swiadczeniowyNaPodstawieDaty.pobierzOkresSwiadczeniowyDoWniosku());
		}
		wniosekDAO.wstaw(nowyWniosek);
	}

	/**
	 * The applicant is built and stored first so the entitled-person collectors can compare
	 * against it. Any null entries added by the factory calls are removed at the end.
	 */
	private void ustawOsobyZFormularza(DokumentTyp dokument) throws Exception {
		pl.mpips.piu.rd.fa_1._3.TrescDokumentuTyp trescDokumentu = dokument.getTrescDokumentu();
		wnioskodawca = OsobaZFormularza.utworzWierzyciela(dokument.getTrescDokumentu().getDaneIdentyfikacyjne(), trescDokumentu.getAdresZamieszkania());
		osobyZFormularza.add(wnioskodawca);
		osobyZFormularza.addAll(pobierzOsobyUprawnioneZDokumentu(dokument));
		osobyZFormularza.addAll(pobierzCzlonkowRodzinyZDokumentu(dokument));
		osobyZFormularza.addAll(pobierzOsobyZZalacznika1Z());
		osobyZFormularza.addAll(pobierzDluznikowAlimentacyjnychZZalacznikaOBezskutecznosci());
		// Set.remove(null) would do the same; removeAll with a singleton list removes the null
		// element if any slot produced one.
		osobyZFormularza.removeAll(Collections.singletonList(null));
	}

	/**
	 * Reads the four fixed entitled slots. When the section is absent, the set stays empty and the
	 * applicant check finds nothing.
	 */
	private Set<OsobaZFormularza> pobierzOsobyUprawnioneZDokumentu(DokumentTyp dokument) {
		Set<OsobaZFormularza> uprawnione = new HashSet<>();
		OsobyUprawnioneDoSwiadczeniaTyp osobyUprawnioneDoSwiadczenia = dokument.getTrescDokumentu().getOsobyUprawnioneDoSwiadczenia();
		if(osobyUprawnioneDoSwiadczenia != null) {
			uprawnione.add(OsobaZFormularza.utworz(osobyUprawnioneDoSwiadczenia.getDaneOsobyUprawnionej1()));
			uprawnione.add(OsobaZFormularza.utworz(osobyUprawnioneDoSwiadczenia.getDaneOsobyUprawnionej2()));
			uprawnione.add(OsobaZFormularza.utworz(osobyUprawnioneDoSwiadczenia.getDaneOsobyUprawnionej3()));
			uprawnione.add(OsobaZFormularza.utworz(osobyUprawnioneDoSwiadczenia.getDaneOsobyUprawnionej4()));
		}
		ustawStopienPokrewienstwaJezeliWnioskodawcaJestTezUprawnionym(uprawnione);
		return uprawnione;
	}

	/**
	 * Reads the six fixed family-member slots. A List is returned, so duplicates are only
	 * collapsed when added to osobyZFormularza.
	 */
	private List<OsobaZFormularza> pobierzCzlonkowRodzinyZDokumentu(DokumentTyp dokument) {
		List<OsobaZFormularza> czlonkowieRodziny = new ArrayList<>();
		if(dokument.getTrescDokumentu().getDaneCzlonkowRodziny() != null) {
			czlonkowieRodziny.add(OsobaZFormularza.utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby1()));
			czlonkowieRodziny.add(OsobaZFormularza.utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby2()));
			czlonkowieRodziny.add(OsobaZFormularza.utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby3()));
			czlonkowieRodziny.add(OsobaZFormularza.utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby4()));
			czlonkowieRodziny.add(OsobaZFormularza.utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby5()));
			czlonkowieRodziny.add(OsobaZFormularza.utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby6()));
		}

		return czlonkowieRodziny;
	}
	
	/**
	 * Each FA1_Z attachment contributes up to four family members and four entitled persons. The
	 * applicant check runs once over the entitled persons from all attachments together.
	 */
	private Set<OsobaZFormularza> pobierzOsobyZZalacznika1Z() {
		Set<OsobaZFormularza> osobyZZalacznika = new HashSet<>();
		Set<OsobaZFormularza> uprawnieniZZalacznika = new HashSet<>();
		for(EmpatiaPocztaZalacznik epz: empatiaPocztaZalacznikDAO.znajdzZalacznikPoTypieDlaPoczty(poczta.getId(), TypFormularza.FA1_Z.getKod())) {
			pl.mpips.piu.rd.fa_1z._2.DokumentTyp zalacznikFA1Z = JAXB.unmarshal(new ByteArrayInputStream(epz.getZalacznik()), pl.mpips.piu.rd.fa_1z._2.DokumentTyp.class);
			DaneCzlonkowRodzinyTyp daneCzlonkowRodziny = zalacznikFA1Z.getTrescDokumentu().getDaneCzlonkowRodziny();
			if(daneCzlonkowRodziny != null){
				osobyZZalacznika.add(OsobaZFormularza.utworz(daneCzlonkowRodziny.getDaneOsoby1()));
				osobyZZalacznika.add(OsobaZFormularza.utworz(daneCzlonkowRodziny.getDaneOsoby2()));
				osobyZZalacznika.add(OsobaZFormularza.utworz(daneCzlonkowRodziny.getDaneOsoby3()));
				osobyZZalacznika.add(OsobaZFormularza.utworz(daneCzlonkowRodziny.getDaneOsoby4()));
			}

			pl.mpips.piu.rd.fa_1z._2.OsobyUprawnioneDoSwiadczeniaTyp daneUprawnionychDoSwiadczenia = zalacznikFA1Z.getTrescDokumentu().getOsobyUprawnioneDoSwiadczenia();
			if(daneUprawnionychDoSwiadczenia != null){
				uprawnieniZZalacznika.add(OsobaZFormularza.utworz(daneUprawnionychDoSwiadczenia.getDaneOsobyUprawnionej1()));
				uprawnieniZZalacznika.add(OsobaZFormularza.utworz(daneUprawnionychDoSwiadczenia.getDaneOsobyUprawnionej2()));
				uprawnieniZZalacznika.add(OsobaZFormularza.utworz(daneUprawnionychDoSwiadczenia.getDaneOsobyUprawnionej3()));
				uprawnieniZZalacznika.add(OsobaZFormularza.utworz(daneUprawnionychDoSwiadczenia.getDaneOsobyUprawnionej4()));
			}
		}
		ustawStopienPokrewienstwaJezeliWnioskodawcaJestTezUprawnionym(uprawnieniZZalacznika);
		osobyZZalacznika.addAll(uprawnieniZZalacznika);
		return osobyZZalacznika;
	}

	/**
	 * Modifies the shared wnioskodawca object. The flag set here is the relation later read by the
	 * non-self-applying branch when creditors are linked.
	 */
	private void ustawStopienPokrewienstwaJezeliWnioskodawcaJestTezUprawnionym(Set<OsobaZFormularza> uprawnieni) {
		if(uprawnieni.contains(wnioskodawca)){
			wnioskodawca.setStopienPokrewienstwaZUprawnionym(DZIECKO_UPRAWNIONY_WNIOSKODAWCA);
		}
	}

	/**
	 * Builds one debtor per ZFA_06 attachment. The same attachments are parsed again in
	 * utworzDaneNaPodstawieZaswiadczeniaOBezskutecznosci, which relies on rebuilding equal debtor
	 * objects.
	 */
	private List<OsobaZFormularza> pobierzDluznikowAlimentacyjnychZZalacznikaOBezskutecznosci() {
		List<OsobaZFormularza> dluznicy = new ArrayList<>();
		List<EmpatiaPocztaZalacznik> zaswiadczenia = empatiaPocztaZalacznikDAO.znajdzZalacznikPoTypieDlaPoczty(poczta.getId(), TypFormularza.ZFA_06.getKod());
		for(EmpatiaPocztaZalacznik tmpZas: zaswiadczenia) {
			pl.mpips.piu.rd.zfa_06._2.DokumentTyp zalacznikDokument = JAXB.unmarshal(new ByteArrayInputStream(tmpZas.getZalacznik()),
					pl.mpips.piu.rd.zfa_06._2.DokumentTyp.class);
			TrescDokumentuTyp trescDokumentu = zalacznikDokument.getTrescDokumentu();
			dluznicy.add(OsobaZFormularza.utworzDluznika(
					trescDokumentu.getDaneOsobyZobowiazanej(),
					trescDokumentu.getAdresZamieszkaniaZobowiazanego()));
		}
		return dluznicy;
	}
}
