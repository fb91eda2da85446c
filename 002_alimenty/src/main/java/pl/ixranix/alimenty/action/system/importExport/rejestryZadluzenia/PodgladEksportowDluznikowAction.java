/*
 * Stripes action for managing debt register export files that were already generated: listing
 * them, downloading the CSV, making a password-protected zip, emailing it, marking it sent or not
 * sent, deleting it with its entries, and paging through one file's entries. Each event reads the
 * file through plikEksportu, whose id or nazwaPliku is bound from the request and required per
 * event. Before binding, preBind fills the options page data and loads the stored export flags
 * into the inherited fields. Paths to files are resolved under the reports directory, and a zip
 * always sits beside its CSV with ".zip" appended. Status changes go through the DAOs and end with
 * a redirect back to this action.
 */
package pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;
import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import org.apache.commons.mail.EmailAttachment;
import org.apache.commons.mail.MultiPartEmail;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.DluznikInfoODluguDAO;
import pl.ixranix.alimenty.dao.DluznikPlikEksportuDAO;
import pl.ixranix.alimenty.dao.KorespondencjaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DluznikInfoODlugu;
import pl.ixranix.alimenty.model.DluznikPlikEksportu;
import pl.ixranix.alimenty.model.enums.RejestryDluznikow;
import pl.ixranix.alimenty.model.enums.StatusPlikuEksportu;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.ExternalSortingAndPaging;
import pl.ixranix.alimenty.utils.FileUtils;

@UrlBinding("/PodgladEksportowDluznikow.action")
public class PodgladEksportowDluznikowAction extends EksportRejestryAction {

    @SpringBean
    private DluznikPlikEksportuDAO dluznikPlikEksportuDAO;
    /**
     * Separate from the base class's private field of the same name; each is injected on its own.
     */
    @SpringBean
    private DaneUzytkownikaDAO daneUzytkownikaDAO;
    @SpringBean
    private DluznikInfoODluguDAO dluznikInfoODluguDAO;
    @SpringBean
    private KorespondencjaDAO kDAO;

    /**
     * Used only by usunPlik, which manages its transaction by hand.
     */
    @SpringBean
    protected DataSourceTransactionManager transactionManager;

    /**
     * id is required only for wyslano and anulujWyslanie, nazwaPliku only for pobierzPlik and
     * usunPlik; other events such as wyslijEmail or wyswietl get no required check here.
     */
    @ValidateNestedProperties(value = {
        @Validate(field = "id", on = {"wyslano", "anulujWyslanie"}, required = true),
        @Validate(field = "nazwaPliku", on = {"pobierzPlik", "usunPlik"}, required = true)
    })
    private DluznikPlikEksportu plikEksportu;

    /**
     * Filter passed to the entry queries in wyswietl; its keys are set there just before each
     * query.
     */
    private Map<String, Object> filtr = new HashMap<>();

    /**
     * Private field with the inherited name: wyswietl uses this instance, while the inherited
     * getPaging and setPaging act on the base class's field.
     */
    private ExternalSortingAndPaging paging = new ExternalSortingAndPaging();

    /**
     * Runs before binding, so request parameters bound afterwards can still override the flags
     * loaded here.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void preBind() throws Exception {
        String eventName = context.getEventName();
        // String.matches needs the whole event name to match, so only exactly "opcje" or
        // "pobierzPlik" qualify, or any event once validation errors exist.
        if (eventName.matches("opcje|pobierzPlik") || !context.getValidationErrors().isEmpty()) {
            context.setRequestAttribute("mapaPlikow", FileUtils.getCsvFilesFromCatalog(FileUtils.getDaneRaportyDluznikowDirPath(context.getServletContext())));
            context.setRequestAttribute("listaInfoOPlikach", dluznikPlikEksportuDAO.znajdzDotyczaceRejestrowDluznikow());
            // Today's date, formatted for display on the options page.
            context.setRequestAttribute("dataObliczenDlugu", DateUtils.format(DateUtils.dzis()));
            DaneUzytkownika daneUzytkownika = daneUzytkownikaDAO.pobierzDaneUzytkownika();
            eksportKwotaFA = daneUzytkownika.getEksportKwotaFA();
            eksportKwotaOdsetek = daneUzytkownika.getEksportKwotaOdsetek();
            eksportKwotaPrzed2004 = daneUzytkownika.getEksportKwotaPrzed2004();
            eksportKwotaZaliczek = daneUzytkownika.getEksportKwotaZaliczek();
            eksportNaleznosciWierzyciela = daneUzytkownika.getEksportNaleznosciWierzyciela();
        }
    }

    /**
     * Default event, without validation because it only shows the options page that preBind has
     * prepared.
     */
    @DefaultHandler
    @DontValidate
    public Resolution opcje() throws Exception {
        return new ForwardResolution("/jsp/system/importExport/eksportRejestryOpcje.jsp");
    }

    /**
     * Resolves the name inside the reports directory, so a name pointing outside it throws
     * IllegalArgumentException. The charset in the content type is taken from the register on the
     * bound plikEksportu. StreamingResolution then streams the opened file to the response.
     */
    public Resolution pobierzPlik() throws DAOException, IOException {
        String sciezka = plikWKatalogu(plikEksportu.getNazwaPliku()).getPath();
        FileInputStream inStream = new FileInputStream(sciezka);
        return new StreamingResolution("text/csv; charset=" + plikEksportu.getRejestrDluznikow().getKodowaniePliku(), inStream)
            .setFilename(plikEksportu.getNazwaPliku());
    }

    /**
     * Builds the zip again on each call and streams it with ".zip" added to the download name.
     */
    public Resolution pobierzSpakowanyInfomonitor() throws DAOException, IOException, ZipException {
        InputStream inStream = spakowanyPlik();
        return new StreamingResolution("application/octet-stream; charset=" + plikEksportu.getRejestrDluznikow().getKodowaniePliku(), inStream)
                .setFilename(plikEksportu.getNazwaPliku() + ".zip");
    }

    /**
     * Reuses an existing zip beside the CSV. Otherwise it creates one and closes the returned
     * stream at once, since only the file on disk is needed for the attachment.
     */
    public Resolution wyslijEmail() throws ZipException, Exception {
        File f = getFile();
        if (!f.exists()) {
            spakowanyPlik().close();
            f = getFile();
            if (!f.exists()) {
                throw new Exception("Plik który chcesz wysłać nie istnieje na dysku");
            }
        }

        EmailAttachment zalacznik = new EmailAttachment();
        zalacznik.setPath(f.getAbsolutePath());
        zalacznik.setName(f.getName());
        zalacznik.setDisposition(EmailAttachment.ATTACHMENT);

        // Server, addresses, credentials, subject and body all come from the stored user data
        // record.
        DaneUzytkownika ops = daneUzytkownikaDAO.pobierzDaneUzytkownika();

        MultiPartEmail email = new MultiPartEmail();
        email.setHostName(ops.getEmailServer());
        email.setSmtpPort(587);
        // Port 587 takes mail only after STARTTLS: the login and the attachment go encrypted.
        email.setStartTLSEnabled(true);
        email.setStartTLSRequired(true);
        email.setSubject(ops.getEmailTemat());
        email.setMsg(ops.getEmailTresc());
        email.addReplyTo(ops.getEmailOdpowiedzDo());
        email.addTo(ops.getEmailDo());
        email.setFrom(ops.getEmailOd());
        email.setAuthentication(ops.getEmailUzytkownik(), ops.getEmailHaslo());
        email.attach(zalacznik);
        // Sending happens before the status update, so a failed send throws and leaves the export
        // record unchanged.
        email.send();

        // Reloads the record by the bound id rather than using the bound object, so only the date
        // and status are changed.
        DluznikPlikEksportu dluznikPlikEksportu = dluznikPlikEksportuDAO.znajdzPoID(plikEksportu.getId());
        dluznikPlikEksportu.setDataWyslania(DateUtils.dzis());
        dluznikPlikEksportu.setStatus(StatusPlikuEksportu.WYSLANO_PLIK_DO_REJESTRU);
        dluznikPlikEksportuDAO.aktualizuj(dluznikPlikEksportu);
        context.getMessages().add(new SimpleMessage("Plik został wysłany"));
        return new RedirectResolution(this.getClass(), "opcje");
    }

    /**
     * Creates a password-protected zip of the CSV next to it and returns an open stream on it,
     * which the caller must close.
     */
    private FileInputStream spakowanyPlik() throws ZipException, DAOException, FileNotFoundException {
        String sciezka = plikWKatalogu(plikEksportu.getNazwaPliku()).getPath();

        File f = getFile();
        // Removes any earlier zip first, so the archive is built from scratch and uses the
        // password currently stored.
        if (f.exists()) {
            f.delete();
        }

        ZipFile zip = new ZipFile(sciezka + ".zip");
        ZipParameters parameters = new ZipParameters();

        parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
        parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
        // Standard zip encryption with the password kept in the user data record.
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
        DaneUzytkownika ops = daneUzytkownikaDAO.pobierzDaneUzytkownika();
        parameters.setPassword(ops.getHasloInfomonitor());
        zip.addFile(new File(sciezka), parameters);

        return new FileInputStream(sciezka + ".zip");
    }

    private File getFile() {
        String sciezka = plikWKatalogu(plikEksportu.getNazwaPliku()).getPath();
        return new File(sciezka + ".zip");
    }

    /**
     * Joins the directory string and the name directly, normalizes the result, and refuses any
     * result outside the directory or equal to it. For example, "../x.csv" resolves to the parent
     * of the directory, and an empty name resolves to the directory itself, so both throw
     * IllegalArgumentException.
     */
    private File plikWKatalogu(String nazwaPliku) {
        String katalog = FileUtils.getDaneRaportyDluznikowDirPath(context.getServletContext());
        Path baza = Paths.get(katalog).toAbsolutePath().normalize();
        Path sciezka = Paths.get(katalog + nazwaPliku).toAbsolutePath().normalize();
        if (!sciezka.startsWith(baza) || sciezka.equals(baza)) {
            throw new IllegalArgumentException("Nieprawidłowa nazwa pliku: " + nazwaPliku);
        }
        return sciezka.toFile();
    }

    /**
     * Marks the file as sent with today's date. For ERIF the message lists both of its file names.
     */
    public Resolution wyslano() throws DAOException, SQLException, IOException {
        DluznikPlikEksportu dluznikPlikEksportu = dluznikPlikEksportuDAO.znajdzPoID(plikEksportu.getId());
        dluznikPlikEksportu.setDataWyslania(DateUtils.dzis());
        dluznikPlikEksportu.setStatus(StatusPlikuEksportu.WYSLANO_PLIK_DO_REJESTRU);
        dluznikPlikEksportuDAO.aktualizuj(dluznikPlikEksportu);
        if (RejestryDluznikow.ERIF.equals(dluznikPlikEksportu.getRejestrDluznikow())) {
            context.getMessages().add(new LocalizableMessage("dluznikInfoDlug.plikOznaczonyJakoWyslany", new Object[]{dluznikPlikEksportu.getNazwaPliku() + ", " + dluznikPlikEksportu.getNazwaPlikuA2Erif()}));
        } else {
            context.getMessages().add(new LocalizableMessage("dluznikInfoDlug.plikOznaczonyJakoWyslany", new Object[]{dluznikPlikEksportu.getNazwaPliku()}));
        }
        return new RedirectResolution("/PodgladEksportowDluznikow.action");
    }

    /**
     * Returns the file to the created status. When it had a send date, each debtor's BIG sending
     * record for that date is removed first.
     */
    public Resolution anulujWyslanie() throws DAOException {
        DluznikPlikEksportu dluznikPlikEksportu = dluznikPlikEksportuDAO.znajdzPoID(plikEksportu.getId());
        List<DluznikInfoODlugu> listaInfo = dluznikInfoODluguDAO.znajdzPoIdPliku(dluznikPlikEksportu.getId());
        // The send date identifies which sending records to delete, so it must be read before it
        // is cleared below.
        if (dluznikPlikEksportu.getDataWyslania() != null) {
            for (DluznikInfoODlugu tmp : listaInfo) {
                kDAO.usunInformacjeOWyslaniuBIG(tmp.getIdDluznika(), dluznikPlikEksportu.getDataWyslania());
            }
        }
        dluznikPlikEksportu.setDataWyslania(null);
        dluznikPlikEksportu.setStatus(StatusPlikuEksportu.UTWORZONO_PLIK_DLA_REJESTRU);
        dluznikPlikEksportuDAO.aktualizuj(dluznikPlikEksportu);
        if (RejestryDluznikow.ERIF.equals(dluznikPlikEksportu.getRejestrDluznikow())) {
            context.getMessages().add(new LocalizableMessage("dluznikInfoDlug.plikOznaczonyJakoNieWyslany", new Object[]{dluznikPlikEksportu.getNazwaPliku() + ", " + dluznikPlikEksportu.getNazwaPlikuA2Erif()}));
        } else {
            context.getMessages().add(new LocalizableMessage("dluznikInfoDlug.plikOznaczonyJakoNieWyslany", new Object[]{dluznikPlikEksportu.getNazwaPliku()}));
        }
        return new RedirectResolution("/PodgladEksportowDluznikow.action");
    }

    /**
     * Deletes the file's entries and then its record in one transaction, and removes the files
     * from disk only after the commit.
     */
    public Resolution usunPlik() throws IOException, SQLException, DAOException {
        TransactionDefinition td = new DefaultTransactionDefinition();
        TransactionStatus ts = transactionManager.getTransaction(td);
        try {
            DluznikPlikEksportu usuwanyPlik = dluznikPlikEksportuDAO.znajdzPoNazwiePliku(plikEksportu.getNazwaPliku());
            dluznikInfoODluguDAO.usunWgPliku(usuwanyPlik.getId());
            dluznikPlikEksportuDAO.usun(usuwanyPlik.getId());
            transactionManager.commit(ts);
            // Builds the path from the name stored in the database record, joined directly to the
            // directory string; the results of delete are not checked.
            File plik = new File(FileUtils.getDaneRaportyDluznikowDirPath(context.getServletContext()) + usuwanyPlik.getNazwaPliku());
            if (plik != null && plik.exists()) {
                plik.delete();
            }
            File spakowany = new File(plik.getPath() + ".zip");
            if (spakowany.exists()) {
                spakowany.delete();
            }
            // ERIF exports have a second file, which is deleted as well and named in the message.
            if (RejestryDluznikow.ERIF.equals(usuwanyPlik.getRejestrDluznikow())) {
                plik = new File(FileUtils.getDaneRaportyDluznikowDirPath(context.getServletContext()) + usuwanyPlik.getNazwaPlikuA2Erif());
                if (plik != null && plik.exists()) {
                    plik.delete();
                }
                context.getMessages().add(new LocalizableMessage("dluznikInfoDlug.poprawneUsunieciePliku", new Object[]{usuwanyPlik.getNazwaPliku() + ", " + usuwanyPlik.getNazwaPlikuA2Erif()}));
            } else {
                context.getMessages().add(new LocalizableMessage("dluznikInfoDlug.poprawneUsunieciePliku", new Object[]{usuwanyPlik.getNazwaPliku()}));
            }
        } catch (Exception e) {
            // Rolls back only if the commit has not happened yet. A failure after the commit keeps
            // the database deletions but still shows the failure message.
            if (!ts.isCompleted()) {
                transactionManager.rollback(ts);
            }
            context.getMessages().add(new SimpleMessage("Nie udało się usunąć pliku"));
        }
        return new RedirectResolution("/PodgladEksportowDluznikow.action");
    }

    /**
     * Reloads the file record by id, lets paging read sort and page settings from the request, and
     * passes them with the file id to the entry queries.
     */
    public Resolution wyswietl() throws DAOException {
        plikEksportu = dluznikPlikEksportuDAO.znajdzPoID(plikEksportu.getId());
        paging.paging("wpis", "dluznik.nazwisko", context);

        filtr.put("idPliku", plikEksportu.getId());
        filtr.put("poleSort", paging.getPoleSort());
        filtr.put("porzadekSort", paging.getPorzadekSort());
        filtr.put("ileRekordow", paging.getIleRekordow());
        filtr.put("pominPierwszych", paging.getPominPierwszych());

        // The current page of entries goes into the request, while the total row count goes into
        // the session.
        context.setRequestAttribute("listaWpisow", dluznikInfoODluguDAO.filtrInformacji(filtr));
        context.setSessionAttribute("listaWpisowRozmiar", dluznikInfoODluguDAO.filtrInformacjiIleWierszy(filtr));
        return new ForwardResolution("/jsp/system/importExport/podgladPliku.jsp");
    }

    public DluznikPlikEksportu getPlikEksportu() {
        return plikEksportu;
    }

    public void setPlikEksportu(DluznikPlikEksportu plikEksportu) {
        this.plikEksportu = plikEksportu;
    }

}
