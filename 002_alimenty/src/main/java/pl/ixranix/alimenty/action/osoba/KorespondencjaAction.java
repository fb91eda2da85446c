/*
 * Handles a single correspondence record for a person: creating, editing, saving, deleting,
 * downloading its attachment and printing it. Before binding, preBind loads the record named by
 * the korespondencja.id parameter, or starts a blank one, so bound fields land on that entity.
 * Before most handlers run, setRequestAttributes fills the decision, application, template and
 * refund lists the form shows; it skips the zapiszTresc and drukuj events. Attachments are kept in
 * a directory named after the record id, so a new record's file can only be written after insert
 * returns that id. Printed text is stored separately, keyed by the same id as its correspondence
 * record.
 */
package pl.ixranix.alimenty.action.osoba;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.FileBean;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import pl.ixranix.alimenty.dao.AutonumerDAO;
import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.DluznikZwrotDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.KorespondencjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.dao.PelnomocnikDluznikaDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WydrukKorespondencjiDAO;
import pl.ixranix.alimenty.dao.WywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieBezskutecznoscDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericWydrukAction;
import pl.ixranix.alimenty.generic.SzablonWydrukuOOResolution;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WydrukKorespondencji;
import pl.ixranix.alimenty.model.WywiadAlimentacyjny;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.service.ZmienneWydrukuKorespondencji;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.FileUtils;
import pl.ixranix.alimenty.utils.ParseWydruk;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;

@UrlBinding("/Korespondencja.action")
public class KorespondencjaAction extends GenericWydrukAction {

	private static final Logger log = Logger.getLogger(KorespondencjaAction.class);

	@SpringBean private SlowoDAO slowoDAO;
	@SpringBean private KorespondencjaDAO korespondencjaDAO;
	@SpringBean private DecyzjaDAO decyzjaDAO;
	@SpringBean private OsobaDAO osobaDAO;
	@SpringBean private WniosekDAO wniosekDAO;
	@SpringBean private SzablonWydrukuDAO szablonWydrukuDAO;
	@SpringBean private DluznikZwrotDAO dluznikZwrotDAO;
	@SpringBean private AutonumerDAO autonumerDAO;
	@SpringBean private WydrukKorespondencjiDAO wydrukKorespondencjiDAO;
	@SpringBean private OsobaInstytucjaDAO osobaInstytucjaDAO;
	@SpringBean private KomornikDAO komornikDAO;
	@SpringBean private PelnomocnikDluznikaDAO pelnomocnikDluznikaDAO;
	@SpringBean private DaneUzytkownikaDAO daneOpsDAO;
	@SpringBean private SzablonWydrukuDAO szablonDAO;
	@SpringBean private DaneUzytkownikaDAO daneUzytkownikaDAO;
	@SpringBean private DziennikDAO dziennikDAO;
	@SpringBean private ZaswiadczenieBezskutecznoscDAO zaswiadczenieBezskutecznoscDAO;
	@SpringBean private WywiadAlimentacyjnyDAO wywiadAlimentacyjnyDAO;

	@SpringBean private ZmienneWydrukuKorespondencji zmienneWydrukuKorespondencji;

	/**
	 * tresc is capped at 8100 characters on every event, while dataNadania is required only on the
	 * zapisz event.
	 */
	@ValidateNestedProperties({
		@Validate(field = "tresc", maxlength = 8100),
		@Validate(on = "zapisz", field = "dataNadania", required = true)
	})
	private Korespondencja korespondencja;
	/**
	 * Uploaded attachment; null when the request carries no file, which is how the save paths
	 * decide whether to touch files.
	 */
	private FileBean fileBean;
	
	private Osoba osoba;
	private List<Decyzja> listaDecyzji;
	private List<Wniosek> listaWnioskow;
	private List<SzablonWydruku> listaSzablonowWydruku;
	private List<DluznikZwrot> listaZwrotowDluznika;
	private List<Slowo> listaDokumentow;
	/**
	 * Bound only for zapiszTresc; its id is the correspondence id, which afterBind and drukuj both
	 * rely on.
	 */
	private WydrukKorespondencji wydrukKorespondencji;
	private String proponowanyAutonumer;
	private List<Slowo> wlasnyRodzajWiadomosci;
	@SpringBean private FileUtils fileUtils;
	@SpringBean private ParseWydruk parseWydruk;

	/**
	 * Runs before binding so request values overwrite the stored entity instead of a fresh one. A
	 * non-numeric id or a failed lookup is only logged and leaves korespondencja null, while a
	 * failure reading the message-type words propagates.
	 */
	@Before(stages = LifecycleStage.BindingAndValidation)
	public void preBind() throws DAOException {
		String idKorespondencji = context.getRequestParameter("korespondencja.id");
		wlasnyRodzajWiadomosci = slowoDAO.znajdzSlowaDlaSlownika("WLASNY_RODZAJ_WIADOMOSCI");

		try {listaDokumentow = slowoDAO.listaSamychDokumentow();
		} catch (Exception e) {log.error(e);}

		if (idKorespondencji != null && idKorespondencji.length() > 0)
			try {korespondencja = korespondencjaDAO.znajdzPoId(new Integer(idKorespondencji));
			} catch (Exception e) {log.error(e);}
		else
			korespondencja = new Korespondencja();
	}

	/**
	 * Requires osoba to be bound with an id. A creditor is checked before a debtor; when the
	 * person is neither, both lists stay null and the JSP gets no decisions or applications.
	 */
	@Before(stages = LifecycleStage.ResolutionExecution)
	public void setRequestAttributes() throws DAOException {
		if (!context.getEventName().matches("zapiszTresc|drukuj")) {
			{
				try {
					if (osobaDAO.czyWierzyciel(osoba.getId())) {
						listaDecyzji = decyzjaDAO.listaDecyzjiWierzyciela(osoba.getId());
						listaWnioskow = wniosekDAO.listaWnioskowWierzyciela(osoba.getId(), null);
					} else if (osobaDAO.czyDluznik(osoba.getId())) {
						listaDecyzji = decyzjaDAO.listaDecyzjiDotDluznika(osoba.getId());
						listaWnioskow = wniosekDAO.listaWnioskowDluznika(osoba.getId());
					}
				} catch (Exception e) {log.error(e);}

				// The record's template id is passed along when there is a record, otherwise null.
				if (korespondencja != null) listaSzablonowWydruku = szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.SZABLON_KORESPONDENCJI, korespondencja.getIdSzablonu());
				else listaSzablonowWydruku = szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.SZABLON_KORESPONDENCJI, null);

				try {listaZwrotowDluznika = dluznikZwrotDAO.zwrotyDluznika(osoba.getId());
				} catch (Exception e) {log.error(e);}
			}
		}
	}


	/**
	 * On zapiszTresc the request carries the print rather than the record, so the record is
	 * reloaded using the print's id, replacing what preBind loaded; wydrukKorespondencji must
	 * therefore be bound.
	 */
	@After(stages = LifecycleStage.BindingAndValidation)
	public void afterBind() throws DAOException {
		if (context.getEventName().matches("zapiszTresc")) {
			Integer idKoresp = wydrukKorespondencji.getId();
			korespondencja = korespondencjaDAO.znajdzPoId(idKoresp);
		}
	}

	/**
	 * Pre-fills today's date as the send date and resolves a "$auto" number before showing the
	 * form.
	 */
	@DontValidate
	public Resolution dodaj() throws DAOException {
		korespondencja.setDataNadania(java.time.LocalDate.now());
		ustawAutonumer();
		return new ForwardResolution("/jsp/korespondencja/korespondencja.jsp");
	}
	
	@DontValidate
	public Resolution dodajPismoWsZwrotu() {
		korespondencja.setIdSzablonu(100003);
		return new ForwardResolution("/jsp/korespondencja/korespondencja.jsp");
	}

	/**
	 * Passes the podglad request parameter on as a request attribute for the JSP when it is
	 * non-empty.
	 */
	@DontValidate
	public Resolution edycja() {
		if(StringUtils.isNotEmpty(context.getRequestParameter("podglad"))){
			context.setRequestAttribute("podglad", "podglad");
		}
		return new ForwardResolution("/jsp/korespondencja/korespondencja.jsp");
	}

	/**
	 * Default event. The number is resolved before the insert-or-update branch, so both paths
	 * store the final number. A null id means the record is new. The redirect goes back to the
	 * list for the bound osoba.
	 */
	@DefaultHandler
	public Resolution zapisz() throws DAOException {
		Integer idKorespondencji = korespondencja.getId();

		ustawAutonumer();

		if (idKorespondencji == null) {
			wstawNowaKorespondencje();
		} else {
			aktualizujKorespondencje(idKorespondencji);
		}

		return new RedirectResolution("/KorespondencjaLista.action?lista").addParameter("osoba.id", osoba.getId());
	}

	/**
	 * The file name is set before insert so the stored row names its attachment; the file itself
	 * is written after insert, since its directory is the new id. If writing fails, the row stays
	 * with that name and only a message is shown.
	 */
	private void wstawNowaKorespondencje() {
		if (fileBean != null) {
			korespondencja.setZalacznik(fileBean.getFileName());
		}

		Integer idKorespondencji = korespondencjaDAO.wstaw(korespondencja);

		if (fileBean != null) {
			try {
				zapiszZalacznik(idKorespondencji, fileBean.getFileName());	
			} catch (IOException e) {
				getContext().getMessages().add(new LocalizableMessage("zalacznik.bladZapisu"));
			}
		}
		dziennikDAO.dodajWpis(context.getPracownik().getId(), idKorespondencji, TypObiektu.KORESPONDENCJA, korespondencja.getNrDoDziennika(), TypOperacji.DODAWANIE);
		getContext().getMessages().add(new LocalizableMessage("korespondencja.potwierdzenieZapisu"));
	}

	/**
	 * The new file is saved before the old one is removed. A failed save therefore leaves the
	 * previous file and name in place. The old file is deleted only when the name differs, because
	 * a same-named file is replaced by the save. The row is updated even if the file step failed.
	 */
	private void aktualizujKorespondencje(Integer idKorespondencji) {
		if (fileBean != null) {
			try {
				zapiszZalacznik(idKorespondencji, fileBean.getFileName());	
				if (korespondencja.getZalacznik() != null && !korespondencja.getZalacznik().equals(fileBean.getFileName())) {
					usunZalacznik(korespondencja.getId(), korespondencja.getZalacznik());
				}
				korespondencja.setZalacznik(fileBean.getFileName());
			} catch (IOException e) {
				getContext().getMessages().add(new LocalizableMessage("zalacznik.bladZapisu"));
				log.debug("Błąd przy uaktualnianiu załącznika!");
			}
		}
		korespondencjaDAO.aktualizuj(korespondencja);
		dziennikDAO.dodajWpis(context.getPracownik().getId(), korespondencja.getId(), TypObiektu.KORESPONDENCJA, korespondencja.getNrDoDziennika(), TypOperacji.AKTUALIZACJA);
		getContext().getMessages().add(new LocalizableMessage("korespondencja.potwierdzenieAktualizacji"));
	}

	/**
	 * Replaces the number only when it trims to "$auto", so " $auto " also qualifies and any other
	 * value is kept as typed. pobierzIZwieksz reads the counter and advances it, so each
	 * replacement takes a fresh value, formatted with the current time under the key "data".
	 */
	private void ustawAutonumer() {
		if (StringUtils.isNotEmpty(korespondencja.getNr()) && korespondencja.getNr().trim().equals("$auto")) {
			Autonumer autonumer = autonumerDAO.pobierzIZwieksz(Autonumer.Nazwa.KORESPONDENCJA);

			Date now = new Date(System.currentTimeMillis());
			Map<String, Object> mapaAutonumer = new HashMap<>();
			mapaAutonumer.put("data", now);

			korespondencja.setNr(autonumer.getWartoscF(mapaAutonumer));
		}
	}

	/**
	 * Print text is removed before the record it belongs to. Any DAOException is logged and the
	 * user is still redirected to the list.
	 */
	@DontValidate
	public Resolution usun() {
		try {
			wydrukKorespondencjiDAO.kasujPoIdKorespondencji(korespondencja.getId());
			korespondencjaDAO.kasuj(korespondencja.getId());
			dziennikDAO.dodajWpis(context.getPracownik().getId(), korespondencja.getId(), TypObiektu.KORESPONDENCJA, korespondencja.getNrDoDziennika(), TypOperacji.USUWANIE);
			Osoba tmpO = osobaDAO.znajdzPoId(korespondencja.getIdOsoby());
			// Writes a history entry naming the person and the acting user; the person is looked
			// up by the record's person id.
			getHistoriaLog().info("Usunięcie korespondencji, data nadania: *"+korespondencja.getDataNadania()+"*, dotyczącej osoby : *"
					+tmpO.getImie().trim()+" "+tmpO.getNazwisko().trim()+"* przez użytkownika: *"
					+getContext().getPracownik().getLogin()+"*, należącego do grupy: *"
					+getContext().getPracownik().getGrupa()+"*");
		} catch (DAOException e) {
			log.warn("wystąpił problem przy usuwaniu korespondencji", e);
		}
		return new RedirectResolution("/KorespondencjaLista.action?lista").addParameter("osoba.id", osoba.getId());
	}

	/**
	 * Any failure, including a missing file, an invalid stored name or a null id, falls back to
	 * the 404 page. The download keeps the stored file name.
	 */
	@DontValidate
	public Resolution pobierzZalacznik() {
		try {
			File parentDir = pobierzKatalogZalacznika(korespondencja.getId());
			File file = plikZalacznika(parentDir, korespondencja.getZalacznik());

			return new StreamingResolution("", new FileInputStream(file)).setFilename(korespondencja.getZalacznik());
		} catch (Exception e) {
			return new ForwardResolution("/jsp/korespondencja/404.jsp");
		}
	}

	/**
	 * Print variables are merged into map first, because both the template rendering and the
	 * OpenOffice resolution read them.
	 */
	@Override
	@DontValidate
	public Resolution drukuj() throws ZlyOkresSwiadczeniowyException {
		map.putAll(zmienneWydrukuKorespondencji.pobierzZmienneWydruku(korespondencja));
		SzablonWydruku szablon = szablonDAO.znajdzPoId(korespondencja.getIdSzablonu());
		context.setRequestAttribute("idKorespondencji", korespondencja.getId());
		WydrukKorespondencji wk = wydrukKorespondencjiDAO.znajdzPoId(korespondencja.getId());
		// Editor mode: with "1", stored text longer than 10 characters is reused, and anything
		// shorter is rendered from the template; "2" always renders from the template. The zrod
		// attribute tells the JSP which source was used ("baza" or "szab").
		if (context.getRequestParameter("edycjaWydruku") != null && context.getRequestParameter("edycjaWydruku").matches("1|2")) {
			try {
				String tresc = (wk != null) ? wk.getTresc() : null;
				if (tresc != null && tresc.length() > 10 && !context.getRequestParameter("edycjaWydruku").equals("2")) {
					context.setRequestAttribute("wydruk", tresc);
					context.setRequestAttribute("zrod", "baza");
				} else {
					context.setRequestAttribute("wydruk", parseWydruk.parseFromString(szablon.getTrescZBlokamiFtl(), map));
					context.setRequestAttribute("zrod", "szab");
				}
			} catch (Exception e) {
				log.error(e.getMessage(), e);
			}
			return new ForwardResolution("jsp/korespondencja/edycjaWydruku.jsp");
		}
		// A template with a file name is rendered as a document and skips the stored-text branch
		// entirely.
		if(StringUtils.isNotEmpty(szablon.getNazwaPliku())) {
			return new SzablonWydrukuOOResolution(szablon, map, context.getServletContext(), fileUtils);
		}
		// Stored print text wins over the template unless it is null or empty.
		if (wk == null || !StringUtils.isNotEmpty(wk.getTresc())) {
			context.setRequestAttribute("wydruk", parseWydruk.parseFromString(szablon.getTrescZBlokamiFtl(), map));
			context.setRequestAttribute("zrod", "szab");
		} else {
			context.setRequestAttribute("wydruk", wk.getTresc());
			context.setRequestAttribute("zrod", "baza");
		}
		return new ForwardResolution("/jsp/wydruk/genericWydruk.jsp");
	}

	/**
	 * Inserts the print on its first save and updates it afterwards, matching by id, then returns
	 * to the page that submitted it.
	 */
	public Resolution zapiszTresc() {
		if (wydrukKorespondencjiDAO.znajdzPoId(wydrukKorespondencji.getId()) == null)
			wydrukKorespondencjiDAO.wstaw(wydrukKorespondencji);
		else
			wydrukKorespondencjiDAO.aktualizuj(wydrukKorespondencji);
		context.setRequestAttribute("idKorespondencji", wydrukKorespondencji.getId());
		return context.getSourcePageResolution();
	}

	/**
	 * An invalid name is logged and ignored, and deleteQuietly reports no failure, so removing an
	 * attachment never stops the update.
	 */
	private void usunZalacznik(Integer idKorespondencji, String nazwaPliku) {
		File parentDir = pobierzKatalogZalacznika(idKorespondencji);
		File zalacznik;
		try {
			zalacznik = plikZalacznika(parentDir, nazwaPliku);
		} catch (IOException e) {
			log.warn(e.getMessage());
			return;
		}
		org.apache.commons.io.FileUtils.deleteQuietly(zalacznik);
	}

	/**
	 * forceMkdir creates the whole directory chain; it and the name check can throw IOException,
	 * which the callers turn into a user message.
	 */
	private void zapiszZalacznik(Integer idKorespondencji, String nazwaPliku) throws DAOException, IOException {
		File parentDir = pobierzKatalogZalacznika(idKorespondencji);
		org.apache.commons.io.FileUtils.forceMkdir(parentDir);

		File file = plikZalacznika(parentDir, nazwaPliku);
		fileBean.save(file);
	}

	/**
	 * Keeps the file inside the record's directory. After normalisation, "../6/a.pdf" under /k/5
	 * becomes /k/6/a.pdf, which does not start with /k/5 and is rejected. An absolute name also
	 * resolves outside the directory and is rejected. A name like "." resolves to the directory
	 * itself and is rejected as well.
	 */
	private File plikZalacznika(File parentDir, String nazwaPliku) throws IOException {
		Path katalog = parentDir.toPath().toAbsolutePath().normalize();
		Path plik = katalog.resolve(nazwaPliku).normalize();
		if (!plik.startsWith(katalog) || plik.equals(katalog)) {
			throw new IOException("Nieprawidłowa nazwa pliku załącznika: " + nazwaPliku);
		}
		return plik.toFile();
	}

	/**
	 * One subdirectory per record, named by its id; a null id fails here with
	 * NullPointerException.
	 */
	private File pobierzKatalogZalacznika(Integer idKorespondencji) {
		return fileUtils.katalogKorespondencji().resolve(idKorespondencji.toString()).toFile();
	}

	public Korespondencja getKorespondencja() {
		return korespondencja;
	}

	public void setKorespondencja(Korespondencja korespondencja) {
		this.korespondencja = korespondencja;
	}

	public Osoba getOsoba() {
		return osoba;
	}

	public void setOsoba(Osoba osoba) {
		this.osoba = osoba;
	}

	public FileBean getFileBean() {
		return fileBean;
	}

	public void setFileBean(FileBean fileBean) {
		this.fileBean = fileBean;
	}

	public List<Decyzja> getListaDecyzji() {
		return listaDecyzji;
	}

	public void setListaDecyzji(List<Decyzja> listaDecyzji) {
		this.listaDecyzji = listaDecyzji;
	}

	public List<SzablonWydruku> getListaSzablonowWydruku() {
		return listaSzablonowWydruku;
	}

	public void setListaSzablonowWydruku(List<SzablonWydruku> listaSzablonowWydruku) {
		this.listaSzablonowWydruku = listaSzablonowWydruku;
	}

	public List<DluznikZwrot> getListaZwrotowDluznika() {
		return listaZwrotowDluznika;
	}

	public void setListaZwrotowDluznika(List<DluznikZwrot> listaZwrotowDluznika) {
		this.listaZwrotowDluznika = listaZwrotowDluznika;
	}

	public List<Wniosek> getListaWnioskow() {
		return listaWnioskow;
	}

	public void setListaWnioskow(List<Wniosek> listaWnioskow) {
		this.listaWnioskow = listaWnioskow;
	}

	public List<Slowo> getListaDokumentow() {
		return listaDokumentow;
	}

	public void setListaDokumentow(List<Slowo> listaDokumentow) {
		this.listaDokumentow = listaDokumentow;
	}

	public WydrukKorespondencji getWydrukKorespondencji() {
		return wydrukKorespondencji;
	}

	public void setWydrukKorespondencji(WydrukKorespondencji wydrukKorespondencji) {
		this.wydrukKorespondencji = wydrukKorespondencji;
	}

	public String getProponowanyAutonumer() {
		return proponowanyAutonumer;
	}

	public void setProponowanyAutonumer(String proponowanyAutonumer) {
		this.proponowanyAutonumer = proponowanyAutonumer;
	}


	public List<Slowo> getWlasnyRodzajWiadomosci() {
		return wlasnyRodzajWiadomosci;
	}

	public void setWlasnyRodzajWiadomosci(List<Slowo> wlasnyRodzajWiadomosci) {
		this.wlasnyRodzajWiadomosci = wlasnyRodzajWiadomosci;
	}
	
	/**
	 * Queries the DAO on every call, using the record's person id, so repeated reads from the JSP
	 * each hit the database.
	 */
	public List<WywiadAlimentacyjny> getWywiady() {
		return wywiadAlimentacyjnyDAO.listaWywiadowDluznika(korespondencja.getIdOsoby());
	}
	
}
