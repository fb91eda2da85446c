/*
 * Backs the debt-collection page for one person. When the page is built it loads that person's
 * reminders, paper enforcement titles and electronic titles. Its actions remove reminders or
 * titles, issue a title from a reminder, or send and query electronic titles through
 * WysylaczTytulu. Every action catches any exception, reports the outcome as a flash message and
 * redirects back to the same page for the same person, so a fresh init reloads the lists.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja;

import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.dao.UpomnienieDAO;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.mapper.TytulWykonawczyElektronicznyMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.TytulWykonawczyElektroniczny;
import pl.ixranix.alimenty.model.Upomnienie;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;
import pl.ixranix.alimenty.utils.FileUtils;

@Named
@ViewScoped
@Log4j2
public class WindykacjaController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private UpomnienieDAO upomnienieDAO;
	@Inject
	private UpomnienieService upomnienieService;
	@Inject
	private TytulWykonawczyDAO tytulWykonawczyDAO;
	@Inject
	private FileUtils fileUtils;
	@Inject
	private TytulWykonawczyElektronicznyMapper tytulWykonawczyElektronicznyMapper;
	@Inject
	private TytulWykonawczyElektronicznyService tytulWykonawczyElektronicznyService;
	@Inject
	private WysylaczTytulu wysylaczTytulu;
	@Inject
	private TytulWykonawczyService tytulWykonawczyService;
	@Inject
	private AutonumerMapper autonumerMapper;

	/**
	 * Filled by OmniFaces from the request parameter of the same name and converted to an Osoba.
	 * init reads its id at once, so the parameter must be present and convertible.
	 */
	@Getter
	@Setter
	@Inject
	@Param
	private Osoba wierzyciel;
	@Getter
	private List<Upomnienie> upomnienia;
	@Getter
	private List<TytulWykonawczy> tytulyWykonawcze;
	@Getter
	private List<TytulWykonawczyElektroniczny> tytulyWykonawczeElektroniczne;

	/**
	 * The three lists are loaded only here. Each action redirects to a new view, which runs this
	 * again and shows the changes.
	 */
	@PostConstruct
	public void init() {
		upomnienia = upomnienieDAO.znajdzUpomnieniaDluznika(wierzyciel.getId());
		tytulyWykonawcze = tytulWykonawczyDAO.listaTytulowDluznika(wierzyciel.getId());
		tytulyWykonawczeElektroniczne = tytulWykonawczyElektronicznyMapper.pobierzTytulyWykonawczeOsoby(wierzyciel);
	}

	public String usunUpomnienie(Upomnienie upomnienie){
		try {
			upomnienieService.usun(upomnienie.getId());
			Messages.addFlashGlobalInfo("Upomnienie zostało usunięte");

		} catch (Exception ex) {
			Messages.addFlashGlobalError(ex.getMessage());
		}
		// Uses the reminder's own debtor id for the redirect. Flash messages are used because
		// plain messages would not survive the redirect.
		return "/jsf/wierzyciel/naleznosci/windykacja/windykacja.xhtml?faces-redirect=true&amp;wierzyciel="+upomnienie.getIdDluznika();
	}

	/**
	 * Issues a TW-1 title from the reminder; its number is the next of the titles' autonumber.
	 */
	public String wystawTytulWykonawczy(Upomnienie upomnienie){
		try {
			pl.ixranix.tytulwykonawczy.schema.t20160901.TytulWykonawczy tytul = tytulWykonawczyService.utworzNowyTytulWykonawczy(wierzyciel.getId());
			tytulWykonawczyService.ustawDaneZUpomnienia(tytul, upomnienie.getId());
			// The number comes from the TYTUL_WYKONAWCZY counter, formatted by getWartoscF for
			// today's date. The title is filled from the reminder before it is numbered.
			tytul.getDanePodstawowe().setNumerTytulu(autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.TYTUL_WYKONAWCZY).getWartoscF(java.time.LocalDate.now()));
			// tytulZBazy is the database record linked to the debtor and the reminder. Its number
			// is read only after zapisz, so the message shows whatever zapisz stored there.
			TytulWykonawczy tytulZBazy = new TytulWykonawczy();
			tytulZBazy.setIdDluznika(wierzyciel.getId());
			tytulZBazy.setIdUpomnienia(upomnienie.getId());
			tytulWykonawczyService.zapisz(tytul, tytulZBazy);
			Messages.addFlashGlobalInfo("Wystawiono tytuł wykonawczy " + tytulZBazy.getNrTytulu());
		} catch (Exception ex) {
			// The stack trace goes to the log, while the user sees only the message.
			log.error(ex, ex);
			Messages.addFlashGlobalError("Nie udało się wystawić tytułu: " + ex.getMessage());
		}
		return "/jsf/wierzyciel/naleznosci/windykacja/windykacja.xhtml?faces-redirect=true&amp;wierzyciel=" + wierzyciel.getId();
	}

	public String usunTytulWykonawczy(TytulWykonawczy tytulWykonawczy){
        try {
        	// The row is deleted before the file, so if deleting the file throws, the row is
        	// already gone and the user sees the error. deleteIfExists means a file that is
        	// already absent is not an error.
        	tytulWykonawczyDAO.usun(tytulWykonawczy.getId());
            Path sciezka = Paths.get(fileUtils.getTytulyWykonawczeFilePath(tytulWykonawczy.getNazwaPliku()));
			Files.deleteIfExists(sciezka);
            Messages.addFlashGlobalInfo("Tytuł wykonawczy został usunięty");

        } catch (Exception ex) {
            Messages.addFlashGlobalError(ex.getMessage());
        }
        return "/jsf/wierzyciel/naleznosci/windykacja/windykacja.xhtml?faces-redirect=true&amp;wierzyciel="+tytulWykonawczy.getIdDluznika();
    }

    public void usunTytulWykonawczyElektroniczny(TytulWykonawczyElektroniczny tytul) {
		try {
			tytulWykonawczyElektronicznyService.usun(tytul);
			Messages.addFlashGlobalInfo("Elektroniczny tytuł wykonawczy został usunięty");
		} catch (Exception e) {
			log.error(e, e);
			Messages.addFlashGlobalError("Nie udało się usunąć tytułu: " + e.getMessage());
		}
		// Redirects itself instead of returning an outcome, formatting the person's id into the
		// URL. It runs after both success and failure.
		Faces.redirect("jsf/wierzyciel/naleznosci/windykacja/windykacja.xhtml?wierzyciel=%s", tytul.getOsoba().getId());
	}

	/** Sends the electronic title to the tax office's eTW system; its reference number and state are kept. */
	public void wyslijTytulWykonawczyElektroniczny(TytulWykonawczyElektroniczny tytul) {
		try {
			wysylaczTytulu.wyslij(tytul);
			Messages.addFlashGlobalInfo("Elektroniczny tytuł wykonawczy został wysłany");
		} catch (Exception e) {
			log.error(e, e);
			Messages.addFlashGlobalError("Nie udało się wysłać tytułu: " + e.getMessage());
		}
		Faces.redirect("jsf/wierzyciel/naleznosci/windykacja/windykacja.xhtml?wierzyciel=%s", tytul.getOsoba().getId());
	}

	/** Reads the state of a sent title (and its UPO) from the eTW system. */
	public void pobierzInformacjeOTytule(TytulWykonawczyElektroniczny tytul) {
		try {
			wysylaczTytulu.pobierzInformacje(tytul);
			// The description was just copied from the eTW response by pobierzInformacje.
			Messages.addFlashGlobalInfo("Pobrano stan tytułu: " + tytul.getDescription());
		} catch (Exception e) {
			log.error(e, e);
			Messages.addFlashGlobalError("Nie udało się pobrać stanu tytułu: " + e.getMessage());
		}
		Faces.redirect("jsf/wierzyciel/naleznosci/windykacja/windykacja.xhtml?wierzyciel=%s", tytul.getOsoba().getId());
	}
}
