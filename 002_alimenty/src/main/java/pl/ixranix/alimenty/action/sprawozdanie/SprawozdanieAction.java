/*
 * Stripes action for viewing, editing and saving a statement kept as an XML file named by the
 * filename parameter. For edytuj, the file is read and unmarshalled. For the save events, the
 * object comes from the session, where the previous request left it, and is loaded before binding
 * and validation. After binding, each of these events renders the statement to HTML for the JSP,
 * stores it in the session and loads its field paths. The save events then marshal it back to the
 * same file.
 */
package pl.ixranix.alimenty.action.sprawozdanie;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import javax.inject.Inject;
import javax.xml.bind.JAXBException;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;

import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.sprawozdanie.Sprawozdania;
import pl.ixranix.alimenty.utils.FileUtils;

@UrlBinding("/Sprawozdanie.action")
public class SprawozdanieAction extends GenericAction {

    @Getter
    @Setter
    @Inject
    @Validate(ignore = true)
    private FileUtils fileUtils;

    @Getter
    @Setter
    private Object sprawozdanie;

    /**
     * Field paths keyed by position, loaded from the current statement for the edit page.
     */
    @Getter
    @Setter
    private Properties sciezkiWgPozycji;

    @Getter
    @Setter
    private String filename;

    @Getter
    @Setter
    private Integer rok;

    @Getter
    @Setter
    private Integer kwartal;

    @Getter
    @Setter
    private String wersjaFormularza;

    /**
     * Lets the save events work on the statement kept in the session instead of re-reading the
     * file.
     */
    @Before(on = {"zapisz", "zapiszIZamknij"}, stages = LifecycleStage.BindingAndValidation)
    public void przygotujPrzedZapisem() {
        sprawozdanie = context.getSessionAttribute("sprawozdanie");
    }

    @After(on = {"edytuj", "zapisz", "zapiszIZamknij"}, stages = LifecycleStage.BindingAndValidation)
    public void przygotujSprawozdanie() throws Exception {
        // For edytuj, the file on disk is the source, and the form version is read from the same
        // bytes. The save events keep the session object.
        if (context.getEventName().matches("edytuj|drukuj")) {
            byte[] bytes = Files.readAllBytes(sciezkaDoSprawozdania());
            wersjaFormularza = Sprawozdania.pobierzWersjeFormularza(bytes);
            sprawozdanie = Sprawozdania.wczytaj(bytes);
        }
        // The session copy is what the next save request picks up in przygotujPrzedZapisem.
        context.setRequestAttribute("sprawozdanie_html", Sprawozdania.drukuj(sprawozdanie));
        context.setSessionAttribute("sprawozdanie", sprawozdanie);
        sciezkiWgPozycji = Sprawozdania.wczytajSciezki(sprawozdanie);
    }

    /**
     * Marked DontValidate so that opening the editor never fails on validation errors.
     */
    @DefaultHandler
    @DontValidate
    public Resolution edytuj() {
        return new ForwardResolution("/jsp/sprawozdanie/sprawozdanieEdycja.jsp");
    }

    public Resolution zapisz() throws IOException, JAXBException {
        zapiszSprawozdanieDoPliku();
        context.getMessages().add(new SimpleMessage("Sprawozdanie zostało zapisane"));
        return new ForwardResolution("/jsp/sprawozdanie/sprawozdanieEdycja.jsp");
    }

    public Resolution zapiszIZamknij() throws IOException {
        zapiszSprawozdanieDoPliku();
        context.getMessages().add(new SimpleMessage("Sprawozdanie zostało zapisane"));
        return new RedirectResolution("/jsf/system/sprawozdania/listaSprawozdan.xhtml");
    }

    private void zapiszSprawozdanieDoPliku() throws IOException {
        org.apache.commons.io.FileUtils.writeStringToFile(sciezkaDoSprawozdania().toFile(), marshall(sprawozdanie), "UTF-8");
    }

    /**
     * Accepts only a single plain file name. For example, raport.xml passes, while a/b.xml, an
     * absolute path, . or .. throw an IOException before FileUtils builds the path. A null
     * filename skips the check and goes straight to FileUtils.
     */
    private Path sciezkaDoSprawozdania() throws IOException {
        if (filename != null) {
            Path nazwa = Paths.get(filename);
            String nazwaPliku = nazwa.getFileName() != null ? nazwa.getFileName().toString() : "";
            if (nazwa.getRoot() != null || nazwa.getNameCount() != 1
                    || ".".equals(nazwaPliku) || "..".equals(nazwaPliku)) {
                throw new IOException("Nieprawidłowa nazwa pliku sprawozdania");
            }
        }
        return fileUtils.pobierzSciezkeDoSprawozdania(filename);
    }

    /**
     * Serialises into an in-memory string, so the file is written as UTF-8 text in one call.
     */
    private String marshall(Object sprawozdanie) {
        StringWriter writer = new StringWriter();
        Sprawozdania.zapisz(sprawozdanie, writer);
        return writer.toString();
    }

}
