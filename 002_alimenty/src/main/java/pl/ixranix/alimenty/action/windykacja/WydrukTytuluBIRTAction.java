/*
 * Renders a stored enforcement-title XML file to a report in the requested format and streams it
 * back over HTTP. The title is loaded by id and its file is located. If the file is absent, an
 * error is recorded and the user is redirected to the debtor's title list. Otherwise a BIRT
 * design, chosen by the title's version, runs against the XML file with the format and
 * recipient-copy flag. The whole output is buffered in memory and sent either inline or as a named
 * download.
 */
package pl.ixranix.alimenty.action.windykacja;

import com.google.common.collect.ImmutableMap;
import com.google.common.io.Closeables;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.eclipse.birt.report.engine.api.EngineException;
import org.eclipse.birt.report.engine.api.IReportEngine;
import org.eclipse.birt.report.engine.api.IReportRunnable;
import org.eclipse.birt.report.engine.api.IRunAndRenderTask;
import org.eclipse.birt.report.engine.api.RenderOption;

import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;
import pl.ixranix.alimenty.utils.FileUtils;
import pl.ixranix.alimenty.utils.birt.FormatWydruku;

/**
 * Wydruk tytułu wykonawczego przy użyciu BIRT
 *
 */
@UrlBinding("/WydrukTytuluBIRT.action")
public class WydrukTytuluBIRTAction extends GenericAction {

	/**
	 * Name of the report parameter that tells the design whether to print the copy for the
	 * obligated party.
	 */
	private static final String CZY_EGZEMPLARZ_DLA_ZOBOWIAZANEGO = "dlaZobowiazanego";

	@Inject
	private TytulWykonawczyDAO tytulWykonawczyDAO;

	@Inject
	private IReportEngine reportEngine;

	@Inject
	private FileUtils fileUtils;

	@Validate(required = true)
	private Integer idTytulu;

	@Validate(required = true)
	private String format;

	/**
	 * Not validated, so it keeps its default of false when the request does not bind it.
	 */
	private boolean dlaZobowiazanego;

	@ValidationMethod(on = "drukuj")
	public void sprawdzPrzedWydrukiem(ValidationErrors errors) {
		if (getFormatyWydruku().get(format) == null) {
			errors.addGlobalError(new SimpleError("Niepoprawny format wydruku"));
		}
	}

	@DefaultHandler
	public Resolution drukuj() throws FileNotFoundException, EngineException {
		final TytulWykonawczy tytul = pobierzTytul();
		final File plikTytulu = pobierzPlikTytulu(tytul);
		if (!plikTytulu.exists()) {
			context.getValidationErrors().addGlobalError(new SimpleError("Nie odnaleziono pliku tytułu wykonawczego"));
			// The redirect carries the debtor id as the "osoba" parameter so the list page opens
			// for the same person.
			return new RedirectResolution("/jsf/dluznik/windykacja/listaTytulowWykonawczych.xhtml").addParameter("osoba", tytul.getIdDluznika());
		}

		// The rendered report is fully held in memory and then wrapped as an input stream for the
		// streaming response.
		final ByteArrayInputStream wydrukTytulu = new ByteArrayInputStream(pobierzWydruk(plikTytulu, tytul).toByteArray());
		final FormatWydruku formatWydruku = this.getFormatyWydruku().get(this.format);

		if (formatWydruku.isAttachment()) {
			// Every ".xml" in the file name is replaced by the format key; for example "tw_7.xml"
			// with format "pdf" becomes "tw_7.pdf".
			String nazwaPliku = plikTytulu.getName().replace(".xml", "." + this.format);
			return new StreamingResolution(formatWydruku.getContentType(), wydrukTytulu).setFilename(nazwaPliku).setAttachment(true);
		} else {
			return new StreamingResolution(formatWydruku.getContentType(), wydrukTytulu);
		}

	}

	private ByteArrayOutputStream pobierzWydruk(final File plikTytulu, final TytulWykonawczy tytul) throws FileNotFoundException, EngineException {
		final ClassLoader classLoader = this.getClass().getClassLoader();
		// The design resource name is the lower-cased version constant plus ".rptdesign"; a
		// constant named X loads "x.rptdesign" from the classpath.
		final InputStream designStream = classLoader.getResourceAsStream(tytul.getWersjaTytuluTW1().name().toLowerCase() + ".rptdesign");
		InputStream dataStream = null;
		IRunAndRenderTask runAndRenderTask = null;
		try {
			// The file is opened inside try so the finally block closes the design stream even
			// when this constructor throws FileNotFoundException.
			dataStream = new FileInputStream(plikTytulu);
			// This app-context key hands the open XML stream to BIRT's XML data source in place of
			// a file path. The cast makes the map's value type Object, and Guava's ImmutableMap
			// rejects null values, so dataStream must already be open.
			final Map<String, Object> appContext = ImmutableMap.of("org.eclipse.datatools.enablement.oda.xml.inputStream", (Object) dataStream);
			IReportRunnable runnable = reportEngine.openReportDesign(designStream);
			runAndRenderTask = reportEngine.createRunAndRenderTask(runnable);

			RenderOption renderOption = new RenderOption();
			// The format key is passed straight to BIRT as its output format, so keys in
			// FORMATY_WYDRUKU must be formats the engine can emit.
			renderOption.setOutputFormat(this.format);

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			renderOption.setOutputStream(baos);
			runAndRenderTask.setRenderOption(renderOption);
			runAndRenderTask.setParameterValue(CZY_EGZEMPLARZ_DLA_ZOBOWIAZANEGO, this.dlaZobowiazanego);
			runAndRenderTask.setAppContext(appContext);
			// run() executes the design and writes all output into baos before it returns.
			runAndRenderTask.run();
			return baos;
		} finally {
			// The task is null if opening the design or creating the task failed, so it is closed
			// only when it exists.
			if (runAndRenderTask != null) {
				runAndRenderTask.close();
			}
			// closeQuietly ignores null and swallows IOException, so a close failure cannot hide
			// an exception from the report run.
			Closeables.closeQuietly(dataStream);
			Closeables.closeQuietly(designStream);
		}
	}

	public Map<String, FormatWydruku> getFormatyWydruku() {
		return FormatWydruku.FORMATY_WYDRUKU;
	}

	private File pobierzPlikTytulu(TytulWykonawczy tytul) {
		return new File(fileUtils.getTytulyWykonawczeFilePath(tytul.getNazwaPliku()));
	}

	private TytulWykonawczy pobierzTytul() {
		return tytulWykonawczyDAO.znajdzPoId(idTytulu);
	}

	public void setIdTytulu(Integer idTytulu) {
		this.idTytulu = idTytulu;
	}

	public Integer getIdTytulu() {
		return idTytulu;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getFormat() {
		return format;
	}

	public void setDlaZobowiazanego(boolean dlaZobowiazanego) {
		this.dlaZobowiazanego = dlaZobowiazanego;
	}

	public boolean isDlaZobowiazanego() {
		return dlaZobowiazanego;
	}

}
