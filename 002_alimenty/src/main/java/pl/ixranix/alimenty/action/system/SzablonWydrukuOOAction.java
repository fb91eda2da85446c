/*
 * Keeps OpenOffice text (.odt) print templates as a file in one directory plus a database record,
 * and lets the user upload, replace, delete or download them. Before binding, the record named by
 * the "szablonWydruku.id" request parameter is loaded, so form fields overlay the stored values.
 * For "zapisz" only, walidacja checks the extension and that no other template uses the same bare
 * file name. Saves and deletes run in a transaction opened by hand on transactionManager, and a
 * replaced or removed file is deleted only after the commit. Every directory path is built from
 * nazwaBezSciezki output, so only the last name segment is joined to it.
 */
package pl.ixranix.alimenty.action.system;

import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.List;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.FileBean;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.utils.FileUtils;

public class SzablonWydrukuOOAction extends GenericAction {

	/**
	 * Form page; only prepare forwards here, while every save or delete redirects to the list in
	 * SzablonWydrukuAction.
	 */
	private final static String STRONA = "/jsp/system/szablonWydrukuOO.jsp";

	private static Log log = LogFactory.getLog(SzablonWydrukuOOAction.class);
	
	@ValidateNestedProperties({
		@Validate(field="nazwa", required=true),
		@Validate(field="typWzorca", required=true)
	})
	private SzablonWydruku szablonWydruku;

	@SpringBean
	protected DataSourceTransactionManager transactionManager;
	
	private FileBean plik;

	@SpringBean
	private FileUtils fileUtils;
	
	@SpringBean
	private SzablonWydrukuDAO szablonWydrukuDAO;

	/**
	 * Runs before binding so that submitted fields land on the stored record rather than a new
	 * object; an id that is not an integer throws NumberFormatException from Integer.valueOf.
	 */
	@Before(stages = LifecycleStage.BindingAndValidation)
	public void before() throws NumberFormatException, DAOException {
		if (StringUtils.isNotEmpty(context.getRequestParameter("szablonWydruku.id"))) {
			szablonWydruku = szablonWydrukuDAO.znajdzPoId(Integer.valueOf(context.getRequestParameter("szablonWydruku.id")));
		}
	}

	@ValidationMethod(on = "zapisz")
	public void walidacja(ValidationErrors errors) throws IOException, DAOException {

		// plik is null when the form was sent without a file.
		boolean przeslano = plik != null;
		// endsWith is case-sensitive, so "wzor.ODT" is rejected while "wzor.odt" passes.
		if(przeslano && !plik.getFileName().endsWith(".odt")){
			errors.add("plik", new SimpleError("Można podać tylko plik OpenOffice!"));
		}
		// An existing template may keep its current file; a new file only has to avoid names used
		// by other templates, so re-uploading under the template's own name passes.
		if (szablonWydruku.getId()!=null) {
			if(przeslano) {
				String nazwaPliku = nazwaBezSciezki(plik.getFileName());
				List<SzablonWydruku> szablony = szablonWydrukuDAO.znajdzInneOTejSamejNazwiePliku(nazwaPliku, szablonWydruku.getId());
				if(szablony.size() > 0){
					context.getValidationErrors().add("plik", new SimpleError("Istnieje już inny szablon wydruku o takiej samie nazwie pliku!"));
				}
			}
		} else{
			if(przeslano) {
				// New template: null is passed as the id to exclude, and the file itself is
				// required.
				List<SzablonWydruku> szablony = szablonWydrukuDAO.znajdzInneOTejSamejNazwiePliku(nazwaBezSciezki(plik.getFileName()), null);
				if(szablony.size() > 0){
					errors.add("plik", new SimpleError("Istnieje szablon z plikiem o tej samej nazwie! Zmień nazwę pliku."));
					
				}
			} else
				errors.add("plik", new SimpleError("Wybierz plik!"));
		}
	}

	@DefaultHandler
	@DontValidate
	public Resolution prepare() {
		return new ForwardResolution(STRONA);
	}
	
	public Resolution zapisz() throws Exception {

		// The path is joined to the file name by plain concatenation, so it has to end with a
		// separator.
		String sciezka = fileUtils.getSzablonyWydrukuOODirPath();

		if(szablonWydruku.getId() == null){

			// mkdir creates only the last directory level.
			File f = new File(sciezka);
			if (!f.exists()) { 
				f.mkdir();
			}

			FileOutputStream fos = null;
			TransactionDefinition td = new DefaultTransactionDefinition();
			TransactionStatus ts = transactionManager.getTransaction(td);
			try {
				String nazwaPliku = nazwaBezSciezki(plik.getFileName());
				szablonWydruku.setNazwaPliku(nazwaPliku);
				// An existing file with this name is overwritten; walidacja is what rejects names
				// held by other templates.
				fos = new FileOutputStream(sciezka + nazwaPliku);
				kopiujPlik(plik, fos);

				// The row is inserted only after the whole file has been copied.
				szablonWydrukuDAO.wstaw(szablonWydruku);
				transactionManager.commit(ts);
				context.getMessages().add(new SimpleMessage("Szablon wydruku został poprawnie zapisany!"));
			} catch (Exception e) {
				transactionManager.rollback(ts);
				throw e;
			} finally {
				if (fos != null) {
					fos.close();
				}
			}

		} else{

			//dla updata
			TransactionDefinition td = new DefaultTransactionDefinition();
			TransactionStatus ts = transactionManager.getTransaction(td);
			try { 
				
				// Remains null when no new file is sent, which later skips the deletion.
				String staraNazwaPliku = null;
				if(plik != null) {
					
					//stary plik szablonu kasujemy dopiero po zapisaniu zmian w bazie
					staraNazwaPliku = nazwaBezSciezki(szablonWydruku.getNazwaPliku());
					
					//zapisujemy nowy plik na dysku o nazwie z formularza
					String nazwaPliku = nazwaBezSciezki(plik.getFileName());
					szablonWydruku.setNazwaPliku(nazwaPliku);
					FileOutputStream fos = null;
					try {
						fos = new FileOutputStream(sciezka + nazwaPliku);
						kopiujPlik(plik, fos);
					} finally {
						if (fos != null) {
							fos.close();
						}
					}
				}
				
				//i updateujemy info w bazie - tym samym id ale nowa nazwa pliku
				szablonWydrukuDAO.aktualizuj(szablonWydruku);				
				transactionManager.commit(ts);
				// The old file is removed only after the commit and only when the name changed:
				// old "a.odt" and upload "b.odt" deletes a.odt, while upload "a.odt" overwrote it
				// in place and deleting would lose the new content.
				if (staraNazwaPliku != null && !staraNazwaPliku.equals(szablonWydruku.getNazwaPliku())) {
					new File(sciezka + staraNazwaPliku).delete();
				}
			} catch (Exception e) {     			 
				transactionManager.rollback(ts);
				throw e;				
			} 
			
		}
		return new RedirectResolution(SzablonWydrukuAction.class,"lista");
	}

	@DontValidate
	public Resolution skasuj() throws SQLException {
		TransactionDefinition td = new DefaultTransactionDefinition();
		TransactionStatus ts = transactionManager.getTransaction(td);
		try {

			//najpierw kasujemy dane z bazy
						
			szablonWydrukuDAO.usun(szablonWydruku.getId());
			transactionManager.commit(ts);

			//potem kasujemy plik z dysku
			File f = new File(fileUtils.getSzablonyWydrukuOODirPath() + nazwaBezSciezki(szablonWydruku.getNazwaPliku()));
			f.delete();

		} catch (Exception e) {
			transactionManager.rollback(ts);
			context.getMessages().add(new SimpleMessage("Nie można skasować szablonu wydruku, ponieważ istnieją powiązane z nim dane."));
			log.error(e);
		}
		return new RedirectResolution(SzablonWydrukuAction.class,"lista");
	}

	@DontValidate
	public Resolution pobierzPlikSzablonu() throws IOException {
		InputStream is = null;
		is = new FileInputStream(fileUtils.getSzablonyWydrukuOODirPath() + nazwaBezSciezki(szablonWydruku.getNazwaPliku()));
		return new StreamingResolution("application/vnd.oasis.opendocument.text",is).setFilename(szablonWydruku.getNazwaPliku());
	}

	/**
	 * Reduces a name to its last path segment: "a/b/szablon.odt" gives "szablon.odt". An empty
	 * result, "." or ".." (for example from "a/..") throws IllegalArgumentException, and null
	 * passes through unchanged.
	 */
	private static String nazwaBezSciezki(String nazwa) {
		if (nazwa == null) {
			return null;
		}
		String wynik = new File(nazwa).getName();
		if (wynik.isEmpty() || wynik.equals(".") || wynik.equals("..")) {
			throw new IllegalArgumentException("Niepoprawna nazwa pliku: " + nazwa);
		}
		return wynik;
	}

	/**
	 * Closes only the upload's input stream; the caller owns fos and closes it.
	 */
	private static void kopiujPlik(FileBean plik, FileOutputStream fos) throws IOException {
		InputStream is = plik.getInputStream();
		try {
			ByteStreams.copy(is, fos);
		} finally {
			is.close();
		}
	}
	
	public SzablonWydruku getSzablonWydruku() {
		return szablonWydruku;
	}

	public void setSzablonWydruku(SzablonWydruku szablonWydruku) {
		this.szablonWydruku = szablonWydruku;
	}

	public FileBean getPlik() {
		return plik;
	}

	public void setPlik(FileBean plik) {
		this.plik = plik;
	}

}
