/*
 * Stripes action that shows the central data set form and generates the set. formularz fills the
 * contact fields from the logged-in employee and sets the current year. generuj runs behind a wait
 * page. In debug mode it streams the XML built without validation or encryption. Otherwise it has
 * the service write the file into the zbiory subdirectory of the files directory and redirects to
 * ListaZbiorowAction, which lists that same directory. On failure it shows the service's messages,
 * or the stack trace when there are none.
 */
package pl.ixranix.alimenty.zbior.action;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.List;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationError;

import org.apache.log4j.Logger;
import org.stripesstuff.plugin.waitpage.WaitPage;

import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.ValidationErrorUtil;
import pl.ixranix.alimenty.zbior.model.DaneDoZbioru;
import pl.ixranix.alimenty.zbior.service.GeneratorZbioruCentralnegoService;

/**
 * Akcja do generowania zbiorów centralnych.
 */
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public class GeneratorZbioruCentralnegoAction extends GenericAction {

	private static final Logger log = Logger.getLogger(GeneratorZbioruCentralnegoAction.class);

	/**
	 * ListaZbiorowAction reads from this same subdirectory and builds download paths with it, so
	 * both actions must keep using this constant.
	 */
	public static final String KATALOG_ZBIOROW = "zbiory";
	
	@SpringBean
	private GeneratorZbioruCentralnegoService generatorZbioruCentralnegoService;

	/**
	 * The nested rules apply to generuj but not to formularz. The telephone mask allows one
	 * optional leading plus followed by digits, parentheses, whitespace, hyphens and commas, so
	 * "+48 (12) 345-67-89" passes.
	 */
	@ValidateNestedProperties({
		@Validate(field="rok", required=true), 
		@Validate(field="kwartal", required=true),
		@Validate(field="imie", required=true),
		@Validate(field="nazwisko", required=true),
		@Validate(field="telefon", required=true, mask="\\+{0,1}[\\)\\(\\d\\s\\-,]+")
	})
	private DaneDoZbioru dane = new DaneDoZbioru();




	/**
	 * When true, generuj returns the unvalidated, unencrypted XML as a download named
	 * zbiorDEBUG.xml and nothing is written to disk.
	 */
	public boolean debug;


	/**
	 * Validation is skipped here so the empty form can open before its required fields are filled;
	 * the quarter is left for the user.
	 */
	@DefaultHandler
	@DontValidate
	public Resolution formularz() {
		Pracownik pracownik = context.getPracownik();
		dane.setImie(pracownik.getImie());
		dane.setNazwisko(pracownik.getNazwisko());
		dane.setTelefon(pracownik.getTelefon());
		dane.setRok(DateUtils.getRok(new Date()));
		return new ForwardResolution("/jsp/zbior/zbior.jsp");
	}

	/**
	 * The wait page plugin runs this handler while showing waitpage.jsp, with a delay and refresh
	 * of 1000 ms.
	 */
	@WaitPage(path = "/jsp/waitpage.jsp", delay = 1000, refresh = 1000) 
	public Resolution generuj() {
		if (debug) {
			ByteArrayOutputStream zbior = generatorZbioruCentralnegoService.generujZbiorBezWalidacjiISzyfrowania(dane);
			return new StreamingResolution("text/xml;charset=UTF-8", new ByteArrayInputStream(zbior.toByteArray())).setFilename("zbiorDEBUG.xml").setAttachment(true);
		} else {
			try {
				generatorZbioruCentralnegoService.generujZbior(dane, pobierzKatalogZbiorow());
				context.dodajWiadomosc("Zbiór centralny został pomyślnie wygenerowany");
			} catch( Exception e) {
				// The service's messages become global validation errors. Only when it has none is
				// the exception logged and its stack trace shown, with each newline turned into
				// <br/>.
				List<ValidationError> errors = ValidationErrorUtil.konwertuj(generatorZbioruCentralnegoService.getKomunikaty());
				if(!errors.isEmpty()){
					for(ValidationError error :errors){
						context.getValidationErrors().addGlobalError(error);
					}
				}else{
					log.error("błąd generowania zbioru", e);
					StringWriter sw = new StringWriter();
					e.printStackTrace(new PrintWriter(sw));
					context.dodajBlad("Nie udało się wygenerować zbioru centralnego:<br/> " + sw.toString().replaceAll("\\n", "<br/>"));
				}
				// Returning to the source page shows the form again with the entered data and the
				// errors.
				return context.getSourcePageResolution();
			}
		}
		// The redirect leads to the file list, where the new file appears.
		return new RedirectResolution(ListaZbiorowAction.class);
		
	}


	private File pobierzKatalogZbiorow() {
		return new File(context.getKatalogPlikow() + File.separator + KATALOG_ZBIOROW);
	}

	public void setDane(DaneDoZbioru dane) {
		this.dane = dane;
	}

	public DaneDoZbioru getDane() {
		return dane;
	}

}
