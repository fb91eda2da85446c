/*
 * Builds a list of debtors for export to the InfoMonitor debt register, and writes the ones the
 * user keeps ticked to an .xls file. On each list, generate or start request, beforeListaDluznikow
 * runs after custom validation. It loads one page of debtors and works out a proposed amount,
 * export flag, warning messages and allowed operation types for each debtor not yet in the
 * dluznicy map. sprawdzPrzedWygenerowaniemPliku checks the posted choices first, so any error
 * stops the list from being rebuilt and blocks generujPlik. generujPlik then writes one
 * spreadsheet row per exported debtor and records the file and each debt entry in one transaction.
 */
package pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.infomonitor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.action.Wizard;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.EksportRejestryAction;
import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.DluznikInfoODluguDAO;
import pl.ixranix.alimenty.dao.DluznikPlikEksportuDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.SwiadczenieWyplataDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DluznikInfoODlugu;
import pl.ixranix.alimenty.model.DluznikPlikEksportu;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.RejestryDluznikow;
import pl.ixranix.alimenty.model.enums.StatusPlikuEksportu;
import pl.ixranix.alimenty.model.enums.TypInformacjiODlugu;
import pl.ixranix.alimenty.model.enums.TypInformacjiODluguInfoMonitor;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.NumberUtils;

/**
 * Action eksport informacji o długach dłużnika do InfoMonitor
 *
 */
@UrlBinding("/EksportInfoMonitor.action")
@Wizard(startEvents = { "listaDluznikow" })
public class EksportInfoMonitorAction extends EksportRejestryAction {

	@SpringBean
	private OsobaDAO osobaDAO;

	@SpringBean
	private DluznikInfoODluguDAO dluznikInfoODluguDAO;

	@SpringBean
	private PozycjaListyDAO pozycjaListyDAO;

	@SpringBean
	private SwiadczenieDAO swiadczenieDAO;

	@SpringBean
	private SwiadczenieWyplataDAO swiadczenieWyplataDAO;

	@SpringBean
	private DaneUzytkownikaDAO daneUzytkownikaDAO;

	// Used only by generujPlik to run the file record and the debt entries in one manually managed
	// transaction.
	@SpringBean
	protected DataSourceTransactionManager transactionManager;

	@SpringBean
	private DluznikPlikEksportuDAO dluznikPlikEksportuDAO;

	// Query parameters for the debtor list: sort field and order, page size, offset and a cut-off
	// date six months back, all rebuilt on each list request.
	private Map<String, Object> filtr = new HashMap<>();
	// Warnings per debtor id, shown next to debtors that were unticked by default; one debtor can
	// collect both the no-decision and the date-of-death warning in the same list.
	private Map<Integer, List<String>> message = new HashMap<>();

	// Runs after the validation methods, so a request with validation errors only records the
	// previous page and skips rebuilding the list.
	@After(stages = { LifecycleStage.CustomValidation })
	public void beforeListaDluznikow() throws Exception {
		String eventName = context.getEventName();
		// Only these three events load the list; any other event leaves paging and the session
		// untouched.
		if (eventName.matches("listaDluznikow|generujPlik|start")) {
			paging.paging("dluznik", "nazwisko", context);
			// Page size is fixed at 100 after the paging helper reads the request, so it overrides
			// any size that came with the request.
			paging.setIleRekordow(100);
			if (!context.getValidationErrors().isEmpty()) {
				// Keeps the user on the previous page number when the posted choices failed
				// validation.
				context.setRequestAttribute("bladStrony", paging.getPoprzednia());
			} else {

				Map<Integer, List<TypInformacjiODluguInfoMonitor>> dostepnyRodzajOperacji = null;
				// The map of allowed operation types lives in the session so it carries over from
				// one page to the next; it is created once and then updated in place.
				if (context.getSessionAttribute("dostepnyRodzajOperacji") != null) {
					dostepnyRodzajOperacji = (Map<Integer, List<TypInformacjiODluguInfoMonitor>>) context.getSessionAttribute("dostepnyRodzajOperacji");
				} else {
					dostepnyRodzajOperacji = new HashMap<>();
					context.setSessionAttribute("dostepnyRodzajOperacji", dostepnyRodzajOperacji);
				}

				filtr.put("poleSort", "nazwisko");
				filtr.put("porzadekSort", "asc");
				filtr.put("ileRekordow", paging.getIleRekordow());
				filtr.put("pominPierwszych", paging.getPominPierwszych());
				// Passed to the DAO as a formatted string, not as a Date.
				filtr.put("dataSzescMiesiecyWstecz", DateUtils.format(getDataSzescMiesiecyWstecz()));

				aktualizujDaneUzytkownika();

				if (dluznicy == null) {
					dluznicy = new HashMap<>();
				}
				DluznikInfoODlugu infoODlugu = null;
				DlugDluznika dlug = null;
				double kwotaDlugu = 0;
				Osoba dluznik = null;
				DluznikInfoODlugu ostatniaOperacjaDlaDluznika = null;
				// The total row count and the current page are fetched separately; the count feeds
				// paging through the session.
				Integer rozmiarListyDluznikow = osobaDAO.filtrDluznicyIleWierszy(filtr);
				listaDluznikow = osobaDAO.filtrDluznikow(filtr);

				List<String> messageList = null;

				OkresSwiadczeniowy okresSwiadczeniowy = null;
				for (int i = 0; i < listaDluznikow.size(); i++) {
					dluznik = listaDluznikow.get(i);
					// Debtors already in the map keep the values the user posted or that earlier
					// pages computed; only new debtors get a proposal.
					if (dluznicy.get(dluznik.getId()) == null) {
						boolean czyMaAktywnaDecyzje = pozycjaListyDAO.czyDluznikPosiadaAktywnaDecyzjeWOkresie(dluznik.getId(), stanDluguNaDzien);

						// The benefit period is passed as null and the amount is taken at the
						// stanDluguNaDzien date.
						dlug = DlugDluznika.policzDlugDlaDluznika(dluznik.getId(), null, stanDluguNaDzien, okresSwiadczeniowy, false);

						kwotaDlugu = 0;
						infoODlugu = new DluznikInfoODlugu();
						boolean maStarszeDecyzje = false;
						// The amount parts to include depend on whether the debtor has an active
						// decision on that date: without one the flags ending in 2 apply, with one
						// the plain flags. For example, with an active decision and only
						// eksportKwotaFA and eksportKwotaOdsetek set, a debt of 1000 plus 50
						// interest gives 1050.
						if (!czyMaAktywnaDecyzje) {
							if (eksportKwotaFA2 != null && eksportKwotaFA2) {
								kwotaDlugu += dlug.getDlugFA();
							}
							if (eksportKwotaOdsetek2 != null && eksportKwotaOdsetek2) {
								kwotaDlugu += dlug.getKwotaOdsetek();
							}
							if (eksportKwotaPrzed20042 != null && eksportKwotaPrzed20042) {
								kwotaDlugu += dlug.getKwotaPrzed2004();
							}
							if (eksportKwotaZaliczek2 != null && eksportKwotaZaliczek2) {
								kwotaDlugu += dlug.getKwotaZaliczek();
							}
							if (eksportNaleznosciWierzyciela2 != null && eksportNaleznosciWierzyciela2) {
								kwotaDlugu += dlug.getKwotaNaleznosciWierzyciela();
							}
							
						} else {

							if (eksportKwotaFA != null && eksportKwotaFA) {
								kwotaDlugu += dlug.getDlugFA();
							}
							if (eksportKwotaOdsetek != null && eksportKwotaOdsetek) {
								kwotaDlugu += dlug.getKwotaOdsetek();
							}
							if (eksportKwotaPrzed2004 != null && eksportKwotaPrzed2004) {
								kwotaDlugu += dlug.getKwotaPrzed2004();
							}
							if (eksportKwotaZaliczek != null && eksportKwotaZaliczek) {
								kwotaDlugu += dlug.getKwotaZaliczek();
							}
							if (eksportNaleznosciWierzyciela != null && eksportNaleznosciWierzyciela) {
								kwotaDlugu += dlug.getKwotaNaleznosciWierzyciela();
							}
						}
						// maStarszeDecyzje is still false here, so the warning depends only on the
						// missing active decision and the czyOdznaczacBrakDecyzji setting.
						if (!czyMaAktywnaDecyzje && czyOdznaczacBrakDecyzji && !maStarszeDecyzje) {
							messageList = new ArrayList<>();
							messageList.add(
									"Uwaga ten dłużnik na czas eksportu danych, nie ma żadnej decyzji z której mogą być"
											+ " wypłacone świadczenia. Dlatego został domyślnie odznaczony.");
							message.put(dluznik.getId(), messageList);
						}
						infoODlugu.setKwota(kwotaDlugu);
						infoODlugu.setIdDluznika(dluznik.getId());
						// A debtor is ticked by default only with a positive amount and either an
						// active decision or with unticking of debtors without a decision turned
						// off; a zero amount is never ticked.
						if (kwotaDlugu > 0 && (czyMaAktywnaDecyzje == true || !czyOdznaczacBrakDecyzji)) {
							infoODlugu.setCzyEksportowac(true);
						} else {
							infoODlugu.setCzyEksportowac(false);
						}

						// A date of death overrides the previous choice and unticks the debtor,
						// and the warning is appended to any list already created above.
						if (dluznik.getDataZgonu() != null) {
							infoODlugu.setCzyEksportowac(false);
							if (message.get(dluznik.getId()) != null) {
								message.get(dluznik.getId()).add(
										"Uwaga dłużnik ma wpisaną datę zgonu. Dlatego został domyślnie odznaczony");
							} else {
								messageList = new ArrayList<>();
								messageList.add(
										"Uwaga dłużnik ma wpisaną datę zgonu. Dlatego został domyślnie odznaczony");
								message.put(dluznik.getId(), messageList);
							}
						}

						// The last operation sent to InfoMonitor for this debtor decides which
						// operation types the page offers next; with no earlier operation, null is
						// passed on to the helper.
						ostatniaOperacjaDlaDluznika = dluznikInfoODluguDAO.znajdzOstatniaWyslOpDoRejestrowDlaDluznika(
								dluznik.getId(), RejestryDluznikow.INFOMONITOR, null);

						dostepnyRodzajOperacji.put(dluznik.getId(), InfoMonitorUtil
								.pobierzMozliwePrzejscia(InfoMonitorUtil.pobierzTypInformacjiODluguZeString(ostatniaOperacjaDlaDluznika != null ? ostatniaOperacjaDlaDluznika.getRodzajOperacji() : null)));
						
						if (ostatniaOperacjaDlaDluznika != null) {
							TypInformacjiODluguInfoMonitor tmp = InfoMonitorUtil.pobierzTypInformacjiODluguZeString(ostatniaOperacjaDlaDluznika.getRodzajOperacji());
							if (tmp != null) {
								// A debtor whose last operation was WSTRZYMANIE is unticked by
								// default; all other types keep the choice made above.
								switch (tmp) {
								case WSTRZYMANIE:
									infoODlugu.setCzyEksportowac(false);
									break;
								}
							}
						}

						dluznicy.put(dluznik.getId(), infoODlugu);
					}
				}

				// The page and row count go into the session for the list page to render.
				context.setSessionAttribute("listaDluznikow", listaDluznikow);
				context.setSessionAttribute("rozmiarListyDluznikow", rozmiarListyDluznikow);

			}
		}
	}

	/*
	 * Strona startowa - inicjuje akcję
	 */
	public Resolution start() {
		return new ForwardResolution("/jsp/system/importExport/infoMonitorLista.jsp");
	}

	/**
	 * Wyświetlanie listy dłużników
	 *
	 * @throws DAOException
	 */
	@DefaultHandler
	public Resolution listaDluznikow() throws DAOException {
		return new ForwardResolution("/jsp/system/importExport/infoMonitorLista.jsp");
	}

	/*
	 * Na tej stronie sprawdzamy dla każdego z dłużników czy ma wybrane
	 * wszystkie wymagane dane. Generujemy odpowiednie błędy
	 */
	@ValidationMethod(on = { "listaDluznikow", "generujPlik" })
	public void sprawdzPrzedWygenerowaniemPliku(ValidationErrors errors) throws DAOException {
		DluznikInfoODlugu dluznikInfoODlugu = null;
		Osoba dluznik = null;

		for (Integer idDluznika : dluznicy.keySet()) {
			dluznikInfoODlugu = dluznicy.get(idDluznika);
			// An unticked row posts no czyEksportowac: that debtor is not exported.
			if (dluznikInfoODlugu.getCzyEksportowac() == null) {
				dluznikInfoODlugu.setCzyEksportowac(false);
			}
			TypInformacjiODluguInfoMonitor typInformacjiODlugu = InfoMonitorUtil
					.pobierzTypInformacjiODluguZeString(dluznikInfoODlugu.getRodzajOperacji());
			dluznik = osobaDAO.znajdzPoId(idDluznika);

			// Every exported debtor needs a citizenship.
			if (StringUtils.isEmpty(dluznik.getObywatelstwo()) && dluznikInfoODlugu.getCzyEksportowac()) {
				errors.addGlobalError(new SimpleError("Dłużnik " + dluznik.getNazwiskoImie()
						+ " nie ma wybranego obywatelstwa, wymaganego przez InfoMonitor,<br/> proszę odznaczyć "
						+ "checkbox \"Czy eksportować...\" aby przejść na następną stronę."));
			}

			// With citizenship code 500, which the message treats as Polish, an exported debtor
			// must also have a PESEL number.
			if (dluznikInfoODlugu.getCzyEksportowac() && StringUtils.isEmpty(dluznik.getPesel())
					&& StringUtils.equals(dluznik.getObywatelstwo(), "500")) {
				errors.addGlobalError(new SimpleError("Dłużnik " + dluznik.getNazwiskoImie()
						+ " nie ma wpisanego numeru pesel, wymaganego przez InfoMonitor pomimo tego że jest obywatelem Polski,<br/> proszę odznaczyć "
						+ "checkbox \"Czy eksportować...\" aby przejść na następną stronę."));
			}

			if (dluznikInfoODlugu.getCzyEksportowac() && StringUtils.isEmpty(dluznikInfoODlugu.getRodzajOperacji())) {
				errors.addGlobalError(
						new SimpleError("Proszę wybrać rodzaj operacji dla dłużnika: " + dluznik.getNazwiskoImie()));
			}

			// Any other citizenship needs a document number plus either a document type or a
			// foreigner's document type.
			if (dluznikInfoODlugu.getCzyEksportowac() && !StringUtils.equals(dluznik.getObywatelstwo(), "500")
					&& (StringUtils.isEmpty(dluznik.getDokumentNr()) || ((dluznik.getTypDokCudzoziemca() == null)
							&& (dluznik.getDokumentTyp() == null)))) {
				errors.addGlobalError(new SimpleError("Dłużnik " + dluznik.getNazwiskoImie()
						+ " nie jest obywatelem polskim i nie ma wybranego dokumentu lub "
						+ "podanego numeru dokumentu wymaganych przez InfoMonitor."
						+ "<br/> Proszę odznaczyć checkbox \"Czy eksportować...\" aby przejść na następną stronę."));
			}
			// A zero or missing amount is an error only for a ticked debtor whose operation is
			// neither USUNIECIE nor WSTRZYMANIE; those two operation types may be sent with a zero
			// amount.
			if (!(dluznikInfoODlugu.getKwota() == null || dluznikInfoODlugu.getKwota() == 0)
					|| typInformacjiODlugu == TypInformacjiODluguInfoMonitor.USUNIECIE
					|| typInformacjiODlugu == TypInformacjiODluguInfoMonitor.WSTRZYMANIE
					|| !dluznikInfoODlugu.getCzyEksportowac()) {
				continue;
			}
			errors.addGlobalError(new SimpleError("Nie można wyeksportować dla dłużnika " + dluznik.getNazwiskoImie()
					+ " danych z kwotą równą 0,<br/> proszę odznaczyć checkbox \"Czy eksportować...\" aby przejść na następną stronę."));
		}
	}

	/*
	 * Generowanie pliku *.xls
	 */
	public Resolution generujPlik() throws Exception {
		// With an empty map nothing is written or stored, and the request still redirects to the
		// export overview.
		if (dluznicy.size() > 0) {
			DaneUzytkownika ops = daneUzytkownikaDAO.pobierzDaneUzytkownika();
			// The file name carries the time to the second and is saved in the rejestrDluznikow
			// folder under the application's file directory.
			String nazwaPliku = "InfoMonitor_" + DateUtils.format(new Date(System.currentTimeMillis()), "yyyy-MM-dd_HH-mm-ss") + ".xls";
			String sciezkaDoPliku = context.getKatalogPlikow() + File.separator + "rejestrDluznikow"
					+ File.separator + nazwaPliku;
			FileOutputStream fos = null;

			TransactionDefinition td = new DefaultTransactionDefinition();
			TransactionStatus ts = transactionManager.getTransaction(td);

			try {
				//Wstawiamy informacje o pliku
				DluznikPlikEksportu infoOPliku = new DluznikPlikEksportu();
				infoOPliku.setNazwaPliku(nazwaPliku);
				infoOPliku.setRejestrDluznikow(RejestryDluznikow.INFOMONITOR);
				infoOPliku.setStatus(StatusPlikuEksportu.UTWORZONO_PLIK_DLA_REJESTRU);
				// The file record is inserted first so that its id exists when each debt entry is
				// given setIdPliku below.
				dluznikPlikEksportuDAO.wstaw(infoOPliku);

				//Po wstawieniu id pliku wstawiamy info odnośnie długów aby mieć z niej referencję przy eksporcie
				HSSFWorkbook wb = new HSSFWorkbook();

				HSSFCellStyle dateStyle = wb.createCellStyle();
				dateStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat("m/d/yy"));

				HSSFCellStyle timeStyle = wb.createCellStyle();
				timeStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat("h:mm:ss"));

				HSSFSheet sheet = wb.createSheet();

				HSSFRow row = null;
				HSSFCell cell = null;

				// The file is opened before any row is built, so a failure in the loop leaves a
				// file on disk even though the database changes roll back.
				fos = new FileOutputStream(sciezkaDoPliku);

				int rowNum = 0;
				Osoba dluznik = null;
				DluznikInfoODlugu dluznikInfoODlugu = null;

				Date aktualnaData = new Date();
				TypInformacjiODluguInfoMonitor typInformacji = null;

				for (Integer idDluznika : dluznicy.keySet()) {

					//pobierz dłużnika i jego informacje o długu info o dłużniku tworzymy bazując na liście dłużników
					dluznikInfoODlugu = dluznicy.get(idDluznika);

					// Only ticked debtors produce a row, and rowNum grows only for them, so the
					// sheet has no gaps.
					if (!dluznikInfoODlugu.getCzyEksportowac()) {
						continue;
					}

					typInformacji = InfoMonitorUtil.pobierzTypInformacjiODluguZeString(dluznikInfoODlugu.getRodzajOperacji());

					dluznik = osobaDAO.znajdzPoId(idDluznika);

					row = sheet.createRow(rowNum);

					cell = row.createCell(0, HSSFCell.CELL_TYPE_STRING);
					// The setIdInfomonitor setting picks the identifier in column 0: 0 writes the
					// internal debtor id, 1 writes the PESEL, and any other value leaves the cell
					// empty.
					if (ops.getIdInfomonitor() == 0) {
						cell.setCellValue(new HSSFRichTextString(dluznik.getId().toString()));
					} else if (ops.getIdInfomonitor() == 1) {
						cell.setCellValue(new HSSFRichTextString(dluznik.getPesel()));
					}

					cell = row.createCell(1, HSSFCell.CELL_TYPE_STRING);
					cell.setCellValue(new HSSFRichTextString(dluznikInfoODlugu.getRodzajOperacji()));

					cell = row.createCell(2, HSSFCell.CELL_TYPE_STRING);
					cell.setCellValue(new HSSFRichTextString("02"));

					// Columns 3 and 4 hold the debt date and the generation time as real date
					// values, shown with the date and time styles made above.
					cell = row.createCell(3);
					cell.setCellValue(stanDluguNaDzien);
					cell.setCellStyle(dateStyle);

					cell = row.createCell(4);
					cell.setCellValue(aktualnaData);
					cell.setCellStyle(timeStyle);

					cell = row.createCell(5, HSSFCell.CELL_TYPE_STRING);
					cell.setCellValue(new HSSFRichTextString("02"));

					cell = row.createCell(6);

					cell = row.createCell(7);

					// For USUNIECIE, column 8 is left empty; every other operation gets the code
					// 02.
					if (typInformacji == TypInformacjiODluguInfoMonitor.USUNIECIE) {
						cell = row.createCell(8);
					} else {
						cell = row.createCell(8, HSSFCell.CELL_TYPE_STRING);
						cell.setCellValue(new HSSFRichTextString("02"));
					}

					cell = row.createCell(9, HSSFCell.CELL_TYPE_STRING);
					cell.setCellValue(new HSSFRichTextString("17"));

					cell = row.createCell(10, HSSFCell.CELL_TYPE_STRING);
					cell.setCellValue(new HSSFRichTextString("PLN"));

					cell = row.createCell(11, HSSFCell.CELL_TYPE_NUMERIC);
					// The amount goes in as a number, rounded through NumberUtils rather than
					// written as text.
					cell.setCellValue(NumberUtils.round(dluznikInfoODlugu.getKwota(), 1, 0));

					cell = row.createCell(12, HSSFCell.CELL_TYPE_STRING);
					cell.setCellValue(new HSSFRichTextString("01"));

					cell = row.createCell(13, HSSFCell.CELL_TYPE_STRING);
					cell.setCellValue(new HSSFRichTextString(dluznik.getImie()));

					cell = row.createCell(14, HSSFCell.CELL_TYPE_STRING);
					cell.setCellValue(new HSSFRichTextString(dluznik.getNazwisko()));

					cell = row.createCell(15, HSSFCell.CELL_TYPE_STRING);
					cell.setCellValue(new HSSFRichTextString(dluznik.getPesel()));

					// A document is written only when dokumentTyp is set, at least one of the two
					// types maps to a code, and a number is present. Column 16 prefers the code
					// for dokumentTyp over the foreigner's type, so a debtor with only a
					// foreigner's type and no dokumentTyp gets empty columns 16 and 17.
					if (dluznik.getDokumentTyp() != null
							&& (InfoMonitorUtil.sprawdzDokument(dluznik.getDokumentTyp()) != null
									|| InfoMonitorUtil.sprawdzDokument(dluznik.getTypDokCudzoziemca()) != null)
							&& !StringUtils.isEmpty(dluznik.getDokumentNr())) {
						if (StringUtils.isNotEmpty(InfoMonitorUtil.sprawdzDokument(dluznik.getDokumentTyp()))) {
							cell = row.createCell(16, HSSFCell.CELL_TYPE_STRING);
							cell.setCellValue(
									new HSSFRichTextString(InfoMonitorUtil.sprawdzDokument(dluznik.getDokumentTyp())));
						} else if (StringUtils
								.isNotEmpty(InfoMonitorUtil.sprawdzDokument(dluznik.getTypDokCudzoziemca()))) {
							cell = row.createCell(16, HSSFCell.CELL_TYPE_STRING);
							cell.setCellValue(new HSSFRichTextString(
									InfoMonitorUtil.sprawdzDokument(dluznik.getTypDokCudzoziemca())));
						} else {
							cell = row.createCell(16);
						}
					} else {
						cell = row.createCell(16);
					}

					// Column 17 uses the same condition as column 16, so the number appears only
					// when the type block was entered.
					if (dluznik.getDokumentTyp() != null
							&& (InfoMonitorUtil.sprawdzDokument(dluznik.getDokumentTyp()) != null
									|| InfoMonitorUtil.sprawdzDokument(dluznik.getTypDokCudzoziemca()) != null)
							&& !StringUtils.isEmpty(dluznik.getDokumentNr())) {
						cell = row.createCell(17, HSSFCell.CELL_TYPE_STRING);
						cell.setCellValue(new HSSFRichTextString(dluznik.getDokumentNr()));
					} else {
						cell = row.createCell(17);
					}

					cell = row.createCell(18, HSSFCell.CELL_TYPE_STRING);
					cell.setCellValue(
							new HSSFRichTextString(InfoMonitorUtil.sprawdzPanstwo(dluznik.getObywatelstwo())));

					cell = row.createCell(19, HSSFCell.CELL_TYPE_STRING);
					cell.setCellValue(new HSSFRichTextString("01"));

					cell = row.createCell(20, HSSFCell.CELL_TYPE_STRING);
					// The address country is used only when the default address has one and
					// address data is not turned off; otherwise the citizenship is mapped instead,
					// so column 20 is never left out.
					if (dluznik.getAdresDomyslnyDluznika() != null
							&& StringUtils.isNotEmpty(dluznik.getAdresDomyslnyDluznika().getPanstwo())
							&& !bezDanychAdresowych) {
						cell.setCellValue(new HSSFRichTextString(
								InfoMonitorUtil.sprawdzPanstwo(dluznik.getAdresDomyslnyDluznika().getPanstwo())));
					} else {
						cell.setCellValue(
								new HSSFRichTextString(InfoMonitorUtil.sprawdzPanstwo(dluznik.getObywatelstwo())));
					}

					// With bezDanychAdresowych set or no default address, columns 21 to 24 are
					// created empty.
					if (dluznik.getAdresDomyslnyDluznika() != null
							&& dluznik.getAdresDomyslnyDluznika().getKodPocztowy() != null
							&& !bezDanychAdresowych) {
						cell = row.createCell(21, HSSFCell.CELL_TYPE_STRING);
						cell.setCellValue(new HSSFRichTextString(dluznik.getAdresDomyslnyDluznika().getKodPocztowy()));
					} else {
						cell = row.createCell(21);
					}

					if (dluznik.getAdresDomyslnyDluznika() != null
							&& dluznik.getAdresDomyslnyDluznika().getMiejscowosc() != null
							&& !bezDanychAdresowych) {
						cell = row.createCell(22, HSSFCell.CELL_TYPE_STRING);
						cell.setCellValue(new HSSFRichTextString(dluznik.getAdresDomyslnyDluznika().getMiejscowosc()));
					} else {
						cell = row.createCell(22);
					}

					if (dluznik.getAdresDomyslnyDluznika() != null
							&& dluznik.getAdresDomyslnyDluznika().getUlica() != null
							&& !bezDanychAdresowych) {
						cell = row.createCell(23, HSSFCell.CELL_TYPE_STRING);
						cell.setCellValue(new HSSFRichTextString(dluznik.getAdresDomyslnyDluznika().getUlica()));
					} else {
						cell = row.createCell(23);
					}

					if (dluznik.getAdresDomyslnyDluznika() != null
							&& dluznik.getAdresDomyslnyDluznika().getNrDomu() != null
							&& !bezDanychAdresowych) {
						// The flat number is added after a slash only when it is not empty: house
						// 12 with flat 3 gives "12/3", and with no flat just "12".
						cell = row.createCell(24, HSSFCell.CELL_TYPE_STRING);
						cell.setCellValue(new HSSFRichTextString(dluznik.getAdresDomyslnyDluznika().getNrDomu()
								+ ((dluznik.getAdresDomyslnyDluznika().getNrLokalu() != null
										&& (dluznik.getAdresDomyslnyDluznika().getNrLokalu().length() > 0))
												? ("/" + dluznik.getAdresDomyslnyDluznika().getNrLokalu()) : "")));
					} else {
						cell = row.createCell(24);
					}

					// Each exported entry is marked as sent and linked to this file before it is
					// inserted, which is what later lookups of the last operation per debtor read.
					dluznikInfoODlugu.setIdPliku(infoOPliku.getId());
					dluznikInfoODlugu.setTypInformacji(TypInformacjiODlugu.WYSLANO_INFO_DO_REJESTRU_DLUZNIKOW);
					// The stream is closed and nulled before the throw so the finally block does
					// not close it a second time; the catch then rolls back the transaction.
					if (StringUtils.isEmpty(dluznikInfoODlugu.getRodzajOperacji())) {
						if (fos != null) {
							fos.close();
							fos = null;
						}
						throw new Exception("DluznikInfoODlugu.getRodzajOperacji() == null");
					}

					dluznikInfoODluguDAO.wstaw(dluznikInfoODlugu);

					rowNum++;

				} //for dluznik

				// The workbook is written to the stream before the database changes are committed,
				// so a failed write still rolls them back.
				wb.write(fos);
				transactionManager.commit(ts);
				context.getMessages().add(
						new LocalizableMessage("dluznikInfoDlug.wygenerowanoPoprawnie", infoOPliku.getNazwaPliku()));
			} catch (Exception e) {
				// Any failure undoes the file record and all debt entries inserted so far, then
				// passes the exception on.
				transactionManager.rollback(ts);
				throw e;
			} finally {
				// Closing the stream runs on both paths, and a failure while closing is only
				// printed so it does not hide the original exception.
				try {
					if (fos != null) {
						fos.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// After a successful export the user is redirected to the export overview with dostosuj=1.
		return new RedirectResolution("/PodgladEksportowDluznikow.action").addParameter("dostosuj", "1");
	}

	// Read by the list page to show the per-debtor warnings built in beforeListaDluznikow.
	public Map<Integer, List<String>> getMessage() {
		return message;
	}

}
