/*
 * Lists debtors for export to the KRD debt registry and writes the selected ones to a CSV file as
 * a Stripes wizard action. The list events load one page of debtors through the shared filtr map,
 * which afterMyValidation fills before each handler runs. For every listed debtor they compute the
 * amount to report, whether it may be exported and which registry operations are open, keeping the
 * results in the dluznicy map and in session attributes. generujPlik proposes a timestamped file
 * name, and generujPlikDlaKRD then records the file and the chosen debtors in one transaction,
 * renders a FreeMarker template and writes the file to disk before committing.
 */
package pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.krd;

import freemarker.ext.beans.BeansWrapper;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateDateModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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
import org.apache.log4j.Logger;
import org.displaytag.util.ParamEncoder;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.EksportRejestryAction;
import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.DluznikInfoODluguDAO;
import pl.ixranix.alimenty.dao.DluznikPlikEksportuDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieOsobaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DluznikInfoODlugu;
import pl.ixranix.alimenty.model.DluznikPlikEksportu;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.RejestryDluznikow;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.StatusPlikuEksportu;
import pl.ixranix.alimenty.model.enums.TypInformacjiODlugu;
import pl.ixranix.alimenty.model.enums.TypInformacjiODluguKRD;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.FileUtils;
import pl.ixranix.alimenty.utils.SlownikUtils;

@UrlBinding("/EksportKRD.action")
@Wizard(startEvents = {"pierwszyKrok"})
public class EksportKRDAction extends EksportRejestryAction {

	private static final Logger log = Logger.getLogger(EksportKRDAction.class);

	@SpringBean
	private DluznikPlikEksportuDAO dluznikPlikEksportuDAO;
	@SpringBean
	private DaneUzytkownikaDAO daneOpsDAO;
	@SpringBean
	private OsobaDAO osobaDAO;
	@SpringBean
	private DluznikInfoODluguDAO dluznikInfoODluguDAO;
	@SpringBean
	protected DataSourceTransactionManager transactionManager;
	@SpringBean
	private ZaswiadczenieOsobaDAO zaswiadczenieOsobaDAO;
	@SpringBean
	private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
	@SpringBean
	private PozycjaListyDAO pozycjaListyDAO;
	// Same DAO type as dluznikInfoODluguDAO; here it is used only to insert the per-file debtor
	// rows in generujPlikDlaKRD.
	@SpringBean
	private DluznikInfoODluguDAO dlInfoODluguDAO;
	@SpringBean
	private SlownikUtils slownikUtils;
	// Paging and sort criteria passed to osobaDAO.filtrDluznikow and filtrDluznicyIleWierszy, so
	// these queries depend on afterMyValidation having filled the map earlier in the request.
	private Map<String, Object> filtr = new HashMap<>();
	// Required only for the generujPlikDlaKRD event, so a request without a name fails validation
	// before that handler runs.
	@Validate(on = {"generujPlikDlaKRD"}, required = true)
	private String nazwaPliku;

	// Runs for every event, but only the pierwszyKrok event puts the CSV files found in the
	// reports directory and the stored export file records into request attributes.
	@Before(stages = LifecycleStage.BindingAndValidation)
	public void beforeBinding() throws DAOException, Exception {
		String eventName = context.getEventName();
		if (eventName.matches("pierwszyKrok")) {
			context.setRequestAttribute("mapaPlikow", FileUtils.getCsvFilesFromCatalog(FileUtils
					.getDaneRaportyDluznikowDirPath(context.getServletContext())));
			context.setRequestAttribute("listaInfoOPlikach",
					dluznikPlikEksportuDAO.znajdzDotyczaceRejestrowDluznikow());
		}
	}

	// Runs after custom validation and before the event handler, setting up the pager for the
	// "dluznik" table at 100 rows per page, sorted ascending by nazwisko.
	@After(stages = LifecycleStage.CustomValidation)
	public void afterMyValidation() throws DAOException, Exception {
		//określa numer strony + ile rekordów przekazujemy do pagera
		paging.paging("dluznik", "nazwisko", context);
		paging.setIleRekordow(100);
		filtr.put("poleSort", "nazwisko");
		filtr.put("porzadekSort","asc");
		filtr.put("ileRekordow", paging.getIleRekordow() );
		filtr.put("pominPierwszych", paging.getPominPierwszych() );
		filtr.put("dataSzescMiesiecyWstecz", DateUtils.format(this.getDataSzescMiesiecyWstecz() ) );
		String poprzednia = context.getRequestParameter("poprzednia");
		String eventName = context.getEventName();
		// Displaytag encodes the page parameter per table id; when it is absent the current page
		// falls back to the "poprzednia" request parameter.
		String naKtoraPrzechodzimy = context.getRequestParameter(new ParamEncoder("dluznik").encodeParameterName("p"));
		if (StringUtils.isEmpty(naKtoraPrzechodzimy)) {
			context.setRequestAttribute("aktualnaStrona", context.getRequestParameter("poprzednia"));
		} else {
			context.setRequestAttribute("aktualnaStrona", naKtoraPrzechodzimy);
		}
		// When listaDluznikow fails validation, the page the user came from is kept so the errors
		// show beside the same rows.
		if (eventName.matches("listaDluznikow") && context.getValidationErrors().size() != 0) {
			context.setRequestAttribute("bladStrony", poprzednia);
			context.setRequestAttribute("aktualnaStrona", poprzednia);
			filtr.put("pominPierwszych", paging.getPominPierwszych()); // Przekazuny jeszze raz na wszlki wypadek
		}		
	}

	// Loads the current page of debtors and stores it, with the total row count, in the session.
	// For each debtor it builds a DluznikInfoODlugu keyed by debtor id in dluznicy, replacing any
	// entry for that id and keeping entries for other ids.
	public void policzParametryDlaDluznikow() throws DAOException, Exception {
		DaneUzytkownika daneUzytkownika = daneOpsDAO.pobierzDaneUzytkownika();
		listaDluznikow = osobaDAO.filtrDluznikow(filtr);
		context.setSessionAttribute("listaDluznikow", listaDluznikow);
		// pobierzemy równiez rozmiar listy dłużników
		Integer rozmiarListyDluznikow = osobaDAO.filtrDluznicyIleWierszy(filtr);
		context.setSessionAttribute("rozmiarListyDluznikow", rozmiarListyDluznikow);
		if(dluznicy==null) {
			dluznicy = new HashMap<Integer, DluznikInfoODlugu>();
		}
		DlugDluznika dlug = null;
		/*
		 * przygotowujemy listy dostępnych dla dłużnika operacji
		 */
		List<TypInformacjiODluguKRD> listaAddOnly = new ArrayList<TypInformacjiODluguKRD>();
		listaAddOnly.add(TypInformacjiODluguKRD.WPROWADZENIE_DO_REJESTRU);
		List<TypInformacjiODluguKRD> listaUpdDelOnly = new ArrayList<TypInformacjiODluguKRD>();
		listaUpdDelOnly.add(TypInformacjiODluguKRD.AKTUALIZACJA_DANYCH);
		listaUpdDelOnly.add(TypInformacjiODluguKRD.USUNIECIE_Z_REJESTRU);
		listaUpdDelOnly.add(TypInformacjiODluguKRD.WPROWADZENIE_DO_REJESTRU);
		List<TypInformacjiODluguKRD> listaDelOnly = new ArrayList<TypInformacjiODluguKRD>();
		listaDelOnly.add(TypInformacjiODluguKRD.USUNIECIE_Z_REJESTRU);
		List<TypInformacjiODluguKRD> wszystkieOperacje = new ArrayList<TypInformacjiODluguKRD>();
		wszystkieOperacje.add(TypInformacjiODluguKRD.WPROWADZENIE_DO_REJESTRU);
		wszystkieOperacje.add(TypInformacjiODluguKRD.AKTUALIZACJA_DANYCH);
		wszystkieOperacje.add(TypInformacjiODluguKRD.USUNIECIE_Z_REJESTRU);
		// pobierzemy ostatnie wykonane operacje eksportu danych
		Map<Integer, DluznikInfoODlugu> mapaOperacji = dluznikInfoODluguDAO.znajdzOstatniaWyslOpDlaDluznikow(
				RejestryDluznikow.KRD, null);
		/*
		 * Mapa czynności dla dłużników. Dla każdego znaleziemy ostatnią czynność, a potem z osbnej mapy dostępnych
		 * czynności wybierzemy odpowiednią
		 */
		Map<Integer, List<TypInformacjiODluguKRD>> mapaMozliwychOperacji = new HashMap<Integer, List<TypInformacjiODluguKRD>>();
		DluznikInfoODlugu infoODlugu = null;
		
		Double kwotaDlugu = null;
		OkresSwiadczeniowy okresSwiadczeniowy = null;
		// okresSwiadczeniowy is never assigned, so null is passed for every debtor.
		for (Osoba dluznik : listaDluznikow) {
			infoODlugu = new DluznikInfoODlugu();
			dlug = DlugDluznika.policzDlugDlaDluznika(dluznik.getId(), null, stanDluguNaDzien, okresSwiadczeniowy, false);
			// Only components whose flag is Boolean.TRUE are added, and a null flag counts as off;
			// e.g. FA on at 1200.50, interest on at 35.20 and the rest off gives 1235.70.
			kwotaDlugu = new Double(0.0D);
			if (eksportKwotaFA != null && eksportKwotaFA == true) {
				kwotaDlugu += dlug.getDlugFA();
			}
			if (eksportKwotaOdsetek != null && eksportKwotaOdsetek == true) {
				kwotaDlugu += dlug.getKwotaOdsetek();
			}
			if (eksportKwotaZaliczek != null && eksportKwotaZaliczek == true) {
				kwotaDlugu += dlug.getKwotaZaliczek();
			}
			if (eksportKwotaPrzed2004 != null && eksportKwotaPrzed2004 == true) {
				kwotaDlugu += dlug.getKwotaPrzed2004();
			}
			if (eksportNaleznosciWierzyciela != null && eksportNaleznosciWierzyciela == true) {
				kwotaDlugu += dlug.getKwotaNaleznosciWierzyciela();
			}
			infoODlugu.setIdDluznika(dluznik.getId());
			infoODlugu.setKwota(kwotaDlugu);
			// Without an earlier operation, only an add is offered. After a removal, again only an
			// add. After an add or update with an empty amount, only a removal. Otherwise update,
			// removal or add are offered.
			if (mapaOperacji.containsKey(dluznik.getId())) { // operacja jakakolwiek
				DluznikInfoODlugu ostatniaOperacja = mapaOperacji.get(dluznik.getId());
				if (TypInformacjiODluguKRD.USUNIECIE_Z_REJESTRU.getOperacja().equals(
						ostatniaOperacja.getRodzajOperacji())) { // ostatnia usuwanie to tylko dodawanie
					mapaMozliwychOperacji.put(dluznik.getId(), listaAddOnly);
				} else if (isKwotaEmpty(infoODlugu.getKwota())
						&& (TypInformacjiODluguKRD.AKTUALIZACJA_DANYCH.getOperacja().equals(
								ostatniaOperacja.getRodzajOperacji()) || TypInformacjiODluguKRD.WPROWADZENIE_DO_REJESTRU
								.getOperacja().equals(ostatniaOperacja.getRodzajOperacji())
						)) { // pusta kwota i ostatnia to add lub update to można usunąć
					mapaMozliwychOperacji.put(dluznik.getId(), listaDelOnly);
				} else { // inne ostatnie operacje (wszystkie ostatnie i niepuste kwoty) mozna swobodnie usuwać
					mapaMozliwychOperacji.put(dluznik.getId(), listaUpdDelOnly);
				}
			} else {
				mapaMozliwychOperacji.put(dluznik.getId(), listaAddOnly); // tylko dodawać można cokolwiek
			}
			/*
			 * walidacja dłużnika
			 */
			infoODlugu.setCzyEksportowac(true); // jak mamy błąd walidacji to ustawiamy na false
			if (isKwotaEmpty(infoODlugu.getKwota())) {
				infoODlugu.setCzyEksportowac(false);
				infoODlugu.setInfoOEksporice("Kwota długu wynosi 0,00zł. Można wyeksportować z opcją usunięcia dłużnika z rejestru.");
			} else if (!StringUtils.isEmpty(dluznik.getPesel())
					&& !StringUtils.equalsIgnoreCase(dluznik.getPesel(), "00000000000")) {
				// A deceased debtor is excluded without a message, and the operation choice chosen
				// above is replaced by update, removal or add.
				if (dluznik.getDataZgonu() != null) {
					infoODlugu.setCzyEksportowac(false);
					mapaMozliwychOperacji.put(dluznik.getId(), listaUpdDelOnly);
				}else if( (daneUzytkownika.getKrdEksportBezAdresow() == null || !daneUzytkownika.getKrdEksportBezAdresow()) &&
					getAdresOsobyPodKRD(dluznik)==null ){// nie ma adresu
					infoODlugu.setCzyEksportowac(false);
					mapaMozliwychOperacji.put(dluznik.getId(), listaUpdDelOnly);
					infoODlugu.setInfoOEksporice("Dłużnik nie posiada poprawnego adresu (zamieszkania, pobytu stałego) wg ustaleń KRD!");
				}
			} else {// nie ma PESELu
				infoODlugu.setCzyEksportowac(false);
				infoODlugu.setInfoOEksporice("Dłużnik nie posiada wprowadzonego poprawnego numeru PESEL !");
			}
			dluznicy.put(dluznik.getId(), infoODlugu);
		}//for
		context.setSessionAttribute("operacjeDlaDluznika", mapaMozliwychOperacji);
	}
	
	/*
	 * Pobiera adres osoby dłużnika, który spełnia wymagania do eksportu do KRD
	 */
	private Adres getAdresOsobyPodKRD(Osoba dluznik) {
		Adres tmpAdres = dluznik.getAdresZamieszkania();
		if (sprawdzAdresPodKRD(tmpAdres)){ //zamieszkania
			return tmpAdres;
		}else{
			tmpAdres = dluznik.getAdresPobytuStalego();
			if (sprawdzAdresPodKRD(tmpAdres)){ //pobytu stałego
				return tmpAdres;
			}
		}
		return null;
	}
	
	/*
	 * sprawdza podstawowe wymogi adresu do KRD
	 */
	private boolean sprawdzAdresPodKRD(Adres adres) {
		if(adres!=null){
			// ulica lub miejscowość muszą być
			if( (StringUtils.isNotEmpty(adres.getUlica()) || StringUtils.isNotEmpty(adres.getMiejscowosc())) ){
				//miejsc i poczta
				if(StringUtils.isNotEmpty(adres.getMiejscowosc()) || StringUtils.isNotEmpty(adres.getPoczta())){
					return true;
				}
			}
		}
		return false;
	}

	// Wizard start event: refreshes user data before computing the debtor list, since
	// policzParametryDlaDluznikow reads that data for the address rule.
	public Resolution pierwszyKrok() throws Exception {
		aktualizujDaneUzytkownika();
		policzParametryDlaDluznikow();
		return new ForwardResolution("/jsp/system/importExport/infoKRDLista.jsp");
	}

	// For each entry marked for export, reloads the debtor and adds a global error for an empty
	// amount unless the operation is a removal (compared ignoring case), and another for a missing
	// or all-zero PESEL.
	@ValidationMethod(on = {"listaDluznikow", "generujPlik"})
	public void walidujListaDluznikow(ValidationErrors errors) throws DAOException {
		if (dluznicy != null) {
			for (DluznikInfoODlugu tmpInfo : dluznicy.values()) {
				if (tmpInfo.getCzyEksportowac() != null && tmpInfo.getCzyEksportowac()) {
					Osoba dluznik = osobaDAO.znajdzPoId(tmpInfo.getIdDluznika());
					if (!TypInformacjiODluguKRD.USUNIECIE_Z_REJESTRU.getOperacja().equalsIgnoreCase(
							tmpInfo.getRodzajOperacji()) && isKwotaEmpty(tmpInfo.getKwota())) {
						errors.addGlobalError(new LocalizableError("rejestryDluznikow.dluznik.pustaKwota",
								dluznik.getNazwisko(), dluznik.getImie()));
					}
					if (StringUtils.isEmpty(dluznik.getPesel())
							|| StringUtils.equalsIgnoreCase(dluznik.getPesel(), "00000000000")) {
						errors.addGlobalError(new LocalizableError("rejestryDluznikow.dluznik.brakPeselu", dluznik
								.getNazwisko(), dluznik.getImie()));
					}
				}
			}
		}
	}

	// Handler used when a request names no event.
	@DefaultHandler
	public Resolution listaDluznikow() throws Exception {
		policzParametryDlaDluznikow();
		return new ForwardResolution("/jsp/system/importExport/infoKRDLista.jsp");
	}

  // Drops the cached debtor list from the session and proposes a name of the form
  // KRD_transza_yyyy-MM-dd_HH-mm-ss.csv from the current time.
  public Resolution generujPlik() throws Exception{
  	context.removeSessionAttribute("listaDluznikow");
    nazwaPliku = new String("KRD_transza_"+DateUtils.format(new java.util.Date(System.currentTimeMillis()), "yyyy-MM-dd_HH-mm-ss")+".csv");
    return new ForwardResolution("/jsp/system/importExport/infoKRDListaPlik.jsp");
  }

	/*
	 * tworzenie pliku dla KRD
	 */
	public Resolution generujPlikDlaKRD() throws Exception {
		ValidationErrors errors = new ValidationErrors();
		TransactionDefinition td = new DefaultTransactionDefinition();
		TransactionStatus ts = transactionManager.getTransaction(td);
		try {
			DaneUzytkownika ops = daneOpsDAO.pobierzDaneUzytkownika();
			// tworzymy nowy plik eksportu i wkładmy go do bazy danych
			DluznikPlikEksportu infoOPliku = new DluznikPlikEksportu();
			infoOPliku.setNazwaPliku(nazwaPliku);
			infoOPliku.setRejestrDluznikow(RejestryDluznikow.KRD);
			infoOPliku.setStatus(StatusPlikuEksportu.UTWORZONO_PLIK_DLA_REJESTRU);
			dluznikPlikEksportuDAO.wstaw(infoOPliku);
			for (DluznikInfoODlugu infoODlDluznika : dluznicy.values()) {
				// Entries with a null or false export flag are skipped.
				if (infoODlDluznika.getCzyEksportowac() == null || infoODlDluznika.getCzyEksportowac() == false) {
					continue;
				}
				// Clearing the id makes wstaw insert a new row even for an entry that was saved
				// before; the map entries themselves are changed in place.
				infoODlDluznika.setId(null);
				infoODlDluznika.setIdPliku(infoOPliku.getId());
				infoODlDluznika.setTypInformacji(TypInformacjiODlugu.WYSLANO_INFO_DO_REJESTRU_DLUZNIKOW);
				dlInfoODluguDAO.wstaw(infoODlDluznika);
			}
			Map<String, Object> map = new HashMap<String, Object>();
			Date biezacaData = DateUtils.dzis();
			map.put("biezacaData", biezacaData);
			map.put("naDzien", stanDluguNaDzien);
			map.put("dataSprzed6Mies", this.getDataSzescMiesiecyWstecz());
			map.put("ops", ops);
			map.put("slownikObywatelstwa", slownikUtils.mapaSlow("KOD_OBYWATELSTWA"));
			map.put("listaDluznikow", osobaDAO.listaDluznikowDoRejestru(infoOPliku.getId()));
			map.put("mapaDluguDlaDluznika", dluznicy);
			map.put("mapaZobowDluzDlaWierz", zaswiadczenieOsobaDAO.mapaZobowiazanDluznikow(infoOPliku.getId()));
			map.put("dataNajstarszejWierz", pozycjaListyDAO.najstarszeWyplatyDoRejestru(infoOPliku.getId()));
			map.put("mapaDecyzjiOZwr", decyzjaWsDluznikaDAO.mapaNajnowszychDecyzjiDoRejestrowWgDluznikow(infoOPliku.getId(),RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE));
			// Templates are loaded from the web application's "templates" directory, and the whole
			// output is built in memory before any file is opened.
			Configuration config = getDefaultConfiguration();
			config.setServletContextForTemplateLoading(getContext().getServletContext(), "templates");
			Writer out = new StringWriter();
			Template template = config.getTemplate("eksportKRD/csvYonick.ftl");
			template.process(map, out);
			out.flush();
			// tylko sama nazwa pliku, bez ścieżek katalogów
			String sciezka = FileUtils.getDaneRaportyDluznikowDirPath(context.getServletContext()) + new File(nazwaPliku).getName();
			FileOutputStream outStream = new FileOutputStream(sciezka);
			try {
				// The three bytes decode to the single character U+FEFF, which the writer then
				// encodes in the registry's file encoding ahead of the content.
				OutputStreamWriter outStreamW = new OutputStreamWriter(outStream, RejestryDluznikow.KRD.getKodowaniePliku());
				// znacznik BOM UTF-8
				outStreamW.write(new String(
	              new byte[]{(byte)0xEF,(byte)0xBB,(byte)0xBF}, 
	              "UTF-8"));
				outStreamW.write(out.toString());
				outStreamW.flush();
				// Closing the writer also closes the stream; the finally block closes the stream
				// when building the writer or writing fails.
				outStreamW.close();
			} finally {
				outStream.close();
			}
			// Commits only after the file is written, so a write failure also rolls back the file
			// record and debtor rows.
			transactionManager.commit(ts);
			context.getMessages().add(
					new LocalizableMessage("dluznikInfoDlug.wygenerowanoPoprawnie", infoOPliku.getNazwaPliku()));
		} catch (Exception ex) {
			// The exception is rethrown after rollback and logging, so it reaches the caller.
			transactionManager.rollback(ts);
			errors.addGlobalError(new SimpleError("blad"));
			log.error(ex.getMessage());
			ex.printStackTrace();
			throw ex;
		}
		if (!errors.isEmpty()) {
			context.setValidationErrors(errors);
			return context.getSourcePageResolution();
		}
		return new RedirectResolution("/PodgladEksportowDluznikow.action");
	}

	// Only null or exactly 0.0 counts as empty; e.g. 0.001 is treated as an amount.
	private boolean isKwotaEmpty(Double kwota) {
		if (kwota == null || kwota.doubleValue() == 0.0D) {
			return true;
		}
		return false;
	}

	// Maps are wrapped as beans, not as simple maps, so templates can call their methods such as
	// get with non-string keys. Numbers print with two decimals in Polish format, e.g. 1235.7 as
	// "1235,70", and dates print as yyyy-MM-dd.
	private static Configuration getDefaultConfiguration() {
		Configuration config = new Configuration();
		BeansWrapper wrapper = new BeansWrapper();
		wrapper.setDefaultDateType(TemplateDateModel.DATE);
		wrapper.setSimpleMapWrapper(false);
		config.setObjectWrapper(wrapper);
		Locale locale = new Locale("pl", "PL");
		config.setLocale(locale);
		config.setNumberFormat("0.00");
		config.setDateFormat("yyyy-MM-dd");
		config.setDefaultEncoding("UTF-8");
		try {
			// Turns off FreeMarker's own logging; if that fails, the stack trace is printed and
			// the configuration is still returned.
			freemarker.log.Logger.selectLoggerLibrary(freemarker.log.Logger.LIBRARY_NONE);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return config;
	}

	public String getNazwaPliku() {
		return nazwaPliku;
	}

	public void setNazwaPliku(String nazwaPliku) {
		this.nazwaPliku = nazwaPliku;
	}
}
