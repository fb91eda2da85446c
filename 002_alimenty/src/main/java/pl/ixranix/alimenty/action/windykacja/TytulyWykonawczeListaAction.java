/*
 * Lists, deletes and downloads the TytulWykonawczy files of one Osoba as a Stripes action. After
 * binding, preBind loads that person's titles into the "pliki" request attribute for the list and
 * delete events, so both need osoba.id in the request. usunTytulWykonawczy deletes the row and
 * writes a journal entry in one MyBatis transaction. It then removes the file and redirects back
 * to the list. pobierzPlikOdt streams one stored file chosen by idTytulu.
 */
package pl.ixranix.alimenty.action.windykacja;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.sql.SQLException;

import javax.inject.Inject;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;
import pl.ixranix.alimenty.utils.FileUtils;

@UrlBinding("/TytulyWykonawczeLista.action")
public class TytulyWykonawczeListaAction extends GenericAction {

    private static final Log log
            = LogFactory.getLog(TytulyWykonawczeListaAction.class);

    @Inject
    private TytulWykonawczyDAO tytulWykonawczyDAO;

    @Inject
    protected MybatisTransaction transaction;

    @Inject
    private DziennikDAO dziennikDAO;

    private Osoba osoba;
    private TytulWykonawczy tytulWykonawczy;
    public Integer idTytulu;

    @Inject
    private FileUtils fileUtils;

    /**
     * Runs after binding rather than before because it reads osoba, which binding fills.
     * String.matches needs a full match, so only these two event names qualify.
     */
    @After(stages = LifecycleStage.BindingAndValidation)
    public void preBind() throws DAOException {
        String eventName = context.getEventName();
        if (eventName.matches("listaTytulowWykonawczych|usunTytulWykonawczy")) {
            context.setRequestAttribute("pliki", tytulWykonawczyDAO.listaTytulowDluznika(osoba.getId()));
        }
    }

    @DefaultHandler
    public Resolution listaTytulowWykonawczych() {
        // mkdir creates only the last directory level and does nothing when the directory already
        // exists, so each list view creates it when its parent is present.
        File dir = new File(fileUtils.getTytulyWykonawczeDirPath());
        dir.mkdir();
        return new ForwardResolution("/jsp/tytulWykonawczy/lista.jsp");
    }

    @DontValidate
    public Resolution usunTytulWykonawczy() throws DAOException, SQLException {
        try {
            transaction.start();
            // Reloads the row so the file name and number used below come from the database; the
            // request only has to bind tytulWykonawczy.id.
            tytulWykonawczy = tytulWykonawczyDAO.znajdzPoId(tytulWykonawczy.getId());
            tytulWykonawczyDAO.usun(tytulWykonawczy.getId());

            // The journal entry shares the transaction with the delete, so both commit or neither
            // does.
            dziennikDAO.dodajWpis(context.getPracownik().getId(), null,
                    TypObiektu.TYTUL_WYKONAWCZY, tytulWykonawczy.getNazwaPliku(), TypOperacji.USUWANIE);

            transaction.commit();

            // The file is removed only after commit, so a rollback leaves the row with its file.
            File plikDoSkasowania = new File(fileUtils.getTytulyWykonawczeFilePath(tytulWykonawczy.getNazwaPliku()));
            if (plikDoSkasowania.exists()) {
                plikDoSkasowania.delete();
            }
            context.getMessages().add(new LocalizableMessage("tytulWykonawczy.poprawnieUsunieto", tytulWykonawczy.getNrTytulu(), tytulWykonawczy.getNazwaPliku()));
        } catch (Exception ex) {
            // On any exception this rolls back, reports a global error and returns to the
            // submitting page instead of redirecting.
            transaction.rollback();
            ValidationErrors errors = context.getValidationErrors();
            errors.addGlobalError(new LocalizableError("tytulWykonawczy.bladUsuwania"));
            log.error("Błąd usuwania tytułu wykonawczego", ex);
            return context.getSourcePageResolution();
        }
        // Redirecting after a successful delete means a page reload does not repeat it. osoba.id
        // is passed so preBind in the list request can load the titles.
        return new RedirectResolution(this.getClass(),
                "listaTytulowWykonawczych")
                .addParameter("osoba.id", osoba.getId());
    }

    @DontValidate
    public Resolution pobierzPlikOdt() throws DAOException, FileNotFoundException {
        TytulWykonawczy tytulWykonawczy = tytulWykonawczyDAO.znajdzPoId(idTytulu);
        String sciezkaTytulu = fileUtils.getTytulyWykonawczeFilePath(tytulWykonawczy.getNazwaPliku());
        // The stream is handed to StreamingResolution, which sends it as ODF text under the stored
        // file name. A missing file raises FileNotFoundException before any response is built.
        FileInputStream fis = new FileInputStream(sciezkaTytulu);
        return new StreamingResolution("application/vnd.oasis.opendocument.text", fis)
                .setFilename(tytulWykonawczy.getNazwaPliku());
    }

    public Osoba getOsoba() {
        return osoba;
    }

    public void setOsoba(Osoba osoba) {
        this.osoba = osoba;
    }

    public TytulWykonawczy getTytulWykonawczy() {
        return tytulWykonawczy;
    }

    public void setTytulWykonawczy(TytulWykonawczy tytulWykonawczy) {
        this.tytulWykonawczy = tytulWykonawczy;
    }

}
