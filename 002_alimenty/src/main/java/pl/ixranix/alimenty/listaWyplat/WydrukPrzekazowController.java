/*
 * Prints postal money orders for a payout list as a view-scoped JSF bean. drukuj first runs
 * waliduj, which queues global errors for a missing short office name and for recipients whose
 * address has no postal code, and it stops if any message is queued. It then computes a postal fee
 * for each non-zero combined item. Finally it either forwards the items to a JSP, or renders a
 * FreeMarker file, encodes it and writes it to the configured printer port or sends it as a
 * download.
 */
package pl.ixranix.alimenty.listaWyplat;

import com.google.common.base.Strings;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.servlet.http.HttpServletRequest;

import lombok.Getter;
import lombok.Setter;
import lombok.SneakyThrows;

import org.apache.commons.io.FileUtils;
import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.ParametryObliczDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.wydrukEksport.PozycjaListyRazemDAO;
import pl.ixranix.alimenty.generic.JSFDispatcher;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.wydrukEksport.PozycjaListyRazem;
import pl.ixranix.alimenty.utils.FreemarkerUtils;
import pl.ixranix.alimenty.utils.MazoviaEncoder;
import pl.ixranix.alimenty.utils.ParseWydruk;

@ViewScoped
@Named
public class WydrukPrzekazowController implements Serializable {

    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;
    @Inject
    private ParametryObliczDAO parametryObliczDAO;
    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private PozycjaListyDAO pozycjaListyDAO;
    @Inject
    private PozycjaListyRazemDAO prDAO;
    @Inject
    private ParseWydruk parseWydruk;
    @Inject
    private FreemarkerUtils freemarkerUtils;
    @SecurityProducer.Zalogowany
    @Inject
    private Pracownik pracownik;
    @DaneUzytkownikaProducer.DaneOPS
    @Inject
    @Getter
    private DaneUzytkownika ops;
    @Inject
    private HttpServletRequest request;
    @Inject
    @Param
    @Getter
    @Setter
    private ListaWyplat lista;
    @Getter
    @Setter
    private String rodzajNadruku = "NADRUK_IGLOWA";
    @Getter
    @Setter
    private String kodowanie;
    @Getter
    @Setter
    private String nazwaPliku = "przekazy.prn";

    /**
     * Lets the checked file-write and encoding exceptions escape without a throws clause.
     */
    @SneakyThrows
    public void drukuj() {
        // Errors accumulate as Faces messages instead of being thrown, so all problems are
        // reported at once.
        waliduj();
        // w przypadku wystąpienia błędów walidacji komunikat jest wyświetlany przez omnifaces
        if (!Messages.isEmpty()) {
            return;
        }
        /* jeżeli wybrany został sposób wykonania wydruku na wzorze formularza
         * oddajemy sterowanie jsp'ka
         */
        OplataPocztowa oplataPocztowa = new OplataPocztowa(daneUzytkownikaMapper, parametryObliczDAO,lista);
        List<PozycjaListyRazem> pozycje = prDAO.listaNiezerowychPozycji(lista.getId());
        for (PozycjaListyRazem p : pozycje) {
            // Fees are set before the branch, so both the JSP and the FreeMarker file see them.
            p.setKwotaOplaty(oplataPocztowa.obliczOplate(p.getKwotaRazem()));
        }
        if ("SZABLON".equals(rodzajNadruku)) {
            request.setAttribute("lista", lista);
            request.setAttribute("pozycje", pozycje);
            JSFDispatcher.dispatch("/jsp/listaWyplat/nadrukPrzekazow.jsp");
        } else { //w innym wypadku następuje dalsza praca kontrolera                
            Map<String, Object> map = new HashMap<>();
            freemarkerUtils.uzpelnijFreemarkerContextMap(map);
            map.put("uzytkownik", pracownik);
            map.put("lista", lista);
            map.put("pozycje", pozycje);
            // Passes a method object the template can call, rather than a precomputed value.
            map.put("liczbaSlownie", new FreemarkerUtils.LiczbaSlownieMethod());
            byte[] bytes = pobierzWydruk(map);
            // jeżeli jest wybrana opcja drukuj bezpośrednio na porcie ustawionym w ustawieniach systemowych
            Integer sposobWydruku = ops.getSposobWydrukuListWyplat();
            // A null or zero setting means a download; any other value sends the bytes to the
            // port.
            if (sposobWydruku != null && sposobWydruku != 0) {
                String portDrukarki = ops.getPortDrukarki();
                // The port setting is used as a file path, and the whole printout is written to it
                // in one call.
                File f = new File(portDrukarki);
                FileUtils.writeByteArrayToFile(f, bytes);
                Messages.addGlobalInfo("Wydruk listy został wysłany na drukarkę serwera.", new Object[0]);
            } else { // wyślij plik do pobrania
                InputStream stream = new ByteArrayInputStream(bytes);
                // The true flag sends the file as an attachment under nazwaPliku.
                Faces.sendFile(stream, nazwaPliku, true);
            }
        }
    }

    public void waliduj() {
        // sprawdź czy w ustawieniach ogólnych wprowadzono skróconą nazwę ośrodka
        if (Strings.isNullOrEmpty(ops.getNazwaSkrocona())) {
            Messages.addGlobalError("Nie wprowadzono skróconej nazwy ośrodka w danych użytkownika.", new Object[0]);
        }
        // pobierz liste pozycji
        List<PozycjaListy> pl = pozycjaListyDAO.listaPozycjiWyplat(lista.getId());
        // iterujemy po pozycjach i wykonujemy walidację
        for (PozycjaListy tmp : pl) {
            // jaka osoba?
            Osoba odbiorca = null;
            if (tmp.getIdOdbiorcy() != null) {
                odbiorca = osobaDAO.znajdzPoId(tmp.getIdOdbiorcy());
            } else {
                odbiorca = osobaDAO.znajdzPoId(tmp.getIdWierzyciela());
            }
            // A person who is not found, or who has no address, is not reported; only a present
            // address with an empty postal code is.
            if (odbiorca != null) {
                Adres adres = odbiorca.getAdres();
                if (adres != null && Strings.isNullOrEmpty(adres.getKodPocztowy())) {
                    Messages.addGlobalError("Uzupełnij kod pocztowy w adresie osoby: " + odbiorca.getNazwiskoImie(), new Object[0]);
                }
            }
        }
    }

    private byte[] pobierzWydruk(Map<String, Object> map) throws UnsupportedEncodingException {

        String out = parseWydruk.parseFromFile("eksportListyWyplat/przekazPocztowy.ftl", map);
        byte[] bytes;
        // An unknown charset name throws UnsupportedEncodingException, which escapes drukuj
        // through SneakyThrows.
        if (!kodowanie.equals("cp856")) {
            bytes = out.getBytes(kodowanie);
        } else {
            MazoviaEncoder encoder = MazoviaEncoder.getInstance();
            bytes = encoder.encode(out);
        }
        return bytes;
    }
}
