/*
 * Builds the transfer printout for one payroll list in one of two ways. drukuj trims the list's
 * month and loads its non-zero positions through the DAO. It puts them, the OPS user data, a month
 * map and the current date into the HTTP session, then redirects to a JSP picked by uklad.
 * drukujIglowka loads the same positions and renders a FreeMarker template to text. It encodes the
 * text with kodowanie and, depending on the OPS print setting, either sends the bytes to the
 * browser or writes them to a printer path on the server. The view must set uklad or kodowanie
 * before calling the matching action.
 */
package pl.ixranix.alimenty.listaWyplat;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.enterprise.context.RequestScoped;
import javax.inject.Inject;
import javax.inject.Named;
import javax.servlet.http.HttpSession;

import lombok.Getter;
import lombok.Setter;
import lombok.SneakyThrows;

import org.apache.commons.io.FileUtils;
import org.omnifaces.cdi.Param;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.wydrukEksport.PozycjaListyRazemDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.wydrukEksport.PozycjaListyRazem;
import pl.ixranix.alimenty.utils.FreemarkerUtils;
import pl.ixranix.alimenty.utils.MapUtils;
import pl.ixranix.alimenty.utils.MazoviaEncoder;
import pl.ixranix.alimenty.utils.ParseWydruk;

@Named
@RequestScoped
public class WydrukPrzelewowController {

    @Inject
    private PozycjaListyRazemDAO pozycjaListyRazemDAO;

    @Inject
    private ParseWydruk parseWydruk;

    @Inject
    private FreemarkerUtils freemarkerUtils;

    @Inject
    private HttpSession session;

    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    @Getter
    @Inject
    @DaneUzytkownikaProducer.DaneOPS
    private DaneUzytkownika ops;

    @Getter
    @Inject
    @Param
    @Setter
    private ListaWyplat lista;

    @Getter
    @Setter
    private String uklad;
    
    @Getter
    @Setter
    private String kodowanie;

    @Getter
    @Setter
    private String nazwaPliku;

    @PostConstruct
    public void init() {
        // Default name of the downloaded file. A setter call from the view before drukujIglowka
        // can replace it.
        nazwaPliku = "przelewy.prn";
    }

    /**
     * The redirect starts a new request, so the session attributes are the only way the data
     * reaches the JSP. uklad fills the %s: uklad "A" leads to
     * jsp/listaWyplat/wydrukPrzelewow_A.jsp.
     */
    public void drukuj() {
        lista.setMiesiacListy(lista.getMiesiacListy().trim());
        List<PozycjaListyRazem> pozycje = pozycjaListyRazemDAO.listaNiezerowychPozycji(lista.getId());
        session.setAttribute("ops", ops);
        session.setAttribute("lista", lista);
        session.setAttribute("pozycje", pozycje);
        session.setAttribute("miesiace", MapUtils.buildMiesiaceWydrukMap());
        session.setAttribute("biezacaData", new Date());
        Faces.redirect("jsp/listaWyplat/wydrukPrzelewow_%s.jsp", uklad);
    }

    @SneakyThrows
    public void drukujIglowka() {
        lista.setMiesiacListy(lista.getMiesiacListy().trim());
        List<PozycjaListyRazem> pozycje = pozycjaListyRazemDAO.listaNiezerowychPozycji(lista.getId());
        Map<String, Object> map = pobierzZmienneWydrukuNaIglowke(pozycje);
        byte[] bytes = pobierzWydruk(map);
        Integer sposobWydruku = ops.getSposobWydrukuListWyplat();
        // A null or 0 setting means the browser gets the file. Any other value, for example 1,
        // sends it to the server's printer path.
        if (sposobWydruku == null || sposobWydruku == 0) { // 0 -> przegladarka
            InputStream stream = new ByteArrayInputStream(bytes);
            // The true flag sends the file as an attachment, so the browser offers it as a
            // download named nazwaPliku.
            Faces.sendFile(stream, nazwaPliku, true);
        } else { // pozostałe -> drukarka
            final String portDrukarki = ops.getPortDrukarki();
            // The path comes from the OPS data and receives the raw encoded bytes unchanged.
            // FileUtils overwrites whatever the path already holds.
            final File f = new File(portDrukarki);
            FileUtils.writeByteArrayToFile(f, bytes);
            Messages.addGlobalInfo("Wydruk listy został wysłany na drukarkę serwera.");
        }
    }

    /**
     * Starts from the shared FreeMarker context that freemarkerUtils fills, then adds the
     * logged-in employee, the list, its positions and the chosen encoding for the template.
     */
    private Map<String, Object> pobierzZmienneWydrukuNaIglowke(List<PozycjaListyRazem> pozycje) {
        Map<String, Object> map = new HashMap<>();
        freemarkerUtils.uzpelnijFreemarkerContextMap(map);
        map.put("uzytkownik", pracownik);
        map.put("lista", lista);
        map.put("pozycje", pozycje);
        map.put("kodowanie", kodowanie);
        return map;
    }

    @SneakyThrows
    private byte[] pobierzWydruk(Map<String, Object> map) {
        final String out = parseWydruk.parseFromFile("eksportListyWyplat/przelewIglowka.ftl", map);
        byte[] bytes;
        // kodowanie must not be null, or equals throws. The value "cp856" goes to the Mazovia
        // encoder. Any other value is passed to String.getBytes as a charset name, and an unknown
        // name throws UnsupportedEncodingException, which @SneakyThrows rethrows unchecked.
        if (!kodowanie.equals("cp856")) {
            bytes = out.getBytes(kodowanie);
        } else {
            MazoviaEncoder encoder = MazoviaEncoder.getInstance();
            bytes = encoder.encode(out);
        }
        return bytes;
    }
}
