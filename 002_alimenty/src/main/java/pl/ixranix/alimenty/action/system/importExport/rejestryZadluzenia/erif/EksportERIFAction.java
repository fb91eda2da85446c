/*
 * Builds the export of alimony debtors to the ERIF debt register as a Stripes wizard. The first
 * and list events load one page of debtors and, for each, compute four debt amounts (FA with
 * interest, advance, pre-2004 liquidator amount, creditor receivables). Each amount gets a flag
 * for whether it may be exported and the register operations allowed for it, chosen from the last
 * operation already sent. A validation step rechecks the flagged entries. The final event, in one
 * database transaction, stores the sent amounts against a new export-file record, renders two
 * FreeMarker templates into files A1 and A2, and commits only after both files are written.
 */
package pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.erif;

import freemarker.ext.beans.BeansWrapper;
import freemarker.log.Logger;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateDateModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.action.Wizard;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.displaytag.util.ParamEncoder;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.EksportRejestryAction;
import pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.PodgladEksportowDluznikowAction;
import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.DluznikInfoODluguDAO;
import pl.ixranix.alimenty.dao.DluznikPlikEksportuDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieOsobaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DluznikInfoODlugu;
import pl.ixranix.alimenty.model.DluznikPlikEksportu;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.RejestryDluznikow;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.RodzajKwotyEksport;
import pl.ixranix.alimenty.model.enums.StatusPlikuEksportu;
import pl.ixranix.alimenty.model.enums.TypInformacjiODlugu;
import pl.ixranix.alimenty.model.enums.TypInformacjiODluguERIF;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.FileUtils;

/**
 * Events run in order: pierwszyKrok or listaDluznikow, then generujPlik, then generujPlikDlaERIF.
 * The maps filled in the first step must reach the last one, because nothing recomputes them
 * there. Fields such as dluznicy, listaDluznikow, stanDluguNaDzien, paging and the eksport flags
 * are inherited, not declared here.
 */
@UrlBinding("/EksportERIF.action")
@Wizard(startEvents = "pierwszyKrok")
public class EksportERIFAction extends EksportRejestryAction {
	private static final Log log = LogFactory.getLog(EksportERIFAction.class);

	/**
	 * Query parameters for the debtor search. afterMyValidation fills in paging, sort and date;
	 * policzParametryDlaDluznikow passes it to both the page query and the row-count query.
	 */
	private Map<String, Object> filtr = new HashMap<>();
	@SpringBean
	private DluznikPlikEksportuDAO dluznikPlikEksportuDAO;
	@SpringBean
	private OsobaDAO osobaDAO;
	@SpringBean
	private DluznikInfoODluguDAO dluznikInfoODluguDAO;
	@SpringBean
	private DaneUzytkownikaDAO daneUzytkownikaDAO;
	@SpringBean
	protected DataSourceTransactionManager transactionManager;
	@SpringBean
	private ZaswiadczenieOsobaDAO zaswiadczenieOsobaDAO;
	@SpringBean
	private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
	@SpringBean
	private PozycjaListyDAO pozycjaListyDAO;
	@SpringBean
	private DluznikInfoODluguDAO dlInfoODluguDAO;
	/**
	 * Used in two places: in ustawCzyEksportowac, where an empty result for a citizenship code
	 * blocks export, and in the template map as obywatelstwoERIFKod, where the templates convert
	 * codes.
	 */
	@SpringBean
	private ERIFObywatelstwoDluznika erifObywatelstwoDluznika;

	/**
	 * Per-kind counterparts of the inherited dluznicy map, which holds the FA amounts. Each is
	 * keyed by debtor id, and its entries carry the amount, the export flag and the chosen
	 * operation, which can be bound back from the request.
	 */
	private Map<Integer, DluznikInfoODlugu> dluznicyZaliczkaAlim;
	private Map<Integer, DluznikInfoODlugu> dluznicyKwotaPrzed2004;
	private Map<Integer, DluznikInfoODlugu> dluznicyNaleznosciW;

	/**
	 * These four are required only for the final generating event. generujPlik pre-fills them so
	 * the form shows them with defaults.
	 */
	@Validate(on = "generujPlikDlaERIF", required = true)
	private String nazwaPlikuA1;
	@Validate(on = "generujPlikDlaERIF", required = true)
	private String nazwaPlikuA2;
	@Validate(on = "generujPlikDlaERIF", required = true)
	private String idDostawcy;
	@Validate(on = "generujPlikDlaERIF", required = true)
	private String idUzytkownika;

	/**
	 * Runs before binding. For the first wizard step only, it gives the page the CSV files found
	 * in the debtor-report directory and the export-file records that concern debt registers.
	 */
	@Before(stages = LifecycleStage.BindingAndValidation)
	public void beforeBinding() throws DAOException, Exception {
		String eventName = context.getEventName();
		// matches takes a regular expression, but a pattern with no special characters matches
		// only the exact same name.
		if (eventName.matches("pierwszyKrok")) {
			context.setRequestAttribute("mapaPlikow", FileUtils.getCsvFilesFromCatalog(FileUtils.getDaneRaportyDluznikowDirPath(context.getServletContext())));
			context.setRequestAttribute("listaInfoOPlikach", dluznikPlikEksportuDAO.znajdzDotyczaceRejestrowDluznikow());
		}
	}

	/**
	 * Dane do stronicowania
	 */
	@After(stages = LifecycleStage.CustomValidation)
	public void afterMyValidation() throws DAOException, Exception {
		// Pages hold 100 rows, sorted by surname ascending. The same offset and size are copied
		// into filtr, so the page query and the table paging stay in step.
		paging.paging("dluznik", "nazwisko", context);
		paging.setIleRekordow(100);
		filtr.put("poleSort", "nazwisko");
		filtr.put("porzadekSort", "asc");
		filtr.put("ileRekordow", paging.getIleRekordow());
		filtr.put("pominPierwszych", paging.getPominPierwszych());
		// Limits the search using the date six months back, formatted by DateUtils.format before
		// it goes into the query map.
		filtr.put("dataSzescMiesiecyWstecz", DateUtils.format(getDataSzescMiesiecyWstecz()));

		String poprzednia = context.getRequestParameter("poprzednia");
		String eventName = context.getEventName();
		// displaytag encodes the page parameter per table id, so the requested page number for the
		// "dluznik" table arrives under an encoded name. When it is absent, the page the user came
		// from is shown.
		String naKtoraPrzechodzimy = context.getRequestParameter(new ParamEncoder("dluznik").encodeParameterName("p"));
		if (StringUtils.isEmpty(naKtoraPrzechodzimy)) {
			context.setRequestAttribute("aktualnaStrona", context.getRequestParameter("poprzednia"));
		} else {
			context.setRequestAttribute("aktualnaStrona", naKtoraPrzechodzimy);
		}
		// When validation fails on a list request, the page number is reset to the previous one.
		// bladStrony marks which page held the invalid input, so the user is not moved away from
		// it.
		if (eventName.matches("listaDluznikow") && context.getValidationErrors().size() != 0) {
			// jezeli ktoras wartosc przeslana do serwera nie przeszla walidacji
			// to nie przechodzimy na kolejna strone
			context.setRequestAttribute("bladStrony", poprzednia);
			context.setRequestAttribute("aktualnaStrona", poprzednia);
			filtr.put("pominPierwszych", paging.getPominPierwszych());
		}
	}

	/**
	 * Loads the current page of debtors and the total count into the session. It then rebuilds the
	 * four per-debtor maps and the four maps of allowed operations for that page. Maps that
	 * already exist are kept and only the entries of debtors on this page are replaced, so entries
	 * from other pages stay.
	 */
	public void policzParametryDlaDluznikow() throws DAOException, Exception {
		// POBIERANIE DLUZNIKOW
		listaDluznikow = osobaDAO.filtrDluznikow(filtr);
		context.setSessionAttribute("listaDluznikow", listaDluznikow);
		Integer rozmiarListyDluznikow = osobaDAO.filtrDluznicyIleWierszy(filtr);
		context.setSessionAttribute("rozmiarListyDluznikow", rozmiarListyDluznikow);

		if (dluznicy == null) {
			dluznicy = new HashMap<>();
		}
		if (dluznicyZaliczkaAlim == null) {
			dluznicyZaliczkaAlim = new HashMap<>();
		}
		if (dluznicyKwotaPrzed2004 == null) {
			dluznicyKwotaPrzed2004 = new HashMap<>();
		}
		if (dluznicyNaleznosciW == null) {
			dluznicyNaleznosciW = new HashMap<>();
		}
		DlugDluznika dlug = null;
		OkresSwiadczeniowy okresSwiadczeniowy = null;
		// listy dopuszczalnych operacji: tylko wprowadzenie albo wprowadzenie i usuniecie
		List<TypInformacjiODluguERIF> listaAddOnly = new ArrayList<>();
		listaAddOnly.add(TypInformacjiODluguERIF.WPROWADZENIE_AKTUALIZACJA);
		List<TypInformacjiODluguERIF> listaAddUpdDelOnly = new ArrayList<>();
		listaAddUpdDelOnly.add(TypInformacjiODluguERIF.WPROWADZENIE_AKTUALIZACJA);
		listaAddUpdDelOnly.add(TypInformacjiODluguERIF.USUNIECIE_Z_REJESTRU);
		// Only these two list instances exist. Every debtor's entry in the operation maps points
		// to one of them, so changing a list changes it for all debtors. Index 0 allows only
		// entry/update; index 1 also allows removal.
		Object[] wyborOperacjiSposrod = { listaAddOnly, listaAddUpdDelOnly };

		// One query per amount kind returns the last operation sent to ERIF for each debtor, keyed
		// by debtor id. Debtors never sent before are absent from the result.
		Map<Integer, DluznikInfoODlugu> mapaOperacjiFA = dluznikInfoODluguDAO.znajdzOstatniaWyslOpDlaDluznikow(RejestryDluznikow.ERIF, RodzajKwotyEksport.KWOTA_FA);
		Map<Integer, DluznikInfoODlugu> mapaOperacjiZaliczka = dluznikInfoODluguDAO.znajdzOstatniaWyslOpDlaDluznikow(RejestryDluznikow.ERIF, RodzajKwotyEksport.KWOTA_ZALICZKA);
		Map<Integer, DluznikInfoODlugu> mapaOperacjiLikwidator = dluznikInfoODluguDAO.znajdzOstatniaWyslOpDlaDluznikow(RejestryDluznikow.ERIF, RodzajKwotyEksport.KWOTA_LIKWIDATOR);
		Map<Integer, DluznikInfoODlugu> mapaOperacjiNaleznosciWierzyciela = dluznikInfoODluguDAO.znajdzOstatniaWyslOpDlaDluznikow(RejestryDluznikow.ERIF, RodzajKwotyEksport.KWOTA_NALEZNOSCI_WIERZYCIELA);

		Map<Integer, List<TypInformacjiODluguERIF>> mapaMozliwychOperacjiFA = new HashMap<>();
		Map<Integer, List<TypInformacjiODluguERIF>> mapaMozliwychOperacjiZaliczka = new HashMap<>();
		Map<Integer, List<TypInformacjiODluguERIF>> mapaMozliwychOperacjiLikwidator = new HashMap<>();
		Map<Integer, List<TypInformacjiODluguERIF>> mapaMozliwychOperacjiNaleznosciWierzyciela = new HashMap<>();

		Double kwotaDluguFA = null;
		Double kwotaDluguZaliczka = null;
		Double kwotaDluguLikwidator = null;
		Double kwotaDluguNaleznosciWierzyciela = null;

		DluznikInfoODlugu infoODluguFA = null;
		DluznikInfoODlugu infoODluguZaliczka = null;
		DluznikInfoODlugu infoODluguLikwidator = null;
		DluznikInfoODlugu infoODluguNaleznosciWierzyciela = null;

		// For each debtor on the page, a fresh info object is built for each of the four amount
		// kinds.
		for (Osoba dluznik : listaDluznikow) {
			infoODluguFA = new DluznikInfoODlugu();
			infoODluguZaliczka = new DluznikInfoODlugu();
			infoODluguLikwidator = new DluznikInfoODlugu();
			infoODluguNaleznosciWierzyciela = new DluznikInfoODlugu();

			// The debt is computed as of the inherited stanDluguNaDzien date. The period argument
			// stays null for every debtor, because nothing in this method assigns it.
			dlug = DlugDluznika.policzDlugDlaDluznika(dluznik.getId(), null, stanDluguNaDzien, okresSwiadczeniowy, false);

			// Amounts start at zero and add only the parts whose export flag is set. For example,
			// if dlugFA is 1200.00 and the interest is 35.50, the FA amount is 1235.50 with both
			// flags set and 35.50 with only the interest flag set. With no flags set every amount
			// stays 0.0, and ustawCzyEksportowac then blocks its export.
			kwotaDluguFA = 0.0d;
			kwotaDluguZaliczka = 0.0d;
			kwotaDluguLikwidator = 0.0d;
			kwotaDluguNaleznosciWierzyciela = 0.0d;

			if (eksportKwotaFA != null && eksportKwotaFA) {
				kwotaDluguFA += dlug.getDlugFA();
			}
			if (eksportKwotaOdsetek != null && eksportKwotaOdsetek) {
				kwotaDluguFA += dlug.getKwotaOdsetek();
			}
			if (eksportKwotaZaliczek != null && eksportKwotaZaliczek) {
				kwotaDluguZaliczka += dlug.getKwotaZaliczek();
			}
			if (eksportKwotaPrzed2004 != null && eksportKwotaPrzed2004) {
				kwotaDluguLikwidator += dlug.getKwotaPrzed2004();
			}
			if (eksportNaleznosciWierzyciela != null && eksportNaleznosciWierzyciela) {
				kwotaDluguNaleznosciWierzyciela += dlug.getKwotaNaleznosciWierzyciela();
			}

			infoODluguFA.setIdDluznika(dluznik.getId());
			infoODluguZaliczka.setIdDluznika(dluznik.getId());
			infoODluguLikwidator.setIdDluznika(dluznik.getId());
			infoODluguNaleznosciWierzyciela.setIdDluznika(dluznik.getId());

			infoODluguFA.setKwota(kwotaDluguFA);
			infoODluguZaliczka.setKwota(kwotaDluguZaliczka);
			infoODluguLikwidator.setKwota(kwotaDluguLikwidator);
			infoODluguNaleznosciWierzyciela.setKwota(kwotaDluguNaleznosciWierzyciela);

			// Allowed operations depend only on the last sent operation for that amount kind, not
			// on the new amount.
			ustalMozliweOperacjeDlaDlugu(mapaMozliwychOperacjiFA, mapaOperacjiFA, dluznik, wyborOperacjiSposrod);
			ustalMozliweOperacjeDlaDlugu(mapaMozliwychOperacjiZaliczka, mapaOperacjiZaliczka, dluznik, wyborOperacjiSposrod);
			ustalMozliweOperacjeDlaDlugu(mapaMozliwychOperacjiLikwidator, mapaOperacjiLikwidator, dluznik, wyborOperacjiSposrod);
			ustalMozliweOperacjeDlaDlugu(mapaMozliwychOperacjiNaleznosciWierzyciela, mapaOperacjiNaleznosciWierzyciela, dluznik, wyborOperacjiSposrod);

			// Runs after the amounts are set, because the first check in that method looks at the
			// amount.
			ustawCzyEksportowac(infoODluguFA, dluznik);
			ustawCzyEksportowac(infoODluguZaliczka, dluznik);
			ustawCzyEksportowac(infoODluguLikwidator, dluznik);
			ustawCzyEksportowac(infoODluguNaleznosciWierzyciela, dluznik);

			// Entries for the same debtor id overwrite earlier ones, so recomputing a page
			// replaces stale values.
			dluznicy.put(dluznik.getId(), infoODluguFA);
			dluznicyZaliczkaAlim.put(dluznik.getId(), infoODluguZaliczka);
			dluznicyKwotaPrzed2004.put(dluznik.getId(), infoODluguLikwidator);
			dluznicyNaleznosciW.put(dluznik.getId(), infoODluguNaleznosciWierzyciela);
		}
		// The JSP reads these session maps to offer, per debtor and amount kind, the operations
		// computed above.
		context.setSessionAttribute("operacjeDlaDluznikaFA", mapaMozliwychOperacjiFA);
		context.setSessionAttribute("operacjeDlaDluznikaZaliczka", mapaMozliwychOperacjiZaliczka);
		context.setSessionAttribute("operacjeDlaDluznikaLikwidator", mapaMozliwychOperacjiLikwidator);
		context.setSessionAttribute("operacjeDlaDluznikaNaleznosciWierzyciela", mapaMozliwychOperacjiNaleznosciWierzyciela);
	}

	/**
	 * Sets the export flag to true, then clears it on the first failed check and records why.
	 * Checks run in order: zero or null amount, then citizenship "500" with an empty or
	 * eleven-zero PESEL, then a recorded death date, then a citizenship code that the ERIF mapping
	 * returns empty for. A debtor with a zero amount who has also died therefore shows only the
	 * zero-amount message.
	 */
	private void ustawCzyEksportowac(DluznikInfoODlugu dluznikInfoODlugu, Osoba dluznik) throws DAOException {
		dluznikInfoODlugu.setCzyEksportowac(true);

		if (isKwotaEmpty(dluznikInfoODlugu.getKwota())) {
			dluznikInfoODlugu.setCzyEksportowac(false);
			dluznikInfoODlugu.setInfoOEksporice("Kwota długu wynosi 0,00 zł");
		} else if (StringUtils.equalsIgnoreCase("500", dluznik.getObywatelstwo()) && (StringUtils.isEmpty(dluznik.getPesel()) || StringUtils.equalsIgnoreCase(dluznik.getPesel(), "00000000000"))) {
			dluznikInfoODlugu.setCzyEksportowac(false);
			dluznikInfoODlugu.setInfoOEksporice("Dłużnik nie ma ustawionego numeru PESEL");
		} else if (dluznik.getDataZgonu() != null) {
			dluznikInfoODlugu.setCzyEksportowac(false);
			dluznikInfoODlugu.setInfoOEksporice("Dłużnik zmarł");
		} else if (StringUtils.isEmpty(erifObywatelstwoDluznika.checkObywatelstwo(dluznik.getObywatelstwo()))) {
			dluznikInfoODlugu.setCzyEksportowac(false);
			dluznikInfoODlugu.setInfoOEksporice("ERIF nie przyjmuje wpisów o dłużnikach z kraju pochodzenia tego dłużnika");
		}
	}

	/**
	 * Chooses which shared list from tablicaOperacji applies to this debtor. With no earlier
	 * operation, or when the last one was removal from the register, only entry/update (index 0)
	 * is offered. After any other earlier operation, removal is offered too (index 1). For
	 * example, a debtor whose last FA operation was entry/update gets both choices, and one never
	 * sent gets only entry/update.
	 */
	private void ustalMozliweOperacjeDlaDlugu(Map<Integer, List<TypInformacjiODluguERIF>> mapaMozliwychOperacji, Map<Integer, DluznikInfoODlugu> mapaOstOperacjiNaKwocieDlaDluznika, Osoba dluznik,
			Object[] tablicaOperacji) {
		if (mapaOstOperacjiNaKwocieDlaDluznika.containsKey(dluznik.getId())) {
			DluznikInfoODlugu ostatniaOperacja = mapaOstOperacjiNaKwocieDlaDluznika.get(dluznik.getId());
			// The comparison is case-sensitive equals, unlike the equalsIgnoreCase checks
			// elsewhere in this class.
			if (TypInformacjiODluguERIF.USUNIECIE_Z_REJESTRU.getOperacja().equals(ostatniaOperacja.getRodzajOperacji())) {
				mapaMozliwychOperacji.put(dluznik.getId(), (List<TypInformacjiODluguERIF>) tablicaOperacji[0]);
			} else {
				mapaMozliwychOperacji.put(dluznik.getId(), (List<TypInformacjiODluguERIF>) tablicaOperacji[1]);
			}
		} else {
			mapaMozliwychOperacji.put(dluznik.getId(), (List<TypInformacjiODluguERIF>) tablicaOperacji[0]);
		}
	}

	/**
	 * First wizard step. It refreshes the user's data through the inherited
	 * aktualizujDaneUzytkownika before computing the debtor parameters, then shows the same list
	 * page as listaDluznikow.
	 */
	public Resolution pierwszyKrok() throws Exception {
		aktualizujDaneUzytkownika();
		policzParametryDlaDluznikow();
		return new ForwardResolution("/jsp/system/importExport/infoERIFLista.jsp");
	}

	/**
	 * Runs for the list and generate events. It checks every entry in all four maps, including
	 * entries kept from other pages, and any map that is null is skipped.
	 */
	@ValidationMethod(on = { "listaDluznikow", "generujPlik" })
	public void walidujListaDluznikow(ValidationErrors errors) throws DAOException {
		if (dluznicy != null) {
			for (DluznikInfoODlugu tmpInfo : dluznicy.values()) {
				sprawdzWpisODluzniku(errors, osobaDAO, tmpInfo);
			}
		}
		if (dluznicyZaliczkaAlim != null) {
			for (DluznikInfoODlugu tmpInfo : dluznicyZaliczkaAlim.values()) {
				sprawdzWpisODluzniku(errors, osobaDAO, tmpInfo);
			}
		}
		if (dluznicyKwotaPrzed2004 != null) {
			for (DluznikInfoODlugu tmpInfo : dluznicyKwotaPrzed2004.values()) {
				sprawdzWpisODluzniku(errors, osobaDAO, tmpInfo);
			}
		}
		if (dluznicyNaleznosciW != null) {
			for (DluznikInfoODlugu tmpInfo : dluznicyNaleznosciW.values()) {
				sprawdzWpisODluzniku(errors, osobaDAO, tmpInfo);
			}
		}
	}

	/**
	 * Only entries still flagged for export are checked. The debtor is reloaded by id, so the
	 * error messages use the stored surname and first name rather than submitted values.
	 */
	private void sprawdzWpisODluzniku(ValidationErrors errors, OsobaDAO osobaDAO, DluznikInfoODlugu tmpDluznikInfoODlugu) throws DAOException {
		if (tmpDluznikInfoODlugu.getCzyEksportowac() != null && tmpDluznikInfoODlugu.getCzyEksportowac()) {

			Osoba dluznik = osobaDAO.znajdzPoId(tmpDluznikInfoODlugu.getIdDluznika());

			// A zero or null amount is allowed only when the chosen operation is removal from the
			// register. For example, an entry with amount 0.0 and operation entry/update adds the
			// pustaKwota error, while the same entry with removal does not.
			if (!TypInformacjiODluguERIF.USUNIECIE_Z_REJESTRU.getOperacja().equalsIgnoreCase(tmpDluznikInfoODlugu.getRodzajOperacji()) && isKwotaEmpty(tmpDluznikInfoODlugu.getKwota())) {
				errors.addGlobalError(new LocalizableError("rejestryDluznikow.dluznik.pustaKwota", dluznik.getNazwisko(), dluznik.getImie()));
			}
			// Repeats the PESEL rule from ustawCzyEksportowac, because the export flag may have
			// been set again by the submitted form.
			if (StringUtils.equalsIgnoreCase("500", dluznik.getObywatelstwo()) && (StringUtils.isEmpty(dluznik.getPesel()) || StringUtils.equalsIgnoreCase(dluznik.getPesel(), "00000000000"))) {
				errors.addGlobalError(new LocalizableError("rejestryDluznikow.dluznik.brakPeselu", dluznik.getNazwisko(), dluznik.getImie()));
			}
		}
	}

	/**
	 * pokazuje liste dluznikow uzywa tych samych stron co pierwszy krok
	 */
	@DefaultHandler
	public Resolution listaDluznikow() throws Exception {
		// Runs when a request carries no event name. It recomputes the page named by the paging
		// parameters without refreshing the user's data.
		policzParametryDlaDluznikow();
		return new ForwardResolution("/jsp/system/importExport/infoERIFLista.jsp");
	}

	/**
	 * Second step. It drops the debtor page from the session and pre-fills the ERIF supplier and
	 * user ids from the stored user data for the user to confirm or edit.
	 */
	public Resolution generujPlik() throws Exception {
		// pobiera z bazy id dostawcy i id uzytkownika ERIF do wyswietlenia na stronie
		context.removeSessionAttribute("listaDluznikow");
		DaneUzytkownika daneUzytkownika = daneUzytkownikaDAO.pobierzDaneUzytkownika();
		idDostawcy = daneUzytkownika.getErifIdDostawcy();
		idUzytkownika = daneUzytkownika.getErifIdUzytkownika();
		// ustawiamy nazwy w odpowiednich formatach
		nazwaPlikuA1 = new String("dn" + DateUtils.format(new Date(System.currentTimeMillis()), "yyyyMMddHHmm") + ".txt");
		nazwaPlikuA2 = new String("cn" + DateUtils.format(new Date(System.currentTimeMillis()), "yyyyMMddHHmm") + ".txt");
		return new ForwardResolution("/jsp/system/importExport/infoERIFListaPlik.jsp");
	}

	/**
	 * Final step. It writes the confirmed ids and the sent amounts to the database, renders A1 and
	 * A2 from the templates, and on success redirects to the export preview. The database work
	 * happens in one manual transaction, which is committed only after both files are written.
	 */
	public Resolution generujPlikDlaERIF() throws Exception {
		ValidationErrors errors = new ValidationErrors();
		// generuje pliki A1 i A2 po podaniu id dostawcy i id uzytkownika

		String katalog = FileUtils.getDaneRaportyDluznikowDirPath(context.getServletContext());
		// The file names come from the request, so the joined path is checked before anything is
		// written.
		String sciezkaA1 = katalog + nazwaPlikuA1;
		String sciezkaA2 = katalog + nazwaPlikuA2;
		// If either path resolves outside the report directory or equals it, the source page is
		// shown again with a generic error, and no transaction is started.
		if (!isWewnatrzKatalogu(katalog, sciezkaA1) || !isWewnatrzKatalogu(katalog, sciezkaA2)) {
			errors.addGlobalError(new SimpleError("blad"));
			context.setValidationErrors(errors);
			return context.getSourcePageResolution();
		}
		TransactionDefinition td = new DefaultTransactionDefinition();
		TransactionStatus ts = transactionManager.getTransaction(td);
		try {

			// Zapisujemy id dostawcy i id uzytkownika do bazy
			DaneUzytkownika daneUzytkownika = daneUzytkownikaDAO.pobierzDaneUzytkownika();
			// The submitted ids are saved, then the user data is read again as ops, so the
			// template header sees the stored values.
			daneUzytkownika.setErifIdDostawcy(idDostawcy);
			daneUzytkownika.setErifIdUzytkownika(idUzytkownika);
			daneUzytkownikaDAO.updateDaneEskportERIF(daneUzytkownika);

			// parametry przekazywane do szablonow plikow A1 i A2
			DaneUzytkownika ops = daneUzytkownikaDAO.pobierzDaneUzytkownika();
			Map<String, Object> map = new HashMap<String, Object>();
			// data bierzaca
			Date biezacaData = DateUtils.dzis();
			map.put("biezacaData", biezacaData);
			// dane potrzebne do wygenerowania nagolowka pliku
			map.put("naDzien", stanDluguNaDzien);
			map.put("dataSprzed6Mies", getDataSzescMiesiecyWstecz());
			map.put("ops", ops);
			map.put("idDostawcy", idDostawcy);
			map.put("idUzytkownika", idUzytkownika);
			// typ dluznika - stala
			map.put("typ", ERIFTypDluznika.DLUZNIK_ALIMENTACYJNY.getValue());
			// wstawiamy mape sluzaca do konwersji kodu obywatelstwa dluznika
			map.put("obywatelstwoERIFKod", erifObywatelstwoDluznika);
			// wstawiamy do standardowej mapy klase function
			map.put("ERIFTypDokumentuFunc", new ERIFTypDokumentuFunc());

			// TWORZYMY POLE W BAZIE DO KTOREGO BEDA SIE ODNOSIC NASTEPNE
			// ZAPISY
			DluznikPlikEksportu infoOPliku = new DluznikPlikEksportu();
			// Only the A1 name is stored on the record. The success message also reads
			// getNazwaPlikuA2Erif from the same object.
			infoOPliku.setNazwaPliku(nazwaPlikuA1);
			infoOPliku.setRejestrDluznikow(RejestryDluznikow.ERIF);
			infoOPliku.setStatus(StatusPlikuEksportu.UTWORZONO_PLIK_DLA_REJESTRU);
			// The file record is inserted first because every amount row written by
			// wstawWyslaneKwoty and the template queries below use infoOPliku.getId(), which is
			// read after this insert.
			dluznikPlikEksportuDAO.wstaw(infoOPliku);

			// Utworzenie/sprawdzenie obiektow mapujacych dluznikow z
			// kwotami
			if (dluznicy == null) {
				dluznicy = new HashMap<>();
			}
			if (dluznicyZaliczkaAlim == null) {
				dluznicyZaliczkaAlim = new HashMap<>();
			}
			if (dluznicyKwotaPrzed2004 == null) {
				dluznicyKwotaPrzed2004 = new HashMap<>();
			}
			if (dluznicyNaleznosciW == null) {
				dluznicyNaleznosciW = new HashMap<>();
			}
			// zapisanie informacji ze te informacje zostaly juz wrzucone do
			// bazy
			wstawWyslaneKwoty(dlInfoODluguDAO, infoOPliku.getId(), dluznicy, RodzajKwotyEksport.KWOTA_FA);
			wstawWyslaneKwoty(dlInfoODluguDAO, infoOPliku.getId(), dluznicyZaliczkaAlim, RodzajKwotyEksport.KWOTA_ZALICZKA);
			wstawWyslaneKwoty(dlInfoODluguDAO, infoOPliku.getId(), dluznicyKwotaPrzed2004, RodzajKwotyEksport.KWOTA_LIKWIDATOR);
			wstawWyslaneKwoty(dlInfoODluguDAO, infoOPliku.getId(), dluznicyNaleznosciW, RodzajKwotyEksport.KWOTA_NALEZNOSCI_WIERZYCIELA);

			// Pobranie listy dluznikow
			Set<Integer> listaIDDluznikow = new HashSet<>();
			// The union of debtor ids over the four maps, so a debtor present in only some maps is
			// still decided once.
			listaIDDluznikow.addAll(dluznicy.keySet());
			listaIDDluznikow.addAll(dluznicyZaliczkaAlim.keySet());
			listaIDDluznikow.addAll(dluznicyKwotaPrzed2004.keySet());
			listaIDDluznikow.addAll(dluznicyNaleznosciW.keySet());

			// usuniecie z rejestru tylko gdy dotyczy wszystkich kwot dluznika,
			// w przeciwnym razie wprowadzenie/aktualizacja
			Map<Integer, TypInformacjiODluguERIF> mapaOperacjiDanychDlaDluznika = new HashMap<>();
			// flagi czy dla danego dluznika wystepuje usuniecie info
			boolean czyUsuniecieFA, czyUsuniecieZaliczka, czyUsuniecieLikwidator, czyUsuniecieNaleznosciWierzyciela;
			DluznikInfoODlugu tmpDluznikInfoODlugu = null;
			// A debtor is removed from the register only when all four maps contain it, each entry
			// is flagged for export and each chose removal. Otherwise it gets entry/update. For
			// example, FA and advance set to removal with the other two not exported gives
			// entry/update.
			for (Integer idDluznika : listaIDDluznikow) {
				czyUsuniecieFA = false;
				czyUsuniecieZaliczka = false;
				czyUsuniecieLikwidator = false;
				czyUsuniecieNaleznosciWierzyciela = false;
				// sprawdzamy czy na w danej kwocie wystepuje usuniecie info z
				// rejestru
				if (dluznicy.containsKey(idDluznika)) {
					// pobieramy obiekt typu Dluznik ... po czym sprawdzamy
					// jaki ma typ operacji w stosunku do danego dlunika i typu
					// kwoty
					tmpDluznikInfoODlugu = dluznicy.get(idDluznika);
					if (tmpDluznikInfoODlugu.getCzyEksportowac() != null && tmpDluznikInfoODlugu.getCzyEksportowac()) {
						if (TypInformacjiODluguERIF.USUNIECIE_Z_REJESTRU.getOperacja().equalsIgnoreCase(tmpDluznikInfoODlugu.getRodzajOperacji())) {
							czyUsuniecieFA = true;
						}
					}

				}
				if (dluznicyZaliczkaAlim.containsKey(idDluznika)) {
					tmpDluznikInfoODlugu = dluznicyZaliczkaAlim.get(idDluznika);
					if (tmpDluznikInfoODlugu.getCzyEksportowac() != null && tmpDluznikInfoODlugu.getCzyEksportowac()) {
						if (TypInformacjiODluguERIF.USUNIECIE_Z_REJESTRU.getOperacja().equalsIgnoreCase(tmpDluznikInfoODlugu.getRodzajOperacji())) {
							czyUsuniecieZaliczka = true;
						}
					}
				}
				if (dluznicyKwotaPrzed2004.containsKey(idDluznika)) {
					tmpDluznikInfoODlugu = dluznicyKwotaPrzed2004.get(idDluznika);
					if (tmpDluznikInfoODlugu.getCzyEksportowac() != null && tmpDluznikInfoODlugu.getCzyEksportowac()) {
						if (TypInformacjiODluguERIF.USUNIECIE_Z_REJESTRU.getOperacja().equalsIgnoreCase(tmpDluznikInfoODlugu.getRodzajOperacji())) {
							czyUsuniecieLikwidator = true;
						}
					}
				}
				if (dluznicyNaleznosciW.containsKey(idDluznika)) {
					tmpDluznikInfoODlugu = dluznicyNaleznosciW.get(idDluznika);
					if (tmpDluznikInfoODlugu.getCzyEksportowac() != null && tmpDluznikInfoODlugu.getCzyEksportowac()) {
						if (TypInformacjiODluguERIF.USUNIECIE_Z_REJESTRU.getOperacja().equalsIgnoreCase(tmpDluznikInfoODlugu.getRodzajOperacji())) {
							czyUsuniecieNaleznosciWierzyciela = true;
						}
					}
				}

				if (czyUsuniecieFA && czyUsuniecieZaliczka && czyUsuniecieLikwidator && czyUsuniecieNaleznosciWierzyciela) {
					mapaOperacjiDanychDlaDluznika.put(idDluznika, TypInformacjiODluguERIF.USUNIECIE_Z_REJESTRU);
				} else {
					mapaOperacjiDanychDlaDluznika.put(idDluznika, TypInformacjiODluguERIF.WPROWADZENIE_AKTUALIZACJA);
				}
			}
			// The templates look up the whole-debtor operation here, separately from the
			// per-amount operations in the maps below.
			map.put("mapaOperacjiDanychDlaDluznika", mapaOperacjiDanychDlaDluznika);
			// Metoda zwracajaca listw dluznikow do rejestru
			map.put("listaDluznikow", osobaDAO.listaDluznikowDoRejestru(infoOPliku.getId()));
			// Wylsane kwoty dla dluznika
			map.put("mapaDluguFADlaDluznika", dluznicy);
			// Each map goes in together with its key set, so the templates can both test
			// membership and read the entry. By now the exported entries also carry the file id
			// and amount kind that wstawWyslaneKwoty set.
			map.put("dluznicyFAID", dluznicy.keySet());
			map.put("mapaDluguZaliczkaDlaDluznika", dluznicyZaliczkaAlim);
			map.put("dluznicyZaliczkaID", dluznicyZaliczkaAlim.keySet());
			map.put("mapaDluguLikwidatorDlaDluznika", dluznicyKwotaPrzed2004);
			map.put("dluznicyLikwidatorID", dluznicyKwotaPrzed2004.keySet());
			map.put("mapaDluznicyNaleznosciWierzyciela", dluznicyNaleznosciW);
			map.put("dluznicyNaleznosciWierzycielaID", dluznicyNaleznosciW.keySet());

			// METODY POMOCNICZE - SLOWNIKI
			// W SKALACH GLOBALNYCH - do pliku A1 i do pliku A2
			// Slownik daty najstarszych wyplat ktore jeszcze nie zostaly
			// zapisane w logu do rejestru dluznikow
			map.put("mapaZobowDluzDlaWierz", zaswiadczenieOsobaDAO.mapaZobowiazanDluznikow(infoOPliku.getId()));
			// These lookups take the new file id and run in the same transaction after the amount
			// rows for that file are inserted.
			map.put("dataNajstarszejWierz", pozycjaListyDAO.najstarszeWyplatyDoRejestru(infoOPliku.getId()));
			// mapa dluznik - decyzja o zwrocie
			map.put("mapaDecyzjiOZwr", decyzjaWsDluznikaDAO.mapaNajnowszychDecyzjiDoRejestrowWgDluznikow(infoOPliku.getId(), RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE));

			// Ustawiamy config freemakera
			Configuration config = getDefaultConfiguration();
			// Templates are loaded from the web application's "templates" directory, relative to
			// the servlet context.
			config.setServletContextForTemplateLoading(getContext().getServletContext(), "templates");

			// Ustawiamy i tworzymy plik dla A1
			Writer outA1 = new StringWriter();
			// Each template is first rendered into memory, so a template error raises before the
			// output file is opened.
			Template templateA1 = config.getTemplate("eksportERIF/csvERIF_A1.ftl");
			templateA1.process(map, outA1);
			outA1.flush();
			// The text is written in the encoding defined for the ERIF register. Closing the
			// writer flushes it, and the finally block closes the stream even when writing fails.
			FileOutputStream outStreamA1 = new FileOutputStream(sciezkaA1);
			try {
				OutputStreamWriter outStreamWA1 = new OutputStreamWriter(outStreamA1, RejestryDluznikow.ERIF.getKodowaniePliku());
				outStreamWA1.write(outA1.toString());
				outStreamWA1.close();
			} finally {
				outStreamA1.close();
			}
			// Ustawiamy i tworzymy plik dla A2
			Writer outA2 = new StringWriter();
			Template templateA2 = config.getTemplate("eksportERIF/csvERIF_A2.ftl");
			templateA2.process(map, outA2);
			outA2.flush();
			FileOutputStream outStreamA2 = new FileOutputStream(sciezkaA2);
			try {
				OutputStreamWriter outStreamWA2 = new OutputStreamWriter(outStreamA2, RejestryDluznikow.ERIF.getKodowaniePliku());
				outStreamWA2.write(outA2.toString());
				outStreamWA2.close();
			} finally {
				outStreamA2.close();
			}
			// Commit happens only after both files exist, so the stored amount rows and file
			// record match files on disk.
			transactionManager.commit(ts);
			context.getMessages().add(new LocalizableMessage("dluznikInfoDlug.wygenerowanoPoprawnie", new Object[] { infoOPliku.getNazwaPliku() + ", " + infoOPliku.getNazwaPlikuA2Erif() }));
		} catch (Exception ex) {
			// On any failure the transaction is rolled back, any A1 or A2 already written is
			// deleted, and the exception is rethrown after logging, so this method returns nothing
			// in that case.
			transactionManager.rollback(ts);
			File plik = new File(sciezkaA1);
			if (plik != null && plik.exists()) {
				plik.delete();
			}
			plik = new File(sciezkaA2);
			if (plik != null && plik.exists()) {
				plik.delete();
			}
			errors.addGlobalError(new SimpleError("blad"));
			log.error(ex.getMessage());
			ex.printStackTrace();
			throw ex;
		}

		if (!errors.isEmpty()) {
			context.setValidationErrors(errors);
			return context.getSourcePageResolution();
		}

		// A redirect after the write means that reloading the preview page does not submit the
		// export again.
		return new RedirectResolution(PodgladEksportowDluznikowAction.class);
	}

	/**
	 * Stores one row per entry flagged for export, with the given file id, amount kind and the
	 * "sent to register" information type. Clearing the id makes each entry a new row. These
	 * setters change the objects held in the map, so the later template maps see the same values.
	 */
	private void wstawWyslaneKwoty(DluznikInfoODluguDAO dlInfoODluguDAO, Integer idPliku, Map<Integer, DluznikInfoODlugu> dluznicy, RodzajKwotyEksport rodzajKwotyEksport) throws DAOException {
		for (DluznikInfoODlugu infoODlDluznika : dluznicy.values()) {
			if (infoODlDluznika.getCzyEksportowac() != null && infoODlDluznika.getCzyEksportowac()) {
				infoODlDluznika.setId(null);
				infoODlDluznika.setIdPliku(idPliku);
				infoODlDluznika.setRodzajKwoty(rodzajKwotyEksport);
				infoODlDluznika.setTypInformacji(TypInformacjiODlugu.WYSLANO_INFO_DO_REJESTRU_DLUZNIKOW);
				dlInfoODluguDAO.wstaw(infoODlDluznika);
			}
		}
	}

	/**
	 * Both paths are made canonical, so ".." parts and symbolic links are resolved before the
	 * comparison. The result is true only for a path strictly below the directory: a name that
	 * resolves to the directory itself gives false.
	 */
	private static boolean isWewnatrzKatalogu(String katalog, String sciezka) throws IOException {
		File base = new File(katalog).getCanonicalFile();
		File plik = new File(sciezka).getCanonicalFile();
		return !plik.equals(base) && plik.toPath().startsWith(base.toPath());
	}

	/**
	 * True for null or exactly zero, and -0.0 also counts because == treats it as equal to 0.0. A
	 * tiny positive amount such as 0.001 counts as not empty.
	 */
	private boolean isKwotaEmpty(Double kwota) {
		if (kwota == null || kwota == 0.0d) {
			return true;
		}
		return false;
	}

	/**
	 * Builds a new FreeMarker configuration on each call.
	 */
	private static Configuration getDefaultConfiguration() {
		Configuration config = new Configuration();
		BeansWrapper wrapper = new BeansWrapper();
		// Date values reach templates as plain dates, so the date format below applies to them.
		wrapper.setDefaultDateType(TemplateDateModel.DATE);
		// With the simple map wrapper off, maps are exposed with their methods, so templates can
		// call get with the Integer debtor ids used as keys here.
		wrapper.setSimpleMapWrapper(false);

		config.setObjectWrapper(wrapper);

		Locale locale = new Locale("pl", "PL");
		config.setLocale(locale);
		// Numbers print with exactly two decimals under the Polish locale, so 1234.5 prints as
		// "1234,50".
		config.setNumberFormat("0.00");
		config.setDateFormat("yyyy-MM-dd");

		config.setDefaultEncoding("UTF-8");

		// wylaczenie logowanie Freemarkera
		try {
			// Selecting no logger library is a global FreeMarker setting and affects every
			// FreeMarker use in the same class loader, not just this configuration.
			Logger.selectLoggerLibrary(Logger.LIBRARY_NONE);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		return config;
	}

	/**
	 * Stripes uses these accessors to bind the file names, ids and per-debtor maps from the
	 * request and to expose them to the JSP pages.
	 */
	public String getNazwaPlikuA1() {
		return nazwaPlikuA1;
	}

	public void setNazwaPlikuA1(String nazwaPlikuA1) {
		this.nazwaPlikuA1 = nazwaPlikuA1;
	}

	public String getNazwaPlikuA2() {
		return nazwaPlikuA2;
	}

	public void setNazwaPlikuA2(String nazwaPlikuA2) {
		this.nazwaPlikuA2 = nazwaPlikuA2;
	}

	public Map<Integer, DluznikInfoODlugu> getDluznicyZaliczkaAlim() {
		return dluznicyZaliczkaAlim;
	}

	public void setDluznicyZaliczkaAlim(Map<Integer, DluznikInfoODlugu> dluznicyZaliczkaAlim) {
		this.dluznicyZaliczkaAlim = dluznicyZaliczkaAlim;
	}

	public Map<Integer, DluznikInfoODlugu> getDluznicyKwotaPrzed2004() {
		return dluznicyKwotaPrzed2004;
	}

	public void setDluznicyKwotaPrzed2004(Map<Integer, DluznikInfoODlugu> dluznicyKwotaPrzed2004) {
		this.dluznicyKwotaPrzed2004 = dluznicyKwotaPrzed2004;
	}

	public String getIdDostawcy() {
		return idDostawcy;
	}

	public void setIdDostawcy(String idDostawcy) {
		this.idDostawcy = idDostawcy;
	}

	public String getIdUzytkownika() {
		return idUzytkownika;
	}

	public void setIdUzytkownika(String idUzytkownika) {
		this.idUzytkownika = idUzytkownika;
	}

	public Map<Integer, DluznikInfoODlugu> getDluznicyNaleznosciW() {
		return dluznicyNaleznosciW;
	}

	public void setDluznicyNaleznosciW(Map<Integer, DluznikInfoODlugu> dluznicyNaleznosciW) {
		this.dluznicyNaleznosciW = dluznicyNaleznosciW;
	}

}
