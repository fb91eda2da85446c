/*
 * Stripes action that handles requests concerning a maintenance debtor: it lists them per debtor,
 * prepares and saves the add/edit form, deletes them, and stores and serves one attachment per
 * request. The fields wniosek and osoba are bound from request parameters before a handler runs,
 * and most handlers and getters read osoba.getId(), so osoba.id must be sent with every call. The
 * JSP pages fill their lists through the public getters, which query the DAOs on each call.
 * Insert, update and delete each add a journal entry through dziennikDAO. Attachments live on disk
 * in a directory named after the request id, so a file can only be written once the record has an
 * id.
 */
package pl.ixranix.alimenty.action.wniosek;

import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import flexjson.JSONSerializer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.activation.MimetypesFileTypeMap;
import javax.annotation.Nullable;

import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.FileBean;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.DateTypeConverter;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

import pl.ixranix.alimenty.dao.AutonumerDAO;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.dao.WydrukWnioskuWsDluznikaDAO;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.stateMachines.WniosekWsDluznikaStatusSM;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaInstytucja;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.enums.StatusWnioskuWsDluznika;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.SlownikUtils;

/**
 * Klasa obsługi wniosków w sprawie dłużnika alimentacyjnego
 */
@UrlBinding("/WniosekWsDluznika.action")
public class WniosekWsDluznikaAction extends GenericAction
{
   /**
    * Used only for attachment and delete failures; the handlers keep going or redirect after
    * logging.
    */
   private static final Logger log = Logger.getLogger(WniosekWsDluznikaAction.class);

   /* JSP */
   private static final String FORMULARZ_DODAWANIA_EDYCJI = "/jsp/wniosekWsDluznika/wniosekWsDluznika.jsp";

   /**
    * Page for both the list view and the target of the redirect sent after saving or deleting.
    */
   private static final String LISTA_WNIOSKOW = "/jsp/wniosekWsDluznika/listaWnioskowWsDluznika.jsp";

   /* DAO */
   @SpringBean
   private KomornikDAO komornikDAO;
   @SpringBean
   private InstytucjaDAO instytucjaDAO;
   @SpringBean
   private SzablonWydrukuDAO szablonWydrukuDAO;
   @SpringBean
   private OsobaDAO osobaDAO;
   @SpringBean
   private WniosekWsDluznikaDAO wniosekDAO;
   @SpringBean
   private OsobaInstytucjaDAO osobaInstytucjaDAO;
   @SpringBean
   private AutonumerDAO autonumerDAO;
   @SpringBean
   private WydrukWnioskuWsDluznikaDAO wydrukWnioskuWsDluznikaDAO;
   /**
    * Reads the creditors' own requests, not requests concerning the debtor (those go through
    * wniosekDAO).
    */
   @SpringBean
   private WniosekDAO wniosekWierzycielaDAO;
   @SpringBean
   private SlowoDAO slowoDAO;
   @SpringBean
   private DziennikDAO dziennikDAO;
   @SpringBean
   private SlownikUtils slownikUtils;
   @SpringBean
   private DecyzjaDAO decyzjaDAO;

   /**
    * WniosekWsDluznika poddawane CRUDowaniu
    */
   @ValidateNestedProperties({@Validate(on = "zapisz", field = "nrWniosku", required = true, minlength = 1, maxlength = 300),
         @Validate(on = "zapisz", field = "dataWniosku", required = true, converter = DateTypeConverter.class),
         @Validate(on = "zapisz", field = "daneAdresata", maxlength = 200),
         @Validate(on = "zapisz", field = "komornikSygnAkt", maxlength = 40)})
   private WniosekWsDluznika wniosek;
   /**
    * Osoba, ktora jest dluznikiem - ta ktorej bedziemy dodawac wniosek
    */
   private Osoba osoba;

   /**
    * Number shown on a new form as a preview; dodaj fills it by reading the counter without
    * changing it.
    */
   private String propAutoNrWniosku;

   /**
    * Uploaded file; null when the form was sent without one, in which case zapisz leaves the
    * stored attachment as it is.
    */
   private FileBean wniosekZalacznik;

   /**
    * Metoda pobierajaca liste aktywnych szablonow wydrukow dla wniosku w sprawie dluznika alimentacyjnego
    */
   public List<SzablonWydruku> getListaSzablonowWydruku()
   {
      // The current request's template id is passed along; with no bound request the DAO gets null
      // instead.
      if (wniosek != null)
      {
         return szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.WNIOSEK_WS_DLUZNIKA, wniosek.getIdSzablonu());
      }
      return szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.WNIOSEK_WS_DLUZNIKA, null);
   }

   public Resolution listaWnioskow()
   {
      return new ForwardResolution(LISTA_WNIOSKOW);
   }

   public List<WniosekWsDluznika> getListaWnioskow()
   {
      // Needs osoba bound from the request; the list is keyed by the debtor's id only.
      return wniosekDAO.listaWnioskowWgDluznika(osoba.getId());
   }

   public Resolution dodaj()
   {
      // Builds an unsaved request with status ZLOZONY, today's date and the debtor's id; nothing
      // is stored until zapisz runs.
      wniosek = new WniosekWsDluznika();
      wniosek.setStatus(StatusWnioskuWsDluznika.ZLOZONY.getValue());
      wniosek.setDataWniosku(DateUtils.dzis());
      wniosek.setIdDluznika(osoba.getId());
      ustawAutonumer();
      ustawDomyslnegoAdresataWniosku();
      return new ForwardResolution(FORMULARZ_DODAWANIA_EDYCJI);
   }

   private void ustawAutonumer()
   {
      // Only reads the counter here; the number actually stored is taken in zapisz through
      // pobierzIZwieksz and only when the submitted number is $auto, so it can differ from this
      // preview if another request was saved in between.
      Autonumer autonumer = autonumerDAO.znajdzPoNazwie(Autonumer.Nazwa.WNIOSEK_WS_DLUZNIKA);
      Date now = new Date();
      propAutoNrWniosku = autonumer.getWartoscF(now);
   }

   /**
    * Metoda ustala domyslnego adresata wniosku na podstawie pierwszej instytucji osoby
    */
   private void ustawDomyslnegoAdresataWniosku()
   {
      List<OsobaInstytucja> listaInstytucjiOsoby = osobaInstytucjaDAO.znajdzPoIdOsoby(osoba.getId());
      // With no linked institution, or a null one, the addressee fields stay empty for the user to
      // fill in.
      if (!listaInstytucjiOsoby.isEmpty())
      {
         /* Ustawiamy domyslny adres z bazy instytucji */
         OsobaInstytucja aktInstytucjaOsoby = listaInstytucjiOsoby.get(0);
         Instytucja instytucja = aktInstytucjaOsoby.getInstytucja();
         if (instytucja != null)
         {
            String[] adresInstytucji = instytucja.getAdresDoDruku();
            wniosek.setDaneAdresata(adresInstytucji[0] + "\n" + adresInstytucji[1]);
            wniosek.setIdAdresata(instytucja.getId());
         }
      }
   }

   public Resolution edycja()
   {
      return new ForwardResolution(FORMULARZ_DODAWANIA_EDYCJI);
   }

   @DontValidate
   public Resolution pobierzDaneAdresata()
   {
      // Without an addressee id, or when lookup fails, the handler returns null instead of a JSON
      // body, so the page gets no data.
      if (wniosek != null && wniosek.getIdAdresata() != null)
      {
         try
         {
            Map<String, String> doSerializacji = new HashMap<String, String>();
            Instytucja instytucjaOsoby = instytucjaDAO.znajdzPoId(wniosek.getIdAdresata());
            String[] adresInstytucji = instytucjaOsoby.getAdresDoDruku();
            doSerializacji.put("adresLinia1", adresInstytucji[0]);
            doSerializacji.put("adresLinia2", adresInstytucji[1]);
            // The body is a JSON object with keys adresLinia1 and adresLinia2, sent with a
            // JavaScript content type in UTF-8.
            return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer().serialize(doSerializacji));
         }
         catch (Exception e)
         {
            return null;
         }
      }
      return null;
   }

   public Resolution zapisz()
   {
      boolean czyWszczeciePostepowania = false;
      // A null id means a new record to insert; otherwise the bound request is updated.
      if (wniosek.getId() == null)
      {
         if (wniosek.getRodzajWniosku().equals("721"))
         {
            // The benefit period containing the request date is searched for earlier requests of
            // type 721 by this debtor; the search runs before the insert, so any hit is an earlier
            // request, not this one.
            Date[] okresZasilkowy = DateUtils.pobierzPoczatekIKoniecOkresuZasilkowego(wniosek.getDataWniosku());
            List<WniosekWsDluznika> listaWn = wniosekDAO.listaWnioskowDluznikaWDanymOkresie(okresZasilkowy[0], okresZasilkowy[1], "721", osoba.getId());
            if (listaWn.size() > 0)
            {
               czyWszczeciePostepowania = true;
            }
         }

         // The literal $auto, after trimming, asks for a number from the counter stamped with the
         // current date; any other value is stored as typed.
         if (wniosek.getNrWniosku() != null && wniosek.getNrWniosku().trim().equals("$auto"))
         {
            Autonumer autonumer = autonumerDAO.pobierzIZwieksz(Autonumer.Nazwa.WNIOSEK_WS_DLUZNIKA);
            wniosek.setNrWniosku(autonumer.getWartoscF(new Date()));
         }
         wniosek.setPracownikId(context.getPracownik().getId());
         // The insert must come first: it gives the id that names the attachment directory and the
         // journal entry.
         wniosekDAO.wstaw(wniosek);
         dziennikDAO.dodajWpis(context.getPracownik().getId(), wniosek.getId(), TypObiektu.WNIOSEK_WS_DLUZNIKA, wniosek.getNrWniosku(), TypOperacji.DODAWANIE);

         if (czyWszczeciePostepowania)
         {
            getContext().getMessages().add(new SimpleMessage("<span style=\"color: red;\">Uwaga w danym okresie świadczeniowym zarejestrowano więcej niż jeden wniosek o wszczęcie postępowania ! Proszę zwrócić na to uwagę! (w sytuacji kiedy dłużnika ma dwie wierzycielki w różnych gminach mogą dotrzeć do nas dwa wnioski. o podjęcie działań z dwóch różnych gmin)<br/></span>"));
         }
         getContext().getMessages().add(new LocalizableMessage("wniosekWsDluznika.poprawnyZapis"));

         // Matches only the exact text 721, so this reminder goes with the same type as the period
         // check above.
         if (wniosek.getRodzajWniosku().matches("721"))
         {
            getContext().getMessages().add(new LocalizableMessage("koniecznyWywiadAlimentacyjny"));
         }
         if (wniosekZalacznik != null)
         {
            try
            {
               // The file is written after the insert, so the file name needs a second update
               // below; if writing fails the name is not set but the update still runs.
               zapiszZalacznik(wniosek.getId(), wniosekZalacznik.getFileName());
               wniosek.setZalacznik(wniosekZalacznik.getFileName());
            }
            catch (IOException e)
            {
               getContext().getMessages().add(new LocalizableMessage("zalacznik.bladZapisu"));
               log.debug("Bląd przy zapisywaniu załącznika!");
            }
            wniosekDAO.aktualizuj(wniosek);
         }
      }
      else
      {
         if (wniosekZalacznik != null)
         {
            // The old file is deleted only after the new one is written. With the same name, the new
            // upload simply takes its place.
            try
            {
               zapiszZalacznik(wniosek.getId(), wniosekZalacznik.getFileName());
               // Names are compared case-insensitively, so a new upload whose name differs only in
               // letter case does not delete the old file.
               if (wniosek.getZalacznik() != null && !wniosek.getZalacznik().equalsIgnoreCase(wniosekZalacznik.getFileName()))
               {
                  /* Usunięcie poprzedniego załącznika */
                  usunZalacznik(wniosek.getId(), wniosek.getZalacznik());
               }
               wniosek.setZalacznik(wniosekZalacznik.getFileName());
            }
            catch (IOException e)
            {
               // On failure the old file name stays on the record, so the saved data still points
               // at the previous attachment.
               getContext().getMessages().add(new LocalizableMessage("zalacznik.bladZapisu"));
               log.debug("Bląd przy uaktualnianiu załącznika!");
            }
         }
         wniosekDAO.aktualizuj(wniosek);
         dziennikDAO.dodajWpis(context.getPracownik().getId(), wniosek.getId(), TypObiektu.WNIOSEK_WS_DLUZNIKA, wniosek.getNrWniosku(), TypOperacji.AKTUALIZACJA);
      }
      // Redirects to the list for the same debtor instead of rendering a page, so reloading the
      // result does not send the form again.
      return new RedirectResolution("/WniosekWsDluznika.action").addParameter("listaWnioskow").addParameter("osoba.id", osoba.getId());
   }

   @DontValidate
   public Resolution usun()
   {
      try
      {
         // Printouts of the request are removed before the request itself; any failure is logged,
         // reported as a global error, and the user is still redirected to the list.
         wydrukWnioskuWsDluznikaDAO.kasuj(wniosek.getId());
         wniosekDAO.usun(wniosek.getId());
         dziennikDAO.dodajWpis(context.getPracownik().getId(), wniosek.getId(), TypObiektu.WNIOSEK_WS_DLUZNIKA, wniosek.getNrWniosku(), TypOperacji.USUWANIE);
      }
      catch (Exception e)
      {
         log.error(e.getMessage(), e);
         ValidationErrors errors = new ValidationErrors();
         errors.addGlobalError(new LocalizableError("wniosekWsDluznika.deleteError"));
         getContext().setValidationErrors(errors);
      }
      return new RedirectResolution("/WniosekWsDluznika.action").addParameter("listaWnioskow").addParameter("osoba.id", osoba.getId());
   }

   @DontValidate
   public Resolution pobierzZalacznik()
   {
      try
      {
         // Reloads the record by id so the file name comes from the database, not from request
         // parameters.
         wniosek = wniosekDAO.znajdzPoId(wniosek.getId());
         File parentDir = getParentDir(wniosek.getId());
         File file = plikWKatalogu(parentDir, wniosek.getZalacznik());
         // The content type is guessed from the file name, and the download name is URL-encoded in
         // UTF-8, so a space becomes a plus sign.
         return new StreamingResolution(new MimetypesFileTypeMap().getContentType(file), new FileInputStream(file)).setFilename(URLEncoder.encode(wniosek.getZalacznik(), "UTF-8"));
      }
      catch (Exception e)
      {
         log.error(e.getMessage(), e);
         // Any failure, such as a missing record, missing file or rejected name, ends on the
         // not-found page.
         return new ForwardResolution("/jsp/korespondencja/404.jsp");
      }
   }

   private File getParentDir(Integer idWnioskuWsDluznika)
   {
      // For id 15 this gives <katalogPlikow>/zalaczniki/wnioskiWsDluznika/15, one directory per
      // request.
      return new File(context.getKatalogPlikow() + File.separator + "zalaczniki" + File.separator + "wnioskiWsDluznika", idWnioskuWsDluznika.toString());
   }

   private void zapiszZalacznik(Integer idWnioskuWsDluznika, String nazwaPliku) throws IOException
   {
      File parentDir = getParentDir(idWnioskuWsDluznika);
      // Creates the whole directory chain if missing and throws IOException if it cannot, which
      // zapisz reports as a save error.
      FileUtils.forceMkdir(parentDir);
      /* Zapisanie załącznika na dysku w katalogu wniosku */
      File file = plikWKatalogu(parentDir, nazwaPliku);
      // Saves the uploaded field wniosekZalacznik, so nazwaPliku should be that upload's own name.
      wniosekZalacznik.save(file);
   }

   private void usunZalacznik(Integer idWnioskuWsDluznika, String nazwaPliku)
   {
      File parentDir = getParentDir(idWnioskuWsDluznika);
      try
      {
         File zalacznik = plikWKatalogu(parentDir, nazwaPliku);
         // A file that is already gone is not an error here; a name rejected by plikWKatalogu is
         // only logged.
         FileUtils.deleteQuietly(zalacznik);
      }
      catch (IOException e)
      {
         log.debug("Nieprawidłowa nazwa załącznika: " + nazwaPliku);
      }
   }

   /**
    * Zwraca plik o podanej nazwie położony bezpośrednio w katalogu wniosku
    */
   private File plikWKatalogu(File parentDir, String nazwaPliku) throws IOException
   {
      File file = new File(parentDir, nazwaPliku);
      // Accepts only names whose canonical parent is the request directory itself: in directory
      // 15, "a.pdf" passes, while "../7/a.pdf" resolves under 7 and "sub/a.pdf" under 15/sub, so
      // both are rejected.
      File rodzic = file.getCanonicalFile().getParentFile();
      if (rodzic == null || !rodzic.equals(parentDir.getCanonicalFile()))
      {
         throw new IOException("Nieprawidłowa nazwa pliku: " + nazwaPliku);
      }
      // Returns the path as built, not the canonical one; the check is only used to reject names.
      return file;
   }

   public List<Slowo> getSposobyZalatwieniaSprawy()
   {
      return slowoDAO.znajdzSlowaDlaSlownika("SPOSOB_ZALATWIENIA_SPRAWY_WS_DLUZNIKA");
   }

   public List<Wniosek> getWnioskiWierzyciela()
   {
      List<Osoba> wierzyciele = osobaDAO.listaWierzycieliDluznika(osoba.getId());
      // With no creditors an empty list is returned without querying their requests.
      if (!wierzyciele.isEmpty())
      {
         return wniosekWierzycielaDAO.znajdzWnioskiDlaWierzycieli(pobierzIdWierzycieliDluznika(wierzyciele));
      }
      return Lists.newArrayList();
   }

   public List<Decyzja> getDecyzjeWierzyciela()
   {
      List<Decyzja> decyzje = Lists.newArrayList();
      // One DAO query per creditor, with results appended in creditor order; creditors are loaded
      // again on each call.
      for (Osoba wierzyciel : getListaWierzycieliDluznika())
         decyzje.addAll(decyzjaDAO.listaDecyzjiWierzyciela(wierzyciel.getId()));
      return decyzje;
   }

   private List<Integer> pobierzIdWierzycieliDluznika(List<Osoba> wierzyciele)
   {
      return Lists.newArrayList(Iterables.transform(wierzyciele, new Function<Osoba, Integer>()
      {
         @Override
         @Nullable
         public Integer apply(@Nullable Osoba input)
         {
            // A null creditor in the list becomes a null id rather than being skipped.
            return input != null ? input.getId() : null;
         }
      }));
   }

   public List<Osoba> getListaWierzycieliDluznika()
   {
      return osobaDAO.listaWierzycieliDluznika(osoba.getId());
   }

   public List<StatusWnioskuWsDluznika> getListaStatusow()
   {
      // New requests and requests without a status both ask the state machine for transitions from
      // null; only a saved request with a status uses its current value.
      if (wniosek != null && wniosek.getId() != null)
      {
         if (wniosek.getStatus() != null)
         {
            return WniosekWsDluznikaStatusSM.dajMozliwePrzejscia(wniosek.getStatus());
         }
         else
         {
            return WniosekWsDluznikaStatusSM.dajMozliwePrzejscia(null);
         }
      }
      return WniosekWsDluznikaStatusSM.dajMozliwePrzejscia(null);
   }

   public List<Instytucja> getListaAdresatow()
   {
      return instytucjaDAO.listaInstytucji();
   }

   public List<Komornik> getListaKomornikow()
   {
      return komornikDAO.listaKomornikowSadow();
   }

   public List<Instytucja> getObce()
   {
      return instytucjaDAO.listaInstytucjiDluznika();
   }

   public Map<String, String> getMapaRodzajWniosku()
   {
      // Entries come from the KOD_RODZ_WN_SWIAD dictionary filtered by the pattern 72_%; the three
      // fixed keys below are added after them and replace any dictionary entries with the same
      // key.
      Map<String, String> mapaRodzajWniosku = slownikUtils.podslownikMapa("KOD_RODZ_WN_SWIAD", "72_%");
      mapaRodzajWniosku.put("1", "wniosek dłużnika o umorzenie w części/całości należności z tyt. wypł. świad. z F.A.");
      mapaRodzajWniosku.put("2", "wniosek dłużnika o odroczenie terminu należności z tyt. wypł. świad. z F.A.");
      mapaRodzajWniosku.put("3", "wniosek dłużnika o rozłożenie na raty należności z tyt. wypł. świad. z F.A.");
      return mapaRodzajWniosku;
   }

   public Map<String, String> getMapaStatusow()
   {
      return StatusWnioskuWsDluznika.mapaStatusow();
   }

   public void setWniosek(WniosekWsDluznika wniosek)
   {
      this.wniosek = wniosek;
   }

   public WniosekWsDluznika getWniosek()
   {
      return wniosek;
   }

   public void setOsoba(Osoba osoba)
   {
      this.osoba = osoba;
   }

   public Osoba getOsoba()
   {
      return osoba;
   }

   public void setPropAutoNrWniosku(String propAutoNrWniosku)
   {
      this.propAutoNrWniosku = propAutoNrWniosku;
   }

   public String getPropAutoNrWniosku()
   {
      return propAutoNrWniosku;
   }

   public void setWniosekZalacznik(FileBean wniosekZalacznik)
   {
      this.wniosekZalacznik = wniosekZalacznik;
   }

   public FileBean getWniosekZalacznik()
   {
      return wniosekZalacznik;
   }
}
