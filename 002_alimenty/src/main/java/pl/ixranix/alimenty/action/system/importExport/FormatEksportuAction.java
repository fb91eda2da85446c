/*
 * Manages export formats (named templates with text content) and their extra named fields. Before
 * binding, it loads the format given by the idFormatu request parameter. For the
 * podpowiedzTrescPliku event it also reads commons.ftl into common. For every event it lists the
 * .ftl files under templates/eksportListyWyplat. Handlers list formats, open the edit form, add or
 * remove extra fields in the bound list, and save the format and then its fields. Other handlers
 * return a chosen template's text with commons.ftl inlined as JSON, or delete a format by id.
 */
package pl.ixranix.alimenty.action.system.importExport;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableSet;
import com.google.common.io.Resources;

import flexjson.JSONSerializer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

import lombok.SneakyThrows;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import pl.ixranix.alimenty.dao.DodatkowePoleFormatuEksportuDAO;
import pl.ixranix.alimenty.dao.FormatEksportuDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.DodatkowePoleFormatuEksportu;
import pl.ixranix.alimenty.model.FormatEksportu;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public class FormatEksportuAction extends GenericAction {
	private static Logger log = Logger.getLogger(FormatEksportuAction.class);

	@Inject
	private FormatEksportuDAO formatEksportuDAO;

	@Inject
	private DodatkowePoleFormatuEksportuDAO dodatkowePoleFormatuEksportuDAO;

	private static final String LISTA_FORMATKA = "/jsp/system/importExport/listaFormatowEksportu.jsp";
	private static final String DODAWANIE_EDYCJA_FORMATKA = "/jsp/system/importExport/formatEksportu.jsp";

	/**
	 * These rules apply only to the zapisz event. The name must be letters and digits only, up to
	 * 200 characters, and the content may be up to 6000 characters.
	 */
	@ValidateNestedProperties({ @Validate(on = "zapisz", field = "nazwa", required = true, maxlength = 200, mask = "[a-zA-Z0-9]+"),
			@Validate(on = "zapisz", field = "tresc", required = true, maxlength = 6000) })
	private FormatEksportu format;

	private List<FormatEksportu> formaty;
	/**
	 * It starts as an empty list so that dodajPole, validation and zapisz work even when the
	 * request binds no fields.
	 */
	private List<DodatkowePoleFormatuEksportu> dodatkowePoleFormatuEksportu = new ArrayList<>();

	private Integer idFormatu;

	private List<File> listaPlikow;

	private String nazwaPliku;

	/**
	 * It holds the text of commons.ftl and is filled only in preBind for the podpowiedzTrescPliku
	 * event. It stays null if reading fails.
	 */
	private String common;

	/**
	 * This runs before binding, so format.* request values are bound onto the record loaded from
	 * the database rather than a new object.
	 */
	@Before(stages = LifecycleStage.BindingAndValidation)
	public void preBind() throws NumberFormatException, DAOException {
		if (StringUtils.isNotEmpty(context.getRequestParameter("idFormatu"))) {
			format = formatEksportuDAO.znajdzPoId(Integer.valueOf(context.getRequestParameter("idFormatu")));
		}

		// The pattern has no special characters, so this is a plain check that the whole event
		// name equals podpowiedzTrescPliku.
		if (context.getEventName().matches("podpowiedzTrescPliku")) {
			String commonsPath = context.getServletContext()
					.getRealPath("templates" + File.separatorChar + "lib" + File.separatorChar + "commons.ftl");
			InputStreamReader isr = null;
			FileInputStream fis = null;
			BufferedReader br = null;
			try {
				fis = new FileInputStream(commonsPath);
				isr = new InputStreamReader(fis, "UTF8");
				br = new BufferedReader(isr);
				StringBuilder sb = new StringBuilder();
				String line;
				while ((line = br.readLine()) != null) {
					sb.append(line);
					sb.append("\n");
				}
				common = sb.toString();
			} catch (IOException ioe) {
				log.error(ioe);
			} finally {
				try {
					if (fis != null) {
						fis.close();
					}
					if (isr != null) {
						isr.close();
					}
					if (br != null) {
						br.close();
					}
				} catch (IOException e) {

				} 
			}
		}

		// Called for every event, so listaPlikow is ready both for the form and for the lookup in
		// podpowiedzTrescPliku.
		ustawListePlikow();

	}

	@SneakyThrows
	private void ustawListePlikow() {
		// Files.walk also returns the root directory, but the "ftl" suffix test drops it along
		// with any other names that do not end that way. The three listed templates are left out
		// by exact file name.
		Set<String> plikiDoPominiecia = ImmutableSet.of("pdf.ftl", "przekazPocztowy.ftl", "przelewIglowka.ftl");
		Path root = Paths.get(Resources.getResource("/templates/eksportListyWyplat").toURI());
		try (Stream<Path> sciezki = Files.walk(root)) {
			listaPlikow = sciezki
				.filter(path -> {
					String fileName = path.getFileName().toString();
					return fileName.endsWith("ftl") && !plikiDoPominiecia.contains(fileName);
				})
				.map(Path::toFile)
				.collect(Collectors.toList());
		}
	}

	public Resolution lista() throws DAOException {
		formaty = formatEksportuDAO.znajdzWszystkie();
		return new ForwardResolution(LISTA_FORMATKA);
	}

	public Resolution doFormatki() throws DAOException {
		// Only a saved format has stored extra fields. A new format keeps the empty list.
		if (format != null && format.getId() != null) {
			dodatkowePoleFormatuEksportu = dodatkowePoleFormatuEksportuDAO.znajdzDlaFormatuEksportu(format.getId());
		}
		return new ForwardResolution(DODAWANIE_EDYCJA_FORMATKA);
	}

	@DontValidate
	public Resolution dodajPole() {
		// It appends a blank field to the list bound from the request and shows the form again, so
		// the new row can be filled in before saving.
		dodatkowePoleFormatuEksportu.add(new DodatkowePoleFormatuEksportu());
		return new ForwardResolution(DODAWANIE_EDYCJA_FORMATKA);
	}

	@DontValidate
	public Resolution usunPole() {
		// An index past the end changes nothing. For example, with 3 fields, index 2 removes the
		// last one and index 3 is ignored. A field that is already stored is deleted from the
		// database at once, while an unsaved one is only dropped from the list.
		if (indexPola <= (dodatkowePoleFormatuEksportu.size() - 1)) {
			DodatkowePoleFormatuEksportu tmp = dodatkowePoleFormatuEksportu.get(indexPola);
			if (tmp != null && tmp.getId() != null) {
				dodatkowePoleFormatuEksportuDAO.usun(tmp.getId());
			}
			// The int cast selects remove(int index) rather than remove(Object).
			dodatkowePoleFormatuEksportu.remove((int) indexPola);
		}

		return new ForwardResolution(DODAWANIE_EDYCJA_FORMATKA);
	}

	@ValidationMethod
	public void sprawdzDodatkowePole(ValidationErrors errors) {
		// It adds one global error for each field with a null or empty name, so two blank fields
		// give the message twice.
		for (DodatkowePoleFormatuEksportu poleFormatuEksportu : dodatkowePoleFormatuEksportu) {
			if (Strings.isNullOrEmpty(poleFormatuEksportu.getNazwa())) {
				errors.addGlobalError(new SimpleError("Proszę uzupełnić nazwę dodatkowego pola!"));
			}
		}
	}

	@DefaultHandler
	public Resolution zapisz() throws DAOException {
		// The format is written first because the loop below copies format.getId() into each field
		// after the insert or update.
		if (format.getId() == null) {
			formatEksportuDAO.wstaw(format);
		} else {
			formatEksportuDAO.aktualizuj(format);
		}

		for (DodatkowePoleFormatuEksportu pole : dodatkowePoleFormatuEksportu) {
			pole.setIdFormatuEksportu(format.getId());
			if (pole.getId() != null) {
				dodatkowePoleFormatuEksportuDAO.aktualizuj(pole);
			} else {
				dodatkowePoleFormatuEksportuDAO.wstaw(pole);
			}
		}

		return new RedirectResolution(getClass(), "lista");
	}

	@DontValidate
	public Resolution podpowiedzTrescPliku() throws IOException {
		String tresc = "";
		if (StringUtils.isNotEmpty(nazwaPliku)) {
			for (File f : listaPlikow) {
				if (f.getName().equals(nazwaPliku)) {
					FileInputStream fis = null;
					InputStreamReader isr = null;
					BufferedReader br = null;
					try {
						fis = new FileInputStream(f);
						isr = new InputStreamReader(fis, "UTF8");
						br = new BufferedReader(isr);
						StringBuilder sb = new StringBuilder();
						String line;
						while ((line = br.readLine()) != null) {
							sb.append(line);
							sb.append("\n");
						}
						tresc = sb.toString();
						// The search text is a regex, and common is quoted, so any "$" or "\" in
						// commons.ftl is copied as is.
						tresc = tresc.replaceAll("<#import \"/lib/commons.ftl\" as c>", common == null ? null : Matcher.quoteReplacement(common));
						// Removes "c." only where it does not end a longer identifier. For example,
						// "abc.x" is kept.
						tresc = tresc.replaceAll("\\bc\\.", "");
					} catch (IOException ioe) {
						throw ioe;
					} finally {
						if (fis != null) {
							fis.close();
						}
						if (isr != null) {
							isr.close();
						}
						if (br != null) {
							br.close();
						}
					}
					break;
				}
			}
		}
		// The content is serialized as a JSON string, so quotes and line breaks arrive escaped for
		// the script that requests it.
		return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer().serialize(tresc));
	}

	public Resolution kasuj() throws DAOException {
		// idFormatu is bound from the request.
		formatEksportuDAO.skasuj(idFormatu);
		return new RedirectResolution(getClass(), "lista");
	}

	public void setFormat(FormatEksportu format) {
		this.format = format;
	}

	public FormatEksportu getFormat() {
		return format;
	}

	public void setFormaty(List<FormatEksportu> formaty) {
		this.formaty = formaty;
	}

	public List<FormatEksportu> getFormaty() {
		return formaty;
	}

	public void setDodatkowePoleFormatuEksportu(List<DodatkowePoleFormatuEksportu> dodatkowePoleFormatuEksportu) {
		this.dodatkowePoleFormatuEksportu = dodatkowePoleFormatuEksportu;
	}

	public List<DodatkowePoleFormatuEksportu> getDodatkowePoleFormatuEksportu() {
		return dodatkowePoleFormatuEksportu;
	}

	public void setIdFormatu(Integer idFormatu) {
		this.idFormatu = idFormatu;
	}

	public Integer getIdFormatu() {
		return idFormatu;
	}

	public void setListaPlikow(List<File> listaPlikow) {
		this.listaPlikow = listaPlikow;
	}

	public List<File> getListaPlikow() {
		return listaPlikow;
	}

	public void setNazwaPliku(String nazwaPliku) {
		this.nazwaPliku = nazwaPliku;
	}

	public String getNazwaPliku() {
		return nazwaPliku;
	}

	/**
	 * This is the position in dodatkowePoleFormatuEksportu that usunPole removes.
	 */
	private Integer indexPola;

	public void setIndexPola(Integer indexPola) {
		this.indexPola = indexPola;
	}

	public Integer getIndexPola() {
		return indexPola;
	}

}
