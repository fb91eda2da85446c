/*
 * Drives Firebird database backup and restore through the gbak tool. The default handler
 * ustawieniaGBAK loads the newest saved gbak location and the last backup and restore records. It
 * fills defaults where they are missing, takes host and database path from the db.url property,
 * and asks gbak for the Firebird version. Users can open a form to change the gbak folder or
 * detect it; nowaLokalizacjaGBAK accepts a folder only if a version can be read from it. backup
 * and restore run gbak with "host:path" arguments, store the gbak location through
 * zapiszInfoOGbak, and record the operation with today's date when gbak output has no "errors".
 */
package pl.ixranix.alimenty.action.system.archiwizacja;

import java.util.Properties;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import pl.ixranix.alimenty.dao.ArchiwizacjaDaneGbakDAO;
import pl.ixranix.alimenty.dao.ArchiwizacjaDaneOperacjiDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.ArchiwizacjaDaneGbak;
import pl.ixranix.alimenty.model.ArchiwizacjaDaneOperacji;
import pl.ixranix.alimenty.model.enums.ArchiwizacjaDataBaseFilePageSize;
import pl.ixranix.alimenty.model.enums.ArchiwizacjaRodzajOperacji;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.database.firebird.gbak.BakcupRestoreDatabase;
import pl.ixranix.database.firebird.gbak.FirebirdVersion;
import pl.ixranix.database.firebird.util.FirebirdJDBCURLResolver;
import pl.ixranix.database.firebird.util.FirebirdUtils;
import pl.ixranix.database.firebird.util.FirebirdUtilsBuilder;

@UrlBinding("/ArchiwizacjaBazyDanych.action")
public class ArchiwizacjaBazyDanychAction extends GenericAction {

    private static final Log log = LogFactory.getLog(ArchiwizacjaBazyDanychAction.class);
    @Inject
    private ArchiwizacjaDaneOperacjiDAO daneOperacjiDAO;
    @Inject
    private ArchiwizacjaDaneGbakDAO daneGBAKDAO;
    
    
    /**
     * The installation folder is required only for the backup and restore events, since both run
     * gbak from it.
     */
    @ValidateNestedProperties({
        @Validate(field = "folderInstalacji", required = true, on = {"backup", "restore"})
    })
    private ArchiwizacjaDaneGbak gbak;
    /**
     * These rules apply only to the backup event. The target host ipv4SerweraBdDo is not required,
     * and when it is null the "host:" prefix is left out of the target.
     */
    @ValidateNestedProperties({
        @Validate(field = "ipv4SerweraBdZ", required = true, on = "backup"),
        @Validate(field = "sciezkaZPlikBazy", required = true, on = "backup"),
        @Validate(field = "sciezkaDoPlikBazy", required = true, on = "backup"),
        @Validate(field = "rozmiarStrony", required = true, on = "backup")
    })
    private ArchiwizacjaDaneOperacji backup;
    /**
     * These rules apply only to restore. The source host ipv4SerweraBdZ is optional in the same
     * way as the target host for backup.
     */
    @ValidateNestedProperties({
        @Validate(field = "ipv4SerweraBdDo", required = true, on = "restore"),
        @Validate(field = "sciezkaZPlikBazy", required = true, on = "restore"),
        @Validate(field = "sciezkaDoPlikBazy", required = true, on = "restore"),
        @Validate(field = "rozmiarStrony", required = true, on = "restore")
    })
    private ArchiwizacjaDaneOperacji restore;

    /**
     * Version text reported by gbak; it is filled by ustawieniaGBAK and nowaLokalizacjaGBAK.
     */
    private String wersjaFirebirda;
    /**
     * Raw gbak output from the last backup or restore in this request. It drives
     * getCzyUruchomionoGBAK.
     */
    private String wyjscieGBAK;


    /**
     * This runs before binding and validation, so the operation list is present even when
     * validation fails and Stripes returns to the page. matches needs a whole-name match: "backup"
     * passes, "backupX" does not.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void preBind() throws DAOException {
        String eventName = context.getEventName();
        if (eventName.matches("ustawieniaGBAK|backup|restore")) {
            context.setRequestAttribute("listaOperacji", daneOperacjiDAO.znajdzWszystkie());
        } 
    }
    
    
    
    /** Ustawienia do komendy gbak: lokalizacja slużąca do poprawnego uruchomienia
     * programu oraz dane serwerów.
     * 
     * @return archiwizacjaTT.jsp 
     */
    @DefaultHandler
    public Resolution ustawieniaGBAK() throws DAOException {
        // Any of these three can be null when nothing has been saved yet. The try block below
        // fills them in.
        gbak = daneGBAKDAO.znajdzNajnowsze();
        backup = daneOperacjiDAO.znajdzOstatniaZRodzaju(ArchiwizacjaRodzajOperacji.BACKUP);
        restore = daneOperacjiDAO.znajdzOstatniaZRodzaju(ArchiwizacjaRodzajOperacji.RESTORE);
        // One try guards all steps. If one fails, for example the properties attribute is missing
        // or gbak cannot be run, the error is only logged and the page still shows whatever was
        // set before the failure.
        try {
            FirebirdUtils firebirdUtils = FirebirdUtilsBuilder.getFirebirdUtils();
            Properties ctxProps = (Properties) context.getServletContext().getAttribute("properties");
            FirebirdJDBCURLResolver firebirdURLResolver = new FirebirdJDBCURLResolver(ctxProps.getProperty("db.url"));

            // Only when no location is saved is the detected gbak path used. A saved location
            // always wins.
            if (gbak == null) {
                gbak = new ArchiwizacjaDaneGbak();
                gbak.setFolderInstalacji(firebirdUtils.getGBAKPath());
            }
            FirebirdVersion firebirdVersion = new FirebirdVersion();
            firebirdVersion.setGbakPath(gbak.getFolderInstalacji());
            wersjaFirebirda = firebirdVersion.getFirebirdVersion();

            if (backup == null) {
                backup = new ArchiwizacjaDaneOperacji();
                backup.setRozmiarStrony(ArchiwizacjaDataBaseFilePageSize.Default);
                backup.setKompresja(true);
            }
            backup.setIpv4SerweraBdZ(firebirdURLResolver.getHost());
            backup.setSciezkaZPlikBazy(firebirdURLResolver.getDatabasePath());
            
            if (restore == null) {
                restore = new ArchiwizacjaDaneOperacji();
                restore.setKompresja(true);
                restore.setRozmiarStrony(ArchiwizacjaDataBaseFilePageSize.Default);
            }
            // Restore targets the running database by default, mirroring the backup source.
            restore.setIpv4SerweraBdDo(firebirdURLResolver.getHost());
            restore.setSciezkaDoPlikBazy(firebirdURLResolver.getDatabasePath());
        } catch (Exception ex) {
            log.error("Nie udało się wczytać informacji o bazie danych: " + ex);
        }
        return new ForwardResolution("/jsp/system/archiwizacjaTT.jsp");
    }
    
    /**
     * Zmiana ścieżki do GBAKA - uruchamia widok.
     * @return archiwizacjaTTLokalizacjaGBAK.jsp
     */
    public Resolution zmienLokalizacjeGBAK() {
        return new ForwardResolution("/jsp/system/archiwizacjaTTLokalizacjaGBAK.jsp");
    }
    
    /**
     * Próbuje wykryć folder gbak.
     * @return archiwizacjaTTLokalizacjaGBAK.jsp
     * @throws Exception
     */
    public Resolution wykryjGBAKFolder() throws Exception {
        FirebirdUtils firebirdUtils = FirebirdUtilsBuilder.getFirebirdUtils();
        // A fresh object replaces the bound one, so only the detected folder is shown. No id or
        // other field carries over.
        gbak = new ArchiwizacjaDaneGbak();
        gbak.setFolderInstalacji(firebirdUtils.getGBAKPath());
        return new ForwardResolution("/jsp/system/archiwizacjaTTLokalizacjaGBAK.jsp");
    }       
    
    /**
     * Próba potwierdzenia wprowadzonej lokalizacji GBAK == zwrócenie wersji
     * Firebirda.
     * @return przekierowanie do /ArchiwizacjaBazyDanych.action
     */
    public Resolution nowaLokalizacjaGBAK() {
        try {
            FirebirdVersion firebirdVersion = new FirebirdVersion();
            firebirdVersion.setGbakPath(gbak.getFolderInstalacji());
            wersjaFirebirda = firebirdVersion.getFirebirdVersion();
            // The location is saved only when gbak reported a non-empty version. An empty version
            // saves nothing and adds no error.
            if (StringUtils.isNotEmpty(wersjaFirebirda)) {
                zapiszInfoOGbak();
            }
        } catch (Exception ex) {
            log.info("nowaLokalizacjaGBAK: Uruchomienie gbaka z: " + gbak.getFolderInstalacji());
            log.info("nowaLokalizacjaGBAK: BŁĄD" + ex);
            context.getValidationErrors().addGlobalError(
                    new LocalizableError("archiwizacja.bladUruchomieniaGBAKa", gbak.getFolderInstalacji(), ex.getMessage())
            );
        }
        // The redirect runs the default handler again, which reloads the newest saved settings.
        return new RedirectResolution("/ArchiwizacjaBazyDanych.action");
    }

    /**
     * Backup Firebirda
     * @return archiwizacjaTT.jsp
     * @throws Exception 
     */
    public Resolution backup() throws Exception {
        try {
            BakcupRestoreDatabase backupDatabase = new BakcupRestoreDatabase();
            backupDatabase.setGbakPath(gbak.getFolderInstalacji());
            backupDatabase.backupDatabase((backup.getIpv4SerweraBdZ() != null ? backup.getIpv4SerweraBdZ() + ":" : "") + backup.getSciezkaZPlikBazy(),
                    (backup.getIpv4SerweraBdDo() != null ? backup.getIpv4SerweraBdDo() + ":" : "") + backup.getSciezkaDoPlikBazy(),
                    backup.getKompresja());
            backup.setRodzajOperacji(ArchiwizacjaRodzajOperacji.BACKUP);
            // The gbak location is stored right after gbak returns, before its output is checked,
            // so it is kept even when the backup reports errors.
            zapiszInfoOGbak();
            wyjscieGBAK = backupDatabase.getGbakOutput();
            // Success is judged only by the text: output containing "errors" counts as failure. A
            // null output throws here and is handled by the catch below.
            if (wyjscieGBAK.contains("errors")) {
                context.getMessages().add(new LocalizableMessage("archiwizacja.backup.wystapilBladGBAK"));
            } else {
                // Clearing the id makes wstaw add a new history row instead of reusing an id bound
                // from the form or loaded earlier.
                backup.setId(null);
                backup.setDataPrzeprowadzenia(DateUtils.dzis());
                backup.setDaneGbakId(gbak.getId());
                backup.setRodzajOperacji(ArchiwizacjaRodzajOperacji.BACKUP);
                daneOperacjiDAO.wstaw(backup);
                // The list is loaded again because the one put in place by preBind was read before
                // this insert.
                context.setRequestAttribute("listaOperacji", daneOperacjiDAO.znajdzWszystkie());
                context.getMessages().add(new LocalizableMessage("archiwizacja.backup.poprawnieDzialanieGBAK", backup.getSciezkaDoPlikBazy()));
            }
        } catch (Exception e) {
            context.getMessages().add(new LocalizableMessage("archiwizacja.backup.wystapilBladGBAK"));
            e.printStackTrace();
        }
        return new ForwardResolution("/jsp/system/archiwizacjaTT.jsp");
    }
    
    /**
     * Restore Firebirda
     * @return archiwizacjaTT.jsp
     * @throws Exception 
     */
    public Resolution restore() throws Exception {
        // Unlike backup, restore has no try/catch, so exceptions from gbak or the DAO leave the
        // handler.
        BakcupRestoreDatabase backupDatabase = new BakcupRestoreDatabase();
        backupDatabase.setGbakPath(gbak.getFolderInstalacji());
        // A null nadpisanie counts as false. Only an explicit true selects the variant that
        // replaces an existing database.
        if (restore.getNadpisanie() != null && restore.getNadpisanie()) {
            backupDatabase.restoreWithReplaceDatabase((restore.getIpv4SerweraBdZ() != null ? restore.getIpv4SerweraBdZ()+ ":" : "") + restore.getSciezkaZPlikBazy(),
                    (restore.getIpv4SerweraBdDo() != null ? restore.getIpv4SerweraBdDo() + ":" : "") + restore.getSciezkaDoPlikBazy(),
                    restore.getKompresja());
        } else {
            backupDatabase.restoreDatabase((restore.getIpv4SerweraBdZ() != null ? restore.getIpv4SerweraBdZ()+ ":" : "") + restore.getSciezkaZPlikBazy(),
                    (restore.getIpv4SerweraBdDo() != null ? restore.getIpv4SerweraBdDo() + ":" : "") + restore.getSciezkaDoPlikBazy(),
                    restore.getKompresja());    
        }
        zapiszInfoOGbak();
        wyjscieGBAK = backupDatabase.getGbakOutput();
        // The same text check as in backup decides between the error message and recording the
        // operation.
        if (wyjscieGBAK.contains("errors")) {
            context.getMessages().add(new LocalizableMessage("archiwizacja.restore.wystapilBladGBAK"));
        } else {
            restore.setId(null);
            restore.setDataPrzeprowadzenia(DateUtils.dzis());
            restore.setDaneGbakId(gbak.getId());
            restore.setRodzajOperacji(ArchiwizacjaRodzajOperacji.RESTORE);
            daneOperacjiDAO.wstaw(restore);
            context.getMessages().add(new LocalizableMessage("archiwizacja.restore.poprawnieDzialanieGBAK", restore.getSciezkaDoPlikBazy()));
        }
        return new ForwardResolution("/jsp/system/archiwizacjaTT.jsp");
    }
    
    /**
     * Zabezpieczenie przed zapisaniem dwóch tych samych lokalizacji gbaka.
     * Pusta lokalizacja nie jest zapisywana.
     * @throws DAOException 
     */
    private void zapiszInfoOGbak() throws DAOException {
        // Operator precedence makes this (newest exists and equals gbak) or (folder is empty).
        // Whether an unchanged location counts as equal depends on ArchiwizacjaDaneGbak.equals.
        ArchiwizacjaDaneGbak daneGBAKZBazy = daneGBAKDAO.znajdzNajnowsze();
        if (daneGBAKZBazy != null && daneGBAKZBazy.equals(gbak) ||
                StringUtils.isEmpty(gbak.getFolderInstalacji())) return;
        // The id is cleared so that each new location is inserted as a new row rather than
        // updating an earlier one.
        gbak.setId(null);
        daneGBAKDAO.wstaw(gbak);
    }
    
    

    public ArchiwizacjaDaneGbak getGbak() {
        return gbak;
    }

    public void setGbak(ArchiwizacjaDaneGbak gbak) {
        this.gbak = gbak;
    }

    public String getWersjaFirebirda() {
        return wersjaFirebirda;
    }

    public void setWersjaFirebirda(String wersjaFirebirda) {
        this.wersjaFirebirda = wersjaFirebirda;
    }

    public ArchiwizacjaDaneOperacji getBackup() {
        return backup;
    }

    public void setBackup(ArchiwizacjaDaneOperacji backup) {
        this.backup = backup;
    }

    public ArchiwizacjaDaneOperacji getRestore() {
        return restore;
    }

    public void setRestore(ArchiwizacjaDaneOperacji restore) {
        this.restore = restore;
    }

    public String getWyjscieGBAK() {
        return wyjscieGBAK;
    }

    public void setWyjscieGBAK(String wyjscieGBAK) {
        this.wyjscieGBAK = wyjscieGBAK;
    }
    
    /**
     * Returns "1" when gbak produced output in this request and "0" otherwise, as a string flag
     * for the view.
     */
    public String getCzyUruchomionoGBAK() {
        if (StringUtils.isNotEmpty(wyjscieGBAK)) {
            return "1";
        } else {
            return "0";
        }
    }
    
}
