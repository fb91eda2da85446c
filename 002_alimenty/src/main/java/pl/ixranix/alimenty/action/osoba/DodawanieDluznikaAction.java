/*
 * Registers a debtor through a two-step Stripes wizard form and saves the debtor with addresses,
 * family links, family members and an institution link in one Spring transaction.
 * przygotujPierwszyKrok starts the wizard: it pre-fills a preview card number and the institution
 * start date, then shows the first JSP. przygotujDrugiKrok runs after the annotation rules and
 * walidujPierwszyKrok pass; it only warns about similar existing debtors. zapisz, the default
 * handler, runs after WalidujCzlonkaRodziny, inserts everything in a fixed order and redirects.
 * preBind runs before binding on every request and puts the debtor institution list in the
 * request.
 */
package pl.ixranix.alimenty.action.osoba;

import com.google.common.collect.Lists;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.action.Wizard;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.DateTypeConverter;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import pl.ixranix.alimenty.dao.AdresDAO;
import pl.ixranix.alimenty.dao.AutonumerDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.dao.OsobaRodzinaDAO;
import pl.ixranix.alimenty.dao.RodzinaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.typeconverters.NIPTypeConverter;
import pl.ixranix.alimenty.generic.typeconverters.PeselTypeConverter;
import pl.ixranix.alimenty.generic.typeconverters.RegonTypeConverter;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaInstytucja;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.Rodzina;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.model.enums.TypAdresu;
import pl.ixranix.alimenty.model.enums.TypDokumentu;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.StanCywilnyUtil;

@UrlBinding("/DodawanieDluznika.action")
@Wizard(startEvents = "przygotujPierwszyKrok")
public class DodawanieDluznikaAction extends GenericAction {

	/**
	 * Pattern applied to the date formatter that walidujPierwszyKrok builds while checking the
	 * birth date.
	 */
	private static final String DATE_PATTERN = "yyyy-MM-dd";

	/**
	 * First-step form page, shared by przygotujPierwszyKrok, powrotDoPierwszegoKroku and odswiez,
	 * so all three return the user to the same view.
	 */
	public static final String FORMULARZ_KROK_PIERWSZY = "/jsp/dluznik/dodawanieKrokPierwszy.jsp";

	@SpringBean
	private InstytucjaDAO instytucjaDAO;

	@SpringBean
	private AutonumerDAO autonumerDAO;

	@SpringBean
	private OsobaDAO osobaDAO;

	/**
	 * Used only in zapisz, where every insert shares one transaction that is committed at the end
	 * or rolled back on any exception.
	 */
	@SpringBean
	protected DataSourceTransactionManager transactionManager;

	@SpringBean
	private RodzinaDAO rodzinaDAO;

	@SpringBean
	private AdresDAO adresDAO;

	@SpringBean
	private OsobaRodzinaDAO osobaRodzinaDAO;

	@SpringBean
	private OsobaInstytucjaDAO osobaInstytucjaDAO;

	/**
	 * Asked in walidujPierwszyKrok whether the given PESEL already belongs to another main debtor.
	 */
	@SpringBean
	private OsobaWalidator osobaWalidator;

	@SpringBean
	private DziennikDAO dziennikDAO;

	/**
	 * Supplies the marital status dictionary filtered by the debtor's sex, see
	 * getSlownikStanuCywilnego.
	 */
	@SpringBean
	private StanCywilnyUtil stanCywilnyUtil;

	/**
	 * Rules for the bound debtor. Rules with on = "przygotujDrugiKrok" apply only to that event,
	 * and the rest apply to every validated event. Only imie, nazwisko and plec are required. The
	 * converters parse dates, REGON, PESEL and NIP, so bad input becomes a field error before any
	 * handler runs.
	 */
	@ValidateNestedProperties({
			@Validate(field = "imie", required = true, minlength = 3, maxlength = 60),
			@Validate(field = "imieDrugie", minlength = 3, maxlength = 60),
			@Validate(field = "nazwisko", required = true, minlength = 3, maxlength = 70),
			@Validate(field = "nazwiskoPoprzednie", minlength = 3, maxlength = 70),
			@Validate(field = "nazwiskoRodowe", minlength = 3, maxlength = 70),
			@Validate(field = "imiePoprzednie", minlength = 3, maxlength = 60),
			@Validate(field = "imieOjca", minlength = 3, maxlength = 60),
			@Validate(field = "imieMatki", minlength = 3, maxlength = 60),
			@Validate(field = "nazwiskoRodoweMatki", minlength = 3, maxlength = 70),
			@Validate(field = "dataUrodzenia", converter = DateTypeConverter.class),
			@Validate(field = "miejsceUrodzenia", minlength = 3, maxlength = 120),
			@Validate(field = "plec", required = true),
			@Validate(field = "regon", converter = RegonTypeConverter.class),
			@Validate(field = "pesel", converter = PeselTypeConverter.class, on = "przygotujDrugiKrok"),
			@Validate(field = "nrKartoteki", on = "przygotujDrugiKrok", maxlength = 80),
			@Validate(field = "telefonKom", on = "przygotujDrugiKrok", maxlength = 15),
			@Validate(field = "nip", maxlength = 15, converter = NIPTypeConverter.class),
			@Validate(field = "zawodWyuczony", minlength = 3, maxlength = 300),
			@Validate(field = "nrPrawaJazdy", maxlength = 15),
			@Validate(field = "nrKsWojskowej", maxlength = 15),
			@Validate(field = "dokumentNr", maxlength = 15),
			@Validate(field = "adresPobytuStalego.ulica", maxlength = 150),
			@Validate(field = "adresPobytuStalego.nrDomu", maxlength = 10),
			@Validate(field = "adresPobytuStalego.nrLokalu", maxlength = 10),
			@Validate(field = "adresPobytuStalego.kodPocztowy", maxlength = 10),
			@Validate(field = "adresPobytuStalego.miejscowosc", maxlength = 150),
			@Validate(field = "adresPobytuStalego.poczta", maxlength = 150),
			@Validate(field = "adresPobytuStalego.gmina", maxlength = 150),
			@Validate(field = "adresPobytuStalego.telefon", maxlength = 20),
			@Validate(field = "adresPobytuCzasowego.ulica", maxlength = 150),
			@Validate(field = "adresPobytuCzasowego.nrDomu", maxlength = 10),
			@Validate(field = "adresPobytuCzasowego.nrLokalu", maxlength = 10),
			@Validate(field = "adresPobytuCzasowego.kodPocztowy", maxlength = 10),
			@Validate(field = "adresPobytuCzasowego.miejscowosc", maxlength = 150),
			@Validate(field = "adresPobytuCzasowego.poczta", maxlength = 150),
			@Validate(field = "adresPobytuCzasowego.gmina", maxlength = 150),
			@Validate(field = "adresZamieszkania.telefon", maxlength = 20),
			@Validate(field = "adresZamieszkania.ulica", maxlength = 150),
			@Validate(field = "adresZamieszkania.nrDomu", maxlength = 10),
			@Validate(field = "adresZamieszkania.nrLokalu", maxlength = 10),
			@Validate(field = "adresZamieszkania.kodPocztowy", maxlength = 10),
			@Validate(field = "adresZamieszkania.miejscowosc", maxlength = 150),
			@Validate(field = "adresZamieszkania.poczta", maxlength = 150),
			@Validate(field = "adresZamieszkania.gmina", maxlength = 150),
			@Validate(field = "adresZamieszkania.telefon", maxlength = 20),
			@Validate(field = "dataZgonu", converter = DateTypeConverter.class) })
	private Osoba osoba;

	/**
	 * Plain form flags with accessors. The address logic in this class reads the matching
	 * properties of osoba, not these fields.
	 */
	private boolean pobytStaly;
	private boolean pobytCzasowy;
	private boolean zamieszkanie;

	@ValidateNestedProperties({ @Validate(field = "telefon", on = "przygotujDrugiKrok", maxlength = 15) })
	private boolean adresPobytuCzasowego;

	private boolean adresZamieszkania;

	/**
	 * zapisz takes the creditor id from osoba.getIdWierzyciela(), not from this field.
	 */
	private Integer idWierzyciela;

	/**
	 * Preview of the next debtor card number, shown on the first step. It is computed without
	 * advancing the counter.
	 */
	private String propAutoNrkartoteki;

	/**
	 * Family members bound from the second step. Null entries, left by gaps in indexed form
	 * fields, are skipped both by validation and by zapisz.
	 */
	private List<Osoba> czlonkowieRodziny = new ArrayList<Osoba>();

	/**
	 * Filled by preBind on each request before binding.
	 */
	private List<Instytucja> listaInstytucjiDluznika;

	/**
	 * Taken once when the action bean is created and used as dataOd for every OsobaRodzina row
	 * that zapisz inserts.
	 */
	private Date dzis = DateUtils.dzis();

	/**
	 * The start date of the institution link is required on every validated event.
	 * przygotujPierwszyKrok pre-fills it so the user rarely has to type it.
	 */
	@ValidateNestedProperties({ @Validate(field = "dataOd", required = true) })
	private OsobaInstytucja osobaInstytucja = new OsobaInstytucja();

	/**
	 * Runs before binding and validation, so the institution list is already in the request when
	 * validation fails and Stripes re-renders the source page.
	 */
	@Before(stages = { LifecycleStage.BindingAndValidation })
	public void preBind() throws DAOException {
		listaInstytucjiDluznika = instytucjaDAO.listaInstytucjiDluznika();
		context.setRequestAttribute("listaInstytucjiDluznika", listaInstytucjiDluznika);
	}

	/**
	 * Reads the card counter with znajdzPoNazwie, which does not advance it, so the value is only
	 * a preview. zapisz takes the real number with pobierzIZwieksz when the field still holds
	 * "$auto".
	 */
	public Resolution przygotujPierwszyKrok() throws DAOException {
		Autonumer autonumer = autonumerDAO.znajdzPoNazwie(Autonumer.Nazwa.KARTOTEKA_DLUZNIKA);
		Date now = new Date(System.currentTimeMillis());
		propAutoNrkartoteki = autonumer.getWartoscF(now);

		// The creditor id is passed on to the JSP only as a request attribute. new Integer throws
		// NumberFormatException for non-numeric text.
		String idWierzycielaS = context.getRequestParameter("idWierzyciela");
		if (idWierzycielaS != null) {
			Integer idWierzyciela = new Integer(idWierzycielaS);
			context.setRequestAttribute("idWierzyciela", idWierzyciela);
		}
		// Defaults the institution link start to the current moment. The user can still change it
		// on the form.
		osobaInstytucja.setDataOd(DateUtils.teraz());

		return new ForwardResolution(FORMULARZ_KROK_PIERWSZY);
	}

	/**
	 * Returns to the first step with the already bound values so the user can edit them.
	 */
	public Resolution powrotDoPierwszegoKroku() {
		return new ForwardResolution(FORMULARZ_KROK_PIERWSZY);
	}

	/**
	 * Runs only for przygotujDrugiKrok, after the annotation rules. For each of the three address
	 * kinds, a non-null flag on osoba makes wojewodztwo, miejscowosc, nrDomu and kodPocztowy
	 * required. For example, pobytStaly set with every field filled except kodPocztowy gives
	 * exactly one field error.
	 */
	@ValidationMethod(on = "przygotujDrugiKrok")
	public void walidujPierwszyKrok(ValidationErrors errors) {
		// A null flag means that address kind was not chosen, so its fields are not checked at
		// all.
		if (osoba.getPobytStaly() == null) {
		} else {
			osoba.setPobytStaly(true);
			if (osoba.getAdresPobytuStalego().getWojewodztwo() == null) {
				errors.add("osoba.adresPobytuStalego.wojewodztwo",
						new LocalizableError("validation.required.valueNotPresent"));
			}
			if (osoba.getAdresPobytuStalego().getMiejscowosc() == null) {
				errors.add("osoba.adresPobytuStalego.miejscowosc",
						new LocalizableError("validation.required.valueNotPresent"));
			}
			if (osoba.getAdresPobytuStalego().getNrDomu() == null) {
				errors.add("osoba.adresPobytuStalego.nrDomu", new LocalizableError("validation.required.valueNotPresent"));
			}
			if (osoba.getAdresPobytuStalego().getKodPocztowy() == null) {
				errors.add("osoba.adresPobytuStalego.kodPocztowy",
						new LocalizableError("validation.required.valueNotPresent"));
			} else {
				osoba.setPobytStaly(true);
			}
		}
		if (osoba.getPobytCzasowy() == null) {
		} else {
			osoba.setPobytCzasowy(true);
			if (osoba.getAdresPobytuCzasowego().getWojewodztwo() == null) {
				errors.add("osoba.adresPobytuCzasowego.wojewodztwo",
						new LocalizableError("validation.required.valueNotPresent"));
			}
			if (osoba.getAdresPobytuCzasowego().getMiejscowosc() == null) {
				errors.add("osoba.adresPobytuCzasowego.miejscowosc",
						new LocalizableError("validation.required.valueNotPresent"));
			}
			if (osoba.getAdresPobytuCzasowego().getNrDomu() == null) {
				errors.add("osoba.adresPobytuCzasowego.nrDomu",
						new LocalizableError("validation.required.valueNotPresent"));
			}
			if (osoba.getAdresPobytuCzasowego().getKodPocztowy() == null) {
				errors.add("osoba.adresPobytuCzasowego.kodPocztowy",
						new LocalizableError("validation.required.valueNotPresent"));
			} else {
				osoba.setPobytCzasowy(true);
			}
		}
		if (osoba.getZamieszkanie() == null) {
		} else {
			osoba.setZamieszkanie(true);
			if (osoba.getAdresZamieszkania().getWojewodztwo() == null) {
				errors.add("osoba.adresZamieszkania.wojewodztwo",
						new LocalizableError("validation.required.valueNotPresent"));
			}
			if (osoba.getAdresZamieszkania().getMiejscowosc() == null) {
				errors.add("osoba.adresZamieszkania.miejscowosc",
						new LocalizableError("validation.required.valueNotPresent"));
			}
			if (osoba.getAdresZamieszkania().getNrDomu() == null) {
				errors.add("osoba.adresZamieszkania.nrDomu",
						new LocalizableError("validation.required.valueNotPresent"));
			}
			if (osoba.getAdresZamieszkania().getKodPocztowy() == null) {
				errors.add("osoba.adresZamieszkania.kodPocztowy",
						new LocalizableError("validation.required.valueNotPresent"));
			} else {
				osoba.setZamieszkanie(true);
			}
		}
		// If no address kind and no statusAdresu is set, only the global error is raised. The age,
		// death date and PESEL checks are then skipped until an address status is chosen.
		if (osoba.getPobytStaly() == null && osoba.getPobytCzasowy() == null && osoba.getZamieszkanie() == null
				&& osoba.getStatusAdresu() == null) {
			errors.addGlobalError(new LocalizableError("errors.wybierzStatusAdresu"));
		} else {
			if (osoba.getDataUrodzenia() != null) {
				SimpleDateFormat df = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.FULL);
				df.applyPattern(DATE_PATTERN);

				// Whole years from birth to today. The accepted range is 18 to 100 inclusive, so
				// someone born 17 years ago gets an error on dataUrodzenia.
				Integer wiek = DateUtils.latOdDo(osoba.getDataUrodzenia(), DateUtils.dzis());
				if (wiek < 18 || wiek > 100) {
					errors.add("osoba.dataUrodzenia", new LocalizableError("errors.dataUrodzenia"));
				}
			}
			if (osoba.getDataZgonu() != null && osoba.getDataUrodzenia() != null) {
				// after is strict, so a death date on the same day as the birth date is accepted.
				if (osoba.getDataUrodzenia().after(osoba.getDataZgonu())) {
					errors.add("osoba.dataZgonu", new LocalizableError("errors.dataZgonu"));
				}
			}

			// A duplicate found by czyDuplikacjaPeselu is reported as a repeated PESEL for DLUZNIK_GLOWA.
			// The check is skipped when no PESEL was given.
			if (osoba.getPesel() != null && osobaWalidator.czyDuplikacjaPeselu(osoba, TypOsoby.DLUZNIK_GLOWA)) {
				errors.addGlobalError(new LocalizableError("errors.powtorzonyPesel", TypOsoby.DLUZNIK_GLOWA.getName()));
			}
		}
	}

	/**
	 * Similar existing debtors, matched by first name, surname and type DLUZNIK_GLOWA, only
	 * produce a warning message. The flow always continues to the second step, so duplicates are
	 * left to the user.
	 */
	public Resolution przygotujDrugiKrok() throws DAOException {
		List<Osoba> listaDlOPodobDanOsob = osobaDAO.znajdzPoImINazwiskuTypie(osoba.getImie(), osoba.getNazwisko(),
				TypOsoby.DLUZNIK_GLOWA);
		// A null or empty result means no similar debtor was found.
		if (!(listaDlOPodobDanOsob == null || listaDlOPodobDanOsob.size() <= 0)) {
			context.getMessages().add(new LocalizableMessage("warning.dluznikPodobneDaneIstnieje", osoba.getNazwisko(), osoba.getImie()));
		}
		return new ForwardResolution("/jsp/dluznik/dodawanieKrokDrugi.jsp");
	}

	/**
	 * Runs for zapisz. Errors are global and not tied to a row, so two members both lacking imie
	 * produce the same message twice.
	 */
	@ValidationMethod(on="zapisz")
	public void WalidujCzlonkaRodziny(ValidationErrors errors){
		for (Osoba tmp : czlonkowieRodziny){
			if(tmp!=null){
				if(tmp.getImie()==null){
					errors.addGlobalError(new LocalizableError("czlonekRodziny.imie"));
				}
				if(tmp.getNazwisko()==null){
					errors.addGlobalError(new LocalizableError("czlonekRodziny.nazwisko"));
				}
				if(tmp.getDataUrodzenia()==null){
					errors.addGlobalError(new LocalizableError("czlonekRodziny.dataUrodzenia"));
				}
			}
		}
	}	
	
	
	/**
	 * The insert order matters. The empty family comes first, and the debtor insert must run
	 * before the journal, address, link and institution inserts that need idDluznika. Any
	 * exception, runtime ones included, rolls back the whole set and is rethrown as DAOException,
	 * so no debtor is left half saved.
	 */
	@DefaultHandler
	public Resolution zapisz() throws DAOException {
		Integer idWierzyciela = osoba.getIdWierzyciela();
		TransactionDefinition td = new DefaultTransactionDefinition();
		TransactionStatus ts = transactionManager.getTransaction(td);
		Integer idDluznika;
		try {
			// zapisz dluznika
			Rodzina rodzina = new Rodzina();
			// A new empty family row whose id joins the debtor and all entered family members.
			Integer idRodziny = rodzinaDAO.wstaw(rodzina);

			// The "$auto" marker, surrounding spaces allowed, makes the counter advance and
			// replaces the marker with the generated card number before the debtor row is written.
			if (osoba.getNrKartoteki() != null && osoba.getNrKartoteki().trim().equals("$auto")) {
				Autonumer autonumer = autonumerDAO.pobierzIZwieksz(Autonumer.Nazwa.KARTOTEKA_DLUZNIKA);
				Date now = new Date(System.currentTimeMillis());
				osoba.setNrKartoteki(autonumer.getWartoscF(now));
			}

			idDluznika = osobaDAO.wstaw(osoba);
			
			// Written after the "$auto" replacement, so the journal entry records the real card
			// number, not the marker.
			dziennikDAO.dodajWpis(context.getPracownik().getId(), idDluznika, TypObiektu.DLUZNIK, osoba.getNrKartoteki(), TypOperacji.DODAWANIE);

			// Same condition as in walidujPierwszyKrok, so only address kinds that passed the
			// required-field checks are stored, each tagged with its type and the new debtor id.
			if (osoba.getPobytStaly() != null) {
				osoba.getAdresPobytuStalego().setTypAdresu(TypAdresu.POBYTU_STALEGO);
				osoba.getAdresPobytuStalego().setIdOsoby(idDluznika);
				adresDAO.wstaw(osoba.getAdresPobytuStalego());
			}

			if (osoba.getPobytCzasowy() != null) {
				osoba.getAdresPobytuCzasowego().setTypAdresu(TypAdresu.POBYTU_CZASOWEGO);
				osoba.getAdresPobytuCzasowego().setIdOsoby(idDluznika);
				adresDAO.wstaw(osoba.getAdresPobytuCzasowego());
			}

			if (osoba.getZamieszkanie() != null) {
				osoba.getAdresZamieszkania().setTypAdresu(TypAdresu.ZAMIESZKANIA);
				osoba.getAdresZamieszkania().setIdOsoby(idDluznika);
				adresDAO.wstaw(osoba.getAdresZamieszkania());
			}

			// Both branches insert the same default DLUZNIK_GLOWA link to the new family. With a
			// creditor, a second, non-default DLUZNIK_U_WIERZYCIELA link also ties the debtor to
			// the creditor's family.
			OsobaRodzina osobaRodzina = new OsobaRodzina();

			if (idWierzyciela == null) {
				osobaRodzina.setIdOsoby(idDluznika);
				osobaRodzina.setIdRodziny(idRodziny);
				osobaRodzina.setTypOsoby(TypOsoby.DLUZNIK_GLOWA);
				osobaRodzina.setCzyAktywna(true);
				osobaRodzina.setCzyDomyslna(true);
				osobaRodzina.setDataOd(dzis);
				osobaRodzinaDAO.wstaw(osobaRodzina);
			} else {
				osobaRodzina.setIdOsoby(idDluznika);
				osobaRodzina.setIdRodziny(idRodziny);
				osobaRodzina.setTypOsoby(TypOsoby.DLUZNIK_GLOWA);
				osobaRodzina.setCzyAktywna(true);
				osobaRodzina.setCzyDomyslna(true);
				osobaRodzina.setDataOd(dzis);
				osobaRodzinaDAO.wstaw(osobaRodzina);
				osobaRodzina = new OsobaRodzina();

				// Resolves which family the creditor belongs to, so the debtor can be attached to
				// it.
				Integer idRodzinyWierzyciela = osobaRodzinaDAO.znajdzRodzineOsoby(idWierzyciela);

				osobaRodzina.setIdOsoby(idDluznika);
				osobaRodzina.setIdRodziny(idRodzinyWierzyciela);
				osobaRodzina.setTypOsoby(TypOsoby.DLUZNIK_U_WIERZYCIELA);
				osobaRodzina.setCzyAktywna(true);
				osobaRodzina.setCzyDomyslna(false);
				osobaRodzina.setDataOd(dzis);
				osobaRodzinaDAO.wstaw(osobaRodzina);

			}

			// Each member gets the document type DOWOD and a sex guessed from the first name. Each
			// is linked to the debtor's new family as INNA_OSOBA.
			for (Osoba tmp : czlonkowieRodziny) {
				if (tmp == null) {
					continue;
				}

				tmp.setDokumentTyp(TypDokumentu.DOWOD);
				tmp.setPlec(Plec.podpowiedzNaPodstawieImienia(tmp.getImie()));
				Integer idCzlonkaRodziny = osobaDAO.wstaw(tmp);

				osobaRodzina = new OsobaRodzina();
				osobaRodzina.setIdOsoby(idCzlonkaRodziny);
				osobaRodzina.setIdRodziny(idRodziny);
				osobaRodzina.setCzyAktywna(true);
				osobaRodzina.setCzyDomyslna(true);
				osobaRodzina.setTypOsoby(TypOsoby.INNA_OSOBA);
				osobaRodzina.setDataOd(dzis);
				osobaRodzinaDAO.wstaw(osobaRodzina);
			}

			// The institution link chosen on the form gets the debtor id only now, because the id
			// exists only after the debtor insert.
			osobaInstytucja.setIdOsoby(idDluznika);
			osobaInstytucjaDAO.wstaw(osobaInstytucja);

			transactionManager.commit(ts);
		} catch (Exception e) {
			transactionManager.rollback(ts);
			throw new DAOException(e);
		}
		// The redirect happens only after the commit. Without a creditor it goes to the debtor's
		// page with the opcje event. With a creditor it goes back to that creditor's list of
		// debtors.
		if (idWierzyciela == null) {
			return new RedirectResolution("/Dluznik.action").addParameter("opcje").addParameter("osoba.id", idDluznika);
		} else {
			return new RedirectResolution("/jsf/wierzyciel/listaDluznikowWierzyciela.xhtml").addParameter(
					"wierzyciel", idWierzyciela);
		}
	}

	/**
	 * Re-renders the first step with the bound values and skips all validation, so an incomplete
	 * form can be refreshed without errors.
	 */
	@DontValidate
	public Resolution odswiez() {
		return new ForwardResolution(FORMULARZ_KROK_PIERWSZY);
	}

	public String getPropAutoNrkartoteki() {
		return propAutoNrkartoteki;
	}

	public void setPropAutoNrkartoteki(String propAutoNrkartoteki) {
		this.propAutoNrkartoteki = propAutoNrkartoteki;
	}

	public Osoba getOsoba() {
		return osoba;
	}

	public void setOsoba(Osoba osoba) {
		this.osoba = osoba;
	}

	public List<Osoba> getCzlonkowieRodziny() {
		return czlonkowieRodziny;
	}

	public void setCzlonkowieRodziny(List<Osoba> czlonkowieRodziny) {
		this.czlonkowieRodziny = czlonkowieRodziny;
	}

	public boolean isAdresPobytuCzasowego() {
		return adresPobytuCzasowego;
	}

	/**
	 * Writes adresPobytuCzasowego even though the parameter is named pobytCzasowy.
	 */
	public void setAdresPobytuCzasowego(boolean pobytCzasowy) {
		this.adresPobytuCzasowego = pobytCzasowy;
	}

	public boolean isAdresZamieszkania() {
		return adresZamieszkania;
	}

	/**
	 * Writes adresZamieszkania even though the parameter is named zamieszkanie.
	 */
	public void setAdresZamieszkania(boolean zamieszkanie) {
		this.adresZamieszkania = zamieszkanie;
	}

	public boolean isPobytStaly() {
		return pobytStaly;
	}

	public void setPobytStaly(boolean pobytStaly) {
		this.pobytStaly = pobytStaly;
	}

	public boolean isPobytCzasowy() {
		return pobytCzasowy;
	}

	public void setPobytCzasowy(boolean pobytCzasowy) {
		this.pobytCzasowy = pobytCzasowy;
	}

	public boolean isZamieszkanie() {
		return zamieszkanie;
	}

	public void setZamieszkanie(boolean zamieszkanie) {
		this.zamieszkanie = zamieszkanie;
	}

	public Integer getIdWierzyciela() {
		return idWierzyciela;
	}

	public void setIdWierzyciela(Integer idWierzyciela) {
		this.idWierzyciela = idWierzyciela;
	}

	public OsobaInstytucja getOsobaInstytucja() {
		return osobaInstytucja;
	}

	public void setOsobaInstytucja(OsobaInstytucja osobaInstytucja) {
		this.osobaInstytucja = osobaInstytucja;
	}

	/**
	 * Returns an empty list until a debtor with a sex is bound, otherwise the marital states that
	 * fit that sex.
	 */
	public List<Slowo> getSlownikStanuCywilnego() {
		if (osoba != null && osoba.getPlec() != null) {
			return stanCywilnyUtil.pobierzStanyCywilneDlaPlci(osoba.getPlec());
		}
		return Lists.newArrayList();
	}
}
