/*
 * Lists and deletes records of database updates. lista reads three version dates from
 * db/update.ini in the web application folder and passes them to AktualizacjaDAO.znajdzWszystkie.
 * It then exposes the result as the "aktualizacje" request attribute for the JSP. usun deletes the
 * bound Aktualizacja, adds a message with its date and redirects back to lista.
 */
package pl.ixranix.alimenty.action.system;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.integration.spring.SpringBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import pl.ixranix.alimenty.dao.AktualizacjaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Aktualizacja;
import pl.ixranix.alimenty.utils.DateUtils;

@UrlBinding("/Aktualizacje.action")
public class AktualizacjeAction extends GenericAction {

    private static final Log log = LogFactory.getLog(AktualizacjeAction.class);

    @SpringBean
    private AktualizacjaDAO aktualizacjaDAO;

    private Aktualizacja aktualizacja;

    @DefaultHandler
    public Resolution lista() {
        // Starts empty so the JSP still gets a list when the DAO call fails.
        List<Aktualizacja> aktualizacje = new ArrayList<Aktualizacja>();

        Date wersjaBazy = null;
        Date wersjaSlownikow = null;
        Date wersjaZmiennychWydruku = null;
        try {
            Properties dbAktualizacjaProp = new Properties();
            FileInputStream dbAktualizacjaStream = new FileInputStream(context.getRealPath("/") + "db" + File.separatorChar + "update.ini");
            try {
                dbAktualizacjaProp.load(dbAktualizacjaStream);
            } finally {
                dbAktualizacjaStream.close();
            }
            wersjaBazy = DateUtils.parse(dbAktualizacjaProp.get("wersjaBazy").toString());
            wersjaSlownikow = DateUtils.parse(dbAktualizacjaProp.get("wersjaSlownikow").toString());
            wersjaZmiennychWydruku = DateUtils.parse(dbAktualizacjaProp.get("wersjaZmiennychWydruku").toString());
        } catch (Exception ex) {
            wersjaBazy = null;
            wersjaSlownikow = null;
            wersjaZmiennychWydruku = null;
            log.debug("Błąd przy szukaniu ostatniej aktualizacji w katalogu db"); //NOI18N
        }

        try {
            // Receives null for every date when update.ini could not be read.
            aktualizacje = aktualizacjaDAO.znajdzWszystkie(wersjaBazy, wersjaSlownikow, wersjaZmiennychWydruku);
        } catch (DAOException e) {
            log.debug("Błąd przy pobieraniu listy aktualizacji."); //NOI18N
        }
        getContext().setRequestAttribute("aktualizacje", aktualizacje); //NOI18N
        return new ForwardResolution("/jsp/system/aktualizacje.jsp"); //NOI18N
    }

    /**
     * Needs aktualizacja bound from the request. The message reads getDataPrzeprowadzenia from the
     * same object after it is deleted.
     */
    public Resolution usun() throws DAOException {
        aktualizacjaDAO.kasuj(aktualizacja);
        context.getMessages().add(new LocalizableMessage("system.popUsunAktualizacje", DateUtils.format(aktualizacja.getDataPrzeprowadzenia()))); //NOI18N
        // Redirecting to the class reaches its default handler, lista, so a browser refresh
        // reloads the list instead of repeating the delete.
        return new RedirectResolution(AktualizacjeAction.class);
    }

    public Aktualizacja getAktualizacja() {
        return aktualizacja;
    }

    public void setAktualizacja(Aktualizacja aktualizacja) {
        this.aktualizacja = aktualizacja;
    }
}
