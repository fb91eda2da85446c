/*
 * Runs the mailbox screen for messages exchanged with the EMPATIA system. It lists sent messages,
 * received messages and confirmations, fetches new mail, downloads a message or an attachment, and
 * sends the user on to a person or to an import. The list view reads lists through getters.
 * listaWiadomosci is the default event, and fetching mail, cancelling and most error paths
 * redirect back to it. przejdzDoImportu forwards to EmpatiaPocztaImportAction with the message id
 * and a creditor-or-debtor flag. The two XML download handlers parse the stored bytes with
 * external entities and external DTD loading switched off, then return an indented copy.
 */
package pl.ixranix.alimenty.empatia.action;

import com.google.common.collect.ImmutableMap;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Message;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.Validate;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import pl.ixranix.alimenty.action.osoba.DluznikAction;
import pl.ixranix.alimenty.action.osoba.WierzycielAction;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaLogMapper;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaZalacznikMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.model.EmpatiaPocztaZalacznik;
import pl.ixranix.alimenty.empatia.model.enums.TypWiadomosci;
import pl.ixranix.alimenty.empatia.service.PocztaPrzychodzacaService;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.common.i18n.Transliterator;

/**
 * Akcja obsługująca listę odebranych i wysłanych wiadomości
 * przez system współpracujący z systemem EMPATIA
 *
 */
public class EmpatiaPocztaAction extends GenericAction {

    private static final Logger log = Logger.getLogger(EmpatiaPocztaAction.class);
    @SpringBean
    private EmpatiaLogMapper empatiaLogDAO;
    @SpringBean
    private EmpatiaPocztaMapper empatiaPocztaDAO;
    @SpringBean
    private EmpatiaPocztaZalacznikMapper empatiaPocztaZalacznikDAO;
    @SpringBean
    private PocztaPrzychodzacaService pocztaPrzychodzacaService;
    @SpringBean
    private OsobaDAO osobaDAO;
    //-----parametry HTTP -------
    private Integer idOsoby;
    /**
     * Both idPoczty and wierzycielCzyDluznik are required only for the przejdzDoImportu event; the
     * other handlers are not validated for them.
     */
    @Validate(required = true, on = "przejdzDoImportu")
    private Long idPoczty;
    @Validate(required = true, on = "przejdzDoImportu")
    private Integer wierzycielCzyDluznik;
    /**
     * idZalacznikaEmpatia selects the attachment shown as formatted XML, while idZalacznika
     * selects the attachment streamed as raw bytes.
     */
    private Long idZalacznikaEmpatia;
    private String nazwaPliku;
    private Long idZalacznika;

    public Resolution odbierzPoczte() {
        List<String> wiadomosci = pocztaPrzychodzacaService.odbierz();
        // Each string returned by the service becomes its own message on the context, so the list
        // page shows all of them after the redirect.
        wiadomosci.forEach(wiadomosc -> context.getMessages().add(new SimpleMessage(wiadomosc)));
        return new RedirectResolution(EmpatiaPocztaAction.class, "listaWiadomosci");
    }

    /**
     * The debtor check runs first, so a person who is both a debtor and a creditor opens the
     * debtor screen.
     */
    public Resolution przejdzDoOsoby() {

        if (idOsoby != null) {
            if (osobaDAO.czyDluznik(idOsoby)) {
                return new RedirectResolution(DluznikAction.class, "opcje").addParameter("osoba.id", idOsoby);
            } else if (osobaDAO.czyWierzyciel(idOsoby)) {
                return new RedirectResolution(WierzycielAction.class, "opcje").addParameter("osoba.id", idOsoby);
            }
        }

        // Reached when idOsoby is null or the person is neither a debtor nor a creditor.
        return new RedirectResolution(getClass(), "listaWiadomosci");
    }

    public Resolution przejdzDoImportu() {
        // A forward keeps the same request. The two values are added under the names of the import
        // action's fields pocztaId and wierzycielCzyDluznik, and that event requires both.
        return new ForwardResolution(EmpatiaPocztaImportAction.class, "zaimportujDlaNowejOsoby")
                .addParameter("pocztaId", idPoczty)
                .addParameter("wierzycielCzyDluznik", wierzycielCzyDluznik);
    }

    /**
     * Parses the stored message bytes into a DOM and serializes it back with indentation, so the
     * download is a pretty-printed copy and not the stored bytes.
     */
    public Resolution pobierzXML() {
        EmpatiaPoczta poczta = empatiaPocztaDAO.znajdzPoId(idPoczty);
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setValidating(false);
            // wiadomość pochodzi z zewnątrz - bez rozwijania zewnętrznych encji
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            // The bytes are given to the parser without a charset, so the parser takes the
            // encoding from the XML declaration or falls back to its default.
            Document doc = db.parse(new InputSource(new ByteArrayInputStream(poczta.getWiadomosc())));

            Transformer t = TransformerFactory.newInstance().newTransformer();
            // The output declares UTF-8, whatever encoding the stored message used.
            t.setOutputProperty("encoding", "UTF-8");
            t.setOutputProperty("indent", "yes");
            Writer w = new StringWriter();

            // The whole document is written into a StringWriter before the resolution is built, so
            // any parse or transform error is raised inside this try and ends in a message and a
            // redirect, not a broken response.
            t.transform(new DOMSource(doc), new StreamResult(w));

            return new StreamingResolution("text/xml", w.toString())
                    .setFilename("wiadomosc.xml");

        } catch (Exception e) {
            // The exception text is shown to the user, and the user is sent back to the message
            // list.
            context.getMessages().add(new SimpleMessage("Wystąpił problem przy pobieraniu dokumentu xml {0}", e.getMessage()));
            return new RedirectResolution(getClass(), "listaWiadomosci");
        }
    }

    public Resolution zalacznikiDokumenty() {
        return new ForwardResolution("/jsp/empatia/listaZalacznikowDokumentow.jsp");
    }

    public List<EmpatiaPocztaZalacznik> getZalacznikiDokumenty() {
        // Lists only the document attachments of message idPoczty, for the page shown by
        // zalacznikiDokumenty.
        return empatiaPocztaZalacznikDAO.znajdzZalacznikiDlaPocztyTylkoDokumenty(idPoczty);
    }

    /**
     * Runs the same parse-and-indent steps as pobierzXML on one attachment's bytes, and the
     * download is also named wiadomosc.xml.
     */
    public Resolution pobierzXmlZalacznika() {
        EmpatiaPocztaZalacznik zalacznik = empatiaPocztaZalacznikDAO.znajdzPoId(idZalacznikaEmpatia);
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setValidating(false);
            // załącznik pochodzi z zewnątrz - bez rozwijania zewnętrznych encji
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(new InputSource(new ByteArrayInputStream(zalacznik.getZalacznik())));

            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty("encoding", "UTF-8");
            t.setOutputProperty("indent", "yes");
            Writer w = new StringWriter();

            t.transform(new DOMSource(doc), new StreamResult(w));

            return new StreamingResolution("text/xml", w.toString())
                    .setFilename("wiadomosc.xml");

        } catch (Exception e) {
            context.getMessages().add(new SimpleMessage("Wystąpił problem przy pobieraniu dokumentu xml {0}", e.getMessage()));
            // On failure the user returns to the document attachment list of the same message;
            // idPoczty is kept so that list can be built again.
            return new RedirectResolution(getClass(), "zalacznikiDokumenty").addParameter("idPoczty", idPoczty);
        }
    }

    @DontValidate
    public Resolution zalaczniki() {
        // idPoczty is passed on to the page, and getZalacznikiWiadomosci reads the same field to
        // list the attachments.
        return new ForwardResolution("/jsp/empatia/pocztaListaZalacznikow.jsp")
                .addParameter("idPoczty", idPoczty);
    }

    @DontValidate
    public Resolution pobierzZalacznik() {
        EmpatiaPocztaZalacznik zalacznik = empatiaPocztaZalacznikDAO.znajdzPoId(idZalacznika);
        // The stored format becomes the response content type. The attachment name is passed
        // through Transliterator.romanize before it is used as the download file name.
        return new StreamingResolution(zalacznik.getFormat(), new ByteArrayInputStream(zalacznik.getZalacznik()))
                .setAttachment(true)
                .setFilename(Transliterator.romanize(zalacznik.getNazwa()));
    }

    public List<EmpatiaPocztaZalacznik> getZalacznikiWiadomosci() {
        // Without a message id no query is made and the view gets an empty list.
        if (idPoczty != null) {
            return empatiaPocztaZalacznikDAO.znajdzZalacznikiDlaPoczty(idPoczty);
        }

        return Collections.emptyList();
    }

    public Resolution anuluj() {
        // Cancelling only adds a notice and returns to the list; no data is changed here.
        context.getMessages().add(new SimpleMessage("Import wiadomości został anulowany"));
        return new RedirectResolution(getClass(), "listaWiadomosci");
    }

    /**
     * Used when a request names no event, and used as the redirect target after fetching mail,
     * cancelling and importing.
     */
    @DefaultHandler
    public Resolution listaWiadomosci() {
        return new ForwardResolution("/jsp/empatia/listaWiadomosci.jsp");
    }

    public List<EmpatiaPoczta> getWyslaneWiadomosci() {
        // The sent and received lists use the same mapper query and differ only in the message
        // direction passed to it.
        return empatiaPocztaDAO.lista(null, TypWiadomosci.WYCHODZACA);
    }

    public List<EmpatiaPoczta> getOdebraneWiadomosci() {
        return empatiaPocztaDAO.lista(null, TypWiadomosci.PRZYCHODZACA);
    }

    public List<EmpatiaPoczta> getOdebranePotwierdzenia() {
        // An empty map is passed, so the query gets no filter parameters.
        return empatiaPocztaDAO.odebranePotwierdzenia(ImmutableMap.<String, Object>of());
    }

    public Integer getIdOsoby() {
        return idOsoby;
    }

    public void setIdOsoby(Integer idOsoby) {
        this.idOsoby = idOsoby;
    }

    public Long getIdPoczty() {
        return idPoczty;
    }

    public void setIdPoczty(Long idPoczty) {
        this.idPoczty = idPoczty;
    }

    public Integer getWierzycielCzyDluznik() {
        return wierzycielCzyDluznik;
    }

    public void setWierzycielCzyDluznik(Integer wierzycielCzyDluznik) {
        this.wierzycielCzyDluznik = wierzycielCzyDluznik;
    }

    public Long getIdZalacznikaEmpatia() {
        return idZalacznikaEmpatia;
    }

    public void setIdZalacznikaEmpatia(Long idZalacznikaEmpatia) {
        this.idZalacznikaEmpatia = idZalacznikaEmpatia;
    }

    public String getNazwaPliku() {
        return nazwaPliku;
    }

    public void setNazwaPliku(String nazwaPliku) {
        this.nazwaPliku = nazwaPliku;
    }

    public Long getIdZalacznika() {
        return idZalacznika;
    }

    public void setIdZalacznika(Long idZalacznika) {
        this.idZalacznika = idZalacznika;
    }

}
